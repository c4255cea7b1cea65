/*
 * Carries what is shown for one node in the prefetch MO tree: row data, a map from key to lists of
 * NodeContent, an advanced-settings flag, child xpaths and verification entries. The constructor
 * and setters keep the caller's collections without copying, so later changes by the caller show
 * through the getters. No collection has a default value, so any one of them may be null if it was
 * never supplied.
 */
package com.huawei.vmf.qat.service.domain;

import java.util.List;
import java.util.Map;

/**
 * 新建预取MO树节点展示信息。
 * 
 */
public class NodeInfo
{

    /**
     * 节点展开标签信息集。
     */
    private List<String> childXpath;

    /**
     * 预取节点是否存在高级设置。
     */
    private boolean hasAdvance;

    /**
     * 节点可编辑属性集。
     */
    private Map<String, List<NodeContent>> nodeMaps;

    /**
     * 节点属性数据集。
     */
    private List<RowData> rowDatas;

    /**
     * 校验信息集。
     */
    private List<VerificationInfo> verificationInfos;

    /**
     * Argument order is rows, node map, advanced flag, child xpaths, verification entries; each is
     * stored as given.
     */
    public NodeInfo(List<RowData> aRowDatas, Map<String, List<NodeContent>> aNodeMaps, boolean hasAdvance,
        List<String> childXpath, List<VerificationInfo> verificationInfos)
    {
        this.rowDatas = aRowDatas;
        this.nodeMaps = aNodeMaps;
        this.hasAdvance = hasAdvance;
        this.childXpath = childXpath;
        this.verificationInfos = verificationInfos;
    }

    /**
     * @return the childXpath
     */
    public List<String> getChildXpath()
    {
        return childXpath;
    }

    /**
     * @return the hasAdvance
     */
    public boolean isHasAdvance()
    {
        // False only if the constructor or setHasAdvance passed false.
        return hasAdvance;
    }

    /**
     * @return the nodeMaps
     */
    public Map<String, List<NodeContent>> getNodeMaps()
    {
        // Returns the stored map itself, not a copy.
        return nodeMaps;
    }

    /**
     * @return the rowDatas
     */
    public List<RowData> getRowDatas()
    {
        return rowDatas;
    }

    /**
     * @return the verificationInfos
     */
    public List<VerificationInfo> getVerificationInfos()
    {
        // May be null if null was passed in.
        return verificationInfos;
    }

    /**
     * @param childXpath 要设置的 childXpath
     */
    public void setChildXpath(List<String> childXpath)
    {
        this.childXpath = childXpath;
    }

    /**
     * @param hasAdvance 要设置的 hasAdvance
     */
    public void setHasAdvance(boolean hasAdvance)
    {
        this.hasAdvance = hasAdvance;
    }

    /**
     * @param nodeMaps 要设置的 nodeMaps
     */
    public void setNodeMaps(Map<String, List<NodeContent>> nodeMaps)
    {
        this.nodeMaps = nodeMaps;
    }

    /**
     * @param rowDatas 要设置的 rowDatas
     */
    public void setRowDatas(List<RowData> rowDatas)
    {
        this.rowDatas = rowDatas;
    }

    /**
     * @param verificationInfos 要设置的 verificationInfos
     */
    public void setVerificationInfos(List<VerificationInfo> verificationInfos)
    {
        this.verificationInfos = verificationInfos;
    }

}
