/*
 * Holds a growable list of primitive ints, built on the TIntArrayList base class, and converts it
 * to and from the encoder's SEQUENCE OF integers, with an indented text dump. serialize opens the
 * sequence, writes each int in index order and closes the sequence with the number the opening
 * returned. deserialize reads ints until the decoder reports that sequence is finished, appending
 * each one.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;

@Deprecated
public class AsnTopoIfRefreshDevSnmpParaReq extends gnu.trove.list.array.TIntArrayList implements net.quarania.fstru.FStruct {

    /**
     * <p>Constructor of AsnTopoIfRefreshDevSnmpParaReq.java.</p>
     *
     */
    public AsnTopoIfRefreshDevSnmpParaReq() {
        super();
    }

    /**
     * <p>Constructor of AsnTopoIfRefreshDevSnmpParaReq.java.</p>
     *
     * @param arg a {@link com.huawei.nglct.nemgr.f_interface.emf.common.AsnTopoIfRefreshDevSnmpParaReq} object.
     */
    public AsnTopoIfRefreshDevSnmpParaReq(AsnTopoIfRefreshDevSnmpParaReq arg) {
        super();
        // A null arg counts as empty and gives an empty list rather than an exception.
        int j = arg == null ? 0 : arg.size();
        for (int i = 0; i < j; ++i) {
            add(arg.get(i));
        }
    }// end of AsnTopoIfRefreshDevSnmpParaReq

    /** {@inheritDoc} */
    @Override
    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        int j = size();
        for (int i = 0; i < j; ++i) {
            enc.serializeInteger(get(i));
        }
        enc.finishedBy(seq_of_nr);
    }// end of seriallize

    /** {@inheritDoc} */
    @Override
    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        while (!dec.finishedBy(seq_of_nr)) {
            int tmp = dec.deserializeIntegerAsInt();
            // Decoded ints are appended after any ints already in the list.
            add(tmp);
        }
    }// end of deserialze

    /** {@inheritDoc} */
    @Override
    public void print(java.io.PrintStream os, int indent) {
        os.println("-- asn file name: AsnTopoIfRefreshDevSnmpParaReq --");
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        int j = size();
        for (int i = 0; i < j; ++i) {
            if (!nonePrinted)
                os.println(',');
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ++ii)
                os.print(' ');
            // Values print in decimal. For [5, 7] at indent 2 the lines are four spaces and 5
            // followed by a comma, four spaces and 7, and then two spaces and the brace.
            os.print(get(i));
            if (i == size() - 1)
                os.println();
        }
        for (int ii = 0; ii < indent; ++ii)
            os.print(' ');
        os.print('}');
    }// end of pring

    /** {@inheritDoc} */
    @Override
    public void print(java.io.PrintStream os) {
        print(os, 0);
    }// end of print

}
