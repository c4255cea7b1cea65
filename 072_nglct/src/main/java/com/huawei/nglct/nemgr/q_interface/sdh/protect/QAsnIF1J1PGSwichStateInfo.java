/*
 * Holds eight integer fields, four prefixed device and four prefixed link, as a flat record. The
 * record is encoded as one sequence, decoded in the same order, and printed as indented text.
 * Adding or moving a field means changing four places together: the copy constructor, serialize,
 * deserialize and print. If serialize and deserialize disagree, every value after the change is
 * read into the wrong field.
 */
package com.huawei.nglct.nemgr.q_interface.sdh.protect;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class QAsnIF1J1PGSwichStateInfo implements FStruct {
    public int deviceWorkSlot;

    public int deviceWorkState;

    public int deviceProtectState;

    public int deviceSW;

    public int linkWorkSlot;

    public int linkWorkState;

    public int linkProtectState;

    public int linkSW;

    /**
     * Leaves all eight fields at 0 until deserialize or direct assignment sets them.
     */
    public QAsnIF1J1PGSwichStateInfo() {
    }

    /**
     * All fields are primitives, so this is a full copy by value. A null arg raises
     * NullPointerException.
     */
    public QAsnIF1J1PGSwichStateInfo(QAsnIF1J1PGSwichStateInfo arg) {
        deviceWorkSlot = arg.deviceWorkSlot;
        deviceWorkState = arg.deviceWorkState;
        deviceProtectState = arg.deviceProtectState;
        deviceSW = arg.deviceSW;
        linkWorkSlot = arg.linkWorkSlot;
        linkWorkState = arg.linkWorkState;
        linkProtectState = arg.linkProtectState;
        linkSW = arg.linkSW;
    }

    /**
     * The write order here fixes the layout: device fields first, then link fields, each as work
     * slot, work state, protect state, SW.
     */
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(deviceWorkSlot);
        enc.serializeInteger(deviceWorkState);
        enc.serializeInteger(deviceProtectState);
        enc.serializeInteger(deviceSW);
        enc.serializeInteger(linkWorkSlot);
        enc.serializeInteger(linkWorkState);
        enc.serializeInteger(linkProtectState);
        enc.serializeInteger(linkSW);
        enc.finishedBy(seq_nr);
    }

    /**
     * Reads the fields in exactly the order serialize wrote them. The sequence number from
     * deserializeSequence goes back to finishedBy for that same sequence.
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        deviceWorkSlot = dec.deserializeIntegerAsInt();
        deviceWorkState = dec.deserializeIntegerAsInt();
        deviceProtectState = dec.deserializeIntegerAsInt();
        deviceSW = dec.deserializeIntegerAsInt();
        linkWorkSlot = dec.deserializeIntegerAsInt();
        linkWorkState = dec.deserializeIntegerAsInt();
        linkProtectState = dec.deserializeIntegerAsInt();
        linkSW = dec.deserializeIntegerAsInt();
        dec.finishedBy(seq_nr);
    }

    /**
     * Unlike the request classes, this prints no file-name header. Its output starts with the
     * sequence brace, which suits printing after a list's indentation. With indent 0 each field
     * sits on its own line with two leading spaces, and every field except linkSW ends in a comma.
     * The closing "}" has no newline after it.
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; (ii < (indent + 2)); ii++) {
            os.print(' ');
        }
        os.print("deviceWorkSlot = ");
        os.print(deviceWorkSlot);
        os.println(',');
        for (int ii = 0; (ii < (indent + 2)); ii++) {
            os.print(' ');
        }
        os.print("deviceWorkState = ");
        os.print(deviceWorkState);
        os.println(',');
        for (int ii = 0; (ii < (indent + 2)); ii++) {
            os.print(' ');
        }
        os.print("deviceProtectState = ");
        os.print(deviceProtectState);
        os.println(',');
        for (int ii = 0; (ii < (indent + 2)); ii++) {
            os.print(' ');
        }
        os.print("deviceSW = ");
        os.print(deviceSW);
        os.println(',');
        for (int ii = 0; (ii < (indent + 2)); ii++) {
            os.print(' ');
        }
        os.print("linkWorkSlot = ");
        os.print(linkWorkSlot);
        os.println(',');
        for (int ii = 0; (ii < (indent + 2)); ii++) {
            os.print(' ');
        }
        os.print("linkWorkState = ");
        os.print(linkWorkState);
        os.println(',');
        for (int ii = 0; (ii < (indent + 2)); ii++) {
            os.print(' ');
        }
        os.print("linkProtectState = ");
        os.print(linkProtectState);
        os.println(',');
        for (int ii = 0; (ii < (indent + 2)); ii++) {
            os.print(' ');
        }
        os.print("linkSW = ");
        os.print(linkSW);
        os.println();
        for (int ii = 0; (ii < indent); ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    /**
     * Shortcut for a top-level print with no extra indent.
     */
    public void print(PrintStream os) {
        print(os, 0);
    }
}
