/*
 * Holds one operation entry, a required operateCode followed by four optional fields, and converts
 * it to and from the fstru Encoder and Decoder or prints it as indented text. serialize and
 * deserialize walk the fields in the same order with the same implicit tags, from 0 for
 * operateName to 3 for operatePerilLevel, so a change on one side needs the same change on the
 * other. Optional integers use -1 to mean absent, and operateName uses null.
 * OperateSetAllAttrRspSeqOf stores, encodes, decodes and prints its elements as instances of this
 * class.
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
 * @modle: OperateInfo 
 */
@Deprecated
public class OperateInfo implements FStruct {

    /**
     * Allocated up front because deserialize fills it in place through operateCode.deserialize and
     * never creates a new one; if it were null, both serialize and deserialize would throw
     * NullPointerException.
     */
    public CmdAttr operateCode = new CmdAttr();
    public byte[] operateName = null;
    /**
     * -1 marks the field as absent, here and in the next two fields: serialize skips it and print
     * omits it, so a real value of -1 is never encoded and reads back as absent.
     */
    public int operateType = -1;
    public int operateIsRightCheck = -1;
    public int operatePerilLevel = -1;

    /**
     * Creates a new <code>OperateInfo</code> instance.
     */
    public OperateInfo() {
    }

    /**
     * Creates a new <code>OperateInfo</code> instance.
     * @param arg the initializing instance
     */
    public OperateInfo(OperateInfo arg) {

        operateCode = new CmdAttr(arg.operateCode);
        // The name is copied only when arg has one; an absent name stays null in the copy.
        if (arg.operateName != null) {
            operateName = new byte[arg.operateName.length];
            System.arraycopy(arg.operateName, 0, operateName, 0, arg.operateName.length);
        }
        operateType = arg.operateType;
        operateIsRightCheck = arg.operateIsRightCheck;
        operatePerilLevel = arg.operatePerilLevel;
    }

    /** 
     *  serialize <code>OperateInfo</code> 
     *  @param enc the encoder
     *  @exception net.quarania.fstru.FStruException if struct fails
     */
    public void serialize(Encoder enc) throws FStruException {
        // The number returned here opens the enclosing sequence and must be passed to finishedBy
        // at the end so the encoder closes that same sequence.
        int seq_nr = enc.serializeSequence();

        operateCode.serialize(enc);

        if (operateName != null) {
            // Each optional value carries an implicit tag so the decoder can tell which optional
            // fields are present; with only operateType set, for example, the output holds
            // operateCode and then a single element tagged 1.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeOctetString(operateName);
        }

        if (operateType != -1) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeInteger(operateType);
        }

        if (operateIsRightCheck != -1) {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            enc.serializeInteger(operateIsRightCheck);
        }

        if (operatePerilLevel != -1) {
            enc.setNextImplicit(Encoder.buildTag(2, 3));
            enc.serializeInteger(operatePerilLevel);
        }

        enc.finishedBy(seq_nr);
    }

    /** 
     *  deserialize <code>OperateInfo</code> 
     *  @param dec the decoder
     *  @exception net.quarania.fstru.FStruException if struct fails
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();

        operateCode.deserialize(dec);

        // A field is read only when isNextOptional reports false for its tag; otherwise it keeps
        // its current value, so decoding into a reused instance can leave optional values from an
        // earlier message.
        if (! dec.isNextOptional(Decoder.buildTag(2, 0))) {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            operateName = dec.deserializeOctetString();
        }

        if (! dec.isNextOptional(Decoder.buildTag(2, 1))) {
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            operateType = dec.deserializeIntegerAsInt();
        }

        if (! dec.isNextOptional(Decoder.buildTag(2, 2))) {
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            operateIsRightCheck = dec.deserializeIntegerAsInt();
        }

        if (! dec.isNextOptional(Decoder.buildTag(2, 3))) {
            dec.setNextImplicit(Decoder.buildTag(2, 3));
            operatePerilLevel = dec.deserializeIntegerAsInt();
        }

        dec.finishedBy(seq_nr);
    }

    /**
     *  pretty print of <code>OperateInfo</code>
     *  @param os the outstream
     *  @param indent initial offset 
     */
    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: OperateInfo --");
        os.println("{ -- SEQUENCE --");

        for (int x=0; x<indent+2; x++) {
            os.print(' ');
        }
        os.print("operateCode = ");
        operateCode.print(os, indent+2);
        os.println(',');

        if (operateName != null) {
            for (int x=0; x<indent+2; x++) {
                os.print(' ');
            }
            os.print("operateName = ");
            try {
                (new FormatedOutputStream(os)).write(operateName);
            } catch (IOException ex) {
                os.print("( unprintable OCTET STRING value )");
            }
        }
        // The comma is printed even when operateName is absent, so an instance with no optional
        // fields prints three lines holding only a comma and then an empty line before the brace.
        os.println(',');

        if (operateType != -1) {
            for (int x=0; x<indent+2; x++) {
                os.print(' ');
            }
            os.print("operateType = ");
            os.print(operateType);
        }
        os.println(',');

        if (operateIsRightCheck != -1) {
            for (int x=0; x<indent+2; x++) {
                os.print(' ');
            }
            os.print("operateIsRightCheck = ");
            os.print(operateIsRightCheck);
        }
        os.println(',');

        if (operatePerilLevel != -1) {
            for (int x=0; x<indent+2; x++) {
                os.print(' ');
            }
            os.print("operatePerilLevel = ");
            os.print(operatePerilLevel);
        }
        os.println();

        for (int x=0; x<indent; x++) {
            os.print(' ');
        }
        // No newline follows the brace, so the caller decides what comes next, as this class does
        // after printing operateCode.
        os.print('}');
    }

    /**
     *  pretty print of <code>OperateInfo</code> instance
     *  @param os the outstream
     */
    public void print(PrintStream os) {
        print(os,0);
    }
}
