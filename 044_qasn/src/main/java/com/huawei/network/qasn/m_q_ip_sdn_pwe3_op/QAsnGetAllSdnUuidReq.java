/*
 * Carries a request of two integers, type and frameRdSize, both defaulting to -1, and moves them
 * through an encoded sequence or indented text. serialize writes type then frameRdSize inside one
 * sequence, and deserialize must read them back in that same order, since integers come off the
 * decoder by position. toString builds its text by running print at indent 0 into an in-memory
 * buffer.
 */
package com.huawei.network.qasn.m_q_ip_sdn_pwe3_op;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetAllSdnUuidReq implements FStruct {
    public int type = -1;
    public int frameRdSize = -1;

    public QAsnGetAllSdnUuidReq() {
    }

    public QAsnGetAllSdnUuidReq(QAsnGetAllSdnUuidReq arg) {
        this.type = arg.type;
        this.frameRdSize = arg.frameRdSize;
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf((long)this.type));
        enc.serializeInteger(BigInteger.valueOf((long)this.frameRdSize));
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        BigInteger bi = dec.deserializeInteger();
        // A null result leaves the field at its prior value, which is -1 on a fresh object; the
        // second integer below follows the same rule.
        if (null != bi) {
            this.type = bi.intValue();
        }

        bi = dec.deserializeInteger();
        if (null != bi) {
            this.frameRdSize = bi.intValue();
        }

        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");

        int ii;
        // Each field line is indented by indent + 2, so at indent 4 a field starts after six
        // spaces and the closing brace after four.
        for(ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }

        os.print("type = ");
        os.print(this.type);
        os.println(',');

        for(ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }

        os.print("frameRdSize = ");
        os.print(this.frameRdSize);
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
