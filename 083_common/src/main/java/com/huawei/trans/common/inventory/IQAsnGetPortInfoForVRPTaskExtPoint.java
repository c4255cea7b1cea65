package com.huawei.trans.common.inventory;

import com.huawei.network.qasn.m_q_common.QAsnNameAndValueString;
import com.huawei.network.qasn.m_q_common.QAsnTinyIntList;
import com.huawei.network.qasn.m_q_inventory_port.QAsnPortInfo;
import com.huawei.trans.asn.config.powermanage.AsnStdPowNew;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.inventory.model.OpticalInfo;
import com.huawei.vmf.adapter.fservice.inventory.model.Port;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * VRP接口实现扩展接口，查询端口详细信息
 *
 */
public interface IQAsnGetPortInfoForVRPTaskExtPoint {

    /**
     * 判断是否为OTN端口
     * @param neId
     * @param shelfNo
     * @param slotNo
     * @param portNo
     * @return
     */
    boolean isOtnPort(int neId, int shelfNo, int slotNo, int portNo);

    /**
     * Returns the list for the port given by NE, shelf, slot and port number.
     */
    QAsnTinyIntList getFbList(int neId, int shelfNo, int slotNo, int portNo);

    boolean getPortIsPhysical(int portId);

    /**
     * OpenOSN1800IIIEV2检查端口，查询端口是否是pem板或pdp板扇板的FBB
     * 
     * @param fdn
     * @return
     */
    String reCheckFDN(String fdn);

    /**
     * 查询槽位是否支持n级速率
     * 
     * @param slotId
     *            : 槽位ID ;
     * @return 若支持n级速率，返回true yes; 若不支持返回false no;
     */
    boolean isBDSurportRateN(int slotId);

    /**
     * OTU/ODUk线路盘，获得支持的n级传送速率
     * 
     * @param neId
     *            ：NEID
     * @param shelfNo
     * @param slotNo
     * @return n级传送速率包含的2个属性值
     */
    QAsnNameAndValueString getOtnPortRateMultiple(int neId, int shelfNo, int slotNo);

    /**
     * 重新检查端口ASN信息
     * 
     * @param portInfo
     * @param portType
     */
    void reCheckPtAsn(QAsnPortInfo portInfo, int portType);

    /**
     * 获取VirtualPortLevel
     * 
     * @param boardId
     * @param shelf
     * @param slot
     * @param port
     * @return
     */
    int getVPortLevelByPort(int boardId, int shelf, int slot, int port);

    /**
     * OSN6800III通过协议层FBB的推送时，协议层如何判断当前上报的端口是SDHVPort
     * 
     * @param neId
     * @param portid
     * @return
     */
    boolean isSdhVport(int neId, int portid);

    /**
     * 协议层判断端口是否映射
     * 
     * @param neId
     * @param shelfNo
     * @param slotNo
     * @param portNo
     * @return
     */
    boolean isVportMapped(int neId, int shelfNo, int slotNo, int portNo);

    /**
     * 标识当前端口信息是否是SDHVPort，若是需要填充对应SDHVPort的数据
     * 
     * @param portInfo
     * @param i
     */
    void reCheckSDHPort(QAsnPortInfo portInfo, int i);

    /**
     * 查询该子架的实体表中是否有该板子
     * 
     * @param neId
     * @param shelfNo
     * @param slotNo
     * @return
     */
    boolean isBDExists(int neId, int shelfNo, int slotNo);

    /**
     * ASN类型到对象间的转换
     * 
     * @param port
     * @param filters
     * @return
     */
    OpticalInfo queryConvertoToOptical(Port port, ArrayList<String> filters);

    /**
     * 设置网元总功率;
     * 
     * @param opticalInfo
     * @throws Exception
     */
    void doSetNePowerByPort(OpticalInfo opticalInfo) throws Exception;

    /**
     * 支持OSNxxx-0xxx客户侧功率后，当客户侧端口收到协议上报后，FBB在填充port信息时，为了更方便的判断port自适应当前是否自适应为OSNxxx-0xxx的时候，需要查询该端口的setbrand字段；
     * 若不是OSNXXX-0XXX，则可以从协议上报下的brand字段获得modelname
     * 
     */
    String getClientModel(QAsnPortInfo ps);

    /**
     * Looks the board up by id.
     */
    boolean isCPMultiWave(int boardId);

    AsnStdPowNew queryConvertoToAsnObj(Port port, ArrayList<String> filters);

    /**
     * Filled in place through the given map, which is keyed by integer.
     */
    void QueryPortTipInfo(Map<Integer, List<Object>> listMap);

    void encodePortLevelAndSpeedForOSN98VpMppingPort(Interface ifm, Port port, QAsnPortInfo portInfo);

	/**
	 * Overload that restricts the power settings through the given filters.
	 */
	void doSetNePowerByPort(OpticalInfo opticalInfo, ArrayList<String> filters);
}
