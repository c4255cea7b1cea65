/*
 * Holds one submap record as public fields, converts it to and from an encoded SEQUENCE through
 * the fstru Encoder and Decoder, and dumps it as indented text. serialize and deserialize walk the
 * members in the same fixed order: four octet strings, an integer, three nested structs, four
 * integers and two more octet strings. Five optional trailing members follow, each marked with its
 * own implicit tag. An absent optional member is null for the three nested structs and -1 for the
 * two integers, and encoding and printing both skip absent members. The copy constructor gives the
 * copy its own byte arrays.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.IOException;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

@Deprecated
public class AsnSubmapTab implements FStruct
{
    /**
     * Octet-string members are held as raw byte arrays and are passed to the encoder and printer
     * unchanged.
     */
    public byte strParentSubmapID[];
    public byte strSubmapID[];
    public byte strLabel[];
    public byte strSymbolType[];
    public int iSubmapType;
    /**
     * These three nested members are created with the object because deserialize decodes into them
     * in place, and serialize and print call them directly. A null in any of them makes those
     * methods throw NullPointerException.
     */
    public AsnSubmapTabInt iLayoutType = new AsnSubmapTabInt( );
    public AsnSubmapTabInt1 iFixFlag = new AsnSubmapTabInt1( );
    public AsnTopoStatus oStatus = new AsnTopoStatus( );
    public int iLevel;
    public int iAppProcID;
    public int iPosX;
    public int iPosY;
    public byte strBackground[];
    public byte strComment[];
    /**
     * Null means absent. serialize writes nothing for it, and deserialize creates it only when its
     * tag is next.
     */
    public AsnSubnetTab oSubnet = null;
    public AsnContainerTab oContainer = null;
    public AsnShelfTab oShelf = null;
    /**
     * -1 marks this and iUserID as absent, so a real value of -1 cannot be sent. For example,
     * iViewID = 7 is encoded under the tag built from (2, 3), while -1 leaves it out of the
     * encoding.
     */
    public int iViewID = -1;
    public int iUserID = -1;
    public AsnSubmapTab( ) { }
    /**
     * Requires elem and each of its byte-array members to be non-null, or reading a length throws
     * NullPointerException. Each array is copied into a new array of the same length, so later
     * byte edits in one object do not show in the other.
     */
    public AsnSubmapTab( AsnSubmapTab elem )
    {
        this.strParentSubmapID = new byte[elem.strParentSubmapID.length];
        System.arraycopy( elem.strParentSubmapID, 0, this.strParentSubmapID, 0, elem.strParentSubmapID.length );
        this.strSubmapID = new byte[elem.strSubmapID.length];
        System.arraycopy( elem.strSubmapID, 0, this.strSubmapID, 0, elem.strSubmapID.length );
        this.strLabel = new byte[elem.strLabel.length];
        System.arraycopy( elem.strLabel, 0, this.strLabel, 0, elem.strLabel.length );
        this.strSymbolType = new byte[elem.strSymbolType.length];
        System.arraycopy( elem.strSymbolType, 0, this.strSymbolType, 0, elem.strSymbolType.length );
        this.iSubmapType = elem.iSubmapType;
        // Nested members are built through their own copy constructors instead of sharing the
        // source's references.
        this.iLayoutType = new AsnSubmapTabInt( elem.iLayoutType );
        this.iFixFlag = new AsnSubmapTabInt1( elem.iFixFlag );
        this.oStatus = new AsnTopoStatus( elem.oStatus );
        this.iLevel = elem.iLevel;
        this.iAppProcID = elem.iAppProcID;
        this.iPosX = elem.iPosX;
        this.iPosY = elem.iPosY;
        this.strBackground = new byte[elem.strBackground.length];
        System.arraycopy( elem.strBackground, 0, this.strBackground, 0, elem.strBackground.length );
        this.strComment = new byte[elem.strComment.length];
        System.arraycopy( elem.strComment, 0, this.strComment, 0, elem.strComment.length );
        // optional members stay null when absent in the source
        this.oSubnet = ( null == elem.oSubnet ) ? null : new AsnSubnetTab( elem.oSubnet );
        this.oContainer = ( null == elem.oContainer ) ? null : new AsnContainerTab( elem.oContainer );
        this.oShelf = ( null == elem.oShelf ) ? null : new AsnShelfTab( elem.oShelf );
        this.iViewID = elem.iViewID;
        this.iUserID = elem.iUserID;
    }
    /**
     * Opens a sequence and writes the mandatory members in declaration order. Then, for each
     * present optional member, it calls setNextImplicit with that member's tag just before writing
     * it. finishedBy closes the sequence using the handle that serializeSequence returned.
     */
    @Override
    public void serialize( Encoder enc ) throws FStruException
    {
        int seq_nr = enc.serializeSequence( );
        enc.serializeOctetString( this.strParentSubmapID );
        enc.serializeOctetString( this.strSubmapID );
        enc.serializeOctetString( this.strLabel );
        enc.serializeOctetString( this.strSymbolType );
        enc.serializeInteger( this.iSubmapType );
        this.iLayoutType.serialize( enc );
        this.iFixFlag.serialize( enc );
        this.oStatus.serialize( enc );
        enc.serializeInteger( this.iLevel );
        enc.serializeInteger( this.iAppProcID );
        enc.serializeInteger( this.iPosX );
        enc.serializeInteger( this.iPosY );
        enc.serializeOctetString( this.strBackground );
        enc.serializeOctetString( this.strComment );
        if ( null != this.oSubnet )
        {
            // Tag numbers 0 to 4 follow the member order and must match the tags deserialize
            // checks. Renumbering one side alone would make the decoder miss or misplace a member.
            enc.setNextImplicit( Encoder.buildTag( 2, 0 ) );
            this.oSubnet.serialize( enc );
        }
        if ( null != this.oContainer )
        {
            enc.setNextImplicit( Encoder.buildTag( 2, 1 ) );
            this.oContainer.serialize( enc );
        }
        if ( null != this.oShelf )
        {
            enc.setNextImplicit( Encoder.buildTag( 2, 2 ) );
            this.oShelf.serialize( enc );
        }
        if ( -1 != this.iViewID )
        {
            enc.setNextImplicit( Encoder.buildTag( 2, 3 ) );
            enc.serializeInteger( this.iViewID );
        }
        if ( -1 != this.iUserID )
        {
            enc.setNextImplicit( Encoder.buildTag( 2, 4 ) );
            enc.serializeInteger( this.iUserID );
        }
        enc.finishedBy( seq_nr );
    }
    /**
     * Reads members in exactly the order serialize writes them. Any change to one order must be
     * mirrored in the other, or later fields decode from the wrong data.
     */
    @Override
    public void deserialize( Decoder dec ) throws FStruException
    {
        int seq_nr = dec.deserializeSequence( );
        this.strParentSubmapID = dec.deserializeOctetString( );
        this.strSubmapID = dec.deserializeOctetString( );
        this.strLabel = dec.deserializeOctetString( );
        this.strSymbolType = dec.deserializeOctetString( );
        this.iSubmapType = dec.deserializeIntegerAsInt( );
        this.iLayoutType.deserialize( dec );
        this.iFixFlag.deserialize( dec );
        this.oStatus.deserialize( dec );
        this.iLevel = dec.deserializeIntegerAsInt( );
        this.iAppProcID = dec.deserializeIntegerAsInt( );
        this.iPosX = dec.deserializeIntegerAsInt( );
        this.iPosY = dec.deserializeIntegerAsInt( );
        this.strBackground = dec.deserializeOctetString( );
        this.strComment = dec.deserializeOctetString( );
        // Each optional member is decoded only when isNextOptional reports false for its tag.
        // Otherwise the field keeps its current value, which is null or -1 on a new instance but
        // may hold an earlier value on a reused one.
        if ( !dec.isNextOptional( Decoder.buildTag( 2, 0 ) ) )
        {
            this.oSubnet = new AsnSubnetTab( );
            // setNextImplicit comes before the member's own deserialize, so the member is read
            // under the same tag serialize gave it.
            dec.setNextImplicit( Decoder.buildTag( 2, 0 ) );
            this.oSubnet.deserialize( dec );
        }
        if ( !dec.isNextOptional( Decoder.buildTag( 2, 1 ) ) )
        {
            this.oContainer = new AsnContainerTab( );
            dec.setNextImplicit( Decoder.buildTag( 2, 1 ) );
            this.oContainer.deserialize( dec );
        }
        if ( !dec.isNextOptional( Decoder.buildTag( 2, 2 ) ) )
        {
            this.oShelf = new AsnShelfTab( );
            dec.setNextImplicit( Decoder.buildTag( 2, 2 ) );
            this.oShelf.deserialize( dec );
        }
        if ( !dec.isNextOptional( Decoder.buildTag( 2, 3 ) ) )
        {
            dec.setNextImplicit( Decoder.buildTag( 2, 3 ) );
            this.iViewID = dec.deserializeIntegerAsInt( );
        }
        if ( !dec.isNextOptional( Decoder.buildTag( 2, 4 ) ) )
        {
            dec.setNextImplicit( Decoder.buildTag( 2, 4 ) );
            this.iUserID = dec.deserializeIntegerAsInt( );
        }
        // Closes the sequence opened at the top, using the handle from deserializeSequence.
        dec.finishedBy( seq_nr );
    }
    /**
     * Writes a header line and an opening brace, then one "name = value" line per member indented
     * by indent + 2 spaces, then a closing brace indented by indent with no trailing newline. With
     * indent 4, members start after 6 spaces and the brace after 4. The header and brace lines are
     * not indented, so a nested header continues its parent's "name = " line.
     */
    @Override
    public void print( PrintStream os, int indent )
    {
        os.println( "-- asn file name: AsnSubmapTab --" );
        os.println( "{ -- SEQUENCE --" );
        for ( int ii = 0; ii < indent + 2; ii++ ) os.print( ' ' );
        os.print( "strParentSubmapID = " );
        // Octet strings are written through a FormatedOutputStream over os. If that write throws
        // IOException, a fixed placeholder is printed instead, so print never passes the exception
        // on.
        try
        {
            FormatedOutputStream fbuf = new FormatedOutputStream( os );
            fbuf.write( this.strParentSubmapID );
        }
        catch ( IOException ex )
        {
            os.print( "( unprintable OCTET STRING value )" );
        }
        os.println( ',' );
        for ( int ii = 0; ii < indent + 2; ii++ ) os.print( ' ' );
        os.print( "strSubmapID = " );
        try
        {
            FormatedOutputStream fbuf = new FormatedOutputStream( os );
            fbuf.write( this.strSubmapID );
        }
        catch ( IOException ex )
        {
            os.print( "( unprintable OCTET STRING value )" );
        }
        os.println( ',' );
        for ( int ii = 0; ii < indent + 2; ii++ ) os.print( ' ' );
        os.print( "strLabel = " );
        try
        {
            FormatedOutputStream fbuf = new FormatedOutputStream( os );
            fbuf.write( this.strLabel );
        }
        catch ( IOException ex )
        {
            os.print( "( unprintable OCTET STRING value )" );
        }
        os.println( ',' );
        for ( int ii = 0; ii < indent + 2; ii++ ) os.print( ' ' );
        os.print( "strSymbolType = " );
        try
        {
            FormatedOutputStream fbuf = new FormatedOutputStream( os );
            fbuf.write( this.strSymbolType );
        }
        catch ( IOException ex )
        {
            os.print( "( unprintable OCTET STRING value )" );
        }
        os.println( ',' );
        for ( int ii = 0; ii < indent + 2; ii++ ) os.print( ' ' );
        os.print( "iSubmapType = " );
        os.print( this.iSubmapType );
        os.println( ',' );
        for ( int ii = 0; ii < indent + 2; ii++ ) os.print( ' ' );
        os.print( "iLayoutType = " );
        // Nested structs are printed with indent + 2, so their member lines and closing brace sit
        // one level deeper than this record's.
        this.iLayoutType.print( os, indent + 2 );
        os.println( ',' );
        for ( int ii = 0; ii < indent + 2; ii++ ) os.print( ' ' );
        os.print( "iFixFlag = " );
        this.iFixFlag.print( os, indent + 2 );
        os.println( ',' );
        for ( int ii = 0; ii < indent + 2; ii++ ) os.print( ' ' );
        os.print( "oStatus = " );
        this.oStatus.print( os, indent + 2 );
        os.println( ',' );
        for ( int ii = 0; ii < indent + 2; ii++ ) os.print( ' ' );
        os.print( "iLevel = " );
        os.print( this.iLevel );
        os.println( ',' );
        for ( int ii = 0; ii < indent + 2; ii++ ) os.print( ' ' );
        os.print( "iAppProcID = " );
        os.print( this.iAppProcID );
        os.println( ',' );
        for ( int ii = 0; ii < indent + 2; ii++ ) os.print( ' ' );
        os.print( "iPosX = " );
        os.print( this.iPosX );
        os.println( ',' );
        for ( int ii = 0; ii < indent + 2; ii++ ) os.print( ' ' );
        os.print( "iPosY = " );
        os.print( this.iPosY );
        os.println( ',' );
        for ( int ii = 0; ii < indent + 2; ii++ ) os.print( ' ' );
        os.print( "strBackground = " );
        try
        {
            FormatedOutputStream fbuf = new FormatedOutputStream( os );
            fbuf.write( this.strBackground );
        }
        catch ( IOException ex )
        {
            os.print( "( unprintable OCTET STRING value )" );
        }
        os.println( ',' );
        for ( int ii = 0; ii < indent + 2; ii++ ) os.print( ' ' );
        os.print( "strComment = " );
        try
        {
            FormatedOutputStream fbuf = new FormatedOutputStream( os );
            fbuf.write( this.strComment );
        }
        catch ( IOException ex )
        {
            os.print( "( unprintable OCTET STRING value )" );
        }
        os.println( ',' );
        // An absent optional member prints no name or value, but the comma line after its block is
        // still written. With all five absent, the output ends with a run of lone commas.
        if ( null != this.oSubnet )
        {
            for ( int ii = 0; ii < indent + 2; ii++ ) os.print( ' ' );
            os.print( "oSubnet = " );
            this.oSubnet.print( os, indent + 2 );
        }
        os.println( ',' );
        if ( null != this.oContainer )
        {
            for ( int ii = 0; ii < indent + 2; ii++ ) os.print( ' ' );
            os.print( "oContainer = " );
            this.oContainer.print( os, indent + 2 );
        }
        os.println( ',' );
        if ( null != this.oShelf )
        {
            for ( int ii = 0; ii < indent + 2; ii++ ) os.print( ' ' );
            os.print( "oShelf = " );
            this.oShelf.print( os, indent + 2 );
        }
        os.println( ',' );
        if ( -1 != this.iViewID )
        {
            for ( int ii = 0; ii < indent + 2; ii++ ) os.print( ' ' );
            os.print( "iViewID = " );
            os.print( this.iViewID );
        }
        os.println( ',' );
        if ( -1 != this.iUserID )
        {
            for ( int ii = 0; ii < indent + 2; ii++ ) os.print( ' ' );
            os.print( "iUserID = " );
            os.print( this.iUserID );
        }
        // Ends the last member's line before the closing brace.
        os.println( );
        for ( int ii = 0; ii < indent; ii++ ) os.print( ' ' );
        os.print( '}' );
    }
    /**
     * Prints with no indentation.
     */
    public void print( PrintStream os )
    {
        this.print( os, 0 );
    }
}
