/*
 * Immutable-by-convention key made of network-element ID, token and command code. equals and
 * hashCode both use all three fields, so instances can serve as hash-map keys. A setter called
 * after the key is stored in a hash map changes its hash and makes the entry unreachable.
 */
package com.huawei.nglct.security;

/**
 * V8校验权限的Key
 */
public class TEV8CheckRightKey
{
    /**网元ID*/
    private int neID = -1;

    /**token*/
    private String token = "";
    
    /**cmdCode*/
    private int cmdCode;

    /**
     * 构造方法
     * @param neID 网元id
     * @param token token
     * @param cmdCode 指令码
     */
    public TEV8CheckRightKey(int neID, String token, int cmdCode)
    {
        this.neID = neID;
        this.token = token;
        this.cmdCode = cmdCode;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean equals(Object o)
    {
        if (this == o)
        {
            return true;
        }
        if (o == null || getClass() != o.getClass())
        {
            return false;
        }

        TEV8CheckRightKey that = (TEV8CheckRightKey) o;

        if (neID != that.neID)
        {
            return false;
        }
        if (cmdCode != that.cmdCode)
        {
            return false;
        }
        // The token comparison handles null, so two keys that both have a null token count as
        // equal.
        return token != null ? token.equals(that.token) : that.token == null;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int hashCode()
    {
        // For example, with neID 5, cmdCode 2 and a null token, the result is (5 * 31 + 2) * 31 +
        // 0 = 4867.
        int result = neID;
        result = 31 * result + cmdCode;
        result = 31 * result + (token != null ? token.hashCode() : 0);
        return result;
    }

    /**
     * Get method
     * @return neID
     */
    public int getNeID()
    {
        return neID;
    }

    /**
     * Set method.
     */
    public void setNeID(int neID)
    {
        this.neID = neID;
    }

    /**
     * Get method
     * @return  cmdCode
     */
    public int getCmdCode()
    {
        return cmdCode;
    }

    /**
     * Set method.
     */
    public void setCmdCode(int cmdCode)
    {
        this.cmdCode = cmdCode;
    }

    /**
     * Get method
     * @return token
     */
    public String getToken()
    {
        return token;
    }

    /**
     * Set method.
     */
    public void setToken(String token)
    {
        this.token = token;
    }
}
