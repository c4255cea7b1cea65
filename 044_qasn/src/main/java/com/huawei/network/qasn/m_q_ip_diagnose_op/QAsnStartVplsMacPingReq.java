/*
 * Models a request made of a nested QAsnVplsMacPingConfInfo, a user ID, an optional integer and a
 * session byte string, written as one sequence through the fstru Encoder and read back by the
 * Decoder. Both directions walk the fields in one fixed order, and an implicit tag marks the
 * optional field so the reader can tell whether it is there. print produces an indented text form,
 * which toString returns as a string.
 */
package com.huawei.network.qasn.m_q_ip_diagnose_op;

import com.huawei.network.qasn.m_q_ip_diagnose_model.QAsnVplsMacPingConfInfo;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnStartVplsMacPingReq implements FStruct {

    public QAsnVplsMacPingConfInfo oMacPing;

    public int iUserID;

    /**
     * When this is null the field counts as absent: nothing is encoded for it and print skips it.
     */
    public Integer poBestEffort;

    /**
     * This is null after the default constructor, yet the copy constructor reads its length, so
     * any source given to that constructor must hold an array.
     */
    public byte[] sessionID;

    public QAsnStartVplsMacPingReq()
    {
        this.oMacPing = new QAsnVplsMacPingConfInfo();
        this.iUserID = -1;
        this.poBestEffort = null;
        this.sessionID = null;
    }

    /**
     * The nested config is copied via its own copy constructor, and the session bytes go into a
     * new array; poBestEffort is taken only when set and otherwise stays null.
     */
    public QAsnStartVplsMacPingReq(QAsnStartVplsMacPingReq _qasnstartvplsmacpingreq) {
        this.oMacPing = new QAsnVplsMacPingConfInfo(_qasnstartvplsmacpingreq.oMacPing);
        this.iUserID = _qasnstartvplsmacpingreq.iUserID;
        if (_qasnstartvplsmacpingreq.poBestEffort != null) {
            this.poBestEffort = _qasnstartvplsmacpingreq.poBestEffort;
        }
        this.sessionID = new byte[_qasnstartvplsmacpingreq.sessionID.length];
        System.arraycopy(_qasnstartvplsmacpingreq.sessionID, 0, this.sessionID, 0, _qasnstartvplsmacpingreq.sessionID.length);
    }

    
    public void serialize(Encoder enc)
        throws FStruException
    {
        // The number returned here is passed to finishedBy to end this sequence.
        int seq_nr = enc.serializeSequence();
        
        this.oMacPing.serialize(enc);

        enc.serializeInteger(BigInteger.valueOf(this.iUserID));
        if (this.poBestEffort != null) {
            // deserialize expects this same implicit tag when it looks for the optional field.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(BigInteger.valueOf(this.poBestEffort.intValue()));
        }
        enc.serializeOctetString(this.sessionID);
        enc.finishedBy(seq_nr);
    }

    public void deserialize (Decoder dec)
        throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        
        this.oMacPing.deserialize(dec);

        // If the decoder returns null, iUserID keeps its earlier value (-1 when new); intValue
        // drops bits above 32, so 2^32 + 5 gives 5.
        BigInteger intObjoMacPing = dec.deserializeInteger();
        if (null != intObjoMacPing) {
            this.iUserID = intObjoMacPing.intValue();   
        }
        // The tagged integer is read only when isNextOptional returns false; it is first preset to
        // 0 so the field is set even if no integer comes back.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
        {
            this.poBestEffort = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            BigInteger intObjpoBestEffort = dec.deserializeInteger();
            if (null != intObjpoBestEffort) {
                this.poBestEffort = intObjpoBestEffort.intValue();   
            }
        }
        this.sessionID = dec.deserializeOctetString();
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent)
    {
        // Each field line starts with indent + 2 spaces, and the nested config is printed at that
        // deeper indent.
        os.println("{ -- SEQUENCE --");
        for( int ii = 0; ii < indent + 2; ii++ ) os.print(' ');
        os.print("oMacPing = ");
        this.oMacPing.print(os, indent + 2);
        os.println(',');
        for( int ii = 0; ii < indent + 2; ii++ ) os.print(' ');
        os.print("iUserID = ");
        os.print(this.iUserID);
        os.println(',');
        if (this.poBestEffort != null) {
            for( int ii = 0; ii < indent + 2; ii++ ) os.print(' ');
            os.print("poBestEffort = ");
            os.print(this.poBestEffort.toString());
            os.println(',');
        }
        for( int ii = 0; ii < indent + 2; ii++ ) os.print(' ');
        os.print("sessionID = ");
        os.print(FStruFormat.convertToString(this.sessionID));
        os.println();
        // No newline follows the closing brace, so an enclosing print can append a separator.
        for( int ii = 0; ii < indent; ii++ ) os.print(' ');
            os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

    public String toString() {
        // Closing the PrintStream flushes it before ByteArrayOutputStream.toString decodes with
        // the default charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

}
