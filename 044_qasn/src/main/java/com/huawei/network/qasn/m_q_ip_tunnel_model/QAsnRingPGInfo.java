/*
 * Describes a ring protection group and converts it to and from one fstru sequence and an indented
 * text form. It holds a group key and name, east and west port keys, five integer settings, a user
 * label and three optional members. serialize and deserialize walk the fields in the same fixed
 * order, with the optional mask, result and attribute list last under tags (2, 0), (2, 1) and (2,
 * 2). Nested key, result and list objects encode, decode and print themselves: this class passes
 * them the shared Encoder or Decoder, or indent+2. Optional members are left out when null.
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

/**
 * the fstru class QAsnRingPGInfo implementation.
 *
 */
public class QAsnRingPGInfo implements FStruct {

    /**
     * The four key objects are created up front because deserialize fills them in place.
     * ringPGName stays null until it is set or decoded. Each integer setting starts at -1 and
     * keeps that value if the decoder returns null for it.
     */
    public QAsnRingPGInfo() {
        ringPGKey     = new QAsnUniResID();
        eastPortKey   = new QAsnUniResID();
        westPortKey   = new QAsnUniResID();
        iHoldOffTime = -1;
        iProtectionType = -1;
        iSwitchMode = -1;
        iRevertiveMode = -1;
        iWtrTime = -1;
        userLabel     = new QAsnUniResID();
    }

    /**
     * Construct from another QAsnRingPGInfo
     */
    public QAsnRingPGInfo (QAsnRingPGInfo source) {
        // copy all fields from source to this
        ringPGKey = new QAsnUniResID(source.ringPGKey);
        // ringPGName is copied into a fresh array, so source.ringPGName must be non-null, because
        // its length is read.
        ringPGName   = new byte[source.ringPGName.length];
        System.arraycopy(source.ringPGName, 0, ringPGName, 0, source.ringPGName.length);
        eastPortKey = new QAsnUniResID(source.eastPortKey);
        westPortKey = new QAsnUniResID(source.westPortKey);
        iHoldOffTime = source.iHoldOffTime;
        iProtectionType = source.iProtectionType;
        iSwitchMode = source.iSwitchMode;
        iRevertiveMode = source.iRevertiveMode;
        iWtrTime = source.iWtrTime;
        userLabel = new QAsnUniResID(source.userLabel);
        // poOperMask is shared by reference, while the result and the attribute list are rebuilt
        // through their own copy constructors.
        if (source.poOperMask != null)
            poOperMask = source.poOperMask;
        if (source.poOperResult != null)
            poOperResult = new QAsnErrInfo(source.poOperResult);
        if (source.poExAttrList != null)
            poExAttrList = new QAsnNVSList(source.poExAttrList);
    }

    /**
     * Serializes the class QAsnRingPGInfo
     *
     * @param enc  the encoder to use for the serialization
     * @exception  net.quarania.fstru.FStruException
     */
    public void serialize (Encoder enc) throws FStruException {
        int    seq_nr;

        seq_nr = enc.serializeSequence();
        // The order of these calls is the wire layout and must match the order in which
        // deserialize reads. Required fields come first, then the optional ones in tag order 0, 1,
        // 2.
        ringPGKey.serialize(enc);
        // !!! ringPGName - serialize like OCTET STRING
        enc.serializeOctetString(ringPGName);
        eastPortKey.serialize(enc);
        westPortKey.serialize(enc);
        // !!! iHoldOffTime - serialize like INTEGER
        enc.serializeInteger(BigInteger.valueOf(iHoldOffTime));
        // !!! iProtectionType - serialize like INTEGER
        enc.serializeInteger(BigInteger.valueOf(iProtectionType));
        // !!! iSwitchMode - serialize like INTEGER
        enc.serializeInteger(BigInteger.valueOf(iSwitchMode));
        // !!! iRevertiveMode - serialize like INTEGER
        enc.serializeInteger(BigInteger.valueOf(iRevertiveMode));
        // !!! iWtrTime - serialize like INTEGER
        enc.serializeInteger(BigInteger.valueOf(iWtrTime));
        userLabel.serialize(enc);
        if (poOperMask != null) {
            // Here poOperMask is a BigInteger and is written as it stands, with no narrowing to
            // int, so values beyond 32 bits survive the encoding.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            // !!! poOperMask - serialize like INTEGER
            enc.serializeInteger(poOperMask);
        }
        if (poOperResult != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            poOperResult.serialize(enc);
        }
        if (poExAttrList != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            poExAttrList.serialize(enc);
        }
        enc.finishedBy(seq_nr);
    }

    /**
     * Deserializes the class QAsnRingPGInfo
     *
     * @param dec  the decoder use for the deserialization
     * @exception  net.quarania.fstru.FStruException
     */
    public void deserialize (Decoder dec) throws FStruException {
        int    seq_nr;
       
        seq_nr = dec.deserializeSequence();
        ringPGKey.deserialize(dec);
        // !!! ringPGName - deserialize like OCTET STRING
        ringPGName = dec.deserializeOctetString();
        eastPortKey.deserialize(dec);
        westPortKey.deserialize(dec);
        // !!! iHoldOffTime - deserialize like INTEGER
        BigInteger holdOffTimeValue = dec.deserializeInteger();
        // Each setting keeps its prior value when the decoder returns null, which is -1 on a fresh
        // instance. intValue keeps only the low 32 bits, so a decoded 2147483648 becomes
        // -2147483648.
        if (null != holdOffTimeValue)
        {
            iHoldOffTime = holdOffTimeValue.intValue();
        }
        // !!! iProtectionType - deserialize like INTEGER
        BigInteger protectionTypeValue = dec.deserializeInteger();
        if (null != protectionTypeValue)
        {
            iProtectionType = protectionTypeValue.intValue();
        }
        // !!! iSwitchMode - deserialize like INTEGER
        BigInteger switchModeValue = dec.deserializeInteger();
        if (null != switchModeValue)
        {
            iSwitchMode = switchModeValue.intValue();
        }
        // !!! iRevertiveMode - deserialize like INTEGER
        BigInteger revertiveModeValue = dec.deserializeInteger();
        if (null != revertiveModeValue)
        {
            iRevertiveMode = revertiveModeValue.intValue();
        }
        // !!! iWtrTime - deserialize like INTEGER
        BigInteger wtrTimeValue = dec.deserializeInteger();
        if (null != wtrTimeValue)
        {
            iWtrTime = wtrTimeValue.intValue();
        }
        userLabel.deserialize(dec);
        // The mask is assigned straight from the decoder with no 0 default, so whatever
        // deserializeInteger returns lands in the field.
        if (! dec.isNextOptional(Decoder.buildTag(2, 0))) {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            // !!! poOperMask - deserialize like INTEGER
            poOperMask = dec.deserializeInteger();
        }
        // A present result or attribute list gets a new object before it is decoded. An absent one
        // keeps its previous value, so a reused instance is not cleared.
        if (! dec.isNextOptional(Decoder.buildTag(2, 1))) {
            poOperResult = new QAsnErrInfo();
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            poOperResult.deserialize(dec);
        }
        if (! dec.isNextOptional(Decoder.buildTag(2, 2))) {
            poExAttrList = new QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            poExAttrList.deserialize(dec);
        }
        dec.finishedBy(seq_nr);
    }

    /**
     * Print to the given stream with the specified indentation.
     */
    public void print (PrintStream os, int indent) {
        int      ii;

        os.println("{ -- SEQUENCE --");
        // Member lines are indented two spaces past the caller's indent, and nested values print
        // at indent+2. With indent 0, the fields start at column 2 and the closing brace sits at
        // column 0.
        for (ii=0; ii<indent+2; ii++) os.print(' ');
        os.print("ringPGKey = ");
        ringPGKey.print(os, indent+2);
        os.println(',');
        for (ii=0; ii<indent+2; ii++) os.print(' ');
        os.print("ringPGName = ");
        os.print(FStruFormat.convertToString(ringPGName));
        os.println(',');
        for (ii=0; ii<indent+2; ii++) os.print(' ');
        os.print("eastPortKey = ");
        eastPortKey.print(os, indent+2);
        os.println(',');
        for (ii=0; ii<indent+2; ii++) os.print(' ');
        os.print("westPortKey = ");
        westPortKey.print(os, indent+2);
        os.println(',');
        for (ii=0; ii<indent+2; ii++) os.print(' ');
        os.print("iHoldOffTime = ");
        os.print(iHoldOffTime);
        os.println(',');
        for (ii=0; ii<indent+2; ii++) os.print(' ');
        os.print("iProtectionType = ");
        os.print(iProtectionType);
        os.println(',');
        for (ii=0; ii<indent+2; ii++) os.print(' ');
        os.print("iSwitchMode = ");
        os.print(iSwitchMode);
        os.println(',');
        for (ii=0; ii<indent+2; ii++) os.print(' ');
        os.print("iRevertiveMode = ");
        os.print(iRevertiveMode);
        os.println(',');
        for (ii=0; ii<indent+2; ii++) os.print(' ');
        os.print("iWtrTime = ");
        os.print(iWtrTime);
        os.println(',');
        for (ii=0; ii<indent+2; ii++) os.print(' ');
        os.print("userLabel = ");
        userLabel.print(os, indent+2);
        os.println(',');
        // Optional members print only when non-null, each ending with a comma except the attribute
        // list.
        if (poOperMask != null) {
            for (ii=0; ii<indent+2; ii++) os.print(' ');
            os.print("poOperMask = ");
            os.print(poOperMask.toString());
            os.println(',');
        }
        if (poOperResult != null) {
            for (ii=0; ii<indent+2; ii++) os.print(' ');
            os.print("poOperResult = ");
            poOperResult.print(os, indent+2);
            os.println(',');
        }
        // The attribute list is the last member and ends with a plain newline. All earlier members
        // end with a comma.
        if (poExAttrList != null) {
            for (ii=0; ii<indent+2; ii++) os.print(' ');
            os.print("poExAttrList = ");
            poExAttrList.print(os, indent+2);
            os.println();
        }
        for (ii=0; ii<indent; ii++) os.print(' ');
        os.print('}');
    }

    /**
     * Print to the given stream.
     */
    public void print (PrintStream os) {
        print(os, 0);
    }

    /**
     * To string
     */
    public String toString () {
        // Output goes to an in-memory stream, which is closed before its bytes are turned into
        // text with the platform default charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

    public QAsnUniResID  ringPGKey;
    public byte[]  ringPGName;
    public QAsnUniResID  eastPortKey;
    public QAsnUniResID  westPortKey;
    public int  iHoldOffTime = -1;
    public int  iProtectionType = -1;
    public int  iSwitchMode = -1;
    public int  iRevertiveMode = -1;
    public int  iWtrTime = -1;
    public QAsnUniResID  userLabel;
    public BigInteger poOperMask = null;
    public QAsnErrInfo poOperResult = null;
    public QAsnNVSList poExAttrList = null;
}
