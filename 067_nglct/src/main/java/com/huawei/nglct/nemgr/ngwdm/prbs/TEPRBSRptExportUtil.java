/*
 * Queries packet and byte counters for one PRBS port and returns them as label/value pairs for the
 * report. Every value starts as "/" and is replaced only when the NE or board supports the query,
 * the request returns error code 0 and a row comes back. isSupportExport decides support from an
 * NE-level attribute first and a board-type attribute second. The request is built as a single-row
 * Datainterface from a parameter map and run through TEPRBSPktOctetsResult using a SubFunc
 * resolved for the NE or, failing that, a generic one.
 */
package com.huawei.nglct.nemgr.ngwdm.prbs;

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
import java.util.LinkedHashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 误码仪统计
 */
public class TEPRBSRptExportUtil{

     /**
      * Shared by all the static methods here for support, failure and SubFunc lookup messages.
      */
     private static final Logger LOGGER = LoggerFactory.getLogger(TEPRBSRptExportUtil.class);
    /**
     * 功能描述：获取误码仪包和字节统计，不支持或查询失败时值为"/"
     * 
     * @return LinkedHashMap<String, String>
     */
    public static LinkedHashMap<String, String> getPrbsStatistics
      (TEResourceUtil res, int neid, int slotid, int port, int path) {

        // Insertion order here fixes the row order in the report: four packet counters, then four
        // byte counters.
        LinkedHashMap<String, String> ret = new LinkedHashMap<String, String>();
        // "/" is what the report shows for every counter when the query is unsupported or fails at
        // any step below.
        String defaultValue="/";
        ret.put(res.getString("allSendPackage"), defaultValue);
        ret.put(res.getString("allReceivePackage"), defaultValue);
        ret.put(res.getString("errorPackage"), defaultValue); 
        ret.put(res.getString("lostPackage"), defaultValue); 
        ret.put(res.getString("allSendBytes"), defaultValue);
        ret.put(res.getString("allReceiveBytes"), defaultValue);
        ret.put(res.getString("errorBytes"), defaultValue);
        ret.put(res.getString("lostBytes"), defaultValue);
        
        // The servlet already checks support before calling, but this check also covers other
        // callers and returns the "/" map untouched.
        if (!isSupportExport(neid, slotid)) {
            LOGGER.info("not support export");
            return ret;
        }
        // Values are boxed and later turned into strings by getDatainterface, so isLogFlag is sent
        // as "0"; HashMap gives no fixed order for these parameters.
        Map<String, Object> inputMap = new HashMap<>();
        inputMap.put("neid", neid);
        inputMap.put("slotid", slotid);
        inputMap.put("port", port);
        inputMap.put("path", path);
        inputMap.put("isLogFlag", 0);
        Datainterface din = getDatainterface(inputMap);
        // Command code used to resolve the SubFunc for the packet/octet result query.
        int TECMDCODE_GETPRBS_PKTOCTETSRESULT = 2180896;
        // May return null when neither the NE-specific nor the generic lookup finds a SubFunc; the
        // result is passed on as is.
        SubFunc subFunc = getSubFunc(neid, TECMDCODE_GETPRBS_PKTOCTETSRESULT);
        TEPRBSPktOctetsResult bean = new TEPRBSPktOctetsResult();
        Datainterface neRsp = bean.performBussinessProcess(neid, subFunc, din, null, null, null);
        // The error code is parsed from a string; any non-zero value keeps the defaults and logs
        // the code.
        int errCode =  Integer.parseInt(neRsp.getErrorMessage().getErrorcode());
        if (0 != errCode) {
            LOGGER.error("TEPRBSPktOctetsResult performBussinessProcess failed,errCode is "+ errCode);
            return ret;
        }
        BussinessParams bus = neRsp.getBussinessParams();
        if(null == bus) {
            LOGGER.error("getPrbsStatistics failed,bus is null");
            return ret;
        }
        // Only the first returned row is read; an empty array keeps the defaults.
        RowParams[] rows = bus.getRowParams();
        RowParams row = null;
        if(rows.length == 0) {
            LOGGER.error("getPrbsStatistics failed,rows.length is 0");
            return ret;
        }
        row = rows[0];
        String allSendPackage = row
                .getParam("allSendPackage")
                .getValue();
        String allReceivePackage = row
                .getParam("allReceivePackage")
                .getValue();
        String errorPackage = row
                .getParam("errorPackage")
                .getValue();
        String lostPackage = row
                .getParam("lostPackage")
                .getValue();        
        String allSendBytes = row
                .getParam("allSendBytes")
                .getValue();
        String allReceiveBytes = row
                .getParam("allReceiveBytes")
                .getValue();
        String errorBytes = row
                .getParam("errorBytes")
                .getValue();
        String  lostBytes = row
                .getParam("lostBytes")
                .getValue();
        
        // put on keys that already exist replaces the "/" values but keeps the positions set
        // above, so the row order stays the same.
        ret.put(res.getString("allSendPackage"), allSendPackage);
        ret.put(res.getString("allReceivePackage"), allReceivePackage);
        ret.put(res.getString("errorPackage"), errorPackage); 
        ret.put(res.getString("lostPackage"), lostPackage); 
        ret.put(res.getString("allSendBytes"), allSendBytes);
        ret.put(res.getString("allReceiveBytes"), allReceiveBytes);
        ret.put(res.getString("errorBytes"), errorBytes);
        ret.put(res.getString("lostBytes"), lostBytes);
        
        return ret;
    }
    /**
     * Returns true as soon as the NE supports TE_ATTR_SUPPORTPRBS_DETAILINFO; only otherwise is
     * the board type for the slot looked up and checked for OTN_ATTR_SUPPORTPRBS_DETEILINFO_QUERY.
     */
    public static boolean isSupportExport(int neid, int slotid){
        
        boolean isSupportShowPRBSResult = TESpecialAttrMgr.getInstance().isNESupport(neid,
                "TE_FUNC_CFG_NGWDM_PRBS",
                "TE_ATTR_SUPPORTPRBS_DETAILINFO");
        if (isSupportShowPRBSResult) {
            return true;
        }
        int boardType = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotid);
        boolean isBoardSupportDetail = TESpecialAttrMgr.getInstance().isCPSupportByType(boardType,
                "TE_FUNC_CFG_NGWDM_PRBS",
                "OTN_ATTR_SUPPORTPRBS_DETEILINFO_QUERY");
        
        return isBoardSupportDetail;
    }
    /**
     * Wraps every map entry as a string Param in one RowParams under a new BussinessParams, giving
     * the single-row request shape the business bean reads.
     */
    private static Datainterface getDatainterface(Map<String, Object> map) {
        Datainterface din = new Datainterface();
        BussinessParams bParam = new BussinessParams();
        din.setBussinessParams(bParam);
        RowParams rp = new RowParams();
        bParam.addRowParams(rp);
        Param p = null;
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            p = new Param(entry.getKey(), String.valueOf(entry.getValue()));
            rp.addParam(p);
        }
        return din;
    }
    /**
     * 功能描述：获取subfunc 输入参数：neid sfid
     * 
     * @return SubFunc
     */
    private static SubFunc getSubFunc(int neID, int sfid) {
        // Tries the NE-specific SubFunc first, then the generic one for the same id; any exception
        // is logged and null is returned in its place.
        SubFunc subFunc = null;
        try {
            subFunc = TECreateObjectFactory.getSubFunc(neID, sfid);
            if (null == subFunc) {
                subFunc = TECreateObjectFactory.getSubFunc(sfid);
                if (null == subFunc) {
                    LOGGER.info("TECreateObjectFactory.getSubFunc(sfid) is null, sfid=  "+ sfid);
                }
            }
        } catch (Exception e) {
            LOGGER.error("getSubFunc is, sfid=  " + sfid, e);
        }
        return subFunc;
    }
    
}
