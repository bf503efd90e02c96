/*
 * Handles the Cordova "launch" call from web pages. It copies the fields of the first argument
 * into an ActionItem and opens it with ActionLauncher on the plugin's activity.
 */
package cn.ralrotra.client2967037;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ActionItem;
import unnamed.ActionLauncher;

/**
 * The app's plugin for PhoneGap pages: "launch" opens an action of the app, given as an object
 * with the action's type, zid, actionId, sourceId, actionParam and title.
 */
public class PhoneGapZhuiPlugin extends CordovaPlugin {

    @Override
    public boolean execute(String action, JSONArray args, CallbackContext callbackContext) throws JSONException {
        // Any other action returns false, which Cordova reports to the page as an unknown action.
        if (!action.equals("launch")) {
            return false;
        }
        // getJSONObject throws JSONException when there is no first argument or it is not an
        // object. A missing field falls back to 0 or to an empty string through optInt and
        // optString.
        JSONObject json = args.getJSONObject(0);
        ActionItem item = new ActionItem();
        item.type = json.optInt("type");
        item.zid = json.optInt("zid");
        item.actionId = json.optInt("actionId");
        item.sourceId = json.optString("sourceId");
        item.actionParam = json.optString("actionParam");
        item.title = json.optString("title");
        ActionLauncher.launch(cordova.getActivity(), item, null);
        // Success is reported as soon as the launch call returns, with no result for the page.
        callbackContext.success();
        return true;
    }
}
