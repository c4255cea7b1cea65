/*
 * Holds a record with a required eventID and six optional integers, encodes it as a SEQUENCE
 * through the fstru Encoder, decodes it back through the Decoder, and prints it as indented text.
 * The value -1 marks an optional field as absent, and all three methods check it. serialize skips
 * absent fields, deserialize leaves a field untouched when its tag is not next, and print omits an
 * absent field's name and value. Each optional field uses its own implicit tag built from (2, n),
 * with n running 0 to 5 in declaration order. serialize and deserialize must keep the same order
 * and tag numbers.
 */
package com.huawei.nglct.nemgr.f_interface.perform;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnPfmIPMonObj implements FStruct {
    /**
     * eventID has no absent marker, so it is always written and read, even when it is -1.
     */
    public int eventID;
    public int mon30s;
    public int mon30m;
    public int monCst;
    public int rpt30s;
    public int rpt30m;
    public int rptCst;

    // -1 marks an optional field as absent
    public AsnPfmIPMonObj() {
        // Because every optional field starts at -1, a new object serializes to eventID alone. A
        // field whose real value is -1 is treated as absent and is never sent.
        mon30s = -1;
        mon30m = -1;
        monCst = -1;
        rpt30s = -1;
        rpt30m = -1;
        rptCst = -1;
    }

    public AsnPfmIPMonObj(AsnPfmIPMonObj arg) {
        eventID = arg.eventID;
        mon30s = arg.mon30s;
        mon30m = arg.mon30m;
        monCst = arg.monCst;
        rpt30s = arg.rpt30s;
        rpt30m = arg.rpt30m;
        rptCst = arg.rptCst;
    }

    /**
     * Serializes the object with the given Encoder
     * 
     * @param enc
     *            the Encoder to write to
     * @exception FStruException
     *                Exception in encoding the object
     */
    public void serialize(Encoder enc) throws FStruException {
        // The sequence number from serializeSequence is handed to finishedBy at the end to close
        // this SEQUENCE.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(eventID);
        // setNextImplicit sits directly before the serializeInteger it tags. Moving it or
        // reordering these blocks changes which tag each value carries.
        if (mon30s != -1) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(mon30s);
        }
        if (mon30m != -1) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeInteger(mon30m);
        }
        if (monCst != -1) {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            enc.serializeInteger(monCst);
        }
        if (rpt30s != -1) {
            enc.setNextImplicit(Encoder.buildTag(2, 3));
            enc.serializeInteger(rpt30s);
        }
        if (rpt30m != -1) {
            enc.setNextImplicit(Encoder.buildTag(2, 4));
            enc.serializeInteger(rpt30m);
        }
        if (rptCst != -1) {
            enc.setNextImplicit(Encoder.buildTag(2, 5));
            enc.serializeInteger(rptCst);
        }
        enc.finishedBy(seq_nr);
    }

    /**
     * Deserializes the object from the given Decoder
     * 
     * @param dec
     *            the Decoder to read from
     * @exception FStruException
     *                Exception in decoding the object
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        eventID = dec.deserializeIntegerAsInt();
        // A field is read only when isNextOptional returns false for its tag. Otherwise it keeps
        // its prior value, which is -1 on a new object but may be stale on a reused one.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            mon30s = dec.deserializeIntegerAsInt();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            mon30m = dec.deserializeIntegerAsInt();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            monCst = dec.deserializeIntegerAsInt();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 3))) {
            dec.setNextImplicit(Decoder.buildTag(2, 3));
            rpt30s = dec.deserializeIntegerAsInt();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 4))) {
            dec.setNextImplicit(Decoder.buildTag(2, 4));
            rpt30m = dec.deserializeIntegerAsInt();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 5))) {
            dec.setNextImplicit(Decoder.buildTag(2, 5));
            rptCst = dec.deserializeIntegerAsInt();
        }
        // finishedBy receives the number returned by deserializeSequence, pairing the close with
        // this SEQUENCE's open.
        dec.finishedBy(seq_nr);
    }

    /**
     * prints this object on the given PrintStream
     * 
     * @param os
     *            stream to print to
     * @param indent
     *            initial indent depth
     */
    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: AsnPfmIPMonObj --");
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("eventID = ");
        os.print(eventID);
        os.println(',');
        // The println(',') after each block runs even when the field is absent. For example, with
        // only mon30s = 5 set, the output shows the mon30s line followed by four lines holding
        // just a comma.
        if (mon30s != -1) {
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("mon30s = ");
            os.print(mon30s);
        }
        os.println(',');
        if (mon30m != -1) {
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("mon30m = ");
            os.print(mon30m);
        }
        os.println(',');
        if (monCst != -1) {
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("monCst = ");
            os.print(monCst);
        }
        os.println(',');
        if (rpt30s != -1) {
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("rpt30s = ");
            os.print(rpt30s);
        }
        os.println(',');
        if (rpt30m != -1) {
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("rpt30m = ");
            os.print(rpt30m);
        }
        os.println(',');
        if (rptCst != -1) {
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("rptCst = ");
            os.print(rptCst);
        }
        // This line ends the last field. The closing brace is then indented by indent alone, which
        // lines it up with the caller's padding when nested in a list.
        os.println();
        for (int ii = 0; ii < indent; ii++)
            os.print(' ');
        os.print('}');
    }

    /**
     * prints this object on the given PrintStream
     * 
     * @param os
     *            stream to print to
     */
    public void print(PrintStream os) {
        print(os, 0);
    }
}
