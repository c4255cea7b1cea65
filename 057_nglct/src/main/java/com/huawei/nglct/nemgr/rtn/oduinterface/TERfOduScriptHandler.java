/*
 * Supplies the ODU specifics for board script generation: the object type, the shared descriptor
 * list from TEODUCfgDataMgr, per-attribute value conversion and the script comment. Export runs
 * only for NEs that are in the NE list and preconfigured; otherwise it returns 0 without calling
 * the superclass.
 */
package com.huawei.nglct.nemgr.rtn.oduinterface;

import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nemgr.dbmgr.TEBoardGenCfgScripHandler;
import com.huawei.nglct.nemgr.dbmgr.TEBoardScriptDescrip;
import com.huawei.nglct.nemgr.dbmgr.TEGenCfgOperObject;

import java.util.List;

public class TERfOduScriptHandler
    extends TEBoardGenCfgScripHandler
{

    @Override
    protected int getObjectType()
    {
        return 0xF002;
    }

    @Override
    protected List<TEBoardScriptDescrip> getSupportAttrDescrips()
    {
        return TEODUCfgDataMgr.getInstance().getSupportAttrList();
    }

    @Override
    protected String convertScriptValue(String value, TEGenCfgOperObject operObject, TEBoardScriptDescrip boardDescrip)
    {
         // Work status becomes mute only for the exact value 0 and unmute for anything else.
         // Transmit and receive power go through the inherited integer conversion, and all other
         // attributes pass unchanged.
         if(boardDescrip.getDbName().equals("W32BRD_ATTR_WORKSTATUS"))
         {
             return this.convertMuteStatue(value);
         }
         else if(boardDescrip.getDbName().equals("W32BRD_ATTR_TRANSMITPOWER") 
                 || boardDescrip.getDbName().equals("W32BRD_ATTR_RECEIVEPOWER"))
         {
             return this.convertIntValue(value);
         }
         else
         {    
             return value;
         }
    }
    
    private String convertMuteStatue(String value)
    {
        // A null value throws here, so callers must pass a non-null status.
        return value.equals("0")?"mute":"unmute";
    }
    @Override
    protected String getScriptComment()
    {
        return "//ODU Board Attribute";
    }
    
    @Override
    public int doExport(int neID, int item)
    {
        int result =0;
        // isAddedNE is checked first, so getNE is only reached for an NE that the list reports as
        // added.
        if(!TENEListMgr.getInstance().isAddedNE(neID))
            return result;
        TENE ne = TENEListMgr.getInstance().getNE(neID);
        if(!ne.isPreConfig())
            return result;
        return super.doExport(neID, item);
    }
}
