/*
 * Holds zero or more component-with-results records as a Vector, and encodes them as a SEQUENCE
 * OF, writing the elements one after another between serializeSequenceOf and finishedBy. Decoding
 * keeps reading elements until finishedBy reports the end of the sequence opened by
 * deserializeSequenceOf, appending each one to this list. print writes the elements
 * comma-separated inside a brace block.
 */
package com.huawei.network.qasn.m_q_ip_template_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/** 
 * <pattern>
 *  SEQUENCE OF AsnEmlCommonTempCompWithRetResult
 * </pattern>
 */


public class AsnEmlCommonTempCompWithRetResultList extends Vector implements FStruct
{

    public AsnEmlCommonTempCompWithRetResultList() {}

    /**
     * Adds each element object of arg itself rather than a copy, so both lists refer to the same
     * element instances.
     */
    public AsnEmlCommonTempCompWithRetResultList(AsnEmlCommonTempCompWithRetResultList arg) {
        Enumeration e = arg.elements();
        while (e.hasMoreElements()) {
            addElement((AsnEmlCommonTempCompWithRetResult) e.nextElement());
        }
    }

    /**
     * Elements are written in Vector order. An empty list makes no element calls between opening
     * and closing the sequence.
     */
    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        for (Enumeration e = elements(); e.hasMoreElements();) {
            ((AsnEmlCommonTempCompWithRetResult) e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // finishedBy serves as the loop test, and each pass decodes one element. Elements already
        // in the list are kept, so the new ones are appended after them.
        while (!dec.finishedBy(seq_of_nr)) {
            AsnEmlCommonTempCompWithRetResult tmp = new AsnEmlCommonTempCompWithRetResult();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    /**
     * For two elements at indent 0 the output is: the header line, two spaces and the first
     * element's block, a comma line, two spaces and the second block, a newline, then '}'. An
     * empty list prints only the header and '}'.
     */
    public void print(PrintStream os, int indent) {
        boolean nonePrinted = true;

        os.println("{ -- SEQUENCE OF --");
        for (Enumeration e = elements(); e.hasMoreElements();) {
            if (!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            ((AsnEmlCommonTempCompWithRetResult) e.nextElement()).print(os, indent + 2);

            // Only the last element gets its newline here; each earlier one gets its newline from
            // the comma println at the start of the next pass.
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

    /**
     * Returns print(os, 0) as a String, collected in memory and flushed by close.
     */
    public String toString() {
    	ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		this.print(ps);
		ps.close();
		return baos.toString();
    }
}
