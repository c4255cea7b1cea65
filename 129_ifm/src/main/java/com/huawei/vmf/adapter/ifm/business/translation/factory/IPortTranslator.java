package com.huawei.vmf.adapter.ifm.business.translation.factory;

import com.huawei.network.qasn.m_q_inventory_interface_model.QAsnPortDetailInfo;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;

import java.util.Vector;

/**
 * 端口翻译器获取不同端口翻译方式不同需要做适应新的方式表格回显需要扩展翻译器 接口定义的是要做的动作decode是解析吧asn、encode是编码成asn
 */
public interface IPortTranslator
{
    /**
     * 解析asn
     * 
     * @param ifm
     * @param qAsnPortInfo
     * @param asnTranslationContext
     */
    void decode(Interface ifm, QAsnPortDetailInfo qAsnPortInfo, IAsnTranslationContext asnTranslationContext);
    
    /**
     * 编码成asn
     * 
     * @param ifm
     * @param qAsnPortInfo
     * @param asnTranslationContext
     */
    void encode(Interface ifm, QAsnPortDetailInfo qAsnPortInfo, IAsnTranslationContext asnTranslationContext);
    
    /**
     * 会被用来进行对不同类型的翻译器进行分组，该方法用来获取分组类型
     * 
     * @return 分组类型
     */
    Vector<Integer> getType();
}
