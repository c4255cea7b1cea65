/*
 * Base for TL1 message parsers that turns a UTF-8 byte message into a TETL1Data object, checking
 * and filling it one piece at a time. Subclasses implement parse and toTL1String and can call the
 * package-level steps here: parseTerminator sets whether the message is complete, parseHead checks
 * the header prefix and stores the SID (data key 101) and the header date/time, and parseTextBlock
 * splits the body into comments, error codes and quoted parameter lines. Each step logs and
 * returns false at the first bad piece, but pieces stored before that point stay in tl1Data.
 * generateParamLines works the other way, joining the parameter blocks of a single entity with
 * colons.
 */
package com.huawei.uflight.tl1.tl1adapter;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class TETL1ParseImplBase {
    /**
     * Compared with the decoded character count, not the byte count; a shorter header is rejected
     * before the prefix check.
     */
    static final int MIN_HEAD_LENGTH = 20;
    static final int MAX_SID_LENGTH = 20;
    /**
     * Upper limit, in characters, for a whole text block checked by checkTextBlockValidate (8192).
     */
    static final int MAX_TB_LENGTH = 8 * 1024;
    static final int ERRCODE_LENGTH = 4;
    /**
     * This begins with TB_SEPARATOR_G199, so text that starts with it also starts with the G.199
     * separator; getAllText therefore tests this longer form to tell the two layouts apart.
     */
    static final String TB_SEPARATOR = "\r\n   ";
    //G.199报文头到参数行之间只有一个\r\n
    static final String TB_SEPARATOR_G199 = "\r\n";
    
    /**
     * Every header must begin with these six characters; parseHead skips them and reads the SID,
     * date and time that follow.
     */
    static final String MSG_HEAD_START = "\r\n\n   ";
    static final int MSG_HEAD_START_LEN = MSG_HEAD_START.length();
    static final int TB_SEPARATOR_LEN = TB_SEPARATOR.length();
    static final int TB_SEPARATOR_LEN_G199 = TB_SEPARATOR_G199.length();
    private static Logger logger = LoggerFactory.getLogger(TETL1ParseImplBase.class);

    public abstract String toTL1String(TETL1Data tl1Data);

    public abstract boolean parse(final byte[] tl1bytes, TETL1Data tl1Data);

    /**
     * 仅校验结束符是否合法，以过滤非法报文
     * 
     * @param tl1bytes 待解析的报文
     * @param tl1Data 解析后的对象
     * @return 解析成功返回TRUE，失败返回FALSE
     */
    boolean parseTerminator(final byte[] tl1bytes, TETL1Data tl1Data) {
        // A message ending in CR LF ';' is marked full and one ending in CR LF '>' is marked not
        // full; any other ending is rejected and the full flag is left as it was.
        String strTL1 = new String(tl1bytes, StandardCharsets.UTF_8);

        if (strTL1.endsWith("\r\n;" )) {
            tl1Data.setFull(true);
            return true;
        } else if (strTL1.endsWith("\r\n>" )) {
            tl1Data.setFull(false);
            return true;
        } else {
            logger.error("The msg terminator is invalid , msg="  + strTL1);
            return false;
        }
    }

    /**
     * 解析报文头，并填充TETL1Data对象的SID&DATETIME字段
     * 
     * @param tl1bytes 待解析的报文头
     * @param tl1Data 解析后的对象
     * @return 解析成功返回TRUE，失败返回FALSE
     */
    boolean parseHead(final byte[] tl1bytes, TETL1Data tl1Data) {
        String strTL1 = new String(tl1bytes, StandardCharsets.UTF_8);
        int len = strTL1.length();

        if (MIN_HEAD_LENGTH > len) {
            logger.error("The length of TL1 msg head is too short,head=" + strTL1);
            return false;
        }

        if (!strTL1.startsWith(MSG_HEAD_START)) {
            logger.error("The msg head is invalidate! msg="  + strTL1);
            return false;
        }

        int pos = MSG_HEAD_START_LEN;
        // The header body runs up to the first '\r' after the prefix, or to the end of the text if
        // there is none.
        int pEnd = strTL1.indexOf('\r', pos);

        if (-1 == pEnd) {
            pEnd = strTL1.length();
        }
        
        // Stores the index of the last header character, the one just before that '\r'.
        tl1Data.setHeaderEndPos(pEnd - 1);
        String tmp = strTL1.substring(pos, pEnd);
        return parseHeadBody(tmp, tl1Data);
    }

    /**
     * 解析报文头体部，获取SID&DATETIME
     * 
     * @param headBody 待解析的报文头体部
     * @param tl1Data 解析后的对象
     * @return 解析成功返回TRUE，失败返回FALSE
     */
    private boolean parseHeadBody(String headBody, TETL1Data tl1Data) {

        // Splitting on single spaces means two adjacent spaces give an empty token and a wrong
        // count, so the body must be exactly "SID DATE TIME".
        String[] strVct = headBody.split(" ");

        if (3 != strVct.length) {
            logger.error("The sid ,date,time in TL1 msg is not correct,msg="  + headBody);
            return false;
        }

        // The SID is stored before the date and time are checked, so a bad date still leaves the
        // SID in tl1Data.
        if (!parseSID(strVct[0], tl1Data)) {
            return false;
        }

        return parseDataTime(strVct[1], strVct[2], tl1Data);
    }

    /**
     * 解析SID
     * 
     * @param sidStr 待解析的sid值
     * @param tl1Data 解析后的对象
     * @return 解析成功返回TRUE，失败返回FALSE
     */
    private boolean parseSID(String sidStr, TETL1Data tl1Data) {

        if ("" .equals(sidStr)) {
            logger.error("The sid is null.");
            return false;
        }

        // SIDs of 1 to 20 characters are accepted.
        if (MAX_SID_LENGTH < sidStr.length()) {
            logger.error("The sid is too long,sid=" + sidStr);
            return false;
        }

        // 101: SID的数据键
        tl1Data.addData(101,sidStr);
        return true;
    }

    /**
     * 解析dateTime
     * 
     * @param dataStr 待解析的日期值
     * @param timeStr 待解析的时间值
     * @param tl1Data 解析后的对象
     * @return 解析成功返回TRUE，失败返回FALSE
     */
    private boolean parseDataTime(String dataStr, String timeStr, TETL1Data tl1Data) {

        // The date must be three '-' separated fields, year-month-day; Integer.parseInt throws
        // NumberFormatException on a non-numeric field instead of returning false.
        String[] dataArr = dataStr.split("-");

        if (3 != dataArr.length) {
            logger.error("The format of date is not correct,date="  + dataStr);
            return false;
        }

        int year = Integer.parseInt(dataArr[0]);
        int month = Integer.parseInt(dataArr[1]) - 1; // index start from 0.
        int day = Integer.parseInt(dataArr[2]);

        String[] timeArr = timeStr.split(":");

        if (3 != timeArr.length) {
            logger.error("The format of time is not correct,time="  + timeStr);
            return false;
        }

        int hrs = Integer.parseInt(timeArr[0]);
        int min = Integer.parseInt(timeArr[1]);
        int sec = Integer.parseInt(timeArr[2]);

        // Worked: year 05 becomes 2005 and 95 becomes 1995, while values of 1000 or more are kept
        // as they are.
        if (year <= 88) {    //两位年份：88及以下视为20xx，其余视为19xx
            year += 2000;
        } else if (year < 1000) {
        	year += 1900;
        }

        // Calendar is lenient by default, so out-of-range fields such as month 13 roll over into
        // the next year instead of failing.
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month, day, hrs, min, sec);
        tl1Data.setDateTime(calendar.getTime());

        return true;
    }

    /**
     * 解析 textBlock块的数据，赋值给tl1Data对象
     * 
     * @param tl1bytes 待解析的报文头体部
     * @param tl1Data 解析后的对象
     * @return 解析成功返回TRUE，失败返回FALSE
     */
    boolean parseTextBlock(final byte[] tl1bytes, TETL1Data tl1Data) {
        String strTL1 = new String(tl1bytes, StandardCharsets.UTF_8);

        // An empty text block is accepted and nothing is added to tl1Data.
        if (0 == strTL1.length()) {
            logger.info("The textblock is null.");
            return true;
        }

        boolean sucess = true;
        if (!checkTextBlockValidate(strTL1)) {
            return false;
        }

        List<String> textLst = getAllText(strTL1);

        int size = textLst.size();

        for (int i = 0; i < size; i++) {
            String tmp = textLst.get(i);

            if (tmp.startsWith("/*" )) {
                sucess = parseComment(tmp, tl1Data);
            } else if (tmp.startsWith("\"" )) {
                sucess = parseQuoteLine(tmp, tl1Data);
            } else {
                sucess = parseUnQuoteLine(tmp, tl1Data);
            }

            //解析失败，则直接返回
            if (!sucess) {
            	logger.error("parseTextBlock() fail,the textBlock is :\n" + strTL1);
            	
                return false;
            }
        }

        return true;
    }

    /**
     * 判断textblock是否合法
     * 
     * @param textBlock 待判断的textBlock
     * @return 合法返回TRUE，不合法返回FALSE
     */
    private boolean checkTextBlockValidate(String textBlock) {

        if (MAX_TB_LENGTH < textBlock.length()) {
            logger.error("The textblock of msg is too long,msg="+textBlock);
            return false;
        }

        // Because TB_SEPARATOR begins with TB_SEPARATOR_G199, this passes for any block that
        // starts with CR LF.
        if ( (!textBlock.startsWith(TB_SEPARATOR)) && (!textBlock.startsWith(TB_SEPARATOR_G199))) {
            logger.error("The textblock is invalid,msg ="+textBlock);
            return false;
        }

        return true;
    }

    /**
     * 按实体分隔符分割字符串
     * 
     * @param textBlock 待拆分的textBlock
     * @return 拆分后的多实体列表
     */
    private List<String> getAllText(String textBlock) {
        //默认为非G199报文解析
        int startCharLen = TB_SEPARATOR_LEN;
        String startChar = TB_SEPARATOR;

        // G.199 layout: the block starts with CR LF but not with CR LF and three spaces, and
        // everything after the CR LF becomes one entry with no further splitting.
        if ((!textBlock.startsWith(TB_SEPARATOR)) && textBlock.startsWith(TB_SEPARATOR_G199)) {
            //进入这个分支，说明是G199报文导入
            startCharLen = TB_SEPARATOR_LEN_G199;
            startChar = TB_SEPARATOR_G199;
            
            List<String> textLstLocal = new ArrayList<String>(1);
            textLstLocal.add (textBlock.substring(startCharLen));

            return textLstLocal;
        }

        String truncateStr = textBlock.substring(startCharLen);

        List<Integer> splitIndexLst = new ArrayList<Integer>();
        // The indices placed in splitIndexLst are used as the start positions of separators inside
        // truncateStr, and each entry is the text between one separator's end and the next
        // separator's start.
        TETL1Util.findSplitIndexLst(truncateStr, startChar, splitIndexLst);

        List<String> textLst = new ArrayList<String>(splitIndexLst.size());

        int curIndex = 0;

        int splitIndex = 0;

        //按分隔符逐段截取，每段为注释、错误码或参数行
        for (int k = 0; k < splitIndexLst.size(); k++) {
            splitIndex = splitIndexLst.get(k);

            textLst.add(truncateStr.substring(curIndex, splitIndex));
            curIndex = splitIndex + startCharLen;
        }

        //把最后一段加入列表
        textLst.add(truncateStr.substring(curIndex));

        return textLst;
    }

    /**
     * 获取注释，并把获取到的注释放入Data中的注释列表
     * 
     * @param comment 待解析的注释
     * @param tl1Data 解析后的对象
     * @return 解析成功返回TRUE，失败返回FALSE
     */
    private boolean parseComment(String comment, TETL1Data tl1Data) {
        if (!comment.endsWith("*/" )) {
            logger.error("Comment is invalidate, no end slash, Comment = " + comment);
            return false;
        }

        comment = comment.substring(2, comment.length() - 2);
        tl1Data.getCommentVct().add(comment);
        return true;
    }

    /**
     * 处理以双引号开始的可能会有属性串的行
     * 
     * @param quoteLine 带处理的quoteLine块
     * @param tl1Data 解析后的对象
     * @return 解析成功返回TRUE，失败返回FALSE
     */
    private boolean parseQuoteLine(String quoteLine, TETL1Data tl1Data) {
        if (!quoteLine.endsWith("\"" )) {
            logger.error("QuoteLine is invalidate, no end quote, quoteLine = " + quoteLine);
            return false;
        }

        // Strips the surrounding quotes, so "\"a:b\"" becomes a:b before it is split on ':'.
        quoteLine = quoteLine.substring(1, quoteLine.length() - 1);

        List<TETL1ParamBlock> pVct = new ArrayList<TETL1ParamBlock>();
        // The list is registered in paramLines before it is filled, so it stays there even when
        // parsing fails.
        tl1Data.getParamLines().add(pVct);

        if (!parseParamLines(quoteLine, pVct)) {
            return false;
        }

        return true;
    }

    /**
     * 处理不以双引号开始的错误码行
     * 
     * @param unQuoteLine 带处理的unQuoteLine块
     * @param tl1Data 解析后的对象
     * @return 解析成功返回TRUE，失败返回FALSE
     */
    private boolean parseUnQuoteLine(String unQuoteLine, TETL1Data tl1Data) {
        // An error code must be exactly four characters; shorter codes fail as well.
        if (ERRCODE_LENGTH != unQuoteLine.length()) {
            logger.error("The error code is too long,code=\"" + unQuoteLine + "\"");
            return false;
        }

        tl1Data.getErrVct().add(unQuoteLine);
        return true;
    }

    /**
     * 分隔PARAMLINES列表
     * 
     * @param strTL1 待解析的字符串
     * @param pVct 解析列表列表
     * @return 解析成功返回TRUE，失败返回FALSE
     */
    private boolean parseParamLines(String strTL1, List<TETL1ParamBlock> pVct) {
        TETL1ParamBlock pBlock = null;

        List<Integer> dummyVec = new ArrayList<Integer>();
        List<String> result = new ArrayList<String>();
        // The line is split on ':' into result, and each piece becomes one parameter block.
        TETL1Util.token(strTL1, ":", result);

        for (String str : result) {

            //如果找不到等号，则说明是定位的参数
            TETL1Util.findSplitIndexLst(str, "=", dummyVec);

            // An empty index list from the '=' search selects a positional block, otherwise a
            // named block; this method returns true once every piece is added.
            if (dummyVec.isEmpty()) {
                pBlock = new TETL1PosParamBlock();
            } else {
                pBlock = new TETL1NameParamBlock();
            }

            pBlock.setStrParam(str);
            pVct.add(pBlock);
        }

        return true;
    }

    /**
     * 产生PARAMLINES
     * 
     * @param params 多PARAMLINES列表
     * @return 合并后的字符串
     */
    String generateParamLines(List<List<TETL1ParamBlock>> params) {
        // An empty outer list and an entity with no blocks both give an empty string, while more
        // than one entity throws.
        if (params.isEmpty()) {
            return "" ;
        }

        //这里只取一个实体
        if (1 != params.size()) {
            throw new IllegalArgumentException("when generate ParamLines，the paramline size != 1");
        }

        List<TETL1ParamBlock> pVct = params.get(0);

        if (pVct.isEmpty()) {
            return "" ;
        }

        int len = pVct.size();

        StringBuffer buf = new StringBuffer();

        // Worked: blocks that render as "a,b" and "c" are joined as "a,b:c".
        for (int i = 0; i < len; i++) {
            if (0 != i) {
                buf.append(":");
            }

            buf.append(pVct.get(i).toString());
        }
        
        return buf.toString();
    }
}
