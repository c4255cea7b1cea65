/*
 * Encodes two AsnDayLightDate values, start and then end, followed by an integer offset, as one
 * sequence, and prints them as nested indented text. Both dates start as empty objects that
 * deserialize fills in place. serialize, deserialize and print share one field order, which is the
 * wire layout.
 */
package com.huawei.network.qasn.asntimelocalizationinfo;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Daylight saving settings of an NE: the start and end dates of the DST period and the offset in
 * minutes applied within it.
 */
public class AsnDSTInfo implements FStruct
{
    public AsnDayLightDate startDayLightDate = new AsnDayLightDate();
    public AsnDayLightDate endDayLightDate = new AsnDayLightDate();
    /**
     * Starts null and is set by callers or by deserialize.
     */
    public BigInteger offset = null;

    public AsnDSTInfo()
    {
    }

    public AsnDSTInfo( AsnDSTInfo arg )
    {
        // Each date goes through AsnDayLightDate's copy constructor, which copies its eight
        // BigInteger references into a new object, so the two DST objects share no date instances.
        startDayLightDate = new AsnDayLightDate( arg.startDayLightDate );
        endDayLightDate = new AsnDayLightDate( arg.endDayLightDate );
        offset = arg.offset;
    }

    public void serialize( Encoder enc )
        throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        startDayLightDate.serialize( enc );
        endDayLightDate.serialize( enc );
        enc.serializeInteger( offset );
        enc.finishedBy( seq_nr );
    }

    public void deserialize( Decoder dec )
        throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        // The dates decode into the existing objects, start before end, as serialize writes them.
        startDayLightDate.deserialize( dec );
        endDayLightDate.deserialize( dec );
        offset = dec.deserializeInteger();
        dec.finishedBy( seq_nr );
    }

    public void print( PrintStream os, int indent )
    {
        os.println( "{ -- SEQUENCE --" );
        boolean nonePrinted = true;
        int ii;
        nonePrinted = false;
        for( ii=0; ii < indent+2; ii++ )
        {
            os.print( ' ' );
        }
        os.print( "startDayLightDate = " );
        // The nested dates print at indent+2. At indent 0 their eight field lines sit four spaces
        // in and their closing braces two spaces in.
        startDayLightDate.print( os, indent+2 );
        if( !nonePrinted )
        {
            os.println( ',' );
        }
        nonePrinted = false;
        for( ii=0; ii < indent+2; ii++ )
        {
            os.print( ' ' );
        }
        os.print( "endDayLightDate = " );
        endDayLightDate.print( os, indent+2 );
        if( !nonePrinted )
        {
            os.println( ',' );
        }
        nonePrinted = false;
        for( ii=0; ii < indent+2; ii++ )
        {
            os.print( ' ' );
        }
        os.print( "offset = " );
        // offset is printed directly, so a null offset shows as the text null.
        os.print( offset );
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
        // Gives the same text as print at indent 0, read back from the buffer using the platform
        // default charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream( baos );
        print( ps );
        ps.close();
        return( baos.toString());
    }
}
