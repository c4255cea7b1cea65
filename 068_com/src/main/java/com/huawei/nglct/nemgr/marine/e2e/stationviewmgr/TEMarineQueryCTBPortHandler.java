/*
 * Answers a client query for the fiber ports of one CTB, which is identified by name.
 * handleRequest loads every stored station and passes each one to filterCTBPortList. That method
 * looks for CTB entries with exactly the requested name. Each match has its PortInfo value
 * expanded into the shared response port list by TEMarineCTBPortUpdateHandler.getAsnPortList. A
 * DAO exception or a null result writes an error code into the response and returns 2. A non-zero
 * DAO code is copied into the response, but the method still returns 0.
 */
package com.huawei.nglct.nemgr.marine.e2e.stationviewmgr;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.nglct.cbb.log.TEAsn1Util;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.db.TECommonDaoService;
import com.huawei.nglct.db.TEDaoOperationResult;
import com.huawei.nglct.nemgr.f_interface.marinee2e.ASNMarineFiberPortList;
import com.huawei.nglct.nemgr.f_interface.marinee2e.AsnMarineQueryNEFiberPortReq;
import com.huawei.nglct.nemgr.f_interface.marinee2e.AsnMarineQueryNEFiberPortRsp;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineCTBPO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineStationPO;

import java.util.List;
import java.util.Set;

import org.slf4j.Logger;

/**
 * <查询CTB端口列表处理类>
 */
public class TEMarineQueryCTBPortHandler
{
    private static Logger normalLogger = TELogFactory.getNormalLogger();
    
    /**
     * <查询CTB端口列表处理>
     * @param req - 请求消息
     * @param rsp -  返回消息
     * @param tm -  任务管理器
     * @return  int - 处理结果
     */
    public int handleRequest(AsnMarineQueryNEFiberPortReq req,
        AsnMarineQueryNEFiberPortRsp rsp, TaskMgr tm)
    {
        normalLogger.info(TEAsn1Util.getAsn1String(req));
        
        byte[] bytes = req.neName;
        // The name bytes are decoded with the platform default charset, so a name matches only if
        // the client encoded it compatibly.
        String ctbName = new String(bytes);
        AsnMarineQueryNEFiberPortRsp cRsp = rsp;
        
        TEDaoOperationResult dbResult = null;
        
        /* 查询基站信息 */
        try
        {
            dbResult = TECommonDaoService.findAll(TEMarineStationPO.class);
        }
        catch (Exception e)
        {
            normalLogger.error(e.toString());
            cRsp.result.isSuccess = false;
            cRsp.result.setRetCode(1092743443);
            // This path returns 2. A DAO-level error code further down still returns 0 and only
            // marks the response as unsuccessful.
            return 2;
        }
        
        /* 检查DB执行结果 */
        if (null == dbResult)
        {
            normalLogger.error("The dbResult is null!");
            cRsp.result.isSuccess = false;
            cRsp.result.setRetCode(1092743443);
            return 2;
        }
        
        int retCode = dbResult.getResult();
        if (0 == retCode)
        {
            ASNMarineFiberPortList portList = cRsp.portList;
            TEMarineStationPO stationPO = null;
            List<Object> data = dbResult.getData();
            // Every station is searched. A CTB name present in more than one station therefore
            // appends the ports from each of them to the same list.
            for (Object obj : data)
            {
                stationPO = (TEMarineStationPO) obj;
                filterCTBPortList(stationPO, ctbName, portList);
            }
            cRsp.result.isSuccess = true;
            cRsp.result.setRetCode(retCode);
        }
        else
        {
            cRsp.result.isSuccess = false;
            cRsp.result.setRetCode(retCode);
        }
        
        normalLogger.info(TEAsn1Util.getAsn1String(rsp));
        return 0;
    }
    
    /**
     * <过滤CTB端口列表>
     * @param poStation - 基站对象
     * @param ctbName - CTB名称
     * @param portList - 返回端口信息
     */
    private static void filterCTBPortList(TEMarineStationPO poStation, String ctbName,
        ASNMarineFiberPortList portList)
    {
        // A null or empty name matches nothing, so the response reports success with an empty port
        // list.
        if ((null == ctbName) || (0 == ctbName.length()))
        {
            return;
        }
        
        /* 获取CTB信息 */
        Set<TEMarineCTBPO> CTBList = poStation.CTBList;
        // Matching uses String.equals on the CTB name, so it is exact and case-sensitive.
        for (TEMarineCTBPO ctbPoInfo : CTBList)
        {
            /* 查找指定的CTB网元，并上报该网元的端口信息 */
            if (ctbName.equals(ctbPoInfo.Name))
            {
                getPortList(ctbPoInfo, portList);
            }
        }
    }
    
    /**
     * <获取CTB端口列表>
     * @param ctbPoInfo - CTB对象
     * @param portList - 返回端口信息
     */
    private static void getPortList(TEMarineCTBPO ctbPoInfo, ASNMarineFiberPortList portList)
    {
        if ((null == ctbPoInfo) || (null == portList))
        {
            return;
        }
        
        int portInfo = ctbPoInfo.PortInfo;
        // The ports are derived from the CTB name and its PortInfo value, and the result is
        // appended into portList rather than returned.
        TEMarineCTBPortUpdateHandler.getAsnPortList(ctbPoInfo.Name, portInfo, portList);
    }
}
