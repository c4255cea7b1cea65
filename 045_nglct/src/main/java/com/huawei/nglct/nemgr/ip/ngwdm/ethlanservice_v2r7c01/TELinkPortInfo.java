/*
 * Holds one port's link and VLAN attributes as strings, with "-" or "0" as placeholder values.
 * setPortAttribute fills the main fields in one call and derives the port name and enable flag
 * from the numeric port id. clearAllAttribute resets most fields. Instances sort by numeric lpNo,
 * are equal when lpNo, portId, cvlan and svlan all match, and hash on lpNo alone. getStrPrpValue
 * reads selected fields by name.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.ethlanservice_v2r7c01;

public class TELinkPortInfo implements Comparable {

    /**
     * Port ids above this value are named VCTRUNK with the offset, so 32770 becomes "VCTRUNK2".
     * 32768 itself is not above it and becomes "PORT32768".
     */
    private static final int PORT_NUMFLG = 32768;

    /**
     * Substituted for a cvlan or svlan given as "-" in setPortAttribute.
     */
    private static final String NA_VALUESTR = "65535";

    /**
     * Multiplier in the hashCode formula. With the init value 17 and lpNo "2" the hash is 37 * 17
     * + 2 = 631.
     */
    private static final int HASHCODE_MULTIPLIED = 37;

    // 计算HASH值时用于初始化的值
    private static final int HASHCODE_INITVALUE = 17;

    private String linkid; // link标记

    private String linktype; // link类型

    private String lpNo;

    private String portId; // 端口号

    private String portName; // 端口名称

    private String portType; // 端口类型

    private String portEnable; // 端口状态

    private String portTag; // 端口tag value

    private String defaultVlan; // default vlan

    private String vlanPriority; // vlan pri

    private String workMode; // work mode

    private String cvlan; // cvlan

    private String svlan; // svlan

    private String direction; // 端口的方向

    private String hubspoke; // hubspoke

    // 是否已经配置Vlan
    private int isActive = 255;

    /**
     * The defaults leave lpNo as "", which compareTo and hashCode cannot parse, so lpNo must be
     * set before sorting or hashing. linkid "0" marks the port as unlinked for getIsActive.
     */
    public TELinkPortInfo() {
        linkid = "0";
        linktype = "";
        lpNo = "";
        portId = "0";
        portName = "0";
        portType = "-";
        portEnable = "-";
        portTag = "-";
        defaultVlan = "-";
        vlanPriority = "-";
        workMode = "-";
        cvlan = "-";
        svlan = "-";
        direction = "-";
        hubspoke = "-";
    }

    /**
     * Also resets direction to "4" and hubspoke to "0" on every call, overwriting earlier values.
     */
    public void setPortAttribute(String linkid, String lpNo, String portId, String linktype, String porttype,
            String cvlan, String svlan) {
        // linkid为link的id
        setLinkid(linkid);

        // 逻辑槽位号
        setLpNo(lpNo);

        // 端口号
        setPortId(portId);

        // 端口linktype
        setLinkType(linktype);

        // 端口类型
        setPortType(porttype);

        String portName = "0";
        // portId must be a decimal integer string, otherwise a NumberFormatException is thrown
        // after linkid, lpNo, portId, linktype and portType have already been set.
        if (Integer.parseInt(portId) - PORT_NUMFLG > 0) {
            portName = "VCTRUNK" + (Integer.parseInt(portId) - PORT_NUMFLG);
            // VCTRUNK ports get "-" for the enable flag, while other ports get "1".
            setPortEnable("-");
        } else {
            portName = "PORT" + portId;
            setPortEnable("1");
        }

        // 端口名称
        setPortName(portName);

        // 设置初始值
        setDirection("4");

        // 设置初始值
        setHubspoke("0");

        // 初始值
        String cvlanStr;
        // cvlan and svlan must not be null, since equals is called on them.
        if (cvlan.equals("-")) {
            cvlanStr = NA_VALUESTR;
        } else {
            cvlanStr = cvlan;
        }
        setCVlan(cvlanStr);

        // 初始值
        String svlanStr;
        if (svlan.equals("-")) {
            svlanStr = NA_VALUESTR;
        } else {
            svlanStr = svlan;
        }
        setSVlan(svlanStr);

    }

    /**
     * lpNo, portTag, defaultVlan, vlanPriority and workMode keep their current values. Everything
     * else returns to the constructor defaults, and isActive returns to 255.
     */
    public void clearAllAttribute() {
        linkid = "0";
        linktype = "";

        portId = "0";

        portName = "0";

        portType = "-";

        portEnable = "-";

        cvlan = "-";

        svlan = "-";

        direction = "-";

        hubspoke = "-";

        isActive = 255;
    }

    /**
     * @return 返回direction
     */
    public String getDirection() {
        return direction;
    }

    /**
     * @param direction direction to set
     */
    public void setDirection(String direction) {
        this.direction = direction;
    }

    /**
     * @return 返回linktype
     */
    public String getLinkType() {
        return linktype;
    }

    /**
     * @param linktype linktype to set
     */
    public void setLinkType(String linktype) {
        this.linktype = linktype;
    }

    /**
     * @return 返回hubspoke
     */
    public String getHubspoke() {
        return hubspoke;
    }

    /**
     * @param hubspoke hubspoke to set
     */
    public void setHubspoke(String hubspoke) {
        this.hubspoke = hubspoke;
    }

    public void setPortEnable(String portEnable) {
        this.portEnable = portEnable;
    }

    public String getPortEnable() {
        return portEnable;
    }

    /**
     * @return 返回portId
     */
    public String getPortId() {
        return portId;
    }

    /**
     * @param portId portId to set
     */
    public void setPortId(String portId) {
        this.portId = portId;
    }

    public void setPortName(String portName) {
        this.portName = portName;
    }

    public String getPortName() {
        return portName;
    }

    public String getPortType() {
        return portType;
    }

    public void setPortType(String portType) {
        this.portType = portType;
    }

    /**
     * @return 返回lpNo
     */
    public String getLpNo() {
        return lpNo;
    }

    /**
     * @param lpNo lpNo to set
     */
    public void setLpNo(String lpNo) {
        this.lpNo = lpNo;
    }

    /**
     * @return 返回linkid
     */
    public String getLinkid() {
        return linkid;
    }

    /**
     * @param linkid linkid to set
     */
    public void setLinkid(String linkid) {
        this.linkid = linkid;
    }

    /**
     * @return 返回cvlan
     */
    public String getCVlan() {
        return cvlan;
    }

    /**
     * @param cvlan cvlan to set
     */
    public void setCVlan(String cvlan) {
        this.cvlan = cvlan;
    }

    /**
     * @return 返回svlan
     */
    public String getSVlan() {
        return svlan;
    }

    /**
     * @param svlan svlan to set
     */
    public void setSVlan(String svlan) {
        this.svlan = svlan;
    }

    /**
     * @return 返回defaultVlan
     */
    public String getDefaultVlan() {
        return defaultVlan;
    }

    /**
     * @param defaultVlan defaultVlan to set
     */
    public void setDefaultVlan(String defaultVlan) {
        this.defaultVlan = defaultVlan;
    }

    public String getPortTag() {
        return portTag;
    }

    public void setPortTag(String portTag) {
        this.portTag = portTag;
    }

    /**
     * @return 返回vlanPriority
     */
    public String getVlanPriority() {
        return vlanPriority;
    }

    /**
     * @param vlanPriority vlanPriority to set
     */
    public void setVlanPriority(String vlanPriority) {
        this.vlanPriority = vlanPriority;
    }

    /**
     * @return 返回workMode
     */
    public String getWorkMode() {
        return workMode;
    }

    /**
     * @param workMode workMode to set
     */
    public void setWorkMode(String workMode) {
        this.workMode = workMode;
    }

    /**
     * While linkid is "0", the result is 255 whatever value setIsActive stored.
     */
    public int getIsActive() {
        if ("0".equals(linkid)) {
            return 255;
        }

        return isActive;
    }

    public void setIsActive(int isActive) {
        this.isActive = isActive;
    }

    /**
     * Sorts ascending by numeric lpNo, so lpNo "3" against "5" gives -2. A null argument gives -1,
     * and an argument of another class throws ClassCastException.
     */
    @Override
    public int compareTo(Object obj) {
        if (obj == null) {
            return -1;
        }

        // 当前对象与compareObj比较
        TELinkPortInfo compareport = (TELinkPortInfo) obj;
        int comparablenum = Integer.parseInt(lpNo) - Integer.parseInt(compareport.getLpNo());
        return comparablenum;
    }

    /**
     * @param anObject 对象
     * @return 是否相等
     */
    @Override
    public boolean equals(Object anObject) {
        // 判断相等引用
        if (this == anObject) {
            return true;
        }

        // 判断是否同一类
        if (anObject instanceof TELinkPortInfo) {
            // Only lpNo, portId, cvlan and svlan are compared. Link id, type, name and direction
            // are ignored.
            TELinkPortInfo anotherObj = (TELinkPortInfo) anObject;

            String lpNo = anotherObj.getLpNo();
            String portId = anotherObj.getPortId();
            String cvlan = anotherObj.getCVlan();
            String svlan = anotherObj.getSVlan();

            // 槽位号，端口号，vlan相同，则被认为同一对象
            if (this.lpNo.equals(lpNo) && this.portId.equals(portId) && this.cvlan.equals(cvlan)
                    && this.svlan.equals(svlan)) {
                // The fields of this object must be non-null, since equals is called on them.
                return true;
            }
        }

        return false;
    }

    @Override
    public int hashCode() {
        // 依据属性计算hascode值
        int result = TELinkPortInfo.HASHCODE_INITVALUE;
        // Only lpNo feeds the hash. This stays consistent with equals, because equal objects
        // always share lpNo.
        result = TELinkPortInfo.HASHCODE_MULTIPLIED * result + Integer.parseInt(lpNo);

        return result;
    }

    /**
     * Only the seven listed names are resolved. Any other name, including other field names such
     * as "linktype", returns "".
     */
    public String getStrPrpValue(String name) {
        if ("linkid".equals(name)) {
            return linkid;
        } else if ("lpNo".equals(name)) {
            return lpNo;
        } else if ("portId".equals(name)) {
            return portId;
        } else if ("portName".equals(name)) {
            return portName;
        } else if ("direction".equals(name)) {
            return direction;
        } else if ("cvlan".equals(name)) {
            return cvlan;
        } else if ("svlan".equals(name)) {
            return svlan;
        }

        return "";
    }
}
