package com.veldenix.TGVVeldenix.backend.webservice.mapper;

import com.veldenix.TGVVeldenix.backend.model.Image;
import com.veldenix.TGVVeldenix.backend.webservice.data.common.RImage;

public class ImageJsonMapper implements JsonMapper<Image, RImage> {

  @Override
  public Image map(RImage from) {
    if (from == null) {
      return null;
    }

    Image to = new Image();

    to.setCopyright(from.copyright);
    to.setHeight(from.height);
    to.setWidth(from.width);
    to.setUrl(from.url);

    return to;
  }
}
