package com.huawei.network.qasn.m_q_sdn_e2e_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * An ordered list of QAsnSdnDBTunnel encoded as a SEQUENCE OF. The Vector is raw, so each element
 * is cast to QAsnSdnDBTunnel when read.
 */
public class QAsnSdnDBTunnelList extends Vector implements FStruct
{
	// Default constructor
	public QAsnSdnDBTunnelList()
	{
	}
	
	// Copy constructor
	public QAsnSdnDBTunnelList(QAsnSdnDBTunnelList arg) {
		super();
		Enumeration e = arg.elements();
		while (e.hasMoreElements()) {
			// Adds the same element references as arg, so both lists share their tunnel objects.
			addElement((QAsnSdnDBTunnel)((QAsnSdnDBTunnel)e.nextElement()));
		}
	}
	
	// Called to serialize the message data into a buffer
	public void serialize(Encoder enc) throws FStruException {
		// Elements are written in Vector order, and an empty list encodes as an empty SEQUENCE OF.
		int seq_of_nr = enc.serializeSequenceOf();
		
		Enumeration e = elements();
		while (e.hasMoreElements()) {
			((QAsnSdnDBTunnel)(QAsnSdnDBTunnel)e.nextElement()).serialize(enc);
		}
		
		enc.finishedBy(seq_of_nr);
	}

	// Called to deserialize the message data from a buffer
    public void deserialize(Decoder dec) throws FStruException {
    	int seq_of_nr = dec.deserializeSequenceOf();
    	
    	// Here finishedBy is polled to detect the end of the SEQUENCE OF. Elements are appended to
    	// any already in the list, not used to replace them.
    	for (; !dec.finishedBy(seq_of_nr);) {
    		QAsnSdnDBTunnel tmp = new QAsnSdnDBTunnel();
    		tmp.deserialize(dec);
    		addElement(tmp);
    	}
    }

	// Used to print out the data inside an object in a readable manner
    public void print(PrintStream os, int indent) {
    	boolean nonePrinted = true;
    	int ii;
    	os.println("{ -- SEQUENCE OF --");
    	Enumeration e = elements();
    	while (e.hasMoreElements()) {
    		// A comma goes before each element except the first, and a line break follows the
    		// last. An empty list prints only the header and the closing brace.
    		if(!nonePrinted) {
    			os.println(',');
    		}
    		nonePrinted = false;
    		for (ii = 0; ii < indent + 2; ii++) os.print(' ');
    		((QAsnSdnDBTunnel)(QAsnSdnDBTunnel)e.nextElement()).print(os,indent+2);
    		if(!e.hasMoreElements()) {
    			os.println();
    		}
    	}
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
