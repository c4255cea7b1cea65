/*
 * Stores an NE query reply in the database: for each reply row carrying a slot and a port, it
 * fetches the stored port-shaping record and either updates it with the row's values or, when none
 * exists, builds a new record for that board and port and creates it. Unlike TEApplyShapingPlugin,
 * it reads the output (reply) data rather than the request, so the database follows what the NE
 * reported.
 */
package com.huawei.nglct.nemgr.ip.sdh.qos_u2kv1r2.portshaping;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.explorer.TEWNEMgrBusinessInterface;
import com.huawei.nglct.po.embeddednemgrmo.eth.TEWebLCTPortShapingMOPO;
import com.huawei.nglct.util.errinfo.TEErrInfoReturn;
import com.huawei.nglct.util.string.TEStringUtils;

/**********************************************************************************
 * 类 描 述 : 如果收到FIND方法，先看在数据库中是否有设置的内容，如果没有设置内容，要建立对应的DB<BR>
 * 功能描述 : 如果收到FIND方法，先看在数据库中是否有设置的内容，如果没有设置内容，要建立对应的DB<BR>
 ***********************************************************************************/
public class TEQueryShapingPlugin implements TEWNEMgrBusinessInterface
{
    /**
     * 把查询结果写入数据库，已有记录则更新，否则新建
     * 
     * @param neID int
     * @param inputData Datainterface
     * @param outputData Datainterface
     * @see com.huawei.nglct.explorer.TEWNEMgrBusinessInterface#perfomWNEMgrBussinessProcess(int,
     *      com.huawei.nglct.common.datainterface.Datainterface,
     *      com.huawei.nglct.common.datainterface.Datainterface)
     */
    public void perfomWNEMgrBussinessProcess(int neID, Datainterface inputData, Datainterface outputData)
    {
        TEErrInfoReturn errRet = new TEErrInfoReturn();
        
        // 如果没有参数，直接返回
        if(outputData == null|| outputData.getBussinessParams() == null || outputData.getBussinessParams().getRowParams() == null)
        {
            return;
        }
        
        for(RowParams row : outputData.getBussinessParams().getRowParams())
        {
            Param slotidParam = row.getParam("slotid");
            Param portParam = row.getParam("port");
            
            // 如果没有查询到槽位或端口信息，则不继续往下执行
            if(TEStringUtils.isParamEmpty(slotidParam) || TEStringUtils.isParamEmpty(portParam))
            {
                // Rows lacking a slot or port cannot be keyed, so they are skipped and later rows
                // are still handled.
                continue;
            }
            
            // A non-numeric slot or port throws NumberFormatException and ends processing of the
            // remaining rows.
            int slotid = Integer.parseInt(slotidParam.getValue());
            int port = Integer.parseInt(portParam.getValue());
            TEWebLCTPortShapingMOPO shapingMO = TEShapingDBMgr.getShapingFromDB(neID, slotid, port);
            if(shapingMO == null)
            {
                // Board must be set before createShapingToDB is called, because that method builds
                // its DAO key from getBoard().
                shapingMO = new TEWebLCTPortShapingMOPO();
                shapingMO.setBoard(slotid);
                shapingMO.setPort(port);
                // Only the non-empty params of the row are copied, so fields the reply leaves out
                // keep the new object's defaults.
                TEShapingDBMgr.setShapingAttr(shapingMO, row);
                TEShapingDBMgr.createShapingToDB(neID, shapingMO, errRet);
            }
            else
            {
                // For an existing record, fields absent from the row keep their stored values, and
                // only the reported ones change.
                TEShapingDBMgr.setShapingAttr(shapingMO, row);
                TEShapingDBMgr.updateShapingToDB(neID, shapingMO, errRet);
            }
        }
    }
}
