/*
 * Mutable state of one NE's challenge login: NE id, login state from TEChallengLoginConst, message
 * type, code and text, a warning screen payload, and PNP update and finished flags.
 * TEChallengLoginCache stores these objects keyed by NE id. A new instance starts in NE_NOLOGIN
 * with MSG_COMMAND, code 0, empty text, no warning data and both flags false.
 */
package com.huawei.nglct.nelist;

public class TEChallengLoginData {

    /** 网元ID */
    private int neid;
	/**
	 * The field is public, so it can be written directly as well as through setFinished.
	 */
	public boolean isFinished = false;
    /** 登录状态 */
    private int loginSatus = TEChallengLoginConst.NE_NOLOGIN;
    /** 消息类型（0命令，1事件） */
    private int msgType = TEChallengLoginConst.MSG_COMMAND;
    /** Code码 */
    private int msgCode = 0;
    /** 消息描述 */
    private String msgInfor = "";
    /** 警告框显示的信息 */
    private TEWarningScreenData waringInfoData = null;
    /** 是否为PNP更新 */
    private boolean isPNPUpdate = false;
    
    /**
     * Only neid is set here. Every other field keeps the default listed above.
     */
    public TEChallengLoginData(int neid) {
		super();
		this.neid = neid;
	}

	public int getNeid() {
        return this.neid;
    }

    public void setNeid(int neid) {
        this.neid = neid;
    }

    public int getLoginSatus() {
        return loginSatus;
    }

    public void setLoginSatus(int loginSatus) {
        this.loginSatus = loginSatus;
    }

    public int getMsgType() {
        return msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public int getMsgCode() {
        return msgCode;
    }

    public void setMsgCode(int msgCode) {
        this.msgCode = msgCode;
    }

    public String getMsgInfor() {
        return msgInfor;
    }

    public void setMsgInfor(String msgInfor) {
        this.msgInfor = msgInfor;
    }

    public TEWarningScreenData getWaringInfoData() {
        return waringInfoData;
    }

    public void setWaringInfoData(TEWarningScreenData waringInfoData) {
        this.waringInfoData = waringInfoData;
    }

    public boolean isPNPUpdate(){
        return isPNPUpdate;
    }

    public void setPNPUpdate(boolean isPNPUpdate){
        this.isPNPUpdate = isPNPUpdate;
    }

    public boolean isFinished(){
    	return isFinished;
    }

    public void setFinished(boolean isFinished){
    	this.isFinished = isFinished;
    }
    
	@Override
	public String toString() {
		// Leaves out isFinished, isPNPUpdate and the warning screen data, so two objects with the
		// same output text can still differ in those fields.
		return "TEChallengLoginData [neid=" + neid + ", loginSatus=" + loginSatus + ", msgCode=" + msgCode
				+ ", msgInfor=" + msgInfor + ", msgType=" + msgType + "]";
	}
    
}
