/*
 * Copies the status, status name and fid number between FidInformation and FidInformationRealm,
 * and returns null for null input. There are no nested objects, so each call is a flat copy of
 * three fields.
 */
package com.veldenix.TGVVeldenix.backend.database.realm.mapper;

import com.veldenix.TGVVeldenix.backend.database.mapper.Mapper;
import com.veldenix.TGVVeldenix.backend.database.realm.entity.FidInformationRealm;
import com.veldenix.TGVVeldenix.backend.model.FidInformation;

public class FidInformationMapper implements Mapper<FidInformation, FidInformationRealm> {

    @Override
    public FidInformation read(FidInformationRealm fidInformationRealm) {
        if (fidInformationRealm == null) return null;

        FidInformation fidInformation = new FidInformation();
        fidInformation.setStatus(fidInformationRealm.getStatus());
        fidInformation.setStatusName(fidInformationRealm.getStatusName());
        fidInformation.setFidNumber(fidInformationRealm.getFidNumber());
        return fidInformation;
    }

    @Override
    public FidInformationRealm write(FidInformation fidInformation) {
        if (fidInformation == null) return null;

        // Builds a new unmanaged entity. Storing it is up to whoever calls write.
        FidInformationRealm fidInformationRealm = new FidInformationRealm();
        fidInformationRealm.setStatus(fidInformation.getStatus());
        fidInformationRealm.setStatusName(fidInformation.getStatusName());
        fidInformationRealm.setFidNumber(fidInformation.getFidNumber());
        return fidInformationRealm;
    }

}
