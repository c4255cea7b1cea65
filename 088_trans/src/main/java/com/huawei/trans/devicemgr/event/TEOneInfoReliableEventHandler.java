/*
 * Evicts a ONE entry from TEOneInfoCache when a reliable event reports that the ONE was deleted or
 * its attributes were set. Delete events are decoded as QAsnDelObjRpt and supply objID.
 * Set-attribute events are decoded as QAsnSetONEAttribReq and supply oneInfo.oneID. The cache
 * entry is removed only when decoding returned 0.
 */
package com.huawei.trans.devicemgr.event;

import com.huawei.commextend.reliableevent.ReliableEventHandler;
import com.huawei.commextend.reliableevent.ReliableEventParam;
import com.huawei.network.qasn.m_q_common.QAsnDelObjRpt;
import com.huawei.network.qasn.m_q_inv_inventory_one.QAsnSetONEAttribReq;
import com.huawei.trans.basemoadapter.oneif.TEOneInfoCache;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 清除失效的oneinfo缓存
 */
public class TEOneInfoReliableEventHandler implements ReliableEventHandler
{

    private static Logger logger = LoggerFactory.getLogger(TEOneInfoReliableEventHandler.class);

    public static final int TE_RELIEVENT_ONE_DELETE = 2191380;
    public static final int TE_RELIEVENT_ONE_SET_ATTRIB = 2191381;

    @Override
    public int process(int eventID, ReliableEventParam param)
    {
        logger.info("TEOneInfoReliableEventHandler process start.");
        int oneID = 0;
        // Starts nonzero, so an unrecognized event ID skips the cache deletion.
        int nRet = 1090646026;

        switch (eventID)
        {
            case TE_RELIEVENT_ONE_DELETE:
            {
                QAsnDelObjRpt asnData = new QAsnDelObjRpt();
                nRet = param.getAsnEvent(asnData);
                oneID = asnData.objID;
            }
            break;
            case TE_RELIEVENT_ONE_SET_ATTRIB:
            {
                QAsnSetONEAttribReq asnData = new QAsnSetONEAttribReq();
                nRet = param.getAsnEvent(asnData);
                // When oneInfo is null, oneID stays 0, and a successful decode still calls
                // deleteOne(0).
                if (asnData.oneInfo != null)
                {
                    oneID = asnData.oneInfo.oneID;
                }
            }
            break;
            default:
            break;
        }

        if (0 == nRet)
        {
            //根据OneID删除缓存中的oneinfo
            TEOneInfoCache.getInstance().deleteOne(oneID);
        }

        logger.info("TEOneInfoReliableEventHandler process end.");
        // Returns 0 whatever happened with the decode or the deletion.
        return 0;
    }
}
