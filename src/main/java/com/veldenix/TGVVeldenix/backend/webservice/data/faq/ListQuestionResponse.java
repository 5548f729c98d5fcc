/*
 * Response carrying a list of questions, read by Gson from the questions key, in addition to the
 * fields BasicResponse provides.
 */
package com.veldenix.TGVVeldenix.backend.webservice.data.faq;

import com.google.gson.annotations.SerializedName;
import com.veldenix.TGVVeldenix.backend.webservice.data.BasicResponse;
import com.veldenix.TGVVeldenix.backend.webservice.data.common.RQuestion;

import java.util.List;

public class ListQuestionResponse extends BasicResponse {
    @SerializedName("questions")
    public List<RQuestion> questions;
}
