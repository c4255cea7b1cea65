/*
 * Decodes optical-channel info for a port from
 * /devm/ports/port/opticalInfo/opticalChannelInfos/opticalChannelInfo nodes; all encode hooks and
 * the child decode do nothing. Key decode sets the port position and the channel number, and the
 * other decode copies the received and transmitted power as text. The public no-arg constructor
 * binds the fixed path and installs OpticalChannelInfoMetaInfo, while the protected one leaves the
 * meta info to the subclass.
 */
package com.huawei.vmf.adapter.devm.translator.schema.common;

import com.huawei.vmf.adapter.devm.translator.schema.common.metainfo.OpticalChannelInfoMetaInfo;
import com.huawei.vmf.adapter.framework.exception.SchemaTransformException;
import com.huawei.vmf.adapter.framework.translation.schema.INode;
import com.huawei.vmf.adapter.framework.translation.schema.ISchemaTranslationContext;
import com.huawei.vmf.adapter.fservice.inventory.model.OpticalChannelInfo;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.adapter.mediation.translator.schema.AbstractSingleSchemaTranslator;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * {@link com.huawei.vmf.adapter.fservice.inventory.model.OpticalChannelInfo} translator. <br>
 *
 */
public class AbstractOpticalChannelInfoTranslator
    extends AbstractSingleSchemaTranslator<OpticalChannelInfo> {
    private static final Logger LOGGER = LoggerFactory.getLogger(AbstractOpticalChannelInfoTranslator.class);

    /**
     * Used when this class is registered directly rather than through a subclass.
     */
    public AbstractOpticalChannelInfoTranslator() {
        super("/devm/ports/port/opticalInfo/opticalChannelInfos/opticalChannelInfo", FeatureName.DEVM);
        setMetaInfoService(new OpticalChannelInfoMetaInfo());
    }

    /**
     * Constructor.
     *
     * @param xpath       the xpath to match
     * @param featureName the feature name
     */
    protected AbstractOpticalChannelInfoTranslator(String xpath, FeatureName featureName) {
        // Sets no meta info service, unlike the no-arg constructor.
        super(xpath, featureName);
    }

    @Override
    protected void encodeKeyNodes(OpticalChannelInfo mo, INode node, ISchemaTranslationContext context)
        throws SchemaTransformException {
        // Nothing is written on encode, so this translator only decodes.
        return;
    }

    @Override
    protected void encodeOtherNodes(OpticalChannelInfo mo, INode node, ISchemaTranslationContext context)
        throws SchemaTransformException {
        return;
    }

    @Override
    protected void decodeChildrenMos(OpticalChannelInfo mo, INode node, ISchemaTranslationContext context)
        throws SchemaTransformException {
        return;
    }

    @Override
    protected void decodeKeyAttributes(OpticalChannelInfo mo, INode node, ISchemaTranslationContext context)
        throws SchemaTransformException {
        // Position and channel number together form the key of a channel entry.
        this.decodePosition(mo, node);
        this.decodeOpticalChannel(mo, node);
    }

    /**
     * decode channelRxPower.
     *
     * @param mo   mo
     * @param node node
     */
    protected void decodeChannelRxPower(OpticalChannelInfo mo, INode node) {
        // A null node or a missing value leaves the MO unchanged; power is stored as the raw text,
        // not as a number.
        if (null != node) {
            String text = getAttributeText(node,
                    "/devm/ports/port/opticalInfo/opticalChannelInfos/opticalChannelInfo/channelRxPower");
            if (null == text) {
                return;
            } else {
                mo.setChannelRxPower(text);
            }
        }
    }

    /**
     * decode channelTxPower.
     *
     * @param mo   mo
     * @param node node
     */
    protected void decodeChannelTxPower(OpticalChannelInfo mo, INode node) {
        if (null != node) {
            String text = getAttributeText(node,
                    "/devm/ports/port/opticalInfo/opticalChannelInfos/opticalChannelInfo/channelTxPower");
            if (null == text) {
                return;
            } else {
                mo.setChannelTxPower(text);
            }
        }
    }

    /**
     * decode opticalChannel.
     *
     * @param mo   mo
     * @param node node
     */
    protected void decodeOpticalChannel(OpticalChannelInfo mo, INode node) {
        if (null != node) {
            String text = getAttributeText(node,
                    "/devm/ports/port/opticalInfo/opticalChannelInfos/opticalChannelInfo/opticalChannel");
            if (null == text) {
                return;
            } else {
                // The text is converted with string2Integer, so a non-numeric value becomes 0
                // instead of failing.
                mo.setOpticalChannel(string2Integer(text));
            }
        }
    }

    /**
     * Parse failures are logged and yield 0; for example, "3" gives 3 and "abc" gives 0.
     */
    private Integer string2Integer(String text) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            LOGGER.error(e.getMessage(), e);
            return 0;
        }
    }

    /**
     * decode position.
     *
     * @param mo   mo
     * @param node node
     */
    protected void decodePosition(OpticalChannelInfo mo, INode node) {
        if (null != node) {
            // Reads the position from the enclosing port path, not from a child of the channel
            // entry, so channels on one port share that port's position.
            String text = getAttributeText(node, "/devm/ports/port/position");
            if (null == text) {
                return;
            } else {
                mo.setPosition(text);
            }
        }
    }

    @Override
    protected void decodeOtherAttributes(OpticalChannelInfo mo, INode node, ISchemaTranslationContext context)
        throws SchemaTransformException {
        // Only the received and transmitted power are decoded outside the key.
        this.decodeChannelRxPower(mo, node);
        this.decodeChannelTxPower(mo, node);
    }

    @Override
    public Class<OpticalChannelInfo> getMoClass() {
        return OpticalChannelInfo.class;
    }
}
