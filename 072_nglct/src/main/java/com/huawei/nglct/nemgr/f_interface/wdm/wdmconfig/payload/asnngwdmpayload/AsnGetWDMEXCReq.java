/*
 * Carries a request of three integers, userID, missionID and shelfID, followed by two AsnIntList
 * members that may be absent, all encoded as one sequence. Each list is written only when non-null
 * and is marked with its own implicit tag. deserialize checks for each tag before decoding, so a
 * null list is sent as absent. shelfID also serves as the NE id through AsnSingleNEUtil.
 */
package com.huawei.nglct.nemgr.f_interface.wdm.wdmconfig.payload.asnngwdmpayload;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnIntList;
import com.huawei.nglct.nemgr.f_interface.dcn.AsnSingleNEUtil;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnGetWDMEXCReq
implements FStruct, AsnSingleNEUtil {

    public AsnGetWDMEXCReq() {
        // Both lists start null, which serialize treats as absent and skips.
        this.subrackIDList = null;
        this.slotIDList = null;
    }

    /**
     * The copy constructor copies arg's lists only when they are non-null, like
     * serialize, which guards against null.
     */
    public AsnGetWDMEXCReq(AsnGetWDMEXCReq arg) {
        userID = arg.userID;
        missionID = arg.missionID;
        shelfID = arg.shelfID;
        subrackIDList = arg.subrackIDList == null ? null : new AsnIntList(arg.subrackIDList);
        slotIDList = arg.slotIDList == null ? null : new AsnIntList(arg.slotIDList);
    }
    public BigInteger userID;
    public BigInteger missionID;
    public BigInteger shelfID;
    public AsnIntList subrackIDList;
    public AsnIntList slotIDList;

    @Override
    public void serialize(Encoder enc)
    throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(userID);
        enc.serializeInteger(missionID);
        enc.serializeInteger(shelfID);
        if (this.subrackIDList != null) {
            // The tag built from (2, 0) is set for the next element written, which is this list;
            // deserialize sets the same value, and the second list uses (2, 1), so each optional
            // list carries its own tag.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            this.subrackIDList.serialize(enc);
        }
        if (this.slotIDList != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            this.slotIDList.serialize(enc);
        }
        enc.finishedBy(seq_nr);
    }

    @Override
    public void deserialize(Decoder dec)
    throws FStruException {
        int seq_nr = dec.deserializeSequence();
        userID = dec.deserializeInteger();
        missionID = dec.deserializeInteger();
        shelfID = dec.deserializeInteger();
        // A list is created and decoded only when isNextOptional returns false for its tag;
        // otherwise the field keeps its current value, which is null right after the no-argument
        // constructor.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            this.subrackIDList = new AsnIntList();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            this.subrackIDList.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            this.slotIDList = new AsnIntList();
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            this.slotIDList.deserialize(dec);
        }
        dec.finishedBy(seq_nr);
    }

    /**
     * missionID, like userID and shelfID, must be set before printing because toString is called
     * on it, while each list is printed only when it is non-null.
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
        os.print("missionID = ");
        os.print(missionID.toString());
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("shelfID = ");
        os.print(shelfID.toString());
        os.println(',');
        if (this.subrackIDList != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("subrackIDList = ");
            this.subrackIDList.print(os, indent + 2);
        }
        os.println(',');
        if (this.slotIDList != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("slotIDList = ");
            this.slotIDList.print(os, indent + 2);
        }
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
        // Returns shelfID as an int through intValue, which keeps the low 32 bits; the two lists
        // play no part in the NE id.
        return shelfID.intValue();
    }
}
