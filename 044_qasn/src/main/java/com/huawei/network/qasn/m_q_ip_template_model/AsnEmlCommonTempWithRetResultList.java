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
 *  SEQUENCE OF AsnEmlCommonTempWithRetResult
 * </pattern>
 */


public class AsnEmlCommonTempWithRetResultList extends Vector implements FStruct
{

    public AsnEmlCommonTempWithRetResultList() {}

    /**
     * Shallow copy: the new list shares the same element objects as arg.
     */
    public AsnEmlCommonTempWithRetResultList(AsnEmlCommonTempWithRetResultList arg) {
        Enumeration e = arg.elements();
        while (e.hasMoreElements()) {
            addElement((AsnEmlCommonTempWithRetResult) e.nextElement());
        }
    }

    /**
     * Each element is encoded in order inside one SEQUENCE OF frame; an empty list gives an empty
     * container.
     */
    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        for (Enumeration e = elements(); e.hasMoreElements();) {
            ((AsnEmlCommonTempWithRetResult) e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // Reads elements until the container's end; the results are appended, so a reused list
        // keeps its old entries.
        while (!dec.finishedBy(seq_of_nr)) {
            AsnEmlCommonTempWithRetResult tmp = new AsnEmlCommonTempWithRetResult();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    /**
     * Commas separate elements only; an empty list prints just the opening and closing braces.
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
            ((AsnEmlCommonTempWithRetResult) e.nextElement()).print(os, indent + 2);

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

    public String toString() {
    	ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		this.print(ps);
		ps.close();
		return baos.toString();
    }
}
