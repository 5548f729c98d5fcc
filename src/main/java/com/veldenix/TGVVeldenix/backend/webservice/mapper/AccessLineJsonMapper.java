/*
 * Copies name, origin and destination from an RAccessLine into a new AccessLine, and returns null
 * for null input so list mappers can call it on each element without checks.
 */
package com.veldenix.TGVVeldenix.backend.webservice.mapper;

import com.veldenix.TGVVeldenix.backend.model.AccessLine;
import com.veldenix.TGVVeldenix.backend.webservice.data.common.RAccessLine;

public class AccessLineJsonMapper implements JsonMapper<AccessLine, RAccessLine> {

  @Override
  public AccessLine map(RAccessLine from) {
    if (from == null) {
      return null;
    }

    AccessLine to = new AccessLine();

    to.setName(from.name);
    to.setDestination(from.destination);
    to.setOrigin(from.origin);

    return to;
  }
}
