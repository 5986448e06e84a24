/*
 * Empty class with no fields or methods; it carries no data.
 */
package com.nortato.resourcecoach.model;

public class sub_article_data {
}
