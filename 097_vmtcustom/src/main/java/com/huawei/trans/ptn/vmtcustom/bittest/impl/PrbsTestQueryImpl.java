/*
 * Reports the progress of a PRBS test. For prbsTestMode 0 or 1 it looks up the TEBitTestData entry
 * in the shared TEBitTestCache and returns that entry's progress with OPER_OK. It returns OPER_NOK
 * when the entry is absent or the mode is any other value. Both modes use the same key and the
 * same steps, so for a given cache state they give the same answer.
 */
package com.huawei.trans.ptn.vmtcustom.bittest.impl;

import com.huawei.trans.ptn.vmtcustom.bittest.draw.TEBitTestCache;
import com.huawei.trans.ptn.vmtcustom.bittest.draw.TEBitTestData;
import com.huawei.trans.ptn.vmtcustom.bittest.inf.PrbsTestQueryInf;
import com.huawei.trans.ptn.vmtcustom.bittest.model.PrbsTestInfo;
import com.huawei.vmf.qat.common.rsp.OperResult;
import com.huawei.vmf.qat.common.rsp.OperResultType;
import com.huawei.vmf.qat.service.domain.DeviceForm;

public class PrbsTestQueryImpl implements PrbsTestQueryInf {

    @Override
    public OperResult<Integer, String> prbsTestQueryProgress(DeviceForm deviceForm, PrbsTestInfo prbsTestInfo) {

        OperResult<Integer, String> operResult = new OperResult<Integer, String>();
        // The key is fixed here and is not derived from deviceForm or prbsTestInfo.
        String hashkey = "";
        if (0 == prbsTestInfo.prbsTestMode) {
            TEBitTestData teBitTestData = null;
            // The assignment inside the condition fetches the entry once and tests it for null; on
            // a miss the return object is left unset.
            if ((teBitTestData = TEBitTestCache.getInstance().getCache(hashkey)) != null) {
                operResult.setReturnObj(teBitTestData.getProgress());
                operResult.setResultType(OperResultType.OPER_OK);
            }

            else {
                operResult.setResultType(OperResultType.OPER_NOK);
            }
        }

        else if (1 == prbsTestInfo.prbsTestMode) {

            TEBitTestData teBitTestData = null;
            if ((teBitTestData = TEBitTestCache.getInstance().getCache(hashkey)) != null) {
                operResult.setReturnObj(teBitTestData.getProgress());
                operResult.setResultType(OperResultType.OPER_OK);
            }

            else {
                operResult.setResultType(OperResultType.OPER_NOK);
            }
        }
        else {
            operResult.setResultType(OperResultType.OPER_NOK);
        }
        return operResult;
    }
}
