/*
 * Static helpers for MML command traffic: building outgoing command packets, parsing the 16-byte
 * network header, converting numbers to and from big-endian bytes, reading command scripts and
 * checking response text. Every getPacket overload funnels into the four-argument builder. It
 * frames a command as raw text for a serial port, or behind a binary header for a network link.
 * convertPacket reads that header back in the same field order.
 */
package com.huawei.nglct.nemmlconfig;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.sysmanager.TESysManagerConstants;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Locale;

public class CommonFunc {

  private CommonFunc() {
  }

  public static boolean ipIsValid(String ip){
    boolean isValid = false;
    int dotPosition = (null == ip) ? 0 : ip.indexOf('.');
    int  loopTime = 0;
    String partOfIp = "";
    while(  dotPosition > 0 ){
      partOfIp = ip.substring(0, dotPosition);
      if( "".equals(partOfIp) ){
        break;
      }
      ip = ip.substring( dotPosition + 1 );
      dotPosition = ip.indexOf('.');
      loopTime++;
    }

    if( loopTime == 3 ){
      isValid = true;
    }

    return isValid;
  }


  /**
   *
   * 功能描述: 将字节转换成字符串
   *
   */
  public static String byteToString(byte[] bytes) {
    // Signed decimal values separated by spaces, with a trailing space: {13, -1} gives "13 -1 ". A
    // null array throws NullPointerException.
    StringBuffer buffer = new StringBuffer();
    for (int i = 0; i < bytes.length; i++) {
      buffer.append(bytes[i]).append(' ');
    }

    return buffer.toString();
  }

  /**
   * 功能描述: 将字节转成无符号int
   *
   */
  public final static int readUnsignedByte(byte data) {
    // Adds 256 to negative bytes, so (byte)0xFF, which is -1, becomes 255.
    return (data >= 0) ? data : data + 256;
  }

  /**
   *
   * 功能描述: 将短整型数转换成字节数组
   *
   */
  public static final byte[] short2Bytes(short data) {
    // Big-endian: the high byte comes first, so 0x0102 gives {1, 2}.
    byte[] bytes = new byte[2];
    bytes[0] = (byte) ((data >> 8) & 0xff);
    bytes[1] = (byte) (data & 0xff);
    return bytes;
  }

  /**
   *
   * 功能描述: 将无符号短整型数转换成字节数组
   *
   */
  public static final byte[] UnsignedShort2Bytes(int data) {
    // Only the low 16 bits are kept, so 65535 and 131071 both give {-1, -1}.
    byte[] bytes = new byte[2];
    bytes[0] = (byte) ((data >> 8) & 0xff);
    bytes[1] = (byte) (data & 0xff);
    return bytes;
  }

  /**
   *
   * 功能描述: 将字节数组转换成无符号的短整型数
   *
   */
  public static final int readUnsignedShort(byte[] bytes, int pos) {
    // Reads bytes[pos] and bytes[pos+1] big-endian, each as 0..255; {0xFF, 0x01} gives 65281. The
    // array needs at least pos+2 entries.
    int ch1 = CommonFunc.readUnsignedByte(bytes[0 + pos]);
    int ch2 = CommonFunc.readUnsignedByte(bytes[1 + pos]);
    return (ch1 << 8) + (ch2 << 0);
  }

  /**
   *
   * 功能描述: 将整型数转换为字节数组
   *
   */
  public static final byte[] int2Bytes(int data) {
    byte[] bytes = new byte[4];
    bytes[0] = (byte) ((data >> 24) & 0xff);
    bytes[1] = (byte) ((data >> 16) & 0xff);
    bytes[2] = (byte) ((data >> 8) & 0xff);
    bytes[3] = (byte) (data & 0xff);
    return bytes;
  }

  /**
   *
   * 功能描述: 将字节数组转换成整型数
   *
   */
  public static final int readInt(byte[] bytes, int pos) {
    // Inverse of int2Bytes: when the first byte is 128 or more the shift reaches the sign bit, so
    // FF FF FF FF reads back as -1.
    int ch1 = CommonFunc.readUnsignedByte(bytes[0 + pos]);
    int ch2 = CommonFunc.readUnsignedByte(bytes[1 + pos]);
    int ch3 = CommonFunc.readUnsignedByte(bytes[2 + pos]);
    int ch4 = CommonFunc.readUnsignedByte(bytes[3 + pos]);
    return (ch1 << 24) + (ch2 << 16) + (ch3 << 8) + (ch4 << 0);
  }

  /**
   *
   * 功能描述: 将长整型数转换成字节数组
   *
   */
  public static final byte[] long2Bytes(long data) {
    byte[] bytes = new byte[8];
    bytes[0] = (byte) ((data >> 56) & 0xff);
    bytes[1] = (byte) ((data >> 48) & 0xff);
    bytes[2] = (byte) ((data >> 40) & 0xff);
    bytes[3] = (byte) ((data >> 32) & 0xff);
    bytes[4] = (byte) ((data >> 24) & 0xff);
    bytes[5] = (byte) ((data >> 16) & 0xff);
    bytes[6] = (byte) ((data >> 8) & 0xff);
    bytes[7] = (byte) (data & 0xff);
    return bytes;
  }

  public static DataPacket getPacket(String cmd, int connectType, int dest){
    // Uses a wait time of 100 and, through the overloads below, the command itself as the comment.
    DataPacket dataPacket = getPacket(cmd, 100L, connectType, dest);
    cmd = null;
    return dataPacket;
  }


  public static DataPacket getPacket(String cmd, long waitTime, int connectType, int dest){
    DataPacket dataPacket = getPacket(cmd,"", waitTime, connectType,dest);
    cmd = null;
    return dataPacket;
  }
  /**
   * Builds with the default wait time of 100, then replaces the command-text comment with the
   * given one.
   */
  public static DataPacket getPacket(String cmd, String comment, int connectType, int dest){
    DataPacket dataPacket = getPacket(cmd, 100L, connectType, dest);
    dataPacket.setComment(comment);
    cmd = null;
    return dataPacket;
  }

  /**
   * 获取数据包
   */
  public static DataPacket getPacket(String cmd, String comment, long waitTime, int connectType, int dest){
    // The source address is always 0, dest becomes the header destination, and connectType chooses
    // serial or network framing.
    DataPacket dataPacket = getPacket(cmd, 0, dest, connectType);
    dataPacket.setWaitTime(waitTime);
    dataPacket.setComment("".equals(comment) ? cmd : comment);//无描述时直接用命令做描述信息
    cmd = null;
    return dataPacket;
  }


 public static DataPacket getPacket(String cmd, int src, int dst, int connectType){
   int index = 0;
   byte[] temp = null;
   byte[] data = null;

   byte[] cmdBytes = cmd.getBytes();
   DataPacket dataPacket = new DataPacket();
    // Serial framing has no binary header: the bytes are the command, ';' and a carriage return
    // (0x0D), and no PacketHead is set. A command containing ":lognew" also gets a carriage return
    // in front, so ":lognew" becomes 10 bytes: CR, 7 command bytes, ';', CR.
    if (TESysManagerConstants.isSerialPort(connectType)) {
      if (cmd.indexOf(":lognew") >= 0){
        data = new byte[cmdBytes.length + 2 + 1];
        data[index] = 0x0D;
        index++;
        System.arraycopy(cmdBytes, 0, data, index, cmdBytes.length);
        index += cmdBytes.length;
        data[index] = ';';
        data[index + 1] = 0x0D;
        dataPacket.setPacketInfor(data);
      }else {
        data = new byte[cmdBytes.length + 2];
        System.arraycopy(cmdBytes, 0, data, index, cmdBytes.length);
        index += cmdBytes.length;
        data[index] = ';';
        data[index + 1] = 0x0D;
        dataPacket.setPacketInfor(data);
      }
    }else{
    //包头
    PacketHead packetHead = new PacketHead();
    packetHead.setSrc(src);
    packetHead.setDst(dst);
    packetHead.setReserved(0);
    packetHead.setCmd(CommonConstants.LANCMD_CMDLN);
    // Body length counts the command plus ';', CR and a trailing 0 byte, so ":abc" gives 7.
    packetHead.setLen((short) (cmdBytes.length + 2 + 1));
    data = new byte[packetHead.getHeadLength() + packetHead.getLen()];

    // Header fields go out in the order dst, src, cmd, len, reserved, taking 4, 4, 2, 2 and 4
    // bytes (16 in all); convertPacket reads them back in the same order.
    temp = int2Bytes(packetHead.getDst());
    System.arraycopy(temp, 0, data, index, temp.length);
    index += temp.length;

    temp = int2Bytes(packetHead.getSrc());
    System.arraycopy(temp, 0, data, index, temp.length);
    index += temp.length;

    temp = short2Bytes(packetHead.getCmd());
    System.arraycopy(temp, 0, data, index, temp.length);
    index += temp.length;

    temp = short2Bytes(packetHead.getLen());
    System.arraycopy(temp, 0, data, index, temp.length);
    index += temp.length;

    temp = int2Bytes(packetHead.getReserved());
    System.arraycopy(temp, 0, data, index, temp.length);
    index += temp.length;

    // 数据包的terminater之前的信息，即命令本身
    System.arraycopy(cmdBytes, 0, data, index, cmdBytes.length);
    index += cmdBytes.length;

    data[index] = ';';
    data[index + 1] = 0x0D;
    data[index + 2] = 0;

    dataPacket.setHead(packetHead);
    dataPacket.setPacketInfor(data);
  }
    return dataPacket;
  }

  /**
   * data needs at least 16 bytes, or System.arraycopy throws IndexOutOfBoundsException. cmd and
   * len are read unsigned and cast back to short, so a length of 40000 comes back negative.
   */
  public static PacketHead convertPacket(byte[] data){
    PacketHead packetHead = new PacketHead();
    byte[] temp = null;
    int index = 0;
    temp = new byte[4];

    System.arraycopy(data, index, temp, 0, temp.length);
    packetHead.setDst(readInt(temp, 0));
    index += temp.length;

    System.arraycopy(data, index, temp, 0, temp.length);
    packetHead.setSrc(readInt(temp, 0));
    index += temp.length;

    temp = new byte[2];

    System.arraycopy(data, index, temp, 0, temp.length);
    packetHead.setCmd((short)readUnsignedShort(temp, 0));
    index += temp.length;

    System.arraycopy(data, index, temp, 0, temp.length);
    packetHead.setLen((short)readUnsignedShort(temp, 0));
    index += temp.length;

    temp = new byte[4];
    System.arraycopy(data, index, temp, 0, temp.length);
    packetHead.setReserved(readInt(temp, 0));

    return packetHead;
  }

  /**
   * Null text, and any text with none of the three markers, counts as complete. Text naming
   * INSTALLED-BOARD or SM_GET_ALLUSER needs "Total records", and text with "Last log time" needs
   * "Please modify your password", each after position 0.
   */
  public static boolean isInforComplete(StringBuffer stringbuff){
    boolean isComplete = true;
    if(stringbuff != null){
      String tempInfor = stringbuff.toString();
      if(tempInfor.indexOf("INSTALLED-BOARD") >= 0){
        isComplete = tempInfor.indexOf("Total records") > 0 ? true : false;
      }else if(tempInfor.indexOf("SM_GET_ALLUSER") >= 0){
        isComplete = tempInfor.indexOf("Total records") > 0 ? true : false;
      }else if(tempInfor.indexOf("Last log time") >= 0){
        isComplete = tempInfor.indexOf("Please modify your password") > 0 ? true : false;
      }
    }
    return isComplete;
  }

  /**
   * 从文件中提取命令
   * */
  public static ArrayList<String> getCmdsFromFile(File fileName) {
    // Reads UTF-8 and trims each line, skipping lines that start with "//". Lines starting with
    // ':' are kept, with ';' added if missing. Of the rest, only lines with no ':' that start with
    // "sleep" in any case are kept, lowercased and made to end in "ms;", so "Sleep 500ms" becomes
    // "sleep 500ms;". All other lines are dropped.
    ArrayList<String> cmds = new ArrayList<String>(0);
    BufferedReader bufreader = null;
    try {
      bufreader = new BufferedReader(new InputStreamReader(new FileInputStream(fileName), "UTF8"));
      String lineMsg = null;
      while ((lineMsg = bufreader.readLine()) != null) {
        lineMsg = lineMsg.trim();
        if (lineMsg.startsWith("//")) {// 去除注释
          continue;
        }

        if (lineMsg.startsWith(":")) {// 命令对于任何情况始终返回
          lineMsg = lineMsg.endsWith(";") ? lineMsg : lineMsg.concat(";");
          cmds.add(lineMsg);
          continue;
        }
        if (lineMsg.indexOf(':') < 0) {// 非命令行只保留sleep
          lineMsg = lineMsg.toLowerCase(Locale.ENGLISH);
          if (lineMsg.startsWith("sleep")) {
            lineMsg = lineMsg.endsWith(";") ? lineMsg : lineMsg.concat(";");
            lineMsg = lineMsg.endsWith("ms;") ? lineMsg : lineMsg.concat("ms;");
            cmds.add(lineMsg);
            continue;
          }
        }
      }
    } catch (Exception ex) {
       // Any failure, such as a missing file, is logged and the commands gathered so far are
       // returned, so the caller never sees an exception.
       TELogFactory.getNormalLogger().error(
           "CommonFunc.getCmdsFromFile() fail!", ex);
    }finally{
      if(bufreader != null){
        try {
          bufreader.close();
        } catch (IOException e) {
          TELogFactory.getNormalLogger().error(
              "CommonFunc.getCmdsFromFile() fail!", e);
        }
      }
    }
    return cmds;
  }

  /**
   * Keeps only the characters that Character.isDigit accepts, in order: "a1b2" gives "12". Null
   * gives "0".
   */
  public static String filteNumber(String target) {
    if (null == target) {
      return "0";
    }
    StringBuffer buff = new StringBuffer(0);
    char[] chararr = target.toCharArray();
    char ch = ' ';
    for (int i = 0, len = chararr.length; i < len; i++) {
      ch = chararr[i];
      if (Character.isDigit(ch)) {
        buff.append(ch);
      }
    }
    return buff.toString();
  }



}
