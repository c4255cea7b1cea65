/*
 * Records how a parent's child objects changed in the current transaction by comparing children
 * from the incoming message with those stored under the parent key. Each method asks the default
 * DAO to query children by parent key, then reads them through the parent type's relation meta and
 * writes creates, modifies or deletes into the transaction's change record for the child type. The
 * two-list variant adds or modifies the listed additions and deletes only the listed removals. The
 * other variant deletes every stored child.
 */
package com.huawei.vmf.adapter.ifm.business.translation.util;

import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.CommonUtil;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.dao.IRelationMeta;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ItemChangedUtil {

    private static final Logger logger = LoggerFactory.getLogger(ItemChangedUtil.class);

    /**
     * Delegates with isCanModify set to true, so "deployStatus" stays among the properties
     * recorded for each modified child.
     */
    public static <C, P> void setItemChangedInList(Collection<C> childInQAsn, Class<C> childType, Class<P> parentType,
            P parentKey, IAsnTranslationContext context) {
        setItemChangedInList(childInQAsn, childType, parentType, parentKey, context, true);
    }

    /**
     * Delegates to cofItemChangedInListForDelIpv6 and returns the stored children it recorded as
     * deleted.
     */
    public static <C, P> Collection<C> cofItemChangedInListForDelIPV6(Collection<C> childInQAsn, Class<C> childType, Class<P> parentType,
                                                                      P parentKey, IAsnTranslationContext context) {
        return cofItemChangedInListForDelIpv6(childType, parentType, parentKey, context);
    }


    /**
     * Diffs the input against the stored children using the children's equals. For example, stored
     * {A,B} and input {B,C} record B as modified, C as created and A as deleted. When isCanModify
     * is false, "deployStatus" is left out of each modified child's property list.
     */
    public static <C, P> void setItemChangedInList(Collection<C> childInQAsn, Class<C> childType, Class<P> parentType,
            P parentKey, IAsnTranslationContext context, boolean isCanModify) {
        Context ctext = context.getTransactionContext();
        Collection<P> parentkeys = new HashSet<P>();
        parentkeys.add(parentKey);

        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(ctext);
        Collection<C> childsInDB;
        try {
            // The return value is not kept. Children are read afterwards through the parent type's
            // relation meta, and a failed query is logged and no change is recorded.
            dao.queryByParentKey(childType, parentType, parentkeys);
        } catch (VMFException e) {
            logger.error("queryByParentKey failed!", e);
            return;
        }
        IMOChangeRecord<C> recorder = context.getTransactionContext().addChangeRecord(childType);
        IRelationMeta relatin = dao.getRelationMeta(parentType);
        childsInDB = (Collection<C>) relatin.getChildren(parentKey, childType);
        // No stored children for this parent, so the whole input is recorded as created and
        // nothing is deleted.
        if (null == childsInDB) {
            recorder.addCreate(childInQAsn);
            return;
        }
        for (C chil : childInQAsn) {
            if (childsInDB.contains(chil)) {
                // Copies the DAO's property list into a new list, so the removeAll below changes
                // only this copy.
                List<String> modifyProperties = new ArrayList<>(dao.getPersistentProperties(childType));
                if (!isCanModify) {
                    modifyProperties.removeAll(CommonUtil.genList(new String[] {"deployStatus"}));
                }
                recorder.addModify(chil, modifyProperties);
            } else {
                recorder.addCreate(chil);
            }
        }
        // Works on the collection returned by getChildren itself. What remains after removal are
        // the stored children missing from the input, and these become deletes.
        childsInDB.removeAll(childInQAsn);
        recorder.addDelete(childsInDB);
    }

    /**
     * Records every stored child of the parent as deleted and returns those children. A failed
     * query is only logged, and the children are still read through the relation meta.
     */
    public static <C, P> Collection<C> cofItemChangedInListForDelIpv6(Class<C> childType, Class<P> parentType,
                                                                      P parentKey, IAsnTranslationContext context) {
        Context ctext = context.getTransactionContext();
        Collection<P> parentkeys = new HashSet<>();
        parentkeys.add(parentKey);

        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(ctext);
        Collection<C> childsInDb;
        try {
            dao.queryByParentKey(childType, parentType, parentkeys);
        } catch (VMFException e) {
            logger.error("queryByParentKey failed!", e);
        }
        IRelationMeta relationMeta = dao.getRelationMeta(parentType);
        childsInDb = (Collection<C>) relationMeta.getChildren(parentKey, childType);
        if (null == childsInDb) {
            logger.error("query children by parent key from db is null");
            // Returns an empty list and adds no change record when no children are stored.
            return Collections.emptyList();
        }
        IMOChangeRecord<C> changeRecord = context.getTransactionContext().addChangeRecord(childType);
        changeRecord.addDelete(childsInDb);
        return childsInDb;
    }


    /**
     * The additions are handled as in the single-list version, with no "deployStatus" exclusion. A
     * removal is recorded only if that child is stored and is not also an addition. For example,
     * stored {A,B}, additions {B} and removals {A,B,X} record B as modified and A as deleted. X is
     * skipped because it is not stored.
     */
    public static <C, P> void setItemChangedInList(Collection<C> childAddInQAsn, Collection<C> childDelInQAsn, Class<C> childType, Class<P> parentType,
            P parentKey, IAsnTranslationContext context) {
        Context ctext = context.getTransactionContext();
        Collection<P> parentkeys = new HashSet<P>();
        parentkeys.add(parentKey);

        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(ctext);
        Collection<C> childsInDB;
        try {
            dao.queryByParentKey(childType, parentType, parentkeys);
        } catch (VMFException e) {
            logger.error("queryByParentKey failed!", e);
            return;
        }
        IMOChangeRecord<C> recorder = context.getTransactionContext().addChangeRecord(childType);
        IRelationMeta relatin = dao.getRelationMeta(parentType);
        childsInDB = (Collection<C>) relatin.getChildren(parentKey, childType);
        // Without stored children, the additions are recorded as created and the removal list is
        // ignored.
        if (null == childsInDB) {
            recorder.addCreate(childAddInQAsn);
            return;
        }
        for (C chil : childAddInQAsn) {
            if (childsInDB.contains(chil)) {
                recorder.addModify(chil, dao.getPersistentProperties(childType));
            } else {
                recorder.addCreate(chil);
            }
        }
        // Removing the additions first keeps a child that appears in both lists from also being
        // deleted.
        childsInDB.removeAll(childAddInQAsn);
        for (C chil : childDelInQAsn) {
            if(childsInDB.contains(chil)) {
                recorder.addDelete(chil);
            }
        }
    }
}
