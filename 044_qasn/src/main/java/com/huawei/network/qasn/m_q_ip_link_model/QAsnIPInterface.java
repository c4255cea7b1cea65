/*
 * Holds one interface record (a resource identifier plus three int flags), converts it to and from
 * the fstru encoder's sequence form, and prints it as indented text. serialize and deserialize
 * must visit resID, iEnableIpv6, isIpv6Addr and isIpv4Addr in the same order, because the decoder
 * reads the fields by position. toString captures print's output, so both share one text layout.
 */
package com.huawei.network.qasn.m_q_ip_link_model;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 参数说明:IP层的接口属性
 */
public class QAsnIPInterface implements FStruct {
    public QAsnUniResID resID ;

    public int iEnableIpv6 ;

    public int isIpv6Addr ;

    public int isIpv4Addr ;


    /**
     * Constructor of an empty QAsnIPInterface element.
     */
    public QAsnIPInterface() 
    {
        resID = new QAsnUniResID() ;
        // -1 marks each int field as unset; deserialize leaves a field at -1 when the decoder
        // yields null for it.
        iEnableIpv6 = -1 ;
        isIpv6Addr = -1 ;
        isIpv4Addr = -1 ;
    }

    /**
     * Copy constructor for a QAsnIPInterface element.
     */
    public QAsnIPInterface(QAsnIPInterface arg) 
    {
        // resID is rebuilt through QAsnUniResID's copy constructor, so the copy does not share
        // that object with arg; a null arg throws NullPointerException here.
        resID = new QAsnUniResID(arg.resID) ;
        iEnableIpv6 = arg.iEnableIpv6 ;
        isIpv6Addr = arg.isIpv6Addr ;
        isIpv4Addr = arg.isIpv4Addr ;
    }

    public void serialize(Encoder enc) throws FStruException
    {
        //BER serialization for type IPInterface.
        int seq_nr = enc.serializeSequence();
        resID.serialize(enc); // user-defined type UniResID (struct)
        enc.serializeInteger(BigInteger.valueOf(iEnableIpv6));
        enc.serializeInteger(BigInteger.valueOf(isIpv6Addr));
        enc.serializeInteger(BigInteger.valueOf(isIpv4Addr));
        // Closes the sequence opened above using its handle, so all four fields must be written
        // before this call.
        enc.finishedBy(seq_nr);
    } // serialize()

    public void deserialize(Decoder dec) throws FStruException
    {
        //BER deserialization for type IPInterface.

        BigInteger bi ;				  // temporary BigInteger reference
        int seq_nr = dec.deserializeSequence();
        resID.deserialize(dec);
        bi = dec.deserializeInteger();
        if(null != bi) // deserialize NOT optional or default
        {
            // intValue keeps only the low 32 bits, so a wire value outside the int range wraps;
            // for example, 4294967295 becomes -1.
            iEnableIpv6 = bi.intValue();
        }
        bi = dec.deserializeInteger();
        if(null != bi) // deserialize NOT optional or default
        {
            isIpv6Addr = bi.intValue();
        }
        bi = dec.deserializeInteger();
        if(null != bi) // deserialize NOT optional or default
        {
            isIpv4Addr = bi.intValue();
        }
        dec.finishedBy(seq_nr);
    } // deserialize()

    public void print(PrintStream os, int indent)
    {
        int ii;

        os.println("{ -- SEQUENCE --");

        for(ii = 0; ii < indent+2; ++ii)
            os.print(' ');
        os.print("resID = ");
        // The nested record prints at indent+2, so its closing brace lines up under this field's
        // name.
        resID.print(os, indent+2);
        os.println(',');
        for(ii = 0; ii < indent+2; ++ii)
            os.print(' ');
        os.print("iEnableIpv6 = ");
        os.print(iEnableIpv6);
        os.println(',');
        for(ii = 0; ii < indent+2; ++ii)
            os.print(' ');
        os.print("isIpv6Addr = ");
        os.print(isIpv6Addr);
        os.println(',');
        for(ii = 0; ii < indent+2; ++ii)
            os.print(' ');
        os.print("isIpv4Addr = ");
        os.print(isIpv4Addr);
        os.println();

        for(ii = 0; ii < indent; ++ii)
            os.print(' ');
        // No newline follows the brace; the caller decides whether a comma or a line break comes
        // next.
        os.print('}');
    } // print()

    public void print(PrintStream os)
    {
        print(os, 0);
    } // public void print()

    @Override
    public String toString()
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        // Decodes the captured bytes with the platform default charset, the same one the
        // PrintStream used because it was built without an explicit encoding.
        return(baos.toString());
    }
}
