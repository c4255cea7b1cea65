/*
 * Dispatches a PRBS test request by prbsTestMode. Mode 0 goes to the PrbsVc4TestImpl service and
 * mode 1 to PrbsVc12TestImpl, each fetched from TEServiceManager on every call. Any other value
 * returns an OPER_NOK result without reaching a device. The remaining members are plain accessors
 * for injected collaborators: the operation logger, get and commit executors, NETCONF action
 * service, GUI type, XML builder and schema manager. prbsTest itself reads none of them.
 */
package com.huawei.trans.ptn.vmtcustom.bittest.impl;

import com.huawei.core.util.common.TEServiceManager;
import com.huawei.trans.ptn.vmtcustom.bittest.inf.PrbsTestInf;
import com.huawei.trans.ptn.vmtcustom.bittest.model.PrbsTestInfo;
import com.huawei.vmf.qat.common.domain.GUIType;
import com.huawei.vmf.qat.common.log.RunLogger;
import com.huawei.vmf.qat.common.rsp.OperResult;
import com.huawei.vmf.qat.common.rsp.OperResultType;
import com.huawei.vmf.qat.service.domain.DeviceForm;
import com.huawei.vmf.qat.service.infomgr.SchemaInfoMgr;
import com.huawei.vmf.qat.service.support.CommitExecutor;
import com.huawei.vmf.qat.service.support.GetExecutor;
import com.huawei.vmf.qat.service.support.OperLoggerWritter;
import com.huawei.vmf.qat.service.support.netconfaction.NetconfActionService;
import com.huawei.vmf.qat.xmlprocessor.infomodel.MOXMLBuilder;

import org.slf4j.Logger;

public class PrbsTestFactory implements PrbsTestInf {

    private static final Logger LOGGER = RunLogger.getRunLogger();

    /**
     * Protected, so subclasses can use it directly as well as through getOperLoggerWritter.
     */
    protected OperLoggerWritter operLoggerWritter;

    private GetExecutor getExecutor;

    /**
     * The commit executor is kept under this name and exposed as setSetExecutor and
     * getSetExecutor.
     */
    private CommitExecutor setExecutor;

    private NetconfActionService netconfActionService;

    private GUIType guiType;

    private MOXMLBuilder moXMLBuilder;

    private SchemaInfoMgr schemaInfoMgr;

    protected OperLoggerWritter getOperLoggerWritter() {

        return operLoggerWritter;
    }

    /**
     * prbsTestInfo must be non-null because its mode is read first. For modes 0 and 1, the chosen
     * implementation's result is returned unchanged. The service lookup is cast to the concrete
     * class, so a registry entry of another type throws ClassCastException.
     */
    @Override
    public OperResult<String, String> prbsTest(DeviceForm deviceForm, PrbsTestInfo prbsTestInfo) {

        if (0 == prbsTestInfo.prbsTestMode) {
            // 进行vc4 prbs测试
            return ((PrbsVc4TestImpl) TEServiceManager.getInstance().getService(PrbsVc4TestImpl.class)).prbsTest(
                    deviceForm, prbsTestInfo);
        }
        else if (1 == prbsTestInfo.prbsTestMode) {
            // 进行vc12 prbs测试
            return ((PrbsVc12TestImpl) TEServiceManager.getInstance().getService(PrbsVc12TestImpl.class)).prbsTest(
                    deviceForm, prbsTestInfo);
        }
        else {
            /*测试模式无效*/
            LOGGER.info("Prbs Test Mode is invalid.");
            // For an unknown mode only the result type is set; the return object keeps whatever
            // OperResult starts with.
            OperResult<String, String> tmpOperResult = new OperResult<String, String>();
            tmpOperResult.setResultType(OperResultType.OPER_NOK);
            return tmpOperResult;
        }
    }

    public void setOperLoggerWritter(OperLoggerWritter operLoggerWritter) {

        this.operLoggerWritter = operLoggerWritter;
    }

    /**
     * @param getExecutor
     *            the getExecutor to set
     */
    public void setGetExecutor(GetExecutor getExecutor) {

        this.getExecutor = getExecutor;
    }

    /**
     * @param setExecutor
     *            the setExecutor to set
     */
    public void setSetExecutor(CommitExecutor setExecutor) {

        this.setExecutor = setExecutor;
    }

    /**
     * @param netconfActionService
     *            the netconfActionService to set
     */
    public void setNetconfActionService(NetconfActionService netconfActionService) {

        this.netconfActionService = netconfActionService;
    }

    /**
     * @param guiType
     *            the guiType to set
     */
    public void setGuiType(GUIType guiType) {

        this.guiType = guiType;
    }

    /**
     * @param moXMLBuilder
     *            the moXMLBuilder to set
     */
    public void setMoXMLBuilder(MOXMLBuilder moXMLBuilder) {

        this.moXMLBuilder = moXMLBuilder;
    }

    /**
     * @param schemaInfoMgr
     *            the schemaInfoMgr to set
     */
    public void setSchemaInfoMgr(SchemaInfoMgr schemaInfoMgr) {

        this.schemaInfoMgr = schemaInfoMgr;
    }

    /**
     * @return the getExecutor
     */
    public GetExecutor getGetExecutor() {

        return getExecutor;
    }

    /**
     * @return the setExecutor
     */
    public CommitExecutor getSetExecutor() {

        return setExecutor;
    }

    /**
     * @return the netconfActionService
     */
    public NetconfActionService getNetconfActionService() {

        return netconfActionService;
    }

    /**
     * @return the guiType
     */
    public GUIType getGuiType() {

        return guiType;
    }

    /**
     * @return the moXMLBuilder
     */
    public MOXMLBuilder getMoXMLBuilder() {

        return moXMLBuilder;
    }

    /**
     * @return the schemaInfoMgr
     */
    public SchemaInfoMgr getSchemaInfoMgr() {

        return schemaInfoMgr;
    }
}
