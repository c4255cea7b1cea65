/*
 * Holds a return code and a list of group records, encoded as one SEQUENCE. serialize writes
 * iReturnCode and then hands the list to its own serialize. deserialize reads both back in the
 * same order and then closes with the number from deserializeSequence. Neither member is optional,
 * so both are always encoded.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnBatchGetResGroupResp implements FStruct {
    public int iReturnCode;
    /**
     * Starts as an empty list. deserialize fills it in place and adds to any elements it already
     * holds.
     */
    public AsnBatchGetResGroupRespSeqOf lstResGroup = new AsnBatchGetResGroupRespSeqOf();

    public AsnBatchGetResGroupResp() {
    }

    public AsnBatchGetResGroupResp(AsnBatchGetResGroupResp arg) {
        iReturnCode = arg.iReturnCode;
        // The new list holds the same element objects as arg's list, so a change to an element
        // shows in both.
        lstResGroup = new AsnBatchGetResGroupRespSeqOf(arg.lstResGroup);
    }

    @Override
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();

        enc.serializeInteger(iReturnCode);

        lstResGroup.serialize(enc);

        enc.finishedBy(seq_nr);
    }

    @Override
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();

        iReturnCode = dec.deserializeIntegerAsInt();

        lstResGroup.deserialize(dec);

        dec.finishedBy(seq_nr);
    }

    @Override
    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: AsnBatchGetResGroupResp --");

        os.println("{ -- SEQUENCE --");

        for (int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("iReturnCode = ");
        os.print(iReturnCode);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("lstResGroup = ");
        // The list prints its own header on the rest of this line and its body at indent + 2.
        lstResGroup.print(os, indent + 2);
        os.println();

        for (int ii = 0; ii < indent; ii++)
            os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }
}
