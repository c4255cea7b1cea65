/*
 * Carries a request holding a user number, a shelf number, an xcID and one protectXC entry, and
 * moves it to and from the encoder's sequence form. serialize and deserialize visit the four
 * fields in the same order inside one sequence. print writes them as an indented tree, and getNEID
 * exposes the shelf number as an int for AsnSingleNEUtil.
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
public class AsnEXC2SWSNCPReq implements FStruct, AsnSingleNEUtil {

    public AsnEXC2SWSNCPReq() {
    }

    /**
     * protectXC is a single AsnWDMEXC, not a list, and the copy constructor rebuilds it so the
     * copy does not share it. The BigInteger values are immutable and shared.
     */
    public AsnEXC2SWSNCPReq(AsnEXC2SWSNCPReq _v) {
        userID = _v.userID;
        shelfID = _v.shelfID;
        xcID = _v.xcID;
        protectXC = new AsnWDMEXC(_v.protectXC);
    }

    @Override
    public void serialize(Encoder enc) throws FStruException {
        int _seq_nr = enc.serializeSequence();
        enc.serializeInteger(userID);
        enc.serializeInteger(shelfID);
        enc.serializeInteger(xcID);
        protectXC.serialize(enc);
        enc.finishedBy(_seq_nr);
    }

    @Override
    public void deserialize(Decoder dec) throws FStruException {
        int _seq_nr = dec.deserializeSequence();
        userID = dec.deserializeInteger();
        shelfID = dec.deserializeInteger();
        xcID = dec.deserializeInteger();
        protectXC.deserialize(dec);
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
        os.print("xcID = ");
        os.print(xcID.toString());
        os.println(',');
        for (int ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }
        os.print("protectXC = ");
        protectXC.print(os, (indent + 2));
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
    public BigInteger xcID;
    public AsnWDMEXC protectXC = new AsnWDMEXC();

}
