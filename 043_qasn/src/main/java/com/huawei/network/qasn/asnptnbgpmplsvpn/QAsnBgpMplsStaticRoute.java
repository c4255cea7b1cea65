/*
 * Holds a static route as two integers, a UNI structure and two more integers, encoded as a
 * SEQUENCE in that order, decoded in the same order and printed as indented text. uni is written
 * with no implicit tag and no null check, so it is a required part of every encoding and must stay
 * non-null.
 */
package com.huawei.network.qasn.asnptnbgpmplsvpn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnBgpMplsStaticRoute 
	implements FStruct {
public int	destIP;
public int	destIPMask;
public QAsnBgpMplsVpnUni	uni;
public int	nextHopIp;
public int	preference;
public QAsnBgpMplsStaticRoute() {
	this.destIP = -1;
	this.destIPMask = -1;
	// uni is created here so deserialize can fill the existing object in place. serialize and
	// print dereference it, so setting this public field to null makes them throw
	// NullPointerException.
	this.uni = new QAsnBgpMplsVpnUni();
	this.nextHopIp = -1;
	this.preference = -1;
}
public QAsnBgpMplsStaticRoute(QAsnBgpMplsStaticRoute arg) {
	this.destIP = arg.destIP;
	this.destIPMask = arg.destIPMask;
	// Copies uni through its copy constructor, so the new route does not share it with arg.
	this.uni = new QAsnBgpMplsVpnUni(arg.uni);
	this.nextHopIp = arg.nextHopIp;
	this.preference = arg.preference;
}
public void serialize(Encoder enc) 
	throws FStruException {
	int seq_nr = enc.serializeSequence();
	enc.serializeInteger(BigInteger.valueOf(this.destIP));
	enc.serializeInteger(BigInteger.valueOf(this.destIPMask));
	this.uni.serialize(enc);
	enc.serializeInteger(BigInteger.valueOf(this.nextHopIp));
	enc.serializeInteger(BigInteger.valueOf(this.preference));
	enc.finishedBy(seq_nr);
}
public void deserialize(Decoder dec)
	throws FStruException {
	int seq_nr = dec.deserializeSequence();
	BigInteger bi;
	bi = dec.deserializeInteger();
	if (null != bi) {
		this.destIP = bi.intValue();
	}
	bi = dec.deserializeInteger();
	if (null != bi) {
		this.destIPMask = bi.intValue();
	}
	// Decoded in place between destIPMask and nextHopIp, the same position serialize writes it.
	// With no tag set before it, its position alone places it, so moving it on one side only
	// corrupts every field that follows.
	this.uni.deserialize(dec);
	bi = dec.deserializeInteger();
	if (null != bi) {
		this.nextHopIp = bi.intValue();
	}
	bi = dec.deserializeInteger();
	if (null != bi) {
		this.preference = bi.intValue();
	}
	dec.finishedBy(seq_nr);
}
public void print(PrintStream os, int indent) {
	int ii;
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
	os.print("uni = ");
	// Printed at indent + 2, so the nested closing brace lines up under the field name.
	this.uni.print(os, indent + 2);
	os.println(',');
	for (ii = 0; ii < indent + 2; ii++) os.print(' ');
	os.print("nextHopIp = ");
	os.print(this.nextHopIp);
	os.println(',');
	for (ii = 0; ii < indent + 2; ii++) os.print(' ');
	os.print("preference = ");
	os.print(this.preference);
	os.println();
	for (ii = 0; ii < indent; ii++) os.print(' ');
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
