/*
 * Decides whether a function-tree entry is shown, based on the CPRI mode cached on an RTN NE. NEs
 * flagged with `TE_ATTR_SUPPORT_MUTIL_CPRI` take the multi-CPRI path and others take the
 * single-CPRI path. The two paths differ only in the last argument passed to
 * `queryCpriModeFromNE`. Mode 255 means nothing is cached: the mode is then queried from the NE,
 * parsed, and stored back, so later calls skip the query. Modes 1 and 3 hide the function; any
 * other value shows it.
 */
package com.huawei.nglct.nemgr.device.rtn.ne_115;

import com.huawei.nglct.common.TEFuncTreeInterface;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nemgr.rtn.TENE_RTN;
import com.huawei.nglct.util.string.TEStringUtils;

import org.w3c.dom.Element;

public class TECpriModeFuncTreeProcess extends TENEExplorerBean implements TEFuncTreeInterface
{
    
    /**
     * Sentinel for "mode not yet known". Only this value triggers a query to the NE.
     */
    private static final int CPRIMODE_IVALID = 255;
    
    private static final int CPRIMODE = 1;
    
    private static final int OBSAIMODE = 3;
    
    private static final int NON_CPRIMODE = 2;
    
    public boolean isSupportFunc(int neid, int funcId, String boardType, Element element)
    {
        if (TESpecialAttrMgr.getInstance().isNESupport(neid,
                "TE_FUNC_CPRI_MODE_SETTING", "TE_ATTR_SUPPORT_MUTIL_CPRI"))
        {
            return isSupportMutilCpriFunc(neid, funcId, boardType, element);
        }
        else
        {
            return isSupportSingleCpriFunc(neid, funcId, boardType, element);
        }
    }
    
    private boolean isSupportSingleCpriFunc(int neid, int funcId, String boardType, Element element)
    {
        TENE neObj = TENEListMgr.getInstance().getNE(neid);
        // Assumes the NE exists and is a `TENE_RTN`. A null NE throws `NullPointerException`, and
        // another NE type throws `ClassCastException`.
        int cpriMode = ((TENE_RTN) neObj).getCpriMode();
        if (CPRIMODE_IVALID == cpriMode)
        {
            
            // The reply must be an integer string, or `parseInt` throws `NumberFormatException`.
            // For example, a reply of "2" is cached as 2 and returns true.
            String vcpriMode = TEStringUtils.queryCpriModeFromNE(neid, 1, 3);
            int v_cpriModeInt = Integer.parseInt(vcpriMode);
            ((TENE_RTN) neObj).setCpriMode(v_cpriModeInt);
            if (CPRIMODE == v_cpriModeInt || OBSAIMODE == v_cpriModeInt)
            {
                return false;
            }
            else
            {
                return true;
            }
        }
        else if (CPRIMODE == cpriMode || OBSAIMODE == cpriMode)
        {
            return false;
        }
        else if (NON_CPRIMODE == cpriMode)
        {
            return true;
        }
        // Any mode not listed above, such as 4, shows the function.
        return true;
    }
    
    private boolean isSupportMutilCpriFunc(int neid, int funcId, String boardType, Element element)
    {
        TENE neObj = TENEListMgr.getInstance().getNE(neid);
        int cpriMode = ((TENE_RTN) neObj).getCpriMode();
        if (CPRIMODE_IVALID == cpriMode)
        {
            
            // Same as the single-CPRI path, except that the final query argument is 0 rather than
            // 3.
            String vcpriMode = TEStringUtils.queryCpriModeFromNE(neid, 1, 0);
            int v_cpriModeInt = Integer.parseInt(vcpriMode);
            ((TENE_RTN) neObj).setCpriMode(v_cpriModeInt);
            if (CPRIMODE == v_cpriModeInt || OBSAIMODE == v_cpriModeInt)
            {
                return false;
            }
            else
            {
                return true;
            }
        }
        else if (CPRIMODE == cpriMode || OBSAIMODE == cpriMode)
        {
            return false;
        }
        else if (NON_CPRIMODE == cpriMode)
        {
            return true;
        }
        return true;
    }
    
}
