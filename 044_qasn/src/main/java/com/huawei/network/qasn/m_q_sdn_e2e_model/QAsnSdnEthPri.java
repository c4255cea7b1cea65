package com.huawei.network.qasn.m_q_sdn_e2e_model;

import com.huawei.network.qasn.m_q_common.QAsnIntList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Private Ethernet data encoded as a SEQUENCE of type, ID list, PO type and operation flag, in
 * that order.
 */
public class QAsnSdnEthPri implements FStruct
{
	// type of eth private data
	public int iPriType = -1;
	
	// list of eth private data IDs
	public QAsnIntList lstPriID = new QAsnIntList();
	
	// type of PO private eth
	public int iPoPriEthType = -1;
	
	// Operation flag
	public int iOperMask = -1;
	
	// Constructor
	public QAsnSdnEthPri()
	{
	}
	
	// Copy constructor
	public QAsnSdnEthPri(QAsnSdnEthPri arg) {
		iPriType = arg.iPriType;
		// The ID list is built fresh from arg's list rather than shared by reference.
		lstPriID = new QAsnIntList(arg.lstPriID);
		iPoPriEthType = arg.iPoPriEthType;
		iOperMask = arg.iOperMask;
	}
	
	// Called to serialize the message data into a buffer
	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		
		// The order type, list, PO type, flag must match deserialize and the peer's layout.
		enc.serializeInteger(BigInteger.valueOf(iPriType));
		
		lstPriID.serialize(enc);
		
		enc.serializeInteger(BigInteger.valueOf(iPoPriEthType));
		
		enc.serializeInteger(BigInteger.valueOf(iOperMask));
		
		enc.finishedBy(seq_nr);
	}

	// Called to deserialize the message data from a buffer
    public void deserialize(Decoder dec) throws FStruException {
    	int seq_nr = dec.deserializeSequence();
		// Integers missing from the input keep their current value, -1 on a new object. The list
		// is decoded in place into the existing lstPriID instance.
		BigInteger bi = dec.deserializeInteger();
		if(null != bi) {
			iPriType = bi.intValue();
		}
		lstPriID.deserialize(dec);
		bi = dec.deserializeInteger();
		if(null != bi) {
			iPoPriEthType = bi.intValue();
		}
		bi = dec.deserializeInteger();
		if(null != bi) {
			iOperMask = bi.intValue();
		}
		
		dec.finishedBy(seq_nr);
    }

	// Used to print out the data inside an object in a readable manner
    public void print(PrintStream os, int indent) {
    	os.println("{ -- SEQUENCE --");
    	int ii;
    	for(ii = 0; ii < indent + 2; ii++) os.print(' ');
    	os.print("iPriType = ");
    	os.print(iPriType);
    	os.println(',');
    	for(ii = 0; ii < indent + 2; ii++) os.print(' ');
    	os.print("lstPriID = ");
    	lstPriID.print(os, indent+2);
    	os.println(',');
    	for(ii = 0; ii < indent + 2; ii++) os.print(' ');
    	os.print("iPoPriEthType = ");
    	os.print(iPoPriEthType);
    	os.println(',');
    	for(ii = 0; ii < indent + 2; ii++) os.print(' ');
    	os.print("iOperMask = ");
    	os.print(iOperMask);
    	// The last field ends with a plain line break instead of a comma, so that the closing
    	// brace follows it directly.
    	os.println();
      	for(ii = 0; ii < indent; ii++) os.print(' ');
    	os.print('}');
    }
    
    // Used to print out the data inside an object in a readable manner with indent 0
    public void print(PrintStream os) {
    	print(os, 0);
    }
    
   	// Returns this object in a readable manner.
	// Chains to the other print method.
	@Override
	public String toString() {
    	ByteArrayOutputStream baos = new ByteArrayOutputStream();
    	PrintStream ps = new PrintStream(baos);
    	print(ps);
    	ps.close();
		return baos.toString();
    }
}
