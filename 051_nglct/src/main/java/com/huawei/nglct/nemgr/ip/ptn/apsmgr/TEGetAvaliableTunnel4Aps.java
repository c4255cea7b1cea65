/*
 * Builds the list of tunnels a new APS may use on one NE. handleMessage first reads the incoming
 * query result for existing APS entries and collects every tunnel index they already use. It then
 * replaces the operations with IP, GRE and static MPLS tunnel queries and sends them.
 * handleQueryResult turns the replies into TETunnelInfo objects, and getAvailableTunnelRes emits
 * one output row for each tunnel whose index is not in the used list. Both lists are instance
 * state that these steps fill in that order.
 */
package com.huawei.nglct.nemgr.ip.ptn.apsmgr;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.util.io.IOStreamConvertor;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import gnu.trove.list.array.TLongArrayList;

import java.util.ArrayList;
import java.util.List;

/**
 *  创建APS时，获取可用的tunnel
 */
public class TEGetAvaliableTunnel4Aps extends TENEExplorerBean {
    /**
     * Tunnel indexes already bound to an APS, gathered from the winindex, woutindex, pinindex and
     * poutindex parts, with -1 entries left out.
     */
    private TLongArrayList usedTunnelList = new TLongArrayList();
    /**
     * Every IP, GRE and non-transit MPLS tunnel found on the NE, before the used ones are filtered
     * out.
     */
    private List<TETunnelInfo> tunnelList = new ArrayList<TETunnelInfo>();

    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc) {
        // 处理已用TUNNEL
        Operation oper = (Operation) operationList.get(0);
        // Only the fault code of the first output decides whether the APS query succeeded. If that
        // code is non-zero, the used list stays empty and every queried tunnel is offered later.
        int errCode = Integer.valueOf(oper.getOutput(0).getFault(0).getCode()).intValue();
        if (0 == errCode) {
            long tunnelIndex = TEAPSConsts.INVALID_TUNNEL_INDEX;
            Output output = null;
            int m = oper.getOutputCount();
            for (int i = 0; i < m; i++) {
                output = oper.getOutput(i);
                tunnelIndex = Long.valueOf(output.getPartValue("winindex")).longValue();
                // INVALID_TUNNEL_INDEX (-1) marks a slot with no tunnel, so it is not counted as
                // used.
                if (TEAPSConsts.INVALID_TUNNEL_INDEX != tunnelIndex) {
                    this.usedTunnelList.add(tunnelIndex);
                }

                tunnelIndex = Long.valueOf(output.getPartValue("woutindex")).longValue();
                if (TEAPSConsts.INVALID_TUNNEL_INDEX != tunnelIndex) {
                    this.usedTunnelList.add(tunnelIndex);
                }

                tunnelIndex = Long.valueOf(output.getPartValue("pinindex")).longValue();
                if (TEAPSConsts.INVALID_TUNNEL_INDEX != tunnelIndex) {
                    this.usedTunnelList.add(tunnelIndex);
                }

                tunnelIndex = Long.valueOf(output.getPartValue("poutindex")).longValue();
                if (TEAPSConsts.INVALID_TUNNEL_INDEX != tunnelIndex) {
                    this.usedTunnelList.add(tunnelIndex);
                }
            }
        }

        // A fresh output, with empty business params and the code-0 error message, replaces any
        // earlier output before the tunnel queries run. If sendMessage returns non-zero, no rows
        // are added and this output is what remains.
        this.outputData = new Datainterface();
        this.outputData.setBussinessParams(new BussinessParams());
        this.outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
        // 查询可用tunnel: 查询ip、gre、mpls tunnel
        operationList.clear();
        // The queries are added in the order IP, GRE, MPLS, and handleQueryResult reads their
        // results back at positions 0, 1 and 2, so the two must stay in step.
        operationList.add(TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_IP_TNL_GET_TUNNEL"));
        operationList.add(TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_GRE_TNL_GET_TUNNEL"));
        operationList.add(TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_MPLS_GET_STATICTUNNEL"));
        errCode = sendMessage(neid);
        if (0 == errCode) {
            // 处理查询结果
            handleQueryResult();
            // 输出bean处理
            getAvailableTunnelRes();
        }
    }

    /**
     * 处理查询结果
     */
    private void handleQueryResult() {
        int tunnelType = 0;
        long tunnelIndex = 0;
        Output output = null;
        TETunnelInfo tunnelInfo = null;

        // ip tunnel
        Operation oper = (Operation) operationList.get(0);
        // Each query type is checked on its own: a non-zero fault code skips only that type, and
        // the remaining types are still read.
        int errCode = Integer.valueOf(oper.getOutput(0).getFault(0).getCode()).intValue();
        if (0 == errCode) {
            tunnelType = TEAPSConsts.IP_TUNNEL;
            int m = oper.getOutputCount();
            for (int i = 0; i < m; i++) {
                output = oper.getOutput(i);
                // IP and GRE entries set only index, type, id and the sink address taken from
                // dstipaddr. Direction, node type, name, bandwidth and source node keep whatever
                // TETunnelInfo sets by default.
                tunnelIndex = Long.valueOf(output.getPartValue("tunnelindex")).longValue();
                tunnelInfo = new TETunnelInfo(tunnelIndex);
                tunnelInfo.tunnelType = tunnelType;
                tunnelInfo.tunnelId = Integer.valueOf(output.getPartValue("tunnelid")).intValue();
                tunnelInfo.snkNode = Long.valueOf(output.getPartValue("dstipaddr")).longValue();
                this.tunnelList.add(tunnelInfo);
            }
        }

        //  gre tunnel
        oper = (Operation) operationList.get(1);
        errCode = Integer.valueOf(oper.getOutput(0).getFault(0).getCode()).intValue();
        if (0 == errCode) {
            tunnelType = TEAPSConsts.GRE_TUNNEL;
            int n = oper.getOutputCount();
            for (int j = 0; j < n; j++) {
                output = oper.getOutput(j);
                tunnelIndex = Long.valueOf(output.getPartValue("tunnelindex")).longValue();
                tunnelInfo = new TETunnelInfo(tunnelIndex);
                tunnelInfo.tunnelType = tunnelType;
                tunnelInfo.tunnelId = Integer.valueOf(output.getPartValue("tunnelid")).intValue();
                tunnelInfo.snkNode = Long.valueOf(output.getPartValue("dstipaddr")).longValue();
                this.tunnelList.add(tunnelInfo);
            }
        }

        //  mpls tunnel
        oper = (Operation) operationList.get(2);
        errCode = Integer.valueOf(oper.getOutput(0).getFault(0).getCode()).intValue();
        if (0 == errCode) {
            int nodeType = 0;
            tunnelType = TEAPSConsts.MPLS_TUNNEL;
            int mn = oper.getOutputCount();
            for (int k = 0; k < mn; k++) {
                output = oper.getOutput(k);
                nodeType = Integer.valueOf(output.getPartValue("nodetype")).intValue();
                // Entries whose node type is TRANSIT_NODE (2) are skipped, so only MPLS entries
                // with another node type are offered.
                if (TEAPSConsts.TRANSIT_NODE == nodeType) {
                    continue;
                }

                tunnelIndex = Long.valueOf(output.getPartValue("tunnelindex")).longValue();
                tunnelInfo = new TETunnelInfo(tunnelIndex);
                tunnelInfo.tunnelType = tunnelType;
                tunnelInfo.nodeType = nodeType;
                tunnelInfo.tunnelId = Integer.valueOf(output.getPartValue("tunnelid")).intValue();
                tunnelInfo.direction = Integer.valueOf(output.getPartValue("direction")).intValue();
                // The name goes through replaceSpecialStr before it is stored and later written to
                // the output row.
                tunnelInfo.tunnelName = IOStreamConvertor.replaceSpecialStr(output.getPartValue("name"));
                tunnelInfo.bandwidth = Long.valueOf(output.getPartValue("bandwidth")).longValue();
                tunnelInfo.srcNode = Long.valueOf(output.getPartValue("srcnode")).longValue();
                tunnelInfo.snkNode = Long.valueOf(output.getPartValue("snknode")).longValue();

                this.tunnelList.add(tunnelInfo);
            }
        }
    }

    /**
     * 返回创建APS可用的tunnel
     */
    private void getAvailableTunnelRes() {
        RowParams rowParams = null;
        TETunnelInfo tunnelInfo = null;
        int m = this.tunnelList.size();
        for (int i = 0; i < m; i++) {
            tunnelInfo = this.tunnelList.get(i);
            // Filtering uses the tunnel index alone, across all types. With used indexes {7, 12}
            // and tunnels indexed 7 (MPLS) and 9 (IP), only the tunnel with index 9 becomes a row.
            if (!usedTunnelList.contains(tunnelInfo.tunnelIndex)) {
                rowParams = new RowParams();
                rowParams.addParam("tunneltype", String.valueOf(tunnelInfo.tunnelType));
                rowParams.addParam("direction", String.valueOf(tunnelInfo.direction));
                rowParams.addParam("nodetype", String.valueOf(tunnelInfo.nodeType));
                rowParams.addParam("tunnelindex", String.valueOf(tunnelInfo.tunnelIndex));
                rowParams.addParam("tunnelid", String.valueOf(tunnelInfo.tunnelId));
                rowParams.addParam("tunnelname", tunnelInfo.tunnelName);
                rowParams.addParam("bandwidth", String.valueOf(tunnelInfo.bandwidth));
                rowParams.addParam("srcnode", String.valueOf(tunnelInfo.srcNode));
                rowParams.addParam("snknode", String.valueOf(tunnelInfo.snkNode));

                this.outputData.getBussinessParams().addRowParams(rowParams);
            }
        }
    }
    
    @Override
    public boolean isNeedOperationlog() {
        // Returns false, so this query writes no operation log.
        return false;
    }
}
