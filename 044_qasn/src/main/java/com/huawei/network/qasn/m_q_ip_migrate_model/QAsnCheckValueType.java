/*
 * Holds a value type plus two optional payloads, a byte string and an integer, and converts them
 * to and from an encoded SEQUENCE. Absence is marked by null: serialize writes a payload only when
 * it is non-null, tagging it implicitly with buildTag(2, 0) or buildTag(2, 1). deserialize checks
 * for each tag with isNextOptional before reading. print shows only the payloads that are present,
 * so a field that was null before encoding stays null after a round trip.
 */
package com.huawei.network.qasn.m_q_ip_migrate_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnCheckValueType implements FStruct {

    //INTEGER
    public int valueType=-1;

    //OCTET STRING
    public byte[] poStrValue=null;

    //INTEGER
    public Integer poIntValue=null;

    public QAsnCheckValueType() {
    }

    /**
     * The byte payload is copied into a new array only when present; a null source leaves this
     * copy's field null too. The Integer reference is shared, which is fine since Integer is
     * immutable.
     */
    public QAsnCheckValueType(QAsnCheckValueType arg) {
        this.valueType = arg.valueType;
        if(arg.poStrValue != null)
        {
            this.poStrValue = new byte[arg.poStrValue.length];
            System.arraycopy(arg.poStrValue, 0, this.poStrValue,
                                                        0, arg.poStrValue.length);
        }
        if(arg.poIntValue != null)
            this.poIntValue = arg.poIntValue;
    }

    /**
     * valueType is always written first. Each payload follows only if non-null, and
     * setNextImplicit is called right before it so the tag applies to that element alone. The
     * order string then integer must match deserialize.
     */
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr;
        seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(this.valueType));
        if(null!=this.poStrValue) {
            enc.setNextImplicit(
                    Encoder.buildTag(2, 0));
            enc.serializeOctetString(this.poStrValue);
        }
        if(null!=this.poIntValue) {
            enc.setNextImplicit(
                    Encoder.buildTag(2, 1));
            enc.serializeInteger(BigInteger.valueOf(this.poIntValue));
        }
        enc.finishedBy(seq_nr);
    }

    /**
     * Reads valueType, then each optional payload only when isNextOptional returns false for its
     * tag. setNextImplicit must precede each read so the decoder expects the same tag serialize
     * used. A payload that is skipped keeps whatever value the field already had.
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr;
        BigInteger bi;
        seq_nr = dec.deserializeSequence();
        bi = dec.deserializeInteger();
        if(null != bi) {
            this.valueType = bi.intValue();
        }
        if(!dec.isNextOptional(
                Decoder.buildTag(2, 0))) {
            dec.setNextImplicit(
                    Decoder.buildTag(2, 0));
            this.poStrValue = dec.deserializeOctetString();
        }
        if(!dec.isNextOptional(
                Decoder.buildTag(2, 1))) {
            // Presets 0 so that a present but null-decoded integer still marks the payload as
            // present. For example, if deserializeInteger returns null, poIntValue ends as 0, not
            // null.
            this.poIntValue=new Integer(0);
            dec.setNextImplicit(
                    Decoder.buildTag(2, 1));
            BigInteger bi1 = dec.deserializeInteger();
            if(null != bi1) {
                this.poIntValue = bi1.intValue();
            }
        }
        dec.finishedBy(seq_nr);
    }

    /**
     * The valueType line is always printed, with a comma. The payload lines appear only for
     * non-null fields. The brace gets indent spaces and no newline.
     */
    public void print(PrintStream os, int indent) {
        int ii;
        os.println("{ -- SEQUENCE --");
        for (ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("valueType = ");
        os.print(this.valueType);
        os.println(',');
        if(null!=this.poStrValue) {
            for (ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("poStrValue = ");
            os.print(FStruFormat.convertToString(this.poStrValue));
            os.println(',');
        }
        if(null!=this.poIntValue) {
            for (ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("poIntValue = ");
            os.print(this.poIntValue.toString());
            os.println();
        }
        for (ii = 0; ii < indent; ii++)
            os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
