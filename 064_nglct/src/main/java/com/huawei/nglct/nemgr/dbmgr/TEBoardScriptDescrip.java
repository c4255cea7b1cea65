/*
 * Describes one board attribute for gen-cfg script import and export: the name used in the script,
 * the DB attribute ID, and whether the value is written with quotes. Equality and hashing use only
 * dbName, so descriptors that differ only in scriptName or quoting count as the same attribute.
 * clone returns a separate descriptor, so callers can keep copies without sharing the original.
 */
package com.huawei.nglct.nemgr.dbmgr;

/**
 * 辅助综合往返配置中单板配置的脚本导入导出模式对象
 */
public class TEBoardScriptDescrip implements Cloneable
{
    
    /** 单板属性在脚本中的表示 */
    private String scriptName;
    
    /** 单板属性在DB中的ID，也就是如："NE_BOARD_MUXFC_TC" */
    private String dbName;
    
    /** 是否需要引号 */
    private boolean isNeedQuote = false;
    
    /**
     * 构造函数
     * 
     * @param scriptName 单板属性在脚本中的表示
     * @param dbName 单板属性在DB中的ID，也就是如："NE_BOARD_MUXFC_TC"
     */
    public TEBoardScriptDescrip(String scriptName, String dbName)
    {
        // The two-argument form leaves isNeedQuote at its default of false.
        this.scriptName = scriptName;
        this.dbName = dbName;
    }
    
    /**
     * 构造函数
     * 
     * @param scriptName 单板属性在脚本中的表示
     * @param dbName 单板属性在DB中的ID，也就是如："NE_BOARD_MUXFC_TC"
     * @param isNeedQuote 配置时候，是否需要引号
     */
    public TEBoardScriptDescrip(String scriptName, String dbName, boolean isNeedQuote)
    {
        this.scriptName = scriptName;
        this.dbName = dbName;
        this.isNeedQuote = isNeedQuote;
    }
    
    public final void setScriptName(String scriptName)
    {
        this.scriptName = scriptName;
    }
    
    public final void setDbName(String dbName)
    {
        this.dbName = dbName;
    }
    
    public boolean isNeedQuote()
    {
        return isNeedQuote;
    }
    
    public final void setNeedQuote(boolean isNeedQuote)
    {
        this.isNeedQuote = isNeedQuote;
    }
    
    /**
     * Hashes only dbName to stay consistent with equals; a null dbName hashes to 31 (31 * 1 + 0).
     * Changing either method alone would break HashMap and HashSet lookups.
     */
    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((dbName == null) ? 0 : dbName.hashCode());
        return result;
    }
    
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
        // Compares dbName only, and two null dbNames are equal. Using getClass rather than
        // instanceof keeps subclass instances unequal to this class.
        TEBoardScriptDescrip other = (TEBoardScriptDescrip)obj;
        if (dbName == null)
        {
            if (other.dbName != null)
            {
                return false;
            }
        }
        else if (!dbName.equals(other.dbName))
        {
            return false;
        }
        return true;
    }
    
    @Override
    public Object clone()
    {
        TEBoardScriptDescrip obj = null;
        try
        {
            // super.clone has already copied every field, and the setter calls then assign the
            // same values to the copy. If cloning fails, null is returned.
            obj = (TEBoardScriptDescrip)super.clone();
            obj.setDbName(dbName);
            obj.setNeedQuote(isNeedQuote);
            obj.setScriptName(scriptName);
        }
        catch (CloneNotSupportedException e)
        {
            // 相同的类，一般不会出现
        }
        return obj;
    }

    public String getScriptName()
    {
        return scriptName;
    }

    public String getDbName()
    {
        return dbName;
    }
    
}
