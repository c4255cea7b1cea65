/*
 * Converts the reply to a received-power query into row data, then rewrites each row's actual
 * receive power from the device's raw signed integer, scaled by ten, into a decimal string.
 * handleMessage fills the inherited outputData, and handleData then edits its rows in place.
 */
package com.huawei.nglct.nemgr.rtn.maintenance.xpdtest;

import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.trans.gnlcfg.service.explorer.TEGenCfgDataConvertor;

import java.math.BigInteger;
import java.util.ArrayList;

/**
 * <pre>
 * 
 * 描述: 本类作为查询射频接收功率的bean
 */

public class TEQueryRPower4XPDBean extends TENEExplorerBean {
    /**
     * 消息的标签
     */
    private static final String ACTRECEIVEPOWER = "W32BRD_ATTR_ACTRECEIVEPOWER";

    /**
     * <pre>
     * 方法: handleMessage
     * 描述: 本方法主要负责转换数据
     * 本方法重写父类的方法。
     */
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc) {
        // 将Operation转换为 Datainterface格式的数据。
        outputData = TEGenCfgDataConvertor.convertToDatainterface(neid, subfunc, operationList);
        // When conversion yields no data or no business parameters, nothing is rescaled and
        // outputData stays as converted.
        if (null == outputData || null == outputData.getBussinessParams()) {
            return;
        } else {
            handleData();
        }
    }

    private void handleData() {
        if (outputData.getBussinessParams().getRowParamsCount() == 0) {
            return;
        }
        int len = outputData.getBussinessParams().getRowParamsCount();
        RowParams rowparams = null;
        // Rows with no parameters or no ACTRECEIVEPOWER entry are skipped; the rest are changed in
        // place.
        for (int i = 0; i < len; i++) {
            rowparams = outputData.getBussinessParams().getRowParams(i);
            // 接收功率返回的是扩大了十倍
            if (rowparams.getParamCount() == 0 || null == rowparams.getParam(ACTRECEIVEPOWER)) {
                continue;
            }
            String actreceivepower = rowparams.getParam(ACTRECEIVEPOWER).getValue();
            // The values "/" and "-" are left as they are; every other value is parsed as a
            // decimal integer.
            if ((!actreceivepower.equals("/")) && (!actreceivepower.equals("-"))) {
                // 返回值按有符号16位数解释
                int temp = new BigInteger(actreceivepower).intValue();
                short value = (short) temp;
                // Example: a raw value of 65486 becomes short -50 after the cast and is stored as
                // "-5.0", while 235 stays 235 and becomes "23.5".
                rowparams.getParam(ACTRECEIVEPOWER).setValue(Float.toString((value) / 10.0f));
            }
        }
    }

}
