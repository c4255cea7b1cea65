/*
 * Builds the common part of a port inventory record. The constructor stores the port, its board,
 * optional optical data and an interface description, then fills the record by calling the getters
 * below in a fixed order. Subclasses must supply getResId and may override port type, direction
 * and service role. These run inside this constructor, before any subclass constructor body, so
 * they can only rely on the four fields set here. Optical thresholds and references are reported
 * in tenths and fall back to NA when any exception occurs.
 */
package com.huawei.trans.utrafficinventory.process.unit;

import com.huawei.vmf.adapter.fservice.ifm.fdn.InterfaceFdnParser;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.inventory.model.OpticalInfo;
import com.huawei.vmf.adapter.fservice.inventory.model.Port;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.Board;

/**
 * 端口记录基类
 * 
 */
public abstract class PortUnit extends InventoryUnit
{
    /**
     * Source port; it must be non-null, since the constructor reads its device ID before anything
     * else.
     */
    protected Port port;
    
    protected Board board;
    
    /**
     * Optical readings; may be null, in which case every threshold and reference getter returns
     * NA.
     */
    protected OpticalInfo optical;
    
    /**
     * Interface description shown inside the display name; null, empty or "--" falls back to
     * PORT-<relative position>.
     */
    protected String ifDescr;
    
    protected String getPortType()
    {
        return "";
    }
    
    protected String getDirection()
    {
        return "NA";
    }
    
    protected String getServiceRole()
    {
        return "UNKNOWN";
    }
    
    protected abstract String getResId();
    
    protected String getCardResID()
    {
        return CardUnit.getResID(board);
    }
    
    /**
     * Builds a temporary Interface holding only the port's device ID and name, and lets
     * InterfaceFdnParser derive the FDN from it.
     */
    protected String getPortFdn()
    {
        StringBuilder strRes = new StringBuilder();
        Interface interFace = new Interface();
        interFace.setDevID(port.getDevID());
        interFace.setIfName(port.getName());
        InterfaceFdnParser fdnParser = new InterfaceFdnParser();
        strRes.append(fdnParser.getFdn(interFace));
        return strRes.toString();
    }
    
    protected String getShowName()
    {
        // For slot 3, board vendor type T and relative position 2 with no description, the result
        // is 3-T-2(PORT-2).
        String iName = port.getSlotID() + "-" + board.getVendorType() + "-" + port.getParentRelPosition() + "(";
        if (ifDescr == null || ifDescr.equals("--") || ifDescr.equals(""))
        {
            iName += "PORT-" + port.getParentRelPosition();
        }
        else
        { 
            iName += ifDescr ;
        }
        iName += ")";
        return iName;
    }
    
    protected PortUnit(Port port, Board board, OpticalInfo optical, String ifDescr)
    {
        super(port.getDevID());
        // All four fields are assigned before any putRecord call because the getters below,
        // including subclass overrides, read them.
        this.port = port;
        this.optical = optical;
        this.ifDescr = ifDescr;
        this.board = board;
        
        // res_id, cardID and portID go through putRecordAppendEmsFlag; every other key is stored
        // with putRecord as given.
        putRecordAppendEmsFlag("res_id", getResId());
        putRecordAppendEmsFlag("cardID", getCardResID());
        putRecordAppendEmsFlag("portID", getPortFdn());
        putRecord("showName", getShowName());
        putRecord("portType", getPortType());
        putRecord("serviceRole", getServiceRole());
        putRecord("tpType", "PP");
        putRecord("direction", getDirection());
        putRecord("mediaType", getMediaType());
        putRecord("rxLowThreshold", getRxLowThreshold());
        putRecord("rxHighThreshold", getRxHighThreshold());
        putRecord("rxReference", getRxReference());
        putRecord("txHighThreshold", getTxHighThreshold());
        putRecord("txLowThreshold", getTxLowThreshold());
        putRecord("txReference", getTxReference());
    }
    
    /**
     * The raw alarm value is divided by 10, so a raw -35 becomes "-3.5"; a null optical or a
     * missing value throws and is reported as NA.
     */
    protected String getRxHighThreshold()
    {
        try
        {
            Float f = optical.getOptRxHighAlarm().floatValue() / 10;
            return f.toString();
        }
        catch (Exception e)
        {
            return "NA";
        }
    }
    
    /**
     * FIBER maps to Optical and COPPER to the electrical label; a null or any other medium maps to
     * Other.
     */
    protected String getMediaType()
    {
        if (null == port.getMediumType())
        {
            return "Other";
        }
        if (port.getMediumType().equals(Port.MEDIUM_TYPE_ENUM.FIBER))
        {
            return "Optical";
        }
        if (port.getMediumType().equals(Port.MEDIUM_TYPE_ENUM.COPPER))
        {
            return "Electical";
        }
        
        return "Other";
    }
    
    protected String getRxLowThreshold()
    {
        try
        {
            Float f = optical.getOptRxLowAlarm().floatValue() / 10;
            return f.toString();
        }
        catch (Exception e)
        {
            return "NA";
        }
    }
    
    protected String getTxHighThreshold()
    {
        try
        {
            Float f = optical.getOptTxHighAlarm().floatValue() / 10;
            return f.toString();
        }
        catch (Exception e)
        {
            return "NA";
        }
        
    }
    
    /**
     * Uses the same tenth scaling as the thresholds, but the baseline goes through Float.valueOf
     * first; any exception, including a null optical, yields NA.
     */
    protected String getRxReference()
    {
        try
        {
            Float flt = Float.valueOf(optical.getRxUserBaseLine()) / 10;
            return flt.toString();
        }
        catch (Exception e)
        {
            return "NA";
        }
    }
    
    protected String getTxReference()
    {
        try
        {
            Float f = Float.valueOf(optical.getTxUserBaseLine()) / 10;
            return f.toString();
        }
        catch (Exception e)
        {
            return "NA";
        }
    }
    
    protected String getTxLowThreshold()
    {
        try
        {
            Float flt = optical.getOptTxLowAlarm().floatValue() / 10;
            return flt.toString();
        }
        catch (Exception e)
        {
            return "NA";
        }
    }
}
