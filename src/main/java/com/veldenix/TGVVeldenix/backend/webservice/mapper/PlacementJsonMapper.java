/*
 * Copies placement data from an RPlacement into a new Placement unchanged: business space, coach
 * number, place number, position, space type and passengerId. Null input returns null.
 */
package com.veldenix.TGVVeldenix.backend.webservice.mapper;

import com.veldenix.TGVVeldenix.backend.model.Placement;
import com.veldenix.TGVVeldenix.backend.webservice.data.common.RPlacement;

public class PlacementJsonMapper implements JsonMapper<Placement, RPlacement> {

  @Override
  public Placement map(RPlacement from) {
    if (from == null) {
      return null;
    }

    Placement to = new Placement();

    to.setBusinessSpace(from.businessSpace);
    to.setCoachNumber(from.coachNumber);
    to.setPassengerId(from.passengerId);
    to.setPlaceNumber(from.placeNumber);
    to.setPosition(from.position);
    to.setSpaceType(from.spaceType);

    return to;
  }
}
