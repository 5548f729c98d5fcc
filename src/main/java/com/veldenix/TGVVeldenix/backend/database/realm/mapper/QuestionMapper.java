/*
 * Copies a question's id, title, answer, order, published flag, and creation and modification
 * dates between the model and the Realm entity. Nothing is converted or validated, and null input
 * returns null.
 */
package com.veldenix.TGVVeldenix.backend.database.realm.mapper;

import com.veldenix.TGVVeldenix.backend.database.mapper.Mapper;
import com.veldenix.TGVVeldenix.backend.database.realm.entity.QuestionRealm;
import com.veldenix.TGVVeldenix.backend.model.Question;

public class QuestionMapper implements Mapper<Question, QuestionRealm> {
    @Override
    public Question read(QuestionRealm input) {
        if (input == null) {
            return null;
        }

        Question question = new Question();

        question.setId(input.getId());
        question.setTitle(input.getTitle());
        question.setAnswer(input.getAnswer());
        // The order value is copied as is; no sorting or duplicate check happens here.
        question.setOrder(input.getOrder());
        question.setPublished(input.isPublished());
        // Both dates come from the input unchanged. Writing does not stamp the modification date
        // with the current time, so callers must set it themselves.
        question.setCreationDate(input.getCreationDate());
        question.setModificationDate(input.getModificationDate());

        return question;
    }

    @Override
    public QuestionRealm write(Question input) {
        if (input == null) {
            return null;
        }

        QuestionRealm questionRealm = new QuestionRealm();

        questionRealm.setId(input.getId());
        questionRealm.setTitle(input.getTitle());
        questionRealm.setAnswer(input.getAnswer());
        questionRealm.setOrder(input.getOrder());
        questionRealm.setPublished(input.isPublished());
        questionRealm.setCreationDate(input.getCreationDate());
        questionRealm.setModificationDate(input.getModificationDate());

        return questionRealm;
    }
}
