/*
 * Carries four integer route-match values, encoded as a SEQUENCE of four INTEGERs in declaration
 * order, decoded back in that same order and printed as indented text. Every field starts at -1,
 * and a field keeps its current value when the decoder yields no integer for it.
 */
package com.huawei.network.qasn.asnptnbgpmplsvpn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnBgpMplsRouteCondition 
	implements FStruct {
public int	destIP;
public int	destIPMask;
public int	routeMode;
public int	protocolType;
public QAsnBgpMplsRouteCondition() {
	this.destIP = -1;
	this.destIPMask = -1;
	this.routeMode = -1;
	this.protocolType = -1;
}
public QAsnBgpMplsRouteCondition(QAsnBgpMplsRouteCondition arg) {
	this.destIP = arg.destIP;
	this.destIPMask = arg.destIPMask;
	this.routeMode = arg.routeMode;
	this.protocolType = arg.protocolType;
}
public void serialize(Encoder enc) 
	throws FStruException {
	// The four integers must be written in the order deserialize reads them. Reordering one side
	// without the other shifts each value into the wrong field.
	int seq_nr = enc.serializeSequence();
	enc.serializeInteger(BigInteger.valueOf(this.destIP));
	enc.serializeInteger(BigInteger.valueOf(this.destIPMask));
	enc.serializeInteger(BigInteger.valueOf(this.routeMode));
	enc.serializeInteger(BigInteger.valueOf(this.protocolType));
	enc.finishedBy(seq_nr);
}
public void deserialize(Decoder dec)
	throws FStruException {
	int seq_nr = dec.deserializeSequence();
	BigInteger bi;
	bi = dec.deserializeInteger();
	if (null != bi) {
		// intValue keeps only the low 32 bits, so a decoded 4294967301 (2^32 + 5) becomes 5
		// instead of failing.
		this.destIP = bi.intValue();
	}
	bi = dec.deserializeInteger();
	if (null != bi) {
		this.destIPMask = bi.intValue();
	}
	bi = dec.deserializeInteger();
	if (null != bi) {
		this.routeMode = bi.intValue();
	}
	bi = dec.deserializeInteger();
	if (null != bi) {
		this.protocolType = bi.intValue();
	}
	dec.finishedBy(seq_nr);
}
public void print(PrintStream os, int indent) {
	int ii;
	// At indent 0 the output is the header line, then one line per field indented by two spaces
	// with a comma after all but protocolType. The closing brace sits at indent with no trailing
	// newline, so an enclosing printer can append a comma or newline.
	os.println("{ -- SEQUENCE --");
	for (ii = 0; ii < indent + 2; ii++) os.print(' ');
	os.print("destIP = ");
	os.print(this.destIP);
	os.println(',');
	for (ii = 0; ii < indent + 2; ii++) os.print(' ');
	os.print("destIPMask = ");
	os.print(this.destIPMask);
	os.println(',');
	for (ii = 0; ii < indent + 2; ii++) os.print(' ');
	os.print("routeMode = ");
	os.print(this.routeMode);
	os.println(',');
	for (ii = 0; ii < indent + 2; ii++) os.print(' ');
	os.print("protocolType = ");
	os.print(this.protocolType);
	os.println();
	for (ii = 0; ii < indent; ii++) os.print(' ');
	os.print('}');
}
public void print(PrintStream os) {
	print(os, 0);
}
/**
 * Renders through print into an in-memory buffer. Closing the PrintStream flushes it before the
 * bytes are turned into a String with the platform default charset.
 */
public String toString() {
	ByteArrayOutputStream baos = new ByteArrayOutputStream();
	PrintStream ps = new PrintStream(baos);
	this.print(ps);
	ps.close();
	return baos.toString();
}
}
