/*
 * Supplies the query bean for WDM board upload tasks. getQueryBean returns an anonymous
 * TEQueryWDMInfOnIBean with operation logging turned off and isUploadFlag set, and does not use
 * the neID or sfid arguments.
 */
package com.huawei.nglct.nemgr.ngwdm.wdminterface;

import com.huawei.nglct.common.TENEMgrInterface;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nemgr.e2e.task.upload.TEBoardUploadObj;

import java.util.List;
import java.util.Set;

/**
 * WDM类型单板采集保存任务信息
 *
 */
public class TEBoardWDMUploadObjImp extends TEBoardUploadObj {

    public TEBoardWDMUploadObjImp(int neId, int sfid, List<TEBoard> boardList, Set<String> saveDbAttrs) {
        super(neId, sfid, boardList, saveDbAttrs);
    }

    @Override
    protected TENEMgrInterface getQueryBean(int neID, int sfid) {
        TEQueryWDMInfBean processBean = null;
        processBean = new TEQueryWDMInfOnIBean() {
            @Override
            public boolean isNeedOperationlog() {
                return false;
            }
        };
        processBean.isUploadFlag = true;
        return processBean;
    }
}
