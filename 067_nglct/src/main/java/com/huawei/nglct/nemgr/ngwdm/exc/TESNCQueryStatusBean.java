/*
 * Pre-filters SNCP status replies before the inherited handling. When the system reports V8
 * status, every output whose first fault code is 0 is collected from all operations and moved into
 * the first operation, which then becomes the only entry in the list. If no output succeeded, the
 * list is passed on unchanged. getDetailStr loads the language-specific sncp resource file and
 * joins three column labels with commas.
 */
package com.huawei.nglct.nemgr.ngwdm.exc;

import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public class TESNCQueryStatusBean extends TENEExplorerBean {
    /**
     * This is reloaded on every getDetailStr call, so it always holds the file for the language
     * current at that call.
     */
    private TEResourceUtil res = null;
    
    @Override
    public String getDetailStr(RowParams rowparams) {
        StringBuffer filePath = new StringBuffer();
        filePath.append("ngwdm");
        filePath.append(File.separator);
        filePath.append(TEPathManager.RESOURCE_PROFILE_PATH);
        filePath.append("exc");
        filePath.append(File.separator);
        filePath.append("sncp_").append(TESysManagerBean.getInstance().getlanguage()).append(".ini");
        // The relative path ends in "sncp_" plus the current language plus ".ini", for example
        // sncp_en.ini for the language value en.
        res = TEGetFilePath.getResource(neid, filePath);
        
        StringBuffer strBuf = new StringBuffer();
        strBuf.append(res.getString("SNCP_CURRENTSTATUS_RES")).append(",");
        strBuf.append(res.getString("SNCP_PATHSTATUS_RES")).append(",");
        strBuf.append(res.getString("SNCP_CURRENTWORKINGPATH_RES"));
        
        return strBuf.toString();
    }

    @Override
    public void handleMessage(int neid, ArrayList<Operation> operationList, SubFunc subfunc) {
        if (TESysManagerBean.getInstance().isV8Status()) {
            // 只保留返回成功的输出
            Set<Output> filter = new HashSet<Output>();
            for (Operation o : operationList) {
                Operation op = o;
                for (Output ot : op.getOutput()) {
                    // Only the first fault of each output is checked, and it must parse as an int.
                    int fault = Integer.parseInt(ot.getFault(0).getCode());
                    if (fault == 0) {
                        filter.add(ot);
                    }
                }
            }
            if (!filter.isEmpty()) {
                // The first operation is reused as the container, and every other operation is
                // discarded from the list.
                Operation tmp = operationList.get(0);
                tmp.clearOutput();
                for (Output ot : filter) {
                    tmp.addOutput(ot);
                }
                operationList.clear();
                operationList.add(tmp);
            }
        }
        super.handleMessage(neid, operationList, subfunc);
    }
}
