/*
 * Carries one template result, made of two integer identifiers, a returned byte string and a
 * nested result record, and converts it to and from a four-member SEQUENCE with no optional parts.
 * serialize and deserialize go through the members in the same fixed order, so a change to one
 * must be mirrored in the other. Each opens a sequence and closes it via finishedBy, using the
 * number the opening call returned. oResult is created at construction and filled in place by
 * deserialize.
 */
package com.huawei.network.qasn.m_q_ip_template_model;

import com.huawei.network.qasn.m_q_ip_dmf.AsnDmsUtilResult;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/** 
 * <pattern>
 *  SEQUENCE {
 *      iTemplID                       INTEGER,                    
 *      iDataFileID                    INTEGER,                    
 *      strConfigRet                   OCTET STRING,   
 *      oResult                        AsnDmsUtilResult            
 *  }
 * </pattern>
 */

public class AsnEmlCommonTempWithRetResult implements FStruct
{
    /**
     * Both identifiers default to -1, which remains when nothing is set or when the decoder yields
     * a null integer.
     */
    public int iTemplID  = -1;
    public int iDataFileID  = -1;
    /**
     * No default value; null until it is assigned or decoded.
     */
    public byte[] strConfigRet;
    public AsnDmsUtilResult oResult = new AsnDmsUtilResult();

    public AsnEmlCommonTempWithRetResult() {
    }

    /**
     * Requires arg.strConfigRet to be non-null, since its length is read. The bytes go into a new
     * array and oResult is copied through its own copy constructor.
     */
    public AsnEmlCommonTempWithRetResult(AsnEmlCommonTempWithRetResult arg) {
        iTemplID = arg.iTemplID;
        iDataFileID = arg.iDataFileID;
        strConfigRet = new byte[arg.strConfigRet.length];
        System.arraycopy(arg.strConfigRet, 0, strConfigRet, 0, arg.strConfigRet.length);
        oResult = new AsnDmsUtilResult(arg.oResult);
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        // valueOf keeps the sign, so an unset identifier is written as -1.
        enc.serializeInteger(BigInteger.valueOf(iTemplID));
        enc.serializeInteger(BigInteger.valueOf(iDataFileID));
        enc.serializeOctetString(strConfigRet);
        oResult.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        BigInteger bi = dec.deserializeInteger();
        // BigInteger.intValue keeps the low 32 bits, so an out-of-range value wraps; for example,
        // 2147483648 (2^31) becomes -2147483648.
        if (null != bi) {
            iTemplID = bi.intValue();
        }
        BigInteger bi1 = dec.deserializeInteger();
        if (null != bi1) {
            iDataFileID = bi1.intValue();
        }
            // The array returned by the decoder is stored directly and replaces any earlier one.
            strConfigRet = dec.deserializeOctetString();
        oResult.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    /**
     * All four members are always printed at indent + 2 spaces. The first three lines end with a
     * comma, and oResult's nested block ends with a plain newline before the closing brace.
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("iTemplID = ");
        os.print(this.iTemplID);
        os.println(',');


        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("iDataFileID = ");
        os.print(this.iDataFileID);
        os.println(',');


            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("strConfigRet = ");
            os.print(FStruFormat.convertToString(strConfigRet));
            os.println(',');


        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("oResult = ");
        this.oResult.print(os, indent + 2);
        os.println();

        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

    /**
     * Collects print(os, 0) in a byte buffer and converts it to a String once close has flushed
     * it.
     */
    public String toString() {
    	ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		this.print(ps);
		ps.close();
		return baos.toString();
    }
}
