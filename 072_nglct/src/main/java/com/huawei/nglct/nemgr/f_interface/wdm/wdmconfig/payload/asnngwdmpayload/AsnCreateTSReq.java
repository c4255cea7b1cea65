/*
 * Carries a request made of a user and shelf number, a list of time slots and an action code, and
 * converts it to and from the encoder's sequence form. The four fields are written and read in the
 * same fixed order inside one sequence. print shows them as an indented tree, and getNEID hands
 * out the shelf number as an int.
 */
package com.huawei.nglct.nemgr.f_interface.wdm.wdmconfig.payload.asnngwdmpayload;

import com.huawei.nglct.nemgr.f_interface.dcn.AsnSingleNEUtil;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnCreateTSReq implements FStruct, AsnSingleNEUtil {

    public AsnCreateTSReq() {
    }

    /**
     * Copies the BigInteger values by reference, which BigInteger's immutability allows, and
     * builds a separate time-slot list object from the source's.
     */
    public AsnCreateTSReq(AsnCreateTSReq _v) {
        userID = _v.userID;
        shelfID = _v.shelfID;
        tsList = new AsnTimeSlotList(_v.tsList);
        action = _v.action;
    }

    @Override
    public void serialize(Encoder enc) throws FStruException {
        int _seq_nr = enc.serializeSequence();
        enc.serializeInteger(userID);
        enc.serializeInteger(shelfID);
        tsList.serialize(enc);
        enc.serializeInteger(action);
        enc.finishedBy(_seq_nr);
    }

    @Override
    public void deserialize(Decoder dec) throws FStruException {
        int _seq_nr = dec.deserializeSequence();
        userID = dec.deserializeInteger();
        shelfID = dec.deserializeInteger();
        tsList.deserialize(dec);
        action = dec.deserializeInteger();
        dec.finishedBy(_seq_nr);
    }

    @Override
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }
        os.print("userID = ");
        os.print(userID.toString());
        os.println(',');
        for (int ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }
        os.print("shelfID = ");
        os.print(shelfID.toString());
        os.println(',');
        for (int ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }
        os.print("tsList = ");
        tsList.print(os, (indent + 2));
        os.println(',');
        for (int ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }
        os.print("action = ");
        os.print(action.toString());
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

    @Override
    public int getNEID() {
        return shelfID.intValue();
    }

    public BigInteger userID;
    public BigInteger shelfID;
    public AsnTimeSlotList tsList = new AsnTimeSlotList();
    public BigInteger action;

}
