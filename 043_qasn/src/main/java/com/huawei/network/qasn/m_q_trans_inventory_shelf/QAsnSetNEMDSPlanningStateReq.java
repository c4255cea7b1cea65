/*
 * Holds a request made of a user id, a nested id list and a plan state, and moves it through
 * Encoder and Decoder as one sequence. serialize and deserialize both visit userID, neIDList and
 * planstate in that fixed order and hand the list to its own serialize and deserialize. Changing
 * the order on only one side breaks the round trip. print writes the list's text two spaces deeper
 * than the outer fields.
 */
package com.huawei.network.qasn.m_q_trans_inventory_shelf;

import com.huawei.network.qasn.m_q_common.QAsnNEIDList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnSetNEMDSPlanningStateReq implements FStruct{
    public int userID;
    public QAsnNEIDList neIDList;
    public int planstate;

	
	public QAsnSetNEMDSPlanningStateReq(){
		userID=-1;
		// neIDList starts as an empty list rather than null because serialize, deserialize and
		// print all call methods on it without checking.
		neIDList = new QAsnNEIDList();
		planstate=-1;
	}
	public QAsnSetNEMDSPlanningStateReq(QAsnSetNEMDSPlanningStateReq arg){
		userID = arg.userID;
		// The list is rebuilt through its own copy constructor rather than shared with arg.
		neIDList = new QAsnNEIDList(arg.neIDList);
		planstate = arg.planstate;
	}

	public void serialize(Encoder enc)
			throws FStruException {
		
		int seq_nr = enc.serializeSequence();
		
		//serialize the 'userID' member
		enc.serializeInteger(BigInteger.valueOf(this.userID));
		
		//serialize the 'neIDList' member
		this.neIDList.serialize(enc);
		
		//serialize the 'planstate' member
		enc.serializeInteger(BigInteger.valueOf(this.planstate));

		enc.finishedBy(seq_nr);
		return;
	}
	public void deserialize(Decoder dec)
			throws FStruException {
		
		int seq_nr = dec.deserializeSequence();
		
		//deserialize the 'userID' member
		BigInteger userIDValue = dec.deserializeInteger();
		if(null != userIDValue)
			this.userID = userIDValue.intValue();
		
		//deserialize the 'neIDList' member
		this.neIDList.deserialize(dec);
		
		//deserialize the 'planstate' member
		BigInteger planstateValue = dec.deserializeInteger();
		// A null result leaves planstate at its previous value, which is -1 on a freshly
		// constructed object.
		if(null != planstateValue)
			this.planstate = planstateValue.intValue();

		dec.finishedBy(seq_nr);
		return;
	}
	public void print(PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		for(int ii=0; ii<(indent+2);ii++) os.print(' ');
		os.print("userID");
		os.print(" = ");
		os.print(this.userID);
		os.println(',');
		for(int ii=0; ii<(indent+2);ii++) os.print(' ');
		os.print("neIDList");
		os.print(" = ");
		this.neIDList.print(os, indent+2);
		os.println(',');
		for(int ii=0; ii<(indent+2);ii++) os.print(' ');
		os.print("planstate");
		os.print(" = ");
		os.print(this.planstate);
		os.println();

		for(int ii=0; ii<indent; ii++) os.print(' ');
		os.print('}');
	}
	public void print(PrintStream os) {
		print(os,0);
	}
	public String toString(){
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		this.print(ps);
		ps.close();
		return baos.toString();
	}
}
