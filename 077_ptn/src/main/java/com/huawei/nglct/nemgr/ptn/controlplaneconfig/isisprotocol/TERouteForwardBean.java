/*
 * Queries the route forwarding table. A non-null memeryData is returned as is, and only otherwise
 * does the inherited query flow run, with a timeout value of 120. handleMessage keeps at most the
 * first 6000 outputs of each operation, converts the operations to outputData, and then rewrites
 * port names unless the error code is 2.
 */
package com.huawei.nglct.nemgr.ptn.controlplaneconfig.isisprotocol;

import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nemgr.ptn.model.ptn_pub.TEPTNUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;

/**
 * <查询路由转发表Bean类>
 */
public class TERouteForwardBean extends TENEExplorerBean
{
    /** 查询转发表的超时值 */
    private static int CH_TIME_OUT = 120;

    /**
     * 当前config_block块未注册
     */
    private static final int UNREGISTERED_CODE = 37898;
    
    /**
     * Upper limit on the outputs kept per operation; the rest are dropped before conversion.
     */
    private static final int MAX_ROUTE=6000;
    
    @Override
    public Datainterface performBussinessProcess(final int neid,
            final SubFunc subFunc, final Datainterface inputData,
            final Datainterface memeryData, final String user, final String ipAddress)
    {
        //有内存数据时直接返回
        if(memeryData !=null)
        {
            return memeryData;
        }
        // Passes null for the memory data, because this branch is reached only when none was
        // supplied.
        return super.performBussinessProcess(neid, subFunc, inputData, null, user, ipAddress);
    }

    @Override
    public int getTimeOut()
    {
        return CH_TIME_OUT;
    }
    
    @Override
    public void handleMessage(final int neid, final ArrayList operationList,
            final SubFunc subfunc, final ArrayList filterErrorCodeList)
    {
        int len = operationList.size();
        for (int i = 0; i < len; i++)
        {
            Operation op = (Operation) operationList.get(i);
            int outcount = op.getOutputCount();
            if (outcount > MAX_ROUTE)
            {
                // Removes from the end backwards so the lower indexes stay valid; with 6003
                // outputs it removes 6002, 6001 and 6000, which leaves 6000.
                for (int j = outcount - 1; j >= MAX_ROUTE; j--)
                {
                    op.removeOutput(j);
                }
            }
        }

        outputData = TEDataConverter.convertToDatainterface(neid, subfunc,
                operationList, filterErrorCodeList);
        
        // The error code string is parsed as an int; a value of 2 returns early and skips
        // port-name processing.
        if(Integer.parseInt(outputData.getErrorMessage().getErrorcode()) == 2)
        {
            return;
        }

        TEPTNUtil ptnUtil = TEPTNUtil.instance();
        // Rewrites the port names in every converted row; an empty Output array is passed as the
        // second argument.
        ptnUtil.processMPAndVEthnetPortName(
                outputData.getBussinessParams().getRowParamList(),
                new Output[0]);

    }
}
