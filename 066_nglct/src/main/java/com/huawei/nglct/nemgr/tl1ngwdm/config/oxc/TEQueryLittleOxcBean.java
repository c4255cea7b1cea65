/*
 * Converts the fields of a cross-connection query reply into display text. Slot, port and
 * wavelength fields are handled here. Slot and port numbers come from the whole FROM or TO value
 * through TETL1CommonUtil rather than from splitting the text, and slots are shown as shelf-slot
 * names. Every other field name goes to the base class conversion, and getFilterErrorCodeList
 * supplies one error code to filter.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.config.oxc;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.uflight.tl1.tl1operation.Part;

import java.util.ArrayList;
import java.util.HashMap;

public class TEQueryLittleOxcBean extends TETL1NEExplorerBean
{
    /**
     * The single entry returned by getFilterErrorCodeList.
     */
    private static final int  FIND_NULL_ERROR_CODE = 38662;
    
    /**
     * convertParamValue
     * @param oldParamLittle Param
     * @param partmap HashMap  
     * @return Param 
     * {@inheritDoc}
     */
    @Override
    protected Param convertParamValue( Param oldParamLittle, HashMap partmap )
    {
        // Names matched here never reach the base conversion; the passed Param is changed in place
        // and returned, and a missing part leaves its value unchanged.
        if( (oldParamLittle.getName()).equalsIgnoreCase("srcSlot") )
        {
            Part part = ( Part )partmap.get( "FROM" );
            if (part != null)
            {
                // The slot number is derived from the whole FROM value for this neid; the raw slot
                // id drives the board lookup, while the shelf-slot name is used only for display.
                int slotid =  TETL1CommonUtil.getNMSlotStr(part.getValue(),neid);
                String boardName = getBoardName (slotid);
                String showSlot = TETL1CommonUtil.getShelfSlotName(neid,slotid);
                
                // The display form is shelf-slot name, dash, board type name.
                oldParamLittle.setValue(showSlot + "-" + boardName);
            }   
            return oldParamLittle;
        }
        else if( (oldParamLittle.getName()).equalsIgnoreCase("srcPort") )
        { 
            Part part = ( Part )partmap.get( "FROM" );
            
            if (part != null)
            {
                int slotid =  TETL1CommonUtil.getNMSlotStr(part.getValue(),neid);
                // Slot and port both come from the same FROM value, and the port name depends on
                // that slot's board type.
                int portid =  TETL1CommonUtil.getNMPortNOFromAidStruct(part.getValue(),neid);
                oldParamLittle.setValue(getPortName(slotid, portid));
            }    
            return oldParamLittle;
        }
        else if( (oldParamLittle.getName()).equalsIgnoreCase("sinkSlot") )
        {
            Part part = (Part) partmap.get("TO");
            
            if (part != null)
            {
                int slotid =  TETL1CommonUtil.getNMSlotStr(part.getValue(),neid);
                String showSlot = TETL1CommonUtil.getShelfSlotName(neid, slotid);
                oldParamLittle.setValue(showSlot + "-" + getBoardName(slotid));
            }    
            return oldParamLittle;
            
        }
        else if( (oldParamLittle.getName()).equalsIgnoreCase("sinkPort") )
        {
            Part part = ( Part )partmap.get( "TO" );
         
            if (part != null)
            {
                int slotid =  TETL1CommonUtil.getNMSlotStr(part.getValue(),neid);
                int portid =  TETL1CommonUtil.getNMPortNOFromAidStruct(part.getValue(),neid);
                oldParamLittle.setValue(getPortName(slotid, portid));
            }    
            return oldParamLittle;  
        }
        else if( (oldParamLittle.getName()).equalsIgnoreCase("srcWaveLenNO") )
        {
            // Source and sink wavelength numbers both read the single WVNUM part, so they always
            // show the same value.
            Part part = ( Part )partmap.get( "WVNUM" );
         
            if (part != null)
            {
                oldParamLittle.setValue(part.getValue());
            }    
            return oldParamLittle;  
        }
        else if( (oldParamLittle.getName()).equalsIgnoreCase("sinkWaveLenNO") )
        {
            Part part = ( Part )partmap.get( "WVNUM" );
         
            if (part != null)
            {
                oldParamLittle.setValue(part.getValue());
            }    
            return oldParamLittle;  
        }
        
        // Only names not matched above reach the base conversion.
        oldParamLittle = super.convertParamValue( oldParamLittle, partmap );
        
        return oldParamLittle;
  }

  
    /**
     * Looks up the board type in the slot for the inherited neid, then that type's display name.
     */
    private String getBoardName (int slotid)
    {
        int boardtype = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotid);               
        return TEConfigurationDataMgr.getInstance().getBoardTypeName(neid, boardtype);  
    }
    
    /**
     * Port names need the slot's board type as well as the slot and port numbers.
     */
    private String getPortName (int slotid , int portid)
    {
        int boardtype = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotid);        
        return TEConfigurationDataMgr.getInstance().getPortName(neid, slotid, boardtype, portid);  
    }
    
    
    /**
     * getFilterErrorCodeList
     * @return ArrayList
     * {@inheritDoc}
     */
    @Override
    public ArrayList getFilterErrorCodeList()
    {
        // A fresh list on each call.
        ArrayList errorCodeList = new ArrayList();
        errorCodeList.add(FIND_NULL_ERROR_CODE);
        return errorCodeList;
    }
    
  }
