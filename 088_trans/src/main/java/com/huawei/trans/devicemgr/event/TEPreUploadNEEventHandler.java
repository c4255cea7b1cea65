/*
 * Prepares a network element for upload when the synchronous pre-upload event arrives, working on
 * the TETransNE carried in the event. processEvent runs fixed steps in order. It stops if
 * communication has failed, refreshes the stored version, then picks and registers a charset. It
 * then reads system attributes over netconf and updates the name, then the sysoid and type after a
 * license check sent as a synchronous message, and finally loads communication parameters. Each
 * change to the NE is wrapped in startModify and save; a failing step returns an EventResponse
 * with its error code and skips every later step.
 */
package com.huawei.trans.devicemgr.event;

import com.huawei.core.util.asn.AsnUtil;
import com.huawei.core.util.errorcode.Result;
import com.huawei.core.util.event.EventHandlerAnnotation;
import com.huawei.core.util.event.NemgrEventType;
import com.huawei.core.util.imap.ConfigureUtil;
import com.huawei.nglct.nemgr.f_interface.bscfg.AsnV8TransCreateNeReq;
import com.huawei.nglct.nemgr.f_interface.bscfg.AsnV8TransCreateNeRsp;
import com.huawei.trans.basemoadapter.mo.TETransNE;
import com.huawei.trans.common.devicecache.TEDeviceCache;
import com.huawei.trans.common.devicecache.model.TETransDevicePara;
import com.huawei.trans.communication.para.impl.TENECommStatusMgr;
import com.huawei.trans.devicemgr.devimpl.TEQueryDevBasicInfoForNetconfBean;
import com.huawei.trans.devicemgr.devmgr.TENeCommuPara;
import com.huawei.trans.devicemgr.service.TEServiceFactory;
import com.huawei.uflight.event.client.EventResponse;
import com.huawei.uflight.event.client.IEvent;
import com.huawei.uflight.event.client.IEventListener;
import com.huawei.uflight.event.client.MapEvent;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.imap.IMessageSession;
import com.huawei.vmf.adapter.common.imap.MdpSessionImpl;
import com.huawei.vmf.adapter.framework.service.DefaultMOService;
import com.huawei.vmf.adapter.framework.service.IMOService;
import com.huawei.vmf.adapter.framework.translation.schema.QuerySchemaTranslatorContext;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevSysInfo;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevTypeInfo;
import com.huawei.vmf.common.common.DefaultConstants;
import com.huawei.vmf.qat.common.rsp.QatOperException;

import java.io.File;
import java.math.BigInteger;
import java.util.Arrays;
import java.util.Collection;
import java.util.Map;

import org.apache.commons.collections4.MapUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

/** Handler For pre upload ne request.
 */

@EventHandlerAnnotation(topic = "com.huawei.trans.datamgr.handler.PRE_UPLOAD_EVENT", type = NemgrEventType.SYNC_EVENT)
public class TEPreUploadNEEventHandler implements IEventListener {
    private final Logger logger = LoggerFactory.getLogger(TEPreUploadNEEventHandler.class);

    /**
     * Key in the netconf attribute map whose value becomes the NE's sysoid and selects its device
     * type.
     */
    public static final String SYSOID = "sysObjectId";
    private static final String SYSTEMINFO_XPATH = "/system";
    /**
     * Resolved under the external application path when the class loads; together with the
     * "/system" xpath it selects which netconf attributes processEvent reads.
     */
    private static final String SYSTEMSCHEMAPATH = DefaultConstants.getExtAppPath() + File.separator + "conf" + File.separator + "qat"
            + File.separator + "vmtschema" + File.separator + "device" + File.separator + "system.xsd";
    /**
     * Communication status value that makes processEvent reject the event before any device query
     * is sent.
     */
    public static final int COMMSTATE_FAILED = 3;

    /**
     * Command code of the synchronous create-NE message that isDevLicenseExist sends.
     */
    public static final int TE_CMDCODE_CREATE_NE_FROM_V8TRANS = 2180909;

    /**
     * Reads the device's charset with a one-attribute schema query through a new DefaultMOService.
     * Returns null when the poll reports a non-zero error code, yields no rows or throws
     * VMFException; otherwise returns the charset of the first row.
     */
    public String getCharset(int devID) {
        String strCharset = null;
        DevSysInfo devSysInfo = null;
        IMOService pollService = new DefaultMOService();
        devSysInfo=new DevSysInfo();
        devSysInfo.setDevID(devID);
        // The cached device name is copied only when the cache holds the device; the query is sent
        // either way.
        DevSysInfo device = TEDeviceCache.getInstance().getDevice(devID);
        if(device!=null) {
            devSysInfo.setDevName(device.getDevName());
        }
        QuerySchemaTranslatorContext queryContext = new QuerySchemaTranslatorContext(devID);
        queryContext.addQueryAttributes(devSysInfo.getFeatureName(), devSysInfo, Arrays.asList("charset"));
        pollService.addQueryJob(queryContext);

        try {
            pollService.poll();

            // The error is looked up with the same DevSysInfo that was queued, so that object must
            // stay the one passed to addQueryAttributes.
            ErrorInfo errorInfo = (ErrorInfo) pollService.getErrorInfo(devSysInfo);
            if (0 != errorInfo.getErrorCode()) {
                return strCharset;
            }

            QuerySchemaTranslatorContext queryResultContext = (QuerySchemaTranslatorContext) pollService.getQueryContext(devID);
            Collection<DevSysInfo> queryResult = queryResultContext.getQueryResult(DevSysInfo.class);
            if (!CollectionUtils.isEmpty(queryResult)) {
                DevSysInfo tmpDevSysInfo = queryResult.iterator().next();
                strCharset = tmpDevSysInfo.getCharset();
            }
        } catch (VMFException e) {
            logger.error("doQueryDeviceCharset from NEs fail:", e);
        }
        return strCharset;
    }

    /**
     * Synchronized, so one handler instance works on a single NE at a time. An event that is not a
     * MapEvent gets response code 0 with no work done.
     */
    public synchronized EventResponse processEvent(IEvent event) {
        int iret = 0;
        if (event instanceof MapEvent) {

            /*
             * stop if communication with the ne has failed
             */
            MapEvent preCreateEvent = (MapEvent) event;

            // The NE must be stored under the TETransNE class name; its communication status is
            // checked first so no query is tried on a link already marked failed.
            TETransNE neobj = (TETransNE) preCreateEvent.getObject(TETransNE.class.getName());
            if (TENECommStatusMgr.getInstance().getNeCommStatus(neobj.getNEID()) == COMMSTATE_FAILED) {
                iret = 1090617352;
                return new EventResponse(iret);
            }

            /*
             * set ne version
             */
            Result<Map<String, String>> result = TEServiceFactory.getNEQxCommonOperationService().queryNEBasicAttr(neobj);
            // The version changes only when the query succeeds and returns a non-empty hostVersion
            // that differs from the stored one; any failure here is only logged and processing
            // continues.
            if (result.isSucess() && result.getResultObj() != null) {
                String neVersion = result.getResultObj().get("hostVersion");
                if (!StringUtils.hasLength(neVersion)) {
                    logger.error("devVersion is empty. neid=" + neobj.getDevID());
                } else {
                    if (!neVersion.equals(neobj.getVersion())) {
                        neobj.startModify();
                        neobj.setVersion(neVersion);
                        neobj.save();
                        logger.info("TEPreUploadNEEventHandler(): setVersion,neid=:" + neobj.getDevID() + ",version=" + neVersion);
                    }
                }
            } else {
                logger.info("TEPreUploadNEEventHandler(): get ne version failed :" + neobj.getDevID());
            }

            /*
             * set charset
             */
            String strNEVersion = neobj.getVersion();
            // Versions that support only UTF-8 skip the device query. Otherwise a found charset is
            // saved when it differs and is registered; a null result registers UTF-8 and leaves
            // the stored charset unchanged.
            if (ConfigureUtil.IsOnlySupportUTF8(strNEVersion)) {
                TENECommMgr.getInstance().putCharset(neobj.getDevID().intValue(), "UTF-8");
            } else {
                String strCharset = getCharset(neobj.getDevID());
                if (strCharset != null) {
                    if (!strCharset.equals(neobj.getCharset())) {
                        neobj.startModify();
                        neobj.setCharset(strCharset);
                        neobj.save();
                    }
                    TENECommMgr.getInstance().putCharset(neobj.getDevID().intValue(), strCharset);
                } else {
                    TENECommMgr.getInstance().putCharset(neobj.getDevID().intValue(), "UTF-8");
                }
            }
            /*
             * query system info from netconf
             */
            TEQueryDevBasicInfoForNetconfBean queryBean = new TEQueryDevBasicInfoForNetconfBean(neobj.getDevIP(), neobj.getNEID());
            Map<String, String> attrsMap = null;
            try {
                // Any exception leaves attrsMap null, so processing then stops at the empty check
                // below.
                attrsMap = queryBean.queryAttrisBySchemaXpath(SYSTEMSCHEMAPATH, SYSTEMINFO_XPATH);

            } catch (QatOperException e) {
                logger.error("TEPreUploadNEEventHandler():query schema failed! neid=" + neobj.getDevID(), e);
                iret = e.getErrorCode();
            } catch (Exception e) {
                logger.error("TEPreUploadNEEventHandler():query schema failed! neid=" + neobj.getDevID(), e);
                iret = 1090744359;
            }
            // A null or empty attribute map ends processing here, so name, type and communication
            // parameters stay as they were.
            if (MapUtils.isEmpty(attrsMap)) {
                if (neobj.getDevID() != null) {
                    logger.error(String.format("TEPreUploadNEEventHandler():query schema failed!neid is:%s", neobj.getDevID()));
                } else {
                    logger.error("Unkown dev for TEPreUploadNEEventHandler.");
                }
                iret = 1090744359;
                return new EventResponse(iret);
            }

            /*
             * set ne name if the pre-create name check passes
             */
            String nename = "";
            if (null != attrsMap && attrsMap.containsKey("sysName")) {
                nename = attrsMap.get("sysName");
            }

            // After trimming, a blank sysName or one equal to the fixed default (ignoring case) is
            // treated as not read from the device and never replaces the stored name.
            nename = nename.trim();
            if (nename.equalsIgnoreCase("") || nename.equalsIgnoreCase("HUAWEI")) {
                logger.info("TEPreUploadNEEventHandler(): get ne name for default value so not change to db:" + nename);
                // netconf can not be got the ne name
            } else if (!neobj.getName().equals(nename)) {
                // A rejected name returns that result's error code, so sysoid, type and
                // communication parameters are not handled for this event.
                Result<?> setNameResult = setNEName(neobj, nename);
                if (setNameResult.isFailed()) {
                    return new EventResponse(setNameResult.getErrcode());
                }
            }

            /*
             * set ne type
             */
            if (attrsMap != null) {
                // Type fields change only when sysoid is present, resolves to a device type, and
                // differs from the stored sysoid ignoring case.
                String sysoid = attrsMap.get(SYSOID);
                if (sysoid != null) {
                    Result<DevTypeInfo> devTypeResult = new Result<DevTypeInfo>();
                    if (null != TEServiceFactory.getMOTypeService()) {
                        devTypeResult = TEServiceFactory.getMOTypeService().getDevTypeInfo(sysoid);
                    }
                    if (devTypeResult.isSucess()) {
                        if (!neobj.getSysoid().equalsIgnoreCase(sysoid)) {
                            neobj.startModify();
                            neobj.setSysOid(sysoid);
                            neobj.setNeType((devTypeResult.getResultObj()).getDevTypeID());
                            neobj.setProductTypeName((devTypeResult.getResultObj()).getDevTypeName());

                            // The license check runs after the setters but before save; a non-zero
                            // code returns at once, so save is not reached for these changes.
                            iret = isDevLicenseExist(neobj.getDevID(), (devTypeResult.getResultObj()).getDevTypeID());
                            if (0 != iret) {
                                return new EventResponse(iret);
                            }

                            neobj.save();
                        }
                    }

                }

            }

            /*
             * set communication parameter
             */
            TENeCommuPara neCommu = new TENeCommuPara();
            // Reached only when every earlier step has passed.
            neCommu.getNeCommuParas(neobj.getDevID());
        }
        // Every error path above returns early, so iret is 0 here.
        return new EventResponse(iret);
    }

    /**
     * Builds the create-NE request used only for the license check. NE ID and type come from the
     * caller, the name is the fixed text "isLicenseExist-", and every other field gets a fixed
     * constant (10, 0, false or an empty byte array).
     */
    private AsnV8TransCreateNeReq buildCreateReq(int neID, int neType) {
        AsnV8TransCreateNeReq req = new AsnV8TransCreateNeReq();
        req.neID = BigInteger.valueOf(neID);
        req.createNEPara.type = BigInteger.valueOf(neType);
        req.createNEPara.name = "isLicenseExist-".getBytes();
        req.createNEPara.userID = BigInteger.valueOf(10);
        req.createNEPara.neID = BigInteger.valueOf(10);
        req.createNEPara.phyID = BigInteger.valueOf(10);
        req.createNEPara.memo = "".getBytes();
        req.createNEPara.neUser = "".getBytes();
        req.createNEPara.password = "".getBytes();
        req.createNEPara.parentViewID = "".getBytes();
        req.createNEPara.odwdmNEID = BigInteger.valueOf(10);
        req.createNEPara.clientIPAddr = BigInteger.valueOf(10);
        req.createNEPara.status = BigInteger.valueOf(0);
        req.createNEPara.isPreConfig = false;
        req.createNEPara.neVersion = BigInteger.valueOf(0);
        req.createNEPara.tNodeType = "".getBytes();
        req.createNEPara.parentSubmapID = "".getBytes();
        req.createNEPara.posX = BigInteger.valueOf(0);
        req.createNEPara.posY = BigInteger.valueOf(0);
        return req;
    }

    /**
     * Sends the request synchronously with a timeout value of 60 and returns a non-zero send
     * result unchanged. Otherwise the response decides: a present result marked unsuccessful
     * returns its retCode, while a missing or successful result returns 0.
     */
    private int isDevLicenseExist(int neID, int neType) {

        final int NeLoginTimeout = 60;
        AsnV8TransCreateNeReq req = buildCreateReq(neID, neType);
        AsnV8TransCreateNeRsp rsp = new AsnV8TransCreateNeRsp();
        IMessageSession session = new MdpSessionImpl();

        int ret = session.sendSyncMessage('\u0fc9', (byte) 0, TE_CMDCODE_CREATE_NE_FROM_V8TRANS, req, rsp,
                NeLoginTimeout);

        if (ret != 0) {
            logger.error("Send Check v8 ne license to nesvc failed:" + ret);
            return ret;
        }

        // The response is logged only after a successful send, truncated to the configured ASN
        // print size.
        logger.info((rsp.getClass()).getName() + "=" + AsnUtil.toString(rsp, AsnUtil.getRequestAsnPrintTruncateSize()));

        if (rsp.result != null && (!rsp.result.isSuccess)) {
            return rsp.result.retCode.intValue();
        } else {
            return 0;
        }
    }

    /**
     * Has the name vetted by sending a synchronous pre-create event that carries a
     * TETransDevicePara with only devName set, and saves the name only when that check succeeds.
     * Returns the check's Result so processEvent can stop on failure.
     */
    private Result<?> setNEName(TETransNE neobj, String nename) {
        MapEvent preCreateEvent = new MapEvent("com.huawei.trans.devicemgr.handler.TECreateNEHandler.PRE_CREATE_NE_TOPIC");

        TETransDevicePara devpara = new TETransDevicePara();

        devpara.devName = nename;

        preCreateEvent.setObject(TETransDevicePara.class.getName(), devpara);
        Result<?> iret = new Result<Object>();
        // Without an event service, iret stays a newly built Result, and its default state alone
        // decides whether the name is saved.
        if (null != TEServiceFactory.getEventService()) {
            iret = TEServiceFactory.getEventService().checkSyncEvent(preCreateEvent);
        }

        if (iret.isSucess()) {
            neobj.startModify();
            neobj.setName(nename);
            neobj.save();
        } else {
            logger.info("failed to upload because the name is faile:" + nename + " " + neobj.getDevID());
        }

        return iret;
    }
}
