package com.huawei.nglct.nemgr.ip.sdh.ethlanservice;

/**
 * 此类的对象描述，同桥接组内同一端口不能加不同的虚拟网线路。
 *  加载某一块板的VB属性时，此对象定义了一条虚拟网线在VB中
 * 的属性和在某一业务端口上的属性。
 */
public class TELinkPortInfo implements Comparable{
    /**
     * 端口的标识
     */
    private static final int PORT_NUMFLG = 0x8000;
    /**
     * 端口的标识
     */
    private static final int IFUP_NUMFLG = 0x9000;
    /**
     * 未配置VLAN时使用的取值
     */
    private static final String NA_VALUESTR = "65535";
    /**
     * 生成哈希值的一个因子
     */
    private static final int HASHCODE_MULTIPLIED = 37;
    
    /**
     * 生成哈希值的一个因子
     */
    private static final int HASHCODE_INITVALUE = 17;
    /**
     * 表整个link的唯一标识
     */
    private String linkid = "0";
    /**
     * 链接类型
     */
    private String linktype = "";
    /**
     * 当前对象在虚拟网桥中的端口编号
     */
    private String lpNo = "";
    /**
     * 端口标识
     */
    private String portId = "0";
    /**
     * 端口名称
     */
    private String portName = "0";
    /**
     * 端口类型
     *         FETH                0默认
     *         UNI                4
     *          ENNI               5
     *          IFUP               6
     */
    private String portType = "-";
    /**
     * 端口使能
     */
    private String portEnable = "-";
    /**
     * 端口匹配类型， 端口和VLAN的匹配关系，取值为：
     *  0：表示port； 1：表示port+c; 2：表示port+s； 3：表示port+c+s
     */
    private String portTag = "-";
    /**
     * 缺省VLAN
     */
    private String defaultVlan = "-";
    /**
     * VLAN优先级
     */
    private String vlanPriority = "-";
    /**
     * 工作模式
     */
    private String workMode = "-";
    /**
     * 客户层VLAN ID，FFF为不操作C域标签
     */
    private String cvlan = "-";
    /**
     * 运营商层VLAN ID,FFF为不操作S域标签
     */
    private String svlan = "-";
    /**
     * 客户层Vlan优先级
     */
    private String cpriority = "-";
    /**
     * 运营商层Vlan优先级
     */
    private String spriority = "-";
    /**
     * 端口的方向 0 HUB, 1 SPOKE, 2 HUB+SPOKE, 3 VC, 4 NULL  
     */
    private String direction = "-";
    /**
     * HUB或SPOKE标识 0 HUB, 1 SPOKE 
     */
    private String hubspoke = "-";

    /**
     * 设置当前对象用的vlan等属性
     * 
     * @param linkid
     * @param lpNo
     * @param portId
     * @param linktype
     * @param porttype
     * @param cvlan
     * @param svlan
     */
    public void setPortAttribute(String linkid,String lpNo,String portId,String linktype,String porttype,String cvlan,String svlan){
        // portId must be a decimal integer string, or parseInt throws after the earlier fields are
        // already set.
        setLinkid(linkid);
        setLpNo(lpNo);
        setPortId(portId);
        setLinkType(linktype);
        setPortType(porttype);
        String portName = "0";
        // IFUP is tested first because its base lies above the VCTRUNK base; the suffix is the
        // offset, for example 0x9001 gives IFUP1.
        if ( (Integer.parseInt(portId) - IFUP_NUMFLG) > 0 ){
            portName = "IFUP"+(Integer.parseInt(portId)-IFUP_NUMFLG);
            setPortEnable("-");
        }
        else if ( Integer.parseInt(portId) - PORT_NUMFLG > 0 ){
            portName = "VCTRUNK"+(Integer.parseInt(portId)-PORT_NUMFLG);
            setPortEnable("-");
        }else{
            portName = "PORT"+portId;
            setPortEnable("1");
        }
        setPortName(portName);
        // Direction is reset to "4" (NULL) and hubspoke to "0" (HUB) on every call, replacing
        // earlier values.
        setDirection("4");
        setHubspoke("0");
        // An unset VLAN "-" is stored as 65535; cvlan and svlan must not be null.
        String cvlanStr = NA_VALUESTR;
        if ( !cvlan.equals("-") )
            cvlanStr = cvlan;
        setCVlan(cvlanStr);
        String svlanStr = NA_VALUESTR;
        if ( !svlan.equals("-") )
            svlanStr = svlan;
        setSVlan(svlanStr);
    }
    /**
     * 传入配置的VLAN属性来设置对象，但是如果属性作为COMBO点时一个都没配置的话，这个值默认是-
     * 
     * @param linkid
     * @param lpNo
     * @param portId
     * @param linktype
     * @param porttype
     * @param cvlan
     * @param svlan
     */
    public void setPortAttribute(String linkid,String lpNo,String portId,String linktype,String porttype,String cvlan,String svlan,String cpriority,String spriority){
        setPortAttribute(linkid, lpNo, portId, linktype, porttype, cvlan, svlan);
        // A null priority leaves the previous value, unlike the VLANs, which are always replaced.
        if ( cpriority != null)
            this.cpriority = cpriority;
        if ( spriority != null)
            this.spriority = spriority;
    }
    /**
     * lpNo, portTag, defaultVlan, vlanPriority and workMode are not reset by this method.
     */
    public void clearAllAttribute(){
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
        cpriority = "-";
        spriority = "-";
    }
    /**
     * 
     * 
     * @return Returns the direction.
     */
    public String getDirection() {
        return direction;
    }
    /**
     * 
     * @param direction The direction to set.
     */
    public void setDirection(String direction) {
        this.direction = direction;
    }
    /**
     * 
     * 
     * @return Returns the linktype.
     */
    public String getLinkType() {
        return linktype;
    }
    /**
     * 
     * @param linktype The linktype to set.
     */
    public void setLinkType(String linktype) {
        this.linktype = linktype;
    }
    /**
     * 
     * 
     * @return Returns the hubspoke.
     */
    public String getHubspoke() {
        return hubspoke;
    }
    /**
     * 
     * @param hubspoke The hubspoke to set.
     */
    public void setHubspoke(String hubspoke) {
        this.hubspoke = hubspoke;
    }
    /**
     * 
     * @param portEnable The portEnable to set.
     */
    public void setPortEnable(String portEnable) {
        this.portEnable = portEnable;
    }
    /**
     * 
     * 
     * @return Returns the portEnable.
     */
    public String getPortEnable() {
        return portEnable;
    }
    /**
     * 
     * 
     * @return Returns the portId.
     */
    public String getPortId() {
        return portId;
    }
    /**
     * 
     * @param portId The portId to set.
     */
    public void setPortId(String portId) {
        this.portId = portId;
    }

    /**
     * 
     * @param portNameValue The portName to set.
     */
    public void setPortName(String portNameValue) {
        this.portName = portNameValue;
    }
    /**
     * 
     * 
     * @return Returns the portName.
     */
    public String getPortName() {
        return portName;
    }
    /**
     * 
     * 
     * @return Returns the portType.
     */
    public String getPortType() {
        return portType;
    }
    /**
     * 
     * @param portType The portType to set.
     */
    public void setPortType(String portType) {
        this.portType = portType;
    }
    /**
     * 
     * 
     * @return Returns the lpNo.
     */
    public String getLpNo() {
        return lpNo;
    }
    /**
     * 
     * @param lpNo The lpNo to set.
     */
    public void setLpNo(String lpNo) {
        this.lpNo = lpNo;
    }
    /**
     * 
     * 
     * @return Returns the linkid.
     */
    public String getLinkid() {
        return linkid;
    }
    /**
     * 
     * @param linkid The linkid to set.
     */
    public void setLinkid(String linkid) {
        this.linkid = linkid;
    }
    /**
     * 
     * 
     * @return Returns the cvlan.
     */
    public String getCVlan() {
        return cvlan;
    }
    /**
     * 
     * @param cvlan The cvlan to set.
     */
    public void setCVlan(String cvlan) {
        this.cvlan = cvlan;
    }
    /**
     * 
     * 
     * @return Returns the svlan.
     */
    public String getSVlan() {
        return svlan;
    }
    /**
     * 
     * @param svlan The svlan to set.
     */
    public void setSVlan(String svlan) {
        this.svlan = svlan;
    }
    /**
     * 
     * 
     * @return Returns the defaultVlan.
     */
    public String getDefaultVlan() {
        return defaultVlan;
    }
    /**
     * 
     * @param defaultVlan The defaultVlan to set.
     */
    public void setDefaultVlan(String defaultVlan) {
        this.defaultVlan = defaultVlan;
    }
    /**
     * 
     * 
     * @return Returns the portTag.
     */
    public String getPortTag() {
        return portTag;
    }
    /**
     * 
     * @param portTag The portTag to set.
     */
    public void setPortTag(String portTag) {
        this.portTag = portTag;
    }
    /**
     * 
     * 
     * @return Returns the vlanPriority.
     */
    public String getVlanPriority() {
        return vlanPriority;
    }
    /**
     * 
     * @param vlanPriority The vlanPriority to set.
     */
    public void setVlanPriority(String vlanPriority) {
        this.vlanPriority = vlanPriority;
    }
    /**
     * 
     * 
     * @return Returns the workMode.
     */
    public String getWorkMode() {
        return workMode;
    }
    /**
     * 
     * @param workMode The workMode to set.
     */
    public void setWorkMode(String workMode) {
        this.workMode = workMode;
    }
    /**
     * Orders by lpNo; both lpNo values must parse as integers, and the subtraction is exact while
     * they stay small.
     */
    public int compareTo(Object obj) {
        if ( obj == null )
            return -1;
        TELinkPortInfo compareport = (TELinkPortInfo)obj;
        int comparablenum = Integer.parseInt(lpNo)-Integer.parseInt(compareport.getLpNo());
        return comparablenum;
    }
    public boolean equals(Object anObject){
        if ( this == anObject)
            return true;
        if ( anObject instanceof TELinkPortInfo){
            TELinkPortInfo anotherObj = (TELinkPortInfo) anObject;
            String lpNo = anotherObj.getLpNo();
            String portId = anotherObj.getPortId();
            String cvlan = anotherObj.getCVlan();
            String svlan = anotherObj.getSVlan();
            // Equality needs lpNo, port, cvlan and svlan all to match, so one lpNo can appear with
            // different VLANs as distinct entries.
            if ( this.lpNo.equals(lpNo) && this.portId.equals(portId)
                    && this.cvlan.equals(cvlan) 
                    && this.svlan.equals(svlan)){
                return true;
            }
        }
        return false;
    }
    /**
     * The hash uses only lpNo, which stays consistent with equals; for example lpNo 3 gives
     * 37*17+3 = 632.
     */
    public int hashCode(){
        int result = HASHCODE_INITVALUE;
        result = HASHCODE_MULTIPLIED*result + Integer.parseInt(lpNo);
        return result;
    }
    /**
     * @return Returns the cpriority.
     */
    public String getCpriority() {
        return cpriority;
    }
    /**
     * @param cpriority The cpriority to set.
     */
    public void setCpriority(String cpriority) {
        this.cpriority = cpriority;
    }
    /**
     * @return Returns the spriority.
     */
    public String getSpriority() {
        return spriority;
    }
    /**
     * @param spriority The spriority to set.
     */
    public void setSpriority(String spriority) {
        this.spriority = spriority;
    }
}
