/*
 * Turns a Chassis into an AsnResourceReq. FrameUniResIDParser serializes the device ID and the
 * chassis's parent relative position into an FDN, and initResReq receives that FDN with the fixed
 * code 3, the chassis type and the description. A null chassis or request leaves the request
 * untouched. Unlike the card and holder translators, this one stores no FDN back on the chassis
 * and adds no topo attributes.
 */
package com.huawei.vmf.adapter.inventory.translation.asn;

import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.fdn.FrameUniResIDParser;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.Chassis;
import com.huawei.vmf.adapter.inventory.translation.abstrct.AbstractAsnResReqPhyEntityTranslator;
import com.beldatra.imap.common.asn1.common.resource.AsnResourceReq;

/**
 * Chassis 转换器
 * 
 */
public class AsnResReqChassisTranslator extends
        AbstractAsnResReqPhyEntityTranslator<AsnResourceReq, Chassis> {
    /**
     * 转换 Chassis 对象为 AsnResourceReq asn对象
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
    public void encode(Chassis mo, AsnResourceReq asn, IAsnTranslationContext context)
            throws VMFException {
        if (null == mo || null == asn) {
            return;
        }
        // 生成topo fdn,并赋值
        FrameUniResIDParser parser = new FrameUniResIDParser(
                intValue(mo.getDevID(), -1), intValue(mo.getParentRelPosition(), -1));
        
        String fdn = parser.serialize();
        
        initResReq(asn, fdn,
                3, intValue(mo.getChassisType(), -1),mo.getDescription());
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
    @Override
    public Class<Chassis> getMoClass() {
        return Chassis.class;
    }
}
