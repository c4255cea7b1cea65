/*
 * Identifies one cached table by the session, device, feature, xpath and view that produced it,
 * and serves as a value key. equals and hashCode compare the same identity fields, while
 * condition, officeName, instanceLayer and netconfClient travel with the key but do not affect
 * matching. Constructors derive the feature's DataOperType from the workspace flag and the network
 * element type, then keep the VR id only for the non-LR types. Setters on matching fields change
 * equality and hash, so a key must not be mutated while it sits in a hash-based collection. clone
 * gives a shallow copy.
 */
package com.huawei.vmf.qat.service.domain.cache;

import com.huawei.vmf.netconf.common.service.INetconfClient;
import com.huawei.vmf.qat.service.domain.ViewType;
import com.huawei.vmf.qat.service.domain.enumeration.DataOperType;
import com.huawei.vmf.qat.service.domain.feature.FeatureOperInfo;
import com.huawei.vmf.qat.service.infomgr.domain.DevInstanceLayerInfo;

import java.util.List;
import java.util.Objects;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.LoggerFactory;

public class TableId implements Cloneable
{
    private String tabId;

    private String condition;

    private String officeName;

    private String deviceIp;

    private String featureName;

    private DataOperType featureType;

    private String httpSessionID;

    private String vrId;

    private String xpath;

    private String groupXpath;

    private String isOnline;

    /**
     * batchOperType and isFilterTempTable are set only through their setters, yet both take part
     * in equals and hashCode.
     */
    private String batchOperType = null;

    private String keyrefXpath = null;
    
    private String e2eViewId = null;

    private boolean isFilterTempTable = false;
    
    private ViewType viewType;
    
    private Integer devId;
    
    /**
     * Compared with Objects.equals, so two keys match only if their lists hold equal elements in
     * the same order. The list is stored by reference, not copied.
     */
    private List<String> sourceAttrXpathList;

    /**
     * Neither netconfClient nor instanceLayer takes part in equals, hashCode or toString.
     * super.clone still carries both references over to a copy.
     */
    private INetconfClient netconfClient;

    /**
     * The caller's list is held as it is, so later changes to that list also change this key's
     * equality and hash.
     */
    public final void setSourceAttrXpathList(List<String> _sourceAttrXpathList){
		
    	this.sourceAttrXpathList = _sourceAttrXpathList;
	}
    
    private DevInstanceLayerInfo instanceLayer;

    /**
     * Fills the key from a FeatureOperInfo. isOnline is fixed to online and officeName to the
     * empty string, while groupXpath, condition, keyrefXpath, tabId and sourceAttrXpathList stay
     * null. featureType is assigned before initVRID because initVRID reads it.
     */
    public TableId(FeatureOperInfo featureOperInfo, ViewType viewType, String e2eViewId) {
        this.httpSessionID = featureOperInfo.getSessionId();
        this.deviceIp = featureOperInfo.getDeviceIP();
        this.devId = featureOperInfo.getDevId();
        this.featureName = featureOperInfo.getFeatureName();
        this.featureType = genDataOperType(Boolean.valueOf(featureOperInfo.getIsWorkspace()), featureOperInfo.getNeName());
        this.xpath = featureOperInfo.getXpath();
        this.isOnline = "online";
        this.officeName = "";
        this.viewType = viewType;
        this.e2eViewId = e2eViewId;
        initVRID(featureOperInfo.getVrId());
    }

    /**
     * Runs the full constructor, then attaches the source attribute xpath list, which the other
     * constructors leave null.
     */
    public TableId(String httpSessionID, String officeName, String deviceIp, Integer devId, String vrId,
        String featureName, boolean isWorkspace, String neType, String xpath, String groupXpath, String condition,
        String keyrefXpath, String tabId,ViewType viewType,String e2eViewId, List<String> sourceAttrXpathList)
    {
        this(httpSessionID, officeName, deviceIp, devId, vrId, featureName, isWorkspace, neType, xpath, groupXpath, condition, keyrefXpath,
                tabId, viewType, e2eViewId);
        setSourceAttrXpathList(sourceAttrXpathList);
    }
    
    public TableId(String httpSessionID, String officeName, String deviceIp, Integer devId, String vrId,
        String featureName, boolean isWorkspace, String neType, String xpath, String groupXpath, String condition,
        String keyrefXpath, String tabId,ViewType viewType,String e2eViewId)
    {
        this.officeName = officeName;
        this.deviceIp = deviceIp;
        this.devId = devId;
        this.featureName = featureName;
        this.featureType = genDataOperType(isWorkspace, neType);
        this.xpath = xpath;
        this.condition = condition;
        this.httpSessionID = httpSessionID;
        this.groupXpath = groupXpath;
        this.isOnline = "online";
        this.keyrefXpath = keyrefXpath;
        this.tabId = tabId;
        this.viewType = viewType;
        this.e2eViewId = e2eViewId;
        // Must stay after the featureType assignment above, because initVRID reads featureType to
        // decide whether vrId is kept or blanked.
        initVRID(vrId);
    }

    /**
     * The exact-class check means an instance of a subclass never equals a TableId. featureType is
     * compared directly rather than through a null-tolerant helper. It is non-null after either
     * constructor, since genDataOperType always returns one of four constants.
     */
    @Override
    public boolean equals(Object obj)
    {

        if (this == obj)
        {
            return true;
        }
        if (obj == null)
        {
            return false;
        }
        if (getClass() != obj.getClass())
        {
            return false;
        }
        TableId other = (TableId) obj;
        return StringUtils.equals(deviceIp, other.deviceIp)
            && StringUtils.equals(featureName, other.featureName) && featureType.equals(other.featureType)
            && StringUtils.equals(httpSessionID, other.httpSessionID) && StringUtils.equals(xpath, other.xpath)
            && StringUtils.equals(vrId, other.vrId) && StringUtils.equals(groupXpath, other.groupXpath)
            && StringUtils.equals(isOnline, other.isOnline) && StringUtils.equals(batchOperType, other.batchOperType)
            && StringUtils.equals(keyrefXpath, other.keyrefXpath) && StringUtils.equals(tabId, other.tabId)
            && isFilterTempTable == other.isFilterTempTable && viewType.equals(other.viewType)
            && StringUtils.equals(e2eViewId, other.e2eViewId)
            && Objects.equals(devId, other.devId) && Objects.equals(sourceAttrXpathList, other.sourceAttrXpathList);
    }

    /**
     * Combines the same fields that equals compares, using the 31-multiplier pattern, so equal
     * keys always hash equally. The boolean contributes 1231 or 1237, the values Boolean.hashCode
     * uses.
     */
    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((deviceIp == null) ? 0 : deviceIp.hashCode());
        result = prime * result + ((featureName == null) ? 0 : featureName.hashCode());
        result = prime * result + ((featureType == null) ? 0 : featureType.hashCode());
        result = prime * result + ((httpSessionID == null) ? 0 : httpSessionID.hashCode());
        result = prime * result + ((xpath == null) ? 0 : xpath.hashCode());
        result = prime * result + ((vrId == null) ? 0 : vrId.hashCode());
        result = prime * result + ((groupXpath == null) ? 0 : groupXpath.hashCode());
        result = prime * result + ((isOnline == null) ? 0 : isOnline.hashCode());
        result = prime * result + ((batchOperType == null) ? 0 : batchOperType.hashCode());
        result = prime * result + ((keyrefXpath == null) ? 0 : keyrefXpath.hashCode());
        result = prime * result + ((tabId == null) ? 0 : tabId.hashCode());
        result = prime * result + (isFilterTempTable ? 1231 : 1237);
        result = prime * result + ((viewType == null) ? 0 : viewType.hashCode());
        result = prime * result + ((e2eViewId == null) ? 0 : e2eViewId.hashCode());
        result = prime * result + ((devId == null) ? 0 : devId.hashCode());
        result = prime * result + ((sourceAttrXpathList == null) ? 0 : sourceAttrXpathList.hashCode());
        return result;
    }

    public boolean isFilterTempTable()
    {
        return isFilterTempTable;
    }

    public void setFilterTempTable(boolean isFilterTempTable)
    {
        this.isFilterTempTable = isFilterTempTable;
    }

	/**
	 * Prints officeName and the matching fields except httpSessionID. condition, httpSessionID,
	 * instanceLayer and netconfClient are not printed.
	 */
	@Override
	public String toString()
	{
		StringBuffer sb = new StringBuffer("{");
		sb.append("deviceIp = ");
		sb.append(deviceIp);
		sb.append(", devId = ");
		sb.append(devId);
		sb.append(", viewType = ");
		sb.append(viewType);
		sb.append(", e2eViewId = ");
		sb.append(e2eViewId);
		sb.append(", featureName = ");
		sb.append(featureName);
		sb.append(", featureType = ");
		sb.append(featureType);
		sb.append(", xpath = ");
		sb.append(xpath);
		sb.append(", vrId = ");
		sb.append(vrId);
		sb.append(", groupXpath = ");
		sb.append(groupXpath);
		sb.append(", isOnline = ");
		sb.append(isOnline);
		sb.append(", officeName = ");
		sb.append(officeName);
		sb.append(", keyrefXpath = ");
		sb.append(keyrefXpath);
		sb.append(", tabId = ");
		sb.append(tabId);
		sb.append(", batchOperType = ");
		sb.append(batchOperType);
		sb.append(", isFilterTempTable = ");
		sb.append(isFilterTempTable);
		sb.append(", sourceAttrXpathList = ");
		sb.append(sourceAttrXpathList);
		sb.append("}");
		return sb.toString();
	}

	/**
	 * Maps the two inputs onto four types. In the workspace, neType VR gives CFG and any other
	 * neType, null included, gives CFG_LR. Outside the workspace the same split gives OPER or
	 * OPER_LR. The comparison is case-sensitive, so vr counts as not VR.
	 */
	private DataOperType genDataOperType(boolean isWorkspace, String neType)
    {
        if (isWorkspace)
        {
                if ("VR".equals(neType))
                {
                    return DataOperType.CFG;
                }
                else
                {
                    return DataOperType.CFG_LR;
                }
        }
        else
        {
            if ("VR".equals(neType))
            {
                return DataOperType.OPER;
            }
            else
            {
                return DataOperType.OPER_LR;
            }
        }
    }

    /**
     * For the LR types the VR id is replaced by the empty string, so keys that differ only in the
     * vrId passed in compare equal. For example, isWorkspace true with neType null yields CFG_LR,
     * and vrId becomes empty whatever was passed.
     */
    private void initVRID(String vrId)
    {
        if (DataOperType.CFG_LR == this.featureType || DataOperType.OPER_LR == this.featureType)
        {
            this.vrId = "";
        }
        else
        {
            this.vrId = vrId;
        }
    }

    /**
     * super.clone already copies every field, including batchOperType, isFilterTempTable,
     * instanceLayer and netconfClient; the explicit assignments copy the same references again.
     * The copy is shallow and shares sourceAttrXpathList with the original. If cloning throws, the
     * error is logged and null is returned.
     */
    @Override
    public Object clone()
    {
        TableId tableIdClone = null;
        try
        {
            tableIdClone = (TableId)super.clone();
            tableIdClone.officeName = this.officeName;
            tableIdClone.deviceIp = this.deviceIp;
            tableIdClone.devId = this.devId;
            tableIdClone.featureName = this.featureName;
            tableIdClone.featureType = this.featureType;
            tableIdClone.xpath = this.xpath;
            tableIdClone.condition = this.condition;
            tableIdClone.httpSessionID = this.httpSessionID;
            tableIdClone.groupXpath = this.groupXpath;
            tableIdClone.isOnline = this.isOnline;
            tableIdClone.keyrefXpath = this.keyrefXpath;
            tableIdClone.tabId = this.tabId;
            tableIdClone.viewType = this.viewType;
            tableIdClone.e2eViewId = this.e2eViewId;
            tableIdClone.vrId = this.vrId;
            tableIdClone.sourceAttrXpathList = this.sourceAttrXpathList;
        }
        catch (CloneNotSupportedException e)
        {
            // 这里就不需要继续向外抛了
            LoggerFactory.getLogger(TableId.class).error("TableId.clone", e);
        }
        return tableIdClone;
    }

    public String getBatchOperType()
    {
        return batchOperType;
    }

    public void setBatchOperType(String batchOperType)
    {
        this.batchOperType = batchOperType;
    }

    public String getCondition()
    {
        return condition;
    }

    public void setCondition(String condition)
    {
        this.condition = condition;
    }

    public String getDeviceIp()
    {
        return deviceIp;
    }

    public Integer getDevId() {
        return devId;
    }

    public String getFeatureName()
    {
        return featureName;
    }

    public DataOperType getFeatureType()
    {
        return featureType;
    }

    public String getGroupXpath()
    {
        return groupXpath;
    }

    public void setGroupXpath(String groupXpath)
    {
        this.groupXpath = groupXpath;
    }

    public String getHttpSessionID()
    {
        return httpSessionID;
    }

    /**
     * httpSessionID is part of equals and hashCode, so changing it changes which cached entry this
     * key matches.
     */
    public void setHttpSessionID(String httpSessionID)
    {
        this.httpSessionID = httpSessionID;
    }

    public DevInstanceLayerInfo getInstanceLayer()
    {
        return instanceLayer;
    }

    public void setInstanceLayer(DevInstanceLayerInfo instanceLayer)
    {
        this.instanceLayer = instanceLayer;
    }

    public String getIsOnline()
    {
        return isOnline;
    }

    public void setIsOnline(String isOnline)
    {
        this.isOnline = isOnline;
    }

    public String getKeyrefXpath()
    {
        return keyrefXpath;
    }

    public void setKeyrefXpath(String keyrefXpath)
    {
        this.keyrefXpath = keyrefXpath;
    }

    public INetconfClient getNetconfClient()
    {
        return netconfClient;
    }

    public void setNetconfClient(INetconfClient netconfClient)
    {
        this.netconfClient = netconfClient;
    }

    public String getOfficeName()
    {
        return officeName;
    }

    public void setOfficeName(String officeName)
    {
        this.officeName = officeName;
    }

    public String getTabId()
    {
        return tabId;
    }

    public void setTabId(String tabId)
    {
        this.tabId = tabId;
    }

    /**
     * Empty for CFG_LR and OPER_LR keys; otherwise it is the value given at construction, which
     * may be null.
     */
    public String getVrId()
    {
        return vrId;
    }

    public String getXpath()
    {
        return xpath;
    }

    public ViewType getViewType() {
        return viewType;
    }

    public void setViewType(ViewType viewType) {
        this.viewType = viewType;
    }

    public  String getE2eViewId() {
        return e2eViewId;
    }

    public void setE2eViewId(String e2eViewId) {
        this.e2eViewId = e2eViewId;
    }
    
    public List<String> getSourceAttrXpathList() {

		return sourceAttrXpathList;
	}
}
