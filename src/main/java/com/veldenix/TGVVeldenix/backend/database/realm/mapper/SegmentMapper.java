/*
 * Converts train segments between the app model and the Realm entity. Scalar fields are copied one
 * to one, while the fare, on-board service and placement lists go element by element through
 * nested mappers. The single train perturbation and wharf information objects go through their own
 * mappers. read turns an entity into a model, and both write overloads build the entity field for
 * field in the same steps, so a new field must be added to read and to each write or it is lost on
 * one path.
 */
package com.veldenix.TGVVeldenix.backend.database.realm.mapper;

import com.veldenix.TGVVeldenix.backend.database.mapper.Mapper;
import com.veldenix.TGVVeldenix.backend.database.realm.entity.FareRealm;
import com.veldenix.TGVVeldenix.backend.database.realm.entity.OnBoardServiceRealm;
import com.veldenix.TGVVeldenix.backend.database.realm.entity.PlacementRealm;
import com.veldenix.TGVVeldenix.backend.database.realm.entity.SegmentRealm;
import com.veldenix.TGVVeldenix.backend.database.realm.entity.TrainPerturbationRealm;
import com.veldenix.TGVVeldenix.backend.database.realm.entity.WharfInformationRealm;
import com.veldenix.TGVVeldenix.backend.model.Fare;
import com.veldenix.TGVVeldenix.backend.model.OnBoardService;
import com.veldenix.TGVVeldenix.backend.model.Order;
import com.veldenix.TGVVeldenix.backend.model.Placement;
import com.veldenix.TGVVeldenix.backend.model.Segment;
import com.veldenix.TGVVeldenix.backend.model.TrainPerturbation;
import com.veldenix.TGVVeldenix.backend.model.WharfInformation;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.List;

public class SegmentMapper implements Mapper<Segment, SegmentRealm> {

    /**
     * The nested mappers are created once per SegmentMapper and reused for every element and every
     * call. TicketMapper holds one SegmentMapper, so all segments it maps share them.
     */
    private final Mapper<Fare, FareRealm> mapperFare = new FareMapper();
    private final Mapper<OnBoardService, OnBoardServiceRealm> mapperOnBoardService = new OnBoardServiceMapper();
    private final Mapper<Placement, PlacementRealm> mapperPlacement = new PlacementMapper();
    private final Mapper<TrainPerturbation, TrainPerturbationRealm> mapperTrainPerturbation = new TrainPerturbationMapper();
    private final Mapper<WharfInformation, WharfInformationRealm> mapperWharfInformation = new WharfInformationMapper();

    @Override
    public Segment read(SegmentRealm input) {
        // A null entity gives a null model, which TicketMapper then stores as a null entry in its
        // segment list.
        if (input == null) {
            return null;
        }

        Segment segment = new Segment();

        // The id is copied as given; nothing here generates or checks it, so a model without an id
        // yields an entity without one.
        segment.setId(input.getId());
        segment.setArrivalDate(input.getArrivalDate());
        segment.setArrivalStation(input.getArrivalStation());
        // The entity getter ends in ID while the model setter ends in Id; the names differ only in
        // case.
        segment.setArrivalStationId(input.getArrivalStationID());
        segment.setArrivalReferenced(input.isArrivalReferenced());
        segment.setDepartureDate(input.getDepartureDate());
        segment.setDepartureStation(input.getDepartureStation());
        segment.setDepartureStationId(input.getDepartureStationID());
        segment.setDepartureReferenced(input.isDepartureReferenced());
        segment.setArrivalCode(input.getArrivalCode());
        segment.setCarrierCode(input.getCarrierCode());
        segment.setDuration(input.getDuration());
        segment.setRank(input.getRank());
        segment.setTrainNumber(input.getTrainNumber());
        segment.setTrainType(input.getTrainType());
        segment.setTravelClass(input.getTravelClass());
        // The model names this flag cancel and the entity names it cancelled. This line and its
        // write counterparts are the only link between the two.
        segment.setCancel(input.isCancelled());
        segment.setLastUpdate(input.getLastUpdate());
        segment.setOldId(input.getOldId());

        // When the entity has no fare list, the model's fares are left untouched rather than set
        // to an empty list. An entity with three fares gives a three-element ArrayList in the same
        // order.
        if (input.getFares() != null) {
            List<Fare> fares = new ArrayList<>();
            for (FareRealm fareRealm : input.getFares()) {
                fares.add(mapperFare.read(fareRealm));
            }
            segment.setFares(fares);
        }

        segment.setFullTrainIndicator(input.getFullTrainIndicator());

        if (input.getOnBoardServices() != null) {
            List<OnBoardService> onBoardServices = new ArrayList<>();
            for (OnBoardServiceRealm onBoardServiceRealm : input.getOnBoardServices()) {
                onBoardServices.add(mapperOnBoardService.read(onBoardServiceRealm));
            }
            segment.setOnBoardServices(onBoardServices);
        }

        // PlacementMapper returns null for a null element, so null entries survive into the model
        // list.
        if (input.getPlacements() != null) {
            List<Placement> placements = new ArrayList<>();
            for (PlacementRealm placementRealm : input.getPlacements()) {
                placements.add(mapperPlacement.read(placementRealm));
            }
            segment.setPlacements(placements);
        }

        // Unlike the lists, these single objects are passed straight to their mappers without a
        // null check here. TrainPerturbationMapper returns null for null, so an absent
        // perturbation stays null in the model.
        segment.setTrainPerturbation(mapperTrainPerturbation.read(input.getTrainPerturbation()));
        segment.setWharfInformation(mapperWharfInformation.read(input.getWharfInformation()));

        return segment;
    }

    /**
     * This is the path TicketMapper uses, because it holds the segment mapper as a Mapper and so
     * can only reach the one-argument write.
     */
    @Override
    public SegmentRealm write(Segment input) {
        if (input == null) {
            return null;
        }

        SegmentRealm segmentRealm = new SegmentRealm();

        segmentRealm.setId(input.getId());
        segmentRealm.setArrivalDate(input.getArrivalDate());
        segmentRealm.setArrivalStation(input.getArrivalStation());
        segmentRealm.setArrivalStationID(input.getArrivalStationId());
        segmentRealm.setArrivalReferenced(input.isArrivalReferenced());
        segmentRealm.setDepartureDate(input.getDepartureDate());
        segmentRealm.setDepartureStation(input.getDepartureStation());
        segmentRealm.setDepartureStationID(input.getDepartureStationId());
        segmentRealm.setDepartureReferenced(input.isDepartureReferenced());
        segmentRealm.setArrivalCode(input.getArrivalCode());
        segmentRealm.setCarrierCode(input.getCarrierCode());
        segmentRealm.setDuration(input.getDuration());
        segmentRealm.setRank(input.getRank());
        segmentRealm.setTrainNumber(input.getTrainNumber());
        segmentRealm.setTrainType(input.getTrainType());
        segmentRealm.setTravelClass(input.getTravelClass());
        // isCancel on the model feeds setCancelled on the entity, the reverse of the pairing in
        // read.
        segmentRealm.setCancelled(input.isCancel());
        segmentRealm.setLastUpdate(input.getLastUpdate());
        segmentRealm.setOldId(input.getOldId());

        // A new RealmList is built per call. A model with no fare list leaves the entity's fares
        // unset, and an empty list gives an empty RealmList.
        if (input.getFares() != null) {
            RealmList<FareRealm> fares = new RealmList<>();
            for (Fare fare : input.getFares()) {
                fares.add(mapperFare.write(fare));
            }
            segmentRealm.setFares(fares);
        }

        segmentRealm.setFullTrainIndicator(input.getFullTrainIndicator());

        if (input.getOnBoardServices() != null) {
            RealmList<OnBoardServiceRealm> onBoardServiceRealms = new RealmList<>();
            for (OnBoardService onBoardService : input.getOnBoardServices()) {
                onBoardServiceRealms.add(mapperOnBoardService.write(onBoardService));
            }
            segmentRealm.setOnBoardServices(onBoardServiceRealms);
        }

        // Placements are rebuilt as new PlacementRealm objects each time, so writing the same
        // segment twice yields two separate sets of placement entities.
        if (input.getPlacements() != null) {
            RealmList<PlacementRealm> placements = new RealmList<>();
            for (Placement placement : input.getPlacements()) {
                placements.add(mapperPlacement.write(placement));
            }
            segmentRealm.setPlacements(placements);
        }

        // TrainPerturbationMapper.write also sets the perturbation entity's id from its date and
        // train number, and returns null for a null perturbation.
        segmentRealm.setTrainPerturbation(mapperTrainPerturbation.write(input.getTrainPerturbation()));
        segmentRealm.setWharfInformation(mapperWharfInformation.write(input.getWharfInformation()));

        return segmentRealm;
    }

    /**
     * Builds the entity with the same fields and steps as the one-argument write, so a change to
     * either write must be made in the other.
     */
    public SegmentRealm write(Segment input, Order order) {
        if (input == null) {
            return null;
        }

        SegmentRealm segmentRealm = new SegmentRealm();

        segmentRealm.setId(input.getId());
        segmentRealm.setArrivalDate(input.getArrivalDate());
        segmentRealm.setArrivalStation(input.getArrivalStation());
        segmentRealm.setArrivalStationID(input.getArrivalStationId());
        segmentRealm.setArrivalReferenced(input.isArrivalReferenced());
        segmentRealm.setDepartureDate(input.getDepartureDate());
        segmentRealm.setDepartureStation(input.getDepartureStation());
        segmentRealm.setDepartureStationID(input.getDepartureStationId());
        segmentRealm.setDepartureReferenced(input.isDepartureReferenced());
        segmentRealm.setArrivalCode(input.getArrivalCode());
        segmentRealm.setCarrierCode(input.getCarrierCode());
        segmentRealm.setDuration(input.getDuration());
        segmentRealm.setRank(input.getRank());
        segmentRealm.setTrainNumber(input.getTrainNumber());
        segmentRealm.setTrainType(input.getTrainType());
        segmentRealm.setTravelClass(input.getTravelClass());
        segmentRealm.setCancelled(input.isCancel());
        segmentRealm.setLastUpdate(input.getLastUpdate());
        segmentRealm.setOldId(input.getOldId());

        // List handling matches the one-argument write: a list is left unset when the model's list
        // is null, and otherwise gets a new RealmList.
        if (input.getFares() != null) {
            RealmList<FareRealm> fares = new RealmList<>();
            for (Fare fare : input.getFares()) {
                fares.add(mapperFare.write(fare));
            }
            segmentRealm.setFares(fares);
        }

        segmentRealm.setFullTrainIndicator(input.getFullTrainIndicator());

        if (input.getOnBoardServices() != null) {
            RealmList<OnBoardServiceRealm> onBoardServiceRealms = new RealmList<>();
            for (OnBoardService onBoardService : input.getOnBoardServices()) {
                onBoardServiceRealms.add(mapperOnBoardService.write(onBoardService));
            }
            segmentRealm.setOnBoardServices(onBoardServiceRealms);
        }

        if (input.getPlacements() != null) {
            RealmList<PlacementRealm> placements = new RealmList<>();
            for (Placement placement : input.getPlacements()) {
                placements.add(mapperPlacement.write(placement));
            }
            segmentRealm.setPlacements(placements);
        }

        // Single objects are handled as in the one-argument write, including the perturbation id
        // that TrainPerturbationMapper derives.
        segmentRealm.setTrainPerturbation(mapperTrainPerturbation.write(input.getTrainPerturbation()));
        segmentRealm.setWharfInformation(mapperWharfInformation.write(input.getWharfInformation()));

        return segmentRealm;
    }
}
