package com.huawei.uflight.necomm.ssl;

/**
 * A closed set of events: the constructor is private, so only these four instances exist and
 * identity comparison is enough.
 */
public final class ConfigurationChangedEvent {
    /**
     * PFX password has been changed.
     */
    public static final int                 PFX_PASSWORD_CHANGED_ID = 0;

    public static final ConfigurationChangedEvent  PFX_PASSWORD_CHANGED    =
            new ConfigurationChangedEvent(PFX_PASSWORD_CHANGED_ID);

    /**
     * PFX has been changed.
     */
    public static final int                 PFX_CHANGED_ID = 1;

    public static final ConfigurationChangedEvent  PFX_CHANGED    =
            new ConfigurationChangedEvent(PFX_CHANGED_ID);

    /**
     * trust certs has been changed.
     */
    public static final int                 TRUST_CERTS_CHANGED_ID = 2;

    public static final ConfigurationChangedEvent  TRUST_CERTS_CHANGED    =
            new ConfigurationChangedEvent(TRUST_CERTS_CHANGED_ID);

    /**
     * CRL has been changed.
     */
    public static final int                 CRL_CHANGED_ID = 3;

    public static final ConfigurationChangedEvent  CRL_CHANGED    =
            new ConfigurationChangedEvent(CRL_CHANGED_ID);

    private int                             eventID;


    /**
     * Creates a new object of type ConfigurationChangedEvent
     *
     * @param id the eventID.
     */
    private ConfigurationChangedEvent(int id) {
        this.eventID = id;
    }

    /**
     * get the eventID.
     *
     * @return the eventID.
     */
    public int getEventID() {
        return this.eventID;
    }

}
