/*
 * Maps an Article to and from its ArticleRealm entity field by field, and hands the embedded image
 * to an ImageMapper. Both directions copy the same set of fields. A field added to one side must
 * be added to both methods to survive a round trip.
 */
package com.veldenix.TGVVeldenix.backend.database.realm.mapper;

import com.veldenix.TGVVeldenix.backend.database.mapper.Mapper;
import com.veldenix.TGVVeldenix.backend.database.realm.entity.ArticleRealm;
import com.veldenix.TGVVeldenix.backend.database.realm.entity.ImageRealm;
import com.veldenix.TGVVeldenix.backend.model.Article;
import com.veldenix.TGVVeldenix.backend.model.Image;

public class ArticleMapper implements Mapper<Article, ArticleRealm> {

    /**
     * Created once per ArticleMapper and reused for every article it maps.
     */
    private final Mapper<Image, ImageRealm> mapperImage;

    public ArticleMapper() {
        mapperImage = new ImageMapper();
    }

    @Override
    public Article read(ArticleRealm articleRealm) {
        if (articleRealm == null) return null;

        Article article = new Article();
        article.setId(articleRealm.getId());
        article.setType(articleRealm.getType());
        article.setBody(articleRealm.getBody());
        // A missing image stays null, because ImageMapper.read returns null for null input.
        article.setImage(mapperImage.read(articleRealm.getImage()));
        article.setCategoryId(articleRealm.getCategoryId());
        article.setCategoryName(articleRealm.getCategoryName());
        article.setCopyright(articleRealm.getCopyright());
        article.setCreationDate(articleRealm.getCreationDate());
        article.setModificationDate(articleRealm.getModificationDate());
        article.setTitle(articleRealm.getTitle());
        article.setSubtitle(articleRealm.getSubtitle());
        article.setCopyright(articleRealm.getCopyright());
        // The published and home flags are read through their boolean accessors and stored
        // unchanged.
        article.setPublished(articleRealm.isPublished());
        article.setInfoUrl(articleRealm.getInfoUrl());
        article.setHome(articleRealm.isHome());
        return article;
    }

    @Override
    public ArticleRealm write(Article article) {
        if (article == null) return null;

        ArticleRealm articleRealm = new ArticleRealm();
        articleRealm.setId(article.getId());
        articleRealm.setType(article.getType());
        articleRealm.setBody(article.getBody());
        // ImageMapper.write builds a new ImageRealm on each call, so two article entities written
        // here never share one image object.
        articleRealm.setImage(mapperImage.write(article.getImage()));
        articleRealm.setCategoryId(article.getCategoryId());
        articleRealm.setCategoryName(article.getCategoryName());
        articleRealm.setCopyright(article.getCopyright());
        articleRealm.setCreationDate(article.getCreationDate());
        articleRealm.setModificationDate(article.getModificationDate());
        articleRealm.setTitle(article.getTitle());
        articleRealm.setSubtitle(article.getSubtitle());
        articleRealm.setCopyright(article.getCopyright());
        articleRealm.setPublished(article.isPublished());
        articleRealm.setInfoUrl(article.getInfoUrl());
        articleRealm.setHome(article.isHome());
        return articleRealm;
    }

}
