/*
 * Holds an ordered list of AsnPtnPmsResGrp entries, encodes it as a SEQUENCE OF with one group
 * after another, and prints it as an indented block.
 */
package com.huawei.trans.ptn.vmtcustom.performance.asn;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnPtnPmsResGrpList extends Vector<Object> implements FStruct {

	private static final long serialVersionUID = -7173794838742995702L;

	public AsnPtnPmsResGrpList() {
    }

    /**
     * The copy is shallow: the new list holds the very same group objects as arg.
     */
    public AsnPtnPmsResGrpList(AsnPtnPmsResGrpList arg) {
        Enumeration<Object> e = arg.elements();
        while (e.hasMoreElements()) {
            addElement(e.nextElement());
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        // Every element is cast to AsnPtnPmsResGrp, so storing any other object in this Vector
        // makes serialize throw ClassCastException.
        Enumeration<Object> e = elements();
        while (e.hasMoreElements()) {
            ((AsnPtnPmsResGrp) (AsnPtnPmsResGrp) e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // Each pass decodes one group and appends it until finishedBy reports the SEQUENCE OF
        // consumed. Existing elements stay in place, so decode into an empty list.
        while (!dec.finishedBy(seq_of_nr)) {
            AsnPtnPmsResGrp tmp = new AsnPtnPmsResGrp();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    public void print(PrintStream os, int indent) {
        // Groups are separated by comma lines, and only the last one is followed by a newline. For
        // one group at indent 0, the output is the header line, two spaces, the group, a newline
        // and the closing brace.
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
            ((AsnPtnPmsResGrp) (AsnPtnPmsResGrp) e.nextElement()).print(os, indent + 2);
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
