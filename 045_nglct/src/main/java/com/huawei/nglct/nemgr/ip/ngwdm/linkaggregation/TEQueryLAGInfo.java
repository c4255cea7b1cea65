/*
 * Rewrites the local and remote device-id parts of each successful link-aggregation output into
 * the form "system priority,formatted MAC". Once every output of every operation has been
 * rewritten, the list goes to the base handleMessage for table conversion, so the combined strings
 * are what the rows show.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.linkaggregation;

import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;

/**查询链路聚合属性
 * 
 */
public class TEQueryLAGInfo
    extends TENEExplorerBean
{

    /* 
     * <p>
     * 根据查询反馈消息，解析并显示信息
     * </p>
     * 
     * 
     * <p>Method:根据查询获得的信息，进行处理
     * </p>
     * @param neid 网元ID
     * @param operationList 查询命令列表
     * @param subfunc
     * @see com.huawei.nglct.explorer.TENEExplorerBean#handleMessage(int, java.util.ArrayList, com.huawei.nglct.common.functions.SubFunc)
     */
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc)
    {
        Operation operation = null;
        Output[] outputes = null;
        StringBuffer sb = null;
        int m = operationList.size();
        for (int i = 0; i < m; i++)
        {
            // Null entries in the operation list are skipped.
            operation = (Operation)operationList.get(i);
            if (null != operation)
            {
                outputes = operation.getOutput();
                int n = outputes.length;
                for (int j = 0; j < n; j++)
                {
                	Output output = outputes[j];
                    // Failed outputs are left unchanged.
                    if (output.getFault(0).getCode().equals("0"))
                    {
                    	//设置设备ID
                    	if(output.getPart("deviceidHere") != null) {
	                        // For example, priority "32768" and a raw MAC become "32768," followed
	                        // by the MAC formatted by TELAGUtil.
	                        sb = new StringBuffer();
	                        sb.append(output.getPartValue("portHereSysPriority")).append(",");
	                        sb.append(TELAGUtil.getMACforFormat(output.getPartValue("deviceidHere")));
	                        output.setPartValue("deviceidHere", sb.toString());
                        }
                      
                        // The remote side is built the same way from its own priority part, and
                        // only when the output carries a remote device id.
                        if(output.getPart("deviceidThere") != null) {
	                        sb = new StringBuffer();
	                        sb.append(output.getPartValue("portThereSysPriority")).append(",");
	                        sb.append(TELAGUtil.getMACforFormat(output.getPartValue("deviceidThere")));
	                        output.setPartValue("deviceidThere", sb.toString());
                        }
                    }
                    
                }
            }
        }
        // Conversion has to come after the rewrite, or the rows would hold the raw MAC values.
        super.handleMessage(neid, operationList, subfunc);
    }

    /* 
     * <p>
     * 根据查询获得的槽位信息，返回其所在槽位的描述
     * </p>
     * 
     * @param rowparams 当前选中的表格行
     * @return 返回其所在槽位的描述
     * @see com.huawei.nglct.explorer.TENEExplorerBean#getDetailStr(com.huawei.nglct.common.datainterface.RowParams)
     */
    public String getDetailStr(RowParams rowparams)
    {
        int slotId = Integer.parseInt(rowparams.getParam("slotid").getValue());
        // The detail text is the shelf board name for the row's slot.
        return TEBoardUtil.getShelfBoardName(neid, slotId);
    }

}
