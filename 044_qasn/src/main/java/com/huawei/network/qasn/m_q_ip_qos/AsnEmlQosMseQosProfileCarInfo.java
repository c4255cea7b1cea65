/*
 * Holds one record that has a mandatory strCirValue and thirteen optional fields, and turns it
 * into an encoded sequence through Encoder, back again through Decoder, and into indented text. An
 * optional field that is null counts as absent: it is not encoded and not printed. Each present
 * optional field carries the implicit tag (2, n), where n runs from 0 for postrPirValue to 12 for
 * postrPriorityTmp in declaration order. serialize, deserialize, print and the copy constructor
 * all walk the fields in that same order, so adding or moving a field means changing all four
 * together.
 */
package com.huawei.network.qasn.m_q_ip_qos;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class AsnEmlQosMseQosProfileCarInfo
    implements FStruct
{
    /**
     * The only mandatory field. It is written and read first with no tag override, and serialize
     * and print pass it on without checking for null.
     */
    public byte[] strCirValue;
    /**
     * From here down every field is optional. The tag number n in (2, n) is the field's position
     * in this run, starting at 0 here.
     */
    public byte[] postrPirValue;
    public byte[] postrCbs;
    public byte[] postrPbs;
    public AsnEmlQosCarColorActionEnum poiGreenAction;
    public AsnEmlQosCarColorActionEnum poiYellowAction;
    public AsnEmlQosCarColorActionEnum poiRedAction;
    public AsnEmlQosDirectionEnum poiDirection;
    /**
     * Held as a BigInteger rather than a wrapper object. It goes through serializeInteger and
     * deserializeInteger under tag (2, 7).
     */
    public BigInteger poiColorAware;
    public AsnEmlQosServClass poGreenRemark;
    public AsnEmlQosServClass poYellowRemark;
    public AsnEmlQosServClass poRedRemark;
    public byte[] postrAdjust;
    public byte[] postrPriorityTmp;


    /**
     * strCirValue is left at its Java default of null, so it must be assigned before serialize or
     * print runs, or before this object is passed to the copy constructor.
     */
    public AsnEmlQosMseQosProfileCarInfo()
    {
        postrPirValue = null;
        postrCbs = null;
        postrPbs = null;
        poiGreenAction = null;
        poiYellowAction = null;
        poiRedAction = null;
        poiDirection = null;
        poiColorAware = null;
        poGreenRemark = null;
        poYellowRemark = null;
        poRedRemark = null;
        postrAdjust = null;
        postrPriorityTmp = null;
    }

    /**
     * Gives the copy freshly allocated byte arrays and new nested enum and service-class objects
     * built by their own copy constructors. poiColorAware is shared as the same BigInteger
     * instance, which is immutable.
     */
    public AsnEmlQosMseQosProfileCarInfo(AsnEmlQosMseQosProfileCarInfo arg)
    {
        // Unlike the optional fields there is no null check here, so a null arg.strCirValue throws
        // NullPointerException when its length is read.
        strCirValue = new byte[arg.strCirValue.length];
        System.arraycopy(arg.strCirValue, 0, strCirValue, 0, arg.strCirValue.length);
        // An absent optional field stays null in the copy, so the copy encodes exactly the same
        // set of fields as arg.
        if(arg.postrPirValue != null)
        {
            postrPirValue = new byte[arg.postrPirValue.length];
            System.arraycopy(arg.postrPirValue, 0, postrPirValue, 0, arg.postrPirValue.length);
        }
        if(arg.postrCbs != null)
        {
            postrCbs = new byte[arg.postrCbs.length];
            System.arraycopy(arg.postrCbs, 0, postrCbs, 0, arg.postrCbs.length);
        }
        if(arg.postrPbs != null)
        {
            postrPbs = new byte[arg.postrPbs.length];
            System.arraycopy(arg.postrPbs, 0, postrPbs, 0, arg.postrPbs.length);
        }
        if(arg.poiGreenAction != null)
            poiGreenAction = new AsnEmlQosCarColorActionEnum(arg.poiGreenAction);
        if(arg.poiYellowAction != null)
            poiYellowAction = new AsnEmlQosCarColorActionEnum(arg.poiYellowAction);
        if(arg.poiRedAction != null)
            poiRedAction = new AsnEmlQosCarColorActionEnum(arg.poiRedAction);
        if(arg.poiDirection != null)
            poiDirection = new AsnEmlQosDirectionEnum(arg.poiDirection);
        if(arg.poiColorAware != null)
            poiColorAware = arg.poiColorAware;
        if(arg.poGreenRemark != null)
            poGreenRemark = new AsnEmlQosServClass(arg.poGreenRemark);
        if(arg.poYellowRemark != null)
            poYellowRemark = new AsnEmlQosServClass(arg.poYellowRemark);
        if(arg.poRedRemark != null)
            poRedRemark = new AsnEmlQosServClass(arg.poRedRemark);
        if(arg.postrAdjust != null)
        {
            postrAdjust = new byte[arg.postrAdjust.length];
            System.arraycopy(arg.postrAdjust, 0, postrAdjust, 0, arg.postrAdjust.length);
        }
        if(arg.postrPriorityTmp != null)
        {
            postrPriorityTmp = new byte[arg.postrPriorityTmp.length];
            System.arraycopy(arg.postrPriorityTmp, 0, postrPriorityTmp, 0, arg.postrPriorityTmp.length);
        }
    }

    /**
     * Opens a sequence and writes strCirValue. For each non-null optional field it calls
     * setNextImplicit with that field's tag and then writes the value. The number returned by
     * serializeSequence is handed back to finishedBy after the last field. Example: with only
     * strCirValue and poiColorAware set, two elements are written, the octet string and then the
     * integer under tag (2, 7).
     */
    public void serialize(Encoder enc)
        throws FStruException
    {
        int seq_nr;
        seq_nr = enc.serializeSequence();
        enc.serializeOctetString(strCirValue);
        if(postrPirValue != null)
        {
            // Each setNextImplicit is paired with the write directly after it. deserialize uses
            // the same pairing with the same tag, so the tag numbers here and there must stay in
            // step.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeOctetString(postrPirValue);
        }
        if(postrCbs != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeOctetString(postrCbs);
        }
        if(postrPbs != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            enc.serializeOctetString(postrPbs);
        }
        if(poiGreenAction != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 3));
            // Nested enum and service-class values encode themselves after the tag is set. The
            // byte-array and integer fields are instead written by the encoder directly.
            poiGreenAction.serialize(enc);
        }
        if(poiYellowAction != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 4));
            poiYellowAction.serialize(enc);
        }
        if(poiRedAction != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 5));
            poiRedAction.serialize(enc);
        }
        if(poiDirection != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 6));
            poiDirection.serialize(enc);
        }
        if(poiColorAware != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 7));
            enc.serializeInteger(poiColorAware);
        }
        if(poGreenRemark != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 8));
            poGreenRemark.serialize(enc);
        }
        if(poYellowRemark != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 9));
            poYellowRemark.serialize(enc);
        }
        if(poRedRemark != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 10));
            poRedRemark.serialize(enc);
        }
        if(postrAdjust != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 11));
            enc.serializeOctetString(postrAdjust);
        }
        if(postrPriorityTmp != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 12));
            enc.serializeOctetString(postrPriorityTmp);
        }
        enc.finishedBy(seq_nr);
    }

    /**
     * Reads in exactly the order serialize writes. strCirValue comes first. Then, for each tag
     * from (2, 0) to (2, 12), the field is read only when isNextOptional returns false for it. A
     * skipped field is not reset, so it keeps whatever this object held before the call. The list
     * class always decodes into a new instance, where skipped fields are still null.
     */
    public void deserialize(Decoder dec)
        throws FStruException
    {
        int seq_nr;
        seq_nr = dec.deserializeSequence();
        strCirValue = dec.deserializeOctetString();
        if(!dec.isNextOptional(Decoder.buildTag(2, 0)))
        {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            postrPirValue = dec.deserializeOctetString();
        }
        if(!dec.isNextOptional(Decoder.buildTag(2, 1)))
        {
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            postrCbs = dec.deserializeOctetString();
        }
        if(!dec.isNextOptional(Decoder.buildTag(2, 2)))
        {
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            postrPbs = dec.deserializeOctetString();
        }
        if(!dec.isNextOptional(Decoder.buildTag(2, 3)))
        {
            // Nested values are created first and then decode themselves. Byte-array and integer
            // fields take the decoder's return value instead.
            poiGreenAction = new AsnEmlQosCarColorActionEnum();
            dec.setNextImplicit(Decoder.buildTag(2, 3));
            poiGreenAction.deserialize(dec);
        }
        if(!dec.isNextOptional(Decoder.buildTag(2, 4)))
        {
            poiYellowAction = new AsnEmlQosCarColorActionEnum();
            dec.setNextImplicit(Decoder.buildTag(2, 4));
            poiYellowAction.deserialize(dec);
        }
        if(!dec.isNextOptional(Decoder.buildTag(2, 5)))
        {
            poiRedAction = new AsnEmlQosCarColorActionEnum();
            dec.setNextImplicit(Decoder.buildTag(2, 5));
            poiRedAction.deserialize(dec);
        }
        if(!dec.isNextOptional(Decoder.buildTag(2, 6)))
        {
            poiDirection = new AsnEmlQosDirectionEnum();
            dec.setNextImplicit(Decoder.buildTag(2, 6));
            poiDirection.deserialize(dec);
        }
        if(!dec.isNextOptional(Decoder.buildTag(2, 7)))
        {
            dec.setNextImplicit(Decoder.buildTag(2, 7));
            poiColorAware = dec.deserializeInteger();
        }
        if(!dec.isNextOptional(Decoder.buildTag(2, 8)))
        {
            poGreenRemark = new AsnEmlQosServClass();
            dec.setNextImplicit(Decoder.buildTag(2, 8));
            poGreenRemark.deserialize(dec);
        }
        if(!dec.isNextOptional(Decoder.buildTag(2, 9)))
        {
            poYellowRemark = new AsnEmlQosServClass();
            dec.setNextImplicit(Decoder.buildTag(2, 9));
            poYellowRemark.deserialize(dec);
        }
        if(!dec.isNextOptional(Decoder.buildTag(2, 10)))
        {
            poRedRemark = new AsnEmlQosServClass();
            dec.setNextImplicit(Decoder.buildTag(2, 10));
            poRedRemark.deserialize(dec);
        }
        if(!dec.isNextOptional(Decoder.buildTag(2, 11)))
        {
            dec.setNextImplicit(Decoder.buildTag(2, 11));
            postrAdjust = dec.deserializeOctetString();
        }
        if(!dec.isNextOptional(Decoder.buildTag(2, 12)))
        {
            dec.setNextImplicit(Decoder.buildTag(2, 12));
            postrPriorityTmp = dec.deserializeOctetString();
        }
        // Ends the sequence opened by deserializeSequence, using the number that call returned.
        dec.finishedBy(seq_nr);
    }

    /**
     * Prints the header on the current line, then one line per present field indented by indent +
     * 2, then the closing brace indented by indent with no newline after it, so a caller can
     * follow it with a comma. Example at indent 0 with only strCirValue set: "{ -- SEQUENCE --",
     * then "  strCirValue = " followed by the formatted bytes and a comma, then "}".
     */
    public void print(PrintStream os, int indent)
    {
        int ii;
        os.println("{ -- SEQUENCE --");
        // strCirValue's line is printed with no null check, because the mandatory field always
        // appears first.
        for(ii = 0; ii < indent + 2; ii++)
            os.print(' ');

        os.print("strCirValue = ");
        os.print(FStruFormat.convertToString(strCirValue));
        os.println(',');
        if(postrPirValue != null)
        {
            for(ii = 0; ii < indent + 2; ii++)
                os.print(' ');

            os.print("postrPirValue = ");
            os.print(FStruFormat.convertToString(postrPirValue));
            os.println(',');
        }
        if(postrCbs != null)
        {
            for(ii = 0; ii < indent + 2; ii++)
                os.print(' ');

            os.print("postrCbs = ");
            os.print(FStruFormat.convertToString(postrCbs));
            os.println(',');
        }
        if(postrPbs != null)
        {
            for(ii = 0; ii < indent + 2; ii++)
                os.print(' ');

            os.print("postrPbs = ");
            os.print(FStruFormat.convertToString(postrPbs));
            os.println(',');
        }
        if(poiGreenAction != null)
        {
            for(ii = 0; ii < indent + 2; ii++)
                os.print(' ');

            os.print("poiGreenAction = ");
            // A nested value prints its own block, starting on the same line as its name at indent
            // + 2, and the comma follows that block's closing brace.
            poiGreenAction.print(os, indent + 2);
            os.println(',');
        }
        if(poiYellowAction != null)
        {
            for(ii = 0; ii < indent + 2; ii++)
                os.print(' ');

            os.print("poiYellowAction = ");
            poiYellowAction.print(os, indent + 2);
            os.println(',');
        }
        if(poiRedAction != null)
        {
            for(ii = 0; ii < indent + 2; ii++)
                os.print(' ');

            os.print("poiRedAction = ");
            poiRedAction.print(os, indent + 2);
            os.println(',');
        }
        if(poiDirection != null)
        {
            for(ii = 0; ii < indent + 2; ii++)
                os.print(' ');

            os.print("poiDirection = ");
            poiDirection.print(os, indent + 2);
            os.println(',');
        }
        if(poiColorAware != null)
        {
            for(ii = 0; ii < indent + 2; ii++)
                os.print(' ');

            os.print("poiColorAware = ");
            os.print(poiColorAware.toString());
            os.println(',');
        }
        if(poGreenRemark != null)
        {
            for(ii = 0; ii < indent + 2; ii++)
                os.print(' ');

            os.print("poGreenRemark = ");
            poGreenRemark.print(os, indent + 2);
            os.println(',');
        }
        if(poYellowRemark != null)
        {
            for(ii = 0; ii < indent + 2; ii++)
                os.print(' ');

            os.print("poYellowRemark = ");
            poYellowRemark.print(os, indent + 2);
            os.println(',');
        }
        if(poRedRemark != null)
        {
            for(ii = 0; ii < indent + 2; ii++)
                os.print(' ');

            os.print("poRedRemark = ");
            poRedRemark.print(os, indent + 2);
            os.println(',');
        }
        if(postrAdjust != null)
        {
            for(ii = 0; ii < indent + 2; ii++)
                os.print(' ');

            os.print("postrAdjust = ");
            os.print(FStruFormat.convertToString(postrAdjust));
            os.println(',');
        }
        if(postrPriorityTmp != null)
        {
            for(ii = 0; ii < indent + 2; ii++)
                os.print(' ');

            os.print("postrPriorityTmp = ");
            os.print(FStruFormat.convertToString(postrPriorityTmp));
            // Only this field's line ends without a comma. When it is null, the previous printed
            // line keeps its trailing comma.
            os.println();
        }
        for(ii = 0; ii < indent; ii++)
            os.print(' ');

        os.print('}');
    }

    /**
     * Prints at indent 0, which is the form toString uses.
     */
    public void print(PrintStream os)
    {
        print(os, 0);
    }

    /**
     * Builds the text of print(os, 0) in memory. baos.toString() decodes those bytes with the
     * platform default charset.
     */
    public String toString()
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
