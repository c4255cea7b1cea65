/*
 * Rebuilds the converted quick-leave query rows so that each row carries the port's readable name
 * in place of its raw ID. handleMessage walks the rows in order and looks each port up in the UNI
 * or NNI map. Each map is filled for one service index at a time by its own query to the NE, and
 * it is reloaded only when a row's index differs from the index it was loaded for. getUniPortName
 * and getNniPortName share the lazily parsed definitions field and build names from slot, board,
 * sub-board and port; the NNI lookup also covers PW and QinQ carriers. parseEncapsValueList
 * compresses the UNI VLAN tag list into ranges.
 */
package com.huawei.nglct.nemgr.ptn.snooping;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Definitions;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * 查询快速离开使能表的bean处理类。
 * 
 */
public class TEQueryQuickLeaveBean extends TENEExplorerBean {

    /**
     * Parsed description file for the NE, filled on first use by whichever name lookup runs first
     * and then reused by both; it stays null if parsing threw, so the next lookup tries again.
     */
    private Definitions definitions = null;

    /**
     * ELAN类型。
     */
    private static final String ELAN = "2";

    /**
     * UNI端口名称哈希表，key：vuniId，value：端口名称。<br>
     */
    private HashMap uniPortNameMap = new HashMap();

    /**
     * nni端口名称哈希表，key：vnniId，value：nni端口名称。<br>
     */
    private HashMap nniPortNameMap = new HashMap();

    /**
     * PW类型。
     */
    private static final int PW = 1;

    /**
     * QINQ类型。
     */
    private static final int QINQ = 4;

    /**
     * PORT类型。
     */
    private static final int PORT = 3;

    /**
     * UNI。
     */
    private static final String UNI = "1";

    /**
     * 是否查询了UNI口。
     */
    private boolean queryUNI = false;

    /**
     * 是否查询了NNI口。
     */
    private boolean queryNNI = false;

    /**
     * 当前UNI端口名称表对应的业务索引。
     */
    private String uniServiceIndex = null;

    /**
     * 当前NNI端口名称表对应的业务索引。
     */
    private String nniServiceIndex = null;

    /**
     * 转换查询结果，并为每行补充端口名称。
     * 
     * @param neid 网元ID
     * @param operationList 需要处理的操作集合
     * @param subfunc 请求处理的功能编号
     */

    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc) {
        // The converter result becomes outputData, and its row list is replaced at the end with
        // the rebuilt rows.
        outputData = TEDataConverter.convertToDatainterface(neid, subfunc, operationList);
        BussinessParams bp = outputData.getBussinessParams();
        ArrayList tmpRowParamList = new ArrayList();
        RowParams[] rows = bp.getRowParams();
        RowParams row = null;
        RowParams tmpRow = null;
        Param index = null;
        Param vlan = null;
        Param portType = null;
        Param portID = null;
        Param quickLeaveEnableState = null;
        for (int i = 0; i < rows.length; i++) {
            row = rows[i];
            index = row.getParam("indexID");
            // A row without indexID ends the method at once, so the row list stays as converted
            // and none of the rebuilt rows are stored.
            if (null == index) {
                return;
            }
            vlan = row.getParam("vlanID");
            portType = row.getParam("portType");
            portID = row.getParam("portID");
            quickLeaveEnableState = row.getParam("quickLeaveEnableState");
            // Each rebuilt row keeps only these four params plus the two port params added below;
            // any other param of the converted row is dropped.
            tmpRow = new RowParams();
            tmpRow.addParam(index);
            tmpRow.addParam(vlan);
            tmpRow.addParam(portType);
            tmpRow.addParam(quickLeaveEnableState);
            // Port type "1" selects the UNI map; every other value goes to the NNI map.
            if (UNI.equals(portType.getValue())) {
                // The UNI table is fetched again whenever the row's index differs from the index
                // the table was loaded for.
                if (!queryUNI || !String.valueOf(index.getValue()).equals(uniServiceIndex)) {
                    queryUNI = true;
                    uniServiceIndex = String.valueOf(index.getValue());
                    uniPortNameMap.clear();
                    getUniPortName(index.getValue());
                }

                // The raw port ID moves to "port", and "portID" now holds the name found under
                // that ID among the vuniId keys. The name is null when the ID is absent, for
                // example after a failed query.
                tmpRow.addParam("port", portID.getValue());
                tmpRow.addParam("portID", (String) uniPortNameMap.get(portID.getValue()));
            } else {
                // Like the UNI case, the NNI table is queried again whenever the row's index
                // changes.
                if (!queryNNI || !String.valueOf(index.getValue()).equals(nniServiceIndex)) {
                    queryNNI = true;
                    nniServiceIndex = String.valueOf(index.getValue());
                    nniPortNameMap.clear();
                    getNniPortName(index.getValue());
                }

                // Same swap as the UNI branch, matched against the vnniId keys of the NNI map.
                tmpRow.addParam("port", portID.getValue());
                tmpRow.addParam("portID", (String) nniPortNameMap.get(portID.getValue()));
            }

            tmpRowParamList.add(tmpRow);
        }

        // The rebuilt rows replace the originals in their original order.
        bp.clearRowParams();
        for (int i = 0, size = tmpRowParamList.size(); i < size; i++) {
            bp.addRowParams((RowParams) tmpRowParamList.get(i));
        }
    }

    /**
     * 获取uniPortNameMap的方法。
     * 
     * @param serviceIndex 配置的索引号
     */
    private void getUniPortName(String serviceIndex) {
        TEConfigurationDataMgr configurationData = TEConfigurationDataMgr.getInstance();
        if (null == definitions) {
            try {
                // Parsed at most once per bean. On failure the error is logged and the map stays
                // empty, so every UNI row of this index gets a null name.
                definitions = TECreateObjectFactory.parseQxDesFile(neid);
            } catch (Exception e) {
                TELogFactory.getNormalLogger().error("getOperation fail!", e);
                return;
            }
        }

        ArrayList uniPortList = new ArrayList();
        Operation oper = definitions.getOperation("NSCMD_SERVICE_GET_ETHVUNI");
        if (null == oper) {
            return;
        }
        Input input = oper.getInput();

        // The query is set for service type "2" and the given service index, with vuniId "0";
        // these values are written onto the template operation before it is cloned.
        input.setPartValue("servType", ELAN);
        input.setPartValue("servIndex", serviceIndex + "");
        input.setPartValue("vuniId", "0");
        uniPortList.add(oper.clone());

        TENECommMgr.getInstance().sendCommand(neid, uniPortList, getTimeOut());

        // The reply is read from the list's first element, so sendCommand must leave the answered
        // operation there; the list is then emptied.
        Operation tmpOper = (Operation) uniPortList.get(0);
        uniPortList.clear();

        Output[] outputArr = tmpOper.getOutput();
        for (int i = 0, len = outputArr.length; i < len; i++) {
            Output output = outputArr[i];
            // Names take the form slot-board-[subslot-subboard-]port[tags]. For example, slot 3
            // with no sub-board, port name P1 and tags 10, 11, 12 gives "3-<board>-P1[10-12]".
            int slotid = Integer.parseInt(output.getPartValue("slotid"));
            int boardType = configurationData.getBoardType(neid, slotid);
            String boardName = configurationData.getBoardTypeName(neid, boardType);

            StringBuffer portAllName = new StringBuffer();
            portAllName.append(slotid).append("-").append(boardName).append("-");

            int subslotid = Integer.parseInt(output.getPartValue("subslotid"));
            // A subslotid of 0xFF adds no sub-board segment.
            if (0xFF != subslotid) {
                int subboardType = configurationData.getSubboardType(neid, slotid, subslotid);
                String subboardName = configurationData.getBoardTypeName(neid, subboardType);
                portAllName.append(subslotid).append("-").append(subboardName).append("-");
            }

            int port = Integer.parseInt(output.getPartValue("port"));
            String portName = configurationData.getPortName(neid, slotid, boardType, port);
            portAllName.append(portName);

            // tagIds is read as consecutive 8-character hexadecimal fields. For example,
            // "0000000A0000000B" yields 10 and 11, which become "[10-11]".
            int tagNum = Integer.parseInt(output.getPartValue("tagNum"));
            if (0 != tagNum) {
                String tagIds = output.getPartValue("tagIds");
                int tagidLen = 8;

                StringBuffer tagBuf = new StringBuffer();
                for (int z = 0, vlanLen = tagIds.length(); z < vlanLen; z += tagidLen) {
                    int tagID = Integer.parseInt(tagIds.substring(z, z + tagidLen), 16);
                    tagBuf.append(tagID).append(',');
                }

                // The trailing comma is removed before the list is compressed into ranges.
                String tagidStr = tagBuf.delete(tagBuf.length() - 1, tagBuf.length()).toString();
                tagidStr = "[" + parseEncapsValueList(tagidStr) + "]";

                portAllName.append(tagidStr);
            }

            String vuniId = output.getPartValue("vuniId");
            // Keyed by the reply's vuniId, which handleMessage matches against a row's portID; if
            // a vuniId repeats, the last name is kept.
            uniPortNameMap.put(vuniId, portAllName.toString());

        }
    }

    /**
     * 获取nniPortNameMap的方法。
     * 
     * @param serviceIndex 配置的索引号
     */
    private void getNniPortName(String serviceIndex) {
        TEConfigurationDataMgr configurationData = TEConfigurationDataMgr.getInstance();
        if (null == definitions) {
            try {
                definitions = TECreateObjectFactory.parseQxDesFile(neid);
            } catch (Exception e) {
                TELogFactory.getNormalLogger().error("getOperation fail!", e);
                return;
            }
        }

        ArrayList uniPortList = new ArrayList();
        // Same query shape as the UNI lookup, but for virtual NNIs with vnniId "0".
        Operation oper = definitions.getOperation("NSCMD_SERVICE_GET_EVNNI");
        if (null == oper) {
            return;
        }
        Input input = oper.getInput();

        input.setPartValue("servType", ELAN);
        input.setPartValue("servIndex", serviceIndex + "");
        input.setPartValue("vnniId", "0");
        uniPortList.add(oper.clone());

        TENECommMgr.getInstance().sendCommand(neid, uniPortList, getTimeOut());

        Operation tmpOper = (Operation) uniPortList.get(0);
        uniPortList.clear();

        Output[] outputArr = tmpOper.getOutput();
        for (int i = 0, len = outputArr.length; i < len; i++) {
            Output output = outputArr[i];
            // Outputs whose first fault code is non-zero are skipped. Their vnniId gets no entry,
            // so the row's name becomes null.
            if (Integer.valueOf(output.getFault(0).getCode()).intValue() != 0) {
                continue;
            }

            StringBuffer portAllName = new StringBuffer();
            String vnniId = output.getPartValue("vnniId");

            // The carrier type picks the name form: PW gives "PW-" plus the PW ID from a further
            // query, QinQ gives "QinQ-" plus the raw port value, and PORT builds the
            // slot-board-port form used for UNI.
            int carrierType = Integer.parseInt(output.getPartValue("carrierType"));
            if (PW == carrierType) {
                long pwIndex = Long.parseLong(output.getPartValue("port"));
                String pwID = getPWID(pwIndex);
                portAllName.append("PW").append("-").append(pwID);
            }
            if (QINQ == carrierType) {
                long QINQIndex = Long.parseLong(output.getPartValue("port"));
                portAllName.append("QinQ").append("-").append(QINQIndex);
            }
            if (PORT == carrierType) {
                int slotid = Integer.parseInt(output.getPartValue("slotid"));
                int boardType = configurationData.getBoardType(neid, slotid);
                String boardName = configurationData.getBoardTypeName(neid, boardType);

                portAllName.append(slotid).append("-").append(boardName).append("-");

                int subslotid = Integer.parseInt(output.getPartValue("subslotid"));
                if (0xFF != subslotid) {
                    int subboardType = configurationData.getSubboardType(neid, slotid, subslotid);
                    String subboardName = configurationData.getBoardTypeName(neid, subboardType);

                    portAllName.append(subslotid).append("-").append(subboardName).append("-");
                }

                int port = Integer.parseInt(output.getPartValue("port"));
                String portName = configurationData.getPortName(neid, slotid, boardType, port);
                portAllName.append(portName);
            }
            // Any other carrier type stores an empty name under its vnniId.
            nniPortNameMap.put(vnniId, portAllName.toString());
        }
    }

    /**
     * 通过PW索引得到PW的ID。
     * 
     * @param pwIndex PW的索引
     * @return pwID pw的ID
     */
    private String getPWID(long pwIndex) {
        String pwID = "";
        List pwIDList = new ArrayList();
        // Takes a fresh operation from the factory rather than the cached definitions; if none is
        // found, the ID is empty.
        Operation oper = TECreateObjectFactory.getOperation(neid, "NSCMD_PTN_MPLS_PW_GET_PW");
        if (null == oper) {
            return pwID;
        }

        Input input = oper.getInput();
        input.setPartValue("pwIndex", pwIndex + "");
        pwIDList.add(oper.clone());

        TENECommMgr.getInstance().sendCommand(neid, pwIDList, getTimeOut());

        Operation tmpOper = (Operation) pwIDList.get(0);
        pwIDList.clear();

        Output[] outputArr = tmpOper.getOutput();
        // With several outputs, the last one's pwId wins; with none, the result stays empty.
        for (int i = 0, len = outputArr.length; i < len; i++) {
            Output output = outputArr[i];
            pwID = output.getPartValue("pwId");
        }
        return pwID;
    }

    /**
     * Method parse the string which with the format of "1,2,3,5".
     * 
     * @param str
     *            original string.
     * @return parsed string.
     */
    private String parseEncapsValueList(String str) {
        // Each comma-separated field must parse as an int. The values are sorted first, so ranges
        // form regardless of input order.
        String[] strings = str.split(",");
        int[] intArray = new int[strings.length];
        for (int j = 0, len = strings.length; j < len; j++) {
            intArray[j] = Integer.parseInt(strings[j]);
        }

        Arrays.sort(intArray);

        ArrayList encapsValues = new ArrayList();
        for (int j = 0, len = strings.length; j < len; j++) {
            encapsValues.add(intArray[j] + "");
        }

        String result = "";
        // Consecutive runs collapse to first-last. For "5,1,3,2", the sorted 1,2,3,5 gives curNum
        // 1 and offset grows to 2 on 2 and 3. Then 5 breaks the run and "-3,5" is appended,
        // yielding "1-3,5".
        if (encapsValues.size() >= 2) {
            Iterator it = encapsValues.iterator();
            int curNum = Integer.parseInt((String) it.next());
            int offset = 0;
            StringBuffer sb = new StringBuffer(curNum + "");
            while (it.hasNext()) {
                int nextNum = Integer.parseInt((String) it.next());
                // offset counts how far the current run extends past curNum, so the next value
                // continues the run only if it equals curNum + offset + 1. A duplicate breaks the
                // run and is written again; for example, 1,1 gives "1,1".
                if (nextNum == curNum + offset + 1) {
                    offset++;
                } else {
                    if (offset != 0) {
                        sb.append("-").append(curNum + offset);
                        sb.append(",").append(nextNum);
                    } else {
                        sb.append(",").append(nextNum);
                    }
                    // reset offset and current num value.
                    offset = 0;
                    curNum = nextNum;
                }
            }
            // A run still open at the end is closed here; for example, 10,11 gives "10-11".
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
