/*
 * Queries Ethernet port attributes over TL1 for the SCC boards on subrack 1.
 * performBussinessProcess adds one "slotid" row per qualifying board to the caller's input and
 * then runs the parent flow. convertPartValue turns each row's NM slot into the "LAN-<slot>-ALL"
 * AID of the request. On the reply side, convertParamValue packs the LANMODE, LANSPEED and
 * WORKDUPLEX parts into one coded work mode and maps LANSTATE to an enable code. handleRowData
 * adds a readable port name built from the reply's AID, and getFilterErrorCodeList names one error
 * text for the parent flow to filter.
 */
package com.huawei.nglct.nemgr.tl1necommon.necommunication;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.tl1.tl1operation.InMsg;
import com.huawei.uflight.tl1.tl1operation.MsgBlock;
import com.huawei.uflight.tl1.tl1operation.OutMsg;
import com.huawei.uflight.tl1.tl1operation.Part;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Vector;

/**
 * 查询以太网端口属性：将主子框SCC单板的NM槽位ID转换为"LAN-<槽位>-ALL"形式的AID
 */
public class TEGetETHAttrBean extends TETL1NEExplorerBean {

    /**
     * 以太网端口自适应模式  string[指定，自适应-指定模式，是]
     */
    private static final String ADAPT_LAN_MODE = "1";

    /**
     * 以太网端口指定模式  string[指定，自适应-指定模式，是]
     */
    private static final String FIXED_LAN_MODE = "0";

    /**
     * 以太网端口工作速率100M  string[指定，100M/10M，是]
     */
    private static final String LAN_SPEED_100M = "1";

    /**
     * 以太网端口工作速率10M  string[指定，100M/10M，是]
     */
    private static final String LAN_SPEED_10M = "0";

    /**
     * 以太网端口工作双工状态为全双工  string[指定，全/半双工，是]
     */
    private static final String FULL_WORK_DUPLEX = "1";

    /**
     * 以太网端口工作双工状态为半双工  string[指定，全/半双工，是]
     */
    private static final String HALF_WORK_DUPLEX = "0";

    /**
     * 以太网端口开启状态  string[1：打开，0：关闭，是]
     */
    private static final String OPEN_ENABLE_STATUS = "1";

    /**
     * 以太网端口关闭状态  string[1：打开，0：关闭，是]
     */
    private static final String CLOSE_ENABLE_STATUS = "0";

    /**
     * 主子框编号：1
     */
    private static final int MAIN_SUBRACK_ID = 1;

    /**
     * SCC单板类型列表
     */
    private static final List<Integer> SCC_BOARDS = new ArrayList<>();

    static {
        // This is the only board type in the list, so performBussinessProcess skips boards of
        // every other type.
        SCC_BOARDS.add(Integer.valueOf(1314));
    }

    /**
     * 构造方法
     */
    public TEGetETHAttrBean() {
        msgBlockFlag = false;
    }

    /**
     * 为主子框上的每块SCC单板添加槽位参数后执行查询
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
        Datainterface memeryData, String user, String ipAddress) {
        // A missing NE leaves the board list null, and the check below treats that the same as an
        // empty list.
        TENE ne = TENEListMgr.getInstance().getNE(neid);
        Vector<TEBoard> logBoardList = null;
        // 获取neid设备的单板列表
        if (null != ne) {
            logBoardList = ne.getBoardList();
        }
        // NE无单板时，返回错误码
        if ((null == logBoardList) || (0 == logBoardList.size())) {
            // Returns at once with empty business params and the message for error code 0, without
            // calling the parent flow.
            outputData = new Datainterface();
            outputData.setBussinessParams(new BussinessParams());
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 0));
            return outputData;
        }
        int len = logBoardList.size();
        for (int i = 0; i < len; i++) {
            TEBoard board = logBoardList.get(i);

            if (!SCC_BOARDS.contains(board.getBoardType())) {
                continue;
            }

            // A row is built for every SCC board but added only when the board's slot maps to
            // subrack 1, so SCC boards on other subracks send no query.
            RowParams row = new RowParams();
            Param param = new Param();
            if (MAIN_SUBRACK_ID == TEBoardUtil.getSubrackIDFromSlot(neid, board.getSlotID())) {
                param.setName("slotid");
                param.setValue(String.valueOf(board.getSlotID()));
                row.addParam(param);
                // The rows go into the caller's inputData, so this call changes the object it was
                // given.
                inputData.getBussinessParams().addRowParams(0, row);
            }
        }

        // If no board qualifies, the parent flow runs with inputData as it came in.
        return super.performBussinessProcess(neid, subFunc, inputData, memeryData, user, ipAddress);
    }

    /*
     * (non-Javadoc)
     * @see
     * com.huawei.nglct.tl1.TETL1NEExplorerBean#convertPartValue(com.huawei.uflight.tl1.tl1operation.Part,
     * com.huawei.nglct.common.datainterface.RowParams)
     */
    @Override
    protected boolean convertPartValue(Part part, RowParams rowparams) {
        String aid = "";
        String neSlotID;

        // A row without slotid yields false and leaves the part unchanged.
        if (null == rowparams.getParam("slotid")) {
            return false;
        }
        if ("AID".equals(part.getName()) && null != rowparams.getParam("slotid")) {
            // Converts the NM slot number with slotIDNMToNEShelfIDSlotID and wraps the result, so
            // a returned "1-3" gives "LAN-1-3-ALL". A slotid that is not an integer makes parseInt
            // throw NumberFormatException.
            neSlotID = TETL1CommonUtil.slotIDNMToNEShelfIDSlotID(neid,
                Integer.parseInt(rowparams.getParam("slotid").getValue()));
            aid = "LAN-" + neSlotID + "-ALL";
            part.setValue(aid);
        }

        // Parts other than AID are left untouched but still reported as converted.
        return true;
    }

    /*
     * (non-Javadoc)
     * @see com.huawei.nglct.tl1.TETL1NEExplorerBean#fillMsgBlock(com.huawei.nglct.common.datainterface.RowParams,
     * com.huawei.uflight.tl1.tl1operation.MsgBlock)
     */
    @Override
    protected boolean fillMsgBlock(RowParams rowparams, MsgBlock msgBlock) {
        // Reports success without writing anything, so the message block stays as the TL1
        // definition gives it.
        return true;
    }

    /*
     * (non-Javadoc)
     * @see
     * com.huawei.nglct.tl1.TETL1NEExplorerBean#convertParamValue(com.huawei.nglct.common.datainterface.Param,
     * java.util.HashMap)
     */
    @Override
    protected Param convertParamValue(Param oldParam, HashMap partmap) {
        // Stays null for any param whose name is not workmode, enablestatus or AID.
        Param param = null;
        // 工作模式
        if ("workmode".equals(oldParam.getName())) {
            param = (Param)oldParam.clone();
            // The defaults are adaptive, 100M and full duplex. Each is replaced only when its part
            // holds exactly FIXED, 10M or HALF, so a missing part or any other value keeps the
            // default. Example: FIXED, 100M and HALF give "0-1-0".
            String lanMode = ADAPT_LAN_MODE;
            String lanSpeed = LAN_SPEED_100M;
            String workDuplex = FULL_WORK_DUPLEX;
            // 以太网端口指定或自适应模式
            Part part = (Part)partmap.get("LANMODE");
            if (null != part && null != part.getValue() && "FIXED".equals(part.getValue())) {
                lanMode = FIXED_LAN_MODE;
            }
            // 以太网端口工作速率100M或10M
            part = (Part)partmap.get("LANSPEED");
            if (null != part && null != part.getValue() && "10M".equals(part.getValue())) {
                lanSpeed = LAN_SPEED_10M;
            }
            // 以太网端口工作双工状态为全双工或半双工
            part = (Part)partmap.get("WORKDUPLEX");
            if (null != part && null != part.getValue() && "HALF".equals(part.getValue())) {
                workDuplex = HALF_WORK_DUPLEX;
            }
            param.setValue(lanMode + "-" + lanSpeed + "-" + workDuplex);
        }
        // 端口开启状态（关闭或打开）
        if ("enablestatus".equals(oldParam.getName())) {
            param = (Param)oldParam.clone();
            // Defaults to open, and only a LANSTATE of exactly CLOSE gives "0", so a missing part
            // reads as "1".
            String lanState = OPEN_ENABLE_STATUS;
            // 以太网端口开启状态（是否打开端口）
            Part part = (Part)partmap.get("LANSTATE");
            if (null != part && null != part.getValue()
                && "CLOSE".equals(part.getValue())) {
                lanState = CLOSE_ENABLE_STATUS;
            }
            param.setValue(lanState);
        }
        if ("AID".equals(oldParam.getName())) {
            param = (Param)oldParam.clone();
            Part part = (Part)partmap.get("AID");
            // If the AID part is missing or has a null value, the clone keeps the value it had.
            if (null != part && null != part.getValue()) {
                param.setValue(part.getValue());
            }
        }
        return param;
    }

    @Override
    protected boolean handleRowData(int neid, SubFunc subfunc, RowParams rowparams, InMsg input, OutMsg output) {
        // The port name is added only when the parent accepts the row, and the code relies on the
        // parent having put an AID param into rowparams.
        if (super.handleRowData(neid, subfunc, rowparams, input, output)) {
            // 端口名称：子框名-槽位-单板名-端口号(ETH端口号)
            String aid = rowparams.getParam("AID").getValue();
            String port = "";
            // The NM slot taken from the AID picks the subrack name and, through the configuration
            // data, the board type whose name goes into the port.
            int soltid = TETL1CommonUtil.getNMSlotStr(aid, neid);
            String shelfname = TEBoardUtil.getSubrackNameFromSlot(neid, soltid);

            // Example: the AID "LAN-1-3-2" gives slotID "1-3" and portid "2". The split then takes
            // "3", and the port reads "<subrack>-3-<board>-2(ETH2)". The middle part must contain
            // a dash for split("-")[1] to exist.
            String slotID = aid.substring(aid.indexOf("-") + 1, aid.lastIndexOf("-"));
            String portid = aid.substring(aid.lastIndexOf("-") + 1);

            TEConfigurationDataMgr instance = TEConfigurationDataMgr.getInstance();
            int boardtype = instance.getBoardType(neid, soltid); // 获取单板类型

            String boardname = instance.getBoardTypeName(neid, boardtype);
            port = shelfname + "-" + slotID.split("-")[1] + "-" + boardname + "-" + portid + "(ETH" + portid + ")";
            rowparams.addParam(new Param("port", port));
            return true;
        }
        else {
            return false;
        }
    }

    @Override
    public ArrayList getFilterErrorCodeList() {
        // Holds the single error text that this query passes to the parent flow as one to filter.
        ArrayList errorList = new ArrayList<>();
        errorList.add("PARAMETER NOT VALID, Invalid slot number");
        return errorList;
    }

}
