/*
 * Formats single-station cross-connection query replies for printing. handleMessage first drops
 * every reply message whose CRSTYPE part is not exactly "E2E", then hands over to the base class
 * handler. convertParamValue lets the base class convert a field first. For known field names it
 * then replaces the value with text built from the FROM, TO, BANDTYPE, CCT and SST parts. Board
 * and port names for the current neid come from TEConfigurationDataMgr, and direction text comes
 * from a language-specific string resource file.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.config.oxc;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.tl1.tl1operation.OutMsg;
import com.huawei.uflight.tl1.tl1operation.Part;
import com.huawei.uflight.tl1.tl1operation.TL1Operation;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

public class TEPrintSingleStationOxcBean extends TETL1NEExplorerBean
{
    
    /**
     * Read once when the class loads, so this class does not pick up a later language change; it
     * selects the resource file named in STRING_SOURCE.
     */
    private static final String LANGUAGE = TESysManagerBean.getInstance().getlanguage();    
    /**
     * Relative path of the form res/stringresource_<language>.ini, built with the platform
     * separator; getResource resolves it per neid through TEGetFilePath.
     */
    private static final String STRING_SOURCE = "res" + File.separator + "stringresource_" + LANGUAGE + ".ini";
    /**
     * The only code put in the list returned by getFilterErrorCodeList.
     */
    private static final int FIND_NULL_ERROR_CODE = 38662;
    private static final String E2ESTR = "E2E";
    /**
     * Field indexes in a dash-separated FROM or TO value: for "X-3-2-17" the slot is 3, the port
     * is 2 and the wavelength is "17"; index 0 is never read.
     */
    private static final int SLOTIDPOS = 1;
    private static final int PORTIDPOS = 2;
    private static final int WAVELENPOS = 3;
    
    /**
     * handleMessage.
     * @param neid int
     * @param operationList ArrayList
     * @param subfunc SubFunc
     * @param filterErrorCodeList ArrayList
     * {@inheritDoc}
     */
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc,
        ArrayList filterErrorCodeList)
    {
        TL1Operation tl1Oper = null;

        // Null or empty input clears outputData and returns without calling the base handler.
        if ((operationList == null) || (operationList.size() == 0))
        {
            outputData = null;
            return;
        }

        tl1Oper = (TL1Operation) operationList.get(0);

        // Walks from the last index down so that removing a message does not shift the indexes
        // still to be visited; every message must carry a CRSTYPE part or getPart(...).getValue()
        // fails.
        for (int i = tl1Oper.getOutMsgCount() - 1; i >= 0; i--)
        {
            OutMsg output = tl1Oper.getOutMsg(i);

            // Exact, case-sensitive match; any other CRSTYPE is removed from the operation before
            // the base class sees it.
            if (!(output.getMsgBlock().getPart("CRSTYPE").getValue().equals(E2ESTR)))
            {
                tl1Oper.removeOutMsg(output);
            }    
        }
        super.handleMessage(neid, tl1OperList, subfunc, filterErrorCodeList);
    }

    /**
     * getFilterErrorCodeList.
     * @return ArrayList
     * {@inheritDoc}
     */
    @Override
    public ArrayList getFilterErrorCodeList()
    {
        // A new list on each call, holding FIND_NULL_ERROR_CODE boxed as an Integer.
        ArrayList errorCodeList = new ArrayList();
        
        errorCodeList.add(FIND_NULL_ERROR_CODE);
        
        return errorCodeList;
    }

    /**
     * isNeedOperationlog
     * @return boolean 
     * {@inheritDoc}
     */
    @Override
    public boolean isNeedOperationlog()
    {
        // Returning false means this bean asks for no operation log entry.
        return false;
    }

    /**
     * convertParamValue.
     * @param oldParam Param
     * @param partmap HashMap 
     * @return Param
     * {@inheritDoc}
     */
    @Override
    protected Param convertParamValue(Param oldParam, HashMap partmap)
    {
        // The base conversion runs first; each branch below overwrites the value only when the
        // needed part exists, and otherwise returns the base result unchanged.
        Param result = super.convertParamValue(oldParam, partmap);
        
        if ((result.getName()).equalsIgnoreCase("srcSlot"))
        {
            Part part = (Part) partmap.get("FROM");
            
            if (part != null)
            {
                // Integer.parseInt throws on a non-numeric slot field, and a value with fewer than
                // two dash-separated fields throws ArrayIndexOutOfBoundsException.
                String[] strArr = part.getValue().split("-");
                int slotid = Integer.parseInt(strArr[TEPrintSingleStationOxcBean.SLOTIDPOS]);
                String boardName = getBoardName (slotid);
                // Shown as slot number, dash, board name; for example slot 3 gives "3-" followed
                // by the type name of the board in slot 3.
                result.setValue(slotid + "-" + boardName);  
            }   
            return result;
            
        }
        else if ((result.getName()).equalsIgnoreCase("srcPort"))
        {
            Part part = (Part) partmap.get("FROM");
        
            if (part != null)
            {
                String[] strArr = part.getValue().split("-");
                int slotid = Integer.parseInt(strArr[TEPrintSingleStationOxcBean.SLOTIDPOS]);
                int portid = Integer.parseInt(strArr[TEPrintSingleStationOxcBean.PORTIDPOS]);
                // The port name depends on the board type in the slot, so getPortName looks that
                // type up first.
                result.setValue(getPortName(slotid, portid));
            }    
            return result;
            
        }
        else if ((result.getName()).equalsIgnoreCase("srcBand"))
        {
            // Band takes the BANDTYPE value unchanged; the sink branch does the same.
            Part part = (Part) partmap.get("BANDTYPE");
            
            if (part != null)
            {
            result.setValue(part.getValue());    
            }    
            return result;        
            
        }
        else if ((result.getName()).equalsIgnoreCase("srcWaveLenNO"))
        {
            Part part = (Part) partmap.get("FROM");
            
            if (part != null)
            {
                String[] strArr = part.getValue().split("-");
                // Kept as text rather than parsed, but the value still needs at least four
                // dash-separated fields.
                String wavelenStr = strArr[TEPrintSingleStationOxcBean.WAVELENPOS];
                if (wavelenStr != null)
                {
                    result.setValue(wavelenStr);
                }
            }    
            return result;          
            
        }
        else if ((result.getName()).equalsIgnoreCase("sinkSlot"))
        {
            Part part = (Part) partmap.get("TO");
            
            if (part != null)
            {
                String[] strArr = part.getValue().split("-");
                int slotid = Integer.parseInt(strArr[TEPrintSingleStationOxcBean.SLOTIDPOS]);
                // Same slot-and-board format as srcSlot, but taken from the TO part.
                result.setValue(slotid + "-" + getBoardName (slotid));
            }    
            return result;
            
        }
        else if ((result.getName()).equalsIgnoreCase("sinkPort"))
        {
            Part part = (Part) partmap.get("TO");
        
            if (part != null)
            {
                String[] strArr = part.getValue().split("-");
                int slotid = Integer.parseInt(strArr[TEPrintSingleStationOxcBean.SLOTIDPOS]);
                int portid = Integer.parseInt(strArr[TEPrintSingleStationOxcBean.PORTIDPOS]);
                result.setValue(getPortName(slotid, portid));
            }    
            return result;
            
        }
        else if ((result.getName()).equalsIgnoreCase("sinkBand"))
        {
            Part part = (Part) partmap.get("BANDTYPE");
            
            if (part != null)
            {
                result.setValue(part.getValue());
            }    
            return result;
            
        }
        else if ((result.getName()).equalsIgnoreCase("sinkWaveLenNO"))
        {
            Part part = (Part) partmap.get("TO");
            
            if (part != null)
            {
                String[] strArr = part.getValue().split("-");
                String wavelenStr = strArr[TEPrintSingleStationOxcBean.WAVELENPOS];                
                result.setValue(wavelenStr);
            }    
            return result;
            
        }
        else if ((result.getName()).equalsIgnoreCase("CCT"))
        {
            Part part = (Part) partmap.get("CCT");
            
            if (part != null)
            {
                // A CCT of exactly "1WAY" maps to the single-direction string; any other value
                // maps to the bidirectional one.
                result.setValue(getDirection(part.getValue()));    
            }    
            return result;
            
        }
        else if ((result.getName()).equalsIgnoreCase("SST"))
        {
            Part part = (Part) partmap.get("SST");
            
            if (part != null)
            {
                // SST is reduced to a Yes/No flag by getRedLine.
                result.setValue(getRedLine(part.getValue()));
            }    
            return result;
            
        }       
        
        return result;
    }

    /**
     * Looks up the board type in the slot for the inherited neid, then that type's display name;
     * both lookups use TEConfigurationDataMgr's shared instance.
     */
    private String getBoardName (int slotid)
    {
        int boardtype = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotid);        
        
        return TEConfigurationDataMgr.getInstance().getBoardTypeName(neid, boardtype);  
    }
    
    /**
     * Port names are resolved from neid, slot, board type and port number together.
     */
    private String getPortName (int slotid , int portid)
    {
        int boardtype = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotid);        
        
        return TEConfigurationDataMgr.getInstance().getPortName(neid, slotid, boardtype, portid);  
    }
  
    /**
     * Returns "Yes" only for an exact, case-sensitive "RDLD"; any other value, including an empty
     * one, gives "No", and a null sst throws NullPointerException.
     */
    private String getRedLine (String sst)
    {
        String sstName = "";
        if (sst.equals("RDLD"))
        {
            sstName = "Yes";
        }
        else
        {
            sstName = "No";
        }
        return sstName;
    }
    
    /**
     * Only an exact "1WAY" selects the singledirection key; every other value, empty included,
     * selects bidirection.
     */
    private String getDirection (String directionStr)
    {
        String directionName = "";
        if (directionStr.equals("1WAY"))
        {
            directionName = getResource ("singledirection");
        }
        else
        {
            directionName = getResource ("bidirection");
        }
        return directionName;
    }
    
    /**
     * Loads the resource for the current neid and STRING_SOURCE on every call, then reads the key
     * from it.
     */
    private String getResource(String resourceKey)
    {
        TEResourceUtil resourceUtil = TEGetFilePath.getResource(neid, STRING_SOURCE);
        String string = resourceUtil.getString(resourceKey);
        return string;
    }
}
