/*
 * Builds and post-processes queries for the external time ports of a network element's outer clock
 * boards. getOperation picks the outer-clock slot pair for the NE type through initOuterSlot. For
 * each board in those slots, it queues a PTP time attribute query for the EXTTIME_IN port and,
 * when the board and NE allow it, for the EXTTIME_OUT port. Each of these is followed by a
 * local-priority query if the NE supports PTP profiles. handleMessage converts the replies, syncs
 * the NE name from the first row, drops row errors tagged with the outer-clock code and clears the
 * overall error when none remain.
 */
package com.huawei.nglct.nemgr.sdh.clockptp;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.Param;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Vector;

/**
 *外时钟端口
 */
public class TEQueryOuterBMCBean extends TENEExplorerBean {
    
    /**
     *定义一些外时钟TAG码
     */
    private static int IS_OUTERCLOCK = 43236;
    
    // 需过滤的错误码
    private static int NSERR_PTN_LMS_BAD_PROTOCOL_TYPE = 42921;
    
    /* 外时钟对应的第一个槽位 */
    private int OUTER_PARA_1 = 1;
    
    /* 外时钟对应的第二个槽位 */
    private int OUTER_PARA_2 = 2;
    
    /**
     * Board types for which an NE of type 76 still gets its EXTTIME_OUT port queried; for other NE
     * types this list is not consulted.
     */
    private static final List<Integer> DUBLE_OUTTIME_BOARDS = new ArrayList<Integer>();
    static {
        DUBLE_OUTTIME_BOARDS.add(Integer.valueOf(2270));
        DUBLE_OUTTIME_BOARDS.add(Integer.valueOf(1259));
        DUBLE_OUTTIME_BOARDS.add(Integer.valueOf(2453));
        DUBLE_OUTTIME_BOARDS.add(Integer.valueOf(2252));
    }
    
    /*
     * (non-Javadoc)
     * 
     * @see com.huawei.nglct.explorer.TENEExplorerBean#handleMessage(int,
     * java.util.ArrayList, com.huawei.nglct.common.functions.SubFunc,
     * java.util.ArrayList)
     */
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc, ArrayList filterErrorCodeList) {
        // The two byte-typed params are added only when the NE supports PTP profiles, the
        // subfunction has an output and that output reports an empty type for
        // W32PORT_ATTR_PTP_NOTSLAVE. The addition must precede convertToDatainterface, which
        // receives the same subfunc.
        if (TESpecialAttrMgr.getInstance()
                .isNESupport(neid,
                        "TE_FUNC_NE_PTP_PROFILE",
                        "TE_ATTR_SUPPORT_PTP_PROFILE")
                && null != subfunc.getOutput()
                && subfunc.getOutput().getParamType("W32PORT_ATTR_PTP_NOTSLAVE").equals("")) {
            Param vParam = new Param();
            vParam.setName("W32PORT_ATTR_PTP_LOCALPRIORITY");
            vParam.setType("byte");
            subfunc.getOutput().addParam(vParam);
            Param v1Param = new Param();
            v1Param.setName("W32PORT_ATTR_PTP_NOTSLAVE");
            v1Param.setType("byte");
            subfunc.getOutput().addParam(v1Param);
        }
        
        // outputData is replaced here; filterErrorCodeList is handed to the converter as given.
        outputData = TEDataConverter.convertToDatainterface(neid, subfunc, operationList, filterErrorCodeList);
        
        /* 如果ErrorCode为0或1，则解析业务数据，并且将相应的外时钟错误码去掉 */
        int errorCode = Integer.parseInt(outputData.getErrorMessage().getErrorcode());
        // Codes other than 0 and 1 leave outputData as converted, with no name sync and no error
        // stripping.
        if (0 == errorCode || 1 == errorCode) {
            if (outputData.getBussinessParams().getRowParamsCount() > 0) {
                // neName处理
                RowParams rowData = outputData.getBussinessParams().getRowParams(0);
                TENE ne = TENEListMgr.getInstance().getNE(neid);
                com.huawei.nglct.common.datainterface.Param neNameParam = rowData.getParam("neName");
                if (null != neNameParam) {
                    // The NE record takes the trimmed name first, then the row is set from
                    // ne.getNEName(), so the row ends with whatever name the NE stores.
                    ne.setNEName(neNameParam.getValue().trim());
                    neNameParam.setValue(ne.getNEName());
                }
            }
            
            boolean hasErrorCode = false;
            
            /* 遍历整个数据结构，去掉其中外时钟的错误码 */
            RowParams[] rowArray = outputData.getBussinessParams().getRowParams();
            int rowArrayLen = rowArray.length;
            for (int i = 0; i < rowArrayLen; i++) {
                RowErrors[] rowErrorsArray = rowArray[i].getRowErrors();
                // Walks the errors from last to first and removes each whose code equals
                // IS_OUTERCLOCK (43236); all other errors stay on the row.
                for (int rowErrorsLen = rowErrorsArray.length - 1; rowErrorsLen >= 0; rowErrorsLen--) {
                    RowErrors rowErrors = rowErrorsArray[rowErrorsLen];
                    if (IS_OUTERCLOCK == Integer.parseInt(rowErrors.getErrorMessage().getErrorcode())) {
                        rowArray[i].removeRowErrors(rowErrors);
                    }
                }
                
                // A row counts as failed if any non-outer-clock error is left on it after removal.
                if (0 != rowArray[i].getRowErrorsCount()) {
                    hasErrorCode = true;
                }
            }
            
            /* 如果所有错误码都是外时钟的，那么将错误码设置为0 */
            if (!hasErrorCode) {
                // With no rows, or with only outer-clock errors, the overall code becomes "0";
                // e.g. code 1 whose rows carried only 43236 errors turns into 0.
                outputData.getErrorMessage().setErrorcode(Integer.toString(0));
            }
        }
    }
    
    /**
     * 过滤故障码集合
     * 
     * @return 故障码集合list
     */
    @Override
    public ArrayList getFilterErrorCodeList() {
        // A new list is built on each call, holding only NSERR_PTN_LMS_BAD_PROTOCOL_TYPE (42921).
        ArrayList list = new ArrayList();
        list.add(NSERR_PTN_LMS_BAD_PROTOCOL_TYPE);
        return list;
    }
    
    /*
     * (non-Javadoc)
     * 
     * @see com.huawei.nglct.explorer.TENEExplorerBean#getOperation(int,
     * com.huawei.nglct.common.functions.SubFunc,
     * com.huawei.nglct.common.datainterface.Datainterface,
     * com.huawei.nglct.common.datainterface.Datainterface)
     */
    @Override
    public ArrayList getOperation(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData) {
        ArrayList templist = new ArrayList();
        
        // 定义物理端口数量
        int portSize = -1;
        try {
            /* 定义一些operation和input，为之后的业务做准备 */
            Operation oper = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_GET_PTPTIMEATTR");
            // oper and its input are reused for every port; each configured state is queued as
            // oper.clone().
            Input input = oper.getInput();
            Operation tempoperation = null;
            Input tempinput = null;
            // Read once before the loop; it decides whether each port also gets a
            // NSCMD_CFG_GET_PTP_LOCALPRIORITY query.
            boolean isSupportPTPProfile =
                    TESpecialAttrMgr.getInstance().isNESupport(neid,
                            "TE_FUNC_NE_PTP_PROFILE",
                            "TE_ATTR_SUPPORT_PTP_PROFILE");
            
            /* 获取设备的单板列表 */
            TENE ne = TENEListMgr.getInstance().getNE(neid);
            // Collections.sort below sorts this Vector in place by the boards' natural ordering,
            // so queued operations follow that board order.
            Vector boardList = ne.getBoardList();
            
            /* 根据槽位信息进行解析赋值 */
            Collections.sort(boardList);
            // Must run before the loop, since it sets the OUTER_PARA_1 and OUTER_PARA_2 values
            // that the slot test reads.
            this.initOuterSlot(neid, ne);
            
            /* 遍历所有的槽位 */
            int size = boardList.size();
            // When OUTER_PARA_1 equals OUTER_PARA_2, as for type 62 with slot 13, only boards in
            // that one slot match.
            for (int i = 0; i < size; i++) {
                TEBoard board = (TEBoard)boardList.get(i);
                
                /* 获取槽位号 */
                int slotID = board.getSlotID();
                
                /*
                 * 如果槽位号是外时钟对应的槽位号(OUTER_PARA_1或OUTER_PARA_2之一)，则进行对应的操作；
                 * 一个槽位对应两个外时钟端口(EXTTIME_IN和EXTTIME_OUT)，两个端口的input参数设置不同
                 */
                if (OUTER_PARA_1 == slotID || OUTER_PARA_2 == slotID) {
                    /* 针对EXTTIME_IN的操作信息 */
                    portSize = TEConfigurationDataMgr.getInstance().getLogicPortList(neid, slotID).size();
                    // Port numbers follow the slot's logical ports: with 4 logical ports,
                    // EXTTIME_IN is port 5 and EXTTIME_OUT is port 6; subslotid is fixed at 255.
                    input.setPartValue("slotid", slotID + "");
                    input.setPartValue("subslotid", "255");
                    input.setPartValue("port", (portSize + 1) + "");
                    // The IN attribute query is queued before the optional local-priority query,
                    // so per slot the list runs IN attribute, IN priority, OUT attribute, OUT
                    // priority.
                    templist.add(oper.clone());
                    
                    if (isSupportPTPProfile) {
                        tempoperation =
                                TECreateObjectFactory.getOperation(this.neid, "NSCMD_CFG_GET_PTP_LOCALPRIORITY");
                        // If the factory yields null, the priority query is skipped and the
                        // attribute queries still go out.
                        if (null != tempoperation) {
                            tempinput = tempoperation.getInput();
                            tempinput.setPartValue("slotid", slotID + "");
                            tempinput.setPartValue("subslotid", 255 + "");
                            tempinput.setPartValue("port", (portSize + 1) + "");
                            templist.add(tempoperation.clone());
                        }
                    }
                    
                    /* 针对EXTTIME_OUT的操作信息 */
                    input = oper.getInput();
                    input.setPartValue("slotid", slotID + "");
                    input.setPartValue("subslotid", "255");
                    input.setPartValue("port", (portSize + 2) + "");
                    
                    /*
                     * 根据设备类型、单板类型及第二时钟源的支持情况决定是否查询EXTTIME_OUT端口
                     */
                    if ((ne.getNEType() != 76 || DUBLE_OUTTIME_BOARDS.contains(board.getBoardType()))
                            && !TESpecialAttrMgr.getInstance()
                                    .isNENotSupport(neid,
                                            "TE_FUNC_CFG_PTPCLOCK_EXTERN_TIME",
                                            "CLOCKPRI_SUPPORT_SECONDCLOCKSOURCE")) {
                        // OUT is queued when the NE type is not 76 or the board type is in
                        // DUBLE_OUTTIME_BOARDS, and the NE is not marked as lacking second clock
                        // source support. For example, NE type 76 with board type 1259 qualifies,
                        // while type 76 with any unlisted board does not.
                        templist.add(oper.clone());
                        if (isSupportPTPProfile) {
                            tempoperation =
                                    TECreateObjectFactory.getOperation(this.neid, "NSCMD_CFG_GET_PTP_LOCALPRIORITY");
                            if (null != tempoperation) {
                                tempinput = tempoperation.getInput();
                                tempinput.setPartValue("slotid", slotID + "");
                                tempinput.setPartValue("subslotid", 255 + "");
                                tempinput.setPartValue("port", (portSize + 2) + "");
                                templist.add(tempoperation.clone());
                            }
                        }
                    }
                    
                }
            }
            
            // The list is empty when no board sits in an outer-clock slot.
            return templist;
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("getOperation fail!", e);
            // Any exception, including a non-numeric custom slot from initOuterSlot, is logged and
            // returns null rather than a partial list.
            return null;
        }
    }
    
    /**
     * 初始化外时钟槽位信息
     * @param neid 网元ID
     * @param ne 网元
     */
    private void initOuterSlot(int neid, TENE ne) {
        int deviceType = ne.getNEType();
        
        // Each call resets both slots from the NE type, so values from an earlier NE do not carry
        // over; e.g. type 77 gives slots 7 and 8, and an unlisted type gives 1 and 2.
        switch (deviceType) {
            case 62:
                OUTER_PARA_1 = 13;
                OUTER_PARA_2 = 13;
                break;
            case 67:
            case 81:
                OUTER_PARA_1 = 85;
                OUTER_PARA_2 = 86;
                break;
            case 77:
                OUTER_PARA_1 = 7;
                OUTER_PARA_2 = 8;
                break;
            case 83:
                OUTER_PARA_1 = 15;
                OUTER_PARA_2 = 20;
                break;
            case 114:
                OUTER_PARA_1 = 7;
                OUTER_PARA_2 = 7;
                break;
            case 140:
                OUTER_PARA_1 = 15;
                OUTER_PARA_2 = 20;
                break;
            default:
                OUTER_PARA_1 = 1;
                OUTER_PARA_2 = 2;
                break;
        }
        
        // 网元自定义的外时钟槽位优先
        List<String> slots = TESpecialAttrMgr.getInstance().getNEAttrListValue(neid,
                "TE_FUNC_CFG_PTPCLOCK_EXTERN_TIME",
                "EXTERNTIME_BASICATTR_SUPPORT_OUTERSLOT_CUSTOM");
        // A non-empty custom list overrides the table and only its first entry is used, for both
        // slots, so e.g. ["9"] limits queries to slot 9; a non-numeric entry makes Integer.valueOf
        // throw.
        if (!slots.isEmpty()) {
            OUTER_PARA_1 = Integer.valueOf(slots.get(0));
            OUTER_PARA_2 = Integer.valueOf(slots.get(0));
        }
    }
}
