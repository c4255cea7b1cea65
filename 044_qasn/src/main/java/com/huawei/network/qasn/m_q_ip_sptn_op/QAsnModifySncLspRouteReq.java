/*
 * Holds a request of one route plus two optional integers, and converts it to and from an encoded
 * sequence. The route is mandatory and is encoded first. poUserID and poInterfaceVer follow only
 * when they are non-null, tagged (2, 0) and (2, 1). deserialize reads back in the same order,
 * using the tags to detect which optional integers were sent. print shows the route as a nested
 * block, followed by whichever integers are set, and toString returns that text.
 */
package com.huawei.network.qasn.m_q_ip_sptn_op;

import com.huawei.network.qasn.m_q_ip_sptn_model.QAsnSncRoute;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnModifySncLspRouteReq implements FStruct {

    /**
     * A single route object is encoded here, not a list. It starts as a fresh object, so it is
     * encoded even if a caller never fills it.
     */
    public QAsnSncRoute lspRoute = new QAsnSncRoute( );
    /**
     * Null means absent. When set, it is encoded under tag (2, 0).
     */
    public Integer poUserID = null;
    /**
     * Null means absent. When set, it is encoded under tag (2, 1).
     */
    public Integer poInterfaceVer = null;

    public QAsnModifySncLspRouteReq() {
    }

    public QAsnModifySncLspRouteReq( QAsnModifySncLspRouteReq arg ) {
        // The route is rebuilt through its copy constructor, so this request and arg do not hold
        // the same route object.
        lspRoute = new QAsnSncRoute( arg.lspRoute );
        if ( arg.poUserID != null )
            poUserID = arg.poUserID;
        if ( arg.poInterfaceVer != null )
            poInterfaceVer = arg.poInterfaceVer;
    }

    public void serialize( Encoder enc )
        throws FStruException {
        int seq_nr = enc.serializeSequence();

        lspRoute.serialize( enc );
        // The optional integers go after the route, and each needs its own tag set immediately
        // before it is written.
        if ( poUserID != null ) {
            enc.setNextImplicit( Encoder.buildTag( 2, 0 ));
            enc.serializeInteger( BigInteger.valueOf( poUserID.intValue( )));
        }
        if ( poInterfaceVer != null ) {
            enc.setNextImplicit( Encoder.buildTag( 2, 1 ));
            enc.serializeInteger( BigInteger.valueOf( poInterfaceVer.intValue( )));
        }

        enc.finishedBy( seq_nr );
    }

    public void deserialize( Decoder dec )
        throws FStruException {
        int seq_nr = dec.deserializeSequence();

        lspRoute.deserialize( dec );
        // The route is decoded first, without any tag check, because it is always present. Only
        // then are the optional tags checked in encoding order.
        if ( ! dec.isNextOptional( Decoder.buildTag( 2, 0 ))) {
            // 0 is assigned before reading so that a matched tag always leaves poUserID non-null.
            poUserID = new Integer( 0 );
            dec.setNextImplicit( Decoder.buildTag( 2, 0 ));
            {
                BigInteger bi = dec.deserializeInteger();

                if ( null != bi )
                    poUserID = bi.intValue( );
            }
        }
        // Checked even when poUserID was absent, because each optional field is detected
        // independently by its own tag.
        if ( ! dec.isNextOptional( Decoder.buildTag( 2, 1 ))) {
            poInterfaceVer = new Integer( 0 );
            dec.setNextImplicit( Decoder.buildTag( 2, 1 ));
            {
                BigInteger bi = dec.deserializeInteger();

                if ( null != bi )
                    poInterfaceVer = bi.intValue( );
            }
        }

        // Closes the sequence with the number from deserializeSequence, after both optional fields
        // have been checked.
        dec.finishedBy( seq_nr );
    }

    public void print( PrintStream os, int indent ) {
        int ii;

        os.println( "{ -- SEQUENCE --" );

        for ( ii = 0; ii < indent + 2; ++ii )
            os.print( ' ' );
        os.print( "lspRoute = " );
        // The route prints itself one level deeper, with indent + 2, so its fields nest under
        // "lspRoute = ".
        lspRoute.print( os, indent + 2 );

        os.println( ',' );
        if ( poUserID != null ) {
            for ( ii = 0; ii < indent + 2; ++ii )
                os.print( ' ' );
            os.print( "poUserID = " );
            os.print( poUserID.toString( ));

            os.println( ',' );
        }
        if ( poInterfaceVer != null ) {
            for ( ii = 0; ii < indent + 2; ++ii )
                os.print( ' ' );
            os.print( "poInterfaceVer = " );
            os.print( poInterfaceVer.toString( ));

            os.println();
        }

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
