/*
 * Lists the Ethernet ports of one board so that a caller can choose a tunnel port. It reads the
 * slot from the first input row, looks that board up in the shared configuration data manager, and
 * collects the board's MAC ports and then its VC-trunk ports into one list. The list is sorted,
 * and each id becomes an output row with "portid" and "portname". A missing board and an empty
 * port list both return error 140107 with no rows; otherwise the rows are returned with error code
 * 0.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.tunnel;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.util.ArrayList;
import java.util.Collections;

public class TETunnelGetPortListBean extends TENEExplorerBean
{

    /**
     * 可用端口不足的错误码
     */
    private static final int VB_AVAILPORT_NOT_ENOUGH = 140107;

    private static final int VCTRUNKFLG = 32768;

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.huawei.nglct.explorer.TENEExplorerBean#performBussinessProcess(int, com.huawei.nglct.common.functions.SubFunc,
     * com.huawei.nglct.common.datainterface.Datainterface, com.huawei.nglct.common.datainterface.Datainterface,
     * java.lang.String, java.lang.String)
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
        Datainterface memeryData, String user, String ipAddress)
    {
        this.neid = neid;

        this.subfunc = subFunc;

        this.inputData = inputData;

        // 输出数据结构赋值
        this.outputData = new Datainterface();

        // 向外部返回的业务参数
        BussinessParams bussinessParams = new BussinessParams();

        // 行对象
        RowParams rowParams = null;

        // 获取槽位号
        int slotid = Integer.valueOf(inputData.getBussinessParams().getRowParams(0).getParam("slotid").getValue());

        // 端口id值
        String portid = null;

        // mac端口
        int portNo = -1;

        String portname = null;

        TEConfigurationDataMgr configurDataMgr = TEConfigurationDataMgr.getInstance();

        TEBoard board = configurDataMgr.getBoard(neid, slotid);

        // A slot with no board returns at once with only the error message set, so the output
        // carries no business params.
        if (null == board)
        {
            // 异常处理
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(VB_AVAILPORT_NOT_ENOUGH));

            return outputData;
        }

        // Raw list holding ids from both sources; the MAC ids go in first, but the sort below
        // decides the final order.
        ArrayList ethportList = new ArrayList();

        // 获取MAC端口和VCTRUNK端口
        ethportList.addAll(configurDataMgr.getETHMACPort(neid, board.getBoardType()));
        ethportList.addAll(configurDataMgr.getETHVCTrunkPort(neid, slotid, board.getBoardType()));

        if (0 == ethportList.size())
        {
            // 如果列表为空，返回业务错误详细信息
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(VB_AVAILPORT_NOT_ENOUGH));
        }
        else
        {
            // Sorts by the elements' natural ordering, so the elements from both lists must be
            // mutually comparable or the sort throws.
            Collections.sort(ethportList);

            int listlen = ethportList.size();

            for (int i = 0; i < listlen; i++)
            {
                portid = String.valueOf(ethportList.get(i));

                rowParams = new RowParams();

                rowParams.addParam("portid", portid);

                // Ids above 32768 are VC trunks named by their offset, e.g. 32770 gives
                // getVCTrunkName(2). Any id up to and including 32768 is named as a MAC port, so
                // 32768 itself goes to getMACName(32768).
                if ((Integer.parseInt(portid) - 32768) > 0)
                {
                    portname = TEConfigurationDataMgr.getVCTrunkName(Integer.parseInt(portid) - 32768);
                }
                else
                {
                    portNo = Integer.parseInt(portid);
                    portname = TEConfigurationDataMgr.getMACName(portNo);
                }

                rowParams.addParam("portname", portname);

                // 将行对象加入业务参数列表
                bussinessParams.addRowParams(rowParams);
            }

            // 设置业务参数
            outputData.setBussinessParams(bussinessParams);

            // 设置基本业务处理方式的返回消息对象
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
        }
        // Reached both for the empty-list error and for success; only success attaches the rows.
        return outputData;
    }
}
