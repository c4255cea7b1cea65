/*
 * Encodes and decodes a request holding a user ID, an optional task flag and a mandatory list of
 * switch keys. serialize writes them as one sequence in that order, and deserialize reads them
 * back in the same order. print lays them out as indented text, which toString returns as a
 * string.
 */
package com.huawei.network.qasn.m_q_ip_pwe3_op;

import com.huawei.network.qasn.m_q_common.QAsnUniResIDList;

import java.math.BigInteger;

import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnEnablePwSwitchBitErrorReq implements FStruct {
    /** mandatory */
    public int userID = -1;
    /** optional */
    public byte[] poTaskFlag = null;
    /** mandatory */
    public QAsnUniResIDList pwSwitchKeyList = new QAsnUniResIDList();

    public QAsnEnablePwSwitchBitErrorReq() {
    }

    /**
     * The flag is copied into a new array only if the source has one, and the key list is rebuilt
     * via its copy constructor.
     */
    public QAsnEnablePwSwitchBitErrorReq(QAsnEnablePwSwitchBitErrorReq arg) {
        userID = arg.userID;
        if( arg.poTaskFlag != null ) {
            poTaskFlag = new byte[arg.poTaskFlag.length];
            System.arraycopy( arg.poTaskFlag, 0, poTaskFlag, 0, arg.poTaskFlag.length );
        }
        pwSwitchKeyList = new QAsnUniResIDList(arg.pwSwitchKeyList);
    }

    /**
     * The user ID is always written. The flag is written under implicit tag (2, 0) only when
     * non-null, and the key list always follows. finishedBy closes the sequence.
     */
    public void serialize(net.quarania.fstru.Encoder enc) throws net.quarania.fstru.FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger( BigInteger.valueOf(userID) );
        if (poTaskFlag != null) {
            enc.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2, 0));   // tags 2.0
            enc.serializeOctetString( poTaskFlag );
        }
        pwSwitchKeyList.serialize(enc);
        enc.finishedBy( seq_nr );
    }

    /**
     * Field order must match serialize. An absent flag or a null integer leaves the current field
     * value untouched.
     */
    public void deserialize(net.quarania.fstru.Decoder dec) throws net.quarania.fstru.FStruException {
        int seq_nr = dec.deserializeSequence();
        BigInteger bi;
        bi = dec.deserializeInteger();
        if (null != bi) {
            // intValue wraps values that exceed 32 bits.
            userID = bi.intValue();
        }
        // The flag is decoded only when isNextOptional is false for tag (2, 0). The implicit tag
        // is set first so that the octet string is read under it.
        if ( !dec.isNextOptional( net.quarania.fstru.Decoder.buildTag(2, 0) ) ) {    // tags 2.0
            dec.setNextImplicit( net.quarania.fstru.Decoder.buildTag(2, 0) );
            poTaskFlag = dec.deserializeOctetString();
        }
        // Reads into the existing list created at construction.
        pwSwitchKeyList.deserialize(dec);
        dec.finishedBy( seq_nr );
    }


    /**
     * With indent 0, each field line starts with two spaces and nested lists receive indent 2. The
     * closing brace has no trailing newline.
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
     * Closes the stream to flush it, then decodes the collected bytes with the platform default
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
