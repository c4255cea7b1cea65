/*
 * Reads per-object upstream and downstream bandwidth utilisation thresholds from one network
 * element and returns them as display rows. performBussinessProcess takes the object type from the
 * first input row, and getQxList builds one NSCMD_CFG_GET_PERTH query pair per object: line ports
 * for type 110, PLA groups for 227, 1+1 groups for 114. The PLA and 1+1 group ids are themselves
 * fetched from the element by separate queries. The replies are merged by their objpara string
 * into BwutilExcsObjec holders, then turned into rows with the threshold divided by 100 and shown
 * to two decimals. The neid and subfunc fields are set on entry and read by the helper methods.
 */
package com.huawei.nglct.nemgr.rtn.bandwidththreshold;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TEPort;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Definitions;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

/**
 * 获取带宽阈值的信息
 */
public class TEGetBwutilExcsInfo extends TENEExplorerBean {

    /**
     * Object type code for 1+1 groups; the object is addressed as "group=<id>".
     */
    private static final String GROUP1J1_OBJ = "114"; // 1+1光保护

    /**
     * Object type code for line ports; the object is addressed as
     * "board=<slot>,subcard=255,port=<port>".
     */
    private static final String IFPORT_OBJ = "110";

    private static final String PLA_OBJ = "227"; // PLA设备绑定

    /**
     * Parameter id sent in the "peid" part of a query; the reply parsing in
     * performBussinessProcess matches the same literal value.
     */
    private static final String TX_BWUTIL_EXCS = "15895"; // 上行速率

    private static final String RX_BWUTIL_EXCS = "15896"; // 下行速率

    /**
     * Shared configuration store used by getIFportList to list each board's ports.
     */
    TEConfigurationDataMgr cfgMgr = TEConfigurationDataMgr.getInstance();

    /**
     * Sends all threshold queries in a single sendCommand batch and then reads each Operation's
     * outputs. Any fault code other than 0 on an output drops that object for that direction. If
     * the object type is unknown or no objects exist, the method returns the success message with
     * no rows, and writeLog is not called.
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData, String user,
            String ipAddress) {
        // These fields must be set before getQxList runs, because the helpers read neid to parse
        // the definitions and to address the element.
        this.neid = neid;
        subfunc = subFunc;
        outputData = new Datainterface();
        outputData.setBussinessParams(new BussinessParams());
        outputData.setErrorMessage(TEErrorResourceUtil
                .getErrorMessage(0));
        // Only the first input row is read; its "objtype" picks which kind of object is queried.
        RowParams rowpara = inputData.getBussinessParams().getRowParams(0);
        String objtype = rowpara.getParam("objtype").getValue();

        List<Operation> qxList = getQxList(objtype);
        if (qxList.isEmpty()) {
            return outputData;
        }
        TENECommMgr.getInstance().sendCommand(neid, qxList, getTimeOut());

        // Keyed by the trimmed objpara, so the Tx and Rx replies for the same object land in one
        // holder.
        Map<String, BwutilExcsObjec> objectList = new HashMap<String, BwutilExcsObjec>();
        int faultCode = 0;
        for (Operation tempOper : qxList) {
            // A holder created from a Tx reply gets Rx "0" until the matching Rx reply overwrites
            // it. This means an object whose Rx reply faulted shows 0 for downstream.
            if (tempOper.getInput().getPartValue("peid").equals("15895")) {
                Output[] outputArrTx = tempOper.getOutput();
                int len = outputArrTx.length;
                for (int i = 0; i < len; i++) {
                    Output output = outputArrTx[i];
                    // A null fault code counts as success. Otherwise the code must parse as an
                    // integer, and only 0 lets the output through.
                    if (output.getFault(0).getCode() != null) {
                        faultCode = Integer.parseInt(output.getFault(0)
                                .getCode());
                        if (0 != faultCode) {
                            continue;
                        }
                    }
                    String objpara = output.getPartValue("objpara").trim();
                    String thresholdTx = output.getPartValue("threshold");
                    BwutilExcsObjec bwutilexcsobjec = new BwutilExcsObjec(
                            objpara, "0", thresholdTx);
                    // The direction that arrives second only fills its own threshold into the
                    // existing holder, keeping what the first direction set.
                    if (objectList.containsKey(objpara)) {
                        BwutilExcsObjec tempbwutilexcsobjec = objectList
                                .get(objpara);
                        tempbwutilexcsobjec.thresholdTx = thresholdTx;
                    } else {
                        objectList.put(objpara, bwutilexcsobjec);
                    }
                }
            } else if (tempOper.getInput().getPartValue("peid")
                    .equals("15896")) {
                // This mirrors the Tx branch with the roles swapped: a new holder gets Tx "0".
                Output[] outputArrRx = tempOper.getOutput();
                int size = outputArrRx.length;
                for (int j = 0; j < size; j++) {
                    Output output = outputArrRx[j];
                    if (output.getFault(0).getCode() != null) {
                        faultCode = Integer.parseInt(output.getFault(0)
                                .getCode());
                        if (0 != faultCode) {
                            continue;
                        }
                    }
                    Output outputRx = outputArrRx[j];
                    String objpara = outputRx.getPartValue("objpara").trim();
                    String thresholdRx = outputRx.getPartValue("threshold");
                    BwutilExcsObjec bwutilexcsobjec = new BwutilExcsObjec(
                            objpara, thresholdRx, "0");
                    if (objectList.containsKey(objpara)) {
                        BwutilExcsObjec tempbwutilexcsobjec = objectList
                                .get(objpara);
                        tempbwutilexcsobjec.thresholdRx = thresholdRx;
                    } else {
                        objectList.put(objpara, bwutilexcsobjec);
                    }
                }
            }
        }

        // Rows are produced in HashMap iteration order, so their order does not follow the query
        // order.
        DecimalFormat decimalFormat = new DecimalFormat(".00");// 构造方法的字符格式这里如果小数不足2位,会以0补足.
        for (BwutilExcsObjec tempbwutilexcsobjec : objectList.values()) {
            RowParams rowParams = new RowParams();
            String objStr = tempbwutilexcsobjec.objpara;
            // The fixed format built in getQxList is parsed back here. For
            // "board=3,subcard=255,port=7", element 0 gives slot "3" and element 2 gives port "7",
            // and subcard 255 is passed to the name lookup again.
            if (objtype.equals(IFPORT_OBJ)) {
                String[] objStrList = objStr.split(",");
                String slotId = objStrList[0].split("=")[1];
                String portId = objStrList[2].split("=")[1];
                String portName = TEConfigurationDataMgr.getInstance()
                        .getPTNPortName(neid, Integer.valueOf(slotId), 255,
                                Integer.valueOf(portId));
                rowParams.addParam(new Param("portname", portName));
                rowParams.addParam(new Param("slotid", slotId));
                rowParams.addParam(new Param("portid", portId));
            } else if (objtype.equals(GROUP1J1_OBJ)
                    || objtype.equals(PLA_OBJ)) {
                // For "group=12" the id after "=" is "12" and is returned as protectId.
                String[] objStrList = objStr.split("=");
                rowParams.addParam(new Param("protectId", objStrList[1]));
            }

            // These defaults remain only when a threshold is null, which happens if the reply had
            // no "threshold" part.
            String thresholdTx = "0.00";
            String thresholdRx = "0.00";
            if (tempbwutilexcsobjec.thresholdTx != null) {
                // The raw value is in hundredths, so a reply of "8050" becomes 80.5 and is
                // formatted as "80.50". A non-numeric value throws NumberFormatException from
                // parseFloat.
                float tx = Float.parseFloat(tempbwutilexcsobjec.thresholdTx);
                thresholdTx = decimalFormat.format(tx / 100);
            }
            if (tempbwutilexcsobjec.thresholdRx != null) {
                float rx = Float.parseFloat(tempbwutilexcsobjec.thresholdRx);
                thresholdRx = decimalFormat.format(rx / 100);

            }

            rowParams.addParam(new Param("thresholdTx", thresholdTx));
            rowParams.addParam(new Param("thresholdRx", thresholdRx));
            // Each object yields one row. Its identity columns depend on the object type, followed
            // by thresholdTx and thresholdRx.
            outputData.getBussinessParams().addRowParams(rowParams);
        }
        // The log is written only on this path; the early return for an empty query list skips it.
        writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
        return outputData;
    }

    /**
     * Collects the two directions' thresholds for one object. Because it is an inner class,
     * equality and hashCode combine the enclosing instance with objpara. The thresholds are not
     * part of equality, so two holders for the same object compare equal whatever their values.
     */
    class BwutilExcsObjec {
        String objpara = null; // xxx=xxx,xxx=xxx,xxx=xxx
        String thresholdRx = null; // 下行阈值
        String thresholdTx = null; // 上行阈值

        public BwutilExcsObjec(String para, String rx, String tx) {
            objpara = para;
            thresholdRx = rx;
            thresholdTx = tx;
        }

        @Override
        public int hashCode() {
            final int prime = 31;
            int result = 1;
            result = prime * result + getOuterType().hashCode();
            result = prime * result
                    + ((objpara == null) ? 0 : objpara.hashCode());
            return result;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null) {
                return false;
            }
            if (getClass() != obj.getClass()) {
                return false;
            }
            BwutilExcsObjec other = (BwutilExcsObjec) obj;
            if (!getOuterType().equals(other.getOuterType())) {
                return false;
            }
            if (objpara == null) {
                if (other.objpara != null) {
                    return false;
                }
            } else if (!objpara.equals(other.objpara)) {
                return false;
            }
            return true;
        }

        private TEGetBwutilExcsInfo getOuterType() {
            return TEGetBwutilExcsInfo.this;
        }
    }

    /**
     * Builds the batch in the order Tx then Rx for each object. Each query carries "paralen" set
     * to the length of objpara: "group=5" gives 7, and "board=1,subcard=255,port=2" gives 26. Any
     * other object type, a definitions parse error, or a missing operation returns an empty list.
     */
    private List<Operation> getQxList(String objType) {
        List<Operation> qxList = new ArrayList<Operation>();

        Definitions definitions = null;
        try {
            definitions = TECreateObjectFactory.parseQxDesFile(neid);
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("getOperation fail!", e);
            return qxList;
        }

        // Fetched once only to confirm the element's definitions contain this command before any
        // objects are listed. The queries themselves are fetched fresh for each direction below.
        Operation oper = definitions
                .getOperation("NSCMD_CFG_GET_PERTH");
        if (null == oper) {
            TELogFactory.getNormalLogger().error(
                    "getOperation fail! qx is: NSCMD_CFG_GET_PERTH");
            return qxList;
        }
        // The exact objpara format built here is what performBussinessProcess splits apart when it
        // builds the rows.
        if (objType.equals(IFPORT_OBJ)) { // 线路口

            List<TEPort> portList = getIFportList();

            for (TEPort port : portList) {

                String objpara = new StringBuffer().append("board=").append(port.getSlotID())
                                .append(",subcard=255,port=")
                                .append(port.getPortNo()).toString();
                // 上行速率
                Operation oper_TX = definitions
                        .getOperation("NSCMD_CFG_GET_PERTH");
                Input input = oper_TX.getInput();
                input.setPartValue("peid", TX_BWUTIL_EXCS);
                input.setPartValue("objtype", objType);
                input.setPartValue("paralen",
                        String.valueOf(objpara.length()));
                input.setPartValue("objpara", objpara);
                qxList.add(oper_TX);

                // 下行速率
                Operation oper_RX = definitions
                        .getOperation("NSCMD_CFG_GET_PERTH");
                Input inputRx = oper_RX.getInput();
                inputRx.setPartValue("peid", RX_BWUTIL_EXCS);
                inputRx.setPartValue("objtype", objType);
                inputRx.setPartValue("paralen",
                        String.valueOf(objpara.length()));
                inputRx.setPartValue("objpara", objpara);
                qxList.add(oper_RX);
            }

        } else if (objType.equals(PLA_OBJ)) { // PLA设备绑定

            // Listing the PLA groups costs one extra round trip to the element before the
            // threshold batch is sent.
            List<String> plaList = getPLAList();

            for (String plaId : plaList) {

                String objpara = new StringBuffer().append("group=").append(plaId).toString();

                // 上行速率
                Operation oper_TX = definitions
                        .getOperation("NSCMD_CFG_GET_PERTH");
                Input input = oper_TX.getInput();
                input.setPartValue("peid", TX_BWUTIL_EXCS);
                input.setPartValue("objtype", objType);
                input.setPartValue("paralen",
                        String.valueOf(objpara.length()));
                input.setPartValue("objpara", objpara);
                qxList.add(oper_TX);

                // 下行速率
                Operation oper_RX = definitions
                        .getOperation("NSCMD_CFG_GET_PERTH");
                Input inputRx = oper_RX.getInput();
                inputRx.setPartValue("peid", RX_BWUTIL_EXCS);
                inputRx.setPartValue("objtype", objType);
                inputRx.setPartValue("paralen",
                        String.valueOf(objpara.length()));
                inputRx.setPartValue("objpara", objpara);
                qxList.add(oper_RX);
            }

        } else if (objType.equals(GROUP1J1_OBJ)) { // 1+1光保护
            // Listing the 1+1 groups likewise needs its own query to the element first.
            List<String> if1plus1ProtectedList = getIF1plus1ProtectedList();

            for (String if1plus1ProtectedId : if1plus1ProtectedList) {

                String objpara = new StringBuffer().append("group=").append(if1plus1ProtectedId).toString();

                // 上行速率
                Operation oper_TX = definitions
                        .getOperation("NSCMD_CFG_GET_PERTH");
                Input input = oper_TX.getInput();
                input.setPartValue("peid", TX_BWUTIL_EXCS);
                input.setPartValue("objtype", objType);
                input.setPartValue("paralen",
                        String.valueOf(objpara.length()));
                input.setPartValue("objpara", objpara);
                qxList.add(oper_TX);

                // 下行速率
                Operation oper_RX = definitions
                        .getOperation("NSCMD_CFG_GET_PERTH");
                Input inputRx = oper_RX.getInput();
                inputRx.setPartValue("peid", RX_BWUTIL_EXCS);
                inputRx.setPartValue("objtype", objType);
                inputRx.setPartValue("paralen",
                        String.valueOf(objpara.length()));
                inputRx.setPartValue("objpara", objpara);
                qxList.add(oper_RX);
            }
        }

        // May be empty when the element reports no objects of the requested type.
        return qxList;
    }

    /**
     * 描述：获取全部以太网光接口
     */
    private List<TEPort> getIFportList() {

        // Works on a cloned board list, so this loop does not iterate the element's live list.
        TENE ne = TENEListMgr.getInstance().getNE(neid);
        Vector bdList = ne.getClonedBoardList();
        List<TEPort> portList = new ArrayList<TEPort>();
        int len = bdList.size();
        for (int i = 0; i < len; i++) {
            TEBoard board = (TEBoard) bdList.get(i);
            // Ports of type 2817 are looked up first. Only if a board has none of them does it
            // fall back to type 1802, so a board never contributes both kinds.
            List<TEPort> portListTemp = cfgMgr.getPortList(neid,
                    board.getSlotID(), 2817);
            if (portListTemp == null || portListTemp.isEmpty()) {
                portListTemp = cfgMgr.getPortList(neid, board.getSlotID(),
                        1802);
            }
            portList.addAll(portListTemp);
        }
        return portList;
    }

    /**
     * 描述：获得1+1光保护列表
     */
    private List<String> getIF1plus1ProtectedList() {

        // Returned on failure, so the caller then builds no 1+1 queries and the request yields no
        // rows.
        List<String> emptyList = new ArrayList<String>();
        Definitions definitions = null;
        try {
            definitions = TECreateObjectFactory.parseQxDesFile(neid);
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("getOperation fail!", e);
            return emptyList;
        }

        List qxList = new ArrayList();
        Operation oper = definitions
                .getOperation("NSCMD_PTN_CFG_GET_RADIO_1J1PG");
        if (null == oper) {
            TELogFactory.getNormalLogger().error(
                    "getOperation fail! qx is: NSCMD_PTN_CFG_GET_RADIO_1J1PG");
            return emptyList;
        }

        // A groupId of "0" is sent to request the element's groups; each reply output then carries
        // one groupId.
        Input input = oper.getInput();
        input.setPartValue("groupId", "0");
        // The clone is what gets sent and read back, so the Operation held by the definitions is
        // only used as a template.
        qxList.add(oper.clone());
        TENECommMgr.getInstance().sendCommand(neid, qxList, getTimeOut());
        Operation tmpOper = (Operation) qxList.get(0);
        qxList.clear();

        // One group id is collected per output, in reply order. Outputs are not checked for fault
        // codes here.
        Output[] outputArr = tmpOper.getOutput();
        List<String> if1plus1ProtectedList = new ArrayList<String>(
                outputArr.length);
        int len = outputArr.length;
        for (int i = 0; i < len; i++) {
            Output output = outputArr[i];
            String groupId = output.getPartValue("groupId");
            if1plus1ProtectedList.add(groupId);
        }
        return if1plus1ProtectedList;
    }

    /**
     * 获取ifport上的pla组id
     */
    private List<String> getPLAList() {
        // As with the 1+1 list, a parse or lookup failure yields no PLA queries.
        List<String> emptyList = new ArrayList<String>();
        Definitions definitions = null;
        try {
            definitions = TECreateObjectFactory.parseQxDesFile(neid);
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("getOperation fail!", e);
            return emptyList;
        }

        List qxList = new ArrayList();
        Operation oper = definitions
                .getOperation("NSCMD_CFG_GET_PLA_GROUP_EXT");
        if (null == oper) {
            TELogFactory.getNormalLogger().error(
                    "getOperation fail! qx is: NSCMD_CFG_GET_PLA_GROUP_EXT");
            return emptyList;
        }
        // The same pattern as getIF1plus1ProtectedList, but the request and reply field is named
        // "ggroupid".
        Input input = oper.getInput();
        input.setPartValue("ggroupid", "0");
        qxList.add(oper.clone());
        TENECommMgr.getInstance().sendCommand(neid, qxList, getTimeOut());
        Operation tmpOper = (Operation) qxList.get(0);
        qxList.clear();
        // Each output adds its "ggroupid" value as one PLA group id used for the "group=<id>"
        // objects.
        Output[] outputArr = tmpOper.getOutput();

        List<String> plaIdList = new ArrayList<String>(outputArr.length);
        int len = outputArr.length;
        for (int i = 0; i < len; i++) {
            Output output = outputArr[i];
            String ggroupid = output.getPartValue("ggroupid");
            plaIdList.add(ggroupid);
        }

        return plaIdList;
    }
}
