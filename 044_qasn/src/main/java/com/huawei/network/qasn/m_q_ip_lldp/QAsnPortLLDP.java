/*
 * Describes one port by a mandatory resource id and two optional integers, a status and an
 * operation mask, and converts it to and from a sequence. An absent optional integer is held as
 * null. serialize writes each present one under its own implicit tag, buildTag(2, 0) for the
 * status and buildTag(2, 1) for the mask, and deserialize checks that tag before reading. print
 * shows only the present optionals, and toString captures that text.
 */
package com.huawei.network.qasn.m_q_ip_lldp;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnPortLLDP
    implements FStruct
{
  /*
  ** attribute definitions
  */
    public QAsnUniResID
        portId = new QAsnUniResID();     // attribute
    /**
     * null means absent: the value is then neither encoded nor printed.
     */
    public Integer
        poLLDPStatus = null;                          // attribute
    /**
     * Same rule as poLLDPStatus, under the second tag.
     */
    public Integer
        poOperMask = null;                          // attribute
  /*
  ** constructors
  */
    public QAsnPortLLDP()
    {
    } // default constructor
    public QAsnPortLLDP( QAsnPortLLDP arg )      
    {
        // Integer values are immutable, so the optional fields copy the reference, while portId
        // gets a new object.
        portId = 
        new QAsnUniResID( 
            arg.portId );
        if( arg.poLLDPStatus != null )
        {
            poLLDPStatus = arg.poLLDPStatus;
        }
        if( arg.poOperMask != null )
        {
            poOperMask = arg.poOperMask;
        }
    } // copy constructor

    public void 
    serialize( Encoder enc )
        throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        // encode attribute PORTID:
         portId.serialize( enc );
        // encode optional attribute (context tag 0):
        if( poLLDPStatus != null )
        {
            // Distinct tags for the two optional integers let the decoder tell which one follows
            // when only one is present; a port sent with just a mask is read back with the status
            // left null.
            enc.setNextImplicit(
                Encoder.buildTag(
                    2, 
                    0));
            enc.serializeInteger(
                java.math.BigInteger.valueOf( 
                    poLLDPStatus.intValue() ));
        }
        // encode optional attribute (context tag 1):
        if( poOperMask != null )
        {
            enc.setNextImplicit(
                Encoder.buildTag(
                    2, 
                    1));
            enc.serializeInteger(
                java.math.BigInteger.valueOf( 
                    poOperMask.intValue() ));
        }
        enc.finishedBy( seq_nr );
     } // serialize method
    public void 
    deserialize( Decoder dec )
        throws FStruException
    {
        // Fields are read in serialize's order; an optional whose tag is not next keeps its
        // current value, null on a new object.
        int  seq_nr = 0;
        // decode sequence data:
        seq_nr = dec.deserializeSequence();
        // decode attribute:
        portId.deserialize( dec );
        // decode attribute:
        if( !dec.isNextOptional( Decoder.buildTag( 2, 
                                                    0) ) )
        { // element is present
            // Preset to 0 so that a present element whose integer decodes as null stays present,
            // prints as 0 and is re-encoded as 0.
            poLLDPStatus = new Integer(0);
            dec.setNextImplicit( Decoder.buildTag( 
                                     2, 
                                     0) );
            // decode attribute:
            java.math.BigInteger bi = dec.deserializeInteger();
            if( null != bi )
            {
                // intValue keeps only the low 32 bits, so an out-of-range value wraps, e.g.
                // 4294967298 becomes 2.
                poLLDPStatus = bi.intValue();
            }
        }
        // decode attribute:
        if( !dec.isNextOptional( Decoder.buildTag( 2, 
                                                    1) ) )
        { // element is present
            poOperMask = new Integer(0);
            dec.setNextImplicit( Decoder.buildTag( 
                                     2, 
                                     1) );
            // decode attribute:
            java.math.BigInteger bi = dec.deserializeInteger();
            if( null != bi )
            {
                poOperMask = bi.intValue();
            }
        }
        dec.finishedBy( seq_nr );
    } // deserialize method
    public void 
    print( java.io.PrintStream os, int indent )
    {
        int ii;
        os.println( "{ -- SEQUENCE --" );
        for( ii = 0; ii < indent + 2; ii++ ){ os.print( ' ' ); }
        os.print( "portId = " );
        portId.print( os, indent + 2 );
        os.println( ',' ); // attribute

        // The status line always ends with a comma, even when no mask line follows it before the
        // closing brace.
        if( poLLDPStatus != null )
        {
            // print out optional branch
            for( ii = 0; ii < indent + 2; ii++ ){ os.print( ' ' ); }
            os.print( "poLLDPStatus = " );
            os.print( poLLDPStatus.toString() ); os.println( ',' ); 
        }

        if( poOperMask != null )
        {
            // print out optional branch
            for( ii = 0; ii < indent + 2; ii++ ){ os.print( ' ' ); }
            os.print( "poOperMask = " );
            // The mask line ends with a plain newline; when the mask is absent, the brace follows
            // the previous comma line.
            os.print( poOperMask.toString() ); os.println(); 
        }

        for( ii = 0; ii < indent; ii++ ){ os.print( ' ' ); }
        os.print( '}' );
    } // print method (with indent)
    public void 
    print( java.io.PrintStream os )
    {
        print( os, 0 );
    } // print method (without indent)
    public String 
    toString()
    {
        // close flushes the PrintStream before the buffer is turned into a string with the
        // platform default charset.
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream( baos );
        this.print( ps );
        ps.close();
        return( baos.toString() );
    } // toString method
  /*
  ** no equal and not_equal operator is provided for record !
  */
} // QAsnPortLLDP class
