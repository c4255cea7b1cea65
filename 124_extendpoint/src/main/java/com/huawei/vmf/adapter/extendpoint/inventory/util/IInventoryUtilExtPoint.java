package com.huawei.vmf.adapter.extendpoint.inventory.util;

import com.huawei.network.qasn.m_q_common.QAsnPortIndex;
import com.huawei.network.qasn.m_q_inventory_basic.QAsnSlotInfo;
import com.huawei.network.qasn.m_q_inventory_port.QAsnPortInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.Pair;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.inventory.model.Port;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.Board;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.Holder;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.PhyEntity;
import com.huawei.vmf.adapter.fservice.model.VmfMO;

import java.util.Collection;
import java.util.List;

import net.quarania.fstru.FStruct;

/**
 * Extension point for inventory helpers. Several methods return nothing and work only by changing
 * the Port, response or collection they are passed, so callers must read the argument back
 * afterwards.
 */
public interface IInventoryUtilExtPoint
{
    /**
     * 获取PTN接口名
     * @param port Port对象
     * @return 接口名
     */
    String getPackedInterfaceNameForPTN(Port port);
    
    /**
     * 封装接口名
     * @param port Port对象
     */
    void packInterfaceNameForPTN(Port port);
    
    /**
     * 上报逻辑单板 
     */
    public void getLogicBoardInfo(FStruct ftLogicBoardRsp ,Collection<?> logicBoardList) throws VMFException;
    
    /**
     * 上报逻辑单板 
     */
    public void getLogicBoardListInfo(FStruct qAsnGetLogicBoardListRsp ,Collection<?> logicBoardList) throws VMFException;
    
    /**
     * 补充PTN端口ID
     */
    public void encodePortID(QAsnPortIndex portIndex ,Port vmfPort) ;
    
    /**
     * 实体名称转换
     * @param entity 物理实体对象
     * @return Framework对象名称
     */
    public String getEntityName(PhyEntity entity);
    
    /**
     * 根据网元查询Frame单板
     * @param neIDs 网元List
     * @return Frame list
     * @throws VMFException VMF Exception
     */
    public List<? extends PhyEntity> queryChildrenByNe(List<Integer> neIDs) throws VMFException;
    
    /**
     * 根据U2000 Frane对象查询Slot/subSlot/Board
     * @param frameIDs U2000 NF Frame List
     * @return Slot/subSlot list
     * @throws VMFException VMF Exception
     */
    public List<? extends PhyEntity> queryChildrenByFrame(List<Integer> frameIDs) throws VMFException;
    
    /**
     * 获取盒子中的槽位列表
     * @param frameID 正框ID
     * @param slotID 槽位号                                        
     * @return 盒子列表
     */
    public List<Integer> getDomainListByBoard(int frameID, int slotID);
    
    /**
     * 获取默认的ChassisID
     * @param neID 网元ID
     * @return chassisID
     */
    int getDefaultChassisID(int neID);
    
    /**
     * 获取机箱动态ChassisID
     * C60机箱diraction带出来的方向映射出来的chassisID，转为数字传给ECCP
     * @param slotID 槽位号                          
     * @param neID 网元ID                           
     * @return 逻辑框ID
     */
    int getChassisID(int neID,int slotID);
    
    /**
     * 获取端口层级
     * @param port 端口对象                               
     * @return 端口层级
     */
    int getPortLevel(Port port);
    
    /**
     * 解析端口的PO字段
     * @param port 端口对象                               
     * @return Channel Port ID       
     */
    String encodePoFdn(Port port);
    /**
     * FIX subslotNum
     * @param vmfPort
     */
    void fixRealSubslotID(Port vmfPort);
    
    /**
     * 设置portName 
     * @param portList
     * */
    void setPortName(List<Pair<Port, Interface>> portList);
    /**
     * 设置扩展属性
     * @param portInfo
     *            QAsnPortInfo
     * @param port
     *            Port
     */
    void encodePortExAttrib(QAsnPortInfo portInfo, Port port);
    
    /**
     * 解析支持速率
     * @param portInfo
     * @param port
     * @param context
     */
    public void encodeSupportFBList(QAsnPortInfo portInfo, Port port,
    		IAsnTranslationContext context);
    
    /**
     * 解析端口方向
     * @param portInfo
     * @param port
     * @param context
     */
    public void encodeDirection(QAsnPortInfo portInfo,Port port,IAsnTranslationContext context);
    
    /**
     * 设置inventory需要上报的模块
     * @return
     */
    public Collection<Class<? extends VmfMO>> getInventorySupportMO();
    
    /**
     * 设置acceptableEqtList
     * @param slotInfo
     * @param holder
     * @param context
     */
    public void encodeAcceptableEqtList(QAsnSlotInfo slotInfo,
    		Holder holder,IAsnTranslationContext context);
    
    /**
     * 添加过滤条件
     * @param port
     */
    boolean shouldPortExcluded(Port port);
    
    /**
     * 从整个板卡列表里面过滤逻辑单板
     * @param allLogicBoards 整个板卡列表
     */
    void filterLogicBoards(Collection<Board> allLogicBoards);

    /**
     * 设置口的默认operstatus
     * @param portInfo 上报的口信息
     * @param port 请求下来的口信息
     * @param ifaceInfo 接口信息
     * @param context 最外层的上下文对象
     */
    void setDefaultOperStatus(QAsnPortInfo portInfo, Port port,
            Interface ifaceInfo, IAsnTranslationContext context);
}
