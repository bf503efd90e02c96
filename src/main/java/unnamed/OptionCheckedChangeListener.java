package unnamed;

import android.widget.CompoundButton;

import cn.ralrotra.client2967037.view.ActionView;

/**
 * Checked values are kept per key as one comma-terminated string, for example "a,b,".
 */
public final class OptionCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

    private ActionView view;
    private OptionEntry entry;

    public OptionCheckedChangeListener(ActionView view, OptionEntry entry) {
        this.view = view;
        this.entry = entry;
    }

    @Override
    public final void onCheckedChanged(CompoundButton v, boolean isChecked) {
        OptionTag tag = (OptionTag) v.getTag();
        if (isChecked) {
            // The value is appended to the selection with a matching key unless that already holds
            // it as a whole value, so checking twice adds it once.
            boolean keyFound = false;
            for (int i = 0; i < ActionView.getSelections(view).size(); i++) {
                if (((Selection) ActionView.getSelections(view).get(i)).key.equals(entry.key)) {
                    keyFound = true;
                    if (("," + ((Selection) ActionView.getSelections(view).get(i)).values).indexOf("," + tag.value + ",") < 0) {
                        Selection thisSelection = (Selection) ActionView.getSelections(view).get(i);
                        thisSelection.values = thisSelection.values + tag.value + ",";
                    }
                }
            }
            if (!keyFound) {
                // The first selection of a key starts with this value and its trailing comma.
                ActionView.getSelections(view).add(new Selection(this.view, entry.key, tag.value + ","));
            }
        } else {
            for (int i = 0; i < ActionView.getSelections(view).size(); i++) {
                if (((Selection) ActionView.getSelections(view).get(i)).key.equals(entry.key)) {
                    // Unchecking removes the value together with its comma, so "a,b," becomes "b,"
                    // for value "a", and "11,1," becomes "11," for value "1".
                    if (("," + ((Selection) ActionView.getSelections(view).get(i)).values).indexOf("," + tag.value + ",") >= 0) {
                        Selection thisSelection = (Selection) ActionView.getSelections(view).get(i);
                        thisSelection.values = ("," + thisSelection.values).replace("," + tag.value + ",", ",").substring(1);
                    }
                }
            }
        }
    }
}
