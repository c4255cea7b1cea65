/*
 * Declares the board (CP) service: adding and deleting boards, querying physical and logical
 * boards of an NE by integer id, and reading board attributes for a list of field names. It also
 * covers naming boards and types, listing a board's static and dynamic ports, and finding which CP
 * types a slot or NE can take. The four VMF board queries declare VMFException.
 */
package com.huawei.trans.cpportmgr.service;

import com.huawei.core.util.errorcode.Result;
import com.huawei.core.util.exception.NemgrException;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.trans.basemoadapter.mo.TETransBoard;
import com.huawei.trans.basemoadapter.mo.TETransPort;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.Board;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.LogicBoard;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.Slot;

import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * CP/板卡相关服务接口
 * 
 */
public interface ICPService
{
    
    Result<?> addBoards(List<TETransBoard> reqList, Map<String, String> autoCreatePathMap);
    
    Result<?> addBoard(TETransBoard board, Map<String, String> autoCreatePathMap);
    
    Result<?> delBoard(List<TETransBoard> reqList);
    
    List<Param> getBoardParam(TETransBoard cp);
    
    Result<Collection<Board>> queryPhyBoard(int neId)
        throws VMFException;
    
    Result<Collection<LogicBoard>> queryLogicBoard(int neId)
        throws VMFException;
    
    /**
     * Takes a board and a list of field names and returns a board result; queryPhyEntityBoardAttr
     * below has the same signature.
     */
    Result<TETransBoard> queryPhyBoardAttr(TETransBoard board, List<String> fields)
        throws VMFException;
    
    Result<TETransBoard> queryPhyEntityBoardAttr(TETransBoard board, List<String> fields)
        throws VMFException;
    
    List<TETransPort> getStaticPortByBoard(TETransBoard cp);
    
    String getCPWholeName(TETransBoard cp);
    
    String getBoardTypeName(int neId, int shelfId, int slotId, int subSlotId);
    
    String getCPTypeName(int cpType, int shelfId);
    
    Result<Collection<TETransPort>> getCPDynPort(TETransBoard cp);
    
    int getBoardType(String boardTypeName);
    
    /**
     * The only method here declaring NemgrException; it returns board lists grouped under string
     * keys.
     */
    Map<String, List<TETransBoard>> queryInCosisBoardReportFromNE(int neId)
        throws NemgrException;
    
    List<Integer> getInstallCPTypeForSlot(Slot slot);
    
    /**
     * Maps each Slot of the NE to a list of integer CP types, the same list shape
     * getInstallCPTypeForSlot returns for a single slot.
     */
    Map<Slot, List<Integer>> getInstallCPTypeForNe(int neId);
    
    Result<TETransBoard> getCpTypeByNESlotFromNeProxy(int neId, int shelfId, int slotId);
}
