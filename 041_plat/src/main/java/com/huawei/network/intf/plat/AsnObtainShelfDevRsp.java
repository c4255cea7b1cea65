/*
 * Holds a result integer and an optional list of AsnShelfDev entries, encoded as one SEQUENCE. Its
 * layout matches AsnObtainShelfDevReq: the integer comes first, then the list under the implicit
 * tag built from (2, 0), written only when the list is non-null. Decoding mirrors this and creates
 * the list only when isNextOptional reports it present.
 */
package com.huawei.network.intf.plat;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnObtainShelfDevRsp implements FStruct {

    public BigInteger iResult;
    public AsnObtainShelfDevRspSeqOf oShelfDevLst;

    public AsnObtainShelfDevRsp() {
        oShelfDevLst = null;
    }

    /**
     * Builds a new AsnObtainShelfDevRspSeqOf from arg's list, which shares the AsnShelfDev
     * entries; a null list stays null.
     */
    public AsnObtainShelfDevRsp(AsnObtainShelfDevRsp arg) {
        iResult = arg.iResult;
        if (arg.oShelfDevLst != null) {
            oShelfDevLst = new AsnObtainShelfDevRspSeqOf(arg.oShelfDevLst);
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(iResult);
        if (oShelfDevLst != null) {
            // This tag and the one set in deserialize must stay the same pair of numbers, since
            // each side sets it just before handling the list.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            oShelfDevLst.serialize(enc);
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        iResult = dec.deserializeInteger();
        if (dec.isNextOptional(Decoder.buildTag(2, 0)) == false) {
            oShelfDevLst = new AsnObtainShelfDevRspSeqOf();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            oShelfDevLst.deserialize(dec);
        }
        dec.finishedBy(seq_nr);
    }

    public void print(java.io.PrintStream os, int indent) {
        os.println("{" + " -- SEQUENCE --");
        for (int ii = 0; ii < indent+2; ii++) os.print(' ');
        os.print("iResult" + " = ");
        // iResult must be non-null here, because print calls toString on it with no check.
        os.print(iResult.toString());
        os.println(',');
        if (oShelfDevLst != null) {
            for (int ii = 0; ii < indent+2; ii++) os.print(' ');
            os.print("oShelfDevLst" + " = ");
            oShelfDevLst.print(os, indent+2);
            os.println();
        }
        for (int ii = 0; ii < indent; ii++) os.print(' ');
        os.print('}');
    }

    public void print(java.io.PrintStream os) {
        print(os, 0);
    }

    public String toString() {
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

}
