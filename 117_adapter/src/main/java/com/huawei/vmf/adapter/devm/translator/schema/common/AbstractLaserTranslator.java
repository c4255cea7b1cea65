/*
 * Translates a port's laser settings between the Laser model and the device schema. Decoding takes
 * the port position from the parent port element and reads four laser fields, checking that each
 * element exists before reading it. Encoding is overridden to write a port node holding the
 * position, then a laser node whose content depends on the operation in the context. A delete
 * carries only the operation, a modify carries only a changed auto-shut or status value, and a get
 * carries all four fields.
 */
package com.huawei.vmf.adapter.devm.translator.schema.common;

import com.huawei.vmf.adapter.devm.translator.schema.common.metainfo.LaserMetaInfo;
import com.huawei.vmf.adapter.framework.exception.SchemaTransformException;
import com.huawei.vmf.adapter.framework.notify.PropertyChangeItem;
import com.huawei.vmf.adapter.framework.translation.schema.INode;
import com.huawei.vmf.adapter.framework.translation.schema.ISchemaTranslationContext;
import com.huawei.vmf.adapter.framework.translation.schema.NodeFactory;
import com.huawei.vmf.adapter.fservice.inventory.model.Laser;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.adapter.mediation.translator.schema.AbstractSingleSchemaTranslator;
import com.huawei.vmf.adapter.mediation.translator.schema.INodeUtil;

import java.util.Map;

import org.springframework.util.StringUtils;

public class AbstractLaserTranslator extends AbstractSingleSchemaTranslator<Laser> {
    protected AbstractLaserTranslator() {
        super("/devm/ports/port/laser", FeatureName.DEVM);
        setMetaInfoService(new LaserMetaInfo());
    }

    @Override
    public Class<Laser> getMoClass() {
        return Laser.class;
    }

    @Override
    protected void decodeChildrenMos(Laser opticalMo, INode opticalXml, ISchemaTranslationContext ctx) throws SchemaTransformException {
    }

    @Override
    protected void decodeKeyAttributes(Laser opticalMo, INode opticalXml, ISchemaTranslationContext ctx) throws SchemaTransformException {
        this.decodePortPosition(opticalMo, opticalXml, ctx);
    }

    protected void decodePortPosition(Laser opticalMo, INode opticalXml, ISchemaTranslationContext ctx) throws SchemaTransformException {
        // Position is stored on the port element that wraps laser, so it is read from the parent
        // node.
        INode rNode = opticalXml.getParent();
        String position = this.getAttributeText(rNode, "/devm/ports/port/position");

        // Spring's hasText rejects null, empty and whitespace-only text such as "  ". Such a
        // position is logged as an error, and neither position field is set.
        if (!StringUtils.hasText(position)) {
            this.getLogger().error("opticalInfo position value is empty. position=" + position);
            return;
        }
        
        opticalMo.setEntPosition(position);
        opticalMo.setPosition(position);
    }

    @Override
    protected void decodeOtherAttributes(Laser opticalMo, INode opticalXml, ISchemaTranslationContext ctx) throws SchemaTransformException {
        this.decodeLaserAutoShut(opticalMo, opticalXml, ctx);
        this.decodeLaserOpenTime(opticalMo, opticalXml, ctx);
        this.decodeLaserCloseTime(opticalMo, opticalXml, ctx);
        this.decodeLaserStatus(opticalMo, opticalXml, ctx);
    }

    protected void decodeLaserAutoShut(Laser opticalMo, INode opticalXml, ISchemaTranslationContext ctx) throws SchemaTransformException {
        String laserAutoShut = null;
        // The element's existence is checked first. When it is absent, null goes to the meta-info
        // decode and whatever that returns is still set, so the field is overwritten rather than
        // left alone.
        INode utNode = INodeUtil.selectSingleNode(opticalXml, "/devm/ports/port/laser/laserAutoShut");
        if (null != utNode) {
            laserAutoShut = this.getAttributeText(opticalXml, "/devm/ports/port/laser/laserAutoShut");
        }
        opticalMo.setLaserAutoShut(this.getMetaInfoService().decode("laserAutoShut", laserAutoShut));
    }

    protected void decodeLaserOpenTime(Laser opticalMo, INode opticalXml, ISchemaTranslationContext ctx) throws SchemaTransformException {
        String laserOpenTime = null;
        INode utNode = INodeUtil.selectSingleNode(opticalXml, "/devm/ports/port/laser/laserOpenTime");
        if (null != utNode) {
            laserOpenTime = this.getAttributeText(opticalXml, "/devm/ports/port/laser/laserOpenTime");
        }
        // -1 is the fallback argument to parseInt. When the element is absent the text stays null,
        // and parseInt receives null with that fallback.
        opticalMo.setLaserOpenTime(this.parseInt(laserOpenTime, -1));
    }

    protected void decodeLaserCloseTime(Laser opticalMo, INode opticalXml, ISchemaTranslationContext ctx) throws SchemaTransformException {
        String laserCloseTime = null;
        INode utNode = INodeUtil.selectSingleNode(opticalXml, "/devm/ports/port/laser/laserCloseTime");
        if (null != utNode) {
            laserCloseTime = this.getAttributeText(opticalXml, "/devm/ports/port/laser/laserCloseTime");
        }
        // Same pattern as the open time, with -1 as the fallback argument.
        opticalMo.setLaserCloseTime(this.parseInt(laserCloseTime, -1));
    }

    protected void decodeLaserStatus(Laser opticalMo, INode opticalXml, ISchemaTranslationContext ctx) throws SchemaTransformException {
        String laserStatus = null;
        INode utNode = INodeUtil.selectSingleNode(opticalXml, "/devm/ports/port/laser/laserStatus");
        if (null != utNode) {
            laserStatus = this.getAttributeText(opticalXml, "/devm/ports/port/laser/laserStatus");
        }
        opticalMo.setLaserStatus(this.getMetaInfoService().decode("laserStatus", laserStatus));
    }

    @Override
    protected void encode(Laser coModel, INode schemaXml, ISchemaTranslationContext ctx) throws SchemaTransformException {
        // Only the key step and the other-node step run, in this order, so the port and position
        // nodes are built before the laser node and its operation.
        this.encodeKeyNodes(coModel, schemaXml, ctx);
        this.encodeOtherNodes(coModel, schemaXml, ctx);
    }

    @Override
    protected void encodeKeyNodes(Laser moldel, INode pnode, ISchemaTranslationContext ctx) throws SchemaTransformException {
    	// The port wrapper is created under the given node first, and the position is written
    	// inside it rather than directly under pnode.
    	INode xmnode = NodeFactory.createChild("/devm/ports/port", pnode, false);
	this.encodePosition(moldel, xmnode, ctx);
    }
    
    protected void encodePosition(Laser model, INode xml, ISchemaTranslationContext ctx) throws SchemaTransformException {
        // The getText key is entPosition even though the value comes from getPosition;
        // decodePortPosition fills both fields with the same text.
        String position = this.getText("entPosition", model.getPosition(), true, model, ctx);

        if (null == position) {
            return;
        }

        INode pnode = NodeFactory.createChild("/devm/ports/port/position", xml, false);

        pnode.setText(position);
    }

    @Override
    protected void encodeOtherNodes(Laser laser, INode pnode, ISchemaTranslationContext ctx) throws SchemaTransformException {
	    INode xmnode = NodeFactory.createChild("/devm/ports/port/laser", pnode, false);

        // The operation is attached before any early return, so a delete, or a modify without
        // change data, still produces a laser node carrying its operation.
        this.addOperation(laser, xmnode, ctx);

        if (ctx.isDelete(laser)) {
            return;
        }

        if (ctx.isModify(laser)) {
            // Without a context or a Laser change record there is nothing to compare, so only the
            // operation is sent.
            if ((ctx.getContext() == null) || (ctx.getContext().getChangeRecord(Laser.class) == null)) {
                return;
            }

            Map<String, PropertyChangeItem> propertiesMap = ctx.getContext().getChangeRecord(Laser.class).getAllPropertyChanges(laser);

            // Only auto-shut and status are sent on modify. For example, if just laserStatus
            // changed, the map holds laserStatus alone and a single laserStatus node is written.
            // Open and close times are not sent on modify.
            if (propertiesMap.containsKey("laserAutoShut")) {
                this.encodeLaserAutoShut(laser, xmnode, ctx);
            }
            if (propertiesMap.containsKey("laserStatus")) {
                this.encodeLaserStatus(laser, xmnode, ctx);
            }
            
            return;
        }

        // The four fields are filled only for a get; any other operation that is neither delete
        // nor modify yields just the laser node with its operation.
        if (ctx.isGet()) {
            this.encodeLaserAutoShut(laser, xmnode, ctx);
            this.encodeLaserStatus(laser, xmnode, ctx);
            this.encodeLaserOpenTime(laser, xmnode, ctx);
            this.encodeLaserCloseTime(laser, xmnode, ctx);
        }
    }

    protected void encodeLaserAutoShut(Laser model, INode pNode, ISchemaTranslationContext ctx) throws SchemaTransformException {
        // As in the other encoders, a null from getText means no child node is added.
        String laserAutoShut = this.getText("laserAutoShut", model.getLaserAutoShut(), true, model, ctx);

        if (null == laserAutoShut) {
            return;
        }

        INode child = NodeFactory.createChild("/devm/ports/port/laser/laserAutoShut", pNode, false);
        child.setText(laserAutoShut);
    }

    protected void encodeLaserStatus(Laser model, INode pNode, ISchemaTranslationContext ctx) throws SchemaTransformException {
        String laserStatus = this.getText("laserStatus", model.getLaserStatus(), true, model, ctx);

        if (null == laserStatus) {
            return;
        }

        INode child = NodeFactory.createChild("/devm/ports/port/laser/laserStatus", pNode, false);
        child.setText(laserStatus);
    }

    protected void encodeLaserOpenTime(Laser model, INode pNode, ISchemaTranslationContext ctx) throws SchemaTransformException {
        String laserOpenTime = this.getText("laserOpenTime", model.getLaserOpenTime(), true, model, ctx);

        if (laserOpenTime == null) {
            return;
        }

        INode child = NodeFactory.createChild("/devm/ports/port/laser/laserOpenTime", pNode, false);
        child.setText(laserOpenTime);
    }

    protected void encodeLaserCloseTime(Laser model, INode pNode, ISchemaTranslationContext ctx) throws SchemaTransformException {
        String laserCloseTime = this.getText("laserCloseTime", model.getLaserCloseTime(), true, model, ctx);

        if (laserCloseTime == null) {
            return;
        }

        INode child = NodeFactory.createChild("/devm/ports/port/laser/laserCloseTime", pNode, false);
        child.setText(laserCloseTime);
    }
}
