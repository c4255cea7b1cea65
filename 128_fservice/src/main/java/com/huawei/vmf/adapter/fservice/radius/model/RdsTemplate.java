/*
 * Describes a RADIUS server group: its name, shared key, server type code and the collection of
 * RdsServerIPV4 entries that belong to it. The entry collection can be replaced whole through the
 * setter, or grown through addRdsServerIPV4s, which creates it on first use. Identity rests on
 * whatever VmfMO.equals compares plus groupName alone. Two templates with the same group name but
 * different keys or server lists are therefore equal and hash alike.
 */
package com.huawei.vmf.adapter.fservice.radius.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;

import org.springframework.util.CollectionUtils;

public class RdsTemplate extends VmfMO {
    private static final long serialVersionUID = -7192826584115637310L;

    /**
     * 认证服务器组名
     */
    public static final String GROUP_NAME = "groupName";

    /**
     * 密钥
     */
    public static final String SHARED_KEY = "sharedKey";

    /**
     * 服务器类型
     */
    public static final String RADIUS_SERVER_TYPE = "radiusServerType";

    /**
     * 服务器ip列表
     */
    public static final String RDS_SERVER_IPV4S = "rdsServerIPV4";

    /**
     * 认证服务器组名
     */
    private String groupName;

    /**
     * 密钥
     */
    private String sharedKey;

    /**
     * 服务器类型
     */
    private Integer radiusServerType;

    /**
     * 服务器ip列表
     */
    private Collection<RdsServerIPV4> rdsServerIPV4s;

    /**
     * Appends every element of the given collection. Null or empty input returns at once and
     * leaves the field unchanged, so it may stay null. Duplicates are kept. When setRdsServerIPV4s
     * has installed the collection, addAll writes into that caller-supplied instance, which must
     * accept additions.
     */
    public void addRdsServerIPV4s(Collection<RdsServerIPV4> rdsServerIPV4s) {
        if (CollectionUtils.isEmpty(rdsServerIPV4s)) {
            return;
        }
        if (null == this.rdsServerIPV4s) {
            this.rdsServerIPV4s = new ArrayList<>();
        }
        this.rdsServerIPV4s.addAll(rdsServerIPV4s);
    }

    @Override
    public FeatureName getFeatureName() {
        return FeatureName.RADIUS;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + (this.groupName == null ? 0 : this.groupName.hashCode());
        return result;
    }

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
        RdsTemplate other = (RdsTemplate) obj;
        return Objects.equals(groupName, other.groupName);
    }

    public String getGroupName()
    {
        return groupName;
    }

    public String getSharedKey()
    {
        return sharedKey;
    }

    public Integer getRadiusServerType()
    {
        return radiusServerType;
    }

    /**
     * Returns the stored collection itself, so changes the caller makes to it show up in this
     * template. It stays null until the setter or a non-empty add.
     */
    public Collection<RdsServerIPV4> getRdsServerIPV4s()
    {
        return rdsServerIPV4s;
    }

    public void setGroupName(String groupName)
    {
        this.groupName = groupName;
    }

    public void setSharedKey(String sharedKey)
    {
        this.sharedKey = sharedKey;
    }

    public void setRadiusServerType(Integer radiusServerType)
    {
        this.radiusServerType = radiusServerType;
    }

    public void setRdsServerIPV4s(Collection<RdsServerIPV4> rdsServerIPV4s)
    {
        this.rdsServerIPV4s = rdsServerIPV4s;
    }

    /**
     * Codes for radiusServerType, held as Integer objects, so compare them with equals.
     */
    public static final class RADIUS_SERVER_TYPE_ENUM
    {
        private static final long serialVersionUID = 1L;

        /**
         * RADIUS服务器
         */
        public static final Integer STANDARD = 1;

        /**
         * IPHOTEL 服务器
         */
        public static final Integer IPHOTEL = 2;

        /**
         * PORTAL 服务器
         */
        public static final Integer PORTAL = 3;
    }
}
