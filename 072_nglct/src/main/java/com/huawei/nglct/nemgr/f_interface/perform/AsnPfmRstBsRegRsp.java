/*
 * Encodes a reply made of a nested result and a list of monitored object IDs as one fstru
 * sequence, and decodes and prints it. Both parts are nested structures that encode, decode and
 * print themselves. The outer methods only open and close the sequence and fix the order: result
 * first, then moList.
 */
package com.huawei.nglct.nemgr.f_interface.perform;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnPfmRstBsRegRsp implements FStruct {
    /**
     * Created eagerly so deserialize can decode into it without building a new object first.
     */
    public AsnSingleReturn result = new AsnSingleReturn();
    public AsnPfmMonObjIDList moList = new AsnPfmMonObjIDList();

    public AsnPfmRstBsRegRsp() {}

    public AsnPfmRstBsRegRsp(AsnPfmRstBsRegRsp arg) {
        // Builds fresh nested objects from arg's parts through their copy constructors.
        this.result = new AsnSingleReturn(arg.result);
        this.moList = new AsnPfmMonObjIDList(arg.moList);
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        result.serialize(enc);
        moList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        result.deserialize(dec);
        moList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    /**
     * Unlike the request structures, no file-name header is printed first, so output starts
     * directly with the brace line.
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }
        os.print("result = ");
        this.result.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }
        os.print("moList = ");
        this.moList.print(os, indent + 2);

        // last argument : don't print ","
        os.println();
        for (int ii = 0; ii < (indent); ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        this.print(os, 0);
    }

}
