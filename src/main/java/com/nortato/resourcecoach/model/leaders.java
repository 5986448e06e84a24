/*
 * Groups two list arrays, top_lists and other_lists, with a response object. Each accessor only
 * reads or writes its own field, and all three fields start as null.
 */
package com.nortato.resourcecoach.model;

public class leaders {
    private top_lists[] top_lists;
    private other_lists[] other_lists;
    private response response;

    public top_lists[] getTop_lists() {
        return top_lists;
    }

    public void setTop_lists(top_lists[] top_lists) {
        this.top_lists = top_lists;
    }

    public other_lists[] getOther_lists() {
        return other_lists;
    }

    public void setOther_lists(other_lists[] other_lists) {
        this.other_lists = other_lists;
    }

    public response getResponse() {
        return response;
    }

    public void setResponse(response response) {
        this.response = response;
    }
}
