/*
 * Pairs each MO of one queried type with the RU module entry on the same device whose physical
 * index equals the MO's entity index. It then encodes each pair into its own new query ASN object
 * through the translator given to the constructor, which must take a Pair as its source. An MO
 * with no matching module is still paired, with null, so encode yields one ASN object per MO.
 */
package com.huawei.vmf.adapter.inventory.task;

import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.Pair;
import com.huawei.vmf.adapter.framework.task.AbstractQQuerySingleMoTypeTask;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslator;
import com.huawei.vmf.adapter.fservice.inventory.model.RuModuleInfo;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.BasicEntity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import net.quarania.fstru.FStruct;

import org.apache.commons.collections4.CollectionUtils;

/**
 * 查询单一mo类型的任务，每个mo与其光模块信息（同设备，物理索引等于mo的实体索引）成对转换为ASN对象
 * @ReqAsnType 任务ASN对象的类
 * @RspAsnType 任务ASN对象的类
 * @MoType 待查询对象的类型
 */
public abstract class AbstractQQueryMoTypeWithRuModuleTask<ReqAsnType extends FStruct, RspAsnType extends FStruct, MoType extends BasicEntity>
        extends AbstractQQuerySingleMoTypeTask<ReqAsnType, RspAsnType, MoType>
{
    /**
     * 构造
     * @param asnTranslator 用于将(mo, 光模块)对转换为asn对象
     */
    protected AbstractQQueryMoTypeWithRuModuleTask(IAsnTranslator<?, ?> asnTranslator)
    {
        super(asnTranslator);
    }

    /**
     * 为每个mo找到同设备、物理索引等于mo实体索引的光模块；没有时光模块为null
     */
    protected List<Pair<MoType, RuModuleInfo>> genPairs(Collection<MoType> mos, Collection<RuModuleInfo> ruModules)
    {
        List<Pair<MoType, RuModuleInfo>> pairs = new ArrayList<Pair<MoType, RuModuleInfo>>();
        // A null MO collection yields an empty, modifiable list, not null.
        if (mos == null)
        {
            return pairs;
        }
        for (MoType mo : mos)
        {
            RuModuleInfo matched = null;
            // With a null module collection, every MO is paired with null.
            if (ruModules != null)
            {
                for (RuModuleInfo ru : ruModules)
                {
                    // Objects.equals treats two nulls as equal. Example: an MO with devID 3 and
                    // entIndex 16 matches a module with devID 3 and phyIndex 16.
                    if (Objects.equals(mo.getDevID(), ru.getDevID()) && Objects.equals(mo.getEntIndex(), ru.getPhyIndex()))
                    {
                        matched = ru;
                        // The first match wins, and any later module with the same device and
                        // index is ignored.
                        break;
                    }
                }
            }
            pairs.add(new Pair<MoType, RuModuleInfo>(mo, matched));
        }
        return pairs;
    }

    /**
     * 将(mo, 光模块)对转换为ASN数据
     * @param moPairs (mo, 光模块)对
     * @return ASN对象列表
     * @throws VMFException -
     */
    protected Collection<?> encode(List<Pair<MoType, RuModuleInfo>> moPairs, IAsnTranslationContext context)
        throws VMFException
    {
        // Null or empty input returns an immutable empty list.
        if (CollectionUtils.isEmpty(moPairs))
        {
            return Collections.emptyList();
        }
        // This is an unchecked cast, so a translator with a different source type fails only
        // inside encode.
        IAsnTranslator<FStruct, Object> translator = (IAsnTranslator<FStruct, Object>) getAsnTranslator();
        List<FStruct> destAsns = new ArrayList<FStruct>(moPairs.size());
        for (Pair<MoType, RuModuleInfo> moPair : moPairs)
        {
            // Each pair gets a new ASN instance, so the entries share no state.
            FStruct asn = createQueryAsnTypeInstance();
            translator.encode(moPair, asn, context);
            destAsns.add(asn);
        }
        return destAsns;
    }
}
