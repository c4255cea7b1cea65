/*
 * Carries a procID and a neXCLevelLimitList and writes and reads them, in that order, as a
 * two-member SEQUENCE with no optional or tagged members. print and toString give an indented text
 * form.
 */
package com.huawei.network.qasn.m_q_otnxc;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnOTNCPXCLevelLimitNtf implements FStruct { 
    public QAsnOTNCPXCLevelLimitNtf(){
    }
    
    public QAsnOTNCPXCLevelLimitNtf(QAsnOTNCPXCLevelLimitNtf arg){
	procID = arg.procID;
	neXCLevelLimitList = new QAsnOTNNEXCLevelLimitList(arg.neXCLevelLimitList);
    }
	 
    /**
     * -1 is the value held until procID is set or decoded.
     */
    public int procID = -1;
    public QAsnOTNNEXCLevelLimitList neXCLevelLimitList = new QAsnOTNNEXCLevelLimitList();

    public void serialize(Encoder enc) throws FStruException {
	int seq_nr = enc.serializeSequence();	/* start SEQUENCE */
	/* procID */
	enc.serializeInteger(java.math.BigInteger.valueOf(procID));
	/* neXCLevelLimitList */
	neXCLevelLimitList.serialize(enc);
	enc.finishedBy(seq_nr);
    }

    /**
     * Decodes into this object, calling deserialize on the existing neXCLevelLimitList. A null
     * integer from the decoder leaves procID unchanged.
     */
    public void deserialize(Decoder dec) throws FStruException {
	int seq_nr = dec.deserializeSequence();	/* start SEQUENCE */
	java.math.BigInteger bi;
	/* procID */
	bi = dec.deserializeInteger();
	if(null != bi) procID=bi.intValue();
	/* neXCLevelLimitList */
	neXCLevelLimitList.deserialize(dec);
	dec.finishedBy(seq_nr);
    }

    
    public void print(java.io.PrintStream os, int indent){
	os.println("{ -- SEQUENCE --");
	int ii;
	/* procID */
	for(ii=0;ii< indent + 2;ii++) os.print(' ');
	os.print("procID = ");
		os.print(procID);
		os.println(',');
	/* neXCLevelLimitList */
	for(ii=0;ii< indent + 2;ii++) os.print(' ');
	os.print("neXCLevelLimitList = ");
	neXCLevelLimitList.print(os, indent+2);
	// This last field ends with a bare newline instead of a comma, so the closing brace starts its
	// own line.
	os.println();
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
