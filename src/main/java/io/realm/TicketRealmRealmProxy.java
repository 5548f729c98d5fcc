package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.veldenix.TGVVeldenix.backend.database.realm.entity.AmountRealm;
import com.veldenix.TGVVeldenix.backend.database.realm.entity.PaymentMeanRealm;
import com.veldenix.TGVVeldenix.backend.database.realm.entity.SegmentRealm;
import com.veldenix.TGVVeldenix.backend.database.realm.entity.TicketRealm;
import com.veldenix.TGVVeldenix.backend.database.realm.entity.type.RealmString;

import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.LinkView;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.SharedRealm;
import io.realm.internal.Table;
import io.realm.log.RealmLog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stands in for a TicketRealm whose data lives in a Realm row. Every realmGet$ and realmSet$
 * override reads or writes the row held by proxyState, at the column given by columnInfo, so the
 * fields inherited from TicketRealm are not used while the object is managed. Equality and hashing
 * depend on the realm path, the table name and the row index, not on field values, so two proxies
 * over one row compare equal.
 */
public class TicketRealmRealmProxy extends TicketRealm
    implements RealmObjectProxy, TicketRealmRealmProxyInterface {

    /**
     * Holds the column positions of the fourteen TicketRealm fields in the class_TicketRealm
     * table, resolved by name from a live Table. validateTable builds one after its checks pass.
     * Proxies take their instance from the object context, so one set of indices serves every
     * accessor of every proxy that receives it.
     */
    static final class TicketRealmColumnInfo extends ColumnInfo
        implements Cloneable {

        /**
         * One index per field, declared in the same order as FIELD_NAMES. Each accessor passes the
         * matching index to a Row or Table call, so a wrong value here reads or writes another
         * column without any error at the Java level.
         */
        public long passengerIdIndex;
        public long segmentIdsIndex;
        public long supportKindEligibilitiesIndex;
        public long tcnIndex;
        public long ticketlessIndex;
        public long segmentsIndex;
        public long barCodeUrlIndex;
        public long bankAuthorisationIdIndex;
        public long merchantIdIndex;
        public long merchantNameIndex;
        public long transactionDateIndex;
        public long transactionIdIndex;
        public long amountIndex;
        public long paymentMeanIndex;

        /**
         * Resolves each field's column by name through getValidColumnIndex, which also receives
         * the realm path and the class name "TicketRealm". Each index is stored in its own field
         * and in a map keyed by field name. The map is sized for the fourteen entries and handed
         * over once it is full, so code that looks indices up by name sees the same numbers as the
         * typed fields.
         */
        TicketRealmColumnInfo(String path, Table table) {
            final Map<String, Long> indicesMap = new HashMap<String, Long>(14);
            this.passengerIdIndex = getValidColumnIndex(path, table, "TicketRealm", "passengerId");
            indicesMap.put("passengerId", this.passengerIdIndex);
            this.segmentIdsIndex = getValidColumnIndex(path, table, "TicketRealm", "segmentIds");
            indicesMap.put("segmentIds", this.segmentIdsIndex);
            this.supportKindEligibilitiesIndex = getValidColumnIndex(path, table, "TicketRealm", "supportKindEligibilities");
            indicesMap.put("supportKindEligibilities", this.supportKindEligibilitiesIndex);
            this.tcnIndex = getValidColumnIndex(path, table, "TicketRealm", "tcn");
            indicesMap.put("tcn", this.tcnIndex);
            this.ticketlessIndex = getValidColumnIndex(path, table, "TicketRealm", "ticketless");
            indicesMap.put("ticketless", this.ticketlessIndex);
            this.segmentsIndex = getValidColumnIndex(path, table, "TicketRealm", "segments");
            indicesMap.put("segments", this.segmentsIndex);
            this.barCodeUrlIndex = getValidColumnIndex(path, table, "TicketRealm", "barCodeUrl");
            indicesMap.put("barCodeUrl", this.barCodeUrlIndex);
            this.bankAuthorisationIdIndex = getValidColumnIndex(path, table, "TicketRealm", "bankAuthorisationId");
            indicesMap.put("bankAuthorisationId", this.bankAuthorisationIdIndex);
            this.merchantIdIndex = getValidColumnIndex(path, table, "TicketRealm", "merchantId");
            indicesMap.put("merchantId", this.merchantIdIndex);
            this.merchantNameIndex = getValidColumnIndex(path, table, "TicketRealm", "merchantName");
            indicesMap.put("merchantName", this.merchantNameIndex);
            this.transactionDateIndex = getValidColumnIndex(path, table, "TicketRealm", "transactionDate");
            indicesMap.put("transactionDate", this.transactionDateIndex);
            this.transactionIdIndex = getValidColumnIndex(path, table, "TicketRealm", "transactionId");
            indicesMap.put("transactionId", this.transactionIdIndex);
            this.amountIndex = getValidColumnIndex(path, table, "TicketRealm", "amount");
            indicesMap.put("amount", this.amountIndex);
            this.paymentMeanIndex = getValidColumnIndex(path, table, "TicketRealm", "paymentMean");
            indicesMap.put("paymentMean", this.paymentMeanIndex);

            // Registered last, so the map already holds all fourteen entries when the parent class
            // receives it.
            setIndicesMap(indicesMap);
        }

        /**
         * Overwrites this instance's indices with those of another instance rather than building a
         * new object, so every proxy that already holds this same reference sees the new indices.
         * The cast throws ClassCastException if other is any ColumnInfo subclass other than
         * TicketRealmColumnInfo.
         */
        @Override
        public final void copyColumnInfoFrom(ColumnInfo other) {
            final TicketRealmColumnInfo otherInfo = (TicketRealmColumnInfo) other;
            this.passengerIdIndex = otherInfo.passengerIdIndex;
            this.segmentIdsIndex = otherInfo.segmentIdsIndex;
            this.supportKindEligibilitiesIndex = otherInfo.supportKindEligibilitiesIndex;
            this.tcnIndex = otherInfo.tcnIndex;
            this.ticketlessIndex = otherInfo.ticketlessIndex;
            this.segmentsIndex = otherInfo.segmentsIndex;
            this.barCodeUrlIndex = otherInfo.barCodeUrlIndex;
            this.bankAuthorisationIdIndex = otherInfo.bankAuthorisationIdIndex;
            this.merchantIdIndex = otherInfo.merchantIdIndex;
            this.merchantNameIndex = otherInfo.merchantNameIndex;
            this.transactionDateIndex = otherInfo.transactionDateIndex;
            this.transactionIdIndex = otherInfo.transactionIdIndex;
            this.amountIndex = otherInfo.amountIndex;
            this.paymentMeanIndex = otherInfo.paymentMeanIndex;

            // The name-keyed map is taken from the same source as the typed fields, so lookups by
            // name keep agreeing with the fields set above.
            setIndicesMap(otherInfo.getIndicesMap());
        }

        /**
         * Narrows the parent's clone result back to this type. Every field here is a primitive
         * long, so the clone carries the same index values as the original.
         */
        @Override
        public final TicketRealmColumnInfo clone() {
            return (TicketRealmColumnInfo) super.clone();
        }

    }
    /**
     * Column indices for this proxy's table. Only injectObjectContext sets it, and every accessor
     * reads it, so it must be in place before any get or set runs.
     */
    private TicketRealmColumnInfo columnInfo;
    /**
     * Carries the realm, the row, the construction flag, the accept-default-value flag and the
     * excluded field names for this object. It stays null until injectObjectContext runs, which is
     * why each accessor tests it first. realmGet$proxyState hands it to other proxies so they can
     * compare realms and read row indices.
     */
    private ProxyState proxyState;
    /**
     * Lazily built RealmList wrappers over the row's link lists. Once a getter has built one,
     * later calls return that same instance instead of wrapping the LinkView again.
     */
    private RealmList<RealmString> segmentIdsRealmList;
    private RealmList<RealmString> supportKindEligibilitiesRealmList;
    private RealmList<SegmentRealm> segmentsRealmList;
    /**
     * The persisted field names in the order the schema and table declare them. The list is
     * wrapped unmodifiable before publication, so callers of getFieldNames cannot change it for
     * everyone else.
     */
    private static final List<String> FIELD_NAMES;
    static {
        // Fourteen names: the count validateTable expects and the capacity of the map in
        // TicketRealmColumnInfo, so adding a field means updating all three together.
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("passengerId");
        fieldNames.add("segmentIds");
        fieldNames.add("supportKindEligibilities");
        fieldNames.add("tcn");
        fieldNames.add("ticketless");
        fieldNames.add("segments");
        fieldNames.add("barCodeUrl");
        fieldNames.add("bankAuthorisationId");
        fieldNames.add("merchantId");
        fieldNames.add("merchantName");
        fieldNames.add("transactionDate");
        fieldNames.add("transactionId");
        fieldNames.add("amount");
        fieldNames.add("paymentMean");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * The TicketRealm superclass constructor runs before this body and may already have called an
     * overridden accessor, which injects the context itself; the null test keeps that state rather
     * than building a second one. proxyState has no field initializer, so a value set during the
     * superclass constructor is not reset when this subclass's fields are initialized.
     */
    TicketRealmRealmProxy() {
        if (proxyState == null) {
            injectObjectContext();
        }
        // Ends the construction phase. From here on, setters take their normal write path instead
        // of the default-value path that applies to assignments made inside the model's own
        // constructor.
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the column info, realm, row, default-value flag and excluded fields out of the
     * context in BaseRealm.objectContext into a fresh ProxyState. Whoever creates this proxy must
     * have filled that context for the intended row beforehand; otherwise this object points at
     * whatever row and realm the context currently holds.
     */
    private void injectObjectContext() {
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (TicketRealmColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<TicketRealm>(TicketRealm.class, this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Reads passengerId from its nullable string column; an empty cell comes back as Java null,
     * which is why the setters and the bulk inserters all have a null branch for this field.
     */
    @SuppressWarnings("cast")
    public String realmGet$passengerId() {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        // Runs before the read so that a realm that can no longer be used is reported here instead
        // of the code reading through a stale row.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.passengerIdIndex);
    }

    /**
     * Has two modes, chosen by the construction flag. While the model's constructor is still
     * running, the assignment is treated as a field default: it is dropped unless the context
     * accepts default values, and otherwise written through the Table with the row index. After
     * construction, the realm is checked and the value is written through the Row, with null
     * clearing the cell.
     */
    public void realmSet$passengerId(String value) {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        // Construction-time branch. It returns on every path, so the validity check below is
        // reached only once construction has finished.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.passengerIdIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.passengerIdIndex, row.getIndex(), value, true);
            return;
        }
        // Normal write path. A null argument goes to setNull, so setString below is only ever
        // called with a non-null string.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.passengerIdIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.passengerIdIndex, value);
    }

    /**
     * Returns the row's segmentIds link list, wrapped once and then cached. For a managed object
     * the result is never null: a row with no linked items yields an empty list.
     */
    @SuppressWarnings("cast")
    public RealmList<RealmString> realmGet$segmentIds() {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        // Checked even when a cached list already exists, so an unusable realm is reported on
        // every call, not only on the first.
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (segmentIdsRealmList != null) {
            return segmentIdsRealmList;
        } else {
            LinkView linkView = proxyState.getRow$realm().getLinkList(columnInfo.segmentIdsIndex);
            segmentIdsRealmList = new RealmList<RealmString>(RealmString.class, linkView, proxyState.getRealm$realm());
            return segmentIdsRealmList;
        }
    }

    /**
     * Replaces the whole segmentIds link list with the elements of value. During construction, an
     * unmanaged list is first rebuilt so that each unmanaged element is copied into this realm
     * with copyToRealm, while null and already managed elements are kept as they are. Unlike the
     * string setters, this branch does not return; it falls through to the same linking code used
     * after construction.
     */
    public void realmSet$segmentIds(RealmList<RealmString> value) {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            // A rejected default leaves the link list untouched, and so does a field marked as
            // excluded. createOrUpdateUsingJsonObject marks a list field as excluded whenever its
            // JSON carries that key, so only the JSON value ends up in the column.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("segmentIds")) {
                return;
            }
            // A managed list is used as given; only an unmanaged one is rebuilt element by element
            // into a new list of managed items.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<RealmString> original = value;
                value = new RealmList<RealmString>();
                for (RealmString item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        // The LinkView is fetched fresh from the row rather than taken from the cached RealmList,
        // so the write always targets this row's current column.
        LinkView links = proxyState.getRow$realm().getLinkList(columnInfo.segmentIdsIndex);
        // The link list is cleared before any element is checked. Assigning null therefore leaves
        // an empty list, and an element that fails a check below throws IllegalArgumentException
        // after the elements before it have already been linked.
        links.clear();
        if (value == null) {
            return;
        }
        // Each element must be a valid managed object of this same Realm instance, compared by
        // reference rather than by path. It is linked by its row index, so the order of value
        // becomes the stored order, and a repeated element is linked twice.
        for (RealmModel linkedObject : (RealmList<? extends RealmModel>) value) {
            if (!(RealmObject.isManaged(linkedObject) && RealmObject.isValid(linkedObject))) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            if (((RealmObjectProxy)linkedObject).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            links.add(((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    /**
     * Uses the same lazy, cached wrapping as segmentIds, here over the supportKindEligibilities
     * link list of RealmString rows; it returns an empty list when nothing is linked.
     */
    @SuppressWarnings("cast")
    public RealmList<RealmString> realmGet$supportKindEligibilities() {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (supportKindEligibilitiesRealmList != null) {
            return supportKindEligibilitiesRealmList;
        } else {
            LinkView linkView = proxyState.getRow$realm().getLinkList(columnInfo.supportKindEligibilitiesIndex);
            supportKindEligibilitiesRealmList = new RealmList<RealmString>(RealmString.class, linkView, proxyState.getRealm$realm());
            return supportKindEligibilitiesRealmList;
        }
    }

    /**
     * Works like realmSet$segmentIds for the supportKindEligibilities column. Construction-time
     * defaults obey the accept flag and the exclusion list, unmanaged elements are copied in
     * first, and the stored list is then cleared and relinked in the order of value.
     */
    public void realmSet$supportKindEligibilities(RealmList<RealmString> value) {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Skipped when the JSON being applied carries its own supportKindEligibilities key, so
            // the constructor's default cannot add extra RealmString rows before the JSON list
            // replaces it.
            if (proxyState.getExcludeFields$realm().contains("supportKindEligibilities")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<RealmString> original = value;
                value = new RealmList<RealmString>();
                for (RealmString item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        LinkView links = proxyState.getRow$realm().getLinkList(columnInfo.supportKindEligibilitiesIndex);
        // Clearing comes first, so null or an empty list leaves no links, and a failing element
        // leaves only the elements before it linked.
        links.clear();
        if (value == null) {
            return;
        }
        // Each element must be managed, valid and owned by this exact Realm instance. Otherwise
        // IllegalArgumentException is thrown, with one message for an unmanaged or invalid element
        // and another for an element from a different Realm.
        for (RealmModel linkedObject : (RealmList<? extends RealmModel>) value) {
            if (!(RealmObject.isManaged(linkedObject) && RealmObject.isValid(linkedObject))) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            if (((RealmObjectProxy)linkedObject).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            links.add(((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    /**
     * Reads tcn from its nullable string column after the validity check; a null cell yields Java
     * null.
     */
    @SuppressWarnings("cast")
    public String realmGet$tcn() {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.tcnIndex);
    }

    /**
     * Writes tcn in the same two-mode way as passengerId: a filtered default write during
     * construction, then a checked write with a null-to-setNull mapping afterwards.
     */
    public void realmSet$tcn(String value) {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.tcnIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.tcnIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.tcnIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.tcnIndex, value);
    }

    /**
     * ticketless lives in a non-nullable boolean column, so this getter has no null case, and
     * every writer in this class stores a plain boolean for it.
     */
    @SuppressWarnings("cast")
    public boolean realmGet$ticketless() {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.ticketlessIndex);
    }

    /**
     * The boolean counterpart of the string setters, with no null branch. During construction the
     * value is kept only if defaults are accepted: a model constructor that assigns true stores
     * true in that case, and otherwise the column is left unchanged.
     */
    public void realmSet$ticketless(boolean value) {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.ticketlessIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.ticketlessIndex, value);
    }

    /**
     * Lazily wraps and caches the segments link list, typed to SegmentRealm rows; it returns an
     * empty list when no segments are linked.
     */
    @SuppressWarnings("cast")
    public RealmList<SegmentRealm> realmGet$segments() {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (segmentsRealmList != null) {
            return segmentsRealmList;
        } else {
            LinkView linkView = proxyState.getRow$realm().getLinkList(columnInfo.segmentsIndex);
            segmentsRealmList = new RealmList<SegmentRealm>(SegmentRealm.class, linkView, proxyState.getRealm$realm());
            return segmentsRealmList;
        }
    }

    /**
     * Replaces the segments link list in the same way as the RealmString list setters. Unmanaged
     * SegmentRealm elements given during construction are copied into the realm first; then the
     * list is cleared, and each element is checked and linked by its row index in order.
     */
    public void realmSet$segments(RealmList<SegmentRealm> value) {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Excluded when the JSON being applied holds a segments key, so the JSON array alone
            // decides the list's contents.
            if (proxyState.getExcludeFields$realm().contains("segments")) {
                return;
            }
            // Rebuilding yields an unmanaged list whose elements are all managed or null, which is
            // the form the linking loop below expects.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<SegmentRealm> original = value;
                value = new RealmList<SegmentRealm>();
                for (SegmentRealm item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        LinkView links = proxyState.getRow$realm().getLinkList(columnInfo.segmentsIndex);
        // Clearing happens before the null test, so realmSet$segments(null) empties the list
        // instead of storing a null list.
        links.clear();
        if (value == null) {
            return;
        }
        for (RealmModel linkedObject : (RealmList<? extends RealmModel>) value) {
            if (!(RealmObject.isManaged(linkedObject) && RealmObject.isValid(linkedObject))) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            if (((RealmObjectProxy)linkedObject).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            links.add(((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    /**
     * Reads barCodeUrl from its nullable string column; the content is returned exactly as stored,
     * with no parsing or checking.
     */
    @SuppressWarnings("cast")
    public String realmGet$barCodeUrl() {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.barCodeUrlIndex);
    }

    /**
     * Writes barCodeUrl with the two-mode pattern: a default write filtered by the accept flag
     * during construction, and a checked Row write afterwards.
     */
    public void realmSet$barCodeUrl(String value) {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.barCodeUrlIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.barCodeUrlIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.barCodeUrlIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.barCodeUrlIndex, value);
    }

    /**
     * Reads bankAuthorisationId as a nullable string after the validity check.
     */
    @SuppressWarnings("cast")
    public String realmGet$bankAuthorisationId() {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.bankAuthorisationIdIndex);
    }

    /**
     * Writes bankAuthorisationId with the same construction-time filtering and null-to-setNull
     * mapping as the other string fields.
     */
    public void realmSet$bankAuthorisationId(String value) {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.bankAuthorisationIdIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.bankAuthorisationIdIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.bankAuthorisationIdIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.bankAuthorisationIdIndex, value);
    }

    /**
     * Reads merchantId as a nullable string.
     */
    @SuppressWarnings("cast")
    public String realmGet$merchantId() {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.merchantIdIndex);
    }

    /**
     * Writes merchantId. The value is stored as an opaque string, so no format is enforced here,
     * and null is stored as an empty cell rather than rejected.
     */
    public void realmSet$merchantId(String value) {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.merchantIdIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.merchantIdIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.merchantIdIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.merchantIdIndex, value);
    }

    /**
     * Reads merchantName as a nullable string.
     */
    @SuppressWarnings("cast")
    public String realmGet$merchantName() {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.merchantNameIndex);
    }

    /**
     * Writes merchantName. During construction the write goes through the Table with the row
     * index; afterwards it goes through the Row once the realm has been checked.
     */
    public void realmSet$merchantName(String value) {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.merchantNameIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.merchantNameIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.merchantNameIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.merchantNameIndex, value);
    }

    /**
     * Reads transactionDate as a nullable string. The column is a string column, not a date
     * column, so no parsing or time-zone handling happens here.
     */
    @SuppressWarnings("cast")
    public String realmGet$transactionDate() {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.transactionDateIndex);
    }

    /**
     * Writes transactionDate as text exactly as given, with null stored as an empty cell.
     */
    public void realmSet$transactionDate(String value) {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.transactionDateIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.transactionDateIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.transactionDateIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.transactionDateIndex, value);
    }

    /**
     * Reads transactionId as a nullable string.
     */
    @SuppressWarnings("cast")
    public String realmGet$transactionId() {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.transactionIdIndex);
    }

    /**
     * Writes transactionId with the same two-mode, null-aware pattern as the other string setters.
     */
    public void realmSet$transactionId(String value) {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.transactionIdIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.transactionIdIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.transactionIdIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.transactionIdIndex, value);
    }

    /**
     * Follows the single amount link. An empty link returns null; otherwise the row index stored
     * in the link is turned into a managed AmountRealm through the realm, so each call returns a
     * fresh object for that row rather than a cached one.
     */
    @SuppressWarnings("cast")
    public AmountRealm realmGet$amount() {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.amountIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(AmountRealm.class, proxyState.getRow$realm().getLink(columnInfo.amountIndex), false, Collections.<String>emptyList());
    }

    /**
     * Sets the single amount link. During construction, an unmanaged AmountRealm is copied into
     * the realm before linking. For example, a model constructor that assigns a new AmountRealm
     * creates an extra AmountRealm row when defaults are accepted and the field is not excluded.
     * After construction, an unmanaged value is rejected rather than copied.
     */
    public void realmSet$amount(AmountRealm value) {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Excluded when the JSON being applied carries an amount key, which keeps a
            // constructor default from creating an AmountRealm row that the JSON value would
            // replace anyway.
            if (proxyState.getExcludeFields$realm().contains("amount")) {
                return;
            }
            // Copying returns a managed object, so the validity and same-realm checks below apply
            // to the copy, not to the caller's unmanaged instance.
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                // A null default clears the link instead of leaving whatever the row held.
                row.nullifyLink(columnInfo.amountIndex);
                return;
            }
            if (!RealmObject.isValid(value)) {
                throw new IllegalArgumentException("'value' is not a valid managed object.");
            }
            // Links are stored as row indices within one file, so an object from a different Realm
            // instance is refused, compared by reference.
            if (((RealmObjectProxy)value).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                throw new IllegalArgumentException("'value' belongs to a different Realm.");
            }
            row.getTable().setLink(columnInfo.amountIndex, row.getIndex(), ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex(), true);
            return;
        }

        // Normal write path after construction: null clears the link, and any other value must
        // already be managed.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.amountIndex);
            return;
        }
        // Outside construction there is no automatic copy: an unmanaged AmountRealm throws
        // IllegalArgumentException, so callers must pass an object already in this realm, for
        // example one returned by copyToRealm.
        if (!RealmObject.isManaged(value) || !RealmObject.isValid(value)) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        if (((RealmObjectProxy)value).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        // Stores only the target's row index. The AmountRealm row itself is not modified, and it
        // can be shared by several tickets.
        proxyState.getRow$realm().setLink(columnInfo.amountIndex, ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex());
    }

    /**
     * Follows the single paymentMean link in the same way as amount: null for an empty link,
     * otherwise a managed PaymentMeanRealm built from the stored row index.
     */
    @SuppressWarnings("cast")
    public PaymentMeanRealm realmGet$paymentMean() {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.paymentMeanIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(PaymentMeanRealm.class, proxyState.getRow$realm().getLink(columnInfo.paymentMeanIndex), false, Collections.<String>emptyList());
    }

    /**
     * Sets the paymentMean link. During construction, unmanaged values are copied in, and the
     * accept flag and the exclusion list are honoured; after construction, only valid managed
     * objects of this realm are accepted, and null clears the link.
     */
    public void realmSet$paymentMean(PaymentMeanRealm value) {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Skipped when the JSON being applied carries a paymentMean key.
            if (proxyState.getExcludeFields$realm().contains("paymentMean")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                // The copy becomes the value that is checked and linked below.
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.paymentMeanIndex);
                return;
            }
            // copyToRealm yields a managed object, so only validity and realm identity still need
            // checking on this path.
            if (!RealmObject.isValid(value)) {
                throw new IllegalArgumentException("'value' is not a valid managed object.");
            }
            if (((RealmObjectProxy)value).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                throw new IllegalArgumentException("'value' belongs to a different Realm.");
            }
            row.getTable().setLink(columnInfo.paymentMeanIndex, row.getIndex(), ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex(), true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.paymentMeanIndex);
            return;
        }
        // No copying on this path: an unmanaged or invalid object throws, and the existing link is
        // left as it was.
        if (!RealmObject.isManaged(value) || !RealmObject.isValid(value)) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        if (((RealmObjectProxy)value).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        // Links by the target's row index; the PaymentMeanRealm row can be linked from more than
        // one ticket.
        proxyState.getRow$realm().setLink(columnInfo.paymentMeanIndex, ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex());
    }

    /**
     * Declares the TicketRealm class in a RealmSchema when it is absent, adding the fourteen
     * properties in FIELD_NAMES order. If the class already exists, it is returned as it stands,
     * without comparing its properties; checking an existing table is the job of validateTable.
     */
    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        if (!realmSchema.contains("TicketRealm")) {
            RealmObjectSchema realmObjectSchema = realmSchema.create("TicketRealm");
            realmObjectSchema.add(new Property("passengerId", RealmFieldType.STRING, false, false, false));
            // A list or object property needs the target class's schema from realmSchema.get, so a
            // missing target class is declared first through its own proxy, which may in turn
            // declare its own targets.
            if (!realmSchema.contains("RealmString")) {
                RealmStringRealmProxy.createRealmObjectSchema(realmSchema);
            }
            realmObjectSchema.add(new Property("segmentIds", RealmFieldType.LIST, realmSchema.get("RealmString")));
            if (!realmSchema.contains("RealmString")) {
                RealmStringRealmProxy.createRealmObjectSchema(realmSchema);
            }
            realmObjectSchema.add(new Property("supportKindEligibilities", RealmFieldType.LIST, realmSchema.get("RealmString")));
            realmObjectSchema.add(new Property("tcn", RealmFieldType.STRING, false, false, false));
            // ticketless differs from the string properties only in the last flag, matching the
            // non-nullable boolean column that initTable creates and validateTable demands.
            realmObjectSchema.add(new Property("ticketless", RealmFieldType.BOOLEAN, false, false, true));
            if (!realmSchema.contains("SegmentRealm")) {
                SegmentRealmRealmProxy.createRealmObjectSchema(realmSchema);
            }
            realmObjectSchema.add(new Property("segments", RealmFieldType.LIST, realmSchema.get("SegmentRealm")));
            realmObjectSchema.add(new Property("barCodeUrl", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("bankAuthorisationId", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("merchantId", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("merchantName", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("transactionDate", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("transactionId", RealmFieldType.STRING, false, false, false));
            if (!realmSchema.contains("AmountRealm")) {
                AmountRealmRealmProxy.createRealmObjectSchema(realmSchema);
            }
            realmObjectSchema.add(new Property("amount", RealmFieldType.OBJECT, realmSchema.get("AmountRealm")));
            if (!realmSchema.contains("PaymentMeanRealm")) {
                PaymentMeanRealmRealmProxy.createRealmObjectSchema(realmSchema);
            }
            realmObjectSchema.add(new Property("paymentMean", RealmFieldType.OBJECT, realmSchema.get("PaymentMeanRealm")));
            return realmObjectSchema;
        }
        // The class was already declared, possibly by another proxy that needed it as a link
        // target, so the existing entry is reused.
        return realmSchema.get("TicketRealm");
    }

    /**
     * Creates the class_TicketRealm table with its columns when the file lacks it; an existing
     * table is returned as it is, with no columns added or checked. Link columns need their target
     * table to exist, so each target table is created first through its proxy's initTable.
     */
    public static Table initTable(SharedRealm sharedRealm) {
        if (!sharedRealm.hasTable("class_TicketRealm")) {
            Table table = sharedRealm.getTable("class_TicketRealm");
            // The true flag makes string columns nullable, which is what validateTable later
            // requires of every string field here.
            table.addColumn(RealmFieldType.STRING, "passengerId", true);
            // The RealmString table must exist before a link list to it can be added, so it is
            // created on demand first.
            if (!sharedRealm.hasTable("class_RealmString")) {
                RealmStringRealmProxy.initTable(sharedRealm);
            }
            table.addColumnLink(RealmFieldType.LIST, "segmentIds", sharedRealm.getTable("class_RealmString"));
            if (!sharedRealm.hasTable("class_RealmString")) {
                RealmStringRealmProxy.initTable(sharedRealm);
            }
            table.addColumnLink(RealmFieldType.LIST, "supportKindEligibilities", sharedRealm.getTable("class_RealmString"));
            table.addColumn(RealmFieldType.STRING, "tcn", true);
            // Created non-nullable, so ticketless always holds a real boolean, matching the
            // primitive field in the model.
            table.addColumn(RealmFieldType.BOOLEAN, "ticketless", false);
            if (!sharedRealm.hasTable("class_SegmentRealm")) {
                SegmentRealmRealmProxy.initTable(sharedRealm);
            }
            // The segments link list needs class_SegmentRealm, created above if it was missing.
            table.addColumnLink(RealmFieldType.LIST, "segments", sharedRealm.getTable("class_SegmentRealm"));
            table.addColumn(RealmFieldType.STRING, "barCodeUrl", true);
            table.addColumn(RealmFieldType.STRING, "bankAuthorisationId", true);
            table.addColumn(RealmFieldType.STRING, "merchantId", true);
            table.addColumn(RealmFieldType.STRING, "merchantName", true);
            table.addColumn(RealmFieldType.STRING, "transactionDate", true);
            table.addColumn(RealmFieldType.STRING, "transactionId", true);
            if (!sharedRealm.hasTable("class_AmountRealm")) {
                AmountRealmRealmProxy.initTable(sharedRealm);
            }
            // amount is a single-object link column into class_AmountRealm, as opposed to the list
            // columns above.
            table.addColumnLink(RealmFieldType.OBJECT, "amount", sharedRealm.getTable("class_AmountRealm"));
            if (!sharedRealm.hasTable("class_PaymentMeanRealm")) {
                PaymentMeanRealmRealmProxy.initTable(sharedRealm);
            }
            table.addColumnLink(RealmFieldType.OBJECT, "paymentMean", sharedRealm.getTable("class_PaymentMeanRealm"));
            table.setPrimaryKey("");
            return table;
        }
        // An existing table is handed back untouched; only validateTable checks its shape.
        return sharedRealm.getTable("class_TicketRealm");
    }

    /**
     * Checks that the class_TicketRealm table matches this model before the indices are used,
     * throwing RealmMigrationNeededException at the first mismatch. The checks run in this order:
     * the table exists, the column count fits, and then, for each field in declaration order, the
     * column is present, has the right type and the right nullability or link target. On success
     * it returns the resolved column indices.
     */
    public static TicketRealmColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (!sharedRealm.hasTable("class_TicketRealm")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'TicketRealm' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.getTable("class_TicketRealm");
        // Fourteen columns, one per entry in FIELD_NAMES.
        final long expectedColumnCount = 14;
        long columnCount = table.getColumnCount();

        // Check column count
        if (columnCount != expectedColumnCount) {
            // Too few columns always fails. Too many fails unless allowExtraColumns is true, in
            // which case a debug line is logged and checking continues. For example, a 15-column
            // table passes with allowExtraColumns true and throws with false, while a 13-column
            // table throws in both cases.
            if (columnCount < expectedColumnCount) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is less than expected - expected " + expectedColumnCount + " but was " + columnCount);
            }
            if (allowExtraColumns) {
                RealmLog.debug("Field count is more than expected - expected " + expectedColumnCount + " but was %1$d", columnCount);
            } else {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is more than expected - expected " + expectedColumnCount + " but was " + columnCount);
            }
        }
        // Records the name and type of every column, extra ones included, so each field check
        // below is a map lookup by name instead of a scan of the table.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Built before the per-field checks because the nullability and link-target checks need
        // each field's column index.
        final TicketRealmColumnInfo columnInfo = new TicketRealmColumnInfo(sharedRealm.getPath(), table);

        // Check if all columns of the native Realm schema are present in the model along with it's type
        if (!columnTypes.containsKey("passengerId")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'passengerId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // Presence is checked before type, so a missing column gets the "Missing field" message
        // rather than a type error.
        if (columnTypes.get("passengerId") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'passengerId' in existing Realm file.");
        }
        // The model's String fields allow null, so a required (non-nullable) passengerId column is
        // refused.
        if (!table.isColumnNullable(columnInfo.passengerIdIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'passengerId' is required. Either set @Required to field 'passengerId' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("segmentIds")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'segmentIds'");
        }
        // segmentIds must be a LIST column; a single-object link or a scalar column with that name
        // fails here.
        if (columnTypes.get("segmentIds") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'RealmString' for field 'segmentIds'");
        }
        // A list column is only usable if its target table is in the file, so the RealmString
        // table's presence is checked next.
        if (!sharedRealm.hasTable("class_RealmString")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_RealmString' for field 'segmentIds'");
        }
        Table table_1 = sharedRealm.getTable("class_RealmString");
        // The column's actual link target must have the same schema as the class_RealmString
        // table, so a list that points at some other class is caught here.
        if (!table.getLinkTarget(columnInfo.segmentIdsIndex).hasSameSchema(table_1)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmList type for field 'segmentIds': '" + table.getLinkTarget(columnInfo.segmentIdsIndex).getName() + "' expected - was '" + table_1.getName() + "'");
        }
        if (!columnTypes.containsKey("supportKindEligibilities")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'supportKindEligibilities'");
        }
        if (columnTypes.get("supportKindEligibilities") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'RealmString' for field 'supportKindEligibilities'");
        }
        if (!sharedRealm.hasTable("class_RealmString")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_RealmString' for field 'supportKindEligibilities'");
        }
        Table table_2 = sharedRealm.getTable("class_RealmString");
        // Same target check for supportKindEligibilities, which also links to RealmString rows.
        if (!table.getLinkTarget(columnInfo.supportKindEligibilitiesIndex).hasSameSchema(table_2)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmList type for field 'supportKindEligibilities': '" + table.getLinkTarget(columnInfo.supportKindEligibilitiesIndex).getName() + "' expected - was '" + table_2.getName() + "'");
        }
        if (!columnTypes.containsKey("tcn")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'tcn' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("tcn") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'tcn' in existing Realm file.");
        }
        // tcn, like every string field here, must be a nullable column.
        if (!table.isColumnNullable(columnInfo.tcnIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'tcn' is required. Either set @Required to field 'tcn' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("ticketless")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'ticketless' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("ticketless") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'boolean' for field 'ticketless' in existing Realm file.");
        }
        // The reverse of the string rule: the primitive boolean ticketless needs a non-nullable
        // column, so a nullable one is refused.
        if (table.isColumnNullable(columnInfo.ticketlessIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'ticketless' does support null values in the existing Realm file. Use corresponding boxed type for field 'ticketless' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("segments")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'segments'");
        }
        if (columnTypes.get("segments") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'SegmentRealm' for field 'segments'");
        }
        if (!sharedRealm.hasTable("class_SegmentRealm")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_SegmentRealm' for field 'segments'");
        }
        Table table_3 = sharedRealm.getTable("class_SegmentRealm");
        // The segments list must point at a table whose schema matches class_SegmentRealm.
        if (!table.getLinkTarget(columnInfo.segmentsIndex).hasSameSchema(table_3)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmList type for field 'segments': '" + table.getLinkTarget(columnInfo.segmentsIndex).getName() + "' expected - was '" + table_3.getName() + "'");
        }
        if (!columnTypes.containsKey("barCodeUrl")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'barCodeUrl' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("barCodeUrl") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'barCodeUrl' in existing Realm file.");
        }
        // barCodeUrl must be a nullable string column.
        if (!table.isColumnNullable(columnInfo.barCodeUrlIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'barCodeUrl' is required. Either set @Required to field 'barCodeUrl' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("bankAuthorisationId")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'bankAuthorisationId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("bankAuthorisationId") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'bankAuthorisationId' in existing Realm file.");
        }
        // bankAuthorisationId must be a nullable string column.
        if (!table.isColumnNullable(columnInfo.bankAuthorisationIdIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'bankAuthorisationId' is required. Either set @Required to field 'bankAuthorisationId' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("merchantId")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'merchantId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("merchantId") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'merchantId' in existing Realm file.");
        }
        // merchantId must be a nullable string column.
        if (!table.isColumnNullable(columnInfo.merchantIdIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'merchantId' is required. Either set @Required to field 'merchantId' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("merchantName")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'merchantName' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("merchantName") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'merchantName' in existing Realm file.");
        }
        // merchantName must be a nullable string column.
        if (!table.isColumnNullable(columnInfo.merchantNameIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'merchantName' is required. Either set @Required to field 'merchantName' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("transactionDate")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'transactionDate' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("transactionDate") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'transactionDate' in existing Realm file.");
        }
        // transactionDate must be a nullable string column, in line with its String accessor.
        if (!table.isColumnNullable(columnInfo.transactionDateIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'transactionDate' is required. Either set @Required to field 'transactionDate' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("transactionId")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'transactionId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("transactionId") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'transactionId' in existing Realm file.");
        }
        // transactionId must be a nullable string column.
        if (!table.isColumnNullable(columnInfo.transactionIdIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'transactionId' is required. Either set @Required to field 'transactionId' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("amount")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'amount' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // amount must be a single-object link (OBJECT), not a LIST.
        if (columnTypes.get("amount") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'AmountRealm' for field 'amount'");
        }
        if (!sharedRealm.hasTable("class_AmountRealm")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_AmountRealm' for field 'amount'");
        }
        Table table_4 = sharedRealm.getTable("class_AmountRealm");
        // The amount link must lead to a table with the same schema as class_AmountRealm.
        if (!table.getLinkTarget(columnInfo.amountIndex).hasSameSchema(table_4)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmObject for field 'amount': '" + table.getLinkTarget(columnInfo.amountIndex).getName() + "' expected - was '" + table_4.getName() + "'");
        }
        if (!columnTypes.containsKey("paymentMean")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'paymentMean' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("paymentMean") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'PaymentMeanRealm' for field 'paymentMean'");
        }
        if (!sharedRealm.hasTable("class_PaymentMeanRealm")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_PaymentMeanRealm' for field 'paymentMean'");
        }
        Table table_5 = sharedRealm.getTable("class_PaymentMeanRealm");
        // The paymentMean link must lead to a table with the same schema as
        // class_PaymentMeanRealm.
        if (!table.getLinkTarget(columnInfo.paymentMeanIndex).hasSameSchema(table_5)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmObject for field 'paymentMean': '" + table.getLinkTarget(columnInfo.paymentMeanIndex).getName() + "' expected - was '" + table_5.getName() + "'");
        }
        // Reached only if every check passed, so the indices returned are known to point at
        // columns of the expected names, types and nullability.
        return columnInfo;
    }

    /**
     * Returns the shared unmodifiable list of the fourteen persisted field names, in schema order.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Creates a new managed TicketRealm and fills it from a JSON object. Only keys present in the
     * object are applied, so absent keys keep whatever value creation left in the row. Nested
     * objects and arrays are created through the linked classes' proxies, which receive the update
     * flag. This ticket itself is always newly created: update affects only how the children are
     * handled.
     */
    @SuppressWarnings("cast")
    public static TicketRealm createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Link fields present in the JSON are excluded from construction-time defaults, so the
        // model constructor cannot create linked rows that the JSON would immediately replace.
        // Fields absent from the JSON are not excluded and keep their defaults.
        final List<String> excludeFields = new ArrayList<String>(5);
        if (json.has("segmentIds")) {
            excludeFields.add("segmentIds");
        }
        if (json.has("supportKindEligibilities")) {
            excludeFields.add("supportKindEligibilities");
        }
        if (json.has("segments")) {
            excludeFields.add("segments");
        }
        if (json.has("amount")) {
            excludeFields.add("amount");
        }
        if (json.has("paymentMean")) {
            excludeFields.add("paymentMean");
        }
        // Creates the managed row before any field is read from the JSON, so a JSONException or
        // IllegalArgumentException thrown later leaves this partly filled object in the realm.
        TicketRealm obj = realm.createObjectInternal(TicketRealm.class, true, excludeFields);
        // A key that is present with a JSON null clears the column; a present non-null value is
        // read as a string. For example, {"tcn": null, "ticketless": true} sets tcn to null and
        // ticketless to true, and leaves the other twelve fields alone.
        if (json.has("passengerId")) {
            if (json.isNull("passengerId")) {
                ((TicketRealmRealmProxyInterface) obj).realmSet$passengerId(null);
            } else {
                ((TicketRealmRealmProxyInterface) obj).realmSet$passengerId((String) json.getString("passengerId"));
            }
        }
        // A JSON null empties the list through the setter. Otherwise the list is cleared and
        // refilled from the array, one RealmString per element.
        if (json.has("segmentIds")) {
            if (json.isNull("segmentIds")) {
                ((TicketRealmRealmProxyInterface) obj).realmSet$segmentIds(null);
            } else {
                ((TicketRealmRealmProxyInterface) obj).realmGet$segmentIds().clear();
                // Each array element must be a JSON object, because getJSONObject throws
                // JSONException for any other value, such as a bare string.
                JSONArray array = json.getJSONArray("segmentIds");
                for (int i = 0; i < array.length(); i++) {
                    // Each element becomes a managed RealmString through its proxy and is appended
                    // in array order, so an array of three objects yields three links in that
                    // order.
                    RealmString item = RealmStringRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    ((TicketRealmRealmProxyInterface) obj).realmGet$segmentIds().add(item);
                }
            }
        }
        if (json.has("supportKindEligibilities")) {
            if (json.isNull("supportKindEligibilities")) {
                ((TicketRealmRealmProxyInterface) obj).realmSet$supportKindEligibilities(null);
            } else {
                ((TicketRealmRealmProxyInterface) obj).realmGet$supportKindEligibilities().clear();
                JSONArray array = json.getJSONArray("supportKindEligibilities");
                for (int i = 0; i < array.length(); i++) {
                    // Same element handling as segmentIds: each object in the array becomes a
                    // managed RealmString, appended in order.
                    RealmString item = RealmStringRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    ((TicketRealmRealmProxyInterface) obj).realmGet$supportKindEligibilities().add(item);
                }
            }
        }
        if (json.has("tcn")) {
            if (json.isNull("tcn")) {
                ((TicketRealmRealmProxyInterface) obj).realmSet$tcn(null);
            } else {
                ((TicketRealmRealmProxyInterface) obj).realmSet$tcn((String) json.getString("tcn"));
            }
        }
        // ticketless has no null value, so an explicit JSON null throws IllegalArgumentException.
        // The row created above stays in the realm with the fields already applied.
        if (json.has("ticketless")) {
            if (json.isNull("ticketless")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'ticketless' to null.");
            } else {
                ((TicketRealmRealmProxyInterface) obj).realmSet$ticketless((boolean) json.getBoolean("ticketless"));
            }
        }
        if (json.has("segments")) {
            if (json.isNull("segments")) {
                ((TicketRealmRealmProxyInterface) obj).realmSet$segments(null);
            } else {
                ((TicketRealmRealmProxyInterface) obj).realmGet$segments().clear();
                JSONArray array = json.getJSONArray("segments");
                for (int i = 0; i < array.length(); i++) {
                    // Each segment object is created or updated through the SegmentRealm proxy
                    // with the same update flag, then appended.
                    SegmentRealm item = SegmentRealmRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    ((TicketRealmRealmProxyInterface) obj).realmGet$segments().add(item);
                }
            }
        }
        if (json.has("barCodeUrl")) {
            if (json.isNull("barCodeUrl")) {
                ((TicketRealmRealmProxyInterface) obj).realmSet$barCodeUrl(null);
            } else {
                ((TicketRealmRealmProxyInterface) obj).realmSet$barCodeUrl((String) json.getString("barCodeUrl"));
            }
        }
        if (json.has("bankAuthorisationId")) {
            if (json.isNull("bankAuthorisationId")) {
                ((TicketRealmRealmProxyInterface) obj).realmSet$bankAuthorisationId(null);
            } else {
                ((TicketRealmRealmProxyInterface) obj).realmSet$bankAuthorisationId((String) json.getString("bankAuthorisationId"));
            }
        }
        if (json.has("merchantId")) {
            if (json.isNull("merchantId")) {
                ((TicketRealmRealmProxyInterface) obj).realmSet$merchantId(null);
            } else {
                ((TicketRealmRealmProxyInterface) obj).realmSet$merchantId((String) json.getString("merchantId"));
            }
        }
        if (json.has("merchantName")) {
            if (json.isNull("merchantName")) {
                ((TicketRealmRealmProxyInterface) obj).realmSet$merchantName(null);
            } else {
                ((TicketRealmRealmProxyInterface) obj).realmSet$merchantName((String) json.getString("merchantName"));
            }
        }
        if (json.has("transactionDate")) {
            if (json.isNull("transactionDate")) {
                ((TicketRealmRealmProxyInterface) obj).realmSet$transactionDate(null);
            } else {
                ((TicketRealmRealmProxyInterface) obj).realmSet$transactionDate((String) json.getString("transactionDate"));
            }
        }
        if (json.has("transactionId")) {
            if (json.isNull("transactionId")) {
                ((TicketRealmRealmProxyInterface) obj).realmSet$transactionId(null);
            } else {
                ((TicketRealmRealmProxyInterface) obj).realmSet$transactionId((String) json.getString("transactionId"));
            }
        }
        // A non-null amount must be a JSON object; it is turned into a managed AmountRealm by its
        // proxy and then linked.
        if (json.has("amount")) {
            if (json.isNull("amount")) {
                ((TicketRealmRealmProxyInterface) obj).realmSet$amount(null);
            } else {
                AmountRealm amountObj = AmountRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("amount"), update);
                ((TicketRealmRealmProxyInterface) obj).realmSet$amount(amountObj);
            }
        }
        // paymentMean follows the same rule: null clears the link, and an object is created
        // through its proxy and linked.
        if (json.has("paymentMean")) {
            if (json.isNull("paymentMean")) {
                ((TicketRealmRealmProxyInterface) obj).realmSet$paymentMean(null);
            } else {
                PaymentMeanRealm paymentMeanObj = PaymentMeanRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("paymentMean"), update);
                ((TicketRealmRealmProxyInterface) obj).realmSet$paymentMean(paymentMeanObj);
            }
        }
        // Returns the managed object created above, not a copy.
        return obj;
    }

    /**
     * Reads one JSON object from a stream into a plain, unmanaged TicketRealm, then copies the
     * finished object into the realm. Tokens are consumed strictly in order, so every branch must
     * consume exactly one value. JsonReader exists from Android API level 11, hence the
     * annotation.
     */
    @SuppressWarnings("cast")
    @TargetApi(11)
    public static TicketRealm createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // A plain model instance: values collect in it until the final copyToRealm, so nothing of
        // this ticket reaches the realm if the stream fails midway.
        final TicketRealm obj = new TicketRealm();
        reader.beginObject();
        while (reader.hasNext()) {
            // Fields may appear in any order; the name chooses the branch, and a repeated name
            // overwrites the earlier value.
            String name = reader.nextName();
            if (name.equals("passengerId")) {
                // A JSON null must still be consumed with skipValue before the field is cleared,
                // or the next nextName call would land on the null token.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((TicketRealmRealmProxyInterface) obj).realmSet$passengerId(null);
                } else {
                    ((TicketRealmRealmProxyInterface) obj).realmSet$passengerId((String) reader.nextString());
                }
            } else if (name.equals("segmentIds")) {
                // A non-null list starts from a new empty RealmList, then reads array elements
                // until the array ends; nested objects are read by the element class's own stream
                // reader.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((TicketRealmRealmProxyInterface) obj).realmSet$segmentIds(null);
                } else {
                    ((TicketRealmRealmProxyInterface) obj).realmSet$segmentIds(new RealmList<RealmString>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        // The element reader consumes one whole JSON object from the same reader,
                        // which leaves the cursor on the next element or on the array's end.
                        RealmString item = RealmStringRealmProxy.createUsingJsonStream(realm, reader);
                        ((TicketRealmRealmProxyInterface) obj).realmGet$segmentIds().add(item);
                    }
                    // Closes the array, so the outer loop resumes at the next field name.
                    reader.endArray();
                }
            } else if (name.equals("supportKindEligibilities")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((TicketRealmRealmProxyInterface) obj).realmSet$supportKindEligibilities(null);
                } else {
                    ((TicketRealmRealmProxyInterface) obj).realmSet$supportKindEligibilities(new RealmList<RealmString>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        RealmString item = RealmStringRealmProxy.createUsingJsonStream(realm, reader);
                        ((TicketRealmRealmProxyInterface) obj).realmGet$supportKindEligibilities().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("tcn")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((TicketRealmRealmProxyInterface) obj).realmSet$tcn(null);
                } else {
                    ((TicketRealmRealmProxyInterface) obj).realmSet$tcn((String) reader.nextString());
                }
            } else if (name.equals("ticketless")) {
                // The null is consumed before throwing IllegalArgumentException, but the exception
                // still ends the read with the stream in the middle of the object.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'ticketless' to null.");
                } else {
                    ((TicketRealmRealmProxyInterface) obj).realmSet$ticketless((boolean) reader.nextBoolean());
                }
            } else if (name.equals("segments")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((TicketRealmRealmProxyInterface) obj).realmSet$segments(null);
                } else {
                    ((TicketRealmRealmProxyInterface) obj).realmSet$segments(new RealmList<SegmentRealm>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        // Each segment is read by the SegmentRealm proxy's stream reader and
                        // appended in stream order.
                        SegmentRealm item = SegmentRealmRealmProxy.createUsingJsonStream(realm, reader);
                        ((TicketRealmRealmProxyInterface) obj).realmGet$segments().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("barCodeUrl")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((TicketRealmRealmProxyInterface) obj).realmSet$barCodeUrl(null);
                } else {
                    ((TicketRealmRealmProxyInterface) obj).realmSet$barCodeUrl((String) reader.nextString());
                }
            } else if (name.equals("bankAuthorisationId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((TicketRealmRealmProxyInterface) obj).realmSet$bankAuthorisationId(null);
                } else {
                    ((TicketRealmRealmProxyInterface) obj).realmSet$bankAuthorisationId((String) reader.nextString());
                }
            } else if (name.equals("merchantId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((TicketRealmRealmProxyInterface) obj).realmSet$merchantId(null);
                } else {
                    ((TicketRealmRealmProxyInterface) obj).realmSet$merchantId((String) reader.nextString());
                }
            } else if (name.equals("merchantName")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((TicketRealmRealmProxyInterface) obj).realmSet$merchantName(null);
                } else {
                    ((TicketRealmRealmProxyInterface) obj).realmSet$merchantName((String) reader.nextString());
                }
            } else if (name.equals("transactionDate")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((TicketRealmRealmProxyInterface) obj).realmSet$transactionDate(null);
                } else {
                    ((TicketRealmRealmProxyInterface) obj).realmSet$transactionDate((String) reader.nextString());
                }
            } else if (name.equals("transactionId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((TicketRealmRealmProxyInterface) obj).realmSet$transactionId(null);
                } else {
                    ((TicketRealmRealmProxyInterface) obj).realmSet$transactionId((String) reader.nextString());
                }
            } else if (name.equals("amount")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((TicketRealmRealmProxyInterface) obj).realmSet$amount(null);
                } else {
                    // The nested amount object is read by the AmountRealm proxy, and whatever it
                    // returns is stored on the plain ticket.
                    AmountRealm amountObj = AmountRealmRealmProxy.createUsingJsonStream(realm, reader);
                    ((TicketRealmRealmProxyInterface) obj).realmSet$amount(amountObj);
                }
            } else if (name.equals("paymentMean")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((TicketRealmRealmProxyInterface) obj).realmSet$paymentMean(null);
                } else {
                    // The nested paymentMean object is read by its proxy in the same way.
                    PaymentMeanRealm paymentMeanObj = PaymentMeanRealmRealmProxy.createUsingJsonStream(realm, reader);
                    ((TicketRealmRealmProxyInterface) obj).realmSet$paymentMean(paymentMeanObj);
                }
            } else {
                // Names this model does not know are skipped, including any nested object or array
                // they hold, so extra JSON keys are ignored.
                reader.skipValue();
            }
        }
        // Consumes the closing brace, so a caller reading a surrounding array can continue with
        // the next element.
        reader.endObject();
        // Copies the whole unmanaged ticket into the realm and returns the managed result; linked
        // objects already managed by this realm are kept as they are by copyOrUpdate.
        return realm.copyToRealm(obj);
    }

    /**
     * Returns a managed TicketRealm for object in this realm. An object owned by a Realm on
     * another thread is refused. An object already managed by a Realm with the same path is
     * returned as it is. An object already copied during this operation comes from the cache;
     * anything else is copied field by field.
     */
    public static TicketRealm copyOrUpdate(Realm realm, TicketRealm object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        // The thread test comes before the path test, so an object from the same file but opened
        // on another thread throws IllegalArgumentException instead of being returned as if it
        // were local.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().threadId != realm.threadId) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // Same file on the same thread: the object already lives here, so no copy is made.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return object;
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to their managed copies within one copy operation, so a
        // ticket reachable along two paths is copied only once.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (TicketRealm) cachedRealmObject;
        } else {
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Creates a new managed row and copies every field of newObject into it, recursing into linked
     * objects through their proxies. Lists are appended element by element, and the single links
     * are set to a cached copy, a fresh copy or null.
     */
    public static TicketRealm copy(Realm realm, TicketRealm newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (TicketRealm) cachedRealmObject;
        } else {
            // rejecting default values to avoid creating unexpected objects from RealmModel/RealmList fields.
            TicketRealm realmObject = realm.createObjectInternal(TicketRealm.class, false, Collections.<String>emptyList());
            // The cache entry is stored before any field is copied, so a linked object that leads
            // back to newObject gets this new row instead of starting another copy of the same
            // ticket.
            cache.put(newObject, (RealmObjectProxy) realmObject);
            ((TicketRealmRealmProxyInterface) realmObject).realmSet$passengerId(((TicketRealmRealmProxyInterface) newObject).realmGet$passengerId());
            // A null source list adds nothing, so the copy's link list stays empty.
            RealmList<RealmString> segmentIdsList = ((TicketRealmRealmProxyInterface) newObject).realmGet$segmentIds();
            if (segmentIdsList != null) {
                RealmList<RealmString> segmentIdsRealmList = ((TicketRealmRealmProxyInterface) realmObject).realmGet$segmentIds();
                for (int i = 0; i < segmentIdsList.size(); i++) {
                    // Each element is looked up in the cache first, so an element that appears
                    // twice, or that is shared with another list, becomes one managed row linked
                    // twice rather than two rows.
                    RealmString cache$segmentIds = (RealmString) cache.get(segmentIdsList.get(i));
                    if (cache$segmentIds != null) {
                        segmentIdsRealmList.add(cache$segmentIds);
                    } else {
                        segmentIdsRealmList.add(RealmStringRealmProxy.copyOrUpdate(realm, segmentIdsList.get(i), update, cache));
                    }
                }
            }
            // supportKindEligibilities is copied with the same cache-first rule as segmentIds.
            RealmList<RealmString> supportKindEligibilitiesList = ((TicketRealmRealmProxyInterface) newObject).realmGet$supportKindEligibilities();
            if (supportKindEligibilitiesList != null) {
                RealmList<RealmString> supportKindEligibilitiesRealmList = ((TicketRealmRealmProxyInterface) realmObject).realmGet$supportKindEligibilities();
                for (int i = 0; i < supportKindEligibilitiesList.size(); i++) {
                    RealmString cache$supportKindEligibilities = (RealmString) cache.get(supportKindEligibilitiesList.get(i));
                    if (cache$supportKindEligibilities != null) {
                        supportKindEligibilitiesRealmList.add(cache$supportKindEligibilities);
                    } else {
                        supportKindEligibilitiesRealmList.add(RealmStringRealmProxy.copyOrUpdate(realm, supportKindEligibilitiesList.get(i), update, cache));
                    }
                }
            }
            ((TicketRealmRealmProxyInterface) realmObject).realmSet$tcn(((TicketRealmRealmProxyInterface) newObject).realmGet$tcn());
            ((TicketRealmRealmProxyInterface) realmObject).realmSet$ticketless(((TicketRealmRealmProxyInterface) newObject).realmGet$ticketless());
            // Segments are copied with the same cache-first rule through the SegmentRealm proxy.
            RealmList<SegmentRealm> segmentsList = ((TicketRealmRealmProxyInterface) newObject).realmGet$segments();
            if (segmentsList != null) {
                RealmList<SegmentRealm> segmentsRealmList = ((TicketRealmRealmProxyInterface) realmObject).realmGet$segments();
                for (int i = 0; i < segmentsList.size(); i++) {
                    SegmentRealm cache$segments = (SegmentRealm) cache.get(segmentsList.get(i));
                    if (cache$segments != null) {
                        segmentsRealmList.add(cache$segments);
                    } else {
                        segmentsRealmList.add(SegmentRealmRealmProxy.copyOrUpdate(realm, segmentsList.get(i), update, cache));
                    }
                }
            }
            ((TicketRealmRealmProxyInterface) realmObject).realmSet$barCodeUrl(((TicketRealmRealmProxyInterface) newObject).realmGet$barCodeUrl());
            ((TicketRealmRealmProxyInterface) realmObject).realmSet$bankAuthorisationId(((TicketRealmRealmProxyInterface) newObject).realmGet$bankAuthorisationId());
            ((TicketRealmRealmProxyInterface) realmObject).realmSet$merchantId(((TicketRealmRealmProxyInterface) newObject).realmGet$merchantId());
            ((TicketRealmRealmProxyInterface) realmObject).realmSet$merchantName(((TicketRealmRealmProxyInterface) newObject).realmGet$merchantName());
            ((TicketRealmRealmProxyInterface) realmObject).realmSet$transactionDate(((TicketRealmRealmProxyInterface) newObject).realmGet$transactionDate());
            ((TicketRealmRealmProxyInterface) realmObject).realmSet$transactionId(((TicketRealmRealmProxyInterface) newObject).realmGet$transactionId());
            // The amount link reuses a cached copy when there is one, otherwise copies through the
            // AmountRealm proxy; a null source sets the link to null explicitly.
            AmountRealm amountObj = ((TicketRealmRealmProxyInterface) newObject).realmGet$amount();
            if (amountObj != null) {
                AmountRealm cache$amount = (AmountRealm) cache.get(amountObj);
                if (cache$amount != null) {
                    ((TicketRealmRealmProxyInterface) realmObject).realmSet$amount(cache$amount);
                } else {
                    ((TicketRealmRealmProxyInterface) realmObject).realmSet$amount(AmountRealmRealmProxy.copyOrUpdate(realm, amountObj, update, cache));
                }
            } else {
                ((TicketRealmRealmProxyInterface) realmObject).realmSet$amount(null);
            }
            // paymentMean is handled the same way as amount.
            PaymentMeanRealm paymentMeanObj = ((TicketRealmRealmProxyInterface) newObject).realmGet$paymentMean();
            if (paymentMeanObj != null) {
                PaymentMeanRealm cache$paymentMean = (PaymentMeanRealm) cache.get(paymentMeanObj);
                if (cache$paymentMean != null) {
                    ((TicketRealmRealmProxyInterface) realmObject).realmSet$paymentMean(cache$paymentMean);
                } else {
                    ((TicketRealmRealmProxyInterface) realmObject).realmSet$paymentMean(PaymentMeanRealmRealmProxy.copyOrUpdate(realm, paymentMeanObj, update, cache));
                }
            } else {
                ((TicketRealmRealmProxyInterface) realmObject).realmSet$paymentMean(null);
            }
            // Returns the managed copy whose proxy was registered in the cache above.
            return realmObject;
        }
    }

    /**
     * Writes one object into a new row straight through native table calls, without creating
     * proxies for it, and returns the row index. Linked objects not yet in the cache are inserted
     * first through their proxies, so a link always refers to an existing row.
     */
    public static long insert(Realm realm, TicketRealm object, Map<RealmModel,Long> cache) {
        // An object already managed by a Realm with this path is not inserted again; its existing
        // row index is returned.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        // The table pointer and column indices are fetched once and reused for every write below.
        Table table = realm.getTable(TicketRealm.class);
        long tableNativePtr = table.getNativeTablePointer();
        TicketRealmColumnInfo columnInfo = (TicketRealmColumnInfo) realm.schema.getColumnInfo(TicketRealm.class);
        // Every call appends exactly one new row. Nothing is looked up by key, so inserting the
        // same unmanaged ticket in two separate calls creates two rows.
        long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
        // Recorded before the fields are written, so a linked object that leads back to this
        // ticket resolves to this row index.
        cache.put(object, rowIndex);
        String realmGet$passengerId = ((TicketRealmRealmProxyInterface) object).realmGet$passengerId();
        // A null string is skipped rather than written, leaving the new row's cell at its initial
        // value.
        if (realmGet$passengerId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.passengerIdIndex, rowIndex, realmGet$passengerId, false);
        }
        RealmList<RealmString> segmentIdsList = ((TicketRealmRealmProxyInterface) object).realmGet$segmentIds();
        if (segmentIdsList != null) {
            // A native handle to this row's segmentIds link list; it is released with nativeClose
            // once the elements are added.
            long segmentIdsNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.segmentIdsIndex, rowIndex);
            for (RealmString segmentIdsItem : segmentIdsList) {
                // The cache maps each object to its row index. An element already inserted during
                // this operation is linked again rather than inserted twice.
                Long cacheItemIndexsegmentIds = cache.get(segmentIdsItem);
                if (cacheItemIndexsegmentIds == null) {
                    cacheItemIndexsegmentIds = RealmStringRealmProxy.insert(realm, segmentIdsItem, cache);
                }
                LinkView.nativeAdd(segmentIdsNativeLinkViewPtr, cacheItemIndexsegmentIds);
            }
            // Releases the native link-list handle opened above; it is only opened when the list
            // is non-null, so it is only closed in that case too.
            LinkView.nativeClose(segmentIdsNativeLinkViewPtr);
        }
        RealmList<RealmString> supportKindEligibilitiesList = ((TicketRealmRealmProxyInterface) object).realmGet$supportKindEligibilities();
        if (supportKindEligibilitiesList != null) {
            // supportKindEligibilities is written the same way: open the link list, link each
            // cached or newly inserted RealmString, then close.
            long supportKindEligibilitiesNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.supportKindEligibilitiesIndex, rowIndex);
            for (RealmString supportKindEligibilitiesItem : supportKindEligibilitiesList) {
                Long cacheItemIndexsupportKindEligibilities = cache.get(supportKindEligibilitiesItem);
                if (cacheItemIndexsupportKindEligibilities == null) {
                    cacheItemIndexsupportKindEligibilities = RealmStringRealmProxy.insert(realm, supportKindEligibilitiesItem, cache);
                }
                LinkView.nativeAdd(supportKindEligibilitiesNativeLinkViewPtr, cacheItemIndexsupportKindEligibilities);
            }
            LinkView.nativeClose(supportKindEligibilitiesNativeLinkViewPtr);
        }
        String realmGet$tcn = ((TicketRealmRealmProxyInterface) object).realmGet$tcn();
        if (realmGet$tcn != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.tcnIndex, rowIndex, realmGet$tcn, false);
        }
        // The boolean is written unconditionally, since a primitive has no null to skip.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.ticketlessIndex, rowIndex, ((TicketRealmRealmProxyInterface) object).realmGet$ticketless(), false);
        RealmList<SegmentRealm> segmentsList = ((TicketRealmRealmProxyInterface) object).realmGet$segments();
        if (segmentsList != null) {
            // Segments are written through a native link-list handle, each one inserted through
            // the SegmentRealm proxy unless already cached.
            long segmentsNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.segmentsIndex, rowIndex);
            for (SegmentRealm segmentsItem : segmentsList) {
                Long cacheItemIndexsegments = cache.get(segmentsItem);
                if (cacheItemIndexsegments == null) {
                    cacheItemIndexsegments = SegmentRealmRealmProxy.insert(realm, segmentsItem, cache);
                }
                LinkView.nativeAdd(segmentsNativeLinkViewPtr, cacheItemIndexsegments);
            }
            LinkView.nativeClose(segmentsNativeLinkViewPtr);
        }
        String realmGet$barCodeUrl = ((TicketRealmRealmProxyInterface) object).realmGet$barCodeUrl();
        if (realmGet$barCodeUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.barCodeUrlIndex, rowIndex, realmGet$barCodeUrl, false);
        }
        String realmGet$bankAuthorisationId = ((TicketRealmRealmProxyInterface) object).realmGet$bankAuthorisationId();
        if (realmGet$bankAuthorisationId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.bankAuthorisationIdIndex, rowIndex, realmGet$bankAuthorisationId, false);
        }
        String realmGet$merchantId = ((TicketRealmRealmProxyInterface) object).realmGet$merchantId();
        if (realmGet$merchantId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.merchantIdIndex, rowIndex, realmGet$merchantId, false);
        }
        String realmGet$merchantName = ((TicketRealmRealmProxyInterface) object).realmGet$merchantName();
        if (realmGet$merchantName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.merchantNameIndex, rowIndex, realmGet$merchantName, false);
        }
        String realmGet$transactionDate = ((TicketRealmRealmProxyInterface) object).realmGet$transactionDate();
        if (realmGet$transactionDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.transactionDateIndex, rowIndex, realmGet$transactionDate, false);
        }
        String realmGet$transactionId = ((TicketRealmRealmProxyInterface) object).realmGet$transactionId();
        if (realmGet$transactionId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.transactionIdIndex, rowIndex, realmGet$transactionId, false);
        }
        // A null amount leaves the link unset. Otherwise the AmountRealm row index is taken from
        // the cache or produced by inserting it, then stored as the link.
        AmountRealm amountObj = ((TicketRealmRealmProxyInterface) object).realmGet$amount();
        if (amountObj != null) {
            Long cacheaamount = cache.get(amountObj);
            if (cacheaamount == null) {
                cacheaamount = AmountRealmRealmProxy.insert(realm, amountObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.amountIndex, rowIndex, cacheaamount, false);
        }
        // paymentMean follows the same cache-or-insert rule before linking.
        PaymentMeanRealm paymentMeanObj = ((TicketRealmRealmProxyInterface) object).realmGet$paymentMean();
        if (paymentMeanObj != null) {
            Long cacheapaymentMean = cache.get(paymentMeanObj);
            if (cacheapaymentMean == null) {
                cacheapaymentMean = PaymentMeanRealmRealmProxy.insert(realm, paymentMeanObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.paymentMeanIndex, rowIndex, cacheapaymentMean, false);
        }
        // The returned index lets a caller, such as another proxy's insert, link to this row.
        return rowIndex;
    }

    /**
     * Inserts every TicketRealm from an iterator into new rows, field by field, in the same way as
     * the single-object insert. The table pointer and column indices are fetched once for the
     * whole batch. Objects already in the cache are skipped entirely, so an object that appears
     * twice in the iterator, or was inserted earlier in the same operation, gets only one row.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(TicketRealm.class);
        long tableNativePtr = table.getNativeTablePointer();
        TicketRealmColumnInfo columnInfo = (TicketRealmColumnInfo) realm.schema.getColumnInfo(TicketRealm.class);
        TicketRealm object = null;
        while (objects.hasNext()) {
            object = (TicketRealm) objects.next();
            if(!cache.containsKey(object)) {
                // An object already managed by this realm's file only has its existing row index
                // recorded, so later links to it resolve to that row.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                // A new row is appended and cached before its fields are written, for the same
                // back-link reason as in the single-object insert.
                long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
                cache.put(object, rowIndex);
                String realmGet$passengerId = ((TicketRealmRealmProxyInterface) object).realmGet$passengerId();
                // Null strings are skipped, as in the single-object insert.
                if (realmGet$passengerId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.passengerIdIndex, rowIndex, realmGet$passengerId, false);
                }
                RealmList<RealmString> segmentIdsList = ((TicketRealmRealmProxyInterface) object).realmGet$segmentIds();
                if (segmentIdsList != null) {
                    // Link lists are filled through native handles that are closed once each list
                    // is written.
                    long segmentIdsNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.segmentIdsIndex, rowIndex);
                    for (RealmString segmentIdsItem : segmentIdsList) {
                        Long cacheItemIndexsegmentIds = cache.get(segmentIdsItem);
                        if (cacheItemIndexsegmentIds == null) {
                            cacheItemIndexsegmentIds = RealmStringRealmProxy.insert(realm, segmentIdsItem, cache);
                        }
                        LinkView.nativeAdd(segmentIdsNativeLinkViewPtr, cacheItemIndexsegmentIds);
                    }
                    LinkView.nativeClose(segmentIdsNativeLinkViewPtr);
                }
                RealmList<RealmString> supportKindEligibilitiesList = ((TicketRealmRealmProxyInterface) object).realmGet$supportKindEligibilities();
                if (supportKindEligibilitiesList != null) {
                    long supportKindEligibilitiesNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.supportKindEligibilitiesIndex, rowIndex);
                    for (RealmString supportKindEligibilitiesItem : supportKindEligibilitiesList) {
                        Long cacheItemIndexsupportKindEligibilities = cache.get(supportKindEligibilitiesItem);
                        if (cacheItemIndexsupportKindEligibilities == null) {
                            cacheItemIndexsupportKindEligibilities = RealmStringRealmProxy.insert(realm, supportKindEligibilitiesItem, cache);
                        }
                        LinkView.nativeAdd(supportKindEligibilitiesNativeLinkViewPtr, cacheItemIndexsupportKindEligibilities);
                    }
                    LinkView.nativeClose(supportKindEligibilitiesNativeLinkViewPtr);
                }
                String realmGet$tcn = ((TicketRealmRealmProxyInterface) object).realmGet$tcn();
                if (realmGet$tcn != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.tcnIndex, rowIndex, realmGet$tcn, false);
                }
                // ticketless is always written, whatever its value.
                Table.nativeSetBoolean(tableNativePtr, columnInfo.ticketlessIndex, rowIndex, ((TicketRealmRealmProxyInterface) object).realmGet$ticketless(), false);
                RealmList<SegmentRealm> segmentsList = ((TicketRealmRealmProxyInterface) object).realmGet$segments();
                if (segmentsList != null) {
                    // Each segment is taken from the cache or inserted through its proxy before
                    // being linked.
                    long segmentsNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.segmentsIndex, rowIndex);
                    for (SegmentRealm segmentsItem : segmentsList) {
                        Long cacheItemIndexsegments = cache.get(segmentsItem);
                        if (cacheItemIndexsegments == null) {
                            cacheItemIndexsegments = SegmentRealmRealmProxy.insert(realm, segmentsItem, cache);
                        }
                        LinkView.nativeAdd(segmentsNativeLinkViewPtr, cacheItemIndexsegments);
                    }
                    LinkView.nativeClose(segmentsNativeLinkViewPtr);
                }
                String realmGet$barCodeUrl = ((TicketRealmRealmProxyInterface) object).realmGet$barCodeUrl();
                if (realmGet$barCodeUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.barCodeUrlIndex, rowIndex, realmGet$barCodeUrl, false);
                }
                String realmGet$bankAuthorisationId = ((TicketRealmRealmProxyInterface) object).realmGet$bankAuthorisationId();
                if (realmGet$bankAuthorisationId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.bankAuthorisationIdIndex, rowIndex, realmGet$bankAuthorisationId, false);
                }
                String realmGet$merchantId = ((TicketRealmRealmProxyInterface) object).realmGet$merchantId();
                if (realmGet$merchantId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.merchantIdIndex, rowIndex, realmGet$merchantId, false);
                }
                String realmGet$merchantName = ((TicketRealmRealmProxyInterface) object).realmGet$merchantName();
                if (realmGet$merchantName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.merchantNameIndex, rowIndex, realmGet$merchantName, false);
                }
                String realmGet$transactionDate = ((TicketRealmRealmProxyInterface) object).realmGet$transactionDate();
                if (realmGet$transactionDate != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.transactionDateIndex, rowIndex, realmGet$transactionDate, false);
                }
                String realmGet$transactionId = ((TicketRealmRealmProxyInterface) object).realmGet$transactionId();
                if (realmGet$transactionId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.transactionIdIndex, rowIndex, realmGet$transactionId, false);
                }
                AmountRealm amountObj = ((TicketRealmRealmProxyInterface) object).realmGet$amount();
                if (amountObj != null) {
                    Long cacheaamount = cache.get(amountObj);
                    if (cacheaamount == null) {
                        cacheaamount = AmountRealmRealmProxy.insert(realm, amountObj, cache);
                    }
                    // The link is written through the Table object here instead of the raw pointer
                    // call used in the single-object insert; the same column, row and target index
                    // are passed.
                    table.setLink(columnInfo.amountIndex, rowIndex, cacheaamount, false);
                }
                PaymentMeanRealm paymentMeanObj = ((TicketRealmRealmProxyInterface) object).realmGet$paymentMean();
                if (paymentMeanObj != null) {
                    Long cacheapaymentMean = cache.get(paymentMeanObj);
                    if (cacheapaymentMean == null) {
                        cacheapaymentMean = PaymentMeanRealmRealmProxy.insert(realm, paymentMeanObj, cache);
                    }
                    // paymentMean is linked through the Table object in the same way.
                    table.setLink(columnInfo.paymentMeanIndex, rowIndex, cacheapaymentMean, false);
                }
            }
        }
    }

    /**
     * Writes one object into a new row, like insert, but makes every column explicit: null strings
     * are written as nulls, link lists are cleared before being filled, and a null single link is
     * cleared. Linked objects go through their proxies' insertOrUpdate. Since a new row is always
     * appended, this ticket is never matched against an existing row; only the children's handling
     * can differ from insert.
     */
    public static long insertOrUpdate(Realm realm, TicketRealm object, Map<RealmModel,Long> cache) {
        // An object already managed by this realm's file is returned by its row index without
        // writing anything.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(TicketRealm.class);
        long tableNativePtr = table.getNativeTablePointer();
        TicketRealmColumnInfo columnInfo = (TicketRealmColumnInfo) realm.schema.getColumnInfo(TicketRealm.class);
        // Always a fresh row, cached at once so that back-links from children resolve to it.
        long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
        cache.put(object, rowIndex);
        String realmGet$passengerId = ((TicketRealmRealmProxyInterface) object).realmGet$passengerId();
        if (realmGet$passengerId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.passengerIdIndex, rowIndex, realmGet$passengerId, false);
        } else {
            // Writes null explicitly instead of skipping, so the cell is null whatever its initial
            // value.
            Table.nativeSetNull(tableNativePtr, columnInfo.passengerIdIndex, rowIndex, false);
        }
        // The link list is opened and cleared even when the source list is null, so a null list is
        // stored as an empty one.
        long segmentIdsNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.segmentIdsIndex, rowIndex);
        LinkView.nativeClear(segmentIdsNativeLinkViewPtr);
        RealmList<RealmString> segmentIdsList = ((TicketRealmRealmProxyInterface) object).realmGet$segmentIds();
        if (segmentIdsList != null) {
            for (RealmString segmentIdsItem : segmentIdsList) {
                Long cacheItemIndexsegmentIds = cache.get(segmentIdsItem);
                if (cacheItemIndexsegmentIds == null) {
                    // Uncached elements go through insertOrUpdate rather than insert, so each
                    // linked class's own insertOrUpdate handling applies.
                    cacheItemIndexsegmentIds = RealmStringRealmProxy.insertOrUpdate(realm, segmentIdsItem, cache);
                }
                LinkView.nativeAdd(segmentIdsNativeLinkViewPtr, cacheItemIndexsegmentIds);
            }
        }
        // Closed unconditionally, because this method opens the handle unconditionally.
        LinkView.nativeClose(segmentIdsNativeLinkViewPtr);
        // supportKindEligibilities is cleared and refilled the same way.
        long supportKindEligibilitiesNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.supportKindEligibilitiesIndex, rowIndex);
        LinkView.nativeClear(supportKindEligibilitiesNativeLinkViewPtr);
        RealmList<RealmString> supportKindEligibilitiesList = ((TicketRealmRealmProxyInterface) object).realmGet$supportKindEligibilities();
        if (supportKindEligibilitiesList != null) {
            for (RealmString supportKindEligibilitiesItem : supportKindEligibilitiesList) {
                Long cacheItemIndexsupportKindEligibilities = cache.get(supportKindEligibilitiesItem);
                if (cacheItemIndexsupportKindEligibilities == null) {
                    cacheItemIndexsupportKindEligibilities = RealmStringRealmProxy.insertOrUpdate(realm, supportKindEligibilitiesItem, cache);
                }
                LinkView.nativeAdd(supportKindEligibilitiesNativeLinkViewPtr, cacheItemIndexsupportKindEligibilities);
            }
        }
        LinkView.nativeClose(supportKindEligibilitiesNativeLinkViewPtr);
        String realmGet$tcn = ((TicketRealmRealmProxyInterface) object).realmGet$tcn();
        if (realmGet$tcn != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.tcnIndex, rowIndex, realmGet$tcn, false);
        } else {
            // A null tcn is written as an explicit null.
            Table.nativeSetNull(tableNativePtr, columnInfo.tcnIndex, rowIndex, false);
        }
        // ticketless is always written.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.ticketlessIndex, rowIndex, ((TicketRealmRealmProxyInterface) object).realmGet$ticketless(), false);
        // Segments are cleared, then each one is linked from the cache or through
        // SegmentRealmRealmProxy.insertOrUpdate.
        long segmentsNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.segmentsIndex, rowIndex);
        LinkView.nativeClear(segmentsNativeLinkViewPtr);
        RealmList<SegmentRealm> segmentsList = ((TicketRealmRealmProxyInterface) object).realmGet$segments();
        if (segmentsList != null) {
            for (SegmentRealm segmentsItem : segmentsList) {
                Long cacheItemIndexsegments = cache.get(segmentsItem);
                if (cacheItemIndexsegments == null) {
                    cacheItemIndexsegments = SegmentRealmRealmProxy.insertOrUpdate(realm, segmentsItem, cache);
                }
                LinkView.nativeAdd(segmentsNativeLinkViewPtr, cacheItemIndexsegments);
            }
        }
        LinkView.nativeClose(segmentsNativeLinkViewPtr);
        String realmGet$barCodeUrl = ((TicketRealmRealmProxyInterface) object).realmGet$barCodeUrl();
        if (realmGet$barCodeUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.barCodeUrlIndex, rowIndex, realmGet$barCodeUrl, false);
        } else {
            // Each remaining string column gets either its value or an explicit null, never a
            // skip.
            Table.nativeSetNull(tableNativePtr, columnInfo.barCodeUrlIndex, rowIndex, false);
        }
        String realmGet$bankAuthorisationId = ((TicketRealmRealmProxyInterface) object).realmGet$bankAuthorisationId();
        if (realmGet$bankAuthorisationId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.bankAuthorisationIdIndex, rowIndex, realmGet$bankAuthorisationId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.bankAuthorisationIdIndex, rowIndex, false);
        }
        String realmGet$merchantId = ((TicketRealmRealmProxyInterface) object).realmGet$merchantId();
        if (realmGet$merchantId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.merchantIdIndex, rowIndex, realmGet$merchantId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.merchantIdIndex, rowIndex, false);
        }
        String realmGet$merchantName = ((TicketRealmRealmProxyInterface) object).realmGet$merchantName();
        if (realmGet$merchantName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.merchantNameIndex, rowIndex, realmGet$merchantName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.merchantNameIndex, rowIndex, false);
        }
        String realmGet$transactionDate = ((TicketRealmRealmProxyInterface) object).realmGet$transactionDate();
        if (realmGet$transactionDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.transactionDateIndex, rowIndex, realmGet$transactionDate, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.transactionDateIndex, rowIndex, false);
        }
        String realmGet$transactionId = ((TicketRealmRealmProxyInterface) object).realmGet$transactionId();
        if (realmGet$transactionId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.transactionIdIndex, rowIndex, realmGet$transactionId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.transactionIdIndex, rowIndex, false);
        }
        AmountRealm amountObj = ((TicketRealmRealmProxyInterface) object).realmGet$amount();
        if (amountObj != null) {
            Long cacheaamount = cache.get(amountObj);
            if (cacheaamount == null) {
                // The amount child goes through insertOrUpdate unless it was already handled in
                // this operation.
                cacheaamount = AmountRealmRealmProxy.insertOrUpdate(realm, amountObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.amountIndex, rowIndex, cacheaamount, false);
        } else {
            // A null amount clears the link explicitly.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.amountIndex, rowIndex);
        }
        PaymentMeanRealm paymentMeanObj = ((TicketRealmRealmProxyInterface) object).realmGet$paymentMean();
        if (paymentMeanObj != null) {
            Long cacheapaymentMean = cache.get(paymentMeanObj);
            if (cacheapaymentMean == null) {
                cacheapaymentMean = PaymentMeanRealmRealmProxy.insertOrUpdate(realm, paymentMeanObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.paymentMeanIndex, rowIndex, cacheapaymentMean, false);
        } else {
            // A null paymentMean clears the link explicitly.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.paymentMeanIndex, rowIndex);
        }
        // Returns the new row's index for linking by callers.
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate: for each object not already in the cache, it appends a row and
     * writes every column explicitly. Null strings become nulls, lists are cleared and refilled,
     * and null links are cleared. Objects already managed by this file are only recorded by their
     * row index.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(TicketRealm.class);
        long tableNativePtr = table.getNativeTablePointer();
        TicketRealmColumnInfo columnInfo = (TicketRealmColumnInfo) realm.schema.getColumnInfo(TicketRealm.class);
        TicketRealm object = null;
        while (objects.hasNext()) {
            object = (TicketRealm) objects.next();
            // The cache check makes duplicates in the iterator, and objects written earlier in the
            // same operation, resolve to one row.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                // A new row is appended and cached before its fields are written.
                long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
                cache.put(object, rowIndex);
                String realmGet$passengerId = ((TicketRealmRealmProxyInterface) object).realmGet$passengerId();
                if (realmGet$passengerId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.passengerIdIndex, rowIndex, realmGet$passengerId, false);
                } else {
                    // Written as null rather than skipped, matching the single-object
                    // insertOrUpdate.
                    Table.nativeSetNull(tableNativePtr, columnInfo.passengerIdIndex, rowIndex, false);
                }
                // Opened and cleared regardless of the source list, so a null segmentIds ends up
                // as an empty list.
                long segmentIdsNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.segmentIdsIndex, rowIndex);
                LinkView.nativeClear(segmentIdsNativeLinkViewPtr);
                RealmList<RealmString> segmentIdsList = ((TicketRealmRealmProxyInterface) object).realmGet$segmentIds();
                if (segmentIdsList != null) {
                    for (RealmString segmentIdsItem : segmentIdsList) {
                        Long cacheItemIndexsegmentIds = cache.get(segmentIdsItem);
                        if (cacheItemIndexsegmentIds == null) {
                            cacheItemIndexsegmentIds = RealmStringRealmProxy.insertOrUpdate(realm, segmentIdsItem, cache);
                        }
                        LinkView.nativeAdd(segmentIdsNativeLinkViewPtr, cacheItemIndexsegmentIds);
                    }
                }
                LinkView.nativeClose(segmentIdsNativeLinkViewPtr);
                // Same clear-then-fill handling for supportKindEligibilities.
                long supportKindEligibilitiesNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.supportKindEligibilitiesIndex, rowIndex);
                LinkView.nativeClear(supportKindEligibilitiesNativeLinkViewPtr);
                RealmList<RealmString> supportKindEligibilitiesList = ((TicketRealmRealmProxyInterface) object).realmGet$supportKindEligibilities();
                if (supportKindEligibilitiesList != null) {
                    for (RealmString supportKindEligibilitiesItem : supportKindEligibilitiesList) {
                        Long cacheItemIndexsupportKindEligibilities = cache.get(supportKindEligibilitiesItem);
                        if (cacheItemIndexsupportKindEligibilities == null) {
                            cacheItemIndexsupportKindEligibilities = RealmStringRealmProxy.insertOrUpdate(realm, supportKindEligibilitiesItem, cache);
                        }
                        LinkView.nativeAdd(supportKindEligibilitiesNativeLinkViewPtr, cacheItemIndexsupportKindEligibilities);
                    }
                }
                LinkView.nativeClose(supportKindEligibilitiesNativeLinkViewPtr);
                String realmGet$tcn = ((TicketRealmRealmProxyInterface) object).realmGet$tcn();
                if (realmGet$tcn != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.tcnIndex, rowIndex, realmGet$tcn, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.tcnIndex, rowIndex, false);
                }
                // ticketless is written unconditionally.
                Table.nativeSetBoolean(tableNativePtr, columnInfo.ticketlessIndex, rowIndex, ((TicketRealmRealmProxyInterface) object).realmGet$ticketless(), false);
                // Segments are cleared, then relinked one by one from the cache or via the
                // SegmentRealm proxy's insertOrUpdate.
                long segmentsNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.segmentsIndex, rowIndex);
                LinkView.nativeClear(segmentsNativeLinkViewPtr);
                RealmList<SegmentRealm> segmentsList = ((TicketRealmRealmProxyInterface) object).realmGet$segments();
                if (segmentsList != null) {
                    for (SegmentRealm segmentsItem : segmentsList) {
                        Long cacheItemIndexsegments = cache.get(segmentsItem);
                        if (cacheItemIndexsegments == null) {
                            cacheItemIndexsegments = SegmentRealmRealmProxy.insertOrUpdate(realm, segmentsItem, cache);
                        }
                        LinkView.nativeAdd(segmentsNativeLinkViewPtr, cacheItemIndexsegments);
                    }
                }
                LinkView.nativeClose(segmentsNativeLinkViewPtr);
                String realmGet$barCodeUrl = ((TicketRealmRealmProxyInterface) object).realmGet$barCodeUrl();
                if (realmGet$barCodeUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.barCodeUrlIndex, rowIndex, realmGet$barCodeUrl, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.barCodeUrlIndex, rowIndex, false);
                }
                String realmGet$bankAuthorisationId = ((TicketRealmRealmProxyInterface) object).realmGet$bankAuthorisationId();
                if (realmGet$bankAuthorisationId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.bankAuthorisationIdIndex, rowIndex, realmGet$bankAuthorisationId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.bankAuthorisationIdIndex, rowIndex, false);
                }
                String realmGet$merchantId = ((TicketRealmRealmProxyInterface) object).realmGet$merchantId();
                if (realmGet$merchantId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.merchantIdIndex, rowIndex, realmGet$merchantId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.merchantIdIndex, rowIndex, false);
                }
                String realmGet$merchantName = ((TicketRealmRealmProxyInterface) object).realmGet$merchantName();
                if (realmGet$merchantName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.merchantNameIndex, rowIndex, realmGet$merchantName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.merchantNameIndex, rowIndex, false);
                }
                String realmGet$transactionDate = ((TicketRealmRealmProxyInterface) object).realmGet$transactionDate();
                if (realmGet$transactionDate != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.transactionDateIndex, rowIndex, realmGet$transactionDate, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.transactionDateIndex, rowIndex, false);
                }
                String realmGet$transactionId = ((TicketRealmRealmProxyInterface) object).realmGet$transactionId();
                if (realmGet$transactionId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.transactionIdIndex, rowIndex, realmGet$transactionId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.transactionIdIndex, rowIndex, false);
                }
                AmountRealm amountObj = ((TicketRealmRealmProxyInterface) object).realmGet$amount();
                if (amountObj != null) {
                    Long cacheaamount = cache.get(amountObj);
                    if (cacheaamount == null) {
                        cacheaamount = AmountRealmRealmProxy.insertOrUpdate(realm, amountObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.amountIndex, rowIndex, cacheaamount, false);
                } else {
                    // A null amount clears the link on this row.
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.amountIndex, rowIndex);
                }
                PaymentMeanRealm paymentMeanObj = ((TicketRealmRealmProxyInterface) object).realmGet$paymentMean();
                if (paymentMeanObj != null) {
                    Long cacheapaymentMean = cache.get(paymentMeanObj);
                    if (cacheapaymentMean == null) {
                        cacheapaymentMean = PaymentMeanRealmRealmProxy.insertOrUpdate(realm, paymentMeanObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.paymentMeanIndex, rowIndex, cacheapaymentMean, false);
                } else {
                    // A null paymentMean clears the link on this row.
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.paymentMeanIndex, rowIndex);
                }
            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed ticket, following links down to maxDepth, and returns
     * null once currentDepth exceeds maxDepth or for a null input. The cache maps each managed
     * object to its unmanaged copy and the lowest depth at which that copy was filled, so shared
     * objects and cycles yield one unmanaged instance.
     */
    public static TicketRealm createDetachedCopy(TicketRealm realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // This cut-off is what ends recursion through links. For example, with maxDepth 0 the
        // amount and paymentMean links below are requested at depth 1 and come back null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        TicketRealm unmanagedObject;
        // An object already copied in this operation is looked up so that the same managed object
        // always maps to the same unmanaged instance.
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Already filled at this depth or a shallower one, so it holds at least as much of
                // the graph as this call would produce.
                return (TicketRealm)cachedObject.object;
            } else {
                // First seen deeper, where fewer levels remained. It is filled again from this
                // shallower depth, in place, so every holder of the instance sees the fuller copy.
                // For example, with maxDepth 2, an object copied first at depth 2 has its lists
                // set to null; reached again at depth 1, it gets its lists filled.
                unmanagedObject = (TicketRealm)cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        } else {
            // Registered before the fields are filled, so a cycle that leads back to this ticket
            // returns this instance instead of recursing forever.
            unmanagedObject = new TicketRealm();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        ((TicketRealmRealmProxyInterface) unmanagedObject).realmSet$passengerId(((TicketRealmRealmProxyInterface) realmObject).realmGet$passengerId());
        // At the last allowed level the lists are set to null rather than emptied, since their
        // elements would lie beyond maxDepth.
        if (currentDepth == maxDepth) {
            ((TicketRealmRealmProxyInterface) unmanagedObject).realmSet$segmentIds(null);
        } else {
            RealmList<RealmString> managedsegmentIdsList = ((TicketRealmRealmProxyInterface) realmObject).realmGet$segmentIds();
            RealmList<RealmString> unmanagedsegmentIdsList = new RealmList<RealmString>();
            ((TicketRealmRealmProxyInterface) unmanagedObject).realmSet$segmentIds(unmanagedsegmentIdsList);
            // Elements are one level deeper than this ticket; each is copied by the RealmString
            // proxy under the same cache.
            int nextDepth = currentDepth + 1;
            int size = managedsegmentIdsList.size();
            for (int i = 0; i < size; i++) {
                RealmString item = RealmStringRealmProxy.createDetachedCopy(managedsegmentIdsList.get(i), nextDepth, maxDepth, cache);
                unmanagedsegmentIdsList.add(item);
            }
        }
        if (currentDepth == maxDepth) {
            ((TicketRealmRealmProxyInterface) unmanagedObject).realmSet$supportKindEligibilities(null);
        } else {
            RealmList<RealmString> managedsupportKindEligibilitiesList = ((TicketRealmRealmProxyInterface) realmObject).realmGet$supportKindEligibilities();
            RealmList<RealmString> unmanagedsupportKindEligibilitiesList = new RealmList<RealmString>();
            ((TicketRealmRealmProxyInterface) unmanagedObject).realmSet$supportKindEligibilities(unmanagedsupportKindEligibilitiesList);
            // supportKindEligibilities follows the same depth rule: null at the last level,
            // otherwise elements copied one level deeper.
            int nextDepth = currentDepth + 1;
            int size = managedsupportKindEligibilitiesList.size();
            for (int i = 0; i < size; i++) {
                RealmString item = RealmStringRealmProxy.createDetachedCopy(managedsupportKindEligibilitiesList.get(i), nextDepth, maxDepth, cache);
                unmanagedsupportKindEligibilitiesList.add(item);
            }
        }
        ((TicketRealmRealmProxyInterface) unmanagedObject).realmSet$tcn(((TicketRealmRealmProxyInterface) realmObject).realmGet$tcn());
        ((TicketRealmRealmProxyInterface) unmanagedObject).realmSet$ticketless(((TicketRealmRealmProxyInterface) realmObject).realmGet$ticketless());
        if (currentDepth == maxDepth) {
            ((TicketRealmRealmProxyInterface) unmanagedObject).realmSet$segments(null);
        } else {
            RealmList<SegmentRealm> managedsegmentsList = ((TicketRealmRealmProxyInterface) realmObject).realmGet$segments();
            RealmList<SegmentRealm> unmanagedsegmentsList = new RealmList<SegmentRealm>();
            ((TicketRealmRealmProxyInterface) unmanagedObject).realmSet$segments(unmanagedsegmentsList);
            // Segments are copied one level deeper through the SegmentRealm proxy, and may come
            // back as shared cached instances.
            int nextDepth = currentDepth + 1;
            int size = managedsegmentsList.size();
            for (int i = 0; i < size; i++) {
                SegmentRealm item = SegmentRealmRealmProxy.createDetachedCopy(managedsegmentsList.get(i), nextDepth, maxDepth, cache);
                unmanagedsegmentsList.add(item);
            }
        }
        ((TicketRealmRealmProxyInterface) unmanagedObject).realmSet$barCodeUrl(((TicketRealmRealmProxyInterface) realmObject).realmGet$barCodeUrl());
        ((TicketRealmRealmProxyInterface) unmanagedObject).realmSet$bankAuthorisationId(((TicketRealmRealmProxyInterface) realmObject).realmGet$bankAuthorisationId());
        ((TicketRealmRealmProxyInterface) unmanagedObject).realmSet$merchantId(((TicketRealmRealmProxyInterface) realmObject).realmGet$merchantId());
        ((TicketRealmRealmProxyInterface) unmanagedObject).realmSet$merchantName(((TicketRealmRealmProxyInterface) realmObject).realmGet$merchantName());
        ((TicketRealmRealmProxyInterface) unmanagedObject).realmSet$transactionDate(((TicketRealmRealmProxyInterface) realmObject).realmGet$transactionDate());
        ((TicketRealmRealmProxyInterface) unmanagedObject).realmSet$transactionId(((TicketRealmRealmProxyInterface) realmObject).realmGet$transactionId());
        ((TicketRealmRealmProxyInterface) unmanagedObject).realmSet$amount(AmountRealmRealmProxy.createDetachedCopy(((TicketRealmRealmProxyInterface) realmObject).realmGet$amount(), currentDepth + 1, maxDepth, cache));
        ((TicketRealmRealmProxyInterface) unmanagedObject).realmSet$paymentMean(PaymentMeanRealmRealmProxy.createDetachedCopy(((TicketRealmRealmProxyInterface) realmObject).realmGet$paymentMean(), currentDepth + 1, maxDepth, cache));
        // The two single links were requested at currentDepth + 1, so at the last level they are
        // null, through the same depth cut-off as the lists. The result is the same instance
        // stored in the cache.
        return unmanagedObject;
    }

    /**
     * Describes the managed row for logging. Scalar fields appear with their values, lists as
     * their type and size, and single links only as their class name or "null", so no linked
     * object is expanded. For example: TicketRealm =
     * [{passengerId:null},{segmentIds:RealmList<RealmString>[2]},...].
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // Checked first because every getter below would otherwise fail on an unusable object.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("TicketRealm = [");
        stringBuilder.append("{");
        stringBuilder.append("passengerId:");
        // A null string is shown as the text null.
        stringBuilder.append(realmGet$passengerId() != null ? realmGet$passengerId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("segmentIds:");
        // Shows only the list size, such as RealmList<RealmString>[3], not its elements.
        stringBuilder.append("RealmList<RealmString>[").append(realmGet$segmentIds().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("supportKindEligibilities:");
        stringBuilder.append("RealmList<RealmString>[").append(realmGet$supportKindEligibilities().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("tcn:");
        stringBuilder.append(realmGet$tcn() != null ? realmGet$tcn() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("ticketless:");
        // Appends the boolean as true or false.
        stringBuilder.append(realmGet$ticketless());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("segments:");
        stringBuilder.append("RealmList<SegmentRealm>[").append(realmGet$segments().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("barCodeUrl:");
        stringBuilder.append(realmGet$barCodeUrl() != null ? realmGet$barCodeUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("bankAuthorisationId:");
        stringBuilder.append(realmGet$bankAuthorisationId() != null ? realmGet$bankAuthorisationId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("merchantId:");
        stringBuilder.append(realmGet$merchantId() != null ? realmGet$merchantId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("merchantName:");
        stringBuilder.append(realmGet$merchantName() != null ? realmGet$merchantName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("transactionDate:");
        stringBuilder.append(realmGet$transactionDate() != null ? realmGet$transactionDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("transactionId:");
        stringBuilder.append(realmGet$transactionId() != null ? realmGet$transactionId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("amount:");
        // The linked AmountRealm is not expanded, which keeps the output short and avoids
        // following links.
        stringBuilder.append(realmGet$amount() != null ? "AmountRealm" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("paymentMean:");
        stringBuilder.append(realmGet$paymentMean() != null ? "PaymentMeanRealm" : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes this proxy's state so other proxies can compare realms and read row indices when
     * linking to this object.
     */
    @Override
    public ProxyState realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the identity of the row, not the field values: the realm path, the table name and the
     * row index, combined in the usual 17/31 way. Two proxies over the same row therefore hash
     * alike, consistent with equals.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into an int by XOR-ing its high and low halves. For example,
        // row 5 contributes 5, and row 2^32 contributes 1.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they are the same class and refer to the same row index of the
     * same-named table in a realm with the same path; field values are not compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // An exact class match is required, so a plain, unmanaged TicketRealm never equals a
        // proxy, even with identical field values.
        if (o == null || getClass() != o.getClass()) return false;

        TicketRealmRealmProxy aTicketRealm = (TicketRealmRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aTicketRealm.proxyState.getRealm$realm().getPath();
        // Null-tolerant comparison: two null paths count as equal, and a null path never equals a
        // non-null one.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aTicketRealm.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Same file and table, so the row index decides equality.
        if (proxyState.getRow$realm().getIndex() != aTicketRealm.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

    /**
     * The table name for this class, the same "class_" plus class-name form that initTable and
     * validateTable use.
     */
    public static String getTableName() {
        return "class_TicketRealm";
    }

}
