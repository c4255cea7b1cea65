/*
 * Holds two integers, serialNo and pgNO, and encodes them as one sequence in that order.
 * deserialize reads them back in the same order, and print writes them as indented text.
 */
package com.huawei.nglct.nemgr.q_interface.linemsp;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class QAsnLMSPNOPair
implements FStruct
{
		public QAsnLMSPNOPair()
		{
		}

	    /**
	     * Both integers are shared with arg, which is harmless because BigInteger cannot change.
	     */
	    public QAsnLMSPNOPair( QAsnLMSPNOPair arg )
	    {
	        serialNo = arg.serialNo;
	        pgNO = arg.pgNO;
	    }
		public BigInteger serialNo;
		public BigInteger pgNO;
		
		@Override
		public void serialize( Encoder enc )
		throws FStruException
		{
			int seq_nr = enc.serializeSequence();
			// Both fields start null, so they must be assigned before encoding or printing.
			enc.serializeInteger( serialNo );
			enc.serializeInteger( pgNO );
			enc.finishedBy( seq_nr );
		}
		@Override
		public void deserialize( Decoder dec )
		throws FStruException
		{
			int seq_nr = dec.deserializeSequence();
			serialNo = dec.deserializeInteger();
			pgNO = dec.deserializeInteger();
			dec.finishedBy( seq_nr );
		}


	    @Override
	    public void print( java.io.PrintStream os, int indent ){
	        os.println( "{ -- SEQUENCE --" );
	        for( int ii=0; ii<indent+2; ++ii ) { os.print( ' ' ); }
	        os.print( "serialNo = " );
	        // print needs both fields to be non-null, because it calls toString on them.
	        os.print( serialNo.toString() );
	        os.println( ',' );
	        for( int ii=0; ii<indent+2; ++ii ) { os.print( ' ' ); }
	        os.print( "pgNO = " );
	        os.print( pgNO.toString() );
	        os.println();
	        for( int ii=0; ii<indent; ++ii ) { os.print( ' ' ); }
	        os.print( '}' );
	    }
	    public void print( java.io.PrintStream os ) {
	        print( os, 0 );
	    }
}
