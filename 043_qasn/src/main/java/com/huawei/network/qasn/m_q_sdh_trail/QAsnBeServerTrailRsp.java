/*
 * Holds a response made of a nested result structure and one integer flag, written and read as a
 * sequence whose first element is the nested structure's own encoding. deserialize fills the
 * existing result object in place rather than replacing it, and print nests the result's text two
 * spaces deeper than its own fields.
 */
package com.huawei.network.qasn.m_q_sdh_trail;

import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnBeServerTrailRsp implements FStruct {
    /**
     * Created eagerly so serialize, deserialize and print can call into it directly. If this field
     * were set to null, all three would throw.
     */
    public QAsnSingleReturn result = new QAsnSingleReturn();
    public int bServerTrail = -1;

    public QAsnBeServerTrailRsp() {
    }

    public QAsnBeServerTrailRsp(QAsnBeServerTrailRsp arg) {
        // Built through the nested type's copy constructor, so the two responses do not share one
        // result object.
        result = new QAsnSingleReturn(arg.result);
        bServerTrail = arg.bServerTrail;
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        // The nested structure writes its own encoding here, ahead of the flag; deserialize reads
        // it back in that same position.
        result.serialize(enc);
        enc.serializeInteger(BigInteger.valueOf(bServerTrail));
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        result.deserialize(dec);
        BigInteger bi;
        bi = dec.deserializeInteger();
        // Stays at -1, or its earlier value, when the decoder yields no integer.
        if (null != bi)
            bServerTrail = bi.intValue();
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        int ii;
        for (ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("result = ");
        // The nested value prints its own braces at indent+2 and stops after its closing brace, so
        // this method adds the comma.
        result.print(os, indent + 2);
        os.println(',');
        for (ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("bServerTrail = ");
        os.print(bServerTrail);
        os.println();
        for (ii = 0; ii < indent; ii++)
            os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

    /**
     * Captures print output at indent 0 in memory and decodes it with the platform default
     * charset.
     */
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

}
