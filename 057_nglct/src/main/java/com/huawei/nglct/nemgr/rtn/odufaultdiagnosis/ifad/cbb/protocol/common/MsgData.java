/*
 * Holds one command's echoed reply for serialization: the command, its message type, the reply
 * text, the last prompt, a completion flag and a send time stamped when the object is built; the
 * task flag, command id and state start at their defaults and are set later through setters.
 */
package com.huawei.nglct.nemgr.rtn.odufaultdiagnosis.ifad.cbb.protocol.common;

import java.io.Serializable;
import java.util.Calendar;

public class MsgData implements Serializable {
    /**
     * Fixed serialization version; changing it stops earlier serialized instances from being read
     * back.
     */
    private static final long serialVersionUID = 20090909L;
    private String cmd = ""; // 接收到的命令
    private String msgType = ""; // 消息类型，大消息还是小消息
    private String msg = ""; // 命令对应的回显信息
    private String timeSended = ""; // 命令发送时间
    private String prompt; // 最后一条消息内容
    private boolean isComplete; // 是否成功接收到命令完整的结束标志,即命令的最后提示符
    private boolean isTaskMsg; // 标识是否是任务信息
    private int cmdId; // 命令ID号
    private boolean state; //消息状态

    public MsgData(String cmd, String msgType, String msg, String lastPrompt, boolean isComplete) {
        this.cmd = cmd;
        this.msgType = msgType;
        this.msg = msg;
        this.prompt = lastPrompt;
        this.isComplete = isComplete;
        Calendar calendar = Calendar.getInstance();
        // Formats the current local time as 24-hour hours, minutes and seconds, e.g. 14:05:09; the
        // date is dropped, so stamps from different days can be equal.
        this.timeSended = String.format("%1$tH:%1$tM:%1$tS", calendar);
    }

    public int getCmdId() {
        return cmdId;
    }

    public void setCmdId(int cmdId) {
        this.cmdId = cmdId;
    }

    public String getCmd() {
        return cmd;
    }

    public void setCmd(String cmd) {
        this.cmd = cmd;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getTimeSended() {
        return timeSended;
    }

    public void setTimeSended(String timeSended) {
        this.timeSended = timeSended;
    }

    public String getLastPrompt() {
        return prompt;
    }

    public void setLastPrompt(String lastPrompt) {
        this.prompt = lastPrompt;
    }

    /**
     * The flag is set only by the constructor, since the class has no setter for it.
     */
    public boolean isComplete() {
        return isComplete;
    }

    public boolean isTaskMsg() {
        return isTaskMsg;
    }

    public void setTaskMsg(boolean isTaskMsg) {
        this.isTaskMsg = isTaskMsg;
    }
    
    public void setState(boolean state)
    {
    	this.state=state;
    }
    public boolean isState() {
        return state;
    }
    
	public String getMsgType() {
		return this.msgType;
	}
	
	public void setMsgType(String msgType) {
		this.msgType=msgType;
	}
}
