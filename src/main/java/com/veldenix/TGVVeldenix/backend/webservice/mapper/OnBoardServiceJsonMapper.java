/*
 * Builds an OnBoardService from an ROnBoardService by copying its code and type. It returns null
 * for null input, so callers need no guard of their own.
 */
package com.veldenix.TGVVeldenix.backend.webservice.mapper;

import com.veldenix.TGVVeldenix.backend.model.OnBoardService;
import com.veldenix.TGVVeldenix.backend.webservice.data.common.ROnBoardService;

public class OnBoardServiceJsonMapper implements JsonMapper<OnBoardService, ROnBoardService> {

  @Override
  public OnBoardService map(ROnBoardService from) {
    if (from == null) {
      return null;
    }

    OnBoardService to = new OnBoardService();

    to.setCode(from.code);
    to.setType(from.type);

    return to;
  }
}
