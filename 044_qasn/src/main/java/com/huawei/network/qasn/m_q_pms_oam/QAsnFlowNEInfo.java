/*
 * Holds one network element's ID, flow count and name as an FStru sequence, encoding the three
 * fields in a fixed order that deserialize must read back in the same order; print and toString
 * give an indented text view.
 */
package com.huawei.network.qasn.m_q_pms_oam;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnFlowNEInfo implements FStruct {
    //网元ID
    public int neID = -1;
    //流统计个数
    public BigInteger flowCount;
    //网元名字
    public byte neName[];

    public QAsnFlowNEInfo() {
	}

    public QAsnFlowNEInfo(QAsnFlowNEInfo arg) {
	    this.neID = arg.neID;
	    this.flowCount = arg.flowCount;
	    // neName in arg must be non-null, or reading its length throws NullPointerException.
	    this.neName = new byte[arg.neName.length];
	    System.arraycopy(arg.neName, 0, this.neName, 0, arg.neName.length);
	}

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        // The int is widened to BigInteger for the encoder, so the default -1 is sent as the
        // integer -1 and is not left out.
        enc.serializeInteger(BigInteger.valueOf(neID));
        enc.serializeInteger(flowCount);
        enc.serializeOctetString(neName);
        enc.finishedBy(seq_nr);
	}

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        BigInteger bi = dec.deserializeInteger();
        // A null result leaves neID unchanged; otherwise intValue keeps only the low 32 bits, so a
        // wire value of 4294967301 (2^32 + 5) becomes 5.
        if (null != bi) {
            neID = bi.intValue();
        }
        flowCount = dec.deserializeInteger();
        neName = dec.deserializeOctetString();
        dec.finishedBy(seq_nr);
	}

    public void print(PrintStream os, final int indent) {
        os.println("{ -- SEQUENCE --");

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("neID = ");
        os.print(neID);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("flowCount = ");
        os.print(flowCount.toString());
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("neName = ");
        os.print(FStruFormat.convertToString(neName));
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
