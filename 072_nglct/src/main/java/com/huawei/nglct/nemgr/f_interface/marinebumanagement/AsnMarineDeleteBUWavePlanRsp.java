/*
 * Models a response with an overall result followed by a detailed error list, read and written as
 * one sequence. The constructors allocate both members because deserialize fills them in place
 * instead of replacing them. deserialize and serialize both visit result before detailRet, so the
 * two methods must change together.
 */
package com.huawei.nglct.nemgr.f_interface.marinebumanagement;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;
import com.huawei.nglct.nemgr.f_interface.marinelinemgr.AsnDetailErrList;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnMarineDeleteBUWavePlanRsp implements FStruct {
    public AsnSingleReturn result;
    public AsnDetailErrList detailRet;

    /**
     * Deep copy through each member's copy constructor, so the copy shares no nested object with
     * arg.
     */
    public AsnMarineDeleteBUWavePlanRsp(AsnMarineDeleteBUWavePlanRsp arg) {
        result = new AsnSingleReturn(arg.result);
        detailRet = new AsnDetailErrList(arg.detailRet);
    }

    public AsnMarineDeleteBUWavePlanRsp() {
        result = new AsnSingleReturn();
        detailRet = new AsnDetailErrList();
    }

    @Override
    public void deserialize(Decoder decoder) throws FStruException {
        int seq_nr = decoder.deserializeSequence();
        result.deserialize(decoder);
        detailRet.deserialize(decoder);
        decoder.finishedBy(seq_nr);
    }

    @Override
    public void serialize(Encoder encoder) throws FStruException {
        int seq_nr = encoder.serializeSequence();
        result.serialize(encoder);
        detailRet.serialize(encoder);
        encoder.finishedBy(seq_nr);
    }

    /**
     * With indent 4, both field lines start with six spaces and the closing brace with four. No
     * newline follows the brace, so the enclosing printer adds any separator.
     */
    @Override
    public void print(PrintStream os, int indent) {
        int ii;
        os.println("{ -- SEQUENCE --");

        for (ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("result = ");
        result.print(os, indent + 2);
        os.println(',');

        for (ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("detailRet = ");
        detailRet.print(os, indent + 2);
        os.println();

        for (ii = 0; ii < indent; ii++)
            os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }
}
