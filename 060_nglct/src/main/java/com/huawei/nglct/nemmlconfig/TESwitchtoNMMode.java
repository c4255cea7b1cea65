/*
 * Switches one NE to network-management mode over the USB serial link by logging in with the given
 * user and encrypted password, then sending the serial-mode command. The port and baud rate come
 * from TEGetUSBSerialPortAndBaudRate and the gateway type is fixed at 5. Any serial session on
 * that port is therefore closed first, and a registry connection keyed by port is reused or
 * created. Each call fills the shared loginfo field and writes it to the operation log when the
 * connection fails or both commands are sent; on an exception only the error message is returned.
 */
package com.huawei.nglct.nemmlconfig;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.log.TELogInfo;
import com.huawei.nglct.cbb.log.TELogMgr;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TEGetUSBSerialPortAndBaudRate;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListInterface;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.security.EncryptUtils;
import com.huawei.nglct.security.TESecurityVerify;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.lang.reflect.Field;
import java.net.InetAddress;

/**
 *通过USB串口切换网元为网管模式
 */
public class TESwitchtoNMMode implements TENEListInterface {
    /**
     * One TELogInfo is reused across calls; each call overwrites the fields it sets before
     * writing.
     */
    private TELogInfo loginfo = new TELogInfo();
    
    @Override
    public Datainterface subFuncProcessed(SubFunc subFunc,
            Datainterface inputData, String ipAddress) {
        // Without a neid, dest stays 0 and the operation object is logged as Web LCT.
        int dest = 0;
        int neid = -1;
        final Datainterface outputData = new Datainterface();
        final RowParams rowParams =
                inputData.getBussinessParams().getRowParams(0);
        if (rowParams.getParam("neid") != null && rowParams.getParam("neid").getValue() != null) {
            neid = Integer.valueOf(rowParams.getParam("neid").getValue());
            final TENE ne = TENEListMgr.getInstance().getNE(neid);
            dest = ne.getRealNEID();
        }
        // username and password are read without null checks and outside the try, so both params
        // are required.
        String username = rowParams.getParam("username").getValue();
        String password = rowParams.getParam("password").getValue();
        
        // USB-串DB连接
        int neGWType = 5;
        // Port and baud rate must be numeric strings; they are parsed outside the try.
        int nePort = Integer.valueOf(TEGetUSBSerialPortAndBaudRate.getUSBSerialPort());
        int baudRate = Integer.valueOf(TEGetUSBSerialPortAndBaudRate.getUSBSerialBaudRate());
        
        TEResourceUtil res = null;
        // 操作日志记录用
        final StringBuffer filePath = new StringBuffer();
        // Resource file named funcdesres_ plus the system language plus .ini under
        // RESOURCE_PROFILE_PATH, which supplies the operation name and description.
        filePath.append(TEPathManager.RESOURCE_PROFILE_PATH)
                .append("funcdesres_")
                .append(TESysManagerBean.getInstance().getlanguage())
                .append(".ini");
        res =
                TEResourceUtil.getInstance(filePath.toString());
        // The log entry records the super user ID together with the system user name and the
        // caller's address.
        this.loginfo.setUserID(TESecurityVerify.getSuperUserID());
        this.loginfo.setCmdID(subFunc.getCode());
        this.loginfo.setLocation(ipAddress);
        this.loginfo.setUserName(TESysManagerBean.getInstance().getSysUser());
        this.loginfo.setOperateName(res.getString(subFunc.getDes()));
        if (neid != -1) {
            final TENE ne = TENEListMgr.getInstance().getNE(neid);
            this.loginfo.setOperateObject(ne.getNEName());
        } else {
            this.loginfo.setOperateObject("Web LCT");
        }
        this.loginfo.setOperateDesc(res.getString("TECMDCODE_DOWNLOADTOOL_SWITCHTONMMODE"));
        
        //先关闭串口连接
        TENeConnectMgr.closeUfComConnect(neGWType, nePort);
        NeConnect connect = null;
        try {
            // The local host address is part of the registry key, matching how connections are
            // registered elsewhere.
            final String localAddr = InetAddress.getLocalHost().getHostAddress();
            connect =
                    TENeConnectMgr.getInstance().getNeConnect(nePort, localAddr);
            if (null == connect) {
                connect = new NeConnect(nePort, baudRate, localAddr, username);
                connect.setConnectType(neGWType);
                TENeConnectMgr.getInstance().addNeConnect(connect);
            }
            // An already connected connection is kept; otherwise a failed createConnect is logged
            // with result 2 and code 1091109266, and the method returns.
            if (!connect.getIsNeConnected()) {
                connect.setLoginStatus(false);
                if (connect.createConnect() != 0) {
                    outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1091109266));
                    this.loginfo.setResult(2);
                    this.loginfo.setErrCode(1091109266);
                    this.loginfo.setErrInfo(TEErrorResourceUtil
                            .getErrCodeResWithDot(1091109266));
                    TELogMgr.writeLog(this.loginfo);
                    return outputData;
                }
            }
            
            connect.clearInfo();
            // Two commands are expected: the login and the mode switch.
            connect.setCmdNum(2);
            connect.setCompleteCmdIndex(0);
            
            final byte[] bpwd = EncryptUtils.decrypt(password);
            final Field valueFieldOfString =
                    String.class.getDeclaredField("value");
            valueFieldOfString.setAccessible(true);
            final char[] value =
                    (char[]) valueFieldOfString.get(password);
            EncryptUtils.clearChar(value);
            String login =
                    ":lognew:\"" + username + "\",\""
                            + EncryptUtils.convertByte2Str(bpwd)
                            + "\";";
            EncryptUtils.clearByte(bpwd);
            
            DataPacket dataPacket = CommonFunc.getPacket(login, 200L, neGWType, dest);
            connect.sendDataPacket(dataPacket);
            connect.setLoginStatus(true);
            // The monitor starts before the mode packet is sent; its limit is the login packet's
            // wait time plus 2000.
            final CMDMonitor tt =
                    new CMDMonitor(connect, dataPacket.getWaitTime() + 2000L);
            tt.start();
            String setsrlmode = ":cm-set-srlmode:1,nms;";
            dataPacket = CommonFunc.getPacket(setsrlmode, 100L, neGWType, dest);
            connect.sendDataPacket(dataPacket);
            login = null;
        } catch (Exception e) {
            // Exceptions return code 1091092503 but write no operation log.
            TELogFactory.getNormalLogger().error("TESwitchtoNMMode.performBussinessProcess() fail!", e);
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1091092503));
            return outputData;
        }
        // Success means both packets were handed to the connection; no reply is awaited here.
        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
        this.loginfo.setResult(0);
        this.loginfo.setErrCode(0);
        this.loginfo.setErrInfo(TEErrorResourceUtil
                .getErrCodeResWithDot(0));
        TELogMgr.writeLog(this.loginfo);
        return outputData;
    }

}
