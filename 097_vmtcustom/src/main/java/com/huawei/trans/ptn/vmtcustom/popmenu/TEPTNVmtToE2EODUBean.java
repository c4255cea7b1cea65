/*
 * Handles a popup-menu jump request by turning the selected table rows into port FDN strings and
 * sending them in one asynchronous ASN message. sendAction resolves the NE id and picks the
 * command code and service type from the bean name. It then asks getFDNStrList for FDNs, which
 * passes each row through getFDNStr to getElineUniFdn. That method reads the VPWS instance keys,
 * calls queryAttrsFromDevice for the attachment-circuit interface names and builds one FDN per
 * qualifying interface. buildAsnContent then wraps the FDNs with session, flag, handle and
 * function fields. devID is an instance field written by sendAction and read by getElineUniFdn, so
 * sendAction must set it before the FDN walk, and concurrent calls on one instance share it.
 */
package com.huawei.trans.ptn.vmtcustom.popmenu;

import com.huawei.commextend.frameutil.uid.StrLinker;
import com.huawei.commextend.frameutil.uid.StrUIDFactory;
import com.huawei.communicate.core.MSGHead;
import com.huawei.core.util.common.TEServiceManager;
import com.huawei.trans.asn.common.AsnContent;
import com.huawei.trans.asn.common.AsnContentSQ;
import com.huawei.trans.asn.common.AsnField;
import com.huawei.trans.asn.common.AsnUnit;
import com.huawei.trans.common.util.TECommonUtils;
import com.huawei.vmf.adapter.common.imap.MdpSessionImpl;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.common.schemaprocessor.infomodel.DomainLayerType;
import com.huawei.vmf.common.schemaprocessor.infomodel.MOType;
import com.huawei.vmf.common.schemaprocessor.infomodel.SchemaId;
import com.huawei.vmf.qat.common.domain.ErrorTypeInfo;
import com.huawei.vmf.qat.common.domain.GUIType;
import com.huawei.vmf.qat.common.json.JSONRPCContextHolder;
import com.huawei.vmf.qat.common.rsp.OperErrorInfo;
import com.huawei.vmf.qat.common.rsp.OperResult;
import com.huawei.vmf.qat.common.rsp.OperResultType;
import com.huawei.vmf.qat.common.rsp.QatOperException;
import com.huawei.vmf.qat.service.domain.Attribute;
import com.huawei.vmf.qat.service.domain.DeviceForm;
import com.huawei.vmf.qat.service.domain.FrameForm;
import com.huawei.vmf.qat.service.domain.NodeContent;
import com.huawei.vmf.qat.service.domain.feature.FeatureForm;
import com.huawei.vmf.qat.service.externalservice.VmtToSwingService;
import com.huawei.vmf.qat.service.infomgr.SchemaInfoMgr;
import com.huawei.vmf.qat.service.infomgr.domain.DevInstanceLayerInfo;
import com.huawei.vmf.qat.service.support.GetExecutor;
import com.huawei.vmf.qat.service.util.ConfigFrameUtil;
import com.huawei.vmf.qat.xmlprocessor.infomodel.LightMO;
import com.huawei.vmf.qat.xmlprocessor.infomodel.MOXMLBuilder;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TEPTNVmtToE2EODUBean implements VmtToSwingService
{
    /**
     * Top-level ASN field ids written by buildAsnContent; FIELD_OBJECT carries the sequence of
     * per-FDN entries.
     */
    public static final int FIELD_SESSIONID = 0xff00;
    
    public static final int FIELD_FLAG = 0xff04;
    
    public static final int ID_OBJECT_TYPE_CLIENT_PROCHANDLE = 0xf0fa;
    
    public static final int FIELD_OBJECT = 0xff01;
    
    public static final int FIELD_TOP_FUNCID = 0xff03;
    
    /**
     * Field id of the NE id inside each per-FDN entry.
     */
    public static final int ID_OBJECT_TYPE_NE = 0xf001;
    
    public static final int ID_OBJECT_TYPE_NE_BOARD = 0xf002;
    
    public static final int ID_OBJECT_TYPE_NE_BOARD_PORT = 0xf003;
    
    /**
     * Field ids inside each per-FDN entry: SERVICE_FDN holds the FDN text and SERVICE_MOC an empty
     * string.
     */
    public static final int ID_OBJECT_TYPE_SERVICE_FDN = 0xf012;
    
    public static final int ID_OBJECT_TYPE_SERVICE_MOC = 0xf013;
    
    /**
     * Equal to 65571 in decimal, the same value appended as the second LP link segment in
     * getElineUniFdn.
     */
    public static final int NBI_E2E_PORT_TYPE_HYBRID_LINE_CARD = 0x10023;
    
    /**
     * Service type chosen for the E-Line jump bean; getFDNStr builds FDNs only for this type.
     */
    public static final int SERVICE_TYPE_ETHERNET = 0x1;
    
    /**
     * 业务类型 代表NE to WDM 消息id
     */
    public static final int MSG_JMP_NEMGR_TO_WDM_TRAILS = 0x82;
    
    private static final Logger logger = LoggerFactory.getLogger(TEPTNVmtToE2EODUBean.class);
    
    /**
     * NE id resolved from the device IP in sendAction and reused for every NE field and FDN built
     * during the same call.
     */
    private int devID;
    
    private int vrID;
    
    private static final String INSTANCE_NAME = "/l2vpn/l2vpnvpws/vpwsInstances/vpwsInstance/instanceName";
    
    private static final String INSTANCE_TYPE = "/l2vpn/l2vpnvpws/vpwsInstances/vpwsInstance/instanceType";
    
    /**
     * Index 2, the AC interface name, is the attribute read from each MO returned by the device
     * query; indexes 0 and 1 are the instance keys used to scope that query.
     */
    private static final String[] XPATH_ARRAYS = { INSTANCE_NAME, INSTANCE_TYPE,
        "/l2vpn/l2vpnvpws/vpwsInstances/vpwsInstance/l2vpnAcs/l2vpnAc/interfaceName"};
        
    /**
     * Only the bean name jumpToE2EODUFromElineBean selects a command code and service type; any
     * other name leaves cmdCode 0 and type -1, so getFDNStr yields no FDNs and the message is
     * still sent with an empty object sequence.
     */
    @Override
    public OperResult<String, String> sendAction(DeviceForm deviceForm, FeatureForm featureForm, FrameForm frameForm,
        String beanName, List<List<NodeContent>> nodesList, String prochandle)
    {
        OperResult<String, String> operResult = new OperResult<String, String>();
        // With no rows, the new, unset result is returned and nothing is sent.
        if (null == nodesList || nodesList.isEmpty())
        {
            return operResult;
        }
        // Stored in the field because getElineUniFdn reads it when building each FDN.
        devID = TECommonUtils.getNEIDByIP(deviceForm.getDeviceIp());
        vrID = 0;
        int cmdCode = 0;
        int type = -1;
        if (beanName.equals("jumpToE2EODUFromElineBean"))
        {
            cmdCode = MSG_JMP_NEMGR_TO_WDM_TRAILS;
            type = SERVICE_TYPE_ETHERNET;
        }
        // prochandle must be a decimal int string, since buildAsnContent parses it with
        // Integer.parseInt; otherwise a NumberFormatException propagates out of sendAction.
        AsnContent content = buildAsnContent(devID, cmdCode, prochandle, getFDNStrList(deviceForm, nodesList, type));
        
        MdpSessionImpl mdpSession = new MdpSessionImpl();
        MSGHead msgHead = new MSGHead();
        msgHead.receiverProcID = 0xBBB;// 专有ProcID
        msgHead.receiverModule = 0;
        msgHead.msgType = 6;
        msgHead.cmdCode = 0xb0092c;
        
        logger
            .info("send rpt asn:[procID={}, head={}, cmdCode={}, class={}, rpt={}]", new Object[] {(char) 0xBBB, msgHead,
                0xb0092c, content.getClass().getName(), AsnUtil.toString(content, AsnUtil.getAsnPrintTruncateSize())});
        // Any non-zero return from the asynchronous send is reported as OPER_NOK and zero as
        // OPER_OK; no reply is awaited here.
        int ret = mdpSession.getMdpproxy().sendAsyncMessage(msgHead, content, null);
        operResult.setResultType(ret != 0 ? OperResultType.OPER_NOK : OperResultType.OPER_OK);
        return operResult;
    }
    
    /**
     * Builds the top-level content in a fixed order: session field (only its id is set), flag
     * field with integer 1, the client proc handle, the function id taken from cmdCode, and
     * finally the object field.
     */
    private AsnContent buildAsnContent(int devID, int cmdCode, String prochandle, List<String> fdnList)
    {
        AsnContent content = new AsnContent();
        AsnField sessionField = new AsnField();
        sessionField.id = BigInteger.valueOf(FIELD_SESSIONID);
        content.add(sessionField);
        // 填充验证标志位
        AsnField flagField = new AsnField();
        flagField.id = BigInteger.valueOf(FIELD_FLAG);
        AsnUnit asnUnit = new AsnUnit();
        asnUnit.choiceId = 0;
        asnUnit.iValue = BigInteger.valueOf(1);
        flagField.value = asnUnit;
        content.add(flagField);
        
        AsnField clienField = new AsnField();
        clienField.id = BigInteger.valueOf(ID_OBJECT_TYPE_CLIENT_PROCHANDLE);
        asnUnit = new AsnUnit();
        asnUnit.choiceId = 0;
        asnUnit.iValue = BigInteger.valueOf(Integer.parseInt(prochandle));
        clienField.value = asnUnit;
        content.add(clienField);
        
        AsnField funField = new AsnField();
        funField.id = BigInteger.valueOf(FIELD_TOP_FUNCID);
        asnUnit = new AsnUnit();
        asnUnit.choiceId = 0;
        asnUnit.iValue = BigInteger.valueOf(cmdCode);
        funField.value = asnUnit;
        content.add(funField);
        
        AsnField objField = new AsnField();
        objField.id = BigInteger.valueOf(FIELD_OBJECT);
        objField.value = new AsnUnit();
        // Choice 0x5 makes the object field hold a sequence; contentSQ is attached before the loop
        // fills it, and because the same instance is referenced, entries added later still appear
        // in the sent content.
        objField.value.choiceId = 0x5;
        AsnContentSQ contentSQ = new AsnContentSQ();
        objField.value.asnValueSQ = contentSQ;
        content.add(objField);
        
        AsnContent tmpContent = null;
        AsnField tmpField = null;
        // One three-field entry per FDN: NE id, FDN text bytes and an empty MOC string; an empty
        // fdnList leaves the sequence empty.
        for (String fdn : fdnList)
        {
            tmpContent = new AsnContent();
            tmpField = new AsnField();
            tmpField.id = BigInteger.valueOf(ID_OBJECT_TYPE_NE);// 网元ID
            asnUnit = new AsnUnit();
            asnUnit.choiceId = 0; // 基础类型
            asnUnit.iValue = BigInteger.valueOf(devID);
            tmpField.value = asnUnit;
            tmpContent.add(tmpField);
            
            tmpField = new AsnField();
            tmpField.id = BigInteger.valueOf(ID_OBJECT_TYPE_SERVICE_FDN);// 业务ID
            asnUnit = new AsnUnit();
            asnUnit.choiceId = 0x1; // 字符串
            // getBytes() without a charset uses the platform default encoding.
            asnUnit.sValue = fdn.getBytes();
            tmpField.value = asnUnit;
            tmpContent.add(tmpField);
            
            tmpField = new AsnField();
            tmpField.id = BigInteger.valueOf(ID_OBJECT_TYPE_SERVICE_MOC);// 业务类型
            asnUnit = new AsnUnit();
            asnUnit.choiceId = 0x1; // 字符串
            asnUnit.sValue = "".getBytes();
            tmpField.value = asnUnit;
            tmpContent.add(tmpField);
            
            contentSQ.add(tmpContent);
        }
        return content;
    }
    
    /**
     * Takes the last NodeContent of each row as that row's node and concatenates the FDNs it
     * yields in row order; a row may contribute zero or several FDNs.
     */
    private List<String> getFDNStrList(DeviceForm deviceForm, List<List<NodeContent>> nodesList, int type)
    {
        List<String> fdnList = new ArrayList<String>();
        if (null != nodesList && !nodesList.isEmpty())
        {
            NodeContent node = null;
            for (List<NodeContent> rowData : nodesList)
            {
                if (null != rowData && !rowData.isEmpty())
                {
                    node = rowData.get(rowData.size() - 1);
                }
                List<String> fdn = getFDNStr(deviceForm, node, type);
                fdnList.addAll(fdn);
                // Reset so a later null or empty row does not reuse the previous row's node.
                node = null;
            }
        }
        return fdnList;
    }
    
    /**
     * Any type other than SERVICE_TYPE_ETHERNET returns an empty list without querying the device.
     */
    private List<String> getFDNStr(DeviceForm deviceForm, NodeContent node, int type)
    {
        List<String> fdn = new ArrayList<String>();
        if (SERVICE_TYPE_ETHERNET == type)
        {
            fdn = getElineUniFdn(deviceForm, node);
        }
        return fdn;
    }
    
    private List<String> getElineUniFdn(DeviceForm deviceForm, NodeContent rowData)
    {
        List<String> portParserList = new ArrayList<String>();
        String instanceName = "";
        String instanceType = "";
        // Reads the VPWS instance keys from the row; if an attribute repeats, the last value wins,
        // and a missing one stays an empty string and is still sent as a query key.
        for (Attribute attr : rowData.getAttributes())
        {
            if (attr.getRowId().equals(INSTANCE_NAME))
            {
                instanceName = attr.getValue();
            }
            else if (attr.getRowId().equals(INSTANCE_TYPE))
            {
                instanceType = attr.getValue();
            }
        }
        OperResult<List<LightMO>, ErrorTypeInfo> queryResult = queryAttrsFromDevice(deviceForm, instanceName,
            instanceType);
        
        // A failed query yields an empty list, so this row adds no FDNs while the other rows still
        // proceed.
        if (OperResultType.OPER_NOK == queryResult.getResultType())
        {
            logger.info("TEPTNVmtToE2EODUBean queryAttrsFromDevice failed, portParserList null");
            return portParserList;
        }
        for (LightMO mo : queryResult.getReturnObj())
        {
            String ifport = mo.getAttributeValue(XPATH_ARRAYS[2]);
            
            if ("".equals(ifport) || null == ifport)
            {
                continue;
            }
            // Drops any suffix after the first dot, e.g. "Vp0/2/0/7.10" becomes "Vp0/2/0/7".
            if (ifport.indexOf(".") >= 0)
            {
                String[] strPort = ifport.split("\\.");
                if (strPort.length > 0)
                {
                    ifport = strPort[0];
                }
            }
            String slotId = null;
            String portId = null;
            // The name needs at least four slash-separated parts: "Vp0/2/0/7" splits to
            // ["Vp0","2","0","7"], giving slot "2" and port "7"; shorter names are skipped.
            String[] strPos = ifport.split("/");
            if (strPos.length > 3)
            {
                slotId = strPos[1];
                portId = strPos[3];
            }
            else
            {
                continue;
            }
            // Names whose first part does not contain "Vp" are skipped, even though slot and port
            // were already parsed.
            if (strPos[0].indexOf("Vp") < 0)
            {
                continue;
            }
            // The FDN combines NE devID, FR 0, the parsed slot, CP -1 and an LP value linked from
            // "16", "65571", the port id and an empty trailing segment; the exact text layout
            // comes from StrUIDFactory and StrLinker.
            StrUIDFactory factory = new StrUIDFactory();
            StrLinker linker = new StrLinker();
            factory.append("NE", devID);
            factory.append("FR", 0L);
            factory.append("S", slotId);
            factory.append("CP", -1L);
            linker.append("16");
            linker.append("65571");
            linker.append(portId);
            linker.append("");
            factory.append("LP", linker.getStr());
            portParserList.add(factory.getStr());
        }
        logger.info("TEPTNVmtToE2EODUBean portParserList:[neid={},fdn={}]",
            new Object[] {devID, portParserList.toString()});
        return portParserList;
    }
    
    /**
     * Queries the device for the AC MOs under the VPWS instance given by instanceName and
     * instanceType and returns them as the result object. A missing MO type, MOXMLBuilder or
     * GetExecutor returns OPER_NOK with no error attached; a failed get returns OPER_NOK carrying
     * the first reported error code.
     */
    @SuppressWarnings("unchecked")
    private OperResult<List<LightMO>, ErrorTypeInfo> queryAttrsFromDevice(DeviceForm deviceForm, String instanceName,
        String instanceType)
    {
        OperResult<List<LightMO>, ErrorTypeInfo> operResult = new OperResult<List<LightMO>, ErrorTypeInfo>();
        
        SchemaId schemaId = ConfigFrameUtil.genSchemaId(deviceForm, "l2vpn");
        FeatureForm featureForm = new FeatureForm();
        featureForm.setDomain(DomainLayerType.LR);
        featureForm.setFeatureName("/l2vpn");
        featureForm.setXpath("/l2vpn/l2vpnvpws/vpwsInstances/vpwsInstance/l2vpnAcs/l2vpnAc/interfaceName");
        
        SchemaInfoMgr schemaInfoMgr = (SchemaInfoMgr) TEServiceManager.getInstance().getService(SchemaInfoMgr.class);
        //查询属性所需信息
        MOType moType = schemaInfoMgr.getMOType(schemaId, new DevInstanceLayerInfo(deviceForm, DomainLayerType.LR),
            "/l2vpn/l2vpnvpws/vpwsInstances/vpwsInstance/l2vpnAcs/l2vpnAc", GUIType.QUERY);
        MOType parentMoType = schemaInfoMgr.getMOType(schemaId,
            new DevInstanceLayerInfo(deviceForm, DomainLayerType.LR), "/l2vpn/l2vpnvpws/vpwsInstances/vpwsInstance",
            GUIType.QUERY);
        
        if (null == moType || null == parentMoType)
        {
            operResult.setResultType(OperResultType.OPER_NOK);
            return operResult;
        }
        
        //查询moType信息转换为LightMo形式
        MOXMLBuilder moXMLBuilder = (MOXMLBuilder) TEServiceManager.getInstance().getService(MOXMLBuilder.class);
        if (null == moXMLBuilder)
        {
            operResult.setResultType(OperResultType.OPER_NOK);
            return operResult;
        }
        
        LightMO queryMO = moXMLBuilder.createMO(moType);
        LightMO queryParentMO = moXMLBuilder.createMO(parentMoType);
        // The instance keys go on the parent MO and the AC MO is linked beneath it, so the get is
        // scoped to that one instance.
        queryParentMO.setAttributeValue(INSTANCE_NAME, instanceName);
        queryParentMO.setAttributeValue(INSTANCE_TYPE, instanceType);
        
        queryMO.setParent(queryParentMO);
        
        //通过GetExecutor服务查询
        GetExecutor getExecutor = (GetExecutor) TEServiceManager.getInstance().getService(GetExecutor.class);
        if (null == getExecutor)
        {
            operResult.setResultType(OperResultType.OPER_NOK);
            return operResult;
        }
        OperResult<List<LightMO>, String> queryResult = getExecutor.commitGet(
            JSONRPCContextHolder.getBrowserId(), deviceForm, featureForm, queryMO);
        
        if (!queryResult.getResultType().equals(OperResultType.OPER_OK))
        {
            // Only the first reported error's code is used; the attached ErrorTypeInfo records
            // device type and version from the schema id plus the feature name and xpath.
            int errorCode = queryResult.getErrors().get(0).getErrorCode();
            QatOperException ex = new QatOperException(errorCode, "Query eline uni for wdm relevant trails error.");
            logger.error("Query eline uni for wdm relevant trails  error. errorcode=" + ex.getErrorCode(), ex);
            operResult.setResultType(OperResultType.OPER_NOK);
            OperErrorInfo<ErrorTypeInfo> errorInfo = new OperErrorInfo<ErrorTypeInfo>(errorCode);
            ErrorTypeInfo operObj = new ErrorTypeInfo(schemaId.getDeviceType(), schemaId.getDeviceVersion(),
                featureForm.getFeatureName(), featureForm.getXpath(), null);
            errorInfo.setOperObj(operObj);
            
            operResult.addError(errorInfo);
            return operResult;
        }
        operResult.setReturnObj(queryResult.getReturnObj());
        
        return operResult;
    }
}
