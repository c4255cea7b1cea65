/*
 * Lists the MSTI state of every port in one port group, using two rounds of messages to the
 * network element. getQueryMstiPortOper first sends a port-group query with the vbid. It decodes
 * the returned portInfo bytes into ports and fills the shared operationList with one MSTI-port
 * query per port. performBussinessProcess then sends that list with a single sendMessage call and
 * passes the replies to handleMessage, which builds outputData. operationList and outputData are
 * instance fields reset at the start of each call, so the two steps must run in this order on one
 * instance.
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

public class TEQueryMstiPortBean extends TENEExplorerBean {

    /**
     * 实现类，发送查询所有mstiport的报文
     * @param neid
     * @param subfunc
     * @param inputData
     * @param memeryData
     * @param userInfo
     * @param ip
     * @return Datainterface
     */
    public Datainterface performBussinessProcess(int neid, SubFunc subfunc,
            Datainterface inputData, Datainterface memeryData, String userInfo,
            String ip)
    {
        // The field is set first because getQueryMstiPortOper builds and sends its operations with
        // the neid field, not with a parameter.
        this.neid = neid;
        operationList = new ArrayList();
        outputData = new Datainterface();
        // Only the first input row is read; its vbid names the port group and its mstiID names the
        // instance that every per-port query will carry.
        String portGroupID = inputData.getBussinessParams().getRowParams(0).
                getParam("vbid").getValue();
        String mstiID = inputData.getBussinessParams().getRowParams(0).
                getParam("mstiID").getValue();
        int result = this.getQueryMstiPortOper(portGroupID, mstiID);
        // A nonzero code from the build step means no MSTI query is sent; the code becomes the
        // error message and the operation log is still written.
        if (result != 0)
        {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
            if (isNeedOperationlog()) {
                writeLog(neid, this.subfunc, inputData, userInfo, ip, outputData);
            }
            return outputData;
        }
        // An empty list means the group reply held no complete 8-byte port record; this exit
        // returns the message for code 0 and, unlike the other exits, writes no operation log.
        if (null == operationList || operationList.size() == 0)
        {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
            return outputData;
        }
        // The second send carries all per-port queries queued by getQueryMstiPortOper, in
        // port-record order.
        result = this.sendMessage(neid);
        if (result == 0)
        {
            // Only a successful send reaches handleMessage; otherwise outputData carries just the
            // error message for the send code.
            handleMessage(neid, operationList, subfunc, getFilterErrorCodeList());
        }
        else
        {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
        }
        if (isNeedOperationlog())
        {
            writeLog(neid, this.subfunc, inputData, userInfo, ip, outputData);
        }
        return outputData;
    }

    /**
    *
    * 查询端口组的端口，并为每个端口构造查询MSTI端口的报文
    * @return int
    */
   private int getQueryMstiPortOper(String portGroupID, String mstiID)
   {
       Operation oper = null;
       Output output = null;
       Part part = null;
       // The group query is sent while it is the only entry in operationList, so its reply can be
       // read back from index 0.
       oper = TECreateObjectFactory.getOperation(neid, "NSCMD_PTN_GET_MSTPPORTGROUP");
       Input input = oper.getInput();
       input.setPartValue("vbid", portGroupID);
       operationList.add(oper);
       int result = sendMessage(neid);
       if (0 != result)
       {
           return result;
       }
       // The reply is read from the same Operation object, and the list is then cleared so it can
       // hold the per-port queries.
       Operation tmpOper = (Operation) operationList.get(0);
       operationList.clear();
       Output[] outputArr = tmpOper.getOutput();
       int len = outputArr.length;
       for (int i = 0; i < len; i++)
       {
           output = outputArr[i];
           Fault[] faultArr = output.getFault();
           int faultLen = faultArr.length;
           // The inner loop runs once per fault entry (a reply carries one), not per port; a
           // nonzero fault code ends the build with that code.
           for (int j = 0; j < faultLen; j++)
           {
               // The fault code is parsed as a decimal integer, so a non-numeric code throws
               // NumberFormatException out of this method.
               int code = Integer.parseInt(faultArr[j].getCode());
               if (code != 0)
               {
                   return code;
               }
               part = Definitions.getParam(output.getPart(), "portInfo");
               byte[] bValue;
               try
               {
                   // 从后台收到的消息中取得portInfo部分的内容，并解析
                   bValue = part.getValue().getBytes();
               }
               catch (Exception e)
               {
                   // Any exception while reading the portInfo value ends the build with code 2,
                   // which the caller turns into its error message.
                   return 2;
               }
               // portInfo is a run of 8-byte records: bytes 0-1 hold the slot, bytes 2-3 the
               // subslot and bytes 4-7 the port. A partial record at the end is skipped; for
               // example, 20 bytes give records at offsets 0 and 8, and the last 4 bytes are
               // ignored.
               for(int startIndex = 0, stepLength = 8; startIndex + stepLength <= bValue.length;)
               {
                   // 封装后台数据
                   oper = TECreateObjectFactory.getOperation(neid, "NSCMD_PTN_GET_MSTPMSTIPORT");
                   input = oper.getInput();
                   input.setPartValue("vbid", portGroupID);
                   input.setPartValue("mstiID", mstiID);
                   // 两个字节保存的是槽位即slot号
                   byte[] bTmp = new byte[2];
                   System.arraycopy(bValue, startIndex + 0, bTmp, 0, 2);
                   int slotid = IOStreamConvertor.readPositiveShort(bTmp, 0);
                   input.setPartValue("slotid", slotid + "");

                   // 两个字节保存的是子槽位即subslot号
                   bTmp = new byte[2];
                   System.arraycopy(bValue, startIndex + 2, bTmp, 0, 2);
                   int subslotid = IOStreamConvertor.readPositiveShort(bTmp, 0);
                   input.setPartValue("subslotid", subslotid + "");

                   // 四个字节保存的是端口号
                   bTmp = new byte[4];
                   System.arraycopy(bValue, startIndex + 4, bTmp, 0, 4);
                   int port = IOStreamConvertor.readPositiveInt(bTmp, 0);
                   input.setPartValue("port", port + "");
                   operationList.add(oper);
                   startIndex += stepLength;
               }
           }
       }
       // Zero is also returned when no records were decoded; the caller detects that case from the
       // empty list.
       return 0;
   }

}
