/*
 * Maps a FlexE physical port between the FlexEPort model and its device schema node, in both
 * directions. Encoding writes the port position as the key, then eleven optional fields, each
 * added as a child node only when getText returns a non-null string. Decoding reads the position
 * from the enclosing port node and the same eleven fields from the node itself. Interface fields
 * use /ifm/interfaces/interface paths and FlexE fields use /devm/ports/port/flexEPhyPort paths,
 * but both are read from and written under the same node passed in. No nested objects are decoded.
 */
package com.huawei.vmf.adapter.devm.translator.schema.common;

import com.huawei.vmf.adapter.devm.translator.schema.ptn7900.v100r006c00.metainfo.FlexEPortMetaInfo;
import com.huawei.vmf.adapter.framework.exception.SchemaTransformException;
import com.huawei.vmf.adapter.framework.translation.schema.INode;
import com.huawei.vmf.adapter.framework.translation.schema.ISchemaTranslationContext;
import com.huawei.vmf.adapter.framework.translation.schema.NodeFactory;
import com.huawei.vmf.adapter.fservice.ifm.model.FlexEPort;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.adapter.mediation.translator.schema.AbstractSingleSchemaTranslator;

import org.apache.commons.lang3.StringUtils;

/**
 * flexe逻辑接口的转换器
 *
 */
public class AbstractFlexEPortTranslator extends AbstractSingleSchemaTranslator<FlexEPort> {
    /**
     * 构造函数
     */
    protected AbstractFlexEPortTranslator() {
        // Binds the translator to the flexEPhyPort schema path under the DEVM feature and installs
        // FlexEPortMetaInfo for field conversions.
        super("/devm/ports/port/flexEPhyPort", FeatureName.DEVM);
        setMetaInfoService(new FlexEPortMetaInfo());
    }

    /**
     * 构造函数
     */
    protected AbstractFlexEPortTranslator(String xpath, FeatureName featureName) {
        // Lets a subclass pick another path and feature; unlike the no-argument constructor, this
        // one does not call setMetaInfoService.
        super(xpath, featureName);
    }

    /**
     * 获取Mo类名
     */
    @Override
    public Class<FlexEPort> getMoClass() {
        return FlexEPort.class;
    }

    @Override
    protected void encodeKeyNodes(FlexEPort mo, INode xml, ISchemaTranslationContext ctx) throws SchemaTransformException {
        // Position is the only key node written for a FlexE port.
        encodePosition(mo, xml, ctx);
    }

    protected void encodePosition(FlexEPort mo, INode xml, ISchemaTranslationContext ctx) throws SchemaTransformException {
        // getText receives the field name, the value, the true flag, the model and the context; a
        // null result means no position child is added.
        String position = getText("position", mo.getPosition(), true, mo, ctx);
        if (null == position) {
            return;
        }
        INode pnode = NodeFactory.createChild("/devm/ports/port/position", xml, false);
        pnode.setText(position);
    }

    @Override
    protected void decodeKeyAttributes(FlexEPort mo, INode xml, ISchemaTranslationContext ctx) throws SchemaTransformException {
        this.decodePosition(mo, xml, ctx);
    }

    protected void decodePosition(FlexEPort mo, INode xml, ISchemaTranslationContext ctx) throws SchemaTransformException {
        // Position sits on the enclosing port element rather than on flexEPhyPort, so it is read
        // from the parent; with no parent the model's position is left unchanged.
        INode parentNopde = xml.getParent();

        if (null == parentNopde) {
            return;
        }

        String position = this.getAttributeText(parentNopde, "/devm/ports/port/position");

        if (null == position) {
            return;
        }

        mo.setPosition(position);
    }

    @Override
    protected void encodeOtherNodes(FlexEPort mo, INode xml, ISchemaTranslationContext ctx) throws SchemaTransformException {
	// Each encoder below converts one field with getText and adds a child node only for a non-null
	// result, so fields the model lacks produce no node.
	this.encodeIfName(mo, xml, ctx);
	this.encodeIfClass(mo, xml, ctx);
	this.encodeIfPhyType(mo, xml, ctx);
	this.encodeFreeTS(mo, xml, ctx);
	this.encodeGroupIDToSet(mo, xml, ctx);
	this.encodeCountofphy(mo, xml, ctx);
	this.encodePhynumberToSet(mo, xml, ctx);
	this.encodePhynumberToRecv(mo, xml, ctx);
	this.encodeGroupIDToRecv(mo, xml, ctx);
	this.encodeBigTSInfoList(mo, xml, ctx);
	this.encodeSubTSInfoScope(mo, xml, ctx);

    }

    /**
     * No nested objects are decoded for a FlexE port.
     */
    @Override
    protected void decodeChildrenMos(FlexEPort mo, INode xml, ISchemaTranslationContext ctx) throws SchemaTransformException {
    }

    @Override
    protected void decodeOtherAttributes(FlexEPort mo, INode xml, ISchemaTranslationContext ctx) throws SchemaTransformException {
	// Each decoder reads one path from this node and sets its field only when a value is found, so
	// a missing element keeps whatever the model already held.
	decodeIfName(mo, xml, ctx);
	decodeIfClass(mo, xml, ctx);
	decodeIfPhyType(mo, xml, ctx);
	decodeFreeTS(mo, xml, ctx);
	decodeGroupIDToSet(mo, xml, ctx);
	decodeCountofphy(mo, xml, ctx);
	decodePhynumberToSet(mo, xml, ctx);
	decodePhynumberToRecv(mo, xml, ctx);
	decodeGroupIDToRecv(mo, xml, ctx);
	decodeBigTSInfoList(mo, xml, ctx);
	decodeSubTSInfoScope(mo, xml, ctx);
    }
    
    private void decodeIfName(FlexEPort mo, INode xml, ISchemaTranslationContext ctx) {
	// Interface identity fields are read through /ifm paths from the same node that carries the
	// flexEPhyPort data.
	String ifName = this.getAttributeText(xml, "/ifm/interfaces/interface/ifName");

        if (null == ifName) {
            return;
        }

        mo.setIfName(ifName);		
    }
    
    private void decodeIfClass(FlexEPort mo, INode xml, ISchemaTranslationContext ctx) {

	String ifClass = this.getAttributeText(xml, "/ifm/interfaces/interface/ifClass");
        if (null == ifClass) {
            return;
        }

        mo.setIfClass(ifClass);
	
    }
    
    private void decodeIfPhyType(FlexEPort mo, INode xml, ISchemaTranslationContext ctx) {
	
	String ifPhyType = this.getAttributeText(xml, "/ifm/interfaces/interface/ifPhyType");

        if (null == ifPhyType) {
            return;
        }

        mo.setIfPhyType(ifPhyType);	
    }
    
    private void decodeFreeTS(FlexEPort mo, INode xml, ISchemaTranslationContext ctx) {
	
	String freeTS = this.getAttributeText(xml, "/devm/ports/port/flexEPhyPort/freeTS");

        if (null == freeTS) {
            return;
        }

        mo.setFreeTS(freeTS);	
    }
    
    private void decodeGroupIDToSet(FlexEPort mo, INode xml, ISchemaTranslationContext ctx) {
	
	// Unlike most fields here, this value is stored as an Integer: null and empty text are both
	// skipped, text such as "12" becomes 12, and non-numeric text makes Integer.valueOf throw
	// NumberFormatException. The element name is the capitalized GroupIDToSet.
	String groupIDToSet = this.getAttributeText(xml, "/devm/ports/port/flexEPhyPort/GroupIDToSet");

            if (StringUtils.isEmpty(groupIDToSet)) {
                return;
            }
        
        mo.setGroupIDToSet(Integer.valueOf(groupIDToSet));
    }
    
    private void decodeCountofphy(FlexEPort mo, INode xml, ISchemaTranslationContext ctx) {
	
	// Parsed to an Integer with the same empty check as GroupIDToSet; the element is spelled
	// Countofphy, matching the path the encoder writes.
	String countOfPhy = this.getAttributeText(xml, "/devm/ports/port/flexEPhyPort/Countofphy");
		
	if (StringUtils.isEmpty(countOfPhy)) {
	    return;
	}
	
	mo.setCountofphy(Integer.valueOf(countOfPhy));	
    }
    
    private void decodePhynumberToSet(FlexEPort mo, INode xml, ISchemaTranslationContext ctx) {
	
	String phynumberToSet = this.getAttributeText(xml, "/devm/ports/port/flexEPhyPort/phynumberToSet");

        if (null == phynumberToSet) {
            return;
        }

        mo.setPhynumberToSet(phynumberToSet);	
    }
    
    private void decodePhynumberToRecv(FlexEPort mo, INode xml, ISchemaTranslationContext ctx) {
	
	String phynumberToRecv = this.getAttributeText(xml, "/devm/ports/port/flexEPhyPort/phynumberToRecv");

        if (null == phynumberToRecv) {
            return;
        }

        mo.setPhynumberToRecv(phynumberToRecv);		
    }
    
    private void decodeGroupIDToRecv(FlexEPort mo, INode xml, ISchemaTranslationContext ctx) {
	
	// Although the paired GroupIDToSet is parsed to an Integer, this value is kept as text, and
	// only null is skipped, so an empty string is stored unchanged.
	String groupIDToRecv = this.getAttributeText(xml, "/devm/ports/port/flexEPhyPort/GroupIDToRecv");

        if (null == groupIDToRecv) {
            return;
        }

        mo.setGroupIDToRecv(groupIDToRecv);	
    }
    
    
    private void decodeBigTSInfoList(FlexEPort mo, INode xml, ISchemaTranslationContext ctx) {
	
	String bigTSInfoList = this.getAttributeText(xml, "/devm/ports/port/flexEPhyPort/bigTSInfoList");

        if (null == bigTSInfoList) {
            return;
        }

        mo.setBigTSInfoList(bigTSInfoList);	
    }
    
    private void decodeSubTSInfoScope(FlexEPort mo, INode xml, ISchemaTranslationContext ctx) {
	
	String subTSInfoScope = this.getAttributeText(xml, "/devm/ports/port/flexEPhyPort/subTSInfoScope");

        if (null == subTSInfoScope) {
            return;
        }

        mo.setSubTSInfoScope(subTSInfoScope);
    }
    
    
    private void encodeBigTSInfoList(FlexEPort mo, INode xml, ISchemaTranslationContext ctx) {
	
	String bigTSInfoList = this.getText("bigTSInfoList", mo.getBigTSInfoList(), true, mo, ctx);
	
        if (null == bigTSInfoList) {
            return;
        }

        INode pnode = NodeFactory.createChild("/devm/ports/port/flexEPhyPort/bigTSInfoList", xml, false);

        pnode.setText(bigTSInfoList);	
    }
    
    private void encodeSubTSInfoScope(FlexEPort mo, INode xml, ISchemaTranslationContext ctx) {
	
	String subTSInfoScope = this.getText("subTSInfoScope", mo.getSubTSInfoScope(), true, mo, ctx);
	
        if (null == subTSInfoScope) {
            return;
        }

        INode pnode = NodeFactory.createChild("/devm/ports/port/flexEPhyPort/subTSInfoScope", xml, false);

        pnode.setText(subTSInfoScope);
    }
    
    
    private void encodeIfName(FlexEPort mo, INode xml, ISchemaTranslationContext ctx) {
        String ifName = this.getText("ifName", mo.getIfName(), true, mo, ctx);

        if (null == ifName) {
            return;
        }

        // Interface fields are written under /ifm/interfaces/interface even though the
        // translator's own path lies under /devm/ports/port.
        INode pnode = NodeFactory.createChild("/ifm/interfaces/interface/ifName", xml, false);

        pnode.setText(ifName);
    }
    
    private void encodeIfClass(FlexEPort mo, INode xml, ISchemaTranslationContext ctx) {
        String ifClass = this.getText("ifClass", mo.getIfClass(), true, mo, ctx);

        if (null == ifClass) {
            return;
        }

        INode pnode = NodeFactory.createChild("/ifm/interfaces/interface/ifClass", xml, false);

        pnode.setText(ifClass);	
    }
    
    private void encodeIfPhyType(FlexEPort mo, INode xml, ISchemaTranslationContext ctx) {
        
        String ifPhyType = this.getText("ifPhyType", mo.getIfPhyType(), true, mo, ctx);
        
        if (null == ifPhyType) {
            return;
        }
        
        INode pnode = NodeFactory.createChild("/ifm/interfaces/interface/ifPhyType", xml, false);
        
        pnode.setText(ifPhyType);	
    }
    
    private void encodeFreeTS(FlexEPort mo, INode xml, ISchemaTranslationContext ctx) {
	String freeTS = this.getText("freeTS", mo.getFreeTS(), true, mo, ctx);
	
        if (null == freeTS) {
            return;
        }

        INode pnode = NodeFactory.createChild("/devm/ports/port/flexEPhyPort/freeTS", xml, false);

        pnode.setText(freeTS);	
    }
    
    private void encodeGroupIDToSet(FlexEPort mo, INode xml, ISchemaTranslationContext ctx) {
	// getText turns the Integer from getGroupIDToSet into text under the key groupIDToSet, while
	// the node written uses the capitalized GroupIDToSet name that decodeGroupIDToSet reads back.
	String groupIDToSet = this.getText("groupIDToSet", mo.getGroupIDToSet(), true, mo, ctx);
	
	if (null == groupIDToSet) {
	    return;
	}
	
	INode pnode = NodeFactory.createChild("/devm/ports/port/flexEPhyPort/GroupIDToSet", xml, false);
	
	pnode.setText(groupIDToSet);	
    }
    
    private void encodeCountofphy(FlexEPort mo, INode xml, ISchemaTranslationContext ctx) {
	// The getText key countofphy is lowercase, but the node is named Countofphy, the same spelling
	// the decoder reads.
	String countofphy = this.getText("countofphy", mo.getCountofphy(), true, mo, ctx);
	
        if (null == countofphy) {
            return;
        }

        INode pnode = NodeFactory.createChild("/devm/ports/port/flexEPhyPort/Countofphy", xml, false);

        pnode.setText(countofphy);	
    }
    
    private void encodePhynumberToSet(FlexEPort mo, INode xml, ISchemaTranslationContext ctx) {
	String phynumberToSet = this.getText("phynumberToSet", mo.getPhynumberToSet(), true, mo, ctx);

        if (null == phynumberToSet) {
            return;
        }

        INode pnode = NodeFactory.createChild("/devm/ports/port/flexEPhyPort/phynumberToSet", xml, false);

        pnode.setText(phynumberToSet);	
    }
    
    private void encodePhynumberToRecv(FlexEPort mo, INode xml, ISchemaTranslationContext ctx) {
	String phynumberToRecv = this.getText("phynumberToRecv", mo.getPhynumberToRecv(), true, mo, ctx);
	
        if (null == phynumberToRecv) {
            return;
        }

        INode pnode = NodeFactory.createChild("/devm/ports/port/flexEPhyPort/phynumberToRecv", xml, false);

        pnode.setText(phynumberToRecv);	
    }
    
    private void encodeGroupIDToRecv(FlexEPort mo, INode xml, ISchemaTranslationContext ctx) {
        // Written to the capitalized GroupIDToRecv path, which is the path decodeGroupIDToRecv
        // reads.
        String groupIDToRecv = this.getText("groupIDToRecv", mo.getGroupIDToRecv(), true, mo, ctx);

        if (null == groupIDToRecv) {
            return;
        }

        INode pnode = NodeFactory.createChild("/devm/ports/port/flexEPhyPort/GroupIDToRecv", xml, false);

        pnode.setText(groupIDToRecv);
    }
}
