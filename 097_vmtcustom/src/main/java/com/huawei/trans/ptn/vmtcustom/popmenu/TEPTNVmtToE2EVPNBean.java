/*
 * Turns selected service rows from a device view into an asynchronous jump request carrying
 * service FDNs, sent over an MDP session. sendAction maps the bean name to a command code and a
 * service type. getFDNStrList takes the last node of each row, and getFDNStr passes it to a
 * type-specific builder that reads named attributes and serializes a resource ID through a parser.
 * buildAsnContent wraps the command code, client prochandle and one entry per FDN into the ASN
 * content that is sent. The devID and vrID fields are written by sendAction and read by every FDN
 * builder, so they must be set before FDNs are built.
 */
package com.huawei.trans.ptn.vmtcustom.popmenu;

import com.huawei.communicate.core.MSGHead;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.trans.asn.common.AsnContent;
import com.huawei.trans.asn.common.AsnContentSQ;
import com.huawei.trans.asn.common.AsnField;
import com.huawei.trans.asn.common.AsnUnit;
import com.huawei.vmf.adapter.common.fdn.service.Pwe3UniResIDParser;
import com.huawei.vmf.adapter.common.fdn.service.TunnelUniResIDForPtnParser;
import com.huawei.vmf.adapter.common.fdn.service.VsiUniResIDParser;
import com.huawei.vmf.adapter.common.imap.MdpSessionImpl;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.StaticTunnel;
import com.huawei.vmf.qat.common.rsp.OperResult;
import com.huawei.vmf.qat.common.rsp.OperResultType;
import com.huawei.vmf.qat.service.domain.Attribute;
import com.huawei.vmf.qat.service.domain.DeviceForm;
import com.huawei.vmf.qat.service.domain.FrameForm;
import com.huawei.vmf.qat.service.domain.NodeContent;
import com.huawei.vmf.qat.service.domain.feature.FeatureForm;
import com.huawei.vmf.qat.service.externalservice.VmtToSwingService;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * {业务跨接使用映射}<br>
 * 
 */
public class TEPTNVmtToE2EVPNBean implements VmtToSwingService
{
    
    /**
     * Field and object IDs used as AsnField ids in buildAsnContent; the three MSG_JMP values are
     * the command codes chosen per bean name in sendAction.
     */
    public static final int FIELD_SESSIONID = 0xff00;
    public static final int FIELD_FLAG = 0xff04;
    public static final int ID_OBJECT_TYPE_CLIENT_PROCHANDLE = 0xf0fa;
    public static final int FIELD_OBJECT = 0xff01;
    public static final int FIELD_TOP_FUNCID = 0xff03;
    public static final int ID_OBJECT_TYPE_NE = 0xf001;
    public static final int ID_OBJECT_TYPE_NE_BOARD = 0xf002;
    public static final int ID_OBJECT_TYPE_NE_BOARD_PORT = 0xf003;
    public static final int ID_OBJECT_TYPE_SERVICE_FDN = 0xf012;
    public static final int ID_OBJECT_TYPE_SERVICE_MOC = 0xf013;
    public static final int MSG_JMP_NEMGR_TO_TUNNEL = 0x7b;
    public static final int MSG_JMP_NEMGR_TO_VPLS = 0x7c;
    public static final int MSG_JMP_NEMGR_TO_PWE3 = 0x7d;
    
    
    /**
     * Service types chosen in sendAction and switched on in getFDNStr; each selects one FDN
     * builder.
     */
    public static final int SERVICE_TYPE_ELINE = 0;
    public static final int SERVICE_TYPE_ELAN = 1;
    public static final int SERVICE_TYPE_CES = 2;
    public static final int SERVICE_TYPE_TUNNEL = 3;
    
    /**
     * Fixed protocol and transport values passed to the tunnel parser in getTunnelFdn.
     */
    private static final int PROTOCOL_TYPE_STCR_LSP = 1;
    private static final int TRANSPORT_TYPE_MPLS_TE = 1;
    /**
     * Starting vsiID in getElanFdn, kept only if parsing the numeric instance name throws.
     */
    private static final long INVALID_VSI_ID = -1;
    /**
     * Only 1 to 18 digits, so any match fits in a long and Long.parseLong cannot overflow; 19
     * digits fail the pattern and go down the name branch.
     */
    private static final String longPattern = "\\d{1,18}";
    
    private static final Logger logger = LoggerFactory.getLogger(TEPTNVmtToE2EVPNBean.class);

    /**
     * Device ID set by sendAction and read by every FDN builder and buildAsnContent; if getDevId
     * returns null it keeps the value from the previous call.
     */
    private int devID;
    
    /**
     * Reset to 0 on each sendAction call before any FDN is built.
     */
    private int vrID;
    
    /**
     * Service type given to the PWE3 parser, so CES and Ethernet PWE3 rows serialize to distinct
     * FDNs from the same instance name.
     */
    private static final Integer PWE3_SERVICETYPE_CES_FOR_E2E = 1;

    private static final Integer PWE3_SERVICETYPE_ETH_FOR_E2E = 2;
    
    
    @Override
    public OperResult<String, String> sendAction(DeviceForm deviceForm,
                                                 FeatureForm featureForm,
                                                 FrameForm frameForm,
                                                 String beanName,
                                                 List<List<NodeContent>> nodesList,
                                                 String prochandle)
    {
        OperResult<String, String> operResult = new OperResult<String, String>();
        // Empty input returns a fresh OperResult with no result type set, and nothing is sent.
        if(null == nodesList || nodesList.isEmpty())
        {
            return operResult;
        }
        
        if(null != deviceForm.getDevId())
        {
            // Throws NumberFormatException if the device ID is not a decimal int.
            devID = Integer.parseInt(deviceForm.getDevId());
        }
        
        vrID = 0;
        
        // Any bean name not matched below leaves cmdCode 0 and type -1, so getFDNStr hits its
        // default case and the message carries an empty object sequence.
        int cmdCode = 0;
        int type = -1;
        if(beanName.equals("jumpToE2EVPNFromElineBean"))
        {
            cmdCode = MSG_JMP_NEMGR_TO_PWE3;
            type = SERVICE_TYPE_ELINE;
        }
        else if(beanName.equals("jumpToE2EVPNFromElanBean"))
        {
            cmdCode = MSG_JMP_NEMGR_TO_VPLS;
            type = SERVICE_TYPE_ELAN;
        }
        else if(beanName.equals("jumpToE2EVPNFromCESBean"))
        {
            cmdCode = MSG_JMP_NEMGR_TO_PWE3;
            type = SERVICE_TYPE_CES;
        }
        else if(beanName.equals("jumpToE2ETunnelFromTunnelBean"))
        {
            cmdCode = MSG_JMP_NEMGR_TO_TUNNEL;
            type = SERVICE_TYPE_TUNNEL;
        }
        
        // devID and vrID must already be set here, because getFDNStrList reads them through the
        // per-type builders.
        AsnContent content = buildAsnContent(devID, cmdCode, prochandle, getFDNStrList(nodesList, type));
        
        MdpSessionImpl mdpSession = new MdpSessionImpl();
        MSGHead msgHead = new MSGHead();
        msgHead.receiverProcID = (char)0xBBB;
        msgHead.receiverModule = 0;
        msgHead.msgType = 6;
        msgHead.cmdCode = 0xB0092C;

        logger.info("send rpt asn:[procID={}, head={}, cmdCode={}, class={}, rpt={}]",
                    (char)0xBBB, msgHead, 0xB0092C, content.getClass().getName(), AsnUtil.toString(content , AsnUtil.getAsnPrintTruncateSize()));

        // A return of 0 counts as success; any other value gives OPER_NOK. No reply is awaited.
        int ret = mdpSession.getMdpproxy().sendAsyncMessage(msgHead, content, null);
        
        operResult.setResultType(ret != 0 ? OperResultType.OPER_NOK : OperResultType.OPER_OK);

        return operResult;
    }
    
    /**
     * Top-level fields go in a fixed order: session ID with no value, flag 1, client prochandle,
     * top function ID set to cmdCode, then the object sequence. choiceId 0 is paired with iValue,
     * 1 with sValue and 5 with asnValueSQ.
     */
    private AsnContent buildAsnContent(int devID, int cmdCode, String prochandle, List<String> fdnList)
    {
        AsnContent content = new AsnContent();
        AsnField tmp = new AsnField();
        tmp.id = BigInteger.valueOf(FIELD_SESSIONID);
        content.add(tmp);

        tmp = new AsnField();
        tmp.id = BigInteger.valueOf(FIELD_FLAG);
        AsnUnit unit = new AsnUnit();
        unit.choiceId = 0;
        unit.iValue = BigInteger.valueOf(1);
        tmp.value = unit;
        content.add(tmp);

        tmp = new AsnField();
        tmp.id = BigInteger.valueOf(ID_OBJECT_TYPE_CLIENT_PROCHANDLE);
        unit = new AsnUnit();
        unit.choiceId = 0;
        // prochandle must parse as an int or NumberFormatException is thrown.
        unit.iValue =  BigInteger.valueOf(Integer.parseInt(prochandle));
        tmp.value = unit;
        content.add(tmp);
        
        tmp = new AsnField();
        tmp.id = BigInteger.valueOf(FIELD_TOP_FUNCID);
        unit = new AsnUnit();
        unit.choiceId = 0;
        unit.iValue = BigInteger.valueOf(cmdCode);
        tmp.value = unit;
        content.add(tmp);
        tmp = new AsnField();
        tmp.id = BigInteger.valueOf(FIELD_OBJECT);
        tmp.value = new AsnUnit();
        tmp.value.choiceId = 5;
        AsnContentSQ contentSQ = new AsnContentSQ();
        tmp.value.asnValueSQ = contentSQ;
        // contentSQ is already attached here by reference, so entries added in the loop below
        // still end up in the sent content.
        content.add(tmp);

        AsnContent tmpContent = null;
        AsnField tmpField = null;
        // Each FDN becomes one entry of three fields: NE device ID, the FDN bytes and an empty
        // MOC; two FDNs give two entries in contentSQ.
        for(String fdn : fdnList)
        {
            tmpContent = new AsnContent();
            tmpField = new AsnField();
            tmpField.id = BigInteger.valueOf(ID_OBJECT_TYPE_NE);
            unit = new AsnUnit();
            unit.choiceId = 0;
            unit.iValue = BigInteger.valueOf(devID);
            tmpField.value = unit;
            tmpContent.add(tmpField);

            tmpField = new AsnField();
            tmpField.id = BigInteger.valueOf(ID_OBJECT_TYPE_SERVICE_FDN);
            unit = new AsnUnit();
            unit.choiceId = 1;
            // getBytes() with no argument encodes with the platform default charset.
            unit.sValue = fdn.getBytes();
            tmpField.value = unit;
            tmpContent.add(tmpField);

            tmpField = new AsnField();
            tmpField.id = BigInteger.valueOf(ID_OBJECT_TYPE_SERVICE_MOC);
            unit = new AsnUnit();
            unit.choiceId = 1;
            unit.sValue = "".getBytes();
            tmpField.value = unit;
            tmpContent.add(tmpField);

            contentSQ.add(tmpContent);
        }
        
        return content;
    }
    
    /**
     * Each row contributes at most one FDN, built from its last node; null or empty rows and null
     * FDNs are skipped, so the result can be shorter than nodesList.
     */
    private List<String> getFDNStrList(List<List<NodeContent>> nodesList, int type)
    {
        List<String> fdnList = new ArrayList<String>();
        if(null == nodesList || nodesList.isEmpty())
        {
            return fdnList;
        }
        NodeContent node = null;
        String fdn = null;
        for(List<NodeContent> rowData : nodesList)
        {
            if(null != rowData && !rowData.isEmpty())
            {
                node = rowData.get(rowData.size() - 1);
            }
            
            if(node != null)
            {
                fdn = getFDNStr(node, type);
            }
            
            if(null != fdn)
            {
                fdnList.add(fdn);
            }
            
            // Resetting here keeps a skipped row from reusing the node or FDN of the row before
            // it.
            node = null;
            fdn = null;
        }
        
        return fdnList;
    }
    
    private String getFDNStr(NodeContent node, int type)
    {
        String fdn = null;
        
        switch(type)
        {
            case SERVICE_TYPE_ELINE:
                fdn = getElineFdn(node);
                break;
            case SERVICE_TYPE_ELAN:
                fdn = getElanFdn(node);
                break;
            case SERVICE_TYPE_CES:
                fdn = getCesFdn(node);
                break;
            case SERVICE_TYPE_TUNNEL:
                fdn = getTunnelFdn(node);
                break;
            default:
                break;
        }
        
        return fdn;
    }
    
    /**
     * If several attributes match the instance-name path, the last one wins; with none, an empty
     * instance name is serialized.
     */
    private String getElineFdn(NodeContent rowData)
    {
        String instanceName = "";
        for (Attribute attr : rowData.getAttributes())
        {
            if (attr.getRowId().equals("/l2vpn/l2vpnvpws/vpwsInstances/vpwsInstance/instanceName"))
            {
                instanceName = attr.getValue();
            }
        }
        
        Pwe3UniResIDParser parser = new Pwe3UniResIDParser();

        parser.setDevID(devID);
        parser.setVrID(vrID);
        parser.setIfID(instanceName);
        parser.setServiceType(PWE3_SERVICETYPE_ETH_FOR_E2E);
        return parser.serialize();
    }
    
    private String getElanFdn(NodeContent rowData)
    {
        VsiUniResIDParser parser = null;
        String instanceName = "";
        for (Attribute attr : rowData.getAttributes())
        {
            if (attr.getRowId().equals("/l2vpn/l2vpnvpls/vplsInstances/vplsInstance/instanceName"))
            {
                instanceName = attr.getValue();
                break;
            }
        }
        
        // A numeric name such as "1024" uses the VSI-ID constructor with vsiID 1024 and an empty
        // name; a name such as "vsi_a" uses the name constructor.
        if (Pattern.matches(longPattern, instanceName))
        {
            long vsiID = INVALID_VSI_ID;
            try
            {
                vsiID = Long.parseLong(instanceName);
            }
            catch (Exception e)
            {
                TELogFactory.getNormalLogger().error("", e);
            }
            parser = new VsiUniResIDParser(devID, vrID, vsiID, "");
        }
        else
        {
            parser = new VsiUniResIDParser(devID, vrID, instanceName);
        }
        return parser.serialize();
    }
    
    /**
     * Same as getElineFdn except for the CES service type passed to the parser.
     */
    private String getCesFdn(NodeContent rowData)
    {
        String instanceName = "";
        for (Attribute attr : rowData.getAttributes())
        {
            if (attr.getRowId().equals("/l2vpn/l2vpnvpws/vpwsInstances/vpwsInstance/instanceName"))
            {
                instanceName = attr.getValue();
            }
        }
        
        Pwe3UniResIDParser parser = new Pwe3UniResIDParser();
        parser.setDevID(devID);
        parser.setVrID(vrID);
        parser.setIfID(instanceName);
        parser.setServiceType(PWE3_SERVICETYPE_CES_FOR_E2E);
        return parser.serialize();
    }
    
    /**
     * Missing attributes leave the defaults: empty LSR IDs, tunnelID -1 and lsrRole -1.
     */
    private String getTunnelFdn(NodeContent rowData)
    {
        String egressID = "";
        String ingressID = "";
        int tunnelID = -1;
        int lsrRole = -1;
        if(null != rowData.getAttributes() && !"".equals(rowData.getAttributes()))
        {
            for (Attribute attr : rowData.getAttributes())
            {
                if (attr.getRowId().equals("/mpls/mplsTe/staticTunnels/staticTunnel/tunnelId"))
                {
                    // A non-numeric tunnelId value throws NumberFormatException out through
                    // sendAction.
                    tunnelID = Integer.parseInt(attr.getValue());
                }
                else if (attr.getRowId().equals("/mpls/mplsTe/staticTunnels/staticTunnel/ingressLsrId"))
                {
                    ingressID = attr.getValue();
                }
                else if (attr.getRowId().equals("/mpls/mplsTe/staticTunnels/staticTunnel/egressLsrId"))
                {
                    egressID = attr.getValue();
                }
                else if (attr.getRowId().equals("/mpls/mplsTe/staticTunnels/staticTunnel/lsrRole"))
                {
                    lsrRole = getTunnelLsrRole(attr.getValue());
                }
            }
        }
        
        TunnelUniResIDForPtnParser parser = new TunnelUniResIDForPtnParser();
        parser.setDevID(devID);
        parser.setVrID(vrID);
        parser.setTransportType(TRANSPORT_TYPE_MPLS_TE);
        parser.setProtocolType(PROTOCOL_TYPE_STCR_LSP);
        parser.setEgressLsrId(egressID);
        parser.setIngressLsrId(ingressID);
        parser.setTunnelID(tunnelID);
        parser.setLsrRole(lsrRole);
        parser.setProtocolType(PROTOCOL_TYPE_STCR_LSP);
        
        return parser.serialize();
    }
    
    /**
     * Matching is exact and case-sensitive: "INGRESS" gives StaticTunnel.LSR_ROLE_ENUM.INGRESS,
     * while "ingress" or any other text gives -1. A null roleStr throws NullPointerException.
     */
    private int getTunnelLsrRole(String roleStr)
    {
        int val = -1;
        if(roleStr.equals("INGRESS"))
        {
            val = StaticTunnel.LSR_ROLE_ENUM.INGRESS;
        }
        else if(roleStr.equals("TRANSIT"))
        {
            val = StaticTunnel.LSR_ROLE_ENUM.TRANSIT;
        }
        else if(roleStr.equals("EGRESS"))
        {
            val = StaticTunnel.LSR_ROLE_ENUM.EGRESS;
        }
        
        return val;
    }
    
}
