/*
 * Holds one shared constant naming a directory used for uploads.
 */
package com.nortato.resourcecoach.imageload;

public class Config {

    public static final String IMAGE_DIRECTORY_NAME = "UploadToRemoteServer";
}
