/*
 * Carries a request of seven integers (userID, neID, slotID, frameLen, timeOut, attempt) and two
 * nested QAsnEthermpID values (srcMPID, snkMPID), encoded as one SEQUENCE. serialize writes the
 * integers and nested structs interleaved in declaration order, and deserialize reads them in
 * exactly that order. A maintainer who reorders fields must change both methods together. print
 * renders every field on its own line in the same order, delegating the two nested structs to
 * their own print at a deeper indent.
 */
package com.huawei.nglct.nemgr.q_interface.ethoam;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 开始丢包测试的请求结构
 */
@Deprecated
public class QAsnEtherStartPFMtestReq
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
     * Both nested ids are created eagerly so that deserialize can fill them in place and print can
     * call them without null checks.
     */
    public QAsnEthermpID srcMPID = new QAsnEthermpID();

    /**
     * 报文长度
     */
    public BigInteger frameLen;

    /**
     * 超时值
     */
    public BigInteger timeOut;

    /**
     * A second QAsnEthermpID, encoded after timeOut and before attempt. Its position in the
     * sequence, not its type, is what tells it apart from srcMPID on the wire.
     */
    public QAsnEthermpID snkMPID = new QAsnEthermpID();

    /**
     * 发包数量
     */
    public BigInteger attempt;

    public QAsnEtherStartPFMtestReq()
    {
    }

    /**
     * srcMPID and snkMPID are each rebuilt as new objects from arg's, so the copy does not share
     * nested structs with arg. The five BigInteger fields are shared because they are immutable.
     */
    public QAsnEtherStartPFMtestReq(QAsnEtherStartPFMtestReq arg
                                    )
    {

            userID = arg.userID;
            neID = arg.neID;
            slotID = arg.slotID;
            srcMPID = new QAsnEthermpID( arg.srcMPID );
            frameLen = arg.frameLen;
            timeOut = arg.timeOut;
            snkMPID = new QAsnEthermpID( arg.snkMPID );
            attempt = arg.attempt;
	}

    public void serialize( Encoder enc )
            throws FStruException
    {

        // The wire layout is userID, neID, slotID, srcMPID, frameLen, timeOut, snkMPID, attempt.
        // The nested structs sit between the integers, so their encodings must appear at exactly
        // these points for deserialize to line up.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger( userID );
        enc.serializeInteger( neID );
        enc.serializeInteger( slotID );
        srcMPID.serialize( enc );
        enc.serializeInteger( frameLen );
        enc.serializeInteger( timeOut );
        snkMPID.serialize( enc );
        enc.serializeInteger( attempt );
        enc.finishedBy( seq_nr );

	}

    public void deserialize( Decoder dec )
            throws FStruException
    {

        // Each read consumes the next encoded element, so this sequence must match serialize step
        // by step. Swapping frameLen and timeOut here, for example, would silently exchange their
        // values.
        int seq_nr = dec.deserializeSequence();
         userID = dec.deserializeInteger();
         neID = dec.deserializeInteger();
         slotID = dec.deserializeInteger();
        srcMPID.deserialize( dec );
         frameLen = dec.deserializeInteger();
         timeOut = dec.deserializeInteger();
        snkMPID.deserialize( dec );
         attempt = dec.deserializeInteger();
        // Closes the sequence opened above, using the same number.
        dec.finishedBy( seq_nr );

	}

    /**
     * All six integer fields must be non-null, since each is printed through toString. At indent
     * 0, every field line starts with two spaces and the closing brace with none. The two nested
     * ids print themselves starting at indent 2.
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
                        	    os.print( "snkMPID = " );
                        	    snkMPID.print( os, indent + 2 );
                            os.println( ',' );
                                for( int ii = 0; ii < indent + 2; ii++ )
                                {
                                    os.print( ' ' );
                                }
                        	    os.print( "attempt = " );
                            os.print( attempt.toString() );
                                // Only the last field, attempt, is followed by a plain newline
                                // instead of a comma, so the brace starts on its own line.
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
