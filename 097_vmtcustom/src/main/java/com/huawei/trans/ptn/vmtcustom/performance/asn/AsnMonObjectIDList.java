/*
 * Holds an ordered list of AsnMonObjectID entries and encodes it as a SEQUENCE OF, one element
 * after another, with a matching indented print.
 */
package com.huawei.trans.ptn.vmtcustom.performance.asn;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnMonObjectIDList extends Vector<Object> implements FStruct {

	private static final long serialVersionUID = -7346635223410532379L;

	public AsnMonObjectIDList() {
    }

    /**
     * The copy is shallow: the new list holds the same element objects as arg, so a change to an
     * element shows in both lists.
     */
    public AsnMonObjectIDList(AsnMonObjectIDList arg) {
        Enumeration<Object> e = arg.elements();
        while (e.hasMoreElements()) {
            addElement(e.nextElement());
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        // Each element is cast to AsnMonObjectID, so adding any other type to this Vector makes
        // serialize throw ClassCastException.
        Enumeration<Object> e = elements();
        while (e.hasMoreElements()) {
            ((AsnMonObjectID) (AsnMonObjectID) e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // finishedBy reports whether the SEQUENCE OF has been fully consumed. Until then, each
        // pass decodes one more element and appends it. Existing elements are kept, and an empty
        // encoding adds nothing.
        while (!dec.finishedBy(seq_of_nr)) {
            AsnMonObjectID tmp = new AsnMonObjectID();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    public void print(PrintStream os, int indent) {
        // nonePrinted puts a comma line before every element except the first. For two elements at
        // indent 0, the output is the header line, two spaces, the first element, a comma line,
        // two spaces, the second element, a newline and the closing brace. An empty list prints
        // only the header line and the brace.
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration<?> e = elements();
        while (e.hasMoreElements()) {
            if (!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            ((AsnMonObjectID) (AsnMonObjectID) e.nextElement()).print(os, indent + 2);
            if (!e.hasMoreElements()) {
                os.println();
            }
        }
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }
    
}
