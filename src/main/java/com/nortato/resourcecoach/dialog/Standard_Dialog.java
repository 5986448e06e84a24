/*
 * Builds an alert dialog from four strings stored in the fragment's arguments and forwards button
 * clicks to a listener. newInstance writes the strings into the arguments Bundle and sets the
 * listener field; onCreateDialog reads the strings back each time it builds the dialog.
 */
package com.nortato.resourcecoach.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;

/**
 * Message dialog with a title, a message, a positive button and, when its label is not empty, a
 * negative button; the listener gets the clicks.
 */
public class Standard_Dialog extends DialogFragment {

    public interface MyDialogListener {
        void onDialogPositiveClick(DialogFragment dialog);

        void onDialogNegativeClick(DialogFragment dialog);
    }

    /**
     * These are the keys of the arguments Bundle; newInstance writes the same four keys that
     * onCreateDialog reads.
     */
    private static final String TITLE = "title";
    private static final String MESSAGE = "message";
    private static final String NEGATIVE = "negative";
    private static final String POSITIVE = "positive";

    /**
     * Set only by newInstance; both button handlers call it.
     */
    private MyDialogListener mListener;

    public static Standard_Dialog newInstance(String title, String message, String negative, String positive, MyDialogListener listener) {
        Standard_Dialog dialog = new Standard_Dialog();
        Bundle args = new Bundle();
        args.putString(TITLE, title);
        args.putString(MESSAGE, message);
        args.putString(NEGATIVE, negative);
        args.putString(POSITIVE, positive);
        dialog.setArguments(args);
        dialog.mListener = listener;
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments();
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
                .setTitle(args.getString(TITLE))
                .setMessage(args.getString(MESSAGE))
                .setPositiveButton(args.getString(POSITIVE), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Passes the fragment itself, so one listener can serve several dialogs
                        // and tell them apart.
                        mListener.onDialogPositiveClick(Standard_Dialog.this);
                    }
                });
        // A null or empty negative label gives a one-button dialog. Example: newInstance("Error",
        // "Try again", "", "OK", l) shows only OK.
        if (!TextUtils.isEmpty(args.getString(NEGATIVE))) {
            builder.setNegativeButton(args.getString(NEGATIVE), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    mListener.onDialogNegativeClick(Standard_Dialog.this);
                }
            });
        }
        return builder.create();
    }
}
