/*
 * Gson model that wraps one nested object read from the JSON key "response".
 */
package com.nortato.resourcecoach.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PrinceSelfResponse {

    @SerializedName("response")
    @Expose
    private response response;

    public response getResponse() {
        return response;
    }

    public void setResponse(response response) {
        this.response = response;
    }

}
