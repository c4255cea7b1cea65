package com.huawei.vmf.adapter.extendpoint.inventory.translation.asn;

import com.huawei.network.qasn.m_q_inventory_cp.QAsnCPInfo;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.Card;

/**
 * Extension point for turning a VMF card into its ASN CP info form.
 */
public interface IQAsnCPInfoTranslatorExtPoint
{
    /**
     * 获得保护类型
     * @param card 单板
     * @return 保护类型
     */
     String getProtectionType(Card card);
     /**
     * 编码信息点
     * @param card：VMF单板
     * @param qAsnCPInfo：单板信息
     * @param context：转换上下文
     */
    void encodeCPInfo(Card card, QAsnCPInfo qAsnCPInfo, IAsnTranslationContext context);

    

}
