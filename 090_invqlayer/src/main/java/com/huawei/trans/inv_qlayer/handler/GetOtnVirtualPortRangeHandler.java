/*
 * Answers a range query for OTN virtual ports. For each TTP index, the mapping ranges the board
 * type supports are read from the circuit-pack mapping-ability table and narrowed by the index's
 * port and m_loc. Paths not enabled on the NE are then dropped, except 65535. The survivors are
 * regrouped from range→paths into path→ranges, and one port/path pair per path is appended to rsp.
 * Results from several indices accumulate in rsp.otnVirtualPortList, and the first index returning
 * a non-zero code ends the loop with that code in rsp.errinfo, keeping pairs already appended.
 */
package com.huawei.trans.inv_qlayer.handler;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.core.util.errorcode.Result;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_inventory_ttp.QAsnTTPIndex;
import com.huawei.network.qasn.m_q_trans_inventory_ttp.QAsnGetRangeOTNVirtualPortReq;
import com.huawei.network.qasn.m_q_trans_inventory_ttp.QAsnGetRangeOTNVirtualPortRsp;
import com.huawei.network.qasn.m_q_trans_inventory_ttp.QAsnOTNTTPVirtualPortPair;
import com.huawei.network.qasn.m_q_trans_inventory_ttp.QAsnOTNVirtualPortExInfo;
import com.huawei.network.qasn.m_q_trans_inventory_ttp.QAsnOTNVirtualPortExInfoList;
import com.huawei.nglct.nelist.model.TECircuitPackDescription;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.circuitpack.TECPMappingAbility;
import com.huawei.nglct.nemgr.otn.core.fservice.model.TEOTNPathObj;
import com.huawei.nglct.util.device.port.TEPortUtil;
import com.huawei.trans.common.util.TEAbstractTaskHandler;
import com.huawei.trans.cpportmgr.model.TETTPObject;
import com.huawei.trans.inv_qlayer.common.QAsnInvCommonUtil;
import com.huawei.trans.inv_qlayer.servicemgr.TEServiceCenter;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

import gnu.trove.map.hash.TIntObjectHashMap;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GetOtnVirtualPortRangeHandler extends TEAbstractTaskHandler<QAsnGetRangeOTNVirtualPortReq, QAsnGetRangeOTNVirtualPortRsp>
{
    
    /**
     * Used only to report a missing mapping-ability entry.
     */
    private final Logger logger = LoggerFactory.getLogger(GetOtnVirtualPortRangeHandler.class);

    /**
     * 构造函数
     */
    public GetOtnVirtualPortRangeHandler(int cmdcode)
    {
        super(cmdcode);
    }

    /* (non-Javadoc)
     * @see com.huawei.trans.common.util.TEAbstractTaskHandler#executeTask(java.lang.Object, java.lang.Object, com.huawei.commextend.taskmgr.Task)
     */
    @Override
    protected Result<Object> executeTask(QAsnGetRangeOTNVirtualPortReq req, QAsnGetRangeOTNVirtualPortRsp rsp, Task task)
    {
        int errCode = 0;
        // Indices are handled in order, and pairs from earlier indices stay in the response if a
        // later one fails.
        for (Object obj : req.ttpIndexList)
        {
            QAsnTTPIndex ttpIndex = (QAsnTTPIndex)obj;
            TETTPObject ttp = new TETTPObject();
            QAsnInvCommonUtil.convertTTPIndexToTTPObject(ttpIndex, ttp);
            errCode = getOTNVirtualPortRange(ttp, rsp);
            
            if(0 != errCode)
            {
                if(null == rsp.errinfo)
                {
                    rsp.errinfo = new QAsnErrInfoReturn();
                }
                rsp.errinfo.result = errCode;
                /* 错误码通过errinfo返回，任务本身按成功处理 */
                return Result.SUCESS();
            }
        }
        // Reached only when every index returned 0.
        rsp.errinfo.result = 0;
        
        return Result.SUCESS();
    }

    
    /**
     * <pre>
     * 获取ttp的导通端口映射范围
     * </pre>
     * @param ttp 需要获取路径范围的端口
     * @param rsp 返回结构
     * @return errcode
     */
    private int getOTNVirtualPortRange(TETTPObject ttp, QAsnGetRangeOTNVirtualPortRsp rsp)
    {
        
    	int boardtype = 0;
        // The code treats -1 as a failed board lookup and returns an error code for the index.
        boardtype = TEConfigurationDataMgr.getInstance().getBoardType(ttp.getDevID(), ttp.getSlotID());
        if (boardtype == -1) {
        	return 1090646021;
        }
        
        // A port number of 0 and an m_loc of 0 act as wildcards, so the branches below cover the
        // four combinations of the two.
        int portID = TEPortUtil.getPortNo(ttp.getPortID());
        /* 第一层Map的key是portID，第二层的key是时隙，值是导通端口映射的集合 */
        Map<Integer, Map<Integer, List<Integer>>> portPathListMap = new HashMap<Integer, Map<Integer,List<Integer>>>();

        /* 第一步 根据板卡类型获取端口、导通端口映射，根据portID、slotID参数进行过滤得到集合 */
        TIntObjectHashMap<TECPMappingAbility> MappingAbilityMap = TECircuitPackDescription
                .getInstance().getMappingAbilityMap();
        // Logs and returns 0, so the index counts as a success while nothing is appended for it.
        if ((MappingAbilityMap == null) || (MappingAbilityMap.isEmpty()) 
        		|| (MappingAbilityMap.get(boardtype) == null)) {
        	logger.error("[GetOtnVirtualPortRangeHandler] getOTNVirtualPortRange getMappingAbilityMap null");
        	return 0;
        }
        
        TECPMappingAbility mappingAbility = (TECPMappingAbility) MappingAbilityMap.get(boardtype).clone();
        // With port 0 and non-zero m_loc, the code keeps only the top-level mapping entry whose
        // key equals m_loc, stored under that same key.
        if ((0 == portID) && (0 != ttp.m_loc)) {
            /* portID为0时，按时隙过滤映射范围 */
            Iterator<Entry<Integer, Map<Integer, Set<Integer>>>> iterator = 
                    mappingAbility.getMappingMap().entrySet().iterator();
            while(iterator.hasNext())
            {
                Entry<Integer, Map<Integer, Set<Integer>>> entry = (Entry<Integer, Map<Integer, Set<Integer>>>) iterator.next();
                if(entry.getKey() == ttp.m_loc)
                {
                    portPathListMap.put(entry.getKey(), convertPortMappingMap(entry.getValue()));
                }
            }
        } else if ((0 != portID) && (0 == ttp.m_loc)){
            /* 时隙为0时，被映射范围为该端口所有时隙 */
            portPathListMap.put(portID, convertPortMappingMap(mappingAbility.getMappingMap().get(portID)));
        } else if (0 == portID && 0 == ttp.m_loc) {
            // With both at 0, every port in the ability table is copied.
            Set<Integer> set = mappingAbility.getMappingMap().keySet();
            for (Integer key : set) {
                Map<Integer, Set<Integer>> value = mappingAbility.getMappingMap().get(key);
                portPathListMap.put(key, convertPortMappingMap(value));
            }
        } else {
            // With both non-zero, the code keeps only that port's range entry keyed by m_loc. For
            // example, port 3 with m_loc 2 gives {3: {2: paths}}. It returns an error if the port
            // or that range is absent.
            Map<Integer, List<Integer>> rangeList = new HashMap<Integer, List<Integer>>();
            Map<Integer, Set<Integer>> tmpList = mappingAbility.getMappingMap().get(portID);
            if (null == tmpList)
            {
                return 1090593542;
            }
            for(Entry<Integer, Set<Integer>> entry : tmpList.entrySet())
            {
                if(entry.getKey() == ttp.m_loc)
                {
                    rangeList.put(entry.getKey(), new ArrayList<Integer>(entry.getValue()));
                }
            }
            
            /*如果用户指定的范围不存在，返回错误*/
            if (rangeList.isEmpty())
            {
                return 1090593542;
            }
            
            portPathListMap.put(portID, rangeList);
        }
        
        /* 第二步 对第一步的结果按照网元路径进行过滤，剔除路径没有实例化的虚拟端口范围 */
        portPathListMap = getValidOTNVirtualPortRange(ttp, portPathListMap);
        
        /* 第三步 对第二步的结果整合成最终请求结果 */
        appendOTNVirtualPortRange(ttp, portPathListMap, rsp);

        // 0 is returned even if filtering left no paths, in which case nothing is appended.
        return 0;
    }

    
    /**
     * Copies each set into a new list so the later steps work on lists rather than on sets from
     * the ability table.
     */
    private Map<Integer, List<Integer>> convertPortMappingMap(Map<Integer, Set<Integer>> portMap)
    {
        Map<Integer, List<Integer>> portList = new HashMap<Integer, List<Integer>>();
        for(Entry<Integer, Set<Integer>> entry : portMap.entrySet())
        {
            portList.put(entry.getKey(), new ArrayList<Integer>(entry.getValue()));
        }
        return portList;
    }
    /**
     * <pre>
     * 获取有效的导通端口映射范围
     * </pre>
     * @param ttp 需要获取路径范围的端口
     * @param vitualPortMap 该端口的导通映射范围
     * @return 根据网元路径过滤后的有效端口映射范围
     */
    private Map<Integer, Map<Integer, List<Integer>>> getValidOTNVirtualPortRange(TETTPObject ttp, 
                                                Map<Integer, Map<Integer, List<Integer>>> vitualPortMap)
    {
        // Every port key gets an entry even when its path query fails; in that case its range map
        // stays empty and contributes no pairs.
        Map<Integer, Map<Integer, List<Integer>>> result = new HashMap<Integer, Map<Integer,List<Integer>>>();
        for (Entry<Integer, Map<Integer, List<Integer>>> pt : vitualPortMap.entrySet())
        {
        	Map<Integer, List<Integer>> domainResult = new HashMap<Integer, List<Integer>>();
        	result.put(pt.getKey(), domainResult);
            // The outer key is passed as the port number, combined with the TTP's device, subrack,
            // slot and subslot.
            Result<List<TEOTNPathObj>> pathresult = TEServiceCenter.getOTNPathService().
                          getPathObjByPort(ttp.getDevID(), ttp.getSubrackID(), ttp.getSlotID(), 
                                           ttp.getSubSlotID(), pt.getKey());
          if(pathresult.isSucess() && pathresult.getResultObj() != null)
          {
          	Set<Integer> enabledPath = new HashSet<Integer>();  
          	for(TEOTNPathObj pathObj : pathresult.getResultObj())  
          	{   
          		// Only an enable state of exactly 1 counts as enabled.
          		if (pathObj.getEnableState().intValue() == 1) 
          		{
          			enabledPath.add(pathObj.getPathID());
          		}
          	}
          	// Every range key gets a list, possibly empty, and kept paths retain their original
          	// order.
          	for (Entry<Integer, List<Integer>> pathLev : pt.getValue().entrySet())
          	{
          		List<Integer> pathList = new ArrayList<Integer>();
                result.get(pt.getKey()).put(pathLev.getKey(), pathList); 
                /* 只保留已使能的路径和65535 */
          		List<Integer> tempList = pathLev.getValue();
          		tempList.forEach((path) -> {
              		// For example, paths [1, 2, 65535] with enabled set {2} become [2, 65535].
              		if (enabledPath.contains(path) || path == 65535) 
                	{  
                      result.get(pt.getKey()).get(pathLev.getKey()).add(path);
                	}
              	});
          	}
          }
        }
        return result;
    }
    
    /**
     * <pre>
     * 将过滤后的结果按照响应格式整合到请求结果集
     * </pre>
     * @param ttp 请求的ttp端口
     * @param portPathListMap 过滤后的有效结果
     * @param rsp 返回报文
     */
    private void appendOTNVirtualPortRange(TETTPObject ttp, 
                      Map<Integer, Map<Integer, List<Integer>>> portPathListMap, QAsnGetRangeOTNVirtualPortRsp rsp)
    {
        // One copy of the request TTP is reused for every pair. Port and path are overwritten
        // before each combineTTPIndexResult, while the other index fields come from the request.
        TETTPObject tp = new TETTPObject(ttp);
        for (Entry<Integer, Map<Integer, List<Integer>>> portEntry : portPathListMap.entrySet())
        {
        	Map<Integer, List<Integer>> pathMap = new HashMap<Integer, List<Integer>>();
            // Inverts port→(range→paths) into path→ranges, so each pair lists the ranges in which
            // its path appears.
            changeRangeMapToPathMap(portEntry.getValue(), pathMap);
            
            for (Entry<Integer, List<Integer>> pathEntry : pathMap.entrySet())
            {
                int pathid = pathEntry.getKey();
                QAsnOTNTTPVirtualPortPair pPair = new QAsnOTNTTPVirtualPortPair();
                // Fields not set below keep the defaults applied here.
                AsnUtil.setDefaultAsnValue(pPair);
                tp.setPortID(portEntry.getKey());
                tp.setPathID(pathid);
                QAsnInvCommonUtil.combineTTPIndexResult(tp, pPair.otnTTPIndex);
                
                pPair.exInfoList = new QAsnOTNVirtualPortExInfoList();
                
                for(int domain : pathEntry.getValue())
                {
                    QAsnOTNVirtualPortExInfo exInfo = new QAsnOTNVirtualPortExInfo();
                    // The service level depends only on the path ID, so every entry of one pair
                    // gets the same value.
                    exInfo.serviceLevel = QAsnInvCommonUtil.getServiceLevel(pathid, 1);
                    /* 域类型4按16上报 */
                    if(domain == 4)
                    {
                        // All other range values are reported unchanged as the domain type.
                        domain =16;
                    }
                    exInfo.domainType = domain;
                    pPair.exInfoList.add(exInfo);
                }
                
                // Every appended pair is marked successful, since failures are reported only
                // through errinfo.
                pPair.error.isSuccess = true;
                rsp.otnVirtualPortList.add(pPair);
            }
        }
    }

    
    /**
     * <pre>
     * 用于将路径范围转换成路径到范围结构
     * 将从(端口--(范围--路径集合))这个结构转换为 (端口--(路径号--范围集合))
     * </pre>
     * @param rangemap
     * @param pathmap
     */
    private void changeRangeMapToPathMap(Map<Integer, List<Integer>> rangemap, Map<Integer, List<Integer>> pathmap)
    {
        // For example, {1: [10, 11], 2: [10]} becomes {10: [1, 2], 11: [1]}. The order of ranges
        // inside a list follows the HashMap iteration order, and a path listed twice under one
        // range adds that range twice.
        for (Entry<Integer, List<Integer>> rangeEntry : rangemap.entrySet())
        {
            int domain = rangeEntry.getKey();
            for (int pathid : rangeEntry.getValue())
            {
                if(pathmap.get(pathid) == null)
                {
                    List<Integer> domainList = new ArrayList<Integer>();
                    domainList.add(domain);
                    pathmap.put(pathid, domainList);
                }else{
                    pathmap.get(pathid).add(domain);
                }
            }
        }
    }
}
