package com.nortato.resourcecoach.model;

/**
 * Gson model of the bookmark folders answer (its response) and of one folder in it.
 */
public class bookmark_data {
    /**
     * One class parses both the whole answer and each folder. The fields a use does not need stay
     * null.
     */
    private response response;
    private String folder_id;
    private String folder_name;

    public response getResponse() {
        return response;
    }

    public String getFolder_id() {
        return folder_id;
    }

    public String getFolder_name() {
        return folder_name;
    }
}
