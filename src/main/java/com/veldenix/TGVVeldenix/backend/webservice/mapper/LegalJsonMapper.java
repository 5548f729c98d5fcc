/*
 * Produces a Legal from either an RLegal or an RArticle, copying the same five fields from both:
 * id, type, body, creation date and modification date.
 */
package com.veldenix.TGVVeldenix.backend.webservice.mapper;

import com.veldenix.TGVVeldenix.backend.model.Legal;
import com.veldenix.TGVVeldenix.backend.webservice.data.common.RArticle;
import com.veldenix.TGVVeldenix.backend.webservice.data.common.RLegal;

public class LegalJsonMapper implements JsonMapper<Legal, RLegal> {

  @Override
  public Legal map(RLegal from) {
    if (from == null) {
      return null;
    }
    Legal to = new Legal();
    to.setId(from.id);
    to.setType(from.type);
    to.setBody(from.body);
    to.setCreationDate(from.creationDate);
    to.setModificationDate(from.modificationDate);
    return to;
  }

  /**
   * This overload sits outside the JsonMapper interface, so it is reachable only through a
   * LegalJsonMapper reference. Any article fields beyond these five are dropped.
   */
  public Legal map(RArticle from) {
    if (from == null) {
      return null;
    }
    Legal to = new Legal();
    to.setId(from.id);
    to.setType(from.type);
    to.setBody(from.body);
    to.setCreationDate(from.creationDate);
    to.setModificationDate(from.modificationDate);
    return to;
  }
}
