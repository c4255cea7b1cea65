/*
 * Pairs an integer return code with a list of AsnResourceReq elements, and encodes, decodes or
 * prints both as one sequence. The list is a required member with no tag. deserialize reads the
 * code and then hands the decoder to the list, which consumes elements until its own sequence
 * ends.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnGetResRelationResResp implements FStruct {
    public int iReturnCode;

    /**
     * Created here, so the list is never null and deserialize can fill it in place without
     * allocating a new one.
     */
    public AsnGetResRelationResRespSeqOf lstRes = new AsnGetResRelationResRespSeqOf();

    public AsnGetResRelationResResp() {
    }

    public AsnGetResRelationResResp(final AsnGetResRelationResResp arg) {
        this.iReturnCode = arg.iReturnCode;
        this.lstRes = new AsnGetResRelationResRespSeqOf(arg.lstRes);
    }

    @Override
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(this.iReturnCode);
        // The list is written with its own SEQUENCE OF framing nested inside this sequence, right
        // after the return code.
        this.lstRes.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    @Override
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        this.iReturnCode = dec.deserializeIntegerAsInt();
        // Decoded elements are appended to whatever the list already holds, because this object's
        // list is reused and not cleared.
        this.lstRes.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    @Override
    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: AsnGetResRelationResResp --");
        os.println("{ -- SEQUENCE --");
        {
            int ii;
            for (ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
        }
        os.print("iReturnCode = ");
        os.print(this.iReturnCode);
        os.println(',');
        {
            int ii;
            for (ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
        }
        os.print("lstRes = ");
        this.lstRes.print(os, indent + 2);
        os.println();
        {
            int ii;
            for (ii = 0; ii < indent; ii++) {
                os.print(' ');
            }
        }
        os.print('}');
    }

    @Override
    public void print(PrintStream os) {
        this.print(os, 0);
    }
}
