/*
 * Handles the reply to a history-data restore query in two stages. The four-argument handleMessage
 * rewrites special characters in each returned file path and then converts the operations into
 * outputData. The three-argument one delegates to the parent handler and afterwards tags every
 * resulting row with sendtoboard set to "1".
 */
package com.huawei.nglct.nemgr.necommon.necommunication.restorehistorydata;

import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.util.io.IOStreamConvertor;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;

/**
 * 网元历史数据恢复查询，转换返回文件路径中的特殊字符。
 * 
 */
public class TEQueryRestoreHistoryDataBean extends TENEExplorerBean
{
    /*
     * 消息处理函数
     */
    @Override
    public void handleMessage(int neid, ArrayList<Operation> operationList, SubFunc subfunc,
            ArrayList<Integer> filterErrorCodeList)
    {
        Operation tmpOper = null;
        int len = operationList.size();
        for (int i = 0; i < len; i++)
        {
            tmpOper = operationList.get(i);
            // 获取备份文件命令返回成功时，处理返回的文件路径
            if (tmpOper.getName().equals("NSCMD_DBMS_GET_MULBACKUP_FILE")
                    && tmpOper.getOutput(0).getFault(0).getCode().equals("0"))
            {
                for (int j = 0; j < tmpOper.getOutput().length; j++)
                {
                    Part temppart = tmpOper.getOutput(j).getPart("file");
                    if (temppart != null && temppart.getValue() != null)
                    {
                        String value = temppart.getValue();
                        // 转换特殊字符
                        temppart.setValue(IOStreamConvertor.replaceSpecialStr(value));
                    }
                }
            }
        }
        // Conversion runs after the rewrite so that outputData carries the converted paths; it
        // covers all operations, not only the backup-file one.
        outputData = TEDataConverter.convertToDatainterface(neid, subfunc, operationList,
                filterErrorCodeList);
    }

    /**
     * 原handleMessage 重写。此处使用原有创建outputData.
     */
    @Override
    public void handleMessage(int neid, ArrayList<Operation> operationList, SubFunc subfunc)
    {
        super.handleMessage(neid, operationList, subfunc);
        // 标记每行数据需要向板卡发送
        BussinessParams bussiness = outputData.getBussinessParams();
        int len = bussiness.getRowParamsCount();
        for (int i = 0; i < len; i++)
        {
            RowParams row = bussiness.getRowParams(i);
            // The start-restore bean adds its send-to-board text only when this flag is "0", so
            // rows tagged here show none.
            row.addParam("sendtoboard", "1");
        }
    }
}
