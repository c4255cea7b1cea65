/*
 * A record of four values, type, name, changeFlag and addibleType, encoded as one SEQUENCE in
 * exactly that order: three INTEGERs around one OCTET STRING. deserialize must read them back in
 * the same order, since nothing tags the individual fields. print emits them as indented name =
 * value lines. The copy constructor duplicates the name bytes and copies the three ints by value.
 */
package com.huawei.nglct.nemgr.f_interface.asnbasestaticdata;

import java.io.IOException;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

/**
 * 功能板信息项
 */
@Deprecated
public class AsnFBData implements FStruct
{
    // 功能板类型
    public int type;

    // 功能板名称
    public byte[] name;

    // 功能板可替换标识
    public int changeFlag;

    /**
     * addibleType is the fourth and last element of the encoded sequence, after changeFlag.
     */
    public int addibleType;
    /**
     * 构造函数
     */
    public AsnFBData ()
    {

    }

    /**
     * 构造函数
     */
    public AsnFBData (AsnFBData arg)
    {
        this.type = arg.type;
        // Like the other copy steps, this needs arg.name non-null; the new array has the same
        // length and contents.
        this.name = new byte[arg.name.length];
        System.arraycopy(arg.name, 0, this.name, 0, arg.name.length);
        this.changeFlag = arg.changeFlag;
        this.addibleType = arg.addibleType;
    }

    @Override
    public void serialize (Encoder enc)
    throws FStruException
    {
        int seq_nr = enc.serializeSequence ();
        enc.serializeInteger (this.type);
        // Fields are matched purely by position, so inserting or reordering a field here requires
        // the same change in deserialize.
        enc.serializeOctetString (this.name);
        enc.serializeInteger (this.changeFlag);
        enc.serializeInteger (this.addibleType);
        enc.finishedBy (seq_nr);
    }

    @Override
    public void deserialize (Decoder dec)
    throws FStruException
    {
        int seq_nr = dec.deserializeSequence ();
        this.type = dec.deserializeIntegerAsInt ();
        this.name = dec.deserializeOctetString ();
        this.changeFlag = dec.deserializeIntegerAsInt ();
        this.addibleType = dec.deserializeIntegerAsInt ();
        dec.finishedBy (seq_nr);
    }

    @Override
    public void print (PrintStream os, int indent)
    {
        os.println ("-- asn file name: AsnFBData --");
        os.println ("{ -- SEQUENCE --");
        for ( int ii = 0; ii < indent + 2; ++ii ) os.print (' ');
        os.print ("type = ");
        os.print (this.type);
        os.println (',');
        for ( int ii = 0; ii < indent + 2; ++ii ) os.print (' ');
        os.print ("name = ");
        // A failed formatted write is shown as placeholder text in place of the bytes, and
        // printing goes on with changeFlag.
        try
        {
            ( new FormatedOutputStream (os)).write (this.name);
        }
        catch ( IOException ex )
        {
            os.print ( "( unprintable OCTET STRING value )");
        }
        os.println (',');
        for ( int ii = 0; ii < indent + 2; ++ii ) os.print (' ');
        os.print ("changeFlag = ");
        os.print (this.changeFlag);
        os.println (',');
        for ( int ii = 0; ii < indent + 2; ++ii ) os.print (' ');
        os.print ("addibleType = ");
        os.print (this.addibleType);
        os.println ();
        for ( int ii = 0; ii < indent; ++ii ) os.print (' ');
        os.print ('}');
    }

    @Override
    public void print (PrintStream os)
    {
        print (os, 0);
    }
}
