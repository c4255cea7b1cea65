/*
 * Pairs one nni with its stateList and an errCode, all three required, and encodes, decodes and
 * prints them in that order. Each part is a nested structure that writes itself into the same
 * encoder, between the sequence start and the matching finishedBy.
 */
package com.huawei.nglct.nemgr.f_interface.ptn.service.vlan;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;
import com.huawei.nglct.nemgr.f_interface.ptn.service.comm.AsnEthPtnVNNI;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnEthPtnSrvNNIState implements FStruct {
    /**
     * All three fields start as empty objects. A fresh instance can therefore be decoded into
     * directly, and print meets no null unless a caller assigns one.
     */
    public AsnEthPtnVNNI nni = new AsnEthPtnVNNI();
    public AsnEthPtnVlanStateList stateList = new AsnEthPtnVlanStateList();
    public AsnSingleReturn errCode = new AsnSingleReturn();

    public AsnEthPtnSrvNNIState() {
    }

    /**
     * Each part is copied through its own copy constructor, so the new state holds its own three
     * objects rather than arg's.
     */
    public AsnEthPtnSrvNNIState(AsnEthPtnSrvNNIState arg) {
        this.nni = new AsnEthPtnVNNI(arg.nni);
        this.stateList = new AsnEthPtnVlanStateList(arg.stateList);
        this.errCode = new AsnSingleReturn(arg.errCode);
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        this.nni.serialize(enc);
        this.stateList.serialize(enc);
        this.errCode.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    /**
     * Reads in the order that serialize writes. Changing one order without the other misaligns
     * every later field.
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        this.nni.deserialize(dec);
        this.stateList.deserialize(dec);
        this.errCode.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    /**
     * At indent 2, used when printed from a list, the field labels start after four spaces and the
     * closing brace after two.
     */
    public void print(java.io.PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("nni = ");
        this.nni.print(os, indent + 2);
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
