/*
 * Keeps an ordered list of AsnEmlQosMseQosProfileQueueInfo records on top of java.util.Vector and
 * encodes it as a SEQUENCE OF, one element per record in list order. Each record handles its own
 * encoding and printing. This class only opens and closes the outer sequence and joins the printed
 * records with commas.
 */
package com.huawei.network.qasn.m_q_ip_qos;

import java.util.Enumeration;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class  AsnEmlQosMseQosProfileQueueInfoList extends java.util.Vector implements FStruct
{

	
    public AsnEmlQosMseQosProfileQueueInfoList() {}

    /**
     * Shallow copy: the new list holds the same record objects as v, because the record copy
     * constructor is not used. A change made to a record through either list shows in both.
     */
    public AsnEmlQosMseQosProfileQueueInfoList(AsnEmlQosMseQosProfileQueueInfoList v)
    {
        for( Enumeration e = v.elements(); e.hasMoreElements(); )
        {
	    		addElement((AsnEmlQosMseQosProfileQueueInfo) ((AsnEmlQosMseQosProfileQueueInfo) e.nextElement()));
        }
    }

    /**
     * Every element must be an AsnEmlQosMseQosProfileQueueInfo, or the cast throws
     * ClassCastException. An empty list yields an empty SEQUENCE OF.
     */
    public void serialize(Encoder enc) throws FStruException
    {
        int seq_of_nr = enc.serializeSequenceOf();
        for( java.util.Enumeration e = this.elements(); e.hasMoreElements(); )
            ((AsnEmlQosMseQosProfileQueueInfo) e.nextElement()).serialize(enc);
        enc.finishedBy(seq_of_nr);
    }

    /**
     * Decodes records until finishedBy reports the end of the sequence. Each record is appended to
     * whatever the list already holds, not put in place of it.
     */
    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_of_nr = dec.deserializeSequenceOf();
        while( ! dec.finishedBy(seq_of_nr) )
        {
            AsnEmlQosMseQosProfileQueueInfo tmp = new AsnEmlQosMseQosProfileQueueInfo();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

	/**
	 * An empty list prints the header line and then the closing brace. Otherwise records are
	 * separated by a comma and a line break, and the last one is followed by a bare line break.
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
            ((AsnEmlQosMseQosProfileQueueInfo) e.nextElement()).print(os, indent+2);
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
