/*
 * Turns an RArticle into an Article by copying its text, category, date and flag fields one to
 * one. Its optional image is converted by an ImageJsonMapper that is reused across calls.
 */
package com.veldenix.TGVVeldenix.backend.webservice.mapper;

import com.veldenix.TGVVeldenix.backend.model.Article;
import com.veldenix.TGVVeldenix.backend.model.Image;
import com.veldenix.TGVVeldenix.backend.webservice.data.common.RArticle;
import com.veldenix.TGVVeldenix.backend.webservice.data.common.RImage;

public class ArticleJsonMapper implements JsonMapper<Article, RArticle> {

  private final JsonMapper<Image, RImage> imageJsonMapper = new ImageJsonMapper();

  @Override
  public Article map(RArticle from) {
    if (from == null) {
      return null;
    }

    Article to = new Article();

    to.setId(from.id);
    to.setBody(from.body);
    to.setCategoryId(from.categoryId);
    to.setCategoryName(from.categoryName);
    to.setCopyright(from.copyright);
    to.setCreationDate(from.creationDate);
    to.setModificationDate(from.modificationDate);
    to.setHome(from.home);
    // The response field is infosURL while the model setter is setInfoUrl, so keep this pairing if
    // either side is renamed.
    to.setInfoUrl(from.infosURL);
    to.setPublished(from.published);
    to.setSubtitle(from.subtitle);
    to.setTitle(from.title);
    to.setType(from.type);

    // With no image the setter is not called, so the Article keeps whatever its constructor set.
    if (from.image != null) {
      to.setImage(imageJsonMapper.map(from.image));
    }

    return to;
  }
}
