/*
 * Base bean for querying an NE's DCN tunnels. It reads the access type from the first input row,
 * builds a query row with tunnelindex 0, and sends the generated operations. It parses the replies
 * into three maps keyed by tunnel index: GRE tunnels, IP tunnels and DCN-enabled tunnel records.
 * handleOutData then joins the DCN records into the map chosen by the access type and emits one
 * output row per tunnel in that map. The maps and accesstype are instance state shared by
 * handleMessage and handleOutData, so accesstype must be set before handleMessage runs. A debug
 * flag replaces the send with a built-in reply list.
 */
package com.huawei.nglct.nemgr.necommon.necommunication.dcnmgr;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Fault;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 查询网络的DCN隧道配置
 */
public class TENEQueryTunnelAccessSuperBean extends TENEExplorerBean {

    /**
     * The query input built on each call by handleInputData and passed to getOperation in place of
     * the caller's input.
     */
    protected Datainterface newinput = null;

    /**
     * 访问方式 1:输出IP隧道; 2:输出GRE隧道
     */
    public int accesstype = 0;

    /**
     * Filled by handleMessage from successful outputs and keyed by tunnel index; this class never
     * clears it between calls.
     */
    protected HashMap<Long, TETunnelInfo> ipTunnelMap = new HashMap<Long, TETunnelInfo>();

    protected HashMap<Long, TETunnelInfo> greTunnelMap = new HashMap<Long, TETunnelInfo>();

    /**
     * DCN-enabled records keyed by tunnel index; handleOutData joins them into the IP or GRE map.
     */
    protected HashMap<Long, EnableDcnTunnel> dcnEnableTunelMap = new HashMap<Long, EnableDcnTunnel>();

    /**
     * When true, performBussinessProcess parses a built-in operation list and returns without
     * sending or logging.
     */
    public boolean isDebug = false;

    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData, String user, String ipAddress) {
        this.subfunc = subFunc;
        this.inputData = inputData;
        this.neid = neid;

        newinput = new Datainterface();
        BussinessParams businessParam = new BussinessParams();
        newinput.setBussinessParams(businessParam);

        this.outputData = new Datainterface();

        // 访问方式
        this.accesstype = getaccesstype();
        // 输入数据解析
        handleInputData();

        // 查询数据,封装命令
        this.operationList = getOperation(neid, subFunc, newinput, memeryData);
        // The built-in list holds one GRE tunnel output and one DCN tunnel output, each with fault
        // code 0 so that handleMessage reads them.
        if (isDebug) {
            ArrayList<Operation> operList = new ArrayList<Operation>();
            Operation operation = null;

            operation = new Operation();
            operation.setCmdid(33810);
            operation.setName("NSCMD_CFG_GRE_TNL_GET_TUNNEL_EX");
            Output output = new Output();
            Part part = new Part();
            part.setName("tunnelindex");
            part.setValue("11111");
            output.addPart(part);

            part = new Part();
            part.setName("tunnelid");
            part.setValue("11");
            output.addPart(part);
            Fault falut = new Fault();
            falut.setCode(String.valueOf(0));
            output.addFault(falut);
            operation.addOutput(output);
            operList.add(operation);

            operation = new Operation();
            operation.setCmdid(39935);
            operation.setName("NSCMD_DCN_GET_DCN_TUNNEL");

            output = new Output();
            part = new Part();
            part.setName("tunnelindex");
            part.setValue("11111");
            output.addPart(part);

            part = new Part();
            part.setName("dcnformat");
            part.setValue("2");
            output.addPart(part);

            part = new Part();
            part.setName("udpportid");
            part.setValue("11");
            output.addPart(part);

            falut = new Fault();
            falut.setCode(String.valueOf(0));
            output.addFault(falut);
            operation.addOutput(output);
            operList.add(operation);
            handleMessage(neid, operList, subFunc);
            return this.outputData;
        }

        // 发送消息
        int result = this.sendMessage(neid);
        // A non-zero send result skips parsing and puts the matching error message into the output
        // instead.
        if (result == 0) {
            // 处理数据
            handleMessage(neid, this.operationList, subFunc);
        }
        else {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
        }

        boolean needLog = this.isNeedOperationlog();

        if (needLog) {
            writeLog(neid, subFunc, inputData, user, ipAddress, outputData);
        }
        return outputData;
    }

    /**
     * Requires at least one input row with an integer accesstype param; otherwise the indexing,
     * the value access or the parse fails. Only the values 1 and 2 produce rows in handleOutData.
     */
    protected int getaccesstype() {
        RowParams[] rowparas = this.inputData.getBussinessParams().getRowParams();
        Param para = rowparas[0].getParam("accesstype");
        return Integer.parseInt(para.getValue());
    }

    /**
     * 处理查询的输入参数。
     */
    protected void handleInputData() {

        // A single row with tunnelindex 0 is the only query parameter handed to getOperation.
        RowParams rowParams = new RowParams();
        rowParams.addParam("tunnelindex", "0");
        newinput.getBussinessParams().addRowParams(rowParams);
    }

    @Override
    public void handleMessage(int neid, ArrayList<Operation> operList, SubFunc subFunc) {
        // Output rows are reset here, but the tunnel maps are not, so entries from a previous call
        // on the same bean remain.
        super.outputData.setBussinessParams(new BussinessParams());
        for (int i = 0; i < operList.size(); i++) {
            Operation operation = operList.get(i);
            int cmdid = operation.getCmdid();
            Output outputArr[] = operation.getOutput();
            int len = outputArr.length;
            for (int j = 0; j < len; j++) {
                Output output = outputArr[j];
                // Only the first fault code decides whether an output is read; outputs with a
                // non-zero code are skipped.
                int retCode = Integer.parseInt(output.getFault()[0].getCode());

                if (retCode == 0) {
                    if (cmdid == 33810) {

                        addTunnelInfo(output, greTunnelMap);
                    }

                    if (cmdid == 33812) {
                        addTunnelInfo(output, ipTunnelMap);
                    }
                    if (cmdid == 34521) {
                        String indexPart = output.getPartValue("tunnelindex");
                        String tunnelType = output.getPartValue("dcnformat");
                        String udpPortID = output.getPartValue("udpportid");
                        EnableDcnTunnel tunnel = new EnableDcnTunnel(Long.parseLong(indexPart),
                                Integer.parseInt(tunnelType), Integer.parseInt(udpPortID));
                        // A later record with the same index replaces the earlier one.
                        dcnEnableTunelMap.put(Long.valueOf(indexPart), tunnel);
                    }
                }
            }
        }
        handleOutData(this.accesstype);
    }

    /**
     * 将隧道信息加入到相应的Map中
     *
     * @param output 返回结果
     * @param tunnelMap 保存隧道信息的Map
     */
    protected void addTunnelInfo(Output output, Map<Long, TETunnelInfo> tunnelMap) {
        Part idPart = output.getPart("tunnelid");
        Part indexPart = output.getPart("tunnelindex");
        long tunnelID = Long.parseLong(idPart.getValue());
        long tunnelIndex = Long.parseLong(indexPart.getValue());
        // The tunnel starts with the constructor's defaults; handleOutData overwrites its DCN
        // state, type and UDP port only when a DCN record shares its index.
        TETunnelInfo tunelInfo = new TETunnelInfo(tunnelID, 0, 1, 65535, tunnelIndex);
        // Keyed by tunnel index, so when two outputs share an index the last one is kept.
        tunnelMap.put(tunelInfo.getTunnelIndex(), tunelInfo);
    }

    /**
     * Example with access type 1: ipTunnelMap holds index 7 with tunnel id 3, and
     * dcnEnableTunelMap holds index 7 with type 2 and port 11. The output row is tunnelid 3,
     * accesssta 1, tunnelindex 7, dcnformat 2, udpportid 11. DCN records with no matching tunnel
     * produce no row, and rows follow HashMap order, not index order.
     */
    protected void handleOutData(int accessType) {
        if (accessType == 1) {
            // IP隧道
            for (Map.Entry<Long, EnableDcnTunnel> dcnEnableTunelMapEntry : dcnEnableTunelMap.entrySet()) {
                Long tunnelindex = dcnEnableTunelMapEntry.getKey();
                if (ipTunnelMap.containsKey(tunnelindex)) {
                    TETunnelInfo tunnelInfo = ipTunnelMap.get(tunnelindex);
                    tunnelInfo.setIsDcnEnabled(1);
                    tunnelInfo.setTunnelType(dcnEnableTunelMapEntry.getValue().tunneltype);
                    tunnelInfo.setUdpPortID(dcnEnableTunelMapEntry.getValue().udpPortID);
                }
            }

            for (Map.Entry<Long, TETunnelInfo> ipTunnelMapEntry : ipTunnelMap.entrySet()) {
                // 输出参数
                TETunnelInfo tunnelInfo = ipTunnelMapEntry.getValue();
                RowParams rtnRowParams = new RowParams();
                rtnRowParams.addParam("tunnelid", tunnelInfo.getTunnelID() + "");
                rtnRowParams.addParam("accesssta", tunnelInfo.getIsDcnEnabled() + "");
                rtnRowParams.addParam("tunnelindex", tunnelInfo.getTunnelIndex() + "");
                rtnRowParams.addParam("dcnformat", tunnelInfo.getTunnelType() + "");
                rtnRowParams.addParam("udpportid", tunnelInfo.getUdpPortID() + "");

                outputData.getBussinessParams().addRowParams(rtnRowParams);
            }
        }
        else if (accessType == 2) {
            for (Map.Entry<Long, EnableDcnTunnel> dcnEnableTunelMapEntry : dcnEnableTunelMap.entrySet()) {
                Long tunnelindex = dcnEnableTunelMapEntry.getKey();
                if (greTunnelMap.containsKey(tunnelindex)) {
                    TETunnelInfo tunnelInfo = greTunnelMap.get(tunnelindex);
                    tunnelInfo.setIsDcnEnabled(1);
                    tunnelInfo.setTunnelType(dcnEnableTunelMapEntry.getValue().tunneltype);
                    tunnelInfo.setUdpPortID(dcnEnableTunelMapEntry.getValue().udpPortID);
                }
            }
            // 以GRE隧道为主
            // 返回参数
            for (Map.Entry<Long, TETunnelInfo> greTunnelMapEntry : greTunnelMap.entrySet()) {
                TETunnelInfo tunnelInfo = greTunnelMapEntry.getValue();
                RowParams rtnRowParams = new RowParams();
                rtnRowParams.addParam("tunnelid", tunnelInfo.getTunnelID() + "");
                rtnRowParams.addParam("accesssta", tunnelInfo.getIsDcnEnabled() + "");
                rtnRowParams.addParam("tunnelindex", tunnelInfo.getTunnelIndex() + "");
                rtnRowParams.addParam("dcnformat", tunnelInfo.getTunnelType() + "");
                rtnRowParams.addParam("udpportid", tunnelInfo.getUdpPortID() + "");

                outputData.getBussinessParams().addRowParams(rtnRowParams);
            }
        }
        // Set for every access type, so an unknown type returns no rows together with the code-0
        // message.
        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 0));
    }

    /**
     * 启用DCN的隧道及其隧道类型
     */
    public static class EnableDcnTunnel {
        /** 无效的UDP端口号 */
        public final static int INVALID_PORTID = 65535;

        public final static int TUNNEL_TYPE_MPLS = 1;

        public final static int TUNNEL_TYPE_UDP = 2;

        /**
         * 隧道索引
         */
        public long tunnelindex;

        /**
         * 隧道类型
         */
        public int tunneltype;

        /**
         * UDP 通道的端口号
         */
        public int udpPortID = INVALID_PORTID;

        /**
         * The only constructor always overwrites udpPortID, so INVALID_PORTID holds only when a
         * caller passes it in.
         */
        public EnableDcnTunnel(long index, int type, int portid) {
            this.tunnelindex = index;
            this.tunneltype = type;
            this.udpPortID = portid;
        }
    }
}
