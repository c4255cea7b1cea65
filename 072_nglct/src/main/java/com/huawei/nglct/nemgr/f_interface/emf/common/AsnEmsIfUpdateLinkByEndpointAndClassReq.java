/*
 * Carries a request that names a link by its left and right endpoint object IDs, with an optional
 * link class, link property and attribute list, and converts it to and from the encoder's sequence
 * form. serialize writes the two octet strings first. It then writes each optional member only
 * when it is set, each marked with its own implicit tag. deserialize reads the members in the same
 * order and fills an optional member only when its tag is found. print renders the same structure
 * as indented text, and the copy constructor builds new arrays and nested objects.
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
 * The asn file name: AsnEmsIfUpdateLinkByEndpointAndClassReq
 */
@Deprecated
public class AsnEmsIfUpdateLinkByEndpointAndClassReq implements FStruct {

    /**
     * Raw bytes of the left endpoint's object ID, always written as an octet string; strRightObjID
     * is handled the same way right after it.
     */
    public byte[] strLeftObjID;

    public byte[] strRightObjID;

    /**
     * -1 marks the link class as absent, so serialize and print skip it and a real class value of
     * -1 cannot be sent; deserialize replaces it only when the tagged integer is found.
     */
    public int iLinkClass = -1;

    /**
     * Null marks the link property as absent; lstAttr below follows the same rule with its own
     * tag.
     */
    public AsnLinkProperty linkProperty = null;

    public AsnEmsIfUpdateLinkByEndpointAndClassReqSeqOf lstAttr = null;

    public AsnEmsIfUpdateLinkByEndpointAndClassReq() {
    }

    /**
     * Byte arrays are copied into new arrays and nested members go through their own copy
     * constructors, so later changes to the copy's arrays do not reach arg.
     */
    public AsnEmsIfUpdateLinkByEndpointAndClassReq(AsnEmsIfUpdateLinkByEndpointAndClassReq arg) {
        strLeftObjID = new byte[arg.strLeftObjID.length];
        System.arraycopy(arg.strLeftObjID, 0, strLeftObjID, 0, arg.strLeftObjID.length);
        strRightObjID = new byte[arg.strRightObjID.length];
        System.arraycopy(arg.strRightObjID, 0, strRightObjID, 0, arg.strRightObjID.length);
        iLinkClass = arg.iLinkClass;
        linkProperty = new AsnLinkProperty(arg.linkProperty);
        lstAttr = new AsnEmsIfUpdateLinkByEndpointAndClassReqSeqOf(arg.lstAttr);
    }

    public void serialize(Encoder enc) throws FStruException {
        // seq_nr is the handle for this sequence, and finishedBy(seq_nr) closes it, so every
        // member written in between falls inside it.
        int seq_nr = enc.serializeSequence();
        enc.serializeOctetString(strLeftObjID);
        enc.serializeOctetString(strRightObjID);
        if (iLinkClass != -1) {
            // setNextImplicit must be called right before the member it tags; the tags (2, 0), (2,
            // 1) and (2, 2) and their order must match what deserialize checks.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(iLinkClass);
        }
        if (linkProperty != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            linkProperty.serialize(enc);
        }
        if (lstAttr != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            lstAttr.serialize(enc);
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        strLeftObjID = dec.deserializeOctetString();
        strRightObjID = dec.deserializeOctetString();

        // This block runs only when isNextOptional returns false for tag (2, 0); otherwise
        // iLinkClass keeps its current value, which is -1 on a fresh object.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            iLinkClass = dec.deserializeIntegerAsInt();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            // A new AsnLinkProperty is created before decoding, so the nested deserialize fills a
            // fresh object rather than one left from earlier use.
            linkProperty = new AsnLinkProperty();
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            linkProperty.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
            lstAttr = new AsnEmsIfUpdateLinkByEndpointAndClassReqSeqOf();
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            lstAttr.deserialize(dec);
        }

        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: AsnEmsIfUpdateLinkByEndpointAndClassReq --");
        os.println("{ -- SEQUENCE --");
        // Each field line is indented two spaces past indent, and nested members print with indent
        // + 2, so a member at indent 0 starts in column 2.
        for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
        os.print("strLeftObjID = ");
        try {
            new FormatedOutputStream(os).write(strLeftObjID);
        } catch (IOException ex) {
            os.print("( unprintable OCTET STRING value )");
        }
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
        os.print("strRightObjID = ");
        try {
            new FormatedOutputStream(os).write(strRightObjID);
        } catch (IOException ex) {
            os.print("( unprintable OCTET STRING value )");
        }
        os.println(',');
        if (iLinkClass != -1) {
        for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
        os.print("iLinkClass = ");
        os.print(iLinkClass);
        }
        os.println(',');
        if (linkProperty != null) {
        for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
        os.print("linkProperty = ");
        linkProperty.print(os, indent + 2);
        }
        os.println(',');
        if (lstAttr != null) {
        for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
        os.print("lstAttr = ");
        lstAttr.print(os, indent + 2);
        }
        os.println();
        for (int ii = 0; ii < indent; ++ii) os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }
}
