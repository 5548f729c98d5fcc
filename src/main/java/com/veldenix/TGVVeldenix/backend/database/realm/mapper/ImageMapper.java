package com.veldenix.TGVVeldenix.backend.database.realm.mapper;

import com.veldenix.TGVVeldenix.backend.database.mapper.Mapper;
import com.veldenix.TGVVeldenix.backend.database.realm.entity.ImageRealm;
import com.veldenix.TGVVeldenix.backend.model.Image;

public class ImageMapper implements Mapper<Image, ImageRealm> {

    @Override
    public Image read(ImageRealm imageRealm) {
        if (imageRealm == null) return null;

        Image image = new Image();
        image.setWidth(imageRealm.getWidth());
        image.setHeight(imageRealm.getHeight());
        image.setCopyright(imageRealm.getCopyright());
        image.setUrl(imageRealm.getUrl());
        return image;
    }

    @Override
    public ImageRealm write(Image image) {
        if (image == null) return null;

        // Builds a new entity on every call. Where and whether it is stored is decided by the
        // caller.
        ImageRealm imageRealm = new ImageRealm();
        imageRealm.setWidth(image.getWidth());
        imageRealm.setHeight(image.getHeight());
        imageRealm.setCopyright(image.getCopyright());
        imageRealm.setUrl(image.getUrl());
        return imageRealm;
    }

}
