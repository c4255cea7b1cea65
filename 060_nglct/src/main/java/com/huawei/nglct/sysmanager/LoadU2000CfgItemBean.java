/*
 * Fetches two configuration items from a remote process over the MDP proxy, but only in integrated
 * mode, and hands a successful response to TESysManagerBean for caching. loadU2000CfgItem checks
 * the mode and stores the proxy in a static field; getNMCfgItem then builds the request and sends
 * it with the header from genMsgHead.
 */
package com.huawei.nglct.sysmanager;

import com.huawei.communicate.core.MSGHead;
import com.huawei.communicate.proxy.IProxyService;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.trans.fasn.asn_bscfg.ems_bscfg_staticdata.AsnGetCfgItemDataReq;
import com.huawei.trans.fasn.asn_bscfg.ems_bscfg_staticdata.AsnGetCfgItemDataRsp;
import com.huawei.trans.fasn.asn_bscfg.ems_bscfg_staticdata.AsnNMInfoItem;
import com.huawei.trans.util.task.TaskHelper;

import java.math.BigInteger;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LoadU2000CfgItemBean {

    private final static Logger log = LoggerFactory.getLogger(LoadU2000CfgItemBean.class);

    private static int TECMDCODE_GET_CFGITEM_DATA = 0x2145B2;

    private static final String bSupportChnlSpacingExpan = "bSupportChnlSpacingExpan";

    private static final String isSupportIPV6 = "isSupportIPv6";

    private static IProxyService mdpproxy = null;

    /**
     * Any exception, including one from the proxy lookup or the send, is logged and swallowed, so
     * a failed query leaves the cache untouched and the caller carries on.
     */
    public static void loadU2000CfgItem() {
        try {
            if (TESysManagerBean.getInstance().isIntegratedStatus()) {
                log.info("start to query u2000 cfg Item");
                // Must be assigned before getNMCfgItem runs, because that method sends through
                // this static field.
                mdpproxy = TaskHelper.getMDPProxy();
                String[] names = {bSupportChnlSpacingExpan, isSupportIPV6};
                getNMCfgItem(names);
                log.info("end to query u2000 cfg Item");
            }
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("read u2000 cfg Item Fail!", e);
        }
    }


    private static void getNMCfgItem(String[] names) {
        AsnGetCfgItemDataReq req = new AsnGetCfgItemDataReq();
        // Each requested name becomes one item, and its name is the string's bytes in the platform
        // default charset.
        for (String itemName : names) {
            AsnNMInfoItem autoUpLoad = new AsnNMInfoItem();
            autoUpLoad.name = itemName.getBytes();
            autoUpLoad.value = "".getBytes();
            req.cfgItemList.add(autoUpLoad);
        }
        req.userID = BigInteger.valueOf(100);
        AsnGetCfgItemDataRsp rsp = new AsnGetCfgItemDataRsp();
        int result = mdpproxy.sendMessage(genMsgHead(), req, rsp);
        TELogFactory.getNormalLogger().info("get NMCfgItem from 178,result->" + result + ", rsp->" + rsp.toString());
        // Caching needs both a zero send result and a response result code that is absent or zero;
        // any other combination is only logged above.
        if ((result == 0) && (rsp.result.result == null || BigInteger.ZERO.equals(rsp.result.result))) {
            TESysManagerBean.getInstance().cacheCftItems(rsp);
        }

    }

    private static MSGHead genMsgHead() {
        MSGHead msgHead = new MSGHead();
        msgHead.cmdCode = TECMDCODE_GET_CFGITEM_DATA;
        msgHead.receiverModule = 0;
        msgHead.receiverProcID = 178;
        msgHead.receiverProcHandle = 0;
        msgHead.msgType = 6;
        return msgHead;
    }
}
