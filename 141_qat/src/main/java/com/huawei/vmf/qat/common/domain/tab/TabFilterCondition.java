/*
 * Holds one tab filter condition: an attribute XPath with its own value, plus a source tab ID, a
 * source attribute XPath and a map of attribute-to-value pairs for combined filtering. Equality
 * and hash code rest on attrXpath alone, so value and the source fields play no part in set or map
 * lookups.
 */
package com.huawei.vmf.qat.common.domain.tab;

import java.util.HashMap;
import java.util.Map;

public class TabFilterCondition {
    private String attrXpath;
    private String value;    // 页签属性、值都是自身的xml中配置的

    private String srcTabId; // 需要源页签的属性、值，为xml中配置的页签ID
    private String srcAttrXpath; // 需要源页签的属性、值，为xml中配置的页签的属性ID
    /**
     * Starts as an empty map, so the getter returns non-null until setSrcPropMap is given null;
     * the getter hands out this same map, so callers that add entries change this condition.
     */
    private Map<String, String> srcPropMap = new HashMap<String, String>(); // 对于样式为图形化的属性，可能为多个属性和多个值组合过滤,第1个是属性，第2个为值

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (obj == null) {
            return false;
        }

        if (getClass() != obj.getClass()) {
            return false;
        }

        TabFilterCondition other = (TabFilterCondition)obj;
        // Two conditions with null XPaths are equal, and two sharing an XPath are equal even when
        // their values differ.
        if (attrXpath == null) {
            return other.attrXpath == null;
        }
        return this.attrXpath.equals(other.attrXpath);
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // Hashes only attrXpath to stay consistent with equals; a null XPath gives 31*1+0 = 31.
        result = prime * result + ((attrXpath == null) ? 0 : attrXpath.hashCode());
        return result;
    }

    public String getAttrXpath() {
        return attrXpath;
    }

    public String getValue() {
        return value;
    }

    public String getSrcTabId() {
        return srcTabId;
    }

    public String getSrcAttrXpath() {
        return srcAttrXpath;
    }

    public Map<String, String> getSrcPropMap() {
        return srcPropMap;
    }

    public void setAttrXpath(String attrXpath) {
        this.attrXpath = attrXpath;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setSrcTabId(String srcTabId) {
        this.srcTabId = srcTabId;
    }

    public void setSrcAttrXpath(String srcAttrXpath) {
        this.srcAttrXpath = srcAttrXpath;
    }

    public void setSrcPropMap(Map<String, String> srcPropMap) {
        this.srcPropMap = srcPropMap;
    }
}
