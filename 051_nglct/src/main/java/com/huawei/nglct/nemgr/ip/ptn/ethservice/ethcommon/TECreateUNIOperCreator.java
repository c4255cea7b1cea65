/*
 * Builds one add-UNI operation per row of an input block. Each row is cloned, and rows flagged
 * with autoServiceIndex "2" get the shared temporary service index. Every row also gets a fresh id
 * from TEEthUtil.nextUniID, written into the clone and back into the original row. The row's
 * comma-separated tag list is rewritten as concatenated eight-digit hexadecimal fields before the
 * operation is built. The operation is stored in the caller's vuniMapping under the row's previous
 * vuniID, and idMapping, passed to setTmpID, is handed out through getMapping.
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

/**
 * Creates the operations that add UNIs.
 *
 */
public class TECreateUNIOperCreator implements TEEthOperationCreator
{
    
    protected Map<String, String> idMapping = new HashMap<String, String>();
    
    /**
     * Temporary service index used by the created operations
     */
    protected long tmpIndex;
    
    protected int tmpUNIIndex;
    
    /**
     * Maps the original vuni id to the created operation
     */
    protected Map<Integer, Operation> vuniMapping;
    
    /**
     * Tag lists of this length or longer are cut to TAGNUM_LIMIT - 1 entries.
     */
    private static final int TAGNUM_LIMIT = 128;
    
    public TECreateUNIOperCreator(long tmpIndex, Map<Integer, Operation> vuniMapping)
    {
        this.tmpIndex = tmpIndex;
        this.vuniMapping = vuniMapping;
    }
    
    @Override
    public List<Operation> createOperation(Datainterface inputData, int neID, String qxID,
            String blockID)
    {
        BussinessParams businessparams = inputData.getBussinessParams();
        List<RowParams> rows = TESMsgUtil.getParamRows(businessparams, blockID);
        if (rows == null)
        {
            return null;
        }
        List<Operation> opers = new ArrayList<Operation>();
        Iterator<RowParams> it = rows.iterator();
        StringBuffer tagID = new StringBuffer();
        while (it.hasNext())
        {
            tagID.delete(0, tagID.length());
            RowParams oriRow = it.next();
            RowParams row = (RowParams)oriRow.clone();
            // A row without autoServiceIndex is allowed here and simply keeps its service index.
            if (row.getParam("autoServiceIndex") != null
                    && row.getParam("autoServiceIndex").getValue().equals("2"))
            {
                TESMsgUtil.setTmpID(row, 2, "serviceIndex", this.tmpIndex, null);
            }
            // Assign a new temporary vuni id, also written back to the original row
            String oriTmpIndex = row.getParam("vuniID").getValue();
            int tmpVnuid = TEEthUtil.nextUniID();
            // Writing the new id into the original row, not the clone, means anything reading this
            // row later sees the new id, while oriTmpIndex keeps the old one as the mapping key.
            oriRow.getParam("vuniID").setValue(String.valueOf(tmpVnuid));
            TESMsgUtil.setTmpID(row, 1, "vuniID", tmpVnuid, this.idMapping);
            if (row.getParam("tagID") == null)
                return opers;
            String orgTagID = row.getParam("tagID").getValue().trim();
            String[] tagIDs = orgTagID.split(",");
            // tagNums is taken before the empty case is patched, so an empty tagID still counts as
            // one tag, which becomes "0".
            int tagNums = tagIDs.length;
            if (tagIDs.length == 1 && tagIDs[0].isEmpty())
                tagIDs[0] = "0";
            // Limit the number of tags
            if (tagIDs.length >= TAGNUM_LIMIT)
            {
                // For example 200 tags are cut to 127 and tagNum is overwritten to match, so a row
                // reaching this point must have a tagNum parameter.
                tagNums = TAGNUM_LIMIT - 1;
                row.getParam("tagNum").setValue(String.valueOf(tagNums));
            }
            for (int i = 0; i < tagNums; i++)
            {
                // Encode each tag as a zero-padded hex string
                int tmpIntId = Integer.parseInt(tagIDs[i]);
                String tmpID = Integer.toHexString(tmpIntId);
                String addstr = "0";
                // For tag 31 the hex form is "1f" and len is 6, so the loop adds five zeros to the
                // first one and the field becomes "0000001f".
                int len = 8 - tmpID.length();
                for (int j = 1; j < len; j++)
                    addstr += "0";
                tagID.append(addstr + tmpID);
            }
            row.getParam("tagID").setValue(tagID.toString());
            Operation oper = TESMsgUtil.createOperation(row, neID, qxID);
            // The entry is stored even when the operation is null, and the old vuniID must parse
            // as a decimal integer.
            this.vuniMapping.put(Integer.parseInt(oriTmpIndex), oper);
            if (oper != null)
                opers.add(oper);
        }
        return opers;
    }
    
    public Map<String, String> getMapping()
    {
        return this.idMapping;
    }
}
