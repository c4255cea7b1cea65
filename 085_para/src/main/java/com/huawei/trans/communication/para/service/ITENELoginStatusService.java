/*
 * Declares per-element tracking of login state: add, read, delete, update, and test whether a
 * state differs.
 */
package com.huawei.trans.communication.para.service;

public interface ITENELoginStatusService
{
    /**
     * <判断网元登录状态是否改变>
     * @param neId
     * @param state
     * @return
     */
    public boolean isLoginStatusChanged(int neId, int state);

    public void addNeLoginStatus(int neId, int state);

    public int getNeLoginStatus(int neId);

    public void delNeLoginStatus(int neId);
    
    /**
     * Separate from addNeLoginStatus, letting an implementation treat changing an existing entry
     * differently from creating one.
     */
    public void updateNeLoginState(int neId, int state);
}
