/*
 * Empty class with no fields or methods; it holds nothing yet.
 */
package com.nortato.resourcecoach.model.Like_Dislike;

public class LikeResponse {
}
