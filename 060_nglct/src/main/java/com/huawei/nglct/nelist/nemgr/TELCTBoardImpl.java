/*
 * Holds one board's identity (NE, slot, type) and its mutable status values: loop, protection
 * group, state, mode, top alarm level and DPS status. Sub-boards come from an in-memory list
 * normally, but in integration status getSubBoardList queries the database on every call and the
 * add methods do nothing. Names, type names, ports and the WDM check are looked up in
 * TEConfigurationDataMgr by neID, slotID and boardType. Ordering and hashing use neID, slot and
 * type, and clone deep-copies the sub-board list.
 */
package com.huawei.nglct.nelist.nemgr;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.db.TECommonDaoService;
import com.huawei.nglct.db.TEDaoOperationResult;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TEPort;
import com.huawei.nglct.nelist.model.TESubBoard;
import com.huawei.nglct.po.embeddednemgrmo.TESubCircuitPackMOPO;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.sysmanager.TESysManagerConstants;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;

/**
 * Description: Board基类
 */
public class TELCTBoardImpl implements TEBoard
{
    /**
     * hashCode starts from 17 and folds in neID, slotID and boardType in that order as result = 37
     * * result + field.
     */
    private static final int HASHCODE_MULTIPLIED = 37;

    private static final int HASHCODE_INITVALUE = 17;

    /**
     * 专用于记录的logger
     */
    private static final Logger normalLogger = TELogFactory.getNormalLogger();

    /**
     * Stays -1 only if a caller uses the no-argument path; every constructor sets it.
     */
    private int neID = -1;

    private int slotID = -1;

    private int boardType = -1;

    /**
     * Loop status and protection group stay -1 until their setters run.
     */
    private int boardLoop = -1;

    private int boardPG = -1;

    /**
     * State starts at 0xFF (255) until setState assigns it.
     */
    private int state = 0xFF;

    private int boardMode = -1;

    /**
     * Null until given by the four-argument String constructor or filled lazily by getBoardName.
     */
    private String boardName = null;

    private int topAlmLevel = -1;

    // 子板列表
    private ArrayList subBoardList = new ArrayList();

    // BOMB单板计算得到的DPS状态
    private byte dpsStatus = -1;

    /**
     * Constructed
     */
    public TELCTBoardImpl(int neid, int slotID, int boardType)
    {
        // Only identity is set here; boardMode, loop, PG, state and alarm level keep their field
        // defaults.
        this.neID = neid;
        this.slotID = slotID;
        this.boardType = boardType;
    }

    /**
     * 构造函数 单板加电实例化自身需要更新的参数
     */
    public TELCTBoardImpl(int neid, int slotID, int boardType, int boardMode)
    {
        // boardMode is the one field set here beyond the three-argument constructor.
        this.neID = neid;
        this.slotID = slotID;
        this.boardType = boardType;
        this.boardMode = boardMode;
    }

    /**
     * 获取最高级别告警
     */
    public int getTopAlmLevel()
    {
        return this.topAlmLevel;
    }

    /**
     * 更新最高级别告警
     */
    public void setTopAlmLevel(int topAlmLevel)
    {
        this.topAlmLevel = topAlmLevel;
    }

    /**
     * Constructed
     */
    public TELCTBoardImpl(int neID, int slotID, int boardType, String boardName)
    {
        // Chains to the three-argument constructor, so boardMode stays -1; a non-null name here
        // means getBoardName never consults the configuration data.
        this(neID, slotID, boardType);
        this.boardName = boardName;
    }

    /**
     * Get board belongs to which ne
     */
    public int getNEID()
    {
        return this.neID;
    }

    /**
     * set board belongs to which ne
     */
    public void setNEID(int neID)
    {
        this.neID = neID;
    }

    /**
     * Get slot ID
     */
    public int getSlotID()
    {
        return slotID;
    }

    /**
     * Get boardtype ID
     */
    public int getBoardType()
    {
        return boardType;
    }

    /**
     * Get board loop status
     */
    public int getBoardLoop()
    {
        return boardLoop;
    }

    /**
     * Get board protect group id
     */
    public int getBoardPG()
    {
        return boardPG;
    }

    /**
     * Get subboard List
     */
    public List getSubBoardList()
    {
        // In integration status the database is the source, so a new list is built on each call
        // and changes made to it are not kept. In any other status the stored list itself is
        // returned, and callers that change it change the board.
        if (TESysManagerConstants.SYS_INTEGRATION_STATUS == TESysManagerBean.getInstance().getSysStauts())
        {
            ArrayList tempSubBoardList = new ArrayList();

            TEDaoOperationResult dbresult = null;
            try
            {
                // A missing NE yields an empty list rather than null.
                TENE ne = TENEListMgr.getInstance().getNE(this.neID);

                if (null == ne)
                {
                    TELogFactory.getNormalLogger().error("The ne is not exist! neID->" + neID);
                    return tempSubBoardList;
                }

                // Chooses the locking or the non-locking query from the NE's data-configuration
                // status; both are keyed by {neID, slotID} and read TESubCircuitPackMOPO rows.
                if (ne.isDataCfgStausNeedLock())
                {
                    dbresult = TECommonDaoService.findAll(new int[] {this.neID, this.slotID}, TESubCircuitPackMOPO.class);
                }
                else
                {
                    dbresult = TECommonDaoService.findAll_NonLock(new int[] {this.neID, this.slotID}, TESubCircuitPackMOPO.class);
                }

                // A null query result also gives an empty list.
                if (null == dbresult)
                {
                    return tempSubBoardList;
                }

                int result = dbresult.getResult();
                // A non-zero result is only logged; the loop below still runs over whatever data
                // the result holds.
                if (0 != result)
                {
                    normalLogger.error("Get SubBoard fail! result->" + result);
                }

                TESubCircuitPackMOPO subCPMOPO;
                List<Object> subCPMOPOs = dbresult.getData();
                for (Object obj : subCPMOPOs)
                {
                    subCPMOPO = (TESubCircuitPackMOPO) obj;
                    // Each row becomes a TESubBoard whose parent is this board, with the row's
                    // slot cast to int and the row's type ID and operational state.
                    TESubBoard subCP =
                            new TESubBoard(this, this.neID, (int) subCPMOPO.getSlotID(), subCPMOPO.getTypeID(), subCPMOPO.getCpOpState());
                    tempSubBoardList.add(subCP);
                }
                normalLogger.info("tempSubBoardList.size->" + tempSubBoardList.size());
            }
            catch (Exception e)
            {
                // Any exception is logged and the list built so far is returned, so the caller can
                // receive a partial list.
                normalLogger.error(e.getMessage());
            }

            return tempSubBoardList;
        }
        else
        {
            return this.subBoardList;
        }
    }

    /**
     * Get boardname
     * 
     * @return 返回单板的显示名称
     */
    public String getBoardName()
    {
        // The type name is cached on first call, so later calls return it even after setBoardType
        // changes the type.
        if (this.boardName == null)
        {
            StringBuffer strbuff = new StringBuffer();
            String typeName = TEConfigurationDataMgr.getInstance().getBoardTypeName(this.neID, this.boardType);
            strbuff.append(typeName);
            this.boardName = strbuff.toString();
        }
        return this.boardName;
    }

    /**
     * Get boardtype name
     * 
     * @return the display board type string
     */
    public String getBoardTypeName()
    {
        // Not cached, unlike getBoardName, so it always follows the current boardType.
        return TEConfigurationDataMgr.getInstance().getBoardTypeName(this.neID, this.boardType);
    }

    /**
     * update subboard list
     */
    public void setSubBoardList(ArrayList theSubBoardList)
    {
        // Stores the given list reference itself; later add and remove calls act on the caller's
        // list.
        this.subBoardList = theSubBoardList;
    }

    /**
     * add subboard list
     */
    public void addSubBoardList(List<TESubBoard> subBoardList)
    {
        // Ignored in integration status, because getSubBoardList reads the database there and
        // would never return the stored list.
        if (TESysManagerConstants.SYS_INTEGRATION_STATUS == TESysManagerBean.getInstance().getSysStauts())
        {
            return;
        }
        if (subBoardList != null)
        {
            this.subBoardList.addAll(subBoardList);
        }
    }

    /**
     * add sub board
     */
    public void addSubBoard(TESubBoard subBoard)
    {
        // Same integration-status guard as addSubBoardList; null is skipped.
        if (TESysManagerConstants.SYS_INTEGRATION_STATUS == TESysManagerBean.getInstance().getSysStauts())
        {
            return;
        }
        if (subBoard != null)
        {
            this.subBoardList.add(subBoard);
        }
    }

    /**
     * remove sub board list
     */
    public void removeSubBoardList(ArrayList subBoardList)
    {
        // Removal has no integration-status guard and always acts on the stored list; removeAll
        // drops every element equal to any element of the argument.
        if (subBoardList != null)
        {
            this.subBoardList.removeAll(subBoardList);
        }
    }

    /**
     * remove subboard
     */
    public void removeSubBoard(TESubBoard subBoard)
    {
        if (subBoard != null)
        {
            // remove drops only the first element equal to subBoard.
            this.subBoardList.remove(subBoard);
        }
    }

    /**
     * get board mode
     */
    public int getBoardMode()
    {
        return boardMode;
    }

    /**
     * 设置单板的模式。
     */
    public void setBoardMode(int boardMode)
    {
        this.boardMode = boardMode;
    }

    /**
     * Return true if this board is a wdm board.
     */
    public boolean isWDMBoard()
    {
        // A board that the configuration data reports as SCC is non-WDM, whatever the WDM type
        // check would say.
        if (TEConfigurationDataMgr.getInstance().isSCCBoard(neID, boardType))
        {
            return false;
        }

        return TEConfigurationDataMgr.getInstance().isWDMBoardType(neID, boardType);
    }

    /**
     * Overide hashCode
     */
    public int hashCode()
    {
        // Example: neID 1, slot 2, type 3 gives 37*17+1 = 630, then 37*630+2 = 23312, then
        // 37*23312+3 = 862547.
        int result = HASHCODE_INITVALUE;
        result = HASHCODE_MULTIPLIED * result + this.neID;
        result = HASHCODE_MULTIPLIED * result + this.slotID;
        result = HASHCODE_MULTIPLIED * result + this.boardType;

        return result;
    }

    /**
     * Overide compareTo
     */
    public int compareTo(Object obj)
    {
        // Null gives -1; any other argument must be a TELCTBoardImpl, or the cast throws
        // ClassCastException.
        if (obj == null)
        {
            return -1;
        }

        TELCTBoardImpl compareboard = (TELCTBoardImpl) obj;

        // 根据neid来比较
        int neidDiff = this.neID - compareboard.getNEID();
        // Boards compare by neID, then slotID, then boardType, each as a difference; boards (1, 5,
        // 9) and (1, 3, 20) give 5 - 3 = 2.
        if (neidDiff != 0)
        {
            return neidDiff;
        }

        // 根据slotid来比较
        int slotDiff = this.slotID - compareboard.getSlotID();
        if (slotDiff != 0)
        {
            return slotDiff;
        }

        // 根据boardtype来比较
        return this.boardType - compareboard.boardType;
    }

    /**
     * Overide clone
     */
    public Object clone()
    {
        try
        {
            // super.clone already copies every field, including boardMode and dpsStatus; the
            // explicit assignments repeat that, and only the list needs further work.
            TELCTBoardImpl result = (TELCTBoardImpl) super.clone();
            // base info
            result.neID = this.neID;
            result.slotID = this.slotID;
            result.boardType = this.boardType;
            result.boardName = this.boardName;
            result.boardLoop = this.boardLoop;
            result.boardPG = this.boardPG;
            result.state = this.state;
            result.topAlmLevel = this.topAlmLevel;
            // The list is cloned and then each entry is replaced with its own clone, so the copy
            // shares no TESubBoard objects with this board; every entry must be a TESubBoard.
            result.subBoardList = (ArrayList) this.subBoardList.clone();
            int size = this.subBoardList.size();
            for (int i = 0; i < size; i++)
            {
                result.subBoardList.set(i, ((TESubBoard) this.subBoardList.get(i)).clone());
            }

            return result;
        }
        catch (CloneNotSupportedException ex)
        {
            // CloneNotSupportedException is turned into an InternalError.
            throw new InternalError();
        }
    }

    /**
     * Overide toString
     */
    public String toString()
    {
        // Display text is the board name, so the first toString call can trigger the lazy name
        // lookup.
        return this.getBoardName();
    }

    /**
     * Get the specail type of portlist on board
     */
    public ArrayList getPortList(int porttype)
    {
        // Port data is kept by the configuration manager per NE and slot, not by this board.
        ArrayList returnlist = (ArrayList) TEConfigurationDataMgr.getInstance().getPortList(this.neID, this.slotID, porttype);
        return returnlist;
    }

    /**
     * Get port by portno
     */
    public TEPort getPort(int portno)
    {
        TEPort port = TEConfigurationDataMgr.getInstance().getPort(this.neID, this.slotID, portno);
        return port;
    }

    /**
     * 设置slotid
     */
    public void setSlotID(int slotID)
    {
        // slotID and boardType feed hashCode, equals and compareTo, so change them only while the
        // board is not held in a hash-based or sorted collection.
        this.slotID = slotID;
    }

    /**
     * 设置boardtype
     */
    public void setBoardType(int boardType)
    {
        this.boardType = boardType;
    }

    /**
     * 设置单板环回状态
     */
    public void setBoardLoop(int boardLoop)
    {
        this.boardLoop = boardLoop;
    }

    /**
     * 设置单板保护组ID
     */
    public void setBoardPG(int boardPG)
    {
        this.boardPG = boardPG;
    }

    /**
     * 获取单板DPS状态
     */
    public byte getDpsStatus()
    {
        return this.dpsStatus;
    }

    /**
     * 设置单板DPS状态
     */
    public void setDpsStatus(byte dpsStatus)
    {
        this.boardPG = dpsStatus;
        this.dpsStatus = dpsStatus;
    }

    public boolean equals(Object obj)
    {
        if (obj == this)
        {
            return true;
        }
        // Any TEBoard implementation can match, not only TELCTBoardImpl, because the fields are
        // read through the interface getters.
        if (!(obj instanceof TEBoard))
        {
            return false;
        }
        TEBoard board = (TEBoard) obj;

        // Equality uses neID, slot, type and sub-board count; hashCode uses neID, slot and type.
        // In integration status each side's count comes from a database query.
        return ((board.getNEID() == this.neID) && (board.getSlotID() == this.slotID) && (board.getBoardType() == this.boardType)
                && (board.getSubBoardList().size() == this.getSubBoardList().size()));
    }

    /**
     * 获取单板状态
     */
    public int getState()
    {
        return state;
    }

    /**
     * 设置单板状态
     */
    public void setState(int state)
    {
        this.state = state;
    }
}
