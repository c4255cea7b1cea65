/*
 * Models one port match rule: integer match-type codes plus identity by policy name, class id and
 * rule index on top of the superclass comparison. Two rules are equal only when they are the exact
 * same class, pass the superclass check and agree on all three fields, and hashCode uses the same
 * fields so equal rules hash alike.
 */
package com.huawei.vmf.adapter.fservice.ptnqos.model;

import java.util.Objects;

public class QosPortRule extends QosRule
{
    private static final long serialVersionUID = -6846332534867238096L;

    /**
     * Codes run 1 to 17, then jump to 21 to 27 for the IPv6 port, next-header and address types,
     * leaving 18 to 20 undefined in this set.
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
        
        public static final Integer MPLS_LABEL = 17;
        
        public static final Integer IPV6_TCPSPORT = 21;
        
        public static final Integer IPV6_TCPDPORT = 22;
        
        public static final Integer IPV6_UDPSPORT = 23;
        
        public static final Integer IPV6_UDPDPORT = 24;
        
        public static final Integer IPV6_NEXTHEADER = 25;
        
        public static final Integer IPV6_SADDR = 26;
        
        public static final Integer IPV6_DADDR = 27;
    }

    /**
     * The hash combines policy name, class id and rule index with the superclass hash; a null
     * field adds 0.
     */
    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = super.hashCode();
        // If the superclass hash is h, policy name is null and class id is null, the value after
        // these two steps is 961 times h.
        result = prime * result + ((policyName == null) ? 0 : policyName.hashCode());
        result = prime * result + ((classId == null) ? 0 : classId.hashCode());
        // Objects.hashCode gives 0 for a null rule index, the same result the explicit null checks
        // above produce.
        result = prime * result + Objects.hashCode(ruleIndex);
        return result;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        // The superclass comparison must pass first; after that the class and the three local
        // fields are compared.
        if (!super.equals(obj))
        {
            return false;
        }
        // An exact class match rather than instanceof, so the cast below cannot fail and subclass
        // instances are never equal.
        if (getClass() != obj.getClass())
        {
            return false;
        }
        QosPortRule other = (QosPortRule)obj;
        return Objects.equals(policyName, other.policyName) && Objects.equals(classId, other.classId)
                && Objects.equals(ruleIndex, other.ruleIndex);
    }
}
