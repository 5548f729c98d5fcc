package com.veldenix.TGVVeldenix.backend.model;

/**
 * An article image, identified by its url. Width and height may be null.
 */
public class Image implements Model {

    private String url;
    /**
     * Boxed so an absent size stays null; unboxing a null width or height into an int throws
     * NullPointerException.
     */
    private Integer width;
    private Integer height;
    private String copyright;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Integer getWidth() {
        return width;
    }

    public void setWidth(Integer width) {
        this.width = width;
    }

    public Integer getHeight() {
        return height;
    }

    public void setHeight(Integer height) {
        this.height = height;
    }

    public String getCopyright() {
        return copyright;
    }

    public void setCopyright(String copyright) {
        this.copyright = copyright;
    }
}
