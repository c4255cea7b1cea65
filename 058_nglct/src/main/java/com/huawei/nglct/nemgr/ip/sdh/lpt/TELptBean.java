package com.huawei.nglct.nemgr.ip.sdh.lpt;

/**
 * Plain data holder for one LPT service endpoint. Every field is a string, as received or sent,
 * with no checks or conversion.
 */
public class TELptBean {

    private String servType; // 业务类型
    
    private String servIndex; // 业务序号

    private String vnniId;

    private String role; // 角色

    private String carrierType;

    /**
     * The meaning of param1..param3 depends on the service type, and they are stored unparsed.
     */
    private String param1;

    private String param2;

    private String param3;

    private String vuniId;

    private String slotid; // 物理单板的盘位号

    private String subslotid; // 物理单板的子卡号

    private String port; // 端口号

    /**
     * tagNum and tagIds are kept as separate strings. Nothing here checks that they agree.
     */
    private String tagNum;

    private String tagIds;
    
    private String bpduFlag;
    
    public String getBpduFlag() {
        return bpduFlag;
    }

    public void setBpduFlag(String bpduFlag) {
        this.bpduFlag = bpduFlag;
    }

    /**
     * @return the servType
     */
    public String getServType() {
        return servType;
    }

    /**
     * @param servType the servType to set
     */
    public void setServType(String servType) {
        this.servType = servType;
    }

    /**
     * @return the servIndex
     */
    public String getServIndex() {
        return servIndex;
    }

    /**
     * @param servIndex the servIndex to set
     */
    public void setServIndex(String servIndex) {
        this.servIndex = servIndex;
    }

    /**
     * @return the vnniId
     */
    public String getVnniId() {
        return vnniId;
    }

    /**
     * @param vnniId the vnniId to set
     */
    public void setVnniId(String vnniId) {
        this.vnniId = vnniId;
    }

    /**
     * @return the role
     */
    public String getRole() {
        return role;
    }

    /**
     * @param role the role to set
     */
    public void setRole(String role) {
        this.role = role;
    }

    /**
     * @return the carrierType
     */
    public String getCarrierType() {
        return carrierType;
    }

    /**
     * @param carrierType the carrierType to set
     */
    public void setCarrierType(String carrierType) {
        this.carrierType = carrierType;
    }

    /**
     * @return the param1
     */
    public String getParam1() {
        return param1;
    }

    /**
     * @param param1 the param1 to set
     */
    public void setParam1(String param1) {
        this.param1 = param1;
    }

    /**
     * @return the param2
     */
    public String getParam2() {
        return param2;
    }

    /**
     * @param param2 the param2 to set
     */
    public void setParam2(String param2) {
        this.param2 = param2;
    }

    /**
     * @return the param3
     */
    public String getParam3() {
        return param3;
    }

    /**
     * @param param3 the param3 to set
     */
    public void setParam3(String param3) {
        this.param3 = param3;
    }

    /**
     * @return the vuniId
     */
    public String getVuniId() {
        return vuniId;
    }

    /**
     * @param vuniId the vuniId to set
     */
    public void setVuniId(String vuniId) {
        this.vuniId = vuniId;
    }

    /**
     * @return the slotid
     */
    public String getSlotid() {
        return slotid;
    }

    /**
     * @param slotid the slotid to set
     */
    public void setSlotid(String slotid) {
        this.slotid = slotid;
    }

    /**
     * @return the subslotid
     */
    public String getSubslotid() {
        return subslotid;
    }

    /**
     * @param subslotid the subslotid to set
     */
    public void setSubslotid(String subslotid) {
        this.subslotid = subslotid;
    }

    /**
     * @return the port
     */
    public String getPort() {
        return port;
    }

    /**
     * @param port the port to set
     */
    public void setPort(String port) {
        this.port = port;
    }

    /**
     * @return the tagNum
     */
    public String getTagNum() {
        return tagNum;
    }

    /**
     * @param tagNum the tagNum to set
     */
    public void setTagNum(String tagNum) {
        this.tagNum = tagNum;
    }

    /**
     * @return the tagIds
     */
    public String getTagIds() {
        return tagIds;
    }

    /**
     * @param tagIds the tagIds to set
     */
    public void setTagIds(String tagIds) {
        this.tagIds = tagIds;
    }

}
