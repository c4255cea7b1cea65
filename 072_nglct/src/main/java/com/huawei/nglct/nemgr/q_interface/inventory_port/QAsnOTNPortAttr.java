/*
 * Carries ten optional port attributes, writes them to an fstru Encoder and reads them from a
 * Decoder as one sequence, and dumps them as indented text. Integer fields use -1 and reference
 * fields use null to mean absent. serialize leaves such fields out, and deserialize assigns only
 * the fields whose tags it finds, so the others keep their current values. Each field has a fixed
 * implicit tag, built with first argument 2 and numbers 0 through 9 in declaration order.
 * serialize and deserialize must visit the fields in that same order for a round trip to work.
 * Nested structures encode, decode and print themselves through the same calls.
 */
package com.huawei.nglct.nemgr.q_interface.inventory_port;

import com.huawei.nglct.nemgr.q_interface.common.QAsnNVSList;

import java.io.IOException;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

/**
 * @deprecated
 */
@Deprecated
public class QAsnOTNPortAttr implements FStruct {

    //NE产生的OTN端口所具有的属性的数据结构

    public int laserStatus = -1;             //激光器业务状态  O

    /**
     * As with the other int fields, -1 marks the value as absent, so -1 itself can never be sent
     * as a real value: serialize skips it and print shows nothing for it.
     */
    public int loopBackMode = -1;         //环回模式

    public int autoNegotiation = -1;     //是否自协商  O

    public int portKind = -1;             //端口类型，line或client

    public QAsnOTNClientAttr clientPortAttr = null;              //OTN支路端口属性

    public QAsnOTNLineAttr linePortAttr = null;                  //OTN线路端口属性

    /**
     * Raw bytes, sent as an OCTET STRING under tag 6; print renders them through
     * FormatedOutputStream rather than as numbers.
     */
    public byte[] inName = null;           //输入端名

    public byte[] outName = null;          //输出端名  O

    public int laserAutoShut = -1;        //激光器自动关断业务状态  O

    /**
     * Sent under the last tag, 9, so when present it is always the final member of the encoded
     * sequence.
     */
    public QAsnNVSList exAttribList = null;                      //扩展端口属性，NE自定义  O

    public QAsnOTNPortAttr(){}

    /**
     * Builds a copy field by field. The two byte arrays are duplicated with System.arraycopy, so
     * later changes to arg's arrays do not reach this object. The nested attributes go through
     * their own copy constructors. Because inName.length and outName.length are read without a
     * null check, arg must have both names set, or a NullPointerException is thrown.
     */
    public QAsnOTNPortAttr( QAsnOTNPortAttr arg ) {
        this.laserStatus = arg.laserStatus;
        this.loopBackMode = arg.loopBackMode;
        this.autoNegotiation = arg.autoNegotiation;
        this.portKind = arg.portKind;
        this.clientPortAttr = new QAsnOTNClientAttr( arg.clientPortAttr );
        this.linePortAttr = new QAsnOTNLineAttr( arg.linePortAttr );

        this.inName= new byte[arg.inName.length];
        System.arraycopy( arg.inName, 0, this.inName, 0, arg.inName.length );

        this.outName= new byte[arg.outName.length];
        System.arraycopy( arg.outName, 0, this.outName, 0, arg.outName.length );

        this.laserAutoShut = arg.laserAutoShut;
        this.exAttribList= new QAsnNVSList( arg.exAttribList );
    }

    public void serialize( Encoder enc )
            throws FStruException {
        // serializeSequence returns a number that must be handed back to finishedBy at the end so
        // the encoder can close this sequence; nested serialize calls in between open and close
        // their own.
        int seq_nr= enc.serializeSequence();
        // Each member is written only when set, and setNextImplicit must come directly before the
        // value call because it applies the tag to the next value written. For example, with
        // laserStatus 1 and every other field absent, the sequence holds just one integer tagged
        // 0.
        if (laserStatus!= -1) {
            enc.setNextImplicit(Encoder.buildTag((byte)2, 0));
            enc.serializeInteger(laserStatus);
        }
        if (loopBackMode!= -1) {
            enc.setNextImplicit(Encoder.buildTag((byte)2, 1));
            enc.serializeInteger(loopBackMode);
        }
        if (autoNegotiation!= -1) {
            enc.setNextImplicit(Encoder.buildTag((byte)2, 2));
            enc.serializeInteger(autoNegotiation);
        }
        if (portKind!= -1) {
            enc.setNextImplicit(Encoder.buildTag((byte)2, 3));
            enc.serializeInteger(portKind);
        }
        if (clientPortAttr!= null) {
            enc.setNextImplicit( Encoder.buildTag((byte)2, 4));
            clientPortAttr.serialize(enc);
        }
        if (linePortAttr!= null) {
            enc.setNextImplicit( Encoder.buildTag((byte)2, 5));
            linePortAttr.serialize(enc);
        }
        if (inName!= null) {
            enc.setNextImplicit( Encoder.buildTag((byte)2, 6));
            enc.serializeOctetString(inName);
        }
        if (outName!= null) {
            enc.setNextImplicit( Encoder.buildTag((byte)2, 7));
            enc.serializeOctetString(outName);
        }
        if (laserAutoShut!= -1) {
            enc.setNextImplicit(Encoder.buildTag((byte)2, 8));
            enc.serializeInteger(laserAutoShut);
        }
        if (exAttribList!= null) {
            enc.setNextImplicit( Encoder.buildTag((byte)2, 9));
            exAttribList.serialize(enc);
        }
        enc.finishedBy(seq_nr);
    }

    /**
     * Reads members in tag order 0 to 9, and a member is read only when isNextOptional for its tag
     * returns false; setNextImplicit then names the tag the next value carries. Members not read
     * keep whatever they held, so a fresh object reports -1 or null for them, while a reused
     * object keeps values from earlier use.
     */
    public void deserialize( Decoder dec )
            throws FStruException {
        int seq_nr= dec.deserializeSequence();
        if ( ! dec.isNextOptional( Decoder.buildTag( (byte)2, 0 ))) {
            dec.setNextImplicit( Decoder.buildTag( (byte)2, 0 ));
            laserStatus= dec.deserializeIntegerAsInt();
        }
        if ( ! dec.isNextOptional( Decoder.buildTag( (byte)2, 1 ))) {
            dec.setNextImplicit( Decoder.buildTag( (byte)2, 1 ));
            loopBackMode= dec.deserializeIntegerAsInt();
        }
        if ( ! dec.isNextOptional( Decoder.buildTag( (byte)2, 2 ))) {
            dec.setNextImplicit( Decoder.buildTag( (byte)2, 2 ));
            autoNegotiation= dec.deserializeIntegerAsInt();
        }

        if ( ! dec.isNextOptional( Decoder.buildTag( (byte)2, 3 ))) {
            dec.setNextImplicit( Decoder.buildTag( (byte)2, 3 ));
            portKind= dec.deserializeIntegerAsInt();
        }
        if ( ! dec.isNextOptional( Decoder.buildTag( (byte)2, 4 ))) {
            // The nested object is created first because its deserialize fills an existing
            // instance.
            clientPortAttr= new QAsnOTNClientAttr();
            dec.setNextImplicit( Decoder.buildTag( (byte)2, 4 ));
            clientPortAttr.deserialize(dec);
        }
        if ( ! dec.isNextOptional( Decoder.buildTag( (byte)2, 5 ))) {
            linePortAttr= new QAsnOTNLineAttr();
            dec.setNextImplicit( Decoder.buildTag( (byte)2, 5 ));
            linePortAttr.deserialize(dec);
        }
        if ( ! dec.isNextOptional( Decoder.buildTag( (byte)2, 6 ))) {
            dec.setNextImplicit( Decoder.buildTag( (byte)2, 6 ));
            inName= dec.deserializeOctetString();
        }
        if ( ! dec.isNextOptional( Decoder.buildTag( (byte)2, 7 ))) {
            dec.setNextImplicit( Decoder.buildTag( (byte)2, 7 ));
            outName= dec.deserializeOctetString();
        }
        if ( ! dec.isNextOptional( Decoder.buildTag( (byte)2, 8 ))) {
            dec.setNextImplicit( Decoder.buildTag( (byte)2, 8 ));
            laserAutoShut= dec.deserializeIntegerAsInt();
        }
        if ( ! dec.isNextOptional( Decoder.buildTag( (byte)2, 9 ))) {
            exAttribList= new QAsnNVSList();
            dec.setNextImplicit( Decoder.buildTag( (byte)2, 9 ));
            exAttribList.deserialize(dec);
        }
        // Closes the sequence opened above, using the number deserializeSequence returned.
        dec.finishedBy(seq_nr);
    }

    /**
     * Prints a header line, then "{ -- SEQUENCE --", then each present field as "name = value"
     * indented by indent+2, and ends with "}" at indent with no trailing newline, leaving the line
     * end to the caller. nonePrinted is cleared right after the opening line and again after each
     * field, so a "," line follows each of the first nine slots, present or not. For example, with
     * only portKind set, three lines holding just "," come before "portKind = ...".
     */
    public void print( PrintStream os, int indent ) {
        os.println( "-- asn file name: QAsnOTNPortAttr --" );
        boolean nonePrinted = true;
        os.println( "{ -- SEQUENCE --" );
        nonePrinted= false;
        if ( laserStatus!= -1 ) {
            for ( int ii= 0; ii < indent + 2; ii++ )
                os.print( ' ' );
            os.print( "laserStatus = " );
            os.print(laserStatus);
        }
        if ( ! nonePrinted )
            os.println( ',' );
        nonePrinted= false;
        if ( loopBackMode!= -1 ) {
            for ( int ii= 0; ii < indent + 2; ii++ )
                os.print( ' ' );
            os.print( "loopBackMode = " );
            os.print(loopBackMode);
        }
        if ( ! nonePrinted )
            os.println( ',' );
        nonePrinted= false;
        if ( autoNegotiation!= -1 ) {
            for ( int ii= 0; ii < indent + 2; ii++ )
                os.print( ' ' );
            os.print( "autoNegotiation = " );
            os.print(autoNegotiation);
        }
        if ( ! nonePrinted )
            os.println( ',' );
        nonePrinted= false;
        if ( portKind!= -1 ) {
            for ( int ii= 0; ii < indent + 2; ii++ )
                os.print( ' ' );
            os.print( "portKind = " );
            os.print(portKind);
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
            // FormatedOutputStream writes the bytes to os; if it throws IOException, a placeholder
            // text is printed instead and the failure is not passed to the caller.
            try {
                new FormatedOutputStream( os ).write( inName );
            } catch ( IOException ex ) {
                os.print( "( unprintable OCTET STRING value )" );
            }

        }
        if ( ! nonePrinted )
            os.println( ',' );
        nonePrinted= false;
        if ( outName!= null ) {
            for ( int ii= 0; ii < indent + 2; ii++ )
                os.print( ' ' );
            os.print( "outName = " );
            try {
                new FormatedOutputStream( os ).write( outName );
            } catch ( IOException ex ) {
                os.print( "( unprintable OCTET STRING value )" );
            }

        }
        if ( ! nonePrinted )
            os.println( ',' );
        nonePrinted= false;
        if ( laserAutoShut!= -1 ) {
            for ( int ii= 0; ii < indent + 2; ii++ )
                os.print( ' ' );
            os.print( "laserAutoShut = " );
            os.print(laserAutoShut);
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
        // Ends the last field's line, then indents the closing brace to the caller's level so that
        // nested output lines up under its parent.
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
