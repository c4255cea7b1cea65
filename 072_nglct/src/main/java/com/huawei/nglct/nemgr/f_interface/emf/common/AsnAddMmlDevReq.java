/*
 * Holds one request record as public fields and turns it into a single sequence through the fstru
 * Encoder, and back through the Decoder. serialize and deserialize handle the fields in one fixed
 * order. Thirteen mandatory values come first, without tags. Six optional values follow, and each
 * is sent under its own implicit tag only when it is set. An absent optional is null for object
 * and byte-array fields and -1 for the two int fields. serialize, print and the copy constructor
 * all test that same marker. print writes the same fields as indented text.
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
 * Callers read and write the fields directly and nothing here checks them. Every mandatory byte
 * array must be non-null before the copy constructor reads its length.
 */
@Deprecated
public class AsnAddMmlDevReq implements FStruct {

    public int iUserID;    // INTEGER
    public byte strDevIP[];    // OCTET STRING
    public byte strDevIPMask[];    // OCTET STRING
    public byte strDevName[];    // OCTET STRING
    public byte strPhyPath[];    // OCTET STRING
    public int iMPort;    // INTEGER
    public int iWPort;    // INTEGER
    public int iSPort;    // INTEGER
    public byte strUserName[];    // OCTET STRING
    public byte strUserPwd[];    // OCTET STRING
    public byte strComment[];    // OCTET STRING
    public int iPosX;    // INTEGER
    public int iPosY;    // INTEGER
    /**
     * The six optional fields start out absent: null for objects and arrays, -1 for ints. A
     * freshly built request therefore serializes none of its optional tags.
     */
    public AsnTopoDevType oDevType = null;    // AsnTopoDevType OPTIONAL
    public AsnDevInfoEx oDevInfoEx = null;    // AsnDevInfoEx OPTIONAL
    /**
     * -1 is the absent marker, so a real state of -1 can never be sent: serialize skips it and
     * print leaves it out.
     */
    public int iEmState = -1;    // INTEGER OPTIONAL
    public AsnEmsIfZoneInfo oZoneInfo = null;    // AsnEmsIfZoneInfo OPTIONAL
    public byte strNodeAlias[] = null;    // OCTET STRING OPTIONAL
    public int iSecurityProtocol = -1;    // INTEGER OPTIONAL

    /**
     * default constructor.
     */
    public AsnAddMmlDevReq() {
    }

    /** 
     * copy constructor.
     * 
     * @param arg
     *            instance to be copied.
     */
    public AsnAddMmlDevReq(AsnAddMmlDevReq arg) {
        // Byte arrays are copied into fresh arrays of the same length, so changing this request's
        // arrays does not touch arg's. Nested optional structures go through their own copy
        // constructors.
        iUserID = arg.iUserID;
        // arg must hold a non-null array in every mandatory array field, because .length is read
        // with no null test and throws NullPointerException otherwise.
        strDevIP = new byte[arg.strDevIP.length];
        System.arraycopy(arg.strDevIP, 0, strDevIP, 0, arg.strDevIP.length);
        strDevIPMask = new byte[arg.strDevIPMask.length];
        System.arraycopy(arg.strDevIPMask, 0, strDevIPMask, 0, arg.strDevIPMask.length);
        strDevName = new byte[arg.strDevName.length];
        System.arraycopy(arg.strDevName, 0, strDevName, 0, arg.strDevName.length);
        strPhyPath = new byte[arg.strPhyPath.length];
        System.arraycopy(arg.strPhyPath, 0, strPhyPath, 0, arg.strPhyPath.length);
        iMPort = arg.iMPort;
        iWPort = arg.iWPort;
        iSPort = arg.iSPort;
        strUserName = new byte[arg.strUserName.length];
        System.arraycopy(arg.strUserName, 0, strUserName, 0, arg.strUserName.length);
        strUserPwd = new byte[arg.strUserPwd.length];
        System.arraycopy(arg.strUserPwd, 0, strUserPwd, 0, arg.strUserPwd.length);
        strComment = new byte[arg.strComment.length];
        System.arraycopy(arg.strComment, 0, strComment, 0, arg.strComment.length);
        iPosX = arg.iPosX;
        iPosY = arg.iPosY;
        // Each optional object stays null when arg's is null, so an absent field stays absent in
        // the copy.
        oDevType = arg.oDevType == null ? null : new AsnTopoDevType(arg.oDevType);
        oDevInfoEx = arg.oDevInfoEx == null ? null : new AsnDevInfoEx(arg.oDevInfoEx);
        // The int optionals are copied as they are, so a -1 absent marker carries over unchanged.
        iEmState = arg.iEmState;
        oZoneInfo = arg.oZoneInfo == null ? null : new AsnEmsIfZoneInfo(arg.oZoneInfo);
        // When arg has no alias, strNodeAlias keeps its null initial value.
        if (arg.strNodeAlias != null) {
            strNodeAlias = new byte[arg.strNodeAlias.length];
            System.arraycopy(arg.strNodeAlias, 0, strNodeAlias, 0, arg.strNodeAlias.length);
        }
        iSecurityProtocol = arg.iSecurityProtocol;
    }

    @Override
    public void serialize(Encoder enc) throws FStruException {
        // The number returned here is handed to finishedBy at the end to close this same sequence.
        // Every field written in between belongs to it.
        int seq_nr = enc.serializeSequence();
        // Mandatory fields are written untagged in a fixed order that deserialize reads back
        // exactly. Reordering or inserting a field here needs the same change there.
        enc.serializeInteger(iUserID);
        enc.serializeOctetString(strDevIP);
        enc.serializeOctetString(strDevIPMask);
        enc.serializeOctetString(strDevName);
        enc.serializeOctetString(strPhyPath);
        enc.serializeInteger(iMPort);
        enc.serializeInteger(iWPort);
        enc.serializeInteger(iSPort);
        enc.serializeOctetString(strUserName);
        enc.serializeOctetString(strUserPwd);
        enc.serializeOctetString(strComment);
        enc.serializeInteger(iPosX);
        enc.serializeInteger(iPosY);
        // Each optional field is written only when set, right after setNextImplicit gives it its
        // own tag, numbered 0 to 5 in field order. The reader tells which fields are present only
        // by these tags, so the numbers must match deserialize.
        if (oDevType != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            oDevType.serialize(enc);
        }
        if (oDevInfoEx != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            oDevInfoEx.serialize(enc);
        }
        // An iEmState of -1 counts as absent and is never written.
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
        // As with iEmState, an iSecurityProtocol of -1 is never written.
        if (iSecurityProtocol != -1) {
            enc.setNextImplicit(Encoder.buildTag(2, 5));
            enc.serializeInteger(iSecurityProtocol);
        }
        // Closes the sequence opened above. It must come after the last field.
        enc.finishedBy(seq_nr);
    }

    @Override
    public void deserialize(Decoder dec) throws FStruException {
        // The sequence number is kept so that finishedBy can close the same sequence after all
        // fields are read.
        int seq_nr = dec.deserializeSequence();
        // Mandatory fields are read untagged in the order serialize wrote them.
        iUserID = dec.deserializeIntegerAsInt();
        strDevIP = dec.deserializeOctetString();
        strDevIPMask = dec.deserializeOctetString();
        strDevName = dec.deserializeOctetString();
        strPhyPath = dec.deserializeOctetString();
        iMPort = dec.deserializeIntegerAsInt();
        iWPort = dec.deserializeIntegerAsInt();
        iSPort = dec.deserializeIntegerAsInt();
        strUserName = dec.deserializeOctetString();
        strUserPwd = dec.deserializeOctetString();
        strComment = dec.deserializeOctetString();
        iPosX = dec.deserializeIntegerAsInt();
        iPosY = dec.deserializeIntegerAsInt();
        // Each optional tag is checked in the order serialize writes them. A false result means
        // the element is present. The code then creates a new object, sets the tag as implicit and
        // decodes the field into it.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            oDevType = new AsnTopoDevType();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            oDevType.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            oDevInfoEx = new AsnDevInfoEx();
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            oDevInfoEx.deserialize(dec);
        }
        // When a tag is missing, that field is not touched. On a fresh object it stays null or -1,
        // but a reused instance keeps the value it held before this call.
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
            iSecurityProtocol = dec.deserializeIntegerAsInt();
        }
        // Ends the sequence opened at the top of this method.
        dec.finishedBy(seq_nr);
    }

    /**
     * Writes a header line and an opening line, both unindented. Next comes one "name = value,"
     * line per field, indented indent + 2 spaces. Last is a closing brace indented indent spaces,
     * with no line end. With indent 0, fields start two spaces in and '}' sits at column 0. Nested
     * structures get indent + 2, so their fields sit two spaces deeper.
     */
    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: AsnAddMmlDevReq --");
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
            // The bytes go through a new FormatedOutputStream wrapped around os. If that write
            // throws IOException, a placeholder text is printed instead and printing goes on.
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
        os.print("iMPort = ");
        os.print(iMPort);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("iWPort = ");
        os.print(iWPort);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("iSPort = ");
        os.print(iSPort);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("strUserName = ");
        try {
            FormatedOutputStream fos = new FormatedOutputStream(os);
            fos.write(strUserName);
        } catch (IOException ex) {
            os.print("( unprintable OCTET STRING value )");
        }
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("strUserPwd = ");
        try {
            FormatedOutputStream fos = new FormatedOutputStream(os);
            fos.write(strUserPwd);
        } catch (IOException ex) {
            os.print("( unprintable OCTET STRING value )");
        }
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
        // For an absent optional field the name and value are skipped, but the comma and line end
        // still print. Each absent field therefore leaves a line holding only ','.
        if (oDevType != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("oDevType = ");
            oDevType.print(os, indent + 2);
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
        if (iSecurityProtocol != -1) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("iSecurityProtocol = ");
            os.print(iSecurityProtocol);
        }
        // The last optional entry ends with a bare line break, not a comma.
        os.println();
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    /**
     * Prints at top level, with fields two spaces in and the closing brace at column zero.
     */
    public void print(PrintStream os) {
        print(os, 0);
    }
}
