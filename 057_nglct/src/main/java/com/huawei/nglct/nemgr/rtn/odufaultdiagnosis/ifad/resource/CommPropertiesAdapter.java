/*
 * Exposes one DeviceConfigration as the connection settings that the protocol layer reads through
 * IConnectProperties. Most getters forward straight to the wrapped configuration, so later changes
 * to that object show up on the next call. The serial-line values, reconnect interval, repeat
 * count, timeout flag and device types are fixed here. Only the start time and the callback are
 * stored in the adapter itself. setStartTime must be called with a value other than -1 before
 * getMessageCatchPatch returns a path, and that path reuses the sanitized name from getDeviceName.
 */
package com.huawei.nglct.nemgr.rtn.odufaultdiagnosis.ifad.resource;

import com.huawei.nglct.nemgr.rtn.odufaultdiagnosis.ifad.cbb.protocol.constants.DeviceTypes;
import com.huawei.nglct.nemgr.rtn.odufaultdiagnosis.ifad.cbb.protocol.constants.ProtocolType;
import com.huawei.nglct.nemgr.rtn.odufaultdiagnosis.ifad.cbb.protocol.inf.ICallback;
import com.huawei.nglct.nemgr.rtn.odufaultdiagnosis.ifad.cbb.protocol.inf.IConnectProperties;
import com.huawei.nglct.nemgr.rtn.odufaultdiagnosis.ifad.cbb.util.file.FileOperation;

import java.io.File;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 
 *         协议插件SSH需要连接的网元的信息
 */
public class CommPropertiesAdapter implements IConnectProperties {
    private static final Logger logger = LoggerFactory.getLogger(CommPropertiesAdapter.class.getName());

    /**
     * Shift width getNEID uses to place the extended ID above the base ID.
     */
    private static final int NO = 16;

    /**
     * The wrapped configuration. Every delegating getter dereferences it, so the constructor needs
     * a non-null object.
     */
    private DeviceConfigration dev = null;
    // 采集文件保存时间戳，-1表示未设置
    private long startTime = -1;
    private ICallback callback;

    public CommPropertiesAdapter(DeviceConfigration devIn) {
        dev = devIn;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.huawei.nglct.nemgr.rtn.odufaultdiagnosis.ifad.cbb.protocol.inf.IConnectProperties#getHostname()
     */
    @Override
    public String getHostname() {
        return dev.getDeviceIP();
    }

    @Override
    public String getGatewayIp() {
        return dev.getGatewayIP();
    }

    @Override
    public String getMultihopPathName() {
        return dev.getProxy();
    }

    @Override
    public String getTID() {
        return dev.getDeviceTid();
    }

    @Override
    public int getNEID() {

        // 扩展ID左移16位后与基ID组合成网元ID
        int strExtendId = dev.getDeviceExpandid();
        int strBaseId = dev.getDeviceBaseid();
        // Example: extended ID 1 and base ID 5 give (1 << 16) + 5 = 65541. The two parts stay
        // separate only while the base ID fits in 16 bits.
        int newId = strExtendId << NO;

        return newId + strBaseId;

    }

    /*
     * (non-Javadoc)
     * 
     * @see com.huawei.nglct.nemgr.rtn.odufaultdiagnosis.ifad.cbb.protocol.inf.IConnectProperties#getPort()
     */
    @Override
    public String getPort() {
        return dev.getPort();
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.huawei.nglct.nemgr.rtn.odufaultdiagnosis.ifad.cbb.protocol.inf.IConnectProperties#getProtocol()
     */
    @Override
    public ProtocolType getProtocol() {
        return dev.getProtocol();
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.huawei.nglct.nemgr.rtn.odufaultdiagnosis.ifad.cbb.protocol.inf.IConnectProperties#getPwd()
     */
    @Override
    public char[] getPwd() {

        return dev.getPassword();
    }

    /**
     * 重连间隔时间
     *
     * @return 返回重连间隔时间
     */
    @Override
    public int getRptConnIntervalTime() {

        // No wait is reported between reconnection attempts, whatever the device configuration
        // says.
        return 0;

    }

    /*
     * (non-Javadoc)
     * 
     * @see com.huawei.nglct.nemgr.rtn.odufaultdiagnosis.ifad.cbb.protocol.inf.IConnectProperties#getRptConnTimes()
     */
    @Override
    public int getRptConnTimes() {

        // Fixed at one; the device configuration is not consulted.
        return 1;

    }

    /*
     * (non-Javadoc)
     * 
     * @see com.huawei.nglct.nemgr.rtn.odufaultdiagnosis.ifad.cbb.protocol.inf.IConnectProperties#getUsername()
     */
    @Override
    public String getUsername() {

        return dev.getUsername();
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.huawei.nglct.nemgr.rtn.odufaultdiagnosis.ifad.cbb.protocol.inf.IConnectProperties#isForceLogin()
     */
    @Override
    public boolean isForceLogin() {

        return dev.isForceLogin();
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.huawei.nglct.nemgr.rtn.odufaultdiagnosis.ifad.cbb.protocol.inf.IConnectProperties#isMultihop()
     */
    @Override
    public boolean isMultihop() {
        return dev.isMultiHop();
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.huawei.nglct.nemgr.rtn.odufaultdiagnosis.ifad.cbb.protocol.inf.IConnectProperties#getDeviceTypes()
     */
    @Override
    public DeviceTypes getDeviceTypes() {
        // No device type is supplied, so callers receive null.
        return null;
    }

    @Override
    public String getVpnName() {
        return dev.getVpn();
    }

    @Override
    public List<String> getHosts() {
        return dev.getBackupGatewayIps();
    }

    /**
     * 设置采集开始时间
     * 
     * @param startTime
     */
    @Override
    public void setStartTime(long startTime) {
        // Any value other than -1 makes getMessageCatchPatch return a path.
        this.startTime = startTime;
    }

    @Override
    public int getDeviceID() {
        return dev.getDeviceId();
    }

    @Override
    public int getMode() {
        return dev.getAuthMode();
    }

    @Override
    public String getKeyPath() {
        return dev.getPrivatekeyPath();
    }

    @Override
    public char[] getPwdPhrase() {
        return dev.getPwdPhrase();
    }

    @Override
    public int getBaudRate() {
        // The serial-line getters from here to getDataControl all report zero because the
        // configuration holds no such settings.
        return 0;
    }

    @Override
    public int getDataBit() {
        return 0;
    }

    @Override
    public int getParityIndex() {
        return 0;
    }

    @Override
    public int getStopBit() {
        return 0;
    }

    @Override
    public int getParity() {
        return 0;
    }

    @Override
    public int getDataControl() {
        return 0;
    }

    @Override
    public boolean isTimeout() {
        return false;
    }

    /**
     * 获取实时采集信息的保存位置
     * 
     * @return 保存路径，未设置采集开始时间时为null
     */
    @Override
    public String getMessageCatchPatch() {
        // -1 is the unset marker, so passing -1 to setStartTime also leads to null here.
        if (-1 == startTime) {
            return null;
        }
        // Builds userDir/../userdata/temp/ifad.app.collect/catch/name_startTime. Example: device
        // "NE:1" with start time 1000 ends in catch/NE_1_1000.
        return FileOperation.getUserDir() + File.separator + ".." + File.separator + "userdata" + File.separator
                + "temp" + File.separator + "ifad.app.collect" + File.separator + "catch" + File.separator
                + getDeviceName() + '_' + startTime;
    }

    /**
     * 获取设备名称
     * 
     * @return 替换掉文件名非法字符后的设备名称
     */
    @Override
    public String getDeviceName() {
        if (null != dev.getDeviceName() && !dev.getDeviceName().equals("")) {
            // Replaces slash, colon, asterisk, question mark, double quote, angle brackets and
            // vertical bar with underscores, so "A/B*C" becomes "A_B_C". The backslash in the Java
            // literal only escapes the colon, so a backslash in the name is kept.
            return dev.getDeviceName().replaceAll("[/\\:*?\"<>|]", "_");
        }
        // Null or empty names fall back to this fixed placeholder, so the capture path built from
        // this name always has a non-empty device part.
        return "unknow_device";
    }

    @Override
    public ICallback getCallback() {
        return callback;
    }

    @Override
    public void setCallback(ICallback callback) {
        // The callback is held only in the adapter, not in the configuration, so each new adapter
        // starts with none.
        this.callback = callback;
    }

    /**
     * @return 指纹
     */
    @Override
    public String getFingerPrint() {
        return dev.getFingerPrint();
    }

    /**
     *
     * @return 返回网元跳过首次登录的输出信息
     */
    @Override
    public String getSkipCmd() {
        return dev.getSkipCmd();
    }

    /**
     *
     * @return 返回网元登陆方式
     */
    @Override
    public String getLoginMethod() {
        return dev.getLoginMethod();
    }
}
