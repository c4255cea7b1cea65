package com.huawei.nglct.nemgr.ngwdm.clockptp;

/**
 * A PTP-enabled port found by PTPClockUtil.getPTPEnablePorts: slot, sub-slot and port as the NE
 * reports them, and the type of the board.
 */
public class Port
{
    /**
     * Empty until the constructor sets it.
     */
    public String soltid = "";

    /**
     * Every constructor call overwrites this "0" default with the value passed in.
     */
    public String subboradid = "0";

    public String portid = "";

    /**
     * Stays 0 until setBoardType is called; the constructor does not set it.
     */
    private int boardType = 0;

    public Port(String soltid, String subboradid, String portid)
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
