package com.huawei.vmf.qat.autogui.guiservice;

import com.huawei.vmf.common.schemaprocessor.infomodel.AutoFillInfo;
import com.huawei.vmf.qat.autogui.widgetsdata.TreeTableLeafData;
import com.huawei.vmf.qat.autogui.widgetsdata.TreeTableNodeData;
import com.huawei.vmf.qat.common.domain.GUIType;
import com.huawei.vmf.qat.common.domain.OperationType;
import com.huawei.vmf.qat.service.domain.HardSpecIndex;
import com.huawei.vmf.qat.service.domain.VerificationInfo;
import com.huawei.vmf.qat.service.domain.linkage.Linkage;
import com.huawei.vmf.qat.service.domain.linkage.LinkageExtendInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Data bundle for the rows of one tree table, holding attributes, linkages, nodes and verification
 * data for the client.
 */
public class TreeTableRowsData
{
    private AutoFillInfo fillInfo;
    private List<TreeTableLeafData> attributes;
    private Map<String, List<Linkage>> featureLinkages;
    private List<LinkageExtendInfo> linkageExtendInfos;
    private List<HardSpecIndex> hardSpecIndexs;
    private GUIType guiType;
    private boolean hasAdvanced;
    /**
     * Starts as an empty list so nodes is non-null unless a caller sets null.
     */
    private List<TreeTableNodeData> nodes = new ArrayList<TreeTableNodeData>();
    private OperationType operationType;
    private String parentXpath;
    private String rootRowId;
    private String rootRowObj;
    
    private List<VerificationInfo> verificationInfos;
    /**
     * 扩展对象
     */
    private Object extendObj;
    
    /**
     * Defaults to 0 when never set.
     */
    private int ancestorLevelPosition = 0;
    
    /**
	 * @param xpath the xpath to set
	 */
	public void setXpath(String xpath) {
		this.xpath = xpath;
	}

	private String xpath;
    
    public String getOperationType()
    {
        // Exposes the description rather than the enum, and null when no operation type is set.
        return null == this.operationType ? null : this.operationType.getDescription();
    }
    
    /**
     * @param fillInfo the fillInfo to set
     */
    public void setFillInfo(AutoFillInfo fillInfo)
    {
        this.fillInfo = fillInfo;
    }
    
    /**
     * @param attributes the attributes to set
     */
    public void setAttributes(List<TreeTableLeafData> attributes)
    {
        this.attributes = attributes;
    }
    
    /**
     * @param featureLinkages the featureLinkages to set
     */
    public void setFeatureLinkages(Map<String, List<Linkage>> featureLinkages)
    {
        this.featureLinkages = featureLinkages;
    }
    
    /**
     * @param linkageExtendInfos the linkageExtendInfos to set
     */
    public void setLinkageExtendInfos(List<LinkageExtendInfo> linkageExtendInfos)
    {
        this.linkageExtendInfos = linkageExtendInfos;
    }
    
    /**
     * @param hardSpecIndexs
     *            the hardSpecIndexs to set
     */
    public void setHardSpecIndexs(List<HardSpecIndex> hardSpecIndexs)
    {
        this.hardSpecIndexs = hardSpecIndexs;
    }
    
    /**
     * @param guiType the guiType to set
     */
    public void setGuiType(GUIType guiType)
    {
        this.guiType = guiType;
    }
    
    /**
     * @param hasAdvanced the hasAdvanced to set
     */
    public void setHasAdvanced(boolean hasAdvanced)
    {
        this.hasAdvanced = hasAdvanced;
    }
    
    /**
     * @param nodes the nodes to set
     */
    public void setNodes(List<TreeTableNodeData> nodes)
    {
        this.nodes = nodes;
    }
    
    /**
     * @param operationType the operationType to set
     */
    public void setOperationType(OperationType operationType)
    {
        this.operationType = operationType;
    }
    
    public void setParentXpath(String parentXpath)
    {
        this.parentXpath = parentXpath;
    }
    
    public void setRootRowId(String rootRowId)
    {
        this.rootRowId = rootRowId;
    }

    public void setRootRowObj(String rootRowObj)
    {
        this.rootRowObj = rootRowObj;
    }
    
    /**
     * @param verificationInfos the verificationInfos to set
     */
    public void setVerificationInfos(List<VerificationInfo> verificationInfos)
    {
        this.verificationInfos = verificationInfos;
    }
    
    /**
     * @param extendObj the extendObj to set
     */
    public void setExtendObj(Object extendObj)
    {
        this.extendObj = extendObj;
    }
    
    /**
     * @param ancestorLevelPosition
     *            the ancestorLevelPosition to set
     */
    public void setAncestorLevelPosition(int ancestorLevelPosition)
    {
        this.ancestorLevelPosition = ancestorLevelPosition;
    }
    
    /**
     * @return the fillInfo
     */
    public AutoFillInfo getFillInfo()
    {
        return fillInfo;
    }
    
    /**
     * @return the attributes
     */
    public List<TreeTableLeafData> getAttributes()
    {
        return attributes;
    }
    
    /**
     * @return the featureLinkages
     */
    public Map<String, List<Linkage>> getFeatureLinkages()
    {
        return featureLinkages;
    }
    
    /**
     * @return the linkageExtendInfos
     */
    public List<LinkageExtendInfo> getLinkageExtendInfos()
    {
        return linkageExtendInfos;
    }
    
    /**
     * @return the hardSpecIndexs
     */
    public List<HardSpecIndex> getHardSpecIndexs()
    {
        return hardSpecIndexs;
    }
    
    /**
     * @return the guiType
     */
    public GUIType getGuiType()
    {
        return guiType;
    }
    
    /**
     * @return the hasAdvanced
     */
    public boolean isHasAdvanced()
    {
        return hasAdvanced;
    }
    
    /**
     * @return the nodes
     */
    public List<TreeTableNodeData> getNodes()
    {
        return nodes;
    }
    
    public String getParentXpath()
    {
        return parentXpath;
    }

    public String getRootRowId()
    {
        return rootRowId;
    }

    public String getRootRowObj()
    {
        return rootRowObj;
    }
    
    /**
     * @return the verificationInfos
     */
    public List<VerificationInfo> getVerificationInfos()
    {
        return verificationInfos;
    }
    
    /**
     * @return the extendObj
     */
    public Object getExtendObj()
    {
        return extendObj;
    }
    
    /**
     * @return the ancestorLevelPosition
     */
    public int getAncestorLevelPosition()
    {
        return ancestorLevelPosition;
    }
    
    public String getXpath() {
		return xpath;
	}
}
