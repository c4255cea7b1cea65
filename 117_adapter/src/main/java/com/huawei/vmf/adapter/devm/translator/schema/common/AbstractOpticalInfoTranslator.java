/*
 * Converts optical module data between a device-management node tree and an OpticalInfo object, in
 * both directions, for the port's opticalInfo element. Decoding takes the port position from the
 * parent port node as the key. It then reads each opticalInfo child: enumerated values go through
 * the meta info service, power readings and thresholds become integer hundredths through
 * transPower, and bandwidth, distance and wavelength become integers with -1 as the parseInt
 * fallback. Channel entries are handed to a separately looked-up OpticalChannelInfo translator.
 * Encoding runs the other way, writing key nodes under a port node and the other values under an
 * opticalInfo node, and dividing stored hundredths back into decimal text.
 */
package com.huawei.vmf.adapter.devm.translator.schema.common;

import com.huawei.vmf.adapter.devm.translator.schema.common.metainfo.OpticalInfoMetaInfo;
import com.huawei.vmf.adapter.devm.translator.schema.common.optical.OpticalDecoupleUtil;
import com.huawei.vmf.adapter.framework.exception.SchemaTransformException;
import com.huawei.vmf.adapter.framework.translation.schema.INode;
import com.huawei.vmf.adapter.framework.translation.schema.ISchemaTranslationContext;
import com.huawei.vmf.adapter.framework.translation.schema.NodeFactory;
import com.huawei.vmf.adapter.fservice.inventory.model.OpticalChannelInfo;
import com.huawei.vmf.adapter.fservice.inventory.model.OpticalInfo;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.adapter.mediation.translator.schema.AbstractSingleSchemaTranslator;
import com.huawei.vmf.adapter.mediation.translator.schema.INodeUtil;
import com.huawei.vmf.adapter.mediation.translator.schema.ISchemaTranslator;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.collections4.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.StringUtils;

public class AbstractOpticalInfoTranslator extends AbstractSingleSchemaTranslator<OpticalInfo> {
    private static final Logger LOGGER = LoggerFactory.getLogger(AbstractOpticalInfoTranslator.class);

    /**
     * Default passed to parseInt for transBW, transDistance and waveLength when their text does
     * not yield an integer.
     */
    private static final int DEFAUT_INVALID_VALUE = -1;

    /**
     * Divisor that turns stored integer hundredths back into decimal units when encoding;
     * transPower multiplies by the same factor when decoding.
     */
    private static final BigDecimal HUNDRED = new BigDecimal(100);

    /**
     * Scale for encoded rx and tx power, so a stored -350 is written as "-3.50".
     */
    private static final int KEEP_TWO_DECIMALS = 2;

    /**
     * Scale for encoded alarm and warning thresholds, so a stored -1450 is written as "-14.500".
     */
    private static final int KEEP_THREE_DECIMALS = 3;

    /**
     * Binds the default opticalInfo path of the DEVM feature. It is the only constructor here that
     * installs OpticalInfoMetaInfo, which the enum decoders below read through
     * getMetaInfoService().
     */
    protected AbstractOpticalInfoTranslator() {
        super("/devm/ports/port/opticalInfo", FeatureName.DEVM);
        this.setMetaInfoService(new OpticalInfoMetaInfo());
    }

    /**
     * Lets a subclass bind another path or feature. It does not call setMetaInfoService, so the
     * inherited enum decoders use whatever meta info service that subclass provides.
     */
    protected AbstractOpticalInfoTranslator(String xpath, FeatureName featureName) {
        super(xpath, featureName);
    }

    @Override
    public Class<OpticalInfo> getMoClass() {
        return OpticalInfo.class;
    }

    /**
     * Sets channelNum from the number of channel nodes before any decoding. The count is therefore
     * kept even when no channel translator is found and no OpticalChannelInfo objects are added.
     * With no channel nodes, the count is 0 and the translator lookup is skipped.
     */
    @Override
    protected void decodeChildrenMos(OpticalInfo mo, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException {
        List<INode> childrenNodes =
            INodeUtil.selectNodes(node, "/devm/ports/port/opticalInfo/opticalChannelInfos/opticalChannelInfo");
        if (CollectionUtils.isEmpty(childrenNodes)) {
            mo.setChannelNum(0);
            return;
        }
        mo.setChannelNum(childrenNodes.size());
        // May be null when the device has no channel translator; the null check below then leaves
        // the channel list as it was.
        ISchemaTranslator<OpticalChannelInfo> translator = this.getOpticalChannelInfoTranslator(context);
        if (null != translator) {
            // The node list is selected a second time, and the translator decodes the whole list
            // in one call; its results are appended to the object's channel infos.
            mo.addOpticalChannelInfos(translator.decode(INodeUtil.selectNodes(node,
                "/devm/ports/port/opticalInfo/opticalChannelInfos/opticalChannelInfo"), context));
        }

    }

    /**
     * Looks up the translator registered for OpticalChannelInfo on the current device. A
     * SchemaTransformException is logged and turned into null, so a missing channel translator
     * does not fail the opticalInfo decode itself.
     */
    protected ISchemaTranslator<OpticalChannelInfo> getOpticalChannelInfoTranslator(ISchemaTranslationContext context) {
        try {
            return this.getSchemaTranslator(context.getDevID(), OpticalChannelInfo.class);
        } catch (SchemaTransformException e) {
            LOGGER.error("not support optical Channel Info.", e);
        }
        return null;
    }

    /**
     * Only the port position serves as the key, and it is read from the enclosing port node rather
     * than from opticalInfo.
     */
    @Override
    protected void decodeKeyAttributes(OpticalInfo mo, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException {
        // decode position
        decodePortPosition(mo, node, context);
    }

    protected void decodePortPosition(OpticalInfo mo, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException {
        // The position element sits under port, beside opticalInfo, so the lookup starts from
        // node.getParent().
        String text = this.getAttributeText(node.getParent(), "/devm/ports/port/position");
        // Null, empty or whitespace-only text is logged, and both position fields keep their
        // previous values.
        if (!StringUtils.hasText(text)) {
            LOGGER.error("opticalInfo position value is empty. position={}", text);
            return;
        }
        // The same text fills both entPosition and position, so either field can later be used for
        // the key.
        mo.setEntPosition(text);
        mo.setPosition(text);
    }

    /**
     * Decodes the fiber type through the meta info key opticalFiberType and also fills
     * relaxFiberType. When the element is absent, text stays null and is still passed to the
     * decoder.
     */
    protected void decodeOpticalFiberType(OpticalInfo mo, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException {

        String text = null;
        INode opticalFiberType = INodeUtil.selectSingleNode(node, "/devm/ports/port/opticalInfo/opticalFiberType");
        if (null != opticalFiberType) {
            // collect attribute text
            text = this.getAttributeText(node, "/devm/ports/port/opticalInfo/opticalFiberType");
        }

        // decode
        mo.setOpticalFiberType(this.getMetaInfoService().decode("opticalFiberType", text));
        // decoupling type
        if (!OpticalInfo.OPTICAL_FIBER_TYPE_ENUM.UNKNOWN.equals(mo.getOpticalFiberType())) {
            // A recognised fiber type is converted from the enum value, and the result is
            // stringified with String.valueOf.
            mo.setRelaxFiberType(String.valueOf(OpticalDecoupleUtil.convertFiberType(mo.getOpticalFiberType())));
        }
        else {
            // For UNKNOWN, the raw device text, possibly null, goes to the text form of
            // convertFiberType instead. Values the meta info does not map still get a chance to
            // yield a relaxed type.
            mo.setRelaxFiberType(OpticalDecoupleUtil.convertFiberType(text));
        }
    }

    /**
     * Same pattern as decodeOpticalFiberType: decodes opticalType through the meta info, then
     * fills relaxOpticalType from the enum or, when it is UNKNOWN, from the raw text.
     */
    protected void decodeOpticalType(OpticalInfo mo, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException {

        String text = null;
        INode opticalType = INodeUtil.selectSingleNode(node, "/devm/ports/port/opticalInfo/opticalType");
        if (null != opticalType) {
            // collect attribute text
            text = this.getAttributeText(node, "/devm/ports/port/opticalInfo/opticalType");
        }

        // decode
        mo.setOpticalType(this.getMetaInfoService().decode("opticalType", text));

        // decoupling type
        if (!OpticalInfo.OPTICAL_TYPE_ENUM.UNKNOWN.equals(mo.getOpticalType())) {
            // Relaxed type derived from the recognised enum value.
            mo.setRelaxOpticalType(String.valueOf(OpticalDecoupleUtil.convertOpticalType(mo.getOpticalType())));
        }
        else {
            // Fallback on the raw text, which is null when the opticalType element is missing.
            mo.setRelaxOpticalType(OpticalDecoupleUtil.convertOpticalType(text));
        }
    }

    /**
     * Direction type has no relaxed counterpart; it is only decoded through the meta info key
     * directionType.
     */
    protected void decodeDirectionType(OpticalInfo mo, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException {

        String text = null;
        INode directionType = INodeUtil.selectSingleNode(node, "/devm/ports/port/opticalInfo/directionType");
        if (null != directionType) {
            // collect attribute text
            text = this.getAttributeText(node, "/devm/ports/port/opticalInfo/directionType");
        }

        // decode
        mo.setDirectionType(this.getMetaInfoService().decode("directionType", text));
    }

    /**
     * Threshold text becomes integer hundredths through transPower, for example "-14.5" becomes
     * -1450. An absent element or unparsable text is stored as 0.
     */
    protected void decodeOptRxHighAlarm(OpticalInfo mo, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException {

        String text = null;
        INode optRxHighAlarm = INodeUtil.selectSingleNode(node, "/devm/ports/port/opticalInfo/optRxHighAlarm");
        if (null != optRxHighAlarm) {
            // collect attribute text
            text = this.getAttributeText(node, "/devm/ports/port/opticalInfo/optRxHighAlarm");
        }

        // decode
        mo.setOptRxHighAlarm(transPower(text, 0));
    }

    /**
     * Same conversion as the other thresholds; "-3.25" is stored as -325.
     */
    protected void decodeOptRxHighWarn(OpticalInfo mo, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException {

        String text = null;
        INode optRxHighWarn = INodeUtil.selectSingleNode(node, "/devm/ports/port/opticalInfo/optRxHighWarn");
        if (null != optRxHighWarn) {
            // collect attribute text
            text = this.getAttributeText(node, "/devm/ports/port/opticalInfo/optRxHighWarn");
        }

        // decode
        mo.setOptRxHighWarn(transPower(text, 0));
    }

    /**
     * Same hundredths conversion; an absent element yields 0.
     */
    protected void decodeOptRxLowAlarm(OpticalInfo mo, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException {

        String text = null;
        INode optRxLowAlarm = INodeUtil.selectSingleNode(node, "/devm/ports/port/opticalInfo/optRxLowAlarm");
        if (null != optRxLowAlarm) {
            // collect attribute text
            text = this.getAttributeText(node, "/devm/ports/port/opticalInfo/optRxLowAlarm");
        }

        // decode
        mo.setOptRxLowAlarm(transPower(text, 0));
    }

    /**
     * Same hundredths conversion; "-20" is stored as -2000.
     */
    protected void decodeOptRxLowWarn(OpticalInfo mo, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException {

        String text = null;
        INode optRxLowWarn = INodeUtil.selectSingleNode(node, "/devm/ports/port/opticalInfo/optRxLowWarn");
        if (null != optRxLowWarn) {
            // collect attribute text
            text = this.getAttributeText(node, "/devm/ports/port/opticalInfo/optRxLowWarn");
        }

        // decode
        mo.setOptRxLowWarn(transPower(text, 0));
    }

    /**
     * Transmission mode is decoded only through the meta info key optTransMode; null text is
     * passed on when the element is absent.
     */
    protected void decodeOptTransMode(OpticalInfo mo, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException {

        String text = null;
        INode optTransMode = INodeUtil.selectSingleNode(node, "/devm/ports/port/opticalInfo/optTransMode");
        if (null != optTransMode) {
            // collect attribute text
            text = this.getAttributeText(node, "/devm/ports/port/opticalInfo/optTransMode");
        }

        // decode
        mo.setOptTransMode(this.getMetaInfoService().decode("optTransMode", text));
    }

    /**
     * Transmit-side threshold in hundredths; "2.5" is stored as 250.
     */
    protected void decodeOptTxHighAlarm(OpticalInfo mo, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException {

        String text = null;
        INode optTxHighAlarm = INodeUtil.selectSingleNode(node, "/devm/ports/port/opticalInfo/optTxHighAlarm");
        if (null != optTxHighAlarm) {
            // collect attribute text
            text = this.getAttributeText(node, "/devm/ports/port/opticalInfo/optTxHighAlarm");
        }

        // decode
        mo.setOptTxHighAlarm(transPower(text, 0));
    }

    /**
     * Same hundredths conversion as the other thresholds.
     */
    protected void decodeOptTxHighWarn(OpticalInfo mo, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException {

        String text = null;
        INode optTxHighWarn = INodeUtil.selectSingleNode(node, "/devm/ports/port/opticalInfo/optTxHighWarn");
        if (null != optTxHighWarn) {
            // collect attribute text
            text = this.getAttributeText(node, "/devm/ports/port/opticalInfo/optTxHighWarn");
        }

        // decode
        mo.setOptTxHighWarn(transPower(text, 0));
    }

    /**
     * Same hundredths conversion; unparsable text is stored as 0.
     */
    protected void decodeOptTxLowAlarm(OpticalInfo mo, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException {

        String text = null;
        INode optTxLowAlarm = INodeUtil.selectSingleNode(node, "/devm/ports/port/opticalInfo/optTxLowAlarm");
        if (null != optTxLowAlarm) {
            // collect attribute text
            text = this.getAttributeText(node, "/devm/ports/port/opticalInfo/optTxLowAlarm");
        }

        // decode
        mo.setOptTxLowAlarm(transPower(text, 0));
    }

    /**
     * Same hundredths conversion; an absent element yields 0.
     */
    protected void decodeOptTxLowWarn(OpticalInfo mo, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException {

        String text = null;
        INode optTxLowWarn = INodeUtil.selectSingleNode(node, "/devm/ports/port/opticalInfo/optTxLowWarn");
        if (null != optTxLowWarn) {
            // collect attribute text
            text = this.getAttributeText(node, "/devm/ports/port/opticalInfo/optTxLowWarn");
        }

        // decode
        mo.setOptTxLowWarn(transPower(text, 0));
    }

    /**
     * Runs every non-key decoder against the same opticalInfo node. Each one reads its own child
     * element and writes only its own fields, so the steps do not use one another's results. A
     * subclass can change how one field is read by overriding that field's decode method.
     */
    @Override
    protected void decodeOtherAttributes(OpticalInfo mo, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException {
        // decode optical fiber type
        decodeOpticalFiberType(mo, node, context);

        // decode optical type
        decodeOpticalType(mo, node, context);

        // decode OptRx highAlarm
        decodeOptRxHighAlarm(mo, node, context);

        // decode OptRxHighWarn
        decodeOptRxHighWarn(mo, node, context);

        // decode OptRxLowAlarm
        decodeOptRxLowAlarm(mo, node, context);

        // decode OptRxLowWarn
        decodeOptRxLowWarn(mo, node, context);

        // decode OptTxHighAlarm
        decodeOptTxHighAlarm(mo, node, context);

        // decode OptTxHighWarn
        decodeOptTxHighWarn(mo, node, context);

        // decode OptTxLowAlarm
        decodeOptTxLowAlarm(mo, node, context);

        // decode OptTxLowWarn
        decodeOptTxLowWarn(mo, node, context);

        // decode optTransMode
        decodeOptTransMode(mo, node, context);

        // decode rx power
        decodeRxPower(mo, node, context);

        // decode tx power
        decodeTxPower(mo, node, context);

        // decode TransBW
        decodeTransBW(mo, node, context);

        // decode TransDistance
        decodeTransDistance(mo, node, context);

        // decode wave length
        decodeWaveLength(mo, node, context);

        // decode venderPN
        decodeVendorPN(mo, node, context);

        // Decoded through the meta info service, unlike channelNum, which counts the channel child
        // nodes in decodeChildrenMos.
        decodeWaveLengthChannelNum(mo, node, context);

        decodeDirectionType(mo, node, context);
        // decode vender name
        decodeVendorName(mo, node, context);
    }

    /**
     * Received power in hundredths: "-3.5" becomes -350; a missing element becomes 0.
     */
    protected void decodeRxPower(OpticalInfo mo, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException {

        String text = null;
        INode rxPower = INodeUtil.selectSingleNode(node, "/devm/ports/port/opticalInfo/rxPower");
        if (null != rxPower) {
            // collect attribute text
            text = this.getAttributeText(node, "/devm/ports/port/opticalInfo/rxPower");
        }

        // decode
        mo.setRxPower(transPower(text, 0));
    }

    /**
     * Bandwidth is parsed as a plain integer with -1 as the default; null text reaches parseInt
     * when the element is absent.
     */
    protected void decodeTransBW(OpticalInfo mo, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException {

        String text = null;

        INode transBW = INodeUtil.selectSingleNode(node, "/devm/ports/port/opticalInfo/transBW");
        if (null != transBW) {
            // collect attribute text
            text = this.getAttributeText(node, "/devm/ports/port/opticalInfo/transBW");
        }

        // decode

        mo.setTransBW(parseInt(text, DEFAUT_INVALID_VALUE));
    }

    /**
     * Reads the transmission distance and drops a trailing unit character before parsing.
     */
    protected void decodeTransDistance(OpticalInfo mo, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException {

        String text = null;
        String textTransDistance;

        INode transDistance = INodeUtil.selectSingleNode(node, "/devm/ports/port/opticalInfo/transDistance");
        if (null != transDistance) {
            // collect attribute text
            text = this.getAttributeText(node, "/devm/ports/port/opticalInfo/transDistance");
        }

        // Absent or empty text returns early and leaves transDistance untouched, rather than
        // setting -1.
        if ((text == null) || text.isEmpty()) {
            return;
        }

        // Trimming first makes " 40m " behave like "40m".
        text = text.trim();

        // Text longer than one character that holds an "m" anywhere loses only its last character,
        // so "40m" becomes "40" and then 40. A lone "m" has length 1 and goes to parseInt
        // unchanged.
        if ((text.length() > 1) && text.contains("m")) {
            textTransDistance = text.substring(0, text.length() - 1);

            mo.setTransDistance(parseInt(textTransDistance, DEFAUT_INVALID_VALUE));
        }
        else {
            // Plain numbers such as "40" are parsed directly, with -1 as the parseInt default.
            mo.setTransDistance(parseInt(text, DEFAUT_INVALID_VALUE));
        }

    }

    /**
     * Transmitted power in hundredths: "1.2" becomes 120; a missing element becomes 0.
     */
    protected void decodeTxPower(OpticalInfo mo, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException {

        String text = null;
        INode txPower = INodeUtil.selectSingleNode(node, "/devm/ports/port/opticalInfo/txPower");
        if (null != txPower) {
            // collect attribute text
            text = this.getAttributeText(node, "/devm/ports/port/opticalInfo/txPower");
        }

        // decode
        mo.setTxPower(transPower(text, 0));
    }

    /**
     * Extracts the first run of digits from the wavelength text and stores it as an integer.
     */
    protected void decodeWaveLength(OpticalInfo mo, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException {

        String text = null;
        INode waveLength = INodeUtil.selectSingleNode(node, "/devm/ports/port/opticalInfo/waveLength");
        if (null != waveLength) {
            // collect attribute text
            text = this.getAttributeText(node, "/devm/ports/port/opticalInfo/waveLength");
        }

        // Absent or empty text returns early and leaves waveLength untouched. Whitespace-only text
        // is not caught here and falls through to the digit search.
        if ((text == null) || text.equals("")) {
            return;
        }
        else {
            String newText = null;
            // Only the first digit run is kept, so "1310.00" yields 1310 and the fractional part
            // is dropped. Text with no digit leaves newText null, which goes to parseInt with the
            // -1 default.
            Pattern pattern = Pattern.compile("\\d+");
            Matcher matcher = pattern.matcher(text);
            if (matcher.find()) {
                newText = matcher.group(0);
            }
            mo.setWaveLength(parseInt(newText, DEFAUT_INVALID_VALUE));
        }
    }

    /**
     * Stores the raw part number text. A missing element sets null and overwrites any earlier
     * value.
     */
    protected void decodeVendorPN(OpticalInfo mo, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException {

        String text = null;
        INode vendorPN = INodeUtil.selectSingleNode(node, "/devm/ports/port/opticalInfo/vendorPN");
        if (null != vendorPN) {
            // collect attribute text
            text = this.getAttributeText(node, "/devm/ports/port/opticalInfo/vendorPN");
        }

        // decode
        mo.setVendorPN(text);
    }

    /**
     * Stores the raw vendor name text; a missing element sets null.
     */
    protected void decodeVendorName(OpticalInfo mo, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException {

        String text = null;
        INode name = INodeUtil.selectSingleNode(node, "/devm/ports/port/opticalInfo/vendorName");
        if (name != null) {
            // collect attribute text
            text = this.getAttributeText(node, "/devm/ports/port/opticalInfo/vendorName");
        }

        // decode
        mo.setVendorName(text);
    }

    /**
     * Decodes the wavelength channel number through the meta info key waveLengthChannelNum.
     */
    protected void decodeWaveLengthChannelNum(OpticalInfo mo, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException {

        String text = null;
        INode waveLengthChannelNum =
            INodeUtil.selectSingleNode(node, "/devm/ports/port/opticalInfo/waveLengthChannelNum");
        if (null != waveLengthChannelNum) {
            // collect attribute text
            text = this.getAttributeText(node, "/devm/ports/port/opticalInfo/waveLengthChannelNum");
        }

        mo.setWaveLengthChannelNum(this.getMetaInfoService().decode("waveLengthChannelNum", text));
    }

    /**
     * Writes waveLengthChannelNum only when getText returns text. Like the key fields, it passes
     * true as getText's third argument, while the other opticalInfo fields pass false.
     */
    protected void encodewaveLengthChannelNum(OpticalInfo mo, INode pnode, ISchemaTranslationContext context)
            throws SchemaTransformException {
        String text = this.getText("waveLengthChannelNum", mo.getWaveLengthChannelNum(), true, mo, context);
        if (null == text) {
            return;
        }
        INode child = NodeFactory.createChild("/devm/ports/port/opticalInfo/waveLengthChannelNum", pnode, false);
        child.setText(text);
    }

    /**
     * Key nodes are written first, then the remaining fields, each under a node created from pnode
     * by xpath.
     */
    @Override
    protected void encode(OpticalInfo mo, INode pnode, ISchemaTranslationContext context)
            throws SchemaTransformException {
        // encode key nodes
        encodeKeyNodes(mo, pnode, context);

        // encode other nodes
        encodeOtherNodes(mo, pnode, context);
    }

    @Override
    protected void encodeKeyNodes(OpticalInfo mo, INode pnode, ISchemaTranslationContext context)
            throws SchemaTransformException {

        // Creates the port node that receives position and entIndex.
        INode node = NodeFactory.createChild("/devm/ports/port", pnode, false);
        encodePosition(mo, node, context);
        encodeIndex(mo, node, context);
    }

    protected void encodePosition(OpticalInfo mo, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException {
        // Reads position but looks it up under the entPosition key. After a decode both fields
        // hold the same text, so the choice does not change the output.
        String text = this.getText("entPosition", mo.getPosition(), true, mo, context);
        // No position element is written when getText returns null.
        if (null == text) {
            return;
        }
        INode child = NodeFactory.createChild("/devm/ports/port/position", node, false);
        child.setText(text);
    }

    protected void encodeIndex(OpticalInfo mo, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException {
        // None of the decoders in this class set entIndex; this element is written only when the
        // object already carries a value that getText turns into text.
        String text = this.getText("entIndex", mo.getEntIndex(), true, mo, context);
        if (null == text) {
            return;
        }
        INode child = NodeFactory.createChild("/devm/ports/port/entIndex", node, false);
        child.setText(text);
    }

    /**
     * Creates the opticalInfo node under pnode and writes each field into it. Every step skips its
     * element when getText returns null, and the power steps also skip through checkOptText.
     */
    @Override
    protected void encodeOtherNodes(OpticalInfo mo, INode pnode, ISchemaTranslationContext context)
            throws SchemaTransformException {

        INode node = NodeFactory.createChild("/devm/ports/port/opticalInfo", pnode, false);

        // encode rx power
        encodeRxPower(mo, node, context);

        // encode tx power
        encodeTxPower(mo, node, context);

        // encodeWaveLengthChannelNum
        encodewaveLengthChannelNum(mo, node, context);

        // encode opticalType
        encodeOpticalType(mo, node, context);

        // encode opticalFiberType
        encodeOpticalFiberType(mo, node, context);

        // encode WaveLength
        encodeWaveLength(mo, node, context);

        // encode TransDistance
        encodeTransDistance(mo, node, context);

        // encode OptRxHighWarn
        encodeOptRxHighWarn(mo, node, context);

        // encode OptRxLowWarn
        encodeOptRxLowWarn(mo, node, context);

        // encode OptTxHighWarn
        encodeOptTxHighWarn(mo, node, context);

        // encode OptTxLowWarn
        encodeOptTxLowWarn(mo, node, context);

        // encode OptRxHighAlarm
        encodeOptRxHighAlarm(mo, node, context);

        // encode OptRxLowAlarm
        encodeOptRxLowAlarm(mo, node, context);

        // encode OptTxHighAlarm
        encodeOptTxHighAlarm(mo, node, context);

        // encode OptTxLowAlarm
        encodeOptTxLowAlarm(mo, node, context);

        // encode vendorName
        encodeVendorName(mo, node, context);

    }

    /**
     * Turns decimal power text into integer hundredths. Null, empty or unparsable text returns
     * defaultValue, which every caller here passes as 0.
     */
    protected Integer transPower(String text, Integer defaultValue) {
        if ((null == text) || text.isEmpty()) {
            return defaultValue;
        }

        try {
            // Double.parseDouble ignores surrounding whitespace and accepts forms such as "1e2",
            // "NaN" and "Infinity".
            Double doubleText = Double.parseDouble(text);
            // For finite values, BigDecimal.valueOf shifts the decimal point without binary
            // rounding: -3.5 gives -350.0 and then -350. The int cast truncates toward zero, so
            // 1.234 gives 123 and -1.239 gives -123, and values beyond the int range saturate. NaN
            // and infinity would make BigDecimal.valueOf throw, so they use plain multiplication:
            // NaN gives 0 and +Infinity gives Integer.MAX_VALUE.
            return Double.isFinite(doubleText)
                ? (int) BigDecimal.valueOf(doubleText).movePointRight(2).doubleValue()
                : (int) (100 * doubleText);
        }
        catch (NumberFormatException ex) {
            // Unparsable text maps to the default instead of propagating, so one bad reading does
            // not stop the other fields from decoding.
            return defaultValue;
        }
    }

    /**
     * Writes received power as decimal text: a stored -350 becomes "-3.50". It is skipped when
     * checkOptText says there is nothing to write.
     */
    protected void encodeRxPower(OpticalInfo mo, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException {

        // getText turns the integer into text; null means no element is written.
        String text = this.getText("rxPower", mo.getRxPower(), false, mo, context);
        if (checkOptText(mo, text)) {
            return;
        }
        INode child = NodeFactory.createChild("/devm/ports/port/opticalInfo/rxPower", node, false);
        // Two decimals for measured power, against three for thresholds.
        child.setText(encodePower(text, HUNDRED, KEEP_TWO_DECIMALS));
    }

    /**
     * Same as encodeRxPower for transmitted power: a stored 120 becomes "1.20".
     */
    protected void encodeTxPower(OpticalInfo mo, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException {

        String text = this.getText("txPower", mo.getTxPower(), false, mo, context);
        if (checkOptText(mo, text)) {
            return;
        }
        INode child = NodeFactory.createChild("/devm/ports/port/opticalInfo/txPower", node, false);
        child.setText(encodePower(text, HUNDRED, KEEP_TWO_DECIMALS));
    }

    /**
     * Vendor name is written as given, with no conversion.
     */
    protected void encodeVendorName(OpticalInfo mo, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException {

        String text = this.getText("vendorName", mo.getVendorName(), false, mo, context);
        if (null == text) {
            return;
        }
        INode child = NodeFactory.createChild("/devm/ports/port/opticalInfo/vendorName", node, false);
        child.setText(text);
    }

    /**
     * Writes the optical type text from getText; null skips the element.
     */
    protected void encodeOpticalType(OpticalInfo mo, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException {

        String text = this.getText("opticalType", mo.getOpticalType(), false, mo, context);
        if (null == text) {
            return;
        }
        INode child = NodeFactory.createChild("/devm/ports/port/opticalInfo/opticalType", node, false);
        child.setText(text);
    }

    /**
     * Writes the fiber type text from getText; null skips the element.
     */
    protected void encodeOpticalFiberType(OpticalInfo mo, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException {

        String text = this.getText("opticalFiberType", mo.getOpticalFiberType(), false, mo, context);
        if (null == text) {
            return;
        }
        INode child = NodeFactory.createChild("/devm/ports/port/opticalInfo/opticalFiberType", node, false);
        child.setText(text);
    }

    /**
     * Writes the wavelength with a fixed fraction suffix.
     */
    protected void encodeWaveLength(OpticalInfo mo, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException {

        String text = this.getText("waveLength", mo.getWaveLength(), false, mo, context);

        if (null == text) {
            return;
        }
        INode child = NodeFactory.createChild("/devm/ports/port/opticalInfo/waveLength", node, false);
        // The suffix makes 1310 become "1310.00", a form decodeWaveLength reads back as 1310
        // through its first digit run.
        child.setText(text + ".00");

    }

    /**
     * Writes the distance as a bare number, without the "m" suffix that decodeTransDistance
     * accepts.
     */
    protected void encodeTransDistance(OpticalInfo mo, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException {

        String text = this.getText("transDistance", mo.getTransDistance(), false, mo, context);

        if (null == text) {
            return;
        }
        INode child = NodeFactory.createChild("/devm/ports/port/opticalInfo/transDistance", node, false);
        child.setText(text);

    }

    /**
     * Threshold at three decimals: a stored -1450 becomes "-14.500".
     */
    protected void encodeOptRxHighWarn(OpticalInfo mo, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException {

        String text = this.getText("optRxHighWarn", mo.getOptRxHighWarn(), false, mo, context);
        if (checkOptText(mo, text)) {
            return;
        }
        INode child = NodeFactory.createChild("/devm/ports/port/opticalInfo/optRxHighWarn", node, false);
        child.setText(encodePower(text, HUNDRED, KEEP_THREE_DECIMALS));
    }

    /**
     * Same three-decimal threshold encoding; a stored -2000 becomes "-20.000".
     */
    protected void encodeOptRxLowWarn(OpticalInfo mo, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException {

        String text = this.getText("optRxLowWarn", mo.getOptRxLowWarn(), false, mo, context);
        if (checkOptText(mo, text)) {
            return;
        }
        INode child = NodeFactory.createChild("/devm/ports/port/opticalInfo/optRxLowWarn", node, false);
        child.setText(encodePower(text, HUNDRED, KEEP_THREE_DECIMALS));
    }

    /**
     * Same three-decimal threshold encoding.
     */
    protected void encodeOptTxHighWarn(OpticalInfo mo, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException {

        String text = this.getText("optTxHighWarn", mo.getOptTxHighWarn(), false, mo, context);
        if (checkOptText(mo, text)) {
            return;
        }
        INode child = NodeFactory.createChild("/devm/ports/port/opticalInfo/optTxHighWarn", node, false);
        child.setText(encodePower(text, HUNDRED, KEEP_THREE_DECIMALS));
    }

    /**
     * Same three-decimal threshold encoding; skipped when checkOptText returns true.
     */
    protected void encodeOptTxLowWarn(OpticalInfo mo, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException {

        String text = this.getText("optTxLowWarn", mo.getOptTxLowWarn(), false, mo, context);
        if (checkOptText(mo, text)) {
            return;
        }
        INode child = NodeFactory.createChild("/devm/ports/port/opticalInfo/optTxLowWarn", node, false);
        child.setText(encodePower(text, HUNDRED, KEEP_THREE_DECIMALS));
    }

    /**
     * Same three-decimal threshold encoding; a stored 250 becomes "2.500".
     */
    protected void encodeOptRxHighAlarm(OpticalInfo mo, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException {

        String text = this.getText("optRxHighAlarm", mo.getOptRxHighAlarm(), false, mo, context);
        if (checkOptText(mo, text)) {
            return;
        }
        INode child = NodeFactory.createChild("/devm/ports/port/opticalInfo/optRxHighAlarm", node, false);
        child.setText(encodePower(text, HUNDRED, KEEP_THREE_DECIMALS));
    }

    /**
     * Same three-decimal threshold encoding.
     */
    protected void encodeOptRxLowAlarm(OpticalInfo mo, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException {

        String text = this.getText("optRxLowAlarm", mo.getOptRxLowAlarm(), false, mo, context);
        if (checkOptText(mo, text)) {
            return;
        }
        INode child = NodeFactory.createChild("/devm/ports/port/opticalInfo/optRxLowAlarm", node, false);
        child.setText(encodePower(text, HUNDRED, KEEP_THREE_DECIMALS));
    }

    /**
     * Same three-decimal threshold encoding.
     */
    protected void encodeOptTxHighAlarm(OpticalInfo mo, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException {

        String text = this.getText("optTxHighAlarm", mo.getOptTxHighAlarm(), false, mo, context);
        if (checkOptText(mo, text)) {
            return;
        }
        INode child = NodeFactory.createChild("/devm/ports/port/opticalInfo/optTxHighAlarm", node, false);
        child.setText(encodePower(text, HUNDRED, KEEP_THREE_DECIMALS));
    }

    /**
     * Same three-decimal threshold encoding, the last power field written.
     */
    protected void encodeOptTxLowAlarm(OpticalInfo mo, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException {

        String text = this.getText("optTxLowAlarm", mo.getOptTxLowAlarm(), false, mo, context);

        if (checkOptText(mo, text)) {
            return;
        }

        INode child = NodeFactory.createChild("/devm/ports/port/opticalInfo/optTxLowAlarm", node, false);
        child.setText(encodePower(text, HUNDRED, KEEP_THREE_DECIMALS));

    }

    /**
     * Divides the numeric text by divisor at the given scale, rounding toward negative infinity.
     * "-355" at scale 2 gives "-3.55", and "-3" gives "-0.03". A fractional input such as
     * "-12.345" floors to "-0.13". text must be non-null; the callers reach here only after
     * checkOptText has ruled out null.
     */
    protected String encodePower(String text, BigDecimal divisor, int scale) {

        // Empty text is returned as is, since new BigDecimal("") would throw.
        if (text.isEmpty()) {
            return text;
        }

        BigDecimal bd;
        try {
            bd = new BigDecimal(text);
            return bd.divide(divisor, scale, RoundingMode.FLOOR).toString();
        }
        catch (NumberFormatException e) {
            // Non-numeric text is logged and then written through unchanged by the return below.
            this.getLogger().error("encodePower have NumberFormatException text is {}.", text);
        }

        return text;
    }

    /**
     * Returns true when a power value should not be written: either getText produced no text, or
     * the stored value is "0" while the optical type is UNKNOWN.
     */
    private boolean checkOptText(OpticalInfo mo, String text) {
        // 0 is also what transPower stores for a missing or unparsable reading, so on a module of
        // UNKNOWN type a 0 is omitted instead of being written as "0.00".
        if ((text == null)
            || (OpticalInfo.OPTICAL_TYPE_ENUM.UNKNOWN.equals(mo.getOpticalType()) && "0".equals(text))) {
            return true;
        }

        return false;
    }
}
