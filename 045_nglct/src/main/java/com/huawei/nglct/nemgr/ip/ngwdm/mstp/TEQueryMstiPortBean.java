/*
 * Queries the ports of one MSTI within one port group in two rounds. performBussinessProcess reads
 * "portGroupID" and "mstiID" from input row 0 and calls getQueryMstiPortOper. That method sends a
 * port group query, decodes the binary "portInfo" into slot, subslot and port triples, and queues
 * one MSTI port query per triple in operationList. The queued queries are then sent together, and
 * the inherited handleMessage converts the replies. A failed first round or send returns only an
 * error message; an empty port list returns success with nothing sent.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.mstp;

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

public class TEQueryMstiPortBean
    extends TENEExplorerBean
{
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData, String user, String ipAddress)
    {
        // getQueryMstiPortOper reads both fields, so they must be set before it is called.
        this.neid = neid;
        operationList = new ArrayList();
        outputData = new Datainterface();
        
        // Both values must be present in input row 0; a missing param throws a
        // NullPointerException here, which this method does not catch.
        String portGroupID = inputData.getBussinessParams().getRowParams(0).getParam("portGroupID").getValue();
        String mstiID = inputData.getBussinessParams().getRowParams(0).getParam("mstiID").getValue();
        
        // A nonzero result is a send error, the first fault code from the reply, or 2 when
        // portInfo cannot be read, and it becomes the error message code.
        int result = getQueryMstiPortOper(portGroupID, mstiID);
        if (result != 0)
        {
            //查询失败
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
            if (isNeedOperationlog())
            {
                writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
            }
            return outputData;
        }
        
        // No queued queries means the reply held no complete 8-byte port entry, so the result is
        // success with no data.
        if (null == operationList || operationList.size() == 0)
        {
          outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
          return outputData;
        }
      
        // send message and handle the response
        result = sendMessage(neid);
        // The MSTI port queries are sent together, and their replies are handled only when the
        // send returns 0.
        if (result == 0)
        {
            handleMessage(neid, operationList, subFunc);
        }
        else
        {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
        }
        if (isNeedOperationlog())
        {
            writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
        }
        
        return outputData;
    }
    
    /*******************************************************************************
     * <br>
     * <b>功能:</b>查询mstp协议下相应的port，根据port group id/msti id来查询</br>
     * @param portGroupID
     * @param mstiID
     * @return 0表示成功，否则为错误码
     *******************************************************************
    */
    private int getQueryMstiPortOper(String portGroupID, String mstiID)
    {
        // Returns 0 after queuing one NSCMD_PTN_GET_MSTPMSTIPORT operation per port entry, or else
        // the nonzero code from the send, from a fault, or 2.
        Operation oper = null;
        Input input = null;
        Part part = null;

        oper =
            TECreateObjectFactory.getOperation(
                neid,
                "NSCMD_PTN_GET_MSTPPORTGROUP");
        input = oper.getInput();
        input.setPartValue("portGroupID", portGroupID);
        operationList.add(oper);
        
        int result = sendMessage(neid);
        if (0 != result)
        {
            //发送失败
            return result;
        }

        // The reply is taken out before clearing, because the list is reused for the port queries
        // built below.
        Operation tmpOper = (Operation)operationList.get(0);
        
        operationList.clear();
        
        Output[] outputArr = tmpOper.getOutput();
        int len = outputArr.length;
        for (int i= 0; i < len; i++)
        {
            Output output = outputArr[i];
            Fault[] faultArr = output.getFault();
            int len2 = faultArr.length;
            // A nonzero fault code ends the build with that code; otherwise the port list is parsed
            // once for each fault entry (a reply carries one).
            for (int j = 0; j < len2; j++)
            {
               int code = Integer.parseInt(faultArr[j].getCode());
               if (code != 0)
               {
                   return code;
               }
               // A missing "portInfo" part or value makes the call in the try throw, which maps to
               // code 2.
               part = Definitions.getParam(output.getPart(), "portInfo");
               byte[] bValue;
               try
               {
                   //先转换成byte[]，再处理
                   bValue = part.getValue().getBytes();
               }
               catch (Exception e)
               {
                   return 2;
               }
               // each 8-byte entry: slot (2 bytes), subslot (2 bytes), port (4 bytes)
               int step = 8;
               int startIndex = 0;
               // Only whole 8-byte entries are read; a 20-byte value gives entries at offsets 0
               // and 8, and its last 4 bytes are skipped.
               while (startIndex + step <= bValue.length)
               {
                   oper =
                       TECreateObjectFactory.getOperation(
                           neid,
                           "NSCMD_PTN_GET_MSTPMSTIPORT");
                   input = oper.getInput();
                   input.setPartValue("portGroupID", portGroupID);
                   // Every port query carries the requested group and MSTI ids; only slot, subslot
                   // and port differ between them.
                   input.setPartValue("mstiID", mstiID);
                   
                   
                   // Each field is copied into its own fresh buffer so the reader can start at
                   // offset 0.
                   byte[] bTmp = new byte[2];
                   System.arraycopy(bValue, startIndex + 0, bTmp, 0, 2);
                   int slotid = IOStreamConvertor.readPositiveShort(bTmp, 0);
                   input.setPartValue("slotid", slotid+"");
                   
                   bTmp = new byte[2];
                   System.arraycopy(bValue, startIndex + 2, bTmp, 0, 2);
                   int subslotid = IOStreamConvertor.readPositiveShort(bTmp, 0);
                   input.setPartValue("subslotid", subslotid+"");
                   
                   bTmp = new byte[4];
                   System.arraycopy(bValue, startIndex + 4, bTmp, 0, 4);
                   int port = IOStreamConvertor.readPositiveInt(bTmp, 0);
                   input.setPartValue("port", port+"");
                   operationList.add(oper);
                   startIndex += step;
               }
            }
        }
        
        return 0;
    }
}
