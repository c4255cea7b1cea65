/*
 * Static helpers for handling secret text held in char arrays rather than Strings. They wipe
 * arrays with a fill value, mask text with asterisks, and search, split, replace, concatenate and
 * compare arrays. They also test character classes and check for repeats or evenly spaced
 * sequences. Several methods take a clearsource or isclear flag; when it is set, the inputs are
 * wiped after the result is built, so callers must not reuse those arrays. Substring search in
 * contains, indexOf, replaceFirst and split goes through one first-character scan, and split and
 * replaceFirst build their output through merge.
 */
package com.huawei.nglct.nemgr.rtn.odufaultdiagnosis.ifad.cbb.util.encryt;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.huawei.core.util.string.FilterExceptionUtil;
import com.huawei.nglct.cbb.log.TELogFactory;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

public class StrCharArrayUtil {
	/**
	 * Value written over every element by clearCharArray, which the clear flags of getHideStr,
	 * format, getTotalArray and isEquals rely on.
	 */
	public static final char FILL_CHAR = '\0';

	/**
	 * Length of the "%s" placeholder that format removes before inserting its text.
	 */
	private static final int FORMATSTR_LEN = 2;
	
	private static final int ERRORCODE_NOTFOUND = -1;

	private static final String HIDE_STR = "*";

	private static final int DEFAULT_HIDE_STR_LEN = 8;

	private static final int INDEX_NOFOUND = -1;

	/**
	 * Separator appended after each char when getMaxRepeatedCharCount builds its map keys.
	 */
	private static final String CONFUSION = "&^(*";

	/**
	 * Selectors for hasSpecificCharacter; each picks one ASCII character-class pattern.
	 */
	private static final int LOWWECASE = 0;
	private static final int UPPERCASE = 1;
	private static final int DIGITAL = 2;


	/**
	 * 清除char数组数据
	 *
	 * @param chararr char类型的数据数组
	 *
	 */
	public static void clearCharArray(char[] chararr) {
		if (null == chararr || chararr.length == 0) {
			return;
		}
		Arrays.fill(chararr, FILL_CHAR);
	}

	/**
	 * 清除byte数组数据
	 *
	 * @param bytearr byte类型的数据数组
	 *
	 */
	public static void clearByteArray(byte[] bytearr) {
		if (null == bytearr || bytearr.length == 0) {
			return;
		}
		Arrays.fill(bytearr, (byte) 0);
	}

	/**
	 * 获取隐藏数据 数据
	 *
	 * @param clearsource true 清除原始数据,false 不清除原始数据
	 *
	 * @return String 隐藏字符串
	 */
	public static String getHideStr(char[] source, boolean clearsource) {
		if (null == source) {
			return "";
		}
		// The mask reveals only the length, so for a 5-char secret the result is "*****" whether
		// or not the source is then wiped.
		String result = getHideStr(source.length);
		if (clearsource) {
			clearCharArray(source);
		}
		return result;
	}

	/**
	 * 获取缺省隐藏字符串
	 *
	 * @return String 隐藏字符串
	 */
	public static String getHideStr() {
		return getHideStr(DEFAULT_HIDE_STR_LEN);
	}

	/**
	 * 获取指定长度的隐藏字符串
	 *
	 * @param halfLen 字符串长度
	 *
	 * @return String 隐藏字符串
	 */
	public static String getHideStr(int halfLen) {
		// A zero or negative length skips the loop and returns an empty string.
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < halfLen; i++) {
			sb.append(HIDE_STR);
		}
		return sb.toString();
	}

	public static int getIndexOfCharArray(char[] source, char deschar, int startindex) {
		if (null == source || source.length == 0) {
			return INDEX_NOFOUND;
		}
		int size = source.length;
		// Indexes below startindex are skipped rather than the loop starting there, so a negative
		// startindex simply scans from 0.
		for (int i = 0; i < size; i++) {
			if (i < startindex) {
				continue;
			}
			if (source[i] == deschar) {
				return i;
			}
		}
		return INDEX_NOFOUND;
	}

	public static char[] getSubCharArray(char[] source, int startindex, int endindex) {
		// Arrays.copyOfRange throws when startindex is negative or greater than endindex, and pads
		// with '\0' when endindex is past the end.
		return Arrays.copyOfRange(source, startindex, endindex);
	}

	public static int indexOf(char[] src, char[] des, int fromIndex) {
		if (null == src || null == des) {
			return INDEX_NOFOUND;
		}
		int sourcelen = src.length;
		int targetlen = des.length;
		// Matches String.indexOf: an empty target found at or past the end reports the source
		// length; a negative fromIndex is treated as 0.
		if (fromIndex >= sourcelen) {
			return (targetlen == 0 ? sourcelen : INDEX_NOFOUND);
		}
		if (fromIndex < 0) {
			fromIndex = 0;
		}
		if (targetlen == 0) {
			return fromIndex;
		}
		char first = des[0];
		int max = (sourcelen - targetlen);
		for (int i = fromIndex; i <= max; i++) {
			if (src[i] != first) {
				// Skips ahead to the next occurrence of the first target char; i may pass max
				// here, which the next check catches.
				while (++i <= max && src[i] != first) {
				}
			}
			if (i <= max) {
				int j = i + 1;
				int end = j + targetlen - 1;
				// Compares the remaining target chars. For src "ab%s" and des "%s", i=2, j=3 and
				// end=4; src[3] equals des[1], j reaches 4 == end, and 2 is returned.
				for (int k = 1; j < end && src[j] == des[k]; j++, k++) {
				}
				if (j == end) {
					return i;
				}
			}
		}
		return INDEX_NOFOUND;
	}

	public static char[] format(char[] src, char[] addstr, boolean isclear) {
		char[] formatstr = new char[] { '%', 's' };
		char[] result = null;
		// Only the first "%s" is replaced. For "ab%scd" with "XY", the result length is 6-2+2=6
		// and the result is "abXYcd".
		int index = indexOf(src, formatstr, 0);
		if (index >= 0) {
			int srclen = src.length;
			int addstrlen = addstr.length;
			result = new char[srclen - FORMATSTR_LEN + addstrlen];
			System.arraycopy(src, 0, result, 0, index);
			System.arraycopy(addstr, 0, result, index, addstrlen);
			// Copies the tail that follows the placeholder, which is srclen - 2 - index chars
			// long.
			System.arraycopy(src, index + FORMATSTR_LEN, result, index + addstrlen, srclen - FORMATSTR_LEN - index);
		}
		if (isclear) {
			// With no placeholder, the source is copied before it is wiped, so the returned array
			// still holds the original text.
			if (null == result && null != src) {
				result = Arrays.copyOf(src, src.length);
			}
			clearCharArray(src);
			clearCharArray(addstr);
		}
		return (null == result ? src : result);
	}

	public static char[] getTotalArray(char[] arr1, char[] arr2, boolean clearsource) {
		int size1 = 0;
		int size2 = 0;
		// If either array is null, null is returned, but the non-null one is still wiped when
		// clearsource is set.
		if (null == arr1 || null == arr2) {
			if (clearsource) {
				clearCharArray(arr1);
				clearCharArray(arr2);
			}
			return null;
		}
		size1 = arr1.length;
		size2 = arr2.length;
		int totalsize = size1 + size2;
		char[] result = new char[totalsize];
		System.arraycopy(arr1, 0, result, 0, size1);
		System.arraycopy(arr2, 0, result, size1, size2);
		if (clearsource) {
			clearCharArray(arr1);
			clearCharArray(arr2);
		}
		return result;
	}

	public static boolean isEquals(char[] arr1, char[] arr2, boolean clearsource) {
		// The comparison must run before wiping, since wiped arrays of equal length would always
		// compare equal.
		boolean result = isEquals(arr1, arr2);
		if (clearsource) {
			clearCharArray(arr1);
			clearCharArray(arr2);
		}
		return result;
	}

	public static boolean isEquals(char[] arr1, char[] arr2) {
		// Two null arrays throw rather than compare equal; exactly one null gives false.
		if (arr1 == null && arr2 == null) {
			throw new NullPointerException();
		} else if (arr1 == null || arr2 == null) {
			return false;
		} else {
			int lenth1 = arr1.length;
			int lenth2 = arr2.length;
			if (lenth1 != lenth2) {
				return false;
			}
			for (int i = 0; i < lenth1; i++) {
				if (arr1[i] != arr2[i]) {
					return false;
				}
			}
			return true;
		}

	}

	/**
	 * 将char数组中的大写字母转换为小写字符 ,数字,特殊字符不变
	 *
	 *
	 * @param chars 数组
	 *
	 * @return 转换后的数组
	 *
	 */
	public static char[] toLowerCase(char[] chars) {
		if (chars == null) {
			throw new NullPointerException();
		}

		char[] newCharArray = new char[chars.length];
		for (int i = 0; i < chars.length; i++) {
			String c = String.valueOf(chars[i]);
			// Each char is case-mapped alone in the default locale and only the first char of the
			// mapping is kept, so the output length always equals the input length.
			newCharArray[i] = c.toLowerCase().charAt(0);
		}
		return newCharArray;
	}

	/**
	 * 将char数组中的小写字母转换为大写字符 ,数字,特殊字符不变
	 *
	 *
	 * @param chars 数组
	 *
	 * @return 转换后的数组
	 *
	 */
	public static char[] toUpperCase(char[] chars) {
		if (chars == null) {
			throw new NullPointerException();
		}

		char[] newCharArray = new char[chars.length];
		for (int i = 0; i < chars.length; i++) {
			String c = String.valueOf(chars[i]);
			newCharArray[i] = c.toUpperCase().charAt(0);
		}
		return newCharArray;
	}

	/**
	 * 判断原char数组中是否包含子char数组
	 *
	 * @param sourceChars 原数组
	 *
	 * @param targetChars 子数组
	 *
	 * @return 存在:true || 不存在：false
	 */
	public static boolean contains(char[] sourceChars, char[] targetChars) {
		if (sourceChars == null || targetChars == null) {
			throw new NullPointerException();
		}
		// Searches the whole source from position 0; an empty target counts as contained.
		return StrCharArrayUtil.indexOf(sourceChars, 0, sourceChars.length, targetChars, 0, targetChars.length, 0) > -1
			? true
			: false;
	}

	/**
	 * 从原数组开始寻找子数组indexof，indexOf 比较 char数组中char的ASCLL
	 *
	 * @param sourceChars 原数组
	 *
	 * @param targetChars 子数组
	 *
	 * @return 位置
	 */
	public static int indexOf(char[] sourceChars, char[] targetChars) {
		if (sourceChars == null || targetChars == null) {
			throw new NullPointerException();
		}
		return StrCharArrayUtil.indexOf(sourceChars, 0, sourceChars.length, targetChars, 0, targetChars.length, 0);
	}

	/**
	 * 将char型数组sourceChars中的子数组regex，替换成replaceChar
	 *
	 *
	 * @param sourceChars 原数组
	 *
	 * @param regex 替换字符
	 *
	 * @param replaceChar 原地替换字符
	 *
	 * @return 替换后的数组
	 *
	 */
	public static char[] replaceFirst(char[] sourceChars, char[] regex, char[] replaceChar) {
		if (sourceChars == null || regex == null || replaceChar == null) {
			throw new NullPointerException();
		}
		int first = indexOf(sourceChars, regex);
		if (first == -1) {
			// With no match a copy is returned, so the caller always gets a new array. For
			// example, "a--b" with regex "--" and replacement "+" gives "a+b".
			return Arrays.copyOf(sourceChars, sourceChars.length);
		} else {
			List<char[]> list = new ArrayList<>();
			list.add(Arrays.copyOf(sourceChars, first));
			list.add(replaceChar);
			list.add(Arrays.copyOfRange(sourceChars, first + regex.length, sourceChars.length));
			return merge(list);
		}
	}

	/**
	 * 将char数组按照指定规则分割
	 *
	 * @param sourceChars 原数组
	 * @param regex 指定规则
	 *
	 * @return 分割后的数组集合
	 */
	public static List<char[]> split(char[] sourceChars, char[] regex) {
		if (sourceChars == null || regex == null) {
			throw new NullPointerException();
		}
		// Works on a copy, so sourceChars is never changed. Empty pieces are dropped, so "a,,b,"
		// split on "," gives ["a","b"]: the leading match at 0 adds nothing, and the trailing
		// separator leaves beSplit empty.
		List<char[]> splited = new ArrayList<>();
		char [] beSplit = Arrays.copyOf(sourceChars, sourceChars.length);
		do {
			int matchIndex = indexOf(beSplit, regex);
			if (matchIndex == -1) {
				break;
			}
			if (matchIndex > 0) {
				splited.add(Arrays.copyOfRange(beSplit, 0, matchIndex));
			}
			// When the separator ends the array, the remainder becomes empty, so the trailing
			// check adds nothing.
			if (matchIndex + regex.length < beSplit.length) {
				beSplit = Arrays.copyOfRange(beSplit, matchIndex + regex.length, beSplit.length);
			} else {
				beSplit = new char[0];
			}
		} while (contains(beSplit, regex));
		if (beSplit.length > 0) {
			splited.add(beSplit);
		}
		return splited;
	}

	/**
	 * indexOf
	 *
	 * @param sourceArray
	 *            原数组
	 *
	 * @param sOffset
	 *            偏移位
	 *
	 * @param sCount
	 *            长度
	 *
	 * @param targetArray
	 *            子数组
	 *
	 * @param tOffset
	 *            偏移位
	 *
	 * @param tCount
	 *            长度
	 *
	 * @param index
	 *            原地位置
	 *
	 * @return int 整型值
	 *
	 */
	private static int indexOf(char[] sourceArray, int sOffset, int sCount, char[] targetArray, int tOffset, int tCount,
		int index) {
		// index is a start position relative to sOffset, and the returned match position is also
		// relative to sOffset.
		if (index >= sCount) {
			if (tCount == 0) {
				return sCount;
			}
			return -1;
		}
		if (tCount == 0) {
			return index;
		}

		char first = targetArray[tOffset];
		// max is the last start position at which a tCount-long target still fits inside the
		// window.
		int max = sOffset + (sCount - tCount);

		for (int i = sOffset + index; i <= max; i++) {
			if (sourceArray[i] != first) {
				while (++i <= max && sourceArray[i] != first) {
				}
			}

			if (i <= max) {
				int j = i + 1;
				int end = j + tCount - 1;
				for (int k = tOffset + 1; j < end && sourceArray[j] == targetArray[k]; j++, k++) {
				}
				if (j == end) {
					return i - sOffset;
				}
			}
		}
		return -1;
	}

	/**
	 * 反转数组
	 *
	 *
	 * @param chars 指定的数组
	 *
	 * @return 反转后的数组
	 */
	public static char[] reverse(char[] chars) {
		if (chars == null) {
			throw new NullPointerException();
		}

		char[] newChar = new char[chars.length];
		int index = 0;
		for (int i = chars.length - 1; i >= 0; i--) {
			newChar[index] = chars[i];
			index++;
		}

		return newChar;
	}

	/**
	 * 判断数组中字符是否含有字母
	 *
	 *
	 * @param chars 指定的数组
	 *
	 * @return 包含：true || 不包含：false
	 */
	public static boolean hasLetter(char[] chars) {
		return hasLowerCase(chars) || hasUpperCase(chars);
	}

	/**
	 * 判断数组中字符是否含有小写字母
	 *
	 *
	 * @param chars 指定的数组
	 *
	 * @return 包含：true || 不包含：false
	 */
	public static boolean hasLowerCase(char[] chars) {
		return hasSpecificCharacter(chars, LOWWECASE);
	}

	/**
	 * 获取数组中小写字母的个数
	 *
	 *
	 * @param chars 指定的数组
	 *
	 * @return 小写个数
	 *
	 */
	public static int getLowerCaseCount(char[] chars) {
		if (chars == null) {
			throw new NullPointerException();
		}
		int count = 0;
		for (int i = 0; i < chars.length; i++) {
			char originChar = chars[i];
			// Each char is wrapped in a one-element array so hasLowerCase tests it alone; the same
			// approach is used for the upper-case and digit counts.
			if (hasLowerCase(new char[] { originChar })) {
				count++;
			}
		}
		return count;
	}

	/**
	 * 判断数组中字符是否含有大写字母
	 *
	 *
	 * @param chars 指定的数组
	 *
	 * @return 包含：true || 不包含：false
	 */
	public static boolean hasUpperCase(char[] chars) {
		return hasSpecificCharacter(chars, UPPERCASE);
	}

	/**
	 * 获取数组中大写字母的个数
	 *
	 *
	 * @param chars 指定的数组
	 *
	 * @return 大写字母个数
	 */
	public static int getUpperCaseCount(char[] chars) {
		if (chars == null) {
			throw new NullPointerException();
		}
		int count = 0;
		for (int i = 0; i < chars.length; i++) {
			char originChar = chars[i];
			if (hasUpperCase(new char[] { originChar })) {
				count++;
			}
		}
		return count;
	}

	/**
	 * 判断数组中字符是否含有数字
	 *
	 *
	 * @param chars 指定的数组
	 *
	 * @return 包含：true || 不包含：false
	 *
	 */
	public static boolean hasDigital(char[] chars) {
		return hasSpecificCharacter(chars, DIGITAL);
	}

	/**
	 * 获取数组中数字的个数
	 *
	 *
	 * @param chars 指定的数组
	 *
	 * @return 数字个数
	 */
	public static int getDigitalCount(char[] chars) {
		if (chars == null) {
			throw new NullPointerException();
		}
		int count = 0;
		for (int i = 0; i < chars.length; i++) {
			char originChar = chars[i];
			if (hasDigital(new char[] { originChar })) {
				count++;
			}
		}
		return count;
	}

	/**
	 * 判断数组中字符是否含有小写字母或者大写字母或者数字
	 *
	 *
	 * @param chars 指定的数组
	 *
	 * @param isLowerLtters 类型
	 *
	 * @return 包含 true || 不包含：false
	 */
	private static boolean hasSpecificCharacter(char[] chars, int isLowerLtters) {
		if (chars == null) {
			throw new NullPointerException();
		}

		// The patterns are ASCII ranges only, so accented or other non-ASCII letters and digits do
		// not count.
		String regLetter = "";
		switch (isLowerLtters) {
			case LOWWECASE:
				regLetter = "[a-z]+";
				break;
			case UPPERCASE:
				regLetter = "[A-Z]+";
				break;
			case DIGITAL:
				regLetter = "[0-9]+";
				break;
			default:
				break;
		}
		// Returns true on the first char that matches, and false for an empty array.
		for (char charTemp : chars) {
			Pattern patternLetter = Pattern.compile(regLetter);
			String letterChar = String.valueOf(charTemp);
			if (patternLetter.matcher(letterChar).find()) {
				return true;
			}
		}
		return false;
	}

	/**
	 * 获取数组中连续字符串的最大重复次数
	 *
	 *
	 * @param chars 指定的数组
	 *
	 * @param length 指定长度
	 *
	 * @return 最大重复长度
	 */
	public static int getMaxRepeatedCharCount(char[] chars, int length) {
		if (chars == null) {
			throw new NullPointerException();
		}
		// A window longer than the array yields 0. Otherwise every window of the given length is
		// counted: "abab" with length 2 gives windows ab, ba, ab, so the result is 2.
		if (length > chars.length) {
			return 0;
		} else {
			Map<String, Integer> charMap = new HashMap<>();
			int j = 0;
			while (j <= (chars.length - length)) {
				char[] result = new char[length];
				System.arraycopy(chars, j, result, 0, length);

				// Chars are joined with CONFUSION to form the map key; the window buffer is then
				// filled with '0' so its contents do not linger.
				String subStr = getStringByFillSpecificChar(result, CONFUSION);
				if (null == charMap.get(subStr)) {
					charMap.put(subStr, 1);
				} else {
					charMap.put(subStr, charMap.get(subStr) + 1);
				}
				Arrays.fill(result, '0');
				j++;
			}
			return Collections.max(charMap.values());
		}
	}

	/**
	 * 判断数组中连续字符串的字典序是否等差，例如 abcdef ACEG
	 *
	 *
	 * @param chars 指定的数组
	 *
	 * @return 等差：true || 非等差：false
	 */
	public static boolean isIntervalSequence(char[] chars) {
		if (chars == null) {
			throw new NullPointerException();
		}
		// Elements whose index is divisible by IntegerConstant.INTEGER_TWO go to oddArray, and the
		// others go to evenArray. Both are indexed by index / INTEGER_TWO, and each must pass
		// isSequence.
		int oddArrayLength = chars.length % IntegerConstant.INTEGER_TWO == 0
			? chars.length / IntegerConstant.INTEGER_TWO
			: (chars.length / IntegerConstant.INTEGER_TWO) + 1;
		int evenArrayLength = chars.length / IntegerConstant.INTEGER_TWO;
		char[] oddArray = new char[oddArrayLength];
		char[] evenArray = new char[evenArrayLength];
		for (int i = 0; i < chars.length; i++) {
			if (i % IntegerConstant.INTEGER_TWO == 0) {
				oddArray[i / IntegerConstant.INTEGER_TWO] = chars[i];
			} else {
				evenArray[i / IntegerConstant.INTEGER_TWO] = chars[i];
			}
		}
		return isSequence(oddArray) && isSequence(evenArray);
	}

	/**
	 * 判断数组相邻字符ASCLL间隔是否等差
	 *
	 *
	 * @param chars 指定的数组
	 *
	 * @return 等差：true || 非等差：false
	 */
	public static boolean isSequence(char[] chars) {
		if (chars == null) {
			throw new NullPointerException();
		}
		// Too few elements yields false rather than true, which also makes isIntervalSequence
		// false when either half is that short.
		if (chars.length < IntegerConstant.INTEGER_TWO) {
			return false;
		}
		// The step may be zero or negative, so "aaaa" and "dcba" pass as well as "aceg" (step 2).
		int diff = chars[1] - chars[0];
		for (int i = 1; i < chars.length - 1; i++) {
			if (diff != chars[i + 1] - chars[i]) {
				return false;
			}
		}
		return true;
	}

	/**
	 * 获取数组转换为字符串后，每一个字符后面填充字符串
	 *
	 *
	 * @param chars 指定的数组
	 *
	 * @param fillChar 字符串
	 *
	 * @return 填充后的字符串
	 */
	public static String getStringByFillSpecificChar(char[] chars, String fillChar) {
		if (chars == null || fillChar == null) {
			throw new NullPointerException();
		}
		StringBuilder s = new StringBuilder();
		for (char charTemp : chars) {
			// The separator follows every char, including the last, so "ab" with "-" gives "a-b-".
			s.append(charTemp).append(fillChar);
		}
		return s.toString();
	}

	/**
	 * 按顺序合并集合中的char数组，跳过null和空数组
	 *
	 *
	 * @param charBase 数组集合
	 *
	 * @return 合并后的数组
	 *
	 */
	public static char[] merge(List<char[]> charBase) {
		if (charBase == null) {
			throw new NullPointerException();
		}
		char[] result = new char[0];
		// start always equals the length of result before the append, so each non-null, non-empty
		// array lands right after the previous one; an empty list gives an empty array.
		int start = 0;
		for (char[] c : charBase) {
			if (c != null && c.length > 0) {
				char[] newResult = new char[result.length + c.length];
				System.arraycopy(result, 0, newResult, 0, result.length);
				System.arraycopy(c, 0, newResult, start, c.length);
				start += c.length;
				result = newResult;
			}
		}
		return result;
	}

	/**
	 * 比较两个数组的不同字符数
	 *
	 *
	 * @param chars1 原数组
	 *
	 * @param chars2 指定的数组
	 *
	 * @return 不同字符数
	 */
	public static int getDifferentCharCount(char[] chars1, char[] chars2) {
		if (chars1 == null || chars2 == null) {
			throw new NullPointerException();
		}
		int diffNum = 0;
		int index = Math.min(chars1.length, chars2.length);
		for (int i = 0; i < index; i++) {
			if (chars1[i] != chars2[i]) {
				diffNum++;
			}
		}
		// Counts position-wise mismatches over the shorter length, then adds the length gap:
		// "abcd" against "abx" gives 1 + 1 = 2.
		return diffNum + Math.abs(chars1.length - chars2.length);
	}

	/**
	 * 构建byte类型的数组
	 *
	 *
	 * @param chars 指定的数组
	 *
	 * @return byte数组
	 */
	public static byte[] getBytes(char[] chars) {
		if (chars == null) {
			throw new NullPointerException();
		}
		byte[] bytes = new byte[chars.length];
		for (int i = 0; i < chars.length; i++) {
			String c = String.valueOf(chars[i]);
			// Each char is encoded alone with the platform default charset and only its first byte
			// is kept, so a char that encodes to several bytes contributes only one byte.
			byte[] temp = c.getBytes();
			bytes[i] = temp[0];
		}
		return bytes;
	}

	/**
	 * Json字符串中获取key值对应的char类型数组
	 *
	 *
	 * @param content Json字符串
	 *
	 * @param keyName key值
	 *
	 * @return char数组
	 */
	public static char[] getCharArrayFromJSON(String content, String keyName) {
		try {
			ObjectMapper mapper = new ObjectMapper();
			JsonNode node = mapper.readTree(content);
			// path returns a missing node for an absent key, and asText on that node gives "", so
			// an absent key yields an empty array; a non-string value yields its text form.
			String keyValue = node.path(keyName).asText();
			return keyValue.toCharArray();
		} catch (IOException e) {
			// A parse failure is logged through FilterExceptionUtil and returns null, so callers
			// must tell null apart from an empty result.
			TELogFactory.getNormalLogger().error("IOException" + FilterExceptionUtil.filterException(e));
			return null;
		}
	}
}
