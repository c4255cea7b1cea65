/*
 * Post-processes MpN protection query rows by deriving a shelfid from each row's groupid. It also
 * supplies two error codes for filtering and returns false from isNeedOperationlog.
 */
package com.huawei.nglct.nemgr.ngwdm.mpnprotection;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.explorer.TENEExplorerBean;

import java.util.ArrayList;

public class TEQueryMpNProtectionBean extends TENEExplorerBean{
    @Override
    protected void modifyOutputParams() {
        int groupid = 0;
        int shelfid = 0;
        
        BussinessParams bussinessParams = outputData.getBussinessParams();
        
        for (int i = 0, len = bussinessParams.getRowParamsCount(); i < len; i++)
        {
            RowParams row = bussinessParams.getRowParams(i);
            
            // Rows with no params, or with a missing, null or empty groupid, are left unchanged; a
            // non-numeric groupid throws NumberFormatException.
            if (row.getParamCount() == 0 || null == row.getParam("groupid") || null == row.getParam("groupid").getValue() || row.getParam("groupid").getValue().isEmpty())
            {
                continue;
            }
            
            groupid = Integer.parseInt(row.getParam("groupid").getValue());
            // Example: groupid 3 gives shelfid 2, while groupid 0 or a negative value gives 0.
            shelfid = (groupid > 0)? groupid - 1 : 0;
            
            // Overwrites an existing shelfid instead of adding a second param with the same name.
            if (null != row.getParam("shelfid"))
            {
                row.getParam("shelfid").setValue(String.valueOf(shelfid));
            }
            else
            {
                Param param = new Param();
                param.setName("shelfid");
                param.setValue(String.valueOf(shelfid));
                row.addParam(param);
            }
        }
    }
    
    @Override
    public ArrayList getFilterErrorCodeList() {

        ArrayList filterErrorCodeList = new ArrayList();
        // The same two codes that TEQuerySlotMappingOfMpNBean returns.
        filterErrorCodeList.add(new Integer(38662));
        filterErrorCodeList.add(new Integer(39326));
        return filterErrorCodeList;
    }

    @Override
    public boolean isNeedOperationlog() {
        return false;
    }
}
