/*
 * Shared base for tasks that read tunnel run status from network elements and then write it back
 * to the MPLS store. Each of the three save methods handles one MO type: RSVP-TE tunnels, static
 * tunnels or static LSPs. Each collects a modify record per MO whose per-MO operation result has
 * error code 0, then merges the whole batch in one DAO call on its own Context. Failed MOs are
 * only logged, and a failed merge is logged but not rethrown, so callers get no signal of either.
 */
package com.huawei.vmf.adapter.mpls.task.tnlcommon;

import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.RsvpTeTunnel;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.StaticLsp;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.StaticTunnel;
import com.huawei.vmf.adapter.mpls.common.MplsUtil;
import com.huawei.vmf.adapter.mpls.dao.MplsDao;

import java.util.Arrays;
import java.util.Collection;
import java.util.Map;

import net.quarania.fstru.FStruct;

import org.springframework.util.CollectionUtils;

public abstract class AbstraceQueryTnlRunStatusFromNETask<ReqAsnType extends FStruct, RspAsnType extends FStruct>
        extends AbstractQTask<ReqAsnType, RspAsnType> {
    /**
     * An empty input writes nothing and only logs. A new Context per call keeps these change
     * records apart from any other transaction.
     */
    protected void saveState(Collection<RsvpTeTunnel> mos, Map<VmfMO, ErrorInfo> moResults) {
        if (CollectionUtils.isEmpty(mos)) {
            getLogger().error("RsvpTeTunnel mos is empty.");
            return;
        }
        Context ctx = new Context();
        IMOChangeRecord<RsvpTeTunnel> record = ctx.addChangeRecord(RsvpTeTunnel.class);
        // Only operStatus and adminStatus are named in the modify, so other stored fields of the
        // tunnel are left unchanged by the merge.
        Collection<String> fieldNames = Arrays.asList(new String[] {"operStatus", "adminStatus"});
        for (RsvpTeTunnel mo : mos) {
            ErrorInfo err = MplsUtil.getMOOperResult(mo, moResults);
            // MOs whose query reported a non-zero error code are left out, so their stored status
            // keeps its old value.
            if (err.getErrorCode() != 0) {
                getLogger().error("sync revp tunnel status fialed, tunnel = {}, error = {}", mo, err);
                continue;
            }
            record.addModify(mo, fieldNames);
        }

        try {
            // One merge writes every recorded modify for this type in one batch, and errors are
            // swallowed after logging.
            MplsDao.newInstance(ctx).merge(false, RsvpTeTunnel.class);
        } catch (VMFException e) {
            getLogger().error("save RsvpTeTunnel State failed!", e);
        }
    }

    /**
     * Same flow as saveState, but for static tunnels, and only lspStatus is written.
     */
    protected void saveStaticState(Collection<StaticTunnel> mos, Map<VmfMO, ErrorInfo> moResults) {
        if (CollectionUtils.isEmpty(mos)) {
            getLogger().error("StaticTunnel mos is empty.");
            return;
        }
        Context ctx = new Context();
        IMOChangeRecord<StaticTunnel> record = ctx.addChangeRecord(StaticTunnel.class);
        Collection<String> fieldNames = Arrays.asList(new String[] {"lspStatus"});
        for (StaticTunnel mo : mos) {
            ErrorInfo err = MplsUtil.getMOOperResult(mo, moResults);
            if (err.getErrorCode() != 0) {
                getLogger().error("sync StaticTunnel status fialed, tunnel = {}, error = {}", mo, err);
                continue;
            }
            record.addModify(mo, fieldNames);
        }

        try {
            MplsDao.newInstance(ctx).merge(false, StaticTunnel.class);
        } catch (VMFException e) {
            getLogger().error("save StaticTunnel State failed!", e);
        }
    }

    /**
     * Same flow for static LSPs: only lspStatus is written, and failed or empty input leaves the
     * store untouched.
     */
    protected void saveStaticLspState(Collection<StaticLsp> mos, Map<VmfMO, ErrorInfo> moResults) {
        if (CollectionUtils.isEmpty(mos)) {
            getLogger().error("StaticLsp mos is empty.");
            return;
        }
        Context ctx = new Context();
        IMOChangeRecord<StaticLsp> record = ctx.addChangeRecord(StaticLsp.class);
        Collection<String> fieldNames = Arrays.asList(new String[] {"lspStatus"});
        for (StaticLsp mo : mos) {
            ErrorInfo err = MplsUtil.getMOOperResult(mo, moResults);
            if (err.getErrorCode() != 0) {
                getLogger().error("sync StaticLsp status fialed, staticLsp = {}, error = {}", mo, err);
                continue;
            }
            record.addModify(mo, fieldNames);
        }

        try {
            MplsDao.newInstance(ctx).merge(false, StaticLsp.class);
        } catch (VMFException e) {
            getLogger().error("save StaticLsp State failed!", e);
        }
    }
}
