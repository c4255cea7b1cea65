/*
 * Fetches the PRBS packet and byte counters of one port path and returns them as an ordered map
 * for export, keyed by localized labels. The map is first filled with "/" placeholders. If neither
 * the NE nor the board supports detailed results, the placeholders are returned. Otherwise a
 * one-row request is built from the port coordinates, the command is resolved and run through
 * TEPRBSPktOctetsResult, and the first response row overwrites the placeholders. Any failed step
 * returns the placeholders. Every member is static, and no state is kept between calls.
 */
package com.huawei.nglct.nemgr.ngwdm.prbsliquidotn;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * <PRBS导出获取统计结果>
 * <PRBS导出获取统计结果>
 * 
*/
public final class TEPRBSRptExportUtil {
    private static final Logger LOGGER = LoggerFactory.getLogger(TEPRBSRptExportUtil.class);
    
    /**
     * Command code resolved by getSubFunc for the packet and octet result query.
     */
    private static final int TECMDCODE_GETPRBS_PKTOCTETSRESULT = 0x214720;
    
    /**
     * Only static members exist, so the class is never instantiated.
     */
    private TEPRBSRptExportUtil() {
        
    }

    /**
     * 
     * 获取普通统计\导出数据集
     * 
     * @param res TEResourceUtil
     * @param neid int
     * @param slotid int
     * @param port int
     * @param otnpath int
     * @param otnproPath int
     * @return LinkedHashMap<String,String>
     */
    public static LinkedHashMap<String, String> getPrbsStatistics(TEResourceUtil res, int neid, int slotid, int port, int otnpath, int otnproPath) {
        // LinkedHashMap keeps insertion order, so the export columns follow the order of these
        // eight puts.
        LinkedHashMap<String, String> ret = new LinkedHashMap<String, String>();
        // Shown for every counter when the query is skipped or fails.
        String defaultValue = "/";
        ret.put(res.getString("allSendPackage"),defaultValue);    
        ret.put(res.getString("allReceivePackage"),defaultValue);
        ret.put(res.getString("errorPackage"),defaultValue);
        ret.put(res.getString("lostPackage"),defaultValue);
        ret.put(res.getString("allSendBytes"),defaultValue);
        ret.put(res.getString("allReceiveBytes"),defaultValue);
        ret.put(res.getString("errorBytes"),defaultValue);    
        ret.put(res.getString("lostBytes"),defaultValue);  
        
        // A support check failure returns before any request is sent to the NE.
        if (!isSupportExport(neid, slotid)) {
            LOGGER.info("not support export");
            return ret;
        }
        // Entries are turned into string params by getDatainterface.
        Map<String, Object> inputMap = new HashMap<String, Object>();
        inputMap.put("neid", neid);
        inputMap.put("slotid", slotid);
        inputMap.put("port", port);
        inputMap.put("otnpath", otnpath);
        inputMap.put("otnproPath", otnproPath);
        inputMap.put("isLogFlag", 0);
        Datainterface din = getDatainterface(inputMap);
        SubFunc subFunc = getSubFunc(neid, TECMDCODE_GETPRBS_PKTOCTETSRESULT);
        TEPRBSPktOctetsResult bean = new TEPRBSPktOctetsResult();
        // No memory data, user or IP address is given to the result bean.
        Datainterface neRsp = bean.performBussinessProcess(neid, subFunc, din, null, null, null);
        // The error code string is parsed as an int, and only zero counts as success.
        int errCode = Integer.parseInt(neRsp.getErrorMessage().getErrorcode());
        if (0 != errCode) {
            LOGGER.error("TEPRBSPktOctetsResult performBussinessProcess failed,errCode is {}", errCode);
            return ret;
        }
        BussinessParams bus = neRsp.getBussinessParams();
        if (null == bus) {
            LOGGER.error("getPrbsStatistics failed,bus is null");
            return ret;
        }
        RowParams[] rows = bus.getRowParams();
        // Only the first row is used, so an empty row array means there is nothing to show.
        if (rows.length == 0) {
            LOGGER.error("getPrbsStatistics failed,rows.length is 0");
            return ret;
        }
        RowParams row = rows[0];
        // The placeholder map is overwritten in place rather than rebuilt.
        assemble(row, ret, res);
        return ret;
    }
    
    /**
     * 
     * 将查询结果填入导出数据集
     * @param row RowParams
     * @param ret LinkedHashMap<String,String>
     * @param res TEResourceUtil 
     * 
     */
    private static void assemble(RowParams row, LinkedHashMap<String, String> ret, TEResourceUtil res) {
        // Each of the eight params is dereferenced directly, so the row must carry all eight
        // names.
        String  allSendPackage = row.getParam("allSendPackage").getValue();
        String  allReceivePackage = row.getParam("allReceivePackage").getValue();
        String  errorPackage = row.getParam("errorPackage").getValue();
        String  lostPackage = row.getParam("lostPackage").getValue();
        String  allSendBytes = row.getParam("allSendBytes").getValue();
        String  allReceiveBytes = row.getParam("allReceiveBytes").getValue();
        String  errorBytes = row.getParam("errorBytes").getValue();
        String  lostBytes = row.getParam("lostBytes").getValue();
        
        // The keys match the placeholder keys, so each put only replaces a value and the column
        // order is unchanged.
        ret.put(res.getString("allSendPackage"),allSendPackage);    
        ret.put(res.getString("allReceivePackage"),allReceivePackage);
        ret.put(res.getString("errorPackage"),errorPackage);
        ret.put(res.getString("lostPackage"),lostPackage);
        ret.put(res.getString("allSendBytes"),allSendBytes);
        ret.put(res.getString("allReceiveBytes"),allReceiveBytes);
        ret.put(res.getString("errorBytes"),errorBytes);    
        ret.put(res.getString("lostBytes"),lostBytes);      
    }

    /**
     * 
     * OTN_ATTR_SUPPORTPRBS_DETEILINFO_QUERY
     * TE_ATTR_SUPPORTPRBS_DETAILINFO
     * @param neid int
     * @param slotid int
     * @return boolean
     */
    public static boolean isSupportExport(int neid, int slotid) {
        // 1. 网元是否支持导出详细数据
        boolean isSupportShowPRBSResult = TESpecialAttrMgr.getInstance().isNESupport(neid,
                "TE_FUNC_CFG_NGWDM_PRBS", "TE_ATTR_SUPPORTPRBS_DETAILINFO");
        // Support at NE level wins, and the board type is looked up only when the NE attribute is
        // absent.
        if (isSupportShowPRBSResult) {
            return true;
        }
        // 2. 单盘是否支持导出详细数据
        int boardType = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotid);
        // The board type from configuration data is checked against a separate board-level
        // attribute.
        boolean isBoardSupportDetail = TESpecialAttrMgr.getInstance().isCPSupportByType(boardType,
                "TE_FUNC_CFG_NGWDM_PRBS", "OTN_ATTR_SUPPORTPRBS_DETEILINFO_QUERY");
        return isBoardSupportDetail;
    }
    
    /**
     * 
     * 公共交换数据获取
     * @param map map
     * @return Datainterface
     */
    private static Datainterface getDatainterface(Map<String, Object> map) {
        // Builds a request with exactly one row.
        Datainterface din = new Datainterface();
        BussinessParams bParam = new BussinessParams();
        din.setBussinessParams(bParam);

        RowParams rp = new RowParams();
        bParam.addRowParams(rp);
        // Params follow HashMap iteration order, not the order the caller put them in.
        Iterator<Map.Entry<String, Object>> iterator = map.entrySet().iterator();
        while (iterator.hasNext()) {
            Param param = null;
            Map.Entry<String, Object> entry = iterator.next();
            // Every value goes through String.valueOf, so an int neid of 5 becomes the param value
            // "5".
            param = new Param(entry.getKey(), String.valueOf(entry.getValue()));
            rp.addParam(param);
        }
        return din;
    }
    
    /**
     * 
     * 获取指令码
     * 
     * @param neID neID
     * @param sfid sfid
     * @return SubFunc
     */
    private static SubFunc getSubFunc(int neID, int sfid) {
        SubFunc subFunc = null;
        // Tries the NE-specific command first, then the generic one; the result can still be null
        // (also when the function description can't be read), and that is passed on to the caller unchecked.
        try {
            subFunc = TECreateObjectFactory.getSubFunc(neID, sfid);
            if (null == subFunc) {
                subFunc = TECreateObjectFactory.getSubFunc(sfid);
                if (null == subFunc) {
                    LOGGER.info("TECreateObjectFactory.getSubFunc(sfid) is null, sfid= {} ", sfid);
                }
            }
        } catch (Exception e) {
            // The exception is logged with its stack trace and swallowed, so the caller gets null
            // or whatever was resolved before it.
            LOGGER.error("getSubFunc fail, sfid= {}", sfid, e);
        }
        return subFunc;
    }
}
