/*
 * Holds one history record: a mandatory int followed by four optional members, a date-time and
 * three byte arrays, where null marks absence. serialize writes isfst, then writes each present
 * optional member preceded by its own implicit tag, built from (2, 1) through (2, 4). deserialize
 * reads the int, then goes through the same tags in the same order and reads a member only when
 * isNextOptional returns false for its tag. print writes a readable dump and passes the byte
 * arrays through FormatedOutputStream.
 */
package com.huawei.nglct.nemgr.f_interface.perform;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnDateTimeType;

import java.io.IOException;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

@Deprecated
public class AsnFcHistory implements FStruct {
    public int isfst;
    /**
     * The optional members below use null to mean absent; serialize and print skip null fields.
     */
    public com.huawei.nglct.nemgr.f_interface.asncommon.AsnDateTimeType time = null;
    public byte[] current = null;
    public byte[] inPower = null;
    public byte[] outPower = null;

    public AsnFcHistory() {
    }

    public AsnFcHistory(AsnFcHistory arg) {
        isfst = arg.isfst;
        // optional members stay null when absent in the source
        if (arg.time != null) {
            // time is rebuilt through its own copy constructor.
            time = new AsnDateTimeType(arg.time);
        }
        if (arg.current != null) {
            // Byte arrays are copied element by element, so later writes to the source's arrays do
            // not reach the copy.
            current = new byte[arg.current.length];
            System.arraycopy(arg.current, 0, current, 0, arg.current.length);
        }
        if (arg.inPower != null) {
            inPower = new byte[arg.inPower.length];
            System.arraycopy(arg.inPower, 0, inPower, 0, arg.inPower.length);
        }
        if (arg.outPower != null) {
            outPower = new byte[arg.outPower.length];
            System.arraycopy(arg.outPower, 0, outPower, 0, arg.outPower.length);
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(isfst);
        if (time != null) {
            // Each implicit tag is set immediately before the value it applies to. The distinct
            // tags (2, 1) to (2, 4) let the decoder tell which optional members were sent, so a
            // record carrying only outPower still decodes into outPower.
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            time.serialize(enc);
        }
        if (current != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            enc.serializeOctetString(current);
        }
        if (inPower != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 3));
            enc.serializeOctetString(inPower);
        }
        if (outPower != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 4));
            enc.serializeOctetString(outPower);
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        isfst = dec.deserializeIntegerAsInt();
        // The checks follow the order in which serialize writes the members. A member whose check
        // returns true is left untouched, so a reused object keeps its earlier value for that
        // field.
        if (!(dec.isNextOptional(Decoder.buildTag(2, 1)))) {
            // time is created only when its member is present, so on a fresh object it stays null
            // otherwise.
            time = new AsnDateTimeType();
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            time.deserialize(dec);
        }
        if (!(dec.isNextOptional(Decoder.buildTag(2, 2)))) {
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            current = dec.deserializeOctetString();
        }
        if (!(dec.isNextOptional(Decoder.buildTag(2, 3)))) {
            dec.setNextImplicit(Decoder.buildTag(2, 3));
            inPower = dec.deserializeOctetString();
        }
        if (!(dec.isNextOptional(Decoder.buildTag(2, 4)))) {
            dec.setNextImplicit(Decoder.buildTag(2, 4));
            outPower = dec.deserializeOctetString();
        }
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: AsnFcHistory --");
        os.println("{ -- SEQUENCE --");

        for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
        os.print("isfst = ");
        os.print(isfst);
        os.println(',');

        if (time != null) {
            for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
            os.print("time = ");
            time.print(os, indent + 2);
        }
        os.println(',');

        if (current != null) {
            for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
            os.print("current = ");
            // FormatedOutputStream wraps os for this write; if it throws IOException, placeholder
            // text is printed instead and printing carries on with the next member.
            try {
                FormatedOutputStream fos = new FormatedOutputStream(os);
                fos.write(current);
            } catch (IOException ex) {
                os.print("( unprintable OCTET STRING value )");
            }
        }
        os.println(',');

        if (inPower != null) {
            for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
            os.print("inPower = ");
            try {
                FormatedOutputStream fos = new FormatedOutputStream(os);
                fos.write(inPower);
            } catch (IOException ex) {
                os.print("( unprintable OCTET STRING value )");
            }
        }
        os.println(',');

        if (outPower != null) {
            for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
            os.print("outPower = ");
            try {
                FormatedOutputStream fos = new FormatedOutputStream(os);
                fos.write(outPower);
            } catch (IOException ex) {
                os.print("( unprintable OCTET STRING value )");
            }
        }
        os.println();

        for (int ii = 0; ii < (indent); ++ii) os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }
}
