/*
 * Describes DHCP snooping data for one device: a device ID, a list of snooping entries and an
 * optional extended attribute list. serialize writes the ID, then the list, then the attribute
 * list under an implicit tag, all within one SEQUENCE; the attribute list is written only when
 * present. deserialize mirrors that order and tests the same tag to decide whether the attribute
 * list was sent. print renders the fields as indented text for toString.
 */
package com.huawei.network.qasn.m_q_ip_ctp_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * DHCP snooping (anti attack) information of one device.
 */
public class QAsnDhcpSnp implements FStruct {

    /*
    Device Logic ID
    */
    public int iDevID = -1;
    /*
    Dhcp anti attack information
    */
    public QAsnDhcpSnoopingInfoList lstDhcpSnoopingInfo = (QAsnDhcpSnoopingInfoList)(new QAsnDhcpSnoopingInfoList());
    /*
    Extend attribute list
*/
        public QAsnNVSList poExAttrList = null;

    /**
     * Starts with ID -1, an empty entry list and no attribute list.
     */
    public QAsnDhcpSnp() {
    }

    /**
     * clone constructor
     */
    public QAsnDhcpSnp(QAsnDhcpSnp x) {
        this.iDevID = x.iDevID;
        // The new list shares its QAsnDhcpSnoopingInfo elements with x; x.lstDhcpSnoopingInfo must
        // not be null.
        this.lstDhcpSnoopingInfo = (QAsnDhcpSnoopingInfoList)(new QAsnDhcpSnoopingInfoList(x.lstDhcpSnoopingInfo));
        if (null != x.poExAttrList) {
            this.poExAttrList = new QAsnNVSList(x.poExAttrList);
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(iDevID));
        lstDhcpSnoopingInfo.serialize(enc);
        if (null != poExAttrList) {
            // This tag and the one tested in deserialize must stay identical, or the attribute
            // list will be skipped or misread.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            poExAttrList.serialize(enc);
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)  throws FStruException  {
        int seq_nr = dec.deserializeSequence();
        java.math.BigInteger bi;
        bi = dec.deserializeInteger();
        // A null result leaves iDevID at its prior value, which is -1 on a fresh object.
        if(null != bi) {
            iDevID = bi.intValue();
        }
        // Decoded entries are appended to the existing list contents.
        lstDhcpSnoopingInfo.deserialize(dec);
        // The list is created and read only when isNextOptional returns false for the tag;
        // otherwise poExAttrList stays as it was.
        if(!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            poExAttrList = new QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            poExAttrList.deserialize(dec);
        }
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("iDevID = ");
        os.print(iDevID);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("lstDhcpSnoopingInfo = ");
        lstDhcpSnoopingInfo.print(os, indent + 2);
        os.println(',');
        // The attribute list line appears only when the list is set; with indent 0, each field
        // line begins with two spaces.
        if (null != poExAttrList) {
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("poExAttrList = ");
            poExAttrList.print(os, indent + 2);
            os.println();
        }
        for (int ii = 0; ii < indent; ii++)
            os.print(' ');
        os.print('}');
    }


    public void print(PrintStream os) {
        print(os, 0);
    }

    public String toString() {
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
