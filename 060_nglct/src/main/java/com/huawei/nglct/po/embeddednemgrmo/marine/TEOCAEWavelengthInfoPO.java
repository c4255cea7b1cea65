/*
 * Holds one wavelength assignment on an OCA line: the network element and line it belongs to, its
 * direction, a source end and a sink end each given as slot, port, band and wavelength, and a
 * free-text remark. It is a plain carrier with public fields, matching accessors and no logic of
 * its own.
 */
package com.huawei.nglct.po.embeddednemgrmo.marine;

/**
 * OCA波道指配表
 *
 */
public class TEOCAEWavelengthInfoPO {

    /**网元编号*/
    public long NeID;

    /**线路编号*/
    public int LineID;

    /**线路方向*/
	public int Direction;

    /**源端槽位*/
	public long SrcSlot;
   
    /**源端端口*/
	public long SrcPort;

    /**源信号Band*/
	public long SrcBand;
    
    /**源信号波长*/
	public int SrcWavelength;

    /**宿端槽位*/
	public long SinSlot;

    /**宿端端口*/
	public long SinPort;

    /**宿端Band*/
	public long SinBand;

    /**宿端波长*/
	public int SinWavelength;

    /**备注*/
	public String Remark;

    /**
     * No equals or hashCode is declared, so Object's identity versions apply. Two instances with
     * identical field values are both kept in a HashSet such as TEOCAELinePO.WavelengthInfoList.
     */
    public long getNeID() {
        return NeID;
    }

    public void setNeID(long neID) {
        NeID = neID;
    }

    public int getLineID() {
        return LineID;
    }

    public void setLineID(int lineID) {
        LineID = lineID;
    }

    public int getDirection() {
        return Direction;
    }

    public void setDirection(int direction) {
        Direction = direction;
    }

    public long getSrcSlot() {
        return SrcSlot;
    }

    public void setSrcSlot(long srcSlot) {
        SrcSlot = srcSlot;
    }

    public long getSrcPort() {
        return SrcPort;
    }

    public void setSrcPort(long srcPort) {
        SrcPort = srcPort;
    }
    
    /**
     * Band values are held as long while wavelengths are int, and the setters copy them with no
     * range check.
     */
    public long getSrcBand() {
        return SrcBand;
    }

    public void setSrcBand(long srcBand) {
       SrcBand = srcBand;
    }

    public int getSrcWavelength() {
        return SrcWavelength;
    }

    public void setSrcWavelength(int srcWavelength) {
        SrcWavelength = srcWavelength;
    }

    public long getSinSlot() {
        return SinSlot;
    }

    public void setSinSlot(long sinSlot) {
        SinSlot = sinSlot;
    }

    public long getSinPort() {
        return SinPort;
    }

    public void setSinPort(long sinPort) {
        SinPort = sinPort;
    }
    
    public long getSinBand() {
        return SinBand;
    }

    public void setSinBand(long sinBand) {
       SinBand = sinBand;
    }

    public int getSinWavelength() {
        return SinWavelength;
    }

    public void setSinWavelength(int sinWavelength) {
        SinWavelength = sinWavelength;
    }
    
    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

}
