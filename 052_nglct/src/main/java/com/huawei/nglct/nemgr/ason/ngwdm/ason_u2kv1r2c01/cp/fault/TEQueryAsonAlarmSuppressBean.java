/*
 * Builds the list of alarm suppression query operations for each requested row. Each row gets a
 * monitoring-state query followed by a default-severity query, and both are filled in by the same
 * strategy. TEAsonAlarmSuppressStrategyFactory picks that strategy from the row's objType, and the
 * strategy fills the input from inputData. Rows with objType 69 are skipped. Rows with objType 64
 * also get extra query pairs through handleAsonNodeOperation, which subclasses extend. Operations
 * are appended to operationList in the order they are built.
 */
package com.huawei.nglct.nemgr.ason.ngwdm.ason_u2kv1r2c01.cp.fault;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.nemgr.ason.ngwdm.ason_v2r7c02.cp.fault.TEAsonAlarmSuppressStrategy;
import com.huawei.nglct.nemgr.ason.ngwdm.ason_v2r7c02.cp.fault.TEAsonAlarmSuppressStrategyFactory;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;

/**
 * Query the suppression of alarms related to ASON.<br/>
 */
public class TEQueryAsonAlarmSuppressBean extends com.huawei.nglct.nemgr.ason.ngwdm.ason_v2r7c02.cp.fault.TEQueryAsonAlarmSuppressBean
{
    @Override
    protected void setQXData(ArrayList operationList)
    {
        RowParams[] rowParams = inputData.getBussinessParams().getRowParams();
        for (int i = 0; i < rowParams.length; i++)
        {
            Operation oper;
            RowParams currentRowParam = inputData.getBussinessParams().getRowParams(i);
            // objType is used both to skip rows and as the key for choosing the query strategy.
            String objType = currentRowParam.getParam("objType").getValue();
            
            //跳过ASON组件
            if ("69".equals(objType))
            {
                continue;
            }
            
            // 查询告警屏蔽配置
            oper = TECreateObjectFactory.getOperation(neid, "NSCMD_ALM_GET_MONSTATE_EX_FOR_ASON");
            Input input = oper.getInput();
            // One strategy instance fills both the state input and the severity input for this
            // row.
            TEAsonAlarmSuppressStrategy strategy = TEAsonAlarmSuppressStrategyFactory.getQueryStrategy(objType);
            strategy.performBusiness(inputData, input);
            operationList.add(oper);

            // 查询告警默认级别
            oper = TECreateObjectFactory.getOperation(neid, "NSCMD_ALM_GET_SEVERITY_EX");
            input = oper.getInput();
            strategy.performBusiness(inputData, input);
            operationList.add(oper);
            
            // ASON_NODE还需额外查询其下级对象
            if ("64".equals(objType))
            {
                // The node's extra pairs are appended right after the node's own pair, so they
                // stay grouped with it in operationList.
                handleAsonNodeOperation(objType, operationList, input);
            }
        }
    }

    /**
     * Appends four operations for an ASON node row: a state and severity pair built with the type
     * 67 strategy, then a pair built with the type 20 strategy. Subclasses call this through super
     * and add more pairs after these.
     */
    protected void handleAsonNodeOperation(String objType, ArrayList operationList, Input input)
    {
        Operation oper;
        // 查询告警屏蔽配置
        oper = TECreateObjectFactory.getOperation(neid, "NSCMD_ALM_GET_MONSTATE_EX_FOR_ASON");
        input = oper.getInput();
        // Each strategy reads the same inputData; only the type key differs from the row's own
        // objType.
        TEAsonAlarmSuppressStrategy strategy = TEAsonAlarmSuppressStrategyFactory.getQueryStrategy("67");
        strategy.performBusiness(inputData, input);
        operationList.add(oper);

        // 查询告警默认级别
        oper = TECreateObjectFactory.getOperation(neid, "NSCMD_ALM_GET_SEVERITY_EX");
        input = oper.getInput();
        strategy.performBusiness(inputData, input);
        operationList.add(oper);

        // ASON_ETHERNET
        oper = TECreateObjectFactory.getOperation(neid, "NSCMD_ALM_GET_MONSTATE_EX_FOR_ASON");
        input = oper.getInput();
        // The strategy is replaced here, so the severity query below is filled in by the type 20
        // strategy, not the type 67 one.
        strategy = TEAsonAlarmSuppressStrategyFactory.getQueryStrategy("20");
        strategy.performBusiness(inputData, input);
        operationList.add(oper);

        // 查询告警默认级别
        oper = TECreateObjectFactory.getOperation(neid, "NSCMD_ALM_GET_SEVERITY_EX");
        input = oper.getInput();
        strategy.performBusiness(inputData, input);
        operationList.add(oper);
    }
}
