package com.huawei.nglct.nemgr.rtn.odufaultdiagnosis.ifad.cbb.protocol.mml;

import com.huawei.nglct.nemgr.rtn.odufaultdiagnosis.ifad.cbb.util.file.FileOperation;
import com.huawei.nglct.nemgr.rtn.odufaultdiagnosis.ifad.cbb.util.file.SafeFileUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 用户配置文件管理器，提供单例模式<br/>
 */
public final class ConfigParamMgr {
    /**
     * Shared by the singleton and created when the class loads.
     */
    private static final Logger logger = LoggerFactory.getLogger(ConfigParamMgr.class.getName());

    /**
     * Never read in this class; the file actually loaded is CFG_PATH_DIR plus CFGNAME.
     */
    private static final String FILEPATH = "cfg/protocol_param.properties";

    /**
     * Resolves to <user dir>/app/ifad.app.collect/etc/comm/ and ends with a separator, so a file
     * name can be appended directly.
     */
    private static final String CFG_PATH_DIR = new StringBuffer().append(FileOperation.getUserDir())
            .append(File.separatorChar).append("app").append(File.separatorChar)
            .append("ifad.app.collect").append(File.separatorChar).append("etc")
            .append(File.separatorChar).append("comm").append(File.separatorChar).toString();

    /**
     * time level
     */
    private static final String TIMEUNITLEVEL = "time_unit_level";

    /**
     * cfg name
     */
    private static final String CFGNAME = "comm_cliparam_cfg.properties";

    /**
     * commamd carries previous tips
     */
    private static final String CARRYCMDPROMPTS = "carry_cmd_prompts";

    /**
     * sleeptime multiple
     */
    private static final String SLEEPTIMEMULTIPLE = "sleeptime_multiple";

    /**
     * error cmd
     */
    private static final String ERRORCMD = "error_cmd";

    /**
     * quit host cmd
     */
    private static final String QUITHOSTCMD = "quit_host_cmd";

    /**
     * re host name
     */
    private static final String REHOSTNAME = "re_host_name";

    /**
     * re cmd prompt
     */
    private static final String RECMDPROMPT = "re_cmd_prompt";

    /**
     * prefix cmd prompt
     */
    private static final String PREFIXPROMPT = "prefix_prompt";

    /**
     * code prompt
     */
    private static final String PASS_WORD_PROMPT = "code_prompt";

    /**
     * cmd send after login
     */
    private static final String SENDCMDAFTERLOGIN = "send_cmd_after_login";

    /**
     * yes or no prompt
     */
    private static final String YESORNOPROMPT = "yesorno_prompt";

    /**
     * splitChar
     */
    private static final String SPLITCHAR = "-";

    /**
     * sole instance
     */
    private static ConfigParamMgr instance = new ConfigParamMgr();

    /**
     * Config param
     */
    private ConfigParam cliparam;

    /**
     * Constructor<br/>
     */
    private ConfigParamMgr() {
        // Built with defaults first, so any key missing or failing after this point keeps its
        // ConfigParam default.
        cliparam = new ConfigParam();
        // Creates the directory if it is absent before reading the file.
        Properties propertyCfg = readFile();
        // parserCliParam already catches NumberFormatException itself, so this outer catch only
        // covers a throw from elsewhere.
        try {
            parserCliParam(cliparam, propertyCfg);
        } catch (NumberFormatException ex) {
            logger.error("parser cli protocol param failed.");
        }
    }

    /**
     * readConfig()<br/>
     *
     * @return ConfigParam
     */
    public ConfigParam readConfig() {
        // Returns the shared instance; every caller sees changes made through its setters.
        return cliparam;
    }

    /**
     * getInstance<br/>
     *
     * @return ConfigParamMgr
     */
    public static ConfigParamMgr getInstance() {
        // Created eagerly when the class is initialised, so the config file is read once, at first
        // use of the class.
        return instance;
    }

    /**
     * read file between user cfg and default cfg and store the content.<br/>
     *
     * @return Properties content from configFile
     */
    private Properties readFile() {
        // The return value is ignored, so a failure to create the directory only shows up when the
        // file read comes back empty.
        ensureDirExist();
        // CFG_PATH_DIR already ends with a separator.
        String userCfgPath = CFG_PATH_DIR + CFGNAME;
        // What this returns for a missing file depends on FileOperation.
        return FileOperation.getInformationFile(userCfgPath);
    }

    /**
     * parser properties<br/>
     *
     * @param cliCfgParam clicfgparam
     * @param pro pro
     */
    private void parserCliParam(ConfigParam cliCfgParam, Properties pro) {
        // Keys are applied in order, and the first bad number stops the rest. For example, a
        // non-numeric carry_cmd_prompts leaves every later setting at its default.
        try {
            // A missing key gives parseInt a null, which throws NumberFormatException and is
            // caught below.
            cliCfgParam.setCarryCmdprompts(Integer.parseInt(pro.getProperty(CARRYCMDPROMPTS)));
            // A missing string key leads to a NullPointerException from replace, which is caught
            // below like a bad number.
            cliCfgParam.setErrorCmd(pro.getProperty(ERRORCMD).replace("\"", ""));

            // slipt with the SPLITCHAR
            String quitHostCmd = pro.getProperty(QUITHOSTCMD).replace("\"", "");
            // Double quotes are removed before splitting, so "a-b" becomes [a, b].
            cliCfgParam.setQuitHostCmd(parse(quitHostCmd));

            // Quotes are stripped from the properties value, so a regex cannot contain a literal
            // double quote.
            cliCfgParam.setPrefixCmdPrompt(pro.getProperty(PREFIXPROMPT).replace("\"", ""));
            cliCfgParam.setPasswordPrompt(pro.getProperty(PASS_WORD_PROMPT).replace("\"", ""));
            cliCfgParam.setYesornoPrompt(pro.getProperty(YESORNOPROMPT).replace("\"", ""));
            cliCfgParam.setReCmdPrompt(pro.getProperty(RECMDPROMPT).replace("\"", ""));
            cliCfgParam.setReHostName(pro.getProperty(REHOSTNAME).replace("\"", ""));

            // slipt by the SPLITCHAR
            String sendAfterLoginSuccess = pro.getProperty(SENDCMDAFTERLOGIN).replace("\"", "");
            // A value with no "-" gives a list of one element; an empty value gives [""].
            cliCfgParam.setSendAfterLogins(parse(sendAfterLoginSuccess));
            // Integer keys are read after the string keys, so a bad integer here does not undo the
            // string settings already applied.
            cliCfgParam.setSleeptimeMultiple(Integer.parseInt(pro.getProperty(SLEEPTIMEMULTIPLE)));
            cliCfgParam.setTimeUniyLevel(Integer.parseInt(pro.getProperty(TIMEUNITLEVEL)));
            // This key is a literal string here rather than a constant.
            cliCfgParam.setMMLWaitTime(Long.parseLong(pro.getProperty("mml_waittime")));
        } catch (NumberFormatException | NullPointerException e) {
            // Settings applied before the failing key are kept; the rest stay at their defaults.
            logger.error("parserCliParam() failed: " + e.getClass().getSimpleName());
        }
    }

    /**
     * use this method to Make sure the current directory exists.<br/>
     *
     * @return boolean exists or not and make it if not
     */
    private boolean ensureDirExist() {
        // Can create nested directories in one call.
        File userCfgDirFile = SafeFileUtil.newFile(CFG_PATH_DIR);
        if (!userCfgDirFile.exists()) {
            // Returns false when the directory could not be created.
            boolean mkdirSuc = userCfgDirFile.mkdirs();
            return mkdirSuc;
        }
        return true;
    }

    /**
     * parse split result<br/>
     *
     * @param value read file string builder
     * @return result list
     */
    private ArrayList<String> parse(String value) {
        // Use the "-" split parse
        String[] values = value.split(SPLITCHAR);
        // The array is copied into a resizable ArrayList so callers can add to or remove from the
        // result.
        List<String> valuesList = Arrays.asList(values);
        ArrayList<String> lstValue = new ArrayList<String>(10);
        lstValue.addAll(valuesList);
        return lstValue;
    }
}
