/*
 * Puts PRBS ports out of service or back into service by building one TL1 remove or restore
 * operation per input row. Each row's "mainten" value picks the command: "Remove" gives an RMV
 * command and "Restore" gives an RST command, matched without regard to case. The operation is
 * taken from the NE's TL1 definitions, adjusted to the row's mod2, and given the row's AID. If the
 * definition file cannot be parsed, the failure is logged and the returned list is empty.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.config.prbs;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.uflight.tl1.tl1operation.TL1Definitions;
import com.huawei.uflight.tl1.tl1operation.TL1Operation;

import java.io.FileNotFoundException;
import java.util.ArrayList;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.ValidationException;

public class TEPRBSSetMaintenceStateBean extends TETL1NEExplorerBean {

 
    /**
     * <br>  [Function] build the RMV/RST operations for the input rows<br>
     * [Return] ArrayList of TL1Operation 
     * @param neid
     * @param subFunc
     * @param inputData
     * @param memeryData
     **/
    @Override
    public ArrayList getTL1Operation(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData) {
        BussinessParams businessparams = inputData.getBussinessParams();
        TL1Definitions definitions = null;
        TL1Operation operstate = null;
        RowParams rowparams = null;
        ArrayList clntOperList = new ArrayList();

        try {
            // A parse failure is logged here and leaves definitions null, which the loop below
            // checks.
            definitions = TECreateObjectFactory.parseTL1DesFile(neid);
        } catch (MarshalException e) {
            TELogFactory.getNormalLogger().error("TEPRBSSetMaintenceStateBean.getTL1Operation() fail!", e);
        } catch (FileNotFoundException e) {
            TELogFactory.getNormalLogger().error("TEPRBSSetMaintenceStateBean.getTL1Operation() fail!", e);
        } catch (ValidationException e) {
            TELogFactory.getNormalLogger().error("TEPRBSSetMaintenceStateBean.getTL1Operation() fail!", e);
        }

        int rowlen = businessparams.getRowParamsCount();
        for (int row = 0; row < rowlen; row++) {
            // 一行数据查找
            rowparams = businessparams.getRowParams(row);
            String aidstr = rowparams.getParam("AID").getValue();
            String mod2 = rowparams.getParam("mod2").getValue();
            // Each row must carry "AID", "mod2" and "mainten" params.
            String pststr = rowparams.getParam("mainten").getValue();
            String tempMod2 = "";
            // For mod2 "X", "Remove" looks up the mapped name of "RMV-X" and "Restore" looks up
            // that of "RST-X"; any other value leaves the key empty.
            if (pststr.equalsIgnoreCase("Remove")) {
                tempMod2 = TETL1CommonUtil.getTL1CmdMod2("RMV-" + mod2);
            } else if (pststr.equalsIgnoreCase("Restore")) {
                tempMod2 = TETL1CommonUtil.getTL1CmdMod2("RST-" + mod2);
            }

            // With no definitions, no row adds an operation, so every row is skipped.
            if (null != definitions) {
                operstate = definitions.getTL1Operation(tempMod2);
                // The operation is adjusted to the row's mod2 before its AID is set, so the
                // command targets that port type and port.
                TETL1CommonUtil.modifyMOD2(operstate, mod2);
                // 设置AID值
                (operstate.getInMsg()).getStagBlock().getAID().getPart(0).setValue(aidstr);

                clntOperList.add(operstate);
            }

        }
        // The list holds one operation per row, in input order, when definitions were parsed.
        return clntOperList;
    }

  
}
