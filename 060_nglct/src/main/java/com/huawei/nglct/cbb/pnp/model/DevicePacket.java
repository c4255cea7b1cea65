/*
 * Groups the interpretpnp.py paths found under one device packet directory. JPyPnPInterpreter keys
 * packets by that directory and merges the path sets of packets that share it.
 */
package com.huawei.nglct.cbb.pnp.model;

import java.util.HashSet;
import java.util.Set;

public class DevicePacket
{
    // device packet path
    private String strDevicePacketPath = "";

    // in one device packet,python set maybe can not repeat
    private Set<String> setPythonFilePath = new HashSet<String>();

    public String getStrDevicePacketPath()
    {
        return strDevicePacketPath;
    }

    public void setStrDevicePacketPath(String strDevicePacketPath)
    {
        this.strDevicePacketPath = strDevicePacketPath;
    }

    /**
     * Returns the live set, so analyzeAndLoadDataToMap adds paths straight into the stored packet,
     * and a repeated path is dropped by the HashSet.
     */
    public Set<String> getSetPythonFilePath()
    {
        return setPythonFilePath;
    }

    public void setSetPythonFilePath(Set<String> setPythonFilePath)
    {
        this.setPythonFilePath = setPythonFilePath;
    }
}
