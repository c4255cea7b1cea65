/*
 * Converts between hexadecimal bitmaps, in which bit i set means ID i is present, and NMS text
 * lists such as "1-3,5". Bits are numbered from 0, starting at the most significant bit of the
 * first hex digit. convertToNmsValue and convertToNeValue work in 16-bit chunks: revert2Hex builds
 * hex from a list, and genNMSValue builds a list from bits. The VLAN helpers pass through a list
 * of integer IDs instead: bitMapVlan2NmVlan goes via bitMapVlan2DigitVlan, and nmVlan2BitMapVlan
 * goes via digitVlan2BitMapVlan.
 */
package com.huawei.vmf.common.tool;

import com.huawei.vmf.common.commonutil.CommonUtil;
import com.huawei.vmf.common.schemaprocessor.infomodel.IdSegment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.springframework.util.CollectionUtils;

/**
 * 位图获取数据的相互转换
 */
public abstract class BitMapUtil {

  public static final class BITMAP {
    public static final String ZERO = "0";

    public static final String OPER_FLAG = ":";

    public static final String COMMA = ",";

    private static final int HEX = 16;// 16进制,用于int转16进制字符串

    /**
     * STEP_HEX serves both as bits per hex digit and as hex digits per chunk, so one chunk of four
     * hex digits holds 16 bits.
     */
    public static final int STEP_HEX = 4; // 以4的倍数为步长，16进制下倍数为4,15:4个长度,255*FF:8个长度

    public static final int STEP_BINARY = 8; // 以8的倍数为步长

    public static final String CONTINUEFLAG = "-"; // 表示连续

    public static final int VLAN_BITMAP_LENGTH = 4096;
  }

  /**
   * 将设备侧Bitmap类型转换为NMS侧数值类型
   * 
   * @param neValue 设备侧Bitmap值
   * @param bitMapLength bitmap类型位数
   * @return
   */
  public static String convertToNmsValue(String neValue, final int bitMapLength) {
    if (CommonUtil.isEmpty(neValue)) {
      return neValue;
    }

    // bitMapLength counts bits, and each pass consumes four hex digits (16 bits); 4096 gives 256
    // passes over the first 1024 characters. Below 16 the count is 0, and a single pass parses
    // everything before the first ':'.
    int circleNum = bitMapLength / BITMAP.STEP_HEX / BITMAP.STEP_HEX;

    StringBuffer binaryValue = new StringBuffer();
    int i = 0;
    while (true) {
      String hexStr =
          circleNum > 0 ? neValue.substring(i * BITMAP.STEP_HEX, i * BITMAP.STEP_HEX + BITMAP.STEP_HEX)
              : neValue.split(BITMAP.OPER_FLAG)[0];
      Integer hexNum = Integer.parseInt(hexStr, BITMAP.HEX);
      String binaryStr = Integer.toBinaryString(hexNum);
      // toBinaryString drops leading zeros, so the value is padded back to four bits per hex
      // digit; "0070" parses to 112, giving "1110000", which is padded with nine zeros to 16 bits.
      int shouldStrLen = hexStr.length() * BITMAP.STEP_HEX;
      int addZeroNum = shouldStrLen - binaryStr.length();
      for (int z = 0; z < addZeroNum; z++) {
        binaryValue.append(BITMAP.ZERO);
      }
      binaryValue.append(binaryStr);
      i++;
      // Decrementing before the test makes the zero-count case stop after its one pass.
      if (--circleNum <= 0) {
        break;
      }
    }

    return genNMSValue(binaryValue.toString());
  }

  /**
   * 按照界面展示的方式产生最终数据
   * 
   * @param binaryStrValue 二进制的字符串
   * @return
   */
  private static String genNMSValue(String binaryStrValue) {
    // lastId is the index of the last set bit; hasContinue is true while a "-" has been written
    // and is still waiting for its end value.
    Integer lastId = null;
    boolean hasContinue = false;
    StringBuffer displayBuffer = new StringBuffer();

    // 行的方式遍历数据，拼接字符串
    for (int j = 0; j < binaryStrValue.length(); j++) {
      String vlanId = binaryStrValue.substring(j, j + 1);
      if (Integer.parseInt(vlanId) > 0) {
        // A set bit directly after the previous one opens a run once; any other set bit starts a
        // new entry. Trace for "0111010": index 1 writes "1", index 2 writes "-", index 3 adds
        // nothing, index 4 closes the run with "3", and index 5 writes ",5", giving "1-3,5".
        if (lastId != null && j - 1 == lastId) {
          if (!hasContinue) {
            displayBuffer.append(BITMAP.CONTINUEFLAG);// 表示有连续Vlan
            hasContinue = true; // 表示要隔开
          }
        } else {
          hasContinue = false;
          String addValue = displayBuffer.length() == 0 ? String.valueOf(j) : BITMAP.COMMA + j;
          displayBuffer.append(addValue);// 说明是一个单独的Vlan
        }
        lastId = Integer.valueOf(j);
      } else {
        // A clear bit closes an open run by writing the last set index as its end.
        if (hasContinue) {
          displayBuffer.append(lastId);// 补齐连续的Vlan
          hasContinue = false;
        }
      }
    }

    // 最后一个如果是连续的容器，追加连接的Vlan值
    if (hasContinue) {
      displayBuffer.append(lastId);
    }

    return displayBuffer.toString();
  }

  /**
   * 将NMS侧binary2供前端显示的字符串转换为设备侧Bitmap类型 <br>
   * 
   * @param newNmsValue NMS侧binary2供前端显示的字符串
   * @param oldNmsValue 已下发给设备侧的bitmap值
   * @param bitMapLength
   * @return
   */
  public static String convertToNeValue(String newNmsValue, String oldNmsValue, final int bitMapLength) {
    String neNewValue;
    String neOldValue;
    StringBuffer operBuffer;
    // When both are empty, newNmsValue is returned as given.
    if (CommonUtil.isEmpty(newNmsValue) && CommonUtil.isEmpty(oldNmsValue)) {
      return newNmsValue;
    }

    if (CommonUtil.isEmpty(newNmsValue)) {
      StringBuffer buffer = new StringBuffer();
      // An empty new value means no IDs: bitMapLength / 4 zero hex digits.
      int len = bitMapLength / BITMAP.STEP_HEX;
      for (int i = 0; i < len; i++) {
        buffer.append(BITMAP.ZERO);
      }
      neNewValue = buffer.toString();
    } else {
      neNewValue = revert2Hex(newNmsValue, bitMapLength);
    }

    // 给定新值时，旧值可为空。旧值为空 直接返回 新值：新值
    if (CommonUtil.isEmpty(oldNmsValue)) {
      // With no old value, the change part after ':' is the new bitmap itself.
      return neNewValue.toUpperCase(Locale.ENGLISH) + BITMAP.OPER_FLAG
          + neNewValue.toUpperCase(Locale.ENGLISH);
    }

    // Each 16-bit chunk is XORed so that the change part marks the bits that differ. For example,
    // with bitMapLength 16, new "1-3" gives "7000" and old "2" gives "2000", so the result is
    // "7000:5000".
    neOldValue = revert2Hex(oldNmsValue, bitMapLength);
    operBuffer = new StringBuffer();

    int times = bitMapLength / BITMAP.STEP_HEX / BITMAP.STEP_HEX;
    int i = 0;
    String neNewValueTemp;
    String neOldValueTemp;
    String operHex;
    while (true) {
      int index = i * BITMAP.STEP_HEX;
      neNewValueTemp =
          times > 0 ? neNewValue.substring(index, index + BITMAP.STEP_HEX) : neNewValue;
      neOldValueTemp =
          times > 0 ? neOldValue.substring(index, index + BITMAP.STEP_HEX) : neOldValue;
      Integer newVlanId = Integer.parseInt(neNewValueTemp, BITMAP.HEX);
      Integer oldVlanId = Integer.parseInt(neOldValueTemp, BITMAP.HEX);
      Integer oper = newVlanId ^ oldVlanId;
      operHex = Integer.toHexString(oper);
      // Padding to four digits happens only in chunked mode; below 16 bits, the whole value is
      // XORed and its hex is appended unpadded.
      for (int j = 1; times > 0 && j <= BITMAP.STEP_HEX - operHex.length(); j++) {
        operBuffer.append(BITMAP.ZERO);
      }
      operBuffer.append(operHex);
      i++;
      if (--times <= 0) {
        break;
      }
    }

    return neNewValue.toUpperCase(Locale.ENGLISH) + BITMAP.OPER_FLAG
        + operBuffer.toString().toUpperCase(Locale.ENGLISH);
  }

  /**
   * 逆向转换NMS字符串为16进制字符串
   * 
   * @param nmsValue NMS配置的Vlan值
   * @param bitMapLength bitmap类型位数
   * @return ne侧Bitmap值
   */
  private static String revert2Hex(String nmsValue, final int bitMapLength) {
    // Each comma part is either "a-b" or a single ID. A hyphenated part that does not split into
    // exactly two pieces is skipped, and a non-numeric part throws NumberFormatException.
    String[] idRanges = nmsValue.split(BITMAP.COMMA);
    List<IdSegment> idSegs = new ArrayList<>();
    IdSegment idSeg = null;
    for (int i = 0; i < idRanges.length; i++) {
      if (idRanges[i].indexOf(BITMAP.CONTINUEFLAG) != -1) {
        String[] idRange = idRanges[i].split(BITMAP.CONTINUEFLAG);
        if (idRange.length == 2) {
          int idLeft = Integer.parseInt(idRange[0]);
          int idRight = Integer.parseInt(idRange[1]);
          idSeg = new IdSegment(idLeft, idRight);
          idSegs.add(idSeg);
        }
      } else {
        idSeg = new IdSegment(Integer.parseInt(idRanges[i]), Integer.parseInt(idRanges[i]));
        idSegs.add(idSeg);
      }
    }

    StringBuffer id = new StringBuffer();
    // Writes one '0' or '1' per bit by testing every segment, so the cost is bitMapLength times
    // the segment count; IDs at or above bitMapLength are not represented.
    for (int i = 0; i < bitMapLength; i++) {
      String idValue = BITMAP.ZERO;
      for (int j = 0; j < idSegs.size(); j++) {
        idSeg = (IdSegment) idSegs.get(j);
        if ((i >= idSeg.getiStart()) && (i <= idSeg.getiEnd())) {
          idValue = "1";
          break;
        }
      }

      id.append(idValue);
    }

    StringBuffer neValue = new StringBuffer();
    // Each eight bits become two zero-padded hex digits, so "01110000" gives "70". Only whole
    // groups of eight are converted, which gives bitMapLength / 4 digits when bitMapLength is a
    // multiple of 8.
    int times = bitMapLength / BITMAP.STEP_BINARY;
    int shouldStrLen;
    int len;
    for (int i = 0; i < times; i++) {
      int index = i * BITMAP.STEP_BINARY;
      String binaryStr = id.substring(index, index + BITMAP.STEP_BINARY);
      Integer binaryInt = Integer.parseInt(binaryStr, 2);// 二进制的数字
      shouldStrLen = binaryStr.length() / BITMAP.STEP_HEX;
      String strHex = Integer.toHexString(binaryInt);
      len = shouldStrLen - strHex.length();
      for (int j = 1; j <= len; j++) {
        neValue.append(BITMAP.ZERO);
      }

      neValue.append(strHex);
    }

    return neValue.toString();
  }

  /**
   * bitmap vlan 2 digital vlan
   *
   * @param bitMapVlan
   * @return
   */
  public static List<Integer> bitMapVlan2DigitVlan(String bitMapVlan) {
    // Null or empty input returns null, not an empty list.
    if (bitMapVlan == null || bitMapVlan.isEmpty()) {
      return null;
    }

    char[] hexVlans = bitMapVlan.toCharArray();

    // 每位16进制字符转换为④个长度(二进制)
    char[] binVlans = new char[hexVlans.length * BITMAP.STEP_HEX];
    Arrays.fill(binVlans, '0');

    // hex vlans to bin vlans.
    int groupVal;
    String binStr;
    char[] toInsert;
    for (int i = 0; i < hexVlans.length; i++) {
      // 十进制
      groupVal = Integer.parseInt(String.valueOf(hexVlans[i]), BITMAP.HEX);

      // 二进制
      binStr = Integer.toBinaryString(groupVal);

      toInsert = binStr.toCharArray();

      // Right-aligns the digit's binary form in its four-bit slot. The array was prefilled with
      // '0', so leading zeros need no writing; '6' at position 0 gives "110", copied to offsets 1
      // to 3.
      int from = i * BITMAP.STEP_HEX + BITMAP.STEP_HEX - toInsert.length;
      System.arraycopy(toInsert, 0, binVlans, from, toInsert.length);
    }

    // 二进制中"1"表示VLAN
    List<Integer> digitVlans = new ArrayList<>();
    // The index of each '1' is the ID, so "60" yields [1, 2].
    for (int i = 0; i < binVlans.length; i++) {
      if (binVlans[i] == '1') {
        digitVlans.add(i);
      }
    }

    return digitVlans;
  }

  /**
   * Bitmap vlan转换为NM侧数值类型
   *
   * @param bitMapVlan bitmap格式vlan(16进制字符串)
   * @return NM侧数值类型vlan
   */
  public static String bitMapVlan2NmVlan(String bitMapVlan) {
    List<Integer> digitVlans = bitMapVlan2DigitVlan(bitMapVlan);
    // Covers both a null result from null or empty input and a bitmap with no bits set.
    if (CollectionUtils.isEmpty(digitVlans)) {
      return "";
    }

    StringBuilder nmVlanSb = new StringBuilder();

    // 将连续的VLAN进行合并
    int boundFrom = 0;
    int boundEnd = 0;
    Integer digitVlan;
    int nextIndex;
    String vlanBound;
    Integer nextDigitVlan;
    // boundFrom starts each run and boundEnd follows its latest ID. A run is written when the next
    // ID is not one higher, or at the last ID. For example, [1, 2, 3, 7] gives "1-3,7", and a
    // one-ID run is written without a hyphen.
    for (int i = 0, j = digitVlans.size(); i < j; i++) {
      digitVlan = digitVlans.get(i);
      boundEnd = digitVlan;
      if (i == 0) {
        boundFrom = digitVlan;
      }

      nextIndex = i + 1;
      if (nextIndex == digitVlans.size()) {
        vlanBound = boundEnd > boundFrom ? boundFrom + BITMAP.CONTINUEFLAG + boundEnd
            : String.valueOf(boundFrom);
        if (nmVlanSb.length() > 0) {
          nmVlanSb.append(',');
        }
        nmVlanSb.append(vlanBound);
        break;
      }

      nextDigitVlan = digitVlans.get(nextIndex);
      if (nextDigitVlan - digitVlan != 1) {
        vlanBound = boundEnd > boundFrom ? boundFrom + BITMAP.CONTINUEFLAG + boundEnd
            : String.valueOf(boundFrom);
        if (nmVlanSb.length() > 0) {
          nmVlanSb.append(',');
        }
        nmVlanSb.append(vlanBound);
        boundFrom = nextDigitVlan;
      }
    }

    return nmVlanSb.toString();
  }

  /**
   * 根据数字VLAN转换为Bitmap VLAN
   *
   * @param bitMapLen Bitmap格式VLAN的长度
   * @param vlans Vlan列表
   * @return bitMapVlan Bitmap格式vlan(16进制字符串)
   */
  public static String digitVlan2BitMapVlan(int bitMapLen, List<Integer> vlans) {
    // bitMapLen counts hex digits, not bits, so the bit array is four times longer.
    if (bitMapLen <= 0) {
      throw new IllegalArgumentException("bitMapLen is invalid.");
    }

    // 定义二进制数组,每位16进制字符转换为④个长度(二进制)
    int binVlanLen = bitMapLen * BITMAP.STEP_HEX;
    char[] binVlans = new char[binVlanLen];
    Arrays.fill(binVlans, '0');

    // 将二进制中对应Vlan的位，置为"1"
    for (int digitVlan : vlans) {
      // IDs past the last bit are dropped without error.
      if (digitVlan > binVlanLen - 1) {
        continue;
      }
      binVlans[digitVlan] = '1';
    }

    // 每组(4位二进制)转换为1位16进制, 不足的补0
    char[] hexVlans = new char[bitMapLen];
    Arrays.fill(hexVlans, '0');

    int form;
    String binStr;
    int groupVal;
    // Each four-bit group becomes one upper-case hex digit; for bitMapLen 2 with IDs [1, 2, 9], 9
    // is dropped and the bits "01100000" give "60".
    for (int i = 0; i < bitMapLen; i++) {
      form = i * BITMAP.STEP_HEX;
      binStr = String
          .valueOf(Arrays.copyOfRange(binVlans, form, form + BITMAP.STEP_HEX));

      // 十进制
      groupVal = Integer.parseInt(binStr, 2);

      hexVlans[i] = Integer.toHexString(groupVal).toUpperCase(Locale.ENGLISH).charAt(0);
    }

    // 转换为16进制字符串
    return String.valueOf(hexVlans);
  }

  /**
   * 根据NM侧数值类型vlan转换为Bitmap vlan
   *
   * @param bitMapLen Bitmap格式VLAN的长度
   * @param nmVlan NM侧数值类型vlan : 46-46,509-512,522-526,755-756
   * @return bitMapVlan Bitmap格式vlan(16进制字符串)
   */
  public static String nmVlan2BitMapVlan(int bitMapLen, String nmVlan) {
    List<Integer> vlans = new ArrayList<>();

    // 计算VLAN
    String[] strVlanBounds = nmVlan.split(BITMAP.COMMA);
    int startVlan;
    int endVlan;
    for (String strVlanBound : strVlanBounds) {
      // A part like "509-512" adds the start and then each ID up to the end inclusive: 509, 510,
      // 511, 512; a lone "46" adds only 46. If the start is blank, it stays 0 without being added,
      // so "-3" yields 1, 2, 3. An end not above the start adds nothing further.
      String[] vlanBoundArr = strVlanBound.split(BITMAP.CONTINUEFLAG);
      startVlan = 0;
      if (vlanBoundArr.length > 0 && vlanBoundArr[0].trim().length() > 0) {
        startVlan = Integer.parseInt(vlanBoundArr[0].trim());
        vlans.add(startVlan);
      }
      if (vlanBoundArr.length > 1 && vlanBoundArr[1].trim().length() > 0) {
        endVlan = Integer.parseInt(vlanBoundArr[1].trim());
        for (int i = startVlan; i < endVlan; i++) {
          vlans.add(i + 1);
        }
      }
    }

    // bitMapLen is passed on as a hex-digit count, and IDs beyond it are dropped there.
    return digitVlan2BitMapVlan(bitMapLen, vlans);
  }
}
