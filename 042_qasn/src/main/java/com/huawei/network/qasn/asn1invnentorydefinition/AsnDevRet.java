/*
 * Carries a device id, a result integer and an optional block of error bytes, and encodes them as
 * one sequence in exactly that field order. The error bytes are written under an implicit tag
 * built from (2, 0) only when they are present. deserialize uses the same tag to test whether they
 * are there, so both methods must keep the same tag and order.
 */
package com.huawei.network.qasn.asn1invnentorydefinition;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * This class implements a SEQUENCE AsnDevRet.
 * 
 */
public class AsnDevRet implements FStruct {
    
    /**
     * Defaults to -1, and deserialize leaves it there if the decoder yields no integer.
     */
    public int iDevID = -1;
    public BigInteger iRet;
    public byte[] strErrInfo = null;
    
    public AsnDevRet() {
    }
    
    /**
     * The error bytes get a fresh array, so the two objects can change them independently; iRet is
     * shared, which is harmless for an immutable BigInteger.
     */
    public AsnDevRet(AsnDevRet arg) {
        iDevID = arg.iDevID;
        iRet = arg.iRet;
        if (arg.strErrInfo != null) {
            strErrInfo = new byte[arg.strErrInfo.length];
            System.arraycopy(arg.strErrInfo, 0, strErrInfo, 0, arg.strErrInfo.length);
        }
    }
    
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(iDevID));
        enc.serializeInteger(iRet);
        if (strErrInfo != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeOctetString(strErrInfo);
        }
        enc.finishedBy(seq_nr);
    }
    
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        BigInteger bi = dec.deserializeInteger();
        if (null != bi) {
            // intValue keeps only the low 32 bits, so a decoded 4294967301 (2^32 + 5) becomes 5.
            iDevID = bi.intValue();
        }
        iRet = dec.deserializeInteger();
        // When the tagged field is absent, strErrInfo keeps its current value, which is null on a
        // freshly built object.
        if (! dec.isNextOptional(Decoder.buildTag(2, 0))) {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            strErrInfo = dec.deserializeOctetString();
        }
        dec.finishedBy(seq_nr);
    }
    
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("iDevID = ");
        os.print(iDevID);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("iRet = ");
        // iRet has no default, so print needs it to be set first.
        os.print(iRet.toString());
        os.println(',');
        if (strErrInfo != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("strErrInfo = ");
            os.print(FStruFormat.convertToString(strErrInfo));
            os.println();
        }
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }
    
    public void print(PrintStream os) {
        print(os, 0);
    }
    
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return(baos.toString());
    }
    
}
