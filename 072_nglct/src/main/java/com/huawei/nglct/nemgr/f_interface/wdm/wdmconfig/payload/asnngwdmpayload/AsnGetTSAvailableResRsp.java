/*
 * Wraps an AsnSingleReturn result and an AsnTSAvailableBDList in one encoded sequence, and hands
 * the encoding, decoding and printing of each member to that member. Both constructors create the
 * members, so deserialize fills existing objects in place rather than allocating them. The copy
 * constructor builds fresh members through their own copy constructors.
 */
package com.huawei.nglct.nemgr.f_interface.wdm.wdmconfig.payload.asnngwdmpayload;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnGetTSAvailableResRsp
implements FStruct {

    public AsnGetTSAvailableResRsp() {
        result = new AsnSingleReturn();
        tsAvailablePortList = new AsnTSAvailableBDList();
    }

    public AsnGetTSAvailableResRsp(AsnGetTSAvailableResRsp arg) {
        result = new AsnSingleReturn(arg.result);
        tsAvailablePortList = new AsnTSAvailableBDList(arg.tsAvailablePortList);
    }
    public AsnSingleReturn result;
    public AsnTSAvailableBDList tsAvailablePortList;

    @Override
    public void serialize(Encoder enc)
    throws FStruException {
        int seq_nr = enc.serializeSequence();
        result.serialize(enc);
        tsAvailablePortList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    @Override
    public void deserialize(Decoder dec)
    throws FStruException {
        int seq_nr = dec.deserializeSequence();
        // Decoding fills the objects the constructor already created, in the order serialize wrote
        // them; swapping the two calls would read the list's data as the result.
        result.deserialize(dec);
        tsAvailablePortList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("result = ");
        // Nested members print with indent + 2, so their own inner lines sit deeper than this
        // sequence's field names.
        result.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("tsAvailablePortList = ");
        tsAvailablePortList.print(os, indent + 2);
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
