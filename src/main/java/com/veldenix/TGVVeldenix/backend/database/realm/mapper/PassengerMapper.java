/*
 * Converts passengers between the app model and the Realm entity in both directions. Identity and
 * contact fields are copied one to one, and the FidInformation list is carried element by element
 * through a nested FidInformationMapper. read and write mirror each other, so a field added to one
 * must be added to the other or a round trip drops it. Each call builds a new object, and nothing
 * is kept between calls except the nested mapper.
 */
package com.veldenix.TGVVeldenix.backend.database.realm.mapper;

import com.veldenix.TGVVeldenix.backend.database.mapper.Mapper;
import com.veldenix.TGVVeldenix.backend.database.realm.entity.FidInformationRealm;
import com.veldenix.TGVVeldenix.backend.database.realm.entity.PassengerRealm;
import com.veldenix.TGVVeldenix.backend.model.FidInformation;
import com.veldenix.TGVVeldenix.backend.model.Passenger;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.List;

public class PassengerMapper implements Mapper<Passenger, PassengerRealm> {

    /**
     * One nested mapper instance is reused for every list element, in both directions and across
     * calls.
     */
    private final Mapper<FidInformation, FidInformationRealm> mapperFidInformation = new FidInformationMapper();

    @Override
    public Passenger read(PassengerRealm input) {
        // A null entity yields a null model, not an empty passenger.
        if (input == null) {
            return null;
        }

        Passenger passenger = new Passenger();

        passenger.setId(input.getId());
        passenger.setBirthDate(input.getBirthDate());
        passenger.setEmailAddress(input.getEmailAddress());
        passenger.setFirstName(input.getFirstName());
        passenger.setLastName(input.getLastName());
        passenger.setPhoneNumber(input.getPhoneNumber());

        // When the entity has no list, setFidInformations is never called, so the model keeps
        // whatever its constructor leaves there. An empty list gives an empty ArrayList, and
        // elements are converted in their original order.
        if (input.getFidInformations() != null) {
            List<FidInformation> fidInformations = new ArrayList<>();
            for (FidInformationRealm fidInformationRealm : input.getFidInformations()) {
                fidInformations.add(mapperFidInformation.read(fidInformationRealm));
            }
            passenger.setFidInformations(fidInformations);
        }

        return passenger;
    }

    @Override
    public PassengerRealm write(Passenger input) {
        if (input == null) {
            return null;
        }

        PassengerRealm passengerRealm = new PassengerRealm();

        passengerRealm.setId(input.getId());
        passengerRealm.setBirthDate(input.getBirthDate());
        passengerRealm.setEmailAddress(input.getEmailAddress());
        passengerRealm.setFirstName(input.getFirstName());
        passengerRealm.setLastName(input.getLastName());
        passengerRealm.setPhoneNumber(input.getPhoneNumber());

        if (input.getFidInformations() != null) {
            // A fresh RealmList is filled in the model's order, so two entries in give two entries
            // out.
            RealmList<FidInformationRealm> fidInformationRealmList = new RealmList<>();
            for (FidInformation fidInformation : input.getFidInformations()) {
                fidInformationRealmList.add(mapperFidInformation.write(fidInformation));
            }
            passengerRealm.setFidInformations(fidInformationRealmList);
        }

        return passengerRealm;
    }
}
