/*
 * Wraps an injected PnpHandler for plug-and-play requests. getPnp passes the device details
 * straight to the handler. getDevTypePnP loads a NETCONF template by ID, builds communication
 * arguments from the template's login fields and the device IP, and asks the handler for the
 * device type with version "1.0".
 */
package com.huawei.trans.devicemgr.devimpl;

import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.fservice.netconf.para.model.NetconfTemplate;
import com.huawei.vmf.common.pnp.service.PnpHandler;
import com.huawei.vmf.netconf.common.datadefination.CommunicateArg;
import com.huawei.vmf.netconf.service.CommunicationArgFactory;

import java.util.Arrays;
import java.util.Collection;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class QueryPnp
{
    private static final Logger log = LoggerFactory.getLogger( QueryPnp.class );

    /**
     * Set through setPnpHandler; both request methods dereference it, so it must be set before
     * either runs.
     */
    private PnpHandler pnpHandler;

    public void getPnp(String deviceType, String deviceVersion, String deviceIP,
            Integer devId )
    {
        pnpHandler.getPackage(deviceType, deviceVersion, deviceIP, devId,
                null );
    }

    /**
     * Returns 0 after the handler call, the first constant when no template has that ID, and the
     * second when a VMFException is raised in the try block. Only VMFException is caught, so a
     * non-numeric templateId throws NumberFormatException to the caller.
     */
    public int getDevTypePnP( String devIp,String templateId )
    {
        try
        {
            
            IDao dao = DaoFactory.getInstance().getDefaultVmfDao( null );
            
            // The template carries only its ID and serves as the key for queryByKey; the first
            // match then replaces it.
            NetconfTemplate template = new NetconfTemplate();
            template.setTemplateID(
                    Integer.valueOf( templateId ) );
            Collection<NetconfTemplate> templates = dao.queryByKey(
                    NetconfTemplate.class, Arrays.asList( template ), false );
            
            if(templates.isEmpty())
            {
                // 模板不存在
                return 1107498867;
            }
            
            template = templates.iterator().next();
            CommunicateArg commArg = CommunicationArgFactory.getCommucateArg(
                    template.getAuthMode(), devIp, template.getPrivateKey(),
                    template.getPasswordPhrase(), template.getUserName(),
                    template.getPassword(), template.getPort(),
                    template.getLoginTimeout(), template.getResponseTimeout() );
            pnpHandler.getDevTypePnpp( devIp, "1.0", commArg );
        }
        catch ( VMFException e )
        {
            log.error( "getDevTypePnP exception", e );
            return 1107498880;
        }
        return 0;
    }

    public PnpHandler getPnpHandler()
    {
        return pnpHandler;
    }

    public void setPnpHandler( PnpHandler pnpHandler )
    {
        this.pnpHandler = pnpHandler;
    }

}
