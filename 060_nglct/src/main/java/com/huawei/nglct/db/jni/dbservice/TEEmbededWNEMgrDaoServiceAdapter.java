/*
 * A single shared IDaoService that adds no behaviour of its own: each interface method passes its
 * arguments unchanged to one TEJniDaoService and returns that object's TEDaoOperationResult as is.
 * Callers reach it through getInstance(), so all create, delete, find, update and general-value
 * calls made through it share the same delegate. Lock type and lock timeout are passed through
 * untouched, and the adapter neither checks arguments nor catches exceptions. Any null handling,
 * locking or error reporting is left to the delegate.
 */
package com.huawei.nglct.db.jni.dbservice;

import com.huawei.nglct.db.IDaoService;
import com.huawei.nglct.db.TEDaoOperationResult;
import com.huawei.nglct.db.gencfg.TEGnlValueElementObj;
import com.huawei.nglct.db.jni.dbservice.bean.TEDaoNameValuePair;
import com.huawei.nglct.db.jni.dbservice.bean.TEGnlValueElement;

import java.util.List;

public final class TEEmbededWNEMgrDaoServiceAdapter implements IDaoService
{
    /**
     * Built once per adapter object. Because the constructor is private and only the static field
     * below creates an adapter, one TEJniDaoService serves every caller of getInstance().
     */
    private final IDaoService delegateService = new TEJniDaoService();

    /**
     * Created eagerly during class initialization, which also builds the delegate. The field is
     * not final, but nothing in this class reassigns it, so getInstance() keeps handing out the
     * same object.
     */
    private static IDaoService instance = new TEEmbededWNEMgrDaoServiceAdapter();
    
    /**
     * Returns the interface type rather than the adapter class, so callers depend only on
     * IDaoService and cannot reach the delegate directly.
     */
    public static IDaoService getInstance()
    {
	return instance;
    }

    /**
     * Private and empty so that the static field is the only way an adapter is made; the delegate
     * is set by its field initializer, not here.
     */
    private TEEmbededWNEMgrDaoServiceAdapter()
    {

    }

    /**
     * The overloads that take an int[] metadata argument hand it to the delegate without reading
     * or copying it. The metadata-free overloads below call the matching delegate overload, so
     * both forms stay paired.
     */
    @Override
    public TEDaoOperationResult create(final int[] metadata, final Object poToTranslate, final byte defaultLockType,
	    final short wedefaultLockTimeout) throws Exception
    {
	return delegateService.create(metadata, poToTranslate, defaultLockType, wedefaultLockTimeout);
    }

    @Override
    public TEDaoOperationResult create(final Object poToTranslate, final byte defaultLockType,
	    final short wedefaultLockTimeout) throws Exception
    {
	return delegateService.create(poToTranslate, defaultLockType, wedefaultLockTimeout);
    }

    @Override
    public TEDaoOperationResult delete(final int[] metadata, final Object poToTranslate, final byte defaultLockType,
	    final short wedefaultLockTimeout) throws Exception
    {
	return delegateService.delete(metadata, poToTranslate, defaultLockType, wedefaultLockTimeout);
    }

    @Override
    public TEDaoOperationResult delete(final Object poToTranslate, final byte defaultLockType,
	    final short wedefaultLockTimeout) throws Exception
    {
	return delegateService.delete(poToTranslate, defaultLockType, wedefaultLockTimeout);
    }

    /**
     * Passes the class and the list of name/value criteria as given. An empty or null list reaches
     * the delegate unchanged, and whatever it does with that case is what the caller sees.
     */
    @Override
    public TEDaoOperationResult deleteByID(@SuppressWarnings("rawtypes") final Class poClass,
	    final List<TEDaoNameValuePair> deleteCriterion, final byte defaultLockType,
	    final short wedefaultLockTimeout) throws Exception
    {
	return delegateService.deleteByID(poClass, deleteCriterion, defaultLockType, wedefaultLockTimeout);
    }

    @Override
    public TEDaoOperationResult deleteByID(final int[] metadata, @SuppressWarnings("rawtypes") final Class poClass,
	    final List<TEDaoNameValuePair> criterion, final byte defaultLockType,
	    final short wedefaultLockTimeout) throws Exception
    {
	return delegateService.deleteByID(metadata, poClass, criterion, defaultLockType, wedefaultLockTimeout);
    }

    @Override
    public TEDaoOperationResult findAll(@SuppressWarnings("rawtypes") final Class poClass, final byte defaultLockType,
	    final short wedefaultLockTimeout) throws Exception
    {
	return delegateService.findAll(poClass, defaultLockType, wedefaultLockTimeout);
    }

    @Override
    public TEDaoOperationResult findAll(final int[] metadata, @SuppressWarnings("rawtypes") final Class poClass, 
	    final byte defaultLockType, final short wedefaultLockTimeout) throws Exception
    {
	return delegateService.findAll(metadata, poClass, defaultLockType, wedefaultLockTimeout);
    }

    @Override
    public TEDaoOperationResult findAllNE(final byte defaultLockType, 
	    final short wedefaultLockTimeout) throws Exception
    {
	return delegateService.findAllNE(defaultLockType, wedefaultLockTimeout);
    }

    @Override
    public TEDaoOperationResult findBoards(final int neID, final byte defaultLockType,
	    final short wedefaultLockTimeout) throws Exception
    {
	return delegateService.findBoards(neID, defaultLockType, wedefaultLockTimeout);
    }

    @Override
    public TEDaoOperationResult findBoards(final int neID, final int[] subNeIDs, 
	    final byte defaultLockType, final short wedefaultLockTimeout) throws Exception
    {
	return delegateService.findBoards(neID, subNeIDs, defaultLockType, wedefaultLockTimeout);
    }

    /**
     * Unlike most methods here, both findByID overloads declare no checked exception. Since they
     * call IDaoService.findByID with no try block, the interface's findByID cannot declare a
     * checked exception either, or this class would not compile.
     */
    @SuppressWarnings("rawtypes")
	@Override
    public TEDaoOperationResult findByID(final Class poClass, final List<TEDaoNameValuePair> criteria, 
	    final byte defaultLockType, final short wedefaultLockTimeout)
    {
	return delegateService.findByID(poClass, criteria, defaultLockType, 
		wedefaultLockTimeout);
    }

    @Override
    public TEDaoOperationResult findByID(final int[] metadata, @SuppressWarnings("rawtypes") final Class poClass, 
	    final List<TEDaoNameValuePair> criteria, final byte defaultLockType,
	    final short wedefaultLockTimeout)
    {
	return delegateService.findByID(metadata, poClass, criteria, defaultLockType, 
		wedefaultLockTimeout);
    }

    @Override
    public TEDaoOperationResult findNE(final int[] neID, final byte defaultLockType, 
	    final short wedefaultLockTimeout) throws Exception
    {
	return delegateService.findNE(neID, defaultLockType, wedefaultLockTimeout);
    }

    @Override
    public TEDaoOperationResult findPorts(final int neID, final int boardID, final byte defaultLockType,
	    final short wedefaultLockTimeout) throws Exception
    {
	return delegateService.findPorts(neID, boardID, defaultLockType, wedefaultLockTimeout);
    }

    @Override
    public TEDaoOperationResult findPorts(final int neID, final int boardID, final int[] subNeIDs, 
	    final byte defaultLockType, final short wedefaultLockTimeout) throws Exception
    {
	return delegateService.findPorts(neID, boardID, subNeIDs, defaultLockType, wedefaultLockTimeout);
    }

    @Override
    public TEDaoOperationResult update(final int[] metadata, final Object poToTranslate, final byte defaultLockType,
	    final short wedefaultLockTimeout) throws Exception
    {
	return delegateService.update(metadata, poToTranslate, defaultLockType, wedefaultLockTimeout);
    }

    @Override
    public TEDaoOperationResult update(final Object poToTranslate, final byte defaultLockType,
	    final short wedefaultLockTimeout) throws Exception
    {
	return delegateService.update(poToTranslate, defaultLockType, wedefaultLockTimeout);
    }

    /**
     * The general-value methods take no lock type or timeout, and like findByID they declare no
     * checked exception.
     */
    @Override
    public TEDaoOperationResult findGnlValue(List<TEGnlValueElement> gnlValueElementList) {
	return delegateService.findGnlValue(gnlValueElementList);
    }

    /**
     * The adapter adds no locking of its own, so the difference between this and findGnlValue lies
     * entirely in the delegate's two methods.
     */
    @Override
    public TEDaoOperationResult findGnlValue_NoLock(List<TEGnlValueElement> gnlValueElementList) {
	return delegateService.findGnlValue_NoLock(gnlValueElementList);
    }

    /**
     * Takes TEGnlValueElementObj items, whereas saveGnlValueToDB below takes TEGnlValueElement
     * items; each list goes to its own delegate method unchanged.
     */
    @Override
    public TEDaoOperationResult saveGnlValue(List<TEGnlValueElementObj> gnlValueElementObjList) {
	return delegateService.saveGnlValue(gnlValueElementObjList);
    }

    @Override
    public TEDaoOperationResult saveGnlValueToDB(List<TEGnlValueElement> gnlValueElementList) {
	return delegateService.saveGnlValueToDB(gnlValueElementList);
    }

}
