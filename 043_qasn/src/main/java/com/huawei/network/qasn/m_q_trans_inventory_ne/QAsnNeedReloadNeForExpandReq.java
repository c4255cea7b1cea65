/*
 * Holds a request made of a required NE ID list and an optional byte string. It converts the
 * request to and from the fstru encoding and to indented text. serialize and deserialize handle
 * the elements in the same order: the list first, then the tagged optional bytes. Both open a
 * sequence first and pass its number back to finishedBy at the end. toString captures what print
 * writes.
 */
package com.huawei.network.qasn.m_q_trans_inventory_ne;

import com.huawei.network.qasn.m_q_common.QAsnNEIDList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnNeedReloadNeForExpandReq implements FStruct 
{

    { // Initialize this structure...
	// SEQUENCE members.
	// ----------------
    neIDList = new QAsnNEIDList();	
	// Null means the optional element is absent, so serialize skips it and print leaves out its
	// line.
	taskFlag = null;	
    }
    
    public QAsnNeedReloadNeForExpandReq() {}

    public QAsnNeedReloadNeForExpandReq(QAsnNeedReloadNeForExpandReq arg) {
	// The instance initializer has already run at this point, so this replaces the default empty
	// list with one built from the source.
	neIDList = new QAsnNEIDList(arg.neIDList);
	if(arg.taskFlag != null) {
	    taskFlag = new byte[arg.taskFlag.length];
	    // The bytes go into a fresh array, so later changes to either object's array are not seen
	    // by the other.
	    System.arraycopy(arg.taskFlag, 0, taskFlag, 0, arg.taskFlag.length);
	}
    }

    // List of SEQUENCE elements
    // -------------------------
	public QAsnNEIDList neIDList;	

	public byte[] taskFlag;	

    public void serialize(Encoder enc) throws FStruException {
	/* SEQUENCE */
	int seq_nr = enc.serializeSequence();
	neIDList.serialize(enc);
	/* Optional SEQUENCE Element - taskFlag*/
	if(taskFlag != null)
	{
	    // The implicit tag is set just before the value it applies to. deserialize checks for the
	    // same tag, so the two must stay equal.
	    enc.setNextImplicit(Encoder.buildTag(2,0));
	    enc.serializeOctetString(taskFlag);
	}
	enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
	/* SEQUENCE */
	int seq_nr = dec.deserializeSequence();
	neIDList.deserialize(dec);
	// Optional element: read only when its tag is present
	if(!dec.isNextOptional(Decoder.buildTag(2, 0)))
	{
	    dec.setNextImplicit(Decoder.buildTag(2, 0));
	    taskFlag = dec.deserializeOctetString();
	}
	
	dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
	os.println("{ -- SEQUENCE --");

	for(int ii = 0; ii < (indent+2); ii++) { os.print(' '); }
	os.print("neIDList = ");
	neIDList.print(os, indent+2);
	os.println(',');
	
	if(taskFlag != null) {
	    for(int ii = 0; ii < (indent+2); ii++) { os.print(' '); }
	    os.print("taskFlag = ");
	    os.print(FStruFormat.convertToString(taskFlag));
	    os.println();
	}

	for(int ii = 0; ii < indent; ii++) { os.print(' '); }
	os.print('}');
    }

    /* print - start! */
    public void print(PrintStream os) { print(os, 0); }

    /* toString - collects */
    public String toString() {
	ByteArrayOutputStream baos = new ByteArrayOutputStream();
	PrintStream ps = new PrintStream(baos);
	print(ps);
	ps.close();
	return baos.toString();
    }

}
