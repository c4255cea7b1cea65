/*
 * Assembles the ELAN and PB-VNNI query result for one network element from operation batches that
 * have already been answered, turning each successful operation into row parameters inside a
 * Datainterface. produceOutput stores the element ID and the batch list in inherited fields. It
 * collects the ELAN, VNNI, PB-VNNI and QinQ-link blocks from the first batch, then sends fresh PW
 * queries for protection PWs. addPWParam finds a PW's batch in the cached list by key, and both it
 * and the protection path use fillQueryTunnelOper. That method fills tunnel type and ID from the
 * inherited tunnelMap cache, or from a live query whose replies handleTunnelId decodes.
 */
package com.huawei.nglct.nemgr.ip.ptn.ethservice.elan_u2kv1r8c00;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nemgr.ip.ptn.ethservice.eline_u2kv1r2c01.TEQueryEthResOutProducer;
import com.huawei.nglct.nemgr.ip.ptn.ethservice.eline_u2kv1r3c00.TEEAggrUtil;
import com.huawei.nglct.nemgr.ip.ptn.ethservice.ethcommon.TEBatchOperations;
import com.huawei.nglct.nemgr.ip.ptn.ethservice.ethcommon.TEEthUtil;
import com.huawei.nglct.util.datastruct.TEReturnValue;
import com.huawei.nglct.util.io.IOStreamConvertor;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.List;

/**
 * ELAN和PB-VNNI查询
 */
public class TEQueryEthResOutputProducer extends TEQueryEthResOutProducer {

    /**
     * Expects the first batch to hold the ELAN attributes at operation 0, the VNNI entries at 1
     * and the PB-VNNI entries at 2; its last operation may be the QinQ link query. A block whose
     * operation failed is left out rather than reported.
     */
    @Override
    public Object produceOutput(int neID, List<TEBatchOperations> batchList) {
        // neid and, further down, batches are inherited fields. fillQueryTunnelOper and the
        // protection lookups read neid instead of the parameter, and addPWParam searches the
        // cached batches when it resolves a PW row.
        neid = neID;
        Datainterface dataItf = new Datainterface();
        BussinessParams bParams = new BussinessParams();
        dataItf.setBussinessParams(bParams);

        final TEBatchOperations firstBatch = batchList.get(0);
        final List<Operation> ceOpers = firstBatch.operations;
        List<RowParams> vnniRows = null;
        List<RowParams> pbVnniRows = null;

        //缓存
        this.batches = batchList;
        int size = batchList.size();
        if (size <= 0) {
            return dataItf;
        }

        // ELAN 属性(body)
        String ceOperationErrorCode = ceOpers.get(0).getOutput(0).getFault(0).getCode();
        // A block is added only when its fault code is exactly "0". Any other code, including the
        // two compared explicitly, leaves the block out without failing the query.
        if (!"38662".equals(ceOperationErrorCode) && !"42326".equals(ceOperationErrorCode) && (String.valueOf(0)).equals(ceOperationErrorCode)) {
            bParams.getRowParamList().addAll(TEEthUtil.createBlock(neID, this, true, ceOpers.get(0), ceOpers.get(0)));
        }

        // ELAN的VNNI ID查询
        String vnniErrorCode = ceOpers.get(1).getOutput(0).getFault(0).getCode();
        // Also kept in vnniRows because the protection-PW search below walks these rows for their
        // pwID values.
        if (!"38662".equals(vnniErrorCode) && !"42333".equals(vnniErrorCode) && (String.valueOf(0)).equals(vnniErrorCode)) {
            vnniRows = TEEthUtil.createBlock(neID, this, true, ceOpers.get(1), ceOpers.get(1));
            bParams.getRowParamList().addAll(vnniRows);
        }

        //PB-VNNI 信息
        if (portRole.equals("1")) {
            String pbVnniErrorCode = ceOpers.get(2).getOutput(0).getFault(0).getCode();
            if (!"38662".equals(pbVnniErrorCode) && (String.valueOf(0)).equals(pbVnniErrorCode)) {
                pbVnniRows = TEEthUtil.createBlock(neID, this, true, ceOpers.get(2), ceOpers.get(2));
                bParams.getRowParamList().addAll(pbVnniRows);
            }
        }

        // The QinQ link block is recognised by the name of the batch's last operation. ceOpers is
        // the same list, so index size-1 below is this same operation.
        final Operation lastOper = firstBatch.operations.get(firstBatch.operations.size() - 1);
        if ("NSCMD_SERVICE_GET_QINQLINK_EX".equals(lastOper.getName())) {
            String ceOperation = ceOpers.get(firstBatch.operations.size() - 1).getOutput(0).getFault(0).getCode();
            if (ceOperation.equals(String.valueOf(0))) {
                List<RowParams> rowParams = TEEthUtil.createBlock(neID, this, true, ceOpers.get(firstBatch.operations.size() - 1), ceOpers.get(firstBatch.operations.size() - 1));
                if (null != rowParams) {
                    // When the element supports the QinQ ELAN attribute, each QinQ row i is tagged
                    // with values from output i of the VNNI operation. That operation therefore
                    // needs at least as many outputs as there are rows here.
                    if (TESpecialAttrMgr.getInstance().isNESupport(neID, "TE_FUNC_MSTP_CFG_ETHER_ELAN", "ELAN_ATTR_SUPPORT_QINQ"))
                    {
                        int index = rowParams.size();
                        for (int i = 0; i < index; i++) {
                            // Parts are matched by name before use. If part 2 or part 1 has
                            // another name, that value is simply not added to the row.
                            if ("vnniID".equals(ceOpers.get(1).getOutput(i).getPart(2).getName())) {
                                RowParams row = rowParams.get(i);
                                Param param = new Param("vnniID", ceOpers.get(1).getOutput(i).getPart(2).getValue());
                                row.addParam(0, param);
                            }

                            // Inserted at position 0 after vnniID has been inserted, so a row that
                            // gets both ends up ordered serviceIndex, vnniID, then its own params.
                            if ("serviceIndex".equals(ceOpers.get(1).getOutput(i).getPart(1).getName())) {
                                RowParams row = rowParams.get(i);
                                Param param = new Param("serviceIndex", ceOpers.get(1).getOutput(i).getPart(1).getValue());
                                row.addParam(0, param);
                            }
                        }
                    }
                }

                bParams.getRowParamList().addAll(rowParams);
            }
        }

        // Walks the VNNI rows in order and stops at the first work PW that has a protection PW
        // under lookup mode 0. If no row has one, workPwID keeps the last row's pwID.
        if (vnniRows != null && !vnniRows.isEmpty()) {
            String workPwID = null;
            String protectPwIndex = null;
            for (int i = 0; i < vnniRows.size(); i++) {
                //工作PW
                workPwID = vnniRows.get(i).getParam("pwID").getValue();
                protectPwIndex = TEEAggrUtil.getProtectpwByWorkPwID(neid, workPwID, 0);

                if (protectPwIndex != null) {
                    break;
                }
            }

            //获得保护PW信息
            if (protectPwIndex != null) {
                //查询保护的PW的属性
                List<Operation> portectOperList = com.huawei.nglct.nemgr.ip.ptn.ethservice.eline_u2kv1r3c00.TEEthUtil.queryPWInfo(protectPwIndex, neid);
                // Sent synchronously with a value of 50; the outputs are read only when the send
                // succeeds.
                OperationResult protectResult = TENECommMgr.getInstance().sendCommand(neid,
                        (ArrayList) portectOperList, 50);
                // Only a successful send fills tunnel data into operation 0's output and appends a
                // dataProtectpw row. A failed send adds nothing and is not reported in the result.
                if (0 == protectResult.retCode) {
                    Operation pwinfo = portectOperList.get(0);
                    fillQueryTunnelOper(pwinfo.getOutput(0));
                    addProtectPWRow(bParams, portectOperList);
                }
            }

            // The mode-1 lookup reuses workPwID: either the first match from the loop, or the last
            // row's ID when nothing matched. A hit is queried and added the same way as the mode-0
            // one.
            String protectPwIndexPair = TEEAggrUtil.getProtectpwByWorkPwID(neid, workPwID, 1);
            if (protectPwIndexPair != null) {
                //查询保护的PW的属性
                List<Operation> portectOperList = com.huawei.nglct.nemgr.ip.ptn.ethservice.eline_u2kv1r3c00.TEEthUtil.queryPWInfo(protectPwIndexPair, neid);
                OperationResult pairResult = TENECommMgr.getInstance().sendCommand(neid,
                        (ArrayList) portectOperList, 50);
                if (0 == pairResult.retCode) {
                    Operation pwinfo = portectOperList.get(0);
                    fillQueryTunnelOper(pwinfo.getOutput(0));
                    addProtectPWRow(bParams, portectOperList);
                }
            }
        }
        // The error code is "0" even when some blocks or protection queries were skipped above.
        ErrorMessage errorMessage = new ErrorMessage();
        errorMessage.setErrorcode("0");
        errorMessage.setErrorinfo(TEErrorResourceUtil.getErrCodeResWithDot(0));
        dataItf.setErrorMessage(errorMessage);
        return dataItf;
    }

    /**
     * 添加本端PW的参数
     *
     * @param output 查询体output
     * @param row    pw行
     */
    @Override
    protected void addPWParam(Output output, RowParams row) {
        // The key "0:0:" plus carrierID3 selects this PW's batch from the cached batches; for
        // example, carrierID3 "17" gives the key "0:0:17".
        StringBuilder pwNameBuffer = new StringBuilder();
        pwNameBuffer.append("0");
        pwNameBuffer.append(":");
        pwNameBuffer.append("0");
        pwNameBuffer.append(":");

        String pwindex = output.getPart("carrierID3").getValue();
        pwNameBuffer.append(pwindex);

        TEBatchOperations pwBatch = TEEthUtil.findBatch(batches, pwNameBuffer.toString());

        // Operations are taken by position: 0 PW info, 1 control word, 2 VCCV, 3 working states, 4
        // enable state, 5 TPID, 6 request VLAN, 8 PW OAM enable, 9 OAM attributes. The batch must
        // therefore hold at least ten operations.
        Operation pwinfos = pwBatch.operations.get(0);
        Operation cwinfos = pwBatch.operations.get(1);
        Operation ccvcinfos = pwBatch.operations.get(2);
        Operation pwstates = pwBatch.operations.get(3);
        Operation pwenablestates = pwBatch.operations.get(4);
        Operation tpidinfos = pwBatch.operations.get(5);
        Operation vlaninfos = pwBatch.operations.get(6);
        Operation pwoamEnable = pwBatch.operations.get(8);
        Operation oamAtt = pwBatch.operations.get(9);

        // Must run before tunneltype, tunnelid and tunnelid_e are read below, since it adds those
        // parts to this output and fills them from the cache or a live query.
        fillQueryTunnelOper(pwinfos.getOutput(0));

        Param param = new Param("vnniID", output.getPart("vnniID").getValue());
        row.addParam(param);

        param = new Param("pwID", TEEthUtil.findPwAttr(pwinfos.getOutput(), "pwID"));
        row.addParam(param);

        // Marks this row as the working PW; addProtectPWRow writes "2" for a protection PW.
        param = new Param("workState", "1");
        row.addParam(param);

        param = new Param("pwIndex", TEEthUtil.findPwAttr(pwinfos.getOutput(), "pwIndex"));
        row.addParam(param);

        param = new Param("pwSignalType", TEEthUtil.findPwAttr(pwinfos.getOutput(), "pwSignalType"));
        row.addParam(param);

        param = new Param("serviceType", TEEthUtil.findPwAttr(pwinfos.getOutput(), "serviceType"));
        row.addParam(param);

        param = new Param("direction", TEEthUtil.findPwAttr(pwinfos.getOutput(), "direction"));
        row.addParam(param);

        param = new Param("pwEncapsType", TEEthUtil.findPwAttr(pwinfos.getOutput(), "pwEncapsType"));
        row.addParam(param);

        param = new Param("pwIngressLabel", TEEthUtil.findPwAttr(pwinfos.getOutput(), "pwIngressLabel"));
        row.addParam(param);

        param = new Param("pwEgressLabel", TEEthUtil.findPwAttr(pwinfos.getOutput(), "pwEgressLabel"));
        row.addParam(param);

        param = new Param("oppositeLsrID", TEEthUtil.findPwAttr(pwinfos.getOutput(), "oppositeLsrID"));
        row.addParam(param);

        param = new Param("tunneltype", TEEthUtil.findAttr(pwinfos.getOutput(0), "tunneltype"));
        row.addParam(param);

        param = new Param("tunnelid", TEEthUtil.findAttr(pwinfos.getOutput(0), "tunnelid"));
        row.addParam(param);

        /**---------- cw infos ----------*/

        param = new Param("controlWord", TEEthUtil.findPwAttr(cwinfos.getOutput(), "controlWord"));
        row.addParam(param);

        /**---------- ccvc infos ---------*/

        param = new Param("ctrlChanType", TEEthUtil.findPwAttr(ccvcinfos.getOutput(), "ctrlChanType"));
        row.addParam(param);

        param = new Param("vccv", TEEthUtil.findPwAttr(ccvcinfos.getOutput(), "vccv"));
        row.addParam(param);

        /**-------- vlan info ------------*/
        param = new Param("requestVLAN", TEEthUtil.findPwAttr(vlaninfos.getOutput(), "requestVLAN"));
        // An empty request VLAN is shown as "-" rather than left blank.
        if (param.getValue().isEmpty()) {
            param.setValue("-");
        }
        row.addParam(param);

        /**-------- stats info -----------*/

        param = new Param("localWorkingStat", TEEthUtil.findPwAttr(pwstates.getOutput(), "localWorkingStat"));
        row.addParam(param);

        param = new Param("remoteWorkingStat", TEEthUtil.findPwAttr(pwstates.getOutput(), "remoteWorkingStat"));
        row.addParam(param);

        param = new Param("compWorkingStat", TEEthUtil.findPwAttr(pwstates.getOutput(), "compWorkingStat"));
        row.addParam(param);

        param = new Param("enableState", TEEthUtil.findPwAttr(pwenablestates.getOutput(), "enableState"));
        row.addParam(param);

        // active and tunnelpolicy have no source in the batch and are always "-".
        param = new Param("active", "-");
        row.addParam(param);

        param = new Param("tunnelpolicy", "-");
        row.addParam(param);

        param = new Param("tpID", TEEthUtil.findPwAttr(tpidinfos.getOutput(), "tpID"));
        row.addParam(param);

        param = new Param("tunnelid_e", TEEthUtil.findAttr(pwinfos.getOutput(0), "tunnelid_e"));
        row.addParam(param);

        // The OAM operation reports its state under enableState, so it is stored as
        // pwoamEnableState to stay apart from the PW's own enableState.
        param = new Param("pwoamEnableState", TEEthUtil.findPwAttr(pwoamEnable.getOutput(), "enableState"));
        row.addParam(param);

        param = new Param("checkMode", TEEthUtil.findPwAttr(oamAtt.getOutput(), "checkMode"));
        row.addParam(param);

        param = new Param("pagcketType", TEEthUtil.findPwAttr(oamAtt.getOutput(), "pagcketType"));
        row.addParam(param);

        param = new Param("checkPeriod", TEEthUtil.findPwAttr(oamAtt.getOutput(), "checkPeriod"));
        row.addParam(param);

        // Empties the tunnel cache after each local PW row, so the next row's fillQueryTunnelOper
        // asks the element again instead of reusing an earlier entry.
        tunnelMap.clear();
    }

    /**
     * 添加保护PW的RowParam
     *
     * @param bussinessParams 业务参数
     * @param portectOperList 保护PW的Operation列表
     */
    @Override
    protected void addProtectPWRow(BussinessParams bussinessParams, List<Operation> portectOperList) {
        // Builds one dataProtectpw row from the protection PW's operations, read by position: 0 PW
        // info, 1 control word, 2 VCCV, 3 states, 4 enable state, 6 request VLAN.
        RowParams rows = new RowParams();
        //获得保护的PW的属性
        Output pwinfoOutput = portectOperList.get(0).getOutput(0);
        Operation controlWordOper = portectOperList.get(1);
        Operation pwenableOper = portectOperList.get(4);
        Operation xccvOper = portectOperList.get(2);
        Operation pwStateOper = portectOperList.get(3);
        Operation reqVlanOper = portectOperList.get(6);

        rows.addParam("block", "dataProtectpw");
        rows.addParam("pwID", pwinfoOutput.getPartValue("pwID"));
        rows.addParam("workState", "2");
        // pwIndex is taken from the enable-state reply, not from the PW info output.
        rows.addParam("pwIndex", pwenableOper.getOutput(0).getPartValue("pwIndex"));
        rows.addParam("enableState", pwenableOper.getOutput(0).getPartValue("enableState"));
        rows.addParam("pwSignalType", pwinfoOutput.getPartValue("pwSignalType"));
        rows.addParam("serviceType", pwinfoOutput.getPartValue("serviceType"));
        rows.addParam("direction", pwinfoOutput.getPartValue("direction"));
        rows.addParam("pwEncapsType", pwinfoOutput.getPartValue("pwEncapsType"));
        rows.addParam("pwIngressLabel", pwinfoOutput.getPartValue("pwIngressLabel"));
        rows.addParam("pwEgressLabel", pwinfoOutput.getPartValue("pwEgressLabel"));
        rows.addParam("oppositeLsrID", pwinfoOutput.getPartValue("oppositeLsrID"));
        rows.addParam("tunneltype", pwinfoOutput.getPartValue("tunneltype"));
        rows.addParam("tunnelid", pwinfoOutput.getPartValue("tunnelid"));
        rows.addParam("tunnelid", pwinfoOutput.getPartValue("tunnelid"));
        rows.addParam("tunnelid_e", pwinfoOutput.getPartValue("tunnelid_e"));
        rows.addParam("controlWord", controlWordOper.getOutput(0).getPartValue("controlWord"));
        rows.addParam("vccv", xccvOper.getOutput(0).getPartValue("vccv"));
        rows.addParam("ctrlChanType", xccvOper.getOutput(0).getPartValue("ctrlChanType"));
        rows.addParam("localWorkingStat", pwStateOper.getOutput(0).getPartValue("localWorkingStat"));
        rows.addParam("remoteWorkingStat", pwStateOper.getOutput(0).getPartValue("remoteWorkingStat"));
        rows.addParam("compWorkingStat", pwStateOper.getOutput(0).getPartValue("compWorkingStat"));

        String requestVlan = TEEthUtil.findPwAttr(reqVlanOper.getOutput(), "requestVLAN");
        // Uses the same "-" placeholder as the local row when no VLAN is returned.
        requestVlan = requestVlan.isEmpty() ? "-" : requestVlan;
        rows.addParam("requestVLAN", requestVlan);

        rows.addParam("active", "-");
        rows.addParam("tunnelpolicy", "-");
        // A protection row carries no VNNI, so this field is set to "-".
        rows.addParam("vnniId", "-");

        bussinessParams.addRowParams(rows);
    }

    /**
     * 根据PW Index查询Tunnel Id。
     *
     * @param output 要修改的output
     */
    @Override
    protected void fillQueryTunnelOper(Output output) {
        //添加默认的tunneltype和tunnelid
        addPart(output, "tunneltype", "");
        // All three parts start empty, so callers can read them even when neither the cache nor
        // any tunnel query supplies a value.
        addPart(output, "tunnelid", "");
        addPart(output, "tunnelid_e", "");

        //隧道信息查询
        Operation ipOpers = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_IP_TNL_GET_TUNNEL");
        Input ipInput = ipOpers.getInput();

        Operation greOpers = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_GRE_TNL_GET_TUNNEL");
        Input greInput = greOpers.getInput();

        Operation mplsOpers = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_MPLS_GET_TUNNEL");
        Input mplsInput = mplsOpers.getInput();

        Operation egressTlOpers = TECreateObjectFactory.getOperation(neid, "NSCMD_PTN_MPLS_PW_GET_EGRESS_TNL");
        Input egressTlInput = egressTlOpers.getInput();

        ArrayList operList = new ArrayList();

        // The tunnelIndexList text is taken as bytes and read as an unsigned long from offset 0.
        // That number is both the cache key and the tunnelindex sent in each query.
        byte[] bytes = output.getPartValue("tunnelIndexList").getBytes();
        long tunnelIndexs = IOStreamConvertor.readUnSignedPositiveLong(bytes, 0);
        addPart(output, "tunnelindex", String.valueOf(tunnelIndexs));

        // A cache hit fills tunneltype and tunnelid and returns without contacting the element, so
        // tunnelid_e stays empty on this path.
        if (tunnelMap.containsKey(tunnelIndexs)) {
            TEReturnValue rValue = tunnelMap.get(tunnelIndexs);
            output.setPartValue("tunneltype", rValue.strValue);
            output.setPartValue("tunnelid", String.valueOf(rValue.intValue));
            return;
        }

        //下发查询tunnelIndex的业务指令
        egressTlInput.setPartValue("pwIndex", output.getPartValue("pwIndex"));
        // List order matters: the egress tunnel query comes first, then IP, GRE and MPLS, and
        // handleTunnelId scans them in that order.
        operList.add(egressTlOpers.clone());

        ipInput.setPartValue("tunnelindex", String.valueOf(tunnelIndexs));
        operList.add(ipOpers.clone());

        greInput.setPartValue("tunnelindex", String.valueOf(tunnelIndexs));
        operList.add(greOpers.clone());

        mplsInput.setPartValue("tunnelindex", String.valueOf(tunnelIndexs));
        operList.add(mplsOpers.clone());

        if (operList.isEmpty()) {
            return;
        }

        OperationResult result = TENECommMgr.getInstance().sendCommand(neid, operList, 20);
        if (0 == result.retCode) //命令执行失败时直接跳过
        {
            // handleTunnelId reads the replies from the same operation objects that were passed to
            // sendCommand.
            handleTunnelId(operList, output);
        }
    }

    /**
     * 处理返回的信息，并设置独立value
     *
     * @param operationList 支持的操作列表
     * @param output        需要处理的输出
     */
    @Override
    protected void handleTunnelId(ArrayList operationList, Output output) {
        // Scans the replies in list order. A successful egress query fills tunnelid_e and the scan
        // continues. The first successful IP, GRE or MPLS query sets tunneltype to that
        // operation's name and sets tunnelid, caches both under tunnelindex and ends the scan.
        TEReturnValue rValue = null;
        Output tmpOutput = null;
        Operation operation = null;
        String tunnelType = null;
        long tunnelIdx = 0;
        int tunnelId = 0;
        int errCode = 0;

        int size = operationList.size();

        for (int i = 0; i < size; i++) {
            operation = (Operation) operationList.get(i);

            tmpOutput = operation.getOutput(0);
            // Fault codes are parsed as integers, so a non-numeric code throws
            // NumberFormatException. A nonzero code just skips that operation.
            errCode = Integer.valueOf(tmpOutput.getFault(0).getCode());
            if (0 == errCode) {
                //tunnelId
                if (!"NSCMD_PTN_MPLS_PW_GET_EGRESS_TNL".equals(operation.getName())) {
                    // Example: egress succeeds, IP reports a fault, GRE succeeds. tunnelid_e comes
                    // from egress, tunneltype becomes "NSCMD_CFG_GRE_TNL_GET_TUNNEL", and MPLS is
                    // never read.
                    tunnelType = operation.getName();
                    tunnelIdx = Long.valueOf(tmpOutput.getPartValue("tunnelindex"));
                    tunnelId = Integer.valueOf(tmpOutput.getPartValue("tunnelid"));
                    rValue = new TEReturnValue();
                    rValue.strValue = tunnelType;
                    rValue.intValue = tunnelId;

                    output.setPartValue("tunneltype", rValue.strValue);
                    output.setPartValue("tunnelid", String.valueOf(rValue.intValue));
                    // The cache key is the tunnelindex echoed in the reply, which
                    // fillQueryTunnelOper matches against the index it decoded on later calls.
                    tunnelMap.put(tunnelIdx, rValue);
                    return;
                } else {
                    output.setPartValue("tunnelid_e", tmpOutput.getPartValue("tunnelid_e"));
                }
            }
        }
    }
}
