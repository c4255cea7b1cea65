/*
 * Encodes and decodes a request with a user ID, an optional task flag and a mandatory service key
 * list, packed as one sequence in that order. deserialize reads exactly what serialize writes.
 * print shows the fields as indented text, and toString returns that text.
 */
package com.huawei.network.qasn.m_q_ip_pwe3_op;

import com.huawei.network.qasn.m_q_common.QAsnUniResIDList;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnEnablePwe3ServiceBitErrorReq implements FStruct {
    /** mandatory */
    public int userID = -1;
    /** optional */
    public byte[] poTaskFlag = null;
    /** mandatory */
    public QAsnUniResIDList serviceKeyList = new QAsnUniResIDList();

    public QAsnEnablePwe3ServiceBitErrorReq() {
    }

    /**
     * The flag array is copied into a fresh array only when the source has one, and the key list
     * is rebuilt via its copy constructor.
     */
    public QAsnEnablePwe3ServiceBitErrorReq(QAsnEnablePwe3ServiceBitErrorReq arg) {
        userID = arg.userID;
        if( arg.poTaskFlag != null ) {
            poTaskFlag = new byte[arg.poTaskFlag.length];
            System.arraycopy( arg.poTaskFlag, 0, poTaskFlag, 0, arg.poTaskFlag.length );
        }
        serviceKeyList = new QAsnUniResIDList(arg.serviceKeyList);
    }

    /**
     * Writes the integer first, then the flag under implicit tag (2, 0) if it is non-null, then
     * the list, and closes the sequence with the number serializeSequence gave.
     */
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger( BigInteger.valueOf(userID) );
        if (poTaskFlag != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));   // tags 2.0
            enc.serializeOctetString( poTaskFlag );
        }
        serviceKeyList.serialize(enc);
        enc.finishedBy( seq_nr );
    }

    /**
     * Must consume fields in the same order serialize wrote them. Absent or null values leave the
     * current fields unchanged.
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        BigInteger bi;
        bi = dec.deserializeInteger();
        if (null != bi) {
            // intValue keeps the low 32 bits of larger values.
            userID = bi.intValue();
        }
        // The flag is read only when isNextOptional is false for tag (2, 0). Setting the implicit
        // tag before the read is required.
        if ( !dec.isNextOptional( Decoder.buildTag(2, 0) ) ) {    // tags 2.0
            dec.setNextImplicit( Decoder.buildTag(2, 0) );
            poTaskFlag = dec.deserializeOctetString();
        }
        // Fills the existing list rather than creating a new one.
        serviceKeyList.deserialize(dec);
        dec.finishedBy( seq_nr );
    }

    /**
     * For indent 0, field lines get two leading spaces, the list is printed with indent 2, and the
     * closing brace gets none.
     */
    public void print(java.io.PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii=0; ii<(indent+2); ii++) {
            os.print(' ');
        }
        os.print("userID = ");
        os.print(userID);
        os.println(',');
        
        if (poTaskFlag != null) {
            for (int ii=0; ii<(indent+2); ii++) {
                os.print(' ');
            }
            os.print("poTaskFlag = ");
            os.print( FStruFormat.convertToString( poTaskFlag ) );
            os.println(',');
        }
        
        for (int ii=0; ii<(indent+2); ii++) {
            os.print(' ');
        }
        os.print("serviceKeyList = ");
        serviceKeyList.print( os, indent+2 );
        os.println();
        
        for (int ii=0; ii<indent; ii++) {
            os.print(' ');
	}
        os.print('}');
    }

    public void print(java.io.PrintStream os) {
        print(os, 0);
    }
    /**
     * Closing the PrintStream flushes it, and the bytes become text in the platform default
     * charset.
     */
    public String toString() {
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
