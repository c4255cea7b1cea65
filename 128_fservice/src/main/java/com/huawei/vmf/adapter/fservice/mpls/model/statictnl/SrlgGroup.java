/*
 * Holds one SRLG entry for an interface: the interface name is the key, and the SRLG value is the
 * attribute. Unlike the ring tables, equality and hashing cover both fields on top of the base
 * class, so the same interface with two different SRLG values gives two distinct entries. toString
 * prints both fields after the base device and VR IDs.
 */
package com.huawei.vmf.adapter.fservice.mpls.model.statictnl;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

/**
 * @brief
 *
 *
 *        SRLG组信息
 *
 *
 *
 */
public class SrlgGroup extends VmfMO {

    /**
     * 序列化ID
     */
    private static final long serialVersionUID = 3692615301224713007L;

    /**
     * 业务索引值：接口名称
     */
    public static final String INTERFACE_NAME = "interfaceName";

    /**
     * 属性：SRLG
     */
    public static final String TE_IF_SRLG_VALUE = "teIfSrlgValue";

    /**
     * 接口名称
     */
    private String interfaceName;

    /**
     * SRLG
     */
    private Long teIfSrlgValue;


    @Override
    public FeatureName getFeatureName() {
        // Returns MPLS regardless of field values.
        return FeatureName.MPLS;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The base comparison runs first, and the exact-class check after it rejects subclasses.
        if (!super.equals(obj)) {
            return false;
        }
        if (this.getClass() != obj.getClass()) {
            return false;
        }
        SrlgGroup other = (SrlgGroup) obj;
        // Compares the SRLG value as well as the name; for example, two entries for the same
        // interface with values 100 and 200 are not equal.
        return Objects.equals(this.interfaceName, other.interfaceName)
                && Objects.equals(this.teIfSrlgValue, other.teIfSrlgValue);
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        // Both fields are hashed with null as 0, matching equals; for base hash h, name hash n and
        // SRLG 100 the result is 31*(31*h+n)+100.
        result = prime * result + (interfaceName == null ? 0 : interfaceName.hashCode());
        result = prime * result + (teIfSrlgValue == null ? 0 : teIfSrlgValue.hashCode());
        return result;
    }

    @Override
    public String toString() {
        final StringBuilder builder = new StringBuilder();
        builder.append(this.getClass().getSimpleName());
        builder.append(" [devID=");
        builder.append(getDevID());
        builder.append(", vrID=");
        builder.append(getVrID());
        builder.append(", interfaceName=");
        builder.append(interfaceName);
        builder.append(", teIfSrlgValue=");
        builder.append(teIfSrlgValue);
        builder.append("]");
        return builder.toString();
    }

    /**
     * @return the interfaceName
     */
    public String getInterfaceName() {
        return interfaceName;
    }

    /**
     * @return the teIfSrlgValue
     */
    public Long getTeIfSrlgValue() {
        // Null until set; unboxing to long then throws NullPointerException.
        return teIfSrlgValue;
    }

    /**
     * @param interfaceName
     *            the interfaceName to set
     */
    public void setInterfaceName(String interfaceName) {
        this.interfaceName = interfaceName;
    }

    /**
     * @param teIfSrlgValue
     *            the teIfSrlgValue to set
     */
    public void setTeIfSrlgValue(Long teIfSrlgValue) {
        // Both fields feed the hash, so changing either while the entry is in a hash-based
        // collection leaves it under its old hash.
        this.teIfSrlgValue = teIfSrlgValue;
    }


}
