/*
 * Static text helpers that share no state. They turn dotted IPv4 text into an int, convert integer
 * lists to and from compact range text (the "1,3-4" and "&"/"&&" forms), shape hex, XML and CSV
 * strings, and pad or cut strings to fixed widths. One method sends a command to the element
 * identified by neid and reads back a port's cprimode. Range parsing flows from str2Vec through
 * strToNumList into the list form of getSpan, which appends a start and an end to a caller list.
 * Many methods write into caller-supplied lists, arrays or buffers and return only a flag or
 * count, so callers pass a fresh container or one meant to accumulate.
 */
package com.huawei.nglct.util.string;

import com.huawei.core.util.string.StringClearUtil;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.nelist.TENECommMgrFacade;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.awt.Font;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.StringTokenizer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TEStringUtils {
    /**
     * Mode codes compared with the cprimode value read by queryCpriModeFromNE; "2" is also what
     * that method returns when the element reports the code 38662.
     */
    public static final String MODE_CPRI = "1";
    public static final String MODE_NONE_CPRI = "2";
    public static final String MODE_OBSAI = "3";
    
    /***
     * Private constructor
     */
    private TEStringUtils(){
        
    }
    
    public static boolean str2Ip(String pcIp, List unsignedIP)
    {
        int second = 0;
        int sec = 0;
        int ulIP = 0;
        int first = pcIp.indexOf('.');
        int value = -1;
        while (second < pcIp.length())
        {
            // An empty octet, from a leading dot or two dots in a row, fails here; a string
            // without any dot starts with first at -1 and fails here too.
            if (first == second || first == -1)
            {
                return false;
            }
            else
            {
                String sub = pcIp.substring(second, first).trim();
                try
                {
                    value = Integer.parseInt(sub);
                }
                catch (Exception e)
                {
                    return false;
                }
                // Checking sec >= 4 here rejects a fifth octet before it is shifted in, which
                // would push the first octet out of the int.
                if (value < 0 || value > 255 || sec >= 4)
                    return false;
                ulIP = (ulIP << 8) + value;
                sec++;
                second = first + 1;
                first = pcIp.indexOf('.', second);
                // Once no dot is left, the end is set to the string length so the last octet runs
                // to the end of the text.
                if (first == -1)
                    first = pcIp.length();
            }
        }
        
        unsignedIP.add(ulIP);
        return sec == 4;
    }
    
    /**
     * Turns each char back into one byte through ISO-8859-1 and decodes those bytes as GBK. If the
     * charset is missing, the failure is logged and the input is returned unchanged.
     */
    public static String getString(String str)
    {
        try {
            str = new String(str.getBytes("ISO-8859-1"), "GBK" );
        } catch (UnsupportedEncodingException e) {
            TELogFactory.getNormalLogger().error("TEStringUtils.getString() fail!",e);
        }
        
        return str;
    }
    
    /**
     * Encodes the list in its given order, without sorting, as runs joined by "&": a run of two is
     * written "a&b" and a longer run "a&&b". For example, [1,2,3,5,6,8] becomes "1&&3&5&6&8". An
     * empty list gives an empty buffer.
     */
    public static StringBuffer vec2Str(List<Integer> ints) {
        StringBuffer dst = new StringBuffer();
        if (ints.isEmpty()) {
            return dst;
        }
        
        List<Integer> tmp = new ArrayList<Integer>();
        tmp.addAll(ints);
        // second holds the first value of the current run and frist the last; a run grows only
        // while each value is exactly one more than frist.
        int frist = tmp.get(0);
        int second = tmp.get(0);
        
        for (int i = 1; i < tmp.size(); ++i)
        {
            if (tmp.get(i) - frist == 1)
            {
                frist = tmp.get(i);
            }
            else
            {
                dst.append(Integer.toString(second));
                if (frist != second)
                {
                    dst.append(frist == second + 1 ? "&" : "&&");
                    dst.append(Integer.toString(frist));
                }
                dst.append("&");
                frist = second = tmp.get(i);
            }
        }
        
        dst.append(Integer.toString(second));
        if (frist != second)
        {
            dst.append(frist == second + 1 ? "&" : "&&");
            dst.append(Integer.toString(frist));
        }
        
        return dst;
    }
    
    /**
     * Boxes the array into a new list, so the sort in parseIntegerList reorders only that copy and
     * not the caller's array.
     */
    public static String intsToString(final int[] ints){
        ArrayList<Integer> intList = new ArrayList<Integer>(ints.length);
        int m = ints.length;
        for (int i = 0; i < m; i++){
            intList.add(ints[i]);
        }
        return TEStringUtils.parseIntegerList(intList);
    }
    
    /**
     * <p>
     * parse  list of integer to string value for example 1,3-4,6-9<br>
     * for list 1,3,4,6,7,8,9<br>
     * </p>
     * 
     * @param  parseList list of integer
     * @return  string value
     * 
     */
    public static String parseIntegerList(List<Integer> parseList){
        // The sort is in place, so the caller's list is left reordered.
        Collections.sort(parseList);
        
        String pathName = "";
        if(parseList.size()>=2){
            Iterator<Integer> it = parseList.iterator();            
            // curNum is the start of the current run and offset is its length minus one. For
            // [1,3,4,6,7,8,9]: 3 breaks after 1 (",3"), 4 extends the run, 6 breaks it ("-4,6"),
            // and 7..9 extend it, so the result is "1,3-4,6-9". A duplicate such as [2,2] breaks a
            // run and gives "2,2", and an empty list gives "".
            int curNum = it.next();
            int offset = 0;
            StringBuffer temp = new StringBuffer(String.valueOf(curNum));

            while(it.hasNext()){
                int nextNum = it.next();
                if(nextNum == curNum+offset+1){
                    offset++;
                }else{
                    if(offset != 0){
                        temp.append("-").append(curNum+offset);
                        temp.append(",").append(nextNum);
                    }else{
                        temp.append(",").append(nextNum);
                    }
                    offset=0;
                    curNum = nextNum;
                }
            }         
            
            if(offset>0){
                temp.append("-").append(curNum+offset);
            }
            
            pathName = pathName + temp.toString();
        }else if(parseList.size()==1){
            pathName = pathName+parseList.get(0);
        }
        
        return pathName;
    }
    
    
    /**
     * Splits on "&" and parses each segment with strToNumList, appending to values. The count
     * covers segments seen even when parsing fails. StringTokenizer merges adjacent delimiters, so
     * "1&&3" yields the values 1 and 3 only.
     */
    public static int str2Vec(String cpValue, List<Integer> values) {
        StringTokenizer token1 = new StringTokenizer(cpValue, "&");
        int count = 0;
        while (token1.hasMoreTokens()) {
            String segment = token1.nextToken();
            if (null == segment || "".equals(segment)) {
                continue;
            }
            strToNumList(segment, values);
            count++;
        }
        return count;
    }

    /**
     * Splits on commas and expands each item, either one number or "a-b", inclusively into
     * intValues, so "1,3-5" adds 1,3,4,5. Parsing stops at the first bad item and returns false,
     * but values added for earlier items stay in the list.
     */
    public static boolean strToNumList(String strValues, List<Integer> intValues, int radix) {
        boolean success = true;
        String[] items = strValues.split(",");

        for (int i = 0; i < items.length; i++) {
            String item = items[i].trim();

            if ("".equals(item)) {
                continue;
            }
            // A fresh list is needed for each item because getSpan appends start and end and they
            // are read back at indices 0 and 1.
            List<Integer> hook = new ArrayList<Integer>();
            if (getSpan(items[i], hook, radix)) {
                int start = hook.get(0);
                int end = hook.get(1);
                for (int j = start; j <= end; j++) {
                    intValues.add(j);
                }
            } else {
                success = false;
                return success;
            }
        }
        return success;
    }
    
    
    public static boolean strToNumList(String strValues, List<Integer> intValues) {
        return strToNumList(strValues, intValues, 10);
    }
    
    public static boolean getSpan(String str, List<Integer> hook) {
        return getSpan(str, hook, 10);
    }
    
    /**
     * Splits at the first '-', so a leading minus leaves an empty left part that fails to parse.
     * With radix 16, "a-f" gives 10..15. Start and end are appended to hook before the range test,
     * so "5-2" adds 5 and 2 and then returns false.
     */
    public static boolean getSpan(String str, List<Integer> hook, int radix) {
        boolean success = false;
        int pos = str.indexOf("-");
        int start;
        int end;
        
        try {
            if (pos == -1) {
                start = Integer.parseInt(str.trim(), radix);
                end = start;
            } else {
                String leftStr = str.substring(0, pos).trim();
                String rightStr = str.substring(pos + 1, str.length()).trim();
                start = Integer.parseInt(leftStr, radix);
                end = Integer.parseInt(rightStr, radix);
            }
        } catch (NumberFormatException e) {
            return false;
        }
        
        success = true;
        hook.add(start);
        hook.add(end);
        if (!success || start < 0 || start > end) {
            return false;
        } else {
            return true;
        }
    }
    
    /**
     * 
     * <字符串安全拷贝，超过最大长度时截断>
     * 
     * @param source
     * @param maxLength
     * @return
     * 
     */
    
    public static String strncpy(String source, int maxLength) {
        // A null source is returned as null. A negative maxLength makes substring throw
        // StringIndexOutOfBoundsException.
        String target = source;
        
        if (target != null && target.length() > maxLength) {
            target = target.substring(0, maxLength);
        }
        
        return target;
    }
    
    /**
     * 对应于C语言的snprintf
     * 
     * @param int maxLength： 格式化后字符串的最大长度
     * @param String format: 字符串的格式
     * @param Object... detailInfo : 需要格式化的字符串内容
     * 
     * @return String operateDesc ： 返回格式化后的字符串
     * 
     */
    public static String snprintf(int maxLength, String format,Object... detailInfo) {
        // Formats first and then cuts the result to maxLength. Passing no varargs gives an empty
        // array, not null, so the format still runs.
        String operateDesc = "";
        
        if (null != format && null != detailInfo) {
            operateDesc = String.format(format, detailInfo);
            if(operateDesc.length() > maxLength) {
                operateDesc = operateDesc.substring(0, maxLength);
            }
        }
        return operateDesc;
    }
        
    /**
     * 按照起始标识和结束标识获取字符串中的子串
     * 
     * @param String strSrc 要截取的字符串
     * @param String strStartSign： 截取子串的起始标识
     * @param String strEndSign：截取子串的结束标识
     * @param StringBuffer strSin： 用来存储截取的子串
     * 
     * @return boolean： 截取结果： 成功 true； 失败 false ；
     * 
     */
    
    public static boolean getSubStr(String strSrc, String strStartSign, String strEndSign, StringBuffer strSin) {
        // Finds the first start sign and then the first end sign after it, and appends only the
        // text between them. For "a[bc]d" with "[" and "]", beginPos is 1, endPos is 4 and the
        // length is 2, so "bc" is appended. On false, strSin is left untouched.
        int beginPos;
        int endPos;
        int length;
        int beginSignLength;
        
        //截取子串的起始标识长度
        beginSignLength = strStartSign.length();
        
        beginPos = strSrc.indexOf(strStartSign);      
        if( 0 > beginPos) {
            return false;
        }                       
        endPos = strSrc.indexOf(strEndSign, beginPos + beginSignLength);
        length = endPos - beginPos - beginSignLength;                
        if(0 > endPos || 0 > length) {
            return false;
        }
        
        strSin.append(strSrc.substring(beginPos + beginSignLength, beginPos + beginSignLength + length));                  
        return true;
    }
    
    /**
     * <p>
     * 去除字符串两边的字符token
     * </p>
     * 
     * @param oriStr
     * @param token
     * 
     * @return  去除字符串两边的字符token
     */
    public static String trim(String oriStr, String token) {
        // Trims whitespace first and then strips at most one token from each end: "  --a--  " with
        // "-" becomes "-a-". The endsWith check guarantees that lastIndexOf finds the trailing
        // copy.
        oriStr = oriStr.trim();
        
        if(oriStr.startsWith(token)) {
            oriStr = oriStr.substring(token.length());
        }
        
        if(oriStr.endsWith(token)) {
            oriStr = oriStr.substring(0, oriStr.lastIndexOf(token));            
        }
        
        return oriStr;
    }
    
    public static boolean isEmpty(String str) {
        return null == str || "".equals(str);
    }

    public static boolean isNotEmpty(String str) {
        return !isEmpty(str);
    }

    /**
     * Same span rule as the list form, but writes into slot 0 of the arrays and always uses base
     * 10. It relies on strToInt, which does not trim, so "1 - 3" fails here while the list form
     * accepts it. nStart may already be written when false is returned.
     */
    public static boolean getSpan(String str, int[] nStart, int[] nEnd) {
        boolean bSuccess = false;
        str = str.trim();

        int nPos = str.indexOf("-");
        if ( nPos >= 0 ) {
            String strLeft = str.substring(0, nPos);
            String strRight = str.substring(nPos + 1, str.length());
            bSuccess = (strToInt(strLeft, nStart) && strToInt(strRight, nEnd));
        } else {
            bSuccess = strToInt(str, nStart);
            if ( bSuccess ) {
                nEnd[0] = nStart[0];
            }
        }
        return (bSuccess && nStart[0] >= 0 && nEnd[0] >= nStart[0]);
    }
    
    /**
     * 按照起始标识和结束标识获取字符串中的子串
     * 
     * @param String strSrc 要截取的字符串
     * @param String strStartSign： 截取子串的起始标识
     * @param String strEndSign：截取子串的结束标识
     * 
     * @return boolean: 截取结果： 成功 true； 失败 false ；
     * 
     */
    
    public static boolean getSubStr(String strSrc, String strStartSign, String strEndSign) {
        
        // Same search as the four-argument getSubStr, but it reports only whether the start sign
        // and a later end sign are both present.
        int iBeginPos = 0;
        int iEndPos = 0; 
        int iLength = 0;
        
        // 截取子串的起始标识长度
        int iBeginSignLength = 0;
        iBeginSignLength = strStartSign.length();
        
        // 获取截取子串的起始位置
        iBeginPos = strSrc.indexOf(strStartSign);
        if(-1 == iBeginPos) {
            return false;
        }
        
        // 获取截取子串的结束位置
        iEndPos = strSrc.indexOf(strEndSign, iBeginPos + iBeginSignLength);
        
        // 返回查找结果
        iLength = iEndPos - iBeginPos - iBeginSignLength; 
        if(-1 == iEndPos || iLength < 0) {
            return false;
        }
        
       // 返回截取结果
        return true;
    }

    /**
     * Blank, "-" and "/" are rejected on trimmed text, but the pattern runs on the untrimmed text,
     * so " 12" is false. The pattern accepts an optional minus followed by digits: "-12" is true
     * and "1.5" is false.
     */
    public static boolean isNumeric(String str) {
        
        if ( null == str ) {
            return false;
        } else {
            if (  "".equals(str.trim())
                    || "-".equals(str.trim())
                    || "/".equals(str.trim()) ) {
                return false;
            }
            Pattern pattern = Pattern.compile("-?[0-9]*"); 
            Matcher matcher = pattern.matcher(str);
            return matcher.matches();
        }
    }
    
    /**
     * The character class also contains commas, so "a,b" matches. There is no null check, so trim
     * on null throws NullPointerException.
     */
    public static boolean isHexString(String str) {
        if( "".equals(str.trim()) ) {
            return false;
        } else {
            Pattern pattern = Pattern.compile("[0-9,a-f,A-F]*");
            Matcher matcher = pattern.matcher(str);
            return matcher.matches();
        }
    }

    /** 
     * 判断字符串是否全部由数字字符组成
     */  
    public static boolean isNumber(String str) 
    { 
        // Character.isDigit also accepts non-ASCII Unicode digits, and no sign is allowed.
        if( null == str || str.isEmpty() ) {
            return false;
        }
        
        int len = str.length(); 
        for (int i = 0; i < len; i++) 
        { 
            if( !Character.isDigit(str.charAt(i)) ){ 
                return false;
            } 
        } 
        return true; 
    }

    /**
     * 判断字符串是否为16进制数（可带0x前缀）
     * @param str 16进制的字符串
     * @return true:表示合法16进制数; false:表示非法16进制数
     */    
    public static boolean isHexNum(String str){     
        // Strips one "0x" or "0X" prefix; "0x" alone leaves "", which fails the one-or-more regex.
        if(null == str || str.isEmpty() ) {
            return false;
        }
        
        if(str.startsWith("0x") || str.startsWith("0X"))
        {
            str = str.substring(2);
        }
        
        String regex = "^[A-Fa-f0-9]+$";
        if (str.matches(regex)) 
        {
            return true;
        } 
        return false;  
        
    } 

    /**
     * Writes nInt[0] only on success, and surrounding spaces make parsing fail.
     */
    public static boolean strToInt(String str, int[] nInt) {
        try { 
            nInt[0] = Integer.parseInt(str);         
        } catch (NumberFormatException e) {            
            return false;
        }
        
        return true;
    }
    
    /**
     * Writes each value in lowercase hex, left-pads it with zeros to strLength and concatenates
     * the results: [10,255] with 4 gives "000a00ff". Longer values are not cut.
     */
    public static String intToFormatString(List<Integer> intList, int strLength) {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < intList.size(); i++) {
            sb.append(convertStringToProtolType(Integer.toString((int) intList.get(i), 16), strLength));
        }      
        return sb.toString();
    }
    
    /**
     * Only pads with leading zeros; input already at or over the length comes back unchanged.
     */
    public static String convertStringToProtolType(String input, int longth) { 
        StringBuffer sb = new StringBuffer(input);
        if(sb.length() < longth) {
            int addLength = longth - sb.length();
            for(int i = 0; i < addLength; i++)
            {
               sb.insert(0, '0');
            }
        }
        return sb.toString();
    }
    
    /**
     * Left-pads with zeros to 8 chars, so "1A" becomes "0000001A"; longer text is returned as is.
     */
    public static String fillMpId(String mpid){
        int len = mpid.length();
        StringBuffer mpids = new StringBuffer("");
        for(int i=0;i<8-len;i++){
            mpids.append("0");
        }
        return (mpids.toString()+mpid);
    }
    
    /**
     * Prefixes each value with a comma and drops the first char. An empty array leaves an empty
     * buffer, and substring(1) on it throws.
     */
    public static String pathToString(Integer []path){
        StringBuffer pathStr = new StringBuffer();
        int len = path.length;
        for(int i=0;i<len;i++){
            pathStr.append(",").append(path[i].intValue());
        }
        return pathStr.toString().substring(1);
    }
    
    /**
     * Accepts tab, LF, CR and the code ranges permitted as XML 1.0 characters.
     */
    public static boolean isVailidXMLChar(char xmlChar){
        if(xmlChar == 0x9 ||  
           xmlChar == 0xA ||  
           xmlChar == 0xD ||  
           (xmlChar >= 0x20 && xmlChar <= 0xD7FF) ||  
           (xmlChar >= 0xE000 && xmlChar <= 0xFFFD) ||  
           (xmlChar >= 0x10000 && xmlChar <= 0x10FFFF)){  
            return true;
        }
        return false;
    }
    
    /**
     * Replaces each rejected char with "?" instead of removing it, so the length is kept. Both
     * strings are logged only when a replacement happened.
     */
    public static String removeInvalidXMLChar(String inputString){
        StringBuffer sb = new StringBuffer();
        boolean isRemoveChar = false;
        for (int i = 0; i < inputString.length(); i++) {
            char c = inputString.charAt(i);
            if(isVailidXMLChar(c)){
                sb.append(c);
            }else{
                sb.append("?");
                isRemoveChar = true;
            }
        }
        if(isRemoveChar){
            TELogFactory.getNormalLogger().info("Find invalid XML string [" + inputString + "]");
            TELogFactory.getNormalLogger().info("Remove char and the new string is [" + sb.toString() + "]");
            
        }
         
        return sb.toString();         
    }
    
    /**
     * "&" is escaped first so the ampersands of the entities added afterwards are not escaped
     * again: "a<b&c" becomes "a&lt;b&amp;c".
     */
    public static String replaceInvalidXMLChar(String inputString){
        String result = inputString.replace("&", "&amp;");
        result = result.replace("'", "&apos;");
        result = result.replace("\"", "&quot;");
        result = result.replace(">", "&gt;");
        result = result.replace("<", "&lt;");
        return result;
    }

    /**
     * URL-encodes as UTF-8 and turns the "+" used for spaces into "%20". A literal plus is already
     * "%2B", so "a b+c" becomes "a%20b%2Bc". If encoding fails, the input is returned unchanged.
     */
    public static String encodeUnicode(String str) {
        try {
            str = URLEncoder.encode(str,"UTF-8");
            return str.replaceAll("\\+", "%20");
        } catch (UnsupportedEncodingException e) {
            TELogFactory.getNormalLogger().debug("URLEncoder failt!",e); 
        }
         
        return str;
    }

    /**
     * XORs String.hashCode with right-shifted copies of itself so that high bits also affect the
     * low bits.
     */
    public static int hashString(String str) {
        int h = str.hashCode();
        h ^= ((h >>> 20) ^ (h >>> 12));
        return h ^ (h >>> 7) ^ (h >>> 4);
    }
    
    /**
     * Reads each pair of hex digits as one byte and needs an even length. Byte.valueOf with radix
     * 16 rejects values over 127, so those are stored as val-256: "C8" gives 200-256 = -56. The
     * bytes are decoded with the platform default charset.
     */
    public static String ascStrToStr(String str) {
        byte[] arr = new byte[str.length() / 2];
        int val = 0;
        int len = str.length();
        for (int i = 0; i < len; i += 2) {
            val = (Integer.valueOf(str.substring(i, i + 2), 16));
            if (val > 127) {
                arr[(i + 1) / 2] = (byte) (val - 256);
            } else {
                arr[(i + 1) / 2] = Byte.valueOf(str.substring(i, i + 2), 16);
            }
        }
        return new String(arr);
    }
    
    /**
     * Strips "00" pairs from both ends of even-length text, so "00AB0000" becomes "AB"; odd-length
     * text is returned as is. All-zero input ends as "", and the early return then skips the
     * trailing loop.
     */
    public static String delInvalidSeq(String str) {
        if ((str.length() % 2) > 0) {
            return str;
        }
        String param = "00";
        while (str.indexOf("00") == 0) {
            str = str.substring("00".length());
        }
        if (str.length() <= 0) {
            return str;
        }
        while (str.lastIndexOf("00") == (str.length() - "00".length())) {
            str = str.substring(0, (str.length() - "00".length()));
        }
        return str;
    }
    
    /**
     * Cuts the hex text into valueNum pieces of length/valueNum chars each, parses them as hex and
     * returns them sorted: "0A0301" with 3 gives [1,3,10]. Leftover chars are ignored. If valueNum
     * exceeds the length, each piece is 0 chars, the loop does not run and the list is empty.
     */
    public static List<Integer> prototypeToValues(String valueStr,int valueNum){
        if(0 == valueNum || !isHexNum(valueStr))
        {
            return new ArrayList<Integer>(0); 
        }
        
        List<Integer> values = new ArrayList<Integer>(valueNum);
        StringBuffer sb = new StringBuffer(valueStr) ;
        int valueStrLen = valueStr.length();
        int charNum = valueStrLen/valueNum; 
        String temp ="";
        int j=0;
        for(int i=0;i < charNum*valueNum;) {
            temp = sb.substring(i, i+charNum);
            values.add(Integer.parseInt(temp, 16)); 
            i=i+charNum;
            j=j+1;
        }
        Collections.sort(values); 
        return values; 
    }
    
    public static byte[] prototypeToArrayValues(String valueStr,int valueNum){
        
        // Input that is not all hex digits returns an all-zero array, since pieces are parsed as
        // hex below.
        if(0 == valueNum || null == valueStr || !valueStr.matches("^[A-Fa-f0-9]+$"))
        {
            return new byte[valueNum]; 
        }

        byte[] values = new byte[valueNum];
        StringBuffer sb = new StringBuffer(valueStr) ;
        int valueStrLen = valueStr.length();
        // The piece width is the whole-number share of the text. For "0AFF" with 2, the pieces are
        // "0A" and "FF", and the byte cast keeps the low 8 bits, so 0xFF is stored as -1.
        int charNum = valueStrLen/valueNum; 
        String temp ="";
        int j=0; 
        for(int i=0;i < charNum*valueNum;) {            
            temp = sb.substring(i, i+charNum);
            values[j]= (byte) (Integer.parseInt(temp, 16)); 
            if(values[j] < 0){
                values[j] += 256;
            }
            i=i+charNum;
            j=j+1;
            
        }  
        return values; 
    } 

    /**
     * Counts each char above 0x80 as two columns and every other char as one, so "ab中" measures 4.
     */
    public static int getChineseLength(String value){
        int length = 0;
        char [] charr = value.toCharArray();
        int m = charr.length;
        for(int i=0;i<m;i++){
            char ch = charr[i];
            if(ch > 0x80){
                length +=2;
            }else{
                length++;
            }
        }
        return length;
    }
    
    /**
     * A zero or negative length gives "".
     */
    public static String getSpace(int length){
        StringBuffer spaceSb = new StringBuffer();
        for(int i=0;i<length;i++){
            spaceSb.append(' ');
        }
        return spaceSb.toString();
    }
    
    /**
     * Treats a null param, or a value that is null or empty, as empty; a value of only spaces
     * counts as present.
     */
    public static boolean isParamEmpty(Param param){
        if(param == null){
            return true;
        }
        
        if(param.getValue() == null || param.getValue().isEmpty()){
            return true;
        }
        return false;
    }
    
    /**
     * Makes the hex text exactly length chars long by left-padding with "0" or keeping the
     * rightmost chars: "ABC" with 5 gives "00ABC", and "12345" with 3 gives "345".
     */
    public static String createComplteHexStr(String hexStr,int length){
        String outStr = "";
        int len = hexStr.length();
        if(len < length){
            StringBuffer strBuf = new StringBuffer();
            int count = length - len;
            for(int i=0;i<count;i++){
                strBuf.append("0");
            }
            strBuf.append(hexStr);
            outStr = strBuf.toString();
        }else if(len == length){
            outStr = hexStr;
        }else{
            outStr = hexStr.substring(len-length);
        }
        return outStr;
    }

    /**
     * Joins in iteration order, writing null elements as "null", and drops the one trailing comma.
     * Null or empty input gives "".
     */
    public static String joinListAsComma(Collection<String> attrs) {
        String strResult = "";
        StringBuffer sbStr = new StringBuffer();
        if(attrs == null || attrs.isEmpty())
        {
            return strResult;
        }
        Iterator<String> iterator = attrs.iterator();
        while (iterator.hasNext()) {
            sbStr.append(iterator.next()).append(',');
        }
        
        if (sbStr.length() > 0)
        {
            strResult = sbStr.substring(0, sbStr.length() - 1);
        }
        
        return strResult;
    }
    
    /**
     * Index-based twin of the Collection overload for integers; the same empty and null rules
     * apply.
     */
    public static String joinListAsComma(List<Integer> attrs) {
        String strResult = "";
        StringBuffer sbStr = new StringBuffer();
        if(attrs == null || attrs.isEmpty())
        {
            return strResult;
        }
        
        int len = attrs.size();
        for(int i = 0;i < len;i++){
            sbStr.append(attrs.get(i)).append(',');
        }
              
        if (sbStr.length() > 0)
        {
            strResult = sbStr.substring(0, sbStr.length() - 1);
        }
        
        return strResult;
    }
    
    /**
     * Builds the named operation for neid, sets slotid, port and a fixed subslotid of "255", sends
     * it with the timeout from getExplorerBeanTimeout and reads the reply. "255" is returned when
     * the operation can't be built, the send code is nonzero, a fault is missing or nonzero, or
     * cprimode is missing or non-numeric. A numeric mode other than 1 or 3 is kept and returned
     * after the loop.
     */
    public static String queryCpriModeFromNE(int neid, int slotid, int port){
        // 1 : cpri mode  2 :  nonecpri  3 : obsai 
        String cpriMode = "255";
        Operation operation = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_GET_CPRI_MODE_EX");
        
        if(operation == null) {
            return cpriMode;
        }
        
        Input input = operation.getInput();
        input.getPart("slotid").setValue(String.valueOf(slotid));
        input.getPart("subslotid").setValue("255");
        input.getPart("port").setValue(String.valueOf(port));
        ArrayList<Operation> operations = new ArrayList<Operation>();
        operations.add(operation);

        // The reply is read back from the same Operation object placed in the list, so it must be
        // taken from operations rather than rebuilt.
        OperationResult ret = TENECommMgrFacade.getInstance().sendCommand(neid, operations, TESysManagerBean.getInstance().getExplorerBeanTimeout());
        int result = ret.retCode;
        if(result == 0)
        {
            Operation oper = operations.get(0);
            Output output = null;
            for(int i = 0, size = oper.getOutputCount(); i < size; i++)
            {
                output = oper.getOutput(i);
                // The fault at index 0 carries the result code, "0" meaning success; an output
                // without one is treated as a failed read.
                if (null == output.getFault(0))
                {
                    TELogFactory.getNormalLogger().info("GET CPRI_MODE failed! ");
                    return cpriMode;
                }

                // 0x9706 means none cpri card.
                if("38662".equals(output.getFault(0).getCode())){
                    TELogFactory.getNormalLogger().info("GET CPRI_MODE result! " + output.getFault(0).getCode());
                    cpriMode = MODE_NONE_CPRI;
                    return cpriMode;
                }
                
                if(!"0".equals(output.getFault(0).getCode()))
                {
                    TELogFactory.getNormalLogger().info("GET CPRI_MODE result! " + output.getFault(0).getCode());
                    return cpriMode;
                }
                if (null == output.getPart("cprimode") || null == output.getPart("cprimode").getValue() || !TEStringUtils.isNumeric(output.getPart("cprimode").getValue()))
                {
                    TELogFactory.getNormalLogger().info("GET CPRI_MODE null! ");
                    return cpriMode;
                }
                cpriMode = output.getPartValue("cprimode");
                if(MODE_CPRI.equals(cpriMode) || MODE_OBSAI.equals(cpriMode))
                {
                    return cpriMode;
                }
            }
        }
        return cpriMode;
    }

    /**
     * Prepares one CSV cell. It trims, turns CR and LF into backspace chars so the cell stays on
     * one row, and gives text that starts with @, =, + or - (after any leading quotes) a leading
     * quote and tab so the cell does not begin with that char. Null or empty input gives "".
     */
    public static String csvHandlerStr(String str) {
        if (str == null || str.length() == 0) {
            return "";
        }
        String tempDescription = str.trim().replace("\n", "\b").replace("\r", "\b");
        StringBuilder sb = new StringBuilder();
        // After leading quotes and a comma, every quote is doubled and the whole text is wrapped,
        // so the inner quotes stay literal inside the quoted cell.
        if (tempDescription.matches("^\"{1,},.*$")) {
            tempDescription = tempDescription.replace("\"", "\"\"");
            sb.append("\"\t");
            sb.append(tempDescription).append("\"");
        } else if (tempDescription.matches("^\"{1,}[@=+-].*$")) {
            sb.append("\"\t");
            sb.append(tempDescription.substring(1, tempDescription.length()));
        } else if (tempDescription.matches("^[@=+-].*$")) {
            sb.append("\"\t");
            sb.append(tempDescription).append("\"");
        } else {
            sb.append(tempDescription);
        }
        return sb.toString();
    }

    /**
     * Picks the family by UI language: "Microsoft Yahei" for "zh", otherwise "Roboto-Regular".
     */
    public static Font createUnifiedTypeFont(int style, int size) {
        String currentFontType = "Roboto-Regular";
        if ("zh".equals(TESysManagerBean.getInstance().getlanguage())) {
            currentFontType = "Microsoft Yahei";
        }
        return new Font(currentFontType, style, size);
    }

    /**
     * Called once a password text is no longer needed: its content is wiped by 038's
     * StringClearUtil.
     *
     * @param str the text no longer needed
     */
    public static void clearString(String str) {
        StringClearUtil.clearSensitiveString(str);
    }
}
