/*
 * Key made of a host version string and a board type. equals ignores case in the version, so
 * ("v1", 5) equals ("V1", 5). The hash uses only boardType, which keeps equal keys hashing alike
 * whatever the case of the version.
 */
package com.huawei.nglct.nelist.model;

/**
 * 由主机版本和单板类型组成的键
 * 
 */
public class TEVerBoardKey
{
    String hostVersion = "";
    
    int boardType = -1;
    
    public TEVerBoardKey(String hostVersion,int boardType)
    {
        this.hostVersion = hostVersion;
        this.boardType = boardType;
    }

    @Override
    public boolean equals(Object obj)
    {
        if(!(obj instanceof TEVerBoardKey))
        {
            return false;
        }
        return (this.hostVersion.equalsIgnoreCase(((TEVerBoardKey)obj).hostVersion))
                && (this.boardType == ((TEVerBoardKey)obj).boardType);
    }

    @Override
    public int hashCode()
    {
        int result = 17;
        result = 37 * result + boardType;
        return result;
    }

}
