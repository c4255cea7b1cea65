/*
 * Answers a request for the virtual ports or the port-to-path pairs of one board slot. It reads
 * the slot id and a query flag from the first input row, then appends rows for domain 1 (SDH) and
 * then domain 4 (ETH) into one result. Flag 1 lists virtual ports with their names. Flag 2 lists
 * physical ports with their mapping paths. When the slot supports the EOO board-mode attribute and
 * its board mode is 176, domain 1 yields no rows, and domain 4 path rows come from each port's
 * mode through a fixed table, followed by one boardMode row. The slotID field is set by
 * performBussinessProcess and then read by constructData and getVPPortName.
 */
package com.huawei.nglct.nemgr.ngwdm.vportmapping;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TEPort;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nelist.model.datamgr.TEPortModelConfigurationDataMgr;
import com.huawei.nglct.util.device.port.TEVirtualPortUtil;
import com.huawei.trans.gnlcfg.fservice.workmode.TEGetBoardMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class TEGetValidODUkResource extends TECommonWriteLogBean {
    private static final String PORTTYPE_SDH = "SDH";

    private static final String PORTTYPE_ETH = "ETH";

    /**
     * Board mode that, together with support for the EOO board-mode attribute, switches
     * constructData to its special handling.
     */
    private static final int EOO_MODE = 176;

    /**
     * queryFlag value that asks for virtual-port rows.
     */
    private static final int VPORTFLAG = 1;

    /**
     * queryFlag value that asks for physical-port and path rows.
     */
    private static final int PATHFLAG = 2;

    /**
     * Slot of the current request; each call to performBussinessProcess overwrites it before any
     * rows are built.
     */
    protected int slotID;

    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
        Datainterface memeryData, String user, String ipAddress) {
        // Both slotid and queryFlag must be numeric strings in the first input row, or
        // Integer.valueOf throws NumberFormatException.
        this.neid = neid;

        //获取输入参数
        slotID = Integer.valueOf(inputData.getBussinessParams().getRowParams(0).getParam("slotid").getValue());
        int queryflag = Integer.valueOf(inputData.getBussinessParams().getRowParams(0).getParam("queryFlag").getValue());
        Datainterface dataInterface = new Datainterface();
        BussinessParams bus = new BussinessParams();
        dataInterface.setBussinessParams(bus);

        // Both calls append to the same bus, so all SDH rows come before all ETH rows in the
        // result.
        constructData(bus, 1, queryflag); // SDH
        constructData(bus, 4, queryflag); // ETH

        return dataInterface;
    }

    /**
     * Appends the rows for one domain to bus; rows for any queryFlag other than 1 or 2 are never
     * added, though the lookups below still run.
     */
    protected void constructData(BussinessParams bus, int domain, int queryFlag) {
        TEConfigurationDataMgr cfMgr = TEConfigurationDataMgr.getInstance();

        //CP2.0获取端口
        List<Integer> vPortList;
        Map<Integer, List<Integer>> pathsMap;
        List<TEPort> vLogicPortInfoList;
        vLogicPortInfoList = new ArrayList<>();
        int boardType = cfMgr.getBoardType(neid, slotID);
        boolean isSupportDynamicVPort = TESpecialAttrMgr.getInstance().isCPSupport(neid, slotID, "TE_FUNC_CFG_VPORT",
            "IS_SUPPORT_NSCMD_CFG_GET_PORT_RANGE");
        boolean isSupportEooMODE = TESpecialAttrMgr.getInstance().isCPSupport(neid, slotID, "TE_FUNC_CFG_WDM_PM",
            "ATTR_OTN_SUPPORT_BOARDMODE_EOOMODE");
        boolean specialHandle = false;
        int boardMode = -1;
        // The board mode is only read when the attribute is supported; otherwise boardMode stays
        // -1 and specialHandle stays false.
        if (isSupportEooMODE) {
            boardMode = TEGetBoardMode.getBoardMode(neid, slotID);
            specialHandle = isSpecialProcess(isSupportEooMODE, boardMode);
        }
        // Boards that report a dynamic port range take ports from getVPortListBySlot; all other
        // boards take them from the static table for their board type.
        if (isSupportDynamicVPort) {
            vPortList = getVPortListBySlot(neid, slotID, domain);
        } else {
            vPortList = getVPortList(cfMgr.getBoardType(neid, slotID), domain);
        }
        // Built for every queryFlag, but only the generic path branch below reads it.
        pathsMap = getPortPathMapping(cfMgr.getBoardType(neid, slotID), domain);

        if (queryFlag == VPORTFLAG) {
            // 查询虚端口
            if (specialHandle && domain == 1) {
                // In the EOO special mode the SDH domain has no virtual ports to list.
                return;
            }
            for (Integer vport : vPortList) {
                RowParams rowParams = new RowParams();
                Param param = new Param();
                param.setName("portType");
                // 返回虚拟端口 LP类型
                if (domain == 4) {
                    param.setValue(PORTTYPE_ETH);
                } else {
                    param.setValue(PORTTYPE_SDH);
                }
                rowParams.addParam(param);
                param = new Param();
                param.setName("vPort");
                param.setValue(String.valueOf(vport));
                rowParams.addParam(param);
                param = new Param();
                param.setName("vPortName");
                param.setValue(getVPPortName(vport));
                rowParams.addParam(param);
                bus.addRowParams(rowParams);
            }
        } else if (queryFlag == PATHFLAG) {
            // 查询路径，此时需要查询物理端口与路径的映射关系
            if (specialHandle) {
                if (domain == 1) {
                    return;
                }
                if (domain == 4){
                    // The entry for 65535 maps to the same value that getPath returns for an
                    // unknown mode, so both cases are skipped below.
                    Map<String ,String> map = new HashMap<>();
                    // key: portMode, value: path
                    map.put("1","4353");
                    map.put("261","1409");
                    map.put("512","1665");
                    map.put("2560","4609");
                    map.put("65535","65535");
                    Map<String, String> portModeMap = TEGetBoardMode.getLPPortAndPortMode(neid,slotID);
                    Set<String> port = portModeMap.keySet();
                    for(String temp :port){
                        String portMode = portModeMap.get(temp);
                        String tempPath = getPath(portMode,map);
                        // Example: a port in mode "512" gives a row with path "1665"; a port in
                        // mode "65535", or in any mode not in the table, gives no row.
                        if(tempPath.equals("65535")){
                            continue;
                        }
                        RowParams rowParams = new RowParams();
                        Param param = new Param();
                        param.setName("portType");
                        param.setValue(PORTTYPE_ETH);
                        rowParams.addParam(param);
                        param = new Param();
                        param.setName("phyPort");
                        param.setValue(temp);
                        rowParams.addParam(param);
                        param = new Param();
                        param.setName("phyPortName");
                        // The port keys from the mode map must be numeric strings for this
                        // conversion.
                        param.setValue(cfMgr.getPortName(neid, slotID, Integer.valueOf(temp)));
                        rowParams.addParam(param);
                        param = new Param();
                        param.setName("pathValue");
                        param.setValue(tempPath);
                        rowParams.addParam(param);
                        bus.addRowParams(rowParams);
                    }
                    RowParams temprow = new RowParams();
                    temprow.addParam(new Param("boardMode", String.valueOf(boardMode)));
                    // Inserting at index getRowParamsCount() puts the boardMode row after every
                    // other row. Domain 1 returned early, so this row ends the whole result.
                    bus.addRowParams(bus.getRowParamsCount(), temprow);
                    // Returning here skips the generic path listing, which would otherwise add
                    // rows from pathsMap as well.
                    return;
                }
            }

            // 端口域动态时，只处理域类型为3的物理端口
            boolean isPortDomainDynamic = TESpecialAttrMgr.getInstance().isCPSupport(neid, slotID,
                "TECMDCODE_GET_CPOBJINFO", "CPATTR_PORT_DOAMIN_DYNAMIC");
            if (isPortDomainDynamic) {
                vLogicPortInfoList = TEPortModelConfigurationDataMgr.getInstance().geLogicPortInfoList(neid, slotID,
                    boardType);
            }
            for (int phyPort : pathsMap.keySet()) {
                if (isPortDomainDynamic) {
                    int vdomain = TEPortModelConfigurationDataMgr.getPortDomainType(vLogicPortInfoList, phyPort);
                    // When port domains are dynamic, only ports whose domain type is 3 are kept;
                    // with static domains every port in pathsMap is listed.
                    if (3 != vdomain) {
                        continue;
                    }
                }
                List<Integer> phyPaths = pathsMap.get(phyPort);
                int len = phyPaths.size();
                // One row is added per path, so a port with three paths appears three times with
                // the same port fields.
                for (int i = 0; i < len; i++) {
                    RowParams rowParams = new RowParams();
                    Param param = new Param();
                    param.setName("portType");
                    if (domain == 4) {
                        param.setValue(PORTTYPE_ETH);
                    } else {
                        param.setValue(PORTTYPE_SDH);
                    }
                    rowParams.addParam(param);
                    param = new Param();
                    param.setName("phyPort");
                    param.setValue(String.valueOf(phyPort));
                    rowParams.addParam(param);
                    param = new Param();
                    param.setName("phyPortName");
                    param.setValue(cfMgr.getPortName(neid, slotID, phyPort));
                    rowParams.addParam(param);
                    param = new Param();
                    param.setName("pathValue");
                    param.setValue(String.valueOf(phyPaths.get(i)));
                    rowParams.addParam(param);
                    bus.addRowParams(rowParams);
                }
            }
        }
    }

    /**
     * True only when the attribute is supported and the board mode equals EOO_MODE; with boardMode
     * left at -1 this gives false.
     */
    protected boolean isSpecialProcess(boolean isEooMode, int curBoardMode) {
        return isEooMode && curBoardMode == EOO_MODE;
    }

    /**
     * Looks up the path for a port mode and falls back to "65535" when the mode, including a null
     * mode, has no entry; e.g. "261" gives "1409" and "999" gives "65535".
     */
    protected String getPath(String portMode, Map<String, String> filterMap) {
        String tempPath = "65535";
        tempPath = filterMap.get(portMode)==null ? tempPath : filterMap.get(portMode);
        return tempPath;
    }

    /**
     * Because this returns an empty list, a board with a dynamic port range gives no virtual-port
     * rows unless a subclass provides the list.
     */
    protected List<Integer> getVPortListBySlot(int neid, int slotId, int domain) {
        // 默认返回空列表，子类可覆盖
        return new ArrayList<>();
    }

    /**
     * Uses the slotID field, so it names ports on the slot of the current request.
     */
    protected String getVPPortName(int phyPort) {
        TEConfigurationDataMgr cfMgr = TEConfigurationDataMgr.getInstance();
        return cfMgr.getPortName(neid, slotID, phyPort);
    }

    protected List<Integer> getVPortList(int bdType, int domain) {
        List<Integer> vPortList = TEVirtualPortUtil.getVPortsByDomain(bdType, domain);
        return vPortList;
    }

    protected Map<Integer, List<Integer>> getPortPathMapping(int bdType, int domain) {
        return TEVirtualPortUtil.getMappingPortsAndNMPathsByDoamin(bdType, domain);
    }
}
