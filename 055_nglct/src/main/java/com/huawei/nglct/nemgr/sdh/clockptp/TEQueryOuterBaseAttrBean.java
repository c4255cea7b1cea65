/*
 * Builds and post-processes queries for the basic attributes of a network element's external time
 * interfaces. getOperation loads the NE's QX definitions and finds each board in the outer-clock
 * slots for the NE type. For each such board it queues an interface-mode query and an
 * interface-parameter query for the EXTTIME_IN port and, when allowed, for the EXTTIME_OUT port.
 * handleMessage converts the replies, syncs the NE name from the first row and strips errors
 * carrying the outer-clock code. It clears the overall error when no other row error remains.
 */
package com.huawei.nglct.nemgr.sdh.clockptp;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.uflight.qxprotocol.definitions.Definitions;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Vector;

/**
 *外时钟接口基本属性查询
 */
public class TEQueryOuterBaseAttrBean extends TENEExplorerBean {
    
    /**
     *定义一些外时钟TAG码
     */
    private static int IS_OUTERCLOCK = 43236;
    
    /* 外时钟对应的第一个槽位 */
    private int OUTER_PARA_1 = 1;
    
    /* 外时钟对应的第二个槽位 */
    private int OUTER_PARA_2 = 2;

    /**
     * Board types for which an NE of type 76 still gets its EXTTIME_OUT interface queried; for
     * other NE types this list is not consulted.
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
        // Conversion replaces outputData; filterErrorCodeList is passed through as given.
        outputData = TEDataConverter.convertToDatainterface(neid, subfunc, operationList, filterErrorCodeList);
        /* 如果ErrorCode为0或1，则解析业务数据，并且将相应的外时钟错误码去掉 */
        
        int errorCode = Integer.parseInt(outputData.getErrorMessage().getErrorcode());
        // Only codes 0 and 1 get name sync and outer-clock error stripping; parseInt above throws
        // NumberFormatException on a non-numeric code.
        if (0 == errorCode || 1 == errorCode) {
            if (outputData.getBussinessParams().getRowParamsCount() > 0) {
                // neName处理
                RowParams rowdata = outputData.getBussinessParams().getRowParams(0);
                TENE ne = TENEListMgr.getInstance().getNE(neid);
                Param neNameParam = rowdata.getParam("neName");
                if (null != neNameParam) {
                    // The trimmed reply name is stored on the NE, and the row then takes the NE's
                    // stored name.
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
                
                // Every error whose code is IS_OUTERCLOCK (43236) is removed from its row, walking
                // from the last error to the first.
                for (int rowErrorsLen = rowErrorsArray.length - 1; rowErrorsLen >= 0; rowErrorsLen--) {
                    RowErrors rowErrors = rowErrorsArray[rowErrorsLen];
                    
                    if (IS_OUTERCLOCK == Integer.parseInt(rowErrors.getErrorMessage().getErrorcode())) {
                        rowArray[i].removeRowErrors(rowErrors);
                    }
                }
                
                // Any error left on any row keeps the overall code unchanged.
                if (0 != rowArray[i].getRowErrorsCount()) {
                    hasErrorCode = true;
                }
            }
            
            /* 如果所有错误码都是外时钟的，那么将错误码设置为0 */
            if (!hasErrorCode) {
                // Also reached when there are no rows; e.g. code 1 with only 43236 row errors
                // becomes "0".
                outputData.getErrorMessage().setErrorcode(Integer.toString(0));
            }
        }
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
            // Both operations come from the NE's parsed QX description rather than from
            // TECreateObjectFactory.getOperation.
            Definitions definitions = TECreateObjectFactory.parseQxDesFile(neid);
            
            /* 定义一些operation和input，为之后的业务做准备 */
            Operation oper1 = definitions.getOperation("NSCMD_CFG_GET_PTPEXTINTERFACEMODE");
            // oper1 and oper2 are each reused across ports and slots, and every configured state
            // is queued as a clone.
            Input input1 = oper1.getInput();
            Operation oper2 = definitions.getOperation("NSCMD_CFG_GET_PTPEXTTIMEINTERFACEPARA");
            Input input2 = oper2.getInput();
            
            /* 获取设备的单板列表 */
            TENE ne = TENEListMgr.getInstance().getNE(neid);
            // The NE's Vector is sorted in place below, so the queued operations follow the
            // boards' natural order.
            Vector boardList = ne.getBoardList();
            int deviceType = -1;
            
            /* 根据槽位信息进行解析赋值 */
            Collections.sort(boardList);
            
            /* 遍历所有的槽位 */
            int size = boardList.size();
            // For each matching slot the list gains mode IN, mode OUT, parameter IN and parameter
            // OUT, and both OUT entries depend on the same NE type and board check.
            for (int i = 0; i < size; i++) {
                TEBoard board = (TEBoard)boardList.get(i);
                
                /* 获取槽位号 */
                int slotID = board.getSlotID();
                
                /*
                 * 如果槽位号是外时钟对应的槽位号(OUTER_PARA_1或OUTER_PARA_2之一)，则进行对应的操作；
                 * 一个槽位对应两个外时钟端口(EXTTIME_IN和EXTTIME_OUT)，两个端口的input参数设置不同
                 */
                deviceType = ne.getNEType();
                // The NE type is the same on every pass, so the slot pair is recomputed per board
                // with the same result; e.g. type 136 gives slots 85 and 86, and unlisted types
                // give 1 and 2.
                switch (deviceType) {
                    case 62:
                        OUTER_PARA_1 = 13;
                        OUTER_PARA_2 = 13;
                        break;
                    case 67:
                    case 81:
                    case 136:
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
                    // Type 114 uses slot 7 for both the first and the second slot.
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
                
                // Boards outside the pair add nothing; with equal slots, as for type 62 or 114,
                // only one slot matches.
                if (OUTER_PARA_1 == slotID || OUTER_PARA_2 == slotID) {
                    /* 针对EXTTIME_IN的操作信息 */
                    portSize = TEConfigurationDataMgr.getInstance().getLogicPortList(neid, slotID).size();
                    input1.setPartValue("slotid", slotID + "");
                    input1.setPartValue("subslotid", "255");
                    input1.setPartValue("port", (portSize + 1) + "");
                    
                    templist.add(oper1.clone());
                    
                    /* 针对EXTTIME_OUT的操作信息 */
                    input1 = oper1.getInput();
                    input1.setPartValue("slotid", slotID + "");
                    input1.setPartValue("subslotid", "255");
                    input1.setPartValue("port", (portSize + 2) + "");
                    
                    /*
                     * 根据设备类型及单板类型决定是否查询EXTTIME_OUT端口
                     */
                    if (ne.getNEType() != 76 || DUBLE_OUTTIME_BOARDS.contains(board.getBoardType())) {
                        // On NE type 76 the OUT mode query is queued only for board types in
                        // DUBLE_OUTTIME_BOARDS, e.g. 2453.
                        templist.add(oper1.clone());
                    }
                    
                    // input2 is set only after both mode queries are queued and follows the same
                    // portSize + 1 and portSize + 2 scheme.
                    input2.setPartValue("slotid", slotID + "");
                    input2.setPartValue("subslotid", "255");
                    input2.setPartValue("port", (portSize + 1) + "");
                    templist.add(oper2.clone());
                    input2.setPartValue("slotid", slotID + "");
                    input2.setPartValue("subslotid", "255");
                    input2.setPartValue("port", (portSize + 2) + "");
                    
                    /*
                     * 根据设备类型及单板类型决定是否查询EXTTIME_OUT端口
                     */
                    if (ne.getNEType() != 76 || DUBLE_OUTTIME_BOARDS.contains(board.getBoardType())) {
                        // Same NE type and board check as for the mode query, so the OUT mode and
                        // OUT parameter queries are queued together or not at all.
                        templist.add(oper2.clone());
                    }
                }
            }
            
            // Empty when no board is in an outer-clock slot; on any exception null is returned
            // instead.
            return templist;
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("getOperation fail!", e);
            return null;
        }
    }
}
