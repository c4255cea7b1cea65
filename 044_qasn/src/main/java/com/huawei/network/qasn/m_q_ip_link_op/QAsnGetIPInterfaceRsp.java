/*
 * Holds a response made of a mandatory return result, an optional interface list and an integer
 * neID, and converts it to and from the encoder's sequence form. serialize and deserialize walk
 * the fields in the same order: result, then the list only when present under its implicit tag,
 * then neID. The two methods must therefore be changed together. print renders a nested text view,
 * and toString captures that view into a string.
 */
package com.huawei.network.qasn.m_q_ip_link_op;

import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_ip_link_model.QAsnIpInterfaceList;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetIPInterfaceRsp
    implements FStruct
{
    /**
     * Mandatory part, created up front so deserialize can fill it in place without a null check.
     */
    public QAsnSingleReturn
        result = new QAsnSingleReturn();
    /**
     * Optional part; null means absent, and that null decides both whether it is encoded and
     * whether it is printed.
     */
    public QAsnIpInterfaceList
        polstIpInterface = null;
  /*
  ** attribute definitions
  */
    public int
        neID = -1;                          // attribute
  /*
  ** constructors
  */
    public QAsnGetIPInterfaceRsp()
    {
    } // default constructor
    public QAsnGetIPInterfaceRsp( QAsnGetIPInterfaceRsp arg )      
    {
        result = 
        new QAsnSingleReturn( 
            arg.result );
        // The list is deep-copied only when the source has one, so a copy of a response without a
        // list keeps null and stays absent on the wire.
        if( arg.polstIpInterface != null )
        {
            polstIpInterface = 
            new QAsnIpInterfaceList( 
                arg.polstIpInterface );
        }
        neID = arg.neID;
    } // copy constructor

    public void 
    serialize( Encoder enc )
        throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        // encode mandatory element:
        result.serialize( enc );
        // encode optional element (context tag 0):
        if( polstIpInterface != null )
        {
            // Marks the next element with the implicit tag from buildTag(2, 0) so the decoder can
            // tell the optional list apart from the integer that follows it.
            enc.setNextImplicit(
                Encoder.buildTag(
                    2, 
                    0));
            polstIpInterface.serialize( enc );
        }
        // encode attribute NEID:
         enc.serializeInteger( 
            java.math.BigInteger.valueOf( neID ) );
        enc.finishedBy( seq_nr );
     } // serialize method
    public void 
    deserialize( Decoder dec )
        throws FStruException
    {
        int  seq_nr = 0;
        // decode sequence data:
        seq_nr = dec.deserializeSequence();
        // decode mandatory element:
        result.deserialize( dec );
        // decode optional element (context tag 0):
        if( ! dec.isNextOptional( Decoder.buildTag( 2, 
                                                    0) ) )
        { // element is present
            // Runs only when isNextOptional reports false for that tag, and builds a fresh list so
            // no members from an earlier decode remain; when the tag is not next the field is left
            // as it was, null on a new object.
            polstIpInterface = 
            new QAsnIpInterfaceList();
            dec.setNextImplicit( Decoder.buildTag( 
                                     2, 
                                     0) );
            polstIpInterface.deserialize( dec );
        }
        // decode attribute:
        java.math.BigInteger bi = 
            dec.deserializeInteger();
        // A null integer leaves neID at its previous value, -1 on a new object; a value beyond int
        // range keeps only its low 32 bits, so 4294967301 becomes 5.
        if( null != bi )
        {
            neID = bi.intValue();
        }
        dec.finishedBy( seq_nr );
    } // deserialize method
    public void 
    print( java.io.PrintStream os, int indent )
    {
        int ii;
        // Field lines are indented by indent + 2 spaces and the closing brace by indent, with no
        // newline after it, so an enclosing print can follow it with a comma or newline.
        os.println( "{ -- SEQUENCE --" );
        for( ii = 0; ii < indent + 2; ii++ ){ os.print( ' ' ); }
        os.print( "result = " );
        result.print( os, indent + 2 );
        os.println( ',' );

        if( polstIpInterface != null )
        {
            for( ii = 0; ii < indent + 2; ii++ ){ os.print( ' ' ); }
            os.print( "polstIpInterface = " );
            polstIpInterface.print( os, indent + 2);
            os.println( ',' );
        }

        for( ii = 0; ii < indent + 2; ii++ ){ os.print( ' ' ); }
        os.print( "neID = " );
        os.print( neID ); os.println(); // attribute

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
        // close flushes the PrintStream before the buffer is read, and the bytes become a string
        // in the platform default charset.
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream( baos );
        this.print( ps );
        ps.close();
        return( baos.toString() );
    } // toString method
  /*
  ** no equal and not_equal operator is provided for record !
  */
} // QAsnGetIPInterfaceRsp class
