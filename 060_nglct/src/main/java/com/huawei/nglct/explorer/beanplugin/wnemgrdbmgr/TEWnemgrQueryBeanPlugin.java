/*
 * Rebuilds the stored objects of one network element from a query result. After the inputs and
 * output error code ("0" or "1") are accepted, it clears every stored object of the mapped class
 * for neID. It then maps each output row to a new object through parseMOFromOutputRow and creates
 * it in the store. Rows mapping to null are skipped.
 */
package com.huawei.nglct.explorer.beanplugin.wnemgrdbmgr;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.explorer.beanplugin.TEMODBMgr;
import com.huawei.nglct.util.errinfo.TEErrInfoReturn;

/**
 * 基类。对请求数据自动按名称到mo对象与属性的映射进行插件处理。
 *
 */
public abstract class TEWnemgrQueryBeanPlugin<MOCLASS> extends TEWnemgrBeanPlugin<MOCLASS> {

    @Override
    public void perfomWNEMgrBussinessProcess(int neID, Datainterface inputData, Datainterface outputData) {
        if (null == inputData || null == outputData || null == outputData.getErrorMessage()) {
            return;
        }
        // Registration runs before the error-code check and on every call, so it happens even for
        // rejected outputs.
        fillAttributeInfo();
        String errorCode = outputData.getErrorMessage().getErrorcode();
        if (!(errorCode.equals(String.valueOf(0))
                || errorCode.equals(String.valueOf(1)))) {
            return;
        }
        TEMODBMgr<MOCLASS> dbmgr = new TEMODBMgr<MOCLASS>();
        BussinessParams bussiness = outputData.getBussinessParams();
        RowParams rowparams = null;
        MOCLASS mo;

        // Clearing comes first so the store ends up holding only this query's rows; when clearing
        // does not return 0, nothing is created.
        TEErrInfoReturn errResult = TEMODBMgr.clearMOTODB(neID, getMOClass());
        if (errResult.getResult() == 0) {
            int len = bussiness.getRowParamsCount();
            for (int i = 0; i < len; i++) {
                rowparams = bussiness.getRowParams(i);
                mo = (MOCLASS) parseMOFromOutputRow(rowparams, getMOClass());
                if (null != mo) {
                    dbmgr.createMOToDB(neID, mo);
                }
            }
        }

    }
}
