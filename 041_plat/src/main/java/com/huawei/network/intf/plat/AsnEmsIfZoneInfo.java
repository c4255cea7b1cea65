/*
 * Holds one zone record, made of a mandatory integer iZone and four optional parts, and converts
 * it to and from an encoded SEQUENCE through the fstru Encoder and Decoder, or to indented text.
 * serialize and deserialize walk the fields in the same fixed order. Each optional field is
 * written only when it is non-null, and it is read back only when isNextOptional reports false for
 * its tag, so the two methods must be changed together. print(PrintStream, int) builds the text
 * form, which print(PrintStream) and toString reuse with indent 0.
 */
package com.huawei.network.intf.plat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class AsnEmsIfZoneInfo implements FStruct {

    /**
     * iZone is the only field without a null default, and it is written and printed
     * unconditionally, so it must be set before serialize or print; print calls toString on it and
     * throws NullPointerException when it is null.
     */
    public BigInteger iZone;
    public BigInteger iDayLightOffset = null;
    public AsnDayLightRuleStruc oDayLightStartRule = null;
    public AsnDayLightRuleStruc oDayLightEndRule = null;
    public byte[] strZoneName = null;

    public AsnEmsIfZoneInfo() {
    }

    /**
     * Makes a deep copy. Both rule structures are rebuilt through their own copy constructor and
     * the name bytes go into a new array, while the BigInteger fields are shared, which is enough
     * because a BigInteger cannot be changed.
     */
    public AsnEmsIfZoneInfo(AsnEmsIfZoneInfo arg) {
        this.iZone = arg.iZone;
        if (arg.iDayLightOffset != null) this.iDayLightOffset = arg.iDayLightOffset;
        if (arg.oDayLightStartRule != null) this.oDayLightStartRule = new AsnDayLightRuleStruc(arg.oDayLightStartRule);
        if (arg.oDayLightEndRule != null) this.oDayLightEndRule = new AsnDayLightRuleStruc(arg.oDayLightEndRule);
        if (arg.strZoneName != null) {
            this.strZoneName = new byte[arg.strZoneName.length];
            System.arraycopy(arg.strZoneName, 0, this.strZoneName, 0, arg.strZoneName.length);
        }
    }

    /**
     * This method serializes the data content of this FStruct to a Encoder.
     * @param enc The encoder reference
     * @exception FStruException thrown by Encoder.
     */
    public void serialize(Encoder enc) throws FStruException {
        // The number returned for the opened sequence is handed back to finishedBy at the end, so
        // every field written in between belongs to this sequence.
        int seq_nr = enc.serializeSequence();
        {
            enc.serializeInteger(this.iZone);
        }
        if (this.iDayLightOffset != null) {
            {
                // The implicit tag set just before each optional field tells the four optional
                // fields apart; buildTag(2, 0) through buildTag(2, 3) follow field order and must
                // match the tags deserialize checks for the same fields.
                enc.setNextImplicit(Encoder.buildTag(2, 0));
                enc.serializeInteger(this.iDayLightOffset);
            }
        }
        if (this.oDayLightStartRule != null) {
            {
                enc.setNextImplicit(Encoder.buildTag(2, 1));
                this.oDayLightStartRule.serialize(enc);
            }
        }
        if (this.oDayLightEndRule != null) {
            {
                enc.setNextImplicit(Encoder.buildTag(2, 2));
                this.oDayLightEndRule.serialize(enc);
            }
        }
        if (this.strZoneName != null) {
            {
                enc.setNextImplicit(Encoder.buildTag(2, 3));
                enc.serializeOctetString(this.strZoneName);
            }
        }
        {
            enc.finishedBy(seq_nr);
        }
    }

    /**
     * This method deserializes the data content of this FStruct from a Decoder.
     * @param dec The Decoder reference
     * @exception FStruException thrown by Decoder.
     */
    public void deserialize(Decoder dec) throws FStruException {
        // An optional field that is not present is left untouched rather than reset to null, so
        // deserializing into a reused object keeps any optional values it held before.
        int seq_nr = dec.deserializeSequence();
        {
            this.iZone = dec.deserializeInteger();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            {
                dec.setNextImplicit(Decoder.buildTag(2, 0));
                this.iDayLightOffset = dec.deserializeInteger();
            }
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            {
                // The nested structure is created before its tag is set, and its own deserialize
                // then consumes the tagged content.
                this.oDayLightStartRule = new AsnDayLightRuleStruc();
                dec.setNextImplicit(Decoder.buildTag(2, 1));
                this.oDayLightStartRule.deserialize(dec);
            }
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
            {
                this.oDayLightEndRule = new AsnDayLightRuleStruc();
                dec.setNextImplicit(Decoder.buildTag(2, 2));
                this.oDayLightEndRule.deserialize(dec);
            }
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 3))) {
            {
                dec.setNextImplicit(Decoder.buildTag(2, 3));
                this.strZoneName = dec.deserializeOctetString();
            }
        }
        {
            dec.finishedBy(seq_nr);
        }
    }

    /**
     * This method prints the ASN1.I data content of this FStruct to a PrintStream.
     * @param os The reference to the PrintStream
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        {
            for (int ii=0; ii<indent+2; ii++) os.print(' ');
            os.print("iZone = ");
            os.print(this.iZone.toString());
            os.println(',');
        }
        // An absent optional field prints nothing at all, not even a placeholder line.
        if (this.iDayLightOffset != null) {
            {
                for (int ii=0; ii<indent+2; ii++) os.print(' ');
                os.print("iDayLightOffset = ");
                os.print(this.iDayLightOffset.toString());
                os.println(',');
            }
        }
        if (this.oDayLightStartRule != null) {
            {
                for (int ii=0; ii<indent+2; ii++) os.print(' ');
                os.print("oDayLightStartRule = ");
                this.oDayLightStartRule.print(os,indent+2);
                os.println(',');
            }
        }
        if (this.oDayLightEndRule != null) {
            {
                for (int ii=0; ii<indent+2; ii++) os.print(' ');
                os.print("oDayLightEndRule = ");
                this.oDayLightEndRule.print(os,indent+2);
                os.println(',');
            }
        }
        // Only this last field line ends without a comma. When strZoneName is null, the previously
        // printed field keeps its trailing comma right before the closing brace.
        if (this.strZoneName != null) {
            {
                for (int ii=0; ii<indent+2; ii++) os.print(' ');
                os.print("strZoneName = ");
                os.print(FStruFormat.convertToString(this.strZoneName));
                os.println();
            }
        }
        // With indent 0, the fields sit two spaces in and the closing brace at column 0, with no
        // newline after it. A nested rule is printed with indent 2, so its fields sit four spaces
        // in and its brace sits two spaces in.
        for (int ii=0; ii<indent; ii++) os.print(' ');
        os.print('}');
    }

    /**
     * This method prints the ASN1.I data content of this FStruct to a PrintStream.
     * @param os The reference to the PrintStream
     */
    public void print(PrintStream os) {
        print(os, 0);
    }

    /**
     * Returns a string with the ASN.I1 data content of this object.
     * @return the string
     */
    public String toString() {
        // The text is collected in memory; closing the PrintStream flushes it before the bytes
        // become a String in the platform default charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

}
