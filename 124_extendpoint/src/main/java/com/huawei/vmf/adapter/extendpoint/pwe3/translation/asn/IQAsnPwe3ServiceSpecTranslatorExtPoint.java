package com.huawei.vmf.adapter.extendpoint.pwe3.translation.asn;

import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnSAP;
import com.huawei.network.qasn.m_q_ip_pwe3_model.QAsnPwe3Service;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.pwe3.model.VpwsInstance;

/**
 * Device-specific conversion of PWE3 VPWS data: the CES CTP, the CES template, the instance name
 * and the service mode.
 */
public interface IQAsnPwe3ServiceSpecTranslatorExtPoint {
    /**
     * 将qasnservice中的ces数据封装到strategypile中
     *
     * @param sap
     * @param iVpwsInstance
     * @param ctx
     * @return void
     * @throws VMFException
     */
    void decodeCesCtp(QAsnSAP sap, VpwsInstance iVpwsInstance, IAsnTranslationContext ctx)throws VMFException;

    /**
     * 将qasnservice中到的serviceinterface封装到strategypile中
     *
     * @param instance
     * @param sapAsn
     * @param ctx
     * @return void
     */
    void encodeCesCtp(VpwsInstance instance, QAsnSAP sapAsn, IAsnTranslationContext ctx)throws VMFException;

    /**
     * 封装ces的模板id等
     *
     * @param instance
     * @param ifCespohen
     * @param ctx
     * @throws VMFException
     * @return void
     */
    public void encodeCespohen(VpwsInstance instance, QAsnPwe3Service ifCespohen, IAsnTranslationContext ctx)throws VMFException;

    /**
     * 将ces的2M信息封装到CESPOHEN中
     * @param ifCespohen
     * @param iVpwsInstance
     * @param ctx
     * @throws VMFException  void
     */
    void decodeCespohen(QAsnPwe3Service ifCespohen, VpwsInstance iVpwsInstance, IAsnTranslationContext ctx)
            throws VMFException;

    /**
     * Writes the instance name into the ASN service; decodeInstanceName is the reverse step.
     */
    public void encodeInstanceName(VpwsInstance instance, QAsnPwe3Service qasnService, IAsnTranslationContext ctx)
            throws VMFException;
    
    public void decodeInstanceName(QAsnPwe3Service asnService, VpwsInstance instance, IAsnTranslationContext ctx)
            throws VMFException;

    // 端口使能，设置本端业务模式
    public void encodeServiceMode(VpwsInstance instance, QAsnPwe3Service qasnService, IAsnTranslationContext ctx)
            throws VMFException;

    /**
     * Reverse of encodeServiceMode: reads the local service mode back into the instance.
     */
    public void decodeServiceMode(QAsnPwe3Service qasnService, VpwsInstance instance, IAsnTranslationContext ctx)
            throws VMFException;
    
}
