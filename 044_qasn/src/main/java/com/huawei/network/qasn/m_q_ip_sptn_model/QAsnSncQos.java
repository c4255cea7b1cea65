/*
 * Carries nineteen optional integer settings and converts them to and from an ASN.1 sequence and a
 * readable text dump. A null field means the setting is absent: serialize skips it, print omits
 * it, and deserialize leaves it untouched when the decoder reports its tag as optional. Fields are
 * written and read in one fixed order with implicit tags 0 through 18, so serialize and
 * deserialize must keep the same order and tag numbers for encoded data to round-trip. toString
 * reuses print with an in-memory stream.
 */
package com.huawei.network.qasn.m_q_ip_sptn_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * qos.
 */
public class QAsnSncQos implements FStruct {
    /**
     * 此处为隧道模式
     */
    public Integer opTunnelMode = null;

    /**
     * 此处为cac校验
     */
    public Integer opCacMode = null;

    /**
     * 此处为收敛模式
     */
    public Integer opConvgMode = null;

    /**
     * 此处为流量调整模式
     */
    public Integer opTrafficAdjMode = null;

    /**
     * 此处为方向a2z流量监管模式
     */
    public Integer opA2zPolicing = null;

    /**
     * 此处为反向z2a流量监管模式
     */
    public Integer opZ2aPolicing = null;

    /**
     * 此处是a2z承载cir
     */
    public Integer opA2zCir = null;

    /**
     * 此处是z2a反向cir
     */
    public Integer opZ2aCir = null;

    /**
     * 此处是a2z峰值流量
     */
    public Integer opA2zPir = null;

    /**
     * 此处是z2a峰值流量
     */
    public Integer opZ2aPir = null;

    /**
     * 此处是a2z方向committed burst size
     */
    public Integer opA2zCbs = null;

    /**
     * 此处是z2a反向committed burst size
     */
    public Integer opZ2aCbs = null;

    /**
     * 此处为方向a2z的pbs
     */
    public Integer opA2zPbs = null;

    /**
     * 此处为反向z2a的pbs
     */
    public Integer opZ2aPbs = null;

    /**
     * 此处为流类型
     */
    public Integer opTrafficClass = null;

    /**
     * 此处是a2z的颜色模式
     */
    public Integer opA2zColorMode = null;

    /**
     * 此处是z2a的颜色模式
     */
    public Integer opZ2aColorMode = null;

    /**
     * 标记使用的qos参数
     */
    public Integer poOperMask = null;

    /**
     * qos
     */
    public Integer poQosPolicing = null;

    /**
     * QAsnSncQos default constructor.
     */
    public QAsnSncQos() {
    }

    /**
     * QAsnSncQos copy constructor.
     * @param arg QAsnSncQos
     */
    public QAsnSncQos(final QAsnSncQos arg) {

        // Each field is copied only when set; the new object's fields already start null, so an
        // unset source field stays null here too. Integer is immutable, so sharing the reference
        // works as well as a copy. A null arg throws NullPointerException on this first access.
        if (arg.opTunnelMode != null) {
            this.opTunnelMode = arg.opTunnelMode;
        }

        if (arg.opCacMode != null) {
            this.opCacMode = arg.opCacMode;
        }

        if (arg.opConvgMode != null) {
            this.opConvgMode = arg.opConvgMode;
        }

        if (arg.opTrafficAdjMode != null) {
            this.opTrafficAdjMode = arg.opTrafficAdjMode;
        }

        if (arg.opA2zPolicing != null) {
            this.opA2zPolicing = arg.opA2zPolicing;
        }

        if (arg.opZ2aPolicing != null) {
            this.opZ2aPolicing = arg.opZ2aPolicing;
        }

        if (arg.opA2zCir != null) {
            this.opA2zCir = arg.opA2zCir;
        }

        if (arg.opZ2aCir != null) {
            this.opZ2aCir = arg.opZ2aCir;
        }

        if (arg.opA2zPir != null) {
            this.opA2zPir = arg.opA2zPir;
        }

        if (arg.opZ2aPir != null) {
            this.opZ2aPir = arg.opZ2aPir;
        }

        if (arg.opA2zCbs != null) {
            this.opA2zCbs = arg.opA2zCbs;
        }

        if (arg.opZ2aCbs != null) {
            this.opZ2aCbs = arg.opZ2aCbs;
        }

        if (arg.opA2zPbs != null) {
            this.opA2zPbs = arg.opA2zPbs;
        }

        if (arg.opZ2aPbs != null) {
            this.opZ2aPbs = arg.opZ2aPbs;
        }

        if (arg.opTrafficClass != null) {
            this.opTrafficClass = arg.opTrafficClass;
        }

        if (arg.opA2zColorMode != null) {
            this.opA2zColorMode = arg.opA2zColorMode;
        }

        if (arg.opZ2aColorMode != null) {
            this.opZ2aColorMode = arg.opZ2aColorMode;
        }

        // poOperMask is copied like the op fields; nothing here reads its bits to decide which
        // fields to copy.
        if (arg.poOperMask != null) {
            this.poOperMask = arg.poOperMask;
        }

        if (arg.poQosPolicing != null) {
            this.poQosPolicing = arg.poQosPolicing;
        }
    }


    /**
     * serialize the FStruct into its ASN.1 encoded form.
     * @param enc Encoder
     * @exception FStruException Error in serialization
     */
    public void serialize(Encoder enc)
        throws FStruException {
        // Opens the enclosing sequence; the returned number is passed to finishedBy after the last
        // field to close the sequence opened here.
        int seq_nr = enc.serializeSequence();

        if (opTunnelMode != null) {
            // setNextImplicit applies to the next value written, so it must come right before
            // serializeInteger; the integer then goes out under this tag instead of the plain
            // INTEGER tag, which is what lets deserialize test each optional field by its own tag
            // when some are missing.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            // Widening an int to BigInteger loses nothing, so any value, negatives such as -1
            // included, is encoded exactly.
            enc.serializeInteger(BigInteger.valueOf(opTunnelMode.intValue()));
        }

        if (opCacMode != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeInteger(BigInteger.valueOf(opCacMode.intValue()));
        }

        if (opConvgMode != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            enc.serializeInteger(BigInteger.valueOf(opConvgMode.intValue()));
        }

        if (opTrafficAdjMode != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 3));
            enc.serializeInteger(BigInteger.valueOf(opTrafficAdjMode.intValue()));
        }

        if (opA2zPolicing != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 4));
            enc.serializeInteger(BigInteger.valueOf(opA2zPolicing.intValue()));
        }

        if (opZ2aPolicing != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 5));
            enc.serializeInteger(BigInteger.valueOf(opZ2aPolicing.intValue()));
        }

        // Tag numbers follow field position, so opA2zCir, the seventh field, uses tag 6; inserting
        // a field in the middle would shift every later tag and no longer match data encoded with
        // the old numbering.
        if (opA2zCir != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 6));
            enc.serializeInteger(BigInteger.valueOf(opA2zCir.intValue()));
        }

        if (opZ2aCir != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 7));
            enc.serializeInteger(BigInteger.valueOf(opZ2aCir.intValue()));
        }

        if (opA2zPir != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 8));
            enc.serializeInteger(BigInteger.valueOf(opA2zPir.intValue()));
        }

        if (opZ2aPir != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 9));
            enc.serializeInteger(BigInteger.valueOf(opZ2aPir.intValue()));
        }

        if (opA2zCbs != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 10));
            enc.serializeInteger(BigInteger.valueOf(opA2zCbs.intValue()));
        }

        if (opZ2aCbs != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 11));
            enc.serializeInteger(BigInteger.valueOf(opZ2aCbs.intValue()));
        }

        if (opA2zPbs != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 12));
            enc.serializeInteger(BigInteger.valueOf(opA2zPbs.intValue()));
        }

        if (opZ2aPbs != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 13));
            enc.serializeInteger(BigInteger.valueOf(opZ2aPbs.intValue()));
        }

        if (opTrafficClass != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 14));
            enc.serializeInteger(BigInteger.valueOf(opTrafficClass.intValue()));
        }

        if (opA2zColorMode != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 15));
            enc.serializeInteger(BigInteger.valueOf(opA2zColorMode.intValue()));
        }

        if (opZ2aColorMode != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 16));
            enc.serializeInteger(BigInteger.valueOf(opZ2aColorMode.intValue()));
        }

        // poOperMask and poQosPolicing take the last two tags, 17 and 18, after the seventeen op
        // fields.
        if (poOperMask != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 17));
            enc.serializeInteger(BigInteger.valueOf(poOperMask.intValue()));
        }

        // poQosPolicing is the last optional element, so it is the last thing written before the
        // sequence is closed.
        if (poQosPolicing != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 18));
            enc.serializeInteger(BigInteger.valueOf(poQosPolicing.intValue()));
        }

        // Closes the sequence whose number came from serializeSequence, after every present field
        // has been written into it.
        enc.finishedBy(seq_nr);
    }

    /**
     * deserialize the FStruct from its ASN.1 encoded form.
     * @param dec Decoder
     * @exception FStruException Error in deserialization
     */
    public void deserialize(Decoder dec)
        throws FStruException {
        // Enters the sequence written by serialize; the fields below are checked in the order they
        // were encoded, and the returned number goes to finishedBy at the end.
        int seq_nr = dec.deserializeSequence();


        // The field is read only when isNextOptional returns false for its tag; otherwise it keeps
        // whatever value it had, which is null on a fresh object but may be an earlier value if
        // this object was decoded into before.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            // Set to 0 first so that, once the tag has been found, the field ends non-null even if
            // deserializeInteger returns null.
            this.opTunnelMode = new Integer(0);
            // Must precede deserializeInteger so the decoder expects this tag in place of the
            // plain INTEGER tag, mirroring serialize.
            dec.setNextImplicit(Decoder.buildTag(2, 0));

            BigInteger bi = dec.deserializeInteger();

            if (null != bi) {
                // BigInteger.intValue keeps only the low 32 bits, so an encoded value beyond int
                // range wraps: 4294967301 (2^32 + 5) arrives as 5.
                this.opTunnelMode = Integer.valueOf(bi.intValue());
            }
        }

        // Fields are checked strictly in encoding order; the decoder is asked about tag 1 only
        // after tag 0 has been either read or found absent.
        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            this.opCacMode = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 1));

            BigInteger bi = dec.deserializeInteger();

            if (null != bi) {
                this.opCacMode = Integer.valueOf(bi.intValue());
            }
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
            this.opConvgMode = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 2));

            BigInteger bi = dec.deserializeInteger();

            if (null != bi) {
                this.opConvgMode = Integer.valueOf(bi.intValue());
            }
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 3))) {
            this.opTrafficAdjMode = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 3));

            BigInteger bi = dec.deserializeInteger();

            if (null != bi) {
                this.opTrafficAdjMode = Integer.valueOf(bi.intValue());
            }
        }

        // Policing modes use tags 4 (a2z) and 5 (z2a); each direction pair that follows likewise
        // takes two consecutive tags, a2z first.
        if (!dec.isNextOptional(Decoder.buildTag(2, 4))) {
            this.opA2zPolicing = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 4));

            BigInteger bi = dec.deserializeInteger();

            if (null != bi) {
                this.opA2zPolicing = Integer.valueOf(bi.intValue());
            }
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 5))) {
            this.opZ2aPolicing = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 5));

            BigInteger bi = dec.deserializeInteger();

            if (null != bi) {
                this.opZ2aPolicing = Integer.valueOf(bi.intValue());
            }
        }

        // Same pattern with the next tag; tag 6 here matches opA2zCir's tag in serialize.
        if (!dec.isNextOptional(Decoder.buildTag(2, 6))) {
            this.opA2zCir = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 6));

            BigInteger bi = dec.deserializeInteger();

            if (null != bi) {
                this.opA2zCir = Integer.valueOf(bi.intValue());
            }
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 7))) {
            this.opZ2aCir = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 7));

            BigInteger bi = dec.deserializeInteger();

            if (null != bi) {
                this.opZ2aCir = Integer.valueOf(bi.intValue());
            }
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 8))) {
            this.opA2zPir = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 8));

            BigInteger bi = dec.deserializeInteger();

            if (null != bi) {
                this.opA2zPir = Integer.valueOf(bi.intValue());
            }
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 9))) {
            this.opZ2aPir = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 9));

            BigInteger bi = dec.deserializeInteger();

            if (null != bi) {
                this.opZ2aPir = Integer.valueOf(bi.intValue());
            }
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 10))) {
            this.opA2zCbs = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 10));

            BigInteger bi = dec.deserializeInteger();

            if (null != bi) {
                this.opA2zCbs = Integer.valueOf(bi.intValue());
            }
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 11))) {
            this.opZ2aCbs = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 11));

            BigInteger bi = dec.deserializeInteger();

            if (null != bi) {
                this.opZ2aCbs = Integer.valueOf(bi.intValue());
            }
        }

        // The burst-size pairs keep the a2z-then-z2a order: Cbs at tags 10 and 11, Pbs at tags 12
        // and 13.
        if (!dec.isNextOptional(Decoder.buildTag(2, 12))) {
            this.opA2zPbs = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 12));

            BigInteger bi = dec.deserializeInteger();

            if (null != bi) {
                this.opA2zPbs = Integer.valueOf(bi.intValue());
            }
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 13))) {
            this.opZ2aPbs = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 13));

            BigInteger bi = dec.deserializeInteger();

            if (null != bi) {
                this.opZ2aPbs = Integer.valueOf(bi.intValue());
            }
        }

        // opTrafficClass sits between the Pbs pair and the ColorMode pair, at tag 14 in both
        // methods.
        if (!dec.isNextOptional(Decoder.buildTag(2, 14))) {
            this.opTrafficClass = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 14));

            BigInteger bi = dec.deserializeInteger();

            if (null != bi) {
                this.opTrafficClass = Integer.valueOf(bi.intValue());
            }
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 15))) {
            this.opA2zColorMode = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 15));

            BigInteger bi = dec.deserializeInteger();

            if (null != bi) {
                this.opA2zColorMode = Integer.valueOf(bi.intValue());
            }
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 16))) {
            this.opZ2aColorMode = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 16));

            BigInteger bi = dec.deserializeInteger();

            if (null != bi) {
                this.opZ2aColorMode = Integer.valueOf(bi.intValue());
            }
        }

        // Tag 17 reads poOperMask and tag 18 below reads poQosPolicing, the same pair serialize
        // writes last.
        if (!dec.isNextOptional(Decoder.buildTag(2, 17))) {
            this.poOperMask = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 17));

            BigInteger bi = dec.deserializeInteger();

            if (null != bi) {
                this.poOperMask = Integer.valueOf(bi.intValue());
            }
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 18))) {
            this.poQosPolicing = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 18));

            BigInteger bi = dec.deserializeInteger();

            if (null != bi) {
                this.poQosPolicing = Integer.valueOf(bi.intValue());
            }
        }

        // Leaves the sequence entered at the start, once all nineteen tags have been checked.
        dec.finishedBy(seq_nr);
    }

    /**
     * print.
     * @param os PrintStream
     * @param indent int
     */
    public void print(PrintStream os, int indent) {
        // The opening brace gets no leading spaces because it is meant to follow text already on
        // the current line, such as a "name = " prefix printed by an enclosing print.
        os.println("{ -- SEQUENCE --");

        if (opTunnelMode != null) {
            // Field lines are indented two spaces deeper than the given indent; with indent 4 each
            // field line starts with 6 spaces.
            for (int ii = 0; ii < (indent + 2); ii++) {
                os.print(' ');
            }
            os.print("opTunnelMode");
            os.print(" = ");
            os.print(opTunnelMode.toString());
            // Each field line ends with a comma; only poQosPolicing, printed last, ends with a
            // bare newline, so when it is null the last printed line keeps its comma.
            os.println(',');
        }

        if (opCacMode != null) {
            for (int ii = 0; ii < (indent + 2); ii++) {
                os.print(' ');
            }
            os.print("opCacMode");
            os.print(" = ");
            os.print(opCacMode.toString());
            os.println(',');
        }

        if (opConvgMode != null) {
            for (int ii = 0; ii < (indent + 2); ii++) {
                os.print(' ');
            }
            os.print("opConvgMode");
            os.print(" = ");
            os.print(opConvgMode.toString());
            os.println(',');
        }

        if (opTrafficAdjMode != null) {
            for (int ii = 0; ii < (indent + 2); ii++) {
                os.print(' ');
            }
            os.print("opTrafficAdjMode");
            os.print(" = ");
            os.print(opTrafficAdjMode.toString());
            os.println(',');
        }

        if (opA2zPolicing != null) {
            for (int ii = 0; ii < (indent + 2); ii++) {
                os.print(' ');
            }
            os.print("opA2zPolicing");
            os.print(" = ");
            os.print(opA2zPolicing.toString());
            os.println(',');
        }

        if (opZ2aPolicing != null) {
            for (int ii = 0; ii < (indent + 2); ii++) {
                os.print(' ');
            }
            os.print("opZ2aPolicing");
            os.print(" = ");
            os.print(opZ2aPolicing.toString());
            os.println(',');
        }

        if (opA2zCir != null) {
            for (int ii = 0; ii < (indent + 2); ii++) {
                os.print(' ');
            }
            os.print("opA2zCir");
            os.print(" = ");
            os.print(opA2zCir.toString());
            os.println(',');
        }

        if (opZ2aCir != null) {
            for (int ii = 0; ii < (indent + 2); ii++) {
                os.print(' ');
            }
            os.print("opZ2aCir");
            os.print(" = ");
            os.print(opZ2aCir.toString());
            os.println(',');
        }

        if (opA2zPir != null) {
            for (int ii = 0; ii < (indent + 2); ii++) {
                os.print(' ');
            }
            os.print("opA2zPir");
            os.print(" = ");
            os.print(opA2zPir.toString());
            os.println(',');
        }

        if (opZ2aPir != null) {
            for (int ii = 0; ii < (indent + 2); ii++) {
                os.print(' ');
            }
            os.print("opZ2aPir");
            os.print(" = ");
            os.print(opZ2aPir.toString());
            os.println(',');
        }

        // Fields print in the same order they are encoded, so the dump lines up with tag numbers 0
        // to 18.
        if (opA2zCbs != null) {
            for (int ii = 0; ii < (indent + 2); ii++) {
                os.print(' ');
            }
            os.print("opA2zCbs");
            os.print(" = ");
            os.print(opA2zCbs.toString());
            os.println(',');
        }

        if (opZ2aCbs != null) {
            for (int ii = 0; ii < (indent + 2); ii++) {
                os.print(' ');
            }
            os.print("opZ2aCbs");
            os.print(" = ");
            os.print(opZ2aCbs.toString());
            os.println(',');
        }

        if (opA2zPbs != null) {
            for (int ii = 0; ii < (indent + 2); ii++) {
                os.print(' ');
            }
            os.print("opA2zPbs");
            os.print(" = ");
            os.print(opA2zPbs.toString());
            os.println(',');
        }

        if (opZ2aPbs != null) {
            for (int ii = 0; ii < (indent + 2); ii++) {
                os.print(' ');
            }
            os.print("opZ2aPbs");
            os.print(" = ");
            os.print(opZ2aPbs.toString());
            os.println(',');
        }

        if (opTrafficClass != null) {
            for (int ii = 0; ii < (indent + 2); ii++) {
                os.print(' ');
            }
            os.print("opTrafficClass");
            os.print(" = ");
            os.print(opTrafficClass.toString());
            os.println(',');
        }

        if (opA2zColorMode != null) {
            for (int ii = 0; ii < (indent + 2); ii++) {
                os.print(' ');
            }
            os.print("opA2zColorMode");
            os.print(" = ");
            os.print(opA2zColorMode.toString());
            os.println(',');
        }

        if (opZ2aColorMode != null) {
            for (int ii = 0; ii < (indent + 2); ii++) {
                os.print(' ');
            }
            os.print("opZ2aColorMode");
            os.print(" = ");
            os.print(opZ2aColorMode.toString());
            os.println(',');
        }

        if (poOperMask != null) {
            for (int ii = 0; ii < (indent + 2); ii++) {
                os.print(' ');
            }
            os.print("poOperMask");
            os.print(" = ");
            os.print(poOperMask.toString());
            os.println(',');
        }

        // poQosPolicing prints last, matching its position as the final encoded field.
        if (poQosPolicing != null) {
            for (int ii = 0; ii < (indent + 2); ii++) {
                os.print(' ');
            }
            os.print("poQosPolicing");
            os.print(" = ");
            os.print(poQosPolicing.toString());
            os.println();
        }

        // The closing brace is indented by indent, not indent + 2, so it lines up with the
        // enclosing level, and no newline follows so a caller can append its own separator.
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }

        os.print('}');
    }

    /**
     * Top-level form: indent 0 puts field lines at two spaces and the closing brace at column
     * zero.
     */
    public void print(PrintStream os) {
        print(os, 0);
    }

    @Override
    public String toString() {
        // Text is collected in memory by running print on a PrintStream over a byte buffer.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        // ByteArrayOutputStream ignores close, so the buffer can still be read after the
        // PrintStream over it is closed.
        ps.close();
        // toString() decodes the bytes with the platform default charset; the printed text is
        // field names, digits and punctuation only, all ASCII.
        return baos.toString();
    }

}
