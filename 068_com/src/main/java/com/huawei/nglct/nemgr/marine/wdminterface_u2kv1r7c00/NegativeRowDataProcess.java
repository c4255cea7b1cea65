/*
 * Rewrites one attribute of a business row in place, reading its decimal value as unsigned and
 * storing the signed equivalent; the constructor fixes which attribute is handled, and "/" values
 * are left untouched.
 */
package com.huawei.nglct.nemgr.marine.wdminterface_u2kv1r7c00;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;

import java.math.BigInteger;

class NegativeRowDataProcess implements WdmInterfaceRowDataProcessorIF {

    private String attributeName;

    @Override
    public void specialProcessRowData(Datainterface outputData, int neid, int rowPosition) {
        RowParams rowParams = outputData.getBussinessParams().getRowParams(rowPosition);

        if (null != rowParams.getParam(attributeName)) {
            String attribueValue = rowParams.getParam(attributeName).getValue();
            if (!"/".equals(attribueValue)) {
                int attributeInt = 0;
                // the OAM power value is signed 16-bit, the others signed 32-bit
                if ("W32PORT_ATTR_OAMSPOWER_VALUE".equals(attributeName)) {
                    // Keeps the low 16 bits, so "65535" becomes -1; a non-numeric value makes the
                    // BigInteger constructor throw NumberFormatException.
                    attributeInt = new BigInteger(attribueValue).shortValue();
                } else {
                    // Keeps the low 32 bits, so "4294967295" becomes -1.
                    attributeInt = new BigInteger(attribueValue).intValue();
                }

                rowParams.getParam(attributeName).setValue(attributeInt + "");
            }
        }
    }

    public NegativeRowDataProcess(String attributeName) {
        this.attributeName = attributeName;
    }
}
