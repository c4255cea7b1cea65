package com.huawei.nglct.nemgr.ngwdm.autodeployment;

/**
 * 自动部署设备信息
 */
public class TENEInfoBean {
    /**
     * The high 16 bits of neid form the extended id and the low 16 bits form the base id.
     * QueryAutoDeployAttrs relies on this for naming and source matching.
     */
    private long neid;

    private boolean isControlNE = false;

    private String commissSubStatus;
    
    private String commissMajorStatus;

    private String subStatus;

    private String majorStatus;
    
    private boolean isSourceNE;
    
    private String nEName;
    
    /**
     * -1 means no error info reported; QueryAutoDeployAttrs outputs it as an empty string.
     */
    private int errorInfo = -1;
    
    /**
     * @return the errorInfo
     */
    public int getErrorInfo() {
        return errorInfo;
    }

    /**
     * @param errorInfo the errorInfo to set
     */
    public void setErrorInfo(int errorInfo) {
        this.errorInfo = errorInfo;
    }

    
    /**
     * @return the neid
     */
    public long getNeid() {
        return neid;
    }
    
    /**
     * @return the isSourceNE
     */
    public boolean isSourceNE() {
        return isSourceNE;
    }

    /**
     * @param isSourceNE the isSourceNE to set
     */
    public void setSourceNE(boolean isSourceNE) {
        this.isSourceNE = isSourceNE;
    }

    
    /**
     * @return the nEName
     */
    public String getnEName() {
        return nEName;
    }

    /**
     * @param nEName the nEName to set
     */
    public void setnEName(String nEName) {
        this.nEName = nEName;
    }

    /**
     * @param neid the neid to set
     */
    public void setNeid(long neid) {
        this.neid = neid;
    }

    /**
     * @return the isControlNE
     */
    public boolean isControlNE() {
        return isControlNE;
    }

    /**
     * @param isControlNE the isControlNE to set
     */
    public void setControlNE(boolean isControlNE) {
        this.isControlNE = isControlNE;
    }

    /**
     * @return the commissSubStatus
     */
    public String getCommissSubStatus() {
        return commissSubStatus;
    }

    /**
     * @param commissSubStatus the commissSubStatus to set
     */
    public void setCommissSubStatus(String commissSubStatus) {
        this.commissSubStatus = commissSubStatus;
    }

    /**
     * @return the commissMajorStatus
     */
    public String getCommissMajorStatus() {
        return commissMajorStatus;
    }

    /**
     * @param commissMajorStatus the commissMajorStatus to set
     */
    public void setCommissMajorStatus(String commissMajorStatus) {
        this.commissMajorStatus = commissMajorStatus;
    }

    /**
     * @return the subStatus
     */
    public String getSubStatus() {
        return subStatus;
    }

    /**
     * @param subStatus the subStatus to set
     */
    public void setSubStatus(String subStatus) {
        this.subStatus = subStatus;
    }

    /**
     * @return the majorStatus
     */
    public String getMajorStatus() {
        return majorStatus;
    }

    /**
     * @param majorStatus the majorStatus to set
     */
    public void setMajorStatus(String majorStatus) {
        this.majorStatus = majorStatus;
    }

    /** 
     * Constructor
     */
    public TENEInfoBean() {
    }

    /** 
     * Constructor
     * @param neid ne id
     * @param isControlNE isControlNE 
     * @param commissSubStatus commissSubStatus
     * @param commissMajorStatus commissMajorStatus
     * @param subStatus 子状态
     * @param majorStatus 主状态
     */
    public TENEInfoBean(long neid, boolean isControlNE, String commissSubStatus,
            String commissMajorStatus, String subStatus, String majorStatus) {
        // This constructor leaves nEName, isSourceNE and errorInfo at their defaults (null, false
        // and -1).
        this.neid = neid;
        this.isControlNE = isControlNE;
        this.commissSubStatus = commissSubStatus;
        this.commissMajorStatus = commissMajorStatus;
        this.subStatus = subStatus;
        this.majorStatus = majorStatus;
    }

    /** 
     * toString方法
     * @return 返回值
     */
    @Override
    public String toString() {
        return "TENEInfoBean [neid=" + neid + ", isControlNE=" + isControlNE + ", commissSubStatus="
                + commissSubStatus + ", commissMajorStatus=" + commissMajorStatus + ", subStatus="
                + subStatus + ", majorStatus=" + majorStatus + "]";
    }

}
