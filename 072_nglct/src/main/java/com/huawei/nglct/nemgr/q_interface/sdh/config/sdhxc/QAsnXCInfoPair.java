package com.huawei.nglct.nemgr.q_interface.sdh.config.sdhxc;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 这个ASN.1都结构体定义：
 * <p>QAsnXCInfoPair ::= SEQUENCE {
 * workXC				QAsnXCInfo,
 * relatedXC			QAsnXCInfo		OPTIONAL
 * }
 */
@Deprecated
public class QAsnXCInfoPair implements FStruct
{
   /**
    * 工作的xc信息
    */
   public QAsnXCInfo workXC;
   /**
    * 关联的xc信息, 可选
    */
   public QAsnXCInfo relatedXC;

   /**
    * 默认构造方法
    */
   public QAsnXCInfoPair()
   {
      workXC = new QAsnXCInfo();
      relatedXC = null;
   }

   /**
    * 构造方法
    * @param arg 源QAsnXCInfoPair
    */
   public QAsnXCInfoPair(QAsnXCInfoPair arg)
   {
      workXC = new QAsnXCInfo(arg.workXC);
      // Deep copy: relatedXC stays null when the source has none, and otherwise gets its own copy.
      relatedXC = arg.relatedXC == null ? null : new QAsnXCInfo(arg.relatedXC);
   }

   /**
    *
    * @param enc 编码流
    * @throws FStruException 编码异常
    */
   public void serialize(Encoder enc)
      throws FStruException
   {
      int seq_nr = enc.serializeSequence();
      workXC.serialize(enc);
      // relatedXC has no context tag. An absent value writes nothing, so the decoder can only tell
      // it apart because a present value starts with another universal SEQUENCE.
      if (relatedXC != null) {
          relatedXC.serialize(enc);
    }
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
      // workXC is reused from the constructor; relatedXC is only allocated when present.
      workXC.deserialize(dec);
      // relatedXC is present when a further SEQUENCE follows
      if (!dec.isNextOptional(Decoder.buildTag(0, 16))) {
          relatedXC = new QAsnXCInfo();
          relatedXC.deserialize(dec);
    }
      dec.finishedBy(seq_nr);
   }

   /**
    *
    * @param os 输出流
    * @param indent 缩进的空格数
    */
   public void print(PrintStream os, int indent)
   {
      os.println("-- asn file name: QAsnXCInfoPair --");
      os.println("{ -- SEQUENCE --");

      for(int ii=0; ii<indent+2; ii++)
         os.print(' ');
      os.print("workXC = ");
      workXC.print(os,indent+2);
      os.println(',');

      // An absent relatedXC still prints an empty line before the closing brace.
      if (relatedXC != null) {
          for (int ii = 0; ii < indent + 2; ii++)
              os.print(' ');
          os.print("relatedXC = ");
          relatedXC.print(os, indent + 2);
      }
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
