/*
 * Carries four required int values, an optional Integer and an optional QAsnNVSList, and encodes
 * them as one sequence. The four ints are written in a fixed order, then each optional field that
 * is present is written under its own implicit tag, (2,0) or (2,1). deserialize reads back the
 * same order and tags, so the two methods must always change together. print gives an indented
 * text form, and toString returns that text.
 */
package com.huawei.network.qasn.m_q_ip_route_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnPeerBFDDetection implements FStruct {
    /**
     * The four ints default to -1 and are always encoded, so a field that was never set is sent as
     * -1.
     */
    public int bfdEnable = -1;
    public int minTxInterval = -1;
    public int minRxInterval = -1;
    public int detectMultiplier = -1;

    // 可选的扩展字段
    public Integer poOperMask = null;
    public QAsnNVSList poExAttrList = null;

    public QAsnPeerBFDDetection() {
    }

    /**
     * The ints and the immutable Integer are copied by value; poExAttrList is copied through the
     * QAsnNVSList copy constructor.
     */
    public QAsnPeerBFDDetection(QAsnPeerBFDDetection arg) {
        this.bfdEnable = arg.bfdEnable;
        this.minTxInterval = arg.minTxInterval;
        this.minRxInterval = arg.minRxInterval;
        this.detectMultiplier = arg.detectMultiplier;

        if (null != arg.poOperMask) {
            this.poOperMask = arg.poOperMask;
        }
        if (null != arg.poExAttrList) {
            this.poExAttrList = new QAsnNVSList(arg.poExAttrList);
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        // Each int is widened to a BigInteger for serializeInteger, so negative values such as the
        // default -1 are encoded as they are.
        enc.serializeInteger(java.math.BigInteger.valueOf(this.bfdEnable));
        enc.serializeInteger(java.math.BigInteger.valueOf(this.minTxInterval));
        enc.serializeInteger(java.math.BigInteger.valueOf(this.minRxInterval));
        enc.serializeInteger(java.math.BigInteger.valueOf(this.detectMultiplier));

        if(null!=this.poOperMask) {
            enc.setNextImplicit(Encoder.buildTag( 2, 0 ));
            enc.serializeInteger(java.math.BigInteger.valueOf(this.poOperMask.intValue()));
        }
        if(null!=this.poExAttrList) {
            enc.setNextImplicit(Encoder.buildTag( 2, 1 ));
            this.poExAttrList.serialize(enc);
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();

        // One BigInteger local is reused for every integer read. Each null check leaves the field
        // at its earlier value (-1 on a new object) instead of failing.
        java.math.BigInteger bi =  null; 
        bi = dec.deserializeInteger();
        if (null != bi) {
            this.bfdEnable = bi.intValue();
        }

        bi = dec.deserializeInteger();
        if (null != bi) {
            this.minTxInterval = bi.intValue();
        }

        bi = dec.deserializeInteger();
        if (null != bi) {
            this.minRxInterval = bi.intValue();
        }

        bi = dec.deserializeInteger();
        if (null != bi) {
            this.detectMultiplier = bi.intValue();
        }

        // poOperMask is set to 0 first, so a null result from deserializeInteger still leaves it
        // present, with the value 0. Values outside the int range keep only their low 32 bits
        // through intValue.
        if( !dec.isNextOptional(Decoder.buildTag( 2, 0 ))) {
            this.poOperMask = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag( 2, 0 ));

            bi = dec.deserializeInteger();
            if (null != bi) {
                this.poOperMask = bi.intValue();
            }
        }

        // When isNextOptional returns true for tag (2,1), poExAttrList is left as it was, which is
        // null on a new object.
        if( !dec.isNextOptional(Decoder.buildTag( 2, 1 ))) {
            this.poExAttrList = new QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag( 2, 1 ));
            this.poExAttrList.deserialize(dec);
        }
        dec.finishedBy(seq_nr);
    }

    /**
     * The layout is the same as in the route-info printer: the brace at the cursor, fields at
     * indent + 2, and the closing brace at indent. The four ints are always printed, even when
     * they still hold -1.
     */
    public void print(java.io.PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for ( int ii = 0; ii < indent + 2; ii++ )
            os.print(' ');
        os.print("bfdEnable = ");
        os.print(this.bfdEnable);
        os.println(',');

        for ( int ii = 0; ii < indent + 2; ii++ )
            os.print(' ');
        os.print("minTxInterval = ");
        os.print(this.minTxInterval);
        os.println(',');

        for ( int ii = 0; ii < indent + 2; ii++ )
            os.print(' ');
        os.print("minRxInterval = ");
        os.print(this.minRxInterval);
        os.println(',');

        for ( int ii = 0; ii < indent + 2; ii++ )
            os.print(' ');
        os.print("detectMultiplier = ");
        os.print(this.detectMultiplier);
        os.println(',');


        if(this.poOperMask != null) {
            for ( int ii = 0; ii < indent + 2; ii++ )
                os.print(' ');
            os.print("poOperMask = ");
            os.print(this.poOperMask.toString());
            os.println(',');
        }
        if(this.poExAttrList != null) {
            for ( int ii = 0; ii < indent + 2; ii++ )
                os.print(' ');
            os.print("poExAttrList = ");
            this.poExAttrList.print(os ,indent + 2 );
            // poExAttrList is the last possible field, so its line ends with no comma; when it is
            // absent, the poOperMask line keeps its trailing comma.
            os.println();
        }

        for ( int ii = 0; ii < indent; ii++ )
            os.print(' ');
        os.print('}');
    }

    public void print(java.io.PrintStream os) {
        print(os, 0);
    }

    @Override
    public String toString() {
        // print's output is captured in memory; closing ps flushes it before the bytes are turned
        // into a String with the default charset.
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);

        print(ps);

        ps.close();
        return baos.toString();
    }
}
