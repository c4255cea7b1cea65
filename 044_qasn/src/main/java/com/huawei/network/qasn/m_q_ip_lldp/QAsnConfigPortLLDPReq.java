/*
 * Holds a request made of an integer userID and a list of port entries, and converts it to and
 * from a sequence in the encoder's format. Both fields are mandatory and are written and read in
 * the same order, userID then the list, with no tag checks between them. print renders the two
 * fields as nested text, and toString returns that text.
 */
package com.huawei.network.qasn.m_q_ip_lldp;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnConfigPortLLDPReq
    implements FStruct
{
  /*
  ** attribute definitions
  */
    public int
        userID = -1;                          // attribute
    /**
     * Created up front so deserialize can decode into it in place; it is not null on a new object.
     */
    public QAsnPortLLDPList
        portLLDPList = new QAsnPortLLDPList(); // attribute
  /*
  ** constructors
  */
    public QAsnConfigPortLLDPReq()
    {
    } // default constructor
    public QAsnConfigPortLLDPReq( QAsnConfigPortLLDPReq arg )      
    {
        userID = arg.userID;
        // Builds a new list container, but the QAsnPortLLDP members inside it are the same objects
        // as in arg.
        portLLDPList = 
        new QAsnPortLLDPList( 
            arg.portLLDPList );
    } // copy constructor

    public void 
    serialize( Encoder enc )
        throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        // encode attribute USERID:
         enc.serializeInteger( 
            java.math.BigInteger.valueOf( userID ) );
        // encode attribute PORTLLDPLIST:
         portLLDPList.serialize( enc );
        enc.finishedBy( seq_nr );
     } // serialize method
    public void 
    deserialize( Decoder dec )
        throws FStruException
    {
        // Reads in serialize's order; the list decode appends ports to any already present, so
        // decoding into a reused request adds to its earlier entries.
        int  seq_nr = 0;
        // decode sequence data:
        seq_nr = dec.deserializeSequence();
        // decode attribute:
        java.math.BigInteger bi = 
            dec.deserializeInteger();
        // On a null integer userID keeps its previous value, -1 on a new object; out-of-range
        // values keep only their low 32 bits.
        if( null != bi )
        {
            userID = bi.intValue();
        }
        // decode attribute:
        portLLDPList.deserialize( dec );
        dec.finishedBy( seq_nr );
    } // deserialize method
    public void 
    print( java.io.PrintStream os, int indent )
    {
        int ii;
        os.println( "{ -- SEQUENCE --" );
        for( ii = 0; ii < indent + 2; ii++ ){ os.print( ' ' ); }
        os.print( "userID = " );
        // userID ends its line with a comma and the list with a plain newline, marking the list as
        // the last field.
        os.print( userID ); os.println( ',' ); // attribute

        for( ii = 0; ii < indent + 2; ii++ ){ os.print( ' ' ); }
        os.print( "portLLDPList = " );
        portLLDPList.print( os, indent + 2);
        os.println(); // attribute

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
} // QAsnConfigPortLLDPReq class
