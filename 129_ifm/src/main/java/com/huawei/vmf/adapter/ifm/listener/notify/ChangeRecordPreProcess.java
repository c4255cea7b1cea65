/*
 * Rewrites the change records in a transaction Context before listeners read them. MOs of the
 * given types whose deployStatus changed become deletes when undeployed and creates when deployed,
 * and changed interface-family MOs are linked to parent MOs. preProcessChangeRecorde runs a
 * delete, a modify and a create pass in that order. The modify and create passes go through
 * addChildMosToParent: it derives a parent key from each child, offers that parent to the parent's
 * change record through addParentRecord, and then attaches the children to the recorded parents
 * through setRelationship. Every lookup uses the InterfaceDao obtained from DaoFactory.
 */
package com.huawei.vmf.adapter.ifm.listener.notify;

import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IRelationMeta;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.notify.PropertyChangeItem;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.fservice.ifm.model.CposPort;
import com.huawei.vmf.adapter.fservice.ifm.model.E1t1Port;
import com.huawei.vmf.adapter.fservice.ifm.model.EthSubIf;
import com.huawei.vmf.adapter.fservice.ifm.model.EthernetPort;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.ifm.model.PosPort;
import com.huawei.vmf.adapter.fservice.ifm.model.TrunkIf;
import com.huawei.vmf.adapter.fservice.ifm.model.atm.AtmInterface;
import com.huawei.vmf.adapter.fservice.model.DeployableMO;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.ifm.dao.InterfaceDao;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

public class ChangeRecordPreProcess implements IChangeRecordPreProcess {

    private static final Logger logger = LoggerFactory.getLogger(ChangeRecordPreProcess.class);

    /**
     * Types whose records are scanned for deployStatus changes. The caller's collection is kept by
     * reference, so later changes to it are seen here.
     */
    private Collection<Class<? extends VmfMO>> clazzs;

    /**
     * The seven types whose modified or created MOs are linked to an Interface parent, in this
     * order, during the modify and create passes.
     */
    private Collection<Class<? extends VmfMO>> keyrefClazzs = Arrays.asList(TrunkIf.class,
        EthSubIf.class,
        AtmInterface.class,
        EthernetPort.class,
        PosPort.class,
        CposPort.class,
        E1t1Port.class);

    public ChangeRecordPreProcess(Collection<Class<? extends VmfMO>> clazzs) {
        this.clazzs = clazzs;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void preProcessChangeRecorde(Context context) {
        // A VMFException from any pass is logged and not rethrown, so the remaining passes are
        // skipped and the caller sees no error.
        try {
            processDeleteRecord(context);
            processModifyRecord(context);
            processCreateRecord(context);
        } catch (VMFException e) {
            logger.error("preProcessChangeRecode error.", e);
        }
    }

    /**
     * Links the changed children of childClazz to parents of parentClazz. Each child yields a
     * parent key, children are grouped by that key, and each key is offered to the parent record.
     * The recorded parents then get their children attached.
     */
    private void addChildMosToParent(Class<? extends VmfMO> parentClazz, Class<? extends VmfMO> childClazz, Context context,
        EOperationType operationType) throws VMFException {
        Collection<? extends VmfMO> childs = getRecordMos(childClazz, context, operationType);
        // Children are the modifies of childClazz for MODIFY and its creates otherwise. A missing
        // record or an empty list ends the call.
        if (CollectionUtils.isEmpty(childs)) {
            return;
        }

        /** Get interfaceDao */
        InterfaceDao dao = (InterfaceDao)DaoFactory.getInstance().getExtendDao(DaoFactory.VMF_DB, null, InterfaceDao.class);
        IRelationMeta parentRelationMeta = dao.getRelationMeta(parentClazz);
        /**
         * Find the parent mos corresponding to the child mos
         */
        Map<VmfMO, Collection<? extends VmfMO>> parentMapping = new HashMap<>();
        // The derived key is used as a HashMap key, so children whose keys are equal under VmfMO's
        // equals and hashCode share one list.
        for (VmfMO child : childs) {
            VmfMO parentKey = (VmfMO)parentRelationMeta.newInstance(parentClazz);
            setParentKeyByChildKey(parentClazz, parentKey, childClazz, child);

            /** Interface keys without an ifName are skipped. */
            if (parentKey instanceof Interface) {
                // For a port child, setParentKeyByChildKey copies only devID and vrID into an
                // Interface key, so the key keeps whatever ifName newInstance gave it.
                if (null == ((Interface)(parentKey)).getIfName()) {
                    continue;
                } else {
                    logger.info("this happened...");
                }
            }
            if (!parentMapping.containsKey(parentKey)) {
                parentMapping.put(parentKey, new ArrayList<VmfMO>());
            }
            Collection<VmfMO> value = (Collection<VmfMO>)parentMapping.get(parentKey);
            if (value != null) {
                value.add(child);
            }

            // This runs once per child, so a parent shared by several children is offered to
            // addParentRecord once for each of them.
            addParentRecord(parentClazz, parentKey, childClazz, context, operationType);
        }

        /** Link the recorded parents with their children */
        Collection<? extends VmfMO> collect = getRecordMos(parentClazz, context, operationType);
        if (null != collect) {
            setRelationship(parentClazz, collect, childClazz, childs, parentMapping);
        } else {
            logger.error("addChildMosToParent has error!");
        }
    }

    /**
     * Ensures the parent appears in its change record. For CREATE the derived key object itself is
     * added as a create. For MODIFY the stored MO is looked up by key and added as a modify, with
     * a PropertyChangeItem naming the link.
     */
    private void addParentRecord(Class<? extends VmfMO> parentClazz, VmfMO parentMo, Class<? extends VmfMO> childClazz,
        Context context, EOperationType operationType) throws VMFException {

        InterfaceDao dao = (InterfaceDao)DaoFactory.getInstance().getExtendDao(DaoFactory.VMF_DB, null, InterfaceDao.class);

        IMOChangeRecord<VmfMO> record = context.getChangeRecord(parentClazz);
        IRelationMeta parentRelationMeta = dao.getRelationMeta(parentClazz);
        Collection<? extends VmfMO> parentMos = getRecordMos(parentClazz, context, operationType);
        // A missing parent record is never started here. A modified child adds its stored parent to
        // an existing record even when it holds no modifies yet; a created child adds a new parent
        // only to a record that already holds creates.
        if (null == record || (EOperationType.MODIFY != operationType && CollectionUtils.isEmpty(parentMos))) {
            return;
        }

        boolean isKeyref = isKeyref(parentClazz, childClazz);
        // A keyref link is reported under the property name "keyref". A containment link uses the
        // parent's field name for that child type.
        String propertyName = isKeyref ? "keyref" : parentRelationMeta.getChildFieldName(childClazz);

        /** If parentMos doesn't contain parentKey, add current parent as created or modified mo */
        if (null == parentMos || !parentMos.contains(parentMo)) {

            if (EOperationType.MODIFY != operationType) { // new parent
                record.addCreate(parentMo);
            } else {// existed parent
                List<VmfMO> parentKeys = new ArrayList<VmfMO>();
                parentKeys.add(parentMo);
                Collection<? extends VmfMO> mos = dao.queryByKey(parentClazz, parentKeys, false);
                // If no stored parent matches the key, nothing is added. Otherwise only the first
                // result is used.
                if (!CollectionUtils.isEmpty(mos)) {
                    record.addModify(mos.iterator().next(), new PropertyChangeItem(propertyName));
                }
            }
        }
    }

    /**
     * Returns null when clazz has no change record. Otherwise it returns the modifies for MODIFY
     * and the creates for any other operation type.
     */
    private Collection<? extends VmfMO> getRecordMos(Class<? extends VmfMO> clazz, Context context,
        EOperationType operationType) {
        IMOChangeRecord<? extends VmfMO> record = context.getChangeRecord(clazz);
        if (null == record) {
            return null;
        }
        return EOperationType.MODIFY == operationType ? record.getModifies() : record.getCreates();
    }

    /**
     * A child type that is not among the parent's declared children counts as a keyref link.
     * Example: with parent Interface and child EthernetPort, the result is true unless Interface's
     * relation meta lists EthernetPort as a child type.
     */
    private boolean isKeyref(Class<? extends VmfMO> parentType, Class<? extends VmfMO> childType) {
        InterfaceDao dao = (InterfaceDao)DaoFactory.getInstance().getExtendDao(DaoFactory.VMF_DB, null, InterfaceDao.class);
        IRelationMeta relation = dao.getRelationMeta(parentType);

        Collection<Class<? extends VmfMO>> childTypes = relation.getChildrenType();

        return !childTypes.contains(childType);
    }

    private void processCreateRecord(Context context) throws VMFException {
        // The deployStatus create pass runs before the created keyref-type MOs are linked to
        // Interface parents.
        processDeployStatusChangeRecord(context, EOperationType.CREATE);
        for (Class<? extends VmfMO> keyrefClazz : keyrefClazzs) {
            addChildMosToParent(Interface.class, keyrefClazz, context, EOperationType.CREATE);
        }
    }

    private void processDeleteRecord(Context context) {
        processDeployStatusChangeRecord(context, EOperationType.DELETE);
    }

    /**
     * Checks each tracked type's MOs whose deployStatus property changed. In the DELETE pass, an
     * undeployed DeployableMO is removed from the iterated collection and recorded as a delete. In
     * the CREATE pass, a deployed one is recorded as a create. MOs that are not DeployableMO are
     * ignored, and types without a record are skipped.
     */
    private void processDeployStatusChangeRecord(Context context, EOperationType operationType) {
        for (Class<? extends VmfMO> clazz : clazzs) {
            IMOChangeRecord<VmfMO> changeRecord = context.getChangeRecord(clazz);
            if (null == changeRecord) {
                continue;
            }
            Collection<VmfMO> modifies = changeRecord.getPropertyChangedMO(new String[] {"deployStatus"});
            if (CollectionUtils.isEmpty(modifies)) {
                continue;
            }
            Iterator<VmfMO> iterator = modifies.iterator();
            while (iterator.hasNext()) {
                VmfMO modifyMo = iterator.next();
                if (modifyMo instanceof DeployableMO) {
                    boolean isDeployed = ((DeployableMO)modifyMo).isDeployed();
                    // Example: an MO with a changed deployStatus and isDeployed() false becomes a
                    // delete in the DELETE pass and is left out of the CREATE pass. With
                    // isDeployed() true, the reverse happens.
                    if (EOperationType.DELETE == operationType && !isDeployed) {
                        iterator.remove();
                        changeRecord.addDelete(modifyMo);
                    } else if (EOperationType.CREATE == operationType && isDeployed) {
                        changeRecord.addCreate(modifyMo);
                    } else {
                        logger.info("this can not happen.");
                    }
                }
            }
        }
    }

    private void processModifyRecord(Context context) throws VMFException {
        InterfaceDao dao = (InterfaceDao)DaoFactory.getInstance().getExtendDao(DaoFactory.VMF_DB, null, InterfaceDao.class);
        // A null DAO ends the pass with an error log before any linking is attempted.
        if (null == dao) {
            logger.error("Process modify record error, extend DAO is null.");
            return;
        }
        // For each keyref type, its declared children are linked first and the type itself is
        // linked to Interface second. Example with TrunkIf: a modified child of TrunkIf adds its
        // stored TrunkIf to the TrunkIf modifies. The second call can then find that TrunkIf among
        // the modifies and add its Interface.
        for (Class<? extends VmfMO> keyrefClazz : keyrefClazzs) {
            IRelationMeta keyrefRelation = dao.getRelationMeta(keyrefClazz);

            for (Class<?> keyrefChildType : keyrefRelation.getChildrenType()) {
                addChildMosToParent(keyrefClazz, (Class)keyrefChildType, context, EOperationType.MODIFY);
            }
            addChildMosToParent(Interface.class, keyrefClazz, context, EOperationType.MODIFY);
        }
    }

    private void setParentKeyByChildKey(Class<? extends VmfMO> parentClazz, VmfMO parent, Class<? extends VmfMO> childClazz,
        VmfMO child) {
        InterfaceDao dao = (InterfaceDao)DaoFactory.getInstance().getExtendDao(DaoFactory.VMF_DB, null, InterfaceDao.class);
        boolean isKeyref = isKeyref(parentClazz, childClazz);
        IRelationMeta parentRelationMeta = dao.getRelationMeta(parentClazz);

        // Only a keyref link from a port child (EthernetPort, PosPort, CposPort or E1t1Port) to an
        // Interface copies devID and vrID directly. Every other case delegates to the parent's
        // relation meta.
        if (isKeyref) {
            if (parent instanceof Interface && (child instanceof EthernetPort || child instanceof PosPort
                || child instanceof CposPort || child instanceof E1t1Port)) {
                parent.setDevID(child.getDevID());
                parent.setVrID(child.getVrID());
            } else {
                parentRelationMeta.setParentKeyByChildKey(parent, child);
            }
        } else {
            parentRelationMeta.setParentKeyByChildKey(parent, child);
        }
    }

    private void setRelationship(Class<? extends VmfMO> parentClazz, Collection<? extends VmfMO> parents,
        Class<? extends VmfMO> childClazz, Collection<? extends VmfMO> childs, Map<VmfMO, Collection<? extends VmfMO>> parentMapping)
        throws VMFException {
        if (null == parents) {
            return;
        }
        InterfaceDao dao = (InterfaceDao)DaoFactory.getInstance().getExtendDao(DaoFactory.VMF_DB, null, InterfaceDao.class);
        boolean isKeyref = isKeyref(parentClazz, childClazz);
        // Containment links are set in one DAO call covering all recorded parents and children.
        // Keyref links instead give each recorded parent the children grouped under its key.
        if (!isKeyref) {
            dao.setRelationship(parentClazz, parents, childClazz, childs);
            return;
        }
        for (VmfMO parent : parents) {
            parent.addKeyRefMos(parentMapping.get(parent));
        }
    }
}
