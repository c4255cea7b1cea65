package com.huawei.nglct.nemgr.rtn.odufaultdiagnosis.ifad.cbb.protocol.inf;

import com.huawei.nglct.nemgr.rtn.odufaultdiagnosis.ifad.cbb.protocol.constants.DeviceTypes;
import com.huawei.nglct.nemgr.rtn.odufaultdiagnosis.ifad.cbb.protocol.constants.ProtocolType;

import java.util.List;

/**
 * The connection property parameter interface
 *
 */
public interface IConnectProperties {

    /**
     * The host IP for the login
     *
     * @return IP
     */
    String getHostname();

    /**
     * Get the host list:<br/>
     * getMultihopPathName ()! =Null, this parameter is valid<br/>
     * getMultihopPathName ()==Null, this parameter is invalid, get host list provided by SAEG<br/>
     *
     * @return List host list. Note: The first device in the list is the NE that sends the command, and the second:<br/>
     * is the agent for the device, devices between:<br/>
     */
    List<String> getHosts();

    /**
     * Device login port
     *
     * @return port
     */
    String getPort();

    /**
     * Get the neId
     *
     * @return neId
     */
    int getNEID();

    /**
     * The User Name for the login
     *
     * @return name
     */
    String getUsername();

    /**
     * The Password for the login
     *
     * @return password
     */
    char[] getPwd();

    /**
     * Multihop service names, set up by the user, such as RB/ H1/TELNET
     *
     * @return service names
     */
    String getMultihopPathName();

    /**
     * Number of device login retries
     *
     * @return times
     */
    int getRptConnTimes();

    /**
     * Retry server planning interval in milliseconds
     *
     * @return IntervalTime
     */
    int getRptConnIntervalTime();

    /**
     * whether to force login
     *
     * @return taru
     */
    boolean isForceLogin();

    /**
     * Protocol type, such as netconf/telnet etc
     *
     * @return ProtocolType
     */
    ProtocolType getProtocol();

    /**
     * Multihop scheme
     *
     * @return taru
     */
    boolean isMultihop();

    /**
     * Is gateway with multiple IP logins in use
     *
     * @return IP
     */
    String getGatewayIp();

    /**
     * Record TID
     *
     * @return TID
     */
    String getTID();

    /**
     * Device type
     *
     * @return device type
     */
    DeviceTypes getDeviceTypes();

    /**
     * vpn name
     *
     * @return vpnName
     */
    String getVpnName();

    /**
     * 开始时间记录
     *
     * @param startTime startTime
     */
    void setStartTime(long startTime);

    /**
     * Get the deviceID
     *
     * @return deviceID
     */
    int getDeviceID();

    /**
     * ConnectProperties always returns 11 here.
     */
    int getMode();

    /**
     * ConnectProperties always returns null here, so callers must cope with a missing key path.
     */
    String getKeyPath();

    /**
     * Get the skip line command
     *
     * @return skipCmd
     */
    String getSkipCmd();

    /**
     * Can be null, as ConnectProperties returns null.
     */
    char[] getPwdPhrase();

    /**
     * May be null when it has not been set.
     */
    String getFingerPrint();

    /**
     * The serial-line settings from here down all return 0 in ConnectProperties, so a value of 0
     * can mean unset.
     */
    int getBaudRate();

    int getDataBit();

    int getParityIndex();

    int getStopBit();

    int getParity();

    int getDataControl();

    /**
     * ConnectProperties always returns false here.
     */
    boolean isTimeout();
    /**
     * May return null; ConnectProperties never supplies a value.
     */
    String getMessageCatchPatch();

    /**
     * May return null; ConnectProperties never supplies a value.
     */
    String getDeviceName();

    /**
     * @return callback
     */
    ICallback getCallback();

    /**
     * @param callback 回调执行的对象
     */
    void setCallback(ICallback callback);

    /**
     * 获取登录方式
     * @return 登录方式
     */
    String getLoginMethod();
}
