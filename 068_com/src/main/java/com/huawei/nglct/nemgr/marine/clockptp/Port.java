/*
 * Holds one PTP-enabled port as soltid, subboradid and portid strings plus a board type;
 * getPTPEnablePorts fills these four, and the name fields stay empty unless they are set directly.
 */
package com.huawei.nglct.nemgr.marine.clockptp;

public class Port
{
    public String soltid="";
    
    private int boardType =0;
    
    public String subboradid="0";
    
    public String portid="";
    
    public String boradname="";
    
    public String subboradname="";
    
    public String portname="";
    
    public Port(String soltid,String subboradid,String portid)
    {
        this.soltid = soltid;
        this.subboradid = subboradid;
        this.portid = portid;
    }
    
    public int getBoardType()
    {
        return boardType;
    }
    
    public void setBoardType(int boardType)
    {
        this.boardType = boardType;
    }
}
