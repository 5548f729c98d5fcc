/*
 * Converts one decoded RSegment web-service record into a Segment model object. Scalar fields are
 * copied directly. Each nested record (fares, on-board services, placements, train perturbation,
 * wharf information) goes to a child mapper held in a final field. The child mappers are built
 * once in the constructor and reused on every call, so one instance can map any number of segments
 * in turn. A null input yields null rather than an empty Segment.
 */
package com.veldenix.TGVVeldenix.backend.webservice.mapper;

import com.veldenix.TGVVeldenix.backend.model.Fare;
import com.veldenix.TGVVeldenix.backend.model.OnBoardService;
import com.veldenix.TGVVeldenix.backend.model.Placement;
import com.veldenix.TGVVeldenix.backend.model.Segment;
import com.veldenix.TGVVeldenix.backend.model.TrainPerturbation;
import com.veldenix.TGVVeldenix.backend.model.WharfInformation;
import com.veldenix.TGVVeldenix.backend.webservice.data.common.RFare;
import com.veldenix.TGVVeldenix.backend.webservice.data.common.ROnBoardService;
import com.veldenix.TGVVeldenix.backend.webservice.data.common.RPlacement;
import com.veldenix.TGVVeldenix.backend.webservice.data.common.RSegment;
import com.veldenix.TGVVeldenix.backend.webservice.data.common.RTrainPerturbation;
import com.veldenix.TGVVeldenix.backend.webservice.data.common.RWharfInformation;

import java.util.ArrayList;
import java.util.List;

public class SegmentJsonMapper implements JsonMapper<Segment, RSegment> {

    /**
     * Child mappers are created in the constructor rather than passed in, so swapping one means
     * editing the constructor; each field is assigned exactly once there.
     */
    private final JsonMapper<Fare, RFare> fareJsonMapper;
    private final JsonMapper<OnBoardService, ROnBoardService> onBoardServiceJsonMapper;
    private final JsonMapper<Placement, RPlacement> placementJsonMapper;
    private final JsonMapper<TrainPerturbation, RTrainPerturbation> trainPerturbationJsonMapper;
    private final JsonMapper<WharfInformation, RWharfInformation> wharfInformationJsonMapper;

    public SegmentJsonMapper() {
        fareJsonMapper = new FareJsonMapper();
        onBoardServiceJsonMapper = new OnBoardServiceJsonMapper();
        placementJsonMapper = new PlacementJsonMapper();
        trainPerturbationJsonMapper = new TrainPerturbationJsonMapper();
        wharfInformationJsonMapper = new WharfInformationJsonMapper();
    }

    @Override
    public Segment map(RSegment raw) {
        if (raw == null) {
            return null;
        }
        Segment segment = new Segment();

        segment.setArrivalDate(raw.arrivalDate);
        segment.setArrivalStation(raw.arrivalStation);
        segment.setArrivalStationId(raw.arrivalStationId);
        // The flag is false both when the station-reference record is absent and when it is
        // present with isReferenced false, so the model cannot tell a missing reference from an
        // explicit "not referenced".
        segment.setArrivalReferenced(raw.arrivalStationReference != null && raw.arrivalStationReference.isReferenced);
        segment.setCarrierCode(raw.carrierCode);
        segment.setDepartureDate(raw.departureDate);
        segment.setDepartureStation(raw.departureStation);
        segment.setDepartureStationId(raw.departureStationId);
        // Departure side of the same rule: no reference record means false.
        segment.setDepartureReferenced(raw.departureStationReference != null && raw.departureStationReference.isReferenced);
        segment.setDuration(raw.duration);

        // A null or empty list leaves setFares uncalled, so the Segment keeps whatever fares value
        // it was constructed with. A non-empty list maps one to one in source order: three RFare
        // records become a three-element list. Each element, null or not, is handed to the child
        // mapper as it is.
        if (raw.fares != null && !raw.fares.isEmpty()) {
            List<Fare> fares = new ArrayList<>();
            for (RFare r : raw.fares) {
                fares.add(fareJsonMapper.map(r));
            }
            segment.setFares(fares);
        }

        // Only the text of the full-train indicator record is kept; the rest of that record is not
        // carried over.
        if (raw.fullTrainIndicator != null) {
            segment.setFullTrainIndicator(raw.fullTrainIndicator.text);
        }

        segment.setId(raw.id);

        // Same rule as fares: a null or empty list skips the setter, otherwise entries map in
        // order.
        if (raw.onBoardServices != null && !raw.onBoardServices.isEmpty()) {
            List<OnBoardService> onBoardServices = new ArrayList<>();
            for (ROnBoardService r : raw.onBoardServices) {
                onBoardServices.add(onBoardServiceJsonMapper.map(r));
            }
            segment.setOnBoardServices(onBoardServices);
        }

        // Placements follow the fares rule: absent or empty leaves the model untouched.
        if (raw.placements != null && !raw.placements.isEmpty()) {
            List<Placement> placements = new ArrayList<>();
            for (RPlacement r : raw.placements) {
                placements.add(placementJsonMapper.map(r));
            }
            segment.setPlacements(placements);
        }

        segment.setRank(raw.rank);
        segment.setTrainNumber(raw.trainNumber);
        segment.setTrainType(raw.trainType);

        // Single nested records are mapped only when present, so these child mappers are never
        // called with null from here.
        if (raw.trainPerturbation != null) {
            segment.setTrainPerturbation(trainPerturbationJsonMapper.map(raw.trainPerturbation));
        }

        if (raw.wharfInformation != null) {
            segment.setWharfInformation(wharfInformationJsonMapper.map(raw.wharfInformation));
        }

        segment.setCancel(raw.isCancel);
        segment.setTravelClass(raw.travelClass);

        return segment;
    }

}
