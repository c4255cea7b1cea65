/*
 * Generic gateway between managed-object beans of type MOCLASS and the common DAO service, keyed
 * either by an NE ID alone or by an NE ID plus a slot ID. The public read, create, update and
 * delete methods check their arguments, pack the IDs into a metadata array whose first element is
 * the NE ID, and pass it to getMOFromDBImpl or operateDB. Those two look up the NE and use its
 * data-config status to choose between the locking and the non-locking DAO call. They turn
 * exceptions, null DAO results and nonzero DAO codes into error info through setOperFail. Static
 * helpers build error returns, read or set bean properties by reflection, and delete every record
 * of one class for an NE.
 */
package com.huawei.nglct.explorer.beanplugin;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.db.TECommonDaoService;
import com.huawei.nglct.db.TEDaoOperationResult;
import com.huawei.nglct.db.jni.dbservice.bean.TEDaoNameValuePair;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.util.errinfo.TECommonResult;
import com.huawei.nglct.util.errinfo.TEErrInfo;
import com.huawei.nglct.util.errinfo.TEErrInfoReturn;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;

/**
 * MO DB处理
 * 注意，该类对外提供方法务必处理完所有异常，不能将异常抛出
 * 
 * 
 */
public class TEMODBMgr<MOCLASS>
{
    /**
     * Placeholder NE name used by constructErrInfoReturn(int, int) when the NE ID is not in the NE
     * list; setOperFail uses an empty string instead.
     */
    public static final String UNKNOWN = "UNKNOWN";
    /**
     * Operation codes passed to operateDB as operType and turned into log words by getOperStr; any
     * other value matches no branch in either method.
     */
    public static final int CREATE = 1;
    public static final int UPDATE = 2;
    public static final int DELETE = 3;

    // 日志
    private static final Logger logger = TELogFactory.getembededWnemgrLogger();

    /**
     * DB读取，根据对象的主键读取数据记录
     */
    public TECommonResult<List<MOCLASS>> getMOFromDB(int neID, Class<MOCLASS> moClass)
    {
        // NE IDs of zero or below are rejected with a logged error and a fresh result that carries
        // no error info, so the DAO is never reached; valid input reads all records of moClass
        // under the key {neID}.
        if (neID <= 0)
        {
            String tipStr = String.format("getMOFromDB fail! neID:%d", neID);
            logger.error(tipStr);
            return new TECommonResult<List<MOCLASS>>();
        }

        if (null == moClass)
        {
            String tipStr = String.format("getMOFromDB fail! moClass is null! neID:%d", neID);
            logger.error(tipStr);
            return new TECommonResult<List<MOCLASS>>();
        }

        return getMOFromDBImpl(new int[] { neID }, moClass, null);
    }

    /**
     * Same checks as the overload above, but a non-empty criteria list makes the lookup go through
     * findByID with those name/value pairs; a null or empty list behaves exactly like the overload
     * without criteria.
     */
    public TECommonResult<List<MOCLASS>> getMOFromDB(int neID, Class<MOCLASS> moClass,
        List<TEDaoNameValuePair> criteria)
    {
        if (neID <= 0)
        {
            String tipStr = String.format("getMOFromDB fail! neID:%d", neID);
            logger.error(tipStr);
            return new TECommonResult<List<MOCLASS>>();
        }

        if (null == moClass)
        {
            String tipStr = String.format("getMOFromDB fail! moClass is null! neID:%d", neID);
            logger.error(tipStr);
            return new TECommonResult<List<MOCLASS>>();
        }
        return getMOFromDBImpl(new int[] { neID }, moClass, criteria);
    }

    /**
     * Invalid input returns a fresh TEErrInfoReturn with no error entries; a missing NE and DAO
     * failures are reported by operateDB.
     */
    public TEErrInfoReturn updateMOToDB(int neID, MOCLASS mo)
    {
        if (neID <= 0)
        {
            String tipStr = String.format("updateMOToDB fail! neID:%d", neID);
            logger.error(tipStr);
            return new TEErrInfoReturn();
        }

        if (null == mo)
        {
            String tipStr = String.format("updateMOToDB fail! mo is null! neID:%d", neID);
            logger.error(tipStr);
            return new TEErrInfoReturn();
        }
        return operateDB(UPDATE, new int[]
        { neID }, mo);
    }

    /**
     * Inserts mo under the NE-only key, with the same argument checks and failure reporting as
     * updateMOToDB.
     */
    public TEErrInfoReturn createMOToDB(int neID, MOCLASS mo)
    {
        if (neID <= 0)
        {
            String tipStr = String.format("createMOToDB fail! neID:%d", neID);
            logger.error(tipStr);
            return new TEErrInfoReturn();
        }

        if (null == mo)
        {
            String tipStr = String.format("createMOToDB fail! mo is null! neID:%d", neID);
            logger.error(tipStr);
            return new TEErrInfoReturn();
        }
        return operateDB(CREATE, new int[]
        { neID }, mo);
    }

    /**
     * Deletes the record matching mo under the NE-only key; clearMOTODB calls this once for each
     * stored record.
     */
    public TEErrInfoReturn delMOFromDB(int neID, MOCLASS mo)
    {
        if (neID <= 0)
        {
            String tipStr = String.format("delMOFromDB fail! neID:%d", neID);
            logger.error(tipStr);
            return new TEErrInfoReturn();
        }

        if (null == mo)
        {
            String tipStr = String.format("delMOFromDB fail! mo is null! neID:%d", neID);
            logger.error(tipStr);
            return new TEErrInfoReturn();
        }
        return operateDB(DELETE, new int[]
        { neID }, mo);
    }

    /**
     * DB读取，根据对象的主键读取数据记录
     */
    public TECommonResult<List<MOCLASS>> getMOFromDB(int neID, int slotID, Class<MOCLASS> moClass)
    {
        // Both IDs must be positive; the key becomes {neID, slotID}, so the DAO is asked for
        // records scoped to that slot of the NE.
        if ((neID <= 0) || (slotID <= 0))
        {
            String tipStr = String.format("getMOFromDB fail! neID:%d, slotID:%d", neID, slotID);
            logger.error(tipStr);
            return new TECommonResult<List<MOCLASS>>();
        }

        if (null == moClass)
        {
            String tipStr =
                String.format("getMOFromDB fail!  moClass is null! neID:%d, slotID:%d", neID, slotID);
            logger.error(tipStr);
            return new TECommonResult<List<MOCLASS>>();
        }

        return getMOFromDBImpl(new int[] { neID, slotID }, moClass, null);
    }

    /**
     * DB读取，根据对象的主键读取数据记录
     */
    public TECommonResult<List<MOCLASS>> getMOFromDB(int neID, int slotID, Class<MOCLASS> moClass,
        List<TEDaoNameValuePair> pairList)
    {
        // Slot-scoped read with optional filter pairs; as in the NE-only variant, only a non-empty
        // pairList switches the lookup to findByID.
        if ((neID <= 0) || (slotID <= 0))
        {
            String tipStr = String.format("getMOFromDB fail! neID:%d, slotID:%d", neID, slotID);
            logger.error(tipStr);
            return new TECommonResult<List<MOCLASS>>();
        }

        if (null == moClass)
        {
            String tipStr =
                String.format("getMOFromDB fail!  moClass is null! neID:%d, slotID:%d", neID, slotID);
            logger.error(tipStr);
            return new TECommonResult<List<MOCLASS>>();
        }

        return getMOFromDBImpl(new int[] { neID, slotID }, moClass, pairList);
    }

    /**
     * mo更新到DB
     */
    public TEErrInfoReturn updateMOToDB(int neID, int slotID, MOCLASS mo)
    {
        // Slot-scoped counterpart of updateMOToDB; the two-element metadata array is passed
        // unchanged to the DAO update call.
        if ((neID <= 0) || (slotID <= 0))
        {
            String tipStr = String.format("updateMOToDB fail! neID:%d, slotID:%d", neID, slotID);
            logger.error(tipStr);
            return new TEErrInfoReturn();
        }

        if (null == mo)
        {
            String tipStr = String.format("updateMOToDB fail! mo is null! neID:%d, slotID:%d", neID, slotID);
            logger.error(tipStr);
            return new TEErrInfoReturn();
        }
        return operateDB(UPDATE, new int[]
        { neID, slotID }, mo);
    }

    /**
     * mo插入到DB
     */
    public TEErrInfoReturn createMOToDB(int neID, int slotID, MOCLASS mo)
    {
        if ((neID <= 0) || (slotID <= 0))
        {
            String tipStr = String.format("createMOToDB fail! neID:%d, slotID:%d", neID, slotID);
            logger.error(tipStr);
            return new TEErrInfoReturn();
        }

        if (null == mo)
        {
            String tipStr = String.format("createMOToDB fail! mo is null! neID:%d, slotID:%d", neID, slotID);
            logger.error(tipStr);
            return new TEErrInfoReturn();
        }
        return operateDB(CREATE, new int[]
        { neID, slotID }, mo);
    }

    /**
     * mo DB删除
     */
    public TEErrInfoReturn delMOFromDB(int neID, int slotID, MOCLASS mo)
    {
        if ((neID <= 0) || (slotID <= 0))
        {
            String tipStr = String.format("delMOFromDB fail! neID:%d, slotID:%d", neID, slotID);
            logger.error(tipStr);
            return new TEErrInfoReturn();
        }

        if (null == mo)
        {
            String tipStr = String.format("delMOFromDB fail! mo is null! neID:%d, slotID:%d", neID, slotID);
            logger.error(tipStr);
            return new TEErrInfoReturn();
        }
        return operateDB(DELETE, new int[]
        { neID, slotID }, mo);
    }

    /**
     * DB读取，根据对象的主键读取数据记录
     */
    @SuppressWarnings("unchecked")
    private TECommonResult<List<MOCLASS>> getMOFromDBImpl(int[] metadata, Class<MOCLASS> moClass,
        List<TEDaoNameValuePair> pairList)
    {
        // The result and its errRet are created up front, so every early return hands back the
        // same object, with errors already attached through errRet.
        TECommonResult<List<MOCLASS>> result = new TECommonResult<List<MOCLASS>>();
        List<MOCLASS> moList = new ArrayList<MOCLASS>();
        TEErrInfoReturn errRet = result.getErrInfoRet();

        // An empty key yields the fresh result with no error entries and no data.
        if (0 == metadata.length)
        {
            return result;
        }

        int neID = metadata[0];
        // This check and the null-class check below return null rather than a result object.
        if (-1 == neID)
        {
            logger.info("neid is -1!");
            return null;
        }

        if (null == moClass)
        {
            logger.info("mo is null!");
            return null;
        }

        String beginWith = null;
        beginWith = String.format("%s: metadata:%s, class:%s", "TEMODBMgr.getMOFromDB", metadata, moClass);
        TEBeanPluginLog logBuilder = new TEBeanPluginLog(beginWith);
        logger.info(logBuilder.buildLogStr("func begin"));

        TEDaoOperationResult dbResult = null;
        try
        {
            // Filtered reads go straight to findByID without checking that the NE is in the NE
            // list; the NE lookup and the lock choice below apply only to unfiltered reads.
            if (null != pairList && !pairList.isEmpty())
            {
                dbResult = TECommonDaoService.findByID(neID, metadata, moClass, pairList);
            }
            else
            {
                TENE ne = TENEListMgr.getInstance().getNE(neID);
                // An NE missing from the NE list is a failure with its own error code, recorded on
                // errRet before returning.
                if (null == ne)
                {
                    logger.info(logBuilder.buildLogStr(String.format("ne is not exist! retCode:%d func end",
                        1090596385)));
                    setOperFail(neID, errRet, 1090596385);
                    return result;
                }

                // The NE's data-config status decides between the locking and the non-locking DAO
                // read; both get the same key and class.
                if (ne.isDataCfgStausNeedLock())
                {
                    dbResult = TECommonDaoService.findAll(metadata, moClass);
                }
                else
                {
                    dbResult = TECommonDaoService.findAll_NonLock(metadata, moClass);
                }
            }
        }
        catch (Exception e)
        {
            // Any exception from the NE lookup or the DAO is logged with its stack trace and
            // reported under the generic DB failure code, so nothing is thrown to the caller.
            logger.error(logBuilder.buildLogStr(String.format("get mo from db fail! retCode:%d func end",
                1092743443)), e);
            setOperFail(neID, errRet, 1092743443);
            return result;
        }
        // A null DAO result is treated the same way as an exception.
        if (null == dbResult)
        {
            logger.error(logBuilder.buildLogStr(String.format(
                "get mo from db fail! dbResult is null! retCode:%d func end",
                1092743443)));
            setOperFail(neID, errRet, 1092743443);
            return result;
        }

        int retCode = dbResult.getResult();
        // Only a zero DAO code counts as success. Data items are cast to MOCLASS unchecked, so an
        // element of the wrong type shows up later, where the caller uses it, not here.
        if (0 == retCode)
        {
            List<Object> data = dbResult.getData();
            // If the query succeeds but returns no rows, the result object is left as the fresh
            // result had it rather than set to an empty list.
            if ((null != data) && (!data.isEmpty()))
            {
                for (Object obj : data)
                {
                    moList.add((MOCLASS)obj);
                }
                result.setResultObject(moList);
            }
        }
        else
        {
            logger.info(logBuilder.buildLogStr(String.format("get mo from db fail! retCode:%d", retCode)));
            // A nonzero DAO code becomes the error code in the error info; for example, a DAO code
            // of 5 adds an entry for this NE with errorCode 5.
            setOperFail(neID, errRet, retCode);
        }
        logger.info(logBuilder.buildLogStr("func end"));
        return result;
    }

    /**
     * mo DB操作
     */
    private TEErrInfoReturn operateDB(int operType, int[] metadata, MOCLASS mo)
    {
        // errRet starts empty and only setOperFail writes to it, so a call that reaches the DAO
        // and gets code 0 returns it untouched.
        TEErrInfoReturn errRet = new TEErrInfoReturn();
        if (0 == metadata.length)
        {
            return errRet;
        }

        int neID = metadata[0];
        if (-1 == neID)
        {
            logger.info("neid is -1!");
            return errRet;
        }

        if (null == mo)
        {
            logger.info("mo is null!");
            return errRet;
        }

        String beginWith = null;
        beginWith = String.format("%s: metadata:%s, class:%s, operType:%s", "TEMODBMgr.updateMOToDB",
            metadata, mo.getClass(), getOperStr(operType));
        TEBeanPluginLog logBuilder = new TEBeanPluginLog(beginWith);
        logger.info(logBuilder.buildLogStr("func begin"));

        TEDaoOperationResult dbResult = null;
        try
        {
            // Unlike reads, every write checks that the NE exists, because its status is needed to
            // choose the locking variant.
            TENE ne = TENEListMgr.getInstance().getNE(neID);
            if (null == ne)
            {
                logger.info(logBuilder.buildLogStr(String.format("ne is not exist! retCode:%d func end",
                    1090596385)));
                setOperFail(neID, errRet, 1090596385);
                return errRet;
            }

            // Each operation type has a locking and a non-locking DAO call, chosen by the NE's
            // data-config status. An operType other than CREATE, UPDATE or DELETE leaves dbResult
            // null, and the null check below then reports it as a DB failure.
            if (UPDATE == operType)
            {
                if (ne.isDataCfgStausNeedLock())
                {
                    dbResult = TECommonDaoService.update(metadata, mo);
                }
                else
                {
                    dbResult = TECommonDaoService.update_NonLock(metadata, mo);
                }
            }
            else if (CREATE == operType)
            {
                if (ne.isDataCfgStausNeedLock())
                {
                    dbResult = TECommonDaoService.create(metadata, mo);
                }
                else
                {
                    dbResult = TECommonDaoService.create_NonLock(metadata, mo);
                }
            }
            else if (DELETE == operType)
            {
                if (ne.isDataCfgStausNeedLock())
                {
                    dbResult = TECommonDaoService.delete(metadata, mo);
                }
                else
                {
                    dbResult = TECommonDaoService.delete_NonLock(metadata, mo);
                }
            }
        }
        catch (Exception e)
        {
            logger.error(logBuilder.buildLogStr(String.format("oper mo to db fail! retCode:%d func end",
                1092743443)), e);
            setOperFail(neID, errRet, 1092743443);
            return errRet;
        }
        if (null == dbResult)
        {
            logger.error(logBuilder.buildLogStr(String.format(
                "oper mo to db fail! dbResult is null! retCode:%d func end",
                1092743443)));
            setOperFail(neID, errRet, 1092743443);
            return errRet;
        }

        int retCode = dbResult.getResult();
        // Only nonzero codes are recorded; success adds no error info.
        if (0 != retCode)
        {
            logger.info(logBuilder.buildLogStr(String.format("oper mo to db fail! retCode:%d", retCode)));
            setOperFail(neID, errRet, retCode);
        }
        logger.info(logBuilder.buildLogStr("func end"));
        return errRet;
    }

    /**
     * 更新rspErrRet
     */
    private static void setOperFail(int neID, TEErrInfoReturn rspErrRet, int retCode)
    {
        // The NE is looked up again only to name it in the error entry; if it is not found, the
        // name stays empty rather than UNKNOWN.
        TENE ne = TENEListMgr.getInstance().getNE(neID);
        String neName = "";
        if (ne != null)
        {
            neName = ne.getNEName();
        }
        // The target gets the failure result code, and only the error list of the helper's return
        // is copied in; the helper's own result value of 2 is dropped.
        rspErrRet.setResult(1090605056);
        rspErrRet.addErrInfo(constructErrInfoReturn(new int[]
        { neID }, new String[]
        { neName }, retCode).getErrList());
    }

    /**
     * Builds a standalone error return for one NE, using UNKNOWN as the name when the NE is not in
     * the NE list.
     */
    public static TEErrInfoReturn constructErrInfoReturn(int neID, int errorCode)
    {
        TENE ne = TENEListMgr.getInstance().getNE(neID);
        String neName = UNKNOWN;
        if (null != ne)
        {
            neName = ne.getNEName();
        }
        return constructErrInfoReturn(new int[]
        { neID }, new String[]
        { neName }, errorCode);
    }

    /**
     * Creates a return with result 2 and one error entry, whose object ID is objID and whose name
     * is objName joined by getObjName.
     */
    public static TEErrInfoReturn constructErrInfoReturn(int[] objID, String[] objName, int retCode)
    {
        TEErrInfoReturn errRet = new TEErrInfoReturn();
        errRet.setResult(2);
        TEErrInfo errInfo = new TEErrInfo();
        errInfo.setObjID(objID);
        errInfo.setObjName(getObjName(objName));
        errInfo.setErrorCode(retCode);
        errRet.addErrInfo(errInfo);
        return errRet;
    }

    /**
     * 得到name
     */
    public static String getObjName(String[] objName)
    {
        // Joins the names with '-' between them; for example, {"NE1", "3"} gives "NE1-3", and an
        // empty array gives an empty string.
        StringBuffer objNameBuffer = new StringBuffer();
        int len = objName.length;
        for (int i = 0; i < len; i++)
        {
            if (0 != i)
            {
                objNameBuffer.append('-');
            }
            objNameBuffer.append(objName[i]);
        }
        return objNameBuffer.toString();
    }

    /**
     * Maps an operation code to its log word; unknown codes give an empty string.
     */
    private String getOperStr(int operType)
    {
        String operTypeStr = "";
        if (CREATE == operType)
        {
            operTypeStr = "create";
        }
        else if (UPDATE == operType)
        {
            operTypeStr = "update";
        }
        else if (DELETE == operType)
        {
            operTypeStr = "del";
        }
        return operTypeStr;
    }

    /**
     * 根据对象和属性名和值赋值属性值
     * @param tempMO  对像
     * @param moAttrName 属性名
     * @param moAttrType 属性类型
     * @param attrValue   属性值
     */
    public static <MOCLASS> TEErrInfoReturn setMOAttrValue(MOCLASS tempMO, String moAttrName,
        String moAttrType, String attrValue)
    {
        // errRet is returned as constructed on success, because only the failure paths set its
        // result.
        TEErrInfoReturn errRet = new TEErrInfoReturn();
        try
        {
            // Missing arguments give a default return with nothing set. A setter that is not found
            // or a value that does not parse is logged and reported as a failed result.
            if ((null == tempMO) || (null == moAttrName) || (null == moAttrType) || (null == attrValue))
            {
                return errRet;
            }

            Method method = null;
            // For numeric types the setter is found by its exact name and primitive parameter
            // type: moAttrName "SlotID" with type "int" and value "3" calls setSlotID(3). The type
            // name is compared ignoring case, but the method name is case-sensitive here. A value
            // outside the type's range, such as "40000" for short, also fails to parse.
            if ("int".equalsIgnoreCase(moAttrType))
            {
                method = tempMO.getClass().getMethod(("set" + moAttrName), Integer.TYPE);

                method.invoke(tempMO, new Object[]
                { Integer.parseInt(attrValue) });
            }
            else if ("long".equalsIgnoreCase(moAttrType))
            {
                method = tempMO.getClass().getMethod(("set" + moAttrName), Long.TYPE);

                method.invoke(tempMO, new Object[]
                { Long.parseLong(attrValue) });
            }
            else if ("short".equalsIgnoreCase(moAttrType))
            {
                method = tempMO.getClass().getMethod(("set" + moAttrName), Short.TYPE);

                method.invoke(tempMO, new Object[]
                { Short.parseShort(attrValue) });
            }
            else if ("String".equalsIgnoreCase(moAttrType))
            {
                // 按方法名查找setter，不区分大小写，取第一个匹配的方法
                Method[] methods = tempMO.getClass().getMethods();

                for (Method tempMethod : methods)
                {
                    // The whole method name must match and the setter must take a single String.
                    if (tempMethod.getName().equalsIgnoreCase("set" + moAttrName)
                        && (1 == tempMethod.getParameterTypes().length)
                        && (String.class == tempMethod.getParameterTypes()[0]))
                    {
                        tempMethod.invoke(tempMO, new Object[]
                        { attrValue });
                        return errRet;
                    }
                }
                // Reached when the scan finds no public single-String setter with a matching name.
                errRet.setResult(1090605056);
            }
        }
        catch (Exception e)
        {
            logger.error("", e);
            errRet.setResult(1090605056);
        }

        // Also reached when moAttrType names none of int, long, short or String; then nothing is
        // set and errRet is unchanged.
        return errRet;
    }

    /**
     * 根据对象和属性名取属性值（返回string类型值）
     * @param tempMO  对像
     * @param moAttrName 属性名
     */
    public static <MOCLASS> String getMOAttrValue(MOCLASS tempMO, String moAttrName)
    {
        try
        {
            if ((null == tempMO) || (null == moAttrName))
            {
                return null;
            }
            // The getter is looked up by the exact name "get" + moAttrName with no parameters; a
            // missing getter throws, is logged in the catch, and the method returns null.
            Method method = tempMO.getClass().getMethod(("get" + moAttrName));
            if (null == method)
            {
                return null;
            }
            Object obj = method.invoke(tempMO);
            // A null property value and a failed lookup both give null, so callers cannot tell
            // them apart.
            if (null == obj)
            {
                return null;
            }
            // Non-null values are rendered with String.valueOf; for example, an int property of 7
            // comes back as "7".
            return String.valueOf(obj);
        }
        catch (Exception e)
        {
            logger.error("", e);
        }
        return null;
    }

    /**
     * Reads all records of moClass under the NE-only key, then deletes them one at a time.
     */
    public static <MOCLASS> TEErrInfoReturn clearMOTODB(int neID, Class<MOCLASS> moClass)
    {
        TEErrInfoReturn errResult = new TEErrInfoReturn();
        TEMODBMgr<MOCLASS> dbmgr = new TEMODBMgr<MOCLASS>();
        TECommonResult<List<MOCLASS>> resultList = dbmgr.getMOFromDB(neID, moClass);
        // If the read fails, its error return is handed back and nothing is deleted.
        if (resultList.getErrInfoRet().getResult() != 0)
        {
            errResult = resultList.getErrInfoRet();
            return errResult;
        }
        if (resultList.getReturnObject() != null && !resultList.getReturnObject().isEmpty())
        {
            // allFail starts true and is cleared by the first successful delete.
            boolean allFail = true;
            int len = resultList.getReturnObject().size();
            for (int i = 0; i < len; i++)
            {
                TEErrInfoReturn tempResult =
                    dbmgr.delMOFromDB(neID, resultList.getReturnObject().get(i));
                // Each failed delete sets the overall result to 1 and appends its error entries;
                // the loop goes on with the remaining records.
                if (tempResult.getResult() != 0)
                {
                    errResult.setResult(1);
                    if (null != tempResult && null != tempResult.getErrList()
                        && !tempResult.getErrList().isEmpty())
                    {
                        errResult.getErrList().addAll(tempResult.getErrList());
                    }
                }
                else
                {
                    allFail = false;
                }
            }
            // For example, three records with one failed delete give result 1 and that delete's
            // errors, while three failed deletes give result 2.
            if (allFail)
            {
                errResult.setResult(2);
            }
            return errResult;
        }
        // When no records were found, the fresh return is given back unchanged.
        return errResult;
    }

}
