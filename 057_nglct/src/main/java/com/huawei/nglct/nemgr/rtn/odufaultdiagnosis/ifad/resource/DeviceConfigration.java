/*
 * Holds the settings of one network element: addresses, IDs, login credentials, version strings
 * and an ordered list of backup gateways. Most string fields start as empty strings so the
 * comparison helpers can call equals on them directly. loginMethod, connectType and
 * backupGatewayIps start as null. Setters store what they are given, except setDeviceIP, which
 * ignores null. The comparisons therefore expect the compared string fields to be non-null on this
 * side. equals splits its checks across basic, login and version helpers and then adds custom name
 * and domain type. ifChange compares only five addressing fields.
 */
package com.huawei.nglct.nemgr.rtn.odufaultdiagnosis.ifad.resource;

import com.huawei.nglct.nemgr.rtn.odufaultdiagnosis.ifad.cbb.protocol.constants.ProtocolType;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 
 * 设备配置文件中配置项对应的实体类
 *
 */
public class DeviceConfigration {
    // 设备名称
    private String device_name = "";
    // 设备类型
    private String device_type = "";
    // 设备ip
    private String device_ip = "";
    // 设备跳过首次登录的输出信息
    private String skipCmd = "";
    // 设备网关（本地网关)
    private String gateway_ip = "";
    // 设备描述
    private String device_description = "";
    // 设备基ID
    private int deviceBaseId = 0;
    // 设备扩展ID
    private int deviceExpandId = 0;
    // 设备tid
    private String deviceTid = "";
    // 网元代理
    private String proxy = "";
    // 设备端口号
    private String port = "";
    // 用户名
    private String username = "";
    // 密码
    private char[] userPwd = new char[0];
    // 登录认证模式
    private int authMode;
    // 秘钥local路径或共享路径名
    private String privatekeyPath = "";
    // 秘钥口令
    private char[] pwdPhrase = new char[0];
    // 指纹
    private String fingerPrint = "";
    // 是否强制登录
    private boolean isForceLogin = true;
    // 连接类型
    private ProtocolType connectType;
    // 设备版本号
    private String device_version = "";
    // 设备VRBDA
    private String device_vrbd = "";
    // 设备subnet 网段
    private String subnet = "";
    // 是否是网关
    private boolean isGateway = false;
    // 设备补丁版本号
    private String device_pathcVersion = "";
    // 私有vpn属性name
    private String vpn = "";
    // device custom name
    private String customName = "";
    /**
     * Compared both by equals and by ifChange.
     */
    private String domainType = "";

    private String tamID = "";
    private String slotID = "";
    private String boardList = "";
    /**
     * Stays null until a list is set or setFirstBackupGatewayIp creates one. Index 0 is the entry
     * that getFirstBackupGatewayIp returns and setFirstBackupGatewayIp replaces.
     */
    private List<String> backupGatewayIps = null;

    // 全版本号
    private String fullVersion = "";
    // 分组名称
    private String groupName = "";
    /**
     * Not part of equals, so two configurations that differ only in this ID compare equal.
     */
    private int deviceId = 0;
    private String detailCheckStateItems = "";
    /**
     * Has no default and stays null until set.
     */
    private String loginMethod;

    public String getFullVersion() {
        return fullVersion;
    }

    public void setFullVersion(String fullVersion) {
        this.fullVersion = fullVersion;
    }

    public String getDeviceVersion() {
        return device_version;
    }

    public void setDeviceVersion(String version) {
        this.device_version = version;
    }

    public String getDeviceVrbd() {
        return device_vrbd;
    }

    public void setDeviceVrbd(String vrbd) {
        this.device_vrbd = vrbd;
    }

    public String getDevicePatchVersion() {
        return device_pathcVersion;
    }

    public void setDevicePatchVersion(String pathcVersion) {
        this.device_pathcVersion = pathcVersion;
    }

    public DeviceConfigration() {
    }

    public void setSubnet(String subnet) {
        this.subnet = subnet;
    }

    public String getSubnet() {
        return this.subnet;
    }

    /**
     * A non-empty proxy name means multi-hop. A null or empty proxy gives false.
     */
    public boolean isMultiHop() {
        if (proxy != null && !proxy.isEmpty()) {
            return true;
        }
        return false;
    }

    public String getDeviceName() {
        return device_name;
    }

    public void setDeviceName(String devicename) {
        this.device_name = devicename;
    }

    public void setDeviceType(String type) {
        this.device_type = type;
    }

    public String getDeviceType() {
        return device_type;
    }

    public String getDeviceIP() {
        return device_ip;
    }

    public void setDeviceIP(String ip) {
        // A null IP is ignored and the previous value is kept, so device_ip stays non-null for
        // equals and ifChange.
        if (null == ip) {
            return;
        }
        this.device_ip = ip;
    }

    /**
     * @return 返回跳过首次登录的输出信息.
     */
    public String getSkipCmd() {
        return skipCmd;
    }

    /**
     * @param skipCmd 跳过首次登录的输出信息.
     */
    public void setSkipCmd(String skipCmd) {
        this.skipCmd = skipCmd;
    }

    public String getGatewayIP() {
        return gateway_ip;
    }

    public void setGatewayIP(String ip) {
        this.gateway_ip = ip;
    }

    public String getDeviceDescription() {
        return device_description;
    }

    public void setDeviceDescription(String description) {
        this.device_description = description;
    }

    public int getDeviceBaseid() {
        return deviceBaseId;
    }

    public void setDeviceBaseid(int id) {
        this.deviceBaseId = id;
    }

    public int getDeviceExpandid() {
        return deviceExpandId;
    }

    public void setDeviceExpandid(int id) {
        this.deviceExpandId = id;
    }

    public String getDeviceTid() {
        return deviceTid;
    }

    public void setDeviceTid(String id) {
        this.deviceTid = id;
    }

    public String getProxy() {
        return proxy;
    }

    public void setProxy(String proxy) {
        this.proxy = proxy;
    }

    public String getPort() {
        return port;
    }

    public void setPort(String port) {
        this.port = port;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    /**
     * Returns the stored array itself, so a caller that writes into it changes this
     * configuration's password.
     */
    public char[] getPassword() {
        return userPwd;
    }

    public void setPassword(char[] password) {
        this.userPwd = password;
    }

    public boolean isForceLogin() {
        return isForceLogin;
    }

    public void setForceLogin(boolean flag) {
        this.isForceLogin = flag;
    }

    public ProtocolType getProtocol() {
        return this.connectType;
    }

    public void setProtocol(ProtocolType type) {
        this.connectType = type;
    }

    public boolean isGateway() {
        return isGateway;
    }

    public void setGateway(boolean flag) {
        isGateway = flag;
    }

    /**
     * Returns true when any of device IP, gateway IP, base ID, extended ID or domain type differs
     * from config. Each local flag is true when its field matches, so false comes back only when
     * all five match. Credentials, proxy and version fields are ignored.
     */
    public boolean ifChange(DeviceConfigration config) {
        boolean deviceIpChange = device_ip.equals(config.getDeviceIP()) ? true : false;
        boolean gatewayIpChange = gateway_ip.equals(config.getGatewayIP()) ? true : false;
        boolean baseIdChange = deviceBaseId == config.getDeviceBaseid() ? true : false;
        boolean expandIdChange = deviceExpandId == config.getDeviceExpandid() ? true : false;
        boolean domainTypeChange = domainType.equals(config.getDomainType()) ? true : false;
        boolean flagTemp = gatewayIpChange && baseIdChange && expandIdChange;
        boolean flag1 = deviceIpChange && domainTypeChange && flagTemp;
        if (flag1) {
            return false;
        }
        return true;
    }

    public boolean ifChangeProxy(DeviceConfigration config) {
        return proxy.equals(config.getProxy()) ? true : false;
    }

    /**
     * Stops at the first mismatch. Device ID, VPN, skip command, fingerprint, login method, group
     * name, TAM, slot, board list and detail check items play no part in the result.
     */
    @Override
    public boolean equals(Object o) {
        if (null == o) {
            return false;
        }
        if (!(o instanceof DeviceConfigration)) {
            return false;
        }

        DeviceConfigration right = (DeviceConfigration) o;

        if (!equalsBasicInfo(right)) {
            return false;
        }

        if (!equalsLoginInfo(right)) {
            return false;
        }

        if (!equalsVersionInfo(right)) {
            return false;
        }

        if (!customName.equals(right.getCustomName())) {
            return false;
        }
        if (!domainType.equals(right.getDomainType())) {
            return false;
        }
        return true;
    }

    /**
     * Checks protocol and addressing first through equalsBasicInfoExt. It then checks subnet, the
     * gateway and force-login flags, both IDs and the TID.
     */
    private boolean equalsBasicInfo(DeviceConfigration right) {
        if (!equalsBasicInfoExt(right)) {
            return false;
        }
        if (!subnet.equals(right.getSubnet())) {
            return false;
        }
        if (isGateway != right.isGateway()) {
            return false;
        }
        if (isForceLogin != right.isForceLogin()) {
            return false;
        }
        if (deviceBaseId != right.getDeviceBaseid()) {
            return false;
        }
        if (deviceExpandId != right.getDeviceExpandid()) {
            return false;
        }
        if (!deviceTid.equals(right.getDeviceTid())) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Built only from fields that equals compares, so equal configs hash alike.
        return Objects.hash(device_ip, device_name, device_type, deviceBaseId, deviceExpandId);
    }

    private boolean equalsBasicInfoExt(DeviceConfigration right) {
        // The protocol may be unset (null) on either side.
        if (!Objects.equals(connectType, right.getProtocol())) {
            return false;
        }
        if (!device_ip.equals(right.getDeviceIP())) {
            return false;
        }
        if (!gateway_ip.equals(right.getGatewayIP())) {
            return false;
        }
        // Two non-null lists must be equal element by element in order. A null list on this side
        // against a non-null list on the other side fails the check.
        boolean equalsFlag = null != backupGatewayIps && null != right.backupGatewayIps
                && !backupGatewayIps.equals(right.backupGatewayIps);
        boolean nullFlag = null == backupGatewayIps && null != right.backupGatewayIps;
        if (nullFlag || equalsFlag) {
            return false;
        }
        if (!proxy.equals(right.getProxy())) {
            return false;
        }
        if (!port.equals(right.getPort())) {
            return false;
        }
        return true;
    }

    private boolean equalsLoginInfo(DeviceConfigration right) {
        if (!device_description.equals(right.getDeviceDescription())) {
            return false;
        }
        if (!username.equals(right.getUsername())) {
            return false;
        }
        // Compares passwords by content through String.valueOf rather than by array identity.
        if (!String.valueOf(userPwd).equals(String.valueOf(right.getPassword()))) {
            return false;
        }
        // A null key path on this side is turned into an empty string before the comparison. This
        // changes this object's field, and it means null here matches an empty path on the other
        // side.
        if (privatekeyPath == null) {
            setPrivatekeyPath("");
        }
        if (!privatekeyPath.equals(right.getPrivatekeyPath())) {
            return false;
        }
        if (pwdPhrase == null) {
            pwdPhrase = new char[0];
        }
        // The other side is read through getPwdPhrase, which turns null into an empty array. A
        // null passphrase and an empty one therefore compare equal.
        if (!String.valueOf(pwdPhrase).equals(String.valueOf(right.getPwdPhrase()))) {
            return false;
        }
        if (getAuthMode() != right.getAuthMode()) {
            return false;
        }
        return true;
    }

    /**
     * Compares type, name and all version strings, so each of them must be non-null on this side.
     */
    private boolean equalsVersionInfo(DeviceConfigration right) {
        if (!device_type.equals(right.getDeviceType())) {
            return false;
        }
        if (!device_name.equals(right.getDeviceName())) {
            return false;
        }
        if (!this.device_version.equals(right.getDeviceVersion())) {
            return false;
        }
        if (!this.device_vrbd.equals(right.getDeviceVrbd())) {
            return false;
        }
        if (!this.device_pathcVersion.equals(right.getDevicePatchVersion())) {
            return false;
        }
        if (!this.fullVersion.equals(right.getFullVersion())) {
            return false;
        }
        return true;
    }

    public String getVpn() {
        return vpn;
    }

    public void setVpn(String vpn) {
        this.vpn = vpn;
    }

    public void setBackupGatewayIps(List<String> backupGatewayIps) {
        this.backupGatewayIps = backupGatewayIps;
    }

    public List<String> getBackupGatewayIps() {
        return this.backupGatewayIps;
    }

    /**
     * Returns the first backup gateway, or an empty string when the list is null or empty.
     */
    public String getFirstBackupGatewayIp() {
        if (null != backupGatewayIps && backupGatewayIps.size() > 0) {
            return this.backupGatewayIps.get(0);
        }
        return "";
    }

    /**
     * Puts backupGatewayIP at index 0. Example: with [A, B], passing B gives [B, A], and passing C
     * gives [C, B], which replaces the old first entry. An empty list gains C, but an empty string
     * is not added to an empty list.
     */
    public void setFirstBackupGatewayIp(String backupGatewayIP) {
        if (null == backupGatewayIps) {
            // Creates the list on first use, so this works on a configuration whose backups were
            // never set.
            backupGatewayIps = new ArrayList<>(10);
        }
        // 如果当前是多个网关
        if (backupGatewayIps.size() > 0 && backupGatewayIps.contains(backupGatewayIP)) {
            // remove drops the first occurrence, so the address appears only once after it is put
            // back at the front.
            backupGatewayIps.remove(backupGatewayIP);
            backupGatewayIps.add(0, backupGatewayIP);
        } else if (backupGatewayIps.size() > 0 && !backupGatewayIps.contains(backupGatewayIP)) {
            // 当前是多个网关，但是传入的网关不是列表中的一种，替换掉原来的主用网关
            backupGatewayIps.remove(0);
            backupGatewayIps.add(0, backupGatewayIP);
        } else if (!backupGatewayIP.isEmpty()) { // 当前列表为空的时候

            backupGatewayIps.add(0, backupGatewayIP);
        }
    }

    public String getTamID() {
        return tamID;
    }

    public void setTamID(String tamID) {
        this.tamID = tamID;
    }

    public String getSlotID() {
        return slotID;
    }

    public void setSlotID(String slotID) {
        this.slotID = slotID;
    }

    public String getBoardList() {
        return boardList;
    }

    public void setBoardList(String boardList) {
        this.boardList = boardList;
    }

    public String getCustomName() {
        return customName;
    }

    public void setCustomName(String customName) {
        this.customName = customName;
    }

    public void setDomainType(String domainType) {
        this.domainType = domainType;
    }

    public String getDomainType() {
        return domainType;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;

    }

    public String getGroupName() {
        return groupName;
    }

    public int getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(int deviceId) {
        this.deviceId = deviceId;
    }

    public int getAuthMode() {
        return authMode;
    }

    /**
     *
     * @param authMode 登录认证模式
     */
    public void setAuthMode(int authMode) {
        this.authMode = authMode;
    }

    public String getPrivatekeyPath() {
        return privatekeyPath;
    }

    public void setPrivatekeyPath(String privatekeyPath) {
        this.privatekeyPath = privatekeyPath;
    }

    public String getDetailCheckStateItems() {
        return detailCheckStateItems;
    }

    public void setDetailCheckStateItems(String detailCheckStateItems) {
        this.detailCheckStateItems = detailCheckStateItems;
    }

    /**
     * Turns null into an empty array, so this getter always returns a non-null array.
     */
    public char[] getPwdPhrase() {
        if (null == pwdPhrase) {
            return new char[0];
        }
        return pwdPhrase;
    }

    /**
     *
     * @param pwdPhrasePara 秘钥口令
     */
    public void setPwdPhrase(char[] pwdPhrasePara) {
        this.pwdPhrase = pwdPhrasePara;
    }

    public String getFingerPrint() {
        return fingerPrint;
    }

    public void setFingerPrint(String fingerPrint) {
        this.fingerPrint = fingerPrint;
    }

    /**
     *
     * @return 网元登陆方式
     */
    public String getLoginMethod() {
        return loginMethod;
    }

    /**
     *
     * @param loginMethod 网元登陆方式
     */
    public void setLoginMethod(String loginMethod) {
        this.loginMethod = loginMethod;
    }

}
