/*
 * Builds the view of one board slot on a network element. The first output row holds the board
 * remark and, in integration status, a comma-separated list of board menu IDs. It is followed by
 * one row per installed port, giving its ID, state, image type and loopback value.
 * performBussinessProcess builds the first row with getBoardRemark and getInterBoardMenuID, then
 * calls getExistPorts to fill portStateMap and portLoopbackMap before the port loop reads them. In
 * integration status the data comes from TEBD05FInterUtil.sendCommand; in single status the remark
 * is empty and port presence comes from the local logic port list.
 */
package com.huawei.nglct.nemgr.ngwdm.bd05boardgrah;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TEPort;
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
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.sysmanager.TESysManagerConstants;
import com.huawei.nglct.util.convertor.IPAddressUtil;
import com.huawei.nglct.util.device.ne.TEGetNEDomainVersion;
import com.huawei.trans.cpportmgr.httpfunc.bd05boardgrah.TEBD05FInterUtil;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;

/**
 * 板卡的显示问题提供数据接口
 */
public class TEShowBoardViewBean extends TENEExplorerBean {
    private static final String PORT_LOOPBACK = "loopback";

    private static final String BOARD_REMARK = "boardRemark";

    private static final String BOARD_MENU = "boardMenu";

    /**
     * Attribute ID searched for in each port object's info list; the matching attribute's intValue
     * becomes that port's loopback value.
     */
    private static final int ATTR_PORT_LOOPBACK = 517;

    public Logger log = TELogFactory.getNormalLogger();

    /**
     * 需要过滤的板卡功能菜单列表
     */
    private final int[] filterMenuIDs = {204};

    /**
     * Port ID to state; getExistPorts stores 1 for each port it finds, and ports without an entry
     * are reported as state 0.
     */
    private Map<Integer, Integer> portStateMap = new HashMap<Integer, Integer>();

    /**
     * Port ID to loopback value taken from the loopback attribute; ports without an entry are
     * reported as 0.
     */
    private Map<Integer, Integer> portLoopbackMap = new HashMap<Integer, Integer>();

    @Override
    public boolean isNeedOperationlog() {

        return false;

    }

    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData,
        String user, String ipAddress) {

        this.neid = neid;
        this.user = user;

        // Sorting is required because Arrays.binarySearch gives undefined results on an unsorted
        // array, which would let filtered menu IDs through.
        Arrays.sort(filterMenuIDs);

        outputData = new Datainterface();

        BussinessParams bussiness = new BussinessParams();

        outputData.setBussinessParams(bussiness);

        RowParams inputRowParams = inputData.getBussinessParams().getRowParams(0);
        // The first input row must carry a numeric slotID, otherwise Integer.parseInt throws
        // before any output row is added.
        int slotID = Integer.parseInt(inputRowParams.getParam("slotID").getValue());

        int boardType = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotID);
        int ipAddr = IPAddressUtil.convertIPStrToInt(ipAddress);
        String boardmark = getBoardRemark(neid, ipAddr, user, slotID);
        RowParams firstRowparams = new RowParams();
        firstRowparams.addParam(BOARD_REMARK, boardmark);

		// The menu param is added only in integration status, so in any other status the first row
		// carries only the remark; a board type of -1 yields an empty menu string.
		if(TESysManagerConstants.SYS_INTEGRATION_STATUS == TESysManagerBean
				.getInstance().getSysStauts())
		{
			String interBoardmenu = "";
			// -1 表示未知板卡类型
			if (boardType != -1) {
				interBoardmenu = getInterBoardMenuID(ipAddr, neid, slotID,
						boardType);
			}
        firstRowparams.addParam(BOARD_MENU, interBoardmenu);
        }
        
        outputData.getBussinessParams().addRowParams(firstRowparams);
        
        List<Integer> portList = null;
        // Boards with subcard support get their port list per NE and slot, while other boards get
        // a list determined by board type alone.
        if (TEBD05FInterUtil.isSupportSubCard(boardType))
        {
            portList = TEBD05FInterUtil.getInstallCPPort(neid, slotID, boardType);
        }
        else
        {
            portList = TEBD05FInterUtil.getInstallCPPort(boardType);
        }
        // /////根据获取的端口list从集采网管获取端口状态及环回方式//////
        Collections.sort(portList);
        // Must run before the loop below, which reads the two maps it fills; portList was sorted
        // just before, so port rows come out in ascending port order.
        getExistPorts(slotID, ipAddr);

        int portState = 0;
        int loopback = 0;
        int size = portList.size();
        for (int i = 0; i < size; i++)
        {
            RowParams portRowparams = new RowParams();
            int portID = (Integer)portList.get(i);
            portRowparams.addParam(new Param("portID", String.valueOf(portID)));
            // For example, if getExistPorts marked ports 1 and 3, port 2 is reported with state 0
            // and ports 1 and 3 with state 1.
            if (null == portStateMap.get(portID))
            {
                portState = 0;
            }
            else
            {
                portState = portStateMap.get(portID);
            }
            portRowparams.addParam(new Param("state", String.valueOf(portState)));
            
            // The TEPort built from NE, slot and port ID decides the image type that the portType
            // param carries.
            TEPort port = TEPortModelConfigurationDataMgr.getInstance().buildTEPort(neid, slotID, portID);
            portRowparams.addParam(new Param("portType",  TEBD05FInterUtil.getPortImageType(port))); // 加端口图标过滤
            
            if (null == portLoopbackMap.get(portID))
            {

                loopback = 0;
            }
            else
            {
                loopback = portLoopbackMap.get(portID);
            }
            portRowparams.addParam(new Param(PORT_LOOPBACK, String.valueOf(loopback)));

            outputData.getBussinessParams().addRowParams(portRowparams);
        }

        return outputData;
    }

    /**
     * 获取板卡备注
     */
    private String getBoardRemark(int neid, int ipAddr, String user, int slotID)
    {
		// In single status no request is sent and the remark is an empty string.
		if (TESysManagerConstants.SYS_SINGLE_STATUS == TESysManagerBean
				.getInstance().getSysStauts())
		{
        return "";
        }
        String boardRemark = "";
        AsnGetNeCPRemarkReq req = new AsnGetNeCPRemarkReq();
        // user must be a decimal integer string, or parseInt throws NumberFormatException.
        req.userID = Integer.parseInt(user);
        req.neID = neid;
        req.slotID = slotID;
        AsnGetNeCPRemarkRsp rsp = new AsnGetNeCPRemarkRsp();
        int result = TEBD05FInterUtil.sendCommand(neid, ipAddr, req, rsp, 2105666, 90);
        // Only a zero result with a non-empty list is used, and only its first remark; in any
        // other case the empty default is returned.
        if (result == 0 && rsp.cpRemarkList != null && !rsp.cpRemarkList.isEmpty())
        {
            AsnNECPRemark asnRemark = (AsnNECPRemark)rsp.cpRemarkList.get(0);
            boardRemark = new String(asnRemark.cpRemark);
        }
        return boardRemark;
    }
    
    /**
	 * 获取板卡功能菜单ID列表，以逗号分隔，已过滤并去重
	 */
    private String getInterBoardMenuID(int ipAddr, int neID, int slotID, int boardType)
    {
        AsnGetCpMenuReq req = new AsnGetCpMenuReq();
        req.neID = BigInteger.valueOf(neID);
        req.slotID = BigInteger.valueOf(slotID);
        req.cpType = BigInteger.valueOf(boardType);
        StringBuilder menuIDs = new StringBuilder();

        // The NE's type is mapped to a device type that the request carries alongside NE, slot and
        // board type.
        int neType = TEGetNEDomainVersion.getInstance()
            .getDevType(TEConfigurationDataMgr.getInstance().getNE(neID).getNEType());
        req.neType = BigInteger.valueOf(neType);
        // menuMap is used only as a record of IDs already appended, so that duplicates in the
        // response appear once.
        Map<String, String> menuMap = new HashMap<String, String>();
        String temMenu = "";
        boolean isContains = false;
        AsnGetCpMenuRsp rsp = new AsnGetCpMenuRsp();
        int result = TEBD05FInterUtil.sendCommand(neID, ipAddr, req, rsp, 2257248, 90);
        // On a non-zero result nothing is appended and an empty string is returned.
        if (result == 0)
        {

            int size = rsp.menuList.size();
            for (int i = 0; i < size; i++)
            {
                int boardMenuID = ((BigInteger)rsp.menuList.get(i)).intValue();
                temMenu = String.valueOf(boardMenuID);
                // Example: menuList 5, 204, 7, 5 appends 5, skips the filtered 204, appends 7, and
                // skips the second 5 as already seen. This leaves "5,7," before the trailing comma
                // is removed.
                if (Arrays.binarySearch(filterMenuIDs, boardMenuID) < 0)
                {
                    isContains = menuMap.containsKey(temMenu);

                    if (!isContains)
                    {
                        menuIDs.append(boardMenuID).append(',');
                    }
                    menuMap.put(temMenu, "in");
                }

            }
        }
        // Drops the trailing comma; an empty builder is left alone, so no menus gives an empty
        // string.
        if (menuIDs.length() > 0)
        {
            menuIDs.deleteCharAt(menuIDs.length() - 1);
        }
        return menuIDs.toString();
    }

    /**
     * 获取端口状态
     */
    private void getExistPorts(int slotId, int ipAddr)
    {
		// Integration status reads port objects and their attributes from the remote reply.
		// Otherwise only port presence is taken from the local logic port list, and no loopback
		// values are stored.
		if (TESysManagerConstants.SYS_INTEGRATION_STATUS == TESysManagerBean
				.getInstance().getSysStauts())
        {
            AsnGetCPObjInfoReq req = new AsnGetCPObjInfoReq();
            req.userID = Integer.parseInt(this.user);
            req.neID = neid;
            req.slotID = slotId;
            req.queryFromNE = 0;
            AsnGetCPObjInfoRsp rsp = new AsnGetCPObjInfoRsp();
            int result = TEBD05FInterUtil.sendCommand(neid, ipAddr, req, rsp, 2109572, 90);
            // A non-zero send result returns without touching either map.
            if (result != 0)
            {
                return;
            }
            if (rsp.result.isSuccess)
            {
                int size = rsp.ttpList.size();
                for (int i = 0; i < size; i++)
                {
                    AsnCPObjInfo aInfo = (AsnCPObjInfo)rsp.ttpList.get(i);
                    // Only objects whose location list has exactly one element, and whose value is
                    // greater than 1, are counted as ports.
                    if (aInfo.aidLoc.size() == 1 && aInfo.aidLoc.get(0) > 1)
                    {
                        int parentPortID = aInfo.aidLoc.get(0);
                        // Keeps the low 8 bits as the port ID; for example 0x0103 (259) becomes 3.
                        parentPortID = parentPortID & 0xFF;
                        portStateMap.put(parentPortID, 1);
                        
                        int len = aInfo.info.size();
                        for(int j=0;j<len;j++)
                        {
                            AsnAttribValue state = (AsnAttribValue)aInfo.info.get(j);
                            if(ATTR_PORT_LOOPBACK == state.attribID)
                            {
                                portLoopbackMap.put(parentPortID, state.intValue);
                                // Only the first loopback attribute of an object is used.
                                break;
                            }
                        }
                    }
                }
            }
        }
		else
        {
            // Each listed port is marked with state 1; elements are cast to Integer, so the list
            // must hold Integer values.
            ArrayList existPorts = TEConfigurationDataMgr.getInstance().getLogicPortList(neid, slotId);
            int len = existPorts.size();
            for(int i=0;i<len;i++)
            {
                portStateMap.put((Integer)existPorts.get(i), 1);
            }
        }
    }
}
