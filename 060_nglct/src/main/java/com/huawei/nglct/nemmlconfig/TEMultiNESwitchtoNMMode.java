/*
 * Switches a batch of NEs to network-management mode, taking one row of neID, username and
 * encrypted password per NE. For each row it closes serial sessions on the NE's port and gets a
 * shared NeConnect through getNeConnection. It then sends a login command followed by a
 * serial-mode command, with a CMDMonitor thread watching the second. Each failed NE adds an error
 * row from fillSmallErrMessage and raises failedCount, which getBigErrMessage turns into one
 * overall code. NEs are handled one after another, and a failure caught inside the try does not
 * stop the loop.
 */
package com.huawei.nglct.nemmlconfig;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.security.EncryptUtils;
import com.huawei.nglct.sysmanager.TESysManagerConstants;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.SocketException;
import java.net.UnknownHostException;

/**
 *批量切换网元为网管模式
 */
public class TEMultiNESwitchtoNMMode extends TENEExplorerBean{
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData, String user, String ipAddress) {
        // These fields are inherited from TENEExplorerBean; outputData, returned at the end, is
        // inherited too.
        this.neid = neid;
        this.subfunc = subFunc;
        this.inputData = inputData;
        BussinessParams rtnBParams = new BussinessParams();
        
        int failedCount = 0;
        
        RowParams[] rowParams = inputData.getBussinessParams().getRowParams();
        int iLength = rowParams.length;
        // rowParams is used only for its length; each row is fetched again by index, so both views
        // must share order and count.
        for (int i = 0; i < iLength; i++) {
            RowParams row = inputData.getBussinessParams().getRowParams(i);
            // neID must name a listed NE whose port parses as an int; these lookups run outside
            // the try, so a bad row throws out of the method instead of becoming an error row.
            String neID = row.getParam("neID").getValue();
            String username = row.getParam("username").getValue();
            String password = row.getParam("password").getValue();
            final TENE ne =
                    TENEListMgr.getInstance().getNE(Integer.valueOf(neID));
            int nePort = Integer.valueOf(ne.getPort());
            int neGWType = ne.getNEGWType();
            int dest = ne.getRealNEID();
            //先关闭串口连接
            TENeConnectMgr.closeUfComConnect(neGWType, nePort);
            NeConnect connect = null;
            try {
                connect = this.getNeConnection(username, ne);
                // A connection from the registry is opened only when it is not already connected;
                // a nonzero createConnect result counts as a failure with code 1091109266 and
                // moves on to the next NE.
                if (!connect.getIsNeConnected()) {
                    connect.setLoginStatus(false);
                    if (connect.createConnect() != 0) {
                        failedCount++;
                        RowParams rowParam = fillSmallErrMessage(ne, 1091109266);
                        rtnBParams.addRowParams(rowParam);
                        continue;
                    }
                }
                // Clears earlier output and expects two commands, the login and the mode switch,
                // counted from index 0.
                connect.clearInfo();
                connect.setCmdNum(2);
                connect.setCompleteCmdIndex(0);
                
                // The decrypted bytes are used only to build the login line and are wiped right
                // after; the encrypted String's internal char array is also overwritten by
                // reflection.
                final byte[] bpwd = EncryptUtils.decrypt(password);
                final Field valueFieldOfString =
                        String.class.getDeclaredField("value");
                valueFieldOfString.setAccessible(true);
                final char[] value =
                        (char[]) valueFieldOfString.get(password);
                EncryptUtils.clearChar(value);
                // Login command of the form :lognew:"user","password"; with the decrypted password
                // inside the quotes.
                String login =
                        ":lognew:\"" + username + "\",\""
                                + EncryptUtils.convertByte2Str(bpwd)
                                + "\";";
                EncryptUtils.clearByte(bpwd);
                
                // 200L and later 100L are passed as each packet's wait time; the login packet is
                // sent with no monitor.
                DataPacket dataPacket =
                        CommonFunc.getPacket(login, 200L, ne.getNEGWType(), dest);
                connect.sendDataPacket(dataPacket);
                // Login status is set as soon as the packet is sent, without waiting for a reply.
                connect.setLoginStatus(true);
                String setsrlmode = ":cm-set-srlmode:1,nms;";
                dataPacket =
                        CommonFunc.getPacket(setsrlmode, 100L, ne.getNEGWType(), dest);
                // The monitor's limit is the mode packet's wait time plus 2000, and it starts
                // before that packet is sent.
                final CMDMonitor tt =
                        new CMDMonitor(connect, dataPacket.getWaitTime() + 2000L);
                tt.start();
                connect.sendDataPacket(dataPacket);
                login = null;
            } catch (SocketException e) {
                // On a socket error the connection is closed and dropped from the registry so a
                // later call builds a new one; the other catches leave it registered.
                connect.closeConnect();
                TENeConnectMgr.getInstance().delNeConnect(connect);
                connect = null;
                TELogFactory.getNormalLogger().error(
                        "TEMultiNESwitchtoNMMode.performBussinessProcess() fail!", e);
                failedCount++;
                RowParams rowParam = fillSmallErrMessage(ne, 1091092503);
                rtnBParams.addRowParams(rowParam);
                
            } catch (IOException e) {
                // Every other failure uses error code 1091092503 and lets the loop continue.
                TELogFactory.getNormalLogger().error(
                        "TEMultiNESwitchtoNMMode.performBussinessProcess() fail!", e);
                failedCount++;
                RowParams rowParam = fillSmallErrMessage(ne, 1091092503);
                rtnBParams.addRowParams(rowParam);
                
            } catch (InterruptedException e) {
                TELogFactory.getNormalLogger().error(
                        "TEMultiNESwitchtoNMMode.performBussinessProcess() fail!", e);
                failedCount++;
                RowParams rowParam = fillSmallErrMessage(ne, 1091092503);
                rtnBParams.addRowParams(rowParam);
                
            }catch(Exception e){
                TELogFactory.getNormalLogger().error(
                        "TEMultiNESwitchtoNMMode.performBussinessProcess() fail!", e);
                failedCount++;
                RowParams rowParam = fillSmallErrMessage(ne, 1091092503);
                rtnBParams.addRowParams(rowParam);
                
            }

        }
        // getBigErrMessage compares failedCount with the row count to pick the overall message.
        ErrorMessage bigErr = getBigErrMessage(inputData, failedCount);
        outputData.setBussinessParams(rtnBParams);
        outputData.setErrorMessage(bigErr);
        return outputData;
    }

    /**
     * Returns the registered connection for this NE's serial port or gateway IP paired with the
     * local host address, or creates and registers one without opening it. An absent baud rate
     * becomes 0.
     */
    private NeConnect getNeConnection(String username, TENE ne) throws UnknownHostException {
        String neIP = ne.getNEGWAddress();
        int nePort = Integer.valueOf(ne.getPort());
        int neGWType = ne.getNEGWType();
        int baudRate = ne.getBaudRate() == null ? 0 : Integer.valueOf(ne.getBaudRate());
        
        String localAddr =
                InetAddress.getLocalHost().getHostAddress();
        NeConnect connect;
        if (TESysManagerConstants.isSerialPort(neGWType)) {
            connect =
                    TENeConnectMgr.getInstance().getNeConnect(nePort, localAddr);
        } else {
            connect =
                    TENeConnectMgr.getInstance().getNeConnect(neIP, localAddr);
        }
        if (null == connect) {
            if (TESysManagerConstants.isSerialPort(neGWType)) {
                connect =
                        new NeConnect(nePort, baudRate, localAddr, username);
            } else {
                connect =
                        new NeConnect(neIP, nePort, localAddr, username);
            }
            connect.setConnectType(neGWType);
            // addNeConnect adds it only when no connection with the same key is registered.
            TENeConnectMgr.getInstance().addNeConnect(connect);
        }
        return connect;
    }
    /**
     * Builds a one-row error entry holding the NE's ID, its name and the message for Errcode
     * looked up for that NE.
     */
    private RowParams fillSmallErrMessage(TENE ne, int Errcode) {
        RowParams rowParam = new RowParams();
        RowErrors rowError = new RowErrors();        
        int neID = ne.getNEID();
        String neName = ne.getNEName();
        rowError.addParam(new Param("neid", String.valueOf(neID)));
        rowError.addParam(new Param("nename", String.valueOf(neName)));
        rowError.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neID, Errcode));
        rowParam.addRowErrors(rowError);
        return rowParam;
    }
    /**
     * Overall result: no failures gives code 0, all rows failed gives 2, otherwise 1; e.g. 1 of 3
     * failed yields 1. An empty batch has 0 failures and yields 0.
     */
    private ErrorMessage getBigErrMessage(Datainterface inputData, int failedCount) {
        ErrorMessage bigErr=null;
        int tolCount = inputData.getBussinessParams().getRowParamsCount();
        if(failedCount == 0){
            bigErr = TEErrorResourceUtil.getErrorMessage(0);
        } else if( failedCount == tolCount){
            bigErr = TEErrorResourceUtil.getErrorMessage(2);
        }else{
            bigErr = TEErrorResourceUtil.getErrorMessage(1);
        }return bigErr;
    }
}
