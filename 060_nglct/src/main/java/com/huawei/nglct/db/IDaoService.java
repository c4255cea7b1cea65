/*
 * Declares the managed-object and general-value operations of the DAO layer. Every method answers
 * with a TEDaoOperationResult whose result code is 0 on success and whose data list holds the
 * objects read. Most operations come in pairs, one taking a metadata array and one without it. The
 * metadata follows MetaElementIndex and MetaLength: {5} names NE 5, {5, 3} names the board in slot
 * 3 of NE 5, and {5, 3, 1} names port 1 on that board.
 */
package com.huawei.nglct.db;

import com.huawei.nglct.db.gencfg.TEGnlValueElementObj;
import com.huawei.nglct.db.jni.dbservice.bean.TEDaoNameValuePair;
import com.huawei.nglct.db.jni.dbservice.bean.TEGnlValueElement;

import java.util.List;

/**
 * Access to the managed objects (NE, board, port and sub-objects) and general values the NE
 * manager keeps. metadata holds the NE, board and port IDs the object lies under; mitLockType and
 * mitLockTime tell how the data is locked while it is read or written.
 */
@SuppressWarnings("rawtypes")
public interface IDaoService
{
    TEDaoOperationResult create(int[] metadata, Object obj, byte mitLockType, short mitLockTime) throws Exception;

    TEDaoOperationResult create(Object obj, byte mitLockType, short mitLockTime) throws Exception;

    TEDaoOperationResult delete(int[] metadata, Object obj, byte mitLockType, short mitLockTime) throws Exception;

    TEDaoOperationResult delete(Object obj, byte mitLockType, short mitLockTime) throws Exception;

    /**
     * The criterion list gives the key of the object as PO property names, each with its value as
     * text.
     */
    TEDaoOperationResult deleteByID(Class poClass, List<TEDaoNameValuePair> criterion, byte mitLockType,
        short mitLockTime) throws Exception;

    TEDaoOperationResult deleteByID(int[] metadata, Class poClass, List<TEDaoNameValuePair> criterion,
        byte mitLockType, short mitLockTime) throws Exception;

    TEDaoOperationResult findAll(Class poClass, byte mitLockType, short mitLockTime) throws Exception;

    TEDaoOperationResult findAll(int[] metadata, Class poClass, byte mitLockType, short mitLockTime)
        throws Exception;

    TEDaoOperationResult findAllNE(byte mitLockType, short mitLockTime) throws Exception;

    TEDaoOperationResult findBoards(int neID, byte mitLockType, short mitLockTime) throws Exception;

    TEDaoOperationResult findBoards(int neID, int[] slotIDs, byte mitLockType, short mitLockTime) throws Exception;

    /**
     * Unlike the other managed-object lookups, both findByID forms declare no checked exception,
     * so callers need no try block for one.
     */
    TEDaoOperationResult findByID(Class poClass, List<TEDaoNameValuePair> criteria, byte mitLockType,
        short mitLockTime);

    TEDaoOperationResult findByID(int[] metadata, Class poClass, List<TEDaoNameValuePair> criteria,
        byte mitLockType, short mitLockTime);

    TEDaoOperationResult findNE(int[] neIDList, byte mitLockType, short mitLockTime) throws Exception;

    TEDaoOperationResult findPorts(int neID, int slotID, byte mitLockType, short mitLockTime) throws Exception;

    TEDaoOperationResult findPorts(int neID, int slotID, int[] portIDs, byte mitLockType, short mitLockTime)
        throws Exception;

    TEDaoOperationResult update(int[] metadata, Object obj, byte mitLockType, short mitLockTime) throws Exception;

    TEDaoOperationResult update(Object obj, byte mitLockType, short mitLockTime) throws Exception;

    TEDaoOperationResult findGnlValue(List<TEGnlValueElement> elementList);

    TEDaoOperationResult findGnlValue_NoLock(List<TEGnlValueElement> elementList);

    /**
     * saveGnlValue takes the elements in gencfg form (TEGnlValueElementObj), while
     * saveGnlValueToDB takes them in bean form (TEGnlValueElement).
     */
    TEDaoOperationResult saveGnlValue(List<TEGnlValueElementObj> gnlValueElementObjList);

    TEDaoOperationResult saveGnlValueToDB(List<TEGnlValueElement> gnlValueElementList);
}
