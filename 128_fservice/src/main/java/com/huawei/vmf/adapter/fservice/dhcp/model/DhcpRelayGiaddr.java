package com.huawei.vmf.adapter.fservice.dhcp.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

/**
 * DHCP Giaddr Model
 */
public class DhcpRelayGiaddr extends VmfMO {
    /**
     * serialVersionUID
     */
    private static final long serialVersionUID = -2340521984712943987L;

    /**
     * interfaceName 接口名
     */
    public static final String INTERFACE_NAME = "interfaceName";

    /**
     * giAddr gi信任地址
     */
    public static final String GI_ADDR = "giAddr";

    /**
     * isVendor 是否携带vendor
     */
    public static final String IS_VENDOR = "isVendor";

    /**
     * optionCode vendor编码
     */
    public static final String OPTION_CODE = "optionCode";

    /**
     * vendorClass vendor信息
     */
    public static final String VENDOR_CLASS = "vendorClass";

    /**
     * interfaceName 接口名
     */
    private String interfaceName;

    /**
     * giAddr gi信任地址
     */
    private String giAddr;

    /**
     * isVendor 是否携带vendor
     */
    private Boolean isVendor;

    /**
     * optionCode vendor编码
     */
    private Integer optionCode;

    /**
     * vendorClass vendor信息
     */
    private String vendorClass;

    /**
     * {@inheritDoc}<br>
     */
    public FeatureName getFeatureName() {
        // Every instance reports the DHCP feature.
        return FeatureName.DHCP;
    }

    /** {@inheritDoc}<br> */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        // Hashes every field, matching equals below, so changing any field after insertion into a
        // hashed collection strands the entry.
        result = prime * result + ((interfaceName == null) ? 0 : interfaceName.hashCode());
        result = prime * result + ((giAddr == null) ? 0 : giAddr.hashCode());
        result = prime * result + ((isVendor == null) ? 0 : isVendor.hashCode());
        result = prime * result + ((optionCode == null) ? 0 : optionCode.hashCode());
        result = prime * result + ((vendorClass == null) ? 0 : vendorClass.hashCode());
        return result;
    }

    /**{@inheritDoc}<br>  */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The parent equality runs first and can reject before any field here is read.
        if (!super.equals(obj)) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        DhcpRelayGiaddr other = (DhcpRelayGiaddr) obj;
        // All five fields must match, null matching null.
        return Objects.equals(interfaceName, other.interfaceName)
                && Objects.equals(giAddr, other.giAddr)
                && Objects.equals(isVendor, other.isVendor)
                && Objects.equals(optionCode, other.optionCode)
                && Objects.equals(vendorClass, other.vendorClass);
    }

    /**
     * 获取Key
     * 
     * @return key
     */
    public String getKey() {
        return giAddr + optionCode + vendorClass;
    }

    /**
     * @return Returns the interfaceName.
     */
    public String getInterfaceName() {
        return interfaceName;
    }

    /**
     * @return Returns the giAddr.
     */
    public String getGiAddr() {
        return giAddr;
    }

    /**
     * @return Returns the isVendor.
     */
    public Boolean getIsVendor() {
        return isVendor;
    }

    /**
     * @return Returns the optionCode.
     */
    public Integer getOptionCode() {
        return optionCode;
    }

    /**
     * @return Returns the vendorClass.
     */
    public String getVendorClass() {
        return vendorClass;
    }

    /**
     * @param interfaceName The interfaceName to set.
     */
    public void setInterfaceName(String interfaceName) {
        this.interfaceName = interfaceName;
    }

    /**
     * @param giAddr The giAddr to set.
     */
    public void setGiAddr(String giAddr) {
        this.giAddr = giAddr;
    }

    /**
     * @param isVendor The isVendor to set.
     */
    public void setIsVendor(Boolean isVendor) {
        this.isVendor = isVendor;
    }

    /**
     * @param optionCode The optionCode to set.
     */
    public void setOptionCode(Integer optionCode) {
        this.optionCode = optionCode;
    }

    /**
     * @param vendorClass The vendorClass to set.
     */
    public void setVendorClass(String vendorClass) {
        this.vendorClass = vendorClass;
    }

}
