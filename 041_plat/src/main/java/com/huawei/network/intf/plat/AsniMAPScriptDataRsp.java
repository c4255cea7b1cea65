/*
 * Carries a script data reply: an integer error code, a byte-string detail and a nested
 * AsniMAPResultList. serialize and deserialize handle errorCode, errorDetail and then the list
 * inside one sequence, and the order must match on both sides. The list encodes, decodes and
 * prints itself, so this class only places it at the right point.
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

/**
 *  Represents the ASN.1 type AsniMAPScriptDataRsp
 *  
 */
public class AsniMAPScriptDataRsp implements FStruct {

    /** INTEGER AsniMAPScriptDataRsp.errorCode */
    public BigInteger errorCode;

    /** OCTET STRING AsniMAPScriptDataRsp.errorDetail */
    public byte[] errorDetail;

    /** AsniMAPScriptDataRsp.resultList */
    public AsniMAPResultList resultList;

    /** Create an initialized instance */
    public AsniMAPScriptDataRsp() {
        // resultList is created here because deserialize fills the existing list rather than
        // making a new one.
        resultList = new AsniMAPResultList();
    }

    /** Create a copy */
    public AsniMAPScriptDataRsp(AsniMAPScriptDataRsp arg) {
        // errorCode is shared, as an immutable BigInteger. errorDetail is copied into a new array
        // and must be non-null, and resultList is rebuilt through its own copy constructor.
        errorCode = arg.errorCode;
        errorDetail = new byte[arg.errorDetail.length];
        System.arraycopy(arg.errorDetail, 0, errorDetail, 0, arg.errorDetail.length);
        resultList = new AsniMAPResultList(arg.resultList);
    }

    /** Serialize this instance */
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(errorCode);
        enc.serializeOctetString(errorDetail);
        // The list writes its encoding as the last member of this sequence, before finishedBy
        // closes it.
        resultList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    /** Deserialize this instance */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        errorCode = dec.deserializeInteger();
        errorDetail = dec.deserializeOctetString();
        // Decoding goes into the list held in resultList, so it must be non-null at this point.
        resultList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    /** Print this instance - with initial indentation */
    public void print(PrintStream os, int indent) {
        int ii;
        os.println("{ -- SEQUENCE --");
        for (ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("errorCode = ");
        os.print(errorCode.toString());
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("errorDetail = ");
        os.print(FStruFormat.convertToString(errorDetail));
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("resultList = ");
        // The list prints its own bracketed block with indent + 2, and the newline after it
        // finishes this field's line. errorCode must be non-null, since print calls toString on
        // it.
        resultList.print(os, indent + 2);
        os.println();
        for (ii = 0; ii < indent; ii++)
            os.print(' ');
        os.print('}');
    }

    /** Print this instance */
    public void print(PrintStream os) {
        print(os, 0);
    }

    /** Returns a string representation of the structure */
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

}
