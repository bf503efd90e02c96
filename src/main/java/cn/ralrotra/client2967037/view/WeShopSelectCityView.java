/*
 * Shows one level of the region picker as a plain list built from "cityListInfo". The constructor
 * reads the level and the picks made so far, then lists this level's names. A tap in onItemClick
 * adds the tapped region to a copy of the picks. Below level 2 it loads the regions under the
 * tapped one on a background thread, and open either starts the next level or returns. choose
 * sends the picks back with result 10000 and finishes. Results from deeper levels come back
 * through SelectCityResultHandler.
 */
package cn.ralrotra.client2967037.view;

import java.util.ArrayList;
import java.util.List;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.ralrotra.client2967037.BaseActivity;
import cn.ralrotra.client2967037.R;
import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.ApiClient;
import unnamed.City;
import unnamed.CityListInfo;
import unnamed.LoadingDialog;
import unnamed.SelectCityResultHandler;

/**
 * One level of the region picker ("level" 0 provinces, 1 cities, 2 districts) listing
 * "cityListInfo". A pick opens the level below, with the picks so far as "preCity"; the last level,
 * or a region with nothing below, returns the picks with result 10000.
 */
public class WeShopSelectCityView extends LinearLayout implements AdapterView.OnItemClickListener {

    private BaseActivity activity;
    private Dialog progressDialog;
    private List<City> cities;
    private int level;
    /**
     * The regions picked on the levels above, in order; the constructor makes it non-null.
     */
    private ArrayList<City> preCity;

    public WeShopSelectCityView(BaseActivity activity) {
        super(activity);
        this.activity = activity;
        progressDialog = LoadingDialog.create(activity);
        Intent intent = activity.getIntent();
        // The opener must pass "cityListInfo"; list position i is cities.get(i).
        cities = ((CityListInfo) intent.getSerializableExtra("cityListInfo")).cities;
        level = intent.getIntExtra("level", 0);
        preCity = intent.getParcelableArrayListExtra("preCity");
        // The first level has no "preCity" extra, so it starts with an empty list.
        if (preCity == null) {
            preCity = new ArrayList<City>();
        }
        List<String> names = new ArrayList<String>();
        for (City city : cities) {
            names.add(city.name);
        }
        ListView list = new ListView(activity);
        list.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, names));
        list.setOnItemClickListener(this);
        addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        activity.addActivityResultListener(new SelectCityResultHandler(this));
    }

    public static BaseActivity getActivity(WeShopSelectCityView view) {
        return view.activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View row, int position, long id) {
        // A copy leaves preCity untouched, so a second tap on this level starts again from the
        // same picks. For example, picks [P] plus a tap on C give [P, C].
        final ArrayList<City> picked = new ArrayList<City>(preCity);
        picked.add(cities.get(position));
        // Level 2 and beyond return at once without asking the server.
        if (level >= 2) {
            choose(picked);
            return;
        }
        // The dialog is dismissed in open on success, or in the error branch below.
        progressDialog.show();
        new Thread(() -> {
            try {
                CityListInfo below = ApiClient.loadCityList(activity, cities.get(position).id);
                // The result is handled on the UI thread because open touches the dialog and
                // starts an activity.
                activity.runOnUiThread(() -> open(below, picked));
            } catch (Exception e) {
                ApiClient.error("WeShopSelectCityView", "regions", e);
                activity.runOnUiThread(() -> {
                    progressDialog.dismiss();
                    ActionLauncher.showError(activity, activity.getString(R.string.network_error), null);
                });
            }
        }).start();
    }

    /** Opens the level below, or returns the picks when there is none. */
    private void open(CityListInfo below, ArrayList<City> picked) {
        // The dialog is always dismissed first, whichever branch follows.
        progressDialog.dismiss();
        if (!below.status.success) {
            // On a failed status the picker stays on this level and shows the server's message.
            ActionLauncher.showMessage(activity, below.status.message, below.status);
        } else if (!below.hasData) {
            // A region with nothing below ends the pick early, so the result may hold fewer than
            // three regions.
            choose(picked);
        } else {
            // The next level opens as a new activity with an ActionItem of type 200005, the level
            // raised by one and the picks so far.
            Intent intent = new Intent(activity, BaseActivity.class);
            intent.putExtra("cityListInfo", below);
            intent.putExtra("level", level + 1);
            intent.putParcelableArrayListExtra("preCity", picked);
            ActionItem item = new ActionItem();
            item.type = 200005;
            intent.putExtra("ActionItem", item);
            // Its result comes back under request code 60234 to the handler registered in the
            // constructor.
            activity.startActivityForResult(intent, 60234);
        }
    }

    private void choose(ArrayList<City> picked) {
        Intent data = new Intent();
        // The picks are returned under the same "preCity" key the levels pass down to each other.
        data.putParcelableArrayListExtra("preCity", picked);
        activity.setResult(10000, data);
        activity.finish();
    }
}
