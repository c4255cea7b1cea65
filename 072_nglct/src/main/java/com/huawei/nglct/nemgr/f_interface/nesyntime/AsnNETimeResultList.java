/*
 * Holds AsnNETimeResult entries in a Vector and encodes them as a sequence-of through the fstru
 * library. serialize writes the elements in list order. deserialize appends newly decoded entries
 * until the decoder reports that the sequence is finished. print lists the entries separated by
 * commas. Each method casts elements to AsnNETimeResult, so only that type may be stored.
 */
package com.huawei.nglct.nemgr.f_interface.nesyntime;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Asn operation class.
 *
 */
@Deprecated
@SuppressWarnings({"serial", "uncheck", "unchecked"})
public class AsnNETimeResultList extends Vector implements FStruct {
    /**
     * Public constructor.
     */
    public AsnNETimeResultList() {
    }

    /**
     * Copy constructor.
     *
     * @param arg is parameter.
     */
    public AsnNETimeResultList(final AsnNETimeResultList arg) {
        // Only references are copied, so both lists hold the same AsnNETimeResult objects, and an
        // entry changed through one list is seen through the other.
        Enumeration e = arg.elements();
        while (e.hasMoreElements()) {
            addElement((AsnNETimeResult) (AsnNETimeResult) e.nextElement());
        }
    }

    /**
     * serialize.
     *
     * @param enc is parameter.
     * @throws FStruException is Exception.
     */
    public void serialize(final Encoder enc) throws FStruException {
        // With an empty list, nothing is written between serializeSequenceOf and finishedBy.
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            (((AsnNETimeResult) e.nextElement())).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    /**
     * deserialize.
     *
     * @param dec is parameter.
     * @throws FStruException is Exception.
     */
    public void deserialize(final Decoder dec) throws FStruException {
        // New entries are appended without clearing the existing contents. The loop ends when
        // finishedBy returns true for this marker.
        int seq_of_nr = dec.deserializeSequenceOf();
        while (! dec.finishedBy(seq_of_nr)) {
            AsnNETimeResult tmp = new AsnNETimeResult();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    /**
     * print.
     *
     * @param os is parameter.
     * @param indent is parameter.
     */
    public void print(final PrintStream os, int indent) {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            if (! nonePrinted) {
                os.println(",");
            }
            nonePrinted = false;
            int ii;
            for (ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            (((AsnNETimeResult) e.nextElement())).print(os, indent + 2);
            // Only the last entry is followed by a bare newline. Earlier entries get their comma
            // and newline at the top of the next pass.
            if (! e.hasMoreElements()) {
                os.println();
            }
        }
        int ii;
        for (ii = 0; ii < indent; ++ii) {
            os.print(' ');
        }
        os.print('}');
    }

    /**
     * print.
     *
     * @param os is parameter.
     */
    public void print(final PrintStream os) {
        print(os, 0);
    }

}
