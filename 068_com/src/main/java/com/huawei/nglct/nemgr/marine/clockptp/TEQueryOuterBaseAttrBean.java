/*
 * Runs a two-step query of PTP external time interface parameters. It first sends the link queries
 * for external time ports 2 and 4. PTPClockUtil derives board and port resources from those
 * replies, and NSCMD_CFG_GET_PTPEXTTIMEINTERFACEPARA is then sent for each resource. The replies
 * are converted and a subrack name is added to each error-free row. State passes between the steps
 * through the instance fields operationList, outputData, neid and subfunc, so the steps must run
 * in this order.
 */
package com.huawei.nglct.nemgr.marine.clockptp;

import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nemgr.marine.clockptp.db.TENEOperWrapper;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.util.ArrayList;

/**
 * PTP外时钟基本属性查询
 */
public class TEQueryOuterBaseAttrBean extends TENEClockWriteLogBean
{
    
    /**
     * 重写父类的同名方法 首先增加PTP时钟的DB映射
     */
    public Datainterface performBussinessProcess(
            int neID,
            SubFunc subFunc,
            Datainterface inputData,
            Datainterface memeryData,
            String user,
            String ipAddress)
    {
        TENEOperWrapper.addWnemgrBusClassMapping(subFunc);
        
        // Saved on the instance; later steps here read neid and subfunc from these fields, not
        // from the parameters.
        this.neid = neID;
        this.subfunc = subFunc;
        this.inputData = inputData;
        
        // A fresh result with an empty BussinessParams, so an early error return still hands back
        // a business-params object.
        outputData = new Datainterface();
        outputData.setBussinessParams(new BussinessParams());
        
        // 先查询2号和4号外时钟端口的链路信息
        ArrayList<String> portList = new ArrayList<String>();
        // Only ports 2 and 4 are asked for here, whereas TEQueryOuterPortLinkEnable asks for ports
        // 1 to 4.
        portList.add("2");
        portList.add("4");
        operationList = PTPClockUtil.getQueryOutTimePortLinkOperation(neid, portList);
        // A null or empty list means no query could be built; the error uses code 0 together with
        // the NE id.
        if (null == operationList || operationList.size() == 0)
        {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neID, 0));
            return outputData;
        }
        
        // A nonzero send result becomes the error message, and the second query is never built.
        int result = sendMessage(neid, operationList);
        if (result != 0)
        {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
            return outputData;
        }
        
        // 再按查到的板件端口查询外时钟接口参数
        ArrayList<String> board_port_list = PTPClockUtil.getOuterTimeResList(neid,
                operationList,
                subfunc);
        // operationList is overwritten here, so the port-link replies must be read by
        // getOuterTimeResList before this line.
        operationList = getOperation(neid, board_port_list);
        if (null == operationList || operationList.size() == 0)
        {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neID, 0));
            return outputData;
        }
        
        result = sendMessage(neid, operationList);
        if (result != 0)
        {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
            return outputData;
        }
        
        // Conversion runs only after both sends succeed, and the operation log is written only on
        // this path, never on the early returns.
        handleMessage(neid, operationList, subfunc, getFilterErrorCodeList());
        if (isNeedOperationlog())
        {
            writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
        }
        return outputData;
    }
    
    public void handleMessage(int neid, ArrayList operationList,
            SubFunc subfunc, ArrayList filterErrorCodeList)
    {
        // Rows with errors stay as converted; each other row gets a subrack name from its slotid,
        // added only when the lookup returns non-empty text.
        outputData = TEDataConverter.convertToDatainterface(neid,
                subfunc,
                operationList,
                filterErrorCodeList);
        RowParams[] rows = outputData.getBussinessParams().getRowParams();
        RowParams row = null;
        for (int i = rows.length - 1; i >= 0; i--)
        {   // 填充子架信息
            row = rows[i];
            if (row.getRowErrorsCount() <= 0)
            {
                // parseInt throws if an error-free row's slotid value is not numeric.
                int slotid = Integer.parseInt(row.getParam("slotid").getValue());
                String subrack = TEBoardUtil.getSubrackNameFromSlot(neid,
                        slotid);
                if (!subrack.equals(""))
                {
                    row.addParam("subrack",
                            subrack);
                }
            }
        }
    }
    
    /**
     * 构造外时钟接口参数的查询操作
     * 
     * @param neid
     * @param board_port_list
     * @return 查询操作列表
     */
    public ArrayList getOperation(int neid, ArrayList<String> board_port_list)
    {
        // Overload that takes the resolved board and port list; its signature differs from the
        // parent's four-argument getOperation, so it does not replace it.
        String opertionStr = "NSCMD_CFG_GET_PTPEXTTIMEINTERFACEPARA";
        return PTPClockUtil.getOuterTimeOperation(neid,
                opertionStr,
                board_port_list);
    }
}
