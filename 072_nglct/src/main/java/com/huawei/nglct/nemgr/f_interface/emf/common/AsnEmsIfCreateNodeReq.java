/*
 * Holds one create-node request as a fixed run of mandatory fields followed by five optional
 * members, and moves it to and from the fstru encoder and decoder or dumps it as indented text.
 * The serialize and deserialize methods walk the fields in the same order, and the decoder depends
 * on that order. Optional members are written only when they differ from their absent marker,
 * which is -1 for the integers and null for the role list and alias. Each optional member carries
 * its own implicit tag, built from (2, 0) through (2, 4) in declaration order. The copy
 * constructor builds a copy that shares no arrays or nested structures with its source.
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
 * Typedef Name:EmsIfCreateNodeReq.
 */
@Deprecated
public class AsnEmsIfCreateNodeReq implements FStruct {
    /**
     * The parentSubnetID。
     */
    public byte[] strParentSubmapID; // OCTET STRING

    /**
     * The oid of devid。
     */
    public int iDevID; // INTEGER

    /**
     * The distinguished resource list .
     */
    public AsnDistinguishedResource oResIDList = new AsnDistinguishedResource();

    /**
     * The type of Node。
     */
    public byte[] strNodeType; // OCTET STRING

    /**
     * The symbol type。
     */
    public byte[] strSymbolType; // OCTET STRING

    /**
     * The label.
     */
    public byte[] strLabel; // OCTET STRING

    /**
     * The ip address.
     */
    public byte[] strDevIPAddr; // OCTET STRING

    /**
     * The flag indicating the device vendor.
     */
    public int iHwDevFlag; // INTEGER

    /**
     * Device Status.
     */
    public AsnTopoStatus oStatus = new AsnTopoStatus();

    /**
     * X.
     */
    public int iPosX; // INTEGER

    /**
     * Y.
     */
    public int iPosY; // INTEGER

    /**
     * Comment.
     */
    public byte[] strComment; // OCTET STRING

    /**
     * The view id, -1 when absent.
     */
    public int iViewID;

    /**
     * The role type list, null when absent.
     */
    public ASNULList iRoleType = null;

    /**
     * Daemoni proc id, -1 when absent.
     */
    public int iDaemoniProcID;

    /**
     * The role daemon proc id, -1 when absent.
     */
    public int iRoleDmProcID;

    /**
     * The alias of node name, null when absent.
     */
    public byte[] strNodeAlias = null;

    /**
     * The constructor of Ansemsif create node req.
     */
    public AsnEmsIfCreateNodeReq() {
        // These three optional integers start at -1, which serialize and print treat as absent, so
        // a genuine value of -1 can never be sent for them.
        iViewID = -1;
        iDaemoniProcID = -1;
        iRoleDmProcID = -1;
    }

    /**
     * The constructor of Ansemsif create node req.
     * 
     * @param arg the arguments of AsnEmsIfCreateNodeReq
     */
    public AsnEmsIfCreateNodeReq(AsnEmsIfCreateNodeReq arg) {
        // Every mandatory byte array in arg must be non-null, because its length is read directly
        // and a null array throws NullPointerException; each array is copied into a new buffer.
        this.strParentSubmapID = new byte[arg.strParentSubmapID.length];
        System.arraycopy(arg.strParentSubmapID, 0, this.strParentSubmapID, 0,
                arg.strParentSubmapID.length);
        this.iDevID = arg.iDevID;
        // Nested structures are rebuilt through their own copy constructors, so the two requests
        // do not share them.
        this.oResIDList = new AsnDistinguishedResource(arg.oResIDList);
        this.strNodeType = new byte[arg.strNodeType.length];
        System.arraycopy(arg.strNodeType, 0, this.strNodeType, 0,
                arg.strNodeType.length);
        this.strSymbolType = new byte[arg.strSymbolType.length];
        System.arraycopy(arg.strSymbolType, 0, this.strSymbolType, 0,
                arg.strSymbolType.length);
        this.strLabel = new byte[arg.strLabel.length];
        System.arraycopy(arg.strLabel, 0, this.strLabel, 0,
                arg.strLabel.length);
        this.strDevIPAddr = new byte[arg.strDevIPAddr.length];
        System.arraycopy(arg.strDevIPAddr, 0, this.strDevIPAddr, 0,
                arg.strDevIPAddr.length);
        this.iHwDevFlag = arg.iHwDevFlag;
        this.oStatus = new AsnTopoStatus(arg.oStatus);
        this.iPosX = arg.iPosX;
        this.iPosY = arg.iPosY;
        this.strComment = new byte[arg.strComment.length];
        System.arraycopy(arg.strComment, 0, this.strComment, 0,
                arg.strComment.length);
        // iViewID is copied as a plain int, so a source marked absent with -1 stays absent in the
        // copy.
        this.iViewID = arg.iViewID;
        // optional members stay absent when absent in the source
        this.iRoleType = arg.iRoleType == null ? null : new ASNULList(arg.iRoleType);
        this.iDaemoniProcID = arg.iDaemoniProcID;
        this.iRoleDmProcID = arg.iRoleDmProcID;
        // The alias is copied only when present; otherwise it keeps its field initializer value of
        // null.
        if (arg.strNodeAlias != null) {
            this.strNodeAlias = new byte[arg.strNodeAlias.length];
            System.arraycopy(arg.strNodeAlias, 0, this.strNodeAlias, 0,
                    arg.strNodeAlias.length);
        }
    }

    /**
     * Serialize ems if create node req bo.
     * 
     * @param enc the object of Encoder
     * @throws FStruException if encoding fails
     */
    public void serialize(Encoder enc) throws FStruException {
        // The sequence handle returned here is passed to finishedBy at the end, and every write
        // between them must follow the same order that deserialize reads.
        int seq_nr = enc.serializeSequence();
        enc.serializeOctetString(this.strParentSubmapID);
        enc.serializeInteger(this.iDevID);
        // Nested structures serialize themselves inline at their fixed position within this
        // sequence.
        this.oResIDList.serialize(enc);
        enc.serializeOctetString(this.strNodeType);
        enc.serializeOctetString(this.strSymbolType);
        enc.serializeOctetString(this.strLabel);
        enc.serializeOctetString(this.strDevIPAddr);
        enc.serializeInteger(this.iHwDevFlag);
        this.oStatus.serialize(enc);
        enc.serializeInteger(this.iPosX);
        enc.serializeInteger(this.iPosY);
        enc.serializeOctetString(this.strComment);
        // Setting the implicit tag just before each optional write lets the decoder tell which
        // optional member follows. For example, with iViewID 5, iRoleType null and the other
        // optionals at -1, only an integer 5 tagged (2, 0) is written after strComment.
        if (this.iViewID != -1) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(this.iViewID);
        }
        if (this.iRoleType != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            this.iRoleType.serialize(enc);
        }
        if (this.iDaemoniProcID != -1) {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            enc.serializeInteger(this.iDaemoniProcID);
        }
        if (this.iRoleDmProcID != -1) {
            enc.setNextImplicit(Encoder.buildTag(2, 3));
            enc.serializeInteger(this.iRoleDmProcID);
        }
        if (this.strNodeAlias != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 4));
            enc.serializeOctetString(this.strNodeAlias);
        }
        // This closes the sequence opened at the start of serialize.
        enc.finishedBy(seq_nr);
    }

    /**
     * Deserialize ems if create node req bo.
     * 
     * @param dec the object of Decoder
     * @throws FStruException if decoding fails
     */
    public void deserialize(Decoder dec) throws FStruException {
        // Mandatory fields are read positionally in exactly the order serialize wrote them.
        int seq_nr = dec.deserializeSequence();
        this.strParentSubmapID = dec.deserializeOctetString();
        this.iDevID = dec.deserializeIntegerAsInt();
        // oResIDList and oStatus are filled in place, using the instances created by the field
        // initializers rather than new ones.
        this.oResIDList.deserialize(dec);
        this.strNodeType = dec.deserializeOctetString();
        this.strSymbolType = dec.deserializeOctetString();
        this.strLabel = dec.deserializeOctetString();
        this.strDevIPAddr = dec.deserializeOctetString();
        this.iHwDevFlag = dec.deserializeIntegerAsInt();
        this.oStatus.deserialize(dec);
        this.iPosX = dec.deserializeIntegerAsInt();
        this.iPosY = dec.deserializeIntegerAsInt();
        this.strComment = dec.deserializeOctetString();
        // The member is read only when isNextOptional returns false for its tag. When the member
        // is skipped, the field keeps whatever value it already had, which on a freshly
        // constructed object is -1 or null.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            this.iViewID = dec.deserializeIntegerAsInt();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            // A new list is allocated only when the role-type member is present, so an absent one
            // leaves iRoleType as it was.
            this.iRoleType = new ASNULList();
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            this.iRoleType.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            this.iDaemoniProcID = dec.deserializeIntegerAsInt();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 3))) {
            dec.setNextImplicit(Decoder.buildTag(2, 3));
            this.iRoleDmProcID = dec.deserializeIntegerAsInt();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 4))) {
            dec.setNextImplicit(Decoder.buildTag(2, 4));
            this.strNodeAlias = dec.deserializeOctetString();
        }
        // This closes the sequence opened at the start of deserialize.
        dec.finishedBy(seq_nr);
    }

    /**
     * Print.
     * 
     * @param os the stream
     * @param indent the indentation
     */
    public void print(PrintStream os, int indent) {
        // The two header lines are printed without indentation. Each field then goes on its own
        // line, indented by indent + 2 spaces.
        os.println("-- asn file name: AsnEmsIfCreateNodeReq --");
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("strParentSubmapID = ");
        // Octet strings are written through FormatedOutputStream, and an IOException is replaced
        // by a placeholder text so the rest of the dump still prints.
        try {
            (new FormatedOutputStream(os)).write(this.strParentSubmapID);
        } catch (IOException ex) {
            os.print("( unprintable OCTET STRING value )");
        }
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("iDevID = ");
        os.print(this.iDevID);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("oResIDList = ");
        // Nested structures print themselves starting on the current line, with their contents
        // indented two spaces deeper than this level.
        this.oResIDList.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("strNodeType = ");
        try {
            (new FormatedOutputStream(os)).write(this.strNodeType);
        } catch (IOException ex) {
            os.print("( unprintable OCTET STRING value )");
        }
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("strSymbolType = ");
        try {
            (new FormatedOutputStream(os)).write(this.strSymbolType);
        } catch (IOException ex) {
            os.print("( unprintable OCTET STRING value )");
        }
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("strLabel = ");
        try {
            (new FormatedOutputStream(os)).write(this.strLabel);
        } catch (IOException ex) {
            os.print("( unprintable OCTET STRING value )");
        }
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("strDevIPAddr = ");
        try {
            (new FormatedOutputStream(os)).write(this.strDevIPAddr);
        } catch (IOException ex) {
            os.print("( unprintable OCTET STRING value )");
        }
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("iHwDevFlag = ");
        os.print(this.iHwDevFlag);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("oStatus = ");
        this.oStatus.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("iPosX = ");
        os.print(this.iPosX);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("iPosY = ");
        os.print(this.iPosY);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("strComment = ");
        try {
            (new FormatedOutputStream(os)).write(this.strComment);
        } catch (IOException ex) {
            os.print("( unprintable OCTET STRING value )");
        }
        os.println(',');
        // Each optional member is printed only when present, but the comma and line break after it
        // are printed either way. An absent member therefore still leaves a line holding just a
        // comma.
        if (this.iViewID != -1) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("iViewID = ");
            os.print(this.iViewID);
        }
        os.println(',');
        if (this.iRoleType != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("iRoleType = ");
            this.iRoleType.print(os, indent + 2);
        }
        os.println(',');
        if (this.iDaemoniProcID != -1) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("iDaemoniProcID = ");
            os.print(this.iDaemoniProcID);
        }
        os.println(',');
        if (this.iRoleDmProcID != -1) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("iRoleDmProcID = ");
            os.print(this.iRoleDmProcID);
        }
        os.println(',');
        if (this.strNodeAlias != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("strNodeAlias = ");
            try {
                (new FormatedOutputStream(os)).write(this.strNodeAlias);
            } catch (IOException ex) {
                os.print("( unprintable OCTET STRING value )");
            }
        }
        // The closing brace is placed at the caller's indent with no line break after it, so the
        // enclosing printer decides what follows.
        os.println();
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    /**
     * Print.
     * 
     * @param os the os
     */
    public void print(PrintStream os) {
        // This prints at the top level with zero indentation.
        print(os, 0);
    }
}
