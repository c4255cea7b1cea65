package com.huawei.nglct.wnemgrprocess;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TENEMgrInterface;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.explorer.TEWNEMgrBusinessInterface;
import com.huawei.nglct.explorer.beanplugin.TEBeanPluginIF;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.device.ne.TENETypeUtil;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;

/**
 * Public class for bussiness process.
 */
public final class TEWNEMgrBussinessProcess {
    private static final String TENEEXPLORERBEAN_CLASSNAME;

    private static int GET_DATA_FROM_NE;

    private static int GET_DATA_FROM_MEMORY;

    static {
        TENEEXPLORERBEAN_CLASSNAME = "com.huawei.nglct.explorer.TENEExplorerBean";
        GET_DATA_FROM_NE = 1;
        GET_DATA_FROM_MEMORY = 0;
    }

    /**
     * prevent creating tewnemgrBusinessProcess instance
     */
    private TEWNEMgrBussinessProcess() {
    }

    /**
     * perform wnemgr bussiness process.(first perform bussiness bean and then
     * perform wnemgr bussiness process)
     * 
     * @param neid
     *            the ne id
     * @param subFunc
     *            the sub function
     * @param inputData
     *            the input data
     * @param memeryData
     *            the data in memory
     * @param nmUser
     *            the nm user who executed the operate
     * @param ipAddress
     *            the ip address of client
     * @param flag
     *            used for distinguish getting data from ne or memery
     * @return the data after wnemgr bussiness process, may be null
     * @throws InstantiationException
     *             the InstantiationException
     * @throws IllegalAccessException
     *             the IllegalAccessException
     * @throws ClassNotFoundException
     *             the ClassNotFoundException
     */
    public static Datainterface performWNEMgrBussinessProcess(int neid,
            SubFunc subFunc,
            Datainterface inputData,
            Datainterface memeryData,
            String nmUser,
            String ipAddress,
            int flag) throws InstantiationException, IllegalAccessException,
        ClassNotFoundException {
        Datainterface allData = processBeanBussiness(neid, subFunc, inputData,
                memeryData, nmUser, ipAddress, flag);
        String wnemgrBusClassMapping = subFunc.getWnemgrBussinessMapping();
        // A null mapping is treated as blank, so the trim below cannot throw.
        if (null == wnemgrBusClassMapping) {
            wnemgrBusClassMapping = "";
        }
        TEWNEMgrBusinessInterface binf = null;
        boolean isSingleMode = !TESysManagerBean.getInstance()
                .isIntegratedStatus();
        boolean isDefaultProcess = isSingleMode
                || "".equals(wnemgrBusClassMapping.trim());
        // Business classes are loaded by reflection only in integrated mode with a non-blank
        // mapping; in single mode the mapping is ignored even when configured.
        if (!isDefaultProcess) {
            // The mapping must name a public class with a public no-argument constructor that
            // implements TEWNEMgrBusinessInterface, or a reflective exception or
            // ClassCastException escapes to the caller.
            binf = (TEWNEMgrBusinessInterface) Class
                    .forName(wnemgrBusClassMapping.trim()).newInstance();
            // The loaded class works on the same allData object that the bean step produced, so
            // any changes it makes are visible in the returned value.
            binf.perfomWNEMgrBussinessProcess(neid, inputData, allData);
        }
        // Error text is rewritten only after both business steps, so messages added by the wnemgr
        // class are also replaced.
        internationalizationErrMsg(allData, neid);
        return allData;
    }

    /**
     * process bean bussiness, get data from ne or memery
     * 
     * @param neid
     *            neId
     * @param subFunc
     *            subFunc object
     * @param inputData
     *            input data
     * @param memeryData
     *            memery data
     * @param nmUser
     *            nm user
     * @param ipAddress
     *            ip address
     * @param flag
     *            used for distinguish getting data from ne or memery
     * @return Datainterface data after process
     * @throws InstantiationException
     *             InstantiationException
     * @throws IllegalAccessException
     *             IllegalAccessException
     * @throws ClassNotFoundException
     *             ClassNotFoundException
     */
    private static Datainterface processBeanBussiness(int neid,
            SubFunc subFunc,
            Datainterface inputData,
            Datainterface memeryData,
            String nmUser,
            String ipAddress,
            int flag) throws InstantiationException, IllegalAccessException,
        ClassNotFoundException {
        Datainterface allData = null;
        String classMapping = getClassMappingStr(subFunc, neid);
        TENEMgrInterface neMgrBean = null;
        // A NE read always runs a bean, falling back to TENEExplorerBean when no mapping resolves,
        // and passes null instead of the memory data.
        if (flag == GET_DATA_FROM_NE) {
            if (classMapping == null) {
                neMgrBean = (TENEMgrInterface) Class
                        .forName(TENEEXPLORERBEAN_CLASSNAME).newInstance();
            } else {
                neMgrBean = (TENEMgrInterface) Class.forName(classMapping)
                        .newInstance();
            }
            setBeanPlugin(neMgrBean, subFunc);
            allData = neMgrBean.performBussinessProcess(neid, subFunc,
                    inputData, null, nmUser, ipAddress);
        } else if (flag == GET_DATA_FROM_MEMORY && null != classMapping) {
            neMgrBean = (TENEMgrInterface) Class.forName(classMapping)
                    .newInstance();
            setBeanPlugin(neMgrBean, subFunc);
            allData = neMgrBean.performBussinessProcess(neid, subFunc,
                    inputData, memeryData, nmUser, ipAddress);
        }
        // A flag other than the two constants also yields null.
        return allData;
    }

    /**
     * get class mapping string
     * 
     * @param subFunc
     *            subFunc object
     * @param neid
     *            neid
     * @return String class mapping string
     */
    private static String getClassMappingStr(SubFunc subFunc, int neid) {
        String classMapping = subFunc.getClassMapping();
        String interClassMapping = subFunc.getInterClassMapping();
        String v8ClassMapping = subFunc.getV8ClassMapping();
        
        //在v8平台下且V8的mapping不为空，则使用V8平台的处理类进行业务处理
        if (TESysManagerBean.getInstance().isV8Status()
                && null != v8ClassMapping
                && !"".equals(v8ClassMapping)) {
            return v8ClassMapping;
        }
        
        //非集成模式下处理V8设备的特定业务
        if(!TESysManagerBean.getInstance().isIntegratedStatus()){
            TENE ne = TENEListMgr.getInstance().getNE(neid);
            if (null != v8ClassMapping
                    && !"".equals(v8ClassMapping)
                    && ne != null
                    && TESysManagerBean.getInstance().isV8Ver(ne.getHostVersion())
                    && ((2100242 == subFunc.getCode()) 
                            || (2100241 == subFunc.getCode()))) {
                //设备为V8版本，并且配置了v8平台的后台类
                return v8ClassMapping;
            }
        }
        //不是V8平台，在集成平台下，使用集成类的处理方式
        if (TESysManagerBean.getInstance().isIntegratedStatus()
                && null != interClassMapping
                && !"".equals(interClassMapping)) {
            return interClassMapping;
        }
        // This may be null, which makes the caller use the default explorer bean for NE reads and
        // skip memory reads.
        return classMapping;
    }

    /**
     * praseBeanPlugin
     * 
     * @param beanPluginStr beanPluginStr
     * @return TEBeanPluginIF
     */
    private static TEBeanPluginIF praseBeanPlugin(final String beanPluginStr) {
        TEBeanPluginIF beanPlugin = null;
        try {
            // A null argument would throw NullPointerException here; callers pass only non-empty
            // strings.
            beanPlugin = (TEBeanPluginIF) Class.forName(beanPluginStr.trim())
                    .newInstance();
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error(
                    "Bean Plugin init fail: " + beanPluginStr, e);
        }
        return beanPlugin;
    }

    /**
     * set bean plugin of the sub function to bean mgr
     * 
     * @param neMgrBean
     *            TENEMgrInterface
     * @param subFunc
     *            SubFunc
     */
    private static void setBeanPlugin(final TENEMgrInterface neMgrBean,
            final SubFunc subFunc) {
        // Plugins are attached only in integrated mode.
        if (!TESysManagerBean.getInstance().isIntegratedStatus()) {
            return;
        }
        String beanPluginStr = subFunc.getBeanPlugin();
        if (null == beanPluginStr || beanPluginStr.isEmpty()) {
            return;
        }
        try {
            // Only TENEExplorerBean instances accept a plugin; beans of other classes are left
            // unchanged without any log entry.
            if (neMgrBean instanceof TENEExplorerBean) {
                TENEExplorerBean bean = (TENEExplorerBean) neMgrBean;
                TEBeanPluginIF beanPlugin = praseBeanPlugin(beanPluginStr);
                bean.setBeanPluginIF(beanPlugin);
            }
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error(
                    "Bean Plugin init fail: " + beanPluginStr, e);
        }

    }

    /**
     * internationalization error message
     * 
     * @param allData
     *            datainterface
     * @param neid
     *            neid
     */
    private static void internationalizationErrMsg(Datainterface allData,
            int neid) {

        TENE ne = TENEListMgr.getInstance().getNE(neid);
        if (null == ne) {
            return;
        }
        // Only PFE device types are translated, and only when the language is not "en", because
        // the English text is used as it stands.
        if (!TENETypeUtil.isPFEDeviceType(ne.getNEType())) {
            return;
        }
        if (TESysManagerBean.getInstance().getlanguage().equals("en")) {
            return;
        }
        // A null result from the bean step ends here, after the NE and language checks.
        if (null == allData) {
            return;
        }

        String pfeRes = "tl1marine" + File.separator + "res" + File.separator
                + "errorinfores.ini";

        // The resource file is resolved per NE, so each NE can use its own errorinfores.ini.
        TEResourceUtil res = TEGetFilePath.getResource(neid, pfeRes);
        RowParams[] rowParams = allData.getBussinessParams().getRowParams();
        for (RowParams rowParam : rowParams) {
            RowErrors[] rowErrors = rowParam.getRowErrors();
            for (RowErrors rowError : rowErrors) {
                String errorinfo = rowError.getErrorMessage().getErrorinfo();
                // The original error text is the lookup key, and the value from the resource
                // replaces it in place.
                String newErrInfo = res.getString(errorinfo);
                rowError.getErrorMessage().setErrorinfo(newErrInfo);
            }
        }
    }

}
