/*
 * Mutable holder implementing Model for a legal text, selected by a type string. Its body is kept
 * as an unparsed string. The id and the two dates are stored with no check on their order.
 */
package com.veldenix.TGVVeldenix.backend.model;

import java.util.Date;

/**
 * A legal text (terms, legal notices) with an HTML body.
 */
public class Legal implements Model {

    private String id;
    private String type;
    private String body;
    private Date creationDate;
    private Date modificationDate;

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setCreationDate(Date creationDate) {
        this.creationDate = creationDate;
    }

    public void setModificationDate(Date modificationDate) {
        this.modificationDate = modificationDate;
    }
}
