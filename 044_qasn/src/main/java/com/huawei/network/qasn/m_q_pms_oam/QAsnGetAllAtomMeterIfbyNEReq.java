/*
 * Wraps a single network element ID as a one-field FStru sequence for encoding, decoding and
 * indented printing.
 */
package com.huawei.network.qasn.m_q_pms_oam;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetAllAtomMeterIfbyNEReq implements FStruct {
    /**
     * -1 is the value until it is set or until a non-null decoded integer replaces it.
     */
    public int neID = -1;

    public QAsnGetAllAtomMeterIfbyNEReq() {
	}

    public QAsnGetAllAtomMeterIfbyNEReq(QAsnGetAllAtomMeterIfbyNEReq arg) {
	    this.neID = arg.neID;
	}

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(neID));
        enc.finishedBy(seq_nr);
	}

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        // When the decoder returns null the previous neID is kept; non-null values are cut to
        // their low 32 bits by intValue, so out-of-range numbers wrap and do not raise an error.
        BigInteger bi = dec.deserializeInteger();
        if (null != bi) {
            neID = bi.intValue();
        }
        dec.finishedBy(seq_nr);
	}

    public void print(PrintStream os, final int indent) {
        os.println("{ -- SEQUENCE --");

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("neID = ");
        // Printed as a plain int, so unlike BigInteger fields this line cannot hit a null value.
        os.print(neID);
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
