/*
 * Turns a device's NetConfPara login settings into a CommunicateArg and keeps the
 * CommunicationArgumentMgr registry and the session pool for that device IP in step with it.
 * createSessionPool, modifySessionPool and testPoolCommunicateV5V8 build the argument through
 * getCommunicateArg, or update an already registered one through copy. They apply a per-device
 * charset from NetconfParaUtil when one exists and then register the argument. delSessionPool,
 * modifySessionPool and the V5/V8 test also close the device's pooled sessions. The client factory
 * and the session pool are looked up lazily from Activator and cached in instance fields, and
 * public methods report results as int codes where 0 means success.
 */
package com.huawei.vmf.netconf.para.service.impl;

import com.huawei.vmf.adapter.fservice.netconf.para.model.NetConfPara;
import com.huawei.vmf.common.mediation.MessageTempletInfo;
import com.huawei.vmf.netconf.common.datadefination.CommunicateArg;
import com.huawei.vmf.netconf.common.error.NetconfException;
import com.huawei.vmf.netconf.common.service.NetconfAccessInfo;
import com.huawei.vmf.netconf.para.Activator;
import com.huawei.vmf.netconf.para.common.NetconfParaUtil;
import com.huawei.vmf.netconf.service.CommunicationArgumentMgr;
import com.huawei.vmf.netconf.service.INetconfClientFactory;
import com.huawei.vmf.netconf.session.ISessionPool;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The type Netconf Communicate handler
 * 
 */
public class NetconfCommHandler
{
    private static final Logger LOG = LoggerFactory.getLogger(NetconfCommHandler.class);
    /**
     * netconf client工厂类
     */
    private INetconfClientFactory<NetconfAccessInfo> netconfClientFactory;

    /**
     * 连接池实例
     */
    private ISessionPool<NetconfAccessInfo> sessionPool;

    /**
     * 按需从Activator获取netconf client工厂
     */
    private INetconfClientFactory<NetconfAccessInfo> getNetconfClientFactory()
    {
        // The factory is cached after the first non-null lookup; while Activator still returns
        // null, every call looks it up again.
        if (null == netconfClientFactory)
        {
            netconfClientFactory = Activator.getService(INetconfClientFactory.class);
        }
        return netconfClientFactory;
    }

    /**
     * 按需从Activator获取连接池
     */
    private ISessionPool<NetconfAccessInfo> getSessionPool()
    {
        // Uses the same lazy lookup as the client factory, and the same rule applies: a null
        // result is not cached, so the next call tries again.
        if (null == sessionPool)
        {
            sessionPool = Activator.getService(ISessionPool.class);
        }
        return sessionPool;
    }

    /**
     * 创建sessionPool
     * <li>将切换完成后的netconf配置数据刷新到CommunicationArgumentMgr</li>
     * 
     * @param devIp ip
     * @param netconfpara 登录信息配置
     * @return 0成功返回其他值为错误码
     */
    public int createSessionPool(String devIp, NetConfPara netconfpara)
    {
        int result = 0;
        // A null IP or null settings give the same error code as an unsupported auth mode below.
        if (null == devIp || null == netconfpara)
        {
            LOG.error("param is not valid");
            return 1107498880;
        }

        // This is null when the auth mode is not 1, 2 or 3, or when building the mode-3 argument
        // throws.
        CommunicateArg communicateArg = getCommunicateArg(netconfpara, devIp);
        if (communicateArg == null)
        {
            return 1107498880;
        }
        try
        {
            // The charset is optional: when NetconfParaUtil returns null, the CommunicateArg keeps
            // the charset it was built with.
            final String charset = NetconfParaUtil.getCharset(devIp);
            if (null != charset)
            {
                communicateArg.setCharset(charset);
            }
            CommunicationArgumentMgr.addCommunicateArg(communicateArg);
        }
        catch (NetconfException e)
        {
            // A NetconfException from the charset lookup or from registration becomes the returned
            // code instead of 0.
            result = e.getErrorCode();
        }
        return result;
    }

    /**
     * 删除sessionpool
     * 
     * @param netconfPara 登录信息配置
     * @return 0成功返回其他值为错误码
     */
    public int delSessionPool(NetConfPara netconfPara)
    {
        // netconfPara must not be null, because this method does no input check.
        final Integer devId = netconfPara.getDevID();
        final String devIp = netconfPara.getDevIP();
        NetconfAccessInfo netconfAccessInfo = new NetconfAccessInfo(devId, devIp);
        // The access info is given the argument built from the passed settings, which is null for
        // an unsupported auth mode.
        netconfAccessInfo.setCommArg(getCommunicateArg(netconfPara, devIp));

        // The registry entry is removed first and the device's pooled sessions are closed second;
        // 0 is returned whatever either step does.
        CommunicationArgumentMgr.delCommunicateArg(devIp);
        getSessionPool().close(netconfAccessInfo);
        return 0;
    }

    /**
     * 修改连接池
     * <li>将切换完成后的netconf配置数据刷新到CommunicationArgumentMgr</li>
     * <li>并关闭原有的连接池资源</li>
     * 
     * @param netconfpara 登录信息配置
     * @return 0成功返回其他值为错误码
     */
    public int modifySessionPool(NetConfPara netconfpara)
    {
        int result = 0;
        if (null == netconfpara)
        {
            LOG.error("netconfpara is not valid");
            return 1107498879;
        }

        Integer devID = netconfpara.getDevID();
        String devIP = netconfpara.getDevIP();
        // Both values are needed: the IP keys the registry, and the ID and IP together form the
        // access info whose sessions are closed.
        if (null == devID || null == devIP)
        {
            LOG.error("devID or devIP is null. devID={}, devIP={}", devID, devIP);
            return 1107498879;
        }
        try
        {
            boolean create = false;
            // An argument that is already registered is updated in place through copy, so the
            // registry keeps the same object. A new one is built and added only when none exists.
            CommunicateArg communicateArg = CommunicationArgumentMgr.getCommunicateArg(devIP);
            if (communicateArg == null)
            {
                communicateArg = getCommunicateArg(netconfpara, devIP);
                create = true;
            }
            else
            {
                copy(communicateArg, netconfpara);
            }
            final String charset = NetconfParaUtil.getCharset(devIP);
            // communicateArg can be null here when a new one was needed but the auth mode was
            // unsupported.
            if (null != communicateArg && null != charset)
            {
                communicateArg.setCharset(charset);
            }
            if (create)
            {
                CommunicationArgumentMgr.addCommunicateArg(communicateArg);
            }
            // Closing the device's pooled sessions drops connections opened with the old settings,
            // so later sessions come from the updated argument.
            getSessionPool().close(new NetconfAccessInfo(netconfpara.getDevID(), netconfpara.getDevIP()));
            LOG.info("changed netconf para:{}", communicateArg);
        }
        catch (NetconfException e)
        {
            // A NetconfException from the charset lookup, registration or close becomes the
            // returned code, and steps already done are not undone.
            result = e.getErrorCode();
        }
        return result;
    }

    /**
     * 侦测连接池的状态
     * 
     * @param devId 云设备ID
     * @param ip IP地址
     * @param netconfPara netconfpara
     * @param infos 待拼装的信息
     * @return ErrorCode
     */
    public int testPoolCommunicate(Integer devId, final String ip, NetConfPara netconfPara,
        List<MessageTempletInfo> infos)
    {
        if (null == ip)
        {
            // A null IP returns an error code without contacting the client factory.
            LOG.error("IP is null. devId={}, netconfpara={}", devId, netconfPara);
            return 1107498880;
        }

        //无资源按需创建
        return getNetconfClientFactory().testConnective(new NetconfAccessInfo(devId, ip));
    }

    /**
     * 适用于V5、V8版本的侦测
     * 
     * @param devId 云设备ID
     * @param devIp IP地址
     * @param netconfpara netconfpara
     * @param infos 待拼装的信息
     * @return ErrorCode
     */
    public int testPoolCommunicateV5V8(Integer devId, final String devIp, NetConfPara netconfpara,
        List<MessageTempletInfo> infos)
    {
        try
        {
            // Any registered argument and pooled sessions for the IP are dropped first, so the
            // test runs only with the settings passed in.
            CommunicationArgumentMgr.delCommunicateArg(devIp);
            getSessionPool().close(new NetconfAccessInfo(devId, devIp));
            // For example, with auth mode 4, createSessionPool returns its error code and that
            // code is returned here without testing, yet the finally block still runs.
            final int result = createSessionPool(devIp, netconfpara);
            if (result != 0)
            {
                return result;
            }
            //无资源按需创建
            return getNetconfClientFactory().testConnective(new NetconfAccessInfo(devId, devIp));
        }
        finally
        {
            // This cleanup runs on every exit, exceptions included, so the test's argument and
            // sessions do not stay registered afterwards.
            CommunicationArgumentMgr.delCommunicateArg(devIp);
            getSessionPool().close(new NetconfAccessInfo(devId, devIp));
        }
    }

    private void copy(CommunicateArg arg, NetConfPara netconfpara)
    {
        // Every login field of the registered argument is overwritten, including the auth type.
        // Both timeouts must be non-null because they are unboxed.
        arg.setType(netconfpara.getAuthMode());
        arg.setUserName(netconfpara.getUserName());
        arg.setKey(netconfpara.getPrivateKey());
        arg.setPassword(netconfpara.getPassword());
        arg.setPort(netconfpara.getPort());
        arg.setPasswordPhrase(netconfpara.getPasswordPhrase());
        arg.setLoginTimeout(netconfpara.getLoginTimeout().intValue());
        arg.setResponseTimeout(netconfpara.getResponseTimeout().intValue());
    }

    /**
     * 获取通信的CommunicationArg对象
     * 
     * @param netconfpara 登录信息配置
     * @param ip 设备IP
     * @return CommunicateArg
     */
    private CommunicateArg getCommunicateArg(NetConfPara netconfpara, String ip)
    {
        // Each auth mode uses a different CommunicateArg constructor, and the result stays null
        // for any other mode.
        CommunicateArg communicateArg = null;
        // 1: 密码认证, 2: 公钥认证, 3: 两者都用
        switch (netconfpara.getAuthMode())
        {
            case 1:
                communicateArg =
                    new CommunicateArg(ip, netconfpara.getUserName(), netconfpara.getPassword(),
                        netconfpara.getPort().intValue());
                break;
            case 2:
                communicateArg =
                    new CommunicateArg(ip, netconfpara.getPrivateKey(), netconfpara.getPasswordPhrase(),
                        netconfpara.getPort().intValue(), netconfpara.getUserName());
                break;
            case 3:
                try
                {
                    communicateArg =
                        new CommunicateArg(ip, netconfpara.getPrivateKey(), netconfpara.getPasswordPhrase(),
                            netconfpara.getUserName(), netconfpara.getPassword(), netconfpara.getPort().intValue());
                }
                catch (NetconfException e)
                {
                    // Only the combined-mode constructor declares NetconfException; the exception
                    // is logged and swallowed here, so callers only see null.
                    LOG.error("communicateArg fail", e);
                }
                break;
            default:
                break;
        }
        // Timeouts are applied after construction, for every mode, because none of the
        // constructors take them.
        if (communicateArg != null)
        {
            communicateArg.setLoginTimeout(netconfpara.getLoginTimeout().intValue());
            communicateArg.setResponseTimeout(netconfpara.getResponseTimeout().intValue());
        }
        else
        {
            LOG.error("getCommunicateArg's communicateArg in NetconfCommHandler is null !");
        }
        return communicateArg;
    }

}
