/*
 * Checks query output rows against the general attribute manager's save-to-database attribute
 * names, through a lazily created singleton with a private constructor.
 */
package com.huawei.nglct.nemgr.marine.wdminterface_u2kv1r7c00;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.sysmanager.TESysManagerConstants;
import com.huawei.trans.gnlcfg.service.TEGnlAttrMgr;

import java.util.Iterator;
import java.util.Set;

public class TEWDMInterfaceDBOperateBean {

    private static TEWDMInterfaceDBOperateBean instance;
    private TEWDMInterfaceDBOperateBean(){

    }

    public static synchronized TEWDMInterfaceDBOperateBean getInstance() {
        if(null == instance){
            instance = new TEWDMInterfaceDBOperateBean();
        }
        return instance;
    }

    /**
     * Does nothing while the system status equals the single-status constant. Otherwise it walks
     * the rows from last to first. For each row it tests every save-to-database key, and it
     * returns at the first row that carries a param with one of those names. With no match it
     * falls through after checking every row.
     */
    public void updateDbByIntegrate(Datainterface outputData) {
        if (TESysManagerConstants.SYS_SINGLE_STATUS != TESysManagerBean.getInstance().getSysStauts()) {
            for (int i = outputData.getBussinessParams().getRowParamsCount() - 1; i >= 0; i--) {
                RowParams rowParams = outputData.getBussinessParams().getRowParams(i);
                Set<String> keySets = TEGnlAttrMgr.getInstance().getM_attrListForSaveDB().keySet();
                Iterator<String> it = keySets.iterator();
                while (it.hasNext()) {
                    String attrName = it.next();
                    if (null != rowParams.getParam(attrName)) {
                        return;
                    }
                }
            }
        }
    }
}
