package com.huawei.nglct.nemgr.ip.ptn.e1clock;

/**
 *
 * Function Desc: CES服务信息
 *
 */
class CES {

    //CES服务名称
    private String servicename;

    //CES服务ID
    private String serviceid;

    /**
     * Holds one CES service as read from the device; the map key (cesindex) lives outside this
     * object, so the same service can only be looked up by index through that map.
     */
    public CES(String serviceid, String servicename) {
        this.serviceid = serviceid;
        this.servicename = servicename;
    }

    public String getServicename() {
        return servicename;
    }

    /**
     * @return 返回 serviceid。
     */
    public String getServiceid() {
        return serviceid;
    }

    /**
     * @param servicename
     *            设置 servicename。
     */
    public void setServicename(String servicename) {
        this.servicename = servicename;
    }

    /**
     * @param serviceid
     *            设置 serviceid。
     */
    public void setServiceid(String serviceid) {
        this.serviceid = serviceid;
    }

}
