/*
 * Holds a port/path key together with an unequipped-threshold list and an inverse-support flag.
 * Equality and hashing use only port and path.
 */
package com.huawei.nglct.nelist.model.alarm;

import java.util.ArrayList;

public class TEAlarmUneqTh
{
    int portID;

    int pathID;

    ArrayList alarmUneqThList;

    boolean supportInverse;

    public TEAlarmUneqTh(int portID, int pathID, ArrayList alarmUneqThList)

    {
        supportInverse = false;
        this.portID = portID;
        this.pathID = pathID;
        this.alarmUneqThList = alarmUneqThList;
    }

    public void setSuportInverse( boolean condition )
    {
        supportInverse = condition;
    }

    public String toString( )
    {
        // Joins the two numbers with no separator, so port 1 and path 23 give "123".
        String tmpStr = "" + portID + pathID;
        return tmpStr;
    }

    public int hashCode( )
    {
        int result = 17;
        result = 37 * result + pathID;
        result = 37 * result + portID;
        return result;
    }

    public boolean equals( Object obj )
    {
        if ( !( obj instanceof TEAlarmUneqTh ) )
        {
            return false;
        }
        TEAlarmUneqTh tmp = ( TEAlarmUneqTh ) obj;
        return ( tmp.portID == portID ) && ( tmp.pathID == pathID );
    }
}
