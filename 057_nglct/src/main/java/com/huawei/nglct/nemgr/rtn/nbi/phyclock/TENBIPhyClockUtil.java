/*
 * Static helpers for the physical-clock handler. They run a sub-function against an NE, build
 * ASN.1 error entries from an error-code resource file, and classify clock ids as inner, line or
 * outer sources. The resource file path is built from the system language, and the file is loaded
 * once when the class is initialised.
 */
package com.huawei.nglct.nemgr.rtn.nbi.phyclock;

import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.nglct.wnemgrprocess.TEWNEMgrBussinessProcess;

import java.io.UnsupportedEncodingException;

import org.slf4j.Logger;

public final class TENBIPhyClockUtil {

    public static final int QCMD_GET_PHY_CLOCK = 11546239;

    public static final int TYPE_NE = 0;

    public static final int TYPE_NMS = 1;

    /**
     * Source type codes returned by getClockSourceType and getClockSourceTypeEx; OUTER_SOURCE_2
     * comes only from getClockSourceTypeEx.
     */
    public static final int LINE_SOURCE = 1;

    public static final int INNER_SOURCE = 0;

    public static final int OUTER_SOURCE_1 = 2;

    public static final int OUTER_SOURCE_2 = 3;

    /**
     * Priority given to a clock that is missing from the NE's ordered clock id list.
     */
    public static final int INVALID_VALUE = -1;

    /**
     * Number of hexadecimal characters per clock id in the clockdata string.
     */
    protected static final int CLOCK_LENGTH = 8;

    /**
     * Used as the radix when clock id pieces are parsed.
     */
    protected static final int CLOCK_LENGTH_DOUBLE = 16;

    protected static final int CLOCK_OXFF = 0x00FF;

    /**
     * Masks the low 16 bits of a clock id, the part converted into a port number.
     */
    protected static final int CLOCK_0XFFFF = 0xFFFF;

    protected static final int CLOCK_IP_LENGTH = 24;

    /**
     * Index where getClockSourceType starts the suffix it compares with f00001 and f00002.
     */
    protected static final int CLOCK_TYPE_START = 2;

    protected static final int QUALITY_0X0F = 0x0F;

    protected static final int QUALITY_ZERO = 0x00;

    protected static final int QUALITY_TWO = 0x02;

    protected static final int QUALITY_FOUR = 0x04;

    protected static final int QUALITY_EIGHT = 0x08;

    protected static final int QUALITY_ELEVEN = 0x0b;

    protected static final int QUALITY_FIFTEEN = 0x0F;

    protected static final int QUALITY_SIXTEEN = 0x10;

    public static final int INNERCLOCK_EX = 0x00f10001; // 以太网内部时钟的clockid

    public static final int EXTERNAL_CLOCK_SOURCE_NO_1_EX = 0x00f00001; // 外部时钟源clockid

    public static final int EXTERNAL_CLOCK_SOURCE_NO_2_EX = 0x00f00002; // 外部时钟源clockid

    private static final int GET_DATA_FROM_NE = 1;

    // 通过资源文件获取错误描述
    private static String filePath = new StringBuffer().append(TEPathManager.RESOURCE_PROFILE_PATH).append("errcode_")
            .append(TESysManagerBean.getInstance().getlanguage()).append(".ini").toString();

    /**
     * Loaded once during class initialisation from the errcode_<language>.ini path built above;
     * createQAsnErrInfo reads its descriptions from it.
     */
    private static TEResourceUtil res = TEResourceUtil.getInstance(filePath);

    private static final Logger E2E_LOGGER = TELogFactory.getE2ELogger();

    private TENBIPhyClockUtil() {
    }

    /**
     * Uses the NE-specific sub-function description first and falls back to the generic one for
     * the sfid; returns null only when neither exists. Any exception is logged and replaced by an
     * empty-table result carrying a fixed error message for the NE, so callers must handle null
     * output as well as output carrying an error.
     */
    public static Datainterface performSubFunc(int neID, int sfid, Datainterface inputData) {

        Datainterface allData = null;
        SubFunc subFunc = null;
        try {
            subFunc = TECreateObjectFactory.getSubFunc(neID, sfid);
            if (null == subFunc) {
                subFunc = TECreateObjectFactory.getSubFunc(sfid);
                if (null == subFunc) {
                    E2E_LOGGER.info("Don't found subfunction(sfid = " + sfid + ") description in Functions description file!");
                    return null;
                }
            }
            Datainterface memeryData = new Datainterface();
            allData = TEWNEMgrBussinessProcess.performWNEMgrBussinessProcess(neID, subFunc, inputData, memeryData, null, null,
                    TENBIPhyClockUtil.GET_DATA_FROM_NE);
        } catch (Exception e) {
            E2E_LOGGER.error("performWNEMgrBussinessProcess Failed, function sfid:" + sfid + ",neid=" + neID, e);
            allData = new Datainterface();
            allData.setBussinessParams(new BussinessParams());
            allData.setErrorMessage(new ErrorMessage());
            allData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neID, 1090646019));
        }
        return allData;
    }

    /**
     * objName is the NE's name, or "UNKNOWN" when objID matches no NE. errCode is set even when
     * UTF-8 conversion fails and leaves the byte fields unset.
     */
    public static QAsnErrInfo createQAsnErrInfo(int errorCode, int objID) {
        QAsnErrInfo errInfo = new QAsnErrInfo();

        TENE ne = TENEListMgr.getInstance().getNE(objID);
        String neName = "UNKNOWN";
        if (null != ne) {
            neName = ne.getNEName();
        }

        try {
            errInfo.objName = neName.getBytes("UTF-8");
            errInfo.strOperDesc = res.getString(String.valueOf(errorCode)).getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            E2E_LOGGER.error("createQAsnErrInfo UnsupportedEncodingException", e);
        }
        errInfo.errCode = errorCode;

        return errInfo;
    }

    /**
     * <p>
     * 根据时钟源ID获取时钟源类型
     * <p>
     * 
     * @param hexclockIDStr
     * @return int 0:内部时钟源 1：线路时钟源 2：外部时钟源
     */
    public static int getClockSourceType(int neid, String hexclockIDStr) {
        // Comparison ignores case. "FFFFFFFF" and "00F10001" are inner; otherwise the text from
        // index 2 decides, e.g. "01F00002" gives suffix "F00002" and OUTER_SOURCE_1, since both
        // external suffixes map there, and anything else is a line source.
        if (hexclockIDStr.equalsIgnoreCase("FFFFFFFF") || hexclockIDStr.equalsIgnoreCase("00F10001")) {
            return TENBIPhyClockUtil.INNER_SOURCE;
        } else {
            String subStr = hexclockIDStr.substring(TENBIPhyClockUtil.CLOCK_TYPE_START, hexclockIDStr.length());
            // 派生外时钟
            if (subStr.equalsIgnoreCase("f00001") || subStr.equalsIgnoreCase("f00002")) {
                return TENBIPhyClockUtil.OUTER_SOURCE_1;
            } else {
                return TENBIPhyClockUtil.LINE_SOURCE; // 其他所有的线路
            }

        }
    }

    /**
     * Exact match on the integer id: 0x00f10001 is inner, 0x00f00001 outer 1, 0x00f00002 outer 2,
     * and anything else is a line source. Unlike getClockSourceType, this keeps the two external
     * sources apart.
     */
    public static int getClockSourceTypeEx(int clockid) {
        if (clockid == TENBIPhyClockUtil.INNERCLOCK_EX) {
            return TENBIPhyClockUtil.INNER_SOURCE;
        } else if (clockid == TENBIPhyClockUtil.EXTERNAL_CLOCK_SOURCE_NO_1_EX) {
            return TENBIPhyClockUtil.OUTER_SOURCE_1;
        } else if (clockid == TENBIPhyClockUtil.EXTERNAL_CLOCK_SOURCE_NO_2_EX) {
            return TENBIPhyClockUtil.OUTER_SOURCE_2;
        } else {
            return TENBIPhyClockUtil.LINE_SOURCE;
        }
    }
}
