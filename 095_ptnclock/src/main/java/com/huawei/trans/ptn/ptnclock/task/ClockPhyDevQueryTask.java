/*
 * Answers a physical clock device query. Each network element kept by the request filter becomes
 * one clock element in the response, or one error entry carrying the exception's code. Building an
 * element works in this order: set device defaults and status, fill clock sources from
 * PhySrcSysPri rows, then fill ports from Interface rows. A source is marked as traced when the
 * current trace name from PhySyncState ends with that source's board name. The request type is
 * stored in a field before the loop so port filtering can read it. The overall result is 0 only
 * when no error entry was added.
 */
package com.huawei.trans.ptn.ptnclock.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoList;
import com.huawei.network.qasn.m_q_nml_clock_model.QAsnClockDevice;
import com.huawei.network.qasn.m_q_nml_clock_model.QAsnClockNE;
import com.huawei.network.qasn.m_q_nml_clock_model.QAsnClockNEID;
import com.huawei.network.qasn.m_q_nml_clock_model.QAsnClockPort;
import com.huawei.network.qasn.m_q_nml_clock_model.QAsnClockPortList;
import com.huawei.network.qasn.m_q_nml_clock_model.QAsnClockSource;
import com.huawei.network.qasn.m_q_nml_clock_model.QAsnClockSourceList;
import com.huawei.network.qasn.m_q_nml_clock_model.QAsnPortClockSource;
import com.huawei.network.qasn.m_q_nml_clock_op.QAsnGetClockDevReq;
import com.huawei.network.qasn.m_q_nml_clock_op.QAsnGetClockDevRsp;
import com.huawei.trans.basemoadapter.oneif.TEOneIDCache;
import com.huawei.trans.common.util.TECommonUtils;
import com.huawei.trans.ptn.ptnclock.common.ClockThreadCachePool;
import com.huawei.trans.ptn.ptnclock.common.ClockUtil;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevSysInfo;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.ptnclock.model.PhySrcSysPri;
import com.huawei.vmf.adapter.fservice.ptnclock.model.PhySyncState;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.apache.commons.collections4.CollectionUtils;

public class ClockPhyDevQueryTask extends AbstractQTask<QAsnGetClockDevReq, QAsnGetClockDevRsp> {

    /**
     * Holds the request type, copied at the start of executeTask. When it is 0, interfaces whose
     * name contains 0/0/0 are left out of the port list. It stays -1 until executeTask runs.
     */
    private int type = -1;

    private static final String SEPERATOR_MIDDLE = "-";

    @Override
    protected void executeTask(QAsnGetClockDevReq request, QAsnGetClockDevRsp response, Task task) {
        List<QAsnClockNEID> queryNeIdList = new ArrayList<QAsnClockNEID>();
        // Only the IDs the helper places in queryNeIdList are queried below; the value 3 matches
        // the clock element type set in queryClockDataFromDB.
        ClockUtil.filterNeedQueryNe(request.neIDList, 3, queryNeIdList, response);
        // The error list must exist before addErrInfo and the final isEmpty check use it.
        if (null == response.result.errList) {
            response.result.errList = new QAsnErrInfoList();
        }
        type = request.type;
        for (QAsnClockNEID clkNe : queryNeIdList) {

            QAsnClockNE clockData = null;
            // The timestamp is taken before the database query, so the stamp reflects when the
            // query started.
            long timeStat = System.currentTimeMillis();
            int queryResult = 0;
            try {
                clockData = queryClockDataFromDB(clkNe.neID);
            }
            catch (VMFException e) {
                getLogger().error("queryClockDataFromDB error, errorcode= " + e.getErrorCode());
                // A nonzero code sends this element to the error branch instead of the response
                // list.
                queryResult = e.getErrorCode();
            }

            if (0 == queryResult) {
                if (null != clockData && null != clockData.clockDevice) {
                    String timeMask = String.valueOf(timeStat);
                    // The first ten digits of a millisecond timestamp give whole seconds; for
                    // example 1234567890123 becomes "1234567890".
                    timeMask = timeMask.substring(0, 10);
                    // The same seconds string is cached under type 3 and the element ID, and then
                    // stamped on the device, so both hold one value.
                    ClockThreadCachePool.getInstance().saveClockDataChgTime(3,
                            String.valueOf(clkNe.neID), timeMask);
                    clockData.clockDevice.poTimeMask = BigInteger.valueOf(Integer.parseInt(timeMask));
                }
                response.clockNEList.add(clockData);
            }
            else {
                String devName = ClockUtil.getDevNameByID(clkNe.neID);
                // The exception code fills both code arguments, and the element's device name is
                // looked up only for this error entry.
                addErrInfo(response.result, queryResult, clkNe.neID, devName, queryResult, "");
            }
        }

        if (response.result.errList.isEmpty()) {
            response.result.result = 0;
        }
        else {
            // Elements that succeeded stay in clockNEList even when this failure code is set.
            response.result.result = 547401483;
        }
    }

    /**
     * 
     * <根据网元ID 获取物理设备>
     * @param iDevID 网元ID
     * @return QAsnClockNE
     * @throws VMFException VMF框架自定义异常
     */
    public QAsnClockNE queryClockDataFromDB(int iDevID) throws VMFException {
        QAsnClockNE clockData = new QAsnClockNE();
        clockData.neID = iDevID;
        clockData.type = 3;

        // 物理时钟对象
        QAsnClockDevice clockDevice = new QAsnClockDevice();
        clockDevice.neID = iDevID;
        // 获取oneid
        int oneID = TEOneIDCache.getInstance().get(iDevID);
        // A cached value of 0 is treated as no ID, so poOneID keeps its default.
        if (oneID != 0) {
            clockDevice.poOneID = oneID;
        }
        clockDevice.clockDevType = 3;
        // These -1 values mark unknown state; any field the status helper leaves unset still reads
        // -1.
        clockDevice.clockSyncState = -1;
        clockDevice.timeSyncState = -1;
        clockDevice.ptpClockType = -1;
        clockDevice.clockDomain = -1;
        // 填充物理时钟对象时钟状态params,包括clockSyncState,timeSyncState,ptpClockType;
        ClockUtil.queryClockStatusInfo(clockDevice);

        // 物理及时钟源对象填充
        queryPhySrcSysPris(iDevID, clockDevice.clockSourceList);

        // 物理接口对象填充
        queryPhyPortByNeID(iDevID, clockDevice.clockPortList);

        // 合并时钟对象
        clockData.clockDevice = clockDevice;
        // A VMFException from the source or port step propagates, so executeTask records an error
        // and adds no element for this ID.
        return clockData;
    }

    /**
     * Fills the list with one QAsnClockSource per usable PhySrcSysPri row of the device. A failed
     * query is only logged, which leaves the collection null; null and empty both lead to the
     * not-found exception.
     */
    private void queryPhySrcSysPris(int iDevID, QAsnClockSourceList clockSourceList) throws VMFException {
        List<Integer> lstDevID = new ArrayList<Integer>();
        lstDevID.add(iDevID);
        // 获得VMF DAO 实例
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        // 根据条件查询PhySrcSysPri
        Collection<PhySrcSysPri> phySrcSysPriList = null;
        try {
            phySrcSysPriList = dao.queryByNeID(PhySrcSysPri.class, lstDevID, true);
        }
        catch (VMFException e) {
            getLogger().error("Query PhySrcSysPri is fail: " + e);
        }

        if (CollectionUtils.isEmpty(phySrcSysPriList)) {
            getLogger().error(
                    "Clock data does not exist in db, " + "className= PhySrcSysPri , "
                            + "methodName=queryPhySrcSysPris, " + "iDevID=" + iDevID);
            throw new VMFException(570425432);
        }

        // 获取当前接时钟信息
        String curClockName = getPhyClkCurTraceName(iDevID);
        // Rows are skipped when they are PTP type, or port type with system priority 0.
        for (PhySrcSysPri SrcSysPri : phySrcSysPriList) {
            // PTP类型时钟源不显示
            if (isNotMatchToPhyClockView(SrcSysPri)) {
                continue;
            }

            if (SrcSysPri.getPhyClkSrcType().intValue() == PhySrcSysPri.PHY_CLK_SRC_TYPE_ENUM.PORT.intValue()
                    && SrcSysPri.getPhyClkSysPri().intValue() == 0) {
                continue;
            }

            // 时钟实例对象
            QAsnClockSource clockSrc = new QAsnClockSource();
            // 物理时钟源名和时钟源ID
            clockSrc.clockID = getPhyClockID(SrcSysPri).getBytes();
            // 设置页面无该字段,此处填充默认值
            clockSrc.clockAccuracy = 0;
            // 填充时钟源级别,无该字段,此处填充默认值
            clockSrc.clockClass = -1;
            // 填充时钟优先级
            clockSrc.clockPriority1 = SrcSysPri.getPhyClkSysPri();
            // Both priority slots receive the single system priority, because the row has only
            // one.
            clockSrc.clockPriority2 = SrcSysPri.getPhyClkSysPri();
            // 无该字段,此处填充默认值
            clockSrc.clockTimeSource = -1;
            // 时钟源类型
            clockSrc.type = ClockUtil.getQAsnPhyClkSrcType(SrcSysPri.getPhyClkSrcType());
            // 是否为当前的时钟源
            String physicalSourceName = ClockViewUtils.getBoardInformation(SrcSysPri.getDevID(),
                    SrcSysPri.getPhyClkSrcName());
            // This is a suffix match. If no sync state row exists, the trace name is empty, so no
            // source is marked unless the board name is empty too.
            clockSrc.bIsCurrTrace = curClockName.endsWith(physicalSourceName) ? 1 : 0;
            // 填充时钟源输入端口的接口信号
            clockSrc.poInPortSignalType = ClockUtil.getPhyPortSignalType(SrcSysPri.getPhyClkSrcName());
            // 时钟源如果为端口类型，则填充时钟源的端口对象
            QAsnPortClockSource poPortClockSource = addPortClockSource(clockSrc, SrcSysPri);
            // A null result means the source is LOCAL type or its name contains "bits". Only for
            // bits names is clockName set, and the two exact names bits0/c0 and bits1/c0 override
            // the type-based clockID.
            if (poPortClockSource == null) {
                if (SrcSysPri.getPhyClkSrcName().toLowerCase(Locale.ENGLISH).contains("bits")) {
                    clockSrc.clockName = SrcSysPri.getPhyClkSrcName().getBytes();

                    if (SrcSysPri.getPhyClkSrcName().equals("bits0/c0")) {
                        clockSrc.clockID = "61441".getBytes();
                    }
                    else if (SrcSysPri.getPhyClkSrcName().equals("bits1/c0")) {
                        clockSrc.clockID = "61442".getBytes();
                    }
                }
            }
            else {
                String portName = new String(poPortClockSource.inPortName);
                // One port source with an empty formatted name aborts the whole element with the
                // not-found code.
                if ("".equals(portName)) {
                    throw new VMFException(570425432);
                }
                clockSrc.poPortClockSource = poPortClockSource;
            }
            clockSourceList.add(clockSrc);
        }
    }

    /**
     * Builds a port clock source for any type other than LOCAL whose name does not contain "bits",
     * ignoring case. Returns null otherwise. ClockUtil.checkClockSourceFDN runs on every object
     * returned.
     */
    private QAsnPortClockSource addPortClockSource(QAsnClockSource clockSr, PhySrcSysPri clockSrc) {
        // 不为local或bits类型
        if (!PhySrcSysPri.PHY_CLK_SRC_TYPE_ENUM.LOCAL.equals(clockSrc.getPhyClkSrcType())
                && !clockSrc.getPhyClkSrcName().toLowerCase(Locale.ENGLISH).contains("bits")) {
            // 定义时钟源实例
            QAsnPortClockSource clockSource = new QAsnPortClockSource();
            clockSource.type = 0;

            // 端口时钟源FDN
            clockSource.inPort = TECommonUtils.getQInterfaceResID(clockSrc.getDevID(), clockSrc.getVrID(),
                    clockSrc.getPhyClkSrcName());
            clockSource.inPortName = TECommonUtils.getPTNFormatPortNamebyIfName(clockSrc.getDevID(),
                    clockSrc.getVrID(), clockSrc.getPhyClkSrcName()).getBytes();

            ClockUtil.checkClockSourceFDN(clockSource);
            return clockSource;
        }
        return null;
    }

    /**
     * Returns true only for PTP-type rows, which the caller leaves out of the source list.
     */
    private boolean isNotMatchToPhyClockView(PhySrcSysPri SrcSysPri) {
        if (SrcSysPri.getPhyClkSrcType().equals(PhySrcSysPri.PHY_CLK_SRC_TYPE_ENUM.PTP)) {
            return true;
        }
        return false;
    }

    /**
     * Maps the source type to a clock ID string. LOCAL, BITS0 and BITS1 get fixed values; PORT
     * gets an ID built from the device and port; any other type yields "0".
     */
    private String getPhyClockID(PhySrcSysPri clockSrc) {
        Integer phyClkSrcType = clockSrc.getPhyClkSrcType();

        if (phyClkSrcType.equals(PhySrcSysPri.PHY_CLK_SRC_TYPE_ENUM.LOCAL)) {
            // 面板上填写为61697(设备内部时钟对应的精确模板接口值).
            return "61697";
        }

        if (phyClkSrcType.equals(PhySrcSysPri.PHY_CLK_SRC_TYPE_ENUM.BITS0)) {
            // 面板上填写为61441（设备0槽位的BITS时钟对应的精确模板接口值）
            return "61441";
        }

        if (phyClkSrcType.equals(PhySrcSysPri.PHY_CLK_SRC_TYPE_ENUM.BITS1)) {
            // 面板上填写为61442（设备1槽位的BITS时钟对应的精确模板接口值）
            return "61442";
        }
        if (phyClkSrcType.equals(PhySrcSysPri.PHY_CLK_SRC_TYPE_ENUM.PORT)) {
            return formatPhyPortClkIDbyClkName(clockSrc.getDevID(), clockSrc.getPhyClkSrcName());
        }

        return "0";
    }

    /**
     * Builds the port clock ID from the fixed prefix "00259e31", then the device physical ID in
     * hex passed through formatStringToEightChar, then the port info. For example, a physical ID
     * of 26 passes "1a" to the formatter.
     */
    private String formatPhyPortClkIDbyClkName(int neID, String clkName) {
        String portInfo = ClockUtil.getPortInfobyPortIndexName(clkName);
        DevSysInfo devInfo = TECommonUtils.getDevSysInfo(neID);
        Integer phyID = 0;
        // If no device info is found, the physical ID stays 0, so "0" is formatted in its place.
        if (null != devInfo) {
            phyID = devInfo.getDevPhyID();
        }

        StringBuffer clkID = new StringBuffer();
        clkID.append("00259e").append("31").append(
                ClockUtil.formatStringToEightChar(Integer.toHexString(phyID.intValue())));

        if (!"".equals(portInfo)) {
            clkID.append(portInfo);
        }
        else {
            // With empty port info, the ID ends after the device part; this is only logged and
            // does not raise an error.
            getLogger().info("portinfo is empty");
        }

        return clkID.toString();
    }

    /**
     * <取得当前跟踪的物理时钟源名称>
     * @param iDevID 网元ID
     * @return String
     * @throws VMFException VMF框架自定义异常
     */
    private String getPhyClkCurTraceName(int iDevID) throws VMFException {
        // A query failure is rethrown with the not-found code.
        List<Integer> lstDevID = new ArrayList<Integer>();
        lstDevID.add(iDevID);
        // 获得VMF DAO 实例
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);

        // 根据条件查询phySyncState
        Collection<PhySyncState> phySyncStateList = null;
        try {
            phySyncStateList = dao.queryByNeID(PhySyncState.class, lstDevID, true);
        }
        catch (VMFException e) {
            getLogger().error("Query phySyncStateList is fail: " + e);
            throw new VMFException(570425432);
        }

        // Only the first row's trace name is returned; with no rows the result is "".
        for (Iterator iterator = phySyncStateList.iterator(); iterator.hasNext();) {
            PhySyncState curClock = (PhySyncState) iterator.next();
            return curClock.getPhyClkTraceName();
        }
        return "";
    }

    /**
     * <查询网元下支持物理时钟的端口>
     * @param iDevID 网元ID
     * @param clockPortList 时钟端口列表
     * @throws VMFException VMFException
     */
    private void queryPhyPortByNeID(int iDevID, QAsnClockPortList clockPortList) throws VMFException {
        // 获得VMF DAO 实例
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);

        // 根据条件查询Interface
        Collection<Interface> interfaces = null;
        // The device name becomes the prefix of every port name built below.
        String strNeName = TECommonUtils.getDevName(iDevID);
        try {
            interfaces = dao.queryByNeID(Interface.class, Arrays.asList(iDevID), true);
        }
        catch (VMFException e) {
            getLogger().error("Query phySyncStateList is fail: " + e);
            throw new VMFException(570425432);
        }

        for (Interface portinfo : interfaces) {
            String ifName = portinfo.getIfName();
            // Any interface name containing a dot is skipped.
            if (ifName.indexOf(".") >= 0) {
                continue;
            }
            if (ifName.contains("0/0/0")) {
                if (type == 0) {
                    continue;
                }
            }

            if (!ClockUtil.isSupportPhyClockPort(ifName)) {
                continue;
            }

            // 定义端口实例
            QAsnClockPort clockPort = new QAsnClockPort();
            // 端口全局标识
            clockPort.portIndex = TECommonUtils.getQInterfaceResID(iDevID, portinfo.getVrID(), portinfo.getIfName());
            // A non-null port name replaces the parenthesised part of the formatted name. The
            // regex is greedy, so it covers the span from the first "(" to the last ")". For
            // example, "GE 1/0/1(abc)" with port name "p$1" becomes "GE 1/0/1(p$1)".
            String portName = TECommonUtils.getPortNamebyIfName(iDevID, ifName);
            String formatIfName = TECommonUtils.getPTNFormatPortNamebyIfName(iDevID, portinfo.getVrID(),
                    portinfo.getIfName());
            if (null != portName) {
                try {
                    // $在正则替换中有特殊含义，需要进行转义
                    String portNameTmp = portName.replace("$", "\\$");
                    formatIfName = formatIfName.replaceAll("\\(.*\\)", "(" + portNameTmp + ")");
                }
                catch (IllegalArgumentException e) {
                    getLogger().error("formatIfName " + formatIfName + "portName " + portName);
                    getLogger().error(e.toString());
                }
            }

            StringBuffer br = new StringBuffer();
            // The result has the form "<device name>-<formatted interface name>".
            br.append(strNeName).append(SEPERATOR_MIDDLE).append(formatIfName);
            clockPort.portName = br.toString().getBytes();
            // The port state is taken from the interface's admin status.
            clockPort.state = portinfo.getIfAdminStatus();
            // 判断对应端口实例是合法有效
            ClockUtil.checkClockPortFDN(clockPort);
            clockPortList.add(clockPort);
        }
    }
}
