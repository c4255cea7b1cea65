/*
 * Holds a user ID, an optional integer flag and a QAsnLMSPBaseInfoList, and encodes them as a
 * SEQUENCE in that order. Only the flag carries an implicit tag, built from 2 and 0. deserialize
 * reads the same three components back into this object and decodes the list into the existing
 * list object.
 */
package com.huawei.nglct.nemgr.q_interface.linemsp;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * queryPGStatus
 */
@Deprecated
public class QAsnQueryLMSPStatusReq
    implements FStruct
{
    public java.math.BigInteger userID;

    /**
     * Defaults to -1 instead of null, so it is encoded unless it is explicitly set to null.
     */
    public java.math.BigInteger issupportsqul = BigInteger.valueOf(-1);
    
    public QAsnLMSPBaseInfoList pgInfoList = new QAsnLMSPBaseInfoList();

    public QAsnQueryLMSPStatusReq() {}

    /**
     * The list is rebuilt through its copy constructor rather than shared; the two immutable
     * BigInteger values are shared.
     */
    public QAsnQueryLMSPStatusReq(final QAsnQueryLMSPStatusReq arg) {
        userID = arg.userID;
        issupportsqul = arg.issupportsqul;
        pgInfoList = new QAsnLMSPBaseInfoList(arg.pgInfoList);
    }

    @Override
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();

        // userID has no null check here or in print, so it must be set before either is called.
        enc.serializeInteger(userID);
        if (issupportsqul != null) {
            enc.setNextImplicit(Encoder.buildTag(2, (byte)0));
            enc.serializeInteger(issupportsqul);
        }
        pgInfoList.serialize(enc);

        enc.finishedBy(seq_nr);
    }

    @Override
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();

        userID = dec.deserializeInteger();
        // If the tag-0 flag is absent, issupportsqul keeps its prior value, which is -1 on a new
        // object.
        if (!dec.isNextOptional(Decoder.buildTag(2, (byte)0))) {
            dec.setNextImplicit(Decoder.buildTag(2, (byte)0));
            issupportsqul = dec.deserializeInteger();
        }
        pgInfoList.deserialize(dec);

        dec.finishedBy(seq_nr);
    }

    @Override
    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: QAsnQueryPGStatusReq --");

        os.println("{ -- SEQUENCE --");

        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("userID = ");
        os.print(userID.toString());
        os.println(',');

        if (issupportsqul != null) {
            for (int ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }

            os.print("issupportsqul = ");
            os.print(issupportsqul.toString());
        }
        os.println(',');

        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("pgInfoList = ");
        pgInfoList.print(os, indent + 2);

        os.println();

        for (int ii = 0; ii < indent; ++ii) {
            os.print(' ');
        }
        os.print('}');
    }

    @Override
    public void print(PrintStream os) {
        print(os, 0);
    }
}
