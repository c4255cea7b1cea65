/*
 * Checks support for, stores and reports BFD sessions bound to PWs on one network element.
 * getQasnListForRpt compares the session list read from the element with the one stored in the
 * database. Through getExcluSet or getDiffSet and the trans2 converters, it builds the ASN.1 list
 * for a create, modify or delete report, and createBfdRptEvent sends a prepared report event. The
 * container DB writers choose locking from the element's state and record failures through
 * addOperFail. uploadPWBFDData drives a full query: feature check, southbound connection check,
 * input from createInputData, then queryALLPWBFDData, returning an error code where 0 means
 * success.
 */
package com.huawei.nglct.nemgr.ip.ptn.pwbfd.beanplugin;

import com.huawei.core.util.errinfo.ErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_ip_bfd_vrrp_model.QAsnBfdBindService;
import com.huawei.network.qasn.m_q_ip_bfd_vrrp_model.QAsnBfdBindVllEdgePw;
import com.huawei.network.qasn.m_q_ip_bfd_vrrp_model.QAsnBfdBindVllPw;
import com.huawei.network.qasn.m_q_ip_bfd_vrrp_model.QAsnBfdInfo;
import com.huawei.network.qasn.m_q_ip_bfd_vrrp_model.QAsnBfdInfoEx;
import com.huawei.network.qasn.m_q_ip_bfd_vrrp_model.QAsnBfdInfoExList;
import com.huawei.network.qasn.m_q_ip_bfd_vrrp_model.QAsnBfdInfoList;
import com.huawei.nglct.cbb.log.TEAsn1Util;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.core.event.Event;
import com.huawei.nglct.core.reliableevent.TEReliableEventMgr;
import com.huawei.nglct.db.TECommonDaoService;
import com.huawei.nglct.db.TEDaoOperationResult;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.po.embeddednemgrmo.ptn.bfd.TEPTNBfdContainerMOPO;
import com.huawei.nglct.po.embeddednemgrmo.ptn.bfd.TEPTNBfdSessionObjMOPO;
import com.huawei.nglct.sysmanager.TEHandleSbiInfo;
import com.huawei.nglct.util.convertor.IPAddressUtil;
import com.huawei.nglct.util.errinfo.TEErrInfoReturn;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.wnemgrprocess.TEWNEMgrBussinessProcess;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import net.quarania.fstru.FStruct;

import org.slf4j.Logger;

/**
 * 功能描述：PW BFD 帮助类
 */
public class TEPWBFDBeanPluginUtil
{
    /** bind service type PW in bfd*/
    public static final int BINDTYPE_PW = 3;
    /** create bfd report command */
    public static final int CREATEBFD_RPT_CMD = 65651;
    /** modify bfd report command */
    public static final int MODIFYBFD_RPT_CMD = 65663;
    /** delete bfd report command */
    public static final int DELETEBFD_RPT_CMD = 65664;
    /** operate create flag */
    public static final int CREATEFLAG = 0;
    /** operate delete flag */
    public static final int DELETEFLAG = 1;
    /** operate modify flag */
    public static final int MODIFYFLAG = 2;
    /** 业务对应标识 */
    private static final int SERVICE_STATIC = 1;
    /** logger */
    private static final Logger normalLogger = TELogFactory.getNormalLogger();

    /**
     * get data from ne
     */
    public static final int GET_DATA_FROM_NE = 1;

    /**
     * 该NE是否支持PW BFD
     *
     * @param neid network element ID
     * @return 是:true;否:false
     */
    public static boolean isSupportBFDForPW(int neid)
    {
        // Support is read from the special-attribute table under the PTN BFD configuration
        // function. uploadPWBFDData skips all PW BFD work when this returns false.
        return TESpecialAttrMgr.getInstance().isNESupport(neid, "TE_FUNC_PTN_CFG_BFD",
            "TE_ATTR_SUPPORT_BFDFORPW");
    }

    /**
     * 属性值是String，转化为int
     *
     * @param strValue 需要转化的属性值
     * @return 转化完成的属性值
     */
    public static int getIntValue(String strValue)
    {
        // Null or empty input yields -1 as a not-set marker, so a stored value of -1 can't be told
        // apart from a missing one.
        if (strValue == null || strValue.isEmpty())
        {
            return -1;
        }

        // Any other text must be a decimal int: "42" gives 42, while "4a" or "3000000000" throws
        // NumberFormatException to the caller.
        return Integer.parseInt(strValue);
    }

    /**
     * 属性值是String，转化为short
     *
     * @param strValue 需要转化的属性值
     * @return 转化完成的属性值
     */
    public static short getShortValue(String strValue)
    {
        // Null or empty input gives the same -1 marker as getIntValue.
        if (strValue == null || strValue.isEmpty())
        {
            return -1;
        }

        // Values outside -32768..32767, such as "40000", throw NumberFormatException.
        return Short.parseShort(strValue);
    }

    /**
     * 属性值是String，转化为Long
     *
     * @param strValue 需要转化的属性值
     * @return 转化完成的属性值
     */
    public static long getLongValue(String strValue)
    {
        if (strValue == null || strValue.isEmpty())
        {
            return -1;
        }

        // Parses the full long range; non-numeric text throws NumberFormatException.
        return Long.parseLong(strValue);
    }

    /**
     * 属性值是String，转化为String
     *
     * @param strValue 需要转化的属性值
     * @return 转化完成的属性值
     */
    public static String getStrValue(String strValue)
    {
        // Only null is mapped, to an empty string; empty or blank input is returned unchanged.
        if (strValue == null)
        {
            return "";
        }

        return strValue;
    }

    /**
     * 上报BFD事件
     *
     * @param event 待发送的事件
     */
    public static void createBfdRptEvent(Event event)
    {
        // The event context must be an FStruct report; any other type throws ClassCastException
        // before anything is sent.
        FStruct rpt = (FStruct)event.getEventContext();
        // The report goes out under the event's own ID, and its ASN.1 text is logged only after
        // the send call returns.
        TEReliableEventMgr.getInstance().send(event.getEventID(), rpt);

        normalLogger.info(TEAsn1Util.getAsn1String(rpt));
    }

    /**
     * 获取 bfd Container
     *
     * @param neID ne ID
     * @param flagNeedLock 需要锁的标志
     * @return BFD Container
     */
    public static TEPTNBfdContainerMOPO getBfdContainer(int neID, boolean flagNeedLock)
    {
        String errorStr = null;
        // Starts with an empty container so the method never returns null. A DB exception, a null
        // result, a nonzero result code or an empty row list all leave this fresh object as the
        // return value.
        TEPTNBfdContainerMOPO bfdContainerMOPO = new TEPTNBfdContainerMOPO();
        TEDaoOperationResult dbResult = new TEDaoOperationResult();

        try
        {
            // The flag chooses between the locking and non-locking DAO lookups; both are keyed by
            // the single element ID.
            if (flagNeedLock)
            {
                dbResult = TECommonDaoService.findAll(new int[]{neID}, TEPTNBfdContainerMOPO.class);
            }
            else
            {
                dbResult = TECommonDaoService.findAll_NonLock(new int[]{neID}, TEPTNBfdContainerMOPO.class);
            }

            if (null == dbResult)
            {
                errorStr = String.format("get bfd container failed,the dbResult is null,neid:%d", neID);
                normalLogger.error(errorStr);
            }
        }
        catch (Exception e)
        {
            errorStr = String.format("get bfd container failed,DB opert error,neid:%d", neID);
            normalLogger.error(errorStr, e);
        }

        // Result code 0 means success; when several containers come back, only the first row is
        // used.
        if ((null != dbResult) && (0 == dbResult.getResult()))
        {
            List<Object> objList = dbResult.getData();
            if (null != objList && !objList.isEmpty())
            {
                bfdContainerMOPO = (TEPTNBfdContainerMOPO)objList.get(0);
            }
        }

        return bfdContainerMOPO;
    }

    /**
     * get bfd Qasn list for report
     *
     * @param neID ne ID
     * @param bfdListFromNe bfd list from ne
     * @param bfdListFromDB bfd list from DB
     * @param rptFlag operate flag
     * @return Qasn List
     */
    public static Object getQasnListForRpt(int neID, List<TEPTNBfdSessionObjMOPO> bfdListFromNe,
        List<TEPTNBfdSessionObjMOPO> bfdListFromDB, int rptFlag)
    {
        // The return type is Object because the delete-style branch returns a QAsnBfdInfoExList
        // and the other branches a QAsnBfdInfoList.
        QAsnBfdInfoList bfdInfoList = new QAsnBfdInfoList();
        List<TEPTNBfdSessionObjMOPO> diffBfdList = null;
        // GET_DATA_FROM_NE has the same value 1 as DELETEFLAG, so this branch serves deletion
        // reports. It picks DB sessions whose pwIndex has no match among the element's sessions
        // and reports only their BFD FDN and local ID. Example: DB pwIndex {1,2,3}, NE {2} gives
        // entries for 1 and 3.
        if (GET_DATA_FROM_NE == rptFlag)
        {
            diffBfdList = getExcluSet(bfdListFromDB, bfdListFromNe);
            QAsnBfdInfoExList bfdInfoExList = new QAsnBfdInfoExList();

            diffBfdList = getExcluSet(bfdListFromDB, bfdListFromNe);
            for (TEPTNBfdSessionObjMOPO bfdSessionObjmo : diffBfdList)
            {
                if (bfdSessionObjmo != null)
                {
                    bfdInfoExList.add(
                        trans2QasnBfdInfoEx(neID, bfdSessionObjmo.getPwIndex(), bfdSessionObjmo.getLocalID()));
                }
            }

            return bfdInfoExList;
        }

        // CREATEFLAG: sessions read from the element with no pwIndex match in the DB are reported
        // with full details. Example: NE {5,6}, DB {6} reports 5.
        if (0 == rptFlag)
        {
            diffBfdList = getExcluSet(bfdListFromNe, bfdListFromDB);
            for (TEPTNBfdSessionObjMOPO bfdSessionObjmo : diffBfdList)
            {
                if (bfdSessionObjmo != null)
                {
                    bfdInfoList.add(trans2QasnBfdInfo(neID, bfdSessionObjmo));
                }
            }
        }
        else if (2 == rptFlag)
        {
            // MODIFYFLAG: reports the element's sessions whose pwIndex exists in the DB but whose
            // contents differ, as judged by equals. Any other flag value returns an empty
            // QAsnBfdInfoList.
            diffBfdList = getDiffSet(bfdListFromDB, bfdListFromNe);
            for (TEPTNBfdSessionObjMOPO bfdSessionObjmo : diffBfdList)
            {
                // The list from getDiffSet begins with ls1.size() null slots ahead of the matches,
                // and this check drops them.
                if (bfdSessionObjmo != null)
                {
                    bfdInfoList.add(trans2QasnBfdInfo(neID, bfdSessionObjmo));
                }
            }
        }

        return bfdInfoList;
    }

    /**
     * 返回排除ls1中与ls2相同pwIndex的值后的TEPTNBfdSessionObjMOPO
     *
     * @param ls1 TEPTNBfdSessionObjMOPO列表
     * @param ls2 TEPTNBfdSessionObjMOPO列表
     * @return 排除ls1中与ls2相同pwIndex的值后的TEPTNBfdSessionObjMOPO
     */
    private static List<TEPTNBfdSessionObjMOPO> getExcluSet(List<TEPTNBfdSessionObjMOPO> ls1,
        List<TEPTNBfdSessionObjMOPO> ls2)
    {

        // Collections.copy needs a destination at least as long as its source, so each copy is
        // first filled with as many nulls as the source has elements, then overwritten. Working on
        // copies leaves the callers' lists unchanged while matches are removed.
        List<TEPTNBfdSessionObjMOPO> result =
            new ArrayList<>(Arrays.asList(new TEPTNBfdSessionObjMOPO[ls1.size()]));
        List<TEPTNBfdSessionObjMOPO> list2 =
            new ArrayList<>(Arrays.asList(new TEPTNBfdSessionObjMOPO[ls2.size()]));

        Collections.copy(result, ls1);
        Collections.copy(list2, ls2);

        Iterator<TEPTNBfdSessionObjMOPO> iterls1 = result.iterator();
        Iterator<TEPTNBfdSessionObjMOPO> iterls2;
        // Pairs entries one-to-one by pwIndex: each match removes the ls1 entry from the result
        // and the ls2 entry from list2. A pwIndex appearing twice in ls1 but once in ls2 therefore
        // leaves one copy in the result. Example: ls1 {1,2,2,3}, ls2 {2,4} returns {1,2,3}.
        while (iterls1.hasNext())
        {
            TEPTNBfdSessionObjMOPO bfdPols1 = iterls1.next();
            iterls2 = list2.iterator();

            while (iterls2.hasNext())
            {
                TEPTNBfdSessionObjMOPO bfdPols2 = iterls2.next();
                if (bfdPols2.getPwIndex() == bfdPols1.getPwIndex())
                {
                    iterls1.remove();
                    iterls2.remove();
                    break;
                }
            }
        }

        return result;
    }

    /**
     * 返回ls2中与ls1 pwIndex相同但内容不同的TEPTNBfdSessionObjMOPO
     *
     * @param ls1 TEPTNBfdSessionObjMOPO列表
     * @param ls2 TEPTNBfdSessionObjMOPO列表
     * @return ls2中与ls1 pwIndex相同但内容不同的TEPTNBfdSessionObjMOPO
     */
    private static List<TEPTNBfdSessionObjMOPO> getDiffSet(List<TEPTNBfdSessionObjMOPO> ls1,
        List<TEPTNBfdSessionObjMOPO> ls2)
    {
        // Unlike getExcluSet, result is never overwritten: it keeps ls1.size() null entries, and
        // matches are appended after them. Only ls2 is copied, since ls1 is only read.
        List<TEPTNBfdSessionObjMOPO> result =
            new ArrayList<>(Arrays.asList(new TEPTNBfdSessionObjMOPO[ls1.size()]));
        List<TEPTNBfdSessionObjMOPO> list2 =
            new ArrayList<>(Arrays.asList(new TEPTNBfdSessionObjMOPO[ls2.size()]));

        Collections.copy(list2, ls2);
        Iterator<TEPTNBfdSessionObjMOPO> iterls1 = ls1.iterator();
        Iterator<TEPTNBfdSessionObjMOPO> iterls2;
        while (iterls1.hasNext())
        {
            TEPTNBfdSessionObjMOPO bfdPols1 = iterls1.next();
            iterls2 = list2.iterator();

            while (iterls2.hasNext())
            {
                TEPTNBfdSessionObjMOPO bfdPols2 = iterls2.next();
                // A pair with equal pwIndex but unequal content appends the ls2 object; an equal
                // pair is passed over and scanning continues. Removing the matched ls2 entry keeps
                // it from being reported twice for a repeated pwIndex in ls1. Example: ls1 {1:a,
                // 2:b}, ls2 {2:c, 3:d} appends 2:c.
                if (bfdPols2.getPwIndex() == bfdPols1.getPwIndex() && !bfdPols2.equals(bfdPols1))
                {
                    result.add(bfdPols2);
                    iterls2.remove();
                    break;
                }
            }
        }

        return result;
    }

    /**
     * addOperFail
     *
     * @param neID ne ID
     * @param rspErrRet error return
     * @param retCode result code
     */
    private static void addOperFail(int neID, TEErrInfoReturn rspErrRet, int retCode)
    {
        // The element must be in the NE list, since its name is read for the error record.
        TENE ne = TENEListMgr.getInstance().getNE(neID);
        String neName = ne.getNEName();

        // Each call sets the same overall failure result and appends one ErrInfo, so repeated
        // failures on one error return add up as separate entries.
        rspErrRet.setResult(1090605056);
        ErrInfo errInfo = new ErrInfo();
        errInfo.setObjID(new int[]{neID});
        errInfo.setObjName(neName);
        errInfo.setErrorCode(retCode);
        rspErrRet.addErrInfo(errInfo);
    }

    /**
     * 转换成QAsnBfdInfoEx
     *
     * @param neID ne ID
     * @param pwIndex pw index
     * @param localID localID
     * @return bfdInfoEx
     */
    public static QAsnBfdInfoEx trans2QasnBfdInfoEx(int neID, long pwIndex, long localID)
    {
        QAsnBfdInfoEx asnBfdInfoEx = new QAsnBfdInfoEx();
        asnBfdInfoEx.oBfdKey = getBfdFdn(neID, pwIndex);
        // The local ID is narrowed to int, so values above Integer.MAX_VALUE wrap.
        asnBfdInfoEx.poLocalID = (int)localID;

        return asnBfdInfoEx;
    }

    /**
     * 转换成QAsnBfdInfo
     *
     * @param neID ne ID
     * @param opertObj TEPTNBfdSessionObjMOPO
     * @return bfdInfo
     */
    public static QAsnBfdInfo trans2QasnBfdInfo(int neID, TEPTNBfdSessionObjMOPO opertObj)
    {
        QAsnBfdInfo result = new QAsnBfdInfo();
        result.neID = neID;
        result.poOperResult = new QAsnSingleReturn();

        // The embedded operation result is always a success with code 0 and an empty reason.
        result.poOperResult.isSuccess = true;
        result.poOperResult.retCode = 0;
        result.poOperResult.reason = "".getBytes();
        result.bfdFdn = getBfdFdn(neID, opertObj.getPwIndex());
        // The session's long fields are narrowed to int for the ASN.1 structure; values beyond the
        // int range wrap.
        result.iLocalID = (int)opertObj.getLocalID();
        result.iRemoteID = (int)opertObj.getRemoteID();
        result.iAdminStatus = opertObj.getSessionStatus();
        result.iSessionType = SERVICE_STATIC;
        result.iMinTxInterval = (int)opertObj.getTxInterval();
        result.iMinRxInterval = (int)opertObj.getRxInterval();
        result.iDetectMult = (int)opertObj.getDetectMult();
        result.iSessionStatus = opertObj.getBfdState();
        result.iTosExp = opertObj.getTosExp();
        result.iWtr = opertObj.getWtr();
        // getSessionName must not return null here; String.getBytes encodes with the platform
        // default charset.
        result.strName = opertObj.getSessionName().getBytes();
        // Deploy status, session ID, service type, process flag and auto-negotiation are fixed at
        // 0, and the description is empty.
        result.iBfdDeployStatus = 0;
        result.poSessionID = 0;
        result.iServiceType = 0;
        result.isProcessIf = 0;
        result.poAutoNegotiate = 0;
        result.strDescription = "".getBytes();
        result.poBfdBindService = new QAsnBfdBindService();

        // The binding describes an edge VLL PW: its FDN comes from getPwFdn with the PW type and
        // PW ID, and the bind type is set to BINDTYPE_PW below.
        QAsnBfdBindVllPw bfdBindPw = new QAsnBfdBindVllPw();
        bfdBindPw.poEdgeVll = new QAsnBfdBindVllEdgePw();
        bfdBindPw.poEdgeVll.poPwFdn = getPwFdn(neID, opertObj.getPwType(), opertObj.getPwID());
        bfdBindPw.poTtl = opertObj.getTtlNumber();
        bfdBindPw.poTtlMode = (int)opertObj.getTtlMode();
        // The remote peer IP is stored as a long and converted to text by IPAddressUtil before
        // being encoded as bytes.
        bfdBindPw.strRemotePeerIp = IPAddressUtil.convertIPLongToStr(opertObj.getRemotePeerIp()).getBytes();
        bfdBindPw.poPwRole = (int)opertObj.getPwRole();

        result.poBfdBindService.iBindServiceType = BINDTYPE_PW;
        result.poBfdBindService.poBfdBindVllPw = bfdBindPw;

        return result;
    }

    /**
     * 返回 QAsnUniResID
     *
     * @param neID neID
     * @param pwIndex pwIndex
     * @return QAsnUniResID
     */
    public static QAsnUniResID getBfdFdn(int neID, long pwIndex)
    {
        // Serial number and MOC are left empty, so the FDN alone carries the identity. Example:
        // neID 5, pwIndex 12 gives "NE=5,BFD=12|".
        QAsnUniResID uniResID = new QAsnUniResID();
        uniResID.neID = neID;
        uniResID.poSerialNum = "".getBytes();
        uniResID.strMOC = "".getBytes();
        StringBuilder builder = new StringBuilder();
        builder.append("NE=").append(neID).append(",");
        builder.append("BFD=").append(pwIndex).append("|");

        uniResID.strFDN = builder.toString().getBytes();

        return uniResID;
    }

    /**
     * 更新BFd Container到数据库
     *
     * @param neID ne ID
     * @param bfdContainer bfdContainer
     * @param errRet errRet
     */
    public static void updateContainerToDB(int neID, TEPTNBfdContainerMOPO bfdContainer,
        TEErrInfoReturn errRet)
    {
        TEDaoOperationResult result = new TEDaoOperationResult();
        try
        {
            // Whether the DB write locks follows the element's data-config status, not a caller
            // flag as in getBfdContainer. getNE must return an element, and any exception becomes
            // a recorded failure.
            TENE ne = TENEListMgr.getInstance().getNE(neID);

            if (ne.isDataCfgStausNeedLock())
            {
                result = TECommonDaoService.update(new int[]{neID}, bfdContainer);
            }
            else
            {
                result = TECommonDaoService.update_NonLock(new int[]{neID}, bfdContainer);
            }

            // A non-null result with a result code of 0 counts as success.
            // A null result, a nonzero result code or an exception records the failure in errRet.
            if (null != result && 0 == result.getResult())
            {
                return;
            }

            addOperFail(neID, errRet, 1092743443);
            normalLogger.error("[Bfd Module]save update bfdInfo to DB Failed!dbResult is null!");
        }
        catch (Exception e)
        {
            addOperFail(neID, errRet, 1092743443);
            normalLogger.error("[Bfd Module]save bfdInfo to DB Failed!", e);
        }
    }

    /**
     * 创建BFd Container到数据库
     *
     * @param neID ne ID
     * @param container mopo
     * @param errRet errRet
     */
    public static void createContainerToDB(int neID, TEPTNBfdContainerMOPO container, TEErrInfoReturn errRet)
    {
        TEDaoOperationResult result = new TEDaoOperationResult();
        try
        {
            // Same lock choice and failure reporting as updateContainerToDB, applied to the create
            // operations.
            TENE ne = TENEListMgr.getInstance().getNE(neID);

            if (ne.isDataCfgStausNeedLock())
            {
                result = TECommonDaoService.create(new int[]{neID}, container);
            }
            else
            {
                result = TECommonDaoService.create_NonLock(new int[]{neID}, container);
            }

            if (null != result && 0 == result.getResult())
            {
                return;
            }

            addOperFail(neID, errRet, 1092743443);
            normalLogger.error("[Bfd Module]save create bfdInfo to DB Failed!dbResult is null!");
        }
        catch (Exception e)
        {
            addOperFail(neID, errRet, 1092743443);
            normalLogger.error("[Bfd Module]save create bfdInfo to DB Failed!", e);
        }
    }

    /**
     * 删除BFD到数据库
     *
     * @param neID ne ID
     * @param container mopo
     * @param errRet errRet
     */
    public static void deleteContainerToDB(int neID, TEPTNBfdContainerMOPO container, TEErrInfoReturn errRet)
    {
        TEDaoOperationResult result = new TEDaoOperationResult();
        try
        {
            // Same lock choice and failure code as updateContainerToDB; only the success test
            // below differs.
            TENE ne = TENEListMgr.getInstance().getNE(neID);

            if (ne.isDataCfgStausNeedLock())
            {
                result = TECommonDaoService.delete(new int[]{neID}, container);
            }
            else
            {
                result = TECommonDaoService.delete_NonLock(new int[]{neID}, container);
            }

            // Any non-null result counts as success here: the query plugin also deletes the empty
            // container it gets when none is stored, and must then still create the new one.
            if (null != result)
            {
                return;
            }

            addOperFail(neID, errRet, 1092743443);
            normalLogger.error("[Bfd Module]save delete bfdInfo to DB Failed!dbResult is null!");
        }
        catch (Exception e)
        {
            addOperFail(neID, errRet, 1092743443);
            normalLogger.error("[Bfd Module]save delete bfdInfo to DB Failed!", e);
        }
    }

    /**
     * 返回 QAsnUniResID
     *
     * @param neID neID
     * @param pwType pwType
     * @param pwID pwID
     * @return QAsnUniResID
     */
    public static QAsnUniResID getPwFdn(int neID, short pwType, long pwID)
    {
        QAsnUniResID uniResID = new QAsnUniResID();
        uniResID.neID = neID;
        uniResID.poSerialNum = "".getBytes();
        uniResID.strMOC = "".getBytes();
        // Example: neID 5, pwType 1, pwID 100 gives "NE=5,PW=1|100||||", with four separators
        // after the PW ID.
        StringBuilder builder = new StringBuilder();
        builder.append("NE=").append(neID).append(",");
        builder.append("PW=").append(pwType).append("|").append(pwID).append("|").append("|").append("|")
            .append("|");

        uniResID.strFDN = builder.toString().getBytes();

        return uniResID;
    }

    /**
     * 通过上载或同步命令从网元查询PW BFD 业务数据
     *
     * @param neid
     *            网元ID
     * @param uploadFlag
     *            true:上载命令调用；false：同步命令调用
     * @return 查询结果错误码
     */
    public static int uploadPWBFDData(int neid, boolean uploadFlag)
    {
        // The label only prefixes the log lines; upload and sync run the same steps.
        String firstFlag = "Upload";
        if (!uploadFlag)
        {
            firstFlag = "Sync";
        }

        normalLogger.info(firstFlag + " BFD For PW begin.");

        // 判断该网元是否支持PW BFD
        if (!TEPWBFDBeanPluginUtil.isSupportBFDForPW(neid))
        {
            normalLogger.info(firstFlag + " BFD For PW end.");
            // An element without PW BFD support counts as success and returns 0 without being
            // contacted.
            return 0;
        }

        // 保证采集网元连接正常
        int retCode = TEHandleSbiInfo.getInstance().handleSBIConnectOnInter2(neid);
        // A nonzero code from the southbound connection check is returned unchanged, so the caller
        // sees the connection error rather than a query error.
        if (0 != retCode)
        {
            String tipStr = firstFlag + " BFD For PW fail! ";
            tipStr = tipStr + String.format("[neID:%d, retCode:%d]", neid, retCode);
            normalLogger.error(tipStr);
            normalLogger.info(firstFlag + " BFD For PW end.");
            return retCode;
        }

        // 查询所有PW BFD
        Datainterface inputData = createInputData(neid);
        Datainterface outputData = null;
        outputData = queryALLPWBFDData(neid, inputData, 2181407);
        int errorCode = -1;
        if (outputData != null && outputData.getErrorMessage() != null)
        {
            // The error code arrives as text in the output's error message and is parsed;
            // non-numeric text throws NumberFormatException. Only 0 is treated as success below.
            errorCode = Integer.parseInt(outputData.getErrorMessage().getErrorcode());
        }
        else
        {
            // A null output, as when no subfunction is found, or an output without an error
            // message, maps to this fixed code.
            errorCode = 1090646019;
            normalLogger.error("TEPWBFDBeanPluginUtil.uploadPWBFDData outputData has null information.");
        }

        if (0 != errorCode)
        {
            String tipStr = "Query BFD For PW from ne fail! ";
            tipStr = tipStr + String.format("[neID:%d, errCode:%d]", neid, errorCode);
            normalLogger.error(tipStr);
        }

        return errorCode;
    }

    /**
     * 1. 创建查询指定网元bfd流数据对象 2. 设置查询条件参数
     *
     * @param neid
     *            网元ID
     * @return 查询指定网元PW BFD数据条件
     */
    private static Datainterface createInputData(int neid)
    {
        // One row carries the query condition: the element ID, pwIndex "0" and isLogFlag "0", all
        // as strings.
        Datainterface inputData = new Datainterface();
        BussinessParams bussiness = new BussinessParams();
        inputData.setBussinessParams(bussiness);

        RowParams row = new RowParams();
        row.addParam("neid", String.valueOf(neid));
        row.addParam("pwIndex", "0");
        row.addParam("isLogFlag", "0");
        bussiness.addRowParams(row);
        return inputData;
    }

    /**
     * 查询指定网元BFD业务数据
     *
     * @param neid
     *            网元ID
     * @param inputData
     *            操作查询数据条件
     * @param sfid
     *            执行功能ID
     * @return 返回查询BFD结果
     */
    private static Datainterface queryALLPWBFDData(int neid, Datainterface inputData, int sfid)
    {
        Datainterface allData = null;
        try
        {
            // Looks for a subfunction defined for this element first and falls back to the generic
            // one for the ID. If neither exists, null is returned and uploadPWBFDData turns it
            // into an error code.
            SubFunc subFunc = TECreateObjectFactory.getSubFunc(neid, sfid);
            if (null == subFunc)
            {
                subFunc = TECreateObjectFactory.getSubFunc(sfid);
                if (null == subFunc)
                {
                    normalLogger.info("Don't found subfunction(sfid = " + sfid
                        + ") description in Functions description file！");
                    return null;
                }
            }
            // An empty memory data object and null for the next two arguments are passed, with
            // GET_DATA_FROM_NE as the final argument.
            Datainterface memeryData = new Datainterface();
            allData = TEWNEMgrBussinessProcess.performWNEMgrBussinessProcess(neid, subFunc, inputData,
                memeryData, null, null, GET_DATA_FROM_NE);
        }
        catch (Exception e)
        {
            normalLogger.error("The BFD For PW from weblct exception " + neid, e);
            // On any exception the method still returns an object whose error message carries a
            // fixed code, so the caller logs and returns that code instead of failing.
            allData = new Datainterface();
            allData.setBussinessParams(new BussinessParams());
            allData.setErrorMessage(new ErrorMessage());
            allData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 1090646019));
        }

        return allData;
    }
}
