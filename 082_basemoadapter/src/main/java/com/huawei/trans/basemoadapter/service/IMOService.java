/*
 * Contract for the inventory of subracks, boards and ports on an NE, with most calls returning
 * Result wrappers, plus access to one-IDs and one names. Board and port queries work at NE,
 * subrack or slot level. The add and delete calls take a list, a single object or an NE ID for
 * bulk removal.
 */
package com.huawei.trans.basemoadapter.service;

import com.huawei.core.util.errorcode.Result;
import com.huawei.trans.basemoadapter.mo.TETransBoard;
import com.huawei.trans.basemoadapter.mo.TETransPort;
import com.huawei.trans.basemoadapter.mo.TETransSubrack;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;

import java.util.List;

public interface IMOService
{
    List<TETransSubrack> getSubrackByNe(final int neID);
    
    Result<TETransSubrack> getSubrackById(final int neID,final int subrackID);
    
    
    Result<List<TETransBoard>> getBoardByNe(final int neID);
    Result<List<TETransBoard>> getBoardByNeWithoutFilter(final int neID);

    Result<List<TETransBoard>> getBoardBySubrack(final int neID, final int subID);

    Result<TETransBoard> getBoardBySlot(final int neID, final int subID, final int boardID);
    Result<TETransBoard> getBoardBySlotWithoutFilter(TETransBoard targetBoard);

    Result<List<TETransBoard>> addBoard(List<TETransBoard> boardlist);
    Result<TETransBoard> delBoard(TETransBoard board);
    Result<List<TETransBoard>> delBoards(List<TETransBoard> delList);
    /**
     * Bulk form that takes only an NE ID and returns an untyped Result.
     */
    Result<Object> delBoards(int neID);
    

    public Result<?> addSubrack(TETransSubrack subrack);
    public Result<?> deleteSubrack(int neID, int id) ;


    Result<List<TETransPort>> getPortByNe(final int neID);

    Result<List<TETransPort>> getPortBySlot(TETransBoard board);

    Result<TETransPort> getPortByNO(TETransPort port);
    Result<TETransPort> getPortNoCheckSubCard(TETransPort common);

    /**
     * Overload that takes raw IDs and an expected port count instead of a board object.
     */
    Result<List<TETransPort>> getPortBySlot(final int neID, final int subID, final int boardID, final int portCount);    


    Result<Object> addPort(List<TETransPort> portlist);

    Result<Object> delPort(List<TETransPort> portList);
    Result<Object> delPort(TETransBoard board);

    public Result<Object> delPort(int neID);

    /**
     * Existence checks return their answer wrapped in a Result rather than as a plain boolean.
     */
    Result<Boolean> isPortExit(TETransPort port);
    Result<Boolean> isBoardExit(TETransBoard board);
    
	/**
	 * One-ID methods take either an NE ID alone or an NE, subrack and slot triple, the same
	 * addressing TENeSlotKey uses.
	 */
	int getOneID(int neID);
	int getOneID(int neID, int subrackID, int slotID);
	
	void modifyOneID(int neID,int oneId);
    void modifyOneID(int neID,int subrackID,int slotID,int oneId);
	boolean isHaveOneID(int neID,int subrackID,int slotID);
	void removeOne(int oneID);
	
    Result<Interface> getInterface(int neID, String ifName);
        
    /**
     * Int-to-name lookup with the same shape as TEOneInfoCache.getOneNameByID.
     */
    String getOneName(int oneID); 

}
