/*
 * Turns requests to start or stop BFD tracking on static routes into SrRoute modifications, and
 * puts the BFD resource IDs back into the reply. preDecode rewrites each entry's embedded static
 * route. Tracking copies in a BFD name taken from the resource ID and sets the track event type;
 * untracking clears the name. getBfdName remembers each resource ID it accepts in a per-instance
 * map keyed by NE ID and BFD name. setEncodeAsns uses that map to restore the resource ID and drop
 * the name, so the same task object must run preDecode before encoding.
 */
package com.huawei.vmf.adapter.route.task.modify;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_ip_l3vpn_model.QAsnStaticRouteTrackBFDInfo;
import com.huawei.network.qasn.m_q_ip_l3vpn_op.QAsnStaticRouteTrackBFDReq;
import com.huawei.network.qasn.m_q_ip_l3vpn_op.QAsnStaticRouteTrackBFDRsp;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.task.AbstractSingleMoConfigQTask;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.route.model.staticroute.SrRoute;
import com.huawei.vmf.adapter.route.service.ModifySrRouteService;
import com.huawei.vmf.adapter.route.translation.asn.QAsnStaticRouteTrackBFDInfoTranslator;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.springframework.util.CollectionUtils;

public class StaticRouteTrackBFDTask
extends
AbstractSingleMoConfigQTask<QAsnStaticRouteTrackBFDReq, QAsnStaticRouteTrackBFDRsp, QAsnStaticRouteTrackBFDInfo, QAsnStaticRouteTrackBFDInfo, SrRoute>
{
    
    // BFD资源的MOC类型
    public static final String TYPE = "BFD";
    
    /**
     * Marker in the FDN after which the BFD name starts.
     */
    public static final String BFD_TYPE = "BFD=|";
    
    /**
     * Separator between the NE ID and the BFD name in the bfdResIDMap keys.
     */
    public static final String LINE = "_";
    
    // 静态路由跟踪BFD请求标志
    public static final Integer TRACKBFD_TRACK = 1;
    
    public static final Integer TRACKBFD_UNTRACK = 2;
    
    /**
     * Filled from preDecode through getBfdName and read in setEncodeAsns; keys look like 7_bfd1
     * for NE 7 and BFD name bfd1. Entries are never removed.
     */
    private Map<String, QAsnUniResID> bfdResIDMap = new HashMap<String, QAsnUniResID>();
    
    public StaticRouteTrackBFDTask()
    {
        super(SrRoute.class, EOperationType.MODIFY, new QAsnStaticRouteTrackBFDInfoTranslator(),
            new QAsnStaticRouteTrackBFDInfoTranslator());
        addMoCompositeService(SrRoute.class, new ModifySrRouteService());
    }
    
    /**
     * Accepts only a resource with a non-negative NE ID, a MOC of exactly BFD and an FDN that
     * contains BFD. The name is everything after the first BFD=| in the FDN, so an FDN ending in
     * BFD=|bfd1 gives bfd1. The resource ID is then stored under neID_name. Any other input gives
     * null and stores nothing.
     */
    public String getBfdName(QAsnUniResID bfdKey)
    {
        if (null == bfdKey)
        {
            return null;
        }
        
        String fdn = StringUtil.globalString(bfdKey.strFDN);
        String moc = StringUtil.globalString(bfdKey.strMOC);
        int neID = bfdKey.neID;
        if (0 <= neID && !StringUtil.isEmpty(fdn) && !StringUtil.isEmpty(moc) && TYPE.equals(moc) && (fdn.indexOf(TYPE) >= 0))
        {
            // If the FDN contains BFD but not BFD=|, indexOf returns -1 and the name starts at
            // index 4.
            String bfdName = fdn.substring(fdn.indexOf(BFD_TYPE) + BFD_TYPE.length());
            bfdResIDMap.put(neID + LINE + bfdName, bfdKey);
            return bfdName;
        }
        return null;
    }
    
    @Override
    protected Integer getAsnBestEffort(QAsnStaticRouteTrackBFDReq asnObject)
    {
        return null;
    }
    
    @Override
    protected byte[] getAsnTaskFlag(QAsnStaticRouteTrackBFDReq asnObject)
    {
        return asnObject.poTaskFlg;
    }
    
    @Override
    protected Collection<QAsnStaticRouteTrackBFDInfo> getDecodeAsns(QAsnStaticRouteTrackBFDReq asnObject)
    {
        return asnObject.staticRoutesInfoList;
    }
    
    @Override
    protected void preDecode(QAsnStaticRouteTrackBFDReq iqasnObject, Task task, IAsnTranslationContext asntranslatorContext)
    {
        Collection<QAsnStaticRouteTrackBFDInfo> asns = getDecodeAsns(iqasnObject);
        for (QAsnStaticRouteTrackBFDInfo qasnStaticRoute : asns)
        {
            // Entries without an operation mask are left untouched. So are entries whose static
            // route already carries a BFD name; only requests that identify the BFD by resource ID
            // are rewritten.
            if ((null != qasnStaticRoute) && (null != qasnStaticRoute.poOperMask))
            {
                QAsnUniResID bfdKey = qasnStaticRoute.bfdResID;
                //2、设置bfd的名字到poBFDName,并且需要设置trackeventtype字段，设置为1
                String pfdName = StringUtil.globalString(qasnStaticRoute.staticRoute.poBFDName);
                if (StringUtil.isEmpty(pfdName))
                {
                    // Mask 1 means track and 2 means untrack. Either way the embedded route's own
                    // mask is set to 1024 before decoding; other mask values change nothing.
                    if (qasnStaticRoute.poOperMask.equals(TRACKBFD_TRACK))
                    {
                        qasnStaticRoute.staticRoute.poBFDName = StringUtil.globalByte(getBfdName(bfdKey));
                        qasnStaticRoute.staticRoute.trackEventType = 1;
                        qasnStaticRoute.staticRoute.poOperMask = 1024;
                    }
                    if (qasnStaticRoute.poOperMask.equals(TRACKBFD_UNTRACK))
                    {
                        qasnStaticRoute.staticRoute.poBFDName = null;
                        // 取消BFD跟踪
                        qasnStaticRoute.staticRoute.trackEventType = -1;
                        qasnStaticRoute.staticRoute.poOperMask = 1024;
                    }
                }
                
            }
        }
    }
    
    @Override
    protected void setEncodeAsns(Collection<QAsnStaticRouteTrackBFDInfo> encodeAsns,
        QAsnStaticRouteTrackBFDRsp asnObject,
        IAsnTranslationContext translatorContextn)
    {
        // Success is the default; an empty encode result returns with 0 and adds nothing to the
        // response list.
        asnObject.result.result = 0;
        if (CollectionUtils.isEmpty(encodeAsns))
        {
            getLogger().error("encodeAsns is empty.");
            return;
        }
        
        for (QAsnStaticRouteTrackBFDInfo asn : encodeAsns)
        {
            // The key is rebuilt from the encoded route's NE ID and BFD name. It matches only when
            // getBfdName produced that name for the same NE. In that case the reply carries the
            // original resource ID instead of the name.
            String bfdName = StringUtil.globalString(asn.staticRoute.poBFDName);
            int neID = asn.staticRoute.uuid.neID;
            //1、将获取到的bfdID进行赋值buFDResID，尝试添加到bfdRes
            String key = neID + LINE + bfdName;
            QAsnUniResID bfdRes = bfdResIDMap.get(key);
            if (null != bfdRes)
            {
                asn.bfdResID = bfdRes;
                asn.staticRoute.poBFDName = null;
            }
        }
        
        asnObject.staticRoutesInfoList.addAll(encodeAsns);
        int failCount = 0;
        for (QAsnStaticRouteTrackBFDInfo asn : encodeAsns)
        {
            if (!isSuccess(asn.poOperResult))
            {
                failCount++;
            }
        }
        // If every entry failed, the total-failure code is set; if only some failed, the partial
        // code is set; if none failed, the result stays 0.
        if (failCount == encodeAsns.size())
        {
            getLogger().error("SetEncodeAsns failed.");
            asnObject.result.result = 1107499878;
        }
        else if (failCount > 0)
        {
            getLogger().error("SetEncodeAsns part success.");
            asnObject.result.result = 1107499879;
        }
    }
}
