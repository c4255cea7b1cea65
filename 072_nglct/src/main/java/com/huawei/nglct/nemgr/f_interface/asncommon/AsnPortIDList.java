/*
 * Holds ints that encode and decode as a SEQUENCE OF integers via the encoder and decoder, in list
 * order, and print as an indented text block.
 */
package com.huawei.nglct.nemgr.f_interface.asncommon;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

import org.eclipse.collections.impl.list.mutable.primitive.IntArrayList;

public class AsnPortIDList extends IntArrayList implements FStruct {
    private static final long serialVersionUID = 2356732087004847207L;

    public AsnPortIDList(){}

    /**
     * A null source yields an empty list.
     */
    public AsnPortIDList(final AsnPortIDList list){
        final int count = list == null ? 0 : list.size();
        for (int i = 0; i < count; i++){
            add(list.get(i));
        }
    }

    @Override
    public void serialize(final Encoder enc) throws FStruException {

        // The returned number identifies this sequence and must be passed to finishedBy to close
        // it.
        final int seq_of_nr = enc.serializeSequenceOf();
        final int count = size();
        for (int i = 0; i < count; i++){
            final int value = get(i);
            enc.serializeInteger(value);
        }
        enc.finishedBy(seq_of_nr);
    }


    @Override
    public void deserialize(final Decoder dec) throws FStruException {
        final int seq_of_nr = dec.deserializeSequenceOf();
        // Values are appended after any already held, until the decoder reports that the sequence
        // marked by seq_of_nr is finished.
        while (! dec.finishedBy(seq_of_nr)) {
            final int value = dec.deserializeIntegerAsInt();
            add(value);
        }
    }

    @Override
    public void print(final PrintStream os, final int indent) {
        os.println("-- asn file name: AsnPortIDList --");
        boolean first_field = true;
        os.println("{ -- SEQUENCE OF --");
        final int count = size();
        for (int i = 0; i < count; i++) {
            // The comma ends the previous value's line, so 5 and 7 at indent 0 print '  5,' then '
            // 7'.
            if (! first_field) {
                os.println(',');
            }
            first_field = false;
            for (int i1 = 0; i1 < indent + 2; i1++) {
                os.print(' ');
            }
            final int value = get(i);
            os.print(value);

            if (i == size() - 1) {
                os.println();
            }
        }
        for (int i1 = 0; i1 < indent; i1++) {
            os.print(' ');
        }
        // No newline follows the brace, and an empty list prints only the two header lines and
        // this brace.
        os.print('}');
    }

    @Override
    public void print(final PrintStream os) {
        print(os, 0);
    }
}
