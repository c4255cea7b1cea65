/*
 * Carries three integers and encodes them as a SEQUENCE of INTEGER values in a fixed order,
 * fbType, portID, then pathID. Decoding reads them back in the same order, and print and toString
 * give an indented text dump.
 */
package com.huawei.network.qasn.m_q_performance;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnExPfmFBTag 
implements FStruct
{

    public int fbType;
    public int portID;
    public int pathID;

    /**
     * -1 in each field marks a value that has not been set or decoded.
     */
    public QAsnExPfmFBTag() {
	fbType = -1;
	portID = -1;
	pathID = -1;
    }

    public QAsnExPfmFBTag(QAsnExPfmFBTag arg) {
	fbType = arg.fbType;
	portID = arg.portID;
	pathID = arg.pathID;
    }

    public void serialize(Encoder enc) throws FStruException {
	int seq_nr = enc.serializeSequence();
	// Each int is widened to BigInteger before encoding, so the -1 default is encoded as a
	// negative integer.
	enc.serializeInteger(BigInteger.valueOf(fbType));
	enc.serializeInteger(BigInteger.valueOf(portID));
	enc.serializeInteger(BigInteger.valueOf(pathID));
	enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
	int seq_nr = dec.deserializeSequence();
	BigInteger bi = dec.deserializeInteger();
	// The reads must follow the encoding order. A null result leaves that field unchanged, and a
	// value outside int range keeps only its low 32 bits.
	if (null != bi) fbType = bi.intValue();
	bi = dec.deserializeInteger();
	if (null != bi) portID = bi.intValue();
	bi = dec.deserializeInteger();
	if (null != bi) pathID = bi.intValue();
	dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
	os.println("{ -- SEQUENCE --");
	int ii;
	for (ii = 0; ii < indent+2; ++ii) os.print(' ');
	os.print("fbType = ");
	os.print(fbType);
	os.println(',');
	for (ii = 0; ii < indent+2; ++ii) os.print(' ');
	os.print("portID = ");
	os.print(portID);
	os.println(',');
	for (ii = 0; ii < indent+2; ++ii) os.print(' ');
	os.print("pathID = ");
	os.print(pathID);
	// The last field ends with a plain newline instead of a comma, and the closing brace is
	// printed at the caller's indent without a trailing newline.
	os.println();
	for (ii = 0; ii < indent; ++ii) os.print(' ');
	os.print('}');
    }

    public void print(PrintStream os) {
	print(os, 0);
    }

    public String toString() {
	ByteArrayOutputStream baos = new ByteArrayOutputStream();
	PrintStream ps = new PrintStream(baos);
	print(ps);
	ps.close();
	return baos.toString();
    }

}
// end class QAsnExPfmFBTag
