/*
 * Carries a user id, a list of customer ids and two optional QAsnColumn values as one encodable
 * sequence. serialize writes the id and the list, then writes each column only when it is
 * non-null, under its own implicit tag. deserialize follows the same order and creates a column
 * only when its tag is present. print omits the line of any absent column.
 */
package com.huawei.network.qasn.m_q_customer;

import com.huawei.network.qasn.m_q_common.QAsnColumn;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetCustomersInfoReq implements FStruct {

    public int                           userId = -1;
    public QAsnCustomerIDList            customerIdList = new QAsnCustomerIDList();
    /**
     * Null means absent. The tag built from (2, 0) marks this column and the one from (2, 1) marks
     * ovpn, so each pair must stay the same in serialize and deserialize.
     */
    public QAsnColumn                    vcn = null;
    public QAsnColumn                    ovpn = null;

    public QAsnGetCustomersInfoReq() {
    }

    /**
     * Builds new list and column objects through their copy constructors. A null column in orig
     * stays null in the copy through the field initializer.
     */
    public QAsnGetCustomersInfoReq( QAsnGetCustomersInfoReq orig ) {
        userId = orig.userId;
        customerIdList = new QAsnCustomerIDList(orig.customerIdList);
        if (orig.vcn != null) {
            vcn = new QAsnColumn(orig.vcn);
        }
        if (orig.ovpn != null) {
            ovpn = new QAsnColumn(orig.ovpn);
        }
    }

    public void serialize( Encoder enc ) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(java.math.BigInteger.valueOf(userId));
        customerIdList.serialize(enc);
        // The implicit tag is set immediately before the column serializes itself, so that it
        // applies to this column's encoding.
        if (vcn != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            vcn.serialize(enc);
        }
        if (ovpn != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            ovpn.serialize(enc);
        }
        enc.finishedBy(seq_nr);
    }

    /**
     * A column that is absent from the input keeps whatever value the field already held; on a
     * fresh object it stays null.
     */
    public void deserialize( Decoder dec ) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        java.math.BigInteger bi;
        bi = dec.deserializeInteger();
        if ( null != bi )
        {
            userId = bi.intValue();
        }
        customerIdList.deserialize(dec);
        // A new QAsnColumn is created before decoding, so an earlier column object is replaced
        // rather than changed.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
        {
            vcn = new QAsnColumn();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            vcn.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 1)))
        {
            ovpn = new QAsnColumn();
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            ovpn.deserialize(dec);
        }
        dec.finishedBy(seq_nr);
    }

    public void print( java.io.PrintStream os, int indent ) {
        os.println("{ -- SEQUENCE --");
        for (int i = 0; i < indent + 2; i ++) {
            os.print(' ');
        }
        os.print("userId = ");
        os.print(userId);
        os.println(',');
        for (int i = 0; i < indent + 2; i ++) {
            os.print(' ');
        }
        os.print("customerIdList = ");
        customerIdList.print(os, indent + 2);
        // The lines for customerIdList and vcn end with a comma even when no later field follows;
        // only the ovpn line ends with a bare newline.
        os.println(',');
        if (vcn != null) {
            for (int i = 0; i < indent + 2; i ++) {
                os.print(' ');
            }
            os.print("vcn = ");
            vcn.print(os, indent + 2);
            os.println(',');
        }
        if (ovpn != null) {
            for (int i = 0; i < indent + 2; i ++) {
                os.print(' ');
            }
            os.print("ovpn = ");
            ovpn.print(os, indent + 2);
            os.println();
        }
        for (int i = 0; i < indent; i ++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print( java.io.PrintStream os ) {
        print(os, 0);
    }

    @Override
    public String toString() {
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

}
