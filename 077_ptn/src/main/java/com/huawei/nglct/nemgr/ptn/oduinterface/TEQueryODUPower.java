/*
 * Queries ODU power and rescales the actual receive power for display. It converts the reply
 * through TEGenCfgDataConvertor, then edits each row of outputData in place. Every row whose
 * W32BRD_ATTR_ACTRECEIVEPOWER value is numeric is turned from a signed tenths count into a
 * one-decimal string. This query also opts out of the operation log.
 */
package com.huawei.nglct.nemgr.ptn.oduinterface;

import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.trans.gnlcfg.service.explorer.TEGenCfgDataConvertor;

import java.math.BigInteger;
import java.util.ArrayList;

public class TEQueryODUPower extends TENEExplorerBean
{
    /**
     * The raw value is a count of tenths held in 16 bits; it is rewritten in place as a decimal
     * string.
     */
    private static final String ACTRECEIVEPOWER = "W32BRD_ATTR_ACTRECEIVEPOWER";

    /**
     * 流程处理入口
     * 
     * @param operationList
     *            操作报文列表
     * @param neid
     *            网元编号
     * @param subfunc
     *            具体function功能点
     */
    @Override
    public void handleMessage(final int neid, final ArrayList operationList,
            final SubFunc subfunc)
    {

        // 获取报文中的数据
        outputData = TEGenCfgDataConvertor.convertToDatainterface(neid, subfunc, operationList);

        // An empty or failed conversion leaves outputData as the converter returned it, with
        // nothing rescaled.
        if (null == outputData || null == outputData.getBussinessParams())
        {
            return;
        }

        if (0 == outputData.getBussinessParams().getRowParamsCount())
        {
            return;
        }

        RowParams rowparams = null;

        int len = outputData.getBussinessParams().getRowParamsCount();

        for (int i = 0; i < len; i++)
        {
            // Rows are changed in place, so the caller sees the rescaled values through
            // outputData.
            rowparams = outputData.getBussinessParams().getRowParams(i);

            if (rowparams.getParamCount() != 0
                    && null != rowparams.getParam(ACTRECEIVEPOWER))
            {
                // 接收功率范围 接收光功率范围
                String actreceivepower = rowparams.getParam(ACTRECEIVEPOWER).getValue();

                // "/" and "-" are placeholders and pass through untouched. Any other non-numeric
                // text makes the BigInteger constructor throw NumberFormatException.
                if (!"/".equals(actreceivepower)
                        && !"-".equals(actreceivepower))
                {
                     // The cast to short reads the low 16 bits as signed. For example, "65486"
                     // gives int 65486, which becomes short -50, which is shown as "-5.0"; "-35"
                     // becomes "-3.5".
                     final int temp = (new BigInteger(actreceivepower)).intValue();
                     final short value = (short)temp;
                    rowparams.getParam(ACTRECEIVEPOWER).setValue(
                                    Float.toString(value / 10.0f));
                }
            }
        }
    }

    @Override
    public boolean isNeedOperationlog()
    {
        // Returning false keeps this query out of the operation log.
        return false;
    }

}
