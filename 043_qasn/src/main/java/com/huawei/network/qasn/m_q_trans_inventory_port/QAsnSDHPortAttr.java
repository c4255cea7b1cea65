/*
 * Holds the optional attributes of an SDH port and converts them to and from an encoded SEQUENCE
 * through the fstru Encoder and Decoder, and to indented text through print. Each of the seven
 * fields is null when absent. serialize writes only the non-null fields, each under an implicit
 * tag built from 2 and the field's position 0 to 6. deserialize checks for them in that same
 * order, so the two methods and their tag positions must change together. toString reuses print's
 * layout by capturing its output in memory.
 */
package com.huawei.network.qasn.m_q_trans_inventory_port;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * The attributes of an SDH port, each optional: laser status, loopback mode, signal type, port
 * regeneration, laser auto shutdown, service load flag and extended attributes.
 */
public class QAsnSDHPortAttr implements FStruct
{
    /**
     * Each integer attribute is boxed so that null can mark it absent; any non-null value,
     * including 0, is encoded.
     */
    public Integer laserStatus = null;
    public Integer loopBackMode = null;
    public Integer signalType = null;
    public Integer portReg = null;
    public Integer laserAutoShut = null;
    public Integer serviceLoadFlag = null;
    /**
     * Extended attribute list, encoded by its own serialize under tag position 6 instead of as an
     * integer.
     */
    public QAsnNVSList exAttribList = null;

    public QAsnSDHPortAttr()
    {
    }

    /**
     * Copies every attribute of arg. The Integer values are shared, which is harmless because
     * Integer is immutable. A non-null exAttribList gets a new QAsnNVSList built from arg's, so
     * this object holds its own list instance. arg itself must not be null.
     */
    public QAsnSDHPortAttr( QAsnSDHPortAttr arg )
    {
        laserStatus = arg.laserStatus;
        loopBackMode = arg.loopBackMode;
        signalType = arg.signalType;
        portReg = arg.portReg;
        laserAutoShut = arg.laserAutoShut;
        serviceLoadFlag = arg.serviceLoadFlag;
        if( arg.exAttribList != null )
        {
            exAttribList = new QAsnNVSList( arg.exAttribList );
        }
    }

    public void serialize( Encoder enc )
        throws FStruException
    {
        // The number returned here is handed back to finishedBy once every present member has been
        // written.
        int seq_nr = enc.serializeSequence();
        if( laserStatus != null )
        {
            // setNextImplicit affects the next value written, so it must come directly before
            // serializeInteger. Positions 0 to 5 belong to the integer fields in declaration
            // order.
            enc.setNextImplicit( Encoder.buildTag( 2, 0 ));
            // BigInteger.valueOf keeps the int exactly, so a negative value such as -1 is written
            // as -1.
            enc.serializeInteger( BigInteger.valueOf( laserStatus.intValue()) );
        }
        if( loopBackMode != null )
        {
            enc.setNextImplicit( Encoder.buildTag( 2, 1 ));
            enc.serializeInteger( BigInteger.valueOf( loopBackMode.intValue()) );
        }
        if( signalType != null )
        {
            enc.setNextImplicit( Encoder.buildTag( 2, 2 ));
            enc.serializeInteger( BigInteger.valueOf( signalType.intValue()) );
        }
        if( portReg != null )
        {
            enc.setNextImplicit( Encoder.buildTag( 2, 3 ));
            enc.serializeInteger( BigInteger.valueOf( portReg.intValue()) );
        }
        if( laserAutoShut != null )
        {
            enc.setNextImplicit( Encoder.buildTag( 2, 4 ));
            enc.serializeInteger( BigInteger.valueOf( laserAutoShut.intValue()) );
        }
        if( serviceLoadFlag != null )
        {
            enc.setNextImplicit( Encoder.buildTag( 2, 5 ));
            enc.serializeInteger( BigInteger.valueOf( serviceLoadFlag.intValue()) );
        }
        if( exAttribList != null )
        {
            enc.setNextImplicit( Encoder.buildTag( 2, 6 ));
            exAttribList.serialize( enc );
        }
        enc.finishedBy( seq_nr );
    }

    public void deserialize( Decoder dec )
        throws FStruException
    {
        // Members are checked in the order serialize writes them, and a field is decoded only when
        // isNextOptional returns false for its tag. A field whose tag is not found keeps whatever
        // value it already held, which is null on a fresh object.
        int seq_nr = dec.deserializeSequence();
        if( !dec.isNextOptional( Decoder.buildTag( 2, 0 )))
        {
            dec.setNextImplicit( Decoder.buildTag( 2, 0 ));
            // A null result leaves laserStatus unchanged. Otherwise intValue keeps only the low 32
            // bits, so an encoded 2^32 + 5 becomes 5; the same holds for the integer fields below.
            BigInteger laserStatusValue = dec.deserializeInteger();
            if( null != laserStatusValue )
            {
                laserStatus = Integer.valueOf( laserStatusValue.intValue());
            }
        }
        if( !dec.isNextOptional( Decoder.buildTag( 2, 1 )))
        {
            dec.setNextImplicit( Decoder.buildTag( 2, 1 ));
            BigInteger loopBackModeValue = dec.deserializeInteger();
            if( null != loopBackModeValue )
            {
                loopBackMode = Integer.valueOf( loopBackModeValue.intValue());
            }
        }
        if( !dec.isNextOptional( Decoder.buildTag( 2, 2 )))
        {
            dec.setNextImplicit( Decoder.buildTag( 2, 2 ));
            BigInteger signalTypeValue = dec.deserializeInteger();
            if( null != signalTypeValue )
            {
                signalType = Integer.valueOf( signalTypeValue.intValue());
            }
        }
        if( !dec.isNextOptional( Decoder.buildTag( 2, 3 )))
        {
            dec.setNextImplicit( Decoder.buildTag( 2, 3 ));
            BigInteger portRegValue = dec.deserializeInteger();
            if( null != portRegValue )
            {
                portReg = Integer.valueOf( portRegValue.intValue());
            }
        }
        if( !dec.isNextOptional( Decoder.buildTag( 2, 4 )))
        {
            dec.setNextImplicit( Decoder.buildTag( 2, 4 ));
            BigInteger laserAutoShutValue = dec.deserializeInteger();
            if( null != laserAutoShutValue )
            {
                laserAutoShut = Integer.valueOf( laserAutoShutValue.intValue());
            }
        }
        if( !dec.isNextOptional( Decoder.buildTag( 2, 5 )))
        {
            dec.setNextImplicit( Decoder.buildTag( 2, 5 ));
            BigInteger serviceLoadFlagValue = dec.deserializeInteger();
            if( null != serviceLoadFlagValue )
            {
                serviceLoadFlag = Integer.valueOf( serviceLoadFlagValue.intValue());
            }
        }
        if( !dec.isNextOptional( Decoder.buildTag( 2, 6 )))
        {
            dec.setNextImplicit( Decoder.buildTag( 2, 6 ));
            // A new list is created whenever tag position 6 is present, so the decoded list
            // replaces any earlier one instead of being merged into it.
            exAttribList = new QAsnNVSList();
            exAttribList.deserialize( dec );
        }
        dec.finishedBy( seq_nr );
    }

    public void print( PrintStream os, int indent )
    {
        // The opening brace is not indented because the caller has already written the member
        // label on the current line; only the closing brace is indented, by indent spaces.
        os.println( "{ -- SEQUENCE --" );
        // nonePrinted makes each field after the first emit a comma and line break before itself.
        // For example, with indent 0 and only laserStatus 1 and portReg 3 set, the output is four
        // lines: the header, "  laserStatus = 1,", "  portReg = 3" and "}".
        boolean nonePrinted = true;
        int ii;
        if( laserStatus != null )
        {
            nonePrinted = false;
            for( ii=0; ii < indent+2; ii++ )
            {
                os.print( ' ' );
            }
            os.print( "laserStatus = " );
            os.print( laserStatus );
        }
        if( loopBackMode != null )
        {
            if( !nonePrinted )
            {
                os.println( ',' );
            }
            nonePrinted = false;
            for( ii=0; ii < indent+2; ii++ )
            {
                os.print( ' ' );
            }
            os.print( "loopBackMode = " );
            os.print( loopBackMode );
        }
        if( signalType != null )
        {
            if( !nonePrinted )
            {
                os.println( ',' );
            }
            nonePrinted = false;
            for( ii=0; ii < indent+2; ii++ )
            {
                os.print( ' ' );
            }
            os.print( "signalType = " );
            os.print( signalType );
        }
        if( portReg != null )
        {
            if( !nonePrinted )
            {
                os.println( ',' );
            }
            nonePrinted = false;
            for( ii=0; ii < indent+2; ii++ )
            {
                os.print( ' ' );
            }
            os.print( "portReg = " );
            os.print( portReg );
        }
        if( laserAutoShut != null )
        {
            if( !nonePrinted )
            {
                os.println( ',' );
            }
            nonePrinted = false;
            for( ii=0; ii < indent+2; ii++ )
            {
                os.print( ' ' );
            }
            os.print( "laserAutoShut = " );
            os.print( laserAutoShut );
        }
        if( serviceLoadFlag != null )
        {
            if( !nonePrinted )
            {
                os.println( ',' );
            }
            nonePrinted = false;
            for( ii=0; ii < indent+2; ii++ )
            {
                os.print( ' ' );
            }
            os.print( "serviceLoadFlag = " );
            os.print( serviceLoadFlag );
        }
        if( exAttribList != null )
        {
            if( !nonePrinted )
            {
                os.println( ',' );
            }
            nonePrinted = false;
            for( ii=0; ii < indent+2; ii++ )
            {
                os.print( ' ' );
            }
            os.print( "exAttribList = " );
            // The nested list gets indent+2 so that its own closing brace lines up with this
            // field's label.
            exAttribList.print( os, indent+2 );
        }
        // With no field set, no extra line break is written, and the output is the header line
        // followed directly by the closing brace.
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

    /**
     * Renders print(os) at indent 0 into an in-memory buffer. Closing the PrintStream flushes it
     * before the bytes become a String in the platform default charset.
     */
    public String toString()
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream( baos );
        print( ps );
        ps.close();
        return( baos.toString());
    }
}
