/*
 * Wraps one board, keyed by device, chassis and slot, as annotated attribute fields that are kept
 * in step with a Board persistence entity. Most setters write both the field and boardPO, then add
 * the persisted column name to the inherited modified-property list. save and saveNoNotify do
 * nothing while that list is empty. Otherwise they record boardPO as a modification, merge Board
 * through the default DAO, evict cached board data and clear the list, and only save publishes the
 * change context. A per-board BUILDINGPORTS flag lives in TEV8BoardMgr under the key "devID/slot".
 */
package com.huawei.trans.basemoadapter.mo;

import com.huawei.core.basemo.model.BaseMO;
import com.huawei.core.basemo.model.MappingDynamicAttrMO;
import com.huawei.core.basemo.model.VisitAttribute;
import com.huawei.core.util.errorcode.Result;
import com.huawei.trans.basemoadapter.fservice.model.TECircuitPackAttr;
import com.huawei.trans.basemoadapter.impl.cache.TEBoardCacheMgr;
import com.huawei.trans.basemoadapter.impl.inte.TEV8BoardMgr;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.notify.MOChangePublisher;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.Board;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.LogicBoard;

import java.util.ArrayList;
import java.util.Collection;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@MappingDynamicAttrMO(dynamicMOType = TECircuitPackAttr.class)
public class TETransBoard extends BaseMO {
    private final Logger logger = LoggerFactory.getLogger(TETransBoard.class);

    /**
     * Multiplier that puts the chassis id above the low 16 bits in getNMSlot; its value is 65536.
     */
    public static final int BOARD_OFFSET = 1 << 16;
    /**
     * Status name stored in TEV8BoardMgr under the "devID/slot" key while ports are being built.
     */
    private static final String BUILDINGPORTS = "BUILDINGPORTS";
    private static final long serialVersionUID = 7507163242386280329L;

    @VisitAttribute(name = "type", getMethodName = "getType", setMethodName = "setType")
    int type;

    @VisitAttribute(name = "createTime", getMethodName = "getCreateTime", setMethodName = "setCreateTime")
    Integer createTime;

    /**
     * The slotid and subrackid setters do not touch the modified-property list, so changing only
     * these never makes save write.
     */
    @VisitAttribute(name = "slotid", getMethodName = "getSlotid", setMethodName = "setSlotid")
    int slotID;

    @VisitAttribute(name = "subrackid", getMethodName = "getSubrackid", setMethodName = "setSubrackid")
    int chassisID;

    @VisitAttribute(name = "cpOpState", getMethodName = "getCpOpState", setMethodName = "setCpOpState")
    int cpOpState;

    /**
     * Read and written as attribute "descroption", while setDescroption stores the value in the
     * entity's description column.
     */
    @VisitAttribute(name = "descroption", getMethodName = "getDescroption", setMethodName = "setDescroption")
    String descroption;

    @VisitAttribute(name = "owner", getMethodName = "getOwner", setMethodName = "setOwner")
    String owner;

    @VisitAttribute(name = "remark", getMethodName = "getRemark", setMethodName = "setRemark")
    String remark;

    @VisitAttribute(name = "userLabel", getMethodName = "getUserLabel", setMethodName = "setUserLabel")
    String userLabel;

    @VisitAttribute(name = "vendorType", getMethodName = "getVendorType", setMethodName = "setVendorType")
    String vendorType;

    @VisitAttribute(name = "entityClass", getMethodName = "getEntityClass", setMethodName = "setEntityClass")
    String entityClass;

    @VisitAttribute(name = "name", getMethodName = "getName", setMethodName = "setName")
    String name;

    @VisitAttribute(name = "entIndex", getMethodName = "getEntIndex", setMethodName = "setEntIndex")
    Integer entIndex;

    @VisitAttribute(name = "position", getMethodName = "getPosition", setMethodName = "setPosition")
    String position;

    @VisitAttribute(name = "softwareVersion", getMethodName = "getSoftWareVersion", setMethodName = "setSoftWareVersion")
    String softwareVersion;

    @VisitAttribute(name = "standbyStatus", getMethodName = "getStandbyStatus", setMethodName = "setStandbyStatus")
    int standbyStatus;

    @VisitAttribute(name = "alias", getMethodName = "getAlias", setMethodName = "setAlias")
    String alias;

    /**
     * Entity that save merges; it is kept in step only by setters that write to it, not by direct
     * field assignments.
     */
    private Board boardPO = new Board();

    /**
     * Records no modified properties, so save on a fresh instance returns success without writing
     * until a tracked setter runs; entIndex defaults to the slot id through initPO.
     */
    public TETransBoard(int neid, int subrackid, int slotid) {
        super.setDevID(neid);
        this.chassisID = subrackid;
        this.slotID = slotid;
        initPO(neid, subrackid, slotid);
    }

    /**
     * Writes the key columns and sets entIndex to the slot id in both the entity and the field,
     * without marking entIndex modified; it is final because constructors call it.
     */
    private final void initPO(int neid, int subrackid, int slotid) {
        boardPO.setDevID(neid);
        boardPO.setChassisID(subrackid);
        boardPO.setSlotID(slotid);
        boardPO.setEntIndex(slotid);
        this.entIndex = slotid;
    }

    /**
     * type goes straight into the entity rather than through setType, so boardType is not marked
     * modified.
     */
    public TETransBoard(int neid, int subrackid, int slotid, int type) {
        super.setDevID(neid);
        this.chassisID = subrackid;
        this.type = type;
        this.slotID = slotid;
        initPO(neid, subrackid, slotid);
        boardPO.setBoardType(type);
    }

    /**
     * Null numeric columns become -1; standby status keeps its default of 0 when null. The setters
     * used here mark their columns modified, so save right after construction writes them back,
     * while owner, entityClass and cpOpState reach only the fields.
     */
    public TETransBoard(Board boardkMo) {
        // The device id is taken as -1 when absent, then narrowed to int.
        super.setDevID((int) (boardkMo.getDevID() != null ? boardkMo.getDevID() : -1));
        setType(boardkMo.getBoardType() != null ? boardkMo.getBoardType() : -1);
        setSubrackid(boardkMo.getChassisID() != null ? boardkMo.getChassisID() : -1);
        setSlotid(boardkMo.getSlotID() != null ? boardkMo.getSlotID() : -1);
        this.cpOpState = boardkMo.getOperStatus() != null ? boardkMo.getOperStatus() : -1;
        setCreateTime(boardkMo.getBoardCreateTime() != null ? boardkMo.getBoardCreateTime() : -1);
        setName(boardkMo.getName());
        setDescroption(boardkMo.getDescription());
        this.owner = boardkMo.getOwner();
        setRemark(boardkMo.getMemo());
        setUserLabel(boardkMo.getUserLabel());
        setVendorType(boardkMo.getVendorType());
        this.entityClass = boardkMo.getEntityClass();
        setEntIndex(boardkMo.getEntIndex());
        setPosition(boardkMo.getEntPosition());
        setSoftwareVersion(boardkMo.getSoftwareVersion());
        setHardwareVersion(boardkMo.getHardwareVersion());
        setEntFpgaver(boardkMo.getEntFpgaver());
        setBios(boardkMo.getEntBiosver());
        if (boardkMo.getStandbyStatus() != null) {
            setStandbyStatus(boardkMo.getStandbyStatus());
        }
        // Rebuilds the key fields from the values already set, then restores the entity index and
        // the position.
        initPO((int) getDevID(), chassisID, slotID);
        setEntIndex(boardkMo.getEntIndex());
        boardPO.setEntPosition(boardkMo.getEntPosition());
    }

    /**
     * Unlike the Board constructor, name, entIndex, position field and version strings are not
     * copied; initPO leaves entIndex equal to the slot id, and the position reaches only the
     * entity, untracked.
     */
    public TETransBoard(LogicBoard boardkMo) {
        super.setDevID((int) (boardkMo.getDevID() != null ? boardkMo.getDevID() : -1));
        setType(boardkMo.getBoardType() != null ? boardkMo.getBoardType() : -1);
        setSubrackid(boardkMo.getChassisID() != null ? boardkMo.getChassisID() : -1);
        setSlotid(boardkMo.getSlotID() != null ? boardkMo.getSlotID() : -1);
        setStandbyStatus(boardkMo.getStandbyStatus() != null ? boardkMo.getStandbyStatus() : -1);
        this.cpOpState = boardkMo.getOperStatus() != null ? boardkMo.getOperStatus() : -1;
        setStandbyStatus(boardkMo.getStandbyStatus() != null ? boardkMo.getStandbyStatus() : -1);
        setDescroption(boardkMo.getDescription());
        this.owner = boardkMo.getOwner();
        setRemark(boardkMo.getMemo());
        setUserLabel(boardkMo.getUserLabel());
        setVendorType(boardkMo.getVendorType());
        this.entityClass = boardkMo.getEntityClass();

        initPO((int) getDevID(), chassisID, slotID);
        boardPO.setEntPosition(boardkMo.getEntPosition());
    }

    /**
     * The key joins device and slot, e.g. device 5, slot 3 gives "5/3"; chassis is not part of it.
     */
    public boolean isBuildingPortsStatus() {
        return TEV8BoardMgr.getInstance().hasStatus(getDevID() + "/" + slotID, BUILDINGPORTS);
    }

    public void startBuildingPortsStatus() {
        this.logger.info(this.toString() + " start to BUILDINGPORTS status.");
        TEV8BoardMgr.getInstance().addStatus(getDevID() + "/" + slotID, BUILDINGPORTS);
    }

    public void stopBuildingPortsStatus() {
        this.logger.info(this.toString() + " remove to BUILDINGPORTS status.");
        TEV8BoardMgr.getInstance().removeStatus(getDevID() + "/" + slotID, BUILDINGPORTS);
    }

    public final void setUserLabel(String userLabel) {
        boardPO.setUserLabel(userLabel);
        super.modPropList.add("userLabel");
        this.userLabel = userLabel;
    }

    /**
     * Kept only in the entity, which is why getHardwareVersion reads from boardPO.
     */
    public void setHardwareVersion(String hardwareVersion) {
        boardPO.setHardwareVersion(hardwareVersion);
        super.modPropList.add("hardwareVersion");
    }

    public final void setSoftwareVersion(String softwareVersion) {
        this.softwareVersion = softwareVersion;
        boardPO.setSoftwareVersion(softwareVersion);
        super.modPropList.add("softwareVersion");
    }

    public final void setRemark(String remark) {
        boardPO.setMemo(remark);
        super.modPropList.add("memo");
        this.remark = remark;
    }

    /**
     * Stored in the entity column entBiosver, which getBios reads back.
     */
    public void setBios(String bios) {
        boardPO.setEntBiosver(bios);
        super.modPropList.add("entBiosver");
    }

    public String getEntFpgaver() {
        return boardPO.getEntFpgaver();
    }

    public String getBios() {
        return boardPO.getEntBiosver();
    }

    public void setEntFpgaver(String entFpgaver) {
        boardPO.setEntFpgaver(entFpgaver);
        super.modPropList.add("entFpgaver");
    }

    public final void setDescroption(String description) {
        boardPO.setDescription(description);
        super.modPropList.add("description");
        this.descroption = description;
    }

    /**
     * Marks operStatus modified only when the value differs from the stored one. If the entity has
     * no status yet, the stored row is looked up by devID, chassisID and slotID. Once the entity
     * holds a status, oldValue stays -1, so any value other than -1 is marked. Example: stored 3,
     * new 3 leaves the entity status null and unmarked, and only the field changes.
     */
    public void setCpOpState(int cpOpState) {
        int oldValue = -1;
        if (boardPO.getOperStatus() == null) {
            Context ctx = new Context();
            IDao dao = DaoFactory.getInstance().getDefaultDao(ctx);
            Collection<Board> boardIndexList = new ArrayList<Board>();
            boardIndexList.add(boardPO);
            try {
                // boardPO serves as the lookup template, so its key columns must already be set.
                Collection<Board> boardCollection = dao.queryByFields(Board.class, new String[]{"devID", "chassisID", "slotID"}, boardIndexList, false);
                for (Board b : boardCollection) {
                    // Only the first matching row counts; a null status in that row leaves -1.
                    if (b.getOperStatus() != null) {
                        oldValue = b.getOperStatus();
                    }
                    break;
                }
            } catch (VMFException e) {
                // A failed lookup leaves oldValue at -1, so the new value is treated as a change.
                logger.error("get cp operStatus old value failed:", e);
            }
        }
        if (oldValue != cpOpState) {
            boardPO.setOperStatus(cpOpState);
            super.modPropList.add("operStatus");
        }
        this.cpOpState = cpOpState;
    }

    public final void setStandbyStatus(int standbyStatus) {
        this.standbyStatus = standbyStatus;
        boardPO.setStandbyStatus(standbyStatus);
        super.modPropList.add("standbyStatus");
    }

    public int getSubrackid() {
        return chassisID;
    }


    public final void setSubrackid(int subrackid) {
        this.boardPO.setChassisID(subrackid);
        this.chassisID = subrackid;
    }

    public int getSlotid() {
        return slotID;
    }

    public final void setSlotid(int slotid) {
        this.boardPO.setSlotID(slotid);
        this.slotID = slotid;
    }

    public int getNeid() {
        return (int) super.getDevID();
    }


    /**
     * Updates the key without marking anything modified.
     */
    public void setNeid(int neid) {
        this.boardPO.setDevID(neid);
        super.setDevID(neid);
    }

    public final void setCreateTime(Integer createTime) {
        boardPO.setBoardCreateTime(createTime);
        super.modPropList.add("boardCreateTime");
        this.createTime = createTime;
    }

    public final void setType(int type) {
        boardPO.setBoardType(type);
        super.modPropList.add("boardType");
        this.type = type;
    }

    public final void setVendorType(String vendorType) {
        boardPO.setVendorType(vendorType);
        super.modPropList.add("vendorType");
        this.vendorType = vendorType;
    }


    public final void setName(String name) {
        boardPO.setName(name);
        super.modPropList.add("name");
        this.name = name;
    }

    public final void setEntIndex(Integer entIndex) {
        boardPO.setEntIndex(entIndex);
        super.modPropList.add("entIndex");
        this.entIndex = entIndex;
    }

    /**
     * Example: chassis 1, slot 5 gives "shelf1/5".
     */
    public String getDefaultPosition() {
        return "shelf" + this.chassisID + "/" + this.slotID;
    }

    /**
     * Sets only the field: the entity and modified list are untouched, so save does not persist
     * this position.
     */
    public void setDefaultPosisiotn() {
        this.position = getDefaultPosition();
    }

    public final void setPosition(String position) {
        boardPO.setEntPosition(position);
        super.modPropList.add("entPosition");
        this.position = position;

    }

    public String getFirmwareVersion() {
        return boardPO.getFirmwareVersion();
    }

    public String getHardwareVersion() {
        return boardPO.getHardwareVersion();
    }

    public void setAlias(String alias) {
        boardPO.setAlias(alias);
        super.modPropList.add("alias");
        this.alias = alias;
    }

    /**
     * A chassis id of zero or below counts as 0. Example: chassis 2, slot 7 gives 2 * 65536 + 7 =
     * 131079; chassis -1, slot 7 gives 7.
     */
    public int getNMSlot() {
        int countShlefID = 0;
        if (this.chassisID > 0) {
            countShlefID = this.chassisID;
        }
        return countShlefID * BOARD_OFFSET + getSlotid();
    }


    /**
     * Reads the dynamic attribute and adds 256 to its integer value, e.g. "3" gives 259. An
     * invalid result or a non-numeric string gives 0.
     */
    public int getMode() {
        Result<String> result = getDynamicAttr("W32BD_ATTR_SUBBDTYPE");
        if (result.isValid()) {
            try {
                return Integer.parseInt(result.getResultObj()) + 256;
            } catch (NumberFormatException e) {
                logger.error("Get cp mode failed.", e);
                return 0;
            }
        }
        return 0;
    }

    /**
     * Used as the board label in the status and save log lines.
     */
    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append(" neid=").append(getDevID());
        sb.append(" slotid=").append(getSlotid()).append(" type=").append(this.type).append(" operstatus").append(this.cpOpState);
        return sb.toString();
    }

    /**
     * Queues the modification in a local context that is never published, so no change
     * notification goes out. The cache entry is evicted and the modified list cleared even when
     * the merge fails, so a failed change is not written by a later save unless its setter runs
     * again.
     */
    public Result<?> saveNoNotify() {
        Context ctx = new Context();
        IDao dao = DaoFactory.getInstance().getDefaultDao(ctx);

        if (super.modPropList.isEmpty()) {
            logger.debug("no change for save.");
            return Result.SUCESS();
        }
        Result<?> iret = Result.SUCESS();
        try {
            super.addModifyNotify(this.boardPO, ctx.addChangeRecord(Board.class));
            dao.merge(Board.class, false);
        } catch (VMFException e) {
            // The returned result carries the DAO error code, while the method still goes on to
            // evict and clear.
            iret.setErrcode(e.getErrorCode());
            logger.error("", e);
        }
        logger.debug("Save db for TETransBoard with" + super.modPropList.toString() + "," + this.toString());
        //avoid the data dirty
        TEBoardCacheMgr.getInstance().removeBufferData(this.boardPO);
        super.modPropList.clear();
        return iret;
    }

    /**
     * Same steps as saveNoNotify, but the change record is added outside the try, and the context
     * is published after the merge and cache eviction.
     */
    public Result<?> save() {
        Context ctx = new Context();
        IDao dao = DaoFactory.getInstance().getDefaultDao(ctx);

        if (super.modPropList.isEmpty()) {
            logger.debug("no change for save.");
            return Result.SUCESS();
        }
        super.addModifyNotify(this.boardPO, ctx.addChangeRecord(Board.class));

        Result<?> iret = Result.SUCESS();
        try {
            dao.merge(Board.class, false);
        } catch (VMFException e) {
            iret.setErrcode(e.getErrorCode());
            logger.error("", e);
        }
        logger.debug("Save db for TETransBoard with" + super.modPropList.toString() + "," + this.toString());
        //avoid the data dirty
        TEBoardCacheMgr.getInstance().removeBufferData(this.boardPO);

        // Published whatever the merge outcome; callers must check the returned result to learn of
        // a failure.
        MOChangePublisher.getInstance().notifyChanges(ctx);

        // Cleared only after publishing, so the debug line above still lists the saved columns.
        super.modPropList.clear();
        return iret;
    }

    /**
     * Adds chassis and slot to the base hash, matching equals, which requires base equality plus
     * the same chassis and slot.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + chassisID;
        result = prime * result + slotID;
        return result;
    }

    /**
     * Equal only when the base class judges the objects equal, the runtime classes match, and
     * chassis and slot ids agree.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (!super.equals(obj))
            return false;
        if (getClass() != obj.getClass())
            return false;
        TETransBoard other = (TETransBoard) obj;
        if (super.equals(obj)) {
            if (chassisID != other.chassisID) {
                return false;
            }
            if (slotID != other.slotID) {
                return false;
            }
        } else {
            return false;
        }
        return true;
    }

    /**
     * True for any state except NOT_INSTALL (2) and INITIAL (10), so OFFLINE, UNKNOWN and unmapped
     * values such as -1 also count.
     */
    public boolean isLogicBoardState() {
        return getCpOpState() != ENT_OPER_STATE_ENUM.NOT_INSTALL.intValue() && getCpOpState() != ENT_OPER_STATE_ENUM.INITIAL.intValue();
    }

    /**
     * Only NORMAL (3) qualifies.
     */
    public boolean isPhyicBoardState() {
        return getCpOpState() == ENT_OPER_STATE_ENUM.NORMAL.intValue();
    }

    public boolean isOffLine() {
        return getCpOpState() == ENT_OPER_STATE_ENUM.OFFLINE.intValue();
    }

    public boolean isNotInstall() {
        return getCpOpState() == ENT_OPER_STATE_ENUM.NOT_INSTALL.intValue();
    }

    public boolean isInitial() {
        return getCpOpState() == ENT_OPER_STATE_ENUM.INITIAL.intValue();
    }

    public int getType() {
        return type;
    }


    public Integer getCreateTime() {
        return createTime;
    }

    public int getCpOpState() {
        return cpOpState;
    }

    public String getDescroption() {
        return descroption;
    }

    public String getOwner() {
        return owner;
    }

    /**
     * Field only; the entity is not updated and save does not write it.
     */
    public void setOwner(String owner) {
        this.owner = owner;
    }

    public String getRemark() {
        return remark;
    }


    public String getUserLabel() {
        return userLabel;
    }

    public String getVendorType() {
        return vendorType;
    }

    public String getEntityClass() {
        return entityClass;
    }


    /**
     * Field only, like setOwner.
     */
    public void setEntityClass(String entityClass) {
        this.entityClass = entityClass;
    }

    public String getName() {
        return name;
    }

    public Integer getEntIndex() {
        return entIndex;
    }

    public String getPosition() {
        return position;
    }

    public String getSoftwareVersion() {
        return softwareVersion;
    }

    public int getStandbyStatus() {
        return standbyStatus;
    }

    public String getAlias() {
        return alias;
    }

    /**
     * Returns the live entity; edits made through it bypass the modified list, so save writes them
     * only if some tracked setter also ran.
     */
    public Board getBoardPO() {
        return boardPO;
    }

    /**
     * Operational-state codes compared against cpOpState by the state checks above.
     */
    public static final class ENT_OPER_STATE_ENUM {
        public static final Integer NORMAL = 3;
        public static final Integer NOT_INSTALL = 2;
        public static final Integer OFFLINE = 1;
        public static final Integer UNKNOWN = 255;
        public static final Integer INITIAL = 10;
    }
}
