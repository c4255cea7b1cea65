/*
 * Holds a response of an error-return record, an integer flag and two nested port lists, and
 * carries it as one encoded sequence. serialize emits result, isBoard, availablePortList and
 * portInfoList in that fixed order between serializeSequence and finishedBy. deserialize consumes
 * them in the same order, so reordering either method alone breaks decoding. print lays the fields
 * out as indented text, handing indent + 2 to each nested print, and toString returns that text.
 */
package com.huawei.network.qasn.m_q_ip_ctp_op;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_inventory_interface_model.QAsnPortDetailInfoList;
import com.huawei.network.qasn.m_q_ip_ctp_model.QAsnPortBoardResList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetVplsPortResRsp
implements FStruct {
    public QAsnErrInfoReturn result = new QAsnErrInfoReturn();
    /**
     * The default of -1 survives deserialize whenever the decoder returns null for this integer,
     * so callers see -1 rather than an error.
     */
    public int isBoard = -1;
    public QAsnPortBoardResList availablePortList = new QAsnPortBoardResList();
    public QAsnPortDetailInfoList portInfoList = new QAsnPortDetailInfoList();

    public QAsnGetVplsPortResRsp() {
    }

    /**
     * Each nested member is built anew from its counterpart by its own copy constructor, while
     * isBoard is a primitive and copies by value.
     */
    public QAsnGetVplsPortResRsp(QAsnGetVplsPortResRsp arg) {
        this.result = new QAsnErrInfoReturn(arg.result);
        this.isBoard = arg.isBoard;
        this.availablePortList = new QAsnPortBoardResList(arg.availablePortList);
        this.portInfoList = new QAsnPortDetailInfoList(arg.portInfoList);
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        this.result.serialize(enc);
        enc.serializeInteger(BigInteger.valueOf(this.isBoard));
        this.availablePortList.serialize(enc);
        this.portInfoList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        this.result.deserialize(dec);
        // The decoder may hand back null here, so the value is assigned only after a null check.
        BigInteger bi = dec.deserializeInteger();
        if (null != bi) {
            this.isBoard = bi.intValue();
        }
        this.availablePortList.deserialize(dec);
        this.portInfoList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("result = ");
        this.result.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("isBoard = ");
        os.print(this.isBoard);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("availablePortList = ");
        this.availablePortList.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("portInfoList = ");
        this.portInfoList.print(os, indent + 2);
        os.println();
        for (int ii = 0; ii < indent; ++ii) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        this.print(os, 0);
    }

    /**
     * print writes into a PrintStream over an in-memory buffer; closing it flushes the stream
     * before the bytes become a string in the platform default charset.
     */
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }
}
