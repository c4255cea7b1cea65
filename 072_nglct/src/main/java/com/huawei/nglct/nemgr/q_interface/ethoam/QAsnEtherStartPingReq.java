/*
 * Carries a request of eight integers (userID, neID, slotID, srcMPIP, frameLen, timeOut, snkMPIP,
 * attempt) and one nested srcMPID, encoded as one SEQUENCE. serialize writes the fields in
 * declaration order, with srcMPID encoding itself between slotID and srcMPIP. deserialize reads
 * the same fields in that same order, so both methods must be edited together. print lists every
 * field on its own line at indent + 2, with a comma after all but the last.
 */
package com.huawei.nglct.nemgr.q_interface.ethoam;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 开始ping请求结构
 */
@Deprecated
public class QAsnEtherStartPingReq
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
     * The only nested struct in this request. It is created here so deserialize can fill it in
     * place.
     */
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

    /**
     * MP 的普通IP地址
     */
    public BigInteger snkMPIP;

    /**
     * 发包数量
     */
    public BigInteger attempt;

    public QAsnEtherStartPingReq()
    {
    }

    /**
     * Only srcMPID is rebuilt as a new object from arg's. The eight BigInteger fields are shared
     * by reference, which is enough because BigInteger is immutable.
     */
    public QAsnEtherStartPingReq(QAsnEtherStartPingReq arg
                                 )
    {

            userID = arg.userID;
            neID = arg.neID;
            slotID = arg.slotID;
            srcMPID = new QAsnEthermpID( arg.srcMPID );
            srcMPIP = arg.srcMPIP;
            frameLen = arg.frameLen;
            timeOut = arg.timeOut;
            snkMPIP = arg.snkMPIP;
            attempt = arg.attempt;
	}

    public void serialize( Encoder enc )
            throws FStruException
    {

        // Wire order is userID, neID, slotID, srcMPID, srcMPIP, frameLen, timeOut, snkMPIP,
        // attempt. Only srcMPID is a nested encoding; the rest are integers.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger( userID );
        enc.serializeInteger( neID );
        enc.serializeInteger( slotID );
        srcMPID.serialize( enc );
        enc.serializeInteger( srcMPIP );
        enc.serializeInteger( frameLen );
        enc.serializeInteger( timeOut );
        enc.serializeInteger( snkMPIP );
        enc.serializeInteger( attempt );
        enc.finishedBy( seq_nr );

	}

    public void deserialize( Decoder dec )
            throws FStruException
    {

        // Each integer read assigns a new BigInteger to the matching field, and srcMPID is filled
        // in place. The order must match serialize one for one, or values land in the wrong
        // fields.
        int seq_nr = dec.deserializeSequence();
         userID = dec.deserializeInteger();
         neID = dec.deserializeInteger();
         slotID = dec.deserializeInteger();
        srcMPID.deserialize( dec );
         srcMPIP = dec.deserializeInteger();
         frameLen = dec.deserializeInteger();
         timeOut = dec.deserializeInteger();
         snkMPIP = dec.deserializeInteger();
         attempt = dec.deserializeInteger();
        // Closes the sequence with the number from deserializeSequence, so nested and outer
        // sequences stay paired.
        dec.finishedBy( seq_nr );

	}

    /**
     * All eight integer fields must be non-null, since each is printed through toString. The
     * nested srcMPID is printed at indent + 2, and the closing brace at indent has no newline
     * after it.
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
                            os.println( ',' );
                                for( int ii = 0; ii < indent + 2; ii++ )
                                {
                                    os.print( ' ' );
                                }
                        	    os.print( "snkMPIP = " );
                            os.print( snkMPIP.toString() );
                            os.println( ',' );
                                for( int ii = 0; ii < indent + 2; ii++ )
                                {
                                    os.print( ' ' );
                                }
                        	    os.print( "attempt = " );
                            os.print( attempt.toString() );
                                // attempt is the last field, so it gets a bare newline instead of
                                // a comma before the closing brace.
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
