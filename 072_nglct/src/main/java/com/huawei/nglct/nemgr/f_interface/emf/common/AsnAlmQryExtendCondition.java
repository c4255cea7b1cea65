/*
 * One extended query condition: a field name as raw bytes, a list of byte-string values and three
 * integer settings. It is encoded as a sequence with the name first, then the value list, then the
 * three integers, and deserialize reads them back in that same order. No member is optional, so
 * each one is written and read every time.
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
public class AsnAlmQryExtendCondition implements FStruct {
    /**
     * Starts as null, unlike the value list, and serialize and print use it with no null check, so
     * set it first.
     */
    public byte[] strExtFieldName;
    public AsnAlmQryExtendConditionSeqOf lstStrExtFieldValue = new AsnAlmQryExtendConditionSeqOf();
    public int ucExtFieldType;
    public int ucIsNotFalg;
    public int ucCompareType;

    public AsnAlmQryExtendCondition() {
    }

    /**
     * The name bytes are copied into a new array and the value list into a new list object, so
     * arg.strExtFieldName must be non-null.
     */
    public AsnAlmQryExtendCondition(AsnAlmQryExtendCondition arg) {
        this.strExtFieldName = new byte[arg.strExtFieldName.length];
        System.arraycopy(arg.strExtFieldName, 0, this.strExtFieldName, 0, arg.strExtFieldName.length);
        this.lstStrExtFieldValue = new AsnAlmQryExtendConditionSeqOf(arg.lstStrExtFieldValue);
        this.ucExtFieldType = arg.ucExtFieldType;
        this.ucIsNotFalg = arg.ucIsNotFalg;
        this.ucCompareType = arg.ucCompareType;
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeOctetString(this.strExtFieldName);
        this.lstStrExtFieldValue.serialize(enc);
        enc.serializeInteger(this.ucExtFieldType);
        enc.serializeInteger(this.ucIsNotFalg);
        enc.serializeInteger(this.ucCompareType);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        this.strExtFieldName = dec.deserializeOctetString();
        // The value list decodes into the instance already held, and its deserialize appends, so
        // decode into a fresh condition to avoid mixing in earlier values.
        this.lstStrExtFieldValue.deserialize(dec);
        this.ucExtFieldType = dec.deserializeIntegerAsInt();
        this.ucIsNotFalg = dec.deserializeIntegerAsInt();
        this.ucCompareType = dec.deserializeIntegerAsInt();
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        int ii = 0;
        os.println("-- asn file name: AsnAlmQryExtendCondition --");
        os.println("{ -- SEQUENCE --");
        for (ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("strExtFieldName = ");
        try {
            new FormatedOutputStream(os).write(this.strExtFieldName);
        }
        catch (IOException ex) {
            os.print("( unprintable OCTET STRING value )");
        }
        os.println(',');
        for (ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("lstStrExtFieldValue = ");
        // The value list prints as its own nested block at indent+2, ending at '}' so the ','
        // below follows it on the same line.
        this.lstStrExtFieldValue.print(os, indent + 2);
        os.println(',');
        for (ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("ucExtFieldType = ");
        os.print(this.ucExtFieldType);
        os.println(',');
        for (ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("ucIsNotFalg = ");
        os.print(this.ucIsNotFalg);
        os.println(',');
        for (ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("ucCompareType = ");
        os.print(this.ucCompareType);
        os.println();
        for (ii = 0; ii < indent; ++ii) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        this.print(os, 0);
    }
}
