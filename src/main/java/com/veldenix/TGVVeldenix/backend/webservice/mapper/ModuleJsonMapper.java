/*
 * Maps an RModule to a Module by copying its enabled flag and name; a null RModule yields null
 * rather than a default module.
 */
package com.veldenix.TGVVeldenix.backend.webservice.mapper;

import com.veldenix.TGVVeldenix.backend.model.Module;
import com.veldenix.TGVVeldenix.backend.webservice.data.common.RModule;

public class ModuleJsonMapper implements JsonMapper<Module, RModule> {

  @Override
  public Module map(RModule from) {
    if (from == null) {
      return null;
    }

    Module to = new Module();
    to.setEnabled(from.enabled);
    to.setName(from.name);
    return to;
  }
}
