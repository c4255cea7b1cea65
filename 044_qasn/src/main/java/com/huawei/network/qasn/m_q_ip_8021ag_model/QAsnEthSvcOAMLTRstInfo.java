/*
 * Holds one result record as a SEQUENCE of four fields: a hop-result list, an octet-string result,
 * a key object, and an optional name/value list. serialize and deserialize handle the fields in
 * the same fixed order. The optional list is written and read only under the implicit tag built
 * from (2, 0), so the two methods must change together. print writes the same order as indented
 * text, and toString captures it.
 */
package com.huawei.network.qasn.m_q_ip_8021ag_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnEthSvcOAMLTRstInfo implements FStruct
{
   //基本属性
  public QAsnEthSvcOAMLTHoopRstInfoList  ethSvcOAMLTHoopRstInfo = new QAsnEthSvcOAMLTHoopRstInfoList () ;
  //result
  public  byte[] result;
  public QAsnEthSvcOAMLBKeyInfo oKey = new QAsnEthSvcOAMLBKeyInfo();
  /**
   * Null means absent: serialize skips it, print leaves it out, and deserialize keeps it null
   * unless the tagged element is found.
   */
  public QAsnNVSList poExAttrList = null;

   public QAsnEthSvcOAMLTRstInfo()
   {

   }

  /**
   * Requires arg.result to be non-null. The byte array is copied so neither object sees later
   * writes to the other's array. The hop list, the key and the optional list are rebuilt through
   * their own copy constructors.
   */
  public QAsnEthSvcOAMLTRstInfo(QAsnEthSvcOAMLTRstInfo arg)
  {
    ethSvcOAMLTHoopRstInfo = new QAsnEthSvcOAMLTHoopRstInfoList(arg.ethSvcOAMLTHoopRstInfo);
   {
         result = new byte[arg.result.length];
         System.arraycopy(arg.result, 0, result, 0, arg.result.length);
    }

    oKey = new QAsnEthSvcOAMLBKeyInfo(arg.oKey);
    if(null != arg.poExAttrList)
    {
        poExAttrList = new QAsnNVSList(arg.poExAttrList);
    }
  }

    public void serialize(Encoder enc) throws FStruException
    {
    int seq_nr = enc.serializeSequence();

    ethSvcOAMLTHoopRstInfo.serialize(enc);
    // Must come after the hop list and before the key, because deserialize reads the fields in
    // exactly this order.
    enc.serializeOctetString(result);

    oKey.serialize(enc);
    if(null != poExAttrList)
    {
        enc.setNextImplicit(Encoder.buildTag(2, 0));
        poExAttrList.serialize(enc);
    }

    enc.finishedBy(seq_nr);
    }
    
    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();

        ethSvcOAMLTHoopRstInfo.deserialize(dec);
        result = dec.deserializeOctetString();

        oKey.deserialize(dec);
        // When isNextOptional returns false for tag (2, 0), a new list is created and decoded
        // under that implicit tag. Otherwise poExAttrList keeps its current value.
        if(!dec.isNextOptional(Decoder.buildTag(2, 0)))
        {
            poExAttrList = new QAsnNVSList();
             dec.setNextImplicit(Decoder.buildTag(2, 0));
            poExAttrList.deserialize(dec);
        }
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os,int indent)
    {
    os.println("{ -- SEQUENCE --");

    for (int ii=0; ii<indent+2; ii++)
    {
      os.print(' ');
    }
    os.print("ethSvcOAMLTHoopRstInfo = ");
    ethSvcOAMLTHoopRstInfo.print(os,indent+2);
    os.println(',');
     //result
    for (int ii=0; ii<indent+2; ii++)
    {
      os.print(' ');
    }
    os.print("result = ");
    os.print(FStruFormat.convertToString(result));
    os.println(',');

    for (int ii=0; ii<indent+2; ii++)
    {
      os.print(' ');
    }
    os.print("oKey = ");
    oKey.print(os,indent+2);
    os.println(',');

    // When poExAttrList is null, the oKey line keeps its trailing comma just before the closing
    // brace.
    if(null != poExAttrList)
    {
        for (int ii=0; ii<indent+2; ii++)
        {
          os.print(' ');
        }
        os.print("poExAttrList = ");
        poExAttrList.print(os,indent+2);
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
    return baos.toString();
  }
}
