/*
 * Reply that gives an operation result plus two integers setting how an ELAN handles unknown
 * unicast frames and unknown multicast or broadcast frames. All three fields are mandatory.
 * serialize and deserialize process them in one sequence in the order result, unicast setting,
 * multicast setting, and print renders them as an indented block.
 */
package com.huawei.nglct.nemgr.f_interface.ptn.service.vlan;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * ELAN未知单播和广播方式返回格式定义。
 *
 */
@Deprecated
public class AsnEthPtnGetElanUnknFrmProcRsp implements FStruct {

    public AsnSingleReturn result = new AsnSingleReturn();

    /**
     * 未知单播帧处理方式：（perform/flood/discard）。
     */
    public BigInteger unknSingleFrmProc;

    /**
     * 未知多播/广播帧处理方式：（perform/flood/discard）。
     */
    public BigInteger unknMultiFrmProc;

    /**
     * Default constructor.
     */
    public AsnEthPtnGetElanUnknFrmProcRsp() {
    }

    /**
     * Constructor.
     */
    public AsnEthPtnGetElanUnknFrmProcRsp(
            AsnEthPtnGetElanUnknFrmProcRsp arg) {
        // The result gets a new AsnSingleReturn through its copy constructor. The two integer
        // settings share references, which is enough because BigInteger is immutable.
        result = new AsnSingleReturn(arg.result);
        unknSingleFrmProc = arg.unknSingleFrmProc;
        unknMultiFrmProc = arg.unknMultiFrmProc;
    }

    public void serialize(Encoder enc)
            throws FStruException {
        int seq_nr = enc.serializeSequence();
        result.serialize(enc);
        // The unicast value precedes the multicast value, and deserialize assigns them in the same
        // order. Swapping the lines in only one method would swap the two settings.
        enc.serializeInteger(unknSingleFrmProc);
        enc.serializeInteger(unknMultiFrmProc);

        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
            throws FStruException {
        int seq_nr = dec.deserializeSequence();
        result.deserialize(dec);
        // Both settings are read after the result, matching the write order in serialize.
        unknSingleFrmProc = dec.deserializeInteger();
        unknMultiFrmProc = dec.deserializeInteger();

        dec.finishedBy(seq_nr);
    }

    /**
     * 
     * 
     * @param os Output stream.
     * @param indent Starting indentation.
     * 
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("result = ");
        result.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("unknSingleFrmProc = ");
        // Both settings must be non-null before printing, since toString is called on them. The
        // raw integer is printed, not a name for the mode.
        os.print(unknSingleFrmProc.toString());
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("unknMultiFrmProc = ");
        os.print(unknMultiFrmProc.toString());

        os.println();
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    /**
     * 
     * 
     * @param os Output stream.
     */
    public void print(PrintStream os) {
        print(os, 0);
    }

}
