/*
 * On refresh, reloads the request's target in the ActionView's activity with null as the second
 * argument; a request without a target does nothing.
 */
package unnamed;

import cn.ralrotra.client2967037.view.ActionView;

public final class ActionSubmitListener implements RefreshCallback {

    private ActionRequest request;
    private ActionView view;

    public ActionSubmitListener(ActionView view, ActionRequest request) {
        this.view = view;
        this.request = request;
    }

    @Override
    public final void onRefresh() {
        if (request.target != null) {
            ActionView.getActivity(view).load(request.target, null);
        }
    }
}
