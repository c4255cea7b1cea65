/*
 * Starts and stops the PTN device bundle. start() runs fixed steps in order: it registers a file
 * provider and this bundle's jar package, records hashes of the jar's files, and registers itself
 * as a file registerer. It then loads interpreters and model data, registers a line MSP function
 * adapter and hands a set of command codes to the NE communication manager. stop() only
 * unregisters the adapter. The static packageName set in start() is the key for registering and
 * unregistering the adapter, so stop() assumes start() ran first; fbMapping, filled in start(),
 * backs containsResFile().
 */
package com.huawei.nglct.nemgr.device.ptn.bundleactivator;

import com.huawei.core.util.common.TEClassUtil;
import com.huawei.core.util.common.TEJarPackageManager;
import com.huawei.core.util.common.TEServiceManager;
import com.huawei.nglct.bundlemgr.TEBundleSuperActivator;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.xmlinterpreter.TELoadDataUtil;
import com.huawei.nglct.cbb.xmlinterpreter.TEXMLInterpreterRegister;
import com.huawei.nglct.nemgr.neadapter.TENEFuntionAdapterMgr;
import com.huawei.nglct.nemgr.ptn.model.ptn_pub.TEPTNDefineBoardsInterpreter;
import com.huawei.nglct.nemgr.ptn.model.ptn_pub.TEPTNPortNumInterpreter;
import com.huawei.nglct.util.string.IFileRegisterer;
import com.huawei.nglct.util.string.TEFileRegisterer;
import com.huawei.nglct.util.string.TEStringUtils;
import com.huawei.nglct.util.xml.IFileProvider;
import com.huawei.uflight.qxprotocol.TENECommMgr;

import java.util.HashSet;

import org.eclipse.collections.impl.list.mutable.primitive.IntArrayList;
import org.slf4j.Logger;

/**
 * ptn网管设备内部包 启动和停止器类
 */
public class PTNDevBundleActivator extends TEBundleSuperActivator implements IFileRegisterer {
    private static final Logger logger = TELogFactory.getStartupLogger();

    private static final String NE_FILEPATH = "device/ptn/conf/ne.xml";

    /**
     * Starts as the jar name of this class and is replaced by the package's symbolic name in
     * start(), so only the first start log line uses this initial value.
     */
    private static String packageName = TEClassUtil.getJarNameOfClass(PTNDevBundleActivator.class);

    /**
     * Hashes of the files registered from this jar; it stays empty if registration fails, so
     * containsResFile() then answers false for every path.
     */
    private IntArrayList fbMapping = new IntArrayList();

    public static final String TOPIC_PNP_MODULE_RELOAD = "com.huawei.nglct.cbb.pnp.TOPIC_PNP_MODULE_RELOAD";

    public void start() {
        // Wall-clock start time, compared with endTime to log how long startup took.
        long beginTime = System.currentTimeMillis();
        logger.info(packageName + " init start !");
        // Registered before any data is loaded, so the file provider is in place for the loading
        // steps below.
        TEServiceManager.getInstance().registerService(IFileProvider.class.getName(), new TEPTNDevFileProvider());

        // 注册包
        PTNDevJarPackage jarPackage = new PTNDevJarPackage();
        // The symbolic name becomes the key for the jar registration and for the function adapter,
        // and stop() reuses it.
        packageName = jarPackage.getSymbolicName();
        TEJarPackageManager.getInstance().registerJarPackage(packageName, jarPackage);
        try {
            // If this throws, the failure is only logged, this object is not registered as a file
            // registerer, and startup still goes on to load data.
            fbMapping = TEFileRegisterer.registerFiles(jarPackage);
            TEServiceManager.getInstance().registerService(IFileRegisterer.class.getName(), this);
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("PTNDevBundleActivator start fail!", e);
        }

        // 加载静态数据
        loadStaticData();

        // 加载设备模型数据
        loadNeStaticData();

        // 加载设备模型数据，放在加载设备模型之后
        loadNeWhenBundleStart();

        // 注册设备功能适配
        registerFunctionInterface();

        // 设定各设备过滤日志所屏蔽的qxcmd
        addFilterLogCmds();

        long endTime = System.currentTimeMillis();
        // Integer division truncates to whole seconds, so for example 1999 ms logs as 1s.
        logger.info(packageName + "init end ! Using time is " + (endTime - beginTime) / 1000
            + "s");
    }

    public void stop() {
        unregisterFunctionInterface();
    }

    public void registerFunctionInterface() {
        TENEFuntionAdapterMgr.getInstance()
                .registerFunctionInterface(packageName, new TEPTNLineMspAdapter());
    }

    public void unregisterFunctionInterface() {

        // The adapter is looked up by packageName and by the interface name of a fresh
        // TEPTNLineMspAdapter, so the name must match the one registered in
        // registerFunctionInterface().
        TENEFuntionAdapterMgr.getInstance().unregisterFunctionInterface(packageName,
                new TEPTNLineMspAdapter().getInterfaceName());

        TENEFuntionAdapterMgr.getInstance().unregisterFunctionInterface(packageName,
                new TEPTNLineMspAdapter().getInterfaceName());
    }

    @Override
    public boolean containsResFile(String filePaht) {
        // The path is matched by its hash value, not by its text, against the hashes gathered when
        // the jar's files were registered.
        final int hash = TEStringUtils.hashString(filePaht);
        return fbMapping.contains(hash);
    }

    private void addFilterLogCmds() {
        // A set of command codes; any code added twice is kept once.
        final HashSet<Integer> qxCmdSet = new HashSet<>();

        final int NSCMD_IP_ISIS_SET_AUTHENINFO         = 0x7E64; // 设置ISIS区域认证信息
        final int NSCMD_IP_ISIS_GET_AUTHENINFO         = 0x7E65; // 获取ISIS区域认证信息
        final int NSCMD_PTN_ISIS_SET_AUTHENINFO_EX     = 0x8751; // 设置ISIS区域认证信息(扩展)
        final int NSCMD_PTN_ISIS_GET_AUTHENINFO_EX     = 0x8752; // 获取ISIS区域认证信息(扩展)
        final int NSCMD_OSPF_GET_IFAUTH                = 0x8E13; // 获取接口认证
        final int NSCMD_OSPF_SET_IFAUTH                = 0x8E07; // 设置接口认证
        final int NSCMD_OSPF_GET_AREAINFO              = 0x8E14; // 获取区域信息
        final int NSCMD_OSPF_SET_AREAAUTH              = 0x8E08; // 设置区域认证
        final int NSCMD_MPLS_RSVP_GET_AUTHINFO         = 0x7F68;  //获取RSVP认证信息
        final int NSCMD_MPLS_RSVP_SET_AUTHINFO         = 0x7F67;  //设置RSVP认证信息
        final int NSCMD_MPLS_RSVP_GET_AUTHINFO_EX      = 0x84D5;  //获取RSVP认证信息(扩展)
        final int NSCMD_MPLS_RSVP_SET_AUTHINFO_EX      = 0x84D4;  //设置RSVP认证信息(扩展)

        final int NSCMD_ISIS_SET_AREA_AUTHENINFO       = 0x8DAE; // 设置ISIS区域认证信息
        final int NSCMD_ISIS_GET_AREA_AUTHENINFO       = 0x8DAF; // 获取ISIS区域认证信息

        final int NSCMD_PTN_BGP_SET_MD5                = 0x93AC; // 设置MD5
        final int NSCMD_PTN_BGP_GET_PEER               = 0x8729; // 获取全局对等体信息
        final int NSCMD_PTN_BGP_GET_PEER_EX            = 0x9467; // 获取全局对等体信息_扩展
        final int NSCMD_MPLS_LDP_SET_MD5PWD            = 0x8DD2; // 设置LDP的MD5密码
        final int NSCMD_MPLS_LDP_GET_MD5PWD            = 0x8DD3; // 获取LDP的MD5密码

        final int NSCMD_SNMP_ADD_ACCESSINFO            = 0x917D; // 添加SNMP服务信息
        final int NSCMD_SNMP_GET_ACCESSINFO            = 0x917E; // 获取SNMP服务信息
        final int NSCMD_SNMP_ED_ACCESSINFO             = 0x917F; // 修改SNMP服务信息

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

        // Each code in the set is passed to the NE communication manager as a command whose
        // traffic is filtered from the log.
        TENECommMgr.getInstance().addFilterLogCmds(qxCmdSet);
    }

    @Override
    public void loadNeStaticData() {
        // Loads the NE model described by ne.xml under the PTN device conf path.
        TELoadDataUtil.loadNemgrData(NE_FILEPATH);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getDomain() {
        return "ptn";
    }

    private void loadStaticData() {
        TEPTNDefineBoardsInterpreter ptnboardsInterpreter = new TEPTNDefineBoardsInterpreter();
        // Both interpreters are registered under their names before module_macro.xml and the later
        // NE data are loaded during start().
        TEXMLInterpreterRegister.registerInterpreter("ptn_defineboards_interpreter",
                ptnboardsInterpreter);
        TEXMLInterpreterRegister.registerInterpreter("portunm_interpreter",
                new TEPTNPortNumInterpreter());
        // 设备模块宏模型
        TELoadDataUtil.loadModelData("xml/model/module_macro.xml");
    }
}
