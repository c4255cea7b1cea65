/*
 * Fills a slot's acceptable equipment list with the names of the circuit-pack types installable in
 * that slot, each written as the type name followed by its numeric code in parentheses.
 */
package com.huawei.trans.adapter.inventory.impl.slot;

import com.huawei.core.util.errorcode.Result;
import com.huawei.network.qasn.m_q_common.QAsnStrList;
import com.huawei.network.qasn.m_q_inventory_basic.QAsnSlotInfo;
import com.huawei.trans.adapter.inventory.TEServiceCenter;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.BoardType;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.Holder;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.Slot;

import java.util.List;

/**
 * 该类是一个转换器，该类用于根据槽位信息获取该槽位需要接受的单盘列表信息（Asn）
 * QAsnSlotInfo
 * 本类中的方法目前通过CP数据获取指定槽位需要的单盘类型列表
 *
 */
public class TEQAsnAcceptableEqtTranslator {
    /**
     * 根据槽位获取该槽位可接受的单盘类型列表
     */
    public void encodeAcceptableEqtList(QAsnSlotInfo asnObj,Holder holder,IAsnTranslationContext context){
        // Holders that are not a Slot leave asnObj unchanged, including a null list that stays
        // null.
        if (holder instanceof Slot) {
            // An existing list is appended to, not replaced.
            if (null == asnObj.acceptableEqtList) {
            	asnObj.acceptableEqtList = new QAsnStrList();
            }
            List<Integer> accptCPList = TEServiceCenter.getTECPService().getInstallCPTypeForSlot((Slot)holder);
            for(int cpType : accptCPList){
            	Result<BoardType> result = TEServiceCenter.getMOTypeService().getBoardType(cpType);
            	// Types the MO type service does not return, or returns without a name, are left
            	// out. A type 7 named "ABC" adds "ABC(7)".
            	if(!result.isValid()||result.getResultObj().getTypeName()==null)
            		continue;
            	String returnTypeName = result.getResultObj().getTypeName()+"("+cpType+")";
            	asnObj.acceptableEqtList.add(getBytes(returnTypeName));
            }
        }
    }
    /**
     * The string-to-bytes conversion goes through AsnUtil.getBytes.
     */
    protected byte[] getBytes(String str) {
        return AsnUtil.getBytes(str);
    }
}
