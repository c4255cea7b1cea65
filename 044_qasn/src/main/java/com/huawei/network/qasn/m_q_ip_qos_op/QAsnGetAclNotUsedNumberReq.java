/*
 * Carries a user id, an ACL group type and a list of NE ids, each encoded in that fixed order
 * inside one fstru sequence with no optional parts. Both nested values are objects with their own
 * serialize, deserialize and print methods. This class only puts them in sequence and adds the
 * indentation.
 */
package com.huawei.network.qasn.m_q_ip_qos_op;

import com.huawei.network.qasn.m_q_common.QAsnNEIDList;
import com.huawei.network.qasn.m_q_ip_acl.AsnAclGroupTypeEnum;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetAclNotUsedNumberReq implements FStruct {
    /**
     * Set to -1 until assigned or decoded. deserialize leaves the prior value in place if no
     * integer comes back.
     */
    public int userID = -1;
    /**
     * The group type is an object rather than a plain int. It is created eagerly because
     * serialize, deserialize and print call it directly.
     */
    public AsnAclGroupTypeEnum iAclGroupType = new AsnAclGroupTypeEnum();
    public QAsnNEIDList lstNeID = new QAsnNEIDList();

    public QAsnGetAclNotUsedNumberReq() {
    }
    
    public QAsnGetAclNotUsedNumberReq(QAsnGetAclNotUsedNumberReq source) {
        this.userID = source.userID;
        // Both nested values are rebuilt through their copy constructors rather than shared with
        // source.
        this.iAclGroupType = new AsnAclGroupTypeEnum(source.iAclGroupType);
        this.lstNeID = new QAsnNEIDList(source.lstNeID);
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(userID));
        iAclGroupType.serialize(enc);
        lstNeID.serialize(enc);
        enc.finishedBy(seq_nr);
    }
    
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        BigInteger bi = dec.deserializeInteger();
        if (null != bi) {
            userID = bi.intValue();
        }
        // The order must match serialize: userID, then iAclGroupType, then lstNeID, each nested
        // value decoded into the existing object.
        iAclGroupType.deserialize(dec);
        lstNeID.deserialize(dec);
        dec.finishedBy(seq_nr);
    }  

    public void print(java.io.PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --"); 
        for (int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("userID = ");
        os.print(this.userID);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("iAclGroupType = ");
        // indent + 2 makes the nested object's lines start two spaces deeper than this object's
        // fields.
        iAclGroupType.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++)
            os.print(' ');
        os.print("lstNeID = ");
        lstNeID.print(os, indent + 2);
        os.println();
        for (int ii = 0; ii < indent; ii++)
            os.print(' ');
        os.print('}');
    }
    
    public void print(java.io.PrintStream os) {
        print(os, 0);
    }
    
    public String toString() {
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
