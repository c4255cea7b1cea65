/*
 * Encodes, decodes and prints a request of two integers, a user number and a view number, written
 * as one sequence in that order.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnEmsIfRemoveDynamicViewReq implements FStruct {

    public int iUserID;

    public int iViewID;

    public AsnEmsIfRemoveDynamicViewReq() {
    }

    /**
     * Both fields are primitives, so the copy is fully independent of x.
     */
    public AsnEmsIfRemoveDynamicViewReq(AsnEmsIfRemoveDynamicViewReq x) {
        iUserID = x.iUserID;
        iViewID = x.iViewID;
    }

    @Override
    public void serialize(Encoder _encoder) throws FStruException {
        int _seq_nr = _encoder.serializeSequence();
        _encoder.serializeInteger(iUserID);
        _encoder.serializeInteger(iViewID);
        _encoder.finishedBy(_seq_nr);
    }

    @Override
    public void deserialize(Decoder _decoder) throws FStruException {
        int _seq_nr = _decoder.deserializeSequence();
        // The values are read in the order serialize writes them. Reordering the lines in only one
        // of the two methods would swap the two numbers on decode.
        iUserID = _decoder.deserializeIntegerAsInt();
        iViewID = _decoder.deserializeIntegerAsInt();
        _decoder.finishedBy(_seq_nr);
    }

    /**
     * Each field goes on its own line, indented by nIndent plus two spaces, with a comma between
     * the fields. The closing brace is indented by nIndent.
     */
    @Override
    public void print(PrintStream _ps, int nIndent) {
        _ps.println("-- asn file name: AsnEmsIfRemoveDynamicViewReq --");
        _ps.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < nIndent + 2; ii++) {
            _ps.print(' ');
        }
        _ps.print("iUserID = ");
        _ps.print(iUserID);
        _ps.println(',');
        for (int ii = 0; ii < nIndent + 2; ii++) {
            _ps.print(' ');
        }
        _ps.print("iViewID = ");
        _ps.print(iViewID);
        _ps.println();
        for (int ii = 0; ii < nIndent; ii++) {
            _ps.print(' ');
        }
        _ps.print('}');
    }

    @Override
    public void print(PrintStream _ps) {
        print(_ps, 0);
    }
}
