/*
 * Carries a request made of a user ID and a list of port wave-number entries. It is encoded as a
 * two-field SEQUENCE with the ID first, and printed as indented text. deserialize reads in the
 * same order serialize writes, and the copy constructor builds a new list object from the source's
 * list.
 */
package com.huawei.network.qasn.m_q_trans_inventory_port;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnQueryOsnrReq implements FStruct
{
    // user id(callback object id)
    public int userID;
    // 待查询的站点端口波道号信息列表
    public QAsnPortWaveNoInfoList portWaveNoInfoList;

    public QAsnQueryOsnrReq() {
        // -1 is the starting ID, and it also stays in place when deserialize gets no integer back.
        userID = -1;
        portWaveNoInfoList = new QAsnPortWaveNoInfoList();
    }

    public QAsnQueryOsnrReq(QAsnQueryOsnrReq arg) {
        userID = arg.userID;
        portWaveNoInfoList = new QAsnPortWaveNoInfoList(arg.portWaveNoInfoList);
    }

    @Override
    public void serialize(Encoder enc) throws FStruException {
        // SEQUENCE
        int seq_nr = enc.serializeSequence();

        // The int widens to long without change, so a negative ID such as -1 encodes as -1.
        enc.serializeInteger (BigInteger.valueOf ((long) userID));
        portWaveNoInfoList.serialize(enc);

        enc.finishedBy(seq_nr);
    }

    @Override
    public void deserialize(Decoder dec) throws FStruException {
        // SEQUENCE
        int seq_nr = dec.deserializeSequence();

        BigInteger userIDValue = dec.deserializeInteger ();
        if (null!=userIDValue) {
            // intValue keeps only the low 32 bits, so a decoded 4294967301 (2^32 + 5) becomes 5. A
            // null result leaves userID unchanged.
            userID = userIDValue.intValue();
        }

        portWaveNoInfoList.deserialize(dec);

        dec.finishedBy(seq_nr);
    }

    @Override
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");

        // Write field userID
        for (int ii = 0; ii < indent + 2; ++ii)
            os.print(' ');
        os.print("userID = ");
        os.print(userID);
        os.println(',');

        // Write field portWaveNoInfoList
        for (int ii = 0; ii < indent + 2; ++ii)
            os.print(' ');
        os.print("portWaveNoInfoList = ");
        portWaveNoInfoList.print(os, indent + 2);
        // The last field ends with a bare newline instead of a comma. The closing brace is then
        // indented to the caller's level, which is column 0 for print(os).
        os.println();

        for (int ii = 0; ii < indent; ++ii)
            os.print(' ');
        os.print('}');
    }

    @Override
    public void print(PrintStream os) {
        this.print(os, 0);
    }

    @Override
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        // The text is produced by print into a byte buffer and turned into a String using the
        // platform default charset.
        return baos.toString();
    }

}
