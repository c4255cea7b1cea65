/*
 * Prepares TP alarm queries for the NE and converts their fields between the Q interface and the
 * alarm side. transitionTpInfo and the level and direction helpers each rewrite one field, mostly
 * in place on QAsnTTPIndex. getOperation packs the stored tpInfo fields into one NSCMD operation
 * without converting them itself. parseAlmEvent and parseEvent split alarm event strings into
 * fixed-width pieces.
 */
package com.huawei.nglct.nemgr.otn.util;

import com.huawei.network.qasn.asnalarmnetinterface.QAsnTPFault;
import com.huawei.network.qasn.m_q_inventory_ttp.QAsnTTPIndex;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Tp告警查询辅助类
 *
 */
public class TEQueryTpFaultUtil {

    /**
     * Command name the operation factory uses to build the request in getOperation.
     */
    private static final String NSCMD_CFG_GET_CUR_XC_ALM = "NSCMD_CFG_GET_CUR_XC_ALM";

    /**
     * 路径起始接收
     */
    private static final int SOURCETPRECEIVE = 0x1;

    /**
     * 路径保护接收
     */
    private static final int PROTECTTPRECEIVE = 0x2;

    /**
     * 自身接收
     */
    private static final int SELFRECEIVE = 0x4;

    /**
     * key为framed的类型,value为ODU速率级别
     */
    public static final Map<Integer, Integer> ODU_LEVEL = new HashMap<Integer, Integer>();
    static {
        // /< ODU Framed 族
        TEQueryTpFaultUtil.ODU_LEVEL.put(Integer.valueOf(0x3036), Integer.valueOf(1));
        TEQueryTpFaultUtil.ODU_LEVEL.put(Integer.valueOf(0x3019), Integer.valueOf(2));
        TEQueryTpFaultUtil.ODU_LEVEL.put(Integer.valueOf(0x3018), Integer.valueOf(3));
        TEQueryTpFaultUtil.ODU_LEVEL.put(Integer.valueOf(0x3017), Integer.valueOf(4));
        TEQueryTpFaultUtil.ODU_LEVEL.put(Integer.valueOf(0x3016), Integer.valueOf(5));
        TEQueryTpFaultUtil.ODU_LEVEL.put(Integer.valueOf(0x3029), Integer.valueOf(6));
        TEQueryTpFaultUtil.ODU_LEVEL.put(Integer.valueOf(0x3028), Integer.valueOf(7));
        TEQueryTpFaultUtil.ODU_LEVEL.put(Integer.valueOf(0x3027), Integer.valueOf(8));
        TEQueryTpFaultUtil.ODU_LEVEL.put(Integer.valueOf(0x3026), Integer.valueOf(9));
        TEQueryTpFaultUtil.ODU_LEVEL.put(Integer.valueOf(0x3004), Integer.valueOf(10));
        TEQueryTpFaultUtil.ODU_LEVEL.put(Integer.valueOf(0x3025), Integer.valueOf(17));
        TEQueryTpFaultUtil.ODU_LEVEL.put(Integer.valueOf(0x3015), Integer.valueOf(16));
        TEQueryTpFaultUtil.ODU_LEVEL.put(Integer.valueOf(0x302C), Integer.valueOf(12));
        TEQueryTpFaultUtil.ODU_LEVEL.put(Integer.valueOf(0x3002), Integer.valueOf(13));
        TEQueryTpFaultUtil.ODU_LEVEL.put(Integer.valueOf(0x3003), Integer.valueOf(14));
        TEQueryTpFaultUtil.ODU_LEVEL.put(Integer.valueOf(0x3030), Integer.valueOf(15));
        TEQueryTpFaultUtil.ODU_LEVEL.put(Integer.valueOf(0x3014), Integer.valueOf(18));
        TEQueryTpFaultUtil.ODU_LEVEL.put(Integer.valueOf(0x3024), Integer.valueOf(19));
    }

    /**
     * 协议中的速率定义
     **/
    public static final Map<Integer, Integer> FBTPYE = new HashMap<Integer, Integer>();
    static {
        // Holds exactly the reverse of ODU_LEVEL, with ODU_LEVEL's keys written in decimal (12342
        // is 0x3036). transitionLevelByfbTpye and transitionLevelToFbTpye therefore undo each
        // other for every mapped value.
        FBTPYE.put(Integer.valueOf(1), Integer.valueOf(12342));
        FBTPYE.put(Integer.valueOf(2), Integer.valueOf(12313));
        FBTPYE.put(Integer.valueOf(3), Integer.valueOf(12312));
        FBTPYE.put(Integer.valueOf(4), Integer.valueOf(12311));
        FBTPYE.put(Integer.valueOf(5), Integer.valueOf(12310));
        FBTPYE.put(Integer.valueOf(6), Integer.valueOf(12329));
        FBTPYE.put(Integer.valueOf(7), Integer.valueOf(12328));
        FBTPYE.put(Integer.valueOf(8), Integer.valueOf(12327));
        FBTPYE.put(Integer.valueOf(9), Integer.valueOf(12326));
        FBTPYE.put(Integer.valueOf(10), Integer.valueOf(12292));
        FBTPYE.put(Integer.valueOf(17), Integer.valueOf(12325));
        FBTPYE.put(Integer.valueOf(16), Integer.valueOf(12309));
        FBTPYE.put(Integer.valueOf(12), Integer.valueOf(12332));
        FBTPYE.put(Integer.valueOf(13), Integer.valueOf(12290));
        FBTPYE.put(Integer.valueOf(14), Integer.valueOf(12291));
        FBTPYE.put(Integer.valueOf(15), Integer.valueOf(12336));
        FBTPYE.put(Integer.valueOf(18), Integer.valueOf(12308));
        FBTPYE.put(Integer.valueOf(19), Integer.valueOf(12324));
    }

    /**
     * 解析tp参数列表
     *
     * @param tpInfo
     *            tp参数
     * @return 解析后的tp参数
     */
    public static QAsnTTPIndex transitionTpInfo(QAsnTTPIndex tpInfo) {
        // Without a path ID list, location1 keeps its old value. The tpInfo passed in is changed
        // and returned, not copied.
        if (null != tpInfo.oPathIDList) {
            int pathid = TEMoToQAsnObjConvertor.conertE2EOtnPathIDListToNePath(tpInfo.oPathIDList);
            // Path IDs from 1280 to 4096 inclusive keep only their low 7 bits, so 1300 becomes 20;
            // all other IDs are stored unchanged.
            if ((pathid >= 1280) && (pathid <= 4096)) {
                tpInfo.location1 = pathid & 0x7F;
            } else {
                tpInfo.location1 = pathid;
            }
        }
        return tpInfo;
    }

    /**
     * 告警事件进行3字节分割处理
     *
     * @param almEventID
     *            告警事件
     * @return 解析后的告警事件
     */
    public static ArrayList<String> parseAlmEvent(String almEventID) {
        int n = 1;
        // Both branches set n to the length divided by 6, rounded down, so characters after the
        // last full group of 6 are ignored. A 14-character ID gives 2 chunks, and a string shorter
        // than 6, including an empty one, gives an empty list.
        if (almEventID.length() % 6 == 0) {
            n = almEventID.length() / 6;
        } else {
            String ss = almEventID.substring(0, almEventID.length() - almEventID.length() % 6);
            n = ss.length() / 6;
        }

        ArrayList<String> list = new ArrayList<String>(n);
        for (int j = 1; j <= n; j++) {
            list.add(almEventID.substring(6 * j - 6, 6 * j));
        }
        return list;
    }

    /**
     * 将告警事件字符串切割为事件类型和位置事件
     *
     * @param eventStr
     *            告警事件，至少6个字符
     * @return 第一项为事件类型（前4个字符），第二项为位置事件（第5、6个字符）
     */
    public static String[] parseEvent(String eventStr) {
        String[] parts = new String[2];

        // Throws StringIndexOutOfBoundsException for strings shorter than 6 characters; characters
        // after the sixth are ignored.
        parts[0] = eventStr.substring(0, 4); // 前4个字符

        parts[1] = eventStr.substring(4, 6); // 第5、6个字符

        return parts;
    }

    /**
     * 将协议中的级别转换为告警中的级别
     *
     * @param tpInfo
     *            tp信息
     * @return 更新后的tp信息
     */
    public static QAsnTTPIndex transitionLevelByfbTpye(QAsnTTPIndex tpInfo) {
        // tp信息可能为空
        if (tpInfo != null) {
            // Only mapped values are replaced, so 0x3019 becomes 2; an unmapped fbTpye and a null
            // tpInfo pass through unchanged.
            if (null != ODU_LEVEL.get(tpInfo.fbTpye)) {
                tpInfo.fbTpye = ODU_LEVEL.get(tpInfo.fbTpye);
            }
        }
        return tpInfo;
    }

    /**
     * 将告警中的级别转换为协议级别
     *
     * @param fbTpye
     *            fb类型
     * @return 协议类型
     */
    public static int transitionLevelToFbTpye(int fbTpye) {
        // Unmapped levels are returned as given: 2 becomes 12313, but 11, which is absent from
        // FBTPYE, stays 11.
        return FBTPYE.get(Integer.valueOf(fbTpye)) == null ? (int) fbTpye : (int) FBTPYE.get(Integer.valueOf(fbTpye));
    }

    /**
     * 将Q接口的告警方向转换成网管openapi中的告警方向 1-->0 2-->1 4-->2，其他值不变
     *
     * @param almDir
     *            告警方向
     * @return 转换后的告警方向
     */
    public static int transitionAlmDir(int almDir) {
        // The checks are not chained with else, which still works because each output (0, 1, 2)
        // fails every later test. A value such as 3 is returned as is.
        if (almDir == 1) {
            almDir = 0;
        }
        if (almDir == 2) {
            almDir = 1;
        }
        if (almDir == 4) {
            almDir = 2;
        }
        return almDir;
    }

    /**
     * 将网管的告警方向转换成Q的告警方向
     *
     * 0-->1 1-->2 其他-->4
     *
     * @param qxalmDir
     *            告警方向
     * @return 转换后的告警方向
     */
    public static int transitionAlmDirToNe(int qxalmDir) {
        // Any value other than 0 or 1 maps to 4. So 2 becomes 4, reversing transitionAlmDir, but 3
        // also becomes 4, although transitionAlmDir would have left it as 3.
        if (qxalmDir == 0) {
            qxalmDir = 1;
        } else if (qxalmDir == 1) {
            qxalmDir = 2;
        } else {
            qxalmDir = 4;
        }
        return qxalmDir;
    }

    /**
     * Always returns a list with one operation. location1, fbTpye and almDir are sent exactly as
     * stored, in whatever form the caller left them, and a null shelfID is sent as "0".
     */
    public static ArrayList<Operation> getOperation(QAsnTPFault tpFault) {
        // 保存有多少个请求
        ArrayList<Operation> list = new ArrayList<Operation>();
        // nscmd 请求
        Operation operation = TECreateObjectFactory.getOperation(tpFault.tpInfo.neID,
                TEQueryTpFaultUtil.NSCMD_CFG_GET_CUR_XC_ALM);
        // 机框id
        operation.getInput().getPart("shelfId")
                .setValue(tpFault.tpInfo.shelfID == null ? "0" : String.valueOf(tpFault.tpInfo.shelfID));
        // 槽位id
        operation.getInput().getPart("slotId").setValue(String.valueOf(tpFault.tpInfo.slotID));
        // 端口id
        operation.getInput().getPart("portId").setValue(String.valueOf(tpFault.tpInfo.portID));
        // 路径id
        operation.getInput().getPart("auPathId").setValue(String.valueOf(tpFault.tpInfo.location1));
        // 业务速率类型
        operation.getInput().getPart("serLevel").setValue(String.valueOf(tpFault.tpInfo.fbTpye));
        // 告警方向
        operation.getInput().getPart("almdir").setValue(String.valueOf(tpFault.almDir));
        list.add(operation);

        return list;
    }

}
