/*
 * Holds an optional set of link-template columns and converts them to and from an encoded
 * sequence, and also to readable text. Each column is a QAsnColumn that may be null, and null
 * means absent. serialize writes only the non-null columns. Each written column is labelled with
 * tag (2, n), where n is the field's position from 0 to 11. deserialize walks the same twelve
 * positions in the same order and fills in a column only when the decoder reports that tag next.
 * print and toString show only the columns that are present.
 */
package com.huawei.network.qasn.qnmlasoncommon;

import com.huawei.network.qasn.m_q_common.QAsnColumn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnAsonLinkTemplate implements FStruct
{
	/**
	 * All twelve columns are optional. A null reference is how absence is expressed, both when
	 * encoding and when printing.
	 */
	public QAsnColumn owner;
	public QAsnColumn userLabel;
	public QAsnColumn uniqueID;
	public QAsnColumn protectType;
	public QAsnColumn srcPort;
	public QAsnColumn snkPort;
	public QAsnColumn axLinkBw;
	public QAsnColumn distance;
	public QAsnColumn linkState;
	public QAsnColumn srlgInfo;
	public QAsnColumn domainID;
	public QAsnColumn nativeEMSName;

	/**
	 * Starts with every column absent, so serializing a fresh instance writes an empty sequence.
	 */
	public QAsnAsonLinkTemplate(){
		super();
		owner = null;
		userLabel = null;
		uniqueID = null;
		protectType = null;
		srcPort = null;
		snkPort = null;
		axLinkBw = null;
		distance = null;
		linkState = null;
		srlgInfo = null;
		domainID = null;
		nativeEMSName = null;
	}

	/**
	 * Deep-copies each present column through QAsnColumn's copy constructor, and columns that are
	 * null in arg stay null here. arg itself must not be null.
	 */
	public QAsnAsonLinkTemplate(QAsnAsonLinkTemplate arg){
		super();
		if (arg.owner != null)
		{
			owner = new QAsnColumn(arg.owner);
		}
		if (arg.userLabel != null)
		{
			userLabel = new QAsnColumn(arg.userLabel);
		}
		if (arg.uniqueID != null)
		{
			uniqueID = new QAsnColumn(arg.uniqueID);
		}
		if (arg.protectType != null)
		{
			protectType = new QAsnColumn(arg.protectType);
		}
		if (arg.srcPort != null)
		{
			srcPort = new QAsnColumn(arg.srcPort);
		}
		if (arg.snkPort != null)
		{
			snkPort = new QAsnColumn(arg.snkPort);
		}
		if (arg.axLinkBw != null)
		{
			axLinkBw = new QAsnColumn(arg.axLinkBw);
		}
		if (arg.distance != null)
		{
			distance = new QAsnColumn(arg.distance);
		}
		if (arg.linkState != null)
		{
			linkState = new QAsnColumn(arg.linkState);
		}
		if (arg.srlgInfo != null)
		{
			srlgInfo = new QAsnColumn(arg.srlgInfo);
		}
		if (arg.domainID != null)
		{
			domainID = new QAsnColumn(arg.domainID);
		}
		if (arg.nativeEMSName != null)
		{
			nativeEMSName = new QAsnColumn(arg.nativeEMSName);
		}
	}

	/**
	 * Writes the sequence with only the non-null columns, in fixed order from tag (2,0) to tag
	 * (2,11). This order must match deserialize, because the decoder checks the tags in that same
	 * sequence.
	 */
	public void serialize(Encoder enc) throws FStruException{
		// The handle returned here must be passed to finishedBy after the last column to close
		// this sequence.
		int seq_nr = enc.serializeSequence();
		if (owner != null)
		{
			// The tag is set right before the column serializes, so that the column's own encoding
			// carries it. Any other encoder call placed between the two could take the tag
			// instead.
			enc.setNextImplicit(Encoder.buildTag(2,0));
			owner.serialize(enc);
		}
		if (userLabel != null)
		{
			enc.setNextImplicit(Encoder.buildTag(2,1));
			userLabel.serialize(enc);
		}
		if (uniqueID != null)
		{
			enc.setNextImplicit(Encoder.buildTag(2,2));
			uniqueID.serialize(enc);
		}
		if (protectType != null)
		{
			enc.setNextImplicit(Encoder.buildTag(2,3));
			protectType.serialize(enc);
		}
		if (srcPort != null)
		{
			enc.setNextImplicit(Encoder.buildTag(2,4));
			srcPort.serialize(enc);
		}
		if (snkPort != null)
		{
			enc.setNextImplicit(Encoder.buildTag(2,5));
			snkPort.serialize(enc);
		}
		if (axLinkBw != null)
		{
			enc.setNextImplicit(Encoder.buildTag(2,6));
			axLinkBw.serialize(enc);
		}
		if (distance != null)
		{
			enc.setNextImplicit(Encoder.buildTag(2,7));
			distance.serialize(enc);
		}
		if (linkState != null)
		{
			enc.setNextImplicit(Encoder.buildTag(2,8));
			linkState.serialize(enc);
		}
		if (srlgInfo != null)
		{
			enc.setNextImplicit(Encoder.buildTag(2,9));
			srlgInfo.serialize(enc);
		}
		if (domainID != null)
		{
			enc.setNextImplicit(Encoder.buildTag(2,10));
			domainID.serialize(enc);
		}
		if (nativeEMSName != null)
		{
			enc.setNextImplicit(Encoder.buildTag(2,11));
			nativeEMSName.serialize(enc);
		}
		// Closes the sequence opened at the start, even when no column was written.
		enc.finishedBy(seq_nr);
	}

	/**
	 * Reads back a sequence written by serialize. A column that is not present is left as it was:
	 * null on a new instance, but a reused instance keeps its earlier value.
	 */
	public void deserialize(Decoder dec) throws FStruException{
		int seq_nr = dec.deserializeSequence();
		// A column is built and decoded only when isNextOptional reports false for its tag. For
		// example, input holding only tags (2,0) and (2,4) fills owner and srcPort and leaves the
		// other ten untouched.
		if ( !dec.isNextOptional( Decoder.buildTag(2, 0) ) ) 
		{
			owner = new QAsnColumn();
			// The same tag that was just checked is set as implicit, so the column's deserialize
			// reads the element under that tag.
			dec.setNextImplicit(Decoder.buildTag(2,0));
			owner.deserialize(dec);
		}
		if ( !dec.isNextOptional( Decoder.buildTag(2, 1) ) ) 
		{
			userLabel = new QAsnColumn();
			dec.setNextImplicit(Decoder.buildTag(2,1));
			userLabel.deserialize(dec);
		}
		if ( !dec.isNextOptional( Decoder.buildTag(2, 2) ) ) 
		{
			uniqueID = new QAsnColumn();
			dec.setNextImplicit(Decoder.buildTag(2,2));
			uniqueID.deserialize(dec);
		}
		if ( !dec.isNextOptional( Decoder.buildTag(2, 3) ) ) 
		{
			protectType = new QAsnColumn();
			dec.setNextImplicit(Decoder.buildTag(2,3));
			protectType.deserialize(dec);
		}
		if ( !dec.isNextOptional( Decoder.buildTag(2, 4) ) ) 
		{
			srcPort = new QAsnColumn();
			dec.setNextImplicit(Decoder.buildTag(2,4));
			srcPort.deserialize(dec);
		}
		if ( !dec.isNextOptional( Decoder.buildTag(2, 5) ) ) 
		{
			snkPort = new QAsnColumn();
			dec.setNextImplicit(Decoder.buildTag(2,5));
			snkPort.deserialize(dec);
		}
		if ( !dec.isNextOptional( Decoder.buildTag(2, 6) ) ) 
		{
			axLinkBw = new QAsnColumn();
			dec.setNextImplicit(Decoder.buildTag(2,6));
			axLinkBw.deserialize(dec);
		}
		if ( !dec.isNextOptional( Decoder.buildTag(2, 7) ) ) 
		{
			distance = new QAsnColumn();
			dec.setNextImplicit(Decoder.buildTag(2,7));
			distance.deserialize(dec);
		}
		if ( !dec.isNextOptional( Decoder.buildTag(2, 8) ) ) 
		{
			linkState = new QAsnColumn();
			dec.setNextImplicit(Decoder.buildTag(2,8));
			linkState.deserialize(dec);
		}
		if ( !dec.isNextOptional( Decoder.buildTag(2, 9) ) ) 
		{
			srlgInfo = new QAsnColumn();
			dec.setNextImplicit(Decoder.buildTag(2,9));
			srlgInfo.deserialize(dec);
		}
		if ( !dec.isNextOptional( Decoder.buildTag(2, 10) ) ) 
		{
			domainID = new QAsnColumn();
			dec.setNextImplicit(Decoder.buildTag(2,10));
			domainID.deserialize(dec);
		}
		if ( !dec.isNextOptional( Decoder.buildTag(2, 11) ) ) 
		{
			nativeEMSName = new QAsnColumn();
			dec.setNextImplicit(Decoder.buildTag(2,11));
			nativeEMSName.deserialize(dec);
		}
		// Ends the sequence that was opened by deserializeSequence, using its handle.
		dec.finishedBy(seq_nr);
	}

	/**
	 * Prints the header on the current line and each present column on its own line, indented by
	 * indent+2. The closing brace goes at indent with no trailing newline, so an enclosing printer
	 * can add its own separator. Nested columns receive indent+2, so their braces line up under
	 * the field name.
	 */
	public void print(PrintStream os, int indent){
		os.println("{ -- SEQUENCE --");
		if (owner != null)
		{
			for(int ii=0; ii<(indent+2); ii++){ os.print(' '); }
			os.print("owner = ");
			owner.print(os, indent + 2);
			os.println(',');
		}
		if (userLabel != null)
		{
			for(int ii=0; ii<(indent+2); ii++){ os.print(' '); }
			os.print("userLabel = ");
			userLabel.print(os, indent + 2);
			os.println(',');
		}
		if (uniqueID != null)
		{
			for(int ii=0; ii<(indent+2); ii++){ os.print(' '); }
			os.print("uniqueID = ");
			uniqueID.print(os, indent + 2);
			os.println(',');
		}
		if (protectType != null)
		{
			for(int ii=0; ii<(indent+2); ii++){ os.print(' '); }
			os.print("protectType = ");
			protectType.print(os, indent + 2);
			os.println(',');
		}
		if (srcPort != null)
		{
			for(int ii=0; ii<(indent+2); ii++){ os.print(' '); }
			os.print("srcPort = ");
			srcPort.print(os, indent + 2);
			os.println(',');
		}
		if (snkPort != null)
		{
			for(int ii=0; ii<(indent+2); ii++){ os.print(' '); }
			os.print("snkPort = ");
			snkPort.print(os, indent + 2);
			os.println(',');
		}
		if (axLinkBw != null)
		{
			for(int ii=0; ii<(indent+2); ii++){ os.print(' '); }
			os.print("axLinkBw = ");
			axLinkBw.print(os, indent + 2);
			os.println(',');
		}
		if (distance != null)
		{
			for(int ii=0; ii<(indent+2); ii++){ os.print(' '); }
			os.print("distance = ");
			distance.print(os, indent + 2);
			os.println(',');
		}
		if (linkState != null)
		{
			for(int ii=0; ii<(indent+2); ii++){ os.print(' '); }
			os.print("linkState = ");
			linkState.print(os, indent + 2);
			os.println(',');
		}
		if (srlgInfo != null)
		{
			for(int ii=0; ii<(indent+2); ii++){ os.print(' '); }
			os.print("srlgInfo = ");
			srlgInfo.print(os, indent + 2);
			os.println(',');
		}
		if (domainID != null)
		{
			for(int ii=0; ii<(indent+2); ii++){ os.print(' '); }
			os.print("domainID = ");
			domainID.print(os, indent + 2);
			os.println(',');
		}
		if (nativeEMSName != null)
		{
			for(int ii=0; ii<(indent+2); ii++){ os.print(' '); }
			os.print("nativeEMSName = ");
			nativeEMSName.print(os, indent + 2);
			// The last column ends with a plain newline instead of a comma.
			os.println();
		}
		for(int ii=0; ii<indent; ii++){ os.print(' '); }
		os.print('}');
	}

	public void print(PrintStream os){ print(os, 0); }

	/**
	 * Renders print(os, 0) into memory. Closing the PrintStream flushes it before the bytes are
	 * turned into a String with the platform default charset.
	 */
	public String toString(){
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
}
