/*
 * Answers a request for every stored marine station. handleRequest reads all station rows,
 * converts each one with poStation2AsnStation, appends it to the response's station list and then
 * sets the result header. The conversion copies the station's own fields and then turns its three
 * child sets (shelves, CTBs and power supply units) into the matching ASN lists. The request is
 * always written to the normal log as ASN text. The finished response is logged only on the paths
 * that return 0.
 */
package com.huawei.nglct.nemgr.marine.e2e.stationmgr;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.nglct.cbb.log.TEAsn1Util;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.db.TECommonDaoService;
import com.huawei.nglct.db.TEDaoOperationResult;
import com.huawei.nglct.nemgr.f_interface.marinee2e.AsnGetMarineStationReq;
import com.huawei.nglct.nemgr.f_interface.marinee2e.AsnGetMarineStationRsp;
import com.huawei.nglct.nemgr.f_interface.marinee2e.AsnMarineCTB;
import com.huawei.nglct.nemgr.f_interface.marinee2e.AsnMarinePSU;
import com.huawei.nglct.nemgr.f_interface.marinee2e.AsnMarineStation;
import com.huawei.nglct.nemgr.f_interface.marinee2e.AsnMarineStationList;
import com.huawei.nglct.nemgr.f_interface.marinee2e.AsnMarineStationNE;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineCTBPO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarinePowerSupplyUnitPO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineStationNEPO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineStationPO;

import java.math.BigInteger;
import java.util.HashSet;
import java.util.List;

import org.slf4j.Logger;

public class TEMarineGetStationHandler
{
    
    /**
     * Shared logger for request and response traces and for DB errors.
     */
    private static Logger normalLogger = TELogFactory.getNormalLogger();
    
    /**
     * 该方法的功能描述 处理获取所有船舶信息请求
     * 
     * @param req
     *            获取船舶信息的消息体
     * @param rsp
     *            获取船舶信息的应答消息体
     * @param tm
     *            TaskMgr //并发控制方法
     */
    public int handleRequest(AsnGetMarineStationReq req, AsnGetMarineStationRsp rsp, TaskMgr tm)
    {
        // Logged before any DB access, so the request is recorded even when the query fails.
        normalLogger.info(TEAsn1Util.getAsn1String(req));
        
        //定义响应消息和数据库操作结果
        AsnGetMarineStationRsp cRsp = rsp;
        TEDaoOperationResult dbResult = null;
        
        //不限制查询条件，查询数据库，得到所有船舶数据
        try
        {
            // No criteria are given, so every station row is returned, each carrying its shelf,
            // CTB and PSU sets.
            dbResult = TECommonDaoService.findAll(TEMarineStationPO.class);//查询数据库
        }
        catch(Exception e)
        {
            // Any exception from the DAO ends the request with the DB error code and return value
            // 2, and the response is then not logged.
            normalLogger.error(e.toString());
            
            //对header进行赋值
            cRsp.result.isSuccess = false;
            cRsp.result.setRetCode(1092743443);
            return 2;
        }
        
        //合法性判断，如果为空，则直接返回DB错误信息
        if (null == dbResult)
        {
            // Handled exactly like a DAO exception, so the caller sees one outcome for both.
            normalLogger.error("The dbResult is null!");
            
            //对header进行赋值
            cRsp.result.isSuccess = false;
            cRsp.result.setRetCode(1092743443);
            return 2;
        }
        
        //获取返回码并进行判断
        int retCode = dbResult.getResult();
        // On a zero result each row becomes one AsnMarineStation; an empty result gives success
        // with an empty station list.
        if (0 == retCode)
        {
            AsnMarineStationList asnStationList = cRsp.stationList;//存储消息体信息
            AsnMarineStation asnStation = null;//中间变量，存储Station信息
            TEMarineStationPO stationPO = null;//中间变量，存储数据库查询Station信息
            List<Object> data = dbResult.getData();
            
            //对数据进行转换，存储在响应消息当中
            for (Object obj : data)
            {
                // Each row must be a TEMarineStationPO. A row of another type throws
                // ClassCastException, which leaves this method because the loop is outside the
                // try.
                stationPO = (TEMarineStationPO)obj;//强制转换
                asnStation = poStation2AsnStation(stationPO);
                asnStationList.add(asnStation);
            }
            
            //对header进行赋值
            cRsp.result.isSuccess = true;
            // retCode is 0 here, so the header echoes 0.
            cRsp.result.setRetCode(retCode);
        }
        else
        {
            //对header进行赋值
            cRsp.result.isSuccess = false;
            cRsp.result.setRetCode(retCode);
        }
        
        // Reached on both the success path and the DAO-error path. Both return 0 and leave the
        // real outcome to rsp.result.
        normalLogger.info(TEAsn1Util.getAsn1String(rsp));
        return 0;
    }
    
    /**
     * 该方法的功能描述 把PO数据结构转换成ASN.1数据结构
     * 
     * @param poStation
     *            TEMarineStationPO类型数据结构
     * @return 数据转换后ASN.1类型数据结构
     */
    public static AsnMarineStation poStation2AsnStation(TEMarineStationPO poStation)
    {
        //中间变量，存储数据转换过程的Station信息
        AsnMarineStation asnStation = new AsnMarineStation();
        // String fields become bytes in the platform default charset; a null Name or Memo throws
        // NullPointerException.
        asnStation.stationID = BigInteger.valueOf(poStation.StationID);
        asnStation.name = poStation.Name.getBytes();
        asnStation.memo = poStation.Memo.getBytes();
        asnStation.posX = BigInteger.valueOf(poStation.PosX);
        asnStation.posY = BigInteger.valueOf(poStation.PosY);
        
        //对ShelfList信息进行转换
        HashSet<TEMarineStationNEPO> shelfListSet = (HashSet<TEMarineStationNEPO>)poStation.ShelfList;
        // The cast requires ShelfList to be a HashSet at runtime. Copying it to an array gives the
        // indexed loop a fixed snapshot in hash order rather than insertion order.
        Object[] shelfArray = shelfListSet.toArray();
        TEMarineStationNEPO shelf = null;
        AsnMarineStationNE stationNE = null;
        int size = shelfArray.length;
        for (int i = 0; i < size; i++)
        {
            shelf = (TEMarineStationNEPO)shelfArray[i];
            stationNE = new AsnMarineStationNE();
            stationNE.neID = BigInteger.valueOf(shelf.neID);
            stationNE.posX = BigInteger.valueOf(shelf.PosX);
            stationNE.posY = BigInteger.valueOf(shelf.PosY);
            asnStation.shelfList.add(stationNE);
        }
        
        //对CTBList信息进行转换
        HashSet<TEMarineCTBPO> ctbListSet = (HashSet<TEMarineCTBPO>)poStation.CTBList;
        // Each CTB keeps the StationID stored on its own row.
        Object[] ctbArray = ctbListSet.toArray();
        TEMarineCTBPO ctbInfo = null;
        AsnMarineCTB ctbAsnData = null;
        int ctbSize = ctbArray.length;
        for (int i = 0; i < ctbSize; i++)
        {
            ctbAsnData = new AsnMarineCTB();
            ctbInfo = (TEMarineCTBPO)ctbArray[i];
            ctbAsnData.name = ctbInfo.Name.getBytes();
            ctbAsnData.memo = ctbInfo.Memo.getBytes();
            ctbAsnData.stnID = BigInteger.valueOf(ctbInfo.StationID);
            ctbAsnData.posX = BigInteger.valueOf(ctbInfo.PosX);
            ctbAsnData.posY = BigInteger.valueOf(ctbInfo.PosY);
            
            asnStation.ctbList.add(ctbAsnData);
        }
        
        //对PSUList信息进行转换
        HashSet<TEMarinePowerSupplyUnitPO> psuListSet =
            (HashSet<TEMarinePowerSupplyUnitPO>)poStation.PSUList;
        Object[] psuArray = psuListSet.toArray();
        TEMarinePowerSupplyUnitPO psuInfo = null;
        AsnMarinePSU psuAsnData = null;
        int psuSize = psuArray.length;
        for (int i = 0; i < psuSize; i++)
        {
            psuAsnData = new AsnMarinePSU();
            psuInfo = (TEMarinePowerSupplyUnitPO)psuArray[i];
            psuAsnData.name = psuInfo.Name.getBytes();
            psuAsnData.voltage = BigInteger.valueOf(psuInfo.Voltage);
            psuAsnData.current = BigInteger.valueOf(psuInfo.Current);
            psuAsnData.memo = psuInfo.Memo.getBytes();
            // Unlike CTBs, the PSU's station ID is taken from the owning station, not from the PSU
            // row's own StationID field.
            psuAsnData.stnID = BigInteger.valueOf(poStation.getStationID());
            psuAsnData.posX = BigInteger.valueOf(psuInfo.PosX);
            psuAsnData.posY = BigInteger.valueOf(psuInfo.PosY);
            
            asnStation.psuList.add(psuAsnData);
        }
        // The result holds exactly the members of the three child sets, each appended once.
        return asnStation;
    }
    
}
