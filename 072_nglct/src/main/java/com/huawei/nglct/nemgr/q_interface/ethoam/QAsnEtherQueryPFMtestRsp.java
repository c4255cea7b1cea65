/*
 * Holds a QAsnSingleReturn result, a srcMPID and the two integers frameLen and timeOut, exchanged
 * as one encoded SEQUENCE. serialize and deserialize walk the fields in the same fixed order, and
 * the two nested structs encode and decode themselves through the shared Encoder or Decoder. print
 * lays the fields out one per line inside a brace block, delegating nested structs to their own
 * print at a deeper indent.
 */
package com.huawei.nglct.nemgr.q_interface.ethoam;

import com.huawei.nglct.nemgr.q_interface.common.QAsnSingleReturn;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 查询丢包测试的应答结构
 */
@Deprecated
public class QAsnEtherQueryPFMtestRsp
    implements FStruct
{

    /**
     * Both nested structs start as fresh instances so that deserialize can fill them in place.
     */
    public QAsnSingleReturn result = new QAsnSingleReturn();

    public QAsnEthermpID srcMPID = new QAsnEthermpID();

    /**
     * 报文长度
     */
    public BigInteger frameLen;

    /**
     * 超时值
     */
    public BigInteger timeOut;

    public QAsnEtherQueryPFMtestRsp()
    {
    }

    /**
     * result and srcMPID are rebuilt as new objects from arg's, so the copy owns its nested
     * structs. The immutable BigInteger fields are shared by reference.
     */
    public QAsnEtherQueryPFMtestRsp(QAsnEtherQueryPFMtestRsp arg
                                    )
    {

            result = new QAsnSingleReturn( arg.result );
            srcMPID = new QAsnEthermpID( arg.srcMPID );
            frameLen = arg.frameLen;
            timeOut = arg.timeOut;
	}

    public void serialize( Encoder enc )
            throws FStruException
    {

        int seq_nr = enc.serializeSequence();
        result.serialize( enc );
        srcMPID.serialize( enc );
        enc.serializeInteger( frameLen );
        enc.serializeInteger( timeOut );
        enc.finishedBy( seq_nr );

	}

    /**
     * The order must mirror serialize: result, srcMPID, frameLen, timeOut. Reading in any other
     * order would assign encoded values to the wrong fields.
     */
    public void deserialize( Decoder dec )
            throws FStruException
    {

        int seq_nr = dec.deserializeSequence();
        result.deserialize( dec );
        srcMPID.deserialize( dec );
         frameLen = dec.deserializeInteger();
         timeOut = dec.deserializeInteger();
        dec.finishedBy( seq_nr );

	}

    /**
     * frameLen and timeOut must be non-null, since they are printed through toString. Nested
     * structs print themselves at indent + 2. The last field ends with a plain newline rather than
     * a comma before the closing brace at indent.
     */
    public void print( PrintStream os, int indent )
    {
                      os.println( "{ -- SEQUENCE --" );
                                for( int ii = 0; ii < indent + 2; ii++ )
                                {
                                    os.print( ' ' );
                                }
                        	    os.print( "result = " );
                        	    result.print( os, indent + 2 );
                            os.println( ',' );
                                for( int ii = 0; ii < indent + 2; ii++ )
                                {
                                    os.print( ' ' );
                                }
                        	    os.print( "srcMPID = " );
                        	    srcMPID.print( os, indent + 2 );
                            os.println( ',' );
                                for( int ii = 0; ii < indent + 2; ii++ )
                                {
                                    os.print( ' ' );
                                }
                        	    os.print( "frameLen = " );
                            os.print( frameLen.toString() );
                            os.println( ',' );
                                for( int ii = 0; ii < indent + 2; ii++ )
                                {
                                    os.print( ' ' );
                                }
                        	    os.print( "timeOut = " );
                            os.print( timeOut.toString() );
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
