package com.nortato.resourcecoach.util;

import com.nortato.resourcecoach.model.TrainersVerticalData;

/**
 * Told when the heart of a trainer in the trainers list is tapped.
 */
public interface NotifyFavouriteListener {

    /**
     * Gets the trainer whose heart was tapped, so the listener can act on it.
     */
    void notifyfavouriteClick(TrainersVerticalData trainer);
}
