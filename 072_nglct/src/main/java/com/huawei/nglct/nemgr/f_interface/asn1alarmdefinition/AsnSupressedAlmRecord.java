/*
 * Holds one record of eight integer fields, a required time, an optional end time and five more
 * integers, and encodes, decodes or prints it as one sequence. serialize and deserialize handle
 * the fields in a single fixed order, so adding, removing or moving a field changes the encoded
 * layout for both ends. The optional end time is written under a tag and read back only when the
 * decoder finds that tag. print gives an indented text view with one field per line.
 */
package com.huawei.nglct.nemgr.f_interface.asn1alarmdefinition;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnDateTimeType;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnSupressedAlmRecord implements FStruct {

    /**
     * These eight integers are written first and read back in the same order, each through
     * serializeInteger and deserializeIntegerAsInt.
     */
    public int nodeid;
    public int nodetype;
    public int shelfid;
    public int slotid;
    public int cptype;
    public int alarmid;
    public int eqtype;
    public int alarmlevel;
    /**
     * Always present in the encoding and created up front, so deserialize reads into this object
     * rather than making a new one.
     */
    public AsnDateTimeType timefault = new AsnDateTimeType();
    /**
     * Null means no end time: serialize writes nothing for it, print leaves out its line, and
     * deserialize creates it only if the tagged field arrives.
     */
    public AsnDateTimeType timeend = null;
    /**
     * The five trailing integers come after the optional end time both when writing and when
     * reading.
     */
    public int param1;
    public int param2;
    public int param3;
    public int param4;
    public int param5;

    public AsnSupressedAlmRecord() {}

    /**
     * Integer fields are copied by value; both time fields go through the AsnDateTimeType copy
     * constructor.
     */
    public AsnSupressedAlmRecord(AsnSupressedAlmRecord arg) {
        this.nodeid = arg.nodeid;
        this.nodetype = arg.nodetype;
        this.shelfid = arg.shelfid;
        this.slotid = arg.slotid;
        this.cptype = arg.cptype;
        this.alarmid = arg.alarmid;
        this.eqtype = arg.eqtype;
        this.alarmlevel = arg.alarmlevel;
        this.timefault = new AsnDateTimeType(arg.timefault);
        this.timeend = new AsnDateTimeType(arg.timeend);
        this.param1 = arg.param1;
        this.param2 = arg.param2;
        this.param3 = arg.param3;
        this.param4 = arg.param4;
        this.param5 = arg.param5;
    }

    @Override
    public void serialize(Encoder enc) throws FStruException {
        // The returned number identifies this sequence and is handed to finishedBy after param5.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(this.nodeid);
        enc.serializeInteger(this.nodetype);
        enc.serializeInteger(this.shelfid);
        enc.serializeInteger(this.slotid);
        enc.serializeInteger(this.cptype);
        enc.serializeInteger(this.alarmid);
        enc.serializeInteger(this.eqtype);
        enc.serializeInteger(this.alarmlevel);
        // The required time has no tag of its own and sits between alarmlevel and the optional end
        // time.
        timefault.serialize(enc);

        if (this.timeend != null) {
            // The same tag is checked by deserialize, so a change here without the matching change
            // there would leave a sent end time unread.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            timeend.serialize(enc);
        }
        enc.serializeInteger(this.param1);
        enc.serializeInteger(this.param2);
        enc.serializeInteger(this.param3);
        enc.serializeInteger(this.param4);
        enc.serializeInteger(this.param5);
        enc.finishedBy(seq_nr);
    }

    @Override
    public void deserialize(Decoder dec) throws FStruException {
        // Reading mirrors serialize step by step; a mismatch in the order would assign values to
        // the wrong fields or fail on the optional tag.
        int seq_nr = dec.deserializeSequence();
        this.nodeid = dec.deserializeIntegerAsInt();
        this.nodetype = dec.deserializeIntegerAsInt();
        this.shelfid = dec.deserializeIntegerAsInt();
        this.slotid = dec.deserializeIntegerAsInt();
        this.cptype = dec.deserializeIntegerAsInt();
        this.alarmid = dec.deserializeIntegerAsInt();
        this.eqtype = dec.deserializeIntegerAsInt();
        this.alarmlevel = dec.deserializeIntegerAsInt();
        // timefault reads into the object already held by the field.
        timefault.deserialize(dec);

        // False means the end time is present, so a new object is built and read; otherwise
        // timeend keeps its earlier value, which is null on a new instance.
        if (dec.isNextOptional(Decoder.buildTag(2, 0)) == false) {
            this.timeend = new AsnDateTimeType();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            timeend.deserialize(dec);
        }
        // These five reads must follow the optional check, because that is where serialize writes
        // them.
        this.param1 = dec.deserializeIntegerAsInt();
        this.param2 = dec.deserializeIntegerAsInt();
        this.param3 = dec.deserializeIntegerAsInt();
        this.param4 = dec.deserializeIntegerAsInt();
        this.param5 = dec.deserializeIntegerAsInt();
        dec.finishedBy(seq_nr);
    }

    @Override
    public void print(PrintStream os, int indent) {
        int ii;
        os.println("-- asn file name: AsnSupressedAlmRecord --");
        os.println("{ " + "-- SEQUENCE --");
        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("nodeid = ");
        os.print(nodeid);
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("nodetype = ");
        os.print(nodetype);
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("shelfid = ");
        os.print(shelfid);
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("slotid = ");
        os.print(slotid);
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("cptype = ");
        os.print(cptype);
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("alarmid = ");
        os.print(alarmid);
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("eqtype = ");
        os.print(eqtype);
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("alarmlevel = ");
        os.print(alarmlevel);
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("timefault = ");
        timefault.print(os, indent + 2);
        os.println(',');
        // The end time line appears only when the field is set.
        if (this.timeend != null) {
            for (ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("timeend = ");
            timeend.print(os, indent + 2);
        }
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("param1 = ");
        os.print(param1);
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("param2 = ");
        os.print(param2);
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("param3 = ");
        os.print(param3);
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("param4 = ");
        os.print(param4);
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("param5 = ");
        os.print(param5);
        os.println();
        for (ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    @Override
    public void print(PrintStream os) {
        // Prints at the left margin, so the fields are indented two spaces.
        print(os, 0);
    }
}
