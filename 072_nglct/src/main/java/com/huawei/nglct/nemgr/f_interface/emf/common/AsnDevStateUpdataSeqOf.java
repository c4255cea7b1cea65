/*
 * An int list that encodes its entries as a SEQUENCE OF integers and decodes them back by
 * appending. Encoding writes every element in index order between serializeSequenceOf and
 * finishedBy; decoding keeps reading integers until finishedBy reports the end of the sequence.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import gnu.trove.list.array.TIntArrayList;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Sequence of IDs.
 */
@Deprecated
public class AsnDevStateUpdataSeqOf
    extends TIntArrayList
    implements FStruct {

    public AsnDevStateUpdataSeqOf() {
    }

    /**
     * Copies the values one by one into this new list, so the two lists share no storage.
     */
    public AsnDevStateUpdataSeqOf(AsnDevStateUpdataSeqOf arg) {
        int j = arg.size();
        int i;
        for ( i = 0; i < j; i++ ) {
            add(arg.get(i));
        }
    }

    /**
     * encode method
     *
     * @param enc Encoder
     */
    public void serialize(Encoder enc)
        throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        int j = size();
        int i;
        for ( i = 0; i < j; i++ ) {
            enc.serializeInteger(get(i));
        }
        enc.finishedBy(seq_of_nr);
    }

    /**
     * decode method
     *
     * @param dec Decoder
     */
    public void deserialize(Decoder dec)
        throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // Here finishedBy serves as the loop test: each pass reads one integer until it reports
        // the end, so an empty sequence adds nothing.
        while (!dec.finishedBy(seq_of_nr)) {
            int tmp = dec
                .deserializeIntegerAsInt();
            // Decoded values are appended rather than replacing entries already in the list.
            add(tmp);
        }

    }

    /**
     * print method
     *
     * @param os    os
     * @param indnt the level of indent
     */
    public void print(PrintStream os, int indnt) {
        os.println("-- asn file name: AsnDevStateUpdataSeqOf --");
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        int j = size();
        int i;
        for ( i = 0; i < j; i++ ) {
            // Before each element after the first, a comma ends the previous line, so the values
            // 1, 2, 3 print as the lines "1,", "2," and "3".
            if (!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;
            int ii;
            for ( ii = 0; ii < indnt + 2; ii++ ) {
                os.print(' ');
            }
            os.print(get(i));
            // Only the final element gets a newline; with an empty list the closing brace follows
            // the header line directly.
            if (i == size() - 1) {
                os.println();
            }
        }
        for ( int ii = 0; ii < indnt; ii++ ) {
            os.print(' ');
        }
        os.print('}');
    }

    /**
     * print method
     *
     * @param os os
     */
    public void print(PrintStream os) {
        print(os, 0);
    }

}
