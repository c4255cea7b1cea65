/*
 * Encodes and decodes a request holding a user ID, an optional task flag byte array, a mandatory
 * service key list and an optional deploy-status list, all as one sequence. serialize and
 * deserialize handle the fields in the same fixed order. The two optional fields carry implicit
 * tags (2, 0) and (2, 1) and are written only when non-null. print renders the same fields as
 * indented text, and toString captures that text as a string.
 */
package com.huawei.network.qasn.m_q_ip_pwe3_op;

import com.huawei.network.qasn.m_q_common.QAsnUniResIDList;
import com.huawei.network.qasn.m_q_ip_pwe3_model.QAsnPwe3DeployStatusList;

import java.math.BigInteger;

import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnDisablePwe3ServiceReq implements FStruct {
    /**
     * Keeps -1 unless it is assigned or decoded, because deserialize overwrites it only when the
     * decoded integer is non-null.
     */
    public int userID = -1;
    /** optional */
    public byte[] poTaskFlag = null;
    /**
     * Starts as an empty list, so the encode and decode paths need no null check. deserialize
     * fills this existing instance rather than replacing it.
     */
    public QAsnUniResIDList serviceKeyList = new QAsnUniResIDList();
    /**
     * Null means the field is absent: serialize omits it, and print skips it.
     */
    public QAsnPwe3DeployStatusList poPwe3Deploy = null;

    public QAsnDisablePwe3ServiceReq() {
    }

    /**
     * Copies the task flag into a fresh array and rebuilds both lists through their own copy
     * constructors. An optional field that is null in the source stays null here.
     */
    public QAsnDisablePwe3ServiceReq(QAsnDisablePwe3ServiceReq arg) {
        userID = arg.userID;
        if( arg.poTaskFlag != null ) {
            poTaskFlag = new byte[arg.poTaskFlag.length];
            System.arraycopy( arg.poTaskFlag, 0, poTaskFlag, 0, arg.poTaskFlag.length );
        }
        serviceKeyList = new QAsnUniResIDList(arg.serviceKeyList);
        if( arg.poPwe3Deploy != null ) {
            poPwe3Deploy = new QAsnPwe3DeployStatusList(arg.poPwe3Deploy);
        }
    }

    /**
     * Opens a sequence, writes the fields in declaration order, then closes it with the number
     * that serializeSequence returned. deserialize must read the fields in exactly this order.
     */
    public void serialize(net.quarania.fstru.Encoder enc) throws net.quarania.fstru.FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger( BigInteger.valueOf(userID) );
        if (poTaskFlag != null) {
            enc.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2, 0));   // tags 2.0
            enc.serializeOctetString( poTaskFlag );
        }
        serviceKeyList.serialize(enc);
        
        if (poPwe3Deploy != null) {
            enc.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2, 1));   // tags 2.1
            poPwe3Deploy.serialize(enc);
        }
        enc.finishedBy( seq_nr );
    }

    /**
     * An optional field that is missing from the input keeps its current value, so a reused object
     * can carry over an earlier task flag or deploy list.
     */
    public void deserialize(net.quarania.fstru.Decoder dec) throws net.quarania.fstru.FStruException {
        int seq_nr = dec.deserializeSequence();
        BigInteger bi;
        
        bi = dec.deserializeInteger();
        if (null != bi) {
            // intValue keeps only the low 32 bits, so a decoded value outside the int range wraps.
            userID = bi.intValue();
        }
        
        // The flag is read only when isNextOptional returns false for tag (2, 0). The implicit tag
        // must be set before the octet string is read.
        if ( !dec.isNextOptional( net.quarania.fstru.Decoder.buildTag(2, 0) ) ) {    // tags 2.0
            dec.setNextImplicit( net.quarania.fstru.Decoder.buildTag(2, 0) );
            poTaskFlag = dec.deserializeOctetString();
        }
        serviceKeyList.deserialize(dec);
        
    	if ( !dec.isNextOptional( net.quarania.fstru.Decoder.buildTag(2, 1) ) ) {    // tags 2.1
            // Builds a new list on each decode, so an earlier deploy list is replaced and not
            // merged into.
            poPwe3Deploy = new QAsnPwe3DeployStatusList();
            dec.setNextImplicit( net.quarania.fstru.Decoder.buildTag(2, 1) );
            poPwe3Deploy.deserialize(dec);
    	}
        dec.finishedBy( seq_nr );
    }

    /**
     * Prints each present field on its own line, indented by indent + 2 spaces, and passes indent
     * + 2 to nested lists. With indent 0, field names start after two spaces.
     */
    public void print(java.io.PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii=0; ii<(indent+2); ii++) {
            os.print(' ');
        }
        os.print("userID = ");
        os.print(userID);
        os.println(',');
        
        if ( poTaskFlag != null) {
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
        os.println(',');
        
        if (poPwe3Deploy != null) {
            for (int ii=0; ii<(indent+2); ii++) {
                os.print(' ');
            }
            os.print("poPwe3Deploy = ");
            poPwe3Deploy.print( os, indent+2 );
            os.println();
        }
        
        for (int ii=0; ii<indent; ii++) {
            os.print(' ');
	}
        os.print('}');
    }

    public void print(java.io.PrintStream os) {
        print(os, 0);
    }
    /**
     * Closing the PrintStream flushes any output it still holds into the byte stream. The bytes
     * are then decoded with the platform default charset.
     */
    public String toString() {
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
