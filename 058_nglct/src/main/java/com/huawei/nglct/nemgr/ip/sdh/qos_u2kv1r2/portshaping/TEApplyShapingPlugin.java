/*
 * For each request row that carries a slot and a port, looks up the stored port-shaping record for
 * that NE, slot and port through TEShapingDBMgr, copies the row's shaping values onto it and
 * writes it back. Rows whose record is not already in the database are passed over, so applying
 * settings never creates a record; creation happens only in TEQueryShapingPlugin when query
 * results are stored.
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
 * 类 描 述 : 如果收到APPLY消息，要把参数记录下来<BR>
 * 功能描述 : 如果收到APPLY消息，要把参数记录下来<BR>
 ***********************************************************************************/
public class TEApplyShapingPlugin implements TEWNEMgrBusinessInterface
{
    /**
     * 将下发的整形参数更新到数据库中已有的记录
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
        if(inputData == null || inputData.getBussinessParams() == null|| inputData.getBussinessParams().getRowParams() == null)
        {
            return;
        }
        
        for(RowParams paramRow : inputData.getBussinessParams().getRowParams())
        {
            Param slotidParam = paramRow.getParam("slotid");
            Param portParam = paramRow.getParam("port");
            
            // 如果没有查询到槽位或端口信息，则不继续往下执行
            if(TEStringUtils.isParamEmpty(slotidParam) || TEStringUtils.isParamEmpty(portParam))
            {
                // A row without a slot or port cannot be matched to a record, so it is skipped and
                // the remaining rows are still processed.
                continue;
            }
            
            // Integer.parseInt throws NumberFormatException on a non-numeric value, which stops
            // the loop and leaves later rows unapplied.
            int slotid = Integer.parseInt(slotidParam.getValue());
            int port = Integer.parseInt(portParam.getValue());
            TEWebLCTPortShapingMOPO shapingMO = TEShapingDBMgr.getShapingFromDB(neID, slotid, port);
            // A null result covers both "no record yet" and a failed lookup, and in either case
            // the row is not written.
            if(shapingMO != null)
            {
                TEShapingDBMgr.setShapingAttr(shapingMO, paramRow);
                TEShapingDBMgr.updateShapingToDB(neID, shapingMO, errRet);
            }
        }
    }
}
