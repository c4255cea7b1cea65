/*
 * A Vector of QAsnSdnQosPolicy elements, read and written as an fstru SEQUENCE OF. It decodes in
 * the same loop-until-finished way as the package list and prints with the same comma separators.
 */
package com.huawei.network.qasn.m_q_ip_sdn_pwe3_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnSdnQosPolicyList
    extends Vector
    implements FStruct
{
    public QAsnSdnQosPolicyList() {
    }

    public QAsnSdnQosPolicyList( QAsnSdnQosPolicyList arg )
    {
        // Copies references only: each element object is shared with arg, not cloned through the
        // policy copy constructor.
        Enumeration e = arg.elements();
        while (e.hasMoreElements()) this.addElement((QAsnSdnQosPolicy)e.nextElement());
    }


    public void serialize( Encoder enc )
        throws FStruException
    {
        int seq_of_nr = enc.serializeSequenceOf();

        Enumeration e = this.elements();
		// Each element is cast and serialized in Vector order, so every element must be a non-null
		// QAsnSdnQosPolicy.
		while (e.hasMoreElements()) {
            ((QAsnSdnQosPolicy)e.nextElement()).serialize( enc );
		}

        enc.finishedBy( seq_of_nr );
 
    }

    public void deserialize( Decoder dec )
        throws FStruException
    {
        int seq_of_nr = dec.deserializeSequenceOf();

        // Decoding appends to the current contents; call it on an empty list to get only the
        // decoded policies.
        while ( !dec.finishedBy( seq_of_nr ) )
        {
            QAsnSdnQosPolicy tmp = new QAsnSdnQosPolicy();
            tmp.deserialize( dec );
            this.addElement( tmp );
        }

    }

    public void print( PrintStream os, int indent )
    {
        int ii;
        boolean nonePrinted = true;

        os.println( "{ -- SEQUENCE OF --" );
        Enumeration e = this.elements();
		while (e.hasMoreElements()) {
            if (!nonePrinted) os.println( ',' );
            nonePrinted = false;
            
			{ for( ii=0; ii<(indent+2); ii++ ) os.print( ' ' ); }((QAsnSdnQosPolicy)e.nextElement()).print( os, indent+2 );
            // Only a newline follows the last element, so the closing brace sits on its own line
            // at the outer indent.
            if (!e.hasMoreElements())
			    os.println();
        }

        { for( ii=0; ii<indent; ii++ ) os.print( ' ' ); } os.print( '}' );
    }

    public void print( PrintStream os )
    {
        this.print( os, 0 );
    }

	public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new java.io.PrintStream(baos);
        this.print( ps );
	    ps.close();
        return baos.toString();
	}
}
