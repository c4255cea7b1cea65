/*
 * Holds a route aggregation record: three byte arrays and three int values that are always
 * encoded, then three optional fields with implicit tags (2, 0) to (2, 2). serialize writes the
 * mandatory fields untagged in a fixed order, then only the non-null optional fields. deserialize
 * reads them back in the same order, so both methods and the peer must agree on that order. print
 * gives an indented text dump with the byte arrays formatted by FStruFormat, and toString captures
 * it as a string.
 */
package com.huawei.network.qasn.m_q_ip_l3vpn_model;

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
 * SEQUENCE .
 */

public class QAsnOspfRouteAggr 
    implements FStruct {
    /**
     * The copy constructor reads the lengths of these arrays, so arg's arrays must be non-null or
     * it throws NullPointerException.
     */
    public byte[]  areaID; 
    public byte[]  address; 
    public byte[]  mask; 
    /**
     * The int fields start at -1 and are always encoded, so a field never assigned goes out as -1.
     */
    public int lsaType = -1;
    public int advertise = -1;
    public int cost = -1;
    /**
     * In the optional fields null means absent, and serialize and print skip null fields.
     */
    public Integer poOperMask = null;
    public QAsnNVSList poExAttrList = null;
    public Integer poHoldMaxCostInterval = null;
    
    /**
     * 构造函数.
     */
    public QAsnOspfRouteAggr() {
    }
    
    /**
     * copy 构造函数.
     */
    public QAsnOspfRouteAggr(final QAsnOspfRouteAggr arg) {
        // Each byte array is copied into a new array of the same length, so later changes to arg's
        // arrays do not reach this copy.
        areaID = new byte[arg.areaID.length];
        System.arraycopy(arg.areaID, 0, areaID, 0, arg.areaID.length);
        address = new byte[arg.address.length];
        System.arraycopy(arg.address, 0, address, 0, arg.address.length);
        mask = new byte[arg.mask.length];
        System.arraycopy(arg.mask, 0, mask, 0, arg.mask.length);
        lsaType = arg.lsaType;
        advertise = arg.advertise;
        cost = arg.cost;
        if (arg.poOperMask != null)
            poOperMask = arg.poOperMask;
        // The attribute list is copied through its own copy constructor. The Integer fields are
        // immutable and shared.
        if (arg.poExAttrList != null)
            poExAttrList = new QAsnNVSList(arg.poExAttrList);
        if (arg.poHoldMaxCostInterval != null)
            poHoldMaxCostInterval = arg.poHoldMaxCostInterval;
    }
    
    /**
     * Method: serialize.
     * 
     * @param enc
     *            Encoder
     * @exception FStruException
     *                   结构体异常
     */

    public void serialize(final Encoder enc)  throws FStruException {
        int seq_nr = enc.serializeSequence();
        // The mandatory fields carry no implicit tag, so only their position identifies them;
        // deserialize must read them in this exact order.
        enc.serializeOctetString(areaID);
        enc.serializeOctetString(address);
        enc.serializeOctetString(mask);
        enc.serializeInteger(BigInteger.valueOf(lsaType));
        enc.serializeInteger(BigInteger.valueOf(advertise));
        enc.serializeInteger(BigInteger.valueOf(cost));
         if (poOperMask != null) {
            // The tags restart at (2, 0) in this sequence, so poOperMask uses (2, 0) here, while
            // QAsnOspfPreference encodes its field of the same name under (2, 2).
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(BigInteger.valueOf(poOperMask.intValue()));
        }
         if (poExAttrList != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            poExAttrList.serialize(enc);
        }
         if (poHoldMaxCostInterval != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            enc.serializeInteger(BigInteger.valueOf(poHoldMaxCostInterval.intValue()));
        }
        enc.finishedBy(seq_nr);
    }
    
    
    /**
     * Method: deserialize.
     * 
     * @param dec
     *            Decoder
     * @exception FStruException
     *                   结构体异常
     */
    public void deserialize(final Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        areaID = dec.deserializeOctetString();
        address = dec.deserializeOctetString();
        mask = dec.deserializeOctetString();
        // If a decoded integer is null the field keeps its prior value, which is -1 on a freshly
        // built object.
        BigInteger bi = dec.deserializeInteger();
        if(null != bi)
            lsaType = bi.intValue();
        BigInteger bi1 = dec.deserializeInteger();
        if(null != bi1)
            advertise = bi1.intValue();
        BigInteger bi2 = dec.deserializeInteger();
        if(null != bi2)
            cost = bi2.intValue();
       // An optional field is read only when the decoder reports its tag as next. A present field
       // starts at 0 and takes the decoded value if one is returned. An absent field keeps its
       // prior value, so a reused object can keep earlier data.
       if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            poOperMask = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            BigInteger bi3 = dec.deserializeInteger();
            if (null != bi3)
                poOperMask = bi3.intValue();
        }
           if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            // The nested list is created empty and fills itself from the stream under the implicit
            // tag set on the next line.
            poExAttrList = new QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            poExAttrList.deserialize(dec);
        }
           if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
            poHoldMaxCostInterval = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            BigInteger bi3 = dec.deserializeInteger();
            if (null != bi3)
                poHoldMaxCostInterval = bi3.intValue();
        }
        dec.finishedBy(seq_nr);
    }
    
    /**
     * Method: print.
     * 
     * @param os
     *            PrintStream
     * @param indent
     *           缩进位
     */   
    
    public void print(final PrintStream os, final int indent) {
        // Mandatory fields are always printed, each on a line indented by indent + 2 and ending in
        // a comma. Optional fields follow only when non-null, and only poHoldMaxCostInterval ends
        // without a comma. With indent 0, a fresh object prints a line like "  lsaType = -1,".
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }

        os.print("areaID = ");
        os.print(FStruFormat.convertToString(areaID));
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }

        os.print("address = ");
        os.print(FStruFormat.convertToString(address));
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }

        os.print("mask = ");
        os.print(FStruFormat.convertToString(mask));
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }

        os.print("lsaType = ");
        os.print(lsaType);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }

        os.print("advertise = ");
        os.print(advertise);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }

        os.print("cost = ");
        os.print(cost);
        os.println(',');
        if (poOperMask != null) {
          
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }

            os.print("poOperMask = ");
            os.print(poOperMask.toString());
            os.println(',');            
        }
         if (poExAttrList != null) {
           
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }

            os.print("poExAttrList = ");
            // The nested list gets indent + 2 so its entries and closing brace line up under this
            // field.
            poExAttrList.print(os, indent+2);
            os.println(',');            
        }
         if (poHoldMaxCostInterval != null) {
           
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }

            os.print("poHoldMaxCostInterval = ");
            os.print(poHoldMaxCostInterval.toString());
            os.println();            
        }
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }
    
    /**
     * Method: print.
     * 打印，缩进位为0
     * 
     * @param os
     *            PrintStream
     */     
    
    public void print(final PrintStream os) {
        print(os, 0);
    }
    /**
     * 转换成字符串.
     *
     * @return String 字符串
     */
    @Override
    public String toString() {
        // print writes into an in-memory buffer; closing the stream flushes it before the bytes
        // become a string in the platform default charset.
        ByteArrayOutputStream baos   = new ByteArrayOutputStream();
        PrintStream        ps     = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
