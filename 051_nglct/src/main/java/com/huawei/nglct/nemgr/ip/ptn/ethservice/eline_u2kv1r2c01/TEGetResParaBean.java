/*
 * Prepares and post-processes port resource parameter queries for a board of a network element.
 * Before sending, modifyInputParams expands each input row that lacks a usable port into one row
 * per installed port of the row's slot. It takes the board type and port lists from the
 * configuration data and the circuit pack descriptions. After the reply, handleMessage trims each
 * current-rate operation to its first output and converts the operation list into outputData.
 * adjustAttributes then drops rows too small to carry results, fills port names, turns IP address
 * and mask values into text, spaces the QinQ type and sets defaults for missing attributes.
 */
package com.huawei.nglct.nemgr.ip.ptn.ethservice.eline_u2kv1r2c01;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.TECircuitPackDescription;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.circuitpack.TEInstallCPPortRecord;
import com.huawei.nglct.util.string.TEConvertUtil;
import com.huawei.trans.gnlcfg.service.explorer.TEGenCfgDataConvertor;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 1. this class description:
 * the bean for querying the resource parameters of the ports.
 * 2. to see references, this class inherites TENEExplorerBean.
 * 3. this class adjusts the returned attributes for the UI.
 *
 */

public class TEGetResParaBean extends TENEExplorerBean {

    // 无效属性值
    private static final String INVALID_ATTRI = "/";

    // 分隔符
    private static final String REGMENT = " ";

    /**
     * Row attribute that adjustAttributes sets to "1" when the reply lacks it or carries a null
     * value.
     */
    private static final String SDHPORT_ATTR_MODE = "SDHPORT_ATTR_MODE";

    // 业务封装格式
    private static final String ATTR_ETHOVERPTN_MAC_ENCAP_TYPE = "ATTR_ETHOVERPTN_MAC_ENCAP_TYPE";

    // 只包含输入参数的行的最大参数个数
    private static final int MINIMALPARAMCOUNT = 9;

    /**
     * All-ones 32-bit address, 4294967295. A returned IP equal to it marks the address type as
     * unset, and rows without an IP get it as both their address and their mask.
     */
    public static final long INVALID_IP = 0xFFFFFFFFL;

    /**
     * 未设置的IP类型
     */
    public static final int IPTYPE_UNSET = 0xFF;

    /**
     * Default written to both borrowed-address attributes of rows whose reply has no usable IP
     * address.
     */
    public static final int BORROWEDIP = 65535;

    /**
     *
     * the construct function for TEGetResParaBean.
     */
    public TEGetResParaBean() {
        super();

    }

    /**
     *
     * the function for replacing each input row without a valid port by one
     * row for each installed port of the board.
     */
    protected void modifyInputParams() {
        // The rows of inputData are changed in place, so the expansion below rewrites the request
        // itself; neid is the field inherited from the parent bean.
        BussinessParams bussinessParams = inputData.getBussinessParams();
        Iterator iterator = bussinessParams.getRowParamList().iterator();
        ArrayList tobeAddList = new ArrayList();
        while (iterator.hasNext()) {
            RowParams row = (RowParams) iterator.next();
            // A row needs expansion when it has no port parameter, when the value is null, or when
            // the value is "undefined" in any letter case.
            if (null == row.getParam("port")
                    || null == row.getParam("port").getValue()
                    || row.getParam("port").getValue()
                            .equalsIgnoreCase("undefined")) {
                // The slotid parameter must be present and numeric here; the board in that slot on
                // neid gives the board type used to look up its installed ports.
                int slotid = Integer.parseInt(row.getParam("slotid")
                        .getValue());
                int boardType = TEConfigurationDataMgr.getInstance().getBoard(
                        neid, slotid).getBoardType();
                List<TEInstallCPPortRecord> installPorts = TECircuitPackDescription
                        .getInstance().getInstallCPPort(boardType);
                List<RowParams> newRows = getInstallPortRowParams(row,
                        installPorts);
                // New rows are gathered aside and appended after the loop, because adding to the
                // list while its iterator is open would make the iterator fail.
                tobeAddList.addAll(newRows);
                // Removing through the iterator drops the template row without breaking the
                // ongoing iteration.
                iterator.remove();
            }
        }
        // Expanded rows land at the end of the list, after every row that already had a port, so
        // the original row order is not kept.
        if (!tobeAddList.isEmpty()) {
            bussinessParams.getRowParamList().addAll(tobeAddList);
        }
    }

    /**
     * creates a copy of the row for each installed port matching the port type
     * of the row.
     *
     * @param row the input row
     * @param installPorts the installed ports of the board
     * @return the rows for the installed ports
     */
    private static List<RowParams> getInstallPortRowParams(RowParams row,
            List<TEInstallCPPortRecord> installPorts) {
        // The result is empty when no installed port matches, and then the template row simply
        // disappears from the request.
        List<RowParams> installPortParam = new ArrayList<RowParams>();
        // The value -1 means no filter. It stays when porttype is absent or not a number, so every
        // installed port type is used; porttype "5" instead keeps only records whose portType is
        // 5.
        int portType = -1;
        if (row.getParam("porttype") != null) {
            // A non-numeric porttype is only logged at info level; the row is still expanded,
            // without a filter.
            try {
                portType = Integer.parseInt(row.getParam("porttype")
                        .getValue());
            } catch (NumberFormatException ex) {
                TELogFactory.getNormalLogger().info(ex.getMessage());
            }
        }
        for (int i = 0; i < installPorts.size(); i++) {
            if (portType == -1 || installPorts.get(i).portType == portType) {
                for (int j = 0; j < installPorts.get(i).portIDList.size(); j++) {
                    String portid = String.valueOf(installPorts.get(i).portIDList
                            .get(j));
                    // Each port ID gets its own clone of the template row, with port set to that
                    // ID, or added when the template had no port parameter. Two matching records
                    // with port IDs 1,2 and 3 yield three rows.
                    RowParams portRow = (RowParams) row.clone();
                    if (portRow.getParam("port") != null) {
                        portRow.getParam("port").setValue(portid);
                    } else {
                        portRow.addParam("port", String.valueOf(portid));
                    }
                    installPortParam.add(portRow);
                }
            }
        }
        return installPortParam;
    }

    /**
     * First keeps only the first output of every NSCMD_PTNETY_GET_CURRENT_RATE operation. It then
     * converts all operations into outputData, passing the filter codes along, and rewrites that
     * output for display.
     */
    @SuppressWarnings("rawtypes")
    @Override
    public void handleMessage(int neid, ArrayList operationList,
            SubFunc subfunc, ArrayList filterErrorCodeList) {
        // 当前速率查询只保留第一个输出
        Operation tmpOper = null;
        int len = operationList.size();
        for (int i = 0; i < len; i++) {
            tmpOper = (Operation) operationList.get(i);
            if (tmpOper.getName().equals(
                        "NSCMD_PTNETY_GET_CURRENT_RATE")) {
                if ((tmpOper.getOutputCount() > 0)) {//有返回
                    Output tempOutput = tmpOper.getOutput()[0];
                    // Clearing and re-adding leaves exactly one output; operations without outputs
                    // are left untouched.
                    tmpOper.clearOutput();
                    tmpOper.addOutput(tempOutput);
                }
            }
        }

        // This replaces any earlier outputData, so adjustAttributes must run after this
        // assignment, and it works only on the converted rows.
        this.outputData = TEGenCfgDataConvertor.convertToDatainterface(neid,
                subfunc, operationList, filterErrorCodeList);
        this.adjustAttributes();
    }

    //adjust attribute for some bean
    private void adjustAttributes() {
        // Works on the converted rows in place. Each surviving row that has a port and either a
        // port name or a slot gets its IP, QinQ and default fields normalised.
        BussinessParams bussinessParams = outputData.getBussinessParams();
        RowParams[] rowParamses = bussinessParams.getRowParams();
        RowParams rowParams = null;
        String temp = "";
        String portId = "";
        String portName = "";
        long ip = 0;
        Param param = null;
        // Walks from the last row to the first, so removing row i never shifts the indexes still
        // to be visited; a forward walk would skip the row after each removal.
        for (int i = bussinessParams.getRowParamsCount() - 1; i >= 0; i--) {
            rowParams = rowParamses[i];
            // 当有错误的时候，只返回输入的参数，这时候需要将这些输入参数组成的结构从集合中删除
            if (rowParams.getParamCount() > 0
                    && rowParams.getParamCount() <= MINIMALPARAMCOUNT) {
                // Rows with 1 to 9 parameters are dropped: a row of 9 goes, a row of 10 stays, and
                // an empty row is kept.
                bussinessParams.removeRowParams(i);
            }
            else {
                // Rows without a port are left as returned, with none of the changes below.
                if (null == rowParams.getParam("port")) {
                    continue;
                }
                portId = rowParams.getParam("port").getValue();
                portName = "";
                if (null != rowParams.getParam("PTNIF_PORT_ATTR_PORTNAME")) {
                    portName = rowParams.getParam("PTNIF_PORT_ATTR_PORTNAME")
                            .getValue();
                }
                //第一：如果查询结果非空，直接显示在portname处
                if (!"".equals(portName)) {
                    // With port "3" and name "GE", the displayed portname becomes "3(GE)"; the
                    // portname parameter is expected to exist in such rows.
                    rowParams.getParam("portname")
                        .setValue(
                                portId + "("
                                        + portName + ")");
                }
                //第二：如果查询结果为空，通过TEConfigurationDataMgr的getPortNameForPTN根据槽位id和端口id获取portName
                else {
                    String slotid = null;
                    if (null != rowParams.getParam("slotid")) {
                        slotid = rowParams.getParam("slotid").getValue();

                    } else {
                        // Without a slot no name can be looked up, and this continue also skips
                        // the IP, QinQ and default handling for the row.
                        continue;
                    }
                    // Board type, slot and numeric port ID together select the name from the
                    // configuration data; portId must be numeric here.
                    int boardType = TEConfigurationDataMgr.getInstance()
                            .getBoardType(
                                    neid,
                                    Integer.parseInt(slotid));
                    if (null != rowParams.getParam("portname")) {
                        rowParams.getParam("portname")
                        .setValue( TEConfigurationDataMgr
                                .getInstance()
                                .getPortNameForPTN(
                                        neid,
                                        Integer.parseInt(slotid),
                                        boardType,
                                        Integer.parseInt(portId)));
                    }
                }
                // The values "/" and empty count as no address and take the default branch below.
                param = rowParams.getParam("ATTR_ETHOVERPTN_MAC_IPADDRESS");
                if (null != param
                        && !INVALID_ATTRI.equals(param.getValue())
                        && (!"".equals(param.getValue()))) {
                    // The address arrives as a decimal number; parsing fails on anything else.
                    ip = Long.valueOf(param.getValue());
                    // An all-ones address switches the address type to 255, the unset value, while
                    // the address itself is still converted to text below.
                    if (INVALID_IP == ip) {
                        rowParams.getParam(
                                "ATTR_ETHOVERPTN_MAC_SPECIFYIPADDRESS")
                                .setValue(String.valueOf(IPTYPE_UNSET));
                    }

                    // Address and mask are both rewritten from numbers to text with ipToString, so
                    // the mask parameter must exist whenever a usable address does.
                    param.setValue(TEConvertUtil
                            .ipToString(Long.valueOf(param.getValue())));
                    param = rowParams.getParam("ATTR_ETHOVERPTN_MAC_IPMARSK");
                    param.setValue(TEConvertUtil
                            .ipToString(Long.valueOf(param.getValue())));
                } else {
                    // Rows with no usable address get five parameters: address type 255, address
                    // and mask 4294967295, and both borrowed-address fields 65535.
                    rowParams.addParam(new Param(
                            "ATTR_ETHOVERPTN_MAC_SPECIFYIPADDRESS",
                            String.valueOf(IPTYPE_UNSET)));
                    rowParams.addParam(new Param(
                            "ATTR_ETHOVERPTN_MAC_IPADDRESS",
                            String.valueOf(INVALID_IP)));
                    rowParams.addParam(new Param(
                            "ATTR_ETHOVERPTN_MAC_IPMARSK",
                            String.valueOf(INVALID_IP)));
                    rowParams.addParam(new Param(
                            "ATTR_ETHOVERPTN_MAC_BORROWEDBOARDIPADDR",
                            String.valueOf(BORROWEDIP)));
                    rowParams.addParam(new Param(
                            "ATTR_ETHOVERPTN_MAC_BORROWEDPORTIPADDR",
                            String.valueOf(BORROWEDIP)));
                }

                // 对QinQ类型值每两个字符插入分隔符
                if (null != rowParams
                        .getParam("ATTR_ETHOVERPTN_MAC_QINQ_TYPE")) {
                    temp = rowParams.getParam(
                            "ATTR_ETHOVERPTN_MAC_QINQ_TYPE").getValue();
                    // A "/" value is kept as it is; any other value is split into pairs, so "8100"
                    // becomes "81 00".
                    if (!INVALID_ATTRI.equals(temp)) {
                        rowParams.getParam(
                                "ATTR_ETHOVERPTN_MAC_QINQ_TYPE").setValue(
                                insertToValue(temp, REGMENT, 2));
                    }
                }
                // A missing or null SDH port mode defaults to "1".
                if (rowParams.getParam(SDHPORT_ATTR_MODE) == null) {
                    rowParams.addParam(SDHPORT_ATTR_MODE, "1");
                }
                else if (null == rowParams.getParam(SDHPORT_ATTR_MODE).getValue()) {
                    rowParams.getParam(SDHPORT_ATTR_MODE).setValue("1");
                }

                // The encapsulation type defaults to "0" when it is absent, null or "/".
                if (rowParams.getParam(ATTR_ETHOVERPTN_MAC_ENCAP_TYPE) == null)
                    rowParams.addParam(ATTR_ETHOVERPTN_MAC_ENCAP_TYPE, "0");
                else if (null == rowParams.getParam(ATTR_ETHOVERPTN_MAC_ENCAP_TYPE)
                        .getValue() ||
                        rowParams.getParam(ATTR_ETHOVERPTN_MAC_ENCAP_TYPE).getValue()
                                .equalsIgnoreCase("/")) {
                    rowParams.getParam(ATTR_ETHOVERPTN_MAC_ENCAP_TYPE).setValue("0");
                }
            }
        }
    }

    /*
     * return XX XX XX XX
     */
    private String insertToValue(String value, String regment, int intervalcount) {
        StringBuffer temp = new StringBuffer(0);
        // Appends each chunk of intervalcount characters followed by regment; with "8100", " " and
        // 2 the buffer holds "81 00 ".
        for (int i = 0; i < value.length(); i += intervalcount) {
            temp.append(value.substring(i, i + intervalcount)).append(regment);
        }
        // Cutting the last character removes the trailing one-character separator, giving "81 00".
        // An empty value leaves the buffer empty, and "/" is returned instead.
        if (temp.length() > 1) {
            return temp.toString().substring(0, temp.length() - 1);
        } else {
            return INVALID_ATTRI;
        }
    }

    /**
     *
     * used for getting error code list.
     *
     * @return the error code list.
     */
    @SuppressWarnings("rawtypes")
    @Override
    public ArrayList getFilterErrorCodeList() {
        // Builds a fresh list of six Integer codes on each call.
        ArrayList codeList = new ArrayList();
        codeList.add(Integer.valueOf(40004));
        codeList.add(Integer.valueOf(38737));
        codeList.add(Integer.valueOf(38671));
        codeList.add(Integer.valueOf(42693));
        codeList.add(Integer.valueOf(42165));
        codeList.add(Integer.valueOf(37898));
        return codeList;
    }

    /**
     * Answers true for every attribute ID.
     */
    public boolean isNeedExpandOperObj(String attrId) {
        return true;
    }

}
