/*
 * Links a train number at a station code to a wharf and a wharf color, and carries a string id
 * built from the station code and train number by generateId.
 */
package com.veldenix.TGVVeldenix.backend.model;

public class WharfInformation implements Model {

    private String id;
    private String stationCode;
    private String wharf;
    private String trainNumber;
    private String wharfColor;

    /**
     * Leaves every field null, including id, so callers using this constructor must set the id
     * themselves, for example with generateId.
     */
    public WharfInformation() {

    }

    public WharfInformation(String stationCode, String trainNumber, String wharf, String wharfColor) {
        // The id is derived only at construction; for station code "ABC" and train "6201" it
        // becomes "ABC_6201".
        this.id = generateId(stationCode, trainNumber);
        this.stationCode = stationCode;
        this.trainNumber = trainNumber;
        this.wharf = wharf;
        this.wharfColor = wharfColor;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getStationCode() {
        return stationCode;
    }

    /**
     * Setting stationCode or trainNumber does not rebuild id, so after such a change id still
     * reflects the old values.
     */
    public void setStationCode(String stationCode) {
        this.stationCode = stationCode;
    }

    public String getTrainNumber() {
        return trainNumber;
    }

    public void setTrainNumber(String trainNumber) {
        this.trainNumber = trainNumber;
    }

    public String getWharf() {
        return wharf;
    }

    public void setWharf(String wharf) {
        this.wharf = wharf;
    }

    public String getWharfColor() {
        return wharfColor;
    }

    public void setWharfColor(String wharfColor) {
        this.wharfColor = wharfColor;
    }

    /**
     * Plain concatenation around an underscore, so a null argument becomes the text "null", e.g.
     * (null, "6201") gives "null_6201".
     */
    public static String generateId(String stationCode, String trainNumber) {
        return stationCode + "_" + trainNumber;
    }
}
