/*
 * Holds an ordered list of AsnLinkAttr elements and converts it to and from an encoded SEQUENCE
 * OF, or to indented text. serialize writes elements in vector order inside a sequence closed by
 * finishedBy with the number serializeSequenceOf gave. deserialize decodes elements until the
 * decoder's finishedBy reports that sequence complete, appending each in turn. print(os, indent)
 * indents elements two deeper than the list, and toString reuses print.
 */
package com.huawei.network.intf.plat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnMapIfUpdateLinkReqSeqOf extends Vector
 implements FStruct {

    public AsnMapIfUpdateLinkReqSeqOf() {
        super();
    }

    /**
     * Element objects are shared with arg, not duplicated, and keep arg's order.
     */
    public AsnMapIfUpdateLinkReqSeqOf(AsnMapIfUpdateLinkReqSeqOf arg) {
        super();
        Enumeration e = arg.elements();

        while (e.hasMoreElements()) {
            addElement((AsnLinkAttr)((AsnLinkAttr)e.nextElement()));
        }
    }

    /**
     * Serialize this <tt>AsnMapIfUpdateLinkReqSeqOf</tt>.
     */
    public void serialize(Encoder enc) throws FStruException {
        // This number must reach finishedBy after the loop so the encoder closes the same sequence
        // it opened here.
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();

        while (e.hasMoreElements()) {
            ((AsnLinkAttr)e.nextElement()).serialize(enc);
        }

        enc.finishedBy(seq_of_nr);
    }

    /**
     * Deserialize this <tt>AsnMapIfUpdateLinkReqSeqOf</tt>.
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();

        // The loop condition is checked before each element, so an encoded list with no elements
        // adds nothing to the vector.
        while (!dec.finishedBy(seq_of_nr)) {
            AsnLinkAttr tmp = new AsnLinkAttr();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    /**
     * Print this <tt>AsnMapIfUpdateLinkReqSeqOf</tt> using the specified
     * <tt>PrintStream</tt>.
     */
    public void print(PrintStream os, int indent) {
        // The first element prints without a preceding comma; every later one is preceded by a
        // comma line, so no comma trails the last.
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration e = elements();

        while (e.hasMoreElements()) {
            if (!nonePrinted) {
                os.println(',');
            }

            nonePrinted = false;

            for (int ii = 0; ii < (indent + 2); ii++) {
                os.print(' ');
            }

            ((AsnLinkAttr)e.nextElement()).print(os, indent + 2);

            // The final element alone is followed by a newline so the brace starts a fresh line.
            if (!e.hasMoreElements()) {
                os.println();
            }
        }

        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }

        // The brace sits at the caller's indent with no newline after it.
        os.print('}');
    }

    /**
     * Print this <tt>AsnMapIfUpdateLinkReqSeqOf</tt> using the specified
     * <tt>PrintStream</tt>.
     */
    public void print(PrintStream os) {
        print(os, 0);
    }

    /**
     * Return the contents of this <tt>AsnMapIfUpdateLinkReqSeqOf</tt> formatted
     * as a string.
     */
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();

        // Uses the platform default charset throughout.
        return baos.toString();
    }
}
