/*
 * Holds one record of integer fields, two nested identifier structures, four optional integers and
 * an error unit, and converts it to and from the fstru encoding as one sequence. serialize and
 * deserialize walk the fields in the same fixed order, so the two must change together. The four
 * optional integers are written only when non-null and read back only when their tag is present.
 * print renders the same fields as indented text, and the copy constructor rebuilds the nested
 * objects while sharing the BigInteger values.
 */
package com.huawei.nglct.nemgr.q_interface.ethoam;

import com.huawei.network.qasn.m_q_ipoam.QAsnMPErrUnit;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/** The ASN.1 definition of type QFAsnMPInfo */
@Deprecated
public class QFAsnMPInfo implements FStruct {
	/**
	 * These integers and those on the line further down have no default, and serialize writes them
	 * unconditionally, so they must be set before serialize or print; print calls toString on each
	 * and throws NullPointerException on a null one.
	 */
	public BigInteger pairID, neID, slotID, issuportLT, issuportPing, issuportPFMtest, issuportTboard;
	public QAsnEthermpID mpID = new QAsnEthermpID();
	public QAsnEthermpID snkmpID = new QAsnEthermpID();
	public BigInteger servicetype, serviceID, portID, portType, vlanID, mplevel, mptype, mpdir;
	/**
	 * Null marks these four as absent: serialize skips a null one, and print omits its name and
	 * value. Decoding replaces null only when the field's tag is present.
	 */
	public BigInteger ccTime = null;
	public BigInteger lbTime = null;
	public BigInteger ltTime = null;
	public BigInteger ccStatus = null;
	public QAsnMPErrUnit mpinfoerr = new QAsnMPErrUnit();

	/** The default constructor */
	public QFAsnMPInfo() {
	}


	/**
	 * The copy constructor
	 */
	public QFAsnMPInfo(final QFAsnMPInfo arg) {
		pairID = arg.pairID;
		neID = arg.neID;
		slotID = arg.slotID;
		issuportLT = arg.issuportLT;
		issuportPing = arg.issuportPing;
		issuportPFMtest = arg.issuportPFMtest;
		issuportTboard = arg.issuportTboard;
		// The nested structures are rebuilt through their own copy constructors rather than
		// shared, while the BigInteger fields share references, which is enough because BigInteger
		// is immutable.
		mpID = new QAsnEthermpID(arg.mpID);
		snkmpID = new QAsnEthermpID(arg.snkmpID);
		servicetype = arg.servicetype;
		serviceID = arg.serviceID;
		portID = arg.portID;
		portType = arg.portType;
		vlanID = arg.vlanID;
		mplevel = arg.mplevel;
		mptype = arg.mptype;
		mpdir = arg.mpdir;
		ccTime = arg.ccTime;
		lbTime = arg.lbTime;
		ltTime = arg.ltTime;
		ccStatus = arg.ccStatus;
		mpinfoerr = new QAsnMPErrUnit(arg.mpinfoerr);
	}


	/** The serialize method */
	public void serialize(final Encoder enc) throws FStruException {
		// The number returned here identifies the open sequence and is handed back to finishedBy
		// at the end to close it; everything written in between belongs to this sequence.
		int seq_nr = enc.serializeSequence();

		enc.serializeInteger(pairID);
		enc.serializeInteger(neID);
		enc.serializeInteger(slotID);
		enc.serializeInteger(issuportLT);
		enc.serializeInteger(issuportPing);
		enc.serializeInteger(issuportPFMtest);
		enc.serializeInteger(issuportTboard);
		mpID.serialize(enc);
		snkmpID.serialize(enc);
		enc.serializeInteger(servicetype);
		enc.serializeInteger(serviceID);
		enc.serializeInteger(portID);
		enc.serializeInteger(portType);
		enc.serializeInteger(vlanID);
		enc.serializeInteger(mplevel);
		enc.serializeInteger(mptype);
		enc.serializeInteger(mpdir);
		if (ccTime != null) {
			// The (2, 0) to (2, 3) tags set just before each optional integer must match those
			// that deserialize probes, field for field.
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			enc.serializeInteger(ccTime);
		}
		if (lbTime != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 1));
			enc.serializeInteger(lbTime);
		}
		if (ltTime != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 2));
			enc.serializeInteger(ltTime);
		}
		if (ccStatus != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 3));
			enc.serializeInteger(ccStatus);
		}
		mpinfoerr.serialize(enc);
		enc.finishedBy(seq_nr);
	}


	/** The deserialize method */
	public void deserialize(final Decoder dec)
		throws FStruException {
		// Fields are read in exactly the order serialize writes them; reordering either method
		// alone would assign values to the wrong fields.
		int seq_nr = dec.deserializeSequence();

		pairID = dec.deserializeInteger();
		neID = dec.deserializeInteger();
		slotID = dec.deserializeInteger();
		issuportLT = dec.deserializeInteger();
		issuportPing = dec.deserializeInteger();
		issuportPFMtest = dec.deserializeInteger();
		issuportTboard = dec.deserializeInteger();
		// mpID and snkmpID are filled in place, so the objects this instance already holds are
		// reused rather than replaced.
		mpID.deserialize(dec);
		snkmpID.deserialize(dec);
		servicetype = dec.deserializeInteger();
		serviceID = dec.deserializeInteger();
		portID = dec.deserializeInteger();
		portType = dec.deserializeInteger();
		vlanID = dec.deserializeInteger();
		mplevel = dec.deserializeInteger();
		mptype = dec.deserializeInteger();
		mpdir = dec.deserializeInteger();

		// A value is read only when isNextOptional reports false for the tag. Otherwise the field
		// is left untouched, so decoding into a reused instance can keep an optional value from an
		// earlier decode, while a fresh instance stays null.
		if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			ccTime = dec.deserializeInteger();
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
			dec.setNextImplicit(Decoder.buildTag(2, 1));
			lbTime = dec.deserializeInteger();
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
			dec.setNextImplicit(Decoder.buildTag(2, 2));
			ltTime = dec.deserializeInteger();
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 3))) {
			dec.setNextImplicit(Decoder.buildTag(2, 3));
			ccStatus = dec.deserializeInteger();
		}
		mpinfoerr.deserialize(dec);
		dec.finishedBy(seq_nr);
	}


	/** The print method
	 * @param os PrintStream
	 * @param indent int
	 */
	public void print (final PrintStream os, final int indent)
	{
		int ii;

		// The opening brace follows whatever the caller printed on the current line, and each
		// field goes on its own line indented by indent + 2. With indent 0, fields start at column
		// 2 and a nested mpID's own fields at column 4.
		os.println("{ -- SEQUENCE --");

		for (ii = 0; ii < indent + 2; ii++) os.print (' ');
		os.print("pairID = "); os.print(pairID.toString()); os.println(',');

		for (ii = 0; ii < indent + 2; ii++) os.print (' ');
		os.print("neID = "); os.print(neID.toString()); os.println(',');

		for (ii = 0; ii < indent + 2; ii++) os.print (' ');
		os.print("slotID = "); os.print(slotID.toString()); os.println(',');

		for (ii = 0; ii < indent + 2; ii++) os.print (' ');
		os.print("issuportLT = "); os.print(issuportLT.toString()); os.println(',');

		for (ii = 0; ii < indent + 2; ii++) os.print (' ');
		os.print("issuportPing = "); os.print(issuportPing.toString()); os.println(',');

		for (ii = 0; ii < indent + 2; ii++) os.print (' ');
		os.print("issuportPFMtest = "); os.print(issuportPFMtest.toString()); os.println(',');

		for (ii = 0; ii < indent + 2; ii++) os.print (' ');
		os.print("issuportTboard = "); os.print(issuportTboard.toString()); os.println(',');

		for (ii = 0; ii < indent + 2; ii++) os.print (' ');
		os.print("mpID = "); mpID.print(os, indent + 2); os.println(',');

		for (ii = 0; ii < indent + 2; ii++) os.print (' ');
		os.print("snkmpID = "); snkmpID.print(os, indent + 2); os.println(',');

		for (ii = 0; ii < indent + 2; ii++) os.print (' ');
		os.print("servicetype = "); os.print(servicetype.toString()); os.println(',');

		for (ii = 0; ii < indent + 2; ii++) os.print (' ');
		os.print("serviceID = "); os.print(serviceID.toString()); os.println(',');

		for (ii = 0; ii < indent + 2; ii++) os.print (' ');
		os.print("portID = "); os.print(portID.toString()); os.println(',');

		for (ii = 0; ii < indent + 2; ii++) os.print (' ');
		os.print("portType = "); os.print(portType.toString()); os.println(',');

		for (ii = 0; ii < indent + 2; ii++) os.print (' ');
		os.print("vlanID = "); os.print(vlanID.toString()); os.println(',');

		for (ii = 0; ii < indent + 2; ii++) os.print (' ');
		os.print("mplevel = "); os.print(mplevel.toString()); os.println(',');

		for (ii = 0; ii < indent + 2; ii++) os.print (' ');
		os.print("mptype = "); os.print(mptype.toString()); os.println(',');

		for (ii = 0; ii < indent + 2; ii++) os.print (' ');
		os.print("mpdir = "); os.print(mpdir.toString()); os.println(',');

		// For an absent optional field, only the separator comma is printed, without name or
		// indentation.
		if ( ccTime != null ) {
			for (ii = 0; ii < indent + 2; ii++) os.print (' ');
			os.print("ccTime = ");
			os.print (ccTime.toString());
		}
		os.println(',');

		if ( lbTime != null ) {
			for (ii = 0; ii < indent + 2; ii++) os.print (' ');
			os.print("lbTime = ");
			os.print (lbTime.toString());
		}
		os.println(',');

		if ( ltTime != null ) {
			for (ii = 0; ii < indent + 2; ii++) os.print (' ');
			os.print("ltTime = ");
			os.print (ltTime.toString());
		}
		os.println(',');

		if ( ccStatus != null ) {
			for (ii = 0; ii < indent + 2; ii++) os.print (' ');
			os.print("ccStatus = ");
			os.print (ccStatus.toString());
		}
		os.println(',');

		for (ii = 0; ii < indent + 2; ii++) os.print (' ');
		os.print("mpinfoerr = "); mpinfoerr.print(os, indent + 2); os.println();

		// The closing brace is printed at the caller's indent with no newline, so the caller
		// supplies the following comma or line break.
		for (ii = 0; ii < indent; ii++) os.print (' ');
		os.print('}');
	}


	/**
	 * The print method, calling print(PrintStream, int) with indent==0
	 * @param os PrintStream
	 */
	public void print (final PrintStream os)
	{
		this.print (os, 0);
	}

}
