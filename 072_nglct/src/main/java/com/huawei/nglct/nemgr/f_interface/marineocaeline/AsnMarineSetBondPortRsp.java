/*
 * Wraps a single AsnSingleReturnList in an encodable sequence, passing encoding, decoding and
 * printing on to the list and adding only the sequence framing and a labelled print line.
 */
package com.huawei.nglct.nemgr.f_interface.marineocaeline;

import com.huawei.nglct.nemgr.f_interface.marinetestmgr.AsnSingleReturnList;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnMarineSetBondPortRsp implements FStruct {

    /**
     * Starts as a freshly constructed AsnSingleReturnList, so result is not null unless it is
     * reassigned.
     */
    public AsnSingleReturnList result = new AsnSingleReturnList();

    /* empty Constructor */

    public AsnMarineSetBondPortRsp() {
    }

    /*-----------------------------------------------------------------------*/
    /* deserialize                                                           */
    /*-----------------------------------------------------------------------*/
    public void deserialize(Decoder decoder) throws FStruException {
        // deserialize fills the existing result object in place rather than replacing it, so any
        // reference to it held elsewhere sees the decoded data.
        int seq_nr = decoder.deserializeSequence();
        this.result.deserialize(decoder);

        decoder.finishedBy(seq_nr);
    }

    /*-----------------------------------------------------------------------*/
    /* serialize                                                             */
    /*-----------------------------------------------------------------------*/
    public void serialize(Encoder encoder) throws FStruException {
        // The nested list is written between the outer sequence start and finishedBy(seq_nr), so
        // it appears inside this sequence.
        int seq_nr = encoder.serializeSequence();
        this.result.serialize(encoder);

        encoder.finishedBy(seq_nr);
    }

    /*-----------------------------------------------------------------------*/
    /* print struct                                                          */
    /*-----------------------------------------------------------------------*/
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        int ii;
        for (ii = 0; ii < ( indent + 2 ); ii++) {
            os.print(' ');
        }
        os.print("result = ");
        // The list prints at indent + 2 right after its label; its closing brace is followed here
        // by a newline and then this struct's brace at indent.
        this.result.print(os, indent + 2);
        os.println();
        for (ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    /*-----------------------------------------------------------------------*/
    /* print                                                                 */
    /*-----------------------------------------------------------------------*/
    public void print(PrintStream os) {
        this.print(os, 0);
    }
}
