/*
 * Post-processes an optical performance query made of two operations: operation 0 reports the
 * service path for each direction and operation 1 reports OSNR, dispersion and PMD rows. When
 * operation 0 succeeds or fails with a tolerated code, its direction-to-path map relabels each row
 * of operation 1 and the numbers are scaled to display text; operation 0 is then dropped so the
 * parent sees only the performance rows. Any other failure drops operation 1 instead, so the
 * parent handles the failed route query. The filter list extends the parent's with the
 * parameter-error code.
 */
package com.huawei.nglct.nemgr.ason.ngwdm.ason_v2r7c01;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/*****************************************************************************
 * Description:查询光性能
 *****************************************************************************/
@SuppressWarnings("unchecked")
public class TEQueryOpticalParamBean extends TECommonWriteLogBean
{
    /**
     * Suffixes added to a row's direction; the route table or, without a route entry, the row's
     * flag decides which one is used.
     */
    private static final String SLAVE =  "1";
    private static final String BACK =  "2";
    /** 查询不到OSNR任务表. */
    private static final int QUERY_NULL = 40640;
    /** 参数错误. */
    private static final int QUERY_PARAMWRONG = 43926;
    /** 特定业务不存在. */
    private static final int QUERY_SPECIEDSERVICE_DONTEXIST = 43923;

    private static final int VOID_VALUE = Integer.MAX_VALUE;

    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc, ArrayList filterErrorCodeList)
    {
        int errorCode;
        Output output = null;
        int value;
        BigDecimal bd;
        String serPath = null;
        String direction = null;
        String flag;
        int m = 0;
        int j = 0;

        Map directionServicePath = new HashMap();
        /* 获取查询业务路由表的命令 */
        Operation operation = (Operation)operationList.get(0);
        errorCode = Integer.parseInt(operation.getOutput(0).getFault(0).getCode());
        // Besides success, the three named codes also let processing go on to the performance
        // operation.
        if ((0 == errorCode) || (QUERY_NULL == errorCode)
                || (QUERY_PARAMWRONG == errorCode) || (QUERY_SPECIEDSERVICE_DONTEXIST == errorCode))
        {
            m = operation.getOutputCount();
            for (int i = 0; i < m; i++)
            {
                output = operation.getOutput(i);
                direction = output.getPartValue("direction");
                serPath = output.getPartValue("servicepath");
                // When two outputs share a direction, the later one's path overwrites the earlier
                // one in the map.
                directionServicePath.put(direction, serPath);
            }
            operation = (Operation)operationList.get(1);
            errorCode = Integer.parseInt(operation.getOutput(0).getFault(0).getCode());
            if (0 == errorCode)
            {
                for (j = operation.getOutputCount() - 1; j >= 0; j--)
                {
                    output = operation.getOutput(j);
                    direction = output.getPartValue("direction");
                    flag = output.getPartValue("flag");
                    // A direction known from the route table gets SLAVE when its service path
                    // equals the row's flag and BACK otherwise: path "1", flag "1" and direction
                    // "5" give "51".
                    if (directionServicePath.containsKey(direction))
                    {
                        serPath = (String)directionServicePath.get(direction);
                        if (serPath.equals(flag))
                        {
                            output.setPartValue("direction", direction + SLAVE);
                        }
                        else
                        {
                            output.setPartValue("direction", direction + BACK);
                        }
                    }
                    else
                    {
                        // Without a route entry the flag alone decides: "1" appends SLAVE and any
                        // other value appends BACK.
                        if (SLAVE.equals(flag))
                        {
                            output.setPartValue("direction", direction + SLAVE);
                        }
                        else
                        {
                            output.setPartValue("direction", direction + BACK);
                        }
                    }

                    value = Integer.parseInt(output.getPartValue("osnr"));
                    // Integer.MAX_VALUE is shown as "/"; other readings are divided by 100, so
                    // 2345 becomes "23.45" and -7 becomes "-0.07". The division at scale 2 is
                    // exact, so the rounding mode never changes a result, and non-numeric text
                    // makes parseInt throw.
                    if (value == Integer.MAX_VALUE)
                    {
                        output.setPartValue("osnr", "/");
                    }
                    else
                    {
                        bd = new BigDecimal(value);
                        output.setPartValue("osnr", bd.divide(new BigDecimal(100), 2, BigDecimal.ROUND_HALF_UP)
                                .toString());
                    }
                    // Dispersion uses the same rule: 150 becomes "1.50".
                    value = Integer.parseInt(output.getPartValue("dispersion"));
                    if (value == Integer.MAX_VALUE)
                    {
                        output.setPartValue("dispersion", "/");
                    }
                    else
                    {
                        bd = new BigDecimal(value);
                        output.setPartValue("dispersion", bd.divide(new BigDecimal(100), 2, BigDecimal.ROUND_HALF_UP)
                                .toString());
                    }
                    // PMD follows the same rule again: 5 becomes "0.05".
                    value = Integer.parseInt(output.getPartValue("pmd"));
                    if (value == Integer.MAX_VALUE)
                    {
                        output.setPartValue("pmd", "/");
                    }
                    else
                    {
                        bd = new BigDecimal(value);
                        output.setPartValue("pmd", bd.divide(new BigDecimal(100), 2, BigDecimal.ROUND_HALF_UP)
                                .toString());
                    }
                }

                // Removing the route operation moves the performance operation to index 0 for the
                // parent.
                operationList.remove(0);
                super.handleMessage(neid, operationList, subfunc, filterErrorCodeList);

            }
            else
            {
                // When the performance query itself failed, its rows are left unconverted and only
                // the route operation is removed, so the parent receives the failed performance
                // operation alone.
                operationList.remove(0);
                super.handleMessage(neid, operationList, subfunc, filterErrorCodeList);
            }
        }
        else
        {
            // On a route failure outside the tolerated codes, the performance operation is
            // removed, leaving the route operation and its fault code for the parent.
            operationList.remove(1);
            super.handleMessage(neid, operationList, subfunc, filterErrorCodeList);
        }
    }

    /**
     * 在父类的过滤错误码列表中增加参数错误码
     */
    @Override
    public ArrayList getFilterErrorCodeList()
    {
        // The parameter-error code is appended to the list the parent returns.
        ArrayList list = super.getFilterErrorCodeList();
        list.add(new Integer(QUERY_PARAMWRONG));
        return list;
    }

}
