/*
 * Hides the authentication key in query results before they are shown. The overridden
 * modifyOutputParams hook hands the inherited outputData to a helper. The helper walks every
 * business row and each of its error entries, and replaces any "authkey" parameter value with a
 * fixed asterisk string. Rows without that parameter are left as they are.
 */
package com.huawei.nglct.nemgr.ip.sdh.loopbackdetectmgr;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.explorer.TENEExplorerBean;

/**
 * 环路检测认证信息查询功能
 * 对密码进行屏蔽显示
 *
 */
public class TEQueryLDAuthInfo extends TENEExplorerBean {

    private static final String AUTH_KEY = "authkey";

    private static final String HIDE_PASSWORD = "******";

    /**
     * 对查询到密码进行明文显示修改成******
     * 
     */
    protected void modifyOutputParams() {
        modifyOutputPassword(outputData, AUTH_KEY);
    }
    
    private void modifyOutputPassword(Datainterface outputData, String paramName) {
        // Returns with nothing changed when there are no business params or no row array.
        if (outputData.getBussinessParams() == null) {
            return;
        }
        RowParams[] rowParamsArr = outputData.getBussinessParams().getRowParams();
        if (rowParamsArr == null) {
            return;
        }
        for (RowParams rowParams : rowParamsArr) {
            Param param = rowParams.getParam(paramName);
            if (null != param) {
                param.setValue(HIDE_PASSWORD);
            }
            // Error entries can carry the same parameter, so they are masked too; otherwise the
            // key would still appear through the error path.
            RowErrors[] rowErrors = rowParams.getRowErrors();
            if (rowErrors == null) {
                continue;
            }
            for (RowErrors errors : rowErrors) {
                param = errors.getParam(paramName);
                if (null != param) {
                    param.setValue(HIDE_PASSWORD);
                }
            }
        }
    }

}
