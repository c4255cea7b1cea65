package com.huawei.network.qasn.m_q_trans_inventory_ne;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
* Type definition: QAsnNECreateInfoList
*/

public class QAsnNECreateInfoList 
extends Vector
implements FStruct
{

/**缺省构造方法*/
public QAsnNECreateInfoList(){
}

/**
* 复制构造函数
*  @param orig 用于获取参数的原对象
* */
public QAsnNECreateInfoList(QAsnNECreateInfoList orig){
    // The elements are shared and not copied, so changing an element through the copy also changes
    // the original list.
    Enumeration e = orig.elements();
    while (e.hasMoreElements())
    addElement((QAsnNECreateInfo)e.nextElement());
}
	
/**
 * 序列化
 *   @param enc 用于BER编码的编码器对象
 * @exception FStruException 序列化失败时抛出
 */
public void serialize(Encoder enc)
throws FStruException
{
    // start a SEQUENCE OF
    int seq_of_nr = enc.serializeSequenceOf();
	
    // Elements are written with no count; each one is a complete sequence, and the decoder finds
    // the end from the enclosing length.
    Enumeration e = elements();
    while (e.hasMoreElements())
          ((QAsnNECreateInfo)e.nextElement()).serialize(enc);
    // end of SEQUENCE OF
    enc.finishedBy(seq_of_nr);
}

/**
 * 反序列化。
 * @param dec 用于BER编码的解码器对象
 * @exception FStruException 当构造对应类型时，无法根据输入流来构造该类型的实例，抛出构造异常
 */
public void deserialize(Decoder dec)
throws FStruException
{
  // start a SEQUENCE_OF
  int seq_of_nr = dec.deserializeSequenceOf();
  // finishedBy is checked before each element, so an empty SEQUENCE OF leaves the list unchanged.
  // New elements are appended to any that are already present.
  while (!dec.finishedBy(seq_of_nr))
  {
    QAsnNECreateInfo tmp = new QAsnNECreateInfo();
    tmp.deserialize(dec);
    addElement(tmp);
  }
}
	
/**
 * @param os   Stream object to write to.
 * @param indent   命令树的当前深度。
 */			
public void print(PrintStream os, int indent)
{

  // The flag puts a comma only between elements, never after the last one.
  boolean nonePrinted = true;
  
  os.println("{ -- SEQUENCE OF --");
  Enumeration e = elements();
  while (e.hasMoreElements()) {
    if (!nonePrinted)
      os.println(',');
    nonePrinted = false;
    for (int ii = 0; ii < indent + 2; ii++)
      os.print(' ');

    ((QAsnNECreateInfo)e.nextElement()).print(os, indent+2);
  
	// The newline after the last element puts the closing brace on its own line. An empty list
	// prints the header and then the brace.
	if (!e.hasMoreElements()) os.println();
  }
  for (int ii = 0; ii < indent; ii++)
    os.print(' ');
  os.print('}');
}

/**
 * @param os   Stream object to write to.
 */
public void print(PrintStream os)
{
    print(os, 0);
}

/**
 * Convert this object to a string.
 *
 * @return A string containing a Q-Adapter print representation
 * of this object.
 */
@Override
public String toString()
{
    ByteArrayOutputStream  baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
}

}
