/*
 * Answers a client query for all end cables of one station. handleRequest loads every stored end
 * cable and keeps those whose StationID equals the requested station. It converts each kept cable
 * to its ASN.1 form and appends it to the response list. For each returned cable it also sets the
 * usage flag of the CTB port at one end through TEMarineCTBPortUpdateHandler, so a query updates
 * CTB port data as a side effect. A DAO exception or a null result sets an error code and returns
 * 2. A non-zero DAO code goes into the response, and the method still returns 0.
 */
package com.huawei.nglct.nemgr.marine.e2e.stationviewmgr;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.nglct.cbb.log.TEAsn1Util;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.db.TECommonDaoService;
import com.huawei.nglct.db.TEDaoOperationResult;
import com.huawei.nglct.nemgr.f_interface.marinee2e.AsnMarineEndCable;
import com.huawei.nglct.nemgr.f_interface.marinee2e.AsnMarineEndCableList;
import com.huawei.nglct.nemgr.f_interface.marinee2e.AsnMarineQueryEndCableReq;
import com.huawei.nglct.nemgr.f_interface.marinee2e.AsnMarineQueryEndCableRsp;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineEndCablePO;

import java.math.BigInteger;
import java.util.List;

import org.slf4j.Logger;

/**
 * <查询末端线缆处理类>
 */
public class TEMarineQueryEndCableHandler
{
    private static Logger normalLogger = TELogFactory.getNormalLogger();
    
    /**
     * <查询末端线缆处理>
     * @param req - 请求消息
     * @param rsp -  返回消息
     * @param tm -  任务管理器
     * @return  int - 处理结果
     */
    public int handleRequest(AsnMarineQueryEndCableReq req, AsnMarineQueryEndCableRsp rsp,
        TaskMgr tm)
    {
        normalLogger.info(TEAsn1Util.getAsn1String(req));
        TEDaoOperationResult dbResult = null;
        
        // The requested ID is narrowed to int and echoed into the response before the query runs,
        // so error responses also carry the station ID.
        int stnID = req.stationID.intValue();
        rsp.stationID = BigInteger.valueOf(stnID);
        try
        {
            dbResult = TECommonDaoService.findAll(TEMarineEndCablePO.class);
        }
        catch (Exception e)
        {
            normalLogger.error("", e);
            rsp.result.isSuccess = false;
            rsp.result.setRetCode(1092743443);
            return 2;
        }
        
        if (null == dbResult)
        {
            normalLogger.error("The dbResult is null!");
            rsp.result.isSuccess = false;
            rsp.result.setRetCode(1092743443);
            return 2;
        }
        
        int retCode = dbResult.getResult();
        if (0 == retCode)
        {
            rsp.stationID = BigInteger.valueOf(stnID);
            AsnMarineEndCableList marineEndCableList = rsp.marineEndCableList;
            
            AsnMarineEndCable endCable = null;
            TEMarineEndCablePO tmpEndCablePO = null;
            List<Object> dataList = dbResult.getData();
            for (Object obj : dataList)
            {
                tmpEndCablePO = (TEMarineEndCablePO) obj;
                // Example: a request for station 5 keeps only rows whose StationID is 5, and rows
                // for other stations are ignored.
                if (stnID == tmpEndCablePO.StationID)
                {
                    endCable = convertEndCablePOToAsn(tmpEndCablePO);
                    // The same converted object feeds both the response list and the CTB port
                    // update, and the port updates run in row order.
                    marineEndCableList.add(endCable);
                    
                    // 更新CTB端口数据
                    updateCTBPortData(endCable);
                }
            }
            rsp.result.isSuccess = true;
            rsp.result.setRetCode(retCode);
        }
        else
        {
            rsp.result.isSuccess = false;
            rsp.result.setRetCode(retCode);
        }
        
        normalLogger.info(TEAsn1Util.getAsn1String(rsp));
        return 0;
    }
    
    /**
     * <更新CTB端口数据>
     * @param endCable - 线缆信息
     */
    private void updateCTBPortData(AsnMarineEndCable endCable)
    {
        if (null == endCable)
        {
            return;
        }
        
        // The CTB's station is read from the cable, not from the request. The two are equal here
        // because of the StationID filter in handleRequest.
        int ctbStnID = endCable.stnID.intValue();
        String ctbName = null;
        int portID = 0;
        // A source NE ID of 0 makes the source end the CTB side; any other value makes it the
        // destination end. Example: srcNEID 0 with srcPortID 3 updates port 3 of the CTB named by
        // srcNEName. srcNEID 12 with dstPortID 7 updates port 7 of the CTB named by dstNEName.
        if (0 == endCable.srcNEID.intValue())
        {
            ctbName = new String(endCable.srcNEName);
            portID = endCable.srcPortID.intValue();
        }
        else
        {
            ctbName = new String(endCable.dstNEName);
            portID = endCable.dstPortID.intValue();
        }
        
        /* 更新CTB端口的使用情况 */
        TEMarineCTBPortUpdateHandler.updateMarineCTBPort(ctbStnID, ctbName, portID, true);
    }
    
    /**
     * <末端线缆转换为ASN.1消息结构体>
     * @param endCablePO - 线缆PO
     * @return AsnMarineEndCable - 返回ASN.1消息结构体
     */
    private AsnMarineEndCable convertEndCablePOToAsn(TEMarineEndCablePO endCablePO)
    {
        // A null PO yields null, but handleRequest only passes rows taken from the DAO result.
        if (null == endCablePO)
        {
            return null;
        }
        // Copies the PO fields into a new ASN.1 structure, widening numbers to BigInteger and
        // encoding strings as bytes with the platform default charset.
        AsnMarineEndCable endCable = new AsnMarineEndCable();
        endCable.stnID = BigInteger.valueOf(endCablePO.StationID);
        endCable.fiberID = BigInteger.valueOf(endCablePO.EndCableID);
        endCable.linkType = BigInteger.valueOf(endCablePO.LinkType);
        endCable.name = endCablePO.EndCableName.getBytes();
        endCable.memo = endCablePO.EndCableMemo.getBytes();
        endCable.srcOneID = BigInteger.valueOf(endCablePO.SrcOneID);
        endCable.srcNEID = BigInteger.valueOf(endCablePO.SrcNEID);
        endCable.srcNEName = endCablePO.SrcNEName.getBytes();
        endCable.srcBoardID = BigInteger.valueOf(endCablePO.SrcBoardID);
        endCable.srcBoardName = endCablePO.SrcBoardName.getBytes();
        // Board types are sent as 0 for both ends, whatever the PO holds.
        endCable.srcBoardType = BigInteger.valueOf(0);
        endCable.srcPortID = BigInteger.valueOf(endCablePO.SrcPortID);
        endCable.srcPortName = endCablePO.SrcPortName.getBytes();
        endCable.dstOneID = BigInteger.valueOf(endCablePO.DstOneID);
        endCable.dstNEID = BigInteger.valueOf(endCablePO.DstNEID);
        endCable.dstNEName = endCablePO.DstNEName.getBytes();
        endCable.dstBoardID = BigInteger.valueOf(endCablePO.DstBoardID);
        endCable.dstBoardName = endCablePO.DstBoardName.getBytes();
        endCable.dstBoardType = BigInteger.valueOf(0);
        endCable.dstPortID = BigInteger.valueOf(endCablePO.DstPortID);
        endCable.dstPortName = endCablePO.DstPortName.getBytes();
        endCable.dir = BigInteger.valueOf(endCablePO.Dir);
        endCable.length = endCablePO.Length.getBytes();
        endCable.buildPerson = endCablePO.BuildPerson.getBytes();
        endCable.maintainPerson = endCablePO.MaintainPerson.getBytes();
        return endCable;
    }
}
