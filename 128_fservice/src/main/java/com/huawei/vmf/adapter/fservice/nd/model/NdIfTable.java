/*
 * Holds one interface row of the ND interface table as a DeployableMO: the interface name and an
 * integer multicast flag whose codes live in NS_MCAST_FLAG_ENUM. Identity is the superclass
 * equality plus ifName, with hashCode built from the same values.
 */
package com.huawei.vmf.adapter.fservice.nd.model;

import com.huawei.vmf.adapter.fservice.model.DeployableMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

import lombok.Getter;
import lombok.Setter;

/**
 * 接口管理表
 *
 */
@Getter
@Setter
public class NdIfTable extends DeployableMO{

    private static final long serialVersionUID = -1797164939827424663L;

    public static final String IF_NAME = "ifName";

    public static final String NS_MCAST_FLAG = "nsMcastFlag";

    private String ifName;

    /**
     * Expected to hold NS_MCAST_FLAG_ENUM codes (0 off, 1 on); it is not part of equals or
     * hashCode.
     */
    private Integer nsMcastFlag;

    @Override
    public FeatureName getFeatureName() {
        return FeatureName.ND;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + (ifName == null ? 0 : ifName.hashCode());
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
        if (getClass() != obj.getClass()) {
            return false;
        }
        NdIfTable other = (NdIfTable) obj;
        return Objects.equals(ifName, other.ifName);
    }

    /**
     * Constant holder for nsMcastFlag codes; compare with equals rather than ==, since the field
     * is a boxed Integer.
     */
    public static final class NS_MCAST_FLAG_ENUM {
        private static final long serialVersionUID = 1L;
        /**
         * 不开启
         */
         public static final Integer FALSE = 0;
        /**
         * 开启
         */
         public static final Integer TRUE = 1;
    }
}
