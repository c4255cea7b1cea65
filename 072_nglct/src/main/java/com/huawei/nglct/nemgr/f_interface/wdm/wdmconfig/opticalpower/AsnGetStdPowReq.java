/*
 * Implements FStruct by hand: serialize and deserialize walk the same four fields in the same
 * order inside one sequence, and print renders them as an indented block.
 */
package com.huawei.nglct.nemgr.f_interface.wdm.wdmconfig.opticalpower;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Query of the standard optical power of ports: a user, a mission, a request type and a list of power port
 * indexes, encoded as one sequence in field order.
 */
public class AsnGetStdPowReq implements FStruct {

    public AsnGetStdPowReq() {
    }

    /**
     * Shares the three BigInteger values, which are immutable, and gives the copy its own port
     * list built from the source's list; _v must not be null.
     */
    public AsnGetStdPowReq(AsnGetStdPowReq _v) {
        userID = _v.userID;
        missionID = _v.missionID;
        reqType = _v.reqType;
        portList = new AsnPowerPortIndexList(_v.portList);
    }

    @Override
    public void serialize(Encoder enc) throws FStruException {
        // The number returned when the sequence is opened is handed to finishedBy at the end.
        int _seq_nr = enc.serializeSequence();
        enc.serializeInteger(userID);
        enc.serializeInteger(missionID);
        enc.serializeInteger(reqType);
        portList.serialize(enc);
        enc.finishedBy(_seq_nr);
    }

    @Override
    public void deserialize(Decoder dec) throws FStruException {
        // Reads the fields in the order serialize writes them; changing one order without the
        // other breaks round trips.
        int _seq_nr = dec.deserializeSequence();
        userID = dec.deserializeInteger();
        missionID = dec.deserializeInteger();
        reqType = dec.deserializeInteger();
        // Fills the existing port list in place, so portList must not be null here.
        portList.deserialize(dec);
        dec.finishedBy(_seq_nr);
    }

    @Override
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }
        os.print("userID = ");
        // Calling toString on a null field throws, so all three integers must be set before
        // printing.
        os.print(userID.toString());
        os.println(',');
        for (int ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }
        os.print("missionID = ");
        os.print(missionID.toString());
        os.println(',');
        for (int ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }
        os.print("reqType = ");
        os.print(reqType.toString());
        os.println(',');
        for (int ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }
        os.print("portList = ");
        // The nested list is printed two spaces deeper.
        portList.print(os, (indent + 2));
        os.println();
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    @Override
    public void print(PrintStream os) {
        print(os, 0);
    }

    public BigInteger userID;
    public BigInteger missionID;
    public BigInteger reqType;
    public AsnPowerPortIndexList portList = new AsnPowerPortIndexList();

}
