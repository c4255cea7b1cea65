/*
 * Sends a list of TL1 delete commands to one network element in batches of up to 40, passing a
 * timeout value of 40 with each batch, and returns the result code of the last batch sent.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.ip.service;

import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.uflight.tl1.OperationResult;
import com.huawei.uflight.tl1.TETL1NECommMgr;

import java.util.ArrayList;

/**
 *
 * EVPL批量删除Bean
 *
 */
public class TEEVPLDeleteBean extends TETL1NEExplorerBean {
    /**
     * EVPL 配置的超时时间
     */
    protected static final int EVPL_TIME_OUT = 40;

    /**
     * 删除EVPL时，一次发送的tl1条数
     */
    private int DEL_NUM_ONE_TIME = 40;

    /**
     * 获取EVPL操作的超时时间
     */
    @Override
    public int getTimeOut() {
        return EVPL_TIME_OUT;
    }

    @Override
    public int sendMessage(int neID, ArrayList tl1Cmds) {
        // Stays 0 when the command list is empty or the last send returned null.
        int ret = 0;
        OperationResult result = null;
        ArrayList tmp = null;
        // Example: 95 commands give batches [0,40), [40,80) and [80,95), with the last batch cut
        // at size by the check below.
        int step = DEL_NUM_ONE_TIME;
        int size = tl1Cmds.size();

        for (int i = 0; i < size; i = i + step) {
            tmp = new ArrayList();
            if ((i + step) > size) {
                tmp.addAll(tl1Cmds.subList(i, size));
            } else {
                tmp.addAll(tl1Cmds.subList(i, i + step));
            }
            // Each batch is sent as a new list holding a copy of the subList view.
            result = TETL1NECommMgr.getInstance().sendCommand(neID, tmp,
                    getTimeOut());
            if (null != result && 0 != result.retCode) {
                break;
            }
        }

        // Sending stops at the first batch with a non-zero result code, and that code is returned.
        if (null != result) {
            ret = result.retCode;
        }
        return ret;
    }
}
