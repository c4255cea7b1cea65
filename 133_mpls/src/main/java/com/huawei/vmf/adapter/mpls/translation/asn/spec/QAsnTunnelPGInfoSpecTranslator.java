/*
 * Translates MPLS tunnel protection group data between the ASN form QAsnTunnelPGInfo and the
 * TunnelGroup model, as per-field decode and encode hooks of an AbstractAsnSpecTranslator bound to
 * QAsnTunnelPGInfoTranslator. Decoding fills the group's device, VR and working and protect tunnel
 * names from FDN-based keys, and maps the revertive mode according to the operation type. Encoding
 * writes the group key and records the group in the translation context. When both the working and
 * the protect RsvpTeTunnel are among the group's referenced tunnels, encoding also builds the
 * primary and secondary forward and reverse tunnel keys. The reverse-key steps swap ingress and
 * egress LSR IDs on the referenced tunnel objects themselves, so each forward key must be encoded
 * before that swap.
 */
package com.huawei.vmf.adapter.mpls.translation.asn.spec;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnTunnelKeyInfo;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnTunnelPGInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnSpecTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.mpls.fdn.ProGroupRSVPTeTunnelFdnParser;
import com.huawei.vmf.adapter.fservice.mpls.fdn.RsvpTeTunnelFdnParser;
import com.huawei.vmf.adapter.fservice.mpls.fdn.TunnelGroupFdnParser;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.RsvpTeTunnel;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.TunnelGroup;
import com.huawei.vmf.adapter.mpls.translation.asn.QAsnTunnelKeyInfoTranslator;
import com.huawei.vmf.adapter.mpls.translation.asn.QAsnTunnelPGInfoTranslator;

import java.util.Collection;

import org.springframework.util.CollectionUtils;

/**
 * ClassName: QAsnTunnelPGInfoSpecTranslator <br>
 * Function: QAsnTunnelPGInfoSpecTranslator. <br>
 */
public class QAsnTunnelPGInfoSpecTranslator extends AbstractAsnSpecTranslator<QAsnTunnelPGInfoTranslator>
{

    /**
     * reverse mode.
     */
    public static final int REVER_MODE_STATUS_ROUTER = 1;

    /**
     * non reverse mode
     */
    public static final int NOREVER_MODE_STATUS_ROUTER = 2;

    /**
     * reverse mode.
     */
    public static final int REVER_MODE_STATUS_E2E = 1;

    /**
     * non reverse mode
     */
    public static final int NOREVER_MODE_SATUS_E2E = 0;

    
    /**
     * <p>
     * decode Quantity(iRevertiveMode).
     * </p>
     * 
     * @param asn A-Interface对象
     * @param pO
     *            PO 对象
     * @param context
     *            Decode 上下文
     * @throws VMFException              If conversion failure
     */
    public void decodeIRevertiveMode(QAsnTunnelPGInfo asn, TunnelGroup pO, IAsnTranslationContext context)
            throws VMFException
    {
        // On create, only the value 1 maps to reverse mode 1 and anything else maps to 2; for
        // example, an incoming 0 or 3 becomes 2.
        if (EOperationType.CREATE == context.getOperType())
        {
            if (REVER_MODE_STATUS_ROUTER == asn.iRevertiveMode)
            {
                 pO.setRevertiveMode(REVER_MODE_STATUS_ROUTER);
            }
            else
            {
                pO.setRevertiveMode(NOREVER_MODE_STATUS_ROUTER);
            }
        }
        else if (EOperationType.MODIFY == context.getOperType())
        {
            // On modify, the E2E encoding is read, where 0 means non-revertive: 0 becomes 2 and
            // any other value, such as 1 or 7, becomes 1.
            if (NOREVER_MODE_SATUS_E2E == asn.iRevertiveMode)
            {
                pO.setRevertiveMode(NOREVER_MODE_STATUS_ROUTER);
            }
            else
            {
                pO.setRevertiveMode(REVER_MODE_STATUS_ROUTER);
            }
        }
        else
        {
            // Any other operation type copies the incoming value unchanged, with no remapping.
            pO.setRevertiveMode(asn.iRevertiveMode);
        }

    }

    /**
     * <p>
     * decode key properties.
     * </p>
     * 
     * @param asn
     *            A-Interface对象
     * @param pO
     *            PO 对象
     * @param context
     *            Decode 上下文
     * @throws VMFException 
     */
    public void decodeKeyProperties(QAsnTunnelPGInfo asn, TunnelGroup pO, IAsnTranslationContext context)
            throws VMFException
    {

        // The neID is set first, so it remains the device ID when the FDN is empty or cannot be
        // resolved to a group.
        pO.setDevID(asn.oProtectionGrouplKey.neID);
        

        // With an FDN present, the group key is parsed into a TunnelGroup whose device, VR and
        // working tunnel replace the values here. A null parse result leaves only the neID-based
        // device ID.
        if (!StringUtil.isEmpty(StringUtil.globalString(asn.oProtectionGrouplKey.strFDN)))
        {
            TunnelGroupFdnParser tunnelGroupFdnParser = new TunnelGroupFdnParser();
            TunnelGroup tempTunnel = (TunnelGroup) tunnelGroupFdnParser.getIndexMo(asn.oProtectionGrouplKey);
            if(tempTunnel != null)
            {
                pO.setDevID(tempTunnel.getDevID());
                pO.setVrID(tempTunnel.getVrID());
                pO.setWorkingTunnel(tempTunnel.getWorkingTunnel());
            }
        }
        else 
        {
            // Without an FDN, the numeric protection group ID in string form is used as the
            // working tunnel name.
            pO.setWorkingTunnel(AsnUtil.strValue(asn.iProtectionGroupID));
        } 
    }

    /**
     * <p>
     * decode poKeyRefMo(RsvpTeTunnel).
     * </p>
     * 
     * @param asn
     *            A-Interface对象
     * @param pO
     *            PO 对象
     * @param context
     *            Decode 上下文
     * @throws VMFException 
     */
    public void decodeKeyRefMoRsvpTeTunnel(QAsnTunnelPGInfo asn, TunnelGroup pO, IAsnTranslationContext context)
            throws VMFException
    {
    }

    /**
     * <p>
     * decode QAsnTunnelPGInfoSpec keys.
     * </p>
     * 
     * @param asn
     *            A-Interface对象
     * @param pO
     *            PO 对象
     * @param context
     *            Decode 上下文
     * @throws VMFException 
     */
    public void decodeQAsnTunnelPGInfoSpecKeys(QAsnTunnelPGInfo asn, TunnelGroup pO,
            IAsnTranslationContext context) throws VMFException
    {

        // Each of the two tunnel keys is resolved on its own. An empty FDN or an unresolved tunnel
        // leaves the working or protect name as it was, including any name already set by
        // decodeKeyProperties.
        if (!StringUtil.isEmpty(StringUtil.globalString(asn.oPrimaryForwardTunnelKey.oTunnelKey.strFDN)))
        {
            RsvpTeTunnelFdnParser rsvpTeTunnelFdnParser = new RsvpTeTunnelFdnParser();
            RsvpTeTunnel tunnelInfo = (RsvpTeTunnel) rsvpTeTunnelFdnParser.getIndexMo(asn.oPrimaryForwardTunnelKey.oTunnelKey);
            if (null != tunnelInfo)
            {
                pO.setWorkingTunnel(tunnelInfo.getTunnelName());                
            }
        }
        
        // The secondary forward key supplies the protect tunnel name in the same way the primary
        // key supplies the working name.
        if (!StringUtil.isEmpty(StringUtil.globalString(asn.oSecondaryForwardTunnelKey.oTunnelKey.strFDN)))
        {
            RsvpTeTunnelFdnParser rsvpTeTunnelFdnParser = new RsvpTeTunnelFdnParser();
            RsvpTeTunnel tunnelInfo = (RsvpTeTunnel) rsvpTeTunnelFdnParser.getIndexMo(asn.oSecondaryForwardTunnelKey.oTunnelKey);
            if (null != tunnelInfo)
            {
                pO.setProtectTunnel(tunnelInfo.getTunnelName());                
            }
            
        }  
    }

    /**
     * <p>
     * encode quantity(iRevertiveMode).
     * </p>
     * 
     * @param pO
     *            PO 对象
     * @param asn
     *            A-Interface对象
     * @param context
     *            Decode 上下文
     * @throws VMFException If conversion failure
     */
    public void encodeIRevertiveMode(TunnelGroup pO, QAsnTunnelPGInfo asn, IAsnTranslationContext context)
            throws VMFException
    {
        // Revertive is written as E2E 1 and non-revertive as E2E 0, which is the encoding the
        // modify branch of decodeIRevertiveMode reads back. A value matching neither enum constant
        // leaves asn.iRevertiveMode as it was.
        if (TunnelGroup.REVERTIVE_MODE_ENUM.REVERTIVE.equals(pO.getRevertiveMode()))
        {
            asn.iRevertiveMode = REVER_MODE_STATUS_E2E;
        }
        else if (TunnelGroup.REVERTIVE_MODE_ENUM.NON_REVERTIVE.equals(pO.getRevertiveMode()))
        {
            asn.iRevertiveMode = NOREVER_MODE_SATUS_E2E;
        }

    }

    /**
     * <p>
     * encode key properties.
     * </p>
     * 
     * @param pO
     *            PO 对象
     * @param asn
     *            A-Interface对象
     * @param context
     *            Decode 上下文
     * @throws VMFException             If conversion failure
     */
    public void encodeKeyProperties(TunnelGroup pO, QAsnTunnelPGInfo asn, IAsnTranslationContext context)
            throws VMFException
    {
         TunnelGroupFdnParser tunnelGroupFdnParser = new TunnelGroupFdnParser();
         // The parser derives the FDN and MOC from the group, while the NE ID is taken directly
         // from the group's device ID rather than from this result.
         QAsnUniResID tmpUniResID = tunnelGroupFdnParser.getUniResID(pO);
                
         asn.oProtectionGrouplKey.neID = pO.getDevID();
         asn.oProtectionGrouplKey.strFDN = tmpUniResID.strFDN;
         asn.oProtectionGrouplKey.strMOC = tmpUniResID.strMOC;

         // Stores the group in the shared context under its class name, so other translators using
         // the same context can retrieve it.
         context.addProperty(TunnelGroup.class.getName(), pO);
    }

    /**
     * <p>
     * encode key ref MoRsvpTeTunnel.
     * </p>
     * 
     * @param pO
     *          PO 对象
     * @param asn
     *          A-Interface对象
     * @param context
     *           Decode 上下文
     * @throws VMFException          If conversion failure
     */
    public void encodeKeyRefMoRsvpTeTunnel(TunnelGroup pO, QAsnTunnelPGInfo asn, IAsnTranslationContext context)
            throws VMFException
    {
        // Only referenced RsvpTeTunnel objects are considered. With none, this method leaves the
        // tunnel keys in asn unset.
        Collection<RsvpTeTunnel> tunnels = pO.getKeyRefMos(RsvpTeTunnel.class);
        if (CollectionUtils.isEmpty(tunnels))
        {
            return;
        }
        
        RsvpTeTunnel maintunnel = null;
        RsvpTeTunnel backupTunnel = null;
        
        for(RsvpTeTunnel tunnel: tunnels) 
        {
            String tunnelName = tunnel.getTunnelName();
            // Names are compared by equality, working first. A tunnel whose name matches both the
            // working and protect names becomes the main tunnel, and when names repeat, the last
            // match wins.
            if(tunnelName.equals(pO.getWorkingTunnel())) 
            {
                maintunnel = tunnel;
            }
            else if(tunnelName.equals(pO.getProtectTunnel())) 
            {
                backupTunnel = tunnel;
            }
            else 
            {
                getLogger().debug("encodeKeyRefMoRsvpTeTunnel tunnelName is {}.",tunnelName);
            }
        }
        // convertTunnelInfoToAsn writes nothing unless both a main and a backup tunnel were found.
        convertTunnelInfoToAsn(pO, maintunnel, backupTunnel, asn);
    }
    
    
    /**
     * <p>
     * convert back up tunnel information to asn
     * *</p>
     * 
     * @param backupTunnelKeyInfo
     *            RsvpTeTunnel information
     * @param asnTunnelPGInfo
     *            tunnel group information is asn
     * @param asnMainTunnelKeyInfo
     *            main tunnel information is asn
     * @throws VMFException             If conversion failure
     */
    private void convertBackupTunnelInfoToAsn(TunnelGroup tunnelGroup, RsvpTeTunnel backupTunnelKeyInfo,
            QAsnTunnelPGInfo asnTunnelPGInfo, QAsnTunnelKeyInfo asnMainTunnelKeyInfo)
            throws VMFException
    {
       
        // The backup forward key is encoded from the backup tunnel with position 1 and binding
        // flag 1, the same as the primary forward key.
        QAsnTunnelKeyInfoTranslator tunnelKeyInfoTranslator = new QAsnTunnelKeyInfoTranslator();
        QAsnTunnelKeyInfo asnBackupTunnelKeyInfo = new QAsnTunnelKeyInfo();
        tunnelKeyInfoTranslator.encode(backupTunnelKeyInfo, asnBackupTunnelKeyInfo,
                new AsnTranslationContext());
        asnBackupTunnelKeyInfo.iPosition = 1;
        asnBackupTunnelKeyInfo.iBindingTnlIf = 1;
        // The ingress LSR ID is copied from the primary forward key, so both forward keys carry
        // the main tunnel's ingress.
        asnBackupTunnelKeyInfo.strIngressLsrID = asnMainTunnelKeyInfo.strIngressLsrID;
        asnTunnelPGInfo.oSecondaryForwardTunnelKey = asnBackupTunnelKeyInfo;

        // The backup's own flags select its reverse key, checked in the same order of cases as for
        // the main tunnel.
        boolean bMajorIsBidirectional = backupTunnelKeyInfo.getBiDirectional();

        String egressLSRId = backupTunnelKeyInfo.getMplsTunnelEgressLSRId();
        String ingressLSRId = backupTunnelKeyInfo.getMplsTunnelIngressLSRId();
        QAsnTunnelKeyInfo asnBackupReserveTunnelKeyInfo = new QAsnTunnelKeyInfo();
        if (bMajorIsBidirectional)
        {
            // 添加BackupReverse隧道
            asnTunnelPGInfo.oSecondaryReverseTunnelKey = asnBackupTunnelKeyInfo;
        }
        else if (backupTunnelKeyInfo.getPassiveTunnel())
        {
            // 添加BackupReverse隧道，position = 3
            // 添加BackupReverse被动隧道
            backupTunnelKeyInfo.setMplsTunnelIngressLSRId(egressLSRId);
            // Ingress and egress are swapped on the backup tunnel object itself before the reverse
            // key is encoded. The forward key was already encoded and keeps the original
            // direction, but the object stays swapped afterwards.
            backupTunnelKeyInfo.setMplsTunnelEgressLSRId(ingressLSRId);
            tunnelKeyInfoTranslator.encode(backupTunnelKeyInfo, asnBackupReserveTunnelKeyInfo,
                    new AsnTranslationContext());
            // The passive reverse key gets position 3, the binding flag copied from the forward
            // key (which is 1), and an FDN built with position 3.
            asnBackupReserveTunnelKeyInfo.iPosition = 3;
            asnBackupReserveTunnelKeyInfo.iBindingTnlIf = asnBackupTunnelKeyInfo.iBindingTnlIf;
            
            setReserveTunnelKey(tunnelGroup, backupTunnelKeyInfo, asnBackupReserveTunnelKeyInfo, 3);
            
            asnTunnelPGInfo.oSecondaryReverseTunnelKey = asnBackupReserveTunnelKeyInfo;
        }
        else if (null != backupTunnelKeyInfo.getBindBiStaticLspName())
        {
            // 添加BackupReverse隧道，position = 3，绑定前反向静态CR_LSP
            backupTunnelKeyInfo.setMplsTunnelIngressLSRId(egressLSRId);
            backupTunnelKeyInfo.setMplsTunnelEgressLSRId(ingressLSRId);
            tunnelKeyInfoTranslator.encode(backupTunnelKeyInfo, asnBackupReserveTunnelKeyInfo,
                    new AsnTranslationContext());
            asnBackupReserveTunnelKeyInfo.iPosition = 3;
            // The static-LSP reverse key also gets position 3, but with binding flag 0 and an FDN
            // built with no position.
            asnBackupReserveTunnelKeyInfo.iBindingTnlIf = 0;
            
            
            setReserveTunnelKey(tunnelGroup, backupTunnelKeyInfo, asnBackupReserveTunnelKeyInfo, null);
            
            asnTunnelPGInfo.oSecondaryReverseTunnelKey = asnBackupReserveTunnelKeyInfo;
        }
        else 
        {
            // A one-way backup with neither a passive tunnel nor a bound static LSP gets no
            // secondary reverse key.
            getLogger().debug("convertBackupTunnelInfoToAsn do Nothing.");            
        }
    }
    
    
    /**
     * <p>
     * convert tunnel information to asn.
     * *</p>
     * 
     * @param mainTunnelKeyInfo
     *            RsvpTeTunnel information
     * @param asnTunnelPGInfo
     *            tunnel group information is asn
     * @throws VMFException             If conversion failure
     */
    private void convertTunnelInfoToAsn(TunnelGroup tunnelGroup, RsvpTeTunnel mainTunnelKeyInfo, RsvpTeTunnel backupTunnelKeyInfo,
            QAsnTunnelPGInfo asnTunnelPGInfo) throws VMFException
    {
        
        // Both tunnels are required; if either is missing, asn keeps whatever primary and
        // secondary keys it already had.
        if(null == mainTunnelKeyInfo || null == backupTunnelKeyInfo) 
        {
            return;
        }
        QAsnTunnelKeyInfoTranslator tunnelKeyInfoTranslator = new QAsnTunnelKeyInfoTranslator();
        QAsnTunnelKeyInfo asnMainTunnelKeyInfo = new QAsnTunnelKeyInfo();
        tunnelKeyInfoTranslator.encode(mainTunnelKeyInfo, asnMainTunnelKeyInfo,
                new AsnTranslationContext());
        asnMainTunnelKeyInfo.iBindingTnlIf = 1;
        asnMainTunnelKeyInfo.iPosition = 1;
        // The group's deploy status in asn comes from the main tunnel only.
        asnTunnelPGInfo.poDeployStatus = mainTunnelKeyInfo.getDeployStatus();

        asnTunnelPGInfo.oPrimaryForwardTunnelKey = asnMainTunnelKeyInfo;

        boolean bMajorIsBidirectional = mainTunnelKeyInfo.getBiDirectional();

        String egressLSRId = mainTunnelKeyInfo.getMplsTunnelEgressLSRId();
        String ingressLSRId = mainTunnelKeyInfo.getMplsTunnelIngressLSRId();
        QAsnTunnelKeyInfo asnMainReserveTunnelKeyInfo = new QAsnTunnelKeyInfo();
        // A bidirectional main tunnel uses the same forward key object as its reverse key, so a
        // later change to one shows in the other.
        if (bMajorIsBidirectional)
        {
            // 添加Reverse隧道
            asnTunnelPGInfo.oPrimaryReverseTunnelKey = asnMainTunnelKeyInfo;
        }
        else if (mainTunnelKeyInfo.getPassiveTunnel())
        {
            // 添加Reverse隧道，position = 3
            // 添加Reverse被动隧道
            mainTunnelKeyInfo.setMplsTunnelIngressLSRId(egressLSRId);
            // This is the same swap, done on the main tunnel object. For example, ingress A and
            // egress B yield a reverse key from B to A, while the primary forward key encoded
            // earlier still runs from A to B.
            mainTunnelKeyInfo.setMplsTunnelEgressLSRId(ingressLSRId);
            tunnelKeyInfoTranslator.encode(mainTunnelKeyInfo, asnMainReserveTunnelKeyInfo,
                    new AsnTranslationContext());
            asnMainReserveTunnelKeyInfo.iPosition = 3;
            // The binding flag is copied from the forward key, which is 1 at this point.
            asnMainReserveTunnelKeyInfo.iBindingTnlIf = asnMainTunnelKeyInfo.iBindingTnlIf;
            
            setReserveTunnelKey(tunnelGroup, mainTunnelKeyInfo, asnMainReserveTunnelKeyInfo, 3);
            
            asnTunnelPGInfo.oPrimaryReverseTunnelKey = asnMainReserveTunnelKeyInfo;
        }
        else if (null != mainTunnelKeyInfo.getBindBiStaticLspName())
        {
            // 添加Reverse隧道，position = 3，绑定前反向静态CR_LSP
            mainTunnelKeyInfo.setMplsTunnelIngressLSRId(egressLSRId);
            mainTunnelKeyInfo.setMplsTunnelEgressLSRId(ingressLSRId);
            tunnelKeyInfoTranslator.encode(mainTunnelKeyInfo, asnMainReserveTunnelKeyInfo,
                    new AsnTranslationContext());
            asnMainReserveTunnelKeyInfo.iPosition = 3;
            // A bound static LSP gives binding flag 0 and an FDN built without a position.
            asnMainReserveTunnelKeyInfo.iBindingTnlIf = 0;
            setReserveTunnelKey(tunnelGroup, mainTunnelKeyInfo, asnMainReserveTunnelKeyInfo, null);
            asnTunnelPGInfo.oPrimaryReverseTunnelKey = asnMainReserveTunnelKeyInfo;
        }
        else
        {
           // When neither case applies, no primary reverse key is set, but the backup is still
           // converted below.
           getLogger().debug("convertTunnelInfoToAsn mainTunnelKeyInfo is {}.", mainTunnelKeyInfo.toString());
        }

        // The primary forward key is passed along so the backup forward key can take its ingress
        // LSR ID.
        convertBackupTunnelInfoToAsn(tunnelGroup, backupTunnelKeyInfo, asnTunnelPGInfo, asnMainTunnelKeyInfo);
    }
    
    
    /**
     * Overwrites the tunnel key fields that encode left in the reverse key. The NE ID comes from
     * the group's device, not from the tunnel; the FDN comes from the protection group tunnel
     * parser with the given position, which may be null; and the MOC is the fixed string TUNNEL.
     */
    private void setReserveTunnelKey(TunnelGroup tempTunnelGroup, RsvpTeTunnel tunnelKeyInfo,
            QAsnTunnelKeyInfo asnReserveTunnelKeyInfo, Integer position) 
   {
       ProGroupRSVPTeTunnelFdnParser proRsvpTeTunnelFdnParser = new ProGroupRSVPTeTunnelFdnParser();
       proRsvpTeTunnelFdnParser.setPosition(position);

       asnReserveTunnelKeyInfo.oTunnelKey.neID = tempTunnelGroup.getDevID();
       // The FDN is built from the tunnel after the caller has swapped its ingress and egress, so
       // it describes the reverse direction.
       asnReserveTunnelKeyInfo.oTunnelKey.strFDN = AsnUtil.getBytes(proRsvpTeTunnelFdnParser.getFdn(tunnelKeyInfo));
       asnReserveTunnelKeyInfo.oTunnelKey.strMOC = AsnUtil.getBytes("TUNNEL");
   }
}
