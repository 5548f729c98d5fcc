/*
 * Connects the manual import form to the import interactor. Each getTravel overload forwards its
 * fields with this presenter as listener. The interactor's success or error callback is then
 * passed to the view, which closes its loader and reports the result.
 */
package com.veldenix.TGVVeldenix.ui.importmytravels;

import com.veldenix.TGVVeldenix.backend.model.Order;
import com.veldenix.TGVVeldenix.ui.interactor.ImportMyTravelInteractor;
import com.veldenix.TGVVeldenix.ui.interactor.ImportMyTravelInteractorImpl;
import com.veldenix.TGVVeldenix.ui.interactor.OrderInteractor;
import com.veldenix.TGVVeldenix.ui.interactor.OrderInteractorImpl;

import java.util.Date;

/**
 * Presenter Class for {@link ImportMyTravelManualFragment}
 */

public class ImportMyTravelPresenter implements  ImportMyTravelContract.Presenter, ImportMyTravelInteractor.OnRetrievedTravelListener {

	private ImportMyTravelContract.View view;
	private ImportMyTravelInteractor interactor;
    private OrderInteractor orderInteractor;

	public ImportMyTravelPresenter(ImportMyTravelContract.View view) {
		this.view = view;
		this.interactor = new ImportMyTravelInteractorImpl();
        this.orderInteractor = new OrderInteractorImpl();
	}

	public void initialize() {
	}

	@Override
	public void onSuccessImport(Order order) {
		view.successImportTravel(order);
	}

	@Override
	public void onError(String error) {
		// A null error is passed on unchanged; the view chooses a default message.
		view.errorImportTravel(error);
	}

	@Override
	public void getTravel(String ticketReference, String lastName) {
		// E-ticket mode: reference and passenger last name.
		interactor.getTravel(ticketReference, lastName, this);
	}

	@Override
	public void getTravel(String ticketReference, String trainNumber, Date departureDate) {
		// Train mode: reference, train number and departure date.
		interactor.getTravel(ticketReference, trainNumber, departureDate, this);
	}

}
