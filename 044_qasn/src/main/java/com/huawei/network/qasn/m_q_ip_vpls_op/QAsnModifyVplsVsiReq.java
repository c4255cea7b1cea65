/*
 * Holds a QAsnVplsVsiList, a user ID, a task-flag byte string and two optional values, and encodes
 * them as one sequence in that order. Each optional member is written only when non-null, under
 * its own implicit tag: (2, 0) for poBestEffort and (2, 1) for poSvrDomain. The decoder checks for
 * each tag before reading. Null means absent throughout: in the codec, in the copy constructor and
 * in print, which leaves absent members out.
 */
package com.huawei.network.qasn.m_q_ip_vpls_op;

import com.huawei.network.qasn.m_q_ip_vpls_model.QAsnVplsVsiList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnModifyVplsVsiReq implements FStruct {
    public QAsnVplsVsiList lstVsi = new QAsnVplsVsiList();
    public int iUserID = -1;
    public byte[] strTaskFlag;
    /**
     * Optional member; null leaves it out of both the encoding and the printed text.
     */
    public Integer poBestEffort = null;
    public BigInteger poSvrDomain = null;
    public QAsnModifyVplsVsiReq() {
    }
    public QAsnModifyVplsVsiReq(QAsnModifyVplsVsiReq arg) {
        lstVsi = new QAsnVplsVsiList(arg.lstVsi);
        iUserID = arg.iUserID;
        strTaskFlag = new byte[arg.strTaskFlag.length];
            System.arraycopy(arg.strTaskFlag, 0, strTaskFlag, 0, arg.strTaskFlag.length);
        // The optional members are copied by reference only when present; Integer and BigInteger
        // are immutable, so arg and the copy cannot change each other's value through them.
        if (arg.poBestEffort != null)
        {
            poBestEffort = (Integer)arg.poBestEffort;
        }
        if (arg.poSvrDomain != null)
        {
            poSvrDomain = (BigInteger)arg.poSvrDomain;
        }
    }
    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        lstVsi.serialize(enc);
        enc.serializeInteger(BigInteger.valueOf((long)iUserID));
        enc.serializeOctetString(strTaskFlag);
        // The optional members are written after the required ones, in the same order deserialize
        // checks for them.
        if (poBestEffort != null) {
            // The tag is set right before the integer it labels, so the decoder can tell
            // poBestEffort from poSvrDomain when only one is present.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
                    enc.serializeInteger(BigInteger.valueOf((long)poBestEffort.intValue()));
                }
        if (poSvrDomain != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
                    enc.serializeInteger(poSvrDomain);
                }
        enc.finishedBy(seq_nr);
    }
    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        lstVsi.deserialize(dec);
        // If no integer is decoded, iUserID keeps its prior value, -1 on a new instance.
        BigInteger bi = dec.deserializeInteger();
        if (null != bi)
        {
            iUserID = (int)bi.longValue();
        }
        strTaskFlag = dec.deserializeOctetString();
        // Reads poBestEffort only when isNextOptional reports false for tag (2, 0); otherwise the
        // field stays as it was, null on a new instance.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
                    // Set to 0 first, so a present field that decodes to a null BigInteger still
                    // ends up non-null with value 0.
                    poBestEffort = new Integer(0);
                    dec.setNextImplicit(Decoder.buildTag(2, 0));
                    BigInteger bi_poBestEffort = dec.deserializeInteger();
                    if (null != bi_poBestEffort)
                    {
                        // The long is narrowed to int and autoboxed; values beyond the int range
                        // keep only their low 32 bits.
                        poBestEffort = (int)bi_poBestEffort.longValue();
                    }
                }
        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
                    dec.setNextImplicit(Decoder.buildTag(2, 1));
                    // poSvrDomain keeps the full BigInteger, so unlike poBestEffort it is not
                    // narrowed.
                    poSvrDomain = dec.deserializeInteger();
                }
        dec.finishedBy(seq_nr);
    }
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("lstVsi = ");
        lstVsi.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("iUserID = ");
        os.print(iUserID);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("strTaskFlag = ");
        os.print(FStruFormat.convertToString(strTaskFlag));
        os.println(',');
        // Each optional member gets a line only when non-null, so the printed text mirrors what
        // serialize would encode.
        if (poBestEffort != null)
            {
            for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
            os.print("poBestEffort = ");
            os.print(poBestEffort.toString());
            os.println(',');
        }
        if (poSvrDomain != null)
            {
            for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
            os.print("poSvrDomain = ");
            os.print(poSvrDomain.toString());
            os.println();
        }
                for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
                os.print('}');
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
