/*
 * A Vector of QAsnSdnQosPackage elements encoded as an fstru SEQUENCE OF, with each element
 * written by its own serialize in list order. Decoding builds one new element per entry until the
 * decoder reports that the sequence is finished.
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

public class QAsnSdnQosPackageList
    extends Vector
    implements FStruct
{
    public QAsnSdnQosPackageList() {
    }

    public QAsnSdnQosPackageList( QAsnSdnQosPackageList arg )
    {
        // The new list holds the same element objects as arg, so an edit to an element shows in
        // both lists.
        Enumeration e = arg.elements();
        while (e.hasMoreElements()) this.addElement((QAsnSdnQosPackage)e.nextElement());
    }


    public void serialize( Encoder enc )
        throws FStruException
    {
        int seq_of_nr = enc.serializeSequenceOf();

        Enumeration e = this.elements();
		// An empty list writes an empty SEQUENCE OF.
		while (e.hasMoreElements()) {
            ((QAsnSdnQosPackage)e.nextElement()).serialize( enc );
		}

        enc.finishedBy( seq_of_nr );
 
    }

    public void deserialize( Decoder dec )
        throws FStruException
    {
        int seq_of_nr = dec.deserializeSequenceOf();

        // Elements are appended to whatever the list already holds, because the list is not
        // cleared first; decoding into a non-empty list keeps the old entries.
        while ( !dec.finishedBy( seq_of_nr ) )
        {
            QAsnSdnQosPackage tmp = new QAsnSdnQosPackage();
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
            // A comma separates elements and only a newline follows the last one; an empty list
            // prints just the header and the closing brace.
            if (!nonePrinted) os.println( ',' );
            nonePrinted = false;
            
			{ for( ii=0; ii<(indent+2); ii++ ) os.print( ' ' ); }((QAsnSdnQosPackage)e.nextElement()).print( os, indent+2 );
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
