/*
 * Changes the primary state of PRBS ports by building one TL1 edit operation per input row. Each
 * row gives an AID, a mod2 and a PST value. The operation is looked up in the NE's TL1 definitions
 * under the mapped name of "ED-" plus mod2, then adjusted to that mod2. The AID and the PST part
 * of the message are filled from the row. If the definition file fails to parse, the failure is
 * logged and no operations are returned.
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

public class TEPRBSSetStateBean extends TETL1NEExplorerBean {

    /**
     * <br>  [Function] build the ED operations for the input rows<br>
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
            // On a parse failure the error is logged and definitions stays null, so the loop adds
            // nothing.
            definitions = TECreateObjectFactory.parseTL1DesFile(neid);
        } catch (MarshalException e) {
            TELogFactory.getNormalLogger().error("TEPRBSSetStateBean.getTL1Operation() fail!", e);
        } catch (FileNotFoundException e) {
            TELogFactory.getNormalLogger().error("TEPRBSSetStateBean.getTL1Operation() fail!", e);
        } catch (ValidationException e) {
            TELogFactory.getNormalLogger().error("TEPRBSSetStateBean.getTL1Operation() fail!", e);
        }

        int rowlen = businessparams.getRowParamsCount();
        for (int row = 0; row < rowlen; row++) {
            // 一行数据查找
            rowparams = businessparams.getRowParams(row);
            String aidstr = rowparams.getParam("AID").getValue();
            String mod2 = rowparams.getParam("mod2").getValue();
            // The "PST" value is copied as given into the command's PST part.
            String pststr = rowparams.getParam("PST").getValue();

            // For mod2 "X", the key is the mapped name of "ED-X"; the same command family is used
            // for every row.
            String tempMod2 = TETL1CommonUtil.getTL1CmdMod2("ED-" + mod2);

            if (null != definitions) {
                // Each operation is filled in order: mod2 first, then the AID and PST parts, then
                // it is added, so the list follows the input rows.
                operstate = definitions.getTL1Operation(tempMod2);
                TETL1CommonUtil.modifyMOD2(operstate, mod2);
                // 设置AID值
                (operstate.getInMsg()).getStagBlock().getAID().getPart(0).setValue(aidstr);
                (operstate.getInMsg()).getMsgBlock().getPart("PST").setValue(pststr);
                clntOperList.add(operstate);
            }

        }
        return clntOperList;
    }

  
}
