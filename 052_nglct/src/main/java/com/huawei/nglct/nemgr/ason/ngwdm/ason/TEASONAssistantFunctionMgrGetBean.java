/*
 * Adds a "functionid" part to the first output of each operation, then hands the list to the
 * parent handler for logging.
 */
package com.huawei.nglct.nemgr.ason.ngwdm.ason;

import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;

/**
 * 辅助功能管理
 */
public class TEASONAssistantFunctionMgrGetBean extends TEASONWriteLog
{
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc)
    {
        // Localized texts are read from the ASON resource file in the current language for this
        // NE.
        TEResourceUtil res = com.huawei.nglct.nemgr.ason.ngwdm.ason.TEASONCommon.getResource(neid);

        Operation operation = null;
        Output output = null;
        Part part = null;
        int size = operationList.size();
        // Takes the first output of each operation.
        for (int i = 0; i < size; i++)
        {
            operation = (Operation)operationList.get(i);
            // Each operation must have at least one output, because index 0 is read without a
            // check.
            output = operation.getOutput(0);
            // A part is added to every operation. Only the margin-mark status query gets a value,
            // so other operations receive a functionid part with no value set.
            part = new Part();
            part.setName("functionid");
            // 判断查询还是配置报文
            if (operation.getName().trim().equals("NSCMD_LIM_GET_MARGIN_MARK_SPECIALITY_STATUS"))
            {
                // 查询标志敷设
                part.setValue(res.getString("margin_mark_speciality_status"));
            }
            output.addPart(part);
        }
        super.handleMessage(neid, operationList, subfunc);
    }
}
