/*
 * Holds one test-case record as ten fields with plain getters and setters. Ints, ServiceLayer
 * included, start at -1 and strings start null, so a new instance reads -1 or null from every
 * getter. It has the same fields as TE2544TCHisMOPO, without TestNo.
 */
package com.huawei.nglct.po.embeddednemgrmo.rfc2544;

/**
 * Only the implicit no-argument constructor exists, so every value arrives through a setter.
 */
public class TE2544TCMOPO {
    /**
     * 主键
     */
    private int ResID = -1;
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
    private int ServiceLayer = -1;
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
        // The parameter is lower-case, so the bare assignment writes the field.
        ResID = resID;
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
        // Any int is accepted; no role values are checked.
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
        // Overwrites the status without comparing it with the earlier value.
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
        // Kept as given, with no check that it fits any range.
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
        // Returns -1 when unset, unlike the 0 that getServiceLayer in TE2544TCHisMOPO returns in
        // that case.
        return ServiceLayer;
    }
    /**
     * ServiceLayer
     */
    public void setServiceLayer(int ServiceLayer) {
        this.ServiceLayer =ServiceLayer;
    }

}
