/*
 * Builds delete and add/set operations for each row according to its pbporttype, and converts
 * comma-separated decimal tag IDs into concatenated 8-digit lowercase hex. A "pbuni" row whose
 * svlan or port type is marked modified is deleted and re-added with the converted tagID. Any
 * other "pbuni" row gets a single set-tag operation. A row of any other port type is deleted and
 * re-added, and tagNum and tagID are taken from svlan. Command names are fixed here, so the qxID
 * argument is not used, and within a row the delete always comes before the add.
 */
package com.huawei.nglct.nemgr.ip.ptn.ethservice.ethcommon;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.util.command.TESMsgUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;
import java.util.List;

public class TESetPBUNITagOperCreator implements TEEthOperationCreator
{
    
    @Override
    public List<Operation> createOperation(Datainterface inputData,
            int neID,
            String qxID,
            String blockID)
    {
        BussinessParams businessparams = inputData.getBussinessParams();
        List<RowParams> rows = TESMsgUtil.getParamRows(businessparams, blockID);
        if (null == rows)
        {
            return null;
        }
        
        List<Operation> opers = new ArrayList<Operation>();
        Operation oper;
        // One buffer is shared across rows and emptied at the start of each one, so one row's tags
        // never leak into the next.
        StringBuffer tagID = new StringBuffer();
        
        for (RowParams row : rows)
        {
            tagID.delete(0, tagID.length());
            Param pbporttype = row.getParam("pbporttype");
            Param svlanmod = row.getParam("isModifySvlan");
            Param porttypemode = row.getParam("isModifyPortType");
            // Rows with no pbporttype produce no operations at all.
            if(pbporttype == null)
            {
                continue;
            }
            else
            {
                if(pbporttype.getValue().equals("pbuni") )
                {
                    // A flag that is missing counts as false. Either flag equal to "true" takes
                    // the delete-and-re-add path.
                    if((svlanmod != null && svlanmod.getValue().equals("true")) || (porttypemode != null && porttypemode.getValue().equals("true")))
                    {
                        // The delete is built before constructTagParam rewrites tagID into hex.
                        oper = TESMsgUtil.createOperation(row, neID, "NSCMD_SERVICE_DEL_ETHVUNI");
                        opers.add(oper);
                        constructTagParam(row);
                        oper = TESMsgUtil.createOperation(row,neID,"NSCMD_CFG_SERVICE_ADD_ETHPBVUNI_EX");
                        opers.add(oper);
                    }
                    else  
                    {
                        String orgTagID = row.getParam("tagID").getValue().trim();
                        String[] tagIDs = orgTagID.split(",");
                        // splitting an empty string yields one empty element, which is replaced by
                        // "0" so the row ends up with "00000000".
                        if(tagIDs.length==1 && tagIDs[0].isEmpty())
                        {
                            tagIDs[0] = "0";
                        }
                        for (int i = 0; i < tagIDs.length;i++)
                        {
                            // Each element must be a plain decimal integer. "1, 2" throws
                            // NumberFormatException because of the space before 2.
                            int tmpIntId = Integer.parseInt(tagIDs[i]);
                            String tmpID = Integer.toHexString(tmpIntId);
                            String addstr = "0";
                            // Example: 100 gives hex "64", so len is 6. addstr starts as one "0"
                            // and gains five more, which yields "00000064". Input "100,200"
                            // becomes "00000064000000c8".
                            int len = 8 - tmpID.length();
                            for (int j=1; j < len;j++)
                            {
                                addstr =addstr+"0";
                            }
                            
                            tagID.append(addstr).append(tmpID);
                        }
                        // Writes the converted value back into the caller's row, so the input row
                        // is changed.
                        row.getParam("tagID").setValue(tagID.toString());
                        oper = TESMsgUtil.createOperation(row,neID,"NSCMD_SERVICE_SET_ETHVUNITAG");
                        opers.add(oper);
                    }
                }
                else 
                {
                    
                    oper = TESMsgUtil.createOperation(row, neID ,"NSCMD_SERVICE_DEL_ETHVUNI");
                    opers.add(oper);
                    // The add operation is built from the row first, and then its tagNum and tagID
                    // parts are overwritten from svlan.
                    oper = TESMsgUtil.createOperation(row, neID ,"NSCMD_SERVICE_ADD_ETHVUNI_EX");
                    String svlanstring = row.getParam("svlan").getValue();
                    // svlan must be present on the row. When it is empty, the add operation keeps
                    // the tagNum and tagID it was built with.
                    if( !svlanstring.isEmpty() )
                    {
                        // 根据svlan 有多少个，算出tagnum
                        int length = svlanstring.split(",").length;
                        // tagid 只需要把svlan tagID放入即可
                        String  tagid = getTagIDPrototype(svlanstring);
                        // The count is the number of comma-separated svlan entries, e.g. "10,20"
                        // gives 2. Trailing empty entries are dropped by split, so "10,20," also
                        // gives 2.
                        oper.getInput().getPart("tagNum").setValue(String.valueOf(length));
                        oper.getInput().getPart("tagID").setValue(tagid);
                    }
                    opers.add(oper);
                }
            }
        }
        return opers;
    }
    
    
    /**
     * Converts the row's tagID in place with the same hex rule as the set-tag branch, so an empty
     * tagID becomes "00000000".
     */
    public void constructTagParam (RowParams row)
    {  
        StringBuffer tagID = new StringBuffer();
        String orgTagID = row.getParam("tagID").getValue().trim();
        String[] tagIDs = orgTagID.split(",");
        if(tagIDs.length==1 && tagIDs[0].isEmpty())
        {
            tagIDs[0] = "0";
        }
        for (int i = 0; i < tagIDs.length;i++)
        {
            int tmpIntId = Integer.parseInt(tagIDs[i]);
            String tmpID = Integer.toHexString(tmpIntId);
            String addstr = "0";
            int len = 8 - tmpID.length();
            for (int j=1; j < len;j++)
            {
                addstr =addstr+"0";
            }
            
            tagID.append(addstr).append(tmpID);
        }
        row.getParam("tagID").setValue(tagID.toString());
    }
    
    /**
     * Returns svlan values converted with the same 8-digit hex rule but does not handle an empty
     * input. The only caller here checks for a non-empty string first.
     */
    public String getTagIDPrototype(String tagid)
    {
        StringBuffer tagID = new StringBuffer();
        String[] tagIDs = tagid.split(",");
        for (int i = 0; i < tagIDs.length;i++)
        {
            int tmpIntId = Integer.parseInt(tagIDs[i]);
            String tmpID = Integer.toHexString(tmpIntId);
            String addstr = "0";
            int len = 8 - tmpID.length();
            for (int j=1; j < len;j++)
            {
                addstr =addstr+"0";
            }
            
            tagID.append(addstr).append(tmpID);
        }
        return tagID.toString();
    }
    
    
}
