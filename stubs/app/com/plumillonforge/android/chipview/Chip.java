/*
 * Stand-in for the ChipView library's Chip interface (the library is not served by the
 * registries this project builds from): a chip is anything with a text to show.
 */
package com.plumillonforge.android.chipview;

public interface Chip {

    String getText();
}
