// Stand-in for databinding-adapters' AbsSpinnerBindingAdapter (not served): shows an array as the
// spinner's entries, keeping the current adapter (and selection) when the entries are the same.
package androidx.databinding.adapters;

import android.widget.AbsSpinner;
import android.widget.ArrayAdapter;
import android.widget.SpinnerAdapter;

public class AbsSpinnerBindingAdapter {
    private AbsSpinnerBindingAdapter() {
    }

    public static <T extends CharSequence> void setEntries(AbsSpinner view, T[] entries) {
        if (entries == null) {
            view.setAdapter(null);
            return;
        }
        SpinnerAdapter oldAdapter = view.getAdapter();
        if (oldAdapter != null && oldAdapter.getCount() == entries.length) {
            boolean same = true;
            for (int i = 0; i < entries.length && same; i++) {
                same = String.valueOf(entries[i]).equals(String.valueOf(oldAdapter.getItem(i)));
            }
            if (same) {
                return;
            }
        }
        ArrayAdapter<CharSequence> adapter = new ArrayAdapter<CharSequence>(view.getContext(),
                android.R.layout.simple_spinner_item, entries);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        view.setAdapter(adapter);
    }
}
