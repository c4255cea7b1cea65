/*
 * Holds injected XUI template Properties and a set of JSE type names. Before the setters run,
 * reads return null or false and writes are silently dropped. The setters store the caller's
 * objects themselves, so setXUITemplet and addJSEType change those same collections.
 */
package com.huawei.vmf.qat.autogui.data.impl;

import com.huawei.vmf.qat.autogui.data.GUIIniInfoMgr;

import java.util.Properties;
import java.util.Set;

public class GUIIniInfoMgrImpl implements GUIIniInfoMgr {

    /** 存储xui的模板 */
    private Properties xuiTemplets;
    
    private Set<String> jseTypes;

    public String getXUITemplet(String type) {
        if (null == xuiTemplets) {
            return null;
        }
        // Returns null for a type with no template.
        return (String) xuiTemplets.getProperty(type);
    }

    public void setXUITemplet(String type, String xui) {
        if (null == xuiTemplets) {
            return;
        }
        xuiTemplets.setProperty(type, xui);
    }

    public void init() {
    }
    
    public boolean isJSEType(String type) {
        if(jseTypes == null) {
            return false;
        }
        return jseTypes.contains(type);
    }

    public void addJSEType(String type) {
        if(jseTypes == null) {
            return;
        }
        jseTypes.add(type);
    }

    /**
     * @param jseTypes the jseTypes to set
     */
    public void setJseTypes(Set<String> jseTypes) {
        this.jseTypes = jseTypes;
    }

    /**
     * @param xuiTemplets the xuiTemplets to set
     */
    public void setXuiTemplets(Properties xuiTemplets) {
        this.xuiTemplets = xuiTemplets;
    }
    
}
