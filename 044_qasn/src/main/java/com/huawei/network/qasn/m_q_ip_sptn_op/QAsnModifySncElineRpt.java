/*
 * Holds a report of an E-line list plus an optional route list, and converts it to and from an
 * encoded sequence. The route list is encoded only when it is non-null, with an implicit tag built
 * from (2, 0) applied to the whole nested list. The decoder checks that tag to decide whether to
 * create and fill a route list. print renders both lists as a nested, indented block, and toString
 * returns it as a String.
 */
package com.huawei.network.qasn.m_q_ip_sptn_op;

import com.huawei.network.qasn.m_q_ip_sptn_model.QAsnSncELineList;
import com.huawei.network.qasn.m_q_ip_sptn_model.QAsnSncRouteList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnModifySncElineRpt implements FStruct {

    public QAsnSncELineList lstSncEline = new QAsnSncELineList( );
    /**
     * Null means no route list is sent. An empty but non-null list is still encoded under its tag.
     */
    public QAsnSncRouteList lstSncRoute = null;

    public QAsnModifySncElineRpt() {
    }

    public QAsnModifySncElineRpt( QAsnModifySncElineRpt arg ) {
        lstSncEline = new QAsnSncELineList( arg.lstSncEline );
        // A new route list is built only when arg has one, so a copy of a report without routes
        // also has none.
        if ( arg.lstSncRoute != null )
            lstSncRoute = new QAsnSncRouteList( arg.lstSncRoute );
    }

    public void serialize( Encoder enc )
        throws FStruException {
        int seq_nr = enc.serializeSequence();

        lstSncEline.serialize( enc );
        if ( lstSncRoute != null ) {
            // The implicit tag set here is applied to the nested list as a whole, replacing the
            // tag that list would write for itself.
            enc.setNextImplicit( Encoder.buildTag( 2, 0 ));
            lstSncRoute.serialize( enc );
        }

        enc.finishedBy( seq_nr );
    }

    public void deserialize( Decoder dec )
        throws FStruException {
        int seq_nr = dec.deserializeSequence();

        lstSncEline.deserialize( dec );
        // The route list object is created only when the tag matches. A decoded report without
        // routes therefore keeps lstSncRoute null rather than holding an empty list.
        if ( ! dec.isNextOptional( Decoder.buildTag( 2, 0 ))) {
            lstSncRoute = new QAsnSncRouteList( );
            // The same tag must be set before the nested list decodes itself, mirroring the
            // encoder, or the list would not recognize its own element.
            dec.setNextImplicit( Decoder.buildTag( 2, 0 ));
            lstSncRoute.deserialize( dec );
        }

        dec.finishedBy( seq_nr );
    }

    public void print( PrintStream os, int indent ) {
        int ii;

        os.println( "{ -- SEQUENCE --" );

        for ( ii = 0; ii < indent + 2; ++ii )
            os.print( ' ' );
        os.print( "lstSncEline = " );
        lstSncEline.print( os, indent + 2 );

        os.println( ',' );
        // The route list prints with indent + 2, so its own closing brace lines up with the field
        // names above it.
        if ( lstSncRoute != null ) {
            for ( ii = 0; ii < indent + 2; ++ii )
                os.print( ' ' );
            os.print( "lstSncRoute = " );
            lstSncRoute.print( os, indent + 2 );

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
