package com.huawei.vmf.adapter.common.imap;

/**
 * Gives the process's message session. One MdpSessionImpl serves every caller, so its bus proxy,
 * event utility and reliable-event proxy are set up once, on first use.
 */
public final class MessageSessionFactory
{
    /**
     * Created once when the class is initialised, so every getSession call returns this same
     * instance.
     */
    private static final IMessageSession SESSION = new MdpSessionImpl();

    private MessageSessionFactory()
    {
    }

    public static IMessageSession getSession()
    {
        return SESSION;
    }
}
