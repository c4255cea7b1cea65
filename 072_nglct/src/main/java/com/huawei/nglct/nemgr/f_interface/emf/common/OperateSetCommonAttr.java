/*
 * Holds an operation set's name, two integer types and a description, all required, and encodes,
 * decodes or prints them in that fixed order. None of the fields is tagged or skipped, so
 * serialize writes every field and deserialize expects every one, in the same order.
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
 *              @modle: OperateSetCommonAttr *
 */
@Deprecated
public class OperateSetCommonAttr implements FStruct {

    /**
     * There is no initializer, so a fresh instance holds null here and in description until
     * deserialize or the caller sets them; the copy constructor reads the length of both arrays
     * and therefore needs both to be non-null.
     */
    public byte[] operateSetName;
    public int mainType;
    public int subType;
    public byte[] description;

    /**
     * Creates a new <code>OperateSetCommonAttr</code> instance.
     */
    public OperateSetCommonAttr() {
    }

    /**
     * Creates a new <code>OperateSetCommonAttr</code> instance.
     * @param arg the initializing instance
     */
    public OperateSetCommonAttr(OperateSetCommonAttr arg) {

        // Copies into a new array, so later changes to the source bytes do not show up in the
        // copy; description is copied the same way below.
        operateSetName = new byte[arg.operateSetName.length];
        System.arraycopy(arg.operateSetName, 0, operateSetName, 0, arg.operateSetName.length);

        mainType = arg.mainType;
        subType = arg.subType;

        description = new byte[arg.description.length];
        System.arraycopy(arg.description, 0, description, 0, arg.description.length);
    }

    /** 
     *  serialize <code>OperateSetCommonAttr</code> 
     *  @param enc the encoder
     *  @exception net.quarania.fstru.FStruException if struct fails
     */
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();

        enc.serializeOctetString(operateSetName);

        enc.serializeInteger(mainType);

        enc.serializeInteger(subType);

        enc.serializeOctetString(description);

        enc.finishedBy(seq_nr);
    }

    /** 
     *  deserialize <code>OperateSetCommonAttr</code> 
     *  @param dec the decoder
     *  @exception net.quarania.fstru.FStruException if struct fails
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();

        // Every field is required, so deserialize replaces all four, and a reused instance keeps
        // no values from an earlier decode.
        operateSetName = dec.deserializeOctetString();

        mainType = dec.deserializeIntegerAsInt();

        subType = dec.deserializeIntegerAsInt();

        description = dec.deserializeOctetString();

        dec.finishedBy(seq_nr);
    }

    /**
     *  pretty print of <code>OperateSetCommonAttr</code>
     *  @param os the outstream
     *  @param indent initial offset 
     */
    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: OperateSetCommonAttr --");
        os.println("{ -- SEQUENCE --");

        for (int x=0; x<indent+2; x++) {
            os.print(' ');
        }
        os.print("operateSetName = ");
        // A new FormatedOutputStream wraps os for each octet string; if writing throws
        // IOException, a placeholder text replaces the bytes and printing continues with the next
        // field.
        try {
            (new FormatedOutputStream(os)).write(operateSetName);
        } catch (IOException ex) {
            os.print("( unprintable OCTET STRING value )");
        }
        os.println(',');

        for (int x=0; x<indent+2; x++) {
            os.print(' ');
        }
        os.print("mainType = ");
        os.print(mainType);
        os.println(',');

        for (int x=0; x<indent+2; x++) {
            os.print(' ');
        }
        os.print("subType = ");
        os.print(subType);
        os.println(',');

        for (int x=0; x<indent+2; x++) {
            os.print(' ');
        }
        os.print("description = ");
        try {
            (new FormatedOutputStream(os)).write(description);
        } catch (IOException ex) {
            os.print("( unprintable OCTET STRING value )");
        }
        // The last field ends its line with no comma, and the closing brace is indented to the
        // caller's level so it lines up with the name of the field that holds this structure.
        os.println();

        for (int x=0; x<indent; x++) {
            os.print(' ');
        }
        os.print('}');
    }

    /**
     *  pretty print of <code>OperateSetCommonAttr</code> instance
     *  @param os the outstream
     */
    public void print(PrintStream os) {
        print(os,0);
    }
}
