/*
 * Turns each row of a PB UNI block into an operation. The row is cloned and its serviceIndex is
 * replaced when autoServiceIndex is "2". A new VUNI id from TEEthUtil.nextUniID is set on both the
 * original row and the clone. The comma-separated tag list is rewritten as concatenated 8-digit
 * hex values, capped at 127 tags. Each operation is recorded in vuniMapping under the row's
 * original vuniID, and idMapping collects the id changes.
 */
package com.huawei.nglct.nemgr.ip.ptn.ethservice.ethcommon;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.util.command.TESMsgUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class TECreatePBUNIOperCreator implements TEEthOperationCreator
{
    protected long tmpIndex;
    
    protected int tmpUNIIndex;
    
    protected Map<String, String> idMapping = new HashMap<String, String>();
    
    /**
     * Keyed by the original VUNI id as an int, the same key type TEAddVuniTagOperCreator looks up.
     */
    protected Map<Integer, Operation> vuniMapping;
    
    public TECreatePBUNIOperCreator(long tmpIndex, Map<Integer, Operation> vuniMapping)
    {
        this.tmpIndex = tmpIndex;
        this.vuniMapping = vuniMapping;
    }

    @Override
    public List<Operation> createOperation(Datainterface inputData, int neID, String qxID, String blockID)
    {
        BussinessParams businessparams = inputData.getBussinessParams();
        List<RowParams> rows = TESMsgUtil.getParamRows(businessparams, blockID);
        if(rows == null)
        {
            return null;
        }
        List<Operation> opers = new ArrayList<Operation>();
               
        Iterator<RowParams> it = rows.iterator();
        
        // The buffer is reused for every row and cleared at the start of each pass.
        StringBuffer tagID = new StringBuffer();
        while (it.hasNext())
        {
            tagID.delete(0, tagID.length());
            RowParams oriRow = it.next();
            // Edits go to the clone, except the new vuniID, which is also set on the original row.
            RowParams row = (RowParams)oriRow.clone();
            // 修改业务索引
            if (null != row.getParam("autoServiceIndex") && row.getParam("autoServiceIndex").getValue().equals("2"))
            {
                TESMsgUtil.setTmpID(row, 2, "serviceIndex", tmpIndex, null);
            }
          
            // ID同步
            String oriTmpIndex = row.getParam("vuniID").getValue();
            int tmpVnuid = TEEthUtil.nextUniID();
            oriRow.getParam("vuniID").setValue(String.valueOf(tmpVnuid));
            TESMsgUtil.setTmpID(row, 1, "vuniID", tmpVnuid, idMapping);
            
            if (null == row.getParam("tagID"))
            {
            	// A row without tagID ends the whole call with the operations built so far. Later
            	// rows are left untouched, although this row's vuniID has already been replaced on
            	// the original row.
            	return opers;
            }
            
            String orgTagID = row.getParam("tagID").getValue().trim();
            // Example: "10,20" splits into two tags.
            String[] tagIDs = orgTagID.split(",");
            int tagNums = tagIDs.length;
            // an empty tag list is sent as a single tag 0
            if (tagIDs.length == 1)
            {
            	if (tagIDs[0].isEmpty())
            	{
            		tagIDs[0] = "0";
            	}
            }
            // Only the first 127 tags are kept, and tagNum is rewritten only when this cap
            // applies.
            if (tagIDs.length > 127)
            {
                tagNums = 127;
                row.getParam("tagNum").setValue(String.valueOf(tagNums));
            }
            
            // each tag is written as 8 hex digits
            for (int i =0;i < tagNums;i++)
            {
                // Each entry must be a plain decimal number. An entry with spaces, such as " 20",
                // throws NumberFormatException.
                int tmpIntId = Integer.parseInt(tagIDs[i]);

                String tmpID = Integer.toHexString(tmpIntId);
                String addstr = "0";
                // addstr starts with one "0" and the loop adds len-1 more, giving len zeros in
                // total. For example, 20 is "14" in hex, so len is 6 and the result is "00000014".
                // Tags "10,20" become "0000000a00000014".
                int len=8-tmpID.length();
                for (int j = 1;j < len;j++)
                {
                    addstr += "0";
                }
                tagID.append(addstr).append(tmpID);
            }
            row.getParam("tagID").setValue(tagID.toString());
            Operation oper = TESMsgUtil.createOperation(row, neID, qxID);
            // The original vuniID is parsed as an int for the key. The put happens before the null
            // check, so a null operation is still recorded.
            vuniMapping.put(Integer.parseInt(oriTmpIndex), oper);
            if (oper != null)
            {
                opers.add(oper);
            }
        }
        return opers;
    }

    public Map<String, String> getMapping()
    {
        // Returns the live map, not a copy.
        return this.idMapping;
    }
}
