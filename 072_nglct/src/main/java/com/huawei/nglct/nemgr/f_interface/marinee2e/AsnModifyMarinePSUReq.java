/*
 * Holds a request made of a user ID and one PSU record. serialize writes them inside one sequence,
 * the integer first and then the record. deserialize reads them back in the same order, so any
 * change to one method's field order must be mirrored in the other. print writes an indented dump
 * with one line per field.
 */
package com.huawei.nglct.nemgr.f_interface.marinee2e;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * The no-argument constructor allocates psuData but not userID. Callers must fill userID before
 * print, which dereferences it.
 */
@Deprecated
public class AsnModifyMarinePSUReq implements FStruct {
    /**
     * 用户ID
     */
    public BigInteger userID;
    /**
     * 操作PSU
     */
    public AsnMarinePSU psuData;


    public AsnModifyMarinePSUReq() {

        psuData = new AsnMarinePSU();

    }

    /**
     * Shares the immutable userID and builds a distinct PSU record via AsnMarinePSU's copy
     * constructor.
     */
    public AsnModifyMarinePSUReq(final AsnModifyMarinePSUReq arg) {


        userID = arg.userID;
        psuData = new AsnMarinePSU(arg.psuData);

    }

    public void serialize(final Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();


        enc.serializeInteger(userID);
        psuData.serialize(enc);
        enc.finishedBy(seq_nr);

    }

    /**
     * The returned sequence number is handed to finishedBy after both fields are read, so the
     * fields are consumed inside this sequence.
     */
    public void deserialize(final Decoder dec) throws FStruException {
        final int seq_nr = dec.deserializeSequence();


        userID = dec.deserializeInteger();
        psuData.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    /**
     * For userID 42 at indent 2, the field line reads "    userID = 42," with four spaces. The
     * trailing comma appears because another field follows.
     */
    public void print(PrintStream os, int indent) {
        int ii;
        os.println("{ -- SEQUENCE --");

        for (ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("userID = ");
        os.print(userID.toString());
        os.println(',');


        for (ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("psuData = ");
        psuData.print(os, indent + 2);
        os.println();

        for (ii = 0; ii < indent; ++ii) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        this.print(os, 0);
    }
}
