/*
 * Converts a QAsnExtCommunityFilterSooInfo protocol object to and from an ExtCmntySoo entity,
 * including its list of match conditions. decode first fills the key properties through the spec
 * translator, then copies the name-index fields and stores the entity in the context, then marks
 * its add/delete state. Only for BASIC filters does it turn each match condition into an
 * ExtCmntySooBasNode child. The entity is already in the context when the children are decoded.
 * encode follows the same order and appends one new match condition per child node to the protocol
 * list.
 */
package com.huawei.vmf.adapter.route.translation.asn;

import com.huawei.vmf.adapter.asn.extcmntysoo.QAsnExtCommunityFilterSooInfo;
import com.huawei.vmf.adapter.asn.extcmntysoo.QAsnExtMatchConditionInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.route.model.bgp.ExtCmntySoo;
import com.huawei.vmf.adapter.fservice.route.model.bgp.ExtCmntySooBasNode;
import com.huawei.vmf.adapter.route.common.TranslatorUtil;
import com.huawei.vmf.adapter.route.translation.asn.spec.QAsnExtCmntySooSpecTranslator;

import java.util.Arrays;
import java.util.Collection;

import org.springframework.util.CollectionUtils;

/**
 * <Description> QAsnExtCommunityFilterSooInfo协议对象与ExtCmntySoo实体对象属性转换<br>
 */
public class QAsnExtCmntySooTranslator extends AbstractAsnTranslator<QAsnExtCommunityFilterSooInfo, ExtCmntySoo>
{
    
    public static final Object[][] z_qasnExtCmntySooMasks = new Object[][] {
    };
    
    public static final Object[][] z_extCmntySooMasks = new Object[][] {
    };
    
    /**
     * One spec translator instance, reused by both decode and encode for the key properties.
     */
    private QAsnExtCmntySooSpecTranslator qasnExtCmntySooSpecTranslator = new QAsnExtCmntySooSpecTranslator();
    
    @Override
    public void decode(QAsnExtCommunityFilterSooInfo asn, ExtCmntySoo mo, IAsnTranslationContext context) throws VMFException
    {
        // If either argument is null, decode does nothing: mo is left as it was and nothing is
        // added to the context.
        if (asn == null || mo == null)
        {
            return;
        }
        
        //解码关键属性
        qasnExtCmntySooSpecTranslator.decodeKeyProperties(asn, mo, context);
        
        // 属性转换
        decodeExtCmntySoo(asn, mo, context);
        
        //设置是否新增,删除或者修改
        setAddOrDeleted(mo, 0, 0, context);
        
        //如果MO对应的filterType为BASIC类型，则转换子节点ExtCmntySooBasNode的list
        if (ExtCmntySoo.FILTER_TYPE_ENUM.BASIC.equals(mo.getFilterType()))
        {
            // Filters of any other type get no child nodes on decode; only the key and index
            // fields are filled.
            decodeExtCmntySooBasNodelst(asn, mo, context);
        }
    }
    
    /**
     * 
     * 功能简述： 协议对象属性到BGP实体转换属性的方法
     * 功能详述：属性转换
     * 输入参数：
     * @param asn
     * @param mo
     * @param context
     * <使用约束> 协议与实体属性要一致
     */
    public void decodeExtCmntySoo(QAsnExtCommunityFilterSooInfo asn,
                                  ExtCmntySoo mo,
                                  IAsnTranslationContext context) throws VMFException
    {
        // 非空校验与属性转换 
        if (null != asn && null != mo && null != asn.extCmtyFilterNameIdx) {
            // The whole block is skipped when extCmtyFilterNameIdx is null, so the entity keeps
            // its prior values and is not put into the context.
            mo.setDevID(asn.extCmtyFilterNameIdx.neID);
            // 生成MO时vrId缺省为0，在进行filter绑定时才会获取对应的实例
            mo.setVrID(0);
            mo.setFilterType(asn.extCmtyFilterNameIdx.extCmtyFilterType);
            // The filter name arrives as bytes and is turned into a String through
            // AsnTranslatorUtil.strValue.
            mo.setSooName(AsnTranslatorUtil.strValue(asn.extCmtyFilterNameIdx.extCmtyFilterName));
            
            // The entity is stored under its class name, so it replaces any ExtCmntySoo stored
            // earlier in the same context. decode calls this before the child list is decoded.
            context.addProperty(ExtCmntySoo.class.getName(), mo);
        }
    }
    
    /**
     * 
     * 功能简述：decodeExtCmntySooBasNodelst
     * 功能详述：转换子节点ExtCmntySooBasNode的list
     * 输入参数：
     * @param asn
     * @param mo
     * @param context
     */
    public void decodeExtCmntySooBasNodelst(QAsnExtCommunityFilterSooInfo asn,
                                            ExtCmntySoo mo,
                                            IAsnTranslationContext context) throws VMFException
    {
        // A null or empty list leaves the children untouched, and setChanged is not called.
        if (CollectionUtils.isEmpty(asn.matchConditionList))
        {
            return;
        }
        
        for (Object matchCondition : asn.matchConditionList)
        {
            // Each element is cast without a check, so an element of any other type raises
            // ClassCastException.
            QAsnExtMatchConditionInfo extCmntySooNodeAsn = (QAsnExtMatchConditionInfo)matchCondition;
            // Each node first takes the parent's key properties and is then filled by a fresh
            // child translator.
            ExtCmntySooBasNode node = new ExtCmntySooBasNode();
            //将父MO的keyProperty设置到子MO
            TranslatorUtil.setChildMoKeyByParentMo(node, mo);
            (new QAsnExtCmntySooBasNodeTranslator()).decode(extCmntySooNodeAsn, node, context);
            // Nodes are appended one at a time as single-element lists, in the order of
            // matchConditionList.
            mo.addExtCmntySooBasNodes(Arrays.asList(node));
        }
        
        // This runs once, after every child has been added, so it sees the complete collection.
        setChanged(mo, "extCmntySooBasNodes", mo.getExtCmntySooBasNodes(), context);
    }
    
    @Override
    public void encode(ExtCmntySoo mo, QAsnExtCommunityFilterSooInfo asn, IAsnTranslationContext context) throws VMFException
    {
        // 非空校验
        if (asn == null || mo == null)
        {
            // If either argument is null, encode does nothing.
            return;
        }
        
        //编码关键属性
        qasnExtCmntySooSpecTranslator.encodeKeyProperties(mo, asn, context);
        
        // 属性转换
        encodeExtCmntySoo(mo, asn, context);
        
        //如果MO对应的filterType为BASIC类型，则转换子节点ExtCmntySooBasNode的list
        if (ExtCmntySoo.FILTER_TYPE_ENUM.BASIC.equals(mo.getFilterType()))
        {
            // As in decode, match conditions are written only for BASIC filters.
            encodeExtCmntySooBasNodelst(mo, asn, context);
        }
    }
    
    /**
     * 
     * 功能简述：encodeExtCmntySoo
     * 功能详述：BGP中SOO的属性转换到协议对象中属性
     * 输入参数：
     * @param mo
     * @param asn
     * @param context
     */
    public void encodeExtCmntySoo(ExtCmntySoo mo, QAsnExtCommunityFilterSooInfo asn, IAsnTranslationContext context) throws VMFException
    {
        // 属性转换
        asn.extCmtyFilterNameIdx.neID = mo.getDevID();
        // Precondition: asn.extCmtyFilterNameIdx must be non-null, because the fields are written
        // straight into it. The name goes back to bytes through getBytes.
        asn.extCmtyFilterNameIdx.extCmtyFilterType = mo.getFilterType();
        asn.extCmtyFilterNameIdx.extCmtyFilterName = getBytes(mo.getSooName());
        
        // The change mask is taken from z_extCmntySooMasks, with the same 0/0 codes that decode
        // passes to setAddOrDeleted.
        setChangeMask(mo, context, z_extCmntySooMasks, 0, 0);
    }
    
    /**
     * 
     * 功能简述：encodeExtCmntySooBasNodelst
     * 功能详述：实体对象ExtCmntySooBasNode集合转换到协议对象中matchConditionList的方法
     * 输入参数：
     * @param mo
     * @param asn
     * @param context
     */
    public void encodeExtCmntySooBasNodelst(ExtCmntySoo mo,
                                            QAsnExtCommunityFilterSooInfo asn,
                                            IAsnTranslationContext context) throws VMFException
    {
        Collection<ExtCmntySooBasNode> rpNodes = mo.getExtCmntySooBasNodes();
        // A null or empty child collection leaves matchConditionList as it was.
        if (CollectionUtils.isEmpty(rpNodes))
        {
            return;
        }
        
        for (ExtCmntySooBasNode rpNode : rpNodes)
        {
            QAsnExtMatchConditionInfo qasnExtCmntySooNode = new QAsnExtMatchConditionInfo();
            // Each new condition is given default ASN values before encoding, so any field the
            // child translator does not write still holds a default.
            AsnUtil.setDefaultAsnValue(qasnExtCmntySooNode);
            (new QAsnExtCmntySooBasNodeTranslator()).encode(rpNode, qasnExtCmntySooNode, context);
            
            // Conditions are appended to whatever matchConditionList already holds, in the
            // iteration order of the entity's collection.
            asn.matchConditionList.add(qasnExtCmntySooNode);
        }
    }
    
    /** 
     * <获取对应MO的类型>
     * @return
     */
    @Override
    public Class<ExtCmntySoo> getMoClass()
    {
        return ExtCmntySoo.class;
    }
    
    @Override
    public Class<QAsnExtCommunityFilterSooInfo> getAsnClass()
    {
        return QAsnExtCommunityFilterSooInfo.class;
    }
    
}
