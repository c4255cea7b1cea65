/*
 * Holds eight optional remark values (seven Integers and one byte array) and converts them to and
 * from the fstru wire form through an Encoder or Decoder, where a null field means the element is
 * absent. serialize writes each non-null field inside one sequence under its own tag, (2, 0)
 * through (2, 7). deserialize reads the fields back in the same fixed order, so the two methods
 * must agree on tag numbers and order. print renders the set fields as an indented block, and
 * toString captures that output as a String.
 */
package com.huawei.network.qasn.m_q_ip_qos_model;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnQosRemark implements FStruct {
    /**
     * Each field is null until set, and serialize and print skip null fields. A field's position
     * in this list matches its tag number, from (2, 0) for this one to (2, 7) for iCVlanID.
     */
    public Integer iRemark802dot1p = null; //Integer
    public Integer iRemarkDscp = null; //Integer
    public Integer iRemarkIPPriority = null; //Integer
    public Integer iRemarkMplsExp = null; //Integer
    public Integer iRemarkVlanProtocolID = null; //Integer
    /**
     * Raw octets written as an octet string. print shows them through FStruFormat.convertToString
     * rather than the array's default toString.
     */
    public byte[] strDestinationMAC = null; //byte[]
    public Integer iVlanID = null; //Integer
    public Integer iCVlanID = null; //Integer

    public QAsnQosRemark() {
    }
    
    /**
     * Copies every non-null field from source. Integer values are shared, which is harmless
     * because Integer is immutable, but the byte array is duplicated so later edits to either
     * array do not reach the other. A null source throws NullPointerException.
     */
    public QAsnQosRemark(QAsnQosRemark source) {
        if  (source.iRemark802dot1p != null)
            this.iRemark802dot1p = source.iRemark802dot1p;
        if  (source.iRemarkDscp != null)
            this.iRemarkDscp = source.iRemarkDscp;
        if  (source.iRemarkIPPriority != null)
            this.iRemarkIPPriority = source.iRemarkIPPriority;
        if  (source.iRemarkMplsExp != null)
            this.iRemarkMplsExp = source.iRemarkMplsExp;
        if  (source.iRemarkVlanProtocolID != null)
            this.iRemarkVlanProtocolID = source.iRemarkVlanProtocolID;
        if  (source.strDestinationMAC != null) {
            this.strDestinationMAC = new byte[source.strDestinationMAC.length];
            System.arraycopy(source.strDestinationMAC, 0, this.strDestinationMAC, 0, source.strDestinationMAC.length);
        }
        if  (source.iVlanID != null)
            this.iVlanID = source.iVlanID;
        if  (source.iCVlanID != null)
            this.iCVlanID = source.iCVlanID;
    }

    public void serialize(Encoder enc) throws FStruException {
        // seq_nr identifies the open sequence and is handed to finishedBy after the last field, so
        // every field write has to stay between these two calls.
        int seq_nr = enc.serializeSequence();
        if (iRemark802dot1p != null) {
            // The tag is set just before the value it applies to, and an absent field writes
            // neither. If only iRemarkDscp and iVlanID are set, just tags (2, 1) and (2, 6) are
            // written.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            // The int is widened to long for BigInteger.valueOf, so the sign of the value is kept
            // in the BigInteger passed on.
            enc.serializeInteger(BigInteger.valueOf(iRemark802dot1p.intValue()));
        }
        if (iRemarkDscp != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeInteger(BigInteger.valueOf(iRemarkDscp.intValue()));
        }
        if (iRemarkIPPriority != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            enc.serializeInteger(BigInteger.valueOf(iRemarkIPPriority.intValue()));
        }
        if (iRemarkMplsExp != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 3));
            enc.serializeInteger(BigInteger.valueOf(iRemarkMplsExp.intValue()));
        }
        if (iRemarkVlanProtocolID != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 4));
            enc.serializeInteger(BigInteger.valueOf(iRemarkVlanProtocolID.intValue()));
        }
        if (strDestinationMAC != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 5));
            enc.serializeOctetString(strDestinationMAC);
        }
        if (iVlanID != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 6));
            enc.serializeInteger(BigInteger.valueOf(iVlanID.intValue()));
        }
        if (iCVlanID != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 7));
            enc.serializeInteger(BigInteger.valueOf(iCVlanID.intValue()));
        }
        enc.finishedBy(seq_nr);
    }
    
    public void deserialize(Decoder dec) throws FStruException {
        // A field is read only when isNextOptional returns false for its tag; otherwise it keeps
        // whatever value it had. Decoding twice into the same object can therefore leave values
        // from the first decode in fields absent from the second.
        int seq_nr = dec.deserializeSequence();
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            // Setting 0 first means that when a present element's integer comes back null, the
            // field still ends up non-null as 0 rather than looking absent.
            iRemark802dot1p = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            BigInteger bi = dec.deserializeInteger();
            if (null != bi) {
                // BigInteger.intValue keeps only the low 32 bits, so a wire value of 4294967301
                // (2^32 + 5) becomes 5.
                iRemark802dot1p = bi.intValue();
            }
        }   
        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            iRemarkDscp = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            BigInteger bi = dec.deserializeInteger();
            if (null != bi) {
                iRemarkDscp = bi.intValue();
            }
        }   
        if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
            iRemarkIPPriority = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            BigInteger bi = dec.deserializeInteger();
            if (null != bi) {
                iRemarkIPPriority = bi.intValue();
            }
        }   
        if (!dec.isNextOptional(Decoder.buildTag(2, 3))) {
            iRemarkMplsExp = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 3));
            BigInteger bi = dec.deserializeInteger();
            if (null != bi) {
                iRemarkMplsExp = bi.intValue();
            }
        }   
        if (!dec.isNextOptional(Decoder.buildTag(2, 4))) {
            iRemarkVlanProtocolID = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 4));
            BigInteger bi = dec.deserializeInteger();
            if (null != bi) {
                iRemarkVlanProtocolID = bi.intValue();
            }
        }   
        if (!dec.isNextOptional(Decoder.buildTag(2, 5))) {
            // Unlike the Integer fields there is no placeholder value, so the array is whatever
            // deserializeOctetString returns.
            dec.setNextImplicit(Decoder.buildTag(2, 5));
            strDestinationMAC = dec.deserializeOctetString(); 
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 6))) {
            iVlanID = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 6));
            BigInteger bi = dec.deserializeInteger();
            if (null != bi) {
                iVlanID = bi.intValue();
            }
        }   
        if (!dec.isNextOptional(Decoder.buildTag(2, 7))) {
            iCVlanID = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 7));
            BigInteger bi = dec.deserializeInteger();
            if (null != bi) {
                iCVlanID = bi.intValue();
            }
        }   
        // Closes the sequence opened at the start with the same seq_nr.
        dec.finishedBy(seq_nr);
    }
   
    public void print(java.io.PrintStream os, int indent) {
        // The opening line gets no indent because a caller has already printed the field name on
        // the current line. Field lines get indent + 2 spaces and the closing brace gets indent
        // spaces: with indent 2, fields start after 4 spaces and the brace after 2.
        os.println("{ -- SEQUENCE --"); 
        if  (iRemark802dot1p != null) {
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("iRemark802dot1p = ");
            os.print(iRemark802dot1p.toString());
            os.println(',');
        }
        if  (iRemarkDscp != null) {
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("iRemarkDscp = ");
            os.print(iRemarkDscp.toString());
            os.println(',');
        }
        if  (iRemarkIPPriority != null) {
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("iRemarkIPPriority = ");
            os.print(iRemarkIPPriority.toString());
            os.println(',');
        }
        if  (iRemarkMplsExp != null) {
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("iRemarkMplsExp = ");
            os.print(iRemarkMplsExp.toString());
            os.println(',');
        }
        if  (iRemarkVlanProtocolID != null) {
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("iRemarkVlanProtocolID = ");
            os.print(iRemarkVlanProtocolID.toString());
            os.println(',');
        }
        if  (strDestinationMAC != null) {
          for (int ii = 0; ii < indent + 2; ii++)
              os.print(' ');
          os.print("strDestinationMAC = ");
          os.print(FStruFormat.convertToString(strDestinationMAC));
          os.println(',');
        }
        if  (iVlanID != null) {
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("iVlanID = ");
            os.print(iVlanID.toString());
            os.println(',');
        }
        if  (iCVlanID != null) {
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            os.print("iCVlanID = ");
            os.print(iCVlanID.toString());
            // The last field ends its line without a comma, unlike the fields before it.
            os.println();
        }
        for (int ii = 0; ii < indent; ii++)
            os.print(' ');
        // No newline follows the brace, so an enclosing print can add its own comma or line break.
        os.print('}');
    }
    
    public void print(java.io.PrintStream os) {
        print(os, 0);
    }

    
    public String toString() {
        // Renders into an in-memory buffer. Closing the PrintStream flushes it before the bytes
        // are turned into a String with the platform default charset.
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

}
