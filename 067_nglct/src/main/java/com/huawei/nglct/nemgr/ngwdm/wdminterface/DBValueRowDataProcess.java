/*
 * Normalises one integer column of a row, chosen at construction: each value is reduced to a
 * 32-bit int, and the two int extremes become "/".
 */
package com.huawei.nglct.nemgr.ngwdm.wdminterface;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;

import java.math.BigInteger;

class DBValueRowDataProcess implements WdmInterfaceRowDataProcessorIF {

    /**
     * Column name given to the constructor, so each instance handles exactly one column.
     */
    private String attributeName;

    public DBValueRowDataProcess(String attributeName) {
        this.attributeName = attributeName;
    }

    @Override
    public void specialProcessRowData(Datainterface outputData, int neid, int rowPosition) {
        RowParams rowParams = outputData.getBussinessParams().getRowParams(rowPosition);

        if (null != rowParams.getParam(this.attributeName)) {
            String attribueValue = rowParams.getParam(this.attributeName).getValue();
            if (!"/".equals(attribueValue)) {
                // intValue keeps only the low 32 bits, so "4294967295" becomes -1, and
                // "2147483648" becomes Integer.MIN_VALUE, which is then shown as "/".
                int attributeInt = new BigInteger(attribueValue).intValue();
                if (Integer.MAX_VALUE == attributeInt
                        || Integer.MIN_VALUE == attributeInt) {
                    rowParams.getParam(this.attributeName).setValue("/");
                } else {
                    rowParams.getParam(this.attributeName).setValue("" + attributeInt);
                }

            }
        }
    }
}
