/*
 * Maps an RAmount to an Amount, copying the currency as-is and the total through an int cast.
 */
package com.veldenix.TGVVeldenix.backend.webservice.mapper;

import com.veldenix.TGVVeldenix.backend.model.Amount;
import com.veldenix.TGVVeldenix.backend.webservice.data.common.RAmount;

public class AmountJsonMapper implements JsonMapper<Amount, RAmount> {

  @Override
  public Amount map(RAmount from) {
    if (from == null) {
      return null;
    }

    Amount to = new Amount();

    // If total is a floating type, the cast drops the fraction toward zero, so 12.75 is stored as
    // 12.
    to.setTotal((int) from.total);
    to.setCurrency(from.currency);

    return to;
  }
}
