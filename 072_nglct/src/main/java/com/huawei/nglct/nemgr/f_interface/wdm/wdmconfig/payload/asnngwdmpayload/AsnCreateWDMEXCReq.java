/*
 * Carries a request for one shelf, made of a user and shelf number, a singleXCList and an action
 * code, and turns it to and from the encoder's sequence form. serialize and deserialize must keep
 * the same field order: user, shelf, list, action. print writes the fields as an indented tree
 * with the list one level deeper, and getNEID gives the shelf number as an int for AsnSingleNEUtil
 * callers.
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
public class AsnCreateWDMEXCReq implements FStruct, AsnSingleNEUtil {

    public AsnCreateWDMEXCReq() {
    }

    /**
     * The copy gets its own singleXCList built from the source's list, while the immutable
     * BigInteger values are shared.
     */
    public AsnCreateWDMEXCReq(AsnCreateWDMEXCReq _v) {
        userID = _v.userID;
        shelfID = _v.shelfID;
        singleXCList = new AsnWDMEXCList(_v.singleXCList);
        action = _v.action;
    }

    @Override
    public void serialize(Encoder enc) throws FStruException {
        // Each serializeInteger call must match a deserializeInteger at the same position, since
        // deserialize reads the fields back in exactly this order.
        int _seq_nr = enc.serializeSequence();
        enc.serializeInteger(userID);
        enc.serializeInteger(shelfID);
        singleXCList.serialize(enc);
        enc.serializeInteger(action);
        enc.finishedBy(_seq_nr);
    }

    @Override
    public void deserialize(Decoder dec) throws FStruException {
        int _seq_nr = dec.deserializeSequence();
        userID = dec.deserializeInteger();
        shelfID = dec.deserializeInteger();
        singleXCList.deserialize(dec);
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
        os.print("singleXCList = ");
        singleXCList.print(os, (indent + 2));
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
    public AsnWDMEXCList singleXCList = new AsnWDMEXCList();
    public BigInteger action;

}
