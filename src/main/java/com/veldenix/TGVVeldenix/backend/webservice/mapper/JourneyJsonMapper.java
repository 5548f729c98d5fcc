/*
 * Converts an RJourney into a Journey. Endpoints, dates, duration and journey type are copied,
 * after-sale operations are resolved through AfterSaleOperation.find by their value, and segments
 * are handed to a SegmentJsonMapper created once per instance. OrderJsonMapper uses this mapper
 * for each journey of an order.
 */
package com.veldenix.TGVVeldenix.backend.webservice.mapper;

import com.veldenix.TGVVeldenix.backend.model.AfterSaleOperation;
import com.veldenix.TGVVeldenix.backend.model.Journey;
import com.veldenix.TGVVeldenix.backend.model.Segment;
import com.veldenix.TGVVeldenix.backend.webservice.data.common.RAfterSaleOperation;
import com.veldenix.TGVVeldenix.backend.webservice.data.common.RJourney;
import com.veldenix.TGVVeldenix.backend.webservice.data.common.RSegment;

import java.util.ArrayList;
import java.util.List;

public class JourneyJsonMapper implements JsonMapper<Journey, RJourney> {

  private final JsonMapper<Segment, RSegment> segmentJsonMapper = new SegmentJsonMapper();

  @Override
  public Journey map(RJourney from) {
    if (from == null) {
      return null;
    }

    Journey to = new Journey();

    to.setArrivalDate(from.arrivalDate);
    to.setDepartureDate(from.departureDate);
    to.setDestination(from.destination);
    to.setDuration(from.duration);
    to.setJourneyType(from.journeyType);
    to.setOrigin(from.origin);

    // Each element must be non-null, because its value field is read directly; whatever find
    // returns for that value is added as is, in the same order.
    if (from.afterSaleOperations != null && !from.afterSaleOperations.isEmpty()) {
      List<AfterSaleOperation> afterSaleOperations = new ArrayList<>();

      for (RAfterSaleOperation afterSaleOperation : from.afterSaleOperations) {
        afterSaleOperations.add(AfterSaleOperation.find(afterSaleOperation.value));
      }

      to.setAfterSaleOperations(afterSaleOperations);
    }

    // A null or empty segment list leaves segments unset; otherwise the result maps the input one
    // for one and keeps its order.
    if (from.segments != null && !from.segments.isEmpty()) {
      List<Segment> segments = new ArrayList<>();

      for (RSegment segment : from.segments) {
        segments.add(segmentJsonMapper.map(segment));
      }

      to.setSegments(segments);
    }

    return to;
  }
}
