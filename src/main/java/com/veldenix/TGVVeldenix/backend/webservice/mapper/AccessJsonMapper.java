/*
 * Converts an RAccess into an Access model. Its scalar fields are copied directly, and each nested
 * line goes through an AccessLineJsonMapper that is created once per mapper and reused.
 */
package com.veldenix.TGVVeldenix.backend.webservice.mapper;

import com.veldenix.TGVVeldenix.backend.model.Access;
import com.veldenix.TGVVeldenix.backend.model.AccessLine;
import com.veldenix.TGVVeldenix.backend.webservice.data.common.RAccess;
import com.veldenix.TGVVeldenix.backend.webservice.data.common.RAccessLine;

import java.util.ArrayList;
import java.util.List;

public class AccessJsonMapper implements JsonMapper<Access, RAccess> {

  private final JsonMapper<AccessLine, RAccessLine> accessLineJsonMapper = new AccessLineJsonMapper();

  @Override
  public Access map(RAccess from) {
    if (from == null) {
      return null;
    }

    Access to = new Access();

    to.setCategory(from.category);
    to.setInformations(from.informations);
    to.setName(from.name);
    to.setPhoneNumber(from.phoneNumber);
    to.setProvider(from.provider);

    // A null or empty lines list leaves the model's lines unset. A null element becomes a null
    // entry in the result, because the line mapper returns null for it.
    if (from.lines != null && !from.lines.isEmpty()) {
      List<AccessLine> lines = new ArrayList<>();
      for (RAccessLine accessLine : from.lines) {
        lines.add(accessLineJsonMapper.map(accessLine));
      }
      to.setLines(lines);
    }

    return to;
  }
}
