/*
 * Holds one offset match entry of a classification rule: the entry number, the offset from a
 * reference point, and a match value and mask kept as strings. filterid records which rule the
 * entry belongs to but takes no part in equals or hashCode. Those compare the superclass state
 * with configindex, offset, offsetvalue and offsetmask. The feature is NETMONITOR.
 */
package com.huawei.vmf.adapter.fservice.security.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

/**
 * <p/>
 * 配置通用分类规则中偏移规范表
 */
public class UserDefineAclOffset extends VmfMO {
    private static final long serialVersionUID = -7839467982542850704L;

    public static final String FILTER_ID = "filterid";

    public static final String CONFIG_INDEX = "configindex";

    public static final String OFF_SET = "offset";

    public static final String OFF_SET_VALUE = "offsetvalue";

    public static final String OFF_SET_MASK = "offsetmask";

    /*业务流分类规则名*/
    private Integer filterid;

    /*偏移匹配项编号*/
    private Integer configindex;

    /*相对于参考点的偏移量*/
    private Integer offset;

    /*相对于参考点，此条偏移量规则匹配值*/
    private String offsetvalue;

    /*相对于参考点，此条偏移量规则匹配掩码*/
    private String offsetmask;

    /**
     * filterid is skipped here. Two entries with the same index, offset, value and mask under
     * different rule ids are equal whenever their superclass states are equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
        {
            return true;
        }

        if (!super.equals(obj))
        {
            return false;
        }

        if (getClass() != obj.getClass())
        {
            return false;
        }

        UserDefineAclOffset other = (UserDefineAclOffset) obj;
        return Objects.equals(configindex, other.configindex) && (Objects.equals(offset, other.offset)
                && Objects.equals(offsetvalue, other.offsetvalue) && Objects.equals(offsetmask, other.offsetmask));
    }

    public FeatureName getFeatureName()
    {
        return FeatureName.NETMONITOR;
    }

    /**
     * Hashes the same four fields as equals and leaves out filterid, so equal entries hash alike.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((configindex == null) ? 0 : configindex.hashCode());
        result = prime * result + ((offset == null) ? 0 : offset.hashCode());
        result = prime * result + ((offsetvalue == null) ? 0 : offsetvalue.hashCode());
        result = prime * result + ((offsetmask == null) ? 0 : offsetmask.hashCode());

        return result;
    }

    public Integer getFilterid() {
        return filterid;
    }

    public Integer getConfigindex() {
        return configindex;
    }

    public Integer getOffset() {
        return offset;
    }

    public String getOffsetvalue() {
        return offsetvalue;
    }

    public String getOffsetmask() {
        return offsetmask;
    }

    public void setFilterid(Integer filterid) {
        this.filterid = filterid;
    }

    public void setConfigindex(Integer configindex) {
        this.configindex = configindex;
    }

    public void setOffset(Integer offset) {
        this.offset = offset;
    }

    /**
     * Stored as text with no format check. Value or mask strings that differ only in letter case
     * or leading zeros compare unequal.
     */
    public void setOffsetvalue(String offsetvalue) {
        this.offsetvalue = offsetvalue;
    }

    public void setOffsetmask(String offsetmask) {
        this.offsetmask = offsetmask;
    }
}
