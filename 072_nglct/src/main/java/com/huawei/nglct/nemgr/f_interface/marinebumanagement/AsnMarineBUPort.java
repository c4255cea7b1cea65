/*
 * Carries three byte-array strings, portName, bondSLM and bondPFE, and two integers, isEarth and
 * elecDirection. It moves them through the Encoder and Decoder as one sequence in that fixed
 * order. print writes an indented text form, turning each byte array into text with the platform
 * default charset, and toString returns that text.
 */
package com.huawei.nglct.nemgr.f_interface.marinebumanagement;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnMarineBUPort
    implements FStruct {

    /**
     * <code>portName</code>:String
     */
    public byte[] portName;

    /**
     * <code>bondSLM</code>:String
     */
    public byte[] bondSLM;

    /**
     * <code>bondPFE</code>:String
     */
    public byte[] bondPFE;

    /**
     * <code>isEarth</code>:Integer
     */
    public java.math.BigInteger isEarth;

    /**
     * <code>elecDirection</code>:Integer
     */
    public java.math.BigInteger elecDirection;

    /**
     * Leaves all fields null; print tolerates null byte arrays but not null integers.
     */
    public AsnMarineBUPort() {}

    /**
     * Copies each byte array into a new array, so the two objects never share bytes; all three
     * arrays in arg must be non-null or this throws NullPointerException.
     */
    public AsnMarineBUPort( AsnMarineBUPort arg ) {
        portName = new byte[arg.portName.length];
        System.arraycopy( arg.portName, 0, portName, 0, arg.portName.length );
        bondSLM = new byte[arg.bondSLM.length];
        System.arraycopy( arg.bondSLM, 0, bondSLM, 0, arg.bondSLM.length );
        bondPFE = new byte[arg.bondPFE.length];
        System.arraycopy( arg.bondPFE, 0, bondPFE, 0, arg.bondPFE.length );
        isEarth = arg.isEarth;
        elecDirection = arg.elecDirection;
    }

    @Override
    public void serialize( Encoder enc ) throws FStruException {
        // serialize and deserialize must list the fields in the same order, because decoding reads
        // them back by position alone.
        int seq_nr = enc.serializeSequence();
        enc.serializeOctetString( portName );
        enc.serializeOctetString( bondSLM );
        enc.serializeOctetString( bondPFE );
        enc.serializeInteger( isEarth );
        enc.serializeInteger( elecDirection );
        enc.finishedBy( seq_nr );
    }

    @Override
    public void deserialize( Decoder dec ) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        // Each decoded array replaces the old field instead of being copied into it.
        portName = dec.deserializeOctetString();
        bondSLM = dec.deserializeOctetString();
        bondPFE = dec.deserializeOctetString();
        isEarth = dec.deserializeInteger();
        elecDirection = dec.deserializeInteger();
        dec.finishedBy( seq_nr );
    }

    public void print( java.io.PrintStream os, int indent ) {
        os.println( "{ -- SEQUENCE --" );

        for ( int ii = 0;ii < indent + 2;ii++ ) {
            os.print( ' ' );
        }

        os.print( "portName = " );

        // A null byte array prints as an empty value after its label; bondSLM and bondPFE below
        // are handled the same way.
        if ( this.portName != null ) {
            os.print( new String( this.portName ) );
        }

        os.println( ',' );

        for ( int ii = 0;ii < indent + 2;ii++ ) {
            os.print( ' ' );
        }

        os.print( "bondSLM = " );

        if ( this.bondSLM != null ) {
            os.print( new String( this.bondSLM ) );
        }

        os.println( ',' );

        for ( int ii = 0;ii < indent + 2;ii++ ) {
            os.print( ' ' );
        }

        os.print( "bondPFE = " );

        if ( this.bondPFE != null ) {
            os.print( new String( this.bondPFE ) );
        }

        os.println( ',' );

        for ( int ii = 0;ii < indent + 2;ii++ ) {
            os.print( ' ' );
        }

        // isEarth and elecDirection must be non-null here because toString is called on them.
        os.print( "isEarth = " );
        os.print( this.isEarth.toString() );
        os.println( ',' );

        for ( int ii = 0;ii < indent + 2;ii++ ) {
            os.print( ' ' );
        }

        os.print( "elecDirection = " );
        os.print( this.elecDirection.toString() );
        os.println();

        for ( int ii = 0;ii < indent;ii++ ) {
            os.print( ' ' );
        }

        os.print( '}' );
    }

    public void print( java.io.PrintStream os ) {
        print( os, 0 );
    }

    @Override
    public String toString() {
        // Captures print output in memory and returns it as one string.
        java.io.ByteArrayOutputStream bao = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream( bao );
        print( ps );
        return bao.toString();
    }
}
