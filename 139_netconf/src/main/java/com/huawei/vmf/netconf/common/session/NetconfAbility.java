/*
 * Maps the capability URIs a device announces to bit flags, and tests such flags for a datastore.
 * toAbilities ORs one bit per recognised URI into an int. capable masks single bits of that int,
 * as the operations' capable methods do with the base and XPath bits.
 */
package com.huawei.vmf.netconf.common.session;

import com.huawei.vmf.netconf.common.service.TargetType;

import java.util.Collection;

/**
 * Device abilities as bits, from the capabilities a device announces in its hello.
 */
public final class NetconfAbility
{
    public static final int BASE = 0x1;
    
    public static final int WRITABLE_RUNNING = 0x2;
    
    public static final int CANDIDATE = 0x4;
    
    public static final int CONFIRMED_COMMIT = 0x8;
    
    public static final int ROLLBACK_ON_ERROR = 0x10;
    
    public static final int VALIDATE = 0x20;
    
    public static final int STARTUP = 0x40;
    
    public static final int URL = 0x80;
    
    public static final int XPATH = 0x100;
    
    /**
     * toAbilities has no branch that sets this bit, so a checkpoint datastore tests false unless
     * the bit comes from elsewhere.
     */
    public static final int CHECKPOINT = 0x400;
    
    private static final String CAPABILITY_PREFIX = "urn:ietf:params:netconf:";
    
    private NetconfAbility()
    {
    }
    
    /**
     * Whether a device with these abilities has the datastore; running is always there.
     */
    public static boolean capable(TargetType type, int deviceCapability)
    {
        if (null == type)
        {
            return false;
        }
        switch (type)
        {
            case CDB:
                // E.g. abilities 0x5 (BASE|CANDIDATE): 0x4 & 0x5 = 0x4, so CDB passes. With 0x1
                // the mask gives 0 and CDB fails.
                return CANDIDATE == (CANDIDATE & deviceCapability);
            case STARTUP:
                return STARTUP == (STARTUP & deviceCapability);
            case URL:
                return URL == (URL & deviceCapability);
            case CHECKPOINT:
                return CHECKPOINT == (CHECKPOINT & deviceCapability);
            default:
                return true;
        }
    }
    
    /**
     * Abilities of the capabilities of a hello, e.g. urn:ietf:params:netconf:capability:candidate:1.0
     * gives CANDIDATE; a capability may carry parameters after "?".
     */
    public static int toAbilities(Collection<String> capabilities)
    {
        int abilities = 0;
        // A null collection or a null element throws NullPointerException here.
        for (String capability : capabilities)
        {
            // Trimming and cutting at '?' first lets e.g.
            // urn:ietf:params:netconf:capability:url:1.0?scheme=file reach the url branch.
            String name = capability.trim();
            int paraIndex = name.indexOf('?');
            if (paraIndex >= 0)
            {
                name = name.substring(0, paraIndex);
            }
            // Any URI without the IETF prefix adds no bit.
            if (!name.startsWith(CAPABILITY_PREFIX))
            {
                continue;
            }
            name = name.substring(CAPABILITY_PREFIX.length());
            // Matching up to the trailing colon accepts any version, so base:1.0 and base:1.1 both
            // give BASE. The colon also stops a longer name that merely starts the same from
            // matching.
            if (name.startsWith("base:"))
            {
                abilities |= BASE;
            }
            else if (name.startsWith("capability:writable-running:"))
            {
                abilities |= WRITABLE_RUNNING;
            }
            else if (name.startsWith("capability:candidate:"))
            {
                abilities |= CANDIDATE;
            }
            else if (name.startsWith("capability:confirmed-commit:"))
            {
                abilities |= CONFIRMED_COMMIT;
            }
            else if (name.startsWith("capability:rollback-on-error:"))
            {
                abilities |= ROLLBACK_ON_ERROR;
            }
            else if (name.startsWith("capability:validate:"))
            {
                abilities |= VALIDATE;
            }
            else if (name.startsWith("capability:startup:"))
            {
                abilities |= STARTUP;
            }
            else if (name.startsWith("capability:url:"))
            {
                abilities |= URL;
            }
            else if (name.startsWith("capability:xpath:"))
            {
                abilities |= XPATH;
            }
        }
        // Duplicate URIs do no harm because OR is idempotent. An empty collection gives 0, which
        // fails every check that needs BASE.
        return abilities;
    }
}
