/*
 * Encodes a service record as a sequence with four required members followed by an optional tagged
 * attribute list. The four required members are two integers and two path indexes, and they are
 * always written and read in a fixed order without tags, so that order is part of the format.
 * nExAttrList is written only when it is non-null. The default constructor sets both integers to
 * -1 and creates empty path indexes, which deserialize then fills in place.
 */
package com.huawei.network.qasn.m_q_trans_inventory_port;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnPathIndex;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnOTNXCServiceType implements FStruct{
	public int 		serialID;
	public QAsnPathIndex		srcPathIndex;
	public QAsnPathIndex		dstPathIndex;
	public int 		serviceTpye;
	public	QAsnNVSList		nExAttrList;
	public QAsnOTNXCServiceType() {
		// The -1 stays in place when deserialize receives a null integer for this field;
		// serviceTpye works the same way.
		serialID = -1;
		srcPathIndex = new QAsnPathIndex();
		dstPathIndex = new QAsnPathIndex();
		serviceTpye = -1;
		nExAttrList = null;
	}

	public QAsnOTNXCServiceType(QAsnOTNXCServiceType arg) {
		serialID = arg.serialID;
		srcPathIndex = new QAsnPathIndex(arg.srcPathIndex);
		dstPathIndex = new QAsnPathIndex(arg.dstPathIndex);
		serviceTpye = arg.serviceTpye;
		// When arg has no nExAttrList, the copy's field keeps its default null.
		if ( arg.nExAttrList != null ) nExAttrList = new QAsnNVSList(arg.nExAttrList);
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_nr=enc.serializeSequence();
		enc.serializeInteger(BigInteger.valueOf(serialID));
		// Both path indexes are serialized unconditionally, so they must be non-null at this
		// point.
		srcPathIndex.serialize(enc);
		dstPathIndex.serialize(enc);
		enc.serializeInteger(BigInteger.valueOf(serviceTpye));
		if ( nExAttrList != null ) {
			enc.setNextImplicit(Encoder.buildTag(2,0));
			nExAttrList.serialize(enc);
		}
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr=dec.deserializeSequence();
		// A null result leaves serialID at its previous value. Otherwise intValue keeps only the
		// low 32 bits, so 4294967301 (2^32+5) becomes 5.
		BigInteger serialIdValue = dec.deserializeInteger();
		if (null != serialIdValue) {
			serialID = serialIdValue.intValue();
		}
		// Decodes into the existing path index objects, which the no-argument constructor has
		// already created.
		srcPathIndex.deserialize(dec);
		dstPathIndex.deserialize(dec);
		BigInteger serviceTypeValue = dec.deserializeInteger();
		if (null != serviceTypeValue) {
			serviceTpye = serviceTypeValue.intValue();
		}
		// nExAttrList is decoded only when isNextOptional returns false for tag (2,0); otherwise
		// it keeps its prior value.
		if ( !dec.isNextOptional(Decoder.buildTag(2,0)) ) {
			nExAttrList=new QAsnNVSList();
			dec.setNextImplicit(Decoder.buildTag(2,0));
			nExAttrList.deserialize(dec);
		}
		dec.finishedBy(seq_nr);
	}

	/**
	 * Always prints the four required fields, each followed by a comma. The optional list is
	 * printed only when it is non-null and ends with a newline.
	 */
	public void print(PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		for ( int ii=0; ii<indent+2; ii++ ) os.print(' ');
		os.print("serialID = ");
		os.print(serialID);
		os.println(',');
		for ( int ii=0; ii<indent+2; ii++ ) os.print(' ');
		os.print("srcPathIndex = ");
		srcPathIndex.print(os,indent+2);
		os.println(',');
		for ( int ii=0; ii<indent+2; ii++ ) os.print(' ');
		os.print("dstPathIndex = ");
		dstPathIndex.print(os,indent+2);
		os.println(',');
		for ( int ii=0; ii<indent+2; ii++ ) os.print(' ');
		os.print("serviceTpye = ");
		os.print(serviceTpye);
		os.println(',');
		if ( nExAttrList!= null ) {
			for ( int ii=0; ii<indent+2; ii++ ) os.print(' ');
			os.print("nExAttrList = ");
			nExAttrList.print(os,indent+2);
			os.println();
		}
		for ( int ii=0; ii<indent; ii++ ) os.print(' ');
		os.print('}');
	}

	public void print(PrintStream os) {
		print(os,0);
	}

        public String toString() {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            PrintStream ps = new PrintStream(baos);
            print(ps);
            ps.close();
            return baos.toString();
       }
};
