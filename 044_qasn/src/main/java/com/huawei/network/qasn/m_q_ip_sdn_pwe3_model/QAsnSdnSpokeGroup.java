/*
 * Pairs a local bridge number with a list of strings and moves both through the encoder and
 * decoder as one sequence. The integer comes first and the list second, and serialize, deserialize
 * and print all keep that order.
 */
package com.huawei.network.qasn.m_q_ip_sdn_pwe3_model;

import com.huawei.network.qasn.m_q_common.QAsnStrList;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnSdnSpokeGroup implements FStruct {

    public int                       iLocalBridge;
    public QAsnStrList               lstStrAcUUID;


    public QAsnSdnSpokeGroup() {

        iLocalBridge = -1;
        lstStrAcUUID = new QAsnStrList();
    }
    ;


    public QAsnSdnSpokeGroup(QAsnSdnSpokeGroup arg) {

        iLocalBridge = arg.iLocalBridge;
        // The list is copied through its own copy constructor, not shared with arg.
        lstStrAcUUID = new QAsnStrList(arg.lstStrAcUUID);
    }
    ;


    public void serialize(Encoder enc) throws FStruException {

        int seq_nr = enc.serializeSequence();

        enc.serializeInteger(BigInteger.valueOf(iLocalBridge));

        lstStrAcUUID.serialize(enc);
        enc.finishedBy(seq_nr);
    }
    ;


    public void deserialize(Decoder dec) throws FStruException {

        int seq_nr = dec.deserializeSequence();

        java.math.BigInteger bi = dec.deserializeInteger();

        // A null result leaves the prior value, which is -1 after the default constructor.
        // intValue keeps only the low 32 bits, so 2^32 + 5 becomes 5.
        if (null != bi) {
            iLocalBridge = bi.intValue();
        }

        // The list is decoded into the existing object, so it must be non-null; both constructors
        // ensure this.
        lstStrAcUUID.deserialize(dec);

        dec.finishedBy(seq_nr);
    }
    ;


    /**
     * Fields are printed at indent + 2, with the nested list drawn at that deeper indent. The
     * closing brace goes at indent with no trailing newline.
     */
    public void print(PrintStream os, int indent) {

        os.println("{ -- SEQUENCE --");

        for (int ii = 0; ii < (indent + 2); ++ii) os.print(' ');
        os.print("iLocalBridge = ");
        os.print(iLocalBridge);
        os.println(',');

        for (int ii = 0; ii < (indent + 2); ++ii) os.print(' ');
        os.print("lstStrAcUUID = ");
        lstStrAcUUID.print(os, indent + 2);
        os.println();

        for (int ii = 0; ii < (indent + 0); ++ii) os.print(' ');
        os.print('}');
    }


    public void print(PrintStream os) {

        print(os, 0);
    }
    ;


    public String toString() {

        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
    ;
}
