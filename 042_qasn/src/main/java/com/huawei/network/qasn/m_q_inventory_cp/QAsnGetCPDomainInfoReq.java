/*
 * Request made of a user ID and a list of CP indexes, encoded through the fstru Encoder and
 * Decoder as a sequence of one integer followed by the list. serialize and deserialize visit the
 * two fields in the same order, and print and toString render them as indented text. Neither field
 * is optional, so every encoding carries both.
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

public class QAsnGetCPDomainInfoReq implements FStruct
{
    public QAsnGetCPDomainInfoReq() {
        this.userID = -1;
        this.cpIndexList = new QAsnCPIndexList();
    }
    
    /**
     * Starts from the defaults, then takes the source userID and a list built by the
     * QAsnCPIndexList copy constructor.
     */
    public QAsnGetCPDomainInfoReq(final QAsnGetCPDomainInfoReq arg) {
        this.userID = -1;
        this.cpIndexList = new QAsnCPIndexList();
        this.userID = arg.userID;
        this.cpIndexList = new QAsnCPIndexList(arg.cpIndexList);
    }
    
    public void serialize(final Encoder enc) throws FStruException {
        final int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(this.userID));
        this.cpIndexList.serialize(enc);
        // The number returned by serializeSequence is passed back here to close the sequence.
        enc.finishedBy(seq_nr);
    }
    
    public void deserialize(final Decoder dec) throws FStruException {
        final int seq_nr = dec.deserializeSequence();
        final BigInteger bi = dec.deserializeInteger();
        // If no integer is decoded, userID keeps its prior value, which is -1 on a new object.
        if (null != bi) {
            this.userID = bi.intValue();
        }
        this.cpIndexList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }
    
    /**
     * The list is the last field, so its line ends without a comma; the closing brace goes at
     * indent with no newline, so the caller ends the line.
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
        os.print("cpIndexList = ");
        this.cpIndexList.print(os, indent + 2);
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
    public QAsnCPIndexList cpIndexList;
}
