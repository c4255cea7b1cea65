/*
 * Holds the state of one function block or port as public fields. The constructor fills every
 * field with a starting value, and the comparator in this package sorts blocks by some of them.
 * toString writes the fields one per line, but leaves out pathid, portid, canModifyPort,
 * logicPortInPosition, seqenceLevel and isPort. clone gives a field-by-field shallow copy.
 */
package com.huawei.nglct.nelist.model;

import com.huawei.nglct.cbb.log.TELogFactory;

public class TELCTFunBlock implements Cloneable
{
    public String id;

    public String pid;

    public String name;

    public String portName;

    public int canDelPort;

    public int functionType;

    public int pathid;

    public int portid;

    public int canModifyPort;

    public int logicPortInPosition;

    public int seqenceLevel;
    
    public int loopback;
    
    public int payload;
    
    public int portStatus;
    
    public int usageState;
    
    public int topAlarmLevel;
    
    public String portType;
    
    public String portSpeed;
    
    public boolean isPort;

    public TELCTFunBlock()
    {
        // Empty strings rather than null let toString and string comparisons run on a block that
        // was never filled in.
        id = "";
        pid = "";
        name = "";
        portName = "";
        canDelPort = 0;
        functionType = 0;
        // pathid and portid start at -1, so TELCTFunBlockComparator puts a default block ahead of
        // blocks with the same level and non-negative ids.
        pathid = -1;
        portid = -1;
        canModifyPort = 0;
        logicPortInPosition = 1;
        // 0x0a is 10, and it is the first key the comparator sorts on.
        seqenceLevel = 0x0a;
        loopback = 0;
        payload = 0;
        // portStatus and topAlarmLevel start at -1, which sets a block that was never filled apart
        // from any non-negative reading.
        portStatus = -1;
        usageState = 0;
        topAlarmLevel = -1;
        portType = "6";
        portSpeed = "255";
        isPort = false;
    }
    
    public String toString()
    {
        StringBuffer sb = new StringBuffer();
        // Lines are separated with CRLF on every platform, whatever the local line separator is.
        String linesep = "\r\n";
        sb.append("TELCTFunBlock:").append(linesep);
        sb.append("id=").append(this.id).append(linesep);
        sb.append("pid=").append(this.pid).append(linesep);
        sb.append("name=").append(this.name).append(linesep);
        sb.append("portName=").append(this.portName).append(linesep);
        sb.append("canDelPort=").append(this.canDelPort).append(linesep);
        sb.append("functionType=").append(this.functionType).append(linesep);
        sb.append("loopback=").append(this.loopback).append(linesep);
        sb.append("payload=").append(this.payload).append(linesep);
        sb.append("portStatus=").append(this.portStatus).append(linesep);
        sb.append("usageState=").append(this.usageState).append(linesep);
        sb.append("topAlarmLevel=").append(this.topAlarmLevel).append(linesep);
        sb.append("portType=").append(this.portType).append(linesep);
        sb.append("portSpeed=").append(this.portSpeed).append(linesep);
        return sb.toString();
    }
    
    public Object clone()
    {
        TELCTFunBlock o = null;
        try
        {
            // Object.clone copies each field, so the copy shares its String instances with this
            // block; the class implements Cloneable, so this call does not throw.
            o = (TELCTFunBlock)super.clone();
        }
        catch(CloneNotSupportedException e)
        {
            // If the clone does fail, the error is logged and null is returned instead of being
            // thrown, so callers must handle a null copy.
            TELogFactory.getNormalLogger().error("clone() failed!", e);
        }
        
        return o;
    }
}
