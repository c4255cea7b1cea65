/*
 * Carries a reply of a result and an AsnNESlotPortInfoList, encoded as one sequence in that order
 * and decoded back the same way. print writes a header line naming the structure, then both fields
 * indented under it.
 */
package com.huawei.nglct.nemgr.f_interface.bscfg.port;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnGetNECPPortRsp implements FStruct {
  
    public AsnSingleReturn result = new AsnSingleReturn();

    public AsnNESlotPortInfoList neList = new AsnNESlotPortInfoList();

    public AsnGetNECPPortRsp() {
    }

    public AsnGetNECPPortRsp(AsnGetNECPPortRsp arg) {
        // Both members are new objects built by their copy constructors, so no member reference is
        // shared with arg.
        result = new AsnSingleReturn(arg.result);
        neList = new AsnNESlotPortInfoList(arg.neList);
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        result.serialize(enc);
        neList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        // result is decoded before neList because serialize writes it first; the two methods must
        // stay in step.
        result.deserialize(dec);
        neList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        int ii;
        os.println("-- asn file name: AsnGetNECPPortRsp --");
        os.println("{ -- SEQUENCE --");
        for (ii = 0; ii < indent + 2; ++ii)
            os.print(' ');
        os.print("result = ");
        result.print(os, indent + 2);
        os.println(',');
        for (ii = 0; ii < indent + 2; ++ii)
            os.print(' ');
        os.print("neList = ");
        neList.print(os, indent + 2);
        os.println();
        for (ii = 0; ii < indent; ++ii)
            os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

}
