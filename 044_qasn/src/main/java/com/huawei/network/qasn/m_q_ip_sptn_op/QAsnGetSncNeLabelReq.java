/*
 * Holds a request made of a label list and an integer number, and converts it to and from an
 * encoded sequence through the fstru Encoder and Decoder. serialize writes the list and then the
 * integer inside one sequence, and deserialize reads them back in that same order. print renders
 * the fields as an indented text block, and toString captures that block as a String.
 */
package com.huawei.network.qasn.m_q_ip_sptn_op;

import com.huawei.network.qasn.m_q_ip_sptn_model.QAsnSncNeLabelList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetSncNeLabelReq implements FStruct {

    public QAsnSncNeLabelList lstNeLabel = new QAsnSncNeLabelList( );
    /**
     * Starts at -1, and that value is what gets encoded and printed until a caller sets one.
     */
    public int labelNumber = - 1;

    public QAsnGetSncNeLabelReq() {
    }

    public QAsnGetSncNeLabelReq( QAsnGetSncNeLabelReq arg ) {
        // Builds a new list object from arg's list instead of sharing arg's reference, so
        // replacing the list on one request does not affect the other.
        lstNeLabel = new QAsnSncNeLabelList( arg.lstNeLabel );
        labelNumber = arg.labelNumber;
    }

    public void serialize( Encoder enc )
        throws FStruException {
        // The number returned here is handed to finishedBy at the end so the encoder can close
        // this sequence.
        int seq_nr = enc.serializeSequence();

        lstNeLabel.serialize( enc );
        enc.serializeInteger( BigInteger.valueOf( labelNumber ));

        enc.finishedBy( seq_nr );
    }

    public void deserialize( Decoder dec )
        throws FStruException {
        int seq_nr = dec.deserializeSequence();

        lstNeLabel.deserialize( dec );
        {
            BigInteger bi = dec.deserializeInteger();

            // A null result leaves labelNumber unchanged, so it keeps -1 on a fresh object.
            // intValue keeps only the low 32 bits, so a decoded 4294967301 becomes 5.
            if ( null != bi )
                labelNumber = bi.intValue( );
        }

        dec.finishedBy( seq_nr );
    }

    public void print( PrintStream os, int indent ) {
        int ii;

        // The opening line is not indented because the caller has already printed the field name
        // on the current line. Child fields use indent + 2, and the closing brace uses indent with
        // no newline after it.
        os.println( "{ -- SEQUENCE --" );

        for ( ii = 0; ii < indent + 2; ++ii )
            os.print( ' ' );
        os.print( "lstNeLabel = " );
        lstNeLabel.print( os, indent + 2 );

        os.println( ',' );
        for ( ii = 0; ii < indent + 2; ++ii )
            os.print( ' ' );
        os.print( "labelNumber = " );
        os.print( labelNumber );

        os.println();
        for ( ii = 0; ii < indent; ++ii )
            os.print( ' ' );
        os.print( '}' );
    }

    public void print( PrintStream os ) {
        print( os, 0 );
    }

    public String toString( ) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream( baos );

        print( ps );

        ps.close();
        return ( baos.toString( ));
    }

}
