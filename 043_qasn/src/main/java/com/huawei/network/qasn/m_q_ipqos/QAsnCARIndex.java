/*
 * Keeps neID, slotID and carID as ints and encodes them as an FStru SEQUENCE of three INTEGERs in
 * that order; deserialize reads them back in the same order. Each field starts at -1 and keeps it
 * when the decoder returns null, so -1 marks an unset part.
 */
package com.huawei.network.qasn.m_q_ipqos;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Names a CAR: NE, slot and CAR ID.
 */
public class QAsnCARIndex implements FStruct
{
    public int neID = -1;
    public int slotID = -1;
    public int carID = -1;

    public QAsnCARIndex()
    {
    }

    /**
     * Copies the three primitive fields, so the copy shares nothing with arg.
     */
    public QAsnCARIndex( QAsnCARIndex arg )
    {
        neID = arg.neID;
        slotID = arg.slotID;
        carID = arg.carID;
    }

    public void serialize( Encoder enc )
        throws FStruException
    {
        // The order on the wire is neID, slotID, carID. Changing it here without changing
        // deserialize swaps values on a round trip.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger( BigInteger.valueOf( neID ) );
        enc.serializeInteger( BigInteger.valueOf( slotID ) );
        enc.serializeInteger( BigInteger.valueOf( carID ) );
        enc.finishedBy( seq_nr );
    }

    public void deserialize( Decoder dec )
        throws FStruException
    {
        // intValue keeps the low 32 bits, so an encoded value above Integer.MAX_VALUE arrives
        // truncated.
        int seq_nr = dec.deserializeSequence();
        BigInteger neIDValue = dec.deserializeInteger();
        if( null != neIDValue )
        {
            neID = neIDValue.intValue();
        }
        BigInteger slotIDValue = dec.deserializeInteger();
        if( null != slotIDValue )
        {
            slotID = slotIDValue.intValue();
        }
        BigInteger carIDValue = dec.deserializeInteger();
        if( null != carIDValue )
        {
            carID = carIDValue.intValue();
        }
        dec.finishedBy( seq_nr );
    }

    public void print( PrintStream os, int indent )
    {
        os.println( "{ -- SEQUENCE --" );
        boolean nonePrinted = true;
        int ii;
        // With neID 3, slotID 5, carID 7 and indent 0, this prints "{ -- SEQUENCE --", "  neID =
        // 3,", "  slotID = 5," and "  carID = 7" on separate lines, then "}" without a newline.
        nonePrinted = false;
        for( ii=0; ii < indent+2; ii++ )
        {
            os.print( ' ' );
        }
        os.print( "neID = " );
        os.print( neID );
        if( !nonePrinted )
        {
            os.println( ',' );
        }
        nonePrinted = false;
        for( ii=0; ii < indent+2; ii++ )
        {
            os.print( ' ' );
        }
        os.print( "slotID = " );
        os.print( slotID );
        if( !nonePrinted )
        {
            os.println( ',' );
        }
        nonePrinted = false;
        for( ii=0; ii < indent+2; ii++ )
        {
            os.print( ' ' );
        }
        os.print( "carID = " );
        os.print( carID );
        if( !nonePrinted )
        {
            os.println();
        }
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
