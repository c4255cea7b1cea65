/*
 * Holds a record of nineteen optional integer settings and converts it to and from an encoded
 * sequence through the fstru Encoder and Decoder, with a readable text dump as well. Each field is
 * an Integer where null means the element is absent. serialize writes only the non-null fields,
 * each under its own implicit tag numbered 0 to 18 in declaration order. deserialize checks for
 * those same tags in that same order, so the numbering and the order must stay identical in both
 * methods. print and toString walk the fields in the same order for display, skipping nulls.
 */
package com.huawei.network.qasn.m_q_sdh_protect;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Fields are public and mutable: callers set them directly before serialize and read them directly
 * after deserialize.
 */
public class QAsnPGPara
    implements FStruct
{
    /**
     * Every field is nullable: null keeps the element out of the encoding, and any non-null value,
     * including 0, is written. Tag numbers run from 0 for revertive to 18 for transoceanicFlag,
     * following the declaration order here.
     */
    public Integer revertive = null;
    public Integer wtrtime = null;
    public Integer holdofftime = null;
    public Integer criteria = null;
    public Integer switchType = null;
    /**
     * Nothing in this class limits this or the other flag-like fields to 0 or 1; any int is
     * encoded and printed as given.
     */
    public Integer isSwitchFirst = null;
    public Integer switchMode = null;
    public Integer nodeID = null;
    public Integer nodeType = null;
    public Integer protocalType = null;
    public Integer mspID = null;
    public Integer dniID = null;
    public Integer sdFlag = null;
    public Integer maxMSNodeID = null;
    public Integer localMSNodeID = null;
    public Integer eastMSNodeID = null;
    public Integer westMSNodeID = null;
    public Integer squelchEnable = null;
    /**
     * This is the last field, with tag 18; print ends its line without a trailing comma.
     */
    public Integer transoceanicFlag = null;

    /**
     * Leaves all nineteen fields null, so serializing a fresh instance produces a sequence with no
     * elements.
     */
    public QAsnPGPara()
    {
    }

    /**
     * Copies each field reference from arg. Integer is immutable, so assigning a new value to a
     * field of either object never shows up in the other. A null arg throws NullPointerException
     * at the first field access.
     */
    public QAsnPGPara( final QAsnPGPara arg )
    {
        // A null source field is skipped, which leaves the copy's field at its initial null, so
        // the copy has exactly the same set of present elements as arg.
        if ( arg.revertive != null )
            this.revertive = arg.revertive;
        if ( arg.wtrtime != null )
            this.wtrtime = arg.wtrtime;
        if ( arg.holdofftime != null )
            this.holdofftime = arg.holdofftime;
        if ( arg.criteria != null )
            this.criteria = arg.criteria;
        if ( arg.switchType != null )
            this.switchType = arg.switchType;
        if ( arg.isSwitchFirst != null )
            this.isSwitchFirst = arg.isSwitchFirst;
        if ( arg.switchMode != null )
            this.switchMode = arg.switchMode;
        if ( arg.nodeID != null )
            this.nodeID = arg.nodeID;
        if ( arg.nodeType != null )
            this.nodeType = arg.nodeType;
        if ( arg.protocalType != null )
            this.protocalType = arg.protocalType;
        if ( arg.mspID != null )
            this.mspID = arg.mspID;
        if ( arg.dniID != null )
            this.dniID = arg.dniID;
        if ( arg.sdFlag != null )
            this.sdFlag = arg.sdFlag;
        if ( arg.maxMSNodeID != null )
            this.maxMSNodeID = arg.maxMSNodeID;
        if ( arg.localMSNodeID != null )
            this.localMSNodeID = arg.localMSNodeID;
        if ( arg.eastMSNodeID != null )
            this.eastMSNodeID = arg.eastMSNodeID;
        if ( arg.westMSNodeID != null )
            this.westMSNodeID = arg.westMSNodeID;
        if ( arg.squelchEnable != null )
            this.squelchEnable = arg.squelchEnable;
        if ( arg.transoceanicFlag != null )
            this.transoceanicFlag = arg.transoceanicFlag;
    }

    /**
     * Writes the fields as one sequence. Each element's tag is set with setNextImplicit directly
     * before its serializeInteger call, pairing the tag with the integer written right after it.
     * Absent fields emit nothing: with only wtrtime = 5 set, the sequence holds a single integer 5
     * under tag number 1.
     */
    public void serialize( final Encoder enc )
        throws FStruException
    {
        // seq_nr identifies the sequence opened here and is handed back to finishedBy after the
        // last element, so every element written in between belongs to this sequence.
        int seq_nr = enc.serializeSequence();
        if ( (revertive != null) )
        {
            enc.setNextImplicit( Encoder.buildTag( 2, 0 ) );
            // BigInteger.valueOf holds the int exactly, so a negative value such as -1 is written
            // as a negative integer and not as 4294967295.
            enc.serializeInteger( BigInteger.valueOf( (revertive.intValue() )) );
        }
        if ( (wtrtime != null) )
        {
            enc.setNextImplicit( Encoder.buildTag( 2, 1 ) );
            enc.serializeInteger( BigInteger.valueOf( (wtrtime.intValue() )) );
        }
        if ( (holdofftime != null) )
        {
            enc.setNextImplicit( Encoder.buildTag( 2, 2 ) );
            enc.serializeInteger( BigInteger.valueOf( (holdofftime.intValue() )) );
        }
        if ( (criteria != null) )
        {
            enc.setNextImplicit( Encoder.buildTag( 2, 3 ) );
            enc.serializeInteger( BigInteger.valueOf( (criteria.intValue() )) );
        }
        if ( (switchType != null) )
        {
            enc.setNextImplicit( Encoder.buildTag( 2, 4 ) );
            enc.serializeInteger( BigInteger.valueOf( (switchType.intValue() )) );
        }
        if ( (isSwitchFirst != null) )
        {
            enc.setNextImplicit( Encoder.buildTag( 2, 5 ) );
            enc.serializeInteger( BigInteger.valueOf( (isSwitchFirst.intValue() )) );
        }
        if ( (switchMode != null) )
        {
            enc.setNextImplicit( Encoder.buildTag( 2, 6 ) );
            enc.serializeInteger( BigInteger.valueOf( (switchMode.intValue() )) );
        }
        if ( (nodeID != null) )
        {
            enc.setNextImplicit( Encoder.buildTag( 2, 7 ) );
            enc.serializeInteger( BigInteger.valueOf( (nodeID.intValue() )) );
        }
        if ( (nodeType != null) )
        {
            enc.setNextImplicit( Encoder.buildTag( 2, 8 ) );
            enc.serializeInteger( BigInteger.valueOf( (nodeType.intValue() )) );
        }
        if ( (protocalType != null) )
        {
            enc.setNextImplicit( Encoder.buildTag( 2, 9 ) );
            enc.serializeInteger( BigInteger.valueOf( (protocalType.intValue() )) );
        }
        if ( (mspID != null) )
        {
            enc.setNextImplicit( Encoder.buildTag( 2, 10 ) );
            enc.serializeInteger( BigInteger.valueOf( (mspID.intValue() )) );
        }
        if ( (dniID != null) )
        {
            enc.setNextImplicit( Encoder.buildTag( 2, 11 ) );
            enc.serializeInteger( BigInteger.valueOf( (dniID.intValue() )) );
        }
        if ( (sdFlag != null) )
        {
            enc.setNextImplicit( Encoder.buildTag( 2, 12 ) );
            enc.serializeInteger( BigInteger.valueOf( (sdFlag.intValue() )) );
        }
        if ( (maxMSNodeID != null) )
        {
            enc.setNextImplicit( Encoder.buildTag( 2, 13 ) );
            enc.serializeInteger( BigInteger.valueOf( (maxMSNodeID.intValue() )) );
        }
        if ( (localMSNodeID != null) )
        {
            enc.setNextImplicit( Encoder.buildTag( 2, 14 ) );
            enc.serializeInteger( BigInteger.valueOf( (localMSNodeID.intValue() )) );
        }
        if ( (eastMSNodeID != null) )
        {
            enc.setNextImplicit( Encoder.buildTag( 2, 15 ) );
            enc.serializeInteger( BigInteger.valueOf( (eastMSNodeID.intValue() )) );
        }
        if ( (westMSNodeID != null) )
        {
            enc.setNextImplicit( Encoder.buildTag( 2, 16 ) );
            enc.serializeInteger( BigInteger.valueOf( (westMSNodeID.intValue() )) );
        }
        if ( (squelchEnable != null) )
        {
            enc.setNextImplicit( Encoder.buildTag( 2, 17 ) );
            enc.serializeInteger( BigInteger.valueOf( (squelchEnable.intValue() )) );
        }
        // This is the highest tag number, 18. A new field would need the next number here and a
        // matching block at the same position in deserialize.
        if ( (transoceanicFlag != null) )
        {
            enc.setNextImplicit( Encoder.buildTag( 2, 18 ) );
            enc.serializeInteger( BigInteger.valueOf( (transoceanicFlag.intValue() )) );
        }
        // Closes the sequence opened at the start. If a serializeInteger call throws
        // FStruException, this line is not reached and the exception propagates to the caller.
        enc.finishedBy( seq_nr );
    }

    /**
     * Reads a sequence laid out as serialize writes it, checking each of the 19 tags in the same
     * order. A field whose element is not read is left untouched, so decoding into an object that
     * already holds values keeps those earlier values for absent elements. Decoding into a new
     * QAsnPGPara gives null for them.
     */
    public void deserialize( final Decoder dec )
        throws FStruException
    {
        // Opens the enclosing sequence. seq_nr pairs with finishedBy at the end, which runs only
        // after all 19 optional checks.
        int seq_nr = dec.deserializeSequence();
        {
            // When isNextOptional returns false, the code reads an integer for this tag. When it
            // returns true, nothing is consumed and revertive stays as it was.
            if ( !dec.isNextOptional( Decoder.buildTag( 2, 0 ) ) )
            {
                // The field is preset to 0, so if deserializeInteger returns null it ends up 0
                // rather than null; a read element always leaves a non-null value.
                this.revertive = new Integer( 0 );
                {
                    dec.setNextImplicit( Decoder.buildTag( 2, 0 ) );
                    // The setNextImplicit call on the line above must come first, so that this
                    // read expects tag number 0.
                    BigInteger bi = dec.deserializeInteger();
                    // intValue keeps only the low 32 bits of the decoded value. An encoded
                    // 4294967301 (2^32 + 5) becomes 5, and 2147483648 becomes -2147483648, with no
                    // exception.
                    if ( null != bi )
                        this.revertive = (bi.intValue() );
                }
            }
            // Each later block repeats the same steps with the next tag number: check presence,
            // preset 0, set the tag, read, then assign if non-null.
            if ( !dec.isNextOptional( Decoder.buildTag( 2, 1 ) ) )
            {
                this.wtrtime = new Integer( 0 );
                {
                    dec.setNextImplicit( Decoder.buildTag( 2, 1 ) );
                    BigInteger bi = dec.deserializeInteger();
                    if ( null != bi )
                        this.wtrtime = (bi.intValue() );
                }
            }
            if ( !dec.isNextOptional( Decoder.buildTag( 2, 2 ) ) )
            {
                this.holdofftime = new Integer( 0 );
                {
                    dec.setNextImplicit( Decoder.buildTag( 2, 2 ) );
                    BigInteger bi = dec.deserializeInteger();
                    if ( null != bi )
                        this.holdofftime = (bi.intValue() );
                }
            }
            if ( !dec.isNextOptional( Decoder.buildTag( 2, 3 ) ) )
            {
                this.criteria = new Integer( 0 );
                {
                    dec.setNextImplicit( Decoder.buildTag( 2, 3 ) );
                    BigInteger bi = dec.deserializeInteger();
                    if ( null != bi )
                        this.criteria = (bi.intValue() );
                }
            }
            if ( !dec.isNextOptional( Decoder.buildTag( 2, 4 ) ) )
            {
                this.switchType = new Integer( 0 );
                {
                    dec.setNextImplicit( Decoder.buildTag( 2, 4 ) );
                    BigInteger bi = dec.deserializeInteger();
                    if ( null != bi )
                        this.switchType = (bi.intValue() );
                }
            }
            if ( !dec.isNextOptional( Decoder.buildTag( 2, 5 ) ) )
            {
                this.isSwitchFirst = new Integer( 0 );
                {
                    dec.setNextImplicit( Decoder.buildTag( 2, 5 ) );
                    BigInteger bi = dec.deserializeInteger();
                    if ( null != bi )
                        this.isSwitchFirst = (bi.intValue() );
                }
            }
            if ( !dec.isNextOptional( Decoder.buildTag( 2, 6 ) ) )
            {
                this.switchMode = new Integer( 0 );
                {
                    dec.setNextImplicit( Decoder.buildTag( 2, 6 ) );
                    BigInteger bi = dec.deserializeInteger();
                    if ( null != bi )
                        this.switchMode = (bi.intValue() );
                }
            }
            if ( !dec.isNextOptional( Decoder.buildTag( 2, 7 ) ) )
            {
                this.nodeID = new Integer( 0 );
                {
                    dec.setNextImplicit( Decoder.buildTag( 2, 7 ) );
                    BigInteger bi = dec.deserializeInteger();
                    if ( null != bi )
                        this.nodeID = (bi.intValue() );
                }
            }
            if ( !dec.isNextOptional( Decoder.buildTag( 2, 8 ) ) )
            {
                this.nodeType = new Integer( 0 );
                {
                    dec.setNextImplicit( Decoder.buildTag( 2, 8 ) );
                    BigInteger bi = dec.deserializeInteger();
                    if ( null != bi )
                        this.nodeType = (bi.intValue() );
                }
            }
            if ( !dec.isNextOptional( Decoder.buildTag( 2, 9 ) ) )
            {
                this.protocalType = new Integer( 0 );
                {
                    dec.setNextImplicit( Decoder.buildTag( 2, 9 ) );
                    BigInteger bi = dec.deserializeInteger();
                    if ( null != bi )
                        this.protocalType = (bi.intValue() );
                }
            }
            if ( !dec.isNextOptional( Decoder.buildTag( 2, 10 ) ) )
            {
                this.mspID = new Integer( 0 );
                {
                    dec.setNextImplicit( Decoder.buildTag( 2, 10 ) );
                    BigInteger bi = dec.deserializeInteger();
                    if ( null != bi )
                        this.mspID = (bi.intValue() );
                }
            }
            if ( !dec.isNextOptional( Decoder.buildTag( 2, 11 ) ) )
            {
                this.dniID = new Integer( 0 );
                {
                    dec.setNextImplicit( Decoder.buildTag( 2, 11 ) );
                    BigInteger bi = dec.deserializeInteger();
                    if ( null != bi )
                        this.dniID = (bi.intValue() );
                }
            }
            if ( !dec.isNextOptional( Decoder.buildTag( 2, 12 ) ) )
            {
                this.sdFlag = new Integer( 0 );
                {
                    dec.setNextImplicit( Decoder.buildTag( 2, 12 ) );
                    BigInteger bi = dec.deserializeInteger();
                    if ( null != bi )
                        this.sdFlag = (bi.intValue() );
                }
            }
            if ( !dec.isNextOptional( Decoder.buildTag( 2, 13 ) ) )
            {
                this.maxMSNodeID = new Integer( 0 );
                {
                    dec.setNextImplicit( Decoder.buildTag( 2, 13 ) );
                    BigInteger bi = dec.deserializeInteger();
                    if ( null != bi )
                        this.maxMSNodeID = (bi.intValue() );
                }
            }
            if ( !dec.isNextOptional( Decoder.buildTag( 2, 14 ) ) )
            {
                this.localMSNodeID = new Integer( 0 );
                {
                    dec.setNextImplicit( Decoder.buildTag( 2, 14 ) );
                    BigInteger bi = dec.deserializeInteger();
                    if ( null != bi )
                        this.localMSNodeID = (bi.intValue() );
                }
            }
            if ( !dec.isNextOptional( Decoder.buildTag( 2, 15 ) ) )
            {
                this.eastMSNodeID = new Integer( 0 );
                {
                    dec.setNextImplicit( Decoder.buildTag( 2, 15 ) );
                    BigInteger bi = dec.deserializeInteger();
                    if ( null != bi )
                        this.eastMSNodeID = (bi.intValue() );
                }
            }
            if ( !dec.isNextOptional( Decoder.buildTag( 2, 16 ) ) )
            {
                this.westMSNodeID = new Integer( 0 );
                {
                    dec.setNextImplicit( Decoder.buildTag( 2, 16 ) );
                    BigInteger bi = dec.deserializeInteger();
                    if ( null != bi )
                        this.westMSNodeID = (bi.intValue() );
                }
            }
            if ( !dec.isNextOptional( Decoder.buildTag( 2, 17 ) ) )
            {
                this.squelchEnable = new Integer( 0 );
                {
                    dec.setNextImplicit( Decoder.buildTag( 2, 17 ) );
                    BigInteger bi = dec.deserializeInteger();
                    if ( null != bi )
                        this.squelchEnable = (bi.intValue() );
                }
            }
            // This is the last optional element checked, tag 18, matching the final block in
            // serialize.
            if ( !dec.isNextOptional( Decoder.buildTag( 2, 18 ) ) )
            {
                this.transoceanicFlag = new Integer( 0 );
                {
                    dec.setNextImplicit( Decoder.buildTag( 2, 18 ) );
                    BigInteger bi = dec.deserializeInteger();
                    if ( null != bi )
                        this.transoceanicFlag = (bi.intValue() );
                }
            }
        }
        // Closes the sequence after the last optional check. If a decoder call above throws, this
        // line is skipped, and fields assigned before the failure keep their new values.
        dec.finishedBy( seq_nr );
    }

    /**
     * Writes a brace-delimited listing. The header line starts at the current cursor position with
     * no indentation. Each present field goes on its own line as name = value, indented by indent
     * + 2 spaces. The closing brace is indented by indent, with no newline after it. With indent 4
     * and only nodeID = 7 set, the output is the header, then six spaces and nodeID = 7 with a
     * comma, then four spaces and the brace.
     */
    public void print( final PrintStream os, final int indent )
    {
        // ii is shared by every padding loop; each for header resets it to 0.
        int ii;
        // '{' plus a String is string concatenation, not char arithmetic, so this prints the
        // brace, a space and the SEQUENCE marker.
        os.println( '{'+" "+  "-- SEQUENCE --" );
        // Null fields are skipped entirely, so an all-null object prints just the header line and
        // the closing brace.
        if ( (this.revertive != null) )
        {
            for ( ii = 0; ii < indent+2; ii++ )
                os.print( ' ' );
            os.print( "revertive = " );
            // toString on a non-null Integer gives its decimal form, such as -1 for a negative
            // value.
            os.print( this.revertive.toString() );
            os.println( ',' );
        }
        if ( (this.wtrtime != null) )
        {
            for ( ii = 0; ii < indent+2; ii++ )
                os.print( ' ' );
            os.print( "wtrtime = " );
            os.print( this.wtrtime.toString() );
            os.println( ',' );
        }
        if ( (this.holdofftime != null) )
        {
            for ( ii = 0; ii < indent+2; ii++ )
                os.print( ' ' );
            os.print( "holdofftime = " );
            os.print( this.holdofftime.toString() );
            os.println( ',' );
        }
        if ( (this.criteria != null) )
        {
            for ( ii = 0; ii < indent+2; ii++ )
                os.print( ' ' );
            os.print( "criteria = " );
            os.print( this.criteria.toString() );
            os.println( ',' );
        }
        if ( (this.switchType != null) )
        {
            for ( ii = 0; ii < indent+2; ii++ )
                os.print( ' ' );
            os.print( "switchType = " );
            os.print( this.switchType.toString() );
            os.println( ',' );
        }
        if ( (this.isSwitchFirst != null) )
        {
            for ( ii = 0; ii < indent+2; ii++ )
                os.print( ' ' );
            os.print( "isSwitchFirst = " );
            os.print( this.isSwitchFirst.toString() );
            os.println( ',' );
        }
        if ( (this.switchMode != null) )
        {
            for ( ii = 0; ii < indent+2; ii++ )
                os.print( ' ' );
            os.print( "switchMode = " );
            os.print( this.switchMode.toString() );
            os.println( ',' );
        }
        if ( (this.nodeID != null) )
        {
            for ( ii = 0; ii < indent+2; ii++ )
                os.print( ' ' );
            os.print( "nodeID = " );
            os.print( this.nodeID.toString() );
            os.println( ',' );
        }
        if ( (this.nodeType != null) )
        {
            for ( ii = 0; ii < indent+2; ii++ )
                os.print( ' ' );
            os.print( "nodeType = " );
            os.print( this.nodeType.toString() );
            os.println( ',' );
        }
        if ( (this.protocalType != null) )
        {
            for ( ii = 0; ii < indent+2; ii++ )
                os.print( ' ' );
            os.print( "protocalType = " );
            os.print( this.protocalType.toString() );
            os.println( ',' );
        }
        if ( (this.mspID != null) )
        {
            for ( ii = 0; ii < indent+2; ii++ )
                os.print( ' ' );
            os.print( "mspID = " );
            os.print( this.mspID.toString() );
            os.println( ',' );
        }
        if ( (this.dniID != null) )
        {
            for ( ii = 0; ii < indent+2; ii++ )
                os.print( ' ' );
            os.print( "dniID = " );
            os.print( this.dniID.toString() );
            os.println( ',' );
        }
        if ( (this.sdFlag != null) )
        {
            for ( ii = 0; ii < indent+2; ii++ )
                os.print( ' ' );
            os.print( "sdFlag = " );
            os.print( this.sdFlag.toString() );
            os.println( ',' );
        }
        if ( (this.maxMSNodeID != null) )
        {
            for ( ii = 0; ii < indent+2; ii++ )
                os.print( ' ' );
            os.print( "maxMSNodeID = " );
            os.print( this.maxMSNodeID.toString() );
            os.println( ',' );
        }
        if ( (this.localMSNodeID != null) )
        {
            for ( ii = 0; ii < indent+2; ii++ )
                os.print( ' ' );
            os.print( "localMSNodeID = " );
            os.print( this.localMSNodeID.toString() );
            os.println( ',' );
        }
        if ( (this.eastMSNodeID != null) )
        {
            for ( ii = 0; ii < indent+2; ii++ )
                os.print( ' ' );
            os.print( "eastMSNodeID = " );
            os.print( this.eastMSNodeID.toString() );
            os.println( ',' );
        }
        if ( (this.westMSNodeID != null) )
        {
            for ( ii = 0; ii < indent+2; ii++ )
                os.print( ' ' );
            os.print( "westMSNodeID = " );
            os.print( this.westMSNodeID.toString() );
            os.println( ',' );
        }
        if ( (this.squelchEnable != null) )
        {
            for ( ii = 0; ii < indent+2; ii++ )
                os.print( ' ' );
            os.print( "squelchEnable = " );
            os.print( this.squelchEnable.toString() );
            os.println( ',' );
        }
        if ( (this.transoceanicFlag != null) )
        {
            for ( ii = 0; ii < indent+2; ii++ )
                os.print( ' ' );
            os.print( "transoceanicFlag = " );
            os.print( this.transoceanicFlag.toString() );
            // Unlike the other fields, transoceanicFlag ends its line without a comma, because it
            // comes last in the field order.
            os.println();
        }
        // Indents the closing brace by the caller's indent, two spaces less than the field lines,
        // so a nested listing's brace lines up with the enclosing field text.
        for ( ii = 0; ii < indent; ii++ )
            os.print( ' ' );
        // No newline is printed here, so the caller decides what follows the brace.
        os.print( '}' );
    }

    /**
     * Convenience overload for top-level output.
     */
    public void print( final PrintStream os )
    {
        // With indent 0, field lines get two spaces and the brace starts in column zero.
        print( os, 0 );
    }

    /**
     * Captures the print output in memory. For an all-null object it returns the header, the
     * platform line separator and then the brace.
     */
    public String toString()
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // The PrintStream writes through to baos. Closing it flushes any buffered output before
        // the bytes are read back.
        PrintStream ps = new PrintStream( baos );
        print( ps );
        ps.close();
        // Decodes the bytes with the platform default charset, the same one the PrintStream used
        // to encode them. print emits only ASCII names, digits, signs, spaces and punctuation.
        return baos.toString();
    }
}
