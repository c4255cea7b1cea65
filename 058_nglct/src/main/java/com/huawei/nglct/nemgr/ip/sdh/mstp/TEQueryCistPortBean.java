/*
 * Queries the CIST port details of one port group in two rounds. getQueryCistPortOper sends a
 * port-group query for the "vbid" taken from input row 0. It decodes the reply's "portInfo" bytes
 * into slot, subslot and port records and refills the shared operationList with one CIST port
 * query per record. performBussinessProcess then sends that list and passes the replies to
 * handleMessage. A failure in either round becomes the output error message, and the operation log
 * is written when isNeedOperationlog() is true.
 */
package com.huawei.nglct.nemgr.ip.sdh.mstp;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.util.io.IOStreamConvertor;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Definitions;
import com.huawei.uflight.qxprotocol.definitions.Fault;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;

/**
 * mstp
 */
public class TEQueryCistPortBean extends TENEExplorerBean
{
    /**
     * @param neid
     * @param subFunc 执行功能
     * @param inputData 输入数据
     * @param memeryData 内存中数据
     * @param user
     * @param ipAddress
     * @return Datainterface
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
        Datainterface memeryData, String user, String ipAddress)
    {
        // neid, operationList and outputData are inherited fields shared with sendMessage and
        // handleMessage, so they are reset on every call before any sending.
        this.neid = neid;
        operationList = new ArrayList<Operation>();
        outputData = new Datainterface();
        // 获取盘侧端口组ID
        String portGroupID = inputData.getBussinessParams().getRowParams(0).getParam("vbid").getValue();
        // generate operationlist
        int cistResult = this.getQueryCistPortOper(portGroupID);
        // A non-zero result is the first send's result, or 2 when "portInfo" could not be read.
        if (cistResult != 0)
        {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(cistResult));
            if (this.isNeedOperationlog())
            {
                writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
            }
            return outputData;
        }

        // With no decoded records there is nothing to send, so the call reports code 0 with no
        // rows and skips the operation log.
        if (null == operationList || operationList.size() == 0)
        {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
            return outputData;
        }

        // 发送消息
        cistResult = this.sendMessage(neid);
        if (cistResult == 0)
        {
            // 报文处理
            this.handleMessage(neid, operationList, subFunc, this.getFilterErrorCodeList());
        }
        else
        {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(cistResult));
        }
        if (this.isNeedOperationlog())
        {
            writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
        }
        return outputData;
    }

    /**
     * Returns 0 on success, the send result when the first query fails, or 2 when "portInfo"
     * cannot be read; on success operationList holds only the new per-port queries.
     */
    private int getQueryCistPortOper(String portGroupID)
    {
        int slotid = 0;
        int subslotid = 0;
        int port = 0;
        Operation oper = null;
        Operation tmpOper = null;
        Input input;
        // 查询VB端口信息
        oper = TECreateObjectFactory.getOperation(neid, "NSCMD_PTN_GET_MSTPPORTGROUP");
        input = oper.getInput();

        input.setPartValue("vbid", portGroupID);

        operationList.add(oper);
        int result = this.sendMessage(neid);
        if (0 != result)
        {
            return result;
        }

        // The reply is read from the same operation object that was sent, so it is taken out
        // before the list is cleared for reuse.
        tmpOper = (Operation)operationList.get(0);

        operationList.clear();

        Output[] outputArr = tmpOper.getOutput();
        int outputCount = outputArr.length;
        for (int i = 0; i < outputCount; i++)
        {
            Output output = outputArr[i];
            Fault[] faultArr = output.getFault();
            int faultCount = faultArr.length;
            for (int j = 0; j < faultCount; j++)
            {
                Part part = null;
                byte[] bValue = null;
                part = Definitions.getParam(output.getPart(), "portInfo");
                try
                {
                    // Any exception while reading the part, including a missing part, aborts with
                    // code 2.
                    bValue = part.getValue().getBytes();
                }
                catch (Exception e)
                {
                    return 2;
                }
                int sum = 8;
                // Each record is 8 bytes: slot (2), subslot (2) and port (4). A trailing partial
                // record is ignored, so 17 bytes give records at offsets 0 and 8, and the loop
                // stops at 16 because 16 + 8 > 17.
                for (int k = 0; k + sum <= bValue.length; k += sum)
                {
                    oper = TECreateObjectFactory.getOperation(neid, "NSCMD_ETHN_GET_MST_CISTPORTINFO_WBID");
                    input = oper.getInput();
                    input.setPartValue("vbid", portGroupID);

                    byte[] bTmp = null;

                    bTmp = new byte[2];
                    System.arraycopy(bValue, k + 0, bTmp, 0, 2);
                    slotid = IOStreamConvertor.readPositiveShort(bTmp, 0);
                    input.setPartValue("slotid", slotid + "");

                    bTmp = new byte[2];
                    System.arraycopy(bValue, k + 2, bTmp, 0, 2);
                    subslotid = IOStreamConvertor.readPositiveShort(bTmp, 0);
                    input.setPartValue("subslotid", subslotid + "");

                    bTmp = new byte[4];
                    System.arraycopy(bValue, k + 4, bTmp, 0, 4);
                    port = IOStreamConvertor.readPositiveInt(bTmp, 0);
                    input.setPartValue("port", port + "");

                    operationList.add(oper);
                }

            }
        }

        return 0;
    }

}
