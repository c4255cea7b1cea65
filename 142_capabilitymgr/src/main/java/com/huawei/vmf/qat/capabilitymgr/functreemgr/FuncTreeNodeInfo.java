/*
 * Describes one function tree node: its name, parent, type, domain, feature name, unsupported
 * version and license states, and its selection, visibility and uniqueness flags. Equality and
 * hashing cover most of these fields, and toString covers a subset of them. getFeatureName and
 * getXpath both take their result from pieces of the node name split on "]". clone gives a shallow
 * copy.
 */
package com.huawei.vmf.qat.capabilitymgr.functreemgr;

import java.util.Objects;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 功能树节点的详细属性描述<br/>
 */
public class FuncTreeNodeInfo implements Cloneable {
    /**
     * 日志
     */
    private static final Logger LOGGER = LoggerFactory.getLogger(FuncTreeNodeInfo.class);

    // 节点名称
    private String name;

    // 所属功能名称
    private String parentName;

    // 节点类型：功能/内容类型
    private FuncTreeNodeType funcNodeType;

    // 所属功能Id
    private String id;

    // 节点所能控制权
    private NodeDomain nodeDomain;
    /**
     * Like id and helpID, this field is ignored by equals, hashCode and toString. It is still
     * carried into a clone by super.clone.
     */
    private String strDomain;

    // 节点所属功能对应特性名称，用于校验License
    private String featureNameWithVersion = "";

    // 特性状态，不支持版本
    private String unSupportedVR;

    // 特性状态，不支持License
    private String unSupportedLR;

    // 节点选中状态:选中/非选中
    private boolean nodeSelState = false;

    // 是否唯一
    private boolean isAppearOnce = false;

    // 是否显示
    private boolean isVisiable = true;

    // help id
    private String helpID;

    public FuncTreeNodeInfo() {
        super();
    }

    /**
     * <p>
     * 功能描述：重载clone方法，返回该类的一个拷贝
     * </p>
     * @return 该类的拷贝，克隆失败时返回null
     * @exception：无
     */
    @Override
    public Object clone() {
        // Stays null if cloning fails. Since the class implements Cloneable, Object.clone does not
        // throw here.
        FuncTreeNodeInfo functionTreeNodeInfo = null;
        try {
            functionTreeNodeInfo = (FuncTreeNodeInfo) super.clone();
            // 对copy不允许修改的内容，将原内容clone到copy中
            functionTreeNodeInfo.featureNameWithVersion = this.featureNameWithVersion;
            functionTreeNodeInfo.funcNodeType = this.funcNodeType;
            functionTreeNodeInfo.isAppearOnce = this.isAppearOnce;
            functionTreeNodeInfo.isVisiable = this.isVisiable;
            functionTreeNodeInfo.name = this.name;
            functionTreeNodeInfo.nodeDomain = this.nodeDomain;
            functionTreeNodeInfo.nodeSelState = this.nodeSelState;
            functionTreeNodeInfo.parentName = this.parentName;
            functionTreeNodeInfo.unSupportedLR = this.unSupportedLR;
            functionTreeNodeInfo.unSupportedVR = this.unSupportedVR;
        } catch (CloneNotSupportedException e) {
            // Only the message is logged, and the method then returns null.
            LOGGER.error(e.getMessage());
        }
        return functionTreeNodeInfo;
    }

    /**
     * <p>
     * 功能描述：判断两个对象是否相等
     * </p>
     * @param obj 与本对象比较的另一个对象
     * @return 若两个对象相等则返回true，否则返回false
     * @exception：无
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // Requires an exact class match, so an instance of a subclass is never equal to a plain
        // FuncTreeNodeInfo.
        if (getClass() != obj.getClass()) {
            return false;
        }
        FuncTreeNodeInfo nodeInfo = (FuncTreeNodeInfo) obj;

        // StringUtils.equals treats two nulls as equal. The id, helpID, strDomain, isVisiable and
        // isAppearOnce fields do not affect equality.
        return (StringUtils.equals(this.name, nodeInfo.name)
                && StringUtils.equals(this.parentName, nodeInfo.parentName)
                && StringUtils.equals(this.featureNameWithVersion, nodeInfo.featureNameWithVersion)
                && (this.funcNodeType == null ? (nodeInfo.funcNodeType == null) : this.funcNodeType
                .equals(nodeInfo.funcNodeType))
                && StringUtils.equals(this.unSupportedLR, nodeInfo.unSupportedLR)
                && StringUtils.equals(this.unSupportedVR, nodeInfo.unSupportedVR)
                && (this.nodeDomain == null ? (nodeInfo.nodeDomain == null) : this.nodeDomain
                .equals(nodeInfo.nodeDomain)) && Objects.equals(this.nodeSelState, nodeInfo.nodeSelState));

    }

    /**
     * 功能描述:获取对应的feature名称，用于校验license使用
     * 当节点为feature节点时，返回的是节点的name，反之返回节点name的中的feature信息
     * @return FeatureName
     * @exception：无
     */
    public String getFeatureName() {
        // A FEATURE node returns its whole name. Any other type takes the second-to-last piece
        // after splitting on "]".
        if (FuncTreeNodeType.FEATURE.equals(this.funcNodeType)) {
            return this.name;
        }
        // split drops trailing empty pieces. So "A]B]C" yields "B", "A]B]" yields "A", and a name
        // with no "]" yields null. A null name throws NullPointerException.
        String[] names = this.name.split("]");
        if (names.length < 2) {
            return null;
        }
        return names[names.length - 2];
    }

    /**
     * 功能描述:获取内容节点的Xpath
     * @return xpath
     * @exception：无
     */
    public String getXpath() {
        // Only CONTENT nodes parse the name; every other type returns "". For example, "A]B]C"
        // gives "C", a name without "]" gives the whole name, and "]" alone splits into an empty
        // array and throws ArrayIndexOutOfBoundsException.
        if (FuncTreeNodeType.CONTENT.equals(this.funcNodeType)) {
            String[] names = this.name.split("]");
            return names[names.length - 1];
        }
        return "";
    }

    /**
     * 功能描述：重载equals对应的hashCode方法
     * @return hashCode值
     * @exception：无
     */
    @Override
    public int hashCode() {
        // Uses the 31-multiplier scheme, with each null field adding 0. Besides the fields that
        // equals compares, it also folds in isVisiable and isAppearOnce.
        final int prime = 31;
        int result = 1;
        result = prime * result + ((featureNameWithVersion == null) ? 0 : featureNameWithVersion.hashCode());
        result = prime * result + ((funcNodeType == null) ? 0 : funcNodeType.hashCode());
        result = prime * result + ((name == null) ? 0 : name.hashCode());
        result = prime * result + ((nodeDomain == null) ? 0 : nodeDomain.hashCode());
        result = prime * result + ((parentName == null) ? 0 : parentName.hashCode());
        result = prime * result + ((unSupportedLR == null) ? 0 : unSupportedLR.hashCode());
        result = prime * result + ((unSupportedVR == null) ? 0 : unSupportedVR.hashCode());
        result = prime * result + Boolean.valueOf(nodeSelState).hashCode();
        result = prime * result + Boolean.valueOf(this.isVisiable).hashCode();
        result = prime * result + Boolean.valueOf(this.isAppearOnce).hashCode();
        return result;
    }

    public boolean isAppearOnce() {
        return isAppearOnce;
    }

    public boolean isVisiable() {
        return isVisiable;
    }

    public void setAppearOnce(boolean isAppearOnce) {
        this.isAppearOnce = isAppearOnce;
    }

    public void setVisiable(boolean isVisiable) {
        this.isVisiable = isVisiable;
    }

    /**
     * 功能描述：重载toString，输出节点基本信息
     * @return 节点信息
     * @exception：无
     */
    @Override
    public String toString() {
        // Leaves out id, helpID, strDomain, isVisiable and isAppearOnce, and null fields print as
        // "null".
        String nodeInfos = "name = " + name;
        nodeInfos += ",parentName = " + parentName;
        nodeInfos += ",funcNodeType = " + funcNodeType;
        nodeInfos += ",nodeDomain = " + nodeDomain;
        nodeInfos += ",featureNameWithVersion = " + featureNameWithVersion;
        nodeInfos += ",unSupportedLR = " + unSupportedLR;
        nodeInfos += ",unSupportedVR = " + unSupportedVR;
        nodeInfos += ",nodeSelState = " + nodeSelState;

        return nodeInfos;
    }

    public String getFeatureNameWithVersion() {
        return featureNameWithVersion;
    }

    public void setFeatureNameWithVersion(String featureNameWithVersion) {
        this.featureNameWithVersion = featureNameWithVersion;
    }

    public FuncTreeNodeType getFuncNodeType() {
        return funcNodeType;
    }

    public void setFuncNodeType(FuncTreeNodeType funcNodeType) {
        this.funcNodeType = funcNodeType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public NodeDomain getNodeDomain() {
        return nodeDomain;
    }

    public void setNodeDomain(NodeDomain nodeDomain) {
        this.nodeDomain = nodeDomain;
    }

    public String getStrDomain() {
        return strDomain;
    }

    public void setStrDomain(String strDomain) {
        this.strDomain = strDomain;
    }

    public boolean isNodeSelState() {
        return nodeSelState;
    }

    public void setNodeSelState(boolean nodeSelState) {
        this.nodeSelState = nodeSelState;
    }

    public String getParentName() {
        return parentName;
    }

    public void setParentName(String parentName) {
        this.parentName = parentName;
    }

    public String getUnSupportedVR() {
        return unSupportedVR;
    }

    public void setUnSupportedVR(String unSupportedVR) {
        this.unSupportedVR = unSupportedVR;
    }

    public String getUnSupportedLR() {
        return unSupportedLR;
    }

    public void setUnSupportedLR(String unSupportedLR) {
        this.unSupportedLR = unSupportedLR;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getHelpID() {
        return helpID;
    }

    public void setHelpID(String helpID) {
        this.helpID = helpID;
    }

}
