/*
 * Holds a request of a string list and an integer object type, and moves it to and from an encoded
 * sequence. Both fields are mandatory and are written and read in a fixed order: the list first,
 * then the integer. print shows them as an indented block, and toString captures that block as
 * text.
 */
package com.huawei.network.qasn.m_q_ip_sptn_op;

import com.huawei.network.qasn.m_q_common.QAsnStrList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetSncUuid2FdnReq implements FStruct {

    public QAsnStrList lstSncUuid = new QAsnStrList( );
    /**
     * Defaults to -1. Because the field is mandatory, this value is encoded whenever no other
     * value has been assigned.
     */
    public int objectType = - 1;

    public QAsnGetSncUuid2FdnReq() {
    }

    public QAsnGetSncUuid2FdnReq( QAsnGetSncUuid2FdnReq arg ) {
        // A new list object is made from arg's list, so the two requests do not share one list
        // reference.
        lstSncUuid = new QAsnStrList( arg.lstSncUuid );
        objectType = arg.objectType;
    }

    public void serialize( Encoder enc )
        throws FStruException {
        int seq_nr = enc.serializeSequence();

        lstSncUuid.serialize( enc );
        // Written with no implicit tag, unlike the optional integers in neighbouring requests, so
        // the decoder reads it as a plain integer.
        enc.serializeInteger( BigInteger.valueOf( objectType ));

        enc.finishedBy( seq_nr );
    }

    public void deserialize( Decoder dec )
        throws FStruException {
        int seq_nr = dec.deserializeSequence();

        lstSncUuid.deserialize( dec );
        {
            // When the decoder yields null, objectType keeps its previous value. Values outside
            // int range are cut down to their low 32 bits by intValue.
            BigInteger bi = dec.deserializeInteger();

            if ( null != bi )
                objectType = bi.intValue( );
        }

        // Closes the sequence opened above using the same number. Skipping it would leave the
        // decoder inside this sequence.
        dec.finishedBy( seq_nr );
    }

    public void print( PrintStream os, int indent ) {
        int ii;

        // Indentation grows by 2 for each nesting level, and the nested list prints itself with
        // indent + 2.
        os.println( "{ -- SEQUENCE --" );

        for ( ii = 0; ii < indent + 2; ++ii )
            os.print( ' ' );
        os.print( "lstSncUuid = " );
        lstSncUuid.print( os, indent + 2 );

        os.println( ',' );
        for ( ii = 0; ii < indent + 2; ++ii )
            os.print( ' ' );
        os.print( "objectType = " );
        os.print( objectType );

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
