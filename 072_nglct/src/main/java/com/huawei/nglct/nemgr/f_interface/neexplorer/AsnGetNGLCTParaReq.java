/*
 * Encodes a request made of two plain ints, userID then neID, as one sequence and decodes it back
 * in the same order. Values are read through deserializeIntegerAsInt, so they arrive as Java ints
 * rather than BigInteger. print renders both fields in an indented block.
 */
package com.huawei.nglct.nemgr.f_interface.neexplorer;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * This class represents the value of abstract data type AsnGetNGLCTParaReq.
 * <p/>
 * <pre>
 * AsnGetNGLCTParaReq ::= SEQUENCE  --【功能】获取内部通信参数请求
 {
     userID        INTEGER,
     neID          INTEGER --网元ID
  }
 *  </pre>
 */
@Deprecated
public class AsnGetNGLCTParaReq implements FStruct {
    /**
     * Both fields default to 0 when no value has been set.
     */
    public int userID;
    public int neID;

    public AsnGetNGLCTParaReq() {
    }

    public AsnGetNGLCTParaReq(AsnGetNGLCTParaReq arg) {
        userID = arg.userID;
        neID = arg.neID;
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();

        enc.serializeInteger(userID);

        enc.serializeInteger(neID);

        enc.finishedBy(seq_nr);
    }

    /**
     * The read order must mirror serialize: the first integer in the sequence becomes userID and
     * the second becomes neID.
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();

        userID = dec.deserializeIntegerAsInt();

        neID = dec.deserializeIntegerAsInt();

        dec.finishedBy(seq_nr);
    }

    /**
     * Only userID is followed by a comma; neID, the last field, ends its line without one.
     */
    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: AsnGetNGLCTParaReq --");
        os.println("{ -- SEQUENCE --");

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }

        os.print("userID = ");
        os.print(userID);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }

        os.print("neID = ");
        os.print(neID);
        os.println();

        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }

        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }
}
