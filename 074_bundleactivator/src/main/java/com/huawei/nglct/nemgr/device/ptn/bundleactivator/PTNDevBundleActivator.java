/*
 * Wires the PTN device module into the OSGi framework. On start it publishes a file provider and
 * itself as a file registerer, registers a line MSP adapter under this bundle's symbolic name, and
 * passes a fixed set of QX command codes to the communication manager for log filtering. The hash
 * list built from the bundle's files answers containsResFile. NE data loading runs at start if the
 * bundle that loaded IFileProvider is already active, and again through a listener when the common
 * bundle reports ACTIVE.
 */
package com.huawei.nglct.nemgr.device.ptn.bundleactivator;

import com.huawei.nglct.bundlemgr.TEBundleSuperActivator;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.xmlinterpreter.TELoadDataUtil;
import com.huawei.nglct.nemgr.neadapter.TENEFuntionAdapterMgr;
import com.huawei.nglct.util.string.IFileRegisterer;
import com.huawei.nglct.util.string.TEFileRegisterer;
import com.huawei.nglct.util.string.TEStringUtils;
import com.huawei.nglct.util.xml.IFileProvider;
import com.huawei.uflight.qxprotocol.TENECommMgr;

import gnu.trove.TIntArrayList;

import java.util.HashSet;

import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;
import org.osgi.framework.BundleEvent;
import org.osgi.framework.BundleListener;
import org.osgi.framework.FrameworkUtil;
import org.osgi.framework.ServiceRegistration;

public class PTNDevBundleActivator extends TEBundleSuperActivator implements IFileRegisterer
{
    private ServiceRegistration serviceReg;

    /**
     * Holds the string hashes of this bundle's files; it starts empty, so containsResFile returns
     * false if registration fails.
     */
    private TIntArrayList fbMapping = new TIntArrayList();
    
    private static final String NE_FILEPATH = "device/ptn/conf/ne.xml";

    @Override
    public void start(BundleContext context) throws Exception
    {
        // Published without properties and before the try block, so it stays registered even if
        // file registration fails.
        context.registerService(IFileProvider.class.getName(), new TEPTNDevFileProvider(), null);
        
        try{
            // If registerFiles throws, the registerer service is never published; the failure is
            // only logged and startup carries on.
            fbMapping = TEFileRegisterer.registerFiles(context.getBundle());
            serviceReg = context.registerService(IFileRegisterer.class.getName(), this, null);
        }catch(Exception e){
            TELogFactory.getNormalLogger().error("PTNDevBundleActivator start fail!", e);
        }
        

        // A bundle listener only sees later events, so if this bundle is already ACTIVE its start
        // event has passed and NE data must be loaded here directly.
        Bundle commBundle = FrameworkUtil.getBundle(IFileProvider.class);
        if (commBundle.getState() == Bundle.ACTIVE)
        {
            loadNeWhenBundleStart();
        }

        // Covers the common bundle starting after this one; it can also trigger further loads if
        // that bundle changes state again.
        context.addBundleListener(new ActivatorBundleListener());
        
        registerFunctionInterface(context.getBundle());
        
        addFilterLogCmds();
    }

    @Override
    public void stop(BundleContext context) throws Exception
    {
        serviceReg.unregister();
        
        unregisterFunctionInterface(context.getBundle());
    }

    @Override
    public void registerFunctionInterface(Bundle bundle)
    {
        // A new adapter is registered under this bundle's symbolic name; unregistration removes it
        // by that name plus the adapter's interface name.
        TENEFuntionAdapterMgr.getInstance().registerFunctionInterface(bundle.getSymbolicName(),
                        new TEPTNLineMspAdapter());
    }

    @Override
    public void unregisterFunctionInterface(Bundle bundle)
    {
        TENEFuntionAdapterMgr.getInstance().unregisterFunctionInterface(bundle.getSymbolicName(),
                        new TEPTNLineMspAdapter().getInterfaceName());

        TENEFuntionAdapterMgr.getInstance().unregisterFunctionInterface(bundle.getSymbolicName(),
                        new TEPTNLineMspAdapter().getInterfaceName());
    }

    class ActivatorBundleListener implements BundleListener
    {
        @Override
        public void bundleChanged(BundleEvent event)
        {
            // The state is read live instead of the event type, so any event seen while the common
            // bundle is ACTIVE triggers a load.
            Bundle bundle = (Bundle) event.getSource();
            if ("com.huawei.weblct.common".equals(bundle.getSymbolicName())
                            && bundle.getState() == Bundle.ACTIVE)
            {
                loadNeWhenBundleStart();
            }
        }

    }

    @Override
    public boolean containsResFile(String filePaht)
    {
        // Membership is by hash only: a path whose TEStringUtils.hashString value matches a
        // registered hash is reported as contained.
        int hash = TEStringUtils.hashString(filePaht);
        return fbMapping.contains(hash);
    }
    
    private void addFilterLogCmds(){
        // Collects the QX command codes to filter from logging; the set drops any repeated code.
        HashSet<Integer> qxCmdSet = new HashSet<Integer>();
        int NSCMD_IP_ISIS_SET_AUTHENINFO = 0x7E64;// ISIS认证功能设置
        int NSCMD_IP_ISIS_GET_AUTHENINFO = 0x7E65;// ISIS认证功能查询
        int NSCMD_PTN_ISIS_SET_AUTHENINFO_EX = 0x8751; // ISIS认证功能设置
        int NSCMD_PTN_ISIS_GET_AUTHENINFO_EX = 0x8752; // ISIS认证功能查询
        int NSCMD_OSPF_GET_IFAUTH = 0x8E13;// 接口认证参数查询
        int NSCMD_OSPF_SET_IFAUTH = 0x8E07;// 接口认证参数设置
        int NSCMD_OSPF_GET_AREAINFO = 0x8E14;// 区域信息查询
        int NSCMD_OSPF_SET_AREAAUTH = 0x8E08;// 区域认证参数设置
        int NSCMD_MPLS_RSVP_GET_AUTHINFO = 0x7F68;    //认证属性查询
        int NSCMD_MPLS_RSVP_SET_AUTHINFO = 0x7F67;   // 设置认证属性
        int NSCMD_MPLS_RSVP_GET_AUTHINFO_EX = 0x84D5;    //认证属性查询 ex
        int NSCMD_MPLS_RSVP_SET_AUTHINFO_EX = 0x84D4;   // 设置认证属性 ex
        
        int NSCMD_ISIS_SET_AREA_AUTHENINFO = 0x8DAE;          // 设置ISIS区域认证参数
        int NSCMD_ISIS_GET_AREA_AUTHENINFO = 0x8DAF;//  查询ISIS区域认证参数
        int NSCMD_PTN_BGP_SET_MD5 = 0x93AC;  //对等体连接认证设置
        int NSCMD_PTN_BGP_GET_PEER = 0x8729;  //BGP生效的Peer地址
        int NSCMD_PTN_BGP_GET_PEER_EX = 0x9467;     //BGP生效的Peer地址
        
        int NSCMD_MPLS_LDP_SET_MD5PWD=0x8DD2;     //设置MLDP对端密码
        int NSCMD_MPLS_LDP_GET_MD5PWD=0x8DD3;     //查询MLDP对端密码
        
        int NSCMD_SNMP_ADD_ACCESSINFO = 0x917D; // 增加SNMP管理站
        int NSCMD_SNMP_GET_ACCESSINFO = 0x917E; // 获取SNMP管理站
        int NSCMD_SNMP_ED_ACCESSINFO = 0x917F; // 修改SNMP管理站
        
        qxCmdSet.add(NSCMD_IP_ISIS_SET_AUTHENINFO);
        qxCmdSet.add(NSCMD_IP_ISIS_GET_AUTHENINFO);
        qxCmdSet.add(NSCMD_PTN_ISIS_SET_AUTHENINFO_EX);
        qxCmdSet.add(NSCMD_PTN_ISIS_GET_AUTHENINFO_EX);
        qxCmdSet.add(NSCMD_OSPF_GET_IFAUTH);
        qxCmdSet.add(NSCMD_OSPF_SET_IFAUTH);
        qxCmdSet.add(NSCMD_OSPF_GET_AREAINFO);
        qxCmdSet.add(NSCMD_OSPF_SET_AREAAUTH);
        qxCmdSet.add(NSCMD_MPLS_RSVP_GET_AUTHINFO);
        qxCmdSet.add(NSCMD_MPLS_RSVP_SET_AUTHINFO);
        qxCmdSet.add(NSCMD_MPLS_RSVP_GET_AUTHINFO_EX);
        qxCmdSet.add(NSCMD_MPLS_RSVP_SET_AUTHINFO_EX);
        
        qxCmdSet.add(NSCMD_ISIS_SET_AREA_AUTHENINFO);
        qxCmdSet.add(NSCMD_ISIS_GET_AREA_AUTHENINFO);
        qxCmdSet.add(NSCMD_PTN_BGP_SET_MD5);
        qxCmdSet.add(NSCMD_PTN_BGP_GET_PEER);
        qxCmdSet.add(NSCMD_PTN_BGP_GET_PEER_EX);
        qxCmdSet.add(NSCMD_MPLS_LDP_SET_MD5PWD);
        qxCmdSet.add(NSCMD_MPLS_LDP_GET_MD5PWD);
        
        qxCmdSet.add(NSCMD_SNMP_ADD_ACCESSINFO);
        qxCmdSet.add(NSCMD_SNMP_GET_ACCESSINFO);
        qxCmdSet.add(NSCMD_SNMP_ED_ACCESSINFO);
        
        //记录日志过滤QX
        TENECommMgr.getInstance().addFilterLogCmds(qxCmdSet);
    }
    
    @Override
    public void loadNeStaticData()
    {
        TELoadDataUtil.loadNemgrData(NE_FILEPATH);
    }
    
    @Override
    public String getDomain(){
        return "ptn";
    }
}
