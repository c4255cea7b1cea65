/*
 * Describes the unicast reverse path forwarding settings of one interface for the CPU defend
 * feature as a VmfMO: interface name, protocol family, check mode, default action, statistics
 * switch and a peer index. All of these except the name are Integer codes. The default-action
 * setter turns a missing value into ALLOW. isValid then checks the family and, for strict or loose
 * mode, the default action against the nested code classes. Equality and hashing add only ifName
 * and secProtoFamily to the superclass, so two entries for the same interface and family count as
 * equal whatever their other settings.
 */
package com.huawei.vmf.adapter.fservice.cpudefend.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

/**
 * 配置接口类型
 *
 */
public class QosSecIntfUrpf extends VmfMO {

    /**
     * serialVersionUID
     */
    private static final long serialVersionUID = 7933748169767805744L;


    /**
     * 匹配 script code yang
     */
    public static final String IF_NAME = "ifName";

    /**
     * 匹配 script code yang
     */
    public static final String SEC_PROTO_FAMILY = "secProtoFamily";

    /**
     * 匹配 script code yang
     */
    public static final String SEC_URPF_LOOSE = "secUrpfLoose";

    /**
     * 匹配 script code yang
     */
    public static final String SEC_URFP_DEFAULT = "secUrfpDefault";

    /**
     * 匹配 script code yang
     */
    public static final String SEC_URPF_STATISTICS_EN = "secUrpfStatisticsEn";


    /**
     * 匹配 script code yang
     */
    public static final String SEC_URPFPEER_ID = "secUrpfpeerID";

    /**
     * 接口名称
     */
    private String ifName;

    /**
     * 协议簇
     */
    private Integer secProtoFamily;

    /**
     * URPF顺序检查模式
     */
    private Integer secUrpfLoose;

    /**
     * U-RPF就绪前后缺省动作
     */
    private Integer secUrfpDefault;

    /**
     * URPF报文统计特性使能
     */
    private Integer secUrpfStatisticsEn;

    /**
     * 对等下标
     */
    private Integer secUrpfpeerID;

    /**
     * The superclass test comes before the class test, and a subclass instance never equals this
     * class. Mode, default action, statistics and peer index are not compared.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!super.equals(obj)) {
            return false;
        }
        if (this.getClass() != obj.getClass()) {
            return false;
        }
        final QosSecIntfUrpf other = (QosSecIntfUrpf) obj;
        return Objects.equals(this.ifName, other.ifName) && Objects.equals(this.secProtoFamily, other.secProtoFamily);
    }

    /**
     * 返回业务特性类型
     * @return CPUDEFEND
     */
    public FeatureName getFeatureName() {
        return FeatureName.CPUDEFEND;
    }

    /**
     * Mixes the same two keys as equals over super.hashCode, counting null as 0.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + (null == this.ifName ? 0 : this.ifName.hashCode());
        result = prime * result + (null == this.secProtoFamily ? 0 : this.secProtoFamily.hashCode());
        return result;
    }

    /**
     * 设置参数： secUrfpDefault
     */
    public void setSecUrfpDefault(Integer secUrfpDefault) {
        // Null and -1 both become ALLOW (2), so after this setter the field is never null. Any
        // other number, for example 7, is stored as given and later fails isValid when the mode is
        // strict or loose.
        if (null == secUrfpDefault || -1 == secUrfpDefault.intValue()) {
            this.secUrfpDefault = SEC_URFP_DEFAULT_ENUM.ALLOW;
        } else {
            this.secUrfpDefault = secUrfpDefault;
        }
    }

    /**
     * Returns false when secProtoFamily is not 1 (IPv4) or 2 (IPv6), null included. The default
     * action is checked only when secUrpfLoose is 1 or 2; with a null or other mode, any default
     * passes. For example, family 1, mode 3 and default 5 gives true, while family 1, mode 1 and
     * default 5 gives false. Statistics and peer index are never checked.
     */
    public boolean isValid() {
        // 判断字段范围有效性
        if (!SEC_PROTO_FAMILY_ENUM.IPV4.equals(this.secProtoFamily) && !SEC_PROTO_FAMILY_ENUM.IPV6.equals(this.secProtoFamily)) {
            return false;
        }
        if (SEC_URPF_LOOSE_ENUM.STRICT.equals(this.secUrpfLoose) || SEC_URPF_LOOSE_ENUM.LOOSE.equals(this.secUrpfLoose)) {
            if (!SEC_URFP_DEFAULT_ENUM.DISALLOW.equals(this.secUrfpDefault) && !SEC_URFP_DEFAULT_ENUM.ALLOW.equals(this.secUrfpDefault)) {
                return false;
            }
        }
        return true;
    }

    public String getIfName() {
        return this.ifName;
    }

    public Integer getSecProtoFamily() {
        return this.secProtoFamily;
    }

    public Integer getSecUrpfLoose() {
        return this.secUrpfLoose;
    }

    public Integer getSecUrfpDefault() {
        return this.secUrfpDefault;
    }

    public Integer getSecUrpfStatisticsEn() {
        return this.secUrpfStatisticsEn;
    }

    public Integer getSecUrpfpeerID() {
        return this.secUrpfpeerID;
    }

    public void setIfName(String ifName) {
        this.ifName = ifName;
    }

    public void setSecProtoFamily(Integer secProtoFamily) {
        this.secProtoFamily = secProtoFamily;
    }

    /**
     * Stored without checks; only the values 1 and 2 make isValid inspect the default action.
     */
    public void setSecUrpfLoose(Integer secUrpfLoose) {
        this.secUrpfLoose = secUrpfLoose;
    }

    public void setSecUrpfStatisticsEn(Integer secUrpfStatisticsEn) {
        this.secUrpfStatisticsEn = secUrpfStatisticsEn;
    }

    public void setSecUrpfpeerID(Integer secUrpfpeerID) {
        this.secUrpfpeerID = secUrpfpeerID;
    }

    /**
     * 协议簇
     */
    public static final class SEC_PROTO_FAMILY_ENUM {
        /**
         * IPV4
         */
        public static final Integer IPV4 = 1;

        /**
         * IPV6
         */
        public static final Integer IPV6 = 2;
    }

    /**
     * URPF顺序检查模式
     */
    public static final class SEC_URPF_LOOSE_ENUM {

        /**
         * STRICT
         */
        public static final Integer STRICT = 1;

        /**
         * LOOSE
         */
        public static final Integer LOOSE = 2;
    }

    /**
     * U-RPF就绪前后缺省动作
     */
    public static final class SEC_URFP_DEFAULT_ENUM {

        /**
         * DISALLOW
         */
        public static final Integer DISALLOW = 1;

        /**
         * ALLOW
         */
        public static final Integer ALLOW = 2;
    }

    /**
     * URPF报文统计特性使能
     */
    public static final class SEC_URPF_STATISTICS_EN_ENUM {

        /**
         * ENABLE
         */
        public static final Integer ENABLE = 1;

        /**
         * DISABLE
         */
        public static final Integer DISABLE = 2;
    }

}
