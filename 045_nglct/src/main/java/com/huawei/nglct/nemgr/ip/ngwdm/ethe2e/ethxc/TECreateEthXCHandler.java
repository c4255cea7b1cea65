/*
 * Creates Ethernet cross-connects from a create request and fills the response with the ones that
 * were created and the errors met. handleRequestImpl connects to the NEs, groups the requested
 * cross-connects by NE and slot, and builds each one as either a VB_Link or an EVPL. VB_Links go
 * into the response as soon as they are created. EVPLs are first collected per NE/slot in
 * containers, and they reach the response only after saveEVPLTODB stores their container. Finally
 * a single notification is sent and an overall result code is derived from the response lists.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.ethxc;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoList;
import com.huawei.network.qasn.m_q_ipservice.QAsnCreateEthXCReq;
import com.huawei.network.qasn.m_q_ipservice.QAsnCreateEthXCRsp;
import com.huawei.network.qasn.m_q_ipservice.QAsnEthXCInfo;
import com.huawei.network.qasn.m_q_ipservice.QAsnEthXCInfoList;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.core.taskmgr.handler.TEWNEMgrHandler;
import com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.util.TEEthE2ECheckEmpty;
import com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.util.TEEthE2ECheckXC;
import com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.util.TEEthE2ECreateError;
import com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.util.TEEthE2ELog;
import com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.vblink.TEE2ECreateVBLink;
import com.huawei.nglct.nemgr.ip.ngwdm.service.db.TELinkIDGenerator;
import com.huawei.nglct.po.embeddednemgrmo.otn.TEEtherEVPLContainer;
import com.huawei.nglct.po.embeddednemgrmo.otn.TEEtherEVPLMOPO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.quarania.fstru.FStruct;

/**
 * 用于创建以太交叉的处理类
 */
public class TECreateEthXCHandler extends TEWNEMgrHandler
{
    /**
     * Distinct bit values, so both flags can be combined in one byte (0x01 | 0x02 = 0x03).
     */
    public static final byte HAS_SUCCESS = (byte) 0x01;
    
    public static final byte HAS_FAIL = (byte) 0x02;
    
    @Override
    protected int handleRequestImpl(final FStruct qReq, final FStruct qRsp, final TaskMgr tm)
    {
        final String FUNC_NAME = "TECreateEthXCHandler.handleRequestImpl";
        
        TEEthE2ELog.logFuncBegin(FUNC_NAME);
        
        final QAsnCreateEthXCReq req = (QAsnCreateEthXCReq) qReq;
        final QAsnCreateEthXCRsp rsp = (QAsnCreateEthXCRsp) qRsp;
        
        // An empty request returns before rsp.result.errList is created and before any result code
        // is set.
        if (TEEthE2ECheckEmpty.isListEmpty(req.xcInfoList, FUNC_NAME, "req.xcInfoList"))
        {
            TEEthE2ELog.logFuncEnd(FUNC_NAME);
            return 0;
        }
        
        rsp.result.errList = new QAsnErrInfoList();
        // Errors from connecting to the NEs go straight into errList. Only NE IDs in the returned
        // set count as reachable when each cross-connect is validated later.
        final Set<Integer> normalNEIDSet = TEEthXCUtil.connectSBIForNE(req.xcInfoList, rsp.result.errList);
        
        //按照NE,SLOT分组
        final Map<TEEthXCNESlotKey, List<QAsnEthXCInfo>> asnXCMap =
            TECreateEthXCHandler.buildAsnXCMap(req.xcInfoList);
        
        //用于保存网元上创建成功了的以太专线，保存数据库成功后通过消息上报
        Map<TEEthXCNESlotKey, List<QAsnEthXCInfo>> createNESuccEVPLMap = new HashMap<>();
        
        // Holds one EVPL container per NE/slot key. The containers are filled while the
        // cross-connects are built and are written to the database only after every group has been
        // processed.
        Map<TEEthXCNESlotKey, TEEtherEVPLContainer> evplContainerMap = new HashMap<TEEthXCNESlotKey, TEEtherEVPLContainer>();
        
        TEEthXCNESlotKey key = null;
        List<QAsnEthXCInfo> asnXCList = null;
        
        //循环遍历交叉列表
        Map.Entry<TEEthXCNESlotKey, List<QAsnEthXCInfo>> entry = null;
        final Set<Map.Entry<TEEthXCNESlotKey, List<QAsnEthXCInfo>>> entrySet = asnXCMap.entrySet();
        Iterator<Map.Entry<TEEthXCNESlotKey, List<QAsnEthXCInfo>>> iter = entrySet.iterator();
        
        while (iter.hasNext())
        {
            entry = iter.next();
            key = entry.getKey();
            asnXCList = entry.getValue();
            if (null == asnXCList)
            {
                continue;
            }
            
            // Each NE/slot group is built separately, so each group gets its own link ID
            // generator.
            createAsnXCToNE(normalNEIDSet, rsp, createNESuccEVPLMap, evplContainerMap, key, asnXCList);
        }
        
        //保存交叉信息到数据库
        saveEVPLTODB(rsp, createNESuccEVPLMap, evplContainerMap);
        
        //上报所有创建成功的交叉组包的消息
        QAsnEthXCInfoList notifyInfoList = rsp.xcInfoList;
        // rsp.xcInfoList now holds the created VB_Links plus the EVPLs whose container was saved,
        // so one notification covers every success.
        if (!notifyInfoList.isEmpty())
        {
            TEEthXCNoticeMgr.sendCreateNtf(notifyInfoList);
        }
        

        //根据操作结果填充创建交叉的响应结果
        setGlobalErrCode(rsp);
        TEEthE2ELog.logFuncEnd(FUNC_NAME);
        return 0;
    }
    
    /**
     * Derives the overall code from the two response lists. With 3 requested cross-connects of
     * which 2 succeed and 1 fails, both lists are non-empty, so the partial code is chosen. An
     * empty errList gives 0 even when nothing was created.
     */
    public static void setGlobalErrCode(final QAsnCreateEthXCRsp rsp)
    {
        if (rsp.result.errList.isEmpty())
        {    //无错误信息，全都有交叉
            rsp.result.result = 0;
        }
        else if (rsp.xcInfoList.isEmpty())
        {    //全都没有交叉
            rsp.result.result = 1090650122;
        }
        else
        {    //有交叉，有错误信息。只有部分成功，部分失败
            rsp.result.result = 1090650121;
        }
    }
    
    @Override
    protected boolean isLogReq()
    {
        // Request logging follows the same debug switch as response logging below.
        return TEEthXCUtil.isLogOnDebug();
    }
    
    @Override
    protected boolean isLogRsp()
    {
        return TEEthXCUtil.isLogOnDebug();
    }

    /**
     * Builds every cross-connect of one NE/slot group. Invalid entries are skipped, and the check
     * is expected to record their error in rsp.result. A created VB_Link is returned at once,
     * while a created EVPL is held until its container is stored.
     */
    private void createAsnXCToNE(Set<Integer> normalNEIDSet, QAsnCreateEthXCRsp rsp,
        Map<TEEthXCNESlotKey, List<QAsnEthXCInfo>> createNESuccEVPLMap,
        Map<TEEthXCNESlotKey, TEEtherEVPLContainer> evplContainerMap, TEEthXCNESlotKey key,
        List<QAsnEthXCInfo> asnXCList)
    {
        final String FUNC_NAME = "TECreateEthXCHandler.createAsnXCToNE";
        if (null == asnXCList || asnXCList.isEmpty())
        {
            return;
        }
        
        int neID = key.getNeID();
        int slotID = key.getSlotID();
        
        //按网元和槽位初始化链路ID生成器
        TELinkIDGenerator linkIDGenerator = new TELinkIDGenerator();
        // Link IDs are generated within the scope of this NE and slot, which is why the generator
        // is created per group and not per request.
        linkIDGenerator.init(neID, slotID);
        
        for (QAsnEthXCInfo asnXC : asnXCList)
        {
            //检查EVPL或VB_Link是否可创建
            if (!TEEthE2ECheckXC.isXCValid(asnXC, normalNEIDSet, rsp.result, FUNC_NAME))
            {
                continue;
            }
            
            List<QAsnEthXCInfo> createdXCList = new ArrayList<>();
            
            //分流创建EVPL或VB_Link
            if (TEEthXCUtil.isVBLink(asnXC))
            {    //创建VB_Link
                TEE2ECreateVBLink.createVBLink(asnXC, rsp.result.errList, createdXCList, linkIDGenerator);
            }
            else
            {
                // The generator's container is registered for this key before the EVPL is
                // attempted. As a result, the key is saved in saveEVPLTODB even if this EVPL
                // fails.
                TEEtherEVPLContainer container = linkIDGenerator.getEVPLContainer();
                evplContainerMap.put(key, container);
                
                //创建EVPL
                TECreateEthXCEVPL.createEVPL(asnXC, rsp.result.errList, createdXCList, linkIDGenerator);
            }
            
            //最终创建成功了需要上报通知
            if (null != createdXCList && !createdXCList.isEmpty())
            {
                // The same VB_Link test as above decides where the successes go, so the two
                // branches stay consistent.
                if (TEEthXCUtil.isVBLink(asnXC))
                {
                    rsp.xcInfoList.addAll(createdXCList);
                }
                else
                {
                    saveCreateNESuccEVPLToContainer(createNESuccEVPLMap, evplContainerMap, key, createdXCList);
                }
                
            }
        }
    }

    /**
     * Converts each created EVPL to a managed-object record, appends it to the key's container,
     * and also remembers the original entries under the same key. That second list is what is
     * reported once the container is saved. If either map is null, nothing is recorded for this
     * call.
     */
    public static void saveCreateNESuccEVPLToContainer(
        Map<TEEthXCNESlotKey, List<QAsnEthXCInfo>> createNESuccEVPLMap,
        Map<TEEthXCNESlotKey, TEEtherEVPLContainer> evplContainerMap, TEEthXCNESlotKey key,
        List<QAsnEthXCInfo> createdXCList)
    {
        if (null == createdXCList || createdXCList.isEmpty())
        {
            return;
        }
        if(null == createNESuccEVPLMap)
        {
            TELogFactory.getE2ELogger().error("createNESuccEVPLMap is null!");
            return;
        }
        //保存到NE对应的类中
        if(null == evplContainerMap)
        {
            TELogFactory.getE2ELogger().error("evplContainerMap is null!");
            return;
        }
        TEEtherEVPLContainer container = evplContainerMap.get(key);
        // A missing container is created on demand, so a caller without a registered container
        // still records the EVPLs.
        if (null == container)
        {
            container = new TEEtherEVPLContainer();
            evplContainerMap.put(key, container);
        }
        for (QAsnEthXCInfo xcInfo : createdXCList)
        {
            TEEtherEVPLMOPO evplPO = TEEthXCUtil.asn2moEthXC(xcInfo);
            container.getEVPLList().add(evplPO);
        }
        
        //保存到创建成功了的链路中
        List<QAsnEthXCInfo> createNESuccEvplList = createNESuccEVPLMap.get(key);
        if(null == createNESuccEvplList)
        {
            createNESuccEvplList = new ArrayList<QAsnEthXCInfo>();
            createNESuccEVPLMap.put(key, createNESuccEvplList);
        }
        createNESuccEvplList.addAll(createdXCList);
    }

    /**
     * Saves each container in one call per NE/slot. On success, that key's held EVPLs are moved
     * into the response. On failure, one error carrying neID and slotID is added, and none of that
     * key's EVPLs are reported.
     */
    private void saveEVPLTODB(final QAsnCreateEthXCRsp rsp,
        Map<TEEthXCNESlotKey, List<QAsnEthXCInfo>> createNESuccEVPLMap,
        final Map<TEEthXCNESlotKey, TEEtherEVPLContainer> evplContainerMap)
    {
        if (evplContainerMap.isEmpty())
        {
            return;
        }
        
        //遍历所有的container,保存到数据库
        TEEthXCNESlotKey key = null;
        TEEtherEVPLContainer container = null;
        final Set<Map.Entry<TEEthXCNESlotKey, TEEtherEVPLContainer>> entrySet = evplContainerMap.entrySet();
        Map.Entry<TEEthXCNESlotKey, TEEtherEVPLContainer> entry = null;
        Iterator<Map.Entry<TEEthXCNESlotKey, TEEtherEVPLContainer>> iter = entrySet.iterator();
        int neID = -1;
        int slotID = -1;
        int retCode = 0;
        List<QAsnEthXCInfo> tempXCList = null;
        
        while (iter.hasNext())
        {
            entry = iter.next();
            key = entry.getKey();
            container = entry.getValue();
            if (null == container)
            {
                continue;
            }
            neID = key.getNeID();
            slotID = key.getSlotID();
            
            // A return code of 0 means the save succeeded. Any other value is passed on as the
            // error code.
            retCode = TEEthXCUtil.saveContainerToDB(neID, slotID, container);
            if (0 == retCode)
            {
                //保存以太专线交叉信息
                tempXCList = createNESuccEVPLMap.get(key);
                // The list may be absent when the container was registered but no EVPL under that
                // key succeeded.
                if (null != tempXCList)
                {
                    rsp.xcInfoList.addAll(tempXCList);
                }
            }
            else
            {
                //保存错误信息
                rsp.result.errList.add(TEEthE2ECreateError.createQAsnErrInfo(retCode, new int[] {
                    neID, slotID}));
            }
        }
    }
    
    /**
     * Groups request entries by their NE and slot, keeping request order within each group. Null
     * entries are dropped. Grouping depends on how TEEthXCNESlotKey defines equality, and HashMap
     * gives the groups no fixed order.
     */
    public static Map<TEEthXCNESlotKey, List<QAsnEthXCInfo>> buildAsnXCMap(final QAsnEthXCInfoList xcInfoList)
    {
        QAsnEthXCInfo asnXC = null;
        TEEthXCNESlotKey key = null;
        List<QAsnEthXCInfo> asnXCList = null;
        
        //按照NE,SLOT分组
        Map<TEEthXCNESlotKey, List<QAsnEthXCInfo>> asnXCMap =
            new HashMap<TEEthXCNESlotKey, List<QAsnEthXCInfo>>();
        int len = xcInfoList.size();
        
        for (int i = 0; i < len; i++)
        {
            asnXC = (QAsnEthXCInfo) xcInfoList.get(i);
            if (null == asnXC)
            {
                continue;
            }
            
            key = TECreateEthXCHandler.buildNESlotKey(asnXC);
            if (null == key)
            {
                continue;
            }
            
            asnXCList = asnXCMap.get(key);
            if (null == asnXCList)
            {
                asnXCList = new ArrayList<QAsnEthXCInfo>();
                asnXCMap.put(key, asnXCList);
            }
            
            asnXCList.add(asnXC);
        }
        return asnXCMap;
    }
    
    /**
     * The key uses only xcIndex.neID and xcIndex.slotID, so cross-connects on the same NE and slot
     * end up in the same group.
     */
    private static TEEthXCNESlotKey buildNESlotKey(final QAsnEthXCInfo asnXC)
    {
        if (null == asnXC)
        {
            return null;
        }
        
        TEEthXCNESlotKey key = new TEEthXCNESlotKey();
        
        key.setNeID(asnXC.xcIndex.neID);
        key.setSlotID(asnXC.xcIndex.slotID);
        return key;
    }
}
