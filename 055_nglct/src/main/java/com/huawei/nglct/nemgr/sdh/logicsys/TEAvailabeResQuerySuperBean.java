/*
 * Lists, for one network element, every port on boards and sub-boards whose port types qualify,
 * one result row per port with parent slot, sub-slot, names and port. performBussinessProcess
 * stores the element id and a new result in fields, checks that the element exists, and then walks
 * the cloned board list. A board's own ports come from the abstract getLogicPortList that each
 * subclass supplies, while a sub-board's ports come from the configuration data. isPtnSuppBoard
 * decides which boards and sub-boards take part, and the success message is set only after the
 * whole walk ends.
 */
package com.huawei.nglct.nemgr.sdh.logicsys;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TENEMgrInterface;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TESubBoard;
import com.huawei.nglct.nelist.model.circuitpack.TEPortProperty;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Vector;

import org.slf4j.Logger;

/**
 * Subclasses provide only the own-port lookup; the board walk, the row layout and the error
 * handling are shared here.
 */
public abstract class TEAvailabeResQuerySuperBean implements TENEMgrInterface {
    
    public TEAvailabeResQuerySuperBean() {
        log = TELogFactory.getNormalLogger();
    }
    
    /**
     * Called once per qualifying board with port type 1798. Returning null skips that board
     * entirely, including its sub-boards.
     */
    protected abstract ArrayList getLogicPortList(int neid, int slotid, int boardtype, int portType);
    
    private void getAvaliableBoard() {
        // The business params must exist before any row is appended through
        // output.getBussinessParams().
        this.output.setBussinessParams(new BussinessParams());
        TEConfigurationDataMgr cfgDataMgr = TEConfigurationDataMgr.getInstance();
        RowParams rowparams = null;
        TEBoard board = null;
        int bdType = 0;
        int slotId = 0;
        int port = 0;
        String bdName = "";
        // 获取单板的列表信息
        Vector boardList = TENEListMgr.getInstance().getNE(this.neid).getClonedBoardList();
        int size = boardList.size();
        
        // 遍历单板列表
        for (int j = 0; j < size; j++) {
            board = (TEBoard) boardList.get(j);
            bdType = board.getBoardType();
            slotId = board.getSlotID();
            bdName = board.getBoardName();
            
            // 200.单板自身的端口
            if (isPtnSuppBoard(this.neid, bdType)) {
                // 200.1获取逻辑端口列表
                ArrayList portList = getLogicPortList(this.neid, slotId, bdType, 1798);
                
                // This continue moves to the next board, so a null own-port list also skips the
                // sub-board loop below for this board.
                if (null == portList) {
                    continue;
                }
                // Rows follow ascending port order, so ports [4, 2] give rows for 2 and then 4.
                Collections.sort(portList);
                int portLen = portList.size();
                for (int portIndex = 0; portIndex < portLen; portIndex++) {
                    port = (Integer) portList.get(portIndex);
                    rowparams = new RowParams();
                    rowparams.addParam("neid", String.valueOf(this.neid));
                    rowparams.addParam("slotid", String.valueOf(slotId)); // 父板槽位
                    rowparams.addParam("boardname", bdName); // 父板名称
                    // Own ports are marked with sub-slot "0" and an empty sub-board name, which
                    // sets them apart from sub-board rows.
                    rowparams.addParam("subslotid", "0"); // 子板槽位
                    rowparams.addParam("subboardname", ""); // 子板名称
                    rowparams.addParam("port", String.valueOf(port)); // 端口
                    rowparams.addParam("portname", TEConfigurationDataMgr.getInstance().getPortName(this.neid, slotId,
                            bdType, port)); // 端口名称
                    this.output.getBussinessParams().addRowParams(rowparams);
                }
            }
            // Sub-boards are checked whether or not the parent board itself qualified.
            List subList = board.getSubBoardList();
            int len = subList.size();
            for (int i = 0; i < len; i++) {
                TESubBoard subBoard = (TESubBoard) subList.get(i);
                int subSlot = subBoard.getSubSlotID();
                int subType = subBoard.getSubBoardType();
                // The sub-board name is the type name from the configuration data, not a name read
                // from the sub-board object.
                String subName = cfgDataMgr.getBoardTypeName(this.neid, subType);
                if (isPtnSuppBoard(this.neid, subType)) {
                    // 200.2子板PORT列表
                    ArrayList portList = cfgDataMgr.getBoardPortList(this.neid, subType);
                    
                    // This continue skips only the current sub-board; the other sub-boards of the
                    // same board are still checked.
                    if (null == portList) {
                        continue;
                    }
                    Collections.sort(portList);
                    int portLen = portList.size();
                    for (int portIndex = 0; portIndex < portLen; portIndex++) {
                        port = (Integer) portList.get(portIndex);
                        rowparams = new RowParams();
                        rowparams.addParam("neid", String.valueOf(this.neid));
                        rowparams.addParam("slotid", String.valueOf(slotId)); // 父板槽位
                        rowparams.addParam("boardname", bdName); // 父板名称
                        rowparams.addParam("subslotid", String.valueOf(subSlot)); // 子板槽位
                        rowparams.addParam("subboardname", subName); // 子板名称
                        rowparams.addParam("port", String.valueOf(port)); // 端口
                        // The port name is looked up with the sub-slot and sub-board type, while
                        // the row's slotid stays the parent board's slot.
                        rowparams.addParam(
                                "portname",
                                TEConfigurationDataMgr.getInstance()
                                        .getPortName(this.neid, subSlot, subType, port)); // 端口名称
                        this.output.getBussinessParams().addRowParams(rowparams);
                    }
                }
            }
        }
        
        // This is reached only when the walk completes. An exception leaves the rows already built
        // and sets an error message in performBussinessProcess instead.
        this.output.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
    }
    
    /**
     * Returns false for the two excluded board types. Otherwise it returns true as soon as any
     * port property of the type has port type 1798 or 256, and false when none does or the list is
     * empty. For example, properties with types [5, 256] give true at the second entry.
     */
    public boolean isPtnSuppBoard(int neid, int boardType) {
        // ASD1单板不支持
        if (boardType == BOARD_ASD1) {
            return false;
        }
        
        // 新版本SLD3VS2单板
        if (boardType == BDTYPE_SLD3VS2) {
            return false;
        }
        
        // 其余看是否有支持的端口类型
        TEConfigurationDataMgr instance = TEConfigurationDataMgr.getInstance();
        List list = instance.getBoardPortPropertyList(neid, boardType);
        boolean ret = false;
        int size = list.size();
        for (int i = 0; i < size; ++i) {
            int portType = ((TEPortProperty) list.get(i)).getPortType();
            if ((portType == 1798) || (portType == 256)) {
                ret = true;
                break;
            }
        }
        return ret;
    }
    
    public boolean isNeedOperationlog() {
        return false;
    }
    
    @Override
    public Datainterface performBussinessProcess(final int neid, final SubFunc subfunc, final Datainterface input,
            final Datainterface preData, final String loginName, final String ipAddress) {
        // The fields set here are read by getAvaliableBoard, so they must be set before it runs.
        this.neid = neid;
        this.output = new Datainterface();
        TENE ne = TENEListMgr.getInstance().getNE(neid);
        
        try {
            if (null != ne) {
                this.getAvaliableBoard();
            } else {
                // An unknown element id gives a result that holds only this error message.
                this.output.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1090596385));
                
            }
        } catch (Exception e) {
            // Rows added before the exception remain in the output alongside this error message.
            this.log.error("Get Avaliable IPA Board Fail!\n", e);
            this.output.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1090646019));
        }
        
        return this.output;
    }
    
    /**
     * These fields are set per call and shared with getAvaliableBoard.
     */
    private Datainterface output;
    private int neid;
    private Logger log;
    
    // ASD1单板
    private static final int BOARD_ASD1 = 1170;
    
    // 新版本SLD3VS2单板
    private static final int BDTYPE_SLD3VS2 = 3059;
}
