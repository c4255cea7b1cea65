/*
 * Implements IDaoService by turning each DAO call into a JNI request bean, handing it to
 * TEJniDaoServiceUtil or TEJNIFacadeUtil, and copying the returned code and any returned objects
 * into a TEDaoOperationResult. Calls that pass a metadata array get their object type from the
 * array's length through matalen2ObjType. The overloads without one use type 3 and a one-element
 * array holding the class's root index from TEMitDataMgr. Each MO request fills a DECommonData
 * with the type, metadata, MO name, PO class name, reflected field-name list and lock settings,
 * and create, update and delete also copy the object's key fields into it. The NE, board and port
 * finders go through findMO, which reads three header entries and a trailing id list, while the
 * general-value methods work on element lists and split saves by each NE's lock setting.
 */
package com.huawei.nglct.db.jni.dbservice;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.core.startup.TEWNEMgrJniLogFactory;
import com.huawei.nglct.db.IDaoService;
import com.huawei.nglct.db.TEDaoOperationConstants;
import com.huawei.nglct.db.TEDaoOperationResult;
import com.huawei.nglct.db.gencfg.TEGeneralKeyValueObj;
import com.huawei.nglct.db.gencfg.TEGeneralValueObj;
import com.huawei.nglct.db.gencfg.TEGnlValueElementObj;
import com.huawei.nglct.db.jni.dbservice.bean.DECommonData;
import com.huawei.nglct.db.jni.dbservice.bean.JniCreateSubMOReq;
import com.huawei.nglct.db.jni.dbservice.bean.JniCreateSubMORsp;
import com.huawei.nglct.db.jni.dbservice.bean.JniDeleteSubMOReq;
import com.huawei.nglct.db.jni.dbservice.bean.JniDeleteSubMORsp;
import com.huawei.nglct.db.jni.dbservice.bean.JniGetCurrentMOReq;
import com.huawei.nglct.db.jni.dbservice.bean.JniGetCurrentMORsp;
import com.huawei.nglct.db.jni.dbservice.bean.JniGetSubMOReq;
import com.huawei.nglct.db.jni.dbservice.bean.JniGetSubMORsp;
import com.huawei.nglct.db.jni.dbservice.bean.JniModifySubMOReq;
import com.huawei.nglct.db.jni.dbservice.bean.JniModifySubMORsp;
import com.huawei.nglct.db.jni.dbservice.bean.JniSaveGnlValueReq;
import com.huawei.nglct.db.jni.dbservice.bean.JniSaveGnlValueRsp;
import com.huawei.nglct.db.jni.dbservice.bean.MetaElementIndex;
import com.huawei.nglct.db.jni.dbservice.bean.MetaLength;
import com.huawei.nglct.db.jni.dbservice.bean.TEDaoNameValuePair;
import com.huawei.nglct.db.jni.dbservice.bean.TEGeneralKeyValue;
import com.huawei.nglct.db.jni.dbservice.bean.TEGeneralValue;
import com.huawei.nglct.db.jni.dbservice.bean.TEGnlValueElement;
import com.huawei.nglct.db.jni.hbnconfiguration.IPOClass;
import com.huawei.nglct.db.jni.hbnconfiguration.IPOKey;
import com.huawei.nglct.db.jni.hbnconfiguration.IProperty;
import com.huawei.nglct.db.jni.hbnconfiguration.IPropertyIterator;
import com.huawei.nglct.db.jni.hbnconfiguration.TEHibernateConfigurationMgr;
import com.huawei.nglct.jni.TEJNIFacadeUtil;
import com.huawei.nglct.jni.struct.TEGetGnlValueReqData;
import com.huawei.nglct.jni.struct.TEGetGnlValueRspData;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.neobj.TEAsnNeInfo;
import com.huawei.nglct.po.embeddednemgrmo.TECircuitPackMOPO;
import com.huawei.nglct.po.embeddednemgrmo.TENEMOPO;
import com.huawei.nglct.po.embeddednemgrmo.TEPortMOPO;
import com.huawei.nglct.sysmanager.TESysManagerBean;

import gnu.trove.map.hash.TIntIntHashMap;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.slf4j.Logger;

/**
 * Package-private and final, so only code in this package can create it. Apart from the
 * length-to-type map it keeps no state, so each call builds its own request and response beans.
 */
final class TEJniDaoService implements IDaoService {

    /**
     * Logger for the MO and general-value paths; some methods log through TELogFactory's loggers
     * instead.
     */
    private static Logger embededWnemgrlog = TEWNEMgrJniLogFactory.getLogger(TEJniDaoService.class.getName());

    /**
     * Value getNEIDFromGnlValue returns for an empty element list; the general-value readers
     * compare against it to decide whether any JNI message is sent.
     */
    private static final int INVALID = -1;

    /**
     * isIntArrayNULLOrEmpty treats an array of this length the same as null.
     */
    private static final int EMPTYARRAY_LEN = 0;

    private static final int MAXMETALEN = 3;

    // maps metadata length to object type, unknown lengths map to the default type
    private TIntIntHashMap matalen2ObjType = new TIntIntHashMap() {

        // Type returned for any length not put below. It equals the objType the no-metadata
        // overloads use, which getMoClassFromType maps to null.
        private final int DEFAULTVALUE = 3;

        {
            // Keys are the MetaLength lengths and values the object types 0, 1 and 2, which
            // getMoClassFromType turns into the NE, circuit-pack and port PO classes.
            put(MetaLength.NETYPE, 0);
            put(MetaLength.BOARDTYPE, 1);
            put(MetaLength.PORTTYPE, 2);
        }

        // A missing key yields DEFAULTVALUE instead of Trove's no-entry value 0, which would
        // otherwise be read as the NE type. For example, a length that is none of the three keys
        // gives 3.
        @Override
        public int get(int k) {
            return online(k) ? wow(k) : kof();
        }

        private boolean online(int key) {
            return super.contains(key);
        }

        // Plain Trove lookup. It runs only after online has confirmed the key exists, so the
        // no-entry value never comes back from get.
        private int wow(int k) {
            return super.get(k);
        }

        private int kof() {
            return DEFAULTVALUE;
        }

    };

    /**
     * Shared guard for metadata and id arrays. When it is true, callers either return
     * EXCEPTIONRESULT or fall back to a find-all variant.
     */
    private boolean isIntArrayNULLOrEmpty(int[] metadata) {
        return null == metadata || EMPTYARRAY_LEN == metadata.length;
    }

    /**
     * Builds a delete request for one object. An empty metadata array, a null object or a class
     * with no PO definition all return the shared EXCEPTIONRESULT. Otherwise the request is sent
     * and only the result code is copied back.
     */
    private TEDaoOperationResult delete(final int objType, int[] metadata, Object obj, byte mitLockType,
                                        short mitLockTime) throws Exception {
        embededWnemgrlog.info("********************delete*********************");
        // Logged before any check, so the type shows in the log even for calls that are rejected.
        embededWnemgrlog.info("objType->" + objType);
        if (isIntArrayNULLOrEmpty(metadata)) {
            embededWnemgrlog.info("metadata is null or length is 0");
            return TEDaoOperationConstants.EXCEPTIONRESULT;
        }
        TEDaoOperationResult result = new TEDaoOperationResult();
        if (null == obj) {
            embededWnemgrlog.info("obj is null");
            return TEDaoOperationConstants.EXCEPTIONRESULT;
        }

        // The PO lookup is keyed by the object's runtime class name, so the concrete class must be
        // one that findPO recognises.
        @SuppressWarnings("rawtypes")
        final Class cls = obj.getClass();
        final String clsName = cls.getName();
        IPOClass pocls = null;
        pocls = TEHibernateConfigurationMgr.findPO(clsName);
        if (null == pocls) {
            embededWnemgrlog.info("can't find class definition.->" + clsName);
            return TEDaoOperationConstants.EXCEPTIONRESULT;
        }

        JniDeleteSubMOReq req = new JniDeleteSubMOReq();
        DECommonData commonData = req.getCommonData();
        req.setMoObj(obj);
        commonData.setObjtype(objType);
        commonData.refreshMetaData(objType, metadata);
        commonData.setMoName(getCMONameByClassName(cls));
        commonData.setMopoName(cls.getName());
        // A null prefix makes getMOPOParamList start with bare field names. The list stays empty
        // unless web transfer status is on.
        commonData.setMopoParamList(getMOPOParamList(cls, null));
        // Locking is requested whenever mitLockType is non-zero; the lock type and time are passed
        // through unchanged either way.
        commonData.setNeedLock((mitLockType != 0));
        commonData.setLockType(mitLockType);
        commonData.setLockTime(mitLockTime);

        // get current mo key info
        processPOClassKey(cls, pocls, commonData, obj);

        // The key pairs must already be in commonData at this point, because the request is handed
        // to the wrapper right after.
        JniDeleteSubMORsp rsp = new JniDeleteSubMORsp();
        TEJniDaoServiceUtil.deleteSubMOWrapper(req, rsp);
        result.setResult(rsp.getResult());

        return result;
    }

    /**
     * Reads every MO of the given PO class within the metadata scope. getAll is set, no key pairs
     * are added, and the response's MO list is passed to addData after the result code is copied.
     */
    private TEDaoOperationResult findAll(final int objType, int[] metadata, @SuppressWarnings("rawtypes") Class po,
                                         byte mitLockType, short mitLockTime) throws Exception {

        if (isIntArrayNULLOrEmpty(metadata)) {
            embededWnemgrlog.info("metadata is null or length is 0");
            return TEDaoOperationConstants.EXCEPTIONRESULT;
        }

        TEDaoOperationResult result = new TEDaoOperationResult();

        @SuppressWarnings("rawtypes")
        final Class cls = po;
        final String clsName = cls.getName();
        IPOClass pocls = null;
        pocls = TEHibernateConfigurationMgr.findPO(clsName);
        if (null == pocls) {
            embededWnemgrlog.info("can't find class definition.->" + clsName);
            return TEDaoOperationConstants.EXCEPTIONRESULT;
        }

        JniGetSubMOReq req = new JniGetSubMOReq();
        req.setGetAll(true);
        DECommonData commonData = req.getCommonData();
        commonData.setObjtype(objType);
        commonData.refreshMetaData(objType, metadata);
        commonData.setNeedLock((mitLockType != 0));
        commonData.setLockType(mitLockType);
        commonData.setLockTime(mitLockTime);
        commonData.setMoName(getCMONameByClassName(cls));
        commonData.setMopoName(cls.getName());
        commonData.setMopoParamList(getMOPOParamList(cls, null));
        JniGetSubMORsp rsp = new JniGetSubMORsp();
        TEJniDaoServiceUtil.getSubMOWrapper(req, rsp);
        result.setResult(rsp.getResult());
        result.addData(rsp.getMoList());

        return result;
    }

    /**
     * Assembles the request the same way delete does, but as a modify request. obj is dereferenced
     * without a null check, so callers must pass a non-null object.
     */
    private TEDaoOperationResult update(final int objType, int[] metadata, Object obj, byte mitLockType,
                                        short mitLockTime) throws Exception {

        if (isIntArrayNULLOrEmpty(metadata)) {
            return TEDaoOperationConstants.EXCEPTIONRESULT;
        }

        TEDaoOperationResult result = new TEDaoOperationResult();

        @SuppressWarnings("rawtypes")
        final Class cls = obj.getClass();
        final String clsName = cls.getName();
        IPOClass pocls = null;
        pocls = TEHibernateConfigurationMgr.findPO(clsName);
        if (null == pocls) {
            return TEDaoOperationConstants.EXCEPTIONRESULT;
        }

        JniModifySubMOReq req = new JniModifySubMOReq();
        req.setMoObj(obj);
        DECommonData commonData = req.getCommonData();
        commonData.setObjtype(objType);
        commonData.refreshMetaData(objType, metadata);
        commonData.setMoName(getCMONameByClassName(cls));
        commonData.setMopoName(cls.getName());
        commonData.setMopoParamList(getMOPOParamList(cls, null));
        commonData.setNeedLock((mitLockType != 0));
        commonData.setLockType(mitLockType);
        commonData.setLockTime(mitLockTime);

        // get current mo key info
        processPOClassKey(cls, pocls, commonData, obj);

        JniModifySubMORsp rsp = new JniModifySubMORsp();
        TEJniDaoServiceUtil.modifySubMOWrapper(req, rsp);
        result.setResult(rsp.getResult());

        return result;
    }

    /**
     * When findPO finds no definition, the freshly created result is returned untouched and
     * nothing is sent. The empty-metadata check happens only in the public overload that derives
     * the type.
     */
    private TEDaoOperationResult create(final int objType, int[] metadata, Object obj, byte mitLockType,
                                        short mitLockTime) throws Exception {
        TEDaoOperationResult result = new TEDaoOperationResult();

        @SuppressWarnings("rawtypes")
        final Class cls = obj.getClass();
        final String clsName = cls.getName();
        IPOClass pocls = null;
        pocls = TEHibernateConfigurationMgr.findPO(clsName);
        if (null == pocls) {
            return result;
        }

        JniCreateSubMOReq req = new JniCreateSubMOReq();
        req.setMoObj(obj);
        DECommonData commonData = req.getCommonData();
        commonData.setObjtype(objType);
        commonData.refreshMetaData(objType, metadata);
        commonData.setMoName(getCMONameByClassName(cls));
        commonData.setMopoName(cls.getName());
        commonData.setMopoParamList(getMOPOParamList(cls, null));
        commonData.setNeedLock((mitLockType != 0));
        commonData.setLockType(mitLockType);
        commonData.setLockTime(mitLockTime);

        // get current mo key info
        processPOClassKey(cls, pocls, commonData, obj);

        JniCreateSubMORsp rsp = new JniCreateSubMORsp();
        TEJniDaoServiceUtil.createSubMOWrapper(req, rsp);
        result.setResult(rsp.getResult());

        return result;

    }

    /**
     * Fills commonData's mokey list from the PO key. For each key property it reads the field of
     * that name declared directly on cls and adds the name with the value's toString form; for
     * example, a key field id holding Integer 7 adds the pair (id, "7"). getDeclaredField does not
     * search superclasses, so key fields must be declared on cls itself.
     */
    private void processPOClassKey(@SuppressWarnings("rawtypes") Class cls, IPOClass pocls, DECommonData commonData,
                                   Object obj) throws Exception {
        List<TEDaoNameValuePair> mokey = commonData.getMokey();
        IPOKey poKey = pocls.getKey();

        // A PO without a key leaves mokey as it was, so the request goes out with no key pairs.
        if (null == poKey) {
            return;
        }
        IPropertyIterator iter = poKey.iterator();
        while (iter.hasNext()) {
            IProperty keyproperty = iter.next();
            final String name = keyproperty.getName();
            Field field = cls.getDeclaredField(name);
            if (null == field) {
                continue;
            }
            // Opening access lets field.get read private key fields.
            if (!field.isAccessible()) {
                field.setAccessible(true);
            }
            // A null key value is skipped rather than sent, so the request can carry fewer pairs
            // than the PO key defines.
            if (null == field.get(obj)) {
                continue;
            }

            final String value = field.get(obj).toString();
            TEDaoNameValuePair pair = new TEDaoNameValuePair(name, value);
            mokey.add(pair);
        }
    }

    /**
     * Delegates to the TEMitDataMgr singleton; every request builder uses this to fill the MO
     * name.
     */
    private String getCMONameByClassName(@SuppressWarnings("rawtypes") final Class poClass) {
        return TEMitDataMgr.getInstance().getCMONameByClassName(poClass);
    }

    /**
     * Serves the NE, board and port finders. It reads the NE, slot and port header entries through
     * MetaElementIndex, and every entry from index 3 on becomes the id list. The array therefore
     * needs at least three entries; with exactly three, as in findAllNE, the id list is empty.
     */
    private TEDaoOperationResult findMO(int objType, int[] metadata, boolean getAll, byte mitLockType, short mitLockTime) {
        JniGetCurrentMOReq req = new JniGetCurrentMOReq();
        DECommonData commonData = req.getCommonData();
        commonData.setObjtype(objType);
        req.setGetAll(getAll);
        commonData.setNeID(metadata[MetaElementIndex.NE]);
        commonData.setSlotID(metadata[MetaElementIndex.BOARD]);
        commonData.setPortID(metadata[MetaElementIndex.PORT]);

        commonData.setNeedLock((mitLockType != 0));
        commonData.setLockType(mitLockType);
        commonData.setLockTime(mitLockTime);

        // Types 0, 1 and 2 yield a PO class. For any other type the MO name, PO name and parameter
        // list are left unset.
        Class cls = getMoClassFromType(objType);
        if (cls != null) {
            commonData.setMoName(getCMONameByClassName(cls));
            commonData.setMopoName(cls.getName());
            commonData.setMopoParamList(getMOPOParamList(cls, null));

        }

        // Example: findBoards with slot ids {2, 7} builds a five-entry array, so idLen is 5 - 3 =
        // 2 and ids becomes {2, 7}.
        int idStartIndex = 3;
        int idLen = metadata.length - idStartIndex;
        int[] ids = new int[idLen];
        System.arraycopy(metadata, idStartIndex, ids, 0, idLen);
        req.setIdList(ids);

        JniGetCurrentMORsp rsp = new JniGetCurrentMORsp();
        TEJniDaoServiceUtil.getCurrentMOWrapper(req, rsp);
        TEDaoOperationResult result = new TEDaoOperationResult();
        result.setResult(rsp.getResult());
        result.addData(rsp.data);
        return result;
    }

    /**
     * Maps the object types stored in matalen2ObjType back to PO classes. Type 3 and unknown types
     * both log and return null.
     */
    private Class getMoClassFromType(int objType) {
        TELogFactory.getembededWnemgrLogger().debug("getMoClassFromType. objType->" + objType);
        switch (objType) {
            case 0:
                return TENEMOPO.class;
            case 1:
                return TECircuitPackMOPO.class;
            case 2:
                return TEPortMOPO.class;
            case 3:
                TELogFactory.getembededWnemgrLogger().info("getMoClassFromType.error objType->" + objType);
                return null;
            default:
                TELogFactory.getembededWnemgrLogger().info("getMoClassFromType.error objType->" + objType);
                break;
        }
        return null;
    }

    /**
     * The type comes from the array length. For example, a length equal to MetaLength.BOARDTYPE
     * selects type 1, and any unmapped length selects 3.
     */
    @Override
    public TEDaoOperationResult create(int[] metadata, Object obj, byte mitLockType, short mitLockTime) throws Exception {
        if (isIntArrayNULLOrEmpty(metadata)) {
            return TEDaoOperationConstants.EXCEPTIONRESULT;
        }

        // database use neid,slotid,portid to building metadata
        final int len = metadata.length;
        int objType = matalen2ObjType.get(len);
        return create(objType, metadata, obj, mitLockType, mitLockTime);
    }

    @Override
    public TEDaoOperationResult create(Object obj, byte mitLockType, short mitLockTime) throws Exception {
        @SuppressWarnings("rawtypes")
        final Class cls = obj.getClass();

        int rootInMit = TEMitDataMgr.getInstance().getRootInmit(cls);
        final int objType = 3;
        int[] metadata = new int[] { rootInMit };
        return create(objType, metadata, obj, mitLockType, mitLockTime);
    }

    @Override
    public TEDaoOperationResult delete(int[] metadata, Object obj, byte mitLockType, short mitLockTime) throws Exception {
        if (isIntArrayNULLOrEmpty(metadata)) {
            return TEDaoOperationConstants.EXCEPTIONRESULT;
        }

        // database use neid,slotid,portid to building metadata
        final int len = metadata.length;
        final int objType = matalen2ObjType.get(len);
        return delete(objType, metadata, obj, mitLockType, mitLockTime);
    }

    @Override
    public TEDaoOperationResult delete(Object obj, byte mitLockType, short mitLockTime) throws Exception {
        @SuppressWarnings("rawtypes")
        final Class cls = obj.getClass();

        int rootInMit = TEMitDataMgr.getInstance().getRootInmit(cls);
        final int objType = 3;
        int[] metadata = new int[] { rootInMit };
        return delete(objType, metadata, obj, mitLockType, mitLockTime);
    }

    @Override
    public TEDaoOperationResult deleteByID(int[] metadata, @SuppressWarnings("rawtypes") Class poClass,
                                           List<TEDaoNameValuePair> criterion, byte mitLockType, short mitLockTime) throws Exception {
        if (isIntArrayNULLOrEmpty(metadata)) {
            return TEDaoOperationConstants.EXCEPTIONRESULT;
        }

        // database use neid,slotid,portid to building metadata
        int len = metadata.length;
        final int objType = matalen2ObjType.get(len);
        return deleteByID(objType, metadata, poClass, criterion, mitLockType, mitLockTime);
    }

    /**
     * Deletes by explicit criteria rather than by an object. It skips the PO lookup and the
     * key-field reflection, and the caller's name/value pairs become the mokey. A null criterion
     * list leaves the key empty.
     */
    private TEDaoOperationResult deleteByID(int objType, int[] metadata, @SuppressWarnings("rawtypes") Class poClass,
                                            List<TEDaoNameValuePair> criterion, byte mitLockType, short mitLockTime) {
        // Repeated here because the class-only overload reaches this method without going through
        // the public guard.
        if (isIntArrayNULLOrEmpty(metadata)) {
            return TEDaoOperationConstants.EXCEPTIONRESULT;
        }

        TEDaoOperationResult result = new TEDaoOperationResult();

        @SuppressWarnings("rawtypes")
        final Class cls = poClass;

        JniDeleteSubMOReq req = new JniDeleteSubMOReq();
        DECommonData commonData = req.getCommonData();
        commonData.setObjtype(objType);
        commonData.refreshMetaData(objType, metadata);
        commonData.setMoName(getCMONameByClassName(cls));
        commonData.setMopoName(cls.getName());
        commonData.setMopoParamList(getMOPOParamList(cls, null));

        // add criterion to MO key
        if (null != criterion) {
            commonData.getMokey().addAll(criterion);
        }
        commonData.setNeedLock((mitLockType != 0));
        commonData.setLockType(mitLockType);
        commonData.setLockTime(mitLockTime);
        JniDeleteSubMORsp rsp = new JniDeleteSubMORsp();
        TEJniDaoServiceUtil.deleteSubMOWrapper(req, rsp);
        result.setResult(rsp.getResult());
        return result;
    }

    @Override
    public TEDaoOperationResult deleteByID(@SuppressWarnings("rawtypes") Class poClass,
                                           List<TEDaoNameValuePair> deleteCriterion, byte mitLockType, short mitLockTime) throws Exception {

        int rootInMit = TEMitDataMgr.getInstance().getRootInmit(poClass);
        final int objType = 3;
        int[] metadata = new int[] { rootInMit };
        return deleteByID(objType, metadata, poClass, deleteCriterion, mitLockType, mitLockTime);
    }

    @Override
    public TEDaoOperationResult findAll(int[] metadata, @SuppressWarnings("rawtypes") Class poClass, byte mitLockType,
                                        short mitLockTime) throws Exception {
        if (isIntArrayNULLOrEmpty(metadata)) {
            return TEDaoOperationConstants.EXCEPTIONRESULT;
        }

        // database use neid,slotid,portid to building metadata
        final int objType = matalen2ObjType.get(metadata.length);
        return findAll(objType, metadata, poClass, mitLockType, mitLockTime);
    }

    @Override
    public TEDaoOperationResult findAll(@SuppressWarnings("rawtypes") Class poClass, byte mitLockType,
                                        short mitLockTime) throws Exception {

        @SuppressWarnings("rawtypes")
        final Class cls = poClass;
        int rootInMit = TEMitDataMgr.getInstance().getRootInmit(cls);
        final int objType = 3;
        int[] metadata = new int[] { rootInMit };
        return findAll(objType, metadata, poClass, mitLockType, mitLockTime);

    }

    @Override
    public TEDaoOperationResult findAllNE(byte mitLockType, short mitLockTime) throws Exception {
        int objType = 0;
        final int[] metadata = { -1, -1, -1 };
        final boolean findAll = true;
        return findMO(objType, metadata, findAll, mitLockType, mitLockTime);
    }

    @Override
    public TEDaoOperationResult findBoards(int neID, byte mitLockType, short mitLockTime) throws Exception {
        int objType = 1;
        final int[] metadata = { neID, -1, -1 };
        final boolean findAll = true;
        return findMO(objType, metadata, findAll, mitLockType, mitLockTime);
    }

    @Override
    public TEDaoOperationResult findBoards(int neID, int[] slotIDs, byte mitLockType, short mitLockTime) throws Exception {
        if (isIntArrayNULLOrEmpty(slotIDs)) {
            return findBoards(neID, mitLockType, mitLockTime);
        }
        int objType = 1;
        final int[] metadata = new int[3 + slotIDs.length];

        metadata[MetaElementIndex.NE] = neID;
        System.arraycopy(slotIDs, 0, metadata, 3, slotIDs.length);

        final boolean findAll = false;
        return findMO(objType, metadata, findAll, mitLockType, mitLockTime);
    }

    @Override
    public TEDaoOperationResult findByID(int[] metadata, @SuppressWarnings("rawtypes") Class poClass,
                                         List<TEDaoNameValuePair> criteria, byte mitLockType, short mitLockTime) {
        if (isIntArrayNULLOrEmpty(metadata)) {
            return TEDaoOperationConstants.EXCEPTIONRESULT;
        }

        // database use neid,slotid,portid to building metadata
        final int objType = matalen2ObjType.get(metadata.length);
        return findByID(objType, metadata, poClass, criteria, mitLockType, mitLockTime);
    }

    /**
     * Same request shape as findAll but without getAll. The caller's criteria are appended to
     * mokey to narrow the match, and the returned MO list is added to the result.
     */
    private TEDaoOperationResult findByID(int objType, int[] metadata, @SuppressWarnings("rawtypes") Class poClass,
                                          List<TEDaoNameValuePair> criteria, byte mitLockType, short mitLockTime) {
        if (isIntArrayNULLOrEmpty(metadata)) {
            return TEDaoOperationConstants.EXCEPTIONRESULT;
        }

        TEDaoOperationResult result = new TEDaoOperationResult();

        @SuppressWarnings("rawtypes")
        final Class cls = poClass;

        JniGetSubMOReq req = new JniGetSubMOReq();
        DECommonData commonData = req.getCommonData();
        commonData.setObjtype(objType);
        commonData.refreshMetaData(objType, metadata);
        commonData.setMoName(getCMONameByClassName(cls));
        commonData.setMopoName(cls.getName());
        commonData.setMopoParamList(getMOPOParamList(cls, null));
        // add criterion to MO key
        if (null != criteria) {
            commonData.getMokey().addAll(criteria);
        }
        commonData.setNeedLock((mitLockType != 0));
        commonData.setLockType(mitLockType);
        commonData.setLockTime(mitLockTime);
        JniGetSubMORsp rsp = new JniGetSubMORsp();
        TEJniDaoServiceUtil.getSubMOWrapper(req, rsp);
        result.setResult(rsp.getResult());
        result.addData(rsp.getMoList());
        return result;
    }

    /**
     * Lists the dotted field paths of cls and all its superclasses, or returns an empty list
     * unless the system manager reports web transfer status. Each declared field adds its own
     * name, and a non-static field of non-base type also adds its nested paths by recursing on its
     * element or field type. Example: with prefix "a", a field b of type List<X>, where X declares
     * c, adds "a.b" then "a.b.c".
     */
    private List<String> getMOPOParamList(@SuppressWarnings("rawtypes") Class cls, String fieldName) {
        // A null prefix is treated as empty so the top level gets bare names; a non-empty prefix
        // gets a trailing dot.
        if (fieldName == null) {
            fieldName = "";
        }
        if (!fieldName.isEmpty()) {
            fieldName += ".";
        }

        List<String> names = new ArrayList<String>();
        // No reflection is done when the status is off; only the prefix handling above has run.
        if (false == TESysManagerBean.getInstance().isWebTransStatus()) {
            return names;
        }

        Field[] fields = cls.getDeclaredFields();
        for (Field field : fields) {
            names.add(fieldName + field.getName());
            // Static fields still contribute their name but are never expanded.
            if (isListOrSetOrObj(field) && !Modifier.isStatic(field.getModifiers())) {
                Class fieldClz = getGenericClass(field);
                if (fieldClz != null) {
                    names.addAll(getMOPOParamList(fieldClz, fieldName + field.getName()));
                }

            }
        }
        // Superclass fields are listed after the class's own, walking up until getSuperclass
        // returns null.
        Class superClz = cls.getSuperclass();
        while (superClz != null) {
            fields = superClz.getDeclaredFields();
            for (Field field : fields) {
                names.add(fieldName + field.getName());
                if (isListOrSetOrObj(field) && !Modifier.isStatic(field.getModifiers())) {
                    Class fieldClz = getGenericClass(field);
                    if (fieldClz != null) {
                        names.addAll(getMOPOParamList(fieldClz, fieldName + field.getName()));
                    }

                }
            }
            superClz = superClz.getSuperclass();
        }
        return names;
    }

    /**
     * Returns the single type argument of a parameterized field type, such as X for List<X>, or
     * the raw field type otherwise. A parameterized type with zero or several arguments, such as a
     * Map, logs an error and returns null, which stops recursion for that field.
     */
    private Class getGenericClass(Field field) {
        Type type = field.getGenericType();
        if (type instanceof ParameterizedType) {
            ParameterizedType pt = (ParameterizedType) type;
            Type[] actualTypes = pt.getActualTypeArguments();
            if (actualTypes.length > 1) {
                TELogFactory.getNormalLogger()
                    .error("Only One parameter type is support, actuall number is:" + actualTypes.length);
                return null;
            }
            if (actualTypes.length == 0) {
                TELogFactory.getNormalLogger().error("parameter type should be used");
                return null;
            }

            return (Class) actualTypes[0];
        }
        else {
            return (Class) type;
        }
    }

    /**
     * Counts boxed scalars, String, BigDecimal, BigInteger, Date and all primitives as base types,
     * which getMOPOParamList lists without expanding.
     */
    private boolean isBaseDataType(Class<?> clazz) {
        return (clazz.equals(String.class) || clazz.equals(Integer.class) || clazz.equals(Byte.class)
            || clazz.equals(Long.class) || clazz.equals(Double.class) || clazz.equals(Float.class)
            || clazz.equals(Character.class) || clazz.equals(Short.class) || clazz.equals(BigDecimal.class)
            || clazz.equals(BigInteger.class) || clazz.equals(Boolean.class) || clazz.equals(Date.class) || clazz
            .isPrimitive());
    }

    @SuppressWarnings("rawtypes")
    private boolean isListOrSetOrObj(Field field) {
        if (field.getType() instanceof Object) {
            if (isBaseDataType(field.getType())) {
                return false;
            }
            else {
                return true;
            }
        }
        if (field.getType().equals(Set.class)) {
            return true;
        }
        if (field.getType().equals(List.class)) {
            return true;
        }
        return false;
    }

    @Override
    public TEDaoOperationResult findByID(@SuppressWarnings("rawtypes") Class poClass, List<TEDaoNameValuePair> criteria,
                                         byte mitLockType, short mitLockTime) {
        @SuppressWarnings("rawtypes")
        final Class cls = poClass;
        int rootInMit = TEMitDataMgr.getInstance().getRootInmit(cls);
        final int objType = 3;
        int[] metadata = new int[] { rootInMit };
        return findByID(objType, metadata, poClass, criteria, mitLockType, mitLockTime);
    }

    @Override
    public TEDaoOperationResult findNE(int[] neIDList, byte mitLockType, short mitLockTime) throws Exception {
        if (isIntArrayNULLOrEmpty(neIDList)) {
            return findAllNE(mitLockType, mitLockTime);
        }
        int objType = 0;
        final int[] metadata = new int[3 + neIDList.length];

        System.arraycopy(neIDList, 0, metadata, 3, neIDList.length);

        final boolean findAll = false;
        return findMO(objType, metadata, findAll, mitLockType, mitLockTime);
    }

    @Override
    public TEDaoOperationResult findPorts(int neID, int slotID, byte mitLockType, short mitLockTime) throws Exception {
        int objType = 2;
        final int[] metadata = { neID, slotID, -1 };
        final boolean findAll = true;
        return findMO(objType, metadata, findAll, mitLockType, mitLockTime);
    }

    @Override
    public TEDaoOperationResult findPorts(int neID, int slotID, int[] portIDs, byte mitLockType, short mitLockTime)
        throws Exception {
        if (isIntArrayNULLOrEmpty(portIDs)) {
            return findPorts(neID, slotID, mitLockType, mitLockTime);
        }
        int objType = 2;
        final int[] metadata = new int[3 + portIDs.length];

        metadata[MetaElementIndex.NE] = neID;
        metadata[MetaElementIndex.BOARD] = slotID;

        System.arraycopy(portIDs, 0, metadata, 3, portIDs.length);

        final boolean findAll = false;
        return findMO(objType, metadata, findAll, mitLockType, mitLockTime);
    }

    @Override
    public TEDaoOperationResult update(Object obj, byte mitLockType, short mitLockTime) throws Exception {
        @SuppressWarnings("rawtypes")
        final Class cls = obj.getClass();

        int rootInMit = TEMitDataMgr.getInstance().getRootInmit(cls);
        final int objType = 3;
        int[] metadata = new int[] { rootInMit };
        return update(objType, metadata, obj, mitLockType, mitLockTime);
    }

    @Override
    public TEDaoOperationResult update(int[] metadata, Object obj, byte mitLockType, short mitLockTime) throws Exception {
        if (isIntArrayNULLOrEmpty(metadata)) {
            return TEDaoOperationConstants.EXCEPTIONRESULT;
        }

        // database use neid,slotid,portid to building metadata
        final int objType = matalen2ObjType.get(metadata.length);
        return update(objType, metadata, obj, mitLockType, mitLockTime);
    }

    /**
     * Takes the NE id from the first element only. The JNI message is addressed to that NE, so a
     * list mixing several NEs is still sent to the first one's NE. An empty list gives INVALID.
     */
    private int getNEIDFromGnlValue(List<TEGnlValueElement> elementList) {
        Iterator<TEGnlValueElement> iterator = elementList.iterator();
        if (iterator.hasNext()) {
            TEGnlValueElement gnlValue = iterator.next();
            // NE ID of the first element
            return gnlValue.getNEID();
        }
        embededWnemgrlog.info("elementList is empty! neid = -1");
        return INVALID;
    }

    @Override
    public TEDaoOperationResult findGnlValue(List<TEGnlValueElement> elementList) {

        TEDaoOperationResult result = new TEDaoOperationResult();

        final int opType = 2;
        TEGetGnlValueReqData req = new TEGetGnlValueReqData();
        TEGetGnlValueRspData rsp = new TEGetGnlValueRspData();

        req.addGelVaule(elementList);
        TEAsnNeInfo neInfo = new TEAsnNeInfo();
        int neID = getNEIDFromGnlValue(elementList);
        if (neID != INVALID) {
            neInfo.setNeid(neID);
            // The native return is cast to int and stored first. Only when it is 0 is the response
            // read, and the response's code then overwrites it below.
            int retCode = (int)TEJNIFacadeUtil.sendJNIMessage_TEJNIGnl(neInfo, opType, req, rsp);
            result.setResult(retCode);
            if (0 == retCode) {
                List<TEGnlValueElement> rspEleList = rsp.getGelVauleList();
                if (null != rspEleList && !rspEleList.isEmpty()) {
                    for (TEGnlValueElement element : rspEleList) {
                        result.addData(element);
                    }
                }
                result.setResult(rsp.getResult());
            }
        }
        else {
            embededWnemgrlog.info(" can not find neID .return false.");
            result.setResult(2);
        }

        return result;
    }

    @Override
    public TEDaoOperationResult findGnlValue_NoLock(List<TEGnlValueElement> elementList) {

        TEDaoOperationResult result = new TEDaoOperationResult();

        final int opType = 2;
        TEGetGnlValueReqData req = new TEGetGnlValueReqData();
        TEGetGnlValueRspData rsp = new TEGetGnlValueRspData();

        req.addGelVaule(elementList);
        req.setMitLockType((byte) 0);
        TEAsnNeInfo neInfo = new TEAsnNeInfo();
        int neID = getNEIDFromGnlValue(elementList);
        if (neID != INVALID) {
            neInfo.setNeid(neID);
            int retCode = (int)TEJNIFacadeUtil.sendJNIMessage_TEJNIGnl(neInfo, opType, req, rsp);
            result.setResult(retCode);
            if (0 == retCode) {
                List<TEGnlValueElement> rspEleList = rsp.getGelVauleList();
                if (null != rspEleList && !rspEleList.isEmpty()) {
                    for (TEGnlValueElement element : rspEleList) {
                        result.addData(element);
                    }
                }
                result.setResult(rsp.getResult());
            }
        }
        else {
            embededWnemgrlog.info(" can not find neID .return false.");
            result.setResult(2);
        }

        return result;
    }

    /**
     * Copies only the attribute id and object id; any other fields of the target key bean are left
     * as they were.
     */
    private void fillKeyValueFromObj(TEGeneralKeyValueObj keyValueObj, TEGeneralKeyValue keyValue) {
        // copy KeyValue objet to TEGeneralKeyValue
        keyValue.setAttrID(keyValueObj.getAttrID());
        keyValue.setTeObjectID(keyValueObj.getTEOBJECTID());
    }

    @Override
    public TEDaoOperationResult saveGnlValue(List<TEGnlValueElementObj> gnlValueElementObjList) {

        JniSaveGnlValueReq req = new JniSaveGnlValueReq();
        JniSaveGnlValueRsp rsp = new JniSaveGnlValueRsp();

        req.getGelVauleList().addAll(generateElementFromObj(gnlValueElementObjList));
        req.setMitLockType((byte) 16);
        int retCode = TEJniDaoServiceUtil.saveGnlValueWrapper(req, rsp);
        TEDaoOperationResult result = new TEDaoOperationResult();
        result.setResult(retCode);
        return result;

    }

    /**
     * Presizes the output to the input size and keeps the input order.
     */
    private List<TEGnlValueElement> generateElementFromObj(List<TEGnlValueElementObj> gnlValueElementObjList) {
        List<TEGnlValueElement> elementList = new ArrayList<TEGnlValueElement>(gnlValueElementObjList.size());
        for (TEGnlValueElementObj valueObj : gnlValueElementObjList) {
            elementList.add(generateElementFromObj(valueObj));
        }
        return elementList;
    }

    /**
     * Fresh key and value beans are attached first because the fill helpers write into the
     * element's existing beans.
     */
    private TEGnlValueElement generateElementFromObj(TEGnlValueElementObj valueObj) {
        TEGnlValueElement element = new TEGnlValueElement();
        element.setGnlKeyValue(new TEGeneralKeyValue());
        element.setGnlValue(new TEGeneralValue());
        fillKeyValueFromObj(valueObj.getGnlKeyValue(), element.getGnlKeyValue());
        fillGenValueFromObj(valueObj.getGnlValue(), element.getGnlValue());
        return element;
    }

    private void fillGenValueFromObj(TEGeneralValueObj valueObj, TEGeneralValue value) {
        // copy valueObj to value
        value.setAccess(valueObj.getAccess());
        value.setbValid(valueObj.isbValid());
        value.setErrCode(valueObj.getErrCode());
        value.setErrorInfo(valueObj.getErrorInfo());
        value.setiValue(valueObj.getiValue());
        value.setsValue(valueObj.getsValue());
    }

    @Override
    public TEDaoOperationResult saveGnlValueToDB(List<TEGnlValueElement> gnlValueElementList) {
        List<TEGnlValueElement> lockList = new ArrayList<TEGnlValueElement>();
        List<TEGnlValueElement> noLockList = new ArrayList<TEGnlValueElement>();
        // get nelock config
        int neID = INVALID;
        TENE ne = null;
        for (TEGnlValueElement ele : gnlValueElementList) {
            // Elements with no key, or with an object id shorter than two entries, cannot yield an
            // NE id and are dropped from both groups without an error.
            if (null == ele || null == ele.getGnlKeyValue() || ele.getGnlKeyValue().getTEOBJECTID() == null
                || ele.getGnlKeyValue().getTEOBJECTID().length < 2) {
                continue;
            }
            // Index 1 of the object id holds the NE id; for example, an id array whose second
            // entry is 12 puts the element through NE 12's lock check.
            neID = ele.getGnlKeyValue().getTEOBJECTID()[1];
            ne = TENEListMgr.getInstance().getNE(neID);
            // Each element consults its own NE, so one input list can be split across both groups.
            if (ne.isDataCfgStausNeedLock()) {
                lockList.add(ele);
            }

            else {
                noLockList.add(ele);
            }
        }
        // Both results start at 0, so a group that is empty, and therefore not sent, never makes
        // the combined result a failure.
        TEDaoOperationResult lockResult = new TEDaoOperationResult();
        lockResult.setResult(0);
        TEDaoOperationResult noLockResult = new TEDaoOperationResult();
        noLockResult.setResult(0);

        // save gen value with write lock
        if (!lockList.isEmpty()) {
            lockResult = saveGnlValueToDB(lockList, (byte) 16);
            TELogFactory.getembededWnemgrLogger()
                .info("save gen value with write lock. result->" + lockResult.getResult());
        }

        // save gen value without lock
        if (!noLockList.isEmpty()) {
            noLockResult = saveGnlValueToDB(noLockList, (byte) 0);
            TELogFactory.getembededWnemgrLogger()
                .info("save gen value without lock. result->" + noLockResult.getResult());
        }

        // A locked-group failure is returned even when the unlocked group also failed; the
        // unlocked group's code then appears only in the log.
        if (0 != lockResult.getResult()) {
            return lockResult;
        }
        if (0 != noLockResult.getResult()) {
            return noLockResult;
        }
        TEDaoOperationResult result = new TEDaoOperationResult();
        result.setResult(0);
        return result;

    }

    /**
     * Sends one save request for the given elements with the given lock type and returns only the
     * wrapper's return code; the response bean is not read.
     */
    private TEDaoOperationResult saveGnlValueToDB(List<TEGnlValueElement> gnlValueElementList, byte lockType) {
        JniSaveGnlValueReq req = new JniSaveGnlValueReq();
        JniSaveGnlValueRsp rsp = new JniSaveGnlValueRsp();

        req.getGelVauleList().addAll(gnlValueElementList);
        req.setMitLockType(lockType);
        int retCode = TEJniDaoServiceUtil.saveGnlValueWrapper(req, rsp);
        TEDaoOperationResult result = new TEDaoOperationResult();
        result.setResult(retCode);
        return result;
    }

}
