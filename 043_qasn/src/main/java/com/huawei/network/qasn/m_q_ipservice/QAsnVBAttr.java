/*
 * Holds one set of virtual bridge attributes and moves it to and from an encoded SEQUENCE. It
 * writes and reads nine members in a fixed order: three octet strings, four integers, a nested
 * tiny-int list, then one more integer. serialize and deserialize list the members in the same
 * order, so any change must be made in both. Integer members start at -1 and keep that value when
 * the decoder returns null for them. The byte arrays start null. print renders an indented,
 * brace-delimited dump, and toString captures that dump as a string.
 */
package com.huawei.network.qasn.m_q_ipservice;

import com.huawei.network.qasn.m_q_common.QAsnTinyIntList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * The attributes of a virtual bridge: label, owner, name, learning mode, filter and MAC learning
 * switches, the number of logic ports and their physical ports, and the active state.
 */
public class QAsnVBAttr implements FStruct
{
    /**
     * The three byte arrays start null and must be assigned before the copy constructor is used,
     * because it reads their lengths directly.
     */
    public byte[] vbLabel;
    public byte[] vbOwner;
    public byte[] vbName;
    /**
     * -1 is the default for every int member of this class, and it survives a decode that yields
     * null for that member.
     */
    public int vbLearnMode = -1;
    public int vbFilterEnable = -1;
    public int vbMacLrnEnable = -1;
    public int logicportNum = -1;
    /**
     * Created empty so that deserialize can fill it in place; both serialize and print call it
     * directly.
     */
    public QAsnTinyIntList logicPortAttrList = new QAsnTinyIntList();
    public int isActive = -1;

    public QAsnVBAttr()
    {
    }

    /**
     * Each byte array is copied into a new array of the same length, so later edits to one
     * instance's arrays do not reach the other. The list is rebuilt through its own copy
     * constructor. If any of arg's three byte arrays is null, this throws NullPointerException.
     */
    public QAsnVBAttr( QAsnVBAttr arg )
    {
        vbLabel = new byte[arg.vbLabel.length];
        System.arraycopy( arg.vbLabel, 0, vbLabel, 0, arg.vbLabel.length );
        vbOwner = new byte[arg.vbOwner.length];
        System.arraycopy( arg.vbOwner, 0, vbOwner, 0, arg.vbOwner.length );
        vbName = new byte[arg.vbName.length];
        System.arraycopy( arg.vbName, 0, vbName, 0, arg.vbName.length );
        vbLearnMode = arg.vbLearnMode;
        vbFilterEnable = arg.vbFilterEnable;
        vbMacLrnEnable = arg.vbMacLrnEnable;
        logicportNum = arg.logicportNum;
        logicPortAttrList = new QAsnTinyIntList( arg.logicPortAttrList );
        isActive = arg.isActive;
    }

    /**
     * Opens a sequence, writes the members in declaration order, and closes the sequence with the
     * number returned on opening. Each int is widened with BigInteger.valueOf, so a default of -1
     * is written as -1.
     */
    public void serialize( Encoder enc )
        throws FStruException
    {
        // seq_nr must be handed back to finishedBy so that this same sequence is closed.
        int seq_nr = enc.serializeSequence();
        enc.serializeOctetString( vbLabel );
        enc.serializeOctetString( vbOwner );
        enc.serializeOctetString( vbName );
        enc.serializeInteger( BigInteger.valueOf( vbLearnMode ) );
        enc.serializeInteger( BigInteger.valueOf( vbFilterEnable ) );
        enc.serializeInteger( BigInteger.valueOf( vbMacLrnEnable ) );
        enc.serializeInteger( BigInteger.valueOf( logicportNum ) );
        // The nested list writes itself into the same encoder, between logicportNum and isActive.
        logicPortAttrList.serialize( enc );
        enc.serializeInteger( BigInteger.valueOf( isActive ) );
        enc.finishedBy( seq_nr );
    }

    /**
     * Reads the members in exactly the order serialize writes them. Each byte array is replaced by
     * whatever the decoder returns. Each integer is assigned only when it is non-null; otherwise
     * the member keeps its earlier value, which is -1 on a fresh object. intValue keeps only the
     * low 32 bits, so 2^32+5 becomes 5.
     */
    public void deserialize( Decoder dec )
        throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        vbLabel = dec.deserializeOctetString();
        vbOwner = dec.deserializeOctetString();
        vbName = dec.deserializeOctetString();
        BigInteger vbLearnModeValue = dec.deserializeInteger();
        if( null != vbLearnModeValue )
        {
            vbLearnMode = vbLearnModeValue.intValue();
        }
        BigInteger vbFilterEnableValue = dec.deserializeInteger();
        if( null != vbFilterEnableValue )
        {
            vbFilterEnable = vbFilterEnableValue.intValue();
        }
        BigInteger vbMacLrnEnableValue = dec.deserializeInteger();
        if( null != vbMacLrnEnableValue )
        {
            vbMacLrnEnable = vbMacLrnEnableValue.intValue();
        }
        BigInteger logicportNumValue = dec.deserializeInteger();
        if( null != logicportNumValue )
        {
            logicportNum = logicportNumValue.intValue();
        }
        // Fills the existing list object in place rather than replacing it.
        logicPortAttrList.deserialize( dec );
        BigInteger isActiveValue = dec.deserializeInteger();
        if( null != isActiveValue )
        {
            isActive = isActiveValue.intValue();
        }
        dec.finishedBy( seq_nr );
    }

    /**
     * Prints "{ -- SEQUENCE --", then one line per member indented by indent+2 spaces, with a
     * comma after every member but the last, then the closing brace at indent spaces and no
     * newline after it. For example, indent 0 puts the members two spaces in. nonePrinted is
     * cleared before each test, so every separator is printed.
     */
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
        os.print( "vbLabel = " );
        // Byte arrays are turned into text by the format helper instead of being printed as array
        // references.
        os.print( FStruFormat.convertToString( vbLabel ));
        if( !nonePrinted )
        {
            os.println( ',' );
        }
        nonePrinted = false;
        for( ii=0; ii < indent+2; ii++ )
        {
            os.print( ' ' );
        }
        os.print( "vbOwner = " );
        os.print( FStruFormat.convertToString( vbOwner ));
        if( !nonePrinted )
        {
            os.println( ',' );
        }
        nonePrinted = false;
        for( ii=0; ii < indent+2; ii++ )
        {
            os.print( ' ' );
        }
        os.print( "vbName = " );
        os.print( FStruFormat.convertToString( vbName ));
        if( !nonePrinted )
        {
            os.println( ',' );
        }
        nonePrinted = false;
        for( ii=0; ii < indent+2; ii++ )
        {
            os.print( ' ' );
        }
        os.print( "vbLearnMode = " );
        os.print( vbLearnMode );
        if( !nonePrinted )
        {
            os.println( ',' );
        }
        nonePrinted = false;
        for( ii=0; ii < indent+2; ii++ )
        {
            os.print( ' ' );
        }
        os.print( "vbFilterEnable = " );
        os.print( vbFilterEnable );
        if( !nonePrinted )
        {
            os.println( ',' );
        }
        nonePrinted = false;
        for( ii=0; ii < indent+2; ii++ )
        {
            os.print( ' ' );
        }
        os.print( "vbMacLrnEnable = " );
        os.print( vbMacLrnEnable );
        if( !nonePrinted )
        {
            os.println( ',' );
        }
        nonePrinted = false;
        for( ii=0; ii < indent+2; ii++ )
        {
            os.print( ' ' );
        }
        os.print( "logicportNum = " );
        os.print( logicportNum );
        if( !nonePrinted )
        {
            os.println( ',' );
        }
        nonePrinted = false;
        for( ii=0; ii < indent+2; ii++ )
        {
            os.print( ' ' );
        }
        os.print( "logicPortAttrList = " );
        // The nested list is given indent+2, so its own lines sit one level deeper than this
        // block's members.
        logicPortAttrList.print( os, indent+2 );
        if( !nonePrinted )
        {
            os.println( ',' );
        }
        nonePrinted = false;
        for( ii=0; ii < indent+2; ii++ )
        {
            os.print( ' ' );
        }
        os.print( "isActive = " );
        os.print( isActive );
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
     * Runs print(os) into an in-memory buffer and returns the result, decoded with the platform
     * default charset.
     */
    public String toString()
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream( baos );
        print( ps );
        // Closing the PrintStream flushes it, so the buffer holds the full dump before it is read.
        ps.close();
        return( baos.toString());
    }
}
