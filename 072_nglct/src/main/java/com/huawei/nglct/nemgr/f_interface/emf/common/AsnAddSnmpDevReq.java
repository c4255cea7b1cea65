/*
 * Holds a request record whose public fields callers set directly, and moves it as one sequence
 * through the fstru Encoder and Decoder. Nine mandatory entries come first, in a fixed order. One
 * of them is the nested oSnmp structure. Six optional entries follow, and each is sent under its
 * own implicit tag only when set. Absent optionals are null, except iEmState, which uses -1.
 * serialize, deserialize, print and the copy constructor all test that same marker. print renders
 * the fields as indented text and hands nested structures a deeper indent.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.IOException;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

/**
 * The fields have no checks. The copy constructor needs every mandatory array and oSnmp to be
 * non-null.
 */
@Deprecated
public class AsnAddSnmpDevReq implements FStruct {

    public int iUserID;    // INTEGER
    public byte strDevIP[];    // OCTET STRING
    public byte strDevIPMask[];    // OCTET STRING
    public byte strDevName[];    // OCTET STRING
    public byte strPhyPath[];    // OCTET STRING
    /**
     * Created up front because deserialize decodes into this existing object rather than making a
     * new one. serialize and print also call it directly, so a null here would make each of those
     * calls throw.
     */
    public AsnSnmpPara oSnmp = new AsnSnmpPara();    // AsnSnmpPara
    public byte strComment[];    // OCTET STRING
    public int iPosX;    // INTEGER
    public int iPosY;    // INTEGER
    /**
     * The optional fields start absent, null for objects and arrays and -1 for iEmState. A new
     * request therefore sends none of their tags.
     */
    public AsnAddSnmpDevReqSeqOf oDevTypeSet = null;    // AsnAddSnmpDevReqSeqOf OPTIONAL
    public AsnDevInfoEx oDevInfoEx = null;    // AsnDevInfoEx OPTIONAL
    /**
     * Because -1 means absent, an iEmState of -1 is never serialized or printed.
     */
    public int iEmState = -1;    // INTEGER OPTIONAL
    public AsnEmsIfZoneInfo oZoneInfo = null;    // AsnEmsIfZoneInfo OPTIONAL
    public byte strNodeAlias[] = null;    // OCTET STRING OPTIONAL
    public byte strTaskRemark[] = null;    // OCTET STRING OPTIONAL

    /**
     * default constructor.
     */
    public AsnAddSnmpDevReq() {
    }

    /** 
     * copy constructor.
     * 
     * @param arg
     *            instance to be copied.
     */
    public AsnAddSnmpDevReq(AsnAddSnmpDevReq arg) {
        // Byte arrays are copied into new arrays, so the two requests share none of them. Nested
        // structures are passed to their own copy constructors.
        iUserID = arg.iUserID;
        // .length is read with no null test, so a null mandatory array in arg throws
        // NullPointerException.
        strDevIP = new byte[arg.strDevIP.length];
        System.arraycopy(arg.strDevIP, 0, strDevIP, 0, arg.strDevIP.length);
        strDevIPMask = new byte[arg.strDevIPMask.length];
        System.arraycopy(arg.strDevIPMask, 0, strDevIPMask, 0, arg.strDevIPMask.length);
        strDevName = new byte[arg.strDevName.length];
        System.arraycopy(arg.strDevName, 0, strDevName, 0, arg.strDevName.length);
        strPhyPath = new byte[arg.strPhyPath.length];
        System.arraycopy(arg.strPhyPath, 0, strPhyPath, 0, arg.strPhyPath.length);
        // oSnmp is copied on every call, so arg.oSnmp must not be null.
        oSnmp = new AsnSnmpPara(arg.oSnmp);
        strComment = new byte[arg.strComment.length];
        System.arraycopy(arg.strComment, 0, strComment, 0, arg.strComment.length);
        iPosX = arg.iPosX;
        iPosY = arg.iPosY;
        // Optional structures stay null in the copy whenever they are null in arg.
        oDevTypeSet = arg.oDevTypeSet == null ? null : new AsnAddSnmpDevReqSeqOf(arg.oDevTypeSet);
        oDevInfoEx = arg.oDevInfoEx == null ? null : new AsnDevInfoEx(arg.oDevInfoEx);
        iEmState = arg.iEmState;
        oZoneInfo = arg.oZoneInfo == null ? null : new AsnEmsIfZoneInfo(arg.oZoneInfo);
        if (arg.strNodeAlias != null) {
            strNodeAlias = new byte[arg.strNodeAlias.length];
            System.arraycopy(arg.strNodeAlias, 0, strNodeAlias, 0, arg.strNodeAlias.length);
        }
        // strNodeAlias and strTaskRemark are copied only when present, otherwise they keep their
        // null initial value.
        if (arg.strTaskRemark != null) {
            strTaskRemark = new byte[arg.strTaskRemark.length];
            System.arraycopy(arg.strTaskRemark, 0, strTaskRemark, 0, arg.strTaskRemark.length);
        }
    }

    @Override
    public void serialize(Encoder enc) throws FStruException {
        // The returned number is passed to finishedBy at the end to close this same sequence.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(iUserID);
        enc.serializeOctetString(strDevIP);
        enc.serializeOctetString(strDevIPMask);
        enc.serializeOctetString(strDevName);
        enc.serializeOctetString(strPhyPath);
        // oSnmp writes itself into the same sequence at this spot, between strPhyPath and
        // strComment, with no tag added here. deserialize reads it back at the same position.
        oSnmp.serialize(enc);
        enc.serializeOctetString(strComment);
        enc.serializeInteger(iPosX);
        enc.serializeInteger(iPosY);
        // Each optional field is written only when set, with its implicit tag set just before it.
        // The tags run 0 to 5 in field order and must match the ones deserialize checks.
        if (oDevTypeSet != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            oDevTypeSet.serialize(enc);
        }
        if (oDevInfoEx != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            oDevInfoEx.serialize(enc);
        }
        if (iEmState != -1) {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            enc.serializeInteger(iEmState);
        }
        if (oZoneInfo != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 3));
            oZoneInfo.serialize(enc);
        }
        if (strNodeAlias != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 4));
            enc.serializeOctetString(strNodeAlias);
        }
        // strTaskRemark takes tag 5, the last optional slot.
        if (strTaskRemark != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 5));
            enc.serializeOctetString(strTaskRemark);
        }
        // Must follow the last field written so the whole sequence is closed.
        enc.finishedBy(seq_nr);
    }

    @Override
    public void deserialize(Decoder dec) throws FStruException {
        // Fields are read back in exactly the order serialize wrote them.
        int seq_nr = dec.deserializeSequence();
        iUserID = dec.deserializeIntegerAsInt();
        strDevIP = dec.deserializeOctetString();
        strDevIPMask = dec.deserializeOctetString();
        strDevName = dec.deserializeOctetString();
        strPhyPath = dec.deserializeOctetString();
        // Decodes into the existing oSnmp object, which is why that field must never be null.
        oSnmp.deserialize(dec);
        strComment = dec.deserializeOctetString();
        iPosX = dec.deserializeIntegerAsInt();
        iPosY = dec.deserializeIntegerAsInt();
        // A false result from isNextOptional means the tagged element is present. A new object is
        // then made, the tag is set as implicit and the field is decoded. Optional tags are
        // checked in the order serialize writes them.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            oDevTypeSet = new AsnAddSnmpDevReqSeqOf();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            oDevTypeSet.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            oDevInfoEx = new AsnDevInfoEx();
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            oDevInfoEx.deserialize(dec);
        }
        // When this tag is absent iEmState is left as it was: -1 on a fresh object, or any earlier
        // value if the instance is reused.
        if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            iEmState = dec.deserializeIntegerAsInt();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 3))) {
            oZoneInfo = new AsnEmsIfZoneInfo();
            dec.setNextImplicit(Decoder.buildTag(2, 3));
            oZoneInfo.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 4))) {
            dec.setNextImplicit(Decoder.buildTag(2, 4));
            strNodeAlias = dec.deserializeOctetString();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 5))) {
            dec.setNextImplicit(Decoder.buildTag(2, 5));
            strTaskRemark = dec.deserializeOctetString();
        }
        // Closes the sequence opened at the start of this method.
        dec.finishedBy(seq_nr);
    }

    /**
     * Prints two unindented header lines, then each field as "name = value," at indent + 2 spaces,
     * then '}' at indent spaces with no line end. For example, indent 4 puts fields at column 6
     * and the brace at column 4.
     */
    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: AsnAddSnmpDevReq --");
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("iUserID = ");
        os.print(iUserID);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("strDevIP = ");
        try {
            // Each byte array goes through a fresh FormatedOutputStream around os. An IOException
            // prints a placeholder text and printing continues.
            FormatedOutputStream fos = new FormatedOutputStream(os);
            fos.write(strDevIP);
        } catch (IOException ex) {
            os.print("( unprintable OCTET STRING value )");
        }
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("strDevIPMask = ");
        try {
            FormatedOutputStream fos = new FormatedOutputStream(os);
            fos.write(strDevIPMask);
        } catch (IOException ex) {
            os.print("( unprintable OCTET STRING value )");
        }
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("strDevName = ");
        try {
            FormatedOutputStream fos = new FormatedOutputStream(os);
            fos.write(strDevName);
        } catch (IOException ex) {
            os.print("( unprintable OCTET STRING value )");
        }
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("strPhyPath = ");
        try {
            FormatedOutputStream fos = new FormatedOutputStream(os);
            fos.write(strPhyPath);
        } catch (IOException ex) {
            os.print("( unprintable OCTET STRING value )");
        }
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        // oSnmp is mandatory, so it is always printed, at indent + 2 so its own fields nest one
        // level deeper.
        os.print("oSnmp = ");
        oSnmp.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("strComment = ");
        try {
            FormatedOutputStream fos = new FormatedOutputStream(os);
            fos.write(strComment);
        } catch (IOException ex) {
            os.print("( unprintable OCTET STRING value )");
        }
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("iPosX = ");
        os.print(iPosX);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("iPosY = ");
        os.print(iPosY);
        os.println(',');
        // An absent optional field skips its name and value, but the following comma still prints
        // on a line of its own.
        if (oDevTypeSet != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("oDevTypeSet = ");
            oDevTypeSet.print(os, indent + 2);
        }
        os.println(',');
        if (oDevInfoEx != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("oDevInfoEx = ");
            oDevInfoEx.print(os, indent + 2);
        }
        os.println(',');
        if (iEmState != -1) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("iEmState = ");
            os.print(iEmState);
        }
        os.println(',');
        if (oZoneInfo != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("oZoneInfo = ");
            oZoneInfo.print(os, indent + 2);
        }
        os.println(',');
        if (strNodeAlias != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("strNodeAlias = ");
            try {
                FormatedOutputStream fos = new FormatedOutputStream(os);
                fos.write(strNodeAlias);
            } catch (IOException ex) {
                os.print("( unprintable OCTET STRING value )");
            }
        }
        os.println(',');
        // strTaskRemark is printed only when present, and is followed by a plain line break rather
        // than a comma.
        if (strTaskRemark != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("strTaskRemark = ");
            try {
                FormatedOutputStream fos = new FormatedOutputStream(os);
                fos.write(strTaskRemark);
            } catch (IOException ex) {
                os.print("( unprintable OCTET STRING value )");
            }
        }
        os.println();
        // The closing brace goes at the caller's indent, one level shallower than the fields.
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    /**
     * Top-level print: fields two spaces in, closing brace at column zero.
     */
    public void print(PrintStream os) {
        print(os, 0);
    }
}
