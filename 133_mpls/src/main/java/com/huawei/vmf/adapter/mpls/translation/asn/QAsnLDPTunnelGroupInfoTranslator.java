/*
 * Translates LDP dynamic tunnel entries between the ASN QAsnLDPTunnelGroupInfo and the LdpLsp
 * model. Decoding first lets the spec translator fill the key properties. It then copies device,
 * VR and VRF identity from the LdpInstance in the context, sets the LSP destination address,
 * publishes the LSP in the context and classifies the operation. The run status is decoded only
 * when the operation is not a delete. Encoding follows the same order and finishes with the
 * operation result from getAsnOperResult.
 */
package com.huawei.vmf.adapter.mpls.translation.asn;

import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnLDPTunnelGroupInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.LdpInstance;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.LdpLsp;
import com.huawei.vmf.adapter.mpls.translation.asn.spec.QAsnLDPTunnelGroupInfoSpecTranslator;

/**
 * QAsnLDPTunnelGroupInfoTranslator对象，LDP动态隧道配置信息translator
 */
public class QAsnLDPTunnelGroupInfoTranslator extends AbstractAsnTranslator<QAsnLDPTunnelGroupInfo, LdpLsp> {

    /**
     * ldpLsp解码入参掩码
     */
    public static final Object[][] z_ldpLspMasks = new Object[][]{};

    /**
     * qasnLDPTunnelGroupInfo解码入参掩码
     */
    public static final Object[][] z_qasnLDPTunnelGroupInfoMasks = new Object[][]{};

    /**
     * spec转换对象QAsnLDPTunnelGroupInfoSpecTranslator
     */
    private QAsnLDPTunnelGroupInfoSpecTranslator qasnLDPTunnelGroupInfoSpecTranslator = new QAsnLDPTunnelGroupInfoSpecTranslator();

    /**
     * decode，将QAsnLDPTunnelGroupInfo对象转换为LdpLsp对象
     * 
     * @param qasnLDPTunnelGroupInfo
     *            QAsnLDPTunnelGroupInfo
     * @param ldpLsp
     *            LdpLsp
     * @param ctx
     *            上下文
     * @throws VMFException
     *             VMFException
     */
    @Override
    public void decode(QAsnLDPTunnelGroupInfo qasnLDPTunnelGroupInfo, LdpLsp ldpLsp, IAsnTranslationContext ctx)
        throws VMFException {
        if (qasnLDPTunnelGroupInfo == null || ldpLsp == null) {
            return;
        }
        // Key properties come first, so decodeLdpLsp and the later steps work on an LSP whose key
        // is already set.
        qasnLDPTunnelGroupInfoSpecTranslator.decodeKeyProperties(qasnLDPTunnelGroupInfo, ldpLsp, ctx);
        decodeLdpLsp(qasnLDPTunnelGroupInfo, ldpLsp, ctx);
        Integer addOrDel = 0;
        // isDelete gets null operation bits here; when it reports a delete, the run status is not
        // decoded.
        if (true == this.isDelete(addOrDel, null, ctx)) {
            return;
        }
        qasnLDPTunnelGroupInfoSpecTranslator.decodeIRunStatus(qasnLDPTunnelGroupInfo, ldpLsp, ctx);
    }

    /**
     * decodeLdpLsp，由QAsnLDPTunnelGroupInfo对象直接copy赋值LdpLsp主要的属性
     * 
     * @param qasnLDPTunnelGroupInfo
     *            QAsnLDPTunnelGroupInfo
     * @param ldpLsp
     *            LdpLsp
     * @param ctx
     *            上下文
     * @throws VMFException
     *             VMFException
     */
    public void decodeLdpLsp(QAsnLDPTunnelGroupInfo qasnLDPTunnelGroupInfo, LdpLsp ldpLsp,
        IAsnTranslationContext ctx) throws VMFException {
        // The LdpInstance must already be in the context; the LSP takes devID, vrID and vrfName
        // from it before the spec keys are added.
        LdpInstance ldpInstance = (LdpInstance) ctx.getProperty(LdpInstance.class.getName());
        ldpLsp.setDevID(ldpInstance.getDevID());
        ldpLsp.setVrID(ldpInstance.getVrID());
        ldpLsp.setVrfName(ldpInstance.getVrfName());

        ldpLsp.setLspAddr(strValue(qasnLDPTunnelGroupInfo.strDestinationIP));
        qasnLDPTunnelGroupInfoSpecTranslator.decodeQAsnLDPTunnelGroupInfoSpecKeys(qasnLDPTunnelGroupInfo, ldpLsp, ctx);
        // Stored under the LdpLsp class name so later steps of the same translation can reach it.
        ctx.addProperty(LdpLsp.class.getName(), ldpLsp);

        // Classified with zero for both add and delete flags and no operation bits; nothing
        // follows, so a DELETE result and any other result end the method the same way.
        EOperationType operType =
            setAddOrDeleted(ldpLsp, 0, 0,
                ctx);
        if (operType.equals(EOperationType.DELETE)) {
            return;
        }
    }

    /**
     * encode，将LdpLsp对象转换为QAsnLDPTunnelGroupInfo对象
     * 
     * @param ldpLsp
     *            LdpLsp
     * @param qasnLDPTunnelGroupInfo
     *            QAsnLDPTunnelGroupInfo
     * @param ctx
     *            上下文
     * @throws VMFException
     *             VMFException
     */
    @Override
    public void encode(LdpLsp ldpLsp, QAsnLDPTunnelGroupInfo qasnLDPTunnelGroupInfo, IAsnTranslationContext ctx)
        throws VMFException {
        if (qasnLDPTunnelGroupInfo == null || ldpLsp == null) {
            return;
        }
        // Keys, destination address and run status are written in that order, and the operation
        // result is filled last.
        qasnLDPTunnelGroupInfoSpecTranslator.encodeKeyProperties(ldpLsp, qasnLDPTunnelGroupInfo, ctx);
        encodeLdpLsp(ldpLsp, qasnLDPTunnelGroupInfo, ctx);
        qasnLDPTunnelGroupInfoSpecTranslator.encodeIRunStatus(ldpLsp, qasnLDPTunnelGroupInfo, ctx);
        qasnLDPTunnelGroupInfo.poOperResult = getAsnOperResult(ldpLsp, ctx);
    }

    /**
     * encodeLdpLsp，将LdpLsp的目的地址写入QAsnLDPTunnelGroupInfo对象
     * 
     * @param ldpLsp
     *            LdpLsp
     * @param qasnLDPTunnelGroupInfo
     *            QAsnLDPTunnelGroupInfo
     * @param ctx
     *            上下文
     * @throws VMFException
     *             VMFException
     */
    public void encodeLdpLsp(LdpLsp ldpLsp, QAsnLDPTunnelGroupInfo qasnLDPTunnelGroupInfo,
        IAsnTranslationContext ctx) throws VMFException {
        qasnLDPTunnelGroupInfo.strDestinationIP = getBytes(ldpLsp.getLspAddr());
        // Called with the empty mask table and zero start masks; its return value is not kept, so
        // no operation bits are written to the ASN object here.
        setChangeMask(ldpLsp, ctx, z_ldpLspMasks, 0, 0);
    }

    public Class<QAsnLDPTunnelGroupInfo> getAsnClass() {
        return QAsnLDPTunnelGroupInfo.class;
    }

    public Class<LdpLsp> getMoClass() {
        return LdpLsp.class;
    }

}
