/*
 * Rewrites one named attribute in a chosen output row, turning the raw device value, given in
 * tenths, into its displayed decimal form.
 */
package com.huawei.nglct.nemgr.ngwdm.wdminterface;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;

import java.math.BigInteger;

/**
 * 业务: rowData输出数据的处理器+光信号性能参数查询
 *
 * 处理OCM模块的 "光起始边界（实际值）"属性，eg:（-50.0~18550.1）,如果设备返回2147483647，则按“/”来展示
 * 将数值/10，如果数值返回2147483647，则按/来展示
 *
 */
class StartTHRowDataProcess implements WdmInterfaceRowDataProcessorIF {

    private String attributeName;  //光通道参数名称

    /**
     * @param attributeName 属性内码
     */
    public StartTHRowDataProcess(String attributeName) {
        this.attributeName = attributeName;
    }

    /**
     * 指定的行数据处理
     *
     * @param outputData  outputData 输出数据
     * @param neid        neid 网元ID
     * @param rowPosition rowPosition 行数据的位置索引
     */
    @Override
    public void specialProcessRowData(Datainterface outputData, int neid, int rowPosition) {

        RowParams rowParams = outputData.getBussinessParams().getRowParams(rowPosition);
        // Rows without this attribute are left unchanged.
        if (null != rowParams.getParam(attributeName)) {
            String attribueValue = rowParams.getParam(attributeName).getValue();//原始值，单位为0.1
            // 2147483647 is Integer.MAX_VALUE; the class comment says this device value is shown
            // as "/".
            if ("2147483647".equals(attribueValue)) {
                rowParams.getParam(attributeName).setValue("/");
            } else if (!"/".equals(attribueValue)) {
                // Example: raw "185501" becomes 185501 / 10.0f, shown as "18550.1"; raw "-500"
                // becomes "-50.0". For inputs wider than 32 bits, intValue keeps only the low 32
                // bits.
                rowParams.getParam(attributeName).setValue(
                        "" + (float) new BigInteger(attribueValue).intValue() / 10.0f);
            }
        }
    }

}
