/*
 * Static helpers for end-to-end RFC 2544 test cases, linking ASN.1 messages, database records and
 * network-element commands. Converters copy a QAsn2544TestCase and its flow and parameter parts
 * into current or history MOPO records, setting optional fields only when present. FDN helpers
 * build and parse the test-case, service, slot and port values these records and commands need.
 * The create, delete and start/stop methods each fill one named QX operation, send it through
 * TENECommMgr with TIME_OUT, and return a fault code where 0 means success. Create methods store
 * the network-element case ID in TEE2E2544CacheManager, keyed by NE ID and resource ID, while
 * delete and start/stop methods take such an ID or an L3 test name as input.
 */
package com.huawei.nglct.nemgr.ip.ptn.e2e.rfc2544.util;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_nml_rfc2544_model.QAsn2544Flow;
import com.huawei.network.qasn.m_q_nml_rfc2544_model.QAsn2544TestCase;
import com.huawei.network.qasn.m_q_nml_rfc2544_model.QAsn2544TestCasePara;
import com.huawei.network.qasn.m_q_nml_rfc2544_op.QAsn2544TestCaseDelRpt;
import com.huawei.network.qasn.m_q_nml_rfc2544_op.QAsn2544TimeRpt;
import com.huawei.nglct.cbb.log.TEAsn1Util;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.core.event.TEEventMgrEx;
import com.huawei.nglct.core.reliableevent.TEReliableEventMgr;
import com.huawei.nglct.db.TEDaoOperationResult;
import com.huawei.nglct.jni.TEJNIFacadeUtil;
import com.huawei.nglct.neobj.TEAsnNeInfo;
import com.huawei.nglct.po.embeddednemgrmo.rfc2544.TE2544FlowHisMOPO;
import com.huawei.nglct.po.embeddednemgrmo.rfc2544.TE2544FlowMOPO;
import com.huawei.nglct.po.embeddednemgrmo.rfc2544.TE2544TCHisMOPO;
import com.huawei.nglct.po.embeddednemgrmo.rfc2544.TE2544TCMOPO;
import com.huawei.nglct.po.embeddednemgrmo.rfc2544.TE2544TCParaHisMOPO;
import com.huawei.nglct.po.embeddednemgrmo.rfc2544.TE2544TCParaMOPO;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.convertor.IPAddressUtil;
import com.huawei.nglct.util.errinfo.TEErrInfoReturn;
import com.huawei.nglct.util.fdn.FDNBuilder;
import com.huawei.nglct.util.fdn.FDNParser;
import com.huawei.nglct.util.fdn.FDNTypeEnum;
import com.huawei.nglct.util.fdn.FDNUtil;
import com.huawei.nglct.util.fdn.PortFDNValue;
import com.huawei.nglct.util.string.TEStringUtils;
import com.huawei.trans.fasn.asn_ipptn.ems_ipptn_ethsrv.AsnPTNGetServiceIndexByIdReq;
import com.huawei.trans.fasn.asn_ipptn.ems_ipptn_ethsrv.AsnPTNGetServiceIndexByIdRsp;
import com.huawei.trans.fasn.asn_ipptn.ems_ipptn_ethsrv.AsnPTNServicekey;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import net.quarania.fstru.FStruct;

import org.slf4j.Logger;

/**
 * 端到端RFC2544工具类
 */
public final class TEE2E2544Util
{
    
    // 0
    private static final int ZERO = 0;
    
    // 1
    private static final int RESID_MIN = 1;
    
    // 65535
    private static final int RESID_MAX = 65535;
    
    /**
     * Aging time sent as a string in the L2 and L3 reflector create commands when the test case
     * has no poTMPara or that para has no poAgeTime.
     */
    public static final String AGETIME = "14400";
    
    /**
     * Fixed admin name for every L3 NQA test instance this class creates, deletes, starts or
     * stops, so all of them share one admin namespace on the element and are told apart by test
     * name alone.
     */
    public static final String L3_ADMIN = "testCase2544";
    
    /**
     * Shared logger; every message it writes here carries the "2544Log:" prefix.
     */
    private static final Logger normalLogger = TELogFactory.getNormalLogger();
    
    /**
     * Read once, when the class initializes, from the system manager bean, and passed as the
     * timeout to every TENECommMgr.sendCommand call below. It is public and not final, so a change
     * made anywhere applies to all later commands.
     */
    public static int TIME_OUT = TESysManagerBean.getInstance().getExplorerBeanTimeout();
    
    // 测量角色_发端
    public static final int ROLE_SEND = 1;
    
    // 测量角色_收端
    public static final int ROLE_REC = 2;
    
    // 测量方式_时延
    public static final int MEASURETYPE_DELAY = 1;
    
    // 测量方式_丢包
    public static final int MEASURETYPE_LOSS = 2;
    
    // 测量方式_吞吐
    public static final int MEASURETYPE_TM = 3;
    
    //配置状态_未下发
    public static final int STATUS_UNDEPLOY_UNDO = 1;
    
    //配置状态_下发中
    public static final int STATUS_DEPLOY_DOING = 2;
    
    /**
     * These change flags are distinct powers of two (1, 2, 4, 8, 16), so several can be OR-ed into
     * one mask and tested bit by bit; for example, a throughput-parameter change plus a flow
     * change gives 1 | 8 = 9.
     */
    public static final int OTMPARA_CHG = 1;
    
    public static final int OLOSEPARA_CHG = 2;
    
    public static final int ODEDELAYPARA_CHG = 4;
    
    public static final int OFLOW_CHG = 8;
    
    public static final int OTESTCASE_CHG = 16;
    
    // 操作类型_开始
    public static final int OPERATIONTYPE_START = 1;
    
    // 操作类型_停止
    public static final int OPERATIONTYPE_STOP = 0;
    
    /**
     * Event ID used by sendTimeRpt when posting a progress report through TEEventMgrEx.
     */
    public static final int PROGRESS_2544_CMD = 11537657;
    
    /**
     * Command number that sendDeleteRpt recognizes; it is the only value for which that method
     * builds a report.
     */
    public static final int DELETE_2544_CMD = 11537658;
    
    // 2544业务层_VPWS
    public static final int SERVICE_LAYER_PWE3 = 1;
    
    // 2544业务层_L3VPN
    public static final int SERVICE_LAYER_L3VPN = 2;
    
    // 2544业务层_VPLS
    public static final int SERVICE_LAYER_VPLS = 3;
    
    // 2544业务层_NativeETH
    public static final int SERVICE_LAYER_NATIVEETH = 4;
    
    //testcase综合状态_无有效测试结果
    public static final int COMPLETIONSTATUS_NO_RESULT = 0;
    
    //testcase综合状态_有成功的测试结果
    public static final int COMPLETIONSTATUS_SUCCESS = 1;
    
    //testcase综合状态_测试失败
    public static final int COMPLETIONSTATUS_FAILED = 2;
    
    //testcase综合状态_测试结束
    public static final int COMPLETIONSTATUS_FINISHED = 3;
    
    //2544端到端_无效
    public static final int COMPLETIONSTATUS_INVALID_E2E = -1;
    
    //2544端到端_测试成功
    public static final int COMPLETIONSTATUS_SUCCESS_E2E = 1;
    
    //2544端到端_测试失败
    public static final int COMPLETIONSTATUS_FAILED_E2E = 2;
    
    //2544端到端_测试停止
    public static final int COMPLETIONSTATUS_STOPED_E2E = 3;
    
    //2544端到端_测试结束
    public static final int COMPLETIONSTATUS_FINISHED_E2E = 7;
    
    //2544端到端_测试中
    public static final int COMPLETIONSTATUS_RUNNING_E2E = 8;
    
    //2544端到端_人工停止
    public static final int COMPLETIONSTATUS_MAUNAL_STOP_E2E = 4;
    
    /**
     * 方法: sendDeleteRpt <br>
     * 描述: 发送TestCase删除提醒消息 <br>
     * 参数: @param tc2544List4Rpt 要上报删除的TestCase列表
     * 参数: @param rptCmd消息号
     */
    public static void sendDeleteRpt(List<QAsn2544TestCase> tc2544List4Rpt, int rptCmd)
    {
        // A null or empty list returns at once, so nothing is sent and nothing is logged.
        if (null == tc2544List4Rpt || tc2544List4Rpt.isEmpty())
        {
            return;
        }
        // rptObj stays null for any rptCmd other than DELETE_2544_CMD, and that null sends control
        // to the else branch, which logs and sends nothing.
        Object rptObj = null;
        if (DELETE_2544_CMD == rptCmd)
        {
            QAsn2544TestCaseDelRpt delRpt = new QAsn2544TestCaseDelRpt();
            // The whole input list goes into one report, so every test case is announced in a
            // single message rather than one message per case.
            delRpt.lstTestCase.addAll(tc2544List4Rpt);
            rptObj = delRpt;
        }
        //发送消息
        if (rptObj != null)
        {
            // Delete notices go through the reliable event manager, not the plain event manager
            // that progress reports use. The report is logged in full after sending.
            TEReliableEventMgr.getInstance().send(rptCmd, (FStruct)rptObj);
            normalLogger.info("2544Log: Reliable event Handled!");
            normalLogger.info(TEAsn1Util.getAsn1String((FStruct)rptObj));
        }
        else
        {
            normalLogger.info("2544Log: sendTimeRpt is null,send failed!");
        }
    }
    
    /**
     * Builds a progress report for one test case and posts it under PROGRESS_2544_CMD through
     * TEEventMgrEx. Any exception from logging or posting is caught and logged, so the caller
     * never sees a failure. Only the key, test type and percentage come from the arguments.
     */
    public static void sendTimeRpt(QAsnUniResID resKey, int testType, int percentage, int rptCmd)
    {
        normalLogger.info("2544Log: sendTimeRpt start --->testType:" + testType + "  percentage:" + percentage);
        QAsn2544TimeRpt timeRpt = new QAsn2544TimeRpt();
        timeRpt.oCaseKey = resKey;
        timeRpt.iPercentage = percentage;
        timeRpt.iTestType = testType;
        // All three time fields are set to the bytes of "0", so in these reports only the
        // percentage and test type carry progress information.
        timeRpt.strTestRemainingTime = "0".getBytes();
        timeRpt.strTestTime = "0".getBytes();
        timeRpt.strTestTotalTime = "0".getBytes();
        try
        {
            normalLogger.info("2544Log: sendTimeRpt:" + TEAsn1Util.getAsn1String(timeRpt));
            // ZERO is passed as the second argument of postEvent; the report object itself is the
            // event payload.
            TEEventMgrEx.instance().postEvent(PROGRESS_2544_CMD, ZERO, timeRpt);
        }
        catch (Exception e)
        {
            normalLogger.error("2544Log: sendTimeRpt send failed!", e);
        }
        
    }
    
    /*
     *<p> 方法：convertQAsnTestCaseToTCMopo</p>
     *<li> <b>@param：</b>@param testCase
     *<li> <b>@param：</b>@param neid
     *<li> <b>@param：</b>@return
     *<p> 功能描述：QAsn2544对象转成TE2544TCMOPO对象 </p>
     */
    public static TE2544TCMOPO convertQAsnTestCaseToTCMopo(QAsn2544TestCase testCase, int neid)
    {
        // The resource ID decides which record this becomes. A test case whose key has no FDN, or
        // an empty one, is treated as new and gets the lowest free ID for the NE from the
        // database. Otherwise the ID is parsed back out of the FDN's TESTCASE part. Both
        // oTestCaseName and oSapKey.strFDN must be non-null, since new String is called on them
        // unchecked.
        TE2544TCMOPO teMopo00 = new TE2544TCMOPO();
        // Both null and "" count as "no FDN"; either one triggers the database-backed allocation
        // in get2544ResID.
        if (testCase.oTestCaseKey.strFDN == null || new String(testCase.oTestCaseKey.strFDN).equals(""))
        {
            teMopo00.setResID(get2544ResID(neid));
        }
        else
        {
            teMopo00.setResID(getFDNResID(new String(testCase.oTestCaseKey.strFDN)));
        }
        
        // testCase名称
        teMopo00.setName(new String(testCase.oTestCaseName));
        // 接入层接口名称
        teMopo00.setIfName(new String(testCase.oSapKey.strFDN));
        // 测量角色
        teMopo00.setRole(testCase.iRole);
        // 启动时间
        if (testCase.poStartTime != null)
        {
            teMopo00.setStartTime(new String(testCase.poStartTime));
        }
        
        // A missing status is stored as STATUS_UNDEPLOY_UNDO (1). updateTCState sets poStatus
        // before calling this method, so its state value takes this branch instead.
        if (testCase.poStatus != null)
        {
            teMopo00.setStatus(testCase.poStatus);
        }
        else
        {
            teMopo00.setStatus(STATUS_UNDEPLOY_UNDO);
        }
        
        // 是否是DEI模式
        if (testCase.poDEI != null)
        {
            teMopo00.setDEI(testCase.poDEI);
        }
        
        // 服务信息
        teMopo00.setServiceInfo(new String(testCase.oSapKey.strFDN));
        
        // poServiceLayer holds one of the SERVICE_LAYER_* codes (1 to 4) when present; when
        // absent, the record keeps whatever default the MOPO class gives it.
        if (testCase.poServiceLayer != null)
        {
            teMopo00.setServiceLayer(testCase.poServiceLayer);
        }
        
        return teMopo00;
    }
    
    /**
     * Builds the current flow record for one test case. The resource ID and role are set before
     * the null check, so a null tcFlow still yields a record that carries its keys. Each optional
     * ASN.1 field is copied only when present, with byte fields turned into Strings, and anything
     * absent keeps the MOPO default.
     */
    public static TE2544FlowMOPO convertQAsnTestCaseToTCFlowMopo(QAsn2544Flow tcFlow, int resId, int roleId)
    {
        TE2544FlowMOPO tcFlowMopoos = new TE2544FlowMOPO();
        tcFlowMopoos.setResID(resId);
        tcFlowMopoos.setRole(roleId);
        if (tcFlow == null)
        {
            return tcFlowMopoos;
        }
        // C-Vlan
        if (tcFlow.poCVlan != null)
        {
            tcFlowMopoos.setCVlan(tcFlow.poCVlan);
        }
        
        // 描述（可选）
        if (tcFlow.poDescription != null)
        {
            tcFlowMopoos.setDescription(new String(tcFlow.poDescription));
        }
        
        // 模拟仿对端地址类型
        if (tcFlow.poSimAddressType != null)
        {
            tcFlowMopoos.setSimAddressType(tcFlow.poSimAddressType);
        }
        
        // 模拟仿对端IP地址
        if (tcFlow.poSimulatorIP != null)
        {
            tcFlowMopoos.setSimulatorIP(new String(tcFlow.poSimulatorIP));
        }
        
        // 接收端地址（可选）
        if (tcFlow.poSinkAddress != null)
        {
            tcFlowMopoos.setSinkAddress(new String(tcFlow.poSinkAddress));
        }
        
        // 接收端地址类型
        if (tcFlow.poSinkAddressType != null)
        {
            tcFlowMopoos.setSinkAddressType(tcFlow.poSinkAddressType);
        }
        
        // 接收端MAC地址（可选）
        if (tcFlow.poSinkMacAddress != null)
        {
            tcFlowMopoos.setSinkMacAddress(new String(tcFlow.poSinkMacAddress));
        }
        
        // 源地址（可选）
        if (tcFlow.poSrcAddress != null)
        {
            tcFlowMopoos.setSrcAddress(new String(tcFlow.poSrcAddress));
        }
        
        // 源地址类型
        if (tcFlow.poSrcAddressType != null)
        {
            tcFlowMopoos.setSrcAddressType(tcFlow.poSrcAddressType);
        }
        
        // 源MAC地址（可选）
        if (tcFlow.poSrcMacAddress != null)
        {
            tcFlowMopoos.setSrcMacAddress(new String(tcFlow.poSrcMacAddress));
        }
        
        // S-Vlan
        if (tcFlow.poSVlan != null)
        {
            tcFlowMopoos.setSVlan(tcFlow.poSVlan);
        }
        // The port numbers, TOS and 802.1p priority sit in the nested poFlowPara. Each is copied
        // only if both that container and the field itself are present.
        if (tcFlow.poFlowPara != null)
        {
            if (tcFlow.poFlowPara.poSrcPortNum != null)
            {
                tcFlowMopoos.setSrcPortNum(tcFlow.poFlowPara.poSrcPortNum);
            }
            if (tcFlow.poFlowPara.poSinkPortNum != null)
            {
                tcFlowMopoos.setSinkPortNum(tcFlow.poFlowPara.poSinkPortNum);
            }
            if (tcFlow.poFlowPara.poTos != null)
            {
                tcFlowMopoos.setTos(tcFlow.poFlowPara.poTos);
            }
            if (tcFlow.poFlowPara.po8021pPriority != null)
            {
                tcFlowMopoos.setPriority(tcFlow.poFlowPara.po8021pPriority);
            }
            
        }
        return tcFlowMopoos;
        
    }
    
    /**
     * 方法: convertQAsnTestCaseToTCParaMopo <br>
     * 描述: QAsn2544TestCasePara对象转TE2544TCParaMOPO
     */
    public static TE2544TCParaMOPO convertQAsnTestCaseToTCParaMopo(QAsn2544TestCasePara tcPara, int resId, int roleId,
        int measureType)
    {
        // Builds one parameter record. The measureType argument (MEASURETYPE_DELAY 1, LOSS 2 or TM
        // 3) lets several records for the same resource ID and role be kept apart by the kind of
        // test they configure. A null tcPara returns a record holding only these three keys.
        TE2544TCParaMOPO tcParaMopo0 = new TE2544TCParaMOPO();
        tcParaMopo0.setResID(resId);
        tcParaMopo0.setRole(roleId);
        tcParaMopo0.setMeasureType(measureType);
        if (tcPara == null)
        {
            return tcParaMopo0;
        }
        // 老化时间
        if (tcPara.poAgeTime != null)
        {
            // The numeric fields arrive as byte strings and are parsed with Integer.valueOf. Text
            // that is not a decimal integer, for example "1e3", throws NumberFormatException out
            // of this method, and no partial record is returned.
            tcParaMopo0.setAgeTime(Integer.valueOf(new String(tcPara.poAgeTime)));
        }
        // 自动计算时间
        if (tcPara.poAutoCalTime != null)
        {
            tcParaMopo0.setAutoCalTime(new String(tcPara.poAutoCalTime));
        }
        // 数据长度
        if (tcPara.poDataLengthList != null)
        {
            // The length list is flattened into one comma-separated string with no trailing comma;
            // for example [64, 128, 1518] becomes "64,128,1518", and an empty list becomes "".
            StringBuffer buffer = new StringBuffer();
            int size = tcPara.poDataLengthList.size();
            for (int i = 0; i < size; i++)
            {
                buffer.append(tcPara.poDataLengthList.get(i));
                if (i != size - 1)
                {
                    buffer.append(",");
                }
                
            }
            tcParaMopo0.setDataLength(buffer.toString());
            
        }
        // 测试丢弃优先级
        if (tcPara.poDiscardPri != null)
        {
            tcParaMopo0.setDiscardPri(tcPara.poDiscardPri);
        }
        // 测试时长
        if (tcPara.poDurationTime != null)
        {
            tcParaMopo0.setDurationTime(new String(tcPara.poDurationTime));
        }
        // 失败百分比
        if (tcPara.poFailPercent != null)
        {
            tcParaMopo0.setFailPercent(tcPara.poFailPercent);
        }
        // 检测时间间隔
        if (tcPara.poInterval != null)
        {
            tcParaMopo0.setInterval(Integer.valueOf(new String(tcPara.poInterval)));
        }
        // 测试接口物理层行速率
        if (tcPara.poLayer2Rate != null)
        {
            tcParaMopo0.setLayer2Rate(Integer.valueOf(new String(tcPara.poLayer2Rate)));
        }
        // 最大传输速率
        if (tcPara.poMaxRate != null)
        {
            tcParaMopo0.setMaxRate(Integer.valueOf(new String(tcPara.poMaxRate)));
        }
        // 最小传输速率
        if (tcPara.poMinRate != null)
        {
            tcParaMopo0.setMinRate(Integer.valueOf(new String(tcPara.poMinRate)));
        }
        if (tcPara.poPrecision != null)
        {
            tcParaMopo0.setPrecision(Integer.valueOf(new String(tcPara.poPrecision)));
        }
        if (tcPara.poRate != null)
        {
            tcParaMopo0.setRate(Integer.valueOf(new String(tcPara.poRate)));
        }
        if (tcPara.poShareMode != null)
        {
            tcParaMopo0.setShareMode(tcPara.poShareMode);
        }
        if (tcPara.poLossPrec != null)
        {
            tcParaMopo0.setLossPrec(Integer.valueOf(new String(tcPara.poLossPrec)));
        }
        return tcParaMopo0;
    }
    
    /**
     * 保存历史记录
     * 方法: convertQAsnTestCaseToTCHisMopo <br>
     * 描述: QAsn2544对象转成TE2544TCHisMOPO对象
     * 参数: @param testCase
     * 参数: @param neid
     * 参数: @param testNo
     * 参数: @return 
     */
    public static TE2544TCHisMOPO convertQAsnTestCaseToTCHisMopo(QAsn2544TestCase testCase, int neid, int testNo)
    {
        // History counterpart of convertQAsnTestCaseToTCMopo, keyed by testNo as well. Unlike the
        // current-record converter, it never allocates an ID: the resource ID always comes from
        // oTestCaseKey.strFDN, which must therefore be a non-null FDN containing a numeric
        // TESTCASE ID.
        TE2544TCHisMOPO teMopo = new TE2544TCHisMOPO();
        
        teMopo.setTestNo(testNo);
        teMopo.setResID(getFDNResID(new String(testCase.oTestCaseKey.strFDN)));
        
        // testCase名称
        teMopo.setName(new String(testCase.oTestCaseName));
        // 接入层接口名称
        teMopo.setIfName(new String(testCase.oSapKey.strFDN));
        // 测量角色
        teMopo.setRole(testCase.iRole);
        // 启动时间
        if (testCase.poStartTime != null)
        {
            teMopo.setStartTime(new String(testCase.poStartTime));
        }
        
        if (testCase.poStatus != null)
        {
            teMopo.setStatus(testCase.poStatus);
        }
        else
        {
            teMopo.setStatus(STATUS_UNDEPLOY_UNDO);
        }
        
        // 是否是DEI模式
        if (testCase.poDEI != null)
        {
            teMopo.setDEI(testCase.poDEI);
        }
        
        // 服务信息
        teMopo.setServiceInfo(new String(testCase.oSapKey.strFDN));
        
        if (testCase.poServiceLayer != null)
        {
            teMopo.setServiceLayer(testCase.poServiceLayer);
        }
        
        return teMopo;
    }
    
    /**
     * 保存历史记录
     * 方法: convertQAsnTestCaseToTCFlowHisMopo <br>
     * 参数: @param tcFlow
     * 参数: @param resId
     * 参数: @param testNo
     * 参数: @return 
     */
    public static TE2544FlowHisMOPO convertQAsnTestCaseToTCFlowHisMopo(QAsn2544Flow tcFlow, int resId, int testNo)
    {
        // Same field mapping as convertQAsnTestCaseToTCFlowMopo, except that the record is keyed
        // by resId and testNo instead of resId and role. A null tcFlow yields a record with only
        // those two keys.
        TE2544FlowHisMOPO tcFlowMopo = new TE2544FlowHisMOPO();
        tcFlowMopo.setResID(resId);
        tcFlowMopo.setTestNo(testNo);
        if (tcFlow == null)
        {
            return tcFlowMopo;
        }
        // C-Vlan
        if (tcFlow.poCVlan != null)
        {
            tcFlowMopo.setCVlan(tcFlow.poCVlan);
        }
        
        // 描述（可选）
        if (tcFlow.poDescription != null)
        {
            tcFlowMopo.setDescription(new String(tcFlow.poDescription));
        }
        
        // 模拟仿对端地址类型
        if (tcFlow.poSimAddressType != null)
        {
            tcFlowMopo.setSimAddressType(tcFlow.poSimAddressType);
        }
        
        // 模拟仿对端IP地址
        if (tcFlow.poSimulatorIP != null)
        {
            tcFlowMopo.setSimulatorIP(new String(tcFlow.poSimulatorIP));
        }
        
        // 接收端地址（可选）
        if (tcFlow.poSinkAddress != null)
        {
            tcFlowMopo.setSinkAddress(new String(tcFlow.poSinkAddress));
        }
        
        // 接收端地址类型
        if (tcFlow.poSinkAddressType != null)
        {
            tcFlowMopo.setSinkAddressType(tcFlow.poSinkAddressType);
        }
        
        // 接收端MAC地址（可选）
        if (tcFlow.poSinkMacAddress != null)
        {
            tcFlowMopo.setSinkMacAddress(new String(tcFlow.poSinkMacAddress));
        }
        
        // 源地址（可选）
        if (tcFlow.poSrcAddress != null)
        {
            tcFlowMopo.setSrcAddress(new String(tcFlow.poSrcAddress));
        }
        
        // 源地址类型
        if (tcFlow.poSrcAddressType != null)
        {
            tcFlowMopo.setSrcAddressType(tcFlow.poSrcAddressType);
        }
        
        // 源MAC地址（可选）
        if (tcFlow.poSrcMacAddress != null)
        {
            tcFlowMopo.setSrcMacAddress(new String(tcFlow.poSrcMacAddress));
        }
        
        // S-Vlan
        if (tcFlow.poSVlan != null)
        {
            tcFlowMopo.setSVlan(tcFlow.poSVlan);
        }
        if (tcFlow.poFlowPara != null)
        {
            if (tcFlow.poFlowPara.poSrcPortNum != null)
            {
                tcFlowMopo.setSrcPortNum(tcFlow.poFlowPara.poSrcPortNum);
            }
            if (tcFlow.poFlowPara.poSinkPortNum != null)
            {
                tcFlowMopo.setSinkPortNum(tcFlow.poFlowPara.poSinkPortNum);
            }
            if (tcFlow.poFlowPara.poTos != null)
            {
                tcFlowMopo.setTos(tcFlow.poFlowPara.poTos);
            }
            if (tcFlow.poFlowPara.po8021pPriority != null)
            {
                tcFlowMopo.setPriority(tcFlow.poFlowPara.po8021pPriority);
            }
            
        }
        return tcFlowMopo;
    }
    
    /**
     * 保存历史记录
     * 方法: convertQAsnTestCaseToTCParaHisMopo <br>
     * 参数: @param tcPara
     * 参数: @param resId
     * 参数: @param testNo
     * 参数: @param measureType
     * 参数: @return 
     */
    public static TE2544TCParaHisMOPO convertQAsnTestCaseToTCParaHisMopo(QAsn2544TestCasePara tcPara, int resId,
        int testNo, int measureType)
    {
        // History counterpart of convertQAsnTestCaseToTCParaMopo, keyed by resId, testNo and
        // measureType instead of role. The field-by-field copying is the same apart from how
        // lossPrec is handled at the end.
        TE2544TCParaHisMOPO tcParaMopo = new TE2544TCParaHisMOPO();
        tcParaMopo.setResID(resId);
        tcParaMopo.setTestNo(testNo);
        tcParaMopo.setMeasureType(measureType);
        
        if (tcPara == null)
        {
            return tcParaMopo;
        }
        // 老化时间
        if (tcPara.poAgeTime != null)
        {
            tcParaMopo.setAgeTime(Integer.valueOf(new String(tcPara.poAgeTime)));
        }
        // 自动计算时间
        if (tcPara.poAutoCalTime != null)
        {
            tcParaMopo.setAutoCalTime(new String(tcPara.poAutoCalTime));
        }
        // 数据长度
        if (tcPara.poDataLengthList != null)
        {
            StringBuffer buffer = new StringBuffer();
            int size = tcPara.poDataLengthList.size();
            for (int i = 0; i < size; i++)
            {
                buffer.append(tcPara.poDataLengthList.get(i));
                if (i != size - 1)
                {
                    buffer.append(",");
                }
                
            }
            tcParaMopo.setDataLength(buffer.toString());
            
        }
        // 测试丢弃优先级
        if (tcPara.poDiscardPri != null)
        {
            tcParaMopo.setDiscardPri(tcPara.poDiscardPri);
        }
        // 测试时长
        if (tcPara.poDurationTime != null)
        {
            tcParaMopo.setDurationTime(new String(tcPara.poDurationTime));
        }
        // 失败百分比
        if (tcPara.poFailPercent != null)
        {
            tcParaMopo.setFailPercent(tcPara.poFailPercent);
        }
        // 检测时间间隔
        if (tcPara.poInterval != null)
        {
            tcParaMopo.setInterval(Integer.valueOf(new String(tcPara.poInterval)));
        }
        // 测试接口物理层行速率
        if (tcPara.poLayer2Rate != null)
        {
            tcParaMopo.setLayer2Rate(Integer.valueOf(new String(tcPara.poLayer2Rate)));
        }
        // 最大传输速率
        if (tcPara.poMaxRate != null)
        {
            tcParaMopo.setMaxRate(Integer.valueOf(new String(tcPara.poMaxRate)));
        }
        // 最小传输速率
        if (tcPara.poMinRate != null)
        {
            tcParaMopo.setMinRate(Integer.valueOf(new String(tcPara.poMinRate)));
        }
        if (tcPara.poPrecision != null)
        {
            tcParaMopo.setPrecision(Integer.valueOf(new String(tcPara.poPrecision)));
        }
        if (tcPara.poRate != null)
        {
            tcParaMopo.setRate(Integer.valueOf(new String(tcPara.poRate)));
        }
        if (tcPara.poShareMode != null)
        {
            tcParaMopo.setShareMode(tcPara.poShareMode);
        }
        if (tcPara.poLossPrec != null)
        {
            tcParaMopo.setLossPrec(Integer.valueOf(new String(tcPara.poLossPrec)));
        }
        else
        {
            // Unlike the current-record converter, a missing loss precision is written as an
            // explicit 0 rather than left at the MOPO default.
            tcParaMopo.setLossPrec(0);
        }
        return tcParaMopo;
    }
    
    /**
     * 方法: construct2544ResID <br>
     * 描述: 构造端到端RFC2544RESID <br>
     * 参数: @param neID
     * 参数: @param resID
     * 参数: @param resName
     * 参数: @param poSerialNum
     * 参数: @return 
     */
    public static QAsnUniResID construct2544ResID(int neID, int resID, String resName, String poSerialNum)
    {
        
        // Builds the unique resource key. The TESTCASE part packs the ID first and the name second
        // via FDNUtil.buildFDNValue, which are the indexes getFDNResID (0) and getFDNResName (1)
        // read back. The NE part is appended after it. The MOC is the fixed text "TESTCASE", and a
        // null serial number stays null in the key.
        FDNBuilder builder = new FDNBuilder();
        String fdn = FDNUtil.buildFDNValue(new String[] {String.valueOf(resID), resName});
        builder.append(FDNTypeEnum.TESTCASE, fdn);
        
        builder.append(FDNTypeEnum.NE, neID);
        
        QAsnUniResID uniResID = new QAsnUniResID();
        uniResID.strFDN = convertToBytes(builder.getValue());
        uniResID.strMOC = convertToBytes("TESTCASE");
        uniResID.neID = neID;
        uniResID.poSerialNum = convertToBytes(poSerialNum);
        
        return uniResID;
    }
    
    /**
     * 方法: getFDNResID <br>
     * 描述: 获取TestCase的ID <br>
     * 参数: @param fdn
     * 参数: @return 
     */
    public static int getFDNResID(String fdn)
    {
        // Takes element 0 of the parsed TESTCASE value as the ID. Text that is not numeric makes
        // Integer.parseInt throw NumberFormatException to the caller.
        FDNParser parser = new FDNParser(fdn);
        String testCase = parser.getValue(FDNTypeEnum.TESTCASE);
        String[] testCaseInfo = FDNUtil.parseFDNValue(testCase);
        
        return Integer.parseInt(testCaseInfo[0]);
    }
    
    /**
     * 根据FDN中的Service ID获取serviceIndex
     * 方法: getFDNServiceIndex <br>
     * 参数: @param neId
     * 参数: @param fdn
     * 参数: @return 
     */
    public static int getFDNServiceIndex(int neId, String fdn)
    {
        // Element 1 of the parsed AP value is read as the service ID and turned into the element's
        // service index through getServiceIndexByServiceID. The result is -1 both when the AP
        // value has fewer than two elements and when that lookup fails. For example, an AP value
        // that parses to three elements with "12" at index 1 looks up service ID 12.
        FDNParser parser = new FDNParser(fdn);
        String service = parser.getValue(FDNTypeEnum.AP);
        String[] testCaseInfo = FDNUtil.parseFDNValue(service);
        if (testCaseInfo.length > 1)
        {
            int serviceID = Integer.parseInt(testCaseInfo[1]);
            int serviceIndex = getServiceIndexByServiceID(neId, serviceID);
            normalLogger.info("2544Log: getFDNServiceIndex is:" + serviceIndex);
            return serviceIndex;
        }
        else
        {
            normalLogger.info("2544Log: getFDNServiceIndex is -1!");
            return -1;
        }
    }
    
    /**
     * 获取FDN中UNI ID
     * 方法: getFDNUNIID <br>
     * 参数: @param fdn
     * 参数: @return 
     */
    public static int getFDNUNIID(String fdn)
    {
        // Element 2 of the parsed AP value is the UNI ID, and fewer than three elements gives -1.
        // For the same three-element example, index 2 holding "3" returns 3. The create commands
        // send -1 as interfaceId unchanged.
        FDNParser parser = new FDNParser(fdn);
        String service = parser.getValue(FDNTypeEnum.AP);
        String[] testCaseInfo = FDNUtil.parseFDNValue(service);
        if (testCaseInfo.length > 2)
        {
            return Integer.parseInt(testCaseInfo[2]);
        }
        else
        {
            return -1;
        }
    }
    
    /**
     * 方法: getFDNResName <br>
     * 描述: 获取Testcase的NAME <br>
     * 参数: @param fdn
     * 参数: @return 
     */
    public static String getFDNResName(String fdn)
    {
        FDNParser parser = new FDNParser(fdn);
        String testCase = parser.getValue(FDNTypeEnum.TESTCASE);
        String[] testCaseInfo = FDNUtil.parseFDNValue(testCase);
        
        // Element 1 of the TESTCASE value, which is the name slot that construct2544ResID fills
        // after the ID.
        return testCaseInfo[1];
    }
    
    /**
     * Keeps null as null, so optional ASN.1 byte fields stay absent rather than becoming empty
     * arrays. Otherwise it encodes with the platform default charset.
     */
    private static byte[] convertToBytes(String strObj)
    {
        if (null == strObj)
        {
            return null;
        }
        return strObj.getBytes();
    }
    
    /**
     * 方法: get2544ResID <br>
     * 描述: 查询DB，获取可用的Resid <br>
     * 参数: @return 
     */
    private static int get2544ResID(int neID)
    {
        // Collects every resource ID already stored for this NE and returns the lowest unused
        // value in 1..65535. If the query returns null or a nonzero result, the list stays empty
        // and the answer is 1. If all 65535 IDs are taken, it returns 0, which lies outside the
        // valid range.
        List<Integer> resIdList = new ArrayList<Integer>();
        TEDaoOperationResult dbResult = null;
        dbResult = TEE2E2544DBManager.queryTCInfoFromDB(neID);
        if (dbResult != null && dbResult.getResult() == ZERO)
        {
            List<Object> dbDataList = dbResult.getData();
            int count = dbDataList.size();
            for (int j = 0; j < count; j++)
            {
                // Each row returned by queryTCInfoFromDB is cast to TE2544TCMOPO, so that query
                // must return only test-case records.
                TE2544TCMOPO dataMO = (TE2544TCMOPO)dbDataList.get(j);
                resIdList.add(dataMO.getResID());
            }
        }
        
        // The first gap wins; for example, existing IDs {1, 2, 4} give 3, and {2, 3} give 1.
        for (int k = RESID_MIN; k <= RESID_MAX; k++)
        {
            if (!resIdList.contains(k))
            {
                return k;
            }
        }
        
        return ZERO;
    }
    
    /**
    * 将FDN转成slotid
     * @param fdn
     * @return
     */
    
    /*
     * 槽位值为: 机框ID * 65536 + 相对槽位号。
     * 
     * FDN无法解析或不含槽位时返回-1。
     */

    public static int getFdnSlotID(String fdn)
    {
        // Combines shelf and relative slot into one int, as the block comment says. For example,
        // shelf 1 and slot 3 give 65536 * 1 + 3 = 65539. A missing or non-numeric shelf counts as
        // 0, so slot 3 alone gives 3. A missing or non-numeric slot, or an FDN the parser rejects,
        // gives -1.
        final int INVALID_SLOTID = -1;

        FDNParser parser = null;

        // 创建FDN Parser
        try
        {
            parser = new FDNParser(fdn);
        }
        catch (Exception e)
        {
            return INVALID_SLOTID;
        }

        // 获取机框ID
        int shelfID = 0;

        String shelfIDStr = parser.getValue(FDNTypeEnum.FRAME);
        // TEStringUtils.isNumber guards parseInt, so a malformed shelf value falls back to 0
        // instead of throwing.
        if (null != shelfIDStr && TEStringUtils.isNumber(shelfIDStr))
        {
            shelfID = Integer.parseInt(shelfIDStr);
        }

        // 获取相对槽位号
        int relativeSlotID = INVALID_SLOTID;

        String relativeSlotIDStr = parser.getValue(FDNTypeEnum.SLOT);
        // The slot is required: without a numeric SLOT value the shelf is ignored and -1 comes
        // back.
        if (null != relativeSlotIDStr && TEStringUtils.isNumber(relativeSlotIDStr))
        {
            relativeSlotID = Integer.parseInt(relativeSlotIDStr);

            return 65536 * shelfID + relativeSlotID;
        }

        else
        {
            return INVALID_SLOTID;
        }

    }
    
    /**
     * Returns the port ID as a String. A PORT part is used as is. Without one, a LOGICAL_PORT part
     * counts only when its port type is 65550, and then 10240 is added, so logical port 5 gives
     * "10245". Any other case gives "-1". FDNParser is built outside a try here, so a constructor
     * exception reaches the caller.
     */
    public static String getFdnPortID(String strFDN)
    {
        int portID = -1;
        FDNParser parser = new FDNParser(strFDN);
        
        // 查询以太网端口
        String port = parser.getValue(FDNTypeEnum.PORT);
        if (port != null)
        {
            portID = new PortFDNValue(port).getPortID();
        }
        else
        {
            String logicPort = parser.getValue(FDNTypeEnum.LOGICAL_PORT);
            
            if (logicPort != null)
            {
                PortFDNValue portFDN = new PortFDNValue(logicPort);
                if (portFDN.getPortType() == 65550)
                {
                    portID = portFDN.getPortID() + 10240;
                }
            }
        }
        
        return String.valueOf(portID);
    }
    
    /**
     * Creates the L2 LAU case on the element with NSCMD_ETH_SRV_CREATE_LAUCASE, sending isAuto 1
     * and caseID 0. It then copies the caseID the element returns into the cache for neId and
     * resId. It returns 0 on success, the element's first nonzero fault code, or 1090650122 when
     * the test case is null or no operation template exists. testCase.poFlow must be non-null,
     * because it is read without a check.
     */
    public static int createL2LAUTestCaseQXToNE(int neId, int resId, QAsn2544TestCase testCase)
    {
        normalLogger.info("2544Log: createL2LAUTestCaseQXToNE start --->neid:" + neId + "  resId:" + resId);
        if (testCase == null)
        {
            normalLogger.error("2544Log: createL2LAUTestCaseQXToNE QAsn2544TestCase object is null.");
            return 1090650122;
        }
        ArrayList operList = new ArrayList();
        Operation oper = TECreateObjectFactory.getOperation(neId, "NSCMD_ETH_SRV_CREATE_LAUCASE");
        if (oper != null)
        {
            String serviceFdn = new String(testCase.oSapKey.strFDN);
            Input input = oper.getInput();
            input.setPartValue("isAuto", String.valueOf(1));
            input.setPartValue("caseID", String.valueOf(ZERO));
            // serviceIndex and interfaceId go out as derived, so -1 from a failed lookup or a
            // short AP value is sent to the element unchanged.
            input.setPartValue("serviceIndex", String.valueOf(getFDNServiceIndex(neId, serviceFdn)));
            input.setPartValue("interfacetype", String.valueOf(1));
            input.setPartValue("interfaceId", String.valueOf(getFDNUNIID(serviceFdn)));
            //vlan
            int cVlan = 65535;
            if (testCase.poFlow.poCVlan != null && testCase.poFlow.poCVlan.intValue() > 0)
            {
                cVlan = testCase.poFlow.poCVlan;
            }
            input.setPartValue("cvlan", String.valueOf(cVlan));
            int sVlan = 65535;
            if (testCase.poFlow.poSVlan != null && testCase.poFlow.poSVlan.intValue() > 0)
            {
                sVlan = testCase.poFlow.poSVlan;
            }
            input.setPartValue("svlan", String.valueOf(sVlan));
            // The fallback MAC and any supplied MAC pass through convertMAC, so
            // "00:00:00:00:00:01" goes out as "000000000001".
            String mac = "00:00:00:00:00:01";
            if (testCase.poFlow.poSinkMacAddress != null)
            {
                mac = new String(testCase.poFlow.poSinkMacAddress);
            }
            input.setPartValue("destinationmac", convertMAC(mac));
            //2544 name
            input.setPartValue("testname", new String(testCase.oTestCaseName));
            // The element is sent the clone held in operList, and the reply is read from that list
            // entry after sendCommand, not from oper.
            operList.add(oper.clone());
            
            TENECommMgr.getInstance().sendCommand(neId, operList, TIME_OUT);
            Operation tmpOper = (Operation)operList.get(ZERO);
            Output[] outputArr = tmpOper.getOutput();
            int len = outputArr.length;
            int i = ZERO;
            // The first output with a nonzero fault code ends the method with that code. Each
            // successful output writes its caseID under the same (neId, resId) key, so with
            // several outputs the last one wins. With no outputs at all, nothing is cached and 0
            // is returned.
            for (; i < len; i++)
            {
                Output output = outputArr[i];
                int result1 = Integer.valueOf(output.getFault(ZERO).getCode());
                if (result1 != ZERO)
                {
                    return result1;
                }
                String caseID = output.getPartValue("caseID");
                TEE2E2544CacheManager.getInstance().setCaseId(neId, resId, caseID);
            }
        }
        else
        {
            normalLogger.error("2544Log: createL2LAUTestCaseQXToNE QX is null.");
            return 1090650122;
        }
        normalLogger.info("2544Log: createL2LAUTestCaseQXToNE end --->neid:" + neId + "  resId:" + resId);
        return ZERO;
    }
    
    /**
     * Creates the L2 reflector (REF) case with NSCMD_ETH_SRV_CREATE_REFCASE. Beyond the LAU inputs
     * it sends a flag, an aging time, a simulator IP and the UDP ports. It handles results and
     * caching the same way as createL2LAUTestCaseQXToNE. testCase.poFlow and poFlow.poFlowPara
     * must both be non-null.
     */
    public static int createL2REFTestCaseQXToNE(int neId, int resId, QAsn2544TestCase testCase)
    {
        normalLogger.info("2544Log: createL2REFTestCaseQXToNE start --->neid:" + neId + "  resId:" + resId);
        if (testCase == null)
        {
            normalLogger.error("2544Log: createL2REFTestCaseQXToNE QAsn2544TestCase object is null.");
            return 1090650122;
        }
        ArrayList operList = new ArrayList();
        Operation oper = TECreateObjectFactory.getOperation(neId, "NSCMD_ETH_SRV_CREATE_REFCASE");
        if (oper != null)
        {
            // flag is 1 by default and 2 only when a non-empty simulator IP is given. A present
            // but empty IP therefore keeps flag 1, while the ip part below is still filled from
            // it.
            int flag = 1;
            if (testCase.poFlow.poSimulatorIP != null && !"".equals(new String(testCase.poFlow.poSimulatorIP)))
            {
                flag = 2;
            }
            
            String serviceFdn = new String(testCase.oSapKey.strFDN);
            Input input = oper.getInput();
            input.setPartValue("isAuto", String.valueOf(1));
            input.setPartValue("caseID", String.valueOf(ZERO));
            input.setPartValue("flag", String.valueOf(flag));
            input.setPartValue("serviceIndex", String.valueOf(getFDNServiceIndex(neId, serviceFdn)));
            input.setPartValue("interfacetype", "1");
            input.setPartValue("interfaceId", String.valueOf(getFDNUNIID(serviceFdn)));
            //vlan
            int cVlan = 65535;
            int sVlan = 65535;
            if (testCase.poFlow.poCVlan != null && testCase.poFlow.poCVlan.intValue() > 0)
            {
                cVlan = testCase.poFlow.poCVlan;
            }
            if (testCase.poFlow.poSVlan != null && testCase.poFlow.poSVlan.intValue() > 0)
            {
                sVlan = testCase.poFlow.poSVlan;
            }
            input.setPartValue("cvlan", String.valueOf(cVlan));
            input.setPartValue("svlan", String.valueOf(sVlan));
            String mac = "00:00:00:00:00:01";
            if (testCase.poFlow.poSinkMacAddress != null)
            {
                mac = new String(testCase.poFlow.poSinkMacAddress);
            }
            input.setPartValue("destinationmac", convertMAC(mac));
            // The aging time from poTMPara is used when present. Otherwise AGETIME "14400" is
            // sent.
            if (testCase.poTMPara != null && testCase.poTMPara.poAgeTime != null)
            {
                input.setPartValue("agingtime", new String(testCase.poTMPara.poAgeTime));
            }
            else
            {
                input.setPartValue("agingtime", AGETIME);
            }
            //ip
            if (testCase.poFlow.poSimulatorIP == null)
            {
                // An absent simulator IP is sent as "0". A present one is converted by
                // IPAddressUtil to its numeric long form and sent as decimal text.
                input.setPartValue("ip", "0");
            }
            else
            {
                input.setPartValue("ip", String.valueOf(IPAddressUtil.convertIPStrToLong(new String(testCase.poFlow.poSimulatorIP))));
            }
            //port
            input.setPartValue("udpsrcport", String.valueOf(testCase.poFlow.poFlowPara.poSrcPortNum));
            input.setPartValue("udpdesport", String.valueOf(testCase.poFlow.poFlowPara.poSinkPortNum));
            //2544 name
            input.setPartValue("testname", new String(testCase.oTestCaseName));
            operList.add(oper.clone());
            
            TENECommMgr.getInstance().sendCommand(neId, operList, TIME_OUT);
            Operation tmpOper = (Operation)operList.get(ZERO);
            Output[] outputArr = tmpOper.getOutput();
            int len = outputArr.length;
            int i = ZERO;
            for (; i < len; i++)
            {
                Output output = outputArr[i];
                int result1 = Integer.valueOf(output.getFault(ZERO).getCode());
                if (result1 != ZERO)
                {
                    return result1;
                }
                String caseID = output.getPartValue("caseID");
                TEE2E2544CacheManager.getInstance().setCaseId(neId, resId, caseID);
            }
        }
        else
        {
            normalLogger.error("2544Log: createL2REFTestCaseQXToNE QX is null.");
            return 1090650122;
        }
        normalLogger.info("2544Log: createL2REFTestCaseQXToNE end --->neid:" + neId + "  resId:" + resId);
        return ZERO;
    }
    
    /**
     * Creates an L3 NQA test instance identified only by L3_ADMIN and the test case name; no flow
     * fields are sent. On success the test name itself is cached as the case ID, which is the form
     * deleteL3LAUTestCase and startOrStopL3TestCase take as testName.
     */
    public static int createL3LAUTestCaseQXToNE(int neId, int resId, QAsn2544TestCase testCase)
    {
        normalLogger.info("2544Log: createL3LAUTestCaseQXToNE start --->neid:" + neId + "  resId:" + resId);
        if (testCase == null)
        {
            normalLogger.error("2544Log: createL3LAUTestCaseQXToNE QAsn2544TestCase object is null.");
            return 1090650122;
        }
        ArrayList operList = new ArrayList();
        Operation oper = TECreateObjectFactory.getOperation(neId, "NSCMD_L3CFG_NQA_CREATE_TEST_INSTANCE");
        if (oper != null)
        {
            
            Input input = oper.getInput();
            input.setPartValue("adminName", L3_ADMIN);
            input.setPartValue("testName", new String(testCase.oTestCaseName));
            operList.add(oper.clone());
            
            TENECommMgr.getInstance().sendCommand(neId, operList, TIME_OUT);
            Operation tmpOper = (Operation)operList.get(ZERO);
            Output[] outputArr = tmpOper.getOutput();
            int len = outputArr.length;
            int i = ZERO;
            for (; i < len; i++)
            {
                Output output = outputArr[i];
                int result1 = Integer.valueOf(output.getFault(ZERO).getCode());
                if (result1 != ZERO)
                {
                    return result1;
                }
                String caseID = new String(testCase.oTestCaseName);
                TEE2E2544CacheManager.getInstance().setCaseId(neId, resId, caseID);
            }
        }
        else
        {
            normalLogger.error("2544Log: createL3LAUTestCaseQXToNE QX is null.");
            return 1090650122;
        }
        normalLogger.info("2544Log: createL3LAUTestCaseQXToNE end --->neid:" + neId + "  resId:" + resId);
        return ZERO;
    }
    
    /**
     * Creates an L3 reflector. First it asks the element for a free reflector ID, then sends that
     * ID with the board (slot ID), a fixed subboard of "255", the port and the sink IP. That
     * reflector ID, not an element-returned value, is what gets cached. If no free ID is found, 0
     * is sent as the reflector ID.
     */
    public static int createL3REFTestCaseQXToNE(int neId, int resId, QAsn2544TestCase testCase)
    {
        normalLogger.info("2544Log: createL3REFTestCaseQXToNE start --->neid:" + neId + "  resId:" + resId);
        if (testCase == null)
        {
            normalLogger.error("2544Log: createL3REFTestCaseQXToNE QAsn2544TestCase object is null.");
            return 1090650122;
        }
        ArrayList operList = new ArrayList();
        Operation oper = TECreateObjectFactory.getOperation(neId, "NSCMD_L3CFG_NQA_GFLOW_ADD_REFLECTOR");
        if (oper != null)
        {
            String portfdn = new String(testCase.oSapKey.strFDN);
            Input input = oper.getInput();
            int caseId = get2544L3REFCaseID(neId);
            input.setPartValue("reflectroid", String.valueOf(caseId));
            // bid and pid come from the SAP FDN via getFdnSlotID and getFdnPortID, so an FDN
            // without a slot or usable port sends -1 in that field.
            input.setPartValue("bid", String.valueOf(getFdnSlotID(portfdn)));
            input.setPartValue("subbid", "255");
            input.setPartValue("pid", String.valueOf(getFdnPortID(portfdn)));
            
            //ip
            if (testCase.poFlow.poSinkAddress == null)
            {
                input.setPartValue("ipaddr", "0");
            }
            else
            {
                input.setPartValue("ipaddr", String.valueOf(IPAddressUtil.convertIPStrToLong(new String(testCase.poFlow.poSinkAddress))));
            }
            //vlan
            int cVlan = ZERO;
            if (testCase.poFlow.poCVlan != null && testCase.poFlow.poCVlan.intValue() > 0)
            {
                cVlan = testCase.poFlow.poCVlan;
            }
            input.setPartValue("vlanid", String.valueOf(cVlan));
            //port
            input.setPartValue("srcport", String.valueOf(testCase.poFlow.poFlowPara.poSrcPortNum));
            input.setPartValue("destport", String.valueOf(testCase.poFlow.poFlowPara.poSinkPortNum));
            if (testCase.poTMPara != null && testCase.poTMPara.poAgeTime != null)
            {
                input.setPartValue("agetime", new String(testCase.poTMPara.poAgeTime));
            }
            else
            {
                input.setPartValue("agetime", AGETIME);
            }
            operList.add(oper.clone());
            
            TENECommMgr.getInstance().sendCommand(neId, operList, TIME_OUT);
            Operation tmpOper = (Operation)operList.get(ZERO);
            Output[] outputArr = tmpOper.getOutput();
            int len = outputArr.length;
            int i = ZERO;
            for (; i < len; i++)
            {
                Output output = outputArr[i];
                int result1 = Integer.valueOf(output.getFault(ZERO).getCode());
                if (result1 != ZERO)
                {
                    return result1;
                }
                String caseID = String.valueOf(caseId);
                TEE2E2544CacheManager.getInstance().setCaseId(neId, resId, caseID);
            }
        }
        else
        {
            normalLogger.error("2544Log: createL3REFTestCaseQXToNE QX is null.");
            return 1090650122;
        }
        normalLogger.info("2544Log: createL3REFTestCaseQXToNE end --->neid:" + neId + "  resId:" + resId);
        return ZERO;
    }
    
    /**
     * Deletes an L2 LAU case by caseID. Unlike the creates, the loop does not stop on a fault: the
     * fault code of the last output is returned, and with no outputs the result is 0. A missing
     * operation template returns 1090650122.
     */
    public static int deleteL2LAUTestCase(int neId, String caseID)
    {
        normalLogger.info("2544Log: deleteL2LAUTestCase start --->neid:" + neId + "  caseID:" + caseID);
        Operation oper = TECreateObjectFactory.getOperation(neId, "NSCMD_ETH_SRV_DEL_LAUCASE");
        if (oper != null)
        {
            ArrayList operList = new ArrayList();
            Input input = oper.getInput();
            input.setPartValue("caseID", caseID);
            operList.add(oper.clone());
            
            TENECommMgr.getInstance().sendCommand(neId, operList, TIME_OUT);
            Operation tmpOper = (Operation)operList.get(ZERO);
            Output[] outputArr = tmpOper.getOutput();
            int result1 = ZERO;
            int len = outputArr.length;
            int i = ZERO;
            for (; i < len; i++)
            {
                Output output = outputArr[i];
                result1 = Integer.valueOf(output.getFault(ZERO).getCode());
            }
            normalLogger.info("2544Log: deleteL2LAUTestCase end --->neid:" + neId + "  caseID:" + caseID);
            return result1;
        }
        normalLogger.error("2544Log: deleteL2LAUTestCase QX is null.");
        return 1090650122;
        
    }
    
    /**
     * Deletes an L2 reflector case by caseID. It reports results the same way as
     * deleteL2LAUTestCase: the last output's fault code, 0 with no outputs, and 1090650122 when no
     * operation template exists.
     */
    public static int deleteL2REFTestCase(int neId, String caseID)
    {
        normalLogger.info("2544Log: deleteL2REFTestCase start --->neid:" + neId + "  caseID:" + caseID);
        Operation oper = TECreateObjectFactory.getOperation(neId, "NSCMD_ETH_SRV_DEL_REFCASE");
        if (oper != null)
        {
            ArrayList operList = new ArrayList();
            Input input = oper.getInput();
            input.setPartValue("caseID", caseID);
            operList.add(oper.clone());
            
            TENECommMgr.getInstance().sendCommand(neId, operList, TIME_OUT);
            Operation tmpOper = (Operation)operList.get(ZERO);
            Output[] outputArr = tmpOper.getOutput();
            int result1 = ZERO;
            int len = outputArr.length;
            int i = ZERO;
            for (; i < len; i++)
            {
                Output output = outputArr[i];
                result1 = Integer.valueOf(output.getFault(ZERO).getCode());
            }
            normalLogger.info("2544Log: deleteL2REFTestCase end --->neid:" + neId + "  caseID:" + caseID);
            return result1;
        }
        normalLogger.error("2544Log: deleteL2REFTestCase QX is null.");
        return 1090650122;
    }
    
    /**
     * Deletes the L3 NQA instance named by L3_ADMIN and testName. testName is the value
     * createL3LAUTestCaseQXToNE caches as the case ID. Results are reported as in the other
     * deletes, with the last output's fault code returned.
     */
    public static int deleteL3LAUTestCase(int neId, String testName)
    {
        normalLogger.info("2544Log: deleteL3LAUTestCase start --->neid:" + neId + "  testName:" + testName);
        Operation oper = TECreateObjectFactory.getOperation(neId, "NSCMD_L3CFG_NQA_DEL_TEST_INST");
        if (oper != null)
        {
            ArrayList operList = new ArrayList();
            Input input = oper.getInput();
            input.setPartValue("adminName", L3_ADMIN);
            input.setPartValue("testName", testName);
            operList.add(oper.clone());
            
            TENECommMgr.getInstance().sendCommand(neId, operList, TIME_OUT);
            Operation tmpOper = (Operation)operList.get(ZERO);
            Output[] outputArr = tmpOper.getOutput();
            int result1 = ZERO;
            int len = outputArr.length;
            int i = ZERO;
            for (; i < len; i++)
            {
                Output output = outputArr[i];
                result1 = Integer.valueOf(output.getFault(ZERO).getCode());
            }
            normalLogger.info("2544Log: deleteL3LAUTestCase end --->neid:" + neId + "  testName:" + testName);
            return result1;
        }
        normalLogger.error("2544Log: deleteL3LAUTestCase QX is null.");
        return 1090650122;
    }
    
    /**
     * Deletes an L3 reflector by its numeric ID passed as text, in the same form
     * createL3REFTestCaseQXToNE caches. The last output's fault code is returned, as in the other
     * deletes.
     */
    public static int deleteL3REFTestCase(int neId, String caseID)
    {
        normalLogger.info("2544Log: deleteL3REFTestCase start --->neid:" + neId + "  caseID:" + caseID);
        Operation oper = TECreateObjectFactory.getOperation(neId, "NSCMD_L3CFG_NQA_GFLOW_DEL_REFLECTOR");
        if (oper != null)
        {
            ArrayList operList = new ArrayList();
            Input input = oper.getInput();
            input.setPartValue("reflectroid", caseID);
            operList.add(oper.clone());
            
            TENECommMgr.getInstance().sendCommand(neId, operList, TIME_OUT);
            Operation tmpOper = (Operation)operList.get(ZERO);
            Output[] outputArr = tmpOper.getOutput();
            int result1 = ZERO;
            int len = outputArr.length;
            int i = ZERO;
            for (; i < len; i++)
            {
                Output output = outputArr[i];
                result1 = Integer.valueOf(output.getFault(ZERO).getCode());
            }
            normalLogger.info("2544Log: deleteL3REFTestCase end --->neid:" + neId + "  caseID:" + caseID);
            return result1;
        }
        normalLogger.error("2544Log: deleteL3REFTestCase QX is null.");
        return 1090650122;
    }
    
    /**
     * Starts or stops an L2 case. operation is passed through as text, so OPERATIONTYPE_START
     * gives "1" and OPERATIONTYPE_STOP gives "0". isAuto is 0 here, unlike the value 1 used at
     * creation. The first nonzero fault code is returned, otherwise 0.
     */
    public static int startOrStopL2TestCase(int neId, String caseID, int operation)
    {
        normalLogger.info("2544Log: startOrStopL2TestCase start --->neid:" + neId + "  caseID:" + caseID);
        Operation oper = TECreateObjectFactory.getOperation(neId, "NSCMD_ETH_SRV_EXC_CASE");
        if (oper != null)
        {
            ArrayList operList = new ArrayList();
            Input input = oper.getInput();
            input.setPartValue("isAuto", String.valueOf(0));
            input.setPartValue("caseID", caseID);
            input.setPartValue("operation", String.valueOf(operation));
            operList.add(oper.clone());
            
            TENECommMgr.getInstance().sendCommand(neId, operList, TIME_OUT);
            Operation tmpOper = (Operation)operList.get(ZERO);
            Output[] outputArr = tmpOper.getOutput();
            int len = outputArr.length;
            int i = ZERO;
            for (; i < len; i++)
            {
                Output output = outputArr[i];
                int result1 = Integer.valueOf(output.getFault(ZERO).getCode());
                if (result1 != ZERO)
                {
                    return result1;
                }
            }
        }
        else
        {
            normalLogger.error("2544Log: startOrStopL2TestCase QX is null.");
            return 1090650122;
        }
        normalLogger.info("2544Log: startOrStopL2TestCase end --->neid:" + neId + "  caseID:" + caseID);
        return ZERO;
    }
    
    /**
     * L3 counterpart of startOrStopL2TestCase, addressed by L3_ADMIN and testName. The start/stop
     * value goes in the actflag part, and the first nonzero fault code is returned.
     */
    public static int startOrStopL3TestCase(int neId, String testName, int operation)
    {
        normalLogger.info("2544Log: startOrStopL3TestCase start --->neid:" + neId + "  testName:" + testName);
        Operation oper = TECreateObjectFactory.getOperation(neId, "NSCMD_L3CFG_NQA_EXC_TEST");
        if (oper != null)
        {
            ArrayList operList = new ArrayList();
            Input input = oper.getInput();
            input.setPartValue("adminName", L3_ADMIN);
            input.setPartValue("testName", testName);
            input.setPartValue("actflag", String.valueOf(operation));
            operList.add(oper.clone());
            
            TENECommMgr.getInstance().sendCommand(neId, operList, TIME_OUT);
            Operation tmpOper = (Operation)operList.get(ZERO);
            Output[] outputArr = tmpOper.getOutput();
            int len = outputArr.length;
            int i = ZERO;
            for (; i < len; i++)
            {
                Output output = outputArr[i];
                int result1 = Integer.valueOf(output.getFault(ZERO).getCode());
                if (result1 != ZERO)
                {
                    return result1;
                }
            }
        }
        else
        {
            normalLogger.error("2544Log: startOrStopL3TestCase QX is null.");
            return 1090650122;
        }
        normalLogger.info("2544Log: startOrStopL3TestCase end --->neid:" + neId + "  testName:" + testName);
        return ZERO;
    }
    
    /**
     * 更新TestCase状态到数据库
     * 方法: updateTCState <br>
     * 参数: @param neId
     * 参数: @param resId
     * 参数: @param state 
     */
    public static void updateTCState(int neId, int resId, int state)
    {
        // Does nothing when the cache holds no test case for (neId, resId). Otherwise it writes
        // state into the poStatus of the object the cache returned, converts that object to a
        // current record and updates the database. Any error goes into errRet, which is not read
        // afterwards, so the caller cannot see whether the update failed.
        QAsn2544TestCase testCase = TEE2E2544CacheManager.getInstance().getTestCaseInfo(neId, resId);
        if (testCase != null)
        {
            testCase.poStatus = state;
            // The conversion takes its resource ID from the cached test case's FDN. A cached case
            // with a null or empty FDN would get a freshly allocated ID from get2544ResID instead
            // of its own.
            TE2544TCMOPO tcMopo = convertQAsnTestCaseToTCMopo(testCase, neId);
            TEErrInfoReturn errRet = new TEErrInfoReturn();
            TEE2E2544DBManager.updateTCInfoToDB(neId, tcMopo, errRet);
        }
    }
    
    /**
     * 方法: getServiceIndexByServiceID <br>
     * 描述: 根据serviceID查询serviceIndex，失败返回-1 <br>
     * 参数: @param neId
     * 参数: @param serviceId
     * 参数: @return 
     */
    public static int getServiceIndexByServiceID(int neId, int serviceId)
    {
        // Sends one service key with serviceIndex 0 and userID 0 through JNI message 10. Any
        // nonzero return code gives -1. On success, the index comes from the first key in the
        // response, so the response is assumed to hold at least one key.
        AsnPTNGetServiceIndexByIdReq req = new AsnPTNGetServiceIndexByIdReq();
        AsnPTNServicekey srckey = new AsnPTNServicekey();
        srckey.neID = BigInteger.valueOf(neId); //neID
        srckey.serviceID = BigInteger.valueOf(serviceId); //业务的serviceID
        srckey.serviceIndex = BigInteger.ZERO; //业务的serviceIndex
        req.serviceKeyList.add(srckey);
        req.userID = BigInteger.ZERO; //用户的userID
        AsnPTNGetServiceIndexByIdRsp indexRsp = new AsnPTNGetServiceIndexByIdRsp();
        
        TEAsnNeInfo neInfo = new TEAsnNeInfo();
        neInfo.setNeid(neId);
        long ret = TEJNIFacadeUtil.sendJNIMessage(neInfo, 10, req, indexRsp);
        if (0 != ret)
        {
            return -1;
        }
        AsnPTNServicekey key = (AsnPTNServicekey)indexRsp.serviceKeyList.get(0); //获取第一个serviceIndex
        
        return key.serviceIndex.intValue();
    }
    
    /**
     * 方法: get2544L3REFCaseID <br>
     * 描述: 查询网元上已有的反射器ID，获取可用的ID <br>
     * 参数: @return 
     */
    private static int get2544L3REFCaseID(int neId)
    {
        // Asks the element for its existing reflectors, with reflectroid "0" in the query. Only
        // outputs with fault code 0 contribute IDs. It returns the lowest free value in 1..65535,
        // for example 3 when 1 and 2 exist. It returns 0 when there is no operation template or
        // every ID is taken.
        List<Integer> resIdList = new ArrayList<Integer>();
        ArrayList operList = new ArrayList();
        Operation oper = TECreateObjectFactory.getOperation(neId, "NSCMD_L3CFG_NQA_GFLOW_GET_REFLECTOR");
        if (oper != null)
        {
            Input input = oper.getInput();
            input.setPartValue("reflectroid", "0");
            operList.add(oper.clone());
            
            TENECommMgr.getInstance().sendCommand(neId, operList, TIME_OUT);
            Operation tmpOper = (Operation)operList.get(ZERO);
            Output[] outputArr = tmpOper.getOutput();
            int len = outputArr.length;

            for (int i = ZERO; i < len; i++)
            {
                Output output = outputArr[i];
                if (Integer.valueOf(output.getFault(ZERO).getCode()) == ZERO)
                {
                    String reflectroid = output.getPartValue("reflectroid");
                    // Each successful output must carry a decimal reflectroid part, or
                    // Integer.valueOf throws and the allocation fails with an exception.
                    resIdList.add(Integer.valueOf(reflectroid));
                }
            }
        }
        else
        {
            normalLogger.error("2544Log: get2544L3REFCaseID QX is null.");
            return ZERO;
        }
        
        for (int k = RESID_MIN; k <= RESID_MAX; k++)
        {
            if (!resIdList.contains(k))
            {
                return k;
            }
        }
        
        return ZERO;
    }
    
    /**
     * 方法名: convertMAC <br>
     * 描述: mac地址去掉“:”号 <br>
     * 参数: @param strparam
     * 参数: @return 
     */
    private static String convertMAC(String strparam)
    {
        // Splits on ":" and joins the pieces, so "00:1A:2B:3C:4D:5E" becomes "001A2B3C4D5E". A
        // string with no colons comes back unchanged. Letter case and other separators such as "-"
        // are left as they are.
        String[] ipAry = strparam.split(":");
        StringBuffer rs = new StringBuffer();
        int len = ipAry.length;
        for (int i = ZERO; i < len; i++)
        {
            rs.append(ipAry[i]);
        }
        
        return rs.toString();
    }
}
