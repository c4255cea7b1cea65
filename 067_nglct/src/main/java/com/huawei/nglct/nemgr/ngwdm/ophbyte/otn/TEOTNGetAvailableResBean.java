/*
 * Builds, for one slot of a network element, the list of ports that can take OTN settings, with
 * each port's fbtype, grade and path lists, as rows in an output Datainterface.
 * performBussinessProcess collects the port attributes named in the request's "attrNames" and
 * narrows them to OTN ports with one or two filters, chosen by board capabilities. It then groups
 * the attributes per port with getPortFBMap and passes them to constuctOutput. constuctOutput
 * trims each port's "grade[paths];..." string, first by the board/port/work-mode table in
 * TEOtnAvailablePonderUtil and then, when the board supports it, by the port's current flex-rate
 * mode. Instance fields carry the capability flags, port caches and work modes between these
 * steps, so performBussinessProcess must run first.
 */
package com.huawei.nglct.nemgr.ngwdm.ophbyte.otn;

import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TEPort;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nelist.model.datamgr.TEPortModelConfigurationDataMgr;
import com.huawei.nglct.nemgr.necommon.workmode.QueryWDMMode;
import com.huawei.nglct.nemgr.servicemgr.TEServiceCenter;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.device.port.TEPortUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.trans.basemoadapter.mo.TETransPort;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgAttribute;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgDataMgr;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgModel;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgPortAttribute;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import org.apache.commons.collections.map.MultiKeyMap;

/*
 * 功能描述：获取通道板端口的可设置otn端口属性
 */
public class TEOTNGetAvailableResBean extends TENEExplorerBean
{
    /**
     * Set only when the system is in V8 status; when true, constuctOutput narrows each port's
     * paths by its flex-rate mode through filterPath.
     */
    boolean isSupportRateModePath = false;
    /**
     * Set only in V8 status; when true, filterNotOtnPort drops ports whose type the MO service
     * reports as non-OTN.
     */
    boolean isSupportEthOtnSwitch = false;
    
    //板类型
    int boardType;

    /**
     * Holds ports that filterNotOtnPort found to be non-OTN, keyed by port number; ports found to
     * be OTN are never stored here.
     */
    private Map<Integer, TETransPort> v8PortsCache = new HashMap<>();
    
    /**
     * Holds the logical ports found by uspFilterNotOtnPort, keyed by port number, whatever their
     * domain type.
     */
    private Map<Integer, TEPort> uspPortsCache = new HashMap<>();

    /**
     * Maps port number to work mode. constuctOutput fills it only for boards listed in
     * TEOtnAvailablePonderUtil.boardWithPortMap, and dealPonderBoardPath reads it as part of its
     * lookup key.
     */
    private Map<Integer, Integer> portModeMap = new HashMap<Integer, Integer>();

    /**
     * 功能描述：overide performBussinessProcess
     * 
     * @param neid
     * @param subFunc
     * @param inputData
     * @param memeryData
     * @param user
     * @param ipAddress
     * @return
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
        Datainterface memeryData, String user, String ipAddress)
    {
        // Kept on the bean because the helpers read this.neid and inputData instead of taking them
        // as arguments.
        this.neid = neid;
        this.subfunc = subFunc;
        this.inputData = inputData;
        
        // The slot id comes from the first request row, and a non-numeric value throws here before
        // any output is built.
        int slotid = Integer.parseInt(inputData.getBussinessParams().getRowParams(0).getParam("slotid").getValue());
        boardType = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotid);
        
        // Both capability flags are looked up by board type only in V8 status; otherwise they keep
        // the values they already hold.
        if(TESysManagerBean.getInstance().isV8Status())
        {
            isSupportRateModePath = TESpecialAttrMgr.getInstance().isCPSupportByType(boardType, 
                "TE_FUNC_CFG_WDM_UNIT", "PORTFLEXRATE_ATTR_SURPPORT_PATH");
            isSupportEthOtnSwitch = TESpecialAttrMgr.getInstance().isCPSupportByType(boardType, 
                "TE_FUNC_CFG_WDM_OPPG", "OTN_ATTR_SUPPORT_PORT_REMOVABLE_FOR_ETH_OR_OTN_SWITCH");
        }
        
        //端口属性列表
        Set<TEGenCfgPortAttribute> portAttrList = getPortAttrList(neid, slotid, boardType);
        
        //过滤ethernet端口
        if (isSupportEthOtnSwitch)
        {
            // Runs before the domain filter, so that filter only sees ports the MO service
            // reported as OTN.
            portAttrList = filterNotOtnPort(neid, slotid, portAttrList);
        }

        //逻辑端口 端口域动态时按端口域过滤
        boolean isPortDomainDynamic = TESpecialAttrMgr.getInstance()
            .isCPSupport(neid, slotid, "TECMDCODE_GET_CPOBJINFO", "CPATTR_PORT_DOAMIN_DYNAMIC");
        boolean isSDKPortShowOnWDM = TESpecialAttrMgr.getInstance()
        		.isCPSupport(neid, slotid, "TECMDCODE_GET_CPOBJINFO",
        				"ATTR_SDHPORT_SHOW_WDM");
        List<TEPort> vLogicPortInfoList = new ArrayList<>();
        // The logical-port domain filter runs only when port domains are dynamic and
        // ATTR_SDHPORT_SHOW_WDM is not supported; otherwise every port left by the earlier steps
        // is kept.
        if(isPortDomainDynamic && !isSDKPortShowOnWDM)
        {
        	vLogicPortInfoList = TEPortModelConfigurationDataMgr.getInstance()
                .geLogicPortInfoList(neid, slotid, boardType);

            portAttrList = uspFilterNotOtnPort(portAttrList, vLogicPortInfoList);
        }
        
        //初始化输出数据
        outputData = new Datainterface();
        outputData.setBussinessParams(new BussinessParams());
        
        // Error code 0 is set up front, and nothing later in this method changes it.
        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(this.neid, 0));
                
        //返回客户端数据组装
        Map<Integer, TEOtnAvailableResObject> portfbMap = getPortFBMap(portAttrList);
       
        // constuctOutput fills outputData in place, so its return value is not needed here.
        constuctOutput(slotid, boardType, portfbMap, outputData);
        
        return this.outputData;
    }
    
    /**
     * Writes one row per port with "port", "portname", "fbtype", "grade" and "gradepath", in
     * ascending port order because portfbMap is a TreeMap. Each path string goes through
     * dealPonderBoardPath and then, if the rate-mode flag is set, through filterPath. The ODUTs
     * flag may then be added to the first row.
     */
    private Datainterface constuctOutput(int slotid, int boardType, Map<Integer, TEOtnAvailableResObject> portfbMap,
        Datainterface outputData)
    {
        Set<Map.Entry<Integer, TEOtnAvailableResObject>> entryset = portfbMap.entrySet();
        Iterator<Map.Entry<Integer, TEOtnAvailableResObject>> iterator = entryset.iterator();
        Map.Entry<Integer, TEOtnAvailableResObject> entry = null;
        RowParams rParams = null;
        Param param = null;
        TEOtnAvailableResObject available = null;
        
        //需过滤路径的板卡先查询端口工作模式
        if (TEOtnAvailablePonderUtil.boardWithPortMap.containsKey(boardType))
        {
            // Work modes are queried at most once per call, and only for boards whose paths
            // dealPonderBoardPath can change.
            portModeMap = QueryWDMMode.queryPortMode(this.neid, slotid);
        }
        
        int portId = 0;
        while (iterator.hasNext())
        {
            entry = iterator.next();
            available = entry.getValue();
            rParams = new RowParams();
            portId = available.getPort();
            
            // 端口
            param = new Param("port", String.valueOf(portId));
            rParams.addParam(param);
            
            //端口名
            param = new Param("portname", TEConfigurationDataMgr.getInstance().getPortName(neid, slotid, boardType,
                available.getPort()));
            rParams.addParam(param);
            
            // 可用的fbtype（以“,”分隔） 
            String[] fbtypes = available.getAvailableGradeStr();
            // Element 0 of the pair goes out as fbtype and element 1 as grade; the grade string is
            // also what dealPonderBoardPath splits on commas.
            param = new Param("fbtype", fbtypes[0]);
            rParams.addParam(param);
            
            String gradeStr = fbtypes[1];
            param = new Param("grade", gradeStr);
            rParams.addParam(param);
            
            // 端口对应的电信息可用的path（以“,”分割） 
            String availableGradePathStr = available.getAvailableGradePathStr();
            
            //按板类型、端口和工作模式过滤路径
            availableGradePathStr = dealPonderBoardPath(gradeStr, boardType, portId, slotid, availableGradePathStr);
            
            if(isSupportRateModePath)
            {
                String sourceStr = availableGradePathStr;
                //根据端口的当前速率模式过滤出数据路径
                int subrackid = TEBoardUtil.getRelativeShelfID(slotid);
                // This is the same port lookup shape filterNotOtnPort uses, built from the
                // relative shelf and slot of slotid.
                TETransPort port = new TETransPort(this.neid, subrackid, TEBoardUtil.getSlotIDFromSlot(slotid), 255, available.getPort());
                Result<TETransPort> portres = TEServiceCenter.getTEMOService().getPortByNO(port);
                // Rate mode 1 is the default when the port or its "cPortFlexrate" attribute can't
                // be read; under mode 1, filterPath keeps path 1 even for fbtype 6.
                int portflexrate = 1;
                if(portres.isSucess() && portres.getResultObj() != null)
                {
                    // The attribute is read from the port object returned in portres.
                    Result<String> res = portres.getResultObj().getDynamicAttr("cPortFlexrate");
                    if(res.isSucess() && res.getResultObj() != null)
                    {
                        portflexrate= Integer.parseInt(res.getResultObj());
                    }
                }
                
                String availablePathStr = filterPath(portflexrate, sourceStr);
                availableGradePathStr = availablePathStr;
            }
            
            param = new Param("gradepath", availableGradePathStr);
            rParams.addParam(param);
            
            //最终添加到output
            outputData.getBussinessParams().addRowParams(rParams);
        }
        
        // 支持ODUTs Mode的板卡，返回一个用于标识是否支持ODUTs功能的标志
        TEGenCfgModel genCfgModel = TEGenCfgDataMgr.getInstance().getGenCfgMode(boardType);
        
        boolean notNeedCalaODU0PathNum = TEGenCfgDataMgr.getInstance().isSupportAttr(this.neid,slotid,
                        "W32BRD_ATTR_OUD0PATHNUM_NOTNEED_CALC");
        // The ODUTs flag is set only when all of these hold: the board model defines
        // W32PORT_ATTR_OTN_ODUTSMODE, at least one row exists, and the board lacks
        // W32BRD_ATTR_OUD0PATHNUM_NOTNEED_CALC. It goes on the first row only.
        if (null != genCfgModel
            && null != genCfgModel.getAttrFromId("W32PORT_ATTR_OTN_ODUTSMODE")
            && outputData.getBussinessParams().getRowParamsCount() > 0
            && !notNeedCalaODU0PathNum)
        {
            RowParams temp = outputData.getBussinessParams().getRowParams(0);
            Param param1 = new Param("isSupportODUTsModeFlag", "true");
            temp.addParam(param1);
        }
        return outputData;
    }

	/**
	 * 功能描述：
	 * 按板类型、端口、速率等级和端口工作模式删减对外展示的可用路径
	 *
	 * @param availableGradePathStr 返回路径
	 * @return
	 */
	private String dealPonderBoardPath(String gradeStr, int boardType, int portId, int slotid,
        String availableGradePathStr)
    {
        // 根据板类型选择面板板/插卡
	    MultiKeyMap filterMap = TEOtnAvailablePonderUtil.ponderBoardWithLevelMap;
        Map<Integer, ArrayList<Integer>> boardWithPortMap = TEOtnAvailablePonderUtil.boardWithPortMap;
        
        // Only ports listed for this board in boardWithPortMap are changed. Grades are tried in
        // order, and the first one with an entry for (boardType, portId, grade, portMode) has its
        // paths replaced; later grades are not looked at.
        if (boardWithPortMap.get(boardType) != null && boardWithPortMap.get(boardType).contains(portId))
        {
            // portMode is null when the port has no queried mode, and that null then becomes part
            // of the lookup key.
            Integer portMode = portModeMap.get(portId);

            String[] grades = gradeStr.split(",");
            // 根据速率等级和模式查找过滤的路径
            for (String grade : grades)
            {
                int[] paths = (int[]) filterMap.get(boardType, portId, grade, portMode);
                if (paths != null)
                {
                    return handleGradePathStr(availableGradePathStr, grade, paths);
                }
            }
        }
        
        return availableGradePathStr;
    }

    /**
     * 用过滤后的路径替换对应等级的路径
     * @param gradePathStr
     * @param grade
     * @param paths
     * @return
     */
    private String handleGradePathStr(String gradePathStr, String grade, int[] paths)
    {
        // Replaces the path list of a single grade in a string shaped "grade[p,p];grade[p,p]" and
        // leaves the other grades as they are.
        String comma = ",";
        String separator = ";";
        String leftBracket = "[";
        String rightBracket = "]";
        // 保留部分字符串
        String pathHeadPart = "";
        //截取部分字符串
        String pathTailPart = "";

        StringBuilder pathStr = new StringBuilder();
        for (int path : paths)
        {
            //路径格式为【1,3,5】
            pathStr.append(path).append(comma);
        }

        // Drops the comma after the last path, so paths {1,3,5} become "1,3,5".
        pathStr.deleteCharAt(pathStr.lastIndexOf(comma));

        // Matching on the grade plus "[" keeps grade "1" from matching a leading "10[".
        if (gradePathStr.startsWith(grade + leftBracket))
        {
            // Example: "2[1,2,3,4];6[1,2]" with grade "2" and paths {1,3} gives head "2[" and tail
            // "];6[1,2]", so the result is "2[1,3];6[1,2]".
            pathHeadPart = gradePathStr.substring(0, gradePathStr.indexOf(leftBracket)+1);
            pathTailPart = gradePathStr.substring(gradePathStr.indexOf(rightBracket));
        } else
        {
            /* 拿到E[...]的开始下标和结束下标 */
            String flagStr = separator + grade + leftBracket;
            // Example: "2[1,2,3,4];6[1,2]" with grade "6" and paths {1} gives leftIndex 10 and
            // rightIndex 16. The head is "2[1,2,3,4];6[" and the tail "]", so the result is
            // "2[1,2,3,4];6[1]".
            int leftIndex = gradePathStr.indexOf(flagStr);
            int rightIndex = gradePathStr.indexOf(rightBracket, leftIndex);

            pathHeadPart = gradePathStr.substring(0, gradePathStr.indexOf(flagStr) + flagStr.length());
            pathTailPart = gradePathStr.substring(rightIndex);
        }

        return pathHeadPart + pathStr.toString() + pathTailPart;
    }

    /**
     * 功能描述：过滤数据路径
     * 
     * @param portflexrate
     * @param sourceStr
     * @return
     */
    private String filterPath(int portflexrate, String sourceStr)
    {
        // The board's PORTFLEXRATE_ATTR_SURPPORT_PATH list says which paths each rate mode allows;
        // if it is null or empty, sourceStr is returned unchanged.
        List<String>  portFlexrateList =TESpecialAttrMgr.getInstance().getCPAttrListValueByType(boardType, 
            "TE_FUNC_CFG_WDM_UNIT", "PORTFLEXRATE_ATTR_SURPPORT_PATH");
        
        //获取描述板卡特性配置参数
        if(portFlexrateList != null && portFlexrateList.size() > 0)
        {
            HashMap<Integer, ArrayList<Integer>> pathFlexrateMap = parseToPathList(portFlexrateList);
            
            // pathList is null when the rate mode has no entry. Then path 1 is the only path that
            // can remain, and fbtype 6 loses even that unless the mode is 1.
            ArrayList<Integer> pathList = pathFlexrateMap.get(portflexrate);
            
            StringBuilder destStr = new StringBuilder();
            
            /* 解析路径。*/
            String[] fbPathList = sourceStr.split(";");
            
            for (int i = 0; i < fbPathList.length; i++)
            {
                String fbPath = fbPathList[i];
                
                int startIndex = fbPath.indexOf("[");
                int endIndex = fbPath.indexOf("]");
                
                String path = fbPath.substring(startIndex + 1, endIndex);
                // Each ";"-separated entry has the form "fbtype[p,p,...]", and the fbtype prefix
                // is copied through unchanged.
                String fbType = fbPath.substring(0, startIndex);
                
                destStr.append(fbType).append("[");
                
                /* 根据速率模式过滤路径。 */
                String[] pathArray = path.split(",");
                
                for (int j = 0; j < pathArray.length; j++)
                {
                    int pathInt = Integer.valueOf(pathArray[j]);
                    
                    //fbtype为6且速率模式不为1时，路径1不显示
                    if (fbType.equals("6") &&  portflexrate != 1 && pathInt == 1)
                    {
                        continue;
                    }
                    else if(pathList != null && pathList.contains(pathInt) || pathInt == 1)
                    {
                        destStr.append(pathArray[j]).append(",");
                    }
                }
                
                // This removes the last character when it is the trailing comma of the path just
                // appended.
                if(destStr.length() > 0 && destStr.charAt(destStr.length() - 1) == ',')
                {
                    String temp= "";
                    temp = destStr.substring(0, destStr.length() - 1);
                    destStr = new StringBuilder();
                    destStr.append(temp);
                }
                
                destStr = destStr.append("];");
            }
            
            String result = "";
            // Removes the ";" added after the last entry.
            if(destStr.length() > 0)
            {
                //去除行尾;
                result = destStr.substring(0, destStr.length() - 1);
            }
            else 
            {
                result = destStr.toString();
            }
            
            return result;
        }
        
        return sourceStr;
    }
    
    /**
     * 功能描述：将协议内容解析为方便界面使用的路径列表
     * 
     * @param portFlexrateList
     * @return
     */
    private HashMap<Integer, ArrayList<Integer>> parseToPathList(List<String> portFlexrateList)
    {
        // Each list entry has the form "mode:path|start-end". For example, "2:1-3|8" maps mode 2
        // to [1, 2, 3, 8].
        HashMap<Integer, ArrayList<Integer>> pathMap = new HashMap<Integer,ArrayList<Integer>>();

        for (String portFlexratePath : portFlexrateList)
        {
            //格式：速率模式:路径|起始路径-结束路径
            String[] pathArray = portFlexratePath.split(":");
            Integer portFlexrate = Integer.valueOf(pathArray[0]);
            String[] pathList = pathArray[1].split("\\|"); 
            
            ArrayList<Integer> pathArrayList = new ArrayList<Integer>();
            
            for (int i = 0; i < pathList.length; i++)
            {   
                String pathRange = pathList[i];
                if(pathRange.contains("-"))
                {
                    String[] pathRangeArray = pathRange.split("-");
                    int startPathIndex = Integer.valueOf(pathRangeArray[0]);
                    // Ranges are inclusive and use the first and last parts of the "-" split; a
                    // start greater than the end adds nothing.
                    int endPathIndex = Integer.valueOf(pathRangeArray[pathRangeArray.length - 1]);

                    for(int pathIndex = startPathIndex; pathIndex <= endPathIndex; pathIndex++)
                    {
                        pathArrayList.add(pathIndex);
                    }
                }
                else
                {
                    pathArrayList.add(Integer.valueOf(pathRange));
                }
            }
            
            // If a rate mode appears more than once, only its first entry is used.
            if(!pathMap.containsKey(portFlexrate))
            {
                pathMap.put(portFlexrate, pathArrayList);
            }
        }
        
        return pathMap; 
    }
    
    /**
     * 功能描述：根据attrNames 字符串获取具体每个属性分配在哪些端口上
     *
     * @param neid
     * @param slotid
     * @param boardType
     * @return
     */
    private Set<TEGenCfgPortAttribute> getPortAttrList(int neid, int slotid, int boardType)
    {
        // The port entries of every named attribute are merged into one set. The set is empty when
        // the board has no general-config model or none of the names match.
        Set<TEGenCfgPortAttribute> portAttrList = new HashSet<TEGenCfgPortAttribute>();
        
        //web传过来的字段
        String attrNames = inputData.getBussinessParams().getRowParams(0).getParam("attrNames").getValue();
        
        TEGenCfgModel genCfgModel = TEGenCfgDataMgr.getInstance().getGenCfgMode(boardType);
        if (genCfgModel != null)
        {
            // attrNames is the comma-separated attribute id list sent by the client in the first
            // request row.
            String[] attrArray = attrNames.split(",");
            TEGenCfgAttribute gencfgattr = null;
            int len = attrArray.length;
            for (int i = 0; i < len; i++)
            {
                gencfgattr = genCfgModel.getAttrFromId(attrArray[i]);
                if (gencfgattr != null && gencfgattr.getPortList() != null)
                {
                    portAttrList.addAll(gencfgattr.getPortList());
                }
            }
        }
        return portAttrList;
    }
    
    /**
     * 功能描述：获取端口和可用端口属性的对应关系
     * 
     * @param portAttrList
     * @return
     */
    private Map<Integer, TEOtnAvailableResObject> getPortFBMap(Set<TEGenCfgPortAttribute> portAttrList)
    {
        // The TreeMap sorts ports in ascending order, which fixes the order of the output rows.
        Map<Integer, TEOtnAvailableResObject> portFbMap = new TreeMap<Integer, TEOtnAvailableResObject>(); 
        Iterator<TEGenCfgPortAttribute> iterator = portAttrList.iterator();
        TEOtnAvailableResObject avalibleList = null;
        TEGenCfgPortAttribute portAttr = null;
        
        while(iterator.hasNext())
        {
            portAttr = iterator.next();
            avalibleList = portFbMap.get(portAttr.getPort());
            if(avalibleList == null)
            {
                avalibleList = new TEOtnAvailableResObject(portAttr.getPort());
                portFbMap.put(portAttr.getPort(), avalibleList);
            }
            // Each attribute entry adds its fbtype and path to the object for its port, so several
            // entries for one port end up in one row.
            avalibleList.addFbPath(portAttr.getFbtype(), portAttr.getPath());
        }
        
        return portFbMap;
    }
    
    /**
     * 
     * 功能描述：v8过滤非OTN端口
     *
     * @param neid
     * @param slotid
     * @param portSet
     * @return
     */
    private Set<TEGenCfgPortAttribute> filterNotOtnPort(int neid, int slotid, Set<TEGenCfgPortAttribute> portSet)
    {
        // A null or empty set is returned as given.
        if (portSet == null || portSet.isEmpty())
        {
            return portSet;
        }
        
        Iterator<TEGenCfgPortAttribute> iterator = portSet.iterator();
        
        TEGenCfgPortAttribute portAttr = null;
        int portid = 0;
        TETransPort tp = null;
        int subrackid = TEBoardUtil.getRelativeShelfID(slotid);

        // Ports whose lookup failed are remembered only for this call, so other entries for the
        // same port skip the service call and are dropped.
        Set<Integer> checkedFailedPorts = new HashSet<Integer>();
        Set<TEGenCfgPortAttribute> portAttrList = new HashSet<TEGenCfgPortAttribute>();
        
        while (iterator.hasNext())
        {
            portAttr = iterator.next();
            // A port is only cached after being found non-OTN, so a cache hit is tested again from
            // its stored type.
            tp = this.v8PortsCache.get(portAttr.getPort());
            portid = portAttr.getPort();

            if(tp == null)
            {
                //获取端口失败的端口不用再次获取
                if(checkedFailedPorts.contains(portid))
                {
                	continue;
                }
                
                TETransPort port = new TETransPort(this.neid, subrackid, TEBoardUtil.getSlotIDFromSlot(slotid), 255, portAttr.getPort());
                
                Result<TETransPort> portres = TEServiceCenter.getTEMOService().getPortByNO(port);
                
                if(portres.isSucess() && portres.getResultObj() != null)
                {
                    //端口不为OTN 则缓存此端口，不加入结果
                    if(TEPortUtil.isNotOtnPort(portres.getResultObj().getPortType()))
                    {
                        // Non-OTN ports are cached and left out of the result.
                        this.v8PortsCache.put(portid, portres.getResultObj());
                    }
                    else
                    {
                        // OTN ports are added but not cached, so each further entry for the same
                        // port queries the service again.
                        portAttrList.add(portAttr);
                    }
                }
                else
                {
                    //端口失败的ID 加入集合
                    checkedFailedPorts.add(portid);
                }
            }
            else if(!TEPortUtil.isNotOtnPort(tp.getPortType()))
            {
                portAttrList.add(portAttr);
            }
        }
        return portAttrList;
    }

    /**
     * 
     * 功能描述：usp 过滤非OTN端口
     *
     * @param portSet
     * @param vLogicPortInfoList
     * @return
     */
    private Set<TEGenCfgPortAttribute> uspFilterNotOtnPort(Set<TEGenCfgPortAttribute> portSet, List<TEPort> vLogicPortInfoList)
    {
        if (portSet == null || portSet.isEmpty())
        {
            return portSet;
        }
        
        Set<TEGenCfgPortAttribute> portAttrList = new HashSet<TEGenCfgPortAttribute>();
        
        Iterator<TEGenCfgPortAttribute> iterator = portSet.iterator();
        
        Set<Integer> checkedFailedPorts = new HashSet<Integer>();
        TEGenCfgPortAttribute portAttr = null;
        int portid = 0;
        TEPort vTEPort = null;

        while (iterator.hasNext())
        {
            portAttr = iterator.next();
            portid = portAttr.getPort();
            vTEPort = this.uspPortsCache.get(portid);

            if (vTEPort == null)
            {
                //获取端口失败的端口不用再次获取
                if(checkedFailedPorts.contains(portid))
                {
                    continue;
                }
                
                // Ports missing from the logical port list are dropped and marked failed.
                vTEPort = TEPortModelConfigurationDataMgr.getTEPortFromList(vLogicPortInfoList,portid);
                
                if(vTEPort == null)
                {
                    //端口失败的ID 加入集合
                    checkedFailedPorts.add(portid);
                }
                else
                {
                    // Every port that was found is cached, including those whose domain is not 3.
                    this.uspPortsCache.put(portid, vTEPort);
                    //端口域为OTN
                    if(vTEPort.getPortDomainType() == 3)
                    {
                        portAttrList.add(portAttr);
                    }
                    else
                    {
                        //端口失败的ID 加入集合
                        checkedFailedPorts.add(portid);
                    }
                }
                
            }
            else if(vTEPort.getPortDomainType() == 3)
            {
                portAttrList.add(portAttr);
            }
            
        }
       
        return portAttrList;
    }
    
}
