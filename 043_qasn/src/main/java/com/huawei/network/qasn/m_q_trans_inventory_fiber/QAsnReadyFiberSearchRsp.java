/*
 * Answers a search preparation with an integer result and two QAsnNESlotPortsList areas, new and
 * old, encoded as one sequence. serialize writes result, then newSearchArea, then oldSearchArea,
 * and deserialize reads them in that order, so swapping the two lists on one side only would
 * silently exchange them. The two list fields are decoded in place, so they must stay non-null.
 * print nests each list two spaces deeper.
 */
package com.huawei.network.qasn.m_q_trans_inventory_fiber;

import com.huawei.network.qasn.m_q_trans_common.QAsnNESlotPortsList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * This represents a ReadyFiberSearchRsp.
 */
public class QAsnReadyFiberSearchRsp implements FStruct {

    /** result 准备任务结果 */
    public int result = -1;

    /** newSearchArea 新的搜索区域 */
    public QAsnNESlotPortsList newSearchArea = new QAsnNESlotPortsList();

    /** oldSearchArea 老的搜索区域 */
    public QAsnNESlotPortsList oldSearchArea = new QAsnNESlotPortsList();

    /**
     * Default constructor - initialize the objects
     */
    public QAsnReadyFiberSearchRsp(){
    	
    }

    /**
     * constructs a deep-copy new QAsnReadyFiberSearchRsp object constructed through a copy constructor.
     */
    public QAsnReadyFiberSearchRsp(QAsnReadyFiberSearchRsp arg){
        result = arg.result;
        // Each area gets its own container through QAsnNESlotPortsList's copy constructor, so the
        // copy does not share arg's list objects.
        newSearchArea = new QAsnNESlotPortsList(arg.newSearchArea);
        oldSearchArea = new QAsnNESlotPortsList(arg.oldSearchArea);
    }

    @Override
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(result));
        newSearchArea.serialize(enc);
        oldSearchArea.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    @Override
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        BigInteger result_ = dec.deserializeInteger();
        // A null result keeps the previous value, which is -1 after construction.
        if (null != result_){
            result = result_.intValue();
        }
        // Both areas have the same type, so only their position in the sequence tells them apart
        // on decode.
        newSearchArea.deserialize(dec);
        oldSearchArea.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    @Override
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
        os.print("result = ");
        os.print(result);
		os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
        os.print("newSearchArea = ");
        // Each list's output ends without a newline; the following println(',') or println()
        // finishes that line.
        newSearchArea.print(os, indent + 2);
		os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
        os.print("oldSearchArea = ");
        oldSearchArea.print(os, indent + 2);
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
