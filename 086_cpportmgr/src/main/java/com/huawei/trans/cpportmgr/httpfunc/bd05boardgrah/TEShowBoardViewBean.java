/*
 * Builds the board-view answer for one slot: the first output row carries the URL-encoded board
 * remark and, in integrated mode, the board's menu list, and every later row describes one port
 * with its ID, state, icon type, loopback value, name and optional sub-card.
 * performBussinessProcess drives the flow through getBoardRemark, getBoardMenuID (which calls
 * getMenuJsonObj), specialProcess and getExistPorts. getExistPorts fills the instance maps
 * portStateMap, portLoopbackMap and port2subCard, and the port loop then reads them. The fields
 * neid, user and ipAddr are set at the start of performBussinessProcess, and the protected query
 * methods depend on them.
 */
package com.huawei.trans.cpportmgr.httpfunc.bd05boardgrah;

import com.huawei.nglct.boardview.TEBoardMenuFactory;
import com.huawei.nglct.boardview.TEMenuItem;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.TECircuitPackDescription;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TEPort;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nelist.model.datamgr.TEBoardConfigurationDataMgr;
import com.huawei.nglct.nelist.model.datamgr.TEPortModelConfigurationDataMgr;
import com.huawei.nglct.nemgr.f_interface.asnattrib.AsnAttribValue;
import com.huawei.nglct.nemgr.f_interface.bscfg.AsnCPObjInfo;
import com.huawei.nglct.nemgr.f_interface.bscfg.AsnGetCPObjInfoReq;
import com.huawei.nglct.nemgr.f_interface.bscfg.AsnGetCPObjInfoRsp;
import com.huawei.nglct.nemgr.f_interface.bscfg.AsnGetCpMenuReq;
import com.huawei.nglct.nemgr.f_interface.bscfg.AsnGetCpMenuRsp;
import com.huawei.nglct.nemgr.f_interface.bscfg.AsnGetNeCPRemarkReq;
import com.huawei.nglct.nemgr.f_interface.bscfg.AsnGetNeCPRemarkRsp;
import com.huawei.nglct.nemgr.f_interface.bscfg.AsnNECPRemark;
import com.huawei.nglct.security.TESecurityVerify;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.convertor.IPAddressUtil;
import com.huawei.nglct.util.device.ne.TEGetNEDomainVersion;
import com.huawei.trans.cpportmgr.httpfunc.bd05boardgrah.json.TEMenuObj;

import java.math.BigInteger;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;

/**
 * 显示单板图业务逻辑类
 */
public class TEShowBoardViewBean extends TENEExplorerBean {
    private static final String PORT_LOOPBACK = "loopback";

    private static final String BOARD_REMARK = "boardRemark";

    private static final String BOARD_MENU = "boardMenu";

    private static final String PORT_NAME = "portName";
    
    /**
     * Board mode value that specialProcess compares with the queryBoardMode result for board type
     * 1324.
     */
    private static final String OADM_MODE = "9";

    /**
     * Port number that specialProcess removes from the port list when that mode is active.
     */
    private static final int  NEED_REMOVE_SPECIAL_PORT = 4;
    /**
     * Attribute ID whose intValue getExistPorts records as a port's loopback value.
     */
    private static final int ATTR_PORT_LOOPBACK = 0x205;
    /**
     * Menu IDs dropped from every menu list; binarySearch needs this array sorted, which
     * performBussinessProcess does first.
     */
    protected final int[] filterMenuIDs = new int[] {202, 204, 174};

    public  Logger log = TELogFactory.getNormalLogger();
    /**
     * Maps a port ID to 1 when the port exists; ports with no entry are reported with state 0.
     */
    protected Map<Integer, Integer> portStateMap = new HashMap<Integer, Integer>();

    /**
     * Maps a port ID to its loopback value; ports with no entry are reported as 0.
     */
    protected Map<Integer, Integer> portLoopbackMap = new HashMap<Integer, Integer>();

    /**
     * Maps a port ID to its sub-card number; the base getExistPorts never fills it, and ports
     * without an entry get no subCard parameter.
     */
    protected Map<Integer, Integer> port2subCard = new HashMap<>();

    /**
     * Caller address as an int, passed to every sendCommand request; it is set inside
     * performBussinessProcess before any query runs.
     */
    private int ipAddr;

    @Override
    public boolean isNeedOperationlog() {
        return false;
    }

    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData, String user, String ipAddress) {

        this.neid = neid;
        this.user = user;
        // The declared order 202, 204, 174 is not ascending, so without this sort the binarySearch
        // filters in getBoardMenuID could miss IDs.
        Arrays.sort(filterMenuIDs);
        outputData = new Datainterface();
        BussinessParams bussiness = new BussinessParams();
        outputData.setBussinessParams(bussiness);

        // 计算单板上所有的端口信息(NE, Slot, PortNo)
        RowParams inputRowParams = inputData.getBussinessParams().getRowParams(0);
        
        // slotID must be numeric; parseInt throws here, and nothing catches it.
        int slotID = Integer.parseInt(inputRowParams.getParam("slotID").getValue());

        int boardType = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotID);

        boolean isNotSupportAddPort = TESpecialAttrMgr.getInstance().isCPNotSupport(neid, slotID,
                "TE_FUNC_CFG_WDM_UNIT", "ATTR_OTN_NOTSUPPORT_ADD_PORT");

        // This must run before getBoardRemark and getExistPorts, because both send ipAddr with
        // their requests.
        ipAddr = IPAddressUtil.convertIPStrToInt(ipAddress);
        
        String boardmark = getBoardRemark(neid, user, slotID);
        try {
           // URLEncoder turns spaces into '+', so the next line rewrites them as %20; if encoding
           // fails, the raw remark is kept.
           boardmark = URLEncoder.encode(boardmark, "UTF-8");
           boardmark = boardmark.replaceAll("\\+", "%20");
        } catch (Exception exp) {
            log.info("Fail to encode the boardmark");
        }
        RowParams firstRowparams = new RowParams();
        firstRowparams.addParam(BOARD_REMARK, boardmark);
       
        //南向nemgr-v8 北向nemgr非集成下，不根据北向查单板菜单图标，采用全量查询
        if (TESysManagerBean.getInstance().isIntegratedStatus()) {
            String interBoardmenu = getBoardMenuID(neid, slotID, boardType);
            firstRowparams.addParam(BOARD_MENU, interBoardmenu);
        }
        outputData.getBussinessParams().addRowParams(firstRowparams);

        log.info("boardType:" + boardType);
        // These four types are mapped to 6001 or 6002, which the port loop below treats as packed
        // boards with the fixed icon type.
        if(3248 == boardType || 3249 == boardType){
        	boardType = 6001;
        }else if(3254 == boardType || 3255 == boardType){
        	boardType = 6002;
        }
        // If a packed type exists it replaces boardType; when getPackedBoardType returns its
        // input, nothing changes.
        int packedType = TECircuitPackDescription.getInstance().getPackedBoardType(boardType);
        if (packedType != boardType) {
            boardType = packedType;
        }
        List<Integer> portList = null;
        // Boards with sub-cards look up installed ports per NE and slot; other boards look them up
        // by type alone.
        if(TEBD05FInterUtil.isSupportSubCard(boardType)) {
            portList = TEBD05FInterUtil.getInstallCPPort(neid, slotID, boardType);
        } else {
            portList = TEBD05FInterUtil.getInstallCPPort(boardType);
        }
        specialProcess(neid, slotID, boardType, portList);
        // Boards that support outer ports keep the order the lookup returned; all others are
        // listed by ascending port ID.
        if (!TESpecialAttrMgr.getInstance()
                .isCPSupportByType(boardType, "TE_FUNC_CFG_NE_DECOUPLE_PNP", "ATTR_SUPPORT_OUTER_PORTS")) {
            Collections.sort(portList);
        }
        // This fills the port maps, so it must come before the loop that reads them.
        getExistPorts(slotID);

        int size = portList.size();
        int portID = 0;
        int portState = 0;
        int loopback = 0;
        for (int i = 0; i < size; i++) {
            RowParams portRowparams;
            portRowparams = new RowParams();
            portID = portList.get(i);

            // 不支持增加端口的单板只显示已存在的端口
            if (isNotSupportAddPort && null == portStateMap.get(portID)) {
                continue;
            }

            // When the appName system property is nemgr_v8trans, port IDs above 0x32 (50) are left
            // out.
            if ("nemgr_v8trans".equalsIgnoreCase(System.getProperty("appName")) && portID > 0x32) {
                continue;
            }

            portRowparams.addParam(new Param("portID", String.valueOf(portID)));

            if (null == portStateMap.get(portID)) {
                portState = 0;
            } else {
                portState = portStateMap.get(portID);
            }

            portRowparams.addParam(new Param("state", String.valueOf(portState)));
            TEPort port = TEPortModelConfigurationDataMgr.getInstance().buildTEPort(neid, slotID,
                    portID);
            // 组包板跟其它系列不同
            if(6000 == boardType
            || 6001 == boardType
            || 6002 == boardType
            || TECircuitPackDescription.getInstance().isPackedBoardType(boardType)){
            	//组包板端口图标类型固定
            	portRowparams.addParam(new Param("portType", "2"));
            }else{
            	portRowparams.addParam(new Param("portType", TEBD05FInterUtil.getPortImageType(port)));
            }

            if (null == portLoopbackMap.get(portID)) {
                loopback = 0;
            } else {
                loopback = portLoopbackMap.get(portID);
            }
            portRowparams.addParam(new Param(PORT_LOOPBACK, String.valueOf(loopback)));

            String portName = TEBD05FInterUtil.getPortNameFromBoardModel(neid, slotID, boardType,
                    portID);
            // With no model name, the port ID itself is used as the name, for example "7".
            if (null == portName) {
                portRowparams.addParam(new Param("portName", String.valueOf(portID)));

            } else {
                portRowparams.addParam(new Param("portName", portName));
            }
            if(port2subCard.get(portID) != null) {
                portRowparams.addParam(new Param("subCard", String.valueOf(port2subCard.get(portID))));
            }
            outputData.getBussinessParams().addRowParams(portRowparams);
        }
        return outputData;
    }
    
    /**
     * Outside integrated mode this returns an empty string; otherwise it sends a remark request
     * with the user ID parsed as an int, so a non-numeric user throws. It returns the first remark
     * in the list, or an empty string when the result is nonzero or the list is null or empty.
     */
    protected String getBoardRemark(int neid, String user, int slotID) {
        if (!TESysManagerBean.getInstance().isIntegratedStatus()) {
            return "";
        }
        
        AsnGetNeCPRemarkReq req = new AsnGetNeCPRemarkReq();
        req.userID = Integer.parseInt(user);
        req.neID = neid;
        req.slotID = slotID;
        AsnGetNeCPRemarkRsp rsp = new AsnGetNeCPRemarkRsp();
        
        int result = TEBD05FInterUtil.sendCommand(neid, ipAddr, req, rsp,
                2105666,
                90);
        if (result == 0) {
            if (rsp.cpRemarkList != null && !rsp.cpRemarkList.isEmpty()) {
                AsnNECPRemark asnRemark = (AsnNECPRemark) rsp.cpRemarkList.get(0);
                return new String(asnRemark.cpRemark);
            }
        } 
        return "";
    }
    
    /**
     * Returns "[]" unless the request result is 0. Otherwise each response ID is converted to an
     * int, IDs in filterMenuIDs are skipped, and the rest become TEMenuObj entries via
     * getMenuJsonObj. The output is the list's toString.
     */
    protected String getBoardMenuID(int neID, int slotID, int boardType) {
        String strMenuID = "[]";
        int neType = TEGetNEDomainVersion.getInstance().getDevType(TEConfigurationDataMgr.getInstance().getNE(neID).getNEType());
        AsnGetCpMenuReq req = new AsnGetCpMenuReq();
        req.neID = BigInteger.valueOf(neID);
        req.neType = BigInteger.valueOf(neType);
        req.slotID = BigInteger.valueOf(slotID);
        req.cpType = BigInteger.valueOf(boardType);
        AsnGetCpMenuRsp rsp = new AsnGetCpMenuRsp();
        int result = TEBD05FInterUtil.sendCommand(neID, ipAddr, req, rsp, 2257248, 90);
        if (result == 0) {
            List<TEMenuObj> menuIDList = new ArrayList<TEMenuObj>();
            int boardMenuID = 0;
            // menuList is read without a null check once the result is 0.
            int size = rsp.menuList.size();
            
            //打印北向查询到的菜单信息
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < size; i++) {
                boardMenuID = ((BigInteger)rsp.menuList.get(i)).intValue();
                if (Arrays.binarySearch(filterMenuIDs, boardMenuID) < 0) {
                    if (menuIDList.contains(boardMenuID)) {
                        continue;
                    }
                    // The logged IDs are appended without separators, so 12 and 3 show up as
                    // "123".
                    sb.append(boardMenuID);
                    TEMenuObj menuObj = getMenuJsonObj(boardMenuID);
                    if (menuObj != null) {
                        menuIDList.add(menuObj);
                    }
                   
                }
            }
            log.info("boardtype:" + boardType + "rsp:" + sb.toString());
            strMenuID = menuIDList.toString();
            log.info("sorted:" + strMenuID);
        }
        return strMenuID;
    }
    
    /**
     * A known menu item gets the rights check for the current user with the item's command code;
     * an unknown menu ID is returned as allowed. Both paths read the neid and user fields set in
     * performBussinessProcess.
     */
    protected TEMenuObj getMenuJsonObj(int menuID) {
        TEMenuItem menuItem = TEBoardMenuFactory.getInstance().getBoardMenuItem(neid, menuID);
        if (menuItem != null) {
            TESecurityVerify securityVerify = new TESecurityVerify();
            boolean hasRight = securityVerify.checkRight(neid, user, menuItem.getCheckRightCmdCode());
            return new TEMenuObj(menuID, hasRight);
        }
        
        return new TEMenuObj(menuID, true);
    }
    
    protected void getExistPorts(int slotId) {
        
        // Outside integrated mode, every logic port in the local configuration is marked as
        // existing, and no loopback values are set.
        if (!TESysManagerBean.getInstance().isIntegratedStatus()) {
            ArrayList<Integer> existPorts = TEConfigurationDataMgr.getInstance()
                    .getLogicPortList(neid, slotId);
            for (Integer existPort : existPorts) {
                portStateMap.put(existPort, 1);
            }
            return;
        }
        
        AsnGetCPObjInfoReq req = new AsnGetCPObjInfoReq();

        req.userID = Integer.parseInt(user);
        req.neID = neid;
        req.slotID = slotId;
        req.queryFromNE = 0;
        AsnGetCPObjInfoRsp rsp = new AsnGetCPObjInfoRsp();
        int result = TEBD05FInterUtil.sendCommand(neid, ipAddr, req, rsp,
                2109572, 90);

        // If sendCommand fails or the response reports no success, the maps stay as they are, so
        // each port shows state 0 and loopback 0.
        if (result != 0) {
            log.info("Fail to get exsit ports for neId:{}, slotId:{}", neid, slotId);
            return;
        }
        if (!rsp.result.isSuccess) {

            return;
        }

        AsnCPObjInfo objInfo = null;
        int size = rsp.ttpList.size();
        boolean flag = false;
        AsnAttribValue state = null;
        int parentPortID = 0;
        int len = 0;
        for (int i = 0; i < size; i++) {
            objInfo = (AsnCPObjInfo) rsp.ttpList.get(i);
            // An entry counts only if it has at least one id whose first value is neither 122 nor
            // 20, and exactly one aidLoc value greater than 1.
            flag = objInfo.id.size() >= 1 && objInfo.id.get(0) != 122
                    && objInfo.id.get(0) != 20
                    && objInfo.aidLoc.size() == 1 && objInfo.aidLoc.get(0) > 1;

            if (flag) {

                parentPortID = objInfo.aidLoc.get(0);
                // Only the low 16 bits are used as the port ID; for example, 0x00030005 gives port
                // 5.
                parentPortID = parentPortID & 0xffff;

                portStateMap.put(parentPortID, 1);

                len = objInfo.info.size();
                for (int j = 0; j < len; j++) {
                    state = (AsnAttribValue) objInfo.info.get(j);
                    // Only the first loopback attribute of an entry is recorded, because the loop
                    // breaks after it.
                    if (ATTR_PORT_LOOPBACK == state.attribID) {
                        portLoopbackMap.put(parentPortID, state.intValue);
                        break;
                    }
                }
            }

        }
    }
    /**
     * 子类覆盖特殊处理，如1324单板处于OADM模式时，移除4号端口
     */
    public void specialProcess(int neid, int slotid, int boardType, List<Integer> portList) {

        // Only board type 1324 is affected: its mode is queried with the explorer timeout, and in
        // mode "9" list entries equal to 4 are removed from portList in place.
        if (boardType == 1324) {
            String porwerMode = TEBoardConfigurationDataMgr.getInstance()
                    .queryBoardMode(neid, slotid,
                            TESysManagerBean.getInstance().getExplorerBeanTimeout());
            if (OADM_MODE.equals(porwerMode)) {
                for (int index = 0; index < portList.size(); index++) {
                    if (portList.get(index) == NEED_REMOVE_SPECIAL_PORT) {
                        portList.remove(index);
                    }
                }
            }
        }

    }
}
