/*
 * Combines an AsnSingleReturn with an integer in one SEQUENCE, writing result first and
 * splitHorizonGroupID second. deserialize reads them in the same order and decodes result into the
 * object the field already holds. The copy constructor wraps arg.result in a new AsnSingleReturn,
 * and print nests the result's dump two spaces deeper.
 */
package com.huawei.nglct.nemgr.f_interface.ptn.service.vlan;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnEthPtnElanSHGResult implements FStruct {
    /**
     * Created at construction so deserialize has an object to fill. If the field were set to null,
     * serialize, deserialize and print would all throw NullPointerException.
     */
    public AsnSingleReturn result = new AsnSingleReturn();
    public BigInteger splitHorizonGroupID;

    public AsnEthPtnElanSHGResult() {
    }

    public AsnEthPtnElanSHGResult(final AsnEthPtnElanSHGResult arg) {
        // The copy receives a separate AsnSingleReturn built from arg's, while the immutable
        // BigInteger is shared.
        this.result = new AsnSingleReturn(arg.result);
        this.splitHorizonGroupID = arg.splitHorizonGroupID;
    } // copy constructor

    public void serialize(Encoder enc)
            throws FStruException {
        int seq_nr = enc.serializeSequence();

        this.result.serialize(enc);
        enc.serializeInteger(this.splitHorizonGroupID);

        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
            throws FStruException {
        int seq_nr = dec.deserializeSequence();

        // The result must be decoded first because the encoded order is result and then the
        // integer; swapping these two reads would misalign the fields.
        this.result.deserialize(dec);
        this.splitHorizonGroupID = dec.deserializeInteger();

        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("result = ");
        this.result.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("splitHorizonGroupID = ");
        // splitHorizonGroupID must be non-null here, or toString throws NullPointerException.
        os.print(this.splitHorizonGroupID.toString());
        os.println();
        for (int ii = 0; ii < indent; ii++) os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }
}
