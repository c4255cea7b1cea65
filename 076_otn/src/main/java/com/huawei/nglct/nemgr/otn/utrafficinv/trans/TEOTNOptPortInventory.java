/*
 * Builds optical port inventory for a device in three steps. It collects the attribute keys of
 * every board's optical ports, reads all their values in one database query, then groups the
 * values by port path and turns each group into a record. Any step that yields nothing ends the
 * query with null.
 */
package com.huawei.nglct.nemgr.otn.utrafficinv.trans;

import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nemgr.otn.core.fservice.model.TEOTNPathObj;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgModel;
import com.huawei.trans.gnlcfg.fservice.model.TEGenKey;
import com.huawei.trans.gnlcfg.fservice.model.TEGenValue;
import com.huawei.trans.gnlcfg.service.IGnlCfgCommonService;
import com.huawei.trans.gnlcfg.service.impl.TEGnlCommonServiceImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 光tp
 *
 */
public class TEOTNOptPortInventory {
    private static Logger logger = LoggerFactory.getLogger(TEOTNOptPortInventory.class);

    public static List<Map<String, String>> queryInventoryByDev(Integer devID) {
        if (devID == null) {
            logger.info("devID is null");
            return null;
        }

        // get ne
        TENE ne = TENEListMgr.getInstance().getNE(devID);
        if (ne == null) {
            logger.error("ne is null");
            return null;
        }

        // get all boards
        Vector<?> bdList = ne.getBoardList();
        if (bdList == null) {
            logger.error("bd is null");
            return null;
        }
        logger.info("board size " + bdList.size());
        List<TEGenKey> attrKeyList = new ArrayList<>();
        // The same map is passed to every getOpticalPortAttr call, so whatever one board stores in
        // it is visible when the boards after it are processed.
        Map<Integer, TEGenCfgModel> genCfgModel_MAP = new HashMap<>();
        for (Object o : bdList) {
            if (o instanceof TEBoard) {
                List<TEGenKey> tmpAttrList = TETTPInvUtil.getOpticalPortAttr((TEBoard) o, genCfgModel_MAP);
                if (null != tmpAttrList && !tmpAttrList.isEmpty()) {
                    attrKeyList.addAll(tmpAttrList);
                }
            }
        }
        // If no board yields any keys, no database query is made.
        if (attrKeyList.isEmpty()) {
            logger.info("attrKeyList is null ");
            return null;
        }
        logger.info("attrKeyList size " + attrKeyList.size());
        Map<TEGenKey, TEGenValue> attrValMap = null;
        IGnlCfgCommonService genCfgImpl = TEGnlCommonServiceImpl.getInstance();
        // All keys go to the database in one call. A failed result logs its error code and returns
        // null.
        Result<Map<TEGenKey, TEGenValue>> result = genCfgImpl.getGnlAttrsFromDB(attrKeyList);
        if (result.isSucess()) {
            attrValMap = result.getResultObj();
        } else {
            logger.info("query gen attrs fail, error code is:" + result.getErrcode());
            return null;
        }
        if (attrValMap == null || attrValMap.isEmpty()) {
            logger.info("attrValMap is empty");
            return null;
        }
        Map<TEOTNPathObj, Map<String, String>> attrPortMap = new HashMap<>();
        TEOTNPathObj pathObj = null;
        // Regroups the flat key-to-value map into path → (attribute name → string value). Keys
        // whose attribute object is null are skipped, and keys whose paths compare equal share one
        // inner map. For example, two keys on the same path named a and b give one entry holding
        // both. If two keys on one path share an attribute name, the one that comes later in the
        // map's iteration order wins.
        for (Map.Entry<TEGenKey, TEGenValue> entry : attrValMap.entrySet()) {
            pathObj = (TEOTNPathObj) entry.getKey().getGenAttrObject();
            if (null == pathObj) {
                logger.info("pathObj is null");
                continue;
            }
            Map<String, String> attrMap = null;
            if (attrPortMap.containsKey(pathObj)) {
                attrMap = attrPortMap.get(pathObj);
            } else {
                attrMap = new HashMap<>();
                attrPortMap.put(pathObj, attrMap);
            }
            attrMap.put(entry.getKey().getAttrName(), entry.getValue().getsValue());
        }

        return TETTPInvUtil.getOptPortRecord(devID, attrPortMap);
    }
}
