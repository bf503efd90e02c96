/*
 * On any dialog button press, starts the main activity with the alarm's ids and newest content as
 * extras, then finishes the alert screen.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import cn.ralrotra.client2967037.AlarmAlert;
import cn.ralrotra.client2967037.main;

/**
 * Opens the main screen with the alarm's data and closes the alert.
 * 
 */
public final class AlarmMainClickListener implements DialogInterface.OnClickListener {
    private AlarmAlert alarmAlert;
    private AlarmData alarmData;

    public AlarmMainClickListener(AlarmAlert alarmAlert, AlarmData alarmData) {
        this.alarmAlert = alarmAlert;
        this.alarmData = alarmData;
    }

    /**
     * Every button index gives the same result. FLAG_ACTIVITY_NEW_TASK makes main start in a new
     * task, and the alert is finished only after the start request is issued.
     */
    public void onClick(DialogInterface dialog, int which) {
        // Intent- check the last update Item and put it as arguments
        Intent intent;
            intent = new Intent(alarmAlert, main.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        Bundle bundle = new Bundle();
        bundle.putInt("SCID", alarmData.scid);
        bundle.putInt("SoftID", alarmData.softId);
        // NewLastID is stored as a long and the other ids as ints, so a reader must use the
        // matching Bundle getter, or it gets the default value.
        bundle.putLong("NewLastID", alarmData.newLastId);
        bundle.putString("NewContent", alarmData.newContent);
        bundle.putInt("ZhuiType", alarmData.zhuiType);
        bundle.putInt("ZhuiID", alarmData.zhuiId);
        intent.putExtras(bundle);

        alarmAlert.startActivity(intent);
        alarmAlert.finish();
    }

}
