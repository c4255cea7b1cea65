/*
 * A domain-level QoS container for the BRASQOS feature that gathers three kinds of child nodes
 * under one domain: trust, user-priority and profile-application entries. Each collection is
 * filled by its setter or by its add method, which lazily creates an ArrayList and appends.
 * Equality and hashing add domainName alone to VmfMO's, so the child collections never affect
 * equals or hashCode.
 */
package com.huawei.vmf.adapter.fservice.brasqos.model;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;

import org.springframework.util.CollectionUtils;

/**
 * QoS settings of a BRAS domain, identified by its domain name.
 */
@SuppressWarnings("CPD-START")
public class BrDomainNode extends VmfMO
{
    private static final long serialVersionUID = 3995801992748377243L;

    /**
     * String keys whose values match the field names exactly.
     */
    public static final String DOMAIN_NAME            = "domainName";
    public static final String QOS_DOMAIN_TRUST_NODES = "qosDomainTrustNodes";
    public static final String QOS_USER_PRI_NODES = "qosUserPriNodes";
    public static final String QOS_PRO_APP_DOM_CFG_NODES = "qosProAppDomCfgNodes";
    
    private String                   domainName;
    /**
     * Each of the three collections stays null until it is set or until its add method gets a
     * non-empty batch, so readers must handle null.
     */
    private Collection<QosDomainTrustNode>   qosDomainTrustNodes;
    private Collection<QosUserPriNode> qosUserPriNodes;
    private Collection<QosProAppDomCfgNode> qosProAppDomCfgNodes;

    /**
     * Same pattern as the other two add methods: null or empty input is a no-op. Otherwise the
     * list is created once and the batch is appended, with duplicates kept.
     */
    public void addQosDomainTrustNodes(Collection<QosDomainTrustNode> qosDomainTrustNodes)
    {
        if (CollectionUtils.isEmpty(qosDomainTrustNodes))
        {
            return;
        }
        if (null == this.qosDomainTrustNodes)
        {
            this.qosDomainTrustNodes = new ArrayList<QosDomainTrustNode>();
        }
        // Appends into whatever collection is held, including one passed to the setter, so in that
        // case the caller's collection grows too.
        this.qosDomainTrustNodes.addAll(qosDomainTrustNodes);
    }
    
    public void addQosUserPriNodes(Collection<QosUserPriNode> qosUserPriNodes)
    {
        if (CollectionUtils.isEmpty(qosUserPriNodes))
        {
            return;
        }
        if (null == this.qosUserPriNodes)
        {
            this.qosUserPriNodes = new ArrayList<QosUserPriNode>();
        }
        this.qosUserPriNodes.addAll(qosUserPriNodes);
    }
    
    public void addQosProAppDomCfgNodes(Collection<QosProAppDomCfgNode> qosProAppDomCfgNodes)
    {
        if (CollectionUtils.isEmpty(qosProAppDomCfgNodes))
        {
            return;
        }
        if (null == this.qosProAppDomCfgNodes)
        {
            this.qosProAppDomCfgNodes = new ArrayList<QosProAppDomCfgNode>();
        }
        this.qosProAppDomCfgNodes.addAll(qosProAppDomCfgNodes);
    }

    @Override
    public FeatureName getFeatureName()
    {
        return FeatureName.BRASQOS;
    }

    /**
     * Example: a null domainName gives 31 times the VmfMO hash plus 0, and equals treats two null
     * names as equal, so the pair stays consistent.
     */
    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((domainName == null) ? 0 : domainName.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
            return true;
        if (!super.equals(obj))
            return false;
        // Exact class match, so a subclass instance with the same domain is never equal.
        if (getClass() != obj.getClass())
            return false;
        BrDomainNode other = (BrDomainNode)obj;
        return Objects.equals(domainName, other.domainName);
    }

    public String getDomainName()
    {
        return domainName;
    }

    public Collection<QosDomainTrustNode> getQosDomainTrustNodes()
    {
        return qosDomainTrustNodes;
    }
    
    public Collection<QosUserPriNode> getQosUserPriNodes()
    {
        return qosUserPriNodes;
    }

    public Collection<QosProAppDomCfgNode> getQosProAppDomCfgNodes()
    {
        return qosProAppDomCfgNodes;
    }
    
    public void setDomainName(String domainName)
    {
        this.domainName = domainName;
    }

    /**
     * Stores the reference as given, with no copy, so later changes made through either side are
     * shared.
     */
    public void setQosDomainTrustNodes(Collection<QosDomainTrustNode> qosDomainTrustNodes)
    {
        this.qosDomainTrustNodes = qosDomainTrustNodes;
    }
    
    public void setQosUserPriNodes(Collection<QosUserPriNode> qosUserPriNodes)
    {
        this.qosUserPriNodes = qosUserPriNodes;
    }
    
    public void setQosProAppDomCfgNodes(Collection<QosProAppDomCfgNode> qosProAppDomCfgNodes)
    {
        this.qosProAppDomCfgNodes = qosProAppDomCfgNodes;
    }
}
