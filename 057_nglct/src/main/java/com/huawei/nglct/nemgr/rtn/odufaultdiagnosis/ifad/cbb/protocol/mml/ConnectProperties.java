package com.huawei.nglct.nemgr.rtn.odufaultdiagnosis.ifad.cbb.protocol.mml;

import com.huawei.nglct.nemgr.rtn.odufaultdiagnosis.ifad.cbb.protocol.constants.DeviceTypes;
import com.huawei.nglct.nemgr.rtn.odufaultdiagnosis.ifad.cbb.protocol.constants.ProtocolType;
import com.huawei.nglct.nemgr.rtn.odufaultdiagnosis.ifad.cbb.protocol.inf.ICallback;
import com.huawei.nglct.nemgr.rtn.odufaultdiagnosis.ifad.cbb.protocol.inf.IConnectProperties;

import java.util.List;

/**
 * Property value used to establish a connection<br/>
 *
 */
public class ConnectProperties implements IConnectProperties {

    /**
     * DEFUALTINTERVALTIME
     */
    private static final int DEFUALTINTERVALTIME = 5;

    /**
     * default mode
     */
    private static final int USER = 11;

    /**
     * Protocol type, such as netconf/telnet etc
     */
    private ProtocolType protocol;

    /**
     * The host IP for the login
     */
    private String hostname;

    /**
     *  Device login port
     */
    private String port;

    /**
     * Neid
     */
    private int neID;

    /**
     *  The User Name for the login
     */
    private String username = "";

    /**
     *  The skip command. It will send to telnet after login success. like "enable\nkexxxxxx.".
     */
    private String skipCmd = "";

    /**
     * The Password for the login
     */
    private char[] pwd = new char[0];

    /**
     *  Multihop service names
     */
    private String multihopPathName;

    /**
     *  fingerPrint
     */
    private String fingerPrint;

    /**
     * Number of device login retries
     */
    private int rptConnTimes = 1;

    /**
     *  Retry server planning interval in milliseconds
     */
    private int rptConnIntervalTime = DEFUALTINTERVALTIME;

    /**
     *  whether to force login
     */
    private boolean isForceLogin = false;

    /**
     * Device type may not support parameter
     */
    private DeviceTypes type = DeviceTypes.HUAWEI;

    /**
     * No default; null until setCallback is called.
     */
    private ICallback callback;

    /**
     * setHostname<br/>
     *
     * @param namehost namehost
     */
    public void setHostname(String namehost) {
        // Unvalidated; null is stored as given.
        this.hostname = namehost;
    }

    @Override
    public String getHostname() {
        return hostname;
    }

    /**
     * setPort<br/>
     *
     * @param portId portId
     */
    public void setPort(String portId) {
        this.port = portId;
    }

    @Override
    public String getPort() {
        return port;
    }

    /**
     * setNEID<br/>
     *
     * @param neId neId
     */
    public void setNEID(int neId) {
        this.neID = neId;
    }

    @Override
    public int getNEID() {
        return neID;
    }

    /**
     * setUsername<br/>
     *
     * @param nameuser nameuser
     */
    public void setUsername(String nameuser) {
        this.username = nameuser;
    }

    @Override
    public String getUsername() {
        return username;
    }

    /**
     * setPwd<br/>
     *
     * @param password password
     */
    public void setPwd(char[] password) {
        // Stores the caller's array itself, so clearing that array afterwards also clears the
        // password held here.
        this.pwd = password;
    }

    @Override
    public char[] getPwd() {
        // Returns the internal array, not a copy.
        return pwd;
    }

    /**
     * setMultihopPathName<br/>
     *
     * @param multihopPathName multihopPathName
     */
    public void setMultihopPathName(String multihopPathName) {
        this.multihopPathName = multihopPathName;
    }

    @Override
    public String getMultihopPathName() {
        return multihopPathName;
    }

    @Override
    public int getRptConnTimes() {
        // Defaults to 1.
        return rptConnTimes;
    }

    /**
     * setRptConnTimes<br/>
     *
     * @param rptConnTimes rptConnTimes
     */
    public void setRptConnTimes(int rptConnTimes) {
        this.rptConnTimes = rptConnTimes;
    }

    @Override
    public int getRptConnIntervalTime() {
        // Defaults to 5.
        return rptConnIntervalTime;
    }

    /**
     * setRptConnIntervalTime<br/>
     *
     * @param rptConnIntervalTime rptConnIntervalTime
     */
    public void setRptConnIntervalTime(int rptConnIntervalTime) {
        this.rptConnIntervalTime = rptConnIntervalTime;
    }

    @Override
    public boolean isForceLogin() {
        return isForceLogin;
    }

    /**
     * setForceLogin<br/>
     *
     * @param aisForceLogin aisForceLogin
     */
    public void setForceLogin(boolean aisForceLogin) {
        this.isForceLogin = aisForceLogin;
    }

    @Override
    public ProtocolType getProtocol() {
        return protocol;
    }

    /**
     * Does nothing; the start time is discarded.
     */
    @Override
    public void setStartTime(long startTime) {
    }

    /**
     * setProtocol<br/>
     *
     * @param protocol must not null
     */
    public void setProtocol(ProtocolType protocol) {
        this.protocol = protocol;
    }

    @Override
    public boolean isMultihop() {
        // Always false here, whatever multihopPathName holds.
        return false;
    }

    @Override
    public String getGatewayIp() {
        // Returns an empty string rather than null.
        return "";
    }

    @Override
    public String getTID() {
        return "";
    }

    @Override
    public DeviceTypes getDeviceTypes() {
        // Defaults to DeviceTypes.HUAWEI.
        return type;
    }

    /**
     * setDeviceTypes<br/>
     *
     * @param dtype must not null
     */
    public void setDeviceTypes(DeviceTypes dtype) {
        this.type = dtype;
    }

    @Override
    public String getVpnName() {
        return "";
    }

    @Override
    public List<String> getHosts() {
        // Always null, so callers must handle a missing host list.
        return null;
    }

    @Override
    public int getDeviceID() {
        return 0;
    }

    @Override
    public String getKeyPath() {
        return null;
    }

    @Override
    public char[] getPwdPhrase() {
        return null;
    }

    @Override
    public int getMode() {
        // Always 11, the value of USER.
        return USER;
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
    public int getBaudRate() {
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
    public int getStopBit() {
        return 0;
    }

    @Override
    public boolean isTimeout() {
        // Always false.
        return false;
    }

    @Override
    public ICallback getCallback() {
        return callback;
    }

    @Override
    public void setCallback(ICallback callback) {
        this.callback = callback;
    }

    @Override
    public String getMessageCatchPatch() {
        return null;
    }

    @Override
    public String getDeviceName() {
        return null;
    }

    /**
     * Return to fingerprint
     * @return String
     */
    @Override
    public String getFingerPrint() {
        // null unless setFingerPrint is called.
        return fingerPrint;
    }

    /**
     * Set the fingerprint
     * @param fingerPrint String
     */
    public void setFingerPrint(String fingerPrint) {
        this.fingerPrint = fingerPrint;
    }

    @Override
    public String getSkipCmd() {
        return skipCmd;
    }

    /**
     * Stored as given; the default is the empty string.
     */
    public void setSkipCmd(String skipCmd) {
        this.skipCmd = skipCmd;
    }

    @Override
    public String getLoginMethod() {
        // Always null.
        return null;
    }
}
