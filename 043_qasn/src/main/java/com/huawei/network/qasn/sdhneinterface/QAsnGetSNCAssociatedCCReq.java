/*
 * Builds a request holding a user ID, SNC IDs, two int flags, a template, an optional xctype and
 * an optional orderMode, and encodes, decodes and prints it with the fstru codec. serialize writes
 * the mandatory fields in declaration order, then each non-null optional under the implicit tag
 * built from (2, 0) for xctype or (2, 1) for orderMode. deserialize must read in the same order
 * with the same tags. The orderMode tag here is (2, 1), not the (2, 2) used by
 * QAsnGetSNCAssociatedCCAndFiberReq.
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

public class QAsnGetSNCAssociatedCCReq implements FStruct {

    /**
     * userID and the two flag ints start at -1 and go out as -1 unless set. After deserialize they
     * keep their prior value whenever the decoder returns null for them.
     */
    public int            userID          = -1;
    public QAsnStrList    sncIDList       = new QAsnStrList      ();
    public int            bIncludeHighCCs = -1;
    public int            bWipeOffVNE     = -1;
    public QAsnCCExpectedTemplate    attrTemplate = new QAsnCCExpectedTemplate();
    /**
     * Both optional members treat null as absent, so they are skipped by serialize and print.
     */
    public Integer xctype = null;
    public BigInteger orderMode = null;
    
    public QAsnGetSNCAssociatedCCReq () {
        
    }

    /**
     * The list and template get fresh copies; xctype and orderMode are immutable values copied by
     * reference.
     */
    public QAsnGetSNCAssociatedCCReq(QAsnGetSNCAssociatedCCReq arg) {
        userID = arg.userID;
        sncIDList = new QAsnStrList(arg.sncIDList);
        bIncludeHighCCs = arg.bIncludeHighCCs;
        bWipeOffVNE = arg.bWipeOffVNE;
        attrTemplate = new QAsnCCExpectedTemplate(arg.attrTemplate);
        if(arg.xctype != null) xctype = arg.xctype;
        if(arg.orderMode != null) orderMode = arg.orderMode;
        
    }

    public void serialize (Encoder enc) throws FStruException {
        
        int seq_nr = enc.serializeSequence();
                
        enc.serializeInteger(BigInteger.valueOf(userID));
        sncIDList.serialize(enc);
        enc.serializeInteger(BigInteger.valueOf(bIncludeHighCCs));
        enc.serializeInteger(BigInteger.valueOf(bWipeOffVNE));
        attrTemplate.serialize(enc);
        if (xctype != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger (BigInteger.valueOf(xctype.intValue()));
        }
        if (orderMode != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeInteger (orderMode);
        }
        
        enc.finishedBy(seq_nr);
        
    }

    public void deserialize (Decoder dec) throws FStruException {
        

        int seq_nr = dec.deserializeSequence();
                
        final BigInteger userIDValue = dec.deserializeInteger();
        if (null != userIDValue) {
            // intValue keeps the low 32 bits, so a decoded 2147483648 turns into -2147483648.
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
        // xctype is set to 0 before decoding, so a null decoder result leaves it at 0 rather than
        // null; a decoded 3 gives 3.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            xctype = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            final BigInteger xctypeValue = dec.deserializeInteger();
            if (null != xctypeValue) {
                xctype = xctypeValue.intValue();
            }
        }
        // orderMode receives the decoder's BigInteger as is, with no int narrowing, and it may be
        // null.
        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            dec.setNextImplicit(Decoder.buildTag(2, 1));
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
        // Each present optional gets its own line at indent+2. xctype ends with a comma and
        // orderMode with a plain newline.
        if(null != xctype){
            for (int ii=0; ii < indent+2; ii++)
                os.print(' ');
            os.print("xctype = ");
            os.print(xctype.toString());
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
     * print output is gathered in memory. Closing ps flushes it before baos is converted with the
     * platform default charset.
     */
    public String toString() {
        final ByteArrayOutputStream baos = new ByteArrayOutputStream();
        final PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
        
    }
}
