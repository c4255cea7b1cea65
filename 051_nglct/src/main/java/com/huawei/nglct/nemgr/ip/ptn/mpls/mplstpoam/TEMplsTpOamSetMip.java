/*
 * Filters the operations built by the base class. A set-MEG-ID command whose megid input is empty,
 * or a set-MIP-ID command whose mepormipid input is empty, is dropped. Every other operation is
 * returned unchanged.
 */
package com.huawei.nglct.nemgr.ip.ptn.mpls.mplstpoam;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;
import java.util.Iterator;

public class TEMplsTpOamSetMip extends TENEExplorerBean
{
    public TEMplsTpOamSetMip()
    {
        super();
    }
    
    @Override
    public ArrayList getOperation(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData)
    {
        ArrayList opList = super.getOperation(neid, subFunc, inputData, memeryData);
        // Iterator.remove lets entries be dropped during the loop without a
        // ConcurrentModificationException.
        Iterator it = opList.iterator();
        Operation op = null;
        Input in = null;
        while (it.hasNext())
        {
            op = (Operation) it.next();
            in = op.getInput();
            String cmd = op.getName();
            if (cmd.equals("NSCMD_MPLSTP_OAM_SET_MEGID"))
            {
                // For example, a megid of "" removes this command, while any non-empty text keeps
                // it.
                if (in.getPartValue("megid").isEmpty())
                    it.remove();
            }
            else if(cmd.equals("NSCMD_MPLSTP_OAM_SET_MIPID")){
            	if (in.getPartValue("mepormipid").isEmpty())
                    it.remove();
            }
        }
        return opList;
    }
}
