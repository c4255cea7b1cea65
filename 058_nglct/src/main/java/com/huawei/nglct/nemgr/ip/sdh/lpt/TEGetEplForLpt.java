/*
 * Builds the LPT (link pass-through) view of one Ethernet board slot from several reply
 * operations. performBussinessProcess reads the slot and board type and then delegates to the base
 * class. handleMessage sorts each reply by command name into its own list or map: EPL links, LPT
 * links, P2MP links, delay times and carry modes. It then walks the slot's port list and writes
 * one row per port. The row comes from one of three handleOutput variants: LPT-linked, EPL-linked
 * or unlinked. Finally it sets a result code from the error and success flags and replaces null
 * parameter values with empty strings.
 */
package com.huawei.nglct.nemgr.ip.sdh.lpt;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TEGetEplForLpt extends TENEExplorerBean {
    /**
     * Both start at -1 and are filled by performBussinessProcess. handleMessage and handleEPL read
     * them, so they must be set before those methods run.
     */
    private int slotID = -1;

    private int boardType = -1;

    private static final String SLOT_ID_PARAM = "slotid";

    /**
     * handleEPL keeps a vlan switch link only when both srcVlan and snkVlan equal this value.
     */
    private static final String VLAN_NULL = "65535";

    private static final int BOARDTYPE_EFT4 = 1066;

    /**
     * Port ids at or above this value are VCTRUNKs, and the VCTRUNK number is the id minus this
     * value. For example, 32769 is shown as VCTRUNK1.
     */
    private static final int VCTRUNK = 32768;

    private static final int SL91EMS6_PORT7 = 7;

    private static final String DISABLE = "0";

    private static final String ENABLE = "1";

    /**
     * Direction codes written into each row: 2 when the row starts from an Ethernet port and 3
     * when it starts from a VCTRUNK. Unlinked ports are written with 4.
     */
    private static final String DIRECTION_POSITIVE = "2";

    private static final String DIRECTION_REVERSE = "3";

    /**
     * Placeholder written into delay time, VCTRUNK and similar fields when there is no value for
     * them.
     */
    private static String NOVALUE = "-";

    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
        Datainterface memeryData, String user, String ipAddress) {
        this.neid = neid;

        // Only the first request row is read. Its slotid value must be decimal text, or parseInt
        // throws NumberFormatException.
        Param param = Datainterface.getParam(inputData.getBussinessParams().getRowParams(0).getParam(), SLOT_ID_PARAM);
        slotID = Integer.parseInt(param.getValue());

        // The board type decides, in handleEPL, between the EFT4 synthesised links and the port-7
        // filter for board type 2439.
        boardType = TEConfigurationDataMgr.getInstance().getBoard(neid, slotID).getBoardType();

        return super.performBussinessProcess(neid, subFunc, inputData, memeryData, user, ipAddress);
    }

    /**
     * Runs in two passes. The first pass fills the collections from the replies. The second pass
     * turns the slot's port list into rows, and those rows go after any error rows in the same
     * BussinessParams.
     */
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subFunc) {
        BussinessParams bussinessParams = new BussinessParams();
        outputData.setBussinessParams(bussinessParams);

        Operation operation = null;

        // 用于定义应答返回数据
        boolean hasFault = false;
        boolean hasSucc = false;

        // Holds the error rows from every handler; its size alone decides hasFault.
        ArrayList errList = new ArrayList();
        // 端口列表
        List funblockList = TEQueryPTMPLPT.getEthBoardInfo(neid, slotID);
        ArrayList eplList = new ArrayList();
        // 以太端口与vctrunk的关联端口列表
        HashMap lptLinkList = new HashMap();
        // 端口与ptmp的关联对列表
        HashMap ptmpList = new HashMap();
        // LPT的 端口 对 holdoff 列表
        HashMap lptDelayTimeList = new HashMap();
        // LPT的 端口 对 lpt 载荷模式列表
        HashMap lptCarryModeList = new HashMap();
        // Each command fills only its own collection. NSCMD_ETHN_GET_LPTLINK and
        // NSCMD_CFG_ETHN_GET_P2MP_LPT share handleLPTLink but write into different maps.
        int len = operationList.size();
        // 遍历每个操作，并返回处理结果
        for (int index = 0; index < len; index++) {
            operation = (Operation) operationList.get(index);
            int retcode = 0;
            String cmdName = operation.getName();
            if ("NSCMD_ETHN_GET_VLANSWITCHLINK".equals(cmdName)) {
                retcode = handleEPL(operation, eplList, errList);
            } else if ("NSCMD_ETHN_GET_LPTLINK".equals(cmdName)) {
                retcode = handleLPTLink(operation, lptLinkList, errList);
            } else if ("NSCMD_CFG_GET_P2PLPT_HOLDOFFTIME".equals(cmdName)) {
                retcode = handleDelayTime(operation, lptDelayTimeList, errList);
            } else if ("NSCMD_CFG_GET_VCTRUNK_LPT_CARRYMODE".equals(cmdName)) {
                retcode = handleLptCarryMode(operation, lptCarryModeList, errList);
            } else if ("NSCMD_CFG_ETHN_GET_P2MP_LPT".equals(cmdName)) {
                retcode = handleLPTLink(operation, ptmpList, errList);
            }

            // hasSucc becomes true once any operation returns 0. A command name that matches none
            // of the five branches leaves retcode at 0, so it also counts as a success.
            if (0 == retcode) {
                hasSucc = true;
            }
        }

        // Error rows are added before any port row, so they come first in the output.
        if (errList.size() > 0) {
            hasFault = true;
            int errNum = errList.size();
            for (int errIndex = 0; errIndex < errNum; errIndex++) {
                bussinessParams.addRowParams((RowParams) errList.get(errIndex));
            }
        }

        // 拼装返回数据
        for (int i = 0; i < funblockList.size(); i++) {
            // Entries have the form id-name and are split at each dash. Index 0 is the port or
            // VCTRUNK id and index 1 is its name.
            String[] ports = ((String) funblockList.get(i)).split("-");
            String portid = ports[0]; // 以太端口/VCTRUNK ID
            String portName = ports[1]; // 以太端口/VCTRUNK 名称
            String returnName = portName;
            // Only names containing PORT or VCTRUNK produce a row. An LPT link is checked before
            // an EPL link. An unlinked VCTRUNK gets no row, while an unlinked Ethernet port gets a
            // default row.
            if (returnName.indexOf("PORT") >= 0 || returnName.indexOf("VCTRUNK") >= 0) {
                if (lptLinkList.containsKey(portid)) { // 以太端口/VCTRUNK与VCTRUNK/以太端口关联
                    handleOutput(portid, returnName, lptLinkList, lptDelayTimeList, lptCarryModeList, ptmpList,
                        bussinessParams);
                } else if (null != isContainsObj(eplList, portid)) { // vcg/epl关联
                    handleOutput(portid, eplList, ptmpList, bussinessParams);
                } else {
                    if (returnName.indexOf("VCTRUNK") < 0) { // 未关联
                        handleOutput(portid, returnName, ptmpList, bussinessParams);
                    }
                }
            }

        }

        // The per-call collections are emptied so that their entries are not carried over.
        errList.clear();
        funblockList.clear();
        eplList.clear();
        lptLinkList.clear();
        lptDelayTimeList.clear();
        lptCarryModeList.clear();

        outputData.setErrorMessage(new ErrorMessage());

        // Result code 0 means no error rows. Code 1 means error rows plus at least one successful
        // operation. Code 2 means error rows and no success.
        if (!hasFault) {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 0));
        } else {
            if (!hasSucc) {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 2));
            } else {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 1));
            }
        }
        // 此方法对对象空值处理
        int m = outputData.getBussinessParams().getRowParamsCount();
        for (int i = 0; i < m; i++) {
            RowParams rp = outputData.getBussinessParams().getRowParams(i);
            int n = rp.getParamCount();
            for (int j = 0; j < n; j++) {
                Param p = rp.getParam(j);
                if (p.getValue() == null) {
                    p.setValue("");
                }
            }
        }
    }

    /**
     * Turns each error-free output of the already filtered operation into a TEEVPL by passing
     * every part to setPropValue. Error rows here are not reported, since handleEPL already
     * recorded them.
     */
    private void parseVlanSwitchLink(Operation operation, ArrayList eplList) {
        Output output = null;
        TEEVPL link = null;
        RowParams errRow = null;

        // 获得应答数据中的Output列表
        int linkNum = operation.getOutputCount();
        for (int j = 0; j < linkNum; j++) {
            output = operation.getOutput(j);

            // 获得错误的行和错误码
            errRow = TEIPUtils.handleRowError(output);
            if (errRow == null) {
                link = new TEEVPL();
                // 封装返回给前台的结果
                int partNum = output.getPartCount();
                for (int k = 0; k < partNum; k++) {
                    link.setPropValue(output.getPart(k));
                }
                // Every parsed link starts with direction and linkType 0. The EPL handleOutput
                // variant later sets direction to 2 or 3.
                link.direction = 0;
                link.linkType = 0;

                // Only links with a positive upLinkID are kept; the others are logged and dropped.
                if (link.upLinkID > 0) {
                    eplList.add(link);
                } else {
                    TELogFactory.getNormalLogger().error("parseVlanSwitchLink() invalid link=" + link);
                }
            }
        }
    }

    /**
     * Fills eplList with the slot's EPL links. It returns the fault code of the last output read,
     * 2 when the reply has no output, or 0 on the EFT4 path, which ignores the reply and builds
     * the links from the port list.
     */
    private int handleEPL(Operation operation, ArrayList eplList, ArrayList errList) {
        Output[] outputArr = operation.getOutput();
        Operation validOutputList = new Operation();
        String tempPort;
        String tmpPort;
        int retCode = 2;

        // 获得错误的行和错误码
        if (BOARDTYPE_EFT4 != boardType) {
            for (int j = 0; j < outputArr.length; j++) {
                Output output = outputArr[j];
                // retCode is overwritten for every output, including ones that become error rows,
                // so only the last output's code is returned.
                retCode = new Integer(output.getFault()[0].getCode());
                RowParams errRow = TEIPUtils.handleRowError(output);
                if (errRow != null) {
                    errList.add(errRow);
                } else {
                    // 如果SL91单板的port7槽位，过滤掉这些数据，不显示
                    tmpPort = output.getPartValue("srcPort");
                    tempPort = output.getPartValue("snkPort");
                    // An output missing either port value is skipped without adding an error row.
                    if ((null == tmpPort) || (null == tempPort)) {
                        continue;
                    }
                    int srcPort = Integer.parseInt(tmpPort);
                    int snkPort = Integer.parseInt(tempPort);
                    // 1.单板类型为2439时，端口7数据不刷出
                    // 2.srcVlan、snkVlan均为65535的数据才显示
                    // 3.一端小于等于32768且一端大于等于32768的数据显示，否则不显示
                    if (!(2439 == boardType && (srcPort == SL91EMS6_PORT7 || snkPort == SL91EMS6_PORT7))) {
                        if ((VLAN_NULL.equals(output.getPartValue("srcVlan")))
                            && (VLAN_NULL.equals(output.getPartValue("snkVlan")))) {
                            // Keeps a link only when one end is at or below 32768 and one end is
                            // at or above it. For srcPort 3 and snkPort 32769 both tests hold and
                            // the output is kept. For 3 and 5 no end reaches 32768, so the output
                            // is skipped.
                            if (!(VCTRUNK >= srcPort || VCTRUNK >= snkPort)
                                || !(VCTRUNK <= srcPort || VCTRUNK <= snkPort)) {
                                continue;
                            }

                            // 过滤后的结果
                            validOutputList.addOutput(output);
                        }
                    }
                }
            }
            // parseVlanSwitchLink rechecks each kept output for error rows before building its
            // link.
            parseVlanSwitchLink(validOutputList, eplList);
        } else {
            retCode = 0;
            List allPorts = TEQueryPTMPLPT.getEthBoardInfo(neid, slotID);
            String portid = "";
            for (int i = 0; i < allPorts.size(); i++) {
                TEEVPL link = new TEEVPL();
                String[] ports = ((String) allPorts.get(i)).split("-");
                portid = ports[0]; // 以太端口/VCTRUNK ID

                // 此方法是为了兼容eft4
                int portID = Integer.parseInt(portid);
                link.setPropValue("srcPort", portid, "int");
                if (VCTRUNK > portID) {
                    link.setPropValue("snkPort", (portID + VCTRUNK) + "", "int");
                } else {
                    link.setPropValue("snkPort", (portID - VCTRUNK) + "", "int");
                }

                link.direction = 0;
                link.linkType = 0;

                if (link.upLinkID > 0) {
                    eplList.add(link);
                }
            }
        }

        return retCode;
    }

    /**
     * Maps each port to its linked port text for every error-free output. Outputs with fault code
     * 38662 are neither stored nor treated as errors, and a portNumber of "0" stores nothing. A
     * repeated port replaces the earlier entry. The method returns the last output's fault code,
     * or 2 when there is no output.
     */
    private int handleLPTLink(Operation operation, HashMap lptLinkList, ArrayList errList) {
        Output[] outputArr = operation.getOutput();
        String port = "";
        String portNumber = "";
        String portList = "";
        int retCode = 2;

        for (int j = 0, i = 0; j < outputArr.length; j++, i += 2) {
            Output output = outputArr[j];
            retCode = new Integer(output.getFault()[0].getCode());
            RowParams errRow = null;
            // 获得错误的行和错误码
            errRow = TEIPUtils.handleRowError(output);
            if (errRow != null) {
                errList.add(errRow);
            } else {
                // retCode already holds this output's code, so the check applies per output.
                if (38662 != retCode) {
                    port = output.getPartValue("port");
                    portNumber = output.getPartValue("portNumber");
                    portList = output.getPartValue("portList");
                    if (!"0".equals(portNumber)) {
                        lptLinkList.put(port, portList);
                    }
                }
            }
        }

        return retCode;
    }

    /**
     * 处理holdoff
     * 
     * @param operation
     * @param errList
     */
    private int handleDelayTime(Operation operation, HashMap lptDelayTimeList, ArrayList errList) {
        // Stores the delay time per port, with the same rules as handleLPTLink: errors go to
        // errList, code 38662 is skipped, later entries for a port win, and the return value is
        // the last fault code or 2.
        Output[] outputArr = operation.getOutput();
        String port = "";
        String delayTime = "";
        int retCode = 2;

        for (int j = 0, i = 0; j < outputArr.length; j++, i += 2) {
            Output output = outputArr[j];
            retCode = new Integer(output.getFault()[0].getCode());
            RowParams errRow = null;
            // 获得错误的行和错误码
            errRow = TEIPUtils.handleRowError(output);
            if (errRow != null) {
                errList.add(errRow);
            } else {
                if (38662 != retCode) {
                    port = output.getPartValue("port");
                    delayTime = output.getPartValue("delayTime");
                    lptDelayTimeList.put(port, delayTime);
                }
            }
        }

        return retCode;
    }

    /**
     * Stores the carry mode per port, with the same error, 38662 and return rules as
     * handleDelayTime.
     */
    private int handleLptCarryMode(Operation operation, HashMap lptCarryModeList, ArrayList errList) {
        Output[] outputArr = operation.getOutput();
        String port = "";
        String carryMode = "";
        int retCode = 2;

        for (int j = 0, i = 0; j < outputArr.length; j++, i += 2) {
            Output output = outputArr[j];
            retCode = new Integer(output.getFault()[0].getCode());
            RowParams errRow = null;
            // 获得错误的行和错误码
            errRow = TEIPUtils.handleRowError(output);
            if (errRow != null) {
                errList.add(errRow);
            } else {
                if (38662 != retCode) {
                    port = output.getPartValue("port");
                    carryMode = output.getPartValue("carryMode");
                    lptCarryModeList.put(port, carryMode);
                }
            }
        }

        return retCode;
    }

    /**
     * list中是否包含改端口,有返回该端口对 <端口列表中是否包含此端口>
     * 
     * @param list
     * @param port
     * @return
     */
    private TEEVPL isContainsObj(ArrayList list, String port) {
        TEEVPL isContain = null;
        if (null != list && list.size() != 0) {
            for (int i = 0; i < list.size(); i++) {
                TEEVPL link = (TEEVPL) list.get(i);
                // Matches on srcPort only, comparing its decimal text with port. The first match
                // wins, so a link whose snkPort is this port is not found.
                if (port.equals(String.valueOf(link.srcPort))) {
                    isContain = link;
                    break;
                }
            }
            return isContain;
        } else {
            return isContain;
        }
    }

    /**
     * Builds an enabled row for a port found in lptLinkList, whose value is read as hexadecimal.
     * For an Ethernet port with value "8001" the end is 32769, named VCTRUNK1. For a VCTRUNK with
     * value "3" the end is PORT3.
     */
    private void handleOutput(String portid, String returnName, HashMap lptLinkList, HashMap lptDelayTimeList,
        HashMap lptCarryModeList, HashMap ptmpList, BussinessParams bussinessParams) {
        RowParams rowparams = new RowParams();
        Param param = null;
        String endPortid = "";
        String endPortName = "";
        String ptmpPortid = "";
        // 以太端口与vcgtrunk
        if (returnName.indexOf("VCTRUNK") < 0) {
            param = new Param("portid", portid);
            rowparams.addParam(param);
            param = new Param("port", returnName);
            rowparams.addParam(param);
            // endPortid is kept as decimal text so it can be used as a key into the delay and
            // carry-mode maps.
            endPortid = Integer.parseInt(((String) lptLinkList.get(portid)), 16) + "";
            endPortName = "VCTRUNK" + (Integer.parseInt(endPortid) - VCTRUNK);
            param = new Param("vctrunkid", endPortid + "");
            rowparams.addParam(param);
            ptmpPortid = (String) ptmpList.get(portid);
            param = new Param("ptmpPort", ptmpPortid);
            rowparams.addParam(param);
            param = new Param("vcTrunk", endPortName);
            rowparams.addParam(param);
            // The port's own delay time goes in portDlayTime and the VCTRUNK end's delay time in
            // vcTrunkLateDelayTime. A missing entry becomes NOVALUE.
            param =
                new Param("portDlayTime", null == (String) lptDelayTimeList.get(portid) ? NOVALUE
                    : (String) lptDelayTimeList.get(portid));
            rowparams.addParam(param);
            param =
                new Param("vcTrunkLateDelayTime", null == (String) lptDelayTimeList.get(endPortid) ? NOVALUE
                    : (String) lptDelayTimeList.get(endPortid));
            rowparams.addParam(param);
            // Carry mode is looked up by the VCTRUNK's decimal id. With no entry it stays null,
            // and handleMessage later turns it into an empty string.
            param = new Param("lptCarryMode", ((String) lptCarryModeList.get(endPortid)));
            rowparams.addParam(param);
            param = new Param("direction", DIRECTION_POSITIVE);
            rowparams.addParam(param);
        } else {
            // This side starts from a VCTRUNK, so the roles swap: the parsed end is the Ethernet
            // port and this portid is the VCTRUNK id.
            endPortid = Integer.parseInt(((String) lptLinkList.get(portid)), 16) + "";
            endPortName = "PORT" + Integer.parseInt(endPortid);
            param = new Param("portid", Integer.parseInt(endPortid) + "");
            rowparams.addParam(param);
            param = new Param("port", endPortName);
            rowparams.addParam(param);
            param = new Param("vctrunkid", portid);
            rowparams.addParam(param);
            param = new Param("vcTrunk", returnName);
            rowparams.addParam(param);
            ptmpPortid = (String) ptmpList.get(portid);
            param = new Param("ptmpPort", ptmpPortid);
            rowparams.addParam(param);
            param =
                new Param("portDlayTime", null == (String) lptDelayTimeList.get(endPortid) ? NOVALUE
                    : (String) lptDelayTimeList.get(endPortid));
            rowparams.addParam(param);
            param =
                new Param("vcTrunkLateDelayTime", null == (String) lptDelayTimeList.get(portid) ? NOVALUE
                    : (String) lptDelayTimeList.get(portid));
            rowparams.addParam(param);
            param = new Param("lptCarryMode", ((String) lptCarryModeList.get(portid)));
            rowparams.addParam(param);
            param = new Param("direction", DIRECTION_REVERSE);
            rowparams.addParam(param);
        }
        // Both enable fields are always ENABLE here, unlike the other two variants, which write
        // DISABLE or NOVALUE.
        param = new Param("W32BRD_ATTR_LPTENABLE", ENABLE);
        rowparams.addParam(param);
        param = new Param("originEnableStatus", ENABLE);
        rowparams.addParam(param);

        bussinessParams.addRowParams(rowparams);
    }

    /**
     * Builds a disabled row for a port found only in eplList. This variant and the unlinked one
     * write the P2MP value under "ptmp" rather than "ptmpPort".
     */
    private void handleOutput(String portid, ArrayList eplList, HashMap ptmpList, BussinessParams bussinessParams) {
        TEEVPL link = isContainsObj(eplList, portid);
        RowParams rowparams = new RowParams();
        Param param = null;
        String endPortid = "";
        String endPortName = "";

        // vlanswitchlink
        if (null != link) {
            // A srcPort below 32768 is an Ethernet port. For example, srcPort 3 and snkPort 32771
            // give PORT3 and VCTRUNK3 with direction 2.
            if (VCTRUNK > link.srcPort) {
                endPortid = "" + link.snkPort;
                endPortName = "VCTRUNK" + (link.snkPort - VCTRUNK);
                param = new Param("portid", "" + link.srcPort);
                rowparams.addParam(param);
                param = new Param("port", "PORT" + link.srcPort);
                rowparams.addParam(param);
                param = new Param("vctrunkid", endPortid);
                rowparams.addParam(param);
                param = new Param("vcTrunk", endPortName);
                rowparams.addParam(param);
                // The direction is stored on the shared link object in eplList, and the row's
                // direction field is read back from it below.
                link.direction = Integer.parseInt(DIRECTION_POSITIVE);
            } else {
                endPortid = "" + link.snkPort;
                endPortName = "PORT" + link.snkPort;
                param = new Param("portid", endPortid);
                rowparams.addParam(param);
                param = new Param("port", endPortName);
                rowparams.addParam(param);
                param = new Param("vctrunkid", "" + link.srcPort);
                rowparams.addParam(param);
                param = new Param("vcTrunk", "VCTRUNK" + (link.srcPort - VCTRUNK));
                rowparams.addParam(param);
                link.direction = Integer.parseInt(DIRECTION_REVERSE);
            }
        }
        // EPL rows carry no delay time or carry mode, so these fields are filled with NOVALUE.
        param = new Param("portDlayTime", NOVALUE);
        rowparams.addParam(param);
        param = new Param("vcTrunkLateDelayTime", NOVALUE);
        rowparams.addParam(param);
        param = new Param("lptCarryMode", NOVALUE);
        rowparams.addParam(param);
        param = new Param("direction", "" + link.direction);
        rowparams.addParam(param);
        param = new Param("W32BRD_ATTR_LPTENABLE", DISABLE);
        rowparams.addParam(param);
        param = new Param("originEnableStatus", DISABLE);
        rowparams.addParam(param);
        param = new Param("ptmp", (String) ptmpList.get(portid));
        rowparams.addParam(param);

        bussinessParams.addRowParams(rowparams);
    }

    /**
     * Builds the default row for an Ethernet port with no LPT or EPL link. It has no VCTRUNK,
     * carry mode "2", direction "4" and an enable field of NOVALUE.
     */
    private void handleOutput(String portid, String returnName, HashMap ptmpList, BussinessParams bussinessParams) {
        RowParams rowparams = new RowParams();
        Param param = null;
        // port id
        param = new Param("portid", "" + portid);
        rowparams.addParam(param);
        // port name
        param = new Param("port", returnName);
        rowparams.addParam(param);
        param = new Param("portDlayTime", NOVALUE);
        rowparams.addParam(param);
        param = new Param("vctrunkid", NOVALUE);
        rowparams.addParam(param);
        param = new Param("vcTrunk", NOVALUE);
        rowparams.addParam(param);
        param = new Param("vcTrunkLateDelayTime", NOVALUE);
        rowparams.addParam(param);
        param = new Param("lptCarryMode", "2");
        rowparams.addParam(param);
        param = new Param("direction", "4");
        rowparams.addParam(param);
        param = new Param("W32BRD_ATTR_LPTENABLE", NOVALUE);
        rowparams.addParam(param);
        param = new Param("originEnableStatus", DISABLE);
        rowparams.addParam(param);
        param = new Param("ptmp", (String) ptmpList.get(portid));
        rowparams.addParam(param);

        bussinessParams.addRowParams(rowparams);
    }
}
