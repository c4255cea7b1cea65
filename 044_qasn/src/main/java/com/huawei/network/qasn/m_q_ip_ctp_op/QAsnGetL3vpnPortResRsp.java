/*
 * Holds a response made of an error-return record, an integer flag and two nested lists, and moves
 * it to and from the wire as one sequence through the FStruct encoder and decoder. serialize
 * writes result, isBoard, availablePortList and portInfoList in that order inside a numbered
 * sequence. deserialize must read them back in the same order for the stream to line up. print
 * renders the same fields as an indented text block, and nested types extend it because each is
 * passed indent + 2. toString captures that text in memory.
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

public class QAsnGetL3vpnPortResRsp
implements FStruct {
    public QAsnErrInfoReturn result = new QAsnErrInfoReturn();
    /**
     * Stays at -1 after deserialize when the decoder yields no integer, since only a non-null
     * value overwrites it.
     */
    public int isBoard = -1;
    public QAsnPortBoardResList availablePortList = new QAsnPortBoardResList();
    public QAsnPortDetailInfoList portInfoList = new QAsnPortDetailInfoList();

    public QAsnGetL3vpnPortResRsp() {
    }

    /**
     * Nested records are rebuilt through their own copy constructors, so the copy holds new
     * top-level objects rather than the argument's references.
     */
    public QAsnGetL3vpnPortResRsp(QAsnGetL3vpnPortResRsp arg) {
        this.result = new QAsnErrInfoReturn(arg.result);
        this.isBoard = arg.isBoard;
        this.availablePortList = new QAsnPortBoardResList(arg.availablePortList);
        this.portInfoList = new QAsnPortDetailInfoList(arg.portInfoList);
    }

    public void serialize(Encoder enc) throws FStruException {
        // The returned number identifies this sequence and must be handed back to finishedBy once
        // every member is written.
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

    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }
}
