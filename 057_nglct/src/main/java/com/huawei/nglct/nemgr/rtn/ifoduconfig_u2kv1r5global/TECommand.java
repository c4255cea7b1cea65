/*
 * Holds the settings of one command: an int type code, a reside type, an auto-refresh flag that
 * starts off and a filter flag that starts on. Each constructor fills a different subset of these,
 * and the setters can change any of them later. equals and hashCode both use all four fields, so
 * two commands built with the same values are interchangeable as map keys or set entries. Changing
 * a field after such an insertion changes the hash.
 */
package com.huawei.nglct.nemgr.rtn.ifoduconfig_u2kv1r5global;

public class TECommand
{
    /** 当前命令类型—PORT*/
    public final static int CMD_TYPE_BASE = 0;
    /** 当前命令类型—IF*/
    public final static int CMD_TYPE_IF = 1;
    /** 当前命令类型—RF*/
    public final static int CMD_TYPE_RF = 2;
    public final static int CMD_TYPE_EQUIP = 3;
    public final static int CMD_TYPE_MODU = 4;
    public final static int CMD_TYPE_MODU_EQUIP = 5;
    /** 当前命令是否支持自动刷新*/
    private boolean isSupportRefresh = false;
    /** 当前命令是否需要过滤*/
    private boolean isSupportFilter = true;
    /**
     * The -1 starting values never survive construction, because every constructor assigns both
     * type fields.
     */
    private int cmdType = -1;
    private int cmdResideType = -1;
    
    public boolean isSupportRefresh()
    {
        return isSupportRefresh;
    }
    public void setSupportRefresh(boolean isSupportRefresh)
    {
        this.isSupportRefresh = isSupportRefresh;
    }
    public int getCmdType()
    {
        return cmdType;
    }
    public void setCmdType(int cmdType)
    {
        this.cmdType = cmdType;
    }
    public int getCmdResideType()
    {
        return cmdResideType;
    }
    public void setCmdResideType(int cmdResideType)
    {
        this.cmdResideType = cmdResideType;
    }
    public boolean isSupportFilter()
    {
        return isSupportFilter;
    }
    public void setSupportFilter(boolean isFilter)
    {
        this.isSupportFilter = isFilter;
    }
    
    
    /**
     * The constructors without a reside-type argument copy cmdType into cmdResideType, so new
     * TECommand(2) gets type 2 and reside type 2.
     */
    public TECommand(int cmdType)
    {
        super();
        this.cmdType = cmdType;
        this.cmdResideType = cmdType;
    }
    
    /**
     * Refresh and filter keep their field defaults here: refresh off, filter on.
     */
    public TECommand(int cmdType, int cmdResideType)
    {
        super();
        this.cmdType = cmdType;
        this.cmdResideType = cmdResideType;
    }
    
    public TECommand(int cmdType, boolean isAutoRefresh)
    {
        super();
        this.isSupportRefresh = isAutoRefresh;
        this.cmdType = cmdType;
        this.cmdResideType = cmdType;
    }
    public TECommand(int cmdType, int cmdResideType,boolean isAutoRefresh)
    {
        super();
        this.isSupportRefresh = isAutoRefresh;
        this.cmdType = cmdType;
        this.cmdResideType = cmdResideType;
    }
    /**
     * This is the only single-type constructor that can turn filtering off, for example new
     * TECommand(1, true, false).
     */
    public TECommand(int cmdType, boolean isAutoRefresh, boolean isFilter)
    {
        super();
        this.isSupportRefresh = isAutoRefresh;
        this.cmdType = cmdType;
        this.cmdResideType = cmdType;
        this.isSupportFilter = isFilter;
    }
    public TECommand(int cmdType, int cmdResideType,boolean isAutoRefresh, boolean isFilter)
    {
        super();
        this.isSupportRefresh = isAutoRefresh;
        this.cmdType = cmdType;
        this.cmdResideType = cmdResideType;
        this.isSupportFilter = isFilter;
    }
  
    /**
     * Mixes the fields in the same order that equals checks them. The booleans add 1231 or 1237,
     * the same constants Boolean.hashCode uses.
     */
    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = 1;
        result = prime * result
                + cmdType;
        result = prime * result
                + cmdResideType;
        result = prime * result
                + (isSupportRefresh ? 1231 : 1237);
        result = prime * result
                + (isSupportFilter ? 1231 : 1237);
        return result;
    }
    
    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // Comparing getClass instead of using instanceof means an instance of a subclass never
        // equals a plain TECommand, even with identical fields.
        if (getClass() != obj.getClass())
            return false;
        TECommand other = (TECommand)obj;
        if (cmdType != other.cmdType)
            return false;
        if (cmdResideType != other.cmdResideType)
            return false;
        if (isSupportRefresh != other.isSupportRefresh)
            return false;
        if (isSupportFilter != other.isSupportFilter)
            return false;
        return true;
    }
      
}
