/*
 * Holds one QoS traffic classifier as a model object: a name, a numeric ID, a description, an
 * AND/OR operator code and eleven separate lists of match rules, one per rule kind. Each rule list
 * starts null. It is then either replaced whole through its setter or grown through its add
 * method, which creates an ArrayList on the first non-empty input and appends to whatever list is
 * already held. equals and hashCode use the inherited state plus the classifier name and operator
 * only, so rule lists, ID and description never affect equality. getFeatureName always reports the
 * QOS feature.
 */
package com.huawei.vmf.adapter.fservice.qos.model.cbqos;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;

import org.springframework.util.CollectionUtils;

/**
 * 分类器。
 */
public class QosClassifier extends VmfMO
{
    /**
     * When instances go through Java serialization, this value must stay unchanged, or instances
     * serialized under the current value will fail to deserialize.
     */
    private static final long serialVersionUID = 6482908883209742875L;

    /**
     * 分类器名。
     * <p>
     * 分类器名。<br>
     * 字符串。
     */
    public static final String CLASSIFIER_NAME = "classifierName";
    
    /**
     * 分类器ID。
     * <p>
     * 分类器ID。<br>
     * 数值类型,未设置时为-1。
     */
    public static final String CLASSIFIER_ID = "classifierID";
    
    /**
     * 分类器描述。
     * <p>
     * 分类器描述。<br>
     * 字符串。
     */
    public static final String DESCRIPTION = "description";
    
    /**
     * 不同类型规则间匹配方式。
     * <p>
     * 不同类型规则间匹配方式。<br>
     * 数值类型,1(AND)和0(OR)去其中一个值。<br>
     * 取值范围：<br>
     *     OPERATOR_ENUM.AND = 1<br>
     *     OPERATOR_ENUM.OR = 0<br>
     */
    public static final String OPERATOR = "operator";
    
    /**
     * 匹配任意报文。
     * <p>
     * 匹配任意报文。<br>
     * qosRuleAny对象。
     */
    public static final String QOS_RULE_ANYS = "qosRuleAnys";
    
    /**
     * MAC匹配。
     * <p>
     * MAC匹配。<br>
     * qosRuleMac对象。
     */
    public static final String QOS_RULE_MACS = "qosRuleMacs";

    /**
     * 源MAC地址和目的MAC地址匹配。
     * <p>
     * 源MAC地址和目的MAC地址匹配。<br>
     * qosRuleMacAndMask对象。
     */
    public static final String QOS_RULE_MAC_AND_MASKS = "qosRuleMacAndMasks";
    
    /**
     * 报文指定协议类型。
     * <p>
     * 报文指定协议类型。<br>
     * qosRuleProto6对象。
     */
    public static final String QOS_RULE_PROTO6S = "qosRuleProto6s";
    
    /**
     * IPv6地址匹配指定的源IP地址和目的IP地址以及协议类型。
     * <p>
     * IPv6地址匹配指定的源IP地址和目的IP地址以及协议类型。<br>
     * qosRuleIPv6Addr对象。
     */
    public static final String QOS_RULE_IPV6_ADDRS = "qosRuleIPv6Addrs";
    
    /**
     * TCP报文匹配指定的TCP标志
     * <p>
     * TCP报文匹配指定的TCP标志。<br>
     * qosRuleTcpFlag对象。
     */
    public static final String QOS_RULE_TCP_FLAGS = "qosRuleTcpFlags";
    
    /**
     * 根据ACL分类。
     * <p>
     * 根据ACL分类。<br>
     * qosRuleAcl对象。
     */
    public static final String QOS_RULE_ACLS = "qosRuleAcls";
    
    /**
     * 匹配IPv6 ACL。
     * <p>
     * IPV6根据ACL分类。<br>
     * qosRuleAcl6对象。
     */
    public static final String QOS_RULE_ACL6S = "qosRuleAcl6s";
    
    /**
     * 匹配 IP优先级或MPLS的Exp域。
     * <p>
     * 匹配IP优先级或MPLS的Exp域。<br>
     * qosRulePriority对象。
     */
    public static final String QOS_RULE_PRIORITYS = "qosRulePrioritys";
    
    /**
     * 以太网类型匹配。
     * <p>
     * 以太网类型匹配。<br>
     * qosRuleEthType对象。
     */
    public static final String QOS_RULE_ETH_TYPES = "qosRuleEthTypes";
    
    /**
     * VLAN ID匹配。
     * <p>
     * VLAN ID匹配。<br>
     * qosRuleVlan对象。
     */
    public static final String QOS_RULE_VLANS = "qosRuleVlans";

    /**
     * Together with operator, this is the only field of this class that equals and hashCode
     * compare, and the only own field that toString prints.
     */
    private String classifierName;

    /**
     * Stays null until setclassifierID is called, and a null passed to that setter becomes -1. A
     * getter result of null therefore means the setter was never called, while -1 means it was
     * called with null or with -1.
     */
    private Long classifierID;

    private String description;

    /**
     * Meant to hold OPERATOR_ENUM.OR (0) or OPERATOR_ENUM.AND (1), but setOperator stores any
     * Integer, including null, without checking the range.
     */
    private Integer operator;
    
    /**
     * Every rule list below follows one pattern: it is null until first set or until the first
     * non-empty add. Its getter hands out the live list, so changes made through a returned list
     * show up in this object.
     */
    private Collection<QosRuleAny> qosRuleAnys;
    
    private Collection<QosRuleMac> qosRuleMacs;
    
    private Collection<QosRuleMacAndMask> qosRuleMacAndMasks;
    
    private Collection<QosRuleProto6> qosRuleProto6s;
    
    private Collection<QosRuleIPv6Addr> qosRuleIPv6Addrs;
    
    private Collection<QosRuleTcpFlag> qosRuleTcpFlags;
    
    private Collection<QosRuleAcl> qosRuleAcls;
    
    private Collection<QosRuleAcl6> qosRuleAcl6s;
    
    private Collection<QosRulePriority> qosRulePrioritys;
    
    private Collection<QosRuleEthType> qosRuleEthTypes;
    
    private Collection<QosRuleVlan> qosRuleVlans;

    /**
     * get featureName.
     *
     * @return featureName
     */
    public FeatureName getFeatureName()
    {
        // Constant result that does not depend on any field.
        return FeatureName.QOS;
    }

    /**
     * get classifierID.
     *
     * @return classifierID
     */
    public Long getclassifierID()
    {
        return classifierID;
    }

    /**
     * set classifierID, null is stored as -1.
     *
     * @param classifierID classifierID
     */
    public void setclassifierID(Long classifierID)
    {
        // Turns null into -1L so that a setter call never leaves the ID null. For example,
        // setclassifierID(null) makes getclassifierID() return -1, while setclassifierID(7L) makes
        // it return 7.
        if (null == classifierID)
        {
            this.classifierID = -1L;
        }
        else
        {
            this.classifierID = classifierID;
        }
    }
    
    /**
     * add qosRuleAnys.
     * @param qosRuleAnys qosRuleAnys
     */
    public void addQosRuleAnys(Collection<QosRuleAny> qosRuleAnys)
    {
        // CollectionUtils.isEmpty is true for both null and an empty collection, so such calls
        // change nothing and do not create an empty list. A classifier whose only add calls were
        // empty still returns null from getQosRuleAnys().
        if (CollectionUtils.isEmpty(qosRuleAnys))
        {
            return;
        }
        // A new list is created only when nothing is held yet. If setQosRuleAnys stored a caller's
        // collection, the elements are appended to that same object, and the caller sees it
        // change.
        if (null == this.qosRuleAnys)
        {
            this.qosRuleAnys = new ArrayList<QosRuleAny>();
        }
        // Appends without removing duplicates: adding the same two-element collection twice leaves
        // four entries.
        this.qosRuleAnys.addAll(qosRuleAnys);
    }
    
    /**
     * add qosRuleEthTypes.
     * @param qosRuleEthTypes qosRuleEthTypes
     */
    public void addQosRuleEthTypes(Collection<QosRuleEthType> qosRuleEthTypes)
    {
        // Uses the same guard as addQosRuleAnys: null or empty input leaves qosRuleEthTypes
        // exactly as it was, even if it is still null.
        if (CollectionUtils.isEmpty(qosRuleEthTypes))
        {
            return;
        }
        if (null == this.qosRuleEthTypes)
        {
            this.qosRuleEthTypes = new ArrayList<QosRuleEthType>();
        }
        this.qosRuleEthTypes.addAll(qosRuleEthTypes);
    }
    
    /**
     * add qosRuleVlans.
     * @param qosRuleVlans qosRuleVlans
     */
    public void addQosRuleVlans(Collection<QosRuleVlan> qosRuleVlans)
    {
        if (CollectionUtils.isEmpty(qosRuleVlans))
        {
            return;
        }
        // A list stored earlier through setQosRuleVlans is reused here rather than replaced, so
        // the setter and this method both act on one collection.
        if (null == this.qosRuleVlans)
        {
            this.qosRuleVlans = new ArrayList<QosRuleVlan>();
        }
        this.qosRuleVlans.addAll(qosRuleVlans);
    }
    
    /**
     * add qosRuleMacs.
     * @param qosRuleMacs qosRuleMacs
     */
    public void addQosRuleMacs(Collection<QosRuleMac> qosRuleMacs)
    {
        if (CollectionUtils.isEmpty(qosRuleMacs))
        {
            return;
        }
        if (null == this.qosRuleMacs)
        {
            this.qosRuleMacs = new ArrayList<QosRuleMac>();
        }
        // Keeps the existing order: earlier entries come first and the new ones follow in the
        // iteration order of the argument.
        this.qosRuleMacs.addAll(qosRuleMacs);
    }
    
    /**
     * add qosRuleMacAndMasks.
     * @param qosRuleMacAndMasks qosRuleMacAndMasks
     */
    public void addQosRuleMacAndMasks(Collection<QosRuleMacAndMask> qosRuleMacAndMasks)
    {
        if (CollectionUtils.isEmpty(qosRuleMacAndMasks))
        {
            return;
        }
        if (null == this.qosRuleMacAndMasks)
        {
            this.qosRuleMacAndMasks = new ArrayList<QosRuleMacAndMask>();
        }
        this.qosRuleMacAndMasks.addAll(qosRuleMacAndMasks);
    }
    
    /**
     * add qosRuleProto6s.
     * @param qosRuleProto6s qosRuleProto6s
     */
    public void addQosRuleProto6s(Collection<QosRuleProto6> qosRuleProto6s)
    {
        if (CollectionUtils.isEmpty(qosRuleProto6s))
        {
            return;
        }
        // Lazy creation means a classifier that never received IPv6 protocol rules keeps a null
        // list rather than an empty one, and readers of getQosRuleProto6s must handle null.
        if (null == this.qosRuleProto6s)
        {
            this.qosRuleProto6s = new ArrayList<QosRuleProto6>();
        }
        this.qosRuleProto6s.addAll(qosRuleProto6s);
    }
    
    /**
     * add qosRuleIPv6Addrs.
     * @param qosRuleIPv6Addrs qosRuleIPv6Addrs
     */
    public void addQosRuleIPv6Addrs(Collection<QosRuleIPv6Addr> qosRuleIPv6Addrs)
    {
        if (CollectionUtils.isEmpty(qosRuleIPv6Addrs))
        {
            return;
        }
        if (null == this.qosRuleIPv6Addrs)
        {
            this.qosRuleIPv6Addrs = new ArrayList<QosRuleIPv6Addr>();
        }
        this.qosRuleIPv6Addrs.addAll(qosRuleIPv6Addrs);
    }
    
    /**
     * add qosRuleTcpFlags.
     * @param qosRuleTcpFlags qosRuleTcpFlags
     */
    public void addQosRuleTcpFlags(Collection<QosRuleTcpFlag> qosRuleTcpFlags)
    {
        if (CollectionUtils.isEmpty(qosRuleTcpFlags))
        {
            return;
        }
        if (null == this.qosRuleTcpFlags)
        {
            this.qosRuleTcpFlags = new ArrayList<QosRuleTcpFlag>();
        }
        // Duplicates are kept here too; nothing compares incoming TCP-flag rules with those
        // already held.
        this.qosRuleTcpFlags.addAll(qosRuleTcpFlags);
    }
    
    /**
     * add qosRuleAcls.
     * @param qosRuleAcls qosRuleAcls
     */
    public void addQosRuleAcls(Collection<QosRuleAcl> qosRuleAcls)
    {
        if (CollectionUtils.isEmpty(qosRuleAcls))
        {
            return;
        }
        if (null == this.qosRuleAcls)
        {
            this.qosRuleAcls = new ArrayList<QosRuleAcl>();
        }
        this.qosRuleAcls.addAll(qosRuleAcls);
    }
    
    /**
     * add qosRuleAcl6s.
     * @param qosRuleAcl6s qosRuleAcl6s
     */
    public void addQosRuleAcl6s(Collection<QosRuleAcl6> qosRuleAcl6s)
    {
        if (CollectionUtils.isEmpty(qosRuleAcl6s))
        {
            return;
        }
        if (null == this.qosRuleAcl6s)
        {
            this.qosRuleAcl6s = new ArrayList<QosRuleAcl6>();
        }
        // Appends to whichever collection is held, including one stored by setQosRuleAcl6s.
        this.qosRuleAcl6s.addAll(qosRuleAcl6s);
    }
    
    /**
     * add qosRulePrioritys.
     * @param qosRulePrioritys qosRulePrioritys
     */
    public void addQosRulePrioritys(Collection<QosRulePriority> qosRulePrioritys)
    {
        if (CollectionUtils.isEmpty(qosRulePrioritys))
        {
            return;
        }
        if (null == this.qosRulePrioritys)
        {
            this.qosRulePrioritys = new ArrayList<QosRulePriority>();
        }
        // Same append-only behaviour as the other add methods; there is no matching remove, so
        // shrinking a list means calling the setter or changing the returned collection.
        this.qosRulePrioritys.addAll(qosRulePrioritys);
    }

    /**
     * to string.
     *
     * @return QosClassifier mo
     */
    @Override
    public String toString()
    {
        // Prints only the class's simple name, devID, vrID and classifierName, in the form
        // "QosClassifier [devID=..., vrID=..., classifierName=c1]". The operator and rule lists
        // are left out, so a log line does not show what a classifier matches.
        StringBuilder builder = new StringBuilder();
        builder.append(getClass().getSimpleName());
        builder.append(" [devID=");
        builder.append(getDevID());
        builder.append(", vrID=");
        builder.append(getVrID());
        builder.append(", classifierName=");
        builder.append(getClassifierName());
        builder.append("]");
        return builder.toString();
    }
    
    @Override
    public int hashCode()
    {
        final int prime = 31;
        // Starts from the superclass hash and folds in the name and then the operator with
        // multiplier 31. With superclass hash h, a null name and operator 1, the result is
        // 31*(31*h + 0) + 1 = 961*h + 1, and overflow wraps as int arithmetic does.
        int result = super.hashCode();
        result = prime * result + ((classifierName == null) ? 0 : classifierName.hashCode());
        result = prime * result + ((operator == null) ? 0 : operator.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        // Inherited state must match before anything else is looked at.
        if (!super.equals(obj))
        {
            return false;
        }
        // Compares exact classes rather than using instanceof, so a subclass instance with the
        // same field values is not equal; this keeps equals symmetric.
        if (getClass() != obj.getClass())
        {
            return false;
        }
        QosClassifier other = (QosClassifier)obj;
        // Objects.equals treats two nulls as equal, which matches hashCode using 0 for a null
        // name. These are the same two fields hashed above, so objects that are equal here also
        // get the same hash, as long as the superclass keeps its own pair consistent.
        if (!Objects.equals(classifierName, other.classifierName))
        {
            return false;
        }
        if (!Objects.equals(operator, other.operator))
        {
            // Rule lists, classifierID and description are not compared. Two classifiers with the
            // same name and operator but different rules are therefore equal, and a HashSet keeps
            // only one of them.
            return false;
        }
        return true;
    }

    /**
     * get classifierName.
     *
     * @return classifierName
     */
    public String getClassifierName()
    {
        return classifierName;
    }

    /**
     * set classifierName.
     *
     * @param classifierName classifierName
     */
    public void setClassifierName(String classifierName)
    {
        this.classifierName = classifierName;
    }

    /**
     * get description.
     *
     * @return description
     */
    public String getDescription()
    {
        return description;
    }

    /**
     * set description.
     *
     * @param description description
     */
    public void setDescription(String description)
    {
        this.description = description;
    }

    /**
     * get operator.
     *
     * @return operator
     */
    public Integer getOperator()
    {
        return operator;
    }

    /**
     * set operator.
     *
     * @param operator operator
     */
    public void setOperator(Integer operator)
    {
        this.operator = operator;
    }

    /**
     * get qosRuleAnys.
     *
     * @return qosRuleAnys
     */
    public Collection<QosRuleAny> getQosRuleAnys()
    {
        return qosRuleAnys;
    }

    /**
     * set qosRuleAnys.
     *
     * @param qosRuleAnys qosRuleAnys
     */
    public void setQosRuleAnys(Collection<QosRuleAny> qosRuleAnys)
    {
        // Stores the reference as given, null included; later addQosRuleAnys calls append to this
        // very collection.
        this.qosRuleAnys = qosRuleAnys;
    }

    /**
     * get qosRuleMacs.
     *
     * @return qosRuleMacs
     */
    public Collection<QosRuleMac> getQosRuleMacs()
    {
        return qosRuleMacs;
    }

    /**
     * set qosRuleMacs.
     *
     * @param qosRuleMacs qosRuleMacs
     */
    public void setQosRuleMacs(Collection<QosRuleMac> qosRuleMacs)
    {
        this.qosRuleMacs = qosRuleMacs;
    }

    /**
     * get qosRuleMacAndMasks.
     *
     * @return qosRuleMacAndMasks
     */
    public Collection<QosRuleMacAndMask> getQosRuleMacAndMasks()
    {
        return qosRuleMacAndMasks;
    }

    /**
     * set qosRuleMacAndMasks.
     *
     * @param qosRuleMacAndMasks qosRuleMacAndMasks
     */
    public void setQosRuleMacAndMasks(Collection<QosRuleMacAndMask> qosRuleMacAndMasks)
    {
        this.qosRuleMacAndMasks = qosRuleMacAndMasks;
    }

    /**
     * get qosRuleProto6s.
     *
     * @return qosRuleProto6s
     */
    public Collection<QosRuleProto6> getQosRuleProto6s()
    {
        return qosRuleProto6s;
    }

    /**
     * set qosRuleProto6s.
     *
     * @param qosRuleProto6s qosRuleProto6s
     */
    public void setQosRuleProto6s(Collection<QosRuleProto6> qosRuleProto6s)
    {
        this.qosRuleProto6s = qosRuleProto6s;
    }

    /**
     * get qosRuleIPv6Addrs.
     *
     * @return qosRuleIPv6Addrs
     */
    public Collection<QosRuleIPv6Addr> getQosRuleIPv6Addrs()
    {
        return qosRuleIPv6Addrs;
    }

    /**
     * set qosRuleIPv6Addrs.
     *
     * @param qosRuleIPv6Addrs qosRuleIPv6Addrs
     */
    public void setQosRuleIPv6Addrs(Collection<QosRuleIPv6Addr> qosRuleIPv6Addrs)
    {
        this.qosRuleIPv6Addrs = qosRuleIPv6Addrs;
    }

    /**
     * get qosRuleTcpFlags.
     *
     * @return qosRuleTcpFlags
     */
    public Collection<QosRuleTcpFlag> getQosRuleTcpFlags()
    {
        return qosRuleTcpFlags;
    }

    /**
     * set qosRuleTcpFlags.
     *
     * @param qosRuleTcpFlags qosRuleTcpFlags
     */
    public void setQosRuleTcpFlags(Collection<QosRuleTcpFlag> qosRuleTcpFlags)
    {
        this.qosRuleTcpFlags = qosRuleTcpFlags;
    }

    /**
     * get qosRuleAcls.
     *
     * @return qosRuleAcls
     */
    public Collection<QosRuleAcl> getQosRuleAcls()
    {
        return qosRuleAcls;
    }

    /**
     * set qosRuleAcls.
     *
     * @param qosRuleAcls qosRuleAcls
     */
    public void setQosRuleAcls(Collection<QosRuleAcl> qosRuleAcls)
    {
        this.qosRuleAcls = qosRuleAcls;
    }

    /**
     * get qosRuleAcl6s.
     *
     * @return qosRuleAcl6s
     */
    public Collection<QosRuleAcl6> getQosRuleAcl6s()
    {
        return qosRuleAcl6s;
    }

    /**
     * set qosRuleAcl6s.
     *
     * @param qosRuleAcl6s qosRuleAcl6s
     */
    public void setQosRuleAcl6s(Collection<QosRuleAcl6> qosRuleAcl6s)
    {
        this.qosRuleAcl6s = qosRuleAcl6s;
    }

    /**
     * get qosRulePrioritys.
     *
     * @return qosRulePrioritys
     */
    public Collection<QosRulePriority> getQosRulePrioritys()
    {
        return qosRulePrioritys;
    }

    /**
     * set qosRulePrioritys.
     *
     * @param qosRulePrioritys qosRulePrioritys
     */
    public void setQosRulePrioritys(Collection<QosRulePriority> qosRulePrioritys)
    {
        this.qosRulePrioritys = qosRulePrioritys;
    }

    /**
     * get qosRuleEthTypes.
     *
     * @return qosRuleEthTypes
     */
    public Collection<QosRuleEthType> getQosRuleEthTypes()
    {
        return qosRuleEthTypes;
    }

    /**
     * set qosRuleEthTypes.
     *
     * @param qosRuleEthTypes qosRuleEthTypes
     */
    public void setQosRuleEthTypes(Collection<QosRuleEthType> qosRuleEthTypes)
    {
        this.qosRuleEthTypes = qosRuleEthTypes;
    }

    /**
     * get qosRuleVlans.
     *
     * @return qosRuleVlans
     */
    public Collection<QosRuleVlan> getQosRuleVlans()
    {
        return qosRuleVlans;
    }

    /**
     * set qosRuleVlans.
     *
     * @param qosRuleVlans qosRuleVlans
     */
    public void setQosRuleVlans(Collection<QosRuleVlan> qosRuleVlans)
    {
        // Like the other setters, this replaces the whole list and discards anything added earlier
        // through addQosRuleVlans.
        this.qosRuleVlans = qosRuleVlans;
    }

    /**
     * 不同类型规则间匹配方式
     */
    public static final class OPERATOR_ENUM
    {
        private static final long serialVersionUID = 1L;

        /**
         * These are boxed Integer constants, so compare them with equals against getOperator(), as
         * in OPERATOR_ENUM.AND.equals(getOperator()), which also copes with a null operator.
         */
        public static final Integer OR = 0;
        public static final Integer AND = 1;
    }
}
