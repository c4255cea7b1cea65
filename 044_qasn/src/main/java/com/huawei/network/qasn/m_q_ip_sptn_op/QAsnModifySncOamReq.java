/*
 * Holds a request to update the OAM settings of one LSP and converts it to and from the fstru
 * encoding. serialize and deserialize use the same fixed order inside one sequence: the LSP UUID
 * as an octet string, then the nested QAsnSncOam, then the optional interface version integer,
 * which is written only when it is non-null. print renders a nested text form, and toString
 * captures that text in memory.
 */
package com.huawei.network.qasn.m_q_ip_sptn_op;

import com.huawei.network.qasn.m_q_ip_sptn_model.QAsnSncOam;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

//请求更新OAM信息
public class QAsnModifySncOamReq implements FStruct {

    public byte[] lspUuid; // 业务LSP的UUID
    public QAsnSncOam lstSncOam =  new QAsnSncOam ();
    public Integer poInterfaceVer;

    public QAsnModifySncOamReq() {
        this.poInterfaceVer = null;
    }

    /**
     * Copies the UUID bytes into a new array, so arg.lspUuid must be non-null because its length
     * is read. The nested OAM is copied through its own copy constructor. The Integer reference is
     * shared, which is harmless because Integer is immutable.
     */
    public QAsnModifySncOamReq(QAsnModifySncOamReq arg) {
        this.lspUuid = new byte[arg.lspUuid.length];
        System.arraycopy(arg.lspUuid, 0, this.lspUuid, 0, arg.lspUuid.length);
        this.lstSncOam = new QAsnSncOam(arg.lstSncOam);
        if (arg.poInterfaceVer != null) {
            this.poInterfaceVer = arg.poInterfaceVer;
        } else {
            this.poInterfaceVer = null;
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeOctetString(lspUuid);
        lstSncOam.serialize(enc);
        if (poInterfaceVer != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(BigInteger.valueOf(poInterfaceVer));
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        lspUuid = dec.deserializeOctetString();
        lstSncOam.deserialize(dec);
        // The version element is read only when isNextOptional returns false for its tag. The
        // field is first set to 0, so a null integer from the decoder leaves it at 0. intValue
        // keeps only the low 32 bits, so 4294967301 becomes 5.
        if (!dec.isNextOptional(Decoder.buildTag(2,0))) {
            poInterfaceVer = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2,0));
            BigInteger bi = dec.deserializeInteger();
            if (null != bi) {
                poInterfaceVer = bi.intValue();
            }
        }
        dec.finishedBy(seq_nr);
    }

    public void print(java.io.PrintStream os, int indent) {
        int ii;
        os.println ("{ -- SEQUENCE --");
        for (ii = 0; ii < indent + 2; ii++) os.print (' ');
        os.print ("lspUuid = ");
        os.print(net.quarania.util.FStruFormat.convertToString (lspUuid));
        os.println (',');
        for (ii = 0; ii < indent + 2; ii++) os.print (' ');
        os.print ("lstSncOam = ");
        lstSncOam.print (os, indent + 2);
        os.println (',');
        if (poInterfaceVer != null) {
            for (ii = 0; ii < indent + 2; ii++) os.print (' ');
            os.print ("poInterfaceVer = ");
            os.print(poInterfaceVer.toString());
            os.println ();
        }
        for (ii = 0; ii < indent; ii++) os.print (' ');
        os.print ('}');
    }

    public void print(java.io.PrintStream os) {
        print (os, 0);
    }

    public String toString() {
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

}
