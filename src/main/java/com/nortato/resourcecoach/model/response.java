package com.nortato.resourcecoach.model;

/**
 * Gson model of the "response" object of every answer: its status, message and data.
 */
public class response {
    /**
     * Callers treat only status "1" as success. Any other value, null included, fails.
     */
    private String status;
    private String message;
    private data data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public data getData() {
        return data;
    }
}
