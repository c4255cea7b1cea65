package com.huawei.network.qasn.m_q_sdn_e2e_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * An explicit path operation encoded as a SEQUENCE of key, hop list and operation type, in that
 * order.
 */
public class QAsnSdnExpathEx implements FStruct
{
	// Explicit Path Hop information operation key
	public QAsnSdnExpathKey oExKey = new QAsnSdnExpathKey();
	
	// List of explicit path information
	public QAsnSdnTunnelExpathHopAttrList lstExpathHopAttr = new QAsnSdnTunnelExpathHopAttrList();
	
	// Type of operation
	public int iOperType = -1;
	
	// Constructor
	public QAsnSdnExpathEx()
	{
	}
	
	// Copy constructor
	public QAsnSdnExpathEx(QAsnSdnExpathEx arg) {
		// The key and the hop list are copied into new instances, so the copy does not share them
		// with arg.
		oExKey = new QAsnSdnExpathKey(arg.oExKey);
		lstExpathHopAttr = new QAsnSdnTunnelExpathHopAttrList(arg.lstExpathHopAttr);
		iOperType = arg.iOperType;
	}
	
	// Called to serialize the message data into a buffer
	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		
		// The key is written before the hop list, and deserialize reads them in that same order.
		oExKey.serialize(enc);
		
		lstExpathHopAttr.serialize(enc);
		
		enc.serializeInteger(BigInteger.valueOf(iOperType));
		
		enc.finishedBy(seq_nr);
	}

	// Called to deserialize the message data from a buffer
    public void deserialize(Decoder dec) throws FStruException {
    	int seq_nr = dec.deserializeSequence();
		// The key and the list are decoded into their existing instances. iOperType keeps -1 when
		// the decoder returns no integer.
		oExKey.deserialize(dec);
		lstExpathHopAttr.deserialize(dec);
		BigInteger bi = dec.deserializeInteger();
		if(null != bi) {
			iOperType = bi.intValue();
		}
		
		dec.finishedBy(seq_nr);
    }

	// Used to print out the data inside an object in a readable manner
    public void print(PrintStream os, int indent) {
    	os.println("{ -- SEQUENCE --");
    	int ii;
    	for(ii = 0; ii < indent + 2; ii++) os.print(' ');
    	os.print("oExKey = ");
    	oExKey.print(os, indent+2);
    	os.println(',');
    	for(ii = 0; ii < indent + 2; ii++) os.print(' ');
    	os.print("lstExpathHopAttr = ");
    	lstExpathHopAttr.print(os, indent+2);
    	os.println(',');
    	for(ii = 0; ii < indent + 2; ii++) os.print(' ');
    	os.print("iOperType = ");
    	os.print(iOperType);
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
