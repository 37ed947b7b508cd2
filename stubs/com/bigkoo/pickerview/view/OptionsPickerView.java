// Replacement for the Android-PickerView library, written from the app's calls: the options picker as a choice dialog.
package com.bigkoo.pickerview.view;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;

import java.util.List;

/**
 * Lists the items; tapping one reports its index as options1 (options2 and options3 are 0) and
 * closes the dialog. Cancel closes it without a report.
 */
public class OptionsPickerView<T> {
    private final OptionsPickerBuilder mBuilder;
    private List<T> mItems;

    public OptionsPickerView(OptionsPickerBuilder builder) {
        mBuilder = builder;
    }

    public void setPicker(List<T> optionsItems) {
        mItems = optionsItems;
    }

    public void show() {
        ArrayAdapter<T> adapter = new ArrayAdapter<T>(mBuilder.context, android.R.layout.simple_list_item_1, mItems) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView view = (TextView) super.getView(position, convertView, parent);
                view.setTextSize(mBuilder.textSizeContent);
                view.setTextColor(mBuilder.textColorCenter);
                return view;
            }
        };
        AlertDialog dialog = new AlertDialog.Builder(mBuilder.context)
                .setAdapter(adapter, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mBuilder.optionsSelectListener.onOptionsSelect(which, 0, 0, ((AlertDialog) dialog).getListView());
                    }
                })
                .setNegativeButton("取消", null)
                .show();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(mBuilder.textColorCancel);
    }
}
