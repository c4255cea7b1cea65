package com.huawei.vmf.adapter.fservice.route.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.route.model.rtp.ApplyTnlPolicy;
import com.huawei.vmf.adapter.fservice.route.model.rtp.MatchIPv4NextHop;
import com.huawei.vmf.adapter.fservice.route.model.rtp.MatchIPv6NextHop;
import com.huawei.vmf.adapter.fservice.route.model.rtp.MatchRdFilter;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

/**
 * One node of a tunnel selector. Its identity is the name plus nodeSequence; the match conditions
 * and the applied policy are payload only.
 */
public class TunnelSelectorNode extends VmfMO{

    private static final long serialVersionUID = -3095617548873620985L;

    
    /** tselName 字段标识 */
    public static final String NAME = "name";
    
    /** tselNodeSequence 字段标识 */
    public static final String NODE_SEQUENCE = "nodeSequence";
    
    
    /** tselApplyTnlPolicy 字段标识 */
    public static final String APPLY_TNL_POLICY = "applyTnlPolicy";
    
    /** tselMatchIPv4NextHop 字段标识 */
    public static final String MATCH_IPV4_NEXT_HOP = "matchIPv4NextHop";
    
    /** tselMatchIPv6NextHop 字段标识 */
    public static final String MATCH_IPV6_NEXT_HOP = "matchIPv6NextHop";
    
    /** tselMatchMode 字段标识 */
    public static final String MATCH_MODE = "matchMode";
    
    /** tselMatchRdFilter 字段标识 */
    public static final String MATCH_RD_FILTER = "matchRdFilter";
    
  
    /** tselMatchMode 取值枚举 */
    public static final class MATCH_MODE_ENUM {
        /**
         * The enum holder is not Serializable, so this field has no effect on serialization.
         */
        private static final long serialVersionUID = 1L;

        /** PERMIT */
        public static final Integer PERMIT = 1;
        /** DENY */
        public static final Integer DENY = 2;
       
    }
    
    /** tselName **/
    private String      name;

    /** tselNodeSequence **/
    private Long        nodeSequence;

    /** tselApplyTnlPolicy **/
    private ApplyTnlPolicy   applyTnlPolicy;

    /** tselMatchIPv4NextHop **/
    private MatchIPv4NextHop matchIPv4NextHop;

    /** tselMatchIPv6NextHop **/
    private MatchIPv6NextHop matchIPv6NextHop;

    /** tselMatchMode **/
    private Integer          matchMode;

    /** tselMatchRdFilter **/
    private MatchRdFilter    matchRdFilter;
    
    public FeatureName getFeatureName() {
        // The RTP feature owns tunnel selector nodes, unlike the RM-owned route models.
        return FeatureName.RTP;
    }
    

    /* (non-Javadoc)
     * @see com.huawei.vmf.adapter.fservice.model.VmfMO#equals(java.lang.Object)
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {return true;}
        // The inherited equality on device-level fields must pass before the name and sequence are
        // compared.
        if (!super.equals(obj)) {return false;}
        if (getClass() != obj.getClass()) {return false;}
        TunnelSelectorNode other = (TunnelSelectorNode) obj;
        // Only name and nodeSequence decide equality. Two nodes with the same key but different
        // match rules or policy are equal, so a set or map keeps just one of them.
        return Objects.equals(name, other.name)
                && Objects.equals(nodeSequence, other.nodeSequence);
    }

    /* (non-Javadoc)
     * @see com.huawei.vmf.adapter.fservice.model.VmfMO#hashCode()
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        // Hashes the same fields equals uses: the parent's fields, name and nodeSequence. Both
        // methods must change together or hashed collections break.
        int result = super.hashCode();
        result = prime * result
                + ((name == null) ? 0 : name.hashCode());
        result = prime * result
                + ((nodeSequence == null) ? 0 : nodeSequence.hashCode());
        return result;
    }

    /* (non-Javadoc)
     * @see com.huawei.vmf.adapter.fservice.model.VmfMO#toString()
     */
    @Override
    public String toString() {
        // The output lists only the identifying fields; match conditions and policy are left out
        // of the string.
        final StringBuilder builder = new StringBuilder();
        builder.append(this.getClass().getSimpleName());
        builder.append("[devID=");
        builder.append(getDevID());
        builder.append(", vrID=");
        builder.append(getVrID());
        builder.append(", name=");
        builder.append(name);
        builder.append(", nodeSequence=");
        builder.append(nodeSequence);
        builder.append("]");
        return builder.toString();
    }


    /**
     * 获取 tselApplyTnlPolicy 值
     * 
     * @return Returns the applyTnlPolicy.
     */
    public ApplyTnlPolicy getApplyTnlPolicy() {
        return applyTnlPolicy;
    }

    /**
     * 获取 tselMatchIPv4NextHop 值
     * 
     * @return Returns the matchIPv4NextHop.
     */
    public MatchIPv4NextHop getMatchIPv4NextHop() {
        return matchIPv4NextHop;
    }

    /**
     * 获取 tselMatchIPv6NextHop 值
     * 
     * @return Returns the matchIPv6NextHop.
     */
    public MatchIPv6NextHop getMatchIPv6NextHop() {
        return matchIPv6NextHop;
    }

    /**
     * 获取 tselMatchMode 值
     * 
     * @return Returns the matchMode.
     */
    public Integer getMatchMode() {
        return matchMode;
    }

    /**
     * 获取 tselMatchRdFilter 值
     * 
     * @return Returns the matchRdFilter.
     */
    public MatchRdFilter getMatchRdFilter() {
        return matchRdFilter;
    }

    /**
     * 获取 tselName 值
     * 
     * @return Returns the name.
     */
    public String getName() {
        return name;
    }

    /**
     * 获取 tselNodeSequence 值
     * 
     * @return Returns the nodeSequence.
     */
    public Long getNodeSequence() {
        return nodeSequence;
    }


    /**
     * 设置 tselApplyTnlPolicy 值
     * 
     * @param applyTnlPolicy The applyTnlPolicy to set.
     */
    public void setApplyTnlPolicy(ApplyTnlPolicy applyTnlPolicy) {
        this.applyTnlPolicy = applyTnlPolicy;
    }

    /**
     * 设置 tselMatchIPv4NextHop 值
     * 
     * @param matchIPv4NextHop The matchIPv4NextHop to set.
     */
    public void setMatchIPv4NextHop(MatchIPv4NextHop matchIPv4NextHop) {
        this.matchIPv4NextHop = matchIPv4NextHop;
    }

    /**
     * 设置 tselMatchIPv6NextHop 值
     * 
     * @param matchIPv6NextHop The matchIPv6NextHop to set.
     */
    public void setMatchIPv6NextHop(MatchIPv6NextHop matchIPv6NextHop) {
        this.matchIPv6NextHop = matchIPv6NextHop;
    }

    /**
     * 设置 tselMatchMode 值
     * 
     * @param matchMode The matchMode to set.
     */
    public void setMatchMode(Integer matchMode) {
        this.matchMode = matchMode;
    }

    /**
     * 设置 tselMatchRdFilter 值
     * 
     * @param matchRdFilter The matchRdFilter to set.
     */
    public void setMatchRdFilter(MatchRdFilter matchRdFilter) {
        this.matchRdFilter = matchRdFilter;
    }

    /**
     * 设置 tselName 值
     * 
     * @param name The name to set.
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * 设置 tselNodeSequence 值
     * 
     * @param nodeSequence The nodeSequence to set.
     */
    public void setNodeSequence(Long nodeSequence) {
        this.nodeSequence = nodeSequence;
    }

}
