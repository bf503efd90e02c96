/*
 * Runs one background thread that loops for the life of the service. Each pass checks for a notice
 * when notices are on and the hour falls in the chosen window, then sleeps for the chosen
 * interval. A new notice advances the stored last id, may vibrate, and opens AlarmAlert. Stopping
 * the service interrupts the sleep, which ends the loop.
 */
package cn.ralrotra.client2967037;

import java.util.Calendar;

import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.IBinder;
import android.os.Vibrator;

import unnamed.AlarmData;
import unnamed.ApiClient;

/**
 * Background notices: while they are on, asks the server for a new notice every interval within
 * the chosen hours, and shows one through AlarmAlert, vibrating if chosen.
 */
public class CheckNewService extends Service implements Runnable {

    private Thread thread;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Only the first start makes the thread; later start commands reuse it.
        if (thread == null) {
            thread = new Thread(this);
            thread.start();
        }
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        if (thread != null) {
            thread.interrupt();
        }
        super.onDestroy();
    }

    @Override
    public void run() {
        SharedPreferences prefs = getSharedPreferences("cn.ralrotra.client2967037_preferences", MODE_PRIVATE);
        try {
            while (true) {
                // The preferences are read again on each pass, so a change takes effect from the
                // next wake-up; hours are stored as strings, such as "8" and "22".
                if (prefs.getBoolean("bgnotification", true) && inHours(Calendar.getInstance().get(Calendar.HOUR_OF_DAY),
                        Integer.parseInt(prefs.getString("starttime", "8")), Integer.parseInt(prefs.getString("endtime", "22")))) {
                    check(prefs);
                }
                // The interval is in minutes: the default "15" sleeps 15 × 60000 = 900000 ms.
                Thread.sleep(Long.parseLong(prefs.getString("interval", "15")) * 60000);
            }
        } catch (InterruptedException e) {
            // stopped
        }
    }

    private void check(SharedPreferences prefs) {
        try {
            long lastId = prefs.getLong("NewLastID", 0);
            AlarmData data = ApiClient.checkNew(this, lastId);
            // Only an id above the stored one counts as new, so a notice already shown is never
            // shown again; NewLastID starts at 0.
            if (data.status.success && data.newLastId > lastId) {
                prefs.edit().putLong("NewLastID", data.newLastId).commit();
                if (prefs.getBoolean("vibrate", true)) {
                    ((Vibrator) getSystemService(VIBRATOR_SERVICE)).vibrate(500);
                }
                // A Service has no task of its own, so starting an activity from it needs
                // FLAG_ACTIVITY_NEW_TASK.
                startActivity(new Intent(this, AlarmAlert.class).putExtra("AlarmData", data).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
        } catch (Exception e) {
            // Any failure in a check is logged, and the loop goes on to its next sleep.
            ApiClient.log("notice check: " + e);
        }
    }

    /** Whether the hour is from start until end; an end before the start runs past midnight. */
    static boolean inHours(int hour, int start, int end) {
        // For example, with start 22 and end 6, hours 23 and 5 are in and hour 12 is out. When
        // start and end are equal, every hour is in.
        return start < end ? hour >= start && hour < end : hour >= start || hour < end;
    }
}
