/*
 * Pairs an input view with its FieldSpec so a form's values can be read back field by field.
 */
package unnamed;

import android.view.View;

/**
 * A field of a shown form: the view that holds its value and the server's spec of it.
 */
public final class FormField {

    public View view;
    public FieldSpec spec;

    public FormField(View view, FieldSpec spec) {
        this.view = view;
        this.spec = spec;
    }
}
