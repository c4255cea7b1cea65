/*
 * Builds the reply to a query for free cross-connect resources on one NE. executeTask hands the
 * request's shelf ID and resource type to fillRspByBoard and writes its success flag into the
 * response. fillRspByBoard walks the NE's boards and their ports; for each port, fillPathRes turns
 * its paths into ASN path entries with their supported levels. getAvailResByPath scores each path
 * as a two-digit status, which isPathFree splits into source and sink availability. A port is
 * listed only with at least one free path, a board only with at least one listed port, and the
 * resource type then decides which response lists share the collected board lists.
 */
package com.huawei.nglct.nemgr.otn.flayer.exc;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.core.util.asn.AsnUtil;
import com.huawei.core.util.errorcode.Result;
import com.huawei.core.util.string.StringUtil;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nemgr.otn.core.fservice.TEOTNPathIF;
import com.huawei.nglct.nemgr.otn.core.fservice.model.TEOTNPathObj;
import com.huawei.nglct.nemgr.otn.core.impl.TEV8PathMgr;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.trans.basemoadapter.mo.TETransPort;
import com.huawei.trans.basemoadapter.service.TETransMOServiceImpl;
import com.huawei.trans.common.util.TEAbstractTaskHandler;
import com.huawei.trans.fasn.asn_common.ems_common.AsnNVSList;
import com.huawei.trans.fasn.asn_common.ems_common.AsnNameAndValueString;
import com.huawei.trans.fasn.asn_otn.ems_wdm_exc.AsnGetWDMEXCAvailResReq;
import com.huawei.trans.fasn.asn_otn.ems_wdm_exc.AsnGetWDMEXCAvailResRsp;
import com.huawei.trans.fasn.asn_otn.ems_wdm_exc.AsnWDMAvailablePath;
import com.huawei.trans.fasn.asn_otn.ems_wdm_exc.AsnWDMEXCAvailRes;
import com.huawei.trans.fasn.asn_otn.ems_wdm_exc.AsnWDMEXCAvailResList;
import com.huawei.trans.fasn.asn_otn.ems_wdm_exc.AsnWDMEXCAvailablePort;
import com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn;

import java.math.BigInteger;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Request handler whose executeTask fills the response in place; the shelf ID in the request is
 * used as the NE id for the NE list lookup.
 */
public class TEV8GetExcResServiceHandler extends
        TEAbstractTaskHandler<AsnGetWDMEXCAvailResReq, AsnGetWDMEXCAvailResRsp> {

    /**
     * 
     * <构造函数>
     * 
     * @param cmdcode
     *            int
     *
     */
    public TEV8GetExcResServiceHandler(int cmdcode) {
        super(cmdcode);
    }
    
    private static Logger logger = LoggerFactory.getLogger(TEV8GetExcResServiceHandler.class);
    
    /* constants */
    private static final int RESTYPE_GET_ALL = 0;
    /**
     * Resource types other than 0 and 2 leave only the single source/sink lists filled; the work
     * and protect lists keep the defaults set at the start of fillRspByBoard.
     */
    private static final int RESTYPE_GET_SNCP = 2;
    /**
     * Port mode compared with the port's cPortMode value in fillPathRes; on such ports, paths
     * whose own level equals ODU1 are not reported.
     */
    private static final int PORTMODE_ODU1_ODU0 = 0x0101;
    private static final int ODU1 = 0x3029;

    /**
     *@see com.huawei.trans.common.util.TEAbstractTaskHandler#executeTask(com.huawei.asn.intface.IAsnStruct, com.huawei.asn.intface.IAsnStruct, com.huawei.commextend.taskmgr.Task)
     * @param req
     * @param rsp
     * @param task
     * @return
     */
    @Override
    protected Result<?> executeTask(AsnGetWDMEXCAvailResReq req, AsnGetWDMEXCAvailResRsp rsp,
            Task task) {
        int neid = req.shelfID.intValue();
        int resType = req.resType.intValue();
        
        // The response is filled in place; only the success flag of this call is copied into
        // rsp.result, while the handler itself returns success to the task framework.
        Result<?> result = fillRspByBoard(neid, rsp, resType);
        
        AsnSingleReturn allResult = new AsnSingleReturn();
        allResult.isSuccess = result.isSucess();
        rsp.result = allResult;

        return Result.SUCESS();
    }

    /**
     * <根据机框的单板信息填充rsp>
     *
     * @param neid int
     * @param rsp AsnGetWDMEXCAvailResRsp
     * @param resType int
     * @return Result<?>
    */
    private Result<?> fillRspByBoard(int neid, AsnGetWDMEXCAvailResRsp rsp, int resType) {
        logger.debug("fillRspByBoard request by swing: neid={}, resType={}", neid, resType);
        //设置rsp默认值：无可用资源
        AsnUtil.setDefaultAsnValue(rsp);
        
        // 取单板信息
        TENE ne = TENEListMgr.getInstance().getNE(neid);
        Vector boardList = ne.getBoardList();
        // Sub-board types keyed by slot number within the subrack, read with shelf 0, so the
        // lookup below uses the decomposed slotID rather than the combined slot.
        Map<Integer, Integer> boardModeMap = TEExcUtil.getBoardDynAttrs(neid, 0, "W32BD_ATTR_SUBBDTYPE");
        
        for (Object obj : boardList) {
            TEBoard board = (TEBoard) obj;
            int bdType = board.getBoardType();
            int bigSlot = board.getSlotID();
            // The combined slot is split into subrack and slot for the port and path queries,
            // while slotID in the ASN result keeps the combined value.
            int shelfID = TEBoardUtil.getSubrackIDFromSlot(bigSlot);
            int slotID = TEBoardUtil .getSlotIDFromSlot(bigSlot);
            if (boardModeMap.containsKey(slotID)) {
                int mode = boardModeMap.get(slotID);
                // 排除SFG
                if(mode == 0xA9 || mode == 0xAA) {
                    continue;
                }
            }
            
            // 初始化有源路径和宿路径
            AsnWDMEXCAvailRes srcRes = new AsnWDMEXCAvailRes();
            AsnUtil.setDefaultAsnValue(srcRes);
            srcRes.canMsSncp = BigInteger.ZERO;
            srcRes.supSouthPort = BigInteger.ZERO;
            srcRes.cpType = BigInteger.valueOf(bdType);
            srcRes.slotID = BigInteger.valueOf(bigSlot);
            AsnWDMEXCAvailRes snkRes = new AsnWDMEXCAvailRes();
            AsnUtil.setDefaultAsnValue(snkRes);
            snkRes.canMsSncp = BigInteger.ZERO;
            snkRes.supSouthPort = BigInteger.ZERO;
            snkRes.cpType = BigInteger.valueOf(bdType);
            snkRes.slotID = BigInteger.valueOf(bigSlot);
            
            // 255 is passed as the subslot, covering the board's ports regardless of subslot.
            Result<List<TETransPort>> portListResult = getPortListBySlotDirect(neid, shelfID, slotID, 255);
            if (portListResult.isFailed() || portListResult.getResultObj().isEmpty()) {
                continue;
            }
            // 单板端口
            Collections.sort(portListResult.getResultObj());
            // Both maps are keyed by port id; a port absent from enableMap is never skipped by the
            // enable check below.
            Map<Integer, Integer> portModeMap = TEExcUtil.getPortDynAttrs(neid, shelfID, slotID, "cPortMode");
            Map<Integer, Integer> enableMap = TEExcUtil.getPortDynAttrs(neid, shelfID, slotID, "cEnable");
            
            for (TETransPort port : portListResult.getResultObj()) {
                int portID = port.getPortid();

                // 端口号大于50且cEnable为0时，其所属的路径信息不上报
                if (portID > 50 && enableMap.containsKey(portID)
                        && enableMap.get(portID) == 0) {
                    continue;
                }
                    
                AsnWDMEXCAvailablePort srcAsnPort = new AsnWDMEXCAvailablePort();
                AsnUtil.setDefaultAsnValue(srcAsnPort);
                // Port id is offset by 0x03 in the upper 16 bits, e.g. port 5 becomes 3 * 65536 +
                // 5 = 196613; sink and source share this value.
                srcAsnPort.portID = BigInteger.valueOf(0x03 * 0x10000 + portID);
                AsnWDMEXCAvailablePort snkAsnPort = new AsnWDMEXCAvailablePort();
                AsnUtil.setDefaultAsnValue(snkAsnPort);
                snkAsnPort.portID = srcAsnPort.portID;
                
                // 路径
                Result<List<TEOTNPathObj>> pathres = TEOTNPathIF.getPathObjByPortDirectly(neid, shelfID, slotID, 0xFF, portID);
                // A port with no paths, or whose path query fails, contributes nothing and is not
                // added to either list.
                if (pathres.isFailed() || pathres.getResultObj().isEmpty()) {
                    continue;
                }
                
                // 填充路径信息
                fillPathRes(srcAsnPort, snkAsnPort, neid, bigSlot, bdType, portID, portModeMap, pathres.getResultObj());
                
                srcAsnPort.portFlag = BigInteger.ONE;
                snkAsnPort.portFlag = BigInteger.ONE;
                
                // port只有pathNoList非空才需要被设置到cpPortList中
                if (!srcAsnPort.pathNoList.isEmpty()) {
                    srcRes.portList.add(srcAsnPort);
                }
                if (!snkAsnPort.pathNoList.isEmpty()) {
                    snkRes.portList.add(snkAsnPort);
                }
            }
            // CP只有portList非空才被设置到singleSrcAvailPathList和singleSnkAvailPathList中
            if (!srcRes.portList.isEmpty()) {
                rsp.singleSrcAvailPathList.add(srcRes);
            }
            if (!snkRes.portList.isEmpty()) {
                rsp.singleSnkAvailPathList.add(snkRes);
            }
        }
       
        // 填充rsp的各个部分
        if(RESTYPE_GET_ALL == resType) {
            rsp.workSrcAvailPathList = rsp.singleSrcAvailPathList;
            rsp.workSnkAvailPathList = rsp.singleSnkAvailPathList;
            rsp.protectSrcAvailPathList = rsp.singleSrcAvailPathList;
            rsp.protectSnkAvailPathList = rsp.singleSnkAvailPathList;
        } else if(RESTYPE_GET_SNCP == resType) {
            rsp.workSrcAvailPathList = rsp.singleSrcAvailPathList;
            rsp.workSnkAvailPathList = rsp.singleSnkAvailPathList;
            rsp.protectSrcAvailPathList = rsp.singleSrcAvailPathList;
            rsp.protectSnkAvailPathList = rsp.singleSnkAvailPathList;
            // With SNCP, the collected boards stay only in the work and protect lists, and the
            // single lists are replaced by empty ones.
            rsp.singleSrcAvailPathList = new AsnWDMEXCAvailResList();
            rsp.singleSnkAvailPathList = new AsnWDMEXCAvailResList();
        }
        
        // 主机版本为5.111且不低于5.111.05.10时，填充sncp_switch_mode
        if (ne.getHostVersion().startsWith("5.111") && ne.getHostVersion().compareToIgnoreCase(StringUtil.concatStringWithDot("5", "111", "05", "10")) >= 0) {
            rsp.nvList = new AsnNVSList();
            AsnNameAndValueString nvstring = new AsnNameAndValueString();
            nvstring.name = "sncp_switch_mode".getBytes();
            nvstring.value = "2".getBytes();
            rsp.nvList.add(nvstring);
        }

        return Result.SUCESS();
    }

    /**
     * <获取单板上所有端口的信息>
     * @param neid int
     * @param shelfid int
     * @param slotid int
     * @param subslotid int
     * @return Result<List<TETransPort>>
    */
    private Result<List<TETransPort>> getPortListBySlotDirect(int neid, int shelfid, int slotid, int subslotid) {
        // Forwards to the port service, passing subslot ahead of slot in its argument list.
        return TETransMOServiceImpl.getInstance().getPortBySlotDirectly(neid, shelfid, subslotid, slotid);
    }
    
    /** 填充路径的额外信息 */
    private void fillPathRes(AsnWDMEXCAvailablePort srcAsnPort,
            AsnWDMEXCAvailablePort snkAsnPort, int neid, int bigSlot,
            int bdType, int portID, Map<Integer, Integer> portModeMap, List<TEOTNPathObj> pathres) {
        
        // Stays empty for port modes other than 0x0104 when a mode is present, so client paths on
        // such ports get no level from the port configuration.
        Set<Integer> defaultLevList = new HashSet<Integer>();
        Integer portMode = portModeMap.get(portID);
        if(portMode != null) {
            // 端口模式为0xE003或0xE002时，不进行配置
            if(portMode == 0xE003 || portMode == 0xE002) {
                // Returning here leaves both pathNoLists empty, so the caller drops the port
                // entirely.
                return;
            }
            
            // 端口模式为0x0104时，按portID + 200取默认级别列表
            if(portMode == 0x0104) {
                // Mode 0x0104 looks up the level list with portID + 200, e.g. port 3 is queried as
                // 203.
                defaultLevList.addAll(TEConfigurationDataMgr.getInstance().getXCLevelList(neid, bdType, portID + 200, bigSlot, -1));
            }
        } else {
            defaultLevList.addAll(TEConfigurationDataMgr.getInstance().getXCLevelList(neid, bdType, portID, bigSlot, -1));
        }
        
        for (TEOTNPathObj path : pathres) {
            // Paths of these two fb types are never reported for any port.
            if (path.getFbType().intValue() == 0x0C
                    || path.getFbType().intValue() == 0x2710) {
                continue;
            }
            
            // 路径状态
            int pathstatus = getAvailResByPath(pathres, neid, bigSlot, portID, path);
            
            // 一个路径展成一个asn路径
            int pathID = path.getPathID();
            AsnWDMAvailablePath asnPath = new AsnWDMAvailablePath();
            AsnUtil.setDefaultAsnValue(asnPath);
            asnPath.pathID = BigInteger.valueOf(pathID);
            asnPath.payload = BigInteger.ZERO;
            asnPath.timeslots = BigInteger.ZERO;
            
            // 多个级别：父路径展成多个级别，其他展成一个
            if(pathID < 1000) {
                Set<Integer> levList = new HashSet<Integer>();
                
                // 如果是client-side路径，则路径级别等于端口配置的路径级别
                if(path.getPathObjType().equalsIgnoreCase("client")) {
                    for (Integer lev : defaultLevList) {
                        // Client paths take every configured port level except these seven values,
                        // which are filtered out.
                        if (lev != 0x0201 && lev != 0x0210 && lev != 0x0211
                                && lev != 0x0212 && lev != 0x0213 && lev != 0x0215
                                && lev != 0x0216) {
                            
                            levList.add(lev);
                        }
                    }
                    
                    // 如果是顶层路径，则额外上报0x3036级别
                    if(path.getParentObjType() == null) {
                        // 0x3036 is added only when the path has no parent object type, i.e. it is
                        // a top-level path.
                        levList.add(0x3036);
                    }
                } else {
                    // 能配置的po级别等于本身级别
                    Integer seltLev = getPathLev(path.getPathObjType());
                    
                    // odu1的路径对于ODU1-ODU0的单板不上报
                    if(portMode != null && seltLev != null 
                            && portMode == PORTMODE_ODU1_ODU0 && seltLev == ODU1) {
                        continue;
                    }
                    
                    if(seltLev != null) {
                        levList.add(seltLev);
                    }
                }
                
                for (Integer lev : levList) {
                    // When 0x0105 is present, 0x0101 is added too; the break ends iteration
                    // straight after the set is modified.
                    if (lev == 0x0105) {
                        levList.add(0x0101);
                        break;
                    }
                }
                for (int lev : levList) {
                    asnPath.supportLevelList.add(BigInteger.valueOf(TEOAsnValueConvert.getOAsnLevelValue(lev)));
                }                  
            } else {
                Integer pathLev = getPathLev(path.getPathObjType());
                if(pathLev == null) {
                    // Path types with no known level are logged and skipped, so they never reach
                    // either list.
                    logger.error("Unknown pathObjType:" + path.getPathObjType());
                    continue;
                }
                asnPath.supportLevelList.add(BigInteger.valueOf(pathLev));
            }
            
            // 如果路径没有层次，认为没有可用路径
            if(asnPath.supportLevelList.isEmpty()){
                continue;
            }

            // 如果路径空闲，则填充到路径列表中
            if (isPathFree(pathstatus, true)) {
                srcAsnPort.pathNoList.add(asnPath);
            }
            if (isPathFree(pathstatus, false)) {
                snkAsnPort.pathNoList.add(asnPath);
            }
        }
    }

    /** 是否source端到宿端的父子通道均空闲 */
    private boolean isPathFree(int pathStatus, boolean isSrcPath) {
        // Uses the status from getAvailResByPath: 11 frees both sides, 10 only the source (10 / 10
        // = 1, 10 % 10 = 0), 0 neither.
        if (isSrcPath) {
            // 十位为1表示源端空闲
            return pathStatus / 10 == 1;
        }

        // 个位为1表示宿端空闲
        return pathStatus % 10 == 1;
    }

    /** 获取路径可用状态：十位表示源端，个位表示宿端，1-可用，0-不可用 */
    private int getAvailResByPath(List<TEOTNPathObj> allPath, int neid, int bigSlot,
                int portID, TEOTNPathObj path) {
        // 入方向已占用，仅源端可用
        if (path.getInUseCapacity().intValue() > 0) {
            return 10;
        }
        
        // 出方向已占用
        if (path.getOutUseCapacity().intValue() > 0) {
            // Reached only with no inbound capacity in use; 11 reports the path as free on both
            // sides.
            return 11;
        }
        
        // 有父路径已配置且其本身也有父路径时不可用
        List<TEOTNPathObj> parentPath = TEV8PathMgr.getInstance().getParentPathList(path, allPath);
        // A parent counts only if some capacity is in use and it has a parent of its own (parent
        // path ID above 0); any such parent makes the path unavailable in both directions.
        for (TEOTNPathObj pathobj : parentPath) {
            if ((pathobj.getInUseCapacity().intValue() > 0 
                    || pathobj.getOutUseCapacity().intValue() > 0) 
                    && pathobj.getParentPathID().intValue() > 0) {
                return 0;
            }
        }
        
        // path及其子路径均未配置则可用
        Result<TEOTNPathObj> childRet = TEV8PathMgr.getInstance().getPathUsedCap(path, allPath);
        // Capacity in use for the path together with its child paths; if any is used in either
        // direction, the path falls through to 0.
        TEOTNPathObj pathobj = childRet.getResultObj();
        if (pathobj.getInUseCapacity().intValue() <= 0 
                && pathobj.getOutUseCapacity().intValue() <= 0) {
            return 11;
        }
        
        // 不可用
        return 0;
    }
    
    private Integer getPathLev(String pathObjType) {
        // Returns null for an unknown object type, which callers treat as no level.
        return TEOAsnValueConvert.getLevelValIgnoreCase(pathObjType);
    }
}
