/*
 * Carries one trail's basic record as fifteen required fields and one optional attribute list,
 * encoded as a single sequence in a fixed order and dumped as text. Three int fields start at -1,
 * and deserialize overwrites them only when the decoder hands back a non-null integer, so -1 can
 * outlast a decode. Only poExAttrList is optional: it is tagged implicitly (2,0), written only
 * when non-null and read only when its tag is present, and it sits between bpdu and owner. The
 * untagged fields are matched by position alone, so serialize and deserialize must keep the same
 * order.
 */
package com.huawei.network.qasn.m_q_nativeethtrail_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnElanTrailBasicInfo implements FStruct
{
    public byte[] uniqueID;
    /**
     * -1 is what these ints hold until they are assigned or decoded, and the value deserialize
     * leaves when it gets no integer back.
     */
    public int trailType = -1;
    public int deployState = -1;
    public byte[] createUser;
    /**
     * The BigInteger and byte array fields have no default and stay null until assigned or
     * decoded.
     */
    public java.math.BigInteger createTime;
    public java.math.BigInteger deployTime;
    public java.math.BigInteger alarmLevel;
    public byte[] trailName;
    public java.math.BigInteger customerID;
    public byte[] memoInfo;
    public byte[] attr1;
    public byte[] attr2;
    public int bpdu = -1;
    public QAsnNVSList poExAttrList = null;
    public byte[] owner;
    public byte[] userLabel;

    public QAsnElanTrailBasicInfo()
    {
    }
    /**
     * Every byte array is copied into a new array of equal length, and BigIntegers are shared
     * since they are immutable. All array fields of arg except poExAttrList are read without a
     * null check, so arg needs them set.
     */
    public QAsnElanTrailBasicInfo(QAsnElanTrailBasicInfo arg)
    {
        uniqueID = new byte[arg.uniqueID.length];
        System.arraycopy(arg.uniqueID, 0, uniqueID, 0, arg.uniqueID.length);
        trailType = arg.trailType;
        deployState = arg.deployState;
        createUser = new byte[arg.createUser.length];
        System.arraycopy(arg.createUser, 0, createUser, 0, arg.createUser.length);
        createTime = arg.createTime;
        deployTime = arg.deployTime;
        alarmLevel = arg.alarmLevel;
        trailName = new byte[arg.trailName.length];
        System.arraycopy(arg.trailName, 0, trailName, 0, arg.trailName.length);
        customerID = arg.customerID;
        memoInfo = new byte[arg.memoInfo.length];
        System.arraycopy(arg.memoInfo, 0, memoInfo, 0, arg.memoInfo.length);
        attr1 = new byte[arg.attr1.length];
        System.arraycopy(arg.attr1, 0, attr1, 0, arg.attr1.length);
        attr2 = new byte[arg.attr2.length];
        System.arraycopy(arg.attr2, 0, attr2, 0, arg.attr2.length);
        bpdu = arg.bpdu;
        if (arg.poExAttrList != null)
        {
            poExAttrList = new QAsnNVSList(arg.poExAttrList);
        
        }
        owner = new byte[arg.owner.length];
        System.arraycopy(arg.owner, 0, owner, 0, arg.owner.length);
        userLabel = new byte[arg.userLabel.length];
        System.arraycopy(arg.userLabel, 0, userLabel, 0, arg.userLabel.length);
    }
    public void serialize(Encoder enc)
        throws FStruException
    {
        // Fields are written in declaration order and untagged, apart from poExAttrList. The
        // decoder reads them back purely by position, so moving a line here must be matched in
        // deserialize.
        int seq_nr = enc.serializeSequence();

        enc.serializeOctetString(uniqueID);
        // The int fields are widened to BigInteger for the encoder; an unset field goes out as -1.
        enc.serializeInteger(java.math.BigInteger.valueOf(trailType));
        enc.serializeInteger(java.math.BigInteger.valueOf(deployState));
        enc.serializeOctetString(createUser);
        enc.serializeInteger(createTime);
        enc.serializeInteger(deployTime);
        enc.serializeInteger(alarmLevel);
        enc.serializeOctetString(trailName);
        enc.serializeInteger(customerID);
        enc.serializeOctetString(memoInfo);
        enc.serializeOctetString(attr1);
        enc.serializeOctetString(attr2);
        enc.serializeInteger(java.math.BigInteger.valueOf(bpdu));
        // An absent list writes nothing at all; deserialize notices this through its tag check
        // just before reading owner.
        if (poExAttrList != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            poExAttrList.serialize(enc);
        
        }
        enc.serializeOctetString(owner);
        enc.serializeOctetString(userLabel);
        enc.finishedBy(seq_nr);
    }
    public void deserialize(Decoder dec)
        throws FStruException
    {
        int seq_nr = dec.deserializeSequence();

        uniqueID = dec.deserializeOctetString();
        // The null check below means trailType keeps its old value, -1 on a fresh object, when no
        // integer is returned. intValue keeps only the low 32 bits, so an encoded 4294967301 (2^32
        // + 5) becomes 5.
        java.math.BigInteger tmp9 = dec.deserializeInteger();
        if(null != tmp9) 
        {
            trailType = tmp9.intValue();		
        }
        java.math.BigInteger tmp10 = dec.deserializeInteger();
        if(null != tmp10) 
        {
             deployState = tmp10.intValue();		
        }
        createUser = dec.deserializeOctetString();
        createTime = dec.deserializeInteger();
        deployTime = dec.deserializeInteger();
        alarmLevel = dec.deserializeInteger();
        trailName = dec.deserializeOctetString();
        customerID = dec.deserializeInteger();
        memoInfo = dec.deserializeOctetString();
        attr1 = dec.deserializeOctetString();
        attr2 = dec.deserializeOctetString();
        java.math.BigInteger tmp20 = dec.deserializeInteger();
		// bpdu follows the same rule as trailType and deployState: it stays -1 on a fresh object
		// when no integer comes back.
		if(null != tmp20) bpdu = tmp20.intValue();
        // The list is decoded only when isNextOptional returns false for tag (2,0); otherwise the
        // decoder goes straight on to owner and poExAttrList stays null.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
        {
            poExAttrList = new QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            poExAttrList.deserialize(dec);
        
        }
        owner = dec.deserializeOctetString();
        userLabel = dec.deserializeOctetString();
        dec.finishedBy(seq_nr);
    }
    public void print(java.io.PrintStream os, int indent)
    {
        // Each required field prints on its own line ending in a comma. userLabel comes last and
        // ends with a newline, so the closing brace lands on its own line. Byte arrays go through
        // FStruFormat.convertToString, BigIntegers through toString, and ints print in decimal.
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        
        }
        os.print("uniqueID = ");
        os.print(FStruFormat.convertToString(uniqueID));
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        
        }
        os.print("trailType = ");
        os.print(trailType);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        
        }
        os.print("deployState = ");
        os.print(deployState);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        
        }
        os.print("createUser = ");
        os.print(FStruFormat.convertToString(createUser));
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        
        }
        os.print("createTime = ");
        os.print(createTime.toString());
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        
        }
        os.print("deployTime = ");
        os.print(deployTime.toString());
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        
        }
        os.print("alarmLevel = ");
        os.print(alarmLevel.toString());
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        
        }
        os.print("trailName = ");
        os.print(FStruFormat.convertToString(trailName));
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        
        }
        os.print("customerID = ");
        os.print(customerID.toString());
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        
        }
        os.print("memoInfo = ");
        os.print(FStruFormat.convertToString(memoInfo));
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        
        }
        os.print("attr1 = ");
        os.print(FStruFormat.convertToString(attr1));
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        
        }
        os.print("attr2 = ");
        os.print(FStruFormat.convertToString(attr2));
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        
        }
        os.print("bpdu = ");
        os.print(bpdu);
        os.println(',');
        // Printed only when present, in the same position it takes in the encoding.
        if (poExAttrList != null)
        {
            for (int ii = 0; ii < indent + 2; ii++)
            {
                os.print(' ');
            
            }
            os.print("poExAttrList = ");
            poExAttrList.print(os, indent + 2);
            os.println(',');
        
        }
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        
        }
        os.print("owner = ");
        os.print(FStruFormat.convertToString(owner));
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++)
        {
            os.print(' ');
        
        }
        os.print("userLabel = ");
        os.print(FStruFormat.convertToString(userLabel));
        os.println();
        for (int ii = 0; ii < indent; ii++)
        {
            os.print(' ');
        
        }
        os.print('}');
    }
    public void print(java.io.PrintStream os)
    {
        print(os, 0);
    }
    public String toString()
    {
        // The stream is closed, and so flushed, before the captured bytes are turned into the
        // string.
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream           ps   = new java.io.PrintStream(baos);

        print(ps);
        ps.close();
        return baos.toString();
    }
}
