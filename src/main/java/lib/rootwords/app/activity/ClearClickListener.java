package lib.rootwords.app.activity;

import android.view.View;
import android.widget.EditText;

/** The search page's clear icon: empties the search field. */
public final class ClearClickListener implements View.OnClickListener {
    public final EditText search;

    public ClearClickListener(EditText search) {
        this.search = search;
    }

    @Override
    public void onClick(View view) {
        search.setText("");
    }
}
