/*
 * Creates a pair of QinQ Ethernet links on one board of a network element by sending two commands,
 * one per request row, and reports the result. performBussinessProcess either hands an addsvlanbi
 * request to TECreateBIAddSVlanBean, or builds NSCMD_ETHN_ADD_QINQINLINK_SINGLEVLAN from row 0 and
 * NSCMD_ETHN_ADD_QINQELINK_SINGLEVLAN from row 1, each taking link IDs from one shared
 * TELinkIDGenerator. Faults from both replies are folded into outputData, which is the returned
 * result. The slot and port fields filled while building the first command are later read by
 * operationDescribtion for the operation log, so that build must run before the log is written. In
 * integrated status the links this call created are found by comparing against link IDs recorded
 * beforehand, and are announced through TEEthXCNoticeMgr.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.service;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.log.TEWriteLogCommonImpl;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TENEMgrInterface;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.ethxc.TEEthXCNoticeMgr;
import com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.ethxc.TEEthXCUtil;
import com.huawei.nglct.nemgr.ip.ngwdm.service.db.TECreateBIAddSVlanBean;
import com.huawei.nglct.nemgr.ip.ngwdm.service.db.TECreateEVPLDBHandler;
import com.huawei.nglct.nemgr.ip.ngwdm.service.db.TELinkIDGenerator;
import com.huawei.nglct.po.embeddednemgrmo.otn.TEEtherEVPLMOPO;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Fault;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class TEAddStrip implements TENEMgrInterface {
    /**
     * Result returned to the caller. Its error message starts as the code-0 message and is
     * replaced each time a command or a fault reports a non-zero code.
     */
    private Datainterface outputData = new Datainterface();

    /**
     * Gets one RowErrors per non-zero fault code found in the command replies. No method here
     * clears it, so it keeps growing across calls on the same instance.
     */
    ArrayList rowErrorList = new ArrayList();

    /**
     * Port numbers at or above this value are logged as VCTRUNK plus their offset from it. Lower
     * numbers are logged as PORT plus the number.
     */
    private static final int VCGPORT_RANGE = 32768;

    int neID = -1;

    /**
     * slotID, srcPort and snkPort are set from row 0 by buildQinqLinkSingleVlanOper and read by
     * operationDescribtion. They stay -1 if the row lacks them or parsing stops first.
     */
    int slotID = -1;

    int srcPort = -1;

    int snkPort = -1;

    @Override
    public Datainterface performBussinessProcess(final int neid, SubFunc subFunc, Datainterface inputData,
        Datainterface memeryData, String user, String ipAddress) {
        neID = neid;
        // A code-0 message is set first so the output carries a message even when both commands
        // succeed.
        ErrorMessage bigErr = TEErrorResourceUtil.getErrorMessage(0);
        outputData.setErrorMessage(bigErr);
        RowParams[] rowParams = inputData.getBussinessParams().getRowParams();
        // Only row 0 is read here. Row 1 is read only after the first command has been sent.
        Param[] paramArr = rowParams[0].getParam();
        String operateType = (null == rowParams[0].getParam("operateType")) ? null
            : rowParams[0].getParam("operateType").getValue();
        // Requests with this operateType are delegated whole, so nothing below runs for them,
        // including the operation log and the notification.
        if ("addsvlanbi".equalsIgnoreCase(operateType)) {
            return new TECreateBIAddSVlanBean(neid, user, ipAddress).createEVPL(subFunc, inputData, memeryData);
        }
        int tempSlotID = -1;
        int len = paramArr.length;

        // Index 0 is skipped, as in both build methods, and the first slotID found wins. A
        // non-numeric value throws NumberFormatException here, outside the try block below.
        for (int i = 1; i < len; i++) {
            String name = paramArr[i].getName();
            String value = paramArr[i].getValue();
            if (name.equalsIgnoreCase("slotID")) {
                tempSlotID = Integer.parseInt(value);
                break;
            }
        }
        List<Integer> oldLinkIDList = new ArrayList<>();
        TELinkIDGenerator lineIDGenerator = new TELinkIDGenerator();
        // The link IDs that exist before the commands are sent are captured so the ones created by
        // this call can be told apart afterwards.
        if (isNeedSendCreateNtf()) {
            lineIDGenerator.init(neid, tempSlotID);
            oldLinkIDList = lineIDGenerator.getGeneratedLinkIDList();
        }

        try {
            ArrayList operList = new ArrayList();
            this.buildQinqLinkSingleVlanOper(neid, paramArr, operList, lineIDGenerator);
            // A non-zero return code replaces the output message, but processing goes on. The
            // reply is still scanned for faults and the second command is still sent.
            OperationResult result = TENECommMgr.getInstance().sendCommand(neid, operList, 10);
            if (result.retCode != 0) {
                bigErr = TEErrorResourceUtil.getErrorMessage(result.retCode);
                outputData.setErrorMessage(bigErr);
            }
            // Each list holds exactly one operation, so index 0 is the command just sent. Its
            // output array carries that command's faults.
            Operation tmpOper = (Operation) operList.get(0);
            bigErr = this.handleQinSingleLinkOutput(neid, bigErr, tmpOper);
            ArrayList operListStrip = new ArrayList();
            // Row 1 supplies the second link. A request with only one row throws
            // IndexOutOfBoundsException here, after the first command has already been sent.
            Param[] paramArrStrip = rowParams[1].getParam();
            this.buildQinqDoubleLinkOper(neid, operListStrip, paramArrStrip, lineIDGenerator);
            OperationResult resultStrip = TENECommMgr.getInstance().sendCommand(neid, operListStrip, 10);
            if (resultStrip.retCode != 0) {
                bigErr = TEErrorResourceUtil.getErrorMessage(resultStrip.retCode);
                outputData.setErrorMessage(bigErr);
            }
            Operation tmpOperStrip = (Operation) operListStrip.get(0);
            // The returned message is not kept because the method has already stored any fault
            // message in outputData.
            this.handleQinSingleLinkOutput(neid, bigErr, tmpOperStrip);
        } catch (NumberFormatException ex) {
            TELogFactory.getNormalLogger().error("Writer Log Fault:\n", ex);
        } catch (IndexOutOfBoundsException e) {
            TELogFactory.getNormalLogger().error("Writer Log Fault:\n", e);
        }
        if (isNeedOperationlog()) {
            writeLog(neid, subFunc, inputData, user, ipAddress, outputData);
        }

        if (isNeedSendCreateNtf()) {
            // Queries the EVPLs on the slot whose link IDs are not in oldLinkIDList, orders them
            // by the generator, and sends one notification for the whole list.
            List<TEEtherEVPLMOPO> evplMOList = TECreateEVPLDBHandler.getCreatedEVPL(neid, tempSlotID, oldLinkIDList);
            evplMOList = TECreateEVPLDBHandler.sortByGenerator(evplMOList, lineIDGenerator);
            if (!evplMOList.isEmpty()) {
                TEEthXCNoticeMgr.sendCreateNtf(TEEthXCUtil.poEthXC2AsnEthXC(neid, tempSlotID, evplMOList));
            }
        }
        return outputData;
    }

    /**
     * The link ID snapshot and the create notification both depend only on the system's integrated
     * status. Subclasses may override this.
     */
    protected boolean isNeedSendCreateNtf() {
        boolean isNeed = false;
        if (TESysManagerBean.getInstance().isIntegratedStatus()) {
            isNeed = true;
        }
        return isNeed;
    }

    /**
     * Walks every fault of every output of the operation. Each non-zero code is logged, recorded
     * as a RowErrors and written to outputData. When several faults are non-zero, the last one's
     * message is returned and kept. With no non-zero fault, the given message comes back
     * unchanged. A non-numeric fault code throws NumberFormatException.
     */
    private ErrorMessage handleQinSingleLinkOutput(final int neid, ErrorMessage errorMsg, final Operation tmpOper) {

        ErrorMessage bigErr = errorMsg;
        Output[] outputArr = tmpOper.getOutput();
        int len = outputArr.length;

        for (int i = 0; i < len; ++i) {
            Output output = outputArr[i];
            Fault[] faultArr = output.getFault();
            int len2 = faultArr.length;

            for (int j = 0; j < len2; ++j) {
                Fault qinSingleFault = faultArr[j];
                int code = Integer.parseInt(qinSingleFault.getCode());
                if (code != 0) {
                    TELogFactory.getNormalLogger().info(TEErrorResourceUtil.getErrCodeResWithDot(neid, code));
                    RowErrors qinSingleRrowError = new RowErrors();
                    // Tags the row error with the NE ID followed by the text ADD SVLAN; for
                    // example, NE 12 gives 12ADD SVLAN.
                    Param errorParam = new Param("errorBbj", neid + "ADD SVLAN");
                    qinSingleRrowError.addParam(errorParam);
                    qinSingleRrowError.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, code));
                    this.rowErrorList.add(qinSingleRrowError);
                    bigErr = TEErrorResourceUtil.getErrorMessage(code);
                    this.outputData.setErrorMessage(bigErr);
                }
            }
        }

        return bigErr;
    }

    /**
     * Builds the single command for row 1 by copying slotID, srcPort, srcCVlan, snkPort, snkCVlan
     * and srcSVlan by case-insensitive name. Unlike the first builder, it copies srcSVlan rather
     * than snkSVlan and sets no fields.
     */
    private void buildQinqDoubleLinkOper(final int neid, ArrayList operListStrip, Param[] paramArrStrip,
        TELinkIDGenerator lineIDGenerator) {
        Operation operStrip = TECreateObjectFactory.getOperation(neid, "NSCMD_ETHN_ADD_QINQELINK_SINGLEVLAN");
        Input inputStrip = operStrip.getInput();
        int len = paramArrStrip.length;

        for (int i = 1; i < len; ++i) {
            String name = paramArrStrip[i].getName();
            String value = paramArrStrip[i].getValue();
            if (name.equalsIgnoreCase("slotID")) {
                inputStrip.setPartValue("slotID", value);
            }
            // A new link ID is drawn on every pass of the loop, whatever the parameter. The ID
            // written is the one drawn on the pass that meets linkID, and the request's own linkID
            // value is not used.
            int newLinkID = lineIDGenerator.generateLinkID();
            TELogFactory.getE2ELogger().info("generate linkID->" + newLinkID);
            if (name.equalsIgnoreCase("linkID")) {
                inputStrip.setPartValue("linkID", String.valueOf(newLinkID));
            }

            if (name.equalsIgnoreCase("srcPort")) {
                inputStrip.setPartValue("srcPort", value);
            }

            if (name.equalsIgnoreCase("srcCVlan")) {
                inputStrip.setPartValue("srcCVlan", value);
            }

            if (name.equalsIgnoreCase("snkPort")) {
                inputStrip.setPartValue("snkPort", value);
            }

            if (name.equalsIgnoreCase("snkCVlan")) {
                inputStrip.setPartValue("snkCVlan", value);
            }

            if (name.equalsIgnoreCase("srcSVlan")) {
                inputStrip.setPartValue("srcSVlan", value);
            }
        }

        // The list gets exactly one operation, which performBussinessProcess reads back at index
        // 0.
        operListStrip.add(operStrip);
    }

    /**
     * Builds the single command for row 0. As a side effect it stores slotID, srcPort and snkPort
     * for the operation log. Parameters are matched by case-insensitive name, and unknown names
     * are ignored.
     */
    private void buildQinqLinkSingleVlanOper(final int neid, Param[] paramArr, ArrayList operList,
        TELinkIDGenerator lineIDGenerator) {
        Operation oper = TECreateObjectFactory.getOperation(neid, "NSCMD_ETHN_ADD_QINQINLINK_SINGLEVLAN");
        Input input = oper.getInput();
        int len = paramArr.length;

        for (int i = 1; i < len; ++i) {
            String name = paramArr[i].getName();
            String value = paramArr[i].getValue();
            if (name.equalsIgnoreCase("slotID")) {
                slotID = Integer.parseInt(value);
                input.setPartValue("slotID", value);
            }
            // Both builders draw from the same generator, so the second command's IDs continue the
            // sequence after the first's.
            int newLinkID = lineIDGenerator.generateLinkID();
            TELogFactory.getE2ELogger().info("generate linkID->" + newLinkID);
            if (name.equalsIgnoreCase("linkID")) {
                input.setPartValue("linkID", String.valueOf(newLinkID));
            }

            if (name.equalsIgnoreCase("srcPort")) {
                srcPort = Integer.parseInt(value);
                input.setPartValue("srcPort", value);
            }

            if (name.equalsIgnoreCase("srcCVlan")) {
                input.setPartValue("srcCVlan", value);
            }

            if (name.equalsIgnoreCase("snkPort")) {
                snkPort = Integer.parseInt(value);
                input.setPartValue("snkPort", value);
            }

            if (name.equalsIgnoreCase("snkCVlan")) {
                input.setPartValue("snkCVlan", value);
            }

            if (name.equalsIgnoreCase("snkSVlan")) {
                input.setPartValue("snkSVlan", value);
            }
        }

        operList.add(oper);
    }

    /**
     * Returns true, so performBussinessProcess writes the log on every non-delegated call unless a
     * subclass overrides this.
     */
    public boolean isNeedOperationlog() {
        return true;
    }

    public void writeLog(final int neid, SubFunc subfunc, Datainterface inputData, String user, String ipAddress,
        Datainterface outputData) {
        // The NE ID and input are held in final locals so the anonymous subclass can use them when
        // the log writer asks for the description.
        final int stripNeid = neid;
        final Datainterface stripInputData = inputData;
        (new TEWriteLogCommonImpl() {
            public String getOperationDescribtion() {
                return TEAddStrip.this.operationDescribtion(stripNeid, stripInputData);
            }
        }).writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
    }

    /**
     * Builds the log text board:<board>,srcPort:<port>,snkPort:<port> from localised labels. It
     * then appends one value list per VLAN kind present in row 0 and, for a reverse pair, the
     * service-direction label.
     */
    private String operationDescribtion(int neID, Datainterface inputData) {
        StringBuffer operDesc = new StringBuffer();
        String srcPortName = "";
        // For example, srcPort 5 gives PORT5, srcPort 32770 gives VCTRUNK2, and the untouched
        // default -1 gives PORT-1.
        if (VCGPORT_RANGE > srcPort) {
            srcPortName = "PORT" + srcPort;
        } else {
            srcPortName = "VCTRUNK" + (srcPort - VCGPORT_RANGE);
        }

        String snkPortName = "";
        if (VCGPORT_RANGE > snkPort) {
            snkPortName = "PORT" + snkPort;
        } else {
            snkPortName = "VCTRUNK" + (snkPort - VCGPORT_RANGE);
        }

        StringBuffer filePath = new StringBuffer(20);
        // Labels come from ip/ethernetInfo_<language>.ini under the resource profile path, so the
        // log follows the configured language.
        filePath.append(TEPathManager.RESOURCE_PROFILE_PATH).append("ip").append(File.separator).append("ethernetInfo_")
            .append(TESysManagerBean.getInstance().getlanguage()).append(".ini");
        TEResourceUtil res = TEGetFilePath.getResource(neID, filePath);
        operDesc.append(res.getString("board")).append(':').append(TEBoardUtil.getShelfBoardName(neID, slotID))
            .append(',').append(res.getString("srcPort")).append(':').append(srcPortName).append(',')
            .append(res.getString("snkPort")).append(':').append(snkPortName);
        RowParams rowParams = inputData.getBussinessParams().getRowParams(0);
        String src_CVlan_Log = "";
        String snk_CVlan_Log = "";
        String src_SVlan_Log = "";
        String snk_SVlan_Log = "";
        // Each VLAN kind gets a label only if row 0 has that parameter and its value is not 65535.
        // An empty label means that kind is left out for every row.
        int index;
        // 65535 marks an unset VLAN
        if (null != rowParams.getParam("srcCVlan")
            && 65535 != Integer.parseInt(rowParams.getParam("srcCVlan").getValue())) {
            src_CVlan_Log = ',' + res.getString("src_CVlan") + ':';
        }

        if (null != rowParams.getParam("snkCVlan")
            && 65535 != Integer.parseInt(rowParams.getParam("snkCVlan").getValue())) {
            snk_CVlan_Log = ',' + res.getString("snk_CVlan") + ':';
        }

        if (null != rowParams.getParam("srcSVlan")
            && 65535 != Integer.parseInt(rowParams.getParam("srcSVlan").getValue())) {
            src_SVlan_Log = ',' + res.getString("src_SVlan") + ':';
        }

        if (null != rowParams.getParam("snkSVlan")
            && 65535 != Integer.parseInt(rowParams.getParam("snkSVlan").getValue())) {
            snk_SVlan_Log = ',' + res.getString("snk_SVlan") + ':';
        }

        // len becomes the loop stride. It is 2 when row 1 runs the reverse way, meaning its
        // snkPort equals srcPort and its srcPort equals snkPort; then only every other row is
        // logged and the direction label is added. Otherwise it is 1 and every row is logged.
        int len = 1;
        if (len < inputData.getBussinessParams().getRowParamsCount()) {
            RowParams rowParams2 = inputData.getBussinessParams().getRowParams(1);
            if (srcPort == Integer.parseInt(rowParams2.getParam("snkPort").getValue())
                && snkPort == Integer.parseInt(rowParams2.getParam("srcPort").getValue())) {
                len = 2;
            }
        }
        StringBuffer operationLog1Buffer = new StringBuffer(src_CVlan_Log);
        StringBuffer operationLog2Buffer = new StringBuffer(snk_CVlan_Log);
        StringBuffer operationLog3Buffer = new StringBuffer(src_SVlan_Log);
        StringBuffer operationLog4Buffer = new StringBuffer(snk_SVlan_Log);
        int size = inputData.getBussinessParams().getRowParamsCount() - 1;
        // Each visited row appends a comma and its value to a label that ends in a colon, and
        // replaceFirst below turns the first ":," into ":". For example, label ",L:" with rows 100
        // and 200 at stride 1 gives ",L:,100,200", which becomes ",L:100,200".
        for (index = 0; index <= size; index += len) {
            RowParams rowParams1 = inputData.getBussinessParams().getRowParams(index);
            if (!"".equals(src_CVlan_Log)) {
                String srcCVlan = rowParams1.getParam("srcCVlan").getValue();
                operationLog1Buffer.append(',').append(srcCVlan);
            }
            if (!"".equals(snk_CVlan_Log)) {
                String snkCVlan = rowParams1.getParam("snkCVlan").getValue();
                operationLog2Buffer.append(',').append(snkCVlan);
            }

            if (!"".equals(src_SVlan_Log)) {
                String srcSVlan = rowParams1.getParam("srcSVlan").getValue();
                operationLog3Buffer.append(',').append(srcSVlan);
            }

            if (!"".equals(snk_SVlan_Log)) {
                String snkSVlan = rowParams1.getParam("snkSVlan").getValue();
                operationLog4Buffer.append(',').append(snkSVlan);
            }
        }

        src_CVlan_Log = operationLog1Buffer.toString();
        snk_CVlan_Log = operationLog2Buffer.toString();
        src_SVlan_Log = operationLog3Buffer.toString();
        snk_SVlan_Log = operationLog4Buffer.toString();
        operDesc.append(src_CVlan_Log.replaceFirst(":,", ":")).append(snk_CVlan_Log.replaceFirst(":,", ":"))
            .append(src_SVlan_Log.replaceFirst(":,", ":")).append(snk_SVlan_Log.replaceFirst(":,", ":"));
        if (2 == len) {
            operDesc.append(',').append(res.getString("serviceDirection1"));
        }
        return operDesc.toString();
    }
}
