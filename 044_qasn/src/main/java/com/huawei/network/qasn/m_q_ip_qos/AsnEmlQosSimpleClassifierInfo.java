/*
 * Holds a classifier entry with two fields that are always present and three optional fields, and
 * encodes them as one sequence. Optional fields are represented by null. When one is non-null, it
 * is written under an implicit tag built from the index 0, 1 or 2. On decode, the same tag is used
 * to test whether the field is there. serialize, deserialize and print all follow the same field
 * order.
 */
package com.huawei.network.qasn.m_q_ip_qos;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnEmlQosSimpleClassifierInfo implements FStruct {
    /**
     * The two required fields start out as empty enum objects, so deserialize can fill them
     * directly. The three fields with the poi prefix stay null until they are set or decoded.
     */
    public AsnEmlQosPrecedenceTypeEnum iPrecedenceType = new AsnEmlQosPrecedenceTypeEnum();
    public BigInteger poiPrecedenceValue = null;
    public AsnEmlQosCosValueEnum iServiceClass = new AsnEmlQosCosValueEnum();
    public AsnEmlQosDirectionEnum poiDirection = null;
    public AsnEmlQosColorEnum poiColor = null;

    public AsnEmlQosSimpleClassifierInfo() {
    }

    /**
     * Copies the required enums through their copy constructors. The optional fields are copied
     * only when present and otherwise stay null. The BigInteger precedence value is shared, since
     * it is immutable.
     */
    public AsnEmlQosSimpleClassifierInfo(AsnEmlQosSimpleClassifierInfo source) {
        this.iPrecedenceType = new AsnEmlQosPrecedenceTypeEnum(source.iPrecedenceType);
        if (source.poiPrecedenceValue != null) {
            this.poiPrecedenceValue = source.poiPrecedenceValue;
        }
        this.iServiceClass = new AsnEmlQosCosValueEnum(source.iServiceClass);
        if (source.poiDirection != null) {
            this.poiDirection = new AsnEmlQosDirectionEnum(source.poiDirection);
        }
        if (source.poiColor != null) {
            this.poiColor = new AsnEmlQosColorEnum(source.poiColor);
        }
    }

    /**
     * Each optional field is preceded by setNextImplicit, which applies to the very next value
     * written. The tag indices 0, 1 and 2 must match the ones in deserialize. Omitting a null
     * field entirely is what lets the decoder detect its absence.
     */
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        iPrecedenceType.serialize(enc);
        if (poiPrecedenceValue != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(poiPrecedenceValue);
        }
        iServiceClass.serialize(enc);
        if (poiDirection != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            poiDirection.serialize(enc);
        }
        if (poiColor != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            poiColor.serialize(enc);
        }

        enc.finishedBy(seq_nr);
    }

    /**
     * For each optional tag, a true result from isNextOptional leaves the field as it is.
     * Otherwise the field is allocated, the same implicit tag is set and the value is read. If
     * only the precedence value and the color are present, poiDirection stays null and poiColor is
     * filled.
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        iPrecedenceType.deserialize(dec);
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            poiPrecedenceValue = dec.deserializeInteger();
        }
        iServiceClass.deserialize(dec);
        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            poiDirection = new AsnEmlQosDirectionEnum();
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            poiDirection.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
            poiColor = new AsnEmlQosColorEnum();
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            poiColor.deserialize(dec);
        }

        dec.finishedBy(seq_nr);
    }

    /**
     * Required fields are always printed. Optional fields are printed only when non-null, and each
     * gets its own indented line at indent + 2. The closing brace is written at indent.
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        int ii;

        for (ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("iPrecedenceType = ");
        iPrecedenceType.print(os, indent + 2);
        os.println(',');

        if (poiPrecedenceValue != null) {
            for (ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            os.print("poiPrecedenceValue = ");
            os.print(poiPrecedenceValue.toString());
            os.println(',');
        }

        for (ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("iServiceClass = ");
        iServiceClass.print(os, indent + 2);
        os.println(',');

        if (poiDirection != null) {
            for (ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            os.print("poiDirection = ");
            poiDirection.print(os, indent + 2);
            os.println(',');
        }

        if (poiColor != null) {
            for (ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }
            os.print("poiColor = ");
            poiColor.print(os, indent + 2);
            os.println();
        }

        for (ii = 0; ii < indent; ++ii) {
            os.print(' ');
        }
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
