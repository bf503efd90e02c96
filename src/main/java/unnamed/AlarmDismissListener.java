/*
 * Closes the alarm alert screen when a dialog button is pressed by finishing the AlarmAlert
 * activity; the dialog and the button index are ignored.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2967037.AlarmAlert;

/**
 * Simply dismisses the alarm.
 */
public final class AlarmDismissListener implements DialogInterface.OnClickListener {
    
    private AlarmAlert alarmAlert;

    public AlarmDismissListener(AlarmAlert alarmAlert) {
        this.alarmAlert = alarmAlert;
    }
    
    @Override
    public void onClick(DialogInterface dialog, int which) {
        alarmAlert.finish();
    }
}
