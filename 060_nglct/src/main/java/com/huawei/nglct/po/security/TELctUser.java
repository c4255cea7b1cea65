/*
 * Holds one user's stored password as a serializable mutable bean. The password field keeps
 * whatever string the caller sets; the class itself does not encrypt it.
 */
package com.huawei.nglct.po.security;

import java.io.Serializable;
import java.util.Date;

/**
 * Persistent record of a user's password: the user, the password (encrypted,
 * EncryptUtils.encryptAESByte2Str) and when it was set.
 */
public class TELctUser implements Serializable
{
    /**
     * A fixed serialVersionUID lets objects serialized earlier still be read while the fields stay
     * compatible; changing it makes those objects fail to deserialize.
     */
    private static final long serialVersionUID = -3089315062915236541L;

    private int id;

    private String userName;

    private String password;

    private Date time;

    public int getId()
    {
        return id;
    }

    public void setId(int id)
    {
        this.id = id;
    }

    public String getUserName()
    {
        return userName;
    }

    public void setUserName(String userName)
    {
        this.userName = userName;
    }

    public String getPassword()
    {
        return password;
    }

    public void setPassword(String password)
    {
        this.password = password;
    }

    public Date getTime()
    {
        return time;
    }

    /**
     * The Date reference itself is stored, and Date is mutable, so changes the caller makes to it
     * after this call show in this record.
     */
    public void setTime(Date time)
    {
        this.time = time;
    }
}
