// Stand-in for the PDF viewer library's page adapter: a plain view per page.
package com.artifex.mupdfdemo;

import android.content.Context;
import android.widget.ArrayAdapter;

public class MuPDFPageAdapter extends ArrayAdapter<String> {
    public MuPDFPageAdapter(Context context, FilePicker.FilePickerSupport filePickerSupport, MuPDFCore core) {
        super(context, android.R.layout.simple_list_item_1);
        for (int page = 1; page <= core.countPages(); page++) {
            add("Page " + page);
        }
    }
}
