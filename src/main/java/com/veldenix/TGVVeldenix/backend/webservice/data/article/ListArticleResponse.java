/*
 * Reply holding a list of RArticle entries; the list stays null when the JSON omits the articles
 * key.
 */
package com.veldenix.TGVVeldenix.backend.webservice.data.article;

import com.google.gson.annotations.SerializedName;
import com.veldenix.TGVVeldenix.backend.webservice.data.BasicResponse;
import com.veldenix.TGVVeldenix.backend.webservice.data.common.RArticle;

import java.util.List;

public class ListArticleResponse extends BasicResponse {
    @SerializedName("articles")
     public List<RArticle> articles;
}
