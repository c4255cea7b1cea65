/*
 * Holds a request made of a user identifier, an LMSP info list, an optional attribute template and
 * an optional mutex flag, and turns it into an encoded sequence and back through the FStruct
 * encoder and decoder. serialize and deserialize visit the fields in the same order and use the
 * same two tags for the optional members, so any change to one must be mirrored in the other.
 * print writes an indented, readable form of the same fields.
 */
package com.huawei.nglct.nemgr.q_interface.linemsp;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class QAsnSetLMSPParaReq implements FStruct {

    public BigInteger userID;
    public QAsnLMSPInfoList pgInfoList = new QAsnLMSPInfoList();
    public QAsnLMSPTemplate attrTemplate = null;
    /**
     * Defaults to -1 rather than null, so a new request carries the mutex flag under tag (2, 1)
     * unless the caller sets it to null.
     */
    public BigInteger mutexFlag = BigInteger.valueOf(-1L);

    public QAsnSetLMSPParaReq() {}

    /**
     * The BigInteger fields are shared, which is harmless because BigInteger is immutable. The
     * list and the template are rebuilt through their own copy constructors, and a null template
     * stays null.
     */
    public QAsnSetLMSPParaReq(QAsnSetLMSPParaReq arg) {
        userID = arg.userID;
        pgInfoList = new QAsnLMSPInfoList(arg.pgInfoList);
        attrTemplate = arg.attrTemplate == null ? null : new QAsnLMSPTemplate(arg.attrTemplate);
        mutexFlag = arg.mutexFlag;
    }

    @Override
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(userID);
        pgInfoList.serialize(enc);
        // Each optional member is written only when non-null and gets its own tag, so the decoder
        // can tell which optional members follow.
        if (attrTemplate != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            attrTemplate.serialize(enc);
        }
        if (mutexFlag != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeInteger(mutexFlag);
        }

        enc.finishedBy(seq_nr);
    }

    @Override
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        userID = dec.deserializeInteger();
        pgInfoList.deserialize(dec);
        // When isNextOptional returns false, the element tagged (2, 0) is decoded. Otherwise
        // attrTemplate keeps whatever it held before, so a reused object can carry an earlier
        // value.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            attrTemplate = new QAsnLMSPTemplate();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            attrTemplate.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            mutexFlag = dec.deserializeInteger();
        }
        dec.finishedBy(seq_nr);
    }

    @Override
    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: QAsnSetPGParaReq --");
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("userID = ");
        os.print(userID.toString());
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("pgInfoList = ");
        pgInfoList.print(os, indent + 2);
        os.println(',');
        if (attrTemplate != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("attrTemplate = ");
            attrTemplate.print(os, indent + 2);
        }
        os.println(',');
        if (mutexFlag != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("mutexFlag = ");
            os.print(mutexFlag.toString());
        }
        os.println("");
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    @Override
    public void print(PrintStream os) {
        print(os, 0);
    }

}
