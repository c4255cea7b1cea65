/*
 * Extends virtual bridge (VB) query results and builds VB records from network element responses.
 * The query hooks run only in integrated status. On that path, perfomWNEMgrBussinessProcess marks
 * the returned rows active and appends inactive VB rows. When inactive rows were added, it then
 * refreshes their port attributes from the database and their binding attributes. On the response
 * path, handleOutput fills vbMOMap: the get-VB operation clears and rebuilds it, while the type,
 * bridge-mode and link operations only enrich VBs already in it, so get-VB must be handled first.
 * doBeforeHandleMessage then overlays fixed board settings on each collected VB and saves it.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.ethlanservice.observer;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.db.TEDaoOperationResult;
import com.huawei.nglct.db.jni.dbservice.bean.TEGeneralKeyValue;
import com.huawei.nglct.db.jni.dbservice.bean.TEGnlValueElement;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.ethxc.TEEthXCUtil;
import com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.vb.TEE2EVBUtil;
import com.huawei.nglct.nemgr.ip.ngwdm.ethinterface.TEEthInfUtil;
import com.huawei.nglct.nemgr.ip.ngwdm.ethinterface.TEGetEthInfAttr;
import com.huawei.nglct.nemgr.ip.ngwdm.ethinterface.objtypeid.TEPartSource;
import com.huawei.nglct.nemgr.ip.ngwdm.ethlanservice.TEVBBeanOberverSuper;
import com.huawei.nglct.nemgr.ip.ngwdm.ethlanservice.db.TEInactiveVBMgr;
import com.huawei.nglct.nemgr.ip.ngwdm.ethlanservice.db.TEQueryVBDBHandler;
import com.huawei.nglct.nemgr.ip.ngwdm.ethlanservice.db.TERowParamAppender;
import com.huawei.nglct.nemgr.ip.ngwdm.ethlanservice.db.TEVBInfoListUtil;
import com.huawei.nglct.nemgr.ip.ngwdm.ethlanservice_v2r7c01.TEParseEthLanConfFile;
import com.huawei.nglct.nemgr.ip.ngwdm.ethlanservice_v2r7c01.TEQueryVBBean;
import com.huawei.nglct.nemgr.necommon.gencfg.TEGenObjectID;
import com.huawei.nglct.po.embeddednemgrmo.otn.TEEtherBridgeMOPO;
import com.huawei.nglct.po.embeddednemgrmo.otn.TEEtherVBLinkMOPO;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.trans.gnlcfg.frame.cmd.TEGenCfgFunCmd;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;

/**
 * Keeps per-instance VB state between handleOutput and doBeforeHandleMessage, so one instance has
 * to see the whole sequence of responses before the save step.
 */
public class TEQueryVBBeanObserver extends TEVBBeanOberverSuper {
    
    //无效值
    public static final int NA_VALUE = 65535;
    //无效值
    public static final String NA_VALUESTR = "65535";
    //单纯添加S VLAN, 且对应的vbport没有网络侧端口；
    public static final String ADD_SVLAN_BASE_PORT = "0";
    //添加C VLAN和S VLAN，和base port；
    public static final String ADD_SVLAN_BASE_PORT_AND_CVLAN = "1";
    //挂载端口+添加S VLAN+base port; 也可能是添加base port
    public static final String MOUNT_PORT_AND_BASE_PORT_AND_SVLAN = "3";
    //VB 公有的连接属性
    public static final String LINK_COMMON = "1";

    //链路是ACTIVE
    public static final String ACTIVE_STATE = String.valueOf(1);
    //链路是INACTIVE
    public static final String INACTIVE_STATE = String.valueOf(0);
    
    /**
     * Attribute names requested for each VCTRUNK-side port (id above 32768); the values come back
     * keyed by numeric attribute id and are read in resetVctrunkPortParam, not by these names.
     */
    private static final List<String> vctrunkAttrList = new ArrayList<String>();
    /**
     * Attribute names requested for each MAC-side port (id below 32768), giving five requests per
     * port, read back in resetMacPortParam.
     */
    private static final List<String> portAttrList = new ArrayList<String>();
    static {
        //VCG
        vctrunkAttrList.add("ATTR_ETHOVERSDH_VCG_PE_TYPE");
        vctrunkAttrList.add("ATTR_ETHOVERSDH_VCG_TAG");
        vctrunkAttrList.add("ATTR_ETHOVERSDH_VCG_VLAN");
        //MAC
        portAttrList.add("ATTR_ETHOVERSDH_MAC_PE_TYPE");
        portAttrList.add("ATTR_ETHOVERSDH_MAC_ENABLE");
        portAttrList.add("ATTR_ETHOVERSDH_MAC_TAG");
        portAttrList.add("ATTR_ETHOVERSDH_MAC_VLAN");
        portAttrList.add("ATTR_ETHOVERSDH_MAC_WORKMODE");
    }

    /**
     * VBs keyed by VB id, rebuilt by handleNSCMD_ETHN_GET_VB and enriched by later responses; it
     * is cleared only by the next get-VB response, so doBeforeHandleMessage saves whatever the
     * last get-VB left here.
     */
    private Map<Integer, TEEtherBridgeMOPO> vbMOMap = new HashMap<Integer, TEEtherBridgeMOPO>();
    
    //log
    private static final Logger e2eLogger = TELogFactory.getE2ELogger();
    
    
    /**
     * Registers this class as the business mapping before processing; the same integrated-status
     * rule applies inside addWnemgrBusClassMapping.
     */
    @Override
    public void doBeforePerfomBussinessProcess(int neID, SubFunc subFunc,
            Datainterface inputData, Datainterface outputData) {
        if (!TESysManagerBean.getInstance().isIntegratedStatus()) {
            return;
        }
        addWnemgrBusClassMapping(subFunc);
    }

    @Override
    public void perfomWNEMgrBussinessProcess(int neID,
            Datainterface inputData, Datainterface outputData) {
        if (!TESysManagerBean.getInstance().isIntegratedStatus()) {
            return;
        }
        // The slot comes from the request, so the inactive rows and the port lookups below match
        // the queried board.
        int slotID = TEVBInfoListUtil.getSlotID(inputData);
        
        // Without output rows nothing is added. Active marking runs before the inactive rows are
        // appended, so it covers only the rows already in the output.
        if (null != outputData && null != outputData.getBussinessParams()) {
            //为虚实绑定已有的数据，加isactive状态参数
            appendIsActiveParamForActiveVB(outputData);
            //加假数据，也加isactive状态参数
            boolean isExitInactiveVB = appendInactiveVBRow(neID, slotID, inputData, outputData);
            // Both refresh steps act only on error-free rows not marked active. Port attributes
            // are refreshed before binding attributes.
            if (isExitInactiveVB) {
                // Always "1", whatever the input holds, so the port refresh addresses VB 1.
                String vbIDStr = getVBID(inputData);
                //先初始化port侧的端口属性
                TEQueryVBBean.initLinkPortParam(neID, slotID, vbIDStr, outputData);
                //刷新虚实绑定的端口属性(端口类型相关的属性)
                appendPortParam(neID, slotID, vbIDStr, outputData);
                //刷新绑定属性(主要是status)
                appendAffixParam(neID, outputData);
            }
            return;
        }
    }

    /**
     * Adds isactive=1 to each error-free row whose isVBData param is absent or not "0". Rows with
     * errors or isVBData "0" get no flag, so the later steps treat them as not active.
     */
    private void appendIsActiveParamForActiveVB(Datainterface outputData) {
        Param param = null;
        RowParams[] rowparams = outputData.getBussinessParams().getRowParams();
        for (int i = 0, len = rowparams.length; i < len; i++) {
            param = rowparams[i].getParam("isVBData");
            if (0 == rowparams[i].getRowErrorsCount()
                && (null == param || !String.valueOf(0).equals(param.getValue()))) {
                param = new Param("isactive", ACTIVE_STATE);
                rowparams[i].addParam(param);
            }
        }
    }
    
    /**
     * Returns true only when TEInactiveVBMgr builds at least one row for this element and slot.
     * The rows are appended after the existing ones, in list order.
     */
    private boolean appendInactiveVBRow(int neID, int slotID,
            Datainterface inputData, Datainterface outputData) {
        List<RowParams> inactiveVBRowList = TEInactiveVBMgr.buildInactiveVBRow(neID, slotID);
        if (inactiveVBRowList.isEmpty()) {
            return false;
        }
        for (RowParams row: inactiveVBRowList) {
            outputData.getBussinessParams().addRowParams(row);
        }
        return true;
    }
    
    /**
     * Passes each error-free row without isactive=1 to TERowParamAppender. The sub-function, built
     * from the fixed id 2108741 for this element, is created once and shared by all rows.
     */
    private void appendAffixParam(int neID, Datainterface outputData) {
        Param param = null;
        SubFunc subFunc = TEEthXCUtil.createSubFunc(neID, 2108741);
        RowParams[] rowparams = outputData.getBussinessParams().getRowParams();
        for (int i = 0, len = rowparams.length; i < len; i++) {
            param = rowparams[i].getParam("isactive");
            if (0 == rowparams[i].getRowErrorsCount()
                && (null == param || !ACTIVE_STATE.equals(param.getValue()))) {
                TERowParamAppender.handleRowData(neID, subFunc, rowparams[i]);
            }
        }
    }
    
    /**
     * Steps in fixed order: collect candidate port ids from the rows, build one request element
     * per port attribute, read them in a single database call, group the values by port, and write
     * them back into the matching rows.
     */
    private void appendPortParam(int neID, int slotID, String vbid, Datainterface outputData) {
        //从output获得port做一个集合，不能变
        Set<Integer> portSet = buildPortSet(neID, outputData);
        //根据portSet构造获取VCG和MAC的element
        List<TEGnlValueElement> elementList = 
                buildReqElement(neID, slotID, portSet);
        //从DB中获取
        TEDaoOperationResult result = TEGetEthInfAttr.getElementFromDB(elementList);
        //构造 map: <port, <attrib, value>>
        Map<Integer, Map<Integer, Integer>> portAttrMap = buildPortAttrMap( result);
        //依照构造的map和portSet信息，更改outputData中对应的属性
        resetPortParam(outputData, portAttrMap);
    }
    
    /**
     * Collects distinct non-zero port ids from rows that are error-free, not flagged isVBData "1",
     * and either unflagged or isactive "0". Each such row must carry a numeric portid param, since
     * it is parsed unchecked. Example: rows with portid 3, 3 and 32770 give the set {3, 32770}.
     */
    private Set<Integer> buildPortSet(int neID, Datainterface outputData) {
        Set<Integer> portSet = new HashSet<Integer>();
        int portID = -1;
        Param param = null;
        
        RowParams[] rowparams = outputData.getBussinessParams().getRowParams();
        for (int i = 0, len = rowparams.length; i < len; i++) {
            param = rowparams[i].getParam("isVBData");
            if (0 != rowparams[i].getRowErrorsCount()
                || (null != param && String.valueOf(1).equals(param.getValue()))) {
                //跳过失败记录和VB记录
                continue;
            }
            //只保留未设置状态或状态为INACTIVE的记录
            param = rowparams[i].getParam("isactive");
            if(null != param && !INACTIVE_STATE.equals(param.getValue())) {
                continue;
            }
            param = rowparams[i].getParam("portid");
            portID = Integer.parseInt(param.getValue());
            if (0 != portID) {
                portSet.add(portID);
            }
        }
        return portSet;
    }
    
    /**
     * A port above 32768 is treated as a VCTRUNK and gets three elements; any other non-zero port
     * gets five MAC elements. Example: {3, 32770} gives 5 + 3 = 8 elements. The function command
     * is looked up once for the network element and reused.
     */
    private List<TEGnlValueElement> buildReqElement(int neID, int slotID, Set<Integer> portSet) {
        int portID = -1;
        String attrName = null;
        TEGnlValueElement element = null;
        List<TEGnlValueElement> elementList = new ArrayList<TEGnlValueElement>(portSet.size());
        
        TENE ne = TENEListMgr.getInstance().getNE(neID);
        TEGenCfgFunCmd funCmd = TEGetEthInfAttr.getFunCmd(ne);
        
        for (Iterator<Integer> iter = portSet.iterator(); iter.hasNext();) {
            portID = iter.next();
            if (0 == portID) {
                continue;
            }
            
            // Ids above 32768 carry the VCTRUNK offset that getPortID also adds, so this split
            // follows the same numbering as the rows.
            if (portID > 32768) {
                //虚实绑定的VCTRUNK为本端
                for (int i = 0, len = vctrunkAttrList.size(); i < len; i++) {
                    attrName = vctrunkAttrList.get(i);
                    element = buildReqElement(neID, slotID, portID, attrName, funCmd);
                    elementList.add(element);
                }
            } else {
                //虚实绑定的MAC为本端
                for (int i = 0, len = portAttrList.size(); i < len; i++) {
                    attrName = portAttrList.get(i);
                    element = buildReqElement(neID, slotID, portID, attrName, funCmd);
                    elementList.add(element);
                }
            }
        }
        return elementList;        
    }
    
    /**
     * Wraps slot, port and attribute name as input parts and lets TEEthInfUtil build the database
     * element. The port part keeps the offset id for VCTRUNK ports, exactly as it appears in the
     * rows.
     */
    private TEGnlValueElement buildReqElement(int neID, int slotID, 
            int portID, String attrName, TEGenCfgFunCmd funCmd) {
        
        Input input = new Input();
        Part part = new Part();
        part.setName("slotid");
        part.setValue(String.valueOf(slotID));
        input.addPart(part);
        
        part = new Part();
        part.setName("port");
        part.setValue(String.valueOf(portID));
        input.addPart(part);
        
        part = new Part();
        part.setName(attrName);
        part.setValue(String.valueOf(0));
        input.addPart(part);
        
        TEGnlValueElement element = TEEthInfUtil.constructElement(
                neID, funCmd, new TEPartSource(input), attrName, null);
        return element;
    }
    
    /**
     * Groups the returned elements into port id -> (attribute id -> integer value), rebuilding the
     * port id with getPortID so keys match the rows' portid. A later element for the same port and
     * attribute overwrites an earlier one; an empty result gives an empty map.
     */
    private Map<Integer, Map<Integer, Integer>> buildPortAttrMap(
            TEDaoOperationResult result) {
        int portID = -1;
        int attrID = -1;
        TEGeneralKeyValue key = null;
        TEGnlValueElement ele = null;
        Map<Integer, Integer> attrMap = null;
        Map<Integer, Map<Integer, Integer>> portAttrMap =  new HashMap<Integer, Map<Integer, Integer>>();

        List<Object> data = result.getData();
        if (!data.isEmpty()) {
            for (Iterator<Object> dataIter = data.iterator(); dataIter.hasNext(); ) {
                ele = (TEGnlValueElement)dataIter.next();
                key = ele.getGnlKeyValue();
                attrID = key.getAttrID();
                portID = getPortID(key);
                attrMap = portAttrMap.get(portID);
                if (null == attrMap) {
                    attrMap = new HashMap<Integer, Integer>();
                    portAttrMap.put(portID, attrMap);
                }
                attrMap.put(attrID, ele.getGnlValue().getiValue());
            }
        }

        return portAttrMap;
    }
    
    /**
     * Writes the fetched values into error-free rows that are not flagged isVBData "1", are not
     * marked active, and have a non-zero port. Rows whose port returned no data are left
     * unchanged.
     */
    private void resetPortParam(Datainterface outputData, 
            Map<Integer, Map<Integer, Integer>> portAttrMap) {
        int portID = -1;
        Map<Integer, Integer> attrMap = null;
        Param param = null;
        
        RowParams[] rowparams = outputData.getBussinessParams().getRowParams();
        for (int i = 0, len = rowparams.length; i < len; i++) {
            param = rowparams[i].getParam("isVBData");
            if (0 != rowparams[i].getRowErrorsCount()
                || (null != param && String.valueOf(1).equals(param.getValue()))) {
                //跳过失败记录和VB记录
                continue;
            }
            //跳过所有状态为ACTIVE的记录
            param = rowparams[i].getParam("isactive");
            if(null != param && ACTIVE_STATE.equals(param.getValue())) {
                continue;
            }
            param = rowparams[i].getParam("portid");
            portID = Integer.parseInt(param.getValue());
            if (0 == portID) {
                continue;
            }
            
            attrMap = portAttrMap.get(portID);
            // Ports above 32768 take the VCTRUNK mapping, and ports below take the MAC mapping.
            if (null != attrMap && portID > 32768) {
                resetVctrunkPortParam(attrMap,rowparams[i]);
            } 

            if (null != attrMap && portID < 32768) {
                resetMacPortParam(attrMap,rowparams[i]);
            }
        }
    }

    /**
     * Maps each MAC attribute id to the row param it updates; an id absent from attrMap leaves
     * that param as it was.
     */
    private void resetMacPortParam(Map<Integer, Integer> attrMap, RowParams rowparams) {
        setAttrValue(rowparams, "porttype", 401505, attrMap);
        setAttrValue(rowparams, "portenable", 401491, attrMap);
        setAttrValue(rowparams, "portTag", 401488, attrMap);
        setAttrValue(rowparams, "VLAN", 401489, attrMap);
        setAttrValue(rowparams, "ATTR_ETHOVERSDH_MAC_WORKMODE", 401492, attrMap);
    }

    /**
     * The VCTRUNK counterpart of resetMacPortParam, with only three params to refresh.
     */
    private void resetVctrunkPortParam(Map<Integer, Integer> attrMap, RowParams rowparams) {
        setAttrValue(rowparams, "porttype", 401520, attrMap);
        setAttrValue(rowparams, "portTag", 401510, attrMap);
        setAttrValue(rowparams, "VLAN", 401511, attrMap);
    }
    
    /**
     * Copies the value only when the attribute came back. The row must already hold a param named
     * paramName, because the getParam result is used unchecked.
     */
    private void setAttrValue(RowParams rowparams, String paramName, int attrID, 
            Map<Integer, Integer> attrMap) {
        Integer value = attrMap.get(attrID);
        if (null != value) {
            Param param = rowparams.getParam(paramName);
            param.setValue(String.valueOf(value));
        }
        
    }

    /**
     * Rebuilds the row-style port id from a database key. When the first object id element is
     * 61603, the port number is used as is; otherwise 32768 is added. Example: port number 2 gives
     * 2 in the first case and 32770 in the second.
     */
    private int getPortID(TEGeneralKeyValue key) {
        int portID = -1;
        TEGenObjectID genObjectID = new TEGenObjectID(key.getTEOBJECTID());
        int objID = key.getTEOBJECTID()[0];
        if (objID == 61603) {
            portID = genObjectID.getPortIDInInt();
        } else {
            //VCTRUNK端口编号偏移32768
            portID = 32768 + genObjectID.getPortIDInInt();
        }
        return portID;
    }

    /**
     * Records this class name as the sub-function's business mapping; outside integrated status
     * the sub-function is left untouched.
     */
    @Override
    public void addWnemgrBusClassMapping(SubFunc subFunc) {
        if (!TESysManagerBean.getInstance().isIntegratedStatus()) {
            return;
        }
        subFunc.setWnemgrBussinessMapping(this.getClass().getName());
    }

    /**
     * Dispatches on operation name, using only the successful outputs; failed outputs and names
     * outside the four sets are ignored. The type, mode and link handlers look VBs up in vbMOMap,
     * so their responses must come after a get-VB response.
     */
    @Override
    public void handleOutput(int neID, int cmdID, String operName, Input input, 
            List<Output> succOutputList, List<Output> failOutputList) {
        if (isGetVBOper(operName)) {
            handleNSCMD_ETHN_GET_VB(succOutputList);
        } else if (isGetVBTypeOper(operName)) {
            handleNSCMD_ETHN_GET_VB_TYPE(succOutputList);
        } else if (isGetLinkOper(operName)){
            handleGET_LINK(succOutputList);
        } else if (isNSCMD_ETHN_GET_BRIDGEMODE(operName)) {
            handleNSCMD_ETHN_GET_BRIDGEMODE(succOutputList);
        }
        
    }

    /**
     * With no operations nothing is saved. The slot is read from the first operation only, so all
     * operations are taken to target the same board.
     */
    @Override
    public void doBeforeHandleMessage(int neID ,List<Operation> operationList,
            SubFunc subFunc, List<Integer> filterErrorCodeList) {
        if (operationList.isEmpty()) {
            return;
        }
        
        int slotID = TEVBInfoListUtil.getSlotID(operationList.get(0).getInput());
        //属性都存在brideMO, 理论上要考虑MO是否看存在
        Collection<TEEtherBridgeMOPO> moVBList = vbMOMap.values();
        for (TEEtherBridgeMOPO moVB : moVBList) {
            addAttrToVBMO(neID, slotID, moVB);
            TEQueryVBDBHandler.saveVBToDB(neID, slotID, moVB);
        }
    }
    
    /**
     * Ignores its input and always yields "1".
     */
    public static String getVBID(Datainterface inputData) {
        //固定返回VB ID 1
        String vbIDStr = "1";
        return vbIDStr ;
    }
    
    /**
     * Each successful link output becomes at most one link on its VB, through handleAddMemData.
     */
    private void handleGET_LINK(List<Output> succOutputList) {
        for (Output output : succOutputList) {
            handleAddMemData(output);
        }
    }
    
    /**
     * Outputs whose linktype is "1" describe shared link attributes and produce no link. All other
     * outputs fill vbid, ports, type, linkid and VLANs from their parts. cvlan and svlan start at
     * 65535.
     */
    public void handleAddMemData(Output output) {
        //linktype字段值为1时，说明是公共链路属性，不需要记录数据库
        String linkTypeStr = output.getPartValue("linktype");
        if (null != linkTypeStr && linkTypeStr.equals(LINK_COMMON)) {
            return;
        }
        String vbid = "";
        String portid = "";
        String lpid = "";
        String linktype = "";
        String linkid = "";
        String porttype = "";
        String cvlan = NA_VALUESTR;
        String svlan = NA_VALUESTR;
        // Without a linktype part, the cvlan part sets the type: an absent cvlan gives "3", a
        // cvlan of 65535 gives "0", and any other value gives "1" and keeps the cvlan.
        if (null == output.getPartValue("linktype")) {
            // NSCMD_ETHN_GET_PORTCVLANSVLANVBLINK 
            vbid = output.getPartValue("vbid");
            portid = output.getPartValue("portid");
            lpid = output.getPartValue("vbport");
            linkid = output.getPartValue("linkid");
            //根据cvlan来判断是添加还是挂载端口。
            if (output.getPart("cvlan") == null) {
                linktype = MOUNT_PORT_AND_BASE_PORT_AND_SVLAN;//挂载端口+添加S VLAN+base port; 也可能是添加base port
                porttype = "5";//svlan
            } else if (output.getPart("cvlan").getValue().equals(NA_VALUESTR)) {
                // 单纯添加S VLAN, 且对应的vbport没有网络侧端口
                linktype = ADD_SVLAN_BASE_PORT;
                porttype = "5";//svlan
            } else {
                //添加C VLAN和S VLAN，和base port；
                linktype = ADD_SVLAN_BASE_PORT_AND_CVLAN;
                porttype = "6";//svlan+cvlan
                cvlan = output.getPartValue("cvlan");
            }
            svlan = output.getPartValue("svlan"); 
        }
        
        // A vbid other than 65535 takes the VB and ports from the ingress or egress parts; egress
        // is checked last, so it wins when both are valid. Example: ingressvbid "1", ingressport
        // "5", egressport "32769" and egressvbid "65535" give vbid 1, physical port 32769 and VB
        // port 5.
        if (null != output.getPartValue("ingressvbid")
            && !output.getPartValue("ingressvbid").equals(String.valueOf(NA_VALUE))) {
            // NSCMD_ETHN_GET_LINK_EX/NSCMD_ETHN_GET_LINK
            vbid = output.getPartValue("ingressvbid");
            portid = output.getPartValue("egressport");
            lpid = output.getPartValue("ingressport");
        }
        if (null != output.getPartValue("egressvbid")
            && !output.getPartValue("egressvbid").equals(String.valueOf(NA_VALUE))) {
            // NSCMD_ETHN_GET_LINK_EX/NSCMD_ETHN_GET_LINK
            vbid = output.getPartValue("egressvbid");
            portid = output.getPartValue("ingressport");
            lpid = output.getPartValue("egressport");
        }
        // Only outputs that carried a linktype part reach this with an empty type, so the reported
        // type is used as is.
        if (linktype.isEmpty()) {
            // NSCMD_ETHN_GET_LINK_EX
            linktype = output.getPartValue("linktype");
        }
        // Re-reads linkid while it is still empty; a null linkid stays null, and addToDB then logs
        // it.
        if (null != linkid && linkid.isEmpty()) {
            linkid = output.getPartValue("linkid");
        }
        String slotid = output.getPartValue("slotid");
        addToDB(vbid, portid, lpid, linkid, slotid, linktype, porttype, cvlan, svlan);
    }
    
    
    /**
     * Adds the link to its VB in vbMOMap; the database write happens later, when
     * doBeforeHandleMessage saves the VB. A vbid with no VB drops the link. Every id, type and
     * VLAN string must be numeric here, since each is parsed directly.
     */
    private void addToDB(String vbid, String portid, String lpid,String linkid,String slotid, String linktype, String porttype, 
            String cvlan, String svlan) {
        TEEtherBridgeMOPO moVB = vbMOMap.get(Integer.parseInt(vbid));
        if (null == moVB) {
            return;
        }
        Set<TEEtherVBLinkMOPO> vbLinkMOList = moVB.getLinkList();
        TEEtherVBLinkMOPO vbLinkMO = new TEEtherVBLinkMOPO();
        // When linkid is missing, the error is logged and the link keeps its default on-NE id.
        if (null != linkid && !linkid.isEmpty()) {
            vbLinkMO.setIDOnNE(Integer.parseInt(linkid));
        } else {
            e2eLogger.error("TEQueryVBBeanObserver.addToDB() linkid is null or empty!");
        }
        vbLinkMO.setType(Short.parseShort(linktype));
        // Direction, labels, priorities, ring fields and active state are fixed for every link
        // built here; only type, ports and VLANs come from the output.
        vbLinkMO.setDir((short)0);
        vbLinkMO.setVBPortID(Integer.parseInt(lpid));
        vbLinkMO.setTunnelLabel(-1L);
        vbLinkMO.setVCLabel(-1L);
        // The physical port type is derived from the physical port id by TEEthXCUtil.
        vbLinkMO.setPhyPortType((short)TEEthXCUtil.getE2EPortType(Integer.parseInt(portid)));
        vbLinkMO.setPhyPortID(Integer.parseInt(portid));
        vbLinkMO.setSVLanID(Integer.parseInt(svlan));
        vbLinkMO.setCVLanID(Integer.parseInt(cvlan));
        vbLinkMO.setActiveState((short)1);
        vbLinkMO.setPktPRI(-1);
        vbLinkMO.setSVlanPRI(-1);
        vbLinkMO.setForwardPRI(-1);
        vbLinkMO.setRPRFwdPRI(-1);
        vbLinkMO.setRPRRingDir(-1);
        vbLinkMO.setRPRdstNodeID(-1);
        vbLinkMOList.add(vbLinkMO);
        // The port count grows by one for each link added through here.
        moVB.setPortNum(moVB.getPortNum() + 1);
    }
    
    /**
     * For each of the three configuration nodes (vbtyperes, vbswicthmode, macaddress) whose
     * IsSupportModify is "no", the configured value replaces what the responses set. The board for
     * neid and slot must exist, and each IsSupportModify lookup must return a value, because both
     * are dereferenced directly.
     */
    private void addAttrToVBMO(int neid, int slotID, TEEtherBridgeMOPO vbMO) {
        boolean vbtypeModifyFlg = true;
        boolean vbmodeModifyFlg = true;
        boolean macenableModifyFlg = true;
        String vbtype = "";
        String vbmode = "";
        String macenable = "";
        TEConfigurationDataMgr cfgDataMgr =TEConfigurationDataMgr.getInstance();
        TEBoard board = cfgDataMgr.getBoard(neid, slotID);
        String bdCpType = String.valueOf(board.getBoardType());
        TEParseEthLanConfFile confFileObj=TEParseEthLanConfFile.getInstance();
        if(confFileObj.getChildNodeAttrValue(neid,bdCpType,"vbtyperes","IsSupportModify").equals("no")) {
            vbtypeModifyFlg=false;
            vbtype=confFileObj.getChildNodeAttrValue(neid,bdCpType,"vbtyperes","vbtype");
        }
        if(confFileObj.getChildNodeAttrValue(neid,bdCpType,"vbswicthmode","IsSupportModify").equals("no")) {
            vbmodeModifyFlg=false;
            vbmode=confFileObj.getChildNodeAttrValue(neid,bdCpType,"vbswicthmode","mode");
        }
        if(confFileObj.getChildNodeAttrValue(neid,bdCpType,"macaddress","IsSupportModify").equals("no")) {
            macenableModifyFlg=false;
            macenable=confFileObj.getChildNodeAttrValue(neid,bdCpType,"macaddress","EnableStatus");
        }
        if(!vbtypeModifyFlg ) {
            vbMO.setBridgeType(Integer.parseInt(vbtype));
        }
        // TEQueryVBBean splits the configured switch mode into a learn mode and an ingress filter
        // value; an empty result leaves that field unchanged.
        if(!vbmodeModifyFlg ) {
            String modeValue = TEQueryVBBean.getStudyMode(vbmode);
            if (!"".equals(modeValue)) {
                vbMO.setVBLearnMode(Integer.parseInt(modeValue));
            }
            modeValue = TEQueryVBBean.getIngressStatus(vbmode);
            if (!"".equals(modeValue)) {
                vbMO.setVBFilterEnable(Integer.parseInt(modeValue));
            }
        }
        // An empty configured enable status leaves the MAC learning flag unchanged.
        if(!macenableModifyFlg) {
            if(!"".equals(macenable)) {
                vbMO.setVBMacLrnEnable(Integer.parseInt(macenable));
            }
        }
    }
    //NSCMD_ETHN_GET_VB
    private void handleNSCMD_ETHN_GET_VB(List<Output> succOutputList) {
        // Starts a new collection: the map is cleared, and each output creates a VB with learn
        // mode, filter and MAC learning at 0, an empty label and owner, and active state 1. A
        // repeated vbid replaces the earlier VB.
        vbMOMap.clear();
        TEEtherBridgeMOPO moVB = null;
        for (Output output : succOutputList) {
            int vbID = getPartValueInt(output, "vbid");
            String vbName = getPartValueStr(output, "vbname").trim();
            moVB = new TEEtherBridgeMOPO();
            moVB.setVBID(vbID);
            moVB.setVBName(vbName);
            moVB.setVBLearnMode(0);
            moVB.setVBFilterEnable(0);
            moVB.setVBMacLrnEnable(0);
            moVB.setVBLabel("");
            moVB.setVBOwner("");
            moVB.setVBActiveState((short)1);
            vbMOMap.put(vbID, moVB); 
        }
    }
    //NSCMD_ETHN_GET_VB_TYPE
    private void handleNSCMD_ETHN_GET_VB_TYPE(List<Output> succOutputList) {
        // Sets each known VB's type after converting the element's value with TEE2EVBUtil; outputs
        // for VBs not in the map are skipped.
        TEEtherBridgeMOPO moVB = null;
        for (Output output : succOutputList) {
            int vbID = getPartValueInt(output, "vbid");
            moVB = vbMOMap.get(vbID);
            if (null == moVB) {
                continue;
            }
            int vbType = getPartValueInt(output, "vbtype");
            moVB.setBridgeType(TEE2EVBUtil.ne2E2EVBType(vbType));
        }
    }
    //NSCMD_ETHN_GET_BRIDGEMODE/NSCMD_ETHN_GET_BRIDGEMODE_EX
    private void handleNSCMD_ETHN_GET_BRIDGEMODE(List<Output> succOutputList) {
        // Copies learn mode and ingress filter as reported, without conversion, for VBs already in
        // the map; unknown ones are skipped.
        TEEtherBridgeMOPO moVB = null;
        for (Output output : succOutputList) {
            int vbID = getPartValueInt(output, "vbid");
            moVB = vbMOMap.get(vbID);
            if (null == moVB) {
                continue;
            }
            int vbstudytype = getPartValueInt(output, "vbstudytype");
            moVB.setVBLearnMode(vbstudytype);
            int ingressfilter = getPartValueInt(output, "ingressfilter");
            moVB.setVBFilterEnable(ingressfilter);
        }
    }
    
    /**
     * All six link queries, with or without the _EX suffix, go to the same handler; the set is
     * rebuilt on each call.
     */
    private boolean isGetLinkOper(String operName) {
        Set<String> operNameSet = new HashSet<String>();
        operNameSet.add("NSCMD_ETHN_GET_LINK");
        operNameSet.add("NSCMD_ETHN_GET_PORTCVLANSVLANVBLINK");
        operNameSet.add("NSCMD_ETHN_GET_PORTSVLANVBLINK");
        operNameSet.add("NSCMD_ETHN_GET_LINK_EX");
        operNameSet.add("NSCMD_ETHN_GET_PORTCVLANSVLANVBLINK_EX");
        operNameSet.add("NSCMD_ETHN_GET_PORTSVLANVBLINK_EX");
        
        return operNameSet.contains(operName);
    }
    
    /**
     * Matches the type query and its _EX form.
     */
    private boolean isGetVBTypeOper(String operName) {
        Set<String> operNameSet = new HashSet<String>();
        operNameSet.add("NSCMD_ETHN_GET_VB_TYPE");
        operNameSet.add("NSCMD_ETHN_GET_VB_TYPE_EX");
        
        return operNameSet.contains(operName);
    }
    
    /**
     * Matches the get-VB query and its _EX form; either one resets vbMOMap.
     */
    private boolean isGetVBOper(String operName) {
        Set<String> operNameSet = new HashSet<String>();
        operNameSet.add("NSCMD_ETHN_GET_VB");
        operNameSet.add("NSCMD_ETHN_GET_VB_EX");

        return operNameSet.contains(operName);
    }
    
    /**
     * Matches the bridge-mode query and its _EX form.
     */
    private boolean isNSCMD_ETHN_GET_BRIDGEMODE(String operName) {
        Set<String> operNameSet = new HashSet<String>();
        operNameSet.add("NSCMD_ETHN_GET_BRIDGEMODE");
        operNameSet.add("NSCMD_ETHN_GET_BRIDGEMODE_EX");

        return operNameSet.contains(operName);
    }
}
