/*
 * Copies the ActionView's current form input into a Bundle under each field's spec name. Text
 * fields store their text and spinners their selected position, while other view kinds are
 * skipped.
 */
package unnamed;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.Spinner;

import cn.ralrotra.client2967037.view.ActionView;

public final class ActionSaveStateCallback implements SaveStateCallback {

    private ActionView view;

    public ActionSaveStateCallback(ActionView view) {
        this.view = view;
    }

    @Override
    public final void saveState(Bundle outState) {
        for (FormField field : ActionView.getFormFields(view)) {
            if (field.view instanceof EditText) {
                outState.putString(field.spec.name, ((EditText) field.view).getText().toString());
            } else if (field.view instanceof Spinner) {
                // A spinner with nothing selected reports AdapterView.INVALID_POSITION, which is
                // -1.
                int loc = ((Spinner) field.view).getSelectedItemPosition();
                outState.putInt(field.spec.name, loc);
            }
        }
    }
}
