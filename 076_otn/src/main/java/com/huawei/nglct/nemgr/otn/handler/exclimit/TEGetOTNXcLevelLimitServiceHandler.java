/*
 * Answers a request for the cross-connect levels that each port and path supports on selected
 * boards of selected NEs. executeTask walks the request's NE and shelf list, and
 * getXCLevelLimitByNe picks either all boards or those in the slot list. getXCLevelLimitByBD
 * fetches each board's enabled ports. getXCLevelLimitByPort builds each port's level list and
 * per-path limits, preferring the circuit-pack service description (fillLevelLimitByClientPort and
 * fillLevelLimitByClientPath) and otherwise using configuration data through
 * getXCLevelLimitByPath. Failures are added to a per-thread error context, which executeTask
 * prepares first and copies into the response last, so that order must be kept.
 */
package com.huawei.nglct.nemgr.otn.handler.exclimit;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.core.util.errinfo.TaskQAsnErrorInfoContext;
import com.huawei.core.util.errorcode.Result;
import com.huawei.network.qasn.m_q_common.QAsnNEShelf;
import com.huawei.network.qasn.m_q_common.QAsnNEShelfList;
import com.huawei.network.qasn.m_q_common.QAsnOTNLevelPath;
import com.huawei.network.qasn.m_q_common.QAsnOTNLevelPathList;
import com.huawei.network.qasn.m_q_common.QAsnSlotIDList;
import com.huawei.network.qasn.m_q_otnxc.QAsnGetOTNXCLevelLimitReq;
import com.huawei.network.qasn.m_q_otnxc.QAsnGetOTNXCLevelLimitRsp;
import com.huawei.network.qasn.m_q_otnxc.QAsnOTNCPXCLevelLimit;
import com.huawei.network.qasn.m_q_otnxc.QAsnOTNCPXCLevelLimitList;
import com.huawei.network.qasn.m_q_otnxc.QAsnOTNNEXCLevelLimit;
import com.huawei.network.qasn.m_q_otnxc.QAsnOTNNEXCLevelLimitList;
import com.huawei.network.qasn.m_q_otnxc.QAsnOTNPathXCLevelLimit;
import com.huawei.network.qasn.m_q_otnxc.QAsnOTNPathXCLevelLimitList;
import com.huawei.network.qasn.m_q_otnxc.QAsnOTNPortXCLevelLimit;
import com.huawei.network.qasn.m_q_otnxc.QAsnOTNPortXCLevelLimitList;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TECircuitPackDescription;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.circuitpack.simple.TESDPathObj;
import com.huawei.nglct.nelist.model.circuitpack.simple.TESDSimplePortService;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nemgr.otn.TEOtnQLayerServiceCenter;
import com.huawei.nglct.nemgr.otn.core.fservice.TEOTNPathIF;
import com.huawei.nglct.nemgr.otn.core.fservice.model.TEOTNPathObj;
import com.huawei.nglct.nemgr.otn.core.impl.cache.TEOTNPathCacheMgr;
import com.huawei.nglct.nemgr.otn.util.TEMoToQAsnObjConvertor;
import com.huawei.nglct.nemgr.otn.util.TEOAsnValueConvert;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.trans.basemoadapter.mo.TETransPort;
import com.huawei.trans.common.util.TEAbstractTaskHandler;
import com.huawei.trans.util.convert.TEDomainMgr;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

public class TEGetOTNXcLevelLimitServiceHandler
    extends TEAbstractTaskHandler<QAsnGetOTNXCLevelLimitReq, QAsnGetOTNXCLevelLimitRsp>
{
    
    private Set<Integer> pathFilter = new HashSet<Integer>();
    
    /**
     * 构造函数
     */
    public TEGetOTNXcLevelLimitServiceHandler(int cmdcode)
    {
        super(cmdcode);
    }
    
    /**
     * Maps a port's cPortMode value to the single level reported for every path of that port on
     * board types flagged DYNPORT_MAYBE_GEPORT. Modes not in the map leave the level at -1. The
     * map is public, static and mutable, so it is shared by all instances.
     */
    public static final Map<Integer, Integer> workModetoE2ELevel = new HashMap<Integer, Integer>();
    
    static
    {
        // 端口工作模式 -> E2E交叉级别
        workModetoE2ELevel.put(1, 12332);
        workModetoE2ELevel.put(261, 12329);
        workModetoE2ELevel.put(512, 12327);
        workModetoE2ELevel.put(513, 12326);
        workModetoE2ELevel.put(514, 12325);
        workModetoE2ELevel.put(2560, 12336);
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    protected Result<?> executeTask(QAsnGetOTNXCLevelLimitReq req, QAsnGetOTNXCLevelLimitRsp rsp, Task task)
    {
        
        // Must run before any addErrorInfo call below, because getQAsnErrRsp reads the context it
        // prepares when the task ends.
        TaskQAsnErrorInfoContext.initThisThread();
        //根据上层输入找到要处理的单板
        Integer xclevel = req.xclevel;
        // A non-null xclevel narrows each port's supported levels to that one level; a port left
        // with none gets an empty path list.
        QAsnOTNNEXCLevelLimitList result = new QAsnOTNNEXCLevelLimitList();
        
        QAsnNEShelfList shelfList = req.neShelfList;
        // A null shelf list yields an empty result list rather than an error.
        if (shelfList != null)
        {
            QAsnNEShelf shelfObj = null;
            for (Object shelfItem : shelfList)
            {
                shelfObj = (QAsnNEShelf) shelfItem;
                
                int neid = shelfObj.neID;
                TENE ne = TENEListMgr.getInstance().getNE(neid);
                // An unknown NE is recorded with a fixed error code and skipped, and the remaining
                // NEs are still processed.
                if (ne == null)
                {
                    List<Integer> objIDList = new ArrayList<Integer>();
                    objIDList.add(neid);
                    TaskQAsnErrorInfoContext.addErrorInfo(objIDList, null, 1090596385, null);
                    continue;
                }
                
                QAsnSlotIDList slots = shelfObj.slotIDList;
                QAsnOTNNEXCLevelLimit limitPerNe = getXCLevelLimitByNe(ne, slots, xclevel);
                
                if (limitPerNe != null)
                {
                    result.add(limitPerNe);
                }
                
            }
        }
        rsp.neXCLevelLimitList = result;
        rsp.errInfo = TaskQAsnErrorInfoContext.getQAsnErrRsp();
        // The task result comes from the collected error info, while the response still carries
        // limits for every NE and board that succeeded.
        return new Result<Void>(rsp.errInfo.result);
    }
    
    private QAsnOTNNEXCLevelLimit getXCLevelLimitByNe(TENE ne, QAsnSlotIDList slots, Integer xclevel)
    {
        Vector<TEBoard> boardlist;
        // Without a slot list every board of the NE is queried; with one, slots that have no board
        // are skipped silently.
        if (slots == null)
        {
            boardlist = ne.getBoardList();
        }
        else
        {
            boardlist = new Vector<TEBoard>();
            for (Object slotObj : slots)
            {
                Integer slotId = (Integer) slotObj;
                
                TEBoard bd = ne.getBoard(slotId);
                
                if (bd != null)
                {
                    boardlist.add(bd);
                }
            }
        }
        
        // Only the getBoardList branch can yield null. In that case the NE is left out of the
        // response entirely.
        if (boardlist == null)
        {
            return null;
        }
        QAsnOTNNEXCLevelLimit nexcLevLimit = new QAsnOTNNEXCLevelLimit();
        nexcLevLimit.neID = ne.getNEID();
        QAsnOTNCPXCLevelLimitList cpLevLimit = new QAsnOTNCPXCLevelLimitList();
        
        for (TEBoard bd : boardlist)
        {
            if (bd == null)
            {
                continue;
            }
            QAsnOTNCPXCLevelLimit limitPerBD = getXCLevelLimitByBD(bd, xclevel);
            if (limitPerBD != null)
            {
                cpLevLimit.add(limitPerBD);
            }
        }
        nexcLevLimit.cpXCLevelLimitList = cpLevLimit;
        // An NE entry is returned even when none of its boards produced limits.
        return nexcLevLimit;
    }
    
    private QAsnOTNCPXCLevelLimit getXCLevelLimitByBD(TEBoard bd, Integer xclevel)
    {
        
        QAsnOTNCPXCLevelLimit result = new QAsnOTNCPXCLevelLimit();
        
        // The board's slot ID is split into a relative shelf ID and a within-shelf slot ID, and
        // both are used for the port query and in the response.
        result.shelfID = TEBoardUtil.getRelativeShelfID(bd.getSlotID());
        
        result.slotID = TEBoardUtil.bigSlotToSmall(bd.getSlotID());
        
        //根据特殊配置项决定是否按子槽位255查询端口
        boolean eooflag = TESpecialAttrMgr.getInstance().isCPSupport(bd.getNEID(),
            bd.getSlotID(),
            "TE_FUNC_CFG_OSN98_EOOCFG",
            "DYNPORT_MAYBE_GEPORT");
        
        Result<List<TETransPort>> portListResult;
        
        // Boards with the DYNPORT_MAYBE_GEPORT capability are queried with an extra sub-slot
        // argument of 255. Other boards use the three-argument lookup.
        if (eooflag)
        {
            portListResult = TEOtnQLayerServiceCenter.getDynPortService().getEnablePortListBySlot(bd.getNEID(),
                result.shelfID.intValue(),
                result.slotID,
                255);
        }
        else
        {
            portListResult = TEOtnQLayerServiceCenter.getDynPortService().getEnablePortListBySlot(bd.getNEID(),
                result.shelfID.intValue(),
                result.slotID);
        }
        
        // A failed port query records the NE ID with the service's own error code and drops this
        // board from the NE's list.
        if (portListResult.isFailed())
        {
            List<Integer> objIDList = new ArrayList<Integer>();
            objIDList.add(bd.getNEID());
            TaskQAsnErrorInfoContext.addErrorInfo(objIDList, null, portListResult.getErrcode(), null);
            return null;
            
        }
        
        QAsnOTNPortXCLevelLimitList portLimitlist = new QAsnOTNPortXCLevelLimitList();
        for (TETransPort portObj : portListResult.getResultObj())
        {
            // Ports for which no limit can be built are left out, but the board entry is still
            // returned, possibly with an empty port list.
            QAsnOTNPortXCLevelLimit portLimit = getXCLevelLimitByPort(portObj, bd.getBoardType(), xclevel);
            
            if (portLimit != null)
            {
                portLimitlist.add(portLimit);
            }
        }
        result.portXCLevelLimitList = portLimitlist;
        return result;
    }
    
    private QAsnOTNPortXCLevelLimit getXCLevelLimitByPort(TETransPort portObj, int bdType, Integer xclevel)
    {
        QAsnOTNPortXCLevelLimit result = new QAsnOTNPortXCLevelLimit();
        
        result.portID = TEDomainMgr.getAbsolutPort(3, portObj.getPortid());
        // The circuit-pack service description takes priority. When it has a record for this board
        // type, port and mode, its levels are used and the configuration-data lookup below is
        // skipped.
        if (fillLevelLimitByClientPort(result, bdType, portObj))
        {
            if (xclevel != null)
            {
                // Filtering happens after the fill: for example, levels [a, b] with xclevel b
                // leave [b]. The path list is replaced only when nothing is left, so when the
                // level survives, the paths still list all of their levels.
                result.supportXCLevelList.retainAll(Collections.singleton(xclevel));
                if (result.supportXCLevelList.isEmpty())
                {
                    result.pathXCLevelLimitList = new QAsnOTNPathXCLevelLimitList();
                }
            }
            return result;
        }
        ArrayList<?> tmpSevTypeList =
            TEConfigurationDataMgr.getInstance().getSupportXCLevelList(portObj.getDevID(),
                bdType,
                portObj.getPortid());
        
        // A port with no configured levels is omitted from the board's list.
        if (tmpSevTypeList == null || tmpSevTypeList.isEmpty())
        {
            return null;
        }
        
        for (Object obj : tmpSevTypeList)
        {
            int lev = (Integer) obj;
            //E2E 的level不是0
            int e2eLev = TEOAsnValueConvert.getNmLevelByNeLevel(lev);
            // Converted levels of 0 are dropped, and with a filter only the requested level
            // passes. For example, NE levels converting to [x, 0, y] with xclevel y give [y].
            if (e2eLev != 0 && (xclevel == null || xclevel == e2eLev))
            {
                result.supportXCLevelList.add(e2eLev);
            }
        }
        
        QAsnOTNPathXCLevelLimitList pathLimitList = new QAsnOTNPathXCLevelLimitList();
        
        // Paths are looked up only if at least one level survived; otherwise the port is returned
        // with an empty path list.
        if (!result.supportXCLevelList.isEmpty())
        {
            Result<List<TEOTNPathObj>> ret =
                TEOTNPathIF.getPathObjByPort(portObj.getDevID(),
                    portObj.getSubrackid(),
                    portObj.getSlotid(),
                    255,
                    portObj.getPortid());
            
            // A failed path lookup drops the whole port and records the device with a fixed error
            // code.
            if (ret.isFailed())
            {
                List<Integer> objIDList = new ArrayList<Integer>();
                objIDList.add(portObj.getDevID());
                TaskQAsnErrorInfoContext.addErrorInfo(objIDList, null, 1090592809, null);
                return null;
            }
            
            // For board types flagged DYNPORT_MAYBE_GEPORT, every path of the port gets one level
            // taken from cPortMode through workModetoE2ELevel. For example, mode 512 gives 12327,
            // while an unreadable or unmapped mode stays -1 and its paths get an empty level list.
            boolean isCPSupportByType =
                TESpecialAttrMgr.getInstance().isCPSupportByType(bdType,
                    "TE_FUNC_CFG_OSN98_EOOCFG",
                    "DYNPORT_MAYBE_GEPORT");
            
            int e2eLev = -1;
            if (isCPSupportByType)
            {
                
                int portmode = -1;
                
                Result<String> portModeRet = portObj.getDynamicAttr("cPortMode");
                
                if (portModeRet.isSucess() && portModeRet.getResultObj() != null)
                {
                    // A non-numeric cPortMode makes parseInt throw NumberFormatException, and
                    // nothing in this class catches it.
                    portmode = Integer.parseInt(portModeRet.getResultObj());
                    if (workModetoE2ELevel.containsKey(portmode))
                    {
                        e2eLev = workModetoE2ELevel.get(portmode);
                    }
                    
                }
            }
            
            pathFilter.clear();
            for (TEOTNPathObj path : ret.getResultObj())
            {
                QAsnOTNPathXCLevelLimit pathLimit =
                    getXCLevelLimitByPath(portObj, e2eLev, path.getPathID(), isCPSupportByType, bdType);
                if (pathLimit != null)
                {
                    pathLimitList.add(pathLimit);
                }
            }
            
        }
        result.pathXCLevelLimitList = pathLimitList;
        return result;
    }
    
    private QAsnOTNPathXCLevelLimit getXCLevelLimitByPath(TETransPort portObj,
        int e2eLev, int pathID, boolean isCPSupportByType, int bdType)
    {
        // Paths with no configured level list are omitted from the port's path list.
        ArrayList<?> tmpSevTypeList =
            TEConfigurationDataMgr.getInstance().getXCLevelList(portObj.getDevID(),
                bdType,
                portObj.getPortid(),
                portObj.getSlotid(),
                pathID);
        
        if (tmpSevTypeList == null || tmpSevTypeList.isEmpty())
        {
            return null;
        }
        QAsnOTNPathXCLevelLimit pathLimit = new QAsnOTNPathXCLevelLimit();
        
        // Flagged board types ignore the contents of the configured list and report only the
        // port-mode level passed in.
        if (isCPSupportByType)
        {
            if (e2eLev != -1)
            {
                pathLimit.supportXCLevelList.add(e2eLev);
            }
            pathLimit.path = pathID;
        }
        else
        {
            // A non-null list means the path ID maps to a level path list. In that case path is
            // set to 0, the list is sent instead, and the only supported level is the one in the
            // list's last entry.
            QAsnOTNLevelPathList idlist = TEMoToQAsnObjConvertor.getQAsnPathList(pathID);
            if (idlist == null)
            {
                pathLimit.path = pathID;
                // For each configured level the path is looked up in the path cache using a key
                // built from the port's device, slot and port IDs.
                for (Object obj : tmpSevTypeList)
                {
                    int lev = (Integer) obj;
                    
                    TEOTNPathObj pathObj = new TEOTNPathObj();
                    pathObj.setDevID(portObj.getDevID());
                    pathObj.setSubrackID(0);
                    pathObj.setSubSlotID(0xFF);
                    pathObj.setSlotID(portObj.getSlotid());
                    pathObj.setPortID(portObj.getPortid());
                    pathObj.setPathID(pathID);
                    Result<List<TEOTNPathObj>> res =
                        TEOTNPathCacheMgr.getInstance().getAllPathByPort(pathObj, true);
                    if (res.isSucess() && res.getResultObj() != null)
                    {
                        // The first cached path replaces the key object, so the check below reads
                        // the cached path's FB type.
                        pathObj = res.getResultObj().get(0);
                    }
                    int FB_OCH = 12;
                    int FB_LANE = 869;
                    if (pathObj != null
                        && (pathObj.getFbType().intValue() == FB_OCH || pathObj.getFbType().intValue() == FB_LANE))
                    {
                        // The FB type check does not depend on lev, so a path of type FB_OCH or
                        // FB_LANE is skipped for every level and is returned with an empty level
                        // list.
                        continue;
                    }
                    
                    // e2eLev is reused as a scratch variable here; its incoming value matters only
                    // in the flagged branch above.
                    e2eLev = TEOAsnValueConvert.getNmLevelByNeLevel(lev);
                    if (e2eLev != 0)
                    {
                        pathLimit.supportXCLevelList.add(e2eLev);
                    }
                    
                }
            }
            else
            {
                pathLimit.path = 0;
                pathLimit.oPathIDList = idlist;
                QAsnOTNLevelPath lp = (QAsnOTNLevelPath) idlist.get(idlist.size() - 1);
                pathLimit.supportXCLevelList.add(lp.level);
            }
        }
        
        return pathLimit;
        
    }
    
    /**
     * Returns false only when the circuit-pack description has no service record for this board
     * type, port and mode, where the mode is -1 if cPortMode is unreadable. Otherwise it returns
     * true, even if no path added any level.
     */
    private boolean fillLevelLimitByClientPort(QAsnOTNPortXCLevelLimit result,
        int cpType, TETransPort tePort)
    {
        int portid = tePort.getPortid();
        
        int portmode = -1;
        
        Result<String> portModeRet = tePort.getDynamicAttr("cPortMode");
        
        if (portModeRet.isSucess() && portModeRet.getResultObj() != null)
        {
            portmode = Integer.parseInt(portModeRet.getResultObj());
        }
        
        List<TESDSimplePortService> sevlist =
            TECircuitPackDescription.getInstance().getPortServiceRecord(cpType, portid, portmode);
        
        if (sevlist == null)
        {
            return false;
        }
        
        Set<Integer> pathSet = new HashSet<Integer>();
        
        for (TESDSimplePortService sev : sevlist)
        {
            // Only services whose supXCCfgType is 3 contribute paths. The set removes duplicate
            // paths listed by several such services.
            if (sev.supXCCfgType != 3)
            {
                continue;
            }
            for (TESDPathObj path : sev.supportPathList)
            {
                pathSet.add(path.pathID);
            }
        }
        
        for (int pathID : pathSet)
        {
            fillLevelLimitByClientPath(result, cpType, portid, portmode, pathID);
        }
        
        return true;
    }
    
    private void fillLevelLimitByClientPath(QAsnOTNPortXCLevelLimit result,
        int cpType, int portID, int portmode, int pathID)
    {
        List<Integer> servicelist =
            TECircuitPackDescription.getInstance().getPathSupportService(cpType, portID, portmode, pathID);
        // A path with no supported service adds nothing to either list.
        if (servicelist == null || servicelist.isEmpty())
        {
            return;
        }
        
        // Unlike the configuration-data lookup, levels that convert to 0 are kept here.
        List<Integer> levelList = new ArrayList<Integer>(servicelist.size());
        for (int service : servicelist)
        {
            // 网元业务级别转换为网管级别
            levelList.add(TEOAsnValueConvert.getNmLevelByNeLevel(service));
        }
        
        // The list is created on first use, so every path of the port appends to the same list.
        if (result.pathXCLevelLimitList == null)
        {
            result.pathXCLevelLimitList = new QAsnOTNPathXCLevelLimitList();
        }
        QAsnOTNPathXCLevelLimit pathLimit = new QAsnOTNPathXCLevelLimit();
        QAsnOTNLevelPathList idlist = TEMoToQAsnObjConvertor.getQAsnPathList(pathID);
        if (idlist == null)
        {
            pathLimit.path = pathID;
        }
        else
        {
            pathLimit.path = 0;
            pathLimit.oPathIDList = idlist;
        }
        pathLimit.supportXCLevelList.addAll(levelList);
        result.pathXCLevelLimitList.add(pathLimit);
        // The port's level list becomes the union of its paths' levels, without duplicates and in
        // first-seen order. For example, paths with [a, b] and [b, c] give [a, b, c].
        for (int level : levelList)
        {
            if (!result.supportXCLevelList.contains(level))
            {
                result.supportXCLevelList.add(level);
            }
            
        }
        
    }
    
}
