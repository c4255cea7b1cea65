/*
 * Utility functions for generating device scripts: they look up network-element records through
 * the DAO layer, convert NE IDs between int and "extend-basic" string form, and work out where an
 * NE sits in the topology. The topology methods load submaps over a paged REST call into a
 * SubmapMap, either per call or from the shared allsubMap. They load topology nodes over an ASN.1
 * message exchange into NodeStruct lists. They then walk parent-submap chains to test reachability
 * from "S102" or "S13", to list an NE's ancestor submaps, or to check membership in a set of
 * subnets.
 */
package com.huawei.trans.scriptservice.util;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.huawei.bsp.remoteservice.exception.ServiceException;
import com.huawei.bsp.roa.util.restclient.Restful;
import com.huawei.bsp.roa.util.restclient.RestfulFactory;
import com.huawei.bsp.roa.util.restclient.RestfulParametes;
import com.huawei.bsp.roa.util.restclient.RestfulResponse;
import com.huawei.communicate.core.ConnectManager;
import com.huawei.communicate.core.MSGHead;
import com.huawei.communicate.core.info.ProcessInfo;
import com.huawei.communicate.multipkg.AbstractMultiPkgReceiver;
import com.huawei.communicate.proxy.MSGHeadBuilder;
import com.huawei.communicate.proxy.MsgProxy;
import com.huawei.core.util.database.UserCfgParamMgr;
import com.huawei.nglct.core.mdp.TEASN1CommMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.trans.basemoadapter.oneif.TEOneIDCache;
import com.huawei.trans.common.TransCommonActivator;
import com.huawei.trans.scriptservice.TEServiceCenter;
import com.huawei.trans.scriptservice.model.TEImapAppFile;
import com.huawei.uflight.platformadapter.EncapImapUtil;
import com.huawei.uflight.platformadapter.NodeStruct;
import com.huawei.uflight.platformadapter.SubmapStruct;
import com.huawei.uflight.platformadapter.asn.AsnMapIfLoadNodesAck;
import com.huawei.uflight.platformadapter.asn.AsnMapIfLoadNodesReq;
import com.huawei.uflight.platformadapter.asn.AsnNodeTab;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevGlobalPara;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevSysInfo;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevTypeInfo;
import com.huawei.vmf.adapter.fservice.devicemgr.model.TECommuNE;
import com.huawei.vmf.adapter.fservice.devicemgr.model.TEEthGne;
import com.huawei.vmf.adapter.fservice.devicemgr.service.IDeviceService;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.inventory.model.Port;
import com.huawei.vmf.adapter.fservice.inventory.model.RuModuleInfo;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.Board;
import com.huawei.vmf.adapter.fservice.netconf.para.model.NetConfPara;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

public class TEScriptMgrUtil
{
    /**
     * 日志操作类
     */
    private static final Logger logger = LoggerFactory.getLogger(TEScriptMgrUtil.class);

    /**
     * Shared DAO used only by doQueryCPsInfo, doQueryRuModuleInfo and doQueryPortsInfo; the other
     * lookup methods obtain their own default DAO on each call.
     */
    private static IDao dao = DaoFactory.getInstance()
            .getDefaultVmfDao(null);

    /**
     * Optional preloaded submap table read by getNETopoPosInfo and getNESubNetInfo; nothing in
     * this class assigns it, and while it is null each of those calls fetches every submap over
     * REST again.
     */
    public static SubmapMap allsubMap = null;

    /**
     * 动态脚本加载NM版本号
     *
     * @param file
     * @return
     */
    public static boolean writeNMVersion(TEImapAppFile file)
    {
        // The version string is written as a comment line at the head of the generated script
        // file; the literal "VER" is treated as "no version known".
        String version = TESysManagerBean.getInstance().getSysVersion();

        // Returns false only in the "VER" case, after still writing an "unknown" header line, so
        // callers can tell whether a real version was recorded.
        if ("VER".equals(version))
        {
            file.writeString("// U2000 NM version = unknown\n");
            return false;
        }
        else
        {
            file.writeString("// U2000 NM version = " + version + "\n");
            return true;
        }

    }

    public static String getUserCfgScriptEncoding()
    {
        String codeFormat = "UTF-8";

        // Maps the "encoding" user setting to a charset name: "2" gives ISO8859-1, "0" gives GBK,
        // and any other value or a missing (null) setting leaves the UTF-8 default.
        String codingConfig = UserCfgParamMgr.getInstance().GetTransValueByName("encoding",false);
        if (null != codingConfig)
        {
            switch (codingConfig)
            {
                case "2":
                {
                    codeFormat = "ISO8859-1";
                }
                    break;

                case "0":
                {
                    codeFormat = "GBK";
                }
                    break;

                default:
                {
                    codeFormat = "UTF-8";
                }
                    break;
            }
        }

        return codeFormat;
    }

    /**
     * Places cmdCode in the upper 16 bits and 2 in the lower ones, e.g. cmdCode 3 gives 3 * 65536
     * + 2 = 196610; with int arithmetic, cmdCode of 32768 or more wraps into negative values.
     */
    public static int calculateCmdCode(int cmdCode, int excursion)
    {
        return cmdCode * 0x10000 + 2;
    }

    public static String neID2Str(int neID)
    {
        String neStr = "";
        StringBuilder strBld = new StringBuilder(neStr);
        // Splits the ID into the high 16 bits (arithmetic shift) and the low 16 bits, e.g. 589829
        // (0x00090005) becomes "9-5"; a negative ID keeps its sign in the high part, so -1 becomes
        // "-1-65535".
        strBld.append(neID >> 16).append("-").append(neID & 0xFFFF);
        return strBld.toString();
    }

    /**
     * 将neStr转换为neID
     * 
     * @param neIDStr 网元字符串
     * @return 转换后的neID
     */
    public static int neStr2neID(String neIDStr)
    {
        // Inverse of neID2Str for non-negative IDs: "9-5" gives 9 * 65536 + 5 = 589829. Any string
        // that does not split into exactly two parts returns -1, including one with a leading
        // minus such as "-1-65535", which splits into three.
        String[] neIDs = neIDStr.split("-");
        if (neIDs.length != 2)
        {
            return -1;
        }

        // Non-numeric parts are not caught here, so Integer.parseInt throws NumberFormatException
        // to the caller.
        int extendID = Integer.parseInt(neIDs[0]);
        int basicID = Integer.parseInt(neIDs[1]);

        return (extendID * 0x10000) + basicID;
    }

    /**
     * @param neID neid
     * @return
     */
    public static DevSysInfo getNEMOByNEID(int neID)
    {
        // Returns the first DevSysInfo found for the NE, or null when the query is empty or throws
        // VMFException; both cases are only logged.
        DevSysInfo devSysInfo = null;

        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);

        try
        {
            Collection<DevSysInfo> devSysInfos = dao.queryByNeID(DevSysInfo.class,
                Arrays.asList(neID),
                true);

            if (CollectionUtils.isEmpty(devSysInfos))
            {
                logger.error("get DevSysInfo failed! neid is :" + neID);
                return devSysInfo;
            }

            // If several records match, only the first in the collection's iteration order is
            // used.
            devSysInfo = devSysInfos.iterator().next();

        }
        catch (VMFException e)
        {
            logger.error("get ne mo failed! Exception Occurs! neid is :" + neID
                + ";errorCode is:" + e.getErrorCode());
        }

        return devSysInfo;
    }

    /**
     * @param devID devPhyID
     * @return
     */
    public static DevSysInfo getNEMOByPhyDevID(int devID)
    {
        DevSysInfo devInfoResult = null;

        // The condition object carries only devPhyID, which is the single field named in the
        // query, so the lookup matches on the physical device ID alone.
        DevSysInfo devInfoCond = new DevSysInfo();
        devInfoCond.setDevPhyID(devID);

        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);

        try
        {
            Collection<DevSysInfo> devSysInfos = dao.queryByFields(DevSysInfo.class,
                new String[] { "devPhyID" },
                Arrays.asList(devInfoCond),
                false);

            if (CollectionUtils.isEmpty(devSysInfos))
            {
                logger.error("get DevSysInfo failed! neid is :" + devID);
                return devInfoResult;
            }

            devInfoResult = devSysInfos.iterator().next();

        }
        catch (VMFException e)
        {
            logger.error("get ne mo failed! Exception Occurs! devID is :" + devID
                + ";errorCode is:" + e.getErrorCode());
        }

        return devInfoResult;
    }

    /**
     * 通用接口，根据网元类型查询网元类型和版本信息
     *
     * @param devTypeID devTypeID
     * @return
     */
    public static DevTypeInfo getDevInfoByDevTypeID(int devTypeID)
    {
        DevTypeInfo devTypeInfo = null;

        try
        {
            // Delegates to the device service; a VMFException is logged without detail and null is
            // returned, so a null result does not tell "unknown type" apart from a service error.
            IDeviceService deviceService = (IDeviceService) TransCommonActivator.getService(IDeviceService.class);

            devTypeInfo = deviceService.getDevTypeAndVersion(devTypeID);
        }
        catch (VMFException e)
        {
            logger.error("get devType info error");
        }

        return devTypeInfo;
    }

    /**
     * @param devPhyID devPhyID
     * @return
     */
    public static TECommuNE getDevCommuInfoByDevId(int devPhyID)
    {
        TECommuNE commuNE = null;

        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);

        // queryByFields takes a list of condition objects, so a one-element list holding just the
        // devPhyID is built; as in the other lookups, null comes back on no match or on error.
        Collection<TECommuNE> teCommuNEIndexList = new ArrayList<TECommuNE>();
        TECommuNE teCommuNEIndex = new TECommuNE();
        teCommuNEIndex.setDevPhyID(devPhyID);
        teCommuNEIndexList.add(teCommuNEIndex);

        try
        {
            Collection<TECommuNE> teCommuNEs =
                dao.queryByFields(TECommuNE.class, new String[] { "devPhyID" }, teCommuNEIndexList,
                    true);

            if (CollectionUtils.isEmpty(teCommuNEs))
            {
                logger.error("Cannot find TECommuNE!devPhyID is:" + devPhyID);
                return commuNE;
            }

            commuNE = teCommuNEs.iterator().next();

        }
        catch (VMFException e)
        {
            logger.error("get ne commu param failed! Exception Occurs! devPhyID is :" + devPhyID
                + ";errorCode is:" + e.getErrorCode());
        }

        return commuNE;
    }

    /**
     * @param neID neid
     * @return
     */
    public static TECommuNE getDevCommuInfoByNEID(int neID)
    {
        // Same pattern as getDevCommuInfoByDevId, but the record is located by NE ID instead of by
        // physical device ID.
        TECommuNE commuNE = null;

        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);

        try
        {
            Collection<TECommuNE> teCommuNEs =
                dao.queryByNeID(TECommuNE.class, Arrays.asList(neID), true);

            if (CollectionUtils.isEmpty(teCommuNEs))
            {
                logger.error("Cannot find TECommuNE!NeId is:" + neID);
                return commuNE;
            }

            commuNE = teCommuNEs.iterator().next();

        }
        catch (VMFException e)
        {
            logger.error("get ne commu param failed! Exception Occurs! neid is :" + neID
                + ";errorCode is:" + e.getErrorCode());
        }

        return commuNE;
    }

    /**
     * @param neID neid
     * @return
     */
    public static TEEthGne getDevGNEInfoByNEID(int neID)
    {
        // Returns the first TEEthGne for the NE, or null when none exists or the query fails.
        TEEthGne ethGNE = null;

        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);

        try
        {
            Collection<TEEthGne> teEthGNEs =
                dao.queryByNeID(TEEthGne.class, Arrays.asList(neID), true);

            if (CollectionUtils.isEmpty(teEthGNEs))
            {
                logger.error("Cannot find TEEthGne!NeId is:" + neID);
                return ethGNE;
            }

            ethGNE = teEthGNEs.iterator().next();

        }
        catch (VMFException e)
        {
            logger.error("get ne GNE param failed! Exception Occurs! neid is :" + neID
                + ";errorCode is:" + e.getErrorCode());
        }

        return ethGNE;
    }

    /**
     * 获取Slot标签中板卡对应的CP公共信息
     * 
     * @param neID
     * @return
     */
    public static Collection<Board> doQueryCPsInfo(int neID)
    {
        // The result is never null: a failed query leaves an empty list, which the finally block
        // replaces with an empty ArrayList before filtering.
        Collection<Board> boardList = null;
        try
        {
            boardList = dao.queryByNeID(Board.class, Arrays.asList(neID), false);
        }
        catch (VMFException e)
        {
            String errInfo = "query Board mo info error.";
            logger.error(errInfo, e);
        }
        finally
        {
            if (null == boardList)
            {
                boardList = new ArrayList<Board>();
            }
        }
        // Filters in place through the iterator, removing every board that isLogicBoard rejects
        // from the collection the DAO returned.
        Iterator<Board> iter = boardList.iterator();
        while (iter.hasNext())
        {
            if (!isLogicBoard(iter.next()))
            {

                iter.remove();
            }
        }
        return boardList;
    }

    /**
     * A board counts as logical unless its operStatus is exactly 2; a null board or a null status
     * is kept.
     */
    private static boolean isLogicBoard(Board board)
    {
        boolean isLogic = true;
        // 运行状态为2的单板不视为逻辑板
        if ((null != board) && (null != board.getOperStatus())
            && (2 == board.getOperStatus().intValue()))
        {
            isLogic = false;
        }
        return isLogic;
    }

    /**
     * Like doQueryCPsInfo, it never returns null, but no status filtering is applied to these
     * records.
     */
    public static Collection<RuModuleInfo> doQueryRuModuleInfo(int neID)
    {
        Collection<RuModuleInfo> boardproList = null;
        try
        {
            boardproList = dao.queryByNeID(RuModuleInfo.class, Arrays.asList(neID), false);
        }
        catch (VMFException e)
        {
            String errInfo = "query BoardPro bdp info error.";
            logger.error(errInfo, e);
        }
        finally
        {
            if (null == boardproList)
            {
                boardproList = new ArrayList<RuModuleInfo>();
            }
        }
        return boardproList;
    }

    /**
     * Returns every Port record for the NE, or an empty list when the query fails or finds
     * nothing.
     */
    public static Collection<Port> doQueryPortsInfo(int neID)
    {

        Collection<Port> portList = null;

        try
        {
            portList = dao.queryByNeID(Port.class, Arrays.asList(neID), false);
        }
        catch (VMFException e)
        {
            String errInfo = "query Port mo info error.";
            logger.error(errInfo, e);
        }
        finally
        {
            if (null == portList)
            {
                portList = new ArrayList<Port>();
            }
        }
        return portList;
    }

    public static Interface doQueryInterfaceByPort(int neID, String position)
    {
        Interface interResult = null;

        // The NE ID is used as the devID condition together with the interface position, and only
        // the first matching Interface is returned; null on no match or on error.
        Interface interCond = new Interface();
        interCond.setDevID(neID);
        interCond.setIfPosition(position);
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);

        try
        {
            Collection<Interface> interfaceList =
                dao.queryByFields(Interface.class,
                    new String[] { "devID",
                        "ifPosition" },
                    Arrays.asList(interCond),
                    false);

            if (CollectionUtils.isEmpty(interfaceList))
            {
                logger.error("get Interface failed! neid is :" + neID);
                return interResult;
            }

            interResult = interfaceList.iterator().next();

        }
        catch (VMFException e)
        {
            logger.error("get interface mo failed! Exception Occurs! devID is :" + neID
                + ";position is:"
                + position + ";errorCode is:" + e.getErrorCode());
        }

        return interResult;
    }

    /**
     * 获取Slot标签中对应的boardType
     * 
     * @param neID
     * @return
     */
    public static Map<Integer, String> getBoardTypeBySlotID(int neID)
    {
        // Built from the boards kept by doQueryCPsInfo, so boards with operStatus 2 are absent;
        // when two boards share a slot ID, the later one in iteration order wins in the HashMap.
        Map<Integer, String> boardTypeMap = new HashMap<Integer, String>();
        Collection<Board> cps = doQueryCPsInfo(neID);
        for (Board board : cps)
        {
            boardTypeMap.put(board.getSlotID(), board.getName());
        }

        return boardTypeMap;
    }

    public static String getNETopoPosInfo(int neID)
    {
        StringBuilder neTopoStr = new StringBuilder("");
        List<String> lstSubmapID = new ArrayList<String>();
        // The submap table is loaded (or taken from allsubMap) before the oneID check, so the REST
        // fetch happens even when the method then returns the fixed position.
        SubmapMap subMap = new SubmapMap();
        if(allsubMap == null)
        {
            getBulkSubmapInfo(lstSubmapID, subMap);
        }
        else
        {
            subMap = allsubMap;
        }

        // When the NE has a positive entry in the oneID cache, the fixed position "100&100" is
        // returned without reading any topology node.
        int oneID = TEOneIDCache.getInstance().get(neID);
        if(oneID > 0)
        {
            return "100&100";
        }

        List<NodeStruct> listNode = new ArrayList<NodeStruct>();
        // A non-zero return from getNodesByDevID, or no node whose parent chain reaches "S102",
        // yields the empty string.
        if (0 == EncapImapUtil.getNodesByDevID(neID, listNode))
        {
            for (NodeStruct nodeStruct : listNode)
            {
                // Takes the first node of this device whose parent chain reaches "S102" and
                // formats it as "x&y", e.g. position (120, 45) gives "120&45".
                if (!isNodeInPhysicalView(nodeStruct.strParentSubmapID, subMap))
                {
                    continue;
                }
                neTopoStr.append(nodeStruct.nPosX).append("&").append(nodeStruct.nPosY);
                break;
            }
        }

        return neTopoStr.toString();
    }

    /**
     * @param neID neid
     * @param subNetList 子网id列表
     * @return
     */

    public static boolean neIsExistInSunNet(int neID, List<String> subNetList)
    {
        // lstSubmapID stays empty because getBulkSubmapInfo only fills the map, so getBulkAllInfo
        // sends its single request with an empty object ID and record count 1.
        List<String> lstSubmapID = new ArrayList<String>();
        SubmapMap subMap = new SubmapMap();
        getBulkSubmapInfo(lstSubmapID, subMap);

        List<NodeStruct> nodesList = getBulkAllInfo(lstSubmapID);

        // The NE's oneID and that object's name are used to find a topology node labelled with the
        // same name.
        int OneID = TEServiceCenter.getTEMOService().getOneID(neID);
        String oneName = TEServiceCenter.getTEMOService().getOneName(OneID);
        String pID = "";
        boolean flag = false;
        // subNets expands subNetList with every descendant submap, so the label match below
        // accepts a node placed anywhere under the requested subnets.
        List<String> subNets = getLastPID(subMap,subNetList);

        // For an NE with a positive oneID, records in pID the parent submap of the first node
        // whose label equals the oneID name and whose parent is in the expanded subnet set; flag
        // marks that a match was found.
        if(OneID > 0)
        {
            for (NodeStruct nodeStruct : nodesList)
            {
                String name = nodeStruct.strLabel;
                String parentID = nodeStruct.strParentSubmapID;
                if(name.equals(oneName))
                {
                    for(String s : subNets)
                    {
                       if(s.equals(parentID))
                       {
                           pID = s;
                           flag = true;
                           break;
                       }
                    }
                    if(flag)
                    {
                        break;
                    }
                }
            }
        }

        List<NodeStruct> listNode = new ArrayList<NodeStruct>();
        if (0 == EncapImapUtil.getNodesByDevID(neID, listNode))
        {
            for (NodeStruct nodeStruct : listNode)
            {
                // If a match was found, a device node under "S13" is moved to the matched submap
                // by overwriting its strParentSubmapID on the NodeStruct itself, so the checks
                // below treat it as placed there.
                if( flag && "S13".equals(nodeStruct.strParentSubmapID))
                {
                    nodeStruct.strParentSubmapID = pID;
                }
                // Nodes whose chain does not reach "S102", or that pass through "S13", are
                // ignored.
                if (!isNodeInPhysicalView(nodeStruct.strParentSubmapID, subMap)
                    || isNodeInHideView(nodeStruct.strParentSubmapID, subMap))
                {
                    continue;
                }

                List<String> submapIdList = new ArrayList<String>();
                // Builds the node's ancestor chain, nearest first; an empty chain (a node placed
                // directly under "S102") makes the whole method return false immediately, even if
                // later nodes could match.
                getSubmapRelationList(nodeStruct.strParentSubmapID, subMap, submapIdList);
                if (submapIdList.isEmpty())
                {
                    return false;
                }
                else
                {
                    // Matching is against the original subNetList, not the expanded list; a
                    // visible node without a match lets the loop continue with the next node.
                    for (String subNet : subNetList)
                    {
                        if (submapIdList.contains(subNet))
                        {
                            return true;
                        }
                    }
                }
            }
        }

        return false;
    }
    /**
     * Same logic as the two-argument overload, but the caller supplies the submap table, the full
     * node list and the expanded subnet list (as getLastPID builds it), so checking many NEs does
     * not refetch topology each time.
     */
    public static boolean neIsExistInSunNet(int neID, List<String> subNetList,SubmapMap subMap,List<NodeStruct> nodesList, List<String> subNets)
    {


        int OneID = TEServiceCenter.getTEMOService().getOneID(neID);
        String oneName = TEServiceCenter.getTEMOService().getOneName(OneID);
        String pID = "";
        boolean flag = false;

        if(OneID > 0)
        {
            for (NodeStruct nodeStruct : nodesList)
            {
                String name = nodeStruct.strLabel;
                String parentID = nodeStruct.strParentSubmapID;
                if(name.equals(oneName))
                {
                    for(String s : subNets)
                    {
                        if(s.equals(parentID))
                        {
                            pID = s;
                            flag = true;
                            break;
                        }
                    }
                    if(flag)
                    {
                        break;
                    }
                }
            }
        }

        List<NodeStruct> listNode = new ArrayList<NodeStruct>();
        if (0 == EncapImapUtil.getNodesByDevID(neID, listNode))
        {
            for (NodeStruct nodeStruct : listNode)
            {
                if( flag && "S13".equals(nodeStruct.strParentSubmapID))
                {
                    nodeStruct.strParentSubmapID = pID;
                }
                if (!isNodeInPhysicalView(nodeStruct.strParentSubmapID, subMap)
                        || isNodeInHideView(nodeStruct.strParentSubmapID, subMap))
                {
                    continue;
                }

                List<String> submapIdList = new ArrayList<String>();
                getSubmapRelationList(nodeStruct.strParentSubmapID, subMap, submapIdList);
                if (submapIdList.isEmpty())
                {
                    return false;
                }
                else
                {
                    for (String subNet : subNetList)
                    {
                        if (submapIdList.contains(subNet))
                        {
                            return true;
                        }
                    }
                }
            }
        }

        return false;
    }

    /**
     * Returns subNetList plus all descendant submaps. Each pass adds every submap whose parent is
     * already in the list, except children of "S102", and recurses until a pass adds nothing. E.g.
     * from [S5] with S7 under S5 and S9 under S7: [S5, S7], then [S5, S7, S9], then no change.
     */
    public static List<String> getLastPID(SubmapMap subMap, List<String> subNetList)
    {
        int num = 0;
        List<String> target = new ArrayList<String>();
        // Copies the input so the caller's list is not changed while the recursion extends the
        // copy.
        for(String subNet : subNetList)
        {
            target.add(subNet);
        }
        Map<String,SubmapStruct> map = subMap.getSubmapMap();
        Set<String> keys = map.keySet();
        for (String subNet : subNetList)
        {

           for(String key : keys)
           {
               SubmapStruct value = map.get(key);
               String valueID = value.strParentSubmapID;
               // A submap is never added as a descendant of itself, and entries already collected
               // are skipped, so num counts only new additions.
               if(key.equals(subNet))
               {
                   continue;
               }
               else if(subNet.equals(valueID) && !"S102".equals(valueID))
               {
                   if(target.contains(key))
                   {
                       continue;
                   }
                   target.add(key);
                   num++;
               }

           }
        }

        // Stopping when a pass adds nothing ends the recursion; each further call rescans the
        // whole map for the enlarged list.
        if(num == 0 )
        {
            return target;
        }
        else
          return getLastPID(subMap,target);
    }


    /**
     * @param neID
     * @param isExportAllNode isExportAllNode
     * @return
     */
    public static String getNESubNetInfo(int neID, boolean isExportAllNode)
    {
        // Stays null, and so the method returns null, when the NE has a positive oneID, when no
        // node qualifies, or when the first qualifying node has an empty ancestor chain.
        StringBuilder neTopoStr = null;
        List<String> lstSubmapID = new ArrayList<String>();
        SubmapMap subMap = new SubmapMap();
        if(allsubMap == null)
        {
            getBulkSubmapInfo(lstSubmapID, subMap);
        }
        else
        {
            subMap = allsubMap;
        }

        // An NE with a positive oneID cache entry returns null after the submap table has already
        // been obtained.
        int oneID = TEOneIDCache.getInstance().get(neID);
        if(oneID > 0)
        {
            return null;
        }

        List<NodeStruct> listNode = new ArrayList<NodeStruct>();
        if (0 == EncapImapUtil.getNodesByDevID(neID, listNode))
        {
            for (NodeStruct nodeStruct : listNode)
            {
                if (!isNodeInPhysicalView(nodeStruct.strParentSubmapID, subMap)
                    || isNodeInHideView(nodeStruct.strParentSubmapID, subMap))
                {
                    continue;
                }

                List<String> submapIdList = new ArrayList<String>();
                getSubmapRelationList(nodeStruct.strParentSubmapID, subMap, submapIdList);
                // Reversing turns the chain from nearest-first into root-first, e.g. [S9, S7]
                // becomes [S7, S9].
                Collections.reverse(submapIdList);

                if (submapIdList.isEmpty())
                {
                    return null;
                }
                else
                {
                    // Each submap becomes "label,x,y" between slashes, e.g. "/A,10,20/B,30,40/"
                    // for a two-level chain.
                    neTopoStr = new StringBuilder("/");
                    for (String submapID : submapIdList)
                    {
                        SubmapStruct tempMapStruct = subMap.get(submapID);
                        neTopoStr.append(tempMapStruct.strLabel)
                            .append(",")
                            .append(tempMapStruct.nPosX)
                            .append(",")
                            .append(tempMapStruct.nPosY)
                            .append("/");
                    }

                    // With isExportAllNode set, every later qualifying node starts a fresh
                    // StringBuilder, so the path of the last qualifying node is returned;
                    // otherwise the first one is.
                    if (!isExportAllNode)
                    {
                        break;
                    }
                }
            }
        }

        return neTopoStr != null ? neTopoStr.toString() : null;
    }

    /**
     * @param mapIDStr mapIDStr
     * @param subMap subMap
     * @param submapRelationList submapRelationList
     */
    private static void getSubmapRelationList(String mapIDStr,
        SubmapMap subMap, List<String> submapRelationList)
    {
        // Recursion stops at "S102" without adding it, and a null ID or null list does nothing.
        if (null == submapRelationList || null == mapIDStr
            || "S102".equals(mapIDStr))
        {
            return;
        }
        // The ID is added before its table entry is checked, so an ID missing from the table still
        // ends up as the last element of the chain.
        submapRelationList.add(mapIDStr);

        if (!"S102".equals(mapIDStr))
        {
            SubmapStruct mapStruct = subMap.get(mapIDStr);
            // Climbs to the parent unless the parent is "S13"; e.g. S9 -> S7 -> S102 produces [S9,
            // S7], while S9 under S13 produces just [S9].
            if (null != mapStruct && !"S13".equals(mapStruct.strParentSubmapID))
            {
                getSubmapRelationList(mapStruct.strParentSubmapID,
                    subMap,
                    submapRelationList);
            }
        }
    }

    /**
     * @param submapID submapID
     * @param subMap subMap
     * @return
     */
    private static boolean isNodeInPhysicalView(String submapID,
        SubmapMap subMap)
    {
        // Walks up the parent links and returns true once "S102" is reached.
        if ("S102".equals(submapID))
        {
            return true;
        }

        // An ID missing from the table, or a submap that lists itself as parent, ends the walk
        // with false.
        SubmapStruct mapStruct = subMap.get(submapID);
        if (null != mapStruct
            && !submapID.equals(mapStruct.strParentSubmapID))
        {
            return isNodeInPhysicalView(mapStruct.strParentSubmapID, subMap);
        }

        return false;
    }

    /**
     * @param submapID submapID
     * @param subMap subMap
     * @return
     */
    private static boolean isNodeInHideView(String submapID, SubmapMap subMap)
    {
        // Same parent walk as isNodeInPhysicalView, but the target is "S13"; it is used to exclude
        // nodes whose chain passes through it.
        if ("S13".equals(submapID))
        {
            return true;
        }

        SubmapStruct mapStruct = subMap.get(submapID);
        if (null != mapStruct
            && !submapID.equals(mapStruct.strParentSubmapID))
        {
            return isNodeInHideView(mapStruct.strParentSubmapID, subMap);
        }
        return false;
    }

    public static NetConfPara getNefConfParaBYNEID(int neID)
    {
        NetConfPara netConfPara = null;

        // NetConfPara is read through the extended "ucommonDB" DAO instead of the default one; if
        // that DAO is unavailable, null is returned without querying.
        IDao dao = DaoFactory.getInstance().getExtendDao("ucommonDB", null,null);

        if(dao == null)
        {
            logger.error("ucommonDB is null!");
            return null;
        }
        try
        {
            Collection<NetConfPara> netConfParaEs =
                    dao.queryByNeID(NetConfPara.class, Arrays.asList(neID), true);

            if (CollectionUtils.isEmpty(netConfParaEs))
            {
                logger.error("Cannot find netConfPara!NeId is:" + neID);
                return netConfPara;
            }

            netConfPara = netConfParaEs.iterator().next();

        }
        catch (VMFException e)
        {
            logger.error("get ne netConfPara failed! Exception Occurs! neid is :" + neID
                    + ";errorCode is:" + e.getErrorCode());
        }

        return netConfPara;
    }

    /**
     * 通过拓扑REST接口分页获取所有子图信息
     * 
     * @return 0
     */
    public static int getBulkSubmapInfo(List<String> lstSubmapID, SubmapMap submapMap)
    {
        // Pages through the tsnodes REST endpoint over https and puts every submap into submapMap.
        // It returns 0 in every case, so the result does not signal failure; lstSubmapID is not
        // written.
        String url = "/rest/topology/v3/tsnodes";
        RestfulParametes param = new RestfulParametes();
        param.putHttpContextHeader("Content-Type", "application/json;charset=UTF-8");
        JSONObject jsonObject = new JSONObject();
        // An empty marker requests the first page; each response's marker is written back into the
        // same request body so that the next POST continues from there.
        jsonObject.put("marker", "");
        param.setRawData(jsonObject.toString());
        Restful rest = RestfulFactory.getRestInstance("https");
        try
        {
            boolean hasNext = true;

            // A non-200 status ends the loop but keeps the pages already loaded; a body that does
            // not parse to an object returns at once.
            while (hasNext)
            {
                RestfulResponse response = rest.post(url, param);
                if (200 != response.getStatus())
                {
                    logger.error("getBulkSubmapInfo failed and http status is {}",
                        response.getStatus());
                    hasNext = false;
                    continue;
                }

                JSONObject resultJsonObj = JSON.parseObject(response.getResponseContent());
                if (null == resultJsonObj)
                {
                    logger.error("ResponseContent is null");
                    return 0;
                }

                // 判断是否继续获取数据
                hasNext = resultJsonObj.getBoolean("hasNext") == null ? false
                    : resultJsonObj.getBoolean("hasNext");

                // The marker is updated before the page is parsed, and a missing "hasNext" is read
                // as false, which ends paging after this page.
                jsonObject.put("marker", resultJsonObj.getString("marker"));
                param.setRawData(jsonObject.toString());

                if (hasNext)
                {
                    logger.info("getBulkSubmapInfo need get next...");
                }

                // 解析返回json
                JSONArray dataList = resultJsonObj.getJSONArray("dataList");
                // A page without "dataList" contributes nothing, but paging continues if hasNext
                // is true.
                if (dataList != null)
                {
                    for (int i = 0; i < dataList.size(); i++)
                    {
                        SubmapStruct submapStruct = new SubmapStruct();
                        JSONObject submapTab = dataList.getJSONObject(i);
                        // Parent and object IDs get an "S" prefix so that they use the same form
                        // as keys such as "S102" and "S13" tested by the chain walks.
                        submapStruct.strParentSubmapID = "S" + submapTab.getString("parentId");
                        submapStruct.strSubmapID = "S" + submapTab.getString("objId");
                        submapStruct.strProductFDN = submapTab.getString("nativeId");
                        submapStruct.strLabel = submapTab.getString("label");
                        submapStruct.strSymbolType = submapTab.getString("iconFile");
                        submapStruct.strBackground = submapTab.getString("backgroundFile");
                        submapStruct.strComment = submapTab.getString("remark");
                        submapStruct.nPosX = submapTab.getIntValue("posX");
                        submapStruct.nPosY = submapTab.getIntValue("posY");
                        submapStruct.iViewID = submapTab.getIntValue("topoId");
                        submapStruct.usSubmapType = submapTab.getInteger("typeId").shortValue();
                        submapStruct.usFixFlag = 0;
                        submapMap.put(submapStruct.strSubmapID, submapStruct);
                    }
                }
            }
        }
        catch (ServiceException e)
        {
            logger.error("getBulkSubmapInfo from imap error: ", e);
            return 0;
        }
        // Also reached after a non-200 status, so callers always receive 0 and cannot see partial
        // or failed loads.
        return 0;
    }

    /**
     * 批量查询接口,通过标记,每次查询拓扑对象信息
     * 
     * @param lstSubmapID 标记列表
     * @return
     */
    public static List<NodeStruct> getBulkAllInfo(List<String> lstSubmapID)
    {
        // A null list is treated as empty, which leads to a single request with an empty object
        // ID.
        if (null == lstSubmapID)
        {
            lstSubmapID = new ArrayList<String>();
        }

        List<NodeStruct> nodesList = new ArrayList<NodeStruct>();

        // 填充B端请求消息
        AsnMapIfLoadNodesReq req = new AsnMapIfLoadNodesReq();
        req.iUserID = BigInteger.valueOf(0);

        // 填充B端响应消息
        AsnMapIfLoadNodesAck rsp = new AsnMapIfLoadNodesAck();

        int result = 0;
        int iCount = lstSubmapID.size();
        // The loop runs iCount + 1 times. Indexes 0..iCount-1 each request up to 10 records for
        // that submap ID. The extra final pass either returns the collected nodes (non-empty list)
        // or, for an empty list, sends the single empty-ID request with a count of 1.
        for (int i = 0; i <= iCount; i++)
        {
            if (iCount != 0 && i != iCount)
            {
                req.iRecNum.value = 10;
                req.strObjID = lstSubmapID.get(i).getBytes();
            }
            else if (0 == iCount || i == iCount)
            {
                if (iCount != 0 && i == iCount)
                {
                    return nodesList;
                }
                // Reached only when the list is empty; the request is sent once and the loop then
                // ends normally.
                req.iRecNum.value = 1;
                req.strObjID = "".getBytes();
            }

            // The same request and response objects are reused across iterations, so the response
            // node set is cleared each time.
            rsp.oNodeSet.clear();

            MSGHead msgHead = MSGHeadBuilder.buildMSGHead(3,
                new ProcessInfo('3', '\0'),
                (byte) 1, '\0');

            Vector<AsnMapIfLoadNodesAck> topoNodeData = new Vector<AsnMapIfLoadNodesAck>();
            try
            {
                // A new receiver per request collects the response frames; its topoNodeData vector
                // is read after sendCommand returns.
                TopoNodeMultiPkgV8Receiver receiver = new TopoNodeMultiPkgV8Receiver();
                TEASN1CommMgr.sendCommand(
                    MsgProxy.getProxyService(ConnectManager.getDefaultProcessInfo()),
                    msgHead,
                    req,
                    receiver);
                topoNodeData = receiver.topoNodeData;
            }
            catch (Exception e)
            {

                // 异常时跳过该标记
                logger.error(new StringBuilder().append("getBulkAllInfo failure, error. ")
                    .append("req.strObjID = ")
                    .append(Arrays.toString(req.strObjID))
                    .toString());
                // A failed exchange is logged with the object ID bytes and that ID is skipped;
                // nodes from other IDs are still returned.
                continue;
            }

            // Every frame's node set is converted, so one ID's result may span several frames.
            for (AsnMapIfLoadNodesAck onePkgRsp : topoNodeData)
            {
                int iTotalNum = onePkgRsp.oNodeSet.size();
                for (int j = 0; j < iTotalNum; j++)
                {
                    NodeStruct nodeStruct = new NodeStruct();
                    AsnNodeTab nodeTab = (AsnNodeTab) onePkgRsp.oNodeSet.get(j);
                    nodeStruct.strParentSubmapID = new String(nodeTab.strParentSubmapID);
                    nodeStruct.strNodeID = new String(nodeTab.strNodeID);
                    nodeStruct.strNodeType = new String(nodeTab.strNodeType);
                    nodeStruct.strSymbolType = new String(nodeTab.strSymbolType);
                    nodeStruct.strLabel = new String(nodeTab.strLabel);
                    nodeStruct.strDevIPAddr = new String(nodeTab.strDevIP);
                    nodeStruct.strComment = new String(nodeTab.strComment);
                    nodeStruct.strAlias = new String(nodeTab.strNodeAlias);
                    nodeStruct.nPosX = nodeTab.iPosX.intValue();
                    nodeStruct.nPosY = nodeTab.iPosY.intValue();
                    // iViewID is filled from the node's device ID field, not from a view ID field.
                    nodeStruct.iViewID = nodeTab.iDevID.intValue();
                    nodesList.add(nodeStruct);
                }
            }
        }

        return nodesList;
    }

    /**
     * Collects response frames for one getBulkAllInfo request and reports when the frame count
     * reaches the total stated by the peer.
     */
    static class TopoNodeMultiPkgV8Receiver extends AbstractMultiPkgReceiver
    {
        /**
         * Counts frames received so far; it is updated under lock and compared with each frame's
         * iTotalNum.
         */
        Integer frameCount = 0;

        private final Logger logger = LoggerFactory.getLogger(TopoNodeMultiPkgV8Receiver.class);

        /**
         * Filled in arrival order and read by getBulkAllInfo once sendCommand returns.
         */
        public Vector<AsnMapIfLoadNodesAck> topoNodeData = new Vector<AsnMapIfLoadNodesAck>();

        private Object lock = new Object();

        /**
         * Reads the current response through the inherited commHandle and stores it. It returns
         * true once frameCount equals that frame's iTotalNum, e.g. with iTotalNum 3 the results
         * are false, false, true.
         */
        protected boolean checkDataIntegrity()
        {

            AsnMapIfLoadNodesAck rsp = new AsnMapIfLoadNodesAck();
            int result = commHandle.getCurrRsp(rsp);
            if (result != 0)
            {
                logger.error("Query topo nodes data Error!!");
                // A read error returns true so that no further frames are awaited; the failed
                // frame is not stored.
                return true;
            }
            topoNodeData.add(rsp);

            // The increment and the comparison are done together under lock so that two frames
            // cannot both see the same count.
            synchronized (lock)
            {
                frameCount = frameCount.intValue() + 1;
                if (frameCount.intValue() != rsp.iTotalNum.intValue())
                {
                    return false;
                }
                else
                {
                    return true;
                }
            }
        }

        /**
         * Left empty; frames are collected in checkDataIntegrity instead.
         */
        protected void messageReceived()
        {
        }

    }

    /**
     * 根据NEID查询设备的全局参数对象
     * 
     * @param neid 网元ID
     * @return null 如果查询不出视图 ， 如果查询出多个视图 ， 返回第一个
     */
    public static DevGlobalPara doGetDevGlobalParaByNeid(int neid)
    {
        // Queries DevGlobalPara by NE ID with the default DAO; an exception is logged and treated
        // like an empty result.
        Collection<DevGlobalPara> mos = null;
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        List<Integer> neIDs = new ArrayList<Integer>();
        neIDs.add(neid);
        try
        {
            mos = dao.queryByNeID(DevGlobalPara.class, neIDs, false);
        }
        catch (VMFException e)
        {
            String errInfo = "query DevGlobalPara mo info error.";
            logger.error(errInfo, e);
        }
        // Null when nothing is found or the query failed; otherwise the first record in iteration
        // order.
        if ((mos == null) || mos.isEmpty())
        {
            return null;
        }

        return (DevGlobalPara) mos.iterator().next();

    }
}
