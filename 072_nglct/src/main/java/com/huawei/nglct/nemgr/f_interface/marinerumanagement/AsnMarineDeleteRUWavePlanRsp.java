/*
 * Holds the reply to a wave-plan delete request: an overall result plus a detail error list, both
 * nested fstru structures. serialize and deserialize walk the two members in the same order inside
 * one sequence, so a change to either method has to be mirrored in the other. print renders the
 * same members as an indented text tree.
 */
package com.huawei.nglct.nemgr.f_interface.marinerumanagement;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;
import com.huawei.nglct.nemgr.f_interface.marinelinemgr.AsnDetailErrList;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnMarineDeleteRUWavePlanRsp implements FStruct {
    // result
    public AsnSingleReturn result = new AsnSingleReturn();

    // detailRet
    public AsnDetailErrList detailRet = new AsnDetailErrList();

    public AsnMarineDeleteRUWavePlanRsp() {
    }

    /**
     * Only result is rebuilt through its copy constructor; detailRet is assigned by reference, so
     * the copy and arg share one detail list object.
     */
    public AsnMarineDeleteRUWavePlanRsp(AsnMarineDeleteRUWavePlanRsp arg) {
        this.result = new AsnSingleReturn(arg.result);
        this.detailRet = arg.detailRet;
    }

    public void deserialize(Decoder decoder) throws FStruException {
        int seq_nr = decoder.deserializeSequence();
        // Reads into the member objects that already exist, in the order serialize writes them.
        this.result.deserialize(decoder);
        this.detailRet.deserialize(decoder);
        decoder.finishedBy(seq_nr);
    }

    public void serialize(Encoder encoder) throws FStruException {
        int seq_nr = encoder.serializeSequence();
        this.result.serialize(encoder);
        this.detailRet.serialize(encoder);
        encoder.finishedBy(seq_nr);
    }

    /**
     * Nested members get indent + 2; with indent 0 the field names start at column 2 and the
     * closing brace sits at column 0.
     */
    public void print(java.io.PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");

        for (int i = 0; i < indent + 2; i++)
            os.print(' ');

        os.print("result = ");
        this.result.print(os, indent + 2);
        os.println(',');

        for (int i = 0; i < indent + 2; i++)
            os.print(' ');

        os.print("detailRet = ");
        this.detailRet.print(os, indent + 2);
        os.println();

        for (int i = 0; i < indent; i++)
            os.print(' ');

        os.print('}');
    }

    public void print(java.io.PrintStream os) {
        this.print(os, 0);
    }

}
