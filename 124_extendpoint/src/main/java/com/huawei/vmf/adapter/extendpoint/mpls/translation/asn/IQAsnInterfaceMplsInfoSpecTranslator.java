package com.huawei.vmf.adapter.extendpoint.mpls.translation.asn;

import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnInterfaceMplsInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.MplsInterface;

/**
 * Converts interface MPLS data between the ASN object and MplsInterface, in both directions.
 */
public interface IQAsnInterfaceMplsInfoSpecTranslator
{

    /**
     * 封装接口下mpls/ipcarrier接口的MplsInterface对象
     * 
     * @param iQAsnInterfaceMplsInfo
     * @param mpls
     * @param context
     * @throws VMFException
     */
    public void decodeIInterfaceMpls(QAsnInterfaceMplsInfo iQAsnInterfaceMplsInfo, MplsInterface mpls,
            IAsnTranslationContext context) throws VMFException;
    
    /**
     * 封装接口下mpls/ipcarrier接口的MplsInterface对象的MPLSTE接口对象
     * 
     * @param iQAsnInterfaceMplsInfo
     * @param mpls
     * @param context
     * @throws VMFException
     */
    void decodeIInterfaceMplsTe(QAsnInterfaceMplsInfo iQAsnInterfaceMplsInfo, MplsInterface mpls,
            IAsnTranslationContext context) throws VMFException;
    
    /**
     * 封装接口下mpls/ipcarrier接口的MplsLsp接口对象
     * 
     * @param asciiStringQAsnInterfaceMplsInfo
     * @param mplsInterface
     * @param context
     * @return  void
     */
    void decodeITunnelStatus(QAsnInterfaceMplsInfo asciiStringQAsnInterfaceMplsInfo, MplsInterface mplsInterface, IAsnTranslationContext context)throws VMFException;
    

    /**
     * 封转接口下NPE信息
     *
     * @param mplsInterface
     * @param iQAsnInterfaceMplsInfo
     * @param ctx
     * @return void
     */
    void encodeITunnelStatus(MplsInterface mplsInterface, QAsnInterfaceMplsInfo iQAsnInterfaceMplsInfo, IAsnTranslationContext ctx);

}
