/*
 * Packs the pipe-separated port list of each row selected by the block ID into one hexadecimal
 * string, then builds one operation per row from that row. Each port entry is a comma-separated
 * triple whose first, third and second fields are encoded in that order. The packed string
 * overwrites the row's portdata value in the input itself before TESMsgUtil builds the operation.
 */
package com.huawei.nglct.nemgr.ip.ptn.ethservice.elan;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.nemgr.ip.ptn.ethservice.ethcommon.TEEthOperationCreator;
import com.huawei.nglct.util.command.TESMsgUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class TECreateSplitHorGroup implements TEEthOperationCreator
{

    @Override
    public List<Operation> createOperation(Datainterface inputData, int neID, String qxID, String blockID)
    {
        BussinessParams businessparams = inputData.getBussinessParams();
        
        List<RowParams> rows = TESMsgUtil.getParamRows(businessparams, blockID);
        
        // A missing row list is passed on as null, not as an empty list.
        if(rows == null)
        {
            return null;
        }
        List<Operation> opers = new ArrayList<Operation>(rows.size());
        Iterator<RowParams> it = rows.iterator();
        StringBuffer portid = new StringBuffer();
        RowParams row = null;
        RowParams pararow = null;
        while (it.hasNext())
        {
            row = it.next();
            pararow = row;
            // Clears the buffer shared across rows so each row's portdata holds only its own
            // ports.
            portid.setLength(0);
            String portdata = row.getParam("portdata").getValue().trim();
            String ports[] = portdata.split("\\|");
            int len = ports.length;
            for (int i = 0; i < len; i++)
            {
                // Each entry needs at least three numeric fields; fewer throws
                // ArrayIndexOutOfBoundsException and a non-number throws NumberFormatException.
                String portattr[] = ports[i].split(",");

                String portidFlag = portattr[0];
                int tmpIntId = Integer.valueOf(portidFlag);
                String addstr = "0";
                portid.append(addstr).append(Integer.toHexString(tmpIntId));

                String vuniID = portattr[2];
                tmpIntId = Integer.valueOf(vuniID);
                String tmpID = Integer.toHexString(tmpIntId);
                addstr = "0";
                
                StringBuilder addstrBuilder = new StringBuilder(addstr);
                
                // Pads the ID with the leading "0" plus tlen-1 more zeros, so 26 ("1a", tlen 2)
                // becomes "001a"; at four or more hex digits only the single "0" is added.
                int tlen = 4 - tmpID.length();
                for (int j = 1; j < tlen; j++) {
                    addstrBuilder.append("0");
                }
                
                portid.append(addstrBuilder.toString()).append(tmpID);

                String portType = portattr[1];
                tmpIntId = Integer.valueOf(portType);
                addstr = "0";
                portid.append(addstr).append(Integer.toHexString(tmpIntId));
            }
            // Example: entry "1,2,26" becomes "01" + "001a" + "02" = "01001a02"; several entries
            // are joined with no separator.
            pararow.getParam("portdata").setValue(portid.toString());


            Operation oper = TESMsgUtil.createOperation(pararow, neID, qxID);
            opers.add(oper);
        }
        return opers;
    }
}
