/*
 * Holds one template entry, made of two integer identifiers and a configuration byte string, and
 * converts it to and from a three-member SEQUENCE with no optional parts. serialize writes the two
 * integers and then the octet string between serializeSequence and finishedBy. deserialize reads
 * them in that same order. print and toString render the three members as an indented brace block.
 */
package com.huawei.network.qasn.m_q_ip_template_model;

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
 *      strConfiglet                   OCTET STRING
 *  }
 * </pattern>
 */

public class AsnEmlCommonTemplate implements FStruct
{
    /**
     * -1 marks an identifier that was never set or for which the decoder returned a null integer.
     */
    public int iTemplID  = -1;
    public int iDataFileID  = -1;
    /**
     * No default value; null until it is assigned or decoded.
     */
    public byte[] strConfiglet;

    public AsnEmlCommonTemplate() {
    }

    /**
     * Requires arg.strConfiglet to be non-null, since its length is read. Copying into a new array
     * keeps later edits to either object's bytes separate.
     */
    public AsnEmlCommonTemplate(AsnEmlCommonTemplate arg) {
        iTemplID = arg.iTemplID;
        iDataFileID = arg.iDataFileID;
        strConfiglet = new byte[arg.strConfiglet.length];
        System.arraycopy(arg.strConfiglet, 0, strConfiglet, 0, arg.strConfiglet.length);
    }

    /**
     * The order here, iTemplID, then iDataFileID, then strConfiglet, is the order deserialize
     * expects.
     */
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(iTemplID));
        enc.serializeInteger(BigInteger.valueOf(iDataFileID));
        enc.serializeOctetString(strConfiglet);
        enc.finishedBy(seq_nr);
    }

    /**
     * The sequence number from deserializeSequence is handed back to finishedBy after the last
     * member is read.
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        BigInteger bi = dec.deserializeInteger();
        // intValue keeps the low 32 bits of the decoded value; for example, 4294967295 (2^32 − 1)
        // becomes -1.
        if (null != bi) {
            iTemplID = bi.intValue();
        }
        BigInteger bi1 = dec.deserializeInteger();
        if (null != bi1) {
            iDataFileID = bi1.intValue();
        }
        // The decoded array replaces any earlier value, even when it is null.
        strConfiglet = dec.deserializeOctetString();
        dec.finishedBy(seq_nr);
    }

    /**
     * Prints all three members at indent + 2 spaces. The first two end with a comma and
     * strConfiglet ends with a plain newline, followed by indent spaces and a closing brace with
     * no newline.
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
        os.print("strConfiglet = ");
        os.print(FStruFormat.convertToString(strConfiglet));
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
     * Returns print(os, 0) as a String; close flushes the PrintStream into the buffer first.
     */
    public String toString() {
    	ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		this.print(ps);
		ps.close();
		return baos.toString();
    }
}
