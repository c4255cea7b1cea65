package com.huawei.vmf.adapter.extendpoint.vpls.translation.asn;

import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnSAP;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;

import java.util.Collection;

/**
 * 接口L2组播限制列表转换器扩展点
 *
 */
public interface IQAsnSAPL2MultiCastLimitTranslatorExtPoint
{
    /**
     *  接口L2组播限制列表信息解析
     *
     * @param oSap  vcb中输入的信息
     * @param oInterface  转换的目的vmf对象
     * @param oContext  转换上下文
     */
    void decodePoL2MutiCastLimitList(QAsnSAP oSap, Interface oInterface,
            IAsnTranslationContext oContext);

    /**
     *  接口L2组播限制列表编码
     *
     * @param oInterface vmf对象
     * @param oPortSAP   编码的目的vcb中对象
     * @param oContext   编码上下文
     */
    void encodePoL2MutiCastLimitList(Interface oInterface, QAsnSAP oPortSAP,
            IAsnTranslationContext oContext);
    
    /**
     * 接口信息下发处理
     * 
     * @param oPortSaps 下发的接口信息
     * @param oContext 上下文信息
     */
    void processSAP(Collection<Interface> oPortSaps, Object oContext);
}
