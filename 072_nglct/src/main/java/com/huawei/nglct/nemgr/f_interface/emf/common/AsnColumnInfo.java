/*
 * Holds a column ID, an integer type and a raw byte value, encoded as a SEQUENCE of two INTEGERs
 * and an OCTET STRING. serialize and deserialize share one field order, and deserialize replaces
 * value with the array the decoder returns. print writes the bytes through FormatedOutputStream
 * and falls back to a fixed text if that write fails.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

@Deprecated
public class AsnColumnInfo implements net.quarania.fstru.FStruct {
	public int	columnID;
	public int	type;
	/**
	 * The default constructor assigns no array, so value is null until it is set or decoded.
	 */
	public byte[]	value;

    public AsnColumnInfo() { }

    public AsnColumnInfo( AsnColumnInfo arg ) {
        columnID = arg.columnID;
        type = arg.type;
        // Allocates a fresh array and copies the bytes into it, so the copy and arg never share a
        // buffer; arg.value must not be null here.
        value = new byte[arg.value.length];
        System.arraycopy( arg.value, 0, value, 0, arg.value.length );
    }

    public void serialize( net.quarania.fstru.Encoder enc ) throws net.quarania.fstru.FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger( columnID );
        enc.serializeInteger( type );
        enc.serializeOctetString( value );
        enc.finishedBy( seq_nr );
    }

    public void deserialize( net.quarania.fstru.Decoder dec ) throws net.quarania.fstru.FStruException {
        int seq_nr = dec.deserializeSequence();
        columnID = dec.deserializeIntegerAsInt();
        type = dec.deserializeIntegerAsInt();
        value = dec.deserializeOctetString();
        dec.finishedBy( seq_nr );
    }

    public void print( java.io.PrintStream os, int indent ) {
        os.println("-- asn file name: AsnColumnInfo --");
        os.println("{ -- SEQUENCE --");
        for( int ii = 0; ii < indent+2; ii++ )
            os.print( ' ' );
        os.print( "columnID = " );
        os.print( columnID );
        os.println( ',' );
        for( int ii = 0; ii < indent+2; ii++ )
            os.print( ' ' );
        os.print( "type = " );
        os.print( type );
        os.println( ',' );
        for( int ii = 0; ii < indent+2; ii++ )
            os.print( ' ' );
        os.print( "value = " );
        // A failed write of the bytes is caught and replaced by a marker text, so print throws no
        // IOException and the closing brace is still written.
        try {
            new net.quarania.util.FormatedOutputStream( os ).write( value );
        }
        catch( java.io.IOException ex ) {
            os.print( "( unprintable OCTET STRING value )" );
        }
        os.println();
        for( int ii = 0; ii < indent; ii++ )
            os.print( ' ' );
        os.print( '}' );
    }

    public void print( java.io.PrintStream os ) {
        print( os, 0 );
    }
};
