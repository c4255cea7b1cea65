/*
 * Value holder for one client's address fields (IP, desk, process and command handles, process ID,
 * module), compared field by field so it can act as a key in hash-based maps and sets.
 */
package com.huawei.nglct.util.command;

public class TEClientStru {
    /**
     * 进程的IP地址
     */
    public int m_ulProcIP = 0;
    
    /**
     * 部件ID
     */
    public int m_usDeskID = 0;
    
    /**
     * 进程Handle
     */
    public int m_usProcHandle = 0;
    
    /**
     * 指令码句柄
     */
    public int m_usCmdHandle = 0;
    
    /**
     * 进程ID
     */
    public int m_usProcID = 0;
    
    /**
     * 类型
     */
    public int m_ucModule = 0;
    
    /**
     * Mixes all six fields with the usual 31-multiplier scheme, so objects that are equal by
     * equals() always share a hash; changing a field while the object sits in a hash-based
     * collection leaves it in the wrong bucket.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + this.m_ucModule;
        result = prime * result + this.m_ulProcIP;
        result = prime * result + this.m_usCmdHandle;
        result = prime * result + this.m_usDeskID;
        result = prime * result + this.m_usProcHandle;
        result = prime * result + this.m_usProcID;
        return result;
    }
    
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // An exact class match is required, so a subclass instance never equals a TEClientStru,
        // even with identical fields.
        if (this.getClass() != obj.getClass()) {
            return false;
        }
        TEClientStru other = (TEClientStru) obj;
        if (this.m_ucModule != other.m_ucModule) {
            return false;
        }
        if (this.m_ulProcIP != other.m_ulProcIP) {
            return false;
        }
        if (this.m_usCmdHandle != other.m_usCmdHandle) {
            return false;
        }
        if (this.m_usDeskID != other.m_usDeskID) {
            return false;
        }
        if (this.m_usProcHandle != other.m_usProcHandle) {
            return false;
        }
        return this.m_usProcID == other.m_usProcID;
    }
    
}
