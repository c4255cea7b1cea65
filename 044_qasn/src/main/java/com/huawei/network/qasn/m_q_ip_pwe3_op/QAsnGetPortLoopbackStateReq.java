/*
 * Holds a request made of an int user number followed by a list of port entries. serialize writes
 * that order into a sequence, and deserialize reads it back. Unlike the key-first requests here,
 * the number comes first, so both methods must keep it that way. print and toString render the
 * fields as indented text.
 */
package com.huawei.network.qasn.m_q_ip_pwe3_op;

import com.huawei.network.qasn.m_q_ip_pwe3_model.QAsnPortLoopbackStateList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetPortLoopbackStateReq implements FStruct
{

	/** user id */
	public int userID = -1;
	
	/** portId list */
	public QAsnPortLoopbackStateList portList = new QAsnPortLoopbackStateList();
	
	
	
	public QAsnGetPortLoopbackStateReq()
	{
	}

	public QAsnGetPortLoopbackStateReq(QAsnGetPortLoopbackStateReq arg)
	{
		this.userID = arg.userID;
		// The list is rebuilt from the source list instead of shared.
		portList = new QAsnPortLoopbackStateList(arg.portList);
	}

	public void serialize(Encoder enc) throws FStruException
	{
		int seq_nr = enc.serializeSequence();
		// Written before the list; deserialize reads in the same order.
		enc.serializeInteger(BigInteger.valueOf(this.userID));
		
		this.portList.serialize(enc);
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_nr = dec.deserializeSequence();
		BigInteger bigint = dec.deserializeInteger();
        // A null integer leaves userID as it was, -1 on a new object.
        if (null != bigint) {
        	this.userID = bigint.intValue();
        }
		
		this.portList.deserialize(dec);

		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os,int indent)
	{
    	os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < indent+2; ii++) {
			os.print(' ');
		}
		os.print("userID = ");
		os.print(this.userID);
		os.println(',');
		
		for (int ii = 0; ii < indent+2; ii++) {
			os.print(' ');
		}
		os.print("portList = ");
		// The list prints itself two spaces deeper, and the final println closes its line.
		this.portList.print(os,indent+2);
		
		os.println();
		
		for (int ii = 0; ii < indent; ii++) {
			os.print(' ');
		}
		os.print('}');
	}
	

	public void print(PrintStream os)
	{
	  print(os,0);
	}

	public String toString()
	{
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream           ps   = new PrintStream(baos);

    this.print(ps);
    ps.close();

    return baos.toString();
	}

}
