/*
 * Request carrying four integers, userID, shelfID, pgID and otnlevel, encoded as one SEQUENCE in
 * that fixed order. deserialize reads them back in the same order. It also implements
 * AsnSingleNEUtil, answering getNEID from shelfID. print writes each value on its own line at
 * indent plus two, with commas after every value but otnlevel.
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
public class AsnWDMWXCPSetOTNLevelReq implements FStruct, AsnSingleNEUtil {
    /**
     * All four fields start null; print calls toString on each, and getNEID calls intValue on
     * shelfID, so they must be set first.
     */
    public BigInteger userID;
    public BigInteger shelfID;
    public BigInteger pgID;
    public BigInteger otnlevel;

    public AsnWDMWXCPSetOTNLevelReq() {}

    /**
     * A plain reference copy is enough because BigInteger values are immutable.
     */
    public AsnWDMWXCPSetOTNLevelReq(AsnWDMWXCPSetOTNLevelReq arg) {
        this.userID = arg.userID;
        this.shelfID = arg.shelfID;
        this.pgID = arg.pgID;
        this.otnlevel = arg.otnlevel;
    }

    /**
     * The field order here must stay identical to deserialize, since the decoder reads the
     * integers back by position.
     */
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();

        enc.serializeInteger(this.userID);
        enc.serializeInteger(this.shelfID);
        enc.serializeInteger(this.pgID);
        enc.serializeInteger(this.otnlevel);

        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();

        this.userID = dec.deserializeInteger();
        this.shelfID = dec.deserializeInteger();
        this.pgID = dec.deserializeInteger();
        this.otnlevel = dec.deserializeInteger();

        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("userID = ");
        os.print(this.userID.toString());
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("shelfID = ");
        os.print(this.shelfID.toString());
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("pgID = ");
        os.print(this.pgID.toString());
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("otnlevel = ");
        os.print(this.otnlevel.toString());
        os.println();
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        this.print(os, 0);
    }

    /**
     * The NE id comes from shelfID; intValue keeps only the low 32 bits, so a shelfID of 2^32 + 7
     * yields 7.
     */
    @Override
    public int getNEID() {
        return this.shelfID.intValue();
    }
}
