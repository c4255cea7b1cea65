/*
 * Wraps a standby-creation request of a user ID and a standby record, encoded and decoded as a
 * single sequence whose field order matches the layout above. The standby record encodes, decodes
 * and prints itself, so this class only frames it.
 */
package com.huawei.network.qasn.m_q_ip_circuitcut_op;

import com.huawei.network.qasn.m_q_ip_circuitcut_model.QAsnCreateStandby;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/*
 * CreateStandby_Req	::= SEQUENCE 
 * {
 * 	userID	Unsigned32,
 * standbyInfo	CreateStandby
 * }
 */
public class QAsnCreateStandbyReq implements FStruct {

    /**
     * Left at -1 if deserialize finds no integer for it.
     */
    public int userID = -1;
    public QAsnCreateStandby standbyInfo = new QAsnCreateStandby();

    public QAsnCreateStandbyReq() {
	super();
    }

    public QAsnCreateStandbyReq(QAsnCreateStandbyReq arg) {
	super();
	userID = arg.userID;
	// The standby record is built through its copy constructor, not shared with the source.
	standbyInfo = new QAsnCreateStandby(arg.standbyInfo);
    }

    // FStruct
    public void serialize(Encoder enc) throws FStruException {
	int seq_nr = enc.serializeSequence();
	enc.serializeInteger(BigInteger.valueOf(userID));
	standbyInfo.serialize(enc);
	enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
	// The sequence token is kept so finishedBy can close this sequence after the nested record has
	// read its part.
	int seq_nr = dec.deserializeSequence();
	BigInteger bi = dec.deserializeInteger();
	if (null != bi) {
	    userID = bi.intValue();
	}
	standbyInfo.deserialize(dec);
	dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
	os.println("{ -- SEQUENCE --");
	int ii;
	for (ii = 0; ii < indent + 2; ii++) {
	    os.print(' ');
	}
	os.print("userID = ");
	os.print(userID);
	os.println(',');
	for (ii = 0; ii < indent + 2; ii++) {
	    os.print(' ');
	}
	os.print("standbyInfo = ");
	standbyInfo.print(os, indent + 2);
	os.println();
	for (ii = 0; ii < indent; ii++) {
	    os.print(' ');
	}
	os.print('}');
    }

    public void print(PrintStream os) {
	print(os, 0);
    }

    /**
     * Prints at indent 0 into a byte buffer; closing the stream flushes it before the buffer turns
     * into a String using the platform default charset.
     */
    public String toString() {
	ByteArrayOutputStream baos = new ByteArrayOutputStream();
	PrintStream ps = new PrintStream(baos);
	print(ps);
	ps.close();
	return baos.toString();
    }
}
