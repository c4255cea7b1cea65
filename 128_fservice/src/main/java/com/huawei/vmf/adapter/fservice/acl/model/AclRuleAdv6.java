package com.huawei.vmf.adapter.fservice.acl.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;
import java.util.Optional;

/**
 * IPv6 advanced ACL rule model for one device. Integer-coded fields take the values of the
 * matching *_ENUM classes below, the String constants name each field, and every field may be
 * null, meaning it is unset.
 */
public class AclRuleAdv6 extends VmfMO {
    /**
     * <br>aclNumOrName: The name of the ACL.
     */
    public static final String ACL_NUM_OR_NAME = "aclNumOrName";

    /**
     * <br>aclRuleName: The name of the ACL rule.
     */
    public static final String ACL_RULE_NAME = "aclRuleName";

    /**
     * <br>aclRuleID: ACL rule ID (also called step), used to identify an ACL rule.
     */
    public static final String ACL_RULE_ID = "aclRuleID";

    /**
     * <br>aclAction: ACL rule filtration action, which is deny or permit.
     */
    public static final String ACL_ACTION = "aclAction";

    /**
     * <br>aclProtocol: The protocol number of the IP packet header.
     */
    public static final String ACL_PROTOCOL = "aclProtocol";

    /**
     * <br>aclSourceIp: The source IPv6 address of the ACL rule.
     */
    public static final String ACL_SOURCE_IP = "aclSourceIp";

    /**
     * <br>aclSrcMaskMode: The inverse or normal subnet mask mode of the source address.
     */
    public static final String ACL_SRC_MASK_MODE = "aclSrcMaskMode";

    /**
     * <br>aclSourceIpMask: The IPv6 address mask of the source address of the ACL rule.
     */
    public static final String ACL_SOURCE_IP_MASK = "aclSourceIpMask";

    /**
     * <br>aclSrcWild: The wildcard mask of the source address of the ACL rule.
     */
    public static final String ACL_SRC_WILD = "aclSrcWild";

    /**
     * <br>aclDestIp: The destination IPv6 address of the ACL rule.
     */
    public static final String ACL_DEST_IP = "aclDestIp";

    /**
     * <br>aclDestMaskMode: The inverse or normal subnet mask mode of the destination address.
     */
    public static final String ACL_DEST_MASK_MODE = "aclDestMaskMode";

    /**
     * <br>aclDestIpMask: The IPv6 address mask of the destination address of the ACL rule.
     */
    public static final String ACL_DEST_IP_MASK = "aclDestIpMask";

    /**
     * <br>aclDestWild: The wildcard mask of the destination address of the ACL rule.
     */
    public static final String ACL_DEST_WILD = "aclDestWild";

    /**
     * <br>aclFragType: The fragment type that the ACL rule matches.
     */
    public static final String ACL_FRAG_TYPE = "aclFragType";

    /**
     * <br>aclPrecedence: The precedence of the IP header.
     */
    public static final String ACL_PRECEDENCE = "aclPrecedence";

    /**
     * <br>aclTos: The TOS value of the IP packets that the ACL rule matches.
     */
    public static final String ACL_TOS = "aclTos";

    /**
     * <br>aclDscp: The DSCP value of the IP packets that the ACL rule matches.
     */
    public static final String ACL_DSCP = "aclDscp";

    /**
     * <br>aclSrcPortOp: The operator of IPv6 source port number in the ACL rule.
     */
    public static final String ACL_SRC_PORT_OP = "aclSrcPortOp";

    /**
     * <br>aclSrcPortBegin: The IPv6 source port number that the ACL rule matches.
     */
    public static final String ACL_SRC_PORT_BEGIN = "aclSrcPortBegin";

    /**
     * <br>aclSrcPortEnd: The end port number of the port range that is matched by the ACL
     * rule, used when configuring a range in srcPortOp.
     */
    public static final String ACL_SRC_PORT_END = "aclSrcPortEnd";

    /**
     * <br>aclDestPortOp: The operator of IPv6 destination port number in the ACL rule.
     */
    public static final String ACL_DEST_PORT_OP = "aclDestPortOp";

    /**
     * <br>aclDestPortB: The IPv6 destination port number that the ACL rule matches.
     */
    public static final String ACL_DEST_PORT_B = "aclDestPortB";

    /**
     * <br>aclDestPortE: The end port number of the port range that is matched by the ACL
     * rule, used when configuring a range in destPortOp.
     */
    public static final String ACL_DEST_PORT_E = "aclDestPortE";

    /**
     * <br>aclIcmpName: The standard ICMP message type name.
     */
    public static final String ACL_ICMP_NAME = "aclIcmpName";

    /**
     * <br>aclIcmpType: The type of ICMP message.
     */
    public static final String ACL_ICMP_TYPE = "aclIcmpType";

    /**
     * <br>aclIcmpTypeEnd: The end number of the ICMP type range.
     */
    public static final String ACL_ICMP_TYPE_END = "aclIcmpTypeEnd";

    /**
     * <br>aclIcmpCode: The ICMP code.
     */
    public static final String ACL_ICMP_CODE = "aclIcmpCode";

    /**
     * <br>vrfName: The vpn instance of the ACL rule.
     */
    public static final String VRF_NAME = "vrfName";

    /**
     * <br>vrfAny: Whether the ACL rule applies to all vpn instances.
     */
    public static final String VRF_ANY = "vrfAny";

    /**
     * <br>aclActiveStatus: ACL rule status.
     */
    public static final String ACL_ACTIVE_STATUS = "aclActiveStatus";

    /**
     * <br>aclSynFlag: The TCP flags (SYN, ACK, RST, PSH, FIN) to match.
     */
    public static final String ACL_SYN_FLAG = "aclSynFlag";

    /**
     * <br>aclTcpFlagMask: The mask applied to the TCP flags.
     */
    public static final String ACL_TCP_FLAG_MASK = "aclTcpFlagMask";

    /**
     * <br>aclEstablished: Whether the rule matches TCP packets of established connections.
     */
    public static final String ACL_ESTABLISHED = "aclEstablished";

    /**
     * <br>aclTimeName: The name of the time range in which the ACL rule takes effect.
     */
    public static final String ACL_TIME_NAME = "aclTimeName";

    /**
     * <br>aclRuleDescription: The description of the ACL rule.
     */
    public static final String ACL_RULE_DESCRIPTION = "aclRuleDescription";

    /**
     * Fixed serialization id; changing it makes previously serialized instances fail to
     * deserialize.
     */
    private static final long serialVersionUID = 2219265841852102434L;

    private String aclNumOrName;

    private String aclRuleName;

    /**
     * Long rather than Integer, so rule IDs beyond the int range can be carried; null means no ID
     * has been set.
     */
    private Long aclRuleID;

    /**
     * Coded by ACL_ACTION_ENUM, where 0 is permit and 1 is deny, so a zero value permits traffic.
     */
    private Integer aclAction;

    /**
     * Coded by ACL_ACTIVE_STATUS_ENUM, where 0 is active, 1 is notInService and 2 is notready.
     */
    private Integer aclActiveStatus;

    private Integer aclProtocol;

    private String aclSourceIp;

    /**
     * Coded by ACL_SRC_MASK_MODE_ENUM: 0 means the mask is given as a positive prefix length, 1
     * means it is given in negative (inverse) form.
     */
    private Integer aclSrcMaskMode;

    private String aclSourceIpMask;

    private String aclSrcWild;

    private String aclDestIp;

    /**
     * Coded by ACL_DEST_MASK_MODE_ENUM with the same 0 and 1 meanings as the source mask mode.
     */
    private Integer aclDestMaskMode;

    private String aclDestIpMask;

    private String aclDestWild;

    /**
     * Coded by ACL_FRAG_TYPE_ENUM, whose values are not contiguous: 1 for fragment and 255 for
     * clear-fragment.
     */
    private Integer aclFragType;

    private Integer aclPrecedence;

    private Integer aclTos;

    private Integer aclDscp;

    /**
     * Coded by ACL_SRC_PORT_OP_ENUM; only RANGE (5) uses both aclSrcPortBegin and aclSrcPortEnd,
     * for example begin 1000 and end 2000 selects ports 1000 through 2000, while the other
     * operators compare against aclSrcPortBegin alone.
     */
    private Integer aclSrcPortOp;

    private Integer aclSrcPortBegin;

    private Integer aclSrcPortEnd;

    /**
     * Coded by ACL_DEST_PORT_OP_ENUM; with RANGE (5), aclDestPortB and aclDestPortE give the two
     * ends of the range, and every other operator uses aclDestPortB only.
     */
    private Integer aclDestPortOp;

    private Integer aclDestPortB;

    private Integer aclDestPortE;

    /**
     * Coded by ACL_ICMP_NAME_ENUM; 0 means no name is configured and CUSTOM (18) leaves the match
     * to aclIcmpType and aclIcmpCode.
     */
    private Integer aclIcmpName;

    private Integer aclIcmpType;

    private Integer aclIcmpTypeEnd;

    private Integer aclIcmpCode;

    private String vrfName;

    /**
     * Boolean object, so the field has three states: true, false, or null when it is not set.
     */
    private Boolean vrfAny;

    private Integer aclSynFlag;

    private Integer aclTcpFlagMask;

    private Boolean aclEstablished;

    private String aclTimeName;

    private String aclRuleDescription;

    /**
     * Integer codes for aclDestMaskMode. These are plain constants rather than a Java enum, so the
     * field accepts any Integer and nothing here rejects out-of-range values.
     */
    public static final class ACL_DEST_MASK_MODE_ENUM {

        /**
         * destMaskMode: positiveLength.
         */
        public static final Integer POSITIVE_LENGTH = 0;

        /**
         * destMaskMode: negative.
         */
        public static final Integer NEGATIVE = 1;
    }

    public static final class ACL_SRC_MASK_MODE_ENUM {

        /**
         * sourceMaskMode: positiveLength.
         */
        public static final Integer POSITIVE_LENGTH = 0;

        /**
         * sourceMaskMode: negative.
         */
        public static final Integer NEGATIVE = 1;
    }

    /**
     * Integer codes for aclIcmpName, running from 0 to 18 without gaps. Adding a name means
     * picking a new code so that no existing value changes meaning.
     */
    public static final class ACL_ICMP_NAME_ENUM {

        /**
         * icmpName: unconfigured.
         */
        public static final Integer UNCONFIGURED = 0;

        /**
         * icmpName: redirect.
         */
        public static final Integer REDIRECT = 1;

        /**
         * icmpName: echo.
         */
        public static final Integer ECHO = 2;

        /**
         * icmpName: echo-reply.
         */
        public static final Integer ECHO_REPLY = 3;

        /**
         * icmpName: err-header-field.
         */
        public static final Integer ERR_HEADER_FIELD = 4;

        /**
         * icmpName: frag-time-exceeded.
         */
        public static final Integer FRAG_TIME_EXCEEDED = 5;

        /**
         * icmpName: hop-limit-exceeded.
         */
        public static final Integer HOP_LIMIT_EXCEEDED = 6;

        /**
         * icmpName: host-admin-prohib.
         */
        public static final Integer HOST_ADMIN_PROHIB = 7;

        /**
         * icmpName: host-unreachable.
         */
        public static final Integer HOST_UNREACHABLE = 8;

        /**
         * icmpName: neighbor-advertisement.
         */
        public static final Integer NEIGHBOR_ADVERTISEMENT = 9;

        /**
         * icmpName: neighbor-solicitation.
         */
        public static final Integer NEIGHBOR_SOLICITATION = 10;

        /**
         * icmpName: network-unreachable.
         */
        public static final Integer NETWORK_UNREACHABLE = 11;

        /**
         * icmpName: packet-too-big.
         */
        public static final Integer PACKET_TOO_BIG = 12;

        /**
         * icmpName: port-unreachable.
         */
        public static final Integer PORT_UNREACHABLE = 13;

        /**
         * icmpName: router-advertisement.
         */
        public static final Integer ROUTER_ADVERTISEMENT = 14;

        /**
         * icmpName: router-solicitation.
         */
        public static final Integer ROUTER_SOLICITATION = 15;

        /**
         * icmpName: unknown-ipv6-opt.
         */
        public static final Integer UNKNOWN_IPV6_OPT = 16;

        /**
         * icmpName: unknown-next-hdr.
         */
        public static final Integer UNKNOWN_NEXT_HDR = 17;

        /**
         * icmpName: Custom.
         */
        public static final Integer CUSTOM = 18;
    }

    /**
     * Integer codes for aclFragType; the values 2 to 254 are unassigned here.
     */
    public static final class ACL_FRAG_TYPE_ENUM {

        /**
         * fragType: fragment.
         */
        public static final Integer FRAGMENT = 1;

        /**
         * fragType: clear-fragment.
         */
        public static final Integer CLEAR_FRAGMENT = 255;
    }

    /**
     * Integer codes for aclDestPortOp, starting at 1, so 0 is not a valid operator.
     */
    public static final class ACL_DEST_PORT_OP_ENUM {

        /**
         * destPortOp: lt.
         */
        public static final Integer LT = 1;

        /**
         * destPortOp: eq.
         */
        public static final Integer EQ = 2;

        /**
         * destPortOp: gt.
         */
        public static final Integer GT = 3;

        /**
         * destPortOp: neq.
         */
        public static final Integer NEQ = 4;

        /**
         * destPortOp: range.
         */
        public static final Integer RANGE = 5;
    }

    /**
     * Integer codes for aclSrcPortOp; they must stay the same as ACL_DEST_PORT_OP_ENUM because
     * both port fields use the same set of operators.
     */
    public static final class ACL_SRC_PORT_OP_ENUM {

        /**
         * ACL_SRC_PORT_OP: lt.
         */
        public static final Integer LT = 1;

        /**
         * ACL_SRC_PORT_OP: eq.
         */
        public static final Integer EQ = 2;

        /**
         * ACL_SRC_PORT_OP: gt.
         */
        public static final Integer GT = 3;

        /**
         * ACL_SRC_PORT_OP: neq.
         */
        public static final Integer NEQ = 4;

        /**
         * ACL_SRC_PORT_OP: range.
         */
        public static final Integer RANGE = 5;
    }

    public static final class ACL_ACTIVE_STATUS_ENUM {

        /**
         * ACL_ACTIVE_STATUS: active.
         */
        public static final Integer ACTIVE = 0;

        /**
         * ACL_ACTIVE_STATUS: notInService.
         */
        public static final Integer NOT_IN_SERVICE = 1;

        /**
         * ACL_ACTIVE_STATUS: notready.
         */
        public static final Integer NOT_READY = 2;
    }

    public static final class ACL_ACTION_ENUM {

        /**
         * ACL_ACTION: permit.
         */
        public static final Integer PERMIT = 0;

        /**
         * ACL_ACTION: deny.
         */
        public static final Integer DENY = 1;
    }

    /**
     * Hash code built from the superclass hash, aclNumOrName and aclRuleName.
     *
     * @see Object#hashCode()
     */
    @Override
    public int hashCode() {
        // Only the superclass state, aclNumOrName and aclRuleName feed the hash; this must stay in
        // step with equals(), which compares exactly the same fields, or equal rules would land in
        // different hash buckets.
        final int prime = 31;
        int result = super.hashCode();
        // A null name contributes 0, so a rule with no ACL name hashes the same as one whose name
        // hashes to 0; that is allowed because equals() still tells them apart.
        result = prime * result + (aclNumOrName == null ? 0 : aclNumOrName.hashCode());
        result = prime * result + (aclRuleName == null ? 0 : aclRuleName.hashCode());
        return result;
    }

    /**
     * Equal when the superclass considers them equal and aclNumOrName and aclRuleName match.
     *
     * @param obj the reference object with which to compare.
     * @return {@code true} if this object is the same as the obj argument; {@code false} otherwise.
     * @see Object#equals(Object)
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The superclass check runs before the class check and before the cast, so any null or
        // foreign object it rejects returns false here; the cast below relies on it and on the
        // getClass() test.
        if (!super.equals(obj)) {
            return false;
        }
        // getClass() rather than instanceof keeps equality symmetric: a subclass instance is never
        // equal to a plain AclRuleAdv6 even when the names match.
        if (getClass() != obj.getClass()) {
            return false;
        }
        AclRuleAdv6 other = (AclRuleAdv6) obj;
        // Rule identity is the pair of ACL name and rule name; aclRuleID, action and match fields
        // are ignored, so two rules that differ only in those compare equal and collapse to one
        // entry in a set or map key.
        return Objects.equals(aclNumOrName, other.aclNumOrName)
            && Objects.equals(aclRuleName, other.aclRuleName);
    }

    /**
     * Every instance reports the ACL feature, whatever its field values are.
     */
    public FeatureName getFeatureName() {
        return FeatureName.ACL;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("AclRuleAdv6 [devID=").append(getDevID());
        // vrID is printed only when it is non-zero; getVrID() is unboxed with intValue(), so a
        // null vrID throws NullPointerException here instead of being skipped.
        if (getVrID().intValue() != 0) {
            sb.append(", vrID=").append(getVrID());
        }
        // Each field is appended only when it is non-null, so an unset field leaves no "name=null"
        // entry and the output lists only what was configured, in declaration order.
        Optional.ofNullable(aclNumOrName).ifPresent(value -> sb.append(", aclNumOrName=").append(value));
        Optional.ofNullable(aclRuleName).ifPresent(value -> sb.append(", aclRuleName=").append(value));
        Optional.ofNullable(aclRuleID).ifPresent(value -> sb.append(", aclRuleID=").append(value));
        Optional.ofNullable(aclAction).ifPresent(value -> sb.append(", aclAction=").append(value));
        Optional.ofNullable(aclActiveStatus).ifPresent(value -> sb.append(", aclActiveStatus=").append(value));
        Optional.ofNullable(aclProtocol).ifPresent(value -> sb.append(", aclProtocol=").append(value));
        Optional.ofNullable(aclSourceIp).ifPresent(value -> sb.append(", aclSourceIp=").append(value));
        Optional.ofNullable(aclSrcMaskMode).ifPresent(value -> sb.append(", aclSrcMaskMode=").append(value));
        Optional.ofNullable(aclSourceIpMask).ifPresent(value -> sb.append(", aclSourceIpMask=").append(value));
        Optional.ofNullable(aclSrcWild).ifPresent(value -> sb.append(", aclSrcWild=").append(value));
        Optional.ofNullable(aclDestIp).ifPresent(value -> sb.append(", aclDestIp=").append(value));
        Optional.ofNullable(aclDestMaskMode).ifPresent(value -> sb.append(", aclDestMaskMode=").append(value));
        Optional.ofNullable(aclDestIpMask).ifPresent(value -> sb.append(", aclDestIpMask=").append(value));
        Optional.ofNullable(aclDestWild).ifPresent(value -> sb.append(", aclDestWild=").append(value));
        Optional.ofNullable(aclFragType).ifPresent(value -> sb.append(", aclFragType=").append(value));
        Optional.ofNullable(aclPrecedence).ifPresent(value -> sb.append(", aclPrecedence=").append(value));
        Optional.ofNullable(aclTos).ifPresent(value -> sb.append(", aclTos=").append(value));
        Optional.ofNullable(aclDscp).ifPresent(value -> sb.append(", aclDscp=").append(value));
        Optional.ofNullable(aclSrcPortOp).ifPresent(value -> sb.append(", aclSrcPortOp=").append(value));
        Optional.ofNullable(aclSrcPortBegin).ifPresent(value -> sb.append(", aclSrcPortBegin=").append(value));
        Optional.ofNullable(aclSrcPortEnd).ifPresent(value -> sb.append(", aclSrcPortEnd=").append(value));
        Optional.ofNullable(aclDestPortOp).ifPresent(value -> sb.append(", aclDestPortOp=").append(value));
        Optional.ofNullable(aclDestPortB).ifPresent(value -> sb.append(", aclDestPortB=").append(value));
        Optional.ofNullable(aclDestPortE).ifPresent(value -> sb.append(", aclDestPortE=").append(value));
        Optional.ofNullable(aclIcmpName).ifPresent(value -> sb.append(", aclIcmpName=").append(value));
        Optional.ofNullable(aclIcmpType).ifPresent(value -> sb.append(", aclIcmpType=").append(value));
        Optional.ofNullable(aclIcmpTypeEnd).ifPresent(value -> sb.append(", aclIcmpTypeEnd=").append(value));
        Optional.ofNullable(aclIcmpCode).ifPresent(value -> sb.append(", aclIcmpCode=").append(value));
        Optional.ofNullable(vrfName).ifPresent(value -> sb.append(", vrfName=").append(value));
        Optional.ofNullable(vrfAny).ifPresent(value -> sb.append(", vrfAny=").append(value));
        Optional.ofNullable(aclSynFlag).ifPresent(value -> sb.append(", aclSynFlag=").append(value));
        Optional.ofNullable(aclTcpFlagMask).ifPresent(value -> sb.append(", aclTcpFlagMask=").append(value));
        Optional.ofNullable(aclEstablished).ifPresent(value -> sb.append(", aclEstablished=").append(value));
        // aclRuleDescription is never appended, so toString() shows every other field but not the
        // free-text description.
        Optional.ofNullable(aclTimeName).ifPresent(value -> sb.append(", aclTimeName=").append(value));
        // A rule with only devID set prints as "AclRuleAdv6 [devID=...]", with the closing bracket
        // always added even when no optional field is present.
        sb.append(']');
        return sb.toString();
    }

    public String getAclNumOrName() {
        return aclNumOrName;
    }

    public String getAclRuleName() {
        return aclRuleName;
    }

    public Long getAclRuleID() {
        return aclRuleID;
    }

    public Integer getAclAction() {
        return aclAction;
    }

    public Integer getAclActiveStatus() {
        return aclActiveStatus;
    }

    public Integer getAclProtocol() {
        return aclProtocol;
    }

    public String getAclSourceIp() {
        return aclSourceIp;
    }

    public Integer getAclSrcMaskMode() {
        return aclSrcMaskMode;
    }

    public String getAclSourceIpMask() {
        return aclSourceIpMask;
    }

    public String getAclSrcWild() {
        return aclSrcWild;
    }

    public String getAclDestIp() {
        return aclDestIp;
    }

    public Integer getAclDestMaskMode() {
        return aclDestMaskMode;
    }

    public String getAclDestIpMask() {
        return aclDestIpMask;
    }

    public String getAclDestWild() {
        return aclDestWild;
    }

    public Integer getAclFragType() {
        return aclFragType;
    }

    public Integer getAclPrecedence() {
        return aclPrecedence;
    }

    public Integer getAclTos() {
        return aclTos;
    }

    public Integer getAclDscp() {
        return aclDscp;
    }

    public Integer getAclSrcPortOp() {
        return aclSrcPortOp;
    }

    public Integer getAclSrcPortBegin() {
        return aclSrcPortBegin;
    }

    public Integer getAclSrcPortEnd() {
        return aclSrcPortEnd;
    }

    public Integer getAclDestPortOp() {
        return aclDestPortOp;
    }

    public Integer getAclDestPortB() {
        return aclDestPortB;
    }

    public Integer getAclDestPortE() {
        return aclDestPortE;
    }

    public Integer getAclIcmpName() {
        return aclIcmpName;
    }

    public Integer getAclIcmpType() {
        return aclIcmpType;
    }

    public Integer getAclIcmpTypeEnd() {
        return aclIcmpTypeEnd;
    }

    public Integer getAclIcmpCode() {
        return aclIcmpCode;
    }

    public String getVrfName() {
        return vrfName;
    }

    public Boolean getVrfAny() {
        return vrfAny;
    }

    public Integer getAclSynFlag() {
        return aclSynFlag;
    }

    public Integer getAclTcpFlagMask() {
        return aclTcpFlagMask;
    }

    public Boolean getAclEstablished() {
        return aclEstablished;
    }

    public String getAclTimeName() {
        return aclTimeName;
    }

    public String getAclRuleDescription() {
        return aclRuleDescription;
    }

    public void setAclNumOrName(String aclNumOrName) {
        this.aclNumOrName = aclNumOrName;
    }

    public void setAclRuleName(String aclRuleName) {
        this.aclRuleName = aclRuleName;
    }

    public void setAclRuleID(Long aclRuleID) {
        this.aclRuleID = aclRuleID;
    }

    public void setAclAction(Integer aclAction) {
        this.aclAction = aclAction;
    }

    public void setAclActiveStatus(Integer aclActiveStatus) {
        this.aclActiveStatus = aclActiveStatus;
    }

    public void setAclProtocol(Integer aclProtocol) {
        this.aclProtocol = aclProtocol;
    }

    public void setAclSourceIp(String aclSourceIp) {
        this.aclSourceIp = aclSourceIp;
    }

    public void setAclSrcMaskMode(Integer aclSrcMaskMode) {
        this.aclSrcMaskMode = aclSrcMaskMode;
    }

    public void setAclSourceIpMask(String aclSourceIpMask) {
        this.aclSourceIpMask = aclSourceIpMask;
    }

    public void setAclSrcWild(String aclSrcWild) {
        this.aclSrcWild = aclSrcWild;
    }

    public void setAclDestIp(String aclDestIp) {
        this.aclDestIp = aclDestIp;
    }

    public void setAclDestMaskMode(Integer aclDestMaskMode) {
        this.aclDestMaskMode = aclDestMaskMode;
    }

    public void setAclDestIpMask(String aclDestIpMask) {
        this.aclDestIpMask = aclDestIpMask;
    }

    public void setAclDestWild(String aclDestWild) {
        this.aclDestWild = aclDestWild;
    }

    public void setAclFragType(Integer aclFragType) {
        this.aclFragType = aclFragType;
    }

    public void setAclPrecedence(Integer aclPrecedence) {
        this.aclPrecedence = aclPrecedence;
    }

    public void setAclTos(Integer aclTos) {
        this.aclTos = aclTos;
    }

    public void setAclDscp(Integer aclDscp) {
        this.aclDscp = aclDscp;
    }

    public void setAclSrcPortOp(Integer aclSrcPortOp) {
        this.aclSrcPortOp = aclSrcPortOp;
    }

    public void setAclSrcPortBegin(Integer aclSrcPortBegin) {
        this.aclSrcPortBegin = aclSrcPortBegin;
    }

    public void setAclSrcPortEnd(Integer aclSrcPortEnd) {
        this.aclSrcPortEnd = aclSrcPortEnd;
    }

    public void setAclDestPortOp(Integer aclDestPortOp) {
        this.aclDestPortOp = aclDestPortOp;
    }

    public void setAclDestPortB(Integer aclDestPortB) {
        this.aclDestPortB = aclDestPortB;
    }

    public void setAclDestPortE(Integer aclDestPortE) {
        this.aclDestPortE = aclDestPortE;
    }

    public void setAclIcmpName(Integer aclIcmpName) {
        this.aclIcmpName = aclIcmpName;
    }

    public void setAclIcmpType(Integer aclIcmpType) {
        this.aclIcmpType = aclIcmpType;
    }

    public void setAclIcmpTypeEnd(Integer aclIcmpTypeEnd) {
        this.aclIcmpTypeEnd = aclIcmpTypeEnd;
    }

    public void setAclIcmpCode(Integer aclIcmpCode) {
        this.aclIcmpCode = aclIcmpCode;
    }

    public void setVrfName(String vrfName) {
        this.vrfName = vrfName;
    }

    public void setVrfAny(Boolean vrfAny) {
        this.vrfAny = vrfAny;
    }

    public void setAclSynFlag(Integer aclSynFlag) {
        this.aclSynFlag = aclSynFlag;
    }

    public void setAclTcpFlagMask(Integer aclTcpFlagMask) {
        this.aclTcpFlagMask = aclTcpFlagMask;
    }

    public void setAclEstablished(Boolean aclEstablished) {
        this.aclEstablished = aclEstablished;
    }

    public void setAclTimeName(String aclTimeName) {
        this.aclTimeName = aclTimeName;
    }

    public void setAclRuleDescription(String aclRuleDescription) {
        this.aclRuleDescription = aclRuleDescription;
    }
}
