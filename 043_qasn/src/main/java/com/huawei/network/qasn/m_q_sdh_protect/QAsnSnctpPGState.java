/*
 * Holds a state record of an NE ID, a serial number, a PG number and a QAsnSDHSNCSwitchState, and
 * converts it to and from the Encoder/Decoder as one sequence of four required fields read by
 * position in that order. print and toString give an indented text form with the switch state
 * nested two spaces deeper.
 */
package com.huawei.network.qasn.m_q_sdh_protect;

import com.huawei.network.qasn.m_q_trans_common.QAsnSDHSNCSwitchState;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnSnctpPGState implements FStruct {

    public int neID;
    /**
     * Kept as a BigInteger so it is not narrowed to int. The default constructor leaves it null.
     */
    public BigInteger serialNo;
    public int pgNO;
    public QAsnSDHSNCSwitchState snctpPgState;

    public QAsnSnctpPGState() {
	neID = -1;
	pgNO = -1;
	snctpPgState = new QAsnSDHSNCSwitchState();
    }

    /**
     * The switch state is deep-copied. serialNo shares the same BigInteger, which cannot change
     * because BigInteger is immutable.
     */
    public QAsnSnctpPGState(QAsnSnctpPGState arg) {
	neID = arg.neID;
	serialNo = arg.serialNo;
	pgNO = arg.pgNO;
	snctpPgState = new QAsnSDHSNCSwitchState(arg.snctpPgState);
    }

    public void serialize(Encoder enc) throws FStruException {
	int seq_nr = enc.serializeSequence();
	enc.serializeInteger(BigInteger.valueOf((long)neID));
	enc.serializeInteger(serialNo);
	enc.serializeInteger(BigInteger.valueOf((long)pgNO));
	snctpPgState.serialize(enc);
	enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
	int seq_nr = dec.deserializeSequence();
	BigInteger bi;
	bi = dec.deserializeInteger();
	// A null integer leaves neID unchanged, so a fresh object keeps -1. Larger values keep only
	// their low 32 bits.
	if (null != bi)
	    neID = bi.intValue();
	// Unlike neID and pgNO, this is assigned directly, so a null result makes serialNo null.
	serialNo = dec.deserializeInteger();
	bi = dec.deserializeInteger();
	if (null != bi)
	    pgNO = bi.intValue();
	snctpPgState.deserialize(dec);
	dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
	os.println("{ -- SEQUENCE --");
	{for (int ii=0; ii < indent+2; ii++) os.print(' ');}
	os.print("neID = ");
	os.print(neID);
	os.println(',');
	{for (int ii=0; ii < indent+2; ii++) os.print(' ');}
	os.print("serialNo = ");
	// This call needs serialNo to be set, because toString is invoked on it.
	os.print(serialNo.toString());
	os.println(',');
	{for (int ii=0; ii < indent+2; ii++) os.print(' ');}
	os.print("pgNO = ");
	os.print(pgNO);
	os.println(',');
	{for (int ii=0; ii < indent+2; ii++) os.print(' ');}
	os.print("snctpPgState = ");
	snctpPgState.print(os, indent + 2);
	os.println();
	{for (int ii=0; ii < indent; ii++) os.print(' ');}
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
