/*
 * Carries a request made of three integers (userID, neID, slotID) and a nested srcMPID, encoded as
 * one SEQUENCE. serialize writes the integers and then lets srcMPID encode itself. deserialize
 * reads them back in exactly that order, so both methods must change together if a field is added
 * or moved. print renders the same fields as an indented, comma-separated block.
 */
package com.huawei.nglct.nemgr.q_interface.ethoam;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 查询丢包测试的请求结构
 */
@Deprecated
public class QAsnEtherQueryPFMtestReq
    implements FStruct
{

    public BigInteger userID;

    /**
     * 网元Id
     */
    public BigInteger neID;

    /**
     * 单板Id
     */
    public BigInteger slotID;

    /**
     * Created eagerly so that deserialize and print can call into it without a null check.
     */
    public QAsnEthermpID srcMPID = new QAsnEthermpID();

    public QAsnEtherQueryPFMtestReq()
    {
    }

    /**
     * BigInteger values are immutable, so sharing arg's references is enough. srcMPID is rebuilt
     * as a new QAsnEthermpID from arg's, so the two requests do not share one nested object.
     */
    public QAsnEtherQueryPFMtestReq(QAsnEtherQueryPFMtestReq arg
                                    )
    {

            userID = arg.userID;
            neID = arg.neID;
            slotID = arg.slotID;
            srcMPID = new QAsnEthermpID( arg.srcMPID );
	}

    public void serialize( Encoder enc )
            throws FStruException
    {

        // The number returned here identifies the open sequence and must be passed to finishedBy
        // to close it.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger( userID );
        enc.serializeInteger( neID );
        enc.serializeInteger( slotID );
        srcMPID.serialize( enc );
        enc.finishedBy( seq_nr );

	}

    public void deserialize( Decoder dec )
            throws FStruException
    {

        int seq_nr = dec.deserializeSequence();
         userID = dec.deserializeInteger();
         neID = dec.deserializeInteger();
         slotID = dec.deserializeInteger();
        srcMPID.deserialize( dec );
        dec.finishedBy( seq_nr );

	}

    /**
     * Every integer field must be non-null, since each is printed through toString. Fields sit at
     * indent + 2 and the closing brace at indent, with no newline after the brace, so the caller
     * decides what follows.
     */
    public void print( PrintStream os, int indent )
    {
                      os.println( "{ -- SEQUENCE --" );
                                for( int ii = 0; ii < indent + 2; ii++ )
                                {
                                    os.print( ' ' );
                                }
                        	    os.print( "userID = " );
                            os.print( userID.toString() );
                            os.println( ',' );
                                for( int ii = 0; ii < indent + 2; ii++ )
                                {
                                    os.print( ' ' );
                                }
                        	    os.print( "neID = " );
                            os.print( neID.toString() );
                            os.println( ',' );
                                for( int ii = 0; ii < indent + 2; ii++ )
                                {
                                    os.print( ' ' );
                                }
                        	    os.print( "slotID = " );
                            os.print( slotID.toString() );
                            os.println( ',' );
                                for( int ii = 0; ii < indent + 2; ii++ )
                                {
                                    os.print( ' ' );
                                }
                        	    os.print( "srcMPID = " );
                        	    srcMPID.print( os, indent + 2 );
                                os.println();
                                for( int ii = 0; ii < indent; ii++ )
                                {
                                    os.print( ' ' );
                                }
                        	os.print( '}' );

	}

	public void print( PrintStream os )
	{
		// default indentation
		print( os, 0 );
	}
}
