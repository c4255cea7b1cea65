/*
 * Four required integers and two optional ones that describe a port's state, encoded as one fstru
 * sequence. The optional icpSlotID and icpPortID use -1 to mean absent. serialize leaves out a
 * field that holds -1, and deserialize leaves the field untouched when that field's tag is not
 * next, so a freshly built object keeps -1 there. The optional fields go out with implicit tags
 * built from (2, 0) and (2, 1), and deserialize looks for the same tags in the same order, so tags
 * and order must match between the two methods.
 */
package com.huawei.nglct.nemgr.f_interface.bscfg.port;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnPortStatusInfo implements FStruct {

    /**
     * port ID
     */
    public int portID;

    /**
     * port type
     */
    public int portType;

    /**
     * laser state
     */
    public int laserState;

    /**
     * port status
     */
    public int portStatus;

    /**
     * ICP slot ID, optional (-1 when absent)
     */
    public int icpSlotID;

    /**
     * ICP port ID, optional (-1 when absent)
     */
    public int icpPortID;

    /**
     * default constructor
     */
    public AsnPortStatusInfo() {
        // These -1 defaults make an unset instance encode without either optional field, and they
        // are the values that remain when a decoded message omits them.
        this.icpSlotID = -1;
        this.icpPortID = -1;

    }

    /**
     * copy constructor
     */
    public AsnPortStatusInfo(AsnPortStatusInfo from) {
        this.portID = from.portID;
        this.portType = from.portType;
        this.laserState = from.laserState;
        this.portStatus = from.portStatus;
        this.icpSlotID = from.icpSlotID;
        this.icpPortID = from.icpPortID;
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        // The four required integers are written without tags in declaration order; deserialize
        // reads them back in the same order.
        enc.serializeInteger(portID);
        enc.serializeInteger(portType);
        enc.serializeInteger(laserState);
        enc.serializeInteger(portStatus);
        // Example: with icpSlotID 3 and icpPortID -1, the output holds the four integers plus one
        // tagged integer 3; on decoding no (2, 1) field follows, so icpPortID stays -1.
        if (icpSlotID != -1) {
            // The implicit tag is set immediately before the integer it labels, and the decoder
            // uses it to tell which optional field is present.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(icpSlotID);
        }
        if (icpPortID != -1) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeInteger(icpPortID);
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        portID = dec.deserializeIntegerAsInt();
        portType = dec.deserializeIntegerAsInt();
        laserState = dec.deserializeIntegerAsInt();
        portStatus = dec.deserializeIntegerAsInt();
        // A false result from isNextOptional for this tag is taken to mean the field is present;
        // only then is the tag set and the integer read, and otherwise the field keeps its current
        // value.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))
                ) {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            icpSlotID = dec.deserializeIntegerAsInt();
        }
        // The port tag is checked after the slot tag, matching the order serialize writes them.
        if (!dec.isNextOptional(Decoder.buildTag(2, 1))
                ) {
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            icpPortID = dec.deserializeIntegerAsInt();
        }
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }
        os.print("portID = ");
        os.print(portID);
        os.println(',');
        for (int ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }
        os.print("portType = ");
        os.print(portType);
        os.println(',');
        for (int ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }
        os.print("laserState = ");
        os.print(laserState);
        os.println(',');
        for (int ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }
        os.print("portStatus = ");
        os.print(portStatus);
        os.println(',');
        // An absent optional field prints no name or value; the comma line after it is printed
        // either way.
        if (icpSlotID != -1) {
            for (int ii = 0; ii < (indent + 2); ii++) {
                os.print(' ');
            }
            os.print("icpSlotID = ");
            os.print(icpSlotID);
        }
        os.println(',');
        if (icpPortID != -1) {
            for (int ii = 0; ii < (indent + 2); ii++) {
                os.print(' ');
            }
            os.print("icpPortID = ");
            os.print(icpPortID);
        }
        os.println();
        // The closing brace goes at the caller's indent with no newline, so the enclosing printer
        // decides what follows.
        for (int ii = 0; ii < (indent); ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

}
