/*
 * Handles a request that switches error-count accumulation on or off for one bit test. The first
 * input row gives the slot, element, port and an optional VC4 path, and these are joined into the
 * cache key of the stored test data. The reply holds only the code-0 message and no rows.
 */
package com.huawei.nglct.nemgr.sdh.bittest;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

public class TEBitCheckClick extends TENEExplorerBean {

    /**
     * Applies the accumulation flag from the input to the cached test data of the addressed port.
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData, String user,
            String ipAddress) {
        handleData(inputData);
        outputData = new Datainterface();
        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 0));
        return outputData;
    }
    
    private void handleData(Datainterface inputData) {
        RowParams rowpara = inputData.getBussinessParams().getRowParams(0);
        Param para = null;
        para = rowpara.getParam("slotid");
        int slotid = Integer.parseInt(para.getValue());
        // The element id in the key is read from the row, not taken from the neid argument.
        para = rowpara.getParam("neid");
        int neid = Integer.parseInt(para.getValue());
        para = rowpara.getParam("portid");
        int portid = Integer.parseInt(para.getValue());
        // -1 marks "no VC4 path" when the row has no vc4 parameter, and it goes to the
        // four-argument key builder as is.
        int pathid = -1;
        para = rowpara.getParam("vc4");
        if (para != null) {
            pathid = Integer.parseInt(para.getValue());
        }
        para = rowpara.getParam("isaccu");
        int isaccu = Integer.parseInt(para.getValue());

        String hashvalue = TEBitTestUtility.getPortName(neid, slotid, portid, pathid);
        TEBitTestData testdata = TEBitTestCache.getInstance().getCahce(hashvalue);
        // When no test is cached under the key, nothing changes and no error is reported.
        if (testdata != null) {
        	testdata.setAccumulation(isaccu);
        }
    }

}
