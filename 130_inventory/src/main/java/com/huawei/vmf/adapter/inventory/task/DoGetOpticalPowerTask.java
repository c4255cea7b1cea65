/*
 * Answers an optical power query for the ports named in the request. It builds equipped-port
 * filters from the request's NE IDs and loads matching Port and OpticalInfo records through the
 * default DAO. It joins the two on a "devID,position" key and adds one AsnStdPowNew to the
 * response for each request entry whose port name and NE ID match. setStdPowValues fills the
 * measured Tx/Rx power and four limits taken from the thresholds, and sets every other value to
 * the unsupported markers 65535 or 255 with success error codes. The static mapDevID2Name must be
 * filled by execute before setStdPowIndex reads NE names from it.
 */
package com.huawei.vmf.adapter.inventory.task;

import com.huawei.core.util.common.TEServiceManager;
import com.huawei.network.qasn.asnutil.AsnDateTimeType;
import com.huawei.network.qasn.asnutil.AsnSingleReturn;
import com.huawei.vmf.adapter.asn.devicemgr.AsnPowerPortIndex;
import com.huawei.vmf.adapter.asn.devicemgr.AsnPowerPortInfo;
import com.huawei.vmf.adapter.asn.devicemgr.AsnSetStdPowNewReq;
import com.huawei.vmf.adapter.asn.devicemgr.AsnSetStdPowNewRsp;
import com.huawei.vmf.adapter.asn.devicemgr.AsnStdPowNew;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.fservice.inventory.model.OpticalInfo;
import com.huawei.vmf.adapter.fservice.inventory.model.Port;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.Board;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

/**
 * 主要功能:光功率查询任务类<br>
 * 
 */
public class DoGetOpticalPowerTask
{
    /** 光端口复用状态 1-> 单纤, 2-> 双纤 */
    private static final int MULTIPLE_OPRTICAL = 2;

    /** 无效值-1 */
    private static final int INVALID_INT = -1;

    /** 无效数字65535 */
    private static final int UN_SUPPORT_INT_VALUE = 65535;

    /** 无效数字255 */
    private static final int NOT_SUPPORT_TIME = 255;

    /** 光端口是否存在 Integer，是:1，否: 0 */
    private static final Integer OPTICAL_IS_EQUIPPED_TRUE = 1;

    /** 日志记录 */
    private static final Logger log = LoggerFactory.getLogger(DoGetOpticalPowerTask.class);

    /**
     * Static, so one map is shared by every instance and every call. execute adds or overwrites an
     * entry per requested NE ID and nothing here removes entries. setStdPowIndex reads poNeName
     * from it, so it only sees values stored before setStdPowValues runs.
     */
    private static Map<Integer, String> mapDevID2Name = new HashMap<Integer, String>();

    /**
     * VMFAdapter光功率查询服务
     * @param req 客户端原始请求报文
     * @param rsp 客户端原始返回报文
     */
    public void execute(AsnSetStdPowNewReq req, AsnSetStdPowNewRsp rsp)
    {
        // 初始化运行结果
        rsp.result.isSuccess = true;
        // The result starts as success and only handleError turns it into failure. The early
        // returns for empty input or empty query results therefore answer success with an empty
        // stdPowerList.
        rsp.result.retCode = BigInteger.valueOf(0);

        // 获取过滤条件：端口标示portIndex
        Collection<Port> portIndexs = new ArrayList<Port>();
        // 获取网元ID
        List<Integer> devIDs = new ArrayList<Integer>();
        // Each request entry with a non-null inPortInfo gives one filter Port with only devID and
        // opticalIsEquipped=1 set. Entries without inPortInfo are skipped here and again in the
        // matching loop. Two entries on the same NE give duplicate filters and duplicate devIDs.
        for (int i = 0; i < req.portList.size(); i++)
        {
            AsnPowerPortIndex powPortIndex = (AsnPowerPortIndex)req.portList.get(i);
            if (null != powPortIndex.inPortInfo)
            {
                Port portIndex = new Port();
                portIndex.setDevID(powPortIndex.inPortInfo.neID.intValue());
                portIndex.setOpticalIsEquipped(OPTICAL_IS_EQUIPPED_TRUE);
                portIndexs.add(portIndex);
                // 获取网元ID
                devIDs.add(powPortIndex.inPortInfo.neID.intValue());
            }
        }
        // No usable entry: the log is written and the response stays successful and empty.
        if (portIndexs.isEmpty())
        {
            log.error("AsnSetStdPowNewReq: portList is empty!");
            return;
        }
        try
        {
            // The DAO calls below throw VMFException, which the catch block turns into a failed
            // result.
            IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
            // 按网元ID查询在位的光端口
            Collection<Port> ports = dao.queryByFields(Port.class, new String[]{"devID", "opticalIsEquipped"},
                portIndexs, false);
            // No equipped optical ports on the requested NEs gives a successful, empty answer.
            if (CollectionUtils.isEmpty(ports))
            {
                log.info("AsnSetStdPowNewReq: optical port is empty!");
                return;
            }
            // 存储"网元ID,端口位置"与端口实体的对应关系
            Map<String, Port> mapPortInfo = new HashMap<String, Port>();
            for (Port port : ports)
            {
                // The key joins NE ID and entity position, e.g. device 7 at position P gives
                // "7,P". A later port with the same key replaces the earlier one in the map.
                String portLag = port.getDevID().toString() + "," + port.getEntPosition();
                mapPortInfo.put(portLag, port);
            }
            // 通过查询表OpticalInfo，查询每个端口的当前发送功率和接收光功率的信息
            Collection<OpticalInfo> opticals = dao.queryByNeID(OpticalInfo.class, devIDs, false);
            if (CollectionUtils.isEmpty(opticals))
            {
                log.info("AsnSetStdPowNewReq: the result of opticals isempty!");
                return;
            }
            // Runs once per element of devIDs, so a repeated NE ID simply overwrites its entry
            // with the same lookup result.
            for (Integer devID : devIDs)
            {
                String devName = (String)TEServiceManager.getInstance().getService("deviceServiceBean", true);
                mapDevID2Name.put(devID, devName);
            }
            // 遍历光功率数据集合，设置数据
            for (OpticalInfo optical : opticals)
            {
                // Built in the same "devID,position" form as the port key, using OpticalInfo's
                // position. Records with no equipped port under that key are skipped.
                String portLag = optical.getDevID().toString() + "," + optical.getPosition();
                Port port = mapPortInfo.get(portLag);
                if (null == port)
                {
                    continue;
                }
                // Each joined port is matched against every request entry by port name and NE ID.
                // poPortName bytes are decoded with the platform default charset by new
                // String(byte[]). If several request entries name the same port, one response
                // entry is added per matching entry.
                for (int i = 0; i < req.portList.size(); i++)
                {
                    AsnPowerPortIndex powPortIndex = (AsnPowerPortIndex)req.portList.get(i);
                    if (null != powPortIndex.inPortInfo
                        && port.getName().equals(new String(powPortIndex.inPortInfo.poPortName))
                        && (port.getDevID().intValue() == powPortIndex.inPortInfo.neID.intValue()))
                    {
                        AsnStdPowNew asnPowNew = new AsnStdPowNew();
                        // Can throw VMFException from the board query in setStdPowIndex. That ends
                        // both loops and leaves the entries added so far in stdPowerList.
                        setStdPowValues(asnPowNew, optical, port);
                        rsp.stdPowerList.add(asnPowNew);
                    }
                }

            }
        }
        catch (VMFException e)
        {
            // The result is marked failed, but stdPowerList keeps whatever was added before the
            // exception.
            handleError(e, rsp);
            log.error("AsnSetStdPowNewReq: exception happen!", e);
        }
    }

    /**
     * @param e VMFException
     * @param rsp AsnSetStdPowNewRsp对象
     */
    public void handleError(VMFException e, AsnSetStdPowNewRsp rsp)
    {
        // Only the result fields change; the response lists are left as they are.
        rsp.result.isSuccess = false;
        rsp.result.retCode = BigInteger.valueOf(e.getErrorCode());
    }

    /**
     * @param asnPowerInfo 设置返回请求列表对象的具体值
     * @param optical 光功相关模型对象
     * @param port 端口的对象信息
     * @throws VMFException 查询板卡信息异常
     */
    void setStdPowValues(AsnStdPowNew asnPowerInfo, OpticalInfo optical, Port port)
        throws VMFException
    {
        // 光纤ID
        asnPowerInfo.fiberId = BigInteger.valueOf(INVALID_INT);
        // setStdPowIndex fills identity and name fields and runs one Board query, so every
        // response entry costs one extra DAO call.
        asnPowerInfo.inPortInfo = new AsnPowerPortInfo();
        setStdPowIndex(asnPowerInfo.inPortInfo, optical, port);
        // 输入功率
        asnPowerInfo.inPow = BigInteger.valueOf(optical.getRxPower().intValue());
        // 基准输入功率
        asnPowerInfo.stdInPow = BigInteger.valueOf(UN_SUPPORT_INT_VALUE);
        // 基准输入光功 时间
        asnPowerInfo.stdInPowTime = new AsnDateTimeType();
        // Both the standard input and output times carry the unsupported markers, since no
        // reference time is known here.
        setStdPowTime(asnPowerInfo.stdInPowTime);
        // 基准输出光功 时间
        asnPowerInfo.stdOutPowTime = new AsnDateTimeType();
        setStdPowTime(asnPowerInfo.stdOutPowTime);
        // 最大工作功率
        asnPowerInfo.maxWorkPow = BigInteger.valueOf(UN_SUPPORT_INT_VALUE);
        // 最小工作功率
        asnPowerInfo.minWorkPow = BigInteger.valueOf(UN_SUPPORT_INT_VALUE);
        // 最小允许输入光功率
        setMinInPow(asnPowerInfo, optical);
        // 可否编辑标志
        asnPowerInfo.canminbeEdit = BigInteger.valueOf(1);
        // 最小输入光上限
        asnPowerInfo.minInPowHigh = BigInteger.valueOf(UN_SUPPORT_INT_VALUE);
        // 最小输入光下限
        asnPowerInfo.minInPowLow = BigInteger.valueOf(UN_SUPPORT_INT_VALUE);
        // 最大允许输入光功率
        setMaxInPow(asnPowerInfo, optical);
        // 可否编辑标志
        asnPowerInfo.canmaxbeEdit = BigInteger.valueOf(1);
        // 最大输入光功率上限
        asnPowerInfo.maxInPowHigh = BigInteger.valueOf(UN_SUPPORT_INT_VALUE);
        // 最大输入光功率下限
        asnPowerInfo.maxInPowLow = BigInteger.valueOf(UN_SUPPORT_INT_VALUE);
        // 最小运行光功率
        asnPowerInfo.minCFPInPow = BigInteger.valueOf(UN_SUPPORT_INT_VALUE);
        // 可否编辑标志
        asnPowerInfo.canCFPMinBeEdit = BigInteger.valueOf(1);
        // 最小运行光功率上限
        asnPowerInfo.minCFPInPowHigh = BigInteger.valueOf(UN_SUPPORT_INT_VALUE);
        // 最小运行光功率下限
        asnPowerInfo.minCFPInPowLow = BigInteger.valueOf(UN_SUPPORT_INT_VALUE);
        // 最大运行光功率
        asnPowerInfo.maxCFPInPow = BigInteger.valueOf(UN_SUPPORT_INT_VALUE);
        // 可否编辑标志
        asnPowerInfo.canCFPMaxBeEdit = BigInteger.valueOf(1);
        // 最大运行光功率上限
        asnPowerInfo.maxCFPInPowHigh = BigInteger.valueOf(UN_SUPPORT_INT_VALUE);
        // 最大运行光功率下限
        asnPowerInfo.maxCFPInPowLow = BigInteger.valueOf(UN_SUPPORT_INT_VALUE);
        // 最大允许输出光功率
        setMaxOutPow(asnPowerInfo, optical);
        // 可否编辑标志
        asnPowerInfo.canmaxOutbeEdit = BigInteger.valueOf(1);
        // 最小允许输出光功率
        setMinOutPow(asnPowerInfo, optical);
        // 可否编辑标志
        asnPowerInfo.canminOutbeEdit = BigInteger.valueOf(1);
        // 泵激光器最小输入电流
        asnPowerInfo.pumpMinInPow = BigInteger.valueOf(UN_SUPPORT_INT_VALUE);
        // 泵激光器最大输入电流
        asnPowerInfo.pumpMaxInPow = BigInteger.valueOf(UN_SUPPORT_INT_VALUE);
        // 输出光功率
        asnPowerInfo.outPow = BigInteger.valueOf(optical.getTxPower().intValue());
        // 基准输出光功率
        asnPowerInfo.stdOutPow = BigInteger.valueOf(UN_SUPPORT_INT_VALUE);
        // 最大参考值输出光功率
        asnPowerInfo.maxRefOutPow = BigInteger.valueOf(UN_SUPPORT_INT_VALUE);
        // 最小参考值输出光功率
        asnPowerInfo.minRefOutPow = BigInteger.valueOf(UN_SUPPORT_INT_VALUE);

        // setAsnReturn writes into each object directly, so every error code object must already
        // exist in AsnStdPowNew or a NullPointerException follows. Every error code, including
        // totalErrCode, is reported as success.
        setAsnReturn(asnPowerInfo.inPowErrCode);
        setAsnReturn(asnPowerInfo.stdInPowErrCode);
        setAsnReturn(asnPowerInfo.maxWorkPowErrCode);
        setAsnReturn(asnPowerInfo.minWorkPowErrCode);
        setAsnReturn(asnPowerInfo.maxRefOutPowErrCode);
        setAsnReturn(asnPowerInfo.minRefOutPowErrCode);

        setAsnReturn(asnPowerInfo.maxInPowErrCode);
        setAsnReturn(asnPowerInfo.maxInPowHighErrCode);
        setAsnReturn(asnPowerInfo.maxInPowLowErrCode);
        setAsnReturn(asnPowerInfo.minInPowErrCode);
        setAsnReturn(asnPowerInfo.minInPowHighErrCode);
        setAsnReturn(asnPowerInfo.minInPowLowErrCode);
        setAsnReturn(asnPowerInfo.maxCFPInPowErrCode);
        setAsnReturn(asnPowerInfo.maxCFPInPowHighErrCode);
        setAsnReturn(asnPowerInfo.maxCFPInPowLowErrCode);
        setAsnReturn(asnPowerInfo.minCFPInPowErrCode);
        setAsnReturn(asnPowerInfo.minCFPInPowHighErrCode);
        setAsnReturn(asnPowerInfo.minCFPInPowLowErrCode);
        setAsnReturn(asnPowerInfo.maxOutPowErrCode);
        setAsnReturn(asnPowerInfo.minOutPowErrCode);
        setAsnReturn(asnPowerInfo.pumpMinInPowErrCode);
        setAsnReturn(asnPowerInfo.pumpMaxInPowErrCode);
        setAsnReturn(asnPowerInfo.outPowErrCode);
        setAsnReturn(asnPowerInfo.stdOutPowErrCode);
        setAsnReturn(asnPowerInfo.totalErrCode);
    }

    /**
     * 初始化返回编码
     * 
     * @param asnSingleReturn 异常参数
     */
    private void setAsnReturn(AsnSingleReturn asnSingleReturn)
    {
        // Success is code 0, matching the convention used for rsp.result in execute.
        asnSingleReturn.isSuccess = true;
        asnSingleReturn.retCode = BigInteger.valueOf(0);
    }

    /**
     * 最大允许输入光功率：取接收高告警门限（Warn），为0时取Alarm，数值除以10
     * 
     * @param asnPowerInfo 电源索引对象信息
     * @param optical 光功率模型对象
     */
    private void setMaxInPow(AsnStdPowNew asnPowerInfo, OpticalInfo optical)
    {
        // 最大光功率
        if (0 == optical.getOptRxHighWarn())
        {
            // A warning threshold of 0 is treated as unset and the alarm threshold is used
            // instead. Integer division truncates toward zero, e.g. warn -125 gives -12, and warn
            // 0 with alarm 0 gives 0.
            asnPowerInfo.maxInPow = BigInteger.valueOf((optical.getOptRxHighAlarm()) / 10);
        }
        else
        {
            asnPowerInfo.maxInPow = BigInteger.valueOf(optical.getOptRxHighWarn() / 10);
        }
    }

    /**
     * 最大允许输出光功率：取发送高告警门限（Warn），为0时取Alarm，数值除以10
     * 
     * @param asnPowerInfo 电源索引对象信息
     * @param optical 光功率模型对象
     */
    private void setMaxOutPow(AsnStdPowNew asnPowerInfo, OpticalInfo optical)
    {
        // 最大光功率
        if (0 == optical.getOptTxHighWarn())
        {
            // Same rule on the transmit side: warn 0 falls back to the alarm value, then
            // truncating division by 10, e.g. warn 57 gives 5.
            asnPowerInfo.maxOutPow = BigInteger.valueOf((optical.getOptTxHighAlarm()) / 10);
        }
        else
        {
            asnPowerInfo.maxOutPow = BigInteger.valueOf(optical.getOptTxHighWarn() / 10);
        }
    }

    /**
     * 最小允许输入光功率：取接收低告警门限（Warn），为0时取Alarm，数值除以10
     * 
     * @param asnPowerInfo 电源索引对象信息
     * @param optical 光功率模型对象
     */
    private void setMinInPow(AsnStdPowNew asnPowerInfo, OpticalInfo optical)
    {
        // 最小光功率
        if (0 == optical.getOptRxLowWarn())
        {
            // Same rule for the receive low threshold, e.g. warn 0 with alarm -205 gives -20.
            asnPowerInfo.minInPow = BigInteger.valueOf((optical.getOptRxLowAlarm()) / 10);
        }
        else
        {
            asnPowerInfo.minInPow = BigInteger.valueOf(optical.getOptRxLowWarn() / 10);
        }
    }

    /**
     * 最小允许输出光功率：取发送低告警门限（Warn），为0时取Alarm，数值除以10
     * 
     * @param asnPowerInfo 电源索引对象信息
     * @param optical 光功率模型对象
     */
    private void setMinOutPow(AsnStdPowNew asnPowerInfo, OpticalInfo optical)
    {
        // 最小光功率
        if (0 == optical.getOptTxLowWarn())
        {
            // Same rule for the transmit low threshold; the result becomes minOutPow.
            asnPowerInfo.minOutPow = BigInteger.valueOf((optical.getOptTxLowAlarm()) / 10);
        }
        else
        {
            asnPowerInfo.minOutPow = BigInteger.valueOf(optical.getOptTxLowWarn() / 10);
        }
    }

    /**
     * 设置返回的AsnPowerPortInfo对象
     * 
     * @param asnPowPortInfo 电源索引对象信息
     * @param optical 光功率模型对象
     * @param port 端口的对象信息
     * @throws VMFException 查询板卡信息异常
     */
    private void setStdPowIndex(AsnPowerPortInfo asnPowPortInfo, OpticalInfo optical, Port port)
        throws VMFException
    {
        // 网元id
        asnPowPortInfo.neID = BigInteger.valueOf(optical.getDevID().intValue());
        // 端口id
        asnPowPortInfo.portID = BigInteger.valueOf(optical.getParentRelPosition().intValue());
        // 槽位id
        asnPowPortInfo.slotID = BigInteger.valueOf(optical.getSlotID().intValue());
        // 通道id
        asnPowPortInfo.pathID = BigInteger.valueOf(INVALID_INT);
        // 光端口复用模式
        asnPowPortInfo.poMultiple = BigInteger.valueOf(MULTIPLE_OPRTICAL);

        // 端口名称
        byte[] portName = StringUtil.globalByte(port.getName());
        // The port name and hardware type come from the joined Port record, not from OpticalInfo.
        asnPowPortInfo.poPortName = portName;
        // 端口类型名称
        byte[] portTypeName = StringUtil.globalByte(port.getPortHardType());
        asnPowPortInfo.poPortTypeName = portTypeName;
        // 构建板卡查询条件：槽位id，网元id，机框id
        List<Board> boardList = new ArrayList<Board>();
        // The filter carries slot, NE and chassis IDs, but the query's field list names only
        // slotID and devID.
        Board board = new Board();
        board.setSlotID(optical.getSlotID());
        board.setDevID(optical.getDevID());
        board.setChassisID(optical.getChassisID());
        boardList.add(board);
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        // 根据网元ID，板卡槽位ID，查询板卡名
        Collection<Board> mosByName = new ArrayList<Board>();
        // boardList always holds exactly one filter here, so the query always runs.
        if (!boardList.isEmpty())
        {
            mosByName = dao.queryByFields(Board.class, new String[]{"slotID", "devID"}, boardList, false);
        }
        // 槽位名称，取第一个值
        if (!CollectionUtils.isEmpty(mosByName))
        {
            // Only the first board returned is used for the slot name. When no board is found,
            // poSlotName is not set here.
            for (Board mo : mosByName)
            {
                byte[] slotName = StringUtil.globalByte(mo.getName());
                asnPowPortInfo.poSlotName = slotName;
                break;
            }
        }
        // The NE name is set only when execute stored a non-null value for this NE ID.
        if (null != mapDevID2Name.get(optical.getDevID()))
        {
            // 网元名称
            byte[] devName = StringUtil.globalByte(mapDevID2Name.get(optical.getDevID()));
            asnPowPortInfo.poNeName = devName;
        }
    }

    /**
     * 设置AsnDateTimeType时间对象
     * 
     * @param asnStdPowTime 标准输入输出时间对象
     */
    private void setStdPowTime(AsnDateTimeType asnStdPowTime)
    {
        // 年
        asnStdPowTime.year = BigInteger.valueOf(UN_SUPPORT_INT_VALUE);
        // 月
        asnStdPowTime.month = BigInteger.valueOf(UN_SUPPORT_INT_VALUE);
        // 日
        asnStdPowTime.day = BigInteger.valueOf(UN_SUPPORT_INT_VALUE);
        // 时，H:255
        asnStdPowTime.hour = BigInteger.valueOf(NOT_SUPPORT_TIME);
        // 分，M:255
        asnStdPowTime.minute = BigInteger.valueOf(NOT_SUPPORT_TIME);
        // 秒，S:255
        asnStdPowTime.second = BigInteger.valueOf(NOT_SUPPORT_TIME);
    }
}
