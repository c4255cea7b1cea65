/*
 * Builds a CommunicateArg from flat connection settings, choosing the constructor by auth mode:
 * mode 1 uses username and password, mode 2 uses key file, passphrase and username, and mode 3
 * uses all of them. Login and response timeouts are then set on the result. An unknown mode, or a
 * failing mode-3 constructor, yields null, so callers must check the return value.
 */
package com.huawei.vmf.netconf.service;

import com.huawei.vmf.netconf.common.datadefination.CommunicateArg;
import com.huawei.vmf.netconf.common.error.NetconfException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CommunicationArgFactory
{

    private static final Logger LOGGER = LoggerFactory.getLogger(CommunicationArgFactory.class);

    public static CommunicateArg getCommucateArg(final int authmode, final String devip, final String keyfile,
            final String pwdphrase, final String username, final String password, final int port,
            final int logintimeout, final int rspTimeout)
    {
        // This stays null for any mode other than 1, 2 or 3; the check after the switch relies on
        // that.
        CommunicateArg communicateArg = null;
        switch (authmode)
        {

            case 1:
                communicateArg = new CommunicateArg(devip, username, password, port);
                break;

            case 2:
                communicateArg = new CommunicateArg(devip, keyfile, pwdphrase, port, username);
                break;

            case 3:
                try
                {
                    // Only this constructor is wrapped for NetconfException. Its failure returns
                    // null straight away, skipping the timeout setup and the null log below.
                    communicateArg = new CommunicateArg(devip, keyfile, pwdphrase, username, password, port);
                }
                catch (NetconfException exception)
                {
                    LOGGER.error("build CommunicateArg failed.",exception);
                    return null;
                }
                break;
                
            // An unknown mode leaves the result null, so the null log after the switch also fires,
            // giving two error lines for the same call.
            default:
                LOGGER.error("CommunicationArgFactory:getCommucateArg unkown authmode : {}",authmode);
                break;
        }
        // The timeouts are applied after construction whatever the mode, so all three constructors
        // share this step.
        if (communicateArg != null)
        {
            communicateArg.setLoginTimeout(logintimeout);
            communicateArg.setResponseTimeout(rspTimeout);
        }
        else
        {
            LOGGER.error("getCommucateArg's communicateArg in CommunicationArgFactory is null !");
        }
        return communicateArg;
    }
}
