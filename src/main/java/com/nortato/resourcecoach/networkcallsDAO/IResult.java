/*
 * Reports a request's outcome, a JSON body on success or a VolleyError on failure, each tagged
 * with the caller's requestType.
 */
package com.nortato.resourcecoach.networkcallsDAO;

import com.android.volley.VolleyError;

import org.json.JSONObject;

public interface IResult {

    abstract void notifySuccess(String requestType, JSONObject response);

    abstract void notifyError(String requestType, VolleyError error);
}
