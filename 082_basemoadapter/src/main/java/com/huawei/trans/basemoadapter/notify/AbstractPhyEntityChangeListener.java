/*
 * Base listener for physical-entity changes. handleChanges reads a change record from the
 * transaction context for each MO class that the subclass returns from getTrackMoType, and passes
 * it to handleEvent. handleEvent sends modifies, creates and deletes to the subclass hooks, in
 * that fixed order. The upgrade flag is instance state that the hooks read while the call runs.
 */
package com.huawei.trans.basemoadapter.notify;

import com.huawei.uflight.neframe.mo.MO;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.notify.AbstractMOChangeListener;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.transaction.Context;

import java.util.Collection;
import java.util.Set;

import org.apache.commons.collections4.CollectionUtils;

public abstract class AbstractPhyEntityChangeListener<MoType extends MO>
    extends AbstractMOChangeListener
{
    /**
     * This is set at the start of each handleChanges call from whether that call's context carries
     * the key.
     */
    protected boolean isDeleteNEForUVUpgrade = false;

    @Override
    public void handleChanges(Context context)
        throws VMFException
    {
        // Cleared first, so a context without the key does not keep a true value left by an
        // earlier call on this instance.
        this.isDeleteNEForUVUpgrade = false;
        // Only the key's presence counts; its value is never read. The null check stops a context
        // with no properties from throwing.
        if ((null != context.getProperties())
            && (context.getProperties().containsKey("deleteNEForUVUpgrade")))
        {
            logger.info("Delete NE for UVUpgrade.");
            this.isDeleteNEForUVUpgrade = true;
        }
        this.logger.info(getClass().getName());
        logger.info(getTrackMoType().toString());

        Collection<Class<? extends MO>> moClassSet = this.getTrackMoType();

        // Each tracked class's record is handled fully before the next one is fetched.
        for (Class moClass : moClassSet)
        {
            this.logger.info("AbstractPhyEntityChangeListener handle:"
                + moClass.getName());
            IMOChangeRecord<MoType> record = context.getChangeRecord(moClass);

            this.handleEvent(record);
        }

    }

    public void handleEvent(IMOChangeRecord<MoType> moChangeRecord)
    {

        this.logger.info("start handle mo change. moClass="
            + moChangeRecord.getClass());

        Set<MoType> createMos = moChangeRecord.getCreates();
        Set<MoType> deleteMos = moChangeRecord.getDeletes();

        // Each branch has its own try, so a VMFException from doChange still lets doCreate and
        // doDelete run. Failures are only logged and never reach handleChanges.
        try
        {
            // CollectionUtils.isEmpty treats null as empty, so the hooks only get non-empty input.
            // doChange gets the whole record, not just the modified set.
            if (!CollectionUtils.isEmpty(moChangeRecord.getModifies()))
            {
                doChange(moChangeRecord);
            }

        }
        catch (VMFException ex)
        {
            this.logger.error("notify change report error. modifyMoInfoMap="
                + moChangeRecord, ex);
        }

        try
        {
            if (!CollectionUtils.isEmpty(createMos))
            {
                doCreate(createMos);
            }

        }
        catch (VMFException ex)
        {
            this.logger.error("notify create report error. createMos="
                + createMos, ex);
        }

        try
        {
            if (!CollectionUtils.isEmpty(deleteMos))
            {
                doDelete(deleteMos);
            }

        }
        catch (VMFException ex)
        {
            this.logger.error("notify delete report error. deleteMos="
                + deleteMos, ex);
        }
        this.logger.info("end handle mo change. moClass="
            + moChangeRecord.getClass());
    }

    protected abstract void doChange(IMOChangeRecord<MoType> paramIMOChangeRecord)
        throws VMFException;

    protected abstract void doCreate(Set<MoType> paramSet)
        throws VMFException;

    protected abstract void doDelete(Set<MoType> paramSet)
        throws VMFException;
}
