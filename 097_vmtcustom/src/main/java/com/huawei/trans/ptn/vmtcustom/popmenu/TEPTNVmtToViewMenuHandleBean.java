/*
 * Turns a popup-menu action on selected table rows into an asynchronous report message. sendAction
 * uses the bean name to find the IDoPopupMenuAction in TEPTNVmtToE2EPopupMenuCache. It then has
 * parseNodeContent pass the last node of each row to that action, which returns a map keyed by
 * object-type IDs. buildAsnContent wraps those maps, along with session, flag, client-handle and
 * command-code fields, and the result is sent through an MdpSessionImpl proxy. The device ID comes
 * from the device IP once per call and is kept in the devId field, which parseNodeContent reads,
 * so it must be set before rows are parsed.
 */
package com.huawei.trans.ptn.vmtcustom.popmenu;

import com.huawei.communicate.core.MSGHead;
import com.huawei.trans.asn.common.AsnContent;
import com.huawei.trans.asn.common.AsnContentSQ;
import com.huawei.trans.asn.common.AsnField;
import com.huawei.trans.asn.common.AsnUnit;
import com.huawei.trans.common.util.TECommonUtils;
import com.huawei.trans.ptn.vmtcustom.popmenu.common.IDoPopupMenuAction;
import com.huawei.trans.ptn.vmtcustom.popmenu.common.TEPTNVmtToE2EPopupMenuCache;
import com.huawei.vmf.adapter.common.imap.MdpSessionImpl;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.qat.common.rsp.OperResult;
import com.huawei.vmf.qat.common.rsp.OperResultType;
import com.huawei.vmf.qat.service.domain.DeviceForm;
import com.huawei.vmf.qat.service.domain.FrameForm;
import com.huawei.vmf.qat.service.domain.NodeContent;
import com.huawei.vmf.qat.service.domain.feature.FeatureForm;
import com.huawei.vmf.qat.service.externalservice.VmtToSwingService;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

/**
 * TEPTNVmtToE2EPopupMenuCache.registerToFrame creates one instance for each loaded bean name and
 * registers it as the VmtToSwingService for that name.
 */
public class TEPTNVmtToViewMenuHandleBean implements VmtToSwingService {
    
    private final Logger logger = LoggerFactory
            .getLogger(TEPTNVmtToViewMenuHandleBean.class);
    
    /**
     *     0xFF00  SessionID
     *     0xFF04  Flag
     *     0xF0FA  ClientProcHandle
     *     0xFF03  TopFuncID
     *     0xFF01  Object (SEQUENCE)
     */
    public static final int FIELD_SESSIONID = 0xFF00;
    public static final int FIELD_FLAG = 0xFF04;
    public static final int ID_OBJECT_TYPE_CLIENT_PROCHANDLE = 0xF0FA;
    public static final int FIELD_TOP_FUNCID = 0xFF03;
    public static final int FIELD_OBJECT = 0xFF01;

    /**
     * These object-type IDs have the same values as the IDoPopupMenuAction constants.
     * buildAsnContent takes its per-row tags from the interface, except ID_OBJECT_TYPE_NE, which
     * tags each row's device ID.
     */
    public static final int ID_OBJECT_TYPE_NE = 0xF001;
    public static final int ID_OBJECT_TYPE_NE_BOARD = 0xF002;
    public static final int ID_OBJECT_TYPE_NE_BOARD_PORT = 0xF003;
    public static final int ID_OBJECT_TYPE_SERVICE_FDN = 0xF012;
    public static final int ID_OBJECT_TYPE_SERVICE_ID = 0xF005;
    public static final int ID_OBJECT_TYPE_SERVICE_MOC = 0xF013;
    public static final int ID_OBJECT_TYPE_SERVICE_OBJID = 0xFF09;
    public static final int ID_OBJECT_TYPE_SERVICE_TYPE = 0xFF08;
    public static final int ID_OBJECT_TYPE_SERVICE_PORT = 0xF007;
    public static final int ID_OBJECT_TYPE_SERVICE_NAME = 0xF006;
    public static final int ID_OBJECT_TYPE_MAPPING_DESCRIPTION = 0xFF11;
    public static final int ID_OBJECT_TYPE_MAPPING_NAME = 0xFF10;

    /**
     * Builds a report from the selected rows and sends it asynchronously.
     */
    public OperResult<String, String> sendAction(DeviceForm deviceForm, FeatureForm featureForm,
                                                 FrameForm frameForm, String beanName,
                                                 List<List<NodeContent>> nodesList, String prochandle) {
        // The result type is set only on the failure path or after a send. With a null or empty
        // nodesList nothing is sent and the result is returned as constructed.
        OperResult<String, String> opResult = new OperResult<String, String>();
        
        // This is stored in the field, not a local, because parseNodeContent passes it to the
        // action for every row.
        devId = TECommonUtils.getNEIDByIP(deviceForm.getDeviceIp());
        //Step 1. find the popMenu according to bean;
        IDoPopupMenuAction menuAction = TEPTNVmtToE2EPopupMenuCache.getInstance().getPopupMenuAction(beanName);
        // An unknown bean name, or one whose class failed to load when the cache was initialised,
        // ends the call with OPER_NOK and sends nothing.
        if (null == menuAction) {
            logger.error("getMenuAction failed!beanName is:{}", beanName);
            opResult.setResultType(OperResultType.OPER_NOK);
            return opResult;
        }
        //Step 2. create asn;
        if (!CollectionUtils.isEmpty(nodesList)) {
            // Rows for which the action returns null are dropped, so the list may be shorter than
            // nodesList or even empty. An empty list still yields a message whose Object sequence
            // holds no rows.
            List<Map<Integer, String>> reportContents = parseNodeContent(nodesList, menuAction);
            AsnContent msgProtocolContent = buildAsnContent(devId, menuAction.getCmdCode(),
                    prochandle, reportContents);
            
            //step 3. send asn
            MdpSessionImpl mdpSession = new MdpSessionImpl();
            // The receiver, module, message type and header command code are the same for every
            // menu action. The action's own command code travels inside the body as TopFuncID.
            MSGHead msgHeader = new MSGHead();
            msgHeader.receiverProcID = 3003;
            msgHeader.receiverModule = 0;
            msgHeader.msgType = 6; //REPORT
            msgHeader.cmdCode = 0xB0092C;
            logger.info("send rpt asn:[procID={}, head={}, cmdCode={}, class={}, rpt={}]",
                    msgHeader.receiverProcID, msgHeader, msgHeader.cmdCode, msgProtocolContent.getClass()
                            .getName(), AsnUtil.toString(msgProtocolContent, AsnUtil.getAsnPrintTruncateSize()));
            // A zero return maps to OPER_OK and any other value to OPER_NOK. The result reflects
            // only this return code.
            int ret = mdpSession.getMdpproxy().sendAsyncMessage(msgHeader, msgProtocolContent, null);
            opResult.setResultType((ret != 0) ? OperResultType.OPER_NOK : OperResultType.OPER_OK);
        }
        
        return opResult;
    }


    /**
     * Holds the device ID of the current sendAction call, for use when parseNodeContent invokes
     * the menu action.
     */
    private int devId;
    /**
     * Writes five top-level fields in the order SessionID, Flag, ClientProcHandle, TopFuncID and
     * Object, where Object is a sequence with one AsnContent per result map. Every row carries the
     * device ID, FDN and MOC. Service ID, object IDs, service type, service name, mapping name and
     * mapping description follow only when the map has those keys. Throughout, choiceId 0 goes
     * with iValue, 1 with sValue and 5 with a nested sequence.
     */
    private AsnContent buildAsnContent(int devId, int cmdCode,
                                       String prochandle,
                                       List<Map<Integer, String>> resultLst) {
        AsnContent asnContent = new AsnContent();
        //add sessionID
        AsnField tmpField = new AsnField();
        // SessionID is added with its tag only and no value unit.
        tmpField.id = BigInteger.valueOf(FIELD_SESSIONID);
        asnContent.add(tmpField);
        
        //add flag
        tmpField = new AsnField();
        tmpField.id = BigInteger.valueOf(FIELD_FLAG);
        AsnUnit asnUnit = new AsnUnit();
        asnUnit.choiceId = 0;
        asnUnit.iValue = BigInteger.valueOf(1);
        tmpField.value = asnUnit;
        asnContent.add(tmpField);

        //add ClientProcHandle
        tmpField = new AsnField();
        tmpField.id = BigInteger.valueOf(ID_OBJECT_TYPE_CLIENT_PROCHANDLE);
        asnUnit = new AsnUnit();
        asnUnit.choiceId = 0;
        // prochandle must be a decimal int string: "42" becomes iValue 42. Null or non-numeric
        // text makes Integer.parseInt throw NumberFormatException out of sendAction before
        // anything is sent.
        asnUnit.iValue = BigInteger.valueOf(Integer.parseInt(prochandle));
        tmpField.value = asnUnit;
        asnContent.add(tmpField);
        
        //add TopFuncID
        tmpField = new AsnField();
        tmpField.id = BigInteger.valueOf(FIELD_TOP_FUNCID);
        asnUnit = new AsnUnit();
        asnUnit.choiceId = 0;
        // This is the command code that the cache set from the cmdCode attribute in
        // menuhandlers.xml.
        asnUnit.iValue = BigInteger.valueOf(cmdCode);
        tmpField.value = asnUnit;
        asnContent.add(tmpField);

        //add object
        tmpField = new AsnField();
        tmpField.id = BigInteger.valueOf(FIELD_OBJECT);
        tmpField.value = new AsnUnit();
        tmpField.value.choiceId = 5;
        AsnContentSQ contentSQ = new AsnContentSQ();
        // The sequence is attached now and filled by the loop, so each row added to contentSQ
        // lands inside this Object field.
        tmpField.value.asnValueSQ = contentSQ;
        asnContent.add(tmpField);

        AsnContent tmpContent = null;
        tmpField = null;
        for (Map<Integer, String> resultmap : resultLst) {
            tmpContent = new AsnContent();
            //DevID
            tmpField = new AsnField();
            tmpField.id = BigInteger.valueOf(ID_OBJECT_TYPE_NE);
            asnUnit = new AsnUnit();
            asnUnit.choiceId = 0;
            asnUnit.iValue = BigInteger.valueOf(devId);
            tmpField.value = asnUnit;
            tmpContent.add(tmpField);

            //FDN
            tmpField = new AsnField();
            tmpField.id = BigInteger.valueOf(IDoPopupMenuAction.ID_OBJECT_TYPE_SERVICE_FDN);
            asnUnit = new AsnUnit();
            asnUnit.choiceId = 1;
            // Every map must hold an FDN entry, because a missing key makes get return null and
            // getBytes then throws. String.getBytes() encodes with the platform default charset,
            // as do all the text fields below.
            asnUnit.sValue = resultmap.get(IDoPopupMenuAction.ID_OBJECT_TYPE_SERVICE_FDN).getBytes();
            tmpField.value = asnUnit;
            tmpContent.add(tmpField);

            //moc
            tmpField = new AsnField();
            tmpField.id = BigInteger.valueOf(IDoPopupMenuAction.ID_OBJECT_TYPE_SERVICE_MOC);
            asnUnit = new AsnUnit();
            asnUnit.choiceId = 1;
            // MOC is always written; without the key its value is an empty byte array.
            if (resultmap.containsKey(IDoPopupMenuAction.ID_OBJECT_TYPE_SERVICE_MOC)) {
                asnUnit.sValue = resultmap.get(IDoPopupMenuAction.ID_OBJECT_TYPE_SERVICE_MOC).getBytes();
            } else {
                asnUnit.sValue = "".getBytes();
            }
            tmpField.value = asnUnit;
            tmpContent.add(tmpField);
            
            //service ID
            if (resultmap.containsKey(IDoPopupMenuAction.ID_OBJECT_TYPE_SERVICE_ID)) {
                tmpField = new AsnField();
                tmpField.id = BigInteger.valueOf(IDoPopupMenuAction.ID_OBJECT_TYPE_SERVICE_ID);
                asnUnit = new AsnUnit();
                asnUnit.choiceId = 1;
                // The service ID is sent both as text and as an int, so it must parse as a decimal
                // int. For example, the tunnel action's "0" gives sValue "0" and iValue 0.
                asnUnit.sValue = resultmap.get(IDoPopupMenuAction.ID_OBJECT_TYPE_SERVICE_ID).getBytes();
                asnUnit.iValue = BigInteger.valueOf(Integer.parseInt(resultmap.get(IDoPopupMenuAction.
                        ID_OBJECT_TYPE_SERVICE_ID)));
                tmpField.value = asnUnit;
                tmpContent.add(tmpField);
            }
            //add objids.
            if (resultmap.containsKey(IDoPopupMenuAction.ID_OBJECT_TYPE_SERVICE_OBJID)) {
                tmpField = new AsnField();
                tmpField.id = BigInteger.valueOf(IDoPopupMenuAction.ID_OBJECT_TYPE_SERVICE_OBJID);
                asnUnit = new AsnUnit();
                asnUnit.choiceId = 5;
                // The object-ID entry is a '|'-separated list, which buildAsnContentSQForObjIDList
                // expands into a nested sequence.
                asnUnit.asnValueSQ = buildAsnContentSQForObjIDList(resultmap.get(IDoPopupMenuAction.
                        ID_OBJECT_TYPE_SERVICE_OBJID));
                tmpField.value = asnUnit;
                tmpContent.add(tmpField);
            }
            //service type
            if (resultmap.containsKey(IDoPopupMenuAction.ID_OBJECT_TYPE_SERVICE_TYPE)) {
                tmpField = new AsnField();
                tmpField.id = BigInteger.valueOf(IDoPopupMenuAction.ID_OBJECT_TYPE_SERVICE_TYPE);
                asnUnit = new AsnUnit();
                asnUnit.choiceId = 1;
                asnUnit.sValue = resultmap.get(IDoPopupMenuAction.ID_OBJECT_TYPE_SERVICE_TYPE).getBytes();
                tmpField.value = asnUnit;
                tmpContent.add(tmpField);
            }
            //service name
            if (resultmap.containsKey(IDoPopupMenuAction.ID_OBJECT_TYPE_SERVICE_NAME)) {
                tmpField = new AsnField();
                tmpField.id = BigInteger.valueOf(IDoPopupMenuAction.ID_OBJECT_TYPE_SERVICE_NAME);
                asnUnit = new AsnUnit();
                asnUnit.choiceId = 1;
                asnUnit.sValue = resultmap.get(IDoPopupMenuAction.ID_OBJECT_TYPE_SERVICE_NAME).getBytes();
                tmpField.value = asnUnit;
                tmpContent.add(tmpField);
            }
            //profile name
            if (resultmap.containsKey(IDoPopupMenuAction.ID_OBJECT_TYPE_MAPPING_NAME)) {
                tmpField = new AsnField();
                tmpField.id = BigInteger.valueOf(IDoPopupMenuAction.ID_OBJECT_TYPE_MAPPING_NAME);
                asnUnit = new AsnUnit();
                asnUnit.choiceId = 1;
                asnUnit.sValue = resultmap.get(IDoPopupMenuAction.ID_OBJECT_TYPE_MAPPING_NAME).getBytes();
                tmpField.value = asnUnit;
                tmpContent.add(tmpField);
            }
            //profile description
            if (resultmap.containsKey(IDoPopupMenuAction.ID_OBJECT_TYPE_MAPPING_DESCRIPTION)) {
                tmpField = new AsnField();
                tmpField.id = BigInteger.valueOf(IDoPopupMenuAction.ID_OBJECT_TYPE_MAPPING_DESCRIPTION);
                asnUnit = new AsnUnit();
                asnUnit.choiceId = 1;
                asnUnit.sValue = resultmap.get(IDoPopupMenuAction.ID_OBJECT_TYPE_MAPPING_DESCRIPTION).getBytes();
                tmpField.value = asnUnit;
                tmpContent.add(tmpField);
            }
            
            //object
            contentSQ.add(tmpContent);
        }

        return asnContent;
    }

    /**
     * Splits idStr on '|' and puts every piece into one AsnContent as a string field tagged
     * ServiceObjID, so the result is a one-element sequence. For example, "11|12|13" gives one
     * content with three fields; String.split drops trailing empty pieces, so "11|12|" gives two.
     */
    private AsnContentSQ buildAsnContentSQForObjIDList(String idStr) {
        AsnContentSQ asnContentSQ = new AsnContentSQ();
        AsnContent asnContent = new AsnContent();
        AsnField tempField = null;
        AsnUnit tempUnit = null;

        String[] idList = idStr.split("\\|");
        for (String id : idList) {
            tempField = new AsnField();
            tempField.id = BigInteger.valueOf(IDoPopupMenuAction.ID_OBJECT_TYPE_SERVICE_OBJID);
            tempUnit = new AsnUnit();
            tempUnit.choiceId = 1;
            tempField.value = tempUnit;
            tempUnit.sValue = id.getBytes();
            asnContent.add(tempField);
        }
        asnContentSQ.add(asnContent);
        return asnContentSQ;
    }
    
    /**
     * 注意处理list嵌套list的情况
     */
    private List<Map<Integer, String>> parseNodeContent(List<List<NodeContent>> nodesList,
                                                        IDoPopupMenuAction menuAction) {
        // Only the last NodeContent of each row goes to the action, so a row [a, b, c] contributes
        // at most one map, built from c. Null or empty rows, and rows for which the action returns
        // null, add nothing.
        List<Map<Integer, String>> resultList = new ArrayList<Map<Integer, String>>();
        if (null != nodesList && !nodesList.isEmpty()) {
            NodeContent node = null;
            Map<Integer, String> temp = null;
            for (List<NodeContent> rowData : nodesList) {
                if (null != rowData && !rowData.isEmpty()) {
                    node = rowData.get(rowData.size() - 1);
                    temp = menuAction.parseNodeContent(devId, node);
                    if (null != temp) {
                        resultList.add(temp);
                    }
                }
                node = null;
                temp = null;
            }
        }
        
        return resultList;
    }
    
}
