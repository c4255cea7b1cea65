/*
 * Relation and slot helpers for a full synchronization. getEntIndex and getSlotId read the entity
 * index or slot from a SubCard, Port or OpticalInfo, with -1 as the "unknown" value. handleSlotId
 * uses them to compare cached network-element data against stored records of the same element and
 * rewrites slot moves as delete-plus-create in the change record. createCascadeDeleteChild queues
 * a keyed child for deletion so the framework removes children of a parent.
 */
package com.huawei.trans.adapter.inventory.util;

import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.dao.IRelationMeta;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.translation.schema.FullSyncTranslationContext;
import com.huawei.vmf.adapter.fservice.inventory.model.OpticalInfo;
import com.huawei.vmf.adapter.fservice.inventory.model.Port;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.SubCard;
import com.huawei.vmf.adapter.fservice.model.VmfMO;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TEMORelationUtil {

    private static final Logger logger = LoggerFactory.getLogger(TEMORelationUtil.class);
    
    /**
     *  创建children节点，以触发删除子MO。
     * @param parent
     * @param childType
     * @param relation
     * @param record
     * @return
     */
    public static <T> T createCascadeDeleteChild(Object parent, Class<T> childType, IRelationMeta relation, IMOChangeRecord<T> record){
        // The relation metadata builds the empty child and copies the parent's key into it. Only
        // the key fields are set, which is enough to identify what to delete.
        T child = (T)relation.newInstance(childType);
        relation.setChildKeyByParentKey(parent, child);
        record.addDelete(child);
        return child;
    }
    
    /**
    * 基于同个网元上报SubCard，Port, OpticalInfo数据中，获取该数据的entityIndex
    * @param mo
    * @return Integer 获取到对象MO的entityIndex
    */
    public static Integer getEntIndex(Object mo) {
        // -1 is returned for a null argument, for an unsupported type (after a debug log), and
        // when the object holds no index. Callers must treat -1 as "unknown", not as a real index.
        Integer entIndex = -1;
        if (null ==mo) {
            return entIndex;
        }

        if (mo instanceof SubCard) {
            SubCard subCard = (SubCard) mo;
            entIndex = subCard.getEntIndex();
        } else if (mo instanceof Port) {
            Port port = (Port) mo;
            entIndex = port.getEntIndex();
        } else if (mo instanceof OpticalInfo) {
            OpticalInfo optical = (OpticalInfo) mo;
            entIndex = optical.getEntIndex();
        } else {
            logger.debug("The MO Type didn't match!");
        }
        
        if (null == entIndex) {
            return -1;
        }

        return entIndex;
    }
    
    /**
    * 基于同个网元上报SubCard，Port, OpticalInfo数据中，获取该数据的SlotId
    * @param mo
    * @return Integer 获取到对象MO的SlotId
    */
    public static Integer getSlotId(Object mo) {
        // Same contract as getEntIndex: null input, an unknown type or a null slot all give -1.
        Integer slotId = -1;
        if (null ==mo) {
            return slotId;
        }

        if (mo instanceof SubCard) {
            SubCard subCard = (SubCard) mo;
            slotId = subCard.getSlotID();
        } else if (mo instanceof Port) {
            Port port = (Port) mo;
            slotId = port.getSlotID();
        } else if (mo instanceof OpticalInfo) {
            OpticalInfo optical = (OpticalInfo) mo;
            slotId = optical.getSlotID();
        } else {
            logger.debug("The MO Type didn't match!");
        }
        
        if (null == slotId) {
            return -1;
        }

        return slotId;
    }
    
    /**
     * 处理SubCard或Port的SlotID变化
     * EntIndex相同但SlotID不同时，认为SlotID发生变化
     * 将数据库中修改前的数据记为删除，网元上报的数据记为新建
     *
     * @param translationContext 同步翻译上下文
     * @param clazz 需要处理SubCard/Port的Class
     * @param <P> Port或者SubCard
     * @throws VMFException 异常
     */
    public static <P> void handleSlotId(FullSyncTranslationContext translationContext, Class<P> clazz)
            throws VMFException {
        IMOChangeRecord<P> changeRecord = translationContext.getContext().getChangeRecord(clazz);
        // Per-class caches of data reported by the network element; this class's entry is the
        // current report.
        Map<Class<?>, Map<Object, Object>> cacheMoMap = translationContext.getContext().getCacheMoMap();
        // SubCard or port cache map
        Map<Object, Object> dataFromNe = cacheMoMap.get(clazz);
        VmfMO mo = null;

        // No cached report for this class means no comparison is possible.
        if (null == dataFromNe || dataFromNe.isEmpty()) {
            return;
        }

        Integer slotIdNe = -1;
        Integer entIndexNe = -1;
        Integer slotIdDb = -1;
        Integer entIndexDb = -1;
        // The device ID is taken from the first cached key, so all entries in this cache are
        // assumed to belong to one network element.
        mo = (VmfMO)dataFromNe.keySet().iterator().next();
        Integer devId = mo.getDevID();
        Collection<Integer> neIDs = new ArrayList<>();
        neIDs.add(devId);
        IDao dao = translationContext.getDao();
        // Stored records of the same class for that single element form the baseline to compare
        // against.
        Collection<P> dataFromDb = dao.queryByNeID(clazz, neIDs, false);
        for (Object moNe : dataFromNe.values()) {
            slotIdNe = TEMORelationUtil.getSlotId(moNe);
            entIndexNe = TEMORelationUtil.getEntIndex(moNe);
            for (P moDb : dataFromDb) {
                slotIdDb = TEMORelationUtil.getSlotId(moDb);
                entIndexDb = TEMORelationUtil.getEntIndex(moDb);
                // Any -1 means a missing slot or index, so that pair cannot show a move and is
                // skipped.
                if (slotIdNe == -1 || entIndexNe == -1 || slotIdDb == -1 || entIndexDb == -1) {
                    continue;
                }
                // 判断是否发生SlotID变化
                if (entIndexNe.equals(entIndexDb) && !slotIdNe.equals(slotIdDb)) {
                    // 遍历修改SlotID的变更
                    changeRecord.addDelete(moDb);
                    changeRecord.addCreate((P)moNe);
                    // Only the first stored record that shows a move is handled for each reported
                    // entity.
                    break;
                }
            }
        }
    }
}
