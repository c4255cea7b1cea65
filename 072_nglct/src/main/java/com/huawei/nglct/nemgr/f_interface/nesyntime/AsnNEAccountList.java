/*
 * Holds AsnNEAccount entries in a Vector and encodes them as a sequence-of through the fstru
 * library. serialize writes each element in list order. deserialize appends decoded entries until
 * the decoder reports that the sequence is finished. print lists the entries separated by commas.
 * Every element must be an AsnNEAccount, because each method casts to that type and any other
 * object fails at the cast.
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
public class AsnNEAccountList extends Vector implements FStruct {
    /**
     * Public constructor.
     */
    public AsnNEAccountList() {
    }

    /**
     * Copy constructor.
     *
     * @param arg is parameter.
     */
    public AsnNEAccountList(final AsnNEAccountList arg) {
        // Only references are copied: the new list holds the same AsnNEAccount objects as arg, so
        // a change to an entry made through one list is visible through the other.
        Enumeration e = arg.elements();
        while (e.hasMoreElements()) {
            addElement((AsnNEAccount) (AsnNEAccount) e.nextElement());
        }
    }

    /**
     * serialize.
     *
     * @param enc is parameter.
     * @throws FStruException is Exception.
     */
    public void serialize(final Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            (((AsnNEAccount) e.nextElement())).serialize(enc);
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
        // Decoded entries are appended to whatever the list already holds, because nothing clears
        // it first. The loop stops once finishedBy returns true for this marker, so an empty
        // sequence adds nothing.
        int seq_of_nr = dec.deserializeSequenceOf();
        while (! dec.finishedBy(seq_of_nr)) {
            AsnNEAccount tmp = new AsnNEAccount();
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
        // A comma and newline come before every entry except the first, and a newline follows the
        // last one. An empty list therefore prints only the header line and the closing brace at
        // indent.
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
            (((AsnNEAccount) e.nextElement())).print(os, indent + 2);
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
