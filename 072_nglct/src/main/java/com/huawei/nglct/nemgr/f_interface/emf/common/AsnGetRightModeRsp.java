/*
 * Encodes, decodes and prints a response of two required integers, result followed by rightMode,
 * as one sequence. The two fields are untagged and carry no absent marker, so both are always
 * written and both must be present when decoding. Example output at indent 0: a header line, "{ --
 * SEQUENCE --", "  result = 0,", "  rightMode = 1", and then "}" with no newline after it.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnGetRightModeRsp implements FStruct {
    public int result;

    public int rightMode;

    public AsnGetRightModeRsp() {
    }

    public AsnGetRightModeRsp(final AsnGetRightModeRsp arg) {
        this.result = arg.result;
        this.rightMode = arg.rightMode;
    }

    @Override
    public void serialize(Encoder enc) throws FStruException {
        // The order of the two integers here must match the order in deserialize, because the
        // fields are told apart only by position.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(this.result);
        enc.serializeInteger(this.rightMode);
        enc.finishedBy(seq_nr);
    }

    @Override
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        this.result = dec.deserializeIntegerAsInt();
        this.rightMode = dec.deserializeIntegerAsInt();
        dec.finishedBy(seq_nr);
    }

    @Override
    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: AsnGetRightModeRsp --");
        os.println("{ -- SEQUENCE --");
        {
            int ii;
            for (ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
        }
        os.print("result = ");
        os.print(this.result);
        os.println(',');
        {
            int ii;
            for (ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
        }
        os.print("rightMode = ");
        os.print(this.rightMode);
        // The last field ends with a plain line break instead of a comma before the closing brace
        // is printed.
        os.println();
        {
            int ii;
            for (ii = 0; ii < indent; ii++) {
                os.print(' ');
            }
        }
        os.print('}');
    }

    @Override
    public void print(PrintStream os) {
        this.print(os, 0);
    }
}
