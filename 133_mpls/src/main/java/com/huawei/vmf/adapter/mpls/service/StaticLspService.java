/*
 * Adds deploy-time conflict handling and device status synchronization for static LSPs to the
 * generic composite service. After the deploy conflict check, interface names equal to "Invalid0"
 * are cleared. After a device sync, the listed LSP fields are read from the devices and written
 * into storage for each LSP that had no error.
 */
package com.huawei.vmf.adapter.mpls.service;

import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.CommonUtil;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.service.AbstractCompositeService;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.StaticLsp;
import com.huawei.vmf.adapter.mpls.common.MplsUtil;
import com.huawei.vmf.adapter.mpls.dao.MplsDao;
import com.huawei.vmf.adapter.mpls.dao.MplsDevDao;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.util.CollectionUtils;

public class StaticLspService extends AbstractCompositeService<StaticLsp> {

    /**
     * 构造方法，初始化moClass
     */
    public StaticLspService() {
        super(StaticLsp.class);
    }

    /**
     * The conflict check runs before the names are normalized, so the checker sees the raw values;
     * "INVALID0" matches as well, since the comparison ignores case.
     */
    protected void checkDeployMoConflict(
            List<StaticLsp> mos,
            Context context) {
        super.checkMoConflict(mos, EOperationType.DEPLOY, context);
        // inIfName或outIfName为"Invalid0"时置为null
        for (StaticLsp staticLsp : mos) {
            if ("Invalid0".equalsIgnoreCase(staticLsp.getInIfName())) {
                staticLsp.setInIfName(null);
            }
            if ("Invalid0".equalsIgnoreCase(staticLsp.getOutIfName())) {
                staticLsp.setOutIfName(null);
            }
        }
    }

    
    @Override
    protected void syncDevMoInfos(List<StaticLsp> mos, Context context) {
        // The base sync runs first; then the LSP fields are refreshed from the device.
        super.syncDevMoInfos(mos, context);
        this.syncStaticLsp(mos);
    }
    
    /**
     * Only LSPs whose per-MO result has error code 0 get a modify record, limited to the listed
     * fields; a VMFException is logged and not thrown.
     */
    private void syncStaticLsp(List<StaticLsp> mos) {
        if (CollectionUtils.isEmpty(mos)) {
            return;
        }

        try {
            Collection<String> staticLspFields = CommonUtil.genList(
                new String[] { "lspName", "lsrType",
                    "fecAddr", "prefixLen",
                    "inIfName", "outIfName",
                    "inLabel", "outLabel",
                    "nextHop", "lspStatus",
                    "lspIndex", "lspMtu", 
                    "lspTimeStamp" });
            Map<VmfMO, ErrorInfo> moResults = new HashMap<VmfMO, ErrorInfo>();
            MplsDevDao.newInstance().loadStaticLsp(mos, staticLspFields, moResults);

            Context ctx = new Context();
            MplsDao dao = MplsDao.newInstance(ctx);
            IMOChangeRecord<StaticLsp> staticLspRecord = ctx.addChangeRecord(StaticLsp.class);
            for (StaticLsp mo : mos) {
                ErrorInfo err = MplsUtil.getMOOperResult(mo, moResults);
                if (err.getErrorCode() != 0) {
                    this.getLogger().error("sync staticLsp status failed, staticLsp = {}, error = {}", mo,
                        err);
                    continue;
                }

                staticLspRecord.addModify(mo, staticLspFields);
            }

            // A single merge with the flag set to false writes all collected modifies at once.
            dao.merge(false, new Class<?>[] { StaticLsp.class });
        } catch (VMFException e) {
            this.getLogger().error("StaticLspService sync StaticLsp failed!", e);
        }
    }
}
