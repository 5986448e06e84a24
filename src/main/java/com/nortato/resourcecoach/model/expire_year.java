/*
 * Wraps one year value, stored as text, in an object with an explicit empty constructor.
 */
package com.nortato.resourcecoach.model;

public class expire_year {
    private String expire_year;

    public expire_year() {
    }

    public String getExpire_year() {
        return expire_year;
    }

    public void setExpire_year(String expire_year) {
        this.expire_year = expire_year;
    }
}
