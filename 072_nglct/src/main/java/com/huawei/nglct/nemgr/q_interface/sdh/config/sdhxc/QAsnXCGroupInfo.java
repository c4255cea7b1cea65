/*
 * Holds one group of cross-connection pairs with an integer group number, and converts it to and
 * from an FStruct encoder stream as one SEQUENCE; it can also print itself as indented text.
 * serialize and deserialize walk the same two members in the same order, list first, so a change
 * to one must be matched in the other.
 */
package com.huawei.nglct.nemgr.q_interface.sdh.config.sdhxc;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 这个ASN.1结构体定义：
 * <p>QAsnXCGroupInfo ::= SEQUENCE
 * {
 * xcList       QAsnXCInfoPairList,
 * groupID      INTEGER
 * }
 */
@Deprecated
public class QAsnXCGroupInfo implements FStruct
{
   /**
    * The default constructor creates this as an empty list so deserialize can fill it in place. It
    * must not be null when serialize or print runs, because both call it directly.
    */
   public QAsnXCInfoPairList xcList;

   /**
    * groupID
    */
   public int groupID;

   /**
    * 默认构造方法
    */
   public QAsnXCGroupInfo()
   {
      xcList = new QAsnXCInfoPairList();
   }

   /**
    * @param arg 源{@link QAsnXCGroupInfo}
    */
   public QAsnXCGroupInfo(QAsnXCGroupInfo arg)
   {
      // The list is new, but the pairs in it are the same objects that arg holds, because the list
      // copy constructor re-adds each element reference.
      xcList = new QAsnXCInfoPairList(arg.xcList);
      groupID = arg.groupID;
   }

   /**
    *
    * @param enc 编码流
    * @throws FStruException 编码异常
    */
   public void serialize(Encoder enc)
      throws FStruException
   {
      // The number returned when the SEQUENCE is opened is handed back to finishedBy to close that
      // same SEQUENCE. Each nested structure keeps its own local number in the same way.
      int seq_nr = enc.serializeSequence();
      xcList.serialize(enc);
      enc.serializeInteger(groupID);
      enc.finishedBy(seq_nr);
   }

   /**
    *
    * @param dec 解码流
    * @throws FStruException 解码异常
    */
   public void deserialize(Decoder dec)
      throws FStruException
   {
      int seq_nr = dec.deserializeSequence();
      xcList.deserialize(dec);
      groupID = dec.deserializeIntegerAsInt();
      dec.finishedBy(seq_nr);
   }

   /**
    *
    * @param os 输出流
    * @param indent 缩进的空格数
    */
   public void print(PrintStream os, int indent)
   {
      os.println("-- asn file name: QAsnXCGroupInfo --");
      os.println("{ -- SEQUENCE --");

      // Member lines are indented two spaces deeper than indent. The nested list prints at
      // indent+2 and ends on its closing brace, so the comma lands on that same line.
      for(int ii=0; ii<indent+2; ii++)
         os.print(' ');
      os.print("xcList = ");
      xcList.print(os,indent+2);
      os.println(',');

      for(int ii=0; ii<indent+2; ii++)
         os.print(' ');
      os.print("groupID = ");
      os.print(groupID);
      os.println();

      for(int ii=0; ii<indent; ii++)
         os.print(' ');
      os.print('}');
   }

   /**
    *
    * @param os 输出流
    */
   public void print(PrintStream os)
   {
      print(os,0);
   }
}
