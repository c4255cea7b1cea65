/*
 * Holds one tunnel protection-group record and converts it to and from a tagged SEQUENCE through
 * the fstru Encoder and Decoder, and also prints it as readable text. serialize and deserialize
 * walk the fields in the same fixed order: the five key structures, an optional poVrID, the nine
 * mandatory values, then the optional tail. Each optional field is marked with its own implicit
 * tag built from (2, n), with n from 0 to 12 in declaration order. A null optional field means
 * absent: serialize skips it, print omits it, and deserialize fills it only when its tag comes
 * next. print, print(PrintStream) and toString share one output format.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_model;

import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnTunnelPGInfo implements FStruct {
    
    /**
     * The five key objects are created eagerly, so serialize, deserialize and print call them
     * without null checks. Setting one of them to null makes all three methods throw
     * NullPointerException.
     */
    public QAsnUniResID oProtectionGrouplKey = new com.huawei.network.qasn.m_q_common.QAsnUniResID();
    public QAsnTunnelKeyInfo oPrimaryForwardTunnelKey = new com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnTunnelKeyInfo();
    public QAsnTunnelKeyInfo oPrimaryReverseTunnelKey = new com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnTunnelKeyInfo();
    public QAsnTunnelKeyInfo oSecondaryForwardTunnelKey = new com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnTunnelKeyInfo();
    public QAsnTunnelKeyInfo oSecondaryReverseTunnelKey = new com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnTunnelKeyInfo();
    /**
     * From here on, the wrapper and array fields that start out null are optional. The exception
     * is strPrimaryTunnelIfName, which serialize writes with no tag and no null check. Null means
     * the field is absent on the wire.
     */
    public Integer poVrID = null;
    /**
     * Mandatory ints start at -1, and serialize writes them whether or not they were ever set. An
     * untouched object therefore encodes -1 for each of them.
     */
    public int iProtectionGroupID = -1;
    /**
     * This field has no initializer, so a freshly built object holds null here until it is
     * assigned or decoded.
     */
    public byte[] strPrimaryTunnelIfName;
    public int iHoldOffTime = -1;
    public int iProtectionType = -1;
    public int iProtocolStatus = -1;
    public int iSwitchMode = -1;
    public int iSwitchResult = -1;
    public int iRevertiveMode = -1;
    public int iWtrTime = -1;
    public byte[] userLabel = null;
    public Integer poOperMask = null;
    public QAsnErrInfo poOperResult = null;
    public Integer poDeployStatus = null;
    public Integer poiProtocolType = null;
    public QAsnNVSList poExAttrList = null;
    public Integer poiDelaySwitchEnable = null;
    public Integer poiDelayDirection = null;
    public Integer poiSwitchFstCondition = null;
    public byte[] poiMasterSlaveChanelDelayVlaue = null;
    public byte[] poiMasterSlaveChanelJitterVlaue = null;
    public byte[] poApsStatus = null;

    /**
     * Default Constructor
     */
    public QAsnTunnelPGInfo() {
    }

    /**
     * Copy Constructor
     * @param arg the Object to clone.
     */
    public QAsnTunnelPGInfo(QAsnTunnelPGInfo arg) {
        // Nested structures go through their own copy constructors, so the new object gets its own
        // instances and does not hold references to the ones in arg.
        this.oProtectionGrouplKey = new com.huawei.network.qasn.m_q_common.QAsnUniResID(arg.oProtectionGrouplKey);
        this.oPrimaryForwardTunnelKey = new com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnTunnelKeyInfo(arg.oPrimaryForwardTunnelKey);
        this.oPrimaryReverseTunnelKey = new com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnTunnelKeyInfo(arg.oPrimaryReverseTunnelKey);
        this.oSecondaryForwardTunnelKey = new com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnTunnelKeyInfo(arg.oSecondaryForwardTunnelKey);
        this.oSecondaryReverseTunnelKey = new com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnTunnelKeyInfo(arg.oSecondaryReverseTunnelKey);
        // Integer is immutable, so copying the reference is enough. When arg's value is null, this
        // field keeps its null default.
        if (arg.poVrID != null)
            this.poVrID = arg.poVrID;
        this.iProtectionGroupID = arg.iProtectionGroupID;
        // There is no null check here. A source whose strPrimaryTunnelIfName is null makes this
        // line throw NullPointerException, unlike the optional arrays below, which are guarded.
        this.strPrimaryTunnelIfName = new byte[arg.strPrimaryTunnelIfName.length];
        System.arraycopy(arg.strPrimaryTunnelIfName, 0, this.strPrimaryTunnelIfName, 0, arg.strPrimaryTunnelIfName.length);
        this.iHoldOffTime = arg.iHoldOffTime;
        this.iProtectionType = arg.iProtectionType;
        this.iProtocolStatus = arg.iProtocolStatus;
        this.iSwitchMode = arg.iSwitchMode;
        this.iSwitchResult = arg.iSwitchResult;
        this.iRevertiveMode = arg.iRevertiveMode;
        this.iWtrTime = arg.iWtrTime;
        // Optional byte arrays are copied into fresh arrays of the same length. Later changes to
        // the bytes of either object then do not show up in the other.
        if (arg.userLabel != null) {
            this.userLabel = new byte[arg.userLabel.length];
            System.arraycopy(arg.userLabel, 0, this.userLabel, 0, arg.userLabel.length);
        }
        if (arg.poOperMask != null)
            this.poOperMask = arg.poOperMask;
        // Optional nested structures are copied only when present; otherwise they stay null, just
        // as in a new object.
        if (arg.poOperResult != null)
            this.poOperResult = new com.huawei.network.qasn.m_q_common.QAsnErrInfo(arg.poOperResult);
        if (arg.poDeployStatus != null)
            this.poDeployStatus = arg.poDeployStatus;
        if (arg.poiProtocolType != null)
            this.poiProtocolType = arg.poiProtocolType;
        if (arg.poExAttrList != null)
            this.poExAttrList = new com.huawei.network.qasn.m_q_common.QAsnNVSList(arg.poExAttrList);
        if (arg.poiDelaySwitchEnable != null)
            this.poiDelaySwitchEnable = arg.poiDelaySwitchEnable;
        if (arg.poiDelayDirection != null)
            this.poiDelayDirection = arg.poiDelayDirection;
        if (arg.poiSwitchFstCondition != null)
            this.poiSwitchFstCondition = arg.poiSwitchFstCondition;
        if (arg.poiMasterSlaveChanelDelayVlaue != null) {
            this.poiMasterSlaveChanelDelayVlaue = new byte[arg.poiMasterSlaveChanelDelayVlaue.length];
            System.arraycopy(arg.poiMasterSlaveChanelDelayVlaue, 0, this.poiMasterSlaveChanelDelayVlaue, 0, arg.poiMasterSlaveChanelDelayVlaue.length);
        }
        if (arg.poiMasterSlaveChanelJitterVlaue != null) {
            this.poiMasterSlaveChanelJitterVlaue = new byte[arg.poiMasterSlaveChanelJitterVlaue.length];
            System.arraycopy(arg.poiMasterSlaveChanelJitterVlaue, 0, this.poiMasterSlaveChanelJitterVlaue, 0, arg.poiMasterSlaveChanelJitterVlaue.length);
        }
        if (arg.poApsStatus != null) {
            this.poApsStatus = new byte[arg.poApsStatus.length];
            System.arraycopy(arg.poApsStatus, 0, this.poApsStatus, 0, arg.poApsStatus.length);
        }
    }

    /**
     * Serialize this object
     * @param enc encoder
     * @throws FStruException
     */
    public void serialize(Encoder enc) throws FStruException {
        // The number returned here identifies the open sequence, and finishedBy(seq_nr) at the end
        // closes it. Every write in between belongs to this record.
        int seq_nr = enc.serializeSequence();
        // The keys are written first and in this exact order. deserialize reads them in the same
        // order, so both methods must change together.
        this.oProtectionGrouplKey.serialize(enc);
        this.oPrimaryForwardTunnelKey.serialize(enc);
        this.oPrimaryReverseTunnelKey.serialize(enc);
        this.oSecondaryForwardTunnelKey.serialize(enc);
        this.oSecondaryReverseTunnelKey.serialize(enc);
        // poVrID is written only when non-null. Directly before it, setNextImplicit gives it tag
        // (2, 0), which deserialize checks for at the same point in the stream.
        if (this.poVrID != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(BigInteger.valueOf(this.poVrID.intValue()));
        }
        // Mandatory integers are written untagged, in declaration order, as BigInteger values of
        // the int. For example, an unset iHoldOffTime goes out as -1.
        enc.serializeInteger(BigInteger.valueOf(this.iProtectionGroupID));
        enc.serializeOctetString(this.strPrimaryTunnelIfName);
        enc.serializeInteger(BigInteger.valueOf(this.iHoldOffTime));
        enc.serializeInteger(BigInteger.valueOf(this.iProtectionType));
        enc.serializeInteger(BigInteger.valueOf(this.iProtocolStatus));
        enc.serializeInteger(BigInteger.valueOf(this.iSwitchMode));
        enc.serializeInteger(BigInteger.valueOf(this.iSwitchResult));
        enc.serializeInteger(BigInteger.valueOf(this.iRevertiveMode));
        enc.serializeInteger(BigInteger.valueOf(this.iWtrTime));
        // The optional tail runs from tag 1 to tag 12 in ascending order, and absent fields simply
        // leave gaps. For example, with only userLabel and poApsStatus set, the stream carries tag
        // 1 and then tag 12 after iWtrTime, and nothing for tags 2 to 11.
        if (this.userLabel != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeOctetString(this.userLabel);
        }
        if (this.poOperMask != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            enc.serializeInteger(BigInteger.valueOf(this.poOperMask.intValue()));
        }
        // A nested structure is tagged the same way as a primitive: the implicit tag is set and
        // then the structure's own serialize writes the value.
        if (this.poOperResult != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 3));
            this.poOperResult.serialize(enc);
        }
        if (this.poDeployStatus != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 4));
            enc.serializeInteger(BigInteger.valueOf(this.poDeployStatus.intValue()));
        }
        if (this.poiProtocolType != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 5));
            enc.serializeInteger(BigInteger.valueOf(this.poiProtocolType.intValue()));
        }
        if (this.poExAttrList != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 6));
            this.poExAttrList.serialize(enc);
        }
        if (this.poiDelaySwitchEnable != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 7));
            enc.serializeInteger(BigInteger.valueOf(this.poiDelaySwitchEnable.intValue()));
        }
        if (this.poiDelayDirection != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 8));
            enc.serializeInteger(BigInteger.valueOf(this.poiDelayDirection.intValue()));
        }
        if (this.poiSwitchFstCondition != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 9));
            enc.serializeInteger(BigInteger.valueOf(this.poiSwitchFstCondition.intValue()));
        }
        if (this.poiMasterSlaveChanelDelayVlaue != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 10));
            enc.serializeOctetString(this.poiMasterSlaveChanelDelayVlaue);
        }
        if (this.poiMasterSlaveChanelJitterVlaue != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 11));
            enc.serializeOctetString(this.poiMasterSlaveChanelJitterVlaue);
        }
        if (this.poApsStatus != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 12));
            enc.serializeOctetString(this.poApsStatus);
        }
        // This closes the sequence opened at the start, using the number it returned.
        enc.finishedBy(seq_nr);
    }

    /**
     * Deserialize this object
     * @param dec decoder
     * @throws FStruException
     */
    public void deserialize(Decoder dec) throws FStruException {
        // Reading mirrors serialize field for field. Reordering either method without the other
        // breaks decoding.
        int seq_nr = dec.deserializeSequence();
        this.oProtectionGrouplKey.deserialize(dec);
        this.oPrimaryForwardTunnelKey.deserialize(dec);
        this.oPrimaryReverseTunnelKey.deserialize(dec);
        this.oSecondaryForwardTunnelKey.deserialize(dec);
        this.oSecondaryReverseTunnelKey.deserialize(dec);
        // An optional field is decoded only when isNextOptional returns false for its tag.
        // Otherwise the field is left exactly as it was before this call, so an instance that is
        // reused can keep an earlier value. The field is preset to 0 so that a null integer from
        // the decoder still leaves it non-null, marking it present.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            this.poVrID = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            BigInteger tmpInt = dec.deserializeInteger();
            if (null != tmpInt) {
                this.poVrID = tmpInt.intValue();
            }
        }
        // For mandatory integers, a null result leaves the field at its current value. On a fresh
        // object that value is -1.
        BigInteger tmpInt = dec.deserializeInteger();
        if (null != tmpInt) {
            this.iProtectionGroupID = tmpInt.intValue();
        }
        // The octet string is assigned directly, whatever the decoder returns.
        this.strPrimaryTunnelIfName = dec.deserializeOctetString();
        tmpInt = dec.deserializeInteger();
        if (null != tmpInt) {
            this.iHoldOffTime = tmpInt.intValue();
        }
        tmpInt = dec.deserializeInteger();
        if (null != tmpInt) {
            this.iProtectionType = tmpInt.intValue();
        }
        tmpInt = dec.deserializeInteger();
        if (null != tmpInt) {
            this.iProtocolStatus = tmpInt.intValue();
        }
        tmpInt = dec.deserializeInteger();
        if (null != tmpInt) {
            this.iSwitchMode = tmpInt.intValue();
        }
        tmpInt = dec.deserializeInteger();
        if (null != tmpInt) {
            this.iSwitchResult = tmpInt.intValue();
        }
        tmpInt = dec.deserializeInteger();
        if (null != tmpInt) {
            this.iRevertiveMode = tmpInt.intValue();
        }
        tmpInt = dec.deserializeInteger();
        if (null != tmpInt) {
            this.iWtrTime = tmpInt.intValue();
        }
        // Optional tags are checked in the same ascending order serialize writes them, 1 through
        // 12.
        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            this.userLabel = dec.deserializeOctetString();
        }
        // Each optional Integer uses its own temporary variable and the same pattern: preset 0,
        // set the implicit tag, then read.
        if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
            this.poOperMask = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            BigInteger tmpInt2 = dec.deserializeInteger();
            if (null != tmpInt2) {
                this.poOperMask = tmpInt2.intValue();
            }
        }
        // A new nested object is allocated before decoding, which replaces any instance that was
        // held before.
        if (!dec.isNextOptional(Decoder.buildTag(2, 3))) {
            this.poOperResult = new com.huawei.network.qasn.m_q_common.QAsnErrInfo();
            dec.setNextImplicit(Decoder.buildTag(2, 3));
            this.poOperResult.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 4))) {
            this.poDeployStatus = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 4));
            BigInteger tmpInt3 = dec.deserializeInteger();
            if (null != tmpInt3) {
                this.poDeployStatus = tmpInt3.intValue();
            }
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 5))) {
            this.poiProtocolType = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 5));
            BigInteger tmpInt4 = dec.deserializeInteger();
            if (null != tmpInt4) {
                this.poiProtocolType = tmpInt4.intValue();
            }
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 6))) {
            this.poExAttrList = new com.huawei.network.qasn.m_q_common.QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag(2, 6));
            this.poExAttrList.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 7))) {
            this.poiDelaySwitchEnable = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 7));
            BigInteger tmpInt5 = dec.deserializeInteger();
            if (null != tmpInt5) {
                this.poiDelaySwitchEnable = tmpInt5.intValue();
            }
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 8))) {
            this.poiDelayDirection = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 8));
            BigInteger tmpInt6 = dec.deserializeInteger();
            if (null != tmpInt6) {
                this.poiDelayDirection = tmpInt6.intValue();
            }
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 9))) {
            this.poiSwitchFstCondition = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 9));
            BigInteger tmpInt7 = dec.deserializeInteger();
            if (null != tmpInt7) {
                this.poiSwitchFstCondition = tmpInt7.intValue();
            }
        }
        // The byte-array options are assigned straight from the decoder once their tag matches.
        if (!dec.isNextOptional(Decoder.buildTag(2, 10))) {
            dec.setNextImplicit(Decoder.buildTag(2, 10));
            this.poiMasterSlaveChanelDelayVlaue = dec.deserializeOctetString();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 11))) {
            dec.setNextImplicit(Decoder.buildTag(2, 11));
            this.poiMasterSlaveChanelJitterVlaue = dec.deserializeOctetString();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 12))) {
            dec.setNextImplicit(Decoder.buildTag(2, 12));
            this.poApsStatus = dec.deserializeOctetString();
        }
        // Decoding ends by closing the sequence with the number obtained at the start; the return
        // value is not used here.
        dec.finishedBy(seq_nr);
    }
    /**
     * Prints this object
     * @param os PrintStream
     * @param indent the indentation
     */
    public void print(PrintStream os, int indent) {
        // The opening line is not indented, because the caller has already printed "name = " in
        // front of it. Field lines use indent + 2 spaces, and nested structures are printed with
        // indent + 2. With indent 0, fields start at column 2, a nested key's fields at column 4,
        // and the nested key's closing brace at column 2.
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("oProtectionGrouplKey = ");
        // The nested print leaves the cursor right after its closing brace, so the comma printed
        // next lands on that same line.
        this.oProtectionGrouplKey.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("oPrimaryForwardTunnelKey = ");
        this.oPrimaryForwardTunnelKey.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("oPrimaryReverseTunnelKey = ");
        this.oPrimaryReverseTunnelKey.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("oSecondaryForwardTunnelKey = ");
        this.oSecondaryForwardTunnelKey.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("oSecondaryReverseTunnelKey = ");
        this.oSecondaryReverseTunnelKey.print(os, indent + 2);
        os.println(',');
        // Optional fields are printed only when non-null, so the output lists the same fields that
        // serialize would emit.
        if (this.poVrID != null) {
            for (int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            os.print("poVrID = ");
            os.print(this.poVrID.toString());
            os.println(',');
        }
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("iProtectionGroupID = ");
        os.print(this.iProtectionGroupID);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("strPrimaryTunnelIfName = ");
        // Byte arrays are shown through FStruFormat.convertToString rather than written as raw
        // bytes.
        os.print(net.quarania.util.FStruFormat.convertToString(this.strPrimaryTunnelIfName));
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("iHoldOffTime = ");
        os.print(this.iHoldOffTime);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("iProtectionType = ");
        os.print(this.iProtectionType);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("iProtocolStatus = ");
        os.print(this.iProtocolStatus);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("iSwitchMode = ");
        os.print(this.iSwitchMode);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("iSwitchResult = ");
        os.print(this.iSwitchResult);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("iRevertiveMode = ");
        os.print(this.iRevertiveMode);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("iWtrTime = ");
        os.print(this.iWtrTime);
        os.println(',');
        if (this.userLabel != null) {
            for (int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            os.print("userLabel = ");
            os.print(net.quarania.util.FStruFormat.convertToString(this.userLabel));
            os.println(',');
        }
        if (this.poOperMask != null) {
            for (int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            os.print("poOperMask = ");
            os.print(this.poOperMask.toString());
            os.println(',');
        }
        if (this.poOperResult != null) {
            for (int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            os.print("poOperResult = ");
            this.poOperResult.print(os, indent + 2);
            os.println(',');
        }
        if (this.poDeployStatus != null) {
            for (int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            os.print("poDeployStatus = ");
            os.print(this.poDeployStatus.toString());
            os.println(',');
        }
        if (this.poiProtocolType != null) {
            for (int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            os.print("poiProtocolType = ");
            os.print(this.poiProtocolType.toString());
            os.println(',');
        }
        if (this.poExAttrList != null) {
            for (int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            os.print("poExAttrList = ");
            this.poExAttrList.print(os, indent + 2);
            os.println(',');
        }
        if (this.poiDelaySwitchEnable != null) {
            for (int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            os.print("poiDelaySwitchEnable = ");
            os.print(this.poiDelaySwitchEnable.toString());
            os.println(',');
        }
        if (this.poiDelayDirection != null) {
            for (int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            os.print("poiDelayDirection = ");
            os.print(this.poiDelayDirection.toString());
            os.println(',');
        }
        if (this.poiSwitchFstCondition != null) {
            for (int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            os.print("poiSwitchFstCondition = ");
            os.print(this.poiSwitchFstCondition.toString());
            os.println(',');
        }
        if (this.poiMasterSlaveChanelDelayVlaue != null) {
            for (int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            os.print("poiMasterSlaveChanelDelayVlaue = ");
            os.print(net.quarania.util.FStruFormat.convertToString(this.poiMasterSlaveChanelDelayVlaue));
            os.println(',');
        }
        if (this.poiMasterSlaveChanelJitterVlaue != null) {
            for (int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            os.print("poiMasterSlaveChanelJitterVlaue = ");
            os.print(net.quarania.util.FStruFormat.convertToString(this.poiMasterSlaveChanelJitterVlaue));
            os.println(',');
        }
        if (this.poApsStatus != null) {
            for (int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            os.print("poApsStatus = ");
            os.print(net.quarania.util.FStruFormat.convertToString(this.poApsStatus));
            // poApsStatus is the last field that can appear, so its line ends with a plain newline
            // instead of a comma.
            os.println();
        }
        // The closing brace is indented to the caller's level with no newline after it. This lets
        // an enclosing print follow it directly with ',' or a newline.
        for (int ii = 0; ii < indent; ++ii) {
            os.print(' ');
        }
        os.print('}');
    }

    /**
     * Prints this object without indentation.
     * @param os PrintStream
     */
    public void print(PrintStream os) {
        // Printing starts at indent 0, so the field lines are indented by two spaces.
        this.print(os, 0);
    }
    public String toString() {
        // Closing the PrintStream flushes its buffered text into the byte buffer before it is
        // read. Both the PrintStream and baos.toString() use the platform default charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }
}
