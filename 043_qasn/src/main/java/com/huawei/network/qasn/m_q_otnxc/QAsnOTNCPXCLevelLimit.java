/*
 * Carries one record of shelf, slot, sub-slot, a port list and optional extra attributes, and
 * writes and reads it as a SEQUENCE. serialize and deserialize must keep the same member order.
 * shelfID, subSlotID and exAttrList are optional: each is written only when non-null, under its
 * own implicit tag built from (2, 0), (2, 1) and (2, 2). slotID and portXCLevelLimitList are
 * always written, untagged. print lists the fields as indented text and skips null optionals.
 */
package com.huawei.network.qasn.m_q_otnxc;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnOTNCPXCLevelLimit implements FStruct { 
    public QAsnOTNCPXCLevelLimit(){
    }
    
    public QAsnOTNCPXCLevelLimit(QAsnOTNCPXCLevelLimit arg){
	// Sharing the Integer values is enough because they are immutable. The two lists are rebuilt
	// through their copy constructors, and arg.portXCLevelLimitList must be non-null because that
	// call has no guard.
	if(arg.shelfID != null){
		shelfID = arg.shelfID;
	}
	slotID = arg.slotID;
	if(arg.subSlotID != null){
		subSlotID = arg.subSlotID;
	}
	portXCLevelLimitList = new QAsnOTNPortXCLevelLimitList(arg.portXCLevelLimitList);
	if(arg.exAttrList != null){
		exAttrList = new QAsnNVSList(arg.exAttrList);
	}
    }
	 
    public Integer shelfID = null;
    /**
     * -1 is kept until slotID is set or decoded. It is still written as -1, because slotID has no
     * presence check.
     */
    public int slotID = -1;
    public Integer subSlotID = null;
    public QAsnOTNPortXCLevelLimitList portXCLevelLimitList = new QAsnOTNPortXCLevelLimitList();
    public QAsnNVSList exAttrList = null;

    public void serialize(Encoder enc) throws FStruException {
	int seq_nr = enc.serializeSequence();	/* start SEQUENCE */
	/* shelfID */
	if(shelfID != null){
		// The implicit tag is set right before the value it applies to, and deserialize sets the
		// same tag before reading that value.
		enc.setNextImplicit(Encoder.buildTag(2, 0));
		enc.serializeInteger(java.math.BigInteger.valueOf(shelfID.intValue()));
	}
	/* slotID */
	enc.serializeInteger(java.math.BigInteger.valueOf(slotID));
	/* subSlotID */
	if(subSlotID != null){
		enc.setNextImplicit(Encoder.buildTag(2, 1));
		enc.serializeInteger(java.math.BigInteger.valueOf(subSlotID.intValue()));
	}
	/* portXCLevelLimitList */
	portXCLevelLimitList.serialize(enc);
	/* exAttrList */
	if(exAttrList != null){
		enc.setNextImplicit(Encoder.buildTag(2, 2));
		exAttrList.serialize(enc);
	}
	enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
	int seq_nr = dec.deserializeSequence();	/* start SEQUENCE */
	java.math.BigInteger bi;
	/* shelfID */
	if(dec.isNextOptional(Decoder.buildTag(2, 0)) == false){
		// A present shelfID starts at 0 and is then overwritten, so it stays 0 if the decoder
		// returns null. When the field is absent, shelfID keeps whatever value the object already
		// had.
		shelfID = new Integer(0);
		dec.setNextImplicit(Decoder.buildTag(2, 0));
		bi = dec.deserializeInteger();
		if(null != bi) shelfID=bi.intValue();
	}
	/* slotID */
	bi = dec.deserializeInteger();
	// intValue keeps only the low 32 bits, so a decoded value of 2^32 + 5 becomes 5.
	if(null != bi) slotID=bi.intValue();
	/* subSlotID */
	if(dec.isNextOptional(Decoder.buildTag(2, 1)) == false){
		subSlotID = new Integer(0);
		dec.setNextImplicit(Decoder.buildTag(2, 1));
		java.math.BigInteger subSlotBi = dec.deserializeInteger();
		if(null != subSlotBi) subSlotID=subSlotBi.intValue();
	}
	/* portXCLevelLimitList */
	portXCLevelLimitList.deserialize(dec);
	/* exAttrList */
	if(dec.isNextOptional(Decoder.buildTag(2, 2)) == false){
		exAttrList = new QAsnNVSList();
		dec.setNextImplicit(Decoder.buildTag(2, 2));
		exAttrList.deserialize(dec);
	}
	dec.finishedBy(seq_nr);
    }

    
    public void print(java.io.PrintStream os, int indent){
	os.println("{ -- SEQUENCE --");
	int ii;
	/* shelfID */
	if(shelfID != null){
		for(ii=0;ii< indent + 2;ii++) os.print(' ');
		os.print("shelfID = ");
		os.print(shelfID.toString());
		os.println(',');
	}
	/* slotID */
	for(ii=0;ii< indent + 2;ii++) os.print(' ');
	os.print("slotID = ");
		os.print(slotID);
		os.println(',');
	/* subSlotID */
	if(subSlotID != null){
		for(ii=0;ii< indent + 2;ii++) os.print(' ');
		os.print("subSlotID = ");
		os.print(subSlotID.toString());
		os.println(',');
	}
	/* portXCLevelLimitList */
	for(ii=0;ii< indent + 2;ii++) os.print(' ');
	os.print("portXCLevelLimitList = ");
	portXCLevelLimitList.print(os, indent+2);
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
