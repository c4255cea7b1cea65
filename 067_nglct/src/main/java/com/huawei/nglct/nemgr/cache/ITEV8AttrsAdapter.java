package com.huawei.nglct.nemgr.cache;

import com.huawei.core.util.errorcode.Result;

/**
 * <br>
 * <p>
 * Title: ITEV8AttrsAdapter<br>
 * <p>
 * Description: Queries dynamic attributes of V8 boards, ports and paths.<br>
 * <p>
 * 
 */
public interface ITEV8AttrsAdapter
{
    /**
     * <br>
     * <p>
     * getPortSignalType
     * <p>
     * @param neID
     * @param slotID
     * @param portID
     * @return Result<Integer>
     */
    public Result<Integer> getPortSignalType(int neID, int slotID, int portID);

    /**
     * <br>
     * <p>
     * getBoardDynAttr
     * <p>
     * @param neID
     * @param slotID
     * @param attriName
     * @return Result<Integer>
     */
    public Result<Integer> getBoardDynAttr(int neID, int slotID, String attriName);

    /**
     * <br>
     * <p>
     * getPortDynAttr
     * <p>
     * @param neID
     * @param slotID
     * @param portID
     * @param attriName
     * @return Result<Integer>
     */
    public Result<Integer> getPortDynAttr(int neID, int slotID, int portID, String attriName);

    /**
     * <br>
     * <p>
     * getPathDynAttr
     * <p>
     * @param neID
     * @param slotID
     * @param portID
     * @param pathID
     * @param attriName
     * @return Result<Integer>
     */
    public Result<Integer> getPathDynAttr(int neID, int slotID, int portID, int pathID, String attriName);

}
