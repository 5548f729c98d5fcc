/*
 * Builds a Fare from an RFare. Fare code, name, condition text, exchange and refund flags and
 * flexibility level are copied, and each micro-condition is converted through one
 * MicroConditionJsonMapper reused across calls.
 */
package com.veldenix.TGVVeldenix.backend.webservice.mapper;

import com.veldenix.TGVVeldenix.backend.model.Fare;
import com.veldenix.TGVVeldenix.backend.model.MicroCondition;
import com.veldenix.TGVVeldenix.backend.webservice.data.common.RFare;
import com.veldenix.TGVVeldenix.backend.webservice.data.common.RMicroCondition;

import java.util.ArrayList;
import java.util.List;

public class FareJsonMapper implements JsonMapper<Fare, RFare> {

  private final JsonMapper<MicroCondition, RMicroCondition> microConditionJsonMapper = new MicroConditionJsonMapper();

  @Override
  public Fare map(RFare from) {
    if (from == null) {
      return null;
    }

    Fare to = new Fare();

    to.setFareCode(from.fareCode);
    to.setFareCondition(from.fareCondition);
    to.setFareName(from.fareName);
    // The response names are isExchangeable and isRefundable, while the model setters drop the
    // "is" prefix.
    to.setExchangeable(from.isExchangeable);
    to.setRefundable(from.isRefundable);
    to.setFlexibilityLevel(from.flexibilityLevel);
    // Only a non-empty list is converted; null or empty leaves micro-conditions unset. Null
    // elements stay null and keep their position.
    if (from.microConditions != null && !from.microConditions.isEmpty()) {
      List<MicroCondition> microConditions = new ArrayList<>();
      for (RMicroCondition microCondition : from.microConditions) {
        microConditions.add(microConditionJsonMapper.map(microCondition));
      }
      to.setMicroConditions(microConditions);
    }

    return to;
  }
}
