/*
 * Holds eight integer fields, encoded and decoded as one sequence in a fixed order: dayLightType,
 * month, day, weekOfMonth, dayOfWeek, hour, minute, second. The code applies no range checks, so
 * values pass through as they are. print writes each field on its own line. serialize, deserialize
 * and print must list the fields in the same order.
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
 * One end of a DST period: the rule type and the month, day, week of month, day of week and time
 * of day at which it switches.
 */
public class AsnDayLightDate implements FStruct
{
    /**
     * All eight fields start null and are set by callers or by deserialize.
     */
    public BigInteger dayLightType = null;
    public BigInteger month = null;
    public BigInteger day = null;
    public BigInteger weekOfMonth = null;
    public BigInteger dayOfWeek = null;
    public BigInteger hour = null;
    public BigInteger minute = null;
    public BigInteger second = null;

    public AsnDayLightDate()
    {
    }

    public AsnDayLightDate( AsnDayLightDate arg )
    {
        // The BigInteger references are shared, which is enough because BigInteger is immutable.
        // Reassigning a field on either object later does not affect the other.
        dayLightType = arg.dayLightType;
        month = arg.month;
        day = arg.day;
        weekOfMonth = arg.weekOfMonth;
        dayOfWeek = arg.dayOfWeek;
        hour = arg.hour;
        minute = arg.minute;
        second = arg.second;
    }

    public void serialize( Encoder enc )
        throws FStruException
    {
        // This order is the wire layout. Swapping two lines, such as month and day, here but not
        // in deserialize would still decode, since both are integers, but each value would land in
        // the other field.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger( dayLightType );
        enc.serializeInteger( month );
        enc.serializeInteger( day );
        enc.serializeInteger( weekOfMonth );
        enc.serializeInteger( dayOfWeek );
        enc.serializeInteger( hour );
        enc.serializeInteger( minute );
        enc.serializeInteger( second );
        enc.finishedBy( seq_nr );
    }

    public void deserialize( Decoder dec )
        throws FStruException
    {
        // Reads in exactly the order serialize writes, and each field is overwritten by its
        // decoded value.
        int seq_nr = dec.deserializeSequence();
        dayLightType = dec.deserializeInteger();
        month = dec.deserializeInteger();
        day = dec.deserializeInteger();
        weekOfMonth = dec.deserializeInteger();
        dayOfWeek = dec.deserializeInteger();
        hour = dec.deserializeInteger();
        minute = dec.deserializeInteger();
        second = dec.deserializeInteger();
        dec.finishedBy( seq_nr );
    }

    public void print( PrintStream os, int indent )
    {
        // Every field line except the last ends in a comma, the last ends in a plain newline, and
        // the closing brace goes at indent. At indent 0 the output is the header, eight lines of
        // name = value indented two spaces, and then a closing brace with no trailing newline.
        os.println( "{ -- SEQUENCE --" );
        boolean nonePrinted = true;
        int ii;
        nonePrinted = false;
        for( ii=0; ii < indent+2; ii++ )
        {
            os.print( ' ' );
        }
        os.print( "dayLightType = " );
        // A null field prints as the text null, since print is given the reference directly.
        os.print( dayLightType );
        if( !nonePrinted )
        {
            os.println( ',' );
        }
        nonePrinted = false;
        for( ii=0; ii < indent+2; ii++ )
        {
            os.print( ' ' );
        }
        os.print( "month = " );
        os.print( month );
        if( !nonePrinted )
        {
            os.println( ',' );
        }
        nonePrinted = false;
        for( ii=0; ii < indent+2; ii++ )
        {
            os.print( ' ' );
        }
        os.print( "day = " );
        os.print( day );
        if( !nonePrinted )
        {
            os.println( ',' );
        }
        nonePrinted = false;
        for( ii=0; ii < indent+2; ii++ )
        {
            os.print( ' ' );
        }
        os.print( "weekOfMonth = " );
        os.print( weekOfMonth );
        if( !nonePrinted )
        {
            os.println( ',' );
        }
        nonePrinted = false;
        for( ii=0; ii < indent+2; ii++ )
        {
            os.print( ' ' );
        }
        os.print( "dayOfWeek = " );
        os.print( dayOfWeek );
        if( !nonePrinted )
        {
            os.println( ',' );
        }
        nonePrinted = false;
        for( ii=0; ii < indent+2; ii++ )
        {
            os.print( ' ' );
        }
        os.print( "hour = " );
        os.print( hour );
        if( !nonePrinted )
        {
            os.println( ',' );
        }
        nonePrinted = false;
        for( ii=0; ii < indent+2; ii++ )
        {
            os.print( ' ' );
        }
        os.print( "minute = " );
        os.print( minute );
        if( !nonePrinted )
        {
            os.println( ',' );
        }
        nonePrinted = false;
        for( ii=0; ii < indent+2; ii++ )
        {
            os.print( ' ' );
        }
        os.print( "second = " );
        // second is the last field, so the check below ends its line with a newline instead of a
        // comma.
        os.print( second );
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
        // Gives the same text as print at indent 0, turned into a String using the platform
        // default charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream( baos );
        print( ps );
        ps.close();
        return( baos.toString());
    }
}
