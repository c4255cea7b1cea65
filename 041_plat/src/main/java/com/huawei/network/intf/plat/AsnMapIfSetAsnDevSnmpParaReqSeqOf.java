/*
 * Holds an ordered list of AsnDevSnmpPara elements and turns it into an encoded SEQUENCE OF, back
 * again, or indented text. serialize writes the elements in vector order between
 * serializeSequenceOf and the matching finishedBy call. deserialize reads elements until the
 * decoder reports that same sequence finished, so the two methods must stay mirror images.
 * print(os, indent) hands each element an indent two deeper so nested output lines up, and
 * toString reuses print through an in-memory stream.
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

public class AsnMapIfSetAsnDevSnmpParaReqSeqOf extends Vector
 implements FStruct {

    public AsnMapIfSetAsnDevSnmpParaReqSeqOf() {
        super();
    }

    /**
     * Adds the very same element objects from arg, in order, without cloning them, so a change
     * made to one AsnDevSnmpPara shows through both lists.
     */
    public AsnMapIfSetAsnDevSnmpParaReqSeqOf(AsnMapIfSetAsnDevSnmpParaReqSeqOf arg) {
        super();
        Enumeration e = arg.elements();

        while (e.hasMoreElements()) {
            addElement((AsnDevSnmpPara)((AsnDevSnmpPara)e.nextElement()));
        }
    }

    /**
     * Serialize this <tt>AsnMapIfSetAsnDevSnmpParaReqSeqOf</tt>.
     */
    public void serialize(Encoder enc) throws FStruException {
        // The number returned here identifies the open sequence and must be handed back to
        // finishedBy once the last element is written.
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();

        while (e.hasMoreElements()) {
            ((AsnDevSnmpPara)e.nextElement()).serialize(enc);
        }

        enc.finishedBy(seq_of_nr);
    }

    /**
     * Deserialize this <tt>AsnMapIfSetAsnDevSnmpParaReqSeqOf</tt>.
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();

        // Elements are appended after any already held, in input order; an empty encoded sequence
        // adds nothing.
        while (!dec.finishedBy(seq_of_nr)) {
            AsnDevSnmpPara tmp = new AsnDevSnmpPara();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    /**
     * Print this <tt>AsnMapIfSetAsnDevSnmpParaReqSeqOf</tt> using the specified
     * <tt>PrintStream</tt>.
     */
    public void print(PrintStream os, int indent) {
        // Cleared after the first element so a comma line goes before every later element and none
        // trails the last. For example, two elements at indent 0 print the header, two spaces and
        // the first element with a comma, two spaces and the second, then a bare closing brace.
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

            ((AsnDevSnmpPara)e.nextElement()).print(os, indent + 2);

            if (!e.hasMoreElements()) {
                os.println();
            }
        }

        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }

        // No newline follows the brace, so the enclosing printer decides what comes next; an empty
        // list prints only the header line and the indented brace.
        os.print('}');
    }

    /**
     * Print this <tt>AsnMapIfSetAsnDevSnmpParaReqSeqOf</tt> using the specified
     * <tt>PrintStream</tt>.
     */
    public void print(PrintStream os) {
        print(os, 0);
    }

    /**
     * Return the contents of this <tt>AsnMapIfSetAsnDevSnmpParaReqSeqOf</tt> formatted
     * as a string.
     */
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();

        // Both the PrintStream and ByteArrayOutputStream.toString() use the platform default
        // charset, and closing the stream first flushes all output into the buffer.
        return baos.toString();
    }
}
