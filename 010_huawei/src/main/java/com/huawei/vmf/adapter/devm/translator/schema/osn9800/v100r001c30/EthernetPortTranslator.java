/*
 * Converts in both directions between the EthernetPort model object and the device-management
 * schema tree. Decoding starts at the ethernetPort node and reads the position key from its parent
 * port node. It then reads each settings leaf, maps coded values through the meta-info service or
 * parses numeric ones as int, and leaves a field untouched when the leaf text comes back null.
 * Encoding builds a port node under the given parent and puts the position key and the
 * ethernetPort container in it. Unless the context marks the object for deletion, it then adds one
 * leaf for each attribute whose getText result is usable; the decode and encode lists cover the
 * same 24 attributes in the same order.
 */
package com.huawei.vmf.adapter.devm.translator.schema.osn9800.v100r001c30;

import com.huawei.vmf.adapter.devm.translator.schema.osn9800.v100r001c30.metainfo.EthernetPortMetaInfo;
import com.huawei.vmf.adapter.framework.exception.SchemaTransformException;
import com.huawei.vmf.adapter.framework.translation.schema.INode;
import com.huawei.vmf.adapter.framework.translation.schema.ISchemaTranslationContext;
import com.huawei.vmf.adapter.framework.translation.schema.NodeFactory;
import com.huawei.vmf.adapter.fservice.ifm.model.EthernetPort;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.adapter.mediation.translator.schema.AbstractSingleSchemaTranslator;

/**
 * EthernetPort子板schema翻译器。 <br/>
 * 注意：来自同级的EthernetPort的position属性来自Port中的position节点。
 */
public class EthernetPortTranslator extends AbstractSingleSchemaTranslator<EthernetPort> {

    /**
     * 构造函数。 <br/>
     * <p>
     * 设置schemapath。
     * </p>
     */
    protected EthernetPortTranslator() {
        // Binds the translator to the ethernetPort schema path and the DEVM feature; the path
        // given here is the ethernetPort node, while createNode and the key encoding work one
        // level up, on the enclosing port node.
        super("/devm/ports/port/ethernetPort", FeatureName.DEVM);
        // Every decode(...) and getText(...) call below reaches this meta-info service through
        // getMetaInfoService, so it is set here before any translation can run.
        this.setMetaInfoService(new EthernetPortMetaInfo());
    }

    /**
     * Reports the model class this translator reads and writes, matching the generic type argument
     * of the base class.
     */
    public Class<EthernetPort> getMoClass() {
        return EthernetPort.class;
    }

    /**
     * 解码autoFlowctl。 <br/>
     * 设置EthernetPort属性autoFlowctl
     * 
     * @param mo
     *            EthernetPort
     * @param node
     *            INode
     * @param context
     *            ISchemaTranslationContext
     * @throws SchemaTransformException
     *             异常
     */
    protected void decodeAutoFlowctl(final EthernetPort mo, final INode node, final ISchemaTranslationContext context)
            throws SchemaTransformException {
        // The schema leaf is autoFlowCtr while the model attribute and meta-info key are
        // autoFlowctl; encodeAutoFlowctl writes the same leaf, so both paths must change together.
        String value = getAttributeText(node, "/devm/ports/port/ethernetPort/autoFlowCtr");
        // Only null is skipped here, so a present but empty leaf still reaches the meta-info
        // decode, unlike the later fcs, send and rev fields, which also skip an empty string.
        if (null == value) {
            return;
        }
        // The raw device text is mapped to the model value by the meta-info service under the
        // attribute key, and the encoder must use the same key to map it back.
        mo.setAutoFlowctl(getMetaInfoService().decode("autoFlowctl", value));
    }

    /**
     * A no-op override: nothing below the ethernetPort node is decoded as a separate model object
     * here.
     */
    @Override
    protected void decodeChildrenMos(final EthernetPort mo, final INode node, final ISchemaTranslationContext context)
            throws SchemaTransformException {
        // 不存在子Mo。

    }

    protected void decodeForceFlowCtr(final EthernetPort mo, final INode node, final ISchemaTranslationContext context)
            throws SchemaTransformException {
        String value = getAttributeText(node, "/devm/ports/port/ethernetPort/forceFlowCtr");
        // A missing forceFlowCtr leaf leaves the model's current value in place rather than
        // clearing it.
        if (null == value) {
            return;
        }
        mo.setForceFlowCtr(getMetaInfoService().decode("forceFlowCtr", value));
    }

    @Override
    protected void decodeKeyAttributes(final EthernetPort mo, final INode node, final ISchemaTranslationContext context)
            throws SchemaTransformException {
        // The only key is the position, which is not under the ethernetPort node but on its parent
        // port node, reached inside decodePosition through getParent.
        decodePosition(mo, node, context);
    }

    protected void decodeMacLoop(final EthernetPort mo, final INode node, final ISchemaTranslationContext context)
            throws SchemaTransformException {
        String value = getAttributeText(node, "/devm/ports/port/ethernetPort/macLoop");
        if (null == value) {
            return;
        }
        mo.setMacLoop(getMetaInfoService().decode("macLoop", value));
    }

    /**
     * Each helper reads one leaf and sets one distinct field, so they do not depend on each other;
     * if one throws, the fields of the helpers after it stay unset.
     */
    @Override
    protected void decodeOtherAttributes(final EthernetPort mo, final INode node, final ISchemaTranslationContext context)
            throws SchemaTransformException {
        decodeAutoFlowctl(mo, node, context);
        decodeForceFlowCtr(mo, node, context);
        decodeWorkMode(mo, node, context);
        decodePortSpeed(mo, node, context);
        decodeMacLoop(mo, node, context);
        decodePhyLoop(mo, node, context);

        // From here on every helper also treats an empty string as absent, whereas the six calls
        // above skip only null.
        decodeLfsEnStatus(mo, node, context);
        decodeMdimode(mo, node, context);
        decodeInterPacketGap(mo, node, context);
        decodeProMode(mo, node, context);
        decodeFcsExc(mo, node, context);
        decodeFcsSd(mo, node, context);
        decodeFcsEnable(mo, node, context);
        decodeFcsSwitchType(mo, node, context);
        decodeFcsCheckEnable(mo, node, context);
        decodeSendSrsValue(mo, node, context);
        decodeSendGenValue(mo, node, context);
        decodeSendWrnValue(mo, node, context);
        decodeRevSrsValue(mo, node, context);
        decodeRevGenValue(mo, node, context);
        decodeRevWrnValue(mo, node, context);
        decodeDelayen(mo, node, context);
        decodeNegoMode(mo, node, context);
        decodeDelayDownTime(mo, node, context);
    }

    protected void decodeNegoMode(final EthernetPort mo, final INode node, final ISchemaTranslationContext context)
            throws SchemaTransformException {
        String delayens = getAttributeText(node, "/devm/ports/port/ethernetPort/negoMode");
        // Null and empty text both return early, so an empty negoMode leaf leaves the field
        // unchanged instead of being decoded.
        if (null == delayens || "".equals(delayens)) {
            return;
        }
        mo.setNegoMode(getMetaInfoService().decode("negoMode", delayens));

    }

    protected void decodeDelayen(final EthernetPort mo, final INode node, final ISchemaTranslationContext context)
            throws SchemaTransformException {
        String delayens = getAttributeText(node, "/devm/ports/port/ethernetPort/delayen");
        // A present but empty delayen leaf is treated like a missing one and never reaches the
        // meta-info service.
        if (null == delayens || "".equals(delayens)) {
            return;
        }
        mo.setDelayen(getMetaInfoService().decode("delayen", delayens));

    }

    protected void decodeRevWrnValue(final EthernetPort mo, final INode node, final ISchemaTranslationContext context)
            throws SchemaTransformException {
        String revWrnValues = getAttributeText(node, "/devm/ports/port/ethernetPort/revWrnValue");
        if (null == revWrnValues || "".equals(revWrnValues)) {
            return;
        }
        // Numeric leaves bypass the meta-info service: text such as "12" becomes 12, while
        // non-numeric or whitespace-padded text makes Integer.parseInt throw
        // NumberFormatException, which is unchecked and not turned into SchemaTransformException
        // here.
        mo.setRevWrnValue(Integer.parseInt(revWrnValues));

    }

    protected void decodeRevGenValue(final EthernetPort mo, final INode node, final ISchemaTranslationContext context)
            throws SchemaTransformException {
        String revGenValues = getAttributeText(node, "/devm/ports/port/ethernetPort/revGenValue");
        if (null == revGenValues || "".equals(revGenValues)) {
            return;
        }
        // Same parse rule as revWrnValue; for example "-3" parses to -3 because parseInt accepts a
        // leading sign, and no range check follows.
        mo.setRevGenValue(Integer.parseInt(revGenValues));

    }

    protected void decodeRevSrsValue(final EthernetPort mo, final INode node, final ISchemaTranslationContext context)
            throws SchemaTransformException {
        String revSrsValues = getAttributeText(node, "/devm/ports/port/ethernetPort/revSrsValue");
        if (null == revSrsValues || "".equals(revSrsValues)) {
            return;
        }
        // The parsed int is stored as is, so any value that fits in an int is accepted.
        mo.setRevSrsValue(Integer.parseInt(revSrsValues));

    }

    protected void decodeSendWrnValue(final EthernetPort mo, final INode node, final ISchemaTranslationContext context)
            throws SchemaTransformException {
        String sendWrnValues = getAttributeText(node, "/devm/ports/port/ethernetPort/sendWrnValue");
        if (null == sendWrnValues || "".equals(sendWrnValues)) {
            return;
        }
        mo.setSendWrnValue(Integer.parseInt(sendWrnValues));

    }

    protected void decodeSendGenValue(final EthernetPort mo, final INode node, final ISchemaTranslationContext context)
            throws SchemaTransformException {
        String sendGenValues = getAttributeText(node, "/devm/ports/port/ethernetPort/sendGenValue");
        if (null == sendGenValues || "".equals(sendGenValues)) {
            return;
        }
        // Like the other send and rev values, the text is parsed straight to int with no meta-info
        // mapping.
        mo.setSendGenValue(Integer.parseInt(sendGenValues));

    }

    protected void decodeSendSrsValue(final EthernetPort mo, final INode node, final ISchemaTranslationContext context)
            throws SchemaTransformException {
        String sendSrsValues = getAttributeText(node, "/devm/ports/port/ethernetPort/sendSrsValue");
        if (null == sendSrsValues || "".equals(sendSrsValues)) {
            return;
        }
        mo.setSendSrsValue(Integer.parseInt(sendSrsValues));

    }

    /**
     * fcsCheckEnable, fcsSwitchType, fcsEnable, fcsSd and fcsExc are coded values, so they go
     * through the meta-info service rather than parseInt.
     */
    protected void decodeFcsCheckEnable(final EthernetPort mo, final INode node, final ISchemaTranslationContext context)
            throws SchemaTransformException {
        String fcsCheckEnables = getAttributeText(node, "/devm/ports/port/ethernetPort/fcsCheckEnable");
        if (null == fcsCheckEnables || "".equals(fcsCheckEnables)) {
            return;
        }
        mo.setFcsCheckEnable(getMetaInfoService().decode("fcsCheckEnable", fcsCheckEnables));

    }

    protected void decodeFcsSwitchType(final EthernetPort mo, final INode node, final ISchemaTranslationContext context)
            throws SchemaTransformException {
        String fcsSwitchTypes = getAttributeText(node, "/devm/ports/port/ethernetPort/fcsSwitchType");
        if (null == fcsSwitchTypes || "".equals(fcsSwitchTypes)) {
            return;
        }
        mo.setFcsSwitchType(getMetaInfoService().decode("fcsSwitchType", fcsSwitchTypes));

    }

    protected void decodeFcsEnable(final EthernetPort mo, final INode node, final ISchemaTranslationContext context)
            throws SchemaTransformException {
        String fcsEnables = getAttributeText(node, "/devm/ports/port/ethernetPort/fcsEnable");
        if (null == fcsEnables || "".equals(fcsEnables)) {
            return;
        }
        mo.setFcsEnable(getMetaInfoService().decode("fcsEnable", fcsEnables));

    }

    protected void decodeFcsSd(final EthernetPort mo, final INode node, final ISchemaTranslationContext context)
            throws SchemaTransformException {
        String fcsSds = getAttributeText(node, "/devm/ports/port/ethernetPort/fcsSd");
        if (null == fcsSds || "".equals(fcsSds)) {
            return;
        }
        mo.setFcsSd(getMetaInfoService().decode("fcsSd", fcsSds));

    }

    protected void decodeFcsExc(final EthernetPort mo, final INode node, final ISchemaTranslationContext context)
            throws SchemaTransformException {
        String fcsExcs = getAttributeText(node, "/devm/ports/port/ethernetPort/fcsExc");
        if (null == fcsExcs || "".equals(fcsExcs)) {
            return;
        }
        mo.setFcsExc(getMetaInfoService().decode("fcsExc", fcsExcs));

    }

    protected void decodeProMode(final EthernetPort mo, final INode node, final ISchemaTranslationContext context)
            throws SchemaTransformException {
        String proModes = getAttributeText(node, "/devm/ports/port/ethernetPort/proMode");
        if (null == proModes || "".equals(proModes)) {
            return;
        }
        mo.setProMode(getMetaInfoService().decode("proMode", proModes));

    }

    protected void decodeInterPacketGap(final EthernetPort mo, final INode node,
            final ISchemaTranslationContext context) throws SchemaTransformException {
        String interPacketGaps = getAttributeText(node, "/devm/ports/port/ethernetPort/interPacketGap");
        if (null == interPacketGaps || "".equals(interPacketGaps)) {
            return;
        }
        // interPacketGap is parsed as a plain int like the send and rev values; text beyond the
        // int range, such as "3000000000", makes parseInt throw NumberFormatException.
        mo.setInterPacketGap(Integer.parseInt(interPacketGaps));
    }

    protected void decodeMdimode(final EthernetPort mo, final INode node, final ISchemaTranslationContext context)
            throws SchemaTransformException {
        String mdiModes = getAttributeText(node, "/devm/ports/port/ethernetPort/mdimode");
        if (null == mdiModes || "".equals(mdiModes)) {
            return;
        }
        mo.setMdimode(getMetaInfoService().decode("mdimode", mdiModes));

    }

    protected void decodeLfsEnStatus(final EthernetPort mo, final INode node, final ISchemaTranslationContext context)
            throws SchemaTransformException {
        String lfsEnStatus = getAttributeText(node, "/devm/ports/port/ethernetPort/lfsEnStatus");
        if (null == lfsEnStatus || "".equals(lfsEnStatus)) {
            return;
        }
        // The meta-info key is the same string as the leaf name, and encodeLfsEnStatus uses that
        // key on the way back.
        mo.setLfsEnStatus(getMetaInfoService().decode("lfsEnStatus", lfsEnStatus));

    }

    protected void decodePhyLoop(final EthernetPort mo, final INode node, final ISchemaTranslationContext context)
            throws SchemaTransformException {
        String value = getAttributeText(node, "/devm/ports/port/ethernetPort/phyLoop");
        // phyLoop, like portSpeed, workMode, macLoop, forceFlowCtr and autoFlowctl, skips only
        // null, so an empty leaf is still passed to decode.
        if (null == value) {
            return;
        }
        mo.setPhyLoop(getMetaInfoService().decode("phyLoop", value));
    }

    protected void decodePortSpeed(final EthernetPort mo, final INode node, final ISchemaTranslationContext context)
            throws SchemaTransformException {
        String value = getAttributeText(node, "/devm/ports/port/ethernetPort/portSpeed");
        if (null == value) {
            return;
        }
        mo.setPortSpeed(getMetaInfoService().decode("portSpeed", value));
    }

    protected void decodePosition(final EthernetPort mo, final INode node, final ISchemaTranslationContext context)
            throws SchemaTransformException {
        // Without a parent node the position is left unset and no error is raised, so the key
        // keeps whatever the model already held.
        INode parentNopde = node.getParent();
        if (null != parentNopde) {
            // The path names the port-level position leaf, mirroring encodePosition, which writes
            // it under the port node rather than under ethernetPort.
            String value = getAttributeText(parentNopde, "/devm/ports/port/position");
            if (null == value) {
                return;
            }
            // Position is stored as raw text with no meta-info mapping, and an empty string is
            // kept because only null is skipped.
            mo.setPosition(value);
        }

    }

    protected void decodeWorkMode(final EthernetPort mo, final INode node, final ISchemaTranslationContext context)
            throws SchemaTransformException {
        String value = getAttributeText(node, "/devm/ports/port/ethernetPort/workMode");
        if (null == value) {
            return;
        }
        // workMode is one of the fields that accepts an empty leaf and hands it to the meta-info
        // decode.
        mo.setWorkMode(getMetaInfoService().decode("workMode", value));
    }

    protected void decodeDelayDownTime(final EthernetPort mo, final INode node, final ISchemaTranslationContext context)
            throws SchemaTransformException {
        String delayDownTimes = getAttributeText(node, "/devm/ports/port/ethernetPort/delayDownTime");
        if (null == delayDownTimes || "".equals(delayDownTimes)) {
            return;
        }
        // delayDownTime follows the same int parse as the other numeric leaves and is the last
        // field decodeOtherAttributes sets.
        mo.setDelayDownTime(Integer.parseInt(delayDownTimes));

    }

    /**
     * Builds one port node per call; the order of node creation, operation, key nodes and then the
     * delete check means a deleted object still gets its port node, position and ethernetPort
     * container but no settings leaves.
     */
    @Override
    protected void encode(final EthernetPort mo, final INode pnode, final ISchemaTranslationContext context)
            throws SchemaTransformException {
        // The port node is created first so every later node, including the position key and the
        // ethernetPort container, is attached to it.
        INode node = createNode(pnode);
        // addOperation comes from the base class and receives the port node, so any operation
        // marker it adds lands on the port level.
        addOperation(mo, node, context);
        encodeKeyNodes(mo, node, context);

        // For a delete only the nodes written above are emitted; returning here keeps every
        // settings leaf out of the request.
        if (context.isDelete(mo)) {
            return;
        }
        encodeOtherNodes(mo, node, context);
    }

    protected void encodeAutoFlowctl(final EthernetPort mo, final INode pnode, final ISchemaTranslationContext context)
            throws SchemaTransformException {
        // Every non-key attribute passes false as the flag, while encodePosition passes true; a
        // null result means no leaf is written.
        String value = getText("autoFlowctl", mo.getAutoFlowctl(), false, mo, context);
        if (null == value) {
            return;
        }
        // Leaves are created from their full schema path with the port node as parent; the leaf
        // written is autoFlowCtr, the one decodeAutoFlowctl reads.
        INode node = NodeFactory.createChild("/devm/ports/port/ethernetPort/autoFlowCtr", pnode, false);
        node.setText(value);
    }

    /**
     * Creates the ethernetPort container under the port node; encodeKeyNodes calls it after the
     * position leaf and the operation attribute.
     */
    protected void encodeEthernetPortNode(final INode pnode) throws SchemaTransformException {
        NodeFactory.createChild("/devm/ports/port/ethernetPort", pnode, false);
    }

    protected void encodeForceFlowCtr(final EthernetPort mo, final INode pnode, final ISchemaTranslationContext context)
            throws SchemaTransformException {
        String value = getText("forceFlowCtr", mo.getForceFlowCtr(), false, mo, context);
        if (null == value) {
            return;
        }
        INode node = NodeFactory.createChild("/devm/ports/port/ethernetPort/forceFlowCtr", pnode, false);
        node.setText(value);
    }

    @Override
    protected void encodeKeyNodes(final EthernetPort mo, final INode node, final ISchemaTranslationContext context)
            throws SchemaTransformException {
        // Position is created before the ethernetPort container and before any operation attribute
        // is added.
        encodePosition(mo, node, context);
        // Only create and modify get operation="merge" on the port node; a delete gets nothing
        // from this step and has only what addOperation set.
        if (context.isCreate(mo) || context.isModify(mo)) {
            encodeOperation(node);
        }
        encodeEthernetPortNode(node);

    }

    protected void encodeMacLoop(final EthernetPort mo, final INode pnode, final ISchemaTranslationContext context)
            throws SchemaTransformException {
        String value = getText("macLoop", mo.getMacLoop(), false, mo, context);
        if (null == value) {
            return;
        }
        INode node = NodeFactory.createChild("/devm/ports/port/ethernetPort/macLoop", pnode, false);
        node.setText(value);
    }

    /**
     * Adds the merge operation attribute to the node it is given, which in this class is only ever
     * the port node.
     */
    protected void encodeOperation(final INode pnode) throws SchemaTransformException {
        pnode.addAttribute("operation", "merge");
    }

    /**
     * Mirrors decodeOtherAttributes with the same 24 attributes in the same order, so a new field
     * needs a helper in both lists.
     */
    @Override
    protected void encodeOtherNodes(final EthernetPort mo, final INode node, final ISchemaTranslationContext context)
            throws SchemaTransformException {
        encodeAutoFlowctl(mo, node, context);
        encodeForceFlowCtr(mo, node, context);
        encodeWorkMode(mo, node, context);
        encodePortSpeed(mo, node, context);
        encodeMacLoop(mo, node, context);
        encodePhyLoop(mo, node, context);

        // From lfsEnStatus on, each encoder also drops an empty getText result, matching the
        // decoders that treat an empty leaf as absent.
        encodeLfsEnStatus(mo, node, context);
        encodeMdimode(mo, node, context);
        encodeInterPacketGap(mo, node, context);
        encodeProMode(mo, node, context);
        encodeFcsExc(mo, node, context);
        encodeFcsSd(mo, node, context);
        encodeFcsEnable(mo, node, context);
        encodeFcsSwitchType(mo, node, context);
        encodeFcsCheckEnable(mo, node, context);
        encodeSendSrsValue(mo, node, context);
        encodeSendGenValue(mo, node, context);
        encodeSendWrnValue(mo, node, context);
        encodeRevSrsValue(mo, node, context);
        encodeRevGenValue(mo, node, context);
        encodeRevWrnValue(mo, node, context);
        encodeDelayen(mo, node, context);
        encodeNeGoMode(mo, node, context);
        encodeDelayDownTime(mo, node, context);
    }

    protected void encodeLfsEnStatus(final EthernetPort mo, final INode pnode, final ISchemaTranslationContext context)
            throws SchemaTransformException {
        String value = getText("lfsEnStatus", mo.getLfsEnStatus(), false, mo, context);
        if (null == value || "".equals(value)) {
            return;
        }
        INode node = NodeFactory.createChild("/devm/ports/port/ethernetPort/lfsEnStatus", pnode, false);
        node.setText(value);
    }

    protected void encodeMdimode(final EthernetPort mo, final INode pnode, final ISchemaTranslationContext context)
            throws SchemaTransformException {
        String value = getText("mdimode", mo.getMdimode(), false, mo, context);
        if (null == value || "".equals(value)) {
            return;
        }
        INode node = NodeFactory.createChild("/devm/ports/port/ethernetPort/mdimode", pnode, false);
        node.setText(value);
    }

    protected void encodeInterPacketGap(final EthernetPort mo, final INode pnode, final ISchemaTranslationContext context)
            throws SchemaTransformException {
        // The model's numeric value goes to getText with the attribute key, and the returned text
        // is written unchanged, so no int-to-text conversion happens in this class.
        String value = getText("interPacketGap", mo.getInterPacketGap(), false, mo, context);
        if (null == value || "".equals(value)) {
            return;
        }
        INode node = NodeFactory.createChild("/devm/ports/port/ethernetPort/interPacketGap", pnode, false);
        node.setText(value);
    }

    protected void encodeProMode(final EthernetPort mo, final INode pnode, final ISchemaTranslationContext context)
            throws SchemaTransformException {
        String value = getText("proMode", mo.getProMode(), false, mo, context);
        if (null == value || "".equals(value)) {
            return;
        }
        INode node = NodeFactory.createChild("/devm/ports/port/ethernetPort/proMode", pnode, false);
        node.setText(value);
    }

    protected void encodeFcsExc(final EthernetPort mo, final INode pnode, final ISchemaTranslationContext context)
            throws SchemaTransformException {
        // Coded values such as fcsExc are turned back into device text by getText under the same
        // key that decodeFcsExc passes to the meta-info decode.
        String value = getText("fcsExc", mo.getFcsExc(), false, mo, context);
        if (null == value || "".equals(value)) {
            return;
        }
        INode node = NodeFactory.createChild("/devm/ports/port/ethernetPort/fcsExc", pnode, false);
        node.setText(value);
    }

    protected void encodeFcsSd(final EthernetPort mo, final INode pnode, final ISchemaTranslationContext context)
            throws SchemaTransformException {
        String value = getText("fcsSd", mo.getFcsSd(), false, mo, context);
        if (null == value || "".equals(value)) {
            return;
        }
        INode node = NodeFactory.createChild("/devm/ports/port/ethernetPort/fcsSd", pnode, false);
        node.setText(value);
    }

    protected void encodeFcsEnable(final EthernetPort mo, final INode pnode, final ISchemaTranslationContext context)
            throws SchemaTransformException {
        String value = getText("fcsEnable", mo.getFcsEnable(), false, mo, context);
        if (null == value || "".equals(value)) {
            return;
        }
        INode node = NodeFactory.createChild("/devm/ports/port/ethernetPort/fcsEnable", pnode, false);
        node.setText(value);
    }

    protected void encodeFcsSwitchType(final EthernetPort mo, final INode pnode, final ISchemaTranslationContext context)
            throws SchemaTransformException {
        String value = getText("fcsSwitchType", mo.getFcsSwitchType(), false, mo, context);
        if (null == value || "".equals(value)) {
            return;
        }
        INode node = NodeFactory.createChild("/devm/ports/port/ethernetPort/fcsSwitchType", pnode, false);
        node.setText(value);
    }

    protected void encodeFcsCheckEnable(final EthernetPort mo, final INode pnode, final ISchemaTranslationContext context)
            throws SchemaTransformException {
        String value = getText("fcsCheckEnable", mo.getFcsCheckEnable(), false, mo, context);
        if (null == value || "".equals(value)) {
            return;
        }
        INode node = NodeFactory.createChild("/devm/ports/port/ethernetPort/fcsCheckEnable", pnode, false);
        node.setText(value);
    }

    protected void encodeSendSrsValue(final EthernetPort mo, final INode pnode, final ISchemaTranslationContext context)
            throws SchemaTransformException {
        // Numeric send and rev values rely on getText for their text form; an empty result is
        // skipped, just as decoding skips an empty leaf.
        String value = getText("sendSrsValue", mo.getSendSrsValue(), false, mo, context);
        if (null == value || "".equals(value)) {
            return;
        }
        INode node = NodeFactory.createChild("/devm/ports/port/ethernetPort/sendSrsValue", pnode, false);
        node.setText(value);
    }

    protected void encodeSendGenValue(final EthernetPort mo, final INode pnode, final ISchemaTranslationContext context)
            throws SchemaTransformException {
        String value = getText("sendGenValue", mo.getSendGenValue(), false, mo, context);
        if (null == value || "".equals(value)) {
            return;
        }
        INode node = NodeFactory.createChild("/devm/ports/port/ethernetPort/sendGenValue", pnode, false);
        node.setText(value);
    }

    protected void encodeSendWrnValue(final EthernetPort mo, final INode pnode, final ISchemaTranslationContext context)
            throws SchemaTransformException {
        String value = getText("sendWrnValue", mo.getSendWrnValue(), false, mo, context);
        if (null == value || "".equals(value)) {
            return;
        }
        INode node = NodeFactory.createChild("/devm/ports/port/ethernetPort/sendWrnValue", pnode, false);
        node.setText(value);
    }

    protected void encodeRevSrsValue(final EthernetPort mo, final INode pnode, final ISchemaTranslationContext context)
            throws SchemaTransformException {
        String value = getText("revSrsValue", mo.getRevSrsValue(), false, mo, context);
        if (null == value || "".equals(value)) {
            return;
        }
        INode node = NodeFactory.createChild("/devm/ports/port/ethernetPort/revSrsValue", pnode, false);
        node.setText(value);
    }

    protected void encodeRevGenValue(final EthernetPort mo, final INode pnode, final ISchemaTranslationContext context)
            throws SchemaTransformException {
        String value = getText("revGenValue", mo.getRevGenValue(), false, mo, context);
        if (null == value || "".equals(value)) {
            return;
        }
        INode node = NodeFactory.createChild("/devm/ports/port/ethernetPort/revGenValue", pnode, false);
        node.setText(value);
    }

    protected void encodeRevWrnValue(final EthernetPort mo, final INode pnode, final ISchemaTranslationContext context)
            throws SchemaTransformException {
        String value = getText("revWrnValue", mo.getRevWrnValue(), false, mo, context);
        if (null == value || "".equals(value)) {
            return;
        }
        INode node = NodeFactory.createChild("/devm/ports/port/ethernetPort/revWrnValue", pnode, false);
        node.setText(value);
    }

    protected void encodeDelayen(final EthernetPort mo, final INode pnode, final ISchemaTranslationContext context)
            throws SchemaTransformException {
        String value = getText("delayen", mo.getDelayen(), false, mo, context);
        if (null == value || "".equals(value)) {
            return;
        }
        INode node = NodeFactory.createChild("/devm/ports/port/ethernetPort/delayen", pnode, false);
        node.setText(value);
    }

    /**
     * Writes the negoMode leaf that decodeNegoMode reads, under the same meta-info key.
     */
    protected void encodeNeGoMode(final EthernetPort mo, final INode pnode, final ISchemaTranslationContext context)
            throws SchemaTransformException {
        String value = getText("negoMode", mo.getNegoMode(), false, mo, context);
        if (null == value || "".equals(value)) {
            return;
        }
        INode node = NodeFactory.createChild("/devm/ports/port/ethernetPort/negoMode", pnode, false);
        node.setText(value);
    }

    /**
     * As in the first six encoders, an empty string from getText is still written as an empty
     * phyLoop leaf; only null suppresses it.
     */
    protected void encodePhyLoop(final EthernetPort mo, final INode pnode, final ISchemaTranslationContext context)
            throws SchemaTransformException {
        String value = getText("phyLoop", mo.getPhyLoop(), false, mo, context);
        if (null == value) {
            return;
        }
        INode node = NodeFactory.createChild("/devm/ports/port/ethernetPort/phyLoop", pnode, false);
        node.setText(value);
    }

    protected void encodePortSpeed(final EthernetPort mo, final INode pnode, final ISchemaTranslationContext context)
            throws SchemaTransformException {
        String value = getText("portSpeed", mo.getPortSpeed(), false, mo, context);
        if (null == value) {
            return;
        }
        INode node = NodeFactory.createChild("/devm/ports/port/ethernetPort/portSpeed", pnode, false);
        node.setText(value);
    }

    protected void encodeWorkMode(final EthernetPort mo, final INode pnode, final ISchemaTranslationContext context)
            throws SchemaTransformException {
        // A null result for workMode means no leaf, which on a modify leaves that setting out of
        // the merge request.
        String value = getText("workMode", mo.getWorkMode(), false, mo, context);
        if (null == value) {
            return;
        }
        INode node = NodeFactory.createChild("/devm/ports/port/ethernetPort/workMode", pnode, false);
        node.setText(value);
    }

    /**
     * Unlike every other attribute, position is written at the port level rather than inside
     * ethernetPort, and it is the only getText call that passes true.
     */
    protected void encodePosition(final EthernetPort mo, final INode pnode, final ISchemaTranslationContext context)
            throws SchemaTransformException {
        String value = getText("position", mo.getPosition(), true, mo, context);
        if (null == value) {
            return;
        }
        // The port-level path keeps this key beside the ethernetPort container, where
        // decodePosition looks for it through the parent node.
        INode node = NodeFactory.createChild("/devm/ports/port/position", pnode, false);
        node.setText(value);
    }

    protected void encodeDelayDownTime(final EthernetPort mo, final INode pnode, final ISchemaTranslationContext context)
            throws SchemaTransformException {
        // Last leaf in encodeOtherNodes; an empty text result is skipped like the other numeric
        // values.
        String value = getText("delayDownTime", mo.getDelayDownTime(), false, mo, context);
        if (null == value || "".equals(value)) {
            return;
        }
        INode node = NodeFactory.createChild("/devm/ports/port/ethernetPort/delayDownTime", pnode, false);
        node.setText(value);
    }

    /**
     * Creates the port-level node that wraps both the position key and the ethernetPort container;
     * encode calls it once per model object.
     */
    private INode createNode(final INode pnode) throws SchemaTransformException {
        return NodeFactory.createChild("/devm/ports/port", pnode, false);
    }
}
