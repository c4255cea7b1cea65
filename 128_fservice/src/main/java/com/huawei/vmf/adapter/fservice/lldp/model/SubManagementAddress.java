/*
 * Models one LLDP management-address entry as a VmfMO tagged with the LLDP feature. Equality and
 * hashing use the superclass state plus ifName, nbIndex, manAddrSubtype, manAddr and manAddrLen.
 * The interface subtype, interface id and OID are carried as data and never affect equality. The
 * string constants spell the field names. The two nested classes hold the integer codes that
 * manAddrSubtype and manAddrIfSubtype are meant to carry, though no setter checks them.
 */
package com.huawei.vmf.adapter.fservice.lldp.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class SubManagementAddress extends VmfMO {
    /**
     * Each constant repeats a field name exactly, so keep the two in step when a field is renamed.
     */
    public static final String IF_NAME = "ifName";

    public static final String MAN_ADDR = "manAddr";

    public static final String MAN_ADDR_IF_ID = "manAddrIfId";

    public static final String MAN_ADDR_IF_SUBTYPE = "manAddrIfSubtype";

    public static final String MAN_ADDR_LEN = "manAddrLen";

    public static final String MAN_ADDR_OID = "manAddrOid";

    public static final String MAN_ADDR_SUBTYPE = "manAddrSubtype";

    public static final String NB_INDEX = "nbIndex";

    /**
     * Fixed serialization id for this class's serialized form.
     */
    private static final long serialVersionUID = 4557757453338944388L;

    /**
     * Equality first defers to the superclass check and then demands the exact same runtime class,
     * so an instance of a subclass never equals an instance of this class.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!super.equals(obj)) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        SubManagementAddress other = (SubManagementAddress) obj;
        // Only these five fields are compared, so two entries that differ only in
        // manAddrIfSubtype, manAddrIfId or manAddrOid count as equal. Objects.equals treats two
        // nulls as a match.
        return Objects.equals(ifName, other.ifName) && Objects.equals(nbIndex, other.nbIndex)
            && Objects.equals(manAddrSubtype, other.manAddrSubtype) && Objects.equals(manAddr, other.manAddr)
            && Objects.equals(manAddrLen, other.manAddrLen);
    }

    @Override
    public FeatureName getFeatureName() {
        return FeatureName.LLDP;
    }

    /**
     * Folds the same five fields as equals into the superclass hash with multiplier 31, so equal
     * objects get equal hashes, and a null field adds 0. Example: with super hash h, ifName
     * hashing to 5 and the rest null, the steps give 31h+5, then four more multiplications by 31,
     * ending at 28629151h + 4617605 (wrapping on int overflow).
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((ifName == null) ? 0 : ifName.hashCode());
        result = prime * result + ((nbIndex == null) ? 0 : nbIndex.hashCode());
        result = prime * result + ((manAddrSubtype == null) ? 0 : manAddrSubtype.hashCode());
        result = prime * result + ((manAddr == null) ? 0 : manAddr.hashCode());
        result = prime * result + ((manAddrLen == null) ? 0 : manAddrLen.hashCode());
        return result;
    }

    /**
     * Part of the equality key, like nbIndex, manAddrSubtype, manAddr and manAddrLen below;
     * nbIndex is a Long so it can hold the full unsigned 32-bit range, which int cannot.
     */
    private String ifName;

    /**
     * uint32
     */
    private Long nbIndex;

    /**
     * 源地址子类型
     *
     */
    private Integer manAddrSubtype;

    /**
     * 地址
     *
     */
    private String manAddr;

    /**
     * 地址长度
     *
     */
    private Integer manAddrLen;

    /**
     * 接口标识子类型
     *
     */
    private Integer manAddrIfSubtype;

    /**
     * 接口标识的值
     *
     */
    private Integer manAddrIfId;

    /**
     * OID
     *
     */
    private String manAddrOid;


    /**
     * Integer codes for manAddrSubtype, from OTHER = 0 up to GWID = 24; the class holds only
     * constants.
     */
    public static final class MAN_ADDR_SUBTYPE_ENUM {
        private static final long serialVersionUID = 1L;

        public static final Integer OTHER = 0;

        public static final Integer IPV4 = 1;

        public static final Integer IPV6 = 2;

        public static final Integer NSAP = 3;

        public static final Integer HDLC = 4;

        public static final Integer BBN1822 = 5;

        public static final Integer MAC = 6;

        public static final Integer E163 = 7;

        public static final Integer E164 = 8;

        public static final Integer F69 = 9;

        public static final Integer X121 = 10;

        public static final Integer IPX = 11;

        public static final Integer APPLE_TALK = 12;

        public static final Integer DECNET_IV = 13;

        public static final Integer BANYAN_VINES = 14;

        public static final Integer E164WITH_NSAP = 15;

        public static final Integer DNS = 16;

        public static final Integer DISTINGUISHED_NAME = 17;

        public static final Integer AS_NUMBER = 18;

        public static final Integer XTP_OVER_IPV4 = 19;

        public static final Integer XTP_OVER_IPV6 = 20;

        public static final Integer XTP_NATIVE_MODE_XTP = 21;

        public static final Integer FIBRE_CHANNEL_WWPN = 22;

        public static final Integer FIBRE_CHANNEL_WWN = 23;

        public static final Integer GWID = 24;

    }

    /**
     * Integer codes for manAddrIfSubtype, 0 through 3.
     */
    public static final class MAN_ADDR_IF_SUBTYPE_ENUM {
        private static final long serialVersionUID = 1L;

        public static final Integer OTHER = 0;

        public static final Integer UNKNOWN = 1;

        public static final Integer IF_INDEX = 2;

        public static final Integer SYSTEM_PORT_NUMBER = 3;

    }

    /**
     * 获取接口名称
     * @return 接口名称
     */
    public String getIfName() {
        return ifName;
    }

    /**
     * 获取网络地址索引
     * @return 网络地址索引
     */
    public Long getNbIndex() {
        return nbIndex;
    }

    /**
     * 获取源地址子类型
     * @return 源地址子类型
     */
    public Integer getManAddrSubtype() {
        return manAddrSubtype;
    }

    /**
     * 获取地址
     * @return 地址
     */
    public String getManAddr() {
        return manAddr;
    }

    /**
     * 获取地址长度
     * @return 地址长度
     */
    public Integer getManAddrLen() {
        return manAddrLen;
    }

    /**
     * 获取接口子标识子类型
     * @return 接口子标识子类型
     */
    public Integer getManAddrIfSubtype() {
        return manAddrIfSubtype;
    }

    /**
     * 获取接口标识
     * @return 接口标识
     */
    public Integer getManAddrIfId() {
        return manAddrIfId;
    }

    /**
     * 获取oid
     * @return oid
     */
    public String getManAddrOid() {
        return manAddrOid;
    }

    /**
     * 设置接口名称
     * @param ifName 接口名称
     */
    public void setIfName(String ifName) {
        this.ifName = ifName;
    }

    /**
     * 设置网络地址索引
     * @param nbIndex 网络地址索引
     */
    public void setNbIndex(Long nbIndex) {
        this.nbIndex = nbIndex;
    }

    /**
     * 设置地址子类型
     * @param manAddrSubtype 地址子类型
     */
    public void setManAddrSubtype(Integer manAddrSubtype) {
        // The value is not checked against MAN_ADDR_SUBTYPE_ENUM. Changing this or any other key
        // field after the object is placed in a hash-based collection changes its hashCode, and
        // the collection can then no longer find it.
        this.manAddrSubtype = manAddrSubtype;
    }

    /**
     * 设置地址
     * @param manAddr 地址
     */
    public void setManAddr(String manAddr) {
        this.manAddr = manAddr;
    }

    /**
     * 设置地址长度
     * @param manAddrLen 地址长度
     */
    public void setManAddrLen(Integer manAddrLen) {
        this.manAddrLen = manAddrLen;
    }

    /**
     * 设置子类型
     * @param manAddrIfSubtype 子类型
     */
    public void setManAddrIfSubtype(Integer manAddrIfSubtype) {
        this.manAddrIfSubtype = manAddrIfSubtype;
    }

    /**
     * 设置管理地址接口id
     * @param manAddrIfId 管理地址接口id
     */
    public void setManAddrIfId(Integer manAddrIfId) {
        // manAddrIfId takes no part in equals or hashCode, so it can change while the object is
        // stored in a set or used as a map key.
        this.manAddrIfId = manAddrIfId;
    }

    /**
     * 设置oid
     * @param manAddrOid oid
     */
    public void setManAddrOid(String manAddrOid) {
        this.manAddrOid = manAddrOid;
    }
}
