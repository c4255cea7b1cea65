/*
 * Encodes, decodes and prints a request record built as one sequence: a nested info structure and
 * a session ID byte string, followed by up to three optional implicitly tagged fields (an integer
 * and two nested structures). serialize and deserialize walk these fields in the same order with
 * tags (2, 0) to (2, 2), so they must change together. print renders indented text, and toString
 * captures it as a String.
 */
package com.huawei.network.qasn.m_q_ip_8021ag_op;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_ip_8021ag_model.QAsnEthSvcOAMLBInfo;
import com.huawei.network.qasn.m_q_ip_8021ag_model.QAsnEthSvcOAMLTReqInfo;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnQueryEthSvcLTReq implements FStruct {
	public QAsnEthSvcOAMLBInfo ethSvcOAMLT;
    public byte[] sessionID;
    public Integer poSource;
    public QAsnEthSvcOAMLTReqInfo poEthSvcOAMLTNew;
    public QAsnNVSList poExAttrList;
	/**
	 * sessionID starts null and must be set before serialize, print or the copy constructor use
	 * it.
	 */
	public QAsnQueryEthSvcLTReq() {
		ethSvcOAMLT = new QAsnEthSvcOAMLBInfo();
		poSource = null;
		poEthSvcOAMLTNew = null;
		poExAttrList = null;
	}
	/**
	 * Nested objects are copied through their copy constructors, sessionID goes into a new array,
	 * and poSource is shared because Integer values cannot change. A null optional field in arg
	 * leaves the matching field null.
	 */
	public QAsnQueryEthSvcLTReq( QAsnQueryEthSvcLTReq arg ) {
		ethSvcOAMLT = new QAsnEthSvcOAMLBInfo(arg.ethSvcOAMLT);
		sessionID = new byte[arg.sessionID.length];
		System.arraycopy(arg.sessionID, 0, sessionID, 0, arg.sessionID.length);
		if (arg.poSource!= null )
			poSource = arg.poSource;
		if (arg.poEthSvcOAMLTNew != null) {
			poEthSvcOAMLTNew = new QAsnEthSvcOAMLTReqInfo(arg.poEthSvcOAMLTNew);
		} else {
			poEthSvcOAMLTNew = null;
		}
		if (arg.poExAttrList != null) {
			poExAttrList = new QAsnNVSList(arg.poExAttrList);
		} else {
			poExAttrList = null;
		}
	}
	/**
	 * The required fields come first in fixed order; each optional field is written only when
	 * non-null, under its own tag index 0, 1 or 2.
	 */
	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		ethSvcOAMLT.serialize( enc );
		enc.serializeOctetString( sessionID );
		if (poSource != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			enc.serializeInteger(BigInteger.valueOf(poSource.intValue()));
		}
		if (poEthSvcOAMLTNew != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 1));
			poEthSvcOAMLTNew.serialize(enc);
		}
		if (poExAttrList != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 2));
			poExAttrList.serialize(enc);
		}
		enc.finishedBy( seq_nr );
	}
	/**
	 * A present poSource that decodes to no integer becomes 0, and a value outside int range keeps
	 * only its low 32 bits. Optional fields absent from the input keep their prior values, while
	 * nested optional fields get fresh objects before decoding.
	 */
	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		ethSvcOAMLT.deserialize( dec );
		sessionID = dec.deserializeOctetString();
		if (!dec.isNextOptional( Decoder.buildTag(2, 0) )) {
			poSource = new Integer(0);
            dec.setNextImplicit( Decoder.buildTag(2, 0) );
            BigInteger bi = dec.deserializeInteger();
            if ( null != bi )
                poSource = bi.intValue();
		}
		if (!dec.isNextOptional( Decoder.buildTag(2, 1) )) {
			poEthSvcOAMLTNew = new QAsnEthSvcOAMLTReqInfo();
            dec.setNextImplicit( Decoder.buildTag(2, 1) );
            poEthSvcOAMLTNew.deserialize( dec );
		}
		if (!dec.isNextOptional( Decoder.buildTag(2, 2) )) {
			poExAttrList = new QAsnNVSList();
            dec.setNextImplicit( Decoder.buildTag(2, 2) );
            poExAttrList.deserialize( dec );
		}
		dec.finishedBy( seq_nr );
	}
	/**
	 * Uses the same layout as the response record: fields at indent + 2 spaces ending in commas,
	 * nested values printed at indent + 2, and a closing brace at indent with no newline.
	 */
	public void print(PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		for ( int ii = 0; ii < indent + 2; ii++ ) {
			os.print(' ');
		}
		os.print("ethSvcOAMLT = ");
		ethSvcOAMLT.print(os, indent + 2);
		os.println(',');
		for ( int ii = 0; ii < indent + 2; ii++ ) {
			os.print(' ');
		}
		os.print("sessionID = ");
		os.print(FStruFormat.convertToString(sessionID));
		os.println(',');
		if (poSource != null) {
			for ( int ii = 0; ii < indent + 2; ii++ ) {
				os.print(' ');
			}
			os.print("poSource = ");
			os.print(poSource.toString());
			os.println(',');
		}
		if (poEthSvcOAMLTNew != null) {
			for ( int ii = 0; ii < indent + 2; ii++ ) {
				os.print(' ');
			}
			os.print("poEthSvcOAMLTNew = ");
			poEthSvcOAMLTNew.print(os, indent + 2);
			os.println(',');
		}
		if (poExAttrList != null) {
			for ( int ii = 0; ii < indent + 2; ii++ ) {
				os.print(' ');
			}
			os.print("poExAttrList = ");
			poExAttrList.print(os, indent + 2);
			// No comma follows the last field; if poExAttrList is null, the comma on the line
			// before it stays.
			os.println();
		}
		for ( int ii = 0; ii < indent; ii++ ) {
			os.print(' ');
		}
		os.print('}');
	}
	public void print(PrintStream os) {
		print(os, 0);
	}
	public String toString() {
		ByteArrayOutputStream baos 	= new ByteArrayOutputStream();
		PrintStream ps 				= new PrintStream( baos );
		print(ps);
		ps.close();
		return baos.toString();
	}
}
