/*
 * Creates a PW protection group on an NE by sending commands directly through TENECommMgr with the
 * TIME_OUT value, and undoes PW setup when the NE reports a fault. createAPSProtectGroup either
 * delegates to the APS-pair path or builds six APS commands whose input parts are filled by name
 * from the parameter row. Both paths take the working PW from pwIndexList index 0 and the
 * protecting PW from index 1, then scan every output row. On the first non-zero fault code they
 * disable OAM on the first PW unless isMgr is set, delete the remaining PWs through TEEAggrUtil,
 * and return that code.
 */
package com.huawei.nglct.nemgr.ip.ptn.ethservice.ethcommon;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.nemgr.ip.ptn.ethservice.eaggr.TEEAggrUtil;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Helpers for PW protection groups.
 *
 */
public class TEEthPWUtil
{
    /**
     * Command timeout
     */
    public static final int TIME_OUT = 60;
    
    /**
     * Only static helpers exist; the private constructor blocks instantiation.
     */
    private TEEthPWUtil()
    {
    
    }
    
    public static int createPWPairProtectGroup(RowParams protectGroupParams, int neid,
            List<String> pwIndexList, boolean isMgr)
    {
        Operation apsPairOper = TECreateObjectFactory.getOperation(neid,
                "NSCMD_ETHN_PWAPS_ADD_APSPAIR");
        // Only apsid comes from the row; the other inputs are fixed or taken from pwIndexList,
        // which needs at least two entries.
        apsPairOper.getInput().setPartValue("autoassign", "0");
        apsPairOper.getInput().setPartValue("apsid", protectGroupParams.getParam("apsid").getValue());
        apsPairOper.getInput().setPartValue("workpw", pwIndexList.get(0));
        apsPairOper.getInput().setPartValue("protectpw", pwIndexList.get(1));
        apsPairOper.getInput().setPartValue("extendargs", "0000");
        List operList = new ArrayList();
        operList.add(apsPairOper);
        int retCode = TENECommMgr.getInstance().sendCommand(neid, (ArrayList)operList, null,
        		TIME_OUT, false).retCode;
        if (0 != retCode)
        {
            // A failed send is returned as is, without the rollback below.
            return retCode;
        }
        Iterator itor = operList.iterator();
        while (itor.hasNext())
        {
            Operation oper = (Operation)itor.next();
            int size = oper.getOutputCount();
            for (int row = 0; row < size; row++)
            {
                // Reads the first fault of each output row.
                int result = Integer.valueOf(oper.getOutput(row).getFault(0).getCode());
                if (0 != result)
                {
                    // On failure, roll back the created PWs
                    if (!isMgr)
                    {
                        // When isMgr is false the first PW only has its OAM disabled and is then
                        // removed from the list, so batchDelPW deletes the others; the caller's
                        // list is changed by this.
                        TEEthPWUtil.setPWOAMDisable(neid, pwIndexList.get(0));
                        pwIndexList.remove(0);
                    }
                    TEEAggrUtil.batchDelPW(neid, pwIndexList);
                    return result;
                }
            }
        }
        // Zero means the send succeeded and no output row carried a fault code.
        return 0;
    }
    
    public static int createAPSProtectGroup(RowParams protectGroupParams, int neid,
            List<String> pwIndexList, boolean isMgr)
    {
        if (null == protectGroupParams)
        {
            // A missing parameter row means no group is built, which counts as success.
            return 0;
        }
        if (null != protectGroupParams.getParam("protype")
                && protectGroupParams.getParam("protype").getValue().equals("2"))
        {
            // protype "2" takes the APS-pair path instead of the six-command group.
            return TEEthPWUtil
                    .createPWPairProtectGroup(protectGroupParams, neid, pwIndexList, isMgr);
        }
        List operList = new ArrayList();
        // The PW indexes are added as parameters so the name-based fill loop below copies them
        // into any input part called workpw or protectpw.
        protectGroupParams.addParam("workpw", pwIndexList.get(0));
        protectGroupParams.addParam("protectpw", pwIndexList.get(1));
        Operation addAPSPGOper0 = TECreateObjectFactory.getOperation(neid,
                "NSCMD_ETHN_PWAPS_ADD_APSPG");
        operList.add(addAPSPGOper0.clone());
        Operation setSwitchModeOper0 = TECreateObjectFactory.getOperation(neid,
                "NSCMD_ETHN_PWAPS_SET_SWMOODE");
        operList.add(setSwitchModeOper0.clone());
        Operation setREvertiveModeOper0 = TECreateObjectFactory.getOperation(neid,
                "NSCMD_ETHN_PWAPS_SET_RVTMOODE");
        operList.add(setREvertiveModeOper0.clone());
        Operation setREvertiveTimeOper0 = TECreateObjectFactory.getOperation(neid,
                "NSCMD_ETHN_PWAPS_SET_WTRTIME");
        operList.add(setREvertiveTimeOper0.clone());
        Operation setHoldoffOper0 = TECreateObjectFactory.getOperation(neid,
                "NSCMD_ETHN_PWAPS_SET_HOLDOFFTIME");
        operList.add(setHoldoffOper0.clone());
        Operation apsProtocolOper0 = TECreateObjectFactory.getOperation(neid,
                "NSCMD_ETHN_PWAPS_SET_APSEN");
        operList.add(apsProtocolOper0.clone());
        Operation operation1;
        // Fill each operation's input parts from the matching parameters
        for (int i = 0, iSize = operList.size(); i < iSize; i++)
        {
            operation1 = (Operation)operList.get(i);
            Input input = operation1.getInput();
            Param para;
            for (int part = 0, partlen = input.getPartCount(); part < partlen; part++)
            {
                para = protectGroupParams.getParam(input.getPart(part).getName());
                if (para != null && input.getPart(part) != null)
                {
                    // Parts without a matching parameter keep the values the factory gave them.
                    input.getPart(part).setValue(para.getValue());
                }

            }
        }
        TEEAggrUtil.addTransaction(neid, operList);
        int retCode = TENECommMgr.getInstance().sendCommand(neid, (ArrayList)operList, null,
        		TIME_OUT, false).retCode;
        if (0 != retCode)
        {
            return retCode;
        }
        Iterator itor = operList.iterator();
        while (itor.hasNext())
        {
            Operation oper = (Operation)itor.next();
            int size = oper.getOutputCount();
            for (int row = 0; row < size; row++)
            {
                int result = Integer.valueOf(oper.getOutput(row).getFault(0).getCode());
                if (0 != result)
                {
                    // On failure, roll back the created PWs
                    if (!isMgr)
                    {
                        TEEthPWUtil.setPWOAMDisable(neid, pwIndexList.get(0));
                        pwIndexList.remove(0);
                    }
                    TEEAggrUtil.batchDelPW(neid, pwIndexList);
                    return result;
                }
            }
        }
        // retCode is zero here, since a non-zero value returned earlier.
        return retCode;
    }
    
    public static void setPWOAMDisable(int neid, String pwIndex)
    {
        List operList = new ArrayList();
        Operation setPWOAMOper = TECreateObjectFactory.getOperation(neid,
                "NSCMD_ETHN_PWOAM_SET_ENABLE");
        Input input = setPWOAMOper.getInput();
        input.setPartValue("unknown", "0");
        input.setPartValue("pwindex", pwIndex);
        input.setPartValue("enablestate", "0");
        operList.add(setPWOAMOper.clone());
        // The send result is not checked, so this method gives no sign of failure.
        TENECommMgr.getInstance().sendCommand(neid, (ArrayList)operList, null, TIME_OUT, false);
    }
}
