/*
 * Converts between the Account model and its AccountRealm entity in both directions. Id, email and
 * names are copied one to one. Each order is delegated to an OrderMapper. Neither method keeps
 * state between calls apart from that child mapper, and each returns null when given null.
 */
package com.veldenix.TGVVeldenix.backend.database.realm.mapper;

import com.veldenix.TGVVeldenix.backend.database.mapper.Mapper;
import com.veldenix.TGVVeldenix.backend.database.realm.entity.AccountRealm;
import com.veldenix.TGVVeldenix.backend.database.realm.entity.OrderRealm;
import com.veldenix.TGVVeldenix.backend.model.Account;
import com.veldenix.TGVVeldenix.backend.model.Order;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.List;

public class AccountMapper implements Mapper<Account, AccountRealm> {

    /**
     * Created once for each AccountMapper. Building it also builds the mappers for journeys,
     * passengers and tickets.
     */
    private final Mapper<Order, OrderRealm> mapperOrder;

    public AccountMapper() {
        mapperOrder = new OrderMapper();
    }

    @Override
    public Account read(AccountRealm accountRealm) {
        if (accountRealm == null) return null;

        Account account = new Account();
        account.setId(accountRealm.getId());
        account.setEmail(accountRealm.getEmail());
        account.setFirstname(accountRealm.getFirstname());
        account.setLastname(accountRealm.getLastname());

        // When the stored list is null, the account's orders are left unset rather than set to an
        // empty list. Order is kept, so stored orders [A, B] read back as [A, B]. A null entry
        // reads back as null, because OrderMapper.read returns null for null.
        if (accountRealm.getOrders() != null) {
            List<Order> orders = new ArrayList<>();
            for (OrderRealm orderRealm : accountRealm.getOrders()) {
                orders.add(mapperOrder.read(orderRealm));
            }
            account.setOrders(orders);
        }
        return account;
    }

    @Override
    public AccountRealm write(Account account) {
        if (account == null) return null;

        AccountRealm accountRealm = new AccountRealm();
        accountRealm.setId(account.getId());
        accountRealm.setEmail(account.getEmail());
        accountRealm.setFirstname(account.getFirstname());
        accountRealm.setLastname(account.getLastname());

        // A fresh RealmList is filled, so the entity never holds the model's own list. A null
        // order list leaves the entity's field unset.
        if (account.getOrders() != null) {
            RealmList<OrderRealm> realmOrders = new RealmList<>();
            for (Order order : account.getOrders()) {
                realmOrders.add(mapperOrder.write(order));
            }
            accountRealm.setOrders(realmOrders);
        }
        return accountRealm;
    }

}
