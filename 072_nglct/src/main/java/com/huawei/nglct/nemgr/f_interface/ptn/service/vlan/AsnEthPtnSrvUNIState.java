/*
 * Pairs one uni with its stateList and an errCode, all three required, and encodes, decodes and
 * prints them in that order. serialize opens a sequence, lets each part write itself into the same
 * encoder, and closes the sequence with the number it got back. deserialize mirrors those steps on
 * the decoder.
 */
package com.huawei.nglct.nemgr.f_interface.ptn.service.vlan;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;
import com.huawei.nglct.nemgr.f_interface.ptn.service.comm.AsnEthPtnVUNI;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnEthPtnSrvUNIState implements FStruct {
    /**
     * All three fields start as empty objects, so deserialize fills them in place and a fresh
     * instance prints without null checks unless a caller assigns null.
     */
    public AsnEthPtnVUNI uni = new AsnEthPtnVUNI();
    public AsnEthPtnVlanStateList stateList = new AsnEthPtnVlanStateList();
    public AsnSingleReturn errCode = new AsnSingleReturn();

    public AsnEthPtnSrvUNIState() {
    }

    /**
     * Each part is copied through its own copy constructor rather than shared with arg.
     */
    public AsnEthPtnSrvUNIState(AsnEthPtnSrvUNIState arg) {
        this.uni = new AsnEthPtnVUNI(arg.uni);
        this.stateList = new AsnEthPtnVlanStateList(arg.stateList);
        this.errCode = new AsnSingleReturn(arg.errCode);
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        this.uni.serialize(enc);
        this.stateList.serialize(enc);
        this.errCode.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    /**
     * The read order must stay the same as the write order in serialize; swapping any two calls
     * breaks decoding of everything after them.
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        this.uni.deserialize(dec);
        this.stateList.deserialize(dec);
        this.errCode.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    /**
     * At indent 0, the labels uni, stateList and errCode start after two spaces, each nested value
     * prints at indent 2, and the last one ends with a newline before "}".
     */
    public void print(java.io.PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("uni = ");
        this.uni.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("stateList = ");
        this.stateList.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("errCode = ");
        this.errCode.print(os, indent + 2);
        os.println();
        for (int ii = 0; ii < indent; ii++)
            os.print(' ');
        os.print('}');
    }

    public void print(java.io.PrintStream os) {
        print(os, 0);
    }
}
