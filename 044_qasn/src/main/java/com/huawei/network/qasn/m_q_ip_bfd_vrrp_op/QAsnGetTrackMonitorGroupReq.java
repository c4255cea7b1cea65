/*
 * Describes a request by device ID, interface name and group name, with an optional down weight
 * and an optional list of extended attributes, and converts it to and from one encoded sequence.
 * serialize always writes the three leading fields, with the names as raw octet strings. The two
 * optional fields follow in fixed order, each under its own implicit tag, (2, 0) for the weight
 * and (2, 1) for the list, and each only when non-null. deserialize follows the same order and
 * checks each tag before reading. print shows the names through FStruFormat and leaves out any
 * optional field that is null.
 */
package com.huawei.network.qasn.m_q_ip_bfd_vrrp_op;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnGetTrackMonitorGroupReq implements FStruct {
    //MATE设备ID
    public int devID;

    //接口名
    public byte[] ifName;

    //MONITOR GROUP名称
    public byte[] strGroupName;

    //下行权重
    public Integer poDownWeight;

    //扩展属性列表
    public QAsnNVSList poExAttrList;

    public QAsnGetTrackMonitorGroupReq() {
        // Every field starts empty: the names stay null until they are set or decoded, and devID
        // stays -1 if decoding yields no integer.
        devID = -1;
        ifName = null;
        strGroupName = null;
        poDownWeight = null;
        poExAttrList = null;
    }

    public QAsnGetTrackMonitorGroupReq(QAsnGetTrackMonitorGroupReq arg) {
        devID = arg.devID;
        // The name arrays are copied byte by byte, so a later change to the source's arrays does
        // not alter this copy.
        ifName = new byte[arg.ifName.length];
        System.arraycopy(arg.ifName, 0, ifName, 0, arg.ifName.length);
        strGroupName = new byte[arg.strGroupName.length];
        System.arraycopy(arg.strGroupName, 0, strGroupName, 0, arg.strGroupName.length);
        if (arg.poDownWeight != null) {
            poDownWeight = arg.poDownWeight;
        }
        if (arg.poExAttrList != null) {
            // The attribute list is copied only when present, so a null list in the source stays
            // null here.
            poExAttrList = new QAsnNVSList(arg.poExAttrList);
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(devID));
        // The names are written as raw bytes, with no character conversion at this level.
        enc.serializeOctetString(ifName);
        enc.serializeOctetString(strGroupName);
        if (poDownWeight != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(BigInteger.valueOf(poDownWeight.intValue()));
        }
        // The list goes after the weight, in the order in which deserialize tests the two tags.
        if (poExAttrList != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            poExAttrList.serialize(enc);
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        BigInteger bi = dec.deserializeInteger();
        if (null != bi) {
            devID = bi.intValue();
        }
        ifName = dec.deserializeOctetString();
        strGroupName = dec.deserializeOctetString();
        // Each optional field is read only when isNextOptional returns false for its tag; an
        // absent field keeps its earlier value, which on a new instance is null.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            // Set to 0 first, so a weight that is present but whose integer decodes to null ends
            // as 0.
            poDownWeight = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            BigInteger bi1 = dec.deserializeInteger();
            if (null != bi1) {
                poDownWeight = bi1.intValue();
            }
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            // A new list is created before decoding, so the decoded attributes never land in a
            // list shared with another request.
            poExAttrList = new QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            poExAttrList.deserialize(dec);
        }
        dec.finishedBy(seq_nr);
    }
    
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        int ii;
        for (ii=0; ii<indent+2; ii++) os.print(' ');
        os.print("devID = ");
        os.print(devID);
        os.println(',');
        for (ii=0; ii<indent+2; ii++) os.print(' ');
        os.print("ifName = ");
        // The names are byte arrays, so they go through FStruFormat.convertToString for display.
        os.print(FStruFormat.convertToString(ifName));
        os.println(',');
        for (ii=0; ii<indent+2; ii++) os.print(' ');
        os.print("strGroupName = ");
        os.print(FStruFormat.convertToString(strGroupName));
        os.println(',');
        if (poDownWeight != null) {
            for (ii=0; ii<indent+2; ii++) os.print(' ');
            os.print("poDownWeight = ");
            os.print(poDownWeight.toString());
            os.println(',');
        }
        if (poExAttrList != null) {
            for (ii=0; ii<indent+2; ii++) os.print(' ');
            os.print("poExAttrList = ");
            poExAttrList.print(os, indent+2);
            os.println();
        }
        for (ii=0; ii<indent; ii++) os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }
    
    public String toString() {
        ByteArrayOutputStream baos;
        PrintStream pos;
        baos = new ByteArrayOutputStream();
        pos = new PrintStream(baos);
        print(pos);
        pos.close();
        return baos.toString();
    }
}
