/*
 * Holds one parsed script command: a command code, the script line it came from, a "processed"
 * flag and an ordered list of named MML parameters, each with its own list of string values.
 * Values are normalised on the way in by the addPara/setParaValue family. Normalising means
 * appending '$' after a trailing backslash, wrapping in double quotes, or lowercasing. The getPara
 * family undoes this on the way out through decorateStr. Integer values go through TEScriptEnumMgr
 * in both directions, so enum parameters are stored as their names and read back as numbers.
 * converToTEScriptCmdRpc and converFromTEScriptCmdRpc copy the four fields to and from the
 * TEScriptCmdRpc form.
 */
package com.huawei.nglct.cbb.script;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.jni.struct.TEMMLParaStruct;
import com.huawei.nglct.jni.struct.TEScriptCmdRpc;
import com.huawei.nglct.util.string.TEStringUtils;

import java.util.ArrayList;
import java.util.List;

public class TEScriptCmd {

    /** 
     * 命令码
     */
    private int cmdCode;
    /** 
     * 命令参数<br/>
     */
    private List<TEMMLParaStruct> params = new ArrayList<TEMMLParaStruct>();
    /**
     * 脚本行号
     */
    private int lineNo;

    /**
     * 是否已经转化为命令行
     */
    private boolean processed;

    /**
     * 构造函数
     */
    public TEScriptCmd() {
    }

    /**
     * 构造函数
     *
     * @param cmdCode curr cmd code
     * @param params the params
     * @param lineNo the curr line no
     */
    public TEScriptCmd(int cmdCode, List<TEMMLParaStruct> params, int lineNo) {
        this.cmdCode = cmdCode;
        // addAll copies the caller's elements into this object's own list, so later changes to the
        // caller's list do not reach this command; a null list throws here.
        this.params.addAll(params);
        this.lineNo = lineNo;
    }

    /**
     * 从TEScriptCmdRpc转化为TEScriptCmd
     *
     * @param cmd
     * @return
     */
    public static TEScriptCmd converFromTEScriptCmdRpc(TEScriptCmdRpc cmd) {
        TEScriptCmd rpc = new TEScriptCmd();
        rpc.setCmdCode(cmd.getCmdCode());
        rpc.setLineNo(cmd.getLineNo());
        // setParams stores whatever list the rpc getter returns directly as this command's
        // parameter list.
        rpc.setParams(cmd.getParams());
        rpc.setProcessed(cmd.isProcessed());
        return rpc;
    }

    /**
     * 从TEScriptCmd转化为TEScriptCmdRpc
     *
     * @return
     */
    public TEScriptCmdRpc converToTEScriptCmdRpc() {
        TEScriptCmdRpc cmd = new TEScriptCmdRpc();
        cmd.setCmdCode(this.getCmdCode());
        cmd.setLineNo(this.getLineNo());
        // The rpc object receives this command's live parameter list from getParams.
        cmd.setParams(this.getParams());
        cmd.setProcessed(this.isProcessed());
        return cmd;
    }

    /**
     * 获取脚本行号
     *
     * @return 脚本行号
     */
    public int getLineNo() {
        return lineNo;
    }

    /**
     * 命令添加一个paraName的参数，已存在同名参数时仅仅值设置为MMLparaValue
     * 
     * @param paraName 参数名
     * @param paraValue 参数值,该值将进行多余的字符去除和首尾双双引号添加处理（如果字符串头或尾含有双引号则不处理)
     * @param needQuote 如果原参数值是双引号的需要设置为true
     * @param needKeepCase 是否需要保持参数值的大小写
     * @return 成功返回true，否则返回false
     */
    public boolean setParaValue(String paraName, String paraValue, boolean needQuote, boolean needKeepCase) {
        // An empty or null name is rejected before any lookup.
        if (null == paraName || "".equals(paraName)) {
            return false;
        }

        // An empty value is accepted only when it will be quoted; for example, an empty value with
        // needQuote true is stored as two double-quote characters.
        if (null == paraValue || "".equals(paraValue)) {
            if (!needQuote) {
                return false;
            }
        }

        // Lookup here uses getMMLPara, which matches names case-sensitively, whereas the
        // name-based getPara lookups ignore case.
        TEMMLParaStruct para = getMMLPara(paraName);
        if (null != para) {
            para.name = paraName;
            // Any earlier values are dropped, so the parameter ends up with exactly the one
            // normalised value added below.
            para.values.clear();

            // A value ending in a backslash gets a '$' appended; for example, a\ becomes a\$.
            // decorateStr strips this '$' again when reading an unquoted value.
            if ((null != paraValue) && (paraValue.length() > 0) && ('\\' == paraValue.charAt(paraValue.length() - 1))) {
                paraValue = paraValue + '$';
            }
            if (needQuote) {
                paraValue = '\"' + paraValue + '\"';
            } else if (!needQuote && !needKeepCase) {
                // Unquoted values are lowercased unless needKeepCase is set; a quoted value keeps
                // its case.
                paraValue = paraValue.toLowerCase();
            }
            para.values.add(paraValue);
            return true;
        }
        // With no existing parameter of that exact name, a new one is appended at the end of the
        // list.
        return addPara(paraName, paraValue, needQuote, needKeepCase);
    }

    /**
     * 命令添加一个paraname的参数，名字用参数name表示，值用参数value表示
     *
     * @param paraName 参数名
     * @param paraValue 参数值,该值将进行多余的字符去除和首尾双双引号添加处理（如果字符串头或尾含有双引号则不处理)
     * @param needQuote 如果原参数值是双引号的需要设置为true
     * @param needKeepCase 是否需要保持参数值的大小写
     * @return 成功返回true，否则返回false
     */
    public boolean addPara(String paraName, String paraValue, boolean needQuote, boolean needKeepCase) {
        if (null == paraName || "".equals(paraName)) {
            return false;
        }

        if (null == paraValue || "".equals(paraValue)) {
            if (!needQuote) {
                return false;
            }
        }

        // Duplicate names are not checked here; calling addPara twice with the same name gives two
        // list entries, and name lookups return the first one.
        TEMMLParaStruct para = new TEMMLParaStruct();
        para.name = paraName;
        if ((null != paraValue) && (paraValue.length() > 0) && ('\\' == paraValue.charAt(paraValue.length() - 1))) {
            paraValue = paraValue + '$';
        }
        if (needQuote) {
            paraValue = '\"' + paraValue + '\"';
        } else if (!needQuote && !needKeepCase) {
            paraValue = paraValue.toLowerCase();
        }
        para.values.add(paraValue);
        // Parameters keep insertion order, which is the order index-based getPara reads them in.
        params.add(para);
        return true;
    }

    /**
     * 命令添加一个paraname的参数，名字用参数name表示，值用参数value表示
     *
     * @param paraName 参数名
     * @param paraValue 参数值,该值将进行多余的字符去除和首尾双双引号添加处理（如果字符串头或尾含有双引号则不处理)
     * @param hexFormat 是否HEX格式
     * @param needQuote 如果原参数值是双引号的需要设置为true
     * @return 成功返回true，否则返回false
     */
    public boolean addPara(String paraName, int paraValue, boolean hexFormat, boolean needQuote) {
        if (null == paraName || "".equals(paraName)) {
            return false;
        }

        String strVal;
        List<String> hook = new ArrayList<String>();
        // Enum lookup is tried first, so an integer that maps to an enum name is stored as that
        // name, not as a number.
        boolean isEnum = TEScriptEnumMgr.instance().valueI2S(hook, paraValue, cmdCode, paraName, 0);

        if (!isEnum) {
            if (hexFormat) {
                // Hex output here carries a 0x prefix; for example, 255 becomes 0xff.
                strVal = "0x" + Integer.toHexString(paraValue);
            } else {
                strVal = Integer.toString(paraValue);
            }
        } else {
            strVal = hook.get(0);
        }
        // The string overload is called with needKeepCase false, so an unquoted enum name is
        // lowercased.
        return addPara(paraName, strVal, needQuote, false);
    }

    /**
     * 命令添加一个paraname的参数，名字用参数name表示，值用参数value表示,多个参数时用‘&’连接//n {ADD SUBBRD:,&} MEM
     * = 0x3fff&0x3fff&0x3fff&0x3fff, APPLYTYPE = BUNDLE;
     *
     * @param paraName 参数名
     * @param paraValue 参数值列表
     * @param hexFormat 是否HEX格式
     * @param needQuote 如果原参数值是双引号的需要设置为true
     * @return 成功返回true，否则返回false
     */
    public boolean addPara(String paraName, List<Integer> paraValue, boolean hexFormat, boolean needQuote) {
        if (null == paraName || "".equals(paraName)) {
            return false;
        }
        if (null == paraValue || paraValue.size() == 0) {
            return false;
        }
        StringBuffer buf = new StringBuffer();
        int size = paraValue.size();
        // Each integer is converted like the single-value overload and the results are joined by
        // '&'; for example, [1, 2] gives 1&2.
        for (int i = 0; i < size; i++) {
            String strVal;
            List<String> hook = new ArrayList<String>();
            boolean isEnum = TEScriptEnumMgr.instance().valueI2S(hook, paraValue.get(i).intValue(), cmdCode, paraName,
                    0);
            if (!isEnum) {
                if (hexFormat) {
                    // Unlike the single-value overload, no 0x prefix is added here; 255 becomes
                    // ff.
                    strVal = Integer.toHexString(paraValue.get(i).intValue());
                } else {
                    strVal = Integer.toString(paraValue.get(i).intValue());
                }
            } else {
                strVal = hook.get(0);
            }
            if (i != 0) {
                buf.append("&");
            }
            buf.append(strVal);
        }
        // A non-empty list always yields a non-empty string, so the inner addPara only rejects a
        // null or empty name.
        return addPara(paraName, buf.toString(), needQuote, false);
    }

    /**
     * 命令添加一个paraname的参数，名字用参数name表示，值用参数value表示,多个参数时用‘&’连接//n {ALM:} FLTCODE= 1880100059,
     * DISABLESEREAL= {SERIALNO= 123,FLTTYPE= cable&SERIALNO= 124, FLTTYPE=none};
     *
     * @param paraName 参数名
     * @param paraValue 参数值列表
     * @return 成功返回true，否则返回false
     */
    public boolean addPara(String paraName, List<TEScriptCmd> paraValue) {
        if (null == paraName || "".equals(paraName)) {
            return false;
        }
        if (null == paraValue || paraValue.size() == 0) {
            return false;
        }

        // Each nested command becomes one brace group of name=firstValue pairs, and groups are
        // joined by '&'; for example, two commands give {A=1,B=2}&{C=3}.
        StringBuilder buf = new StringBuilder();
        int size = paraValue.size();
        for (int i = 0; i < size; i++) {
            TEScriptCmd cmd = paraValue.get(i);
            // Nested commands without parameters add nothing, not even an empty group.
            if (!cmd.params.isEmpty()) {
                StringBuilder buftemp = new StringBuilder();
                buftemp.append('{');
                int len = cmd.params.size();
                for (int j = 0; j < len; j++) {
                    TEMMLParaStruct para = cmd.params.get(j);
                    // Only the first value of each nested parameter is written; parameters with no
                    // values are skipped.
                    if ((null != para.values) && (!para.values.isEmpty())) {
                        buftemp.append(para.name).append('=').append(para.values.get(0)).append(',');
                    }
                }
                // This drops the trailing comma. If every parameter was skipped, only the '{'
                // remains and the group becomes {}.
                if (buftemp.length() > 1) {
                    buf.append(buftemp.substring(0, buftemp.length() - 1));
                }
                buf.append('}');
                buf.append('&');
            }
        }
        String strVal = "";
        // This removes the final '&'; the shortest possible group text {}& has length 3, so any
        // added group passes this test.
        if (buf.length() > 2) {
            strVal = buf.substring(0, buf.length() - 1);
        }
        // The whole composed text goes through the unquoted, lowercasing path; for example,
        // {SERIALNO=123} is stored as {serialno=123}. An empty result is rejected, so the method
        // returns false when no nested command had parameters.
        return addPara(paraName, strVal, false, false);
    }

    /**
     * 根据给定的名字返回MML脚本命令中的SPECPARAinfo
     *
     * @param paraName 参数名
     * @return 给定参数名在MML脚本命令中的SPECPARAinfo结构，若无则返回null
     */
    public TEMMLParaStruct getMMLPara(String paraName) {
        // Returns the first parameter whose name matches exactly, case included.
        for (int i = 0; i < params.size(); i++) {
            if (params.get(i).name.equals(paraName)) {
                return params.get(i);
            }
        }
        return null;
    }

    /**
     * 获取名为paraName的参数的值
     * @param paraName 参数名
     * @param paraValue 参数值
     * @param needDelete 是否从参数列表中删除参数(参数列表不再发送该参数)
     * @return 获取到paraName的参数且参数值个数为1则返回true 
     */
    public boolean getPara(String paraName, List<String> paraValue, boolean needDelete) {
        boolean finded = false;

        TEMMLParaStruct para = new TEMMLParaStruct();
        // Removal with needDelete happens inside the inner lookup, before the single-value check.
        // A parameter with several values is therefore removed even though false is returned.
        if ((finded = getPara(paraName, para, needDelete) && para.values.size() == 1)) {
            String strVal = para.values.get(0);
            // The one value is unquoted and has its '\$' ending restored by decorateStr before it
            // is appended to the caller's list.
            paraValue.add(decorateStr(strVal));
        }
        return finded;
    }

    /**
     * 
     * 含有多个参数的获取
     * @param paraName 参数名
     * @param paraValue 参数值
     * @param needParaCount 需要的参数个数，0表不检查参数个数
     * @param needDelete 是否从参数列表中删除参数(参数列表不再发送该参数)
     * @return 获取到paraName的参数则返回true
     */
    public boolean getPara(String paraName, List<String> paraValue, int needParaCount, boolean needDelete) {
        boolean finded = false;
        TEMMLParaStruct para = new TEMMLParaStruct();
        // With needParaCount 0 any number of values is accepted; otherwise the count must match
        // exactly.
        if ((finded = getPara(paraName, para, needDelete))
                && (needParaCount == 0 || needParaCount == para.values.size())) {
            int size = para.values.size();
            for (int i = 0; i < size; i++) {
                // These values are appended raw, with quotes and any trailing '$' left in place.
                paraValue.add(para.values.get(i));
            }
        } else {
            finded = false;
        }
        return finded;
    }

    /**
     * 获取名为paraName的参数的整型值
     * <p>方法返回true后，需要判断paraValue的数量，当且仅当数量为1时，参数值获取才成功</p>
     * @param paraName 参数名
     * @param needDelete 是否从参数列表中删除参数(参数列表不再发送该参数)
     * @param paraValue 参数值
     * @return 获取到paraName的参数则返回true
     */
    public boolean getPara(String paraName, boolean needDelete, List<Integer> paraValue) {
        TEMMLParaStruct para = new TEMMLParaStruct();
        if (getPara(paraName, para, needDelete) && para.values.size() == 1) {
            // Surrounding double quotes are trimmed with TEStringUtils.trim before conversion.
            String str = TEStringUtils.trim(para.values.get(0), "\"");
            // The quote-trimmed text is then passed to getIntValue, which runs decorateStr on it
            // again before parsing.
            return getIntValue(paraValue, str, cmdCode, paraName);
        }
        return false;
    }

    /**
     * 获取名为paraName的参数的布尔值
     *
     * @param paraName 参数名
     * @param needDelete 是否从参数列表中删除参数(参数列表不再发送该参数)
     * @param paraValue 参数值
     * @return 获取到paraName的参数则返回true
     */
    public boolean getPara(String paraName, boolean needDelete, boolean[] paraValue) {
        TEMMLParaStruct para = new TEMMLParaStruct();
        String value = null;
        if (getPara(paraName, para, needDelete) && para.values.size() == 1) {
            try {
                value = para.values.get(0);
                // The value is parsed as stored, without decorateStr; any text other than true,
                // case ignored, gives false.
                paraValue[0] = Boolean.parseBoolean(value);
                return true;
            } catch (RuntimeException e) {
                TELogFactory.getNormalLogger().error(
                        String.format("Read a malformed boolean value '%s' during script importing.", value));
                return false;
            }
        }
        return false;
    }

    /**
     * 
     * 含有多个参数的获取
     * <p>方法返回true后，需要判断paraValue的数量，当且仅当数量为1时，参数值获取才成功</p>
     * @param paraName 参数名
     * @param needParaCount 需要的参数个数，0表不检查参数个数
     * @param needDelete 是否从参数列表中删除参数(参数列表不再发送该参数)
     * @param paraValue 参数值
     * @return 获取到paraName的参数则返回true
     */
    public boolean getPara(String paraName, int needParaCount, boolean needDelete, List<Integer> paraValue) {
        boolean found = false;
        TEMMLParaStruct para = new TEMMLParaStruct();
        // Returns true when the parameter exists and the count rule holds, even if no value
        // converts to an integer.
        found = getPara(paraName, para, needDelete) && (needParaCount == 0 || needParaCount == para.values.size());
        if (found) {
            int size = para.values.size();
            for (int i = 0; i < size; i++) {
                // Values that neither parse nor match an enum are skipped, so paraValue can end up
                // shorter than the value count.
                getIntValue(paraValue, para.values.get(i), cmdCode, paraName);
            }
        }
        return found;
    }

    /**
     * 获取索引为index的参数的名字和值
     * @param index 参数列表里的索引值
     * @param paraName 参数名
     * @param paraValue 参数值
     * @return 获取到索引为index的参数且参数值个数为1则返回true
     */
    public boolean getPara(int index, StringBuffer paraName, StringBuffer paraValue) {
        boolean finded = false;
        TEMMLParaStruct para = new TEMMLParaStruct();
        // Same as the name-based single-value read, but by list position and without any removal.
        if ((finded = getPara(index, para) && 1 == para.values.size())) {
            paraName.append(para.name);
            paraValue.append(decorateStr(para.values.get(0)));
        }
        return finded;
    }

    /**
     * 获取索引为index的参数的名字和值,含有多个参数时
     *
     * @param index 参数列表里的索引值
     * @param paraName 参数名
     * @param paraValue 参数值
     * @param paraCount 参数个数，0表不检查参数个数
     * @return 获取到paraName的参数则返回true
     */
    public boolean getPara(int index, StringBuffer paraName, List<String> paraValue, int paraCount) {
        boolean finded = false;
        TEMMLParaStruct para = new TEMMLParaStruct();
        // The index must be non-negative; only the upper bound is checked in the lookup.
        if ((finded = getPara(index, para))) {
            // On a count mismatch, false is returned and both output arguments are left untouched.
            if (paraCount != 0 && paraCount != para.values.size()) {
                return false;
            }
            // Unlike the name-based variants, this clears the caller's list first, so it holds
            // only this parameter's values; the name is still appended to paraName.
            paraValue.clear();
            paraName.append(para.name);
            int size = para.values.size();
            for (int i = 0; i < size; i++) {
                paraValue.add(para.values.get(i));
            }
        }
        return finded;
    }

    /**
     * 获取索引为index的整形参数的名字和值,含有多个参数时
     * <p>方法返回true后，需要判断paraValue的数量，当且仅当数量为1时，参数值获取才成功</p>
     * @param index 参数列表里的索引值
     * @param paraName 参数名
     * @param paraValue 参数值
     * @return 获取到paraName的参数则返回true
     */
    public boolean getPara(int index, StringBuffer paraName, List<Integer> paraValue) {
        TEMMLParaStruct para = new TEMMLParaStruct();
        if (getPara(index, para) && 1 == para.values.size()) {
            paraName.append(para.name);
            // The whole buffer text is used as the enum lookup name, so callers should pass an
            // empty buffer.
            return getIntValue(paraValue, para.values.get(0), cmdCode, paraName.toString());
        }
        return false;
    }

    /**
     * 获取索引为index的整形参数的名字和值,含有多个参数时
     *
     * @param index 参数列表里的索引值
     * @param paraName 参数名
     * @param needParaCount 需要的参数个数，0表不检查参数个数
     * @param paraValue 参数值
     * @return 获取到paraName的参数则返回true
     */
    public boolean getPara(int index, StringBuffer paraName, int needParaCount, List<Integer> paraValue) {
        boolean finded = false;
        TEMMLParaStruct para = new TEMMLParaStruct();
        if ((finded = getPara(index, para))) {
            if (needParaCount != 0 && needParaCount != para.values.size()) {
                return false;
            }
            // Clearing happens only after the count check passes; values that fail conversion are
            // then skipped as in getIntValue.
            paraValue.clear();
            paraName.append(para.name);
            int size = para.values.size();
            for (int i = 0; i < size; i++) {
                getIntValue(paraValue, para.values.get(i), cmdCode, paraName.toString());
            }
        }
        return finded;
    }

    /**
     * 根据参数名，获得该名字的参数内容
     *
     * @param paraName 参数名
     * @param para 参数结构体
     * @param needDelete 是否删除
     * @return 返回true表示获取成功
     */
    public boolean getPara(String paraName, TEMMLParaStruct para, boolean needDelete) {
        int i = 0;
        boolean finded = false;
        int size = params.size();
        while (i < size) {
            TEMMLParaStruct tmpPara = params.get(i);
            // Name matching here ignores case, and the first match in list order wins.
            if (!paraName.equalsIgnoreCase(tmpPara.name)) {
                i++;
                continue;
            }
            para.name = tmpPara.name;
            // Values are appended into the caller's structure. Each caller in this class passes a
            // fresh TEMMLParaStruct so that results do not pile up.
            para.values.addAll(tmpPara.values);
            if (needDelete) {
                // The match is removed by position, so later parameters shift down one index.
                params.remove(i);
            }
            finded = true;
            break;
        }
        return finded;
    }

    /**
     * 根据参数索引，获得参数内容
     *
     * @param index 脚本命令MML参数列表里的参数索引
     * @param para 参数结构体
     * @return 返回true表示获取成功
     */
    public boolean getPara(int index, TEMMLParaStruct para) {
        // Only the upper bound is checked; a negative index throws from params.get.
        if (index >= params.size()) {
            return false;
        }
        TEMMLParaStruct tmpPara = params.get(index);
        para.name = tmpPara.name;
        para.values.addAll(tmpPara.values);
        return true;
    }

    /**
     * 返回脚本命令MML的MML参数列表大小
     *
     * @return MML参数列表的大小
     */
    public int getSize() {
        return params.size();
    }

    /**
     * 返回脚本命令的命令号
     *
     * @return the script operation command code
     */
    public int getCmdCode() {
        return cmdCode;
    }

    public void setCmdCode(int cmdCode) {
        this.cmdCode = cmdCode;
    }

    /**
     * 删除该脚本命令中的所有参数
     */
    public void deleteAllPara() {
        params.clear();
    }

    /**
     * 从字符串中读取整型数值
     *
     * @param intValue 整型值输出结果
     * @param strValue 源字符串
     * @param cmdCode 对应的命令号
     * @param name 参数名字
     * @return 如果字符串能转化为整型数值则返回true，并设置参数intValue为转换结果；否则返回false
     */
    private static boolean getIntValue(List<Integer> intValue, String strValue, int cmdCode, String name) {
        try {
            // The text is decorated first; for example, a stored "12" with quotes parses to 12.
            intValue.add(Integer.parseInt(decorateStr(strValue)));
            return true;
        } catch (NumberFormatException e) {
            // 无法转化为整型， 可能是枚举类型
        }
        List<Integer> hook = new ArrayList<Integer>();
        // The enum fallback looks up the original text, not the decorated one, and only its first
        // mapped integer is used.
        boolean isEnum = TEScriptEnumMgr.instance().valueS2I(hook, strValue, cmdCode, name, 0);
        if (isEnum) {
            intValue.add(hook.get(0));
        }
        return isEnum;
    }

    public boolean isProcessed() {
        return processed;
    }

    public void setProcessed(boolean processed) {
        this.processed = processed;
    }

    /**
     * 美化字符串.主要用于将字符串两端的引号去掉和特殊格式“\$”的处理<br>
     * @param strVal 待美化的字符串
     * @return 美化后的字符串
     */
    protected static String decorateStr(String strVal) {
        // The '$' check runs before the quotes are removed. An unquoted a\$ becomes a\, but a
        // quoted value ends in a quote, so its '$' stays.
        if (strVal.length() > 1 && strVal.charAt(strVal.length() - 1) == '$' && strVal.charAt(strVal.length() - 2) == '\\') {
            strVal = strVal.substring(0, strVal.length() - 1);
        }
        // Each end loses at most one quote; a lone quote character becomes an empty string.
        if (strVal.startsWith("\"")) {
            strVal = strVal.substring(1);
        }
        if (strVal.endsWith("\"")) {
            strVal = strVal.substring(0, strVal.length() - 1);
        }
        return strVal;
    }

    /**
     * The hash uses the same four fields that equals compares, so equal commands hash alike.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + cmdCode;
        result = prime * result + lineNo;
        result = prime * result + ((params == null) ? 0 : params.hashCode());
        // 1231 and 1237 are the constants Boolean.hashCode uses for true and false.
        result = prime * result + (processed ? 1231 : 1237);
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (!(obj instanceof TEScriptCmd))
            return false;
        TEScriptCmd other = (TEScriptCmd) obj;
        if (cmdCode != other.cmdCode)
            return false;
        if (lineNo != other.lineNo)
            return false;
        if (params == null) {
            if (other.params != null)
                return false;
        } else if (!params.equals(other.params))
            return false;
        if (processed != other.processed)
            return false;
        return true;
    }

    @Override
    public String toString() {
        return "TEScriptCmd [cmdCode=" + cmdCode + ", lineNo=" + lineNo + ", processed=" + processed + ", params=" + params + "]";
    }

    /**
     * Returns the live list, so changes made through it alter this command directly.
     */
    public List<TEMMLParaStruct> getParams() {
        return params;
    }

    /**
     * Stores the given list itself, not a copy, replacing the list the constructors filled.
     */
    public void setParams(List<TEMMLParaStruct> params) {
        this.params = params;
    }

    public void setLineNo(int lineNo) {
        this.lineNo = lineNo;
    }
}
