/*
 * Holds one request made of a user number, a routing-instance list and three optional fields, and
 * converts it to and from the encoder's sequence form. serialize writes the fields in this order:
 * userID, the optional task flag, the list, the optional best-effort value, then the optional
 * attribute list. deserialize must read them in that same order, because each optional read
 * depends on which tag comes next. A null optional field means it is absent, and print and
 * toString render the fields in the same order as indented text.
 */
package com.huawei.network.qasn.m_q_ip_l3vpn_op;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_ip_l3vpn_model.QAsnRoutingInstanceList;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnDeployL3vpnReq implements FStruct {
    /**
     * Stays -1 unless the caller sets it or deserialize reads an integer; a null integer from the
     * decoder leaves it unchanged.
     */
    public int userID = -1;
    /**
     * Null means the field is left out of the encoding; otherwise it is written under tag (2,0).
     */
    public byte[] poTaskFlg = null;
    public QAsnRoutingInstanceList l3vpnList = new QAsnRoutingInstanceList();
    public Integer poBestEffort = null;
    public QAsnNVSList poAttrNVSList = null;

/// Constructor
    public QAsnDeployL3vpnReq() {
    }

    /**
     * Deep copy: the byte array and both lists are duplicated, while the Integer is shared because
     * Integer objects are immutable.
     */
    public QAsnDeployL3vpnReq(QAsnDeployL3vpnReq arg) {
        this.userID = arg.userID;
        if ( arg.poTaskFlg != null ) {
            this.poTaskFlg = new byte[arg.poTaskFlg.length];
            System.arraycopy(arg.poTaskFlg,0,this.poTaskFlg,0,arg.poTaskFlg.length);
        }
        this.l3vpnList = new QAsnRoutingInstanceList(arg.l3vpnList);
        if ( arg.poBestEffort != null ) {
            this.poBestEffort = arg.poBestEffort;
        }
        if ( arg.poAttrNVSList != null ) {
            this.poAttrNVSList = new QAsnNVSList(arg.poAttrNVSList);
        }
    }


/// virtual methods of FStruct

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        // userID is always written, so the default -1 goes out as a negative integer rather than
        // being skipped.
        enc.serializeInteger(BigInteger.valueOf( userID ));
        if ( poTaskFlg != null ) {
            // The implicit tag applies to the value written next. The second tag number runs 0, 1,
            // 2 across the optional fields, which lets the decoder tell which ones are present.
            enc.setNextImplicit( Encoder.buildTag(2,0));
            enc.serializeOctetString(poTaskFlg);
        }
        l3vpnList.serialize(enc);
        if ( poBestEffort != null ) {
            enc.setNextImplicit( Encoder.buildTag(2,1));
            enc.serializeInteger( BigInteger.valueOf( poBestEffort ));
        }
        if ( poAttrNVSList != null ) {
            enc.setNextImplicit( Encoder.buildTag(2,2));
            poAttrNVSList.serialize(enc);
        }
        // Closes the sequence opened above, using the number that serializeSequence returned.
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        {
            BigInteger temp = dec.deserializeInteger();
            // BigInteger.intValue keeps only the low 32 bits, so 4294967301 (2^32 + 5) becomes 5.
            if ( null != temp )
                userID = temp.intValue();
        }
        // The field is read only when isNextOptional returns false for its tag; otherwise
        // poTaskFlg keeps its earlier value, which is null on a fresh object.
        if ( !dec.isNextOptional( Decoder.buildTag(2,0))) {
            dec.setNextImplicit( Decoder.buildTag(2,0) );
            poTaskFlg = dec.deserializeOctetString();
        }
        l3vpnList.deserialize(dec);
        if ( !dec.isNextOptional( Decoder.buildTag(2,1))) {
            // Preset to 0, so a present element whose integer decodes as null still leaves the
            // field non-null, unlike the absent case.
            poBestEffort = new Integer(0);
            dec.setNextImplicit( Decoder.buildTag(2,1) );
            BigInteger temp = dec.deserializeInteger();
            if ( null != temp )
                poBestEffort = temp.intValue();
        }
        if ( !dec.isNextOptional( Decoder.buildTag(2,2))) {
            // A fresh list is created only when the element is present, so when it is absent the
            // earlier value stays.
            poAttrNVSList = new QAsnNVSList();
            dec.setNextImplicit( Decoder.buildTag(2,2) );
            poAttrNVSList.deserialize(dec);
        }
        dec.finishedBy(seq_nr);
    }

    public void print(java.io.PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");

        for (int ii=0;ii<indent+2;ii++) os.print(' ');
        os.print("userID = ");
        os.print( userID);
        os.println(',');

        if ( poTaskFlg != null ) {
            for (int ii=0;ii<indent+2;ii++) os.print(' ');
            os.print("poTaskFlg = ");
            os.print( FStruFormat.convertToString(poTaskFlg));
            os.println(',');
        }

        for (int ii=0;ii<indent+2;ii++) os.print(' ');
        os.print("l3vpnList = ");
        l3vpnList.print(os,indent + 2);
        os.println(',');

        if ( poBestEffort != null ) {
            for (int ii=0;ii<indent+2;ii++) os.print(' ');
            os.print("poBestEffort = ");
            os.print( poBestEffort.toString());
            os.println(',');
        }

        if ( poAttrNVSList != null ) {
            for (int ii=0;ii<indent+2;ii++) os.print(' ');
            os.print("poAttrNVSList = ");
            poAttrNVSList.print(os,indent + 2);
            // The last field ends with a plain newline instead of a comma.
            os.println();
        }
        for (int ii=0;ii<indent;ii++) os.print(' ');
        // No newline follows the brace, so a caller that nests this output adds its own, as the
        // println calls above do.
        os.print('}');
    }

    public void print(java.io.PrintStream os) {
        print(os,0);
    }

    public String toString() {
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        print(ps);
        // Closing flushes the PrintStream into the buffer before the bytes are turned into a
        // String with the platform default charset.
        ps.close();
        return baos.toString();
    }


};
