package com.huawei.vmf.adapter.fservice.dcn.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

/**
 * DCN Site.
 * 
 */
public class DcnSite extends VmfMO {
    /**
     * 序列化版本标识符
     */
    private static final long serialVersionUID = 1062467567234403390L;
    
    /**
     * 本网元网元标识.
     */
    public static final String DCN_SITE_NEID = "neId";
    
    /**
     * DCN使能.
     */
    public static final String DCN_SITE_DCNENABLE = "dcnEnable";
    
    /**
     * 管理IP.
     */
    public static final String DCN_SITE_NEIP = "neIp";
    
    /**
     * 网络单元IP掩码.
     */
    public static final String DCN_SITE_NEMASK = "neIpMask";
    
    /**
     * 自动上报.
     */
    public static final String DCN_SITE_AUTOREPORT = "autoReport";
    
    /**
     * 通告管理IP.
     */
    public static final String DCN_SITE_ADVERTISENEIP = "advertiseNeIp";
    
    /**
     * DCN连接模式.
     */
    public static final String DCN_SITE_CONNECTIONMODE = "connectionMode";
    
    /**
     * 本网元网元标识.
     * DCN_SITE_NEID = neId
     */
    private String neId;
    
    /**
     * DCN网络使能.
     * DCN_SITE_DCNENABLE = dcnEnable
     */
    private Boolean dcnEnable;
    
    /**
     * 管理IP.
     * DCN_SITE_NEIP  = neIp
     */
    private String neIp;
    
    /**
     * 网络单元IP掩码地址.
     * DCN_SITE_NEMASK = neIpMask
     */
    private String neIpMask;
    
    /**
     * 自动上报使能.
     * DCN_SITE_AUTOREPORT = autoReport
     */
    private Boolean autoReport;
    
    /**
     * 管理IP宣告使能.
     * DCN_SITE_ADVERTISENEIP = advertiseNeIp
     */
    private Boolean advertiseNeIp;
    
    /**
     * DCN连接模式.
     * DCN_SITE_CONNECTIONMODE = connectionMode
     */
    private Integer connectionMode;
    
    /**
     * DCN连接模式枚举类.
     */
    public static class CONNECTION_MODE_ENUM {
        /**
         * SSL通道.
         */
        public static final Integer SSL = 2;
        
        /**
         * 普通通道.
         */
        public static final Integer NORMAL = 1;
        
        /**
         * 两者均支持.
         */
        public static final Integer ALL = 3;
    }
    
    /**
     * 设备属性归属业务.
     * 
     * @return 业务
     */
    @Override
    public FeatureName getFeatureName() {
        // Marks the site object as belonging to the DCN feature.
        return FeatureName.DCN;
    }

    /**
     * 获取neId.
     * @return 本网元网元标识
     */
    public String getNeId() {
        return neId;
    }

    /**
     * 获取dcnEnable.
     * @return DCN网络使能
     */
    public Boolean getDcnEnable() {
        return dcnEnable;
    }

    /**
     * 获取neIp.
     * @return 管理IP
     */
    public String getNeIp() {
        return neIp;
    }

    /**
     * 获取neIpMask.
     * @return 网络单元IP掩码地址
     */
    public String getNeIpMask() {
        return neIpMask;
    }

    /**
     * 获取autoReport.
     * @return 自动上报使能
     */
    public Boolean getAutoReport() {
        return autoReport;
    }

    /**
     * 获取advertiseNeIp.
     * @return 管理IP宣告使能
     */
    public Boolean getAdvertiseNeIp() {
        return advertiseNeIp;
    }

    /**
     * 获取connectionMode.
     * @return DCN连接模式
     */
    public Integer getConnectionMode() {
        return connectionMode;
    }

    /**
     * 设置neId.
     * @param neId 本网元网元标识
     */
    public void setNeId(String neId) {
        this.neId = neId;
    }

    /**
     * 设置dcnEnable.
     * @param dcnEnable DCN网络使能
     */
    public void setDcnEnable(Boolean dcnEnable) {
        this.dcnEnable = dcnEnable;
    }

    /**
     * 设置neIp.
     * @param neIp 管理IP
     */
    public void setNeIp(String neIp) {
        this.neIp = neIp;
    }

    /**
     * 设置neIpMask.
     * @param neIpMask 网络单元IP掩码地址
     */
    public void setNeIpMask(String neIpMask) {
        // The mask is kept as a string, paired with neIp, and nothing here checks that it is a
        // valid mask.
        this.neIpMask = neIpMask;
    }

    /**
     * 设置autoReport.
     * @param autoReport 自动上报使能
     */
    public void setAutoReport(Boolean autoReport) {
        this.autoReport = autoReport;
    }

    /**
     * 设置advertiseNeIp.
     * @param advertiseNeIp 管理IP宣告使能
     */
    public void setAdvertiseNeIp(Boolean advertiseNeIp) {
        this.advertiseNeIp = advertiseNeIp;
    }

    /**
     * 设置connectionMode.
     * @param connectionMode DCN连接模式
     */
    public void setConnectionMode(Integer connectionMode) {
        // Expected to be a CONNECTION_MODE_ENUM value (1, 2 or 3); the value is stored without
        // checking, and null is accepted.
        this.connectionMode = connectionMode;
    }
    
}
