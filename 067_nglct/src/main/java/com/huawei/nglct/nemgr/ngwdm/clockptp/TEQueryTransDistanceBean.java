/*
 * Queries PTP cable length for an NE's external time ports in two rounds of device commands.
 * performBussinessProcess first sends a port-link query for ports "2" and "4". getOuterTimeResList
 * turns each successful output into a "slotid,port,enablestatus" string, and getOperation turns
 * those strings into cable-length queries, one or two per entry depending on the enable status.
 * handleMessage converts the replies into rows and adds a subrack name to error-free rows. The
 * shared operationList field is replaced between the rounds, so the second send and handleMessage
 * see only the cable-length operations.
 */
package com.huawei.nglct.nemgr.ngwdm.clockptp;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;

public class TEQueryTransDistanceBean extends TENEClockWriteLogBean {
  @Override
  public Datainterface performBussinessProcess(int neID, SubFunc subFunc, Datainterface inputData, Datainterface memeryData,
      String user, String ipAddress) {
    neid = neID;
    subfunc = subFunc;
    this.inputData = inputData;
    // A fresh output with empty BussinessParams is created so that every early error return
    // carries a non-null params object.
    outputData = new Datainterface();
    outputData.setBussinessParams(new BussinessParams());

    ArrayList<String> portList = new ArrayList<>();
    portList.add("2");
    portList.add("4");
    // Only ports "2" and "4" are queried; a null or empty operation list ends the request with the
    // message for error code 0.
    this.operationList = PTPClockUtil.getQueryOutTimePortLinkOperation(neid, portList);
    if (null == this.operationList || this.operationList.size() == 0) {
      this.outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neID, 0));
      return this.outputData;
    }

    // A non-zero send result is turned into its error message and returned before any cable-length
    // query is built.
    int result = this.sendMessage(neid, this.operationList);
    if (result != 0) {
      this.outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
      return this.outputData;
    }

    ArrayList<String> board_port_list = null;
    // The entries come only from outputs whose fault code is "0"; an empty list makes getOperation
    // return null, which the next check turns into an error.
    board_port_list = this.getOuterTimeResList(neid, this.operationList, subFunc);
    // This overwrites operationList, so the port-link operations are no longer reachable after
    // this line.
    this.operationList = this.getOperation(neid, board_port_list);
    if (null == this.operationList || this.operationList.size() == 0) {
      this.outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neID, 0));
      return this.outputData;
    }
    result = this.sendMessage(neid, this.operationList);
    if (result != 0) {
      this.outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
      return this.outputData;
    }
    ArrayList filterErrorCodeList = this.getFilterErrorCodeList();
    this.handleMessage(neid, this.operationList, subFunc, filterErrorCodeList);

    // Only a full run reaches the log; each early error return skips it.
    if (this.isNeedOperationlog()) {
      this.writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
    }
    return this.outputData;
  }

  @Override
  public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc, ArrayList filterErrorCodeList) {
    // This replaces the outputData built in performBussinessProcess with the converted reply rows.
    this.outputData = TEDataConverter.convertToDatainterface(neid, subfunc, operationList, filterErrorCodeList);
    RowParams[] rows = this.outputData.getBussinessParams().getRowParams();
    RowParams row = null;
    // Only rows with zero errors are given a subrack, and such rows must hold a numeric slotid or
    // parseInt throws.
    for (int i = rows.length - 1; i >= 0; --i) {
      row = rows[i];
      if (row.getRowErrorsCount() <= 0) {
        int slotid = Integer.parseInt(row.getParam("slotid").getValue());
        String subrack = TEBoardUtil.getSubrackNameFromSlot(neid, slotid);
        // An empty subrack name adds no param, so the row keeps only its device fields.
        if (!subrack.equals("")) {
          row.addParam("subrack", subrack);
        }
      }
    }
  }

  /**
   * Returns null for a null or empty list or on any exception, and an empty list when no entry has
   * status "0" or "1"; the caller treats null and empty alike.
   */
  public ArrayList getOperation(int neid, ArrayList<String> board_port_list) {
    String opertionStr = "NSCMD_CFG_GET_PTP_CABLELENGTH";
    ArrayList operlist = new ArrayList();
    try {
      if (null == board_port_list || board_port_list.size() == 0) {
        return null;
      }

      Operation oper = TECreateObjectFactory.getOperation(neid, opertionStr);
      Input input = oper.getInput();
      // Entries are read from last to first, so the operations come out in reverse list order.
      for (int i = board_port_list.size() - 1; i >= 0; --i) {
        // Each entry needs at least three comma-separated parts. For example, "3,2,0" yields two
        // operations with trandirection 0 and 1, "3,2,1" yields only trandirection 0, and any
        // other status yields none.
        String[] strArr = board_port_list.get(i).split(",");
        input.setPartValue("slotid", strArr[0]);
        input.setPartValue("subslotid", "255");
        input.setPartValue("port", strArr[1]);
        if (strArr[2].equals("1") || strArr[2].equals("0")) {
          input.setPartValue("trandirection", "0");
          // The single template is reused across entries, so a clone is taken right after the
          // values are set to freeze this operation's inputs.
          operlist.add(oper.clone());
        }

        if (strArr[2].equals("0")) {
          input.setPartValue("trandirection", "1");
          operlist.add(oper.clone());
        }
      }
      return operlist;
    } catch (Exception e) {
      TELogFactory.getNormalLogger().error("getOperation fail!", e);
      return null;
    }
  }

  /**
   * Scans every output of every operation, keeps those with fault code "0", and uses contains to
   * drop exact duplicate slot, port and status triples.
   */
  private ArrayList<String> getOuterTimeResList(int neid, ArrayList operationList, SubFunc subfunc) {
    ArrayList<String> board_port_list = new ArrayList();

    Operation operation = null;
    int len = operationList.size();
    for (int index = 0; index < len; ++index) {
      operation = (Operation)operationList.get(index);
      Output[] outputs = operation.getOutput();
      Output output = null;
      int listlen = operation.getOutputCount();
      for (int i = 0; i < listlen; ++i) {
        // getFault(0) assumes every output carries at least one fault entry.
        if (outputs[i].getFault(0).getCode().equals("0")) {
          output = outputs[i];

          String res = output.getPartValue("slotid") + ","
              + output.getPartValue("port") + "," + output.getPartValue("enablestatus");
          if (!board_port_list.contains(res)) {
            board_port_list.add(res);
          }
        }

      }

    }

    return board_port_list;
  }
}
