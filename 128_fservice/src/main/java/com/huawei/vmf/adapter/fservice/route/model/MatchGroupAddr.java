/*
 * Holds a filter reference whose kind is chosen by mchFilterType. aclNameOrNum carries the ACL
 * reference and prefixName carries the prefix reference, with MCH_FILTER_TYPE_ENUM giving the two
 * codes. Only name and nodeSequence, plus the VmfMO parent's comparison, decide equals and
 * hashCode and appear in toString. Two entries that point at different filters therefore still
 * compare equal. getFeatureName returns RTP.
 */
package com.huawei.vmf.adapter.fservice.route.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

public class MatchGroupAddr extends VmfMO {
    private static final long serialVersionUID = 3858607421097664918L;

    public static final String MCH_FILTER_TYPE = "mchFilterType";

    public static final String ACL_NAME_OR_NUM = "aclNameOrNum";

    public static final String NAME = "name";

    public static final String PREFIX_NAME = "prefixName";

    public static final String NODE_SEQUENCE = "nodeSequence";

    /**
     * 0：匹配ACL，1：匹配prefix
     */
    private Integer mchFilterType;

    /**
     * Each setter stores its value alone. The caller keeps aclNameOrNum or prefixName in step with
     * mchFilterType, and nothing here clears the one that the type does not select.
     */
    private String aclNameOrNum;

    private String name;

    private String prefixName;

    private Long nodeSequence;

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
        MatchGroupAddr other = (MatchGroupAddr) obj;
        // mchFilterType, aclNameOrNum and prefixName are left out, so switching the filter changes
        // neither equality nor the hash bucket.
        return Objects.equals(name, other.name) && Objects.equals(nodeSequence, other.nodeSequence);
    }

    public FeatureName getFeatureName() {
        return FeatureName.RTP;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        // With super hash 7, name null and nodeSequence 3L, the fold gives 31*7 = 217, then
        // 31*217+3 = 6730.
        int result = super.hashCode();
        result = prime * result + (this.name == null ? 0 : this.name.hashCode());
        result = prime * result + (this.nodeSequence == null ? 0 : this.nodeSequence.hashCode());
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(this.getClass().getSimpleName());
        builder.append("[devID=");
        builder.append(getDevID());
        builder.append(", vrID=");
        builder.append(getVrID());
        builder.append(", name=");
        builder.append(this.name);
        builder.append(", nodeSequence=");
        builder.append(this.nodeSequence);
        builder.append("]");
        return builder.toString();
    }

    /**
     * @return 获取属性 mchFilterType
     */

    public Integer getMchFilterType() {
        return this.mchFilterType;
    }

    /**
     * @return 获取属性 aclNameOrNum
     */

    public String getAclNameOrNum() {
        return this.aclNameOrNum;
    }

    /**
     * @return 获取属性 name
     */

    public String getName() {
        return this.name;
    }

    /**
     * @return 获取属性 prefixName
     */

    public String getPrefixName() {
        return this.prefixName;
    }

    /**
     * @return 获取属性 nodeSequence
     */

    public Long getNodeSequence() {
        return this.nodeSequence;
    }

    /**
     * @param mchFilterType 设置属性mchFilterType为mchFilterType
     */

    public void setMchFilterType(Integer mchFilterType) {
        this.mchFilterType = mchFilterType;
    }

    /**
     * @param aclNameOrNum 设置属性aclNameOrNum为aclNameOrNum
     */

    public void setAclNameOrNum(String aclNameOrNum) {
        this.aclNameOrNum = aclNameOrNum;
    }

    /**
     * @param name 设置属性name为name
     */

    public void setName(String name) {
        this.name = name;
    }

    /**
     * @param prefixName 设置属性prefixName为prefixName
     */

    public void setPrefixName(String prefixName) {
        this.prefixName = prefixName;
    }

    /**
     * @param nodeSequence 设置属性nodeSequence为nodeSequence
     */

    public void setNodeSequence(Long nodeSequence) {
        this.nodeSequence = nodeSequence;
    }

    /**
     * Boxed codes for mchFilterType. Comparing as MATCH_ACL.equals(getMchFilterType()) returns
     * false on a null field instead of throwing, which unboxing or calling equals on the field
     * would do.
     */
    public static final class MCH_FILTER_TYPE_ENUM {
        public static final Integer MATCH_ACL = 0;
        public static final Integer MATCH_PREFIX = 1;
    }
}
