/*
 * Turns DCC rate query results and settings into data for display and operation logs.
 * restructoutputData masks the role and mtu of non-OSI rows in the inherited outputData.
 * getOnBorad sorts a response into the ports that are accepted, adds them to fliterOper and gives
 * the resulting list to TEDCCRateMgr. getDetailInfo loads the language resource into resourceUtil,
 * and getValueStr and getNESlotPortName both read that field, so they depend on getDetailInfo
 * having run first. getSinleDetailInfo instead loads its own resource and passes the row to
 * TEDCCRateMgr for the text.
 */
package com.huawei.nglct.nemgr.necommon.necommunication.dccmgr_v2r8c01;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nemgr.necommon.necommunication.dccmgr.TEDCCBoardData;
import com.huawei.nglct.nemgr.necommon.necommunication.dccmgr.TEDCCRateMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.convertor.IPAddressUtil;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.nglct.util.string.TEStringUtils;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

public class TEDCCRateBean_RTN900Super extends TECommonWriteLogBean {
    public static final int TIME_OUT = 120;// 设置超时时间;

    public ArrayList<Operation> operationList1 = new ArrayList<Operation>();

    public ArrayList<Operation> operationList2 = new ArrayList<Operation>();

    public ArrayList<Operation> operationList3 = new ArrayList<Operation>();

    protected final static String NSCMD_ECC_GET_BDINFO_EX = "NSCMD_ECC_GET_BDINFO_EX";

    protected final static String NSCMD_ECC_GET_CNEGOINFO = "NSCMD_ECC_GET_CNEGOINFO";

    // 获得物理端口静态OH
    protected final static String NSCMD_ECC_GET_OHPCHAN = "NSCMD_ECC_GET_OHPCHAN";

    /**
     * Only this protocol type keeps its role and mtu values; restructoutputData replaces both with
     * "-" for any other value.
     */
    protected static final int PROTOCOLTYPE_OSI = 2;

    protected static final int BOARD_TYPE_TQS = 914; // 768+146

    /**
     * Replaced by a new list on each getOnBorad call, and that same list object is handed to
     * TEDCCRateMgr.
     */
    protected ArrayList<TEDCCBoardData> vOnBorad = null;

    /**
     * Every accepted output is added here in getOnBorad, so it must be set before that call
     * because it is used without a null check.
     */
    protected Operation fliterOper = null;

    /**
     * Read once when the class is loaded, so STRING_SOURCE keeps the language in effect at that
     * moment.
     */
    protected static final String LANGUAGE = TESysManagerBean.getInstance().getlanguage();

    /**
     * Relative resource path of the form necommon/res/necommunication/dccmgr_<language>.ini, built
     * with the platform's path separator.
     */
    protected static final String STRING_SOURCE = "necommon" + File.separator + "res" + File.separator
            + "necommunication" + File.separator + "dccmgr_" + LANGUAGE + ".ini";

    /**
     * Assigned only in getDetailInfo.
     */
    protected TEResourceUtil resourceUtil = null;

    /**
     * 对协议类型不是OSI的行把role和mtu设为'-'
     */
    public void restructoutputData() {
        // Rows are changed in place inside outputData; no copy is made.
        RowParams[] rows = outputData.getBussinessParams().getRowParams();
        int size = rows.length;
        for (int i = 0; i < size; i++) {
            // dcc总报文里有些的盘是没有协议类型的参数，所以写代码加了个判断。
            Param parm = rows[i].getParam("protocolType");
            if (parm != null) {
                // A non-numeric protocolType throws NumberFormatException and ends the loop,
                // leaving later rows unchanged.
                int protocolType = Integer.parseInt(rows[i].getParam("protocolType").getValue());
                if (protocolType != PROTOCOLTYPE_OSI) {
                    Param paramtmp = rows[i].getParam("role");
                    if (paramtmp != null) {
                        rows[i].getParam("role").setValue("-");
                    }
                    paramtmp = rows[i].getParam("mtu");
                    if (paramtmp != null) {
                        rows[i].getParam("mtu").setValue("-");
                    }
                }
            }
        }

    }

    /**
     * Scans the NE's physical boards in order and returns the type of the first board in the slot;
     * returns -1 when the NE is unknown, its board list is null, or no board matches.
     */
    protected int getboardtype(int neid, int iSlotID) {
        TENE ne = TENEListMgr.getInstance().getNE(neid);
        if (ne != null) {
            Vector<?> boardList = ne.getPhyBoardList();

            if (boardList != null) {

                int size = boardList.size();
                for (int i = 0; i < size; i++) {
                    // Each element is cast without a check, so anything that is not a TEBoard
                    // throws ClassCastException.
                    TEBoard board = (TEBoard) boardList.get(i);
                    if (board.getSlotID() == iSlotID) {
                        return board.getBoardType();
                    }
                }
            }
        }
        return -1;
    }

    /**
     * Works in two passes: first it collects the unsupported ports for each slot, then it keeps
     * only the successful outputs whose slot and port are not excluded.
     */
    public ArrayList<TEDCCBoardData> getOnBorad(Vector<?> vBoard, Vector<?> vphyBoardList, Operation oper) {
        vOnBorad = new ArrayList<TEDCCBoardData>();
        Output[] outputlist = oper.getOutput();
        Map<String, List<String>> unSupportPorts = new HashMap<String, List<String>>(); // 不支持的端口类型集合
        // The map key is the slot id as a decimal string so it can be matched directly against the
        // text slotid value in each output.
        for (Object board : vphyBoardList) {
            if (!(board instanceof TEBoard)) {
                continue;
            }
            TEBoard phyBoard = (TEBoard) board;
            // 筛选单板上不支持的端口
            if (TESpecialAttrMgr.getInstance().isCPNotSupportByType(phyBoard.getBoardType(),
                    "TE_FUNC_COMMU_DCCRATE", "RTN_DCC_RATE_NOT_SUPPORT_PORT")) {
                unSupportPorts.put(String.valueOf(phyBoard.getSlotID()), TESpecialAttrMgr.getInstance()
                        .getCPAttrListValueByType(phyBoard.getBoardType(), "TE_FUNC_COMMU_DCCRATE",
                                "RTN_DCC_RATE_NOT_SUPPORT_PORT"));
            }
        }
        int len = outputlist.length;
        for (int index = 0; index < len; index++) {

            // An output is kept only if its first fault code is "0" and it has a slotid; for
            // example, slot "3" port "1" is dropped when slot 3's unsupported list contains "1".
            if (outputlist[index].getFault(0).getCode().equals("0") && null != outputlist[index].getPartValue("slotid")) {

                String outSlotid = outputlist[index].getPartValue("slotid");
                String outPort = outputlist[index].getPartValue("port");
                /* 过滤掉不支持的端口 */
                List<String> slotUnSupportPorts = unSupportPorts.get(outSlotid);
                if (slotUnSupportPorts != null && slotUnSupportPorts.contains(outPort)) {
                    continue;
                }
                TEDCCBoardData board = new TEDCCBoardData(outSlotid, outPort);
                board.setDccSpeedBytes(outputlist[index].getPartValue("dccSpeedBytes"));
                fliterOper.addOutput(outputlist[index]);
                // The NE is not null-checked, so neid must refer to an NE known to TENEListMgr.
                TENE ne = TENEListMgr.getInstance().getNE(neid);
                // For preconfigured NEs, duplicates are skipped through contains, which depends on
                // TEDCCBoardData equality; other NEs keep every accepted output.
                if (ne.isPreConfig()) {
                    if (!vOnBorad.contains(board)) {
                        vOnBorad.add(board);
                    }
                } else {
                    vOnBorad.add(board);
                }
            }
        }
        TEDCCRateMgr.getInstance().setVOnBorad(vOnBorad);
        return vOnBorad;
    }

    public String getSinleDetailInfo(RowParams[] rParamsArr) {

        StringBuffer filePath = new StringBuffer(37);

        filePath.append("necommon").append(File.separator).append(TEPathManager.RESOURCE_PROFILE_PATH)
                .append("necommunication").append(File.separator).append("dccmgr_").append(TESysManagerBean.getInstance().getlanguage())
                .append(".ini");
        // Unlike getDetailInfo, the path includes TEPathManager.RESOURCE_PROFILE_PATH and the
        // language is read at call time.
        TEResourceUtil res = TEGetFilePath.getResource(neid, filePath);

        // Only the second row is used, so the array needs at least two elements or an
        // ArrayIndexOutOfBoundsException is thrown.
        RowParams rowparams = rParamsArr[1];
        String result = TEDCCRateMgr.getInstance().writeLogForDCCRate(res, rowparams);

        // A null result from the manager falls back to the generic detail string for the same row.
        if (result == null) {
            return super.getDetailStr(rowparams);
        }
        return result;
    }

    public String getValueStr(String attri, int value) {
        String str = "";
        // The resource key joins the attribute and the numeric value; for example, "porttype" with
        // value 2 looks up "porttype_2".
        String attriStr = attri + "_" + value;
        str = resourceUtil.getString(attriStr);
        return str;
    }

    public String getDetailInfo(RowParams[] rowParamsArr) {
        StringBuffer des = new StringBuffer();
        String dccSpeedBytes = "";
        String protocolType = "";
        String LAPDMAN = "-";
        String LAPDBAG = "-";
        String PROCID = "-";
        String operObj = "";
        String IPADDRESS = "-";
        String SUBMASK = "-";

        // Must come before any getValueStr or getNESlotPortName call, since both read
        // resourceUtil.
        resourceUtil = TEGetFilePath.getResource(neid, STRING_SOURCE);
        int len = rowParamsArr.length;
        // 新增operate object字段信息
        operObj = getNESlotPortName(rowParamsArr);
        // The text begins with the operated object, followed by a comma-separated label:value pair
        // for each field of each row.
        des.append(resourceUtil.getString("portname")).append(":").append(operObj);

        for (int i = 0; i < len; i++) {
            // 速率等级
            Param param = rowParamsArr[i].getParam("dccSpeedBytes");
            // dccSpeedBytes and protocolType are required: if either is missing the call throws
            // NullPointerException, and if either is not numeric it throws NumberFormatException.
            int dccSpeedValue = Integer.parseInt(param.getValue());
            dccSpeedBytes = getValueStr("porttype", dccSpeedValue);
            des.append(",").append(resourceUtil.getString("porttype")).append(":").append(dccSpeedBytes);
            // 数据传输类型
            // 需要对DCN_IP和DCN_MASK进行转换
            param = rowParamsArr[i].getParam("protocolType");
            int proTypeValue = Integer.parseInt(param.getValue());
            protocolType = getValueStr("IPType", proTypeValue);
            des.append(",").append(resourceUtil.getString("IPType")).append(":").append(protocolType);
            // IPADDRESS and SUBMASK start as "-" and are replaced only in rows whose protocol type
            // is 1, and then only when the raw value is numeric.
            if (proTypeValue == 1) {
                // IP地址 需要转换
                param = rowParamsArr[i].getParam("dcnip");
                if (null != param && TEStringUtils.isNumber(param.getValue())) {
                    // Parsed as long because a 32-bit address read as unsigned can exceed the int
                    // range.
                    long dcnip = Long.parseLong(param.getValue());
                    IPADDRESS = IPAddressUtil.convertIPLongToStr(dcnip);
                }

                // 子网掩码 需要转换
                param = rowParamsArr[i].getParam("dcnmask");
                if (null != param && TEStringUtils.isNumber(param.getValue())) {
                    long dcnmask = Long.parseLong(param.getValue());
                    SUBMASK = IPAddressUtil.convertIPLongToStr(dcnmask);
                }
            }
            des.append(",").append(resourceUtil.getString("dcnip")).append(":").append(IPADDRESS);
            des.append(",").append(resourceUtil.getString("dcnmask")).append(":").append(SUBMASK);

            // LAPD管理状态
            param = rowParamsArr[i].getParam("LAPDMAN");
            // The LAPD fields and the process id are optional, and their pairs are appended only
            // when the parameter is present.
            if (null != param) {
                int lapdManValue = Integer.parseInt(param.getValue());
                LAPDMAN = getValueStr("LAPDMAN", lapdManValue);
                des.append(",").append(resourceUtil.getString("LAPDMAN")).append(":").append(LAPDMAN);
            }
            // 发送LAPD非确认消息
            param = rowParamsArr[i].getParam("LAPDBAG");
            if (null != param) {
                int lapdBagValue = Integer.parseInt(param.getValue());
                // The resource key here is "LAPDbag", which is written differently from the
                // parameter name "LAPDBAG".
                LAPDBAG = getValueStr("LAPDbag", lapdBagValue);
                des.append(",").append(resourceUtil.getString("LAPDbag")).append(":").append(LAPDBAG);
            }
            // 进程号
            param = rowParamsArr[i].getParam("procid");
            if (null != param) {
                PROCID = param.getValue();
                des.append(",").append(resourceUtil.getString("PROCID")).append(":").append(PROCID);
            }
        }
        return des.toString();
    }

    /**
     * 描述：获取详细页显示的槽位-单板-端口信息，无槽位时返回网元名
     * 
     * @param rowParamsArr
     */
    private String getNESlotPortName(RowParams[] rowParamsArr) {
        // Reads the slot and port from the first row only; the result is the NE name,
        // "showSlot-boardName-portName", or an outer clock label.
        String operObj = "";
        int slotid = 0;
        int portid = 0;
        String portName = "";
        // The NE is not null-checked before getNEType, so neid must name a known NE.
        TENE ne = TENEListMgr.getInstance().getNE(neid);
        int neType = ne.getNEType();

        // 获取Slot ID
        Param paramSlotid = rowParamsArr[0].getParam("slotid");
        // A slotid that is missing or not numeric makes the method return the NE name at once.
        if (paramSlotid != null && TEStringUtils.isNumber(paramSlotid.getValue())) {
            slotid = Integer.parseInt(paramSlotid.getValue());
        } else {
            return ne.getNEName();
        }

        int boardtype = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotid);
        String boardName = TEConfigurationDataMgr.getInstance().getBoardTypeName(neid, boardtype);

        // 端口
        Param paramPort = rowParamsArr[0].getParam("port");

        // 获取Show Slot ID
        int showSlotID = TEBoardUtil.getSlotIDFromSlot(neid, slotid);

        // 8-CSP_10G
        if (paramPort != null && TEStringUtils.isNumber(paramPort.getValue())) {
            portid = Integer.parseInt(paramPort.getValue());
            portName = TEDCCRateMgr.getDCCPortName(neid, slotid, boardtype, portid);
            // For example, display slot 3, board name B and port name P give "3-B-P"; when there
            // is no numeric port, operObj stays empty unless an outer clock rule below sets it.
            operObj = operObj + showSlotID + "-" + boardName + "-" + portName;
        }
        // 第二路外时钟对应的物理槽位显示外时钟名称
        int outclock2 =
                TESpecialAttrMgr.getInstance().getNEAttrIntValue(neid, "TE_FUNC_COMMU_DCCEXCTRL",
                        "DCC_ATTR_SECONDOUTCLOCK_SLOT");
        List<Integer> slotlist =
                TESpecialAttrMgr.getInstance().getSupportSlotList(neid, "TE_FUNC_COMMU_DCCEXCTRL",
                        "DCC_ATTR_SUPPORT_SHOWOUTCLOCK");

        // Fixed slots for two NE types, or the configured second outer clock slot, replace the
        // port text with the second outer clock name.
        if (((neType == 77) && (slotid == 8)) || ((neType == 83) && (slotid == 20)) || (outclock2 == slotid)) {
            operObj = resourceUtil.getString("outclockname2");
        }
        // CSH板的物理槽位要单独处理
        if ((boardName.indexOf("CSH") >= 0) || (boardName.indexOf("CST") >= 0) || slotlist.contains(slotid)) {
            // This check runs last, so a slot that matches both rules gets the first outer clock
            // name.
            operObj = resourceUtil.getString("outclockname1");
        }
        return operObj;
    }
}
