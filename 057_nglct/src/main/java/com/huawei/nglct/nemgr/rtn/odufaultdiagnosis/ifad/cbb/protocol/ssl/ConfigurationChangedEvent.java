/*
 * Fixed set of four SSL configuration change events, each a shared constant carrying an integer ID
 * from 0 to 3. The constructor is private and only these four constants are built, so events can
 * be compared by identity or by getEventID, for example inside a ConfigurationChangedListener.
 */
package com.huawei.nglct.nemgr.rtn.odufaultdiagnosis.ifad.cbb.protocol.ssl;

/**
 * SSL配置改变事件.
 * 
 * 
 */
public final class ConfigurationChangedEvent {
    /**
     * 密钥属性改变.
     */
    public static final int PFX_PASSWORD_CHANGED_ID = 0;

    /**
     * 密钥属性改变.
     */
    public static final ConfigurationChangedEvent PFX_PASSWORD_CHANGED = 
        new ConfigurationChangedEvent(PFX_PASSWORD_CHANGED_ID);

    /**
     * 密钥 文件改变 .
     */
    public static final int PFX_CHANGED_ID = 1;

    /**
     * 密钥 文件改变.
     */
    public static final ConfigurationChangedEvent PFX_CHANGED = 
        new ConfigurationChangedEvent(PFX_CHANGED_ID);

    /**
     * 信任文件属性改变 .
     */
    public static final int TRUST_CERTS_CHANGED_ID = 2;

    /**
     * 信任文件属性改变.
     */
    public static final ConfigurationChangedEvent TRUST_CERTS_CHANGED = 
        new ConfigurationChangedEvent(TRUST_CERTS_CHANGED_ID);

    /**
     * CRL文件属性改变 .
     */
    public static final int CRL_CHANGED_ID = 3;

    /**
     * CRL文件属性改变.
     */
    public static final ConfigurationChangedEvent CRL_CHANGED = 
        new ConfigurationChangedEvent(CRL_CHANGED_ID);

    /**
     * 事件类型ID.
     */
    private int eventID = 0;

    /**
     * 配置属性改变事件类.
     * 
     * @param id 事件ID.
     */
    private ConfigurationChangedEvent(final int id) {
        // The ID is assigned only here and has no setter, so each constant keeps the ID of its
        // paired int constant.
        eventID = id;
    }

    /**
     * 获取事件ID.
     *
     * @return 事件ID
     */
    public int getEventID() {
        return eventID;
    }
}
