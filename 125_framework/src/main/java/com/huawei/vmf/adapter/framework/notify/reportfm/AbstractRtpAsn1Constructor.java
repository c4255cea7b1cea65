/*
 * Builds one report request structure from a batch of changed MOs. construct creates an instance
 * of the given report class, encodes each MO through the translator, passes the encoded list to
 * the subclass's setDataAsn, and then writes the transaction's task flag through setTaskFlag.
 * Subclasses decide only where the data list and the task flag go inside their report type.
 */
package com.huawei.vmf.adapter.framework.notify.reportfm;

import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.RunLogger;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.notify.EventReportFrameOnMoChanged.UnsupportedMoException;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslator;
import com.huawei.vmf.adapter.fservice.model.VmfMO;

import java.util.Collection;
import java.util.LinkedList;

import net.quarania.fstru.FStruct;

import org.slf4j.Logger;

/**
 * 建立以"%RptType%Req"形式命名的上报请求Asn.1结构抽象类
 *
 * @param <RptAnsType> 上报请求Asn.1结构类，该对象以"%RptType%Req"形式命名
 */
public abstract class AbstractRtpAsn1Constructor<RptAnsType extends FStruct> implements
    RptAsn1Constructor
{
    /**
     * Static and shared by every subclass; subclasses reach it through getLogger.
     */
    private final static Logger LOGGER = RunLogger.getLogger(AbstractRtpAsn1Constructor.class);

    /**
     * newInstance needs an accessible no-argument constructor on clazz. Any exception from it,
     * from setDataAsn or from setTaskFlag reaches the caller. Data is written before the task
     * flag, which is read from the transaction context held by translatorContext.
     */
    @Override
    public FStruct construct(IAsnTranslator<? extends FStruct, ? extends VmfMO> translator, IAsnTranslationContext translatorContext,
        Collection<VmfMO> mos, Class<? extends FStruct> clazz)
        throws Exception
    {
        RptAnsType rptAsn = (RptAnsType)clazz.newInstance();
        setDataAsn(translate((IAsnTranslator<? extends FStruct, VmfMO>)translator, translatorContext, mos), rptAsn);
        String taskFlag = translatorContext.getTransactionContext().getTaskFlag();
        setTaskFlag(rptAsn, StringUtil.globalByte(taskFlag));
        return rptAsn;
    }

    public final Logger getLogger()
    {
        return LOGGER;
    }

    /**
     * 将Asn1类集合内容写入%RptType%Req对象
     * @param dataAsns Asn1类集合
     * @param rptAsn %RptType%Req对象
     * @throws Exception 写入的过程中可能会产生异常，由子类捕获解决
     */
    public abstract void setDataAsn(Collection<? extends FStruct> dataAsns, RptAnsType rptAsn)
        throws Exception;

    /**
     * 将任务序列设置到%RptType%Req对象中
     * @param rptAsn %RptType%Req对象
     * @param taskFlag 任务序列
     */
    public abstract void setTaskFlag(RptAnsType rptAsn, byte[] taskFlag);

    /**
     * Keeps input order. An MO that the translator rejects with UnsupportedMoException is left out
     * and only logged at debug level, so the result may be shorter than mos or empty. Any other
     * exception from encode ends the whole construct call.
     */
    private Collection<? extends FStruct> translate(IAsnTranslator<? extends FStruct, VmfMO> translator, IAsnTranslationContext translatorContext,
        Collection<? extends VmfMO> mos) throws VMFException
    {
        Collection<FStruct> ret = new LinkedList<FStruct>();

        for(VmfMO mo : mos)
        {
            try
            {
                ret.add(translator.encode(mo, translatorContext));
            }
            catch(UnsupportedMoException e)
            {
                LOGGER.debug("IAsnTranslator encode mo not support.");
            }

        }
        return ret;
    }

}
