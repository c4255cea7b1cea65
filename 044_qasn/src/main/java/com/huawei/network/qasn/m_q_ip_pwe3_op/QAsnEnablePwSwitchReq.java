/*
 * Encodes and decodes a request with a user ID, an optional task flag and a mandatory switch key
 * list. serialize and deserialize treat these as a single sequence in that fixed order. print and
 * toString give a readable indented dump of the same fields.
 */
package com.huawei.network.qasn.m_q_ip_pwe3_op;

import com.huawei.network.qasn.m_q_common.QAsnUniResIDList;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnEnablePwSwitchReq implements FStruct {
    /** mandatory */
    public int userID = -1;
    /** optional */
    public byte[] poTaskFlag = null;
    /** mandatory */
    public QAsnUniResIDList pwSwitchKeyList = new QAsnUniResIDList();

    public QAsnEnablePwSwitchReq() {
    }

    /**
     * The source flag array is duplicated rather than shared, and a null flag stays null. The key
     * list is rebuilt through its copy constructor.
     */
    public QAsnEnablePwSwitchReq(QAsnEnablePwSwitchReq arg) {
        userID = arg.userID;
        if( arg.poTaskFlag != null ) {
            poTaskFlag = new byte[arg.poTaskFlag.length];
            System.arraycopy( arg.poTaskFlag, 0, poTaskFlag, 0, arg.poTaskFlag.length );
        }
        pwSwitchKeyList = new QAsnUniResIDList(arg.pwSwitchKeyList);
    }

    /**
     * finishedBy must receive the number that serializeSequence returned, so that the sequence is
     * closed correctly. The flag is written under implicit tag (2, 0) only when non-null.
     */
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger( BigInteger.valueOf(userID) );
        if (poTaskFlag != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));   // tags 2.0
            enc.serializeOctetString( poTaskFlag );
        }
        pwSwitchKeyList.serialize(enc);
        enc.finishedBy( seq_nr );
    }

    /**
     * Reading order mirrors serialize. A missing flag or a null integer keeps the field's prior
     * value.
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        BigInteger bi;
        bi = dec.deserializeInteger();
        if (null != bi) {
            // Truncated to 32 bits by intValue if the decoded value is larger.
            userID = bi.intValue();
        }
        // Proceeds to read the flag only when isNextOptional returns false for tag (2, 0).
        if ( !dec.isNextOptional( Decoder.buildTag(2, 0) ) ) {    // tags 2.0
            dec.setNextImplicit( Decoder.buildTag(2, 0) );
            poTaskFlag = dec.deserializeOctetString();
        }
        // Decodes into the list instance created by the field initializer.
        pwSwitchKeyList.deserialize(dec);
        dec.finishedBy( seq_nr );
    }

    /**
     * The key list is the last field, so it ends with a newline instead of a comma. The brace is
     * indented by indent only.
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
        os.print("pwSwitchKeyList = ");
        pwSwitchKeyList.print( os, indent+2 );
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
     * The stream is closed before the bytes are read, which flushes its output. The text uses the
     * default charset.
     */
    public String toString() {
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
