package com.huawei.network.qasn.m_q_nativeethtrail_model;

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
 * Sequence QAsnNativeEthTrailBase
 */
public class QAsnNativeEthTrailBase implements FStruct {
    
    
    /*
     * Eth TRAIL名称
     */
    public byte[] trailName;

    
    /*
     * 服务类型
     */
    public int serviceType;

    
    /*
     * BPDU类型
     */
    public int bpdu;

    
    /*
     * 管理标识
     */
    public byte[] userLabel;

    
    /*
     * 拥有者
     */
    public byte[] owner;

    
    /*
     * 扩展属性
     */
    public QAsnNVSList poExAttrList;

    
    /*
     * Eth TRAIL的操作位图
     */
    public BigInteger poOperMask;
    

    
    /**
     * Constructs a QAsnNativeEthTrailBase instance with default fields.
     */
    public QAsnNativeEthTrailBase () {
        // trailName is mandatory but starts as null, so serialize or the copy constructor should
        // run only after it has been set.
        this.trailName                                                   = null;
        // -1 is the default until decoding or the caller sets a value; serialize encodes it as it
        // is, since a plain int cannot be absent.
        this.serviceType                                                 = -1;
        this.bpdu                                                        = -1;
        this.userLabel                                                   = null;
        this.owner                                                       = null;
        this.poExAttrList                                                = null;
        this.poOperMask                                                  = null;
    }

    
    
    /**
     * Constructs a copy of the passed QAsnNativeEthTrailBase.
     * 
     */
    public QAsnNativeEthTrailBase (QAsnNativeEthTrailBase arg) {
        // Unlike the optional byte fields, trailName is copied without a null check, so
        // arg.trailName must be non-null here.
        this.trailName                                                   = new byte[arg.trailName.length];
        System.arraycopy(arg.trailName, 0, this.trailName, 0, arg.trailName.length);
        this.serviceType                                                 = arg.serviceType;
        this.bpdu                                                        = arg.bpdu;
        if (arg.userLabel != null) {
            this.userLabel                                               = new byte[arg.userLabel.length];
            System.arraycopy(arg.userLabel, 0, this.userLabel, 0, arg.userLabel.length);
        }

        if (arg.owner != null) {
            this.owner                                                   = new byte[arg.owner.length];
            System.arraycopy(arg.owner, 0, this.owner, 0, arg.owner.length);
        }

        if (arg.poExAttrList != null) {
            this.poExAttrList                                            = new QAsnNVSList(arg.poExAttrList);
        }

        if (arg.poOperMask != null) {
            // BigInteger is immutable, so sharing the same reference gives the same effect as a
            // copy.
            this.poOperMask                                              = arg.poOperMask;
        }

    }
    
    
    
    /**
     * Serialize the structure instance with passed encoder.
     * 
     * @param enc The en-coder used for serialization.
     * @exception FStruException
     */
    public void serialize(Encoder enc) throws FStruException {
        // Sequence Tag
        int seq_nr = enc.serializeSequence();

        // ---------------------------------------------------
        // Encoding field trailName:
        // ---------------------------------------------------

        enc.serializeOctetString(trailName);
    
        
        // ---------------------------------------------------
        // Encoding field serviceType:
        // ---------------------------------------------------

        enc.serializeInteger(BigInteger.valueOf(serviceType));
    
        
        // ---------------------------------------------------
        // Encoding field bpdu:
        // ---------------------------------------------------

        enc.serializeInteger(BigInteger.valueOf(bpdu));
    
        
        // ---------------------------------------------------
        // Encoding optional field userLabel:
        // ---------------------------------------------------

        if (null != userLabel) {
            // Optional fields use context tags 0 to 3 in the order they are declared, and decoding
            // relies on that same order.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeOctetString(userLabel);
        }
    
        
        // ---------------------------------------------------
        // Encoding optional field owner:
        // ---------------------------------------------------

        if (null != owner) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeOctetString(owner);
        }
    
        
        // ---------------------------------------------------
        // Encoding optional field poExAttrList:
        // ---------------------------------------------------

        if (null != poExAttrList) {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            poExAttrList.serialize(enc);
        }
    
        
        // ---------------------------------------------------
        // Encoding optional field poOperMask:
        // ---------------------------------------------------

        if (null != poOperMask) {
            enc.setNextImplicit(Encoder.buildTag(2, 3));
            // poOperMask is written as a BigInteger, so masks wider than 64 bits are kept whole.
            enc.serializeInteger(poOperMask);
        }
    
        
        // End of Sequence
        enc.finishedBy(seq_nr);
    }


    /**
     * Deserialize sets the field values of this structure by decoding the
     * serialized data with passed decoder.
     * 
     * @param dec The de-coder used for deserialization.
     * @exception FStruException
     */
    public void deserialize(Decoder dec) throws FStruException {
        // Sequence Tag
        int seq_nr = dec.deserializeSequence();

        // ---------------------------------------------------
        // Decoding field trailName:
        // ---------------------------------------------------
    
        trailName                                                        = dec.deserializeOctetString();


        // ---------------------------------------------------
        // Decoding field serviceType:
        // ---------------------------------------------------
    
        BigInteger serviceTypeBigInteger = dec.deserializeInteger();
        // If the decoder returns null, the field keeps its earlier value, which is -1 on a freshly
        // built object.
        if (null != serviceTypeBigInteger) {
            // intValue keeps only the low 32 bits, so an encoded value outside the int range
            // decodes to a wrapped number.
            serviceType                                                      = serviceTypeBigInteger.intValue();
        }
    

        // ---------------------------------------------------
        // Decoding field bpdu:
        // ---------------------------------------------------
    
        BigInteger bpduBigInteger = dec.deserializeInteger();
        if (null != bpduBigInteger) {
            bpdu                                                             = bpduBigInteger.intValue();
        }
    

        // ---------------------------------------------------
        // Decoding optional field userLabel:
        // ---------------------------------------------------
    
        if (! dec.isNextOptional(Decoder.buildTag(2, 0))) {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            userLabel                                                    = dec.deserializeOctetString();
        }
        

        // ---------------------------------------------------
        // Decoding optional field owner:
        // ---------------------------------------------------
    
        if (! dec.isNextOptional(Decoder.buildTag(2, 1))) {
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            owner                                                        = dec.deserializeOctetString();
        }
        

        // ---------------------------------------------------
        // Decoding optional field poExAttrList:
        // ---------------------------------------------------
    
        if (! dec.isNextOptional(Decoder.buildTag(2, 2))) {
            poExAttrList                                                 = new QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            poExAttrList.deserialize(dec);
        }
        

        // ---------------------------------------------------
        // Decoding optional field poOperMask:
        // ---------------------------------------------------
    
        if (! dec.isNextOptional(Decoder.buildTag(2, 3))) {
            // Each optional tag is checked in ascending order; any element left over makes the
            // later finishedBy check meet unread data.
            dec.setNextImplicit(Decoder.buildTag(2, 3));
            poOperMask                                                   = dec.deserializeInteger();
        }
        

        // End of Sequence
        dec.finishedBy(seq_nr);
    }


    /**
     * Prints the field names and values of the structure. This is done by
     * calling println for each field.
     * 
     * @param os The PrintStream used for printing.
     * @param indent The indent level used for pretty printing.
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");

        // print field trailName=
        for (int ii = 0; ii < indent+2; ii++) {
            os.print(' ');
        }
        os.print("trailName = ");
            os.print(FStruFormat.convertToString(trailName));
            os.println(',');

        // print field serviceType=
        for (int ii = 0; ii < indent+2; ii++) {
            os.print(' ');
        }
        os.print("serviceType = ");
        os.print(serviceType);
        os.println(',');

        // print field bpdu=
        for (int ii = 0; ii < indent+2; ii++) {
            os.print(' ');
        }
        os.print("bpdu = ");
        os.print(bpdu);
        os.println(',');

        // print optional field userLabel=
        if (userLabel != null) {
            for (int ii = 0; ii < indent+2; ii++) {
            os.print(' ');
        }
        os.print("userLabel = ");
            os.print(FStruFormat.convertToString(userLabel));
            os.println(',');
        }

        // print optional field owner=
        if (owner != null) {
            for (int ii = 0; ii < indent+2; ii++) {
            os.print(' ');
        }
        os.print("owner = ");
            os.print(FStruFormat.convertToString(owner));
            os.println(',');
        }

        // print optional field poExAttrList=
        if (poExAttrList != null) {
            for (int ii = 0; ii < indent+2; ii++) {
            os.print(' ');
        }
        os.print("poExAttrList = ");
            poExAttrList.print(os, indent + 2);
            
        // Here a comma follows the extension list because poOperMask may still be printed after
        // it.
        os.println(',');
        }

        // print optional field poOperMask=
        if (poOperMask != null) {
            for (int ii = 0; ii < indent+2; ii++) {
            os.print(' ');
        }
        os.print("poOperMask = ");
            os.print(poOperMask.toString());
            
        // poOperMask is the last field, so it ends with a newline and no comma.
        os.println();
        }

        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
    os.print('}');
    }


    /**
     * Prints the field names and values of the structure. This is done by
     * calling println for each field.
     * 
     * @param os The PrintStream used for printing.
     */
    public void print(PrintStream os) {
        print(os, 0);
    }


    /**
     * Returns the string representation of the structure instance calling
     * print.
     * 
     * @return the string representation of the object
     * @see #print
     */
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        java.io.PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

}
