/*
 * Holds a promo code with its start and end dates, all kept as plain strings that the constructor
 * sets and the setters can change.
 */
package com.nortato.resourcecoach.model;

public class Promocodes {
    public String startdate;
    public String enddate;
    private String promocode;

    /**
     * Arguments go in the order code, start, end; all three are strings, so swapped dates still
     * compile.
     */
    public Promocodes(String promocode,String startdate, String enddate){
        this.promocode=promocode;
        this.startdate=startdate;
        this.enddate=enddate;

    }

    public String getStartdate() {
        return startdate;
    }

    public void setStartdate(String startdate) {
        this.startdate = startdate;
    }

    public String getPromocode(){
        return promocode;
    }
    public void setPromocode(String promocode){this.promocode=promocode;}

    public String getEnddate(){
        return enddate;
    }

    public void setEnddate(String enddate){
        this.enddate=enddate;
    }

}
