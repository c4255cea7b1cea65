package com.huawei.nglct.jni.struct;

/**
 * Request to check login tokens; TEJNICheckTokenRsp answers with one result per token.
 */
public class TEJNICheckTokenReq extends TEJNIGnlReq
{
    /**
     * The array is stored as given, so later changes by the caller show here. When it is null,
     * toString prints "null", since Arrays.toString accepts null.
     */
    private String[] tokens;

    public TEJNICheckTokenReq()
    {
    }

    public TEJNICheckTokenReq(String[] tokens)
    {
        this.tokens = tokens;
    }

    public String[] getTokens()
    {
        return tokens;
    }

    public void setTokens(String[] tokens)
    {
        this.tokens = tokens;
    }

    @Override
    public String toString()
    {
        return "TEJNICheckTokenReq [tokens=" + java.util.Arrays.toString(tokens) + "]";
    }
}
