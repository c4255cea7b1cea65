/*
 * Holds a request made of a key list, a mandatory task flag and an optional best-effort integer,
 * and maps it to and from the encoder's sequence form. serialize and deserialize walk the fields
 * in the same order. Only the integer carries an implicit tag, which lets the decoder detect when
 * it is absent. print and toString render that order as text.
 */
package com.huawei.network.qasn.m_q_ip_l3vpn_op;

import com.huawei.network.qasn.m_q_common.QAsnUniResIDList;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnDeployMvpnApsReq implements FStruct {
    public QAsnUniResIDList mVpnApsKeyLst =
            new QAsnUniResIDList();
    /**
     * Mandatory: unlike the other fields it has no default, so it must be set before serialize or
     * copying.
     */
    public byte[] strTaskFlag;
    public Integer poBestEffort = null;

/// Constructor
    public QAsnDeployMvpnApsReq() {
    }

    /**
     * Deep copy of the list and byte array; the Integer is shared because it is immutable.
     */
    public QAsnDeployMvpnApsReq(QAsnDeployMvpnApsReq arg) {
        this.mVpnApsKeyLst = new QAsnUniResIDList(arg.mVpnApsKeyLst);
        // Reading arg.strTaskFlag.length throws NullPointerException when the source flag is null,
        // so this constructor needs it set.
        this.strTaskFlag = new byte[arg.strTaskFlag.length];
        System.arraycopy(arg.strTaskFlag,0,this.strTaskFlag,0,arg.strTaskFlag.length);
        if ( arg.poBestEffort != null ) {
            this.poBestEffort = arg.poBestEffort;
        }
    }


/// virtual methods of FStruct

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        mVpnApsKeyLst.serialize(enc);
        // Written with no tag because it is always present, and deserialize reads it back
        // unconditionally.
        enc.serializeOctetString(strTaskFlag);
        if ( poBestEffort != null ) {
            enc.setNextImplicit( Encoder.buildTag(2,0));
            enc.serializeInteger( BigInteger.valueOf( poBestEffort ));
        }
        // Ends the sequence that serializeSequence opened.
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        mVpnApsKeyLst.deserialize(dec);
        strTaskFlag = dec.deserializeOctetString();
        // The integer is decoded only when isNextOptional returns false for tag (2,0); otherwise
        // poBestEffort keeps its previous value, which is null on a new object.
        if ( !dec.isNextOptional( Decoder.buildTag(2,0))) {
            // Set to 0 first, so a present element whose integer decodes as null yields 0 rather
            // than null.
            poBestEffort = new Integer(0);
            dec.setNextImplicit( Decoder.buildTag(2,0) );
            BigInteger temp = dec.deserializeInteger();
            if ( null != temp )
                poBestEffort = temp.intValue();
        }
        dec.finishedBy(seq_nr);
    }

    public void print(java.io.PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");

        for (int ii=0;ii<indent+2;ii++) os.print(' ');
        os.print("mVpnApsKeyLst = ");
        mVpnApsKeyLst.print(os,indent + 2);
        os.println(',');

        for (int ii=0;ii<indent+2;ii++) os.print(' ');
        os.print("strTaskFlag = ");
        os.print( FStruFormat.convertToString(strTaskFlag));
        os.println(',');

        if ( poBestEffort != null ) {
            for (int ii=0;ii<indent+2;ii++) os.print(' ');
            os.print("poBestEffort = ");
            os.print( poBestEffort.toString());
            // Last field, so its line ends without a comma.
            os.println();
        }
        for (int ii=0;ii<indent;ii++) os.print(' ');
        // The brace ends without a newline; the caller supplies any line break.
        os.print('}');
    }

    public void print(java.io.PrintStream os) {
        print(os,0);
    }

    public String toString() {
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        print(ps);
        // close flushes the stream so the buffer holds all the printed text.
        ps.close();
        return baos.toString();
    }


};
