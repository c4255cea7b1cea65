/*
 * Pairs a node xpath with its list of label strings and gives them value equality. equals uses
 * StringUtils.equals and Objects.equals, so either field may be null, and hashCode hashes the same
 * two fields. The labels list is kept by reference. Changing it after the object is used as a hash
 * key changes its hash code, and the object may then no longer be found in that set or map.
 */
package com.huawei.vmf.qat.service.domain;

import java.util.List;
import java.util.Objects;

import org.apache.commons.lang3.StringUtils;

/**
 * 树节点标签信息构造类
 */
public class NodeLabel
{
    /**
     * 节点标签列表
     */
    private List<String> labels = null;

    /**
     * 节点xpath
     */
    private String xpath = null;

    /**
     * 构造函数
     * 
     * @param xpath
     * @param labels
     */
    public NodeLabel(String xpath, List<String> labels)
    {
        // Both values are stored without copying.
        this.xpath = xpath;
        this.labels = labels;
    }

    /*
     * (non-Javadoc)
     * 
     * @see java.lang.Object#equals(java.lang.Object)
     */
    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        // Uses instanceof, so subclass instances can compare equal.
        if (!(obj instanceof NodeLabel))
        {
            return false;
        }
        NodeLabel nodeLabel = (NodeLabel)obj;
        // Labels are compared one by one in order through List.equals, so [a, b] and [b, a] are
        // not equal.
        return StringUtils.equals(this.xpath, nodeLabel.xpath) && Objects.equals(this.labels, nodeLabel.labels);
    }

    /*
     * (non-Javadoc)
     * 
     * @see java.lang.Object#hashCode()
     */
    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((null == xpath) ? 0 : xpath.hashCode());
        result = prime * result + ((null == labels) ? 0 : labels.hashCode());
        // With both fields null the result is 31 * (31 * 1 + 0) + 0 = 961.
        return result;
    }

    @Override
    public String toString()
    {
        StringBuffer sb = new StringBuffer("{");
        sb.append("labels=").append(labels);
        sb.append(", xpath=").append(xpath);
        sb.append('}');
        return sb.toString();
    }

    /**
     * 缺省构造函数
     */
    public NodeLabel()
    {
        // Leaves xpath and labels null, which equals and hashCode accept.
        super();
    }

    /**
     * @return the labels
     */
    public List<String> getLabels()
    {
        return labels;
    }

    /**
     * @return the xpath
     */
    public String getXpath()
    {
        return xpath;
    }

    /**
     * @param labels 要设置的 labels
     */
    public void setLabels(List<String> labels)
    {
        this.labels = labels;
    }

    /**
     * @param xpath 要设置的 xpath
     */
    public void setXpath(String xpath)
    {
        this.xpath = xpath;
    }
}
