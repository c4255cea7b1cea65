/*
 * Translates Port managed objects to and from device schema nodes in two trees: the
 * physical-entity tree and the ports tree. On decode, decodeKeyAttributes and
 * decodeOtherAttributes check the node name. Physical-entity nodes go to the base class, and port
 * nodes are read field by field. Each field decoder reads one leaf path, or several fallback
 * paths, then maps the text through the PortMetaInfo service or parses it as a number, and leaves
 * the field untouched when the leaf is absent. On encode, the base encoding runs first for
 * non-modify requests, then a port child is filled according to whether the context is an
 * inventory-fault query, a modify or a get. Optical info and lasers are handed to translators
 * looked up by the context's device ID.
 */
package com.huawei.vmf.adapter.devm.translator.schema.common;

import com.huawei.vmf.adapter.common.global.U2KInterfaceTypeMapping;
import com.huawei.vmf.adapter.common.utilty.CommonUtil;
import com.huawei.vmf.adapter.devm.translator.schema.common.metainfo.PortMetaInfo;
import com.huawei.vmf.adapter.devm.translator.schema.common.physical.AbstractPhyEntitySchemaTranslator;
import com.huawei.vmf.adapter.framework.exception.SchemaTransformException;
import com.huawei.vmf.adapter.framework.translation.schema.INode;
import com.huawei.vmf.adapter.framework.translation.schema.ISchemaTranslationContext;
import com.huawei.vmf.adapter.framework.translation.schema.NodeFactory;
import com.huawei.vmf.adapter.fservice.inventory.model.Laser;
import com.huawei.vmf.adapter.fservice.inventory.model.OpticalInfo;
import com.huawei.vmf.adapter.fservice.inventory.model.Port;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.adapter.mediation.translator.schema.ISchemaTranslator;

import java.util.Objects;

import org.springframework.util.StringUtils;

/**
 * 物理端口相关的SCHEMA转译器抽象类
 *
 */
public class AbstractPortTranslator extends AbstractPhyEntitySchemaTranslator<Port> {

    /**
     * Context property key for an inventory-fault query. isFormInventoryFault only checks whether
     * the property is present, so any non-null value, even Boolean.FALSE, sends encode into its
     * reduced branch.
     */
    public static final String QUERYFROMINVENTORYFAULTKEY = "isQueryFromInventoryFault";

    /**
     * Context property key that narrows an inventory-fault query to the optical-related port
     * leaves. As with the fault key, only its presence is tested, never its value.
     */
    public static final String QUERYFROMOPTICAL = "isQueryFromOptical";

    protected AbstractPortTranslator() {
        // The two registered paths are the ones the decode dispatch later tells apart by node
        // name; the feature name binds this translator to DEVM.
        super(CommonUtil.genSet(new String[]{"/devm/phyEntitys/phyEntity", "/devm/ports/port"}), FeatureName.DEVM);
        // Every decode(...) lookup in this class goes through this meta-info service, so the
        // adminStatus, mediumType, clock and similar value tables all come from PortMetaInfo.
        setMetaInfoService(new PortMetaInfo());
    }

    @Override
    public Class<Port> getMoClass() {
        return Port.class;
    }

    /**
     * Override of the base admin-state step, used on the physical-entity branch. It reads
     * entAdminState and maps it through the adminStatus table. A missing leaf leaves the port's
     * admin status as it was, but an empty string is still passed to the mapping because only null
     * is tested.
     */
    @Override
    protected void decodeAdminState(Port mo, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException {
        String text = getAttributeText(node, "/devm/phyEntitys/phyEntity/entAdminState");

        if (null == text) {
            return;
        }
        mo.setAdminStatus(getMetaInfoService().decode("adminStatus", text));
    }

    /**
     * Port-tree counterpart of decodeAdminState. It reads adminState under the port node and
     * writes the same Port field through the same adminStatus mapping, and it is called only from
     * the port branch of decodeOtherAttributes.
     */
    private void decodePortAdminState(Port mo, INode node, ISchemaTranslationContext context)
        throws SchemaTransformException {
        String text = getAttributeText(node, "/devm/ports/port/adminState");

        if (null == text) {
            return;
        }
        mo.setAdminStatus(getMetaInfoService().decode("adminStatus", text));
    }

    @Override
    protected void decodeKeyAttributes(Port mo, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException {
        // String.contains tests whether the node name is a substring of the physical-entity path.
        // The full path or a part such as "phyEntity" takes the base-class branch, while
        // "/devm/ports/port" is not contained and is decoded from the ports tree.
        if ("/devm/phyEntitys/phyEntity".contains(node.getName())) {
            super.decodeKeyAttributes(mo, node, context);
        } else {
            // The index is read before the position. Each of the two logs and returns without
            // throwing when its leaf is blank, so a port can come out of this step with neither
            // key set.
            decodePortEntIndex(mo, node, context);
            decodePortPosition(mo, node, context);
        }
    }

    /**
     * The mediumType leaf is mapped through the mediumType table. The same field is written back
     * by encodeMediumType on get requests and requested by the inventory-fault optical query.
     */
    protected void decodeMediumType(Port mo, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException {
        String text = getAttributeText(node, "/devm/ports/port/mediumType");

        if (null == text) {
            return;
        }
        mo.setMediumType(getMetaInfoService().decode("mediumType", text));
    }

    /**
     * Maps opticalIsEquipped through its own table. Like mediumType, it is one of the two leaves
     * an optical inventory-fault query asks for.
     */
    protected void decodeOpticalIsEquipped(Port mo, INode node, ISchemaTranslationContext context)
        throws SchemaTransformException {
        String text = getAttributeText(node, "/devm/ports/port/opticalIsEquipped");

        if (null == text) {
            return;
        }
        mo.setOpticalIsEquipped(getMetaInfoService().decode("opticalIsEquipped", text));
    }

    /**
     * Reads optTransMode from the opticalInfo element nested directly in the port node. It is
     * decoded here, independently of whatever the OpticalInfo translator produces.
     */
    protected void decodeOptTransMode(Port mo, INode node, ISchemaTranslationContext context)
        throws SchemaTransformException {
        String text = getAttributeText(node, "/devm/ports/port/opticalInfo/optTransMode");

        if (null == text) {
            return;
        }
        mo.setOptTransMode(getMetaInfoService().decode("optTransMode", text));
    }

    /**
     * portTxEnDelay is stored as a number through the inherited parseInt, instead of being mapped
     * through the meta-info service as most of these fields are.
     */
    protected void decodePortTxEnDelay(Port mo, INode node, ISchemaTranslationContext context)
        throws SchemaTransformException {
        String text = getAttributeText(node, "/devm/ports/port/portTxEnDelay");

        if (null == text) {
            return;
        }
        mo.setPortTxEnDelay(parseInt(text));
    }

    @Override
    protected void decodeOtherAttributes(Port mo, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException {
        // Same name dispatch as decodeKeyAttributes. In the port branch, none of the fourteen
        // shown decoders (including the detail group) sets a Port field another one also sets, so
        // their order does not change the result.
        if ("/devm/phyEntitys/phyEntity".contains(node.getName())) {
            super.decodeOtherAttributes(mo, node, context);
        } else {
            decodeOptTransMode(mo, node, context);
            decodeLoopbackMode(mo, node, context);
            decodeMediumType(mo, node, context);
            decodeOpticalIsEquipped(mo, node, context);
            decodePortHardType(mo, node, context);
            decodePortDetailInfo(mo, node, context);
            decodePortAdminState(mo, node, context);
            decodePortTxEnDelay(mo, node, context);
            decodeSpeedSwitchMode(mo, node, context);
            decodePortSpeed(mo, node, context);
            decodeNegoMode(mo, node, context);
            decodeHoldUp(mo, node, context);
            decodeComboMode(mo, node, context);
            decodePhysicalbw(mo, node, context);
        }
    }

    /**
     * Derives portType from the vendor type already held by the Port, using the portType table. A
     * mapped value of 0 is treated as unresolved and replaced by a type inferred from the port's
     * name through U2KInterfaceTypeMapping. A null mapping is stored as null.
     */
    @Override
    protected void decodePhyEntityType(Port mo, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException {
        Integer type = this.getMetaInfoService().decode("portType", mo.getVendorType());
        // The null test comes first, so comparing the Integer with 0 never unboxes a null.
        if (type != null && type == 0) {
            type = U2KInterfaceTypeMapping.getInterfaceTypeFromIfName(mo.getName());
        }
        mo.setPortType(type);
    }

    protected void decodePortEntIndex(Port mo, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException {
        String text = getAttributeText(node, "/devm/ports/port/entIndex");

        // hasText treats null, empty and whitespace-only text as missing. In that case the error
        // log records position, entIndex and portHardType from the same node for diagnosis, and
        // entIndex stays unset.
        if (!StringUtils.hasText(text)) {
            getLogger().error(
                    "port entIndex value is empty. position=" + getAttributeText(node, "/devm/ports/port/position") +
                            ", entIndex=" + text + ", portHardType=" + getAttributeText(node, "/devm/ports/port/portHardType"));
            return;
        }
        mo.setEntIndex(parseInt(text));
    }

    protected void decodePortPosition(Port mo, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException {
        String text = getAttributeText(node, "/devm/ports/port/position");

        // Under the same blank rule a missing position is logged with the same fields and
        // entPosition stays unset. A non-blank value is stored as the raw string, with no mapping.
        if (!StringUtils.hasText(text)) {
            getLogger().error(
                    "port entIndex value is empty. position=" + getAttributeText(node, "/devm/ports/port/position") +
                            ", entIndex=" + text + ", portHardType=" + getAttributeText(node, "/devm/ports/port/portHardType"));
            return;
        }
        mo.setEntPosition(text);
    }

    /**
     * portHardType is stored as raw text. Blank values are skipped under hasText, unlike the
     * null-only checks used by most decoders here.
     */
    protected void decodePortHardType(Port mo, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException {
        String text = getAttributeText(node, "/devm/ports/port/portHardType");

        if (!StringUtils.hasText(text)) {
            return;
        }
        mo.setPortHardType(text);
    }

    /**
     * physicalbw is parsed into a long via the inherited parseLong rather than an int. A blank
     * leaf leaves the field unset.
     */
    protected void decodePhysicalbw(Port mo, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException {
        String text = getAttributeText(node, "/devm/ports/port/physicalbw");

        if (!StringUtils.hasText(text)) {
            return;
        }
        mo.setPhysicalbw(parseLong(text));
    }

    /**
     * True whenever the inventory-fault property exists on the context, whatever its value. encode
     * uses it to switch to the reduced query.
     */
    protected boolean isFormInventoryFault(ISchemaTranslationContext context) {
        Object isQryFromInventoryFault = context.getContext().getProperty(QUERYFROMINVENTORYFAULTKEY);
        if (isQryFromInventoryFault != null) {
            return true;
        }
        return false;
    }

    /**
     * Same presence-only test for the optical key. encode consults it only after the
     * inventory-fault test has passed.
     */
    protected boolean isFromOptical(ISchemaTranslationContext context) {
        Object isQryFromInventoryFault = context.getContext().getProperty(QUERYFROMOPTICAL);
        if (isQryFromInventoryFault != null) {
            return true;
        }
        return false;
    }


    @Override
    protected void encode(Port mo, INode pnode, ISchemaTranslationContext context) throws SchemaTransformException {
        // The base-class encoding runs only when the port is not being modified. A modify request
        // therefore carries just the port subtree built below.
        if(!context.isModify(mo)){
            super.encode(mo, pnode, context);
        }

        // In an inventory-fault request the method always returns from this block. No operation,
        // position or field values are added, and without the optical flag nothing beyond the base
        // encoding is written.
        if(isFormInventoryFault(context)){
            if(isFromOptical(context)) {
                // The port child and its two leaves are created without text, so they only name
                // what to fetch: opticalIsEquipped, mediumType and the optical subtree.
                INode node = NodeFactory.createChild("/devm/ports/port", pnode, false);
                // 故障巡检，仅获取下面的信息
                NodeFactory.createChild("/devm/ports/port/opticalIsEquipped", node, false);
                NodeFactory.createChild("/devm/ports/port/mediumType", node, false);

                // Optical info is encoded under the same port node by the per-device OpticalInfo
                // translator, and is skipped when the Port has none.
                encodeOpticalNodes(mo, node, context);
            }

            return ;
        }

        INode node = NodeFactory.createChild("/devm/ports/port", pnode, false);
        // The operation and position are added for every request that is not an inventory-fault
        // one, ahead of the modify and get field sets. A request that is neither modify nor get
        // gets only these two.
        addOperation(mo, node, context);
        encodePosition(mo, node, context);

        // Modify requests carry the writable settings. Each encoder asks getText for the value and
        // adds no leaf when it returns null.
        if(context.isModify(mo)){
            encodeLoopbackMode(mo, node, context);
            encodePortTxEnDelay(mo, node, context);
            encodeDownHoldTime(mo, node, context);
            encodeUpHoldTime(mo, node, context);
            encodeSpeedSwitchMode(mo, node, context);
            encodePortSpeed(mo, node, context);
            encodeNegoMode(mo, node, context);
            encodeNegotiation(mo, node, context);
            encodeSpeed(mo, node, context);
            encodeHoldUp(mo, node, context);
            encodeComboMode(mo, node, context);
        }

        // isGet is tested independently of isModify. A get adds the read-side leaves plus the
        // optical and laser subtrees, with lasers delegated to the Laser translator for the
        // device.
        if (context.isGet()) {
            encodeAdminState(mo, node, context);
            encodePortType(mo, node, context);
            encodePortHardType(mo, node, context);
            encodeLoopbackMode(mo, node, context);
            encodeMediumType(mo, node, context);
            encodeOpticalIsEquipped(mo, node, context);

            encodeOpticalNodes(mo, node, context);

            encodeLaserNodes(mo, node, context);
            encodePhysicalbw(mo, node, context);
            encodeNegotiation(mo, node, context);
            encodeSpeed(mo, node, context);
            encodeComboMode(mo, node, context);
        }
    }

    /**
     * The OpticalInfo translator is resolved by the context's device ID, so each encode or decode
     * can use a device-specific optical translator.
     */
    protected ISchemaTranslator<OpticalInfo> getOpticalTranslator(ISchemaTranslationContext context)
        throws SchemaTransformException {
        return getSchemaTranslator(context.getDevID(), OpticalInfo.class);
    }

    protected void encodeOpticalNodes(Port mo, INode node, ISchemaTranslationContext context)
        throws SchemaTransformException {
        // A null optical list is skipped. Otherwise the whole collection is passed to the optical
        // translator in one call, with the port node as its parent.
        if (null != mo.getOpticalInfos()) {
            getOpticalTranslator(context).encode(mo.getOpticalInfos(), node, context);
        }
    }

    protected void encodeBoardIndex(Port mo, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException {
        // Writes the entity index into the physical-entity tree's boardIndex leaf, not the port
        // tree. When getText returns null, no leaf is created.
        String text = getText("entIndex", mo.getEntIndex(), false, mo, context);

        if (null == text) {
            return;
        }
        INode child = NodeFactory.createChild("/devm/phyEntitys/phyEntity/boardIndex", node, false);
        child.setText(text);
    }

    /**
     * For a port, the base class's other-nodes step adds only the board index.
     */
    @Override
    protected void encodeOtherNodes(Port mo, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException {
        encodeBoardIndex(mo, node, context);
    }

    /**
     * Override that writes the position under the ports tree. It is the only encoder here that
     * passes true as getText's third argument.
     */
    @Override
    protected void encodePosition(Port mo, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException {
        String text = getText("entPosition", mo.getEntPosition(), true, mo, context);

        if (null == text) {
            return;
        }
        INode child = null;

        child = NodeFactory.createChild("/devm/ports/port/position", node, false);

        child.setText(text);
    }


    /**
     * Called from both the modify and the get branches of encode, so the loopback leaf appears in
     * either kind of request whenever getText yields a value.
     */
    protected void encodeLoopbackMode(Port mo, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException {
        String text = getText("loopbackMode", mo.getLoopbackMode(), false, mo, context);

        if (null == text) {
            return;
        }
        INode child = NodeFactory.createChild("/devm/ports/port/loopbackMode", node, false);

        child.setText(text);
    }

    protected void encodePortTxEnDelay(Port mo, INode node, ISchemaTranslationContext context)
        throws SchemaTransformException {
        String text = getText("portTxEnDelay", mo.getPortTxEnDelay(), false, mo, context);

        if (null == text) {
            return;
        }
        INode child = NodeFactory.createChild("/devm/ports/port/portTxEnDelay", node, false);

        child.setText(text);
    }

    /**
     * The hold times, speed settings, negotiation, hold-up and combo mode all go under the
     * ethernetPort sub-element. Loopback, delay, admin state, types and bandwidth are written
     * directly under the port node.
     */
    protected void encodeDownHoldTime(Port mo, INode node, ISchemaTranslationContext context)
        throws SchemaTransformException {
        String text = getText("downHoldTime", mo.getDownHoldTime(), false, mo, context);

        if (null == text) {
            return;
        }
        INode child = NodeFactory.createChild("/devm/ports/port/ethernetPort/downHoldTime", node, false);

        child.setText(text);
    }

    protected void encodeUpHoldTime(Port mo, INode node, ISchemaTranslationContext context)
        throws SchemaTransformException {
        String text = getText("upHoldTime", mo.getUpHoldTime(), false, mo, context);

        if (null == text) {
            return;
        }
        INode child = NodeFactory.createChild("/devm/ports/port/ethernetPort/upHoldTime", node, false);

        child.setText(text);
    }

    protected void encodeSpeedSwitchMode(Port mo, INode node, ISchemaTranslationContext context)
        throws SchemaTransformException {
        String text = getText("speedSwitchMode", mo.getSpeedSwitchMode(), false, mo, context);

        if (null == text) {
            return;
        }
        INode child = NodeFactory.createChild("/devm/ports/port/ethernetPort/speedSwitchMode", node, false);

        child.setText(text);
    }

    protected void encodePortSpeed(Port mo, INode node, ISchemaTranslationContext context)
        throws SchemaTransformException {
        String text = getText("portSpeed", mo.getPortSpeed(), false, mo, context);

        if (null == text) {
            return;
        }
        INode child = NodeFactory.createChild("/devm/ports/port/ethernetPort/portSpeed", node, false);

        child.setText(text);
    }

    /**
     * negotiation and speed are written in both modify and get requests. They pair with
     * decodeNegotiation and decodeSpeed, which store the raw leaf text.
     */
    protected void encodeNegotiation(Port mo, INode node, ISchemaTranslationContext context)
        throws SchemaTransformException {
        String text = getText("negotiation", mo.getNegotiation(), false, mo, context);

        if (null == text) {
            return;
        }
        INode child = NodeFactory.createChild("/devm/ports/port/ethernetPort/negotiation", node, false);

        child.setText(text);
    }

    protected void encodeSpeed(Port mo, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException {
        String text = getText("speed", mo.getSpeed(), false, mo, context);

        if (null == text) {
            return;
        }
        INode child = NodeFactory.createChild("/devm/ports/port/ethernetPort/speed", node, false);

        child.setText(text);
    }

    protected void encodeNegoMode(Port mo, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException {
        String text = getText("negoMode", mo.getNegoMode(), false, mo, context);

        if (null == text) {
            return;
        }
        INode child = NodeFactory.createChild("/devm/ports/port/ethernetPort/negoMode", node, false);

        child.setText(text);
    }

    /**
     * The model key is adminStatus while the schema leaf is adminState. Decoding reads the same
     * port leaf in decodePortAdminState.
     */
    protected void encodeAdminState(Port mo, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException {
        String text = getText("adminStatus", mo.getAdminStatus(), false, mo, context);

        if (text == null) {
            return;
        }
        INode child = NodeFactory.createChild("/devm/ports/port/adminState", node, false);

        child.setText(text);
    }

    /**
     * portType is the value derived in decodePhyEntityType, written back as text for get requests.
     */
    protected void encodePortType(Port mo, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException {
        String text = getText("portType", mo.getPortType(), false, mo, context);

        if (text == null) {
            return;
        }
        INode child = NodeFactory.createChild("/devm/ports/port/portType", node, false);

        child.setText(text);
    }

    protected void encodePortHardType(Port mo, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException {
        String text = getText("portHardType", mo.getPortHardType(), false, mo, context);

        if (text == null) {
            return;
        }
        INode child = NodeFactory.createChild("/devm/ports/port/portHardType", node, false);

        child.setText(text);
    }

    protected void encodeMediumType(Port mo, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException {
        String text = getText("mediumType", mo.getMediumType(), false, mo, context);

        if (text == null) {
            return;
        }
        INode child = NodeFactory.createChild("/devm/ports/port/mediumType", node, false);

        child.setText(text);
    }

    /**
     * Counterpart of decodePhysicalbw; the long value is turned into leaf text by getText.
     */
    protected void encodePhysicalbw(Port mo, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException {
        String text = getText("physicalbw", mo.getPhysicalbw(), false, mo, context);

        if (text == null) {
            return;
        }
        INode child = NodeFactory.createChild("/devm/ports/port/physicalbw", node, false);

        child.setText(text);
    }

    protected void encodeOpticalIsEquipped(Port mo, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException {
        String text = getText("opticalIsEquipped", mo.getOpticalIsEquipped(), false, mo, context);

        if (text == null) {
            return;
        }
        INode child = NodeFactory.createChild("/devm/ports/port/opticalIsEquipped", node, false);

        child.setText(text);
    }

    protected void encodeHoldUp(Port mo, INode node, ISchemaTranslationContext context)
        throws SchemaTransformException {
        String text = getText("holdUp", mo.getHoldUp(), false, mo, context);

        if (null == text) {
            return;
        }
        INode child = NodeFactory.createChild("/devm/ports/port/ethernetPort/holdUp", node, false);
        child.setText(text);
    }

    /**
     * Objects.isNull is the same null test the other encoders write inline. A null text adds no
     * comboMode leaf.
     */
    protected void encodeComboMode(Port mo, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException {
        String text = getText("comboMode", mo.getComboMode(), false, mo, context);

        if (Objects.isNull(text)) {
            return;
        }

        INode child = NodeFactory.createChild("/devm/ports/port/ethernetPort/comboMode", node, false);
        child.setText(text);
    }


    protected void encodeLaserNodes(Port mo, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException {
        // Null lasers are skipped. Otherwise the Laser translator for the context's device encodes
        // the whole list beneath the port node.
        if (mo.getLasers() == null) {
            return;
        }
        getSchemaTranslator(context.getDevID(), Laser.class).encode(mo.getLasers(), node, context);
    }

    /**
     * Looks up the named child of node and returns its text trimmed, for example " 10 " gives
     * "10". Returns null when either the child or its text is absent.
     */
    protected String getAttributeValue(INode node, String attributeName) {
        INode attributeNode = node.getNode(attributeName);

        if (null == attributeNode) {
            return null;
        }

        String text = attributeNode.getText();

        return (null == text) ? null : text.trim();
    }

    /**
     * Groups the SDH and Ethernet detail decoders, called from the port branch of
     * decodeOtherAttributes. Each member reads its own leaves and skips the fields that are
     * absent.
     */
    protected void decodePortDetailInfo(Port port, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException {
        decodeTransMode(port, node, context);
        decodeJ0Mode(port, node, context);
        decodeJ0Value(port, node, context);
        decodeJ0Trace(port, node, context);
        decodeJ1Mode(port, node, context);
        decodeJ1Value(port, node, context);
        decodeJ1Trace(port, node, context);
        decodeClock(port, node, context);
        decodeScramble(port, node, context);
        decodeFlowctl(port, node, context);
        decodeNegotiation(port, node, context);
        decodeSpeed(port, node, context);
        decodeDuplex(port, node, context);
        decodeFrameFormat(port, node, context);
        decodeCrc(port, node, context);
        decodeDownHoldTime(port, node, context);
        decodeUpHoldTime(port, node, context);
    }

    protected void decodeClock(Port port, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException {
        // Sources are tried in a fixed order: posPort, then cposPort, then e1t1Port, then
        // ethWANAttr, and the first non-null text wins. For example, a port with only an e1t1Port
        // clock takes that value.
        String text = this.getAttributeText(node, "/devm/ports/port/posPort/clock");

        if (null == text) {
            text = this.getAttributeText(node, "/devm/ports/port/cposPort/clock");
        }

        if (null == text) {
            text = this.getAttributeText(node, "/devm/ports/port/e1t1Port/clock");
        }

        if (null == text) {
            text = this.getAttributeText(node, "/devm/ports/port/ethernetPort/ethWANAttr/clock");
        }


        if (null == text) {
            return;
        }
        port.setClock(this.getMetaInfoService().decode("clock", text));
    }

    protected void decodeCrc(Port port, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException {
        // CRC is read only from posPort, with no fallback to the other port kinds.
        String text = this.getAttributeText(node, "/devm/ports/port/posPort/crc");

        if (null == text) {
            return;
        }
        port.setCrc(this.getMetaInfoService().decode("crc", text));
    }

    protected void decodeDuplex(Port port, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException {
        // duplex is stored as raw text, with no meta-info mapping.
        String text = this.getAttributeText(node, "/devm/ports/port/ethernetPort/duplex");

        if (null == text) {
            return;
        }
        port.setDuplex(text);
    }

    protected void decodeFlowctl(Port port, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException {
        // flowctl is read only from ethernetPort and mapped through the flowctl table.
        String text = this.getAttributeText(node, "/devm/ports/port/ethernetPort/flowctl");

        if (null == text) {
            return;
        }
        port.setFlowctl(this.getMetaInfoService().decode("flowctl", text));
    }

    protected void decodeFrameFormat(Port port, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException {
        // Uses the same four-source order as decodeClock, so a POS value hides any CPOS, E1/T1 or
        // Ethernet WAN frame format on the same node.
        String text = this.getAttributeText(node, "/devm/ports/port/posPort/frameFormat");

        if (null == text) {
            text = this.getAttributeText(node, "/devm/ports/port/cposPort/frameFormat");
        }

        if (null == text) {
            text = this.getAttributeText(node, "/devm/ports/port/e1t1Port/frameFormat");
        }

        if (null == text) {
            text = this.getAttributeText(node, "/devm/ports/port/ethernetPort/ethWANAttr/frameFormat");
        }

        if (null == text) {
            return;
        }
        port.setFrameFormat(this.getMetaInfoService().decode("frameFormat", text));
    }

    protected void decodeJ0Mode(Port port, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException {
        // J0 mode has three sources (posPort, cposPort, ethWANAttr) and, unlike clock, no e1t1Port
        // source.
        String text = this.getAttributeText(node, "/devm/ports/port/posPort/j0Mode");

        if (null == text) {
            text = this.getAttributeText(node, "/devm/ports/port/cposPort/j0Mode");
        }

        if (null == text) {
            text = this.getAttributeText(node, "/devm/ports/port/ethernetPort/ethWANAttr/j0Mode");
        }

        if (null == text) {
            return;
        }
        port.setJ0Mode(this.getMetaInfoService().decode("j0Mode", text));
    }

    protected void decodeJ0Trace(Port port, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException {
        // The J0 trace text is stored unmapped, taken from the first of the three sources that is
        // present.
        String text = this.getAttributeText(node, "/devm/ports/port/posPort/j0Trace");

        if (null == text) {
            text = this.getAttributeText(node, "/devm/ports/port/cposPort/j0Trace");
        }

        if (null == text) {
            text = this.getAttributeText(node, "/devm/ports/port/ethernetPort/ethWANAttr/j0Trace");
        }

        if (null == text) {
            return;
        }
        port.setJ0Trace(text);
    }

    protected void decodeJ0Value(Port port, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException {
        // J0 value has only two sources, posPort then ethWANAttr, with no cposPort fallback unlike
        // j0Mode and j0Trace.
        String text = this.getAttributeText(node, "/devm/ports/port/posPort/j0Value");

        if (null == text) {
            text = this.getAttributeText(node, "/devm/ports/port/ethernetPort/ethWANAttr/j0Value");
        }

        if (null == text) {
            return;
        }

        // Text that fails isNumeric is dropped silently, so parseInt only receives values that
        // passed the check and j0Value stays unset otherwise.
        if (!isNumeric(text)) {
            return;
        }
        port.setJ0Value(parseInt(text));
    }

    protected void decodeJ1Mode(Port port, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException {
        // Same three-source order as decodeJ0Mode, mapped through the j1Mode table.
        String text = this.getAttributeText(node, "/devm/ports/port/posPort/j1Mode");

        if (null == text) {
            text = this.getAttributeText(node, "/devm/ports/port/cposPort/j1Mode");
        }

        if (null == text) {
            text = this.getAttributeText(node, "/devm/ports/port/ethernetPort/ethWANAttr/j1Mode");
        }

        if (null == text) {
            return;
        }
        port.setJ1Mode(this.getMetaInfoService().decode("j1Mode", text));
    }

    protected void decodeJ1Trace(Port port, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException {
        // The J1 trace is stored as raw text from the first present source among posPort, cposPort
        // and ethWANAttr.
        String text = this.getAttributeText(node, "/devm/ports/port/posPort/j1Trace");

        if (null == text) {
            text = this.getAttributeText(node, "/devm/ports/port/cposPort/j1Trace");
        }

        if (null == text) {
            text = this.getAttributeText(node, "/devm/ports/port/ethernetPort/ethWANAttr/j1Trace");
        }

        if (null == text) {
            return;
        }
        port.setJ1Trace(text);
    }

    protected void decodeJ1Value(Port port, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException {
        // Same two sources and numeric guard as decodeJ0Value. Non-numeric text leaves j1Value
        // unset.
        String text = this.getAttributeText(node, "/devm/ports/port/posPort/j1Value");

        if (null == text) {
            text = this.getAttributeText(node, "/devm/ports/port/ethernetPort/ethWANAttr/j1Value");
        }

        if (null == text) {
            return;
        }

        if (!isNumeric(text)) {
            return;
        }
        port.setJ1Value(parseInt(text));
    }

    protected void decodeNegotiation(Port port, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException {
        // negotiation is stored as raw text. encodeNegotiation later writes it back under the same
        // ethernetPort leaf.
        String text = this.getAttributeText(node, "/devm/ports/port/ethernetPort/negotiation");

        if (null == text) {
            return;
        }
        port.setNegotiation(text);
    }

    protected void decodeLoopbackMode(Port mo, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException {
        // loopbackMode is mapped through its table and is the only detail-free Ethernet setting
        // read directly from the port node.
        String text = getAttributeText(node, "/devm/ports/port/loopbackMode");

        if (null == text) {
            return;
        }
        mo.setLoopbackMode(getMetaInfoService().decode("loopbackMode", text));
    }

    protected void decodeSpeed(Port port, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException {
        // speed is kept as raw text, while portSpeed (decodePortSpeed) is mapped through the
        // meta-info service. The two are separate Port fields with separate leaves.
        String text = this.getAttributeText(node, "/devm/ports/port/ethernetPort/speed");

        if (null == text) {
            return;
        }
        port.setSpeed(text);
    }

    protected void decodeTransMode(Port port, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException {
        // transMode is read from ethernetPort and kept raw, separately from optTransMode, which is
        // mapped from the opticalInfo element.
        String text = this.getAttributeText(node, "/devm/ports/port/ethernetPort/transMode");

        if (null == text) {
            return;
        }
        port.setTransMode(text);
    }

    protected void decodeDownHoldTime(Port port, INode node, ISchemaTranslationContext context)
        throws SchemaTransformException {
        // Hold times are parsed into integers with the inherited parseInt. Only a null leaf is
        // skipped, so an empty string still reaches parseInt.
        String text = this.getAttributeText(node, "/devm/ports/port/ethernetPort/downHoldTime");

        if (null == text) {
            return;
        }
        port.setDownHoldTime(parseInt(text));
    }

    protected void decodeUpHoldTime(Port port, INode node, ISchemaTranslationContext context)
        throws SchemaTransformException {
        String text = this.getAttributeText(node, "/devm/ports/port/ethernetPort/upHoldTime");

        if (null == text) {
            return;
        }
        port.setUpHoldTime(parseInt(text));
    }

    protected void decodeSpeedSwitchMode(Port port, INode node, ISchemaTranslationContext context)
        throws SchemaTransformException {
        // speedSwitchMode, portSpeed, negoMode and holdUp each map their ethernetPort leaf through
        // the table of the same name.
        String text = this.getAttributeText(node, "/devm/ports/port/ethernetPort/speedSwitchMode");

        if (null == text) {
            return;
        }
        port.setSpeedSwitchMode(this.getMetaInfoService().decode("speedSwitchMode", text));
    }

    protected void decodePortSpeed(Port port, INode node, ISchemaTranslationContext context)
        throws SchemaTransformException {
        String text = this.getAttributeText(node, "/devm/ports/port/ethernetPort/portSpeed");

        if (null == text) {
            return;
        }
        port.setPortSpeed(this.getMetaInfoService().decode("portSpeed", text));
    }

    protected void decodeNegoMode(Port port, INode node, ISchemaTranslationContext context)
        throws SchemaTransformException {
        String text = this.getAttributeText(node, "/devm/ports/port/ethernetPort/negoMode");

        if (null == text) {
            return;
        }
        port.setNegoMode(this.getMetaInfoService().decode("negoMode", text));
    }

    protected void decodeHoldUp(Port port, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException {
        String text = this.getAttributeText(node, "/devm/ports/port/ethernetPort/holdUp");

        if (null == text) {
            return;
        }
        port.setHoldUp(this.getMetaInfoService().decode("holdUp", text));
    }

    protected void decodeComboMode(Port port, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException {
        // A null comboMode leaf is skipped. Otherwise the text is mapped through the comboMode
        // table.
        String text = this.getAttributeText(node, "/devm/ports/port/ethernetPort/comboMode");
        if (Objects.isNull(text)) {
            return;
        }
        port.setComboMode(this.getMetaInfoService().decode("comboMode", text));
    }

        protected void decodeScramble(Port port, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException {
        // Scramble is read from posPort first and falls back to ethWANAttr only, with no CPOS or
        // E1/T1 source.
        String text = this.getAttributeText(node, "/devm/ports/port/posPort/scramble");

        if (null == text) {
            text = this.getAttributeText(node, "/devm/ports/port/ethernetPort/ethWANAttr/scramble");
        }

        if (null == text) {
            return;
        }
        port.setScramble(this.getMetaInfoService().decode("scramble", text));
    }

    /**
     * Performs the same per-device OpticalInfo lookup as getOpticalTranslator. encodeOpticalNodes
     * calls getOpticalTranslator, so overriding only this method does not affect encoding.
     */
    protected ISchemaTranslator<OpticalInfo> getOpticalInfoTranslator(ISchemaTranslationContext context)
        throws SchemaTransformException {
        return getSchemaTranslator(context.getDevID(), OpticalInfo.class);
    }
}
