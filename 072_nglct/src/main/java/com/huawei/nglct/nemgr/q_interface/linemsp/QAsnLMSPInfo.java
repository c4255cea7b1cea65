/*
 * Pairs a QAsnLMSPBaseInfo with a QAsnLMSPPara and encodes them as one sequence. The base info
 * always comes first, and deserialize reads back in that same order. print writes both parts as
 * labelled, indented entries.
 */
package com.huawei.nglct.nemgr.q_interface.linemsp;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class QAsnLMSPInfo
implements FStruct
{
    public QAsnLMSPInfo() {
    }

    /**
     * Builds new part objects from arg's parts through their copy constructors, so the parts are
     * not shared with arg.
     */
    public QAsnLMSPInfo( QAsnLMSPInfo arg ) {
        pgInfo = new QAsnLMSPBaseInfo( arg.pgInfo );
        pgPara = new QAsnLMSPPara( arg.pgPara );
    }


    /**
     * Both parts are created up front because deserialize fills them in place and never assigns
     * them.
     */
    public QAsnLMSPBaseInfo pgInfo = new QAsnLMSPBaseInfo();
    public QAsnLMSPPara pgPara = new QAsnLMSPPara();

    @Override
    public void serialize( Encoder enc )
    throws FStruException {
        int seq_nr = enc.serializeSequence();
        pgInfo.serialize( enc );
        pgPara.serialize( enc );
        enc.finishedBy( seq_nr );
    }

    @Override
    public void deserialize( Decoder dec )
    throws FStruException {
        int seq_nr = dec.deserializeSequence();
        pgInfo.deserialize( dec );
        pgPara.deserialize( dec );
        dec.finishedBy( seq_nr );
    }

    @Override
    public void print( java.io.PrintStream os, int indent ) {
        os.println( "-- asn file name: QAsnPGInfo --" );
        os.println( "{ -- SEQUENCE --" );
        for( int ii=0; ii<indent+2; ++ii ) { os.print( ' ' ); }
        os.print( "pgInfo = " );
        pgInfo.print( os, indent+2 );
        os.println( ',' );
        for( int ii=0; ii<indent+2; ++ii ) { os.print( ' ' ); }
        os.print( "pgPara = " );
        pgPara.print( os, indent+2 );
        os.println();
        for( int ii=0; ii<indent; ++ii ) { os.print( ' ' ); }
        os.print( '}' );
    }

    @Override
    public void print( java.io.PrintStream os ) {
        print( os, 0 );
    }
}
