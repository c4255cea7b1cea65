/*
 * Queries a network element for its syslog log group and syslog state. Two operations are sent in
 * one command, and each reply output is flattened into a row of the known syslog attributes.
 * performBussinessProcess stores the call context in fields, builds and sends the operations, and
 * turns any non-zero command or fault code into an error message with no rows. On success it
 * writes an operation log when required. getDetailStr later uses the stored neid and subfunc as a
 * fallback for the log detail text.
 */
package com.huawei.nglct.nemgr.necommon.nesecurity.syslogforwardmgr;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;

public class TENEQueryLogTypeLevel extends TENEExplorerBean {

   /**
    * Per-call state, all reset or overwritten by each performBussinessProcess call; getDetailStr
    * reads neid and subfunc from here.
    */
   public ArrayList<Operation> operationList = null;

   public int neid;

   public SubFunc subfunc = null;

   public Datainterface inputData = null;

   public Datainterface outputData = new Datainterface();

   @Override
   public Datainterface performBussinessProcess(int neID, SubFunc subFunc,
         Datainterface inputData, Datainterface memeryData, String user, String ipAddress) {
      neid = neID;
      this.subfunc = subFunc;
      this.inputData = inputData;
      // Fresh list and output each call, so results of an earlier query cannot leak into this one.
      operationList = new ArrayList<Operation>();
      outputData = new Datainterface();
      Operation operationState = null;
      Operation operationLogGroup = null;
      try {

         operationLogGroup = TECreateObjectFactory.getOperation(neid,
               "NSCMD_SYSLOG_GET_LOGGROUP");
         operationState = TECreateObjectFactory.getOperation(neid,
               "NSCMD_SYSLOG_GET_STATE");

         // Send order is log group first, then state, and the output rows follow this order.
         operationList.add(operationLogGroup);
         operationList.add(operationState);

         if (null == operationList || operationList.size() == 0) {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));

            return outputData;
         }

         OperationResult result = TENECommMgr.getInstance().sendCommand(neid,
               operationList, TIME_OUT);
         // A failed send yields only an error message built from neid and retCode, with no rows.
         if (result.retCode != 0) {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(
                  neid, result.retCode));
            return outputData;
         }
         // The operation log is written only after a successful send, and only when
         // isNeedOperationlog allows it.
         outputData = handleReturnData(operationList, neid);
         if(isNeedOperationlog()){
            writeLog(neID, subFunc, inputData, user, ipAddress, outputData);
         }
      } catch (Exception e) {
         // On any exception a generic error message is set; if the exception comes from writeLog,
         // the rows already in outputData are returned too.
         TELogFactory.getNormalLogger().error(
               "query users of " + neid + "failed");
         outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(2));
         return outputData;
      }

      return outputData;
   }

   private Datainterface handleReturnData(ArrayList<Operation> operationList,
         int neid) {
      // Builds one row per Output across all operations. The first non-zero fault code returns a
      // fresh Datainterface holding only the error message, and rows gathered so far are dropped.
      Datainterface tempoutputdata = new Datainterface();
      Operation operation;
      BussinessParams businessParam = new BussinessParams();
      for (int i = 0; i < operationList.size(); i++) {
         operation = operationList.get(i);
         Output[] outputArr = operation.getOutput();
         for (int k = 0; k < outputArr.length; k++) {
            Output output = outputArr[k];
            RowParams row = new RowParams();
            // Only the first fault of each output is checked; its code must parse as an int.
            int retCode = Integer.parseInt(output.getFault()[0].getCode());
            if (retCode != 0) {
               tempoutputdata.setErrorMessage(TEErrorResourceUtil
                     .getErrorMessage(neid, retCode));
               return tempoutputdata;
            }
            Part[] parts = output.getPart();
            // Copies only the three known syslog parts and ignores the rest; for example, an
            // output with LOGTYPE, LOGLEVEL and one other part yields a row with just LOGTYPE and
            // LOGLEVEL.
            for (Part part : parts) {
               if (part.getName().equals("W32NE_ATTR_SYSLOG_LOGTYPE")) {
                  String W32NE_ATTR_SYSLOG_LOGTYPE = output
                        .getPartValue("W32NE_ATTR_SYSLOG_LOGTYPE");
                  row.addParam("W32NE_ATTR_SYSLOG_LOGTYPE",
                        W32NE_ATTR_SYSLOG_LOGTYPE);
               } else if (part.getName().equals(
                     "W32NE_ATTR_SYSLOG_LOGLEVEL")) {
                  String W32NE_ATTR_SYSLOG_LOGLEVEL = output
                        .getPartValue("W32NE_ATTR_SYSLOG_LOGLEVEL");
                  row.addParam("W32NE_ATTR_SYSLOG_LOGLEVEL",
                        W32NE_ATTR_SYSLOG_LOGLEVEL);
               } else if (part.getName().equals(
                     "W32NE_ATTR_SYSLOG_STATE")) {
                  String W32NE_ATTR_SYSLOG_STATE = output
                        .getPartValue("W32NE_ATTR_SYSLOG_STATE");
                  row.addParam("W32NE_ATTR_SYSLOG_STATE",
                        W32NE_ATTR_SYSLOG_STATE);
               }

            }
            // The row is added even when none of the known parts was present, leaving an empty
            // row.
            businessParam.addRowParams(row);
         }
      }
      tempoutputdata.setBussinessParams(businessParam);

      return tempoutputdata;
   }
   
   @Override
   public String getDetailStr(RowParams rowparams) {
       // Detail text priority: a non-empty opDesc, then a non-empty LogDesc, then the subfunc
       // description for neid, and finally an empty string with an error log when subfunc is null.
       if (null != rowparams) {
           Param opDescParam = rowparams.getParam("opDesc");
           if (opDescParam != null && !"".equals(opDescParam.getValue())) {
               return opDescParam.getValue();
           }
           Param LogDescParam = rowparams.getParam("LogDesc");
           if (LogDescParam != null && !LogDescParam.getValue().isEmpty()) {
               return LogDescParam.getValue();
           }
       }
       if (null != subfunc) {
           return subfunc.getSubFuncDes(neid);
       } else {
           TELogFactory.getNormalLogger().error("subfunc is null,TENEExplorerBean.getDetailStr return empty string.");
           return "";
       }
   }
}
