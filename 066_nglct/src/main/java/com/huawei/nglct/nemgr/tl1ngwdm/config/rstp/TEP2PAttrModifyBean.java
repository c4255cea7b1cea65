/*
 * Builds a TL1 edit command that sets a port's point-to-point mode, and maps the response back.
 * changeMod2 points the command at the row's mod2 value, and convertPartValue copies the AID and
 * mode from the row. convertParamValue fills slot, port and mode from the returned parts.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.config.rstp;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.uflight.tl1.tl1operation.Part;
import com.huawei.uflight.tl1.tl1operation.TL1Operation;

import java.util.HashMap;

public class TEP2PAttrModifyBean extends TETL1NEExplorerBean
{

    /**
     * Uses mod2 as both MOD1 and part of the command name, so a mod2 of X yields the name ED-X.
     * The row must hold mod2, since its value is read without a null check.
     */
    protected void changeMod2(TL1Operation tl1Operation, RowParams rowparams)
    {

        String mod2 = rowparams.getParam("mod2").getValue();

        tl1Operation.setMod1(mod2);

        tl1Operation.setName("ED-" + mod2);
    }
    protected boolean convertPartValue(Part part,RowParams rowparams)
    {
        boolean flag=true;

        if(part.getName().equalsIgnoreCase("AID"))
        {
            Param aidParam=rowparams.getParam("AID");
            if(aidParam==null)
            {
                return false;
            }
            // The AID is taken verbatim from the row, not built from slot and vbid as in the
            // bridge beans.
            part.setValue(aidParam.getValue());
        }

        if(part.getName().equalsIgnoreCase("PTPMODE"))
        {
            Param temp=rowparams.getParam("p2pAttri");
            if(temp==null)
            {
                return false;
            }

            // Unlike the bridge beans, the mode is copied whether or not the param is flagged as
            // modified.
            part.setValue(temp.getValue());
        }

        return flag;
    }

        public Param convertParamValue(Param oldParam, HashMap partmap)
    {
        if (oldParam.getName().equalsIgnoreCase("slotid"))
        {
            Part AID=(Part)partmap.get("AID");
            int slotID= TETL1CommonUtil.getNMSlotStr(AID.getValue(),neid);
            oldParam.setValue(String.valueOf(slotID));
            return oldParam;
        }

        if (oldParam.getName().equalsIgnoreCase("port"))
        {
            Part AID=(Part)partmap.get("AID");
            // Here the port is element 3 of the decoded AID; isNull turns a null element into an
            // empty string.
            String[] str= TETL1CommonUtil.parseAID(AID.getValue(),neid);
            oldParam.setValue(isNull(str[3]));
            return oldParam;
        }

        if (oldParam.getName().equalsIgnoreCase("p2pAttri"))
        {
            Part temp=(Part)partmap.get("PTPMODE");
            oldParam.setValue(isNull(temp.getValue()));
            return oldParam;
        }

        return oldParam;
    }
    private String isNull(String temp)
    {
        if(temp==null)
        {
            temp="";
        }
        return temp;
    }
}
