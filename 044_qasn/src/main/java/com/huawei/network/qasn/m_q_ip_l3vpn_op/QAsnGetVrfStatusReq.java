/*
 * Holds a VRF status query request made of a user ID, a list of L3VPN resource keys and an
 * optional integer flag used in batched querying. The encoding is a SEQUENCE of userID, then
 * l3vpnKeyList, then the flag under an implicit tag built from (2, 0), and the flag is written
 * only when non-null. Decoding follows the same order and reads the flag only when the decoder
 * does not report that tag as absent. print writes the fields with two extra spaces per nesting
 * level, and toString returns what print produces.
 */
package com.huawei.network.qasn.m_q_ip_l3vpn_op;

import com.huawei.network.qasn.m_q_common.QAsnUniResIDList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * VRF的状态查询请求
 */
public class QAsnGetVrfStatusReq
implements FStruct
{

    /**
     * VRF用户ID
     */
    public int userID;

    /**
     * l3vpn ID
     * IP L3VPN功能ID
     */
    public QAsnUniResIDList l3vpnKeyList;

    /**
     * 分批查询机制中不是批量开始的标志位，0-true, not 0-false
     */
    public Integer poBestEffort;

    /**
     * 将指定的传参数据复制给自身。
     * @param arg 源对象实例
     */
    public QAsnGetVrfStatusReq(QAsnGetVrfStatusReq arg)
    {
        this.userID = arg.userID;
        this.l3vpnKeyList = new QAsnUniResIDList(arg.l3vpnKeyList);
        // Because Integer is immutable, the boxed value can be shared directly. When the source
        // flag is null, this field keeps its default of null.
        if (arg.poBestEffort != null) {
            this.poBestEffort = arg.poBestEffort;
        }
    }

    public QAsnGetVrfStatusReq()
    {
        userID = -1;
        l3vpnKeyList = new QAsnUniResIDList();
        // A null flag is omitted from the encoding, which is different from sending a value of 0.
        poBestEffort = null;
    }

    public void serialize(Encoder enc)
    throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(userID));
        l3vpnKeyList.serialize(enc);
        if (poBestEffort != null) {
            // deserialize checks for this same tag, so both sides must change together.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(BigInteger.valueOf(poBestEffort));
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
    throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        BigInteger bi;
        bi = dec.deserializeInteger();
        if (null != bi) {
            userID = bi.intValue();
        }
        l3vpnKeyList.deserialize(dec);
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            // The flag is preset to 0 so that a present element whose integer decodes to null
            // yields 0. When the element is absent, the flag keeps its earlier value.
            poBestEffort = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            bi = dec.deserializeInteger();
            // intValue keeps only the low 32 bits of the decoded BigInteger.
            if (null != bi) {
                poBestEffort = bi.intValue();
            }
        }
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent)
    {

        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent+2; ++ii) {
            os.print(' ');
        }
        os.print("userID = ");
        os.print(userID);
        os.println(',');

        for (int ii = 0; ii < indent+2; ++ii) {
            os.print(' ');
        }
        os.print("l3vpnKeyList = ");
        l3vpnKeyList.print(os, indent + 2);
        os.println(',');

        // With indent 0 and poBestEffort equal to 0, the printed line is two spaces followed by
        // "poBestEffort = 0". When the flag is null, the closing brace follows directly after the
        // key list line.
        if (poBestEffort != null) {
            for (int ii = 0; ii < indent+2; ++ii) {
                os.print(' ');
            }
            os.print("poBestEffort = ");
            os.print(poBestEffort.toString());
            os.println();
        }

        for (int ii = 0; ii < indent; ++ii) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os)
    {
        print(os, 0);
    }

    @Override
    public String toString()
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
