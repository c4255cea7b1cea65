/*
 * Looks up the danger level of command codes by sending one request per code to another process
 * and collecting the answers in a map. isConfigurable reads from user configuration whether the
 * lookup is switched on. queryDangerOperLevel(List) loops over the codes and calls the private
 * single-code query, which returns -1 for every kind of failure so the loop can drop those codes.
 */
package com.huawei.vmf.adapter.common.utilty;

import com.huawei.commextend.frameutil.CommonDBInfoUtil;
import com.huawei.communicate.core.MSGHead;
import com.huawei.vmf.adapter.asn.common.AsnGetLevelByCmdIDReq;
import com.huawei.vmf.adapter.asn.common.AsnGetLevelByCmdIDRsp;
import com.huawei.vmf.adapter.common.imap.MdpSessionImpl;
import com.huawei.vmf.common.common.VmfCommonContants;

import java.math.BigInteger;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

/**
 * 查询高危命令码危险等级接口
 *
 */
public class QueryDangerousOperLevel {

    private static final Logger LOGGER = LoggerFactory.getLogger(QueryDangerousOperLevel.class);

    private static final String UNITEDMGR = "UNITEDMGR";
    private static final String DANGER_OPER_LEVEL_CFG = "DANGER_OPERATION_LEVEL";
    /**
     * Sentinel returned by every failure path of the single-code query; codes with this value are
     * left out of the result map.
     */
    private static final int CMD_NOTFOUND = -1;
    private static final int GET_DANGEROUS_LEVEL_CMDCODE = 4193238;
    private static final char MC_PROCESS_ID = 3001;
    private static final int TIMEOUT = 30;


    private QueryDangerousOperLevel() {
    }

    public static boolean isConfigurable() {
        // An independent deployment reports false without reading configuration. Otherwise only
        // the exact flag value "1" turns it on, so null or any other text means off.
        if (VmfCommonContants.isDeploymentIndependent()) {
            return false;
        } else {
            String flag = CommonDBInfoUtil.getUserCfgInfo(UNITEDMGR, DANGER_OPER_LEVEL_CFG);
            return "1".equals(flag);
        }
    }

    public static Map<Long, Integer> queryDangerOperLevel(List<Long> cmdCodes) {
        if (CollectionUtils.isEmpty(cmdCodes)) {
            // Null or empty input gives an empty, modifiable map rather than null.
            return new HashMap<Long, Integer>(1);
        }
        Map<Long, Integer> dangerousOperLevelMap = new HashMap<Long, Integer>(cmdCodes.size());

        for (Iterator<Long> iterator = cmdCodes.iterator(); iterator.hasNext(); ) {
            Long cmdCode = iterator.next();
            // Null entries are skipped. A code that appears twice is queried twice, and the second
            // answer overwrites the first.
            if (null != cmdCode) {
                int operLevel = queryDangerOperLevel(cmdCode);
                if (CMD_NOTFOUND != operLevel) { //只有高危命令码才缓存
                    dangerousOperLevelMap.put(cmdCode, operLevel);
                }
            }
        }
        return dangerousOperLevelMap;
    }

    private static int queryDangerOperLevel(Long cmdCode) {
        AsnGetLevelByCmdIDReq req = new AsnGetLevelByCmdIDReq();
        AsnGetLevelByCmdIDRsp rsp = new AsnGetLevelByCmdIDRsp();

        req.cmdID = BigInteger.valueOf(cmdCode);
        LOGGER.info(req.toString());
        MSGHead msgHead = new MSGHead();

        msgHead.cmdCode = GET_DANGEROUS_LEVEL_CMDCODE;
        msgHead.receiverProcID = MC_PROCESS_ID;
        msgHead.receiverModule = 0;
        msgHead.msgType = 6;

        MdpSessionImpl comm = new MdpSessionImpl();
        try {
            // Synchronous call that fills rsp in place; any exception ends the query with -1.
            comm.sendMessage(msgHead, req, rsp, TIMEOUT);
        } catch (Exception e) {
            LOGGER.error("Query DangerousOperLevel from MC Proc error. cmdCode is {}", cmdCode);
            return CMD_NOTFOUND;
        }
        LOGGER.info(rsp.toString());

        // Success needs a non-null result equal to 0 and a non-null levelID. For example, result 0
        // with levelID 2 returns 2, while result 1 or a missing levelID returns -1.
        if (null != rsp.result && 0 == rsp.result.intValue()) {
            return ((null == rsp.levelID)) ? CMD_NOTFOUND : rsp.levelID.intValue();
        } else {
            LOGGER.error("Query DangerousOperLevel from MC Proc error. cmdCode is {}", cmdCode);
            return CMD_NOTFOUND;
        }
    }


}
