/*
 * Copies a seat placement between the model and the Realm entity in both directions: the
 * business-space flag, coach and place numbers, position, space type and the owning passenger's
 * id.
 */
package com.veldenix.TGVVeldenix.backend.database.realm.mapper;

import com.veldenix.TGVVeldenix.backend.database.mapper.Mapper;
import com.veldenix.TGVVeldenix.backend.database.realm.entity.PlacementRealm;
import com.veldenix.TGVVeldenix.backend.model.Placement;

public class PlacementMapper implements Mapper<Placement, PlacementRealm> {
    @Override
    public Placement read(PlacementRealm input) {
        // Null in gives null out, so SegmentMapper ends up with a null entry in its placement list
        // wherever the source list holds one.
        if (input == null) {
            return null;
        }

        Placement placement = new Placement();

        placement.setBusinessSpace(input.isBusinessSpace());
        placement.setCoachNumber(input.getCoachNumber());
        // The passenger is linked only by its id, not by a nested Passenger object, so no
        // passenger mapping happens here.
        placement.setPassengerId(input.getPassengerId());
        placement.setPlaceNumber(input.getPlaceNumber());
        placement.setPosition(input.getPosition());
        placement.setSpaceType(input.getSpaceType());

        return placement;
    }

    @Override
    public PlacementRealm write(Placement input) {
        if (input == null) {
            return null;
        }

        PlacementRealm placementRealm = new PlacementRealm();

        placementRealm.setBusinessSpace(input.isBusinessSpace());
        placementRealm.setCoachNumber(input.getCoachNumber());
        placementRealm.setPassengerId(input.getPassengerId());
        placementRealm.setPlaceNumber(input.getPlaceNumber());
        placementRealm.setPosition(input.getPosition());
        placementRealm.setSpaceType(input.getSpaceType());

        return placementRealm;
    }
}
