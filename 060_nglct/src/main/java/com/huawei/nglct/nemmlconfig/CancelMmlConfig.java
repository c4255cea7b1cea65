/*
 * Closes the open NE connection named by each input row and reports success. For every row it
 * picks a lookup key: the NE gateway address from the NE list when cmdType is 0, otherwise the USB
 * serial port. It then asks TENeConnectMgr for the connection held under that key and the local
 * host address, and closes it if one exists.
 */
package com.huawei.nglct.nemmlconfig;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TEGetUSBSerialPortAndBaudRate;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListInterface;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.sysmanager.TESysManagerConstants;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.net.InetAddress;
import java.net.UnknownHostException;

public class CancelMmlConfig implements TENEListInterface {
  
  public Datainterface subFuncProcessed(SubFunc subFunc, Datainterface inputData, String ipAddress) {
    Datainterface outputData = new Datainterface();
    
    int iLength = inputData.getBussinessParams().getRowParamsCount();
    for (int i = 0; i < iLength; ++i) {
      RowParams row = inputData.getBussinessParams().getRowParams(i);
      int cmdType = Integer.valueOf(row.getParam("cmdType").getValue());
      String neIP = null;
      int nePort = 0;
      int neGWType = 1;
      // cmdType 0 targets a listed NE by neID; any other value uses the USB serial port with the
      // gateway type fixed at 5. A non-numeric cmdType, neID or port throws NumberFormatException,
      // which is not caught here.
      if (cmdType == 0) {
        int neID = Integer.valueOf(row.getParam("neID").getValue());
        TENE theNE = TENEListMgr.getInstance().getNE(neID);
        neIP = theNE.getNEGWAddress();
        nePort = Integer.valueOf(theNE.getPort());
        neGWType = theNE.getNEGWType();
      }
      else {
        nePort = Integer.valueOf(TEGetUSBSerialPortAndBaudRate.getUSBSerialPort());
        neGWType = 5;
      }
      try {
        String localAddr = InetAddress.getLocalHost().getHostAddress();
        NeConnect connect = null;
        if (TESysManagerConstants.isSerialPort(neGWType)) {
          connect = TENeConnectMgr.getInstance().getNeConnect(nePort, localAddr);
        } else {
          connect = TENeConnectMgr.getInstance().getNeConnect(neIP, localAddr);
        }
        if (null != connect) {
          connect.closeConnect();
        }
      }
      catch (UnknownHostException e1) {
        // A local host lookup failure is logged and skips only this row; the loop goes on with the
        // next one.
        TELogFactory.getNormalLogger().error("CancelMmlConfig.performBussinessProcess() fail!", e1);
      }

    }

    // The result is code 0 whether or not any connection was found or closed.
    outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
    return outputData;
  }
}
