package com.huawei.vmf.adapter.fservice.acl.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Objects;

/**
 * Class corresponding to the model of the AclRuleAdv4 MO.
*/
public class AclRuleAdv4 extends VmfMO
{
    /**  ACL_PKT_LEN_OP*/
    public static final String ACL_PKT_LEN_OP = "aclPktLenOp";
    /**  ACL_PKT_LEN_BEGIN*/
    public static final String ACL_PKT_LEN_BEGIN = "aclPktLenBegin";
    /**  ACL_PKT_LEN_END*/
    public static final String ACL_PKT_LEN_END = "aclPktLenEnd";
    
    /**
     * ACL_PKT_LEN_OP_ENUM
     */
    public static final class ACL_PKT_LEN_OP_ENUM{
        /**  LT*/
        public static final Integer LT = 1;
        /**  EQ*/
        public static final Integer EQ = 2;
        /**  GT*/
        public static final Integer GT = 3;
        /**  NEQ*/
        public static final Integer NEQ = 4;
        /**  RANGE*/
        public static final Integer RANGE = 5;
    }
    

    /**  ACL_NUM_OR_NAME*/
    public static final String ACL_NUM_OR_NAME = "aclNumOrName";
    /**  ACL_RULE_NAME*/
    public static final String ACL_RULE_NAME = "aclRuleName";
    /**  ACL_RULE_ID*/
    public static final String ACL_RULE_ID = "aclRuleID";
    /**  ACL_ACTION*/
    public static final String ACL_ACTION = "aclAction";
    /**  ACL_PROTOCOL*/
    public static final String ACL_PROTOCOL = "aclProtocol";
    /**  ACL_SOURCE_IP*/
    public static final String ACL_SOURCE_IP = "aclSourceIp";
    /**  ACL_SRC_WILD*/
    public static final String ACL_SRC_WILD = "aclSrcWild";
    /**  ACL_DEST_IP*/
    public static final String ACL_DEST_IP = "aclDestIp";
    /**  ACL_DEST_WILD*/
    public static final String ACL_DEST_WILD = "aclDestWild";
    /**  ACL_FRAG_TYPE*/
    public static final String ACL_FRAG_TYPE = "aclFragType";
    /**  ACL_PRECEDENCE*/
    public static final String ACL_PRECEDENCE = "aclPrecedence";
    /**  ACL_TOS*/
    public static final String ACL_TOS = "aclTos";
    /**  ACL_DSCP*/
    public static final String ACL_DSCP = "aclDscp";
    /**  ACL_SRC_PORT_OP*/
    public static final String ACL_SRC_PORT_OP = "aclSrcPortOp";
    /**  ACL_SRC_PORT_BEGIN*/
    public static final String ACL_SRC_PORT_BEGIN = "aclSrcPortBegin";
    /**  ACL_SRC_PORT_END*/
    public static final String ACL_SRC_PORT_END = "aclSrcPortEnd";
    /**  ACL_DEST_PORT_OP*/
    public static final String ACL_DEST_PORT_OP = "aclDestPortOp";
    /**  ACL_DEST_PORT_B*/
    public static final String ACL_DEST_PORT_B = "aclDestPortB";
    /**  ACL_DEST_PORT_E*/
    public static final String ACL_DEST_PORT_E = "aclDestPortE";
    /**  ACL_ICMP_NAME*/
    public static final String ACL_ICMP_NAME = "aclIcmpName";
    /**  ACL_ICMP_TYPE*/
    public static final String ACL_ICMP_TYPE = "aclIcmpType";
    /**  ACL_ICMP_TYPE_END*/
    public static final String ACL_ICMP_TYPE_END = "aclIcmpTypeEnd";
    /**  ACL_ICMP_CODE*/
    public static final String ACL_ICMP_CODE = "aclIcmpCode";
    /**  VRF_NAME*/
    public static final String VRF_NAME = "vrfName";
    /**  VRF_ANY*/
    public static final String VRF_ANY = "vrfAny";
    /**  ACL_ACTIVE_STATUS*/
    public static final String ACL_ACTIVE_STATUS = "aclActiveStatus";
    /**  ACL_SYN_FLAG*/
    public static final String ACL_SYN_FLAG = "aclSynFlag";
    /**  ACL_TCP_FLAG_MASK*/
    public static final String ACL_TCP_FLAG_MASK = "aclTcpFlagMask";
    /**  ACL_ESTABLISHED*/
    public static final String ACL_ESTABLISHED = "aclEstablished";
    /**  ACL_TIME_NAME*/
    public static final String ACL_TIME_NAME = "aclTimeName";
    /**  TTL_OP*/
    public static final String TTL_OP = "ttlOp";
    /**  TTL*/
    public static final String TTL = "ttl";
    /**  TTL_END*/
    public static final String TTL_END = "ttlEnd";
    /**  ACL_RULE_DESCRIPTION*/
    public static final String ACL_RULE_DESCRIPTION = "aclRuleDescription";
    
    /**
     * automatically generated serialization parameters.
    */
    private static final long serialVersionUID = -3667947371974411875L;
    /**  
     * aclNumOrName of ACL_NUM_OR_NAME
     */
    private String aclNumOrName;
    /**  
     * aclRuleName of ACL_RULE_NAME
     */
    private String aclRuleName;
    /**  
     * aclRuleID of ACL_RULE_ID
     */
    private Long aclRuleID;
    /**  
     * aclAction of ACL_ACTION
     */
    private Integer aclAction;
    /**  
     * aclActiveStatus of ACL_ACTIVE_STATUS
     */
    private Integer aclActiveStatus;
    /**  
     * aclProtocol of ACL_PROTOCOL
     */
    private Integer aclProtocol;
    /**  
     * aclSourceIp of ACL_SOURCE_IP
     */
    private String aclSourceIp;
    /**  
     * aclSrcWild of ACL_SRC_WILD
     */
    private String aclSrcWild;
    /**  
     * aclDestIp of ACL_DEST_IP
     */
    private String aclDestIp;
    /**  
     * aclDestWild of ACL_DEST_WILD
     */
    private String aclDestWild;
    /**  
     * aclFragType of ACL_FRAG_TYPE
     */
    private Integer aclFragType;
    /**  
     * aclPrecedence of ACL_PRECEDENCE
     */
    private Integer aclPrecedence;
    /**  
     * aclTos of ACL_TOS
     */
    private Integer aclTos;
    /**  
     * aclDscp of ACL_DSCP
     */
    private Integer aclDscp;
    /**  
     * aclSrcPortOp of ACL_SRC_PORT_OP
     */
    private Integer aclSrcPortOp;
    /**  
     * aclSrcPortBegin of ACL_SRC_PORT_BEGIN
     */
    private Integer aclSrcPortBegin;
    /**  
     * aclSrcPortEnd of ACL_SRC_PORT_END
     */
    private Integer aclSrcPortEnd;
    /**  
     * aclDestPortOp of ACL_DEST_PORT_OP
     */
    private Integer aclDestPortOp;
    /**  
     * aclDestPortB of ACL_DEST_PORT_B
     */
    private Integer aclDestPortB;
    /**  
     * aclDestPortE of ACL_DEST_PORT_E
     */
    private Integer aclDestPortE;
    /**  
     * aclIcmpName of ACL_ICMP_NAME
     */
    private Integer aclIcmpName;
    /**  
     * aclIcmpType of ACL_ICMP_TYPE
     */
    private Integer aclIcmpType;
    /**  
     * aclIcmpTypeEnd of ACL_ICMP_TYPE_END
     */
    private Integer aclIcmpTypeEnd;
    /**  
     * aclIcmpCode of ACL_ICMP_CODE
     */
    private Integer aclIcmpCode;
    /**  
     * vrfName of VRF_NAME
     */
    private String vrfName;
    /**  
     * vrfAny of VRF_ANY
     */
    private Boolean vrfAny;
    /**  
     * aclSynFlag of ACL_SYN_FLAG
     */
    private Integer aclSynFlag;
    /**  
     * aclTcpFlagMask of ACL_TCP_FLAG_MASK
     */
    private Integer aclTcpFlagMask;
    /**  
     * aclEstablished of ACL_ESTABLISHED
     */
    private Boolean aclEstablished;
    /**  
     * aclTimeName of ACL_TIME_NAME
     */
    private String aclTimeName;
    /**  
     * ttlOp of TTL_OP
     */
    private Integer ttlOp;
    /**  
     * ttl of TTL
     */
    private Integer ttl;
    /**  
     * ttlEnd of TTL_END
     */
    private Integer ttlEnd;
    /**  
     * aclRuleDescription of ACL_RULE_DESCRIPTION
     */
    private String aclRuleDescription;
    /**  
     * aclPktLenOp of ACL_PKT_LEN_OP
     */
    private Integer aclPktLenOp;
    /**  
     * aclPktLenBegin of ACL_PKT_LEN_BEGIN
     */
    private Integer aclPktLenBegin;
    /**  
     * aclPktLenEnd of ACL_PKT_LEN_END
     */
    private Integer aclPktLenEnd;

    /*(non-Javadoc)
    * @see java.lang.Object#hashCode()
    */
    @Override
    public int hashCode()
    {
        // The hash mixes the inherited hash with only the ACL number-or-name and the rule name.
        // Any field added to equals must also be added here, or equal objects may hash differently
        // in sets and maps.
        final int prime = 31;
        int result = super.hashCode();
        // A null field adds 0 before the next multiply, so {null, "r1"} and {"", "r1"} can
        // collide. That only affects bucket spread, not equality.
        result = prime * result + ((this.aclNumOrName == null) ? 0 : this.aclNumOrName.hashCode());
        result = prime * result + ((this.aclRuleName == null) ? 0 : this.aclRuleName.hashCode());
        return result;
    }

    /*(non-Javadoc)
    * @see java.lang.Object#equals(java.lang.Object)
    */
    @Override
    public boolean equals(final Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        // The inherited comparison runs first, so two rules on different inherited keys are never
        // equal, even when their ACL and rule names match.
        if (!super.equals(obj))
        {
            return false;
        }
        // This is an exact class check, not instanceof, so a subclass instance never equals an
        // AclRuleAdv4 even with the same keys. That keeps equals symmetric.
        if (getClass() != obj.getClass())
        {
            return false;
        }
        AclRuleAdv4 other = (AclRuleAdv4) obj;
        // Identity is the ACL number-or-name plus the rule name only. Rule ID, action, addresses,
        // ports and all other match fields are ignored, so two rules that differ only in those
        // count as duplicates in hash-based collections. Both keys may be null, and two nulls
        // match.
        return (Objects.equals(aclNumOrName, other.aclNumOrName)) &&
               (Objects.equals(aclRuleName, other.aclRuleName));
    }

    /**
     * func: Getting Feature Type
     * @return FeatureName Feature type
     */
    public FeatureName getFeatureName()
    {
        // The feature type is fixed for every instance, whatever fields are set.
        return FeatureName.ACL;
    }
    
    @Override
    public String toString()
    {
        StringBuilder builder = new StringBuilder();
        
        // The device ID is always printed, even when null, because it opens the bracketed list.
        builder.append("AclRuleAdv4 [devID=").append(this.getDevID());
        // The virtual router ID must be non-null here, since it is unboxed. A value of 0 is left
        // out of the text, so "vrID=" appears only for non-zero IDs.
        if (this.getVrID().intValue() != 0)
        {
            builder.append(", vrID=").append(this.getVrID());
        }
        
        // Every field from here on is printed only when non-null. An unset field leaves no
        // "name=null" entry, and a fully empty rule prints as "AclRuleAdv4 [devID=...]". Example:
        // ACL "3000", rule "r1" and action 1 give "AclRuleAdv4 [devID=5, aclNumOrName=3000,
        // aclRuleName=r1, aclAction=1]".
        if (null != aclNumOrName)
        {
            builder.append(", aclNumOrName=").append(aclNumOrName);
        }
        if (null != aclRuleName)
        {
            builder.append(", aclRuleName=").append(aclRuleName);
        }
        if (null != aclRuleID)
        {
            // The rule ID is printed when set even though it takes no part in equals. Two equal
            // objects can therefore print different IDs.
            builder.append(", aclRuleID=").append(aclRuleID);
        }
        if (null != aclAction)
        {
            builder.append(", aclAction=").append(aclAction);
        }
        if (null != aclActiveStatus)
        {
            builder.append(", aclActiveStatus=").append(aclActiveStatus);
        }
        if (null != aclProtocol)
        {
            builder.append(", aclProtocol=").append(aclProtocol);
        }
        if (null != aclSourceIp)
        {
            builder.append(", aclSourceIp=").append(aclSourceIp);
        }
        if (null != aclSrcWild)
        {
            builder.append(", aclSrcWild=").append(aclSrcWild);
        }
        if (null != aclDestIp)
        {
            builder.append(", aclDestIp=").append(aclDestIp);
        }
        if (null != aclDestWild)
        {
            builder.append(", aclDestWild=").append(aclDestWild);
        }
        if (null != aclFragType)
        {
            builder.append(", aclFragType=").append(aclFragType);
        }
        if (null != aclPrecedence)
        {
            builder.append(", aclPrecedence=").append(aclPrecedence);
        }
        if (null != aclTos)
        {
            builder.append(", aclTos=").append(aclTos);
        }
        if (null != aclDscp)
        {
            builder.append(", aclDscp=").append(aclDscp);
        }
        if (null != aclSrcPortOp)
        {
            builder.append(", aclSrcPortOp=").append(aclSrcPortOp);
        }
        // The begin and end values are printed independently. Which one is present depends on the
        // operator set in aclSrcPortOp, and nothing here checks that they agree.
        if (null != aclSrcPortBegin)
        {
            builder.append(", aclSrcPortBegin=").append(aclSrcPortBegin);
        }
        if (null != aclSrcPortEnd)
        {
            builder.append(", aclSrcPortEnd=").append(aclSrcPortEnd);
        }
        if (null != aclDestPortOp)
        {
            builder.append(", aclDestPortOp=").append(aclDestPortOp);
        }
        // The same pairing holds for the destination port as for the source port. The end value is
        // read with the RANGE operator value 5.
        if (null != aclDestPortB)
        {
            builder.append(", aclDestPortB=").append(aclDestPortB);
        }
        if (null != aclDestPortE)
        {
            builder.append(", aclDestPortE=").append(aclDestPortE);
        }
        if (null != aclIcmpName)
        {
            builder.append(", aclIcmpName=").append(aclIcmpName);
        }
        if (null != aclIcmpType)
        {
            builder.append(", aclIcmpType=").append(aclIcmpType);
        }
        if (null != aclIcmpTypeEnd)
        {
            builder.append(", aclIcmpTypeEnd=").append(aclIcmpTypeEnd);
        }
        if (null != aclIcmpCode)
        {
            builder.append(", aclIcmpCode=").append(aclIcmpCode);
        }
        if (null != vrfName)
        {
            builder.append(", vrfName=").append(vrfName);
        }
        if (null != vrfAny)
        {
            builder.append(", vrfAny=").append(vrfAny);
        }
        if (null != aclSynFlag)
        {
            builder.append(", aclSynFlag=").append(aclSynFlag);
        }
        if (null != aclTcpFlagMask)
        {
            builder.append(", aclTcpFlagMask=").append(aclTcpFlagMask);
        }
        if (null != aclEstablished)
        {
            builder.append(", aclEstablished=").append(aclEstablished);
        }
        if (null != aclTimeName)
        {
            builder.append(", aclTimeName=").append(aclTimeName);
        }
        // The TTL operator uses the same codes 1 to 5 as the port and packet-length operators,
        // with RANGE using both ttl and ttlEnd.
        if (null != ttlOp)
        {
            builder.append(", ttlOp=").append(ttlOp);
        }
        if (null != ttl)
        {
            builder.append(", ttl=").append(ttl);
        }
        if (null != ttlEnd)
        {
            builder.append(", ttlEnd=").append(ttlEnd);
        }
        if (null != aclRuleDescription)
        {
            builder.append(", aclRuleDescription=").append(aclRuleDescription);
        }
        // The packet-length operator, begin and end follow the same pattern as the port and TTL
        // triples.
        if (null != aclPktLenOp)
        {
            builder.append(", aclPktLenOp=").append(aclPktLenOp);
        }
        if (null != aclPktLenBegin)
        {
            builder.append(", aclPktLenBegin=").append(aclPktLenBegin);
        }
        if (null != aclPktLenEnd)
        {
            builder.append(", aclPktLenEnd=").append(aclPktLenEnd);
        }
        
        // The closing bracket is always appended, so the output stays well-formed even when no
        // optional field is set.
        builder.append("]");
        
        return builder.toString();
    }

    /**
     * 构造方法
     */
    public AclRuleAdv4()
    {
    }

    /**
     * get aclNumOrName
     * 
     * @return
     */
    public String getAclNumOrName()
    {
        return aclNumOrName;
    }

    /**
     * get aclRuleName
     * 
     * @return
     */
    public String getAclRuleName()
    {
        return aclRuleName;
    }

    /**
     * get aclRuleID
     * 
     * @return
     */
    public Long getAclRuleID()
    {
        return aclRuleID;
    }
    
    /**
     * get aclAction
     * 
     * @return
     */
    public Integer getAclAction()
    {
        return aclAction;
    }
    
    /**
     * get aclActiveStatus
     * 
     * @return
     */
    public Integer getAclActiveStatus()
    {
        return aclActiveStatus;
    }

    /**
     * get aclProtocol
     * 
     * @return
     */
    public Integer getAclProtocol()
    {
        return aclProtocol;
    }

    /**
     * get aclSourceIp
     * 
     * @return
     */
    public String getAclSourceIp()
    {
        return aclSourceIp;
    }

    /**
     * get aclSrcWild
     * 
     * @return
     */
    public String getAclSrcWild()
    {
        return aclSrcWild;
    }

    /**
     * get aclDestIp
     * 
     * @return
     */
    public String getAclDestIp()
    {
        return aclDestIp;
    }

    /**
     * get aclDestWild
     * 
     * @return
     */
    public String getAclDestWild()
    {
        return aclDestWild;
    }

    /**
     * get aclFragType
     * 
     * @return
     */
    public Integer getAclFragType()
    {
        return aclFragType;
    }

    /**
     * get aclPrecedence
     * 
     * @return
     */
    public Integer getAclPrecedence()
    {
        return aclPrecedence;
    }

    /**
     * get aclTos
     * 
     * @return
     */
    public Integer getAclTos()
    {
        return aclTos;
    }

    /**
     * get aclDscp
     * 
     * @return
     */
    public Integer getAclDscp()
    {
        return aclDscp;
    }

    /**
     * get aclSrcPortOp
     * 
     * @return
     */
    public Integer getAclSrcPortOp()
    {
        return aclSrcPortOp;
    }

    /**
     * get aclSrcPortBegin
     * 
     * @return
     */
    public Integer getAclSrcPortBegin()
    {
        return aclSrcPortBegin;
    }

    /**
     * get aclSrcPortEnd
     * 
     * @return
     */
    public Integer getAclSrcPortEnd()
    {
        return aclSrcPortEnd;
    }

    /**
     * get aclDestPortOp
     * 
     * @return
     */
    public Integer getAclDestPortOp()
    {
        return aclDestPortOp;
    }

    /**
     * get aclDestPortB
     * 
     * @return
     */
    public Integer getAclDestPortB()
    {
        return aclDestPortB;
    }

    /**
     * get aclDestPortE
     * 
     * @return
     */
    public Integer getAclDestPortE()
    {
        return aclDestPortE;
    }

    /**
     * get aclIcmpName
     * 
     * @return
     */
    public Integer getAclIcmpName()
    {
        return aclIcmpName;
    }

    /**
     * get aclIcmpType
     * 
     * @return
     */
    public Integer getAclIcmpType()
    {
        return aclIcmpType;
    }

    /**
     * get aclIcmpTypeEnd
     * 
     * @return
     */
    public Integer getAclIcmpTypeEnd()
    {
        return aclIcmpTypeEnd;
    }

    /**
     * get aclIcmpCode
     * 
     * @return
     */
    public Integer getAclIcmpCode()
    {
        return aclIcmpCode;
    }

    /**
     * get vrfName
     * 
     * @return
     */
    public String getVrfName()
    {
        return vrfName;
    }

    /**
     * get vrfAny
     * 
     * @return
     */
    public Boolean getVrfAny()
    {
        return vrfAny;
    }
    
    /**
     * get aclSynFlag
     * 
     * @return
     */
    public Integer getAclSynFlag()
    {
        return aclSynFlag;
    }
    
    /**
     * get aclTcpFlagMask
     * 
     * @return
     */
    public Integer getAclTcpFlagMask()
    {
        return aclTcpFlagMask;
    }
    
    /**
     * get aclEstablished
     * 
     * @return
     */
    public Boolean getAclEstablished()
    {
        return aclEstablished;
    }
    
    /**
     * get aclTimeName
     * 
     * @return
     */
    public String getAclTimeName()
    {
        return aclTimeName;
    }
    
    /**
     * get ttlOp
     * 
     * @return
     */
    public Integer getTtlOp()
    {
        return ttlOp;
    }

    /**
     * get ttl
     * 
     * @return
     */
    public Integer getTtl()
    {
        return ttl;
    }

    /**
     * get ttlEnd
     * 
     * @return
     */
    public Integer getTtlEnd()
    {
        return ttlEnd;
    }
    
    /**
     * get aclRuleDescription
     * 
     * @return
     */
    public String getAclRuleDescription()
    {
        return aclRuleDescription;
    }
    
    /**
     * get aclPktLenOp
     * 
     * @return
     */
    public Integer getAclPktLenOp()
    {
        return aclPktLenOp;
    }

    /**
     * get aclPktLenBegin
     * 
     * @return
     */
    public Integer getAclPktLenBegin()
    {
        return aclPktLenBegin;
    }

    /**
     * get aclPktLenEnd
     * 
     * @return
     */
    public Integer getAclPktLenEnd()
    {
        return aclPktLenEnd;
    }

    /**
     * set aclNumOrName
     * 
     * @param value aclNumOrName
     */
    public void setAclNumOrName(String value)
    {
        // Changing this value changes both equals and hashCode. Do not call it while the object
        // sits in a hash-based set or is a map key, or it can no longer be found there.
        this.aclNumOrName = value;
    }

    /**
     * set aclRuleName
     * 
     * @param value aclRuleName
     */
    public void setAclRuleName(String value)
    {
        // The rule name is part of equality and hash as well, so the same caution as for
        // aclNumOrName applies while the object is in a hashed collection.
        this.aclRuleName = value;
    }

    /**
     * set aclRuleID
     * 
     * @param value aclRuleID
     */
    public void setAclRuleID(Long value)
    {
        // The rule ID is stored as a Long and does not affect equals or hashCode. Updating it on a
        // stored object is harmless to hashed lookups.
        this.aclRuleID = value;
    }

    /**
     * set aclAction
     * 
     * @param value aclAction
     */
    public void setAclAction(Integer value)
    {
        this.aclAction = value;
    }

    /**
     * set aclActiveStatus
     * 
     * @param aclActiveStatus
     */
    public void setAclActiveStatus(Integer aclActiveStatus)
    {
        this.aclActiveStatus = aclActiveStatus;
    }
    
    /**
     * set aclProtocol
     * 
     * @param value aclProtocol
     */
    public void setAclProtocol(Integer value)
    {
        this.aclProtocol = value;
    }

    /**
     * set aclSourceIp
     * 
     * @param value aclSourceIp
     */
    public void setAclSourceIp(String value)
    {
        this.aclSourceIp = value;
    }

    /**
     * set aclSrcWild
     * 
     * @param value aclSrcWild
     */
    public void setAclSrcWild(String value)
    {
        this.aclSrcWild = value;
    }

    /**
     * set aclDestIp
     * 
     * @param value aclDestIp
     */
    public void setAclDestIp(String value)
    {
        this.aclDestIp = value;
    }

    /**
     * set aclDestWild
     * 
     * @param value aclDestWild
     */
    public void setAclDestWild(String value)
    {
        this.aclDestWild = value;
    }

    /**
     * set aclFragType
     * 
     * @param value aclFragType
     */
    public void setAclFragType(Integer value)
    {
        this.aclFragType = value;
    }

    /**
     * set aclPrecedence
     * 
     * @param value aclPrecedence
     */
    public void setAclPrecedence(Integer value)
    {
        this.aclPrecedence = value;
    }

    /**
     * set aclTos
     * 
     * @param value aclTos
     */
    public void setAclTos(Integer value)
    {
        this.aclTos = value;
    }

    /**
     * set aclDscp
     * 
     * @param value aclDscp
     */
    public void setAclDscp(Integer value)
    {
        this.aclDscp = value;
    }

    /**
     * set aclSrcPortOp
     * 
     * @param value aclSrcPortOp
     */
    public void setAclSrcPortOp(Integer value)
    {
        this.aclSrcPortOp = value;
    }

    /**
     * set aclSrcPortBegin
     * 
     * @param value aclSrcPortBegin
     */
    public void setAclSrcPortBegin(Integer value)
    {
        this.aclSrcPortBegin = value;
    }

    /**
     * set aclSrcPortEnd
     * 
     * @param value aclSrcPortEnd
     */
    public void setAclSrcPortEnd(Integer value)
    {
        this.aclSrcPortEnd = value;
    }
    
    /**
     * set aclDestPortOp
     * 
     * @param value aclDestPortOp
     */
    public void setAclDestPortOp(Integer value)
    {
        this.aclDestPortOp = value;
    }

    /**
     * set aclDestPortB
     * 
     * @param value aclDestPortB
     */
    public void setAclDestPortB(Integer value)
    {
        this.aclDestPortB = value;
    }
    
    /**
     * set aclDestPortE
     * 
     * @param value aclDestPortE
     */
    public void setAclDestPortE(Integer value)
    {
        this.aclDestPortE = value;
    }
     /**
     * set aclIcmpName
     * 
     * @param value aclIcmpName
     */
    public void setAclIcmpName(Integer value)
    {
        this.aclIcmpName = value;
    }

    /**
     * set aclIcmpType
     * 
     * @param value aclIcmpType
     */
    public void setAclIcmpType(Integer value)
    {
        this.aclIcmpType = value;
    }

    /**
     * set aclIcmpTypeEnd
     * 
     * @param value aclIcmpTypeEnd
     */
    public void setAclIcmpTypeEnd(Integer value)
    {
        this.aclIcmpTypeEnd = value;
    }

    /**
     * set aclIcmpCode
     * 
     * @param value aclIcmpCode
     */
    public void setAclIcmpCode(Integer value)
    {
        this.aclIcmpCode = value;
    }
    
    /**
     * set vrfName
     * 
     * @param value vrfName
     */
    public void setVrfName(String value)
    {
        this.vrfName = value;
    }

    /**
     * set vrfAny
     * 
     * @param value vrfAny
     */
    public void setVrfAny(Boolean value)
    {
        this.vrfAny = value;
    }
    
    /**
     * set aclSynFlag
     * 
     * @param value aclSynFlag
     */
    public void setAclSynFlag(Integer value)
    {
        this.aclSynFlag = value;
    }
    
    /**
     * set aclTcpFlagMask
     * 
     * @param value aclTcpFlagMask
     */
    public void setAclTcpFlagMask(Integer value)
    {
        this.aclTcpFlagMask = value;
    }
    
     /**
     * set aclEstablished
     * 
     * @param value aclEstablished
     */
    public void setAclEstablished(Boolean value)
    {
        this.aclEstablished = value;
    }
    
     /**
     * set aclTimeName
     * 
     * @param value aclTimeName
     */
    public void setAclTimeName(String value)
    {
        this.aclTimeName = value;
    }
    
    /**
     * set ttlOp
     * 
     * @param value ttlOp
     */
    public void setTtlOp(Integer value)
    {
        this.ttlOp = value;
    }

    /**
     * set ttl
     * 
     * @param value ttl
     */
    public void setTtl(Integer value)
    {
        this.ttl = value;
    }

    /**
     * set ttlEnd
     * 
     * @param value ttlEnd
     */
    public void setTtlEnd(Integer value)
    {
        this.ttlEnd = value;
    }
    
    /**
     * set aclRuleDescription
     * 
     * @param value aclRuleDescription
     */
    public void setAclRuleDescription(String value)
    {
        this.aclRuleDescription = value;
    }
    
    /**
     * set aclPktLenOp
     * 
     * @param value aclPktLenOp
     */
    public void setAclPktLenOp(Integer value)
    {
        this.aclPktLenOp = value;
    }

    /**
     * set aclPktLenBegin
     * 
     * @param value aclPktLenBegin
     */
    public void setAclPktLenBegin(Integer value)
    {
        this.aclPktLenBegin = value;
    }

    /**
     * set aclPktLenEnd
     * 
     * @param value aclPktLenEnd
     */
    public void setAclPktLenEnd(Integer value)
    {
        this.aclPktLenEnd = value;
    }
    
    /**
     * ACL_ACTIVE_STATUS_ENUM
     */
    public static final class ACL_ACTIVE_STATUS_ENUM{
        /**  ACTIVE*/
        public static final Integer ACTIVE = 0;
        /**  NOT_IN_SERVICE*/
        public static final Integer NOT_IN_SERVICE = 1;
        /**  NOT_READY*/
        public static final Integer NOT_READY = 2;
    }
    
    /**
     * ACL_ACTION_ENUM
     */
    public static final class ACL_ACTION_ENUM{
        /**  PERMIT*/
        public static final Integer PERMIT = 0;
        /**  DENY*/
        public static final Integer DENY = 1;
    }
    
    
    /**
     * TTL_OP_ENUM
     */
    public static final class TTL_OP_ENUM{
        /**  LT*/
        public static final Integer LT = 1;
        /**  EQ*/
        public static final Integer EQ = 2;
        /**  GT*/
        public static final Integer GT = 3;
        /**  NEQ*/
        public static final Integer NEQ = 4;
        /**  RANGE*/
        public static final Integer RANGE = 5;
    }
    
    
    /**
     * ACL_SRC_PORT_OP_ENUM
     */
    public static final class ACL_SRC_PORT_OP_ENUM{
        /**  LT*/
        public static final Integer LT = 1;
        /**  EQ*/
        public static final Integer EQ = 2;
        /**  GT*/
        public static final Integer GT = 3;
        /**  NEQ*/
        public static final Integer NEQ = 4;
        /**  RANGE*/
        public static final Integer RANGE = 5;
    }
    
    /**
     * ACL_DEST_PORT_OP_ENUM
     */
    public static final class ACL_DEST_PORT_OP_ENUM{
        /**  LT*/
        public static final Integer LT = 1;
        /**  EQ*/
        public static final Integer EQ = 2;
        /**  GT*/
        public static final Integer GT = 3;
        /**  NEQ*/
        public static final Integer NEQ = 4;
        /**  RANGE*/
        public static final Integer RANGE = 5;
    }
    
    
    /**
     * ACL_FRAG_TYPE_ENUM
     */
    public static final class ACL_FRAG_TYPE_ENUM{
        /**  FRAGMENT_SUBSEQ*/
        public static final Integer FRAGMENT_SUBSEQ = 0;
        /**  FRAGMENT*/
        public static final Integer FRAGMENT = 1;
        /**  NON_FRAGMENT*/
        public static final Integer NON_FRAGMENT = 2;
        /**  NON_SUBSEQ*/
        public static final Integer NON_SUBSEQ = 3;
        /**  FRAGMENT_SPE_FIRST*/
        public static final Integer FRAGMENT_SPE_FIRST = 4;
        /**  CLEAR_FRAGMENT */
        public static final Integer CLEAR_FRAGMENT = 255;
    }
    
    
    /**
     * ACL_ICMP_NAME_ENUM
     */
    public static final class ACL_ICMP_NAME_ENUM{
        /**  UNCONFIGED*/
        public static final Integer UNCONFIGED = 0;
         /**  UNCONFIGURED*/
        public static final Integer UNCONFIGURED = 0;
        /**  ECHO*/
        public static final Integer ECHO = 1;
        /**  ECHO_REPLY*/
        public static final Integer ECHO_REPLY = 2;
        /**  FRAGMENTNEED_DFSET*/
        public static final Integer FRAGMENTNEED_DFSET = 3;
        /**  HOST_REDIRECT*/
        public static final Integer HOST_REDIRECT = 4;
        /**  HOST_TOS_REDIRECT*/
        public static final Integer HOST_TOS_REDIRECT = 5;
        /**  HOST_UNREACHABLE*/
        public static final Integer HOST_UNREACHABLE = 6;
        /**  INFORMATION_REPLY*/
        public static final Integer INFORMATION_REPLY = 7;
        /**  INFORMATION_REQUEST*/
        public static final Integer INFORMATION_REQUEST = 8;
        /**  NET_REDIRECT*/
        public static final Integer NET_REDIRECT = 9;
        /**  NET_TOS_REDIRECT*/
        public static final Integer NET_TOS_REDIRECT = 10;
        /**  NET_UNREACHABLE*/
        public static final Integer NET_UNREACHABLE = 11;
        /**  PARAMETER_PROBLEM*/
        public static final Integer PARAMETER_PROBLEM = 12;
        /**  PORT_UNREACHABLE*/
        public static final Integer PORT_UNREACHABLE = 13;
        /**  PROTOCOL_UNREACHABLE*/
        public static final Integer PROTOCOL_UNREACHABLE = 14;
        /**  REASSEMBLY_TIMEOUT*/
        public static final Integer REASSEMBLY_TIMEOUT = 15;
        /**  SOURCE_QUENCH*/
        public static final Integer SOURCE_QUENCH = 16;
        /**  SOURCE_ROUTE_FAILED*/
        public static final Integer SOURCE_ROUTE_FAILED = 17;
        /**  TIMESTAMP_REPLY*/
        public static final Integer TIMESTAMP_REPLY = 18;
        /**  TIMESTAMP_REQUEST*/
        public static final Integer TIMESTAMP_REQUEST = 19;
        /**  TTL_EXCEEDED*/
        public static final Integer TTL_EXCEEDED = 20;
        /**  ADDRESS_MASK_REPLY*/
        public static final Integer ADDRESS_MASK_REPLY = 21;
        /**  ADDRESS_MASK_REQUEST*/
        public static final Integer ADDRESS_MASK_REQUEST = 22;
        /**  CUSTOM*/
        public static final Integer CUSTOM = 23;
    }
}
