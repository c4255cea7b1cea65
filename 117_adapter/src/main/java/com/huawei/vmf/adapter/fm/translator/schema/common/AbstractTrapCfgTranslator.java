/*
 * Maps a TrapCfg object to and from schema nodes under the trapCfg path of the fm tree. Encoding
 * writes trapName as the key child, then featureName and trapCfgStatus as the other children. Each
 * value is fetched through the inherited getText, and its child is skipped when that returns null.
 * Decoding reads the same three attributes back into the object. The status is the only field
 * whose values are converted: the object holds the enum, while the schema holds lowercase off and
 * on.
 */
package com.huawei.vmf.adapter.fm.translator.schema.common;

import com.huawei.vmf.adapter.fm.translator.schema.common.metainfo.TrapCfgMetaInfo;
import com.huawei.vmf.adapter.framework.exception.SchemaTransformException;
import com.huawei.vmf.adapter.framework.translation.schema.INode;
import com.huawei.vmf.adapter.framework.translation.schema.ISchemaTranslationContext;
import com.huawei.vmf.adapter.framework.translation.schema.NodeFactory;
import com.huawei.vmf.adapter.fservice.fm.model.TrapCfg;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.adapter.mediation.translator.schema.AbstractSingleSchemaTranslator;

import org.springframework.util.StringUtils;

/**
 * Trap配置项的schema映射<br/>
 * 
 */
public class AbstractTrapCfgTranslator extends AbstractSingleSchemaTranslator<TrapCfg>
{
    
    // trapCfgStatus的取值
    public static final String TRAP_CFG_STATUS_OFF = "off";
    
    /**
     * Schema-side spellings of the status. Decoding compares against them case-sensitively, so OFF
     * or On decode as INVALID.
     */
    public static final String TRAP_CFG_STATUS_ON = "on";
    
    /**
     * <默认构造函数>
     * 
     */
    public AbstractTrapCfgTranslator()
    {
        // Binds this translator to the trapCfg schema path under the FM feature, then installs the
        // TrapCfg path table as its metadata service.
        super(TrapCfgMetaInfo.TRAP_CFG, FeatureName.FM);
        setMetaInfoService(new TrapCfgMetaInfo());
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    protected void encodeKeyNodes(TrapCfg mo, INode node, ISchemaTranslationContext context)
        throws SchemaTransformException
    {
        // Only trapName is encoded in the key phase, since it alone forms the key.
        encodeTrapName(mo, node, context);
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    protected void encodeOtherNodes(TrapCfg mo, INode node, ISchemaTranslationContext context)
        throws SchemaTransformException
    {
        encodeFeature(mo, node, context);
        encodeTrapCfgStatus(mo, node, context);
    }
    
    /**
     * trapName转换<br/>
     * 
     * @param mo mo对象
     * @param pnode pnode对象
     * @param context context对象
     * @throws SchemaTransformException 异常
     */
    private void encodeTrapName(TrapCfg mo, INode pnode, ISchemaTranslationContext context)
        throws SchemaTransformException
    {
        // A null result from the inherited getText means nothing is written, so no empty trapName
        // child is created.
        String text = getText(TrapCfgMetaInfo.TRAP_NAME, mo.getTrapName(), true, mo, context);
        if (null == text)
        {
            return;
        }
        INode node = NodeFactory.createChild(TrapCfgMetaInfo.TRAP_NAME, pnode, false);
        node.setText(text);
    }
    
    /**
     * featureName转换<br/>
     * 
     * @param mo mo对象
     * @param pnode pnode对象
     * @param context context对象
     * @throws SchemaTransformException 异常
     */
    private void encodeFeature(TrapCfg mo, INode pnode, ISchemaTranslationContext context)
        throws SchemaTransformException
    {
        String text = getText(TrapCfgMetaInfo.TRAP_FEATURE_NAME, mo.getTrapFeatureName(), true, mo, context);
        if (null == text)
        {
            return;
        }
        INode node = NodeFactory.createChild(TrapCfgMetaInfo.TRAP_FEATURE_NAME, pnode, false);
        node.setText(text);
    }

    /**
     * trapCfgStatus转换<br/>
     * 
     * @param mo mo对象
     * @param pnode pnode对象
     * @param context context对象
     * @throws SchemaTransformException 异常
     */
    private void encodeTrapCfgStatus(TrapCfg mo, INode pnode, ISchemaTranslationContext context)
        throws SchemaTransformException
    {
        String text = getText(TrapCfgMetaInfo.TRAP_CFG_STATUS, mo.getTrapCfgStatus(), true, mo, context);
        if (null == text)
        {
            return;
        }
        INode node = NodeFactory.createChild(TrapCfgMetaInfo.TRAP_CFG_STATUS, pnode, false);
        // The text is compared with the string form of the OFF enum constant, and any other text
        // is written as on. Example: OFF gives off, while ON or INVALID give on.
        node.setText(text.equals(TrapCfg.TRAP_CFG_STATUS_ENUM.OFF.toString()) ? TRAP_CFG_STATUS_OFF
            : TRAP_CFG_STATUS_ON);
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public Class<TrapCfg> getMoClass()
    {
        return TrapCfg.class;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void decodeKeyAttributes(TrapCfg mo, INode node, ISchemaTranslationContext context)
        throws SchemaTransformException
    {
        // The trapName text is stored unchanged, with no check for empty.
        String trapName = getAttributeText(node, TrapCfgMetaInfo.TRAP_NAME);
        mo.setTrapName(trapName);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void decodeOtherAttributes(TrapCfg mo, INode node, ISchemaTranslationContext context)
        throws SchemaTransformException
    {
        String trapCfgStatus = getAttributeText(node, TrapCfgMetaInfo.TRAP_CFG_STATUS);
        // A null or empty status maps to INVALID, as does any text other than exactly off or on.
        // For example, Off gives INVALID.
        if (!StringUtils.isEmpty(trapCfgStatus))
        {
            if (trapCfgStatus.equals(TRAP_CFG_STATUS_OFF))
            {
                mo.setTrapCfgStatus(TrapCfg.TRAP_CFG_STATUS_ENUM.OFF);
            }
            else if (trapCfgStatus.equals(TRAP_CFG_STATUS_ON))
            {
                mo.setTrapCfgStatus(TrapCfg.TRAP_CFG_STATUS_ENUM.ON);
            }
            else
            {
                mo.setTrapCfgStatus(TrapCfg.TRAP_CFG_STATUS_ENUM.INVALID);
            }
        }
        else
        {
            mo.setTrapCfgStatus(TrapCfg.TRAP_CFG_STATUS_ENUM.INVALID);
        }
        // Unlike the status, featureName is copied unchanged with no empty check.
        String trapFeatureName = getAttributeText(node, TrapCfgMetaInfo.TRAP_FEATURE_NAME);
        mo.setTrapFeatureName(trapFeatureName);
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    protected void decodeChildrenMos(TrapCfg mo, INode node, ISchemaTranslationContext context)
        throws SchemaTransformException
    {
        // TrapCfg无子mo
    }
}
