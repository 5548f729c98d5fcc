package com.veldenix.TGVVeldenix.backend.model;

/**
 * ===== Models Marking interface =====
 *
 * Every Database entity MUST
 * * implements Model
 * * have an id variable determined
 *
 * e.g @see com.veldenix.TGVVeldenix.backend.model.Order
 */
public interface Model {
}
