/*
 * Builds the list of CP objects that a query on one board slot returns: the board's own TTPs from
 * its configured function blocks, then each enabled port, then the paths under each port.
 * getCPObjectsInfo and getSDHCPObjectsInfo follow the same flow. They resolve the subrack and
 * slot, load the board and fill the capability NV list through addCPNvList. Then they append the
 * board TTPs, fetch the enabled ports, append a port entry plus its OTN or SDH path entries for
 * each port, and finally sort infoList by id depth. Each entry's id is a flat list of type/value
 * pairs built with TECPObjectLoc, with aidLoc holding only the values in the same order. The class
 * is a lazily created singleton that keeps no per-request state; it also holds small helpers for
 * SubFunc creation, NE path mapping and the sender IP.
 */
package com.huawei.nglct.nemgr.otn.flayer.channel;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.core.util.errorcode.Result;
import com.huawei.core.util.string.StringUtil;
import com.huawei.nglct.TENVList;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.model.TECircuitPackDescription;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TEFunBlockID;
import com.huawei.nglct.nelist.model.TEFunBlockProperty;
import com.huawei.nglct.nelist.model.TEPortDescription;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nemgr.otn.core.fservice.TEOTNPathIF;
import com.huawei.nglct.nemgr.otn.core.fservice.model.TEOTNPathObj;
import com.huawei.nglct.nemgr.otn.core.impl.TEV8PathMgr;
import com.huawei.nglct.nemgr.servicemgr.TEOtnFlayerServiceCenter;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.device.port.TEVirtualPortUtil;
import com.huawei.trans.basemoadapter.mo.TETransBoard;
import com.huawei.trans.basemoadapter.mo.TETransPort;
import com.huawei.trans.util.convert.TEDomainMgr;
import com.huawei.trans.util.neutil.TEIPUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Vector;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TECPMgrImpl {

    private final Logger logger = LoggerFactory.getLogger(TECPMgrImpl.class);

    /**
     * Offset added to a port's out type to form the type half of a port entry's id, e.g. out type
     * 5 becomes 10005, while board TTP and path entries use their raw function block types.
     */
    public static final int PORTTYPE_BASE = 10000;

    /**
     * Port type assigned in getCPObjectsInfo to ports whose interface level contains "STM"; it is
     * the same value 256 that isSDHBoardType in the handler matches.
     */
    public static final int PORTTYPE_SDH = 0x100;

    /**
     * volatile is required for the double-checked locking in getInstance, so that another thread
     * never sees a partly constructed instance.
     */
    private static volatile TECPMgrImpl uniqueInstance = null;

    //client下查询，TENVList 返回值使用
    public static final String TE_PORT_STATE_SUP_DYN = "Is_Sup_Dyn_Port";  //物理端口状态是否支持动态

    public static final String TE_CPPORT_SUP_ADDDEL = "Is_Sup_Add_Port"; //单板物理端口是否支持添加和删除

    public static final String TE_CPPORT_SUP_VIRTUAL_PORT = "Is_Sup_Add_VirtualPort"; //是否支持TW，UP端口操作

    /**
     * Key under which the OSC TTP name read in getTTPsInfo is stored in an entry's attribute map.
     */
    public static final int ATTR_TTP_NAME = 771;
    /**
     * Loopback address that getSenderIP returns when the task carries no message header.
     */
    private static String LOCALHOST = StringUtil.concatStringWithDot("127", "0", "0", "1");

    private TECPMgrImpl() {
    }

    public static TECPMgrImpl getInstance() {
        if (null == uniqueInstance) {
            synchronized (TECPMgrImpl.class) {
                // Second null check inside the lock stops two threads that both passed the first
                // check from creating two instances.
                if (null == uniqueInstance) {
                    uniqueInstance = new TECPMgrImpl();
                }
            }
        }

        return uniqueInstance;
    }

    /**
     * 获取指定单板各物理端口和虚拟端口信息. <br>
     *
     * @param neID neID
     * @param slotID slotID
     * @param infoList infoList 该单板上各端口或虚拟端口信息列表
     * @param nvList Packboard attribute, packboard only
     * @param bQueryFromNe Valid only when the paramter is from ne devcie, <true> is used to read data from the device<br>
     *            <false> is used from db
     * @param isFromClient true表示客户端发起
     * @return 查询结果
     */
    public Result<?> getCPObjectsInfo(int neID, int slotID, Vector<TECPObjectInfo> infoList, TENVList nvList,
            boolean bQueryFromNe, boolean isFromClient) {
        // slotID is a combined value; it is split into the subrack and the slot within that
        // subrack before the board lookup.
        int subrackid = TEBoardUtil.getSubrackIDFromSlot(neID, slotID);
        int slotid = TEBoardUtil.getSlotIDFromSlot(neID, slotID);

        Result<TETransBoard> cpRet =
                TEOtnFlayerServiceCenter.getTEMOService().getBoardBySlot(neID, subrackid, slotid);
        // A failed board lookup is returned as is, before nvList or infoList are touched.
        if (cpRet.isFailed()) {
            return cpRet;
        }
        TETransBoard board = cpRet.getResultObj();
        addCPNvList(nvList, board);
        if(isFromClient) {
            // For client requests, the dynamic-port flag written by addCPNvList is replaced by
            // membership of the board type in the dynamic port board table, and the virtual-port
            // flag is forced to false.
            boolean isDynBoard = TEConfigurationDataMgr.getInstance().isDynPortBoardType(neID, board.getType());
            if (isDynBoard) {
                // 单板型号在动态表中，则支持动态端口
                nvList.setBoolAttrib(TE_PORT_STATE_SUP_DYN, true);
            } else {
                nvList.setBoolAttrib(TE_PORT_STATE_SUP_DYN, false);
            }
            nvList.setBoolAttrib(TE_CPPORT_SUP_VIRTUAL_PORT, false);
        }
        // Board TTPs are appended before any port, so they share depth 2 with the port entries and
        // keep their leading place after the final stable sort.
        getTTPsInfo(board, infoList, isFromClient);

        // When the port service is missing, the call fails even though nvList and the board TTP
        // entries have already been filled.
        if (null == TEOtnFlayerServiceCenter.getDynPortService()) {
            logger.error("portService is null!");
            return Result.FAILED();
        }

        Result<List<TETransPort>> portRet =
                TEOtnFlayerServiceCenter.getDynPortService().getEnablePortListBySlot(neID, subrackid, slotid);
        if (portRet.isFailed()) {
            return portRet;
        }
        // Sorting the ports fixes the order in which port and path entries are appended; the final
        // sort only reorders by depth.
        Collections.sort(portRet.getResultObj());
        List<TETransPort> portList = new ArrayList<TETransPort>();
        // When the board type supports this attribute, each port is routed by its interface level
        // to either the SDH path lookup or the OTN path lookup.
        boolean isSDHWDMPortSwitch = TESpecialAttrMgr.getInstance().isCPSupportByType(board.getType(),
                "TECMDCODE_GET_CPOBJINFO", "ATTR_SDH_OR_OTN_SWITCH");
        for (TETransPort port : portRet.getResultObj()) {
            // Client requests keep only ports with sub-slot 255 and port id at most 50; for
            // example, port 51, or any port on sub-slot 1, is skipped.
            if (isFromClient && (port.getSubSlotid() != 255 || port.getPortid() > 50)) {
                //client 端口范围为单板实际端口范围，ne中component范围是扩展了WDM类型，这里要重新过滤
                continue;
            }

            TECPObjectInfo info = new TECPObjectInfo();
            int outType = getPortOutType(port.getPortType());
            //出局端口转为绝对ID，性能监控获取属性时需要用
            int portID = getPortIDWithDomain(outType, port);

            // A port entry's id is [outType + 10000, absolute port id] and its aidLoc is [absolute
            // port id].
            info.id.addChildLayer(outType + TECPMgrImpl.PORTTYPE_BASE, portID);
            info.aidLoc.add(portID);
            // add port info
            info.attr = TEWDMPortInfo.getInstance().getPortInfo(board, port);
            infoList.add(info);
            // STM level ports are handled as SDH ports, the others as OTN ports
            if (isSDHWDMPortSwitch) {
                // STM port: it is retyped to PORTTYPE_SDH and given its interface level, then
                // added to portList. The dynamic SDH path list is refreshed with all STM ports
                // collected so far before this port's paths are read with the dynamic lookup.
                if (port.getDynamicAttr("cInterfaceLevel").toString().contains("STM")) {
                    port.setPortType(TECPMgrImpl.PORTTYPE_SDH);
                    port.setPortLevel((String) port.getDynamicAttr("cInterfaceLevel").getResultObj());
                    portList.add(port);
                    TEV8PathMgr.getInstance().refreshDynSDHPortPathList(board.getType(), portList);
                    getTTPsInfoForSDH(board.getType(), port, infoList, info, true);
                } else {
                    getTTPsInfo(port, infoList, info);
                }
            } else {
                getTTPsInfo(port, infoList, info);
            }
        }
        // The final refresh also runs when no port was STM, in which case it is given an empty
        // list.
        TEV8PathMgr.getInstance().refreshDynSDHPortPathList(board.getType(), portList);
        // TECPObjectInfo compares by id length only and Collections.sort is stable, so depth-2
        // board TTPs and ports stay in their appended order and the longer path entries follow
        // them.
        Collections.sort(infoList);
        return Result.SUCESS();
    }

    //出局端口转为绝对ID，性能监控获取属性时需要用
    private int getPortIDWithDomain(int outType, TETransPort port) {
        // The domain comes from the raw port type; when that yields 255, the domain of the out
        // type is used instead, and TEDomainMgr combines the domain and the local port id into the
        // absolute id.
        int domain = TEPortDescription.getInstance().getPortDomain(port.getPortType());
        if(domain == 255) {
            domain = TEPortDescription.getInstance().getPortDomain(outType);
        }
        return TEDomainMgr.getAbsolutPort(domain, port.getPortid());
    }

    // add ttp info
    private void getTTPsInfo(TETransBoard board, Vector<TECPObjectInfo> infoList, boolean isFromClient) {
        // With no function block list for the board type, no board TTP entries are added.
        List<TEFunBlockProperty> fbplist =
                TEConfigurationDataMgr.getInstance().getBoardFunBlockList(board.getType());
        if (null == fbplist) {
            return;
        }

        for (TEFunBlockProperty fbp : fbplist) {
            int fbtype = fbp.getFuctionBlockType();
            ArrayList<TEFunBlockID> fbNoList = fbp.getFunctionBlockNoList();
            if (null == fbNoList) {
                continue;
            }

            String fbName = TEConfigurationDataMgr.getInstance().getFunBlockTypeName(fbtype);
            // An empty type name is only logged; entries for that function block are still added,
            // using the empty name.
            if (fbName.isEmpty()) {
                logger.error("getFunBlockTypeName return empty, fbType=" + fbtype);
            }

            int len = fbNoList.size();
            for (int j = 0; j < len; j++) {
                // TTP ids run from 1 to the number of block numbers. A block type with a single
                // instance asks getTTPInfo for index 0, e.g. one block gives index 0, three blocks
                // give 1, 2, 3.
                int ttpID = j + 1;
                TECPObjectInfo info = new TECPObjectInfo();
                info.id.addChildLayer(fbtype, ttpID);
                info.aidLoc.add(ttpID);

                // add TTP info
                info.attr = TEWDMPortInfo.getInstance().getTTPInfo(fbName, (1 == len) ? 0 : ttpID);
                // Function block types 122 and 124 are OSC normal and protect. For client requests
                // their name is read from a port object built with sub-slot 0xff and port id equal
                // to ttpID; a null value is stored as "", and a failed read leaves the name
                // attribute out.
                if (isFromClient && (fbtype == 122 || fbtype == 124)) {
                    //对于OSC Normal 和 protect，需要设置name
                    int subrackID = TEBoardUtil.getSubrackIDFromSlot(board.getSlotid());
                    TETransPort transPort = new TETransPort(board.getNeid(), subrackID, board.getSlotid(), 0xff, ttpID);
                    Result<String> result = transPort.getDynamicAttr("ATTR_TTP_NAME");
                    if (result.isSucess()) {
                        info.attr.put(ATTR_TTP_NAME,
                                new TEValue(result.getResultObj() == null ? "" : result.getResultObj()));
                    }
                }
                infoList.add(info);
            }
        }
    }

    private void getTTPsInfoForSDH(int boardType, TETransPort port, Vector<TECPObjectInfo> infoList,
            TECPObjectInfo portInfo, boolean isDynPort) {
        // Appends one entry per enabled SDH path of the port: id = port id + [fbType, pathID] and
        // aidLoc = port aidLoc + [pathID]. isDynPort picks the dynamic or the static path lookup,
        // and a null path list adds nothing.
        List<TEOTNPathObj> pathList = null;

        if (isDynPort) {
            pathList = TEV8PathMgr.getInstance().getAllPathByDynSDHPort(boardType, port);
        } else {
            pathList = TEV8PathMgr.getInstance().getAllPathBySDHPort(boardType, port);
        }
        if (null != pathList) {
            for (TEOTNPathObj path : pathList) {
                // Paths whose enable state is 0 are skipped and produce no entry.
                if (path.getEnableState().intValue() == 0) {
                    continue;
                }
                TECPObjectInfo info = new TECPObjectInfo();
                info.id.addParentLayer(path.getFbType(), path.getPathID());
                info.aidLoc.add(0, path.getPathID());
                info.id.idList.addAll(0, portInfo.id.idList);
                info.aidLoc.addAll(0, portInfo.aidLoc);
                info.attr = TEWDMPortInfo.getInstance().getPathObjAttr(path);
                infoList.add(info);

            }
        }
    }

    protected void getTTPsInfo(TETransPort port, Vector<TECPObjectInfo> infoList, TECPObjectInfo portInfo) {
        // otn port,maybe have otu/odu/och related path objects
        if (!TEOTNPathIF.isOtnPort(port)) {
            return;
        }
        Result<List<TEOTNPathObj>> ret = TEV8PathMgr.getInstance().getAllPathByPort(port, true);
        // A failed or null path lookup is logged and leaves the port without path entries rather
        // than failing the whole query.
        if (ret.isFailed() || null == ret.getResultObj()) {
            logger.error("getAllPathByPort return " + ret.getErrcode() + ",port=" + port.toString());
            return;
        }
        // Orders the paths by function block type, then by path id, so entries under one port are
        // appended in that order.
        Collections.sort(ret.getResultObj(), new Comparator<TEOTNPathObj>() {
            @Override
            public int compare(TEOTNPathObj o1, TEOTNPathObj o2) {
                if (!o1.getFbType().equals(o2.getFbType())) {
                    return o1.getFbType() - o2.getFbType();
                }

                return o1.getPathID() - o2.getPathID();
            }
        });

        for (TEOTNPathObj path : ret.getResultObj()) {
            if (path.getEnableState().intValue() == 0) {
                continue;
            }
            TECPObjectInfo info = new TECPObjectInfo();
            // Layers are prepended: the path first, then each parent from getParentPathList, then
            // the port prefix. For example, port [10005, 7], path (30, 2) and parent (20, 1) give
            // id [10005, 7, 20, 1, 30, 2] and aidLoc [7, 1, 2].
            info.id.addParentLayer(path.getFbType(), path.getPathID());
            info.aidLoc.add(0, path.getPathID());

            // add parent object info
            List<TEOTNPathObj> parRet =
                    TEV8PathMgr.getInstance().getParentPathList(path, ret.getResultObj());
            for (TEOTNPathObj path1 : parRet) {
                info.id.addParentLayer(path1.getFbType(), path1.getPathID());
                info.aidLoc.add(0, path1.getPathID());
            }

            // add parent layer
            info.id.idList.addAll(0, portInfo.id.idList);
            info.aidLoc.addAll(0, portInfo.aidLoc);

            // add object info
            info.attr = TEWDMPortInfo.getInstance().getPathObjAttr(path);
            infoList.add(info);
        }
    }

    private int getPortOutType(int portType) {
        // A port type with no out-type mapping is used unchanged.
        Result<Integer> portTypeRe = TEPortDescription.getInstance().getPortOutType(portType);
        if (portTypeRe.isSucess()) {
            return portTypeRe.getResultObj();
        } else {
            return portType;
        }
    }

    /**
     * 
     * 获取单板能力等信息 <br>
     * 
     * @param nvList TENVList
     * @param board 单板
     */
    protected void addCPNvList(TENVList nvList, TETransBoard board) {
        // WDM/ems domain
        nvList.setBoolAttrib(TE_PORT_STATE_SUP_DYN, isCPSupDynCfg(board));
        // otn domain,use TE_CPPORT_SUP_ADDDEL
        nvList.setBoolAttrib(TE_CPPORT_SUP_ADDDEL, isCPSupDynAddPort(board));
        // Both entry points overwrite the dynamic-port and virtual-port flags for client requests,
        // so only the add/delete flag keeps the value set here in that case.
        nvList.setBoolAttrib(TE_CPPORT_SUP_VIRTUAL_PORT, isCPSupVirtualPort(board));

    }

    private boolean isCPSupDynCfg(TETransBoard board) {
        // static card, port can't be add or deleted
        int funcType = TEConfigurationDataMgr.getInstance().getBoardWDMFunType(board.getNeid(), board.getType());
        // The board counts as dynamic when bit 0x4 or bit 0x10 of its WDM function type is set,
        // e.g. 0x14 gives true and 0x3 gives false.
        if ((funcType & 0x4) <= 0 && (funcType & 0x10) <= 0) {
            return false;
        }

        return true;
    }

    // whether physical port support add/delete
    // ems/otn domain
    private boolean isCPSupDynAddPort(TETransBoard board) {
        // Ports can be added and deleted when the board type has at least one addible port.
        return !(TECircuitPackDescription.getInstance().getAddibleCPPort(board.getType()).isEmpty());
    }

    // whether physical port support VIRTUAL add/delete
    // ems/otn domain
    private boolean isCPSupVirtualPort(TETransBoard board) {
        return TEVirtualPortUtil.isMSOTNBoard(board.getType());
    }
    
    public Result<?> getSDHCPObjectsInfo(int neID, int slotID, Vector<TECPObjectInfo> infoList, TENVList nvList,
            boolean bQueryFromNe, boolean isFromClient) {
        // Same flow as getCPObjectsInfo, except for three points: the client dynamic-port flag
        // follows the add/delete flag, client requests get no port filter, and every port gets SDH
        // path entries.
        int subrackid = TEBoardUtil.getSubrackIDFromSlot(neID, slotID);
        int slotid = TEBoardUtil.getSlotIDFromSlot(neID, slotID);

        Result<TETransBoard> cpRet =
                TEOtnFlayerServiceCenter.getTEMOService().getBoardBySlot(neID, subrackid, slotid);
        if (cpRet.isFailed()) {
            return cpRet;
        }
        TETransBoard board = cpRet.getResultObj();
        addCPNvList(nvList, board);
        if (isFromClient) {
            // 单板支持添加删除端口时，则支持动态端口
            if (nvList.getIntAttrib(TE_CPPORT_SUP_ADDDEL) == 1) {
                nvList.setBoolAttrib(TE_PORT_STATE_SUP_DYN, true);
            } else {
                nvList.setBoolAttrib(TE_PORT_STATE_SUP_DYN, false);
            }

            nvList.setBoolAttrib(TE_CPPORT_SUP_VIRTUAL_PORT, false);

        }
        getTTPsInfo(board, infoList, isFromClient);

        // This initial Result is replaced in both branches below.
        Result<List<TETransPort>> portRet = new Result<List<TETransPort>>();

        if (null == TEOtnFlayerServiceCenter.getDynPortService()) {
            logger.error("portService is null!");
            return Result.FAILED();
        }

        // V1E/Y1E boards query their enabled ports with an extra argument
        if (null != board.getName()
                && (board.getName().toUpperCase().contains("V1E") || board.getName().toUpperCase().contains("Y1E"))) {
            portRet =
                    TEOtnFlayerServiceCenter.getDynPortService()
                            .getEnablePortListBySlot(neID, subrackid, slotid, 0);
        } else {
            portRet =
                    TEOtnFlayerServiceCenter.getDynPortService().getEnablePortListBySlot(neID, subrackid,
                            slotid);
        }

        if (portRet.isFailed()) {
            return portRet;
        }
        Collections.sort(portRet.getResultObj());
        // On boards with addible ports, each port takes its level from cInterfaceLevel when that
        // read succeeds with a non-null value. The dynamic SDH path list is then refreshed once
        // with all ports, and the per-port path lookup uses the dynamic table; other boards use
        // the static table.
        boolean isSupDynPort = isCPSupDynAddPort(board);
        Result<String> result = null;
        if (isSupDynPort) {
            for (TETransPort port : portRet.getResultObj()) {
                result = port.getDynamicAttr("cInterfaceLevel");
                if (result.isSucess() && result.getResultObj() != null) {
                    port.setPortLevel(result.getResultObj());
                }
            }
            TEV8PathMgr.getInstance().refreshDynSDHPortPathList(board.getType(), portRet.getResultObj());
        }

        for (TETransPort port : portRet.getResultObj()) {
            TECPObjectInfo info = new TECPObjectInfo();
            int outType = getPortOutType(port.getPortType());
            //出局端口转为绝对ID，性能监控获取属性时需要用
            int portID = getPortIDWithDomain(outType, port);

            info.id.addChildLayer(outType + TECPMgrImpl.PORTTYPE_BASE, portID);
            info.aidLoc.add(portID);
            // add port info
            info.attr = TEWDMPortInfo.getInstance().getPortInfo(board, port);
            infoList.add(info);
            // Unlike the OTN flow, every port here goes to the SDH path lookup, with no
            // interface-level check.
            getTTPsInfoForSDH(board.getType(), port, infoList, info, isSupDynPort);
        }
        Collections.sort(infoList);
        return Result.SUCESS();
    }

    /**
     * 
     * 获取subFunc <br>
     * 
     * @param neID 网元id
     * @param sfid sub功能层号
     * @return subfunc接口
     */
    public SubFunc createSubFunc(int neID, int sfid) {
        SubFunc subFunc = null;

        try {
            // Any exception from the factory is logged and null is returned, so callers must
            // handle a null SubFunc.
            subFunc = TECreateObjectFactory.getSubFunc(neID, sfid);
        }
        catch (Exception e) {
            logger.error("createSubFunc: Get SubFunc fail!", e);
        }

        return subFunc;
    }

    public static int getNePath(int nmPath) {
        // The group MMP path 0x010001 maps to path 1.
        if (nmPath == 0x010001) { // 群组MMP群组path
            return 1;
        }

        int nePath;
        // 处理群组client下发的 路径为群组path
        if (nmPath >= 0x0500 && nmPath <= 0x1000) {
            nePath = (nmPath & 0x7f);
        } else {
            //单板path
            nePath = nmPath;
        }
        return nePath;
    }

    public String getSenderIP(Task task) {
        // The sender IP is taken from the message header only when the task, its message and the
        // header are all present; otherwise the loopback address is returned.
        if ((null != task) && (null != task.getMsg()) && (null != task.getMsg().mheader)) {
            return TEIPUtil.conversion(task.getMsg().mheader.getSenderIP());
        }
        return LOCALHOST;
    }

}
