package com.huawei.uflight.tl1.tl1adapter;

import java.util.ArrayList;
import java.util.List;

public final class TETL1Util {
    private final static String QUOTE_STR = "\"";
    private final static String COMMENT_START_STR = "/*";
    private final static String COMMENT_END_STR = "*/";
    
    private TETL1Util() {        
    }
    
    /**
	 *按照指定的分割符分割指定的字符串,得到的子串返回到输出参数result中。与普通的分割函数相比,
     *不会分割""内以及注释内的字符串。例如Func("a=b;b=c=d", "=")得到的结果是["a","b;b","c","d"]
	 *@param strtl1  输入的字符串
	 *@param sep 分割符
	 *@param result 最终分割得到的字符串列表
	 * @return是否成功
	 */
    static boolean token(String strtl1, 
    		String sep, 
    		List<String> result) {


    	// Returns false on null input before clearing result, so the caller's list is left
    	// unchanged in that case.
    	if (strtl1 == null || sep == null)
			return false;
		result.clear();
		
		TEPair tmpair = new TEPair();
		
		List<Integer> innerStringVec =  new ArrayList<Integer>();
		List<Integer> quoteStringVec = new ArrayList<Integer>();
		
		//查找双引号的成对引号
		tmpair.first = QUOTE_STR; 
		tmpair.second = QUOTE_STR;
		// Builds two position lists, one for separators outside quotes and one for separators
		// outside comments.
		splitStringNotInQuote(strtl1, tmpair, sep, innerStringVec);
		
		//查找注释 /*  */
		tmpair.first = COMMENT_START_STR;
		tmpair.second = COMMENT_END_STR;
		splitStringNotInQuote(strtl1, tmpair, sep, quoteStringVec); 
		
		int len = sep.length();
		int ptoken = 0;
		int pstart = 0;
		int pend = 0;
		
		pend = strtl1.indexOf(sep, pstart);
		while (pend != -1) {
			String tmp = strtl1.substring(pstart, pend);
			// A separator is used as a split point only when it is outside both quotes and
			// comments.
			if (findStr(quoteStringVec, innerStringVec, pend)) {
				result.add(tmp);
				ptoken = pstart = pend + len;
				pend = strtl1.indexOf(sep, pstart);
			} else {
				//分割符位于引号或注释内,继续查找
				pend = strtl1.indexOf(sep, pend + len);
			}
		}
		// The text after the last accepted separator is always added, so an empty input gives one
		// empty token.
		result.add(strtl1.substring(ptoken));
		return true;
	}    
    
    private static boolean findStr(List<Integer> quoteStringVec,List<Integer> innerStringVec,int pos){
    	// Both lists must hold the position, meaning the separator lies outside every quote pair
    	// and every comment pair.
    	if(quoteStringVec.contains(pos) && innerStringVec.contains(pos)){
    		return true;
    	}
    	return false;
    }
    
	/**
	*排除转义的引号
	*@param str 参数
	* @return字符串
	*/
	static String excludeTransfer(String str)
	{
		String strSrc;
		final String strTrans = "\\\"";
		// Removes a surrounding \" pair, then turns every remaining \" into a plain quote.
		if (str.startsWith(strTrans)
				&& str.endsWith(strTrans)) {
			str = str.substring(strTrans.length(),
					str.length() - strTrans.length());
		}
		strSrc = "\\\"";
		final String strDes = "\"";
		str = str.replace(strSrc, strDes);
		return str;
	}
    
    /**
     * 遍历pStr,查找所有的分割符pSplitStr
     * 排除一对引号（由引号开头，与下一个引号结尾）内的分割符pSplitStr。例如"abc;bcd" 用;分割，将不包含abc;bcd
     */
    private static void splitStringNotInQuote(String pStr, TEPair quotePair, 
            String pSplitStr, List<Integer> result) {

        List<TEPosPair> vecQuotes = new ArrayList<TEPosPair>();
        int pFirstQuote = 0;
        int pNextQuote = 0;
        if (quotePair == null) {
            throw new IllegalArgumentException(
                    "Param quotePair is null, expected quotePair != null.");
        }
        
        while (true) {
            pFirstQuote = pStr.indexOf(quotePair.first, pFirstQuote);
            if (-1 == pFirstQuote) {
                break;
            }

            pNextQuote = pStr.indexOf(quotePair.second, pFirstQuote + quotePair.first.length());
            // An unclosed opening marker ends the scan, so separators after it are all counted as
            // outside.
            if (-1 == pNextQuote) {
                break;
            }
            TEPosPair pospair = new TEPosPair();
            pospair.first = pFirstQuote;
            pospair.second = pNextQuote;
            vecQuotes.add(pospair);
            pFirstQuote = pNextQuote + quotePair.second.length();
        }

        pFirstQuote = 0;
        List<Integer> allSplitStrVec = getAllSplitIndex(pStr, pSplitStr);

        for (int i = 0; i < allSplitStrVec.size(); i++) {
            int pos = allSplitStrVec.get(i);
            boolean bEqualInQuote = false;
            for (int j = 0; j < vecQuotes.size(); j++) {
                TEPosPair pospair = vecQuotes.get(j);
                // The comparison is strict, so separators on the marker positions themselves count
                // as outside.
                if ((pos > pospair.first) && (pos < pospair.second)) {
                    bEqualInQuote = true;
                    break;
                }
            }
            if (!bEqualInQuote) {
                result.add(pos);
            }
        }
    }

    /**
     * 查找pStr中不在引号和注释内的pSplitStr的位置列表
     */
    static void findSplitIndexLst(String pStr, String pSplitStr, List<Integer> result) {
        
        result.clear();
        List<TEPosPair> vecQuotes = getALLSpacialPair(pStr);
        List<Integer> allSplitStrVec = getAllSplitIndex(pStr, pSplitStr);

        for (int i = 0; i < allSplitStrVec.size(); i++) {
            int pos = allSplitStrVec.get(i);
            boolean bEqualInQuote = false;
            for (int j = 0; j < vecQuotes.size(); j++) {
                TEPosPair pospair = vecQuotes.get(j);
                if ((pos > pospair.first) && (pos < pospair.second)) {
                    bEqualInQuote = true;
                    break;
                }
            }
            if (!bEqualInQuote) {
                result.add(pos);
            }
        }
    }

    /**
     * 获取pStr中的所有特殊结构对出现的位置的列表
     * 特殊结构对目前有"abc","/*","*\/ "
     */
    private static List<TEPosPair> getALLSpacialPair(String pStr) {
        List<TEPosPair> vecQuotes = new ArrayList<TEPosPair>();
        int quoteIndex = 0;
        int commentIndex = 0;
        int endIndex = 0;

        while (true) {
            quoteIndex = pStr.indexOf(QUOTE_STR, quoteIndex);
            commentIndex = pStr.indexOf(COMMENT_START_STR, commentIndex);
            if (quoteIndex == -1 && commentIndex == -1) {
                break;
            }
            // Takes whichever marker starts first. When one kind is absent its index is -1, so the
            // other kind is chosen.
            if (quoteIndex > commentIndex) {
                endIndex = pStr.indexOf(QUOTE_STR, quoteIndex + QUOTE_STR.length());
                if (-1 == endIndex) {
                    break;
                }
                TEPosPair pospair = new TEPosPair();
                pospair.first = quoteIndex;
                // Pair end is one past the closing quote, while splitStringNotInQuote stores the
                // closing marker's start.
                pospair.second = endIndex + QUOTE_STR.length();
                vecQuotes.add(pospair);
                quoteIndex = endIndex + QUOTE_STR.length();
                // Both search positions restart after the closed pair, so markers nested inside it
                // are skipped.
                commentIndex = quoteIndex;
            } else {
                endIndex = pStr.indexOf(COMMENT_END_STR, commentIndex + COMMENT_START_STR.length());
                if (-1 == endIndex) {
                    break;
                }
                TEPosPair pospair = new TEPosPair();
                pospair.first = commentIndex;
                pospair.second = endIndex + COMMENT_END_STR.length();
                vecQuotes.add(pospair);
                commentIndex = endIndex + COMMENT_END_STR.length();
                quoteIndex = commentIndex;
            }
        }
        return vecQuotes;
    }
    
    private static List<Integer> getAllSplitIndex(String pStr, String pSplitStr){
        List<Integer> allSplitStrVec = new ArrayList<Integer>();
        int curIndex = 0;
        while(true){
            curIndex = pStr.indexOf(pSplitStr, curIndex);
            if (curIndex == -1)
                break;
            allSplitStrVec.add(curIndex);
            // Continues after the whole separator, so overlapping matches are not counted.
            curIndex = curIndex + pSplitStr.length();
        }
        
        return allSplitStrVec;
    }
}
