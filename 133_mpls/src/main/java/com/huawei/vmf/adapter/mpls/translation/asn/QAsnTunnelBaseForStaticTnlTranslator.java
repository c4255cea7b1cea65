/*
 * Converts between a QAsnTunnelBase ASN record and a StaticTunnel model object in both directions.
 * On decode, key properties come first through the spec translator, then decodeStaticTunnel fills
 * the tunnel's own fields and registers the model in the context under its class name. The
 * remaining attributes are decoded only when the operation mask does not mark a delete. Encode
 * runs the same steps in mirror order, placing the model in the context first, and finally writes
 * an operation result into the record. The spec translator instance is created per translator and
 * handles every attribute outside the tunnel's core fields.
 */
package com.huawei.vmf.adapter.mpls.translation.asn;

import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnTunnelBase;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.StaticTunnel;
import com.huawei.vmf.adapter.mpls.translation.asn.spec.QAsnTunnelBaseForStaticTnlSpecTranslator;

/**
 * 对外提供的静态隧道的翻译器（转换器）,用于asn上报的相关转换，mibqueue和nativeevent消息的转换等
 * 
 */
public class QAsnTunnelBaseForStaticTnlTranslator extends
        AbstractAsnTranslator<QAsnTunnelBase, StaticTunnel>
{
	/**
	 * QAsnTunnelBase qAsnTunnelBaseRelation中strDescription 用于消息转换的MASK
	 */
	public static final int RI_STRDESCRIPTION_CHG = 1;
	/**
	 * QAsnTunnelBase qAsnTunnelBaseRelation中iEnableStatus 用于消息转换的MASK
	 */
	public static final int RI_IENABLESTATUS_CHG = 2;
	/**
	 * QAsnTunnelBase qAsnTunnelBaseRelation中iRunStatus 用于消息转换的MASK
	 */
	public static final int RI_IRUNSTATUS_CHG = 4;
	/**
	 * QAsnTunnelBase qAsnTunnelBaseRelation中iCommit 用于消息转换的MASK
	 */
	public static final int RI_ICOMMIT_CHG = 8;
	/**
	 * QAsnTunnelBase qAsnTunnelBaseRelation中iDeployStatus 用于消息转换的MASK
	 */
	public static final int RI_IDEPLOYSTATUS_CHG = 16;
	/**
	 * QAsnTunnelBase qAsnTunnelBaseRelation中iFRRStatus 用于消息转换的MASK
	 */
	public static final int RI_IFRRSTATUS_CHG = 32;
	/**
	 * QAsnTunnelBase qAsnTunnelBaseRelation中iPolicyBinding 用于消息转换的MASK
	 */
	public static final int RI_IPOLICYBINDING_CHG = 64;
	/**
	 * QAsnTunnelBase qAsnTunnelBaseRelation中iBackupStatus 用于消息转换的MASK
	 */
	public static final int RI_IBACKUPSTATUS_CHG = 128;
	/**
	 * QAsnTunnelBase qAsnTunnelBaseRelation中userLabel 用于消息转换的MASK
	 */
	public static final int RI_STRUSERLABEL_CHG = 256;
	/**
	 * 静态隧道Asn类中标志是否变化的Mask(所有属性为变化掩码)
	 */
	private static final Object[][] Z_QASN_TUNNEL_BASE_MASKS = {
	        {"strDescription", RI_STRDESCRIPTION_CHG},
	        {"iEnableStatus", RI_IENABLESTATUS_CHG},
	        {"iRunStatus", RI_IRUNSTATUS_CHG},
	        {"iCommit", RI_ICOMMIT_CHG},
	        {"iDeployStatus", RI_IDEPLOYSTATUS_CHG},
	        {"iFRRStatus", RI_IFRRSTATUS_CHG},
	        {"iPolicyBinding", RI_IPOLICYBINDING_CHG},
	        {"iBackupStatus", RI_IBACKUPSTATUS_CHG},
	        {"userLabel", RI_STRUSERLABEL_CHG},};
	/**
	 * 静态隧道属性与对应的MO中的属性的描述，
	 * 第一个是MO中的属性名称<br/>
	 * 第二个是ASN中映射属性变化的Mask
	 */
	private static final Object[][] Z_STATIC_TUNNEL_MASKS = new Object[][] {};

	/**
	 * Static Tunnel 
	 */
	private QAsnTunnelBaseForStaticTnlSpecTranslator qasnTunnelBaseSpecTranslator = 
			new QAsnTunnelBaseForStaticTnlSpecTranslator();
	
	/**
	 * {@inheritDoc}
	 */
	@Override
    public void decode(QAsnTunnelBase asn, StaticTunnel mo,
            IAsnTranslationContext context) throws VMFException {
        // When either the record or the model is null, the method does nothing and throws nothing.
        if (asn != null && mo != null) {
        	// Key properties are decoded before decodeStaticTunnel puts the model into the
        	// context.
        	qasnTunnelBaseSpecTranslator.decodeKeyProperties(asn, mo, context);
            decodeStaticTunnel(asn, mo, context);
            // On a delete, only the keys and the fields decodeStaticTunnel sets before its own
            // delete check reach the model; the descriptive attributes below are skipped.
            if (isDelete(0, asn.poOperMask, context)) {
                return;
            }
            qasnTunnelBaseSpecTranslator.decodeITransportType(asn, mo, context);
            qasnTunnelBaseSpecTranslator.decodeISignalType(asn, mo, context);
            qasnTunnelBaseSpecTranslator.decodeIPosition(asn, mo, context);
            //Tunnel描述
            qasnTunnelBaseSpecTranslator.decodeStrDescription(asn, mo, context);
            //FRR状态
            qasnTunnelBaseSpecTranslator.decodeIFRRStatus(asn, mo, context);
            //备用状态
            qasnTunnelBaseSpecTranslator.decodeIBackupStatus(asn, mo, context);
            //方向
            qasnTunnelBaseSpecTranslator.decodePoDirection(asn, mo, context);
            //隧道接口IP
            qasnTunnelBaseSpecTranslator.decodePoTnlIfIP(asn, mo, context);
        }
    }

    /**
     * asn to static mo
     * 
     * @param asn
     *            qasn
     * @param mo
     *            mo
     * @throws VMFException
     *             exception
     */
	@SuppressWarnings("deprecation")
    public void decodeStaticTunnel(QAsnTunnelBase asn, StaticTunnel mo,
            IAsnTranslationContext context) throws VMFException {
        // The name is set before the delete check, so a deleted tunnel still carries it.
        mo.setTunnelName(strValue(asn.strTunnelName));
        // 放入上下文
        context.addProperty(StaticTunnel.class.getName(), mo);

        // setAddOrDeleted derives the operation from poOperMask and records it on the model; a
        // DELETE ends decoding here.
        EOperationType operType = setAddOrDeleted(mo, 0, 0, asn.poOperMask,
                context);
        if (operType.equals(EOperationType.DELETE))
        {
            return;
        }
        // Each value is passed with its model property name and the mask table, so the framework
        // can relate it to the change flags of the record.
        mo.setIngressLsrId(strValue(asn.strIngressLsrID, "ingressLsrId", Z_STATIC_TUNNEL_MASKS, mo, context));
        mo.setEgressLsrId(strValue(asn.strEgressLsrID, "egressLsrId", Z_STATIC_TUNNEL_MASKS, mo, context));
        mo.setTunnelId(integerValue(asn.iTunnelID, "tunnelId", Z_STATIC_TUNNEL_MASKS, mo, context));
        //设置指向地址
        mo.setEgressLsrId(strValue(asn.strDestinationIP, "egressLsrId", Z_STATIC_TUNNEL_MASKS, mo, context));

        // Deploy status and user label are converted with no mask table.
        mo.setDeployStatus(integerValue(asn.iDeployStatus, "iDeployStatus",(Object[][]) null, mo, context));
        mo.setUserLabel(strValue(asn.userLabel, "userLabel", (Object[][]) null, mo, context));

        // Change marking runs after every field has been set, using the same operation mask as the
        // add/delete decision.
        setChanged(mo, Z_STATIC_TUNNEL_MASKS, asn.poOperMask, context);
    }

    /**
     * mo to asn
     * 
     * @param mo
     *            mo
     * @param asn
     *            asn
     * @throws VMFException
     *             exception
     */
    @Override
    public void encode(StaticTunnel mo, QAsnTunnelBase asn,
            IAsnTranslationContext context) throws VMFException {
        // Null record or model makes encoding a no-op.
        if (asn != null && mo != null) {
            // Unlike decode, the model is placed in the context before the keys are encoded.
            context.addProperty(StaticTunnel.class.getName(), mo);
            qasnTunnelBaseSpecTranslator.encodeKeyProperties(mo, asn, context);
            // encodeStaticTunnel also updates poOperMask, before the spec translator writes the
            // other attributes.
            encodeStaticTunnel(mo, asn, context);
            //下面的3项用于MO转化生成QASN时写入值
            qasnTunnelBaseSpecTranslator.encodeITransportType(mo, asn, context);
            qasnTunnelBaseSpecTranslator.encodeISignalType(mo, asn, context);
            qasnTunnelBaseSpecTranslator.encodeIPosition(mo, asn, context);
            //描述信息
            qasnTunnelBaseSpecTranslator.encodeStrDescription(mo, asn, context);
            //FRR保护
            qasnTunnelBaseSpecTranslator.encodeIFRRStatus(mo, asn, context);
            //备用LSP
            qasnTunnelBaseSpecTranslator.encodeIBackupStatus(mo, asn, context);
            //方向
            qasnTunnelBaseSpecTranslator.encodePoDirection(mo, asn, context);
            //隧道接口IP
            qasnTunnelBaseSpecTranslator.encodePoTnlIfIP(mo, asn, context);

            // 修改操作结果值
            asn.poOperResult = getAsnOperResult(mo, context);
        }
    }

    /**
     * static mo to asn
     * 
     * @param mo
     *            mo
     * @param asn
     *            asn
     * @throws VMFException
     *             exception
     */
    public void encodeStaticTunnel(StaticTunnel mo, QAsnTunnelBase asn,
            IAsnTranslationContext context) throws VMFException {
        // Bits collected from setChangeMask accumulate here before being merged into the record's
        // mask.
        int mask = 0;
        asn.strTunnelName = getBytes(mo.getTunnelName());
        asn.strIngressLsrID = getBytes(mo.getIngressLsrId());
        asn.strEgressLsrID = getBytes(mo.getEgressLsrId());
        int tunnelID = intValue(mo.getTunnelId());
        // A tunnel ID of -1 from intValue is written as 0; any other value, such as 5, is copied
        // unchanged.
        asn.iTunnelID = (tunnelID == -1)? 0 : tunnelID;
        //设置指向地址
        asn.strDestinationIP = getBytes(mo.getEgressLsrId());

        // setChangeMask returns the change bits for this model; getOperMask then combines them
        // with the mask already in the record.
        mask |= setChangeMask(mo, context, Z_STATIC_TUNNEL_MASKS, 0, 0);
        asn.poOperMask = getOperMask(asn.poOperMask, mask);
        asn.iDeployStatus = mo.getDeployStatus();
        asn.userLabel = getBytes(mo.getUserLabel());
    }

    /**
     * {@inheritDoc}
     */
    public Class<QAsnTunnelBase> getAsnClass() {
        // The two class tokens identify the record and model types this translator pairs.
        return QAsnTunnelBase.class;
    }
    
    /**
     * {@inheritDoc}
     */
    public Class<StaticTunnel> getMoClass() {
        return StaticTunnel.class;
    }
}
