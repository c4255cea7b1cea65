/*
 * Holds a request of four integer ids plus a nested QAsnRPRProtectPara, and encodes or decodes it
 * as one sequence. The nested structure is written and read as its own element through its
 * serialize and deserialize methods. The field order (userID, neID, slotID, portID, para) must be
 * the same in both directions. print indents the nested para two spaces deeper than this
 * sequence's fields, and toString captures the print output.
 */
package com.huawei.network.qasn.m_q_iprpr;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnSetRPRProtectParaReq implements FStruct {

    public int userID = (-(int)1L);	
	public int neID = (-(int)1L);	
	public int slotID = (-(int)1L);	
	public int portID = (-(int)1L);	
	/**
	 * Created eagerly, so deserialize can fill it in place and print finds an object unless a
	 * caller replaces it with null.
	 */
	public QAsnRPRProtectPara para = new QAsnRPRProtectPara();

	public QAsnSetRPRProtectParaReq() {
	}

	public QAsnSetRPRProtectParaReq(QAsnSetRPRProtectParaReq arg) {
		this.userID = arg.userID;
		this.neID = arg.neID;
		this.slotID = arg.slotID;
		this.portID = arg.portID;
		// Builds a separate para through QAsnRPRProtectPara's copy constructor instead of sharing
		// the instance held by arg.
		this.para = new QAsnRPRProtectPara(arg.para);
	}

	public void serialize(Encoder enc) throws FStruException {
		final int seq_nr = enc.serializeSequence();

		enc.serializeInteger(BigInteger.valueOf((long)this.userID));
		enc.serializeInteger(BigInteger.valueOf((long)this.neID));
		enc.serializeInteger(BigInteger.valueOf((long)this.slotID));
		enc.serializeInteger(BigInteger.valueOf((long)this.portID));
		this.para.serialize(enc);

		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		final int seq_nr = dec.deserializeSequence();

		BigInteger bi;

		bi = dec.deserializeInteger();
		if ( null != bi ) {
			// When the decoder returns null, the previous value stays in place, which is -1 for a
			// freshly built object.
			this.userID = (bi.intValue());
		}
		bi = dec.deserializeInteger();
		if ( null != bi ) {
			this.neID = (bi.intValue());
		}
		bi = dec.deserializeInteger();
		if ( null != bi ) {
			this.slotID = (bi.intValue());
		}
		bi = dec.deserializeInteger();
		if ( null != bi ) {
			this.portID = (bi.intValue());
		}
		// Decodes into the existing para object rather than creating a new one, so para must be
		// non-null at this point.
		this.para.deserialize(dec);

		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent) {
		int ii;

		os.println("{ -- SEQUENCE --");

		for (ii=0; ii<indent+2; ++ii) {
			os.print(' ');
		}
		os.print("userID = ");
		os.print(this.userID);
		os.println(',');

		for (ii=0; ii<indent+2; ++ii) {
			os.print(' ');
		}
		os.print("neID = ");
		os.print(this.neID);
		os.println(',');

		for (ii=0; ii<indent+2; ++ii) {
			os.print(' ');
		}
		os.print("slotID = ");
		os.print(this.slotID);
		os.println(',');

		for (ii=0; ii<indent+2; ++ii) {
			os.print(' ');
		}
		os.print("portID = ");
		os.print(this.portID);
		os.println(',');

		for (ii=0; ii<indent+2; ++ii) {
			os.print(' ');
		}
		os.print("para = ");
		// Passing indent+2 makes para's fields and its closing brace sit one level deeper, and the
		// println below ends the line after para's brace.
		this.para.print(os, indent+2);
		os.println();

		for (ii=0; ii<indent; ++ii) {
			os.print(' ');
		}
		os.print('}');
	}

	public void print(PrintStream os) {
		this.print(os, 0);
	}

	public String toString() {
		final ByteArrayOutputStream baos = new ByteArrayOutputStream();
		final PrintStream ps = new PrintStream(baos);
		this.print(ps);
		ps.close();
		return baos.toString();
	}

}
