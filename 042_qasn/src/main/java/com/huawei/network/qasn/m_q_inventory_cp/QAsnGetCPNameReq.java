/*
 * Request made of a user ID and a list of CP indexes held in cpInfoList, encoded through the fstru
 * Encoder and Decoder as a sequence of the integer followed by the list. serialize and deserialize
 * read and write the fields in the same order. print and toString give the same two fields as
 * indented text, and neither is optional.
 */
package com.huawei.network.qasn.m_q_inventory_cp;

import com.huawei.network.qasn.m_q_common.QAsnCPIndexList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetCPNameReq implements FStruct
{
    /**
     * userID starts at -1 and cpInfoList starts as an empty QAsnCPIndexList.
     */
    public QAsnGetCPNameReq() {
        this.userID = -1;
        this.cpInfoList = new QAsnCPIndexList();
    }
    
    /**
     * Sets the defaults, then copies userID and builds the list with the QAsnCPIndexList copy
     * constructor.
     */
    public QAsnGetCPNameReq(final QAsnGetCPNameReq arg) {
        this.userID = -1;
        this.cpInfoList = new QAsnCPIndexList();
        this.userID = arg.userID;
        this.cpInfoList = new QAsnCPIndexList(arg.cpInfoList);
    }
    
    public void serialize(final Encoder enc) throws FStruException {
        final int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(this.userID));
        this.cpInfoList.serialize(enc);
        enc.finishedBy(seq_nr);
    }
    
    public void deserialize(final Decoder dec) throws FStruException {
        final int seq_nr = dec.deserializeSequence();
        final BigInteger bi = dec.deserializeInteger();
        // If no integer is decoded, userID keeps its prior value, which is -1 on a new object.
        if (null != bi) {
            this.userID = bi.intValue();
        }
        this.cpInfoList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }
    
    /**
     * Each field goes on its own line at indent + 2, and the list is printed at that same indent.
     * The closing brace goes at indent with no trailing newline.
     */
    public void print(final PrintStream os, final int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("userID = ");
        os.print(this.userID);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("cpInfoList = ");
        this.cpInfoList.print(os, indent + 2);
        os.println();
        for (int ii = 0; ii < indent; ++ii) {
            os.print(' ');
        }
        os.print('}');
    }
    
    public void print(final PrintStream os) {
        this.print(os, 0);
    }
    
    @Override
    public String toString() {
        final ByteArrayOutputStream baos = new ByteArrayOutputStream();
        final PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }
    
    public int userID;
    public QAsnCPIndexList cpInfoList;
}
