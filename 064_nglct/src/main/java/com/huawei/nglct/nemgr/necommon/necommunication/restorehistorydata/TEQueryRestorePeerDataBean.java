/*
 * Enriches restore-peer query results after the parent handler has built outputData. Each row that
 * has no errors and a non-empty backuptime gets two new parameters. backUpTime is decoded from the
 * hexadecimal backup timestamp, and peer_id turns the decimal neid into a label of the form
 * NE(high-low). Rows carrying errors are left unchanged. A private helper returns the first
 * non-null value of a named part across the operations' outputs.
 */
package com.huawei.nglct.nemgr.necommon.necommunication.restorehistorydata;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.util.string.TEStringUtils;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class TEQueryRestorePeerDataBean extends TENEExplorerBean
{

    @Override
    public void handleMessage(int neid, ArrayList<Operation> operationList, SubFunc subfunc)
    {
        super.handleMessage(neid, operationList, subfunc);
        String path = "";
        String peerid = "";
        String id_pre = "";      //基地址
        String id_first = "";    //基地址前
        String id_last = "";     //基地址后
        String peer_id = "";
        BussinessParams bus = outputData.getBussinessParams();
        outputData.setBussinessParams(bus);
        RowParams rowParams = null;
        RowParams[] rowParamses = outputData.getBussinessParams().getRowParams();
        int m = rowParamses.length;
        for (int j = 0; j < m; j++)
        {
            rowParams = rowParamses[j];
            // Rows that reported errors are skipped, so they get neither backUpTime nor peer_id.
            if (rowParams.getRowErrorsCount() > 0)
            {
                continue;
            }

            //有效行，转换备份时间和网元ID
            path = rowParams.getParam("backuptime").getValue();
            peerid = rowParams.getParam("neid").getValue();
            // Expects twelve hex digits, two per field: year offset from 1990, month, day, hour,
            // minute and second, e.g. a month pair "0C" gives 12. An empty backuptime skips the
            // peer_id step too.
            if (!"".equals(path))
            {
                Calendar backuptime = Calendar.getInstance();
                int year = (int)Long.parseLong(path.substring(0, 2), 16);
                int month = (int)Long.parseLong(path.substring(2, 4), 16);
                int day = (int)Long.parseLong(path.substring(4, 6), 16);
                int hour = (int)Long.parseLong(path.substring(6, 8), 16);
                int minute = (int)Long.parseLong(path.substring(8, 10), 16);
                int second = (int)Long.parseLong(path.substring(10, 12), 16);
                backuptime.set(year + 1990, month - 1, day, hour, minute, second);

                //转化后的时间赋回给NE、
                Param param = new Param();
                // A zero year offset stores "1" instead of a date; otherwise fields are printed
                // unpadded, so minute 5 appears as "5".
                if (0 != year)
                {
                    param.setName("backUpTime");
                    param.setValue((1990 + year) + "-" + month + "-" + day + " "
                            + hour + ":" + minute + ":" + second);
                    rowParams.addParam(param);
                }
                else
                {
                    param.setName("backUpTime");
                    param.setValue("1");
                    rowParams.addParam(param);
                }
                //转化10进制为 x-y(neid)
                id_pre = Integer.toHexString(Integer.parseInt(peerid));
                id_first = id_pre.substring(0, id_pre.length() - 4);
                id_last = id_pre.substring(id_pre.length() - 4, id_pre.length());
                peer_id = "NE" + "(" + Integer.parseInt(id_first, 16) + "-" + Integer.parseInt(id_last, 16) + ")";
                
                //存储网元的id
                Param param1 = new Param();
                param1.setName("peer_id");
                param1.setValue(peer_id);
                rowParams.addParam(param1);
            }
        }
    }
    /**
     * 获取文件名
     * 
     * @param operationList
     *            operationList
     * @param name
     *            name
     * @return String 文件名
     */
    private String getFileNames(List<Operation> operationList, String name)
    {

        // Returns the value of the first non-null part called name, scanning operations and then
        // their outputs in order, or an empty string when none matches.
        String fileNameArr = "";
        for (int i = 0, operLen = operationList.size(); i < operLen; i++)
        {
            Operation oper = operationList.get(i);
            for (int j = 0, outLen = oper.getOutputCount(); j < outLen; j++)
            {
                Output outPut = oper.getOutput(j);
                Part tmp = outPut.getPart(name);
                if (tmp != null && tmp.getValue() != null)
                {
                    if ("fileNameList".equals(name))
                    {
                        // A fileNameList value is also passed through the TEStringUtils helpers
                        // before being returned.
                        String fileNums = outPut.getPart("fileNameList").getValue();
                        fileNums = TEStringUtils.removeInvalidXMLChar(TEStringUtils.ascStrToStr(TEStringUtils.delInvalidSeq(fileNums)));
                        return fileNums;
                    }
                    return tmp.getValue();
                }
            }
        }
        return fileNameArr;
    }

}
