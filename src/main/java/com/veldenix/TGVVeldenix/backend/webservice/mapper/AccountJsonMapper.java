/*
 * Builds an Account from an RUser by copying its email, firstname and lastname; a null RUser
 * yields null rather than an empty Account.
 */
package com.veldenix.TGVVeldenix.backend.webservice.mapper;

import com.veldenix.TGVVeldenix.backend.model.Account;
import com.veldenix.TGVVeldenix.backend.webservice.data.user.RUser;

public class AccountJsonMapper implements JsonMapper<Account, RUser> {

  @Override
  public Account map(RUser from) {
    if (from == null) {
      return null;
    }

    Account to = new Account();

    to.setEmail(from.email);
    to.setFirstname(from.firstname);
    to.setLastname(from.lastname);

    return to;
  }
}
