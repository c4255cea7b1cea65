/*
 * Queries per-port PTP data for every PTP-enabled port of an NE and prepares it for display.
 * performBussinessProcess fills usableResourceList through TEUsableBoardPortResource, and
 * constructOperationList passes that list to PTPClockUtil to get the ports, building two queries
 * per port. After one send, handleMessage converts the replies using a fixed list of filtered
 * error codes, adds subrack names, and shows "-1" as "-" in three fields. The operation log is
 * written whether the send succeeded or not.
 */
package com.huawei.nglct.nemgr.ngwdm.clockptp;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;

public class TEQueryTransWarpBean extends TENEClockWriteLogBean {
  private static final String UNVALIDVALUE = "-1";
  /**
   * This list is filled by getPTPEnableResList and then read by constructOperationList, so the two
   * calls must run in that order.
   */
  private ArrayList usableResourceList = new ArrayList();

  @Override
  public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData,
      String user, String ipAddress) {
    this.neid = neid;
    this.subfunc = subFunc;
    this.inputData = inputData;

    // 初始化数据
    this.operationList = new ArrayList();

    // 默认为操作成功
    this.outputData = new Datainterface();

    // A non-zero result ends the request with the message for error code 0, before any operation
    // is built.
    if (0 != TEUsableBoardPortResource.getPTPEnableResList(neid, this.usableResourceList)) {
      this.outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
      return this.outputData;
    }

    // 构造查询指令的入参
    operationList = this.constructOperationList(subFunc);
    // constructOperationList returns null when no PTP-enabled port is found; this check covers
    // both that case and an empty list.
    if (null == operationList || this.operationList.size() == 0) {
      this.outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
      return this.outputData;
    }

    // 下发查询指令获取结果
    int ret = sendMessage(neid, subFunc);

    // Reply rows are built only on success; a failed send leaves outputData holding just the error
    // message.
    if (ret == 0) {
      ArrayList filterErrorCodeList = this.getFilterErrorCodeList();
      this.handleMessage(neid, this.operationList, subFunc, filterErrorCodeList);
    } else {
      this.outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(ret));
    }

    // 处理业务日志需求
    if (this.isNeedOperationlog()) {
      this.writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
    }
    return this.outputData;
  }

  @Override
  public ArrayList getFilterErrorCodeList() {
    ArrayList errCodeList = new ArrayList();
    errCodeList.add(Integer.valueOf(43216));
    errCodeList.add(Integer.valueOf(38737));
    errCodeList.add(Integer.valueOf(43219));
    errCodeList.add(Integer.valueOf(37898));
    return errCodeList;
  }

  @Override
  public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc, ArrayList filterErrorCodeList) {
    this.outputData = TEDataConverter.convertToDatainterface(neid, subfunc, operationList, filterErrorCodeList);

    BussinessParams params = this.outputData.getBussinessParams();
    // With no BussinessParams there are no rows to post-process.
    if (params == null) {
      return;
    }
    int size = params.getRowParamsCount();
    for (int i = 0; i < size; ++i) {
      RowParams param = params.getRowParams(i);
      // Rows without a slotid are left exactly as converted.
      if (param.getParam("slotid") != null) {
        int slotid = Integer.parseInt(param.getParam("slotid").getValue());
        String subrack = TEBoardUtil.getSubrackNameFromSlot(neid, slotid);
        if ((subrack != null) && (!(subrack.equals("")))) {
          param.addParam(new Param("subrack", subrack));
        }
        // The value "-1" in compensatedirection, suggestlength or suggesttime is shown as "-". For
        // example, suggestlength "-1" becomes "-", while "120" stays "120".
        if ((param.getParam("compensatedirection") != null) &&
            ("-1".equals(param.getParam("compensatedirection").getValue()))) {
          param.getParam("compensatedirection").setValue("-");
        }
        if ((param.getParam("suggestlength") != null) && ("-1".equals(param
            .getParam("suggestlength").getValue()))) {
          param.getParam("suggestlength").setValue("-");
        }
        if ((param.getParam("suggesttime") != null) &&
            ("-1".equals(param.getParam("suggesttime").getValue())))
          param.getParam("suggesttime").setValue("-");
      }
    }
  }

  /**
   * Returns null when PTPClockUtil yields no ports. Otherwise it walks the ports from last to
   * first and adds up to two operations per port, each fetched fresh from the factory, so no clone
   * is needed.
   */
  private ArrayList constructOperationList(SubFunc subFunc) {
    ArrayList operList = new ArrayList();
    Operation operation;
    ArrayList portList = PTPClockUtil.getPTPEnablePorts(this.neid, this.getTimeOut(), subFunc, this.usableResourceList);

    if (null == portList || portList.size() == 0) {
      return null;
    }
    for (int i = portList.size() - 1; i >= 0; --i) {
      Port portRes = (Port)portList.get(i);
      String slotid = portRes.soltid;
      String subboradid = portRes.subboradid;
      String portid = portRes.portid;

      operation = TECreateObjectFactory.getOperation(this.neid, "NSCMD_CFG_GET_PTP_LINEWARP");
      // A null factory result skips only that command; the other command for the same port is
      // still tried.
      if (operation != null) {
        Input input = operation.getInput();
        input.setPartValue("slotid", slotid);
        input.setPartValue("subslotid", subboradid);
        input.setPartValue("port", portid);
        operList.add(operation);
      }

      operation = TECreateObjectFactory.getOperation(this.neid, "NSCMD_CFG_GET_SUGGEST_LINELENGTH");
      if (operation != null) {
        Input input = operation.getInput();

        input = operation.getInput();
        input.setPartValue("slotid", slotid);
        input.setPartValue("subslotid", subboradid);
        input.setPartValue("port", portid);
        operList.add(operation);
      }
    }
    return operList;
  }
}
