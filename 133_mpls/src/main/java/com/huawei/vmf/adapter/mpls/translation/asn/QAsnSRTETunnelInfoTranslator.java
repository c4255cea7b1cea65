/*
 * Translates in both directions between a QAsnSRTETunnelInfo message and an SrTeTunnel model
 * object together with its attached SrTeTunnelAdv. Decoding passes the tunnel base, MPLS TE, SR TE
 * and backup sub-structures to four child translators, then fills the advanced object's keys from
 * the tunnel held in the shared translation context and stores the advanced object there too.
 * Encoding runs the same child translators the other way, first creating any missing ASN
 * sub-structure with default values. It then folds each child's change state into the parent
 * operation mask through the bit flags below. After decoding, postDecode computes the tunnel's FDN
 * and clears the hot-standby constraint fields when hot standby has been switched off.
 */
package com.huawei.vmf.adapter.mpls.translation.asn;

import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnBackupAttr;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnMplsTeAttr;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnSRTETeAttr;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnSRTETunnelInfo;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnTunnelBase;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslator;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.mpls.fdn.SRTeTunnelFdnParser;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.SrTeTunnel;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.SrTeTunnelAdv;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.SrTeTunnelPathConstraint;
import com.huawei.vmf.adapter.fservice.service.IFdnParser;

/**
 * ASN <--> MO的双向转换器
 * 实现QAsnSRTETunnelInfo类型中内容与SrTeTunnel的内容的双向转换
 */
public class QAsnSRTETunnelInfoTranslator extends
        AbstractAsnTranslator<QAsnSRTETunnelInfo, SrTeTunnel>
{
    /**
     * Change flags for the parent operation mask, one bit per sub-structure, paired with ASN field
     * names in z_qasnSrTeTunnelInfoMasks. Encode ORs them together, so a change in the tunnel base
     * and SR TE parts yields 1 | 8 = 9.
     */
    public static final int RI_OTUNNELBASE_CHG = 1;
    public static final int RI_OMPLSTEATTR_CHG = 2;
    public static final int RI_OSRTEATTR_CHG = 8;
    public static final int RI_OTUNNELBACKUP_CHG = 16;

    /**
     * Child translators built once in the constructor and reused on every call. The backup
     * translator fills SrTeTunnelAdv, while the other three fill the SrTeTunnel itself.
     */
    private IAsnTranslator<QAsnBackupAttr, SrTeTunnelAdv> qasnBackupAttrTranslator;
    private IAsnTranslator<QAsnMplsTeAttr, SrTeTunnel> qasnMplsTeAttrTranslator;
    private IAsnTranslator<QAsnSRTETeAttr, SrTeTunnel> qasnSRTETeAttrTranslator;
    private IAsnTranslator<QAsnTunnelBase, SrTeTunnel> qasnTunnelBaseTranslator;
    
    public QAsnSRTETunnelInfoTranslator()
    {
        qasnBackupAttrTranslator = new QAsnBackupAttrSrTeTranslator();
        qasnMplsTeAttrTranslator = new QAsnMplsTeAttrSrTeTranslator();
        qasnSRTETeAttrTranslator = new QAsnSRTETeAttrTranslator();
        qasnTunnelBaseTranslator = new QAsnTunnelBaseSrTeTranslator();
    }
    
    /**
     * qasnSrTeTunnelInfo与srTeTunnel changed mask映射关系
     */
    private static final Object[][] z_qasnSrTeTunnelInfoMasks = {
        { "oTunnelBase", RI_OTUNNELBASE_CHG },
        { "oMplsTeAttr", RI_OMPLSTEATTR_CHG },
        { "oSRTeAttr", RI_OSRTEATTR_CHG },
        { "oTunnelBackup", RI_OTUNNELBACKUP_CHG }
    };
    /**
     * Empty field tables for the advanced and tunnel objects, passed to the framework's setChanged
     * and setChangeMask calls below.
     */
    public static final Object[][] z_srTeTunnelAdvMasks = new Object[][] {};
    public static final Object[][] z_srTeTunnelMasks = new Object[][] {};

    @Override
    public void decode(QAsnSRTETunnelInfo asn, SrTeTunnel mo, IAsnTranslationContext context)
                                                                                             throws VMFException
    {
        if (asn == null || mo == null) {
            return;
        }
        // The tunnel part is decoded first because decodeSrTeTunnelAdv reads an SrTeTunnel back
        // from the context and copies its keys. When the operation mask marks a delete, the
        // advanced object is not touched.
        decodeSrTeTunnel(asn, mo, context);
        if (isDelete(0, asn.poOperMask, context)) return;
        
        // An absent SrTeTunnelAdv is created and attached so the keys always have a target.
        // setChanged then marks the tunnel's srTeTunnelAdv field as changed.
        SrTeTunnelAdv srTeTunnelAdv = mo.getSrTeTunnelAdv();
        if(null == srTeTunnelAdv)
        {
            srTeTunnelAdv = new SrTeTunnelAdv();
            mo.setSrTeTunnelAdv(srTeTunnelAdv);
        }
        decodeSrTeTunnelAdv(asn, srTeTunnelAdv, context);
        setChanged(mo, "srTeTunnelAdv", srTeTunnelAdv, context);
        
        if (isDelete(0, asn.poOperMask, context)) return;
        
        
    }

    public void decodeSrTeTunnel(QAsnSRTETunnelInfo asn, SrTeTunnel mo,
            IAsnTranslationContext context) throws VMFException
    {
        // Base attributes come first, and a delete stops decoding before any attribute part is
        // applied. Backup data goes to the advanced object, which is created here if the tunnel
        // has none, while MPLS TE and SR TE data go to the tunnel.
        decodeOTunnelBase(asn, mo, context);
        if (isDelete(0, asn.poOperMask, context)) return;
        
        SrTeTunnelAdv srTeTunnelAdv = mo.getSrTeTunnelAdv();
        if(null == srTeTunnelAdv)
        {
            srTeTunnelAdv = new SrTeTunnelAdv();
            mo.setSrTeTunnelAdv(srTeTunnelAdv);
        }
        decodeOTunnelBackup(asn, srTeTunnelAdv, context);
        decodeOMplsTeAttr(asn, mo, context);
        decodeOSrTeAttr(asn, mo, context);
        setChanged(mo, z_srTeTunnelMasks, asn.poOperMask, context);
    }
    
    public void decodeSrTeTunnelAdv(QAsnSRTETunnelInfo asn, SrTeTunnelAdv mo,
            IAsnTranslationContext context) throws VMFException
    {
        // Precondition: the context holds an SrTeTunnel under its class name, otherwise getDevID
        // throws a NullPointerException. The advanced object takes the tunnel's device ID, VR ID
        // and tunnel name, and is then stored in the context under its own class name.
        SrTeTunnel srTeTunnel = (SrTeTunnel) context.getProperty(SrTeTunnel.class.getName());
        mo.setDevID(srTeTunnel.getDevID());
        mo.setVrID(srTeTunnel.getVrID());
        mo.setTunnelName(srTeTunnel.getTunnelName());
        context.addProperty(SrTeTunnelAdv.class.getName(), mo);
        
        // setAddOrDeleted decides the operation type from the parent operation mask. On delete,
        // change marking for the advanced object is skipped.
        EOperationType operType = setAddOrDeleted(mo, 0, 0, asn.poOperMask, context);
        if (operType.equals(EOperationType.DELETE)) return;
        
        setChanged(mo, z_srTeTunnelAdvMasks, asn.poOperMask, context);
    }

    @Override
    public void encode(SrTeTunnel mo, QAsnSRTETunnelInfo asn, IAsnTranslationContext context)
                                                                                             throws VMFException
    {
        if (asn == null || mo == null) {
            return;
        }
        // The advanced object is optional on the MO side. When it is absent, no oTunnelBackup
        // sub-structure is produced and the backup bit (16) is never added.
        encodeSrTeTunnel(mo, asn, context);
        
        SrTeTunnelAdv srTeTunnelAdv = mo.getSrTeTunnelAdv();
        if(null != srTeTunnelAdv)
        {
            encodeSrTeTunnelAdv(srTeTunnelAdv, asn, context);
        }
    }
    
    public void encodeSrTeTunnel(SrTeTunnel mo, QAsnSRTETunnelInfo asn,
            IAsnTranslationContext context) throws VMFException
    {
        // Change bits are collected from the tunnel's own fields, then from each sub-structure in
        // turn; getOperMask merges the total into the existing parent mask.
        int mask = 0;
        mask |= setChangeMask(mo, context, z_srTeTunnelMasks);
        
        encodeOTunnelBase(mo, asn, context);
        // Each sub-structure is encoded before its poOperMask is read, because the child
        // translator is what sets it. Reading the mask first would give a default or earlier
        // value.
        mask |= setChangeMask(asn.oTunnelBase.poOperMask, z_qasnSrTeTunnelInfoMasks,
                "oTunnelBase");
        
        encodeOMplsTeAttr(mo, asn, context);
        mask |= setChangeMask(asn.oMplsTeAttr.poOperMask, z_qasnSrTeTunnelInfoMasks,
                "oMplsTeAttr");
        
        encodeOSrTeAttr(mo, asn, context);
        mask |= setChangeMask(asn.oSRTeAttr.poOperMask, z_qasnSrTeTunnelInfoMasks,
                "oSRTeAttr");
        
        asn.poOperMask = getOperMask(asn.poOperMask, mask);
    }
    
    public void encodeSrTeTunnelAdv(SrTeTunnelAdv mo, QAsnSRTETunnelInfo asn,
            IAsnTranslationContext context) throws VMFException
    {
        // Same pattern as encodeSrTeTunnel, applied to the backup part alone, so the ASN side can
        // add only the oTunnelBackup bit, 16.
        int mask = 0;
        mask |= setChangeMask(mo, context, z_srTeTunnelAdvMasks);
        
        encodeOTunnelBackup(mo, asn, context);
        mask |= setChangeMask(asn.oTunnelBackup.poOperMask, z_qasnSrTeTunnelInfoMasks,
                "oTunnelBackup");
        
        asn.poOperMask = getOperMask(asn.poOperMask, mask);
    }

    public Class<QAsnSRTETunnelInfo> getAsnClass() {

        return QAsnSRTETunnelInfo.class;
    }

    public Class<SrTeTunnel> getMoClass() {

        return SrTeTunnel.class;
    }
    
    @Override
    protected void postDecode(QAsnSRTETunnelInfo asn, SrTeTunnel mo, IAsnTranslationContext context)
    {
        // The FDN is rebuilt from the decoded key fields using the router southbound type.
        IFdnParser<SrTeTunnel> fdnParser = new SRTeTunnelFdnParser(SRTeTunnelFdnParser.SBI_TYPE.ROUTER);
        mo.setFdn(fdnParser.getFdn(mo));
        
        //当backUpType不为hot-standby时，将所有热备份特定的属性设置为空
        Context ctx = context.getTransactionContext();
        // Hot-standby constraint fields are set to null in the database only when hotStandbyEnable
        // was modified in this transaction and now reads false or null. For example, a switch from
        // true to false clears all six fields, while an unchanged false leaves them as they are.
        SrTeTunnelAdv adv = mo.getSrTeTunnelAdv();
        boolean hotStandbyEnable = parseBoolean(adv.getHotStandbyEnable());
        SrTeTunnelPathConstraint constraint = mo.getSrTeTunnelPathConstraint();
        if(isBackTypeChanged(ctx,adv) && !hotStandbyEnable)
        {
            String[] dbNullProperties = new String[]{
                 "hotStandbyExcludeAny","hotStandbyExplicitPathName","hotStandbyHopLimit",
                 "hotStandbyIncludeAll","hotStandbyIncludeAny", "hotStandbyLspId"
            };
            AsnTranslatorUtil.addModifyDbNull(ctx, constraint, dbNullProperties);
        }  
    }
    
    private void decodeOMplsTeAttr(QAsnSRTETunnelInfo asn, SrTeTunnel mo,
            IAsnTranslationContext context) throws VMFException
    {
        // Each decode helper skips a sub-structure that is absent from the message, leaving the
        // matching MO fields untouched.
        if (null == asn.oMplsTeAttr) return;
        qasnMplsTeAttrTranslator.decode(asn.oMplsTeAttr, mo, context);
    }
    
    private void decodeOSrTeAttr(QAsnSRTETunnelInfo asn, SrTeTunnel mo,
            IAsnTranslationContext context) throws VMFException
    {
        if (null == asn.oSRTeAttr) return;
        qasnSRTETeAttrTranslator.decode(asn.oSRTeAttr, mo, context);
    }
    
    private void decodeOTunnelBackup(QAsnSRTETunnelInfo asn, SrTeTunnelAdv mo,
            IAsnTranslationContext context) throws VMFException
    {
        if (null == asn.oTunnelBackup) return;
        qasnBackupAttrTranslator.decode(asn.oTunnelBackup, mo, context);
    }
    
    private void decodeOTunnelBase(QAsnSRTETunnelInfo asn, SrTeTunnel mo,
            IAsnTranslationContext context) throws VMFException
    {
        if (null == asn.oTunnelBase) return;
        qasnTunnelBaseTranslator.decode(asn.oTunnelBase, mo, context);
    }
    
    private boolean isBackTypeChanged(Context ctx,SrTeTunnelAdv adv)
    {
        // The change record for SrTeTunnelAdv is obtained from the transaction context and asked
        // whether hotStandbyEnable was modified on this object.
        IMOChangeRecord<SrTeTunnelAdv> advRecord = ctx.addChangeRecord(SrTeTunnelAdv.class);
        return advRecord.isModified(adv,"hotStandbyEnable");
    }
    
    private boolean parseBoolean(Boolean b)
    {
        // A null Boolean counts as false, so an unset hotStandbyEnable behaves as disabled.
        return b != null ? b.booleanValue():false;
    }
    
    private void encodeOMplsTeAttr(SrTeTunnel mo, QAsnSRTETunnelInfo asn,
            IAsnTranslationContext context) throws VMFException
    {
        // A missing sub-structure is created and filled with default ASN values before the child
        // translator writes into it, so encodeSrTeTunnel can always read its poOperMask
        // afterwards. The other three encode helpers follow the same rule.
        if (null == asn.oMplsTeAttr)
        {
            asn.oMplsTeAttr = new QAsnMplsTeAttr();
            AsnUtil.setDefaultAsnValue(asn.oMplsTeAttr);
        }
        qasnMplsTeAttrTranslator.encode(mo, asn.oMplsTeAttr, context);
    }
    
    private void encodeOSrTeAttr(SrTeTunnel mo, QAsnSRTETunnelInfo asn,
            IAsnTranslationContext context) throws VMFException
    {
        if (null == asn.oSRTeAttr)
        {
            asn.oSRTeAttr = new QAsnSRTETeAttr();
            AsnUtil.setDefaultAsnValue(asn.oSRTeAttr);
        }
        qasnSRTETeAttrTranslator.encode(mo, asn.oSRTeAttr, context);
    }
    
    private void encodeOTunnelBackup(SrTeTunnelAdv mo, QAsnSRTETunnelInfo asn,
            IAsnTranslationContext context) throws VMFException
    {
        if (null == asn.oTunnelBackup)
        {
            asn.oTunnelBackup = new QAsnBackupAttr();
            AsnUtil.setDefaultAsnValue(asn.oTunnelBackup);
        }
        qasnBackupAttrTranslator.encode(mo, asn.oTunnelBackup, context);
    }
    
    private void encodeOTunnelBase(SrTeTunnel mo, QAsnSRTETunnelInfo asn,
            IAsnTranslationContext context) throws VMFException
    {
        if (null == asn.oTunnelBase) {
            asn.oTunnelBase = new QAsnTunnelBase();
            AsnUtil.setDefaultAsnValue(asn.oTunnelBase);
        }
        qasnTunnelBaseTranslator.encode(mo, asn.oTunnelBase, context);
    }

}
