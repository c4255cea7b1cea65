/*
 * Deletes the stored protection groups named in the input rows. For each row with a non-empty
 * bpsid, the record is looked up by that id and, if found, removed from the database. Rows without
 * an id or without a stored record are skipped, and one errRet is shared by every lookup and
 * delete.
 */
package com.huawei.nglct.nemgr.ngwdm.bps;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.explorer.TEWNEMgrBusinessInterface;
import com.huawei.nglct.po.embeddednemgrmo.otn.TEBpsMOPO;
import com.huawei.nglct.util.errinfo.TEErrInfoReturn;
import com.huawei.nglct.util.string.TEStringUtils;

/**
 * 批量删除业务的业务处理类
 */
public class TEDelBpsPlugin implements TEWNEMgrBusinessInterface {

    @Override
    public void perfomWNEMgrBussinessProcess(int neID, Datainterface inputData, Datainterface outputData) {
        TEErrInfoReturn errRet = new TEErrInfoReturn();
        // A missing input, missing params or missing rows ends the call with nothing deleted.
        if ((inputData == null) || (inputData.getBussinessParams() == null)
                || (inputData.getBussinessParams().getRowParams() == null)) {
            return;
        }
        Param bpsidParam = null;
        TEBpsMOPO bps = null;
        for (RowParams row : inputData.getBussinessParams().getRowParams()) {
            bpsidParam = row.getParam("bpsid");
            if (TEStringUtils.isParamEmpty(bpsidParam)) {
                continue;
            }

            // getBpsByID returns null both when there is no match and when the lookup fails, so in
            // either case the row is skipped.
            bps = TEBpsDBMgr.getBpsByID(neID, bpsidParam.getValue(), errRet);
            if (bps == null) {
                continue;
            }
            TEBpsDBMgr.delBpsFromDB(neID, bps, errRet);
        }
    }
}
