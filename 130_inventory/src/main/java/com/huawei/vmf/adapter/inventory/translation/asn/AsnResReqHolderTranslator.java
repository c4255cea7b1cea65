/*
 * Turns a Holder into an AsnResourceReq, taking the subslot path for SubSlot and the slot path for
 * anything else. Both paths serialize an FDN with SlotUniResIDParser, pass it to initResReq, store
 * it on the holder, write it as attribute 217 and then add attribute 218. A slot uses code 9 and
 * its entity index as the type argument, while a subslot uses code 5 and its parent relative
 * position.
 */
package com.huawei.vmf.adapter.inventory.translation.asn;

import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.fdn.SlotUniResIDParser;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.Holder;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.Slot;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.SubSlot;
import com.huawei.vmf.adapter.inventory.translation.abstrct.AbstractAsnResReqPhyEntityTranslator;
import com.beldatra.imap.common.asn1.common.resource.AsnResourceReq;

public class AsnResReqHolderTranslator extends
        AbstractAsnResReqPhyEntityTranslator<AsnResourceReq, Holder> {

    /**
     * 转换 Holder 对象为 AsnResourceReq asn对象
     * 
     * @param mo
     *            数据源对象
     * @param asn
     *            asn 传输对象
     * @param context
     *            转换上下文
     * @throws VMFException
     *             异常信息
     */
    @Override
    public void encode(Holder mo, AsnResourceReq asn, IAsnTranslationContext context)
            throws VMFException {
        if (null == mo || null == asn) {
            return;
        }
        // Any Holder that is not a SubSlot is cast to Slot, so only these two kinds may be passed.
        if (mo instanceof SubSlot) {
            encodeSubSlot((SubSlot) mo, asn);
        } else {
            encodeSlot((Slot) mo, asn);
        }
    }

    /**
     * 判断所转换的目标asn类型。
     * 
     * @return 类型的具体的Class
     */
    @Override
    public Class<AsnResourceReq> getAsnClass() {
        return AsnResourceReq.class;
    }

    /**
     * 判断所转换的数据对象源数据。
     * 
     * @return 对象的具体类型
     */
    @Deprecated
    @Override
    public Class<Holder> getMoClass() {
        return Holder.class;
    }

    private void encodeFdn(Holder holder, AsnResourceReq resAsnObj) {
        setTopoResAttr(217, holder.getFdn(), resAsnObj);
    }

    private void encodeIndex(Slot slot, AsnResourceReq resAsnObj) {
        setTopoResAttr(218, String.valueOf(slot.getEntIndex()), resAsnObj);
    }

    private void encodeParentRelPosition(Holder holder, AsnResourceReq resAsnObj) {
        // Uses attribute 218, the same code that encodeIndex uses for a slot's entity index, so
        // for a subslot 218 carries the parent relative position instead.
        setTopoResAttr(218, String.valueOf(holder.getParentRelPosition()),
                resAsnObj);
    }

    private void encodeSlot(Slot slot, AsnResourceReq resAsnObj) {
        // 生成topo fdn,并赋值
        SlotUniResIDParser parser = new SlotUniResIDParser(
                intValue(slot.getDevID(), -1), intValue(slot.getChassisID(), -1), 
                intValue(slot.getParentRelPosition(), -1));
        String fdn = parser.serialize();
        
        initResReq(resAsnObj, fdn, 9,
                intValue(slot.getEntIndex(), -1), slot.getDescription());
        // Must come before encodeFdn, which reads the FDN back through getFdn().
        slot.setFdn(fdn);
        encodeFdn(slot, resAsnObj);
        encodeIndex(slot, resAsnObj);
    }

    private void encodeSubSlot(SubSlot subSlot, AsnResourceReq resAsnObj) {
        // 生成topo fdn,并赋值
        SlotUniResIDParser parser = new SlotUniResIDParser(subSlot.getDevID().intValue(),
                subSlot.getChassisID().intValue(), subSlot.getSlotID().intValue(), subSlot.getBoardID(),
                subSlot.getParentRelPosition());
        String fdn = parser.serialize();
        initResReq(resAsnObj, fdn, 5,
                subSlot.getParentRelPosition(), subSlot.getDescription()); 
        subSlot.setFdn(fdn);
        encodeFdn(subSlot, resAsnObj);
        encodeParentRelPosition(subSlot, resAsnObj);
    }
}
