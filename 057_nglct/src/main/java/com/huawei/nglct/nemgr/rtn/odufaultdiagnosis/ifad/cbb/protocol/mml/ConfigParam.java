package com.huawei.nglct.nemgr.rtn.odufaultdiagnosis.ifad.cbb.protocol.mml;

import java.util.ArrayList;

/**
 * MML command cfg param<br/>
 *
 */
public class ConfigParam {

    /**
     * With ms as units, timeUnitLevel times of each second 1000
     */
    private static final int TIMEUNIT = 1000;

    /**
     * With tenth of a second as a unit, it is 100 milliseconds
     */
    private static final int MINUNIT = 100;

    /**
     * 3 times and then back
     */
    private static final int MULTIPLE = 3;

    /**
     * carry the last prompt
     */
    private static final int CARRYTIME = 3;

    /**
     * Time level
     */
    private int timeUnitLevel = TIMEUNIT;

    /**
     * sleeptime Multiple
     */
    private int sleeptimeMultiple = MULTIPLE;

    /**
     * MML commands to carry prompt's
     */
    private int carryCmdPrompts = CARRYTIME;

    /**
     * MMLWaittime
     */
    private long mmlWaitTime = MINUNIT;

    /**
     * error cmd
     */
    private String erroCmd = "&&aASendErorrCmd&&";

    /**
     * send cmd after login
     */
    private ArrayList<String> sendAfterLogins = new ArrayList<String>(10);

    /**
     * re host Name
     */
    private String reHostName = "[\r|\n]+[\\s]*[<\\[]*(.+)[>\\]#%:] *(\\x07)?$";

    /**
     * re cmd prompt
     */
    private String reCmdPrompt = "[\\S]*?[>\\)\\]#%%:] *(\\x07)?$";

    /**
     * Default regex that matches a newline, then an optional "HRP_" marker and opening brackets
     * before a prompt; the config file overrides it.
     */
    private String prefixCmdPrompt = "[\r|\n]+ *(HRP_.*)?[<\\(\\[]* *";

    /**
     * Default regex for a "Password:" or "User password:" prompt at the end of the buffer,
     * optionally followed by a BEL character.
     */
    private String pwdPrompt = "[\r|\n]+(User )?[pP]assword.?: *(\\x07)?$";

    /**
     * Default regex for "[Y/N]" or "(yes/no)" style confirmation prompts at the end of the buffer.
     */
    private String yesornoPrompt = "[<\\[\\(]*(([Yy]es/[Nn]o)|[Yy]/[Nn])[>\\]\\)] *[:\\?]? *(\\x07)?$";

    /**
     *quit host cmd
     */
    private ArrayList<String> quitHostCmd = new ArrayList<String>(10);

    /**
     * getYesornoPrompt<br/>
     *
     * @return String
     */
    public String getYesornoPrompt() {
        // Returned as a regex string; callers compile it.
        return yesornoPrompt;
    }

    /**
     * setYesornoPrompt<br/>
     *
     * @param yesornoPrompt yesornoPrompt
     */
    public void setYesornoPrompt(String yesornoPrompt) {
        this.yesornoPrompt = yesornoPrompt;
    }

    /**
     * getPrefixCmdPrompt<br/>
     *
     * @return String
     */
    public String getPrefixCmdPrompt() {
        // Used as a prefix in front of a prompt pattern, so it must stay an unanchored fragment.
        return prefixCmdPrompt;
    }

    /**
     * getPasswordPrompt<br/>
     *
     * @return String
     */
    public String getPasswordPrompt() {
        return pwdPrompt;
    }

    /**
     * setPrefixCmdPrompt<br/>
     *
     * @param prefixCmdPrompt prefixCmdPrompt
     */
    public void setPrefixCmdPrompt(String prefixCmdPrompt) {
        this.prefixCmdPrompt = prefixCmdPrompt;
    }

    /**
     * setPasswordPrompt<br/>
     *
     * @param pwdPrompt pwdPrompt
     */
    public void setPasswordPrompt(String pwdPrompt) {
        this.pwdPrompt = pwdPrompt;
    }

    /**
     * getQuitHostCmd<br/>
     *
     * @return ArrayList<String>
     */
    public ArrayList<String> getQuitHostCmd() {
        // Returns the live list, so changes the caller makes alter the shared configuration.
        return quitHostCmd;
    }

    /**
     * setQuitHostCmd<br/>
     *
     * @param quitHostCmd quitHostCmd
     */
    public void setQuitHostCmd(ArrayList<String> quitHostCmd) {
        this.quitHostCmd = quitHostCmd;
    }

    /**
     * getSendAfterLogins<br/>
     *
     * @return ArrayList<String>
     */
    public ArrayList<String> getSendAfterLogins() {
        // Returns the live list, so changes the caller makes alter the shared configuration.
        return sendAfterLogins;
    }

    /**
     * setSendAfterLogins<br/>
     *
     * @param sendAfterLogins sendAfterLogins
     */
    public void setSendAfterLogins(ArrayList<String> sendAfterLogins) {
        this.sendAfterLogins = sendAfterLogins;
    }

    /**
     * getSleeptimeMultiple<br/>
     *
     * @return int
     */
    public int getSleeptimeMultiple() {
        // Defaults to 3 unless sleeptime_multiple in the config file replaces it.
        return sleeptimeMultiple;
    }

    /**
     * setSleeptimeMultiple<br/>
     *
     * @param sleeptimeMultiple sleeptimeMultiple
     */
    public void setSleeptimeMultiple(int sleeptimeMultiple) {
        this.sleeptimeMultiple = sleeptimeMultiple;
    }

    /**
     * getTimeUnitLevel<br/>
     *
     * @return int
     */
    public int getTimeUnitLevel() {
        // Defaults to 1000, the number of milliseconds in a second.
        return timeUnitLevel;
    }

    /**
     * Set the set former ways to millisecond units
     *
     * @param timeUnitLevel int
     */
    public void setTimeUniyLevel(int timeUnitLevel) {
        // The method name is spelled "Uniy", and ConfigParamMgr calls it by that spelling, so
        // renaming it must update that caller too.
        this.timeUnitLevel = timeUnitLevel;
    }

    /**
     * getCarryCmdPrompts<br/>
     *
     * @return int
     */
    public int getCarryCmdPrompts() {
        // Defaults to 3.
        return carryCmdPrompts;
    }

    /**
     * setCarryCmdprompts<br/>
     *
     * @param carryCmdprompts carryCmdprompts
     */
    public void setCarryCmdprompts(int carryCmdprompts) {
        this.carryCmdPrompts = carryCmdprompts;
    }

    /**
     * getErrorCmd<br/>
     *
     * @return String
     */
    public String getErrorCmd() {
        // Defaults to a fixed nonsense command string; the config file can replace it.
        return erroCmd;
    }

    /**
     * setErrorCmd<br/>
     *
     * @param errorCmd errorCmd
     */
    public void setErrorCmd(String errorCmd) {
        this.erroCmd = errorCmd;
    }

    /**
     * getReHostName<br/>
     *
     * @return String
     */
    public String getReHostName() {
        // The default captures the host name between optional brackets in group 1.
        return reHostName;
    }

    /**
     * setReHostName<br/>
     *
     * @param reHostName reHostName
     */
    public void setReHostName(String reHostName) {
        this.reHostName = reHostName;
    }

    /**
     * getReCmdPrompt<br/>
     *
     * @return String
     */
    public String getReCmdPrompt() {
        // Regex string, not compiled, so callers compile it.
        return reCmdPrompt;
    }

    /**
     * setReCmdPrompt<br/>
     *
     * @param reCmdPrompt reCmdPrompt
     */
    public void setReCmdPrompt(String reCmdPrompt) {
        this.reCmdPrompt = reCmdPrompt;
    }

    /**
     * setMMLWaitTime<br/>
     *
     * @param mmlWaitTime mmlWaitTime
     */
    public void setMMLWaitTime(long mmlWaitTime) {
        // Defaults to 100, the value of MINUNIT.
        this.mmlWaitTime = mmlWaitTime;
    }

    /**
     * getMMLWaitTime<br/>
     *
     * @return long
     */
    public long getMMLWaitTime() {
        // The value from the mml_waittime config key when that key parses.
        return mmlWaitTime;
    }
}
