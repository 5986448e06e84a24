package com.nortato.resourcecoach.util;

/**
 * Told when a locked item of a trainer's details is tapped.
 */
public interface NotifiyTrainerListner {

    /**
     * Takes no argument, so the listener cannot tell which item was tapped.
     */
    void notifytrainerdetailsClick();
}
