/*
 * Translates a PTN Ethernet port in both directions between the EthernetPort model object and a
 * schema node tree rooted at /devm/ports/port/ethernetPort. Decoding runs through
 * decodeOtherAttributes, which reads one element per attribute with getAttributeText and stores
 * either an Integer parsed from the text or a value mapped by the meta-info service set in the
 * constructor. Encoding runs through encode, which builds the port node and writes its key nodes,
 * stops there for a delete, and otherwise lets encodeOtherNodes add one child per attribute. Both
 * directions visit the same 29 attributes in the same order, and each attribute is read from the
 * same element path it is written to.
 */
package com.huawei.vmf.adapter.devm.translator.schema.common;

import com.huawei.vmf.adapter.devm.translator.schema.ptn7900.v100r006c00.metainfo.EthernetPortMetaInfo;
import com.huawei.vmf.adapter.framework.exception.SchemaTransformException;
import com.huawei.vmf.adapter.framework.translation.schema.INode;
import com.huawei.vmf.adapter.framework.translation.schema.ISchemaTranslationContext;
import com.huawei.vmf.adapter.framework.translation.schema.NodeFactory;
import com.huawei.vmf.adapter.fservice.ifm.model.EthernetPort;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.adapter.mediation.translator.schema.INodeUtil;

/**
 * The class is not declared abstract, but its only constructor is protected, so instances can only
 * be created by subclasses or by code in this package.
 */
public class AbstractPTNEthernetPortTranslator extends AbstractEthernetPortTranslator 
{

    /**
     * Gives the base class the port path and the DEVM feature, then installs a new
     * EthernetPortMetaInfo as the meta-info service. Every getMetaInfoService().decode call below
     * uses the service installed here, so each translator instance has its own.
     */
    protected AbstractPTNEthernetPortTranslator()
    {
        super("/devm/ports/port/ethernetPort", FeatureName.DEVM);
        setMetaInfoService(new EthernetPortMetaInfo());
    }

    /**
     * Returns EthernetPort as the model type, which matches the mo parameter of every decode and
     * encode method in this class.
     */
    @Override
    public Class<EthernetPort> getMoClass()
    {
        return EthernetPort.class;
    }

    protected void decodeAutoFlowctl(EthernetPort mo, INode node, ISchemaTranslationContext context) throws SchemaTransformException
    {
        // The element is named autoFlowCtr, while the model field and the meta-info key are
        // autoFlowctl. encodeAutoFlowctl writes back to the same autoFlowCtr path, so renaming
        // only one side would break the round trip.
        String autoFlowctl = getAttributeText(node, "/devm/ports/port/ethernetPort/autoFlowCtr");
        // Absent or empty text returns early and leaves the model field untouched rather than
        // clearing it, so a value already on mo survives a node that lacks this element.
        if (null == autoFlowctl || "".equals(autoFlowctl))
        {
            return;
        }
        // The meta-info service maps the raw device text to the model value, looked up under the
        // key autoFlowctl.
        mo.setAutoFlowctl(getMetaInfoService().decode("autoFlowctl", autoFlowctl));

    }
    protected void decodeForceFlowCtr(EthernetPort mo, INode node, ISchemaTranslationContext context) throws SchemaTransformException
    {
        // Follows the same pattern as decodeAutoFlowctl, except that the element, the field and
        // the key all share the name forceFlowCtr.
        String forceFlowCtr = getAttributeText(node, "/devm/ports/port/ethernetPort/forceFlowCtr");
        if (null == forceFlowCtr || "".equals(forceFlowCtr))
        {
            return;
        }
        mo.setForceFlowCtr(getMetaInfoService().decode("forceFlowCtr", forceFlowCtr));
    }
    protected void decodeMacLoop(EthernetPort mo, INode node, ISchemaTranslationContext context) throws SchemaTransformException
    {
        // macLoop uses one name for the element, the key and the field. Empty text is skipped
        // before decode is reached.
        String macLoop = getAttributeText(node, "/devm/ports/port/ethernetPort/macLoop");
        if (null == macLoop || "".equals(macLoop))
        {
            return;
        }
        mo.setMacLoop(getMetaInfoService().decode("macLoop", macLoop));
    }
    /**
     * Decodes each of the 29 attributes in turn. Each step reads its own element and sets its own
     * field, so no data passes from one step to the next. A thrown exception ends the sequence.
     * For example, if sendSrsValue holds text that Integer.valueOf rejects, every later attribute
     * from sendGenValue through supPortModeCfg stays as it already was on mo.
     */
    @Override
    protected void decodeOtherAttributes(EthernetPort mo, INode node, ISchemaTranslationContext context) throws SchemaTransformException
    {
        decodeAutoFlowctl(mo, node, context);
        decodeForceFlowCtr(mo, node, context);
        decodeWorkMode(mo, node, context);
        decodePortSpeed(mo, node, context);
        decodeMacLoop(mo, node, context);
        decodePhyLoop(mo, node, context);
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
        decodeTxPowerTargetValue(mo, node, context);
        decodeTransMode(mo, node, context);
        decodeFecMode(mo, node, context);
        decodeOptSignalMode(mo, node, context);
        decodeSupPortModeCfg(mo, node, context);
        
    }
    /**
     * Parses the text as a decimal Integer: "-3" becomes -3. Text such as "3.5" throws
     * NumberFormatException, which is unchecked, so it passes out of this method despite the
     * declared SchemaTransformException.
     */
    @Override
    protected void decodeTxPowerTargetValue(EthernetPort mo, INode node, ISchemaTranslationContext context) throws SchemaTransformException
    {
        String txPowerTargetValue = getAttributeText(node, "/devm/ports/port/ethernetPort/txPowerTargetValue");
        if (null == txPowerTargetValue || "".equals(txPowerTargetValue))
        {
            return;
        }
        mo.setTxPowerTargetValue(Integer.valueOf(txPowerTargetValue));
    }
    /**
     * Unlike most decoders here, this one tests whether the transMode element exists rather than
     * testing its text, and it calls decode even when the element is missing. In that case decode
     * receives null, and whatever it returns for null replaces the current transMode on mo, so an
     * absent element can still change the field.
     */
    @Override
    protected void decodeTransMode(EthernetPort mo, INode node, ISchemaTranslationContext context) throws SchemaTransformException
    {
        String transMode = null;
        // The lookup only decides whether the text is read. An element that exists but has empty
        // text passes "" to decode instead of being skipped.
        INode transModeNode = INodeUtil.selectSingleNode(node, "/devm/ports/port/ethernetPort/transMode");
        if (null != transModeNode)
        {
            transMode = getAttributeText(node, "/devm/ports/port/ethernetPort/transMode");
        }
        // This setter runs on every call, whether or not the element was found.
        mo.setTransMode(getMetaInfoService().decode("transMode", transMode));
    }
    @Override
    protected void decodeFecMode(EthernetPort mo, INode node, ISchemaTranslationContext context) throws SchemaTransformException
    {
        String fecMode = null;
        INode fcModeNode = INodeUtil.selectSingleNode(node, "/devm/ports/port/ethernetPort/fecMode");
        if (null != fcModeNode)
        {
            fecMode = getAttributeText(node, "/devm/ports/port/ethernetPort/fecMode");
        }
        mo.setFecMode(getMetaInfoService().decode("fecMode", fecMode));
    }
    @Override
    protected void decodeOptSignalMode(EthernetPort mo, INode node, ISchemaTranslationContext context) throws SchemaTransformException
    {
        String optSignalMode = null;
        INode optNode = INodeUtil.selectSingleNode(node, "/devm/ports/port/ethernetPort/optSignalMode");
        if (null != optNode)
        {
            optSignalMode = getAttributeText(node, "/devm/ports/port/ethernetPort/optSignalMode");
        }
        mo.setOptSignalMode(getMetaInfoService().decode("optSignalMode", optSignalMode));
    }
    @Override
    protected void decodeSupPortModeCfg(EthernetPort mo, INode node, ISchemaTranslationContext context) throws SchemaTransformException
    {
        String supPortModeCfg = null;
        INode supNode = INodeUtil.selectSingleNode(node, "/devm/ports/port/ethernetPort/supPortModeCfg");
        if (null != supNode)
        {
            supPortModeCfg = getAttributeText(node, "/devm/ports/port/ethernetPort/supPortModeCfg");
        }
        mo.setSupPortModeCfg(getMetaInfoService().decode("supPortModeCfg", supPortModeCfg));
    }
    /**
     * This field is written back by encodeNeGoMode. That method's name differs in case, but it
     * uses the same negoMode key and element path.
     */
    protected void decodeNegoMode(EthernetPort mo, INode node, ISchemaTranslationContext context) throws SchemaTransformException
    {
        String negoMode = getAttributeText(node, "/devm/ports/port/ethernetPort/negoMode");
        if (null == negoMode || "".equals(negoMode))
        {
            return;
        }
        mo.setNegoMode(getMetaInfoService().decode("negoMode", negoMode));
    }
    /**
     * Stored as an Integer parsed from the text rather than mapped through the meta-info service,
     * so the number the device sends is kept as is: "30" becomes 30.
     */
    protected void decodeDelayDownTime(EthernetPort mo, INode node, ISchemaTranslationContext context) throws SchemaTransformException
    {
        String delayDownTime = getAttributeText(node, "/devm/ports/port/ethernetPort/delayDownTime");
        if (null == delayDownTime || "".equals(delayDownTime))
        {
            return;
        }
        mo.setDelayDownTime(Integer.valueOf(delayDownTime));
    }
    /**
     * delayen is mapped through meta-info decode, like the mode and switch fields, under its own
     * name as key.
     */
    protected void decodeDelayen(EthernetPort mo, INode node, ISchemaTranslationContext context) throws SchemaTransformException
    {
        String delayen = getAttributeText(node, "/devm/ports/port/ethernetPort/delayen");
        if (null == delayen || "".equals(delayen))
        {
            return;
        }
        mo.setDelayen(getMetaInfoService().decode("delayen", delayen));
    }
    /**
     * Only null text is skipped here, so an empty element still reaches parseInt. The element name
     * ClientID starts with a capital, while the encoder's getText key is clientID.
     * decodeOtherAttributes calls neither this method nor the three decoders after it.
     */
    protected void decodeClientID(EthernetPort mo, INode node, ISchemaTranslationContext context) throws SchemaTransformException
    {
        String clientID = getAttributeText(node, "/devm/ports/port/ethernetPort/ClientID");
        if (null == clientID)
        {
            return;
        }  
        mo.setClientID(parseInt(clientID));
    }

    /**
     * Uses the same null-only check and parseInt conversion as decodeClientID, reading the
     * RecvClientID element.
     */
    protected void decodeRecvClientID(EthernetPort mo, INode node, ISchemaTranslationContext context) throws SchemaTransformException
    {
        String recvClientID = getAttributeText(node, "/devm/ports/port/ethernetPort/RecvClientID");
        if (null == recvClientID)
        {
            return;
        }  
        mo.setRecvClientID(parseInt(recvClientID));
    }

    /**
     * The rate is converted with parseLong rather than parseInt. As with the client IDs, only null
     * text is skipped, not empty text.
     */
    protected void decodeTxRate(EthernetPort mo, INode node, ISchemaTranslationContext context) throws SchemaTransformException
    {
        String txRate = getAttributeText(node, "/devm/ports/port/ethernetPort/txRate");
        if (null == txRate)
        {
            return;
        }  
        mo.setTxRate(parseLong(txRate));
    }

    /**
     * Mirrors decodeTxRate for the receive side: null-only skip and parseLong conversion.
     */
    protected void decodeRxRate(EthernetPort mo, INode node, ISchemaTranslationContext context) throws SchemaTransformException
    {
        String rxRate = getAttributeText(node, "/devm/ports/port/ethernetPort/rxRate");
        if (null == rxRate)
        {
            return;
        }  
        mo.setRxRate(parseLong(rxRate));
    }
    /**
     * Asks getText for the clientID key with false as its third argument. Only a null result
     * suppresses the child, so an empty string would still produce an empty ClientID element,
     * unlike the attribute encoders further down, which also skip empty text. encodeOtherNodes
     * calls neither this method nor the three encoders after it.
     */
    protected void encodeClientID(EthernetPort mo, INode pnode, ISchemaTranslationContext context) throws SchemaTransformException
    {
        String clientID = this.getText("clientID", mo.getClientID(), false, mo, context);
        if (null == clientID)
        {
            return;
        }
        INode child = null;
        // The path must match decodeClientID's ClientID exactly, capital C included, for a value
        // to round-trip.
        child = NodeFactory.createChild("/devm/ports/port/ethernetPort/ClientID", pnode, false);
        child.setText(clientID);
    }

    protected void encodeRecvClientID(EthernetPort mo, INode pnode, ISchemaTranslationContext context) throws SchemaTransformException
    {
        // Uses the same null-only rule as encodeClientID, with recvClientID as the getText key and
        // RecvClientID as the element.
        String recvClientID = this.getText("recvClientID", mo.getRecvClientID(), false, mo, context);
        if (null == recvClientID)
        {
            return;
        }
        INode child = null;
        child = NodeFactory.createChild("/devm/ports/port/ethernetPort/RecvClientID", pnode, false);
        child.setText(recvClientID);
    }

    protected void encodeTxRate(EthernetPort mo, INode pnode, ISchemaTranslationContext context) throws SchemaTransformException
    {
        // Writes txRate under the null-only rule. decodeTxRate reads it back from this same path.
        String txRate = this.getText("txRate", mo.getTxRate(), false, mo, context);
        if (null == txRate)
        {
            return;
        }
        INode child = null;
        child = NodeFactory.createChild("/devm/ports/port/ethernetPort/txRate", pnode, false);
        child.setText(txRate);
    }

    protected void encodeRxRate(EthernetPort mo, INode pnode, ISchemaTranslationContext context) throws SchemaTransformException
    {
        // The rxRate counterpart of encodeTxRate, using the same key name and element name.
        String rxRate = this.getText("rxRate", mo.getRxRate(), false, mo, context);
        if (null == rxRate)
        {
            return;
        }
        INode child = null;
        child = NodeFactory.createChild("/devm/ports/port/ethernetPort/rxRate", pnode, false);
        child.setText(rxRate);
    }
    /**
     * The six send and rev threshold values are stored as plain Integers parsed from the text:
     * "10" becomes 10, and Integer.valueOf also accepts a leading sign, as in "+10".
     */
    protected void decodeRevWrnValue(EthernetPort mo, INode node, ISchemaTranslationContext context) throws SchemaTransformException
    {
        String revWrnValue = getAttributeText(node, "/devm/ports/port/ethernetPort/revWrnValue");
        if (null == revWrnValue || "".equals(revWrnValue))
        {
            return;
        }
        // Any non-numeric text throws NumberFormatException here and stops the remaining steps of
        // decodeOtherAttributes.
        mo.setRevWrnValue(Integer.valueOf(revWrnValue));
    }
    protected void decodeRevGenValue(EthernetPort mo, INode node, ISchemaTranslationContext context) throws SchemaTransformException
    {
        String revGenValue = getAttributeText(node, "/devm/ports/port/ethernetPort/revGenValue");
        if (null == revGenValue || "".equals(revGenValue))
        {
            return;
        }
        mo.setRevGenValue(Integer.valueOf(revGenValue));
    }
    protected void decodeRevSrsValue(EthernetPort mo, INode node, ISchemaTranslationContext context) throws SchemaTransformException
    {
        String revSrsValue = getAttributeText(node, "/devm/ports/port/ethernetPort/revSrsValue");
        if (null == revSrsValue || "".equals(revSrsValue))
        {
            return;
        }
        mo.setRevSrsValue(Integer.valueOf(revSrsValue));
    }
    protected void decodeSendWrnValue(EthernetPort mo, INode node, ISchemaTranslationContext context) throws SchemaTransformException
    {
        String sendWrnValue = getAttributeText(node, "/devm/ports/port/ethernetPort/sendWrnValue");
        if (null == sendWrnValue || "".equals(sendWrnValue))
        {
            return;
        }
        mo.setSendWrnValue(Integer.valueOf(sendWrnValue));
    }
    protected void decodeSendGenValue(EthernetPort mo, INode node, ISchemaTranslationContext context) throws SchemaTransformException
    {
        String sendGenValue = getAttributeText(node, "/devm/ports/port/ethernetPort/sendGenValue");
        if (null == sendGenValue || "".equals(sendGenValue))
        {
            return;
        }
        mo.setSendGenValue(Integer.valueOf(sendGenValue));
    }
    /**
     * sendSrsValue is the first threshold decodeOtherAttributes decodes, so a parse failure here
     * leaves all 11 later attributes undecoded.
     */
    protected void decodeSendSrsValue(EthernetPort mo, INode node, ISchemaTranslationContext context) throws SchemaTransformException
    {
        String sendSrsValue = getAttributeText(node, "/devm/ports/port/ethernetPort/sendSrsValue");
        if (null == sendSrsValue || "".equals(sendSrsValue))
        {
            return;
        }
        mo.setSendSrsValue(Integer.valueOf(sendSrsValue));
    }
    /**
     * fcsCheckEnable, like the other FCS decoders, maps its text through meta-info decode using
     * its own name as the key.
     */
    protected void decodeFcsCheckEnable(EthernetPort mo, INode node, ISchemaTranslationContext context) throws SchemaTransformException
    {
        String fcsCheckEnable = getAttributeText(node, "/devm/ports/port/ethernetPort/fcsCheckEnable");
        if (null == fcsCheckEnable || "".equals(fcsCheckEnable))
        {
            return;
        }
        mo.setFcsCheckEnable(getMetaInfoService().decode("fcsCheckEnable",fcsCheckEnable));
    }
    protected void decodeFcsSwitchType(EthernetPort mo, INode node, ISchemaTranslationContext context) throws SchemaTransformException
    {
    	String fcsSwitchType = getAttributeText(node, "/devm/ports/port/ethernetPort/fcsSwitchType");
        if (null == fcsSwitchType || "".equals(fcsSwitchType))
        {
            return;
        }
        mo.setFcsSwitchType(getMetaInfoService().decode("fcsSwitchType",fcsSwitchType));
    }
    /**
     * The fcsEnable text is passed to decode as-is. Empty or missing text leaves the field
     * unchanged.
     */
    protected void decodeFcsEnable(EthernetPort mo, INode node, ISchemaTranslationContext context) throws SchemaTransformException
    {
    	String fcsEnable = getAttributeText(node, "/devm/ports/port/ethernetPort/fcsEnable");
        if (null == fcsEnable || "".equals(fcsEnable))
        {
            return;
        }
        mo.setFcsEnable(getMetaInfoService().decode("fcsEnable",fcsEnable));
    }
    protected void decodeFcsSd(EthernetPort mo, INode node, ISchemaTranslationContext context) throws SchemaTransformException
    {
    	String fcsSd = getAttributeText(node, "/devm/ports/port/ethernetPort/fcsSd");
        if (null == fcsSd || "".equals(fcsSd))
        {
            return;
        }
        mo.setFcsSd(getMetaInfoService().decode("fcsSd",fcsSd));
    }
    protected void decodeFcsExc(EthernetPort mo, INode node, ISchemaTranslationContext context) throws SchemaTransformException
    {
    	String fcsExc = getAttributeText(node, "/devm/ports/port/ethernetPort/fcsExc");
        if (null == fcsExc || "".equals(fcsExc))
        {
            return;
        }
        mo.setFcsExc(getMetaInfoService().decode("fcsExc",fcsExc));
    }
    protected void decodeProMode(EthernetPort mo, INode node, ISchemaTranslationContext context) throws SchemaTransformException
    {
    	String proMode = getAttributeText(node, "/devm/ports/port/ethernetPort/proMode");
        if (null == proMode || "".equals(proMode))
        {
            return;
        }
        mo.setProMode(getMetaInfoService().decode("proMode",proMode));
    }
    /**
     * interPacketGap is parsed as an Integer, unlike its neighbours mdimode and proMode, which go
     * through meta-info decode.
     */
    protected void decodeInterPacketGap(EthernetPort mo, INode node, ISchemaTranslationContext context) throws SchemaTransformException
    {
    	String interPacketGap = getAttributeText(node, "/devm/ports/port/ethernetPort/interPacketGap");
        if (null == interPacketGap || "".equals(interPacketGap))
        {
            return;
        }
        mo.setInterPacketGap(Integer.valueOf(interPacketGap));
    }
    protected void decodeMdimode(EthernetPort mo, INode node, ISchemaTranslationContext context) throws SchemaTransformException
    {
    	String mdimode = getAttributeText(node, "/devm/ports/port/ethernetPort/mdimode");
        if (null == mdimode || "".equals(mdimode))
        {
            return;
        }
        mo.setMdimode(getMetaInfoService().decode("mdimode",mdimode));
    }
    /**
     * The decode key lfsEnStatus matches both the element name and the getText key used by
     * encodeLfsEnStatus.
     */
    protected void decodeLfsEnStatus(EthernetPort mo, INode node, ISchemaTranslationContext context) throws SchemaTransformException
    {
    	String lfsEnStatus = getAttributeText(node, "/devm/ports/port/ethernetPort/lfsEnStatus");
        if (null == lfsEnStatus || "".equals(lfsEnStatus))
        {
            return;
        }
        mo.setLfsEnStatus(getMetaInfoService().decode("lfsEnStatus",lfsEnStatus));
    }
    /**
     * workMode is decoded third in decodeOtherAttributes and uses one name for the element, the
     * key and the field.
     */
    protected void decodeWorkMode(EthernetPort mo, INode node, ISchemaTranslationContext context) throws SchemaTransformException
    {
    	String workMode = getAttributeText(node, "/devm/ports/port/ethernetPort/workMode");
        if (null == workMode || "".equals(workMode))
        {
            return;
        }
        mo.setWorkMode(getMetaInfoService().decode("workMode",workMode));
    }
    protected void decodePhyLoop(EthernetPort mo, INode node, ISchemaTranslationContext context) throws SchemaTransformException
    {
    	String phyLoop = getAttributeText(node, "/devm/ports/port/ethernetPort/phyLoop");
        if (null == phyLoop || "".equals(phyLoop))
        {
            return;
        }
        mo.setPhyLoop(getMetaInfoService().decode("phyLoop",phyLoop));
    }
    /**
     * The portSpeed text is passed as decode("portSpeed", text) and the result is set with
     * setPortSpeed. An element holding "" leaves portSpeed unchanged.
     */
    protected void decodePortSpeed(EthernetPort mo, INode node, ISchemaTranslationContext context) throws SchemaTransformException
    {
    	String portSpeed = getAttributeText(node, "/devm/ports/port/ethernetPort/portSpeed");
        if (null == portSpeed || "".equals(portSpeed))
        {
            return;
        }
        mo.setPortSpeed(getMetaInfoService().decode("portSpeed",portSpeed));
    }
    /**
     * Creates the port node under pnode and attaches the operation for mo. It then writes the key
     * nodes before checking for a delete, so a delete request still carries the nodes that
     * identify the port but gets none of the attribute children.
     */
    @Override
    protected void encode(EthernetPort mo, INode pnode, ISchemaTranslationContext context) throws SchemaTransformException
    {
        INode node = createNode(pnode);
        addOperation(mo, node, context);
        encodeKeyNodes(mo, node, context);
        // Any request that is not a delete falls through to encodeOtherNodes, which adds attribute
        // children under the same node.
        if (context.isDelete(mo))
        {
            return;
        }
        encodeOtherNodes(mo, node, context);
    }
    /**
     * Gets text for mo's autoFlowctl field from getText under the key autoFlowctl and writes it
     * under the autoFlowCtr element name that decodeAutoFlowctl reads. Null or empty text adds no
     * child at all.
     */
    protected void encodeAutoFlowctl(EthernetPort mo, INode pnode, ISchemaTranslationContext context) throws SchemaTransformException
    {
        String autoFlowctl = this.getText("autoFlowctl", mo.getAutoFlowctl(), false, mo, context);
        if (null == autoFlowctl || "".equals(autoFlowctl))
        {
            return;
        }
        INode child = NodeFactory.createChild("/devm/ports/port/ethernetPort/autoFlowCtr", pnode, false);
        child.setText(autoFlowctl);
    }
    protected void encodeForceFlowCtr(EthernetPort mo, INode pnode, ISchemaTranslationContext context) throws SchemaTransformException
    {
        // forceFlowCtr uses one name for the key, the field and the element.
        String forceFlowCtr = this.getText("forceFlowCtr", mo.getForceFlowCtr(), false, mo, context);
        if (null == forceFlowCtr || "".equals(forceFlowCtr))
        {
            return;
        }
        INode child = NodeFactory.createChild("/devm/ports/port/ethernetPort/forceFlowCtr", pnode, false);
        child.setText(forceFlowCtr);
    }
    /**
     * Writes the position, then the operation, then the ethernetPort node, all on the node created
     * in encode. The two-argument encodeOperation called here is a different overload from the
     * one-argument encodeOperation declared below.
     */
    @Override
    protected void encodeKeyNodes(EthernetPort mo, INode node, ISchemaTranslationContext context) throws SchemaTransformException
    {
        encodePosition(mo, node, context);
        encodeOperation(node, context);
        encodeEthernetPortNode(node);
    }
    protected void encodeMacLoop(EthernetPort mo, INode pnode, ISchemaTranslationContext context) throws SchemaTransformException
    {
        // macLoop is encoded fifth, matching its position in decodeOtherAttributes.
        String macLoop = this.getText("macLoop", mo.getMacLoop(), false, mo, context);
        if (null == macLoop || "".equals(macLoop))
        {
            return;
        }
        INode child = NodeFactory.createChild("/devm/ports/port/ethernetPort/macLoop", pnode, false);
        child.setText(macLoop);
    }
    /**
     * Sets operation="merge" on whatever node it is given. It takes neither mo nor context, so the
     * value is always merge.
     */
    protected void encodeOperation(INode pnode) throws SchemaTransformException
    {
    	pnode.addAttribute("operation", "merge");
    }
    /**
     * decodeTxPowerTargetValue parses an Integer, while this direction relies on getText to turn
     * the stored value back into text under the txPowerTargetValue key.
     */
    @Override
    protected void encodeTxPowerTargetValue(EthernetPort mo, INode pnode, ISchemaTranslationContext context) throws SchemaTransformException
    {
        String txPowerTargetValue = this.getText("txPowerTargetValue", mo.getTxPowerTargetValue(), false, mo, context);
        if (null == txPowerTargetValue || "".equals(txPowerTargetValue))
        {
            return;
        }
        INode child = NodeFactory.createChild("/devm/ports/port/ethernetPort/txPowerTargetValue", pnode, false);
        child.setText(txPowerTargetValue);
    }
    /**
     * Emits children in the same order decodeOtherAttributes reads them. Each encoder decides on
     * its own whether to add a child, so skipping one attribute never affects the next. The last
     * four pass true to getText and skip only on null, while the others pass false and also skip
     * empty strings.
     */
    @Override
    protected void encodeOtherNodes(EthernetPort mo, INode node, ISchemaTranslationContext context) throws SchemaTransformException
    {
        encodeAutoFlowctl(mo, node, context);
        encodeForceFlowCtr(mo, node, context);
        encodeWorkMode(mo, node, context);
        encodePortSpeed(mo, node, context);
        encodeMacLoop(mo, node, context);
        encodePhyLoop(mo, node, context);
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
        // This method's name differs from decodeNegoMode in case, but its key and element are both
        // negoMode.
        encodeNeGoMode(mo, node, context);
        encodeDelayDownTime(mo, node, context);
        encodeTxPowerTargetValue(mo, node, context);
        encodeTransMode(mo, node, context);
        encodeFecMode(mo, node, context);
        encodeOptSignalMode(mo, node, context);
        encodeSupPortModeCfg(mo, node, context);
    }
    protected void encodeLfsEnStatus(EthernetPort mo, INode pnode, ISchemaTranslationContext context) throws SchemaTransformException
    {
        // An unset or empty lfsEnStatus produces no lfsEnStatus child.
        String lfsEnStatus = this.getText("lfsEnStatus", mo.getLfsEnStatus(), false, mo, context);
        if (null == lfsEnStatus || "".equals(lfsEnStatus))
        {
            return;
        }
        INode child = NodeFactory.createChild("/devm/ports/port/ethernetPort/lfsEnStatus", pnode, false);
        child.setText(lfsEnStatus);
    }
    protected void encodeMdimode(EthernetPort mo, INode pnode, ISchemaTranslationContext context) throws SchemaTransformException
    {
        String mdimode = this.getText("mdimode", mo.getMdimode(), false, mo, context);
        if (null == mdimode || "".equals(mdimode))
        {
            return;
        }
        INode child = NodeFactory.createChild("/devm/ports/port/ethernetPort/mdimode", pnode, false);
        child.setText(mdimode);
    }
    protected void encodeInterPacketGap(EthernetPort mo, INode pnode, ISchemaTranslationContext context) throws SchemaTransformException
    {
        // interPacketGap holds an Integer after decoding, and getText turns it back into text
        // under the interPacketGap key.
        String interPacketGap = this.getText("interPacketGap", mo.getInterPacketGap(), false, mo, context);
        if (null == interPacketGap || "".equals(interPacketGap))
        {
            return;
        }
        INode child = NodeFactory.createChild("/devm/ports/port/ethernetPort/interPacketGap", pnode, false);
        child.setText(interPacketGap);
    }
    protected void encodeProMode(EthernetPort mo, INode pnode, ISchemaTranslationContext context) throws SchemaTransformException
    {
        String proMode = this.getText("proMode", mo.getProMode(), false, mo, context);
        if (null == proMode || "".equals(proMode))
        {
            return;
        }
        INode child = NodeFactory.createChild("/devm/ports/port/ethernetPort/proMode", pnode, false);
        child.setText(proMode);
    }
    /**
     * The five FCS encoders, fcsExc through fcsCheckEnable, share one form: getText by field name,
     * skip null or empty, then add one child at the matching element.
     */
    protected void encodeFcsExc(EthernetPort mo, INode pnode, ISchemaTranslationContext context) throws SchemaTransformException
    {
        String fcsExc = this.getText("fcsExc", mo.getFcsExc(), false, mo, context);
        if (null == fcsExc || "".equals(fcsExc))
        {
            return;
        }
        INode child = NodeFactory.createChild("/devm/ports/port/ethernetPort/fcsExc", pnode, false);
        child.setText(fcsExc);
    }
    protected void encodeFcsSd(EthernetPort mo, INode pnode, ISchemaTranslationContext context) throws SchemaTransformException
    {
        String fcsSd = this.getText("fcsSd", mo.getFcsSd(), false, mo, context);
        if (null == fcsSd || "".equals(fcsSd))
        {
            return;
        }
        INode child = NodeFactory.createChild("/devm/ports/port/ethernetPort/fcsSd", pnode, false);
        child.setText(fcsSd);
    }
    protected void encodeFcsEnable(EthernetPort mo, INode pnode, ISchemaTranslationContext context) throws SchemaTransformException
    {
        String fcsEnable = this.getText("fcsEnable", mo.getFcsEnable(), false, mo, context);
        if (null == fcsEnable || "".equals(fcsEnable))
        {
            return;
        }
        INode child = NodeFactory.createChild("/devm/ports/port/ethernetPort/fcsEnable", pnode, false);
        child.setText(fcsEnable);
    }
    protected void encodeFcsSwitchType(EthernetPort mo, INode pnode, ISchemaTranslationContext context) throws SchemaTransformException
    {
        String fcsSwitchType = this.getText("fcsSwitchType", mo.getFcsSwitchType(), false, mo, context);
        if (null == fcsSwitchType || "".equals(fcsSwitchType))
        {
            return;
        }
        INode child = NodeFactory.createChild("/devm/ports/port/ethernetPort/fcsSwitchType", pnode, false);
        child.setText(fcsSwitchType);
    }
    protected void encodeFcsCheckEnable(EthernetPort mo, INode pnode, ISchemaTranslationContext context) throws SchemaTransformException
    {
        String fcsCheckEnable = this.getText("fcsCheckEnable", mo.getFcsCheckEnable(), false, mo, context);
        if (null == fcsCheckEnable || "".equals(fcsCheckEnable))
        {
            return;
        }
        INode child = NodeFactory.createChild("/devm/ports/port/ethernetPort/fcsCheckEnable", pnode, false);
        child.setText(fcsCheckEnable);
    }
    /**
     * The six send and rev threshold encoders follow the same pattern, each writing the Integer
     * field's text to the element that its decoder parses.
     */
    protected void encodeSendSrsValue(EthernetPort mo, INode pnode, ISchemaTranslationContext context) throws SchemaTransformException
    {
        String sendSrsValue = this.getText("sendSrsValue", mo.getSendSrsValue(), false, mo, context);
        if (null == sendSrsValue || "".equals(sendSrsValue))
        {
            return;
        }
        INode child = NodeFactory.createChild("/devm/ports/port/ethernetPort/sendSrsValue", pnode, false);
        child.setText(sendSrsValue);
    }
    protected void encodeSendGenValue(EthernetPort mo, INode pnode, ISchemaTranslationContext context) throws SchemaTransformException
    {
        String sendGenValue = this.getText("sendGenValue", mo.getSendGenValue(), false, mo, context);
        if (null == sendGenValue || "".equals(sendGenValue))
        {
            return;
        }
        INode child = NodeFactory.createChild("/devm/ports/port/ethernetPort/sendGenValue", pnode, false);
        child.setText(sendGenValue);
    }
    protected void encodeSendWrnValue(EthernetPort mo, INode pnode, ISchemaTranslationContext context) throws SchemaTransformException
    {
        String sendWrnValue = this.getText("sendWrnValue", mo.getSendWrnValue(), false, mo, context);
        if (null == sendWrnValue || "".equals(sendWrnValue))
        {
            return;
        }
        INode child = NodeFactory.createChild("/devm/ports/port/ethernetPort/sendWrnValue", pnode, false);
        child.setText(sendWrnValue);
    }
    protected void encodeRevSrsValue(EthernetPort mo, INode pnode, ISchemaTranslationContext context) throws SchemaTransformException
    {
        String revSrsValue = this.getText("revSrsValue", mo.getRevSrsValue(), false, mo, context);
        if (null == revSrsValue || "".equals(revSrsValue))
        {
            return;
        }
        INode child = NodeFactory.createChild("/devm/ports/port/ethernetPort/revSrsValue", pnode, false);
        child.setText(revSrsValue);
    }
    protected void encodeRevGenValue(EthernetPort mo, INode pnode, ISchemaTranslationContext context) throws SchemaTransformException
    {
        String revGenValue = this.getText("revGenValue", mo.getRevGenValue(), false, mo, context);
        if (null == revGenValue || "".equals(revGenValue))
        {
            return;
        }
        INode child = NodeFactory.createChild("/devm/ports/port/ethernetPort/revGenValue", pnode, false);
        child.setText(revGenValue);
    }
    protected void encodeRevWrnValue(EthernetPort mo, INode pnode, ISchemaTranslationContext context) throws SchemaTransformException
    {
        String revWrnValue = this.getText("revWrnValue", mo.getRevWrnValue(), false, mo, context);
        if (null == revWrnValue || "".equals(revWrnValue))
        {
            return;
        }
        INode child = NodeFactory.createChild("/devm/ports/port/ethernetPort/revWrnValue", pnode, false);
        child.setText(revWrnValue);
    }
    /**
     * delayen is written only when getText yields non-empty text, and decodeDelayen reads the same
     * element.
     */
    protected void encodeDelayen(EthernetPort mo, INode pnode, ISchemaTranslationContext context) throws SchemaTransformException
    {
        String delayen = this.getText("delayen", mo.getDelayen(), false, mo, context);
        if (null == delayen || "".equals(delayen))
        {
            return;
        }
        INode child = NodeFactory.createChild("/devm/ports/port/ethernetPort/delayen", pnode, false);
        child.setText(delayen);
    }
    /**
     * The key and element are negoMode even though the method name reads NeGo. decodeNegoMode
     * reads the same element back.
     */
    protected void encodeNeGoMode(EthernetPort mo, INode pnode, ISchemaTranslationContext context) throws SchemaTransformException
    {
        String neGoMode = this.getText("negoMode", mo.getNegoMode(), false, mo, context);
        if (null == neGoMode || "".equals(neGoMode))
        {
            return;
        }
        INode child = NodeFactory.createChild("/devm/ports/port/ethernetPort/negoMode", pnode, false);
        child.setText(neGoMode);
    }
    protected void encodeDelayDownTime(EthernetPort mo, INode pnode, ISchemaTranslationContext context) throws SchemaTransformException
    {
        // delayDownTime is an Integer on the model, and getText renders it as text under the
        // delayDownTime key.
        String delayDownTime = this.getText("delayDownTime", mo.getDelayDownTime(), false, mo, context);
        if (null == delayDownTime || "".equals(delayDownTime))
        {
            return;
        }
        INode child = NodeFactory.createChild("/devm/ports/port/ethernetPort/delayDownTime", pnode, false);
        child.setText(delayDownTime);
    }
    protected void encodeWorkMode(EthernetPort mo, INode pnode, ISchemaTranslationContext context) throws SchemaTransformException
    {
        // workMode is the third child requested in encodeOtherNodes, matching the decode order.
        String workMode = this.getText("workMode", mo.getWorkMode(), false, mo, context);
        if (null == workMode || "".equals(workMode))
        {
            return;
        }
        INode child = NodeFactory.createChild("/devm/ports/port/ethernetPort/workMode", pnode, false);
        child.setText(workMode);
    }
    /**
     * Passes true as getText's third argument and tests only for null, so an empty string from
     * getText still produces a transMode child with empty text. The other attribute encoders pass
     * false and drop empty strings.
     */
    @Override
    protected void encodeTransMode(EthernetPort mo, INode pnode, ISchemaTranslationContext context) throws SchemaTransformException
    {
        String transMode = this.getText("transMode", mo.getTransMode(), true, mo, context);
        if (null == transMode)
        {
            return;
        }
        INode child = NodeFactory.createChild("/devm/ports/port/ethernetPort/transMode", pnode, false);
        child.setText(transMode);
    }
    @Override
    protected void encodeFecMode(EthernetPort mo, INode pnode, ISchemaTranslationContext context) throws SchemaTransformException
    {
        // Follows the same rule as encodeTransMode: true flag, null-only skip, and a child at the
        // fecMode path that decodeFecMode checks for.
        String fecMode = this.getText("fecMode", mo.getFecMode(), true, mo, context);
        if (null == fecMode)
        {
            return;
        }
        INode child = NodeFactory.createChild("/devm/ports/port/ethernetPort/fecMode", pnode, false);
        child.setText(fecMode);
    }
    @Override
    protected void encodeOptSignalMode(EthernetPort mo, INode pnode, ISchemaTranslationContext context) throws SchemaTransformException
    {
        // optSignalMode uses the true flag and the null-only skip, so an empty value still yields
        // an element.
        String optSignalMode = this.getText("optSignalMode", mo.getOptSignalMode(), true, mo, context);
        if (null == optSignalMode)
        {
            return;
        }
        INode child = NodeFactory.createChild("/devm/ports/port/ethernetPort/optSignalMode", pnode, false);
        child.setText(optSignalMode);
    }
    @Override
    protected void encodeSupPortModeCfg(EthernetPort mo, INode pnode, ISchemaTranslationContext context) throws SchemaTransformException
    {
        // supPortModeCfg is the last child encodeOtherNodes requests and follows the same
        // true-flag, null-only rule as the three encoders above.
        String supPortModeCfg = this.getText("supPortModeCfg", mo.getSupPortModeCfg(), true, mo, context);
        if (null == supPortModeCfg)
        {
            return;
        }
        INode child = NodeFactory.createChild("/devm/ports/port/ethernetPort/supPortModeCfg", pnode, false);
        child.setText(supPortModeCfg);
    }
    protected void encodePhyLoop(EthernetPort mo, INode pnode, ISchemaTranslationContext context) throws SchemaTransformException
    {
        // phyLoop is written only for non-empty text, at the element that decodePhyLoop reads.
        String phyLoop = this.getText("phyLoop", mo.getPhyLoop(), false, mo, context);
        if (null == phyLoop || "".equals(phyLoop))
        {
            return;
        }
        INode child = NodeFactory.createChild("/devm/ports/port/ethernetPort/phyLoop", pnode, false);
        child.setText(phyLoop);
    }
    protected void encodePortSpeed(EthernetPort mo, INode pnode, ISchemaTranslationContext context) throws SchemaTransformException
    {
        // portSpeed is written as the text getText produces for the portSpeed key, and
        // decodePortSpeed maps the same element back through meta-info decode.
        String portSpeed = this.getText("portSpeed", mo.getPortSpeed(), false, mo, context);
        if (null == portSpeed || "".equals(portSpeed))
        {
            return;
        }
        INode child = NodeFactory.createChild("/devm/ports/port/ethernetPort/portSpeed", pnode, false);
        child.setText(portSpeed);
    }

}
