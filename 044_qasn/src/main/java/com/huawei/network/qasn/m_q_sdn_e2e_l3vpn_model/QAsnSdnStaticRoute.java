/*
 * Holds one static route record as a flat set of public fields and converts it to and from a
 * tagged sequence through the FStru Encoder and Decoder, and to indented text through print.
 * Required fields are written and read unconditionally in a fixed order. Each optional field, one
 * initialized to null, is written only when set, just after an implicit tag built from 2 and a
 * number that runs from 0 to 18 in declaration order. serialize, deserialize, print and the copy
 * constructor all walk the fields in the same order, so adding or moving a field needs a matching
 * change in all four. toString captures the print output as a string.
 */
package com.huawei.network.qasn.m_q_sdn_e2e_l3vpn_model;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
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
 * Fields are public and nothing here validates them, so the caller fills them in. Every required
 * field must be non-null before the copy constructor or print is used, since both dereference
 * these fields without checking.
 */
public class QAsnSdnStaticRoute implements FStruct {

    /**
     * Fields with no null initializer are required. serialize writes them and deserialize reads
     * them with no presence check.
     */
    public BigInteger iOid;
    public BigInteger iNeID;
    /**
     * Fields initialized to null are optional, and null means absent. When present, each is
     * written under its own implicit tag, and this one uses tag number 0.
     */
    public BigInteger poiVrID = null;
    /**
     * Text-like values are held as raw octets with no charset applied here. print renders them
     * through FStruFormat.convertToString.
     */
    public byte[] strVrfName;
    public byte[] strDestAddr;
    public byte[] strDestMask;
    public BigInteger iPreference;
    public byte[] strNextHop;
    public byte[] strNextVrfName;
    public QAsnSdnCtpKey poOutIf = null;
    public BigInteger poOutIfType = null;
    public byte[] strFdn;
    public byte[] strSn;
    public BigInteger iLockStatus;
    public BigInteger isPublic;
    public byte[] strDescription;
    public BigInteger iDeployStatus;
    public QAsnUniResID tnlKey = null;
    public BigInteger poBFDIndex = null;
    public BigInteger iTrackEventType;
    public QAsnSdnVrrpVrKey poVRRPKey = null;
    public BigInteger poMetricsVal = null;
    public BigInteger poImportToBgp = null;
    /**
     * Unlike the other integer fields, this one and poNhpEcmp are Integer, not BigInteger. They
     * are widened with BigInteger.valueOf on write and narrowed with intValue on read.
     */
    public Integer poBitErrorDetect = null;
    public Integer poNhpEcmp = null;
    public BigInteger poNextHopNe = null;
    public BigInteger poInheritCost = null;
    public byte[] poTnlName = null;
    public byte[] poOutIfName = null;
    public byte[] poNextHopName = null;
    public byte[] poBFDName = null;
    public BigInteger poRouteRole = null;
    public BigInteger poOperMask = null;
    /**
     * This is the last optional field, with tag number 18. print ends its line without a trailing
     * comma.
     */
    public QAsnErrInfoReturn poOperResult = null;

    public QAsnSdnStaticRoute() {
        // Empty constructor
    }

    /**
     * Makes a copy in which byte arrays are cloned element by element and nested keys get new
     * objects. BigInteger values are shared, which is harmless because BigInteger is immutable. A
     * null argument, or a null required byte array in it, throws NullPointerException at the first
     * length access.
     */
    public QAsnSdnStaticRoute(QAsnSdnStaticRoute other) {
        this.iOid = other.iOid;
        this.iNeID = other.iNeID;
        if (other.poiVrID != null) {
            this.poiVrID = other.poiVrID;
        }
        // Each required array is given a fresh buffer of the same length, so later writes to one
        // instance's bytes do not show in the other.
        this.strVrfName = new byte[other.strVrfName.length];
        System.arraycopy(other.strVrfName, 0, this.strVrfName, 0, other.strVrfName.length);
        this.strDestAddr = new byte[other.strDestAddr.length];
        System.arraycopy(other.strDestAddr, 0, this.strDestAddr, 0, other.strDestAddr.length);
        this.strDestMask = new byte[other.strDestMask.length];
        System.arraycopy(other.strDestMask, 0, this.strDestMask, 0, other.strDestMask.length);
        this.iPreference = other.iPreference;
        this.strNextHop = new byte[other.strNextHop.length];
        System.arraycopy(other.strNextHop, 0, this.strNextHop, 0, other.strNextHop.length);
        this.strNextVrfName = new byte[other.strNextVrfName.length];
        System.arraycopy(other.strNextVrfName, 0, this.strNextVrfName, 0, other.strNextVrfName.length);
        // Nested keys go through their own copy constructors, so the two instances never hold the
        // same key object.
        if (other.poOutIf != null) {
            this.poOutIf = new QAsnSdnCtpKey(other.poOutIf);
        }
        if (other.poOutIfType != null) {
            this.poOutIfType = other.poOutIfType;
        }
        this.strFdn = new byte[other.strFdn.length];
        System.arraycopy(other.strFdn, 0, this.strFdn, 0, other.strFdn.length);
        this.strSn = new byte[other.strSn.length];
        System.arraycopy(other.strSn, 0, this.strSn, 0, other.strSn.length);
        this.iLockStatus = other.iLockStatus;
        this.isPublic = other.isPublic;
        this.strDescription = new byte[other.strDescription.length];
        System.arraycopy(other.strDescription, 0, this.strDescription, 0, other.strDescription.length);
        this.iDeployStatus = other.iDeployStatus;
        if (other.tnlKey != null) {
            this.tnlKey = new QAsnUniResID(other.tnlKey);
        }
        if (other.poBFDIndex != null) {
            this.poBFDIndex = other.poBFDIndex;
        }
        this.iTrackEventType = other.iTrackEventType;
        if (other.poVRRPKey != null) {
            this.poVRRPKey = new QAsnSdnVrrpVrKey(other.poVRRPKey);
        }
        if (other.poMetricsVal != null) {
            this.poMetricsVal = other.poMetricsVal;
        }
        if (other.poImportToBgp != null) {
            this.poImportToBgp = other.poImportToBgp;
        }
        if (other.poBitErrorDetect != null) {
            this.poBitErrorDetect = other.poBitErrorDetect;
        }
        if (other.poNhpEcmp != null) {
            this.poNhpEcmp = other.poNhpEcmp;
        }
        if (other.poNextHopNe != null) {
            this.poNextHopNe = other.poNextHopNe;
        }
        if (other.poInheritCost != null) {
            this.poInheritCost = other.poInheritCost;
        }
        // Optional arrays are copied only when present. An empty array stays a present,
        // zero-length field, distinct from null, and is still written under its tag by serialize.
        if (other.poTnlName != null) {
            this.poTnlName = new byte[other.poTnlName.length];
            System.arraycopy(other.poTnlName, 0, this.poTnlName, 0, other.poTnlName.length);
        }
        if (other.poOutIfName != null) {
            this.poOutIfName = new byte[other.poOutIfName.length];
            System.arraycopy(other.poOutIfName, 0, this.poOutIfName, 0, other.poOutIfName.length);
        }
        if (other.poNextHopName != null) {
            this.poNextHopName = new byte[other.poNextHopName.length];
            System.arraycopy(other.poNextHopName, 0, this.poNextHopName, 0, other.poNextHopName.length);
        }
        if (other.poBFDName != null) {
            this.poBFDName = new byte[other.poBFDName.length];
            System.arraycopy(other.poBFDName, 0, this.poBFDName, 0, other.poBFDName.length);
        }
        if (other.poRouteRole != null) {
            this.poRouteRole = other.poRouteRole;
        }
        if (other.poOperMask != null) {
            this.poOperMask = other.poOperMask;
        }
        if (other.poOperResult != null) {
            this.poOperResult = new QAsnErrInfoReturn(other.poOperResult);
        }
    }

    /**
     * Writes the fields as one sequence in the order deserialize reads them. Optional fields that
     * are null are left out entirely, so the decoder relies on their tags to tell which ones
     * follow.
     */
    public void serialize(Encoder enc) throws FStruException {
        // The number returned here is passed to finishedBy at the end to close this same sequence.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(this.iOid);
        enc.serializeInteger(this.iNeID);
        if (this.poiVrID != null) {
            // setNextImplicit only affects the next value written, so it must come immediately
            // before the value it tags.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(this.poiVrID);
        }
        // Required octet strings and integers carry no explicit tag here. Their position in the
        // sequence is what identifies them, so this order is part of the format.
        enc.serializeOctetString(this.strVrfName);
        enc.serializeOctetString(this.strDestAddr);
        enc.serializeOctetString(this.strDestMask);
        enc.serializeInteger(this.iPreference);
        enc.serializeOctetString(this.strNextHop);
        enc.serializeOctetString(this.strNextVrfName);
        if (this.poOutIf != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            // The nested key writes itself and takes the implicit tag set just above in place of
            // its own.
            this.poOutIf.serialize(enc);
        }
        if (this.poOutIfType != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            enc.serializeInteger(this.poOutIfType);
        }
        enc.serializeOctetString(this.strFdn);
        enc.serializeOctetString(this.strSn);
        enc.serializeInteger(this.iLockStatus);
        enc.serializeInteger(this.isPublic);
        enc.serializeOctetString(this.strDescription);
        enc.serializeInteger(this.iDeployStatus);
        if (this.tnlKey != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 3));
            this.tnlKey.serialize(enc);
        }
        if (this.poBFDIndex != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 4));
            enc.serializeInteger(this.poBFDIndex);
        }
        // This required field sits between optional ones. deserialize must read it at exactly this
        // point or every later field shifts.
        enc.serializeInteger(this.iTrackEventType);
        if (this.poVRRPKey != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 5));
            this.poVRRPKey.serialize(enc);
        }
        if (this.poMetricsVal != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 6));
            enc.serializeInteger(this.poMetricsVal);
        }
        if (this.poImportToBgp != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 7));
            enc.serializeInteger(this.poImportToBgp);
        }
        if (this.poBitErrorDetect != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 8));
            // With an Integer of 12, BigInteger.valueOf gives 12, and the value goes out like any
            // other integer under tag number 8.
            enc.serializeInteger(BigInteger.valueOf(this.poBitErrorDetect));
        }
        if (this.poNhpEcmp != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 9));
            enc.serializeInteger(BigInteger.valueOf(this.poNhpEcmp));
        }
        if (this.poNextHopNe != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 10));
            enc.serializeInteger(this.poNextHopNe);
        }
        if (this.poInheritCost != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 11));
            enc.serializeInteger(this.poInheritCost);
        }
        if (this.poTnlName != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 12));
            enc.serializeOctetString(this.poTnlName);
        }
        if (this.poOutIfName != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 13));
            enc.serializeOctetString(this.poOutIfName);
        }
        if (this.poNextHopName != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 14));
            enc.serializeOctetString(this.poNextHopName);
        }
        if (this.poBFDName != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 15));
            enc.serializeOctetString(this.poBFDName);
        }
        if (this.poRouteRole != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 16));
            enc.serializeInteger(this.poRouteRole);
        }
        if (this.poOperMask != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 17));
            enc.serializeInteger(this.poOperMask);
        }
        if (this.poOperResult != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 18));
            this.poOperResult.serialize(enc);
        }
        // Closes the sequence opened at the start. Every value written in between belongs to it.
        enc.finishedBy(seq_nr);
    }

    /**
     * Fills this object in place from the decoder. Optional fields whose tags are not found are
     * not reset to null, so an instance reused for a second decode keeps optional values from the
     * first. Decoding into a new instance avoids that.
     */
    public void deserialize(Decoder dec) throws FStruException {
        // The handle is kept for finishedBy at the end, which closes this sequence.
        int seq_nr = dec.deserializeSequence();
        this.iOid = dec.deserializeInteger();
        this.iNeID = dec.deserializeInteger();
        // An optional field is read only when isNextOptional returns false for its tag. Otherwise
        // the decoder moves on and the field keeps its current value.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            this.poiVrID = dec.deserializeInteger();
        }
        // Required fields are read in exactly the order serialize writes them, with no tag check,
        // so a mismatch in order corrupts every later field.
        this.strVrfName = dec.deserializeOctetString();
        this.strDestAddr = dec.deserializeOctetString();
        this.strDestMask = dec.deserializeOctetString();
        this.iPreference = dec.deserializeInteger();
        this.strNextHop = dec.deserializeOctetString();
        this.strNextVrfName = dec.deserializeOctetString();
        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            // The nested object is created before the tag is set, and its own deserialize then
            // consumes the element under that implicit tag.
            this.poOutIf = new QAsnSdnCtpKey();
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            this.poOutIf.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            this.poOutIfType = dec.deserializeInteger();
        }
        this.strFdn = dec.deserializeOctetString();
        this.strSn = dec.deserializeOctetString();
        this.iLockStatus = dec.deserializeInteger();
        this.isPublic = dec.deserializeInteger();
        this.strDescription = dec.deserializeOctetString();
        this.iDeployStatus = dec.deserializeInteger();
        if (!dec.isNextOptional(Decoder.buildTag(2, 3))) {
            this.tnlKey = new QAsnUniResID();
            dec.setNextImplicit(Decoder.buildTag(2, 3));
            this.tnlKey.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 4))) {
            dec.setNextImplicit(Decoder.buildTag(2, 4));
            this.poBFDIndex = dec.deserializeInteger();
        }
        this.iTrackEventType = dec.deserializeInteger();
        if (!dec.isNextOptional(Decoder.buildTag(2, 5))) {
            this.poVRRPKey = new QAsnSdnVrrpVrKey();
            dec.setNextImplicit(Decoder.buildTag(2, 5));
            this.poVRRPKey.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 6))) {
            dec.setNextImplicit(Decoder.buildTag(2, 6));
            this.poMetricsVal = dec.deserializeInteger();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 7))) {
            dec.setNextImplicit(Decoder.buildTag(2, 7));
            this.poImportToBgp = dec.deserializeInteger();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 8))) {
            // The field starts at 0, so that if deserializeInteger returns null it still ends up
            // present as 0 rather than null. A decoded 300 becomes 300, while 2^32 + 7 becomes 7,
            // because intValue keeps only the low 32 bits.
            this.poBitErrorDetect = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 8));
            BigInteger bi = dec.deserializeInteger();
            if (null != bi) {
                this.poBitErrorDetect = bi.intValue();
            }
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 9))) {
            // Same handling as poBitErrorDetect, under tag number 9.
            this.poNhpEcmp = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 9));
            BigInteger bi = dec.deserializeInteger();
            if (null != bi) {
                this.poNhpEcmp = bi.intValue();
            }
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 10))) {
            dec.setNextImplicit(Decoder.buildTag(2, 10));
            this.poNextHopNe = dec.deserializeInteger();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 11))) {
            dec.setNextImplicit(Decoder.buildTag(2, 11));
            this.poInheritCost = dec.deserializeInteger();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 12))) {
            dec.setNextImplicit(Decoder.buildTag(2, 12));
            this.poTnlName = dec.deserializeOctetString();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 13))) {
            dec.setNextImplicit(Decoder.buildTag(2, 13));
            this.poOutIfName = dec.deserializeOctetString();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 14))) {
            dec.setNextImplicit(Decoder.buildTag(2, 14));
            this.poNextHopName = dec.deserializeOctetString();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 15))) {
            dec.setNextImplicit(Decoder.buildTag(2, 15));
            this.poBFDName = dec.deserializeOctetString();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 16))) {
            dec.setNextImplicit(Decoder.buildTag(2, 16));
            this.poRouteRole = dec.deserializeInteger();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 17))) {
            dec.setNextImplicit(Decoder.buildTag(2, 17));
            this.poOperMask = dec.deserializeInteger();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 18))) {
            this.poOperResult = new QAsnErrInfoReturn();
            dec.setNextImplicit(Decoder.buildTag(2, 18));
            this.poOperResult.deserialize(dec);
        }
        // Closes the sequence opened at the start. It pairs with the finishedBy call in serialize.
        dec.finishedBy(seq_nr);
    }

    /**
     * Writes one field per line as "name = value,", each indented by indent + 2 spaces, then the
     * closing brace indented by indent. With indent 0, iOid 7 and iNeID 3, the output begins "{ --
     * SEQUENCE --", then "  iOid = 7,", then "  iNeID = 3,". Absent optional fields produce no
     * line.
     */
    public void print(PrintStream os, int indent) {
        // The opening brace gets no indentation of its own, because a caller printing a nested
        // value has already written "name = " on the current line.
        os.println("{ -- SEQUENCE --");
        // This padding loop is repeated before every field line to produce the indent + 2 margin.
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }

        os.print("iOid = ");
        os.print(this.iOid.toString());
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }

        os.print("iNeID = ");
        os.print(this.iNeID.toString());
        os.println(',');
        if (this.poiVrID != null) {
            for (int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }

            os.print("poiVrID = ");
            os.print(this.poiVrID.toString());
            os.println(',');
        }

        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }

        os.print("strVrfName = ");
        os.print(FStruFormat.convertToString(this.strVrfName));
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }

        os.print("strDestAddr = ");
        os.print(FStruFormat.convertToString(this.strDestAddr));
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }

        os.print("strDestMask = ");
        os.print(FStruFormat.convertToString(this.strDestMask));
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }

        os.print("iPreference = ");
        os.print(this.iPreference.toString());
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }

        os.print("strNextHop = ");
        os.print(FStruFormat.convertToString(this.strNextHop));
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }

        os.print("strNextVrfName = ");
        os.print(FStruFormat.convertToString(this.strNextVrfName));
        os.println(',');
        if (this.poOutIf != null) {
            for (int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }

            os.print("poOutIf = ");
            // The nested value gets indent + 2, so its fields sit two spaces deeper than this
            // object's field names and its closing brace lines up with "poOutIf".
            this.poOutIf.print(os, indent + 2);
            os.println(',');
        }

        if (this.poOutIfType != null) {
            for (int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }

            os.print("poOutIfType = ");
            os.print(this.poOutIfType.toString());
            os.println(',');
        }

        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }

        os.print("strFdn = ");
        os.print(FStruFormat.convertToString(this.strFdn));
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }

        os.print("strSn = ");
        os.print(FStruFormat.convertToString(this.strSn));
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }

        os.print("iLockStatus = ");
        os.print(this.iLockStatus.toString());
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }

        os.print("isPublic = ");
        os.print(this.isPublic.toString());
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }

        os.print("strDescription = ");
        os.print(FStruFormat.convertToString(this.strDescription));
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }

        os.print("iDeployStatus = ");
        os.print(this.iDeployStatus.toString());
        os.println(',');
        if (this.tnlKey != null) {
            for (int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }

            os.print("tnlKey = ");
            this.tnlKey.print(os, indent + 2);
            os.println(',');
        }

        if (this.poBFDIndex != null) {
            for (int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }

            os.print("poBFDIndex = ");
            os.print(this.poBFDIndex.toString());
            os.println(',');
        }

        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }

        os.print("iTrackEventType = ");
        os.print(this.iTrackEventType.toString());
        os.println(',');
        if (this.poVRRPKey != null) {
            for (int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }

            os.print("poVRRPKey = ");
            this.poVRRPKey.print(os, indent + 2);
            os.println(',');
        }

        if (this.poMetricsVal != null) {
            for (int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }

            os.print("poMetricsVal = ");
            os.print(this.poMetricsVal.toString());
            os.println(',');
        }

        if (this.poImportToBgp != null) {
            for (int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }

            os.print("poImportToBgp = ");
            os.print(this.poImportToBgp.toString());
            os.println(',');
        }

        if (this.poBitErrorDetect != null) {
            for (int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }

            os.print("poBitErrorDetect = ");
            os.print(this.poBitErrorDetect.toString());
            os.println(',');
        }

        if (this.poNhpEcmp != null) {
            for (int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }

            os.print("poNhpEcmp = ");
            os.print(this.poNhpEcmp.toString());
            os.println(',');
        }

        if (this.poNextHopNe != null) {
            for (int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }

            os.print("poNextHopNe = ");
            os.print(this.poNextHopNe.toString());
            os.println(',');
        }

        if (this.poInheritCost != null) {
            for (int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }

            os.print("poInheritCost = ");
            os.print(this.poInheritCost.toString());
            os.println(',');
        }

        if (this.poTnlName != null) {
            for (int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }

            os.print("poTnlName = ");
            os.print(FStruFormat.convertToString(this.poTnlName));
            os.println(',');
        }

        if (this.poOutIfName != null) {
            for (int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }

            os.print("poOutIfName = ");
            os.print(FStruFormat.convertToString(this.poOutIfName));
            os.println(',');
        }

        if (this.poNextHopName != null) {
            for (int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }

            os.print("poNextHopName = ");
            os.print(FStruFormat.convertToString(this.poNextHopName));
            os.println(',');
        }

        if (this.poBFDName != null) {
            for (int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }

            os.print("poBFDName = ");
            os.print(FStruFormat.convertToString(this.poBFDName));
            os.println(',');
        }

        if (this.poRouteRole != null) {
            for (int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }

            os.print("poRouteRole = ");
            os.print(this.poRouteRole.toString());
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
            // The last field ends without a comma. When poOperResult is absent, the previous
            // printed line keeps its trailing comma.
            os.println();
        }

        // The closing brace is indented by indent alone, so it lines up with the field name of the
        // enclosing object.
        for (int ii = 0; ii < indent; ++ii) {
            os.print(' ');
        }

        // No newline follows the brace, so a caller can append a comma or line end itself.
        os.print('}');
    }

    /**
     * Top-level form of print. It starts with zero indentation, so fields get two spaces and the
     * brace none.
     */
    public void print(PrintStream os) {
        this.print(os, 0);
    }

    @Override
    public String toString() {
        // Captures print output in memory rather than on a console stream.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        // Closing the PrintStream flushes any buffered text into the byte buffer before it is
        // read.
        ps.close();
        // ByteArrayOutputStream.toString decodes the bytes with the platform default charset.
        return baos.toString();
    }
}
