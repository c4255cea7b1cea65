/*
 * Holds one record of a key, three byte-string labels and four integer fields, and converts it to
 * and from the fstru encoder and decoder as a single SEQUENCE whose members appear in a fixed
 * order. serialize and deserialize walk the fields in the same order, so a field that is added or
 * moved has to change both methods, and print, together. print writes an indented text form, and
 * toString captures that text into a String. The four integer fields start at -1 and keep their
 * current value whenever the decoder yields no integer.
 */
package com.huawei.network.qasn.m_q_tnp_model;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnTNPBase implements FStruct {

    /**
     * Starts non-null so that serialize and print can call into it on a freshly built object;
     * deserialize fills this same instance rather than replacing it.
     */
    public QAsnUniResID oTNPKey = new QAsnUniResID(); 
    /**
     * The three byte arrays start null, and the copy constructor needs all three to be non-null in
     * its argument because it reads each one's length.
     */
    public byte[] userLabel;

    public byte[] aliasName;

    public byte[] owner;

    public int iSrcNeID = -1; 
    public int iSinkNeID = -1; 
    public int iProtectionGroupType = -1; 
    public int iProtectionSchemeState = -1; 

    public QAsnTNPBase() {
        
    }

    /**
     * Builds the key through QAsnUniResID's copy constructor and copies each byte array into a new
     * array of the same length, so later writes into arg's arrays do not reach this object. It
     * throws NullPointerException if arg or any of its three arrays is null.
     */
    public QAsnTNPBase(QAsnTNPBase arg) {
        oTNPKey = new QAsnUniResID(arg.oTNPKey);
        userLabel = new byte[arg.userLabel.length];
        System.arraycopy(arg.userLabel, 0, userLabel, 0, arg.userLabel.length);
        aliasName = new byte[arg.aliasName.length];
        System.arraycopy(arg.aliasName, 0, aliasName, 0, arg.aliasName.length);
        owner = new byte[arg.owner.length];
        System.arraycopy(arg.owner, 0, owner, 0, arg.owner.length);
        iSrcNeID = arg.iSrcNeID;
        iSinkNeID = arg.iSinkNeID;
        iProtectionGroupType = arg.iProtectionGroupType;
        iProtectionSchemeState = arg.iProtectionSchemeState;
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        oTNPKey.serialize(enc);
        enc.serializeOctetString(userLabel);
        enc.serializeOctetString(aliasName);
        enc.serializeOctetString(owner);
        // Each int is widened to a BigInteger, and the -1 default is encoded like any other value.
        enc.serializeInteger(BigInteger.valueOf(iSrcNeID));
        enc.serializeInteger(BigInteger.valueOf(iSinkNeID));
        enc.serializeInteger(BigInteger.valueOf(iProtectionGroupType));
        enc.serializeInteger(BigInteger.valueOf(iProtectionSchemeState));
        // Closes the SEQUENCE opened above, using the number that serializeSequence returned.
        enc.finishedBy(seq_nr);
    }

    
    public void deserialize(Decoder dec) throws FStruException {
        BigInteger ASN1H3;
        int seq_nr = dec.deserializeSequence();
        oTNPKey.deserialize(dec);
        userLabel = dec.deserializeOctetString();
        aliasName = dec.deserializeOctetString();
        owner = dec.deserializeOctetString();
        // The one BigInteger variable is reused for all four reads, and a null result leaves the
        // field unchanged. intValue keeps only the low 32 bits, so a decoded 4294967301 (2^32 + 5)
        // becomes 5.
        ASN1H3 = dec.deserializeInteger();
        if (null != ASN1H3) {
            iSrcNeID = ASN1H3.intValue();
        }
        ASN1H3 = dec.deserializeInteger();
        if (null != ASN1H3) {
            iSinkNeID = ASN1H3.intValue();
        }
        ASN1H3 = dec.deserializeInteger();
        if (null != ASN1H3) {
            iProtectionGroupType = ASN1H3.intValue();
        }
        ASN1H3 = dec.deserializeInteger();
        if (null != ASN1H3) {
            iProtectionSchemeState = ASN1H3.intValue();
        }
        dec.finishedBy(seq_nr);
    }


    
    /**
     * Writes one "name = value" line per field, each indented by indent + 2 spaces, with a comma
     * after every field but the last. The nested key printer also gets indent + 2, so its closing
     * brace lines up with the field names. The closing brace here is indented by indent and has no
     * newline after it, which leaves the caller to decide what follows. At indent 0 the output
     * starts "{ -- SEQUENCE --" and ends with "  iProtectionSchemeState = -1" and then "}" while
     * that field is still at its default.
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("oTNPKey = ");
        oTNPKey.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("userLabel = ");  
        os.print(FStruFormat.convertToString(userLabel));
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("aliasName = ");  
        os.print(FStruFormat.convertToString(aliasName));
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("owner = ");  
        os.print(FStruFormat.convertToString(owner));
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("iSrcNeID = ");  
        os.print(iSrcNeID);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("iSinkNeID = ");  
        os.print(iSinkNeID);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("iProtectionGroupType = ");  
        os.print(iProtectionGroupType);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("iProtectionSchemeState = ");  
        os.print(iProtectionSchemeState);
        os.println();
        for (int ii = 0; ii < indent; ++ii) {
            os.print(' ');
        }
        os.print('}');
    }
    public void print(PrintStream os) {
        print(os, 0);
    }
    /**
     * Captures print at indent 0 into an in-memory buffer. Closing the PrintStream flushes it
     * before the bytes are turned into a String with the platform default charset.
     */
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

}
