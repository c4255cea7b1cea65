/*
 * Holds an ordered list of AsnPtnPmsPeriod entries, encodes it as a SEQUENCE OF with one period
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

public class AsnPtnPmsPeriodList extends Vector<Object> implements FStruct {

	private static final long serialVersionUID = -3975942838205243565L;

	public AsnPtnPmsPeriodList() {
    }

    /**
     * The copy is shallow: both lists hold the same AsnPtnPmsPeriod objects, so editing a period
     * through one list changes it in the other.
     */
    public AsnPtnPmsPeriodList(AsnPtnPmsPeriodList arg) {
        Enumeration<Object> e = arg.elements();
        while (e.hasMoreElements()) {
            addElement(e.nextElement());
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        // Every element is cast to AsnPtnPmsPeriod, so any other object stored in this Vector
        // makes serialize throw ClassCastException.
        Enumeration<Object> e = elements();
        while (e.hasMoreElements()) {
            ((AsnPtnPmsPeriod) (AsnPtnPmsPeriod) e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // Elements are decoded and appended until finishedBy reports the SEQUENCE OF consumed.
        // Earlier contents are not cleared, so a fresh list should be used for decoding.
        while (!dec.finishedBy(seq_of_nr)) {
            AsnPtnPmsPeriod tmp = new AsnPtnPmsPeriod();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    public void print(PrintStream os, int indent) {
        // The comma line is printed only between elements. With three periods at indent 2, each
        // period starts after four spaces, two comma lines separate them, a newline follows the
        // last, and the brace comes after two spaces.
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration<Object> e = elements();
        while (e.hasMoreElements()) {
            if (!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            ((AsnPtnPmsPeriod) (AsnPtnPmsPeriod) e.nextElement()).print(os, indent + 2);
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
