/*
 * Holds a request with two BigInteger IDs, a list of monitored objects and an optional template
 * object, and encodes or decodes it as one sequence. A null tmpID marks the optional field as
 * absent. serialize writes tmpID only when it is set, under an implicit tag, and deserialize
 * creates it only when the decoder reports that element as present. print shows tmpID only when it
 * is non-null.
 */
package com.huawei.nglct.nemgr.f_interface.perform;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnPfmSetBsMonObjReq implements FStruct {

    public BigInteger userID;

    public BigInteger misID;

    public AsnPfmBsMonObjList objList = new AsnPfmBsMonObjList();

    /**
     * Starts as null, so a new request leaves the template field out of both the encoding and the
     * printed text.
     */
    public AsnPfmBsThrTemplateObject tmpID = null;

    public AsnPfmSetBsMonObjReq() {
    }

    public AsnPfmSetBsMonObjReq(AsnPfmSetBsMonObjReq arg) {
        userID = arg.userID;
        misID = arg.misID;
        objList = new AsnPfmBsMonObjList(arg.objList);
        // When arg has no template, tmpID stays null, so the copy also omits the field.
        if (arg.tmpID != null) {
            tmpID = new AsnPfmBsThrTemplateObject(arg.tmpID);
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(userID);
        enc.serializeInteger(misID);
        objList.serialize(enc);
        if (tmpID != null) {
            // The implicit tag has to be set right before tmpID.serialize so that it applies to
            // that element, and deserialize uses the same tag value, so the two must be changed
            // together.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            tmpID.serialize(enc);
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        userID = dec.deserializeInteger();
        misID = dec.deserializeInteger();
        objList.deserialize(dec);
        // tmpID is decoded only when isNextOptional returns false for the tag; otherwise it keeps
        // its previous value, which is null on a fresh object.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            tmpID = new AsnPfmBsThrTemplateObject();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            tmpID.deserialize(dec);
        }
        dec.finishedBy(seq_nr);
    }

    /**
     * Calls toString on userID and misID, so both must be non-null before printing.
     */
    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: AsnPfmSetBsMonObjReq --");
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }
        os.print("userID = ");
        os.print(userID.toString());
        os.println(',');
        for (int ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }
        os.print("misID = ");
        os.print(misID.toString());
        os.println(',');
        for (int ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }
        os.print("objList = ");
        objList.print(os, (indent + 2));
        os.println(',');
        if (tmpID != null) {
            for (int ii = 0; ii < (indent + 2); ii++) {
                os.print(' ');
            }
            os.print("tmpID = ");
            tmpID.print(os, (indent + 2));
            os.println();
        }
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

}
