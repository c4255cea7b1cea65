/*
 * Holds an object identifier as an ordered list of integers in which position fixes meaning: NE
 * ID, slot, sub-slot, port, path, ODU index, then a seventh entry read as wave number or level.
 * Constructors fill a prefix of these positions. The contain methods test whether the list reaches
 * a position, and the getters return that entry or null/-1 when it does not. Equality and hashing
 * follow the list contents, and equalsIntArray compares against the int-array form that the array
 * constructor reads.
 */
package com.huawei.nglct.nemgr.necommon.gencfg;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;

import java.util.ArrayList;
import java.util.List;

/**
 * 对象id
 * 对于下列参数位置定义说明
 * @param &lt;neID: 网元ID&gt; ,
 * @param &lt;slot: 槽位&gt;,
 * @param &lt;subSlot: 子槽位&gt;,
 * @param &lt;portid: 物理端口ID&gt;,
 * @param &lt;pathid: 通道物理ID,D1/D2/D3&gt;,
 * @param &lt;oduIndex: ODU索引&gt,
 *
 */
public class TEGenObjectID implements Cloneable {
    public static final int NE_ID_POS = 0;

    public static final int SLOT_ID_POS = 1;

    public static final int SUB_SLOT_ID_POS = 2;

    public static final int PORT_ID_POS = 3;

    public static final int PATH_ID_POS = 4;

    public static final int ODU_INDEX_POS = 5;

    /**
     * Position 6 is shared: getLevelValue and getWaveNum both read the same entry.
     */
    private static final int LEVEL_INDEX_POS = 6;

    private static final int MAC_WAVE_NUM = 6;

    private static final int OBJECT_SIZE = 6;

    /**
     * Sub-slot value that the four-argument and array constructors always store at position 2.
     */
    private static final int SUB_SLOTID = 255;

    @SuppressWarnings("unused")
    private static final int NE_ID_NUM = 1;

    /**
     * Backing list whose length says how many positions are present, so removing an entry changes
     * what every later getter returns.
     */
    private List<Integer> teObjectID;

    /**
     * The list starts empty, so every contain method returns false and getNEID throws
     * IndexOutOfBoundsException.
     */
    public TEGenObjectID() {
        teObjectID = new ArrayList<Integer>(OBJECT_SIZE);
    }

    /**
     * Fills positions 0 to 4 with sub-slot 255, so containPathID is true but containODUIndex is
     * false.
     */
    public TEGenObjectID(int neid, int slotid, int portid, int pathid) {
        teObjectID = new ArrayList<Integer>(OBJECT_SIZE);
        teObjectID.add(neid);
        teObjectID.add(slotid);
        teObjectID.add(SUB_SLOTID);
        teObjectID.add(portid);
        teObjectID.add(pathid);
    }

    /**
     * The array needs at least three elements. Element 0 is not stored: elements 1 and 2 go to the
     * NE and slot positions, 255 fills the sub-slot, and elements 3 to 6 keep their positions when
     * present. A five-element array {a, n, s, p, q} therefore gives [n, s, 255, p, q], the same
     * length as the array.
     */
    public TEGenObjectID(int[] teObjectIDs) {
        teObjectID = new ArrayList<Integer>(OBJECT_SIZE);
        teObjectID.add(teObjectIDs[SLOT_ID_POS]);
        teObjectID.add(teObjectIDs[SUB_SLOT_ID_POS]);
        teObjectID.add(SUB_SLOTID);

        if (teObjectIDs.length > PORT_ID_POS) {
            teObjectID.add(teObjectIDs[PORT_ID_POS]);
        }

        if (teObjectIDs.length > PATH_ID_POS) {
            teObjectID.add(teObjectIDs[PATH_ID_POS]);
        }

        if (teObjectIDs.length > ODU_INDEX_POS) {
            teObjectID.add(teObjectIDs[ODU_INDEX_POS]);
        }

        if (teObjectIDs.length > MAC_WAVE_NUM) {
            teObjectID.add(teObjectIDs[MAC_WAVE_NUM]);
        }
    }

    /**
     * 替换指定索引处的值
     * @param index 索引
     * @param value 值
     */
    public void modifyObjectValue(int index, Integer value) {
        // Removing and then reinserting at the same index keeps the size unchanged. An index at or
        // beyond the size makes remove throw IndexOutOfBoundsException.
        teObjectID.remove(index);
        teObjectID.add(index, value);
    }

    public int getNEID() {
        return teObjectID.get(NE_ID_POS);
    }

    public boolean containSlotID() {
        return teObjectID.size() > SLOT_ID_POS;
    }

    public String getSlotID() {
        if (containSlotID()) {
            return teObjectID.get(SLOT_ID_POS).toString();
        }
        return null;
    }

    public int getSlotIDInInt() {
        if (containSlotID()) {
            return teObjectID.get(SLOT_ID_POS);
        }
        return -1;
    }

    public boolean containPortID() {
        return teObjectID.size() > PORT_ID_POS;
    }

    public String getPortID() {
        if (containPortID()) {
            // Unlike the other getters, the stored port is mapped through
            // TEConfigurationDataMgr.getPortRelativeID before it is returned.
            int portid = TEConfigurationDataMgr.getPortRelativeID(teObjectID.get(PORT_ID_POS));
            return String.valueOf(portid);
        }
        return null;
    }

    public boolean containODUIndex() {
        return teObjectID.size() > ODU_INDEX_POS;
    }

    public int getODUIndexInInt() {
        if (containODUIndex()) {
            return teObjectID.get(ODU_INDEX_POS);
        }
        return -1;
    }

    public boolean containsLevelParameter() {
        return teObjectID.size() > LEVEL_INDEX_POS;
    }

    public int getLevelValue() {
        if (containsLevelParameter()) {
            return teObjectID.get(LEVEL_INDEX_POS);
        }
        return -1;
    }

    public int getPortIDInInt() {
        if (containPortID()) {
            return TEConfigurationDataMgr.getPortRelativeID(teObjectID.get(PORT_ID_POS));
        }
        return -1;
    }

    public boolean containPathID() {
        return teObjectID.size() > PATH_ID_POS;
    }

    public String getPathID() {
        if (containPathID()) {
            return teObjectID.get(PATH_ID_POS).toString();
        }
        return null;
    }

    public boolean containWaveNum() {
        return teObjectID.size() > MAC_WAVE_NUM;
    }

    public String getWaveNum() {
        if (containWaveNum()) {
            return teObjectID.get(MAC_WAVE_NUM).toString();
        }
        return null;
    }

    public int getWaveNumInt() {
        if (containWaveNum()) {
            int waveNum = teObjectID.get(MAC_WAVE_NUM);
            return waveNum;
        }
        return -1;
    }

    public String getCustomPos(int pos) {
        // A position at or past the list size gives null rather than an exception.
        if (teObjectID.size() <= pos) {
            return null;
        }

        return teObjectID.get(pos).toString();
    }

    public int getPathIDInInt() {
        if (containPathID()) {
            return teObjectID.get(PATH_ID_POS);
        }
        return -1;
    }

    public boolean removeID(int index) {
        boolean isRemoved = false;
        // Later entries shift down one place. After removing position 3, for example, the former
        // path ID is read as the port ID.
        if (teObjectID.size() > index) {
            teObjectID.remove(index);
            isRemoved = true;
        }

        return isRemoved;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // Hash and equals depend only on the list contents. Changing an instance that is used as a
        // hash key through modifyObjectValue or removeID therefore breaks later lookups.
        result = prime * result + ((teObjectID == null) ? 0 : teObjectID.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (obj == null) {
            return false;
        }

        if (getClass() != obj.getClass()) {
            return false;
        }

        TEGenObjectID other = (TEGenObjectID) obj;
        if (teObjectID == null) {
            if (other.teObjectID != null) {
                return false;
            }
        } else if (!teObjectID.equals(other.teObjectID)) {
            return false;
        }
        return true;
    }

    /**
     * Compares against the layout the array constructor reads. Lengths must match, array elements
     * 1 and 2 are checked against NE and slot, and ports are compared after getPortRelativeID on
     * both sides. Path, ODU index and wave number are checked only if the array reaches them, and
     * the sub-slot is not compared.
     */
    public boolean equalsIntArray(int[] objList) {
        if (!checkList(objList)) {
            return false;
        }

        if (!checkPortId(objList)) {
            return false;
        }

        if (objList.length > PATH_ID_POS) {
            if (!containPathID()) {
                return false;
            }
            if (getPathIDInInt() != objList[PATH_ID_POS]) {
                return false;
            }
        }

        if (objList.length > ODU_INDEX_POS) {
            if (!containODUIndex()) {
                return false;
            }

            if (getODUIndexInInt() != objList[ODU_INDEX_POS]) {
                return false;
            }
        }

        if (objList.length > MAC_WAVE_NUM) {
            if (!containWaveNum()) {
                return false;
            }

            if (getWaveNumInt() != objList[MAC_WAVE_NUM]) {
                return false;
            }
        }

        return true;
    }

    @Override
    public TEGenObjectID clone() {
        TEGenObjectID objectID = null;
        try {
            objectID = (TEGenObjectID) super.clone();
            List<Integer> teObjectIDList = teObjectID;
            // 克隆对象使用独立的列表
            objectID.teObjectID = new ArrayList<Integer>(OBJECT_SIZE);
            for (Integer id : teObjectIDList) {
                objectID.teObjectID.add(id);
            }
        } catch (CloneNotSupportedException e) {
            // If super.clone throws, the error is logged and null is returned.
            TELogFactory.getNormalLogger().error("clone() failed!", e);
        }

        return objectID;
    }

    private boolean checkList(int[] objList) {
        if (objList == null) {
            return false;
        }

        // Because the array constructor keeps the array's length, an object built from an array
        // passes this length check against that same array.
        if (objList.length != teObjectID.size()) {
            return false;
        }

        if (getNEID() != objList[SLOT_ID_POS]) {
            return false;
        }

        return getSlotIDInInt() == objList[SUB_SLOT_ID_POS];
    }

    private boolean checkPortId(int[] objList) {
        if (objList.length > PORT_ID_POS) {
            if (!containPortID()) {
                return false;
            }

            if (getPortIDInInt() != TEConfigurationDataMgr.getPortRelativeID(objList[PORT_ID_POS])) {
                return false;
            }
        }

        return true;
    }

    public int getParamLength() {
        return teObjectID.size();
    }

    public TEGenObjectID(List<Integer> teObjectID) {
        super();
        // The caller's list is stored directly, not copied, so later changes to it show through
        // this object. A null list makes the getters, contain methods and getParamLength throw
        // NullPointerException.
        this.teObjectID = teObjectID;
    }

    @Override
    public String toString() {
        return "TEGenObjectID(teObjectID=" + this.teObjectID + ")";
    }
}
