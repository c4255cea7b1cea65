/*
 * Handles an LMSP group parameter change as a modify-type configuration task. decode translates
 * each group in the request into a new MO and loads the stored group with the same device and
 * group ID. For each group it records a property change for each of five parameters, pairing the
 * new value with the stored one. encode then collects the modified groups and the operation result
 * into the error-info reply. A group that cannot be decoded or found ends decoding, and later
 * groups are not recorded.
 */
package com.huawei.trans.ptn.lmsp.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_nml_protect.QAsnLMSPInfo;
import com.huawei.network.qasn.m_q_nml_protect.QAsnSetLMSPParaReq;
import com.huawei.trans.ptn.lmsp.common.LmspUtil;
import com.huawei.trans.ptn.lmsp.translation.asn.AsnPTNLmspQAsnLMSPInfoTranslator;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.notify.PropertyChangeItem;
import com.huawei.vmf.adapter.framework.service.DefaultCompositeService;
import com.huawei.vmf.adapter.framework.service.OperResult;
import com.huawei.vmf.adapter.framework.task.AbstractConfigQTask;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.ptnlmsp.model.LmspGroup;
import com.huawei.vmf.adapter.fservice.ptnlmsp.model.LmspPort;

import java.util.Set;

/**
 * 修改Lmsp组参数
 */
public class ModifyLmspParaTask extends AbstractConfigQTask<QAsnSetLMSPParaReq, QAsnErrInfoReturn> {
    /**
     * Constructor(ModifyLmspParaTask)
     */
    public ModifyLmspParaTask() {
        super(EOperationType.MODIFY);
        addMoCompositeService(LmspGroup.class, new DefaultCompositeService(LmspGroup.class));
        addMoCompositeService(LmspPort.class, new DefaultCompositeService(LmspPort.class));
    }

    @Override
    protected void decode(QAsnSetLMSPParaReq req, Task task, IAsnTranslationContext context) {
        AsnPTNLmspQAsnLMSPInfoTranslator translator = new AsnPTNLmspQAsnLMSPInfoTranslator();
        LmspGroup lmsp = null;
        LmspGroup oldLmsp = null;
        Context ctx = context.getTransactionContext();
        // 解码并设置MO
        for (Object asn : req.pgInfoList) {
            try {
                QAsnLMSPInfo base = (QAsnLMSPInfo) asn;
                // The translator builds the new state from the request alone; the stored group is
                // needed only for the old values.
                lmsp = (LmspGroup) translator.decode(base, context);
                // 查询MO
                oldLmsp = LmspUtil.getLmspMoByKey(lmsp.getDevID(), lmsp.getGroupID(), LmspGroup.class);
                // A missing stored group ends the whole decode, not just this entry, and groups
                // recorded in earlier iterations stay in the change record.
                if (oldLmsp == null) {
                    getLogger().error("fail to get old Lmsp info!");
                    return;
                }
            } catch (VMFException e) {
                getLogger().error("decode or get old policy failed!", e);
                return;
            }

            // 设置基本数据信息
            this.setBaseInfoStatus(ctx, lmsp, oldLmsp, LmspGroup.class);
        }
    }

    /**
     * 写入修改的数据
     * 
     * @param ctx 上下文
     * @param mo 新的LMSP组数据
     * @param oldMo 旧的LMSP组数据
     * @param clazz 类
     * @param <T> LMSP组类型
     */
    protected <T extends LmspGroup> void setBaseInfoStatus(Context ctx, T mo, T oldMo, Class<T> clazz) {
        // Five separate items are added for one MO, one per parameter, each holding the new value
        // first and the stored value second. They are added without comparison, so a value that
        // did not change still gets an item.
        IMOChangeRecord<T> lmspRecord = ctx.addChangeRecord(clazz);
        lmspRecord.addModify(mo, new PropertyChangeItem("wtrMode", mo.getWtrMode(), oldMo.getWtrMode()));
        lmspRecord.addModify(mo, new PropertyChangeItem("switchMode", mo.getSwitchMode(), oldMo.getSwitchMode()));
        lmspRecord.addModify(mo, new PropertyChangeItem("protocolType", mo.getProtocolType(), oldMo.getProtocolType()));
        lmspRecord.addModify(mo, new PropertyChangeItem("activeFlag", mo.getActiveFlag(), oldMo.getActiveFlag()));
        lmspRecord.addModify(mo, new PropertyChangeItem("wtrTime", mo.getWtrTime(), oldMo.getWtrTime()));
    }

    @Override
    protected void encode(QAsnErrInfoReturn rsp, IAsnTranslationContext context) {
        Context ctx = context.getTransactionContext();
        IMOChangeRecord<LmspGroup> record = ctx.addChangeRecord(LmspGroup.class);
        // Reads back the groups that decode recorded as modified, through the change record of the
        // same class.
        Set<LmspGroup> mos = record.getModifies();
        OperResult operResult = ctx.getOperResult();
        // Only the errList and result fields are copied from the built reply into the one the
        // framework passes in.
        QAsnErrInfoReturn ret = AsnTranslatorUtil.getMosQAsnErrInfoReturn(mos, operResult);
        rsp.errList = ret.errList;
        rsp.result = ret.result;
    }

    @Override
    protected Integer getAsnBestEffort(QAsnSetLMSPParaReq req) {
        // 获取针对这个asn是不是首次批量处理
        return 1;
    }

    @Override
    protected byte[] getAsnTaskFlag(QAsnSetLMSPParaReq req) {
        return null;
    }

}
