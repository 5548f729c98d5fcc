/*
 * Copies fidNumber, status and statusName from an RFidInformation into a FidInformation;
 * PassengerJsonMapper calls it and wraps the single result in a list.
 */
package com.veldenix.TGVVeldenix.backend.webservice.mapper;

import com.veldenix.TGVVeldenix.backend.model.FidInformation;
import com.veldenix.TGVVeldenix.backend.webservice.data.common.RFidInformation;

public class FidInformationJsonMapper implements JsonMapper<FidInformation, RFidInformation> {

  @Override
  public FidInformation map(RFidInformation from) {
    if (from == null) {
      return null;
    }

    FidInformation to = new FidInformation();

    to.setFidNumber(from.fidNumber);
    to.setStatus(from.status);
    to.setStatusName(from.statusName);

    return to;
  }
}
