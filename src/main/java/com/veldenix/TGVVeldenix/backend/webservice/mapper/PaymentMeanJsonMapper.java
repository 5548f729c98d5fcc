/*
 * Builds a PaymentMean from an RPaymentMean by copying its card brand, card number and type fields
 * unchanged; a null RPaymentMean gives null instead of an empty PaymentMean.
 */
package com.veldenix.TGVVeldenix.backend.webservice.mapper;

import com.veldenix.TGVVeldenix.backend.model.PaymentMean;
import com.veldenix.TGVVeldenix.backend.webservice.data.common.RPaymentMean;

public class PaymentMeanJsonMapper implements JsonMapper<PaymentMean, RPaymentMean> {

  @Override
  public PaymentMean map(RPaymentMean from) {
    if (from == null) {
      return null;
    }

    PaymentMean to = new PaymentMean();

    to.setCardBrand(from.cardBrand);
    to.setObfuscatedCardNumber(from.obfuscatedCardNumber);
    to.setType(from.type);

    return to;
  }
}
