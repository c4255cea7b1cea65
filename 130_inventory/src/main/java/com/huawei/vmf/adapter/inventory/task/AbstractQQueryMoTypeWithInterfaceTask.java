/*
 * Pairs each MO of one queried type with the interface on the same device whose interface name
 * equals the MO's name, then encodes each pair into its own new query ASN object through the
 * translator given to the constructor. The translator must accept a Pair as its source object. An
 * MO with no matching interface still gets a pair, with a null interface, so encode returns one
 * ASN object per MO, in pair order.
 */
package com.huawei.vmf.adapter.inventory.task;

import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.Pair;
import com.huawei.vmf.adapter.framework.task.AbstractQQuerySingleMoTypeTask;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslator;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.BasicEntity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import net.quarania.fstru.FStruct;

import org.apache.commons.collections4.CollectionUtils;

/**
 * 查询单一mo类型的任务，每个mo与其同名接口（同设备，接口名等于mo名）成对转换为ASN对象
 * @ReqAsnType 任务ASN对象的类
 * @RspAsnType 任务ASN对象的类
 * @MoType 待查询对象的类型
 */
public abstract class AbstractQQueryMoTypeWithInterfaceTask<ReqAsnType extends FStruct, RspAsnType extends FStruct, MoType extends BasicEntity>
        extends AbstractQQuerySingleMoTypeTask<ReqAsnType, RspAsnType, MoType>
{
    /**
     * 构造
     * @param asnTranslator 用于将(mo, 接口)对转换为asn对象
     */
    protected AbstractQQueryMoTypeWithInterfaceTask(IAsnTranslator<?, ?> asnTranslator)
    {
        super(asnTranslator);
    }

    /**
     * 查询与mo关联的接口
     * @return 接口列表
     * @throws VMFException -
     */
    protected abstract List<Object> queryMotypeWithInterface() throws VMFException;

    /**
     * 为每个mo找到同设备、接口名等于mo名的接口；没有时接口为null
     */
    protected List<Pair<MoType, Interface>> genPairs(Collection<MoType> mos, List<Object> interfaces)
    {
        List<Pair<MoType, Interface>> pairs = new ArrayList<Pair<MoType, Interface>>();
        // A null MO collection yields an empty, modifiable list, not null.
        if (mos == null)
        {
            return pairs;
        }
        for (MoType mo : mos)
        {
            Interface matched = null;
            // With a null interface list, every MO is paired with null.
            if (interfaces != null)
            {
                for (Object obj : interfaces)
                {
                    // Every element must be an Interface, or the cast throws ClassCastException.
                    Interface ifm = (Interface) obj;
                    // Objects.equals treats two nulls as equal, so an MO and an interface that
                    // both lack a device ID or a name can match. Example: an MO with devID 7 and
                    // name "GE0/0/1" matches an interface with devID 7 and ifName "GE0/0/1".
                    if (Objects.equals(mo.getDevID(), ifm.getDevID()) && Objects.equals(mo.getName(), ifm.getIfName()))
                    {
                        matched = ifm;
                        // The first match wins, and later interfaces with the same device and name
                        // are ignored.
                        break;
                    }
                }
            }
            pairs.add(new Pair<MoType, Interface>(mo, matched));
        }
        return pairs;
    }

    /**
     * 将(mo, 接口)对转换为ASN数据
     * @param moPairs (mo, 接口)对
     * @return ASN对象列表
     * @throws VMFException -
     */
    protected Collection<?> encode(List<Pair<MoType, Interface>> moPairs, IAsnTranslationContext context)
        throws VMFException
    {
        // Null or empty input returns an immutable empty list.
        if (CollectionUtils.isEmpty(moPairs))
        {
            return Collections.emptyList();
        }
        // This is an unchecked cast, so a translator whose source type is not the pair fails only
        // inside encode.
        IAsnTranslator<FStruct, Object> translator = (IAsnTranslator<FStruct, Object>) getAsnTranslator();
        List<FStruct> destAsns = new ArrayList<FStruct>(moPairs.size());
        for (Pair<MoType, Interface> moPair : moPairs)
        {
            // Each pair gets a new ASN instance, so the entries share no state.
            FStruct asn = createQueryAsnTypeInstance();
            translator.encode(moPair, asn, context);
            destAsns.add(asn);
        }
        return destAsns;
    }
}
