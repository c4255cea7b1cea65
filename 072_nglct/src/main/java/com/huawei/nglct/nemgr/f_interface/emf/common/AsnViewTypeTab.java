/*
 * Holds one view type record (an id, a name as raw bytes, a user-creatable flag and a class
 * number) and converts it to and from the fstru encoding as one SEQUENCE, or prints it as indented
 * text. serialize and deserialize walk the fields as iViewTypeID, strName, iUserCreatable, iClass,
 * which is not the declaration order. The wire order is the one in those two methods, so both must
 * change together. The no-arg constructor creates iUserCreatable because deserialize decodes into
 * that existing object rather than replacing it.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.IOException;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

/**
 * ASN GUI类型选择表 
 */
@Deprecated
public class AsnViewTypeTab implements FStruct
{

    /**
     * Must be non-null before serialize, deserialize or print, since each of them calls into it;
     * both constructors set it.
     */
    public AsnViewTypeTabInt  iUserCreatable;          /* 类型是否可以由用户创建 *//* iUserCreatable = FALSE 不可,TURE 可以 */
    
    public int  iClass;                 /* 类别 */
    
    public int  iViewTypeID;            /* 视图类型标识ID */
    
    public byte[] strName;              /* OCTET STRING   视图类型名称 */    
    
    public AsnViewTypeTab()
    {
        iUserCreatable = new AsnViewTypeTabInt();
    }
    /**
    * 拷贝构造函数
    * 
    * @param arg 需要拷贝的对象
    */
    public AsnViewTypeTab( AsnViewTypeTab arg )
    {
        iViewTypeID = arg.iViewTypeID;
        // arg.strName must be non-null because its length is read; its bytes go into a new array,
        // so the copy does not share the name buffer.
        strName = new byte[arg.strName.length];
        System.arraycopy( arg.strName, 0, strName, 0, arg.strName.length );
        iUserCreatable = new AsnViewTypeTabInt( arg.iUserCreatable ); 
        iClass = arg.iClass;
    } 
    
    @Override
    public void serialize( Encoder enc ) throws FStruException
    {
        // The returned number marks the open sequence and is handed back to finishedBy to close
        // it; the fields written between the two calls form its content.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger( iViewTypeID );
        enc.serializeOctetString( strName );
        iUserCreatable.serialize( enc );
        enc.serializeInteger( iClass );
        enc.finishedBy( seq_nr );
    }

    @Override
    public void deserialize( Decoder dec ) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        iViewTypeID = dec.deserializeIntegerAsInt();
        strName = dec.deserializeOctetString();
        iUserCreatable.deserialize( dec );
        iClass = dec.deserializeIntegerAsInt();
        dec.finishedBy( seq_nr );
    }

    @Override
    public void print( PrintStream os, int indent )
    {
        os.println( "-- asn file name: AsnViewTypeTab --" );
        os.println( "{ -- SEQUENCE --" );
        int ii = 0;
        for ( ii = 0; ii < indent + 2; ii++ )
            os.print( ' ' );
        os.print( "iViewTypeID = " );
        os.print( iViewTypeID );
        os.println( ',' );

        for ( ii = 0; ii < indent + 2; ii++ )
            os.print( ' ' );
        os.print( "strName = " );
        try
        {
            FormatedOutputStream fos = new FormatedOutputStream( os );
            fos.write( strName );
        }
        catch ( IOException ex )
        {
            os.print( "( unprintable OCTET STRING value )" );
        }
        os.println( ',' );

        for ( ii = 0; ii < indent + 2; ii++ )
            os.print( ' ' );
        os.print( "iUserCreatable = " );
        // The nested print writes its own header line first, so the output shows that header after
        // the equals sign and the flag value on the next line.
        iUserCreatable.print( os, indent + 2 );
        os.println( ',' );
        
        for ( ii = 0; ii < indent + 2; ii++ )
            os.print( ' ' );
        os.print( "iClass = " );
        os.print( iClass );
        os.println();
        for ( ii = 0; ii < indent; ii++ )
            os.print( ' ' );
        os.print( '}' );
    }

    @Override
    public void print( PrintStream os )
    {
        print( os, 0 );
    }
}
