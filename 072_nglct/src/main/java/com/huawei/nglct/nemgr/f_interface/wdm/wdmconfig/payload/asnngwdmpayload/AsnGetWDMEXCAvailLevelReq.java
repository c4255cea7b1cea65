/*
 * Carries a request of userID, shelfID and an AsnNVSList, encoded as one sequence in that order,
 * and reports shelfID as its NE id through AsnSingleNEUtil. The no-argument constructor creates
 * only nvList, so the two integers must be assigned before serialize or print. deserialize assigns
 * them from the decoder and decodes into the existing list.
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
public class AsnGetWDMEXCAvailLevelReq
implements FStruct, AsnSingleNEUtil {

    public AsnGetWDMEXCAvailLevelReq() {
        this.nvList = new AsnNVSList();
    }

    /**
     * BigInteger values are immutable, so sharing them with arg is enough; only nvList gets a new
     * object through its copy constructor.
     */
    public AsnGetWDMEXCAvailLevelReq(AsnGetWDMEXCAvailLevelReq arg) {
        userID = arg.userID;
        shelfID = arg.shelfID;
        nvList = new AsnNVSList(arg.nvList);
    }
    public BigInteger userID;
    public BigInteger shelfID;
    public AsnNVSList nvList;

    @Override
    public void serialize(Encoder enc)
    throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(userID);
        enc.serializeInteger(shelfID);
        nvList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    @Override
    public void deserialize(Decoder dec)
    throws FStruException {
        int seq_nr = dec.deserializeSequence();
        userID = dec.deserializeInteger();
        shelfID = dec.deserializeInteger();
        nvList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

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
        // intValue returns the low 32 bits of shelfID, so 12 yields 12, while a value above
        // Integer.MAX_VALUE does not come back unchanged.
        return shelfID.intValue();
    }
}
