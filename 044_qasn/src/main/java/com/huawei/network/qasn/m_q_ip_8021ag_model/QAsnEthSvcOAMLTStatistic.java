/*
 * Holds one statistic entry as a SEQUENCE of nine required fields followed by six optional ones.
 * The required fields are ints, an octet string and two QAsnUniResID objects. Ints are encoded as
 * BigInteger INTEGERs. Each optional field is written only when non-null, under its own implicit
 * tag from (2, 0) to (2, 5), in declaration order. deserialize reads in the same order with the
 * same tags. Adding or reordering a field therefore means changing serialize, deserialize, print
 * and the copy constructor together.
 */
package com.huawei.network.qasn.m_q_ip_8021ag_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnEthSvcOAMLTStatistic implements FStruct
{
    /**
     * Every int field starts at -1. A field keeps that value when the decoder returns null for it,
     * so -1 shows a value that was never assigned.
     */
    public int result=-1;
    public int iHops=-1;
    public byte[] strMac;
    public QAsnUniResID strIngress =  new QAsnUniResID();
    public int iIngressAction=-1;
    public int iReplyAction=-1;
    public int iForwarded=-1;
    public QAsnUniResID strEgress =   new QAsnUniResID();
    public int iEgressAction=-1;
    /**
     * The boxed and array fields from here down are optional. Null means absent, both in the
     * encoding and in print output.
     */
    public Integer poiIsmep = null;
    public Integer poExAttr = null;
    public byte[] poreason=null;
    public byte[] poRspLSRIP=null;
    public byte[] poStrEgressMac=null;
    public QAsnNVSList poExAttrList = null;

    public QAsnEthSvcOAMLTStatistic()
    {

    }

    /**
     * Requires arg.strMac to be non-null. Byte arrays are copied so they are not shared. The two
     * Integer fields share their immutable boxes. The two QAsnUniResID objects and the optional
     * list are rebuilt through their own copy constructors.
     */
    public QAsnEthSvcOAMLTStatistic(QAsnEthSvcOAMLTStatistic arg)
    {
        result = arg.result;
        iHops = arg.iHops;
        strMac = new byte[arg.strMac.length];
        System.arraycopy(arg.strMac, 0, strMac, 0, arg.strMac.length);
        strIngress = new QAsnUniResID(arg.strIngress);
        iIngressAction = arg.iIngressAction;
        iReplyAction = arg.iReplyAction;
        iForwarded = arg.iForwarded;
        strEgress = new QAsnUniResID(arg.strEgress);
        iEgressAction = arg.iEgressAction;
        if(null != arg.poiIsmep)
        {
            poiIsmep = arg.poiIsmep;
        }
        if(null != arg.poExAttr)
        {
            poExAttr = arg.poExAttr;
        }
        if(null != arg.poreason)
        {
            poreason = new byte[arg.poreason.length];
            System.arraycopy(arg.poreason, 0, poreason, 0, arg.poreason.length);
        }
        if(null != arg.poRspLSRIP)
        {
            poRspLSRIP = new byte[arg.poRspLSRIP.length];
            System.arraycopy(arg.poRspLSRIP, 0, poRspLSRIP, 0, arg.poRspLSRIP.length);
        }
        if(null != arg.poStrEgressMac)
        {
            poStrEgressMac = new byte[arg.poStrEgressMac.length];
            System.arraycopy(arg.poStrEgressMac, 0, poStrEgressMac, 0, arg.poStrEgressMac.length);
        }
        if(null != arg.poExAttrList)
        {
            poExAttrList = new QAsnNVSList(arg.poExAttrList);
        }
    }

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();

        // BigInteger.valueOf keeps the sign, so the default -1 is encoded as a negative INTEGER
        // rather than left out.
        enc.serializeInteger(BigInteger.valueOf(result));
        enc.serializeInteger(BigInteger.valueOf(iHops));
        enc.serializeOctetString(strMac);
        strIngress.serialize(enc);
        enc.serializeInteger(BigInteger.valueOf(iIngressAction));
        enc.serializeInteger(BigInteger.valueOf(iReplyAction));
        enc.serializeInteger(BigInteger.valueOf(iForwarded));

        strEgress.serialize(enc);
        enc.serializeInteger(BigInteger.valueOf(iEgressAction));

        // The optional tags run from 0 to 5 in the same order that deserialize tests them. Moving
        // a block here without moving its counterpart there would desynchronise the two.
        if(null != poiIsmep)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(BigInteger.valueOf(poiIsmep.intValue()));
        }
        if(null != poExAttr)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeInteger(BigInteger.valueOf(poExAttr.intValue()));
        }

        if(null != poreason)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            enc.serializeOctetString(poreason);
        }

        if(null != poRspLSRIP)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 3));
            enc.serializeOctetString(poRspLSRIP);
        }

        if(null != poStrEgressMac)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 4));
            enc.serializeOctetString(poStrEgressMac);
        }

        if(null != poExAttrList)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 5));
            poExAttrList.serialize(enc);
        }

        enc.finishedBy(seq_nr);
    }
    
    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        // One BigInteger holder is reused for every integer read, and each read is checked for
        // null before intValue. intValue keeps only the low 32 bits of an out-of-range value: 2^32
        // + 5 becomes 5.
        BigInteger tmp;

    //result
    tmp = dec.deserializeInteger();
    if (null != tmp)
    {
       result = tmp.intValue();
    }

    //iHops
    tmp = dec.deserializeInteger();
    if (null != tmp)
    {
       iHops = tmp.intValue();
    }

    // Octet strings are assigned directly from the decoder with no -1 style default.
    strMac = dec.deserializeOctetString();

    strIngress.deserialize(dec);

        //iIngressAction
    tmp = dec.deserializeInteger();
    if (null != tmp)
    {
       iIngressAction = tmp.intValue();
    }

        //iReplyAction
    tmp = dec.deserializeInteger();
    if (null != tmp)
    {
       iReplyAction = tmp.intValue();
    }

        //iForwarded
    tmp = dec.deserializeInteger();
    if (null != tmp)
    {
       iForwarded = tmp.intValue();
    }

        //strEgress
    strEgress.deserialize(dec);

        //iEgressAction
    tmp = dec.deserializeInteger();
    if (null != tmp)
    {
       iEgressAction = tmp.intValue();
    }


        //poiIsmep
    if(!dec.isNextOptional(Decoder.buildTag(2, 0)))
    {
        // Set to 0 first, so a present element whose integer decodes to null still reads back as
        // 0. Only a missing element leaves the field null.
        poiIsmep = new Integer(0);
        dec.setNextImplicit(Decoder.buildTag(2, 0));
        tmp = dec.deserializeInteger();
        if (null != tmp)
        {
           poiIsmep = tmp.intValue();
        }
    }

     //poExAttr
    if(!dec.isNextOptional(Decoder.buildTag(2, 1)))
    {
        // Same pattern as poiIsmep, under tag (2, 1): a present element yields 0 or the decoded
        // value.
        poExAttr = new Integer(0);
        dec.setNextImplicit(Decoder.buildTag(2, 1));
        tmp = dec.deserializeInteger();
        if (null != tmp)
        {
           poExAttr = tmp.intValue();
        }
    }

        //poreason
        if(!dec.isNextOptional(Decoder.buildTag(2, 2)))
        {
            // The implicit tag must be set before the read so the decoder accepts the context tag
            // instead of the universal octet-string tag.
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            poreason = dec.deserializeOctetString();
        }

        //poRspLSRIP
        if(!dec.isNextOptional(Decoder.buildTag(2, 3)))
        {
            dec.setNextImplicit(Decoder.buildTag(2, 3));
            poRspLSRIP = dec.deserializeOctetString();
        }

        //poStrEgressMac
        if(!dec.isNextOptional(Decoder.buildTag(2, 4)))
        {
            dec.setNextImplicit(Decoder.buildTag(2, 4));
            poStrEgressMac = dec.deserializeOctetString();
        }

        //poExAttrList
        if(!dec.isNextOptional(Decoder.buildTag(2, 5)))
        {
            // A new list is created only when its tag is present, so an absent list stays null.
            poExAttrList = new QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag(2, 5));
            poExAttrList.deserialize(dec);
        }

        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os,int indent)
    {
    // Each required field prints on its own line ending with a comma. Optional fields print only
    // when non-null. Nested strIngress and strEgress print with indent + 2, so with indent 0 their
    // own fields appear at indent 4.
    os.println("{ -- SEQUENCE --");

    for (int ii=0; ii<indent+2; ii++)
    {
      os.print(' ');
    }
    os.print("result = ");
    os.print(result);
    os.println(',');

    for (int ii=0; ii<indent+2; ii++)
    {
      os.print(' ');
    }
    os.print("iHops = ");
    os.print(iHops);
    os.println(',');
    for (int ii=0; ii<indent+2; ii++)
    {
      os.print(' ');
    }
    os.print("strMac = ");
    os.print(FStruFormat.convertToString(strMac));
    os.println(',');

    for (int ii=0; ii<indent+2; ii++)
    {
      os.print(' ');
    }
    os.print("strIngress = ");
    strIngress.print(os,indent+2);
    os.println(',');

    for (int ii=0; ii<indent+2; ii++)
    {
      os.print(' ');
    }
    os.print("iIngressAction = ");
    os.print(iIngressAction);
    os.println(',');
    for (int ii=0; ii<indent+2; ii++)
    {
      os.print(' ');
    }
    os.print("iReplyAction = ");
    os.print(iReplyAction);
    os.println(',');

    for (int ii=0; ii<indent+2; ii++)
    {
      os.print(' ');
    }
    os.print("iForwarded = ");
    os.print(iForwarded);
    os.println(',');

    for (int ii=0; ii<indent+2; ii++)
    {
      os.print(' ');
    }
    os.print("strEgress = ");
    strEgress.print(os,indent+2);
    os.println(',');

    for (int ii=0; ii<indent+2; ii++)
    {
      os.print(' ');
    }
    os.print("iEgressAction = ");
    os.print(iEgressAction);
    os.println(',');

    if(null != poiIsmep)
    {
        for (int ii=0; ii<indent+2; ii++)
        {
           os.print(' ');
        }
        os.print("poiIsmep = ");
        os.print(poiIsmep.toString());
        os.println(',');
    }

    if(null != poExAttr)
    {
        for (int ii=0; ii<indent+2; ii++)
        {
           os.print(' ');
        }
        os.print("poExAttr = ");
        os.print(poExAttr.toString());
        os.println(',');
    }

    if(null != poreason)
    {
        for (int ii=0; ii<indent+2; ii++)
        {
           os.print(' ');
        }
        os.print("poreason = ");
        os.print(FStruFormat.convertToString(poreason));
        os.println(',');
    }

    if(null != poRspLSRIP)
    {
        for (int ii=0; ii<indent+2; ii++)
        {
           os.print(' ');
        }
        os.print("poRspLSRIP = ");
        os.print(FStruFormat.convertToString(poRspLSRIP));
        os.println(',');
    }

    if(null != poStrEgressMac)
    {
        for (int ii=0; ii<indent+2; ii++)
        {
           os.print(' ');
        }
        os.print("poStrEgressMac = ");
        os.print(FStruFormat.convertToString(poStrEgressMac));
        os.println(',');
    }

    if(null != poExAttrList)
    {
        for (int ii=0; ii<indent+2; ii++)
        {
            os.print(' ');
        }
        os.print("poExAttrList = ");
        poExAttrList.print(os,indent+2);
        // poExAttrList is the only line without a trailing comma. If it is null, the last printed
        // line keeps its comma before the closing brace.
        os.println();
    }


    for (int ii=0; ii<indent; ii++)
    {
      os.print(' ');
    }
    os.print('}');
  }

  public void print(PrintStream os)
  {
    print(os,0);
  }
  @Override
  public String toString()
  {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    // The captured bytes are decoded with the platform default charset.
    return baos.toString();
  }
}
