/*
 * Holds a record of four mandatory integer statuses and an optional attribute list, and encodes or
 * decodes it as a SEQUENCE through the FStruct serialize and deserialize methods. Both methods
 * handle the four integers in the same fixed order before the optional list, whose presence is
 * marked with implicit context tag (2,0). Reordering members in only one of the two methods would
 * put decoded values into the wrong fields. print and toString give an indented text form.
 */
package com.huawei.network.qasn.m_q_ip_pwe3_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnPwApsPGStatus implements FStruct {

    /** 
    保护组倒换状态值
    */ 
    public int switchStatus = -1;
    /** 
    保护组倒换协议类型
    */ 
    public int protocolStatus = -1;
    /** 
    工作通道管理状态
    */ 
    public int workTrlStatus = -1;
    /** 
    保护通道管理状态
    */ 
    public int protTrlStatus = -1;
    /** 
    PW拓展属性列表
    */ 
    public QAsnNVSList poExAttrList = null; 
    /** Empty Constructor: set all fields to initialization values. */
    public QAsnPwApsPGStatus() {
    }

    /** Copy Constructor. */
    public QAsnPwApsPGStatus (QAsnPwApsPGStatus arg) {
        // The four ints are copied by value, and the list is rebuilt through QAsnNVSList's copy
        // constructor, so the two objects do not share the list reference.
        switchStatus = arg.switchStatus;
        protocolStatus = arg.protocolStatus;
        workTrlStatus = arg.workTrlStatus;
        protTrlStatus = arg.protTrlStatus;
        if (arg.poExAttrList != null) {
            poExAttrList = new QAsnNVSList(arg.poExAttrList);
        }

        return ; 
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        // The -1 defaults are encoded as real values, so a decoded -1 looks the same whether the
        // status was unset or set to -1.
        enc.serializeInteger (BigInteger.valueOf(switchStatus));
        enc.serializeInteger (BigInteger.valueOf(protocolStatus));
        enc.serializeInteger (BigInteger.valueOf(workTrlStatus));
        enc.serializeInteger (BigInteger.valueOf(protTrlStatus));
        if (poExAttrList != null) {
            // Tag (2,0) must match the one checked in deserialize; in this record that tag belongs
            // to the list.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            poExAttrList.serialize(enc);
        }
        enc.finishedBy (seq_nr);
        return;
    }

    public void deserialize (Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        // Each mandatory integer is read in the order serialize wrote it. A null result keeps the
        // field's current value, and intValue keeps only the low 32 bits of larger numbers.
        BigInteger tmp_SwitchStatus = dec.deserializeInteger ();
        if (null != tmp_SwitchStatus) {
            switchStatus = tmp_SwitchStatus.intValue();
        }
        BigInteger tmp_ProtocolStatus = dec.deserializeInteger ();
        if (null != tmp_ProtocolStatus) {
            protocolStatus = tmp_ProtocolStatus.intValue();
        }
        BigInteger tmp_WorkTrlStatus = dec.deserializeInteger ();
        if (null != tmp_WorkTrlStatus) {
            workTrlStatus = tmp_WorkTrlStatus.intValue();
        }
        BigInteger tmp_ProtTrlStatus = dec.deserializeInteger ();
        if (null != tmp_ProtTrlStatus) {
            protTrlStatus = tmp_ProtTrlStatus.intValue();
        }
        // The list is decoded only when isNextOptional returns false for tag (2,0); otherwise
        // poExAttrList keeps its current value.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            poExAttrList = new QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            poExAttrList.deserialize(dec);
        }
        dec.finishedBy(seq_nr);
        return;
    }

    /** Print method. */
    public void print(PrintStream os, int indent) {
        os.println ("{ -- SEQUENCE --");

        for (int ii = 0; ii<(indent + 2); ii++) os.print(' ');
        os.print ("switchStatus = ");
        os.print(switchStatus);
        os.println(',');

        for (int ii = 0; ii<(indent + 2); ii++) os.print(' ');
        os.print ("protocolStatus = ");
        os.print(protocolStatus);
        os.println(',');

        for (int ii = 0; ii<(indent + 2); ii++) os.print(' ');
        os.print ("workTrlStatus = ");
        os.print(workTrlStatus);
        os.println(',');

        for (int ii = 0; ii<(indent + 2); ii++) os.print(' ');
        os.print ("protTrlStatus = ");
        os.print(protTrlStatus);
        os.println(',');

        if (poExAttrList != null) {
        for (int ii = 0; ii<(indent + 2); ii++) os.print(' ');
        os.print ("poExAttrList = ");
        poExAttrList.print (os, indent+2);
        os.println();
        }
        // The closing brace is printed without a newline, so a caller that embeds this record adds
        // its own separator after it.
        for (int ii = 0; ii<(indent); ii++) os.print(' ');
        os.print ('}');
        return;
    }
        /** Print to the given stream. */
    public void print(PrintStream os) {
        print(os, 0);
    }

    /** Print to String. */
    @Override
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream ();
        PrintStream ps = new PrintStream (baos);
        print (ps);
        ps.close();
        return baos.toString();
    }
}
