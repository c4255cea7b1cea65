/*
 * Holds an OS entry whose integer id and name are always encoded, followed by ten fields that are
 * each encoded only when non-null. serialize writes the fields in declaration order inside one
 * SEQUENCE and marks each optional field with its own tag built from (2, n), with n running from 0
 * to 9. deserialize walks the same order and reads an optional field only when isNextOptional
 * returns false for its tag. Throughout, null means absent: the copy constructor, the encoder, the
 * decoder and print all test the optional fields against null.
 */
package com.huawei.network.qasn.m_q_inventory_nm;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * <p>
 * 描述: OS 管理器信息 
 * </p>
 */
public class QAsnOSInfo implements FStruct
{
    /**
     *  实体唯一标识 
     */
    public int emsID;

    /**
     *  名称
     */
    public byte[] name;

    /**
     *  版本 
     */
    public byte[] version;

    /**
     *  备注
     */
    public byte[] memo;

    /**
     *  系统位置
     */
    public byte[] location;

    /**
     *  制造商 
     */
    public byte[] vendor;

    /**
     *  IP地址
     */
    public byte[] ipAddress;

    /**
     *  当前的连接状态
     */
    public Integer conState;

    /**
     *  类型
     */
    public byte[] type;

    /**
     *  用户标签 
     */
    public byte[] userLabel;

    /**
     *  所有者 
     */
    public byte[] owner;

    /**
     *  扩展属性列表 
     */
    public QAsnNVSList exAttribList;


    /**
     * Constructor, specifying no values.
     *
     */
    public QAsnOSInfo()
    {
        // The no-argument constructor marks every optional field absent by setting it to null. It
        // sets emsID to -1, which stays in place when decoding yields no integer value. name is
        // not assigned here, so it starts as null as well.
        emsID = -1;
        version = null;
        memo = null;
        location = null;
        vendor = null;
        ipAddress = null;
        conState = null;
        type = null;
        userLabel = null;
        owner = null;
        exAttribList = null;
    }

    /**
     * Constructor, specifying all fields.
     *
     * @param arg Set of parameter values
     */
    public QAsnOSInfo(QAsnOSInfo arg)
    {
        // emsID is taken by value. Each present byte array is copied into a new array.
        emsID = arg.emsID;

        // name is copied unconditionally, so arg.name must be non-null or this line throws
        // NullPointerException.
        name = new byte[arg.name.length];
        System.arraycopy(arg.name, 0,name, 0,arg.name.length);
        
        // Optional arrays are copied only when present. A null in arg leaves the field at null
        // here, so absence carries over to the copy.
        if(null!=arg.version)
        {
            version = new byte[arg.version.length];
            System.arraycopy(arg.version, 0,version, 0,arg.version.length);
        }

        if(null!=arg.memo)
        {
            memo = new byte[arg.memo.length];
            System.arraycopy(arg.memo, 0,memo, 0,arg.memo.length);
        }

        if(null!=arg.location)
        {
            location = new byte[arg.location.length];
            System.arraycopy(arg.location, 0,location, 0,arg.location.length);
        }

        if(null!=arg.vendor)
        {
            vendor = new byte[arg.vendor.length];
            System.arraycopy(arg.vendor, 0,vendor, 0,arg.vendor.length);
        }

        if(null!=arg.ipAddress)
        {
            ipAddress = new byte[arg.ipAddress.length];
            System.arraycopy(arg.ipAddress, 0,ipAddress, 0,arg.ipAddress.length);
        }
        
        // Integer is immutable, so conState shares arg's reference.
        if(null!=arg.conState)
            conState = arg.conState;

        if(null!=arg.type)
        {
            type = new byte[arg.type.length];
            System.arraycopy(arg.type, 0,type, 0,arg.type.length);
        }

        if(null!=arg.userLabel)
        {
            userLabel = new byte[arg.userLabel.length];
            System.arraycopy(arg.userLabel, 0,userLabel, 0,arg.userLabel.length);
        }

        if(null!=arg.owner)
        {
            owner = new byte[arg.owner.length];
            System.arraycopy(arg.owner, 0,owner, 0,arg.owner.length);
        }

        // The extension list is rebuilt through its copy constructor only when arg has one.
        if(null!=arg.exAttribList)
            exAttribList = new QAsnNVSList(arg.exAttribList);
    }


    public void serialize(Encoder enc)
        throws FStruException
    {
        int seq_nr = enc.serializeSequence();

        // emsID goes out as an integer. The default -1 from the no-argument constructor is encoded
        // as -1 when nothing else has set it.
        enc.serializeInteger(BigInteger.valueOf(emsID));
        enc.serializeOctetString(name);
        
        // Each optional field sets its tag immediately before its element is written. A null field
        // writes nothing at all. For example, with only memo and owner set, the output after name
        // holds just two elements, tagged (2, 1) and (2, 8).
        if(null != version)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeOctetString(version);
        }
        
        if(null != memo)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeOctetString(memo);
        }

        if(null != location)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            enc.serializeOctetString(location);
        }

        if(null != vendor)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 3));
            enc.serializeOctetString(vendor);
        }

        if(null != ipAddress)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 4));
            enc.serializeOctetString(ipAddress);
        }

        if(null != conState)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 5));
            // conState is encoded as a BigInteger built from its int value.
            enc.serializeInteger(BigInteger.valueOf(conState.intValue()));
        }

        if(null != type)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 6));
            enc.serializeOctetString(type);
        }

        if(null != userLabel)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 7));
            enc.serializeOctetString(userLabel);
        }

        if(null != owner)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 8));
            enc.serializeOctetString(owner);
        }

        if(null != exAttribList)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 9));
            exAttribList.serialize(enc);
        }

        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
        throws FStruException
    {
        int seq_nr = dec.deserializeSequence();

        // A null integer from the decoder leaves emsID unchanged, which is -1 on a fresh instance.
        // intValue keeps only the low 32 bits of a larger value.
        BigInteger bi = dec.deserializeInteger();
        if (null != bi)
            emsID = (int)bi.intValue();
        
        // name is read without a presence check, matching serialize, which always writes it.
        name =  dec.deserializeOctetString();
        // When isNextOptional returns true for a tag, the field is skipped and keeps whatever
        // value it already had, which is null on a fresh instance. The tags are tested in
        // ascending order, the same order serialize emits them.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
        {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            version =  dec.deserializeOctetString();
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 1)))
        {
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            memo =  dec.deserializeOctetString();
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 2)))
        {
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            location =  dec.deserializeOctetString();
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 3)))
        {
            dec.setNextImplicit(Decoder.buildTag(2, 3));
            vendor =  dec.deserializeOctetString();
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 4)))
        {
            dec.setNextImplicit(Decoder.buildTag(2, 4));
            ipAddress =  dec.deserializeOctetString();
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 5)))
        {
            // conState is preset to 0 before reading. A present element whose integer decodes to
            // null therefore yields 0 rather than null, and print will show it.
            conState = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 5));
            BigInteger bi1 = dec.deserializeInteger();
            if (null != bi1)
                conState = (int)bi1.intValue();
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 6)))
        {
            dec.setNextImplicit(Decoder.buildTag(2, 6));
            type =  dec.deserializeOctetString();
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 7)))
        {
            dec.setNextImplicit(Decoder.buildTag(2, 7));
            userLabel =  dec.deserializeOctetString();
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 8)))
        {
            dec.setNextImplicit(Decoder.buildTag(2, 8));
            owner =  dec.deserializeOctetString();
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 9)))
        {
            // A new list is created only when the element is present, so an absent list stays null
            // and is later neither encoded nor printed.
            exAttribList = new QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag(2, 9));
            exAttribList.deserialize(dec);
        }

        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");

        for (int ii = 0 ; ii < indent+2 ; ii++) { os.print(' '); }
        os.print("emsID = ");
        // emsID is an int and is printed directly, so it always appears, as does the name line.
        // Every optional field below prints only when non-null.
        os.print(emsID);
        os.println(',');

        for (int ii = 0 ; ii < indent+2 ; ii++) { os.print(' '); }
        os.print("name = ");
        os.print(FStruFormat.convertToString(name));
        os.println(',');

        if (null != version)
        {
            for (int ii = 0 ; ii < indent+2 ; ii++) { os.print(' '); }
            os.print("version = ");
            os.print(FStruFormat.convertToString(version));
            os.println(',');
        }

        if (null != memo)
        {
            for (int ii = 0 ; ii < indent+2 ; ii++) { os.print(' '); }
            os.print("memo = ");
            os.print(FStruFormat.convertToString(memo));
            os.println(',');
        }

        if (null != location)
        {
            for (int ii = 0 ; ii < indent+2 ; ii++) { os.print(' '); }
            os.print("location = ");
            os.print(FStruFormat.convertToString(location));
            os.println(',');
        }

        if (null != vendor)
        {
            for (int ii = 0 ; ii < indent+2 ; ii++) { os.print(' '); }
            os.print("vendor = ");
            os.print(FStruFormat.convertToString(vendor));
            os.println(',');
        }

        if (null != ipAddress)
        {
            for (int ii = 0 ; ii < indent+2 ; ii++) { os.print(' '); }
            os.print("ipAddress = ");
            os.print(FStruFormat.convertToString(ipAddress));
            os.println(',');
        }

        if (null != conState)
        {
            for (int ii = 0 ; ii < indent+2 ; ii++) { os.print(' '); }
            os.print("conState = ");
            os.print(conState.toString());
            os.println(',');
        }
        
        if (null != type)
        {
            for (int ii = 0 ; ii < indent+2 ; ii++) { os.print(' '); }
            os.print("type = ");
            os.print(FStruFormat.convertToString(type));
            os.println(',');
        }

        if (null != userLabel)
        {
            for (int ii = 0 ; ii < indent+2 ; ii++) { os.print(' '); }
            os.print("userLabel = ");
            os.print(FStruFormat.convertToString(userLabel));
            os.println(',');
        }

        if (null != owner )
        {
            for (int ii = 0 ; ii < indent+2 ; ii++) { os.print(' '); }
            os.print("owner = ");
            os.print(FStruFormat.convertToString(owner));
            os.println(',');
        }

        // The extension list is the last possible field and ends its line without a comma.
        if (null != exAttribList)
        {
            for (int ii = 0 ; ii < indent+2 ; ii++) { os.print(' '); }
            os.print("exAttribList = ");
            exAttribList.print(os,indent+2);
            os.println();
        }
        
        // The closing brace sits at the caller's indent with no newline after it.
        for (int ii = 0 ; ii < indent ; ii++) { os.print(' '); }
        os.print('}');
    }

    public void print(PrintStream os)
    {
        print(os,0);
    }

    @Override
    public String toString()
    {
        // toString prints into an in-memory stream. Closing the PrintStream flushes it before the
        // bytes are turned into a string with the platform default charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }


}
