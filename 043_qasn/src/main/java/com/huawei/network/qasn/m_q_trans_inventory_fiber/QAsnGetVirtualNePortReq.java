/*
 * Bundles a user id with a QAsnVirtualNePortModelList so both can be encoded as one sequence and
 * decoded back. The integer is written first and the list second, and deserialize reads them in
 * that same order. The list decodes into the instance created at field initialization, and print
 * nests its output two spaces deeper.
 */
package com.huawei.network.qasn.m_q_trans_inventory_fiber;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * This represents a GetVirtualNePortReq.
 */
public class QAsnGetVirtualNePortReq implements FStruct {

    /** userID 用户ID */
    public int userID = -1;

    /** nePortList 需要查询端口的设备ID列表 */
    public QAsnVirtualNePortModelList nePortList = new QAsnVirtualNePortModelList();

    /**
     * Default constructor - initialize the objects
     */
    public QAsnGetVirtualNePortReq(){
    	
    }

    /**
     * constructs a deep-copy new QAsnGetVirtualNePortReq object constructed through a copy constructor.
     */
    public QAsnGetVirtualNePortReq(QAsnGetVirtualNePortReq arg){
        userID = arg.userID;
        // The list gets a new container through its copy constructor instead of sharing arg's list
        // object.
        nePortList = new QAsnVirtualNePortModelList(arg.nePortList);
    }

    @Override
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(userID));
        nePortList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    @Override
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        BigInteger userID_ = dec.deserializeInteger();
        // A null integer leaves userID at its prior value, -1 for a new object; larger values are
        // cut to their low 32 bits by intValue.
        if (null != userID_){
            userID = userID_.intValue();
        }
        // The list field is decoded in place, so it must be non-null when deserialize runs.
        nePortList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    @Override
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
        os.print("userID = ");
        os.print(userID);
		os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
        os.print("nePortList = ");
        // The list prints at indent + 2 and stops without a newline, which the println below
        // supplies before the closing brace.
        nePortList.print(os, indent + 2);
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
