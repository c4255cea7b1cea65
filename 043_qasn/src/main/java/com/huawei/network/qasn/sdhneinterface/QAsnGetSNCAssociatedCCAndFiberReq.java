/*
 * Builds a query request holding a user ID, SNC IDs, two int flags, a template and three optional
 * numbers, and converts it to and from the fstru wire form. serialize writes the five mandatory
 * fields in declaration order. It then writes each optional number that is non-null under its own
 * implicit tag, built from (2, 0), (2, 1) or (2, 2). deserialize reads them back in exactly that
 * order, so the two methods must change together. print and toString give an indented text dump.
 */
package com.huawei.network.qasn.sdhneinterface;

import com.huawei.network.qasn.m_q_common.QAsnStrList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetSNCAssociatedCCAndFiberReq implements FStruct {

    /**
     * userID and the two flag ints start at -1. A new object encodes -1 for each unless it is set,
     * and deserialize keeps the prior value when the decoder yields null.
     */
    public int            userID          = -1;
    public QAsnStrList    sncIDList       = new QAsnStrList      ();
    public int            bIncludeHighCCs = -1;
    public int            bWipeOffVNE     = -1;
    public QAsnCCExpectedTemplate    attrTemplate = new QAsnCCExpectedTemplate();
    /**
     * For the three optional members, null means absent: a null one is neither encoded nor
     * printed.
     */
    public Integer returnType = null;
    public Integer queryType = null;
    public BigInteger orderMode = null;
    
    public QAsnGetSNCAssociatedCCAndFiberReq () {
        
    }

    /**
     * The list and the template are rebuilt through their copy constructors. The optional Integer
     * and BigInteger values are shared by reference, and both of those types are immutable.
     */
    public QAsnGetSNCAssociatedCCAndFiberReq(QAsnGetSNCAssociatedCCAndFiberReq arg) {
        userID = arg.userID;
        sncIDList = new QAsnStrList(arg.sncIDList);
        bIncludeHighCCs = arg.bIncludeHighCCs;
        bWipeOffVNE = arg.bWipeOffVNE;
        attrTemplate = new QAsnCCExpectedTemplate(arg.attrTemplate);
        if(arg.returnType != null) returnType = arg.returnType;
        if(arg.queryType != null) queryType = arg.queryType;
        if(arg.orderMode != null) orderMode = arg.orderMode;
        
    }

    public void serialize (Encoder enc) throws FStruException {
        
        int seq_nr = enc.serializeSequence();
                
        // BigInteger.valueOf widens the int without loss, so the default -1 goes out as -1.
        enc.serializeInteger(BigInteger.valueOf(userID));
        sncIDList.serialize(enc);
        enc.serializeInteger(BigInteger.valueOf(bIncludeHighCCs));
        enc.serializeInteger(BigInteger.valueOf(bWipeOffVNE));
        attrTemplate.serialize(enc);
        if (returnType != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger (BigInteger.valueOf(returnType.intValue()));
        }
        if (queryType != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeInteger (BigInteger.valueOf(queryType.intValue()));
        }
        if (orderMode != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            enc.serializeInteger (orderMode);
        }
        
        enc.finishedBy(seq_nr);
        
    }

    public void deserialize (Decoder dec) throws FStruException {
        

        int seq_nr = dec.deserializeSequence();
                
        final BigInteger userIDValue = dec.deserializeInteger();
        if (null != userIDValue) {
            // intValue keeps only the low 32 bits, so a decoded 4294967301 (2^32 + 5) becomes 5
            // instead of raising an error.
            userID = userIDValue.intValue();
        }
        sncIDList.deserialize(dec);
        final BigInteger bIncludeHighCCsValue = dec.deserializeInteger();
        if (null != bIncludeHighCCsValue) {
            bIncludeHighCCs = bIncludeHighCCsValue.intValue();
        }
        final BigInteger bWipeOffVNEValue = dec.deserializeInteger();
        if (null != bWipeOffVNEValue) {
            bWipeOffVNE = bWipeOffVNEValue.intValue();
        }
        attrTemplate.deserialize(dec);
        // When isNextOptional reports false for (2, 0), returnType is first set to 0. If the
        // decoder then yields null the field ends up 0, not null, and a decoded 7 replaces it with
        // 7. queryType below follows the same steps with (2, 1).
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            returnType = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            final BigInteger returnTypeValue = dec.deserializeInteger();
            if (null != returnTypeValue) {
                returnType = returnTypeValue.intValue();
            }
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            queryType = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            final BigInteger queryTypeValue = dec.deserializeInteger();
            if (null != queryTypeValue) {
                queryType = queryTypeValue.intValue();
            }
        }
        // Unlike the two Integer fields, orderMode takes the decoder's result directly, so a null
        // result leaves it null even on this branch.
        if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            orderMode = dec.deserializeInteger();
        }
        dec.finishedBy(seq_nr);
                

    }

    public void print (PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        
        for (int ii=0; ii < indent+2; ii++)
            os.print(' ');
        os.print("userID = ");
        os.print(userID);
        os.println(',');
        for (int ii=0; ii < indent+2; ii++)
            os.print(' ');
        os.print("sncIDList = ");
        sncIDList.print(os, indent+2);
        os.println(',');
        for (int ii=0; ii < indent+2; ii++)
            os.print(' ');
        os.print("bIncludeHighCCs = ");
        os.print(bIncludeHighCCs);
        os.println(',');
        for (int ii=0; ii < indent+2; ii++)
            os.print(' ');
        os.print("bWipeOffVNE = ");
        os.print(bWipeOffVNE);
        os.println(',');
        for (int ii=0; ii < indent+2; ii++)
            os.print(' ');
        os.print("attrTemplate = ");
        attrTemplate.print(os, indent+2);
        os.println(',');
        // The optional lines appear only for non-null members. returnType and queryType end in a
        // comma, while orderMode ends in a bare newline.
        if(null != returnType){
            for (int ii=0; ii < indent+2; ii++)
                os.print(' ');
            os.print("returnType = ");
            os.print(returnType.toString());
            os.println(',');
        }
        if(null != queryType){
            for (int ii=0; ii < indent+2; ii++)
                os.print(' ');
            os.print("queryType = ");
            os.print(queryType.toString());
            os.println(',');
        }
        if(null != orderMode){
            for (int ii=0; ii < indent+2; ii++)
                os.print(' ');
            os.print("orderMode = ");
            os.print(orderMode.toString());
            os.println();
        }
        for (int ii=0; ii < indent; ii++)
            os.print(' ');
        os.print('}');
    }

    public void print (PrintStream os) {
        print(os, 0);
        
    }

    /**
     * Closing the PrintStream flushes it into baos, whose bytes become a String in the platform
     * default charset.
     */
    public String toString() {
        final ByteArrayOutputStream baos = new ByteArrayOutputStream();
        final PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
        
    }
}
