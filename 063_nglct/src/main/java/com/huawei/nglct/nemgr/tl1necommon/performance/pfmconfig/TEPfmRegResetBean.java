/*
 * Builds a TL1 register-reset command for one NE from a table row. changeMod2 forces the second
 * modifier to ALL and rebuilds the command name. convertPartValue then fills each command part,
 * blanking or fixing most parts and deriving the time-period parts from the row's "regtypes"
 * parameter. Any other part name goes to the base class. Error responses are turned into row
 * errors using the NE's name.
 */
package com.huawei.nglct.nemgr.tl1necommon.performance.pfmconfig;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TENEListUtils;
import com.huawei.nglct.nemgr.tl1necommon.performance.TEPfmUtility;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.nglct.tl1.nemanager.TETL1NE;
import com.huawei.uflight.tl1.tl1operation.OutMsg;
import com.huawei.uflight.tl1.tl1operation.Part;
import com.huawei.uflight.tl1.tl1operation.TL1Operation;

public class TEPfmRegResetBean extends TETL1NEExplorerBean
{
    /**
     * Holds the most recent "regtypes" value; each of TMPER, MONDAT and MONTM reads it again
     * rather than relying on an earlier part.
     */
    private String regType;
    private static final String CURRENT_TIME_15_MIN = "1";
    private static final String CURRENT_TIME_1_DAY = "2";
    private static final String HISTORY_TIME_15_MIN = "3";
    private static final String HISTORY_TIME_1_DAY = "4";
    
    /**
     * The row is not consulted; for command code "C" and mod1 "M" the name becomes "C-M-ALL".
     */
    protected void changeMod2(TL1Operation tl1Operation, RowParams rowparams)
    {
        String mod2 = "ALL";
        tl1Operation.setMod2(mod2);
        tl1Operation.setName(tl1Operation.getCmdCode() + "-" + tl1Operation.getMod1() + "-" + mod2);
    }

    @Override
    protected boolean convertPartValue(Part part, RowParams rowparams)
    {
        // Names are matched ignoring case; a true return means the part was filled here.
        if(part.getName().equalsIgnoreCase("AID"))
        {
            part.setValue("");
            return true;
        }
        if(part.getName().equalsIgnoreCase("MONTYPE"))
        {
            part.setValue("ALL");
            return true;
        }
        if (part.getName().equalsIgnoreCase("LOCN"))
        {
            part.setValue("");
            return true;
        }
        if (part.getName().equalsIgnoreCase("MONVAL"))
        {
            part.setValue("");
            return true;
        }
        if (part.getName().equalsIgnoreCase("dirn"))
        {
            part.setValue("");
            return true; 
        }
        if(part.getName().equalsIgnoreCase("TMPER"))
        {
            Param tmperParam = rowparams.getParam("regtypes");
            // Without a "regtypes" parameter the part is left unset and false is returned.
            if(null == tmperParam)
            {
                return false;
            }
            regType = tmperParam.getValue();
            // Values "1" and "3" give 15-MIN and "2" and "4" give 1-DAY; any other value leaves
            // the part's value unchanged but still returns true.
            if (regType.equals(CURRENT_TIME_15_MIN) || regType.equals(HISTORY_TIME_15_MIN))
            {
                part.setValue("15-MIN");
            }
            else if(regType.equals(CURRENT_TIME_1_DAY) || regType.equals(HISTORY_TIME_1_DAY))
            {
                part.setValue("1-DAY");
            }
            return true;
        }
        if(part.getName().equalsIgnoreCase("MONDAT"))
        {
            Param tmperParam = rowparams.getParam("regtypes");
            if(null == tmperParam)
            {
                return false;
            }
            regType = tmperParam.getValue();
            // Only the history types set a date: "4" gives "01-01", while "2" or an unknown value
            // gives an empty string.
            if (regType.equals(HISTORY_TIME_15_MIN) || regType.equals(HISTORY_TIME_1_DAY))
            {
                part.setValue("01-01");
            }
            else
                part.setValue("");
            return true;
        }
        if(part.getName().equalsIgnoreCase("MONTM"))
        {
            Param tmperParam = rowparams.getParam("regtypes");
            if(null == tmperParam)
            {
                return false;
            }
            regType = tmperParam.getValue();
            // Same split as MONDAT: "3" gives "00-00" and "1" gives an empty string.
            if (regType.equals(HISTORY_TIME_15_MIN) || regType.equals(HISTORY_TIME_1_DAY))
            {
                part.setValue("00-00");
            }
            else
                part.setValue("");
            return true;
        }
        else
        {
            // This else belongs only to the MONTM test, but every earlier branch returns, so every
            // unhandled part name reaches the base class.
            return super.convertPartValue(part, rowparams);
        }
    }
    /**
     * Looks up the NE by id and casts it to TETL1NE, then builds the row errors from the output
     * and the NE's name alone.
     */
    public RowErrors handleErrorData(int neid, SubFunc subfunc, TL1Operation oper, OutMsg output) 
    {
        RowErrors rowerror;
        TETL1NE neObj = (TETL1NE) TENEListUtils.getNEObj(neid);
        rowerror = TEPfmUtility.handleRowError(output, neObj.getNEName());
        return rowerror;
        
    }
    
}
