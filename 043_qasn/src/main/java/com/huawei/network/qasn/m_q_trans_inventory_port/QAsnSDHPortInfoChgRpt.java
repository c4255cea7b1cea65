/*
 * Reports a change to SDH port info as a user ID plus a list of port-info-and-template entries.
 * These are written as a SEQUENCE in that order, read back in the same order, and printed as
 * nested indented text. The list field is non-null after either constructor, and deserialize fills
 * that same object instead of creating a new one.
 */
package com.huawei.network.qasn.m_q_trans_inventory_port;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnSDHPortInfoChgRpt implements FStruct
{
    // user id(callback object id)
    public int userID;
    // SDH板卡端口信息与模板列表
    public QAsnSDHPortInfoAndTemplateList     portInfoAndTemplateList;

    public QAsnSDHPortInfoChgRpt() {
        // -1 is the starting ID, and it is kept when deserialize receives a null integer.
        userID = -1;
        portInfoAndTemplateList = new QAsnSDHPortInfoAndTemplateList();
    }
    
    public QAsnSDHPortInfoChgRpt (QAsnSDHPortInfoChgRpt arg) {
        userID = arg.userID;
        // The copied list shares its element objects with the source list, because that list's
        // copy constructor adds the same references.
        portInfoAndTemplateList = new QAsnSDHPortInfoAndTemplateList (arg.portInfoAndTemplateList);
    }
    
    @Override
    public void serialize (Encoder enc)  throws FStruException {
        // SEQUENCE
        int seq_nr = enc.serializeSequence ();

        // Widening to long keeps the value and sign, so an ID of -1 is encoded as -1.
        enc.serializeInteger (BigInteger.valueOf ((long) userID));

        portInfoAndTemplateList.serialize (enc);
    
        enc.finishedBy (seq_nr);
    }

    @Override
    public void deserialize (Decoder dec)  throws FStruException {
        // SEQUENCE
        int seq_nr = dec.deserializeSequence ();

        BigInteger userIDValue = dec.deserializeInteger ();
        if (null!=userIDValue) {
            userID = userIDValue.intValue();
        }
    
        // Decoded entries are appended to any the list already contains, so a reused object keeps
        // its earlier entries too.
        portInfoAndTemplateList.deserialize (dec);
    
        dec.finishedBy (seq_nr);
    }

    @Override
    public void print (PrintStream os, int indent) {
        os.println ("{ -- SEQUENCE --");

        // Write field userID
        for(int ii=0;ii<indent+2;++ii) os.print(' ');
        os.print ("userID = ");
        os.print(userID);
        os.println (',');

        // Write field portInfoAndTemplateList
        for(int ii=0;ii<indent+2;++ii) os.print(' ');
        os.print ("portInfoAndTemplateList = ");
        // Passing indent+2 places the list's elements four columns in from this object's indent
        // and its closing brace two columns in.
        portInfoAndTemplateList.print(os, indent+2);
        os.println ();
    
        for(int ii=0;ii<indent;++ii) os.print(' ');
        os.print ('}');
    }

    @Override
    public void print (PrintStream os) {
        this.print (os, 0);
    }

    @Override
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream ();
        PrintStream ps = new PrintStream (baos);
        this.print (ps);
        ps.close ();
        return baos.toString();
    }

}
