/*
 * Turns the results of an Ethernet service query on one network element into a Datainterface of
 * parameter rows. produceOutput takes the first batch of operations and converts the V-UNI, V-NNI
 * and QinQ link outputs into rows through TEEthUtil.createBlock, passing this object in as the row
 * producer. It then adds a row for the protecting PW of the first V-NNI row's PW when one exists.
 * createRow chooses a builder by operation name, and the builders look up port or PW details in
 * the other batches by a "slot:subslot:port" style key. The fields neid, batches, vnniQinqMap and
 * tunnelMap are state that produceOutput sets or fills and the builders read, and tunnel lookups
 * query the element and cache their answers by tunnel index.
 */
package com.huawei.nglct.nemgr.ip.ptn.ethservice.eline_u2kv1r2c01;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nemgr.ip.ptn.ethservice.eline_u2kv1r3c00.TEEAggrUtil;
import com.huawei.nglct.nemgr.ip.ptn.ethservice.ethcommon.TEBatchOperations;
import com.huawei.nglct.nemgr.ip.ptn.ethservice.ethcommon.TEEthUtil;
import com.huawei.nglct.nemgr.ip.ptn.ethservice.ethcommon.TEOutbackRowProducer;
import com.huawei.nglct.nemgr.ip.ptn.ethservice.ethcommon.TEOutputProducer;
import com.huawei.nglct.util.datastruct.TEReturnValue;
import com.huawei.nglct.util.io.IOStreamConvertor;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 输出行模板
 */
public class TEQueryEthResOutProducer implements TEOutputProducer, TEOutbackRowProducer {
    /**
     * 已解析的vnniID
     */
    public Set<String> vnniIDs = new HashSet<String>();

    /**
     * Role written into UNI and NNI port rows as "portRole". In UNI rows that are not PB, a value
     * of "1" also changes porttype from "1" to "2". It starts as "0" and changes only through
     * setPortRole.
     */
    public String portRole = "0";

    /**
     * Element id stored by produceOutput. The port, board, QinQ and tunnel helpers read it instead
     * of the neID argument that createRow receives.
     */
    protected int neid;

    /**
     * 错误码
     */
    public static final String QUERY_RESULT_NULL = "38662";
    /**
     * 错误码
     */
    public static final String QUERY_VNNI_RESULT_NULL = "42333";
    /**
     * 错误码
     */
    public static final String QUERY_VUNI_RESULT_NULL = "42326";

    /**
     * vnni映射的QINQ关系
     */
    public Map vnniQinqMap = new HashMap();

    /**
     * Maps a tunnel index to the tunnel found for it: strValue holds the name of the query command
     * that answered, and intValue holds the tunnel id. handleTunnelId fills it,
     * fillQueryTunnelOper reads it, and addPWParam empties it at the end of each call.
     */
    public Map<Long, TEReturnValue> tunnelMap = new HashMap<Long, TEReturnValue>();

    /**
     * All batches of the current query, kept so the row builders can find the per-port or per-PW
     * batch by key with TEEthUtil.findBatch.
     */
    public List<TEBatchOperations> batches;


    /**
     * Builds the reply for one query. With no batches it returns a Datainterface with no error
     * message set. Otherwise the first batch must hold the V-UNI query at index 0 and the V-NNI
     * query at index 1, plus the QinQ link query last when one is present. Each of these must have
     * at least one output carrying at least one fault.
     */
    @Override
    public Object produceOutput(int neID, List<TEBatchOperations> batches) {
        this.neid = neID;
        Datainterface dItf = new Datainterface();
        BussinessParams bParas = new BussinessParams();
        dItf.setBussinessParams(bParas);

        this.batches = batches;
        int size = batches.size();
        if (size <= 0) {
            return dItf;
        }
        TEBatchOperations batch = batches.get(0);
        List<Operation> ceOpers = batch.operations;
        List<RowParams> vnniRows = null;

        // 先将VUNI的输出转化为参数行模板
        String ceOperErrorCode = ceOpers.get(0).getOutput(0).getFault(0).getCode();
        // A block is turned into rows only when its fault code is exactly "0". Any other code,
        // including the two "no result" codes, leaves the block out without failing the whole
        // reply.
        if (!QUERY_RESULT_NULL.equals(ceOperErrorCode)
                && !QUERY_VUNI_RESULT_NULL.equals(ceOperErrorCode)
                && String.valueOf(0).equals(ceOperErrorCode)) {
            bParas.getRowParamList().addAll(TEEthUtil.createBlock(neID, this, true, ceOpers.get(0), ceOpers.get(0)));
        }

        //将vnni的输出转为参数行模板
        String ceOper1ErrorCode = ceOpers.get(1).getOutput(0).getFault(0).getCode();
        if (!QUERY_RESULT_NULL.equals(ceOper1ErrorCode)
                && !QUERY_VNNI_RESULT_NULL.equals(ceOper1ErrorCode)
                && String.valueOf(0).equals(ceOper1ErrorCode)    ) {
            // The V-NNI rows are kept aside because the protect PW lookup further down starts from
            // the first of them.
            vnniRows = TEEthUtil.createBlock(neID, this, true, ceOpers.get(1), ceOpers.get(1));
            bParas.getRowParamList().addAll(vnniRows);
        }

        // 将QINQ查询的输出转化为参数行模板
        Operation lastOper = batch.operations.get(batch.operations.size() - 1);
        // This block comes after the V-NNI block on purpose. createQinQRow keeps only links whose
        // id was stored in vnniQinqMap while V-NNI outputs with carrier type 4 were handled. The
        // last operation is matched by name because it is not necessarily a QinQ query.
        if ("NSCMD_SERVICE_GET_QINQLINK_EX".equals(lastOper.getName()) &&
                ceOpers.get(batch.operations.size() - 1).getOutput(0).getFault(0).getCode().equals(String.valueOf(0))) {
            List<RowParams> rows = TEEthUtil.createBlock(neID, this, true,
                    ceOpers.get(batch.operations.size() - 1), ceOpers.get(batch.operations.size() - 1));
            bParas.getRowParamList().addAll(rows);
        }

        //查询PROTECTPW
        if ((vnniRows != null) && (vnniRows.isEmpty() == false) ) {
            // Only the pwID of the first V-NNI row is used. TEEAggrUtil returns null when that PW
            // has no protecting PW, and then no protect row is added.
            String workPwID = vnniRows.get(0).getParam("pwID").getValue();
            String protectPwIndex = TEEAggrUtil.getProtectpwByWorkPwID(neid, workPwID, 0);
            if (protectPwIndex != null) {
                List<Operation> portectOperList = null;
                portectOperList = com.huawei.nglct.nemgr.ip.ptn.ethservice.eline_u2kv1r3c00.TEEthUtil.queryPWInfo(
                        protectPwIndex, neid);
                // The protect PW details are fetched from the element here rather than read from
                // the batches. Nothing is added unless the whole send returns code 0.
                OperationResult protectResult = TENECommMgr.getInstance().sendCommand(neid,
                        (ArrayList) portectOperList, 50);
                if (0 == protectResult.retCode) {
                    Operation pwinfo= portectOperList.get(0);
                    // fillQueryTunnelOper must run first. It appends the tunneltype and tunnelid
                    // parts to the PW info output, which addProtectPWRow then reads.
                    this.fillQueryTunnelOper(pwinfo.getOutput(0));
                    addProtectPWRow(bParas, portectOperList);
                }
            } //end if (protectPwIndex != null)
        }

        // Reached whether or not any block produced rows, so error code "0" and its resource text
        // are set on every reply that has at least one batch.
        ErrorMessage errorMsg = new ErrorMessage();
        errorMsg.setErrorcode("0");
        errorMsg.setErrorinfo(TEErrorResourceUtil.getErrCodeResWithDot(0));
        dItf.setErrorMessage(errorMsg);
        return dItf;
    }

    /**
     * Adds one "dataProtectpw" row from the protect PW query list, which must hold at least seven
     * operations. Index 0 is PW info, 1 control word, 2 VCCV, 3 PW state, 4 enable state and 6
     * requested VLAN; index 5 is not read. workState is "2" here, against "1" for the working PW
     * in addPWParam. Most values are read straight from the PW info output by part name.
     */
    protected void addProtectPWRow(BussinessParams bp, List<Operation> portectOperList){
        RowParams rowParams = new RowParams();

        Output pwinfoOutput = portectOperList.get(0).getOutput(0);
        Operation pwenableOper = portectOperList.get(4);
        Operation controlWordOper = portectOperList.get(1);
        Operation xccvOper = portectOperList.get(2);
        Operation pwStateOper = portectOperList.get(3);
        Operation reqVlanOper = portectOperList.get(6);

        rowParams.addParam("block", "dataProtectpw");
        rowParams.addParam("pwID", pwinfoOutput.getPartValue("pwID"));
        rowParams.addParam("workState", "2");
        rowParams.addParam("pwIndex", pwenableOper.getOutput(0).getPartValue("pwIndex"));
        rowParams.addParam("enableState", pwenableOper.getOutput(0).getPartValue("enableState"));
        rowParams.addParam("pwSignalType", pwinfoOutput.getPartValue("pwSignalType"));
        rowParams.addParam("serviceType", pwinfoOutput.getPartValue("serviceType"));
        rowParams.addParam("direction", pwinfoOutput.getPartValue("direction"));
        rowParams.addParam("pwEncapsType", pwinfoOutput.getPartValue("pwEncapsType"));
        rowParams.addParam("pwIngressLabel", pwinfoOutput.getPartValue("pwIngressLabel"));
        rowParams.addParam("pwEgressLabel", pwinfoOutput.getPartValue("pwEgressLabel"));
        rowParams.addParam("oppositeLsrID", pwinfoOutput.getPartValue("oppositeLsrID"));
        rowParams.addParam("tunneltype", pwinfoOutput.getPartValue("tunneltype"));
        rowParams.addParam("tunnelid", pwinfoOutput.getPartValue("tunnelid"));
        rowParams.addParam("tunnelid", pwinfoOutput.getPartValue("tunnelid"));
        rowParams.addParam("controlWord", controlWordOper.getOutput(0).getPartValue("controlWord"));
        rowParams.addParam("vccv", xccvOper.getOutput(0).getPartValue("vccv"));
        rowParams.addParam("ctrlChanType", xccvOper.getOutput(0).getPartValue("ctrlChanType"));
        rowParams.addParam("localWorkingStat", pwStateOper.getOutput(0).getPartValue("localWorkingStat"));
        rowParams.addParam("remoteWorkingStat", pwStateOper.getOutput(0).getPartValue("remoteWorkingStat"));
        rowParams.addParam("compWorkingStat", pwStateOper.getOutput(0).getPartValue("compWorkingStat"));
        String requestVlan = TEEthUtil.findPwAttr(reqVlanOper.getOutput(), "requestVLAN");
        // An empty requested VLAN is shown as "-", the same rule addPWParam applies.
        requestVlan = requestVlan.isEmpty() ? "-" : requestVlan;
        rowParams.addParam("requestVLAN", requestVlan);
        // Active state and tunnel policy are not queried, so both are shown as "-".
        rowParams.addParam("active", "-");
        rowParams.addParam("tunnelpolicy", "-");
        bp.addRowParams(rowParams);
    }

    /**
     * Picks the builder by the name of the first operation. V-UNI and PB V-UNI outputs become UNI
     * rows, with PB rows getting porttype "4". V-NNI outputs become NNI rows, and QinQ link
     * outputs become QinQ rows. Any other operation name gives null, as does any output that a
     * builder rejects.
     */
    @Override
    public RowParams createRow(int neID, Output output, Operation... opers) {
        String operName = opers[0].getName();
        if ("NSCMD_SERVICE_GET_ETHVUNI_EX".equals(operName)) {
            return createVNIRow(neID, true, false, output);
        } else if ("NSCMD_SERVICE_GET_EVNNI_EX".equals(operName)) {
            return createVNIRow(neID, false, false, output);
        } else if ("NSCMD_SERVICE_GET_QINQLINK_EX".equals(operName)) {
            return createQinQRow(output);
        } else if ("NSCMD_CFG_SERVICE_GET_ETHPBVUNI_EX".equals(operName)) {
            return createVNIRow(neID, true, true, output);
        }
        return null;
    }
    /**
     * 获取VNI解析的行模板
     *
     * @param neid
     * @param isUni
     * @param isPbuni
     * @param output 输出
     * @return VNI解析的行模板
     */
    protected RowParams createVNIRow(int neid, boolean isUni, boolean isPbuni,
                                     Output output) {
        // The neid argument is used only for the VLAN filter support check below. The helpers
        // called from here use the neid field set by produceOutput.
        int neID = neid;
        RowParams rowParas = new RowParams();
        boolean isSupportVlanFilter = TESpecialAttrMgr.getInstance().isNESupport
                (neID, "TECMDCODE_IPPTN_ETHSRV_GET_ELAN_V_UNI", "RTN_ATTR_SUPPORT_VLANFILTER");
        // serviceIndex is the first param of every row built here.
        Part part = output.getPart("serviceIndex");
        Param param = new Param("serviceIndex", part.getValue());
        rowParas.addParam(param);

        if (isUni) {  //UNI
            addUniParam(isPbuni, output, rowParas);
            // The VLAN filter is added only when the element reports support for it. Otherwise UNI
            // rows carry no "vlanfilter" param at all.
            if (isSupportVlanFilter) {
                addVlanFilter(output, rowParas);
            }
        } //end if (isUni)
        else {  //NNI
            part = output.getPart("carrierType");
            param = new Param("carrierType", part.getValue());
            rowParas.addParam(param);
            // The carrier type is parsed as a decimal integer, so a non-numeric value throws
            // NumberFormatException. Cases 1, 3 and 4 are PW, port and QinQ carriers.
            switch (Integer.parseInt(part.getValue())) {
                case 0x01:
                    addPWParam(output, rowParas);
                    break;
                case 0x04:
                    // A QinQ carrier produces no row here. The link id in carrierID3 is stored
                    // under the vnniID instead: for example, vnniID "5" with carrierID3 "12" lets
                    // a later QinQ output with linkid "12" through createQinQRow.
                    String qinqlinkid = output.getPart("carrierID3").getValue();
                    String vnniid = output.getPart("vnniID").getValue();
                    vnniQinqMap.put(vnniid, qinqlinkid);
                    return null;
                case 0x03:
                    addNNIPortParam(output, rowParas);
                    break;
                default:
                    // Any other carrier type yields no row.
                    return null;
            }//end switch (Integer.parseInt(part.getValue()))
        }//end else
        return rowParas;
    }

    /**
     * Fills an NNI row for a port carrier, where carrierID1, carrierID2 and carrierID3 are the
     * slot, subslot and port, and records the vnniID in vnniIDs. Port attributes come from the
     * batch keyed "slot:subslot:port", for example "3:0:1". The first four operations of that
     * batch are port enable, work mode, encapsulation and tag awareness, and
     * TEEthUtil.findPortAttr picks this port's entry from each.
     */
    protected void addNNIPortParam(Output output, RowParams row) {
        Param para;
        Part part = output.getPart("vnniID");
        para = new Param("vnniID", part.getValue());
        row.addParam(para);
        vnniIDs.add(part.getValue());

        part = output.getPart("carrierID1");
        para = new Param("slotid", part.getValue());
        row.addParam(para);
        String slot = part.getValue();
        // The slot and port must be decimal integer strings. The board name is "" when no board is
        // configured in that slot.
        String slotname = getBoardName(this.neid, Integer.parseInt(slot));
        para = new Param("boardName", slotname);
        row.addParam(para);
        part = output.getPart("carrierID2");
        para = new Param("subslotid", part.getValue());
        row.addParam(para);
        String subCard = part.getValue();

        part = output.getPart("carrierID3");
        para = new Param("portid", part.getValue());
        row.addParam(para);
        String portNum = part.getValue();

        String portname = getPortNameForPTN(this.neid, Integer.parseInt(slot),
                Integer.parseInt(portNum));
        para = new Param("portname", portname);
        row.addParam(para);

        StringBuilder builder = new StringBuilder();
        builder.append(slot).append(":").append(subCard).append(":").append(portNum);

        // The key is built from the raw part values, so it matches only a batch stored under
        // exactly the same text. That batch must hold at least four operations.
        TEBatchOperations batch = TEEthUtil.findBatch(this.batches, builder.toString());
        Operation portEnabled = batch.operations.get(0);
        Operation portMode = batch.operations.get(1);
        Operation encapType = batch.operations.get(2);
        Operation tagAware = batch.operations.get(3);

        para = new Param("portEnable", TEEthUtil.findPortAttr(portEnabled.getOutput(),
                slot, subCard, portNum));
        row.addParam(para);
        para = new Param("workMode", TEEthUtil.findPortAttr(portMode.getOutput(), slot, subCard, portNum));
        row.addParam(para);
        para = new Param("encapType", TEEthUtil.findPortAttr(encapType.getOutput(), slot, subCard, portNum));
        row.addParam(para);
        para = new Param("tag", TEEthUtil.findPortAttr(tagAware.getOutput(), slot, subCard, portNum));
        row.addParam(para);

        para = new Param("portRole", this.portRole);
        row.addParam(para);
    }

    /**
     * Adds "vlanfilter" from the fifth operation (index 4) of the port batch keyed
     * "slot:subslot:port". When vlanNum is absent or has a null value, the filter is "-".
     * Otherwise vlanID is decoded by parsePortPathNum, and an empty decode gives "" here, where
     * addUniParam would give "-".
     */
    protected void addVlanFilter(Output output, RowParams row) {
        //vlanfilter
        StringBuilder vlanFilterBuilder = new StringBuilder();
        //slot
        String slot = output.getPart("slotid").getValue();
        vlanFilterBuilder.append(slot).append(":");
        //subslot
        String subslot = output.getPart("subslotid").getValue();
        vlanFilterBuilder.append(subslot).append(":");
        //port
        String port = output.getPart("portid").getValue();
        vlanFilterBuilder.append(port);
        TEBatchOperations vlanFilterbatch = TEEthUtil.findBatch(this.batches, vlanFilterBuilder.toString());
        Operation vlanFilter = vlanFilterbatch.operations.get(4);
        Output vlanFilterOper = vlanFilter.getOutput()[0];
        Part part = vlanFilterOper.getPart("vlanNum");
        if (null != part && null != part.getValue()) {
            int vlannum = Integer.parseInt(part.getValue());
            // Each VLAN id takes 8 hex characters in vlanID, so the string must be at least
            // vlanNum times 8 characters long.
            int tagidlength = 8; // 0x08
            part = vlanFilterOper.getPart("vlanID");
            String value = part.getValue();

            String interval = parsePortPathNum(value, vlannum, tagidlength);
            String vlanid;
            if (interval.length() < 1) {
                vlanid = "";
            } else {
                vlanid = interval;
            }
            Param para = new Param("vlanfilter", vlanid);
            row.addParam(para);
        } else {
            Param para = new Param("vlanfilter", "-");
            row.addParam(para);
        }
    }

    /**
     * Fills a working PW row for carrier type 1. The PW batch is keyed "0:0:" plus carrierID3, for
     * example "0:0:12". It must hold seven operations: PW info, control word, VCCV, PW state,
     * enable state, TPID and requested VLAN, in that index order 0 to 6.
     */
    protected void addPWParam(Output output, RowParams row) {
        Param para;
        StringBuilder pwnameBuilder = new StringBuilder();
        pwnameBuilder.append("0").append(":");
        pwnameBuilder.append("0").append(":");
        String pwindex = output.getPart("carrierID3").getValue();
        pwnameBuilder.append(pwindex);
        TEBatchOperations pwbatch = TEEthUtil.findBatch(this.batches, pwnameBuilder.toString());
        Operation pwinf = pwbatch.operations.get(0);
        Operation cwinfo = pwbatch.operations.get(1);
        Operation ccvcinfo = pwbatch.operations.get(2);
        Operation pwstate = pwbatch.operations.get(3);
        Operation pwenablestate = pwbatch.operations.get(4);
        Operation tpidinfo = pwbatch.operations.get(5);
        Operation vlaninfo = pwbatch.operations.get(6);
        // fillQueryTunnelOper must run before the tunneltype and tunnelid reads below. It appends
        // those parts to this first output and fills them from the cache or from the element.
        fillQueryTunnelOper(pwinf.getOutput(0));
        para = new Param("pwID", TEEthUtil.findPwAttr(pwinf.getOutput(), "pwID"));
        row.addParam(para);
        para = new Param("workState", "1");
        row.addParam(para);
        para = new Param("pwIndex", TEEthUtil.findPwAttr(pwinf.getOutput(), "pwIndex"));
        row.addParam(para);
        para = new Param("pwSignalType", TEEthUtil.findPwAttr(pwinf.getOutput(),
                "pwSignalType"));
        row.addParam(para);
        para = new Param("serviceType", TEEthUtil.findPwAttr(pwinf.getOutput(), "serviceType"));
        row.addParam(para);
        para = new Param("direction", TEEthUtil.findPwAttr(pwinf.getOutput(), "direction"));
        row.addParam(para);
        para = new Param("pwEncapsType", TEEthUtil.findPwAttr(pwinf.getOutput(),
                "pwEncapsType"));
        row.addParam(para);
        para = new Param("pwIngressLabel", TEEthUtil.findPwAttr(pwinf.getOutput(),
                "pwIngressLabel"));
        row.addParam(para);
        para = new Param("pwEgressLabel", TEEthUtil.findPwAttr(pwinf.getOutput(),
                "pwEgressLabel"));
        row.addParam(para);
        para = new Param("oppositeLsrID", TEEthUtil.findPwAttr(pwinf.getOutput(),
                "oppositeLsrID"));
        row.addParam(para);
        // 隧道信息取自fillQueryTunnelOper填入的输出
        para = new Param("tunneltype", TEEthUtil.findAttr(pwinf.getOutput(0),
                "tunneltype"));
        row.addParam(para);
        para = new Param("tunnelid", TEEthUtil.findAttr(pwinf.getOutput(0),
                "tunnelid"));
        row.addParam(para);
        //cwinfo
        para = new Param("controlWord", TEEthUtil.findPwAttr(cwinfo.getOutput(), "controlWord"));
        row.addParam(para);
        //ccvcinfo
        para = new Param("ctrlChanType", TEEthUtil.findPwAttr(ccvcinfo.getOutput(), "ctrlChanType"));
        row.addParam(para);
        para = new Param("vccv", TEEthUtil.findPwAttr(ccvcinfo.getOutput(), "vccv"));
        row.addParam(para);
        //vlaninfo
        para = new Param("requestVLAN", TEEthUtil.findPwAttr(vlaninfo.getOutput(), "requestVLAN"));
        // An empty requested VLAN is shown as "-".
        if (para.getValue().isEmpty()) {
            para.setValue("-");
        }
        row.addParam(para);
        //pwstate
        para = new Param("localWorkingStat", TEEthUtil.findPwAttr(pwstate.getOutput(), "localWorkingStat"));
        row.addParam(para);
        para = new Param("remoteWorkingStat", TEEthUtil.findPwAttr(pwstate.getOutput(), "remoteWorkingStat"));
        row.addParam(para);
        para = new Param("compWorkingStat", TEEthUtil.findPwAttr(pwstate.getOutput(), "compWorkingStat"));
        row.addParam(para);
        //pwenablestate
        para = new Param("enableState", TEEthUtil.findPwAttr(pwenablestate.getOutput(), "enableState"));
        row.addParam(para);
        //active
        para = new Param("active", "-");
        row.addParam(para);
        //tunnelpolicy
        para = new Param("tunnelpolicy", "-");
        row.addParam(para);
        //tpid
        para = new Param("tpID", TEEthUtil.findPwAttr(tpidinfo.getOutput(), "tpID"));
        row.addParam(para);
        // Because the cache is cleared after each PW, the next PW's tunnel index is sent to the
        // element again even when it was already looked up.
        this.tunnelMap.clear();
    }

    /**
     * Fills a UNI row. porttype is "4" for PB UNI; otherwise it is "2" when portRole is "1" and
     * "1" in every other case. carrierType is set to "3" without reading it from the output. Port
     * attributes and the default VLAN come from the batch keyed "slot:subslot:port", read the same
     * way as in addNNIPortParam.
     */
    protected void addUniParam(boolean isPbuni, Output output, RowParams row) {
        Param para;
        Part part = output.getPart("vuniID");
        para = new Param("vuniID", part.getValue());
        row.addParam(para);

        part = output.getPart("slotid");
        para = new Param("slotid", part.getValue());
        row.addParam(para);
        String slot = part.getValue();
        String slotname = getBoardName(this.neid, Integer.parseInt(slot));
        para = new Param("boardName", slotname);
        row.addParam(para);

        if (isPbuni == false) {
            if (this.portRole.equals("1")) {
                para = new Param("porttype", "2");
            } else {
                para = new Param("porttype", "1");
            }
        } else {
            para = new Param("porttype", "4");
        }
        row.addParam(para);

        part = output.getPart("subslotid");
        para = new Param("subslotid", part.getValue());
        row.addParam(para);
        String subCard = part.getValue();

        part = output.getPart("portid");
        para = new Param("portid", part.getValue());
        row.addParam(para);
        String portNum = part.getValue();

        para = new Param("carrierType", "3");
        row.addParam(para);
        part = output.getPart("tagNum");
        // tagNum must be a decimal string, and tagID must hold at least tagNum times 8 hex
        // characters. When the decode yields nothing, for example with tagNum "0", the tag shows
        // as "-".
        int tagnum = Integer.parseInt(part.getValue());
        int tagidlength = 8; // 0x08
        part = output.getPart("tagID");
        String value = part.getValue();

        String interval = parsePortPathNum(value, tagnum, tagidlength);
        String tagid;
        if (interval.length() < 1) {
            tagid = "-";
        } else {
            tagid = interval;
        }
        para = new Param("tagID", tagid);
        row.addParam(para);

        part = output.getPart("svlan");
        String svlan = "-";
        // The svlan part may be missing from the output, in which case "-" is shown.
        if (null != part) {
            svlan = part.getValue();
        }
        para = new Param("svlan", svlan);
        row.addParam(para);

        String portname = getPortNameForPTN(this.neid, Integer.parseInt(slot),
                Integer.parseInt(portNum));
        para = new Param("portname", portname);
        row.addParam(para);

        StringBuilder buffer = new StringBuilder();
        buffer.append(slot).append(":").append(subCard).append(":").append(portNum);

        TEBatchOperations batch = TEEthUtil.findBatch(this.batches, buffer.toString());
        Operation portEnabled = batch.operations.get(0);
        Operation portMode = batch.operations.get(1);
        Operation encapType = batch.operations.get(2);
        Operation tagAware = batch.operations.get(3);

        para = new Param("portEnable", TEEthUtil.findPortAttr(portEnabled.getOutput(),
                slot, subCard, portNum));
        row.addParam(para);
        para = new Param("workMode", TEEthUtil.findPortAttr(portMode.getOutput(), slot, subCard, portNum));
        row.addParam(para);
        para = new Param("encapType", TEEthUtil.findPortAttr(encapType.getOutput(), slot, subCard, portNum));
        row.addParam(para);
        para = new Param("tag", TEEthUtil.findPortAttr(tagAware.getOutput(), slot, subCard, portNum));
        row.addParam(para);
        para = new Param("portRole", this.portRole);
        row.addParam(para);
        // The default VLAN is read from the same port batch, so no extra query is sent for it.
        fillDefVlanID(batch.operations, row, slot, subCard, portNum);
    }

    /**
     * Scans the whole batch for the default VLAN query. If several operations match, the last one
     * is used; if none match, the row gets no vlanID param.
     */
    private void fillDefVlanID(List<Operation> opers, RowParams row, String slot, String subCard, String port) {
        Param para;
        Operation destOper = null;
        for (Operation oper : opers) {
            if ("NSCMD_PTNETH_GET_DEFVLANID_EX".equals(oper.getName())) {
                destOper = oper;
            }
        }
        if (destOper == null) {
            return;
        }
        para = new Param("vlanID", TEEthUtil.findPortAttr(destOper.getOutput(), slot, subCard, port));
        row.addParam(para);
    }

    /**
     * Builds a QinQ row only for a link whose id was recorded in vnniQinqMap by createVNIRow;
     * other links give null and are left out. The "port" param holds the port name built from the
     * slot and port id, not a part value.
     */
    protected RowParams createQinQRow(Output output) {
        Part partTemp;
        Param para;
        RowParams row = new RowParams();
        partTemp = output.getPart("linkid");
        if (!vnniQinqMap.values().contains(partTemp.getValue())) {
            return null;
        }
        partTemp = output.getPart("linkid");
        para = new Param("linkid", partTemp.getValue());
        row.addParam(para);

        partTemp = output.getPart("slotid");
        para = new Param("slotid", partTemp.getValue());
        row.addParam(para);
        String slotid = partTemp.getValue();
        String slotname = getBoardName(this.neid, Integer.parseInt(partTemp.getValue()));
        para = new Param("boardName", slotname);
        row.addParam(para);
        partTemp = output.getPart("subslotid");
        para = new Param("subslotid", partTemp.getValue());
        row.addParam(para);
        partTemp = output.getPart("portid");
        para = new Param("portid", partTemp.getValue());
        row.addParam(para);
        //port

        String portid = partTemp.getValue();
        partTemp = output.getPart("port");
        String portname = getPortNameForPTN(this.neid, Integer.parseInt(slotid), Integer.parseInt(portid));
        para = new Param("port", portname);
        row.addParam(para);
        //svlanid
        partTemp = output.getPart("svlanid");
        para = new Param("svlanid", partTemp.getValue());
        row.addParam(para);
        return row;
    }

    /***
     * 根据NEID和boardID，获取单板对应的板件名称,用于显示
     * @param neid
     * @param slotid
     * @return
     */
    protected String getBoardName(int neid, int slotid) {
        // Returns "" when the configuration has no board in that slot, so rows always get some
        // board name.
        String boardNameStr = "";
        TEBoard boad = TEConfigurationDataMgr.getInstance().getBoard(neid, slotid);
        if (boad != null) {
            boardNameStr = boad.getBoardName();
        }
        return boardNameStr;
    }

    /***
     * 根据NEID、boardID和ptn端口号获取ptn命名的端口名称
     * @param neid
     * @param slotid
     * @param portid
     * @return
     */
    protected String getPortNameForPTN(int neid, int slotid, int portid) {
        // The board type is looked up first and passed along with the slot and port, since the
        // configuration builds the PTN port name from all three.
        int boardType = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotid);
        String portName = TEConfigurationDataMgr.getInstance().getPortNameForPTN(neid, slotid, boardType, portid);
        return portName;
    }

    /***
     * 根据tagID	取出vlan ID
     * @param valueStr tagID
     * @param tagnum 取值个数
     * @param interval 取值间隔
     * @return
     */
    protected String parsePortPathNum(String valueStr, int tagnum, int interval) {
        // Decodes tagnum fixed-width hex fields, drops zeros, and joins runs of consecutive values
        // as "a-b" separated by commas. For example, with interval 8 and fields "0000000A",
        // "0000000B", "0000000C", "00000014", the values are 10, 11, 12 and 20, and the result is
        // "10-12,20". A null or empty string or a count of 0 gives "".
        if ((valueStr == null) || (valueStr.length() == 0) || (0 == tagnum)) {
            return "";
        }
        ArrayList<Integer> strLists = new ArrayList<Integer>();
        int index = 0;
        for (int i = 0; i < tagnum; i++) {
            // valueStr must be at least tagnum times interval characters long, or substring
            // throws. Each field is read as base 16.
            int tmp = Integer.parseInt(valueStr.substring(index, index + interval), 16);  // 16进制String 转化为整型
            if (tmp != 0) {
                strLists.add(tmp);
            }
            index += interval;
        }
        ArrayList<ArrayList<Integer>> allLists = new ArrayList<ArrayList<Integer>>();
        ArrayList<Integer> dstlist = new ArrayList<Integer>();
        int size = strLists.size();
        for (int i = 0; i < size; i++) {
            int pathNum = strLists.get(i);
            // A new run starts whenever a value is not the previous value plus one. Unsorted or
            // repeated values therefore stay separate: 5, 5 gives "5,5", and 6, 5 gives "6,5".
            if (!dstlist.isEmpty() && ((dstlist.get(dstlist.size() - 1) + 1) != pathNum)) {
                allLists.add(dstlist);
                dstlist = new ArrayList<Integer>();
                dstlist.add(pathNum);
            } else {
                dstlist.add(pathNum);
            }
            // The last run is stored on the last pass. If every field was zero, the list is empty,
            // nothing is stored and the result is "".
            if (i == (size - 1)) {
                allLists.add(dstlist);
            }
        }
        StringBuilder builder = new StringBuilder();
        int size1 = allLists.size();
        for (int i = 0; i < size1; i++) {
            dstlist = allLists.get(i);
            if (1 == dstlist.size()) {
                builder.append(",").append(dstlist.get(0));
            } else {
                builder.append(",").append(dstlist.get(0)).append("-").append(dstlist.get(dstlist.size() - 1));
            }
        }
        if (builder.length() == 0) {
            return "";
        }
        // Each run was written with a leading comma, so the first character is dropped.
        return builder.toString().substring(1, builder.toString().length());
    }

    /**
     * Appends a new part with the given name and value to the output.
     */
    protected void addPart(Output output, String partName, String partValue) {
        Part newPart = new Part();
        newPart.setName(partName);
        newPart.setValue(partValue);
        output.addPart(newPart);
    }

    /**
     * Adds empty tunneltype and tunnelid parts to the PW output, then decodes the tunnel index
     * from the start of tunnelIndexList and stores it as "tunnelindex". It fills the two parts
     * either from tunnelMap or by sending the IP, GRE and MPLS tunnel queries for that index in
     * one call. If none of them answers with code 0, both parts stay "".
     */
    protected void fillQueryTunnelOper(Output output) {
        // The parts are added before any lookup so that later readers find them even when the
        // lookup fails.
        addPart(output, "tunneltype", "");
        addPart(output, "tunnelid", "");
        //隧道
        Operation ipOper = TECreateObjectFactory.getOperation(this.neid, "NSCMD_CFG_IP_TNL_GET_TUNNEL");
        Input ipInput = ipOper.getInput();
        Operation greOper = TECreateObjectFactory.getOperation(this.neid, "NSCMD_CFG_GRE_TNL_GET_TUNNEL");
        Input greInput = greOper.getInput();
        Operation mplsOperation = TECreateObjectFactory.getOperation(this.neid, "NSCMD_CFG_MPLS_GET_TUNNEL");
        Input mplsInput = mplsOperation.getInput();
        ArrayList operList = new ArrayList();
        // getBytes uses the platform default charset, and only the value at offset 0 is read. Only
        // the first tunnel in the list is looked up.
        byte[] byts = output.getPartValue("tunnelIndexList").getBytes();
        long tunnelIndex = IOStreamConvertor.readUnSignedPositiveLong(byts, 0);
        addPart(output, "tunnelindex", String.valueOf(tunnelIndex));
        // On a cache hit the parts are filled without contacting the element.
        if (this.tunnelMap.containsKey(tunnelIndex)) {
            TEReturnValue rValue = this.tunnelMap.get(tunnelIndex);
            output.setPartValue("tunneltype", rValue.strValue);
            output.setPartValue("tunnelid", String.valueOf(rValue.intValue));
            return;
        }
        ipInput.setPartValue("tunnelindex", String.valueOf(tunnelIndex));
        // The queries are queued in the order IP, GRE, MPLS, and handleTunnelId takes the first
        // one that succeeded in that order.
        operList.add(ipOper.clone());
        greInput.setPartValue("tunnelindex", String.valueOf(tunnelIndex));
        operList.add(greOper.clone());
        mplsInput.setPartValue("tunnelindex", String.valueOf(tunnelIndex));
        operList.add(mplsOperation.clone());
        if (!operList.isEmpty()) {
            OperationResult result = TENECommMgr.getInstance().sendCommand(neid, operList, 20);
            if (0 == result.retCode) {
                handleTunnelId(operList, output);
            }
        }
    }

    /**
     * Scans the operations in list order and stops at the first one whose first fault code parses
     * to 0. The tunnel type recorded is that operation's command name: for example, when only the
     * GRE query finds the tunnel, tunneltype becomes "NSCMD_CFG_GRE_TNL_GET_TUNNEL". If none
     * succeed, the output and the cache are left unchanged.
     */
    protected void handleTunnelId(ArrayList operationList, Output output) {
        TEReturnValue rVal = null;
        Output tmpOutput = null;
        Operation operation = null;
        String tunnelType = null;
        int errCode = 0;
        long tunnelIndex;
        int tunnelId;
        int i = 0;
        int size = operationList.size();
        while (i < size) {
            operation = (Operation) operationList.get(i);
            tmpOutput = operation.getOutput(0);
            errCode = Integer.valueOf(tmpOutput.getFault(0).getCode());
            if (0 == errCode) {
                tunnelType = operation.getName();
                // The cache key is the index echoed in the reply. The reply's tunnelindex and
                // tunnelid must be decimal strings.
                tunnelIndex = Long.valueOf(tmpOutput.getPartValue("tunnelindex"));
                tunnelId = Integer.valueOf(tmpOutput.getPartValue("tunnelid"));
                //将查询到的隧道信息封装到RetValue
                rVal = new TEReturnValue();
                rVal.strValue = tunnelType;
                rVal.intValue = tunnelId;
                //将RetValue内容放在输出中
                output.setPartValue("tunneltype", rVal.strValue);
                output.setPartValue("tunnelid", String.valueOf(rVal.intValue));
                this.tunnelMap.put(tunnelIndex, rVal);
                break;
            }
            i++;
        }
    }

    public String getPortRole() {
        return portRole;
    }

    public void setPortRole(String portRole) {
        this.portRole = portRole;
    }
}
