/*
 * Answers a topology query for BUs by reading every BU record from the database. Each record's
 * name, type and X/Y position are copied into the response list. The database result code goes
 * into retCode, and buList is filled only when the query returns 0 and finds at least one BU.
 */
package com.huawei.nglct.nemgr.marine.bumanagement.bue2e;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.core.taskmgr.TETaskInfo;
import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;
import com.huawei.nglct.nemgr.f_interface.marinebumanagement.AsnMarineBUForTOPO;
import com.huawei.nglct.nemgr.f_interface.marinebumanagement.AsnMarineBUForTOPOList;
import com.huawei.nglct.nemgr.f_interface.marinebumanagement.AsnTopoGetBURsp;
import com.huawei.nglct.nemgr.marine.bumanagement.budataoperation.TEBUDataBaseOperService;
import com.huawei.nglct.nemgr.marine.bumanagement.budataoperation.TEBUDataOperationInterface;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineBUPO;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import net.quarania.fstru.FStruct;

public class TEBUE2ETopoQueryHandler
{



    /**
     * Only rsp is used; req, tm and info are not read. An rsp that is not an AsnTopoGetBURsp
     * throws ClassCastException. The method returns 0 on every path.
     */
    public int handleRequest( FStruct req, FStruct rsp, TaskMgr tm, TETaskInfo info )
    {    	
        TELogFactory.getNormalLogger().info("TEBUE2ETopoQueryHandler begin !");
        
        AsnTopoGetBURsp cRsp = (AsnTopoGetBURsp)rsp;
        List<TEMarineBUPO> buList = new ArrayList<TEMarineBUPO>();
        
        //从数据库查询所有的BU信息
        TEBUDataOperationInterface dataBaseService = new TEBUDataBaseOperService();
        int result = dataBaseService.queryAllBUInfo(buList);
         
        AsnSingleReturn singleRtn = cRsp.result;
        // isSuccess is set true before the result is checked, so a failed query shows only as a
        // non-zero retCode.
        singleRtn.isSuccess = true;
        singleRtn.retCode = BigInteger.valueOf(result);
        
        if (0 != result)
        {
            TELogFactory.getNormalLogger().info("TEBUE2ETopoQueryHandler: Query bu result from database failed! Result code is " + result);
            TELogFactory.getNormalLogger().info("TEBUE2ETopoQueryHandler end !");
            return 0;
        }
        
        // An empty result keeps retCode 0 and leaves cRsp.buList as it was.
        if ( 0 == buList.size() )
        {
            TELogFactory.getNormalLogger().info("TEBUE2ETopoQueryHandler: Query bu result is null!");
            TELogFactory.getNormalLogger().info("TEBUE2ETopoQueryHandler end !");
            return 0;
        }
        
        //组装返回的结构
        AsnMarineBUForTOPOList buInfoList = new AsnMarineBUForTOPOList();
        
        // Entries keep the order in which the database service added them to the list. The name is
        // encoded to bytes with the platform default charset.
        for (TEMarineBUPO buPo : buList)
        {
            AsnMarineBUForTOPO topoBuInfo = new AsnMarineBUForTOPO();
            
            topoBuInfo.buname = buPo.getBuName().getBytes();
            topoBuInfo.butype = BigInteger.valueOf(buPo.getType());
            topoBuInfo.posX = BigInteger.valueOf(buPo.getPosX());
            topoBuInfo.posY = BigInteger.valueOf(buPo.getPosY());
            
            buInfoList.add(topoBuInfo);
        }
        
        cRsp.buList = buInfoList;
        
        TELogFactory.getNormalLogger().info("TEBUE2ETopoQueryHandler: Query bu result is successfule!");
        
        TELogFactory.getNormalLogger().info("TEBUE2ETopoQueryHandler end !");
        
        return 0;
    }

}
