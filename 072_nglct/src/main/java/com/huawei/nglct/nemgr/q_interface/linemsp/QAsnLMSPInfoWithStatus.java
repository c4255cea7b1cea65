/*
 * Pairs a QAsnLMSPBaseInfo with two integer status fields and encodes them as one sequence:
 * pgInfo, then switchType, then protocalType. deserialize reads the three back in the same order
 * into this object. print writes them as indented lines.
 */
package com.huawei.nglct.nemgr.q_interface.linemsp;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class QAsnLMSPInfoWithStatus
implements FStruct
{
    public QAsnLMSPInfoWithStatus() {
    }

    /**
     * pgInfo gets a new object built from arg's, while the two integers are shared as they are,
     * which is harmless because BigInteger cannot change.
     */
    public QAsnLMSPInfoWithStatus( QAsnLMSPInfoWithStatus arg ) {
        pgInfo = new QAsnLMSPBaseInfo( arg.pgInfo );
        switchType = arg.switchType;
        protocalType = arg.protocalType;
    }

    public QAsnLMSPBaseInfo pgInfo = new QAsnLMSPBaseInfo();
    /**
     * Unlike pgInfo, neither integer has a default. Both must be set before serialize or print,
     * since print calls toString on them directly.
     */
    public BigInteger switchType;
    public BigInteger protocalType;

    @Override
    public void serialize( Encoder enc )
    throws FStruException {
        int seq_nr = enc.serializeSequence();
        pgInfo.serialize( enc );
        enc.serializeInteger( switchType );
        enc.serializeInteger( protocalType);
        enc.finishedBy( seq_nr );
    }

    @Override
    public void deserialize( Decoder dec )
    throws FStruException {
        int seq_nr = dec.deserializeSequence();
        // pgInfo is decoded in place into the object made at construction, so a copy built from
        // another instance keeps its own pgInfo.
        pgInfo.deserialize( dec );
        switchType = dec.deserializeInteger();
        protocalType = dec.deserializeInteger();
        dec.finishedBy( seq_nr );
    }

    @Override
    public void print( java.io.PrintStream os, int indent ) {
        os.println( "{ -- SEQUENCE --" );
        for( int ii=0; ii<indent+2; ++ii ) { os.print( ' ' ); }
        os.print( "pgInfo = " );
        pgInfo.print( os, indent+2 );
        os.println( ',' );
        for( int ii=0; ii<indent+2; ++ii ) { os.print( ' ' ); }
        os.print( "switchType = " );
        os.print( switchType.toString() );
        os.println( ',' );
        for( int ii=0; ii<indent+2; ++ii ) { os.print( ' ' ); }
        os.print( "protocalType = " );
        os.print( protocalType.toString() );
        os.println();
        for( int ii=0; ii<indent; ++ii ) { os.print( ' ' ); }
        os.print( '}' );
    }

    @Override
    public void print( java.io.PrintStream os ) {
        print( os, 0 );
    }
}
