/*
 * A pair of plain ints, logTypeID then result, encoded as a two-integer SEQUENCE and decoded in
 * the same order. AsnClearDumpFileRsp uses this type as its element.
 */
package com.huawei.nglct.nemgr.f_interface.perform;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnClearDumpFileRet implements FStruct {
    public int logTypeID;
    public int result;

    public AsnClearDumpFileRet() {
    }

    /**
     * Both fields are primitives, so this is a full copy.
     */
    public AsnClearDumpFileRet(AsnClearDumpFileRet arg) {
        logTypeID = arg.logTypeID;
        result = arg.result;
    }

    @Override
    public void serialize(Encoder enc) throws FStruException {
        // logTypeID must come before result, because deserialize reads the two back by position in
        // that order.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(logTypeID);
        enc.serializeInteger(result);
        enc.finishedBy(seq_nr);
    }

    @Override
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        logTypeID = dec.deserializeIntegerAsInt();
        result = dec.deserializeIntegerAsInt();
        dec.finishedBy(seq_nr);
    }

    /**
     * For indent 2, the fields print at 4 spaces and the closing brace at 2, while the header line
     * and the opening brace line always start at column 0.
     */
    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: AsnClearDumpFileRet --");
        os.println("{ -- SEQUENCE --");

        for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
        os.print("logTypeID = ");
        os.print(logTypeID);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
        os.print("result = ");
        os.print(result);
        os.println();

        for (int ii = 0; ii < (indent); ++ii) os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }
}
