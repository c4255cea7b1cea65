/*
 * Handles a configuration request for a single MO type by translating protocol structures into MOs
 * and the recorded changes back into the response. decode fetches the request's structures through
 * getDecodeAsns and runs each one through the decode translator against the shared translation
 * context. encode reads every change recorded for the MO class in that context's transaction,
 * writes their total error code into a result field of the response found by reflection, and then
 * encodes the same changed MOs for setEncodeAsns. Each constructor registers a composite service
 * for the MO class with the parent before any call runs.
 */
package com.huawei.vmf.adapter.framework.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.service.DefaultCompositeService;
import com.huawei.vmf.adapter.framework.service.ICompositeService;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslator;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.model.VmfMO;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Collection;
import java.util.Set;

import net.quarania.fstru.FStruct;

/**
 * 单MO配置任务的基类
 * <p>
 * <ul>
 * <li>缺省的协议操作结果填充:根据错误码设置是否成功、错误码和错误描述</li>
 * <li>协议解码成DAO宏属性的抽象，即协议宏报文列表到DAO宏属性的转换通过配置translator 来实现</li>
 * <li>
 * DAO宏属性到协议应答报文的抽象,即DAO宏属性到协议宏报文列表的转换通过配置translator来实现</li>
 * </ul>
 * </p>
 * 
 * @param <ReqAsnType>
 *            请求类型，派生自FStruct
 * @param <RspAsnType>
 *            响应类型，派生自FStruct
 * @param <DecodeAsnType>
 *            解码类型，派生自FStruct
 * @param <EncodeAsnType>
 *            编码类型，派生自FStruct
 * @param <MoType>
 *            配置DAO宏属性类型，派生自VmfMO
 * @see IAsnTranslator
 * @see AbstractConfigQTask
 */
public abstract class AbstractSingleMoConfigQTask<ReqAsnType extends FStruct, RspAsnType extends FStruct, DecodeAsnType extends FStruct, EncodeAsnType extends FStruct, MoType extends VmfMO>
        extends AbstractConfigQTask<ReqAsnType, RspAsnType>
{
    /**
     * Candidate result field names, tried in order when getRspResultFieldName returns null. A name
     * the response class does not declare makes the lookup throw, so the loop moves to the next
     * name. The first name that is found stops the loop, even if its type or modifiers mean
     * nothing gets written.
     */
    private static final String[] DEFAULT_RSP_RESULT_FIELD_NAMES =
    { "result", "oResult", "poResult" };

    /**
     * The MO class keys the change record read in encode and is the class handed to
     * addMoCompositeService.
     */
    private Class<MoType> moClazz;
    /**
     * 协议解码成配置宏属性的抽象
     */
    private IAsnTranslator<DecodeAsnType, MoType> decodeTranslator;
    /**
     * 配置宏属性的编码成宏报文抽象
     */
    private IAsnTranslator<EncodeAsnType, MoType> encodeTranslator;

    protected AbstractSingleMoConfigQTask(Class<MoType> moClazz, EOperationType operType,
            IAsnTranslator<DecodeAsnType, MoType> decodeTranslator,
            IAsnTranslator<EncodeAsnType, MoType> encodeTranslator)
    {
        // Uses a DefaultCompositeService built for the same MO class when the caller supplies
        // none.
        this(moClazz, operType, decodeTranslator, encodeTranslator, new DefaultCompositeService(moClazz));
    }

    /**
     * 
     * @param moClazz
     * @param operType
     * @param decodeTranslator
     * @param encodeTranslator
     * @param service
     */
    protected AbstractSingleMoConfigQTask(Class<MoType> moClazz, EOperationType operType,
            IAsnTranslator<DecodeAsnType, MoType> decodeTranslator,
            IAsnTranslator<EncodeAsnType, MoType> encodeTranslator, ICompositeService service)
    {
        super(operType);

        this.moClazz = moClazz;
        this.decodeTranslator = decodeTranslator;
        this.encodeTranslator = encodeTranslator;

        // Runs after the fields are assigned, so the service is registered under the class that
        // getMoClazz returns.
        addMoCompositeService(moClazz, service);
    }

    @Override
    protected void decode(ReqAsnType req, Task task, IAsnTranslationContext context) throws VMFException
    {
        // Every structure is decoded against the same context, which encode later reads through
        // its transaction context.
        Collection<DecodeAsnType> decodeAsns = getDecodeAsns(req);
        for (DecodeAsnType decodeAsn : decodeAsns)
        {
            getDecodeTranslator().decode(decodeAsn, context);
        }
    }

    @Override
    protected void encode(RspAsnType rsp, IAsnTranslationContext asnTrasnslatorContext) throws VMFException
    {
        // 获取规则更新的记录
        Set<MoType> mos = asnTrasnslatorContext.getTransactionContext().getChangeRecord(getMoClazz()).getAllChanges();

        // 设置协议应答的操作结果
        setRspResult(asnTrasnslatorContext.getTransactionContext().getTotalErrorCode(mos), "", rsp);
        // 设置协议开放的属性
        Collection<EncodeAsnType> encodeAsns = null;
        // The changed MOs encoded here are the same set passed to getTotalErrorCode, so the result
        // code and the returned attributes describe the same MOs.
        encodeAsns = getEncodeTranslator().encode(mos, asnTrasnslatorContext);
        setEncodeAsns(encodeAsns, rsp, asnTrasnslatorContext);
    }

    /**
     * 从协议请求中获取协议属性
     * 
     * @param req
     *            协议请求
     * @return 协议属性列表
     */
    protected abstract Collection<DecodeAsnType> getDecodeAsns(ReqAsnType req);

    /**
     * @return decodeTranslator
     */
    protected IAsnTranslator<DecodeAsnType, MoType> getDecodeTranslator()
    {
        return decodeTranslator;
    }

    /**
     * @return encodeTranslator
     */
    protected IAsnTranslator<EncodeAsnType, MoType> getEncodeTranslator()
    {
        return encodeTranslator;
    }

    /**
     * @return moClazz
     */
    protected Class<MoType> getMoClazz()
    {
        return moClazz;
    }

    /**
     * 将编码后的协议属性列表填入协议应答
     * 
     * @param encodeAsns
     * @param rsp
     */
    protected abstract void setEncodeAsns(Collection<EncodeAsnType> encodeAsns, RspAsnType rsp,
            IAsnTranslationContext asnTrasnslatorContext);

    /**
     * Looks only at fields declared on the response's own runtime class, because getDeclaredField
     * skips inherited fields. The field is written only when it is public, non-static and of type
     * exactly QAsnSingleReturn. For example, error 5 gives isSuccess false and retCode 5, and
     * error 0 gives isSuccess true. Any reflection failure, including a missing field, is logged
     * and rethrown as a VMFException.
     */
    private void setRspResult(int error, String reason, RspAsnType rsp, String resultFieldName) throws VMFException
    {
        try
        {
            Field fd = rsp.getClass().getDeclaredField(resultFieldName);
            if (fd.getType().equals(QAsnSingleReturn.class) && Modifier.isPublic(fd.getModifiers())
                    && !Modifier.isStatic(fd.getModifiers()))
            {
                QAsnSingleReturn result = new QAsnSingleReturn();
                result.isSuccess = (0 == error) ? true : false;
                result.retCode = error;
                result.reason = StringUtil.globalByte(reason);
                fd.set(rsp, result);
            }
        }
        catch (Exception e)
        {
            getLogger().error("setRspResult error. ", e);
            throw new VMFException(1107498880, e);
        }
    }

    /**
     * 更新协议应答操作结果 <br>
     * 子类如果没有替换对应名字列表(DEFAULT_RSP_RESULT_FIELD_NAMES)中的名字，则可以不重载
     * 
     * @param rsp
     * @param error
     * @param reason
     * @throws VMFException
     */
    protected void setRspResult(int error, String reason, RspAsnType rsp) throws VMFException
    {
        // A null response is skipped silently rather than treated as an error.
        if (rsp == null)
        {
            return;
        }

        String resultFieldName = getRspResultFieldName();
        // A field named by a subclass takes precedence, and any failure on it propagates to the
        // caller. With the default names, failures are only logged.
        if (resultFieldName != null)
        {
            setRspResult(error, reason, rsp, resultFieldName);

            return;
        }

        // If no default name exists on the response class, every attempt is logged and the
        // response keeps no result.
        for (String rspResultField : DEFAULT_RSP_RESULT_FIELD_NAMES)
        {
            try
            {
                setRspResult(error, reason, rsp, rspResultField);
                break;
            }
            catch (VMFException e)
            {
                getLogger().error("setRspResult error. ", e);
            }
        }
    }

    /**
     * Hook for subclasses whose result field is not in the default list; null means "try the
     * defaults".
     */
    protected String getRspResultFieldName()
    {
        return null;
    }
}
