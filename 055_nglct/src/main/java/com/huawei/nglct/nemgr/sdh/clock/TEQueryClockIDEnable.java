/*
 * Builds a list of clock IDs and their clockidenable flags from two replies already held in
 * operationList. Entry 0 yields one clock ID per output, and each ID becomes a row with
 * clockidenable "1". Entry 1 yields hex-packed IDs whose matching rows are set to "0".
 * handleMessage runs the two steps in that order because the second step edits the rows that the
 * first step creates. It then passes the collected IDs from clockidList to
 * TEGetOtherFiberEndAdapter to append other-fiber-end data.
 */
package com.huawei.nglct.nemgr.sdh.clock;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nemgr.sdh.clock.jni.TEGetOtherFiberEndAdapter;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import gnu.trove.list.array.TIntArrayList;

import java.util.ArrayList;

/**
 * 查询时钟ID 是否使能
 */
public class TEQueryClockIDEnable extends TENEExplorerBean {
    /**
     * Filled by handleclockidlist and read after both steps, when the fiber-end adapter is called.
     */
    private TIntArrayList clockidList = new TIntArrayList();

    @Override
    public void handleMessage(final int neid, final ArrayList operationList, final SubFunc subfunc) {
        int retCode = handleclockidlist(operationList);
        // This is the code the two handlers return when an operation has no outputs; it is shown
        // with the message for code 0 and processing stops.
        if (retCode == 1090646019) {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 0));
            return;
        }
        if (retCode != 0) {
            setErrorDate(retCode);
            return;
        }
        // Runs only after handleclockidlist has built the rows, since setClockidEnable reads them
        // from outputData.
        retCode = handleclockidenable(operationList);
        if (retCode == 1090646019) {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 0));
            return;
        }
        if (retCode != 0) {
            setErrorDate(retCode);
            return;
        }
        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 0));

        // 增加对端光纤信息
        try {
            // A failure here is only logged, so the rows and the success message are kept.
            final TEGetOtherFiberEndAdapter adapter = new TEGetOtherFiberEndAdapter(0);
            adapter.appendOtherFiberEndParam(neid, clockidList.toArray(), outputData);
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("get figer fail!", e);
        }
    }

    private int handleclockidenable(final ArrayList operationList) {
        final Operation operation = (Operation) operationList.get(1);
        final Output[] outputArr = operation.getOutput();
        if (outputArr.length == 0) {
            return 1090646019;
        }
        int[] clockid = null;
        int clocknum = 0;
        int retCode = 0;
        for (int j = 0, len = outputArr.length; j < len; j++) {
            final Output output = outputArr[j];
            retCode = new Integer(output.getFault()[0].getCode()).intValue();
            // Code 38662 is accepted like 0, while any other nonzero code stops parsing and is
            // reported.
            if (retCode != 0 && retCode != 38662) {
                return retCode;
            }
            final Part[] partArr = output.getPart();
            for (int k = 0, len2 = partArr.length; k < len2; k++) {
                final Part part = partArr[k];
                final String name = part.getName();
                final String value = part.getValue();
                if (value == null || value.equals("")) {
                    continue;
                }
                // clocknum must come before clockdata in the same output, because the array is
                // sized from it. For example, clocknum 2 with clockdata "000A000B" yields IDs 10
                // and 11.
                if (name.equalsIgnoreCase("clocknum")) {
                    clocknum = new Integer(value).intValue();
                } else if (name.equalsIgnoreCase("clockdata")) {
                    final int strlen = 4;
                    // IDs from several outputs are appended. For example, 2 IDs, then 3 more, give
                    // a 5-element array with the new ones at indexes 2 to 4.
                    final int base = (clockid == null) ? 0 : clockid.length;
                    final int[] ids = new int[base + clocknum];
                    if (clockid != null) {
                        System.arraycopy(clockid, 0, ids, 0, base);
                    }
                    clockid = ids;
                    int index = 0;

                    for (int i = 0; i < clocknum; i++) {
                        clockid[base + i] = Integer.parseInt(value.substring(index, index + strlen), 16);
                        index = index + strlen;
                    }
                }
            }
        }
        // When no clockdata arrived, a single 0 is used. No row has ID 0, so every row keeps
        // clockidenable "1".
        if (clockid == null) {
            clockid = new int[1];
            clockid[0] = 0;
        }
        setClockidEnable(clockid);
        return 0;
    }

    /**
     * Any row whose clockid appears in the array gets clockidenable "0"; the other rows are left
     * as they are.
     */
    private void setClockidEnable(final int[] clockid) {
        final RowParams[] rowparas = outputData.getBussinessParams().getRowParams();
        for (int i = 0, len = rowparas.length; i < len; i++) {
            final Param para = rowparas[i].getParam("clockid");
            final int id = new Integer(para.getValue()).intValue();
            for (int j = 0; j < clockid.length; j++) {
                if (id == clockid[j]) {
                    rowparas[i].getParam("clockidenable").setValue("0");
                }
            }
        }
    }

    private void setErrorDate(final int retCode) {
        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, retCode));
    }

    private int handleclockidlist(final ArrayList operationList) {
        final Operation operation = (Operation) operationList.get(0);
        final Output[] outputArr = operation.getOutput();
        // The array has one slot per output. A slot stays 0 when its output has no clockid or
        // carries 61441 or 61442, and handleClockiddata later drops those 0 entries.
        final int[] clockid = new int[outputArr.length];
        if (outputArr.length == 0) {
            return 1090646019;
        }
        int retCode = 0;
        for (int j = 0, len = outputArr.length; j < len; j++) {
            final Output output = outputArr[j];
            retCode = new Integer(output.getFault()[0].getCode()).intValue();
            if (retCode != 0) {
                return retCode;
            }
            final Part[] partArr = output.getPart();
            for (int k = 0, len2 = partArr.length; k < len2; k++) {
                final Part part = partArr[k];
                final String name = part.getName();
                final String value = part.getValue();
                if (name.equalsIgnoreCase("clockid") && value != null) {
                    final int id = new Integer(value).intValue();
                    // These two IDs are left out of both the rows and clockidList.
                    if (id != 61441 && id != 61442) {
                        clockid[j] = id;
                        clockidList.add(id);
                    }
                }
            }
        }

        handleClockiddata(clockid);
        return 0;
    }

    /**
     * 这个步骤是解析返回的clockid列表
     * @param clockid int[]
     */
    private void handleClockiddata(final int[] clockid) {
        final BussinessParams businessParam = new BussinessParams();
        for (int i = 0; i < clockid.length; i++) {
            // clockid等于0的项不显示
            if (clockid[i] == 0) {
                continue;
            }
            final RowParams rtnRowParams = new RowParams();
            rtnRowParams.addParam("clockid", clockid[i] + "");

            rtnRowParams.addParam("clockname", TEClockUtility.getClockSourceName(neid, clockid[i]));
            rtnRowParams.addParam("clockidenable", "1");

            businessParam.addRowParams(rtnRowParams);

        }
        // This replaces any existing business params. Each row holds clockid, clockname from
        // TEClockUtility and clockidenable "1".
        outputData.setBussinessParams(businessParam);
    }

}
