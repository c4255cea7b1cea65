/*
 * Key for a script command made of command ID and script type, used for equality and hashing.
 * funcID is stored and readable but is left out of equals and hashCode, so two keys that differ
 * only in funcID count as the same command. All fields have setters, and changing cmdID or
 * scriptType changes the hash of a key already held in a hashed collection.
 */
package com.huawei.trans.scriptservice.inf;

/**
* 唯一查找命令。
*/
public class TECmdIndex{
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // For cmdID 2 and scriptType 3: (31*1+2)*31+3 = 1026.
        result = prime * result + cmdID;
        result = prime * result + scriptType;
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // Uses getClass instead of instanceof, so an instance of a subclass is never equal to a
        // plain TECmdIndex.
        if (getClass() != obj.getClass())
            return false;
        TECmdIndex other = (TECmdIndex) obj;
        if (cmdID != other.cmdID)
            return false;
        if (scriptType != other.scriptType)
            return false;
        return true;
    }
    public TECmdIndex(int cmdID, int funcID, int scriptType) {
       this.cmdID = cmdID;
       this.funcID = funcID;
       this.scriptType = scriptType;
    }

    private int cmdID;
    private int funcID;
    private int scriptType;

    public int getCmdID() {
        return cmdID;        
    }

    public int getFuncID() {
        return funcID;        
    }
    public int getScriptType() {
        return scriptType;        
    }

    public void setCmdID(int cmdID) {
        this.cmdID = cmdID;        
    }
    public void setFuncID(int funcID) {
        this.funcID = funcID;        
    }
    public void setScriptType(int scriptType) {
        this.scriptType = scriptType;        
    }
    
}
