/*
 * Helpers for a board graph view. One path sends ASN.1 request and response structures to a
 * network element: getProcID finds the target process for the NE, then the send runs, and
 * getLogicPortListOnInter queries logical ports this way. The other methods read circuit-pack
 * description and configuration data for a board type: its installed and addable ports, its port
 * icon type, its sub-boards and the sub-card types it supports. These methods keep no state of
 * their own apart from the static fields, and the string constants are the values and keys callers
 * use for port state and icon fields.
 */
package com.huawei.nglct.nemgr.ngwdm.bd05boardgrah;

import com.huawei.communicate.core.info.ProcessInfo;
import com.huawei.nglct.cbb.log.TEAsn1Util;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.core.mdp.TEASN1CommMgr;
import com.huawei.nglct.core.neproxy.TEProcID;
import com.huawei.nglct.core.neproxy.TEProxyUtil;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TECircuitPackDescription;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TELCTFunBlock;
import com.huawei.nglct.nelist.model.TEPort;
import com.huawei.nglct.nelist.model.TESubBoard;
import com.huawei.nglct.nelist.model.circuitpack.TECPAddiblePortRecord;
import com.huawei.nglct.nelist.model.circuitpack.TEInstallCPPortRecord;
import com.huawei.nglct.nelist.model.circuitpack.TEInstallSubCPRecord;
import com.huawei.nglct.nelist.model.datamgr.TEBoardConfigurationDataMgr;
import com.huawei.nglct.nemgr.f_interface.bscfg.AsnCPObjInfo;
import com.huawei.nglct.nemgr.f_interface.bscfg.AsnGetCPObjInfoReq;
import com.huawei.nglct.nemgr.f_interface.bscfg.AsnGetCPObjInfoRsp;
import com.huawei.nglct.util.string.TEConvertUtil;

import java.util.ArrayList;
import java.util.List;

import net.quarania.fstru.FStruct;

/**
 * BD05接口调用工具类
 */
public class TEBD05FInterUtil {

    /**
     * 故障进程对象
     */
    public static TEProcID faultProcID = new TEProcID('8', (char) 0);

    /**
     * FAULT命令码: 告警等级状态请求
     */
    public static int FAULT_CMD_NB_ALM_LEVEL_STAT_REQ = 4547;

    /**
     * 端口已安装
     */
    public static final String PORT_INSTALL = "1";

    /**
     * 端口未安装
     */
    public static final String PORT_UNINSTALL = "0";

    /**
     * 电口图标类型
     */
    public static final String ELECTRIC_PORT_IMG = "0";

    /**
     * 单光口图标类型
     */
    public static final String OPTIC_SINGLE_PORT_IMG = "1";

    /**
     * 双轴光口图标类型
     */
    public static final String OPTIC_DOUBLE_PORT_IMG = "2";

    /**
     * 获取单板端口当前安装状态
     */
    public static final String PORT_STATE = "state";

    /**
     * 端口视图上的端口图标类型
     */
    public static final String PORT_IMAGE = "portType";

    /**
     * 获取虚拟化各个域的进程信息
     * 
     * @param neid    域标识
     * @param procID  进程ID索引参数
     * @return        0：成功   非0：失败
     */
    private static int getProcID(int neid, TEProcID procID) {
        ProcessInfo processInfo = new ProcessInfo();
        // If the lookup returns non-zero, procID is left unchanged, so callers must check the
        // return code before using it.
        int result = TEProxyUtil.getProcessInfoFromNEID(neid, processInfo);
        if (0 == result) {
            procID.setProcHandle(processInfo.getProcHandle());
            procID.setProcID(processInfo.getProcID());
        }
        return result;
    }
    
    /**
     * 单域下的命令调用接口
     * 
     * @param neid  网元ID
     * @param ipAddr 命令目标地址
     * @param req   请求参数
     * @param rsp   响应参数
     * @param command 命令字
     * @param timeOut 超时时间
     * @return      0：成功   非0：失败
     */
    public static int sendCommand(int neid, int ipAddr, FStruct req, FStruct rsp, int command, int timeOut) {
        TEProcID procID = new TEProcID();
        int result = getProcID(neid, procID);

        // The request is logged before the send, even when the process lookup has already failed.
        TELogFactory.getInterfaceLogger().debug(TEAsn1Util.getAsn1String(req));

        if (0 == result) {
            // The send runs only after a successful lookup; otherwise the lookup's non-zero code
            // is returned as it is.
            result = TEASN1CommMgr.sendCommand(ipAddr, procID, req, rsp, command, timeOut);
        }
        // The response is logged whatever the outcome, so after a failure it may hold no data from
        // the NE.
        TELogFactory.getInterfaceLogger().debug(TEAsn1Util.getAsn1String(rsp));
        return result;
    }

    /**
     * 获取单板已安装的端口列表
     * 
     * @param boardType 单板类型
     * @return 已安装端口列表
     */
    public static List<Integer> getInstallCPPort(int boardType) {
        List<Integer> installPortList = new ArrayList<>();
        List<Integer> installCPPortList = new ArrayList<>();
        List<Integer> portList = null;
        TEInstallCPPortRecord portRecord = null;
        int portId = 0;
        
        List<TEInstallCPPortRecord> portRecordList = TECircuitPackDescription.getInstance()
            .getInstallCPPort(boardType);

        int size = portRecordList.size();
        
        for (int i = 0; i < size; i++) {
            portRecord = portRecordList.get(i);
            portList = portRecord.getPortIDList();
            // containsAll skips a record only when every ID in it is already present. A list that
            // is partly new is added whole, so duplicates can enter here; the next loop removes
            // them.
            if (!installPortList.containsAll(portList)) {
                installPortList.addAll(portList);
            }
        }
        
        //端口ID去重
        for (int j = 0; j < installPortList.size(); j++) {
            portId = installPortList.get(j);
            if (portId < 50) {//单板创建端口不能超过50
                if (!installCPPortList.contains(portId)) {
                    installCPPortList.add(portId);
                }
            }
        }
        
        return installCPPortList;
    }

    /**
     * 获取当前网元版本下可动态添加的全部端口列表
     * 
     * @param neid 网元ID
     * @param boardType 单板类型
     * @return 可动态添加的端口列表
     */
    public static List<Integer> getDynPortList(int neid, int boardType) {
        List<Integer> allDynPorts = new ArrayList<>();
        // The NE's host version string is converted to an integer so that each addible-port record
        // can test it against its version range.
        int neVersion = TEConvertUtil.convertVerStrToInt(TENEListMgr.getInstance().getNE(neid).getHostVersion());
        TECPAddiblePortRecord addiblePortRecord = null;
        List<TECPAddiblePortRecord> addiblePortRecordList = TECircuitPackDescription.getInstance()
            .getAddibleCPPort(boardType);

        int n = addiblePortRecordList.size();
        for (int j = 0; j < n; j++) {
            addiblePortRecord = addiblePortRecordList.get(j);
            // Only records whose range contains the NE version add their port ID; duplicate IDs
            // are not removed.
            if (addiblePortRecord.isWithInRange(neVersion)) {
                allDynPorts.add(addiblePortRecord.portID);
            }
        }
        return allDynPorts;
    }
    
    /**
     * 获取端口图标类型
     * 
     * @param port 端口
     * @return 端口图标类型
     */
    public static String getPortImageType(TEPort port) {
        // The electrical icon is the default and is returned whenever no case below replaces it.
        String portType = ELECTRIC_PORT_IMG;
        switch (port.getPortType()) {
            case 256 :
            case 1798 :
                portType = (port.isOpticalPort() ? OPTIC_DOUBLE_PORT_IMG : ELECTRIC_PORT_IMG);
                break;
            case 769 :
                // Takes bits 8 to 15 of the addible type. For example, 0x0203 gives 2 and selects
                // the single optical icon, while 0x0103 gives 1 and keeps the electrical icon.
                int realAddibleType = ((port.getPortAddibleType() >> 8) & 0x00FF);
                if ((realAddibleType == 2) || (realAddibleType == 3)) {
                    portType = OPTIC_SINGLE_PORT_IMG;
                }
                break;
            case 1025 :
            case 1799 :
                portType = (port.isOpticalPort() ? OPTIC_DOUBLE_PORT_IMG : ELECTRIC_PORT_IMG);
                break;
            default :
                // Other port types test the low byte instead: a low byte of 1, as in 0x0001, gives
                // the double optical icon, and any other value keeps the electrical icon.
                if ((port.getPortAddibleType() & 0x00FF) == 1) {
                    portType = OPTIC_DOUBLE_PORT_IMG;
                }
                break;
        }
        return portType;
    }
    
    /**
     * Asks the NE for the object list of one slot and returns the parent port IDs found there.
     * user must be a decimal integer string, or parseInt throws NumberFormatException. A failed
     * send or an unsuccessful response gives a new empty list, not null.
     */
    public static List<Integer> getLogicPortListOnInter(int ipAddr, String user, int neID, int slotID) {
        AsnGetCPObjInfoReq req = new AsnGetCPObjInfoReq();
        req.userID = Integer.parseInt(user);
        req.neID = neID;
        req.slotID = slotID;
        req.queryFromNE = 0;
        
        List<TELCTFunBlock> functionBlockList = new ArrayList<>();
        
        AsnGetCPObjInfoRsp rsp = new AsnGetCPObjInfoRsp();
        int result = sendCommand(neID, ipAddr, req, rsp, 2109572, 90);
        if (0 != result) {
            return new ArrayList<>();
        }
        
        if (rsp.result.isSuccess) {
            List<Integer> portList = new ArrayList<>();
            functionBlockList.clear();
            int size = rsp.ttpList.size();
            for (int i = 0; i < size; i++) {
                AsnCPObjInfo objInfo = (AsnCPObjInfo) rsp.ttpList.get(i);
                // Only entries whose location list has exactly one element greater than 1 count.
                // The test uses the full value but only the low byte is kept, so 0x0207 passes and
                // adds port 7.
                if (objInfo.aidLoc.size() == 1 && objInfo.aidLoc.get(0) >1) {
                    int parentPortID = objInfo.aidLoc.get(0);
                    parentPortID = (parentPortID & 0xFF);
                    portList.add(parentPortID);
                }
            }
            
            return portList;
        } else {
            return new ArrayList<>();
        }
    }

    /**
     * 获取单板已安装的子板列表
     * 
     * @param board 单板
     * @return 已安装子板列表
     */
    public static List<TESubBoard> getInstallCPSubBoard(int neid, TEBoard board) {
        List<TESubBoard> subBoardList = board.getSubBoardList();
        TESubBoard subBoard = null;
        
        int size = subBoardList.size();
        // Sets each sub-board's name to the configured name for its type on this NE. The method
        // returns the same list object that getSubBoardList returned, with the names filled in.
        for (int i = 0; i < size; i++) {
            subBoard = subBoardList.get(i);
            subBoard.setSubBoardName(TEConfigurationDataMgr
                .getInstance().getBoardTypeName(neid, subBoard.getSubBoardType()));
        }
        
        return subBoardList;
    }
    
    /**
     * 单板是否支持子卡
     * 
     * @param boardType 单板类型
     * @return 是否支持子卡
     */
    public static boolean isSupportSubCard(int boardType) {
        boolean isSupport = false;
    
        isSupport = TEBoardConfigurationDataMgr
            .getInstance().isSupportSubCard(boardType);
        
        return isSupport;
    }
    
    /**
     * 拼接子板类型(格式为 typeid-typename,)
     * 
     * @param boardType  板卡类型
     * @param subSlotID  子槽位号
     * @return  typeid-typename,...,typeid-typename
     */
    public static String getSupportSubCardTypes(int neID, int boardType, int subSlotID) {
    
        StringBuilder subBoardTypeListStr = new StringBuilder();
        int subBoardTypeID = 0;
        String subBoardTypeName = "";
        
        // Returns an empty string when the board type has no sub-card support or there is no
        // record for this sub-slot.
        if (isSupportSubCard(boardType)) {
            TEInstallSubCPRecord subBoardType = TECircuitPackDescription
                .getInstance().getInstallSubCPType(boardType, subSlotID);
            if (null != subBoardType) {
                int len = subBoardType.subCPTypeList.size();
                for (int i = 0; i < len; i++) {
                    // Each list entry is converted with toString and then parsed, so it must print
                    // as a decimal integer.
                    subBoardTypeID = Integer.parseInt(subBoardType.subCPTypeList.get(i).toString());
                    subBoardTypeName = TEConfigurationDataMgr
                        .getInstance().getBoardTypeName(neID, subBoardTypeID);
                    subBoardTypeListStr.append(subBoardTypeID).append('-')
                        .append(subBoardTypeName).append(',');
                }
                // Drops the trailing comma. For example, types 3 and 5 become 3-A,5-B, where A and
                // B are their configured names.
                if (!subBoardType.subCPTypeList.isEmpty()) {
                    subBoardTypeListStr.deleteCharAt(subBoardTypeListStr.length() - 1);
                }
            }
        }
        return subBoardTypeListStr.toString();
    }
    
    /**
     * 获取子板数目
     * 
     * @param boardType 板卡类型
     * @return 子板数目
     */
    public static int getSubBoardNum(int boardType) {
        
        // The count comes from the circuit-pack description for the board type alone; no
        // NE-specific data is used.
        int subBoardNum = TECircuitPackDescription.getInstance().getSubCPNum(boardType);
    
        return subBoardNum;
    }
}
