/*
 * Serves as the single shared implementation of ICPService for circuit-pack (board) and port
 * operations. Adding and deleting boards create a new worker bean per call. Physical, logical and
 * attribute queries go straight to other singletons. Board parameters, static and dynamic port
 * lists, whole names and type lookups are worked out here from circuit-pack description and
 * configuration data. For names and type IDs, the local configuration is tried first and the MO or
 * MO-type service is used only when the local lookup gives its "not found" value.
 */
package com.huawei.trans.cpportmgr.service.impl;

import com.huawei.core.util.errorcode.Result;
import com.huawei.core.util.exception.NemgrException;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.nelist.model.TECircuitPackDescription;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.circuitpack.TECPAddiblePortRecord;
import com.huawei.nglct.nelist.model.circuitpack.TEInstallCPPortRecord;
import com.huawei.nglct.nelist.model.datamgr.TEBoardConfigurationDataMgr;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.trans.basemoadapter.mo.TETransBoard;
import com.huawei.trans.basemoadapter.mo.TETransNE;
import com.huawei.trans.basemoadapter.mo.TETransPort;
import com.huawei.trans.cpportmgr.TEServiceCenter;
import com.huawei.trans.cpportmgr.impl.TEV8AddBoardBean;
import com.huawei.trans.cpportmgr.impl.TEV8DelBoardBean;
import com.huawei.trans.cpportmgr.impl.TEV8GetBoardBean;
import com.huawei.trans.cpportmgr.impl.TEV8InsyallCPMgrBean;
import com.huawei.trans.cpportmgr.impl.TEV8PhyEntityMgrBean;
import com.huawei.trans.cpportmgr.impl.netconf.TELogicEntityNetconf;
import com.huawei.trans.cpportmgr.impl.netconf.TEPhysicEntityNetconf;
import com.huawei.trans.cpportmgr.service.ICPService;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.Board;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.BoardType;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.LogicBoard;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.Slot;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TECPServiceImpl implements ICPService {

    private final Logger logger = LoggerFactory.getLogger(TECPServiceImpl.class);

    /**
     * Volatile so that the double-checked lock in getInstance never hands out a half-built
     * instance to another thread.
     */
    private static volatile TECPServiceImpl uniqueInstance = null;

    /**
     * 构造函数
     */
    private TECPServiceImpl() {
        super();
    }

    /**
     * 
     * 返回实例对象 <br>
     * 
     */
    public static TECPServiceImpl getInstance() {
        // The outer check skips locking once the instance exists. The inner check stops two
        // threads that both passed the first test from each creating one.
        if (null == uniqueInstance) {
            synchronized (TECPServiceImpl.class) {
                if (null == uniqueInstance) {
                    uniqueInstance = new TECPServiceImpl();
                }
            }
        }
        return uniqueInstance;
    }

    @Override
    public Result<?> addBoard(TETransBoard board, Map<String, String> attrMap) {
        // Wraps the single board in a list so that single and batch adds share the same bean path.
        TEV8AddBoardBean bean = new TEV8AddBoardBean();
        List<TETransBoard> boardList = new ArrayList<TETransBoard>();
        boardList.add(board);
        return bean.addBoard(boardList, attrMap);
    }

    @Override
    public Result<?> addBoards(List<TETransBoard> boardList,Map<String, String> attrMap) {
        TEV8AddBoardBean bean = new TEV8AddBoardBean();
        return bean.addBoard(boardList, attrMap);
    }

    @Override
    public Result<Map<TETransBoard, ErrorInfo>> delBoard(List<TETransBoard> boardList) {
        TEV8DelBoardBean bean = new TEV8DelBoardBean();
        return bean.delBoard(boardList);
    }

    @Override
    public List<Param> getBoardParam(TETransBoard board) {
        // Returns an empty list when the NE is not found. For example, an NE with subrack -1 and
        // type 0 yields only "nename". With subrack 2 and type 5 it adds subrackid, subrackname,
        // boardtype and boardname as well.
        List<Param> paramList = new ArrayList<Param>();
        int subrackid = board.getSubrackid();
        TETransNE neobj = TEServiceCenter.getTENEListIF().getNE(board.getNeid());
        if (neobj != null) {
            paramList.add(new Param("nename", neobj.getName()));
            // A subrack ID of -1 means the board has no subrack, so no subrack parameters are
            // added.
            if (subrackid != -1) {
                paramList.add(new Param("subrackid", String.valueOf(subrackid)));
                paramList.add(new Param("subrackname",  
                        TEBoardUtil.getSubrackNameFromSubrackID(board.getNeid(), subrackid)));
            }
            if (board.getType() > 0) {
                paramList.add(new Param("boardtype", String.valueOf(board.getType())));
                paramList.add(new Param("boardname", TEConfigurationDataMgr.getInstance()
                        .getBoardTypeName(board.getNeid(), board.getType())));
            }
        }
        return paramList;
    }
    
    @Override
    public List<TETransPort> getStaticPortByBoard(TETransBoard teboard) {
        // For each install-port record of the board type, the port IDs are first filtered down to
        // static ones. A record is skipped only when every one of its filtered IDs is already in
        // installPortIDList. For example, records [1,2], [1,2] and [2,3] give ports 1 and 2,
        // nothing for the second record, then 2 and 3. An empty filtered list always counts as
        // contained and is skipped.
        List<Integer> installPortIDList = new ArrayList<Integer>();
        List<TETransPort> installPortList = new ArrayList<TETransPort>();
        TEInstallCPPortRecord portRecord = null;
        List<Integer> portList = null;
        List<TEInstallCPPortRecord> portRecordList = TECircuitPackDescription.getInstance().getInstallCPPort(
                teboard.getType());
        List<String> allStaticPortLists = new ArrayList<String>();
        int size = portRecordList.size();
        for (int i = 0; i < size; i++) {
            portRecord = portRecordList.get(i);
            portList = portRecord.getPortIDList();
            // getStaticPortIDList keeps the ports of this record that are non-dynamic addible
            // ports of the board type.
            portList = getStaticPortIDList(portList, teboard.getType());
            allStaticPortLists.add(teboard.getDevID() + " " + portList.toString());
            if (!installPortIDList.containsAll(portList)) {
                installPortIDList.addAll(portList);
                for (Integer integer : portList) {
                    int portID = integer;
                    // The sub-slot is passed as a fixed 255 for every static port. getCPDynPort,
                    // by contrast, looks up a default sub-slot for each port.
                    TETransPort teport = new TETransPort(teboard.getDevID().intValue(), teboard.getSubrackid(),
                            teboard.getSlotid(), 255, portID);
                    String portname = TEConfigurationDataMgr.getInstance().getPortDefaultName(
                            portRecord.portType, portID, teboard.getType());
                    teport.setName(portname);
                    teport.setPortType(portRecord.portType);
                    teport.setUsageState(portRecord.portUsage);
                    teport.setUserLable("");
                    installPortList.add(teport);
                }
            }
        }
        // The collected lists, one entry per record including skipped ones, are logged only at
        // debug level.
        if (!allStaticPortLists.isEmpty()) {
            logger.debug("TEV8AddPortBean.getStaticPortByBoard():get all static ports list:all ne:{}",
                    allStaticPortLists);
        }
        return installPortList;
    }

    /**
     * 根据端口列表得到静态的端口ID列表
     * 
     */
    private List<Integer> getStaticPortIDList(List<Integer> allPortList, int boardType) {
        // Keeps the port numbers of addible records whose dynamic type is not dynamic, and only
        // those present in allPortList. Output order follows the addible records, not the input
        // list. A number listed in two non-dynamic records appears twice.
        List<TECPAddiblePortRecord> addiblePortList = TECircuitPackDescription.getInstance().getAddibleCPPort(
                boardType);
        List<Integer> staticPortIDList = new ArrayList<Integer>();
        for (TECPAddiblePortRecord portRecord : addiblePortList) {
            if (!TEBoardConfigurationDataMgr.isDynPort(portRecord.portDynType)) {
                // Elements of portNoList are untyped. contains compares by equals, so each element
                // must be an Integer to match and to survive the cast.
                for (Object portNo : portRecord.portNoList) {
                    if (allPortList.contains(portNo)) {
                        staticPortIDList.add((Integer) portNo);
                    }
                }
            }
        }
        return staticPortIDList;
    }

    @Override
    public Result<Collection<LogicBoard>> queryLogicBoard(int neId) throws VMFException {
        return TELogicEntityNetconf.getInstance().queryLogicBoard(neId);
    }
    
    @Override
    public Result<Collection<Board>> queryPhyBoard(int neId) throws VMFException {
        return TEPhysicEntityNetconf.getInstance().queryPhyBoard(neId);
    }

    @Override
    public String getCPWholeName(TETransBoard teboard) {
        // Builds "subrackName-slot-typeName", for example "-3-name" when the subrack is -1. The
        // subrack name is looked up with getDevID, while the type name uses getNeid.
        StringBuffer sb = new StringBuffer(20);
        if (teboard.getSubrackid() != -1) {
            sb.append(TEBoardUtil.getSubrackNameFromSubrackID(teboard.getDevID().intValue(), teboard.getSubrackid()));
        }
        sb.append("-");
        sb.append(teboard.getSlotid());
        sb.append("-");
        sb.append(getBoardTypeName(teboard.getNeid(), teboard.getSubrackid(), teboard.getSlotid(), teboard.getType()));

        return sb.toString();
    }

    @Override
    public String getBoardTypeName(int neid, int subrackid, int slotid, int boardType) {
        String boardTypeName = TEConfigurationDataMgr.getInstance().getBoardTypeName(neid, boardType);
        // "UNKNOWN" is the configuration data's miss value. In that case the name of the board
        // instance in that slot is returned instead of a type name. If the slot lookup fails,
        // "UNKNOWN" is returned.
        if (boardTypeName.equals("UNKNOWN")) {
            Result<TETransBoard> result = TEServiceCenter.getTEMOService().getBoardBySlot(neid, subrackid, slotid);
            if (result.isSucess() && result.getResultObj() != null) {
                return result.getResultObj().getName();
            }
        }
        return boardTypeName;
    }

    @Override
    public String getCPTypeName(int neid, int boardType) {
        // 通过配置文件获取
        String boardTypeName = TEConfigurationDataMgr.getInstance().getBoardTypeName(neid, boardType);
        // Unlike getBoardTypeName, the fallback here asks the MO type service for the type's own
        // name instead of a board instance's name.
        if (boardTypeName.equals("UNKNOWN")) {
            // 通过cm获取
            Result<BoardType> boardTypeResult = TEServiceCenter.getMOTypeService().getBoardType(boardType);
            
            if (boardTypeResult.isSucess() && (boardTypeResult.getResultObj() != null)) {
                boardTypeName = boardTypeResult.getResultObj().getTypeName();
            }
        }
        
        return boardTypeName;
    }

    @Override
    public Result<Collection<TETransPort>> getCPDynPort(TETransBoard teboard) {
        Result<Collection<TETransPort>> result = Result.SUCESS();
        // 判断是否是逻辑板卡
        if (teboard.getType() == 0 || teboard.getType() == -1) {
            Result<TETransBoard> boardRe = TEServiceCenter.getTEMOService().getBoardBySlot(teboard.getNeid(),
                    teboard.getSubrackid(), teboard.getSlotid());
            if (!boardRe.isSucess()) {
                result.setErrcode(boardRe.getErrcode());
                return result;
            } else if (null != boardRe.getResultObj()) {
                teboard = boardRe.getResultObj();
            }
        }

        List<Integer> addiblePortList = TECircuitPackDescription.getInstance().getAddibleCPPortNOList(
                teboard.getType());
        Collection<TETransPort> dynPortList = new ArrayList<TETransPort>();
        for (Integer dynPortNO : addiblePortList) {
            // Each addible port number gets the default sub-slot for this board type. The
            // candidate port is then kept only if the MO service reports it exists.
            int subSlotid = TECircuitPackDescription.getInstance().getPortDefaultSubSlotID(teboard.getType(),
                    dynPortNO);
            TETransPort dynPort = new TETransPort(teboard.getNeid(), teboard.getSubrackid(), teboard.getSlotid(),
                    subSlotid, dynPortNO.intValue());
            // 判断是已经是应用创建逻辑端口
            Result<Boolean> isDynPortExits = TEServiceCenter.getTEMOService().isPortExit(dynPort);
            // A failed or null existence check is treated the same as "not present" and the port
            // is left out without an error.
            if (isDynPortExits.isSucess() && (isDynPortExits.getResultObj() != null)
                    && isDynPortExits.getResultObj().booleanValue()) {
                dynPortList.add(dynPort);

            }
        }
        result.setResultObj(dynPortList);
        return result;
    }

    @Override
    public int getBoardType(String boardName) {
        int cpType = TECircuitPackDescription.getInstance().getBoardType(boardName);
        // A value of -1 means the name is not in the circuit-pack description. The MO type service
        // is tried next. When it returns several types, the last one's ID wins, and an empty
        // result leaves -1.
        if(cpType ==-1){
           Result<Collection<BoardType>> result = TEServiceCenter.getMOTypeService().getBoardType(boardName);
           if(result.isSucess() && result.getResultObj() != null){
               for (BoardType type : result.getResultObj()) {
                    cpType = type.getTypeId();
                }
            }
        }
        return cpType;
    }

    @Override
    public Map<String, List<TETransBoard>> queryInCosisBoardReportFromNE(int neid) throws NemgrException {
        return TEV8PhyEntityMgrBean.getInstance().queryInCosisBoardReportFromNE(neid);
    }

    @Override
    public Map<Slot, List<Integer>> getInstallCPTypeForNe(int neId) {
        return TEV8InsyallCPMgrBean.getInstance().getInstallCPTypeForNe(neId);
    }

    @Override
    public List<Integer> getInstallCPTypeForSlot(Slot slot) {
        return TEV8InsyallCPMgrBean.getInstance().getInstallCPTypeForSlot(slot);
    }

    @Override
    public Result<TETransBoard> queryPhyBoardAttr(TETransBoard board, List<String> AttrList) throws VMFException {
        return  TEPhysicEntityNetconf.getInstance().queryPhyBoardAttr(board,AttrList);
    }

    @Override
    public Result<TETransBoard> getCpTypeByNESlotFromNeProxy(int neID, int subrackID, int slotID) {
        return TEV8GetBoardBean.getInstance().getCpTypeByNESlotFromNeProxy(neID,subrackID,slotID);
    }

    @Override
    public Result<TETransBoard> queryPhyEntityBoardAttr(TETransBoard board, List<String> AttrList)
            throws VMFException {
      
        return TEPhysicEntityNetconf.getInstance().queryPhyEntityBoardAttr(board,AttrList);
        
    }

}
