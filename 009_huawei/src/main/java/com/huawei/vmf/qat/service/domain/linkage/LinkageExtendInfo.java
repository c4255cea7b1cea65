package com.huawei.vmf.qat.service.domain.linkage;

import java.util.HashMap;
import java.util.Map;

/**
 * Typed bag of extra linkage content keyed by name.
 */
public class LinkageExtendInfo
{
    /** 类型 */
    private String type;
    
    /** 元素内容 */
    private Map<String, String> contents = new HashMap<String, String>();
    
    /**
     * 
     * @param type 类型
     * @param contents 元素内容
     */
    public LinkageExtendInfo(String type, Map<String, String> contents)
    {
        this.type = type;
        // Copies the given map; a null map throws.
        this.contents.putAll(contents);
    }
    
    /**
     * @return Returns the type.
     */
    public String getType()
    {
        return this.type;
    }
    
    /**
     * @return Returns the contents.
     */
    public Map<String, String> getContents()
    {
        return this.contents;
    }
    
}
