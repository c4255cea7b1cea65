/*
 * Carries a request to modify a list of lines plus two optional integers, and converts it to and
 * from an encoded sequence or indented text. The list is always written and read first. Each
 * optional integer is written only when non-null, under an implicit tag set just before it, and is
 * read only when isNextOptional for its tag returns false. A null Integer therefore means the
 * member is left out, both on the wire and in the printed text.
 */
package com.huawei.network.qasn.m_q_ip_sdn_pwe3_op;

import com.huawei.network.qasn.m_q_ip_sdn_pwe3_model.QAsnSdnELineList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

//修改SDN Eline业务信息请求
public class QAsnModifySdnElineReq implements FStruct {
    public QAsnSdnELineList lstSdnEline;//业务列表
    public Integer poUserID;//可选：用户ID
    public Integer poInterfaceVer;//可选：接口版本

    public QAsnModifySdnElineReq() {
        this.lstSdnEline = new QAsnSdnELineList();
        this.poUserID = null;//初始是null
        this.poInterfaceVer = null;
    }

    public QAsnModifySdnElineReq(QAsnModifySdnElineReq arg) {
        this.lstSdnEline = new QAsnSdnELineList(arg.lstSdnEline);
        // Integer values are immutable, so sharing the boxed object with arg is enough; a null in
        // arg leaves the field at its default null.
        if (arg.poUserID != null)
            this.poUserID = arg.poUserID;
        if (arg.poInterfaceVer != null)
            this.poInterfaceVer = arg.poInterfaceVer;
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        this.lstSdnEline.serialize(enc);
        if (this.poUserID != null) {
            // setNextImplicit must come right before the integer it retags, and the tags built
            // from (2, 0) and (2, 1) must match the ones deserialize checks for.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(BigInteger.valueOf((long) this.poUserID));
        }
        if (this.poInterfaceVer != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeInteger(BigInteger.valueOf((long) this.poInterfaceVer));
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        this.lstSdnEline.deserialize(dec);
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            // The field is set to 0 first, so if the decoder yields no integer the member ends up
            // present with value 0 rather than null.
            this.poUserID = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            BigInteger bi4 = dec.deserializeInteger();
            if (null != bi4)
                this.poUserID = bi4.intValue();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            this.poInterfaceVer = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            BigInteger bi5 = dec.deserializeInteger();
            if (null != bi5)
                this.poInterfaceVer = bi5.intValue();
        }

        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        {
            int ii;
            for (ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("lstSdnEline = ");
            this.lstSdnEline.print(os, indent + 2);
            os.println(',');
        }
        {
            int ii;
            // An optional member that is null prints no line at all.
            if (this.poUserID != null) {
                for (ii = 0; ii < indent + 2; ii++)
                    os.print(' ');
                os.print("poUserID = ");
                os.print(this.poUserID.toString());
                os.println(',');
            }
        }
        {
            int ii;
            if (this.poInterfaceVer != null) {
                for (ii = 0; ii < indent + 2; ii++)
                    os.print(' ');
                os.print("poInterfaceVer = ");
                os.print(this.poInterfaceVer.toString());
                os.println();
            }
        }
        {
            int ii;
            for (ii = 0; ii < indent; ii++)
                os.print(' ');
            os.print('}');
        }
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
