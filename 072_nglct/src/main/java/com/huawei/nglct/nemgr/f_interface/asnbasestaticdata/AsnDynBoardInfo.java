/*
 * Holds one board's slot and type plus up to three optional lists, and moves them to and from the
 * Encoder and Decoder as one SEQUENCE. serialize writes the two integers in order, then each
 * non-null list under its own implicit tag. deserialize reads in that same order and creates a
 * list only when the decoder reports its tag as present. print renders the same fields as indented
 * text, and the copy constructor gives each present list its own copy. Field order and the tag
 * numbers 0, 1 and 2 must match between the two directions.
 */
package com.huawei.nglct.nemgr.f_interface.asnbasestaticdata;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnIntList;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/*
-- 单板信息
AsnDynBoardInfo ::= SEQUENCE
{
    slot        INTEGER, --单板槽位号
    cpType      INTEGER, --单板类型

    -- 以下数据是否存在，需要判断是否为NULL
    portList    SEQ_ASN_PORTDYNDATALIST OPTIONAL,
    fbList      SEQ_ASN_FBDYNDATALIST OPTIONAL,
    fbTypeList  SEQ_ASN_INTLIST OPTIONAL
}
 */
@Deprecated
public class AsnDynBoardInfo implements FStruct
{
    // 单板槽位号
    public int slot;
    // 单板类型
    public int cpType;

    // 端口列表
    public AsnPortDynDataList portList = null;

    // 功能板列表
    public AsnFBDynDataList fbList = null;

    // 功能板类型列表
    public AsnIntList fbTypeList = null;
    public AsnDynBoardInfo ()
    {
    }

    public AsnDynBoardInfo (AsnDynBoardInfo arg)
    {
        this.slot = arg.slot;
        this.cpType = arg.cpType;
        // The copy constructor passes each optional list that is present to a list copy
        // constructor, and a list that is null in the source stays null; only the two ints are
        // copied by value.
        this.portList = null == arg.portList ? null : new AsnPortDynDataList(arg.portList);
        this.fbList = null == arg.fbList ? null : new AsnFBDynDataList(arg.fbList);
        this.fbTypeList = null == arg.fbTypeList ? null : new AsnIntList(arg.fbTypeList);
    }

    public void serialize (Encoder enc)
    throws FStruException
    {
        // serializeSequence returns a handle that finishedBy uses to close this same SEQUENCE, so
        // every element written between the two calls belongs to it.
        int seq_nr = enc.serializeSequence ();
        enc.serializeInteger (this.slot);
        enc.serializeInteger (this.cpType);

        // A null list is left out of the encoding. setNextImplicit sets the tag for the next
        // element written, so it must come directly before that list's serialize call.
        if ( null != this.portList )
        {
            enc.setNextImplicit (Encoder.buildTag (2, 0x00));
            this.portList.serialize (enc);
        }

        if ( null != this.fbList )
        {
            enc.setNextImplicit (Encoder.buildTag (2, 0x01));
            this.fbList.serialize (enc);
        }

        if ( null != this.fbTypeList )
        {
            enc.setNextImplicit (Encoder.buildTag (2, 0x02));
            this.fbTypeList.serialize (enc);
        }

        enc.finishedBy (seq_nr);
    }

    public void deserialize (Decoder dec)
    throws FStruException
    {
        int seq_nr = dec.deserializeSequence ();
        this.slot = dec.deserializeIntegerAsInt ();
        this.cpType = dec.deserializeIntegerAsInt ();

        // isNextOptional reports whether the element with this tag is missing here. When it is,
        // the field is not touched, so a fresh object keeps null while a reused object keeps its
        // earlier list.
        if ( !dec.isNextOptional (Decoder.buildTag (2, 0x00)) )
        {
            this.portList = new AsnPortDynDataList();
            dec.setNextImplicit (Decoder.buildTag (2, 0x00));
            this.portList.deserialize (dec);
        }

        if ( !dec.isNextOptional (Decoder.buildTag (2, 0x01)) )
        {
            this.fbList = new AsnFBDynDataList();
            dec.setNextImplicit (Decoder.buildTag (2, 0x01));
            this.fbList.deserialize (dec);
        }

        if ( !dec.isNextOptional (Decoder.buildTag (2, 0x02)) )
        {
            this.fbTypeList = new AsnIntList();
            dec.setNextImplicit (Decoder.buildTag (2, 0x02));
            this.fbTypeList.deserialize (dec);
        }

        dec.finishedBy (seq_nr);
    }

    public void print (PrintStream os, int indent)
    {
        os.println ("-- asn file name: AsnDynBoardInfo --");
        os.println ("{ -- SEQUENCE --");
        for ( int ii = 0; ii < indent + 2; ++ii ) os.print (' ');
        os.print ("slot = ");
        os.print (this.slot);
        os.println (',');
        for ( int ii = 0; ii < indent + 2; ++ii ) os.print (' ');
        os.print ("cpType = ");
        os.print (this.cpType);
        os.println (',');

        // The comma after each optional field is printed whether or not the field is present. With
        // all three lists null, the output after cpType is two lines holding only a comma, then an
        // empty line, then the closing brace.
        if ( null != this.portList )
        {
            for ( int ii = 0; ii < indent + 2; ++ii ) os.print (' ');
            os.print ("portList = ");
            this.portList.print (os, indent + 2);
        }
        os.println (',');

        if ( null != this.fbList )
        {
            for ( int ii = 0; ii < indent + 2; ++ii ) os.print (' ');
            os.print ("fbList = ");
            this.fbList.print (os, indent + 2);
        }
        os.println (',');
        if ( null != this.fbTypeList )
        {
            for ( int ii = 0; ii < indent + 2; ++ii ) os.print (' ');
            os.print ("fbTypeList = ");
            this.fbTypeList.print (os, indent + 2);
        }

        os.println ();
        for ( int ii = 0; ii < indent; ++ii ) os.print (' ');
        os.print ('}');
    }

    public void print (PrintStream os)
    {
        print (os, 0);
    }
}
