/*
 * Holds seven text fields of a certificate record, readable only through getters. Nothing in the
 * class sets them, so they stay null until a reflective mapper such as Gson fills them.
 */
package com.nortato.resourcecoach.model;

/**
 * Gson model of one completed mini certificate.
 */
public class Certificate {
    private String name;
    private String assessment;
    private String score;
    private String email;
    private String created_on;
    private String telcode;
    private String mobile;

    public String getName() {
        return name;
    }

    public String getAssessment() {
        return assessment;
    }

    public String getScore() {
        return score;
    }

    public String getEmail() {
        return email;
    }

    public String getCreated_on() {
        return created_on;
    }

    public String getTelcode() {
        return telcode;
    }

    public String getMobile() {
        return mobile;
    }
}
