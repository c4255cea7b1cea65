/*
 * Builds the full xpath for a mapped class by joining its configured xpath onto its configured
 * context, using the BeanMapping that the shared SchemaMappingMgr returns for device type, version
 * and class name.
 */
package com.huawei.vmf.adapter.panel.analyzer.impl;

import com.huawei.vmf.adapter.panel.activator.PluginHolder;
import com.huawei.vmf.adapter.panel.analyzer.Analyzer;
import com.huawei.vmf.adapter.panel.data.BeanMapping;
import com.huawei.vmf.adapter.panel.util.Util;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AnalyzerImpl implements Analyzer
{
    private static final Logger logger = LoggerFactory.getLogger(AnalyzerImpl.class);

    @Override
    public String getFullXpath(String devType, String version, String className)
    {
    	
    	// An empty class name is rejected with an exception, while a missing mapping gives null.
    	if (Util.isEmptyString(className))
        {
            throw new IllegalArgumentException();     
    }
        String fullPath = null;
        BeanMapping beanMapping = PluginHolder.getSchemaMappingMgr().getMapping(devType, version, className);
        if (beanMapping != null)
        {
            String xpath = beanMapping.getXpath();
            // Absolute xpaths are never combined with the context, so for them the xpath itself is
            // the result.
            if (!xpath.startsWith("/"))
            {
                // Dots are stripped before joining. The xpath "./port" becomes "/port", and
                // context "/root/ifm" then gives "/root/ifm/port".
                xpath = xpath.replaceAll("\\.", "");
                fullPath = beanMapping.getContext().concat(xpath);
            }
            else
            {
                fullPath = xpath;
            }
        }
        else
        {
            // A missing mapping is only logged, and the caller receives null.
            logger.error("can not get beanMapping className=" + className);
        }
        
        return fullPath;
    }
}
