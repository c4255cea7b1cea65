/*
 * Carries a response of a type, an error-info result, a string list and two frame counters, and
 * converts it to and from one encoded sequence or indented text. serialize writes the five members
 * in declaration order, handing the two nested structures to their own serialize on the same
 * encoder, and deserialize reads them back in exactly that order, so reordering either side puts
 * the two out of step. print delegates the nested members to their own print at indent + 2, and
 * toString runs print at indent 0 into a buffer.
 */
package com.huawei.network.qasn.m_q_ip_sdn_pwe3_op;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_common.QAsnStrList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetAllSdnUuidRsp implements FStruct {
    public int type = -1;
    public QAsnErrInfoReturn result = new QAsnErrInfoReturn();
    public QAsnStrList lstSncUuid = new QAsnStrList();
    public int frameTotal = -1;
    public int frameNo = -1;

    public QAsnGetAllSdnUuidRsp() {
    }

    /**
     * Integers are copied by value, and the nested members get new objects built by their copy
     * constructors, so the references are not shared with arg.
     */
    public QAsnGetAllSdnUuidRsp(QAsnGetAllSdnUuidRsp arg) {
        this.type = arg.type;
        this.result = new QAsnErrInfoReturn(arg.result);
        this.lstSncUuid = new QAsnStrList(arg.lstSncUuid);
        this.frameTotal = arg.frameTotal;
        this.frameNo = arg.frameNo;
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf((long)this.type));
        this.result.serialize(enc);
        this.lstSncUuid.serialize(enc);
        enc.serializeInteger(BigInteger.valueOf((long)this.frameTotal));
        enc.serializeInteger(BigInteger.valueOf((long)this.frameNo));
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        BigInteger bi = dec.deserializeInteger();
        if (null != bi) {
            this.type = bi.intValue();
        }

        // The nested members decode into the objects made at construction, so these fields must
        // not be null when this runs.
        this.result.deserialize(dec);
        this.lstSncUuid.deserialize(dec);
        bi = dec.deserializeInteger();
        if (null != bi) {
            this.frameTotal = bi.intValue();
        }

        bi = dec.deserializeInteger();
        if (null != bi) {
            this.frameNo = bi.intValue();
        }

        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");

        int ii;
        for(ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }

        os.print("type = ");
        os.print(this.type);
        os.println(',');

        for(ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }

        os.print("result = ");
        // The nested print ends on its closing brace without a newline, which lets this line
        // append the separating comma.
        this.result.print(os, indent + 2);
        os.println(',');

        for(ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }

        os.print("lstSncUuid = ");
        this.lstSncUuid.print(os, indent + 2);
        os.println(',');

        for(ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }

        os.print("frameTotal = ");
        os.print(this.frameTotal);
        os.println(',');

        for(ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }

        os.print("frameNo = ");
        os.print(this.frameNo);
        os.println();

        for(ii = 0; ii < indent; ++ii) {
            os.print(' ');
        }

        os.print('}');
    }

    public void print(PrintStream os) {
        this.print(os, 0);
    }

    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }
}
