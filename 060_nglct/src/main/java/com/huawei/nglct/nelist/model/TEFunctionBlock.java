package com.huawei.nglct.nelist.model;

import com.huawei.nglct.cbb.log.TELogFactory;

/**
 * Function block information of port(the unit of port).
 */

public class TEFunctionBlock implements Comparable, Cloneable {
    /**
     * Hash code multiplied value.
     */
    private static final int HASHCODE_MULTIPLIEDVALUE = 37;

    /**
     * Initial value of HashCode.
     */
    private static final int HASHCODE_INITVALUE = 17;
    /**
     * Equipment id.
     */
    private int neID = -1;
    /**
     * Slot id.
     */
    private int slotID = -1;
    /**
     * Board type.
     */
    private int boardType = -1;
    /**
     * Port type.
     */
    private int portType = -1;
    /**
     * Port id.
     */
    private int portID = -1;
    /**
     * Function block type.
     */
    private int funblockType = -1;
    /**
     * Function block id.
     */
    private int funblockID = -1;
    /**
     * offset id.
     */
    private int offsetID = 0;
    /**
     * funblock id4.
     */
    private int funblockID4 = 0;
    /**
     * funblock id5.
     */
    private int funblockID5 = 0;
    /**
     * funblock id6.
     */
    private int funblockID6 = 0;
    /**
     * Function block Name.
     */
    private String funblockName = null;
    /**
     * HashCode.
     */
    private volatile int hashCode = 0;
    /**
     * is support dynamic port.
     */
    public boolean isSupDynPort = false;

    private boolean isSupportVC3LoopBack = false;
    private boolean isSupportVC4LoopBack = false;
    private boolean isSupportVC12LoopBack = false;
    private boolean isSupportOpticalElecLoopBack = false;

    /**
     * 功能单元默认构造函数。
     */
    public TEFunctionBlock() {
        // do nothing
    }

    /**
     * 功能单元构造函数。
     *
     * @param neid 网元ID
     * @param slotid 板卡ID
     * @param boardtype 板卡类型
     * @param porttype 端口类型
     * @param portid 端口ID
     * @param fucntionblocktype 功能单元类型
     * @param functionblockid 功能单元ID
     */
    public TEFunctionBlock(int neid, int slotid, int boardtype, int porttype, int portid, int fucntionblocktype,
            int functionblockid) {
        this.neID = neid;
        this.slotID = slotid;
        this.boardType = boardtype;
        this.portType = porttype;
        this.portID = portid;
        this.funblockID = functionblockid;
        this.funblockType = fucntionblocktype;
    }

    /**
     * 功能单元构造函数。
     *
     * @param neid 网元ID
     * @param slotid 板卡ID
     * @param boardtype 板卡类型
     * @param porttype 端口类型
     * @param portid 端口ID
     * @param fucntionblocktype 功能单元类型
     * @param functionblockid 功能单元ID
     * @param secondID 次级功能单元ID
     * @param funBloID4 保留
     * @param funBloID5 保留
     * @param funBloID6 保留
     */
    public TEFunctionBlock(int neid, int slotid, int boardtype, int porttype, int portid, int fucntionblocktype,
            int functionblockid, int secondID, int funBloID4, int funBloID5, int funBloID6) {
        this.neID = neid;
        this.slotID = slotid;
        this.boardType = boardtype;
        this.portType = porttype;
        this.portID = portid;
        this.funblockID = functionblockid;
        this.funblockType = fucntionblocktype;
        this.offsetID = secondID;
        this.funblockID4 = funBloID4;
        this.funblockID5 = funBloID5;
        this.funblockID6 = funBloID6;
    }

    /**
     * 功能单元构造函数。
     *
     * @param neid 网元ID
     * @param slotid 板卡ID
     * @param boardtype 板卡类型
     * @param porttype 端口类型
     * @param portid 端口ID
     * @param fucntionblocktype 功能单元类型
     * @param functionblockid 功能单元ID
     * @param secondID 次级功能单元ID
     */
    public TEFunctionBlock(int neid, int slotid, int boardtype, int porttype, int portid, int fucntionblocktype,
            int functionblockid, int secondID) {
        this.neID = neid;
        this.slotID = slotid;
        this.boardType = boardtype;
        this.portType = porttype;
        this.portID = portid;
        this.funblockID = functionblockid;
        this.funblockType = fucntionblocktype;
        this.offsetID = secondID;
    }

    /**
     * 功能单元构造函数。
     *
     * @param neid 网元ID
     * @param slotid 板卡ID
     * @param boardtype 板卡类型
     * @param functionblockid 功能单元ID
     * @param iOffsetID 次级功能单元ID
     * @param functionblocktype 功能单元类型
     * @param funBloID4 保留
     * @param funBloID5 保留
     * @param funBloID6 保留
     */
    public TEFunctionBlock(int neid, int slotid, int boardtype, int functionblockid, int iOffsetID,
            int functionblocktype, int funBloID4, int funBloID5, int funBloID6) {
        this.neID = neid;
        this.slotID = slotid;
        this.boardType = boardtype;
        this.funblockID = functionblockid;
        this.offsetID = iOffsetID;
        this.funblockType = functionblocktype;
        this.funblockID4 = funBloID4;
        this.funblockID5 = funBloID5;
        this.funblockID6 = funBloID6;
    }

    /**
     * 功能单元构造函数。
     *
     * @param neid 网元ID
     * @param slotid 板卡ID
     * @param boardtype 板卡类型
     * @param functionblockid 功能单元ID
     * @param iOffsetID 次级功能单元ID
     * @param functionblocktype 功能单元类型
     */
    public TEFunctionBlock(int neid, int slotid, int boardtype, int functionblockid, int iOffsetID,
            int functionblocktype) {
        this.neID = neid;
        this.slotID = slotid;
        this.boardType = boardtype;
        this.funblockID = functionblockid;
        this.offsetID = iOffsetID;
        this.funblockType = functionblocktype;
    }

    /**
     * 获取NE ID。
     *
     * @return 设备ID
     */
    public int getNEID() {
        return neID;
    }

    /**
     * 获取Slot id
     *
     * @return 槽位ID
     */
    public int getSlotID() {
        return slotID;
    }

    /**
     * 获取Board Type。
     *
     * @return 单板类型编码
     */
    public int getBoardType() {
        return boardType;
    }

    /**
     * 获取port id。
     *
     * @return 接口编码
     */
    public int getPortID() {
        return portID;
    }

    /**
     * 获取port type。
     *
     * @return 接口类型
     */
    public int getPortType() {
        return portType;
    }

    /**
     * 获取功能单元ID。
     *
     * @return int
     */
    public int getFunctionBlockID() {
        return this.funblockID;
    }

    /**
     * 获取 次级功能单元 ID。
     *
     * @return int
     */
    public int getOffsetID() {
        return offsetID;
    }

    /**
     * 获取 功能单元 类型。
     *
     * @return int
     */
    public int getFunctionBlockType() {
        return this.funblockType;
    }

    /**
     * 获取 保留 ID。
     *
     * @return 保留 ID
     */
    public int getFunBlockID4() {
        return funblockID4;
    }

    /**
     * 获取 保留 ID。
     *
     * @return 保留 ID
     */
    public int getFunBlockID5() {
        return funblockID5;
    }

    /**
     * 获取 保留 ID。
     *
     * @return 保留 ID
     */
    public int getFunBlockID6() {
        return funblockID6;
    }

    /**
     * 设置 次级 功能单元 ID。
     *
     * @param offsetid 次级功能单元 ID
     */
    public void setOffsetID(int offsetid) {
        this.offsetID = offsetid;
        this.hashCode = 0;
    }

    /**
     * 设置 保留 ID。
     *
     * @param location4 保留 ID
     */
    public void setFunBlockID4(int location4) {
        this.funblockID4 = location4;
        this.hashCode = 0;
    }

    /**
     * 设置 保留 ID。
     *
     * @param location5 保留 ID
     */
    public void setFunBlockID5(int location5) {
        this.funblockID5 = location5;
        this.hashCode = 0;
    }

    /**
     * 设置 保留 ID。
     *
     * @param location6 保留 ID
     */
    public void setFunBlockID6(int location6) {
        this.funblockID6 = location6;
        this.hashCode = 0;
    }

    /**
     * 获取功能单元名称，未设置时从配置数据管理中获取。
     *
     * @return String 功能单元名称
     */
    public String getFunctionBlockName() {
        if (funblockName == null) {
            // The name is fetched once and cached, so later id changes through setters do not
            // refresh it; setFunBlockName(null) forces a new lookup.
            funblockName = TEConfigurationDataMgr.getInstance().getFunBlockName(this);
        }
        return funblockName;
    }

    /**
     * 获取是否支持动态端口
     *
     * @return boolean
     */
    public boolean getIsSupDynPort() {
        return isSupDynPort;
    }

    /**
     * 设置board type.
     *
     * @param boardType example:int boardType
     */
    public void setBoardType(int boardType) {
        this.boardType = boardType;
        this.hashCode = 0;
    }

    /**
     * 设置功能单元ID
     *
     * @param funblockID example:int funblockID
     */
    public void setFunblockID(int funblockID) {
        this.funblockID = funblockID;
        this.hashCode = 0;
    }

    /**
     * 设置功能单元type
     *
     * @param funblockType example:int funblockType
     */
    public void setFunblockType(int funblockType) {
        this.funblockType = funblockType;
        this.hashCode = 0;
    }

    /**
     * 设置网元ID
     *
     * @param neID example:int neID
     */
    public void setNeID(int neID) {
        this.neID = neID;
        this.hashCode = 0;
    }

    /**
     * 设置端口ID
     *
     * @param portID example:int portID
     */
    public void setPortID(int portID) {
        this.portID = portID;
        this.hashCode = 0;
    }

    /**
     * 设置端口类型
     *
     * @param portType example:int portType
     */
    public void setPortType(int portType) {
        this.portType = portType;
        this.hashCode = 0;
    }

    /**
     * 设置Slot位号
     *
     * @param slotID example:int slotID
     */
    public void setSlotID(int slotID) {
        this.slotID = slotID;
        this.hashCode = 0;
    }

    /**
     * 设置FunctionBlockName
     *
     * @param funBlockName 功能单元名称
     */
    public void setFunBlockName(String funBlockName) {
        this.funblockName = funBlockName;
    }

    /**
     * 设置是否支持动态端口
     *
     * @param supDynPort example:boolean supDynPort
     */
    public void setIsSupDynPort(boolean supDynPort) {
        isSupDynPort = supDynPort;
    }

    /**
     * 比较方法。
     *
     * @param object Object
     * @return int 比较值
     */
    @Override
    public int compareTo(Object object) {
        TEFunctionBlock compareFunblock = null;
        try {
            compareFunblock = (TEFunctionBlock) object;
        } catch (ClassCastException exp) {
            TELogFactory.getNormalLogger().error("TEFunctionBlock.compareTo() fail!", exp);
            // A non-TEFunctionBlock argument is logged and ranks this object after it instead of
            // throwing.
            return 1;
        }
        if (compareFunblock == null) {
            return 1;
        }

        // Differences are plain int subtraction, which can overflow for values far apart; this is
        // exact only while ids stay in a small range such as the -1 defaults. Boardtype and
        // portType take no part in the order, although equals compares them, so two blocks may
        // compare as 0 yet be unequal.
        int neidDiff = this.neID - compareFunblock.getNEID();
        if (neidDiff != 0) {
            return neidDiff;
        }
        int slotidDiff = this.slotID - compareFunblock.getSlotID();
        if (slotidDiff != 0) {
            return slotidDiff;
        }
        int portidDiff = this.portID - compareFunblock.getPortID();
        if (portidDiff != 0) {
            return portidDiff;
        }
        int funTypeDiff = this.funblockType - compareFunblock.getFunctionBlockType();
        if (funTypeDiff != 0) {
            return funTypeDiff;
        }
        int funIDDiff = this.funblockID - compareFunblock.getFunctionBlockID();
        if (funIDDiff != 0) {
            return funIDDiff;
        }
        int offsetIDDiff = this.offsetID - compareFunblock.getOffsetID();
        if (offsetIDDiff != 0) {
            return offsetIDDiff;
        }
        int funID4Diff = this.funblockID4 - compareFunblock.getFunBlockID4();
        if (funID4Diff != 0) {
            return funID4Diff;
        }
        int funID5Diff = this.funblockID5 - compareFunblock.getFunBlockID5();
        if (funID5Diff != 0) {
            return funID5Diff;
        }
        return this.funblockID6 - compareFunblock.getFunBlockID6();
    }

    /**
     * 重载equal方法。
     *
     * @param obj Object 比较对象
     * @return boolean 是否相等
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }

        if (!(obj instanceof TEFunctionBlock)) {
            return false;
        }

        TEFunctionBlock compareFunblock = (TEFunctionBlock) obj;
        return ((compareFunblock.getNEID() == this.neID) && (compareFunblock.getSlotID() == this.slotID)
                && (compareFunblock.getBoardType() == this.boardType)
                && (compareFunblock.getPortType() == this.portType) && (compareFunblock.getPortID() == this.portID)
                && (compareFunblock.getFunctionBlockID() == this.getFunctionBlockID())
                && (compareFunblock.getFunctionBlockType() == this.getFunctionBlockType())
                && (compareFunblock.getOffsetID() == this.getOffsetID())
                && (compareFunblock.getFunBlockID4() == this.getFunBlockID4())
                && (compareFunblock.getFunBlockID5() == this.getFunBlockID5())
                && (compareFunblock.getFunBlockID6() == this.getFunBlockID6()));
    }

    /**
     * 实现hashCode方法。
     *
     * @return 对象哈希值
     */
    @Override
    public int hashCode() {
        // The hash is cached on first use, and every id setter clears the cache so it is recomputed.
        // Changing a field after the object is put in a hash collection still changes its hash,
        // so it can no longer be found there. A computed hash of exactly 0 is never cached
        // and is recomputed on each call.
        if (this.hashCode == 0) {
            int result = HASHCODE_INITVALUE;

            // The fields are taken in the same set that equals compares, so equal objects always
            // hash alike; funblockName and the loop-back flags are left out of both.
            result = HASHCODE_MULTIPLIEDVALUE * result + this.neID;
            result = HASHCODE_MULTIPLIEDVALUE * result + this.slotID;
            result = HASHCODE_MULTIPLIEDVALUE * result + this.boardType;
            result = HASHCODE_MULTIPLIEDVALUE * result + this.portType;
            result = HASHCODE_MULTIPLIEDVALUE * result + this.portID;
            result = HASHCODE_MULTIPLIEDVALUE * result + this.funblockID;
            result = HASHCODE_MULTIPLIEDVALUE * result + this.funblockType;
            result = HASHCODE_MULTIPLIEDVALUE * result + this.offsetID;
            result = HASHCODE_MULTIPLIEDVALUE * result + this.funblockID4;
            result = HASHCODE_MULTIPLIEDVALUE * result + this.funblockID5;
            result = HASHCODE_MULTIPLIEDVALUE * result + this.funblockID6;

            this.hashCode = result;
        }

        return this.hashCode;
    }

    /**
     * 功能单元Clone方法。
     *
     * @return Object 对象复制结果
     */
    @Override
    public Object clone() {
        try {
            // super.clone already copies every field, including the cached hashCode and the
            // loop-back flags. The explicit assignments below only repeat the copy for the fields
            // they list.
            TEFunctionBlock funBlock = (TEFunctionBlock) super.clone();
            funBlock.neID = this.neID;
            funBlock.slotID = this.slotID;
            funBlock.boardType = this.boardType;
            funBlock.portID = this.portID;
            funBlock.portType = this.portType;
            funBlock.funblockID = this.funblockID;
            funBlock.funblockType = this.funblockType;
            funBlock.funblockName = this.funblockName;
            funBlock.offsetID = this.offsetID;
            funBlock.funblockID4 = this.funblockID4;
            funBlock.funblockID5 = this.funblockID5;
            funBlock.funblockID6 = this.funblockID6;
            return funBlock;
        } catch (CloneNotSupportedException ex) {
            // Cloneable is implemented, so this branch is not reached in practice; it converts the
            // checked exception into an error.
            throw new InternalError();
        }
    }

    /**
     * 打印接口
     *
     * @return String 打印string
     */
    @Override
    public String toString() {
        // Printing can trigger the configuration lookup in getFunctionBlockName the first time it
        // runs.
        return getFunctionBlockName();
    }

    /**
     * 获取是否支持VC3回环
     *
     * @return isSupportVC3LoopBack
     */
    public boolean getIsSupVC3LoopBack() {
        return isSupportVC3LoopBack;
    }

    /**
     * 设置是否支持VC3回环
     *
     * @param isSup isSup
     */
    public void setIsSupVC3LoopBack(boolean isSup) {
        isSupportVC3LoopBack = isSup;
    }

    /**
     * 获取是否支持VC4回环
     *
     * @return isSupportVC4LoopBack
     */
    public boolean getIsSupVC4LoopBack() {
        return isSupportVC4LoopBack;
    }

    /**
     * 设置是否支持VC4回环
     *
     * @param isSup isSup
     */
    public void setIsSupVC4LoopBack(boolean isSup) {
        isSupportVC4LoopBack = isSup;
    }

    /**
     * 获取是否支持VC12回环
     *
     * @return isSupportVC12LoopBack
     */
    public boolean getIsSupVC12LoopBack() {
        return isSupportVC12LoopBack;
    }

    /**
     * 设置是否支持VC12回环
     *
     * @param isSup isSup
     */
    public void setIsSupVC12LoopBack(boolean isSup) {
        isSupportVC12LoopBack = isSup;
    }

    /**
     * @return isSupportOpticalElecLoopBack
     */
    public boolean getIsSupOpticalElecLoopBack() {
        return isSupportOpticalElecLoopBack;
    }

    /**
     * @param isSup isSup
     */
    public void setIsSupOpticalElecLoopBack(boolean isSup) {
        isSupportOpticalElecLoopBack = isSup;
    }
}
