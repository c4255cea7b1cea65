/*
 * Pairs an neID with a QAsnOTNCPXCBackPlaneLimitList and an optional exAttrList, and encodes or
 * decodes them as a SEQUENCE in that fixed order. neID and the list are always written. exAttrList
 * is written only when non-null, under an implicit tag built from (2, 0), and read back only when
 * the decoder reports that tag as present. print shows the members as indented text and skips
 * exAttrList when it is null.
 */
package com.huawei.network.qasn.m_q_otnxc;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnOTNNEXCBackPlaneLimit implements FStruct { 
    public QAsnOTNNEXCBackPlaneLimit(){
    }
    
    public QAsnOTNNEXCBackPlaneLimit(QAsnOTNNEXCBackPlaneLimit arg){
	neID = arg.neID;
	// Builds a fresh list, but its entries are the same objects as in arg's list.
	cpXCBackPlaneLimitList = new QAsnOTNCPXCBackPlaneLimitList(arg.cpXCBackPlaneLimitList);
	if(arg.exAttrList != null){
		exAttrList = new QAsnNVSList(arg.exAttrList);
	}
    }
	 
    public int neID = -1;
    public QAsnOTNCPXCBackPlaneLimitList cpXCBackPlaneLimitList = new QAsnOTNCPXCBackPlaneLimitList();
    public QAsnNVSList exAttrList = null;

    public void serialize(Encoder enc) throws FStruException {
	int seq_nr = enc.serializeSequence();	/* start SEQUENCE */
	/* neID */
	enc.serializeInteger(java.math.BigInteger.valueOf(neID));
	/* cpXCBackPlaneLimitList */
	cpXCBackPlaneLimitList.serialize(enc);
	/* exAttrList */
	if(exAttrList != null){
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
	// A null result from deserializeInteger leaves neID at -1 or at its previous value.
	if(null != bi) neID=bi.intValue();
	/* cpXCBackPlaneLimitList */
	cpXCBackPlaneLimitList.deserialize(dec);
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
	/* cpXCBackPlaneLimitList */
	for(ii=0;ii< indent + 2;ii++) os.print(' ');
	os.print("cpXCBackPlaneLimitList = ");
	cpXCBackPlaneLimitList.print(os, indent+2);
	// A comma follows the list even when exAttrList is null and nothing comes after it.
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
