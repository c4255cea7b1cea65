/*
 * Response pairing an AsnASNATEQList with an AsnSingleReturn in one sequence. The list is encoded
 * and decoded before the result, and the copy constructor gives the copy its own instances of
 * both.
 */
package com.huawei.nglct.nemgr.f_interface.marineasn;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnQueryASNATEQRsp implements FStruct {

    public AsnQueryASNATEQRsp() {
    }

    public AsnQueryASNATEQRsp(AsnQueryASNATEQRsp arg) {
        asnATEQList = new AsnASNATEQList(arg.asnATEQList);
        // Copying result as well as the list keeps the new response fully independent of arg.
        result = new AsnSingleReturn(arg.result);
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        asnATEQList.serialize(enc);
        // result must follow the list here because deserialize expects it in that position.
        result.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        asnATEQList.deserialize(dec);
        // Both nested objects are decoded in place into the instances created at field
        // initialisation.
        result.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        int ii;
        os.println("{ -- SEQUENCE --");
        for (ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("asnATEQList = ");
        // The list prints at indent + 2 and is followed by a comma, since result is still to come.
        asnATEQList.print(os, indent + 2);
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("result = ");
        result.print(os, indent + 2);
        os.println();
        for (ii = 0; ii < indent; ii++)
            os.print(' ');
        // For indent 0, the lines go: header, "  asnATEQList = ...,", "  result = ...", then "}"
        // without a newline.
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

    /////////
    /////////  DATA MEMBERS
    /////////

  public AsnASNATEQList asnATEQList = new AsnASNATEQList();
  public AsnSingleReturn result = new AsnSingleReturn();

}
