/*
 * Holds one parsed version for compatibility matching: the weighted id used for distance, the
 * non-patch level tokens used for the prefix, the patch token used for patch-type checks, and the
 * raw string.
 */
package com.huawei.nglct.function;

import java.util.List;

/**
 * 具备可运算特征的版本信息类
 */
class Version
{
    private int id;
    
    private List<String> levels;
    
    private String patch;
    
    private String versionStr;
    
    public Version(int id, List<String> levels, String patch, String version)
    {
        this.id = id;
        this.levels = levels;
        this.patch = patch;
        this.versionStr = version;
    }
    
    public String getVersion()
    {
        return versionStr;
    }
    
    public int getId()
    {
        return id;
    }
    
    public List<String> getLevels()
    {
        return levels;
    }
    
    public String getPatch()
    {
        return patch;
    }
}
