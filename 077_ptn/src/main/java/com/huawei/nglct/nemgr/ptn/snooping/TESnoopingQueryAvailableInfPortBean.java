/*
 * Turns the replies of a snooping interface query into display rows: one RowParams for each Output
 * with no non-zero fault code, all added to one BussinessParams. handleMessage walks each
 * Operation's Outputs and copies every Part into the row, sometimes under a new key. It also adds
 * derived values such as infType, board and sub-board type names, port name and PW ID, which come
 * from TEConfigurationDataMgr or from a second device query in getPWID. Lookups that need a slot
 * or board type read the slotID and boardType locals set by earlier parts, so the order of Parts
 * within an Output matters. Tag lists become sorted, range-compressed text through
 * parseEncapsValueList.
 */
package com.huawei.nglct.nemgr.ptn.snooping;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Definitions;
import com.huawei.uflight.qxprotocol.definitions.Fault;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

public class TESnoopingQueryAvailableInfPortBean extends TENEExplorerBean {

    private static final int INVALID_SUBSLOTID2 = 0;

    /**
     * A slotid or subslotid value equal to this string is mapped to 0 instead of being parsed.
     */
    private static final String INVALID_SLOTID = "4294967295";

    /**
     * carrierType value that triggers a PW ID lookup, using the port part's value as the PW index.
     */
    private static final int PW = 1;

    /**
     * carrierType value under which loaderParam1, loaderParam2 and loaderParam3 are read as slot,
     * sub-slot and port.
     */
    private static final int PORT = 3;

    /**
     * Set to false by any non-zero fault code in the current Output and reset to true before the
     * next Output, so it carries state only within one Output's check.
     */
    private boolean success = true;

    @SuppressWarnings("unchecked")
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc) {

        // outputData is replaced on each call, and rows for skipped Outputs never reach bp.
        outputData = new Datainterface();
        BussinessParams bp = new BussinessParams();
        outputData.setBussinessParams(bp);

        Iterator iter = operationList.iterator();
        // Shared by every tagIds part and cleared before each use.
        StringBuffer buf = new StringBuffer();
        Param param = null;
        // 循环获取operationList中的operation
        while (iter.hasNext()) {
            Operation oper = (Operation) iter.next();
            Output[] outArray = oper.getOutput();
            // 循环获取output
            for (int i = 0; i < outArray.length; i++) {
                Output out = outArray[i];
                // fault非成功时，跳过该output，不显示
                Fault[] faultArr = out.getFault();
                int faultCount = faultArr.length;
                for (int j = 0; j < faultCount; j++) {
                    Fault fault = faultArr[j];
                    // A fault code that is not a decimal integer throws NumberFormatException out
                    // of handleMessage.
                    int code = Integer.parseInt(fault.getCode());
                    if (code != 0) {
                        success = false;
                    }
                }
                if (!success) {
                    success = true;
                    continue;
                }
                // 一个Output的查询结果对应一个RowParams
                RowParams row = new RowParams();
                // 获取part数组
                Part[] outPartArray = out.getPart();

                // These -1 defaults stay in use for lookups when no slotid, subslotid or
                // carrierType part came earlier in the same Output.
                int slotID = -1;
                int subSlotID = -1;
                int boardType = -1;
                int loaderType = -1;
                for (int j = 0; j < outPartArray.length; j++) {
                    Part outPart = outPartArray[j];
                    String outPartName = outPart.getName();
                    String outPartValue = outPart.getValue();
                    // Renaming changes only the key: the generic Param added after this chain
                    // still carries the raw value, so vnnid becomes an infID entry plus an extra
                    // infType of 2.
                    if ("servIndex".equals(outPartName)) {
                        outPartName = "indexID";
                    } else if ("vuniId".equals(outPartName)) {
                        outPartName = "infID";
                        param = new Param();
                        param.setName("infType");
                        param.setValue("1");
                        row.addParam(param);
                    } else if ("vnnid".equals(outPartName)) {
                        outPartName = "infID";
                        param = new Param();
                        param.setName("infType");
                        param.setValue("2");
                        row.addParam(param);
                    } else if ("slotid".equals(outPartName)) {
                        outPartName = "slotid";
                        if (INVALID_SLOTID.equals(outPartValue)) {
                            slotID = 0;
                        } else {
                            slotID = Integer.parseInt(outPartValue);
                        }

                        // boardType is kept so that a later port part can look up the port name.
                        boardType = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotID);

                        param = new Param();
                        param.setName("boardTypeName");
                        param.setValue(TEConfigurationDataMgr.getInstance().getBoardTypeName(neid, boardType));
                        row.addParam(param);

                    } else if ("subslotid".equals(outPartName)) {
                        outPartName = "subslotid";
                        if (INVALID_SLOTID.equals(outPartValue)) {
                            subSlotID = 0;
                        } else {
                            subSlotID = Integer.parseInt(outPartValue);
                        }
                        param = new Param();
                        param.setName("subBoardTypeName");
                        String subBoardTypeName = " ";
                        // Sub-slots 0 (which includes the mapped invalid value) and 255 get a
                        // blank name instead of a lookup.
                        if ((255 == subSlotID) || (0 == subSlotID)) {
                            subBoardTypeName = " ";
                        } else {
                            subBoardTypeName = TEConfigurationDataMgr
                                    .getInstance()
                                    .getBoardTypeName(
                                            neid,
                                            TEConfigurationDataMgr.getInstance().getSubboardType(neid, slotID,
                                                    subSlotID));
                        }
                        param.setValue(subBoardTypeName);
                        row.addParam(param);

                    } else if ("port".equals(outPartName)) {
                        outPartName = "portID";
                        // Parsed as a long, then narrowed to int for getPortName.
                        long portID = Long.parseLong(outPartValue);
                        param = new Param();
                        param.setName("portName");
                        param.setValue(TEConfigurationDataMgr.getInstance().getPortName(neid, slotID, boardType,
                                (int) portID));
                        row.addParam(param);
                    } else if ("tagIds".equals(outPartName)) {
                        // A missing or empty value becomes an empty string; otherwise the hex string is
                        // read as fixed 8-character tags, so a length that is not a multiple of 8
                        // throws in substring.
                        if (null == outPartValue || outPartValue.length() == 0) {
                            outPartValue = "";
                        } else {
                            buf.delete(0, buf.length());
                            int tagidLen = 8;

                            int vlanLen = outPartValue.length();
                            // Example: "0000000a0000000b" gives tags 10 and 11, buf becomes
                            // "10,11,", and after range compression the value is "[10-11]".
                            for (int z = 0; z < vlanLen; z += tagidLen) {
                                int tagID = Integer.parseInt(outPartValue.substring(z, z + tagidLen), 16);
                                buf.append(tagID).append(',');
                            }
                            // Drops the trailing comma.
                            String tagidStr = buf.delete(buf.length() - 1, buf.length()).toString();
                            tagidStr = "[" + parseEncapsValueList(tagidStr) + "]";
                            outPartValue = tagidStr;
                        }
                    } else if ("carrierType".equals(outPartName)) {
                        loaderType = Integer.parseInt(outPartValue);
                        if (PW == loaderType) {
                            // The port part is read by name from the whole Output, so this works
                            // whatever the part order; its value must be a decimal integer.
                            int pwIndex = Integer.parseInt(out.getPartValue("port"));
                            String pwID = getPWID(pwIndex);
                            param = new Param();
                            param.setName("pwID");
                            param.setValue(pwID);
                            row.addParam(param);
                        }
                    } else if ("loaderParam1".equals(outPartName)) {
                        // loaderParam parts are decoded only when an earlier carrierType part in
                        // the same Output was PORT; otherwise only the raw value is copied.
                        if (loaderType == PORT) {
                            slotID = Integer.parseInt(outPartValue);
                            boardType = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotID);

                            param = new Param();
                            param.setName("boardTypeName");
                            param.setValue(TEConfigurationDataMgr.getInstance().getBoardTypeName(neid, boardType));
                            row.addParam(param);
                        }
                    } else if ("loaderParam2".equals(outPartName)) {
                        if (loaderType == PORT) {
                            subSlotID = Integer.parseInt(outPartValue);
                            param = new Param();
                            param.setName("subBoardTypeName");
                            param.setValue(TEConfigurationDataMgr
                                    .getInstance()
                                    .getBoardTypeName(
                                            neid,
                                            TEConfigurationDataMgr.getInstance().getSubboardType(neid, slotID,
                                                    subSlotID)));
                            row.addParam(param);
                        }
                    } else if ("loaderParam3".equals(outPartName)) {
                        if (loaderType == PORT) {
                            long portID = Integer.parseInt(outPartValue);
                            param = new Param();
                            param.setName("portName");
                            param.setValue(TEConfigurationDataMgr.getInstance().getPortName(neid, slotID, boardType,
                                    (int) portID));
                            row.addParam(param);
                        }
                    }
                    // Every part, recognized or not, reaches the row under its possibly renamed
                    // name.
                    param = new Param();
                    param.setName(outPartName);
                    param.setValue(outPartValue);
                    row.addParam(param);
                }
                bp.addRowParams(row);
            }
        }
    }

    int jjj = 0;

    /**
     * Looks up the PW ID for one PW index by sending a single NSCMD_PTN_MPLS_PW_GET_PW query to
     * the NE in the inherited neid field. It returns an empty string when the description file
     * cannot be parsed, when the operation is absent, or when the reply has no Outputs. Otherwise
     * it returns the pwId of the last Output.
     */
    private String getPWID(int pwIndex) {
        String pwID = "";
        Definitions definitions = null;

        try {
            definitions = TECreateObjectFactory.parseQxDesFile(neid);
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("getOperation fail!", e);
            return pwID;
        }

        ArrayList pwIDList = new ArrayList();
        Operation oper = definitions.getOperation("NSCMD_PTN_MPLS_PW_GET_PW");
        if (null == oper) {
            return pwID;
        }

        Input input = oper.getInput();
        // The index is set on the operation taken from the parsed definitions, and a clone of that
        // operation is what gets sent.
        input.setPartValue("pwIndex", pwIndex + "");
        pwIDList.add(oper.clone());
        TENECommMgr.getInstance().sendCommand(neid, pwIDList, getTimeOut());

        // The reply is read back from the list's first entry after sendCommand.
        Operation tmpOper = (Operation) (pwIDList.get(0));
        pwIDList.clear();
        Output[] outputArr = tmpOper.getOutput();

        int len = outputArr.length;
        for (int i = 0; i < len; i++) {
            Output output = outputArr[i];
            pwID = output.getPartValue("pwId");
        }

        return pwID;
    }

    // 处理VLAN值显示：排序后将连续值合并为区间
    private String parseEncapsValueList(String str) {
        // Expects a non-empty, comma-separated list of decimal integers; a non-numeric entry
        // throws. Values are sorted first so that runs are adjacent: "5,3,4,10" sorts to 3,4,5,10
        // and yields "3-5,10".
        String[] parts = str.split(",");
        int[] intArray = new int[parts.length];
        int partCount = parts.length;
        for (int j = 0; j < partCount; j++) {
            intArray[j] = Integer.parseInt(parts[j]);
        }
        Arrays.sort(intArray);
        ArrayList encapsValues = new ArrayList();
        for (int j = 0; j < partCount; j++) {
            encapsValues.add(intArray[j] + "");
        }

        String result = "";
        if (encapsValues.size() >= 2) {
            int offset = 0;
            Iterator it = encapsValues.iterator();
            // curNum is the start of the current run and offset its length minus one.
            int curNum = Integer.parseInt((String) it.next());
            StringBuffer sb = new StringBuffer(curNum + "");
            while (it.hasNext()) {
                int nextNum = Integer.parseInt((String) it.next());
                // Only curNum+offset+1 extends the run; any other value closes it and starts a new
                // one, writing "-end" only when the run spans more than one value. A duplicate
                // breaks the run and is written again, so 2,2 gives "2,2".
                if (nextNum != curNum + offset + 1) {
                    if (offset != 0) {
                        sb.append("-").append(curNum + offset);
                        sb.append(",").append(nextNum);
                    } else {
                        sb.append(",").append(nextNum);
                    }
                    offset = 0;
                    curNum = nextNum;
                } else {
                    offset++;
                }
            }
            // Closes a run that is still open at the end of the list.
            if (offset > 0) {
                sb.append("-").append(curNum + offset);
            }
            result = sb.toString();
        } else if (encapsValues.size() == 1) {
            result = encapsValues.get(0).toString();
        }

        return result;
    }

}
