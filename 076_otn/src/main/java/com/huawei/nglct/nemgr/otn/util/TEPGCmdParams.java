/*
 * Carries the parameters of a protection-group switch command as a value object: five fields that
 * read -1 or null until set, with equals, hashCode and clone all covering the same five.
 */
package com.huawei.nglct.nemgr.otn.util;

/**
 * 保护组倒换命令的相关参数
 *
 */


public class TEPGCmdParams  implements Cloneable{
    /** 网元ID */
    private int neid = -1;

    /** 保护组逻辑ID */
    private int pgid = -1;

    /** 保护组类型 */
    private int pgtype = -1;

    /** 单板ID */
    private int unitids = -1;

    /** 命令码列表字符串 */
    private String cmdCodeStr = null;
    
    /**
     * Setters are final, so a subclass cannot override them, including the calls clone makes.
     */
    public final void setNeid(int neid){
        this.neid = neid;
    }

    public final void setPgid(int pgid){
        this.pgid = pgid;
    }
    
    public final void setPgtype(int pgtype){
        this.pgtype = pgtype;
    }
    
    public final void setUnitids(int unitids){
        this.unitids = unitids;
    }
    
    public final void setCmdCodeStr(String cmdCodeStr){
        this.cmdCodeStr = cmdCodeStr;
    }
    
    public String toString() {
        return "TEPGCmdParams [cmdCodeStr=" + cmdCodeStr + ", neid=" + neid
                + ", pgid=" + pgid + ", pgtype=" + pgtype + ", unitids=" + unitids
                + "]";
    }

    /**
     * Combines the same five fields equals compares, so equal objects hash alike; a null
     * cmdCodeStr adds 0. With all defaults the steps give 31, 960, 29759, 922528 and 28598367.
     */
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((cmdCodeStr == null) ? 0 : cmdCodeStr.hashCode());
        result = prime * result + neid;
        result = prime * result + pgid;
        result = prime * result + pgtype;
        result = prime * result + unitids;
        return result;
    }

    
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // Exact class match, so an instance of a subclass never equals a TEPGCmdParams.
        if (getClass() != obj.getClass())
            return false;
        TEPGCmdParams other = (TEPGCmdParams) obj;
        if (cmdCodeStr == null) {
            if (other.cmdCodeStr != null)
                return false;
        } else if (!cmdCodeStr.equals(other.cmdCodeStr))
            return false;
        if (neid != other.neid)
            return false;
        if (pgid != other.pgid)
            return false;
        if (pgtype != other.pgtype)
            return false;
        if (unitids != other.unitids)
            return false;
        return true;
    }

    /**
     * super.clone copies all five fields, and the setter calls store the same values again; the
     * copy shares this object's cmdCodeStr String instance.
     */
    public TEPGCmdParams clone() {
        try {
            TEPGCmdParams cmd = (TEPGCmdParams) super.clone();
            cmd.setNeid(this.neid);
            cmd.setPgid(this.pgid);
            cmd.setPgtype(this.pgtype);
            cmd.setUnitids(this.unitids);
            cmd.setCmdCodeStr(this.cmdCodeStr);
            return cmd;
        } catch(CloneNotSupportedException e) {
            // Cannot normally happen because the class implements Cloneable; it is rethrown as an
            // unchecked InternalError so clone declares no checked exception.
            throw new InternalError();
        }
    }

    /**
     * 获取neid
     * @return neid
     */
    public int getNeid() {
        return neid;
    }

    /**
     * 获取pgid
     * @return pgid
     */
    public int getPgid() {
        return pgid;
    }

    /**
     * 获取pgtype
     * @return pgtype
     */
    public int getPgtype() {
        return pgtype;
    }

    /**
     * 获取unitids
     * @return unitids
     */
    public int getUnitids() {
        return unitids;
    }

    /**
     * 获取cmdCodeStr
     * @return cmdCodeStr
     */
    public String getCmdCodeStr() {
        return cmdCodeStr;
    }
    
    
}
