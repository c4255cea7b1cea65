/*
 * Describes a route entry as nine required integers followed by three optional fields: a tunnel
 * key, a UNI and an Integer port index. serialize writes the integers in declaration order, then
 * each optional field only when it is non-null, each preceded by its own implicit tag. deserialize
 * reads the integers in the same order, then uses the same three tags to decide whether each
 * optional field is present. print always writes the integers and writes the optional fields only
 * when set.
 */
package com.huawei.network.qasn.asnptnbgpmplsvpn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnBgpMplsRouteInfo 
	implements FStruct {
public int	neID;
public int	destIP;
public int	destIPMask;
public int	protocolType;
public int	routePRI;
public int	routeSpending;
public int	nextHopIp;
public int	routeMode;
public int	ifType;
/**
 * These three reference fields are optional. A null value leaves the field out of both the
 * encoding and the printed text.
 */
public QAsnTunnelKeyForVpn	tnnlKey;
public QAsnBgpMplsVpnUni	uni;
public Integer	lookbackPortIndex;
public QAsnBgpMplsRouteInfo() {
	this.neID = -1;
	this.destIP = -1;
	this.destIPMask = -1;
	this.protocolType = -1;
	this.routePRI = -1;
	this.routeSpending = -1;
	this.nextHopIp = -1;
	this.routeMode = -1;
	this.ifType = -1;
	this.tnnlKey = null;
	this.uni = null;
	this.lookbackPortIndex = null;
}
/**
 * The tunnel key and UNI are copied through their own copy constructors, so the copy does not
 * share them with arg. The Integer is shared, which cannot cause aliasing because Integer is
 * immutable. A null field in arg stays null here.
 */
public QAsnBgpMplsRouteInfo(QAsnBgpMplsRouteInfo arg) {
	this.neID = arg.neID;
	this.destIP = arg.destIP;
	this.destIPMask = arg.destIPMask;
	this.protocolType = arg.protocolType;
	this.routePRI = arg.routePRI;
	this.routeSpending = arg.routeSpending;
	this.nextHopIp = arg.nextHopIp;
	this.routeMode = arg.routeMode;
	this.ifType = arg.ifType;
	if (arg.tnnlKey != null) {
		this.tnnlKey = new QAsnTunnelKeyForVpn(arg.tnnlKey);
	}
	if (arg.uni != null) {
		this.uni = new QAsnBgpMplsVpnUni(arg.uni);
	}
	if (arg.lookbackPortIndex != null) {
		this.lookbackPortIndex = arg.lookbackPortIndex;
	}
}
public void serialize(Encoder enc) 
	throws FStruException {
	int seq_nr = enc.serializeSequence();
	enc.serializeInteger(BigInteger.valueOf(this.neID));
	enc.serializeInteger(BigInteger.valueOf(this.destIP));
	enc.serializeInteger(BigInteger.valueOf(this.destIPMask));
	enc.serializeInteger(BigInteger.valueOf(this.protocolType));
	enc.serializeInteger(BigInteger.valueOf(this.routePRI));
	enc.serializeInteger(BigInteger.valueOf(this.routeSpending));
	enc.serializeInteger(BigInteger.valueOf(this.nextHopIp));
	enc.serializeInteger(BigInteger.valueOf(this.routeMode));
	enc.serializeInteger(BigInteger.valueOf(this.ifType));
	if (this.tnnlKey != null) {
		// setNextImplicit applies to the value encoded right after it. The tag numbers 0, 1 and 2
		// here must match the ones deserialize checks, or an optional field will be read as absent
		// or into the wrong field.
		enc.setNextImplicit(Encoder.buildTag(2, 0));
		this.tnnlKey.serialize(enc);
	}
	if (this.uni != null) {
		enc.setNextImplicit(Encoder.buildTag(2, 1));
		this.uni.serialize(enc);
	}
	if (this.lookbackPortIndex != null) {
		enc.setNextImplicit(Encoder.buildTag(2, 2));
		enc.serializeInteger(BigInteger.valueOf(this.lookbackPortIndex.intValue()));
	}
	enc.finishedBy(seq_nr);
}
public void deserialize(Decoder dec)
	throws FStruException {
	int seq_nr = dec.deserializeSequence();
	BigInteger bi;
	// A null result leaves the field at its current value, -1 on a fresh object. intValue keeps
	// only the low 32 bits of a larger decoded number.
	bi = dec.deserializeInteger();
	if (null != bi) {
		this.neID = bi.intValue();
	}
	bi = dec.deserializeInteger();
	if (null != bi) {
		this.destIP = bi.intValue();
	}
	bi = dec.deserializeInteger();
	if (null != bi) {
		this.destIPMask = bi.intValue();
	}
	bi = dec.deserializeInteger();
	if (null != bi) {
		this.protocolType = bi.intValue();
	}
	bi = dec.deserializeInteger();
	if (null != bi) {
		this.routePRI = bi.intValue();
	}
	bi = dec.deserializeInteger();
	if (null != bi) {
		this.routeSpending = bi.intValue();
	}
	bi = dec.deserializeInteger();
	if (null != bi) {
		this.nextHopIp = bi.intValue();
	}
	bi = dec.deserializeInteger();
	if (null != bi) {
		this.routeMode = bi.intValue();
	}
	bi = dec.deserializeInteger();
	if (null != bi) {
		this.ifType = bi.intValue();
	}
	// When isNextOptional returns false, the tagged field is treated as present: the object is
	// created, the same implicit tag is set, and its contents are decoded. Otherwise the field
	// keeps its current value, which is null on a fresh object.
	if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
		this.tnnlKey = new QAsnTunnelKeyForVpn();
		dec.setNextImplicit(Decoder.buildTag(2, 0));
		this.tnnlKey.deserialize(dec);
	}
	if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
		this.uni = new QAsnBgpMplsVpnUni();
		dec.setNextImplicit(Decoder.buildTag(2, 1));
		this.uni.deserialize(dec);
	}
	if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
		// Starts at 0, so the field is non-null even when the decoder returns no integer for it.
		this.lookbackPortIndex = new Integer(0);
		dec.setNextImplicit(Decoder.buildTag(2, 2));
		bi = dec.deserializeInteger();
		if (null != bi) {
			this.lookbackPortIndex = (Integer)bi.intValue();
		}
	}
	dec.finishedBy(seq_nr);
}
public void print(PrintStream os, int indent) {
	int ii;
	os.println("{ -- SEQUENCE --");
	for (ii = 0; ii < indent + 2; ii++) os.print(' ');
	os.print("neID = ");
	os.print(this.neID);
	os.println(',');
	for (ii = 0; ii < indent + 2; ii++) os.print(' ');
	os.print("destIP = ");
	os.print(this.destIP);
	os.println(',');
	for (ii = 0; ii < indent + 2; ii++) os.print(' ');
	os.print("destIPMask = ");
	os.print(this.destIPMask);
	os.println(',');
	for (ii = 0; ii < indent + 2; ii++) os.print(' ');
	os.print("protocolType = ");
	os.print(this.protocolType);
	os.println(',');
	for (ii = 0; ii < indent + 2; ii++) os.print(' ');
	os.print("routePRI = ");
	os.print(this.routePRI);
	os.println(',');
	for (ii = 0; ii < indent + 2; ii++) os.print(' ');
	os.print("routeSpending = ");
	os.print(this.routeSpending);
	os.println(',');
	for (ii = 0; ii < indent + 2; ii++) os.print(' ');
	os.print("nextHopIp = ");
	os.print(this.nextHopIp);
	os.println(',');
	for (ii = 0; ii < indent + 2; ii++) os.print(' ');
	os.print("routeMode = ");
	os.print(this.routeMode);
	os.println(',');
	for (ii = 0; ii < indent + 2; ii++) os.print(' ');
	os.print("ifType = ");
	os.print(this.ifType);
	os.println(',');
	// Nested structures are printed at indent + 2, so their closing brace lines up under this
	// field's name.
	if (this.tnnlKey != null) {
		for (ii = 0; ii < indent + 2; ii++) os.print(' ');
		os.print("tnnlKey = ");
		this.tnnlKey.print(os, indent + 2);
		os.println(',');
	}
	if (this.uni != null) {
		for (ii = 0; ii < indent + 2; ii++) os.print(' ');
		os.print("uni = ");
		this.uni.print(os, indent + 2);
		os.println(',');
	}
	if (this.lookbackPortIndex != null) {
		for (ii = 0; ii < indent + 2; ii++) os.print(' ');
		os.print("lookbackPortIndex = ");
		os.print((this.lookbackPortIndex.toString()));
		os.println();
	}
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
