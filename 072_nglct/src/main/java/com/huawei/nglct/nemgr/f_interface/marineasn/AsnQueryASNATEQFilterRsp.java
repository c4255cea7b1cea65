/*
 * Response carrying an AsnASNATEQFilterList followed by an AsnSingleReturn in one sequence.
 * serialize writes the list and then the result, and deserialize reads them in that order, so the
 * two methods must stay in step. The copy constructor rebuilds both nested structures, and print
 * nests each one two spaces deeper.
 */
package com.huawei.nglct.nemgr.f_interface.marineasn;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnQueryASNATEQFilterRsp implements FStruct {

    public AsnQueryASNATEQFilterRsp() {
    }

    public AsnQueryASNATEQFilterRsp(AsnQueryASNATEQFilterRsp arg) {
        // Both fields get new instances from their copy constructors, so the copy shares no nested
        // structure with arg.
        asnATEQFilterList = new AsnASNATEQFilterList(arg.asnATEQFilterList);
        result = new AsnSingleReturn(arg.result);
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        asnATEQFilterList.serialize(enc);
        result.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        // Decoding fills the existing field objects in place rather than replacing them, and the
        // list comes before result.
        asnATEQFilterList.deserialize(dec);
        result.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        int ii;
        os.println("{ -- SEQUENCE --");
        for (ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("asnATEQFilterList = ");
        asnATEQFilterList.print(os, indent + 2);
        // A comma follows the list because result comes after it; result, as the last field, gets
        // a bare newline.
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("result = ");
        result.print(os, indent + 2);
        os.println();
        for (ii = 0; ii < indent; ii++)
            os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

    /////////
    /////////  DATA MEMBERS
    /////////

  public AsnASNATEQFilterList asnATEQFilterList = new AsnASNATEQFilterList();
  public AsnSingleReturn result = new AsnSingleReturn();

}
