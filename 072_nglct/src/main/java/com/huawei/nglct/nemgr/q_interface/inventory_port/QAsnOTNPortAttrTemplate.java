/*
 * Mirrors the port attribute record field for field, but every member is a nested structure,
 * mostly QAsnColumn, and null marks a member as absent. It is encoded, decoded and printed with
 * the same layout as the attribute record: members in declaration order under implicit tags with
 * first argument 2 and numbers 0 to 9. Each member's tag therefore matches the tag of the
 * same-named field in QAsnOTNPortAttr. Each present member serializes, deserializes and prints
 * itself, so this class only decides presence, tag and order. Unlike the attribute record, the
 * extension list here is a single QAsnColumn.
 */
package com.huawei.nglct.nemgr.q_interface.inventory_port;

import com.huawei.nglct.nemgr.q_interface.common.QAsnColumn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Has no primitive members, so null is the only absence marker and no member value is excluded
 * from being sent.
 */
@Deprecated
public class QAsnOTNPortAttrTemplate implements FStruct {

    /**
     * A null member is left out of both the encoding and the printout.
     */
    public QAsnColumn laserStatus = null;             //激光器业务状态  O

    public QAsnColumn loopBackMode = null;         //环回模式

    public QAsnColumn autoNegotiation = null;     //是否自协商  O

    public QAsnColumn portKind = null;             //端口类型，line或client

    /**
     * Nested template for the tag-4 member; it encodes its own contents inside this sequence.
     */
    public QAsnOTNClientAttrTemplate clientPortAttr = null;                         //OTN支路端口

    public QAsnOTNLineAttrTemplate linePortAttr = null;               //OTN线路端口

    public QAsnColumn inName = null;           //输入端名

    public QAsnColumn outName = null;          //输出端名  O

    public QAsnColumn laserAutoShut = null;        //激光器自动关断业务状态  O

    /**
     * Sent under tag 9 as a QAsnColumn, where the attribute record sends an NVS list under the
     * same tag.
     */
    public QAsnColumn exAttribList = null;                      //扩展属性，NE自定义  O

    public QAsnOTNPortAttrTemplate() {}

    /**
     * Every non-null field of arg is passed to a copy constructor; a null field in arg stays
     * null in the copy.
     */
    public QAsnOTNPortAttrTemplate( QAsnOTNPortAttrTemplate arg ) {
        // Unlike the attribute record's copy constructor, this one accepts absent members, so any
        // mix of set and unset fields copies without error.
        this.laserStatus = arg.laserStatus == null ? null : new QAsnColumn( arg.laserStatus );

        this.loopBackMode = arg.loopBackMode == null ? null : new QAsnColumn(arg.loopBackMode);

        this.autoNegotiation = arg.autoNegotiation == null ? null : new QAsnColumn(arg.autoNegotiation);

        this.portKind = arg.portKind == null ? null : new QAsnColumn(arg.portKind);

        this.clientPortAttr = arg.clientPortAttr == null ? null : new QAsnOTNClientAttrTemplate(arg.clientPortAttr);
        this.linePortAttr = arg.linePortAttr == null ? null : new QAsnOTNLineAttrTemplate(arg.linePortAttr);

        this.inName = arg.inName == null ? null : new QAsnColumn(arg.inName);

        this.outName = arg.outName == null ? null : new QAsnColumn(arg.outName);

        this.laserAutoShut = arg.laserAutoShut == null ? null : new QAsnColumn(arg.laserAutoShut);

        this.exAttribList = arg.exAttribList == null ? null : new QAsnColumn(arg.exAttribList);
    }

    public void serialize( Encoder enc )
            throws FStruException {
        // The number from serializeSequence must be passed to finishedBy at the end so the encoder
        // closes this sequence after all members.
        int seq_nr= enc.serializeSequence();
        // A member is written only when non-null, and setNextImplicit applies the tag to whatever
        // that member writes next. For example, a template with only inName and outName set
        // encodes two members, tagged 6 and 7.
        if (laserStatus!= null) {
            enc.setNextImplicit(Encoder.buildTag((byte)2, 0));
            laserStatus.serialize(enc);
        }
        if (loopBackMode!= null) {
            enc.setNextImplicit(Encoder.buildTag((byte)2, 1));
            loopBackMode.serialize(enc);
        }
        if (autoNegotiation!= null) {
            enc.setNextImplicit(Encoder.buildTag((byte)2, 2));
            autoNegotiation.serialize(enc);
        }
        if (portKind!= null) {
            enc.setNextImplicit(Encoder.buildTag((byte)2, 3));
            portKind.serialize(enc);
        }
        if (clientPortAttr!= null) {
            enc.setNextImplicit(Encoder.buildTag((byte)2, 4));
            clientPortAttr.serialize(enc);
        }
        if (linePortAttr!= null) {
            enc.setNextImplicit(Encoder.buildTag((byte)2, 5));
            linePortAttr.serialize(enc);
        }
        if (inName!= null) {
            enc.setNextImplicit(Encoder.buildTag((byte)2, 6));
            inName.serialize(enc);
        }
        if (outName!= null) {
            enc.setNextImplicit(Encoder.buildTag((byte)2, 7));
            outName.serialize(enc);
        }
        if (laserAutoShut!= null) {
            enc.setNextImplicit( Encoder.buildTag((byte)2, 8));
            laserAutoShut.serialize(enc);
        }
        if (exAttribList!= null) {
            enc.setNextImplicit( Encoder.buildTag((byte)2, 9));
            exAttribList.serialize(enc);
        }
        enc.finishedBy(seq_nr);
    }

    /**
     * Decoding walks tags 0 to 9 in the same order serialize writes them; reordering either method
     * alone would break the round trip. A member is built and read only when isNextOptional for
     * its tag returns false. Otherwise it keeps its current value, which is null on a fresh object
     * but may be an older value on a reused one.
     */
    public void deserialize( Decoder dec )
            throws FStruException {
        int seq_nr= dec.deserializeSequence();
        if ( ! dec.isNextOptional( Decoder.buildTag( (byte)2, 0 ) ) ) {
            // The member is created before setNextImplicit and deserialize, since deserialize
            // fills an existing instance.
            laserStatus= new QAsnColumn();
            dec.setNextImplicit( Decoder.buildTag( (byte)2, 0 ) );
            laserStatus.deserialize(dec);
        }
        if ( ! dec.isNextOptional( Decoder.buildTag( (byte)2, 1 ) ) ) {
            loopBackMode= new QAsnColumn();
            dec.setNextImplicit( Decoder.buildTag( (byte)2, 1 ) );
            loopBackMode.deserialize(dec);
        }
        if ( ! dec.isNextOptional( Decoder.buildTag( (byte)2, 2 ) ) ) {
            autoNegotiation= new QAsnColumn();
            dec.setNextImplicit( Decoder.buildTag( (byte)2, 2 ) );
            autoNegotiation.deserialize(dec);
        }
        if ( ! dec.isNextOptional( Decoder.buildTag( (byte)2, 3 ) ) ) {
            portKind= new QAsnColumn();
            dec.setNextImplicit( Decoder.buildTag( (byte)2, 3 ) );
            portKind.deserialize(dec);
        }
        if ( ! dec.isNextOptional( Decoder.buildTag( (byte)2, 4 ) ) ) {
            clientPortAttr= new QAsnOTNClientAttrTemplate();
            dec.setNextImplicit( Decoder.buildTag( (byte)2, 4 ) );
            clientPortAttr.deserialize(dec);
        }
        if ( ! dec.isNextOptional( Decoder.buildTag( (byte)2, 5 ) ) ) {
            linePortAttr= new QAsnOTNLineAttrTemplate();
            dec.setNextImplicit( Decoder.buildTag( (byte)2, 5 ) );
            linePortAttr.deserialize(dec);
        }
        if ( ! dec.isNextOptional( Decoder.buildTag( (byte)2, 6 ) ) ) {
            inName= new QAsnColumn();
            dec.setNextImplicit( Decoder.buildTag( (byte)2, 6 ) );
            inName.deserialize(dec);
        }
        if ( ! dec.isNextOptional( Decoder.buildTag( (byte)2, 7 ) ) ) {
            outName= new QAsnColumn();
            dec.setNextImplicit( Decoder.buildTag( (byte)2, 7 ) );
            outName.deserialize(dec);
        }
        if ( ! dec.isNextOptional( Decoder.buildTag( (byte)2, 8 ) ) ) {
            laserAutoShut= new QAsnColumn();
            dec.setNextImplicit( Decoder.buildTag( (byte)2, 8 ) );
            laserAutoShut.deserialize(dec);
        }
        if ( ! dec.isNextOptional( Decoder.buildTag( (byte)2, 9 ) ) ) {
            exAttribList= new QAsnColumn();
            dec.setNextImplicit( Decoder.buildTag( (byte)2, 9 ) );
            exAttribList.deserialize(dec);
        }
        // Closes the sequence with the number deserializeSequence returned.
        dec.finishedBy(seq_nr);
    }

    /**
     * Same layout as the attribute record's print: a header, "{ -- SEQUENCE --", and each present
     * member as "name = " followed by that member's own print at indent+2. nonePrinted is cleared
     * after the opening line and after each slot, so a "," line follows each of the first nine
     * slots whether or not that member is set. The closing "}" sits at indent with no trailing
     * newline.
     */
    public void print( PrintStream os, int indent ) {
        os.println( "-- asn file name: QAsnOTNPortAttrTemplate --" );
        boolean nonePrinted = true;
        os.println( "{ -- SEQUENCE --" );
        nonePrinted= false;
        if ( laserStatus!= null ) {
            for ( int ii= 0; ii < indent + 2; ii++ )
                os.print( ' ' );
            os.print( "laserStatus = " );
            laserStatus.print( os, indent + 2 );
        }
        if ( ! nonePrinted )
            os.println( ',' );
        nonePrinted= false;
        if ( loopBackMode!= null ) {
            for ( int ii= 0; ii < indent + 2; ii++ )
                os.print( ' ' );
            os.print( "loopBackMode = " );
            loopBackMode.print( os, indent + 2 );
        }
        if ( ! nonePrinted )
            os.println( ',' );
        nonePrinted= false;
        if ( autoNegotiation!= null ) {
            for ( int ii= 0; ii < indent + 2; ii++ )
                os.print( ' ' );
            os.print( "autoNegotiation = " );
            autoNegotiation.print( os, indent + 2 );
        }
        if ( ! nonePrinted )
            os.println( ',' );
        nonePrinted= false;
        if ( portKind!= null ) {
            for ( int ii= 0; ii < indent + 2; ii++ )
                os.print( ' ' );
            os.print( "portKind = " );
            portKind.print( os, indent + 2 );
        }
        if ( ! nonePrinted )
            os.println( ',' );
        nonePrinted= false;
        if ( clientPortAttr!= null ) {
            for ( int ii= 0; ii < indent + 2; ii++ )
                os.print( ' ' );
            os.print( "clientPortAttr = " );
            clientPortAttr.print( os, indent + 2 );
        }
        if ( ! nonePrinted )
            os.println( ',' );
        nonePrinted= false;
        if ( linePortAttr!= null ) {
            for ( int ii= 0; ii < indent + 2; ii++ )
                os.print( ' ' );
            os.print( "linePortAttr = " );
            linePortAttr.print( os, indent + 2 );
        }
        if ( ! nonePrinted )
            os.println( ',' );
        nonePrinted= false;
        if ( inName!= null ) {
            for ( int ii= 0; ii < indent + 2; ii++ )
                os.print( ' ' );
            os.print( "inName = " );
            inName.print( os, indent + 2 );
        }
        if ( ! nonePrinted )
            os.println( ',' );
        nonePrinted= false;
        if ( outName!= null ) {
            for ( int ii= 0; ii < indent + 2; ii++ )
                os.print( ' ' );
            os.print( "outName = " );
            outName.print( os, indent + 2 );
        }
        if ( ! nonePrinted )
            os.println( ',' );
        nonePrinted= false;
        if ( laserAutoShut!= null ) {
            for ( int ii= 0; ii < indent + 2; ii++ )
                os.print( ' ' );
            os.print( "laserAutoShut = " );
            laserAutoShut.print( os, indent + 2 );
        }
        if ( ! nonePrinted )
            os.println( ',' );
        nonePrinted= false;
        if ( exAttribList!= null ) {
            for ( int ii= 0; ii < indent + 2; ii++ )
                os.print( ' ' );
            os.print( "exAttribList = " );
            exAttribList.print( os, indent + 2 );
        }
        // Ends the last slot's line so the closing brace starts a line of its own at the caller's
        // indent.
        os.println();
        for ( int ii= 0; ii < indent; ii++ )
            os.print( ' ' );
        os.print( '}' );
    }

    /**
     * Same output, with the outer structure at column zero.
     */
    public void print( PrintStream os ) {
        this.print( os, 0 );
    }

}
