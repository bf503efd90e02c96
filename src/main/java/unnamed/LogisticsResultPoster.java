/*
 * Runs on the logistics view's handler and turns a response into list rows. It gives each entry a
 * date label, passes the list to the view's adapter, and fills in the elapsed-time text from the
 * last entry. The view's last year, month and day fields carry the previous entry's date through
 * the loop. A response whose status is not successful posts LogisticsRetryPoster instead.
 */
package unnamed;

import cn.ralrotra.client2967037.view.WeShopLogisticView;

import java.text.ParseException;
import java.util.Date;

final class LogisticsResultPoster
  implements Runnable
{
  final LogisticsLoadTask task;
  final LogisticsResponse response;

  LogisticsResultPoster(LogisticsLoadTask paramLogisticsLoadTask, LogisticsResponse paramLogisticsResponse)
  {
    this.task = paramLogisticsLoadTask;
    this.response = paramLogisticsResponse;
  }

  @Override
  public final void run()
  {
    if (this.response.status.success)
    {
      for (int i = 0; i < this.response.data.items.size(); i++)
      {
        try
        {
          LogisticsEntry localLogisticsEntry = (LogisticsEntry)this.response.data.items.get(i);
          // An entry whose time fails to parse is skipped by the catch below and keeps whatever
          // dateLabel it already had.
          Date entryDate = WeShopLogisticView.getDateFormat(this.task.outer.view).parse(localLogisticsEntry.time);
          // The first entry sets the remembered date and always gets the month-day label. The
          // today and next-day checks below run only for later entries.
          if (i == 0)
          {
            WeShopLogisticView.setLastYear(this.task.outer.view, entryDate.getYear());
            WeShopLogisticView.setLastMonth(this.task.outer.view, entryDate.getMonth());
            WeShopLogisticView.setLastDay(this.task.outer.view, entryDate.getDate());
            // The label is the text between the first '-' and the first space, so "YYYY-MM-DD
            // hh:mm:ss" gives "MM-DD".
            localLogisticsEntry.dateLabel = localLogisticsEntry.time.substring(localLogisticsEntry.time.indexOf("-") + 1, localLogisticsEntry.time.indexOf(" "));
          }
          else
          {
            // Only the first entry of each day shows a date label
            if ((WeShopLogisticView.getLastYear(this.task.outer.view) == entryDate.getYear()) && (WeShopLogisticView.getLastMonth(this.task.outer.view) == entryDate.getMonth()) && (WeShopLogisticView.getLastDay(this.task.outer.view) == entryDate.getDate()))
            {
              // An empty label makes the adapter hide the date view for this row.
              localLogisticsEntry.dateLabel = "";
            }
            else
            {
              WeShopLogisticView.setLastYear(this.task.outer.view, entryDate.getYear());
              WeShopLogisticView.setLastMonth(this.task.outer.view, entryDate.getMonth());
              WeShopLogisticView.setLastDay(this.task.outer.view, entryDate.getDate());
              localLogisticsEntry.dateLabel = localLogisticsEntry.time.substring(localLogisticsEntry.time.indexOf("-") + 1, localLogisticsEntry.time.indexOf(" "));
            }
            // Only entries that start a new day are compared with the current date.
            if (!localLogisticsEntry.dateLabel.equals(""))
            {
              Date today = new Date();
              // An entry dated today gets a string resource in place of its month-day label.
              if ((entryDate.getYear() == today.getYear()) && (entryDate.getMonth() == today.getMonth()) && (entryDate.getDate() == today.getDate()))
                localLogisticsEntry.dateLabel = WeShopLogisticView.getActivity(this.task.outer.view).getString(2131165607);
              // The entry date is moved forward one day with addDays(1) and compared with today. A
              // match swaps in a second string resource.
              DateCalculator localDateCalculator = new DateCalculator(entryDate);
              localDateCalculator.addDays(1);
              if ((localDateCalculator.getYear() == today.getYear()) && (localDateCalculator.getMonth() == today.getMonth()) && (localDateCalculator.getDay() == today.getDate()))
                localLogisticsEntry.dateLabel = WeShopLogisticView.getActivity(this.task.outer.view).getString(2131165608);
            }
          }
        }
        catch (ParseException localParseException)
        {
          localParseException.printStackTrace();
        }
      }
      // The adapter takes the response's own list, including the labels just set, and then
      // redraws.
      WeShopLogisticView.getLogisticsAdapter(this.task.outer.view).setItems(this.response.data.items);
      WeShopLogisticView.getLogisticsAdapter(this.task.outer.view).notifyDataSetChanged();
      try
      {
        if (this.response.data.items.size() > 0)
        {
          // The remembered date is reset to now. The first entry of the next response overwrites
          // it again.
          Date now = new Date();
          WeShopLogisticView.setLastYear(this.task.outer.view, now.getYear());
          WeShopLogisticView.setLastMonth(this.task.outer.view, now.getMonth());
          WeShopLogisticView.setLastDay(this.task.outer.view, now.getDate());
          // The last entry is treated as the oldest one for the elapsed-time text.
          Date oldestDate = WeShopLogisticView.getDateFormat(this.task.outer.view).parse(((LogisticsEntry)this.response.data.items.get(this.response.data.items.size() - 1)).time);
          // Elapsed time since the oldest entry, in whole days and remaining hours
          long days = (now.getTime() - oldestDate.getTime()) / 1000L / 24L / 60L / 60L;
          // The day part is taken off the total, so 50 elapsed hours gives 2 days and 2 hours.
          long hours = (now.getTime() - oldestDate.getTime()) / 1000L / 60L / 60L - days * 24L;
          // In the template string, '#' is replaced by the days and '*' by the hours.
          WeShopLogisticView.getElapsedTimeView(this.task.outer.view).setText(WeShopLogisticView.getActivity(this.task.outer.view).getString(2131165606).replace("#", String.valueOf(days)).replace("*", String.valueOf(hours)));
        }
      }
      catch (ParseException localParseException)
      {
        localParseException.printStackTrace();
      }
    }
    else
    {
      // The failure is posted again to the same handler, and LogisticsRetryPoster shows the status
      // message.
      WeShopLogisticView.getHandler(this.task.outer.view).post(new LogisticsRetryPoster(this));
    }
  }
}
