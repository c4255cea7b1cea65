/*
 * Holds switching-related attributes as plain fields with getters and setters, and no other logic;
 * nothing here checks a value or ties one field to another. The int fields start at -1, and the
 * two channel states start at 0xff (255), until a setter runs. The four condition arrays stay null
 * until they are set, so callers must handle these starting values.
 */
package com.huawei.nglct.nemgr.otn.core.fservice.model;

public class TEAttrsSpec {

	private int confirmSwitchTime = -1;

	private int v8switchmode = -1;
	
	/**
	 * The array setters store the caller's array, and the getters return that same reference.
	 * Changing an element after a set or a get therefore changes this object's contents too.
	 */
	private String[] enableSdCond;

	private String[] enableSfCond;

	private String[] disableSdCond;

	private String[] disableSfCond;
	
	private int currentUnit = -1;
	
	private int switchRequest = -1;

	/**
	 * The cast leaves the value at 255, which differs from the -1 that the other int fields start
	 * at.
	 */
	private int workChannelState = (int)0xff;

	private int pctChannelState = (int)0xff;

	public int getConfirmSwitchTime() {
		return confirmSwitchTime;
	}

	public int getV8switchmode() {
        return v8switchmode;
    }

    /**
	 * @return the enableSdCond
	 */
	public String[] getEnableSdCond() {
		return enableSdCond;
	}

	/**
	 * @return the enableSfCond
	 */
	public String[] getEnableSfCond() {
		return enableSfCond;
	}

	/**
	 * @return the disableSdCond
	 */
	public String[] getDisableSdCond() {
		return disableSdCond;
	}

	/**
	 * @return the disableSfCond
	 */
	public String[] getDisableSfCond() {
		return disableSfCond;
	}

    public int getCurrentUnit() {
		return currentUnit;
	}

	public int getSwitchRequest() {
		return switchRequest;
	}

	public int getWorkChannelState() {
		return workChannelState;
	}

	public int getPctChannelState() {
		return pctChannelState;
	}

	public void setConfirmSwitchTime(int confirmSwitchTime) {
		this.confirmSwitchTime = confirmSwitchTime;
	}

	public void setV8switchmode(int v8switchmode) {
		this.v8switchmode = v8switchmode;
	}

	public void setEnableSdCond(String[] enableSdCond) {
		this.enableSdCond = enableSdCond;
	}

	public void setEnableSfCond(String[] enableSfCond) {
		this.enableSfCond = enableSfCond;
	}

	public void setDisableSdCond(String[] disableSdCond) {
		this.disableSdCond = disableSdCond;
	}

	public void setDisableSfCond(String[] disableSfCond) {
		this.disableSfCond = disableSfCond;
	}

	public void setCurrentUnit(int currentUnit) {
		this.currentUnit = currentUnit;
	}

	public void setSwitchRequest(int switchRequest) {
		this.switchRequest = switchRequest;
	}

	public void setWorkChannelState(int workChannelState) {
		this.workChannelState = workChannelState;
	}

	public void setPctChannelState(int pctChannelState) {
		this.pctChannelState = pctChannelState;
	}
}
