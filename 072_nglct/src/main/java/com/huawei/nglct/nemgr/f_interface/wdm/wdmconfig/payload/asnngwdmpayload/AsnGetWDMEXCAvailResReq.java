/*
 * Carries a request of userID, shelfID, resType and an AsnNVSList, written and read as one encoded
 * sequence in exactly that order, and exposes shelfID as the NE id through AsnSingleNEUtil. The
 * no-argument constructor creates only nvList; the three integers stay null until they are
 * assigned or decoded.
 */
package com.huawei.nglct.nemgr.f_interface.wdm.wdmconfig.payload.asnngwdmpayload;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnNVSList;
import com.huawei.nglct.nemgr.f_interface.dcn.AsnSingleNEUtil;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnGetWDMEXCAvailResReq
implements FStruct, AsnSingleNEUtil {

    public AsnGetWDMEXCAvailResReq() {
        this.nvList = new AsnNVSList();
    }

    public AsnGetWDMEXCAvailResReq(AsnGetWDMEXCAvailResReq arg) {
        userID = arg.userID;
        shelfID = arg.shelfID;
        resType = arg.resType;
        nvList = new AsnNVSList(arg.nvList);
    }
    public BigInteger userID;
    public BigInteger shelfID;
    public BigInteger resType;
    public AsnNVSList nvList;

    @Override
    public void serialize(Encoder enc)
    throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(userID);
        enc.serializeInteger(shelfID);
        // resType sits between shelfID and nvList in the encoding, so adding or moving a field
        // here must be mirrored in deserialize, or the decoder will read values into the wrong
        // fields.
        enc.serializeInteger(resType);
        nvList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    @Override
    public void deserialize(Decoder dec)
    throws FStruException {
        int seq_nr = dec.deserializeSequence();
        userID = dec.deserializeInteger();
        shelfID = dec.deserializeInteger();
        resType = dec.deserializeInteger();
        nvList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    /**
     * Each integer must be non-null because toString is called on it; for userID 1, shelfID 2 and
     * resType 3 at indent 0 the lines read "  userID = 1,", "  shelfID = 2," and "  resType = 3,"
     * before nvList.
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("userID = ");
        os.print(userID.toString());
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("shelfID = ");
        os.print(shelfID.toString());
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("resType = ");
        os.print(resType.toString());
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("nvList = ");
        nvList.print(os, indent + 2);
        os.println();
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

    @Override
    public int getNEID() {
        return shelfID.intValue();
    }
}
