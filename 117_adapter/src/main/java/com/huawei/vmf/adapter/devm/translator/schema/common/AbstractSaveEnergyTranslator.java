/*
 * Maps energy-saving entries at /devm/saveEnergyInfos/saveEnergyInfo to and from SaveEnergyInfo,
 * with position and idleBoard as key fields and five further settings. Each field has a
 * decode/encode pair. Decoding reads the text at the field's path, then logs an error and leaves
 * the field unset when the text is blank or, for most fields, the "-" placeholder; otherwise it
 * calls the setter, and saveMode alone goes through the metadata service. Encoding asks getText
 * for each field's text and adds a child node only when that result is not null. The key and other
 * hooks of both directions call their helpers in the same order.
 */
package com.huawei.vmf.adapter.devm.translator.schema.common;

import com.huawei.vmf.adapter.devm.translator.schema.ptn7900.v100r006c00.metainfo.SaveEnergyMetaInfo;
import com.huawei.vmf.adapter.framework.exception.SchemaTransformException;
import com.huawei.vmf.adapter.framework.translation.schema.INode;
import com.huawei.vmf.adapter.framework.translation.schema.ISchemaTranslationContext;
import com.huawei.vmf.adapter.framework.translation.schema.NodeFactory;
import com.huawei.vmf.adapter.fservice.inventory.model.SaveEnergyInfo;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.adapter.mediation.translator.schema.AbstractSingleSchemaTranslator;
import com.huawei.vmf.adapter.mediation.translator.schema.ISchemaTranslator;

import org.springframework.util.StringUtils;

public class AbstractSaveEnergyTranslator extends
        AbstractSingleSchemaTranslator<SaveEnergyInfo>
{
    /**
     * The decoders of idleBoard, idleSfuBoard, idlePort, idleBus and standbySfu treat this text
     * like a missing value; position and saveMode do not check for it.
     */
    private static final String DEFAULT_VALUE = "-";

    protected AbstractSaveEnergyTranslator()
    {
        super(
                "/devm/saveEnergyInfos/saveEnergyInfo",
                FeatureName.DEVM);

        setMetaInfoService(new SaveEnergyMetaInfo());
    }

    // 编码 key属性
    @Override
    protected void encodeKeyNodes(SaveEnergyInfo saveEnergyInfo, INode pnode,
            ISchemaTranslationContext context) throws SchemaTransformException
    {
        // Position and idleBoard form the key: they are written here and read back by
        // decodeKeyAttributes in the same order.
        encodePosition(saveEnergyInfo, pnode, context);
        encodeIdleBoard(saveEnergyInfo, pnode, context);
    }

    // 编码 节能配置信息
    @Override
    protected void encodeOtherNodes(SaveEnergyInfo saveEnergyInfo, INode node,
            ISchemaTranslationContext context) throws SchemaTransformException
    {
        // Writes the five non-key settings, matching decodeOtherAttributes call for call.
        encodeIdleSfuBoard(saveEnergyInfo, node, context);
        encodeIdlePort(saveEnergyInfo, node, context);
        encodeIdleBus(saveEnergyInfo, node, context);
        encodeStandbySfu(saveEnergyInfo, node, context);
        encodeSaveMode(saveEnergyInfo, node, context);

    }

    /**
     * No child objects are decoded from an energy-saving node.
     */
    @Override
    protected void decodeChildrenMos(SaveEnergyInfo mo, INode node,
            ISchemaTranslationContext context) throws SchemaTransformException
    {
        // 此部分代码不需要实现
    }

    // 解码 2个 key属性
    @Override
    protected void decodeKeyAttributes(SaveEnergyInfo saveEnergyInfo,
            INode node, ISchemaTranslationContext context)
            throws SchemaTransformException
    {
        decodePosition(saveEnergyInfo, node, context);
        decodeIdleBoard(saveEnergyInfo, node, context);
    }

    // 解码 5个其他属性
    @Override
    protected void decodeOtherAttributes(SaveEnergyInfo saveEnergyInfo,
            INode node, ISchemaTranslationContext context)
            throws SchemaTransformException
    {
        decodeIdleSfuBoard(saveEnergyInfo, node, context);
        decodeIdlePort(saveEnergyInfo, node, context);
        decodeIdleBus(saveEnergyInfo, node, context);
        decodeStandbySfu(saveEnergyInfo, node, context);
        decodeSaveMode(saveEnergyInfo, node, context);
    }

    // 解码 属性位置信息
    protected void decodePosition(SaveEnergyInfo saveEnergyInfo, INode ps,
            ISchemaTranslationContext context) throws SchemaTransformException
    {
        // A blank position is logged as an error and the field is left unset. Unlike the other key
        // field, a "-" position is stored as is.
        String position = getAttributeText(ps,
                "/devm/saveEnergyInfos/saveEnergyInfo/position");
        
        if (!StringUtils.hasText(position))
        {
            getLogger().error(
                    "Energy position value is empty. position="
                            + position);
            return;
        }
        
        saveEnergyInfo.setPosition(position);
        
    }

    protected void encodePosition(SaveEnergyInfo saveEnergyInfo,
            INode parent, ISchemaTranslationContext context)
            throws SchemaTransformException
    {
        // Only null is skipped, so an empty string from getText still creates an empty position
        // node.
        Object value = getText("position", saveEnergyInfo.getPosition(),
                true, saveEnergyInfo, context);
        if (value == null)
        {
            return;
        }
        INode node = NodeFactory
                .createChild("/devm/saveEnergyInfos/saveEnergyInfo/position",
                        parent, false);

        node.setText((String) value);
    }

    protected void decodeIdleBoard(SaveEnergyInfo saveEnergyInfo, INode ps,
            ISchemaTranslationContext context) throws SchemaTransformException
    {
        String idleBoard = getAttributeText(ps,
                "/devm/saveEnergyInfos/saveEnergyInfo/idleBoard");

        // For example, "-" or "  " is logged and ignored, leaving idleBoard as it was, while "3"
        // is stored.
        if (!StringUtils.hasText(idleBoard)
                || DEFAULT_VALUE.equals(idleBoard))
        {
            getLogger()
                    .error("Energy idleBoard value is empty. idleBoard="
                            + idleBoard);
            return;
        }
        
        saveEnergyInfo.setIdleBoard(idleBoard);
        
    }

    protected void encodeIdleBoard(SaveEnergyInfo saveEnergyInfo,
            INode parent, ISchemaTranslationContext context)
            throws SchemaTransformException
    {
        // The getText flag here is false, unlike the true used for position, although idleBoard is
        // also a key node. All five non-key encoders pass false as well.
        Object value = getText("idleBoard", saveEnergyInfo.getIdleBoard(),
                false, saveEnergyInfo, context);
        if (value == null)
        {
            return;
        }
        INode node = NodeFactory
                .createChild(
                        "/devm/saveEnergyInfos/saveEnergyInfo/idleBoard",
                        parent, false);

        node.setText((String) value);
    }

    protected void decodeIdleSfuBoard(SaveEnergyInfo saveEnergyInfo,
            INode ps, ISchemaTranslationContext context)
            throws SchemaTransformException
    {
        String idleSfuBoard = getAttributeText(ps,
                "/devm/saveEnergyInfos/saveEnergyInfo/idleSfuBoard");

        if (!StringUtils.hasText(idleSfuBoard)
                || DEFAULT_VALUE.equals(idleSfuBoard))
        {
            getLogger().error(
                    "Energy idleSfuBoard value is empty. idleSfuBoard="
                            + idleSfuBoard);
            return;
        }
        
        saveEnergyInfo.setIdleSfuBoard(idleSfuBoard);
    }

    protected void encodeIdleSfuBoard(SaveEnergyInfo saveEnergyInfo,
            INode parent, ISchemaTranslationContext context)
            throws SchemaTransformException
    {
        Object value = getText("idleSfuBoard",
                saveEnergyInfo.getIdleSfuBoard(), false, saveEnergyInfo,
                context);
        if (value == null)
        {
            return;
        }
        INode node = NodeFactory
                .createChild(
                        "/devm/saveEnergyInfos/saveEnergyInfo/idleSfuBoard",
                        parent, false);

        node.setText((String) value);
    }

    protected void decodeIdlePort(SaveEnergyInfo saveEnergyInfo, INode ps,
            ISchemaTranslationContext context) throws SchemaTransformException
    {
        String idlePort = getAttributeText(ps,
                "/devm/saveEnergyInfos/saveEnergyInfo/idlePort");

        if (!StringUtils.hasText(idlePort) || DEFAULT_VALUE.equals(idlePort))
        {
            getLogger().error(
                    "Energy decodeIdlePort value is empty. decodeIdlePort="
                            + idlePort);
            return;
        }
        
        saveEnergyInfo.setIdlePort(idlePort);
    }

    protected void encodeIdlePort(SaveEnergyInfo saveEnergyInfo,
            INode parent, ISchemaTranslationContext context)
            throws SchemaTransformException
    {
        Object value = getText("idlePort", saveEnergyInfo.getIdlePort(),
                false, saveEnergyInfo, context);
        if (value == null)
        {
            return;
        }
        INode node = NodeFactory
                .createChild("/devm/saveEnergyInfos/saveEnergyInfo/idlePort",
                        parent, false);

        node.setText((String) value);
    }

    protected void decodeIdleBus(SaveEnergyInfo saveEnergyInfo, INode ps,
            ISchemaTranslationContext context) throws SchemaTransformException
    {
        String idleBus = getAttributeText(ps,
                "/devm/saveEnergyInfos/saveEnergyInfo/idleBus");

        if (!StringUtils.hasText(idleBus) || DEFAULT_VALUE.equals(idleBus))
        {
            getLogger().error(
                    "Energy idleBus value is empty. idleBus=" + idleBus);
            return;
        }
        
        saveEnergyInfo.setIdleBus(idleBus);
        
    }

    protected void encodeIdleBus(SaveEnergyInfo saveEnergyInfo, INode parent,
            ISchemaTranslationContext context) throws SchemaTransformException
    {
        Object value = getText("idleBus", saveEnergyInfo.getIdleBus(), false,
                saveEnergyInfo, context);
        if (value == null)
        {
            return;
        }
        INode node = NodeFactory
                .createChild("/devm/saveEnergyInfos/saveEnergyInfo/idleBus",
                        parent, false);

        node.setText((String) value);
    }

    protected void decodeStandbySfu(SaveEnergyInfo saveEnergyInfo, INode ps,
            ISchemaTranslationContext context) throws SchemaTransformException
    {
        String standbySfu = getAttributeText(ps,
                "/devm/saveEnergyInfos/saveEnergyInfo/standbySfu");

        if (!StringUtils.hasText(standbySfu)
                || DEFAULT_VALUE.equals(standbySfu))
        {
            getLogger().error(
                    "Energy standbySfu value is empty. standbySfu="
                            + standbySfu);
            return;
        }
        
        saveEnergyInfo.setStandbySfu(standbySfu);
        
    }

    protected void encodeStandbySfu(SaveEnergyInfo saveEnergyInfo,
            INode parent, ISchemaTranslationContext context)
            throws SchemaTransformException
    {
        Object value = getText("standbySfu",
                saveEnergyInfo.getStandbySfu(), false, saveEnergyInfo,
                context);
        if (value == null)
        {
            return;
        }
        INode node = NodeFactory
                .createChild(
                        "/devm/saveEnergyInfos/saveEnergyInfo/standbySfu",
                        parent, false);

        node.setText((String) value);
    }

    protected void decodeSaveMode(SaveEnergyInfo saveEnergyInfo, INode ps,
            ISchemaTranslationContext context) throws SchemaTransformException
    {
        String value = getAttributeText(ps,
                "/devm/saveEnergyInfos/saveEnergyInfo/saveMode");

        // Only blank text is filtered here; a "-" passes on to the metadata decode.
        if (!StringUtils.hasText(value))
        {
            getLogger().error(
                    "Energy saveMode value is empty. saveMode=" + value);
            return;
        }

        // The raw text is mapped under the "saveMode" name through the SaveEnergyMetaInfo
        // installed in the constructor, so the model holds whatever decode returns, not the node
        // text itself.
        saveEnergyInfo.setSaveMode(getMetaInfoService().decode("saveMode", value));

    }

    protected void encodeSaveMode(SaveEnergyInfo saveEnergyInfo,
            INode parent, ISchemaTranslationContext context)
            throws SchemaTransformException
    {
        // The model's save mode value goes through getText, the result is cast to String, and a
        // null result writes no node.
        Object value = getText("saveMode", saveEnergyInfo.getSaveMode(),
                false, saveEnergyInfo, context);
        if (value == null)
        {
            return;
        }
        INode node = NodeFactory
                .createChild("/devm/saveEnergyInfos/saveEnergyInfo/saveMode",
                        parent, false);

        node.setText((String) value);
    }

    @Override
    public Class<SaveEnergyInfo> getMoClass()
    {
        return SaveEnergyInfo.class;
    }

    /**
     * Looks up, through the inherited getSchemaTranslator, the SaveEnergyInfo translator for the
     * device whose ID the context carries.
     */
    protected ISchemaTranslator<SaveEnergyInfo> getNeEnergyTranslator(
            ISchemaTranslationContext context)
            throws SchemaTransformException
    {
        return getSchemaTranslator(context.getDevID(), SaveEnergyInfo.class);
    }
}
