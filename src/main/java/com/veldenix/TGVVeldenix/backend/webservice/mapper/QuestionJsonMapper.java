/*
 * Converts an RQuestion into a Question by copying id, title, answer, order, published flag and
 * both dates field for field. Nothing is parsed or checked, and null input returns null.
 */
package com.veldenix.TGVVeldenix.backend.webservice.mapper;

import com.veldenix.TGVVeldenix.backend.model.Question;
import com.veldenix.TGVVeldenix.backend.webservice.data.common.RQuestion;

public class QuestionJsonMapper implements JsonMapper<Question, RQuestion> {

  @Override
  public Question map(RQuestion from) {
    if (from == null) {
      return null;
    }

    Question to = new Question();

    to.setId(from.id);
    to.setTitle(from.title);
    to.setAnswer(from.answer);
    to.setOrder(from.order);
    to.setPublished(from.published);
    to.setCreationDate(from.creationDate);
    to.setModificationDate(from.modificationDate);

    return to;
  }
}
