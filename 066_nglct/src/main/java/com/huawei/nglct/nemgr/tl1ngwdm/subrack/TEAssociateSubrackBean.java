/*
 * Handles the associate-subrack command by filling its TL1 parameters from user input and
 * refreshing the element's subrack list afterwards. convertPartValue builds the AID as "SHELF-"
 * plus the subrackID value and copies subrackBarCode into BARCODE, leaving other parts to the
 * parent class; handleMessage reloads the subracks when the reply has no output messages.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.subrack;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListUtils;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.nglct.tl1.nemanager.TETL1NE;
import com.huawei.uflight.tl1.tl1operation.Part;
import com.huawei.uflight.tl1.tl1operation.TL1Operation;

import java.util.ArrayList;

/**
 * 关联机框处理类
 * 
 */
public class TEAssociateSubrackBean extends TETL1NEExplorerBean
{

    /**
     * Returns false when the input row lacks the parameter a part needs; for subrackID 2 the AID
     * becomes "SHELF-2".
     */
    protected boolean convertPartValue(Part part, RowParams rowparams)
    {

        Param tempParam = null;

        if (part.getName().equalsIgnoreCase("AID"))
        {
            StringBuffer sb = new StringBuffer();

            sb.append("SHELF-");

            tempParam = (Param) rowparams.getParam("subrackID");

            if (tempParam == null)
            {
                return false;
            }
            sb.append(tempParam.getValue());
            part.setValue(sb.toString());
            return true;
        }
        else if (part.getName().equalsIgnoreCase("BARCODE"))
        {
            tempParam = (Param) rowparams.getParam("subrackBarCode");

            if (tempParam == null)
            {
                return false;
            }
            part.setValue(tempParam.getValue());

            return true;
        }

        return super.convertPartValue(part, rowparams);
    }

    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc,
            ArrayList filterErrorCodeList)
    {

        // Only the first operation in the list is checked.
        TL1Operation oOper = (TL1Operation) operationList.get(0);

        if(oOper.getOutMsg().length == 0)
        {
            // The cast requires the element to be a TETL1NE, otherwise ClassCastException is
            // thrown.
            TENE neObj = (TETL1NE) TENEListUtils.getNEObj(neid);
            neObj.querySubrack();
        }
        // The bean's own filter list is passed on, not the filterErrorCodeList argument.
        super.handleMessage(neid, operationList, subfunc,
                getFilterErrorCodeList());

    }
}
