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
            // When selections already exist, the value is appended only to a selection with a
            // matching key, and only if indexOf does not already find it there, so checking twice
            // adds it once.
            if (ActionView.getSelections(view) != null && ActionView.getSelections(view).size() > 0) {
                for (int i = 0; i < ActionView.getSelections(view).size(); i++) {
                    if (((Selection) ActionView.getSelections(view).get(i)).key.equals(entry.key)) {
                        if ((((Selection) ActionView.getSelections(view).get(i)).values).indexOf(tag.value) < 0) {
                            Selection thisSelection = (Selection) ActionView.getSelections(view).get(i);
                            thisSelection.values = thisSelection.values + tag.value + ",";
                        }
                    }
                }
            } else {
                // The first selection starts with this value and its trailing comma.
                ActionView.getSelections(view).add(new Selection(this.view, entry.key, tag.value + ","));
            }
        } else {
            for (int i = 0; i < ActionView.getSelections(view).size(); i++) {
                if (((Selection) ActionView.getSelections(view).get(i)).key.equals(entry.key)) {
                    // Unchecking removes the value together with its comma, so "a,b," becomes "b,"
                    // for value "a".
                    if ((((Selection) ActionView.getSelections(view).get(i)).values).indexOf(tag.value) >= 0) {
                        Selection thisSelection = (Selection) ActionView.getSelections(view).get(i);
                        thisSelection.values = thisSelection.values.replace(tag.value + ",", "");
                    }
                }
            }
        }
    }
}
