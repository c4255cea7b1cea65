package com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl;

import com.huawei.vmf.adapter.fservice.model.DeployableMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;

import org.springframework.util.CollectionUtils;

/**
 * 隧道策略配置类
 */
public class TunnelPolicy extends DeployableMO {
    /**
     * Serialized form version; changing it breaks deserialization of stored policies.
     */
    private static final long serialVersionUID = -6074787376113763462L;

    /**
     * 负载分担个数
     */
    public static final String LOAD_BALANCE_NUM = "loadBalanceNum";

    /**
     * 第一个优先选择tunnel
     */
    public static final String SEL_TUNNEL_TYPE1 = "selTnlType1";

    /**
     * 第二个优先选择tunnel
     */
    public static final String SEL_TUNNEL_TYPE2 = "selTnlType2";

    /**
     * 第三个优先选择tunnel
     */
    public static final String SEL_TUNNEL_TYPE3 = "selTnlType3";

    /**
     * 第四个优先选择tunnel
     */
    public static final String SEL_TUNNEL_TYPE4 = "selTnlType4";

    /**
     * The constant SEL_TUNNEL_TYPE5
     */
    public static final String SEL_TUNNEL_TYPE5 = "selTnlType5";

    /**
     * The constant SEL_TUNNEL_TYPE6
     */
    public static final String SEL_TUNNEL_TYPE6 = "selTnlType6";

    /**
     * The constant SEL_TUNNEL_TYPE7
     */
    public static final String SEL_TUNNEL_TYPE7 = "selTnlType7";

    /**
     * 第一个优先选择的V6类型隧道
     */
    public static final String SEL_TUNNEL_V6_TYPE1 = "selTnlV6Type1";

    /**
     * SEL_TUNNEL_V6_TYPE2
     */
    public static final String SEL_TUNNEL_V6_TYPE2 = "selTnlV6Type2";

    /**
     * tunnel policy 名称
     */
    public static final String TNL_POLICY_NAME = "tnlPolicyName";

    /**
     * tunnel policy type
     */
    public static final String TNL_POLICY_TYPE = "tnlPolicyType";

    /**
     * 优先选择顺序tunnel
     */
    public static final String TNL_TYPE_SEQ = "tnlTypeSeq";

    /**
     * 下一跳地址
     */
    public static final String TP_NEXTHOPS = "tpNexthops";

    /**
     * 是否混负
     */
    public static final String UNMIX = "unmix";

    /**
     * on 含有重复前缀情况下，以第一包并负载分担个数
     */
    private Long loadBalanceNum;

    /**
     * 第一个优先选择tunnel
     */
    private Integer selTnlType1;

    /**
     * 第二个优先选择tunnel
     */
    private Integer selTnlType2;

    /**
     * 第三个优先选择tunnel
     */
    private Integer selTnlType3;

    /**
     * 第四个优先选择tunnel
     */
    private Integer selTnlType4;

    /**
     * 第五个优先选择tunnel
     */
    private Integer selTnlType5;

    /**
     * 第六个优先选择tunnel
     */
    private Integer selTnlType6;

    /**
     * 第七个优先选择tunnel
     */
    private Integer selTnlType7;

    /**
     * 第一个优先选择的V6类型隧道
     */
    private Integer selTnlV6Type1;

    /**
     * 第二个优先选择的V6类型隧道
     */
    private Integer selTnlV6Type2;

    /**
     * on 含有重复前缀情况下，以第一包并负载分担个数
     */
    private Long loadBalanceNumV6;

    /**
     * tunnel policy 名称
     */
    private String tnlPolicyName;

    /**
     * tunnel policy type
     */
    private Integer tnlPolicyType;

    /**
     * V6 tunnel policy type
     */
    private Integer tnlPolicyTypeV6;

    /**
     * 优先选择顺序tunnel
     */
    private Integer tnlTypeSeq;

    /**
     * 下一跳地址
     */
    private Collection<TpNexthop> tpNexthops;

    /**
     * 是否混负
     */
    private Boolean unmix;

    /**
     * Add Tp Nexthops
     *
     * @param tpNexthops TpNexthops
     */
    public void addTpNexthops(Collection<TpNexthop> tpNexthops){
        // A null or empty argument leaves the current list untouched, including leaving it null.
        if (CollectionUtils.isEmpty(tpNexthops)) {
            return;
        }

        // The list is created lazily on first non-empty add, so getTpNexthops can still return
        // null.
        if (null == this.tpNexthops){
            this.tpNexthops = new ArrayList<>();
        }
        // Entries are appended without checking for duplicates. If setTpNexthops installed a
        // fixed-size or read-only collection, this call throws.
        this.tpNexthops.addAll(tpNexthops);
    }

    /**
     * The equals
     *
     * @param obj the Object
     * @return boolean
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        // Parent fields must match before the policy name is compared.
        if (!super.equals(obj)) {
            return false;
        }

        if (getClass() != obj.getClass()) {
            return false;
        }

        TunnelPolicy other = (TunnelPolicy) obj;
        // Identity is the policy name alone; selection order, types, load-balance counts and next
        // hops are ignored.
        return Objects.equals(tnlPolicyName, other.tnlPolicyName);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("TunnelPolicy [devID=");
        builder.append(this.getDevID());
        builder.append(", vrID=");
        builder.append(this.getVrID());
        builder.append(", tnlPolicyName=");
        builder.append(tnlPolicyName);
        builder.append(", deployStatus=");
        builder.append(this.getDeployStatus());
        builder.append("]");
        return builder.toString();
    }

    public FeatureName getFeatureName() {
        return FeatureName.TNLM;
    }
    
    /**
     * The hashCode
     *
     * @return int
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        // Hashes only tnlPolicyName, the one field equals compares, with null contributing zero.
        result = prime * result + (tnlPolicyName == null ? 0 : tnlPolicyName.hashCode());
        return result;
    }

    /**
     * Getter method for on 含有重复前缀情况下，以第一包并负载分担个数
     *
     * @return loadBalanceNum on 含有重复前缀情况下，以第一包并负载分担个数
     */
    public Long getLoadBalanceNum() {
        return this.loadBalanceNum;
    }

    /**
     * Getter method for on 含有重复前缀情况下，以第一包并负载分担个数
     *
     * @return loadBalanceNumV6 on 含有重复前缀情况下，以第一包并负载分担个数
     */
    public Long getLoadBalanceNumV6() {
        return this.loadBalanceNumV6;
    }

    /**
     * Getter method for 第一个优先选择tunnel
     *
     * @return selTnlType1 第一个优先选择tunnel
     */
    public Integer getSelTnlType1() {
        return this.selTnlType1;
    }

    /**
     * Getter method for 第二个优先选择tunnel
     *
     * @return selTnlType2 第二个优先选择tunnel
     */
    public Integer getSelTnlType2() {
        return this.selTnlType2;
    }

    /**
     * Getter method for 第三个优先选择tunnel
     *
     * @return selTnlType3 第三个优先选择tunnel
     */
    public Integer getSelTnlType3() {
        return this.selTnlType3;
    }

    /**
     * Getter method for 第四个优先选择tunnel
     *
     * @return selTnlType4 第四个优先选择tunnel
     */
    public Integer getSelTnlType4() {
        return this.selTnlType4;
    }

    /**
     * Getter method for 第五个优先选择tunnel
     *
     * @return selTnlType5 第五个优先选择tunnel
     */
    public Integer getSelTnlType5() {
        return this.selTnlType5;
    }

    /**
     * Getter method for 第六个优先选择tunnel
     *
     * @return selTnlType6 第六个优先选择tunnel
     */
    public Integer getSelTnlType6() {
        return this.selTnlType6;
    }

    /**
     * Getter method for 第七个优先选择tunnel
     *
     * @return selTnlType7 第七个优先选择tunnel
     */
    public Integer getSelTnlType7() {
        return this.selTnlType7;
    }

    /**
     * Getter method for 第一个优先选择的V6类型隧道
     *
     * @return selTnlV6Type1 第一个优先选择的V6类型隧道
     */
    public Integer getSelTnlV6Type1() {
        return this.selTnlV6Type1;
    }

    /**
     * Getter method for 第二个优先选择的V6类型隧道
     *
     * @return selTnlV6Type2 第二个优先选择的V6类型隧道
     */
    public Integer getSelTnlV6Type2() {
        return this.selTnlV6Type2;
    }

    /**
     * Getter method for tunnel policy 名称
     *
     * @return tnlPolicyName tunnel policy 名称
     */
    public String getTnlPolicyName() {
        return this.tnlPolicyName;
    }

    /**
     * Getter method for tunnel policy type
     *
     * @return tnlPolicyType tunnel policy type
     */
    public Integer getTnlPolicyType() {
        return this.tnlPolicyType;
    }

    /**
     * Getter method for V6 tunnel policy type
     *
     * @return tnlPolicyTypeV6 V6 tunnel policy type
     */
    public Integer getTnlPolicyTypeV6() {
        return this.tnlPolicyTypeV6;
    }

    /**
     * Getter method for 优先选择顺序tunnel
     *
     * @return tnlTypeSeq 优先选择顺序tunnel
     */
    public Integer getTnlTypeSeq() {
        return this.tnlTypeSeq;
    }

    /**
     * Getter method for 下一跳地址
     *
     * @return tpNexthops 下一跳地址
     */
    public Collection<TpNexthop> getTpNexthops() {
        // Returns the live collection, so callers that modify it change this policy; it is null
        // until set or added to.
        return this.tpNexthops;
    }

    /**
     * Getter method for 是否混负
     *
     * @return unmix 是否混负
     */
    public Boolean getUnmix() {
        return this.unmix;
    }

    /**
     * Setter method for on 含有重复前缀情况下，以第一包并负载分担个数
     *
     * @param loadBalanceNum on 含有重复前缀情况下，以第一包并负载分担个数
     */
    public void setLoadBalanceNum(Long loadBalanceNum) {
        this.loadBalanceNum = loadBalanceNum;
    }

    /**
     * Setter method for on 含有重复前缀情况下，以第一包并负载分担个数
     *
     * @param loadBalanceNumV6 on 含有重复前缀情况下，以第一包并负载分担个数
     */
    public void setLoadBalanceNumV6(Long loadBalanceNumV6) {
        this.loadBalanceNumV6 = loadBalanceNumV6;
    }

    /**
     * Setter method for 第一个优先选择tunnel
     *
     * @param selTnlType1 第一个优先选择tunnel
     */
    public void setSelTnlType1(Integer selTnlType1) {
        this.selTnlType1 = selTnlType1;
    }

    /**
     * Setter method for 第二个优先选择tunnel
     *
     * @param selTnlType2 第二个优先选择tunnel
     */
    public void setSelTnlType2(Integer selTnlType2) {
        this.selTnlType2 = selTnlType2;
    }

    /**
     * Setter method for 第三个优先选择tunnel
     *
     * @param selTnlType3 第三个优先选择tunnel
     */
    public void setSelTnlType3(Integer selTnlType3) {
        this.selTnlType3 = selTnlType3;
    }

    /**
     * Setter method for 第四个优先选择tunnel
     *
     * @param selTnlType4 第四个优先选择tunnel
     */
    public void setSelTnlType4(Integer selTnlType4) {
        this.selTnlType4 = selTnlType4;
    }

    /**
     * Setter method for 第五个优先选择tunnel
     *
     * @param selTnlType5 第五个优先选择tunnel
     */
    public void setSelTnlType5(Integer selTnlType5) {
        this.selTnlType5 = selTnlType5;
    }

    /**
     * Setter method for 第六个优先选择tunnel
     *
     * @param selTnlType6 第六个优先选择tunnel
     */
    public void setSelTnlType6(Integer selTnlType6) {
        this.selTnlType6 = selTnlType6;
    }

    /**
     * Setter method for 第七个优先选择tunnel
     *
     * @param selTnlType7 第七个优先选择tunnel
     */
    public void setSelTnlType7(Integer selTnlType7) {
        this.selTnlType7 = selTnlType7;
    }

    /**
     * Setter method for 第一个优先选择的V6类型隧道
     *
     * @param selTnlV6Type1 第一个优先选择的V6类型隧道
     */
    public void setSelTnlV6Type1(Integer selTnlV6Type1) {
        this.selTnlV6Type1 = selTnlV6Type1;
    }

    /**
     * Setter method for 第二个优先选择的V6类型隧道
     *
     * @param selTnlV6Type2 第二个优先选择的V6类型隧道
     */
    public void setSelTnlV6Type2(Integer selTnlV6Type2) {
        this.selTnlV6Type2 = selTnlV6Type2;
    }

    /**
     * Setter method for tunnel policy 名称
     *
     * @param tnlPolicyName tunnel policy 名称
     */
    public void setTnlPolicyName(String tnlPolicyName) {
        this.tnlPolicyName = tnlPolicyName;
    }

    /**
     * Setter method for tunnel policy type
     *
     * @param tnlPolicyType tunnel policy type
     */
    public void setTnlPolicyType(Integer tnlPolicyType) {
        this.tnlPolicyType = tnlPolicyType;
    }

    /**
     * Setter method for V6 tunnel policy type
     *
     * @param tnlPolicyTypeV6 V6 tunnel policy type
     */
    public void setTnlPolicyTypeV6(Integer tnlPolicyTypeV6) {
        this.tnlPolicyTypeV6 = tnlPolicyTypeV6;
    }

    /**
     * Setter method for 优先选择顺序tunnel
     *
     * @param tnlTypeSeq 优先选择顺序tunnel
     */
    public void setTnlTypeSeq(Integer tnlTypeSeq) {
        this.tnlTypeSeq = tnlTypeSeq;
    }

    /**
     * Setter method for 下一跳地址
     *
     * @param tpNexthops 下一跳地址
     */
    public void setTpNexthops(Collection<TpNexthop> tpNexthops) {
        // Stores the caller's collection as given, so later addTpNexthops calls append into that
        // same instance.
        this.tpNexthops = tpNexthops;
    }

    /**
     * Setter method for 是否混负
     *
     * @param unmix 是否混负
     */
    public void setUnmix(Boolean unmix) {
        this.unmix = unmix;
    }
    
    /**
     * tunnel policy的隧道优先选择方式
     */
    public static final class TNL_TYPE_SEQ_ENUM {
        /**
         * Not Serializable; this field has no effect.
         */
        private static final long serialVersionUID = 1L;
        /**
         * cr-lsp+lsp
         */
        public static final Integer CR_LSP_LSP = 3;
        
        /**
         * 静态cr-lsp
         */
        public static final Integer CR_LSP = 1;
        
        /**
         * lsp+cr-lsp
         */
        public static final Integer LSP_CR_LSP = 2;
        
        /**
         * 静态lsp
         */
        public static final Integer LSP = 0;
    }

    /**
     * tunnel policy的V6 type
     */
    public static final class TNL_POLICY_TYPE_V6_ENUM {
        /**
         * 隧道按优先级顺序选择
         */
        public static final Integer TNL_SELECT_SEQ = 1;
        
        /**
         * 隧道绑定
         */
        public static final Integer TNL_BINDING = 2;
        /**
         * 无效type
         */
        public static final Integer INVALID = 0;
    }
    
    /**
     * tunnel policy的type
     */
    public static final class TNL_POLICY_TYPE_ENUM {
        /**
         * Not Serializable; this field has no effect.
         */
        private static final long serialVersionUID = 1L;
        /**
         * 隧道按优先级顺序选择
         */
        public static final Integer TNL_SELECT_SEQ = 1;
        
        /**
         * 隧道绑定
         */
        public static final Integer TNL_BINDING = 2;
        /**
         * 无效type
         */
        public static final Integer INVALID = 0;
    }

    /**
     * 第二个优先选择的V6隧道
     */
    public static final class SEL_TNL_V6_TYPE2_ENUM {
        /**
         * SRV6-TE Policy
         */
        public static final Integer SRV6_TE_POLICY = 10;
        /**
         * SRV6-TE Policy Group
         */
        public static final Integer SRV6_TE_POLICY_GROUP = 11;
        /**
         * 无效隧道
         */
        public static final Integer INVAILD = 0;
    }
    /**
     * 第一个优先选择的V6隧道
     */
    public static final class SEL_TNL_V6_TYPE1_ENUM {
        /**
         * SRV6-TE Policy
         */
        public static final Integer SRV6_TE_POLICY = 10;
        /**
         * SRV6-TE Policy Group
         */
        public static final Integer SRV6_TE_POLICY_GROUP = 11;
        /**
         * 无效隧道
         */
        public static final Integer INVAILD = 0;
    }
    /**
     * 第七个优先选择的隧道
     */
    public static final class SEL_TNL_TYPE7_ENUM {
        /**
         * cr-lsp
         */
        public static final Integer CR_LSP = 1;

        /**
         * 无效隧道
         */
        public static final Integer INVAILD = 0;
        
        /**
         * lsp
         */
        public static final Integer LSP = 2;
        
        /**
         * GRE
         */
        public static final Integer GRE = 3;
        
        /**
         * LDP
         */
        public static final Integer LDP = 4;
        
        /**
         * BGP
         */
        public static final Integer BGP = 5;
        
        /**
         * SRBE_LSP
         */
        public static final Integer SRBE_LSP = 6;
        
        /**
         * SR_TE
         */
        public static final Integer SR_TE = 7;
        
        /**
         * TE
         */
        public static final Integer TE = 8;
        
        /**
         * SRTE_POLICY
         */
        public static final Integer SRTE_POLICY = 9;
    }

    /**
     * The Sel Tunnel Type6
     */
    public static final class SEL_TNL_TYPE6_ENUM {
        /**
         * cr-lsp
         */
        public static final Integer CR_LSP = 1;

        /**
         * 无效隧道
         */
        public static final Integer INVAILD = 0;

        /**
         * lsp
         */
        public static final Integer LSP = 2;

        /**
         * GRE
         */
        public static final Integer GRE = 3;

        /**
         * LDP
         */
        public static final Integer LDP = 4;

        /**
         * BGP
         */
        public static final Integer BGP = 5;

        /**
         * SRBE_LSP
         */
        public static final Integer SRBE_LSP = 6;

        /**
         * SR_TE
         */
        public static final Integer SR_TE = 7;

        /**
         * TE
         */
        public static final Integer TE = 8;

        /**
         * SRTE_POLICY
         */
        public static final Integer SRTE_POLICY = 9;
    }

    /**
     * The Sel Tunnel Type5
     */
    public static final class SEL_TNL_TYPE5_ENUM {

        /**
         * Not Serializable; this field has no effect.
         */
        private static final long serialVersionUID = 1L;

        /**
         * cr-lsp
         */
        public static final Integer CR_LSP = 1;

        /**
         * 无效隧道
         */
        public static final Integer INVAILD = 0;

        /**
         * lsp
         */
        public static final Integer LSP = 2;

        /**
         * GRE
         */
        public static final Integer GRE = 3;

        /**
         * LDP
         */
        public static final Integer LDP = 4;

        /**
         * BGP
         */
        public static final Integer BGP = 5;

        /**
         * SRBE_LSP
         */
        public static final Integer SRBE_LSP = 6;

        /**
         * SR_TE
         */
        public static final Integer SR_TE = 7;

        /**
         * TE
         */
        public static final Integer TE = 8;

        /**
         * SRTE_POLICY
         */
        public static final Integer SRTE_POLICY = 9;
    }

    /**
     * The Sel Tunnel Type4
     */
    public static final class SEL_TNL_TYPE4_ENUM {
        /**
         * Not Serializable; this field has no effect.
         */
        private static final long serialVersionUID = 1L;

        /**
         * cr-lsp
         */
        public static final Integer CR_LSP = 1;

        /**
         * 无效隧道
         */
        public static final Integer INVAILD = 0;
        
        /**
         * lsp
         */
        public static final Integer LSP = 2;
        
        /**
         * GRE
         */
        public static final Integer GRE = 3;
        
        /**
         * LDP
         */
        public static final Integer LDP = 4;
        
        /**
         * BGP
         */
        public static final Integer BGP = 5;
        
        /**
         * SRBE_LSP
         */
        public static final Integer SRBE_LSP = 6;
        
        /**
         * SR_TE
         */
        public static final Integer SR_TE = 7;
        
        /**
         * TE
         */
        public static final Integer TE = 8;
        
        /**
         * SRTE_POLICY
         */
        public static final Integer SRTE_POLICY = 9;
    }
    /**
     * 第三个优先选择的隧道
     */
    public static final class SEL_TNL_TYPE3_ENUM {
        /**
         * Not Serializable; this field has no effect.
         */
        private static final long serialVersionUID = 1L;
        /**
         * cr-lsp
         */
        public static final Integer CR_LSP = 1;
        
        /**
         * 无效隧道
         */
        public static final Integer INVAILD = 0;
        
        /**
         * lsp
         */
        public static final Integer LSP = 2;
        
        /**
         * GRE
         */
        public static final Integer GRE = 3;
        
        /**
         * LDP
         */
        public static final Integer LDP = 4;
        
        /**
         * BGP
         */
        public static final Integer BGP = 5;
        
        /**
         * SRBE_LSP
         */
        public static final Integer SRBE_LSP = 6;
        
        /**
         * SR_TE
         */
        public static final Integer SR_TE = 7;
        
        /**
         * TE
         */
        public static final Integer TE = 8;
        
        /**
         * SRTE_POLICY
         */
        public static final Integer SRTE_POLICY = 9;
    }
    
    /**
     * 第二个优先选择的隧道
     */
    public static final class SEL_TNL_TYPE2_ENUM {
        /**
         * Not Serializable; this field has no effect.
         */
        private static final long serialVersionUID = 1L;
        /**
         * cr-lsp
         */
        public static final Integer CR_LSP = 1;

        /**
         * 无效隧道
         */
        public static final Integer INVAILD = 0;

        /**
         * lsp
         */
        public static final Integer LSP = 2;
        
        /**
         * GRE
         */
        public static final Integer GRE = 3;
        
        /**
         * LDP
         */
        public static final Integer LDP = 4;
        
        /**
         * BGP
         */
        public static final Integer BGP = 5;
        
        /**
         * SRBE_LSP
         */
        public static final Integer SRBE_LSP = 6;
        
        /**
         * SR_TE
         */
        public static final Integer SR_TE = 7;
        
        /**
         * TE
         */
        public static final Integer TE = 8;
        
        /**
         * SRTE_POLICY
         */
        public static final Integer SRTE_POLICY = 9;
    }
    
    /**
     * 第一个优先选择的隧道
     */
    public static final class SEL_TNL_TYPE1_ENUM {
        /**
         * Not Serializable; this field has no effect. Codes 0 to 9 here differ from
         * TunnelInfo.TUNNEL_TYPE_ENUM, so the two sets must not be mixed.
         */
        private static final long serialVersionUID = 1L;
        /**
         * cr-lsp
         */
        public static final Integer CR_LSP = 1;

        /**
         * 无效隧道
         */
        public static final Integer INVAILD = 0;
        
        /**
         * lsp
         */
        public static final Integer LSP = 2;
        
        /**
         * GRE
         */
        public static final Integer GRE = 3;
        
        /**
         * LDP
         */
        public static final Integer LDP = 4;
        
        /**
         * BGP
         */
        public static final Integer BGP = 5;
        
        /**
         * SRBE_LSP
         */
        public static final Integer SRBE_LSP = 6;
        
        /**
         * SR_TE
         */
        public static final Integer SR_TE = 7;
        
        /**
         * TE
         */
        public static final Integer TE = 8;
        
        /**
         * SRTE_POLICY
         */
        public static final Integer SRTE_POLICY = 9;
    }
}
