/*
 * Empty class with no fields or methods; it carries no data.
 */
package com.nortato.resourcecoach.model.stripemodel;

public class Subscriptionupdatemodel {
}
