/*
 * Pairs an neID with a list of QAsnOTNCPXCLevelLimit records and an optional exAttrList, encoded
 * and decoded as a SEQUENCE in that fixed order. Only exAttrList is optional. It is written only
 * when non-null, under an implicit tag built from (2, 0), and decoded only when the decoder
 * reports that tag present. print shows all members as indented text.
 */
package com.huawei.network.qasn.m_q_otnxc;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnOTNNEXCLevelLimit implements FStruct { 
    public QAsnOTNNEXCLevelLimit(){
    }
    
    public QAsnOTNNEXCLevelLimit(QAsnOTNNEXCLevelLimit arg){
	neID = arg.neID;
	// The list copy shares its QAsnOTNCPXCLevelLimit records with arg. exAttrList is copied only
	// when set, so a null stays null.
	cpXCLevelLimitList = new QAsnOTNCPXCLevelLimitList(arg.cpXCLevelLimitList);
	if(arg.exAttrList != null){
		exAttrList = new QAsnNVSList(arg.exAttrList);
	}
    }
	 
    public int neID = -1;
    public QAsnOTNCPXCLevelLimitList cpXCLevelLimitList = new QAsnOTNCPXCLevelLimitList();
    public QAsnNVSList exAttrList = null;

    public void serialize(Encoder enc) throws FStruException {
	int seq_nr = enc.serializeSequence();	/* start SEQUENCE */
	/* neID */
	enc.serializeInteger(java.math.BigInteger.valueOf(neID));
	/* cpXCLevelLimitList */
	cpXCLevelLimitList.serialize(enc);
	/* exAttrList */
	if(exAttrList != null){
		// Set immediately before exAttrList.serialize, matching the tag that deserialize sets
		// before reading it.
		enc.setNextImplicit(Encoder.buildTag(2, 0));
		exAttrList.serialize(enc);
	}
	enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
	int seq_nr = dec.deserializeSequence();	/* start SEQUENCE */
	java.math.BigInteger bi;
	/* neID */
	bi = dec.deserializeInteger();
	if(null != bi) neID=bi.intValue();
	/* cpXCLevelLimitList */
	cpXCLevelLimitList.deserialize(dec);
	/* exAttrList */
	if(dec.isNextOptional(Decoder.buildTag(2, 0)) == false){
		exAttrList = new QAsnNVSList();
		dec.setNextImplicit(Decoder.buildTag(2, 0));
		exAttrList.deserialize(dec);
	}
	dec.finishedBy(seq_nr);
    }

    
    public void print(java.io.PrintStream os, int indent){
	os.println("{ -- SEQUENCE --");
	int ii;
	/* neID */
	for(ii=0;ii< indent + 2;ii++) os.print(' ');
	os.print("neID = ");
		os.print(neID);
		os.println(',');
	/* cpXCLevelLimitList */
	for(ii=0;ii< indent + 2;ii++) os.print(' ');
	os.print("cpXCLevelLimitList = ");
	// The nested list is printed at indent+2, so its closing brace lines up under this record's
	// field names.
	cpXCLevelLimitList.print(os, indent+2);
	os.println(',');
	/* exAttrList */
	if(exAttrList != null){
		for(ii=0;ii< indent + 2;ii++) os.print(' ');
		os.print("exAttrList = ");
		exAttrList.print(os, indent+2);
		os.println();
	}
	for(ii=0;ii< indent;ii++) os.print(' ');
	os.print('}');
    }

    public void print(java.io.PrintStream os){
	print(os, 0);
    }

    public String toString(){
	java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
	java.io.PrintStream ps = new java.io.PrintStream(baos);
	print(ps);
	ps.close();
	return baos.toString();
    }

}
