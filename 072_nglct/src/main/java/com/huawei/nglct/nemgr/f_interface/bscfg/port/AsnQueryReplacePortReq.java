/*
 * A request carrying four integers (userID, neID, slotID and portID), encoded as one fstru
 * sequence in that fixed order. deserialize reads them back in the same order, and print renders
 * them as an indented block. Every field is a plain int, so the copy constructor copies values and
 * a default instance encodes four zeros.
 */
package com.huawei.nglct.nemgr.f_interface.bscfg.port;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnQueryReplacePortReq implements FStruct {

    /**
     * User ID
     */
    public int userID;

    /**
     * NE ID
     */
    public int neID;

    /**
     * slot ID
     */
    public int slotID;

    /**
     * port ID
     */
    public int portID;

    /**
     * default constructor
     */
    public AsnQueryReplacePortReq() {
    }

    /**
     * copy constructor
     */
    public AsnQueryReplacePortReq(AsnQueryReplacePortReq from) {
        // All fields are primitives, so assignment gives a fully independent copy.
        this.userID = from.userID;
        this.neID = from.neID;
        this.slotID = from.slotID;
        this.portID = from.portID;
    }

    public void serialize(Encoder enc) throws FStruException {
        // Fields are written in declaration order inside one sequence; deserialize must keep the
        // same order, because the integers carry no names or tags to tell them apart.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(userID);
        enc.serializeInteger(neID);
        enc.serializeInteger(slotID);
        enc.serializeInteger(portID);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        // Each integer is read back as an int, in the order serialize wrote them.
        userID = dec.deserializeIntegerAsInt();
        neID = dec.deserializeIntegerAsInt();
        slotID = dec.deserializeIntegerAsInt();
        portID = dec.deserializeIntegerAsInt();
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        // The label line is printed flush left whatever the indent is, ahead of the opening brace.
        os.println("-- asn file name: AsnQueryReplacePortReq --");
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }
        os.print("userID = ");
        os.print(userID);
        os.println(',');
        for (int ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }
        os.print("neID = ");
        os.print(neID);
        os.println(',');
        for (int ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }
        os.print("slotID = ");
        os.print(slotID);
        os.println(',');
        for (int ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }
        os.print("portID = ");
        os.print(portID);
        // The last field ends with a bare newline instead of a comma, so the block has no trailing
        // separator.
        os.println();
        for (int ii = 0; ii < (indent); ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

}
