/*
 * Sends a compensation-back password setting. The first input row is rewritten in place: neid is
 * removed, password is replaced by its decrypted text, and pwdlength is set to that text's length.
 * Operations are then built from the rewritten row and sent, the reply is converted, and the
 * operation log is written unless isLogFlag is "0". Any exception is logged and null is returned
 * instead of a Datainterface.
 */
package com.huawei.nglct.nemgr.ngwdm.clockptp;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.security.EncryptUtils;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

public class TESetCompensateBackPassword extends TENEClockWriteLogBean {
  @Override
  public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData,
      String user, String ipAddress) {
    try {
      this.neid = neid;
      this.subfunc = subFunc;
      this.inputData = inputData;
      // Only row 0 is rewritten, and it must hold neid, password and pwdlength; a missing one
      // throws, which the catch turns into a null return.
      RowParams rowparam = inputData.getBussinessParams().getRowParams(0);

      Param param = rowparam.getParam("neid");
      rowparam.removeParam(param);

      param = rowparam.getParam("password");
      byte[] value = EncryptUtils.decrypt(param.getValue());
      param.setValue(new String(value));

      param = rowparam.getParam("pwdlength");
      // The length is counted after decryption, so a decrypted text of 8 characters gives
      // pwdlength "8".
      param.setValue(String.valueOf(rowparam.getParam("password").getValue().length()));

      this.outputData = new Datainterface();

      // getOperation runs after the rewrite, so the operations carry the decrypted password and
      // computed length.
      this.operationList = this.getOperation(neid, subFunc, inputData, memeryData);
      if (null == this.operationList || this.operationList.size() == 0) {
        this.outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
        return this.outputData;
      }

      int result = this.sendMessage(neid);
      if (result == 0) {
        this.handleMessage(neid, this.operationList, subFunc);
      } else {
        this.outputData.setErrorMessage(TEErrorResourceUtil
            .getErrorMessage(result));
      }
      Param isLogFlagParam = inputData.getBussinessParams().getRowParams(0)
          .getParam("isLogFlag");
      // Only the value "0" turns logging off; an absent param or any other value leaves isLogFlag
      // unchanged.
      if ((isLogFlagParam != null) && (isLogFlagParam.getValue().equals("0")))
      {
        this.isLogFlag = false;
      }
      if ((this.isLogFlag) &&
          (this.isNeedOperationlog()))
      {
        this.writeLog(neid, subfunc, inputData, user, ipAddress, this.outputData);
      }
    } catch (Exception e) {
      TELogFactory.getNormalLogger().error("performBussinessProcess fail!", e);
      return null;
    }
    return this.outputData;
  }

  @Override
  public String getDetailStr(RowParams rowparams) {
    String operDesc = "";

    Param param = rowparams.getParam("password");
    if (null != param) {
      operDesc = this.resourceUtil.getString("setcompensatebackpassword");
    }

    return operDesc;
  }
}
