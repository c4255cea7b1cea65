/*
 * Answers a query about whether an RTN NE supports CPRI DCN, returning one row with parameter
 * `supportCpriDcn` set to "1" or "0" and the message for error code 0. Support requires the
 * `TE_ATTR_SUPPORT_CPRI_DCN` special attribute and a CPRI mode of 1 or 3. This is the reverse of
 * the function-tree check, where those modes hide the entry. An unknown mode (255) is queried from
 * the NE and cached on it, as in the function-tree check.
 */
package com.huawei.nglct.nemgr.device.rtn.ne_115;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nemgr.rtn.TENE_RTN;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEStringUtils;

public class TENEQuerySupportCpriDCN extends TENEExplorerBean
{
    private static final int CPRIMODE_IVALID = 255;
    
    private static final int CPRIMODE = 1;
    
    private static final int NON_CPRIMODE = 2;

    private static final int OBSAIMODE = 3;
    
    public Datainterface performBussinessProcess(int neid, SubFunc fun, Datainterface input, Datainterface output,
                                                 String user, String ip)
    {
        boolean isSupportCpriDcn = isSupportCpriDCN(neid);
        // The boolean is encoded as a string flag: true gives "1", false gives "0".
        String supportCpriDcn = isSupportCpriDcn ? "1" : "0";
        
        // `outputData` is an inherited field, so each call replaces it; the `output` argument is
        // not used.
        outputData = new Datainterface();
        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
        BussinessParams vBussniessParams = new BussinessParams();
        RowParams vRowParams = new RowParams();
        Param param = new Param("supportCpriDcn", supportCpriDcn);
        vRowParams.addParam(param);
        vBussniessParams.addRowParams(vRowParams);
        outputData.setBussinessParams(vBussniessParams);
        
        return outputData;
    }

    private boolean isSupportCpriDCN(int neid)
    {
        // Without the special attribute the answer is false, and neither the NE nor its cached
        // mode is touched.
        if (!TESpecialAttrMgr.getInstance().isNESupport(neid, "TE_FUNC_PTN_DCNMGR", 
                "TE_ATTR_SUPPORT_CPRI_DCN"))
        {
            return false;
        }
        
        TENE neObj = TENEListMgr.getInstance().getNE(neid);
        int cpriMode = ((TENE_RTN) neObj).getCpriMode();
        if (CPRIMODE_IVALID == cpriMode)
        {
            
            String vcpriMode = TEStringUtils.queryCpriModeFromNE(neid, 1, 0);
            // A reply of "3" is cached as 3 and gives true. A reply of "2" is cached and falls
            // through to false.
            int v_cpriModeInt = Integer.parseInt(vcpriMode);
            ((TENE_RTN) neObj).setCpriMode(v_cpriModeInt);
            if (CPRIMODE == v_cpriModeInt || OBSAIMODE == v_cpriModeInt)
            {
                return true;
            }
        }
        else if (CPRIMODE == cpriMode || OBSAIMODE == cpriMode)
        {
            return true;
        }
        else if (NON_CPRIMODE == cpriMode)
        {
            return false;
        }
        // Covers mode 2, any unlisted mode, and a freshly queried mode other than 1 or 3.
        return false;
    }

    @Override
    public boolean isNeedOperationlog()
    {
        // Suppresses operation logging for this read-only query.
        return false;
    }
}
