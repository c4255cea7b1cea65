/*
 * Pairs an AsnSingleReturn result with an AsnGetPortQoSFlowPfmObjList of ports and encodes them as
 * one SEQUENCE, result first. The no-argument constructor creates both members so that deserialize
 * can fill them in place. The copy constructor builds new members from arg's.
 */
package com.huawei.nglct.nemgr.f_interface.perform;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnGetPortQoSFlowPfmResRsp implements FStruct {

    public AsnSingleReturn result;

    public AsnGetPortQoSFlowPfmObjList portList;

    public AsnGetPortQoSFlowPfmResRsp() {
        super();
        this.result = new AsnSingleReturn();
        this.portList = new AsnGetPortQoSFlowPfmObjList();
    }

    public AsnGetPortQoSFlowPfmResRsp(AsnGetPortQoSFlowPfmResRsp arg) {
        super();
        this.result = new AsnSingleReturn(arg.result);
        // The list copy gets a new container but holds arg's element objects.
        this.portList = new AsnGetPortQoSFlowPfmObjList(arg.portList);
    }

    @Override
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        result.serialize(enc);
        portList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    @Override
    public void deserialize(Decoder dec) throws FStruException {
        // Decoding fills the existing result and portList objects, so both must be non-null; the
        // order matches serialize.
        int seq_nr = dec.deserializeSequence();
        result.deserialize(dec);
        portList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    @Override
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }
        os.print("result = ");
        // Nested values get indent + 2, so at indent 0 their inner lines start four spaces in,
        // below the two-space field labels.
        result.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }
        os.print("portList = ");
        portList.print(os, indent + 2);
        os.println();
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    @Override
    public void print(PrintStream os) {
        print(os, 0);
    }
}
