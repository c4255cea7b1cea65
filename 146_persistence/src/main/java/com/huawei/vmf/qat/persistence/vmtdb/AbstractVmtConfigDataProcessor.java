/*
 * Writes configuration changes for a batch of MOs. mergeDB goes through each CompositeMoData and
 * calls the subclass hook getModifyMo to decode one modified MO. It then asks getModifyFieldNames
 * which of that MO's properties changed and records each pair as a modify on one Context. Finally
 * it merges through a DAO obtained for that same Context. Subclasses supply only the two hooks,
 * and the shared moTranslator turns device data into MOs for them.
 */
package com.huawei.vmf.qat.persistence.vmtdb;

import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.fservice.model.VmfMO;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

public abstract class AbstractVmtConfigDataProcessor implements IVmtConfigDataProcessor {

    protected static final Logger logger = LoggerFactory.getLogger(AbstractVmtConfigDataProcessor.class);

    /**
     * Shared with subclasses, which use it to decode rpc XML or schema nodes into MOs grouped by
     * class.
     */
    protected MoTranslator moTranslator = new MoTranslator();

    @Override
    public void mergeDB(MoDataContext context) throws VMFException {
        logger.info("begin AbstractVmtConfigDataProcessor getConditionMo, context={} ", context);
        // One Context collects every modify for this call. The DAO below is obtained for this same
        // Context, so the records added in the loop belong to the Context the merge is given.
        Context ctx = new Context();
        IMOChangeRecord<VmfMO> changeRecord = ctx.addChangeRecord(context.getMoClass());
        Collection<VmfMO> modfMOs = new ArrayList<>();
        List<CompositeMoData> compositeMoDatas =  context.getCompositeMoDatas();
        for(CompositeMoData compositeMoData : compositeMoDatas) {
            VmfMO mo = getModifyMo(context.getMoClass(), compositeMoData.getLightMoData(), context);
            // If any entry yields a null MO, the call returns before the merge. The merge is then
            // skipped for the whole batch, including entries already recorded earlier in the loop.
            if (null == mo) {
                logger.error("AbstractVmtConfigDataProcessor getModifyMo mo is null, context={} ", context);
                return;
            }
            Collection<String> fieldNames = getModifyFieldNames(mo, compositeMoData.getLightMoData(), context);
            changeRecord.addModify(mo, fieldNames);
        }

        if (!CollectionUtils.isEmpty(modfMOs)) {
            logger.info("AbstractVmtConfigDataProcessor getConditionMo, modfMOs is empty, context={} ", context);
            return;
        }

        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(ctx);
        dao.merge(context.getMoClass(), false);
        logger.info("end AbstractVmtConfigDataProcessor getConditionMo, context={} ", context);
    }

    /**
     * 返回配置类接口修改的单个MO
     */
    protected abstract VmfMO getModifyMo(Class<VmfMO> clz, LightMoData lightMoData, MoDataContext context) throws VMFException;

    /**
     * 返回配置类接口修改的MO的属性名称集合
     */
    protected abstract Collection<String> getModifyFieldNames(VmfMO mo, LightMoData lightMoData, MoDataContext context) throws VMFException;
}
