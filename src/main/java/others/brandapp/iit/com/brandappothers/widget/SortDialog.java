/*
 * Shows the names in R.array.sort_names as a single-choice list, with the row at index checked
 * ticked. A pick stores its position in Constants.SORT_ID, closes the dialog and then calls back
 * with that position.
 */
package others.brandapp.iit.com.brandappothers.widget;

import android.app.Dialog;
import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import others.brandapp.iit.com.brandappothers.R;
import others.brandapp.iit.com.brandappothers.tool.Constants;
import others.brandapp.iit.com.brandappothers.view.product.SortingInterface;

/** Lists the sort orders with the current one checked; a pick becomes Constants.SORT_ID. */
public class SortDialog extends Dialog {

    public SortDialog(Context context, SortingInterface sortingInterface, int checked) {
        super(context);
        ListView listView = new ListView(context);
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        listView.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_single_choice,
                context.getResources().getStringArray(R.array.sort_names)));
        listView.setItemChecked(checked, true);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            // SORT_ID is written before the callback runs, so the callback already sees the new
            // order there.
            Constants.SORT_ID = position;
            dismiss();
            sortingInterface.sortItemOnclick(position);
        });
        setContentView(listView);
    }
}
