package com.huawei.nglct.datamgr;

/**
 * 
 * 设备所在域和bundle
 *
 */
public class EquipmentDomain {
    
    /**
     * 域名称
     */
    private String domainName;
    
    /**
     * bundle名称
     */
    private String bundleName;
    
    /**
     * 构造函数
     */
    public EquipmentDomain() {
        
    }
    
    /**
     * 构造函数
     * @param domainName 传入域名称
     * @param bundleName 传入bundle名称
     */
    public EquipmentDomain(String domainName, String bundleName) {
        // Both values are stored as given, and null is kept; the default constructor leaves both
        // null until the setters are called.
        this.domainName = domainName;
        this.bundleName = bundleName;
    }
    
    /**
     * 获取域名称
     * @return 返回域名称
     */
    public String getDomainName() {
        return domainName;
    }
    
    /**
     * 获取bundle名称
     * @return 返回bundle名称
     */
    public String getBundleName() {
        return bundleName;
    }

    /**
     * 设置域名称  
     * @param domainName 传入域名称
     */
    public void setDomainName(String domainName) {
        this.domainName = domainName;
    }

    /**
     * 设置bundle名称
     * @param bundleName 传入bundle名称
     */
    public void setBundleName(String bundleName) {
        this.bundleName = bundleName;
    }
    
}
