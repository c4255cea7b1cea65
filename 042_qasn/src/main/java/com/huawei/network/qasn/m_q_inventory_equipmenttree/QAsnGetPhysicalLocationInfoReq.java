/*
 * Request for physical location info: a user ID and a list of network element IDs. Both are
 * mandatory and untagged. serialize writes the ID and then the list inside one sequence, and
 * deserialize reads them back in that order. The list object exists from construction, so it can
 * be filled before sending or decoded into.
 */
package com.huawei.network.qasn.m_q_inventory_equipmenttree;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetPhysicalLocationInfoReq implements FStruct{

    public int userID = -1;

    /**
     * Non-null from the start, since serialize, deserialize and print call it without a check.
     */
    public com.huawei.network.qasn.m_q_common.QAsnNEIDList neIDList = new com.huawei.network.qasn.m_q_common.QAsnNEIDList();


    /**
     * Default constructor.
     * Initialize sequence/choice component to null
     */
    public QAsnGetPhysicalLocationInfoReq(){
    }

    /**
     * Constructor which performs deep copying
     */
    public QAsnGetPhysicalLocationInfoReq(QAsnGetPhysicalLocationInfoReq arg){
        userID = arg.userID;
        // The copy gets its own list object built from arg's, and arg.neIDList must be non-null.
        neIDList = new com.huawei.network.qasn.m_q_common.QAsnNEIDList(arg.neIDList);
    }

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(userID));
        // The list follows the ID, and the decoder depends on this order.
        neIDList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        BigInteger bi;
        bi = dec.deserializeInteger();
        // A null integer leaves userID at its current value, -1 on a fresh object.
        if (null!=bi)
        {
            userID = bi.intValue();
        }
        // The list is decoded into the existing instance rather than replaced.
        neIDList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    public void print(java.io.PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        for (int ii=0; ii < indent+2; ii++) {os.print(' ');}
        os.print("userID = ");
        os.print(userID);

        // A comma follows userID because neIDList is always printed next.
        os.println(',');
        for (int ii=0; ii < indent+2; ii++) {os.print(' ');}
        os.print("neIDList = ");
        neIDList.print(os, indent+2);

        os.println();
        for (int ii=0; ii < indent; ii++) {os.print(' ');}
        os.print('}');
    }

    public void print(java.io.PrintStream os)
    {
        print(os, 0);
    }

    public String toString()
    {
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        print(ps);
        ps.close();

        return baos.toString();
    }

}
