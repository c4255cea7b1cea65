/*
 * Handles modified MplsCommonCfg objects, and only when the application name contains
 * "nemgr_v8ptn". Device IDs whose config has MPLS disabled are collected, and every MplsInterface
 * and TeLink row stored for those devices is read from the database. Those rows are then deleted
 * through DB change records in a separate Context. Query or merge failures are logged and not
 * rethrown.
 */
package com.huawei.vmf.adapter.mpls.notify;

import com.huawei.uflight.neframe.mo.MO;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.notify.AbstractMOChangeListener;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.MplsCommonCfg;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.MplsInterface;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.TeLink;
import com.huawei.vmf.adapter.mpls.dao.MplsDao;
import com.huawei.vmf.common.common.DefaultConstants;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.stream.Collectors;

import org.springframework.util.CollectionUtils;

public class MplsCommonChangeListener extends AbstractMOChangeListener
{
    
    @Override
    public void handleChanges(Context context) throws VMFException
    {
        IMOChangeRecord<MplsCommonCfg> record = context.getChangeRecord(MplsCommonCfg.class);
        if (null == record)
        {
            return;
        }
        
        if (null != record)
        {
            // Only modifications matter; created or deleted configs are not examined.
            Collection<MplsCommonCfg> modifys = record.getModifies();
            handleModifys(modifys, record);
        }
    }
    
    private void handleModifys(Collection<MplsCommonCfg> modifys,
            IMOChangeRecord<MplsCommonCfg> record)
    {
        if (CollectionUtils.isEmpty(modifys))
        {
            return;
        }
        
        // ptn下发mplscommoncfg全局开关，将mpls下所有接口表格和teLink表格删除
        if (!DefaultConstants.getAppName().contains("nemgr_v8ptn"))
        {
            return;
        }
        
        // Keeps devices whose MPLS switch is off, e.g. configs for device 1 enabled and device 2
        // disabled give [2].
        List<Integer> devIds = modifys.stream().filter(mpls -> !(mpls.getMplsEnable()))
                .map(MO::getDevID).collect(Collectors.toList());
        
        if (null == devIds)
        {
            return;
        }
        
        // A fresh Context with DB change records keeps these deletions apart from the notification
        // transaction.
        Context ctx = new Context();

        IMOChangeRecord<MplsInterface> mplsIfmRecord =
                ctx.addDBChangeRecord(MplsInterface.class);
        IMOChangeRecord<TeLink> teLinkRecord =
                ctx.addDBChangeRecord(TeLink.class);
        
        // Matching on devID alone means every interface or TeLink row of a listed device is
        // selected.
        String[] mplsIfmFieldNames =
                new String[] {"devID"};
        String[] teLinkFieldNames =
                new String[] {"devID"};
        
        Collection<MplsInterface> mplsIfmConditions = new ArrayList<MplsInterface>();
        Collection<TeLink> teLinkConditions = new ArrayList<TeLink>();
        // A device listed twice produces two identical conditions.
        for (Integer devID : devIds)
        {
            MplsInterface mplsIfm = new MplsInterface();
            mplsIfm.setDevID(devID);
            mplsIfmConditions.add(mplsIfm);
            
            TeLink telink = new TeLink();
            telink.setDevID(devID);
            teLinkConditions.add(telink);
            
        }
        
        try
        {
            Collection<MplsInterface> mplsInfos = MplsDao
                    .newInstance(ctx)
                    .queryByFields(MplsInterface.class,
                            mplsIfmFieldNames,
                            mplsIfmConditions,
                            false);
            Collection<TeLink> teLinkInfos = MplsDao
                    .newInstance(ctx)
                    .queryByFields(TeLink.class,
                            teLinkFieldNames,
                            teLinkConditions,
                            false);
            
            // Both queries finish before any merge, but the merges run in order, so a TeLink merge
            // failure leaves the interface deletions already merged.
            mplsIfmRecord.addDelete(mplsInfos);
            teLinkRecord.addDelete(teLinkInfos);
            MplsDao.newInstance(ctx).merge(MplsInterface.class, true);
            MplsDao.newInstance(ctx).merge(TeLink.class, true);
            
        }
        catch (VMFException e)
        {
            // Errors are logged and swallowed, so the notification flow continues.
            getLogger().error("Delete Mpls Interface or Telink failed!", e);
        }
    }
    
    /**
     * {@inheritDoc}
     * 
     */
    @Override
    public Collection<Class<? extends MO>> getTrackMoType()
    {
        // Builds a new single-element list on each call.
        return Arrays.asList(MplsCommonCfg.class);
    }
    
}
