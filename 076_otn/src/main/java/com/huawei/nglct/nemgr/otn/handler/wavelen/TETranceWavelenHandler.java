/*
 * Answers a query for the wavelengths of one port. It reads the line-port attributes for the
 * request's NE, slot and port, asks the port adapter to derive a list of wavelengths from them,
 * and appends each one to rsp.waveList. The handler always returns success and reports the real
 * outcome in rsp.result.result.
 */
package com.huawei.nglct.nemgr.otn.handler.wavelen;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.core.util.errorcode.Result;
import com.huawei.network.qasn.m_q_common.QAsnPortIndex;
import com.huawei.network.qasn.m_q_inventory_port.QAsnTranceWaveLenRsp;
import com.huawei.nglct.nemgr.otn.handler.portinfo.TEOtnPortAdapter;
import com.huawei.nglct.nemgr.otn.ifcfg.portinfo.OtnLinePortAttr;
import com.huawei.trans.common.util.TEAbstractTaskHandler;

import java.util.Vector;

public class TETranceWavelenHandler extends TEAbstractTaskHandler<QAsnPortIndex, QAsnTranceWaveLenRsp> {
    public TETranceWavelenHandler(final int cmdcode) {
        super(cmdcode);
    }

    @Override
    protected Result<Object> executeTask(QAsnPortIndex req, QAsnTranceWaveLenRsp rsp, Task task) {
        Result<OtnLinePortAttr> ret = TEOtnPortAdapter.getInstance().getPortLineAttr(req.neID, req.slotID, req.portID);
        int retCode = ret.getErrcode();
        Vector<Integer> tranceWaves = null;
        if (ret.isSucess()) {
            // If the lookup succeeds but yields no attributes, the list stays empty and the first
            // call's code is reported.
            if (ret.getResultObj() != null) {
                Result<Vector<Integer>> tRet = TEOtnPortAdapter.getInstance().tranceWaveLen(ret.getResultObj());
                retCode = tRet.getErrcode();
                if (tRet.isSucess()) {
                    tranceWaves = tRet.getResultObj();
                    if (tranceWaves != null) {
                        for (Integer waveObj : tranceWaves) {
                            int wave = waveObj.intValue();
                            rsp.waveList.add(wave);
                        }
                    }
                }
            }
        }
        // Holds the lookup's code, replaced by the wavelength call's code whenever that call is
        // made.
        rsp.result.result = retCode;
        return Result.SUCESS();
    }
}
