/*
 * Holds one LSPInfoTemplate value as laid out in the block comment: fifteen optional QAsnColumn
 * members plus the mandatory lspID. It converts that value to and from an encoded stream through
 * the FStruct serialize and deserialize pair. Both methods walk the members in definition order
 * inside one sequence opened and closed by a sequence number, so the order of their blocks must
 * match. A null column means an absent member throughout: it is skipped when encoding, left out
 * when printing, and is the state the no-arg constructor sets up.
 */
package com.huawei.network.qasn.m_q_northasonsdh;

import com.huawei.network.qasn.m_q_common.QAsnColumn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/*
* ASN.1 Type Definition:
----------------------------------------

LSPInfoTemplate ::= SEQUENCE
{
	name  		[0] IMPLICIT  Column OPTIONAL,
	owner  		[1] IMPLICIT  Column OPTIONAL,
	userLabel  		[2] IMPLICIT  Column OPTIONAL,
	sncID  		[3] IMPLICIT  Column OPTIONAL,
	lspType  		[4] IMPLICIT  Column OPTIONAL,
	proType  		[5] IMPLICIT  Column OPTIONAL,
	recover  		[6] IMPLICIT  Column OPTIONAL,
	activeState  		[7] IMPLICIT  Column OPTIONAL,
	reRouteLock  		[8] IMPLICIT  Column OPTIONAL,
	sncIDList  		[9] IMPLICIT  Column OPTIONAL,
	lspID LSPIDTemplate,
	scheduledTime  		[10] IMPLICIT  Column OPTIONAL,
	reRoutePolicy  		[11] IMPLICIT  Column OPTIONAL,
	reRoutePriority  		[12] IMPLICIT  Column OPTIONAL,
	wtrTime  		[13] IMPLICIT  Column OPTIONAL,
	optstatus  		[14] IMPLICIT  Column OPTIONAL
}
*/
/**
* LSPInfoTemplate ::= SEQUENCE
* {
*       name  		[0] IMPLICIT  Column OPTIONAL,
*       owner  		[1] IMPLICIT  Column OPTIONAL,
*       userLabel  		[2] IMPLICIT  Column OPTIONAL,
*       sncID  		[3] IMPLICIT  Column OPTIONAL,
*       lspType  		[4] IMPLICIT  Column OPTIONAL,
*       proType  		[5] IMPLICIT  Column OPTIONAL,
*       recover  		[6] IMPLICIT  Column OPTIONAL,
*       activeState  		[7] IMPLICIT  Column OPTIONAL,
*       reRouteLock  		[8] IMPLICIT  Column OPTIONAL,
*       sncIDList  		[9] IMPLICIT  Column OPTIONAL,
*       lspID LSPIDTemplate,
*       scheduledTime  		[10] IMPLICIT  Column OPTIONAL,
*       reRoutePolicy  		[11] IMPLICIT  Column OPTIONAL,
*       reRoutePriority  		[12] IMPLICIT  Column OPTIONAL,
*       wtrTime  		[13] IMPLICIT  Column OPTIONAL,
*       optstatus  		[14] IMPLICIT  Column OPTIONAL
* }
*/


public class QAsnLspInfoTemplate
	implements FStruct
{
	public QAsnColumn name;

	public QAsnColumn owner;

	public QAsnColumn userLabel;

	public QAsnColumn sncID;

	public QAsnColumn lspType;

	public QAsnColumn proType;

	public QAsnColumn recover;

	public QAsnColumn activeState;

	public QAsnColumn reRouteLock;

	public QAsnColumn sncIDList;

	/**
	 * The one mandatory member, listed between tags [9] and [10] without a tag of its own;
	 * serialize, deserialize, print and the copy constructor all use it without a null check, so
	 * it must stay non-null.
	 */
	public QAsonLspIDTemplate lspID;

	public QAsnColumn scheduledTime;

	public QAsnColumn reRoutePolicy;

	public QAsnColumn reRoutePriority;

	public QAsnColumn wtrTime;

	public QAsnColumn optstatus;


	// Constructor
	public QAsnLspInfoTemplate()
	{
		this.name = null;
		this.owner = null;
		this.userLabel = null;
		this.sncID = null;
		this.lspType = null;
		this.proType = null;
		this.recover = null;
		this.activeState = null;
		this.reRouteLock = null;
		this.sncIDList = null;
		// lspID is created here because deserialize decodes into this existing object rather than
		// allocating a new one the way it does for the columns.
		this.lspID = new QAsonLspIDTemplate();
		this.scheduledTime = null;
		this.reRoutePolicy = null;
		this.reRoutePriority = null;
		this.wtrTime = null;
		this.optstatus = null;
	}

	// Constructor doing an implicit deep copy
	public QAsnLspInfoTemplate(QAsnLspInfoTemplate arg)
	{
		// Each present column is rebuilt through QAsnColumn's copy constructor and each absent one
		// stays null, so the copy has the same set of present members as arg.
		if (arg.name != null) {
			this.name = new QAsnColumn (arg.name);
		} else this.name = null;
		if (arg.owner != null) {
			this.owner = new QAsnColumn (arg.owner);
		} else this.owner = null;
		if (arg.userLabel != null) {
			this.userLabel = new QAsnColumn (arg.userLabel);
		} else this.userLabel = null;
		if (arg.sncID != null) {
			this.sncID = new QAsnColumn (arg.sncID);
		} else this.sncID = null;
		if (arg.lspType != null) {
			this.lspType = new QAsnColumn (arg.lspType);
		} else this.lspType = null;
		if (arg.proType != null) {
			this.proType = new QAsnColumn (arg.proType);
		} else this.proType = null;
		if (arg.recover != null) {
			this.recover = new QAsnColumn (arg.recover);
		} else this.recover = null;
		if (arg.activeState != null) {
			this.activeState = new QAsnColumn (arg.activeState);
		} else this.activeState = null;
		if (arg.reRouteLock != null) {
			this.reRouteLock = new QAsnColumn (arg.reRouteLock);
		} else this.reRouteLock = null;
		if (arg.sncIDList != null) {
			this.sncIDList = new QAsnColumn (arg.sncIDList);
		} else this.sncIDList = null;
		// Unlike the optional columns, arg.lspID is passed on without a null test, so arg must
		// carry an lspID.
		this.lspID = new QAsonLspIDTemplate (arg.lspID);
		if (arg.scheduledTime != null) {
			this.scheduledTime = new QAsnColumn (arg.scheduledTime);
		} else this.scheduledTime = null;
		if (arg.reRoutePolicy != null) {
			this.reRoutePolicy = new QAsnColumn (arg.reRoutePolicy);
		} else this.reRoutePolicy = null;
		if (arg.reRoutePriority != null) {
			this.reRoutePriority = new QAsnColumn (arg.reRoutePriority);
		} else this.reRoutePriority = null;
		if (arg.wtrTime != null) {
			this.wtrTime = new QAsnColumn (arg.wtrTime);
		} else this.wtrTime = null;
		if (arg.optstatus != null) {
			this.optstatus = new QAsnColumn (arg.optstatus);
		} else this.optstatus = null;
	}

	// Method for serialization of ASN.1 objects.
	public void serialize(Encoder enc) throws FStruException
	{
		// The returned number identifies the open sequence; the matching finishedBy(seq_nr) at the
		// end closes it, so every member written in between lands inside this SEQUENCE.
		int	seq_nr = enc.serializeSequence();
		if (name != null) {
			// setNextImplicit must come directly before the member's own serialize call so that
			// the column is written with tag [0] from the definition in place of its usual tag;
			// members 1 to 14 repeat this pattern with their own numbers.
			enc.setNextImplicit( Encoder.buildTag(2, 0 ));
			name.serialize(enc);
		}

		if (owner != null) {
			enc.setNextImplicit( Encoder.buildTag(2, 1 ));
			owner.serialize(enc);
		}

		if (userLabel != null) {
			enc.setNextImplicit( Encoder.buildTag(2, 2 ));
			userLabel.serialize(enc);
		}

		if (sncID != null) {
			enc.setNextImplicit( Encoder.buildTag(2, 3 ));
			sncID.serialize(enc);
		}

		if (lspType != null) {
			enc.setNextImplicit( Encoder.buildTag(2, 4 ));
			lspType.serialize(enc);
		}

		if (proType != null) {
			enc.setNextImplicit( Encoder.buildTag(2, 5 ));
			proType.serialize(enc);
		}

		if (recover != null) {
			enc.setNextImplicit( Encoder.buildTag(2, 6 ));
			recover.serialize(enc);
		}

		if (activeState != null) {
			enc.setNextImplicit( Encoder.buildTag(2, 7 ));
			activeState.serialize(enc);
		}

		if (reRouteLock != null) {
			enc.setNextImplicit( Encoder.buildTag(2, 8 ));
			reRouteLock.serialize(enc);
		}

		if (sncIDList != null) {
			enc.setNextImplicit( Encoder.buildTag(2, 9 ));
			sncIDList.serialize(enc);
		}

		// Written without setNextImplicit and with no presence test, at the point the definition
		// places it between [9] and [10]; deserialize reads it at the same point, so moving this
		// call would put the output out of step with the reader.
		lspID.serialize(enc);

		if (scheduledTime != null) {
			enc.setNextImplicit( Encoder.buildTag(2, 10 ));
			scheduledTime.serialize(enc);
		}

		if (reRoutePolicy != null) {
			enc.setNextImplicit( Encoder.buildTag(2, 11 ));
			reRoutePolicy.serialize(enc);
		}

		if (reRoutePriority != null) {
			enc.setNextImplicit( Encoder.buildTag(2, 12 ));
			reRoutePriority.serialize(enc);
		}

		if (wtrTime != null) {
			enc.setNextImplicit( Encoder.buildTag(2, 13 ));
			wtrTime.serialize(enc);
		}

		if (optstatus != null) {
			enc.setNextImplicit( Encoder.buildTag(2, 14 ));
			optstatus.serialize(enc);
		}

		// Closes the sequence opened at the top using the saved number; a mismatched number would
		// not close this sequence.
		enc.finishedBy(seq_nr);
	}

	// Method for deserialization of ASN.1 objects.
	public void deserialize(Decoder dec) throws FStruException
	{
		// Reads the sequence header and returns the number finishedBy needs at the end; the blocks
		// below must run in the same order as the writes in serialize.
		int	seq_nr = dec.deserializeSequence();
		// A false result means the next element carries tag [0], so the member is present: a fresh
		// column is allocated, told to expect that implicit tag, then decoded. On a true result
		// the member is not assigned, so an object reused for decoding keeps its earlier value for
		// an absent member.
		if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
			this.name = new QAsnColumn();
			dec.setNextImplicit( Decoder.buildTag(2, 0 ));
			name.deserialize(dec);
		}

		if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
			this.owner = new QAsnColumn();
			dec.setNextImplicit( Decoder.buildTag(2, 1 ));
			owner.deserialize(dec);
		}

		if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
			this.userLabel = new QAsnColumn();
			dec.setNextImplicit( Decoder.buildTag(2, 2 ));
			userLabel.deserialize(dec);
		}

		if (!dec.isNextOptional(Decoder.buildTag(2, 3))) {
			this.sncID = new QAsnColumn();
			dec.setNextImplicit( Decoder.buildTag(2, 3 ));
			sncID.deserialize(dec);
		}

		if (!dec.isNextOptional(Decoder.buildTag(2, 4))) {
			this.lspType = new QAsnColumn();
			dec.setNextImplicit( Decoder.buildTag(2, 4 ));
			lspType.deserialize(dec);
		}

		if (!dec.isNextOptional(Decoder.buildTag(2, 5))) {
			this.proType = new QAsnColumn();
			dec.setNextImplicit( Decoder.buildTag(2, 5 ));
			proType.deserialize(dec);
		}

		if (!dec.isNextOptional(Decoder.buildTag(2, 6))) {
			this.recover = new QAsnColumn();
			dec.setNextImplicit( Decoder.buildTag(2, 6 ));
			recover.deserialize(dec);
		}

		if (!dec.isNextOptional(Decoder.buildTag(2, 7))) {
			this.activeState = new QAsnColumn();
			dec.setNextImplicit( Decoder.buildTag(2, 7 ));
			activeState.deserialize(dec);
		}

		if (!dec.isNextOptional(Decoder.buildTag(2, 8))) {
			this.reRouteLock = new QAsnColumn();
			dec.setNextImplicit( Decoder.buildTag(2, 8 ));
			reRouteLock.deserialize(dec);
		}

		if (!dec.isNextOptional(Decoder.buildTag(2, 9))) {
			this.sncIDList = new QAsnColumn();
			dec.setNextImplicit( Decoder.buildTag(2, 9 ));
			sncIDList.deserialize(dec);
		}

		// Decoded in place into the instance made by the constructor, with no presence test
		// because the member is mandatory.
		lspID.deserialize(dec);

		if (!dec.isNextOptional(Decoder.buildTag(2, 10))) {
			this.scheduledTime = new QAsnColumn();
			dec.setNextImplicit( Decoder.buildTag(2, 10 ));
			scheduledTime.deserialize(dec);
		}

		if (!dec.isNextOptional(Decoder.buildTag(2, 11))) {
			this.reRoutePolicy = new QAsnColumn();
			dec.setNextImplicit( Decoder.buildTag(2, 11 ));
			reRoutePolicy.deserialize(dec);
		}

		if (!dec.isNextOptional(Decoder.buildTag(2, 12))) {
			this.reRoutePriority = new QAsnColumn();
			dec.setNextImplicit( Decoder.buildTag(2, 12 ));
			reRoutePriority.deserialize(dec);
		}

		if (!dec.isNextOptional(Decoder.buildTag(2, 13))) {
			this.wtrTime = new QAsnColumn();
			dec.setNextImplicit( Decoder.buildTag(2, 13 ));
			wtrTime.deserialize(dec);
		}

		if (!dec.isNextOptional(Decoder.buildTag(2, 14))) {
			this.optstatus = new QAsnColumn();
			dec.setNextImplicit( Decoder.buildTag(2, 14 ));
			optstatus.deserialize(dec);
		}

		// Closes the sequence with the number from deserializeSequence, after the last optional
		// member has been tried.
		dec.finishedBy(seq_nr);
	}

	// Printing method.
	public void print(PrintStream os, int indent)
	{
		// Output starts on the caller's current line, so a parent prints its label first; with
		// indent 0 each member line begins with two spaces and a nested value is printed at indent
		// 2, so its own closing brace lines up under its label.
		os.println("{ -- SEQUENCE --");
		int	ii;
		if (name != null) {
			// Every present member is printed the same way: indent + 2 spaces, the name, the
			// nested value at indent + 2, then a comma and newline.
			for (ii = 0; ii<indent + 2; ii++) os.print( ' ');
			os.print("name = ");
			name.print(os, indent + 2);
			os.println(',');
		}

		if (owner != null) {
			for (ii = 0; ii<indent + 2; ii++) os.print( ' ');
			os.print("owner = ");
			owner.print(os, indent + 2);
			os.println(',');
		}

		if (userLabel != null) {
			for (ii = 0; ii<indent + 2; ii++) os.print( ' ');
			os.print("userLabel = ");
			userLabel.print(os, indent + 2);
			os.println(',');
		}

		if (sncID != null) {
			for (ii = 0; ii<indent + 2; ii++) os.print( ' ');
			os.print("sncID = ");
			sncID.print(os, indent + 2);
			os.println(',');
		}

		if (lspType != null) {
			for (ii = 0; ii<indent + 2; ii++) os.print( ' ');
			os.print("lspType = ");
			lspType.print(os, indent + 2);
			os.println(',');
		}

		if (proType != null) {
			for (ii = 0; ii<indent + 2; ii++) os.print( ' ');
			os.print("proType = ");
			proType.print(os, indent + 2);
			os.println(',');
		}

		if (recover != null) {
			for (ii = 0; ii<indent + 2; ii++) os.print( ' ');
			os.print("recover = ");
			recover.print(os, indent + 2);
			os.println(',');
		}

		if (activeState != null) {
			for (ii = 0; ii<indent + 2; ii++) os.print( ' ');
			os.print("activeState = ");
			activeState.print(os, indent + 2);
			os.println(',');
		}

		if (reRouteLock != null) {
			for (ii = 0; ii<indent + 2; ii++) os.print( ' ');
			os.print("reRouteLock = ");
			reRouteLock.print(os, indent + 2);
			os.println(',');
		}

		if (sncIDList != null) {
			for (ii = 0; ii<indent + 2; ii++) os.print( ' ');
			os.print("sncIDList = ");
			sncIDList.print(os, indent + 2);
			os.println(',');
		}

		// lspID is printed every time, with no null test, because it is mandatory.
		for (ii = 0; ii<indent + 2; ii++) os.print( ' ');
			os.print("lspID = ");
		lspID.print(os, indent + 2);
		os.println(',');

		if (scheduledTime != null) {
			for (ii = 0; ii<indent + 2; ii++) os.print( ' ');
			os.print("scheduledTime = ");
			scheduledTime.print(os, indent + 2);
			os.println(',');
		}

		if (reRoutePolicy != null) {
			for (ii = 0; ii<indent + 2; ii++) os.print( ' ');
			os.print("reRoutePolicy = ");
			reRoutePolicy.print(os, indent + 2);
			os.println(',');
		}

		if (reRoutePriority != null) {
			for (ii = 0; ii<indent + 2; ii++) os.print( ' ');
			os.print("reRoutePriority = ");
			reRoutePriority.print(os, indent + 2);
			os.println(',');
		}

		if (wtrTime != null) {
			for (ii = 0; ii<indent + 2; ii++) os.print( ' ');
			os.print("wtrTime = ");
			wtrTime.print(os, indent + 2);
			os.println(',');
		}

		if (optstatus != null) {
			for (ii = 0; ii<indent + 2; ii++) os.print( ' ');
			os.print("optstatus = ");
			optstatus.print(os, indent + 2);
			// As the last member, optstatus ends with a plain newline instead of a comma.
			os.println();
		}

		// The closing brace sits at the caller's indent with no newline after it, leaving the
		// enclosing printer to add a comma or line break.
		for (ii = 0; ii<indent; ii++) os.print( ' ');
		os.print('}');
	}

	public void print(PrintStream os)
	{
		// Top-level form: indent 0, so members sit two spaces in and the closing brace starts at
		// column zero.
		print(os, 0);
	}

	public String toString()
	{
		// Collects the print output in memory; closing the PrintStream flushes it before the bytes
		// are turned into a String with the platform default charset.
		ByteArrayOutputStream  baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
}
