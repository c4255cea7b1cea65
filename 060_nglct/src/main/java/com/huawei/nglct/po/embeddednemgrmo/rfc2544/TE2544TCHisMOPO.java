/*
 * Holds one test-case record with the fields of TE2544TCMOPO plus TestNo, through plain getters
 * and setters. Ints default to -1 and strings to null. The exception is ServiceLayer, which has no
 * initializer and so starts at Java's default of 0.
 */
package com.huawei.nglct.po.embeddednemgrmo.rfc2544;

/**
 * No validation, conversion or equality logic is declared; two instances with equal fields are
 * still different objects to equals.
 */
public class TE2544TCHisMOPO {
    /**
     * 主键
     */
    private int ResID = -1;
    /**
     * 测试编号
     */
    private int TestNo = -1;
    /**
     * 任务承载
     */
    private String Name;
    /**
     * 接口索引
     */
    private String IfName;
    /**
     * 测试角色
     */
    private int Role = -1;
    /**
     * 任务引用编号
     */
    private int RefID = -1;
    /**
     * 任务状态
     */
    private int Status = -1;
    /**
     * 开始时间
     */
    private String StartTime;
    /**
     * 丢弃优先级
     */
    private int DEI = -1;
    /**
     * 业务信息
     */
    private String ServiceInfo;
    /**
     * 业务层次
     */
    private int ServiceLayer;
    /**
     * ResID
     */
    public int getResID() {
        return ResID;
    }
    /**
     * ResID
     */
    public void setResID(int resID) {
        ResID = resID;
    }
    /**
     * TestNo
     */
    public int getTestNo() {
        return TestNo;
    }
    /**
     * TestNo
     */
    public void setTestNo(int testNo) {
        // The parameter name differs from the field only in case, so assigning without this still
        // reaches the field.
        TestNo = testNo;
    }
    /**
     * Name
     */
    public String getName() {
        return Name;
    }
    /**
     * Name
     */
    public void setName(String Name) {
        // From this setter on, each parameter has its field's name, and the this qualifier is what
        // writes the field.
        this.Name =Name;
    }
    /**
     * IfName
     */
    public String getIfName() {
        return IfName;
    }
    /**
     * IfName
     */
    public void setIfName(String IfName) {
        this.IfName =IfName;
    }
    /**
     * Role
     */
    public int getRole() {
        return Role;
    }
    /**
     * Role
     */
    public void setRole(int Role) {
        this.Role =Role;
    }
    /**
     * RefID
     */
    public int getRefID() {
        return RefID;
    }
    /**
     * RefID
     */
    public void setRefID(int RefID) {
        this.RefID =RefID;
    }
    /**
     * Status
     */
    public int getStatus() {
        return Status;
    }
    /**
     * Status
     */
    public void setStatus(int Status) {
        this.Status =Status;
    }
    /**
     * StartTime
     */
    public String getStartTime() {
        return StartTime;
    }
    /**
     * StartTime
     */
    public void setStartTime(String StartTime) {
        // StartTime stays a raw string; nothing parses it.
        this.StartTime =StartTime;
    }
    /**
     * DEI
     */
    public int getDEI() {
        return DEI;
    }
    /**
     * DEI
     */
    public void setDEI(int DEI) {
        // Any int is stored; -1 is only the default, not a rejected value.
        this.DEI =DEI;
    }
    /**
     * ServiceInfo
     */
    public String getServiceInfo() {
        return ServiceInfo;
    }
    /**
     * ServiceInfo
     */
    public void setServiceInfo(String ServiceInfo) {
        this.ServiceInfo =ServiceInfo;
    }
    /**
     * ServiceLayer
     */
    public int getServiceLayer() {
        // An instance whose ServiceLayer was never set returns 0 here rather than -1, so 0 cannot
        // be told apart from an unset value. TE2544TCMOPO returns -1 in the same case.
        return ServiceLayer;
    }
    /**
     * ServiceLayer
     */
    public void setServiceLayer(int ServiceLayer) {
        this.ServiceLayer =ServiceLayer;
    }
}
