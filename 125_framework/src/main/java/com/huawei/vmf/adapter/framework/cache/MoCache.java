/*
 * Wraps another ICache so that it stores objects grouped by hashCode: each wrapped entry maps the
 * int hash to a HashSet of objects sharing it, and get or remove pick the exact object with equals
 * inside that set. Each clear, destroy, put and successful remove bumps modCount, which the nested
 * iterator compares with the value captured at creation so it can fail fast. Iteration flattens
 * the wrapped cache's buckets into one stream of objects.
 */
package com.huawei.vmf.adapter.framework.cache;

import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.common.cache.ICache;

import java.util.Collection;
import java.util.ConcurrentModificationException;
import java.util.HashSet;
import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MoCache implements ICache {
    private static final Logger LOGGER = LoggerFactory.getLogger(MoCache.class);
    
    private ICache ehCache;
    private transient int modCount = 0;
    
    MoCache(ICache ehCache) {
        this.ehCache = ehCache;
    }
    
    @Override
    public void clear() {
        modCount++;
        ehCache.clear();
    }
    
    @Override
    public void destroy() {
        modCount++;
        ehCache.destroy();
    }
    
    @Override
    public Object get(Object mo) {
        if (null == mo) {
            return null;
        }
        int hashCode = mo.hashCode();
        // The boxed int hash is the wrapped cache's key, so the value found here is a bucket set
        // written by put.
        Object object = ehCache.get(hashCode);
        if (null == object) {
            return null;
        }
        Set<Object> tmpMos = (Set<Object>) object;
        for (Object tmpMo : tmpMos) {
            if (mo.equals(tmpMo)) {
                return tmpMo;
            }
        }
        return null;
    }
    
    @Override
    public Iterator<Object> iterator() {
        return new Itr();
    }
    
    @Override
    public void put(Object keyMo, Object valueMo) {
        // Key and value must be equal so that the value can later be found from any equal key by
        // hash and equals.
        if (null == keyMo || !(keyMo.equals(valueMo))) {
            throw new IllegalArgumentException(
                    "keyMo is null or keyMo not equals valueMo. keyMo=" + keyMo + ", valueMo=" + valueMo);
        }
        
        modCount++;
        int hashCode = keyMo.hashCode();
        Object object = ehCache.get(hashCode);
        if (null == object) {
            object = new HashSet<Object>();
        }
        
        Set<Object> tmpMos = (Set<Object>) object;
        // HashSet.add keeps an existing equal element, so putting an equal object again leaves the
        // first stored instance in place.
        tmpMos.add(valueMo);
        ehCache.put(hashCode, tmpMos);
    }
    
    @Override
    public boolean remove(Object mo) {
        if (null == mo) {
            // A null argument, a missing bucket and an absent object all count as success and
            // leave modCount unchanged.
            return true;
        }
        
        int hashCode = mo.hashCode();
        Object object = ehCache.get(hashCode);
        if (null == object) {
            return true;
        }
        
        Set<Object> tmpMos = (Set<Object>) object;
        if (!tmpMos.remove(mo)) {
            return true;
        }
        modCount++;
        
        // An emptied bucket is dropped from the wrapped cache, and the method returns whatever
        // that removal reports, logging a warning first if it failed.
        if (tmpMos.isEmpty()) {
            boolean isRemove = ehCache.remove(hashCode);
            if (!isRemove) {
                LOGGER.warn("ehCache remove object error. hashCode={}, mo={}", hashCode, mo,
                        new VMFException(1107498880));
            }
            return isRemove;
        }
        
        ehCache.put(hashCode, tmpMos);
        return true;
    }
    
    private class Itr implements Iterator<Object> {
        private Iterator<Object> currentCollectionItr;
        private Iterator<Object> ehCacheItr;
        private int expectedModCount;
        
        public Itr() {
            this.expectedModCount = modCount;
            this.ehCacheItr = ehCache.iterator();
            this.currentCollectionItr = getNextNotEmptyItr();
        }
        
        @Override
        public boolean hasNext() {
            return null == currentCollectionItr ? false : currentCollectionItr.hasNext();
        }
        
        @Override
        public Object next() {
            checkForComodification();
            try {
                if (!hasNext()) {
                    throw new NoSuchElementException();
                }
                
                Object next = currentCollectionItr.next();
                // Moves on to the next non-empty bucket as soon as the current one runs out. This
                // keeps hasNext accurate and leaves currentCollectionItr null at the end.
                if (!currentCollectionItr.hasNext()) {
                    currentCollectionItr = getNextNotEmptyItr();
                }
                
                return next;
            } catch (NoSuchElementException e) {
                // Rechecks modCount so that a change made during the call surfaces as
                // ConcurrentModificationException rather than NoSuchElementException.
                checkForComodification();
                throw new NoSuchElementException();
            }
        }
        
        @Override
        public void remove() {
            throw new UnsupportedOperationException();
        }
        
        private void checkForComodification() {
            if (expectedModCount != MoCache.this.modCount) {
                throw new ConcurrentModificationException();
            }
        }
        
        private Iterator<Object> getNextNotEmptyItr() {
            // Skips null elements and empty collections, and casts every other element to a
            // collection, so the wrapped cache's iterator must yield the buckets.
            while (ehCacheItr.hasNext()) {
                Object next = ehCacheItr.next();
                if (null == next) {
                    continue;
                }
                Collection<Object> nextCollection = (Collection<Object>) next;
                if (!nextCollection.isEmpty()) {
                    return nextCollection.iterator();
                }
            }
            return null;
        }
    }
}
