/*
 * Static helpers for the clock adapter, with no instance state apart from a process-wide lock
 * flag. They cover a blocking lock built on a monitor, mapping clock source types and port names
 * to numeric codes, and hex formatting of slot and port numbers. They also filter a NE request
 * list so that unchanged time masks are answered from cache, run DAO lookups for clock status,
 * interfaces and boards, and rewrite port FDN byte strings before report. Callers of lock() must
 * later call unlock(), or every other caller of lock() waits forever.
 */
package com.huawei.trans.ptn.ptnclock.common;

import com.huawei.network.qasn.m_q_nml_clock_model.QAsnClockDevice;
import com.huawei.network.qasn.m_q_nml_clock_model.QAsnClockNE;
import com.huawei.network.qasn.m_q_nml_clock_model.QAsnClockNEID;
import com.huawei.network.qasn.m_q_nml_clock_model.QAsnClockNEIDList;
import com.huawei.network.qasn.m_q_nml_clock_model.QAsnClockPort;
import com.huawei.network.qasn.m_q_nml_clock_model.QAsnClockPortList;
import com.huawei.network.qasn.m_q_nml_clock_model.QAsnClockSource;
import com.huawei.network.qasn.m_q_nml_clock_model.QAsnClockSourceList;
import com.huawei.network.qasn.m_q_nml_clock_model.QAsnPortClockSource;
import com.huawei.network.qasn.m_q_nml_clock_op.QAsnGetClockDevRsp;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.trans.common.devicecache.DeviceServiceImpl;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.fdn.FDNUtil;
import com.huawei.vmf.adapter.common.fdn.PortUniResIDParser;
import com.huawei.vmf.adapter.common.imap.IMessageSession;
import com.huawei.vmf.adapter.common.imap.MessageSessionFactory;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.Board;
import com.huawei.vmf.adapter.fservice.ptnclock.model.ClockStatus;
import com.huawei.vmf.adapter.fservice.ptnclock.model.PhySrcSysPri;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

import net.quarania.fstru.FStruct;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

/**
 * 端口分为物理时钟端口和普通端口,物理时钟端口是指支持获取信号类型的端口。
 */
public final class ClockUtil {

    private static final Logger            logger       =
            LoggerFactory.getLogger(ClockUtil.class);


    /**
     * Monitor that guards the locked flag; both lock() and unlock() synchronize on it and use it
     * for wait/notifyAll.
     */
    private static Object                  _lock        = new Object();

    /**
     * True while some caller holds the lock. No owning thread is recorded, so whichever thread
     * calls unlock() releases it.
     */
    private static boolean                 locked       = false;

    /**
     * Separator placed between the prefix, slot, board name and port in getClockSourceName.
     */
    private static final String            SPLITED_TOKEN = "-";

    // 时钟源名称中的子框前缀
    private static final String DEFAULT_SUBRACK_PREFIX = "shelf0(subrack)";

    /**
     * <p>
     * 一句话功能简述 并发锁
     * </p>
     */
    public static void lock() {

        // Blocks until no other holder has the lock, then takes it. An interrupt is logged and
        // the thread's interrupt flag is restored once the lock is held.
        synchronized (_lock) {
            boolean interrupted = false;
            // A loop rather than a single wait, because after notifyAll every waiter wakes and
            // only the first to re-enter the monitor finds locked false; the rest go back to
            // waiting.
            while (locked) {
                try {
                    _lock.wait();
                } catch (InterruptedException e) {
                    logger.error("[CloeckUtil]try to getLock failed!", e);
                    // The interrupt is remembered rather than rethrown, so the caller still ends
                    // up holding the lock.
                    interrupted = true;
                }
            }
            locked = true;
            if (interrupted) {
                // Restored only after the lock is taken; restoring it inside the loop would make
                // the next wait throw at once and spin.
                Thread.currentThread().interrupt();
            }
        }
    }

    /**
     * <p>
     * 一句话功能简述 释放锁
     * </p>
     */
    public static void unlock() {

        synchronized (_lock) {
            // notifyAll rather than notify, so every blocked lock() caller rechecks the flag and
            // exactly one proceeds.
            locked = false;
            _lock.notifyAll();
        }
    }

    /**
     * <p>
     * 一句话功能简述 获取pap的时钟源类型
     * </p>
     * @param phyClkSrcType pap对应的时钟源类型
     * @return Integer 为pasn对应的时钟源类型
     */
    public static Integer getQAsnPhyClkSrcType(Integer phyClkSrcType) {

        // The argument is compared with equals, so a null phyClkSrcType throws
        // NullPointerException; any value matching none of the listed constants yields -1.
        if (phyClkSrcType.equals(PhySrcSysPri.PHY_CLK_SRC_TYPE_ENUM.LOCAL)) {
            // 本地时钟
            return Integer.valueOf(1);
        } else if (phyClkSrcType.equals(PhySrcSysPri.PHY_CLK_SRC_TYPE_ENUM.PORT)) {
            // 板元卡时钟
            return Integer.valueOf(2);
        } else if (phyClkSrcType.equals(PhySrcSysPri.PHY_CLK_SRC_TYPE_ENUM.BITS0)
                || phyClkSrcType.equals(PhySrcSysPri.PHY_CLK_SRC_TYPE_ENUM.BITS1)) {
            // 外时钟
            return Integer.valueOf(3);
        } else {
            return Integer.valueOf(-1);
        }

    }

    /**
     * <p>
     * 根据ifname获取端口信息
     * </p>
     * @param ifName vtea nml接口的ifname
     * @return String 十六进制的槽号和端口号拼接成的接口端口信息，无法解析时返回空串
     */
    public static String getPortInfobyPortIndexName(String ifName) {

        PortUniResIDParser portParser = new PortUniResIDParser();
        // An ifName whose position part is null or empty is answered with an empty string without
        // touching the parser.
        String postion = FDNUtil.getPostionFromIfName(ifName);
        if (postion == null || "".equals(postion)) {

            return "";
        }
        portParser.setPostion(postion);
        Integer slotID = portParser.getSlotID();
        Integer portID = portParser.getPortID();

        // For example, slot 10 and port 3 give "0a03".
        return getFormatPortInfo(slotID, portID);
    }

    /**
     * 格式化端口信息：槽号和端口号各转为至少两位的十六进制后拼接
     * @param slotID 槽号
     * @param portID 端口号
     * @return 格式化后的端口信息
     */
    public static String getFormatPortInfo(int slotID, int portID) {

        // FDN中的slotID对应的设备逻辑slotID（十进制的数）
        String sSlotID = Integer.toHexString(slotID);
        // Integer.toHexString gives lowercase digits with no leading zeros, and a negative value
        // gives its eight-digit two's-complement form.
        String sPortID = Integer.toHexString(portID);
        StringBuffer portInfo = new StringBuffer();
        // Padding only raises one digit to two, so values above 255 give longer parts and the
        // result has no fixed width; slot 17 and port 255 give "11ff", slot 256 and port 1 give
        // "10001".
        portInfo.append(formatStringToTwoChar(sSlotID))
                .append(formatStringToTwoChar(sPortID));
        return portInfo.toString();
    }

    /**
     * 不足两位时左侧补0
     */
    private static String formatStringToTwoChar(String num) {

        // Only a single-character input is padded; an empty string becomes "0" and longer strings
        // are returned unchanged.
        if (num.length() < 2) {
            return "0" + num;
        }
        return num;
    }

    /**
     * 不足八位时左侧补0
     */
    public static String formatStringToEightChar(String num) {

        // Pads on the left up to eight characters, e.g. "1a2" becomes "000001a2"; inputs of eight
        // or more characters are returned unchanged, never truncated.
        if (num.length() < 8) {
            StringBuilder numStr = new StringBuilder();
            for (int i = num.length(); i < 8; i++) {
                numStr.append("0");
            }
            return numStr.toString() + num;
        }
        return num;
    }

    /**
     * <p>
     * 获取支持报文时钟的网元列表和需要查询网元列表
     * </p>
     * @param originalNeList 原始请求列表
     * @param clockType 时钟类型
     * @param needQueryNeList 需要查询的网元列表
     * @param rsp 返回结果
     */
    public static void filterNeedQueryNe(QAsnClockNEIDList originalNeList, int clockType,
            List<QAsnClockNEID> needQueryNeList, QAsnGetClockDevRsp rsp) {

        QAsnClockNEID clockNe = null;
        // Each entry goes to exactly one place: either a ready answer in rsp.clockNEList or
        // needQueryNeList, with the request order kept in both.
        int size = originalNeList.size();
        for (int i = 0; i < size; i++) {
            clockNe = (QAsnClockNEID) originalNeList.get(i);

            // Entries without a poTimeMask always go to needQueryNeList.
            if (null != clockNe.poTimeMask) {
                // 如果界面第二次设置报文时钟,透传的串没有变化，直接上报，不发V接口
                boolean isDataSame = ClockThreadCachePool.getInstance().isClockDataSame(
                        Integer.valueOf(3),
                        String.valueOf(clockNe.neID),
                        clockNe.poTimeMask.toString());
                // The cache comparison is keyed by the fixed type 3 and the NE id as text, and
                // compares masks by their toString form.
                if (isDataSame) {
                    logger.info("filterNeedQueryNe: the poTimeMask is same: "
                            + clockNe.poTimeMask);
                    // The cached answer is built from the request itself, so only neID, type,
                    // clockDevType 3 and the echoed poTimeMask are filled; other device fields
                    // stay at their defaults.
                    QAsnClockNE clockData = new QAsnClockNE();

                    clockData.neID = clockNe.neID;
                    clockData.type = clockType;

                    clockData.clockDevice = new QAsnClockDevice();
                    clockData.clockDevice.neID = clockNe.neID;
                    clockData.clockDevice.clockDevType = 3;
                    clockData.clockDevice.poTimeMask = clockNe.poTimeMask;

                    rsp.clockNEList.add(clockData);
                    // Skips the add below, so an NE answered here is not queried again.
                    continue;
                }
            }
            needQueryNeList.add(clockNe);
        }
    }

    /**
     * <p>
     * 根据ifname名称获取物理端口的信号类型 只获取数字信号类型
     * 只获取信号类型，不考虑FE、高端卡等设备差异
     * </p>
     * @param ifName 端口名称
     * @return 信号类型
     */
    public static Integer getPhyPortSignalType(String ifName) {

        // A null ifName throws NullPointerException here.
        String srcName = ifName.toLowerCase(Locale.ENGLISH);

        if (srcName.startsWith("bits")) {
            return null;
        }

        // Only the exact name "ptp" matches here; names that merely start with "ptp" fall through
        // to the family checks.
        if ("ptp".equals(srcName.toLowerCase(Locale.ENGLISH))) {
            return null;
        }

        // Checked by name prefix. "GigabitEthernet0/1/0" gives 6, "xdsl..." gives 9, "cpos..." or
        // "e1..." gives 3, "otn..." gives 5, and any other prefix gives null.
        if (isEthPort(srcName)) {
            // 以太端口
            return Integer.valueOf(6);
        } else if (srcName.startsWith("xdsl")) {
            // xdsl 为 slip
            return Integer.valueOf(9);
        } else if (isSDHPort(srcName) || isPDHPort(srcName)) {
            // sdh/pdh
            return Integer.valueOf(3);
        } else if (isOtnPort(srcName)) {
            // otn
            return Integer.valueOf(5);
        } else {
            return null;
        }
    }

    /**
     * 判断端口是否为物理时钟端口
     * @param ifName 端口名称
     * @return boolean
     */
    public static boolean isSupportPhyClockPort(String ifName) {

        // Covers the same families that getPhyPortSignalType maps, except xdsl: an xdsl port has
        // signal type 9 but is not treated as a physical clock port here.
        return isEthPort(ifName) || isSDHPort(ifName) || isPDHPort(ifName)
                || isOtnPort(ifName);
    }

    /**
     * @param ifName 端口名称
     * @return boolean
     */
    public static boolean isOtnPort(String ifName) {

        // Prefix match after lowercasing, so "OTN..." matches too.
        String srcName = ifName.toLowerCase(Locale.ENGLISH);
        return srcName.startsWith("otn");
    }

    /**
     * @param ifName 端口名称
     * @return boolean
     */
    public static boolean isEthPort(String ifName) {

        String srcName = ifName.toLowerCase(Locale.ENGLISH);
        // Case-insensitive prefix match; "100ge" is listed separately because "100GE1/0/1" does
        // not start with "10ge".
        return srcName.startsWith("ethernet")
                || srcName.startsWith("gigabitethernet")
                || srcName.startsWith("100ge") || srcName.startsWith("40ge")
                || srcName.startsWith("10ge");
    }

    /**
     * @param ifName 端口名称
     * @return boolean
     */
    public static boolean isPDHPort(String ifName) {

        String srcName = ifName.toLowerCase(Locale.ENGLISH);
        // Any name starting with e1 or t1 matches, whatever follows.
        return srcName.startsWith("e1") || srcName.startsWith("t1");
    }

    /**
     * @param ifName 端口名称
     * @return boolean
     */
    public static boolean isSDHPort(String ifName) {

        String srcName = ifName.toLowerCase(Locale.ENGLISH);
        // "pos" and "cpos" are tested separately because "cpos" does not start with "pos".
        return srcName.startsWith("pos") || srcName.startsWith("cpos");
    }



    /**
     * <p>
     * 一句话功能简述 发送不可靠事件
     * </p>
     * @param iEventID 事件ID
     * @param rptAsn 上报数据
     */
    public static void sendNoReliableEvent(int iEventID, FStruct rptAsn) {

        try {
            // A VMFException from getting the session or sending is only logged; the caller gets
            // no sign that the event was not sent.
            IMessageSession session = MessageSessionFactory.getSession();
            session.sendNoReliableEvent(iEventID, rptAsn);
            logger.info("sendNoReliableEvent:{} = {}", rptAsn.getClass().getName(), rptAsn);
        } catch (VMFException e) {
            logger.error("sendNoReliableEvent error. errorcode= {}, rpt= {}",
                    e.getErrorCode(),
                    rptAsn,
                    e);
        }

    }

    /**
     * <p>
     * 根据设备ID获取设备名称
     * </p>
     * @param iDevID 设备ID
     * @return 设备名称
     */
    public static String getDevNameByID(int iDevID) {

        DeviceServiceImpl deviceImpl = new DeviceServiceImpl();
        // Starts as an empty string, so a lookup that throws VMFException yields "" rather than
        // null.
        String devName = "";

        try {
            devName = deviceImpl.getDevNameByID(iDevID);
        } catch (VMFException e) {
            logger.error("getDevNameByID error, errorcode={}", e.getErrorCode());
        }

        return devName;
    }

    /**
     * <p>
     * 一句话功能简述 截取字符串
     * </p>
     * @param str 输入字符串
     * @param params 返回字符串
     */
    public static void splitString(String str, Collection<String> params) {

        // str is trimmed only to test for emptiness; a blank input adds nothing, and a null input
        // throws NullPointerException.
        String strTmp = str.trim();
        if (StringUtil.isEmpty(strTmp)) {
            // 为空直接返回
            return;
        }
        // Splitting uses the untrimmed string. For example, "a=1, b=2,c" adds "1" and "2" and
        // skips "c", which has no '='.
        String[] list = str.split(",");
        for (String s : list) {

            int i = s.indexOf('=');
            if (i == -1) {
                continue;
            }

            // Takes everything after the first '=', so "k=v=w" adds "v=w" and "k=" adds an empty
            // string.
            String tmp = s.substring(i + 1);
            params.add(tmp);
        }
    }

    /**
     * DESC: <br>
     * 查询网元的时钟锁定状态
     * @param clockDevice 时钟设备
     */
    public static void queryClockStatusInfo(QAsnClockDevice clockDevice)
            throws VMFException {

        List<Integer> lstDevID = new ArrayList<Integer>();
        // The query runs for this single NE id only.
        lstDevID.add(Integer.valueOf(clockDevice.neID));
        @SuppressWarnings("rawtypes")
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);

        @SuppressWarnings("unchecked")
        Collection<ClockStatus> clockStatusInfoList = null;
        try {
            // A failed query is only logged; the null list left behind then leads to the "does not
            // exist" error below.
            clockStatusInfoList = dao.queryByNeID(ClockStatus.class, lstDevID, true);
        } catch (VMFException e) {
            logger.error("Query clockStatusInfoList is fail: " + e);
        }

        // Both no rows and a failed query end in VMFException 570425432.
        if (clockStatusInfoList == null || clockStatusInfoList.isEmpty()) {
            logger.error("Clock data does not exist in db,"
                            + "methodName=queryClockStatusInfo, iDevID="
                            + clockDevice.neID);
            throw new VMFException(570425432);
        }

        // More than one status row for one NE is rejected with VMFException 547401483.
        if (1 < clockStatusInfoList.size()) {
            logger.error("Clock data cannot more than one recored, "
                            + "methodName=queryClockStatusInfo, iDevID="
                            + clockDevice.neID);
            throw new VMFException(547401483);
        }

        // After the checks above this loop runs exactly once, copying frequency lock into
        // poClockLockState and time lock into poTimeLockState.
        for (ClockStatus statusInfo : clockStatusInfoList) {
            clockDevice.poClockLockState = statusInfo.getClkFreqLockSta();
            clockDevice.poTimeLockState = statusInfo.getClkTimeLockSta();
        }
    }

    /**
     * 根据位置查询接口MO。
     * @param neID 网元ID
     * @param position 接口位置
     * @return com.huawei.vmf.adapter.fservice.ifm.model.Interface
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static Interface doQueryInterfaceByPort(int neID, String position) {

        Interface interResult = null;

        // The template object carries the two values matched by the field names passed to
        // queryByFields.
        Interface interCond = new Interface();
        interCond.setDevID(neID);
        interCond.setIfPosition(position);

        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        try {
            Collection<Interface> interfaceList = dao.queryByFields(Interface.class,
                    new String[]{"devID", "ifPosition"},
                    Arrays.asList(interCond),
                    false);

            // No match gives null; the caller must handle a null Interface.
            if (CollectionUtils.isEmpty(interfaceList)) {
                logger.error("get Interface failed! neid is :" + neID);
                return interResult;
            }

            // If several interfaces share the position, the first one the collection returns is
            // used.
            interResult = interfaceList.iterator().next();
        } catch (VMFException e) {
            logger.error("get interface mo failed! Exception Occurs! devID is :"
                    + neID + ";position is:" + position + ";errorCode is:"
                    + e.getErrorCode());
        }
        return interResult;
    }

    /**
     * 根据网元寻址和槽号获取单板类型。
     * @param devID 网元ID
     * @param slotId 槽号
     * @return java.lang.String 单板类型
     */
    @SuppressWarnings("rawtypes")
    public static String doQueryBoardNameBySlotId(int devID, int slotId) {
        Board mo = new Board();
        mo.setDevID(devID);
        // The chassis is fixed to 1, so only boards in that chassis are found.
        mo.setChassisID(Integer.valueOf(1));
        mo.setSlotID(Integer.valueOf(slotId));

        List<Board> condition = new ArrayList<Board>();
        condition.add(mo);

        // 查询单板实例
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        // Result convention: empty string when no board matches, null when the query throws, and
        // otherwise the vendor type.
        String boardName = "";
        try {
            @SuppressWarnings("unchecked")
            Collection<Board> boardList = (Collection<Board>) dao.queryByKey(Board.class,
                    condition,
                    false);
            if (null != boardList && !boardList.isEmpty()) {

                // If several boards match, the vendor type of the last one iterated is returned.
                for (Board board : boardList) {
                    boardName = board.getVendorType();

                }
            }
        } catch (VMFException e) {
            logger.error("ClockUtil doQueryBoardNameBySlotId is fail: " + e);
            return null;
        }
        return boardName;
    }

    /**
     * <recheckFDN> <p/> 接口FDN是高阶端口的特殊处理。高阶端口POS或CPOS存在有TU口和效穿的场景,
     * 北向接口数据求需要直接展示业务能力或效穿的lp。
     * 接口数据cps通过业务上报的接口进行刷新，可能会产生业务和接口异步的情况，导致不能匹配，可能需要转义一次。
     * 北向接口需要保证clocksouce和clockport的inport一定要能够被找到。
     * @param clockNe 设备对象
     */
    public static void recheckFDN(QAsnClockNE clockNe) {

        // Null NE or device means there is nothing to rewrite; the source and port lists are
        // changed in place.
        if ((clockNe == null) || (clockNe.clockDevice == null)) return;

        QAsnClockSourceList sourceList = clockNe.clockDevice.clockSourceList;
        QAsnClockPortList portList = clockNe.clockDevice.clockPortList;
        if (sourceList != null) {
            for (Object o : sourceList) {
                QAsnClockSource clockSource = (QAsnClockSource) o;
                // Only sources with a port clock source carry an inPort FDN to rewrite.
                if (clockSource.poPortClockSource != null) {
                    checkClockSourceFDN(clockSource.poPortClockSource);
                }

            }
        }

        if (portList != null) {
            for (Object o : portList) {
                QAsnClockPort clockPort = (QAsnClockPort) o;
                if (clockPort != null) {
                    checkClockPortFDN(clockPort);
                }
            }
        }
    }

    /**
     * <判断是否是虚拟高阶端口>
     * @param fdn 端口FDN
     * @return boolean
     */
    private static boolean isVirtualSdhPort(String fdn) {

        if (fdn == null) {
            return false;
        }
        // The FDN is treated as comma-separated key=value parts, and only the part keyed exactly
        // "PP" is examined.
        String[] fdnparts = fdn.split(",");

        for (String part : fdnparts) {
            if (part.toUpperCase(Locale.ENGLISH).contains("PP=")) {
                String[] detail = part.split("=");
                if ("PP".equals(detail[0])) {
                    // The PP value is split on '|', so "PP=3|1|60" qualifies (first field 3, third
                    // field 60 strictly between 50 and 100), while "PP=3|1|100" or "PP=1|1|60"
                    // does not.
                    String[] portDetail = detail[1].split("\\|");
                    if ((portDetail[0].equals("3"))
                            && (Integer.parseInt(portDetail[2]) > 50)
                            && (Integer.parseInt(portDetail[2]) < 100)) {
                        return true;
                    }
                }
            }

        }
        return false;

    }

    /**
     * <recheckPortFDN> <p/> 接口FDN是高阶端口的特殊处理。高阶端口POS或CPOS存在有TU口和效穿的场景,
     * 北向接口数据求需要直接展示业务能力或效穿的lp。
     * 接口数据cps通过业务上报的接口进行刷新，可能会产生业务和接口异步的情况，导致不能匹配，可能需要转义一次。
     * 北向接口需要保证clocksouce的inport一定要能够被找到。
     * @param clockSource 端口时钟源
     */
    public static void checkClockSourceFDN(QAsnPortClockSource clockSource) {

        if (clockSource == null) {
            return;
        }

        // The byte array is decoded with the platform default charset both for the test and for
        // the rewrite below.
        String fdn = new String(clockSource.inPort.strFDN);

        if (ClockUtil.isVirtualSdhPort(fdn)) {

            // A plain text replacement of every "PP=3|" occurrence, and the MOC is switched to
            // "LP" so it agrees with the rewritten FDN.
            clockSource.inPort.strFDN = new String(clockSource.inPort.strFDN).replace("PP=3|",
                    "LP=1|65572").getBytes();
            clockSource.inPort.strMOC = "LP".getBytes();
        } else {

            String portName = new String(clockSource.inPortName);
            // Ports of the four listed boards, matched case-insensitively in the port name, keep
            // their MOC and only have "PP=3|" renamed to "PP=1|".
            if ((portName.toUpperCase(Locale.ENGLISH).contains("TNV1S208"))
            // 这些单板的端口FDN需要转义
                    || (portName.toUpperCase(Locale.ENGLISH).contains("TNY1S208"))
                    || (portName.toUpperCase(Locale.ENGLISH).contains("TNV1S216"))
                    || (portName.toUpperCase(Locale.ENGLISH).contains("TNY1S216"))) {
                clockSource.inPort.strFDN = new String(clockSource.inPort.strFDN).replace("PP=3|",
                        "PP=1|").getBytes();
            }
        }
    }

    /**
     * <recheckPortFDN> <p/> 接口FDN是高阶端口的特殊处理。高阶端口POS或CPOS存在有TU口和效穿的场景,
     * 北向接口数据求需要直接展示业务能力或效穿的lp。
     * 接口数据cps通过业务上报的接口进行刷新，可能会产生业务和接口异步的情况，导致不能匹配，可能需要转义一次。
     * 北向接口需要保证clockport的portindex一定要能够被找到。
     * @param clockPort 时钟端口
     */
    public static void checkClockPortFDN(QAsnClockPort clockPort) {

        if (clockPort == null) {
            return;
        }

        // Applies the same two rules as checkClockSourceFDN, but to portIndex and portName instead
        // of inPort and inPortName.
        String fdn = new String(clockPort.portIndex.strFDN);

        if (ClockUtil.isVirtualSdhPort(fdn)) {

            clockPort.portIndex.strFDN = new String(clockPort.portIndex.strFDN).replace("PP=3|",
                    "LP=1|65572").getBytes();
            clockPort.portIndex.strMOC = "LP".getBytes();
        } else {
            String portname = new String(clockPort.portName);
            if ((portname.toUpperCase(Locale.ENGLISH).contains("TNV1S208"))
            // 这些单板的端口FDN需要转义
                    || (portname.toUpperCase(Locale.ENGLISH).contains("TNY1S208"))
                    || (portname.toUpperCase(Locale.ENGLISH).contains("TNV1S216"))
                    || (portname.toUpperCase(Locale.ENGLISH).contains("TNY1S216"))) {
                clockPort.portIndex.strFDN = new String(clockPort.portIndex.strFDN).replace("PP=3|",
                        "PP=1|").getBytes();
            }

        }

    }

    /**
     * getClockSourceName(获取时钟源名字)
     * @param neid 网元ID
     * @param slotid 槽位ID
     * @param portId 端口ID
     * @return String
     */
    public static String getClockSourceName(int neid, int slotid, int portId) {

        StringBuffer clockSourceNameBuffer = new StringBuffer();
        // Only the low byte of portId is used, e.g. 0x0102 gives 2, so the result reads
        // "shelf0(subrack)-3-<board name>-2" for slot 3, with the board name looked up for each
        // call.
        int absolutePortId = portId & 0xFF;// 取端口号的低8位
        clockSourceNameBuffer.append(DEFAULT_SUBRACK_PREFIX)
                .append(SPLITED_TOKEN)
                .append(slotid)
                .append(SPLITED_TOKEN)
                .append(TEConfigurationDataMgr.getInstance().getBoard(neid, slotid).getBoardName())
                .append(SPLITED_TOKEN)
                .append(absolutePortId);
        return clockSourceNameBuffer.toString();

    }
}
