/*
 * Holds a set of optional port attributes as a tagged sequence and converts it to and from the
 * fstru encoding and a readable text form. Any field may be null. serialize writes only the
 * non-null fields, each preceded by an implicit tag whose second number is the field's position, 0
 * to 9. deserialize reads the fields back in that same order and creates an object only for the
 * fields it decodes. The copy constructor, print and toString all walk the same ten fields in the
 * same order, so adding or reordering a field means changing every one of them, including the tag
 * numbers on both the encode and decode sides.
 */
package com.huawei.network.qasn.m_q_trans_inventory_port;

import com.huawei.network.qasn.m_q_common.QAsnColumn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnOTNPortAttrTemplate implements FStruct{
	public QAsnColumn		laserStatus;
	public QAsnColumn		loopBackMode;
	public QAsnColumn		autoNegotiation;
	public QAsnColumn		portKind;
	public QAsnOTNClientAttrTemplate		clientPortAttr;
	public QAsnOTNLineAttrTemplate		linePortAttr;
	public QAsnColumn		inName;
	public QAsnColumn		outName;
	public QAsnColumn		laserAutoShut;
	public QAsnColumn		exAttribList;

	/**
	 * All fields start null, so a default template serializes as a sequence with no members and
	 * prints only the header line and the closing brace.
	 */
	public QAsnOTNPortAttrTemplate() {
		laserStatus = null;
		loopBackMode = null;
		autoNegotiation = null;
		portKind = null;
		clientPortAttr = null;
		linePortAttr = null;
		inName = null;
		outName = null;
		laserAutoShut = null;
		exAttribList = null;
	}

	/**
	 * Builds an independent copy by rebuilding each non-null field of arg through that field
	 * type's own copy constructor. Fields that are null in arg stay null, because object fields
	 * default to null. arg itself must not be null.
	 */
	public QAsnOTNPortAttrTemplate(QAsnOTNPortAttrTemplate arg) {
		if ( arg.laserStatus != null ) laserStatus = new QAsnColumn(arg.laserStatus);
		if ( arg.loopBackMode != null ) loopBackMode = new QAsnColumn(arg.loopBackMode);
		if ( arg.autoNegotiation != null ) autoNegotiation = new QAsnColumn(arg.autoNegotiation);
		if ( arg.portKind != null ) portKind = new QAsnColumn(arg.portKind);
		if ( arg.clientPortAttr != null ) clientPortAttr = new QAsnOTNClientAttrTemplate(arg.clientPortAttr);
		if ( arg.linePortAttr != null ) linePortAttr = new QAsnOTNLineAttrTemplate(arg.linePortAttr);
		if ( arg.inName != null ) inName = new QAsnColumn(arg.inName);
		if ( arg.outName != null ) outName = new QAsnColumn(arg.outName);
		if ( arg.laserAutoShut != null ) laserAutoShut = new QAsnColumn(arg.laserAutoShut);
		if ( arg.exAttribList != null ) exAttribList = new QAsnColumn(arg.exAttribList);
	}

	public void serialize(Encoder enc) throws FStruException {
		// serializeSequence returns a marker that finishedBy must receive after the last member,
		// so every member write has to sit between these two calls.
		int seq_nr=enc.serializeSequence();
		if ( laserStatus != null ) {
			// setNextImplicit applies to the very next value written, so it must come immediately
			// before the matching serialize call; deserialize expects the same tag pair for this
			// field.
			enc.setNextImplicit(Encoder.buildTag(2,0));
			laserStatus.serialize(enc);
		}
		if ( loopBackMode != null ) {
			enc.setNextImplicit(Encoder.buildTag(2,1));
			loopBackMode.serialize(enc);
		}
		if ( autoNegotiation != null ) {
			enc.setNextImplicit(Encoder.buildTag(2,2));
			autoNegotiation.serialize(enc);
		}
		if ( portKind != null ) {
			enc.setNextImplicit(Encoder.buildTag(2,3));
			portKind.serialize(enc);
		}
		if ( clientPortAttr != null ) {
			enc.setNextImplicit(Encoder.buildTag(2,4));
			clientPortAttr.serialize(enc);
		}
		if ( linePortAttr != null ) {
			enc.setNextImplicit(Encoder.buildTag(2,5));
			linePortAttr.serialize(enc);
		}
		if ( inName != null ) {
			enc.setNextImplicit(Encoder.buildTag(2,6));
			inName.serialize(enc);
		}
		if ( outName != null ) {
			enc.setNextImplicit(Encoder.buildTag(2,7));
			outName.serialize(enc);
		}
		if ( laserAutoShut != null ) {
			enc.setNextImplicit(Encoder.buildTag(2,8));
			laserAutoShut.serialize(enc);
		}
		if ( exAttribList != null ) {
			enc.setNextImplicit(Encoder.buildTag(2,9));
			exAttribList.serialize(enc);
		}
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		// Members are read in the order they were written, so the tag checks below must keep the
		// same sequence as the tags in serialize.
		int seq_nr=dec.deserializeSequence();
		// The field is decoded only when isNextOptional returns false for its tag. Otherwise the
		// field is left unchanged, which is null on a freshly constructed template.
		if ( !dec.isNextOptional(Decoder.buildTag(2,0)) ) {
			laserStatus=new QAsnColumn();
			// The tag is set again just before the nested deserialize so that it reads the element
			// under this tag, mirroring the setNextImplicit call in serialize.
			dec.setNextImplicit(Decoder.buildTag(2,0));
			laserStatus.deserialize(dec);
		}
		if ( !dec.isNextOptional(Decoder.buildTag(2,1)) ) {
			loopBackMode=new QAsnColumn();
			dec.setNextImplicit(Decoder.buildTag(2,1));
			loopBackMode.deserialize(dec);
		}
		if ( !dec.isNextOptional(Decoder.buildTag(2,2)) ) {
			autoNegotiation=new QAsnColumn();
			dec.setNextImplicit(Decoder.buildTag(2,2));
			autoNegotiation.deserialize(dec);
		}
		if ( !dec.isNextOptional(Decoder.buildTag(2,3)) ) {
			portKind=new QAsnColumn();
			dec.setNextImplicit(Decoder.buildTag(2,3));
			portKind.deserialize(dec);
		}
		if ( !dec.isNextOptional(Decoder.buildTag(2,4)) ) {
			clientPortAttr=new QAsnOTNClientAttrTemplate();
			dec.setNextImplicit(Decoder.buildTag(2,4));
			clientPortAttr.deserialize(dec);
		}
		if ( !dec.isNextOptional(Decoder.buildTag(2,5)) ) {
			linePortAttr=new QAsnOTNLineAttrTemplate();
			dec.setNextImplicit(Decoder.buildTag(2,5));
			linePortAttr.deserialize(dec);
		}
		if ( !dec.isNextOptional(Decoder.buildTag(2,6)) ) {
			inName=new QAsnColumn();
			dec.setNextImplicit(Decoder.buildTag(2,6));
			inName.deserialize(dec);
		}
		if ( !dec.isNextOptional(Decoder.buildTag(2,7)) ) {
			outName=new QAsnColumn();
			dec.setNextImplicit(Decoder.buildTag(2,7));
			outName.deserialize(dec);
		}
		if ( !dec.isNextOptional(Decoder.buildTag(2,8)) ) {
			laserAutoShut=new QAsnColumn();
			dec.setNextImplicit(Decoder.buildTag(2,8));
			laserAutoShut.deserialize(dec);
		}
		if ( !dec.isNextOptional(Decoder.buildTag(2,9)) ) {
			exAttribList=new QAsnColumn();
			dec.setNextImplicit(Decoder.buildTag(2,9));
			exAttribList.deserialize(dec);
		}
		dec.finishedBy(seq_nr);
	}

	/**
	 * Prints one "name = value" line for each non-null field, indented two spaces past indent, and
	 * passes indent+2 down so nested structures line up. The closing brace gets indent spaces and
	 * no newline, leaving the separator to the caller.
	 */
	public void print(PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		if ( laserStatus!= null ) {
			for ( int ii=0; ii<indent+2; ii++ ) os.print(' ');
			os.print("laserStatus = ");
			laserStatus.print(os,indent+2);
			os.println(',');
		}
		if ( loopBackMode!= null ) {
			for ( int ii=0; ii<indent+2; ii++ ) os.print(' ');
			os.print("loopBackMode = ");
			loopBackMode.print(os,indent+2);
			os.println(',');
		}
		if ( autoNegotiation!= null ) {
			for ( int ii=0; ii<indent+2; ii++ ) os.print(' ');
			os.print("autoNegotiation = ");
			autoNegotiation.print(os,indent+2);
			os.println(',');
		}
		if ( portKind!= null ) {
			for ( int ii=0; ii<indent+2; ii++ ) os.print(' ');
			os.print("portKind = ");
			portKind.print(os,indent+2);
			os.println(',');
		}
		if ( clientPortAttr!= null ) {
			for ( int ii=0; ii<indent+2; ii++ ) os.print(' ');
			os.print("clientPortAttr = ");
			clientPortAttr.print(os,indent+2);
			os.println(',');
		}
		if ( linePortAttr!= null ) {
			for ( int ii=0; ii<indent+2; ii++ ) os.print(' ');
			os.print("linePortAttr = ");
			linePortAttr.print(os,indent+2);
			os.println(',');
		}
		if ( inName!= null ) {
			for ( int ii=0; ii<indent+2; ii++ ) os.print(' ');
			os.print("inName = ");
			inName.print(os,indent+2);
			os.println(',');
		}
		if ( outName!= null ) {
			for ( int ii=0; ii<indent+2; ii++ ) os.print(' ');
			os.print("outName = ");
			outName.print(os,indent+2);
			os.println(',');
		}
		if ( laserAutoShut!= null ) {
			for ( int ii=0; ii<indent+2; ii++ ) os.print(' ');
			os.print("laserAutoShut = ");
			laserAutoShut.print(os,indent+2);
			os.println(',');
		}
		if ( exAttribList!= null ) {
			for ( int ii=0; ii<indent+2; ii++ ) os.print(' ');
			os.print("exAttribList = ");
			exAttribList.print(os,indent+2);
			// The last field ends with a plain newline instead of a comma.
			os.println();
		}
		for ( int ii=0; ii<indent; ii++ ) os.print(' ');
		os.print('}');
	}

	public void print(PrintStream os) {
		print(os,0);
	}

        /**
         * Renders print(os,0) into memory. Closing the PrintStream flushes it before the bytes are
         * turned into a String with the platform default charset.
         */
        public String toString() {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            PrintStream ps = new PrintStream(baos);
            print(ps);
            ps.close();
            return baos.toString();
       }
};
