/*
 * Filters the rows of a tunnel resource query down to the ones the screen lists and formats their
 * node addresses. handleMessage converts the reply, then drops three kinds of rows: transit-node
 * rows, egress-node rows whose direction is unidirectional, and rows whose tunnel type is neither
 * static nor dynamic. Kept rows get their ingressID and egressID rewritten as address strings.
 * getTimeOut overrides the wait time used for this query.
 */
package com.huawei.nglct.nemgr.ptn.controlplaneconfig.routemanage;

import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.util.convertor.IPAddressUtil;

import java.util.ArrayList;

/**
 * 查询Tunnel流量工程资源界面展示的业务用例
 */
public class TEQueryTunnelResource extends TENEExplorerBean
{
    /**
     * 节点位置：转发Tunnel<code>2</code>
     */
    private int TRANSIT_TUNNEL = 2;

    /**
     * 节点位置：尾节点<code>3</code>
     */
    private int EGRESS_TUNNEL = 3;

    /**
     * 单向<code>0</code>
     */
    private int UNIDIRECTIONAL = 0;

    /**
     * 静态Tunnel<code>0</code>
     */
    private int STATIC_TUNNEL = 0;

    /**
     * 动态Tunnel<code>1</code>
     */
    private int DYNAMIC_TUNNEL = 1;

    /**
     * 超时时间设为<code>240</code>
     */
    private static final int TIMEOUT = 240;

    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc,
            ArrayList filterErrorCodeList)
    {
        outputData = TEDataConverter.convertToDatainterface(neid, subfunc, operationList,
                filterErrorCodeList);

        // 由于转换后的matchData(源operation)没有作用，为了节约资源需清空该参数
        operationList.clear();
        // Returns before filtering, so in this case no row is removed.
        if (2 == Integer.parseInt(outputData.getErrorMessage().getErrorcode()))
        {
            // 所有接收的操作对象都有错误
            return;
        }

        // 3 处理返回操作对象，过滤节点位置是转发Tunnel的记录、节点位置是尾节点且方向是单向的记录，以及TUNNEL类型不是静态/动态的记录
        BussinessParams bussinessParams = outputData.getBussinessParams();
        RowParams rowParams = null;
        int len = bussinessParams.getRowParamsCount();
        // Walking from the last row down means removing row i never shifts the rows still to be
        // visited; a forward loop would skip the row after each removal.
        for (int i = len - 1; i >= 0; i--)
        {
            rowParams = bussinessParams.getRowParams(i);

            // 根据节点位置过滤出需要的数据
            int nodePosition = Integer.valueOf(rowParams.getParam("nodePosition")
                    .getValue());
            // Position is checked before direction, so a transit row is dropped without reading
            // tunnelDirection.
            if (TRANSIT_TUNNEL == nodePosition)
            {
                // 转发Tunnel
                bussinessParams.removeRowParams(i);
            }
            else if (EGRESS_TUNNEL == nodePosition
                    && UNIDIRECTIONAL == Integer.valueOf(rowParams
                            .getParam("tunnelDirection").getValue()).intValue())
            {
                // 尾节点但方向是单向
                bussinessParams.removeRowParams(i);
            }
            else
            {
                // 过滤出TUNNEL类型是静态或动态的，不是静态/动态的过滤掉
                // 根据TUNNEL类型进行过滤
                int tunnelType = Integer.valueOf(rowParams.getParam("tunnelType")
                        .getValue());
                // Example: nodePosition 3 with direction 1 and type 0 is kept and formatted; the
                // same row with type 2 is removed.
                if (STATIC_TUNNEL == tunnelType || DYNAMIC_TUNNEL == tunnelType)
                {
                    // 剩下的记录都是TUNNEL类型是静态/动态的

                    // 处理下Tunnel头尾节点IP，设置为点分十进制
                    Param ingressID = rowParams.getParam("ingressID");
                    // ingressID arrives as a decimal number and is replaced in place by its
                    // address string, so a kept row holds text, not the number.
                    long ingressIDLong = Long.valueOf(ingressID.getValue());
                    ingressID.setValue(IPAddressUtil.convertIPLongToStr(ingressIDLong));

                    Param egressID = rowParams.getParam("egressID");
                    long egressIDLong = Long.valueOf(egressID.getValue());
                    egressID.setValue(IPAddressUtil.convertIPLongToStr(egressIDLong));
                }
                else
                {
                    bussinessParams.removeRowParams(i);
                }
            }
        }
    }

    /**
     * 超时时间设为240
     * @return int
     */
    @Override
    public int getTimeOut()
    {
        return TIMEOUT;
    }
}
