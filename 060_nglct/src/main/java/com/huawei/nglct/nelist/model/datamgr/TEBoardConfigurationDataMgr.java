/*
 * Answers board-level questions for network elements: which board sits in a slot, what kind of
 * board a board type is, which ports it has, and which slots it occupies. Board objects come
 * through boardBuffer, a capacity-limited timed buffer keyed by NE id and slot id that reloads
 * entries from the NE held by neConfigMgr; when the buffer gives nothing, lookups fall back to the
 * NE object itself. Board-kind checks turn a board type into its function-block list from
 * TECircuitPackDescription and test that list against function domains or fixed block types. Port
 * answers combine the static install-port records, the addible (dynamic) port records filtered by
 * NE host version, and boardExistPortData, a per-board port map filled only through
 * addBoardPortList. When the system status is neither single nor V8, ports and logic ports are
 * queried through helper classes; otherwise they are built from locally held data.
 */
package com.huawei.nglct.nelist.model.datamgr;

import com.huawei.core.util.buffer.RefreshTimeBufferIF;
import com.huawei.core.util.buffer.TETimeBufferByLoadTimes;
import com.huawei.core.util.buffer.TEUnknowmKeyTypeException;
import com.huawei.core.util.buffer.UnkownRefresherException;
import com.huawei.nglct.bscfg.equipment.TEEquipmentDescription;
import com.huawei.nglct.bscfg.installcp.TECPOccupySlot;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.TESubrack;
import com.huawei.nglct.nelist.model.TECircuitPackDescription;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TEFuncBlockDescription;
import com.huawei.nglct.nelist.model.TEPort;
import com.huawei.nglct.nelist.model.TEPortDescription;
import com.huawei.nglct.nelist.model.TEQueryLogicPortForDataMgr;
import com.huawei.nglct.nelist.model.TEQueryPortForDataMgr;
import com.huawei.nglct.nelist.model.TEStaticFBCount;
import com.huawei.nglct.nelist.model.TESubBoard;
import com.huawei.nglct.nelist.model.circuitpack.TECPAddiblePortRecord;
import com.huawei.nglct.nelist.model.circuitpack.TEInstallCPPortRecord;
import com.huawei.nglct.nelist.model.circuitpack.TEPortProperty;
import com.huawei.nglct.nelist.model.circuitpack.TESDCircuitPackRecord;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nelist.model.cpnerelate.TEBoardSlotInfo;
import com.huawei.nglct.po.TESubrackTypes;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.sysmanager.TESysManagerConstants;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.device.ne.TEGetNEDomainVersion;
import com.huawei.nglct.util.device.port.TEVirtualPortUtil;
import com.huawei.nglct.util.string.TEConvertUtil;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import gnu.trove.list.array.TIntArrayList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

/**
 * Singleton created by getInstance. It owns the board buffer and the exist-port map, and most
 * methods delegate type facts to TECircuitPackDescription, TEPortDescription and
 * TEFuncBlockDescription.
 */
public class TEBoardConfigurationDataMgr
{
    /**
     * Returned by getBoardTypeName when the board type has no record or its record has a null or
     * empty name.
     */
    public static String UNKNOWN = "UNKNOWN";

    /**
     * cache buffer time
     */
    private long bufferTime = 5000L;

    /**
     * Set once by the synchronized getInstance and reused by every later caller.
     */
    private static TEBoardConfigurationDataMgr instance;

    /**
     * Keyed by "neid-slotid", for example "12-3" for NE 12 and slot 3, mapping each existing port
     * number to a list of integers. Written only by addBoardPortList and removeBoardPortList; read
     * for board type 1573 in the port queries and in getBoardPortPathMap.
     */
    private Hashtable<String, HashMap<Integer, List<Integer>>> boardExistPortData = new Hashtable<String, HashMap<Integer, List<Integer>>>();

    /**
     * Maps an NE id and slot id pair to the board in that slot; filled by startBufferBoard and
     * emptied by clearBufferBoard.
     */
    private TETimeBufferByLoadTimes<NEIDAndSlotIDKey, TEBoard> boardBuffer = new TETimeBufferByLoadTimes<NEIDAndSlotIDKey, TEBoard>();

    /**
     * Source of NE objects for the buffer refresher, for the fallback in getBoardRef(int, int),
     * and for getBoardSlotInfo and getDynPropertyList.
     */
    private TENEConfigurationDataMgr neConfigMgr;

    /**
     * Private so the only instance comes from getInstance; it configures the buffer before any
     * caller can use it.
     */
    private TEBoardConfigurationDataMgr()
    {
        super();

        // Must be set before the refresher below can run, because the refresher reads it to find
        // the NE.
        neConfigMgr = TENEConfigurationDataMgr.getInstance();

        // init cache
        boardBuffer.setBufferCapacity(5000);
        // The refresh period takes bufferTime as it stands at construction, 5000 ms unless changed
        // earlier.
        boardBuffer.setPeriodTime(bufferTime);
        // The buffer calls this callback with a key when it needs a fresh value, for example when
        // getBoardRef(int) reads an expired entry.
        boardBuffer.setRefreshTimeBuffer(new RefreshTimeBufferIF()
        {
            public Object refreshTimeBuffer(Object key) throws TEUnknowmKeyTypeException
            {
                // Any key that is not an NEIDAndSlotIDKey yields null instead of an exception.
                if (key instanceof NEIDAndSlotIDKey)
                {
                    NEIDAndSlotIDKey idkey = (NEIDAndSlotIDKey) key;
                    TENE ne = neConfigMgr.getNE(idkey.neid);
                    if (ne != null)
                    {
                        // Returns the NE's current board reference for the slot. This is null when
                        // the slot is empty, and callers treat that as a miss.
                        return ne.getBoard(idkey.slotid);
                    }
                }
                // Also reached when the NE is no longer known to neConfigMgr.
                return null;
            }
        });

    }

    /**
     * get instance method
     * 
     * @return TEBoardConfigurationDataMgr, this manager use singleton
     */
    public synchronized static TEBoardConfigurationDataMgr getInstance()
    {
        // The method is synchronized, so two threads making the first call cannot each build an
        // instance and share different buffers.
        if (instance == null)
        {
            instance = new TEBoardConfigurationDataMgr();
        }
        return instance;
    }

    /**
     * set buffer time. unit is millisecond
     * 
     * @param time
     */
    public void setBufferTime(long time)
    {
        this.bufferTime = time;
    }

    /**
     * check the board is support wdm tpye
     * 
     * @param neID ne id
     * @param iBoardType board type
     * @return whether the board is support wdm tpye
     */
    public boolean isWDMBoardType(int neID, int iBoardType)
    {
        // The record is looked up by board type alone; the NE id plays no part in the answer.
        TESDCircuitPackRecord record = TECircuitPackDescription.getInstance().getCPRecord(iBoardType);
        if (record != null)
        {
            // Any non-zero wdmType counts as WDM; for example, a record with wdmType 2 returns
            // true.
            return record.wdmType != 0;
        }
        // A board type with no circuit-pack record is treated as non-WDM.
        return false;
    }

    /**
     * whether is SCC/SCCM type
     * 
     * @param neID useless
     * @param iBoardType board type
     * @return true if is SCC type
     */
    public boolean isSCCBoard(int neID, int iBoardType)
    {
        // The answer depends only on whether the board type's function-block list contains block
        // type 26.
        return isCPHaveFB(iBoardType, 26);
    }

    /**
     * check does the board have the fb type
     * 
     * @param iBoardType board type
     * @param fbType
     * @return true if have the fb type
     */
    public boolean isCPHaveFB(int iBoardType, int fbType)
    {
        // Matching is an exact check on the listed block types, without the bidirectional mapping
        // used by isSupportFunDomain.
        List fbTypeList = TECircuitPackDescription.getInstance().getCPContainFBList(iBoardType, true);
        
            return fbTypeList.contains(fbType);

    }

    /**
     * check the board is branch board
     * 
     * @param iNEID ne id
     * @param iSlotID slot id
     * @return true if is branch board
     */
    public boolean isBranchBoard(int iNEID, int iSlotID)
    {

        // Resolves the board through the buffer, with the NE as a fallback, so a missing board
        // gives false before its type is read.
        TEBoard boardref = getBoardRef(iNEID, iSlotID);
        if (boardref == null)
        {
            return false;
        }

        return isBranchBoardBybdType(iNEID, boardref.getBoardType());
    }

    /**
     * check the board is branch board
     * 
     * @param iNEID ne id
     * @param bdType board type
     * @return true if is branch board
     */
    public boolean isBranchBoardBybdType(int iNEID, int bdType)
    {
        // The block list is fetched before the type test, but it is only used when the type is not
        // 1622.
        List fbTypeList = TECircuitPackDescription.getInstance().getCPContainFBList(bdType, true);
        
        // Board type 1622 is never a branch board, whatever blocks it contains.
        if (bdType == 1622)
        {
            return false;
        }

        // A branch board is one with at least one block in function domain 129.
        return isSupportFunDomain(129, fbTypeList);
    }

    /**
     * check the board is SDH line board
     * 
     * @param iNEID ne id
     * @param iSlotID slot id
     * @return true if is SDH line board
     */
    public boolean isSDHLineBoard(int iNEID, int iSlotID)
    {
        // An empty slot or an unknown NE gives false.
        TEBoard boardref = getBoardRef(iNEID, iSlotID);
        if (boardref == null)
        {

            return false;
        }
        
        List fbTypeList = TECircuitPackDescription.getInstance().getCPContainFBList(boardref.getBoardType(), true);
        
        // Both domain 1 and domain 130 must be supported. A board that matches only one of them is
        // not an SDH line board.
        return isSupportFunDomain(1, fbTypeList) && isSupportFunDomain(130, fbTypeList);
    }

    /**
     * check the board is DDN board
     * 
     * @param iNEID ne id
     * @param iSlotID slot id
     * @return true if is the board is DDN board
     */
    public boolean isDDNBoard(int iNEID, int iSlotID)
    {

        TEBoard boardref = getBoardRef(iNEID, iSlotID);
        if (boardref == null)
        {

            return false;
        }
        
        // The block list comes from the board type of the resolved board, so two boards of the
        // same type always give the same answer.
        List fbTypeList = TECircuitPackDescription.getInstance().getCPContainFBList(boardref.getBoardType(), true);
        
        
        // True when any block of the board falls in function domain 7.
        return isSupportFunDomain(7, fbTypeList);
    }
    
    /**
     * check the board is electrical line board
     * 
     * @param iNEID ne id
     * @param iSlotID slot id
     * @return true if is the board is electrical line board
     */
    public boolean isElecLineBoard(int iNEID, int iSlotID)
    {
        TEBoard boardref = getBoardRef(iNEID, iSlotID);
        if (boardref == null)
        {

            return false;
        }

        // The result is true only when the type has a record, supports domain 130, and has at
        // least one electric install port.
        int cpType = boardref.getBoardType();
		TECircuitPackDescription cpDesc = TECircuitPackDescription.getInstance();
        TESDCircuitPackRecord record = cpDesc.getCPRecord(cpType);
        // Without a circuit-pack record the port records are never consulted.
        if (record == null)
        {
            return false;
        }
        
        List fbTypeList = TECircuitPackDescription.getInstance().getCPContainFBList(cpType, true);
        
        // Domain 130 is the gate; a board with electric ports but no domain-130 block still
        // returns false.
        if (isSupportFunDomain(130, fbTypeList))
        {
        	List<TEInstallCPPortRecord> portRecordList = cpDesc.getInstallCPPort(cpType);
        	// Scanning stops at the first electric port record, so the order of records does not
        	// change the result.
        	for (int i = 0, size = portRecordList.size(); i < size; ++i)
        	{
        		TEInstallCPPortRecord portRecord = portRecordList.get(i);
        		if (portRecord.isElectricPortType()) 
        		{
        			return true;
        		}
        	}
        } 
        
        return false; 
    }
    
    /**
     * check the board_type is IF board
     * 
     * @param int boardType
     * @return boolean
     */
    public boolean isIFboard(int boardtype)
    {
        // In V8 status no board counts as an IF board, and the description is not read at all.
        if(TESysManagerBean.getInstance().isV8Status())
            return false;
        
        List fbTypeList = TECircuitPackDescription.getInstance().getCPContainFBList(boardtype, true);
        
        // Outside V8 status, a board is an IF board when any of its blocks falls in function
        // domain 11.
        return isSupportFunDomain(11, fbTypeList);

    }
    
    /**
     * check the board_type is RF board
     * 
     * @param int boardType
     * @return boolean
     */
    public boolean isRFboard(int boardtype)
    {
        // Like isIFboard, V8 status always gives false.
        if(TESysManagerBean.getInstance().isV8Status())
            return false;
        
        List fbTypeList = TECircuitPackDescription.getInstance().getCPContainFBList(boardtype, true);
        
        // Matches the three block types directly, without mapping them through a domain; one match
        // among 931, 932 or 933 is enough.
        return (fbTypeList.contains(931) || fbTypeList.contains(932) || fbTypeList
                .contains(933));
        
    }
       

    /**
     * check the board_type is fan board
     * 
     * @param int boardType
     * @return boolean
     */
    public boolean isFanBoard(int boardtype)
    {

        // The only check here that passes false as the second argument to getCPContainFBList; it
        // then looks for block type 98 directly.
        List fbTypeList = TECircuitPackDescription.getInstance().getCPContainFBList(boardtype, false);
        
        return fbTypeList.contains(98);
    }

    /**
     * Shared by the domain-based board checks. It fills fbs with the block types of the domain,
     * maps each block in fbTypeList to its bidirectional block type, and returns true on the first
     * mapped type that fbs contains.
     */
    private final boolean isSupportFunDomain(int domainType, List fbTypeList)
    {
        // A null or empty list means the board has no known blocks, so no domain can match.
        if (fbTypeList == null || fbTypeList.isEmpty())
        {
            return false;
        }
        
        TEFuncBlockDescription fbDesc = TEFuncBlockDescription.getInstance();
        // A fresh primitive-int list on each call, so concurrent callers do not share it;
        // getDomainContainFB adds into it.
        TIntArrayList fbs = new TIntArrayList();
        fbDesc.getDomainContainFB(domainType, fbs);
        for (int i = 0, size = fbTypeList.size(); i < size; ++i)
        {
            // The elements of fbTypeList must be Integer objects, because each one is cast before
            // being mapped.
            if (fbs.contains(fbDesc.getBidirFBType((Integer) fbTypeList.get(i))))
            {
                return true;
            }
        }
        return false;
    }

    /**
     * get the StaticFBCount list
     * 
     * @param portType port type
     * @param level interface level
     * @param fbList fb type list
     * @return the StaticFBCount list
     */
    public List getStaticFBCountList(int portType, int level, List fbList)
    {
        // Builds one TEStaticFBCount for each distinct block. The count is keyed by the
        // bidirectional block type, and its MO number comes from TEPortDescription for the given
        // port type, level and original block type.
        int fbType = 0;
        int biFbType = 0;
        TEStaticFBCount fbCount = null;

        List portFBList = new ArrayList();
        
        TEPortDescription portDesc = TEPortDescription.getInstance();
        TEFuncBlockDescription fbDesc = TEFuncBlockDescription.getInstance();
        
        // fbList must not be null; its size is read with no guard.
        int m = fbList.size();
        for (int i = 0; i < m; i++)
        {
            fbType = ((Integer) fbList.get(i)).intValue();
            
            // Two unidirectional blocks that map to the same bidirectional type produce counts
            // with the same block type.
            biFbType = fbDesc.getBidirFBType(fbType);
            
            // The MO count is asked for with the original block type, not biFbType, so the count
            // can differ from one keyed by the bidirectional type.
            fbCount = new TEStaticFBCount(biFbType, portDesc.getPortContainMONumByType(
            		portType, level, fbType));
            
            // Duplicate removal depends on TEStaticFBCount equality, which is decided by that
            // class rather than here.
            if (!portFBList.contains(fbCount))
            {
                portFBList.add(fbCount);
            }
        }
        
        return portFBList;
    }

    /**
     * start buffer the board from QX, and if the board exist in the QX, update
     * the board
     * 
     * @param iNEID ne id
     * @param iSlotIDList slotid list
     */
    public void startBufferBoard(int iNEID, List<Integer> iSlotIDList)
    {
        // If the NE is unknown to neConfigMgr, nothing is buffered and the call returns silently.
        TENE ne = neConfigMgr.getNE(iNEID);
        if (ne != null)
        { // update or add now
            // Each slot id in the list gets its own key; a key repeated in the list is simply put
            // again.
            for (int i = 0; i < iSlotIDList.size(); i++)
            {
                try
                {
                    // put to buffer, and refresh the current board regardless
                    // it is exist
                    boardBuffer.put(new NEIDAndSlotIDKey(iNEID, iSlotIDList.get(i)), ne.getBoard(iSlotIDList.get(i)));
                }
                catch (TEUnknowmKeyTypeException e)
                {
                    // A failed put is logged, and the loop goes on with the remaining slots.
                    TELogFactory.getNormalLogger().error( e.toString());
                }
                catch (UnkownRefresherException e)
                {
                    TELogFactory.getNormalLogger().error( e.toString());
                }
            }
        } // else, the NE doesn't exist in the NE manager, need not start buffer
    }

    /**
     * start buffer the ne board, this will refresh all board in the ne
     * 
     * @param iNEID ne id
     */
    public void startBufferBoard(int iNEID)
    {
        // Buffers every board the NE currently lists, keyed by each board's own slot id.
        TENE ne = neConfigMgr.getNE(iNEID);
        if (ne != null)
        {
            // A null board list leaves the buffer untouched.
            Vector boardList = ne.getBoardList();
            if (boardList != null)
            {
                // put all contents
                for (int i = 0; i < boardList.size(); i++)
                {
                    TEBoard board = (TEBoard) boardList.get(i);
                    try
                    {
                        // put to buffer
                        boardBuffer.put(new NEIDAndSlotIDKey(iNEID, board.getSlotID()), board);
                    }
                    catch (TEUnknowmKeyTypeException e)
                    {
                        // A failed put is only logged, so one bad board does not stop the rest
                        // from being buffered.
                        TELogFactory.getNormalLogger().error( e.toString());
                    }
                    catch (UnkownRefresherException e)
                    {
                        TELogFactory.getNormalLogger().error( e.toString());
                    }
                }
            }
        } // else, the NE doesn't exist in the NE manager, need not start buffer
    }

    /**
     * clear the board buffer
     * 
     * @param iNEID ne id
     * @param iSlotIDList slotid list
     */
    public void clearBufferBoard(int iNEID, List<Integer> iSlotIDList)
    {
        // Each removal takes the buffer's lock on its own; another thread may use the buffer
        // between two removals.
        for (int i = 0; i < iSlotIDList.size(); i++)
        {
        	synchronized (boardBuffer) 
        	{
        		// A new key object is built for each slot, so the buffer must treat equal NE and
        		// slot values as the same key.
        		boardBuffer.clearData(new NEIDAndSlotIDKey(iNEID, iSlotIDList.get(i)));
            }
            
        }
    }

    /**
     * clear the board buffer
     * 
     * @param iNEID ne id
     */
    public void clearBufferBoard(int iNEID)
    {
        // key in the set will exist only once

        List<Integer> slotList = new ArrayList<Integer>();
        
        // The lock is held while the keys are read and while they are removed. The keys are copied
        // into slotList first, so the key set is not changed during its own iteration.
        synchronized (boardBuffer)
        {
            Set<NEIDAndSlotIDKey> keySet = boardBuffer.keySet();
            Iterator<NEIDAndSlotIDKey> keyIT = keySet.iterator();

            while (keyIT.hasNext())
            {
                NEIDAndSlotIDKey key = keyIT.next();
                // Only keys of the requested NE are collected; entries of other NEs stay in the
                // buffer.
                if (key.neid == iNEID)
                {
                    slotList.add(key.slotid);
                }
            }

            // Calling the list overload re-enters the same monitor; Java locks are reentrant, so
            // this does not block.
            clearBufferBoard(iNEID, slotList);
        }
    }

    /**
     * get board list reference
     * 
     * @param iNEID ne id
     * @return  board list reference
     */
    public List<TEBoard> getBoardRef(int iNEID)
    {

        // Collects every buffered board of the NE, reloading expired entries through get. If none
        // is found, it returns the NE's own board list from TEConfigurationDataMgr instead.
        List<TEBoard> boardList = new ArrayList<TEBoard>();
        // Unlike clearBufferBoard(int), the key set is walked here without holding the buffer's
        // lock.
        Set<NEIDAndSlotIDKey> keySet = boardBuffer.keySet();
        Iterator<NEIDAndSlotIDKey> keyIT = keySet.iterator();

        // have content in the cache?
        while (keyIT.hasNext())
        {
            NEIDAndSlotIDKey key = keyIT.next();
            // the NE key
            if (key.neid == iNEID)
            {
                try
                {
                    // boardBuffer.get may reload an expired entry; a slot whose board is gone
                    // gives null and is left out of the list.
                    TEBoard board = boardBuffer.get(key);
                    if (board != null)
                    {
                        boardList.add(board);
                    }
                }
                catch (TEUnknowmKeyTypeException e)
                {
                    // A failing key is logged and skipped, so the result may hold only some of the
                    // NE's boards.
                    TELogFactory.getNormalLogger().error(e.toString());
                }
                catch (UnkownRefresherException e)
                {
                    TELogFactory.getNormalLogger().error(e.toString());
                }
            }
        }

        // An empty result triggers the fallback even when keys existed but every one of them
        // reloaded to null.
        if (boardList.isEmpty())
        {
            // nothing cached, fall back to the NE's board list
            TENE ne = TEConfigurationDataMgr.getInstance().getNE(iNEID);
            if (ne != null)
            {
                // The fallback returns the NE's board list itself rather than a new list, and it
                // stays empty when the NE is not found.
                boardList = ne.getBoardList();
            }
        }

        return boardList;
    }

    /**
     * get the board reference
     * 
     * @param iNEID ne id
     * @param iSlotID slot id
     * @return the board reference
     */
    public TEBoard getBoardRef(int iNEID, int iSlotID)
    {
        // Looks in the buffer first. A null value or a buffer exception both fall through to
        // asking the NE directly.
        NEIDAndSlotIDKey key = new NEIDAndSlotIDKey(iNEID, iSlotID);
        try
        {
            TEBoard board = boardBuffer.get(key);
            if (null != board)
            {
                // A buffered hit returns the shared reference; getBoard is the method that hands
                // out a clone.
                return board;
            }
            
        }
        catch (TEUnknowmKeyTypeException e)
        {
            TELogFactory.getNormalLogger().error( e.toString());
        }
        catch (UnkownRefresherException e)
        {
            TELogFactory.getNormalLogger().error( e.toString());
        }

        // The fallback asks neConfigMgr, so a slot that was never buffered is still found when its
        // NE is loaded.
        TENE ne = neConfigMgr.getNE(iNEID);
        if (ne != null)
        {
            return ne.getBoard(iSlotID);
        }

        // Null means either the NE is unknown or its slot has no board.
        return null;
    }

    /**
     * get the board type
     * 
     * @param iNEID ne id
     * @param iSlotID slot id
     * @return the board type
     */
    public int getBoardType(int iNEID, int iSlotID)
    {
        // Returns -1 when no board is found, so board-type comparisons against a missing slot
        // never match a real type.
        TEBoard board = getBoardRef(iNEID, iSlotID);
        if (board != null)
        {
            return board.getBoardType();
        }
        return -1;
    }

    /**
     * Returns TEPort objects for a board's dynamic ports. In non-single, non-V8 status it asks
     * TEQueryPortForDataMgr, passing the addible port ids valid for the NE's host version;
     * otherwise it builds ports from the dynamic port data held by
     * TEPortModelConfigurationDataMgr.
     */
    public ArrayList queryBoardPortList(TEBoard board)
    {
        ArrayList result = new ArrayList();
        
        if( TESysManagerConstants.SYS_SINGLE_STATUS != TESysManagerBean.getInstance().getSysStauts()
                && !TESysManagerBean.getInstance().isV8Status())
        {
            //if board exist dyn port on internet,get it
            int neID = board.getNEID();
            int slotID = board.getSlotID();
            int boardType = board.getBoardType();
            
            List<TECPAddiblePortRecord> addiblePortRecordList = TECircuitPackDescription.getInstance().getAddibleCPPort(boardType);
            // The NE must be known to TENEListMgr, because getHostVersion is called on the result
            // without a null check.
            int neVersion =  TEConvertUtil.convertVerStrToInt( TENEListMgr.getInstance().getNE(neID).getHostVersion());
            Map<Integer,Integer> porttypes = new HashMap<Integer,Integer>();
            TECPAddiblePortRecord addiblePortRecord=null;
            for(int i=0,m=addiblePortRecordList.size();i<m;i++){
                addiblePortRecord = addiblePortRecordList.get(i);
                // Only records whose version range includes the NE host version are passed on to
                // the query.
                if(addiblePortRecord.isWithInRange(neVersion)){
                    // Keyed by port id, so if two records in range share a port id, the later
                    // record's port type wins.
                    porttypes.put(addiblePortRecord.portID, addiblePortRecord.portType);
                }
            }
            // The returned list is cast to ArrayList, so the helper must return that class.
            result = (ArrayList)TEQueryPortForDataMgr.getPortListOnInter( neID,slotID, boardType,porttypes);
            
        }else{            
            //get dyn port from exists of dyn port list
            Hashtable boardPortData = TEPortModelConfigurationDataMgr.getInstance().getDynBoardPortData(board.getNEID());
            if(null != boardPortData) {
                // The board key is slot id followed by board type with no separator; slot 3 and
                // type 1573 give "31573".
                String boardKey = String.valueOf(board.getSlotID()) + board.getBoardType();
                ArrayList portdyndataList = (ArrayList)boardPortData.get(boardKey);
                TEPort port = null;
                if(null != portdyndataList) {
                    for(int i = 0; i<portdyndataList.size();i++) {
                        port = TEPortModelConfigurationDataMgr.getInstance().buildTEPort( 
                                board.getNEID(),board.getSlotID(),((Integer)portdyndataList.get(i)).intValue() );
                        // Port numbers for which buildTEPort returns null are left out of the
                        // result.
                        if(null != port) {
                            result.add(port);
                        }
                    }
                }
            }
        }
        
        return result;
    }

    /**
     * get board object
     * 
     * @param iNEID ne id
     * @param iSlotID slot id
     * @return board object
     */
    public TEBoard getBoard(int iNEID, int iSlotID)
    {
        // Returns a clone, so a caller that edits the result does not change the board held in the
        // buffer or the NE.
        TEBoard boardref = getBoardRef(iNEID, iSlotID);
        if (boardref != null)
        {
            return (TEBoard) boardref.clone();
        }
        return null;
    }

    /**
     * get the board list
     * 
     * @param neID NE id
     * @param iBoardType board type
     * @return the board list
     */
    public List getBoardList(int neID, int iBoardType)
    {
        // Starts from getBoardRef(int), so it filters either the buffered boards or the NE's full
        // list.
        List<TEBoard> vBoardList = getBoardRef(neID);
        TEBoard board = null;
        
        List<TEBoard> boardList = new ArrayList<TEBoard>();
        
        int size = vBoardList.size();
        for (int i = 0; i < size; i++)
        {
            board = (TEBoard) vBoardList.get(i);
            // Matching is by exact board type; the boards returned are the shared references, not
            // clones.
            if (board.getBoardType() == iBoardType)
            {
                boardList.add(board);
            }
        }
        return boardList;
    }

    /**
     * get the port list of the board type
     * 
     * @param neID ne id
     * @param iBoardType board type
     * @return  the port list of the board type
     */
    public ArrayList getBoardPortList(int neID, int iBoardType)
    {
        // Collects the port ids of all install records for the type, in record order and without
        // duplicates. The NE id is not used.
        ArrayList portNoList = new ArrayList();
        TEInstallCPPortRecord portRecord = null;
        
        List<TEInstallCPPortRecord> portRecordList = TECircuitPackDescription.getInstance().getInstallCPPort(
                iBoardType);
        
        int size = portRecordList.size();
        for (int i = 0; i < size; i++)
        {
            portRecord = (TEInstallCPPortRecord) (portRecordList.get(i));
            int n = portRecord.getPortIDList().size();
            for (int j = 0; j < n; j++)
            {
                // Duplicate removal uses the elements' equals, so the same port number appearing
                // in two records is kept once.
                if (!portNoList.contains(portRecord.getPortIDList().get(j)))
                {
                    portNoList.add(portRecord.getPortIDList().get(j));
                }
            }
        }

        return portNoList;
    }

    /**
     * get the port list of a board
     * 
     * @param neID ne id
     * @param iBoardType board type
     * @param slotid slot id
     * @return the port list of a board
     */
    public ArrayList getBoardPortList(int neID, int iBoardType, int slotid)
    {
        ArrayList portNoList = new ArrayList();
        // For board type 1573 with an exist-port map, the map's keys are returned at once, and
        // none of the static ports or trims below apply.
        if (iBoardType == 1573)
        {
            // get neid, slotid,array from boardExistPortData
            // set portNoList value
        	String key = String.valueOf(neID) + '-' + String.valueOf(slotid);// board's key
			HashMap<Integer, List<Integer>> existPortMap = this.boardExistPortData
					.get(key);// get mapping of the board
			if (existPortMap != null) 
			{
				// The ports come out in HashMap key order, not in any sorted order.
				portNoList.addAll(existPortMap.keySet());// get ports of this board
				return portNoList;
			} 
        }
        // Every other case, including type 1573 without a map, starts from the static port list.
        portNoList=getBoardPortList(neID, iBoardType);
        // The NE must exist in TENEListMgr, because getNEType is called on it directly.
        TENE ne=TENEListMgr.getInstance().getNE(neID);
        // On NE type 58, slot 3 has some trailing ports removed. Board type 1384 loses its last
        // port, and types 1133 and 2222 lose their last five; for example, 8 ports for type 1133
        // leave the first 3.
        if (58 == ne.getNEType() && 3 == slotid) {
			if (1384 == iBoardType) {
				portNoList.remove(portNoList.size() - 1);
			} else if (1133 == iBoardType || 2222 == iBoardType) {
				// Removal always takes the last element, so the trim depends on the install
				// records listing these ports last.
				for (int i = 0; i < 5; i++) {
					portNoList.remove(portNoList.size() - 1);
				}
			}
		}
        // On NE types 65 and 77, board type 1416 keeps all its ports only in slots 1 and 2; in any
        // other slot it loses the last one.
        if(65 == ne.getNEType() || 77 == ne.getNEType()) {
        	if(iBoardType == 1416) {
        		if(1 != slotid && 2 != slotid) {
        			portNoList.remove(portNoList.size() - 1);
        		}
        	}
        }

        return portNoList;
    }
    
    
    /**
     * Gives the exist-port map of a board of type 1573; any other type, or a 1573 board with no
     * map, gives an empty map.
     */
    public HashMap getBoardPortPathMap(int neID, int iBoardType, int slotid)
    {
        HashMap portNoMap =new HashMap();
        if (iBoardType == 1573)
        {
            // get neid, slotid,array from boardExistPortData
            // set portNoList value
            String key = String.valueOf(neID) + "-" + String.valueOf(slotid);//board's key
            HashMap<Integer, List<Integer>> existPortMap = this.boardExistPortData.get(key);//get mapping of the board
            if( existPortMap != null ){
                // putAll copies the key-to-list pairs into a new map, but the lists themselves are
                // the same objects as in boardExistPortData.
                portNoMap.putAll(existPortMap);//get ports of this board
            } 
        }
        return portNoMap;
    }

    /**
     * get port list of board, and the port property includes underlying bi fb
     * property
     * 
     * @param neID ne id
     * @param iBoardType board type
     * @return  list of port property list
     */
    public ArrayList getBoardPortPropertyList(int neID, int iBoardType)
    {
        // Produces one TEPortProperty per port id in each install record. Each property carries
        // the record's signal type, port type, level and usage, plus its static block counts. The
        // NE id is not used.
        ArrayList allPortPropertyList = new ArrayList();

        TEPortProperty portProperty = null;
        List fbList = null;

        TEInstallCPPortRecord installCPPortRecord = null;

        TECircuitPackDescription cpDesc = TECircuitPackDescription.getInstance();
        
        List<TEInstallCPPortRecord> portRecordList = cpDesc.getInstallCPPort(iBoardType);
        int m = portRecordList.size();
        
        for (int i = 0; i < m; i++)
        {
            installCPPortRecord = (TEInstallCPPortRecord) portRecordList.get(i);

            int mn = installCPPortRecord.portIDList.size();
            for (int k = 0; k < mn; k++)
            {
                // Port ids must be stored as Integer objects, because each one is cast before it
                // is unboxed.
                portProperty = new TEPortProperty(installCPPortRecord.signalType,
                        installCPPortRecord.portType, installCPPortRecord.interfaceLevel,
                        (((Integer) installCPPortRecord.portIDList.get(k)).intValue()));
                portProperty.setPortUsage(installCPPortRecord.portUsage);

                // the port fb list, by the port type
                fbList = TEPortDescription.getInstance().getPortFBList(installCPPortRecord.portType,
                        installCPPortRecord.interfaceLevel, true);

                // set the fb property list
                portProperty.setFunBlockPropertyList(getStaticFBCountList(
                        installCPPortRecord.portType, installCPPortRecord.interfaceLevel, fbList));

                // Ports that appear in two records get two properties; unlike getBoardPortList,
                // there is no duplicate check here.
                allPortPropertyList.add(portProperty);

            }

        }
        return allPortPropertyList;
    }

    /**
     * get logic port list
     * 
     * @param iNEID ne id
     * @param iSlotID slot id
     * @return port list
     */
    public ArrayList getLogicPortList(int iNEID, int iSlotID)
    {
        // Picks the source by system status: the logic-port query helper when not single and not
        // V8, otherwise the locally held data.
        ArrayList logicPortList = null;
        if( TESysManagerConstants.SYS_SINGLE_STATUS != TESysManagerBean.getInstance().getSysStauts()
                && !TESysManagerBean.getInstance().isV8Status())
        {
            // The helper's List is cast to ArrayList, so it must really be one.
            logicPortList = (ArrayList)getLogicPortListOnInter( iNEID, iSlotID );
        }else{
            logicPortList = getLogicPortListOnSingle(iNEID, iSlotID);
        }        
        return logicPortList;
    }

    private List<Integer> getLogicPortListOnInter( int iNEID, int iSlotID )
    {        
    	return TEQueryLogicPortForDataMgr.getLogicPortListOnInter( iNEID, iSlotID );
    }
    
    private ArrayList getLogicPortListOnSingle(int iNEID, int iSlotID)
    {
        // Builds logic ports from local data. A board of type 1573 first contributes the keys of
        // its exist-port map. Then dynamic-port board types add their stored dynamic ports, and
        // all other types add the port ids of their install records.
        ArrayList logicPortList = new ArrayList();
        
        String key = String.valueOf(iNEID) + "-" + String.valueOf(iSlotID);
        HashMap<Integer, List<Integer>> existPortMap = this.boardExistPortData
                .get(key);
        // The board type is resolved from the slot, so an empty slot gives -1 and the lookups
        // below use that value.
        int boardType = this.getBoardType(iNEID, iSlotID);
        if (boardType == 1573) {
            if (existPortMap != null) {
                Iterator it = existPortMap.keySet().iterator();
                while (it.hasNext()) {
                    logicPortList.add(it.next());
                }
            }
        }

        try
        {
            Hashtable boardPortData = null;
            ArrayList portdyndataList = null;
            // For a type-1573 board that supports dynamic ports, both the exist-port keys and the
            // dynamic ports end up in the list.
            if( isDynPortBoardType( iNEID, boardType) )
            {
                boardPortData = TEPortModelConfigurationDataMgr.getInstance().getDynBoardPortData( iNEID );
                if(null != boardPortData) {
                    // Uses the same slot-then-type key with no separator as queryBoardPortList.
                    String boardKey = String.valueOf(iSlotID) + String.valueOf(boardType);
                    portdyndataList = (ArrayList)boardPortData.get( boardKey );
                    if(null != portdyndataList) {
                        for(int i = 0, size = portdyndataList.size(); i < size; i++) {
                            logicPortList.add(portdyndataList.get( i ));
                        }
                    }
                }
            }
            else
            {
            	List<TEInstallCPPortRecord> portRecordList = TECircuitPackDescription.getInstance().getInstallCPPort(
                        boardType);
            	int size = portRecordList.size();
                for (int i = 0; i < size; i++)
                {
                    TEInstallCPPortRecord portRecord = portRecordList.get(i);
                    List portList = portRecord.getPortIDList();
                    // A record whose ports are all already present is skipped. Otherwise the whole
                    // port list of the record is appended.
                    if (!logicPortList.containsAll(portList))
                    {
                        logicPortList.addAll(portList);
                    }
                }
            }
        }
        catch (Exception e)
        {
            // Any failure is logged, and whatever was collected up to that point is returned.
            TELogFactory.getNormalLogger().error(  "getLogicPortList(neid = " + iNEID
                    + " , slotID = " + iSlotID + ") fail!" + e);
        }
        return logicPortList;
    }

    public boolean isDynPortBoardType( int neID, int iBoardType )
    {
        // Depends only on the board type; the NE id plays no part in the answer.
        return TECircuitPackDescription.getInstance().isSupportDynPortType( iBoardType );
    }
    
    /* 
     * Is Support subCard
     */
    public boolean isSupportSubCard( int boardType )
    {
    	
    	// Board types 2427 and 2428 always count as supporting sub cards; every other type is
    	// answered by the circuit-pack description.
    	List<Integer> list = new ArrayList<Integer>();
    	list.add(2427);
    	list.add(2428);
    	if (list.contains(boardType))
    	{
    		return true;
    	}
    	else
		{
			
			return TECircuitPackDescription.getInstance().isSupportSubCard(boardType);

		}
    	
    	
    }

    /**
     * get port list
     * 
     * @param iNEID ne id
     * @param iSlotID slot id
     * @param portType port type
     * @return the port lsit
     */
    public List getPortList(int iNEID, int iSlotID, int portType)
    {
        // Returns TEPort objects of one port type for the board in a slot, or an empty list when
        // the slot has no board.
        int boardType;
        int portNo;
        int portLevel;
        List portList = new ArrayList();

        TEBoard board = getBoardRef(iNEID, iSlotID);
        if (null == board)
        {
            return portList;
        }
        
        boardType = board.getBoardType();
        
        TECircuitPackDescription cpDesc = TECircuitPackDescription.getInstance();
        // For mutative board types, the queried ports of the requested type are added first; the
        // static install ports below are still appended after them.
        if(cpDesc.isMutativeBoardType(boardType)){
            List portTmpList = queryBoardPortList( board );
            for( int i = 0,size = portTmpList.size(); i < size; i++ ) {
                TEPort tmpport = (TEPort)portTmpList.get( i );
                if( tmpport.getPortType() == portType ) {
                    portList.add( tmpport );
                }
            }
        }
        
        // Built in the same "neid-slotid" form that addBoardPortList uses.
        String key = "" + iNEID + "-" + iSlotID;

        HashMap<Integer, List<Integer>> existPortMap = this.boardExistPortData
                .get(key);
        
        List<TEInstallCPPortRecord> portRecordList = cpDesc.getInstallCPPort(boardType);
        // A null or empty record list leaves the result as whatever the mutative step added.
        if ((portRecordList != null) && (portRecordList.size() > 0))
        {
            ArrayList portNoList;
            TEInstallCPPortRecord installCPPortRecord = null;
            for (int i = 0, size = portRecordList.size(); i < size; ++i)
            {
                installCPPortRecord = portRecordList.get(i);
                portNoList = installCPPortRecord.getPortIDList();
                if (portType == installCPPortRecord.portType)
                {
                    for (int j = 0,portNoSize = portNoList.size(); j < portNoSize; ++j)
                    {
                        portNo = ((Integer) portNoList.get(j)).intValue();
                        portLevel = installCPPortRecord.interfaceLevel;
                        // For type 1573, only port numbers present in the exist-port map become
                        // ports. With no map at all, none of its static ports are returned.
                        if (boardType == 1573)
                        {
                            if (existPortMap != null
                                    && existPortMap.containsKey(portNo))
                            {
                                TEPort resultport = new TEPort(iNEID, iSlotID, boardType, portNo,
                                        installCPPortRecord.portType, portLevel);
                                // Each port carries its record's portDynType as its addible type.
                                resultport.setPortAddibleType(installCPPortRecord.portDynType);
                                portList.add(resultport);
                            }
                        }
                        else
                        {
                            TEPort resultport = new TEPort(iNEID, iSlotID, boardType, portNo,
                                    installCPPortRecord.portType, portLevel);
                            resultport.setPortAddibleType(installCPPortRecord.portDynType);
                            portList.add(resultport);
                        }
                    }

                }
            }
        }

        return portList;
    }
    
    /**
     * Replaces any earlier map for the same board. The map is stored as given, so later changes by
     * the caller show up in every lookup.
     */
    public void addBoardPortList(int neid, int slotid, HashMap<Integer, List<Integer>> portMap) {
        String key = "" + neid + "-" + slotid;
        boardExistPortData.put(key, portMap);
    }
    
    
    /**
     * After this call, type-1573 lookups for the board fall back to the static ports in
     * getBoardPortList, and add none of its static ports in getPortList.
     */
    public void removeBoardPortList(int neid, int slotid) {
        String key = "" + neid + "-" + slotid;
        boardExistPortData.remove(key);
    }

    /**
     * get port property list
     * 
     * @param boardType board type
     * @return the port property list
     */
    public ArrayList getPortPropertyList(int boardType)
    {
        // Same per-port building as getBoardPortPropertyList, but each property also gets its
        // record's signal type set again and its circuit-pack mode set.
        ArrayList allPortPropertyList = new ArrayList();

        TEPortProperty portProperty = null;
        List fbList = null;

        TEInstallCPPortRecord installCPPortRecord = null;
        
        List<TEInstallCPPortRecord> portRecordList = TECircuitPackDescription.getInstance().getInstallCPPort(boardType);
        
        int m = portRecordList.size();
        for (int i = 0; i < m; i++)
        {
            installCPPortRecord = portRecordList.get(i);

            int n = installCPPortRecord.portIDList.size();
            for (int j = 0; j < n; j++)
            {
                portProperty = new TEPortProperty(installCPPortRecord.signalType, installCPPortRecord.portType,
                        installCPPortRecord.interfaceLevel,
                        (((Integer) installCPPortRecord.portIDList.get(j)).intValue()));
                // Usage, signal type and mode all come from the record, so every port in one
                // record shares them.
                portProperty.setPortUsage(installCPPortRecord.portUsage);

                // the port fb list, by the port type
                fbList = TEPortDescription.getInstance().getPortFBList(installCPPortRecord.portType,
                        installCPPortRecord.interfaceLevel, true);

                // set the fb property list
                portProperty.setFunBlockPropertyList(getStaticFBCountList(installCPPortRecord.portType,
                        installCPPortRecord.interfaceLevel, fbList));
                
                portProperty.setSignalType(installCPPortRecord.signalType);
                portProperty.setBelongCPModel(installCPPortRecord.cpMode);

                allPortPropertyList.add(portProperty);

            }
        }

        return allPortPropertyList;

    }
    
    /**
     * get port property list
     * 
     * @param neid ne id
     * @param slotid slot id
     * @return the port property list
     */
    public List<TEPortProperty> getPortPropertyList(int neid, int slotid)
    {
        // Builds one property per install port of the board in the slot. For dynamic ports on MS
        // OTN boards, it takes the interface level from the cached port speed instead of the
        // description.
        List<TEPortProperty> allPortPropertyList = new ArrayList<TEPortProperty>();

        TEPortProperty portProp = null;
        List fbList = null;

        TEInstallCPPortRecord installCPPortRecord = null;
        // The board type comes from TEConfigurationDataMgr; the install records and the
        // dynamic-port test both depend on it.
        int boardtype = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotid);
        List<TEInstallCPPortRecord> portRecordList = TECircuitPackDescription.getInstance().getInstallCPPort(boardtype);
        TEPortModelConfigurationDataMgr portMgr = TEPortModelConfigurationDataMgr.getInstance();
        //通过判断端口模式来获取实际的端口SPEED
        boolean isDynBoard = isDynPortBoardType(neid, boardtype);
        int m = portRecordList.size();
        for (int i = 0; i < m; i++)
        {
            installCPPortRecord = portRecordList.get(i);
            int n = installCPPortRecord.portIDList.size();
            for (int j = 0; j < n; j++)
            {
            	int tempPort = ((Integer) installCPPortRecord.portIDList.get(j)).intValue();
            	// The speed override runs only when the board type is an MS OTN board and also a
            	// dynamic-port board type.
            	if (TEVirtualPortUtil.isMSOTNBoard(boardtype) && isDynBoard)
                {
                	if (TEConfigurationDataMgr.getInstance().isDynPort(neid, boardtype, tempPort))
                	{
                    	if (installCPPortRecord.interfaceLevel != portMgr.convertNMSLevelFromPortSpeed(portMgr.getCacheSpeed(neid, slotid, tempPort)))
                    	{
                    		// The cached speed is converted to a level and written back into the
                    		// record's interfaceLevel. Later ports of the same record therefore
                    		// start from this value, and it also drives the block lookup below.
                    		installCPPortRecord.interfaceLevel = portMgr.convertNMSLevelFromPortSpeed(portMgr.getCacheSpeed(neid, slotid, tempPort));
                    	}
                	}
                }
                portProp = new TEPortProperty(installCPPortRecord.signalType, installCPPortRecord.portType,
                					installCPPortRecord.interfaceLevel,tempPort);
                portProp.setPortUsage(installCPPortRecord.portUsage);

                // the port fb list, by the port type
                fbList = TEPortDescription.getInstance().getPortFBList(installCPPortRecord.portType,
                        installCPPortRecord.interfaceLevel, true);

                // set the fb property list
                portProp.setFunBlockPropertyList(getStaticFBCountList(installCPPortRecord.portType, 
                		installCPPortRecord.interfaceLevel, fbList));
                
                portProp.setSignalType(installCPPortRecord.signalType);
                portProp.setBelongCPModel(installCPPortRecord.cpMode);

                allPortPropertyList.add(portProp);

            }
        }

        return allPortPropertyList;

    }
    
    
    
    /**
     * get dyn port property list
     * 
     * @param neid neid
     * @param boardType board type
     * @return the dyn port property list
     */
    public ArrayList getDynPropertyList(int neid, int boardType)
    {
        ArrayList allPortPropertyList = new ArrayList();
        // The NE must be known to neConfigMgr; its host version decides which addible records
        // apply.
        int neVersion = TEConvertUtil.convertVerStrToInt( neConfigMgr.getNE(neid).getHostVersion());

        TEPortProperty portProperty = null;

        TECPAddiblePortRecord addiblePortRecord = null;

        List<TECPAddiblePortRecord> addiblePortRecordList = TECircuitPackDescription.getInstance().getAddibleCPPort(
                boardType);
        int n = addiblePortRecordList.size();
        for (int j = 0; j < n; j++)
        {
            addiblePortRecord = addiblePortRecordList.get(j);
            // Records whose version range does not include the NE version are skipped, so an NE
            // version outside every range gives an empty list.
            if( addiblePortRecord.isWithInRange(neVersion)){
                // The property is built with portDynType in the port-type argument and also
                // carries the record's board mode list. The block lookups below use the record's
                // portType.
                portProperty = new TEPortProperty(addiblePortRecord.signalType,addiblePortRecord.portDynType,
                        addiblePortRecord.m_interface,addiblePortRecord.portID,addiblePortRecord.boardModeList);
                portProperty.setPortUsage(addiblePortRecord.portUsage);
                // the port fb list, by the port type
                List fbList = TEPortDescription.getInstance().getPortFBList(addiblePortRecord.portType,
                        addiblePortRecord.m_interface, true);
                
                // set the fb property list
                portProperty.setFunBlockPropertyList(getStaticFBCountList(addiblePortRecord.portType, 
                        addiblePortRecord.m_interface, fbList));
    
                allPortPropertyList.add(portProperty);
            }
        }
        
        return allPortPropertyList;
    }
    
    /**
     * Tests bit value 2 of the dynamic type; for example, 3 and 6 give true, while 1 and 4 give
     * false.
     */
    public static boolean isDynPort( int portDynType)
    {
        return (portDynType & 2 )!=0;
    }
    
    /**
     * 获得子卡的动态端口属性列表
     * 
     * @param boardType 单板类型
     * @return TEPortProperty list
     */
    public ArrayList getSubCPDynPropertyList( int neid, int boardType , int subType, int subSlot){
        
        // Builds properties for a sub card's addible ports. Unlike getDynPropertyList, it applies
        // no NE version filter, and the neid argument is not used.
        ArrayList allPortPropertyList = new ArrayList();
        List<TECPAddiblePortRecord> addiblePortSubRecordList = TECircuitPackDescription
                .getInstance()
                .getAddibleSubCPPort(boardType, subType, subSlot);
        TEPortProperty portProperty = null;
        TECPAddiblePortRecord addiblePortSubRecord = null;
        // A null or empty record list yields an empty result rather than null.
        if (null != addiblePortSubRecordList && !addiblePortSubRecordList.isEmpty())
        {
            int n = addiblePortSubRecordList.size();
            for (int j = 0; j < n; j++)
            {
                addiblePortSubRecord = addiblePortSubRecordList.get(j);
                
                // As in getDynPropertyList, portDynType fills the type argument while the block
                // counts are keyed by portType.
                portProperty = new TEPortProperty( addiblePortSubRecord.signalType,
                        addiblePortSubRecord.portDynType,
                        addiblePortSubRecord.m_interface,
                        addiblePortSubRecord.portID, addiblePortSubRecord.boardModeList);
                portProperty.setPortUsage(addiblePortSubRecord.portUsage);
                
                // the port fb list, by the port type
                List fbList = TEPortDescription.getInstance().getPortFBList(
                        addiblePortSubRecord.portType, addiblePortSubRecord.m_interface, true);
                
                // set the fb property list
                portProperty.setFunBlockPropertyList(getStaticFBCountList(
                        addiblePortSubRecord.portType, addiblePortSubRecord.m_interface, fbList));
                
                allPortPropertyList.add(portProperty);
            }
        }
        
        return allPortPropertyList;
    }

    /**
     * get board port type list
     * 
     * @param neID ne id
     * @param iBoardType board type
     * @return the board port type list
     */
    public List getBoardPortTypeList(int neID, int iBoardType)
    {
        // Returns the distinct port types of the board type's install records, in first-seen
        // order.
        List list = new ArrayList();
        try
        {

        	List<TEInstallCPPortRecord> portRecordList = TECircuitPackDescription.getInstance().getInstallCPPort(
                    iBoardType);
            // No records gives null. An exception gives the list gathered so far, so callers must
            // handle both null and a partial list.
            if (portRecordList == null || portRecordList.isEmpty())
            {
                return null;
            }
            
            TEInstallCPPortRecord portRecord = null;
            Integer portType = -1;
            
            for (int i = 0, size = portRecordList.size(); i < size; i++)
            {
                portRecord = portRecordList.get(i);
                portType = portRecord.portType;
                // The port type is boxed once, so contains compares Integer values.
                if (!list.contains(portType))
                {
                    list.add(portType);
                }
            }
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error(  "getBoardPortTypeList(neid = " + neID
                    + " , boardType = " + iBoardType + ") fail!" + e);
        }
        return list;
    }

    

    /**
     * get the subcard type by slot id
     * 
     * @param neid ne id
     * @param slotid slot id
     * @param subboardid sub board id
     * @return sub board type
     */
    public int getSubboardType(int neid, int slotid, int subboardid)
    {
        // Returns the type of the sub board whose sub-slot id matches. With several matches the
        // last one wins, and -1 means no board or no match.
        final int INVALID_SUBBOARD_TYPE = -1;
        TEBoard board = getBoardRef(neid, slotid);
        if (null == board)
        {
            TELogFactory.getNormalLogger().error( "getSubboardType(neid = " + neid + " , slotid = " + slotid
                    + ", subboardid = " + subboardid + ") fail!");
            return INVALID_SUBBOARD_TYPE;
        }
        
        int type = -1;
        try
        {
            List sublist = board.getSubBoardList();
            for (int j = 0; j < sublist.size(); j++)
            {
                TESubBoard subboard = (TESubBoard) sublist.get(j);
                int subbbid = subboard.getSubSlotID();
                if (subbbid == subboardid)
                {
                    type = subboard.getSubBoardType();
                }
            }
        }
        catch (Exception e)
        {
            // Unlike the missing-board case, a failure while reading sub boards is logged at info
            // level, and the type found so far is returned.
            TELogFactory.getNormalLogger().info("get subboardtype fail", e);
        }
        return type;
    }
    /**
     * get board name description
     * 
     * @param neID ne id
     * @param iBoardType board type
     * @return board name description
     */
    public String getBoardTypeName(int neID, int iBoardType)
    {
        // The record is looked up by type alone; the NE id is not used.
        TESDCircuitPackRecord record = TECircuitPackDescription.getInstance().getCPRecord(iBoardType);
        
        if (null != record)
        {
            String boardName = record.cpName;
            
            if (null != boardName && !"".equalsIgnoreCase(boardName))
            {
                // The check runs before trimming, so surrounding spaces never reach the caller.
                return boardName.trim(); // Trim the excess space before return
            }
        }
        
        return UNKNOWN;
    }
    
    public String getSubBoardName(int neID, int slotid, int subSlotID)
    {
        // A sub slot with no sub board gives type -1, and the name lookup for -1 usually yields
        // UNKNOWN. For example, sub slot 2 then reads "2-UNKNOWN".
        int subBoardtype = TEConfigurationDataMgr.getInstance().getSubboardType(neID, slotid, subSlotID);
        return subSlotID + "-" + TEConfigurationDataMgr.getInstance().getBoardTypeName(neID, subBoardtype);
    }

    /**
     * get the board type property
     * 
     * @param neID ne id
     * @param iBoardType board type
     * @return  board type property
     */
    public TESDCircuitPackRecord getBoardTypeProperty(int neID, int iBoardType)
    {
        // Returns the raw circuit-pack record, or null for an unknown type; the NE id is not used.
        TECircuitPackDescription cpDesc = TECircuitPackDescription.getInstance();
        
        TESDCircuitPackRecord record = cpDesc.getCPRecord(iBoardType);
        
        return record;
    }

    /**
     * query the board mode list
     * 
     * @param neId ne id
     * @param slotId slot id
     * @param timeout   time out
     * @return the mode list
     */
    public String queryBoardMode(int neId, int slotId, int timeout)
    {
        // Sends the NSCMD_CFG_GET_SUBBDTYPE operation for one slot and returns the
        // W32BD_ATTR_SUBBDTYPE part from the reply. A non-zero return code, a non-zero fault code
        // or any exception all return the string "160".
        try
        {
            // step1.创建Operation，并设置输入参数值，输入参数值必须和QX要求一致

            Operation oper = TECreateObjectFactory.getOperation(neId, "NSCMD_CFG_GET_SUBBDTYPE");
            // The part name "slotid" must match the operation's input definition, or getPart will
            // not find it.
            Input input = oper.getInput();

            Part part = input.getPart("slotid");
            part.setValue(String.valueOf(slotId));
            // step2.将上述创建的Operation加入到QX发送指令集合中

            ArrayList operationList = new ArrayList();
            operationList.add(oper);
            
            // step3.发送指令到Qx,并获取操作成功的失败信息返回码

            int resualt = TENECommMgr.getInstance().sendCommand(neId, operationList, timeout).retCode;

            // step4.判断执行结果

            if (resualt != 0)
            {
                // A failed send is reported with the same "160" as a failed reply, so callers
                // cannot tell the two apart.
                return "160";
            }

            // step5.获取输出参数

            Output operationOutput = ((Operation) operationList.get(0)).getOutput()[0];

            // step6.判断输出参数结果

            if (operationOutput.getFault()[0].getCode().equals(String.valueOf(0)))
            {
                // 单板信息从part中获取
                return operationOutput.getPartValue("W32BD_ATTR_SUBBDTYPE");
            }
            else
            {
                return "160";
            }
        }
        catch (Exception e)
        {
            // Any exception, including missing output or fault entries, is logged and mapped to
            // "160".
            TELogFactory.getNormalLogger().error("Parse Qx description file fail!", e);
            return "160";
        }
    }

    /**
     * get the 52 TOG type
     * 
     * @param neId ne id
     * @param slotID slot id
     * @return the 52 TOG type
     */
    public int get52TOGBoardModel(int neId, int slotID)
    {
        // Returns 256 when a cross-connect board of the listed types sits in the expected slots of
        // the same shelf, otherwise 255.
        int BDTYPE_TN52XCM = 1570;
        int BDTYPE_TN52XCH = 1569;

        int BDTYPE_TNK2XCT = 1601;
        int BDTYPE_TNK2SXM = 1602;
        // Slot ids here hold the shelf id in their upper part. For shelf 2 the checked slots are
        // 131081 and 131082, and 131115 and 131116.
        int shelfID = TEBoardUtil.getSubrackIDFromSlot(neId,slotID);
        int slotIDOf52XCH = shelfID * 65536 + 9;
        // The front slot for the K2 boards is the same slot as the 52XCH slot; the rear pair sits
        // at offsets 43 and 44.
        int frontslotIDOfK2SXMXCH = shelfID * 65536 + 9;
        int realslotIDOfK2SXMXCH = shelfID * 65536 + 43;

        // Each getBoardType call resolves through the buffer, and an empty slot gives -1, which
        // matches none of the types.
        if (getBoardType(neId, slotIDOf52XCH) == BDTYPE_TN52XCH
                || getBoardType(neId, slotIDOf52XCH + 1) == BDTYPE_TN52XCH
                || getBoardType(neId, slotIDOf52XCH) == BDTYPE_TN52XCM
                || getBoardType(neId, slotIDOf52XCH + 1) == BDTYPE_TN52XCM
                || getBoardType(neId, frontslotIDOfK2SXMXCH) == BDTYPE_TNK2XCT
                || getBoardType(neId, realslotIDOfK2SXMXCH) == BDTYPE_TNK2XCT
                || (getBoardType(neId, frontslotIDOfK2SXMXCH + 1) == BDTYPE_TNK2SXM)
                || (getBoardType(neId, realslotIDOfK2SXMXCH + 1) == BDTYPE_TNK2SXM))
        {
            // except for 2M mode,you can run board mode
            return 256;
        }

        return 255;

    }

    /**
     * get the 52nd2 type
     * 
     * @param neid ne id
     * @param slotID slot id
     * @return TOG52 type
     */
    public int get52ND2BoardModel(int neid, int slotID)
    {
        // Combines the shelf check of get52TOGBoardModel with the sub board type read from the NE,
        // and maps the pair to a board mode.
        final int _238BOARDMODE_52ND2_2M = 168;
        final int _238BOARDMODE_56ND2_2M = 169;

        final int _235BOARDMODE_52ND2 = 424;
        final int _235BOARDMODE_56ND2 = 425;
        final int _235BOARDMODE_52ND2_2M = 426;

        final int BOARDMODE_INVALID = 255;
        final int BOARDMODE_VALID = 256;

        int boardMode = get52TOGBoardModel(neid, slotID);
        // The queried string must parse as an int; a failed query yields "160", which parses to
        // 160.
        int subBoardType = Integer.parseInt(queryBoardMode(neid, slotID, 10));

        // When no cross-connect board is found, the raw sub board type is returned unchanged.
        if (boardMode == BOARDMODE_INVALID)
        {
            return subBoardType;
        }
        else if (boardMode == BOARDMODE_VALID && subBoardType == _238BOARDMODE_52ND2_2M)
        {
            // With a cross-connect present, 168 maps to 424 and 169 maps to 425. Any other value,
            // including 160 from a failed query, maps to 426.
            return _235BOARDMODE_52ND2;
        }
        else if (boardMode == BOARDMODE_VALID && subBoardType == _238BOARDMODE_56ND2_2M)
        {
            return _235BOARDMODE_56ND2;
        }
        else
        {
            return _235BOARDMODE_52ND2_2M;
        }

    }

    /**
     * get the 52ns type
     * 
     * @param neId ne id
     * @param slotID slot id
     * @return 52ns type
     */
    public int get52NS2BoardModel(int neId, int slotID)
    {
        int BDTYPE_TN52XCH = 1569;
        // Here the shelf is taken as slotID / 100, unlike the shelf-times-65536 scheme in
        // get52TOGBoardModel. For example, slot 305 checks slots 309 and 310.
        int shelfID = slotID / 100;
        int slotIDOf52XCH = shelfID * 100 + 9;

        // Only the 52XCH type is checked; 256 means one sits in either slot of the pair.
        if (getBoardType(neId, slotIDOf52XCH) == BDTYPE_TN52XCH
                || getBoardType(neId, slotIDOf52XCH + 1) == BDTYPE_TN52XCH)
        {
            // except for 2M mode,you can run board mode
            return 256;
        }

        return 255;
    }
    
    /**
     * 获取单板的IDModel不可以独立的判断，需要结合很多多货号单板去判断 单板和槽位ID的关系通过产品包获取 单板和IDModel的关系通过描述文件获取
     * 
     * @param neid
     * @param subrackId
     * @param cpType
     * @param slotid
     * @return slot info of the board, or null if the slot is not an install slot
     */
    public TEBoardSlotInfo getBoardSlotInfo(int neid, int subrackId, int cpType, int slotid)
    {

        // Works out the device type and shelf type of the subrack, then finds the install slot of
        // the board type that equals slotid. It returns that slot and the slots the board also
        // occupies, or null if the NE is unknown or the slot is not an install slot.
        TENE ne = neConfigMgr.getNE(neid);
        if( ne == null)
        {
            return null;
        }
        
        int neType = ne.getNEType();
        int devType = TEGetNEDomainVersion.getInstance().getDevType(neType);
        int shelfType = ne.getShelfType();
        // Walks a cloned subrack list; a null list leaves shelfType and devType at the NE's own
        // values.
        Vector subrackList = ne.getClonedSubrackList();
        TESubrack subrack = null;
        boolean isNotUseShelf = TESpecialAttrMgr.getInstance().isNESupport(neid,
        		"TE_FUNC_OTN_NE_MGR", "OTN_ATTR_NOTSUPPORT_USESHELFTYPE");
        if (subrackList != null)
        {
            // Recomputed for each subrack, so after the loop it belongs to the last subrack
            // visited. When getIsTL1OrQX() is 0 it is the logic subrack type; otherwise it is the
            // numeric shelf type or the TL1 shelf type string.
            String subrackType = "255";
            for (int j = 0,n = subrackList.size(); j < n; j++)
            {
                subrack = (TESubrack) subrackList.get(j);
                if (ne.getIsTL1OrQX() == 0)
                {
                    subrackType = subrack.getLogicSubrackType();
                }
                else
                {
                    if (2026 == devType
                            ||isNotUseShelf )
							{
						subrackType = String.valueOf(subrack.getShelfType());// TL1 shelfType equipment type
					} else {
						subrackType = subrack.getTL1ShelfType();// TL1 shelfType
					}
                }
                // Only the subrack whose id equals subrackId changes shelfType or devType; if none
                // matches, the NE's values are kept.
                if (Integer.valueOf(subrack.getSubrackID()).intValue() == subrackId)
                {
                    // Device types 1967 and 2026, and NEs with the not-use-shelf attribute, take
                    // the computed subrack type as the shelf type directly.
                    if (1967 == devType
                            ||2026 == devType
                            ||isNotUseShelf )
                    {
                        shelfType=Integer.valueOf(subrackType);
                    }
                    else{
                        if (ne.getIsTL1OrQX() == 0)
                        {
                            /*
                             * 1. 规格调整，低端OSN7.0及以前版本还是沿用老版本逻辑
                             * 2. 当前单板的最小槽位是100的整数倍，认为是新产品包，需要根据新产品包逻辑来handle
                             * 3. 单框为TN81MSTC,TN84MSTC时，认为无源方式上KE，subrackType取肯定是136
                             */
                            int neTypeTmp = TESubrackTypes.getInstance().getNeType(subrackType);
                            // A subrack type that maps to a positive NE type, and is not 142, is
                            // used as the shelf type as it stands.
                            if (neTypeTmp>0 && Integer.parseInt(subrackType)!=142)
                            {
                                shelfType=Integer.valueOf(subrackType);
                            }
                            else{
                                neTypeTmp=Integer.valueOf(subrackType);
                                // Otherwise the upper byte decides. For example, 142 has none of
                                // bits 8 to 15 set and becomes 136, while 0xff88 keeps 0xff88. The
                                // subrack type itself is also used as the NE type for the
                                // device-type lookup.
                                if(0 == ((0xff00)&Integer.parseInt(subrackType) )){
                                    shelfType=136;
                                }
                                else{
                                    shelfType=0xff88;
                                }
                                
                            }
                            // keep the NE's device type for NE types 0xFFCD/0xFFC8 on subrack type 0xff88
                            if( ( neType != 0xFFCD && neType != 0xFFC8 ) || Integer.valueOf(subrackType)!=0xff88){
                                    devType = TEGetNEDomainVersion.getInstance().getDevType(neTypeTmp);
                            }
                            // Leaves the subrack loop at once, so the code after this branch never
                            // runs for this case.
                            break;
                        }
                        // When getIsTL1OrQX() is not 0, the device type comes from the logic
                        // subrack type, while the shelf type is the numeric form of the shelf type
                        // string chosen above.
                        int neTypeTmp=TESubrackTypes.getInstance().getNeType(subrack.getLogicSubrackType());
                        shelfType = Integer.valueOf(subrackType);
                        devType = TEGetNEDomainVersion.getInstance().getDevType(neTypeTmp);
                    }
                    
                    
                    break;
                }
            }

        }

        TECPOccupySlot occupySlot = null;
        TEBoardSlotInfo slotInfo = null;
        // Its sign gives the direction of the extra slots a board occupies when the equipment
        // description lists none: positive counts upward from the install slot, negative counts
        // downward.
        int occupySlotNumber = TECircuitPackDescription.getInstance().getOccupySlotNumber(cpType);

        List<TECPOccupySlot> occupySlotList = new ArrayList<TECPOccupySlot>();
        // The candidate install slots depend on the device type and shelf type worked out above,
        // so a wrong subrack match changes which slots are found.
        TEEquipmentDescription.getInstance().getInstallSlotByCPType(devType, shelfType, cpType,
                occupySlotList);
        
        for (int i = 0,m = occupySlotList.size(); i < m; i++)
        {
            occupySlot = (TECPOccupySlot) occupySlotList.get(i);
            // If several entries share the slot id, the last one found decides the result.
            if (slotid == occupySlot.getM_SlotID())
            {
                slotInfo = new TEBoardSlotInfo();
                slotInfo.setShelfType(shelfType);
                slotInfo.setDirectSlotid(occupySlot.getM_SlotID());
                ArrayList tmpList = new ArrayList();
                // An explicit occupy list from the equipment description is copied element by
                // element and takes precedence over the count.
                if (occupySlot.getM_OccupySlotList() != null)
                {
                    for(int j = 0,n = occupySlot.getM_OccupySlotList().size(); j < n; j++)
                    {
                        tmpList.add(Integer.valueOf(((Integer) occupySlot.getM_OccupySlotList()
                                .get(j)).intValue()));
                    }

                }
                else
                {
                    // Without an explicit list, the board covers the install slot plus the
                    // following or preceding slots. For slot 5, a count of 3 gives [5, 6, 7], a
                    // count of -2 gives [5, 4], and a count of 0 or 1 gives [5].
                    tmpList.add(Integer.valueOf(slotid));
                    if (occupySlotNumber > 0)
                    {
                        for (int k = 1; k < occupySlotNumber; k++)
                        {
                            tmpList.add(Integer.valueOf(slotid + k));
                        }

                    }
                    else if (occupySlotNumber < 0)
                    {
                        for (int k = 1; k < Math.abs(occupySlotNumber); k++)
                        {
                            tmpList.add(Integer.valueOf(slotid - k));
                        }
                    }

                }

                slotInfo.setStandbySlotList(tmpList);

            }

        }
        return slotInfo;
    }

    /**
     * 根据特定的指定模式的单板
     * 
     * @param neID 网元neID
     * @param wdmTYpe 指定模式
     * @return 该类型单板list
     */
    public List getBoardFromWDMType(int neID, int wdmTYpe)
    {
        // Reads the NE's own board list rather than the buffer; the NE must exist in TENEListMgr
        // and have a board list.
        ArrayList result = new ArrayList();
        TENE ne = TENEListMgr.getInstance().getNE(neID);
        Vector boardList = ne.getBoardList();
        for (int i = 0, size = boardList.size(); i < size; i++)
        {
            TEBoard board = (TEBoard) boardList.get(i);
            // A board whose WDM type cannot be read gets -1, so asking for wdmTYpe -1 returns
            // exactly those boards.
            int wdmFunType = getWDMFunType(neID, board.getBoardType());
            if (wdmTYpe == wdmFunType)
            {
                result.add(board);
            }
        }

        return result;

    }

    /**
     * 该板子的WDM模式
     * 
     * @param neID 网元索引
     * @param iBoardType 板子类型
     * @return 波长模式
     */
    public int getWDMFunType(int neID, int iBoardType)
    {
        try
        {
            // Any exception from the description is logged, and -1 is returned in its place.
            return TECircuitPackDescription.getInstance().getCPWDMType(iBoardType);
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error(
                    ("getWDMFunType(neid = " + neID + " , boardType = " + iBoardType + ") fail!" + e));
        }
        return -1;
    }
    
    /**
     * check this board is optical board or not
     * 
     * @param iNEID ne id
     * @param iSlotID slot id
     * @return true if this is optical board
     */
    public boolean isOpticLineBoard(int iNEID, int iSlotID)
    {
        TEBoard boardref = getBoardRef(iNEID, iSlotID);
        if (boardref == null)
        {

            return false;
        }

        // Same gates as isElecLineBoard: a record must exist, domain 130 must be supported, and at
        // least one install port record must be optical.
        int cpType = boardref.getBoardType();
		TECircuitPackDescription cpDesc = TECircuitPackDescription.getInstance();
        TESDCircuitPackRecord record = cpDesc.getCPRecord(cpType);
        if (record == null)
        {
            return false;
        }
        
        List fbTypeList = TECircuitPackDescription.getInstance().getCPContainFBList(cpType, true);
        
        // A board with optical ports but no domain-130 block is not an optical line board.
        if (isSupportFunDomain(130, fbTypeList))
        {
        	List<TEInstallCPPortRecord> portRecordList = cpDesc.getInstallCPPort(cpType);
        	for (int i = 0, size = portRecordList.size(); i < size; ++i)
        	{
        		TEInstallCPPortRecord portRecord = portRecordList.get(i);
        		if (portRecord.isOpticalPortType()) 
        		{
        			return true;
        		}
        	}
        } 
        
        return false;   
    }
    
    /**
     * check this board is Ethernet board or not
     * 
     * @param iNEID ne id
     * @param iSlotID slot id
     * @return true if is Ethernet board
     */
    public boolean isEthBoard(int iNEID, int iSlotID)
    {
    	// An empty slot gives false; otherwise the board counts as Ethernet when any of its blocks
    	// falls in function domain 4.
    	TEBoard boardref = getBoardRef(iNEID, iSlotID);
        if (boardref == null)
        {

            return false;
        }
        
        List fbTypeList = TECircuitPackDescription.getInstance().getCPContainFBList(boardref.getBoardType(), true);
        return isSupportFunDomain(4, fbTypeList);
    }
    
    /**
     * Hashtable.clone copies only the outer table, so the per-board port maps inside are still the
     * same objects held by this manager.
     */
    public Hashtable<String, HashMap<Integer, List<Integer>>> getBoardExistPortData() {
        return (Hashtable<String, HashMap<Integer, List<Integer>>>) this.boardExistPortData.clone();
    }
    
}
