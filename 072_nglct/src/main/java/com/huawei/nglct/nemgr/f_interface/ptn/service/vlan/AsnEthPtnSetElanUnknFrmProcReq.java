/*
 * Holds a request of two leading integers, an elanIndex and two trailing integers,
 * unknSingleFrmProc and unknMultiFrmProc, every one required. serialize writes them as a single
 * sequence in declaration order and deserialize reads them back in that same order. print lists
 * them one per line and delegates elanIndex to its own print.
 */
package com.huawei.nglct.nemgr.f_interface.ptn.service.vlan;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnEthPtnSetElanUnknFrmProcReq implements FStruct {
    public java.math.BigInteger userID;
    public java.math.BigInteger neID;
    public AsnEthPthElanIndex elanIndex = new AsnEthPthElanIndex();
    /**
     * No range is checked on unknSingleFrmProc or unknMultiFrmProc here; whatever BigInteger is
     * held is handed to the encoder as it is.
     */
    public java.math.BigInteger unknSingleFrmProc;
    public java.math.BigInteger unknMultiFrmProc;

    public AsnEthPtnSetElanUnknFrmProcReq() {
    }

    /**
     * elanIndex gets a new object through its copy constructor, while the four integer references
     * are shared with arg.
     */
    public AsnEthPtnSetElanUnknFrmProcReq(AsnEthPtnSetElanUnknFrmProcReq arg) {
        this.userID = arg.userID;
        this.neID = arg.neID;
        this.elanIndex = new AsnEthPthElanIndex(arg.elanIndex);
        this.unknSingleFrmProc = arg.unknSingleFrmProc;
        this.unknMultiFrmProc = arg.unknMultiFrmProc;
    }

    /**
     * The integers are written directly, and elanIndex writes itself between them. Moving any call
     * changes the encoded order, and deserialize must be changed the same way.
     */
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(this.userID);
        enc.serializeInteger(this.neID);
        this.elanIndex.serialize(enc);
        enc.serializeInteger(this.unknSingleFrmProc);
        enc.serializeInteger(this.unknMultiFrmProc);
        enc.finishedBy(seq_nr);
    }

    /**
     * elanIndex is decoded into the object already held, so it must not be null when deserialize
     * runs.
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        this.userID = dec.deserializeInteger();
        this.neID = dec.deserializeInteger();
        this.elanIndex.deserialize(dec);
        this.unknSingleFrmProc = dec.deserializeInteger();
        this.unknMultiFrmProc = dec.deserializeInteger();
        dec.finishedBy(seq_nr);
    }

    /**
     * All four integers must be non-null here. The last field ends with a plain newline instead of
     * a comma, so the closing "}" follows on its own line.
     */
    public void print(java.io.PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("userID = ");
        os.print(this.userID.toString());
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("neID = ");
        os.print(this.neID.toString());
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("elanIndex = ");
        this.elanIndex.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("unknSingleFrmProc = ");
        os.print(this.unknSingleFrmProc.toString());
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("unknMultiFrmProc = ");
        os.print(this.unknMultiFrmProc.toString());
        os.println();
        for (int ii = 0; ii < indent; ii++)
            os.print(' ');
        os.print('}');
    }

    public void print(java.io.PrintStream os) {
        print(os, 0);
    }
}
