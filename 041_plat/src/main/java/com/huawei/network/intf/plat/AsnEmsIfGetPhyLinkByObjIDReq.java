/*
 * Carries a user ID, two byte-array object IDs and an optional view ID as one SEQUENCE. serialize
 * writes iUserID, oLeftID and oRightID in that order. It then appends iViewID with an implicit tag
 * built from (2, 0), but only when iViewID is non-null. deserialize reads the same three fields
 * every time, then uses isNextOptional on that tag to decide whether iViewID is present. The byte
 * arrays print through FStruFormat.convertToString rather than as raw bytes.
 */
package com.huawei.network.intf.plat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class AsnEmsIfGetPhyLinkByObjIDReq implements FStruct {
    public AsnEmsIfGetPhyLinkByObjIDReq() {
        super();
        // iViewID starts null, which serialize and print treat as an absent optional field.
        iViewID = null;
    }
    /**
     * Unlike the BigInteger fields, the two byte arrays are mutable, so they are duplicated with
     * System.arraycopy, and edits to the copy's arrays do not reach arg. Both arrays in arg must
     * be non-null because their lengths are read.
     */
    public AsnEmsIfGetPhyLinkByObjIDReq(AsnEmsIfGetPhyLinkByObjIDReq arg) {
        super();
        this.iUserID = arg.iUserID;
        oLeftID = new byte[arg.oLeftID.length];
        System.arraycopy(arg.oLeftID, 0, this.oLeftID, 0, arg.oLeftID.length);
        oRightID = new byte[arg.oRightID.length];
        System.arraycopy(arg.oRightID, 0, this.oRightID, 0, arg.oRightID.length);
        if (arg.iViewID != null) {
            iViewID = (BigInteger) arg.iViewID;
        } else {
            iViewID = null;
        }
    }
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(this.iUserID);
        enc.serializeOctetString(this.oLeftID);
        enc.serializeOctetString(this.oRightID);
        if (iViewID != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(this.iViewID);
        }
        enc.finishedBy(seq_nr);
    }
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        this.iUserID = dec.deserializeInteger();
        this.oLeftID = dec.deserializeOctetString();
        this.oRightID = dec.deserializeOctetString();
        // When isNextOptional returns true, the field is skipped and iViewID keeps its previous
        // value, which is null for a fresh object.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            int tag = Decoder.buildTag(2, 0);
            dec.setNextImplicit(tag);
            iViewID = dec.deserializeInteger();
        }
        dec.finishedBy(seq_nr);
    }
    /**
     * iUserID, oLeftID and oRightID must be set; only iViewID may be null.
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < (indent+2); ii++) {
            os.print(' ');
        }
        os.print("iUserID = ");
        os.print(iUserID.toString());
        os.println(',');
        for (int ii = 0; ii < (indent+2); ii++) {
            os.print(' ');
        }
        os.print("oLeftID = ");
        os.print(FStruFormat.convertToString(oLeftID));
        os.println(',');
        for (int ii = 0; ii < (indent+2); ii++) {
            os.print(' ');
        }
        os.print("oRightID = ");
        os.print(FStruFormat.convertToString(oRightID));
        os.println(',');
        if (iViewID != null) {
            for (int ii = 0; ii < (indent+2); ii++) {
                os.print(' ');
            }
            os.print("iViewID = ");
            os.print(iViewID.toString());
            os.println();
        }
        for (int ii = 0; ii < (indent); ii++) {
            os.print(' ');
        }
        os.print('}');
    }
    public void print(PrintStream os) {
        this.print(os, 0);
    }
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }
    public BigInteger iUserID;
    public byte[] oLeftID;
    public byte[] oRightID;
    public BigInteger iViewID;
}
