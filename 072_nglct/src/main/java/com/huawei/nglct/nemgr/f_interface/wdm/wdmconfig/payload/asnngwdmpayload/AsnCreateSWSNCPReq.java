/*
 * Carries a request with a user and shelf number, a working and a protecting AsnWDMEXCList, and an
 * action code, and converts it to and from the encoder's sequence form. serialize and deserialize
 * handle the five fields in one fixed order, which both sides must share. getNEID exposes the
 * shelf number as the int that AsnSingleNEUtil asks for. print dumps every field as an indented
 * tree.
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
public class AsnCreateSWSNCPReq implements FStruct, AsnSingleNEUtil {

    public AsnCreateSWSNCPReq() {
    }

    /**
     * Shares the immutable BigInteger values and gives the copy its own two list objects, built
     * from the source's lists.
     */
    public AsnCreateSWSNCPReq(AsnCreateSWSNCPReq _v) {
        userID = _v.userID;
        shelfID = _v.shelfID;
        workXCList = new AsnWDMEXCList(_v.workXCList);
        protectXCList = new AsnWDMEXCList(_v.protectXCList);
        action = _v.action;
    }

    @Override
    public void serialize(Encoder enc) throws FStruException {
        int _seq_nr = enc.serializeSequence();
        enc.serializeInteger(userID);
        enc.serializeInteger(shelfID);
        // The working list precedes the protecting list. Both have the same type, so swapping
        // these two lines in only one of serialize or deserialize would silently exchange the
        // lists.
        workXCList.serialize(enc);
        protectXCList.serialize(enc);
        enc.serializeInteger(action);
        enc.finishedBy(_seq_nr);
    }

    @Override
    public void deserialize(Decoder dec) throws FStruException {
        int _seq_nr = dec.deserializeSequence();
        userID = dec.deserializeInteger();
        shelfID = dec.deserializeInteger();
        workXCList.deserialize(dec);
        protectXCList.deserialize(dec);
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
        os.print("workXCList = ");
        workXCList.print(os, (indent + 2));
        os.println(',');
        for (int ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }
        os.print("protectXCList = ");
        protectXCList.print(os, (indent + 2));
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
    public AsnWDMEXCList workXCList = new AsnWDMEXCList();
    public AsnWDMEXCList protectXCList = new AsnWDMEXCList();
    public BigInteger action;

}
