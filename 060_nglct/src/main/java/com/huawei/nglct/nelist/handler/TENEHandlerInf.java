package com.huawei.nglct.nelist.handler;

/**
 *
 * NE或板卡删除后处理类型
 *
 *
 */
public interface TENEHandlerInf
{
    /**
     * 
     * <br> 功能说明: 删除NE后处理
     * <br> 输入参数: neID
     * <br> 使用约束: 此方法在删除NE从网管的时候调用
     * @param neID 网元id
     * @return 
     *        <br> true：成功
     *        <br> false：失败
     */
    boolean doAfterNEDeleteHandle (int neID);
    
    /**
     * 
     * <br> 功能说明: 删除板卡后处理
     * <br> 输入参数: neID slotID boardType
     * <br> 使用约束: 此方法在删除板卡从网管的时候调用
     * @param neID 网元id
     * @param slotID 槽号
     * @param boardType 板卡类型
     * @return 
     *        <br> true：成功
     *        <br> false：失败
     */
    boolean doAfterBoardDeleteHandle (int neID, int slotID, int boardType);
}
