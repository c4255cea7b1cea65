/*
 * Holds the five-part key of a record: three integers and two octet strings, all required, written
 * and read as one sequence in the order neID, iMDID, strMDName, iMAID, strMAName. QAsnOldMABase
 * embeds one as its first field and uses it through its copy constructor, serialize, deserialize
 * and print. Unlike that class, nothing here is optional or tagged, so every field is encoded
 * every time.
 */
package com.huawei.network.qasn.m_q_ip_8021ag_model;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnOldMAIndex implements FStruct {
/**
 * The integers default to -1, and the byte arrays stay null until they are assigned or decoded.
 */
public int neID = (int) -1;
public int iMDID = (int) -1;
public byte[] strMDName;
public int iMAID = (int) -1;
public byte[] strMAName;

public QAsnOldMAIndex() {
}

/**
 * Both name arrays are copied into new arrays. Their lengths are read without a null check, so
 * source must have both set.
 */
public QAsnOldMAIndex(QAsnOldMAIndex source) {
    this.neID = source.neID;
    this.iMDID = source.iMDID;
    strMDName = new byte[source.strMDName.length];
    System.arraycopy(source.strMDName, 0, strMDName, 0, source.strMDName.length);
    this.iMAID = source.iMAID;
    strMAName = new byte[source.strMAName.length];
    System.arraycopy(source.strMAName, 0, strMAName, 0, source.strMAName.length);
}

public void serialize(Encoder encoder_$) throws FStruException {
    int sSEQ_seq_of_$ = encoder_$.serializeSequence();
    BigInteger bITMP_$;
    bITMP_$ = BigInteger.valueOf(this.neID);
    encoder_$.serializeInteger(bITMP_$);
    bITMP_$ = BigInteger.valueOf(this.iMDID);
    encoder_$.serializeInteger(bITMP_$);
    // Written with no tag override and no presence check, unlike the optional fields of
    // QAsnOldMABase.
    encoder_$.serializeOctetString(this.strMDName);
    bITMP_$ = BigInteger.valueOf(this.iMAID);
    encoder_$.serializeInteger(bITMP_$);
    encoder_$.serializeOctetString(this.strMAName);
    encoder_$.finishedBy(sSEQ_seq_of_$);    
}

public void deserialize(Decoder decoder_$) throws FStruException {
    int sSEQ_seq_of_$ = decoder_$.deserializeSequence();
    BigInteger bITMP_$;
    bITMP_$ = decoder_$.deserializeInteger();
    if (null != bITMP_$) {
        this.neID = bITMP_$.intValue();
    }
    bITMP_$ = decoder_$.deserializeInteger();
    if (null != bITMP_$) {
        this.iMDID = bITMP_$.intValue();
    }
    // Takes whatever the decoder returns, null included, whereas the integers keep their old value
    // on null.
    this.strMDName = decoder_$.deserializeOctetString();
    bITMP_$ = decoder_$.deserializeInteger();
    if (null != bITMP_$) {
        this.iMAID = bITMP_$.intValue();
    }
    this.strMAName = decoder_$.deserializeOctetString();
    decoder_$.finishedBy(sSEQ_seq_of_$);    
}

/**
 * Same layout as QAsnOldMABase.print, except that every field is always shown and only strMAName
 * ends without a comma.
 */
public void print(java.io.PrintStream out_$, int iIdent_$) {
    out_$.println("{ -- SEQUENCE --");
    for (int ii_$ = 0; ii_$ < iIdent_$ + 2; ii_$++) {
        out_$.print(' ');
    }
    out_$.print("neID = ");
    out_$.print(this.neID);
    out_$.println(',');
    for (int ii_$ = 0; ii_$ < iIdent_$ + 2; ii_$++) {
        out_$.print(' ');
    }
    out_$.print("iMDID = ");
    out_$.print(this.iMDID);
    out_$.println(',');
    for (int ii_$ = 0; ii_$ < iIdent_$ + 2; ii_$++) {
        out_$.print(' ');
    }
    out_$.print("strMDName = ");
    out_$.print(FStruFormat.convertToString(this.strMDName));
    out_$.println(',');
    for (int ii_$ = 0; ii_$ < iIdent_$ + 2; ii_$++) {
        out_$.print(' ');
    }
    out_$.print("iMAID = ");
    out_$.print(this.iMAID);
    out_$.println(',');
    for (int ii_$ = 0; ii_$ < iIdent_$ + 2; ii_$++) {
        out_$.print(' ');
    }
    out_$.print("strMAName = ");
    out_$.print(FStruFormat.convertToString(this.strMAName));
    out_$.println();
    for (int ii_$ = 0; ii_$ < iIdent_$; ii_$++) {
        out_$.print(' ');
    }
    out_$.print('}');
}

public void print(java.io.PrintStream out_$) {
    this.print(out_$, 0);
}

public String toString() {
    java.io.ByteArrayOutputStream baos_$ = 
        new java.io.ByteArrayOutputStream();
    java.io.PrintStream ps_$ = new java.io.PrintStream(baos_$);
    this.print(ps_$);
    ps_$.close();
    return baos_$.toString();
}

}


/*
 * SEQUENCE definition
 */
