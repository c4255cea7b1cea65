/*
 * Describes the watch point inside a flow point: a mandatory MEP base record, an optional remote
 * MEP ID and an optional MAC address byte string. serialize writes mepInfo untagged, then writes
 * the optional parts under implicit tags (2, 0) and (2, 1). deserialize reads them back in that
 * order. print and toString give the nested text form that the parent's dump embeds.
 */
package com.huawei.network.qasn.m_q_ip_8021ag_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnEthFlowWatchPoint implements FStruct
{
    //MEP基类信息
    public QAsnMEPBase mepInfo;

    // 对端远程rmep的ID
    public Integer poRmepID;

    //静态远端MEP的MAC地址
    public byte[] poStrMacAddr;

    /**
     * constructor
     */
    public QAsnEthFlowWatchPoint()
    {
        // mepInfo is created up front because every method uses it without a null check; the two
        // optional parts start null, meaning absent.
        mepInfo = new QAsnMEPBase();
        poRmepID = null;
        poStrMacAddr = null;
    }

    /**
     * The MEP base and the MAC bytes are copied into new objects. The Integer ID reference is
     * reused, and Integer values cannot change.
     */
    public QAsnEthFlowWatchPoint(QAsnEthFlowWatchPoint arg)
    {
        mepInfo = new QAsnMEPBase(arg.mepInfo);

        if ((arg.poRmepID) != null)
        {
            poRmepID = arg.poRmepID;
        }

        if ((arg.poStrMacAddr) != null)
        {
            poStrMacAddr = new byte[arg.poStrMacAddr.length];
            System.arraycopy(arg.poStrMacAddr, 0, poStrMacAddr, 0, arg.poStrMacAddr.length);
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();

        // element mepInfo
        mepInfo.serialize(enc);

        // optional element poRmepID
        if (poRmepID != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(BigInteger.valueOf(poRmepID.intValue()));
        }

        // optional element poStrMacAddr
        if (poStrMacAddr != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeOctetString(poStrMacAddr);
        }

        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();

        // element mepInfo, not allowed to be absent
        mepInfo.deserialize(dec);

        // optional element poRmepID,  may be absent
        if (dec.isNextOptional(Decoder.buildTag(2, 0)) == false) {
            // Presetting 0 records that the element was present. If the decoder then returns no
            // integer, the ID reads back as 0 rather than null; otherwise the decoded value's low
            // 32 bits are kept.
            poRmepID = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            BigInteger tmpValue = dec.deserializeInteger();
            if (null != tmpValue) {
                poRmepID = tmpValue.intValue();
            }
        }

        // optional element poStrMacAddr, may be absent
        if (dec.isNextOptional(Decoder.buildTag(2, 1)) == false) {
            // The implicit tag is set right before the read so the decoder expects tag (2, 1) for
            // this value.
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            poStrMacAddr = dec.deserializeOctetString();
        }

        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent)
    {
        // Uses the same layout as the parent: elements at indent + 2, the MAC address last with no
        // comma, and the closing brace at indent with no newline.
        os.println("{ -- SEQUENCE --");

        // element mepInfo
        for (int ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }
        os.print("mepInfo = ");
        mepInfo.print(os,indent+2);
        os.println(',');

        // optional element poRmepID
        if (poRmepID != null) {
            for (int ii = 0; ii < (indent + 2); ii++) {
                os.print(' ');
            }
            os.print("poRmepID = ");
            os.print(poRmepID.toString());

            os.println(',');
        }

        // optional element poStrMacAddr
        if (poStrMacAddr != null) {
            for (int ii = 0; ii < (indent + 2); ii++) {
                os.print(' ');
            }
            os.print("poStrMacAddr = ");
            os.print(FStruFormat.convertToString(poStrMacAddr));

            os.println();
        }

        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os)
    {
        print(os, 0);
    }


    @Override
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

}
