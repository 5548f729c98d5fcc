/*
 * Copies the code and type of an on-board service between OnBoardService and OnBoardServiceRealm
 * in both directions, and returns null for null input.
 */
package com.veldenix.TGVVeldenix.backend.database.realm.mapper;

import com.veldenix.TGVVeldenix.backend.database.mapper.Mapper;
import com.veldenix.TGVVeldenix.backend.database.realm.entity.OnBoardServiceRealm;
import com.veldenix.TGVVeldenix.backend.model.OnBoardService;

public class OnBoardServiceMapper implements Mapper<OnBoardService, OnBoardServiceRealm> {

    @Override
    public OnBoardService read(OnBoardServiceRealm onBoardServiceRealm) {
        if (onBoardServiceRealm == null) return null;

        OnBoardService onBoardService = new OnBoardService();
        onBoardService.setCode(onBoardServiceRealm.getCode());
        onBoardService.setType(onBoardServiceRealm.getType());
        return onBoardService;
    }

    @Override
    public OnBoardServiceRealm write(OnBoardService onBoardService) {
        if (onBoardService == null) return null;

        // Builds a new entity on every call, so writing the same service twice gives two distinct
        // objects.
        OnBoardServiceRealm onBoardServiceRealm = new OnBoardServiceRealm();
        onBoardServiceRealm.setCode(onBoardService.getCode());
        onBoardServiceRealm.setType(onBoardService.getType());
        return onBoardServiceRealm;
    }

}
