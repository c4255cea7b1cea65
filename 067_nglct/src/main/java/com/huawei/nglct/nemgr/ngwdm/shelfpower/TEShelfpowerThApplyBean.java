/*
 * Turns one row of shelf power-limit input into three NSCMD_CFG_SET_PWR_LIMIT_TH operations, one
 * each for the major, normal and critical alert levels. Each operation is a clone of one
 * factory-made template, filled with the shared slotId plus that level's alertLevel, alertupth,
 * alertdownth and alertcol values, taken from params suffixed _major, _normal or _critical. The
 * returned list keeps the order major, normal, critical.
 */
package com.huawei.nglct.nemgr.ngwdm.shelfpower;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;

/**
 * 整框功耗设置门限下发
 */
public class TEShelfpowerThApplyBean extends TENEExplorerBean {

    // 设置门限
    private static final String SETPWR = "NSCMD_CFG_SET_PWR_LIMIT_TH";

    @Override
    public ArrayList getOperation(int neid, SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData) {
        // Only rowparams[0] is read; it must hold slotId and all twelve suffixed params, four for
        // each level.
        RowParams[] rowparams = inputData.getBussinessParams().getRowParams();
        ArrayList operationList = new ArrayList();

        // 设置门限
        Operation setpwr = TECreateObjectFactory.getOperation(neid, SETPWR);
        // If the factory returns no operation, the empty list is returned and no level is set.
        if (null != setpwr) {
            // major
            Operation operMajor = (Operation) setpwr.clone();
            operMajor.getInput().getPart("slotId")
                    .setValue(rowparams[0].getParam("slotId").getValue());
            operMajor.getInput().getPart("alertLevel")
                    .setValue(rowparams[0].getParam("alertLevel_major").getValue());
            operMajor.getInput().getPart("alertupth")
                    .setValue(rowparams[0].getParam("alertupth_major").getValue());
            operMajor.getInput().getPart("alertdownth")
                    .setValue(rowparams[0].getParam("alertdownth_major").getValue());
            operMajor.getInput().getPart("alertcol")
                    .setValue(rowparams[0].getParam("alertcol_major").getValue());
            operationList.add(operMajor);

            // normal
            Operation operNormal = (Operation) setpwr.clone();
            operNormal.getInput().getPart("slotId")
                    .setValue(rowparams[0].getParam("slotId").getValue());
            operNormal.getInput().getPart("alertLevel")
                    .setValue(rowparams[0].getParam("alertLevel_normal").getValue());
            operNormal.getInput().getPart("alertupth")
                    .setValue(rowparams[0].getParam("alertupth_normal").getValue());
            operNormal.getInput().getPart("alertdownth")
                    .setValue(rowparams[0].getParam("alertdownth_normal").getValue());
            operNormal.getInput().getPart("alertcol")
                    .setValue(rowparams[0].getParam("alertcol_normal").getValue());
            operationList.add(operNormal);

            // critical
            Operation operCritical = (Operation) setpwr.clone();
            operCritical.getInput().getPart("slotId")
                    .setValue(rowparams[0].getParam("slotId").getValue());
            operCritical.getInput().getPart("alertLevel")
                    .setValue(rowparams[0].getParam("alertLevel_critical").getValue());
            operCritical.getInput().getPart("alertupth")
                    .setValue(rowparams[0].getParam("alertupth_critical").getValue());
            operCritical.getInput().getPart("alertdownth")
                    .setValue(rowparams[0].getParam("alertdownth_critical").getValue());
            operCritical.getInput().getPart("alertcol")
                    .setValue(rowparams[0].getParam("alertcol_critical").getValue());
            operationList.add(operCritical);
        }

        // Holds either three operations or none, depending only on whether the template was found.
        return operationList;
    }

}
