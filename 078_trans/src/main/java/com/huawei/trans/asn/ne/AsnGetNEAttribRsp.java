/*
 * Encodes, decodes and prints a response carrying NE attributes through its own FStruct methods
 * rather than the BaseFStruct base the other classes here use. serialize and deserialize walk the
 * same fields in the same order inside one SEQUENCE, so any change must go into both. Context tags
 * (2, 0), (2, 1), (2, 2) and (2, 5) mark optional fields, present when non-null or, for the
 * boolean, when _usedAsExtendedShelf is true; tags 3 and 4 mark two lists that are always written.
 * print and toString show only what is present.
 */
package com.huawei.trans.asn.ne;

import com.huawei.network.qasn.asnutil.AsnDateTimeType;
import com.huawei.network.qasn.asnutil.AsnSingleReturn;
import com.huawei.trans.asn.base.data.configuration.AsnGateWaySetting;
import com.huawei.trans.asn.common.AsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class AsnGetNEAttribRsp implements FStruct
{
    // 初始化结构体
    public AsnGetNEAttribRsp()
    {
    }

    /**
     * Byte arrays and nested objects are duplicated while BigInteger fields are shared, which
     * holds because BigInteger is immutable; every mandatory array in arg must be non-null, since
     * its length is read.
     */
    public AsnGetNEAttribRsp( AsnGetNEAttribRsp arg )
    {
        // 对结构体成员深拷贝
        result = new AsnSingleReturn( arg.result) ;
        type = arg.type ;
        name = new byte[arg.name.length] ;
        System.arraycopy( arg.name, 0, name, 0, arg.name.length ) ;
        memo = new byte[arg.memo.length] ;
        System.arraycopy( arg.memo, 0, memo, 0, arg.memo.length ) ;
        slotMode = arg.slotMode ;
        gateWaySetting = new AsnGateWaySetting(arg.gateWaySetting) ;
        isPreConfig = arg.isPreConfig ;
        neVersion = arg.neVersion ;
        neBuildTime = new AsnDateTimeType(arg.neBuildTime) ;
        neCreater = new byte[arg.neCreater.length] ;
        System.arraycopy( arg.neCreater, 0, neCreater, 0, arg.neCreater.length ) ;
        patchVerList = new byte[arg.patchVerList.length] ;
        System.arraycopy( arg.patchVerList, 0, patchVerList, 0, arg.patchVerList.length ) ;
        
        // Optional( 0 )
        _usedAsExtendedShelf = arg._usedAsExtendedShelf ;
        usedAsExtendedShelf = arg.usedAsExtendedShelf ;        
        // Optional BigIntegers are taken only when arg has them, which leaves the null default
        // otherwise, so the copy marks the same fields present as arg.
        if ( arg.neShelfType != null )
            neShelfType = arg.neShelfType ;
        if ( arg.rackType != null )
            rackType = arg.rackType ;
        
        // Mandatory
        nExAttribList = new AsnNVSList(arg.nExAttribList) ;
        rackTypeList = new AsnRackTypeList(arg.rackTypeList) ;
        
        // Optional( 5 )
        if ( arg.physicalLocation != null ) {
            // Only a present physicalLocation gets its own array; a null in arg stays null here.
            physicalLocation = new byte[arg.physicalLocation.length] ;
            System.arraycopy( arg.physicalLocation, 0, physicalLocation, 0, arg.physicalLocation.length );
        }
    }
    
    // 错误码
    public AsnSingleReturn result = new AsnSingleReturn();
    // NE类型
    public BigInteger type;
    // NE名称
    public byte[] name;
    // 备注
    public byte[] memo;
    public BigInteger slotMode;
    /**
     * gateWaySetting, neBuildTime and the two lists start as empty instances, so serialize and
     * print can call into them without null checks.
     */
    public AsnGateWaySetting gateWaySetting = new AsnGateWaySetting();
    public boolean isPreConfig;
    // 软件版本
    public BigInteger neVersion;
    public AsnDateTimeType neBuildTime = new AsnDateTimeType();
    public byte[] neCreater;
    public byte[] patchVerList;
    /**
     * Its value matters only while _usedAsExtendedShelf is true; otherwise serialize and print
     * skip it.
     */
    public boolean usedAsExtendedShelf;
    // usedAsExtendedShelf 是否参与编码
    public boolean _usedAsExtendedShelf = false ;
    /**
     * A null neShelfType, rackType or physicalLocation means that optional field is absent;
     * serialize writes it and print shows it only when non-null.
     */
    public BigInteger neShelfType = null;
    public BigInteger rackType = null;
    /**
     * Both lists are mandatory despite their context tags 3 and 4, so they start non-null and are
     * encoded every time.
     */
    public AsnNVSList nExAttribList = new AsnNVSList();
    public AsnRackTypeList rackTypeList = new AsnRackTypeList() ;
    public byte[] physicalLocation = null;

    // 序列化
    public void serialize( Encoder enc ) throws FStruException
    {
        // serializeSequence opens the enclosing SEQUENCE and returns the number that finishedBy
        // needs to close it.
        int seq_nr = enc.serializeSequence() ;
        result.serialize( enc ) ;
        enc.serializeInteger( type ) ;
        enc.serializeOctetString( name ) ;
        enc.serializeOctetString( memo ) ;
        enc.serializeInteger( slotMode ) ;
        gateWaySetting.serialize( enc ) ;
        enc.serializeBoolean( isPreConfig ) ;
        enc.serializeInteger( neVersion ) ;
        neBuildTime.serialize( enc ) ;
        enc.serializeOctetString( neCreater ) ;
        enc.serializeOctetString( patchVerList ) ;
        // Each setNextImplicit replaces the tag of only the next value written with context tag
        // (2, n); the n values run 0 to 5 here and must match the order deserialize reads.
        if ( _usedAsExtendedShelf ) {
            enc.setNextImplicit( Encoder.buildTag( 2, 0 ) ) ;
            enc.serializeBoolean( usedAsExtendedShelf ) ;
        }
        if ( neShelfType != null ) {
            enc.setNextImplicit( Encoder.buildTag( 2, 1 ) ) ;
            enc.serializeInteger( neShelfType ) ;
        }
        if ( rackType != null ) {
            enc.setNextImplicit( Encoder.buildTag( 2, 2 ) ) ;
            enc.serializeInteger( rackType ) ;
        }
        // Tags 3 and 4 carry no presence check, so nExAttribList and rackTypeList always appear,
        // even when empty.
        enc.setNextImplicit( Encoder.buildTag( 2, 3 ) ) ;
        nExAttribList.serialize( enc ) ;
        enc.setNextImplicit( Encoder.buildTag( 2, 4 ) ) ;
        rackTypeList.serialize( enc ) ;
        if ( physicalLocation != null ){
            enc.setNextImplicit( Encoder.buildTag( 2, 5 ) ) ;
            enc.serializeOctetString( physicalLocation ) ;
        }
        enc.finishedBy( seq_nr ) ;
    }

    // 反序列化
    public void deserialize( Decoder dec ) throws FStruException
    {
        // Reads the fields in exactly the order serialize writes them, inside the SEQUENCE that
        // finishedBy closes.
        int seq_nr = dec.deserializeSequence(); 
        result.deserialize( dec ) ;
        type = dec.deserializeInteger() ;
        name = dec.deserializeOctetString() ;
        memo = dec.deserializeOctetString() ;
        slotMode = dec.deserializeInteger() ;
        gateWaySetting.deserialize( dec ) ;
        isPreConfig = dec.deserializeBoolean() ;
        neVersion = dec.deserializeInteger() ;
        neBuildTime.deserialize( dec ) ;
        neCreater = dec.deserializeOctetString() ;
        patchVerList = dec.deserializeOctetString() ;
        // An optional value is read only when isNextOptional returns false for its tag; when it
        // returns true the field is untouched, so on a fresh object it keeps its default of null,
        // or false with the flag unset.
        if ( !dec.isNextOptional( Decoder.buildTag( 2, 0 ) ) ) {
            dec.setNextImplicit( Decoder.buildTag( 2, 0 ) ) ;
            // _usedAsExtendedShelf is set here, so a decoded value is re-encoded and printed.
            usedAsExtendedShelf = dec.deserializeBoolean() ;
            _usedAsExtendedShelf = true ;
        }
        if ( !dec.isNextOptional( Decoder.buildTag( 2, 1 ) ) ) {
            dec.setNextImplicit( Decoder.buildTag( 2, 1 ) ) ;
            neShelfType = dec.deserializeInteger() ;
        }
        if ( !dec.isNextOptional( Decoder.buildTag( 2, 2 ) ) ) {
            dec.setNextImplicit( Decoder.buildTag( 2, 2 ) ) ;
            rackType = dec.deserializeInteger() ;
        }
        // No presence test here: tags 3 and 4 are expected every time, matching serialize.
        dec.setNextImplicit( Decoder.buildTag( 2, 3 ) ) ;
        nExAttribList.deserialize( dec ) ;
        dec.setNextImplicit( Decoder.buildTag( 2, 4 ) ) ;
        rackTypeList.deserialize( dec ) ;
        if ( !dec.isNextOptional( Decoder.buildTag( 2, 5 ) ) ) {
            dec.setNextImplicit( Decoder.buildTag( 2, 5 ) ) ;
            physicalLocation = dec.deserializeOctetString() ;
        }
        dec.finishedBy(seq_nr);
    }

    /**
     * Builds a nested text form: fields sit at indent + 2 spaces, nested structures print with
     * indent + 2, and the closing brace returns to indent. With indent 0 the output starts with {
     * -- SEQUENCE --, has lines such as "  type = 5," and ends with } and no line break.
     */
    public void print( PrintStream os, int indent )
    {
        os.println( "{ -- SEQUENCE --" );
        for ( int ii = 0 ; ii < indent + 2 ; ii++ )
            os.print( ' ' );
        os.print( "result = ");
        result.print( os, indent + 2);
        os.println( ',' );
        for ( int ii = 0 ; ii < indent + 2 ; ii++ )
            os.print( ' ' );
        os.print( "type = ");
        os.print( type.toString() );
        os.println( ',' );
        for ( int ii = 0 ; ii < indent + 2 ; ii++ )
            os.print( ' ' );
        os.print( "name = ");
        os.print( FStruFormat.convertToString( name ) );
        os.println( ',' );
        for ( int ii = 0 ; ii < indent + 2 ; ii++ )
            os.print( ' ' );
        os.print( "memo = ");
        os.print( FStruFormat.convertToString( memo ) );
        os.println( ',' );
        for ( int ii = 0 ; ii < indent + 2 ; ii++ )
            os.print( ' ' );
        os.print( "slotMode = ");
        os.print( slotMode.toString() );
        os.println( ',' );
        for ( int ii = 0 ; ii < indent + 2 ; ii++ )
            os.print( ' ' );
        os.print( "gateWaySetting = ");
        gateWaySetting.print( os, indent + 2);
        os.println( ',' );
        for ( int ii = 0 ; ii < indent + 2 ; ii++ )
            os.print( ' ' );
        os.print( "isPreConfig = ");
        os.print( isPreConfig );
        os.println( ',' );
        for ( int ii = 0 ; ii < indent + 2 ; ii++ )
            os.print( ' ' );
        os.print( "neVersion = ");
        os.print( neVersion.toString() );
        os.println( ',' );
        for ( int ii = 0 ; ii < indent + 2 ; ii++ )
            os.print( ' ' );
        os.print( "neBuildTime = ");
        neBuildTime.print( os, indent + 2);
        os.println( ',' );
        for ( int ii = 0 ; ii < indent + 2 ; ii++ )
            os.print( ' ' );
        os.print( "neCreater = ");
        os.print( FStruFormat.convertToString( neCreater ) );
        os.println( ',' );
        for ( int ii = 0 ; ii < indent + 2 ; ii++ )
            os.print( ' ' );
        os.print( "patchVerList = ");
        os.print( FStruFormat.convertToString( patchVerList ) );
        os.println( ',' );
        // Optional fields appear only when present, by the same tests serialize uses.
        if ( _usedAsExtendedShelf ) {
            for ( int ii = 0 ; ii < indent + 2 ; ii++ )
                os.print( ' ' );
            os.print( "usedAsExtendedShelf = ");
            os.print( usedAsExtendedShelf );
            os.println( ',' );
        }
        if ( neShelfType != null ) {
            for ( int ii = 0 ; ii < indent + 2 ; ii++ )
                os.print( ' ' );
            os.print( "neShelfType = ");
            os.print( neShelfType.toString() );
            os.println( ',' );
        }
        if ( rackType != null ) {
            for ( int ii = 0 ; ii < indent + 2 ; ii++ )
                os.print( ' ' );
            os.print( "rackType = ");
            os.print( rackType.toString() );
            os.println( ',' );
        }
        for ( int ii = 0 ; ii < indent + 2 ; ii++ )
            os.print( ' ' );
        os.print( "nExAttribList = ");
        nExAttribList.print( os, indent + 2);
        os.println( ',' );
        for ( int ii = 0 ; ii < indent + 2 ; ii++ )
            os.print( ' ' );
        os.print( "rackTypeList = ");
        rackTypeList.print( os, indent + 2);
        os.println( ',' );
        // physicalLocation ends its line without a trailing comma, unlike the other fields.
        if ( physicalLocation != null ){
            for ( int ii = 0 ; ii < indent + 2 ; ii++ )
                os.print( ' ' );
            os.print( "physicalLocation = " ) ;
            os.print( FStruFormat.convertToString( physicalLocation ) ) ;
            os.println( ) ;
        }
        for ( int ii = 0 ; ii < indent ; ii++ )
            os.print( ' ' );
        os.print( '}' );
    }

    public void print( PrintStream os )
    {
        print(os,0);
    }
    
    @Override
    public String toString()
    {
        // Captures the print output in memory; closing the PrintStream flushes it before
        // baos.toString decodes the bytes with the platform default charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream() ;
        PrintStream ps = new PrintStream( baos ) ;
        this.print( ps ) ;
        ps.close() ;
        return baos.toString() ;
    }
}
