/*
 * Encodes a request with no parameters as a sequence holding a single NULL element, and decodes
 * and prints that same shape.
 */
package com.huawei.network.qasn.m_q_pms_oam;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetAllAtomMeterNEReq implements FStruct {
    //NULL
    public FStruct null1 = null;

    public QAsnGetAllAtomMeterNEReq() {
	}

    public QAsnGetAllAtomMeterNEReq(QAsnGetAllAtomMeterNEReq arg) {
	    this.null1 = null;
	}

    /**
     * The NULL element is written without reading null1, so whatever null1 holds has no effect on
     * the encoded form.
     */
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeNull();
        enc.finishedBy(seq_nr);
	}

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        // Reads the NULL element and discards it; null1 is not assigned here.
        dec.deserializeNull();
        dec.finishedBy(seq_nr);
	}

    public void print(PrintStream os, final int indent) {
        os.println("{ -- SEQUENCE --");

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        // The printed label is the literal "null" and not the field name null1.
        os.print("null");
        os.print(" = ");
        os.print("NULL");
        os.println();

        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

	// Convert message instance to human readable form.
	// Return the converted message.
    @Override
    public String toString() {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);

		print(ps);

        ps.close();
        return baos.toString();
    }
}
