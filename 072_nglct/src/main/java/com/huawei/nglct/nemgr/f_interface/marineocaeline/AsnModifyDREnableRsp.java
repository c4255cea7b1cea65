/*
 * Response message holding a single-return result, a detailed error list and a line ID. It is
 * written to an Encoder and read from a Decoder as one sequence, always in the order result,
 * detailRet, lineID, so serialize and deserialize must stay in step. print renders the same fields
 * as an indented text block.
 */
package com.huawei.nglct.nemgr.f_interface.marineocaeline;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;
import com.huawei.nglct.nemgr.f_interface.marinelinemgr.AsnDetailErrList;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnModifyDREnableRsp implements FStruct {
    public AsnSingleReturn result = new AsnSingleReturn();
	public AsnDetailErrList detailRet = new AsnDetailErrList();
    public BigInteger lineID;

    public AsnModifyDREnableRsp() {}

    /**
     * result and detailRet are rebuilt through their own copy constructors. lineID is shared with
     * arg, which is harmless because BigInteger is immutable.
     */
    public AsnModifyDREnableRsp(AsnModifyDREnableRsp arg) {
        result = new AsnSingleReturn(arg.result);
        detailRet = new AsnDetailErrList(arg.detailRet);
		lineID = arg.lineID;
    }

    /**
     * Decodes into the result and detailRet objects already held, so both must be non-null. The
     * number from deserializeSequence is handed back to finishedBy to close that same sequence.
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        result.deserialize(dec);
        detailRet.deserialize(dec);
		lineID = dec.deserializeInteger();
        dec.finishedBy(seq_nr);
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        result.serialize(enc);
        detailRet.serialize(enc);
		enc.serializeInteger(lineID);
        enc.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        int ii;
        for (ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("result = ");
        result.print(os, indent + 2);
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("detailRet = ");
        detailRet.print(os, indent + 2);
        os.println(',');
		for (ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("lineID = ");
        // print(Object) goes through String.valueOf, so an unset lineID prints as null instead of
        // throwing.
        os.print(lineID);
        os.println();
        for (ii = 0; ii < indent; ii++) os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

}
