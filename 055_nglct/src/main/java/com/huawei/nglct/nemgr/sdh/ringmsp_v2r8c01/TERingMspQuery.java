/*
 * Reads ring multiplex-section protection groups from an NE in two rounds and prepares the replies
 * for display. getOperation builds one group query plus a set of per-group attribute templates.
 * sendMessage sends the group query, drops groups whose activation flag is not 3, clones every
 * template once per remaining group id and sends the clones. handleMessage rewrites
 * protection-unit map replies (prefixed part names, board and port names, VC4 ranges, STM level),
 * hands switch-state replies to TERingMspUtils, and recomputes the displayed switch states. The
 * three methods share queryRSPG, queryRSPGAttList, groupNum and the static usedPortMap, so they
 * must run in that order.
 */
package com.huawei.nglct.nemgr.sdh.ringmsp_v2r8c01;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nemgr.sdh.ringmsp.TERingMspUtils;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class TERingMspQuery extends TENEExplorerBean {
    /**
     * Command ids matched against each operation's getCmdid() in handleMessage: the two PUMAP ids
     * go to handleLMSPuMap, the two SWSTA_02 ids go to TERingMspUtils.handleRMSSWState.
     */
    private static final int NSCMD_CFG_GET_MSSPR_PUMAP = 0x8C55;
    private static final int NSCMD_CFG_GET_MSSPR_SWSTA_02_WPGID = 0x8C5A;
    private static final int NSCMD_CFG_GET_MSSPR_PUMAP_WBID = 0x8C4A;
    private static final int NSCMD_CFG_GET_MSSPR_SWSTA_02 = 0x7A02;
    /**
     * Holds only the group query. Index 0 is read again in sendMessage and handleLMSPuMap, and
     * sendMessage prunes its outputs in place down to the active groups.
     */
    private ArrayList queryRSPG = new ArrayList();
    /**
     * Attribute query templates. Their first input part is overwritten with each group id before
     * cloning, so the templates themselves are never sent.
     */
    private ArrayList queryRSPGAttList = new ArrayList();
    /**
     * Starts at -1 so the first protection unit "0" output raises it to 0. It then indexes the
     * pruned group outputs to fetch that group's protectiontype.
     */
    private int groupNum = -1;
    /**
     * Static, so it is shared by every instance. It collects "slot-port" keys from handleLMSPuMap
     * and is cleared at the start of each getOperation.
     */
    static final Map usedPortMap = new HashMap();

    @Override
    public ArrayList getOperation(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData) {
        usedPortMap.clear();
        try {
            // Only the group query goes into the returned list. The attribute queries wait until
            // sendMessage knows which group ids are active.
            queryRSPG.add(TECreateObjectFactory.getOperation(neid,
                    "NSCMD_CFG_GET_MSSPR_PG"));
            queryRSPGAttList.add(TECreateObjectFactory.getOperation(neid,
                    "NSCMD_CFG_GET_MSSPR_PGATTR"));
            queryRSPGAttList.add(TECreateObjectFactory.getOperation(neid,
                    "NSCMD_CFG_GET_MSSPR_SDFLAG"));
            queryRSPGAttList.add(TECreateObjectFactory.getOperation(neid,
                    "NSCMD_CFG_GET_MSSPR_PUMAP"));
            queryRSPGAttList.add(TECreateObjectFactory.getOperation(neid,
                    "NSCMD_CFG_GET_MSSPR_SWSTA_02"));
            queryRSPGAttList.add(TECreateObjectFactory.getOperation(neid,
                    "NSCMD_CFG_GET_MSSPR_PROTYPE"));
            queryRSPGAttList.add(TECreateObjectFactory.getOperation(neid,
                    "NSCMD_CFG_GET_MSSPR_HOLDOFFTIME"));
            // NEs whose type is 121 get no BAKCHNLDET query, so their groups get one fewer cloned
            // operation each.
            if (TEConfigurationDataMgr.getInstance().getNE(neid).getNEType() != 121) {
                queryRSPGAttList.add(TECreateObjectFactory.getOperation(neid,
                        "NSCMD_CFG_GET_MSSPR_BAKCHNLDET"));
            }
            return queryRSPG;

        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("getOperation fail!", e);
            // Any failure while building the operations, such as an unknown NE from getNE, is
            // logged and returns null instead of a list.
            return null;
        }
    }

    @Override
    public int sendMessage(int neid) {
        // 1:首次下发查询RSPG
        int retCode = 0;
        try {
            ArrayList queryRsPGAttrQxList = new ArrayList();
            // A null result leaves retCode at 0, so processing goes on with whatever outputs
            // queryRSPG already holds.
            OperationResult result = TENECommMgr.getInstance()
                    .sendCommand(neid, queryRSPG, getTimeOut());
            if (null != result) {
                retCode = result.retCode;
            }
            if (0 != retCode) {
                return retCode;
            }

            Operation queryPGOper = (Operation) queryRSPG.get(0);
            Operation tempOper = null;
            // 2:解析Response,删除未激活的组号
            for (int i = queryPGOper.getOutputCount() - 1; i >= 0; i--) {
                if (0 == Integer.parseInt(queryPGOper.getOutput(i).getFault(0)
                        .getCode())) {
                    // 删除未激活的组
                    if (3 != Integer.parseInt(queryPGOper.getOutput(i)
                            .getPartValue("activationflag"))) {
                        queryPGOper.removeOutput(i);
                    } else {
                        int size = queryRSPGAttList.size();
                        for (int j = 0; j < size; j++) {
                            tempOper = (Operation) queryRSPGAttList.get(j);
                            if (tempOper != null) {
                                // Writes this group's id into the template's first input part and
                                // then clones it, so each clone keeps its own id. Groups are
                                // visited last-first, so their clones are also queued last-first.
                                tempOper.getInput()
                                        .getPart(0)
                                        .setValue(
                                                queryPGOper.getOutput(i)
                                                        .getPartValue("groupid"));
                                queryRsPGAttrQxList.add(tempOper.clone());
                            }
                        }
                    }
                }
            }
            // No active group means no second round is sent, and the first round's code (0 here)
            // is returned.
            if (queryRsPGAttrQxList.isEmpty()) {
                return retCode;
            }

            // 3:根据已激活的groupid下发组属性查询
            result = TENECommMgr.getInstance().sendCommand(neid,
                    queryRsPGAttrQxList, getTimeOut());
            if (null != result) {
                retCode = result.retCode;
            }
            if (retCode != 0) {
                return retCode;
            }
            // The clones are added to the inherited operationList only after the second round
            // succeeds.
            operationList.addAll(queryRsPGAttrQxList);

        } catch (Exception e) {
            TELogFactory.getNormalLogger().error(
                    "TERingMspQuery.sendMessage() fail!", e);
        }
        // After an exception this returns the last retCode set, which can still be 0.
        return retCode;
    }

    @Override
    public void handleMessage(int neid, ArrayList operationList,
            SubFunc subfunc, ArrayList filterErrorCodeList) {
        Operation tmpOper = null;
        int cmdID = 0;
        // Walks backwards over the list. Both handlers receive operationList and may read from or
        // change it.
        for (int i = operationList.size() - 1; i >= 0; i--) {
            tmpOper = (Operation) operationList.get(i);
            cmdID = tmpOper.getCmdid();
            if (NSCMD_CFG_GET_MSSPR_PUMAP == cmdID
                    || NSCMD_CFG_GET_MSSPR_PUMAP_WBID == cmdID) {
                handleLMSPuMap(tmpOper, operationList);
            } else if (NSCMD_CFG_GET_MSSPR_SWSTA_02 == cmdID
                    || NSCMD_CFG_GET_MSSPR_SWSTA_02_WPGID == cmdID) {
                TERingMspUtils.handleRMSSWState(tmpOper, operationList);
            }
        }

        outputData = TEDataConverter.convertToDatainterface(neid, subfunc,
                operationList, filterErrorCodeList);
        // Each row's west and east statuses are replaced by TERingMspUtils.getSwitchStatus(status,
        // type). A non-numeric value makes parseInt throw, which is logged, and rows already
        // updated keep their new values.
        if (outputData.getBussinessParams().getRowParamsCount() > 0) {
            try {
                for (int i = 0; i < outputData.getBussinessParams()
                        .getRowParamsCount(); i++) {
                    RowParams rowParams = outputData.getBussinessParams()
                            .getRowParams(i);
                    // 根据东西向倒换状态和倒换类型计算显示的倒换状态
                    String eConvertstatus = rowParams.getParam("Econvertstatus")
                            .getValue();
                    String eConverttype = rowParams.getParam("Econverttype")
                            .getValue();
                    String wConvertstatus = rowParams.getParam("Wconvertstatus")
                            .getValue();
                    String wConverttype = rowParams.getParam("Wconverttype")
                            .getValue();
                    wConvertstatus = String.valueOf(TERingMspUtils
                            .getSwitchStatus(
                                    Integer.parseInt(wConvertstatus),
                                    Integer.parseInt(wConverttype)));
                    eConvertstatus = String.valueOf(TERingMspUtils
                            .getSwitchStatus(
                                    Integer.parseInt(eConvertstatus),
                                    Integer.parseInt(eConverttype)));
                    // Both values are computed before either is written back, so neither
                    // calculation sees an already converted status.
                    rowParams.getParam("Wconvertstatus").setValue(wConvertstatus);
                    rowParams.getParam("Econvertstatus").setValue(eConvertstatus);
                }
            } catch (Exception e) {
                TELogFactory.getNormalLogger().error(
                        "TERingMspQuery.handleMessage() fail!", e);
            }
        }
    }

    private void handleLMSPuMap(Operation puMapOper, ArrayList operationList) {
        Output output = null;
        int slotid = 0;
        int port = 0;
        int protectunit = 0;
        int boardtype = 0;
        String au4used = "";
        String boardName = null;
        String portName = null;
        Part tmpPart = null;

        // Pruned in sendMessage, so groupNum indexes active groups only.
        Operation queryPGOper = (Operation) queryRSPG.get(0);

        int len = puMapOper.getOutputCount();
        for (int i = 0; i < len; i++) {

            output = puMapOper.getOutput(i);
            // Only outputs with fault code 0 are rewritten. Prefix by protectunit: "0" gives W and
            // starts the next group, "1" gives W1, "3" gives E1, and anything else gives E.
            if (0 == Integer.parseInt(output.getFault(0).getCode())) {
                String prefix = "E";
                if ("0".equals(output.getPartValue("protectunit"))) {
                    groupNum++;
                    prefix = "W";
                } else if ("1".equals(output.getPartValue("protectunit"))) {
                    prefix = "W1";
                } else if ("3".equals(output.getPartValue("protectunit"))) {
                    prefix = "E1";
                }

                int size = output.getPartCount();
                // Part 0 keeps its name. The others get the prefix, for example "slotid" becomes
                // "Wslotid", which is why the reads below use prefix + name.
                for (int j = 1; j < size; j++) {
                    output.getPart(j).setName(prefix + output.getPart(j).getName());
                }

                String protectiontype = queryPGOper.getOutput(groupNum).getPart("protectiontype").getValue();
                slotid = Integer.parseInt(output.getPartValue(prefix + "slotid"));
                port = Integer.parseInt(output.getPartValue(prefix + "port"));
                protectunit = Integer.parseInt(output.getPartValue(prefix + "protectunit"));
                au4used = output.getPartValue(prefix + "au4used");
                // 板卡信息
                boardtype = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotid);

                boardName = TEBoardUtil.getShelfBoardName(neid, slotid);
                portName = TEConfigurationDataMgr.getInstance().getPortName(neid, slotid, boardtype, port);
                // For example au4used "C0" gives "1-2", so the port part becomes portName +
                // "-VC4:1-2".
                String vc4List = getVC4List(au4used);

                tmpPart = new Part();
                tmpPart.setName(prefix + "boardname");
                tmpPart.setValue(boardName);
                output.addPart(tmpPart);

                tmpPart = new Part();
                tmpPart.setName(prefix + "portname");
                tmpPart.setValue(portName + "-VC4:" + vc4List);
                output.addPart(tmpPart);

                tmpPart = new Part();
                tmpPart.setName(prefix + "protectunit");
                tmpPart.setValue(Integer.toString(protectunit));
                output.addPart(tmpPart);

                tmpPart = new Part();
                tmpPart.setName("level");
                // For example "STM-6" for VC4 list "1-2,5" when protectiontype is not 3.
                tmpPart.setValue("STM-" + getVC4(vc4List, protectiontype));
                output.addPart(tmpPart);
                // 记录使用的端口（槽位-端口）
                String usedPort = slotid + "-" + port;
                usedPortMap.put(usedPort, usedPort);
            }
        }
    }

    private String getVC4(String au4List, String protectiontype) {
        // A list such as "1-2,5" is split on both '-' and ','; the level counts every listed VC4.
        String[] parts = au4List.split("[-,]");
        // Protection type "3" uses the last number in the list, for example "1-8" gives STM level
        // 8.
        if ("3".equals(protectiontype)) {
            return parts[parts.length-1];
        }
        // A single VC4 such as "4" leaves one part and gives level 1.
        if (parts.length == 1) {
            return "1";
        } else {
            // Otherwise each range adds end - start + 1: "1-2,5" gives 2 + 1 = 3 VC4s, doubled to
            // "6".
            int count = 0;
            for (String range : au4List.split(",")) {
                String[] ends = range.split("-");
                count += Integer.parseInt(ends[ends.length - 1]) - Integer.parseInt(ends[0]) + 1;
            }
            return count * 2 + "";
        }
    }

    private String getVC4List(String au4used) {
        StringBuffer vc4 = new StringBuffer();
        StringBuffer binAu4Usedsb = new StringBuffer();

        // Each hex digit becomes 4 bits, most significant first. A character that is not hex makes
        // parseInt throw NumberFormatException.
        for (int position = 0; position < au4used.length(); position++) {
            String temp = Integer.toBinaryString(Integer.parseInt(au4used.charAt(position) + "", 16));

            // toBinaryString drops leading zeros, so shorter results are padded back to 4 bits: 1
            // gives "1", padded to "0001", and 0 gives "0000".
            switch (temp.length()) {
            case 1:
                binAu4Usedsb.append("000").append(temp);
                break;
            case 2:
                binAu4Usedsb.append("00").append(temp);
                break;
            case 3:
                binAu4Usedsb.append("0").append(temp);
                break;
            default:
                binAu4Usedsb.append(temp);
                break;
            }
        }

        String binAu4Used = binAu4Usedsb.toString();

        int len = binAu4Used.length();
        // A '1' at 0-based bit position i means VC4 number i + 1. For "C0", the bits "11000000"
        // give "1,2,", and split drops the trailing empty piece.
        for (int i = 0; i < len; i++) {
            if (binAu4Used.charAt(i) == '1') {
                vc4.append(i + 1).append(',');
            }
        }

        return parseEncapsValueList(vc4.toString());
    }

    /**
     * 将String类型列表转换为标准表示格式并返回，如1-2,3-4
     *
     * @param valueList
     *            String类型列表
     * @return 标准表示形式列表
     */
    private String parseEncapsValueList(String valueList) {
        // Every element must parse as an int, otherwise parseInt throws NumberFormatException.
        String[] stringArray = valueList.split(",");
        int[] intArray = new int[stringArray.length];
        int len = stringArray.length;
        for (int j = 0; j < len; j++) {
            intArray[j] = Integer.parseInt(stringArray[j]);
        }
        // Sorts numerically, so "10,2" orders as 2,10 and not as text.
        Arrays.sort(intArray);

        ArrayList encapsValue = new ArrayList();
        int len1 = stringArray.length;
        for (int j = 0; j < len1; j++) {
            encapsValue.add(intArray[j] + "");
        }

        String result = "";
        if (encapsValue.size() >= 2) {
            // 当列表中元素大于等于2时，连续的数值合并为区间，如1-3,5
            Iterator it = encapsValue.iterator();
            int curNum = Integer.parseInt((String) it.next());
            int offset = 0;
            StringBuffer temp = new StringBuffer(String.valueOf(curNum));
            while (it.hasNext()) {
                int nextNum = Integer.parseInt((String) it.next());
                // A value that does not continue the run closes it. Trace "1,2,3,5": 2 and 3 raise
                // offset to 2, then 5 appends "-3,5" and starts a new run. Duplicates break the
                // run, so "2,2" stays "2,2".
                if (nextNum != curNum + offset + 1) {
                    if (offset != 0) {
                        temp.append('-').append(String.valueOf(curNum + offset));
                        temp.append(',').append(nextNum);
                    } else {
                        temp.append(',').append(nextNum);
                    }
                    offset = 0;
                    curNum = nextNum;
                    continue;
                }
                offset++;
            }
            // Closes a run still open at the end, for example "1,2" becomes "1-2".
            if (offset > 0) {
                temp.append('-').append(String.valueOf(curNum + offset));
            }
            result = temp.toString();
        } else if (encapsValue.size() == 1) {
            // 当列表中只有一个元素时，直接返回该元素
            result = encapsValue.get(0).toString();
        }
        return result;
    }

    @Override
    public ArrayList getFilterErrorCodeList() {
        // A new list of three error codes is built on each call. handleMessage passes whatever
        // filter list it receives on to TEDataConverter.
        ArrayList errorList = new ArrayList();
        errorList.add(38662);
        errorList.add(38694);
        errorList.add(37898);
        return errorList;
    }
}
