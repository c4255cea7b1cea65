/*
 * Describes a filter condition made of a node type, a device type, three ASNUCList lists, an
 * ASNULList and an AsnDistinguishedResource, all of them required. serialize writes the seven
 * fields inside one sequence, and deserialize reads them back in the same order into objects made
 * by the constructor. Adding or moving a field therefore means changing serialize, deserialize and
 * print together. print writes each field on its own indented line, separated by commas, and gives
 * nested values indent plus two.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnOtherToFMRegisteEFDCondition implements FStruct {
    public int lNodeType;
    public int cDevType;
    public ASNUCList lstFaultClass;
    public ASNUCList lstFaultLevel;
    public ASNUCList lstFaultFunction;
    public ASNULList lstFaultID;
    public AsnDistinguishedResource commField;

    /**
     * Creates every nested object up front because deserialize decodes into them in place and
     * serialize calls them without null checks. The two ints stay 0.
     */
    public AsnOtherToFMRegisteEFDCondition() {
        this.lstFaultClass = new ASNUCList();
        this.lstFaultLevel = new ASNUCList();
        this.lstFaultFunction = new ASNUCList();
        this.lstFaultID = new ASNULList();
        this.commField = new AsnDistinguishedResource();
    }

    /**
     * Copies through each nested type's copy constructor, so the copy gets its own list and
     * resource objects.
     */
    public AsnOtherToFMRegisteEFDCondition(final AsnOtherToFMRegisteEFDCondition arg) {
        this.lNodeType = arg.lNodeType;
        this.cDevType = arg.cDevType;
        this.lstFaultClass = new ASNUCList(arg.lstFaultClass);
        this.lstFaultLevel = new ASNUCList(arg.lstFaultLevel);
        this.lstFaultFunction = new ASNUCList(arg.lstFaultFunction);
        this.lstFaultID = new ASNULList(arg.lstFaultID);
        this.commField = new AsnDistinguishedResource(arg.commField);
    }

    @Override
    public void serialize(final Encoder enc) throws FStruException {
        // There are no optional fields here: every member is written on every call, in the order
        // the decoder expects.
        final int seq_nr = enc.serializeSequence();

        enc.serializeInteger(this.lNodeType);
        enc.serializeInteger(this.cDevType);
        this.lstFaultClass.serialize(enc);
        this.lstFaultLevel.serialize(enc);
        this.lstFaultFunction.serialize(enc);
        this.lstFaultID.serialize(enc);
        this.commField.serialize(enc);

        enc.finishedBy(seq_nr);
    }

    @Override
    public void deserialize(final Decoder dec) throws FStruException {
        final int seq_nr = dec.deserializeSequence();

        this.lNodeType = dec.deserializeIntegerAsInt();
        this.cDevType = dec.deserializeIntegerAsInt();
        // Decodes into the objects already held, so these fields must be non-null before the call.
        this.lstFaultClass.deserialize(dec);
        this.lstFaultLevel.deserialize(dec);
        this.lstFaultFunction.deserialize(dec);
        this.lstFaultID.deserialize(dec);
        this.commField.deserialize(dec);

        dec.finishedBy(seq_nr);
    }

    @Override
    public void print(final PrintStream os, final int indent) {
        os.println("-- asn file name: AsnOtherToFMRegisteEFDCondition --");

        // '{' is a char, but + with a String operand makes this string concatenation, so the
        // output is "{ -- SEQUENCE --".
        os.println('{' + " -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("lNodeType = ");
        os.print(this.lNodeType);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("cDevType = ");
        os.print(this.cDevType);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("lstFaultClass = ");
        this.lstFaultClass.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("lstFaultLevel = ");
        this.lstFaultLevel.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("lstFaultFunction = ");
        this.lstFaultFunction.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("lstFaultID = ");
        this.lstFaultID.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        // The last field is followed by a bare line break instead of a comma, then the closing
        // brace at the caller's indent.
        os.print("commField = ");
        this.commField.print(os, indent + 2);
        os.println();
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    @Override
    public void print(final PrintStream os) {
        this.print(os, 0);
    }
}
