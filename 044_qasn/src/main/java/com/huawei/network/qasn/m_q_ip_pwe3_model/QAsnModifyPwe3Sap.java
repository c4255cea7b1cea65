/*
 * Encodes and decodes a pair of SAP values as a fixed two-field sequence, old value first, then
 * new. Both fields are required and non-null from construction. serialize writes them without tags
 * or presence checks, and deserialize reads them back in the same order into the existing
 * instances.
 */
package com.huawei.network.qasn.m_q_ip_pwe3_model;

import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnSAP;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * A SAP change of a PWE3 service, carrying the SAP as it was before and after the change.
 */
public class QAsnModifyPwe3Sap implements FStruct
{
    public QAsnSAP oldPwe3Sap = new QAsnSAP();
    public QAsnSAP newPwe3Sap = new QAsnSAP();

    public QAsnModifyPwe3Sap()
    {
    }

    /**
     * Deep copy of both SAPs through their copy constructors; arg must be non-null.
     */
    public QAsnModifyPwe3Sap( QAsnModifyPwe3Sap arg )
    {
        oldPwe3Sap = new QAsnSAP( arg.oldPwe3Sap );
        newPwe3Sap = new QAsnSAP( arg.newPwe3Sap );
    }

    public void serialize( Encoder enc )
        throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        oldPwe3Sap.serialize( enc );
        newPwe3Sap.serialize( enc );
        enc.finishedBy( seq_nr );
    }

    public void deserialize( Decoder dec )
        throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        // Decodes into the existing field objects rather than new ones, so the order here must
        // match serialize exactly.
        oldPwe3Sap.deserialize( dec );
        newPwe3Sap.deserialize( dec );
        dec.finishedBy( seq_nr );
    }

    public void print( PrintStream os, int indent )
    {
        os.println( "{ -- SEQUENCE --" );
        boolean nonePrinted = true;
        int ii;
        nonePrinted = false;
        for( ii=0; ii < indent+2; ii++ )
        {
            os.print( ' ' );
        }
        os.print( "oldPwe3Sap = " );
        oldPwe3Sap.print( os, indent+2 );
        // Both fields are always present, so the separating comma is unconditional and the
        // nonePrinted check below always emits the final newline.
        os.println( ',' );
        for( ii=0; ii < indent+2; ii++ )
        {
            os.print( ' ' );
        }
        os.print( "newPwe3Sap = " );
        newPwe3Sap.print( os, indent+2 );
        if( !nonePrinted )
        {
            os.println();
        }
        for( ii=0; ii < indent; ii++ )
        {
            os.print( ' ' );
        }
        os.print( '}' );
    }

    public void print( PrintStream os )
    {
        print( os, 0 );
    }

    public String toString()
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream( baos );
        print( ps );
        ps.close();
        return( baos.toString());
    }
}
