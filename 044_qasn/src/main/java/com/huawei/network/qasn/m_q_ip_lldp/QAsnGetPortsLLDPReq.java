/*
 * Holds a request made of an integer userID and a list of resource ids, and converts it to and
 * from a sequence in the encoder's format. Both fields are mandatory and are written and read in
 * the same order, userID then the id list, with no optional tags. print renders them as nested
 * text, and toString returns that text.
 */
package com.huawei.network.qasn.m_q_ip_lldp;

import com.huawei.network.qasn.m_q_common.QAsnUniResIDList;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetPortsLLDPReq
    implements FStruct
{
  /*
  ** attribute definitions
  */
    public int
        userID = -1;                          // attribute
    /**
     * Created up front so deserialize can decode into it in place without a null check.
     */
    public QAsnUniResIDList
        portIDList = new QAsnUniResIDList(); // attribute
  /*
  ** constructors
  */
    public QAsnGetPortsLLDPReq()
    {
    } // default constructor
    public QAsnGetPortsLLDPReq( QAsnGetPortsLLDPReq arg )      
    {
        userID = arg.userID;
        // The copy goes through the QAsnUniResIDList copy constructor, so this request gets its
        // own list object rather than arg's.
        portIDList = 
        new QAsnUniResIDList( 
            arg.portIDList );
    } // copy constructor

    public void 
    serialize( Encoder enc )
        throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        // encode attribute USERID:
         enc.serializeInteger( 
            java.math.BigInteger.valueOf( userID ) );
        // encode attribute PORTIDLIST:
         portIDList.serialize( enc );
        enc.finishedBy( seq_nr );
     } // serialize method
    public void 
    deserialize( Decoder dec )
        throws FStruException
    {
        // Fields must be read in exactly the order serialize writes them, because nothing on the
        // wire marks which field comes next.
        int  seq_nr = 0;
        // decode sequence data:
        seq_nr = dec.deserializeSequence();
        // decode attribute:
        java.math.BigInteger bi = 
            dec.deserializeInteger();
        // On a null integer userID keeps its previous value, -1 on a new object; a value beyond
        // int range keeps only its low 32 bits, so 4294967297 becomes 1.
        if( null != bi )
        {
            userID = bi.intValue();
        }
        // decode attribute:
        portIDList.deserialize( dec );
        dec.finishedBy( seq_nr );
    } // deserialize method
    public void 
    print( java.io.PrintStream os, int indent )
    {
        int ii;
        os.println( "{ -- SEQUENCE --" );
        for( ii = 0; ii < indent + 2; ii++ ){ os.print( ' ' ); }
        os.print( "userID = " );
        // The comma after userID and the plain newline after the list mark the list as the last
        // field.
        os.print( userID ); os.println( ',' ); // attribute

        for( ii = 0; ii < indent + 2; ii++ ){ os.print( ' ' ); }
        os.print( "portIDList = " );
        portIDList.print( os, indent + 2);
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
} // QAsnGetPortsLLDPReq class
