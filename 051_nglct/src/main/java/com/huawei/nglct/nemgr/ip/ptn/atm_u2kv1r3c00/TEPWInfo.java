/*
 * Data holder for one PW protection entry read from the element: APS id, work and protect PW
 * indexes, and protection type, all kept as strings.
 */
package com.huawei.nglct.nemgr.ip.ptn.atm_u2kv1r3c00;

public class TEPWInfo {
    private String apsid;
    private String workpw;
    private String protectpw;
    /**
     * TEQueryATMServiceBean sets this to "1" for APS group entries and to "2" for protect pair
     * entries.
     */
    private String protecttype;

    public String getApsid() {
        return apsid;
    }
    public void setApsid(String apsid) {
        this.apsid = apsid;
    }
    public String getWorkpw() {
        return workpw;
    }
    public void setWorkpw(String workpw) {
        this.workpw = workpw;
    }
    public String getProtectpw() {
        return protectpw;
    }
    public void setProtectpw(String protectpw) {
        this.protectpw = protectpw;
    }
    public String getProtecttype() {
        return protecttype;
    }
    public void setProtecttype(String protecttype) {
        this.protecttype = protecttype;
    }

}
