/*
 * Base class for script file access: getOneCommand, writeCommand, setCurrNEID,
 * getCmdCodeOfCurrCmd, getScriptType, getVersion and getScriptFileName return false, 0 or an empty
 * string, and two methods do nothing. The only state is a line counter and a preconfiguration
 * flag.
 */
package com.huawei.nglct.cbb.script;

/**
 * 脚本文件字符串读写操作类.<br>
 * 
 */
public class ScriptFile {
    
    /**
     * Not assigned here, so getCurrentLineNO reports 0 unless a subclass or same-package code sets
     * it.
     */
    protected int curLine;
    
    protected boolean preConfigState;
    
    public boolean getOneCommand(TEScriptCmd command) {
        return false;
    }
    
    public boolean writeCommand(TEScriptCmd command) {
        return false;
    }
    
    public void writeAnnotationCommand() {
        
    }
    
    public boolean setCurrNEID(int neID) {
        return false;
    }
    
    public int getScriptType() {
        return 0;
    }
    
    /**
     * 设置脚本文件的预配置状态.<br>
     * 
     * @param newIfPreConfigFile 是否为预配置文件.
     * @return false .
     */
    public boolean setPreConfitState(boolean newIfPreConfigFile) {
        // Stores the flag but still returns false.
        preConfigState = newIfPreConfigFile;
        return false;
    }
    
    public int getVersion() {
        return 0;
    }
    
    public boolean getCmdCodeOfCurrCmd(int curCmdCode) {
        return false;
    }
    
    public void sendDescription(String str) {
        
    }
    
    public String getScriptFileName() {
        return "";
    }
    
    public int getCurrentLineNO() {
        return curLine;
    }
    
}
