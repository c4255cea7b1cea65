/*
 * Key that pairs a device number with a command name for hash lookups. equals and hashCode both
 * read the two public fields, so a key must not be changed while it sits in a map.
 */
package com.huawei.nglct.cbb.script;

/**
 * Key of the script data map: device type and command name.
 */
public class TEDataMapKey
{
    public int deviceID;
    
    public String cmdName;
    
    public TEDataMapKey()
    {
    }
    
    public TEDataMapKey(int deviceID, String cmdName)
    {
        this.deviceID = deviceID;
        this.cmdName = cmdName;
    }
    
    @Override
    public int hashCode()
    {
        // Example: deviceID 2 with a null cmdName hashes to 31 * 2 + 0 = 62, and a null name
        // equals only another null name.
        return 31 * deviceID + (cmdName == null ? 0 : cmdName.hashCode());
    }
    
    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
            return true;
        if (obj == null || getClass() != obj.getClass())
            return false;
        TEDataMapKey other = (TEDataMapKey) obj;
        return deviceID == other.deviceID && (cmdName == null ? other.cmdName == null : cmdName.equals(other.cmdName));
    }
}
