/*
 * Simplifies queries over a single MO type. queryMoInfo decodes the request into a list of MO
 * index objects using the translator given at construction, loads the matching MOs through the
 * default DAO, and encodes each one into a new instance of the subclass's query ASN type. An empty
 * index list or an absent DAO yields an empty result rather than an error.
 */
package com.huawei.vmf.adapter.framework.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.exception.AsnTransformException;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslator;
import com.huawei.vmf.adapter.fservice.model.VmfMO;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import net.quarania.fstru.FStruct;

import org.apache.commons.collections4.CollectionUtils;

/**
 * 本抽象类只适用于不需要对查询条件进行解析，且其请求ASN对象中与查询mo相关的参数仅为fdn列表或拓扑id列表<br>
 * 单一mo请求类型的查询类，做到简化查询任务的编写
 * @ReqAsnType 任务ASN对象的类
 * @RspAsnType 任务ASN对象的类
 * @MoType 待查询对象的类型
 */
public abstract class AbstractQQuerySingleMoTypeTask<ReqAsnType extends FStruct, RspAsnType extends FStruct, MoType extends VmfMO>
        extends AbstractQQueryTask<ReqAsnType, RspAsnType>
{
    /**
     * Kept with loose generics so one translator both decodes requests into MO lists and encodes
     * MOs. The constructor cast is unchecked, so a mismatched translator fails only when used.
     */
    private IAsnTranslator<FStruct, VmfMO> asnTranslator;
    
    /**
     * 构造
     * @param asnTranslator 用于将mo对象转换为asn对象
     */
    protected AbstractQQuerySingleMoTypeTask(IAsnTranslator<?, ?> asnTranslator)
    {
        this.asnTranslator = (IAsnTranslator<FStruct, VmfMO>) asnTranslator;
    }
    
    /**
     * 创建查询ASN类对应的对象,需要加入特定的结构信息处理
     * @return ASN对象
     * @throws AsnTransformException -
     */
    protected FStruct createQueryAsnTypeInstance() throws AsnTransformException
    {
        try
        {
            // newInstance needs an accessible no-arg constructor, and any failure is wrapped in
            // AsnTransformException naming the type.
            return (FStruct) getQueryAsnType().newInstance();
        }
        catch (InstantiationException e)
        {
            throw new AsnTransformException("Create ASN Object error. ASNType=" + getQueryAsnType().getName(), e);
        }
        catch (IllegalAccessException e)
        {
            throw new AsnTransformException("Create ASN Object error. ASNType=" + getQueryAsnType().getName(), e);
        } catch (Exception e) {
        	throw new AsnTransformException("Create ASN Object error. ASNType="+getQueryAsnType(), e);
        }
    }
    
    /**
     * 将VO数据转换为ASN数据
     * @param mos VO数据
     * @return 响应ASN对象
     * @throws VMFException -
     */
    protected Collection<?> encode(Collection<MoType> mos, IAsnTranslationContext context) throws VMFException
    {
        // A null or empty collection returns an immutable empty list.
        if (CollectionUtils.isEmpty(mos))
        {
            return Collections.<RspAsnType> emptyList();
        }
        Collection<FStruct> destAsns = new ArrayList<FStruct>(mos.size());
        FStruct asn;
        for (MoType mo : mos)
        {
            // A fresh ASN object is created for each MO so entries share no state, and the output
            // order follows the iteration order of mos.
            asn = createQueryAsnTypeInstance();
            asnTranslator.encode(mo, asn, context);
            destAsns.add(asn);
        }
        return destAsns;
    }
    
    /**
     * 获取ASN对象转换器
     * @return ASN对象转换器
     */
    protected IAsnTranslator<?, ?> getAsnTranslator()
    {
        return asnTranslator;
    }
    
    /**
     * @return 请求ASN的类
     */
    protected abstract Class<? extends FStruct> getQueryAsnType();
    
    /**
     * 查询所有数据库中对应的MoType类的数据
     * @param moClazz MoType类的类型
     * @return 查询到的所有数据库中对应的MoType类的数据
     * @throws VMFException -
     */
    protected Collection<MoType> queryAll(Class<MoType> moClazz) throws VMFException
    {
        // A null DAO from the factory yields an empty list instead of an error.
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        if (null == dao)
        {
            return Collections.emptyList();
        }
        return dao.queryAll(moClazz, false);
    }
    
    @Override
    protected Collection<?> queryMoInfo(ReqAsnType req, RspAsnType rsp, Task task) throws VMFException
    {
        List<MoType> moIndexes = new ArrayList<MoType>();
        // The same context is passed to decode and then to encode, so anything decode stores in it
        // is visible while encoding.
        IAsnTranslationContext context = new AsnTranslationContext();
        ((IAsnTranslator<FStruct, Object>) getAsnTranslator()).decode(req, moIndexes, context);
        // Uses the checking lookup, queryByKey, rather than queryByKeyNoCheck.
        Collection<MoType> mos = queryMoInfos(moIndexes);
        // 2.组装返回asn对象
        return encode(mos, context);
    }
    /**
     * 按照给定的MO的索引数据列表，去数据库查询相应的对象，要对未查询到的MO的索引对象进行异常判断<br>
     * (注意:不判断mo索引数据是否有重复)
     * @param moIndexes MO的索引数据列表
     * @return 查询到的数据
     * @throws VMFException -
     */
    protected Collection<MoType> queryMoInfos(List<MoType> moIndexes) throws VMFException
    {
        if (CollectionUtils.isEmpty(moIndexes))
        {
            return Collections.emptyList();
        }
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        if (null == dao)
        {
            return Collections.emptyList();
        }
        // Every index is queried as the runtime class of the first element, so the list must hold
        // a single MO type.
        Class<MoType> clazz = (Class<MoType>) moIndexes.iterator().next().getClass();
        return dao.queryByKey(clazz, moIndexes,false);
    }
    
    /**
     * 按照给定的MO的索引数据列表，去数据库查询相应的对象，未查询到的MO的索引对象不进行任何处理<br>
     * (注意:不判断mo索引数据是否有重复)
     * @param moIndexes MO的索引数据列表
     * @return 查询到的数据
     * @throws VMFException -
     */
    protected Collection<MoType> queryMoInfosNoCheck(List<MoType> moIndexes) throws VMFException
    {
        if (CollectionUtils.isEmpty(moIndexes))
        {
            return Collections.emptyList();
        }
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        if (null == dao)
        {
            return Collections.emptyList();
        }
        Class<MoType> clazz = (Class<MoType>) moIndexes.iterator().next().getClass();
        // Same as queryMoInfos but uses queryByKeyNoCheck, so indexes with no matching MO are
        // passed over without any handling here.
        return dao.queryByKeyNoCheck(clazz, moIndexes,false);
    }
}
