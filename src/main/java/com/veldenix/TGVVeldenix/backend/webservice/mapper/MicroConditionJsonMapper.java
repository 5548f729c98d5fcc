/*
 * Copies code and label from an RMicroCondition into a MicroCondition. FareJsonMapper applies it
 * to each element of a fare's micro-condition list, and a null element gives null.
 */
package com.veldenix.TGVVeldenix.backend.webservice.mapper;

import com.veldenix.TGVVeldenix.backend.model.MicroCondition;
import com.veldenix.TGVVeldenix.backend.webservice.data.common.RMicroCondition;

public class MicroConditionJsonMapper implements JsonMapper<MicroCondition, RMicroCondition> {

  @Override
  public MicroCondition map(RMicroCondition from) {
    if (from == null) {
      return null;
    }

    MicroCondition to = new MicroCondition();

    to.setCode(from.code);
    to.setLabel(from.label);

    return to;
  }
}
