/*
 * Holds a request of a string list plus an optional interface version, and converts it to and from
 * an encoded sequence. A null poInterfaceVer means the field is left out. serialize writes it only
 * when it is set, under an implicit tag built from (2, 0). deserialize checks that same tag to
 * decide whether the field is there to read. print and toString produce an indented text form that
 * omits the field when it is absent.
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

public class QAsnGetSncPwRouteReq implements FStruct {

    public QAsnStrList lstSncPw = new QAsnStrList( );
    /**
     * Null means absent. Any non-null value, including 0, is encoded and printed.
     */
    public Integer poInterfaceVer = null;

    public QAsnGetSncPwRouteReq() {
    }

    public QAsnGetSncPwRouteReq( QAsnGetSncPwRouteReq arg ) {
        lstSncPw = new QAsnStrList( arg.lstSncPw );
        // Integer is immutable, so sharing arg's instance is enough. A null source simply leaves
        // this field null.
        if ( arg.poInterfaceVer != null )
            poInterfaceVer = arg.poInterfaceVer;
    }

    public void serialize( Encoder enc )
        throws FStruException {
        int seq_nr = enc.serializeSequence();

        lstSncPw.serialize( enc );
        if ( poInterfaceVer != null ) {
            // The implicit tag has to be set right before the integer is written. It must match
            // the tag deserialize checks, or a decoder would not recognize the field.
            enc.setNextImplicit( Encoder.buildTag( 2, 0 ));
            enc.serializeInteger( BigInteger.valueOf( poInterfaceVer.intValue( )));
        }

        enc.finishedBy( seq_nr );
    }

    public void deserialize( Decoder dec )
        throws FStruException {
        int seq_nr = dec.deserializeSequence();

        lstSncPw.deserialize( dec );
        // The field is decoded only when isNextOptional reports false for the tag. Otherwise
        // poInterfaceVer keeps its current value, which is null on a fresh object.
        if ( ! dec.isNextOptional( Decoder.buildTag( 2, 0 ))) {
            // Set to 0 before reading, so the field counts as present even if the decoder yields
            // no integer.
            poInterfaceVer = new Integer( 0 );
            dec.setNextImplicit( Decoder.buildTag( 2, 0 ));
            {
                BigInteger bi = dec.deserializeInteger();

                if ( null != bi )
                    poInterfaceVer = bi.intValue( );
            }
        }

        dec.finishedBy( seq_nr );
    }

    public void print( PrintStream os, int indent ) {
        int ii;

        os.println( "{ -- SEQUENCE --" );

        for ( ii = 0; ii < indent + 2; ++ii )
            os.print( ' ' );
        os.print( "lstSncPw = " );
        lstSncPw.print( os, indent + 2 );

        // The comma after the list is printed whether or not poInterfaceVer follows it.
        os.println( ',' );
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
