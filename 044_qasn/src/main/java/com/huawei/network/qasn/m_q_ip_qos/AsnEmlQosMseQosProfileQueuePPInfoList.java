/*
 * Keeps an ordered list of AsnEmlQosMseQosProfileQueuePPInfo records on top of java.util.Vector
 * and encodes it as a SEQUENCE OF, writing one element per record in list order. Each record
 * handles its own encoding and printing, and this class only opens and closes the outer sequence.
 */
package com.huawei.network.qasn.m_q_ip_qos;

import java.util.Enumeration;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class  AsnEmlQosMseQosProfileQueuePPInfoList extends java.util.Vector implements FStruct
{

	
    public AsnEmlQosMseQosProfileQueuePPInfoList() {}

    /**
     * Shallow copy: the new list refers to the same record objects as v. A change made to a record
     * through either list is visible in both.
     */
    public AsnEmlQosMseQosProfileQueuePPInfoList(AsnEmlQosMseQosProfileQueuePPInfoList v)
    {
        for( Enumeration e = v.elements(); e.hasMoreElements(); )
        {
	    		addElement((AsnEmlQosMseQosProfileQueuePPInfo) ((AsnEmlQosMseQosProfileQueuePPInfo) e.nextElement()));
        }
    }

    /**
     * Every element must be an AsnEmlQosMseQosProfileQueuePPInfo, or the cast throws
     * ClassCastException. An empty list yields an empty SEQUENCE OF.
     */
    public void serialize(Encoder enc) throws FStruException
    {
        int seq_of_nr = enc.serializeSequenceOf();
        for( java.util.Enumeration e = this.elements(); e.hasMoreElements(); )
            ((AsnEmlQosMseQosProfileQueuePPInfo) e.nextElement()).serialize(enc);
        enc.finishedBy(seq_of_nr);
    }

    /**
     * Decodes records until finishedBy reports the end of the sequence. Each one is appended after
     * the list's existing contents, so decode into an empty list to get only the decoded records.
     */
    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_of_nr = dec.deserializeSequenceOf();
        while( ! dec.finishedBy(seq_of_nr) )
        {
            AsnEmlQosMseQosProfileQueuePPInfo tmp = new AsnEmlQosMseQosProfileQueuePPInfo();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

	/**
	 * An empty list prints only the header line and the closing brace. Otherwise a comma and line
	 * break go between records, and the last record is followed by a bare line break.
	 */
	public void print(java.io.PrintStream os, int indent) {
        int ii;
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        for( java.util.Enumeration e = this.elements(); e.hasMoreElements(); )
        {
            if( ! nonePrinted )
                os.println(',');
            nonePrinted = false;
            for (ii=0; ii<indent+2; ii++){os.print(' ');};
            ((AsnEmlQosMseQosProfileQueuePPInfo) e.nextElement()).print(os, indent+2);
            if( ! e.hasMoreElements() )
                os.println();
        }
        for (ii=0; ii<indent;  ii++){os.print(' ');};
        os.print('}');
    }

    public void print(java.io.PrintStream os) {
        print(os, 0);
    }

    public String toString() {
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
	
}
