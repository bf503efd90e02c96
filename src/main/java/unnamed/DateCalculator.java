/*
 * Wraps a Calendar in the default time zone, set to the given date; addDays rolls months and years
 * over, so adding 1 to a month's last day moves to day 1 of the next.
 */
package unnamed;

import java.util.Calendar;
import java.util.Date;

/**
 * A date moved by whole days, read as java.util.Date reads it: years since 1900, months from 0,
 * the day of the month.
 */
public final class DateCalculator {

    private final Calendar calendar = Calendar.getInstance();

    public DateCalculator(Date date) {
        calendar.setTime(date);
    }

    public void addDays(int days) {
        calendar.add(Calendar.DAY_OF_MONTH, days);
    }

    public int getYear() {
        return calendar.get(Calendar.YEAR) - 1900;
    }

    public int getMonth() {
        return calendar.get(Calendar.MONTH);
    }

    public int getDay() {
        return calendar.get(Calendar.DAY_OF_MONTH);
    }
}
