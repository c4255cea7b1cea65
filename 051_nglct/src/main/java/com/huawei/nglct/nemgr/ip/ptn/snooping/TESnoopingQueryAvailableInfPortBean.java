/*
 * Turns the NE replies to snooping interface queries into a table of rows, one per successful
 * output, for the snooping "available interface" view. handleMessage first fetches a PW
 * index-to-ID map from the NE. It then strips two helper operations out of the operation list: the
 * ELAN info, which fills ethBridage and macMode, and the S-aware port role, which sets pbType.
 * Every remaining output is walked part by part: parts are renamed to the view's parameter names
 * and extended with board, subrack, port and PW names, and hex tag lists are decoded into VLAN
 * lists. That helper state must be set before the row loop runs, because addVnniByEthBridage reads
 * it for each VNNI part.
 */
package com.huawei.nglct.nemgr.ip.ptn.snooping;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Fault;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 查询Snooping可用接口端口Bean
 */
public class TESnoopingQueryAvailableInfPortBean extends TENEExplorerBean {
    /**
     * Sub-slot values 255 and 0 are both treated as "no sub-board", and the sub-board name then
     * stays a single space.
     */
    protected final static int INVALID_SUBSLOTID1 = 255;

    protected final static int INVALID_SUBSLOTID2 = 0;

    /**
     * A slot or subslot reply equal to this string is mapped to 0 before any board lookup.
     */
    protected final static String INVALID_SLOTID = "4294967295";

    /**
     * PW, QINQ and PORT are the carrierType values that decide how later loader/param parts in the
     * same output are interpreted.
     */
    protected final static int PW = 1;

    protected final static int QINQ = 4;

    protected final static int PORT = 3;

    /**
     * Shared across outputs: it is cleared by any non-zero fault code and set back to true as soon
     * as that output is skipped, so the next output starts clean.
     */
    protected boolean success = true;

    /**
     * S_AWARED and IVL are compared with the ELAN tagFlag and macMode to decide whether a VNNI is
     * reported as interface type 2.
     */
    protected static final String S_AWARED = "2";

    protected static final String IVL = "2";

    protected static final String PBTYPE_PBNNI = "1";

    protected static final String PBTYPE_VUNI = "2";

    protected static final String PBTYPE_DEFAULT = "0";

    /**
     * Holds the value set by resetPBType. If no successful role reply is found in a call, it keeps
     * whatever value it already had.
     */
    protected String pbType = PBTYPE_DEFAULT;

    /**
     * ethBridage and macMode are filled from the ELAN info reply. While either is null, VNNI parts
     * are always reported as infType 2.
     */
    String ethBridage = null;

    String macMode = null;

    @SuppressWarnings("unchecked")
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc) {
        // The PW map is fetched from the NE before the replies are processed, so PW carriers can
        // be shown by PW ID instead of by index.
        Map<String, String> pwIDMap = getPWMap();

        // Both helper calls remove their operations from operationList in place. This keeps the
        // row loop below from turning them into table rows.
        getTagFlagFromOpreation(operationList);

        resetPBType(operationList);
        // The error message is set for code 0 up front. Outputs with faults are skipped rather
        // than reported here.
        outputData = new Datainterface();

        BussinessParams bp = new BussinessParams();
        outputData.setBussinessParams(bp);
        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
        Iterator iter = operationList.iterator();
        StringBuffer buf = new StringBuffer();
        Param param = null;
        while (iter.hasNext()) {
            Operation oper = (Operation) iter.next();
            Output[] outArray = oper.getOutput();
            // svlanID is declared per operation, not per output, so an svlan part seen in one
            // output is still set for later outputs of the same operation.
            String svlanID = null;
            for (int i = 0; i < outArray.length; i++) {

                Output out = outArray[i];

                // 遍历所有fault,若存在failure，则跳过
                Fault[] faultArr = out.getFault();
                // Any non-zero fault code marks the whole output as failed. An output with no
                // faults at all is processed normally.
                int len2 = faultArr.length;
                for (int j = 0; j < len2; j++) {
                    Fault fault = faultArr[j];

                    int code = Integer.parseInt(fault.getCode());
                    if (code != 0) {
                        success = false;
                    }
                }

                if (success == false) {
                    success = true;
                    continue;
                }

                // 创建新的row
                RowParams row = new RowParams();

                Part[] outPartArray = out.getPart();

                // These locals are filled as parts arrive, so the NE part order matters. slotid
                // must precede port, and carrierType must precede the loader/param parts, or the
                // lookups use -1.
                int slotID = -1;
                int subSlotID = -1;
                int boardType = -1;
                int loaderType = -1;
                for (int j = 0; j < outPartArray.length; j++) {
                    Part outPart = outPartArray[j];
                    String outPartName = outPart.getName();
                    String outPartValue = outPart.getValue();

                    // Renaming happens in outPartName only. The generic code at the end of the
                    // loop then adds the value under the new name.
                    if (outPartName.equals("servIndex")) {
                        outPartName = "indexID";
                    } else if ("vuniId".equals(outPartName)) {
                        outPartName = "infID";
                        param = new Param();
                        param.setName("infType");
                        param.setValue("1");
                        row.addParam(param);
                    }
                    else if ("vnniId".equals(outPartName) || "vnnid".equals(outPartName))
                    {
                    	// The interface type of a VNNI depends on ELAN details only when both ELAN
                    	// values were found. In both paths the row ends up with the original vnni
                    	// parameter, an infType, and (after the rename below) infID.
                    	if (ethBridage != null && macMode != null)
                        {
                            addVnniByEthBridage(outPartName, row,outPartValue,oper);
                        }
                        else
                        {
                            param = new Param();
                            param.setName(outPartName);
                            param.setValue(outPartValue);
                            row.addParam(param);

                            param = new Param();
                            param.setName("infType");
                            param.setValue("2");
                            row.addParam(param);
                        }
                        outPartName = "infID";
                    }
                    else if ("slotid".equals(outPartName)) {
                        outPartName = "slotid";
                        // The slot number is resolved to a board type, which is then reused by the
                        // port name lookup when a later port part arrives.
                        if (INVALID_SLOTID.equals(outPartValue)) {
                            slotID = 0;
                        } else {
                            slotID = Integer.parseInt(outPartValue);
                        }
                        boardType =
                                TEConfigurationDataMgr.getInstance().getBoardType(neid, slotID);
                        param = new Param();
                        param.setName("boardTypeName");
                        param.setValue(TEConfigurationDataMgr.getInstance().getBoardTypeName(neid,
                            boardType));
                        row.addParam(param);
                        param = new Param();
                        param.setName("subrackName");
                        param.setValue(TEBoardUtil.getSubrackNameFromSlot(neid, slotID));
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
                        // Example: subslot 255 or 0 keeps the name " ". Any other value looks up
                        // the sub-board type for slotID and subSlotID, and then that type's name.
                        if (INVALID_SUBSLOTID1 != subSlotID && INVALID_SUBSLOTID2 != subSlotID) {
                            subBoardTypeName =
                                    TEConfigurationDataMgr.getInstance().getBoardTypeName(neid,
                                        TEConfigurationDataMgr.getInstance().getSubboardType(neid,
                                            slotID, subSlotID));
                        }
                        param.setValue(subBoardTypeName);
                        row.addParam(param);

                    } else if ("port".equals(outPartName)) {
                        // The port number is parsed as a long and narrowed to int for the PTN port
                        // name lookup.
                        outPartName = "portID";
                        long portID = Long.parseLong(outPartValue);
                        param = new Param();
                        param.setName("portName");
                        param.setValue(TEConfigurationDataMgr.getInstance().getPortNameForPTN(neid,
                            slotID, boardType, (int) portID));
                        row.addParam(param);

                    } 

                    // 将十六进制的tagId串转换为VLAN列表
                    else if ("tagIds".equals(outPartName)) {
                        // A null tag list is normalized to an empty string here. It is filled from
                        // the VLAN filter once all parts have been read.
                        if (null == outPartValue || outPartValue.isEmpty()) {
                            outPartValue = "";
                        } else {
                            buf.delete(0, buf.length());
                            int tagidLen = 8;
                            int vlanLen = outPartValue.length();
                            int tagID;
                            String tagidStr;
                            // Each tag is 8 hex digits, e.g. "0000000A00000014" gives 10 and 20,
                            // joined as "10,20". A length that is not a multiple of 8 makes
                            // substring throw StringIndexOutOfBoundsException.
                            for (int z = 0; z < vlanLen; z = z + tagidLen) {
                                tagID =
                                        Integer.parseInt(outPartValue.substring(z, z + tagidLen),
                                            16);
                                buf.append(tagID).append(',');
                            }
                            // The trailing comma is removed, and the list is passed through
                            // parseEncapsValueList and wrapped in brackets.
                            tagidStr =
                                    buf.delete(buf.length() - 1, buf.length()).toString();
                            tagidStr =
                                    "[" + TEIGMPUtils.parseEncapsValueList(tagidStr) + "]";
                            outPartValue = tagidStr;
                        }

                    }

                    else if ("svlan".equals(outPartName)) { //svlan组包
                        // The svlan value is only remembered here. It replaces the tag list after
                        // all parts of the output are processed.
                        svlanID =
                                "[" + outPartValue + "]";
                    } else if ("carrierType".equals(outPartName)) {
                        loaderType = Integer.parseInt(outPartValue);
                        if (PW == loaderType) {
                            String pwID;

                            if (oper.getName().equals(
                                "NSCMD_SERVICE_GET_EVNNI_1")) {
                                // The PW index sits in param3 for the EVNNI_1 reply and in port
                                // otherwise. An index missing from pwIDMap gives a null pwID.
                                pwID = pwIDMap.get(out.getPartValue("param3"));
                            } else {
                                pwID = pwIDMap.get(out.getPartValue("port"));
                            }

                            param = new Param();
                            param.setName("pwID");
                            param.setValue(pwID);
                            row.addParam(param);
                        } else if (QINQ == loaderType) {
                            String qinqIndex;

                            if (oper.getName().equals(
                                "NSCMD_SERVICE_GET_EVNNI_1")) {
                                qinqIndex = out.getPartValue("param3");
                            } else {
                                qinqIndex = out.getPartValue("port");
                            }

                            param = new Param();
                            param.setName("portID");
                            param.setValue(qinqIndex);
                            row.addParam(param);
                        }
                    } else if ("loaderParam1".equals(outPartName) || "param1".equals(outPartName)) {
                        // This branch applies only to PORT carriers: param1 acts as the slot, and
                        // the same board and subrack names are added as for slotid.
                        if (loaderType == PORT) {
                            outPartName = "slotid";
                            slotID = Integer.parseInt(outPartValue);
                            boardType =
                                    TEConfigurationDataMgr.getInstance().getBoardType(neid,
                                        slotID);
                            param = new Param();
                            param.setName("boardTypeName");
                            param.setValue(TEConfigurationDataMgr.getInstance()
                                    .getBoardTypeName(neid, boardType));
                            row.addParam(param);
                            param = new Param();
                            param.setName("subrackName");
                            param.setValue(TEBoardUtil.getSubrackNameFromSlot(neid, slotID));
                            row.addParam(param);
                        }
                    } else if ("loaderParam2".equals(outPartName) || "param2".equals(outPartName)) {
                        if (loaderType == PORT) {
                            outPartName = "subslotid";
                            subSlotID = Integer.parseInt(outPartValue);
                            param = new Param();
                            param.setName("subBoardTypeName");
                            String subBoardTypeName = " ";
                            if (INVALID_SUBSLOTID1 != subSlotID
                                    && INVALID_SUBSLOTID2 != subSlotID) {
                                subBoardTypeName =
                                        TEConfigurationDataMgr.getInstance().getBoardTypeName(
                                            neid,
                                            TEConfigurationDataMgr.getInstance().getSubboardType(
                                                neid, slotID, subSlotID));
                            }
                            param.setValue(subBoardTypeName);
                            row.addParam(param);
                        }
                    } else if ("loaderParam3".equals(outPartName) || "param3".equals(outPartName)) {
                        if (loaderType == PORT) {
                            outPartName = "portID";
                            // Unlike the port branch above, this value is parsed with
                            // Integer.parseInt, so it must fit in an int.
                            long portID = Integer.parseInt(outPartValue);
                            param = new Param();
                            param.setName("portName");
                            param.setValue(TEConfigurationDataMgr.getInstance().getPortNameForPTN(
                                neid, slotID, boardType, (int) portID));
                            row.addParam(param);
                        }
                    }
                    // Every part except serviceName and portInfo is also copied into the row under
                    // its possibly renamed name and original value. After a tagIds part, that
                    // value is the decoded list.
                    param = new Param();
                    if (outPartName.equals("serviceName") || outPartName.equals("portInfo")) {
                        continue;
                    }
                    param.setName(outPartName);
                    param.setValue(outPartValue);
                    row.addParam(param);
                }

                // When the output carried an svlan, it overrides the tag list, e.g. svlan "100"
                // becomes tagIds "[100]".
                if (svlanID != null && row.getParam("tagIds") != null)
                {
                    
                    row.getParam("tagIds").setValue(svlanID);
                }
                // The fallback runs only if a tagIds part existed and is still empty. It then
                // fetches the VLAN filter for this service and interface and decodes it with the
                // same 8-hex-digit rule.
                if (row.getParam("tagIds") != null && ( row.getParam("tagIds").getValue() == null ||  row.getParam("tagIds").getValue().isEmpty()))
                {
                	String serviceId = row.getParam("indexID").getValue();
                	String uniId = row.getParam("infID").getValue();
                	String vlanFilter = TEIGMPUtils.getVlanFilter(neid, serviceId,uniId);
                	if (vlanFilter != null && !vlanFilter.isEmpty()) {
						buf.delete(0, buf.length());
						int tagidLen = 8;
						int vlanLen = vlanFilter.length();
						int tagID;
						String tagidStr;
						for (int z = 0; z < vlanLen; z = z + tagidLen) {
							tagID = Integer.parseInt(vlanFilter.substring(z,
								z + tagidLen), 16);
							buf.append(tagID).append(',');
						}
						tagidStr = buf.delete(buf.length() - 1, buf.length())
							.toString();
						tagidStr = "["
							+ TEIGMPUtils.parseEncapsValueList(tagidStr) + "]";
						row.getParam("tagIds").setValue(tagidStr);
                	}
                }
                // Each output that passed the fault check adds exactly one row, even if none of
                // its parts matched a known name.
                bp.addRowParams(row);
            }
        }
    }

    /**
     * <添加VNNI端口>
     * <功能详细描述>
     */
    protected void addVnniByEthBridage(String outPartName,RowParams row,String outPartValue,Operation oper)
    {
        //根据ELAN标识、MAC模式和PB类型确定VNNI的接口类型
        Param param = new Param();
        // The VNNI value is kept under its original part name before the infType parameter is
        // added.
        param.setName(outPartName);
        param.setValue(outPartValue);
        row.addParam(param);
        param = new Param();
        param.setName("infType");
        // && binds tighter than ||, so EVNNI_1 replies always give type 2. Otherwise type 2 needs
        // tagFlag "2", macMode "2", and either pbType "1" or NE support for the S/I 1ad check;
        // e.g. pbType "0" without that support gives type 1.
        if (ethBridage.equals(S_AWARED)
                && macMode.equals(IVL)
                && (pbType.equals(PBTYPE_PBNNI) || TEIGMPUtils.isSupport1adForS_I(neid))
                || oper.getName().equals(
                        "NSCMD_SERVICE_GET_EVNNI_1"))
        {
            param.setValue("2");
        }
        else
        {
            param.setValue("1");
        }
        row.addParam(param);
    }

    /**
     * Every ELAN info operation is consumed, and if there are several, the last one's tagFlag and
     * macMode win. The fields keep their previous values when none is present.
     */
    protected String getTagFlagFromOpreation(ArrayList operationList) {
        Operation oper;
        for (int i = 0; i < operationList.size(); i++) {
            oper = (Operation) operationList.get(i);
            if (oper.getName().equals("NSCMD_SERVICE_GET_ELANINFO")) {
                // Only the first output of the ELAN info operation is read.
                this.ethBridage = oper.getOutput()[0].getPartValue("tagFlag");

                this.macMode = oper.getOutput()[0].getPartValue("macMode");

                // The index is stepped back after removal so that the element shifted into
                // position i is not skipped.
                operationList.remove(i);
                i--;
            }
    }

    return ethBridage;
}

    /**
     * <查询PWID列表>
     * <功能详细描述>
     */
    @SuppressWarnings("unchecked")
    protected Map<String, String> getPWMap() {
        // The map goes from PW index to PW ID. Duplicate indexes keep the last reply's ID.
        Map<String, String> pwIDMap = new HashMap<String, String>();
        String pwID = "";

        ArrayList pwIDList = new ArrayList();
        Operation oper =
                TECreateObjectFactory.getOperation(neid,
                    "NSCMD_PTN_MPLS_PW_GET_PW");

        Input input = oper.getInput();
        // A pwIndex of "0" is sent, and every output of the reply is read as one PW entry.
        input.setPartValue("pwIndex", "0");
        pwIDList.add(oper.clone());
        // The command is sent with this bean's timeout, and the outputs are then read from the
        // list's first element.
        TENECommMgr.getInstance().sendCommand(neid, pwIDList, getTimeOut());
        Operation tmpOper = (Operation) pwIDList.get(0);
        pwIDList.clear();
        Output[] outputArr = tmpOper.getOutput();
        int len = outputArr.length;
        for (int i = 0; i < len; i++) {
            Output output = outputArr[i];
            pwID = output.getPartValue("pwId");
            if (pwID == null) {
                pwID = output.getPartValue("pwID");
            }
            String pwIndex = output.getPartValue("actpoint1");
            if (pwIndex == null) {
                pwIndex = output.getPartValue("pwIndex");
            }
            // Both alternatives are tried for each field: actpoint1 or pwIndex for the key, and
            // pwId or pwID for the value.
            pwIDMap.put(pwIndex, pwID);
        }
        return pwIDMap;
    }

    /**
     * <设置PB类型>
     * <功能详细描述>
     * @param opers
     */
    protected void resetPBType(List<Operation> opers) {
        // Only the first role reply whose first fault code is "0" is used. Failed role replies
        // stay in the list and are skipped later by the fault check.
        int pbTypeIndexsb = -1;
        int len = opers.size();
        for (int i = 0; i < len; i++) {
            Operation opersb = opers.get(i);
            if ("NSCMD_SERVICE_GET_SAWAREPORT_ROLE_FOR_IGMP".equals(opersb
                    .getName())) {
                Output output = opersb.getOutput(0);
                if (output.getFault(0).getCode().equals(
                    String.valueOf(0))) {
                    pbType = output.getPartValue("sawareporttype");
                    // A default role of "0" is promoted to the VUNI value "2" when the NE reports
                    // the VPLS ELAN attribute.
                    if (PBTYPE_DEFAULT.equals(pbType)
                            && TESpecialAttrMgr.getInstance().isNESupport(neid,
                                "TE_FUNC_MSTP_CFG_ETHER_ELAN",
                                "ELAN_ATTR_SUPPORT_VPLS")) {
                        pbType = PBTYPE_VUNI;
                    }
                    pbTypeIndexsb = i;
                    break;
                }
            }
        }
        // The used role reply is removed after the loop, so removing it cannot shift the indexes
        // being scanned.
        if (pbTypeIndexsb != -1) {
            opers.remove(pbTypeIndexsb);
        }
    }
}
