/*
 * Mutable FAQ holder implementing Model. Its optional fields use boxed types, so an unset order or
 * published flag stays null instead of reading 0 or false.
 */
package com.veldenix.TGVVeldenix.backend.model;

import java.util.Date;

/**
 * A FAQ entry. An unset published flag reads as false.
 */
public class Question implements Model {

    private String id;
    private String title;
    private String answer;
    /**
     * Integer, not int: getOrder may return null, and unboxing that null throws
     * NullPointerException.
     */
    private Integer order;
    private Boolean published;
    private Date creationDate;
    private Date modificationDate;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public Integer getOrder() {
        return order;
    }

    public void setOrder(Integer order) {
        this.order = order;
    }

    /**
     * Null and false read the same, so a caller cannot tell an unset flag from an unpublished one:
     * null gives false and Boolean.TRUE gives true.
     */
    public boolean isPublished() {
        return published != null && published;
    }

    public void setPublished(Boolean published) {
        this.published = published;
    }

    public Date getCreationDate() {
        return creationDate;
    }

    public void setCreationDate(Date creationDate) {
        this.creationDate = creationDate;
    }

    public Date getModificationDate() {
        return modificationDate;
    }

    public void setModificationDate(Date modificationDate) {
        this.modificationDate = modificationDate;
    }
}
