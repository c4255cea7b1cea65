/*
 * Carries user-entered optical data into freshly reported OpticalInfo changes. The stored records
 * of the same network element are loaded. Each pending change is matched by equalOptical, and the
 * baselines, input times and mark are copied from the first match so the synchronization does not
 * lose them.
 */
package com.huawei.trans.adapter.inventory.util;

import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.translation.schema.FullSyncTranslationContext;
import com.huawei.vmf.adapter.fservice.inventory.model.OpticalInfo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;

import org.springframework.util.CollectionUtils;

public class TEOpticalInfoUtil {
    /**
     * 判断OpticalInfo是否相等
     * 通过ChassisId, SlotId, SubSlotId, ParentRelPosition 或 Position判断
     * 
     * @param mo 待判断的OpticalInfo
     * @param other 待判断的OpticalInfo
     * @return 是否相等
     */
    public static boolean equalOptical(OpticalInfo mo, OpticalInfo other) {
        // Matches on full location, or on position alone; because of the OR, two entries with
        // equal non-null position match even when chassis or slot differ.
        return (Objects.equals(mo.getChassisID(), other.getChassisID()) && 
                Objects.equals(mo.getSlotID(), other.getSlotID()) && 
                Objects.equals(mo.getSubSlotID(), other.getSubSlotID()) && 
                Objects.equals(mo.getParentRelPosition(), other.getParentRelPosition())) || 
                (mo.getPosition() != null && Objects.equals(mo.getPosition(), other.getPosition()));
    }
    
    /**
     * 处理OpticalInfo的业务数据的加载
     * 
     * @param translationContext 同步翻译上下文
     * @throws VMFException 异常
     */
    public static void processOpticalInfo(FullSyncTranslationContext translationContext)
            throws VMFException {
        IMOChangeRecord<OpticalInfo> changeRecord = translationContext.getContext().getChangeRecord(OpticalInfo.class);
        // Every pending change for OpticalInfo (creates and others alike) gets its user fields
        // restored.
        Collection<OpticalInfo> allDatas = changeRecord.getAllChanges();
        if (null == allDatas || CollectionUtils.isEmpty(allDatas)) {
            return;
        }
        // The device ID comes from the first change, so all changes are assumed to belong to one
        // network element.
        Integer devId = allDatas.iterator().next().getDevID();
        Collection<Integer> neIDs = new ArrayList<>();
        neIDs.add(devId);
        IDao dao = translationContext.getDao();
        // Without stored records there is nothing to carry over.
        Collection<OpticalInfo> dataFromDb = dao.queryByNeID(OpticalInfo.class, neIDs, false);
        if (null == dataFromDb || CollectionUtils.isEmpty(dataFromDb)) {
            return; 
        }

        for (OpticalInfo ne : allDatas) {
            for (OpticalInfo mo : dataFromDb) {
                // The stored record goes first, so the non-null position check in equalOptical
                // applies to the stored record's position.
                if (equalOptical(mo, ne)) { 
                    // 设置业务数据
                    ne.setRxUserBaseLine(mo.getRxUserBaseLine());
                    ne.setRxUserInputTime(mo.getRxUserInputTime());
                    ne.setTxUserBaseLine(mo.getTxUserBaseLine());
                    ne.setTxUserInputTime(mo.getTxUserInputTime());
                    ne.setStrUserMark(mo.getStrUserMark());
                    
                    // The first matching stored record wins; later matches are ignored.
                    break;
                }
            }
        }
    }
}
