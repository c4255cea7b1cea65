/*
 * Identifies one resource by two byte strings, an int NE number and an optional byte string, and
 * converts them to and from an encoded SEQUENCE. serialize writes the two strings as OCTET
 * STRINGs, then the number as an INTEGER, then the optional string under an implicit tag only if
 * it is set. deserialize reads them back in exactly that order. print and toString render the
 * bytes through FStruFormat in an indented text form.
 */
package com.huawei.network.qasn.m_q_common;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * A SEQUENCE naming one resource: its FDN, its MO class, the NE id and an optional serial number
 * tagged 2/0. A null poSerialNum means the field is absent.
 */
public class QAsnUniResID implements FStruct
{
    /**
     * strFDN and strMOC have no default array; deserialize or the caller fills them.
     */
    public byte[] strFDN;
    public byte[] strMOC;
    /**
     * -1 is kept when the decoder yields no integer for this field.
     */
    public int neID = -1;
    public byte[] poSerialNum = null;

    public QAsnUniResID()
    {
    }

    /**
     * Copies every byte array, so the copy shares none with arg. A null strFDN or strMOC in arg
     * throws NullPointerException.
     */
    public QAsnUniResID( QAsnUniResID arg )
    {
        strFDN = new byte[arg.strFDN.length];
        System.arraycopy( arg.strFDN, 0, strFDN, 0, arg.strFDN.length );
        strMOC = new byte[arg.strMOC.length];
        System.arraycopy( arg.strMOC, 0, strMOC, 0, arg.strMOC.length );
        neID = arg.neID;
        if( arg.poSerialNum != null )
        {
            poSerialNum = new byte[arg.poSerialNum.length];
            System.arraycopy( arg.poSerialNum, 0, poSerialNum, 0, arg.poSerialNum.length );
        }
    }

    public void serialize( Encoder enc )
        throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        enc.serializeOctetString( strFDN );
        enc.serializeOctetString( strMOC );
        // The NE number is widened to BigInteger, so -1 goes out as an encoded -1 rather than
        // being left out.
        enc.serializeInteger( BigInteger.valueOf( neID ));
        if( poSerialNum != null )
        {
            // The implicit tag applies to the next element written, so it must come right before
            // the octet string. deserialize checks for and sets the same tag.
            enc.setNextImplicit( Encoder.buildTag( 2, 0 ));
            enc.serializeOctetString( poSerialNum );
        }
        enc.finishedBy( seq_nr );
    }

    public void deserialize( Decoder dec )
        throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        strFDN = dec.deserializeOctetString();
        strMOC = dec.deserializeOctetString();
        BigInteger neIDValue = dec.deserializeInteger();
        if( null != neIDValue )
        {
            neID = neIDValue.intValue();
        }
        // If the tagged field is absent, poSerialNum is not reset, so a reused object keeps the
        // serial number from an earlier decode.
        if( !dec.isNextOptional( Decoder.buildTag( 2, 0 )))
        {
            dec.setNextImplicit( Decoder.buildTag( 2, 0 ));
            poSerialNum = dec.deserializeOctetString();
        }
        dec.finishedBy( seq_nr );
    }

    public void print( PrintStream os, int indent )
    {
        os.println( "{ -- SEQUENCE --" );
        int ii;
        for( ii=0; ii < indent+2; ii++ )
        {
            os.print( ' ' );
        }
        os.print( "strFDN = " );
        os.print( FStruFormat.convertToString( strFDN ));
        os.println( ',' );
        for( ii=0; ii < indent+2; ii++ )
        {
            os.print( ' ' );
        }
        os.print( "strMOC = " );
        os.print( FStruFormat.convertToString( strMOC ));
        os.println( ',' );
        for( ii=0; ii < indent+2; ii++ )
        {
            os.print( ' ' );
        }
        os.print( "neID = " );
        os.print( neID );
        // The comma after neID is written only when poSerialNum follows, so the last field line
        // never ends in a comma. Both branches end with the single newline below.
        if( poSerialNum != null )
        {
            os.println( ',' );
            for( ii=0; ii < indent+2; ii++ )
            {
                os.print( ' ' );
            }
            os.print( "poSerialNum = " );
            os.print( FStruFormat.convertToString( poSerialNum ));
        }
        os.println();
        for( ii=0; ii < indent; ii++ )
        {
            os.print( ' ' );
        }
        os.print( '}' );
    }

    public void print( PrintStream os )
    {
        print( os, 0 );
    }

    public String toString()
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream( baos );
        print( ps );
        ps.close();
        return( baos.toString());
    }
}
