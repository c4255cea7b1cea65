/*
 * Holds a QAsnSingleReturn result, a nested srcMPID and three integers (srcMPIP, frameLen,
 * timeOut), encoded as one SEQUENCE. serialize writes the fields in that fixed order, and
 * deserialize reads them in the same order back into this object. The nested structs handle their
 * own encoding, decoding and printing. print builds a comma-separated brace block in which only
 * the last field is followed by a bare newline.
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
 * 查询ping应答结构
 */
@Deprecated
public class QAsnEtherQueryPingRsp
    implements FStruct
{

    /**
     * Initialized here and filled in place by deserialize, so a freshly built object can decode
     * without any extra setup.
     */
    public QAsnSingleReturn result = new QAsnSingleReturn();

    public QAsnEthermpID srcMPID = new QAsnEthermpID();

    /**
     * MP 的普通IP地址.
     */
    public BigInteger srcMPIP;

    /**
     * 报文长度
     */
    public BigInteger frameLen;

    /**
     * 超时值
     */
    public BigInteger timeOut;

    public QAsnEtherQueryPingRsp()
    {
    }

    /**
     * Nested structs are rebuilt as new objects from arg's, so changing one copy's result or
     * srcMPID leaves the other unchanged. BigInteger fields are shared because they are immutable.
     */
    public QAsnEtherQueryPingRsp(QAsnEtherQueryPingRsp arg
                                 )
    {

            result = new QAsnSingleReturn( arg.result );
            srcMPID = new QAsnEthermpID( arg.srcMPID );
            srcMPIP = arg.srcMPIP;
            frameLen = arg.frameLen;
            timeOut = arg.timeOut;
	}

    public void serialize( Encoder enc )
            throws FStruException
    {

        // The field order here is the wire layout: result, srcMPID, srcMPIP, frameLen, timeOut.
        // deserialize relies on that exact order.
        int seq_nr = enc.serializeSequence();
        result.serialize( enc );
        srcMPID.serialize( enc );
        enc.serializeInteger( srcMPIP );
        enc.serializeInteger( frameLen );
        enc.serializeInteger( timeOut );
        enc.finishedBy( seq_nr );

	}

    public void deserialize( Decoder dec )
            throws FStruException
    {

        // Reads into the existing result and srcMPID objects instead of replacing them, then
        // assigns the three integers. Any change here must be matched in serialize.
        int seq_nr = dec.deserializeSequence();
        result.deserialize( dec );
        srcMPID.deserialize( dec );
         srcMPIP = dec.deserializeInteger();
         frameLen = dec.deserializeInteger();
         timeOut = dec.deserializeInteger();
        dec.finishedBy( seq_nr );

	}

    /**
     * srcMPIP, frameLen and timeOut must be non-null, because they are printed through toString.
     * Nested structs are printed at indent + 2 so their own lines line up under this block.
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
                        	    os.print( "srcMPIP = " );
                            os.print( srcMPIP.toString() );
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
