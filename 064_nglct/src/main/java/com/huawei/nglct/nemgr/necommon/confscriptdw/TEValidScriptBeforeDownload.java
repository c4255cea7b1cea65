/*
 * Checks a configuration script before it is imported to an NE, and runs the inherited processing
 * only if the check passes. The check needs the named local file to exist. It then scans the file
 * line by line for the first ":cfg-nepara:" line that carries a neid value and compares that
 * value, as a string, with the full NE ID of the current NE. On failure, a Datainterface with the
 * error message is logged and returned, and the superclass is not called.
 */
package com.huawei.nglct.nemgr.necommon.confscriptdw;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.util.io.TEFileUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;

/**
 * 配置导入脚本前,校验脚本是否合法(暂时只校验脚本的neid）
 * <br>
 */
public class TEValidScriptBeforeDownload extends TENEExplorerBean {

    /**
     * 常量：文件找不到
     */
    private static final int FILE_NOT_FOUND = 1090781211;

    /**
     * 常量：搜索的neid和网元本身不匹配
     */
    private static final int NEID_DISACCORD = 1090617362;

    /**
     * 常量：无效代码
     */
    private static final int INVALID = 43138;

    /**
     * 常量："标记1"
     */
    private static final String SIGN1 = ":cfg-nepara:";

    /**
     * 常量："标记2"
     */
    private static final String SIGN2 = "neid";

    /**
     * 在执行功能大类处理前，检验参数.
     *
     * @param neid
     *            the neid
     * @param subFunc
     *            the sub func
     * @param inputData
     *            the input data
     * @param memeryData
     *            the memery data
     * @param user
     *            the user
     * @param ipAddress
     *            the ip address
     * @return the datainterface
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
        Datainterface memeryData, String user, String ipAddress) {
        // parseFile reads this field rather than a parameter, so it must be set before validation
        // runs.
        this.neid = neid;
        if (!validBeforePerform(neid, subFunc, inputData)) {
            // outputData was filled by validBeforePerform with the message of the last check that
            // failed.
            writeLog(neid, subFunc, inputData, user, ipAddress, outputData);
            return outputData;
        }
        return super.performBussinessProcess(neid, subFunc, inputData, memeryData, user, ipAddress);
    }

    /**
     * Valid before perform.
     *
     * @param neid
     *            the neid
     * @param subFunc
     *            the sub func
     * @param inputData
     *            the input data
     * @return true, if successful
     */
    private boolean validBeforePerform(int neid, SubFunc subFunc, Datainterface inputData) {
        boolean result = true;
        // 判断本地文件是否存在
        int errcode;
        RowParams row = inputData.getBussinessParams().getRowParams(0);
        // The fileName parameter of the first business row is trimmed and resolved through
        // TEFileUtil.getPath, the same way parseFile resolves it.
        String scriptFile = row.getParam("fileName").getValue().trim();
        File confFile = new File(TEFileUtil.getPath(scriptFile));
        if (!confFile.exists()) {
            outputData = new Datainterface();
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(FILE_NOT_FOUND));
            result = false;
        }
        // 解析脚本文件的内容
        errcode = parseFile(scriptFile);
        // When this check fails, its new Datainterface replaces any one set above, so its message
        // is the one returned.
        if (errcode != 0) {
            outputData = new Datainterface();
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(errcode));
            result = false;
        }

        return result;
    }

    /**
     * 解析脚本文件的内容.
     *
     * @param filename
     *            the filename
     * @return the int
     */
    private int parseFile(String filename) {
        BufferedReader in = null;
        String strNEID = null;

        try {
            in = new BufferedReader(new FileReader(TEFileUtil.getPath(filename)));
        } catch (FileNotFoundException e) {
            TELogFactory.getNormalLogger().error("not find file:" + filename);
            // A file that cannot be opened returns FILE_NOT_FOUND at once, before any line is
            // read.
            return FILE_NOT_FOUND; // 找不到文件
        }
        try {
            if (in != null) {
                String line;
                while ((line = in.readLine()) != null) {
                    // 查找第一个符号
                    boolean isFind = false;
                    int index = line.indexOf(SIGN1);
                    if (index != -1) {
                        // 截取第一个符号之后的参数列表，逐个查找neid
                        String[] lines = line.substring((SIGN1.length() + 1), (line.length() - 1)).trim().split(",");
                        for (int j = 0; j < lines.length; j++) {
                            // An element matches only if "neid" appears after its first character.
                            // The value runs from two characters past '=' up to, but not
                            // including, the last character, so the element ' neid="12"' yields
                            // "12".
                            if (lines[j].indexOf(SIGN2) > 0) {
                                strNEID = lines[j].substring(lines[j].indexOf('=') + 2, lines[j].length() - 1);
                                isFind = true;
                                break;
                            }
                        }

                    }
                    // 搜索到neid，则停止
                    if (isFind) {
                        // Scanning stops at the first line with a matching element; later lines
                        // are not read.
                        break;
                    }
                }
            }
        } catch (IOException e) {
            // A read error is only logged, and any neid found before it is still checked below.
            TELogFactory.getNormalLogger().error("TEValidScriptBeforeDownload.parseFile() fail!", e);
        } finally {
            try {
                in.close();
            } catch (IOException e) {
                TELogFactory.getNormalLogger().error("TEValidScriptBeforeDownload.parseFile() fail!", e);
            }
        }
        if (strNEID == null) {
            // If no line yields a neid, the script is reported as INVALID.
            return INVALID; // 无效脚本文件
        }
        // The field neid is mapped to its physical ID and then to the full NE ID string, which
        // must equal the script's value exactly.
        int phyNEID = TEConfigurationDataMgr.getInstance().getNEID(neid);
        if (TEConfigurationDataMgr.getInstance().getFullNeID(phyNEID).equals(strNEID)) {
            return 0;
        } else {
            return NEID_DISACCORD; // 脚本中的neid与网元不一致
        }
    }

}
