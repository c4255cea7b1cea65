/*
 * Extends the node-level alarm suppression queries of the parent bean. After the inherited pairs
 * for types 67 and 20, it appends one more state and severity query pair built with the strategy
 * for type 210.
 */
package com.huawei.nglct.nemgr.ason.ngwdm.ason_u2kv1r6c02.cp.fault;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.nemgr.ason.ngwdm.ason_v2r7c02.cp.fault.TEAsonAlarmSuppressStrategy;
import com.huawei.nglct.nemgr.ason.ngwdm.ason_v2r7c02.cp.fault.TEAsonAlarmSuppressStrategyFactory;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;

/**
 * Query the suppression of alarms related to ASON.<br/>
 */
public class TEQueryAsonAlarmSuppressBean extends com.huawei.nglct.nemgr.ason.ngwdm.ason_u2kv1r2c01.cp.fault.TEQueryAsonAlarmSuppressBean
{
    @Override
    protected void handleAsonNodeOperation(String objType, ArrayList operationList, Input input)
    {
        // Calling super first keeps the inherited operations ahead of the type 210 pair in
        // operationList.
        super.handleAsonNodeOperation(objType, operationList, input);
        
        // ASON_OCO_LINK
        Operation oper;
        oper = TECreateObjectFactory.getOperation(neid, "NSCMD_ALM_GET_MONSTATE_EX_FOR_ASON");
        input = oper.getInput();
        TEAsonAlarmSuppressStrategy strategy = TEAsonAlarmSuppressStrategyFactory.getQueryStrategy("210");
        strategy.performBusiness(inputData, input);
        operationList.add(oper);

        // 查询告警默认级别
        oper = TECreateObjectFactory.getOperation(neid, "NSCMD_ALM_GET_SEVERITY_EX");
        input = oper.getInput();
        // As in the parent, the severity query reuses the same strategy as the state query before
        // it.
        strategy.performBusiness(inputData, input);
        operationList.add(oper);
    }
}
