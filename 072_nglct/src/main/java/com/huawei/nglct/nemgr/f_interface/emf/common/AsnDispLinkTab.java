/*
 * Carries one display-link record: byte-array identifiers and texts, two integer object types and
 * a nested AsnTopoStatus, all encoded inside one SEQUENCE. Byte arrays travel as OCTET STRINGs and
 * the ints as INTEGERs. serialize and deserialize walk the fields in the same fixed order, which
 * the decoder depends on because it reads by position. print writes each field on its own line at
 * indent+2, sending byte arrays through FormatedOutputStream, and closes with a brace at the
 * caller's indent.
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
 * asn file name: AsnDispLinkTab
 */

@Deprecated
public class AsnDispLinkTab implements FStruct {

    public byte[] strParentSubmapID;

    public byte[] strDispLinkID;

    public byte[] strLabel;

    /**
     * Created by the no-argument constructor and filled in place by deserialize, so it is set on a
     * default-built instance.
     */
    public AsnTopoStatus oStatus;

    public byte[] strLeftObjID;

    public int iLeftObjType;

    public byte[] strRightObjID;

    public int iRightObjType;

    public byte[] strComment;

    /**
     * Only oStatus is allocated here. The byte-array fields start null and must be set, by
     * deserialize or by direct assignment, before the copy constructor, serialize or print uses
     * them.
     */
    public AsnDispLinkTab() {
        oStatus = new AsnTopoStatus();
    }

    /**
     * Each byte array gets a new array of the same length, filled by System.arraycopy, and the
     * status goes through AsnTopoStatus's copy constructor. Every byte-array field of arg must be
     * non-null, because its length is read.
     */
    public AsnDispLinkTab(AsnDispLinkTab arg) {
        strParentSubmapID = new byte[arg.strParentSubmapID.length];
        System.arraycopy(arg.strParentSubmapID, 0, strParentSubmapID, 0,
                arg.strParentSubmapID.length);
        strDispLinkID = new byte[arg.strDispLinkID.length];
        System.arraycopy(arg.strDispLinkID, 0, strDispLinkID, 0,
                arg.strDispLinkID.length);
        strLabel = new byte[arg.strLabel.length];
        System.arraycopy(arg.strLabel, 0, strLabel, 0, arg.strLabel.length);
        oStatus = new AsnTopoStatus(arg.oStatus);
        strLeftObjID = new byte[arg.strLeftObjID.length];
        System.arraycopy(arg.strLeftObjID, 0, strLeftObjID, 0,
                arg.strLeftObjID.length);
        iLeftObjType = arg.iLeftObjType;
        strRightObjID = new byte[arg.strRightObjID.length];
        System.arraycopy(arg.strRightObjID, 0, strRightObjID, 0,
                arg.strRightObjID.length);
        iRightObjType = arg.iRightObjType;
        strComment = new byte[arg.strComment.length];
        System.arraycopy(arg.strComment, 0, strComment, 0, arg.strComment.length);
    }

    public void serialize(Encoder enc) throws FStruException {
        // The order here is three octet strings, the status, the left ID and type, the right ID
        // and type, then the comment. deserialize must match it field for field.
        int seq_nr = enc.serializeSequence();
        enc.serializeOctetString(strParentSubmapID);
        enc.serializeOctetString(strDispLinkID);
        enc.serializeOctetString(strLabel);
        oStatus.serialize(enc);
        enc.serializeOctetString(strLeftObjID);
        enc.serializeInteger(iLeftObjType);
        enc.serializeOctetString(strRightObjID);
        enc.serializeInteger(iRightObjType);
        enc.serializeOctetString(strComment);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        strParentSubmapID = dec.deserializeOctetString();
        strDispLinkID = dec.deserializeOctetString();
        strLabel = dec.deserializeOctetString();
        // oStatus is decoded into the existing object rather than replaced, while each byte array
        // is replaced by the array the decoder returns.
        oStatus.deserialize(dec);
        strLeftObjID = dec.deserializeOctetString();
        iLeftObjType = dec.deserializeIntegerAsInt();
        strRightObjID = dec.deserializeOctetString();
        iRightObjType = dec.deserializeIntegerAsInt();
        strComment = dec.deserializeOctetString();
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: AsnDispLinkTab --");
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("strParentSubmapID = ");
        // A new FormatedOutputStream wraps os for each byte field. If writing throws IOException,
        // placeholder text is printed instead and printing goes on with the next field.
        try {
            new FormatedOutputStream(os).write(strParentSubmapID);
        } catch (IOException ex) {
            os.print("( unprintable OCTET STRING value )");
        }
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("strDispLinkID = ");
        try {
            new FormatedOutputStream(os).write(strDispLinkID);
        } catch (IOException ex) {
            os.print("( unprintable OCTET STRING value )");
        }
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("strLabel = ");
        try {
            new FormatedOutputStream(os).write(strLabel);
        } catch (IOException ex) {
            os.print("( unprintable OCTET STRING value )");
        }
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("oStatus = ");
        oStatus.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("strLeftObjID = ");
        try {
            new FormatedOutputStream(os).write(strLeftObjID);
        } catch (IOException ex) {
            os.print("( unprintable OCTET STRING value )");
        }
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("iLeftObjType = ");
        os.print(iLeftObjType);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("strRightObjID = ");
        try {
            new FormatedOutputStream(os).write(strRightObjID);
        } catch (IOException ex) {
            os.print("( unprintable OCTET STRING value )");
        }
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("iRightObjType = ");
        os.print(iRightObjType);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("strComment = ");
        try {
            new FormatedOutputStream(os).write(strComment);
        } catch (IOException ex) {
            os.print("( unprintable OCTET STRING value )");
        }
        // The last field ends with a bare newline instead of a comma, and the closing brace is
        // indented by indent alone, one level out from the fields.
        os.println();
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        this.print(os, 0);
    }
}
