/*
 * Extends the generic parent/child change tracing with feature-specific links, working on the
 * change records held in the Context. For each pair of a main type and its related types from
 * getRelaventTypes, it first marks main-type objects as modified when any related object changed.
 * It then records the related objects of newly created main objects as creates. Both steps run
 * only when the context already holds changes, and a VMFException is logged rather than thrown.
 */
package com.huawei.vmf.adapter.framework.notify;

import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.Pair;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.dao.IRelationMeta;
import com.huawei.vmf.adapter.framework.transaction.Context;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.springframework.util.CollectionUtils;

public abstract class CrossFeatureMOChangeListener extends AbstractMOChangeListener {

    protected abstract Collection<Pair<Class<?>, Collection<Class<?>>>> getRelaventTypes();

    @Override
    public void prepareChangeRecord(Context context) {
        try {
            // The generic relation-tree tracing from the base class runs before the feature pairs,
            // so the feature steps work on the records it added.
            super.prepareChangeRecord(context);
            for (Pair<Class<?>, Collection<Class<?>>> pair : getRelaventTypes()) {
                prepareChangeRecord(pair.getKey(), pair.getValue(), context);
            }
        } catch (VMFException e) {
            // A VMFException from any pair stops the remaining pairs and is only logged, so
            // callers never see it.
            getLogger().error("prepareChangeRecord error.", e);
        }
    }

    /**
     * mark parent mos as modified when their related child mos have changes.
     *
     * @param moType mo type
     * @param relaventMoTypes related mo types
     * @param context context
     * @param dao dao interface
     * @throws VMFException vmf expcetion
     */
    public void loadMainFeatureModifyChangeRecord(Class<?> moType, Collection<Class<?>> relaventMoTypes,
        Context context, IDao dao) throws VMFException {
        IRelationMeta relation = dao.getRelationMeta(moType);
        Set<Object> parentKeys = new HashSet<>();
        IMOChangeRecord<Object> parentRecord = context.addChangeRecord(moType);
        for (Class<?> childType : relaventMoTypes) {
            IMOChangeRecord<Object> childRecord = context.addChangeRecord(childType);
            if (childRecord.hasChanges()) {
                List<Object> set = new ArrayList<>(childRecord.getCreates());
                set.addAll(childRecord.getModifies());
                set.addAll(childRecord.getDeletes());
                // One key object is reused for every child, and setParentKeyByChildKey overwrites
                // its key fields from each child. That is why a clone, not parentIndex itself, is
                // stored in parentKeys.
                Object parentIndex = relation.newInstance(moType);
                for (Object object : set) {
                    relation.setParentKeyByChildKey(parentIndex, object);
                    // Parents already present in the parent record are skipped, so only parents
                    // not yet tracked are queried below.
                    if (!parentRecord.contains(parentIndex)) {
                        parentKeys.add(relation.cloneInstance(parentIndex));
                    }

                }
            }
        }
        if (!parentKeys.isEmpty()) {
            // Only parents the DAO actually finds by key are marked. Each gets a modify entry for
            // the "children" property, so the main type is processed as changed.
            Collection<?> parents = dao.queryByKey(moType, parentKeys, false);
            for (Object parent : parents) {
                parentRecord.addModify(parent, new PropertyChangeItem("children"));
            }
        }
    }

    /**
     *  process sub-feature iss creation
     *
     * @param moType mo type
     * @param relaventMoTypes related iss types
     * @param changes change set
     * @param dao dao interface
     * @throws VMFException vmf exception
     */
    public void loadSubFeatureCreateChangeRecord(Class<?> moType, Collection<Class<?>> relaventMoTypes,
        Map<Class<?>, IMOChangeRecord<?>> changes, IDao dao) throws VMFException {
        IMOChangeRecord<?> record = changes.get(moType);
        IRelationMeta relation = dao.getRelationMeta(moType);
        ArrayList<Object> childIndex = new ArrayList<>();
        Set<?> creates = record.getCreates();
        // Nothing is done unless main objects were created in this change set.
        if (creates.isEmpty()) {
            return;
        }
        for (Class<?> childType : relaventMoTypes) {
            IMOChangeRecord<Object> childRecord = (IMOChangeRecord<Object>) changes.get(childType);
            // A related type with no record yet gets a fresh MOChangeRecord put into the map, so
            // the children found below can be recorded.
            if (null == childRecord) {
                childRecord = new MOChangeRecord<Object>();
                changes.put(childType, childRecord);
            }
            Object parentIndex = relation.newInstance(moType);
            Set<?> deleteChildren = childRecord.getDeletes();
            // A child deleted under a parent that is being created in the same change set is taken
            // off the delete list. For example, if parent key 5 is among the creates and a deleted
            // child maps to parent 5, that child's delete is cancelled.
            for (Object child : deleteChildren) {
                relation.setParentKeyByChildKey(parentIndex, child);
                if (creates.contains(parentIndex)) {
                    childRecord.cancelDelete(child);
                }
            }
            // Builds one child key per created parent, filled from that parent's key, to look up
            // the existing children of the new parents.
            for (Object object : creates) {
                Object child = relation.newInstance(childType);
                relation.setChildKeyByParentKey(object, child);
                childIndex.add(child);
            }
            Collection<?> children = dao.queryByKey(childType, childIndex, true);
            for (Object child : children) {
                // A found child already recorded as modified has its modify cancelled before being
                // added as a create, so every found child ends up recorded as a create.
                if (childRecord.isModified(child)) {
                    childRecord.cancelModify(child);
                    childRecord.addCreate(child);
                } else {
                    childRecord.addCreate(child);
                }
            }
            // The key list is shared across related types, so it is emptied before the next one.
            childIndex.clear();
        }
    }

    /**
     *  process child features if necessary
     */
    protected void loadSubFeatureObject() {
    }

    /**
     * Runs the two feature steps for one pair. The DAO is bound to the same context whose records
     * the steps read and update.
     */
    protected void prepareChangeRecord(Class<?> moType, Collection<Class<?>> relaventMoTypes, Context context)
            throws VMFException {
        Map<Class<?>, IMOChangeRecord<?>> changes = context.getAllChanges();
        if (!CollectionUtils.isEmpty(changes)) {
            IDao dao = DaoFactory.getInstance().getDefaultVmfDao(context);
            // 主功能特性被操作对应的子功能特性的数据处理，自动将子功能特性的数据置为变更的
            loadMainFeatureModifyChangeRecord(moType, relaventMoTypes, context, dao);
            // 子功能特性被创建后关联的处理
            loadSubFeatureCreateChangeRecord(moType, relaventMoTypes, changes, dao);
        }
    }
}
