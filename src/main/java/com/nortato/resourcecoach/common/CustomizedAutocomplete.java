package com.nortato.resourcecoach.common;

import android.content.Context;
import android.support.v7.widget.AppCompatAutoCompleteTextView;
import android.util.AttributeSet;

import java.util.HashMap;

/**
 * This class used for Autocomplete Info
 */
public class CustomizedAutocomplete extends AppCompatAutoCompleteTextView {

    public CustomizedAutocomplete(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    /**
     * The text placed in the field on selection is the item's "txt" entry; a non-HashMap item
     * throws ClassCastException.
     */
    @Override
    protected CharSequence convertSelectionToString(Object selectedItem) {
        /** Each item in the autocompetetextview suggestion list is a hashmap object */
        HashMap<String, CharSequence> hm = (HashMap<String, CharSequence>) selectedItem;
        return hm.get("txt");

    }
}
