/*
 * Chip model for the chipview library. It pairs a display name, returned as the chip text, with an
 * integer type that defaults to 0 when omitted.
 */
package com.nortato.resourcecoach.common;

import com.plumillonforge.android.chipview.Chip;

/**
 * This class used for Tag option.
 */
public class Tag implements Chip {

    private String mName;
    private int mType = 0;

    public Tag(String name) {
        mName = name;
    }

    public Tag(String name, int type) {
        this(name);
        mType = type;
    }

    @Override
    public String getText() {
        return mName;
    }

    public int getType() {
        return mType;
    }
}
