/*
 * Holds one frame of a report reply: a list of column names, rows of string lists, a return status
 * and two frame counters, encoded as one sequence. serialize and deserialize walk the five members
 * in the same fixed order, delegating the three structured ones to their own FStruct methods and
 * handling the counters as integers. Deserialization fills the list and status objects created at
 * field initialization in place, so those fields must not be null when it runs. print nests each
 * member's output two spaces deeper.
 */
package com.huawei.network.qasn.m_q_trans_inventory_fiber;

import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_common.QAsnStrList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * This represents a GetMicrowaveLinkReportRsp.
 */
public class QAsnGetMicrowaveLinkReportRsp implements FStruct {

    /** recordNames 报表列名 */
    public QAsnStrList recordNames = new QAsnStrList();

    /** recordList 报表数据 */
    public QAsnLinkRecordList recordList = new QAsnLinkRecordList();

    /** result 操作结果 */
    public QAsnSingleReturn result = new QAsnSingleReturn();

    /** poFrameTotal 总帧数 */
    public int poFrameTotal = -1;

    /** poFrameNo 当前帧号 */
    public int poFrameNo = -1;

    /**
     * Default constructor - initialize the objects
     */
    public QAsnGetMicrowaveLinkReportRsp(){
    	
    }

    /**
     * constructs a deep-copy new QAsnGetMicrowaveLinkReportRsp object constructed through a copy constructor.
     */
    public QAsnGetMicrowaveLinkReportRsp(QAsnGetMicrowaveLinkReportRsp arg){
        // Each structured member is rebuilt through its copy constructor; QAsnLinkRecordList's
        // copy constructor adds the same row objects, so the rows themselves are shared between
        // this copy and arg.
        recordNames = new QAsnStrList(arg.recordNames);
        recordList = new QAsnLinkRecordList(arg.recordList);
        result = new QAsnSingleReturn(arg.result);
        poFrameTotal = arg.poFrameTotal;
        poFrameNo = arg.poFrameNo;
    }

    @Override
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        recordNames.serialize(enc);
        recordList.serialize(enc);
        result.serialize(enc);
        enc.serializeInteger(BigInteger.valueOf(poFrameTotal));
        enc.serializeInteger(BigInteger.valueOf(poFrameNo));
        enc.finishedBy(seq_nr);
    }

    @Override
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        // The nested deserialize calls write into the existing objects; QAsnLinkRecordList
        // appends, so reusing one instance for a second decode adds rows after those already
        // present.
        recordNames.deserialize(dec);
        recordList.deserialize(dec);
        result.deserialize(dec);
        BigInteger poFrameTotal_ = dec.deserializeInteger();
        // A missing counter keeps its previous value, which is -1 after construction.
        if (null != poFrameTotal_){
            poFrameTotal = poFrameTotal_.intValue();
        }
        BigInteger poFrameNo_ = dec.deserializeInteger();
        if (null != poFrameNo_){
            poFrameNo = poFrameNo_.intValue();
        }
        dec.finishedBy(seq_nr);
    }

    @Override
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
        os.print("recordNames = ");
        // Nested members print at indent + 2 and end without a newline, which is why each is
        // followed by println(',') here.
        recordNames.print(os, indent + 2);
		os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
        os.print("recordList = ");
        recordList.print(os, indent + 2);
		os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
        os.print("result = ");
        result.print(os, indent + 2);
		os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
        os.print("poFrameTotal = ");
        os.print(poFrameTotal);
		os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
        os.print("poFrameNo = ");
        os.print(poFrameNo);
        os.println();
        for (int ii = 0; ii < indent; ++ii) os.print(' ');
        os.print('}');
    }

    @Override
    public void print(PrintStream os) {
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
