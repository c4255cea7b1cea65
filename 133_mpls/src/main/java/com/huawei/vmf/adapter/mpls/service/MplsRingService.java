/*
 * Handles MPLS rings. Creation is guarded by an OAM type check that applies only when the running
 * process ID equals V8PTN_PROC_ID. After the base create, it calls the IMplsRingService extension
 * point's modifyOam when one is registered. When ring config changes are reported, each TeLink the
 * ring references is first recorded as modified in teIfBc0AvailableBw, then the base reporting
 * runs.
 */
package com.huawei.vmf.adapter.mpls.service;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.vmf.adapter.common.uflight.ProcessInfoHelper;
import com.huawei.vmf.adapter.extendpoint.mpls.service.IMplsRingService;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.notify.PropertyChangeItem;
import com.huawei.vmf.adapter.framework.service.AbstractCompositeService;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.TeLink;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.MplsRing;
import com.huawei.vmf.adapter.mpls.common.MplsUtil;
import com.huawei.vmf.common.extendpoint.ExtendPointServiceMgr;

import java.util.ArrayList;
import java.util.List;

import org.springframework.util.CollectionUtils;

/**
 * MPLS环的处理.<br>
 */
public class MplsRingService extends AbstractCompositeService<MplsRing>
{
    private static final int OAM_TYPE_ERROR = 1091674586;
    
    private static final int OAM_MODE_1711 = 1;
    
    private static final int OAM_MODE_1731 = 2;
    
    private static final char V8PTN_PROC_ID = 0xFbA;
    
    private static final int INVALID_VALUE = -1;
    
    public MplsRingService()
    {
        super(MplsRing.class);
    }
    
    @Override
    public void create(Context context)
    {
        // On a failed check, nothing is created; the error code has already been set on all the
        // created rings.
        if (!checkOAMtype(context))
        {
            return;
        }
        super.create(context);
        // The extension runs only after the base create. Any Exception it throws is logged and not
        // rethrown, so the create stands.
        try
        {
            @SuppressWarnings("unchecked")
            IMplsRingService mplsRingServiceExtPoint =
                (IMplsRingService)ExtendPointServiceMgr.getInstance().getExtendPoitService(IMplsRingService.class);
            // When no extension service is registered, the OAM step is skipped.
            if (null != mplsRingServiceExtPoint)
            {
                mplsRingServiceExtPoint.modifyOam(context);
            }
        }
        catch (Exception e)
        {
            getLogger().error("ptn modifyOam failed!", e);
        }
        
    }
    
    private boolean checkOAMtype(Context context)
    {
        boolean result = true;
        // In any other process, the check is skipped and creation proceeds.
        if (!ProcessInfoHelper.getRuntimeProcessInfo().getProcID().equals(V8PTN_PROC_ID))
        {
            return result;
        }
        // The rings checked are the creates in this context's change record for MplsRing.
        List<MplsRing> mos = new ArrayList<MplsRing>(context.getChangeRecord(getMoClass()).getCreates());
        for (MplsRing ring : mos)
        {
            QAsnUniResID resID = new QAsnUniResID();
            // Only neID is set on the resource id, taken from the ring's devID, before asking
            // MplsUtil for the device's default OAM type.
            resID.neID = ring.getDevID();
            int defaultOamType = MplsUtil.getOamType(resID);
            if (INVALID_VALUE == defaultOamType)
            {
                // A device that yields INVALID_VALUE fails the whole batch.
                result = false;
                break;
            }
            else if (OAM_MODE_1711 != defaultOamType && !ring.getOamType().equals(MplsRing.OAM_TYPE_ENUM.TPOAM))
            {
                // When the device default is not OAM_MODE_1711, the ring must use TPOAM. For
                // example, a default of 2 with a non-TPOAM ring fails, while a default of 1 passes
                // any OAM type.
                result = false;
                break;
            }
        }
        if (!result)
        {
            // The first failing ring stops the loop, but OAM_TYPE_ERROR is added to every created
            // ring, not only the failing one.
            context.addMoOperResults(mos, OAM_TYPE_ERROR);
        }
        return result;
    }
    
    /**
     * 报告MO配置改变.<br>
     * 
     * @param mos 要报告的MO列表
     * @param context the current context
     */
    @Override
    protected void reportMoConfigChanges(List<MplsRing> mos, Context context)
    {
        for (MplsRing mo : mos)
        {
            // Rings with no key-referenced TeLinks add nothing.
            List<TeLink> telinks = mo.getKeyRefMos(TeLink.class);
            if (CollectionUtils.isEmpty(telinks))
            {
                continue;
            }
            for (TeLink telink : telinks)
            {
                @SuppressWarnings("unchecked")
                IMOChangeRecord<TeLink> changeRecord = context.addChangeRecord((Class<TeLink>)telink.getClass());
                // Only teIfBc0AvailableBw is marked as changed on each referenced link.
                changeRecord.addModify(telink, new PropertyChangeItem("teIfBc0AvailableBw"));
            }
        }
        // These TeLink records are added to the context before the base reporting runs on the
        // rings.
        super.reportMoConfigChanges(mos, context);
    }
}
