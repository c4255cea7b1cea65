/*
 * Handles forwarded fault traps for one kind of physical entity, leaving the lookup, matching and
 * status rules to subclasses. handle filters the batch and keys the accepted faults by FDN.
 * processAlarm resolves those faults to entities and collects their device IDs.
 * updateEntityStatusPerTrap then snapshots the entities, applies each fault, persists through
 * updateStatus and publishes operStatus changes. The isNotify flag links these steps: the
 * publishing method sets it, and processAlarm reads it to decide whether to send one more client
 * refresh.
 */
package com.huawei.vmf.adapter.inventory.fault;

import com.huawei.commextend.frameutil.uid.StrUIDParser;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.notify.MOChangePublisher;
import com.huawei.vmf.adapter.framework.notify.PropertyChangeItem;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.fservice.inventory.model.Port;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.PhyEntity;
import com.huawei.vmf.adapter.inventory.notifyclient.ClientMessageSenderUtil;
import com.beldatra.imap.common.asn1.common.update.AsnForwardFaultRptStrc;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.quarania.fstru.FStruct;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

public abstract class AbsPhyEntityFault {

    private static final Logger logger = LoggerFactory.getLogger(AbsPhyEntityFault.class);

    /**
     * Fault IDs this handler accepts. The set starts empty here, and needProcess drops every fault
     * whose ID is not in it.
     */
    protected Set<Integer> alarms;
    
    /**
     * Shared by all calls on this instance without synchronization; it is reset in handle for each
     * accepted fault and set when a batch of changes is published.
     */
    private boolean isNotify = false; 

    public AbsPhyEntityFault() {
        super();
        this.alarms = new HashSet<Integer>();
    }

    /**
     * 获取告警过滤器列表
     * 
     * @return
     */
    public List<Integer> concernAlarmIDs() {
        // Returns a copy, so callers cannot change the accepted set through it.
        return new ArrayList<Integer>(alarms);
    }

    /**
     * trap告警处理
     * 
     * @param faults
     */
    public void handle(List<AsnForwardFaultRptStrc> faults) {
        Map<String, AsnForwardFaultRptStrc> fdn2Trap = new HashMap<String, AsnForwardFaultRptStrc>();
        Iterator<AsnForwardFaultRptStrc> iter = faults.iterator();
        while (iter.hasNext()) {
            AsnForwardFaultRptStrc cfgTrap = iter.next();
            // A fault passes if check accepts it (non-null, the right type, non-empty strPara).
            // Failing that, it passes if its FDN parses and names this handler's MOC.
            if (!check(cfgTrap)) {
                if (!checkfFdn(cfgTrap)) {
                    continue;
                }
            }
            int warningId = cfgTrap.sFaultID.intValue();
            if (!needProcess(warningId)) {
                continue;
            }
            isNotify = false;
            String fdn = StringUtil.globalString(cfgTrap.strFdn);
            // Keyed by FDN, so a later fault for the same FDN replaces an earlier one in this
            // batch.
            fdn2Trap.put(fdn, cfgTrap);
        }
        // Any exception from processing, including reflection failures while copying entities, is
        // logged and answered with a parameterless client refresh instead of propagating.
        try {
            processAlarm(fdn2Trap);
        } catch (Exception e) {
        	ClientMessageSenderUtil.sendMessageToClient();
            logger.error("handle alarm has error: ", e);
        }
    }

    private void processAlarm(Map<String, AsnForwardFaultRptStrc> fdn2Trap)
        throws SecurityException, IllegalArgumentException, NoSuchMethodException, InstantiationException,
        IllegalAccessException, InvocationTargetException {

        logger.info("handle alarm begins");
        // 查询所有的物理实体
        Collection<PhyEntity> entities = query(fdn2Trap.keySet());
        // Maps each FDN to at most one entity; FDNs with no match are left out and later get no
        // status update.
        Map<String, PhyEntity> fdn2Ent = getFdn2EntMap(fdn2Trap, entities);
        Set<Integer> devIDSet = new HashSet<Integer>(fdn2Trap.size());
        List<AsnForwardFaultRptStrc> icuFaults = new ArrayList<AsnForwardFaultRptStrc>();
        boolean shouldRefreshClient = false;
        for (Map.Entry<String, AsnForwardFaultRptStrc> stringAsnForwardFaultRptStrcEntry : fdn2Trap.entrySet()) {
            AsnForwardFaultRptStrc cfgTrap = stringAsnForwardFaultRptStrcEntry.getValue();
            int warningId = cfgTrap.sFaultID.intValue();
            // Besides being kept out of the status update, faults with these two IDs contribute no
            // device ID to devIDSet.
            if (warningId == 3067844 || 
                    warningId == 3067848) {
                // 单独记录icu告警,单独处理
                icuFaults.add(cfgTrap);
                // 更新map过滤
                fdn2Ent.remove(stringAsnForwardFaultRptStrcEntry.getKey());
            } else {
            	PhyEntity entity = fdn2Ent.get(stringAsnForwardFaultRptStrcEntry.getKey());
                // An unmatched FDN adds no device ID, and the set removes duplicates when several
                // faults hit one device.
                if (entity != null) {
                    devIDSet.add(entity.getDevID());
                }
            }
        }
        // 单独处理icu故障,即网元信息
        if (CollectionUtils.isEmpty(icuFaults)) {
            // 这里根据是非有协议消息来触发向客户端发送更新消息，对这种case进行排除,如果存在协议消息不触发这里更新
            shouldRefreshClient = true;
        }
        // 发送客户端
        if (shouldRefreshClient) {
        	ClientMessageSenderUtil.sendMessageToClient(getDevIDStrFromSet(devIDSet));
        }
        // 逐个更新状态
        updateEntityStatusPerTrap(fdn2Ent, fdn2Trap);
        // isNotify is still false when nothing was published, including when fdn2Ent was empty.
        // With no faults set aside above, the client is then refreshed twice with the same ID
        // list.
        if (!isNotify) {
	        // 通知客户端变化  
	        ClientMessageSenderUtil.sendMessageToClient(getDevIDStrFromSet(devIDSet));
        }
    }

    /**
     * Joins the IDs with a trailing comma in the set's iteration order; for example, {3, 7} can
     * give "3,7,", and an empty set gives an empty string.
     */
    private String getDevIDStrFromSet(Set<Integer> devIDSet) {
        StringBuffer devIDBuf = new StringBuffer();
        for (Integer devID : devIDSet) {
            devIDBuf.append(devID).append(",");
        }
        logger.info("handle alarm notify client devId info " + devIDBuf.toString());
        return devIDBuf.toString();
    }

    private void updateEntityStatusPerTrap(Map<String, PhyEntity> fdn2Ent,
            Map<String, AsnForwardFaultRptStrc> fdn2Trap) throws 
    							SecurityException, IllegalArgumentException, NoSuchMethodException, 
        						InstantiationException, IllegalAccessException, InvocationTargetException {
        if (CollectionUtils.isEmpty(fdn2Ent)) {
            return;
        }
        // The snapshot must be taken before setStatus changes the entities, because the final
        // comparison needs their old operStatus values.
        Map<String, PhyEntity> fdn2EntBak = cloneEntMap(fdn2Ent);
        Map<PhyEntity, Integer> otherEnt2Fault = new HashMap<PhyEntity, Integer>();
        for (Map.Entry<String, PhyEntity> stringPhyEntityEntry : fdn2Ent.entrySet()) {
            // 记录实体与告警ID的对应关系
            AsnForwardFaultRptStrc cfgTrap = fdn2Trap.get(stringPhyEntityEntry.getKey());
            PhyEntity entity = stringPhyEntityEntry.getValue();
            // 设置物理实体的状态和异常状态
            setStatus(entity, cfgTrap.sFaultID.intValue(), cfgTrap.cFaultFlag.intValue());
            otherEnt2Fault.put(entity,cfgTrap.sFaultID.intValue());
        }
        // The subclass receives all entities and their fault IDs in one call, after every status
        // has been set.
        updateStatus(otherEnt2Fault);
        // 发消息
        notifyPhyEntityStatChange(fdn2EntBak, fdn2Ent);
    }

    /**
     * Copies each entity through a public constructor that takes its own class. Every concrete
     * entity class must declare one, or a NoSuchMethodException reaches the catch in handle.
     */
    private Map<String,PhyEntity> cloneEntMap(Map<String,PhyEntity> fdn2Ent) 
    														throws SecurityException, NoSuchMethodException, 
        IllegalArgumentException, InstantiationException, IllegalAccessException, InvocationTargetException {
        Map<String, PhyEntity> map = new HashMap<String, PhyEntity>();
        if (CollectionUtils.isEmpty(fdn2Ent)) {
            return map;
        }
        for (Map.Entry<String, PhyEntity> stringPhyEntityEntry : fdn2Ent.entrySet()) {
            PhyEntity entity = stringPhyEntityEntry.getValue();
            Constructor<?> constructor = entity.getClass().getConstructor(entity.getClass());
            PhyEntity dbEntity = (PhyEntity) constructor.newInstance(entity);
            // opticalIsEquipped is set on the Port copy explicitly after construction.
            if (entity instanceof Port) {
                Port dbPort = (Port)dbEntity;
                dbPort.setOpticalIsEquipped(((Port)entity).getOpticalIsEquipped());
            }
            map.put(stringPhyEntityEntry.getKey(), dbEntity);
        }
        return map;
    }
    
    /**
     * For each FDN the subclass builds a key entity, and the entities are scanned for one of
     * exactly the same class that isEqual accepts. The first match wins, and a null key leaves the
     * FDN unmatched. The cost grows with the number of FDNs times the number of entities.
     */
    private Map<String, PhyEntity> getFdn2EntMap(Map<String, AsnForwardFaultRptStrc> fdn2Trap,
        Collection<PhyEntity> entities) {
        Map<String, PhyEntity> map = new HashMap<String, PhyEntity>();
        if (CollectionUtils.isEmpty(entities)) {
            return map;
        }
        Set<String> fdnSet = fdn2Trap.keySet();
        for (String fdn : fdnSet) {
            PhyEntity entKey = this.getEntKey(fdn);
            for (PhyEntity ent : entities) {
                if (entKey == null) {
                    continue;
                }
                if (entKey.getClass().equals(ent.getClass())) {
                    if (isEqual(entKey, ent)) {
                        map.put(fdn, ent);
                        break;
                    }
                }
            }
        }
        return map;
    }

    /**
     * trap中fdn对应的MOC类型
     * 
     * @return
     */
    protected abstract String getPhyEntityType();

    /**
     * Single-entity form that publishes through its own Context only when operStatus differs, and
     * sets isNotify when it does.
     */
    @Deprecated
    protected void notifyPhyEntityStatChange(PhyEntity dbEntity, PhyEntity entity) {
        logger.info("begin to notify phyentity stat change");
        Context ctx = new Context();
        if (!(entity.getOperStatus().equals(dbEntity.getOperStatus()))) {
            logger.info("entity's operstatus is not equal to dbEntity.operstatus,will notifyChanges");
            IMOChangeRecord<PhyEntity> moChangeRecord = ctx.addChangeRecord(entity.getClass());
            moChangeRecord.addModify(entity, new PropertyChangeItem("operStatus", entity
                .getOperStatus(), dbEntity.getOperStatus()));
            MOChangePublisher.getInstance().notifyAlarmChanges(ctx);
            isNotify = true;
        }
        logger.info("end to notify phyentity stat change");
    }

    /**
     * Pairs old and new entities by FDN and, for each entity whose operStatus changed, records a
     * modify item with the new status before the old one. The whole Context is then published
     * once; an empty map on either side publishes nothing.
     */
    protected void  notifyPhyEntityStatChange(Map<String,PhyEntity> oldEnt,Map<String,PhyEntity> newEnt) {
        if (CollectionUtils.isEmpty(oldEnt) || CollectionUtils.isEmpty(newEnt)) {
            return;
        }
        logger.info("begin to notify phyentity stat change");
        Context ctx = new Context();
        IMOChangeRecord<PhyEntity> moChangeRecord = null;
        for (Map.Entry<String, PhyEntity> stringPhyEntityEntry : oldEnt.entrySet()) {
            PhyEntity oldOne = stringPhyEntityEntry.getValue();
            PhyEntity newOne = newEnt.get(stringPhyEntityEntry.getKey());
            if(null == newOne || null == oldOne) {
            	continue;
            }
            if (!(newOne.getOperStatus().equals(oldOne.getOperStatus()))) {
                moChangeRecord = ctx.addChangeRecord(newOne.getClass());
                moChangeRecord.addModify(newOne, new PropertyChangeItem("operStatus", newOne
                    .getOperStatus(), oldOne.getOperStatus()));
            }
        }
        // Publishing depends on the last record obtained, which is non-null only if at least one
        // entity changed.
        if (moChangeRecord != null && moChangeRecord.hasChanges()) {
            isNotify = true;
            MOChangePublisher.getInstance().notifyAlarmChanges(ctx);
        }
        logger.info("end to notify phyentity stat change");
    }
    
    protected abstract PhyEntity query(String fdn);

    protected abstract Collection<PhyEntity> query(Collection<String> fdns);

    /**
     * Builds a match key from an FDN; returning null leaves that FDN without an entity.
     */
    protected abstract PhyEntity getEntKey(String fdn);

    /**
     * 子类实现，查询出的实体和组装的实体进行核对
     * 
     * @param entKey
     * @param ent
     * @return
     */
    protected abstract Boolean isEqual(PhyEntity entKey, PhyEntity ent);

    /**
     * Called once per batch after setStatus, with each matched entity mapped to its fault ID.
     */
    protected abstract void updateStatus(Map<PhyEntity,Integer> entity2Fault);
    
    /**
     * Changes must be made on the given instance, because the publishing step compares its
     * operStatus with the snapshot.
     */
    protected abstract void setStatus(PhyEntity entity, int faultId, int faultFlag);

    protected abstract void updateStatus(PhyEntity entity, int faultId);

    private boolean check(FStruct fault) {
        if (null == fault) {
            logger.warn("fault in Trap is null!!");
            return false;
        }
        if (!(fault instanceof AsnForwardFaultRptStrc)) {
            logger
                .warn("AsnForwardFaultRptStrc strFdn in Trap is not AsnForwardFaultRptStrc object.");
            return false;
        }
        AsnForwardFaultRptStrc cfgTrap = (AsnForwardFaultRptStrc) fault;
        if (null == cfgTrap.strPara || 0 == cfgTrap.strPara.length) {
            logger.warn("AsnForwardFaultRptStrc strFdn in Trap is invalid!");
            return false;
        }
        return true;
    }
    
    private boolean checkfFdn(FStruct fault) {
        // 对故障上报的fdn进行过滤
        AsnForwardFaultRptStrc cfgTrap = (AsnForwardFaultRptStrc) fault;
        String fdnString = StringUtil.globalString(cfgTrap.strFdn);
        // The strings "undefined" and "null" and the empty string are treated like a missing FDN.
        if (null != fdnString && !fdnString.equals("undefined")
                && !fdnString.equals("") && !fdnString.equals("null")) {
            // 对fdn格式进行解析判断检测
            StrUIDParser fdnParser = new StrUIDParser();
            if (fdnParser.parse(fdnString)) {
                // 获取fdn中的moc
                String mOCString = fdnParser.getMOC();
                // Accepts only when the parsed MOC equals getPhyEntityType exactly, compared
                // case-sensitively.
                return mOCString.equals(this.getPhyEntityType());
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    private boolean needProcess(int warningId) {
        return alarms.contains(warningId);
    }
}
