/*
 * Models one egress port match rule: a table of integer match-type codes plus identity by policy
 * name, class id and rule index on top of the superclass comparison. Its codes stop at 18, so they
 * have none of the IPv6 port, next-header and address codes that the ingress and port rule types
 * define.
 */
package com.huawei.vmf.adapter.fservice.ptnqos.model;

import java.util.Objects;

public class QosPortEgressRule extends QosRule
{
	private static final long serialVersionUID = -3508632221541055183L;

	/**
	 * Code 17 is named MPLS_LABEL here, while the ingress rule names the same number MPLS_MARK,
	 * and 18 exists only in this set.
	 */
	public static final class MATCH_TYPE_ENUM
    {
		private static final long serialVersionUID = 1L;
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

        public static final Integer UDF_ACL = 18;
    }

    /**
     * The hash folds in policy name, class id and rule index on top of the superclass value; a
     * null field contributes 0.
     */
    @Override
    public int hashCode()
    {
        final int prime = 31;
        // With policy name, class id and rule index all null, the result is 29791 times the
        // superclass hash.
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
        // The superclass check comes first; only when it passes are the class and the three local
        // fields compared.
        if (!super.equals(obj))
        {
            return false;
        }
        // The exact-class test keeps subclass instances unequal and makes the cast below safe to
        // reach.
        if (getClass() != obj.getClass())
        {
            return false;
        }
        QosPortEgressRule other = (QosPortEgressRule)obj;
        return Objects.equals(policyName, other.policyName) && Objects.equals(classId, other.classId)
                && Objects.equals(ruleIndex, other.ruleIndex);
    }
}
