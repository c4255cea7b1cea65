/*
 * Models one ingress QoS match rule: integer match-type codes plus identity rules layered on the
 * inherited rule fields. Identity is the superclass comparison plus policy name, class id and rule
 * index. hashCode mixes the same three fields, so rules that are equal also hash alike.
 */
package com.huawei.vmf.adapter.fservice.ptnqos.model;

import java.util.Objects;

public class QosIngressRule extends QosRule
{
    private static final long serialVersionUID = -5774251172588916569L;

    /**
     * Match types are boxed Integer constants, not a Java enum, so a stored match type is compared
     * by value. The numbering jumps from 17 to 21, and 18 to 20 are not defined in this set.
     */
    public static final class MATCH_TYPE_ENUM
    {
        public static final Integer SOURCE_IP = 1;

        public static final Integer DEST_IP = 2;

        public static final Integer SOURCE_MAC = 3;

        public static final Integer DEST_MAC = 4;

        public static final Integer PROTOCOL_TYPE = 5;

        public static final Integer SOURCE_PORT = 6;

        public static final Integer DEST_PORT = 7;

        public static final Integer ICMP_CODE = 8;

        public static final Integer DSCP = 9;

        public static final Integer IP_PRECEDENCE = 10;

        public static final Integer CVLAN_ID = 11;

        public static final Integer CVLAN_PRI = 12;

        public static final Integer SVLAN_ID = 13;

        public static final Integer SVLAN_PRI = 14;

        public static final Integer DEI = 15;
        
        public static final Integer IPV6_TC = 16;
        
        public static final Integer MPLS_MARK = 17;
        
        public static final Integer IPV6_TCPSPORT = 21;
        
        public static final Integer IPV6_TCPDPORT = 22;
        
        public static final Integer IPV6_UDPSPORT = 23;
        
        public static final Integer IPV6_UDPDPORT = 24;
        
        public static final Integer IPV6_NEXTHEADER = 25;
        
        public static final Integer IPV6_SADDR = 26;
        
        public static final Integer IPV6_DADDR = 27;
    }

    @Override
    public int hashCode()
    {
        final int prime = 31;
        // Starts from the superclass hash, then for each field multiplies by 31 and adds that
        // field's hash, or 0 for null. With all three fields null the result is 31*31*31*h =
        // 29791*h, wrapping silently on int overflow.
        int result = super.hashCode();
        result = prime * result + ((policyName == null) ? 0 : policyName.hashCode());
        result = prime * result + ((classId == null) ? 0 : classId.hashCode());
        result = prime * result + ((ruleIndex == null) ? 0 : ruleIndex.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        // The superclass comparison runs first, so whatever it checks must also match before the
        // three local fields are looked at.
        if (!super.equals(obj))
        {
            return false;
        }
        // Uses an exact class match, not instanceof, so a subclass instance is never equal to this
        // one; it also guarantees the cast below cannot fail.
        if (getClass() != obj.getClass())
        {
            return false;
        }
        QosIngressRule other = (QosIngressRule)obj;
        return Objects.equals(policyName, other.policyName) && Objects.equals(classId, other.classId)
                && Objects.equals(ruleIndex, other.ruleIndex);
    }
}
