/*
 * When the user-defined time-slot mode is the one checked below, rewrites the channel value of
 * each input row through TETimeSlotConvertUtil before the inherited processing runs. In any other
 * mode the input passes through unchanged.
 */
package com.huawei.nglct.nemgr.ptn.dcnmgr;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.util.convertor.TETimeSlotConvertUtil;

import java.util.ArrayList;

public class TENESetETHaccess extends TENEExplorerBean {

    @Override
    public Datainterface performBussinessProcess(final int neid, final SubFunc subFunc, final Datainterface inputData,
            final Datainterface memeryData, final String user, final String ipAddress) {
        if (TETimeSlotConvertUtil.LANGXUN_MODE == TETimeSlotConvertUtil.getUserDefineTimeSlotMode()) {
            final ArrayList paramList = inputData.getBussinessParams().getRowParamList();
            final int size = paramList.size();
            for (int i = 0; i < size; i++) {
                final RowParams row = (RowParams) paramList.get(i);
                final Param param = row.getParam("channel");
                // Rows without a channel are left alone; the Param is edited in place, so the
                // inherited processing and any later holder of inputData see the converted number,
                // and a non-numeric channel throws.
                if (null != param) {
                    param.setValue(String.valueOf(TETimeSlotConvertUtil.convertLangxunToHuaweiMode(Integer.parseInt(param.getValue()))));
                }
            }
        }
        return super.performBussinessProcess(neid, subFunc, inputData, memeryData, user, ipAddress);
    }
}
