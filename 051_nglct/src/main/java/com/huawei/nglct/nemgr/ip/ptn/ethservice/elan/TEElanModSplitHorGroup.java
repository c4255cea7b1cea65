/*
 * Packs the pipe-separated port list of each row selected by the block ID into a hexadecimal
 * string, which replaces the row's portdata value. It then builds one operation per row from that
 * row. Each entry contributes only its second and third comma-separated fields, in that order; the
 * first field is not encoded.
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

public class TEElanModSplitHorGroup implements TEEthOperationCreator
{

    @Override
    public List<Operation> createOperation(Datainterface inputData, int neID, String qxID, String blockID)
    {
        BussinessParams businessparams = inputData.getBussinessParams();
        
        List<RowParams> rows = TESMsgUtil.getParamRows(businessparams, blockID);
        
        if(rows == null)
        {
            return null;
        }
        List<Operation> opers = new ArrayList<Operation>(rows.size());
        Iterator<RowParams> it = rows.iterator();
        Operation oper = null;
        StringBuffer portid = new StringBuffer();
        RowParams row = null;
        RowParams pararow = null;
        while (it.hasNext())
        {
            row = it.next();
            pararow = row;
            // Clearing the shared buffer keeps each row's string limited to its own ports.
            portid.setLength(0);

            String portdata = row.getParam("portdata").getValue().trim();
            String ports[] = portdata.split("\\|");
            int len = ports.length;
            for (int i = 0; i < len; i++)
            {
                String portattr[] = ports[i].split(",");
                String addstr = "0";

                
                String portType = portattr[1];
                int tmpIntId = Integer.valueOf(portType);
                portid.append(addstr).append(Integer.toHexString(tmpIntId));
   
                String vuniID = portattr[2];
                tmpIntId = Integer.valueOf(vuniID);
                
                String tmpID = Integer.toHexString(tmpIntId);
                // Pads to four hex digits with "0" plus k-1 more zeros, so for entry "1,2,26" the
                // type gives "02", the ID 26 gives "001a", and the row value is "02001a".
                int k = 4 - tmpID.length();
                for (int j = 1; j < k; j++)
                {
                    addstr += "0";
                }
                portid.append(addstr).append(tmpID);
            }
            pararow.getParam("portdata").setValue(portid.toString());
            oper = TESMsgUtil.createOperation(pararow, neID, qxID);
            // Whatever TESMsgUtil.createOperation returns is added, so the list has exactly one
            // element per row.
            opers.add(oper);
        }
        return opers;
    }


}
