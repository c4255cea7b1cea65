/*
 * Declares, with no state or shared code, what a line MSP adapter must supply for an NE. That
 * covers reading all of an NE's MSP data and converting stored MO records into QASN
 * protection-group and CP-map structures. It also covers building BussinessParams for delete, APS
 * setting, parameter setting, switching and status queries, and giving an int for each of those
 * operations. Finally it covers running performBussinessProcess on a Datainterface and parsing
 * status output. Every method is abstract, so a concrete subclass must implement all of them
 * before it can be instantiated.
 */
package com.huawei.nglct.nemgr.neadapter.functionadapter;

import com.huawei.network.qasn.m_q_nml_protect.QAsnLMSPBaseInfo;
import com.huawei.network.qasn.m_q_nml_protect.QAsnLMSPBaseInfoList;
import com.huawei.network.qasn.m_q_nml_protect.QAsnLMSPCPMapInfo;
import com.huawei.network.qasn.m_q_nml_protect.QAsnLMSPInfo;
import com.huawei.network.qasn.m_q_nml_protect.QAsnLMSPStateList;
import com.huawei.network.qasn.m_q_nml_protect.QAsnLMSPTemplate;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.db.TEDaoOperationResult;
import com.huawei.nglct.nemgr.neadapter.NEFunctionAdapterInterface;
import com.huawei.nglct.po.embeddednemgrmo.ptn.linemsp.TELineMspBoardMapMOPO;
import com.huawei.nglct.po.embeddednemgrmo.ptn.linemsp.TELineMspMOPO;

import java.util.List;

/**
 *  Description     Adapter interface between line MSP scheme management module and NE
 */

public abstract class TELineMspAdapterInterface implements NEFunctionAdapterInterface {

    /**
     * Takes only an NE ID and returns a TEDaoOperationResult, leaving the whole read to the
     * subclass.
     */
    public abstract TEDaoOperationResult getNEAllMspData(int neID);

    /**
     * transfer物理层数据结构到QASN子网类
     */
    public abstract QAsnLMSPInfo transfer2QAsnPGInfo(int neID, TELineMspMOPO mspInstanceMO);

    /**
     * transfer物理层CPMAP数据结构到QASN子网类
     */
    public abstract QAsnLMSPCPMapInfo transfer2QAsnCPMapInfo(TELineMspBoardMapMOPO mspBoardMapMO);

    /**
     * 删除PSN组接口
     */
    public abstract BussinessParams getDeletePGDataInterface(List<QAsnLMSPInfo> lmspPGList);

    public abstract int getDeletePGQXCMD();

    /**
     * 解析数据并封装成功或失败的数据包
     */
    public abstract Datainterface performBussinessProcess(int nCmdID, Datainterface dataInterface, int neID);

    /**
     * 新增/修改PSN组
     * @param lmspPGList PSN组数据
     * @param interReturnMode 返回模式
     * @return 业务参数
     */
    public abstract BussinessParams setPSNProAps(List<QAsnLMSPInfo> lmspPGList, int interReturnMode);

    public abstract int getSetPGProApsQXCMD();

    public abstract int getSetPGParaQXCMD();

    /**
     * The remove type and restore mode arrive as plain ints, and no range is enforced at this
     * level.
     */
    public abstract BussinessParams SetActPSNSwitch(List<QAsnLMSPInfo> lmspPGList,int nRemoveType, int nRestoreMode);

    public abstract int getSetActPSNSwitchWQXCMD();

    /**
     * 查询PSN组状态接口
     */
    public abstract BussinessParams getQueryPGStatusDataInterface(List<QAsnLMSPBaseInfo> pgInfoList);

    /**
     * Returns an int, like the other getters ending in QXCMD; its meaning is set entirely by the
     * subclass.
     */
    public abstract int getQueryPGStatusQXCMD();

    /**
     * 解析线MSP状态信息数据
     */
    public abstract QAsnLMSPStateList parseOutputData4PGStatus(Datainterface outputData, QAsnLMSPBaseInfoList pgInfoList, int neID);

    /**
     * 获取绝对端口ID
     * @param cpMapInfo 待查询端口信息
     */
    public abstract int getAbsolutePortID(QAsnLMSPCPMapInfo cpMapInfo);

    /**
     * 设置PSN组其它参数
     * @param lmspPGList PSN组数据
     * @param lmspTemplate 模板数据
     * @return 业务参数
     */
    public abstract BussinessParams SetPGPara(List<QAsnLMSPInfo> lmspPGList, QAsnLMSPTemplate lmspTemplate);


}
