/*
 * A variant of the ATM query that skips the deactivate marking on CC rows and adds every original
 * row together with its counterpart, whatever direction each has.
 */
package com.huawei.nglct.nemgr.ip.ptn.atmoam;

import com.huawei.nglct.common.datainterface.RowParams;

import java.util.List;

public class TEQueryATMBean_u2kv1r5c01 extends TEQueryATMBean {
    @Override
    protected void handleMessageWhenGetCC(RowParams[] desRows, int i,
            RowParams rowParams, String atmindex, String connectionid) {
        desRows[i] = qureyCCInfo(atmindex, connectionid, rowParams);
    }

    @Override
    protected void addSrCAndSinkCon(RowParams[] rowParamses, RowParams[] desRows,
            List<RowParams> newRows, int i) {
        newRows.add(rowParamses[i]);
        newRows.add(desRows[i]);
    }
}
