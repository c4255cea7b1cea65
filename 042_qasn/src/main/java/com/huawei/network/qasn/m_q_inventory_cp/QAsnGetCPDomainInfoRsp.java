/*
 * Response made of an integer result and a list of CP domain info entries, encoded through the
 * fstru Encoder and Decoder as a sequence of the integer followed by the list. serialize and
 * deserialize must keep that order. print and toString render both fields as indented text, and
 * neither field is optional.
 */
package com.huawei.network.qasn.m_q_inventory_cp;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetCPDomainInfoRsp implements FStruct
{
    public QAsnGetCPDomainInfoRsp() {
        // result starts at -1 and the list starts empty, so a response that is never filled in
        // encodes those values.
        this.result = -1;
        this.cpDomainInfoList = new QAsnCPDomainInfoList();
    }
    
    /**
     * Starts from the defaults, then copies result and rebuilds the list through the
     * QAsnCPDomainInfoList copy constructor.
     */
    public QAsnGetCPDomainInfoRsp(final QAsnGetCPDomainInfoRsp arg) {
        this.result = -1;
        this.cpDomainInfoList = new QAsnCPDomainInfoList();
        this.result = arg.result;
        this.cpDomainInfoList = new QAsnCPDomainInfoList(arg.cpDomainInfoList);
    }
    
    public void serialize(final Encoder enc) throws FStruException {
        final int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(this.result));
        this.cpDomainInfoList.serialize(enc);
        enc.finishedBy(seq_nr);
    }
    
    public void deserialize(final Decoder dec) throws FStruException {
        final int seq_nr = dec.deserializeSequence();
        final BigInteger bi = dec.deserializeInteger();
        // A missing integer leaves result unchanged, -1 on a new object.
        if (null != bi) {
            this.result = bi.intValue();
        }
        this.cpDomainInfoList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }
    
    /**
     * With indent 0 and result 0, prints "{ -- SEQUENCE --", then "  result = 0,", then "
     * cpDomainInfoList = " followed by the list printed at indent 2, a newline and "}".
     */
    public void print(final PrintStream os, final int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("result = ");
        os.print(this.result);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("cpDomainInfoList = ");
        this.cpDomainInfoList.print(os, indent + 2);
        os.println();
        for (int ii = 0; ii < indent; ++ii) {
            os.print(' ');
        }
        os.print('}');
    }
    
    public void print(final PrintStream os) {
        this.print(os, 0);
    }
    
    @Override
    public String toString() {
        final ByteArrayOutputStream baos = new ByteArrayOutputStream();
        final PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }
    
    public int result;
    public QAsnCPDomainInfoList cpDomainInfoList;
}
