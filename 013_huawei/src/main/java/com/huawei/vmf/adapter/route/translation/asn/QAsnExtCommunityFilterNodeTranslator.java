/*
 * Converts one QAsnMatchConditionInfo match condition to and from an ExtendCommunityFilterNode.
 * Decoding takes the node's device, instance and name from the parent ExtendCommunityFilter, which
 * the caller must already have stored in the context. It then classifies the node as added or
 * deleted from poOperMask and copies the match mode and rt text only when they are present.
 * Encoding goes the other way: it joins the non-null string values into one rt string with a fixed
 * separator.
 */
package com.huawei.vmf.adapter.route.translation.asn;

import com.huawei.network.qasn.m_q_ip_route_model.QAsnMatchConditionInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.route.model.rtp.ExtendCommunityFilter;
import com.huawei.vmf.adapter.fservice.route.model.rtp.ExtendCommunityFilterNode;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 
 * <Description> QAsnMatchConditionInfo协议对象与ExtendCommunityFilterNode实体对象属性转换<br>
 */
public class QAsnExtCommunityFilterNodeTranslator
    extends AbstractAsnTranslator<QAsnMatchConditionInfo, ExtendCommunityFilterNode>
{

    /**
     * 日志记录器
     */
    private Logger logger = LoggerFactory.getLogger(QAsnExtCommunityFilterNodeTranslator.class);
    
    /**
     * ExtendCommunityFilterNode增删改
     */
    public static final int EXCOMMFILTERNODE_ADD_CHG = 1;
    /**
     * Used with EXCOMMFILTERNODE_ADD_CHG as the add and delete codes that setAddOrDeleted receives
     * together with the node's poOperMask.
     */
    public static final int EXCOMMFILTERNODE_DELETE_CHG = 2;
    /**
     * Separator placed between consecutive non-null string values in encode. For example, values
     * "1:1" and "2:2" give "1:1 rt 2:2".
     */
    final String SEPARATIVE = " rt ";

    /**
     * 将协议对象转化成实体对象
     * @param asnObj QAsnMatchConditionInfo
     * @param moObj ExtendCommunityFilterNode 
     */
    public void decode(QAsnMatchConditionInfo asnObj,
                       ExtendCommunityFilterNode moObj,
                       IAsnTranslationContext context) throws VMFException
    {
        // 1.入参非空校验
        if (null == asnObj || null == moObj)
        {
            // If either argument is null, decode does nothing.
            return;
        }

        // 2.实体属性转换
        decodeExtendCommunityFilterNode(asnObj, moObj, context);
    }

    /**
     * 协议属性转换成实体属性
     * @param asnObj QAsnMatchConditionInfo对象
     * @param moObj ExtendCommunityFilterNode对象
     */
    public void decodeExtendCommunityFilterNode(QAsnMatchConditionInfo asnObj,
                                                ExtendCommunityFilterNode moObj,
                                                IAsnTranslationContext context) throws VMFException
    {
        // Precondition: an ExtendCommunityFilter must be stored in the context under its class
        // name. Otherwise the next line throws NullPointerException.
        ExtendCommunityFilter extendCommunityFilter = (ExtendCommunityFilter)context.getProperty(ExtendCommunityFilter.class.getName());

        moObj.setDevID(extendCommunityFilter.getDevID());
        moObj.setVrID(extendCommunityFilter.getVrID());
        // Copying the parent's device, instance and indexView gives the node the same key as its
        // filter.
        moObj.setIndexView(extendCommunityFilter.getIndexView());

        EOperationType operType = setAddOrDeleted(moObj,
                                                  EXCOMMFILTERNODE_ADD_CHG,
                                                  EXCOMMFILTERNODE_DELETE_CHG,
                                                  asnObj.poOperMask,
                                                  context);
        // 标识为删除类型，属性值为空包
        if (operType.equals(EOperationType.DELETE))
        {
            // A node marked DELETE carries only the key fields, so match mode, rt and the context
            // entry are all left unset.
            return;
        }
        // 属性转换
        if (null == (AsnTranslatorUtil.integerValue(asnObj.matchMode))){
        	// A null match mode ends decoding here, so rt is not copied and the node is not stored
        	// in the context.
        	return;
        }
        moObj.setMatchMode(asnObj.matchMode);
        // Empty rt text also stops decoding before the context entry is written, so only nodes
        // that have both fields are stored.
        if (!(0 < AsnUtil.strValue(asnObj.rt).length())) {
        	return;
        }
        // Decode puts the whole rt text into stringValue1 only; stringValue2 to stringValue16 are
        // left unset.
        moObj.setStringValue1(AsnUtil.strValue(asnObj.rt));

        // The node is stored under its class name, replacing any node stored earlier in the same
        // context.
        context.addProperty(ExtendCommunityFilterNode.class.getName(), moObj);
    }

    /**
     * 将实体对象转化成协议对象
     * @param moObj ExtendCommunityFilterNode 
     * @param asnObj QAsnMatchConditionInfo
     */
    public void encode(ExtendCommunityFilterNode moObj,
                       QAsnMatchConditionInfo asnObj,
                       IAsnTranslationContext context) throws VMFException
    {
        // 非空校验
        if (null == asnObj || null == moObj)
        {
            // If either argument is null, encode does nothing.
            return;
        }

        // 属性转换
        encodeExtendCommunityFilterNode(moObj, asnObj, context);

    }

    /**
     * 实体属性转换成协议属性
     * @param moObj ExtendCommunityFilterNode对象
     * @param asnObj QAsnMatchConditionInfo对象
     */
    public void encodeExtendCommunityFilterNode(ExtendCommunityFilterNode moObj,
                                                QAsnMatchConditionInfo asnObj,
                                                IAsnTranslationContext context) throws VMFException
    {
        // 属性转换
        asnObj.matchMode = intValue(moObj.getMatchMode());
        // stringValue1 is the head of the result. Values 2 to 16 are appended in order, each after
        // the separator, and only when non-null. For example, with value1 "1:1", value3 "2:2" and
        // the rest null, the result is "1:1 rt 2:2", and the null values leave no gap.
        String stringValue = moObj.getStringValue1();
        //将其余非空的团体值以" rt "分隔拼接
        if (null != moObj.getStringValue2())
        {
            stringValue += SEPARATIVE + moObj.getStringValue2();
        }
        if (null != moObj.getStringValue3())
        {
            stringValue += SEPARATIVE + moObj.getStringValue3();
        }
        if (null != moObj.getStringValue4())
        {
            stringValue += SEPARATIVE + moObj.getStringValue4();
        }
        if (null != moObj.getStringValue5())
        {
            stringValue += SEPARATIVE + moObj.getStringValue5();
        }
        if (null != moObj.getStringValue6())
        {
            stringValue += SEPARATIVE + moObj.getStringValue6();
        }
        if (null != moObj.getStringValue7())
        {
            stringValue += SEPARATIVE + moObj.getStringValue7();
        }
        if (null != moObj.getStringValue8())
        {
            stringValue += SEPARATIVE + moObj.getStringValue8();
        }
        if (null != moObj.getStringValue9())
        {
            stringValue += SEPARATIVE + moObj.getStringValue9();
        }
        if (null != moObj.getStringValue10())
        {
            stringValue += SEPARATIVE + moObj.getStringValue10();
        }
        if (null != moObj.getStringValue11())
        {
            stringValue += SEPARATIVE + moObj.getStringValue11();
        }
        if (null != moObj.getStringValue12())
        {
            stringValue += SEPARATIVE + moObj.getStringValue12();
        }
        if (null != moObj.getStringValue13())
        {
            stringValue += SEPARATIVE + moObj.getStringValue13();
        }
        if (null != moObj.getStringValue14())
        {
            stringValue += SEPARATIVE + moObj.getStringValue14();
        }
        if (null != moObj.getStringValue15())
        {
            stringValue += SEPARATIVE + moObj.getStringValue15();
        }
        if (null != moObj.getStringValue16())
        {
            stringValue += SEPARATIVE + moObj.getStringValue16();
        }
        // The joined text is turned back into bytes with AsnUtil.getBytes.
        asnObj.rt = AsnUtil.getBytes(stringValue);
    }

    /**
     * 获取实体类类型
     */
    @Override
    public Class<ExtendCommunityFilterNode> getMoClass()
    {
        return ExtendCommunityFilterNode.class;
    }

    /**
     * 获取协议类类型
     */
    @Override
    public Class<QAsnMatchConditionInfo> getAsnClass()
    {
        return QAsnMatchConditionInfo.class;
    }
}
