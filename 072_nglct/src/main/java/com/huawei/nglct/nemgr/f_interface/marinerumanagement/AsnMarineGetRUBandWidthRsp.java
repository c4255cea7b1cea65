/*
 * Holds the reply to a bandwidth query, made of a single nested result, and encodes it as a
 * one-member sequence. print and toString render it as indented text.
 */
package com.huawei.nglct.nemgr.f_interface.marinerumanagement;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnMarineGetRUBandWidthRsp implements FStruct {
    // result
    public AsnSingleReturn result = new AsnSingleReturn();

    public AsnMarineGetRUBandWidthRsp() {
    }

    /**
     * Builds a new AsnSingleReturn from arg.result instead of sharing the reference.
     */
    public AsnMarineGetRUBandWidthRsp(AsnMarineGetRUBandWidthRsp arg) {
        this.result = new AsnSingleReturn(arg.result);
    }

    /**
     * The result is wrapped in its own sequence, so deserialize must open and close one around the
     * same single member.
     */
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        this.result.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        this.result.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    /**
     * With indent 0 the output is the header line, then two spaces and "result = " followed by the
     * nested result printed at indent 2, a newline and a final "}".
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");

        for (int i = 0; i < indent + 2; i++)
            os.print(' ');

        os.print("result = ");
        this.result.print(os, indent + 2);
        os.println();

        for (int i = 0; i < indent; i++)
            os.print(' ');

        os.print('}');
    }

    public void print(PrintStream os) {
        this.print(os, 0);
    }

    @Override
    public String toString() {
        // Returns the print output as a String, decoded with the default charset.
        ByteArrayOutputStream bao = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(bao);
        this.print(ps);
        return bao.toString();
    }

}
